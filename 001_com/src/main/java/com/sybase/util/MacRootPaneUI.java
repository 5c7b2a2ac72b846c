package com.sybase.util;

import java.awt.Component;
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

/**
 * A <code>RootPaneUI</code> that delegates to the previously installed
 * <code>RootPaneUI</code> and restores the bounds of modal dialogs
 * when they are shown again after being hidden.<p>
 *
 * The delegate is instantiated by reflection from its class name.
 */
public class MacRootPaneUI extends RootPaneUI
{
    protected RootPaneUI _defaultUI = null;
    protected PropertyChangeListener _pcl = null;

    /**
     * Registers this class as the <code>RootPaneUI</code>, keeping the
     * previous one under "Default_RootPaneUI".
     */
    public static void install()
    {
        UIDefaults uidefaults = UIManager.getDefaults();

        // Records the current "RootPaneUI" value before replacing it. Call this once: a second
        // call would record this class itself as the delegate.
        uidefaults.putDefaults(new Object[] { "Default_RootPaneUI", uidefaults.get("RootPaneUI"),
                                              "RootPaneUI", "com.sybase.util.MacRootPaneUI" });
    }

    /**
     * Factory method used by the UIManager.
     */
    public static ComponentUI createUI(JComponent c)
    {
        return new MacRootPaneUI();
    }

    public MacRootPaneUI()
    {
        Object defaultUI = null;

        defaultUI = UIManager.getDefaults().get("Default_RootPaneUI");
        
        try
        {
            if (dbgEnabled())
            {
                new StringBuffer("Delegating to a ")
                    .append(defaultUI.toString())
                    .toString();
            }
            // The recorded default is a class name, instantiated through its no-argument
            // constructor. Any failure here is swallowed and leaves _defaultUI null.
            _defaultUI = (RootPaneUI) Class.forName(defaultUI.toString()).newInstance();
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Override of RootPaneUI.  Mac-specific code resides here.<p>
     *
     * This invokes whatever <code>RootPaneUI</code> was installed when
     * <code>MacRootPaneUI.install</code> was called.
     */
    public void installUI(JComponent c)
    {
        _defaultUI.installUI(c);
        // A fresh listener is made on every install. uninstallUI removes exactly this instance, so
        // _pcl must not be reassigned in between.
        _pcl = new MyPropertyChangeListener();
        c.addPropertyChangeListener(_pcl);
    }
    

    /**
     * Override of RootPaneUI.  Mac-specific code resides here.<p>
     *
     * This invokes whatever <code>RootPaneUI</code> was installed when
     * <code>MacRootPaneUI.install</code> was called.
     */
    public void uninstallUI(JComponent c)
    {
        // Undoes installUI in reverse order: the listener is removed first, then the delegate
        // uninstalls.
        c.removePropertyChangeListener(_pcl);
        _pcl = null;
        _defaultUI.uninstallUI(c);
    }


    /**
     * "ancestor" fires when the root pane is added to a container. Only modal Dialog ancestors get
     * a bounds listener, and a new one is added each time this happens.
     */
    static class MyPropertyChangeListener implements PropertyChangeListener
    {
        public void propertyChange(PropertyChangeEvent evt)
        {
            String propName = evt.getPropertyName();

            if (propName != null && propName.equals("ancestor"))
            {
                Object newValue = evt.getNewValue();

                if (newValue != null && newValue instanceof Dialog)
                {
                    if (((Dialog) newValue).isModal())
                    {
                        ((Dialog) newValue).addComponentListener(new MyComponentListener());
                    }
                }
            }
        }
    }


    static class MyComponentListener implements ComponentListener
    {
        private Rectangle _bounds = null;
        private Rectangle _zeroedBounds = null;


        /**
         * Remembers the bounds of the hidden modal dialog, then sets its size
         * to 0 and remembers the resulting bounds, so that
         * <code>componentShown</code> can restore the original bounds.
         *
         * @param compEvt A ComponentEvent
         */
        public void componentHidden(ComponentEvent compEvt)
        {
            Dialog dialog = (Dialog) compEvt.getSource();

            _bounds = dialog.getBounds();
            // For example, bounds (100,50,400,300) become (100,50,0,0), and _zeroedBounds records
            // that result.
            dialog.setSize(0, 0);
            _zeroedBounds = dialog.getBounds();
        }

        public void componentShown(ComponentEvent compEvt)
        {
            Dialog dialog = (Dialog) compEvt.getSource();

            // Restores only if the dialog still has the bounds componentHidden left. If it was
            // moved or resized while hidden, those newer bounds are kept. A null _bounds means the
            // dialog was never hidden.
            if (_bounds != null && dialog.getBounds().equals(_zeroedBounds))
                dialog.setBounds(_bounds);
        }

        public void componentMoved(ComponentEvent compEvt)
        {
            // Ignored
        }

        public void componentResized(ComponentEvent compEvt)
        {
            // Ignored
        }
    }


    protected static boolean dbgEnabled()
    {
        if (false && Dbg.isMessageTypeEnabled("com.sybase.util.MacRootPaneUI"))
            return true;
        return false;
    }

}
