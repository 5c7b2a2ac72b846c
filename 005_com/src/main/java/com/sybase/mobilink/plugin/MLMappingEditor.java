/*
 * A Swing panel that shows a table of table mappings above a tabbed details area of six editors,
 * all working on the row selected in that table. When the mapping table's selection changes, a 50
 * ms single-shot timer waits and then loads the selected mapping into every detail editor. When a
 * detail editor changes, the code fires a row-updated event on the mapping table model so that row
 * repaints. One flag, _isProcessingTableMappingEditorModelChange, blocks these two directions from
 * re-triggering each other. Focus and mouse handlers record which sub-editor is current, so
 * selectAllItems and invertSelectedItems go to that editor and change listeners hear of it.
 * saveToMemory does nothing until loadFromMemory has run, and destroy detaches what _init attached
 * and must be the last call.
 */
package com.sybase.mobilink.plugin;

import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.Dbg;

import welredex.ml.design.DatabaseSyncModel;
import welredex.ml.design.schema.DTableReference;

/**
 *  Class provides an editor within the mapping manager panel for
 * table mapping.
 */
class MLMappingEditor
 extends javax.swing.JPanel
 implements javax.swing.event.TableModelListener,
            javax.swing.event.DocumentListener,
            java.awt.event.ItemListener,
            com.sybase.util.SybChangeNotificationListener,
            java.awt.event.FocusListener,
            java.awt.event.MouseListener,
            javax.swing.event.ListSelectionListener,
            javax.swing.event.CaretListener,
            MLTableMappingEditorEditorListener {
   //##########
   //# Fields #
   //##########

   static final byte TABLE_MAPPING_EDITOR = 0;
   /**
    * Together with TABLE_MAPPING_EDITOR (0), these byte ids are the only values _currentEditor
    * takes. For each details tab, the id equals the tab index plus one, because id 0 is the
    * mapping table above the tabs.
    */
   static final byte COLUMN_MAPPING_EDITOR = 1;
   static final byte DOWNLOAD_TYPE_SETTINGS_EDITOR = 2;
   static final byte DOWNLOAD_DELETES_SETTINGS_EDITOR = 3;
   static final byte DOWNLOAD_SUBSET_SETTINGS_EDITOR = 4;
   static final byte CONFLICT_RESOLUTION_SETTINGS_EDITOR = 5;
   static final byte STATUS_MESSAGES_VIEWER = 6;

   /**
    * Tab indices must match the order in which _init calls addTab: column mappings is added first
    * (0) and status messages last (5). If the tabs are reordered without changing these, verify,
    * notifyChange and focusGained act on the wrong editor.
    */
   static final int TAB_COLUMN_MAPPINGS = 0;
   static final int TAB_DOWNLOAD_TYPE_SETTINGS = 1;
   static final int TAB_DOWNLOAD_DELETES_SETTINGS = 2;
   static final int TAB_DOWNLOAD_SUBSET_SETTINGS = 3;
   static final int TAB_CONFLICT_RESOLUTION_SETTINGS = 4;
   static final int TAB_STATUS_MESSAGES = 5;
   /**
    * Equals the six addTab calls made in _init.
    */
   static final int DETAILS_TAB_COUNT = 6;

   /**
    * Each mapping-selection event stops and restarts the timer, so a burst of changes less than 50
    * ms apart loads the details only once, for the final selection.
    */
   private static final int DETAILS_REPOPULATE_DELAY = 50; // msecs

   /**
    * Holds MLMappingEditorChangeListener registrations for the two fire methods; destroy sets it
    * to null, so listeners cannot be added or removed after destroy.
    */
   private javax.swing.event.EventListenerList _listeners
    = new javax.swing.event.EventListenerList();
   /**
    * The sync model passed to the constructor; its model is cast and kept in _databaseSyncModel.
    */
   private SyncModelBO _syncModelBO;
   private DatabaseSyncModel _databaseSyncModel;
   private MLTableMappingEditor _tableMappingEditor;
   private com.sybase.util.SybTitledPanel _tableMappingEditorTitledPanel;
   private com.sybase.util.SybTabbedPane _detailsTabbedPane;
   private com.sybase.util.SybTitledPanel _detailsTitledPanel;
   private MLColumnMappingEditor _columnMappingEditor;
   private MLDownloadTypeSettingsEditor _downloadTypeSettingsEditor;
   private MLDownloadDeletesSettingsEditor _downloadDeletesSettingsEditor;
   private MLDownloadSubsetSettingsEditor _downloadSubsetSettingsEditor;
   private MLConflictResolutionSettingsEditor
    _conflictResolutionSettingsEditor;
   private MLStatusMessagesViewer _statusMessagesViewer;
   private javax.swing.JSplitPane _splitPane;
   /**
    * Chooses the target of selectAllItems and invertSelectedItems. Only the focus and mouse
    * handlers set it, and it starts as TABLE_MAPPING_EDITOR.
    */
   private byte _currentEditor;
   /**
    * Re-entrancy guard shared by tableChanged, _handleDocumentEvent, itemStateChanged,
    * loadFromMemory and _populateDetailsTabbedPane. While it is true, those handlers return at
    * once, so a row refresh fired by one side does not start a reload on the other.
    */
   private boolean _isProcessingTableMappingEditorModelChange;
   /**
    * True between mousePressed and mouseReleased; focusGained ignores events while it is set, so a
    * click lets the mouse handlers alone decide the current editor.
    */
   private boolean _isMousePressed;
   /**
    * Set by loadFromMemory or setLoaded; saveToMemory is a no-op until it is true, and
    * loadFromMemory runs only once while it stays true.
    */
   private boolean _isLoaded;
   /**
    * Single-shot timer created in _init; its action calls _populateDetailsTabbedPane(false).
    */
   private javax.swing.Timer _timer;
   /**
    * The mapping the detail editors currently show, or null when they were loaded with no mapping
    * selected.
    */
   private MLTableMappingEditorMapping _currentTableMapping;
   /**
    * The mapping chosen by the latest selection event, waiting for the timer; it becomes
    * _currentTableMapping once loaded.
    */
   private MLTableMappingEditorMapping _pendingTableMapping;
   /**
    * Registered with both the mapping table and the column editor in _init and unregistered from
    * the mapping table in destroy.
    */
   private ColumnRemapper _columnRemapper;

   //################
   //# Construction #
   //################

   MLMappingEditor(
    SyncModelBO syncModelBO) {
      _syncModelBO = syncModelBO;
      // The cast requires the business object's model to be a DatabaseSyncModel; any other type
      // throws ClassCastException here, before any component is built.
      _databaseSyncModel = (DatabaseSyncModel)_syncModelBO.getSyncModel();
      _init();
   }

   private void _init() {
      _tableMappingEditor = new MLTableMappingEditor(true);
      _tableMappingEditor.setDatabaseSyncModel(_databaseSyncModel);

      // Wraps the editor's scroll pane rather than the table itself, so the table scrolls inside
      // the titled panel.
      _tableMappingEditorTitledPanel
       = new com.sybase.util.SybTitledPanel(_tableMappingEditor.getScrollPane(),
                                            Support.getString("TPNL_TABLE_MAPPINGS"),
                                            false);

      // Tabs are placed along the bottom edge of the details area.
      _detailsTabbedPane =
       new com.sybase.util.SybTabbedPane(javax.swing.JTabbedPane.BOTTOM);
      _detailsTabbedPane.setOpaque(true);

      _detailsTitledPanel =
       new com.sybase.util.SybTitledPanel(_detailsTabbedPane,
                                          Support.getString("TPNL_DETAILS"),
                                          false);
      // The matte border leaves the top at 0 and paints 5-pixel left, bottom and right edges in
      // the title panel's background colour, so the details area sits inset from the split pane.
      _detailsTitledPanel.setBorder(
       new javax.swing.border.MatteBorder(0, 5, 5, 5,
                                          _detailsTitledPanel.getTitledPanel().getBackground()));
      _detailsTitledPanel.getTitledPanel().setBorder(
       new javax.swing.border.EmptyBorder(0, 0, 0, 0));

      // The column editor's scroll pane, not the editor itself, becomes the tab, so mouse events
      // on the empty viewport area come from the scroll pane; that is why both get a mouse
      // listener below.
      _columnMappingEditor = new MLColumnMappingEditor();
      _columnMappingEditor.getScrollPane().setBorder(
       new javax.swing.border.EmptyBorder(0, 0, 0, 0));
      _columnMappingEditor.setDatabaseSyncModel(_databaseSyncModel);
      _detailsTabbedPane.addTab(
       Support.getString("TABP_COLUMN_MAPPINGS"),
       _columnMappingEditor.getScrollPane());

      _downloadTypeSettingsEditor = new MLDownloadTypeSettingsEditor();
      _downloadTypeSettingsEditor.setDatabaseSyncModel(_databaseSyncModel);
      _detailsTabbedPane.addTab(
       Support.getString("TABP_DOWNLOAD_TYPE_SETTINGS"),
       _downloadTypeSettingsEditor);

      _downloadDeletesSettingsEditor = new MLDownloadDeletesSettingsEditor();
      _downloadDeletesSettingsEditor.setDatabaseSyncModel(_databaseSyncModel);
      _detailsTabbedPane.addTab(
       Support.getString("TABP_DOWNLOAD_DELETES_SETTINGS"),
       _downloadDeletesSettingsEditor);

      _downloadSubsetSettingsEditor = new MLDownloadSubsetSettingsEditor();
      _downloadSubsetSettingsEditor.setDatabaseSyncModel(_databaseSyncModel);
      _detailsTabbedPane.addTab(
       Support.getString("TABP_DOWNLOAD_SUBSET_SETTINGS"),
       _downloadSubsetSettingsEditor);

      _conflictResolutionSettingsEditor = new MLConflictResolutionSettingsEditor();
      _conflictResolutionSettingsEditor.setDatabaseSyncModel(_databaseSyncModel);
      _detailsTabbedPane.addTab(
       Support.getString("TABP_CONFLICT_RESOLUTION_SETTINGS"),
       _conflictResolutionSettingsEditor);

      _statusMessagesViewer = new MLStatusMessagesViewer();
      _statusMessagesViewer.setDatabaseSyncModel(_databaseSyncModel);
      _detailsTabbedPane.addTab(
       Support.getString("TABP_STATUS"),
       _statusMessagesViewer);

      // Vertical split: the table mappings sit in the top half and the details in the bottom half.
      _splitPane = new javax.swing.JSplitPane(javax.swing.JSplitPane.VERTICAL_SPLIT,
                                              _tableMappingEditorTitledPanel,
                                              _detailsTitledPanel);

      setLayout(new java.awt.BorderLayout());
      add(_splitPane, java.awt.BorderLayout.CENTER);

      // No sub-editor has received focus yet, so the mapping table is treated as current.
      _currentEditor = TABLE_MAPPING_EDITOR;

      // The details start disabled because no mapping is selected yet. _populateDetailsTabbedPane
      // enables the titled panel when a single mapping is selected and disables it otherwise.
      _detailsTitledPanel.setEnabled(false);
      _columnMappingEditor.setEnabled(false);
      _downloadTypeSettingsEditor.setEnabled(false);
      _downloadDeletesSettingsEditor.setEnabled(false);
      _downloadSubsetSettingsEditor.setEnabled(false);
      _conflictResolutionSettingsEditor.setEnabled(false);
      _statusMessagesViewer.setEnabled(false);

      // force is false here, so a timer tick reloads the details only when the pending mapping is
      // a different object from the current one.
      _timer = new javax.swing.Timer(DETAILS_REPOPULATE_DELAY,
                                     new java.awt.event.ActionListener() {
         public void actionPerformed(
          java.awt.event.ActionEvent event) {
            _populateDetailsTabbedPane(false);
         }
      });
      // Without this the timer would repeat every 50 ms; single-shot means one reload per
      // debounced selection.
      _timer.setRepeats(false);

      _columnRemapper = new ColumnRemapper();

      // Wiring for the mapping table. Model changes force a details reload, selection-change
      // notifications go to notifyChange, focus and mouse events update the current editor, and
      // list selection events start the debounce timer.
      _tableMappingEditor.getModel().addTableModelListener(this);
      ((com.sybase.util.SybListSelectionModel)_tableMappingEditor.getSelectionModel()).addChangeNotificationListener(this);
      _tableMappingEditor.addFocusListener(this);
      _tableMappingEditor.addMouseListener(this);
      _tableMappingEditor.getScrollPane().addMouseListener(this);
      _tableMappingEditor.getSelectionModel().addListSelectionListener(this);
      _tableMappingEditor.addTableMappingEditorEditorListener(this);

      // Tab switches go to notifyChange, and focus on the tab strip itself maps the selected tab
      // to the current editor.
      _detailsTabbedPane.addChangeNotificationListener(this);
      _detailsTabbedPane.addFocusListener(this);

      // Column model changes refresh the selected mapping row, and column selection changes update
      // menu state.
      _columnMappingEditor.getModel().addTableModelListener(this);
      _columnMappingEditor.addFocusListener(this);
      _columnMappingEditor.addMouseListener(this);
      _columnMappingEditor.getScrollPane().addMouseListener(this);
      _columnMappingEditor.getSelectionModel().addListSelectionListener(this);

      // Each text field gets three listeners: document edits refresh the mapping row, caret moves
      // fire menu-state changes, and focus marks this editor as current.
      _downloadTypeSettingsEditor.getTimestampColumnTextField().getDocument().addDocumentListener(this);
      _downloadTypeSettingsEditor.getTimestampColumnTextField().addFocusListener(this);
      _downloadTypeSettingsEditor.getTimestampColumnTextField().addCaretListener(this);
      _downloadTypeSettingsEditor.getTimestampColumnRadioButton().addItemListener(this);
      _downloadTypeSettingsEditor.getTimestampColumnRadioButton().addFocusListener(this);
      _downloadTypeSettingsEditor.getTimestampShadowRadioButton().addItemListener(this);
      _downloadTypeSettingsEditor.getTimestampShadowRadioButton().addFocusListener(this);

      _downloadDeletesSettingsEditor.getShadowTablesRadioButton().addItemListener(this);
      _downloadDeletesSettingsEditor.getShadowTablesRadioButton().addFocusListener(this);
      _downloadDeletesSettingsEditor.getTimestampColumnTextField().getDocument().addDocumentListener(this);
      _downloadDeletesSettingsEditor.getTimestampColumnTextField().addFocusListener(this);
      _downloadDeletesSettingsEditor.getTimestampColumnTextField().addCaretListener(this);
      _downloadDeletesSettingsEditor.getLogicalDeletesRadioButton().addItemListener(this);
      _downloadDeletesSettingsEditor.getLogicalDeletesRadioButton().addFocusListener(this);
      _downloadDeletesSettingsEditor.getLogicalColumnTextField().getDocument().addDocumentListener(this);
      _downloadDeletesSettingsEditor.getLogicalColumnTextField().addFocusListener(this);
      _downloadDeletesSettingsEditor.getLogicalColumnTextField().addCaretListener(this);
      _downloadDeletesSettingsEditor.getLogicalDeletedValueTextField().getDocument().addDocumentListener(this);
      _downloadDeletesSettingsEditor.getLogicalDeletedValueTextField().addFocusListener(this);
      _downloadDeletesSettingsEditor.getLogicalDeletedValueTextField().addCaretListener(this);
      _downloadDeletesSettingsEditor.getLogicalNonDeletedValueTextField().getDocument().addDocumentListener(this);
      _downloadDeletesSettingsEditor.getLogicalNonDeletedValueTextField().addFocusListener(this);
      _downloadDeletesSettingsEditor.getLogicalNonDeletedValueTextField().addCaretListener(this);

      // Radio buttons and combo boxes use item listeners rather than document listeners, and each
      // needs a focus listener so tabbing into it updates the current editor.
      _downloadSubsetSettingsEditor.getSameTableRadioButton().addItemListener(this);
      _downloadSubsetSettingsEditor.getSameTableRadioButton().addFocusListener(this);
      _downloadSubsetSettingsEditor.getSameTableColumnComboBox().addItemListener(this);
      _downloadSubsetSettingsEditor.getSameTableColumnComboBox().addFocusListener(this);
      _downloadSubsetSettingsEditor.getJoinedTableRadioButton().addItemListener(this);
      _downloadSubsetSettingsEditor.getJoinedTableRadioButton().addFocusListener(this);
      _downloadSubsetSettingsEditor.getJoinedTableComboBox().addItemListener(this);
      _downloadSubsetSettingsEditor.getJoinedTableComboBox().addFocusListener(this);
      _downloadSubsetSettingsEditor.getJoinedTableColumnComboBox().addItemListener(this);
      _downloadSubsetSettingsEditor.getJoinedTableColumnComboBox().addFocusListener(this);
      _downloadSubsetSettingsEditor.getJoinedTableConditionLeftComboBox().addItemListener(this);
      _downloadSubsetSettingsEditor.getJoinedTableConditionLeftComboBox().addFocusListener(this);
      _downloadSubsetSettingsEditor.getJoinedTableConditionRightComboBox().addItemListener(this);
      _downloadSubsetSettingsEditor.getJoinedTableConditionRightComboBox().addFocusListener(this);

      _conflictResolutionSettingsEditor.getTimestampColumnComboBox().addItemListener(this);
      _conflictResolutionSettingsEditor.getTimestampColumnComboBox().addFocusListener(this);

      // Only focus is tracked for the status table, because it is read-only from this panel's
      // point of view.
      _statusMessagesViewer.getMessagesTable().addFocusListener(this);

      // Done after all listeners are attached; destroy reverses it first.
      _columnRemapper.register(_tableMappingEditor, _columnMappingEditor);
   }

   //#############
   //# Methods #
   //#############

   public void destroy() {
      // Teardown order: unregister the remapper, detach each listener _init added, destroy child
      // editors, stop the timer, then drop references. Any later call that touches these fields
      // would throw NullPointerException.
      _columnRemapper.unregister(_tableMappingEditor);

      _tableMappingEditor.getModel().removeTableModelListener(this);
      ((com.sybase.util.SybListSelectionModel)_tableMappingEditor.getSelectionModel()).removeChangeNotificationListener(this);
      _tableMappingEditor.removeFocusListener(this);
      _tableMappingEditor.removeMouseListener(this);
      _tableMappingEditor.getScrollPane().removeMouseListener(this);
      _tableMappingEditor.getSelectionModel().removeListSelectionListener(this);
      _tableMappingEditor.removeTableMappingEditorEditorListener(this);

      _detailsTabbedPane.removeChangeNotificationListener(this);
      _detailsTabbedPane.removeFocusListener(this);

      _columnMappingEditor.getModel().removeTableModelListener(this);
      _columnMappingEditor.removeFocusListener(this);
      _columnMappingEditor.removeMouseListener(this);
      _columnMappingEditor.getScrollPane().removeMouseListener(this);
      _columnMappingEditor.getSelectionModel().removeListSelectionListener(this);

      _downloadTypeSettingsEditor.getTimestampColumnTextField().getDocument().removeDocumentListener(this);
      _downloadTypeSettingsEditor.getTimestampColumnTextField().removeFocusListener(this);
      _downloadTypeSettingsEditor.getTimestampColumnTextField().removeCaretListener(this);
      _downloadTypeSettingsEditor.getTimestampColumnRadioButton().removeItemListener(this);
      _downloadTypeSettingsEditor.getTimestampColumnRadioButton().removeFocusListener(this);
      _downloadTypeSettingsEditor.getTimestampShadowRadioButton().removeItemListener(this);
      _downloadTypeSettingsEditor.getTimestampShadowRadioButton().removeFocusListener(this);

      _downloadDeletesSettingsEditor.getShadowTablesRadioButton().removeItemListener(this);
      _downloadDeletesSettingsEditor.getShadowTablesRadioButton().removeFocusListener(this);
      _downloadDeletesSettingsEditor.getTimestampColumnTextField().getDocument().removeDocumentListener(this);
      _downloadDeletesSettingsEditor.getTimestampColumnTextField().removeFocusListener(this);
      _downloadDeletesSettingsEditor.getTimestampColumnTextField().removeCaretListener(this);
      _downloadDeletesSettingsEditor.getLogicalDeletesRadioButton().removeItemListener(this);
      _downloadDeletesSettingsEditor.getLogicalDeletesRadioButton().removeFocusListener(this);
      _downloadDeletesSettingsEditor.getLogicalColumnTextField().getDocument().removeDocumentListener(this);
      _downloadDeletesSettingsEditor.getLogicalColumnTextField().removeFocusListener(this);
      _downloadDeletesSettingsEditor.getLogicalColumnTextField().removeCaretListener(this);
      _downloadDeletesSettingsEditor.getLogicalDeletedValueTextField().getDocument().removeDocumentListener(this);
      _downloadDeletesSettingsEditor.getLogicalDeletedValueTextField().removeFocusListener(this);
      _downloadDeletesSettingsEditor.getLogicalDeletedValueTextField().removeCaretListener(this);
      _downloadDeletesSettingsEditor.getLogicalNonDeletedValueTextField().getDocument().removeDocumentListener(this);
      _downloadDeletesSettingsEditor.getLogicalNonDeletedValueTextField().removeFocusListener(this);
      _downloadDeletesSettingsEditor.getLogicalNonDeletedValueTextField().removeCaretListener(this);

      _downloadSubsetSettingsEditor.getSameTableRadioButton().removeItemListener(this);
      _downloadSubsetSettingsEditor.getSameTableRadioButton().removeFocusListener(this);
      _downloadSubsetSettingsEditor.getSameTableColumnComboBox().removeItemListener(this);
      _downloadSubsetSettingsEditor.getSameTableColumnComboBox().removeFocusListener(this);
      _downloadSubsetSettingsEditor.getJoinedTableRadioButton().removeItemListener(this);
      _downloadSubsetSettingsEditor.getJoinedTableRadioButton().removeFocusListener(this);
      _downloadSubsetSettingsEditor.getJoinedTableComboBox().removeItemListener(this);
      _downloadSubsetSettingsEditor.getJoinedTableComboBox().removeFocusListener(this);
      _downloadSubsetSettingsEditor.getJoinedTableColumnComboBox().removeItemListener(this);
      _downloadSubsetSettingsEditor.getJoinedTableColumnComboBox().removeFocusListener(this);
      _downloadSubsetSettingsEditor.getJoinedTableConditionLeftComboBox().removeItemListener(this);
      _downloadSubsetSettingsEditor.getJoinedTableConditionLeftComboBox().removeFocusListener(this);
      _downloadSubsetSettingsEditor.getJoinedTableConditionRightComboBox().removeItemListener(this);
      _downloadSubsetSettingsEditor.getJoinedTableConditionRightComboBox().removeFocusListener(this);

      _conflictResolutionSettingsEditor.getTimestampColumnComboBox().removeItemListener(this);
      _conflictResolutionSettingsEditor.getTimestampColumnComboBox().removeFocusListener(this);

      _statusMessagesViewer.getMessagesTable().removeFocusListener(this);

      if (_tableMappingEditor != null) {
         _tableMappingEditor.destroy();
      }

      if (_tableMappingEditorTitledPanel != null) {
         _tableMappingEditorTitledPanel.releaseResources();
      }

      if (_detailsTitledPanel != null) {
         _detailsTitledPanel.releaseResources();
      }

      if (_columnMappingEditor != null) {
         _columnMappingEditor.destroy();
      }

      if (_downloadTypeSettingsEditor != null) {
         _downloadTypeSettingsEditor.destroy();
      }

      if (_downloadDeletesSettingsEditor != null) {
         _downloadDeletesSettingsEditor.destroy();
      }

      if (_downloadSubsetSettingsEditor != null) {
         _downloadSubsetSettingsEditor.destroy();
      }

      if (_conflictResolutionSettingsEditor != null) {
         _conflictResolutionSettingsEditor.destroy();
      }

      if (_statusMessagesViewer != null) {
         _statusMessagesViewer.destroy();
      }

      // Stopping the timer keeps a queued reload from running against editors that are about to be
      // set to null.
      if (_timer != null
       && _timer.isRunning()) {
         _timer.stop();
      }

      // Clearing references lets the child editors and models be collected even if this panel is
      // still held somewhere.
      _listeners = null;
      _syncModelBO = null;
      _databaseSyncModel = null;
      _tableMappingEditor = null;
      _tableMappingEditorTitledPanel = null;
      _detailsTabbedPane = null;
      _detailsTitledPanel = null;
      _columnMappingEditor = null;
      _downloadTypeSettingsEditor = null;
      _downloadDeletesSettingsEditor = null;
      _downloadSubsetSettingsEditor = null;
      _conflictResolutionSettingsEditor = null;
      _statusMessagesViewer = null;
      _splitPane = null;
      _timer = null;
      _currentTableMapping = null;
      _pendingTableMapping = null;
   }

   SyncModelBO getSyncModelBO() {
      return _syncModelBO;
   }

   DatabaseSyncModel getDatabaseSyncModel() {
      return _databaseSyncModel;
   }

   MLTableMappingEditor getTableMappingEditor() {
      return _tableMappingEditor;
   }

   javax.swing.JTabbedPane getDetailsTabbedPane() {
      return _detailsTabbedPane;
   }

   MLColumnMappingEditor getColumnMappingEditor() {
      return _columnMappingEditor;
   }

   MLDownloadTypeSettingsEditor getDownloadTypeSettingsEditor() {
      return _downloadTypeSettingsEditor;
   }

   MLDownloadDeletesSettingsEditor getDownloadDeletesSettingsEditor() {
      return _downloadDeletesSettingsEditor;
   }

   MLDownloadSubsetSettingsEditor getDownloadSubsetSettingsEditor() {
      return _downloadSubsetSettingsEditor;
   }

   MLConflictResolutionSettingsEditor getConflictResolutionSettingsEditor() {
      return _conflictResolutionSettingsEditor;
   }

   MLStatusMessagesViewer getStatusMessagesViewer() {
      return _statusMessagesViewer;
   }

   javax.swing.JSplitPane getSplitPane() {
      return _splitPane;
   }

   /**
    * Returns one of the byte ids declared at the top of the class.
    */
   byte getCurrentEditor() {
      return _currentEditor;
   }

   boolean isLoaded() {
      return _isLoaded;
   }

   void setLoaded(boolean isLoaded) {
      _isLoaded = isLoaded;
   }

   /**
    * Only the table and column mapping editors are checked; the four settings editors and the
    * status viewer do not count towards this flag.
    */
   boolean isModified() {
      return (_tableMappingEditor.isModified()
       || _columnMappingEditor.isModified());
   }

   void clearModified() {
      _tableMappingEditor.clearModified();
      _columnMappingEditor.clearModified();
   }

   /**
    * Returns early on a second call, so the mapping table is read once per load cycle. The guard
    * flag makes tableChanged ignore the model events this load fires, so loading does not force a
    * details reload for each of them.
    */
   void loadFromMemory() {
      if (_isLoaded) {
         return;
      }
      _isProcessingTableMappingEditorModelChange = true;
      _tableMappingEditor.loadFromMemory();
      _isProcessingTableMappingEditorModelChange = false;
      _isLoaded = true;
   }

   /**
    * Writes the mapping table first and then each detail editor, in the same order their tabs were
    * added; before loadFromMemory has run there is nothing to write, so it returns.
    */
   void saveToMemory() {
      if (!_isLoaded) {
         return;
      }
      _tableMappingEditor.saveToMemory();
      _columnMappingEditor.saveToMemory();
      _downloadTypeSettingsEditor.saveToMemory();
      _downloadDeletesSettingsEditor.saveToMemory();
      _downloadSubsetSettingsEditor.saveToMemory();
      _conflictResolutionSettingsEditor.saveToMemory();
      _statusMessagesViewer.saveToMemory();
   }

   /**
    * Validates only the tab shown now, not all six. The column mappings tab always passes, and an
    * index outside 0 to 5, such as -1, leaves result true.
    */
   boolean verify() {
      boolean result = true;

      switch (_detailsTabbedPane.getSelectedIndex()) {
         case TAB_COLUMN_MAPPINGS :
            result = true;
            break;
         case TAB_DOWNLOAD_TYPE_SETTINGS :
            result = _downloadTypeSettingsEditor.verify();
            break;
         case TAB_DOWNLOAD_DELETES_SETTINGS :
            result = _downloadDeletesSettingsEditor.verify();
            break;
         case TAB_DOWNLOAD_SUBSET_SETTINGS :
            result = _downloadSubsetSettingsEditor.verify();
            break;
         case TAB_CONFLICT_RESOLUTION_SETTINGS :
            result = _conflictResolutionSettingsEditor.verify();
            break;
         case TAB_STATUS_MESSAGES :
            result = _statusMessagesViewer.verify();
            break;
      }

      return result;
   }

   /**
    * Forwards to whichever editor _currentEditor names; an id outside 0 to 6 does nothing.
    */
   public void selectAllItems() {
      switch (_currentEditor) {
         case TABLE_MAPPING_EDITOR :
            _tableMappingEditor.selectAllItems();
            break;
         case COLUMN_MAPPING_EDITOR :
            _columnMappingEditor.selectAllItems();
            break;
         case DOWNLOAD_TYPE_SETTINGS_EDITOR :
            _downloadTypeSettingsEditor.selectAllItems();
            break;
         case DOWNLOAD_DELETES_SETTINGS_EDITOR :
            _downloadDeletesSettingsEditor.selectAllItems();
            break;
         case DOWNLOAD_SUBSET_SETTINGS_EDITOR :
            _downloadSubsetSettingsEditor.selectAllItems();
            break;
         case CONFLICT_RESOLUTION_SETTINGS_EDITOR :
            _conflictResolutionSettingsEditor.selectAllItems();
            break;
         case STATUS_MESSAGES_VIEWER :
            _statusMessagesViewer.selectAllItems();
            break;
      }
   }

   /**
    * Same dispatch as selectAllItems, for inverting the selection.
    */
   public void invertSelectedItems() {
      switch (_currentEditor) {
         case TABLE_MAPPING_EDITOR :
            _tableMappingEditor.invertSelectedItems();
            break;
         case COLUMN_MAPPING_EDITOR :
            _columnMappingEditor.invertSelectedItems();
            break;
         case DOWNLOAD_TYPE_SETTINGS_EDITOR :
            _downloadTypeSettingsEditor.invertSelectedItems();
            break;
         case DOWNLOAD_DELETES_SETTINGS_EDITOR :
            _downloadDeletesSettingsEditor.invertSelectedItems();
            break;
         case DOWNLOAD_SUBSET_SETTINGS_EDITOR :
            _downloadSubsetSettingsEditor.invertSelectedItems();
            break;
         case CONFLICT_RESOLUTION_SETTINGS_EDITOR :
            _conflictResolutionSettingsEditor.invertSelectedItems();
            break;
         case STATUS_MESSAGES_VIEWER :
            _statusMessagesViewer.invertSelectedItems();
            break;
      }
   }

   void addChangeListener(MLMappingEditorChangeListener listener) {
      _listeners.add(MLMappingEditorChangeListener.class,
                     listener);
   }

   void removeChangeListener(MLMappingEditorChangeListener listener) {
      _listeners.remove(MLMappingEditorChangeListener.class,
                        listener);
   }

   /**
    * EventListenerList stores pairs of class and listener in a flat array, so the loop steps by
    * two from the last pair. For example, two listeners give length 4, so i is 2 and then 0, and
    * the last listener added is told first. One ChangeEvent is created lazily and shared by all of
    * them.
    */
   protected void fireMappingEditorCurrentEditorChanged() {
      Object[] listenerList = _listeners.getListenerList();
      javax.swing.event.ChangeEvent event = null;
      for (int i = listenerList.length - 2; i >= 0; i-=2) {
         if (listenerList[i]==MLMappingEditorChangeListener.class) {
            if (event == null) {
               event = new javax.swing.event.ChangeEvent(this);
            }
            ((MLMappingEditorChangeListener)listenerList[i+1]).currentEditorChanged(event);
         }
      }
   }

   /**
    * Same pair walk as above, calling menuStateChanged instead.
    */
   protected void fireMappingEditorMenuStateChanged() {
      Object[] listenerList = _listeners.getListenerList();
      javax.swing.event.ChangeEvent event = null;
      for (int i = listenerList.length - 2; i >= 0; i-=2) {
         if (listenerList[i]==MLMappingEditorChangeListener.class) {
            if (event == null) {
               event = new javax.swing.event.ChangeEvent(this);
            }
            ((MLMappingEditorChangeListener)listenerList[i+1]).menuStateChanged(event);
         }
      }
   }

   //###############################################
   //# Implementation of TableModelListener Method #
   //###############################################

   public void tableChanged(
    javax.swing.event.TableModelEvent tableModelEvent) {
      // A change in the mapping table model forces a full details reload, because the selected
      // mapping object may be unchanged while its contents differ. force skips the identity check
      // in _populateDetailsTabbedPane.
      Object source = tableModelEvent.getSource();
      if (source == _tableMappingEditor.getModel()) {
         if (_isProcessingTableMappingEditorModelChange) {
            return;
         }
         _isProcessingTableMappingEditorModelChange = true;
         _populateDetailsTabbedPane(true);
         _isProcessingTableMappingEditorModelChange = false;
      } else if (source == _columnMappingEditor.getModel()) {
         if (_isProcessingTableMappingEditorModelChange) {
            return;
         }
         _isProcessingTableMappingEditorModelChange = true;
         // getSelectedRow gives -1 with no selection, in which case nothing is refreshed. With
         // several rows selected it returns the first.
         int row = -1;
         if ((row = _tableMappingEditor.getSelectedRow()) != -1) {
            ((javax.swing.table.AbstractTableModel)_tableMappingEditor.getModel()).fireTableRowsUpdated(row,
                                                                                                        row);
            _statusMessagesViewer.loadFromMemory();
         }
         _isProcessingTableMappingEditorModelChange = false;
      }
   }

   //#######################################
   //# Implementation of DocumentListener #
   //#######################################

   public void changedUpdate(
    javax.swing.event.DocumentEvent event) {
      // All three document callbacks share one handler, because insert, remove and attribute
      // changes all mean the mapping row may need repainting.
      _handleDocumentEvent(event);
   }

   public void insertUpdate(
    javax.swing.event.DocumentEvent event) {
      _handleDocumentEvent(event);
   }

   public void removeUpdate(
    javax.swing.event.DocumentEvent event) {
      _handleDocumentEvent(event);
   }

   private void _handleDocumentEvent(
    javax.swing.event.DocumentEvent event) {
      javax.swing.text.Document document = event.getDocument();
      // Only the five settings text fields are handled here. Because the flag is set, the row
      // update does not come back through tableChanged to reload the editors. Swing forbids
      // changing a document while it is notifying, and a reload could rewrite the very field whose
      // document raised this event.
      if ((document
       == _downloadTypeSettingsEditor.getTimestampColumnTextField().getDocument())
       || (document
        == _downloadDeletesSettingsEditor.getTimestampColumnTextField().getDocument())
       || (document
        == _downloadDeletesSettingsEditor.getLogicalColumnTextField().getDocument())
       || (document
        == _downloadDeletesSettingsEditor.getLogicalDeletedValueTextField().getDocument())
       || (document
        == _downloadDeletesSettingsEditor.getLogicalNonDeletedValueTextField().getDocument())) {
         if (_isProcessingTableMappingEditorModelChange) {
            return;
         }
         _isProcessingTableMappingEditorModelChange = true;
         int row = -1;
         if ((row = _tableMappingEditor.getSelectedRow()) != -1) {
            ((javax.swing.table.AbstractTableModel)_tableMappingEditor.getModel()).fireTableRowsUpdated(row,
                                                                                                        row);
         }
         _isProcessingTableMappingEditorModelChange = false;
      }
   }

   //##################################
   //# Implementation of ItemListener #
   //##################################

   public void itemStateChanged(
    java.awt.event.ItemEvent itemEvent) {
      // Each ItemEvent counts, whether selection or deselection, so one radio switch between two
      // listed buttons may refresh the row twice. The flag keeps the refresh from reloading the
      // details.
      Object source = itemEvent.getSource();
      if ((source
       == _downloadTypeSettingsEditor.getTimestampColumnRadioButton())
       || (source
        == _downloadTypeSettingsEditor.getTimestampShadowRadioButton())
       || (source
        == _downloadDeletesSettingsEditor.getShadowTablesRadioButton())
       || (source
        == _downloadDeletesSettingsEditor.getLogicalDeletesRadioButton())
       || (source
        == _downloadSubsetSettingsEditor.getSameTableRadioButton())
       || (source
        == _downloadSubsetSettingsEditor.getSameTableColumnComboBox())
       || (source
        == _downloadSubsetSettingsEditor.getJoinedTableRadioButton())
       || (source
        == _downloadSubsetSettingsEditor.getJoinedTableComboBox())
       || (source
        == _downloadSubsetSettingsEditor.getJoinedTableColumnComboBox())
       || (source
        == _downloadSubsetSettingsEditor.getJoinedTableConditionLeftComboBox())
       || (source
        == _downloadSubsetSettingsEditor.getJoinedTableConditionRightComboBox())
       || (source
        == _conflictResolutionSettingsEditor.getTimestampColumnComboBox())) {
         if (_isProcessingTableMappingEditorModelChange) {
            return;
         }
         _isProcessingTableMappingEditorModelChange = true;
         int row = -1;
         if ((row = _tableMappingEditor.getSelectedRow()) != -1) {
            ((javax.swing.table.AbstractTableModel)_tableMappingEditor.getModel()).fireTableRowsUpdated(row,
                                                                                                        row);
         }
         _isProcessingTableMappingEditorModelChange = false;
      }
   }

   //########################################################
   //# Implementation of SybChangeNotificationListener Methods #
   //########################################################

   public boolean notifyChange(javax.swing.event.ChangeEvent changeEvent) {
      // Returns a boolean that the notifying selection model or tabbed pane receives.
      // Notifications from any other source return true.
      Object source = changeEvent.getSource();
      boolean result = true;

      if (source == _tableMappingEditor.getSelectionModel()) {
         // While the mapping selection is changing, the result is verify() for the tab selected in
         // the details, so the detail editor showing now is checked before another mapping is
         // loaded.
         if (((com.sybase.util.SybListSelectionModel)source).isSelectionChanging()) {
            return verify();
         }
         result = true;
      } else if (source == _detailsTabbedPane) {
         // When a tab changes, a column cell edit in progress is stopped so its value reaches the
         // model. The other tabs return verify() for the index getSelectedIndex reports when this
         // notification arrives.
         switch (_detailsTabbedPane.getSelectedIndex()) {
            case TAB_COLUMN_MAPPINGS :
               if (_columnMappingEditor.isEditing()) {
                  _columnMappingEditor.stopCellEditing();
               }
               result = true;
               break;
            case TAB_DOWNLOAD_TYPE_SETTINGS :
            case TAB_DOWNLOAD_DELETES_SETTINGS :
            case TAB_DOWNLOAD_SUBSET_SETTINGS :
            case TAB_CONFLICT_RESOLUTION_SETTINGS :
            case TAB_STATUS_MESSAGES :
               return verify();
         }
         result = true;
      }

      return result;
   }

   //#############################################
   //# Implementation of FocusListener Interface #
   //#############################################

   public void focusGained(final java.awt.event.FocusEvent event) {
      // Skipped while a mouse button is down, because mousePressed and mouseReleased set the
      // current editor for clicks and a focus change in between would only duplicate it.
      if (_isMousePressed) {
         return;
      }
      Object source = event.getSource();

      if (source == _tableMappingEditor) {
         _currentEditor = TABLE_MAPPING_EDITOR;
         fireMappingEditorCurrentEditorChanged();
      } else if (source == _detailsTabbedPane) {
         // The tab strip itself gained focus, so the id comes from the selected tab; for example,
         // index 2 (deletes settings) gives id 3, DOWNLOAD_DELETES_SETTINGS_EDITOR.
         switch (_detailsTabbedPane.getSelectedIndex()) {
            case TAB_COLUMN_MAPPINGS :
               _currentEditor = COLUMN_MAPPING_EDITOR;
               fireMappingEditorCurrentEditorChanged();
               break;
            case TAB_DOWNLOAD_TYPE_SETTINGS :
               _currentEditor = DOWNLOAD_TYPE_SETTINGS_EDITOR;
               fireMappingEditorCurrentEditorChanged();
               break;
            case TAB_DOWNLOAD_DELETES_SETTINGS :
               _currentEditor = DOWNLOAD_DELETES_SETTINGS_EDITOR;
               fireMappingEditorCurrentEditorChanged();
               break;
            case TAB_DOWNLOAD_SUBSET_SETTINGS :
               _currentEditor = DOWNLOAD_SUBSET_SETTINGS_EDITOR;
               fireMappingEditorCurrentEditorChanged();
               break;
            case TAB_CONFLICT_RESOLUTION_SETTINGS :
               _currentEditor = CONFLICT_RESOLUTION_SETTINGS_EDITOR;
               fireMappingEditorCurrentEditorChanged();
               break;
            case TAB_STATUS_MESSAGES :
               _currentEditor = STATUS_MESSAGES_VIEWER;
               fireMappingEditorCurrentEditorChanged();
               break;
         }
      } else if (source == _columnMappingEditor) {
         _currentEditor = COLUMN_MAPPING_EDITOR;
         fireMappingEditorCurrentEditorChanged();
      } else if ((source
       == _downloadTypeSettingsEditor.getTimestampColumnTextField())
       || (source
        == _downloadTypeSettingsEditor.getTimestampColumnRadioButton())
       || (source
        == _downloadTypeSettingsEditor.getTimestampShadowRadioButton())) {
         _currentEditor = DOWNLOAD_TYPE_SETTINGS_EDITOR;
         fireMappingEditorCurrentEditorChanged();
      } else if ((source
       == _downloadDeletesSettingsEditor.getShadowTablesRadioButton())
       || (source
        == _downloadDeletesSettingsEditor.getTimestampColumnTextField())
       || (source
        == _downloadDeletesSettingsEditor.getLogicalDeletesRadioButton())
       || (source
        == _downloadDeletesSettingsEditor.getLogicalColumnTextField())
       || (source
        == _downloadDeletesSettingsEditor.getLogicalDeletedValueTextField())
       || (source
        == _downloadDeletesSettingsEditor.getLogicalNonDeletedValueTextField())) {
         _currentEditor = DOWNLOAD_DELETES_SETTINGS_EDITOR;
         fireMappingEditorCurrentEditorChanged();
      } else if ((source
       == _downloadSubsetSettingsEditor.getSameTableRadioButton())
       || (source
        == _downloadSubsetSettingsEditor.getSameTableColumnComboBox())
       || (source
        == _downloadSubsetSettingsEditor.getJoinedTableRadioButton())
       || (source
        == _downloadSubsetSettingsEditor.getJoinedTableComboBox())
       || (source
        == _downloadSubsetSettingsEditor.getJoinedTableColumnComboBox())
       || (source
        == _downloadSubsetSettingsEditor.getJoinedTableConditionLeftComboBox())
       || (source
        == _downloadSubsetSettingsEditor.getJoinedTableConditionRightComboBox())) {
         _currentEditor = DOWNLOAD_SUBSET_SETTINGS_EDITOR;
         fireMappingEditorCurrentEditorChanged();
      } else if ((source
       == _conflictResolutionSettingsEditor.getTimestampColumnComboBox())) {
         _currentEditor = CONFLICT_RESOLUTION_SETTINGS_EDITOR;
         fireMappingEditorCurrentEditorChanged();
      } else if (source == _statusMessagesViewer.getMessagesTable()) {
         _currentEditor = STATUS_MESSAGES_VIEWER;
         fireMappingEditorCurrentEditorChanged();
      }
   }

   /**
    * Left empty: the current editor stays as it was after focus leaves, so menu actions still go
    * to the last editor used.
    */
   public void focusLost(final java.awt.event.FocusEvent event) {
   }

   //#############################################
   //# Implementation of MouseListener Interface #
   //#############################################

   public void mousePressed(java.awt.event.MouseEvent event) {
      // The flag is set before the checks, so any click, even on a settings editor, makes
      // focusGained ignore the focus change it causes. Only the two tables and their scroll panes
      // set the current editor here; settings controls rely on the focus they gain after release.
      Object source = event.getSource();

      _isMousePressed = true;
      if ((source == _tableMappingEditor)
       || (source == _tableMappingEditor.getScrollPane())) {
         _currentEditor = TABLE_MAPPING_EDITOR;
         fireMappingEditorCurrentEditorChanged();
      } else if ((source == _columnMappingEditor)
       || (source == _columnMappingEditor.getScrollPane())) {
         _currentEditor = COLUMN_MAPPING_EDITOR;
         fireMappingEditorCurrentEditorChanged();
      }
   }

   /**
    * Clears the flag and sets the current editor again for the two tables, covering any
    * focusGained skipped between press and release.
    */
   public void mouseReleased(java.awt.event.MouseEvent event) {
      Object source = event.getSource();

      _isMousePressed = false;
      if ((source == _tableMappingEditor)
       || (source == _tableMappingEditor.getScrollPane())) {
         _currentEditor = TABLE_MAPPING_EDITOR;
         fireMappingEditorCurrentEditorChanged();
      } else if ((source == _columnMappingEditor)
       || (source == _columnMappingEditor.getScrollPane())) {
         _currentEditor = COLUMN_MAPPING_EDITOR;
         fireMappingEditorCurrentEditorChanged();
      }
   }

   /**
    * These mouse callbacks are part of MouseListener but are not needed here.
    */
   public void mouseClicked(java.awt.event.MouseEvent event) {
   }

   public void mouseEntered(java.awt.event.MouseEvent event) {
   }

   public void mouseExited(java.awt.event.MouseEvent event) {
   }

   //################################################
   //# Implementation of ListSelectionListener Interface #
   //################################################

   public void valueChanged(
    javax.swing.event.ListSelectionEvent event) {
      // A mapping-selection change updates menu state at once but loads the details through the
      // debounce timer. A column selection change affects only menu state, because the loaded
      // mapping is the same.
      Object source = event.getSource();
      if (source == _tableMappingEditor.getSelectionModel()) {
         fireMappingEditorMenuStateChanged();
         _asynchPopulateDetailsTabbedPane();
      } else if (source == _columnMappingEditor.getSelectionModel()) {
         fireMappingEditorMenuStateChanged();
      }
   }

   //################################################
   //# Implementation of CaretListener Interface #
   //################################################

   public void caretUpdate(javax.swing.event.CaretEvent event) {
      Object source = event.getSource();
      // Caret movement can change what text is selected, so menu state is refreshed; typing also
      // raises document events, which _handleDocumentEvent handles separately.
      if ((source == _downloadTypeSettingsEditor.getTimestampColumnTextField())
       || (source == _downloadDeletesSettingsEditor.getTimestampColumnTextField())
       || (source == _downloadDeletesSettingsEditor.getLogicalColumnTextField())
       || (source == _downloadDeletesSettingsEditor.getLogicalDeletedValueTextField())
       || (source == _downloadDeletesSettingsEditor.getLogicalNonDeletedValueTextField())) {
         fireMappingEditorMenuStateChanged();
      }
   }

   //###############################################
   //# Implementation of MLTableMappingEditorEditorListener Interface #
   //###############################################

   public boolean editingCommitting(MLTableMappingEditorEditorEvent event) {
      // Before the mapping table commits an edit, each detail editor writes its values into the
      // loaded mapping, so the commit includes them. This is skipped when no mapping is loaded,
      // and the method always returns true.
      boolean result = true;
      if (_currentTableMapping != null) {
         _columnMappingEditor.saveToMemory();
         _downloadTypeSettingsEditor.saveToMemory();
         _downloadDeletesSettingsEditor.saveToMemory();
         _downloadSubsetSettingsEditor.saveToMemory();
         _conflictResolutionSettingsEditor.saveToMemory();
         _statusMessagesViewer.saveToMemory();
      }
      return result;
   }

   /**
    * The remaining editing callbacks accept every request and ignore every notification, so only a
    * commit has side effects here.
    */
   public void editingCommitted(MLTableMappingEditorEditorEvent event) {
   }

   public boolean editingReverting(MLTableMappingEditorEditorEvent event) {
      return true;
   }

   public void editingReverted(MLTableMappingEditorEditorEvent event) {
   }

   public boolean editingStarting(MLTableMappingEditorEditorEvent event) {
      return true;
   }

   public void editingStarted(MLTableMappingEditorEditorEvent event) {
   }

   public boolean editingStopping(MLTableMappingEditorEditorEvent event) {
      return true;
   }

   public void editingStopped(MLTableMappingEditorEditorEvent event) {
   }

   public boolean editingCanceling(MLTableMappingEditorEditorEvent event) {
      return true;
   }

   public void editingCanceled(MLTableMappingEditorEditorEvent event) {
   }

   /**
    * Stops a pending tick first so the 50 ms wait starts again from this event. The timer is
    * started again even when the pending mapping is unchanged; the later reload then skips it,
    * because force is false and the object is the same.
    */
   private void _asynchPopulateDetailsTabbedPane() {
      if (_timer != null
       && _timer.isRunning()) {
         _timer.stop();
      }

      // Because of the short-circuit &&, the row is read only when exactly one row is selected.
      // For example, selecting three rows leaves _pendingTableMapping null, so the details are
      // cleared and disabled. The row-count check covers a selection index beyond the model's
      // rows.
      int row = 0;
      if ((_tableMappingEditor.getSelectedRowCount() == 1)
       && ((row = _tableMappingEditor.getSelectedRow()) < _tableMappingEditor.getRowCount())) {
         _pendingTableMapping
          = ((MLTableMappingEditorTableModel)_tableMappingEditor.getModel()).getRow(row);
      } else {
         _pendingTableMapping = null;
      }

      if (_timer != null) {
         _timer.start();
      }
   }

   /**
    * force is true when called from tableChanged and false from the timer. The check compares
    * references, so a pending mapping that equals the current one but is a different object still
    * reloads.
    */
   private void _populateDetailsTabbedPane(boolean force) {
      boolean isMappingSelected = (_pendingTableMapping != null);

      if (force
       || (_pendingTableMapping != _currentTableMapping)) {
         // Ignore model change events while the detail editors are reloaded.
         _isProcessingTableMappingEditorModelChange = true;
         _columnMappingEditor.setMapping(_pendingTableMapping);
         _columnMappingEditor.loadFromMemory();
         _downloadTypeSettingsEditor.setMapping(_pendingTableMapping);
         _downloadTypeSettingsEditor.loadFromMemory();
         _downloadDeletesSettingsEditor.setMapping(_pendingTableMapping);
         _downloadDeletesSettingsEditor.loadFromMemory();
         _downloadSubsetSettingsEditor.setMapping(_pendingTableMapping);
         _downloadSubsetSettingsEditor.loadFromMemory();
         _conflictResolutionSettingsEditor.setMapping(_pendingTableMapping);
         _conflictResolutionSettingsEditor.loadFromMemory();
         _statusMessagesViewer.setMapping(_pendingTableMapping);
         _statusMessagesViewer.loadFromMemory();
         _isProcessingTableMappingEditorModelChange = false;

         // The title needs the mapping's remote table, so getTableMapping().getRemoteTable() must
         // not be null for a selected mapping. The name is owner-qualified through
         // SQLAnyUtils.buildNameWithOwner and inserted into the formatted resource text.
         if (isMappingSelected) {
            DTableReference remoteTable
             = _pendingTableMapping.getTableMapping().getRemoteTable();
            _detailsTitledPanel.setTitle(
             MessageText.format(Support.getString("TPNL_DETAILS_FOR_REMOTE_TABLE"),
                                new Object[]{
               SQLAnyUtils.buildNameWithOwner(remoteTable.getTableName(),
                                              remoteTable.getOwnerName())}));
            _detailsTitledPanel.setEnabled(true);
         } else {
            _detailsTitledPanel.setTitle(Support.getString("TPNL_DETAILS"));
            _detailsTitledPanel.setEnabled(false);
         }

         // Recorded only after all editors have loaded, so the next timer tick for the same row
         // finds pending equal to current and does nothing.
         _currentTableMapping = _pendingTableMapping;
      }
   }

   /**
    * Each of these helpers returns Dbg.isMessageTypeEnabled for a message type made of this
    * class's name and a suffix: currentEditor, selectionTimer or loadSave.
    */
   private boolean _isCurrentEditorDebuggingEnabled() {
      return Dbg.isMessageTypeEnabled("com.sybase.mobilink.plugin.MLMappingEditor.+currentEditor");
   }

   private boolean _isSelectionTimerDebuggingEnabled() {
      return Dbg.isMessageTypeEnabled("com.sybase.mobilink.plugin.MLMappingEditor.+selectionTimer");
   }

   private boolean _isLoadSaveDebuggingEnabled() {
      return Dbg.isMessageTypeEnabled("com.sybase.mobilink.plugin.MLMappingEditor.+loadSave");
   }
}
