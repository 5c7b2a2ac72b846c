/*
 * Runs a three-page modal wizard that collects a name, a SQL text and an optional code segment for
 * a new UltraLite statement, then creates it in the project. The outer controller builds one
 * UltraLiteStatement up front, and it is shared by the three inner page classes. Each page's
 * deploy copies its input into that shared object as the user moves forward. The dialog-level
 * deploy then creates the statement and adds a business object wrapping it to the project. Each
 * text-entry page listens to its own document so the proceed buttons follow whether the input is
 * blank.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.SAException;
import com.sybase.asa.UltraLiteProject;
import com.sybase.asa.UltraLiteStatement;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyEditor;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextCompleterClient;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.util.Iterator;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

//
// This class implements the "Create New SQL Statement Wizard" dialog.
//


class UltraLiteStatementWizard extends SQLAnyBaseWizardDialogController {


    /**
     * Shared by all three pages as their header icon; being static, it is loaded once per class
     * rather than once per wizard.
     */
    private static final ImageIcon ICON_ULSTMT_WIZ = SQLAnyImageLoader.getImageIcon( "ulstmtwiz", 1005 );


    /**
     * "Create New SQL Statement..." command.
     */
    static boolean showDialog( Window parent, UltraLiteProjectBO projectBO )
    {
	// The controller must be built and attached before the title and button settings are applied
	// and the dialog is rendered.
	SCDialogSupport dialogSupport = Support.createDialogSupport( parent );
	
	try {
	    // Construction can throw because the code segment page reads the project set's code
	    // segments while it is being built.
	    UltraLiteStatementWizard controller = new UltraLiteStatementWizard( dialogSupport, projectBO );
	    dialogSupport.setDialogController( controller );
	} catch ( SQLAnyException e ) {
	    // On a construction failure the error is shown against the parent window and the dialog is
	    // never rendered.
	    Support.handleSQLAnyException( parent, e );
	    return false;
	}

	dialogSupport.setTitle( Support.getString( "ULSTMT_WIZ_WINT" ) );
	dialogSupport.setResizable( true );
	dialogSupport.setStandardButtons( true );
	dialogSupport.setHelpButton( false );
	dialogSupport.setModal( true );

	// The boolean reported by render is passed straight back to the caller of the command.
	return dialogSupport.render();
    }


    /**
     * These references are filled once in the constructor, and releaseResources clears them all.
     */
    private UltraLiteProjectBO _projectBO;
    private UltraLiteProjectSetBO _projectSetBO;
    private Database _database;
    private UltraLiteProject _project;
    private UltraLiteStatement _statement;


    private UltraLiteStatementWizard( SCDialogSupport dialogSupport, UltraLiteProjectBO projectBO ) throws SQLAnyException
    {
	// Three empty page slots; the order they are filled in below is the order the pages appear.
	super( dialogSupport, new SCPageController[3] );

	_projectBO	= projectBO;
	_projectSetBO	= projectBO.getUltraLiteProjectSetBO();
	_database	= _projectSetBO.getDatabaseBO().getDatabase();
	_project	= projectBO.getUltraLiteProject();

	// Created in memory only; the pages fill in its name, SQL and code segment, and nothing is
	// persisted until deploy calls create.
	_statement	= new UltraLiteStatement( _database, _project );

	_pageControllers[0]	= new UltraLiteStatementWizNamePage( dialogSupport );
	_pageControllers[1]	= new UltraLiteStatementWizSQLStmtPage( dialogSupport );
	// This page's constructor may throw SQLAnyException, which propagates out of this constructor
	// to showDialog.
	_pageControllers[2]	= new UltraLiteStatementWizCodeSegmentPage( dialogSupport );
    }


    //
    // Dialog implementation.
    //


    /* Deploy superclass implementation. */
    public boolean deploy()
    {
	try {
	    // If create throws, no business object is built or added, so the project tree never shows
	    // a statement that failed to be created.
	    _statement.create();

	    UltraLiteStatementBO newStatementBO = new UltraLiteStatementBO( _projectBO, _statement );
	    _projectBO.addItem( newStatementBO, true, true );
	} catch ( SAException e ) {
	    // The failure is reported on the wizard's own dialog with a create-failed message, and
	    // false tells the framework deploy did not succeed.
	    Support.showSAException( getJDialog(), e, Support.getString( "ULSTMT_ERRM_CREATE_FAILED" ) );
	    return false;
	}

	return true;
    }


    /* Overridden to release our resources. */
    public void releaseResources()
    {
	// Dropping these references lets the project objects be collected even if the wizard
	// controller itself is still referenced.
	_projectBO	= null;
	_projectSetBO	= null;
	_database	= null;
	_project	= null;
	_statement	= null;

	super.releaseResources();
    }


    //
    // Nested classes
    //


    private class UltraLiteStatementWizNamePage extends SQLAnyBaseWizardPageController implements DocumentListener
    {


	/**
	 * Built at declaration so the field exists when the constructor lays out the panel and wires
	 * up its label.
	 */
	private SQLAnyTextField ultraLiteStatementNameTextField = new SQLAnyTextField();
	private SybLabel ultraLiteStatementNameTextLabel;


	private UltraLiteStatementWizNamePage( SCDialogSupport dialogSupport )
	{
	    super( dialogSupport,
		   ICON_ULSTMT_WIZ, Support.getString( "ULSTMT_WIZ_WIZT_NAME" ), Support.getString( "ULSTMT_WIZ_WIZD_NAME" ) );

	    // Build the UI.
	    ultraLiteStatementNameTextField.setPreferredWidth( 500 );
	    ultraLiteStatementNameTextLabel = new SybLabel( Support.getString( "ULSTMT_WIZ_QUEM_NAME" ) );
	    ultraLiteStatementNameTextLabel.setLabelFor( ultraLiteStatementNameTextField );
	    _panel.add( ultraLiteStatementNameTextLabel, 1, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );
	    _panel.add( ultraLiteStatementNameTextField, 1, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0 );
	    // Glue in the last row takes all the extra vertical weight, so the label and field stay at
	    // the top when the dialog is resized.
	    _panel.add( Box.createGlue(), 1, 4, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0 );

	    // Finish constructor.
	    _init();
	}


	/**
	 * Each edit of the name field then calls enableComponents through the three DocumentListener
	 * methods below.
	 */
	private void _init()
	{
	    // Register listeners.
	    ultraLiteStatementNameTextField.getDocument().addDocumentListener( this );
	}


	//
	// Page implementation.
	//


	/* We need at least a name before we can proceed onto the second page. */
	public void enableComponents()
	{
	    // Trimming means a whitespace-only entry such as three spaces gives length 0 and keeps the
	    // proceed buttons disabled.
	    String nameString = ultraLiteStatementNameTextField.getText().trim();

	    setProceedButtonsEnabled( nameString.length() > 0 );
	}


	/* Make sure the name is not a duplicate. */
	public boolean verify()
	{
	    try {
		String name = ultraLiteStatementNameTextField.getText().trim();

		// A non-null item under the trimmed name means the project already holds something with
		// that name, so the page refuses to advance.
		if ( null != _projectBO.getItem( name ) ) {
		    Support.showError( getJDialog(), Support.getString( "ULSTMT_ERRM_NAME_EXISTS" ) );
		    // Focus goes back to the field so the user can correct the name right away.
		    ultraLiteStatementNameTextField.requestFocusInWindow();
		    return false;
		}
	    } catch ( SQLAnyException e ) {
		Support.showSQLAnyException( getJDialog(), e );
		return false;
	    }

	    return true;
	}


	/* Store the name in the statement when moving on to the next page. */
	public boolean deploy()
	{
	    // The same trimmed text that verify checked for duplicates is what gets stored.
	    _statement.setName( ultraLiteStatementNameTextField.getText().trim() );

	    return true;
	}


	/* Remove the document listener that checks whether a statement name was provided. */
	public void releaseResources()
	{
	    // Detaching here pairs with the registration in _init, so the field no longer calls back
	    // into this page.
	    ultraLiteStatementNameTextField.getDocument().removeDocumentListener( this );

	    super.releaseResources();
	}


	//
	// DocumentListener implementation.
	//


	/* Invoked when an attribute or set of attributes changes. */
	public void changedUpdate( DocumentEvent e )
	{
	    // All three document events funnel into enableComponents, so any change re-checks the
	    // button state.
	    enableComponents();
	}


	/* Invoked when an insertion of text occurs. */
	public void insertUpdate( DocumentEvent e )
	{
	    enableComponents();
	}


	/* Invoked when a portion of text has been removed. */
	public void removeUpdate( DocumentEvent e )
	{
	    enableComponents();
	}


    }  // UltraLiteStatementWizNamePage


    private class UltraLiteStatementWizSQLStmtPage extends SQLAnyBaseWizardPageController implements DocumentListener
    {


	/**
	 * Its document is watched for edits, and the scroll pane it supplies is what goes into the
	 * layout.
	 */
	private SQLAnyEditor sqlStatementEditor = new SQLAnyEditor();
	private SybLabel sqlStatementTextLabel;


	private UltraLiteStatementWizSQLStmtPage( SCDialogSupport dialogSupport )
	{
	    super( dialogSupport,
		   ICON_ULSTMT_WIZ, Support.getString( "ULSTMT_WIZ_WIZT_SQL_STATEMENT" ), Support.getString( "ULSTMT_WIZ_WIZD_SQL_STATEMENT" ), 16777312 );

	    // Build the UI.
	    sqlStatementEditor.setTextCompleterClient( new SQLAnyTextCompleterClient( UltraLiteStatementWizard.this._database.getSAConnection().getConnection() ) );  
	    // The preferred size is set on the scroll pane rather than the editor because the scroll
	    // pane is the component actually laid out.
	    sqlStatementEditor.getScrollPane().setPreferredSize( new Dimension( 500, 150 ) );
	    sqlStatementTextLabel = new SybLabel( Support.getString( "ULSTMT_WIZ_QUEM_SQL_STATEMENT" ) );
	    sqlStatementTextLabel.setLabelFor( sqlStatementEditor );
	    _panel.add( sqlStatementTextLabel, 1, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );
	    _panel.add( sqlStatementEditor.getScrollPane(), 1, 1, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0 );

	    // Finish constructor.
	    _init();
	}


	private void _init()
	{
	    // Register listeners.
	    sqlStatementEditor.getDocument().addDocumentListener( this );
	}


	//
	// Page implementation.
	//


	/* We need a SQL statement before we can proceed onto the next page. */
	public void enableComponents()
	{
	    // The name says name, but it holds the SQL text; trimming makes whitespace-only SQL count
	    // as empty.
	    String nameString = sqlStatementEditor.getText().trim();

	    setProceedButtonsEnabled( nameString.length() > 0 );
	}


	/* Store the SQL statement in the statement when moving on to the next page. */
	public boolean deploy()
	{
	    // The SQL is stored trimmed, so leading and trailing blank lines or spaces are dropped.
	    _statement.setSQLStatement( sqlStatementEditor.getText().trim() );

	    return true;
	}


	/* Remove the document listener that checks whether a SQL statement was provided. */
	public void releaseResources()
	{
	    // The listener is removed before destroy so no document events reach this page while the
	    // editor is being torn down.
	    sqlStatementEditor.getDocument().removeDocumentListener( this );
	    sqlStatementEditor.destroy();

	    super.releaseResources();
	}


	//
	// DocumentListener implementation.
	//


	/* Invoked when an attribute or set of attributes changes. */
	public void changedUpdate( DocumentEvent e )
	{
	    enableComponents();
	}


	/* Invoked when an insertion of text occurs. */
	public void insertUpdate( DocumentEvent e )
	{
	    enableComponents();
	}


	/* Invoked when a portion of text has been removed. */
	public void removeUpdate( DocumentEvent e )
	{
	    enableComponents();
	}


    }  // UltraLiteStatementWizSQLStmtPage


    private class UltraLiteStatementWizCodeSegmentPage extends SQLAnyBaseWizardPageController
    {


	/**
	 * Editable, so the user can type a new segment name as well as pick an existing one.
	 */
	private SQLAnyComboBox codeSegmentNameComboBox = new SQLAnyComboBox();
	private SybLabel codeSegmentNameTextLabel;
	private SybMultiLineLabel codeSegmentNoteMultiLineLabel;
	private SybLabel finishTextLabel;


	private UltraLiteStatementWizCodeSegmentPage( SCDialogSupport dialogSupport ) throws SQLAnyException
	{
	    super( dialogSupport,
		   ICON_ULSTMT_WIZ, Support.getString( "ULSTMT_WIZ_WIZT_CODE_SEGMENT" ), Support.getString( "ULSTMT_WIZ_WIZD_CODE_SEGMENT" ), 16777280 );

	    // Build the UI.
	    codeSegmentNameComboBox.setEditable( true );
	    codeSegmentNameTextLabel = new SybLabel( Support.getString( "ULSTMT_WIZ_SNTM_CODE_SEGMENT" ) );
	    // The label targets the combo box's text editor, because that is where keyboard input goes
	    // in an editable combo box.
	    codeSegmentNameTextLabel.setLabelFor( codeSegmentNameComboBox.getEditor().getEditorComponent() );
	    codeSegmentNoteMultiLineLabel = new SybMultiLineLabel( Support.getString( "ULSTMT_WIZ_NOTE_CODE_SEGMENT" ) );
	    _panel.add( codeSegmentNameTextLabel, 1, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );
	    _panel.add( codeSegmentNameComboBox, 1, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );
	    _panel.add( codeSegmentNoteMultiLineLabel, 1, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0 );
	    _panel.add( Box.createGlue(), 1, 3, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0 );
	    finishTextLabel = new SybLabel( Support.getString( "ULSTMT_WIZ_SENT_FINISH" ) );
	    // Placed in the last row, below the glue, so the finish sentence sits at the bottom of the
	    // page.
	    _panel.add( finishTextLabel, 1, 4, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_WIZARD_FINISH, 0, 0 );

	    // Finish constructor.
	    _init( );
	}


	/**
	 * The empty first entry stands for no code segment. Any SQLAnyException from reading the
	 * project set propagates out through the page constructor.
	 */
	private void _init() throws SQLAnyException
	{
	    codeSegmentNameComboBox.addItem( "" );

	    Iterator allCodeSegmentNames = _projectSetBO.getAllCodeSegments();
	    while ( allCodeSegmentNames.hasNext() ) {
		String codeSegmentName = (String) allCodeSegmentNames.next();
		codeSegmentNameComboBox.addItem( codeSegmentName );
	    }
	}


	//
	// Page implementation.
	//


	/* Make sure the code segment name is a valid identifier. */
	public boolean verify()
	{
	    // The editor's text is read rather than the selected item, so text the user typed but has
	    // not committed is still checked.
	    String codeSegmentName = ((JTextField) codeSegmentNameComboBox.getEditor().getEditorComponent()).getText().trim();
	    int n = codeSegmentName.length();

	    // An empty name is accepted and means no code segment; only non-empty names are validated.
	    if ( n > 0 ) {
		// The name may be at most 8 characters and must start with a letter, so 1seg and segment_9
		// (9 characters) are both rejected here.
		if ( n > 8 || !Character.isLetter( codeSegmentName.charAt( 0 ) ) ) {
		    Support.showError( getJDialog(), Support.getString( "ULSTMT_ERRM_CODE_SEGMENT_INVALID" ) );
		    codeSegmentNameComboBox.getEditor().getEditorComponent().requestFocusInWindow();
		    return false;
		}

		// Index 0 was already checked; the remaining characters may only be letters, digits or
		// underscores, so seg_1 passes and seg-1 fails on the hyphen.
		for ( int i = 1; i < n; i++ ) {
		    char c = codeSegmentName.charAt( i );
		    if ( !Character.isLetterOrDigit( c ) && c != '_' ) {
			Support.showError( getJDialog(), Support.getString( "ULSTMT_ERRM_CODE_SEGMENT_INVALID" ) );
			codeSegmentNameComboBox.getEditor().getEditorComponent().requestFocusInWindow();
			return false;
		    }
		}
	    }

	    // Success.
	    return true;
	}


	/* Store the code segment in the statement; an empty name means none. */
	public boolean deploy()
	{
	    String codeSegmentName = ((JTextField) codeSegmentNameComboBox.getEditor().getEditorComponent()).getText().trim();
	    // The empty combo entry, or a blank typed value, is stored as null, meaning no code
	    // segment.
	    _statement.setCodeSegment( codeSegmentName.length() == 0 ? null : codeSegmentName );

	    return true;
	}


	/* Invoked when this page gets set active. */
	public boolean onSetActive()
	{
	    // Puts keyboard focus in the segment editor each time the page is shown, before the
	    // superclass activation runs.
	    codeSegmentNameComboBox.getEditor().getEditorComponent().requestFocusInWindow();

	    return super.onSetActive();
	}


	/**
	 * This page registers no listeners, so it has nothing of its own to release and only
	 * delegates.
	 */
	public void releaseResources()
	{
	    super.releaseResources();
	}


    }  // UltraLiteStatementWizCodeSegmentPage


}  // UltraLiteStatementWizard
