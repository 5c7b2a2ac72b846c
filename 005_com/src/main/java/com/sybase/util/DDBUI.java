/*
 * Wraps another ButtonUI and hands every painting, sizing and install call to it, adding an arrow
 * part ARROW_WIDTH pixels wide on the right edge. installUI adds a mouse listener that turns
 * presses in the arrow part into drop-down presses on the model, and a drop-down listener on the
 * model that builds and shows the menu. uninstallUI removes both listeners before uninstalling the
 * wrapped UI. The button's model has to be a SybDropDownButtonModel, because every model access
 * casts to it.
 */
package com.sybase.util;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.UIManager;
import javax.swing.plaf.ButtonUI;

/**
 * UI of a SybDropDownButton: the button's own UI with an arrow part on the
 * right. Pressing the arrow part (or SybDropDownButton.showDropDown) opens
 * a menu of the drop down items; choosing one tells the button's
 * DropDownButtonListeners its index.
 */
class DDBUI extends ButtonUI
{
    /** width of the arrow part */
    static final int ARROW_WIDTH = 12;

    /**
     * The wrapped UI; the arrow is drawn over whatever it paints, and both listeners here act on
     * the same button it was installed on.
     */
    private ButtonUI _ui;
    private SybDropDownButton _button;
    /**
     * Both listeners are kept in fields so that uninstallUI removes exactly the instances that
     * installUI added.
     */
    private MouseAdapter _mouseListener;
    private ActionListener _dropDownListener;

    DDBUI(ButtonUI ui, SybDropDownButton button)
    {
        _ui = ui;
        _button = button;
    }

    public void installUI(JComponent c)
    {
        _ui.installUI(c);
        _mouseListener = new MouseAdapter() {
            public void mousePressed(MouseEvent e)
            {
                // x is relative to the button, so on a 100-pixel-wide button a press at x 88 or
                // more is in the arrow part.
                if (_button.isEnabled() && _inArrow(e.getX())) {
                    // The arrow part opens the menu instead of pressing the button.
                    _model().setDropDownPressed(true);
                    // The button's own model is disarmed, so this press counts only for the arrow
                    // part.
                    _button.getModel().setArmed(false);
                }
            }

            public void mouseReleased(MouseEvent e)
            {
                // Every release clears the flag, including one that follows a press outside the
                // arrow part.
                _model().setDropDownPressed(false);
            }
        };
        _button.addMouseListener(_mouseListener);
        _dropDownListener = new ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                _showMenu();
            }
        };
        // Whatever makes the model fire a drop-down action, the menu is opened through this
        // listener.
        _model().addDropDownListener(_dropDownListener);
    }

    public void uninstallUI(JComponent c)
    {
        _button.removeMouseListener(_mouseListener);
        _model().removeDropDownListener(_dropDownListener);
        _ui.uninstallUI(c);
    }

    private SybDropDownButtonModel _model()
    {
        // A button with any other model type causes a ClassCastException here.
        return (SybDropDownButtonModel) _button.getModel();
    }

    private boolean _inArrow(int x)
    {
        return x >= _button.getWidth() - ARROW_WIDTH;
    }

    private void _showMenu()
    {
        // The opening event is fired before the items are read, so its listeners can still set the
        // items or icons for this menu.
        _button.fireDropDownOpeningEvent();
        Object[] items = _model().getListData();
        Icon[] icons = _model().getIcons();
        // With no items nothing is shown, although the opening event has already been sent.
        if (items == null || items.length == 0)
            return;
        JPopupMenu menu = new JPopupMenu();
        for (int i = 0; i < items.length; i++) {
            JMenuItem item;
            // An Icon item is shown as an icon only; any other item shows its String.valueOf text,
            // so a null item reads "null".
            if (items[i] instanceof Icon)
                item = new JMenuItem((Icon) items[i]);
            else
                item = new JMenuItem(String.valueOf(items[i]));
            // The icons array may be shorter than the items or hold nulls; those items get no
            // extra icon.
            if (icons != null && i < icons.length && icons[i] != null)
                item.setIcon(icons[i]);
            // The anonymous listener needs a final copy of the loop index to report which item was
            // chosen.
            final int index = i;
            item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e)
                {
                    _button.fireDropDownItemClickedEvent(index);
                }
            });
            menu.add(item);
        }
        // The menu opens at the bottom-left corner of the button.
        menu.show(_button, 0, _button.getHeight());
    }

    public void paint(Graphics g, JComponent c)
    {
        _ui.paint(g, c);
        AbstractButton b = (AbstractButton) c;
        Color color = b.isEnabled() ? b.getForeground()
                                    : UIManager.getColor("Button.disabledForeground");
        g.setColor(color != null ? color : Color.gray);
        // a small down arrow centred in the arrow part
        int x = c.getWidth() - ARROW_WIDTH + (ARROW_WIDTH - 7) / 2;
        int y = (c.getHeight() - 4) / 2;
        for (int i = 0; i < 4; i++)
            g.drawLine(x + i, y + i, x + 6 - i, y + i);
    }

    public Dimension getPreferredSize(JComponent c)
    {
        Dimension d = _ui.getPreferredSize(c);
        // A null size from the wrapped UI is returned unchanged; otherwise the width grows by the
        // arrow part.
        if (d != null)
            d = new Dimension(d.width + ARROW_WIDTH, d.height);
        return d;
    }

    public Dimension getMinimumSize(JComponent c)
    {
        Dimension d = _ui.getMinimumSize(c);
        if (d != null)
            d = new Dimension(d.width + ARROW_WIDTH, d.height);
        return d;
    }

    public Dimension getMaximumSize(JComponent c)
    {
        // Unlike the preferred and minimum sizes, the maximum size is not widened.
        return _ui.getMaximumSize(c);
    }

    public boolean contains(JComponent c, int x, int y)
    {
        return _ui.contains(c, x, y);
    }
}
