/*
 * Builds a two-row panel: a header holding a TitleButton, and below it a list panel in which added
 * components are stacked one per grid row. Clicking the title button flips the expanded flag,
 * shows or hides the list panel, repaints, and notifies registered ActionListeners with a command
 * naming the new state. setExpanded changes the state the same way but notifies no one. Each add
 * records the panel's preferred size and widens the header to match. releaseResources detaches the
 * button and nulls the fields, so after it most methods can no longer be used.
 */
package com.sybase.util;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.event.EventListenerList;

/**
 * This class holds two sub panels: one at the top of the panel for displaying
 * the title and expanding and collapsing and a secondary panel placed directly
 * underneath the first.  This secondary panel will keep a list of components
 * and will allow the user to collapse the contents of the list by clicking on
 * the expand/collapse button on the title panel.
 */
public class CollapsiblePanel extends JPanel implements ActionListener {

    private String       _title;
    private String       _titleToolTip;
    private TitleButton  _titleButton;

    private JPanel       _titlePanel;
    private JPanel       _listPanel;

    /**
     * Preferred size captured after each add or remove; add uses its width to size the header.
     */
    private Dimension    _expandedSize;
    
    /**
     * The panel starts expanded, with the list panel visible.
     */
    private boolean      _expanded = true;

    private EventListenerList _listenerList = new EventListenerList();

    /**
     * Icons are loaded once and shared by all instances; TitleButton picks one based on the owning
     * panel's state.
     */
    private static ImageIcon COLLAPSE_IMAGE = UIUtils.getExplorerBarGroupCollapseButton();
    private static ImageIcon EXPAND_IMAGE = UIUtils.getExplorerBarGroupExpandButton();
    private static Insets EMPTY_INSETS = new Insets(0, 0, 0, 0);

    /**
     * Default action commands used by fireActionPerformed when an event carries no command.
     */
    public static String ACTION_EXPAND_COMMAND = "expand";
    public static String ACTION_COLLAPSE_COMMAND = "collapse";

    public CollapsiblePanel(String title, String titleToolTip) {
        GridBagLayout    gbl;
        GridBagConstraints gbc = null;
        Color            textColor;
        Font             boldFont;

        gbl = new GridBagLayout();

        _title        = title;
        _titleToolTip = titleToolTip;

        setLayout(gbl);
        setOpaque(false);

        _titlePanel = UIUtils.createExplorerBarHeader();
        _titlePanel.setLayout(new GridBagLayout());

        textColor = UIUtils.getExplorerBarHeaderTextColor();

        _titleButton = new TitleButton(_title, _titleToolTip, textColor);

        boldFont = (Font)UIManager.getDefaults().getFont("InternalFrame.titleFont");
        if (boldFont != null) {
            _titleButton.setFont(boldFont);
        }

        
        // Header in row 0; gridwidth 0 is GridBagConstraints.REMAINDER, so it takes the rest of
        // the row, and weightx 1 with horizontal fill stretches it to full width.
        gbc = new GridBagConstraints(0,     // gridx
                                     0,     // gridy
                                     0,     // gridwidth
                                     1,     // gridheight
                                     1,     // weightx
                                     0,     // weighty
                                     GridBagConstraints.WEST,   // anchor
                                     GridBagConstraints.HORIZONTAL, // fill
                                     EMPTY_INSETS,       // insets
                                     0,     // padding x
                                     0);    // padding y
        super.add(_titlePanel, gbc);

        gbc = new GridBagConstraints(0,     // gridx
                                     0,     // gridy
                                     1,     // gridwidth
                                     1,     // gridheight
                                     1,     // weightx
                                     0,     // weighty
                                     GridBagConstraints.LINE_START,   // anchor
                                     GridBagConstraints.HORIZONTAL, // fill
                                     EMPTY_INSETS,       // insets
                                     0,     // padding x
                                     0);    // padding y
        _titlePanel.add(_titleButton, gbc);

        
        _listPanel = UIUtils.createExplorerBarGroup();

        _listPanel.setLayout(new GridBagLayout());

        // Glue at the bottom takes up the extra vertical space
        gbc = new GridBagConstraints(0,     // gridx
                                     500,     // gridy
                                     0,     // gridwidth
                                     0,     // gridheight
                                     1,     // weightx
                                     1,     // weighty
                                     GridBagConstraints.NORTHWEST,   // anchor
                                     GridBagConstraints.NONE,    // fill
                                     EMPTY_INSETS,       // insets
                                     0,     // padding x
                                     0);    // padding y
        _listPanel.add(Box.createGlue(), gbc);

        // List panel in row 1, directly under the header, using REMAINDER for both width and
        // height.
        gbc = new GridBagConstraints(0,     // gridx
                                     1,     // gridy
                                     0,     // gridwidth
                                     0,     // gridheight
                                     1,     // weightx
                                     0,     // weighty
                                     GridBagConstraints.WEST,   // anchor
                                     GridBagConstraints.HORIZONTAL,  // fill
                                     EMPTY_INSETS,       // insets
                                     0,     // padding x
                                     0);    // padding y
        super.add(_listPanel, gbc);

        // The listener is registered last, once every part it touches exists.
        _titleButton.addActionListener(this);
    }

    /**
     * This method adds the JComponent to the list panel with the grid bag layout
     * constraints of anchor = west and fill = horizontal.
     */
    public void add(JComponent c) {
        GridBagConstraints gbc = null;

        // The row is the component count minus one, because the glue is already counted. The first
        // add gets row 0 and the second row 1, and each stays above the glue at row 500 as long as
        // its row is below 500.
        gbc = new GridBagConstraints(0,     // gridx
                                     _listPanel.getComponentCount() - 1,     // gridy
                                     0,     // gridwidth
                                     1,     // gridheight
                                     1,     // weightx
                                     0,     // weighty
                                     GridBagConstraints.WEST,   // anchor
                                     GridBagConstraints.HORIZONTAL,  // fill
                                     EMPTY_INSETS,       // insets
                                     0,     // padding x
                                     0);    // padding y

        _listPanel.add(c, gbc);
        // The preferred size is measured after adding, and the header is then given that width;
        // for example, if the panel's preferred width becomes 240, the header is 240 wide at its
        // own height.
        _expandedSize = getPreferredSize();

        // Make the title panel just as wide as I am
        _titlePanel.setPreferredSize(
                        new Dimension(_expandedSize.width,
                                      _titlePanel.getPreferredSize().height));
    }

    /**
     * This method removes the specified component from the list panel.
     */
    public void remove(JComponent c) {
        // The remaining components keep their rows, and the header width set by add is not
        // changed.
        _listPanel.remove(c);
        _expandedSize = getPreferredSize();
    }

    public void setTitleBackground(Color c) {
        // The null check covers calls made before the header exists or after releaseResources.
        if (_titlePanel != null) {
            _titlePanel.setBackground(c);
            _titleButton.setBackground(c);
        }
    }

    public Color getTitleBackground() {
        return _titlePanel.getBackground();
    }

    public void setBackground(Color c) {
        // Only the list panel is colored; this panel itself is not opaque. The null check covers
        // calls made before the list panel exists or after releaseResources.
        if (_listPanel != null) {
            _listPanel.setBackground(c);
        }
    }

    public void releaseResources() {
        _titleButton.removeActionListener(this);

        _title        = null;
        _titleToolTip = null;

        _listPanel    = null;
        _titlePanel   = null;
        _titleButton  = null;

        _expandedSize = null;
        _listenerList = null;
    }

    public String getTitle() {
        return _title;
    }

    public void setTitle(String title) {
        // Only the stored string changes; the button keeps the text it was built with.
        _title = title;
    }

    public String getTitleToolTip() {
        return _titleToolTip;
    }

    public void setTitleToolTip(String titleToolTip) {
        _titleToolTip = titleToolTip;
        _titleButton.setToolTipText(titleToolTip);
    }

    public void setExpanded(boolean doThis) {
        // Setting the current state again does nothing, and unlike a click, no listener is told of
        // the change.
        if (_expanded != doThis) {
            _expanded = doThis;
            _listPanel.setVisible(_expanded);
            repaint();
        }
    }

    public boolean isExpanded() {
        return _expanded;
    }

    public void addActionListener(ActionListener l) {
        _listenerList.add(ActionListener.class, l);
    }

    public void removeActionListener(ActionListener l) {
        _listenerList.remove(ActionListener.class, l);
    }

    protected void fireActionPerformed(ActionEvent e) {
        Object[]    listeners = null;
        ActionEvent newEvent = null;

        listeners = _listenerList.getListenerList();
        // The listener array holds pairs of class and listener, so it is read two at a time from
        // the end, and the listener added last is notified first.
        for (int i = (listeners.length-2); i >= 0; i -= 2) {
            if (listeners[i] == ActionListener.class) {
                // One shared event is built the first time a listener is found, with this panel as
                // its source; when no listener is registered, no event is built.
                if (newEvent == null) {
                    String command = e.getActionCommand();
                    // Without an action command, use ACTION_EXPAND_COMMAND or
                    // ACTION_COLLAPSE_COMMAND as the actionCommand, depending
                    // on whether we are expanded or collapsed
                    if (command == null) {
                        // The command names the state after the toggle: a click that collapses the
                        // panel sends "collapse", and one that expands it sends "expand".
                        if (isExpanded()) {
                            command = ACTION_EXPAND_COMMAND;
                        } else {
                            command = ACTION_COLLAPSE_COMMAND;
                        }
                    }

                    newEvent = new ActionEvent(this,
                                               ActionEvent.ACTION_PERFORMED,
                                               command,
                                               e.getWhen(),
                                               e.getModifiers());
                }

                ((ActionListener)listeners[i+1]).actionPerformed(newEvent);
            }
        }
    }

    private void expandAndCollapsePressed() {
        // The state flips before listeners are notified, so both isExpanded and the default
        // command show the new state.
        _expanded = !_expanded;
        _listPanel.setVisible(_expanded);
        repaint();
        // The null command makes fireActionPerformed fall back to the expand or collapse command.
        fireActionPerformed(new ActionEvent(this, 0, null));
    }

    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == _titleButton) {
            expandAndCollapsePressed();
        }
    }

    class TitleButton extends HypertextButton {
        TitleButton(String title, String toolTip, Color textColor) {
            super(title, toolTip, null, 10, false, textColor);
        }

        public void paint(Graphics g) {
            // Both icons are placed using EXPAND_IMAGE's size, against the right edge and centered
            // vertically; for a 200 by 24 button and a 16 by 16 icon, it is drawn at x 184 and y
            // 4.
            Dimension size = getSize();
            
            ImageIcon icon = CollapsiblePanel.EXPAND_IMAGE;
            
            int iconX = size.width - icon.getIconWidth();
            int iconY = (size.height - icon.getIconHeight()) / 2;
            
            super.paint(g);
            
            // The icon is drawn after the button's own painting, so it sits on top, and it shows
            // the collapse image while the panel is expanded.
            if (CollapsiblePanel.this.isExpanded()) {
                CollapsiblePanel.COLLAPSE_IMAGE.paintIcon(this, g, iconX, iconY);
            } else {
                CollapsiblePanel.EXPAND_IMAGE.paintIcon(this, g, iconX, iconY);
            }
        }
    }
}
