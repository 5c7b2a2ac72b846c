/*
 * Runs a modal one-page wizard that names a new UltraLite project and creates it in the database
 * of a project set. showDialog builds the dialog support, installs a wizard controller and returns
 * what render returns. The controller makes an unnamed UltraLiteProject for the set's database,
 * which its inner name page and its own deploy share. The page enables the proceed buttons only
 * for a non-blank name, rejects a name the set already holds, and writes the trimmed name into the
 * project. The outer deploy needs that name to be set before it creates the project and adds and
 * selects its browser object.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.SAException;
import com.sybase.asa.UltraLiteProject;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;

import java.awt.GridBagConstraints;
import java.awt.Window;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

//
// This class implements the "Create New UltraLite Project Wizard" dialog.
//


class UltraLiteProjectWizard extends SQLAnyBaseWizardDialogController {


    private static final ImageIcon ICON_ULPROJ_WIZ = SQLAnyImageLoader.getImageIcon( "ulstmtwiz", 1005 );


    /**
     * "Create New UltraLite Project..." command. The new project is selected with
     * componentForSelection.
     */
    static boolean showDialog( Window parent, UltraLiteProjectSetBO projectSetBO, byte componentForSelection )
    {
	SCDialogSupport dialogSupport = Support.createDialogSupport( parent );

	// The controller is built on the same dialogSupport that its page is built on.
	dialogSupport.setDialogController( new UltraLiteProjectWizard( dialogSupport, projectSetBO, componentForSelection ) );
	dialogSupport.setTitle( Support.getString( "ULPROJ_WIZ_WINT" ) );
	dialogSupport.setResizable( true );
	dialogSupport.setStandardButtons( true );
	dialogSupport.setHelpButton( false );
	dialogSupport.setModal( true );

	return dialogSupport.render();
    }


    /**
     * The set is searched for duplicate names and receives the new browser object.
     */
    private UltraLiteProjectSetBO _projectSetBO;
    /**
     * Created unnamed in the constructor, named by the page's deploy and created in the database
     * by the outer deploy.
     */
    private UltraLiteProject _project;
    /**
     * Passed to select() on the new browser object.
     */
    private byte _componentForSelection;


    private UltraLiteProjectWizard( SCDialogSupport dialogSupport, UltraLiteProjectSetBO projectSetBO, byte componentForSelection )
    {
	// One slot, for the only page, which is filled at the end of the constructor.
	super( dialogSupport, new SCPageController[1] );

	_projectSetBO = projectSetBO;
	_componentForSelection = componentForSelection;
	// The object is only bound to the set's database here; it is not in the database until
	// create() runs.
	_project = new UltraLiteProject( projectSetBO.getDatabaseBO().getDatabase() );

	_pageControllers[0] = new UltraLiteProjectWizNamePage( dialogSupport );
    }


    /* Creates the project, then adds and selects its browser object. */
    public boolean deploy()
    {
	try {
	    // create() comes first, so a failure here adds nothing to the set.
	    _project.create();

	    UltraLiteProjectBO newProjectBO = new UltraLiteProjectBO( _projectSetBO, _project );
	    _projectSetBO.addItem( newProjectBO, true );
	    newProjectBO.select( _componentForSelection );
	} catch ( SAException e ) {
	    // The error is shown over the wizard's dialog, and false reports that the project was not
	    // made.
	    Support.showSAException( getJDialog(), e, Support.getString( "ULPROJ_ERRM_CREATE_FAILED" ) );
	    return false;
	}

	return true;
    }


    public void releaseResources()
    {
	_projectSetBO	= null;
	_project	= null;

	super.releaseResources();
    }


    private class UltraLiteProjectWizNamePage extends SQLAnyBaseWizardPageController implements DocumentListener
    {
	private SQLAnyTextField ultraLiteProjectNameTextField = new SQLAnyTextField();


	private UltraLiteProjectWizNamePage( SCDialogSupport dialogSupport )
	{
	    super( dialogSupport,
		   ICON_ULPROJ_WIZ, Support.getString( "ULPROJ_WIZ_WIZT_NAME" ), Support.getString( "ULPROJ_WIZ_WIZD_NAME" ) );

	    ultraLiteProjectNameTextField.setPreferredWidth( 500 );
	    SybLabel ultraLiteProjectNameTextLabel = new SybLabel( Support.getString( "ULPROJ_WIZ_QUEM_NAME" ) );
	    ultraLiteProjectNameTextLabel.setLabelFor( ultraLiteProjectNameTextField );
	    // The label goes in row 2 and the field in row 3; the field takes the spare width and
	    // fills it horizontally.
	    _panel.add( ultraLiteProjectNameTextLabel, 1, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );
	    _panel.add( ultraLiteProjectNameTextField, 1, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0 );
	    // This glue has the only vertical weight, so it takes the spare height and pushes the
	    // finish sentence in row 5 to the bottom.
	    _panel.add( Box.createGlue(), 1, 4, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0 );
	    _panel.add( new SybMultiLineLabel( Support.getString( "ULPROJ_WIZ_SENT_FINISH" ) ), 1, 5, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_WIZARD_FINISH, 0, 0 );

	    // Each edit to the text reruns enableComponents; releaseResources removes this listener.
	    ultraLiteProjectNameTextField.getDocument().addDocumentListener( this );
	}


	/* A name is needed before the wizard can finish. */
	public void enableComponents()
	{
	    // The text is trimmed, so a name of only spaces such as "   " leaves the buttons disabled.
	    setProceedButtonsEnabled( ultraLiteProjectNameTextField.getText().trim().length() > 0 );
	}


	/* Make sure the name is not a duplicate. */
	public boolean verify()
	{
	    try {
		// The lookup uses the same trimmed text that deploy stores, so " Sales " is checked as
		// "Sales"; a non-null item means the name is taken.
		if ( null != _projectSetBO.getItem( ultraLiteProjectNameTextField.getText().trim() ) ) {
		    Support.showError( getJDialog(), Support.getString( "ULPROJ_ERRM_NAME_EXISTS" ) );
		    ultraLiteProjectNameTextField.requestFocusInWindow();
		    return false;
		}
	    } catch ( SQLAnyException e ) {
		// A failed lookup also blocks the wizard, after the exception is reported.
		Support.handleSQLAnyException( getJDialog(), e );
		return false;
	    }

	    return true;
	}


	public boolean deploy()
	{
	    _project.setName( ultraLiteProjectNameTextField.getText().trim() );

	    return true;
	}


	public void releaseResources()
	{
	    // The listener is removed before the base class releases the page.
	    ultraLiteProjectNameTextField.getDocument().removeDocumentListener( this );

	    super.releaseResources();
	}


	/**
	 * All three document events run the same check, so inserts, removals and attribute changes
	 * each update the buttons.
	 */
	public void changedUpdate( DocumentEvent e )
	{
	    enableComponents();
	}


	public void insertUpdate( DocumentEvent e )
	{
	    enableComponents();
	}


	public void removeUpdate( DocumentEvent e )
	{
	    enableComponents();
	}
    }
}
