/*
 * Shows text as a vertical stack of SybLabel rows, one per line produced by LineSplitter, wrapped
 * either at a fixed column count or to the panel's pixel width. setText, setColumns and setBounds
 * rebuild the rows, then adjustLayout announces the new preferred size and revalidates. Foreground
 * color, enabled state and label-for target are reapplied to every new row, and their setters also
 * push changes to the existing rows. The _repaginating flag keeps setBounds from rebuilding again
 * while the layout it triggers resizes the panel.
 */
package com.sybase.util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * A label that can be resized, and wraps its own text appropriately.
 */
public class SybMultiLineLabel extends JPanel
{
//----------------------------------------------------------------------
// Construction
//----------------------------------------------------------------------

    public SybMultiLineLabel()
    {
        this(null, -1);
    }
    
    public SybMultiLineLabel(String text)
    {
        this(text, -1);
    }
    
    public SybMultiLineLabel(String text, int columns)
    {
        this(text, columns, Component.LEFT_ALIGNMENT);
    }
    
    public SybMultiLineLabel(String text, float alignment)
    {
        this(text, -1, alignment);
    }
    
    public SybMultiLineLabel(String text, int columns, float alignment)
    {
        // setText runs before _columns and _alignment are assigned, but a new panel has no parent
        // yet, so this only stores the text and builds no rows.
        setText(text);

        _columns = columns;
        _alignment = alignment;
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        setBorder(BorderFactory.createEmptyBorder(0, 0, 1, 0));
        
        setOpaque(false);
    }

//----------------------------------------------------------------------
// State
//----------------------------------------------------------------------
    
    public void setText(String text)
    {
        _text = text;

        // Until the panel is in a container, no rows are built here; getPreferredSize or setBounds
        // builds them later.
        if (getParent() != null)
        {
            reformat();
            adjustLayout();
        }
    }
    
    /**
     * Wraps the text after the given number of columns; -1 wraps to the pixel width.
     */
    public void setColumns(int columns)
    {
        _columns = columns;
        setText(_text);
    }
    
    private void reformat()
    {
        if (_columns == -1)
        {
            int width = getWidth();
            
            // Before the panel has been sized its width is 0, so wrapping falls back to 60 widths
            // of 'n' in the current font, e.g. 7 px per 'n' gives 420 px.
            if (width < 1)
            {
                width = getFontMetrics(getFont()).charWidth('n') * 60;
            }
            
            createLinesForWidth(_text, width);
        }
        else
        {
            createLines(_text, _columns);
        }
    }
    
    public Dimension getPreferredSize()
    {
        // Rows are built lazily the first time a size is requested for text with no rows yet;
        // after that the existing rows are measured as they are.
        if (_text != null && getComponentCount() == 0)
        {
            reformat();
        }
        return super.getPreferredSize();
    }

    private void adjustLayout()
    {
        final String propertyToFire = null;
        
        // The first call defers the size notification and revalidation to the event queue, and
        // that deferred task is what clears _repaginating; later calls act at once, but only while
        // the panel sits in a root pane.
        if (_firstTime)
        {
            _firstTime = false;
            SwingUtilities.invokeLater(new Runnable()
            {


                public void run()
                {
                    Container root = getRootPane();
                    if (root != null)
                    {
                        // Passing null as the old value means the event fires even when the size
                        // is unchanged.
                        firePropertyChange("preferredSize", null, getPreferredSize());
                        revalidate();
                        repaint();
                    }
                    _repaginating = false;
                }
            });
        }
        else
        {
            if (getRootPane() != null)
            {
                firePropertyChange("preferredSize", null, getPreferredSize());
                revalidate();
                repaint();
            }
        }

    }
    
    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);
        Component[] c = getComponents();
        // Each row label receives the new state so all lines enable or dim together.
        for (int i = 0; i < c. length; i++)
        {
            c[i].setEnabled(enabled);
        }
    }
    
    private void createLines(String text, int columns)
    {
        // get our color
        Color c = null;
        if (isForegroundSet()) c = getForeground();
        boolean enabled = isEnabled();
    
        // Rows are rebuilt from scratch; all previous labels are discarded on each call.
        removeAll();
    
        LineSplitter s = new LineSplitter(text, columns);
        while (s.hasMoreLines())
        {
            String line = s. nextLine();
            JLabel label = new SybLabel(line);
            
            if (c != null) label.setForeground(c);
            
            if (_labelForComponent != null) label.setLabelFor(_labelForComponent);

            label.setAlignmentX(_alignment);
            label.setEnabled(enabled);
            add(label);
        }
    }
    
    public void setLabelFor(Component c)
    {
        // Kept in a field so rows created later get the same target.
        _labelForComponent = c;
        
        Component[] subs = getComponents();
        for (int i = 0; i < subs.length; i++)
        {
            if (subs[i] instanceof JLabel)
            {
                ((JLabel)subs[i]).setLabelFor(c);
            }
        }
    }
    
    public void setForeground(Color c)
    {
        super.setForeground(c);
        
        Component[] subs = getComponents();
        for (int i = 0; i < subs.length; i++)
        {
            subs[i].setForeground(c);
        }
    }
    
//----------------------------------------------------------------------
// Implementation
//----------------------------------------------------------------------

    public void setBounds(int x, int y, int width, int height)
    {
        super.setBounds(x, y, width, height);

        if (_text == null) return;

        // A revalidate started by adjustLayout can resize the panel again; while a rebuild is in
        // progress the new bounds are applied but the text is not split again, which stops the
        // recursion.
        if (_repaginating) return;
        
        _repaginating = true;

        // Width change requested from outside.  Break the text into lines
        // to use as much of the window as possible.
        int componentCount = getComponentCount();
        
        createLinesForWidth(_text, width);
        
        if (componentCount != getComponentCount())
        {
        }   
        
        adjustLayout();
        
        // If we are not here for the first time, clear the lock.  Otherwise
        // let SwingUtilities.invokeLater do it.
        if (!_firstTime) _repaginating = false;
    }
    
    private void createLinesForWidth(String text, int width)
    {
        // get our color
        Color c = null;
        if (isForegroundSet()) c = getForeground();
        boolean enabled = isEnabled();

        Insets in = getInsets();
        // Lines wrap to the inner width, e.g. a 300 px panel with 5 px left and right insets wraps
        // at 290 px.
        width -= in.left + in.right;
        
        removeAll();
        
        LineSplitter s = new LineSplitter(text, width, this);
        while (s.hasMoreLines())
        {
            String line = s. nextLine();
            // don't create empty labels
            if (line.length() == 0) line = " ";
            JLabel label = new SybLabel(line);
            if (c != null)  label.setForeground(c);
            if (_labelForComponent != null) label.setLabelFor(_labelForComponent);
            label.setAlignmentX(_alignment);
            label.setEnabled(enabled);
            add(label);
        }
    }

//----------------------------------------------------------------------
// debug
//----------------------------------------------------------------------

    private static boolean dbgEnabled()
    {
        return false;
    }

//----------------------------------------------------------------------
// data
//----------------------------------------------------------------------

    private float               _alignment;
    private String              _text;
    /**
     * Stays true until adjustLayout first runs, and selects its deferred path.
     */
    private boolean             _firstTime = true;
    /**
     * Set by setBounds before rebuilding; cleared by setBounds afterwards or by the deferred task
     * on the first layout.
     */
    private boolean             _repaginating = false;
    /**
     * -1 makes reformat wrap by pixel width instead of by character count.
     */
    private int                 _columns = -1;
    private Component           _labelForComponent = null;

}
