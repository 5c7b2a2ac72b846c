package com.sybase.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Window;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.JApplet;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPopupMenu;
import javax.swing.JWindow;

/**
 * Utility methods for dialogs: disabling and re-enabling controls, tearing
 * down component trees, and sizing components.
 */
public class DialogUtils {
    /**
     * List of disabled components and focus owner for a dialog.
     */
    static class DisabledControlList {
        /**
         * Holds components in enumeration order, with each container listed before its children.
         */
        ArrayList<Component> list = new ArrayList<Component>();
        Component focusOwner = null;
    }


    /**
     * Counts the number of controls that are enabled, disables them, and stores
     * what was disabled so we can enable them again if needed.  Pass back the
     * opaque object in a call to DialogUtils.enableControls() when we are done.
     * @param c The dialog we disabling all of the controls under
     * @return Object Opaque object to be passed back into
     * DialogUtils.enableControls() when we are done.
     */
    public static Object disableControls( Container c ) {
        // Only components that were enabled get listed, so enableControls never turns on anything
        // that started disabled.
        DisabledControlList disabledControlList = new DisabledControlList();
        enumerateComponents( disabledControlList.list, c );
        int n = disabledControlList.list.size();

        for( int i = 0; i < n; i++ ) {
            Component x = disabledControlList.list.get( i );

            // The first focused, focusable component is remembered, so focus can go back to it
            // after re-enabling.
            if( (x.hasFocus()) && (x.isFocusable()) && (disabledControlList.focusOwner == null) )
                disabledControlList.focusOwner = x;

            x.setEnabled( false );
        }

        return disabledControlList;
    }


    /**
     * Enumerate all of the components in our JDialog that are enabled and therefore
     * may be disabled.
     * @param list   List of components that are enabled, and may be disabled.
     * @param parent the container to enumerate
     */
    public static void enumerateComponents( ArrayList<Component> list, Container parent ) {
        // The container is listed only if enabled, but its children are always walked. Enabled
        // children of a disabled container are still collected.
        if( parent.isEnabled() )
            list.add( parent );

        int count = parent.getComponentCount();

        for( int i = 0; i < count; i++ ) {
            Component c = parent.getComponent( i );

            // Every Swing component is a Container, so this branch handles it and the branch below
            // only sees plain AWT components.
            if( c instanceof Container )
                enumerateComponents( list, (Container)c );
            else if( c.isEnabled() )
                list.add( c );
        }
    }


    /**
     * Re-enables the objects that were originally enabled. Pass in the
     * DisabledControlList object that was returned from DialogUtils.disableControls().
     * @param o Objects that need to be enabled.
     */
    public static void enableControls( Object o )       // DisabledControlList
    {
        // Re-enable the objects that were originally enabled
        DisabledControlList disabledControlList = (DisabledControlList)o;

        // Walks in reverse, re-enabling children before the containers that hold them.
        for( int i = disabledControlList.list.size() - 1; i >= 0; i-- ) {
            disabledControlList.list.get( i ).setEnabled( true );
        }

        // Manage the focus owner
        if( disabledControlList.focusOwner != null )
            disabledControlList.focusOwner.requestFocus();
    }


    /**
     * Close the menus in Swing.
     * @param c Container whose menus are closed.
     */
    private static void closeMenus( Container c ) {
        // Hides any open menu popups and popup menus anywhere under this container before it is
        // torn down.
        Component[] menus = c.getComponents();

        for( int i = 0; i < menus.length; i++ ) {
            if( menus[i] instanceof JMenu ) {
                JMenu m = (JMenu)menus[i];
                if( m.isPopupMenuVisible() )
                    m.setPopupMenuVisible( false );
            } else if( menus[i] instanceof JPopupMenu ) {
                JPopupMenu pm = (JPopupMenu)menus[i];
                pm.setVisible( false );
            }

            if( menus[i] instanceof Container )
                closeMenus( (Container)menus[i] );
        }
    }


    /**
     * Recursively remove all children of a Container and detach the layout
     * managers. Windows are disposed.
     * @param c The component to recursively remove components from.
     */
    public static void removeComponents( Container c ) {
        // Only frames have their menus closed first, since their menu bars can still have popups
        // open.
        if( c instanceof JFrame ) {
            closeMenus( c );
        }

        Component[] elements = c.getComponents();

        // Depth first: every child is emptied before its parent is cleared.
        for( int i = 0; i < elements.length; i++ ) {
            if( elements[i] instanceof Container ) {
                removeComponents( (Container)elements[i] );
            }
        }

        // Root-pane containers clear and detach their content pane rather than themselves.
        if( c instanceof JFrame ) {
            ((JFrame)c).getContentPane().removeAll();
            ((JFrame)c).getContentPane().setLayout( null );
        } else if( c instanceof JWindow ) {
            ((JWindow)c).getContentPane().removeAll();
            ((JWindow)c).getContentPane().setLayout( null );
        } else if( c instanceof JApplet ) {
            ((JApplet)c).getContentPane().removeAll();
            ((JApplet)c).getContentPane().setLayout( null );
        } else if( c instanceof JInternalFrame ) {
            ((JInternalFrame)c).getContentPane().removeAll();
            ((JInternalFrame)c).getContentPane().setLayout( null );
        } else if( c instanceof JDialog ) {
            ((JDialog)c).getContentPane().removeAll();
            ((JDialog)c).getContentPane().setLayout( null );
        } else if( c instanceof Box ) {
            ((Box)c).removeAll();
        } else {
            if( c instanceof JMenuBar )
                ((JMenuBar)c).setVisible( false );

            if( c instanceof JPopupMenu )
                ((JPopupMenu)c).setVisible( false );

            c.removeAll();
            c.setLayout( null );
        }

        // Windows are disposed last, after their contents have been removed.
        if( c instanceof Window )
            ((Window)c).dispose();
    }


    /**
     * Make the width of all specified components the same width.
     * @param components All componets that need to be the same width.
     */
    public static void makeComponentsSameWidth( JComponent... components ) {
        // For preferred widths of 60, 75 and 40, all three become 75. Each keeps its own height.
        // An empty call does nothing.
        int size = components.length;
        Dimension dimensions[] = new Dimension[size];

        //copy
        for( int i = 0; i < size; i++ )
            dimensions[i] = components[i].getPreferredSize();

        int widest = 0;

        //find widest
        for( int i = 0; i < size; i++ )
            if( (dimensions[i].width) > widest )
                widest = dimensions[i].width;

        //set same width
        for( int i = 0; i < size; i++ ) {
            dimensions[i].width = widest;
            // Minimum, preferred and maximum share one size, so layout managers neither stretch
            // nor shrink these components.
            components[i].setMinimumSize( dimensions[i] );
            components[i].setPreferredSize( dimensions[i] );
            components[i].setMaximumSize( dimensions[i] );
        }
    }


    /**
     * Returns the string that is widest in the component's font, or null if none has a positive width.
     */
    public static String getWidestString( Component parent, String... strings ) {
        FontMetrics fm = parent.getFontMetrics( parent.getFont() );

        int widest = 0;
        String widestString = null;
        int width;

        // Only a strictly wider string replaces the current one, so ties keep the first. No
        // strings, or only zero-width ones, give null.
        for( String s : strings ) {
            width = fm.stringWidth( s );

            if( width > widest ) {
                widest = width;
                widestString = s;
            }
        }

        return widestString;
    }
}
