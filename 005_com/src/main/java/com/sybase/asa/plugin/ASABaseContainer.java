/*
 * Provides the shared behaviour of folder-like containers in the plugin. The class extends the
 * base item and implements SCContainer3, and it hands almost all container work to a private
 * ASAContainerHelper that each constructor builds around this container: items, headings, sorting,
 * open state, timestamps, listeners and notifications. Subclasses supply populate() and open() and
 * fill the protected menu, toolbar and details-panel fields, which the interface getters return
 * unchanged. Interface calls such as open(int), close() and onNotify() pass straight to the
 * helper, behind optional Dbg tracing that is switched off by a constant. close() also drops the
 * details panels once the helper has closed.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASAMenu;
import com.sybase.asa.ASAToolBarButton;
import com.sybase.asa.DatabaseObject;
import com.sybase.central.SCContainer3;
import com.sybase.central.SCContainerListener;
import com.sybase.central.SCHeader;
import com.sybase.central.SCHeader3;
import com.sybase.central.SCItem;
import com.sybase.central.SCMenu;
import com.sybase.central.SCToolBarButton;
import com.sybase.util.Dbg;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * Base class for a folder container that can contain other items.
 */
abstract class ASABaseContainer extends ASABaseItem implements SCContainer3
{
    //---------------------------------------------------------
    // Member Variables

    protected ASAToolBarButton[] _contextToolBar;
    /**
     * Returned as is by getCreationMenu(). Nothing in this class assigns it, so it stays null
     * unless a subclass sets it.
     */
    protected ASAMenu _creationMenu;
    /**
     * Returned as is by getCreationToolBarButtons(). Like the menu, it is null until a subclass
     * assigns it.
     */
    protected ASAToolBarButton[] _creationToolBar;
    /**
     * Handed out by getDetailsPanels(JFrame). close() sets it back to null, so after a close that
     * method returns null until a subclass fills the field again.
     */
    protected Object[] _detailsPanels;

    /**
     * Built in both constructors with this container as its owner. Nearly every non-abstract
     * method below forwards to it, so it must exist before any of them run.
     */
    private ASAContainerHelper _helper;

    //---------------------------------------------------------
    // Static Variables

    private static final ImageIcon ICON_FOLDER_CLOSED = ASAPluginImageLoader
            .getImageIcon("folderc16", 1004);
    /**
     * Both folder icons are static, so they are loaded once for the class and shared by every
     * container instance. getImage picks between them.
     */
    private static final ImageIcon ICON_FOLDER_OPEN = ASAPluginImageLoader.getImageIcon(
            "foldero16", 1004);

    //---------------------------------------------------------
    // Construction

    /**
     * Overloaded contructor for ASABaseContainer.
     */
    ASABaseContainer( String name, boolean useProfileSettings, ASABaseContainer parent )
    {
        // The superclass constructor runs first, so _attribs already holds its initial flags
        // before the profile bit is ORed in.
        super( name, parent );

        if( useProfileSettings )
        {
            // Sets only the lowest bit and leaves any other bits intact. When useProfileSettings
            // is false, _attribs stays exactly as the superclass left it.
            _attribs |= 1;
        }

        // The helper is created last, after the item state above is in place, and it receives this
        // container as its owner.
        _helper = new ASAContainerHelper( this );
    }

    /**
     * Overloaded contructor for ASABaseContainer.
     */
    ASABaseContainer( String name, boolean useProfileSettings, ASABaseContainer parent,
            DatabaseObject obj )
    {
        // Same steps as the other constructor, except that the superclass also receives the
        // DatabaseObject.
        super( name, parent, obj );

        if( useProfileSettings )
        {
            _attribs |= 1;
        }

        _helper = new ASAContainerHelper( this );
    }

    //---------------------------------------------------------
    // Abstract Methods

    /**
     * Performs initial loading of container items.
     */
    abstract void populate() throws SQLException;

    /**
     * This no-argument open() is separate from the public open(int) below. That method forwards to
     * the helper and does not call this one itself.
     */
    abstract boolean open();

    //---------------------------------------------------------
    // Public Implementation Methods

    /**
     * @see ASAContainerHelper.getProfileKeyPrefix
     */
    String getProfileKeyPrefix()
    {
        return _helper.getProfileKeyPrefix();
    }

    /**
     * @see ASAContainerHelper.setProfileKeyPrefix
     */
    void setProfileKeyPrefix( String prefix )
    {
        _helper.setProfileKeyPrefix( prefix );
    }

    /**
     * @see ASAContainerHelper.setHeadingInfo
     */
    void setHeadingInfo( SCHeader3[] headings )
    {
        // The shorter setHeadingInfo overloads fill in the missing arguments as null visible
        // columns, sort column -1 and profile settings on, then call the four-argument helper
        // method.
        _helper.setHeadingInfo( headings, null, -1, true );
    }

    /**
     * @see ASAContainerHelper.setHeadingInfo
     */
    void setHeadingInfo( SCHeader3[] headings, int[] visCols )
    {
        _helper.setHeadingInfo( headings, visCols, -1, true );
    }

    /**
     * @see ASAContainerHelper.setHeadingInfo
     */
    void setHeadingInfo( SCHeader3[] headings, int[] visCols, int sortCol )
    {
        _helper.setHeadingInfo( headings, visCols, sortCol, true );
    }

    /**
     * @see ASAContainerHelper.setHeadingInfo
     */
    void setHeadingInfo( SCHeader3[] headings, int[] visCols, int sortCol, boolean useProfSettings )
    {
        _helper.setHeadingInfo( headings, visCols, sortCol, useProfSettings );
    }

    /**
     * @see ASAContainerHelper.isOpened
     */
    boolean isOpened()
    {
        return _helper.isOpened();
    }

    /**
     * @see ASAContainerHelper.setOpened
     */
    void setOpened( boolean opened )
    {
        _helper.setOpened( opened );
    }

    /**
     * @see ASAContainerHelper.getTimestamp
     */
    long getTimestamp()
    {
        return _helper.getTimestamp();
    }

    /**
     * @see ASAContainerHelper.setTimestamp
     */
    void setTimestamp()
    {
        _helper.setTimestamp();
    }

    /**
     * @see ASAContainerHelper.resetTimestamp
     */
    void resetTimestamp()
    {
        _helper.resetTimestamp();
    }

    /**
     * @see ASAContainerHelper.findItem
     */
    Object findItem( String name )
    {
        return _helper.findItem( name );
    }

    /**
     * @see ASAContainerHelper.selectItem
     */
    boolean selectItem( String name ) throws SQLException
    {
        return _helper.selectItem( name );
    }

    /**
     * @see ASAContainerHelper.selectItem
     */
    boolean selectItem( ASABaseContainer toSel )
    {
        return _helper.selectItem( toSel );
    }

    /**
     * @see ASAContainerHelper.getItem
     */
    Object getItem( String name ) throws SQLException
    {
        return _helper.getItem( name );
    }

    /**
     * @see ASAContainerHelper.getItems
     */
    Iterator getItems( int type ) throws SQLException
    {
        // Passes populate as true by default, and may throw SQLException from the helper.
        return _helper.getItems( type, true );
    }

    /**
     * @see ASAContainerHelper.getItems
     */
    Iterator getItems( int type, boolean populate ) throws SQLException
    {
        return _helper.getItems( type, populate );
    }

    /**
     * @see ASAContainerHelper.getIconTextUserDataItems
     */
    Vector getIconTextUserDataItems( int type ) throws SQLException
    {
        // Like getItems(int), this defaults populate to true.
        return _helper.getIconTextUserDataItems( type, true );
    }

    /**
     * @see ASAContainerHelper.getIconTextUserDataItems
     */
    Vector getIconTextUserDataItems( int type, boolean populate ) throws SQLException
    {
        return _helper.getIconTextUserDataItems( type, populate );
    }

    /**
     * @see ASAContainerHelper.getItemCount
     */
    int getItemCount() throws SQLException
    {
        return _helper.getItemCount();
    }

    /**
     * @see ASAContainerHelper.generateCopyName
     */
    String generateCopyName( int type, String prefix ) throws SQLException
    {
        return _helper.generateCopyName( type, prefix );
    }

    /**
     * @see ASAContainerHelper.addItem
     */
    void addItem( SCItem toAdd )
    {
        // Adds without sorting. Use the two-argument form to sort as the item is added.
        _helper.addItem( toAdd, false );
    }

    /**
     * @see ASAContainerHelper.addItem
     */
    void addItem( SCItem toAdd, boolean sort )
    {
        _helper.addItem( toAdd, sort );
    }

    /**
     * @see ASAContainerHelper.removeItem
     */
    void removeItem( SCItem toRemove )
    {
        _helper.removeItem( toRemove );
    }

    /**
     * @see ASAContainerHelper.clearItems
     */
    void clearItems()
    {
        _helper.clearItems();
    }

    /**
     * @see ASAContainerHelper.sortItems
     */
    void sortItems( int sortedColumn )
    {
        // Defaults customSort to true before delegating.
        _helper.sortItems( sortedColumn, true );
    }

    /**
     * @see ASAContainerHelper.sortItems
     */
    void sortItems( int sortedColumn, boolean customSort )
    {
        _helper.sortItems( sortedColumn, customSort );
    }

    /**
     * @see ASAContainerHelper.refresh
     */
    void refresh()
    {
        _helper.refresh();
    }

    /**
     * @see ASAContainerHelper.redisplayItem
     */
    void redisplayItem( SCItem elem )
    {
        _helper.redisplayItem( elem );
    }

    /**
     * @see ASAContainerHelper.expand
     */
    void expand()
    {
        _helper.expand();
    }

    /**
     * @see ASAContainerHelper.collapse
     */
    void collapse()
    {
        _helper.collapse();
    }

    /**
     * @see ASAContainerHelper.select
     */
    void select()
    {
        _helper.select();
    }

    //---------------------------------------------------------
    // SCContainer Implementation

    public void open( int item )
    {
        // debugEnabled is a compile-time false constant, so the tracing block only runs if this
        // local is changed to true. Even then it prints only when Dbg has the named message type
        // enabled.
        final boolean debugEnabled = false;
        if( debugEnabled )
        {
            if( Dbg.isMessageTypeEnabled( "com.sybase.asa.plugin.+containerOpen" ) )
            {
                Dbg.println( "open(): " + getDisplayName() );
            }
        }

        // Forwards the item argument unchanged; all opening work happens in the helper.
        _helper.open( item );
    }

    public void close()
    {
        final boolean debugEnabled = false;
        if( debugEnabled )
        {
            if( Dbg.isMessageTypeEnabled( "com.sybase.asa.plugin.+containerClose" ) )
            {
                Dbg.println( "close(): " + getDisplayName() );
            }
        }

        // The helper closes first; only then are the details panels dropped.
        _helper.close();
        // Clearing the panels means the next getDetailsPanels(JFrame) returns null rather than
        // panels built for the earlier open.
        _detailsPanels = null;
    }

    public boolean onNotify( JFrame mainFrame, int cmd, int columnNum )
    {
        final boolean debugEnabled = false;
        if( debugEnabled )
        {
            if( Dbg.isMessageTypeEnabled( "com.sybase.asa.plugin.+containerOnNotify" ) )
            {
                String cmdName;
                // Maps known notification codes to names for the trace line only. For example, 205
                // prints "SORT", while an unlisted code such as 999 prints as "999". The mapping
                // never changes what is forwarded.
                switch( cmd )
                {
                case 100:
                    cmdName = "OPEN";
                    break;
                case 200:
                    cmdName = "CLOSE";
                    break;
                case 201:
                    cmdName = "TREE_EXPAND";
                    break;
                case 202:
                    cmdName = "TREE_COLLAPSE";
                    break;
                case 203:
                    cmdName = "TREE_SELECT";
                    break;
                case 204:
                    cmdName = "TREE_DESELECT";
                    break;
                case 205:
                    cmdName = "SORT";
                    break;
                case 206:
                    cmdName = "REFRESH_FOLDER";
                    break;
                default:
                    cmdName = String.valueOf( cmd );
                    break;
                }
                Dbg.println( "onNotify( " + cmdName + " ): " + getDisplayName() );
            }
        }

        // When there is no helper, the method reports the notification as not handled (false)
        // instead of forwarding it.
        if( _helper == null )
        {
            return false;
        }

        // The helper's boolean result is returned to the caller unchanged.
        return _helper.onNotify( mainFrame, cmd, columnNum );
    }

    public SCMenu getCreationMenu()
    {
        return _creationMenu;
    }

    public SCHeader[] getHeadingInfo()
    {
        // Headings come from whatever was last passed to setHeadingInfo on the helper.
        return _helper.getHeadingInfo();
    }

    public Enumeration getItems()
    {
        // This no-argument getItems serves the interface and returns an Enumeration. The typed
        // overloads above return Iterators instead.
        return _helper.getItems();
    }

    public void addContainerListener( SCContainerListener listener )
    {
        final boolean debugEnabled = false;
        if( debugEnabled )
        {
            if( Dbg.isMessageTypeEnabled( "com.sybase.asa.plugin.+containerListener" ) )
            {
                Dbg.println( "addContainerListener(): " + getDisplayName() );
            }
        }

        // Listener registration lives entirely in the helper, so this container keeps no listener
        // list of its own.
        _helper.addContainerListener( listener );
    }

    public void removeContainerListener( SCContainerListener listener )
    {
        final boolean debugEnabled = false;
        if( debugEnabled )
        {
            if( Dbg.isMessageTypeEnabled( "com.sybase.asa.plugin.+containerListener" ) )
            {
                Dbg.println( "removeContainerListener(): " + getDisplayName() );
            }
        }

        _helper.removeContainerListener( listener );
    }

    //---------------------------------------------------------
    // SCDetailsContainer Implementation

    public Object[] getDetailsPanels()
    {
        // Always returns null. Panels are only available through the JFrame overload below.
        return null;
    }

    public Object[] getDetailsPanels( JFrame mainFrame )
    {
        // Returns the field as is, null included. The frame argument is not used.
        return _detailsPanels;
    }

    //---------------------------------------------------------
    // SCDetailsContainer2 Implementation

    public void columnWidthsChanged( int[] widths )
    {
        // Width changes go to the helper unchanged.
        _helper.columnWidthsChanged( widths );
    }

    //---------------------------------------------------------
    // SCContainer2 Implementation

    public SCToolBarButton[] getCreationToolBarButtons()
    {
        return _creationToolBar;
    }

    //---------------------------------------------------------
    // SCContainer3 Implementation

    public SCMenu[] getContextMenuBarMenus()
    {
        // Always null, so this container contributes no context menu bar menus.
        return null;
    }

    public SCToolBarButton[] getContextToolBarButtons()
    {
        // Like the other toolbar getters, this returns the subclass-set array or null.
        return _contextToolBar;
    }

    public int[] getVisibleColumns()
    {
        // Visible-column state belongs to the helper, and the setter below writes to the same
        // place.
        return _helper.getVisibleColumns();
    }

    public void setVisibleColumns( int[] visCols )
    {
        _helper.setVisibleColumns( visCols );
    }

    public int getSortedColumn()
    {
        // Reports the sort column the helper currently holds, which starts from the sortCol given
        // to setHeadingInfo.
        return _helper.getSortedColumn();
    }

    //---------------------------------------------------------
    // SCContainerItem Methods

    public Icon getImage( boolean isOpen )
    {
        // The choice depends only on isOpen. A true value gives the open-folder icon, and any
        // other value gives the closed one.
        return isOpen ? (Icon) ICON_FOLDER_OPEN : (Icon) ICON_FOLDER_CLOSED;
    }

    //---------------------------------------------------------
    // SCItem2 Methods

    public int getEnabledViewerToolBarButtons( Enumeration items )
    {
        // Returns 0 for any enumeration, null included, so no bits are ever set in the viewer
        // toolbar mask.
        return 0;
    }

    //---------------------------------------------------------
    // SCElement Methods

    public void releaseResources()
    {
    }
}
