/*
 * Shows a modal, resizable two-tab properties dialog for one web service and writes the edits back
 * into that service. showDialog builds the controller, and its constructor opens a modify session
 * with beginModify; the dialog's deploy commits it with doModify, and cancel discards it with
 * cancelModify. The General tab copies its controls into the WebService in verify and hands its
 * own deploy to the SQL Statement tab, which checks the statement and stores it. Both tabs share
 * the outer fields. The SQL tab decides enablement from the type and authorization held by the
 * WebService, so it sees General-tab choices only after verify has copied them in.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.SAException;
import com.sybase.asa.WebService;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyEditor;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;
import com.sybase.sqlanywhere.util.SQLAnyTextCompleterClient;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.sqlanywhere.util.SQLAnyTextUserData;
import com.sybase.util.DialogUtils;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybRadioButton;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComponent;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

//=========================================================================
//
// WebServiceProperties
//
//=========================================================================

class WebServiceProperties
    extends SQLAnyBasePropertiesDialogController
{
    //=========================================================================
    // Instance Variables, Non-Static
    //=========================================================================

    private WebServiceBO               _webServiceBO;
    /**
     * The service being edited; both tabs load their controls from it and write edits back into it
     * between beginModify and either doModify or cancelModify.
     */
    private WebService                 _webService;
    /**
     * Reached through the service's set; supplies the user list for the General tab's user combo
     * box.
     */
    private DatabaseBO                 _databaseBO;
    /**
     * Supplies the server keyword support, the legacy flag, syntax checking and the editor's
     * connection.
     */
    private Database                   _database;
    /**
     * Kept so that the General tab's deploy can hand checking and storing of the SQL statement to
     * this page.
     */
    private SQLAnyBasePropertiesPageController _sqlStatementPage;
    /**
     * Tab index used to bring the SQL Statement tab to the front when its checks fail; it must
     * match that page's slot in the controller array.
     */
    private int                        _sqlStatementPageIndex;

    //=========================================================================
    // Constructors
    //=========================================================================

    static boolean showDialog( Window parent,
                               WebServiceBO webServiceBO )
    {
	// If building the controller throws, the exception is handled and false is returned without
	// rendering; otherwise the result is whatever render reports once the modal dialog closes.
	SCDialogSupport dialogSupport = Support.createDialogSupport( parent );
        try {
            dialogSupport.setDialogController( new WebServiceProperties( dialogSupport, webServiceBO ) );
        } catch ( SQLAnyException e ) {
            Support.handleSQLAnyException( parent, e );
            return false;
        }

        // The title is a message pattern filled with the service's display name.
        dialogSupport.setTitle( MessageText.format( Support.getString( "WEBSERVICE_PROP_WINT" ), new Object[] {webServiceBO.getDisplayName()} ) );
        dialogSupport.setResizable( true );
        dialogSupport.setStandardButtons( true );
	dialogSupport.setModal( true );
        return dialogSupport.render();
    }

    private WebServiceProperties( SCDialogSupport dialogSupport,
                                  WebServiceBO webServiceBO )
        throws SQLAnyException
    {
	// Two page slots, filled below in tab order: General at 0 and SQL Statement at 1.
	super( dialogSupport, new SCPageController[2] );

        // These fields must be set before the pages are built, because both page constructors read
        // the service and database through them.
        _webServiceBO = webServiceBO;
        _webService = webServiceBO.getWebService();
        _databaseBO = _webServiceBO.getWebServiceSetBO().getDatabaseBO();
        _database = _databaseBO.getDatabase();

        _pageControllers[0] = new WebServicePropGeneralPage( dialogSupport );
        _pageControllers[1] = _sqlStatementPage = new WebServicePropSQLStmtPage( dialogSupport );
        _sqlStatementPageIndex = 1;

        // Called only after both pages are built; if a page constructor throws, no modify session
        // is opened and showDialog returns false.
        _webService.beginModify();
    }

    //=========================================================================
    // Instance Methods, Polymorphic
    //=========================================================================

    public boolean deploy()
    {
        try {
            // The result of doModify only decides whether _webServiceBO is redisplayed;
            // clearModified runs in either case once the commit does not throw.
            if ( _webService.doModify() )
                _webServiceBO.redisplay();
            clearModified();
            return true;
        } catch ( SAException sae ) {
            // On failure the error is shown, false is returned and the modified flag is not
            // cleared.
            Support.showSAException( getJDialog(), sae, Support.getString( "WEBSERVICE_ERRM_MODIFY_FAILED" ) );
            return false;
        }
    }

    public boolean cancel()
    {
        // Discards every change the tabs wrote into the service during this session.
        _webService.cancelModify();
        return true;
    }

    public void releaseResources()
    {
	// Drops the references so the controller no longer holds the service or database after
	// release.
	_webServiceBO = null;
	_webService = null;
        _databaseBO = null;
        _database = null;

	super.releaseResources();
    }

    //=========================================================================
    // Inner Class WebServicePropGeneralPage
    //=========================================================================

    private class WebServicePropGeneralPage
        extends SQLAnyBasePropertiesPageController
        implements ItemListener, DocumentListener
    {
        // Instance Variables

        private SybLabel       webServiceIconLabel;
        private SybLabel       webServiceNameLabel;
        private SybLabel       typeTextLabel;
        private SybLabel       typeLabel;
        private SybLabel       serviceTypeTextLabel;
        private SQLAnyComboBox serviceTypeComboBox;
        private SybLabel       formatTextLabel;
        private SQLAnyComboBox formatComboBox;
        private SybLabel       dataTypeTextLabel;
        private SQLAnyComboBox dataTypeComboBox;
        private SybLabel       serviceNamePrefixTextLabel;
        private SQLAnyTextField serviceNamePrefixTextField;
        private SybCheckBox    authorizationRequiredCheckBox;
        private SybCheckBox    securityRequiredCheckBox;
        private SybCheckBox    userCheckBox;
        private SQLAnyComboBox userComboBox;
        private SybLabel       urlPathTextLabel;
        private SybRadioButton offRadioButton;
        private SybRadioButton onRadioButton;
        private SybRadioButton elementsRadioButton;
        /**
         * Holds the three URL path radio buttons side by side in one row.
         */
        private SQLAnyGridBagPanel subPanel;
        private SybLabel       commentTextLabel;
        private SQLAnyTextArea commentTextArea;

        // Constructors

        private WebServicePropGeneralPage( SCDialogSupport dialogSupport )
            throws SQLAnyException
        {
            // Builds the tab as a grid with labels in column 0 and controls in column 1; a grid
            // width of 0 is GridBagConstraints.REMAINDER, so those cells run to the end of their
            // row.
            super( dialogSupport, Support.getString( "TABP_GENERAL" ) );

            // Initialize GUI items specific to this tab.

            webServiceIconLabel = new SybLabel( WebServiceBO.ICON_WEBSERVICE_L );
            webServiceNameLabel = new SybLabel();
            _panel.add( webServiceIconLabel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );
            _panel.add( webServiceNameLabel, 1, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );

            JSeparator separator = new JSeparator();
            _panel.add( separator, 0, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0 );

            typeTextLabel = new SybLabel( Support.getString( "LABC_TYPE" ) );
            typeLabel = new SybLabel( Support.getString( "LABL_WEB_SERVICE" ) );
            _panel.add( typeTextLabel, 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );
            _panel.add( typeLabel, 1, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );

            // The display text is the keyword and the Byte user data is its type code;
            // enableComponents, _updateURLPath and verify treat 3 (SOAP) and 4 (DISH) specially
            // and all other codes as one group.
            serviceTypeComboBox = new SQLAnyComboBox( new Object[] {
                new SQLAnyTextUserData( "RAW", new Byte( (byte) 0 ) ),
                new SQLAnyTextUserData( "XML", new Byte( (byte) 1 ) ),
                new SQLAnyTextUserData( "HTML", new Byte( (byte) 2 ) ),
                new SQLAnyTextUserData( "SOAP", new Byte( (byte) 3 ) ),
                new SQLAnyTextUserData( "DISH", new Byte( (byte) 4 ) )
            } );
            serviceTypeTextLabel = new SybLabel( Support.getString( "WEBSERVICE_PROP_LBCM_SERVICE_TYPE" ) );
            serviceTypeTextLabel.setLabelFor( serviceTypeComboBox );
            _panel.add( serviceTypeTextLabel, 0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );
            _panel.add( serviceTypeComboBox, 1, 3, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );

            // User data 0 to 3 is the format code passed to setFormat; it is loaded and saved only
            // for SOAP and DISH on servers that support the format keyword.
            formatComboBox = new SQLAnyComboBox( new Object[] {
                new SQLAnyTextUserData( Support.getString( "WEBSERVICE_FORMAT_DEFAULT" ), new Byte( (byte) 0 ) ),
                new SQLAnyTextUserData( Support.getString( "WEBSERVICE_FORMAT_DOT_NET" ), new Byte( (byte) 1 ) ),
                new SQLAnyTextUserData( Support.getString( "WEBSERVICE_FORMAT_CONCRETE" ), new Byte( (byte) 2 ) ),
                new SQLAnyTextUserData( Support.getString( "WEBSERVICE_FORMAT_XML" ), new Byte( (byte) 3 ) )
            } );
            formatTextLabel = new SybLabel( Support.getString( "WEBSERVICE_PROP_LBCM_FORMAT" ) );
            formatTextLabel.setLabelFor( formatComboBox );
            _panel.add( formatTextLabel, 0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );
            _panel.add( formatComboBox, 1, 4, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );

            // User data 0 to 3 is the data-type code passed to setDataType, used only for SOAP
            // services on non-legacy databases.
            dataTypeComboBox = new SQLAnyComboBox( new Object[] {
                new SQLAnyTextUserData( Support.getString( "WEBSERVICE_DATATYPE_OFF" ), new Byte( (byte) 0 ) ),
                new SQLAnyTextUserData( Support.getString( "WEBSERVICE_DATATYPE_ON" ), new Byte( (byte) 1 ) ),
                new SQLAnyTextUserData( Support.getString( "WEBSERVICE_DATATYPE_IN" ), new Byte( (byte) 2 ) ),
                new SQLAnyTextUserData( Support.getString( "WEBSERVICE_DATATYPE_OUT" ), new Byte( (byte) 3 ) )
            } );
            dataTypeTextLabel = new SybLabel( Support.getString( "WEBSERVICE_PROP_LBCM_DATA_TYPE" ) );
            dataTypeTextLabel.setLabelFor( dataTypeComboBox );
            _panel.add( dataTypeTextLabel, 0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );
            _panel.add( dataTypeComboBox, 1, 5, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );
            // Gives the three combo boxes one width so they line up in column 1.
            DialogUtils.makeComponentsSameWidth( new JComponent[] { serviceTypeComboBox, formatComboBox, dataTypeComboBox } );

            serviceNamePrefixTextField = new SQLAnyTextField();
            serviceNamePrefixTextField.setPreferredWidth( 250 );
            serviceNamePrefixTextLabel = new SybLabel( Support.getString( "WEBSERVICE_PROP_LBCM_SERVICE_NAME_PREFIX" ) );
            serviceNamePrefixTextLabel.setLabelFor( serviceNamePrefixTextField );
            _panel.add( serviceNamePrefixTextLabel, 0, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );
            // Weight 1.0 with horizontal fill lets the prefix field take up extra width when the
            // dialog is resized.
            _panel.add( serviceNamePrefixTextField, 1, 6, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0 );

            separator = new JSeparator();
            _panel.add( separator, 0, 7, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0 );

            authorizationRequiredCheckBox = new SybCheckBox( Support.getString( "WEBSERVICE_PROP_CHKB_AUTHORIZATION_REQUIRED" ) );
            _panel.add( authorizationRequiredCheckBox, 0, 8, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST, 0, 0 );

            userCheckBox = new SybCheckBox( Support.getString( "WEBSERVICE_PROP_CHKC_USER" ) );
            userComboBox = new SQLAnyComboBox();
            // The user row sits between the two check boxes; whether it can be used follows the
            // authorization check box, see enableComponents.
            _panel.add( userCheckBox, 0, 9, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST, 0, 0 );
            _panel.add( userComboBox, 1, 9, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST, 0, 0 );

            securityRequiredCheckBox = new SybCheckBox( Support.getString( "WEBSERVICE_PROP_CHKB_SECURITY_REQUIRED" ) );
            _panel.add( securityRequiredCheckBox, 0, 10, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST, 0, 0 );

            urlPathTextLabel = new SybLabel( Support.getString( "LABC_URL_PATH" ) );
            _panel.add( urlPathTextLabel, 0, 11, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );
            subPanel = new SQLAnyGridBagPanel( SQLAnyPanelConstants.INSETS_NONE );
            offRadioButton = new SybRadioButton( Support.getString( "WEBSERVICE_PROP_RADB_OFF" ) );
            onRadioButton = new SybRadioButton( Support.getString( "WEBSERVICE_PROP_RADB_ON" ) );
            elementsRadioButton = new SybRadioButton( Support.getString( "WEBSERVICE_PROP_RADB_ELEMENTS" ) );
            // Grouping makes the three radios mutually exclusive, so the chain in verify finds at
            // most one selected.
            SQLAnyButtonGroup.createButtonGroup( new SybRadioButton[] {
                offRadioButton,
                onRadioButton,
                elementsRadioButton });
            subPanel.add( offRadioButton, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );
            subPanel.add( onRadioButton, 1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );
            subPanel.add( elementsRadioButton, 2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );
            // The radio row lives in its own panel so that it fills the single control cell of row
            // 11.
            _panel.add( subPanel, 1, 11, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_NONE, 0, 0 );

            separator = new JSeparator();
            _panel.add( separator, 0, 12, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0 );

            commentTextArea = new SQLAnyTextArea();
            commentTextArea.getScrollPane().setPreferredSize( new Dimension( 250, 75 ) );
            commentTextLabel = new SybLabel( Support.getString( "WEBSERVICE_PROP_LBCM_COMMENT" ) );
            commentTextLabel.setLabelFor( commentTextArea );
            _panel.add( commentTextLabel, 0, 13, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );
            // The comment row is the only one with vertical weight, so it takes extra height on
            // resize; its label is anchored NORTHWEST to stay at the top of the tall cell.
            _panel.add( commentTextArea.getScrollPane(), 1, 13, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0 );

            // Initialize values of GUI items specific to this tab.

            _init();
	}

        private void _init()
            throws SQLAnyException
        {
            // The stored type, not the combo selection, decides which optional values are loaded
            // below.
            byte serviceType = _webService.getType();

	    // Set values of GUI items specific to this tab.

	    userComboBox.setModel( new DefaultComboBoxModel( _databaseBO.getUserSetBO().getIconTextUserDataItems( 1, true, true, true, true ) ) );
	    webServiceNameLabel.setText( _webService.getName() );
	    // Selection is by display text, which must match one of the combo's keyword items.
	    serviceTypeComboBox.setSelectedItem( _webService.getDisplayType() );
            // 3 = SOAP, 4 = DISH
            if ( _database.getServer().areWebServiceFormatAndGroupKeywordsSupported() && (serviceType == 3 || serviceType == 4) )
                formatComboBox.setSelectedUserData( new Byte( _webService.getFormat() ) );
            // Data type is loaded only for SOAP on a non-legacy database; otherwise the combo
            // keeps its default selection.
            if ( !_database.isLegacy() && serviceType == 3 )
                dataTypeComboBox.setSelectedUserData( _webService.getDataType() );
	    serviceNamePrefixTextField.setText( _webService.getServiceNamePrefix() );
	    authorizationRequiredCheckBox.setSelected( _webService.isAuthorizationRequired() );
            securityRequiredCheckBox.setSelected( _webService.isSecurityRequired() );
            String user = _webService.getUser();
            // Null and an empty string both count as no user, leaving the user check box clear.
            userCheckBox.setSelected( user != null && user.length() > 0 );
	    userComboBox.setSelectedItem( user );
            // URL path codes 0, 1 and 2 select Off, On and Elements; any other value leaves all
            // three clear, and verify then keeps the stored code.
            switch ( _webService.getURLPath() ) {
            case 0:
                offRadioButton.setSelected( true );
                break;
            case 1:
                onRadioButton.setSelected( true );
                break;
            case 2:
                elementsRadioButton.setSelected( true );
            }
	    commentTextArea.setText( _webService.getComment() );

	    // Add listeners specific to this tab.

	    serviceTypeComboBox.addItemListener( this );
	    formatComboBox.addItemListener( this );
	    dataTypeComboBox.addItemListener( this );
	    serviceNamePrefixTextField.getDocument().addDocumentListener( this );
	    authorizationRequiredCheckBox.addItemListener( this );
            securityRequiredCheckBox.addItemListener( this );
            userCheckBox.addItemListener( this );
            userComboBox.addItemListener( this );
            offRadioButton.addItemListener( this );
            onRadioButton.addItemListener( this );
            elementsRadioButton.addItemListener( this );
	    commentTextArea.getDocument().addDocumentListener( this );
	}

        public void enableComponents()
	{
            // Enable and disable GUI items specific to this tab.

	    boolean enableFormatItems = false;
	    boolean enableDataTypeItems = false;
            boolean enablePrefixItems = false;
            boolean enableURLPathItems = false;

            switch ( ( ( Byte )serviceTypeComboBox.getSelectedUserData() ).byteValue() ) {
            case 3:
                enableFormatItems = _database.getServer().areWebServiceFormatAndGroupKeywordsSupported();
                enableDataTypeItems = !_database.isLegacy();
		break;
            case 4:
                enableFormatItems = _database.getServer().areWebServiceFormatAndGroupKeywordsSupported();
                enablePrefixItems = true;
                break;
            default:
                enableURLPathItems = true;
            }
            formatTextLabel.setEnabled( enableFormatItems );
            formatComboBox.setEnabled( enableFormatItems );
            dataTypeTextLabel.setEnabled( enableDataTypeItems );
            dataTypeComboBox.setEnabled( enableDataTypeItems );
            serviceNamePrefixTextLabel.setEnabled( enablePrefixItems );
            serviceNamePrefixTextField.setEnabled( enablePrefixItems );
            // The user check box is usable only while authorization is required; the user combo
            // follows the check box's selection, not its enabled state, so it can stay enabled
            // while the check box is disabled.
            userCheckBox.setEnabled( authorizationRequiredCheckBox.isSelected() );
            userComboBox.setEnabled( userCheckBox.isSelected() );
            urlPathTextLabel.setEnabled( enableURLPathItems );
            offRadioButton.setEnabled( enableURLPathItems );
            onRadioButton.setEnabled( enableURLPathItems );
            elementsRadioButton.setEnabled( enableURLPathItems );
	}

        /**
         * Called when the service type changes: SOAP and DISH force the URL path back to Off, to
         * match the radios enableComponents disables for them; other types keep the current
         * choice.
         */
        private void _updateURLPath()
        {
            switch ( ( ( Byte )serviceTypeComboBox.getSelectedUserData() ).byteValue() ) {
            case 3:
            case 4:
                offRadioButton.setSelected( true );
            }
        }

        /**
         * Called when authorization changes: turning it off selects the user check box, which
         * enableComponents then disables, so the check box ends up checked and locked.
         */
        private void _updateUserCheckBox()
        {
            if ( !authorizationRequiredCheckBox.isSelected() )
                userCheckBox.setSelected( true );
        }

	public boolean verify()
        {
            // Read before setType, so the format and data-type conditions below test the type the
            // service held when verify began, not the one just selected.
            byte serviceType = _webService.getType();

            // Get updated values of GUI items specific to this tab.

            _webService.setType( ( ( Byte )serviceTypeComboBox.getSelectedUserData() ).byteValue() );
            if ( _database.getServer().areWebServiceFormatAndGroupKeywordsSupported() && (serviceType == 3 || serviceType == 4) )
                _webService.setFormat( ( ( Byte )formatComboBox.getSelectedUserData() ).byteValue() );
            if ( !_database.isLegacy() && serviceType == 3 )
                _webService.setDataType( ( ( Byte )dataTypeComboBox.getSelectedUserData() ).byteValue() );
	    // An enabled prefix field, which enableComponents allows only for DISH, is saved trimmed;
	    // otherwise the prefix is cleared to null.
	    if ( serviceNamePrefixTextField.isEnabled() )
	        _webService.setServiceNamePrefix( serviceNamePrefixTextField.getText().trim() );
	    else
	        _webService.setServiceNamePrefix( null );
            _webService.setAuthorizationRequired( authorizationRequiredCheckBox.isSelected() );
            _webService.setSecurityRequired( securityRequiredCheckBox.isSelected() );
            // The user name from the combo is saved only while the user check box is selected;
            // otherwise the user is cleared to null.
            if ( userCheckBox.isSelected() )
                _webService.setUser( userComboBox.getSelectedString() );
            else
                _webService.setUser( null );
            // If no radio is selected, setURLPath is not called and the stored code stays.
            if ( offRadioButton.isSelected() )
                _webService.setURLPath( (byte) 0 );
            else if ( onRadioButton.isSelected() )
                _webService.setURLPath( (byte) 1 );
            else if ( elementsRadioButton.isSelected() )
                _webService.setURLPath( (byte) 2 );
	    _webService.setComment( commentTextArea.getText() );

	    // This tab never rejects input; rejection happens in the SQL Statement tab's deploy.
	    return true;
	}

	/**
	 * The other tab's result becomes this tab's result, so a failed statement check also fails
	 * here.
	 */
	public boolean deploy()
        {
            // Validation and deployment are done by the SQL statement tab.

            return _sqlStatementPage.deploy();
        }

	public void showHelp( boolean isContextSensitive )
        {
            Support.showHelpIndex( "HELP_SA_WEBSERVICE_PROP_GENERAL", _dialogSupport, isContextSensitive );
	}

	/**
	 * Detaches each listener that _init attached, one for one, before the base class releases the
	 * page.
	 */
	public void releaseResources()
        {
            serviceTypeComboBox.removeItemListener( this );
            formatComboBox.removeItemListener( this );
            dataTypeComboBox.removeItemListener( this );
	    serviceNamePrefixTextField.getDocument().removeDocumentListener( this );
	    authorizationRequiredCheckBox.removeItemListener( this );
            securityRequiredCheckBox.removeItemListener( this );
            userCheckBox.removeItemListener( this );
            userComboBox.removeItemListener( this );
            offRadioButton.removeItemListener( this );
            onRadioButton.removeItemListener( this );
            elementsRadioButton.removeItemListener( this );
	    commentTextArea.getDocument().removeDocumentListener( this );

            super.releaseResources();
	}

        // ItemListener methods

	public void itemStateChanged( ItemEvent e )
        {
	    Object o = e.getSource();

            // Only service type and authorization changes need follow-up selections; every item
            // event, including those the follow-ups fire themselves, then marks the page modified
            // and recomputes enablement.
            if ( o == serviceTypeComboBox )
                _updateURLPath();
            else if ( o == authorizationRequiredCheckBox )
                _updateUserCheckBox();

	    setModified( true );
	    enableComponents();
	}

	// DocumentListener methods

	public void changedUpdate( DocumentEvent e )
        {
            // Text edits in the prefix field or the comment mark the page modified; enablement is
            // recomputed too, though no text affects it.
            setModified( true );
            enableComponents();
	}

	public void insertUpdate( DocumentEvent e )
        {
	    setModified( true );
	    enableComponents();
	}

	public void removeUpdate( DocumentEvent e )
        {
	    setModified( true );
            enableComponents();
	}
    }

    //=========================================================================
    // Inner Class WebServicePropSQLStmtPage
    //=========================================================================

    private class WebServicePropSQLStmtPage
    extends SQLAnyBasePropertiesPageController
    implements ItemListener, DocumentListener
    {
        // Instance Variables, Non-Static

        private SybCheckBox sqlStatementCheckBox;
        /**
         * Holds the statement text; enabled only while the check box is selected.
         */
        private SQLAnyEditor sqlStatementEditor;

        // Constructors

        private WebServicePropSQLStmtPage( SCDialogSupport dialogSupport )
        {
            // The check box sits above the editor, which is indented and takes all extra space on
            // resize.
            super( dialogSupport, Support.getString( "TABP_SQL_STATEMENT" ) );

            // Initialize GUI items specific to this tab.

            sqlStatementCheckBox = new SybCheckBox( Support.getString( "WEBSERVICE_PROP_CHKC_SQL_STATEMENT" ) );
            sqlStatementEditor = new SQLAnyEditor();
            // Code completion in the editor works through the database's connection.
            sqlStatementEditor.setTextCompleterClient( new SQLAnyTextCompleterClient( _database.getSAConnection().getConnection() ) );
            sqlStatementEditor.getScrollPane().setPreferredSize( new Dimension( 350, 250 ) );
            _panel.add( sqlStatementCheckBox, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );
            _panel.add( sqlStatementEditor.getScrollPane(), 0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_INDENT, 0, 0 );

            // Initialize values of GUI items specific to this tab.

            _init();
        }

        private void _init()
        {
            // Set values of GUI items specific to this tab.

            String sqlStatement = _webService.getSQLStatement();
            // The check box starts selected only when a non-empty statement is stored; listeners
            // are attached afterwards, so loading does not mark the page modified.
            sqlStatementCheckBox.setSelected( sqlStatement != null && sqlStatement.length() > 0 );
            sqlStatementEditor.setText( sqlStatement );

            // Add listeners specific to this tab.

            sqlStatementCheckBox.addItemListener( this );
            sqlStatementEditor.getDocument().addDocumentListener( this );
        }

        public void enableComponents()
        {
            // Enable and disable GUI items specific to this tab.

            boolean enableSqlStmtCheckBox;

            // Reads type and authorization from the WebService, not from the General tab's
            // controls, so it reflects that tab's choices only after its verify has stored them.
            // SOAP and DISH lock the check box; other types leave it free only while authorization
            // is required.
            switch ( _webService.getType() ) {
            case 3:
            case 4:
                enableSqlStmtCheckBox = false;
                break;
            default:
                enableSqlStmtCheckBox = _webService.isAuthorizationRequired();
            }
            sqlStatementCheckBox.setEnabled( enableSqlStmtCheckBox );
            // The editor follows the check box's selection even while the check box is locked, so
            // a statement forced for SOAP stays editable.
            sqlStatementEditor.setEnabled( sqlStatementCheckBox.isSelected() );
        }

        /**
         * Forces the selection the type demands: SOAP needs a statement, DISH never has one, and
         * other types without authorization need one; other types with authorization keep the
         * user's choice.
         */
        private void _updateSQLStatementCheckBox()
        {
            switch ( _webService.getType() ) {
            case 3:
                sqlStatementCheckBox.setSelected( true );
                break;
            case 4:
                sqlStatementCheckBox.setSelected( false );
                break;
            default:
                if ( !_webService.isAuthorizationRequired() )
                    sqlStatementCheckBox.setSelected( true );
            }
        }

	public boolean deploy()
        {
            // Deploy and validate GUI items specific to this tab.

            _updateSQLStatementCheckBox();
            // Runs after the forced selection so the enabled states tested below match it.
            enableComponents();

            if ( sqlStatementCheckBox.isSelected() ) {

                String value = sqlStatementEditor.getText().trim();

                // A locked, selected check box means a statement is required (SOAP, or another
                // type without authorization), so empty text is rejected; with an unlocked check
                // box an empty statement passes this test.
                if ( !sqlStatementCheckBox.isEnabled() && value.length() == 0 ) {
                    ((JTabbedPane)getJPanel().getParent()).setSelectedIndex( _sqlStatementPageIndex );
                    // The page panel must sit directly inside a JTabbedPane for the cast above to
                    // succeed; _sqlStatementPageIndex then brings this tab forward before the
                    // error is shown.
                    Support.showError( getJDialog(), Support.getString( "WEBSERVICE_ERRM_SQL_STATEMENT_EMPTY" ) );
                    sqlStatementEditor.requestFocusInWindow();
                    return false;
                }

                String errMsg;

                // checkSyntax returns an error message or null; only non-empty text is checked,
                // and on an error the tab is shown, the message displayed and the editor focused,
                // as for an empty statement.
                if ( value.length() > 0 && ( errMsg = _database.checkSyntax( value ) ) != null ) {
                    ((JTabbedPane)getJPanel().getParent()).setSelectedIndex( _sqlStatementPageIndex );
                    Support.showError( getJDialog(), errMsg );
                    sqlStatementEditor.requestFocusInWindow();
                    return false;
                }
            }

            // A selected, unlocked check box with empty text stores an empty string; a cleared
            // check box stores null.
            if ( sqlStatementCheckBox.isSelected() )
                _webService.setSQLStatement( sqlStatementEditor.getText().trim() );
            else
                _webService.setSQLStatement( null );

            return true;
        }

	/**
	 * Reapplies the forced selection each time the tab is shown; if the selection changes,
	 * itemStateChanged fires, marking the page modified and refreshing enablement.
	 */
	public boolean onSetActive()
        {
            // Reflect the current service type in the check box.

            _updateSQLStatementCheckBox();

            return super.onSetActive();
        }

        public void showHelp( boolean isContextSensitive )
        {
            Support.showHelpIndex( "HELP_SA_WEBSERVICE_PROP_SQL",
                                   _dialogSupport,
                                   isContextSensitive );
	}

        public void releaseResources()
        {
            // Removes the listeners added in _init and destroys the editor before the base class
            // release.
            sqlStatementCheckBox.removeItemListener( this );
            sqlStatementEditor.getDocument().removeDocumentListener( this );
            sqlStatementEditor.destroy();

            super.releaseResources();
        }

        // ItemListener Methods

	public void itemStateChanged( ItemEvent e )
        {
            // Only the check box fires item events here; toggling it re-runs enableComponents so
            // the editor follows it.
            setModified( true );
            enableComponents();
	}

	// DocumentListener Methods

	public void changedUpdate( DocumentEvent e )
        {
            // Editor text changes mark the page modified without recomputing enablement, which
            // does not depend on the text.
            setModified( true );
	}

	public void insertUpdate( DocumentEvent e )
        {
            setModified( true );
	}

	public void removeUpdate( DocumentEvent e )
        {
            setModified( true );
	}
    }
}
