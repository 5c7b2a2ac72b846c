/*
 * Supplies a tree look that extends the Windows tree UI and adds two behaviours. It keeps the row
 * height at the font height plus 3 pixels, both when installed and on every later "font" property
 * change. It also shows the selection of a DefaultTreeCellRenderer in system control colors
 * whenever the tree lacks focus. installUI registers this delegate as a property change listener
 * and adds one MyFocusListener, and uninstallUI removes both. The listener saves the renderer's
 * own selection colors so that focusGained can put them back after focusLost replaced them.
 */
package com.sybase.util;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.SystemColor;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.plaf.ComponentUI;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellRenderer;

/**
 * This class provides the look and feel for Trees
 */
public class WindowsTreeUI extends com.sun.java.swing.plaf.windows.WindowsTreeUI implements PropertyChangeListener
{
    /**
     * Returns a new delegate on each call, so each tree has its own _focusListener field.
     */
    public static ComponentUI createUI(JComponent x)
    {
        return new WindowsTreeUI();
    }

    public void installUI(JComponent c)
    {
        super.installUI(c);
        JTree tree = (JTree) c;
        Font f = tree.getFont();
        if (f != null) {
            FontMetrics fm = tree.getFontMetrics(f);
            int hp = fm.getHeight();
            // For example, a font 16 pixels high gives rows of 19, and setRowHeight runs only when
            // that differs from the current row height.
            hp += 3;
            int rh = tree.getRowHeight();
            if (hp != rh) {
                if (0 != 0 && Dbg.isMessageTypeEnabled("UIUtils"))
                    new StringBuffer("Changing row height from ")
                        .append(rh)
                        .append(" to ")
                        .append(hp)
                        .toString();
                tree.setRowHeight(hp);
            }
        }
        // Listening for property changes lets a later font change recompute the row height through
        // propertyChange.
        c.addPropertyChangeListener(this);
        // The null check stops a repeated installUI on this delegate from adding a second focus
        // listener. The listener reads the tree's colors once, at this moment.
        if (_focusListener == null) {
            _focusListener = new MyFocusListener((JTree) c);
            c.addFocusListener(_focusListener);
        }
    }
    public void uninstallUI(JComponent c)
    {
        // Clearing the field lets a later installUI build a new listener that reads the colors
        // again.
        if (_focusListener != null) {
            c.removeFocusListener(_focusListener);
            _focusListener = null;
        }
        c.removePropertyChangeListener(this);
        super.uninstallUI(c);
    }
    public void propertyChange(PropertyChangeEvent evt)
    {
        String pname = evt.getPropertyName();
        // Only "font" events matter here, and they go through the same font-height-plus-3 rule as
        // installUI.
        if (pname != null && pname.equals("font")) {
            Object src = evt.getSource();
            if (src instanceof JTree) {
                JTree tree = (JTree) src;
                Font f = tree.getFont();
                if (f != null) {
                    FontMetrics fm = tree.getFontMetrics(f);
                    int hp = fm.getHeight();
                    hp += 3;
                    int rh = tree.getRowHeight();
                    if (hp != rh) {
                        if (0 != 0
                            && Dbg.isMessageTypeEnabled("UIUtils"))
                            new StringBuffer("Changing row height from ")
                                .append(rh)
                                .append(" to ")
                                .append(hp)
                                .toString();
                        tree.setRowHeight(hp);
                    }
                }
            }
        }
    }
    /**
     * Null while not installed; installUI sets it and uninstallUI clears it.
     */
    protected MyFocusListener _focusListener = null;
    static class MyFocusListener implements java.awt.event.FocusListener
    {
        /**
         * These fields hold the renderer's own selection colors, saved in the constructor if the
         * tree was unfocused or else on the first focus gain.
         */
        Color _background = null;
        Color _foreground = null;
        MyFocusListener(JTree tree)
        {
            //
            //  If the tree doesn't already have focus, we set the selection
            //  colors to the system control colors. If the tree has focus,
            //  we obey the current selection color settings.
            //
            if (tree.hasFocus() == false) {
                TreeCellRenderer tcr = tree.getCellRenderer();
                // Only DefaultTreeCellRenderer has these color setters, so any other renderer
                // keeps its colors and both fields stay null.
                if (tcr instanceof DefaultTreeCellRenderer) {
                    DefaultTreeCellRenderer cr = (DefaultTreeCellRenderer) tcr;
                    _background = cr.getBackgroundSelectionColor();
                    _foreground = cr.getTextSelectionColor();
                    cr.setBackgroundSelectionColor(SystemColor.control);
                    cr.setTextSelectionColor(SystemColor.controlText);
                }
            }
        }
        public void focusGained(java.awt.event.FocusEvent e)
        {
            if (e.getSource() instanceof JTree) {
                JTree tree = (JTree) e.getSource();
                TreeCellRenderer tcr = tree.getCellRenderer();
                if (tcr instanceof DefaultTreeCellRenderer) {
                    DefaultTreeCellRenderer cr = (DefaultTreeCellRenderer) tcr;
                    // If nothing was saved yet, the current color is taken as the original rather
                    // than overwritten, and the same applies to the foreground below.
                    if (_background == null)
                        _background = cr.getBackgroundSelectionColor();
                    else
                        cr.setBackgroundSelectionColor(_background);

                    if (_foreground == null)
                        _foreground = cr.getTextSelectionColor();
                    else
                        cr.setTextSelectionColor(_foreground);
                    // Changing renderer colors does not redraw the tree, so repaint shows the new
                    // selection colors at once.
                    tree.repaint();
                }
            }
        }
        public void focusLost(java.awt.event.FocusEvent e)
        {
            if (e.getSource() instanceof JTree) {
                JTree tree = (JTree) e.getSource();
                TreeCellRenderer tcr = tree.getCellRenderer();
                if (tcr instanceof DefaultTreeCellRenderer) {
                    DefaultTreeCellRenderer cr = (DefaultTreeCellRenderer) tcr;
                    // The saved fields are left untouched here, which lets focusGained restore
                    // them on the next focus gain.
                    cr.setBackgroundSelectionColor(SystemColor.control);
                    cr.setTextSelectionColor(SystemColor.controlText);
                    tree.repaint();
                }
            }
        }
    }
}
