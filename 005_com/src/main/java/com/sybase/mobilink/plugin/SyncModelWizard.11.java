package com.sybase.mobilink.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.DialogUtils;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;
import welredex.ml.design.common.StatusCallback;
import welredex.ml.design.mapping.MappingDirection;
import welredex.ml.design.mapping.SyncSettings;
import welredex.ml.design.mapping.TableMapping;
import welredex.ml.design.schema.DColumn;
import welredex.ml.design.schema.DColumnName;
import welredex.ml.design.schema.DSchema;
import welredex.ml.design.schema.DTable;
import welredex.ml.design.schema.DTableName;
import welredex.ml.design.schema.DTableReference;
import java.awt.GridBagConstraints;
import java.awt.event.ItemListener;
import java.util.TreeSet;

import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;

/**
 * Wizard dialog controller. Its pages read the sync settings, both schemas and the table mappings
 * held in the fields below.
 */
class SyncModelWizard extends SQLAnyBaseWizardDialogController implements StatusCallback
{
    //==================================================================
    // Fields
    //==================================================================

    //static
    private static final ImageIcon ICON_SYNCMODEL_WIZ = SQLAnyImageLoader.getImageIcon("syncmodelwiz", 1005); //$NON-NLS-1$

    //local
    private SyncSettings _syncSettings;
    /**
     * Read by the pages when they refresh. The join-table and join-column lists only use the
     * consolidated schema.
     */
    private DSchema _consolidatedDSchema;
    private DSchema _remoteDSchema;
    /**
     * When null, the same-table and join-condition-left lists are left unchanged on refresh.
     */
    private TableMapping[] _tableMappings;

    //==============================================================================
    // PRIVATE INTERFACE Initializable
    //==============================================================================

    /**
     * Initializable interface. Objects whose init() method must be invoked exactly once, before they are used.
     */
    private interface Initializable
    {
        /**
         * Implementations must tolerate being called more than once. The page below ignores repeat
         * calls once it has initialized successfully.
         */
        public void init();
    }
    /**
     * Wizard page controller for the "download subset remote" page.
     */
    private class SyncModelWizDownloadSubsetRemotePage extends SQLAnyBaseWizardPageController
        implements ItemListener, Initializable
    {
        //==================================================================
        // Fields
        //==================================================================
        private boolean _isSameTableColumn;
        /**
         * Set only at the end of a successful init(). If init() returns early because the settings
         * are still null, a later call runs it again.
         */
        private boolean _init;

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
        private SybMultiLineLabel _sameTableMultiLineLabel;
        private SybMultiLineLabel _sameTableNoteMultiLineLabel;
        private SybMultiLineLabel _joinedTableConditionMultiLineLabel;
        private SybMultiLineLabel _joinedTableConditionNoteMultiLineLabel;
        private SQLAnyGridBagPanel _conditionSubPanel;
        /**
         * Built in the field initializer, which runs before the constructor body, so the label
         * already exists when the constructor adds it to the panel.
         */
        private SybMultiLineLabel _remoteQuesMultiLineLabel  = new SybMultiLineLabel(Support.getString("SYNCMODEL_WIZ_QUES_SUBSET_REMOTE")); //$NON-NLS-1$


        //==================================================================
        // Constructors
        //==================================================================
        /**
         * Create a new page controller
         */
        private SyncModelWizDownloadSubsetRemotePage(SCDialogSupport support)
        {
            super(support,
                  ICON_SYNCMODEL_WIZ,
                  Support.getString("SYNCMODEL_WIZ_WIZT_DOWNLOAD_SUBSET_REMOTE"), //$NON-NLS-1$
                  Support.getString("SYNCMODEL_WIZ_WIZD_DOWNLOAD_SUBSET_REMOTE"), //$NON-NLS-1$
                  16777312);            

            // Question label
            _panel.add(_remoteQuesMultiLineLabel,1,0,0,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,SQLAnyPanelConstants.INSETS,0,0);

            // Option 1: column of the same table

            _sameTableRadioButton = new SybRadioButton(Support.getString("SYNCMODEL_WIZ_RADB_SUBSET_REMOTE_SAME_TABLE")); //$NON-NLS-1$
            _sameTableMultiLineLabel = new SybMultiLineLabel(Support.getString("SYNCMODEL_WIZ_SENT_SUBSET_REMOTE_SAME_TABLE")); //$NON-NLS-1$

            _panel.add(_sameTableRadioButton,1,1,0,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,SQLAnyPanelConstants.INSETS_FIRST,0,0);
            _panel.add(_sameTableMultiLineLabel,1,2,0,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,SQLAnyPanelConstants.INSETS_INDENT_LAST ,0,0);

            // Option 1: column selection

            _sameTableColumnLabel = new SybLabel(Support.getString("SYNCMODEL_WIZ_LBCM_SUBSET_REMOTE_SAME_COLUMN")); //$NON-NLS-1$
            _sameTableColumnComboBox = new SQLAnyComboBox();
            _sameTableColumnLabel.setLabelFor(_sameTableColumnComboBox);

            _sameTableNoteMultiLineLabel = new SybMultiLineLabel(Support.getString("SYNCMODEL_WIZ_NOTE_SUBSET_REMOTE_SAME_TABLE"));  //$NON-NLS-1$

            _panel.add(_sameTableColumnLabel,1,3,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,SQLAnyPanelConstants.INSETS_INDENT_LAST ,0,0);
            _panel.add(_sameTableColumnComboBox,2,3,0,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,SQLAnyPanelConstants.INSETS_LAST,0,0);
            _panel.add(_sameTableNoteMultiLineLabel,1,4,0,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,SQLAnyPanelConstants.INSETS_INDENT_LAST ,0,0);

            // Option 2: joined table

            _joinedTableRadioButton = new SybRadioButton(Support.getString("SYNCMODEL_WIZ_RADB_SUBSET_REMOTE_JOINED_TABLE")); //$NON-NLS-1$
            _panel.add(_joinedTableRadioButton,1,5,0,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,SQLAnyPanelConstants.INSETS,0,0);

            // The two options are meant to be exclusive. enableComponents() relies on this when it
            // selects the joined option in place of the same-table option.
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[]{_sameTableRadioButton,_joinedTableRadioButton});

            // Option 2: table to join

            _joinedTableLabel = new SybLabel(Support.getString("SYNCMODEL_WIZ_LBCM_SUBSET_REMOTE_TABLE_TO_JOIN")); //$NON-NLS-1$
            _joinedTableComboBox = new SQLAnyComboBox();
            _joinedTableLabel.setLabelFor(_joinedTableComboBox);

            _panel.add(_joinedTableLabel,1,6,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,SQLAnyPanelConstants.INSETS_INDENT_LAST ,0,0);
            _panel.add(_joinedTableComboBox,2,6,0,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,SQLAnyPanelConstants.INSETS_LAST,0,0);

            // Option 2: column to match

            _joinedTableColumnLabel = new SybLabel(Support.getString("SYNCMODEL_WIZ_LBCM_SUBSET_REMOTE_COLUMN_TO_MATCH")); //$NON-NLS-1$
            _joinedTableColumnComboBox = new SQLAnyComboBox();
            _joinedTableColumnLabel.setLabelFor(_joinedTableColumnComboBox);

            _panel.add(_joinedTableColumnLabel,1,7,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,SQLAnyPanelConstants.INSETS_INDENT_LAST ,0,0);
            _panel.add(_joinedTableColumnComboBox,2,7,0,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,SQLAnyPanelConstants.INSETS_LAST,0,0);

            // Option 2: join condition

            _joinedTableConditionMultiLineLabel = new SybMultiLineLabel(Support.getString("SYNCMODEL_WIZ_SENC_SUBSET_REMOTE_JOIN_CONDITION")); //$NON-NLS-1$

            _panel.add(_joinedTableConditionMultiLineLabel,1,8,0,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,SQLAnyPanelConstants.INSETS_INDENT,0,0);

            // Option 2: join condition row

            _conditionSubPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);

            _joinedTableConditionTDotLabel = new SybLabel(Support.getString("SYNCMODEL_WIZ_LBLM_SUBSET_REMOTE_JOIN_CONDITION_T_DOT")); //$NON-NLS-1$
            _joinedTableConditionLeftComboBox = new SQLAnyComboBox();
            _joinedTableConditionTDotLabel.setLabelFor(_joinedTableConditionLeftComboBox);

            _joinedTableConditionEqualsLabel = new SybLabel(Support.getString("SYNCMODEL_WIZ_LABL_SUBSET_REMOTE_JOIN_CONDITION_EQUALS")); //$NON-NLS-1$
            _joinedTableConditionRightLabel = new SybLabel(Support.getString("SYNCMODEL_WIZ_LABL_SUBSET_REMOTE_JOIN_CONDITION_TABLE")); //$NON-NLS-1$
            _joinedTableConditionDotLabel = new SybLabel(Support.getString("SYNCMODEL_WIZ_LABL_SUBSET_REMOTE_JOIN_CONDITION_DOT")); //$NON-NLS-1$
            _joinedTableConditionRightComboBox = new SQLAnyComboBox();

            // The left and right join-column boxes share one width. With the 0.5 weights below
            // they also split any extra row width evenly, so the two sides stay aligned.
            DialogUtils.makeComponentsSameWidth( new SQLAnyComboBox[]{_joinedTableConditionLeftComboBox, _joinedTableConditionRightComboBox} );

            _conditionSubPanel.add(_joinedTableConditionTDotLabel,0,1,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,SQLAnyPanelConstants.INSETS_INDENT_NONE,0,0);
            // The labels in this row have weight 0 and keep their natural width. Only the two
            // combo boxes, at 0.5 each, grow.
            _conditionSubPanel.add(_joinedTableConditionLeftComboBox,1,1,1,1,0.5,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,SQLAnyPanelConstants.INSETS_NONE,0,0);
            _conditionSubPanel.add(_joinedTableConditionEqualsLabel,2,1,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,SQLAnyPanelConstants.INSETS_NONE,0,0);
            _conditionSubPanel.add(_joinedTableConditionRightLabel,3,1,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,SQLAnyPanelConstants.INSETS_NONE,0,0);
            _conditionSubPanel.add(_joinedTableConditionDotLabel,4,1,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,SQLAnyPanelConstants.INSETS_NONE,0,0);
            _conditionSubPanel.add(_joinedTableConditionRightComboBox,5,1,1,1,0.5,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,SQLAnyPanelConstants.INSETS_NONE,0,0);
            _panel.add(_conditionSubPanel,1,9,0,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.BOTH,SQLAnyPanelConstants.INSETS_LAST,0,0);

            _joinedTableConditionNoteMultiLineLabel = new SybMultiLineLabel(Support.getString("SYNCMODEL_WIZ_NOTE_SUBSET_REMOTE_JOIN_CONDITION")); //$NON-NLS-1$
            _panel.add(_joinedTableConditionNoteMultiLineLabel,1,10,0,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,SQLAnyPanelConstants.INSETS_INDENT_LAST,0,0);

            // Extra space

            _panel.add(Box.createGlue(),1,11,0,1,0.0,1.0,GridBagConstraints.CENTER,GridBagConstraints.VERTICAL,SQLAnyPanelConstants.INSETS_NONE,0,0);

            // Finalize

            init();
        }

        //==================================================================
        // Implements Initializable
        //==================================================================

        /**
         * One-time initialization. See {@link Initializable}.
         */
        public void init()
        {
            // Called from the constructor. At that point the wizard's settings may not be set yet,
            // so the second guard can return without marking the page initialized.
            if( _init )
                return;

            //null indicates not properly initialized by a parent page
            if( _syncSettings == null )
                return;
            
            if(_syncSettings.isRemoteDownloadSubsetJoin() )
                _joinedTableRadioButton.setSelected(true);
            else
                _sameTableRadioButton.setSelected(true);

            // The same-table column is matched by user data. The join selections below are
            // restored by display string instead.
            _sameTableColumnComboBox.setSelectedUserData(_syncSettings.getRemoteDownloadSubsetNonJoinColumn());

            DTableName tableName = _syncSettings.getRemoteDownloadSubsetJoinTable();

            if( tableName != null )
            {
                DTableReference tableReference = tableName.asTableReference();
                String nameAndOwner = SQLAnyUtils.buildNameWithOwner( tableReference.getTableName(), tableReference.getOwnerName() );
                // The saved table is added as a plain item so it can be shown before refresh()
                // replaces the model. refresh() reselects it by this string.
                _joinedTableComboBox.addItem( nameAndOwner );
                _joinedTableComboBox.setSelectedItem( nameAndOwner );
            }

            DColumnName columnName = _syncSettings.getRemoteDownloadSubsetJoinColumn();

            if( columnName != null )
            {
                String columnNameString = columnName.asColumnReference().getName();
                // Same approach as the table: a placeholder item that refresh() replaces, keeping
                // the selection by string.
                _joinedTableColumnComboBox.addItem( columnNameString );
                _joinedTableColumnComboBox.setSelectedItem( columnNameString );
            }

            DColumnName leftColumnName = _syncSettings.getRemoteDownloadSubsetJoinLeft();

            if( leftColumnName != null )
            {
                String leftColumnNameString = leftColumnName.asColumnReference().getName();
                _joinedTableConditionLeftComboBox.addItem( leftColumnNameString );
                _joinedTableConditionLeftComboBox.setSelectedItem( leftColumnNameString  );
            }

            DColumnName rightColumnName = _syncSettings.getRemoteDownloadSubsetJoinRight();

            if( rightColumnName != null )
            {
                String rightColumnNameString = rightColumnName.asColumnReference().getName();
                _joinedTableConditionRightComboBox.addItem( rightColumnNameString );
                _joinedTableConditionRightComboBox.setSelectedItem(rightColumnNameString  );
            }

            // Listeners are attached only after the saved selections are applied, so those setup
            // changes are not delivered to this page's itemStateChanged.
            _sameTableRadioButton.addItemListener(this);
            _joinedTableRadioButton.addItemListener(this);
            _joinedTableComboBox.addItemListener(this);

            // Marked only after the settings were applied, so a page built before the settings
            // existed can still initialize later.
            _init = true;     
        }

        //==================================================================
        // Abstract Implementation
        //==================================================================
        /**
         * Enable or disable components, based on the state of other components.
         */
        public void enableComponents()
        {
            boolean sameTableRadioButtonSelected = _sameTableRadioButton.isSelected();
            // The same-table option is available only when _populateComboBox() found at least one
            // string column. Before the first refresh() the flag is false, so the option starts
            // disabled.
            _sameTableRadioButton.setEnabled( _isSameTableColumn );
            _sameTableColumnLabel.setEnabled( sameTableRadioButtonSelected && _isSameTableColumn );
            _sameTableColumnComboBox.setEnabled( sameTableRadioButtonSelected && _isSameTableColumn );
            
            // A selected but unavailable same-table option is switched to the joined option. The
            // local flag is updated too, so the joined controls below are enabled in this same
            // pass.
            if(sameTableRadioButtonSelected && !_isSameTableColumn)
            {
                _joinedTableRadioButton.setSelected(true);
                sameTableRadioButtonSelected = false;
            }

            _joinedTableComboBox.setEnabled( !sameTableRadioButtonSelected);
            _joinedTableColumnComboBox.setEnabled( !sameTableRadioButtonSelected );
            _joinedTableConditionLeftComboBox.setEnabled( !sameTableRadioButtonSelected );
            _joinedTableConditionRightComboBox.setEnabled( !sameTableRadioButtonSelected );

            _joinedTableLabel.setEnabled(!sameTableRadioButtonSelected);
            _joinedTableColumnLabel.setEnabled( !sameTableRadioButtonSelected );
            _joinedTableConditionTDotLabel.setEnabled( !sameTableRadioButtonSelected );
            _joinedTableConditionEqualsLabel.setEnabled( !sameTableRadioButtonSelected );
            _joinedTableConditionRightLabel.setEnabled( !sameTableRadioButtonSelected );
            _joinedTableConditionDotLabel.setEnabled( !sameTableRadioButtonSelected );
            _joinedTableConditionMultiLineLabel.setEnabled( !sameTableRadioButtonSelected );
            _joinedTableConditionNoteMultiLineLabel.setEnabled( !sameTableRadioButtonSelected );
        }

        /**
         * Reloads the combo boxes of this page from the current schemas and mappings.
         */
        public void refresh()
        {
            // Must run first. It sets _isSameTableColumn, which enableComponents() reads.
            _populateComboBox();
            // Must run before the column lists. _findJoinedTableColumns() reads the table selected
            // here.
            _populateJoinedTablesComboBox();
            _populateJoinedTableColumnComboBoxes();
            _populateJoinConditionLeftComboBox();
            _updateJoinedTableConditionRightLabel();
        }
        
        private void _populateJoinedTablesComboBox()
        {
            // Captured before setModel(). A new DefaultComboBoxModel built from a non-empty array
            // selects its first element, which would otherwise replace the user's choice.
            String selectedTableNameAndOwner = _joinedTableComboBox.getSelectedString();
            
            // Every consolidated table is offered, whether or not it is mapped.
            DTable[] dTables = _consolidatedDSchema.getTables();

            SQLAnyIconTextUserData[] iconTextUserDatas = new SQLAnyIconTextUserData[dTables.length];

            for( int i = 0; i < dTables.length; ++i )
            {
                // Format names
                DTableReference tableReference = dTables[i].asTableReference();
                String tableName = tableReference.getTableName();
                String ownerName = tableReference.getOwnerName();
                String nameAndOwner = SQLAnyUtils.buildNameWithOwner( tableName, ownerName );
                // The user data is the table reference. _findJoinedTableColumns() reads it back
                // from the selection.
                iconTextUserDatas[i] = new SQLAnyIconTextUserData( SyncModelBO.ICON_CONSTABLE,
                                                                   nameAndOwner,
                                                                   tableReference );                                    
            }
            
            DefaultComboBoxModel<SQLAnyIconTextUserData> comboBoxModel = new DefaultComboBoxModel<>(iconTextUserDatas);

            _joinedTableComboBox.setModel(comboBoxModel);

            // A null or empty previous selection leaves the model's default, which is the first
            // table or nothing if the schema has no tables.
            if(selectedTableNameAndOwner != null && selectedTableNameAndOwner.length() > 0)
                _joinedTableComboBox.setSelectedItem(selectedTableNameAndOwner);
        }

        private void _populateJoinedTableColumnComboBoxes()
        {
            // Returns null when there is no schema, no selection, or the selected table is not in
            // the schema.
            DColumn[] dColumns = _findJoinedTableColumns();
            // No joined table selected or found: offer no columns
            if (dColumns == null)
                dColumns = new DColumn[0];
            
            int columnCount = dColumns.length;            
            SQLAnyIconTextUserData[] iconTextUserDatas = new SQLAnyIconTextUserData[columnCount];

            String selectedConditionColumnName = _joinedTableColumnComboBox.getSelectedString();
            // The right join-condition box lists the same joined-table columns as the
            // column-to-match box, so both are rebuilt and restored together.
            String selectedConditionTableName = _joinedTableConditionRightComboBox.getSelectedString();

            for(int i=0; i<columnCount; i++)
            {
                final DColumn column = dColumns[i];
                String columnName = column.getName();
                String tableName = column.getType().getTypeName();
                // Shown as column name combined with its type name, the same format the other
                // column lists use.
                String combinedName = SQLAnyUtils.buildNameWithOwner(columnName, tableName);
                // Primary-key columns get their own icon so they stand out as join candidates.
                iconTextUserDatas[i] = new SQLAnyIconTextUserData(column.isPrimaryKey()
                                                                  ? SyncModelBO.ICON_CONSPKEY
                                                                  : SyncModelBO.ICON_CONSCOLUMN,
                                                                  combinedName,
                                                                  column.asColumnReference()
                                                                  );                                    
            }

            DefaultComboBoxModel<SQLAnyIconTextUserData> comboBoxModel = new DefaultComboBoxModel<>(iconTextUserDatas);
            _joinedTableColumnComboBox.setModel(comboBoxModel);
            // Each box gets its own model instance. A DefaultComboBoxModel holds a single
            // selection, so a shared model would tie the two selections together.
            _joinedTableConditionRightComboBox.setModel(new DefaultComboBoxModel<SQLAnyIconTextUserData>(iconTextUserDatas));
            
            // Restored by display string after both models are replaced. On an empty previous
            // selection the first column stays selected.
            if(selectedConditionColumnName != null && selectedConditionColumnName.length() > 0)
                _joinedTableColumnComboBox.setSelectedItem(selectedConditionColumnName);
            if(selectedConditionTableName != null && selectedConditionTableName.length() > 0)
                _joinedTableConditionRightComboBox.setSelectedItem(selectedConditionTableName);
        }

        /**
         * @return the columns of the selected joined table, or null if no schema, no selection or no such table
         */
        private DColumn[] _findJoinedTableColumns()
        {
            final DSchema consolidatedSchema = _consolidatedDSchema;
            final DTableReference tableReference = (DTableReference) _joinedTableComboBox.getSelectedUserData();

            if (consolidatedSchema == null)
            {
                return null;
            }

            if (tableReference == null)
            {
                return null;
            }

            // The lookup goes through the schema rather than the stored reference. A table no
            // longer in the schema yields null and so an empty column list.
            final DTable dTable = consolidatedSchema.findTable(tableReference);

            if (dTable == null)
            {
                return null;
            }

            return (dTable.getColumns());
        }
        /**
         * Populates the same-table combo box with the string columns of the consolidated tables
         * mapped for upload or both directions, and records whether any such column exists.
         */
        private void _populateComboBox()
        {
            // populate the TreeSet
            final TreeSet<SQLAnyIconTextUserData> dColumns = new TreeSet<SQLAnyIconTextUserData>();

            // Returning here leaves both the combo box contents and _isSameTableColumn unchanged.
            if(_tableMappings == null)
                return;
            
            // Read before setModel() replaces the list.
            String currentSelectedEntry = _sameTableColumnComboBox.getSelectedString();

            for(TableMapping tm : _tableMappings)
            {
                // Only tables that are uploaded, one way or both ways, contribute same-table
                // columns.
                if(tm.getDirection() == MappingDirection.BOTH || tm.getDirection() == MappingDirection.UPLOAD)
                {
                    _remoteDSchema.findTable(tm.getRemoteTable());
                    final DTable tConsolidatedDTable		= _consolidatedDSchema.findTable(tm.getConsolidatedTable());				

                    for( DColumn column : tConsolidatedDTable.getColumns() )
                    {
                        // Null entries in the column array are skipped here. The join-condition
                        // list below does not skip them.
                        if( column != null )
                        {
                            // only string columns are offered
    
                            if( column.getType().getType().isString() )
                            {
                                // Format names
                                String columnName = column.getName();
                                String typeName = column.getType().getTypeName();
                                String nameAndType = SQLAnyUtils.buildNameWithOwner( columnName, typeName );
        
                                SQLAnyIconTextUserData iconTextUserData = new SQLAnyIconTextUserData( SyncModelBO.ICON_CONSCOLUMN,
                                                                                                      nameAndType,
                                                                                                      column.asColumnReference() );
                                dColumns.add(iconTextUserData);
                            }
                        }
                    }
                }
            }
            

            // The TreeSet yields the entries in its sort order. Entries that compare equal,
            // possibly the same column shown from two tables, appear once.
            DefaultComboBoxModel<Object> comboBoxModel = new DefaultComboBoxModel<>(dColumns.toArray());
            _sameTableColumnComboBox.setModel(comboBoxModel);
            // True only when at least one string column was found in an upload or bidirectional
            // mapping. An empty result disables the same-table option.
            _isSameTableColumn = dColumns.isEmpty() ? false : true;            
            // The old entry is restored only when the list is non-empty. Otherwise the empty model
            // stays without a selection.
            if(_isSameTableColumn && currentSelectedEntry != null && currentSelectedEntry.length() > 0)
                _sameTableColumnComboBox.setSelectedItem(currentSelectedEntry);
        }

        /**
         * Populates the left join-condition combo box with the columns of the consolidated tables
         * mapped for download or both directions.
         */
        private void _populateJoinConditionLeftComboBox()
        {
            // populate the TreeSet
            final TreeSet<SQLAnyIconTextUserData> dColumns = new TreeSet<SQLAnyIconTextUserData>();

            // As with the same-table list, a null mapping array keeps the previous contents.
            if(_tableMappings == null)
                return;
            
            String currentSelectedEntry = _joinedTableConditionLeftComboBox.getSelectedString();

            for(TableMapping tm : _tableMappings)
            {
                // Only tables that are downloaded, one way or both ways, supply left-hand join
                // columns. Columns of every type are offered, not only strings.
                if(tm.getDirection() == MappingDirection.BOTH || tm.getDirection() == MappingDirection.DOWNLOAD)
                {
                    final DTable tConsolidatedDTable	= _consolidatedDSchema.findTable(tm.getConsolidatedTable());

                    for( DColumn column : tConsolidatedDTable.getColumns() )
                    {
                        // Format names
                        String columnName = column.getName();
                        String typeName = column.getType().getTypeName();
                        String nameAndType = SQLAnyUtils.buildNameWithOwner( columnName, typeName );

                        SQLAnyIconTextUserData iconTextUserData = new SQLAnyIconTextUserData( SyncModelBO.ICON_CONSCOLUMN,
                                                                                              nameAndType,
                                                                                              column.asColumnReference() );
                        
                        dColumns.add(iconTextUserData);                        
                    }
                }
            }
            
            // The list is sorted and deduplicated by the TreeSet, as in _populateComboBox().
            DefaultComboBoxModel<Object> comboBoxModel = new DefaultComboBoxModel<>(dColumns.toArray());
            _joinedTableConditionLeftComboBox.setModel(comboBoxModel);

            // The earlier choice is restored by display string. An empty or null choice leaves the
            // first column selected.
            if(currentSelectedEntry != null && currentSelectedEntry.length() > 0)
                _joinedTableConditionLeftComboBox.setSelectedItem(currentSelectedEntry);
        }
    }
}
