/*
 * Builds a modal four-page dialog that collects a new domain's definition and then creates that
 * domain in the database. Every page writes into one shared Domain held by the outer class: the
 * name page sets name, base type, width and scale; the default-value page sets value type, value
 * and literal flag; the nulls page sets the null setting; the last page sets the check constraint.
 * The name page's verify stores the chosen base type in _baseTypeName, which that page's deploy
 * and the default-value page's refresh both read. Changing the base type on the name page also
 * calls setRefresh on the default-value page. The outer deploy creates the domain from whatever
 * the pages have set, adds a DomainBO for it to the domain set, and returns false after showing an
 * error if creation fails.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.BuiltinTypes;
import com.sybase.asa.Database;
import com.sybase.asa.Domain;
import com.sybase.asa.SAException;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyEditor;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyIntegerSpinner;
import com.sybase.sqlanywhere.util.SQLAnyIntegerTextField;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextCompleterClient;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

//-------------------------------------------------------------------------------------
/**
 * Domain wizard.
 */

class DomainWizard extends SQLAnyBaseWizardDialogController
{
    private static final ImageIcon ICON_DOMAIN_WIZ = SQLAnyImageLoader.getImageIcon( "domainwiz", 1005 );
    /**
     * These two strings wrap a partition size around a system-defined default in the default-value
     * page's deploy, so a selected default "ABC" with size "100" becomes "ABC( 100 )", with no
     * space before the opening parenthesis.
     */
    private static final String STR_OPEN_PARENTHESIS_SPACE = "( ";
    private static final String STR_SPACE_CLOSE_PARENTHESIS = " )";

    /**
     * Used for two things: the name page checks it for an existing domain with the same name, and
     * deploy adds the new domain's DomainBO to it. The constructor also reaches the database
     * through it.
     */
    private DomainSetBO _domainSetBO;
    private Database _database;
    private BuiltinTypes _builtinTypes;
    /**
     * The one Domain that all four pages fill in. It is built unsaved in the constructor and is
     * written to the database only when the outer deploy calls create.
     */
    private Domain _domain;
    /**
     * Only the name page's verify assigns this field. The name page's deploy and the default-value
     * page's refresh read it, so it stays null until the name page has passed verification.
     */
    private String _baseTypeName;
    /**
     * Kept apart from the page array so that the name page can call setRefresh on this page
     * without a cast when the base type changes.
     */
    private SQLAnyBaseWizardPageController _defaultValuePage;

    //---------------------------------------------------------------------------------
    /**
     * Shows this dialog.
     */

    static boolean showDialog( Window owner, DomainSetBO domainSetBO )
    {
        // Creates the dialog support first, because both the controller and the window settings
        // below are attached to it. The result is whatever render returns for this modal dialog.
        SCDialogSupport dialogSupport = Support.createDialogSupport( owner );
        dialogSupport.setDialogController( new DomainWizard( dialogSupport, domainSetBO ) );
        dialogSupport.setTitle( Support.getString("DOMAIN_WIZ_WINT") );
        dialogSupport.setResizable( true );
        dialogSupport.setStandardButtons( true );
        dialogSupport.setHelpButton( false );
        dialogSupport.setModal( true );
        return dialogSupport.render();
    }

    //---------------------------------------------------------------------------------
    /**
     * Creates this dialog.
     */

    private DomainWizard( SCDialogSupport dialogSupport, DomainSetBO domainSetBO )
    {
        // The base class gets an empty array of four slots, and the constructor fills those slots
        // below.
        super( dialogSupport, new SCPageController[ 4 ] );
        _domainSetBO = domainSetBO;
        // Reads the database through the domain set, then caches its built-in types. Every page
        // uses these types to decide whether size, scale, quoting and system defaults apply.
        _database = domainSetBO.getDomains().getDatabase();
        _builtinTypes = _database.getBuiltinTypes();
        _domain = new Domain( _database );
        // Fills the slots in this order: name, default value, allows null, check constraint.
        _pageControllers[ 0 ] = new DomainWizNamePage( dialogSupport );
        _pageControllers[ 1 ] = _defaultValuePage = new DomainWizDefaultValuePage( dialogSupport );
        _pageControllers[ 2 ] = new DomainWizAllowsNullPage( dialogSupport );
        _pageControllers[ 3 ] = new DomainWizCheckConstraintPage( dialogSupport );
    }

    //---------------------------------------------------------------------------------
    /**
     * @see SQLAnyBaseWizardDialogController#deploy()
     */

    public boolean deploy()
    {
        try
        {
            // The BO is built and added only after create returns. If create throws, nothing is
            // added to the set, and the catch block returns false so the caller can tell creation
            // failed.
            _domain.create();
            DomainBO domainBO = new DomainBO( _domainSetBO, _domain );
            _domainSetBO.addItem( domainBO, true, true );
            return true;
        }
        catch ( SAException e )
        {
            Support.showSAException( getJDialog(), e, Support.getString("DOMAIN_ERRM_CREATE_FAILED") );
            return false;
        }
    }
    
    //---------------------------------------------------------------------------------

    public void releaseResources()
    {
        // Drops the outer references and then lets the base class release its own. Each page's
        // listeners are removed in that page's releaseResources.
        _domainSetBO = null;
        _database = null;
        _domain = null;
        _baseTypeName = null;
        _defaultValuePage = null;
        super.releaseResources();
    }

    //=================================================================================
    /**
     * Specifies name page.
     */
    
    private class DomainWizNamePage extends SQLAnyBaseWizardPageController implements
        DocumentListener,
        ItemListener,
        ChangeListener
    {
        private SQLAnyTextField domainNameTextField;
        private SQLAnyComboBox baseTypeComboBox;
        private SybLabel sizeTextLabel;
        private SQLAnyIntegerSpinner sizeSpinner;
        private SybLabel scaleTextLabel;
        private SQLAnyIntegerSpinner scaleSpinner;
        private SybLabel domainNameTextLabel;
        private SybLabel baseTypeTextLabel;
        
        //-----------------------------------------------------------------------------

        private DomainWizNamePage( SCDialogSupport dialogSupport )
        {
            super( dialogSupport, ICON_DOMAIN_WIZ, Support.getString("DOMAIN_WIZ_WIZT_NAME"),
                Support.getString("DOMAIN_WIZ_WIZD_NAME"),
                16777312 );
            
            // Lays out the page as a grid: the name label and field take rows 2 and 3, the base
            // type label and combo take rows 4 and 5. Row 6 holds glue in column 1 and then the
            // size and scale pairs in columns 2 to 5. The vertical glue in row 7 pushes all of
            // this to the top.
            domainNameTextField = new SQLAnyTextField();
            domainNameTextField.setPreferredWidth( 500 );
            domainNameTextLabel = new SybLabel( Support.getString("DOMAIN_WIZ_QUEM_NAME") );
            domainNameTextLabel.setLabelFor( domainNameTextField );
            _panel.add( domainNameTextLabel,
                1, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS, 0, 0 );
            _panel.add( domainNameTextField,
                1, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS, 0, 0 );

            baseTypeComboBox = new SQLAnyComboBox();
            baseTypeTextLabel = new SybLabel( Support.getString("DOMAIN_WIZ_QUEM_BUILTIN_TYPE") );
            baseTypeTextLabel.setLabelFor( baseTypeComboBox );
            _panel.add( baseTypeTextLabel,
                1, 4, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS, 0, 0 );
            _panel.add( baseTypeComboBox,
                1, 5, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS, 0, 0 );
            _panel.add( Box.createGlue(),
                1, 6, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS_NONE, 0, 0 );
            
            // These spinners start with fixed generic bounds. _updateSpinners narrows them only
            // after the base type selection changes.
            sizeSpinner = new SQLAnyIntegerSpinner( 1, 1, 32767 );
            sizeTextLabel = new SybLabel( Support.getString("DOMAIN_WIZ_LBCM_SIZE") );
            sizeTextLabel.setLabelFor( sizeSpinner );
            _panel.add( sizeTextLabel,
                2, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS, 0, 0 );
            _panel.add( sizeSpinner,
                3, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS, 0, 0 );
            
            scaleSpinner = new SQLAnyIntegerSpinner( 0, 0, 32767 );
            scaleTextLabel = new SybLabel( Support.getString("DOMAIN_WIZ_LBCM_SCALE") );
            scaleTextLabel.setLabelFor( scaleSpinner );
            _panel.add( scaleTextLabel,
                4, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS, 0, 0 );
            _panel.add( scaleSpinner,
                5, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS, 0, 0 );
                
            _panel.add( Box.createGlue(),
                1, 7, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, 
                SQLAnyPanelConstants.INSETS_NONE, 0, 0 );

            _init();
        }
        
        //-----------------------------------------------------------------------------

        private void _init()
        {
            // Fills the type list before any listener is registered, so loading the model does not
            // run itemStateChanged before the pages exist.
            baseTypeComboBox.setModel( new DefaultComboBoxModel<String>( 
                _database.getBuiltinTypes().getTypeNames( false ) ) );
            domainNameTextField.getDocument().addDocumentListener( this );
            baseTypeComboBox.addItemListener( this );
            sizeSpinner.addChangeListener( this );
        }

        //-----------------------------------------------------------------------------

        public void enableComponents()
        {
            // Enables the size spinner only for types that have a width and the scale spinner only
            // for types that have a scale.
            String baseTypeName = baseTypeComboBox.getSelectedString();
            boolean hasWidth = _builtinTypes.hasWidth( baseTypeName );
            boolean hasScale = _builtinTypes.hasScale( baseTypeName );
            
            sizeTextLabel.setEnabled( hasWidth );
            sizeSpinner.setEnabled( hasWidth );
            
            scaleTextLabel.setEnabled( hasScale );
            scaleSpinner.setEnabled( hasScale );
            
            // Lets the user proceed only when the name has text once trimmed, so a name of "   "
            // keeps the proceed buttons disabled.
            setProceedButtonsEnabled( domainNameTextField.getText().trim().length() > 0 );
        }
        //-----------------------------------------------------------------------------

        private void _updateSpinners()
        {
            // Resets the size spinner's range to the selected type's width bounds. The scale range
            // is reset only when the type has both a width and a scale; for a type with no width,
            // both spinners keep their previous ranges.
            String baseTypeName = baseTypeComboBox.getSelectedString();
            
            if ( _builtinTypes.hasWidth( baseTypeName ) )
            {
                sizeSpinner.setRange(
                    _builtinTypes.getMinimumWidth( baseTypeName ),
                    _builtinTypes.getMaximumWidth( baseTypeName ) );

                if ( _builtinTypes.hasScale( baseTypeName ) )
                {
                    // The scale can never exceed the current size. For a type whose maximum scale
                    // is 30, a size of 10 gives a scale range that ends at 10.
                    scaleSpinner.setRange( 
                        _builtinTypes.getMinimumScale( baseTypeName ),
                        Math.min( _builtinTypes.getMaximumScale( baseTypeName ), 
                        sizeSpinner.getIntValue() ) );
                }
            }
        }
        
        //-----------------------------------------------------------------------------

        private void _updateScaleSpinnerMaximum()
        {
            // Runs on every size change and applies the same cap as _updateSpinners. If the size
            // drops from 10 to 4, the scale maximum drops to 4, or to the type's own maximum if
            // that is smaller.
            String baseTypeName = baseTypeComboBox.getSelectedString();
            
            if ( _builtinTypes.hasScale( baseTypeName ) )
            {
                scaleSpinner.setMaximum( Math.min(
                    _builtinTypes.getMaximumScale( baseTypeName ),
                    sizeSpinner.getIntValue() ) );
            }
        }
        
        //-----------------------------------------------------------------------------

        public boolean verify()
        {
            try
            {
                // Looks up the trimmed name, the same string deploy will store, so "  X " and "X"
                // count as duplicates. A non-null result rejects the page.
                if ( _domainSetBO.getItem( domainNameTextField.getText().trim() ) != null )
                {
                    Support.showError( getJDialog(), Support.getString("DOMAIN_ERRM_NAME_EXISTS") );
                    domainNameTextField.requestFocusInWindow();
                    return false;
                }
            }
            catch ( SQLAnyException e )
            {
                // If the lookup itself fails, the error is shown and the page stays open rather
                // than going on with an unchecked name.
                Support.showSQLAnyException( getJDialog(), e );
                return false;
            }
            
            String baseTypeName = baseTypeComboBox.getSelectedString();
            
            // Validates only the values deploy will use. A type without a width skips both checks,
            // whatever the spinners hold.
            if ( _builtinTypes.hasWidth( baseTypeName ) )
            {
                int size;
                
                if ( (size = sizeSpinner.getIntValue()) == 0 )
                {
                    Support.showError( getJDialog(), Support.getString("ERRM_DATATYPE_SIZE_INVALID") );
                    sizeSpinner.getTextField().requestFocusInWindow();
                    return false;
                }
                else if ( _builtinTypes.hasScale( baseTypeName ) )
                {
                    int scale = scaleSpinner.getIntValue();
        
                    // A scale equal to the size is allowed, but a larger one is not. For example,
                    // size 5 with scale 7 is rejected and focus moves to the scale field.
                    if ( scale > size )
                    {
                        Support.showError( getJDialog(), Support.getString("ERRM_DATATYPE_SCALE_INVALID") );
                        scaleSpinner.getTextField().requestFocusInWindow();
                        return false;
                    }
                }
            }

            // Recorded only after every check has passed. deploy and the default-value page rely
            // on this value.
            _baseTypeName = baseTypeName;

            return true;
        }

        //-----------------------------------------------------------------------------
        
        public boolean deploy()
        {
            // Depends on verify having set _baseTypeName. Width and scale are written only for
            // types that have them, so values left in disabled spinners are ignored.
            _domain.setName( domainNameTextField.getText().trim() );
            _domain.setBaseType( _baseTypeName );

            if ( _builtinTypes.hasWidth( _baseTypeName ) )
            {
                _domain.setWidth( sizeSpinner.getIntValue() );
                
                if ( _builtinTypes.hasScale( _baseTypeName ) )
                {
                    // setScale takes a short, so the spinner's int is narrowed here.
                    _domain.setScale( (short) scaleSpinner.getIntValue() );
                }
            }

            return true;
        }
       
        //-----------------------------------------------------------------------------
        
        public void releaseResources()
        {
            // Detaches the three listeners that _init attached, so no events reach this page after
            // release.
            domainNameTextField.getDocument().removeDocumentListener( this );
            baseTypeComboBox.removeItemListener( this );
            sizeSpinner.removeChangeListener( this );
            super.releaseResources();
        }
        
        //-----------------------------------------------------------------------------
        // ---------------------------- DocumentListener -------------------------------
        //-----------------------------------------------------------------------------

        public void changedUpdate( DocumentEvent event )
        {
            // Each kind of edit to the name re-runs enableComponents, which keeps the proceed
            // buttons in step with whether the name is empty.
            enableComponents();
        }

        public void insertUpdate( DocumentEvent event )
        {
            enableComponents();
        }

        public void removeUpdate( DocumentEvent event )
        {
            enableComponents();
        }

        //-----------------------------------------------------------------------------
        // ------------------------------ ItemListener ---------------------------------
        //-----------------------------------------------------------------------------

        public void itemStateChanged( ItemEvent event )
        {
            // Order matters. The default-value page is flagged for refresh first, then the spinner
            // ranges are reset for the new type, and only then does enableComponents read the new
            // type to enable or disable controls.
            _defaultValuePage.setRefresh();
            _updateSpinners();
            enableComponents();
        }
        
        //-----------------------------------------------------------------------------
        // ----------------------------- ChangeListener --------------------------------
        //-----------------------------------------------------------------------------

        public void stateChanged( ChangeEvent e )
        {
            // Size changes only move the scale maximum and do not re-run enableComponents.
            _updateScaleSpinnerMaximum();
        }
    }
    
    //=================================================================================
    /**
     * Specifies default value page.
     */
    
    private class DomainWizDefaultValuePage extends SQLAnyBaseWizardPageController implements 
        ItemListener
    {
        /**
         * The default-value checkbox controls everything else on this page. The two radio buttons
         * choose between a typed value and an entry from the system-defined list, and the
         * partition size applies only to some system-defined entries.
         */
        private SybCheckBox defaultValueCheckBox;
        private SybRadioButton userDefinedRadioButton;
        private SQLAnyTextField userDefinedTextField;
        private SybCheckBox literalStringCheckBox;
        private SybRadioButton systemDefinedRadioButton;
        private SQLAnyComboBox systemDefinedComboBox;
        private SybLabel partitionSizeTextLabel;
        private SQLAnyIntegerTextField partitionSizeTextField;
        private SQLAnyGridBagPanel subPanel;
        private SybMultiLineLabel defaultValueTextMultiLineLabel;

        //-----------------------------------------------------------------------------

        private DomainWizDefaultValuePage( SCDialogSupport dialogSupport )
        {
            super( dialogSupport, ICON_DOMAIN_WIZ, Support.getString("DOMAIN_WIZ_WIZT_DEFAULT_VALUE"),
                Support.getString("DOMAIN_WIZ_WIZD_DEFAULT_VALUE"),
                16777312 );
            
            // The sentence and checkbox take rows 0 and 1 of the main panel. subPanel holds the
            // choices and is placed in row 2 with no indent insets.
            defaultValueTextMultiLineLabel = new SybMultiLineLabel( 
                Support.getString("DOMAIN_WIZ_SENT_DEFAULT_VALUE") );
            defaultValueCheckBox = new SybCheckBox( Support.getString("DOMAIN_WIZ_CHKB_DEFAULT_VALUE") );
            _panel.add( defaultValueTextMultiLineLabel,
                1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS, 0, 0 );
            _panel.add( defaultValueCheckBox,
                1, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS, 0, 0 );

            // Inside subPanel, row 0 holds the user-defined radio and field, row 1 the
            // literal-string checkbox, row 2 the system-defined radio and combo, and row 3 the
            // partition size label and field on the right.
            subPanel = new SQLAnyGridBagPanel( SQLAnyPanelConstants.INSETS_NONE );
            userDefinedRadioButton = new SybRadioButton( Support.getString("DOMAIN_WIZ_RADC_USER_DEFINED") );
            userDefinedTextField = new SQLAnyTextField();
            subPanel.add( userDefinedRadioButton,
                0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS_FIRST, 0, 0 );
            subPanel.add( userDefinedTextField,
                1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS_FIRST, 0, 0 );
           
            literalStringCheckBox = new SybCheckBox( Support.getString("DOMAIN_WIZ_CHKB_LITERAL_STRING") );
            subPanel.add( literalStringCheckBox,
                1, 1, 0, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS_LAST, 0, 0 );
            
            systemDefinedRadioButton = new SybRadioButton( Support.getString("DOMAIN_WIZ_RADC_SYSTEM_DEFINED") );
            systemDefinedComboBox = new SQLAnyComboBox();
            subPanel.add( systemDefinedRadioButton,
                0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS_LAST, 0, 0 );
            subPanel.add( systemDefinedComboBox,
                1, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS, 0, 0 );

            partitionSizeTextField = new SQLAnyIntegerTextField();
            partitionSizeTextField.setPreferredWidthToDigits( 10 );
            partitionSizeTextLabel = new SybLabel( Support.getString("DOMAIN_WIZ_LBCM_PARTITION_SIZE") );
            partitionSizeTextLabel.setLabelFor( partitionSizeTextField );
            subPanel.add( partitionSizeTextLabel,
                2, 3, 1, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS, 0, 0 );
            subPanel.add( partitionSizeTextField,
                3, 3, 0, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS, 0, 0 );
                
            // Ensure that only one of the RadioButtons can be selected at a time
            
            SQLAnyButtonGroup.createButtonGroup( new SybRadioButton[] { 
                userDefinedRadioButton, systemDefinedRadioButton } );

            _panel.add( subPanel,
                1, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS_INDENT_NONE, 0, 0 );
                
            _panel.add( Box.createGlue(),
                1, 3, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, 
                SQLAnyPanelConstants.INSETS_NONE, 0, 0 );

            _init();
        }
        
        //-----------------------------------------------------------------------------

        private void _init()
        {
            // A single listener method handles all four sources and just re-runs enableComponents.
            defaultValueCheckBox.addItemListener( this );
            userDefinedRadioButton.addItemListener( this );
            systemDefinedRadioButton.addItemListener( this );
            systemDefinedComboBox.addItemListener( this );
        }
        
        //-----------------------------------------------------------------------------
        // --------------------------------- Refresh -----------------------------------
        //-----------------------------------------------------------------------------

        public void refresh()
        {
            // The old selection has to be read before the model is replaced below, because the new
            // model discards it.
            Object currentSystemValue = systemDefinedComboBox.getSelectedItem();

            // The defaults and the quoting flag come from the base type that the name page
            // verified, so this method needs _baseTypeName to be set.
            String[] systemDefinedDefaultValues = 
                _builtinTypes.getSystemDefinedDefaults( _baseTypeName );
            
            // Domain-specific
            
            literalStringCheckBox.setSelected( _builtinTypes.needsQuotes( _baseTypeName ) );
                
            // Generic
                
            systemDefinedComboBox.setModel( new 
                DefaultComboBoxModel<String>( systemDefinedDefaultValues ) );
            
            int index;
            // Keeps the previous system default when the new type's list still contains it. If
            // there was no previous selection, or the item is missing from the new list, the
            // default-value checkbox is cleared instead. On the first refresh, for example,
            // nothing is selected yet, so the box ends up unchecked.
            if ( currentSystemValue != null &&
                (index = systemDefinedComboBox.findItem( currentSystemValue.toString() ) ) != -1 )
            {
                systemDefinedComboBox.setSelectedIndex( index );
            }
            else
            {
                defaultValueCheckBox.setSelected( false );
            }
        }
        
        //-----------------------------------------------------------------------------
        // ------------------------------ Component Enabling ---------------------------
        //-----------------------------------------------------------------------------

        public void enableComponents()
        {
            // An empty system-default list turns off the whole system-defined branch, even when
            // the default-value box is checked.
            boolean defaultValueCheckBoxSelected = defaultValueCheckBox.isSelected();
            boolean hasSystemDefinedDefaults = systemDefinedComboBox.getItemCount() > 0;
               
            // UserDefined:
               
            userDefinedRadioButton.setEnabled( defaultValueCheckBoxSelected );

            userDefinedTextField.setEnabled( defaultValueCheckBoxSelected &&
                userDefinedRadioButton.isSelected() );
               
            literalStringCheckBox.setEnabled( defaultValueCheckBoxSelected &&
                userDefinedRadioButton.isSelected() );
                
            // SystemDefined:

            systemDefinedRadioButton.setEnabled( defaultValueCheckBoxSelected &&
                hasSystemDefinedDefaults );

            systemDefinedComboBox.setEnabled( defaultValueCheckBoxSelected &&
                hasSystemDefinedDefaults &&
                systemDefinedRadioButton.isSelected() );

            // All four conditions are needed to enable the partition size: a default is wanted,
            // the type has system defaults, the system-defined radio is chosen, and the selected
            // entry allows a partition size. If any one fails, both the label and the field are
            // disabled.
            if ( defaultValueCheckBoxSelected && hasSystemDefinedDefaults &&
                systemDefinedRadioButton.isSelected() && 
                _builtinTypes.allowsPartitionSize( systemDefinedComboBox.getSelectedString() ) )
            {
                partitionSizeTextLabel.setEnabled( true );
                partitionSizeTextField.setEnabled( true );
            }
            else
            {
                partitionSizeTextLabel.setEnabled( false );
                partitionSizeTextField.setEnabled( false );
            }
        }
        
        //-----------------------------------------------------------------------------
        public boolean deploy()
        {
            // The three outcomes set value type 1 with the typed text, value type 2 with a
            // system-defined entry, or value type 0 with a null value. If the box is checked but
            // the user-defined radio is not selected, the else branch here treats the choice as
            // system-defined.
            if ( defaultValueCheckBox.isSelected() )
            {
                if ( userDefinedRadioButton.isSelected() )
                {
                    // The typed text is stored untrimmed, and the literal-string flag is taken
                    // from the checkbox.
                    _domain.setValueType( (byte) 1 );
                    _domain.setValue( userDefinedTextField.getText() );
                    _domain.setValueLiteralString( literalStringCheckBox.isSelected() );
                }
                else
                {
                    _domain.setValueType( (byte) 2 );
                    String partitionSize;
                    
                    // The partition size is added only when its field is enabled and not empty. A
                    // value typed earlier and then disabled by changing the selection is therefore
                    // left out.
                    if ( partitionSizeTextField.isEnabled() && 
                        (partitionSize = partitionSizeTextField.getText()).length() > 0 )
                    {
                        _domain.setValue( systemDefinedComboBox.getSelectedString() +
                            STR_OPEN_PARENTHESIS_SPACE +
                            partitionSize +
                            STR_SPACE_CLOSE_PARENTHESIS );
                    }
                    else
                    {
                        _domain.setValue( systemDefinedComboBox.getSelectedString() );
                    }
                    
                    // System-defined values are never marked as literal strings.
                    _domain.setValueLiteralString( false );
                }
            }
            else
            {
                // Clears both the value and the literal flag, so nothing set by an earlier deploy
                // survives when the box is unchecked.
                _domain.setValueType( (byte) 0 );
                _domain.setValue( null );
                _domain.setValueLiteralString( false );
            }
                
            return true;
        }
        
        //-----------------------------------------------------------------------------
        
        public void releaseResources()
        {
            // Removes the same four listeners that _init added.
            defaultValueCheckBox.removeItemListener( this );
            userDefinedRadioButton.removeItemListener( this );
            systemDefinedRadioButton.removeItemListener( this );
            systemDefinedComboBox.removeItemListener( this );
            super.releaseResources();
        }

        //-----------------------------------------------------------------------------
        // ------------------------------ ItemListener ---------------------------------
        //-----------------------------------------------------------------------------

        public void itemStateChanged( ItemEvent event )
        {
            enableComponents();
        }
    }
    
    //=================================================================================
    /**
     * Specifies allows nulls page.
     */
    
    private class DomainWizAllowsNullPage extends SQLAnyBaseWizardPageController
    {
        /**
         * The three radio buttons are grouped, so at most one of them is selected. deploy maps
         * that selection onto the Domain's null setting.
         */
        private SybRadioButton nullsRadioButton;
        private SybRadioButton noNullsRadioButton;
        private SybRadioButton useDatabaseDefaultRadioButton;
        private SybMultiLineLabel nullsTextMultiLineLabel;
        
        //-----------------------------------------------------------------------------
        
        private DomainWizAllowsNullPage( SCDialogSupport dialogSupport )
        {
            super( dialogSupport, ICON_DOMAIN_WIZ, Support.getString("DOMAIN_WIZ_WIZT_ALLOWS_NULL"),
                Support.getString("DOMAIN_WIZ_WIZD_ALLOWS_NULL"),
                16777312 );
            
            nullsTextMultiLineLabel = new SybMultiLineLabel( Support.getString("DOMAIN_WIZ_QUES_ALLOWS_NULL") );
            _panel.add( nullsTextMultiLineLabel,
                1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS, 0, 0 );
                
            nullsRadioButton = new SybRadioButton( Support.getString("DOMAIN_WIZ_RADB_NULLS") );
            noNullsRadioButton = new SybRadioButton( Support.getString("DOMAIN_WIZ_RADB_NO_NULLS") );
            // Created without text because its label depends on the database setting, and _init
            // fills that in.
            useDatabaseDefaultRadioButton = new SybRadioButton();
            _panel.add( nullsRadioButton,
                1, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS_FIRST, 0, 0 );
            _panel.add( noNullsRadioButton,
                1, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0 );
            _panel.add( useDatabaseDefaultRadioButton,
                1, 3, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS_LAST, 0, 0 );

            // Ensure that only one of the RadioButtons can be selected at a time

            SQLAnyButtonGroup.createButtonGroup( new SybRadioButton[] { 
                nullsRadioButton, noNullsRadioButton, useDatabaseDefaultRadioButton } );
            
            _panel.add( Box.createGlue(),
                1, 4, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, 
                SQLAnyPanelConstants.INSETS_NONE, 0, 0 );

            _init();
        }

        //-----------------------------------------------------------------------------

        private void _init()
        {
            // Puts the database's current allow-nulls default into the label, so the user can see
            // what choosing this option would mean.
            useDatabaseDefaultRadioButton.setText( MessageText.format(
                Support.getString("DOMAIN_WIZ_RADC_USE_DATABASE_DEFAULT" ),
                new Object[] { Support.getString(
                _domainSetBO.getDatabaseBO().getAllowNullsByDefault() ? 
                "DOMAIN_WIZ_SUBT_ALLOW_NULL_VALUES" : 
                "DOMAIN_WIZ_SUBT_DO_NOT_ALLOW_NULL_VALUES" ) } ) );
        }

        //-----------------------------------------------------------------------------
        // ------------------------------------ Deploy -------------------------------
        //-----------------------------------------------------------------------------
        
        public boolean deploy()
        {
            // Nulls allowed is recorded as 0 and nulls not allowed as 1. Every other case gives 2,
            // including the database-default choice and the case where no button is selected at
            // all.
            if ( nullsRadioButton.isSelected() )
            {
                _domain.setNulls( (byte) 0 );
            }
            else if ( noNullsRadioButton.isSelected() )
            {
                _domain.setNulls( (byte) 1 );
            }
            else
            {
                _domain.setNulls( (byte) 2 );
            }
            
            return true;
        }

        //-----------------------------------------------------------------------------
        
        public void releaseResources()
        {
            // Has no listeners of its own to remove, so it only passes the call on to the base
            // class.
            super.releaseResources();
        }
    }
    
    //=================================================================================
    /**
     * Specifies check constraint page.
     */
    
    private class DomainWizCheckConstraintPage extends SQLAnyBaseWizardPageController
    {
        private SQLAnyEditor checkConstraintEditor;
        private SybLabel checkConstraintTextLabel;
        private SybLabel finishTextLabel;
        
        //-----------------------------------------------------------------------------
        
        private DomainWizCheckConstraintPage( SCDialogSupport dialogSupport )
        {
            super( dialogSupport, ICON_DOMAIN_WIZ, Support.getString("DOMAIN_WIZ_WIZT_CHECK_CONSTRAINT"),
                Support.getString("DOMAIN_WIZ_WIZD_CHECK_CONSTRAINT"),
                16777280 );

            checkConstraintEditor = new SQLAnyEditor();
            // Gives the editor a text completer built on the database's own connection, so
            // suggestions come from that database.
            checkConstraintEditor.setTextCompleterClient( new SQLAnyTextCompleterClient(
                _database.getSAConnection().getConnection() ) );
            // The preferred size is set on the scroll pane, and that scroll pane is what goes into
            // the panel below. Together with both weights at 1.0 and BOTH fill, this lets the
            // editor grow with the dialog.
            checkConstraintEditor.getScrollPane().setPreferredSize( new Dimension( 500, 100 ) );
            checkConstraintTextLabel = new SybLabel( Support.getString("DOMAIN_WIZ_SNTM_CHECK_CONSTRAINT") );
            checkConstraintTextLabel.setLabelFor( checkConstraintEditor );
            _panel.add( checkConstraintTextLabel,
                1, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS, 0, 0 );
            _panel.add( checkConstraintEditor.getScrollPane(),
                1, 1, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, 
                SQLAnyPanelConstants.INSETS, 0, 0 );
                
            finishTextLabel = new SybLabel( Support.getString("DOMAIN_WIZ_SENT_FINISH") );
            _panel.add( finishTextLabel,
                1, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS_WIZARD_FINISH, 0, 0 );

            _init();
        }
        
        //-----------------------------------------------------------------------------
        
        private void _init()
        {
            // Starts the editor with an empty CHECK template that the user fills in.
            checkConstraintEditor.setText( "CHECK(  )" );
        }
        
        //-----------------------------------------------------------------------------
        
        public boolean verify()
        {
            // Only a -1 result blocks the page. Every other result lets the wizard go on, and
            // deploy then separates the empty case from a real constraint.
            if ( Support.validateCheckConstraint( checkConstraintEditor.getText() ) == -1 )
            {
                Support.showError( getJDialog(), Support.getString("CHECK_ERRM_DEFINITION_INVALID") );
                checkConstraintEditor.requestFocusInWindow();
                return false;
            }
            else
            {
                return true;
            }
        }
        
        //-----------------------------------------------------------------------------
        
        public boolean deploy()
        {
            // The text is trimmed here, but verify checked the untrimmed text, so the two calls
            // may not see the same string.
            String checkConstraint = checkConstraintEditor.getText().trim();
            
            // A result of 0 stores no constraint (null). Any other result stores the trimmed text
            // exactly as typed.
            if ( Support.validateCheckConstraint( checkConstraint ) == 0 )
            {
                _domain.setCheckConstraint( null );
            }
            else
            {
                _domain.setCheckConstraint( checkConstraint );
            }
            
            return true;
        }
        
        //-----------------------------------------------------------------------------
        
        public void releaseResources()
        {
            // The editor is destroyed before the base release, while this page still holds its
            // reference.
            checkConstraintEditor.destroy();
            super.releaseResources();
        }
    }
}
