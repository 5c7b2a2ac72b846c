package com.sybase.mobilink.plugin;

import com.sybase.central.SCContainer;
import com.sybase.central.SCDetailsContainer;
import com.sybase.central.SCDetailsPanel4;
import com.sybase.central.SCItem;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCSearchHit;
import com.sybase.central.SCToolBarButton;
import com.sybase.central.SCViewerManager;
import com.sybase.central.editor.JavaParser;
import com.sybase.central.editor.Parser;
import com.sybase.central.editor.WsqlParser;
import com.sybase.mobilink.Database;
import com.sybase.mobilink.MLException;
import com.sybase.mobilink.Script;
import com.sybase.sqlanywhere.plugin.DoNotShowAgainDialog;
import com.sybase.sqlanywhere.plugin.PrintingDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDetailsContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnySearchHit;
import com.sybase.sqlanywhere.plugin.SQLAnySearchOption;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyEditor;
import com.sybase.sqlanywhere.util.SQLAnyEditorPopupMenuGenerator;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextCompleterClient;
import com.sybase.util.DialogUtils;
import com.sybase.util.SybLabel;
import com.sybase.util.UIUtils;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;

/**
 * Script Editor Panel
 */
class ScriptEditorPanel extends SQLAnyGridBagPanel
	implements	SCDetailsPanel4,
    			CaretListener,
    			FocusListener,
    			UndoableEditListener,
    			SQLAnyEditorPopupMenuGenerator
{
	//**************************************************************************
	// Constants 
	//**************************************************************************
	/** command ID */
	final static int NEW_CONNSCRIPT      = 3001;  
	/** command ID */
	final static int NEW_TABLESCRIPT     = 3002;  
	/** command ID */
	final static int NEW_SYNCTABLE       = 3003; 
	/** command ID */
	final static int SAVE                = 3004; 
	/** command ID */
	final static int REVERT              = 3005; 
	/** command ID */
	final static int PRINT               = 3006; 
	/** command ID */
	final static int CUSTOMIZE_EDITOR    = 3007;
	/** command ID */
	final static int PRINT_BATCHED       = 3008; 
	/** command ID */
	final static int UNSHARE             = 3009; 
	/** command ID */
	final static int EDIT_IN_NEW_WINDOW  = 3010; 
	/** command ID */
	final static int FIND_REPLACE        = 3011; 
	/** command ID */
	final static int FIND_NEXT           = 3012; 
	/** command ID */
	final static int GO_TO               = 3013; 
	/** command ID */
	final static int LANG_SQL            = 3014; 
	/** command ID */
	final static int LANG_JAVA           = 3015; 
	/** command ID */
	final static int LANG_DNET           = 3016;
	/** last command ID of this class */
	final static int LAST_CMD_ID         = 3016;

	/** initial text of the line and column labels */
	private static final String STR_1 = "1";

	/** text used to size the line and column labels */
	private static final String STR_99999 = "99999";


	/** statement hit icon */
	final static ImageIcon ICON_STATEMENT_HIT = SQLAnyImageLoader.getImageIcon(
    							"new", 
    							1001);
    
    
	//########################################################################
	// Static Methodes
	//########################################################################

	/** 
	 * Factory method getting an editor parser depending on a language.
	 */
	static Parser getParser( byte language )
	{
		// Language codes: 0 gets the SQL parser and 1 the Java parser; 2 and any other value get
		// no parser. The LANG_ commands set the same codes, and the Language submenu checks them.
		switch( language )
		{
			case 0:
				return WsqlParser.getInstance();

			case 1:
				return JavaParser.getInstance();

			case 2:
				return null;

			default:
				return null;
		}
	}

	/** 
	 * Returns a string representing the passed in SQL statement type. 
	 */
	static String getDisplayStatementType( byte language )
	{
		// Uses the same codes as getParser; a value outside 0 to 2 shows the unknown-type string.
		switch( language )
		{
			case 0:
				return Support.getString("TBLC_SQL_STATEMENT");

			case 1:
				return Support.getString("TBLC_JAVA_STATEMENT");

			case 2:
				return Support.getString("TBLC_DOT_NET_STATEMENT");

			default:
				return Support.getString("TBLC_UNKNOWN_STATEMENT_TYPE_PARENTHESIZED");
		}
	}
	

	
	//########################################################################
	// Data
	//########################################################################
	
	/** SQLAnyBaseContainer : BO objects */
	private SQLAnyBaseContainer 		_scriptBO;
	
	/** underlying script pointer */
	private Script				 		_script;

	/** underlying script's database pointer */
	private Database					_database;

	/** item displayed by this <code>ScriptEditorDetailsTab</code>:
  		available only if a ConnectionScript or a TableScript is "opened" */
	private ScriptEditorItem			_item; 	
	
	/** array of items [0] displayed by this <code>ScriptEditorDetailsTab</code> */
	private ScriptEditorItem[]			_itemArray; 	
	
	/** script editor details container */
	private ScriptEditorDetailsContainer _detailsContainer;
	
	/** panel name */
	private String						_panelName;
    
    /** script editor within the panel */
    private SQLAnyEditor					_editor;	
    
	/** has the statement language been change or not */
	private boolean						_isLanguageModified;

	/** script sharing status has been changed or not */
	private boolean						_isSharedModified;
    
	/** status bar */
	private SQLAnyGridBagPanel			_statusBarPanel;
	
	/** line number label */
	private SybLabel					_lineLabel;
	
	/** column number label */
	private SybLabel					_columnLabel;

	/** viewer manager */
	private SCViewerManager				_viewerManager;

	/** script was modified by this panel (used for saves and reverts) */
	private boolean						_wasModified;

	/** protection to stop re-entrant call on a onKillActive() */
	private boolean						_inOnKillActive;
	
	//########################################################################
	// Constructors
	//########################################################################

	/** 
	 * Creates a ScriptEditorDetailsTab for displaying the contents of a 
	 * Connection Script.
	 */
	ScriptEditorPanel( ConnectionScriptBO scriptBO )
	{
		super(SQLAnyPanelConstants.INSETS_NONE);

		_scriptBO = scriptBO;
		_script = scriptBO.getConnectionScript();
		_database = _script.getDatabase();

		// _scriptBO and _database must be assigned before _init, because ScriptEditorItem passes
		// _scriptBO to its base class and the text completer reads the database's connection.
		_init();  
	}

	/** 
	 * Creates a ScriptEditorDetailsTab for displaying the contents of a Table
	 * Script.
	 */
	ScriptEditorPanel( TableScriptBO scriptBO )
	{
		super(SQLAnyPanelConstants.INSETS_NONE);

		_scriptBO = scriptBO;
		_script = scriptBO.getTableScript();
		_database = _script.getDatabase();

		_init();
	}

	private void _init()
	{
		_item = new ScriptEditorItem();
		_itemArray = new ScriptEditorItem[] {_item};
		
		_detailsContainer = new ScriptEditorDetailsContainer();
		
		_panelName = Support.getString("TABP_SCRIPT");
		
		_editor = new SQLAnyEditor(this);		
		_editor.setTextCompleterClient( new SQLAnyTextCompleterClient( _database.getMLConnection().getConnection() ) );

		add( _editor.getScrollPane(), 
				 0, 0,
				 GridBagConstraints.REMAINDER, 1, 
				 1.0, 1.0,
				 GridBagConstraints.CENTER, 
				 GridBagConstraints.BOTH,
				 SQLAnyPanelConstants.INSETS_NONE,
				 0, 0 );

		_setupStatusBarPanel();

		_setupTextCompleter();

		// Populating comes last, once the editor and status bar exist.
		_populate();
	}
	
	/**
	 *	Builds the status panel shown at the bottom of the viewer.
	 */
	private void _setupStatusBarPanel()
	{
		_statusBarPanel = new SQLAnyGridBagPanel( SQLAnyPanelConstants.INSETS_NONE );
		
		SybLabel lineLabel = new SybLabel(Support.getString("STBR_LABC_LINE"));
		_lineLabel = new SybLabel(STR_1, SybLabel.RIGHT);
		SybLabel columnLabel = new SybLabel(Support.getString("STBR_LABC_COLUMN"));
		_columnLabel = new SybLabel(STR_1, SybLabel.RIGHT);
		
		// Sizing both labels to the width of "99999" in the line label's font keeps them from
		// resizing as the caret moves, for values of up to five digits.
		int maxWidth = _lineLabel.getFontMetrics(_lineLabel.getFont()).stringWidth(STR_99999);
		Dimension dim = new Dimension(maxWidth,  _lineLabel.getPreferredSize().height);
		
		_lineLabel.setPreferredSize(dim);
		_columnLabel.setPreferredSize(dim);
		
		// This label's weight of 1.0 takes all the spare width, so with EAST anchoring the four
		// labels in grid columns 0 to 3 sit against the right edge.
		_statusBarPanel.add( lineLabel,
							0, 0,
							1, 1,
							1.0, 0.0,
							GridBagConstraints.EAST, GridBagConstraints.NONE,
							SQLAnyPanelConstants.INSETS_MIDDLE,
							0, 2);
		
		_statusBarPanel.add( _lineLabel,
				1, 0,
				1, 1,
				0.0, 0.0,
				GridBagConstraints.EAST, GridBagConstraints.NONE,
				SQLAnyPanelConstants.INSETS_NONE,
				0, 2);
		
		_statusBarPanel.add( columnLabel,
				2, 0,
				1, 1,
				0.0, 0.0,
				GridBagConstraints.EAST, GridBagConstraints.NONE,
				SQLAnyPanelConstants.INSETS_MIDDLE,
				0, 2);
		
		_statusBarPanel.add( _columnLabel,
							3, 0,
							1, 1,
							0.0, 0.0,
							GridBagConstraints.EAST, GridBagConstraints.NONE,
							SQLAnyPanelConstants.INSETS_NONE,
							0, 2);
	}

	private void _setupTextCompleter(){
		_editor.setTextCompleterClient( new SQLAnyTextCompleterClient( _database.getConnection() ) );
	}
	
	private void _populate()
	{
		// get the script's contents and put it in the editor
		try
		{
			_editor.setText( _script.getScript(true), getParser(_script.getLanguage()) );
			// Discarding the undo history and clearing the changed flag after setText keeps the
			// loaded text from counting as a user edit. On an MLException none of these steps runs
			// and the flags keep their previous values.
			_editor.getUndoManager().discardAllEdits();
			// Each beginModify is closed by doModify in save or by cancelModify in revert.
			_script.beginModify();
			_editor.setChanged( false );
			_isLanguageModified = false;							
			_isSharedModified = false;		
		}
		catch( MLException e )
		{
			Support.showMLException( e, Support.getString("SCRIPTEDIT_ERRM_LOAD_FAILED") );
		}		
	}
	
	// #########################################################################
	// Accessors & Mutators
	// #########################################################################
	
	/** return the sqlAnyContainer (BO) for this script */
	SQLAnyBaseContainer getSQLAnyBaseContainer(){ return _scriptBO; } 
	
	/** return the script */
	Script getScript(){ return _script; }
	
	/** return the dbo */
	Database getDatabase(){ return _database; }
	
	/** return the item we build on the fly */
	ScriptEditorItem getSCItem(){ return _item; }
	
	/** return the editor */
	SQLAnyEditor getEditor(){ return _editor; }
	
	/** The language was modified within this panel. */
	boolean isLanguageModified() { return _isLanguageModified; }
	
	/** The share statement was modified within this panel. */
	boolean isSharedModified() { return _isSharedModified; }
		
	/** Returns true if the script was modified on this panel */
	boolean wasModified()
	{
		return _wasModified;
	}

	/** show the popup menu */
	void showPopupMenu( MouseEvent event )
	{
		// show the menu
		JPopupMenu popupMenu = getEditorPopupMenu();
		// The viewer manager is told about the menu before it is shown; startWait and endWait
		// bracket the display.
		_viewerManager.setPopupMenu( popupMenu );
		_viewerManager.startWait();
		UIUtils.showJPopupMenu( popupMenu, (JComponent)event.getSource(), event.getPoint() );
		_viewerManager.endWait();
	}


    /**
     * Saves the script back to the repository.
     */
	boolean save( JFrame frame, boolean confirm )
	{
		// check if the script is deployed and only save if the user confirms
		if (
			confirm
			&& _script.isDeployed()
			&& !DoNotShowAgainDialog.showDialog( 
					Support.getViewerFrame(),
					MessageText.format( Support.getString("SCRIPTEDIT_WARN_OVERWRITE_DEPLOYED_SCRIPT"), 
					new Object[] { _scriptBO.getDisplayName() }),
					Support.getProfile(), "WarnOverwriteDeployedScript" ) 
			)
		{
			// don't save the script
			return true;
		}
		
		// save the script
		try
		{
			_script.setScript( _editor.getText() );
			_script.clearChecksum();
			// doModify's result is kept in _wasModified, which onKillActive reads to decide
			// whether to reload other BOs sharing this script.
			_wasModified = _script.doModify();				
			_editor.setChanged( false );
			_isLanguageModified = false;							
			_isSharedModified = false;
		}
		catch( MLException e )
		{
			Support.showMLException( 
							frame, 
							e, 
			                Support.getString("SCRIPTEDIT_ERRM_SAVE_FAILED") );
			return false;
		}
		
		// load again the saved script in case another MLConnection has changed
		// the same script
		try
		{
			// A failed reload is only reported and true is still returned, because the write
			// itself succeeded; beginModify opens a new modify session, as _populate does.
			_script.getScript( true );
			_script.beginModify();
		}
		catch( MLException e )
		{
			Support.showMLException( e, Support.getString("SCRIPTEDIT_ERRM_LOAD_FAILED") );
		}
		
		return true;
	}
	
		
	/** Reverts to the original statement */
	void revert( JFrame frame, boolean confirm )
	{
        // the editor is gone once the resources have been released
		if( _editor == null )
		{
			return;
		}
		
		if(
			!_editor.isChanged() 
			&& !_isLanguageModified
			&& !_isSharedModified
			)
		{
			return;
		}

		// Starting at 0, which equals JOptionPane.YES_OPTION, means a call with confirm false
		// reverts without asking; when confirm is true, only a Yes answer lets the revert go
		// ahead.
		int ans = 0;
		
		if( confirm )
		{
			ans = Support.showQuestionYesNo( 
								frame, 
								MessageText.format( Support.getString("SCRIPTEDIT_QUES_CONFIRM_REVERT"), new Object[] { _scriptBO.getDisplayName() }), 
								JOptionPane.NO_OPTION );
		}
		
		if( ans != JOptionPane.YES_OPTION )
		{
			return;
		}

		// cancelModify closes the current modify session before _populate reloads the text and
		// opens a new one.
		_script.cancelModify();

		_populate();
	}
	
	/**
	 * Free all viewer and non viewer permanent resources.
	 */
	void releaseAllResources()
	{
		// onKillActive runs while _editor is still set, so the listeners come off the editor
		// before destroy(). Afterwards the null checks on _editor make revert,
		// onKillActiveNotification and the item's handlers return early.
		onKillActive();

		_editor.destroy();

		_scriptBO = null;
		_script = null;
		_database = null;
		_item = null;
		_itemArray = null;
		_detailsContainer = null;
		_panelName = null;
	    _editor = null;
		_lineLabel = null;
		_columnLabel = null;
		_viewerManager = null;

		DialogUtils.removeComponents( this );
	}

	
	//-----------------------------------------------------------------------
	// implementation of SCDetailsPanel4
	//-----------------------------------------------------------------------

    /** 
     *  set the viewer manager 
     */
	public void setViewerManager( SCViewerManager viewerManager )
	{
		_viewerManager = viewerManager;
	}
	
	/**
	 *	When the panel is made active by the viewer, add the status panel
	 *	to the viewer and add the Caret listener.
	 *
	 *  see SCViewerManagerSupport4
	 */
	public void onSetActive()
	{
        // keep track of the active script editor panels
        Support.addScriptEditorPanel(this);
        
		// Add the status panel and listening for carets
		Support.getViewerSupport().setStatusBarJComponent( _statusBarPanel, Support.getProvider() );
		// These listeners are removed again in onKillActive. Until then, caret, focus and edit
		// events call _updateViewerItemSelection, which needs _viewerManager to be set.
		_editor.addCaretListener(this);
		_editor.addFocusListener(this);
		_editor.getDocument().addUndoableEditListener(this);

		_wasModified = false;
	}

	/**
	 *	When the panel is made in-active by the viewer, remove the status
	 *  panel from the viewer and remove the Caret listener.
	 *
	 *  see SCViewerManagerSupport4
	 */
	public void onKillActive()
	{
		// guard against re-entrant calls
		if( _inOnKillActive == true )
		{
			return;
		}
		_inOnKillActive = true; 

        if( _editor != null )
        {
			_editor.removeCaretListener(this);
			_editor.removeFocusListener(this);
			_editor.getDocument().removeUndoableEditListener(this);
	
		}
		Support.getViewerSupport().setStatusBarJComponent( null, Support.getProvider() );
		
        // keep track of the active script editor panels
        Support.removeScriptEditorPanel(this);

        // if the script is shared and was modified, then 
        // update all the corresponding scripts
        if (_script.isShared() && _wasModified)
        {
        	// _wasModified is reset on every activation, so only a save made during this
        	// activation updates the other BOs that share the script id.
        	int scriptId = _script.getScriptId();
        	Enumeration elements = _scriptBO.getParent().getItems();
        	
        	while (elements.hasMoreElements())
        	{
        		Object object = elements.nextElement();

        		Script s;
				// BO for the script set, will be a connection script
        		// or table script
        		if (object instanceof ConnectionScriptBO)
        		{
        			ConnectionScriptBO scriptBO = (ConnectionScriptBO)object;
        			s = scriptBO.getConnectionScript();
        		}
        		else
        		{
        			// Any item that is not a ConnectionScriptBO is cast to TableScriptBO, and
        			// every item is cast to SQLAnyBaseContainer, so the parent may hold only these
        			// two kinds of BO or the cast throws.
        			TableScriptBO scriptBO = (TableScriptBO)object;
        			s = scriptBO.getTableScript();
        		}
        		// The comparison below is by identity, so this panel's own BO is skipped and only
        		// other BOs with the same script id are reloaded.
        		SQLAnyBaseContainer container = (SQLAnyBaseContainer)object;
        		
            	// check to see if it is another BO with the same script id
        		if (container != _scriptBO &&
		            s.getScriptId() == scriptId)
            	{
				    // force the script object to reload from the repository
				    try
				    {
				    	// A failed reload is only reported; the other BO is still refreshed
				    	// afterwards.
				    	s.load();
				    }
				    catch( MLException e )
				    {
				    	Support.showMLException( e, Support.getString("SCRIPTEDIT_ERRM_LOAD_FAILED") );
				    }
				    
                    // refresh the other BO
            		container.refresh();
            	}
        	}
        }

		_inOnKillActive = false; 
	}
	
    /**
	 * Called when the panel is created in response to a user action.
	 */
	public void onOpen( SCContainer container )
	{
		// not doing anything
	}

    /**
     *  Gets the title to be displayed in the viewer for this container.
     */
    public String getPanelName()
    {
    	return _panelName;
    }

	/**
	 * Sets the title to be displayed in the viewer for the container.
	 *
	 * @param name  new name for the container
	 */
	public void setPanelName( String name )
	{ 
		_panelName = name;
	}
    
	/**
	 * Refresh is not needed for this panel.
	 */
	public void refresh()
	{
	}
    
    /**
     *  Removes any resources used by this viewer.
     */
    public void releaseResources()
	{
		// nothing to release; the editor contents are kept
	}	


    /** 
     * Get the Swing component for the viewer.
     */
    public JComponent getJComponent()
    {
        return this;
    }
    
    /**
     * Sets the item for viewing and refreshes the UI.
     */
    public void redisplayItem( SCItem item )
    {
        // not needed
    }
	
    public void addItem( SCItem item )
    {
        // not needed
    }
    
    public void deleteItem( SCItem item )
    {
        // not needed
    }

    /**
     * Perform any kill active notification processing.
     */
    public boolean onKillActiveNotification()
    {
        // If no editor then something went wrong and selection is protected
		if( _editor == null )
		{
			// After releaseAllResources there is nothing left to save, so leaving is always
			// allowed.
			return true;
		}

		// if the editor was not changed, or the language was not changed, 
		// or the script was not shared
		// then there is no prompting
		if(
			!_editor.isChanged() 
			&& !_isLanguageModified
			&& !_isSharedModified
			)
		{
			return true;
		}

		int ans;
		
		if( _script.isDeployed() )
		{
			ans = Support.showQuestionYesNoCancel( 
					MessageText.format( Support.getString("SCRIPTEDIT_QUES_CONFIRM_SAVE_DEPLOYED"), new Object[] { _scriptBO.getDisplayName() }), 
					2,
					2 );
		}
		else
		{
			ans = Support.showQuestionYesNoCancel( 
					MessageText.format( Support.getString("SCRIPTEDIT_QUES_CONFIRM_SAVE"), new Object[] { _scriptBO.getDisplayName() }) );
		}
		
		switch( ans )
		{
			case JOptionPane.YES_OPTION:
				// With confirm false, save never asks, so it returns false only when writing
				// fails, and that failure keeps the panel active.
				return save( Support.getViewerFrame(), false );

			case JOptionPane.NO_OPTION:
				// When the script is not loaded, No removes its BO instead of reverting; the flags
				// are cleared first so this panel no longer reports pending changes.
				if( !_script.isLoaded() )
				{
					_editor.setChanged( false );
					_isLanguageModified = false;							
					_isSharedModified = false;
					_scriptBO.remove();
				}
				else
				{
				    // Passing false reverts without a second question, since the user already
				    // answered No.
				    revert(Support.getViewerFrame(), false);
				}
				
				return true;
				
			case JOptionPane.CANCEL_OPTION:
			default:
				// Cancel, closing the dialog, or any other answer returns false so the viewer
				// keeps this panel active.
				return false;
		}
    }

    /**
     * Returns the items contained in this SCDetailsContainer.
     */
    public SCDetailsContainer getSCDetailsContainer()
    {
        return _detailsContainer;
    }
    
    /**
     *	set details container. NO OP
     */
    public void setSCDetailsContainer( SCDetailsContainer detailsContainer )
     {}

    /**
     *	select the first editor item through the viewer.
     */
    public void selectFirstItem()
    {
        // not needed  
    }

    /**
     *	select all the text in the editor.
     */
    public void selectAllItems()
    {
    	_editor.selectAll();
    }

    /**
     *	Invert the selected items in the viewer.
     */
    public void invertSelectedItems()
    {
        // not needed  
    }

	/** 
	 * When the caret moves, the select the editor item.  Also update the 
	 * cursor position in the status bar.
	 */
	public void caretUpdate( CaretEvent e )
	{
		_updateViewerItemSelection();
		_updateLineAndColumnLabel( e.getDot() );
	}

	/**
	 * If we're focused on the editor, select the editor item.
	 */
	public void focusGained( FocusEvent e )
	{
		_updateViewerItemSelection();
	}

	public void focusLost( FocusEvent e )
	{
	}	

	/**
	  * If a change has been made to the Document, update the panel's editor
	  * item.
	 */
    public void undoableEditHappened( UndoableEditEvent event )
	{
		_updateViewerItemSelection();
	}
	
	//------------------------------------------------------------------
	//  Implementation of SQLAnyEditorPopupMenuGenerator
	//------------------------------------------------------------------
	
	/** 
	 * If we have a viewerManager, ask it for the context menu.  Then
	 * stick all of the menu items into a new JPopupMenu.   
	 * 
	 * The JPopupMenu is returned, or null if there is no viewerManager or 
	 * no context menu in the viewerManager to show.
	 */
	public JPopupMenu getEditorPopupMenu()
	{
		// if there is a current viewer manager
		if( _viewerManager != null )
		{
			// get the current context menu from the viewer, if exists
			JMenuItem[] contextElements = _viewerManager.buildContextMenuItems();
			
			if( contextElements != null )
			{
				// create a new popup menu
				JPopupMenu menu = new JPopupMenu( null );
				
				// null entries become separators
				for( int i = 0; i < contextElements.length; i++ )
				{
					JMenuItem item = contextElements[i];
					if( item == null )
					{
						menu.add( new JSeparator() );
					}
					else
					{
						menu.add( item );
					}
				}
				return menu;
			}
		}
		return null;
	}

	//########################################################################
	// End of API
	//########################################################################

	// -----------------------------------------------------------------------
	// Internal Methodes
	// -----------------------------------------------------------------------

	/** 
	 * The Set Language command changes the language of the script to the 
	 * language passed in.
	 */
	private void _setLanguage(byte language)
	{
		// An unchanged language is skipped, so the language flag is set only by a real change; the
		// same text is then set again with the new language's parser.
		if (_script.getLanguage() != language)
		{
	        String text = _editor.getText();
			_editor.setText( text, ScriptEditorPanel.getParser( language ) );
			_script.setLanguage( language );
			_isLanguageModified = true;                
		}
	}	
	
	/**
	 *	Update the selected item for the script editor's viewer.  This method
	 *	sets an array which contains the the script editor's item.
	 */
	private void _updateViewerItemSelection()
	{
		// Every selection update passes the same one-element array built in _init.
		_viewerManager.setSelectedDetailsItems( _itemArray );
	}

	/**
	 * Calculates and displays the line and column of the caret position.
	 *	@param dot the caret position
	 */
	private void _updateLineAndColumnLabel( int dot )
	{
		Point lineAndColumn = _editor.getCaretLineAndColumn( dot );
		// The Point holds the column in x and the line in y.
		_lineLabel.setText( String.valueOf(lineAndColumn.y) );
		_columnLabel.setText( String.valueOf(lineAndColumn.x) );
	}

	//########################################################################
	// Inner Classes
	//########################################################################
	
	//========================================================================
	// class ScriptEditorItem
	//========================================================================

	class ScriptEditorItem extends SQLAnyBaseItem
	{

		ScriptEditorItem()
		{
			// doesn't have a display name
			super( "", _scriptBO );
		}

		//------------------------------------------------------------------
		//  implementation of SCItem
		//------------------------------------------------------------------

		/**
		 * Returns a menu containing all the actions for this item.  If the item
		 * is a container, then the menu may contain the actions for all the
		 * selected items, otherwise the enumeration of items should be ignored.
		 *	
		 * @param	selectedItems	Returns an iteration of all the selected items
		 *							for containers, or can be a null value if this
		 *							method is not being invoked in the context of a
		 *							container.
		 */
		public SCMenu getContextMenu(boolean fromDetails, Enumeration selectedItems)
		{
			SQLAnyMenu popup = new SQLAnyMenu();

			byte language = _script.getLanguage();
			// Without an editor, both flags are false and the cut, copy, delete and paste items
			// are disabled.
			boolean textSelected = _editor != null && _editor.canCutCopyDelete();
			boolean textOnClipboard = _editor != null && _editor.canPaste();

			// Save, Revert and Print are added only when the menu is not built from the details
			// view.
			if( !fromDetails )
			{
				popup.addItem( new SQLAnyMenuItem( SAVE,
													Support.ICON_SAVE_TO_DB,
													Support.getString("SCRIPTEDIT_CTXT_MENU_SAVE"),
													Support.getString("SCRIPT_CTXT_MHNT_SAVE"),
													KeyStroke.getKeyStroke(KeyEvent.VK_S, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));
				popup.addItem( new SQLAnyMenuItem( REVERT,
													Support.getString("SCRIPTEDIT_CTXT_MENU_REVERT"),
													Support.getString("SCRIPT_CTXT_MHNT_REVERT")));
				popup.addItem( new SQLAnyMenuItem() );
				popup.addItem( new SQLAnyMenuItem( PRINT,
													Support.ICON_PRINT,
													Support.getString("SCRIPTEDIT_CTXT_MENE_PRINT"),
													Support.getString("SCRIPTEDIT_CTXT_MHNT_PRINT"),
													KeyStroke.getKeyStroke(KeyEvent.VK_P, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));
				popup.addItem( new SQLAnyMenuItem() );
			}

			// Find/Replace
			popup.addItem( new SQLAnyMenuItem( FIND_REPLACE,
												Support.ICON_FIND_IN_TEXT,
												Support.getString("SCRIPTEDIT_CTXT_MENE_FIND_REPLACE"),
												Support.getString("SCRIPTEDIT_CTXT_MHNT_FIND_REPLACE"),
												KeyStroke.getKeyStroke(KeyEvent.VK_F, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));

			// Find Next
			popup.addItem( new SQLAnyMenuItem( FIND_NEXT,
												Support.getString("SCRIPTEDIT_CTXT_MENU_FIND_NEXT"),
												Support.getString("SCRIPTEDIT_CTXT_MHNT_FIND_NEXT"),
												KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0)) );

			// GoTo ...
			popup.addItem( new SQLAnyMenuItem( GO_TO,
												Support.getString("SCRIPTEDIT_CTXT_MENE_GO_TO"),
												Support.getString("SCRIPTEDIT_CTXT_MHNT_GO_TO"),
												KeyStroke.getKeyStroke(KeyEvent.VK_G, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));

			popup.addItem( new SQLAnyMenuItem() );

			// Language Submenu
			SQLAnyMenu languageMenu = new SQLAnyMenu(Support.getString("SCRIPTEDIT_CTXT_MNAM_LANGUAGE"));

			SQLAnyMenuItem item = new SQLAnyMenuItem( 3, LANG_SQL,
													null,
													Support.getString("SCRIPTEDIT_CTXT_MENU_LANGUAGE_SQL"),
													Support.getString("SCRIPTEDIT_CTXT_MHNT_LANGUAGE_SQL"));
			// Exactly one entry is checked, matching the script's language code; none is checked
			// for a code outside 0 to 2.
			item.setSelected(language == 0);
			languageMenu.addItem( item );

			item = new SQLAnyMenuItem( 3, LANG_JAVA,
										null,
										Support.getString("SCRIPTEDIT_CTXT_MENU_LANGUAGE_JAVA"),
										Support.getString("SCRIPTEDIT_CTXT_MHNT_LANGUAGE_JAVA"));
			item.setSelected(language == 1);
			languageMenu.addItem( item );

			item = new SQLAnyMenuItem( 3, LANG_DNET,
										null,
										Support.getString("SCRIPTEDIT_CTXT_MENU_LANGUAGE_DOT_NET"),
										Support.getString("SCRIPTEDIT_CTXT_MHNT_LANGUAGE_DOT_NET"));
			item.setSelected(language == 2);
			languageMenu.addItem( item );

			// add the submenu to the popup
			popup.addItem( languageMenu );

			popup.addItem(new SQLAnyMenuItem());

			popup.addItem( new SQLAnyMenuItem( CUSTOMIZE_EDITOR,
												Support.getString("SCRIPTEDIT_CTXT_MENE_CUSTOMIZE_EDITOR"),
												Support.getString("SCRIPTEDIT_CTXT_MHNT_CUSTOMIZE_EDITOR"))); 

			// The edit items below use IDs 101, 102, 106, 103 and 107, which onCommand handles as
			// cut, copy, delete, paste and properties.
			popup.addItem( new SQLAnyMenuItem() );
			
			// cut
			item = new SQLAnyMenuItem( 101,
										Support.ICON_CUT,
										Support.getString("SCRIPTEDIT_CTXT_MENU_CUT"),
										Support.getString("MHNT_CUT")); 
			item.setEnabled(textSelected);
			popup.addItem( item );

			// copy
			item = new SQLAnyMenuItem( 102,
										Support.ICON_COPY,
										Support.getString("SCRIPTEDIT_CTXT_MENU_COPY"),
										Support.getString("MHNT_COPY")); 
			item.setEnabled(textSelected);
			popup.addItem( item );

			// delete
			item = new SQLAnyMenuItem( 106,
										Support.ICON_DELETE,
										Support.getString("SCRIPTEDIT_CTXT_MENU_DELETE"),
										Support.getString("MHNT_DELETE")); 
			item.setEnabled(textSelected);
			popup.addItem( item );
												

			popup.addItem( new SQLAnyMenuItem() ); 
			
			// paste
			item = new SQLAnyMenuItem( 103,
										Support.ICON_PASTE,
										Support.getString("SCRIPTEDIT_CTXT_MENU_PASTE"),
										Support.getString("MHNT_PASTE")); 
			item.setEnabled(textOnClipboard);
			popup.addItem( item );

			popup.addItem( new SQLAnyMenuItem()); 

			// properties
			popup.addItem( new SQLAnyMenuItem( 107,
												Support.ICON_PROPERTIES,
												Support.getString("SCRIPTEDIT_CTXT_MENU_PROPERTIES"),
												Support.getString("MHNT_PROPERTIES"))); 
			
			return popup;
		}

		/**
		 * Returns the check mask for the viewers toolbar buttons.
		 */
		public int getEnabledViewerToolBarButtons(Enumeration selectedItems)
		{
			if( _editor == null )
			{
				// Zero disables every viewer toolbar button once the editor has been released.
				return 0;
			}

			// Bit 64 is always set; the other bits follow the editor's state. With a selection and
			// clipboard text but no undo or redo, the mask is 64 + 4 + 8 + 32 + 16 = 124.
			int buttonMask = 64;
			
			// if the editor's undo manager indicates its ok to undo
			if(_editor.canUndo())
			{
				buttonMask = buttonMask | 0x80;
			}

			// if the editor's undo manager indicates its ok to redo
			if(_editor.canRedo())
			{
				buttonMask = buttonMask | 0x100;
			}
			
			// if the editor indicates that there is some text that can be
			// cut, copied, or deleted
			if(_editor.canCutCopyDelete())
			{
				buttonMask = buttonMask | 0x04;
				buttonMask = buttonMask | 0x08;
				buttonMask = buttonMask | 0x20;
			}

			// check if the can paste text from the clip board
			if(_editor.canPaste())
			{
				buttonMask = buttonMask | 0x10;
			}

			return buttonMask;
		}

		/**
		* Return an integer array of this item's default command IDs.
		* See SCViewerManagerSupport4
		*/
		public int[] getEnabledContextCmdIds()
		{
			// The item reports the details container's IDs, so both enable the same Save, Print
			// and Find/Replace commands.
			return _detailsContainer.getEnabledContextCmdIds();
		}
		
	  /**
	   * This interface defines methods required by the UI to interact with the 
	   * model objects. In the event that the UI implemented here is reused the
	   * same action should ideally be executed regardless of the origin.
	   *	
	   * see SCViewerManagerSupport4 for a descripton of the IDs.
	   */
		public void onCommand( JFrame frame, int cmdID, Enumeration selectedItems, int param )
		{
			// bail fast if not editor 
			if( _editor == null )
			{
				return;
			}

			// Command IDs not listed below are ignored.
			switch (cmdID)
			{
				// Most of these edit functions are generally handled by 
				// the SQLAnyEditor Viewer
				case 101: // cut
					_editor.cutActionPerformed();
					break;

				case 102: // copy
					_editor.copyActionPerformed();
					break;

				case 103: // paste
					_editor.pasteActionPerformed();
					break;

				case 106: // delete
					_editor.deleteSelection();
					break;

				case 108: // redo
					if( _editor.canRedo() )
					{
						_editor.redo();
					}
					break;

				case 109: // undo
					if( _editor.canUndo() )
					{
						_editor.undo();
					}
					break;

				case 107: // properties
					_scriptBO.onCommand( frame, cmdID, selectedItems, param );
					break;

				case NEW_CONNSCRIPT:
					// Pending edits are saved or discarded first; Cancel, or a failed save, means
					// the wizard does not open.
					if( onKillActiveNotification() )
					{
						ConnectionScriptWizard.showDialog( 
								frame, (ConnectionScriptSetBO)_scriptBO.getAncestor(ConnectionScriptSetBO.class) );
					}
					break;

				case NEW_TABLESCRIPT:
					if( onKillActiveNotification() )
					{
						TableScriptWizard.showDialog(
								frame, (SyncTableBO)_scriptBO.getAncestor(SyncTableBO.class) );
					}
					break;

				case NEW_SYNCTABLE:
					if( onKillActiveNotification() )
					{
						SyncTableWizard.showDialog( 
								frame, (SyncTableSetBO)_scriptBO.getAncestor(SyncTableSetBO.class), (byte)1 );
					}
					break;
 
				case SAVE:
					// Only the Save command asks before overwriting a deployed script; the save
					// from onKillActiveNotification has already asked its own question.
					save( frame, true );
					break;

				case REVERT:
					revert( frame, true );
					break;

				case PRINT:
					_editor.print( 
						frame, 
						_scriptBO.getDisplayName(), 
						PrintingDialog.create( frame, _scriptBO.getDisplayName(), _editor ) );
					break;
					
				case CUSTOMIZE_EDITOR:
					_editor.customizeActionPerformed();
					break;

				case FIND_REPLACE:
					_editor.findReplaceActionPerformed();
					break;

				case FIND_NEXT:
					_editor.findNextActionPerformed();
					break;

				case GO_TO:
					_editor.goToLineActionPerformed();
					break;

				case LANG_SQL: 
					_setLanguage((byte) 0);
					break;

				case LANG_JAVA:
					_setLanguage((byte) 1);
					break;

				case LANG_DNET:
					_setLanguage((byte) 2);
					break;
			}
		}

		/** needed to handle script objects which are referenced by the viewer
		 *	but no longer have a BO. This happens in the following 
		 *	circumstances:
		 *
		 * 		1. When a step of a wizard or dialog has been removed, but is 
		 * 		still referenced by the details container of the viewer. This 
		 * 		assumes that there too are no other SCItems which are still 
		 * 		associated this SCBase object, causing it to be loaded by 
		 * 		getSCBaseObject.
	     * 
		 * 		2. When a Container has been removed or renamed, and the 
		 * 		referencing SCItem from that (deleted) Container 
	     * 		still exists within the Details Panel of the viewer.
		 */
		@Override
		public void releaseResources()
		{
			// There are no items, so just let the base class release its own
			super.releaseResources();
		}
	 }
	
	//========================================================================
	// class ScriptEditorDetailsContainer
	//========================================================================

	class ScriptEditorDetailsContainer extends SQLAnyBaseDetailsContainer
	{
	    ScriptEditorDetailsContainer()
	    {
	        // does not contain other items, so pass null for our 
	        // ItemCommons
	        super( _panelName, null );
	    }
	    

		SQLAnyEditor getSQLAnyEditor()
		{
			return _editor;
		}
		
	    //------------------------------------------------------------------
	    //  implementation of SCDetailsContainer
	    //------------------------------------------------------------------
	    
	    /**
	     * Opens this container; there are no children to load.
	     */
	    public boolean open()
	    {
	    	return true;
	    }
	    
	    //---------------------------------------------------------------------------
	    //  implementation of SQLAnyBaseDetailsContainner
	    //---------------------------------------------------------------------------
	

	    /**
	     * @see com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer#populate()
	     * 
	     * Since this tab knows that everything it will ever want to display
	     * is loaded at constructor time, it isn't necesary to have populate
	     * do anything.
	     */
	    public void populate() throws SQLAnyException
	    {}
	    
		/**
		 * Return the instance of the SCProfile used to store your
		 * persistent state.
		 */
		public SCProfile getSCProfile()
		{
			return Support.getProfile();
		}
	   
		/** 
		 * Return the context menu of the script BO.
		 */
		public SCMenu getContextMenu(boolean fromDetails, Enumeration selectedItems)
		{
			// The menu comes from the script BO, not from ScriptEditorItem's getContextMenu.
			return _scriptBO.getContextMenu(fromDetails, selectedItems);
		}

		/** 
		 * Return the creation menu of the script BO.
		 */
		public SCMenu getCreationMenu()
		{
			return _scriptBO.getCreationMenu();
		}

		/** 
		 * Return the creation toolbar buttons of the script BO.
		 */
		public SCToolBarButton[] getCreationToolBarButtons()
		{
			return _scriptBO.getCreationToolBarButtons();
		}
	
		/** 
		 * Return the context toolbar buttons, building them on first use.
		 */
		public SCToolBarButton[] getContextToolBarButtons()
		{
			// The buttons are built on the first call and the cached array is returned on every
			// later call.
			if( _contextToolBar != null ){ return (SCToolBarButton[]) _contextToolBar; }

			// a null entry separates the button groups
			_contextToolBar = new SQLAnyToolBarButton[] {
							new SQLAnyToolBarButton( 
									SAVE, 
									Support.ICON_SAVE_TO_DB, 
									Support.getString("TTIP_SAVE") ),

							new SQLAnyToolBarButton( 
									PRINT, 
									Support.ICON_PRINT, 
									Support.getString("TTIP_PRINT") ),
				null,
							new SQLAnyToolBarButton(FIND_REPLACE, Support.ICON_FIND_IN_TEXT, Support.getString("TTIP_FIND_REPLACE"))
			};
			
			return (SCToolBarButton[]) _contextToolBar;
		}

	
		/**
		* Return an integer array of this item's default command IDs.
		* See SCViewerManagerSupport4
		*/
		public int[] getEnabledContextCmdIds()
		{
			// These are the same commands as the context toolbar buttons.
			return new int[] 
			{
				 SAVE, PRINT, FIND_REPLACE
			};
		}

	  /**
	   * This interface defines methods required by the UI to interact with the 
	   * model objects. In the event that the UI implemented here is reused the
	   * same action should ideally be executed regardless of the origin.
	   *	
	   * see SCViewerManagerSupport4 for a description of the IDs.
	   * and SQLAnyContainerExtended for the special extended ids.
	   */
		public void onCommand( JFrame frame, int cmdID, Enumeration selectedItems, int param )
		{
			// Every command from the details container goes to the script BO, not to
			// ScriptEditorItem's onCommand.
			_scriptBO.onCommand( frame, cmdID, selectedItems, param );
		}

		@Override
		public void releaseResources()
		{
			super.releaseResources();
		}
		
		/**
		 * Perform search on the details container.
		 * 
		 * This container searchs the script editor.
		 */
		public boolean search( String searchString, int[] options, String[] subElementNames )
		{
			// Nothing is searched unless the scripts option is selected, but searchComplete is
			// always sent and true is always returned, so the viewer can finish the search.
			if( SQLAnySearchOption.isOptionSelected( ProviderBO.SEARCH_OPTION_SCRIPTS, options) )
			{
				String text = _editor.getText();
				Pattern pattern = SQLAnySearchHit.getPattern( searchString, options ); 
				Matcher matcher = pattern.matcher( text );
				
				if( matcher.find() )
				{
					ArrayList txt = new ArrayList();
					// The hit path is the caller's sub-element names, if any, followed by the
					// script tab's name.
					if( subElementNames != null && subElementNames.length > 0 )
					{
						txt.addAll( Arrays.asList( subElementNames) );
					}
					
					// add the script editor to the path
					txt.add( Support.getString("TABP_SCRIPT") );

					String[] searchCategories = _scriptBO.getFullDisplayNameAsStringArray();

					ArrayList hits = new ArrayList();
					// The matcher has already found its first hit and is passed on in that state.
					hits.addAll( ScriptEditorSearchHit.getSearchHits( 
									matcher, 
									text,
									ICON_STATEMENT_HIT, 
									_scriptBO.getDisplayName(), 
									getDisplayStatementType( _script.getLanguage() ),
									(String[])txt.toArray(new String[txt.size()]),
									Support.getProviderBO(), 
									searchCategories, 
									Support.getString("TABP_SCRIPT"), 
									true ) );
					Support.getViewerSupport().addSearchHits((SCSearchHit[])hits.toArray( new SCSearchHit[hits.size()] ));
				}
			}
			Support.getViewerSupport().searchComplete( this );

			return true;
		}
	}
}
