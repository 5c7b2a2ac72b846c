package com.welredex.textCompleter;

import com.sybase.asa.common.ASAComponentsImageLoader;
import com.sybase.helpManager.FactoryHelp;
import com.sybase.helpManager.HelpNotFoundException;
import com.sybase.helpManager.HelpViewer;
import com.sybase.util.ImageLoader;

import java.awt.AWTKeyStroke;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JList;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JToolTip;
import javax.swing.KeyStroke;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.Popup;
import javax.swing.PopupFactory;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

/**
 * A class implementing text completion for a JEditorPane object.
 * The JEditorPane must be capable of editing SQL, since the text completion
 * is driven by the syntax of the SQL statement around the caret. An open text
 * completer list is closed whenever the associated JEditorPane is clicked on,
 * or the associated window is resized, hidden, iconified or closed.
 *<P>
 * To set up text completion for a JEditorPane, do the following:
 *<UL>
 * <LI>Create a TextCompleterClient for the pane you are interested in. The
 *      implementation is what actually connects to the database.
 * <LI>Create a TextCompleter object using the constructor.
 *</UL>
 * You can control which objects are shown by default by calling
 * setSettings(). Changed defaults are saved to a file in the user's home
 * directory when destroy() is called.
 *<P>
 * Descriptions of the various items in the list are shown in a popup as the
 * user moves from item to item in the list.
 *<P>
 * Text completion is engaged by pressing Ctrl-space or Ctrl-Shift-space.
 * @see com.welredex.textCompleter.TextCompleterClient
 */
@SuppressWarnings("unchecked")
public class TextCompleter implements DocumentListener, KeyListener,
        WindowListener, ComponentListener, MouseListener
{
	/** Show user tables and views in the text completion list. */
	public static final int SHOW_TABLES = 0x01;
	/** Show stored procedures in the text completion list. */
	public static final int SHOW_PROCEDURES = 0x02;
	/** Show table columns in the text completion list. */
	public static final int SHOW_COLUMNS = 0x04;
	/** Show built-in functions in the text completion list. */
	public static final int SHOW_BIFS = 0x08;
	/** Show system objects in the text completion list. */
	public static final int SHOW_SYSTEM_OBJECTS = 0x10;
	/** If there is a single completion, use it and don't show the list. */
	public static final int COMPLETE_IF_SINGLE_MATCH = 0x20;
	/** Quote names in the completed values by default. */
	public static final int QUOTE_NAMES = 0x40;
	/** Show owner names by default in the list entries. */
	public static final int SHOW_OWNER_NAMES = 0x80;
	/** Show explanation popups by default. */
	public static final int SHOW_TOOLTIPS = 0x100;
	/** The default set of options. */
	public static final int DEFAULT_SETTINGS = SHOW_TABLES | SHOW_PROCEDURES |
		SHOW_COLUMNS | SHOW_BIFS | SHOW_OWNER_NAMES | SHOW_TOOLTIPS;

	/** Key used to identify persisted default settings. */
	private static final String SLK_SETTINGS = "Settings";

	/**
	 * Shared defaults for every instance. setSettings, loadSettings and the package accessors
	 * change them, and openCompleter copies them into the instance fields below each time a list
	 * opens. The single flag _defShowTablesAndViews feeds both the table switch and the view
	 * switch.
	 */
	private static boolean _defShowTablesAndViews = true;
	private static boolean _defShowProcedures = true;
	private static boolean _defShowColumns = true;
	private static boolean _defShowBIFs = true;
	private static boolean _defShowSystemObjects = false;
	private static boolean _defQuoteNames = false;
	private static boolean _defShowOwnerNames = true;
	private static boolean _defCompleteIfSingleMatch = false;
	private static boolean _defShowToolTips = true;
	/**
	 * _loadSettings stays true only until the first constructor has run loadSettings.
	 * _saveSettings records that some default was changed, and it is what makes destroy write the
	 * file.
	 */
	private static boolean _loadSettings = true;
	private static boolean _saveSettings = false;

	/**
	 * Working copy for the list that is open now. It is overwritten from the shared defaults on
	 * every open, and the Ctrl shortcuts in keyPressed change only these fields. The adders and
	 * getQualifiedItemText read these fields, not the defaults.
	 */
	private boolean _showTables = true;
	private boolean _showViews = true;
	private boolean _showProcedures = true;
	private boolean _showColumns = true;
	private boolean _showBIFs = true;
	private boolean _showSystemObjects = false;
	private boolean _quoteNames = false;
	private boolean _showOwnerNames = true;
	private boolean _completeIfSingleMatch = false;
	private boolean _showToolTips = true;

	/**
	 * The editor whose caret drives completion. destroy sets it to null, after which this instance
	 * must not be opened again.
	 */
	private JEditorPane _editor = null;
	/**
	 * Key listeners taken off the editor while the list is open, so that only this object's
	 * keyPressed sees keystrokes. closeCompleter(boolean) adds them back and then sets this field
	 * to null.
	 */
	private KeyListener[] _editorListeners = null;
	/**
	 * openCompleter creates _list when it is absent. The no-argument closeCompleter drops it,
	 * while the single-match insertion keeps it for the next open. _listDialog is non-null exactly
	 * while the list is shown, and every method uses it as the test for an open list.
	 */
	private TextCompletionList _list = null;
	private JDialog _listDialog = null;
	private TextCompleterClient _client = null;
	/**
	 * Quote state. _quoteNextSelection is set when '"' is typed while the list is open.
	 * _quotePrecedesText is a side effect of every getEditorText call. _isClosing stops document
	 * events from queueing a refresh while a deferred close is pending.
	 */
	private boolean _quoteNextSelection = false;
	private boolean _quotePrecedesText = false;
	private boolean _isClosing = false;

	/**
	 * Key code of the Ctrl shortcut that restricted the object types, or 0 when none is in effect,
	 * together with the packed default flags from getSettings recorded when a shortcut was
	 * handled.
	 */
	private int _userTypeOverrideInEffect = 0;
	private int _settingsBeforeOverride = 0;

	/**
	 * Cached list contents; null means the next setListData rebuilds that cache. _showFullList,
	 * flipped by Tab, selects which of the two caches is shown.
	 */
	private Object[] _fullListData = null;
	private Object[] _smartListData = null;
	private boolean _showFullList = false;

	private static final KeyStroke DEFAULT_KEY_STROKE;
	private static final KeyStroke ALT_KEY_STROKE;

	static {
		// Both strokes are later mapped to the same action name in the editor's input map, so
		// Ctrl-space and Ctrl-Shift-space behave the same.
		DEFAULT_KEY_STROKE = KeyStroke.getKeyStroke( KeyEvent.VK_SPACE, InputEvent.CTRL_DOWN_MASK );
		ALT_KEY_STROKE = KeyStroke.getKeyStroke( KeyEvent.VK_SPACE, InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK );
    }

	/**
	 * Construct a text completer for the given editor pane using the given client
	 * for the database operations.
	 * @param editor    the JEditorPane that should support text completion.
	 * @param client    a provider that fetches data from the database.
	 */
	public TextCompleter( JEditorPane editor, TextCompleterClient client )
    {
		_editor = editor;
		_client = client;

		// Settings are read from disk only for the first instance in the process, and the flag is
		// cleared afterwards. Defaults set with setSettings before that first construction are
		// therefore replaced by the file contents or by DEFAULT_SETTINGS; defaults set later
		// survive further constructions.
		if( _loadSettings ) {
			loadSettings();
			_loadSettings = false;
        }

		// The binding goes through the editor's input map and action map, and it replaces any
		// binding those strokes already had in this input map.
		InputMap inputMap = editor.getInputMap();
		inputMap.put( DEFAULT_KEY_STROKE, "openTextCompleter" );
		inputMap.put( ALT_KEY_STROKE, "openTextCompleter" );

		// this action is used to trigger text completion on the supported keystrokes
		final AbstractAction completionAction = new AbstractAction( "openTextCompleter" )
        {
			@Override
            public void actionPerformed( ActionEvent e )
            {
				openCompleter();
            }
        };

		editor.getActionMap().put( "openTextCompleter", completionAction );
	}

    /** Return the client that we pass some requests along to. */
	public TextCompleterClient getTextCompleterClient()
    {
		return _client;
    }

	/**
	 * Help viewer state. The first updateHelpWindow call fills it lazily from the folder, prefix
	 * and suffix given to setHelpFolder.
	 */
	private static boolean _helpInitialized = false;
	private static HelpViewer _helpViewer = null;
	private static String _helpFolder = null;
	private static String _helpPrefix;
	private static String _helpSuffix;

	/**
	 * Set the location of a JavaHelp-style help system.
	 *@param folder        the help folder, or null to open prefix + ".hs"
	 *@param prefix        the folder/filename prefix for the help system
	 *@param suffix        the help file suffix
	 */
	public static void setHelpFolder( String folder, String prefix, String suffix )
    {
		// Takes effect only if called before the first updateHelpWindow, because the viewer is
		// looked up once and never again.
		_helpFolder = folder;
		_helpPrefix = prefix;
		_helpSuffix = suffix;
    }

	/**
	 * Turns the help viewer to the named page for the given parent window, creating the viewer on
	 * first use. turnPageSilent is used when error messages are to be suppressed, and turnPage
	 * otherwise.
	 */
	static void updateHelpWindow( String pageName, Window parentWindow, boolean suppressErrorMessage )
    {
		// Do the lazy init business
		if( !_helpInitialized ) {
			// The flag is set before the lookup so that a HelpNotFoundException, which is ignored,
			// is not retried. The viewer then stays null, and every later request is dropped at
			// the null check below.
			_helpInitialized = true;

			try {
				// With no folder, the viewer is opened from the prefix plus ".hs"; otherwise the
				// folder, prefix and suffix are passed separately.
				if( _helpFolder == null ) {
					_helpViewer = FactoryHelp.getViewer( _helpPrefix + ".hs" );
                }
				else {
					_helpViewer = FactoryHelp.getViewer( _helpFolder, _helpPrefix, _helpSuffix );
                }
            }
			catch( HelpNotFoundException ex ) {
            }
        }

		if( _helpViewer != null ) {
			if( suppressErrorMessage ) {
				_helpViewer.turnPageSilent( pageName, parentWindow );
            }
			else {
				_helpViewer.turnPage( pageName, parentWindow );
            }
        }
    }

	/** Set the default settings according to the given ORed flags. */
	public static void setSettings( int settings )
    {
		// Each flag is read from its own bit, and SHOW_TABLES drives tables and views together.
		// Example: DEFAULT_SETTINGS is 0x01|0x02|0x04|0x08|0x80|0x100 = 0x18F (399), which leaves
		// system objects, quoting and single-match completion off.
		_defShowTablesAndViews = (settings & SHOW_TABLES) != 0;
		_defShowColumns = (settings & SHOW_COLUMNS) != 0;
		_defShowProcedures = (settings & SHOW_PROCEDURES) != 0;
		_defShowBIFs = (settings & SHOW_BIFS) != 0;
		_defShowSystemObjects = (settings & SHOW_SYSTEM_OBJECTS) != 0;
		_defQuoteNames = (settings & QUOTE_NAMES) != 0;
		_defShowOwnerNames = (settings & SHOW_OWNER_NAMES) != 0;
		_defShowToolTips = (settings & SHOW_TOOLTIPS) != 0;
		_defCompleteIfSingleMatch = (settings & COMPLETE_IF_SINGLE_MATCH) != 0;
		// Marks the defaults for saving even when the new values equal the old ones. loadSettings
		// clears this flag again after its own calls.
		_saveSettings = true;
    }

	/** Get the ORed flags representing the settings for the shared context. */
	public static int getSettings()
    {
		// Rebuilds the packed value by adding one bit per true flag. Every bit is distinct and is
		// added at most once, so the sum equals the OR, and result++ adds SHOW_TABLES, which is
		// 0x01. With the defaults the result is 399, which setSettings turns back into the same
		// flags.
		int result = 0;

		if( _defShowTablesAndViews ) {
			result++;
        }
		if( _defShowColumns ) {
			result += TextCompleter.SHOW_COLUMNS;
        }
		if( _defShowProcedures ) {
			result += TextCompleter.SHOW_PROCEDURES;
        }
		if( _defShowBIFs ) {
			result += TextCompleter.SHOW_BIFS;
        }
		if( _defShowSystemObjects ) {
			result += TextCompleter.SHOW_SYSTEM_OBJECTS;
        }
		if( _defQuoteNames ) {
			result += TextCompleter.QUOTE_NAMES;
        }
		if( _defShowOwnerNames ) {
			result += TextCompleter.SHOW_OWNER_NAMES;
        }
		if( _defShowToolTips ) {
			result += TextCompleter.SHOW_TOOLTIPS;
        }
		if( _defCompleteIfSingleMatch ) {
			result += TextCompleter.COMPLETE_IF_SINGLE_MATCH;
        }

		return result;
    }

	/** Shared context method to persist settings across invocations. */
	public static void saveSettings()
    {
		BufferedOutputStream outStream = null;
		Properties props = new Properties();
		// The whole configuration is stored as one property named Settings, holding the packed
		// flags in decimal; for the defaults it is Settings=399.
		Integer intVal = new Integer( getSettings() );
		props.setProperty( SLK_SETTINGS, intVal.toString() );

		// Write failures are ignored, and the stream is closed in finally whether or not store
		// succeeded.
		try {
			outStream = new BufferedOutputStream( new FileOutputStream( getSettingsFileName() ) );
			props.store( outStream, "" );
		}
		catch( IOException e ) {
		}
		finally {
			if( outStream != null ) {
				try {
					outStream.close();
				}
				catch( IOException e2 ) {
				}
            }
		}

		// Cleared even when writing failed, so destroy will not try again until a setter marks the
		// defaults once more.
		_saveSettings = false;
    }

	/** Shared context method to load persisted settings. */
	public static void loadSettings()
    {
		BufferedInputStream inStream = null;

		// Resetting to DEFAULT_SETTINGS first means that a missing file, a missing or empty
		// Settings value, or a value that is not a decimal integer all leave the defaults in
		// place.
		setSettings( DEFAULT_SETTINGS );
		Properties props = new Properties();

		try {
			inStream = new BufferedInputStream( new FileInputStream( getSettingsFileName() ) );
			props.load( inStream );
			String value = props.getProperty( SLK_SETTINGS );
			if( value != null && value.length() != 0 ) {
				try {
					// Any integer is accepted; setSettings tests only its known bits and ignores
					// the rest.
					setSettings( Integer.parseInt( value ) );
                }
				catch( NumberFormatException nfe ) {
                }
            }
        }
		catch( FileNotFoundException fnfe ) {
        }
		catch( IOException e ) {
		}
		finally {
			if( inStream != null ) {
				try {
					inStream.close();
				}
				catch( IOException e2 ) {
				}
            }
		}

		// setSettings marks the defaults as changed, so the flag is cleared here; merely loading
		// never leads to a save.
		_saveSettings = false;
    }

	/**
	 * Return the fully-qualified file name holding the persisted settings.
	 */
	protected static String getSettingsFileName()
    {
		// The name is user.home, the platform file separator and ".textCompleter" followed by the
		// digits "10" and "0". The result is a file named .textCompleter100 directly in the home
		// directory.
		StringBuffer buf = new StringBuffer( 256 );

		buf.append( System.getProperty( "user.home" ) );
		buf.append( System.getProperty( "file.separator" ) );
		buf.append( ".textCompleter" );
		buf.append( Integer.toString( 10 ) );
		buf.append( Integer.toString( 0 ) );

		return buf.toString();
	}

	/*
	 * Accessors for the shared default settings.
	 */

	static boolean getShowTablesAndViews()
    {
		return _defShowTablesAndViews;
    }

	/**
	 * Each setter here changes one shared default and marks it for saving. The change reaches an
	 * editor only at its next open, when openCompleter copies the defaults.
	 */
	static void setShowTablesAndViews( boolean show )
    {
		_defShowTablesAndViews = show;
		_saveSettings = true;
    }

	static boolean getShowProcedures()
    {
		return _defShowProcedures;
    }

	static void setShowProcedures( boolean show )
    {
		_defShowProcedures = show;
		_saveSettings = true;
    }

	static boolean getShowColumns()
    {
		return _defShowColumns;
    }

	static void setShowColumns( boolean show )
    {
		_defShowColumns = show;
		_saveSettings = true;
    }

	static boolean getShowBIFs()
    {
		return _defShowBIFs;
    }

	static void setShowBIFs( boolean show )
    {
		_defShowBIFs = show;
		_saveSettings = true;
    }

	static boolean getShowSystemObjects()
    {
		return _defShowSystemObjects;
    }

	static void setShowSystemObjects( boolean show )
    {
		_defShowSystemObjects = show;
		_saveSettings = true;
    }

	static boolean getQuoteNames()
    {
		return _defQuoteNames;
    }

	static void setQuoteNames( boolean show )
    {
		_defQuoteNames = show;
		_saveSettings = true;
    }

	static boolean getShowOwnerNames()
    {
		return _defShowOwnerNames;
    }

	/**
	 * Unlike the other defaults, this one is read directly by the list item constructors. It
	 * therefore applies to items created after the call, even when they are built for a list that
	 * is already open.
	 */
	static void setShowOwnerNames( boolean show )
    {
		_defShowOwnerNames = show;
		_saveSettings = true;
    }

	static boolean getCompleteIfSingleMatch()
    {
		return _defCompleteIfSingleMatch;
    }

	static void setCompleteIfSingleMatch( boolean complete )
    {
		_defCompleteIfSingleMatch = complete;
		_saveSettings = true;
    }

	/**
	 * Hides and disposes the dialog and forgets the list and both caches, without touching the
	 * editor, document or window listeners; closeCompleter(boolean) removes those before calling
	 * this. If a Ctrl type shortcut is in effect, the shared defaults are set back to the packed
	 * value recorded for it, and because this goes through setSettings it also marks them for
	 * saving.
	 */
	private void closeCompleter()
    {
		if( _listDialog != null ) {
			_listDialog.setVisible( false );
			_listDialog.dispose();
			_listDialog = null;
        }

		if( _list != null ) {
			_list.removeKeyListener( this );
			_list = null;
        }

		_smartListData = null;
		_fullListData = null;

		if( _userTypeOverrideInEffect != 0 ) {
			_userTypeOverrideInEffect = 0;
			TextCompleter.setSettings( _settingsBeforeOverride );
        }
    }

	/**
     * Cleanup of resources. Saves the default settings if they have changed.
     */
	public void destroy()
    {
		// Closing first drops the dialog and the caches. The editor reference is then released,
		// and the defaults are written only if some setter changed them since the last load or
		// save.
		closeCompleter();
		_editor = null;

		if( _saveSettings ) {
			saveSettings();
        }
    }

	private String getEditorText()
    {
		// Returns the name fragment that ends at the caret (looking at most 512
		// characters back) and records whether an unmatched '"' precedes it on
		// the current line.
		_quotePrecedesText = false;

		String result = null;
		// Nothing is read when the caret is at offset 0. Null is also returned when the text
		// cannot be fetched.
		int pos = _editor.getCaretPosition();
		if( pos > 0 ) {
			// The window is the 512 characters before the caret, or fewer near the start. With the
			// caret at 700 it covers offsets 188 to 699; with the caret at 30 it covers 0 to 29.
			int startPos = pos - 512;
			if( startPos < 0 ) {
				startPos = 0;
            }
			int len = pos - startPos;
			try {
				result = _editor.getText( startPos, len );
				String input = result;
				if( result.length() > 0 ) {
					// Scans back from the character before the caret until it meets one that
					// cannot belong to a name. If every character qualifies, the loop runs off the
					// start and the whole window is returned with _quotePrecedesText left false.
					int nameStart = input.length() - 1;
					while( nameStart >= 0 ) {
						char ch = input.charAt( nameStart );
						// Identifier characters, dots and characters from 0xE000 up belong to the name
						if( !Character.isWhitespace( ch ) && (Character.isJavaIdentifierPart( ch ) || ch == '.' || ch >= 0xE000) && ch != '\"' ) {
							nameStart--;
							continue;
                        }
						// Get what follows the delimiter
						result = input.substring( nameStart + 1 );
						// See if we have an open quote earlier on the line
						int scanIndex = input.lastIndexOf( '\n', nameStart );
						if( scanIndex == -1 ) {
							scanIndex = 0;
                        }
						// Quotes are counted from the last newline before the delimiter, or from
						// the window start when the line begins before the window, up to and
						// including the delimiter itself. An odd count means a quote is still
						// open. In select "em the delimiter is the quote, so the count is one and
						// _quotePrecedesText becomes true.
						boolean inQuotes = false;
						while( scanIndex <= nameStart ) {
							if( input.charAt( scanIndex ) == '\"' ) {
								inQuotes = !inQuotes;
                            }
							scanIndex++;
                        }
						_quotePrecedesText = inQuotes;
						return result;
                    }
                }
            }
			catch( BadLocationException ex ) {
            }
        }
		return result;
    }

	private void openCompleter()
    {
		Frame parentFrame = null;
		Dialog parentDialog = null;
		JScrollPane listScrollPane = null;
		Window parentWindow = null;

		// The keystroke is ignored while a list is already shown.
		if( _listDialog != null ) {
			return; // already open
        }

		// Each open starts from the shared defaults, discarding any Ctrl shortcut changes made
		// while the previous list was shown.
		_showTables = _defShowTablesAndViews;
		_showViews = _defShowTablesAndViews;
		_showProcedures = _defShowProcedures;
		_showColumns = _defShowColumns;
		_showBIFs = _defShowBIFs;
		_showSystemObjects = _defShowSystemObjects;
		_quoteNames = _defQuoteNames;
		_showOwnerNames = _defShowOwnerNames;
		_completeIfSingleMatch = _defCompleteIfSingleMatch;
		_showToolTips = _defShowToolTips;

		_showFullList = false;

		// The fragment is read before the list is built. The call also sets _quotePrecedesText,
		// which getQualifiedItemText uses if a single match is inserted below.
		String editorText = getEditorText();

		// A new list is needed after each normal close, because that close drops it. Whether
		// descriptions are shown is fixed at the moment the list is created.
		if( _list == null ) {
			_list = new TextCompletionList( _showToolTips );
			_list.addKeyListener( this );
        }

		// _showFullList was just reset, so this builds the context-sensitive list from the current
		// statement.
		setListData();

		// With single-match completion on and exactly one real item, the text is inserted directly
		// and no dialog is made. The placeholder item shown when nothing matched does not count as
		// a match.
		if( _completeIfSingleMatch && _list.getModel().getSize() == 1 ) {
			TextCompletionListItem item = (TextCompletionListItem)_list.getModel().getElementAt( 0 );

			if( !(item instanceof NoMatchesTextCompletionListItem) ) {
				String matchingValue = getQualifiedItemText( item, _list.getModel() );
				// Only the part after the last dot is replaced. With dba.em typed and employee as
				// the match, the caret moves back two places, selecting em, and that selection is
				// replaced, so the owner prefix stays. A null fragment gives an empty suffix, and
				// the match is then inserted at the caret.
				String replaceableText = getReplacableSuffix( editorText );
				int insertPos = _editor.getCaretPosition() - replaceableText.length();
				_editor.moveCaretPosition( insertPos );
				_editor.replaceSelection( matchingValue );
				// The caches are cleared so the next open rebuilds them. No listeners were
				// attached on this path, so nothing else needs undoing.
				_smartListData = null;
				_fullListData = null;
				return;
            }
        }

		// The dialog is owned by the enclosing frame or dialog. Any other kind of window leaves
		// both owner variables null.
		parentWindow = (Window)SwingUtilities.getAncestorOfClass( Window.class, _editor );
		if( parentWindow != null ) {
			if( parentWindow instanceof Frame ) {
				parentFrame = (Frame)parentWindow;
            }
			else if( parentWindow instanceof Dialog ) {
				parentDialog = (Dialog)parentWindow;
            }
        }

		// The vertical scroll bar is always present, and TextCompletionList.valueChanged adds its
		// width when it places the description popup.
		listScrollPane = new JScrollPane( _list, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED );
		if( parentFrame != null ) {
			_listDialog = new JDialog( parentFrame );
        }
		else {
			_listDialog = new JDialog( parentDialog );
        }
		// Undecorated, so that only the list is visible; pack sizes the dialog to the scroll
		// pane's preferred size.
		_listDialog.setUndecorated( true );
		_listDialog.getRootPane().getContentPane().add( listScrollPane );
		_listDialog.pack();

		// The dialog is positioned below the caret line before it is shown, and then the item
		// matching the typed fragment is selected.
		setListDialogPosition();
		_listDialog.setVisible( true );
		selectListItemFromEditorText();

		// Listeners are attached only once the dialog exists, because closeCompleter(boolean)
		// removes them only while a dialog is present.
		_editor.getDocument().addDocumentListener( this );
		_editor.addMouseListener( this );
		_list.addMouseListener( this );
		parentWindow.addWindowListener( this );
		parentWindow.addComponentListener( this );
		// The editor's own key listeners are saved and removed so that keys reach only this object
		// while the list is open. The saved array is what closeCompleter(boolean) reinstalls, so
		// it must be taken before this object is added.
		_editorListeners = _editor.getKeyListeners();
		for( int index = 0; index < _editorListeners.length; ++index ) {
			_editor.removeKeyListener( _editorListeners[index] );
        }
		_editor.addKeyListener( this );
		// Focus stays in the editor, so ordinary typing still edits the document, and the
		// resulting document events refresh the list.
		_editor.requestFocus();
    }

	private void setListData()
    {
		// The current selection is remembered and set again after the data is swapped; this relies
		// on item equality by type, owner and name. The no-matches placeholder is not reselected
		// here.
		Object itemToReselect = _list.getSelectedValue();

		// Caches are built only when they are null, so callers that need fresh data must set the
		// relevant cache to null first.
		if( _showFullList ) {
			if( _fullListData == null ) {
				buildFullListData();
            }
			_list.setListData( _fullListData );
        }
		else {
			if( _smartListData == null ) {
				buildSmartListData();
            }
			_list.setListData( _smartListData );
        }

		if( itemToReselect != null && !(itemToReselect instanceof NoMatchesTextCompletionListItem) ) {
			_list.setSelectedValue( itemToReselect, true );
        }
    }

	private Point getCaretLineAndColumn()
    {
		Point lineAndColumn = null;

		int caretPos = _editor.getCaretPosition();
		try {
			Rectangle alloc = _editor.modelToView( caretPos );
			Font font = _editor.getFont();
			FontMetrics fm = _editor.getFontMetrics( font );
			int charHeight = fm.getHeight();

			int line = (alloc.y / charHeight) + 1;
			int column = caretPos - _editor.viewToModel( new Point( 0, alloc.y ) ) + 1;
			lineAndColumn = new Point( column, line );
		}
		catch( BadLocationException ex ) {
        }

		// Null when the caret offset cannot be mapped to the view.
		return lineAndColumn;
    }

    /**
     * Return the tokens of the statement containing the caret, with enclosing
     * parentheses removed.
     */
	private ArrayList<Token> getCurrentStatement( Point pos )
    {
		// The column is that of the character just after the caret, so x - 1 in the checks below
		// is the column of the last character typed.
		int x = pos.x;          // column
		int y = pos.y;          // line
		boolean complete = false;
		ArrayList<Token> tokens = new ArrayList<Token>();

		try {
			StringBuilder sb = new StringBuilder( _editor.getText() );
			sb.append( " " ); // add whitespace to make any parse errors appear
			StringReader strReader = new StringReader( sb.toString() );
			// Lines and columns start at 1, matching getCaretLineAndColumn.
			UCode_CharStream strm = new UCode_CharStream( strReader, 1, 1 );
			TCParserTokenManager mgr = new TCParserTokenManager( strm );
			System.currentTimeMillis();
			while( true ) {
				Token tok = mgr.getNextToken();
				// EOF (kind 0) and the other terminating kinds end a statement
				if( tok.kind == 0 || tok.kind == 9 || tok.kind == 15 || tok.kind == 16 || tok.kind == 17 ) {
					// At end of input, the special token attached to the EOF token can also mark
					// the caret as reached, when it lies at or after the caret. A caret in
					// trailing text after the last real token therefore still selects the last
					// statement.
					if( !complete && tok.kind == 0 ) {
						Token sp_tok = tok.specialToken;
						if( sp_tok != null ) {
							if( sp_tok.beginLine > y || (sp_tok.beginLine == y && sp_tok.endColumn >= x - 1) ) {
								complete = true;
                            }
                        }
                    }
					// With the caret reached, the collected tokens are this statement. Otherwise
					// they belonged to an earlier statement and are discarded, and reaching end of
					// input in that state leaves an empty list.
					if( complete ) {
						break;
                    }
					tokens.clear();
					if( tok.kind == 0 ) {
						break;
                    }
                }
				else {
					// The statement is complete once a token at or after the caret is seen
					if( complete || tok.beginLine > y || (tok.beginLine == y && tok.endColumn >= x - 1) ) {
						// Once set, complete stays true, so tokens after the caret up to the
						// terminator are kept as part of the statement. Example: in select em from
						// t with the caret after em, em occupies columns 8 to 9 and the caret
						// column is 10, so em's end column 9 meets the test against 9.
						complete = true;
                    }
					tokens.add( tok );
                }
            }
			System.currentTimeMillis();
			strReader.close();
        }
		catch( TokenMgrError ex ) {
        }
		// A lexical error arrives here with the tokens gathered so far. Parentheses are removed so
		// that the first token is the statement keyword that buildListGivenContext dispatches on:
		// ((select a from t)) becomes select a from t, and (select a from t loses only its leading
		// parenthesis, in the second loop.
		if( tokens.size() > 0 ) {
			/*
			 * Strip parentheses enclosing the whole statement
			 */
			while( true ) {
				if( tokens.get( 0 ).kind == 11 && tokens.get( tokens.size() - 1 ).kind == 12 ) {
					tokens.remove( tokens.size() - 1 );
					tokens.remove( 0 );
					if( tokens.size() == 0 ) {
						break;
                    }
                }
				else {
					break;
                }
            }
			while( true ) {
				if( tokens.size() > 0 && tokens.get( 0 ).kind == 11 ) {
					tokens.remove( 0 );
					if( tokens.size() == 0 ) {
						break;
                    }
                }
				else {
					break;
                }
            }
        }

		return tokens;
    }

    private ArrayList<TextCompletionListItem> buildListGivenContext( ArrayList<Token> tokens, Point pos )
    {
		ArrayList<TextCompletionListItem> itemList = null;
		// Dispatches on the first token's kind. A statement starting with anything else returns
		// null, as does a builder that found nothing, so buildSmartListData falls back to the
		// generic list.
		Token tok = tokens.get( 0 );
		if( tok.kind == 18 ) {                  // SELECT
			itemList = buildListForSelect( tokens, pos );
        }
		else if( tok.kind == 26 ) {             // INSERT
			itemList = buildListForInsert( tokens, pos );
        }
		else if( tok.kind == 29 ) {             // UPDATE
			itemList = buildListForUpdate( tokens, pos );
        }
		else if( tok.kind == 33 ) {             // DELETE
			itemList = buildListForDelete( tokens, pos );
        }
		else if( tok.kind == 34 ) {             // DESCRIBE
			itemList = buildListForDescribe( tokens, pos );
        }

		if( itemList != null ) {
			if( itemList.size() > 0 ) {
				// Sorted by display text with the default-locale collator, through
				// TextCompletionListItem.compareTo.
				Collections.sort( itemList );
            }
			else {
				itemList = null;
            }
        }

		return itemList;
    }

	private String stripQuotes( String str )
    {
		// Only strings longer than two characters are touched, so "" and a lone quote pass
		// unchanged. "emp" and [emp] both become emp, while a string with only one of the pair
		// keeps it.
		if( str != null && str.length() > 2 ) {
			// Strip outer quotes
			char firstChar = str.charAt( 0 );
			char lastChar = str.charAt( str.length() - 1 );
			if( (firstChar == '\"' && lastChar == '\"') || (firstChar == '[' && lastChar == ']') ) {
				str = str.substring( 1, str.length() - 1 );
            }
        }
		return str;
    }

	/**
	 * Collect the qualified name ending just before the caret, last part first.
	 * The result is empty unless at least two parts were found.
	 */
	private Vector<String> getNamesAtCursor( ArrayList<Token> tokens, Point pos )
    {
		Vector<String> namesAtCursor = new Vector<String>();
		// Looks for the token that ends in the column just before the caret, then walks back from
		// it, collecting names and passing over dots.
		for( int index = 0; index < tokens.size(); index++ ) {
			if( tokens.get( index ).endColumn == pos.x - 1 ) {
				// The walk stops at any other kind, or after a name token that has a special token
				// before it, which ends the dotted chain there. For a.b.c before the caret, with
				// names of kind 49, the result is c, b, a; for t. it is an empty string followed
				// by t.
				for( int dotIndex = index; dotIndex >= 0; dotIndex-- ) {
					Token nameOrDotTok = tokens.get( dotIndex );
					if( nameOrDotTok.kind == 13 ) {
						// A trailing dot stands for an empty name
						if( namesAtCursor.size() == 0 ) {
							namesAtCursor.add( "" );
                        }
                    }
					else if( nameOrDotTok.kind == 49 ) {
						namesAtCursor.add( stripQuotes( nameOrDotTok.image ) );
						if( nameOrDotTok.specialToken != null ) {
							break;
                        }
                    }
					else if( nameOrDotTok.kind == 63 ) {
						// A kind-63 token contributes its image without its first character.
						namesAtCursor.add( nameOrDotTok.image.substring( 1 ) );
						if( nameOrDotTok.specialToken != null ) {
							break;
                        }
                    }
					else {
						break;
                    }
                }
				// A single name is dropped; callers handle that case with the unqualified partial
				// name instead.
				if( namesAtCursor.size() < 2 ) {
					namesAtCursor.clear();
                }
				break;
            }
        }
		return namesAtCursor;
    }

    private ArrayList<TextCompletionListItem> buildListForInsert( ArrayList<Token> tokens, Point pos )
    {
		ArrayList<TextCompletionListItem> itemList = null;
		Token tableStartTok = null;
		Token tableEndTok = null;
		Token lparenTok = null;
		Token rparenTok = null;
		int context = -1;
		/*
		 * 0: Context is in the table name area
		 * 1: Context is in the column list
		 * -1: Context is after the column list
		 */

		ArrayList<Token> identList = new ArrayList<Token>();
		int state = 0;
		/*
		 * 0: At start (INSERT or INTO)
		 * 1: In the table name
		 * 2: In the column list
		 * 3: After the column list
		 */

		for( int index = 0; index < tokens.size(); index++ ) {
			// In state 0, INSERT and INTO are passed over, and the first other token starts the
			// table name. Every token handled in state 0, including those keywords, becomes both
			// the start and the end of the table area.
			Token identTok = tokens.get( index );
			if( state == 0 ) {
				if( identTok.kind != 26 && identTok.kind != 27 ) {
					identList.add( identTok );
					state = 1;
                }
				tableStartTok = identTok;
				tableEndTok = identTok;
				context = 0;
            }
			else if( state == 1 ) {
				// Inside the table name every token other than the parenthesis or VALUES is
				// collected, so identList holds names and dots such as dba . emp, and tableEndTok
				// follows the last one.
				if( identTok.kind == 11 ) {      // lparen
					state = 2;
					lparenTok = identTok;
					context = 1;
                }
				else {
					if( identTok.kind == 28 ) {  // values
						break;
                    }
					identList.add( identTok );
					tableEndTok = identTok;
                }
            }
			else if( state == 2 ) {
				// Tokens inside the column list are not recorded; only the closing parenthesis
				// matters, and it moves the context to after the list.
				if( identTok.kind == 12 ) {      // rparen
					rparenTok = identTok;
					state = 3;
					context = -1;
                }
            }
			else if( state == 3 && identTok.kind == 28 ) { // values
				break;
            }
        }

		Vector<String> namesAtCursor = getNamesAtCursor( tokens, pos );
		// Specially handle completion if we have a qualified name at the cursor
		if( namesAtCursor.size() == 2 ) {
			// Two names: if the qualifier is a known owner, that owner's tables matching the last
			// part are listed; otherwise, if it is a table, that table's columns are listed. Three
			// names are owner, table and column. Example: insert into dba.em lists dba's tables
			// matching em, without the owner in the inserted text.
			String name1 = namesAtCursor.elementAt( 0 );
			String name2 = namesAtCursor.elementAt( 1 );
			if( isSchemaName( name2 ) ) {
				itemList = new ArrayList<TextCompletionListItem>();
				addTablesToCompletionList( itemList, name2, name1, TextCompletionListItem.DONT_ADD_OWNER );
            }
			else if( isTableName( name2 ) ) {
				itemList = new ArrayList<TextCompletionListItem>();
				addColumnsToCompletionList( itemList, null, name2, name1, TextCompletionListItem.DONT_ADD_TABLE );
            }
        }
		else if( namesAtCursor.size() == 3 ) {
			itemList = new ArrayList<TextCompletionListItem>();
			addColumnsToCompletionList( itemList, namesAtCursor.elementAt( 2 ), namesAtCursor.elementAt( 1 ),
					namesAtCursor.elementAt( 0 ), TextCompletionListItem.DONT_ADD_TABLE );
        }
		if( itemList != null ) {
			return itemList;
        }

		String searchOwner = null;
		String searchTable = null;

		// The collected table-name tokens yield owner and table filters only for the shapes A, A.
		// and A.B made of kind-49 names and dots. Any other shape leaves both null, so columns are
		// not limited to one table.
		if( identList.size() == 1 ) {
			if( ((Token)identList.get( 0 )).kind == 49 ) {
				searchOwner = null;
				searchTable = stripQuotes( ((Token)identList.get( 0 )).image );
            }
        }
		else if( identList.size() == 2 ) {
			if( ((Token)identList.get( 0 )).kind == 49 && ((Token)identList.get( 1 )).kind == 13 ) {
				// A. with search owner A
				searchOwner = stripQuotes( ((Token)identList.get( 0 )).image );
            }
        }
		else if( identList.size() == 3 ) {
			if( ((Token)identList.get( 0 )).kind == 49 && ((Token)identList.get( 1 )).kind == 13 && ((Token)identList.get( 2 )).kind == 49 ) {
				// A.B with search table B and owner A
				searchOwner = stripQuotes( ((Token)identList.get( 0 )).image );
				searchTable = stripQuotes( ((Token)identList.get( 2 )).image );
            }
        }
		identList.clear();

		// Each kind starts from the instance switches, and the position checks below then narrow
		// them.
		boolean addTables = _showTables | _showViews;
		boolean addProcedures = _showProcedures;
		boolean addColumns = _showColumns;
		boolean addBuiltInFunctions = _showBIFs;

		// Only tables belong in the table name area
		if( tableStartTok != null ) {
			// The caret is in the table area when it is at or after the area's first token and
			// either not past its last token or the scan ended there (context 0). Example: insert
			// into em ends the scan with context 0, so a caret after em gets tables only.
			boolean foundTable = (pos.y > tableStartTok.beginLine) || (pos.y == tableStartTok.beginLine && pos.x >= tableStartTok.beginColumn);
			boolean wentPastTable = tableEndTok != null && ((pos.y > tableEndTok.endLine) || (pos.y == tableEndTok.endLine && pos.x > tableEndTok.endColumn));
			if( foundTable && !(wentPastTable && context != 0) ) {
				addProcedures = false;
				addColumns = false;
				addBuiltInFunctions = false;
            }
        }
		// Only columns belong in the column list
		if( lparenTok != null ) {
			// The same rule applies to the column list. After the opening parenthesis, and either
			// before the closing one or with no closing one found, only columns remain.
			boolean foundColumns = (pos.y > lparenTok.beginLine) || (pos.y == lparenTok.beginLine && pos.x >= lparenTok.beginColumn);
			boolean wentPastColumns = rparenTok != null && ((pos.y > rparenTok.endLine) || (pos.y == rparenTok.endLine && pos.x > rparenTok.endColumn));
			if( foundColumns && !(wentPastColumns && context != 1) ) {
				addTables = false;
				addProcedures = false;
				addBuiltInFunctions = false;
            }
        }

		String partialName = getEditorText();
		if( partialName != null ) {
			partialName = partialName.trim();
        }

		itemList = new ArrayList<TextCompletionListItem>();
		if( addTables ) {
			// A fragment ending in a dot, such as dba., names no table yet, so tables are listed
			// for the collected owner without a name filter.
			if( partialName != null && partialName.endsWith( "." ) ) {
				addTablesToCompletionList( itemList, searchOwner, null, 0 );
            }
			else {
				addTablesToCompletionList( itemList, searchOwner, partialName, 0 );
            }
        }
		if( addProcedures ) {
			addProceduresToCompletionList( itemList, null, partialName, 0 );
        }
		if( addColumns ) {
			// Columns use the owner and table taken from the statement, and the inserted text
			// never prefixes either.
			addColumnsToCompletionList( itemList, searchOwner, searchTable, partialName,
					TextCompletionListItem.DONT_ADD_OWNER | TextCompletionListItem.DONT_ADD_TABLE );
        }
		if( addBuiltInFunctions ) {
			addBIFsToCompletionList( itemList, partialName );
        }

		return itemList;
    }

	static class OwnerAndTable
    {
		/**
		 * A table reference found in a statement; owner is null for an unqualified name, and
		 * toString gives owner.table or just table.
		 */
		String owner;
		String table;

		OwnerAndTable( String _owner, String _table )
        {
			owner = _owner;
			table = _table;
        }

		@Override
        public String toString()
        {
			String ret = null;
			if( owner != null ) {
				ret = owner + "." + table;
            }
			else {
				ret = table;
            }
			return ret;
        }
	}

    private ArrayList<TextCompletionListItem> buildListForSelect( ArrayList<Token> tokens, Point pos )
    {
		ArrayList<TextCompletionListItem> itemList = null;
		Token fromTok = null;
		Token lastTok = null;

		// Collect the tables named after FROM, keyed by alias or table name
		Hashtable<String, OwnerAndTable> firstNameList = new Hashtable<String, OwnerAndTable>();
		OwnerAndTable currentROT = null;
		/*
		 * 0: Before FROM
		 * 1: Expecting a table name
		 * 2: Seen X
		 * 3: Seen X.
		 */
		int state = 0;
		// currentAlias holds the key for the reference still pending when the scan ends.
		// References completed earlier are stored under their alias when a name follows them, else
		// under their table name.
		String currentAlias = null;
		String dotAlias1 = null;
		for( int index = 0; index < tokens.size(); index++ ) {
			Token tok = tokens.get( index );
			if( state == 0 ) {
				// Tokens before FROM are ignored. From FROM on, the token that ends the table list
				// is kept in lastTok for the position check below.
				if( tok.kind == 19 ) {     // FROM
					state = 1;
					fromTok = tok;
                }
            }
			else {
				if( tok.kind == 21 || tok.kind == 22 || tok.kind == 23 || tok.kind == 24 || tok.kind == 25 ) {
					// end of the table list
					lastTok = tok;
					break;
                }
				if( state == 1 ) {
					if( tok.kind == 49 ) {
						currentROT = new OwnerAndTable( null, tok.image );
						currentAlias = dotAlias1;
						state = 2;
                    }
                }
				else if( state == 2 ) {
					// Example: for select * from dba.emp e, dept the map becomes e to dba.emp and
					// dept to dept. The dot turns dba into the owner, emp becomes the table, e
					// stores the entry as its alias, and dept is stored after the loop under its
					// own name.
					if( tok.kind == 14 ) {          // comma
						if( currentROT != null ) {
							firstNameList.put( stripQuotes( currentROT.table ), currentROT );
							currentAlias = null;
							currentROT = null;
                        }
						state = 1;
                    }
					else if( tok.kind == 13 ) {     // dot
						if( currentROT != null ) {
							currentAlias = null;
							currentROT.owner = currentROT.table;
							currentROT.table = null;
							state = 3;
                        }
                    }
					else if( tok.kind == 49 ) {
						if( currentROT != null ) {
							firstNameList.put( stripQuotes( tok.image ), currentROT );
							currentAlias = null;
							currentROT = null;
                        }
                    }
                }
				else if( state == 3 ) {
					if( tok.kind == 14 ) {          // comma
						firstNameList.put( stripQuotes( currentROT.table ), currentROT );
						currentAlias = null;
						currentROT = null;
						state = 1;
                    }
					else if( tok.kind == 49 ) {
						currentROT.table = tok.image;
						state = 2;
                    }
                }
            }
        }
		// The reference still pending when the scan ends is stored under its alias or, lacking
		// one, under its table name. A reference that ends in a dangling dot with no table name is
		// not stored here.
		if( currentROT != null && currentROT.table != null ) {
			if( currentAlias == null ) {
				currentAlias = currentROT.table;
            }
			firstNameList.put( stripQuotes( currentAlias ), currentROT );
        }

		Vector<String> namesAtCursor = getNamesAtCursor( tokens, pos );
		// Specially handle completion if we have a qualified name at the cursor
		if( namesAtCursor.size() != 0 ) {
			// Three names are owner, table and column. For two names, the qualifier is resolved
			// against the FROM aliases and table names ignoring case, so e.na lists the columns of
			// dba.emp that match na. A qualifier that resolves to no reference but is an owner
			// name lists that owner's tables and procedures instead.
			if( namesAtCursor.size() == 3 ) {
				itemList = new ArrayList<TextCompletionListItem>();
				addColumnsToCompletionList( itemList, namesAtCursor.elementAt( 2 ), namesAtCursor.elementAt( 1 ),
						namesAtCursor.elementAt( 0 ), TextCompletionListItem.DONT_ADD_OWNER | TextCompletionListItem.DONT_ADD_TABLE );
            }
			else if( namesAtCursor.size() == 2 ) {
				String name1 = namesAtCursor.elementAt( 0 );
				String name2 = namesAtCursor.elementAt( 1 );
				OwnerAndTable oat = resolveTableName( name2, firstNameList );
				if( oat != null ) {
					itemList = new ArrayList<TextCompletionListItem>();
					boolean name2IsAlias = !name2.equalsIgnoreCase( oat.table );
					addColumnsToCompletionList( itemList, oat.owner, oat.table, name1 );
                }
				else if( isSchemaName( name2 ) ) {
					String owner = name2;
					itemList = new ArrayList<TextCompletionListItem>();
					addTablesToCompletionList( itemList, owner, name1, TextCompletionListItem.DONT_ADD_OWNER );
					addProceduresToCompletionList( itemList, owner, name1, TextCompletionListItem.DONT_ADD_OWNER );
                }
            }
        }

		if( itemList != null ) {
			return itemList;
        }

		boolean addTables = _showTables | _showViews;
		boolean addProcedures = _showProcedures;
		boolean addColumns = _showColumns;
		boolean addBuiltInFunctions = _showBIFs;

		// Columns and functions don't belong in the FROM table list
		if( fromTok != null && (addColumns || addBuiltInFunctions) ) {
			// The caret is in the table list when it is at or after FROM and not beyond the token
			// that ended the list. When no such token was found, everything after FROM counts.
			boolean foundFrom = (pos.y > fromTok.beginLine) || (pos.y == fromTok.beginLine && pos.x >= fromTok.beginColumn);
			boolean wentPastFrom = lastTok != null && ((pos.y > lastTok.endLine) || (pos.y == lastTok.endLine && pos.x > lastTok.endColumn));
			if( foundFrom && !wentPastFrom ) {
				addColumns = false;
				addBuiltInFunctions = false;
            }
        }

		String partialName = getEditorText();
		if( partialName != null ) {
			partialName = partialName.trim();
        }

		itemList = new ArrayList<TextCompletionListItem>();
		if( addTables ) {
			addTablesToCompletionList( itemList, null, partialName, 0 );
        }
		if( addProcedures ) {
			addProceduresToCompletionList( itemList, null, partialName, 0 );
        }
		if( addColumns ) {
			// With no FROM tables, columns of all tables are listed with options 0, so owner and
			// table may be added on insertion. Otherwise each referenced table is queried, and the
			// four-argument overload hides the owner and table that the statement already names.
			if( firstNameList.isEmpty() ) {
				addColumnsToCompletionList( itemList, null, null, partialName, 0 );
            }
			else {
				OwnerAndTable oat = null;
				for( java.util.Iterator enumObj = firstNameList.values().iterator(); enumObj.hasNext(); ) {
					oat = (OwnerAndTable)enumObj.next();
					addColumnsToCompletionList( itemList, oat.owner, oat.table, partialName );
                }
            }
        }
		if( addBuiltInFunctions ) {
			addBIFsToCompletionList( itemList, partialName );
        }

		return itemList;
    }

    private ArrayList<TextCompletionListItem> buildListForUpdate( ArrayList<Token> tokens, Point pos )
    {
		ArrayList<TextCompletionListItem> itemList = null;
		Token updateTok = null;
		Token updateEndTok = null;
		Token setTok = null;
		Token setEndTok = null;
		Token fromTok = null;
		Token fromEndTok = null;

		int context = -1;
		/*
		 * 0: Context is in the UPDATE table list
		 * 1: Context is in the SET clause
		 * 2: Context is in the FROM table list
		 */

		// Collect the tables named in the statement, keyed by alias or table name
		Hashtable<String, OwnerAndTable> firstNameList = new Hashtable<String, OwnerAndTable>();
		OwnerAndTable currentROT = null;
		/*
		 * 0: Expecting a table name
		 * 1: Seen X
		 * 2: Seen X.
		 * 3: In the SET clause
		 */
		int state = 0;
		String currentAlias = null;
		for( int index = 0; index < tokens.size(); index++ ) {
			Token tok = tokens.get( index );
			// These keyword tokens also change state: SET switches to collecting the SET clause,
			// FROM restarts table parsing, and kinds 21 or 25 stop the scan. Each keyword then
			// falls through to the state machine below in its new state.
			if( tok.kind == 29 ) {      // UPDATE
				if( updateTok == null ) {
					// Only the first UPDATE is recorded. updateEndTok always equals updateTok, and
					// fromEndTok always equals fromTok.
					updateTok = tok;
					updateEndTok = tok;
					context = 0;
                }
            }
			else if( tok.kind == 32 ) { // SET
				state = 3;
				setEndTok = tok;
				setTok = tok;
				context = 1;
            }
			else if( tok.kind == 19 ) { // FROM
				state = 0;
				fromEndTok = tok;
				fromTok = tok;
				context = 2;
            }
			else if( tok.kind == 21 || tok.kind == 25 ) {
				break;
            }
			if( state == 0 ) {
				// Handled only in the UPDATE table list: a token of kind 30 or 31 is not taken as
				// a name.
				if( context == 0 && (tok.kind == 31 || tok.kind == 30) ) {
					// Skip a following token of kind 42
					if( index < tokens.size() - 1 ) {
						Token nextTok = tokens.get( index + 1 );
						if( nextTok.kind == 42 ) {
							index++;
                        }
                    }
                }
				else if( tok.kind == 49 ) {
					currentROT = new OwnerAndTable( null, tok.image );
					currentAlias = tok.image;
					state = 1;
                }
            }
			else if( state == 1 ) {
				if( tok.kind == 14 ) {          // comma
					if( currentROT != null ) {
						firstNameList.put( stripQuotes( currentROT.table ), currentROT );
						currentAlias = null;
						currentROT = null;
                    }
					state = 0;
                }
				else if( tok.kind == 13 ) {     // dot
					if( currentROT != null ) {
						currentAlias = null;
						currentROT.owner = currentROT.table;
						currentROT.table = null;
						state = 2;
                    }
                }
				else if( tok.kind == 49 ) {
					if( currentROT != null ) {
						firstNameList.put( stripQuotes( tok.image ), currentROT );
						currentAlias = null;
						currentROT = null;
                    }
                }
            }
			else if( state == 2 ) {
				if( tok.kind == 14 ) {          // comma
					firstNameList.put( stripQuotes( currentROT.table ), currentROT );
					currentAlias = null;
					currentROT = null;
					state = 0;
                }
				else if( tok.kind == 49 ) {
					currentROT.table = tok.image;
					state = 1;
                }
            }
			else if( state == 3 ) {
				// Track the last token of the SET clause
				setEndTok = tok;
            }
        }
		// Example: update dba.emp set na leaves the map with emp mapped to dba.emp. dba starts an
		// entry, the dot makes it the owner and clears the alias, emp becomes the table, and the
		// pending entry is stored here under its table name.
		if( currentROT != null && currentROT.table != null ) {
			if( currentAlias == null ) {
				currentAlias = currentROT.table;
            }
			firstNameList.put( stripQuotes( currentAlias ), currentROT );
        }

		Vector<String> namesAtCursor = getNamesAtCursor( tokens, pos );
		// Specially handle completion if we have a qualified name at the cursor
		if( namesAtCursor.size() != 0 ) {
			// Qualified names are handled as for SELECT. For three names, the four-argument
			// overload derives the hide-owner and hide-table flags from the non-null owner and
			// table.
			if( namesAtCursor.size() == 3 ) {
				itemList = new ArrayList<TextCompletionListItem>();
				addColumnsToCompletionList( itemList, namesAtCursor.elementAt( 2 ), namesAtCursor.elementAt( 1 ), namesAtCursor.elementAt( 0 ) );
            }
			else if( namesAtCursor.size() == 2 ) {
				String name1 = namesAtCursor.elementAt( 0 );
				String name2 = namesAtCursor.elementAt( 1 );
				OwnerAndTable oat = resolveTableName( name2, firstNameList );
				if( oat != null ) {
					itemList = new ArrayList<TextCompletionListItem>();
					addColumnsToCompletionList( itemList, oat.owner, oat.table, name1 );
                }
				else if( isSchemaName( name2 ) ) {
					String owner = name2;
					itemList = new ArrayList<TextCompletionListItem>();
					addTablesToCompletionList( itemList, owner, name1, TextCompletionListItem.DONT_ADD_OWNER );
					addProceduresToCompletionList( itemList, owner, name1, TextCompletionListItem.DONT_ADD_OWNER );
                }
            }
        }

		if( itemList != null ) {
			return itemList;
        }

		boolean addTables = _showTables | _showViews;
		boolean addProcedures = _showProcedures;
		boolean addColumns = _showColumns;
		boolean addBuiltInFunctions = _showBIFs;

		// Stays 0 unless the caret is in the SET clause, where columns are inserted without owner
		// or table.
		int showSchemaFlag = 0;

		// Only tables belong in the UPDATE table list
		if( updateTok != null ) {
			// Because updateEndTok is the UPDATE token itself, this holds when the caret is on
			// that token or when the scan ended in the UPDATE table list. In either case only
			// tables are offered.
			boolean foundUpdate = (pos.y > updateTok.beginLine) || (pos.y == updateTok.beginLine && pos.x >= updateTok.beginColumn);
			boolean wentPastUpdate = updateEndTok != null && ((pos.y > updateEndTok.endLine) || (pos.y == updateEndTok.endLine && pos.x > updateEndTok.endColumn));
			if( foundUpdate && !(wentPastUpdate && context != 0) ) {
				addColumns = false;
				addBuiltInFunctions = false;
				addProcedures = false;
            }
        }
		// Columns and functions don't belong in the FROM table list
		if( fromTok != null ) {
			// Since fromEndTok equals fromTok, this applies when the caret is on the FROM token or
			// when the scan ended in the FROM list (context 2).
			boolean foundFROM = (pos.y > fromTok.beginLine) || (pos.y == fromTok.beginLine && pos.x >= fromTok.beginColumn);
			boolean wentPastFrom = fromEndTok != null && ((pos.y > fromEndTok.endLine) || (pos.y == fromEndTok.endLine && pos.x > fromEndTok.endColumn));
			if( foundFROM && !(wentPastFrom && context != 2) ) {
				addColumns = false;
				addBuiltInFunctions = false;
            }
        }
		// Tables and procedures don't belong in the SET clause
		if( setTok != null ) {
			// setEndTok is the last token seen in the SET state, so the caret counts as inside the
			// SET clause when it is after SET and either not past that token or the scan ended in
			// the clause. For update dba.emp set na this gives the columns of dba.emp matching na
			// plus built-in functions.
			boolean foundSet = (pos.y > setTok.beginLine) || (pos.y == setTok.beginLine && pos.x >= setTok.beginColumn);
			boolean wentPastSet = setEndTok != null && ((pos.y > setEndTok.endLine) || (pos.y == setEndTok.endLine && pos.x > setEndTok.endColumn));
			if( foundSet && !(wentPastSet && context != 1) ) {
				addTables = false;
				addProcedures = false;
				showSchemaFlag = TextCompletionListItem.DONT_ADD_OWNER | TextCompletionListItem.DONT_ADD_TABLE;
            }
        }

		String partialName = getEditorText();
		if( partialName != null ) {
			partialName = partialName.trim();
        }

		itemList = new ArrayList<TextCompletionListItem>();
		if( addTables ) {
			addTablesToCompletionList( itemList, null, partialName, 0 );
        }
		if( addProcedures ) {
			addProceduresToCompletionList( itemList, null, partialName, 0 );
        }
		if( addColumns ) {
			if( firstNameList.isEmpty() ) {
				addColumnsToCompletionList( itemList, null, null, partialName, showSchemaFlag );
            }
			else {
				OwnerAndTable oat = null;
				for( java.util.Iterator enumObj = firstNameList.values().iterator(); enumObj.hasNext(); ) {
					oat = (OwnerAndTable)enumObj.next();
					addColumnsToCompletionList( itemList, oat.owner, oat.table, partialName, showSchemaFlag );
                }
            }
        }
		if( addBuiltInFunctions ) {
			addBIFsToCompletionList( itemList, partialName );
        }

		return itemList;
    }

    private ArrayList<TextCompletionListItem> buildListForDelete( ArrayList<Token> tokens, Point pos )
    {
		ArrayList<TextCompletionListItem> itemList = null;
		Token fromTok = null;
		Token lastTok = null;

		int context = -1;
		/*
		 * 0: Context is in the FROM table list
		 */

		// Collect the tables named after FROM, keyed by alias or table name
		Hashtable<String, OwnerAndTable> firstNameList = new Hashtable<String, OwnerAndTable>();
		OwnerAndTable currentROT = null;
		/*
		 * 0: Before FROM
		 * 1: Expecting a table name
		 * 2: Seen X
		 * 3: Seen X.
		 */
		int state = 0;
		String currentAlias = null;
		for( int index = 0; index < tokens.size(); index++ ) {
			Token tok = tokens.get( index );
			if( state == 0 ) {
				// Before FROM, DELETE and kind 30 are passed over, and kind 31 is skipped together
				// with a following kind-42 token. Any other token before FROM is ignored, so a
				// table named there is not recorded.
				if( tok.kind == 33 || tok.kind == 30 ) {
					continue;
                }
				if( tok.kind == 31 ) {
					// Skip a following token of kind 42
					if( index < tokens.size() - 1 ) {
						Token nextTok = tokens.get( index + 1 );
						if( nextTok.kind == 42 ) {
							index++;
                        }
                    }
					continue;
                }
				if( tok.kind == 19 ) {     // FROM
					state = 1;
					lastTok = tok;
					fromTok = tok;
					context = 0;
                }
            }
			else {
				// A later FROM restarts table parsing but keeps the first FROM as the reference
				// for the position check. Kind 21 ends the scan with context -1.
				if( tok.kind == 19 ) {     // FROM
					state = 1;
					if( fromTok == null ) {
						lastTok = tok;
						fromTok = tok;
                    }
					context = 0;
                }
				else if( tok.kind == 21 ) {
					context = -1;
					break;
                }
				if( state == 1 ) {
					if( tok.kind == 49 ) {
						currentROT = new OwnerAndTable( null, tok.image );
						currentAlias = tok.image;
						state = 2;
                    }
                }
				else if( state == 2 ) {
					if( tok.kind == 14 ) {          // comma
						if( currentROT != null ) {
							firstNameList.put( stripQuotes( currentROT.table ), currentROT );
							currentAlias = null;
							currentROT = null;
                        }
						state = 1;
                    }
					else if( tok.kind == 13 ) {     // dot
						if( currentROT != null ) {
							currentAlias = null;
							currentROT.owner = currentROT.table;
							currentROT.table = null;
							state = 3;
                        }
                    }
					else if( tok.kind == 49 ) {
						if( currentROT != null ) {
							firstNameList.put( stripQuotes( tok.image ), currentROT );
							currentAlias = null;
							currentROT = null;
                        }
                    }
                }
				else if( state == 3 ) {
					if( tok.kind == 14 ) {          // comma
						firstNameList.put( stripQuotes( currentROT.table ), currentROT );
						currentAlias = null;
						currentROT = null;
						state = 1;
                    }
					else if( tok.kind == 49 ) {
						currentROT.table = tok.image;
						state = 2;
                    }
                }
            }
        }
		if( currentROT != null && currentROT.table != null ) {
			if( currentAlias == null ) {
				currentAlias = currentROT.table;
            }
			firstNameList.put( stripQuotes( currentAlias ), currentROT );
        }

		Vector<String> namesAtCursor = getNamesAtCursor( tokens, pos );
		// Specially handle completion if we have a qualified name at the cursor
		if( namesAtCursor.size() != 0 ) {
			if( namesAtCursor.size() == 3 ) {
				itemList = new ArrayList<TextCompletionListItem>();
				addColumnsToCompletionList( itemList, namesAtCursor.elementAt( 2 ), namesAtCursor.elementAt( 1 ), namesAtCursor.elementAt( 0 ) );
            }
			else if( namesAtCursor.size() == 2 ) {
				String name1 = namesAtCursor.elementAt( 0 );
				String name2 = namesAtCursor.elementAt( 1 );
				OwnerAndTable oat = resolveTableName( name2, firstNameList );
				if( oat != null ) {
					itemList = new ArrayList<TextCompletionListItem>();
					addColumnsToCompletionList( itemList, oat.owner, oat.table, name1 );
                }
				else if( isSchemaName( name2 ) ) {
					String owner = name2;
					itemList = new ArrayList<TextCompletionListItem>();
					addTablesToCompletionList( itemList, owner, name1, TextCompletionListItem.DONT_ADD_OWNER );
					addProceduresToCompletionList( itemList, owner, name1, TextCompletionListItem.DONT_ADD_OWNER );
                }
            }
        }

		if( itemList != null ) {
			return itemList;
        }

		boolean addTables = _showTables | _showViews;
		boolean addProcedures = _showProcedures;
		boolean addColumns = _showColumns;
		boolean addBuiltInFunctions = _showBIFs;

		// Only tables belong in the FROM table list
		if( fromTok != null ) {
			// lastTok equals fromTok, the first FROM, so tables only are offered when the caret is
			// on that FROM or the scan ended inside a FROM list.
			boolean foundFROM = (pos.y > fromTok.beginLine) || (pos.y == fromTok.beginLine && pos.x >= fromTok.beginColumn);
			boolean wentPastFrom = lastTok != null && ((pos.y > lastTok.endLine) || (pos.y == lastTok.endLine && pos.x > lastTok.endColumn));
			if( foundFROM && !(wentPastFrom && context != 0) ) {
				addColumns = false;
				addBuiltInFunctions = false;
				addProcedures = false;
            }
        }

		String partialName = getEditorText();
		if( partialName != null ) {
			partialName = partialName.trim();
        }

		itemList = new ArrayList<TextCompletionListItem>();
		if( addTables ) {
			addTablesToCompletionList( itemList, null, partialName, 0 );
        }
		if( addProcedures ) {
			addProceduresToCompletionList( itemList, null, partialName, 0 );
        }
		if( addColumns ) {
			if( firstNameList.isEmpty() ) {
				addColumnsToCompletionList( itemList, null, null, partialName );
            }
			else {
				OwnerAndTable oat = null;
				for( java.util.Iterator enumObj = firstNameList.values().iterator(); enumObj.hasNext(); ) {
					oat = (OwnerAndTable)enumObj.next();
					addColumnsToCompletionList( itemList, oat.owner, oat.table, partialName, 0 );
                }
            }
        }
		if( addBuiltInFunctions ) {
			addBIFsToCompletionList( itemList, partialName );
        }

		return itemList;
    }

    private ArrayList<TextCompletionListItem> buildListForDescribe( ArrayList<Token> tokens, Point pos )
    {
		ArrayList<TextCompletionListItem> itemList = null;

		// The first type keyword found decides the object kind; with neither keyword present, both
		// tables and procedures are offered.
		boolean looksLikeTableSearch = true;
		boolean looksLikeProcSearch = true;
		// A keyword naming the object type restricts the search to that type
		for( int index = 0; index < tokens.size(); index++ ) {
			Token tok = tokens.get( index );
			if( tok.kind == 35 || tok.kind == 37 ) { // TABLE
				looksLikeProcSearch = false;
				break;
            }
			if( tok.kind == 36 ) {                   // PROCEDURE
				looksLikeTableSearch = false;
				break;
            }
        }

		Vector<String> namesAtCursor = getNamesAtCursor( tokens, pos );
		// Specially handle completion if we have a qualified name at the cursor
		if( namesAtCursor.size() == 2 && isSchemaName( namesAtCursor.elementAt( 1 ) ) ) {
			// Only owner.name is handled specially here, and procedures are inserted without
			// parentheses throughout this statement type.
			String owner = namesAtCursor.elementAt( 1 );
			String name1 = namesAtCursor.elementAt( 0 );
			itemList = new ArrayList<TextCompletionListItem>();
			if( looksLikeTableSearch ) {
				addTablesToCompletionList( itemList, owner, name1, TextCompletionListItem.DONT_ADD_OWNER );
            }
			if( looksLikeProcSearch ) {
				addProceduresToCompletionList( itemList, owner, name1,
						TextCompletionListItem.DONT_ADD_OWNER | TextCompletionListItem.DONT_ADD_PARENTHESES );
            }
        }

		if( itemList == null ) {
			String partialName = getEditorText();
			if( partialName != null ) {
				partialName = partialName.trim();
            }
			itemList = new ArrayList<TextCompletionListItem>();
			if( looksLikeTableSearch ) {
				addTablesToCompletionList( itemList, null, partialName, 0 );
            }
			if( looksLikeProcSearch ) {
				addProceduresToCompletionList( itemList, null, partialName, TextCompletionListItem.DONT_ADD_PARENTHESES );
            }
        }

		return itemList;
    }

	private OwnerAndTable getFromHashtable( Hashtable<String, OwnerAndTable> ht, String theKey )
    {
		// An exact key lookup comes first, then a case-insensitive scan that returns the first
		// matching key in enumeration order; null when neither finds one.
		OwnerAndTable oat = null;
		oat = (OwnerAndTable)ht.get( theKey );
		if( oat == null ) {
			for( Enumeration keyEnum = ht.keys(); keyEnum.hasMoreElements(); ) {
				String key = (String)keyEnum.nextElement();
				if( key.equalsIgnoreCase( theKey ) ) {
					oat = (OwnerAndTable)ht.get( key );
					break;
                }
            }
        }
		return oat;
    }

	private OwnerAndTable resolveTableName( String tableString, Hashtable<String, OwnerAndTable> tableList )
    {
		// Case-insensitive lookup of the alias or table name
		OwnerAndTable oat = null;
		// Returns the entry of the first key equal to the name ignoring case, in the table's
		// enumeration order, or null. The keys are quote-stripped when stored, and
		// getNamesAtCursor strips the names it passes in the same way.
		for( Enumeration keyEnum = tableList.keys(); keyEnum.hasMoreElements(); ) {
			String key = (String)keyEnum.nextElement();
			if( key.equalsIgnoreCase( tableString ) ) {
				oat = (OwnerAndTable)tableList.get( key );
				break;
            }
        }
		return oat;
    }

	private boolean isTableName( String table )
    {
		Vector<String> tableOwners = new Vector<String>();
		Vector<String> tableNames = new Vector<String>();
		Vector<String> tableTypes = new Vector<String>();
		boolean isDuffMatch = false;
		// One client query per call. Only a returned table name equal to the argument, ignoring
		// case, counts; any other names the client returns do not.
		_client.getTables( null, table, _showTables, _showViews, _showSystemObjects, tableOwners, tableNames, tableTypes );
		isDuffMatch = isNameInList( table, tableNames );

		return isDuffMatch;
    }

	private boolean isSchemaName( String owner )
    {
		Vector<String> tableOwners = new Vector<String>();
		Vector<String> tableNames = new Vector<String>();
		Vector<String> tableTypes = new Vector<String>();
		boolean isDuffMatch = false;
		// Costs one or two client queries: the procedure query runs only when the table query
		// produced no match.
		_client
				.getTables( owner, null, _showTables, _showViews, _showSystemObjects, tableOwners, tableNames, tableTypes );
		isDuffMatch = isNameInList( owner, tableNames );

		if( !isDuffMatch ) {
			_client.getProcedures( owner, null, _showSystemObjects, tableNames, tableTypes );
			isDuffMatch = isNameInList( owner, tableNames );
        }

		return isDuffMatch;
    }

	/**
	 * @return true if the name is in the list (case-insensitive match)
	 */
	private boolean isNameInList( String table, Vector<String> tableNames )
    {
		boolean isDuffMatch = false;
		// Linear scan; an empty vector gives false.
		for( int lim = 0; lim < tableNames.size(); lim++ ) {
			String currentName = (String)tableNames.get( lim );
			if( currentName.equalsIgnoreCase( table ) ) {
				isDuffMatch = true;
				break;
            }
        }
		return isDuffMatch;
    }

	private void buildSmartListData()
    {
		// Intelligently build a list based on the context:
		ArrayList<TextCompletionListItem> itemList = null;

		// Tokenizes the editor text around the caret and lets the statement builder choose the
		// object kinds. When that yields nothing, the generic list of every enabled kind, filtered
		// by the trimmed fragment, is used instead.
		Point pos = getCaretLineAndColumn();
		ArrayList<Token> statement = getCurrentStatement( pos );
		if( statement != null && statement.size() > 0 ) {
			itemList = buildListGivenContext( statement, pos );
        }
		if( itemList == null ) {
			itemList = new ArrayList<TextCompletionListItem>();
			String partialName = getEditorText();
			if( partialName != null ) {
				partialName = partialName.trim();
            }
			buildListData( itemList, partialName );
        }

		_smartListData = new Object[ itemList.size() ];
		for( int i = 0; i < itemList.size(); i++ ) {
			_smartListData[i] = itemList.get( i );
        }

		// An empty result is replaced by the single no-matches placeholder, so the smart list is
		// never empty.
		if( itemList.size() == 0 ) {
			_smartListData = new Object[] { new NoMatchesTextCompletionListItem() };
        }
    }

	private void buildFullListData()
    {
		// Every enabled kind with no name filter. Unlike the smart list, an empty result stays
		// empty.
		ArrayList<TextCompletionListItem> itemList = new ArrayList<TextCompletionListItem>();
		buildListData( itemList, null );
		_fullListData = new Object[ itemList.size() ];
		for( int i = 0; i < itemList.size(); i++ ) {
			_fullListData[i] = itemList.get( i );
        }
    }

	private void buildListData( ArrayList<TextCompletionListItem> list, String partialName )
    {
		String owner = null;

		// Each adder checks its own instance switch, so disabled kinds add nothing, and the
		// combined result is sorted by display text.
		addTablesToCompletionList( list, owner, partialName, 0 );
		addProceduresToCompletionList( list, owner, partialName, 0 );
		addBIFsToCompletionList( list, partialName );
		addColumnsToCompletionList( list, owner, null, partialName );
		Collections.sort( list );
    }

	private void addBIFsToCompletionList( ArrayList<TextCompletionListItem> list, String partialName )
    {
		if( _showBIFs ) {
			Vector<String> names = new Vector<String>();
			_client.getBuiltInFunctions( partialName, names );
			for( int i = 0, lim = names.size(); i < lim; i++ ) {
				// Built-in functions get an empty owner, so the display text is the bare name and
				// no owner is ever added on insertion.
				list.add( new TextCompletionListItem( TextCompletionListItem.BUILT_IN_FUNCTION, "", names.get( i ).toString(), 0 ) );
            }
        }
    }

	private void addProceduresToCompletionList( ArrayList<TextCompletionListItem> list, String owner, String partialName, int options )
    {
		if( _showProcedures ) {
			Vector<String> procedureOwners = new Vector<String>();
			Vector<String> procedureNames = new Vector<String>();
			// The client fills parallel owner and name vectors. A null owner becomes an empty
			// string, so the name is shown and inserted unqualified.
			_client.getProcedures( owner, partialName, _showSystemObjects, procedureOwners, procedureNames );
			String ownerName = null;
			for( int i = 0, lim = procedureNames.size(); i < lim; i++ ) {
				if( procedureOwners.get( i ) == null ) {
					ownerName = "";
                }
				else {
					ownerName = procedureOwners.get( i ).toString();
                }
				list.add( new TextCompletionListItem( TextCompletionListItem.PROCEDURE, ownerName, procedureNames.get( i ).toString(), options ) );
            }
        }
    }

    private void addTablesToCompletionList( ArrayList<TextCompletionListItem> list, String owner, String partialName, int options )
    {
		if( _showTables | _showViews ) {
			Vector<String> tableOwners = new Vector<String>();
			Vector<String> tableNames = new Vector<String>();
			Vector<String> tableTypes = new Vector<String>();
			// Tables and views are fetched in one query using both instance switches, and the
			// three returned vectors are parallel.
			_client.getTables( owner, partialName, _showTables, _showViews, _showSystemObjects, tableOwners, tableNames, tableTypes );
			String ownerName = null;
			for( int i = 0, lim = tableNames.size(); i < lim; i++ ) {
				if( tableOwners.get( i ) == null ) {
					ownerName = "";
                }
				else {
					ownerName = tableOwners.get( i ).toString();
                }

				int type;
				// The type text is matched after lower-casing: "VIEW" gives VIEW, "Global
				// Temporary" gives GLOBAL_TEMPORARY_TABLE, and any text not listed here, such as
				// "base", gives TABLE.
				String typeName = tableTypes.get( i ).toString().toLowerCase();
				if( typeName.equals( "view" ) ) {
					type = TextCompletionListItem.VIEW;
                }
				else if( typeName.equals( "materialized view" ) ) {
					type = TextCompletionListItem.MATERIALIZED_VIEW;
                }
				else if( typeName.equals( "global temporary" ) ) {
					type = TextCompletionListItem.GLOBAL_TEMPORARY_TABLE;
                }
				else if( typeName.equals( "system table" ) ) {
					type = TextCompletionListItem.SYSTEM_TABLE;
                }
				else {
					type = TextCompletionListItem.TABLE;
                }

				list.add( new TextCompletionListItem( type, ownerName, tableNames.get( i ).toString(), options ) );
            }
        }
    }

	private void addColumnsToCompletionList( ArrayList<TextCompletionListItem> list, String owner, String tableName, String partialName )
    {
		// Hides in the inserted text whatever part the caller already knows. Owner dba and table
		// emp give 1 | 2 = 3, table emp alone gives 2, and neither gives 0.
		int options = 0;
		if( owner != null ) {
			options = TextCompletionListItem.DONT_ADD_OWNER;
        }
		if( tableName != null ) {
			options |= TextCompletionListItem.DONT_ADD_TABLE;
        }
		addColumnsToCompletionList( list, owner, tableName, partialName, options );
    }

	private void addColumnsToCompletionList( ArrayList<TextCompletionListItem> list, String owner, String tableName, String partialName, int showAncestors )
    {
		// Fetches through the client with parallel vectors of owner, table, column and type, one
		// entry per column. A null owner becomes an empty string.
		if( _showColumns ) {
			Vector<String> tableOwners = new Vector<String>();
			Vector<String> tableNames = new Vector<String>();
			Vector<String> columnNames = new Vector<String>();
			Vector<String> columnTypes = new Vector<String>();
			_client
					.getColumns( owner, tableName, partialName, _showSystemObjects, tableOwners, tableNames, columnNames,
							columnTypes );
			String ownerName = null;
			for( int i = 0, lim = columnNames.size(); i < lim; i++ ) {
				if( tableOwners.get( i ) == null ) {
					ownerName = "";
                }
				else {
					ownerName = (String)tableOwners.get( i );
                }
				list.add( new ColumnTextCompletionListItem( ownerName, (String)tableNames.get( i ), (String)columnNames.get( i ), (String)columnTypes.get( i ), showAncestors ) );
            }
        }
    }

	private void setListDialogPosition()
    {
		// The caret rectangle is moved down by one line height and converted to screen
		// coordinates, so the dialog's top-left corner sits just below the caret's line. If the
		// caret cannot be mapped, the dialog stays where it was.
		try {
			Rectangle caretRect = _editor.modelToView( _editor.getCaretPosition() );
			Font font = _editor.getFont();
			FontMetrics fmt = _editor.getFontMetrics( font );
			caretRect.y += fmt.getHeight();
			Point pos = new Point( caretRect.x, caretRect.y );
			SwingUtilities.convertPointToScreen( pos, _editor );
			_listDialog.setLocation( pos );
		}
		catch( BadLocationException e ) {
        }
    }

	private String getReplacableSuffix( String name )
    {
		// Returns the text after the last dot, which is the part a completion replaces: dba.em
		// gives em, emp gives emp, and both dba. and null give an empty string.
		String replaceableText = "";

		if( name != null ) {
			int dotIndex = name.lastIndexOf( '.' );
			if( dotIndex == -1 ) {
				replaceableText = name;
            }
			else {
				replaceableText = name.substring( dotIndex + 1 );
            }
		}

		return replaceableText;
	}

	/**
	 * Return the text to insert for the given item of the list model.
	 * The owner is added if it differs from the current user. For columns the
	 * table name is added if the owner is added or another column in the list
	 * has the same name.
	 */
	private String getQualifiedItemText( TextCompletionListItem item, ListModel list )
    {
		boolean hasAddedOwnerName = false;
		boolean hasAddedTableName = false;
		int type = item.getType();
		String name = item.getName();
		String owner = item.getOwner();
		// A null current user never equals the owner, so any non-empty owner is added in that
		// case.
		String currentUserName = _client.getCurrentUser();
		owner = item.getOwner();
		if( owner != null && owner.length() != 0 && !owner.equalsIgnoreCase( currentUserName ) ) {
			hasAddedOwnerName = true;
        }

		if( type == TextCompletionListItem.COLUMN ) {
			// If type is COLUMN, we might need to add the table name
			if( !hasAddedOwnerName ) {
				// A column also gets its table when another column item in the list has exactly
				// the same name. Id from emp therefore becomes emp.id when dept also offers id,
				// unless the item carries DONT_ADD_TABLE.
				for( int i = 0; i < list.getSize(); i++ ) {
					TextCompletionListItem currentItem = (TextCompletionListItem)list.getElementAt( i );
					if( item != currentItem ) {
						if( currentItem.getType() == type ) {
							if( currentItem.getName().equals( name ) ) {
								hasAddedTableName = true;
								break;
                            }
                        }
                    }
                }
            }
			else {
				// The table decision is made before the option flags are applied. A column whose
				// owner is suppressed by DONT_ADD_OWNER therefore still keeps the table it gained
				// from having a foreign owner, unless DONT_ADD_TABLE is set as well.
				hasAddedTableName = true;
            }
        }
		if( hasAddedOwnerName && !item.shouldAddOwner() ) {
			hasAddedOwnerName = false;
        }
		if( hasAddedTableName && !item.shouldAddTable() ) {
			hasAddedTableName = false;
        }
		// Quoting wraps each part separately. Column id of table emp owned by dba becomes
		// "dba"."emp"."id" with quoting on, and dba.emp.id without it.
		boolean shouldQuoteName = _quotePrecedesText || _quoteNames || _quoteNextSelection;

		if( hasAddedTableName ) {
			String table = ((ColumnTextCompletionListItem)item).getTableName();
			if( shouldQuoteName ) {
				name = table + "\".\"" + name;
            }
			else {
				name = table + '.' + name;
            }
        }
		if( hasAddedOwnerName ) {
			if( shouldQuoteName ) {
				name = owner + "\".\"" + name;
            }
			else {
				name = owner + '.' + name;
            }
        }
		// When the user already typed the opening quote, only the closing one is appended. With
		// "em typed and employee chosen, the fragment em is replaced by employee" and the editor
		// shows "employee".
		if( _quotePrecedesText ) {
			name += '\"';
        }
		else if( _quoteNames || _quoteNextSelection ) {
			name = '\"' + name + '\"';
        }
		// The parentheses come after any closing quote.
		if( (type == TextCompletionListItem.BUILT_IN_FUNCTION || type == TextCompletionListItem.PROCEDURE) && item.shouldAddParentheses() ) {
			name += "()";
        }
		return name;
    }

	private void closeCompleter( boolean insertSelectedText )
    {
		// The teardown runs only while a dialog is open, undoing openCompleter's attachments and
		// reinstalling the editor's saved key listeners. The quote and closing flags at the end
		// are reset in every case.
		if( _listDialog != null ) {
			_list.removeMouseListener( this );
			_editor.getDocument().removeDocumentListener( this );
			_editor.removeKeyListener( this );
			_editor.removeMouseListener( this );
			for( int index = 0; index < _editorListeners.length; ++index ) {
				_editor.addKeyListener( _editorListeners[index] );
            }
			_editorListeners = null;

			// The parent window is looked up again rather than kept, so the listeners are removed
			// from whichever window holds the editor now.
			Window parentWindow = (Window)SwingUtilities.getAncestorOfClass( Window.class, _editor );
			if( parentWindow != null ) {
				parentWindow.removeWindowListener( this );
				parentWindow.removeComponentListener( this );
            }
			if( insertSelectedText ) {
				// Insertion uses the selected item only; nothing is inserted when no item is
				// selected or the placeholder is selected. As on the single-match path, only the
				// fragment after the last dot is replaced.
				TextCompletionListItem matchingItem = (TextCompletionListItem)_list.getSelectedValue();
				if( matchingItem != null && matchingItem.getType() != TextCompletionListItem.NO_MATCHES ) {
					String matchingValue = getQualifiedItemText( matchingItem, _list.getModel() );
					String replaceableText = getReplacableSuffix( getEditorText() );
					int insertPos = _editor.getCaretPosition();
					int count = (replaceableText == null) ? 0 : replaceableText.length();
					_editor.moveCaretPosition( insertPos - count );
					_editor.replaceSelection( matchingValue );
                }
            }
			// Disposal and cache clearing come after the insertion, which still needs the list
			// model to decide on table prefixes.
			closeCompleter();
        }
		_quoteNextSelection = false;
		_isClosing = false;
    }

	private void selectListItemFromEditorText()
    {
		// Matches only the part after the last dot: for dba.em, the first item whose name starts
		// with em, ignoring case, is selected. A null fragment leaves the selection alone.
		String partialName = getEditorText();
		if( partialName != null ) {
			int pos = partialName.lastIndexOf( "." );
			if( pos != -1 ) {
				partialName = partialName.substring( pos + 1 );
            }
			_list.selectMatchFor( partialName );
        }
    }

	public void changedUpdate( DocumentEvent e )
    {
		// Every kind of document change schedules the same refresh.
		deferredSelectListItemFromEditorText();
    }

	public void insertUpdate( DocumentEvent e )
    {
		deferredSelectListItemFromEditorText();
    }

	public void removeUpdate( DocumentEvent e )
    {
		deferredSelectListItemFromEditorText();
    }

	private void deferredSelectListItemFromEditorText()
    {
		/*
		 * The document can change while the list is being closed. We do not
		 * want to reselect in the dying list.
		 */
		if( !_isClosing ) {
			// The refresh is queued on the event thread so that it runs after the current edit
			// finishes. It checks _listDialog again because the list may have closed in the
			// meantime. Only the smart cache is cleared, so a full list that is on show is
			// reselected but not rebuilt.
			SwingUtilities.invokeLater( new Runnable() {
				public void run()
                {
					if( _listDialog != null ) {
						_smartListData = null;
						setListData();
						_listDialog.pack(); // possibly resize the list because of the new content
						selectListItemFromEditorText();
                    }
                }
            } );
        }
    }

	private void moveListSelection( int delta )
    {
		// Moves by delta and clamps to the list bounds. With no selection the index starts at -1,
		// so Down selects item 0; Home and End pass minus or plus the list size, which the clamp
		// turns into the first or the last item.
		int index = _list.getSelectedIndex();

		index += delta;

		if( index < 0 ) {
			index = 0;
        }
		else if( index >= _list.getModel().getSize() ) {
			index = _list.getModel().getSize() - 1;
        }

		_list.setSelectedIndex( index );
		_list.ensureIndexIsVisible( index );
    }

	private void insertColumnList( TextCompletionListItem item, boolean includeTypes )
    {
		StringBuffer columnList = new StringBuffer();
		Vector<String> columnNames = new Vector<String>();
		Vector<String> columnTypes = new Vector<String>();

		// The owner and table names of the columns are not needed, so null is passed for those
		// vectors.
		_client.getColumns( item.getOwner(), item.getName(), null, _showSystemObjects, null, null, columnNames, columnTypes );
		// Builds a comma-separated list such as id, name; with types, each name is followed by a
		// space and its type. Each name is quoted when quoting is on.
		for( int i = 0, lim = columnNames.size(); i < lim; i++ ) {
			if( i > 0 ) {
				columnList.append( ", " );
            }
			if( _quoteNames || _quoteNextSelection ) {
				columnList.append( "\"" );
            }
			columnList.append( ((String)columnNames.elementAt( i )).toString() );
			if( _quoteNames || _quoteNextSelection ) {
				columnList.append( "\"" );
            }
			if( includeTypes ) {
				columnList.append( " " );
				columnList.append( ((String)columnTypes.elementAt( i )).toString() );
            }
        }

		String partialName = getEditorText();
		if( partialName != null ) {
			// Replaces the whole fragment, owner prefix included, plus the opening quote when one
			// was typed. With dba.em typed, the caret moves back six characters before the list is
			// inserted.
			_editor.moveCaretPosition( _editor.getCaretPosition() - partialName.length() - (_quotePrecedesText ? 1 : 0) );
        }
		_editor.replaceSelection( columnList.toString() );
    }

	private void insertParameterList( TextCompletionListItem item, boolean includeTypes )
    {
		StringBuffer parameterList = new StringBuffer();

		// The opening quote is left out when the user already typed one. The result has the form
		// name( a, b ), or name( a int, b char ) when types are included.
		if( (_quoteNames || _quoteNextSelection) && !_quotePrecedesText ) {
			parameterList.append( "\"" );
        }
		parameterList.append( item.getName() );
		if( _quoteNames || _quoteNextSelection ) {
			parameterList.append( "\"" );
        }
		parameterList.append( "( " );

		Vector<String> parameterNames = new Vector<String>();
		Vector<String> parameterTypes = new Vector<String>();
		_client.getParameters( item.getOwner(), item.getName(), parameterNames, parameterTypes );
		for( int i = 0, lim = parameterNames.size(); i < lim; i++ ) {
			if( i > 0 ) {
				parameterList.append( ", " );
            }
			if( _quoteNames || _quoteNextSelection ) {
				parameterList.append( "\"" );
            }
			parameterList.append( ((String)parameterNames.elementAt( i )).toString() );
			if( _quoteNames || _quoteNextSelection ) {
				parameterList.append( "\"" );
            }
			if( includeTypes ) {
				parameterList.append( " " );
				parameterList.append( ((String)parameterTypes.elementAt( i )).toString() );
            }
        }
		parameterList.append( " )" );

		String partialName = getEditorText();
		if( partialName != null ) {
			// The whole fragment is replaced, but an opening quote that the user typed is kept.
			_editor.moveCaretPosition( _editor.getCaretPosition() - partialName.length() );
        }
		_editor.replaceSelection( parameterList.toString() );
    }

	private void insertBIFParameterList( TextCompletionListItem item, boolean includeTypes )
    {
		StringBuffer parameterList = new StringBuffer();

		// Inserts the function name followed by (), quoted as for procedures, and replaces the
		// whole fragment.
		if( (_quoteNames || _quoteNextSelection) && !_quotePrecedesText ) {
			parameterList.append( "\"" );
        }
		parameterList.append( item.getName() );
		if( _quoteNames || _quoteNextSelection ) {
			parameterList.append( "\"" );
        }
		parameterList.append( "()" );

		String partialName = getEditorText();
		if( partialName != null ) {
			_editor.moveCaretPosition( _editor.getCaretPosition() - partialName.length() );
        }
		_editor.replaceSelection( parameterList.toString() );
    }

	// navigation keys drive the list; function keys are swallowed
	public void keyPressed( KeyEvent e )
    {
		// Receives keys both from the editor, whose own key listeners are detached while the list
		// is open, and from the list. Enter or space accept the selection, Escape cancels, and the
		// paging keys move by the list's eight visible rows.
		int keyCode = e.getKeyCode();
		char keyChar = e.getKeyChar();

		switch( keyCode ) {
			case KeyEvent.VK_ENTER:
			case KeyEvent.VK_SPACE:
				closeCompleter( true );
				e.consume();
				break;
			case KeyEvent.VK_ESCAPE:
				closeCompleter( false );
				e.consume();
				break;
			case KeyEvent.VK_PAGE_UP:
				moveListSelection( -_list.getVisibleRowCount() );
				e.consume();
				break;
			case KeyEvent.VK_PAGE_DOWN:
				moveListSelection( _list.getVisibleRowCount() );
				e.consume();
				break;
			case KeyEvent.VK_END:
				moveListSelection( _list.getModel().getSize() );
				e.consume();
				break;
			case KeyEvent.VK_HOME:
				moveListSelection( -_list.getModel().getSize() );
				e.consume();
				break;
			case KeyEvent.VK_UP:
				moveListSelection( -1 );
				e.consume();
				break;
			case KeyEvent.VK_DOWN:
				moveListSelection( 1 );
				e.consume();
				break;
			case KeyEvent.VK_F1:
			case KeyEvent.VK_F2:
			case KeyEvent.VK_F3:
			case KeyEvent.VK_F4:
			case KeyEvent.VK_F5:
			case KeyEvent.VK_F6:
			case KeyEvent.VK_F7:
			case KeyEvent.VK_F8:
			case KeyEvent.VK_F9:
			case KeyEvent.VK_F10:
			case KeyEvent.VK_F11:
			case KeyEvent.VK_F12:
			case KeyEvent.VK_F13:
			case KeyEvent.VK_F14:
			case KeyEvent.VK_F15:
			case KeyEvent.VK_F16:
			case KeyEvent.VK_F17:
			case KeyEvent.VK_F18:
			case KeyEvent.VK_F19:
			case KeyEvent.VK_F20:
			case KeyEvent.VK_F21:
			case KeyEvent.VK_F22:
			case KeyEvent.VK_F23:
			case KeyEvent.VK_F24:
				// Function keys are consumed, so they have no effect while the list is open.
				e.consume();
				break;
			default:
				break;
        }

		// For keys not handled above, any keystroke with Ctrl and no other modifier is consumed
		// here, whether or not it is one of the six letters.
		if( !e.isConsumed() ) {
			int modifier = InputEvent.CTRL_DOWN_MASK;
			int modifiers = e.getModifiersEx();
			// Ctrl alone plus T, C, P, S, V or F switches the kind of objects shown
			if( (modifiers & (modifier | InputEvent.SHIFT_DOWN_MASK | InputEvent.META_DOWN_MASK | InputEvent.ALT_DOWN_MASK)) == modifier ) {
				if(keyCode == KeyEvent.VK_T || keyCode == KeyEvent.VK_C || keyCode == KeyEvent.VK_P || keyCode == KeyEvent.VK_S || keyCode == KeyEvent.VK_V || keyCode == KeyEvent.VK_F) {
					// Pressing the same letter again calls setSettings with the packed defaults
					// recorded earlier and clears the override. A different letter records the
					// current defaults and shows only one kind: T tables, V views, C columns, P
					// procedures, F built-in functions. S instead toggles system objects and
					// records no override key.
					if( _userTypeOverrideInEffect == keyCode ) {
						TextCompleter.setSettings( _settingsBeforeOverride );
						_userTypeOverrideInEffect = 0;
                    }
					else {
						_settingsBeforeOverride = TextCompleter.getSettings();
						if( keyCode == KeyEvent.VK_S ) {
							_showSystemObjects = !_showSystemObjects;
                        }
						else {
							_showTables = keyCode == KeyEvent.VK_T;
							_showViews = keyCode == KeyEvent.VK_V;
							_showColumns = keyCode == KeyEvent.VK_C;
							_showProcedures = keyCode == KeyEvent.VK_P;
							_showBIFs = keyCode == KeyEvent.VK_F;
							_userTypeOverrideInEffect = keyCode;
                        }
                    }
					// Both caches are dropped because the kinds shown changed. The list is then
					// rebuilt, the old selection is kept if still present, otherwise the item
					// matching the fragment is selected, and the dialog is resized.
					_smartListData = null;
					_fullListData = null;
					Object itemToReselect = _list.getSelectedValue();
					setListData();
					if( itemToReselect != null ) {
						_list.setSelectedValue( itemToReselect, true );
                    }
					if( _list.getSelectedIndex() == -1 ) {
						selectListItemFromEditorText();
                    }
					_listDialog.pack(); // possibly resize the list because of the new content
                }
				e.consume();
				return;
            }

			switch( keyChar ) {
				// Tab switches between the context list and the full list. The list's constructor
				// empties its focus traversal keys, so Tab reaches here instead of moving focus.
				case '\t':
					_showFullList = !_showFullList;
					setListData();
					if( _list.getSelectedIndex() == -1 ) {
						selectListItemFromEditorText();
                    }
					_listDialog.pack();
					e.consume();
					break;
				case '\"':
					// A typed quote closes the list with insertion and quoting on. The close is
					// queued so that the current key event finishes first, and _isClosing keeps
					// document events from queueing a refresh meanwhile; keyTyped also consumes
					// the quote character.
					_quoteNextSelection = true;
					_isClosing = true;
					e.consume();
					SwingUtilities.invokeLater( new Runnable() {
						public void run()
                        {
							closeCompleter( true );
                        }
                    } );
					break;
				case '*':
				case '+': {
					_isClosing = true;
					// Star and plus expand the selected item in place: a table gives its columns,
					// a procedure its parameters, and a built-in function its parentheses; star
					// adds types. Other item kinds insert nothing but still close the list.
					TextCompletionListItem listItem = (TextCompletionListItem)_list.getSelectedValue();
					if( listItem != null ) {
						if( listItem.getType() == TextCompletionListItem.TABLE ) {
							insertColumnList( listItem, keyChar == '*' );
                        }
						else if( listItem.getType() == TextCompletionListItem.PROCEDURE ) {
							insertParameterList( listItem, keyChar == '*' );
                        }
						else if( listItem.getType() == TextCompletionListItem.BUILT_IN_FUNCTION ) {
							insertBIFParameterList( listItem, keyChar == '*' );
                        }
                    }
					e.consume();
					// The following closeCompleter call must be delayed until the key event has
					// been dealt with by the editor pane
					SwingUtilities.invokeLater( new Runnable() {
						public void run()
                        {
							closeCompleter( false );
                        }
                    } );
					break;
				}
				default:
					if( e.getSource() != _list ) {
						// Only keys typed in the list are forwarded to the editor
						break;
                    }
					// When the list has focus, the typed character is applied to the editor
					// document at the caret: backspace deletes the character before it, delete
					// only beeps, and anything else is inserted. Focus then returns to the editor,
					// and the document event refreshes the list.
					Document editorDoc = _editor.getDocument();
					try {
						int pos = _editor.getCaretPosition();
						if( keyChar == KeyEvent.VK_BACK_SPACE ) {
							if( pos > 0 ) {
								editorDoc.remove( pos - 1, 1 );
                            }
                        }
						else if( keyChar == KeyEvent.VK_DELETE ) {
							// Delete is not forwarded
							Toolkit.getDefaultToolkit().beep();
                        }
						else {
							editorDoc.insertString( pos, new String( new char[] { keyChar } ), null );
                        }
                    }
					catch( BadLocationException ble ) {
                    }
					_editor.requestFocus();
					e.consume();
            }
        }
    }

	public void keyReleased( KeyEvent e )
    {
    }

	// Swallow the typed '"', '*' and '+' characters handled in keyPressed
	public void keyTyped( KeyEvent e )
    {
		// Consuming the typed event stops the editor's key bindings from inserting these
		// characters as well.
		switch( e.getKeyChar() ) {
			case '\"':
			case '*':
			case '+':
				e.consume();
				break;
        }
    }

	public void windowClosing( WindowEvent e )
    {
		// Closing, iconifying or disposing of the parent window removes the list without inserting
		// anything.
		closeCompleter( false );
    }

	public void windowIconified( WindowEvent e )
    {
		closeCompleter( false );
    }

	// ignore
	public void windowActivated( WindowEvent e )
    {
    }

	public void windowClosed( WindowEvent e )
    {
		closeCompleter( false );
    }

	// ignore
	public void windowDeactivated( WindowEvent e )
    {
    }

	// ignore
	public void windowDeiconified( WindowEvent e )
    {
    }

	// ignore
	public void windowOpened( WindowEvent e )
    {
    }

	public void componentHidden( ComponentEvent e )
    {
		// Hiding or resizing the parent window closes the list without inserting, whereas moving
		// it only places the list under the caret again.
		closeCompleter( false );
    }

	public void componentMoved( ComponentEvent e )
    {
		if( _listDialog != null ) {
			setListDialogPosition(); // keep the list at the caret
        }
    }

	public void componentResized( ComponentEvent e )
    {
		closeCompleter( false );
    }

	// ignore
	public void componentShown( ComponentEvent e )
    {
    }

	// a click in the editor closes the list; a double click in the list inserts the selection
	public void mouseClicked( MouseEvent e )
    {
		// The editor and the list both report to this listener while the list is open. Any click
		// in the editor cancels, while in the list only a left double click accepts; single clicks
		// there just select.
		if( e.getSource() == _editor ) {
			closeCompleter( false );
        }
		else if( e.getSource() == _list && e.getButton() == MouseEvent.BUTTON1 && e.getClickCount() == 2 ) {
			closeCompleter( true );
        }
    }

	// ignore
	public void mouseEntered( MouseEvent e )
    {
    }

	// ignore
	public void mouseExited( MouseEvent e )
    {
    }

	// ignore
	public void mousePressed( MouseEvent e )
    {
    }

	// ignore
	public void mouseReleased( MouseEvent e )
    {
    }

	// JList subclass
	class TextCompletionList extends JList implements ListSelectionListener
    {
		/**
		 * The description popup. _toolTip exists only when descriptions were enabled at
		 * construction, and only then does this list listen to its own selection, so valueChanged
		 * never sees a null tooltip.
		 */
		JToolTip _toolTip = null;

		Popup _popup = null;

		TextCompletionList( boolean displayHelpPopups )
	    {
			// Eight visible rows, which also set the step for Page Up and Page Down. The emptied
			// traversal key sets let Tab arrive as a key event.
			setVisibleRowCount( 8 );
			setCellRenderer( new TextCompletionListRenderer() );
			setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
			setFocusTraversalKeys( KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, new TreeSet<AWTKeyStroke>() );
			setFocusTraversalKeys( KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, new TreeSet<AWTKeyStroke>() );
			if( displayHelpPopups ) {
				_toolTip = new JToolTip();
				addListSelectionListener( this );
            }
	    }

		void close()
        {
			hidePopup();
			removeListSelectionListener( this );
        }

		void selectMatchFor( String partialName )
        {
			// Selects the first item whose name starts with the fragment, ignoring case, and
			// scrolls to it. An empty fragment selects the first item, and with no match the
			// selection is unchanged; the scan stops at the placeholder. Callers pass only
			// non-null fragments.
			int length = partialName.length();
			ListModel model = getModel();
			for( int i = 0, lim = model.getSize(); i < lim; ++i ) {
				TextCompletionListItem item = (TextCompletionListItem)model.getElementAt( i );
				if( item instanceof NoMatchesTextCompletionListItem ) {
					break;
                }
				else if( item.getName().regionMatches( true, 0, partialName, 0, length ) ) {
					setSelectedIndex( i );
					ensureIndexIsVisible( i );
					break;
                }
            }
        }

		@Override
        public Dimension getPreferredSize()
        {
			// Keeps the list at least 170 pixels wide, however short the names are.
			Dimension preferredSize = super.getPreferredSize();
			preferredSize.width = Math.max( preferredSize.width, 170 );
			return preferredSize;
        }

		public void valueChanged( ListSelectionEvent e )
        {
			// Intermediate selection events are ignored. Each final change hides the previous
			// popup and shows a new one for the selected item.
			if( !e.getValueIsAdjusting() ) {
				TextCompletionListItem item = (TextCompletionListItem)getSelectedValue();
				hidePopup();
				if( item != null ) {
					_toolTip.setTipText( getToolTipForItem( item ) );
					int selectedIndex = getSelectedIndex();
					Rectangle bounds = getCellBounds( selectedIndex, selectedIndex );
					JScrollPane scrollPane = (JScrollPane)SwingUtilities.getAncestorOfClass( JScrollPane.class, TextCompletionList.this );
					Point scrollPaneLocation = scrollPane.getLocationOnScreen();
					int scrollPaneHeight = scrollPane.getHeight();
					JScrollBar scrollBar = scrollPane.getVerticalScrollBar();
					// The popup goes to the right of the selected cell. x is the scroll pane's
					// screen x plus the scroll bar width plus the cell's right edge; y is the
					// pane's screen y plus the cell's top, capped at the pane height. Example:
					// pane at (100, 200), scroll bar 16 wide, cell at x 0, width 170 and y 48 give
					// (286, 248).
					if( scrollBar != null ) {
						scrollPaneLocation.x += scrollBar.getWidth();
                    }
					int x = scrollPaneLocation.x + bounds.x + bounds.width;
					int y = scrollPaneLocation.y + Math.min( scrollPaneHeight, bounds.y );
					_popup = PopupFactory.getSharedInstance().getPopup( TextCompletionList.this, _toolTip, x, y );
					_popup.show();
                }
            }
        }

		private void hidePopup()
        {
			if( _popup != null ) {
				_popup.hide();
				_popup = null;
            }
        }

		private String getToolTipForItem( TextCompletionListItem item )
        {
			// Builds HTML for the popup from the item: a bold title, one row per description
			// string, and a preformatted block for procedure parameters. All wording comes from
			// the resource bundle by key.
			TextCompleterResourcesBase bundle = TextCompleterResourcesBase.getBundle();
			String title = null;
			ArrayList<String> strings = new ArrayList<String>();
			ArrayList<String> listString = new ArrayList<String>();

			String owner = item.getOwner();
			// An empty owner is treated as no owner, so the plain type label is used instead of
			// the owned-by text.
			if( owner != null && owner.length() == 0 ) {
				owner = null;
            }

			switch( item.getType() ) {
				// The placeholder's type, -1, and any type without a case below get no description
				// text.
				case -1:
					return null;
				case TextCompletionListItem.BUILT_IN_FUNCTION:
					title = item.getName() + "()";
					break;
				case TextCompletionListItem.PROCEDURE: {
					title = item.getName();
					if( owner != null ) {
						strings.add( bundle.getFormatted( "PROCEDURE_OWNED_BY", owner ) );
                    }
					// Procedure parameters are fetched from the client on each selection and laid
					// out one per line. For parameters a int and b char of procedure p, the lines
					// are "p( ", "    a int, ", "    b char" and ")".
					StringBuilder buf = new StringBuilder();
					buf.append( item.getName() );
					buf.append( "( " );
					listString.add( buf.toString() );
					Vector<String> parameterNames = new Vector<String>();
					Vector<String> parameterTypes = new Vector<String>();
					_client.getParameters( owner, item.getName(), parameterNames, parameterTypes );
					for( int i = 0; i < parameterNames.size(); i++ ) {
						buf.setLength( 0 );
						buf.append( "    " );
						buf.append( parameterNames.elementAt( i ) );
						buf.append( " " );
						buf.append( parameterTypes.elementAt( i ) );
						if( i < parameterNames.size() - 1 ) {
							buf.append( ", " );
                        }
						listString.add( buf.toString() );
                    }
					listString.add( ")" );
					break;
				}
				case TextCompletionListItem.TABLE:
					title = item.getName();
					if( owner != null ) {
						strings.add( bundle.getFormatted( "TABLE_OWNED_BY", owner ) );
                    }
					else {
						strings.add( bundle.get( "TABLE" ) );
                    }
					break;
				case TextCompletionListItem.GLOBAL_TEMPORARY_TABLE:
					title = item.getName();
					if( owner != null ) {
						strings.add( bundle.getFormatted( "GLOBAL_TEMPORARY_TABLE_OWNED_BY", owner ) );
                    }
					else {
						strings.add( bundle.get( "GLOBAL_TEMPORARY_TABLE" ) );
                    }
					break;
				case TextCompletionListItem.SYSTEM_TABLE:
					title = item.getName();
					if( owner != null ) {
						strings.add( bundle.getFormatted( "SYSTEM_TABLE_OWNED_BY", owner ) );
                    }
					else {
						strings.add( bundle.get( "SYSTEM_TABLE" ) );
                    }
					break;
				case TextCompletionListItem.VIEW:
					title = item.getName();
					if( owner != null ) {
						strings.add( bundle.getFormatted( "VIEW_OWNED_BY", owner ) );
                    }
					else {
						strings.add( bundle.get( "VIEW" ) );
                    }
					break;
				case TextCompletionListItem.MATERIALIZED_VIEW:
					title = item.getName();
					if( owner != null ) {
						strings.add( bundle.getFormatted( "MATERIALIZED_VIEW_OWNED_BY", owner ) );
                    }
					else {
						strings.add( bundle.get( "MATERIALIZED_VIEW" ) );
                    }
					break;
				case TextCompletionListItem.COLUMN: {
					ColumnTextCompletionListItem columnItem = (ColumnTextCompletionListItem)item;
					title = (columnItem.getName() + " " + columnItem.getDisplayType());
					if( owner != null ) {
						strings.add( bundle.getFormatted( "COLUMN_IN_TABLE_WITH_OWNER", owner, columnItem.getTableName() ) );
                    }
					else {
						strings.add( bundle.getFormatted( "COLUMN_IN_TABLE", columnItem.getTableName() ) );
                    }
					break;
				}
				default:
					return null;
            }

			// Every piece of text is escaped before it goes into the HTML.
			StringBuilder sb = new StringBuilder();
			sb.append( "<html><body style=\"margin:4pt\">" );
			sb.append( "<table border=0 cellspacing=0 cellpadding=0>" );

			if( title != null ) {
				sb.append( "<tr><td><b>" );
				sb.append( escapeHTML( title ) );
				sb.append( "</b></td></tr>" );
            }

			for( int i = 0; i < strings.size(); i++ ) {
				sb.append( "<tr><td>" );
				sb.append( escapeHTML( (String)strings.get( i ) ) );
				sb.append( "</td></tr>" );
            }

			if( listString.size() > 0 ) {
				sb.append( "<tr><td><pre>" );
				for( int i = 0; i < listString.size(); i++ ) {
					sb.append( escapeHTML( (String)listString.get( i ) ) );
					sb.append( "\n" );
                }
				sb.append( "</pre></td></tr>" );
            }

			sb.append( "</table>" );
			sb.append( "</body></html>" );
			return sb.toString();
        }

		private String escapeHTML( String str )
        {
			// a < b becomes a&nbsp;&lt;&nbsp;b. Spaces become &nbsp; so the tooltip keeps them and
			// does not wrap at them.
			StringBuilder buf = new StringBuilder( str.length() + 50 );
			for( int i = 0, lim = str.length(); i < lim; ++i ) {
				char ch = str.charAt( i );
				if( ch == '&' ) {
					buf.append( "&amp;" );
                }
				else if( ch == '<' ) {
					buf.append( "&lt;" );
                }
				else if( ch == '>' ) {
					buf.append( "&gt;" );
                }
				else if( ch == '\"' ) {
					buf.append( "&quot;" );
                }
				else if( ch == ' ' ) {
					buf.append( "&nbsp;" );
                }
				else {
					buf.append( ch );
                }
            }
			return buf.toString();
        }
    }

	// JList Renderer subclass
	static class TextCompletionListRenderer extends DefaultListCellRenderer
    {
		private Border _noFocusBorder = null;

		TextCompletionListRenderer()
        {
			// The field is always null at this point, so every renderer gets a one-pixel empty
			// border for cells without focus.
			if( _noFocusBorder == null ) {
				_noFocusBorder = new EmptyBorder( 1, 1, 1, 1 );
            }
        }

		@Override
		public Component getListCellRendererComponent( JList list, Object value, int index, boolean isSelected, boolean cellHasFocus )
        {
			// Text and icon come from the item. The placeholder is drawn in the inactive text
			// color and is not highlighted even when selected; other selected items use the system
			// highlight colors.
			TextCompletionListItem item = (TextCompletionListItem)value;
			setText( item.getDisplayText() );
			setIcon( item.getIcon() );

			if( item instanceof NoMatchesTextCompletionListItem ) {
				setForeground( SystemColor.textInactiveText );
				setBackground( list.getBackground() );
				return this;
            }

			if( isSelected ) {
				setBackground( SystemColor.textHighlight );
				setForeground( SystemColor.textHighlightText );
            }
			else {
				setBackground( list.getBackground() );
				setForeground( list.getForeground() );
            }
			if( cellHasFocus ) {
				setBorder( UIManager.getBorder( "List.focusCellHighlightBorder" ) );
            }
			else {
				setBorder( _noFocusBorder );
            }
			return this;
        }
    }

	// List item
	static class TextCompletionListItem implements Comparable<TextCompletionListItem>
    {
		/**
		 * Type codes 0 to 7 also index the icon arrays below. NO_MATCHES is -1 and never reaches
		 * them, because the placeholder overrides getIcon.
		 */
		static final int NO_MATCHES = -1;
		static final int PROCEDURE = 0;
		static final int TABLE = 1;
		static final int GLOBAL_TEMPORARY_TABLE = 2;
		static final int SYSTEM_TABLE = 3;
		static final int VIEW = 4;
		static final int MATERIALIZED_VIEW = 5;
		static final int BUILT_IN_FUNCTION = 6;
		static final int COLUMN = 7;

		/**
		 * Option bits that stop getQualifiedItemText from adding the owner, the table or trailing
		 * parentheses.
		 */
		static final int DONT_ADD_OWNER = 1;
		static final int DONT_ADD_TABLE = 2;
		static final int DONT_ADD_PARENTHESES = 4;

		/**
		 * Icons are shared by all items and loaded on first use for each type. SYSTEM_TABLE uses
		 * the table tag, and BUILT_IN_FUNCTION has no tag because getIcon loads its icon through a
		 * separate call.
		 */
		private static ImageIcon[] _icons = null;
		private static String[] _iconTags = { "proc", "table", "gbltemptable", "table", "view", "matview", null, "column" };

		protected String _owner;
		protected String _name;
		protected String _displayText;
		protected int _type;
		private int _options;

		TextCompletionListItem( int type, String owner, String name, int options )
        {
			_type = type;
			_owner = owner;
			_name = name;
			_options = options;
			// Columns leave the display text to their subclass. Other items show name and owner
			// through the bundle pattern when the shared show-owner default is on and the owner is
			// non-empty, and the bare name otherwise.
			if( _type != COLUMN ) {
				if( TextCompleter.getShowOwnerNames() && owner != null && owner.length() != 0 ) {
					_displayText = (TextCompleterResourcesBase.getBundle().getFormatted( "OBJECT_WITH_QUALIFIER", name, owner ));
                }
				else {
					_displayText = name;
                }
            }

			if( _icons == null ) {
				_icons = new ImageIcon[ _iconTags.length ];
            }
        }

		ImageIcon getIcon()
        {
			if( _icons[_type] == null ) {
				if( _type == BUILT_IN_FUNCTION ) {
					_icons[_type] = ImageLoader.getImageIcon( getClass(), "bif16", 1006 );
                }
				else {
					_icons[_type] = ASAComponentsImageLoader.getImageIcon( _iconTags[_type], 1001 );
                }
            }
			return _icons[_type];
        }

		String getDisplayText()
        {
			return _displayText;
        }

		String getName()
        {
			return _name;
        }

		String getOwner()
        {
			return _owner;
        }

		int getType()
        {
			return _type;
        }

		public int compareTo( TextCompletionListItem itemArg )
        {
			// Ordering is by display text using a collator for the default locale, so sorting
			// follows that locale's rules rather than plain character codes.
			return Collator.getInstance().compare( getDisplayText(), itemArg.getDisplayText() );
        }

		@Override
        public boolean equals( Object obj )
        {
			if( obj instanceof TextCompletionListItem ) {
				return equals( (TextCompletionListItem)obj );
            }
			else {
				return false;
            }
        }

		/**
		 * Equality on type, owner and name is what lets setListData find the previously selected
		 * item in freshly built data.
		 */
		public boolean equals( TextCompletionListItem itemArg )
        {
			boolean result = false;
			if( _type == itemArg._type && _owner.equals( itemArg._owner ) && _name.equals( itemArg._name ) ) {
				result = true;
            }

			return result;
        }

		boolean shouldAddOwner()
        {
			return ((_options & DONT_ADD_OWNER) == 0);
        }

		boolean shouldAddTable()
        {
			return ((_options & DONT_ADD_TABLE) == 0);
        }

		boolean shouldAddParentheses()
        {
			return ((_options & DONT_ADD_PARENTHESES) == 0);
        }
    }

	// Specialized item for column lists, includes table name and decorated column type
	static class ColumnTextCompletionListItem extends TextCompletionListItem
    {
		private String _tableName;
		private String _displayType;

		ColumnTextCompletionListItem( String owner, String tableName, String name, String displayType, int options )
        {
			// The superclass sets no display text for columns, so it is built here with the table
			// as qualifier, plus the owner when owner names are shown and the owner is non-empty.
			super( COLUMN, owner, name, options );
			_tableName = tableName;
			_displayType = displayType;

			TextCompleterResourcesBase bundle = TextCompleterResourcesBase.getBundle();
			if( TextCompleter.getShowOwnerNames() && owner != null && owner.length() != 0 ) {
				_displayText = (bundle.getFormatted( "OBJECT_WITH_DOTTED_QUALIFIER", _name, owner, tableName ));
            }
			else {
				_displayText = (bundle.getFormatted( "OBJECT_WITH_QUALIFIER", _name, tableName ));
            }
        }

		String getTableName()
        {
			return _tableName;
        }

		String getDisplayType()
        {
			return _displayType;
        }
    }

	// Specialized item for the no matches case
	static class NoMatchesTextCompletionListItem extends TextCompletionListItem
    {
		NoMatchesTextCompletionListItem()
        {
			// Type NO_MATCHES with null owner and name. Its text is the bundle's empty-list label,
			// and none of the insertion paths inserts it.
			super( NO_MATCHES, null, null, 0 );
			_displayText = TextCompleterResourcesBase.getBundle().get( "EMPTY_LIST_ITEM" );
        }

		@Override
        ImageIcon getIcon()
        {
			return null;
        }
    }

	// Debug
	private static boolean dbgEnabled()
    {
		return false;
    }
}
