/*
 * Parses button labels in which '&' marks the mnemonic character and "&&" stands for a literal
 * ampersand. It keeps the raw text, the text with the markers removed, the mnemonic character and
 * its position. getPreferredButtonSize measures a button using the stripped text, so the markers
 * take no width. setMnemonic can later replace the parsed mnemonic with a key code that it finds
 * in the raw text.
 */
package com.sybase.util;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicGraphicsUtils;

public class EmbeddedMnemonic
{
    final String originalText;
    char c;
    int index;
    String textWithoutMnemonic;

    /**
     * Leaves out the character when it is '\0' and the index when it is -1, the values that mean
     * no mnemonic was found.
     */
    public String toString() {
        StringBuffer buf = new StringBuffer(256);
        buf.append("Original text=\"");
        buf.append(originalText);
        buf.append("\", Text without mnemonic=\"");
        buf.append(textWithoutMnemonic);
        buf.append("\"");
        
        if (c != (char) '\0') {
            buf.append(", Mnemonic character=\"");
            buf.append(c);
            buf.append("\"");
        }
        
        if (index != -1) {
            buf.append(", Mnemonic index=");
            buf.append(Integer.toString(index));
        }
        
        return buf.toString();
    }
    
    /**
     * Null input gives an object with no text, mnemonic '\0' and index -1.
     */
    public static EmbeddedMnemonic getEmbeddedMnemonic(String s)
    {
        int idx = -1;
        char c = (char) '\0';
        
        if (s == null)
            return new EmbeddedMnemonic(c, idx, null, null);
        
        int n = s.length();
        
        StringBuffer sbuf = new StringBuffer(n);
        
        for (int i = 0; i < n; i++) {
            char c1 = s.charAt(i);
            
            // A trailing '&' has no character after it, so it is kept as literal text.
            if (c1 == '&' && i + 1 < n) {
                char c2 = s.charAt(i+1);
                
                if (c2 == '&') {
                    sbuf.append(c2);
                    i++;
                } else {
                    // The '&' is dropped, but the next character is not skipped, so the following
                    // pass appends it as ordinary text. idx is the position of the '&' in the
                    // original string, and a later marker replaces an earlier one. Example: "Save
                    // &As" gives "Save As", 'A' and index 5.
                    c = c2;
                    idx = i;
                }
            } else {
                sbuf.append(c1);
            }
        }
        
        return new EmbeddedMnemonic(c, idx, sbuf.toString(), s);
    }

    public String getOriginalText() {
        return originalText;
    }
    
    /**
     * Finds the first occurrence of decVK as a character in the original text; if it is absent,
     * the index becomes -1 and the earlier mnemonic character is kept. The stored text is reset to
     * the original text, markers included.
     */
    public void setMnemonic(int decVK) {
        if (originalText != null) {
            index = originalText.indexOf(decVK);
        } else {
            index = -1;
        }
        
        if (index > -1) {
            c = (char) decVK;
        }
        
        textWithoutMnemonic = originalText;
    }
    
    public String getTextWithoutMnemonic() {
        return textWithoutMnemonic;
    }
    
    public char getMnemonic() {
        return c;
    }
    
    public static Dimension
    getPreferredButtonSize(AbstractButton b, int textIconGap,
            EmbeddedMnemonic em)
    {
        if (em == null) {
            /*
             * Without mnemonic info, fall back to the standard calculation.
             */
            return BasicGraphicsUtils.getPreferredButtonSize(b, textIconGap);
        }

        /*
         * This code assumes the content is text and does not have child
         * components.
         */
        if (b.getComponentCount() > 0) {
            // Let the caller figure it out without a secret decoder ring.
            return null;
        }

        Icon icon = b.getIcon();
        String text = em.textWithoutMnemonic;

        Font font = b.getFont();
        FontMetrics fm = b.getFontMetrics(font);

        Rectangle iconR = new Rectangle();
        Rectangle textR = new Rectangle();
        // An effectively unbounded view area keeps layoutCompoundLabel from clipping the text.
        Rectangle viewR = new Rectangle(Short.MAX_VALUE, Short.MAX_VALUE);

        SwingUtilities.layoutCompoundLabel(b, fm, text, icon, b
                .getVerticalAlignment(), b.getHorizontalAlignment(), b
                .getVerticalTextPosition(), b.getHorizontalTextPosition(),
                viewR, iconR, textR, text == null ? 0 : textIconGap);
        // The union covers the icon, the text and the gap between them.
        Rectangle r = iconR.union(textR);

        Insets in = b.getInsets();

        r.width += in.left + in.right;
        r.height += in.top + in.bottom;

        // Make the size of the button odd to facilitate centering.
        if (r.width % 2 == 0) {
            // Example: 80 by 24 becomes 81 by 25.
            r.width++;
        }

        if (r.height % 2 == 0) {
            r.height++;
        }

        return r.getSize();
    }
    
    EmbeddedMnemonic(char c, int index, String s, String originalText) {
        this.c = c;
        this.index = index;
        this.textWithoutMnemonic = s;
        this.originalText = originalText;
    }
}
