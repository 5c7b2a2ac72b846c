/*
 * Acts as the root pane UI delegate, wrapping the look and feel's original delegate and adding
 * handling for modal dialogs. install saves the current "RootPaneUI" class name under
 * "Default_RootPaneUI" and points "RootPaneUI" at this class, so UIManager builds delegates
 * through createUI. It must run before root panes are created. Each instance creates the saved
 * class by name and forwards installUI and uninstallUI to it. While a root pane's UI is installed,
 * a listener attaches a component listener to modal dialogs. That listener shrinks a dialog to
 * zero size when it is hidden and restores its bounds when it is shown again.
 */
package com.sybase.util;

import java.awt.Dialog;
import java.awt.Rectangle;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.RootPaneUI;

public class MacRootPaneUI extends RootPaneUI
{
    public static ComponentUI createUI(JComponent c)
    {
        return new MacRootPaneUI();
    }

    public static void install()
    {
        UIDefaults defaults = UIManager.getDefaults();
        // The old value is read before the new one is put, so the original delegate class name is
        // kept for the constructor.
        defaults.putDefaults(new Object[] { "Default_RootPaneUI", defaults.get("RootPaneUI"),
                                            "RootPaneUI",         "com.sybase.util.MacRootPaneUI" });
    }

    public MacRootPaneUI()
    {
        UIDefaults defaults = UIManager.getDefaults();
        Object defaultUI = defaults.get("Default_RootPaneUI");
        try
        {
            // The saved default is a class name, created through its no-argument constructor.
            _defaultUI = (RootPaneUI)Class.forName(defaultUI.toString()).newInstance();
        }
        catch (Exception e) {}
    }

    public void installUI(JComponent c)
    {
        _defaultUI.installUI(c);
        // Kept in a field so that uninstallUI removes the same listener instance.
        _pcl = new MyPropertyChangeListener();
        c.addPropertyChangeListener(_pcl);
    }

    public void uninstallUI(JComponent c)
    {
        c.removePropertyChangeListener(_pcl);
        _pcl = null;

        _defaultUI.uninstallUI(c);
    }

    /**
     * Shrinks a modal dialog to zero size while hidden and restores its
     * bounds when it is shown again.
     */
    static class MyComponentListener implements ComponentListener
    {
        public MyComponentListener()
        {
            super();
        }

        public void componentHidden(ComponentEvent e)
        {
            Dialog f = (Dialog)e.getSource();

            _bounds = f.getBounds();

            f.setSize(0, 0);
            // Recorded after the shrink, so componentShown restores the old bounds only if nothing
            // resized or moved the dialog while it was hidden.
            _zeroedBounds = f.getBounds();
        }

        public void componentMoved(ComponentEvent e)
        {
        }

        public void componentResized(ComponentEvent e)
        {
        }

        public void componentShown(ComponentEvent e)
        {
            Dialog f = (Dialog)e.getSource();

            Rectangle r = f.getBounds();

            if ((_bounds != null) && (r.equals(_zeroedBounds)))
                f.setBounds(_bounds);
        }


        private Rectangle _bounds = null;
        private Rectangle _zeroedBounds = null;
    }

    static class MyPropertyChangeListener implements PropertyChangeListener
    {
        public MyPropertyChangeListener()
        {
            super();
        }

        public void propertyChange(PropertyChangeEvent evt)
        {
            String propertyName = evt.getPropertyName();
            if ((propertyName != null) && (propertyName.equals("ancestor")))
            {
                Object newValue = evt.getNewValue();
                // Reacts when the pane's ancestor becomes a modal Dialog; non-modal dialogs and
                // frames are left alone.
                if ((newValue != null) && (newValue instanceof Dialog) && (((Dialog)newValue).isModal()))
                {
                    ((Dialog)newValue).addComponentListener(new MyComponentListener());
                }
            }
        }
    }

    protected static boolean dbgEnabled()
    {
        return false;
    }


    protected RootPaneUI _defaultUI = null;

    protected PropertyChangeListener _pcl = null;

}
