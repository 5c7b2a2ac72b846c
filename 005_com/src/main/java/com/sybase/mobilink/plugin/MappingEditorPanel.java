/*
 * Hosts an MLMappingEditor inside a details panel driven by an SCViewerManager and connects the
 * two in both directions: editor events become viewer selections, and viewer commands become
 * editor calls. updateSelection maps the editor's current sub-editor index (0 to 6) to one of
 * seven SQLAnyBaseItem inner classes. Each item supplies context menus, a toolbar bit mask and an
 * onCommand handler for its sub-editor, and passes ids it does not handle to the SyncModelBO.
 * onSetActive restores layout, sort and selection and then attaches listeners; onKillActive
 * detaches them and saves that state. destroy releases every part and clears every field.
 */
package com.sybase.mobilink.plugin;

import com.sybase.central.SCContainer;
import com.sybase.central.SCDetailsContainer;
import com.sybase.central.SCDetailsPanel4;
import com.sybase.central.SCItem;
import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCToolBarButton;
import com.sybase.central.SCViewerManager;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDetailsContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.UIUtils;

import welredex.ml.design.DatabaseSyncModel;
import welredex.ml.design.mapping.ConflictDetection;
import welredex.ml.design.mapping.ConflictResolution;
import welredex.ml.design.mapping.DownloadSubset;
import welredex.ml.design.mapping.DownloadType;
import welredex.ml.design.mapping.MappingDirection;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Enumeration;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.table.TableColumnModel;

/** Mapping editor panel. */
class MappingEditorPanel
    extends SQLAnyGridBagPanel
    implements SCDetailsPanel4,
               MLMappingEditorChangeListener,
               MLTableMappingEditorHeaderListener,
               MLTableMappingEditorPopupListener,
               MLColumnMappingEditorHeaderListener,
               MLColumnMappingEditorPopupListener {



    // Constants: Profile
    private static final String PROFKEY_PREFIX = MappingEditorPanel.class.getName();
    /**
     * Every profile key begins with the fully qualified class name, so this one is that name
     * followed by ".divider". The table and column keys below add a per-editor segment. This gives
     * the two mapping tables separate keys for widths and sort order, so saving one table's layout
     * never overwrites the other's. Any change to these strings orphans values already written to
     * user profiles, because the load methods then find nothing and fall back to defaults.
     */
    private static final String PROFKEY_DIVIDER = PROFKEY_PREFIX + ".divider";
    private static final String PROFKEY_DETAILS_TAB = PROFKEY_PREFIX + ".tab";
    private static final String PROFKEY_TABLE_WIDTHS = PROFKEY_PREFIX + ".TableMappings.widths";
    private static final String PROFKEY_TABLE_SORT = PROFKEY_PREFIX + ".TableMappings.sort";
    private static final String PROFKEY_COLUMN_WIDTHS = PROFKEY_PREFIX + ".ColumnMappings.widths";
    private static final String PROFKEY_COLUMN_SORT = PROFKEY_PREFIX + ".ColumnMappings.sort";

    // Constants: Defaults
    private static final int DEFVAL_DIVIDER = 150;
    /**
     * Tab index used when the profile has no value, holds text that does not parse, or holds a
     * number of 6 or more (see _loadDetailsTabSelectionPreference). DEFVAL_DIVIDER above serves
     * the same purpose for the split pane location: 150 is applied whenever no usable stored value
     * exists.
     */
    private static final int DEFVAL_DETAILS_TAB = 0;

    // Data
    private SyncModelBO _syncModelBO;
    /**
     * Holds the same object as _syncModelBO.getSyncModel(), cast once in the constructor so
     * callers of getDatabaseSyncModel need no cast. The cast throws ClassCastException at
     * construction if the business object holds any other kind of model, so this panel can only be
     * built for database sync models.
     */
    private DatabaseSyncModel _databaseSyncModel;

    // Components
    private MLMappingEditor _mappingEditor;
    /**
     * Each item below is paired with a one-element array that holds it. updateSelection passes
     * these prebuilt arrays to the viewer manager, so a given sub-editor always reports the same
     * array object instead of a newly allocated one. Both the item and its array are cleared
     * together in destroy.
     */
    private TableMappingEditorItem _tableMappingEditorItem;
    private SCItem[] _tableMappingEditorItemArray;
    private ColumnMappingEditorItem _columnMappingEditorItem;
    private SCItem[] _columnMappingEditorItemArray;
    private DownloadTypeSettingsEditorItem _downloadTypeSettingsEditorItem;
    private SCItem[] _downloadTypeSettingsEditorItemArray;
    private DownloadDeletesSettingsEditorItem _downloadDeletesSettingsEditorItem;
    private SCItem[] _downloadDeletesSettingsEditorItemArray;
    private DownloadSubsetSettingsEditorItem _downloadSubsetSettingsEditorItem;
    private SCItem[] _downloadSubsetSettingsEditorItemArray;
    private ConflictResolutionSettingsEditorItem _conflictResolutionSettingsEditorItem;
    private SCItem[] _conflictResolutionSettingsEditorItemArray;
    private StatusMessagesViewerItem _statusMessagesViewerItem;
    private SCItem[] _statusMessagesViewerItemArray;
    /**
     * Returned from getSCDetailsContainer. Every inner item answers getEnabledContextCmdIds by
     * delegating to this container, so all items report the same enabled command list.
     * TableMappingEditorItem returns null instead once this field has been cleared.
     */
    private MappingEditorDetailsContainer _detailsContainer;
    /**
     * Starts as the localized string for TABP_MAPPINGS, is returned by getPanelName, and can be
     * replaced through setPanelName. The MappingEditorDetailsContainer constructor reads it as its
     * name.
     */
    private String _panelName;
    /**
     * Supplied by the framework through setViewerManager. updateSelection dereferences it with no
     * check, so selection updates expect it to be set first. _showPopupMenu returns early while it
     * is null.
     */
    private SCViewerManager _viewerManager;
    /**
     * Every menu part is referenced twice. The Popup fields point into the right-click menu and
     * the Context fields point into the full context menu. TableMappingEditorItem builds and
     * caches the two menus separately, and on each request it refreshes enabled and selected state
     * only on the variant being returned. Keeping both sets lets either cached menu be refreshed
     * without rebuilding it.
     */
    private SQLAnyMenuItem _goToEventsPopupMenuItem;
    private SQLAnyMenuItem _goToEventsContextMenuItem;
    private SQLAnyMenu _mappingDirectionPopupMenu;
    private SQLAnyMenu _mappingDirectionContextMenu;
    private SQLAnyMenuItem _mappingDirectionBidirectionalPopupMenuItem;
    private SQLAnyMenuItem _mappingDirectionBidirectionalContextMenuItem;
    private SQLAnyMenuItem _mappingDirectionDownloadOnlyPopupMenuItem;
    private SQLAnyMenuItem _mappingDirectionDownloadOnlyContextMenuItem;
    private SQLAnyMenuItem _mappingDirectionUploadOnlyPopupMenuItem;
    private SQLAnyMenuItem _mappingDirectionUploadOnlyContextMenuItem;
    private SQLAnyMenu _downloadTypePopupMenu;
    private SQLAnyMenu _downloadTypeContextMenu;
    private SQLAnyMenuItem _downloadTypeTimestampPopupMenuItem;
    private SQLAnyMenuItem _downloadTypeTimestampContextMenuItem;
    private SQLAnyMenuItem _downloadTypeSnapshotPopupMenuItem;
    private SQLAnyMenuItem _downloadTypeSnapshotContextMenuItem;
    private SQLAnyMenuItem _downloadTypeCustomPopupMenuItem;
    private SQLAnyMenuItem _downloadTypeCustomContextMenuItem;
    private SQLAnyMenuItem _downloadDeletesPopupMenuItem;
    private SQLAnyMenuItem _downloadDeletesContextMenuItem;
    private SQLAnyMenu _downloadSubsetPopupMenu;
    private SQLAnyMenu _downloadSubsetContextMenu;
    private SQLAnyMenuItem _downloadSubsetNonePopupMenuItem;
    private SQLAnyMenuItem _downloadSubsetNoneContextMenuItem;
    private SQLAnyMenuItem _downloadSubsetUserPopupMenuItem;
    private SQLAnyMenuItem _downloadSubsetUserContextMenuItem;
    private SQLAnyMenuItem _downloadSubsetRemotePopupMenuItem;
    private SQLAnyMenuItem _downloadSubsetRemoteContextMenuItem;
    private SQLAnyMenuItem _downloadSubsetCustomPopupMenuItem;
    private SQLAnyMenuItem _downloadSubsetCustomContextMenuItem;
    private SQLAnyMenu _conflictDetectionPopupMenu;
    private SQLAnyMenu _conflictDetectionContextMenu;
    private SQLAnyMenuItem _conflictDetectionNonePopupMenuItem;
    private SQLAnyMenuItem _conflictDetectionNoneContextMenuItem;
    private SQLAnyMenuItem _conflictDetectionRowBasedPopupMenuItem;
    private SQLAnyMenuItem _conflictDetectionRowBasedContextMenuItem;
    private SQLAnyMenuItem _conflictDetectionColumBasedPopupMenuItem;
    private SQLAnyMenuItem _conflictDetectionColumBasedContextMenuItem;
    private SQLAnyMenu _conflictResolutionPopupMenu;
    private SQLAnyMenu _conflictResolutionContextMenu;
    private SQLAnyMenuItem _conflictResolutionConsolidatedPopupMenuItem;
    private SQLAnyMenuItem _conflictResolutionConsolidatedContextMenuItem;
    private SQLAnyMenuItem _conflictResolutionRemotePopupMenuItem;
    private SQLAnyMenuItem _conflictResolutionRemoteContextMenuItem;
    private SQLAnyMenuItem _conflictResolutionTimestampPopupMenuItem;
    private SQLAnyMenuItem _conflictResolutionTimestampContextMenuItem;
    private SQLAnyMenuItem _conflictResolutionCustomPopupMenuItem;
    private SQLAnyMenuItem _conflictResolutionCustomContextMenuItem;
    /**
     * Synchronize is the only stateful entry on ColumnMappingEditorItem's menus. As with the table
     * item, one reference is kept per cached menu variant, so getContextMenu can update the
     * variant it returns.
     */
    private SQLAnyMenuItem _synchronizePopupMenuItem;
    private SQLAnyMenuItem _synchronizeContextMenuItem;

    // State
    private int[] _prevTableMappingEditorSelectedRowIndexes;
    private int[] _prevColumnMappingEditorSelectedRowIndexes;
    /**
     * Focus owner at the moment of deactivation, read from the global KeyboardFocusManager. It may
     * therefore be a component outside this panel, or null when no component has focus. It is
     * refocused later from the event queue.
     */
    private Component _prevFocusedComponent;



    //
    // MappingEditorPanel
    //

    MappingEditorPanel(SyncModelBO syncModelBO) {
        // Builds the embedded editor and all seven details items at once. Menus, toolbar buttons
        // and listeners are created only later, on first request or in onSetActive, so
        // constructing the panel attaches nothing to the editor.
        super(SQLAnyPanelConstants.INSETS_NONE);

        // Data
        _syncModelBO = syncModelBO;
        _databaseSyncModel = (DatabaseSyncModel)syncModelBO.getSyncModel();

        // Components
        _mappingEditor = new MLMappingEditor(syncModelBO);
        // The editor is the panel's only child and uses GridBagConstraints.BOTH fill, so it grows
        // with the panel.
        add(_mappingEditor, 0, 0, 0, 0, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
        // Every item is an inner-class instance whose constructor reads the outer _syncModelBO.
        // That field must therefore be assigned above these lines, or each item would be built
        // with null.
        _tableMappingEditorItem = new TableMappingEditorItem();
        _tableMappingEditorItemArray = new SCItem[] { _tableMappingEditorItem };
        _columnMappingEditorItem = new ColumnMappingEditorItem();
        _columnMappingEditorItemArray = new SCItem[] { _columnMappingEditorItem };
        _downloadTypeSettingsEditorItem = new DownloadTypeSettingsEditorItem();
        _downloadTypeSettingsEditorItemArray = new SCItem[] { _downloadTypeSettingsEditorItem };
        _downloadDeletesSettingsEditorItem = new DownloadDeletesSettingsEditorItem();
        _downloadDeletesSettingsEditorItemArray = new SCItem[] { _downloadDeletesSettingsEditorItem };
        _downloadSubsetSettingsEditorItem = new DownloadSubsetSettingsEditorItem();
        _downloadSubsetSettingsEditorItemArray = new SCItem[] { _downloadSubsetSettingsEditorItem };
        _conflictResolutionSettingsEditorItem = new ConflictResolutionSettingsEditorItem();
        _conflictResolutionSettingsEditorItemArray = new SCItem[] { _conflictResolutionSettingsEditorItem };
        _statusMessagesViewerItem = new StatusMessagesViewerItem();
        _statusMessagesViewerItemArray = new SCItem[] { _statusMessagesViewerItem };
        _detailsContainer = new MappingEditorDetailsContainer();
        _panelName = Support.getString("TABP_MAPPINGS");

    } // MappingEditorPanel(SyncModelBO)

    /**
     * Tears the panel down in two passes. First each owned part releases its own resources; the
     * null guards make a second call, after the fields are cleared, do nothing. Then every field
     * is set to null, so the panel no longer references the model, the editor or any menu.
     * Afterwards updateSelection, onKillActive, onKillActiveNotification and the items' toolbar
     * queries see a null editor and return early or report nothing enabled.
     */
    void destroy() {
        if(_mappingEditor != null)
            _mappingEditor.destroy();
        if(_tableMappingEditorItem != null)
            _tableMappingEditorItem.releaseResources();
        if(_columnMappingEditorItem != null)
            _columnMappingEditorItem.releaseResources();
        if(_downloadTypeSettingsEditorItem != null)
            _downloadTypeSettingsEditorItem.releaseResources();
        if(_downloadDeletesSettingsEditorItem != null)
            _downloadDeletesSettingsEditorItem.releaseResources();
        if(_downloadSubsetSettingsEditorItem != null)
            _downloadSubsetSettingsEditorItem.releaseResources();
        if(_conflictResolutionSettingsEditorItem != null)
            _conflictResolutionSettingsEditorItem.releaseResources();
        if(_statusMessagesViewerItem != null)
            _statusMessagesViewerItem.releaseResources();
        if(_detailsContainer != null)
            _detailsContainer.releaseResources();
        // Fields are cleared only after all the release calls above, because those calls reach the
        // parts through these same fields.
        _syncModelBO = null;
        _databaseSyncModel = null;
        _mappingEditor = null;
        _tableMappingEditorItem = null;
        _tableMappingEditorItemArray = null;
        _columnMappingEditorItem = null;
        _columnMappingEditorItemArray = null;
        _downloadTypeSettingsEditorItem = null;
        _downloadTypeSettingsEditorItemArray = null;
        _downloadDeletesSettingsEditorItem = null;
        _downloadDeletesSettingsEditorItemArray = null;
        _downloadSubsetSettingsEditorItem = null;
        _downloadSubsetSettingsEditorItemArray = null;
        _conflictResolutionSettingsEditorItem = null;
        _conflictResolutionSettingsEditorItemArray = null;
        _statusMessagesViewerItem = null;
        _statusMessagesViewerItemArray = null;
        _detailsContainer = null;
        _panelName = null;
        _viewerManager = null;
        _goToEventsPopupMenuItem = null;
        _goToEventsContextMenuItem = null;
        _mappingDirectionPopupMenu = null;
        _mappingDirectionContextMenu = null;
        _mappingDirectionBidirectionalPopupMenuItem = null;
        _mappingDirectionBidirectionalContextMenuItem = null;
        _mappingDirectionDownloadOnlyPopupMenuItem = null;
        _mappingDirectionDownloadOnlyContextMenuItem = null;
        _mappingDirectionUploadOnlyPopupMenuItem = null;
        _mappingDirectionUploadOnlyContextMenuItem = null;
        _downloadTypePopupMenu = null;
        _downloadTypeContextMenu = null;
        _downloadTypeTimestampPopupMenuItem = null;
        _downloadTypeTimestampContextMenuItem = null;
        _downloadTypeSnapshotPopupMenuItem = null;
        _downloadTypeSnapshotContextMenuItem = null;
        _downloadTypeCustomPopupMenuItem = null;
        _downloadTypeCustomContextMenuItem = null;
        _downloadDeletesPopupMenuItem = null;
        _downloadDeletesContextMenuItem = null;
        _downloadSubsetPopupMenu = null;
        _downloadSubsetContextMenu = null;
        _downloadSubsetNonePopupMenuItem = null;
        _downloadSubsetNoneContextMenuItem = null;
        _downloadSubsetUserPopupMenuItem = null;
        _downloadSubsetUserContextMenuItem = null;
        _downloadSubsetRemotePopupMenuItem = null;
        _downloadSubsetRemoteContextMenuItem = null;
        _downloadSubsetCustomPopupMenuItem = null;
        _downloadSubsetCustomContextMenuItem = null;
        _conflictDetectionPopupMenu = null;
        _conflictDetectionContextMenu = null;
        _conflictDetectionNonePopupMenuItem = null;
        _conflictDetectionNoneContextMenuItem = null;
        _conflictDetectionRowBasedPopupMenuItem = null;
        _conflictDetectionRowBasedContextMenuItem = null;
        _conflictDetectionColumBasedPopupMenuItem = null;
        _conflictDetectionColumBasedContextMenuItem = null;
        _conflictResolutionPopupMenu = null;
        _conflictResolutionContextMenu = null;
        _conflictResolutionConsolidatedPopupMenuItem = null;
        _conflictResolutionConsolidatedContextMenuItem = null;
        _conflictResolutionRemotePopupMenuItem = null;
        _conflictResolutionRemoteContextMenuItem = null;
        _conflictResolutionTimestampPopupMenuItem = null;
        _conflictResolutionTimestampContextMenuItem = null;
        _conflictResolutionCustomPopupMenuItem = null;
        _conflictResolutionCustomContextMenuItem = null;
        _synchronizeContextMenuItem = null;
        _synchronizePopupMenuItem = null;
    }

    /**
     * Plain accessors for the model and the owned parts. After destroy, each returns null.
     */
    SyncModelBO getSyncModelBO() {
        return _syncModelBO;
    }

    DatabaseSyncModel getDatabaseSyncModel() {
        return _databaseSyncModel;
    }

    MLMappingEditor getMappingEditor() {
        return _mappingEditor;
    }

    TableMappingEditorItem getTableMappingEditorItem() {
        return _tableMappingEditorItem;
    }

    ColumnMappingEditorItem getColumnMappingEditorItem() {
        return _columnMappingEditorItem;
    }

    DownloadTypeSettingsEditorItem getDownloadTypeSettingsEditorItem() {
        return _downloadTypeSettingsEditorItem;
    }

    DownloadDeletesSettingsEditorItem getDownloadDeletesSettingsEditorItem() {
        return _downloadDeletesSettingsEditorItem;
    }

    DownloadSubsetSettingsEditorItem getDownloadSubsetSettingsEditorItem() {
        return _downloadSubsetSettingsEditorItem;
    }

    ConflictResolutionSettingsEditorItem getConflictResolutionSettingsEditorItem() {
        return _conflictResolutionSettingsEditorItem;
    }

    StatusMessagesViewerItem getStatusMessagesViewerItem() {
        return _statusMessagesViewerItem;
    }

    /**
     * Tells the viewer manager which details item stands for the editor's current state. The
     * item's menus, toolbar mask and command handler then belong to that selection.
     * getCurrentEditor picks the item: 0 and 1 are the table and column mapping tables, and 2 to 6
     * are the settings editors and the status viewer. Example: editor 1 with no selected row
     * yields null, which clears the viewer selection; editor 4 always yields the
     * DownloadSubsetSettingsEditorItem array. A destroyed panel returns immediately.
     */
    void updateSelection() {
        if(_mappingEditor == null) {
            return;
        }
        // Get selection
        SCItem[] itemArray;
        switch(_mappingEditor.getCurrentEditor()) {
            case 0: {
                // The two tables count as selected only while at least one row is selected;
                // getSelectedRow returns -1 when none is. With no selected row, null is reported,
                // so the mapping item and its row commands are not offered for an empty selection.
                if(_mappingEditor.getTableMappingEditor().getSelectedRow() != -1) {
                    itemArray = _tableMappingEditorItemArray;
                    break;
                }
                itemArray = null;
                break;
            }
            case 1: {
                if(_mappingEditor.getColumnMappingEditor().getSelectedRow() != -1) {
                    itemArray = _columnMappingEditorItemArray;
                    break;
                }
                itemArray = null;
                break;
            }
            // Settings editors and the status viewer have no row concept, so their item is
            // reported whenever they are current, whatever is selected inside them.
            case 2: {
                itemArray = _downloadTypeSettingsEditorItemArray;
                break;
            }
            case 3: {
                itemArray = _downloadDeletesSettingsEditorItemArray;
                break;
            }
            case 4: {
                itemArray = _downloadSubsetSettingsEditorItemArray;
                break;
            }
            case 5: {
                itemArray = _conflictResolutionSettingsEditorItemArray;
                break;
            }
            case 6: {
                itemArray = _statusMessagesViewerItemArray;
                break;
            }
            // Any index outside 0 to 6 clears the viewer selection.
            default: {
                itemArray = null;
                break;
            }
        }
        // Set selection
        _viewerManager.setSelectedDetailsItems(itemArray);
    }

    //
    // SCDetailsPanel4
    //

    public void setViewerManager(SCViewerManager viewerManager) {
        // Must run before updateSelection, and before any listener callback that reaches it,
        // because those paths use the manager without a null check.
        _viewerManager = viewerManager;
    }

    /**
     * Restores the view when the panel becomes active, in a fixed order. Editor state held in
     * memory comes first. Then the profile-held divider, tab, column widths and sort are applied,
     * followed by the row selections and focus saved by onKillActive. Listeners are attached only
     * at the end. As a result, header events raised while widths and sort are being reapplied
     * reach neither columnWidthsChanged nor sortingChanged, which would write them straight back
     * to the profile. Selection is restored after sorting, so the saved indexes are applied to
     * rows in their restored order.
     */
    public void onSetActive() {
        // Read preferences from memory
        _mappingEditor.loadFromMemory();
        // Load preferences from profile
        _loadDividerLocationPreference();
        _loadDetailsTabSelectionPreference();
        _loadHeaderWidthsPreference(PROFKEY_TABLE_WIDTHS, _mappingEditor.getTableMappingEditor());
        _loadSortIndexPreference(PROFKEY_TABLE_SORT, _mappingEditor.getTableMappingEditor());
        _loadHeaderWidthsPreference(PROFKEY_COLUMN_WIDTHS, _mappingEditor.getColumnMappingEditor());
        _loadSortIndexPreference(PROFKEY_COLUMN_SORT, _mappingEditor.getColumnMappingEditor());
        // Restore state
        _restoreTableMappingEditorSelectedRowIndexes();
        _restoreColumnMappingEditorSelectedRowIndexes();
        // Focus comes last and is deferred, so it is requested only after selection and layout are
        // back in place.
        _restoreFocusedComponent();
        // Attach listeners
        _mappingEditor.addChangeListener(this);
        _mappingEditor.getTableMappingEditor().addTableMappingEditorHeaderListener(this);
        _mappingEditor.getTableMappingEditor().addTableMappingEditorPopupListener(this);
        _mappingEditor.getColumnMappingEditor().addColumnMappingEditorHeaderListener(this);
        _mappingEditor.getColumnMappingEditor().addColumnMappingEditorPopupListener(this);

    } // onSetActive()

    /**
     * Mirrors onSetActive in reverse. Listeners are removed first, so that capturing state cannot
     * fire this panel's callbacks. Next, row selections and focus are copied into fields, the
     * divider and tab go to the profile, and the editor writes its own state to memory. Widths and
     * sort are not saved here, because the header listeners already write them every time they
     * change. A destroyed panel skips all of this.
     */
    public void onKillActive() {
        if(_mappingEditor == null) {
            return;
        }
        // Remove listeners
        _mappingEditor.removeChangeListener(this);
        _mappingEditor.getTableMappingEditor().removeTableMappingEditorHeaderListener(this);
        _mappingEditor.getTableMappingEditor().removeTableMappingEditorPopupListener(this);
        _mappingEditor.getColumnMappingEditor().removeColumnMappingEditorHeaderListener(this);
        _mappingEditor.getColumnMappingEditor().removeColumnMappingEditorPopupListener(this);
        // Save state
        _saveTableMappingEditorSelectedRowIndexes();
        _saveColumnMappingEditorSelectedRowIndexes();
        _saveFocusedComponent();
        // Save preferences to profile
        _saveDividerLocationPreference();
        _saveDetailsTabSelectionPreference();
        // Write preferences to memory
        _mappingEditor.saveToMemory();

    } // onKillActive()

    public String getPanelName() {
        return _panelName;
    }

    public void setPanelName(String panelName) {
        _panelName = panelName;
    }

    /**
     * Framework callbacks this panel does not act on: opening, refreshing, and adding, deleting or
     * redisplaying items leave the view unchanged.
     */
    public void onOpen(SCContainer container) {
    }

    public void refresh() {
    }

    /**
     * Does nothing; this panel's own cleanup happens only in destroy.
     */
    public void releaseResources() {
    }

    /**
     * The panel itself is the Swing component the framework places in its details area.
     */
    public JComponent getJComponent() {
        return this;
    }

    public void redisplayItem(SCItem item) {
    }

    public void addItem(SCItem item) {
    }

    public void deleteItem(SCItem item) {
    }

    /**
     * Vetoes deactivation whenever the editor's verify reports false, which keeps the user on this
     * panel. A destroyed panel always allows deactivation.
     */
    public boolean onKillActiveNotification() {
        if(_mappingEditor == null) {
            return true;
        }
        else {
            return _mappingEditor.verify();
        }
    }

    public SCDetailsContainer getSCDetailsContainer() {
        return _detailsContainer;
    }

    /**
     * Both selection commands only delegate to the embedded editor; this panel keeps no selection
     * of its own.
     */
    public void selectAllItems() {
        _mappingEditor.selectAllItems();
    }

    public void invertSelectedItems() {
        _mappingEditor.invertSelectedItems();
    }

    /**
     * The container is created once in the constructor; any container passed in here is ignored.
     */
    public void setSCDetailsContainer(SCDetailsContainer detailsContainer) {
    }

    public void selectFirstItem() {
    }

    //
    // MLMappingEditorChangeListener
    //

    public void currentEditorChanged(ChangeEvent e) {
        // Switching sub-editors changes which item represents the selection, so the viewer
        // selection is recomputed.
        updateSelection();
    }

    public void menuStateChanged(ChangeEvent e) {
        // Also recomputed when the editor reports a menu state change. This passes the same item
        // array to the viewer manager again, so the manager can pick up the item's new menu and
        // toolbar state.
        updateSelection();
    }

    //
    // MLTableMappingEditorHeaderListener
    //

    public void columnWidthsChanged(MLTableMappingEditorHeaderEvent e) {
        // Runs on every width change while the header listener is attached, so the profile always
        // holds the latest widths. The column editor's handler below does the same under its own
        // key.
        _saveHeaderWidthsPreference(PROFKEY_TABLE_WIDTHS, _mappingEditor.getTableMappingEditor());
    }

    public void sortingChanged(MLTableMappingEditorHeaderEvent e) {
        // The sort order is stored as one signed number; the encoding is described in
        // _saveSortIndexPreference.
        _saveSortIndexPreference(PROFKEY_TABLE_SORT, _mappingEditor.getTableMappingEditor());
    }

    //
    // MLTableMappingEditorPopupListener
    //

    public void popupMenuRequested(MLTableMappingEditorPopupEvent e) {
        // The selection is refreshed before the menu is built, so the viewer manager builds its
        // menu items for the item that matches the current table selection.
        updateSelection();
        _showPopupMenu(e.getMouseEvent());
    }

    //
    // MLColumnMappingEditorHeaderListener
    //

    public void columnWidthsChanged(MLColumnMappingEditorHeaderEvent e) {
        _saveHeaderWidthsPreference(PROFKEY_COLUMN_WIDTHS, _mappingEditor.getColumnMappingEditor());
    }

    public void sortingChanged(MLColumnMappingEditorHeaderEvent e) {
        _saveSortIndexPreference(PROFKEY_COLUMN_SORT, _mappingEditor.getColumnMappingEditor());
    }

    //
    // MLColumnMappingEditorPopupListener
    //

    public void popupMenuRequested(MLColumnMappingEditorPopupEvent e) {
        // Same order as for the table editor: update the selection first, then show the menu built
        // for it.
        updateSelection();
        _showPopupMenu(e.getMouseEvent());
    }

    //
    // Private Methods
    //

    private void _showPopupMenu(MouseEvent event) {
        // Turns the viewer manager's item list into a JPopupMenu, where each null entry becomes a
        // separator. It registers the menu with the manager and then shows it at the mouse point
        // on the component that raised the event. A missing manager or a null list shows nothing.
        // The event source is cast to JComponent, so the events passed in must come from Swing
        // components.
        if(_viewerManager == null) {
            return;
        }
        final JMenuItem itemsArray[] = _viewerManager.buildContextMenuItems();
        if(itemsArray == null) {
            return;
        }
        JPopupMenu popupMenu = new JPopupMenu((String)null);
        for(JMenuItem item : itemsArray) {
            if(item == null) {
                popupMenu.add(new JSeparator());
            }
            else {
                popupMenu.add(item);
            }
        }
        _viewerManager.setPopupMenu(popupMenu);
        // The display call is bracketed by startWait and endWait on the viewer manager.
        _viewerManager.startWait();
        UIUtils.showJPopupMenu(popupMenu, (JComponent)event.getSource(), event.getPoint());
        _viewerManager.endWait();
    }

    /**
     * getSelectedRows returns an empty array when nothing is selected, and an empty array later
     * restores no rows.
     */
    private void _saveTableMappingEditorSelectedRowIndexes() {
        _prevTableMappingEditorSelectedRowIndexes = _mappingEditor.getTableMappingEditor().getSelectedRows();
    }

    /**
     * Re-adds each saved row with addRowSelectionInterval, which extends the current selection
     * instead of replacing it. Each row is checked against the current row count, because the
     * table may have fewer rows than when the selection was saved. The loop stops at the first
     * index past the end; with indexes in increasing order, as JTable.getSelectedRows gives them,
     * every later index would be out of range too. Example: saved rows [1, 4, 7] with 5 rows now
     * select 1 and 4, then stop at 7.
     */
    private void _restoreTableMappingEditorSelectedRowIndexes() {
        if (_prevTableMappingEditorSelectedRowIndexes == null) {
            return;
        }
        MLTableMappingEditor tableMappingEditor = _mappingEditor.getTableMappingEditor();
        int rowCount = tableMappingEditor.getRowCount();
        for (int row: _prevTableMappingEditorSelectedRowIndexes) {
            if (row < rowCount) {
                tableMappingEditor.addRowSelectionInterval(row, row);
            }
            else {
                break;
            }
        }
    }

    /**
     * Same capture as the table version, for the column mapping editor.
     */
    private void _saveColumnMappingEditorSelectedRowIndexes() {
        _prevColumnMappingEditorSelectedRowIndexes = _mappingEditor.getColumnMappingEditor().getSelectedRows();
    }

    /**
     * Same restore rules as _restoreTableMappingEditorSelectedRowIndexes: rows are added to the
     * selection, and the loop stops at the first index at or past the column editor's current row
     * count. For example, saved rows [0, 2] on a table now holding 2 rows reselect only row 0.
     */
    private void _restoreColumnMappingEditorSelectedRowIndexes() {
        if (_prevColumnMappingEditorSelectedRowIndexes == null) {
            return;
        }
        MLColumnMappingEditor columnMappingEditor = _mappingEditor.getColumnMappingEditor();
        int rowCount = columnMappingEditor.getRowCount();
        for (int row: _prevColumnMappingEditorSelectedRowIndexes) {
            if (row < rowCount) {
                columnMappingEditor.addRowSelectionInterval(row, row);
            }
            else {
                break;
            }
        }
    }

    /**
     * Captured after listeners have been removed and before preferences are written. getFocusOwner
     * returns null when no component of this application has focus, and in that case nothing is
     * refocused later.
     */
    private void _saveFocusedComponent() {
        _prevFocusedComponent = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
    }

    private void _restoreFocusedComponent() {
        if (_prevFocusedComponent == null) {
            return;
        }
        // The request is deferred to the event queue, so it runs after the activation work now in
        // progress, once the component can take focus. requestFocusInWindow succeeds only if the
        // component's window is the focused window, so the request may have no effect.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                _prevFocusedComponent.requestFocusInWindow();
            }
        });
    }

    /**
     * Reads the divider position from the profile as a decimal integer string. A missing value, or
     * one that does not parse, leaves the default of 150. For example, "230" moves the divider to
     * 230, while "abc" keeps 150. The stored number is applied to the split pane as it is.
     */
    private void _loadDividerLocationPreference() {
        // Read preference
        int dividerLocation = DEFVAL_DIVIDER;
        {
            String profValueAsString;
            if((profValueAsString = Support.getProfile().readString(PROFKEY_DIVIDER)) != null) {
                try {
                    dividerLocation = Integer.parseInt(profValueAsString);
                }
                catch(NumberFormatException nfe) {
                    // use default
                }
            }
        }
        // Set the appropriate preference
        _mappingEditor.getSplitPane().setDividerLocation(dividerLocation);

    } // _loadDividerLocationPreference()

    /**
     * Written on every deactivation as the decimal string of the split pane's current divider
     * location; _loadDividerLocationPreference reads the same key back.
     */
    private void _saveDividerLocationPreference() {
        // Read the appropriate preference
        int dividerLocation = _mappingEditor.getSplitPane().getDividerLocation();
        // Write to profile
        Support.getProfile().writeString(PROFKEY_DIVIDER, String.valueOf(dividerLocation));

    } // _saveDividerLocationPreference()

    /**
     * Works like the divider preference, with one extra range check: a stored index of 6 or more
     * falls back to tab 0. For example, a stored "7" selects tab 0, "3" selects tab 3, and
     * unparsable text selects tab 0.
     */
    private void _loadDetailsTabSelectionPreference() {
        // Read preference
        int tabIndex = DEFVAL_DETAILS_TAB;
        {
            String profValueAsString;
            if ((profValueAsString = Support.getProfile().readString(PROFKEY_DETAILS_TAB)) != null) {
                try {
                    tabIndex = Integer.parseInt(profValueAsString);
                    if (tabIndex >= 6) {
                        tabIndex = DEFVAL_DETAILS_TAB;
                    }
                }
                catch (NumberFormatException nfe) {
                    // use default
                }
            }
        }
        // Set the appropriate preference
        _mappingEditor.getDetailsTabbedPane().setSelectedIndex(tabIndex);

    } // _loadDetailsTabSelectionPreference()

    /**
     * Stores the tabbed pane's current selected index as a decimal string; the load method above
     * reads it back.
     */
    private void _saveDetailsTabSelectionPreference() {
        // Read the appropriate preference
        int tabIndex = _mappingEditor.getDetailsTabbedPane().getSelectedIndex();
        // Write to profile
        Support.getProfile().writeString(PROFKEY_DETAILS_TAB, String.valueOf(tabIndex));

    } // _saveDetailsTabSelectionPreference()

    /**
     * Applies saved column widths to a table, limiting each width to the range 15 to 4000. Saved
     * widths beyond the column count are dropped. When fewer widths than columns are stored, the
     * remaining columns keep their current width. Example: stored widths [10, 250, 5000, 80] on a
     * three-column table set 15, 250 and 4000, and 80 is ignored. A null table or a missing key
     * changes nothing. Only preferred widths are set, so the table's resize mode still decides the
     * widths finally shown.
     */
    private void _loadHeaderWidthsPreference(String profileKey, JTable table) {
        if (table == null) {
            return;
        }
        String profValueAsString;
        if ((profValueAsString = Support.getProfile().readString(profileKey)) != null) {
            int[] widthsArray;
            {
                // Read
                widthsArray = SQLAnyUtils.parseProfileIntegerList(profValueAsString);
                // Validate
                int widthsCount = widthsArray.length;
                int columnCount = table.getColumnCount();
                TableColumnModel tcm = table.getColumnModel();
                // Truncation here and Math.min below both cap the loop at the column count, so no
                // index past the end of the column model is read.
                if (widthsCount > columnCount) {
                    // More widths than columns
                    int[] truncatedWidthsArray = new int[columnCount];
                    System.arraycopy(widthsArray, 0, truncatedWidthsArray, 0, columnCount);
                    widthsArray = truncatedWidthsArray;
                }
                int n = Math.min(widthsCount, columnCount);
                for(int i = 0; i < n; i++) {
                    // Columns are addressed by their position in the column model, which is the
                    // order shown on screen, matching the order in which
                    // _saveHeaderWidthsPreference writes them.
                    int w = widthsArray[i];
                    if(w < 15)
                        w = 15;
                    else if(w > 4000)
                        w = 4000;
                    tcm.getColumn(i).setPreferredWidth(w);
                }
            }
        }

    } // _loadHeaderWidthsPreference(String, JTable)

    /**
     * Stores the actual current width of every column, in the column model's on-screen order, as
     * one integer list under the given key; _loadHeaderWidthsPreference reads the list back.
     * Saving actual widths rather than preferred ones records what the user last saw after any
     * resizing. The table must not be null here.
     */
    private void _saveHeaderWidthsPreference(String profileKey, JTable table) {
        TableColumnModel tcm = table.getColumnModel();
        int[] widthsArray = new int[tcm.getColumnCount()];
        for(int i = 0; i < widthsArray.length; i++)
            widthsArray[i] = tcm.getColumn(i).getWidth();
        Support.getProfile().writeString(profileKey, SQLAnyUtils.buildProfileIntegerList(widthsArray));

    } // _saveHeaderWidthsPreference(String, JTable)

    /**
     * Decodes the signed sort value written by _saveSortIndexPreference and applies it. 0 means no
     * sort column; a positive n sorts column n-1 ascending; a negative -n sorts column n-1
     * descending. A value whose magnitude exceeds the column count, or one that does not parse,
     * leaves the current sort unchanged. Example with four columns: "-2" sorts column 1
     * descending, "4" sorts column 3 ascending, and "5" is ignored.
     */
    private void _loadSortIndexPreference(String profileKey, JTable table) {
        // Read the appropriate preference
        String profValueAsString;
        if ((profValueAsString = Support.getProfile().readString(profileKey)) == null) {
            // Default sort: No column
            return;
        }
        // Validate
        int value;
        try {
            value = Integer.parseInt(profValueAsString);
            if (Math.abs(value) > table.getColumnCount()) {
                // Default sort: No column
                return;
            }
        } catch (NumberFormatException nfe) {
            // (use Default sort: No column)
            return;
        }
        // Apply sort
        int column;
        boolean ascending;
        if (value == 0) {
            // Column -1 with ascending true is what the editors report when unsorted, so applying
            // it clears any sort column.
            column = -1;
            ascending = true;
        }
        else {
            column = Math.abs(value) - 1;
            ascending = value > 0;
        }
        // Only the two mapping editor types are sorted; any other JTable is passed over after
        // validation.
        if(table instanceof MLTableMappingEditor) {
            MLTableMappingEditor tableMappingEditor = (MLTableMappingEditor)table;
            tableMappingEditor.sort(column, ascending);

        } else if (table instanceof MLColumnMappingEditor) {
            MLColumnMappingEditor columnMappingEditor = (MLColumnMappingEditor)table;
            columnMappingEditor.sort(column, ascending);
        }

    } // _loadSortIndexPreference(String, JTable)

    /**
     * Inverse of _loadSortIndexPreference. It reads the sort column and direction from whichever
     * mapping editor it is given and writes a single number. Worked values: column 0 ascending is
     * stored as 1, column 2 descending as -3, and an unsorted table as 0. Loading -3 then sorts
     * column 2 descending, which closes the round trip.
     */
    private void _saveSortIndexPreference(String profileKey, JTable table) {
        int column;
        boolean ascending;
        if(table instanceof MLTableMappingEditor) {
            MLTableMappingEditor editor = (MLTableMappingEditor)table;
            column = editor.getSortColumn();
            ascending = editor.isAscending();

        }
        else if (table instanceof MLColumnMappingEditor) {
            MLColumnMappingEditor editor = (MLColumnMappingEditor)table;
            column = editor.getSortColumn();
            ascending = editor.isAscending();

        }
        else {
            // For any other table type nothing is written, and any value already stored under the
            // key stays in place.
            return;
        }

        // 0 means unsorted; otherwise the 1-based column, negative when descending
        int sortValue;
        if (column == -1) {
            sortValue = 0;
        }
        else {
            sortValue = ascending ? column + 1 : -column - 1;
        }

        Support.getProfile().writeString(profileKey, String.valueOf(sortValue));

    } // _saveSortIndexPreference(String, JTable)



    //
    // TableMappingEditorItem
    //

    class TableMappingEditorItem extends SQLAnyBaseItem {

        /**
         * The base item gets an empty name and the panel's SyncModelBO. As an inner class, the
         * item reads the outer panel's fields directly, so after destroy its methods see those
         * fields as null.
         */
        TableMappingEditorItem() {
            super("", _syncModelBO);
        }

        /**
         * Builds each of the two menu variants once, on first request, and caches it in the
         * inherited _popupMenu or _contextMenu field. Every call, including the first, then
         * refreshes enabled and selected state from the table editor's current selection. The
         * non-popup variant starts with the model-level entries: open, save, save-as, revert,
         * update-schema and deploy. Both variants then carry go-to-events, the mapping direction,
         * download and conflict submenus, and delete.
         */
        public SCMenu getContextMenu(boolean popup, Enumeration e) {
            if((popup && _popupMenu == null) ||
               (!popup && _contextMenu == null)) {
                SQLAnyMenu contextMenu = new SQLAnyMenu();
                if(!popup) {
                    contextMenu.addItem(new SQLAnyMenuItem(3002, Support.ICON_OPEN, Support.getString("MAPPINGEDIT_CTXT_MENE_OPEN_SYNCHRONIZATION_MODEL"), Support.getString("MHNT_OPEN_SYNCHRONIZATION_MODEL")));
                    contextMenu.addItem(new SQLAnyMenuItem()); // separator
                    contextMenu.addItem(new SQLAnyMenuItem(3003, Support.ICON_SAVE, Support.getString("MAPPINGEDIT_CTXT_MENU_SAVE"), Support.getString("SYNCMODEL_CTXT_MHNT_SAVE"), KeyStroke.getKeyStroke(KeyEvent.VK_S, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));
                    contextMenu.addItem(new SQLAnyMenuItem(3004, Support.getString("MAPPINGEDIT_CTXT_MENE_SAVE_AS"), Support.getString("SYNCMODEL_CTXT_MHNT_SAVE_AS")));
                    contextMenu.addItem(new SQLAnyMenuItem(3005, Support.getString("MAPPINGEDIT_CTXT_MENU_REVERT"), Support.getString("SYNCMODEL_CTXT_MHNT_REVERT")));
                    contextMenu.addItem(new SQLAnyMenuItem()); // separator
                    contextMenu.addItem(new SQLAnyMenuItem(3006, Support.getString("MAPPINGEDIT_CTXT_MENE_UPDATE_SCHEMA"), Support.getString("SYNCMODEL_CTXT_MHNT_UPDATE_SCHEMA")));
                    contextMenu.addItem(new SQLAnyMenuItem(3007, Support.getString("MAPPINGEDIT_CTXT_MENE_DEPLOY"), Support.getString("SYNCMODEL_CTXT_MHNT_DEPLOY")));
                    contextMenu.addItem(new SQLAnyMenuItem()); // separator
                }
                // The same local names are used for both variants. The branch after construction
                // stores them in either the Popup or the Context fields, depending on which menu
                // is being built, so later calls can refresh that menu's items in place.
                SQLAnyMenuItem goToEventsPopupMenuItem = new SQLAnyMenuItem(3010, Support.getString("MAPPINGEDIT_CTXT_MENU_GO_TO_EVENTS"), Support.getString("MAPPINGEDIT_CTXT_MHNT_GO_TO_EVENTS"), KeyStroke.getKeyStroke(KeyEvent.VK_G, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
                contextMenu.addItem(goToEventsPopupMenuItem);
                contextMenu.addItem(new SQLAnyMenuItem()); // separator
                SQLAnyMenu mappingDirectionPopupMenu = new SQLAnyMenu(Support.getString("MAPPINGEDIT_CTXT_MNAM_MAPPING_DIRECTION"));
                SQLAnyMenuItem mappingDirectionBidirectionalPopupMenuItem = new SQLAnyMenuItem(3, 3011, MLTableMappingEditorTableModel.ICON_BIDIRECTIONAL, Support.getString("MAPPINGEDIT_CTXT_MENU_MAPPING_DIRECTION_BIDIRECTIONAL"), Support.getString("MAPPINGEDIT_CTXT_MHNT_MAPPING_DIRECTION_BIDIRECTIONAL"));
                mappingDirectionPopupMenu.addItem(mappingDirectionBidirectionalPopupMenuItem);
                SQLAnyMenuItem mappingDirectionDownloadOnlyPopupMenuItem = new SQLAnyMenuItem(3, 3012, MLTableMappingEditorTableModel.ICON_DOWNLOAD_ONLY, Support.getString("MAPPINGEDIT_CTXT_MENU_MAPPING_DIRECTION_DOWNLOAD_ONLY"), Support.getString("MAPPINGEDIT_CTXT_MHNT_MAPPING_DIRECTION_DOWNLOAD_ONLY"));
                mappingDirectionPopupMenu.addItem(mappingDirectionDownloadOnlyPopupMenuItem);
                SQLAnyMenuItem mappingDirectionUploadOnlyPopupMenuItem = new SQLAnyMenuItem(3, 3013, MLTableMappingEditorTableModel.ICON_UPLOAD_ONLY, Support.getString("MAPPINGEDIT_CTXT_MENU_MAPPING_DIRECTION_UPLOAD_ONLY"), Support.getString("MAPPINGEDIT_CTXT_MHNT_MAPPING_DIRECTION_UPLOAD_ONLY"));
                mappingDirectionPopupMenu.addItem(mappingDirectionUploadOnlyPopupMenuItem);
                contextMenu.addItem(mappingDirectionPopupMenu);
                SQLAnyMenu downloadTypePopupMenu = new SQLAnyMenu(Support.getString("MAPPINGEDIT_CTXT_MNAM_DOWNLOAD_TYPE"));
                SQLAnyMenuItem downloadTypeTimestampPopupMenuItem = new SQLAnyMenuItem(3, 3014, null, Support.getString("MAPPINGEDIT_CTXT_MENU_DOWNLOAD_TYPE_TIMESTAMP"), Support.getString("MAPPINGEDIT_CTXT_MHNT_DOWNLOAD_TYPE_TIMESTAMP"));
                downloadTypePopupMenu.addItem(downloadTypeTimestampPopupMenuItem);
                SQLAnyMenuItem downloadTypeSnapshotPopupMenuItem = new SQLAnyMenuItem(3, 3015, null, Support.getString("MAPPINGEDIT_CTXT_MENU_DOWNLOAD_TYPE_SNAPSHOT"), Support.getString("MAPPINGEDIT_CTXT_MHNT_DOWNLOAD_TYPE_SNAPSHOT"));
                downloadTypePopupMenu.addItem(downloadTypeSnapshotPopupMenuItem);
                SQLAnyMenuItem downloadTypeCustomPopupMenuItem = new SQLAnyMenuItem(3, 3016, null, Support.getString("MAPPINGEDIT_CTXT_MENU_DOWNLOAD_TYPE_CUSTOM"), Support.getString("MAPPINGEDIT_CTXT_MHNT_DOWNLOAD_TYPE_CUSTOM"));
                downloadTypePopupMenu.addItem(downloadTypeCustomPopupMenuItem);
                contextMenu.addItem(downloadTypePopupMenu);
                SQLAnyMenuItem downloadDeletesPopupMenuItem = new SQLAnyMenuItem(4, 3017, Support.getString("MAPPINGEDIT_CTXT_MENU_DOWNLOAD_DELETES"), Support.getString("MAPPINGEDIT_CTXT_MHNT_DOWNLOAD_DELETES"));
                contextMenu.addItem(downloadDeletesPopupMenuItem);
                SQLAnyMenu downloadSubsetPopupMenu = new SQLAnyMenu(Support.getString("MAPPINGEDIT_CTXT_MNAM_DOWNLOAD_SUBSET"));
                SQLAnyMenuItem downloadSubsetNonePopupMenuItem = new SQLAnyMenuItem(3, 3018, null, Support.getString("MAPPINGEDIT_CTXT_MENU_DOWNLOAD_SUBSET_NONE"), Support.getString("MAPPINGEDIT_CTXT_MHNT_DOWNLOAD_SUBSET_NONE"));
                downloadSubsetPopupMenu.addItem(downloadSubsetNonePopupMenuItem);
                SQLAnyMenuItem downloadSubsetUserPopupMenuItem = new SQLAnyMenuItem(3, 3019, null, Support.getString("MAPPINGEDIT_CTXT_MENU_DOWNLOAD_SUBSET_USER"), Support.getString("MAPPINGEDIT_CTXT_MHNT_DOWNLOAD_SUBSET_USER"));
                downloadSubsetPopupMenu.addItem(downloadSubsetUserPopupMenuItem);
                SQLAnyMenuItem downloadSubsetRemotePopupMenuItem = new SQLAnyMenuItem(3, 3020, null, Support.getString("MAPPINGEDIT_CTXT_MENU_DOWNLOAD_SUBSET_REMOTE"), Support.getString("MAPPINGEDIT_CTXT_MHNT_DOWNLOAD_SUBSET_REMOTE"));
                downloadSubsetPopupMenu.addItem(downloadSubsetRemotePopupMenuItem);
                SQLAnyMenuItem downloadSubsetCustomPopupMenuItem = new SQLAnyMenuItem(3, 3021, null, Support.getString("MAPPINGEDIT_CTXT_MENU_DOWNLOAD_SUBSET_CUSTOM"), Support.getString("MAPPINGEDIT_CTXT_MHNT_DOWNLOAD_SUBSET_CUSTOM"));
                downloadSubsetPopupMenu.addItem(downloadSubsetCustomPopupMenuItem);
                contextMenu.addItem(downloadSubsetPopupMenu);
                SQLAnyMenu conflictDetectionPopupMenu = new SQLAnyMenu(Support.getString("MAPPINGEDIT_CTXT_MNAM_CONFLICT_DETECTION"));
                SQLAnyMenuItem conflictDetectionNonePopupMenuItem = new SQLAnyMenuItem(3, 3022, null, Support.getString("MAPPINGEDIT_CTXT_MENU_CONFLICT_DETECTION_NONE"), Support.getString("MAPPINGEDIT_CTXT_MHNT_CONFLICT_DETECTION_NONE"));
                conflictDetectionPopupMenu.addItem(conflictDetectionNonePopupMenuItem);
                SQLAnyMenuItem conflictDetectionRowBasedPopupMenuItem = new SQLAnyMenuItem(3, 3023, null, Support.getString("MAPPINGEDIT_CTXT_MENU_CONFLICT_DETECTION_ROW_BASED"), Support.getString("MAPPINGEDIT_CTXT_MHNT_CONFLICT_DETECTION_ROW_BASED"));
                conflictDetectionPopupMenu.addItem(conflictDetectionRowBasedPopupMenuItem);
                SQLAnyMenuItem conflictDetectionColumBasedPopupMenuItem = new SQLAnyMenuItem(3, 3024, null, Support.getString("MAPPINGEDIT_CTXT_MENU_CONFLICT_DETECTION_COLUMN_BASED"), Support.getString("MAPPINGEDIT_CTXT_MHNT_CONFLICT_DETECTION_COLUMN_BASED"));
                conflictDetectionPopupMenu.addItem(conflictDetectionColumBasedPopupMenuItem);
                contextMenu.addItem(conflictDetectionPopupMenu);
                SQLAnyMenu conflictResolutionPopupMenu = new SQLAnyMenu(Support.getString("MAPPINGEDIT_CTXT_MNAM_CONFLICT_RESOLUTION"));
                // Resolution entries are added in the order consolidated, remote, timestamp,
                // custom, while their ids run 3026, 3025, 3027, 3028. onCommand maps each id to
                // its own ConflictResolution value, so the menu order and the id order can differ
                // safely as long as each id keeps its pairing.
                SQLAnyMenuItem conflictResolutionConsolidatedPopupMenuItem = new SQLAnyMenuItem(3, 3026, null, Support.getString("MAPPINGEDIT_CTXT_MENU_CONFLICT_RESOLUTION_CONSOLIDATED"), Support.getString("MAPPINGEDIT_CTXT_MHNT_CONFLICT_RESOLUTION_CONSOLIDATED"));
                conflictResolutionPopupMenu.addItem(conflictResolutionConsolidatedPopupMenuItem);
                SQLAnyMenuItem conflictResolutionRemotePopupMenuItem = new SQLAnyMenuItem(3, 3025, null, Support.getString("MAPPINGEDIT_CTXT_MENU_CONFLICT_RESOLUTION_REMOTE"), Support.getString("MAPPINGEDIT_CTXT_MHNT_CONFLICT_RESOLUTION_REMOTE"));
                conflictResolutionPopupMenu.addItem(conflictResolutionRemotePopupMenuItem);
                SQLAnyMenuItem conflictResolutionTimestampPopupMenuItem = new SQLAnyMenuItem(3, 3027, null, Support.getString("MAPPINGEDIT_CTXT_MENU_CONFLICT_RESOLUTION_TIMESTAMP"), Support.getString("MAPPINGEDIT_CTXT_MHNT_CONFLICT_RESOLUTION_TIMESTAMP"));
                conflictResolutionPopupMenu.addItem(conflictResolutionTimestampPopupMenuItem);
                SQLAnyMenuItem conflictResolutionCustomPopupMenuItem = new SQLAnyMenuItem(3, 3028, null, Support.getString("MAPPINGEDIT_CTXT_MENU_CONFLICT_RESOLUTION_CUSTOM"), Support.getString("MAPPINGEDIT_CTXT_MHNT_CONFLICT_RESOLUTION_CUSTOM"));
                conflictResolutionPopupMenu.addItem(conflictResolutionCustomPopupMenuItem);
                contextMenu.addItem(conflictResolutionPopupMenu);
                contextMenu.addItem(new SQLAnyMenuItem()); // separator
                // Delete uses id 106, the same id onCommand handles by calling the table editor's
                // delete.
                contextMenu.addItem(new SQLAnyMenuItem(106, Support.ICON_DELETE, Support.getString("MAPPINGEDIT_CTXT_MENU_DELETE"), Support.getString("MHNT_DELETE")));
                if(popup) {
                    _popupMenu = contextMenu;
                    _goToEventsPopupMenuItem = goToEventsPopupMenuItem;
                    _mappingDirectionPopupMenu = mappingDirectionPopupMenu;
                    _mappingDirectionBidirectionalPopupMenuItem = mappingDirectionBidirectionalPopupMenuItem;
                    _mappingDirectionDownloadOnlyPopupMenuItem = mappingDirectionDownloadOnlyPopupMenuItem;
                    _mappingDirectionUploadOnlyPopupMenuItem = mappingDirectionUploadOnlyPopupMenuItem;
                    _downloadTypePopupMenu = downloadTypePopupMenu;
                    _downloadTypeTimestampPopupMenuItem = downloadTypeTimestampPopupMenuItem;
                    _downloadTypeSnapshotPopupMenuItem = downloadTypeSnapshotPopupMenuItem;
                    _downloadTypeCustomPopupMenuItem = downloadTypeCustomPopupMenuItem;
                    _downloadDeletesPopupMenuItem = downloadDeletesPopupMenuItem;
                    _downloadSubsetPopupMenu = downloadSubsetPopupMenu;
                    _downloadSubsetNonePopupMenuItem = downloadSubsetNonePopupMenuItem;
                    _downloadSubsetUserPopupMenuItem = downloadSubsetUserPopupMenuItem;
                    _downloadSubsetRemotePopupMenuItem = downloadSubsetRemotePopupMenuItem;
                    _downloadSubsetCustomPopupMenuItem = downloadSubsetCustomPopupMenuItem;
                    _conflictDetectionPopupMenu = conflictDetectionPopupMenu;
                    _conflictDetectionNonePopupMenuItem = conflictDetectionNonePopupMenuItem;
                    _conflictDetectionRowBasedPopupMenuItem = conflictDetectionRowBasedPopupMenuItem;
                    _conflictDetectionColumBasedPopupMenuItem = conflictDetectionColumBasedPopupMenuItem;
                    _conflictResolutionPopupMenu = conflictResolutionPopupMenu;
                    _conflictResolutionConsolidatedPopupMenuItem = conflictResolutionConsolidatedPopupMenuItem;
                    _conflictResolutionRemotePopupMenuItem = conflictResolutionRemotePopupMenuItem;
                    _conflictResolutionTimestampPopupMenuItem = conflictResolutionTimestampPopupMenuItem;
                    _conflictResolutionCustomPopupMenuItem = conflictResolutionCustomPopupMenuItem;
                }
                else {
                    _contextMenu = contextMenu;
                    _goToEventsContextMenuItem = goToEventsPopupMenuItem;
                    _mappingDirectionContextMenu = mappingDirectionPopupMenu;
                    _mappingDirectionBidirectionalContextMenuItem = mappingDirectionBidirectionalPopupMenuItem;
                    _mappingDirectionDownloadOnlyContextMenuItem = mappingDirectionDownloadOnlyPopupMenuItem;
                    _mappingDirectionUploadOnlyContextMenuItem = mappingDirectionUploadOnlyPopupMenuItem;
                    _downloadTypeContextMenu = downloadTypePopupMenu;
                    _downloadTypeTimestampContextMenuItem = downloadTypeTimestampPopupMenuItem;
                    _downloadTypeSnapshotContextMenuItem = downloadTypeSnapshotPopupMenuItem;
                    _downloadTypeCustomContextMenuItem = downloadTypeCustomPopupMenuItem;
                    _downloadDeletesContextMenuItem = downloadDeletesPopupMenuItem;
                    _downloadSubsetContextMenu = downloadSubsetPopupMenu;
                    _downloadSubsetNoneContextMenuItem = downloadSubsetNonePopupMenuItem;
                    _downloadSubsetUserContextMenuItem = downloadSubsetUserPopupMenuItem;
                    _downloadSubsetRemoteContextMenuItem = downloadSubsetRemotePopupMenuItem;
                    _downloadSubsetCustomContextMenuItem = downloadSubsetCustomPopupMenuItem;
                    _conflictDetectionContextMenu = conflictDetectionPopupMenu;
                    _conflictDetectionNoneContextMenuItem = conflictDetectionNonePopupMenuItem;
                    _conflictDetectionRowBasedContextMenuItem = conflictDetectionRowBasedPopupMenuItem;
                    _conflictDetectionColumBasedContextMenuItem = conflictDetectionColumBasedPopupMenuItem;
                    _conflictResolutionContextMenu = conflictResolutionPopupMenu;
                    _conflictResolutionConsolidatedContextMenuItem = conflictResolutionConsolidatedPopupMenuItem;
                    _conflictResolutionRemoteContextMenuItem = conflictResolutionRemotePopupMenuItem;
                    _conflictResolutionTimestampContextMenuItem = conflictResolutionTimestampPopupMenuItem;
                    _conflictResolutionCustomContextMenuItem = conflictResolutionCustomPopupMenuItem;
                }
            }
            // Update menu state
            MLTableMappingEditor tableMappingEditor = _mappingEditor.getTableMappingEditor();
            boolean selectedMappingsExist = tableMappingEditor.getSelectedRowCount() > 0;
            MappingDirection selectedMappingDirection = tableMappingEditor.getSelectedMappingDirection();
            boolean selectedDownloadTypeApplicable = tableMappingEditor.isSelectedDownloadTypeApplicable();
            boolean selectedDownloadDeletesApplicable = tableMappingEditor.isSelectedDownloadDeletesApplicable();
            boolean selectedDownloadSubsetApplicable = tableMappingEditor.isSelectedDownloadSubsetApplicable();
            boolean selectedConflictDetectionApplicable = tableMappingEditor.isSelectedConflictDetectionApplicable();
            boolean selectedConflictResolutionApplicable = tableMappingEditor.isSelectedConflictResolutionApplicable();
            DownloadType selectedDownloadType = tableMappingEditor.getSelectedDownloadType();
            Boolean selectedDownloadDeletesAsBoolean = tableMappingEditor.getSelectedDownloadDeletes();
            DownloadSubset selectedDownloadSubset = tableMappingEditor.getSelectedDownloadSubset();
            // Each choice item is marked selected by comparing the editor's reported value with
            // that item's constant. A reported value that matches none of them, including null,
            // leaves the whole group unselected.
            ConflictDetection selectedConflictDetection = tableMappingEditor.getSelectedConflictDetection();
            ConflictResolution selectedConflictResolution = tableMappingEditor.getSelectedConflictResolution();
            if(popup) {
                _goToEventsPopupMenuItem.setEnabled(selectedMappingsExist);
                _mappingDirectionPopupMenu.setEnabled(selectedMappingsExist);
                _mappingDirectionBidirectionalPopupMenuItem.setEnabled(selectedMappingsExist);
                _mappingDirectionBidirectionalPopupMenuItem.setSelected(selectedMappingDirection == MappingDirection.BOTH);
                _mappingDirectionDownloadOnlyPopupMenuItem.setEnabled(selectedMappingsExist);
                _mappingDirectionDownloadOnlyPopupMenuItem.setSelected(selectedMappingDirection == MappingDirection.DOWNLOAD);
                _mappingDirectionUploadOnlyPopupMenuItem.setEnabled(selectedMappingsExist);
                _mappingDirectionUploadOnlyPopupMenuItem.setSelected(selectedMappingDirection == MappingDirection.UPLOAD);
                // Each submenu is enabled only when rows are selected and the editor reports that
                // setting as applicable. Its items follow only whether rows are selected. A single
                // row whose download type is not applicable thus greys out the download type
                // submenu while its items remain enabled.
                _downloadTypePopupMenu.setEnabled(selectedMappingsExist && selectedDownloadTypeApplicable);
                _downloadTypeTimestampPopupMenuItem.setEnabled(selectedMappingsExist);
                _downloadTypeTimestampPopupMenuItem.setSelected(selectedDownloadType == DownloadType.TIMESTAMP);
                _downloadTypeSnapshotPopupMenuItem.setEnabled(selectedMappingsExist);
                _downloadTypeSnapshotPopupMenuItem.setSelected(selectedDownloadType == DownloadType.SNAPSHOT);
                _downloadTypeCustomPopupMenuItem.setEnabled(selectedMappingsExist);
                _downloadTypeCustomPopupMenuItem.setSelected(selectedDownloadType == DownloadType.CUSTOM);
                _downloadDeletesPopupMenuItem.setEnabled(selectedMappingsExist && selectedDownloadDeletesApplicable);
                // The toggle is checked only for TRUE; both FALSE and null show it cleared.
                _downloadDeletesPopupMenuItem.setSelected(selectedDownloadDeletesAsBoolean == Boolean.TRUE);
                _downloadSubsetPopupMenu.setEnabled(selectedMappingsExist && selectedDownloadSubsetApplicable);
                _downloadSubsetNonePopupMenuItem.setEnabled(selectedMappingsExist);
                _downloadSubsetNonePopupMenuItem.setSelected(selectedDownloadSubset == DownloadSubset.NONE);
                _downloadSubsetUserPopupMenuItem.setEnabled(selectedMappingsExist);
                _downloadSubsetUserPopupMenuItem.setSelected(selectedDownloadSubset == DownloadSubset.USER);
                _downloadSubsetRemotePopupMenuItem.setEnabled(selectedMappingsExist);
                _downloadSubsetRemotePopupMenuItem.setSelected(selectedDownloadSubset == DownloadSubset.REMOTE);
                _downloadSubsetCustomPopupMenuItem.setEnabled(selectedMappingsExist);
                _downloadSubsetCustomPopupMenuItem.setSelected(selectedDownloadSubset == DownloadSubset.CUSTOM);
                _conflictDetectionPopupMenu.setEnabled(selectedMappingsExist && selectedConflictDetectionApplicable);
                _conflictDetectionNonePopupMenuItem.setEnabled(selectedMappingsExist);
                _conflictDetectionNonePopupMenuItem.setSelected(selectedConflictDetection == ConflictDetection.NONE);
                _conflictDetectionRowBasedPopupMenuItem.setEnabled(selectedMappingsExist);
                _conflictDetectionRowBasedPopupMenuItem.setSelected(selectedConflictDetection == ConflictDetection.ROW_BASED);
                _conflictDetectionColumBasedPopupMenuItem.setEnabled(selectedMappingsExist);
                _conflictDetectionColumBasedPopupMenuItem.setSelected(selectedConflictDetection == ConflictDetection.COLUMN_BASED);
                _conflictResolutionPopupMenu.setEnabled(selectedMappingsExist && selectedConflictResolutionApplicable);
                _conflictResolutionConsolidatedPopupMenuItem.setEnabled(selectedMappingsExist);
                _conflictResolutionConsolidatedPopupMenuItem.setSelected(selectedConflictResolution == ConflictResolution.CONSOLIDATED);
                _conflictResolutionRemotePopupMenuItem.setEnabled(selectedMappingsExist);
                _conflictResolutionRemotePopupMenuItem.setSelected(selectedConflictResolution == ConflictResolution.REMOTE);
                _conflictResolutionTimestampPopupMenuItem.setEnabled(selectedMappingsExist);
                _conflictResolutionTimestampPopupMenuItem.setSelected(selectedConflictResolution == ConflictResolution.TIMESTAMP);
                _conflictResolutionCustomPopupMenuItem.setEnabled(selectedMappingsExist);
                _conflictResolutionCustomPopupMenuItem.setSelected(selectedConflictResolution == ConflictResolution.CUSTOM);
            }
            else {
                // The same state updates as the popup branch, applied to the context variant's
                // items.
                _goToEventsContextMenuItem.setEnabled(selectedMappingsExist);
                _mappingDirectionContextMenu.setEnabled(selectedMappingsExist);
                _mappingDirectionBidirectionalContextMenuItem.setEnabled(selectedMappingsExist);
                _mappingDirectionBidirectionalContextMenuItem.setSelected(selectedMappingDirection == MappingDirection.BOTH);
                _mappingDirectionDownloadOnlyContextMenuItem.setEnabled(selectedMappingsExist);
                _mappingDirectionDownloadOnlyContextMenuItem.setSelected(selectedMappingDirection == MappingDirection.DOWNLOAD);
                _mappingDirectionUploadOnlyContextMenuItem.setEnabled(selectedMappingsExist);
                _mappingDirectionUploadOnlyContextMenuItem.setSelected(selectedMappingDirection == MappingDirection.UPLOAD);
                _downloadTypeContextMenu.setEnabled(selectedMappingsExist && selectedDownloadTypeApplicable);
                _downloadTypeTimestampContextMenuItem.setEnabled(selectedMappingsExist);
                _downloadTypeTimestampContextMenuItem.setSelected(selectedDownloadType == DownloadType.TIMESTAMP);
                _downloadTypeSnapshotContextMenuItem.setEnabled(selectedMappingsExist);
                _downloadTypeSnapshotContextMenuItem.setSelected(selectedDownloadType == DownloadType.SNAPSHOT);
                _downloadTypeCustomContextMenuItem.setEnabled(selectedMappingsExist);
                _downloadTypeCustomContextMenuItem.setSelected(selectedDownloadType == DownloadType.CUSTOM);
                _downloadDeletesContextMenuItem.setEnabled(selectedMappingsExist && selectedDownloadDeletesApplicable);
                _downloadDeletesContextMenuItem.setSelected(selectedDownloadDeletesAsBoolean == Boolean.TRUE);
                _downloadSubsetContextMenu.setEnabled(selectedMappingsExist && selectedDownloadSubsetApplicable);
                _downloadSubsetNoneContextMenuItem.setEnabled(selectedMappingsExist);
                _downloadSubsetNoneContextMenuItem.setSelected(selectedDownloadSubset == DownloadSubset.NONE);
                _downloadSubsetUserContextMenuItem.setEnabled(selectedMappingsExist);
                _downloadSubsetUserContextMenuItem.setSelected(selectedDownloadSubset == DownloadSubset.USER);
                _downloadSubsetRemoteContextMenuItem.setEnabled(selectedMappingsExist);
                _downloadSubsetRemoteContextMenuItem.setSelected(selectedDownloadSubset == DownloadSubset.REMOTE);
                _downloadSubsetCustomContextMenuItem.setEnabled(selectedMappingsExist);
                _downloadSubsetCustomContextMenuItem.setSelected(selectedDownloadSubset == DownloadSubset.CUSTOM);
                _conflictDetectionContextMenu.setEnabled(selectedMappingsExist && selectedConflictDetectionApplicable);
                _conflictDetectionNoneContextMenuItem.setEnabled(selectedMappingsExist);
                _conflictDetectionNoneContextMenuItem.setSelected(selectedConflictDetection == ConflictDetection.NONE);
                _conflictDetectionRowBasedContextMenuItem.setEnabled(selectedMappingsExist);
                _conflictDetectionRowBasedContextMenuItem.setSelected(selectedConflictDetection == ConflictDetection.ROW_BASED);
                _conflictDetectionColumBasedContextMenuItem.setEnabled(selectedMappingsExist);
                _conflictDetectionColumBasedContextMenuItem.setSelected(selectedConflictDetection == ConflictDetection.COLUMN_BASED);
                _conflictResolutionContextMenu.setEnabled(selectedMappingsExist && selectedConflictResolutionApplicable);
                _conflictResolutionConsolidatedContextMenuItem.setEnabled(selectedMappingsExist);
                _conflictResolutionConsolidatedContextMenuItem.setSelected(selectedConflictResolution == ConflictResolution.CONSOLIDATED);
                _conflictResolutionRemoteContextMenuItem.setEnabled(selectedMappingsExist);
                _conflictResolutionRemoteContextMenuItem.setSelected(selectedConflictResolution == ConflictResolution.REMOTE);
                _conflictResolutionTimestampContextMenuItem.setEnabled(selectedMappingsExist);
                _conflictResolutionTimestampContextMenuItem.setSelected(selectedConflictResolution == ConflictResolution.TIMESTAMP);
                _conflictResolutionCustomContextMenuItem.setEnabled(selectedMappingsExist);
                _conflictResolutionCustomContextMenuItem.setSelected(selectedConflictResolution == ConflictResolution.CUSTOM);
            }
            // Done
            return popup ? _popupMenu : _contextMenu;
        }

        /**
         * Returns a bit mask of viewer toolbar buttons to enable. The 0x80 bit is set when the
         * table editor can undo, and the 0x20 bit when it can delete, so both together give 0xa0.
         * A destroyed panel enables none.
         */
        public int getEnabledViewerToolBarButtons(Enumeration e) {
            if(_mappingEditor == null)
                return 0;
            int retVal = 0;
            if(_mappingEditor.getTableMappingEditor().canUndo()) {
                retVal |= 0x80;
            }
            if(_mappingEditor.getTableMappingEditor().canDelete()) {
                retVal |= 0x20;
            }
            return retVal;
        }

        /**
         * Returns null after destroy; otherwise the container's fixed list.
         */
        public int[] getEnabledContextCmdIds() {
            if(_detailsContainer == null)
                return null;
            return _detailsContainer.getEnabledContextCmdIds();
        }

        /**
         * Applies a command to the table mapping editor's current selection. Undo (109) and delete
         * (106) change the rows, so the viewer selection is recomputed after them. 3009 creates
         * new table mappings, and 3011 to 3028 each set one mapping setting from the menus built
         * above. Every other id, including save, open and deploy from the context menu, is passed
         * unchanged to the SyncModelBO.
         */
        public void onCommand(JFrame frame, int cmdId, Enumeration items, int context) {
            switch(cmdId) {
                case 109: {
                    _mappingEditor.getTableMappingEditor().undo();
                    updateSelection();
                    break;
                }
                case 106: {
                    _mappingEditor.getTableMappingEditor().delete();
                    updateSelection();
                    break;
                }
                case 3009: {
                    _mappingEditor.getTableMappingEditor().newTableMappings();
                    break;
                }
                case 3011: {
                    _mappingEditor.getTableMappingEditor().setSelectedMappingDirection(MappingDirection.BOTH);
                    break;
                }
                case 3012: {
                    _mappingEditor.getTableMappingEditor().setSelectedMappingDirection(MappingDirection.DOWNLOAD);
                    break;
                }
                case 3013: {
                    _mappingEditor.getTableMappingEditor().setSelectedMappingDirection(MappingDirection.UPLOAD);
                    break;
                }
                case 3014: {
                    _mappingEditor.getTableMappingEditor().setSelectedDownloadType(DownloadType.TIMESTAMP);
                    break;
                }
                case 3015: {
                    _mappingEditor.getTableMappingEditor().setSelectedDownloadType(DownloadType.SNAPSHOT);
                    break;
                }
                case 3016: {
                    _mappingEditor.getTableMappingEditor().setSelectedDownloadType(DownloadType.CUSTOM);
                    break;
                }
                case 3017: {
                    Boolean downloadDeletesAsBoolean = _mappingEditor.getTableMappingEditor().getSelectedDownloadDeletes();
                    // Toggles download deletes: a selection reporting TRUE is turned off, while
                    // FALSE or a null value both become true.
                    _mappingEditor.getTableMappingEditor().setSelectedDownloadDeletes(downloadDeletesAsBoolean == null || downloadDeletesAsBoolean == Boolean.FALSE);
                    break;
                }
                case 3018: {
                    _mappingEditor.getTableMappingEditor().setSelectedDownloadSubset(DownloadSubset.NONE);
                    break;
                }
                case 3019: {
                    _mappingEditor.getTableMappingEditor().setSelectedDownloadSubset(DownloadSubset.USER);
                    break;
                }
                case 3020: {
                    _mappingEditor.getTableMappingEditor().setSelectedDownloadSubset(DownloadSubset.REMOTE);
                    break;
                }
                case 3021: {
                    _mappingEditor.getTableMappingEditor().setSelectedDownloadSubset(DownloadSubset.CUSTOM);
                    break;
                }
                case 3022: {
                    _mappingEditor.getTableMappingEditor().setSelectedConflictDetection(ConflictDetection.NONE);
                    break;
                }
                case 3023: {
                    _mappingEditor.getTableMappingEditor().setSelectedConflictDetection(ConflictDetection.ROW_BASED);
                    break;
                }
                case 3024: {
                    _mappingEditor.getTableMappingEditor().setSelectedConflictDetection(ConflictDetection.COLUMN_BASED);
                    break;
                }
                case 3025: {
                    _mappingEditor.getTableMappingEditor().setSelectedConflictResolution(ConflictResolution.REMOTE);
                    break;
                }
                case 3026: {
                    _mappingEditor.getTableMappingEditor().setSelectedConflictResolution(ConflictResolution.CONSOLIDATED);
                    break;
                }
                case 3027: {
                    _mappingEditor.getTableMappingEditor().setSelectedConflictResolution(ConflictResolution.TIMESTAMP);
                    break;
                }
                case 3028: {
                    _mappingEditor.getTableMappingEditor().setSelectedConflictResolution(ConflictResolution.CUSTOM);
                    break;
                }
                default: {
                    _syncModelBO.onCommand(frame, cmdId, items, context);
                    break;
                }
            }
        }

        /**
         * Returns this same instance rather than a copy.
         */
        public SCItem4 getDuplicateItem() {
            return this;
        }

        /**
         * Only the base class's cleanup. The menus built above stay referenced from the panel's
         * fields until destroy clears them.
         */
        public void releaseResources() {
            super.releaseResources();
        }
    }

    //
    // ColumnMappingEditorItem
    //

    class ColumnMappingEditorItem extends SQLAnyBaseItem {

        ColumnMappingEditorItem() {
            super("", _syncModelBO);
        }

        /**
         * Uses the same caching scheme as the table item, with a single synchronize toggle after
         * the model-level entries. The toggle is enabled only when column rows are selected and
         * the editor reports synchronize as applicable, and it is checked only for TRUE. Its state
         * is refreshed on every request.
         */
        public SCMenu getContextMenu(boolean popup, Enumeration e) {
            if((popup && _popupMenu == null) ||
               (!popup && _contextMenu == null)) {
                SQLAnyMenu contextMenu = new SQLAnyMenu();
                if(!popup) {
                    contextMenu.addItem(new SQLAnyMenuItem(3002, Support.ICON_OPEN, Support.getString("MAPPINGEDIT_CTXT_MENE_OPEN_SYNCHRONIZATION_MODEL"), Support.getString("MHNT_OPEN_SYNCHRONIZATION_MODEL")));
                    contextMenu.addItem(new SQLAnyMenuItem()); // separator
                    contextMenu.addItem(new SQLAnyMenuItem(3003, Support.ICON_SAVE, Support.getString("MAPPINGEDIT_CTXT_MENU_SAVE"), Support.getString("SYNCMODEL_CTXT_MHNT_SAVE"), KeyStroke.getKeyStroke(KeyEvent.VK_S, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));
                    contextMenu.addItem(new SQLAnyMenuItem(3004, Support.getString("MAPPINGEDIT_CTXT_MENE_SAVE_AS"), Support.getString("SYNCMODEL_CTXT_MHNT_SAVE_AS")));
                    contextMenu.addItem(new SQLAnyMenuItem(3005, Support.getString("MAPPINGEDIT_CTXT_MENU_REVERT"), Support.getString("SYNCMODEL_CTXT_MHNT_REVERT")));
                    contextMenu.addItem(new SQLAnyMenuItem()); // separator
                    contextMenu.addItem(new SQLAnyMenuItem(3006, Support.getString("MAPPINGEDIT_CTXT_MENE_UPDATE_SCHEMA"), Support.getString("SYNCMODEL_CTXT_MHNT_UPDATE_SCHEMA")));
                    contextMenu.addItem(new SQLAnyMenuItem(3007, Support.getString("MAPPINGEDIT_CTXT_MENE_DEPLOY"), Support.getString("SYNCMODEL_CTXT_MHNT_DEPLOY")));
                    contextMenu.addItem(new SQLAnyMenuItem()); // separator
                }
                SQLAnyMenuItem synchronizePopupMenuItem = new SQLAnyMenuItem(4, 3029, Support.getString("MAPPINGEDIT_CTXT_MENU_SYNCHRONIZE"), Support.getString("MAPPINGEDIT_CTXT_MHNT_SYNCHRONIZE"));
                contextMenu.addItem(synchronizePopupMenuItem);
                // Each variant keeps its own reference, so the refresh below updates only the menu
                // being returned.
                if(popup) {
                    _popupMenu = contextMenu;
                    _synchronizePopupMenuItem = synchronizePopupMenuItem;
                }
                else {
                    _contextMenu = contextMenu;
                    _synchronizeContextMenuItem = synchronizePopupMenuItem;
                }
            }
            // Update menu state
            MLColumnMappingEditor columnMappingEditor = _mappingEditor.getColumnMappingEditor();
            boolean selectedColumnMappingsExist = columnMappingEditor.getSelectedRowCount() > 0;
            boolean selectedSynchronizeApplicable = columnMappingEditor.isSelectedSynchronizeApplicable();
            Boolean selectedSynchronizeAsBoolean = columnMappingEditor.getSelectedSynchronize();
            if(popup) {
                _synchronizePopupMenuItem.setEnabled(selectedColumnMappingsExist && selectedSynchronizeApplicable);
                _synchronizePopupMenuItem.setSelected(selectedSynchronizeAsBoolean == Boolean.TRUE);
            }
            else {
                _synchronizeContextMenuItem.setEnabled(selectedColumnMappingsExist && selectedSynchronizeApplicable);
                _synchronizeContextMenuItem.setSelected(selectedSynchronizeAsBoolean == Boolean.TRUE);
            }
            // Done
            return popup ? _popupMenu : _contextMenu;
        }

        /**
         * Only the 0x80 bit, set when the column editor can undo. This item handles no delete
         * command, so it never sets the 0x20 bit.
         */
        public int getEnabledViewerToolBarButtons(Enumeration e) {
            if(_mappingEditor == null)
                return 0;
            int retVal = 0;
            if(_mappingEditor.getColumnMappingEditor().canUndo()) {
                retVal |= 0x80;
            }
            return retVal;
        }

        /**
         * The same fixed command list the container reports.
         */
        public int[] getEnabledContextCmdIds() {
            return _detailsContainer.getEnabledContextCmdIds();
        }

        /**
         * Handles undo (109), recomputing the selection afterwards, and the synchronize toggle
         * (3029). Every other id goes to the SyncModelBO.
         */
        public void onCommand(JFrame frame, int cmdId, Enumeration items, int context) {
            switch(cmdId) {
                case 109: {
                    _mappingEditor.getColumnMappingEditor().undo();
                    updateSelection();
                    break;
                }
                case 3029: {
                    Boolean synchronizeAsBoolean = _mappingEditor.getColumnMappingEditor().getSelectedSynchronize();
                    // Same toggle rule as download deletes: TRUE turns off, while FALSE or null
                    // turns on.
                    _mappingEditor.getColumnMappingEditor().setSelectedSynchronize(synchronizeAsBoolean == null || synchronizeAsBoolean == Boolean.FALSE);
                    break;
                }
                default: {
                    _syncModelBO.onCommand(frame, cmdId, items, context);
                    break;
                }
            }
        }

        public SCItem4 getDuplicateItem() {
            return this;
        }

        public void releaseResources() {
            super.releaseResources();
        }
    } // ColumnMappingEditorItem

    //
    // DownloadTypeSettingsEditorItem
    //

    class DownloadTypeSettingsEditorItem extends SQLAnyBaseItem {

        DownloadTypeSettingsEditorItem() {
            super("", _syncModelBO);
        }

        /**
         * These menus carry only the model-level entries, so the popup variant is an empty menu.
         * Both variants are cached after first use, and since they contain no stateful items there
         * is nothing to refresh.
         */
        public SCMenu getContextMenu(boolean popup, Enumeration e) {
            if((popup && _popupMenu == null) ||
               (!popup && _contextMenu == null)) {
                SQLAnyMenu contextMenu = new SQLAnyMenu();
                if(!popup) {
                    contextMenu.addItem(new SQLAnyMenuItem(3002, Support.ICON_OPEN, Support.getString("MAPPINGEDIT_CTXT_MENE_OPEN_SYNCHRONIZATION_MODEL"), Support.getString("MHNT_OPEN_SYNCHRONIZATION_MODEL")));
                    contextMenu.addItem(new SQLAnyMenuItem()); // separator
                    contextMenu.addItem(new SQLAnyMenuItem(3003, Support.ICON_SAVE, Support.getString("MAPPINGEDIT_CTXT_MENU_SAVE"), Support.getString("SYNCMODEL_CTXT_MHNT_SAVE"), KeyStroke.getKeyStroke(KeyEvent.VK_S, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));
                    contextMenu.addItem(new SQLAnyMenuItem(3004, Support.getString("MAPPINGEDIT_CTXT_MENE_SAVE_AS"), Support.getString("SYNCMODEL_CTXT_MHNT_SAVE_AS")));
                    contextMenu.addItem(new SQLAnyMenuItem(3005, Support.getString("MAPPINGEDIT_CTXT_MENU_REVERT"), Support.getString("SYNCMODEL_CTXT_MHNT_REVERT")));
                    contextMenu.addItem(new SQLAnyMenuItem()); // separator
                    contextMenu.addItem(new SQLAnyMenuItem(3006, Support.getString("MAPPINGEDIT_CTXT_MENE_UPDATE_SCHEMA"), Support.getString("SYNCMODEL_CTXT_MHNT_UPDATE_SCHEMA")));
                    contextMenu.addItem(new SQLAnyMenuItem(3007, Support.getString("MAPPINGEDIT_CTXT_MENE_DEPLOY"), Support.getString("SYNCMODEL_CTXT_MHNT_DEPLOY")));
                    contextMenu.addItem(new SQLAnyMenuItem()); // separator
                }
                if(popup)
                    _popupMenu = contextMenu;
                else
                    _contextMenu = contextMenu;
            }
            return popup ? _popupMenu : _contextMenu;
        }

        /**
         * 0x2c combines the bits 0x20, 0x08 and 0x04 and is set whenever the settings editor
         * allows cut, copy and delete; 0x10 is added when canPaste is true. For example, a state
         * that allows cut, copy and delete but not paste gives 0x2c, and one that allows all four
         * gives 0x3c. A destroyed panel gives 0.
         */
        public int getEnabledViewerToolBarButtons(Enumeration e) {
            if(_mappingEditor == null)
                return 0;
            int retVal = 0;
            if(_mappingEditor.getDownloadTypeSettingsEditor().canCutCopyDelete()) {
                // cut, copy and delete
                retVal |= 0x2c;
            }
            if(_mappingEditor.getDownloadTypeSettingsEditor().canPaste()) {
                retVal |= 0x10;
            }
            return retVal;
        }

        public int[] getEnabledContextCmdIds() {
            return _detailsContainer.getEnabledContextCmdIds();
        }

        /**
         * Ids 101, 102, 103 and 106 run cut, copy, paste and delete on the download type settings
         * editor and then recompute the viewer selection, so the toolbar mask is read again. Any
         * other id goes to the SyncModelBO.
         */
        public void onCommand(JFrame frame, int cmdId, Enumeration items, int context) {
            switch(cmdId) {
                case 101: {
                    _mappingEditor.getDownloadTypeSettingsEditor().cut();
                    updateSelection();
                    break;
                }
                case 102: {
                    _mappingEditor.getDownloadTypeSettingsEditor().copy();
                    updateSelection();
                    break;
                }
                case 103: {
                    _mappingEditor.getDownloadTypeSettingsEditor().paste();
                    updateSelection();
                    break;
                }
                case 106: {
                    _mappingEditor.getDownloadTypeSettingsEditor().delete();
                    updateSelection();
                    break;
                }
                default: {
                    _syncModelBO.onCommand(frame, cmdId, items, context);
                    break;
                }
            }
        }

        public SCItem4 getDuplicateItem() {
            return this;
        }

        public void releaseResources() {
            super.releaseResources();
        }
    } // DownloadTypeSettingsEditorItem

    //
    // DownloadDeletesSettingsEditorItem
    //

    class DownloadDeletesSettingsEditorItem extends SQLAnyBaseItem {

        DownloadDeletesSettingsEditorItem() {
            super("", _syncModelBO);
        }

        /**
         * The same fixed model-level menus as the download type item: an empty popup menu and a
         * context menu cached after first use.
         */
        public SCMenu getContextMenu(boolean popup, Enumeration e) {
            if((popup && _popupMenu == null) ||
               (!popup && _contextMenu == null)) {
                SQLAnyMenu contextMenu = new SQLAnyMenu();
                if(!popup) {
                    contextMenu.addItem(new SQLAnyMenuItem(3002, Support.ICON_OPEN, Support.getString("MAPPINGEDIT_CTXT_MENE_OPEN_SYNCHRONIZATION_MODEL"), Support.getString("MHNT_OPEN_SYNCHRONIZATION_MODEL")));
                    contextMenu.addItem(new SQLAnyMenuItem()); // separator
                    contextMenu.addItem(new SQLAnyMenuItem(3003, Support.ICON_SAVE, Support.getString("MAPPINGEDIT_CTXT_MENU_SAVE"), Support.getString("SYNCMODEL_CTXT_MHNT_SAVE"), KeyStroke.getKeyStroke(KeyEvent.VK_S, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));
                    contextMenu.addItem(new SQLAnyMenuItem(3004, Support.getString("MAPPINGEDIT_CTXT_MENE_SAVE_AS"), Support.getString("SYNCMODEL_CTXT_MHNT_SAVE_AS")));
                    contextMenu.addItem(new SQLAnyMenuItem(3005, Support.getString("MAPPINGEDIT_CTXT_MENU_REVERT"), Support.getString("SYNCMODEL_CTXT_MHNT_REVERT")));
                    contextMenu.addItem(new SQLAnyMenuItem()); // separator
                    contextMenu.addItem(new SQLAnyMenuItem(3006, Support.getString("MAPPINGEDIT_CTXT_MENE_UPDATE_SCHEMA"), Support.getString("SYNCMODEL_CTXT_MHNT_UPDATE_SCHEMA")));
                    contextMenu.addItem(new SQLAnyMenuItem(3007, Support.getString("MAPPINGEDIT_CTXT_MENE_DEPLOY"), Support.getString("SYNCMODEL_CTXT_MHNT_DEPLOY")));
                    contextMenu.addItem(new SQLAnyMenuItem()); // separator
                }
                if(popup)
                    _popupMenu = contextMenu;
                else
                    _contextMenu = contextMenu;
            }
            return popup ? _popupMenu : _contextMenu;
        }

        /**
         * The same mask rules as the download type item, read from the download deletes settings
         * editor.
         */
        public int getEnabledViewerToolBarButtons(Enumeration e) {
            if(_mappingEditor == null)
                return 0;
            int retVal = 0;
            if(_mappingEditor.getDownloadDeletesSettingsEditor().canCutCopyDelete()) {
                // cut, copy and delete
                retVal |= 0x2c;
            }
            if(_mappingEditor.getDownloadDeletesSettingsEditor().canPaste()) {
                retVal |= 0x10;
            }
            return retVal;
        }

        public int[] getEnabledContextCmdIds() {
            return _detailsContainer.getEnabledContextCmdIds();
        }

        /**
         * The same clipboard and delete commands as the download type item, applied to the
         * download deletes settings editor, each followed by a selection update.
         */
        public void onCommand(JFrame frame, int cmdId, Enumeration items, int context) {
            switch(cmdId) {
                case 101: {
                    _mappingEditor.getDownloadDeletesSettingsEditor().cut();
                    updateSelection();
                    break;
                }
                case 102: {
                    _mappingEditor.getDownloadDeletesSettingsEditor().copy();
                    updateSelection();
                    break;
                }
                case 103: {
                    _mappingEditor.getDownloadDeletesSettingsEditor().paste();
                    updateSelection();
                    break;
                }
                case 106: {
                    _mappingEditor.getDownloadDeletesSettingsEditor().delete();
                    updateSelection();
                    break;
                }
                default: {
                    _syncModelBO.onCommand(frame, cmdId, items, context);
                    break;
                }
            }
        }

        public SCItem4 getDuplicateItem() {
            return this;
        }

        public void releaseResources() {
            super.releaseResources();
        }
    } // DownloadDeletesSettingsEditorItem

    //
    // DownloadSubsetSettingsEditorItem
    //

    class DownloadSubsetSettingsEditorItem extends SQLAnyBaseItem {

        DownloadSubsetSettingsEditorItem() {
            super("", _syncModelBO);
        }

        /**
         * The same fixed model-level menus as the other settings items, cached per variant.
         */
        public SCMenu getContextMenu(boolean popup, Enumeration e) {
            if((popup && _popupMenu == null) ||
               (!popup && _contextMenu == null)) {
                SQLAnyMenu contextMenu = new SQLAnyMenu();
                if(!popup) {
                    contextMenu.addItem(new SQLAnyMenuItem(3002, Support.ICON_OPEN, Support.getString("MAPPINGEDIT_CTXT_MENE_OPEN_SYNCHRONIZATION_MODEL"), Support.getString("MHNT_OPEN_SYNCHRONIZATION_MODEL")));
                    contextMenu.addItem(new SQLAnyMenuItem()); // separator
                    contextMenu.addItem(new SQLAnyMenuItem(3003, Support.ICON_SAVE, Support.getString("MAPPINGEDIT_CTXT_MENU_SAVE"), Support.getString("SYNCMODEL_CTXT_MHNT_SAVE"), KeyStroke.getKeyStroke(KeyEvent.VK_S, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));
                    contextMenu.addItem(new SQLAnyMenuItem(3004, Support.getString("MAPPINGEDIT_CTXT_MENE_SAVE_AS"), Support.getString("SYNCMODEL_CTXT_MHNT_SAVE_AS")));
                    contextMenu.addItem(new SQLAnyMenuItem(3005, Support.getString("MAPPINGEDIT_CTXT_MENU_REVERT"), Support.getString("SYNCMODEL_CTXT_MHNT_REVERT")));
                    contextMenu.addItem(new SQLAnyMenuItem()); // separator
                    contextMenu.addItem(new SQLAnyMenuItem(3006, Support.getString("MAPPINGEDIT_CTXT_MENE_UPDATE_SCHEMA"), Support.getString("SYNCMODEL_CTXT_MHNT_UPDATE_SCHEMA")));
                    contextMenu.addItem(new SQLAnyMenuItem(3007, Support.getString("MAPPINGEDIT_CTXT_MENE_DEPLOY"), Support.getString("SYNCMODEL_CTXT_MHNT_DEPLOY")));
                    contextMenu.addItem(new SQLAnyMenuItem()); // separator
                }
                if(popup)
                    _popupMenu = contextMenu;
                else
                    _contextMenu = contextMenu;
            }
            return popup ? _popupMenu : _contextMenu;
        }

        /**
         * The same mask rules as the download type item, read from the download subset settings
         * editor.
         */
        public int getEnabledViewerToolBarButtons(Enumeration e) {
            if(_mappingEditor == null)
                return 0;
            int retVal = 0;
            if(_mappingEditor.getDownloadSubsetSettingsEditor().canCutCopyDelete()) {
                // cut, copy and delete
                retVal |= 0x2c;
            }
            if(_mappingEditor.getDownloadSubsetSettingsEditor().canPaste()) {
                retVal |= 0x10;
            }
            return retVal;
        }

        public int[] getEnabledContextCmdIds() {
            return _detailsContainer.getEnabledContextCmdIds();
        }

        /**
         * The same clipboard and delete commands as the download type item, applied to the
         * download subset settings editor.
         */
        public void onCommand(JFrame frame, int cmdId, Enumeration items, int context) {
            switch(cmdId) {
                case 101: {
                    _mappingEditor.getDownloadSubsetSettingsEditor().cut();
                    updateSelection();
                    break;
                }
                case 102: {
                    _mappingEditor.getDownloadSubsetSettingsEditor().copy();
                    updateSelection();
                    break;
                }
                case 103: {
                    _mappingEditor.getDownloadSubsetSettingsEditor().paste();
                    updateSelection();
                    break;
                }
                case 106: {
                    _mappingEditor.getDownloadSubsetSettingsEditor().delete();
                    updateSelection();
                    break;
                }
                default: {
                    _syncModelBO.onCommand(frame, cmdId, items, context);
                    break;
                }
            }
        }

        public SCItem4 getDuplicateItem() {
            return this;
        }

        public void releaseResources() {
            super.releaseResources();
        }
    } // DownloadSubsetSettingsEditorItem

    //
    // ConflictResolutionSettingsEditorItem
    //

    class ConflictResolutionSettingsEditorItem extends SQLAnyBaseItem {

        ConflictResolutionSettingsEditorItem() {
            super("", _syncModelBO);
        }

        /**
         * The same fixed model-level menus as the other settings items.
         */
        public SCMenu getContextMenu(boolean popup, Enumeration e) {
            if((popup && _popupMenu == null) ||
               (!popup && _contextMenu == null)) {
                SQLAnyMenu contextMenu = new SQLAnyMenu();
                if(!popup) {
                    contextMenu.addItem(new SQLAnyMenuItem(3002, Support.ICON_OPEN, Support.getString("MAPPINGEDIT_CTXT_MENE_OPEN_SYNCHRONIZATION_MODEL"), Support.getString("MHNT_OPEN_SYNCHRONIZATION_MODEL")));
                    contextMenu.addItem(new SQLAnyMenuItem()); // separator
                    contextMenu.addItem(new SQLAnyMenuItem(3003, Support.ICON_SAVE, Support.getString("MAPPINGEDIT_CTXT_MENU_SAVE"), Support.getString("SYNCMODEL_CTXT_MHNT_SAVE"), KeyStroke.getKeyStroke(KeyEvent.VK_S, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));
                    contextMenu.addItem(new SQLAnyMenuItem(3004, Support.getString("MAPPINGEDIT_CTXT_MENE_SAVE_AS"), Support.getString("SYNCMODEL_CTXT_MHNT_SAVE_AS")));
                    contextMenu.addItem(new SQLAnyMenuItem(3005, Support.getString("MAPPINGEDIT_CTXT_MENU_REVERT"), Support.getString("SYNCMODEL_CTXT_MHNT_REVERT")));
                    contextMenu.addItem(new SQLAnyMenuItem()); // separator
                    contextMenu.addItem(new SQLAnyMenuItem(3006, Support.getString("MAPPINGEDIT_CTXT_MENE_UPDATE_SCHEMA"), Support.getString("SYNCMODEL_CTXT_MHNT_UPDATE_SCHEMA")));
                    contextMenu.addItem(new SQLAnyMenuItem(3007, Support.getString("MAPPINGEDIT_CTXT_MENE_DEPLOY"), Support.getString("SYNCMODEL_CTXT_MHNT_DEPLOY")));
                    contextMenu.addItem(new SQLAnyMenuItem()); // separator
                }
                if(popup)
                    _popupMenu = contextMenu;
                else
                    _contextMenu = contextMenu;
            }
            return popup ? _popupMenu : _contextMenu;
        }

        public int getEnabledViewerToolBarButtons(Enumeration e) {
            // Nothing to do
            return 0;
        }

        public int[] getEnabledContextCmdIds() {
            return _detailsContainer.getEnabledContextCmdIds();
        }

        /**
         * Handles no command itself; every id goes unchanged to the SyncModelBO.
         */
        public void onCommand(JFrame frame, int cmdId, Enumeration items, int context) {
            _syncModelBO.onCommand(frame, cmdId, items, context);
        }

        public SCItem4 getDuplicateItem() {
            return this;
        }

        public void releaseResources() {
            super.releaseResources();
        }
    } // ConflictResolutionSettingsEditorItem

    //
    // StatusMessagesViewerItem
    //
    class StatusMessagesViewerItem extends SQLAnyBaseItem {

        StatusMessagesViewerItem() {
            super("", _syncModelBO);
        }

        /**
         * The same fixed model-level menus as the settings items, used while the status messages
         * viewer is current.
         */
        public SCMenu getContextMenu(boolean popup, Enumeration e) {
            if((popup && _popupMenu == null) ||
               (!popup && _contextMenu == null)) {
                SQLAnyMenu contextMenu = new SQLAnyMenu();
                if(!popup) {
                    contextMenu.addItem(new SQLAnyMenuItem(3002, Support.ICON_OPEN, Support.getString("MAPPINGEDIT_CTXT_MENE_OPEN_SYNCHRONIZATION_MODEL"), Support.getString("MHNT_OPEN_SYNCHRONIZATION_MODEL")));
                    contextMenu.addItem(new SQLAnyMenuItem()); // separator
                    contextMenu.addItem(new SQLAnyMenuItem(3003, Support.ICON_SAVE, Support.getString("MAPPINGEDIT_CTXT_MENU_SAVE"), Support.getString("SYNCMODEL_CTXT_MHNT_SAVE"), KeyStroke.getKeyStroke(KeyEvent.VK_S, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));
                    contextMenu.addItem(new SQLAnyMenuItem(3004, Support.getString("MAPPINGEDIT_CTXT_MENE_SAVE_AS"), Support.getString("SYNCMODEL_CTXT_MHNT_SAVE_AS")));
                    contextMenu.addItem(new SQLAnyMenuItem(3005, Support.getString("MAPPINGEDIT_CTXT_MENU_REVERT"), Support.getString("SYNCMODEL_CTXT_MHNT_REVERT")));
                    contextMenu.addItem(new SQLAnyMenuItem()); // separator
                    contextMenu.addItem(new SQLAnyMenuItem(3006, Support.getString("MAPPINGEDIT_CTXT_MENE_UPDATE_SCHEMA"), Support.getString("SYNCMODEL_CTXT_MHNT_UPDATE_SCHEMA")));
                    contextMenu.addItem(new SQLAnyMenuItem(3007, Support.getString("MAPPINGEDIT_CTXT_MENE_DEPLOY"), Support.getString("SYNCMODEL_CTXT_MHNT_DEPLOY")));
                    contextMenu.addItem(new SQLAnyMenuItem()); // separator
                }
                if(popup)
                    _popupMenu = contextMenu;
                else
                    _contextMenu = contextMenu;
            }
            return popup ? _popupMenu : _contextMenu;
        }

        public int getEnabledViewerToolBarButtons(Enumeration e) {
            // Nothing to do
            return 0;
        }

        public int[] getEnabledContextCmdIds() {
            return _detailsContainer.getEnabledContextCmdIds();
        }

        /**
         * Every command goes unchanged to the SyncModelBO, as for the conflict resolution item.
         */
        public void onCommand(JFrame frame, int cmdId, Enumeration items, int context) {
            _syncModelBO.onCommand(frame, cmdId, items, context);
        }

        public SCItem4 getDuplicateItem() {
            return this;
        }

        public void releaseResources() {
            super.releaseResources();
        }
    } // StatusMessagesViewerItem

    //
    // MappingEditorDetailsContainer
    //
    class MappingEditorDetailsContainer extends SQLAnyBaseDetailsContainer {

        MappingEditorDetailsContainer() {
            // The name is the outer _panelName as it stands when this constructor runs; a later
            // setPanelName does not reach the container.
            super(_panelName, null);
        }

        /**
         * Opening always succeeds, and populate adds nothing; the panel's content is the embedded
         * editor, not child items.
         */
        public boolean open() {
            return true;
        }

        public void populate() throws SQLAnyException {
        }

        /**
         * The same shared profile that the panel's preference methods read and write.
         */
        public SCProfile getSCProfile() {
            return Support.getProfile();
        }

        /**
         * The container's own menu is whatever the SyncModelBO returns for the same popup flag.
         */
        public SCMenu getContextMenu(boolean popup, Enumeration e) {
            return _syncModelBO.getContextMenu(popup, e);
        }

        /**
         * Built once and cached in the inherited _creationMenu field. It offers new table mappings
         * (3009) and new synchronization model (3001). TableMappingEditorItem.onCommand handles
         * 3009 itself, while this container's onCommand passes every id to the SyncModelBO.
         */
        public SCMenu getCreationMenu() {
            // Create if necessary
            if(_creationMenu != null)
                return _creationMenu;
            _creationMenu = new SQLAnyMenu();
            _creationMenu.addItem(new SQLAnyMenuItem(3009, SyncModelBO.ICON_NEW_TABLE_MAPPINGS, Support.getString("MAPPING_TABP_CREA_MENE_TABLE_MAPPINGS"), Support.getString("CREA_MHNT_NEW_TABLE_MAPPINGS")));
            _creationMenu.addItem(new SQLAnyMenuItem()); // separator
            _creationMenu.addItem(new SQLAnyMenuItem(3001, ProviderBO.ICON_NEW_SYNCMODEL, Support.getString("MAPPING_TABP_CREA_MENE_SYNCHRONIZATION_MODEL"), Support.getString("CREA_MHNT_NEW_SYNCHRONIZATION_MODEL")));
            return _creationMenu;
        }

        /**
         * Cached like the creation menu. It holds four slots: new model (3001), open (3002), a
         * null slot, and new table mappings (3009).
         */
        public SCToolBarButton[] getCreationToolBarButtons() {
            // Create if necessary
            if(_creationToolBar != null)
                return _creationToolBar;
            // Include buttons
            _creationToolBar = new SQLAnyToolBarButton[] {
                new SQLAnyToolBarButton(3001, ProviderBO.ICON_NEW_SYNCMODEL, Support.getString("CREA_TTIP_NEW_SYNCHRONIZATION_MODEL")),
                new SQLAnyToolBarButton(3002, Support.ICON_OPEN, Support.getString("TTIP_OPEN_SYNCHRONIZATION_MODEL")),
                null,
                new SQLAnyToolBarButton(3009, SyncModelBO.ICON_NEW_TABLE_MAPPINGS, Support.getString("CREA_TTIP_NEW_TABLE_MAPPINGS"))
            };
            return _creationToolBar;
        }

        /**
         * Holds only the save button, id 3003, and is built once.
         */
        public SCToolBarButton[] getContextToolBarButtons() {
            // Create if necessary
            if(_contextToolBar != null)
                return _contextToolBar;
            // Include buttons
            _contextToolBar = new SQLAnyToolBarButton[] {
                new SQLAnyToolBarButton(3003, Support.ICON_SAVE, Support.getString("TTIP_SAVE"))
            };
            return _contextToolBar;
        }

        /**
         * Reports 3003, the save id used by the context toolbar button, as the only enabled
         * context command, in a new array on each call. Every item in this panel returns this same
         * list.
         */
        public int[] getEnabledContextCmdIds() {
            int[] retVal = new int[1];
            retVal[0] = 3003;
            return retVal;
        }

        /**
         * Forwards every command unchanged to the SyncModelBO.
         */
        public void onCommand(JFrame frame, int cmdId, Enumeration items, int context) {
            _syncModelBO.onCommand(frame, cmdId, items, context);
        }

        /**
         * Base-class cleanup only; destroy calls this before clearing the panel's reference to the
         * container.
         */
        public void releaseResources() {
            super.releaseResources();
        }
    } // MappingEditorDetailsContainer

} // MappingEditorPanel
