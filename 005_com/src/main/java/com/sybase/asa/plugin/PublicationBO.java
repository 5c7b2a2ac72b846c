/*
 * Presents one database publication as a container node whose children are its articles, and
 * supplies its menus, toolbar buttons, task lists and command handling. Articles load into
 * ArticleBO children when populate runs, normally through open. Pasting tables or articles creates
 * new articles in the database and adds them as children. Pasting users creates SQL Remote or
 * synchronization subscriptions through two subscription set containers. Those two containers are
 * built on first use and shared by pasting and the details panels; close releases them so the next
 * access builds fresh ones.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Article;
import com.sybase.asa.Database;
import com.sybase.asa.MobiLinkSubscription;
import com.sybase.asa.Publication;
import com.sybase.asa.SAConnection;
import com.sybase.asa.SAException;
import com.sybase.asa.Table;
import com.sybase.asa.User;
import com.sybase.central.DefaultSCTaskItem;
import com.sybase.central.DefaultSCTaskList;
import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCTaskItem;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCToolBarButton;
import com.sybase.sqlanywhere.db.DBArticle;
import com.sybase.sqlanywhere.db.DBPublication;
import com.sybase.sqlanywhere.db.DBTable;
import com.sybase.sqlanywhere.plugin.DeleteObjectsDialog;
import com.sybase.sqlanywhere.plugin.DoNotShowAgainDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.awt.datatransfer.DataFlavor;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * Also serves as a DBPublication, exposing name, owner and an article array that only
 * fillDBArticlesArray fills; populate never sets it.
 */
class PublicationBO
extends SQLAnyBaseContainer
implements DBPublication
{

    /**
     * Both overloads end in SQLAnyUtils.buildNameWithOwner, so the tree label and any other caller
     * format name and owner the same way.
     */
    static String getDisplayName( Publication publication )
    {
        return getDisplayName( publication.getName(), publication.getOwner() );
    }

    static String getDisplayName( String name, String owner )
    {
        return SQLAnyUtils.buildNameWithOwner( name, owner );
    }


    PublicationBO( PublicationSetBO publicationSetBO, Publication publication )
    {
        // The label is computed once here from the publication's current name and owner, and the
        // publication set becomes the parent container.
        super( getDisplayName( publication ), false, publicationSetBO,
               new ASAScriptable( publication ) );

        _publicationSetBO = publicationSetBO;
        _publication = publication;

        // Headings for the article list shown inside this node: table name, id, owner and columns,
        // with widths of 150, 50, 150 and 250.
        SQLAnyHeader[] headers = new SQLAnyHeader[]
        {
            new SQLAnyHeader( Support.getString( "TBLH_TABLE_NAME" ),
                              Support.getString( "TBLH_TABLE_NAME_TTIP" ),
                              COL_NAME, 150 ),
            new SQLAnyHeader( Support.getString( "TBLH_TABLE_ID" ),
                              Support.getString( "TBLH_TABLE_ID_TTIP" ),
                              COL_ID, 50, true ),
            new SQLAnyHeader( Support.getString( "TBLH_TABLE_OWNER" ),
                              Support.getString( "TBLH_TABLE_OWNER_TTIP" ),
                              COL_OWNER, 150 ),
            new SQLAnyHeader( Support.getString( "TBLH_COLUMNS" ),
                              Support.getString( "TBLH_COLUMNS_TTIP" ),
                              COL_COLUMNS, 250 ),
        };
        // COL_* run from 1 to 4 (name 1, id 2, owner 3, columns 4); every column except the id is
        // emphasized.
        int[] emphasizedColumns = { COL_NAME, COL_OWNER, COL_COLUMNS };
        int alignment = 1;
        setHeadingInfo( headers, emphasizedColumns, alignment );
    }


    PublicationSetBO getPublicationSetBO()
    {
        return _publicationSetBO;
    }

    Publication getPublication()
    {
        return _publication;
    }

    /**
     * Built on first call and cached until close or releaseResources clears the field. pasteItem
     * for UserBO and the SQL Remote details panel both use this instance.
     */
    SQLRemoteSubscriptionSetBO getSQLRemoteSubscriptionSetBO()
    {
        if( _sqlRemoteSubscriptionSetBO != null )
        {
            return _sqlRemoteSubscriptionSetBO;
        }
        _sqlRemoteSubscriptionSetBO = new SQLRemoteSubscriptionSetBO( this );
        return _sqlRemoteSubscriptionSetBO;
    }

    /**
     * Same lazy caching as the SQL Remote set; used for MobiLinkUserBO pastes and the
     * synchronization subscriptions panel.
     */
    MobiLinkSubscriptionSetBO getMobiLinkSubscriptionSetBO()
    {
        if( _mobiLinkSubscriptionSetBO != null )
        {
            return _mobiLinkSubscriptionSetBO;
        }
        _mobiLinkSubscriptionSetBO = new MobiLinkSubscriptionSetBO( this );
        return _mobiLinkSubscriptionSetBO;
    }


    public Icon getLargeImage()
    {
        return ICON_PUBLICATION_L;
    }

    /**
     * The object id can be null, and the result is then an empty cell rather than the text "null".
     */
    String getDisplayObjectId()
    {
        BigDecimal objectId = _publication.getObjectId();
        return objectId != null ? String.valueOf( objectId ) : "";
    }

    /**
     * Maps sync type codes 0, 1 and 2 to localized text, and any other code to the unknown text.
     * desc true picks the LABL_ keys, and false picks the TBLC_ keys that column 5 of
     * getDisplayName uses.
     */
    String getDisplaySyncType( boolean desc )
    {
        int syncType = _publication.getSyncType();
        switch( syncType )
        {
            case 0:
                return Support.getString( desc ? "LABL_LOG_SCAN" : "TBLC_LOG_SCAN" );
            case 1:
                return Support.getString( desc ? "LABL_SCRIPTED_UPLOAD" : "TBLC_SCRIPTED_UPLOAD" );
            case 2:
                return Support.getString( desc ? "LABL_DOWNLOAD_ONLY" : "TBLC_DOWNLOAD_ONLY" );
            default:
                return Support.getString( desc ? "LABL_UNKNOWN_PARENTHESIZED" : "TBLC_UNKNOWN_PARENTHESIZED" );
        }
    }


    /**
     * Every item is cast to PublicationBO, so the list must hold only publications. Each one is
     * deleted in the database before its node is removed. The first SAException stops the loop:
     * earlier deletions stay done, later items are left alone, and one error message is shown.
     */
    public void deleteItems( JFrame parentFrame, ArrayList items,
                             boolean needToConfirm )
    {

        if( needToConfirm && !DeleteObjectsDialog.showDialog( parentFrame, items ) )
        {
            return;
        }
        try
        {
            for( int count = items.size(), i = 0; i < count; i++ )
            {
                PublicationBO publicationBO = (PublicationBO) items.get( i );
                publicationBO.getPublication().delete();
                publicationBO.remove();
            }
        }
        catch( SAException e )
        {
            Support.handleSAException( parentFrame, e,
                                       Support.getString( "PUB_ERRM_DELETE_FAILED" ) );
        }
    }

    /**
     * Only users that are remote or consolidated may be pasted; every other object passes this
     * check, and the class-name list decides which types are considered at all.
     */
    public boolean isPastable( Object object )
    {
        if( object instanceof UserBO )
        {
            User user = ( (UserBO) object ).getUser();
            return user.isRemote() || user.isConsolidated();
        }
        return true;
    }

    /**
     * Each branch casts to the matching type so the right private overload runs. The plug-in
     * classes are tested before the DBTable and DBArticle forms, and any other object returns
     * false without changes.
     */
    public boolean pasteItem( JFrame parentFrame, Object object,
                              ObjectRef pastedItem )
    {

        if( object instanceof TableBO )
        {
            return _pasteTable( parentFrame, (TableBO) object, pastedItem );
        }
        if( object instanceof DBTable )
        {
            return _pasteTable( parentFrame, (DBTable) object, pastedItem );
        }
        if( object instanceof ArticleBO )
        {
            return _pasteArticle( parentFrame, (ArticleBO) object, pastedItem );
        }
        if( object instanceof DBArticle )
        {
            return _pasteArticle( parentFrame, (DBArticle) object, pastedItem );
        }
        if( object instanceof UserBO )
        {
            return pasteUser( parentFrame, (UserBO) object,
                              getSQLRemoteSubscriptionSetBO(), pastedItem );
        }
        if( object instanceof MobiLinkUserBO )
        {
            return pasteMobiLinkUser( parentFrame, (MobiLinkUserBO) object,
                                      getMobiLinkSubscriptionSetBO(),
                                      pastedItem );
        }

        return false;
    }

    /**
     * For the accepted user types the dialog creates the subscription, and its boolean result is
     * returned as the paste outcome.
     */
    boolean pasteUser( JFrame parentFrame, UserBO userBO, SQLRemoteSubscriptionSetBO setBO, ObjectRef pastedItem )
    {
        // User types 0, 1 and 2 cannot be pasted
        switch( userBO.getType() )
        {
            case 0 :
            case 1 :
            case 2 : return false;

            default :
                return PublicationCreateSQLRemoteSubscriptionDialog.showDialog( parentFrame, userBO, setBO, this, pastedItem );
        }
    }

    /**
     * Asks for confirmation through a dialog tied to the profile setting
     * "ConfirmCreateSynchronizationSubscription", then creates a subscription for this publication
     * in its database. Declining returns false before anything is created.
     */
    boolean pasteMobiLinkUser( JFrame parentFrame, MobiLinkUserBO userBO, MobiLinkSubscriptionSetBO setBO, ObjectRef pastedItem )
    {
        // The user's display name doubles as the subscription's user name, and is also the first
        // argument of the confirmation message.
        String userName = userBO.getDisplayName();
        
        if ( !DoNotShowAgainDialog.showDialog( parentFrame, 
                                               MessageText.format( Support.getString( "PUB_QUES_CREATE_SYNCHRONIZATION_SUBSCRIPTION" ), new Object[] { userName, getDisplayName() } ),
                                               Support.getProfile(),
                                               "ConfirmCreateSynchronizationSubscription" )
           )
        {
            return false;
        }

        try 
        {
            MobiLinkSubscription newSubscription = new MobiLinkSubscription( _publication.getDatabase() );

            newSubscription.setPublicationName( _publication.getName() );
            newSubscription.setPublicationOwner( _publication.getOwner() );
            newSubscription.setUserName( userName );
            newSubscription.create();

            // addToAll returns the node that is handed back through pastedItem.
            pastedItem.object = setBO.addToAll( newSubscription );

            return true;
        }
        catch( SAException e )
        {
            // A failed create shows the error and reports false, so the paste is treated as not
            // done.
            Support.handleSAException( parentFrame, 
                                       e, 
                                       Support.getString( "MLSUB_ERRM_CREATE_FAILED" ) );
            
            return false;
        }
    }

    /**
     * Wraps each article from getArticles(false) in an ArticleBO without adding it as a child, and
     * stores them in _dbArticles for getArticles. getDuplicateItem calls it so a copied
     * publication carries its articles.
     */
    void fillDBArticlesArray()
    throws SAException
    {
        ArrayList dbArticlesArray = new ArrayList();

        Article[] articles = _publication.getArticles( false ).toArray( new Article[0] );
        for( int i = 0; i < articles.length; i++ )
        {
            Article article = articles[i];
            dbArticlesArray.add( new ArticleBO( this, article ) );
        }

        _dbArticles =
            (DBArticle[]) dbArticlesArray.toArray(
                new DBArticle[dbArticlesArray.size()] );
    }


    /**
     * Returns true at once when already opened. Otherwise a load failure is shown to the user and
     * reported as false instead of being thrown.
     */
    public boolean open()
    {
        if( isOpened() )
        {
            return true;
        }
        try
        {
            populate();
            return true;
        }
        catch( SQLAnyException e )
        {
            Support.handleSQLAnyException( e );
            return false;
        }
    }

    /**
     * Loads articles from getArticles(true) as children. setOpened runs only after every article
     * was added. If loading fails, the node stays unopened, and the next call starts again with
     * clearItems, dropping any partial children.
     */
    public void populate()
    throws SQLAnyException
    {
        if( isOpened() )
        {
            return;
        }
        clearItems();

        try
        {
            Article[] articles = _publication.getArticles( true ).toArray( new Article[0] );
            for( int i = 0; i < articles.length; i++ )
            {
                Article article = articles[i];
                addItem( new ArticleBO( this, article ) );
            }
        }
        catch( SAException e )
        {
            // The SAException is wrapped so open can show it through the SQLAnyException path.
            throw new SQLAnyException(
                Support.getString( "ARTICLE_ERRM_LOAD_SET_FAILED" ), e );
        }

        setOpened( true );
    }


    public SCProfile getSCProfile()
    {
        return Support.getProfile();
    }

    /**
     * Built once and reused. The no-argument item separates "new article" from "new publication";
     * both command ids are handled in onCommand.
     */
    public SCMenu getCreationMenu()
    {
        if( _creationMenu != null )
        {
            return _creationMenu;
        }
        _creationMenu = new SQLAnyMenu();
        _creationMenu.addItem( new SQLAnyMenuItem( NEW_ARTICLE, ICON_NEW_ARTICLE, Support.getString( "ARTICLE_TABP_CREA_MENE_ARTICLE" ), Support.getString( "CREA_MHNT_NEW_ARTICLE" ) ) );
        _creationMenu.addItem( new SQLAnyMenuItem() );
        _creationMenu.addItem( new SQLAnyMenuItem( NEW_PUB, PublicationSetBO.ICON_NEW_PUBLICATION, Support.getString( "ARTICLE_TABP_CREA_MENE_PUBLICATION" ), Support.getString( "CREA_MHNT_NEW_PUBLICATION" ) ) );
        return _creationMenu;
    }

    /**
     * Built once and reused; the publication button comes first, then a null entry, then the
     * article button.
     */
    public SCToolBarButton[] getCreationToolBarButtons()
    {
        if( _creationToolBar != null )
        {
            return _creationToolBar;
        }
        _creationToolBar = new SQLAnyToolBarButton[] {

                new SQLAnyToolBarButton(
                    NEW_PUB, PublicationSetBO.ICON_NEW_PUBLICATION, Support.getString( "CREA_TTIP_NEW_PUBLICATION" ) ),

                null,

                 new SQLAnyToolBarButton(
                    NEW_ARTICLE, ICON_NEW_ARTICLE, Support.getString( "CREA_TTIP_NEW_ARTICLE" ) ),
        };
        return _creationToolBar;
    }


    /**
     * Releases both subscription sets and clears their fields before the superclass closes, so
     * reopening rebuilds them from the getters.
     */
    public void close()
    {
        if( _sqlRemoteSubscriptionSetBO != null )
        {
            _sqlRemoteSubscriptionSetBO.releaseResources();
            _sqlRemoteSubscriptionSetBO = null;
        }

        if( _mobiLinkSubscriptionSetBO != null )
        {
            _mobiLinkSubscriptionSetBO.releaseResources();
            _mobiLinkSubscriptionSetBO = null;
        }

        super.close();
    }

    /**
     * Built once. The first panel lists this node's own items; the other two call the subscription
     * set getters and so create those containers on first display.
     */
    public Object[] getDetailsPanels( JFrame parentFrame )
    {
        if( _detailsPanels != null )
        {
            return _detailsPanels;
        }
        _detailsPanels = new Object[]
        {
            Support.createDetailsListPanel( Support.getString( "TABP_ARTICLES" ) ),

            Support.createDetailsListPanel( Support.getString( "TABP_SQL_REMOTE_SUBSCRIPTIONS" ), getSQLRemoteSubscriptionSetBO() ),

            Support.createDetailsListPanel( Support.getString( "TABP_SYNCHRONIZATION_SUBSCRIPTIONS" ), getMobiLinkSubscriptionSetBO() )
        };
        return _detailsPanels;
    }



    /**
     * In debugging or profiling mode, the list comes from DatabaseBO and may be null; otherwise it
     * is a design list holding only "create article". A null list is left out, so its slot of
     * expansion state 0 goes to the next list.
     */
    public SCTaskList[] getSCTaskLists()
    {
        DefaultSCTaskList debugTaskList = null;

        if ( ModeManager.isDebugging() || ModeManager.isProfiling() )
        {
           debugTaskList = DatabaseBO.getDebugOrProfileModeTaskList( _publicationSetBO.getDatabaseBO().getDatabase(), getTaskListExpansionState( 0 ) );
        }
        else
        {
            debugTaskList = new DefaultSCTaskList(
                Support.getString( "TSKL_PUB_DESIGN" ),
                    new SCTaskItem[]
                    {
                        new DefaultSCTaskItem( NEW_ARTICLE, Support.getString( "TASK_CREATE_ARTICLE" ), SQLAnyImageLoader.getImageIcon( "newarticle", 1001 ), null ),
                    },
                    null, getTaskListExpansionState( 0 )
                );  
        }
        
        // Only two lists: all connected databases uses expansion state 0 and the "work with" list
        // uses 1.
        if( debugTaskList == null )
        {
            // There is not a special debug or profile mode task list.  So we have to handle things differently
            DefaultSCTaskList globalAllDBsTaskList = 
                ProviderBO.getAllConnectedDatabasesTaskList( _publicationSetBO.getDatabaseBO().getDatabase(), getTaskListExpansionState( 0 ) );
            
            // "Work with *" task list
            DefaultSCTaskList otherTaskList = 
                ProviderBO.getOtherTaskList(
                    new DefaultSCTaskItem[]
                    {
                        new DefaultSCTaskItem( 
                            WORK_WITH_ANOTHER_PUB, 
                            Support.getString( "TASK_WORK_WITH_PUB" ), 
                            _publicationSetBO.getImage( true ), 
                            null 
                        ),
                        new DefaultSCTaskItem( 
                            WORK_WITH_DB, 
                            MessageText.format( Support.getString( "TASK_WORK_WITH_DB" ), new Object[] { _publicationSetBO.getDatabaseBO().getDatabase().getName() } ), 
                            _publicationSetBO.getDatabaseBO().getImage( true ), 
                            null 
                        ),
                        new DefaultSCTaskItem(
                            HELP_ON_ARTICLES,
                            Support.getString( "TASK_HELP_ON_ARTICLES" ),
                            SQLAnyImageLoader.getImageIcon( "help16.png", 1006 ),
                            null
                        ),
                        new DefaultSCTaskItem(
                            HELP_ON_PUBS,
                            Support.getString( "TASK_HELP_ON_PUBS" ),
                            SQLAnyImageLoader.getImageIcon( "help16.png", 1006 ),
                            null
                        )
                    },
                    getTaskListExpansionState( 1 ) );
                    
                return new DefaultSCTaskList[] { globalAllDBsTaskList, otherTaskList };
        }
        else
        {
            // With a first list present, each list keeps the expansion state index matching its
            // position: 0, 1 and 2.
            DefaultSCTaskList globalAllDBsTaskList = 
                ProviderBO.getAllConnectedDatabasesTaskList( _publicationSetBO.getDatabaseBO().getDatabase(), getTaskListExpansionState( 1 ) );

            // "Work with *" task list
            DefaultSCTaskList otherTaskList = 
                ProviderBO.getOtherTaskList(
                    new DefaultSCTaskItem[]
                    {
                        new DefaultSCTaskItem( 
                            WORK_WITH_ANOTHER_PUB, 
                            Support.getString( "TASK_WORK_WITH_PUB" ), 
                            _publicationSetBO.getImage( true ), 
                            null 
                        ),
                        new DefaultSCTaskItem( 
                            WORK_WITH_DB, 
                            MessageText.format( Support.getString( "TASK_WORK_WITH_DB" ), new Object[] { _publicationSetBO.getDatabaseBO().getDatabase().getName() } ), 
                            _publicationSetBO.getDatabaseBO().getImage( true ), 
                            null 
                        ),
                        new DefaultSCTaskItem(
                            HELP_ON_ARTICLES,
                            Support.getString( "TASK_HELP_ON_ARTICLES" ),
                            SQLAnyImageLoader.getImageIcon( "help16.png", 1006 ),
                            null
                        ),
                        new DefaultSCTaskItem(
                            HELP_ON_PUBS,
                            Support.getString( "TASK_HELP_ON_PUBS" ),
                            SQLAnyImageLoader.getImageIcon( "help16.png", 1006 ),
                            null
                        )
                    },
                    getTaskListExpansionState( 2 ) );

            return new DefaultSCTaskList[] { debugTaskList, globalAllDBsTaskList, otherTaskList };
        }
    }



    public Icon getImage( boolean largeImage )
    {
        return ICON_PUBLICATION;
    }


    /**
     * Text for this publication's own row, by column 0 to 9; any other column gives an empty
     * string.
     */
    public String getDisplayName( int column )
    {
        switch( column )
        {
            case 0 : return getDisplayName();
            case 1 : return _publication.getName();
            case 2 : return getDisplayObjectId();
            case 3 : return String.valueOf( _publication.getId() );
            case 4 : return _publication.getOwner();
            case 5 : return getDisplaySyncType( false );
            case 6 : return MobiLinkSubscriptionBO.getDisplayServerConnType( _publication.getServerConnType() );
            case 7 : return _publication.getServerConnect();
            case 8 : return _publication.getOptions();
            // Whitespace is compressed so a comment with several lines fits in one cell.
            case 9 : return SQLAnyUtils.compressWhitespace( _publication.getComment() );
            default : return "";
        }
    }

    /**
     * The menu is built once, but the paste item is kept in a field so its enabled state is
     * recomputed from the current selection on every call. Its ids 101, 102, 103, 106 and 107
     * match the onCommand cases.
     */
    public SCMenu getContextMenu( boolean viewer, Enumeration scItems )
    {
        if( _contextMenu == null )
        {
            _contextMenu = new SQLAnyMenu();
            _contextMenu.addItem( new SQLAnyMenuItem( 101, Support.ICON_CUT, Support.getString( "PUB_CTXT_MENU_CUT" ), Support.getString( "MHNT_CUT" ) ) );
            _contextMenu.addItem( new SQLAnyMenuItem( 102, Support.ICON_COPY, Support.getString( "PUB_CTXT_MENU_COPY" ), Support.getString( "MHNT_COPY" ) ) );
            _contextMenu.addItem( new SQLAnyMenuItem( 106, Support.ICON_DELETE, Support.getString( "PUB_CTXT_MENU_DELETE" ), Support.getString( "MHNT_DELETE" ) ) );
            _contextMenu.addItem( new SQLAnyMenuItem() );
            _pasteMenuItem = new SQLAnyMenuItem( 103, Support.ICON_PASTE, Support.getString( "PUB_CTXT_MENU_PASTE" ), Support.getString( "MHNT_PASTE" ) );
            _contextMenu.addItem( _pasteMenuItem );
            _contextMenu.addItem( new SQLAnyMenuItem() );
            _contextMenu.addItem( new SQLAnyMenuItem( 107, Support.ICON_PROPERTIES, Support.getString( "PUB_CTXT_MENU_PROPERTIES" ), Support.getString( "MHNT_PROPERTIES" ) ) );
        }

        _pasteMenuItem.setEnabled( arePastable( scItems, PASTABLE_CLASS_NAMES ) );

        return _contextMenu;
    }

    /**
     * Uses the same class-name list as the context menu, so the toolbar paste state agrees with
     * the menu item.
     */
    public int getEnabledViewerToolBarButtons( Enumeration selectedSCItems )
    {
        return addPasteToMask( 108, selectedSCItems,
                               PASTABLE_CLASS_NAMES );
    }


    /**
     * Cut, copy, paste, delete and properties are handled here. Ids 3100–3107 go to the database
     * node, 3150–3152 go to the provider, and ids from 3153 up pick a connected database. Any
     * unmatched id does nothing.
     */
    public void onCommand( JFrame parentFrame, int command,
                           Enumeration scItems, int extraLong )
    {
        switch( command )
        {
            case 101 :
                cutItems( parentFrame, scItems,
                          Support.getString( "PUB_WARN_OBJECTS_NOT_COPIED" ) );
                return;

            case 102 :
                copyItems( parentFrame, scItems );
                return;

            // Commands 103, 104 and 105 all lead to the same paste, and a failure is shown rather
            // than thrown.
            case 103 :
            case 104 :
            case 105 :
                try
                {
                    pasteItems( parentFrame, scItems, PASTABLE_CLASS_NAMES );
                }
                catch( SQLAnyException e )
                {
                    Support.showSQLAnyException( parentFrame, e );
                }
                return;

            case 106 :
                deleteItems( parentFrame, scItems );
                return;

            case 107 :
                PublicationProperties.showDialog( parentFrame, this );
                return;

            // These two ids carry a task list's expanded state in extraLong.
            case 210 :
            case 211 :
                updateTaskListExpansionStates( command, extraLong );
                return;

            case NEW_ARTICLE :
                ArticleWizard.showDialog( parentFrame, this );
                return;

            case NEW_PUB :
                PublicationWizard.showDialog( parentFrame, _publicationSetBO, (byte) 1 );
                return;

            case HELP_ON_ARTICLES :
                Support.showHelpIndex( "HELP_SA_ARTICLE_TASK", parentFrame, true );
                return;

            case HELP_ON_PUBS :
                Support.showHelpIndex( "HELP_SA_PUB_TASK", parentFrame, true );
                return;

            case WORK_WITH_ANOTHER_PUB :
                _publicationSetBO.select();
                return;

            case WORK_WITH_DB :
                _publicationSetBO.getDatabaseBO().select();
                // After selecting the database node, its contents tab is brought forward.
                Support.setSelectedDetailsTab( Support.getString( "TABP_CONTENTS" ) );
                return;

            case 3100 :
            case 3101 :
            case 3102 :
            case 3103 :
            case 3104 :
            case 3105 :
            case 3106 :
            case 3107 :

                 _publicationSetBO.getDatabaseBO().onCommand(
                     parentFrame, command, scItems, extraLong );

                 return;
            case 3150 :
            case 3151 :
            case 3152 :
                Support.getProviderBO().onCommand( parentFrame, command, scItems, extraLong );
                return;
            default :
               // Commands from 3153 on select one of the connected databases
               if(command >= 3153)
               { 
                    // index always equals i, so command 3153 selects the first connected database
                    // and 3155 the third. An id past the end of the list, or a database with no
                    // node, does nothing.
                    int index = 0;
                    Database[] databasesMenu = SAConnection.getAllConnectedDatabasesForRegisteredConnections().toArray(new Database[0]);
                    for( int i = 0; i < databasesMenu.length; i++, index++ )
                    {
                        if( index == ( command - 3153 ) )
                        {
                            DatabaseBO databaseBO = ProviderBO.getDatabaseBO( DatabaseBO.getDisplayName( databasesMenu[i] ) );
                            if( databaseBO != null )
                            {
                                databaseBO.select();
                            }
                            return;
                        }
                    }
                }
        }
    }


    /**
     * Returns 1 when arePastable accepts the dropped data and 0 otherwise, using the same class
     * list as pasting.
     */
    public int queryDropItems( int action, DataFlavor[] flavors, Enumeration data )
    {
        return arePastable( data, PASTABLE_CLASS_NAMES ) ? 1 : 0;
    }



    /**
     * Duplicates the publication object, wraps it in a new node under the same publication set,
     * and fills its article array for DBPublication users. On failure it shows the error and
     * returns null.
     */
    public SCItem4 getDuplicateItem()
    {
        try
        {
            Publication newPublication = _publication.duplicate();
            PublicationBO newPublicationBO =
                new PublicationBO( _publicationSetBO, newPublication );

            newPublicationBO.fillDBArticlesArray();

            return newPublicationBO;
        }
        catch( SAException e )
        {
            Support.handleSAException(
                e, Support.getString( "ERRM_COPY_FAILED" ) );

            return null;
        }
    }

    public String getSCItemType()
    {
        return Support.getString( "TBLC_PUBLICATION" );
    }

    /**
     * Clears every reference held by this node before the superclass releases its own. Afterwards,
     * methods that read _publication would throw NullPointerException.
     */
    public void releaseResources()
    {
        _sqlRemoteSubscriptionSetBO = null;
        _mobiLinkSubscriptionSetBO = null;

        _publicationSetBO = null;
        _publication = null;
        _dbArticles = null;

        _pasteMenuItem = null;

        super.releaseResources();
    }

    // begin DBPublication methods

    public String getName()
    {
        return _publication.getName();
    }

    public String getOwner()
    {
        return _publication.getOwner();
    }

    /**
     * Null until fillDBArticlesArray has run on this instance, because open and populate do not
     * set it.
     */
    public DBArticle[] getArticles()
    {
        return _dbArticles;
    }

    /**
     * Creates an article covering the source table in this publication's database. The new node is
     * added to the open list and returned through pastedItem. If create fails, no node is added
     * and false is returned.
     */
    private boolean _pasteTable( JFrame parentFrame, TableBO table,
                                 ObjectRef pastedItem )
    {
        Table sourceTable = table.getTable();
        try
        {
            Article newArticle = new Article(
                _publication.getDatabase(), _publication );
            newArticle.setTableName( sourceTable.getName() );
            newArticle.setTableOwner( sourceTable.getOwner() );
            newArticle.create();
            ArticleBO newArticleBO =
                new ArticleBO( this, newArticle );
            addItem( newArticleBO, true );

            pastedItem.object = newArticleBO;

            return true;
        }
        catch( SAException e )
        {
            Support.handleSAException(
                parentFrame, e, Support.getString( "ARTICLE_ERRM_CREATE_FAILED" ) );

            return false;
        }
    }


    /**
     * Same steps as the TableBO overload, but name and owner come directly from the DBTable.
     */
    private boolean _pasteTable( JFrame parentFrame, DBTable table,
                                 ObjectRef pastedItem )
    {
        try
        {
            Article newArticle = new Article(
                _publication.getDatabase(), _publication );
            newArticle.setTableName( table.getName() );
            newArticle.setTableOwner( table.getOwner() );
            newArticle.create();
            ArticleBO newArticleBO =
                new ArticleBO( this, newArticle );
            addItem( newArticleBO, true );

            pastedItem.object = newArticleBO;

            return true;
        }
        catch( SAException e )
        {
            Support.handleSAException(
                parentFrame, e, Support.getString( "ARTICLE_ERRM_CREATE_FAILED" ) );

            return false;
        }
    }


    /**
     * Duplicates the source article, then points the copy at this publication and its database
     * before create, so whatever duplicate carries over lands here.
     */
    private boolean _pasteArticle( JFrame parentFrame, ArticleBO articleBO,
                                   ObjectRef pastedItem )
    {
        Article sourceArticle = articleBO.getArticle();
        try
        {
            Article newArticle = sourceArticle.duplicate();
            newArticle.setDatabase( _publication.getDatabase() );
            newArticle.setPublication( _publication );
            newArticle.create();

            ArticleBO newArticleBO =
                new ArticleBO( this, newArticle );
            addItem( newArticleBO, true );

            pastedItem.object = newArticleBO;

            return true;
        }
        catch( SAException e )
        {
            Support.handleSAException(
                parentFrame, e, Support.getString( "ARTICLE_ERRM_CREATE_FAILED" ) );

            return false;
        }
    }


    /**
     * Only the table name, table owner and WHERE clause are copied from the DBArticle into the new
     * article.
     */
    private boolean _pasteArticle( JFrame parentFrame, DBArticle article,
                                   ObjectRef pastedItem )
    {
        try
        {
            Article newArticle = new Article(
                _publication.getDatabase(), _publication);

            newArticle.setTableName( article.getTableName() );
            newArticle.setTableOwner( article.getTableOwner() );
            newArticle.setWhereClause( article.getWhereClause() );
            newArticle.create();

            ArticleBO newArticleBO =
                new ArticleBO( this, newArticle );
            addItem( newArticleBO, true );

            pastedItem.object = newArticleBO;

            return true;
        }
        catch( SAException e )
        {
            Support.handleSAException(
                parentFrame, e, Support.getString( "ARTICLE_ERRM_CREATE_FAILED" ) );

            return false;
        }
    }


    /**
     * getImage returns this small icon whatever its argument is; getLargeImage returns the large
     * one.
     */
    static final ImageIcon ICON_PUBLICATION = SQLAnyImageLoader.getImageIcon( "publication", 1001 );
    static final ImageIcon ICON_PUBLICATION_L = SQLAnyImageLoader.getImageIcon( "publication", 1002 );
    static final ImageIcon ICON_NEW_ARTICLE = SQLAnyImageLoader.getImageIcon( "newarticle", 1000 );

    /**
     * Command ids shared by the creation menu, toolbar and task items, and dispatched in
     * onCommand. They lie below the 3100 and higher ranges that are forwarded elsewhere.
     */
    static final int NEW_ARTICLE = 3001;
    static final int NEW_PUB = 3002;
    static final int HELP_ON_ARTICLES = 3003;
    static final int HELP_ON_PUBS = 3004;
    static final int WORK_WITH_ANOTHER_PUB = 3005;
    static final int WORK_WITH_DB = 3006;

    /**
     * Created lazily by their getters and cleared by close and releaseResources.
     */
    private SQLRemoteSubscriptionSetBO _sqlRemoteSubscriptionSetBO;
    private MobiLinkSubscriptionSetBO _mobiLinkSubscriptionSetBO;
    private PublicationSetBO _publicationSetBO;
    private Publication _publication;
    private DBArticle[] _dbArticles;

    private SQLAnyMenuItem _pasteMenuItem;

    static final int COL_NAME = 1;
    static final int COL_ID = COL_NAME + 1;
    static final int COL_OWNER = COL_ID + 1;
    static final int COL_COLUMNS = COL_OWNER + 1;

    /**
     * Class names that arePastable checks for menus, toolbar and drops. They must stay in step
     * with the branches of pasteItem, which handles exactly these six types.
     */
    static final String[] PASTABLE_CLASS_NAMES
        = new String[]{ "com.sybase.asa.plugin.TableBO",
                        "com.sybase.sqlanywhere.db.DBTable",
                        "com.sybase.asa.plugin.ArticleBO",
                        "com.sybase.sqlanywhere.db.DBArticle",
                        "com.sybase.asa.plugin.UserBO",
                        "com.sybase.asa.plugin.MobiLinkUserBO"
                     };
}
