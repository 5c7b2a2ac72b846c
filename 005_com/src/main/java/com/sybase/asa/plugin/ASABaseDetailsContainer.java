package com.sybase.asa.plugin;

import com.sybase.asa.ASAMenu;
import com.sybase.asa.ASAToolBarButton;
import com.sybase.central.SCContainerListener;
import com.sybase.central.SCDetailsContainer;
import com.sybase.central.SCHeader;
import com.sybase.central.SCHeader3;
import com.sybase.central.SCItem;
import com.sybase.central.SCMenu;
import com.sybase.central.SCToolBarButton;
import com.sybase.util.Dbg;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JFrame;

/**
 * Base class for a details container for a database object item.
 */
abstract class ASABaseDetailsContainer implements SCDetailsContainer, ASAResourceConstants
{
    //---------------------------------------------------------
    // Constants

    static final int DETAILS_USER_CMD = 3050;

    //---------------------------------------------------------
    // Member Variables

    private ASAContainerHelper _helper;
    protected ASAToolBarButton[] _contextToolBar;
    protected ASAMenu _creationMenu;
    protected ASAToolBarButton[] _creationToolBar;
    private String _name;
    private boolean _areResourcesReleased;
    /**
     * Owning item. The context menu, enabled command ids and onCommand are all answered by the
     * parent, cast to ASABaseItem.
     */
    private ASABaseContainer _parent;

    //---------------------------------------------------------
    // Construction

    /**
     * Constructor for ASABaseDetailsContainer.
     */
    ASABaseDetailsContainer( String displayName, ASABaseContainer parent )
    {
        _name = displayName;
        _parent = parent;
        // One helper per details container, bound to this instance. Every container call below
        // forwards to it.
        _helper = new ASAContainerHelper( this );
    }

    //---------------------------------------------------------
    // Public Methods

    /**
     * Returns the parent of this item.
     */
    ASABaseContainer getParent()
    {
        return _parent;
    }

    /**
     * Returns the state of resources of this item. True if released, false if not.
     */
    boolean areResourcesReleased()
    {
        return _areResourcesReleased;
    }

    //---------------------------------------------------------
    // Abstract Methods

    /**
     * Function which derived classes that have a folder as a tab view are required to implement.
     * The implementation has to return true if the folder itself should be opened, else has to
     * return false.
     *
     * @return true to open the folder, false to not open the folder.
     */
    abstract boolean open();

    /**
     * Performs initial loading of container items.
     */
    abstract void populate() throws SQLException;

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
        // Defaults are no visible-column list, sort column -1 and profile settings on. The longer
        // overloads replace these one at a time.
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
        // Defaults populate to true. The two-argument form passes the caller's choice through.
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
        // Adds without sorting by default. The two-argument form lets the caller sort on insert.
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
        // Defaults customSort to true.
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

    //---------------------------------------------------------
    // Public Implementation Methods

    Object getAncestor( Class c )
    {
        // Returns the parent when c is the parent's runtime class or a subclass of it. Otherwise
        // the search moves up through the parent's own getAncestor.
        if( _parent != null && _parent.getClass().isAssignableFrom( c ) )
        {
            return _parent;
        }
        else
        {
            return ((ASABaseItem)_parent).getAncestor( c );
        }
    }

    //---------------------------------------------------------

    /*
     * Returns the enabled mask used by getEnabledContextMenuCmdIds and
     * getEnabledContextCmdIds. Adds the paste command to the given mask only if all
     * transferables are pastable to the given mime types.
     */
    int addPasteToMask( int enableMask, Enumeration transferables, String[] mimeTypes )
    {
        // no objects to paste --> return the mask unchanged.
        if( transferables == null )
        {
            // A null enumeration leaves the mask as it was. An empty but non-null enumeration
            // skips the loop and still gains the paste bit.
            return enableMask;
        }
        // check all mime types
        while( transferables.hasMoreElements() )
        {
            // Stops at the first transferable whose flavors do not all match and leaves the mask
            // unchanged. The enumeration has been read up to that point, so a caller cannot reuse
            // it afterwards.
            if( !arePastable( (((Transferable)transferables.nextElement()).getTransferDataFlavors
                    ()), mimeTypes ) )
            {
                return enableMask;
            }
        }
        // add paste command
        enableMask = enableMask | 0x10;
        // Paste is bit 0x10. A mask of 0x03 comes back as 0x13, and a mask that already holds 0x10
        // comes back unchanged.
        return enableMask;
    }

    /*
     * Returns true if a given array of DataFlavors is pastable to a set of mime-types.
     */
    boolean arePastable( DataFlavor[] flavor, String[] mimeTypes )
    {
        // return false if one of the paramteres is something is odd
        if( ( flavor == null ) || ( flavor.length == 0 ) || ( mimeTypes == null )
                || ( mimeTypes.length == 0 ) )
        {
            // Null or empty arrays on either side mean nothing counts as pastable.
            return false;
        }

        int length = mimeTypes.length;
        int i = 0;

        // check all datatypes of the transferabel if they are contained in the types.
        for( i = 0; i < flavor.length; i++ )
        {
            // Matches on the flavor's human-presentable name, not its MIME type. The comparison
            // uses a case-sensitive equals against each entry in mimeTypes.
            String type = flavor[i].getHumanPresentableName();
            boolean flag = false;
            int j = 0;

            // check each element of the type array.
            for( j = 0; j < length; j++ )
            {
                // modify the flag if an type was found.
                if( type.equals( mimeTypes[j] ) )
                {
                    flag = true;
                    break;
                }
            }
            // if the flag is made false, return false.
            if( !flag )
            {
                // Every flavor must appear in mimeTypes, so one unmatched flavor rejects the whole
                // transferable. For example, flavors named A and B checked against {A, C} give
                // false.
                return false;
            }
        }
        return true;
    }

    //---------------------------------------------------------
    // SCDetailsContainer Implementation

    public String getDisplayName()
    {
        return _name;
    }

    public void open( int item )
    {
        // Constant false, so the trace never runs. Set it to true to print whenever the Dbg
        // message type is enabled.
        final boolean debugEnabled = false;
        if( debugEnabled )
        {
            if( Dbg.isMessageTypeEnabled( "com.sybase.asa.plugin.+containerOpen" ) )
            {
                Dbg.println( "open(): " + _name );
            }
        }
        _helper.open( item );
    }

    public void close()
    {
        final boolean debugEnabled = false;
        if( debugEnabled )
        {
            if( Dbg.isMessageTypeEnabled( "com.sybase.asa.plugin.+containerClose" ) )
            {
                Dbg.println( "close(): " + _name );
            }
        }

        // Unlike ASABaseContainer.close, this class has no details panels to drop after the helper
        // closes.
        _helper.close();
    }

    /**
     * Commands issued in this view run on the parent item, so the details view has no command
     * handling of its own.
     */
    public void onCommand( JFrame mainFrame, int cmd, Enumeration en, int flag )
    {
        ( (ASABaseItem)_parent ).onCommand( mainFrame, cmd, en, flag );
    }

    public boolean onNotify( JFrame mainFrame, int cmd, int columnNum )
    {
        final boolean debugEnabled = false;
        if( debugEnabled )
        {
            if( Dbg.isMessageTypeEnabled( "com.sybase.asa.plugin.+containerOnNotify" ) )
            {
                String cmdName;
                // These names only label the trace, and here 206 is printed as TAB_SELECTED. The
                // command number goes to the helper unchanged.
                switch( cmd )
                {
                case 100:
                    cmdName = "OPEN";
                    break;
                case 200:
                    cmdName = "CLOSE";
                    break;
                case 205:
                    cmdName = "SORT";
                    break;
                case 206:
                    cmdName = "TAB_SELECTED";
                    break;
                default:
                    cmdName = String.valueOf( cmd );
                    break;
                }
                Dbg.println( "onNotify( " + cmdName + " ): " + _name );
            }
        }

        // _helper is set in the constructor and never cleared in the shown code. When it is null,
        // the notification returns false instead of throwing.
        if( _helper == null )
        {
            return false;
        }

        return _helper.onNotify( mainFrame, cmd, columnNum );
    }

    public SCMenu getContextMenu()
    {
        // The context menu comes from the parent item, so it is the same menu the parent shows.
        return ((ASABaseItem)_parent).getContextMenu();
    }

    public SCMenu getCreationMenu()
    {
        return _creationMenu;
    }

    public SCHeader[] getHeadingInfo()
    {
        return _helper.getHeadingInfo();
    }

    public Enumeration getItems()
    {
        return _helper.getItems();
    }

    public void addContainerListener( SCContainerListener listener )
    {
        final boolean debugEnabled = false;
        if( debugEnabled )
        {
            if( Dbg.isMessageTypeEnabled( "com.sybase.asa.plugin.+containerListener" ) )
            {
                Dbg.println( "addContainerListener(): " + _name );
            }
        }

        _helper.addContainerListener( listener );
    }

    public void removeContainerListener( SCContainerListener listener )
    {
        final boolean debugEnabled = false;
        if( debugEnabled )
        {
            if( Dbg.isMessageTypeEnabled( "com.sybase.asa.plugin.+containerListener" ) )
            {
                Dbg.println( "removeContainerListener(): " + _name );
            }
        }

        _helper.removeContainerListener( listener );
    }

    //---------------------------------------------------------
    // SCDetailsContainer2 Implementation

    public void columnWidthsChanged( int[] widths )
    {
        _helper.columnWidthsChanged( widths );
    }

    //---------------------------------------------------------
    // ISCDetailsContainer Implementation

    public SCToolBarButton[] getCreationToolBarButtons()
    {
        return _creationToolBar;
    }

    public SCMenu[] getContextMenuBarMenus()
    {
        // No details container supplies context menu-bar menus.
        return null;
    }

    public SCToolBarButton[] getContextToolBarButtons()
    {
        return _contextToolBar;
    }

    public int[] getEnabledContextCmdIds()
    {
        // Enabled command ids also come from the parent, which keeps them consistent with the
        // context menu above.
        return ( (ASABaseItem)_parent ).getEnabledContextCmdIds();
    }

    public int[] getVisibleColumns()
    {
        return _helper.getVisibleColumns();
    }

    public void setVisibleColumns( int[] visCols )
    {
        _helper.setVisibleColumns( visCols );
    }

    public int getSortedColumn()
    {
        return _helper.getSortedColumn();
    }

    //---------------------------------------------------------
    // SCElement Implementation

    public void releaseResources()
    {
    }
}
