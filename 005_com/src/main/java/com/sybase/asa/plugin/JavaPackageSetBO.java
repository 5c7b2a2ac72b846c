/*
 * Presents the Java classes of a database as a folder of package nodes. Each dotted class name
 * collapses to the part before its first dot, and classes with no dot appear directly as class
 * nodes. The folder fills itself lazily: open calls populate once, and a refresh notice is passed
 * up to the owning Java object set. Its creation menu, toolbar and task lists offer a create-class
 * command, and onCommand routes command IDs to a wizard, help, the database node, the provider, or
 * a connected database chosen by position.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.JavaClass;
import com.sybase.asa.SAConnection;
import com.sybase.central.DefaultSCTaskItem;
import com.sybase.central.DefaultSCTaskList;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCTaskItem;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCToolBarButton;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;

import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.JFrame;

class JavaPackageSetBO
extends SQLAnyBaseContainer
{
    // menu item and toolbar IDs
    static final int NEW_JAVA_CLASS             = 3001;
    static final int HELP_ON_JAVA_CLASSES       = 3002;
    static final int WORK_WITH_DB               = 3003;

    private JavaObjectSetBO _javaObjectSetBO;
    private JavaClassSetBO _javaClassSetBO;

 
    /**
     * Requires an object set whose getJavaClassSetBO returns a JavaClassSetBO, or the cast below
     * fails.
     */
    JavaPackageSetBO( JavaObjectSetBO javaObjectSetBO ) {

        super( Support.getString( "JAVAPACK_FOLD_FLDR_PACKAGES" ), true, javaObjectSetBO );

        _javaObjectSetBO = javaObjectSetBO;
        _javaClassSetBO = (JavaClassSetBO)_javaObjectSetBO.getJavaClassSetBO();
        // Profile settings are keyed by the class set's class name rather than this class's, so
        // the two folders store their settings under the same prefix.
        setProfileKeyPrefix( _javaClassSetBO.getClass().getName() );

        SQLAnyHeader headings[] = {
            new SQLAnyHeader( Support.getString( "TBLH_NAME" ), Support.getString( "TBLH_NAME_TTIP" ),
                1, 300 ),
            new SQLAnyHeader( Support.getString( "TBLH_ID" ), Support.getString( "TBLH_ID_TTIP" ),
                2, 50, true ),
            new SQLAnyHeader( Support.getString( "TBLH_OBJECT_ID" ), Support.getString( "TBLH_OBJECT_ID_TTIP" ),
                3, 55, true ),
            new SQLAnyHeader( Support.getString( "TBLH_CREATOR" ), Support.getString( "TBLH_CREATOR_TTIP" ),
                4, 100 ),
            new SQLAnyHeader( Support.getString( "TBLH_JAR_NAME" ), Support.getString( "TBLH_JAR_NAME_TTIP" ),
                5, 100 ),
            new SQLAnyHeader( Support.getString( "TBLH_JAR_CREATOR" ), Support.getString( "TBLH_JAR_CREATOR_TTIP" ),
                6, 100 ),
            new SQLAnyHeader( Support.getString( "TBLH_DATE_CREATED" ), Support.getString( "TBLH_DATE_CREATED_TTIP" ),
                7, 150 ),
            new SQLAnyHeader( Support.getString( "TBLH_DATE_MODIFIED" ), Support.getString( "TBLH_DATE_MODIFIED_TTIP" ),
                8, 150 ),
            new SQLAnyHeader( Support.getString( "TBLH_COMMENT" ), Support.getString( "TBLH_COMMENT_TTIP" ),
                9, 150 ),
        };

        // These numbers match the column numbers given to the headers above: name, creator and
        // date modified.
        int sortedColumns[] = { 1, 4, 8 };

        setHeadingInfo( headings, sortedColumns, 1 );

    }


    JavaObjectSetBO getJavaObjectSetBO()
    {
        return _javaObjectSetBO;
    }

    /**
     * Returns true at once if the folder is already filled; otherwise it populates and reports a
     * SQLAnyException through Support instead of throwing it.
     */
    public boolean open()
    {
        if( isOpened() == true ) {

            return true;

        }

        // on failure, returns false
        try {

            populate();
            return true;

        } catch( SQLAnyException sqlae ) {

            Support.handleSQLAnyException( sqlae );

        }

        return false;

    }


    /**
     * Only one fill happens until the opened flag is reset, because populate returns quietly once
     * the flag is set and sets it only after the loop completes. A failure while reading the class
     * set propagates before that flag is set, so a later call tries again.
     */
    public void populate() throws SQLAnyException
    {
        // if already opened, just return quietly
        if( isOpened() == true ) {

            return;

        }

        clearItems();

        // A package node is added only when a class's prefix differs from the previous class's
        // prefix, so only consecutive classes sharing a prefix share one node. The order these
        // items come back in therefore decides how the package nodes come out.
        Iterator iter = _javaObjectSetBO.getJavaClassSetBO().getItems( 1 );
        String packageName = null;
        String currentPkg = null;
        JavaClassBO jcBO = null;
        
        while( iter.hasNext() == true ) {
            
            jcBO = (JavaClassBO)iter.next(); 
            String className = jcBO.getJavaClass().getName();
            // The first dot is used, so "com.example.Foo" gives idx 3 and package "com", not
            // "com.example".
            int idx = className.indexOf('.');
            if( idx != -1 ) {
                packageName = className.substring( 0, idx );
                if( !packageName.equals( currentPkg ) ) {
                    JavaPackageBO pkg = new JavaPackageBO( this, packageName );
                    // Package nodes get sorting type 10 and top-level classes 20, which keeps the
                    // two kinds apart when the list is sorted.
                    pkg.setSortingType( 10 );
                    addItem( pkg );
                    currentPkg = packageName;
                }
            } else {
                // add as a top level class
                JavaClassBO clazz = new JavaClassBO( this, jcBO.getJavaClass() );
                clazz.setSortingType( 20 );
                addItem( clazz );
            }

        }

        setOpened( true );

    }


    public SCProfile getSCProfile()
    {
        return Support.getProfile();
    }


    public boolean onNotify( JFrame parent, int id, Enumeration details, int behaviour )
    {

        switch( id ) {

            // Notice 206 refreshes the Java object set and returns false without passing the
            // notice to the base class.
            case 206 :

                // we want the list of classes refreshed
                _javaObjectSetBO.refresh();
                return false;
                

        }

        // let BO base class handle the rest
        return( super.onNotify( parent, id, details, behaviour ) );

    }


    /**
     * The menu is built on first call and cached in the inherited _creationMenu field, so later
     * calls return the same instance.
     */
    public SCMenu getCreationMenu()
    {
        
        if( _creationMenu != null ) {

            return _creationMenu;

        }

        _creationMenu = new SQLAnyMenu();
        _creationMenu.addItem( new SQLAnyMenuItem( NEW_JAVA_CLASS, JavaObjectSetBO.ICON_NEW_JAVACLASS, 
            Support.getString( "JAVAOBJ_TABP_CREA_MENE_JAVA_CLASS" ), Support.getString( "CREA_MHNT_NEW_JAVA_CLASS" ) ) );

        return _creationMenu;

    }


    public SCToolBarButton[] getCreationToolBarButtons()
    {

        if( _creationToolBar != null ) {

            return _creationToolBar;

        }

        // Built once and cached in the inherited field like the creation menu.
        _creationToolBar = new SQLAnyToolBarButton[] {

            new SQLAnyToolBarButton( NEW_JAVA_CLASS, JavaObjectSetBO.ICON_NEW_JAVACLASS, Support.getString( "CREA_TTIP_NEW_JAVA_CLASS" ) ),
            
        };

        return _creationToolBar;

    }


    public Object[] getDetailsPanels( JFrame parent )
    {

        if( _detailsPanels != null ) {

            return _detailsPanels;

        }

        // One details panel listing the folder's contents, built once and then reused.
        _detailsPanels = new Object[] { Support.createDetailsListPanel( Support.getString( "TABP_CONTENTS" ) ) };

        return _detailsPanels;

    }


    public SCTaskList[] getSCTaskLists()
    {

        DefaultSCTaskList tl1;

        // design tasks normally, debug/profile mode tasks otherwise
        if( ModeManager.isDebugging() == false && ModeManager.isProfiling() == false ) {

            tl1 = new DefaultSCTaskList( Support.getString( "TSKL_JAVA_PACKAGE_DESIGN" ), new SCTaskItem[] {

                new DefaultSCTaskItem( NEW_JAVA_CLASS, Support.getString( "TASK_CREATE_JAVA_CLASS" ),
                    SQLAnyImageLoader.getImageIcon( "newjavaclass", 1001 ), null ),

            }, 
            null, 
            getTaskListExpansionState( 0 ) );        
            
        } else {

            tl1 = DatabaseBO.getDebugOrProfileModeTaskList( _javaObjectSetBO.getDatabaseBO().getDatabase(), getTaskListExpansionState( 0 ) );

        }

        // Expansion-state indexes follow the position of each list in the returned array. Without
        // a first list, the remaining lists use states 0 and 1; with one, they use 1 and 2.
        if( tl1 == null ) {

            // no first list, so only the shared lists are returned
            DefaultSCTaskList tl2 = ProviderBO.getAllConnectedDatabasesTaskList( _javaObjectSetBO.getDatabaseBO().getDatabase(),
                getTaskListExpansionState( 0 ) );
            
            DefaultSCTaskList tl3 = ProviderBO.getOtherTaskList( new DefaultSCTaskItem[] {

                new DefaultSCTaskItem( WORK_WITH_DB, MessageText.format( Support.getString( "TASK_WORK_WITH_DB" ),
                    new Object[] { _javaObjectSetBO.getDatabaseBO().getDatabase().getName() } ),
                    _javaObjectSetBO.getDatabaseBO().getImage( true ), null ),
                    
                new DefaultSCTaskItem( HELP_ON_JAVA_CLASSES, Support.getString( "TASK_HELP_ON_JAVA_CLASSES" ), 
                    SQLAnyImageLoader.getImageIcon( "help16.png", 1006 ), null ),
                    
            }, getTaskListExpansionState( 1 ) );

            return new DefaultSCTaskList[] { tl2, tl3 };

        } else {

            DefaultSCTaskList tl2 = ProviderBO.getAllConnectedDatabasesTaskList( _javaObjectSetBO.getDatabaseBO().getDatabase(), 
                getTaskListExpansionState( 1 ) );

            DefaultSCTaskList tl3 = ProviderBO.getOtherTaskList( new DefaultSCTaskItem[] {

                new DefaultSCTaskItem( WORK_WITH_DB, MessageText.format( Support.getString( "TASK_WORK_WITH_DB" ),
                    new Object[] { _javaObjectSetBO.getDatabaseBO().getDatabase().getName() } ),
                    _javaObjectSetBO.getDatabaseBO().getImage( true ), null ),

                new DefaultSCTaskItem( HELP_ON_JAVA_CLASSES, Support.getString( "TASK_HELP_ON_JAVA_CLASSES" ), 
                    SQLAnyImageLoader.getImageIcon( "help16.png", 1006 ), null ),

            }, getTaskListExpansionState( 2 ) );

            return new DefaultSCTaskList[] { tl1, tl2, tl3 };

        }

    }


    public Icon getImage( boolean isOpened )
    {
        return JavaPackageBO.ICON_JAVAPACKAGE;
    }


    /**
     * Only styles 0 and 1 get the folder's name; any other style gets an empty string.
     */
    public String getDisplayName( int style )
    {
        return( ( style == 0 || style == 1 ) ? getDisplayName() : "" );
    }


    public void onCommand( JFrame parent, int id, Enumeration details, int behaviour )
    {

        int index;
        Iterator iter = null;

        switch( id ) {

            case NEW_JAVA_CLASS :
                JavaClassWizard.showDialog( parent, _javaObjectSetBO );
                break;

            case HELP_ON_JAVA_CLASSES:
                Support.showHelpIndex("HELP_SA_JAVACLASS_TASK", parent, true );
                break;
                
            case WORK_WITH_DB :
                _javaObjectSetBO.getDatabaseBO().select();
                Support.setSelectedDetailsTab( Support.getString( "TABP_CONTENTS" ) );
                break;

            // IDs 210 and 211 carry expansion changes for this node's task lists, with behaviour
            // passed through unchanged.
            case 210:
            case 211:
            
                // task list expansion state changes for this node
                updateTaskListExpansionStates( id, behaviour );
                break;

            // tasks handled by the database
            case 3100 :
            case 3101 :
            case 3102 :
            case 3103 :
            case 3104 :
            case 3105 :
            case 3106 :
            case 3107 :
                _javaObjectSetBO.getDatabaseBO().onCommand( parent, id, details, behaviour );
                break;

            // tasks handled by the provider
            case 3150 :
            case 3151 :
            case 3152 :
                Support.getProviderBO().onCommand( parent, id, details, behaviour );
                break;

            default :
                // IDs from 3153 on select a connected database by position
                if( id >= 3153 ) {

                    iter = SAConnection.getAllConnectedDatabasesForRegisteredConnections().iterator();
                    index = 0;

                    while( iter.hasNext() ) {

                        Database database = (Database)iter.next();

                        // see if this is the entry
                        if( index == ( id - 3153 ) ) {

                            // get its bo and select it
                            DatabaseBO databaseBO = ProviderBO.getDatabaseBO( DatabaseBO.getDisplayName( database ) );

                            if( databaseBO != null ) {

                                databaseBO.select();

                            }

                            // Stops once the matching position is reached, whether or not a node
                            // was found for it.
                            break;

                        }

                        index++;

                    }

                }

        }

    }


    /**
     * Returns null, so this folder supplies no script.
     */
    public String getItemScript()
    {
    
        return null;

    }


    /**
     * Drops both set references before the base class releases its own resources.
     */
    public void releaseResources() {
        
        _javaObjectSetBO = null;
        _javaClassSetBO = null;
        super.releaseResources();
    }
    
}
