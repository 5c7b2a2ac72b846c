package com.sybase.mobilink.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.util.Dbg;
import com.sybase.util.DialogUtils;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;

import welredex.ml.design.DatabaseSyncModel;
import welredex.ml.design.common.StatusCallback;
import welredex.ml.design.mapping.DownloadSubset;
import welredex.ml.design.mapping.SyncSettings;
import welredex.ml.design.mapping.TableMapping;
import java.awt.GridBagConstraints;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Box;
import javax.swing.ImageIcon;

/**
 * Wizard dialog whose pages share the model, its sync settings and the download subset choice held
 * in the fields below.
 */
class SyncModelWizard extends SQLAnyBaseWizardDialogController implements StatusCallback
{
    // Page indices
    private int _downloadSubsetUserPageIndex;
    /**
     * Returned from the download subset page's onWizardNext to pick the next page.
     */
    private int _downloadSubsetRemotePageIndex;
    private int _downloadSubsetCustomPageIndex;
    private int _uploadConflictDetectionPageIndex;

    // images
    private static final ImageIcon ICON_SYNCMODEL_WIZ = //
        SQLAnyImageLoader.getImageIcon("syncmodelwiz", 1005);    //$NON-NLS-1$

    // can be null
    private DatabaseSyncModel _syncModel;

    // can be null; pages skip initialization until it is set
    private SyncSettings _syncSettings;
    
    // chosen by wizard
    private DownloadSubset _downloadSubset;

    //
    // Pages that set up their controls once the sync settings are known
    private static interface Initializable
    {
        /**
         * Called from a page's constructor and again once the sync settings are known; the
         * download subset page's version does its work only once.
         */
        public void init();
    }

    
    /**
     * Download Subset wizard page lets users choose between downloading the same rows to every remote
     * and downloading a subset by user, by remote or by custom SQL.
     */
    private class SyncModelWizDownloadSubsetPage extends SQLAnyBaseWizardPageController implements ItemListener, Initializable
    {
        /**
         * Set once init has selected from the settings and attached the listeners; guards against
         * doing either twice.
         */
        private boolean _init;
        
        private SQLAnyGridBagPanel _subsetSubPanel;
        private SybRadioButton _sameRadioButton;
        private SybRadioButton _subsetRadioButton;
        private SybRadioButton _userRadioButton;
        private SybRadioButton _remoteRadioButton;
        private SybRadioButton _customRadioButton;

        private SybMultiLineLabel _subsetQuesMultiLineLabel;
        private SybMultiLineLabel _subsetTypeQuesMultiLineLabel;
        private SybMultiLineLabel _userMultiLineLabel;
        private SybMultiLineLabel _remoteMultiLineLabel;
        private SybMultiLineLabel _customMultiLineLabel;

        private SyncModelWizDownloadSubsetPage(SCDialogSupport support)
        {
            super(support, ICON_SYNCMODEL_WIZ, 
                Support.getString("SYNCMODEL_WIZ_WIZT_DOWNLOAD_SUBSET"),    //$NON-NLS-1$
                Support.getString("SYNCMODEL_WIZ_WIZD_DOWNLOAD_SUBSET"),    //$NON-NLS-1$
                16777312);

            _subsetQuesMultiLineLabel = new SybMultiLineLabel(Support.getString("SYNCMODEL_WIZ_QUES_DOWNLOAD_SUBSET")); //$NON-NLS-1$
            // Grid width 0 is GridBagConstraints.REMAINDER, so each row from column 1 spans to the
            // end of the row, and weightx 1.0 lets it take the spare width.
            _panel.add(_subsetQuesMultiLineLabel,
                1, 0, 0, 1, 1.0, 0.0, 
                GridBagConstraints.WEST, 
                GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS, 0, 0);
                
            _sameRadioButton = new SybRadioButton(Support.getString("SYNCMODEL_WIZ_RADB_DOWNLOAD_SAME_YES"));   //$NON-NLS-1$
            _panel.add(_sameRadioButton,
                1, 1, 0, 1, 1.0, 0.0,  
                GridBagConstraints.WEST, 
                GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS, 0, 0);

            _subsetRadioButton = new SybRadioButton(Support.getString("SYNCMODEL_WIZ_RADB_DOWNLOAD_SAME_NO"));  //$NON-NLS-1$
            _panel.add(_subsetRadioButton, 
                1, 2, 0, 1, 1.0, 0.0,  
                GridBagConstraints.WEST, 
                GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS, 0, 0);

            // A separate group from the three type buttons below, so a type keeps its selection
            // independently of the same/subset choice.
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] { _sameRadioButton, _subsetRadioButton });

            // Holds the type question and options; added at row 3 with indent-free insets so its
            // own insets alone decide the nesting under the "subset" button.
            _subsetSubPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);

            _subsetTypeQuesMultiLineLabel = new SybMultiLineLabel(Support.getString("SYNCMODEL_WIZ_QUES_SUBSET_TYPE"));  //$NON-NLS-1$
            _subsetSubPanel.add(_subsetTypeQuesMultiLineLabel,
                0, 0, 0, 1, 1.0, 0.0, 
                GridBagConstraints.WEST, 
                GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS, 0, 0);

            _userRadioButton = new SybRadioButton(Support.getString("SYNCMODEL_WIZ_RADB_SUBSET_BY_USER"));   //$NON-NLS-1$
            _userMultiLineLabel = new SybMultiLineLabel(Support.getString("SYNCMODEL_WIZ_SENT_SUBSET_BY_USER"));            //$NON-NLS-1$
            // Buttons use no fill and weightx 0 so they keep their natural size; each description
            // in the next row spans the row and is indented under its button.
            _subsetSubPanel.add(_userRadioButton,   
                0, 1, 0, 1, 0.0, 0.0,   
                GridBagConstraints.WEST, 
                GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _subsetSubPanel.add(_userMultiLineLabel,    
                0, 2, 0, 1, 1.0, 0.0,   
                GridBagConstraints.WEST, 
                GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);

            _remoteRadioButton = new SybRadioButton(Support.getString("SYNCMODEL_WIZ_RADB_SUBSET_BY_REMOTE"));  //$NON-NLS-1$
            _remoteMultiLineLabel = new SybMultiLineLabel(Support.getString("SYNCMODEL_WIZ_SENT_SUBSET_BY_REMOTE")); //$NON-NLS-1$
            _subsetSubPanel.add(_remoteRadioButton, 
                0, 3, 0, 1, 0.0, 0.0,   
                GridBagConstraints.WEST, 
                GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _subsetSubPanel.add(_remoteMultiLineLabel,  
                0, 4, 0, 1, 1.0, 0.0,      
                GridBagConstraints.WEST, 
                GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);

            _customRadioButton = new SybRadioButton(Support.getString("SYNCMODEL_WIZ_RADB_SUBSET_CUSTOM_SQL"));  //$NON-NLS-1$
            _customMultiLineLabel = new SybMultiLineLabel(Support.getString("SYNCMODEL_WIZ_SENT_SUBSET_CUSTOM_SQL"));    //$NON-NLS-1$
            _subsetSubPanel.add(_customRadioButton, 
                0, 5, 0, 1, 0.0, 0.0, 
                GridBagConstraints.WEST, 
                GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _subsetSubPanel.add(_customMultiLineLabel, 
                0, 6, 0, 1, 1.0, 0.0,   
                GridBagConstraints.WEST, 
                GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);

            // Exactly one of the three subset types can be selected; this group is independent of
            // the same/subset group above.
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] { _userRadioButton, _remoteRadioButton, _customRadioButton });

            _panel.add(_subsetSubPanel,
                1, 3, 0, 1, 1.0, 0.0,   
                GridBagConstraints.WEST, 
                GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS_INDENT_NONE, 0, 0);

            // Glue with weighty 1.0 takes all spare vertical space, keeping the rows above at the
            // top of the page.
            _panel.add(Box.createGlue(),    
                1, 4, 0, 1, 1.0, 1.0,   
                GridBagConstraints.CENTER,   
                GridBagConstraints.VERTICAL, 
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            // Called last because it selects and listens to the buttons built above.
            init();
        }

        public void init()
        {
            // init runs from the constructor and may run again later; once it has finished, later
            // calls do nothing.
            if (_init)
            {
                return;
            }
            // Without settings nothing is selected, no listener is attached and _init stays false,
            // so a later init call does the whole job once _syncSettings is set.
            if (_syncSettings == null)
            {
                return;
            }

            DownloadSubset downloadSubset = _syncSettings.getDownloadSubset();
            if (downloadSubset == DownloadSubset.NONE)
            {
                _sameRadioButton.setSelected(true);
            }
            else
            {
                _subsetRadioButton.setSelected(true);
                if (downloadSubset == DownloadSubset.USER)
                {
                    _userRadioButton.setSelected(true);
                }
                else if (downloadSubset == DownloadSubset.REMOTE)
                {
                    _remoteRadioButton.setSelected(true);
                }
                else if (downloadSubset == DownloadSubset.CUSTOM)
                {
                    _customRadioButton.setSelected(true);
                }
                else
                {
                    // Only NONE, USER, REMOTE and CUSTOM are handled; any other value stops init
                    // before listeners are attached and before _init is set.
                    throw new IllegalArgumentException(); //should never happen
                }
            } 

            // Listeners are attached only after the initial selection, so the setSelected calls
            // above never reach itemStateChanged. Together with the _init flag, this also keeps
            // each button from getting the listener twice.
            _sameRadioButton.addItemListener(this);
            _subsetRadioButton.addItemListener(this);
            _userRadioButton.addItemListener(this);
            _remoteRadioButton.addItemListener(this);
            _customRadioButton.addItemListener(this);

            _init = true;
        }

        public void enableComponents()
        {
            // The type question, the three type buttons and their descriptions are usable only
            // while "subset" is chosen. Runs on every item change of any of the five buttons.
            boolean enabled = _subsetRadioButton.isSelected();

            _subsetTypeQuesMultiLineLabel.setEnabled(enabled);

            _userRadioButton.setEnabled(enabled);
            _userMultiLineLabel.setEnabled(enabled);

            _remoteRadioButton.setEnabled(enabled);
            _remoteMultiLineLabel.setEnabled(enabled);

            _customRadioButton.setEnabled(enabled);
            _customMultiLineLabel.setEnabled(enabled);
        }

        /**
         * Records the choice in _downloadSubset for deploy to apply. "Same" is tested first
         * because the three type buttons sit in their own group and can keep a selection while
         * "same" is chosen. If "subset" is chosen with no type selected, this throws
         * IllegalArgumentException. That state is reachable when the settings started at NONE,
         * because init then selects no type button.
         */
        public boolean verify()
        {
            //update class-level subset choice
            ///////////////////////////////////////////////////////////////// 
            if (_sameRadioButton.isSelected())
            {
                _downloadSubset = DownloadSubset.NONE;
            }
            else if (_userRadioButton.isSelected())
            {
                _downloadSubset = DownloadSubset.USER;
            }
            else if (_remoteRadioButton.isSelected())
            {
                _downloadSubset = DownloadSubset.REMOTE;
            }
            else if (_customRadioButton.isSelected())
            {
                _downloadSubset = DownloadSubset.CUSTOM;
            }
            else 
            {
                throw new IllegalArgumentException();
            }
            return true;
        }

        /**
         * Writes the choice made in verify to the model's settings and to every table mapping's
         * own settings, so verify must have run first. Needs both _syncSettings and _syncModel to
         * be non-null. A model with no table mappings only has its model-level settings updated.
         */
        public boolean deploy()
        {
            //apply the choice to the model's sync settings
            ///////////////////////////////////////////////////////////////// 
            _syncSettings.setDownloadSubset(_downloadSubset);
            
            //apply change to all table mappings
            for (TableMapping mapping : _syncModel.getTableMappings())
            {
                // Each mapping is expected to carry its own settings; the assertion flags one that
                // does not before the next line dereferences it.
                Dbg.wassert(mapping.getSyncSettings() != null);
                mapping.getSyncSettings().setDownloadSubset(_downloadSubset);
            }
            return true;
        }

        public void showHelp(boolean fDialog)
        {
            Support.showHelpIndex("HELP_ML_SYNCMODEL_WIZ_DOWNLOAD_SUBSET", _dialogSupport, fDialog); //$NON-NLS-1$
        }

        /**
         * This method is called when "Next" is pressed.
         * It picks the next page from the selected subset choice.
         */
        public int onWizardNext()
        {
            // A -1 from the base class is passed straight through, before any target page is
            // chosen.
            if (super.onWizardNext() == -1)
            {
                return -1;
            }

            int page;
            // Same order as verify: "same" wins even if a type button is still selected from an
            // earlier choice.
            if (_sameRadioButton.isSelected())
            {
                // No subset means there is no condition to define, so all three subset pages are
                // skipped.
                page = _uploadConflictDetectionPageIndex;
            }
            else if (_userRadioButton.isSelected())
            {
                page = _downloadSubsetUserPageIndex;
            }
            else if (_remoteRadioButton.isSelected())
            {
                page = _downloadSubsetRemotePageIndex;
            }
            else if (_customRadioButton.isSelected())
            {
                page = _downloadSubsetCustomPageIndex;
            }
            else
            {
                // Reached when "subset" is chosen but no type button is selected; -1 is the same
                // value returned above when the base class refuses to advance.
                Dbg.wassert(false);
                page = -1;
            }

            return page;
        }

		/**
		 * Removes the listeners added in init. If init never completed, these buttons hold no
		 * listener and the Swing remove call does nothing; the base class then releases its own
		 * resources.
		 */
		public void releaseResources()
		{
			_sameRadioButton.removeItemListener(this);
			_subsetRadioButton.removeItemListener(this);
			_userRadioButton.removeItemListener(this);
			_remoteRadioButton.removeItemListener(this);
			_customRadioButton.removeItemListener(this);
			super.releaseResources();
		}
        
        public void itemStateChanged(ItemEvent evt)
        {
            enableComponents();
        }
    }//end of Download Subset wizard page

    // ////////////////////////
    // Download User Subset Condition Page
    // ////////////////////////////////////////////

    /**
     * Download Subset User wizard page lets users match the user name either against a column of the
     * same table or against a column of a joined table, with an explicit join condition.
     */
    private class SyncModelWizDownloadSubsetUserPage extends SQLAnyBaseWizardPageController implements ItemListener, Initializable
    {
        private boolean _isSameTableColumn;
        private boolean _init;

        private SQLAnyGridBagPanel _conditionSubPanel;
        private SybRadioButton _sameTableRadioButton;
        private SybRadioButton _joinedTableRadioButton;

        private SQLAnyComboBox _sameTableColumnComboBox;
        private SQLAnyComboBox _joinedTableComboBox;
        private SQLAnyComboBox _joinedTableColumnComboBox;
        private SQLAnyComboBox _joinedTableConditionLeftComboBox;
        private SQLAnyComboBox _joinedTableConditionRightComboBox;

        private SybLabel _sameTableColumnLabel;
        private SybLabel _joinedTableLabel;
        private SybLabel _joinedTableColumnLabel;
        private SybLabel _joinedTableConditionTDotLabel;
        private SybLabel _joinedTableConditionEqualsLabel;
        private SybLabel _joinedTableConditionRightLabel;
        private SybLabel _joinedTableConditionDotLabel;

        private SybMultiLineLabel _userQuesMultiLineLabel;
        private SybMultiLineLabel _sameTableMultiLineLabel;
        private SybMultiLineLabel _sameTableNoteMultiLineLabel;
  
        private SybMultiLineLabel _joinedTableConditionMultiLineLabel;
        private SybMultiLineLabel _joinedTableConditionNoteMultiLineLabel;

        private SyncModelWizDownloadSubsetUserPage(SCDialogSupport support)
        {
            super(support, ICON_SYNCMODEL_WIZ, 
                Support.getString("SYNCMODEL_WIZ_WIZT_DOWNLOAD_SUBSET_USER"),   //$NON-NLS-1$
                Support.getString("SYNCMODEL_WIZ_WIZD_DOWNLOAD_SUBSET_USER"),   //$NON-NLS-1$
                16777312);

            _userQuesMultiLineLabel = new SybMultiLineLabel(Support.getString("SYNCMODEL_WIZ_QUES_SUBSET_USER"));    //$NON-NLS-1$
            _panel.add(_userQuesMultiLineLabel, 
                1, 0, 0, 1, 1.0, 0.0,   
                GridBagConstraints.WEST, 
                GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS, 0, 0);

            _sameTableRadioButton = new SybRadioButton(Support.getString("SYNCMODEL_WIZ_RADB_SUBSET_USER_SAME_TABLE"));  //$NON-NLS-1$       
            _sameTableMultiLineLabel = new SybMultiLineLabel(Support.getString("SYNCMODEL_WIZ_SENT_SUBSET_USER_SAME_TABLE"));    //$NON-NLS-1$
            _panel.add(_sameTableRadioButton, 
                1, 1, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, 
                GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _panel.add(_sameTableMultiLineLabel,
                1, 2, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, 
                GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);

                _sameTableColumnLabel = new SybLabel(Support.getString("SYNCMODEL_WIZ_LBCM_SUBSET_USER_SAME_COLUMN"));    //$NON-NLS-1$
                _sameTableColumnComboBox = new SQLAnyComboBox();
                // setLabelFor ties the label's mnemonic and accessible name to the combo box.
                _sameTableColumnLabel.setLabelFor(_sameTableColumnComboBox);

                _sameTableNoteMultiLineLabel = new SybMultiLineLabel(Support.getString("SYNCMODEL_WIZ_NOTE_SUBSET_USER_SAME_TABLE")); //$NON-NLS-1$
                // The label sits in column 1 with width 1 and no weight, and the combo spans from
                // column 2 to the end with weightx 1.0, so the combo takes the spare width. The
                // joined table and column rows below follow the same pattern.
                _panel.add(_sameTableColumnLabel,
                    1, 3, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, 
                    GridBagConstraints.NONE, 
                    SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);
                _panel.add(_sameTableColumnComboBox, 
                    2, 3, 0, 1, 1.0, 0.0,
                    GridBagConstraints.WEST, 
                    GridBagConstraints.HORIZONTAL, 
                    SQLAnyPanelConstants.INSETS_LAST, 0, 0);
                _panel.add(_sameTableNoteMultiLineLabel, 
                    1, 4, 0, 1, 1.0, 0.0,
                    GridBagConstraints.WEST, 
                    GridBagConstraints.HORIZONTAL, 
                    SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);

            _joinedTableRadioButton = new SybRadioButton(Support.getString("SYNCMODEL_WIZ_RADB_SUBSET_USER_JOINED_TABLE"));  //$NON-NLS-1$
            _panel.add(_joinedTableRadioButton, 
                1, 5, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST,    
                GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS, 0, 0);

            // Makes the same-table and joined-table choices mutually exclusive.
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] { _sameTableRadioButton, _joinedTableRadioButton });

            _joinedTableLabel = new SybLabel(Support.getString("SYNCMODEL_WIZ_LBCM_SUBSET_USER_TABLE_TO_JOIN"));   //$NON-NLS-1$
            _joinedTableComboBox = new SQLAnyComboBox();
            _joinedTableLabel.setLabelFor(_joinedTableComboBox);

            _panel.add(_joinedTableLabel,
                1, 6, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, 
                GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);
            _panel.add(_joinedTableComboBox,
                2, 6, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, 
                GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS_LAST, 0, 0);

            _joinedTableColumnLabel = new SybLabel(Support.getString("SYNCMODEL_WIZ_LBCM_SUBSET_USER_COLUMN_TO_MATCH")); //$NON-NLS-1$
            _joinedTableColumnComboBox = new SQLAnyComboBox();
            _joinedTableColumnLabel.setLabelFor(_joinedTableColumnComboBox);

            _panel.add(_joinedTableColumnLabel,
                1, 7, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, 
                GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);
            _panel.add(_joinedTableColumnComboBox,
                2, 7, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, 
                GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS_LAST, 0, 0);

            _joinedTableConditionMultiLineLabel = new SybMultiLineLabel(Support.getString("SYNCMODEL_WIZ_SENC_SUBSET_USER_JOIN_CONDITION"));   //$NON-NLS-1$
            _panel.add(_joinedTableConditionMultiLineLabel,
                1, 8, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, 
                GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS_INDENT, 0, 0);

            _conditionSubPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            
            _joinedTableConditionTDotLabel = new SybLabel(Support.getString("SYNCMODEL_WIZ_LBLM_SUBSET_USER_JOIN_CONDITION_T_DOT"));  //$NON-NLS-1$
            _joinedTableConditionLeftComboBox = new SQLAnyComboBox();
            _joinedTableConditionTDotLabel.setLabelFor(_joinedTableConditionLeftComboBox);

            _joinedTableConditionEqualsLabel = new SybLabel(Support.getString("SYNCMODEL_WIZ_LABL_SUBSET_USER_JOIN_CONDITION_EQUALS"));//$NON-NLS-1$
            _joinedTableConditionRightLabel = new SybLabel(Support.getString("SYNCMODEL_WIZ_LABL_SUBSET_USER_JOIN_CONDITION_TABLE"));  //$NON-NLS-1$
            _joinedTableConditionDotLabel = new SybLabel(Support.getString("SYNCMODEL_WIZ_LABL_SUBSET_USER_JOIN_CONDITION_DOT"));     //$NON-NLS-1$
            _joinedTableConditionRightComboBox = new SQLAnyComboBox();

            // Equal preferred width for both sides of the condition; together with their equal 0.5
            // weights, the two combos stay the same size as the panel grows.
            DialogUtils.makeComponentsSameWidth(new SQLAnyComboBox[] { _joinedTableConditionLeftComboBox, _joinedTableConditionRightComboBox });

            // The condition reads left to right across cells 0 to 5 of row 1: prefix label, left
            // column, equals sign, right table label, dot, right column.
            _conditionSubPanel.add(_joinedTableConditionTDotLabel,
                0, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, 
                GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS_INDENT_NONE, 0, 0);
            // weightx 0.5 here and on the right combo splits spare width evenly between them; the
            // labels in between have no weight and keep their natural size.
            _conditionSubPanel.add(_joinedTableConditionLeftComboBox,
                1, 1, 1, 1, 0.5, 0.0,
                GridBagConstraints.WEST, 
                GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            _conditionSubPanel.add(_joinedTableConditionEqualsLabel,
                2, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, 
                GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            _conditionSubPanel.add(_joinedTableConditionRightLabel,
                3, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, 
                GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);    
            _conditionSubPanel.add(_joinedTableConditionDotLabel,
                4, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, 
                GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            _conditionSubPanel.add(_joinedTableConditionRightComboBox,
                5, 1, 1, 1, 0.5, 0.0,
                GridBagConstraints.WEST, 
                GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            // Fills both ways so the condition row uses the full width of the page.
            _panel.add(_conditionSubPanel,
                1, 9, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, 
                GridBagConstraints.BOTH, 
                SQLAnyPanelConstants.INSETS_LAST, 0, 0);

            _joinedTableConditionNoteMultiLineLabel = new SybMultiLineLabel(Support.getString("SYNCMODEL_WIZ_NOTE_SUBSET_USER_JOIN_CONDITION")); //$NON-NLS-1$
            _panel.add(_joinedTableConditionNoteMultiLineLabel, 
                1, 10, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, 
                GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);
            
            // Glue with weighty 1.0 takes all spare vertical space, keeping the rows above at the
            // top of the page.
            _panel.add(Box.createGlue(), 
                1, 11, 0, 1, 0.0, 1.0,
                GridBagConstraints.CENTER, 
                GridBagConstraints.VERTICAL, 
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            init();
        }
    }

}
