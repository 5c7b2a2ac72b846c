package com.sybase.central.viewer;

import com.sybase.central.DefaultSCDialogController;
import com.sybase.central.SCContainer;
import com.sybase.central.SCDetailsContainer;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCLogEntry;
import com.sybase.central.SCLogViewer;
import com.sybase.central.SCMenuItem;
import com.sybase.central.SCPageController;
import com.sybase.central.SCProfile;
import com.sybase.central.SCProvider;
import com.sybase.central.SCSearch;
import com.sybase.central.SCSearchHit;
import com.sybase.central.SCViewerManager;
import com.sybase.central.SCViewerSupport5;
import com.sybase.central.editor.EditorFrame;
import com.sybase.central.editor.Parser;
import com.sybase.central.editor.SCEditorFrame;
import com.sybase.central.lang.ScjResourceConstants;
import com.sybase.util.AppCounter;
import com.sybase.util.DetailsErrorDialog;
import com.sybase.util.SplashScreen;
import com.sybase.util.SybOptionPane;

import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Window;
import java.awt.datatransfer.Clipboard;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JApplet;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.SwingUtilities;

/*
 * This class implements the SCViewerSupport interfaces; it is given to each plug-in
 * so they can access framework services and handle their connections.
 */
class ScjViewerSupport 
    implements SCViewerSupport5, AppCounter, ScjResourceConstants, IConstants {

    /* Reference to session object */
    private ScjSession              _session        = null;
    
    /* Reference to object set as the applicaiton counter for the app */
    private AppCounter              _appCounter     = null;
    
    /* Stores the connections added with registerConnection */
    private Vector                  _connectionList = new Vector(30);
    
    /* Reference to the providers to which the viewer object wraps calls */
    private Providers               _providers      = null;
    
    /* Reference to the log viewer to which the viewer object wraps calls */
    private SCLogViewer             _logViewer      = null;
    
    /* Reference to the viewer that was passed into initialize */
    private Viewer                  _viewer         = null;
    
    /* Application count used when no AppCounter was given */
    private int                     _applicationCount = 0;
    
    /*
     * Constructor for the ScjViewerSupport class.
     *
     * @param   sessionObj     A reference to the main session object.
     * @param   counter        The ap count object, or null if none provided.
     */
    ScjViewerSupport( ScjSession sessionObj, AppCounter counter ) {
        
        // A null counter makes this object the application counter; see getAppCounter.
        _session    = sessionObj;
        _appCounter = counter;
    
    }
 
    
    /*
     * Gets a reference to the session object bound to this viewer support.
     *
     * @return  The session bound to this object.
     */
    ScjSession getScjSession() {
        
        return _session;
        
    }
    
    /*
     * Determines the version of the SnapCentral application.
     *
     * @return  The version of the SnapCentral application.
     */
    public long getVersion() {
      
        return 500L;
        
    }
    
    
    /*
     * Gets the current locale of the application.
     *
     * @return  The current locale for the application.
     */
    public Locale getLocale() {
        
        return _session.getLocale();
        
    }
    
    
    /*
     * Gets the command line arguments passed to the application.
     *
     * @return  The command line arguments passed to the application.
     */
    public String[] getCommandLineArgs() {
    
        return _session.getArgs();
        
    }
    
    
    /*
     * Gets the constant identifying the type of help system used by SnapCentral.
     *
     * @return  The string identifying the type of help system used by SnapCentral.
     */
    public String getHelpType() {
        
        return "Java Help";
        
    }
    
    
    /*
     * Registers a container at the root of the tree view so it can be used for
     * navigation within the plug-in.
     *
     * @param  newContainer  The container to add.
     */
    public void registerTopLevelContainer( SCContainer newContainer ) {
        
        _session.getRootContainer().addContainer( newContainer, null );
        
    }
    
    
    /*
     * Removes a container from the tree view root.
     *
     * Note: This function does not delete the old top-level container;
     * it only removes it from the root.
     *
     * @param    oldContainer   The container to remove.
     */
    public void unregisterTopLevelContainer( SCContainer oldContainer ) {
        
        _session.getRootContainer().removeContainer( oldContainer, null );
        
    }
    
    
    /*
     * Adds this new connection to the list of connections
     *
     * @param  provider     The provider that is registering the connection.
     * @param  name         The connection name.
     * @param  info         The connection info.
     * @param  connData     The connection data.
     */
    public void registerConnection( SCProvider provider, String name, 
                             String info, Object connData ) {
    
        // build up the data to add
        ScjConnection connectionObj = new ScjConnection();
        connectionObj.provider      = provider;
        connectionObj.displayName   = name;
        connectionObj.data          = connData;
        connectionObj.description   = info;
    
        // Duplicate names or data objects are not checked, so the same connection can be
        // registered more than once.
        _connectionList.addElement( connectionObj );

        _session.updateConnectionOptions();
        
        return;
    
    }
    
    
    /*
     * Removes the connection that's associated with the given connection object
     *
     * @param   connData    connection data.
     */
    public void unregisterConnection( Object connData ) {
    
        for ( Enumeration list = _connectionList.elements() ; 
                list.hasMoreElements() ; ) {

            ScjConnection connectionObj = (ScjConnection) list.nextElement();
            
            // Entries are matched by reference identity on the data object, not by equals, so
            // callers must pass the same object they registered.
            if ( connData == connectionObj.data ) {
            
                // found the connection to delete
                _connectionList.removeElement( connectionObj );
                
                _session.updateConnectionOptions();
                
                // The method returns straight after the removal, so the enumeration is never
                // advanced over the changed Vector. Only the first matching entry is removed.
                return;
                
            }
        
        }
      
    }

    
    /*
     * Opens up a modal message box with the given string as its message.
     *
     * @param   parentWindow    parent this dialog should be attached to; if 
     *                          this is null then the main window will
     *                          be used
     * @param   message         message to display
     * @param   type            message type from the SCMessageBox interface
     */
    public void messageBoxString( Container parentWindow, String message, int type ) {
        
        // Passing -1 for buttons delegates to the general form with a default selection of 0.
        messageBoxString( parentWindow, message, -1, type );
            
    }
    
    
    /*
     * This will open up a modal message box with the given string as its 
     * message.  The user will also be able to choose from the given buttons
     * whose combination can be used as the return value from this function.
     *
     * @param   parentWindow    parent this dialog should be attached to; if 
     *                          this is null then the main window will
     *                          be used
     * @param   message         message to display
     * @param   buttons         combination of yes, no, and cancel specifying
     *                          which buttons to display
     * @param   defType         message type; one of the SCMessageBox
     *                          types
     * @return                  the button that was clicked on to close the box
     */
    public int messageBoxString( Container parentWindow, String message, int buttons, int defType ) {

        return messageBoxString( parentWindow, message, buttons, defType, 0 );
        
    }

    
    /**
     * Gets the applet bound to this object.
     *
     * @return
     *      The applet bound to this object, or null if this is in application
     *      mode.
     */
    public JApplet getApplet() {
        
        return _session.getApplet();
        
    }
    
    
    /**
     * Creates a SCDialogSupport object, which is the viewer level
     * support object that should be used by the plug-in.
     *
     * @param   parentFrame   The frame that this object will use for
     *                          dialogs created.
     */
    public SCDialogSupport getDialogSupport( JFrame parentFrame ) {

        return new ScjDialogSupport( parentFrame, this );
        
    }
    
    
    /**
     * Creates a SCDialogSupport object, which is the viewer level
     * support object that should be used by the plug-in.
     *
     * @param   parentDialog   The dialog that this object will use for
     *                          dialogs created.
     */
    public SCDialogSupport getDialogSupport( JDialog parentDialog ) {

        return new ScjDialogSupport( parentDialog, this );
                
    }
    
    
    /**
     * Changes the appearance of the GUI to reflect the Wait state.
     */
    public void startWait() {
        
        _session.startWait();
        
    }
    
    
    /**
     * Changes the appearance of the GUI to reflect the normal working state.
     */
    public void endWait() {
        
        _session.endWait();
        
    }
    
    
    /**
     * Gets the clipboard bound to this viewer object.
     *
     * @return
     *      The clipboard to be used in copy and paste operations.
     */
    public Clipboard getClipboard() {
        
        return _session.getClipboard();
        
    }
    
    
     /**
     * Adds the string to be logged in the SnapCentral log viewer.
     *
     * @param   log         The SCLogEntry object representing the log.
     */
    public void addLogEntry( SCLogEntry log ) {
        
        if ( _logViewer == null ) {
            
            // The log viewer is created lazily on first use. If creation throws, this entry is
            // dropped with no error reported.
            _logViewer = new LogViewer( _session );

            try {
                
                _logViewer.create( false );
            
            } catch ( Exception ex ) {
                
                return;
            
            }
        
        }
        
        _logViewer.addLogEntry( log );
        
        return;
        
    }    

    
    /**
     * Gets an editor frame with the default menu items shown.
     *
     * @param   title       the title to display in the caption bar
     * @param   icon        the icon to display in the top right of the window
     * @param   sqlBuffer   the SQL to display
     * @param   parser      the parser the editor should use
     * @param   defMenu     a menu item for the editor (not used)
     *
     * @return              EditorFrame that should be hooked up
     */
    public EditorFrame getEditor( JFrame parentFrame, String title, Image icon, 
                                 String sqlBuffer, Parser parser, SCMenuItem defMenu ) {
        
        // the default menu items should be set to show
        return getEditor( parentFrame, title, icon, sqlBuffer, parser, defMenu, 
                            true, true, false, true, true, true, true );
        
    }
    
    
    /**
     * Gets an editor frame; if the boolean params are
     * false, then those particular menu items are not shown.
     *
     * @param   title       the title to display in the caption bar
     * @param   icon        the icon to display in the top right of the window
     * @param   sqlBuffer   the SQL to display
     * @param   parser      the parser the editor should use
     * @param   defMenu     a menu item for the editor (not used)
     * @param   showNewItem a boolean that tells if the New menu item shows
     * @param   showOpenItem a boolean that tells if the Open menu item shows
     * @param   showCloseItem a boolean that tells if the Close menu item shows
     * @param   showSaveItem a boolean that tells if the Save menu item shows
     * @param   showSaveAsItem a boolean that tells if the Save As menu item shows
     * @param   showPrintItem a boolean that tells if the Print menu item shows
     * @param   showExitItem a boolean that tells if the Exit menu item shows
     *
     * @return              EditorFrame that should be hooked up
     */
    public EditorFrame getEditor( JFrame parentFrame, String title, Image icon,
                                 String sqlBuffer, Parser parser, SCMenuItem defMenu,
                                 boolean showNewItem, boolean showOpenItem,
                                 boolean showCloseItem, boolean showSaveItem,
                                 boolean showSaveAsItem, boolean showPrintItem,
                                 boolean showExitItem ) {

        // The parent frame and defMenu are not passed on; only the title, icon, text, parser and
        // menu flags reach the editor.
        return getEditor( title, icon, sqlBuffer, parser, showNewItem, showOpenItem,
                            showCloseItem, showSaveItem, showSaveAsItem,
                            showPrintItem, showExitItem );
                            
    }
    
    
    /**
     * Gets a reference to the counter object that is bound to the application
     * in which this viewer support object is used.  This is the counter
     * passed to the constructor, or it's this object if none was provided.
     *
     * @return
     *      A reference to the object tracking the application count in the
     *      application in which this is being used.
     */
    public AppCounter getAppCounter() {
        
        if ( _appCounter != null ) {
           
            return _appCounter;
            
        } else {
            
            // When no counter was given, this object counts applications itself through AppStarted
            // and AppStopped.
            return this;
            
        }
        
    }
    
    
    /*
     * Opens up a modal message box with the given string as its message,
     * using SybOptionPane.showOptionDialog.
     *
     * @param   parentWindow    parent this dialog should be attached to; if 
     *                          this is null then the main window will
     *                          be used
     * @param   message         message to display
     * @param   buttons         combination of yes, no, and cancel specifying
     *                          which buttons to display
     * @param   type            message type from the SCMessageBox interface
     * @param   defaultSelect   the default value that will be selected initially
     *                          within the message box
     */
    public int messageBoxString( Container parentWindow, String message, 
        int buttons, int type, int defaultSelect ) {
        
        String              caption     = _session.getString("STR_APP_NAME");
                    
        if ( parentWindow == null ) {
        
            // A null parent is replaced by the main viewer frame, so the box always has an owner.
            parentWindow = _session.getViewerFrame();
        
        }
         
        return SybOptionPane.showOptionDialog( 
            parentWindow, message, caption, buttons, type, null,
            null, defaultSelect);

    }
    
    
    
    /*
     * Gets the SybCj profiles found for the specified provider.
     *
     * @param   providerId      The id of the provider to get the SCProfiles for.
     *
     * @return                  An array of SCProfile objects found for the provider,
     *                          or null there were no SybCj profiles found for this provider.
     */
    public SCProfile[] getSCProfiles( String providerId ) {
        
        // need to make this into an array for the results
        SCProfile[]   retArray  = null;
        Vector              temp      = new Vector();
        
        // look for the connection profiles that match this one
        for ( Enumeration list = _session.getConnectionProfilesKey().getConnectionProfiles() ; list.hasMoreElements() ; ) {

            ConnectionProfile connectionProfile = (ConnectionProfile) list.nextElement();
            
            // The comparison is called on the profile's own provider id, so that id must be
            // non-null; the argument may be null.
            if ( connectionProfile.getProviderId().equals( providerId ) ) {
                
                // found a match
                temp.addElement( connectionProfile.getDataProfilesKey() );

            }
                
        }    
    
        // The caller gets null rather than an empty array when nothing matches.
        // getLoadedSCProviders differs and returns an empty array.
        if ( !temp.isEmpty() ) {
        
            // make the array of profiles
            retArray = new SCProfile[temp.size()];
            temp.copyInto( retArray );
            
            return retArray;
            
        }

        return null;
        
    }
    

    /*
     * Displays the given message in a error message box, with the given details
     * in the details panel.  The details is a text message that can have a lot
     * of information in it, and will probably be multi lined.
     *
     * @param   parentWindow    The parent this dialog should be attached to; if 
     *                          no dialog or frame is found, then the main window
     *                          will be used.
     * @param   message         The message to display to inform the user of what's
     *                          going on.
     * @param   details         The details that will include exception information,
     *                          if there is any.
     */
    public void showDetailsErrorDialog( Container parentWindow, String message, 
                                                            String details ) {
    
        Window                  parentDlg;
        String                  caption     = _session.getString("STR_APP_NAME");
    
        // determine which frame or dialog to use to attach this 
        // error dialog to
 
        if ( parentWindow instanceof Dialog ||
            parentWindow instanceof Frame ) {
        
            // this is a safe cast
            parentDlg = (Window) parentWindow;
            
        } else {
            
            // this object is probably a panel or something like that
            // so just get its window
            parentDlg = SwingUtilities.windowForComponent( parentWindow );
            
        }
            
        // Only a Dialog or Frame can own the details dialog. Any other window, or no window at
        // all, falls through to the main viewer frame.
        if ( parentDlg instanceof Dialog ) {
        
            DetailsErrorDialog.showDetailsErrorDialog( (Dialog) parentDlg, caption,
                                                        message, details, null );
        
        } else if ( parentDlg instanceof Frame ) {
        
            DetailsErrorDialog.showDetailsErrorDialog( (Frame) parentDlg, caption,
                                                        message, details, null );
            
        } else {
            
            // use the main window as the parent window
            DetailsErrorDialog.showDetailsErrorDialog( _session.getViewerFrame(), 
                                                            caption, message, details, 
                                                            null );
        }
    
    }
    
    
    /*
     * Displays the given message in a error message box, with the exception
     * in the details panel.
     *
     * @param   parentWindow    The parent this dialog should be attached to; if 
     *                          no dialog or frame is found, then the main window
     *                          will be used
     * @param   message         The message to display to inform the user of what's
     *                          going on
     * @param   e               The exception with information, if there is any
     */
    public void showDetailsErrorDialog( Container parentWindow, String message, Throwable e ) {
    
        Window                  parentDlg;
        String                  caption     = _session.getString("STR_APP_NAME");
    
        // determine which frame or dialog to use to attach this 
        // error dialog to
 
        if ( parentWindow instanceof Dialog ||
            parentWindow instanceof Frame ) {
        
            // this is a safe cast
            parentDlg = (Window) parentWindow;
            
        } else {
            
            // this object is probably a panel or something like that
            // so just get its window
            parentDlg = SwingUtilities.windowForComponent( parentWindow );
            
        }
    
        // Only a Dialog or Frame can own the details dialog. Any other window, or no window at
        // all, falls through to the main viewer frame.
        if ( parentDlg instanceof Dialog ) {
        
            DetailsErrorDialog.showDetailsErrorDialog( (Dialog) parentDlg, caption,
                                                        message, e, null );
        
        } else if ( parentDlg instanceof Frame ) {
        
            DetailsErrorDialog.showDetailsErrorDialog( (Frame) parentDlg, caption,
                                                        message, e, null );
        
        } else {
        
            // use the main window as the parent window
            DetailsErrorDialog.showDetailsErrorDialog( _session.getViewerFrame(), 
                                                            caption, message, e, 
                                                            null );
        }
    
    }
        
        
    /*
     * Gets a reference to the main frame for the SnapCentral application.
     *
     * @return  A reference to the main frame for the SnapCentral application.
     */
    public JFrame getViewerFrame() {
        
        return _session.getViewerFrame();
        
    }
    
    
    /*
     * Sets the selected tab in the details panel for the (selected) folder
     * container item.
     *
     * @param   detailsPanelName    The name of the tab to display in the
     *                              details panel.
     */
    public void setSelectedDetailsTabByName( String detailsPanelName ) {
        
        _viewer.getViewerManager().getContentPane().setSelectedDetailsTabByName( 
            detailsPanelName );
            
    }
    
    
    /*
     * Sets the selected tab in the details panel for the (selected) folder
     * container item, then updates the provider's visual elements if the
     * tab was found.
     *
     * @param   detailsPanelName    The name of the tab to display in the
     *                              details panel.
     *
     * @return                      A boolean indicating if the panel is 
     *                              found or not.
     */
    public boolean notifyAndSetSelectedDetailsTabByName( String detailsPanelName ) {
    
        boolean         setSelected = false;

        setSelected = _viewer.getViewerManager().getContentPane().setSelectedDetailsTabByName(
                            detailsPanelName );
        
        
        // Provider visual elements are refreshed only when a tab with that name existed and was
        // selected.
        if ( setSelected ) {
            
            _viewer.getViewerManager().updateProviderVisualElements();
            
        }
        
        return setSelected;
            
    }


    
    /*
     * Opens up the add/modify connection profile dialog.
     *
     * @param   parentWindow    The parent window for this dialog.
     */
    public void showConnectionProfileDlg( Container parentWindow ) {

        SCDialogSupport             dlgSupport      = null;
        DefaultSCDialogController   dialogController;
        SCPageController[]          pages;
        
        // determine which frame or dialog to use to attach this 
        // dialog to
        if ( parentWindow instanceof JDialog ) {
        
            dlgSupport = getDialogSupport( (JDialog) parentWindow );
            
        } else if ( parentWindow instanceof JFrame ) {
        
            dlgSupport = getDialogSupport( (JFrame) parentWindow );
            
        } else {
            
            // this object is probably a panel or something like that
            // so just get its window
            Window      parentDlg = SwingUtilities.windowForComponent( 
                                        parentWindow );
            
            // Unlike the error dialogs, this one needs a Swing JDialog or JFrame. There is no
            // fallback to the main frame.
            if ( parentDlg instanceof JDialog ) {
            
                dlgSupport = getDialogSupport( (JDialog) parentDlg );
            
            } else if ( parentDlg instanceof JFrame ) {
            
                dlgSupport = getDialogSupport( (JFrame) parentDlg );
                
            } else {
                
                // No suitable Swing owner was found, so the dialog is not shown and the caller
                // gets no sign of it.
                return;
                
            }
                        
        }
        
        pages       = new SCPageController[1];
        
        pages[0]    = new ConnProfileDlg( dlgSupport, _session, 
                                            this );
                
        // make sure we have a non-null DialogController        
        dialogController = new DefaultSCDialogController( dlgSupport, pages, 0 );
        // The controller has to be attached before render. It holds a single page, and page 0 is
        // the first one shown.
        dlgSupport.setDialogController( dialogController );
            
        // set other options for the dialog support
        dlgSupport.setTitle( _session.getString("STR_CONNPROF_TITLE") );
        dlgSupport.setStandardButtons( false );

        dlgSupport.setResizable(true);
        dlgSupport.setModal(true);
        
        // show the dialog
        dlgSupport.render();
            
    }
    
    
    /*
     * Gets an editor frame with the given parameters.
     *
     * @param   title       The title to display in the caption bar.
     * @param   icon        The icon to display in the top right of the window.
     * @param   sqlBuffer   The SQL to display.
     * @param   parser      The parser the editor should use.
     * @param   newItem     Tells if the New menu item shows.
     * @param   openItem    Tells if the Open menu item shows.
     * @param   closeItem   Tells if the Close menu item shows.
     * @param   saveItem    Tells if the Save menu item shows.
     * @param   saveAsItem  Tells if the Save As menu item shows.
     * @param   printItem   Tells if the Print menu item shows.
     * @param   exitItem    Tells if the Exit menu item shows.
	 *
     * @return  The editor object, or null if it could not be created.
     */
    public EditorFrame getEditor( String title, Image icon, String sqlBuffer,
                    Parser parser, boolean newItem, boolean openItem, boolean closeItem, 
    				boolean saveItem, boolean saveAsItem, boolean printItem, boolean exitItem ) {
        // create the frame
    	EditorFrame frame = new SCEditorFrame();
        // set the menu items according to the menu
        frame.setShowNewFileItem( newItem );
        // Menu visibility is set before create() builds the frame.
        frame.setShowOpenFileItem( openItem );
        frame.setShowCloseFileItem( closeItem );
        frame.setShowSaveFileItem( saveItem );
        frame.setShowSaveAsFileItem( saveAsItem );
        frame.setShowPrintFileItem( printItem );
        frame.setShowExitFileItem( exitItem );
        
        try {
            // build the frame
            frame.create();
        } catch (Exception e) {
        	// A failed create gives null rather than a half-built frame, so callers must check the
        	// result.
        	return null;
        }
        // now initialize the template
        frame.newFile();
        frame.getEditor().setEditorType( parser );
        // A null buffer leaves the new empty file from newFile() in place. Otherwise its text is
        // loaded after the parser is set.
        if ( sqlBuffer != null ) {
            
            frame.getEditor().reload( new StringReader( sqlBuffer ), 0 );
        }
        
        // set the title and the icon
        frame.setTitle( title );
        frame.setIconImage( icon );
        return frame;
	
    }


    /*
     * Registers a container at the root of the tree view so it can be used for
     * navigation within the plug-in.
     *
     * @param  newContainer  The container to add.
     * @param  provider      The provider that owns this container.
     */
    public void registerTopLevelContainer( SCContainer newContainer, SCProvider provider ) {

        _session.getRootContainer().addContainer( newContainer, null );
        
        // The container is added to the root even when the provider has no entry. It is recorded
        // against the entry only if one is found.
        ProviderEntry   provEntry = getProviderEntryForProvider( provider );
        
        if ( provEntry != null ) {
            
            provEntry.addTopLevelContainer( newContainer );
            
        }
    
    }
    
    
    /*
     * Removes a container from the tree view root.
     *
     * Note: This function does not delete the old top-level container;
     * it only removes it from the root.
     *
     * @param    oldContainer   The container to remove.
     * @param    provider       The provider that owns this container.
     */
    public void unregisterTopLevelContainer( SCContainer oldContainer, SCProvider provider ) {
    
        _session.getRootContainer().removeContainer( oldContainer, null );
        
        ProviderEntry   provEntry = getProviderEntryForProvider( provider );
        
        if ( provEntry != null ) {
            
            provEntry.removeTopLevelContainer( oldContainer );
            
        }
    
    }
    
    
    /*
     * Sets the JCompoents in the tool bar for the given provider.
     *
     * @param   appComponents    The array of JComponents that are to
     *                           be inserted into the tool bar.
     * @param   provider         The provider that owns these components
     */
    public void setToolBarJComponents( JComponent[] appComponents, SCProvider provider ) {

        ProviderEntry           provEntry = getProviderEntryForProvider( provider );
        
        // An unknown provider is ignored with no error, and the tool bar is left unchanged.
        if ( provEntry != null ) {
        
            provEntry.setToolBarJComponents( appComponents );
            
            _viewer.getViewerManager().getMainPanel().updateProviderToolBar( provEntry, 
                true );
            
        }

    }
    
    
   /*
    * Sets the JMenus that bind to the main menu bar.
    *
    * @param    topMenus    Array of JMenu objects that will be added
    *                         to the top level of the menu.
    * @param    provider    The provider who is updating the menus.
    */
    public void setTopLevelJMenus( JMenu[] topMenus, SCProvider provider ) {

        ProviderEntry           provEntry = getProviderEntryForProvider( provider );
        
        if ( provEntry != null ) {
        
            provEntry.setTopLevelJMenus( topMenus );

            _viewer.getViewerManager().getMenuManager().updateProviderMenus( provEntry,
                true );
            
        }
    
    }

    
   /*
    * Sets the JComponent that bind to the bottom of the 
    * details panel.
    *
    * @param    bottomComponent    The component to add.
    * @param    title           The title to display on the component.
    * @param    tooltip         The tooltip for the component.
    * @param    provider        Tells which provider the component is
    *                           for.
    * @param    visible         Whether it should be visible or not.
    */
    public void setBottomJComponent( JComponent bottomComponent, String title,
                                        String tooltip, SCProvider provider,
                                        boolean visible ) {

        ProviderEntry       provEntry = getProviderEntryForProvider( provider );
        
        if ( provEntry != null ) {
            
            provEntry.setBottomJComponent( bottomComponent, title, tooltip );
            provEntry.setBottomJComponentVisible( visible );
            
            _viewer.getViewerManager().getMainPanel().updateProviderBottomJComponent( 
                provEntry, true );
            
        }
        
        // now request the panel's focus
        SwingUtilities.invokeLater( new Runnable() {
        
            // The focus request is queued on the event thread, so it runs after the current event.
            // It is queued even when the provider was not found.
            public void run() {
            
                _viewer.getViewerManager().getMainPanel().requestPaneFocus();
                
            }
         
        });
        
    }
    
    
   /*
    * Retrieves whether the provider's bottom component is visible.
    *
    * @param    provider         The provider whose visible property
    *                            is queried.
    *
    * @return                    If the provider's component is shown;
    *                            false if the provider is not found.
    */
    public boolean isBottomJComponentVisible( SCProvider provider ) {
    
        // An unknown provider reads as not visible.
        boolean             visible = false;
        
        ProviderEntry       provEntry = getProviderEntryForProvider( provider );
        
        if ( provEntry != null ) {
        
            visible = provEntry.isBottomJComponentVisible();
            
        }

        return visible;
        
    }
    
    
   /*
    * Sets the String that will be shown on the status bar.
    *
    * @param    statusText       The string to show in the state bar.
    */
    public void setStatusBarMessage( String statusText ) {
        
        _viewer.getViewerManager().getMainPanel().updateStatusBarText( statusText );
        
    }
    

    /*
    * Sets the JComponent to appear in the status bar for the provider.
    *
    * @param    statusComp       The component that will appear in the
    *                            status bar if not null.
    * @param    provider         The provider who is updating the component.
    */
    public void setStatusBarJComponent( JComponent statusComp, SCProvider provider ) {
        
        ProviderEntry       provEntry = getProviderEntryForProvider( provider );
        
        if ( provEntry != null ) {
            
            provEntry.setStatusBarJComponent( statusComp );
            
            _viewer.getViewerManager().getMainPanel().updateProviderStatusBarJComponent( 
                provEntry, true );
            
        }

        
    }
    
    
    /*
     * Returns the set of loaded SCProvider objects that are associated with
     * the SnapCentral application.  Only loaded SCProvider objects are 
     * returned.  If there were no loaded providers, then an empty array
     * is returned
     *
     * @return                  Array of all the loaded SCProvider objects
     *                          in the Viewer
     */
    public SCProvider[] getLoadedSCProviders() {
    
        ArrayList                   providerList    = new ArrayList();
        // It starts as an empty array so callers never receive null, even when no provider is
        // loaded.
        SCProvider[]                retArray        = new SCProvider[0];
        
        // now search the provider list, and build the set of loaded providers
        for ( Enumeration list = _providers.getProviderList(); 
                list.hasMoreElements(); ) {
                
            ProviderEntry currEntry = (ProviderEntry) list.nextElement();
            
            if ( currEntry.isLoaded() ) {
            
                providerList.add( currEntry.getProvider() );
                    
            }
        
        }
        
        if ( !providerList.isEmpty() ) {
        
            retArray = (SCProvider[]) providerList.toArray(
                new SCProvider[providerList.size()] );
        
        }
        
        return retArray;

    }


    /*
     * Gets the name of the currently selected tab in the details
     * pane of the viewer.
     *
     * @return                  The name of the currently selected tab.
     */
    public String getSelectedDetailsTabName() {
        
        return _viewer.getViewerManager().getContentPane().getSelectedDetailsTabName();
        
    }

    
    /*
     * Creates a new Connection Profile with a new data section
     *
     * @param   provider    provider to base the connection profile on
     * @param   profName    name of the connection profile
     * @param   isSystem    true if the profile should be a system profile, false if it 
     *                      should be a user profile
     * @return              SCProfile object that represents the data section of the 
     *                      ConnectionProfile that was created
     */
    public SCProfile createConnectionProfile( SCProvider provider, String profName, boolean isSystem ) {
               
        // This uses an empty description, and the profile is not hidden.
        return createConnectionProfile( provider, profName, "", isSystem, false );
        
    }
    
    
    /*
     * Gets the SCViewerManager that is responsible for managing this SCApplication.
     *
     * @return  A reference to the viewer manager responsible for this viewer.
     */
    public SCViewerManager getViewerManager() {
        
        return _viewer.getViewerManager();
        
    }
    
    
    /*
     * Creates a new Connection Profile with a new data section
     *
     * @param   provider    provider to base the connection profile on
     * @param   profName    name of the connection profile
     * @param   profDesc    description of the connection profile
     * @param   isSystem    true if the profile should be a system profile, false if it
     *                      should be a user profile
     * @param   isHidden    true if the profile should be created hidden, false if it shouldn't
     * @return              SCProfile object that represents the data section of the 
     *                      ConnectionProfile that was created, or null if it
     *                      could not be created
     */
    public SCProfile createConnectionProfile( SCProvider provider, String profName, String profDesc,
                                                boolean isSystem, boolean isHidden ) {
    
        ConnectionProfilesKey       profKey;
        ConnectionProfile           profile;
        
        // see if we a sys/usr object with this name
        profKey  = _session.getConnectionProfilesKey();
        
        // The name is checked against system and user profiles together, so a name already used by
        // either kind is refused.
        if ( profKey.hasConnectionProfile( profName ) ) {
            
            return null;
            
        }
        
        String                      provName = provider.getDisplayName();
        String                      provId   = provider.getId();
        
        // try to create the profile
        
        if ( isSystem ) {
            
            // system profiles need a writeable repository
            if ( !_session.isSCRepositoryWriteable() ) {
                
                return null;
                
            }
            
            // Only system profiles take the hidden flag; a user profile created below ignores
            // isHidden.
            profile = profKey.createSystemConnectionProfile( profName, profDesc, false, 
                                                                provName, provId, null, 
                                                                isHidden );
            
        } else {
            
            // User profiles do not need a writeable SC repository, unlike the system branch.
            profile = profKey.createUserConnectionProfile( profName, profDesc, false, 
                                                                provName, provId, null );
            
        }

        
        return profile.getDataProfilesKey();
    
    }
    
    /**
     * Adds the given search hits to be displayed in the search results user
     * interface.
     *
     * @param   hitArray    The search hits to be added.
     */

    public void addSearchHits( SCSearchHit[] hitArray ) {

        if ( Thread.currentThread().getName().indexOf( "AWT" ) < 0 ) {
        }

        for(int iCtr=0; iCtr<hitArray.length; iCtr++) {
            _viewer.getViewerManager().getMainPanel().getSearchPane().addSCSearchHitToResults( hitArray[iCtr] );
        }
    }

    /**
     * Notifies the framework that the provider has finished finding new
     * search hits.
     *
     * @param   search      The SCSearch object that was populated by this
     *                      search task; can be null.
     */
    public void searchComplete( SCSearch search ) {
        
        if ( Thread.currentThread().getName().indexOf( "AWT" ) < 0 ) {
        }
        
        _viewer.getViewerManager().getMainPanel().getSearchPane().searchCompleted( search );
        
    }
    
    /*
     * This will manually set the selection to the root item, so plug-ins
     * can control when the root node is selected.
     *
     * @return  Whether the root item was selected.
     */
      public boolean selectTreeRootNode() {
        
        return (_viewer.getViewerManager().selectTreeItem( _session.getRootContainer() ));
    
    }


   /**
    * Registers the plugin described by the given jpr file with SnapCentral.
    *
    * @param path                   The absolute path of the plugin's jpr file.
    *
    * @return boolean registerSuccess  Whether the plugin was registered
    *                               successfully.
    */
    public boolean registerPlugin( String path ) {
        
        String              pluginClass = null, providerId = null, friendlyName = null;
        String              version = null, iconFile = null, description = null, docSet = null;
        String              loaderClass = null;            
        ProviderEntry       providerEntry;
        
        try {
            
            // parse the jpr file for the plugin information
            String[]            infoArray = Utilities.readJPRFile( path );
            
            // The jpr fields arrive in a fixed order by index. A shorter array, or any other
            // exception while reading or registering, makes the method return false.
            pluginClass  = infoArray[0];
            providerId   = infoArray[1];
            friendlyName = infoArray[2];
            version      = infoArray[3];
            description  = infoArray[4];
            docSet       = infoArray[5];
            iconFile     = infoArray[6];
            loaderClass  = infoArray[7];

            // These four fields are required. Description and doc set fall back to empty strings,
            // while the icon file and loader class may stay null.
            if ( pluginClass == null || providerId == null || friendlyName == null ||
                    version == null ) {

                return false;
            
            }
            
            if ( description == null ) {
                
                description = "";
            
            }
            
            if ( docSet == null ) {
                    
                docSet = "";
            
            }
            
            // add the provider to the providers list
            providerEntry = _providers.createProviderEntry( providerId, 
                        friendlyName, pluginClass, "", version,
                        description, docSet, iconFile, loaderClass, true,
                        true );
            
            // A null entry means the providers list did not accept this registration, so the
            // preferences are left unsaved.
            if ( providerEntry == null ) {
                
                return false;
                
            }

            // save the prefs right away
            _session.saveSCPreferences();
            
            return true;

        } catch ( Exception e ) {
        
            return false;
            
        }
        
    }
    

   /**
    * Unregisters the plugin from SnapCentral.
    *
    * @param providerId             The id of the provider.
    *
    * @return boolean unregisterSuccess Whether the plugin was unregistered
    *                               successfully.
    */
    public boolean unregisterPlugin( String providerId ) {
       
        // unregister the plugin, then write the preferences
        ProviderEntry       providerEntry = null;
        
        Enumeration        list = _providers.getProviderList();
                                
        // remove the element from the list
        for ( ; list.hasMoreElements(); ) {
                
            providerEntry = (ProviderEntry) list.nextElement();
            
            // Only the first entry with this id is removed. The method returns at once, so
            // enumeration does not continue over the changed list.
            if ( providerEntry.getProviderId().equals( providerId ) ) {
                
                // get rid of the provider entry
                _providers.removeProviderEntry( providerEntry );
                
                // save the preferences now
                _session.saveSCPreferences();
                
                return true;
                
            }
            
        }
        
        // we never found the provider
        return false;
        
    }
    

    /*
     * Gets the details container for the currently selected details panel
     * in the details pane of the viewer.
     *
     * @return                  The SCDetailsContainer for the details panel.
     */
    public SCDetailsContainer getDetailsContainerForSelectedDetailsPanel() {

        return _viewer.getViewerManager().getContentPane()
                        .getDetailsContainerForActiveDetailsPanel();
                
    }
    
    
    /**
     * Increments a count to keep track the number of applications
     * still running.
     */
    public void AppStarted() {
        
        // When an external counter exists it receives the call instead, and the local count is
        // left unchanged.
        if ( _appCounter != null ) {
            
            _appCounter.AppStarted();
            
        } else {
            
            _applicationCount++;
            
        }
        
    }
    
    
    /**
     * Decrements a count to keep track the number of applications
     * still running; exits when none are left.
     */
    public void AppStopped() {
    
        if ( _appCounter != null ) {
            
            _appCounter.AppStopped();
            
        } else {
            
            // The object keeps its own count only when no AppCounter was given; otherwise every
            // start and stop goes to that counter and this field is never touched.
            _applicationCount--;
            
            // Once the count falls below 1 the whole JVM exits. One more stop than starts also
            // ends up here, since the count is not checked before the decrement.
            if ( _applicationCount < 1 ) {

                System.exit( 0 );
                
            }
            
        }
        
    }
    
    
    /*
     * Gets the ProviderEntry corresponding to the provider passed in.
     *
     * @param   provider        The provider to find a reference to.
     *
     * @return                  The ProviderEntry which contains a reference
     *                          to the provider passed in, if there is one,
     *                          null if not.
     */
    private ProviderEntry getProviderEntryForProvider( SCProvider provider ) {
        
        ProviderEntry       provEntry = null;
        
        for ( Enumeration list = _providers.getProviderList(); 
                list.hasMoreElements(); ) {
            
            provEntry = (ProviderEntry) list.nextElement();
            
            // Matching is by reference identity. Entries with no provider object, such as unloaded
            // ones, are skipped, so a null argument never matches and gives null.
            if ( (provEntry.getProvider() != null) 
                            && provEntry.getProvider() == provider ) {
                                                    
                // found provider
                return provEntry;
                
            }
            
        }
            
        // haven't found so return null
        return null;
        
    
    }
       
    
    /*
     * Used to free up resources associated with the viewer object.
     */
    void releaseResources() {
    
        _session        = null;
        
        // The Vector is emptied before it is dropped, because getConnectionList hands out this
        // same object. Holders of that reference then see an empty list. After this call, methods
        // that use the session, viewer or providers will fail.
        _connectionList.removeAllElements();
        _connectionList = null;
        
        _providers.releaseResources();
        _providers = null;
        
        _logViewer = null;
        
        _viewer = null;
        
    }
    
    
    /*
     * Returns the list of connections
     */
    Vector getConnectionList() {
    
        // This returns the live Vector, not a copy. Changes made through it affect the registered
        // connections.
        return _connectionList;
        
    }
    
    
   /*
    * Initializes the provider support object and Providers object.
    * Loads the autoload plug-ins, and restores all the connection
    * profiles that are to autostart.
    *
    * @param   viewer        The main viewer frame.
    * @param   splashScreen  the splashscreen to display messages on.
    */
    void initialize( Viewer viewer, SplashScreen splashScreen ) {
        
        // Providers are handed this object during initialize and startup. Methods such as
        // setToolBarJComponents dereference _viewer and _providers, so both must be set before the
        // loop below runs.
        _viewer     = viewer;
        _providers  = new Providers( _session.getSCRepository(),
                                     _session.getUserPrefRepository(),
                                     _session.getUserPrefRepositoryInfo()
                                   );
                                   
        Enumeration       providerList = _providers.getProviderList();
        ProviderEntry     providerEntry;
        String            providerToLoad;

        // The "loadprovider" command-line property forces one provider to load by id, even if it
        // is not marked autoload.
        providerToLoad = _session.getCommandLineProperties().getProperty("loadprovider");

        while (providerList.hasMoreElements()) {
            
            providerEntry = (ProviderEntry) providerList.nextElement();
            
            boolean wasRestored = false;

            // In safe mode no provider is loaded at all, not even the one named by "loadprovider".
            if (!_session.isInSafeMode()) {
                boolean isAutoload = _session.getUserPrefRepositoryInfo().isProviderAutoload(providerEntry.getProviderId());
                boolean loadForceable = (providerToLoad != null && providerToLoad.equals(providerEntry.getProviderId()));
                if (isAutoload || loadForceable) {
                    
                    try {

                        if (splashScreen != null) {
                            
                            splashScreen.setStatusMessage(
                                Utilities.formatMessage(_session.getString("STR_SPLASH_PLUGIN"), providerEntry.getName() ));
                            
                        }
                        
                        
                        /*
                            1. load the provider
                            2. init the provider 
                            3. startup the provider
                        */

                        providerEntry.loadProvider( _session.isApplet() );
                        
                        SCProvider          rawProvider = providerEntry.getProvider();

                        try {
                            
                            // Order is load, then initialize, then startup. A false result or an
                            // exception at any step unloads the entry, and the loop moves on to
                            // the next provider, so one bad plug-in does not stop the rest.
                            if ( !rawProvider.initialize( viewer.getFrame(), this ) ) {
                                
                                messageBoxString( viewer.getFrame(), 
                                    Utilities.formatMessage( _session.getString("ERR_PROVIDER_INIT"), providerEntry.getName() ),
                                    0 );

                                // no more initialization for you!
                                providerEntry.unloadProvider();
                                
                                continue;
                                
                            }
                            
                            try
                            {
                                // A provider whose startup returns false is unloaded without an
                                // error message. Only initialize failures and exceptions are
                                // reported to the user.
                                if ( !rawProvider.startup( viewer.getFrame(), 
                                    providerEntry.getProviderProfile(), providerEntry.getProviderLoader() ) ) {
                                
                                // pretend it wasn't initialized
                                providerEntry.unloadProvider();
                                
                                // get outta here
                                continue;
                                
                                }
                                
                                // This is set only after startup has succeeded. The outer handler
                                // uses it to decide whether shutdown must be called before
                                // unloading.
                                wasRestored = true;

                                // notify session of this change
                                _session.providerEntryChanged( providerEntry );
                                
                                // make sure the provider name and version are consistent
                                providerEntry.setName( providerEntry.getProvider().getDisplayName() );
                                // The stored name and version are replaced with the values the
                                // running provider reports, so the values read from preferences do
                                // not stay out of date.
                                providerEntry.setVersion( providerEntry.getProvider().getDisplayVersion() );
                                
                            } catch ( Throwable e ) {
                            
                                showDetailsErrorDialog( viewer.getFrame(), 
                                    Utilities.formatMessage( _session.getString( "ERR_PROVIDER_STARTUP" ), providerEntry.getName() ), e );
                                
                                // get rid of the provider
                                providerEntry.unloadProvider();

                                continue;

                            }
                        
                        } catch ( Throwable e ) {
                            
                            showDetailsErrorDialog( viewer.getFrame(), 
                                Utilities.formatMessage( _session.getString( "ERR_PROVIDER_INIT" ), providerEntry.getName() ), e );
                            
                            // get rid of the provider
                            providerEntry.unloadProvider();

                            continue;
                            
                        }
                            
                    } catch ( Throwable exc ) {
                    
                        // This handler also catches failures from loadProvider itself, where
                        // nothing may be loaded yet, so unloading happens only if the entry is
                        // loaded.
                        if ( providerEntry.isLoaded() ) {
                            
                            if ( wasRestored ) {
                                
                                providerEntry.getProvider().shutdown();
                                
                            }
                                
                            providerEntry.unloadProvider();

                        }
                        
                        String errorStr = Utilities.formatMessage( 
                                            _session.getString( "ERR_LOADING_PROVIDER_CLASS" ), 
                                            providerEntry.getName() );
                            
                        showDetailsErrorDialog( viewer.getFrame(), errorStr, exc );
                    
                    }
                    
                }
            }
        }
        
        // now that we have the autoload done, we must start the connection profiles
        
        ConnectionProfile           connProf;

        // Autostart runs only after the provider loop, because a profile can be restored only
        // through a provider that is already loaded.
        for ( Enumeration list = _session.getConnectionProfilesKey().getConnectionProfiles(); 
                list.hasMoreElements(); ) {
            
            connProf = (ConnectionProfile) list.nextElement();
            
            if ( _session.getUserPrefRepositoryInfo().isConnProfAutostart( connProf.getName(), 
                                                        connProf.isFirstTimeStart() ) ) {
                // time to autostart this connection profile
                
                // get the name for the provider that this profile is for
                String      provName = connProf.getProviderName();
                
                // now match the provider name
                for ( Enumeration provList = _providers.getProviderList(); 
                        provList.hasMoreElements(); ) {
                    
                    providerEntry = (ProviderEntry) provList.nextElement();
                
                    if ( providerEntry.isLoaded() ) {
                    
                        SCProvider provider = providerEntry.getProvider();
                        
                        // Profiles are matched to providers by display name with case-sensitive
                        // equals. A profile whose provider is not loaded is skipped without a
                        // message.
                        if ( provider.getDisplayName().equals( provName ) ) {

                            if ( splashScreen != null ) {
                                
                                splashScreen.setStatusMessage( Utilities.formatMessage(
                                    _session.getString( "STR_SPLASH_CONN" ), connProf.getName() ));
                                
                            }
                            
                            restoreConnection( provider, viewer.getFrame(), connProf );
                        
                            // Only the first loaded provider with a matching name restores the
                            // profile.
                            break;
                            
                        }
                        
                    }
                    
                }
            
            }
            
        }
        
        // update the task pane so the task tree shows correct tasks for
        // the selected branch.
        
        _viewer.getViewerManager().getMainPanel().getTaskPane().updateTasks();
        
    }
    
    
    /*
     * Gets the providers object that is associated with the viewer support object.
     *
     * @return                      The providers objects associated with the 
     *                              providersupport object.
     */
    Providers getProviders() {
        
        return _providers;
        
    }

    
    /*
     * Get the log Viewer if it exists, it is created if it doesn't.
     */
    public SCLogViewer getLogViewer() {
        
        if ( _logViewer == null ) {
            
            _logViewer = new LogViewer( _session );

            try {
                
                _logViewer.create( false );
            
            } catch ( Exception ex ) {
                
                // Callers must handle null, which is returned when the log viewer could not be
                // created.
                return null;
            
            }
        
        }
        
        return _logViewer;
        
    }    
    
    
   /*
    * This calls the restoreConnection on the given provider and, if it
    * succeeds, moves the profile to the front of the most recently used
    * connection profiles list.
    *
    * @param   provider            The provider for which a connection
    *                              will be restored.
    * @param   parentWindow        The parent frame for the provider.
    * @param   restoreProfile      The connection profile to restore.
    *
    * @return                      If the restoreConnection succeeded, this
    *                              gets set to true.  This gets set to false
    *                              if any problems occurred, or if the user
    *                              decided not to restore the connection.
    */
    boolean restoreConnection( SCProvider provider, JFrame parentWindow, 
                                    ConnectionProfile restoreProfile ) {
        
        boolean                 result;
        
        // The MRU list is changed only when the provider reports that the restore succeeded; a
        // refused or failed restore leaves it as it was.
        result = provider.restoreConnection( parentWindow, 
                                        restoreProfile.getDataProfilesKey());
            
        // only add it to the most recently used if it worked out
        if ( result ) {

            // the list holds pairs of profile name and provider name
            ArrayList list = _session.getConnectionProfileMRUList( this );
            
            // add the profile to the front of the list
            list.add( 0, restoreProfile.getName() );
            list.add( 1, restoreProfile.getProviderName() );
            
            // This is the name index of the last pair; the provider name is read from endIndex +
            // 1, which is the last element.
            int     endIndex = list.size() - 2;
            
            // Older copies of the pair just added are dropped. The walk starts at the last pair
            // and moves toward the front, so removing a pair never shifts a pair that is still to
            // be visited. It stops before index 2, so the new pair at 0 and 1 is never removed.
            // For example, [A,P, B,Q, A,P] gives endIndex 4; the pair at 4 and 5 matches and is
            // removed, leaving [A,P, B,Q]. The pairing holds only while the list has an even
            // number of entries.
            for ( int i = endIndex; i > 1; i -= 2 ) {
                
                // get the profile names
                String profileName = (String) list.get( i );
                String providerName = (String) list.get( i + 1 );
                
                if ( profileName.equals( restoreProfile.getName() ) &&
                    providerName.equals( restoreProfile.getProviderName() ) ) {
                    
                    // delete this older entry
                    list.remove( i + 1 );
                    // The entry at i + 1 is removed first, so index i still points at the profile
                    // name when it is removed.
                    list.remove( i );
                    
                }
                
            }
            
            // remove if the list is out of limits
            
            while ( list.size() > 10 ) {
                
                // The list is kept to 10 entries, which is 5 name/provider pairs. Removing at
                // index 10 drops whatever lies past the limit.
                list.remove( 10 );
            
            }
            
            // now save this as the mru connections list
            _session.getUserPrefRepositoryInfo().setMRUConnectionProfiles( 
                Utilities.buildProfileStringList( list ) );
            
        }
        
        return result;
            
    }
    

    /*
     * Gets a reference to the SCProvider object that has ths corresponding
     * display name.  This provider must be loaded; if a provider is found
     * but it is not loaded then null will be returned.  If no providers
     * are found with this name, then it will also return null.  This is
     * case sensitive.
     *
     * @param   providerName    The display name for the provider that is
     *                          requested.
     *
     * @return                  The provider this method found, if any; if
     *                          no providers were found then this will be
     *                          null.
     */
    SCProvider getLoadedSCProviderByName( String providerName ) {
        
        Enumeration     list        = null;
        SCProvider      retValue    = null;
        
        list = getProviders().getProviderList();
        
        while ( list.hasMoreElements() ) {
                        
            ProviderEntry entry = (ProviderEntry) list.nextElement();
        
            // only look through the providers that are loaded
            if ( entry.isLoaded() ) {
            
                SCProvider rawProvider = entry.getProvider();
                // Only loaded entries reach this point, so getProvider is called only when a
                // provider object exists. The name match is case-sensitive, and the first loaded
                // match wins.
                if ( rawProvider.getDisplayName().equals( providerName ) ) {
                
                    retValue = rawProvider;
                    break;
                
                }
                    
            }
        
        }
        
        return retValue;
        
    }
    
}
