/*
 * Builds and runs a modal, resizable, five-tab properties dialog for one service held by a
 * ServiceBO. The outer controller loads the Service once and creates the five inner page
 * controllers. Every page reads the same _service, _serviceBO and _serviceSetBO through its
 * enclosing instance. Each page fills its widgets in _init and only then attaches listeners that
 * mark the page modified. Each page's verify checks its input, and its deploy copies widget values
 * back through setters on _service, or on the parent ServiceSetBO for polling. The outer deploy
 * then commits the service with setAllInfo and refreshes the parent set whatever the outcome, and
 * releaseResources at each level detaches listeners and drops references.
 */
package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyGroupBoxGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyIntegerSpinner;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyPasswordField;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.sqlanywhere.util.Service;
import com.sybase.sqlanywhere.util.ServiceException;
import com.sybase.sqlanywhere.util.ServiceUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.JTextComponent;

/**
 * Outer dialog controller that owns the shared references read by every inner page. It is the only
 * place setAllInfo is called. The page deploy methods only call setters.
 */
class ServiceProperties extends SQLAnyBasePropertiesDialogController
{
    /**
     * Prefix stripped from account names before they are shown in the account page. It is two
     * characters long, which is why the account page uses substring(2).
     */
    private static final String STR_DOT_BACKSLASH   = ".\\";

    private ServiceBO       _serviceBO;
    private Service         _service;
    /**
     * Parent set of the service, taken from the details parent. The polling page reads and writes
     * its polling settings, and deploy refreshes it after every commit attempt.
     */
    private ServiceSetBO    _serviceSetBO;

    /**
     * Creates the dialog support and installs this controller before setting the title and
     * options, so all five pages exist before render. The title is the localized window-title
     * pattern with the service's display name substituted.
     */
    static boolean showDialog( Window parent, ServiceBO serviceBO )
    {
        SCDialogSupport dialogSupport = SQLAnySupport.createDialogSupport( parent );

        dialogSupport.setDialogController( new ServiceProperties( dialogSupport, serviceBO ) );

        dialogSupport.setTitle( MessageText.format( SQLAnySupport.getString( "SERVICE_PROP_WINT" ),
            serviceBO.getDisplayName() ) );
        dialogSupport.setResizable( true );
        dialogSupport.setStandardButtons( true );
        dialogSupport.setModal( true );

        // Whatever render reports is passed straight back to the caller.
        return dialogSupport.render();
    }

    /**
     * Private constructor, reached only through showDialog.
     */
    private ServiceProperties( SCDialogSupport dialogSupport, ServiceBO serviceBO )
    {
        // The array of length 5 is filled with indexes 0 to 4 below, one slot per page.
        super( dialogSupport, new SCPageController[5] );

        _serviceBO = serviceBO;
        // _service and _serviceSetBO must be assigned before any page is constructed. Each page
        // constructor calls _init, which reads these fields through the enclosing instance.
        _service = _serviceBO.getService();
        // The cast requires the details parent to be a ServiceSetBO; any other parent type fails
        // here with a ClassCastException before the dialog opens.
        _serviceSetBO = (ServiceSetBO)_serviceBO.getDetailsParent();

        // getAllInfo is called once, before any page is built, so every page's _init reads the
        // service only after this call has run.
        _service.getAllInfo();

        _pageControllers[0] = new ServicePropGeneralPage( dialogSupport );
        _pageControllers[1] = new ServicePropConfigurationPage( dialogSupport );
        _pageControllers[2] = new ServicePropAccountPage( dialogSupport );
        _pageControllers[3] = new ServicePropDependenciesPage( dialogSupport );
        _pageControllers[4] = new ServicePropPollingPage( dialogSupport );
    }

    /**
     * Commits the service. It returns true only when setAllInfo completes without a
     * ServiceException; both error paths show a details error and return false.
     */
    @Override
    public boolean deploy()
    {
        try
        {
            _service.setAllInfo();
            // clearModified runs only if setAllInfo did not throw, so a failed commit leaves the
            // modified state as it was.
            clearModified();
        }
        catch( ServiceException se )
        {
            // -4: the service could not be modified
            if( se.getErrorID() == -4 )
            {
                // Error ID -4 gets a fixed localized message. Every other ID falls through to the
                // message that ServiceBO.getErrorMessage builds for this service.
                String message = SQLAnySupport.getString( "SERVICE_ERRM_MODIFY_FAILED" );
                SQLAnySupport.showDetailsError( getJDialog(), se, message );
                return false;
            }

            SQLAnySupport.showDetailsError(
                getJDialog(),
                se,
                ServiceBO.getErrorMessage( _service, se.getErrorID() ) );
            return false;
        }
        finally
        {
            // The finally block runs on success and on both early returns, so the parent set is
            // refreshed even after a failed commit.
            _serviceSetBO.refresh();
        }

        return true;
    }

    /**
     * Drops the three shared references before the base class releases the rest. Pages that touch
     * _service after this point would get a NullPointerException.
     */
    @Override
    public void releaseResources()
    {
        _serviceBO = null;
        _service = null;
        _serviceSetBO = null;

        super.releaseResources();
    }

    /**
     * General tab. It shows the service icon, name, service type and status as read-only labels,
     * and it edits the startup type through three mutually exclusive radio buttons.
     */
    private class ServicePropGeneralPage
        extends SQLAnyBasePropertiesPageController
        implements ItemListener
    {
        private SybLabel                _serviceIconLabel               = new SybLabel();
        private SybLabel                _serviceNameLabel               = new SybLabel();
        private SybLabel                _typeTextLabel;
        private SybLabel                _typeLabel;
        private SybLabel                _serviceTypeTextLabel;
        private SybLabel                _serviceTypeLabel;
        private SybLabel                _statusTextLabel;
        private SybLabel                _statusLabel;
        private SybLabel                _startupTypeTextLabel;
        private SybRadioButton          _automaticRadioButton;
        private SybRadioButton          _manualRadioButton;
        private SybRadioButton          _disabledRadioButton;

        private ServicePropGeneralPage( SCDialogSupport dialogSupport )
        {
            super( dialogSupport, SQLAnySupport.getString( "TABP_GENERAL" ) );

            // The add arguments follow GridBagConstraints field order. A width of 0 is
            // GridBagConstraints.REMAINDER, so the name label spans the rest of row 0 after the
            // icon in column 0.
            _panel.add( _serviceIconLabel, 0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );
            _panel.add( _serviceNameLabel, 1, 0, 0, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );
            _panel.add( new JSeparator(),  0, 1, 0, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0 );

            _typeTextLabel = new SybLabel( SQLAnySupport.getString( "LABC_TYPE" ) );
            // The type value is a fixed localized string and is not read from the service.
            _typeLabel = new SybLabel( SQLAnySupport.getString( "LABL_SERVICE" ) );
            _panel.add( _typeTextLabel, 0, 2, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );
            _panel.add( _typeLabel,     1, 2, 0, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );

            _serviceTypeTextLabel = new SybLabel( SQLAnySupport.getString( "LABC_SERVICE_TYPE" ) );
            _serviceTypeLabel = new SybLabel();
            _panel.add( _serviceTypeTextLabel, 0, 3, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );
            _panel.add( _serviceTypeLabel,     1, 3, 0, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );

            _panel.add( new JSeparator(),  0, 4, 0, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0 );

            _statusTextLabel = new SybLabel( SQLAnySupport.getString( "LABC_STATUS" ) );
            _statusLabel = new SybLabel();
            _panel.add( _statusTextLabel, 0, 5, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );
            _panel.add( _statusLabel,     1, 5, 0, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );

            _startupTypeTextLabel = new SybLabel( SQLAnySupport.getString( "LABC_STARTUP_TYPE" ) );
            _automaticRadioButton = new SybRadioButton( SQLAnySupport.getString( "SERVICE_PROP_RADB_AUTOMATIC" ) );
            _manualRadioButton = new SybRadioButton( SQLAnySupport.getString( "SERVICE_PROP_RADB_MANUAL" ) );
            _disabledRadioButton = new SybRadioButton( SQLAnySupport.getString( "SERVICE_PROP_RADB_DISABLED" ) );
            // Grouping the three buttons makes selecting one deselect the others, so at most one
            // is selected at a time.
            SQLAnyButtonGroup.createButtonGroup( new SybRadioButton[]
                { _automaticRadioButton, _manualRadioButton, _disabledRadioButton } );
            _panel.add( _startupTypeTextLabel, 0, 6, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );
            // The three buttons stack in column 1 on rows 6 to 8. The first, middle and last
            // insets keep them visually together as one block.
            _panel.add( _automaticRadioButton, 1, 6, 0, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST, 0, 0 );
            _panel.add( _manualRadioButton,    1, 7, 0, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0 );
            _panel.add( _disabledRadioButton,  1, 8, 0, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0 );

            // The glue in row 9 has both weights at 1.0 and fills in both directions, so it
            // absorbs extra height and width on resize and keeps the rows above pinned to the top.
            _panel.add( Box.createGlue(), 0, 9, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE, 0, 0 );

            // _init runs after the layout because it writes into labels and buttons created above.
            _init();
        }

        /**
         * Copies the icon, name, type and status from the business object and the service into the
         * labels, and selects the radio button matching the current startup code.
         */
        private void _init()
        {
            _serviceIconLabel.setIcon( _serviceBO.getLargeImage() );
            _serviceNameLabel.setText( _service.getName() );
            _serviceTypeLabel.setText( _serviceBO.getDisplayServiceType( true ) );
            _statusLabel.setText( _serviceBO.getDisplayStatus( true ) );

            // 2 = automatic, 3 = manual (on demand), 4 = disabled
            switch( _service.getServiceStartup() )
            {
                // A startup value other than 2, 3 or 4 matches no case and leaves every button
                // unselected. deploy then matches no branch either, so that value is left
                // unchanged.
                case 2:
                    _automaticRadioButton.setSelected( true );
                    break;
                case 3:
                    _manualRadioButton.setSelected( true );
                    break;
                case 4:
                    _disabledRadioButton.setSelected( true );
                    break;
            }

            // Listeners are attached only after setSelected, so the initial selection's ItemEvents
            // do not mark the page modified.
            _automaticRadioButton.addItemListener( this );
            _manualRadioButton.addItemListener( this );
            _disabledRadioButton.addItemListener( this );
        }

        /**
         * Maps the selected radio button back to the startup code. With none selected, no setter
         * is called. It always returns true because there is nothing to reject.
         */
        @Override
        public boolean deploy()
        {
            if( _automaticRadioButton.isSelected() )
            {
                _service.setServiceStartup( 2 );
            }
            else if( _manualRadioButton.isSelected() )
            {
                _service.setServiceStartup( 3 );
            }
            else if( _disabledRadioButton.isSelected() )
            {
                _service.setServiceStartup( 4 );
            }

            return true;
        }

        @Override
        public void showHelp( boolean subsectionOnly )
        {
            SQLAnySupport.showHelpIndex(
                "HELP_SQLANY_SERVICE_PROP_GENERAL",
                _dialogSupport,
                subsectionOnly );
        }

        /**
         * Listeners are removed before the fields are nulled, since removeItemListener needs the
         * live button references.
         */
        @Override
        public void releaseResources()
        {
            _automaticRadioButton.removeItemListener( this );
            _manualRadioButton.removeItemListener( this );
            _disabledRadioButton.removeItemListener( this );

            _serviceIconLabel = null;
            _serviceNameLabel = null;
            _typeTextLabel = null;
            _typeLabel = null;
            _serviceTypeTextLabel = null;
            _serviceTypeLabel = null;
            _statusTextLabel = null;
            _statusLabel = null;
            _startupTypeTextLabel = null;
            _automaticRadioButton = null;
            _manualRadioButton = null;
            _disabledRadioButton = null;

            super.releaseResources();
        }

        // Implementations of ItemListener
        public void itemStateChanged( ItemEvent event )
        {
            // Any item change marks the page modified. A single click on a different button can
            // fire both a deselect event and a select event, and each event only sets the same
            // flag.
            setModified( true );
        }
    }

    /**
     * Configuration tab. It edits the executable path and the free-text parameters of the service,
     * and it checks in verify that the path names an existing file.
     */
    private class ServicePropConfigurationPage
        extends SQLAnyBasePropertiesPageController
        implements DocumentListener
    {
        private SybLabel                _executableTextLabel            = new SybLabel(
            SQLAnySupport.getString( "SERVICE_PROP_SENC_EXECUTABLE" ) );
        private SybLabel                _fileNameTextLabel;
        private SQLAnyFileNameEditor    _fileNameEditor;
        private SybLabel                _parametersTextLabel;
        private SQLAnyTextArea          _parametersTextArea;

        private ServicePropConfigurationPage( SCDialogSupport dialogSupport )
        {
            super( dialogSupport, SQLAnySupport.getString( "TABP_CONFIGURATION" ) );

            _panel.add( _executableTextLabel, 0, 0, 0, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );

            _fileNameEditor = new SQLAnyFileNameEditor(
                SQLAnySupport.getString( "SERVICE_PROP_BTTE_BROWSE" ),
                3,
                true,
                8L );
            // The width is set on the editor's inner text field, not on the editor, so the browse
            // button keeps its own size.
            _fileNameEditor.getTextField().setPreferredWidth( 250 );
            _fileNameTextLabel = new SybLabel( SQLAnySupport.getString( "SERVICE_PROP_LBCM_FILE_NAME" ) );
            _fileNameTextLabel.setLabelFor( _fileNameEditor.getTextField() );
            // Aligns the left label with the editor's text field, so the label sits level with the
            // text and not with the browse button.
            _fileNameEditor.alignLeftLabel( _fileNameTextLabel );

            _panel.add( _fileNameTextLabel, 0, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );
            _panel.add( _fileNameEditor, 1, 1, 0, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0 );

            _parametersTextArea = new SQLAnyTextArea();
            // The preferred size goes on the scroll pane because the scroll pane, not the text
            // area, is what gets added to the panel.
            _parametersTextArea.getScrollPane().setPreferredSize( new Dimension( 250, 100 ) );

            _parametersTextLabel = new SybLabel( SQLAnySupport.getString( "SERVICE_PROP_LBCM_PARAMETERS" ) );
            _parametersTextLabel.setLabelFor( _parametersTextArea );

            _panel.add( _parametersTextLabel,       0, 2, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );
            // Weights of 1.0 in both directions with fill BOTH make the parameters area take all
            // extra space when the dialog is resized.
            _panel.add( _parametersTextArea.getScrollPane(),
                                                    1, 2, 0, 1, 1.0D, 1.0D, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0 );

            _init();
        }

        /**
         * Loads the path and parameters into the widgets, then attaches listeners. Done in that
         * order, setFileName and setText do not mark the page modified.
         */
        private void _init()
        {
            _fileNameEditor.setDialogSupport( _dialogSupport );
            // The editor needs the dialog support before use, presumably for its browse dialog, so
            // setDialogSupport comes first.
            _fileNameEditor.setFileName( _service.getPath() );

            _parametersTextArea.setText( _service.getParameters() );

            _fileNameEditor.addDocumentListener( this );
            _parametersTextArea.getDocument().addDocumentListener( this );
        }

        /**
         * Rejects a path that does not name an existing file. The trimmed name is formatted into
         * the error text and focus returns to the text field, so the user can correct it at once.
         */
        @Override
        public boolean verify()
        {
            // Trimming here matches deploy. For example, "  server.exe  " is checked as
            // "server.exe", which is the same value later written to the service.
            String fileName = _fileNameEditor.getFileName().trim();

            if( !SQLAnyUtils.isExistingFile( fileName ) )
            {
                String message = SQLAnySupport.getString( "ERRM_FILE_DOES_NOT_EXIST" );
                SQLAnySupport.showError( getJDialog(), MessageText.format( message, fileName ) );
                _fileNameEditor.getTextField().requestFocusInWindow();
                return false;
            }

            return true;
        }

        @Override
        public boolean deploy()
        {
            // Both values are trimmed before they are stored, so a parameters box holding only
            // spaces is saved as an empty string.
            _service.setPath( _fileNameEditor.getFileName().trim() );
            _service.setParameters( _parametersTextArea.getText().trim() );

            return true;
        }

        @Override
        public void showHelp( boolean subsectionOnly )
        {
            SQLAnySupport.showHelpIndex(
                "HELP_SQLANY_SERVICE_PROP_CONFIGURATION",
                _dialogSupport,
                subsectionOnly );
        }

        /**
         * Detaches both document listeners before nulling the editor and text area, which are
         * needed to reach the documents.
         */
        @Override
        public void releaseResources()
        {
            _fileNameEditor.removeDocumentListener( this );
            _parametersTextArea.getDocument().removeDocumentListener( this );

            _executableTextLabel = null;
            _fileNameTextLabel = null;
            _fileNameEditor = null;
            _parametersTextLabel = null;
            _parametersTextArea = null;

            super.releaseResources();
        }

        // Implementations of DocumentListener
        public void changedUpdate( DocumentEvent event )
        {
            // Every kind of document change, on either the file name or the parameters, just marks
            // the page modified.
            setModified( true );
        }

        public void insertUpdate( DocumentEvent event )
        {
            setModified( true );
        }

        public void removeUpdate( DocumentEvent event )
        {
            setModified( true );
        }
    }

    /**
     * Account tab. The service runs either under the LocalSystem account, with an optional
     * interact flag, or under another named account with a password that must be typed twice.
     */
    private class ServicePropAccountPage
        extends SQLAnyBasePropertiesPageController
        implements ItemListener, DocumentListener
    {
        private SybLabel                _accountTextLabel               = new SybLabel(
            SQLAnySupport.getString( "SERVICE_PROP_SENC_ACCOUNT" ) );
        private SybRadioButton          _localAccountRadioButton;
        private SybCheckBox             _allowToInteractCheckBox;
        private SybRadioButton          _otherAccountRadioButton;
        private SQLAnyComboBox          _otherAccountComboBox;
        private SybLabel                _passwordTextLabel;
        private SQLAnyPasswordField     _passwordTextField;
        private SybLabel                _confirmPasswordTextLabel;
        private SQLAnyPasswordField     _confirmPasswordTextField;

        private ServicePropAccountPage( SCDialogSupport dialogSupport )
        {
            super( dialogSupport, SQLAnySupport.getString( "TABP_ACCOUNT" ) );

            _panel.add( _accountTextLabel,                  0, 0, 0, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE,       SQLAnyPanelConstants.INSETS, 0, 0 );

            _localAccountRadioButton = new SybRadioButton( SQLAnySupport.getString( "SERVICE_PROP_RADB_LOCAL" ) );
            _panel.add( _localAccountRadioButton,               0, 1, 0, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE,       SQLAnyPanelConstants.INSETS, 0, 0 );
            _allowToInteractCheckBox = new SybCheckBox( SQLAnySupport.getString( "SERVICE_PROP_CHKB_ALLOW_TO_INTERACT" ) );
            // The indented last insets place the interact checkbox under the local-account button,
            // since it applies only to that choice.
            _panel.add( _allowToInteractCheckBox,               0, 2, 0, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE,       SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0 );

            _otherAccountRadioButton = new SybRadioButton( SQLAnySupport.getString( "SERVICE_PROP_RADC_OTHER" ) );
            _panel.add( _otherAccountRadioButton,               0, 3, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE,       SQLAnyPanelConstants.INSETS, 0, 0 );
            _otherAccountComboBox = new SQLAnyComboBox();
            // The combo box is editable, so a name that is not in the user list can be typed.
            // verify and deploy read the typed text through getSelectedString.
            _otherAccountComboBox.setEditable( true );
            _panel.add( _otherAccountComboBox,                  1, 3, 0, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0 );

            _passwordTextField = new SQLAnyPasswordField();
            _passwordTextField.setPreferredWidth( 200 );
            _passwordTextLabel = new SybLabel( SQLAnySupport.getString( "SERVICE_PROP_LBCM_PASSWORD" ) );
            _passwordTextLabel.setLabelFor( _passwordTextField );
            _panel.add( _passwordTextLabel,                     0, 4, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE,       SQLAnyPanelConstants.INSETS_INDENT, 0, 0 );
            _panel.add( _passwordTextField,                     1, 4, 0, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0 );

            _confirmPasswordTextField = new SQLAnyPasswordField();
            _confirmPasswordTextField.setPreferredWidth( 200 );
            _confirmPasswordTextLabel = new SybLabel( SQLAnySupport.getString( "SERVICE_PROP_LBCM_CONFIRM_PASSWORD" ) );
            _confirmPasswordTextLabel.setLabelFor( _confirmPasswordTextField );
            _panel.add( _confirmPasswordTextLabel,              0, 5, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE,      SQLAnyPanelConstants.INSETS_INDENT, 0, 0 );
            _panel.add( _confirmPasswordTextField,              1, 5, 0, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0 );

            // Groups the two account buttons, so exactly one of local or other is selected once
            // _init runs.
            SQLAnyButtonGroup.createButtonGroup( new SybRadioButton[]
                { _localAccountRadioButton, _otherAccountRadioButton } );
            _panel.add( Box.createGlue(), 0, 6, 0, 1, 1.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE, 0, 0 );

            _init();
        }

        /**
         * Fills the user list, selects the account type from the service's account string, and
         * only then attaches listeners, so loading does not mark the page modified.
         */
        private void _init()
        {
            Vector userList = ServiceUtils.getUsersList();
            // A null list from getUsersList leaves the combo box empty, but it stays editable.
            if( userList != null )
            {
                int size = userList.size();
                for( int i = 0; i < size; i++ )
                {
                    _otherAccountComboBox.addItem( userList.get( i ) );
                }
            }

            String account = _service.getAccount();
            // The comparison is exact and case-sensitive. Only the literal LocalSystem selects the
            // local button, and only then is the interact flag loaded into the checkbox.
            if( account.equals( "LocalSystem" ) ) // NOTRANS - entry keyword
            {
                _localAccountRadioButton.setSelected( true );
                _allowToInteractCheckBox.setSelected( _service.getInteract() );
            }
            else
            {
                _otherAccountRadioButton.setSelected( true );
                // Strips the two-character prefix, so an account stored as ".\svcuser" is shown as
                // "svcuser". deploy later saves the shown text without adding the prefix back.
                if( account.startsWith( STR_DOT_BACKSLASH ) )
                {
                    account = account.substring( 2 );
                }

                // The text is written through the editor component, so it appears even when the
                // name is not in the list. The cast requires the editor to be a JTextComponent.
                JTextComponent textComponent = (JTextComponent)_otherAccountComboBox.getEditor().getEditorComponent();
                textComponent.setText( account );
            }

            // Item listeners cover both radio buttons and the checkbox. The combo editor and both
            // password fields also get document listeners, so typing anywhere marks the page
            // modified.
            _localAccountRadioButton.addItemListener( this );
            _allowToInteractCheckBox.addItemListener( this );
            _otherAccountRadioButton.addItemListener( this );

            ((JTextComponent)_otherAccountComboBox.getEditor().getEditorComponent()).getDocument().addDocumentListener( this );
            _passwordTextField.getDocument().addDocumentListener( this );
            _confirmPasswordTextField.getDocument().addDocumentListener( this );
        }

        /**
         * The interact checkbox is usable only for the local account. The account name and both
         * password rows are usable only for the other account.
         */
        @Override
        public void enableComponents()
        {
            boolean isLocalAccount = _localAccountRadioButton.isSelected();

            _allowToInteractCheckBox.setEnabled( isLocalAccount );
            _otherAccountComboBox.setEnabled( !isLocalAccount );
            _passwordTextLabel.setEnabled( !isLocalAccount );
            _passwordTextField.setEnabled( !isLocalAccount );
            _confirmPasswordTextLabel.setEnabled( !isLocalAccount );
            _confirmPasswordTextField.setEnabled( !isLocalAccount );
        }

        /**
         * Checks the other-account case only; the local account always passes. The order is logon
         * privilege first, which may grant the privilege, and then the password match.
         */
        @Override
        public boolean verify()
        {
            if( _otherAccountRadioButton.isSelected() )
            {
                String user = _otherAccountComboBox.getSelectedString().trim();
                // If the typed user lacks the logon privilege, the user is asked whether to grant
                // it. Any answer other than index 0 stops the save.
                if( !ServiceUtils.userHasLogonPrivilege( user ) )
                {
                    if( SQLAnySupport.showQuestionYesNo(
                        getJDialog(),
                        SQLAnySupport.getString( "SERVICE_PROP_QUES_GRANT_PRIVILEGE" ) ) != 0 )
                    {
                        return false;
                    }

                    // The grant happens inside verify, before the passwords are compared. A later
                    // password mismatch returns false but does not undo the grant already made.
                    if( !ServiceUtils.grantLogonPrivilege( user ) )
                    {
                        SQLAnySupport.showError( getJDialog(),
                            SQLAnySupport.getString( "SERVICE_ERRM_GRANT_FAILED" ) );
                        return false;
                    }
                }

                // The passwords must match exactly, without trimming. Two empty fields count as a
                // match.
                if( !_confirmPasswordTextField.getPasswordString()
                    .equals( _passwordTextField.getPasswordString() ) )
                {
                    String message = SQLAnySupport.getString( "ERRM_PASSWORD_CONFIRM_FAILED" );
                    SQLAnySupport.showError( getJDialog(), message );
                    // Focus goes to the first password field, not the confirm field, so the user
                    // retypes from the start.
                    _passwordTextField.requestFocusInWindow();
                    return false;
                }
            }

            return true;
        }

        /**
         * The local account stores the LocalSystem keyword, the checkbox value and an empty
         * password. The other account stores the trimmed name, a forced false interact flag and
         * the password exactly as typed.
         */
        @Override
        public boolean deploy()
        {
            if( _localAccountRadioButton.isSelected() )
            {
                _service.setAccount( "LocalSystem" ); // NOTRANS - entry keyword
                _service.setInteract( _allowToInteractCheckBox.isSelected() );
                _service.setPassword( "" );
            }
            else
            {
                _service.setAccount( _otherAccountComboBox.getSelectedString().trim() );
                _service.setInteract( false );
                _service.setPassword( _passwordTextField.getPasswordString() );
            }

            return true;
        }

        @Override
        public void showHelp( boolean subsectionOnly )
        {
            SQLAnySupport.showHelpIndex(
                "HELP_SQLANY_SERVICE_PROP_ACCOUNT",
                _dialogSupport,
                subsectionOnly );
        }

        /**
         * Removes the same six listeners added in _init, reaching the combo's document through its
         * editor component, before the fields are nulled.
         */
        @Override
        public void releaseResources()
        {
            _localAccountRadioButton.removeItemListener( this );
            _allowToInteractCheckBox.removeItemListener( this );
            _otherAccountRadioButton.removeItemListener( this );

            ((JTextComponent)_otherAccountComboBox.getEditor().getEditorComponent()).getDocument().removeDocumentListener( this );
            _passwordTextField.getDocument().removeDocumentListener( this );
            _confirmPasswordTextField.getDocument().removeDocumentListener( this );

            _accountTextLabel = null;
            _localAccountRadioButton = null;
            _allowToInteractCheckBox = null;
            _otherAccountRadioButton = null;
            _otherAccountComboBox = null;
            _passwordTextLabel = null;
            _passwordTextField = null;
            _confirmPasswordTextLabel = null;
            _confirmPasswordTextField = null;

            super.releaseResources();
        }

        // Implementations of ItemListener
        public void itemStateChanged( ItemEvent event )
        {
            // Only the two radio buttons change which controls are enabled. Toggling the interact
            // checkbox just marks the page modified.
            if(     event.getSource() == _localAccountRadioButton
                ||  event.getSource() == _otherAccountRadioButton )
            {
                enableComponents();
            }

            setModified( true );
        }

        // Implementations of DocumentListener
        public void changedUpdate( DocumentEvent event )
        {
            // Edits to the account name or either password field only mark the page modified.
            setModified( true );
        }

        public void insertUpdate( DocumentEvent event )
        {
            setModified( true );
        }

        public void removeUpdate( DocumentEvent event )
        {
            setModified( true );
        }
    }

    /**
     * Dependencies tab. It edits the load order group and a two-column table of services and
     * service groups that this service depends on. Each row keeps the original String[] as user
     * data in column 0, and column 1 holds the localized type text. deploy uses that text to sort
     * rows back into services and groups.
     */
    private class ServicePropDependenciesPage
        extends SQLAnyBasePropertiesPageController
        implements ItemListener, ActionListener, ListSelectionListener
    {
        private SQLAnyGroupBoxGridBagPanel  _serviceGroupPanel              = new SQLAnyGroupBoxGridBagPanel(
            SQLAnySupport.getString( "SERVICE_PROP_TPNL_SERVICE_GROUP" ) );
        private SybMultiLineLabel           _serviceGroupMultiLineLabel     = new SybMultiLineLabel(
            SQLAnySupport.getString( "SERVICE_PROP_SENT_SERVICE_GROUP" ) );
        private SybCheckBox                 _enableServiceGroupCheckBox;
        private SybLabel                    _serviceGroupNameTextLabel;
        private SybLabel                    _serviceGroupNameLabel;
        private SybButton                   _changeButton;
        private SybMultiLineLabel           _dependenciesMultiLineLabel;
        private SQLAnyTable                 _dependenciesTable;
        private SybButton                   _addServicesButton;
        private SybButton                   _addServiceGroupsButton;
        private SybButton                   _removeButton;

        private ServicePropDependenciesPage( SCDialogSupport dialogSupport )
        {
            super( dialogSupport, SQLAnySupport.getString( "TABP_DEPENDENCIES" ) );

            // Inside the group box, the explanation spans the full width on row 0, the enable
            // checkbox sits on row 1, and the name label with its Change button sits on row 2.
            _serviceGroupPanel.add( _serviceGroupMultiLineLabel, 0, 0, 0, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_LAST, 0, 0 );

            _enableServiceGroupCheckBox = new SybCheckBox( SQLAnySupport.getString( "SERVICE_PROP_CHKB_ENABLE_SERVICE_GROUP" ) );

            _serviceGroupPanel.add( _enableServiceGroupCheckBox,                        0, 1, 0, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE,       SQLAnyPanelConstants.INSETS_LAST, 0, 0 );

            _serviceGroupNameTextLabel = new SybLabel( SQLAnySupport.getString( "LABC_SERVICE_GROUP" ) );
            _serviceGroupNameLabel = new SybLabel();
            _changeButton = new SybButton( SQLAnySupport.getString( "SERVICE_PROP_BTTE_CHANGE" ) );

            _serviceGroupPanel.add( _serviceGroupNameTextLabel,                         0, 2, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE,       SQLAnyPanelConstants.INSETS_INDENT, 0, 0 );
            _serviceGroupPanel.add( _serviceGroupNameLabel,                             1, 2, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0 );
            _serviceGroupPanel.add( _changeButton,                                      2, 2, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE,       SQLAnyPanelConstants.INSETS, 0, 0 );
            _serviceGroupPanel.add( Box.createGlue(),                                   0, 3, 0, 1, 1.0D, 0.0D, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0 );

            // The group box spans the whole top row and stretches only horizontally.
            _panel.add( _serviceGroupPanel, 0, 0, 0, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0 );

            _dependenciesMultiLineLabel = new SybMultiLineLabel( SQLAnySupport.getString( "SERVICE_PROP_SENT_DEPENDENCIES" ) );
            // Column 0 shows the name with an icon, and column 1 shows the localized word for
            // service or service group.
            _dependenciesTable = new SQLAnyTable( new SQLAnyTableColumnInfo[]
            {
                new SQLAnyTableColumnInfo( SQLAnySupport.getString( "TBLH_NAME" ), SQLAnySupport.getString( "TBLH_NAME_TTIP" ) ),
                new SQLAnyTableColumnInfo( SQLAnySupport.getString( "TBLH_TYPE" ), SQLAnySupport.getString( "TBLH_TYPE_TTIP" ) )
            } );
            _dependenciesTable.getScrollPane().setPreferredSize( new Dimension( 250, 200 ) );
            // Column 1 is sized to fit the longer of the two localized type strings, which are the
            // only values it ever holds.
            _dependenciesTable.setColumnWidthToFit( 1, new String[]
            {
                SQLAnySupport.getString( "TBLC_SERVICE" ),
                SQLAnySupport.getString( "TBLC_SERVICE_GROUP" ) } );

            _panel.add( _dependenciesMultiLineLabel, 0, 1, 0, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0 );
            // A height of 0 is GridBagConstraints.REMAINDER, so the table fills column 0 down to
            // the last row. The three buttons stack beside it in column 1.
            _panel.add( _dependenciesTable.getScrollPane(), 0, 2, 1, 0, 1.0D, 1.0D, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0 );

            _addServicesButton = new SybButton( SQLAnySupport.getString( "SERVICE_PROP_BTTE_ADD_SERVICES" ) );
            _addServiceGroupsButton = new SybButton( SQLAnySupport.getString( "SERVICE_PROP_BTTE_ADD_SERVICE_GROUPS" ) );
            _removeButton = new SybButton( SQLAnySupport.getString( "SERVICE_PROP_BTTN_REMOVE" ) );

            _panel.add( _addServicesButton, 1, 3, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0 );
            _panel.add( _addServiceGroupsButton, 1, 4, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0 );
            _panel.add( _removeButton, 1, 5, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0 );

            _init();
        }

        /**
         * Loads the group name and both dependency lists into the widgets, then attaches all
         * listeners. The initial checkbox state and table rows therefore do not count as edits.
         */
        private void _init()
        {
            String group = _service.getLoadOrderGroup();
            // A null or empty group unchecks the box and shows the localized "none" text with no
            // icon.
            if( group != null && group.length() > 0 )
            {
                _enableServiceGroupCheckBox.setSelected( true );

                _serviceGroupNameLabel.setIcon( ServiceBO.ICON_SERVICE_GROUP );
                _serviceGroupNameLabel.setText( group );
            }
            else
            {
                _enableServiceGroupCheckBox.setSelected( false );
                _serviceGroupNameLabel.setIcon( null );
                _serviceGroupNameLabel.setText( SQLAnySupport.getString( "LABL_NONE_PARENTHESIZED" ) );
            }

            // Each element is a String[] whose index 0 is the display name. The whole array is
            // stored as row user data so that deploy can hand it back unchanged.
            Vector service = _service.getDepServices();
            int serviceSize = service.size();
            for( int i = 0; i < serviceSize; i++ )
            {
                String[] info = (String[])service.get( i );
                _dependenciesTable.addRow( new Object[]
                {
                    new SQLAnyIconTextUserData( ServiceBO.ICON_SERVICE, info[0], info ),
                    SQLAnySupport.getString( "TBLC_SERVICE" )
                } );
            }

            // Group rows are appended after all service rows, using the group icon and the
            // localized group type text.
            Vector serviceGroup = _service.getDepGroups();
            int serviceGroupSize = serviceGroup.size();
            for( int i = 0; i < serviceGroupSize; i++ )
            {
                String[] info = (String[])serviceGroup.get( i );
                _dependenciesTable.addRow( new Object[]
                {
                    new SQLAnyIconTextUserData( ServiceBO.ICON_SERVICE_GROUP, info[0], info ),
                    SQLAnySupport.getString( "TBLC_SERVICE_GROUP" )
                } );
            }

            _enableServiceGroupCheckBox.addItemListener( this );

            _changeButton.addActionListener( this );

            _dependenciesTable.addListSelectionListener( this );
            // Pressing Delete while the table has focus fires actionPerformed with the table as
            // the event source, which removes the selected rows.
            _dependenciesTable.registerKeyboardAction( this,
                KeyStroke.getKeyStroke( KeyEvent.VK_DELETE, 0 ),
                JComponent.WHEN_FOCUSED );

            _addServicesButton.addActionListener( this );
            _addServiceGroupsButton.addActionListener( this );
            _removeButton.addActionListener( this );
        }

        /**
         * The group name label and the Change button follow the checkbox. Remove is enabled only
         * while at least one table row is selected.
         */
        @Override
        public void enableComponents()
        {
            boolean isServiceGroup = _enableServiceGroupCheckBox.isSelected();
            _serviceGroupNameTextLabel.setEnabled( isServiceGroup );
            _serviceGroupNameLabel.setEnabled( isServiceGroup );
            _changeButton.setEnabled( isServiceGroup );

            _removeButton.setEnabled( _dependenciesTable.getSelectedRowCount() > 0 );
        }

        /**
         * ServiceSetServiceGroupDialog fills the StringBuilder as an out parameter. The label and
         * the modified flag change only when the dialog returns true, so cancelling keeps the old
         * group.
         */
        private void _changeServiceGroup()
        {
            StringBuilder name = new StringBuilder();
            if( ServiceSetServiceGroupDialog.showDialog( getJDialog(), name ) )
            {
                _serviceGroupNameLabel.setIcon( ServiceBO.ICON_SERVICE_GROUP );
                _serviceGroupNameLabel.setText( name.toString() );

                setModified( true );
            }
        }

        /**
         * Passing true asks ServiceAddDependenciesDialog for services, and it fills serviceList
         * with String[] entries, each with the name at index 0.
         */
        private void _addServices()
        {
            ArrayList serviceList = new ArrayList();
            if( ServiceAddDependenciesDialog.showDialog( getJDialog(), true, serviceList ) )
            {
                int size = serviceList.size();
                for( int i = 0; i < size; i++ )
                {
                    String[] service = (String[])serviceList.get( i );
                    String serviceName = service[0];
                    // A service is skipped only when findRow locates a row of the service type.
                    // For example, if a group named "x" is already listed and service "x" is
                    // picked, the found row is a group row, so the service is still added.
                    int row = _dependenciesTable.findRow( serviceName );
                    if(     row == -1
                        ||  !_dependenciesTable.getValueAt( row, 1 )
                            .equals( SQLAnySupport.getString( "TBLC_SERVICE" ) ) )
                    {
                        _dependenciesTable.addRow( new Object[]
                        {
                            new SQLAnyIconTextUserData( ServiceBO.ICON_SERVICE, serviceName, service ),
                            SQLAnySupport.getString( "TBLC_SERVICE" )
                        } );
                    }
                }

                // The page is marked modified whenever the dialog is confirmed, even if every pick
                // was already listed.
                setModified( true );
            }

            // enableComponents runs whether or not the dialog was confirmed.
            enableComponents();
        }

        /**
         * Mirrors _addServices with false passed to the dialog. A group is skipped only when its
         * name is found on a row whose type is service group.
         */
        private void _addGroups()
        {
            ArrayList groupList = new ArrayList();
            if( ServiceAddDependenciesDialog.showDialog( getJDialog(), false, groupList ) )
            {
                int size = groupList.size();
                for( int i = 0; i < size; i++ )
                {
                    String[] group = (String[])groupList.get( i );
                    String groupName = group[0];
                    int row = _dependenciesTable.findRow( groupName );
                    if(     row == -1
                        ||  !_dependenciesTable.getValueAt( row, 1 ).equals(
                                SQLAnySupport.getString( "TBLC_SERVICE_GROUP" ) ) )
                    {
                        _dependenciesTable.addRow( new Object[]
                        {
                            new SQLAnyIconTextUserData( ServiceBO.ICON_SERVICE_GROUP, groupName, group ),
                            SQLAnySupport.getString( "TBLC_SERVICE_GROUP" )
                        } );
                    }
                }

                setModified( true );
            }

            enableComponents();
        }

        /**
         * Removes every selected row, working from the highest index down.
         */
        private void _removeServicesAndGroups()
        {
            int[] rows = _dependenciesTable.getSelectedRows();
            // Going backwards keeps the remaining indexes valid. With rows 1 and 3 selected, row 3
            // goes first and row 1 is unchanged. Going forwards would remove row 1, and the old
            // row 4 would then sit at index 3 and be removed in error.
            for( int i = rows.length - 1; i >= 0; i-- )
            {
                _dependenciesTable.removeRow( rows[i] );
            }

            // The page is marked modified even when nothing was selected, for example when Delete
            // is pressed on an empty selection.
            setModified( true );
            enableComponents();
        }

        /**
         * Rejects an enabled service group whose label text is empty, and moves focus to the
         * Change button, which is the only way to set a name.
         */
        @Override
        public boolean verify()
        {
            if(     _enableServiceGroupCheckBox.isSelected()
                &&  _serviceGroupNameLabel.getText().length() == 0 )
            {
                SQLAnySupport.showError( getJDialog(),
                    SQLAnySupport.getString( "SERVICE_ERRM_SERVICE_GROUP_EMPTY" ) );
                _changeButton.requestFocusInWindow();
                return false;
            }

            return true;
        }

        /**
         * Stores the group, which is the label text when enabled and an empty string otherwise. It
         * then rebuilds the service and group vectors from the table rows.
         */
        @Override
        public boolean deploy()
        {
            // Gather info for input

            Vector service = new Vector(), serviceGroup = new Vector();
            String[] userData;
            String element;

            if( _enableServiceGroupCheckBox.isSelected() )
            {
                _service.setLoadOrderGroup( _serviceGroupNameLabel.getText() );
            }
            else
            {
                _service.setLoadOrderGroup( "" );
            }

            int rows = _dependenciesTable.getRowCount();
            for( int i = 0; i < rows; i++ )
            {
                userData = (String[])_dependenciesTable.getUserDataAt( i, 0 );
                // The match compares localized text, so the keys here must stay the same as those
                // used when rows are added. A row whose type matches neither string goes into no
                // vector.
                element = _dependenciesTable.getValueAt( i, 1 ).toString();

                if( element.equals( SQLAnySupport.getString( "TBLC_SERVICE" ) ) )
                {
                    service.add( userData );
                }
                else if( element.equals( SQLAnySupport.getString( "TBLC_SERVICE_GROUP" ) ) )
                {
                    serviceGroup.add( userData );
                }
            }

            // Both lists are replaced as a whole. An empty table stores two empty vectors, which
            // clears every dependency.
            _service.setDepServices( service );
            _service.setDepGroups( serviceGroup );

            return true;
        }

        @Override
        public void showHelp( boolean subsectionOnly )
        {
            SQLAnySupport.showHelpIndex(
                "HELP_SQLANY_SERVICE_PROP_DEPENDENCIES",
                _dialogSupport,
                subsectionOnly );
        }

        /**
         * Detaches every listener and the Delete key binding before destroy, then nulls the
         * fields.
         */
        @Override
        public void releaseResources()
        {
            _enableServiceGroupCheckBox.removeItemListener( this );
            _changeButton.removeActionListener( this );
            _dependenciesTable.removeListSelectionListener( this );
            _dependenciesTable.unregisterKeyboardAction(
                KeyStroke.getKeyStroke( KeyEvent.VK_DELETE, 0 ) );
            _addServicesButton.removeActionListener( this );
            _addServiceGroupsButton.removeActionListener( this );
            _removeButton.removeActionListener( this );

            _dependenciesTable.destroy();

            _serviceGroupPanel = null;
            _serviceGroupMultiLineLabel = null;
            _enableServiceGroupCheckBox = null;
            _serviceGroupNameTextLabel = null;
            _serviceGroupNameLabel = null;
            _changeButton = null;
            _dependenciesMultiLineLabel = null;
            _dependenciesTable = null;
            _addServicesButton = null;
            _addServiceGroupsButton = null;
            _removeButton = null;

            super.releaseResources();
        }

        // Implementations of ItemListener
        public void itemStateChanged( ItemEvent event )
        {
            // Toggling the group checkbox updates which controls are enabled and marks the page
            // modified.
            enableComponents();
            setModified( true );
        }

        // Implementations of ListSelectionListener
        public void valueChanged( ListSelectionEvent event )
        {
            // Selection changes only refresh the Remove button. They do not mark the page
            // modified.
            enableComponents();
        }

        // Implementations of ActionListener
        public void actionPerformed( ActionEvent event )
        {
            // Dispatches on the identity of the source. The Delete key, whose source is the table,
            // and the Remove button both lead to _removeServicesAndGroups.
            Object source = event.getSource();
            if( source == _changeButton )
            {
                _changeServiceGroup();
            }
            else if( source == _dependenciesTable )
            {
                _removeServicesAndGroups();
            }
            else if( source == _addServicesButton )
            {
                _addServices();
            }
            else if( source == _addServiceGroupsButton )
            {
                _addGroups();
            }
            else if( source == _removeButton )
            {
                _removeServicesAndGroups();
            }
        }
    }

    /**
     * Polling tab. It edits whether polling is enabled and the delay in seconds. Both values are
     * read from and written to the parent _serviceSetBO, not to _service.
     */
    private class ServicePropPollingPage
        extends SQLAnyBasePropertiesPageController
        implements ItemListener, ChangeListener, DocumentListener
    {
        private SybMultiLineLabel   _pollingMultiLineLabel      = new SybMultiLineLabel(
            SQLAnySupport.getString( "SERVICE_PROP_SENT_POLLING" ) );
        private SybCheckBox         _enablePollingCheckBox;
        private SybLabel            _pollingTextLabel;
        private SQLAnyIntegerSpinner _pollingSpinner;
        private SybLabel            _secondsTextLabel;
        private SybMultiLineLabel   _noteMultiLineLabel;

        private ServicePropPollingPage( SCDialogSupport dialogSupport )
        {
            super( dialogSupport, SQLAnySupport.getString( "TABP_POLLING" ) );

            _panel.add( _pollingMultiLineLabel,                         0, 0, 0, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0 );
            _enablePollingCheckBox = new SybCheckBox( SQLAnySupport.getString( "SERVICE_PROP_CHKB_ENABLE_POLLING" ) );
            _panel.add( _enablePollingCheckBox,                         0, 1, 0, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE,       SQLAnyPanelConstants.INSETS, 0, 0 );

            _pollingSpinner = new SQLAnyIntegerSpinner( 10, 10, 3600 );
            _pollingTextLabel = new SybLabel( SQLAnySupport.getString( "SERVICE_PROP_LBLM_POLL_EVERY" ) );
            // The prompt label names the spinner as its target, and the seconds label sits to the
            // right of the spinner in column 2.
            _pollingTextLabel.setLabelFor( _pollingSpinner );
            _secondsTextLabel = new SybLabel( SQLAnySupport.getString( "SERVICE_PROP_LABL_SECONDS" ) );
            _panel.add( _pollingTextLabel,                              0, 2, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE,       SQLAnyPanelConstants.INSETS_INDENT, 0, 0 );
            _panel.add( _pollingSpinner,                                1, 2, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE,       SQLAnyPanelConstants.INSETS, 0, 0 );
            _panel.add( _secondsTextLabel,                              2, 2, 0, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE,       SQLAnyPanelConstants.INSETS, 0, 0 );

            _noteMultiLineLabel = new SybMultiLineLabel( SQLAnySupport.getString( "SERVICE_PROP_NOTE_POLLING_VALUE_GLOBAL" ) );
            // A note row that spans the full width, shown below the spinner row.
            _panel.add( _noteMultiLineLabel,                            0, 3, 0, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0 );

            _panel.add( Box.createGlue(),                               0, 4, 0, 1, 1.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE, 0, 0 );

            _init();
        }

        /**
         * Loads both values from the parent set, then attaches listeners, so the value from
         * getTimerDelay does not mark the page modified.
         */
        private void _init()
        {
            _enablePollingCheckBox.setSelected( _serviceSetBO.isPollingEnabled() );
            _pollingSpinner.setValue( _serviceSetBO.getTimerDelay() );

            _enablePollingCheckBox.addItemListener( this );

            _pollingSpinner.addChangeListener( this );
            // A document listener on the spinner's text field catches typed edits. The change
            // listener catches value changes such as arrow steps.
            _pollingSpinner.getTextField().getDocument().addDocumentListener( this );
        }

        @Override
        public void enableComponents()
        {
            // The spinner and both of its labels are usable only while polling is enabled.
            boolean enabled = _enablePollingCheckBox.isSelected();
            _pollingTextLabel.setEnabled( enabled );
            _pollingSpinner.setEnabled( enabled );
            _secondsTextLabel.setEnabled( enabled );
        }

        /**
         * When enabled, the delay is the spinner's integer value. When disabled, the flag is
         * cleared and the delay is stored as -1, so the spinner value is not saved.
         */
        @Override
        public boolean deploy()
        {
            if( _enablePollingCheckBox.isSelected() )
            {
                _serviceSetBO.setPollingEnabled( true );
                _serviceSetBO.setTimerDelay( _pollingSpinner.getIntValue() );
            }
            else
            {
                _serviceSetBO.setPollingEnabled( false );
                _serviceSetBO.setTimerDelay( -1 );
            }

            return true;
        }

        @Override
        public void showHelp( boolean subsectionOnly )
        {
            SQLAnySupport.showHelpIndex(
                "HELP_SQLANY_SERVICE_PROP_POLLING",
                _dialogSupport,
                subsectionOnly );
        }

        /**
         * Removes the item, change and document listeners before the fields are nulled, since the
         * spinner reference is needed to reach its text field.
         */
        @Override
        public void releaseResources()
        {
            _enablePollingCheckBox.removeItemListener( this );
            _pollingSpinner.removeChangeListener( this );
            _pollingSpinner.getTextField().getDocument().removeDocumentListener( this );

            _pollingMultiLineLabel = null;
            _enablePollingCheckBox = null;
            _pollingTextLabel = null;
            _pollingSpinner = null;
            _secondsTextLabel = null;
            _noteMultiLineLabel = null;

            super.releaseResources();
        }

        // Implementations of ItemListener
        public void itemStateChanged( ItemEvent event )
        {
            // Toggling polling updates which controls are enabled and marks the page modified.
            enableComponents();
            setModified( true );
        }

        // Implementations of ChangeListener
        public void stateChanged( ChangeEvent event )
        {
            // Any change in the spinner's value marks the page modified.
            setModified( true );
        }

        // Implementations of DocumentListener
        public void changedUpdate( DocumentEvent event )
        {
            // Edits typed into the spinner's text field mark the page modified, just like the
            // spinner's change events.
            setModified( true );
        }

        public void insertUpdate( DocumentEvent event )
        {
            setModified( true );
        }

        public void removeUpdate( DocumentEvent event )
        {
            setModified( true );
        }
    }
}
