/*
 * Shows a synchronization model's event scripts in an embedded MLEventEditor inside a details
 * panel, and connects that editor to the surrounding viewer's selection, menus, toolbars, status
 * bar and search. The panel owns one EventEditorItem and one EventEditorDetailsContainer. The item
 * acts as the viewer's selected item and turns command ids into editor actions or hands them to
 * SyncModelBO. The container supplies creation and context toolbars and runs script searches.
 * onSetActive loads the editor from memory, applies saved section colors, shows the line/column
 * status bar and attaches listeners; onKillActive detaches them, clears the status bar and saves
 * the editor back to memory. Caret, focus and undoable-edit events re-post the single item as the
 * viewer's selection, and color changes in the editor are written to the shared profile so the
 * next activation reads them back.
 */
package com.sybase.mobilink.plugin;

import com.sybase.central.SCContainer;
import com.sybase.central.SCDetailsContainer;
import com.sybase.central.SCDetailsPanel4;
import com.sybase.central.SCItem;
import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCSearchHit;
import com.sybase.central.SCToolBarButton;
import com.sybase.central.SCViewerManager;
import com.sybase.sqlanywhere.plugin.PrintingDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDetailsContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnySearchHit;
import com.sybase.sqlanywhere.plugin.SQLAnySearchOption;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyEditor;
import com.sybase.sqlanywhere.util.SQLAnyEditorPopupMenuGenerator;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.SybLabel;
import com.sybase.util.UIUtils;

import welredex.ml.design.DatabaseSyncModel;
import welredex.ml.design.event.MLScriptType;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.GridBagConstraints;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;

/**
 * One object plays several roles at once: viewer details panel, caret, focus and undoable-edit
 * listener, popup menu source and color listener. onSetActive registers it with the editor for the
 * listener roles, and onKillActive unregisters it.
 */
class EventEditorPanel extends SQLAnyGridBagPanel
                       implements SCDetailsPanel4, CaretListener,
                       FocusListener, UndoableEditListener,
                       SQLAnyEditorPopupMenuGenerator,
                       MLEventEditorColorListener {

    /**
     * Shared by every instance, so section colors saved by one panel are read back by any other
     * panel of this class.
     */
    private static final SCProfile _profile = Support.getProfile();

    /**
     * Text shown in both position labels until the caret first moves.
     */
    private static final String INITIAL_POSITION_TEXT = "1";
    /**
     * Only its rendered width is used. Both position labels are sized to fit six digits, so the
     * status bar keeps its layout as numbers grow from 1 up to 999999.
     */
    private static final String WIDEST_POSITION_TEXT = "999999";
    
    /**
     * Profile keys for the three section-type colors, each the runtime class name plus a suffix.
     * colorChanged writes them and _applySectionTypeColorPreferences reads them, mapping section
     * type 0 to the generated key, 1 to overridden and 2 to user-defined.
     */
    private String _generatedProfileKey =
        getClass().getName() + ".generated";
    private String _overriddenProfileKey =
        getClass().getName() + ".overridden";
    private String _userDefinedProfileKey =
        getClass().getName() + ".userDefined";
    
    private SyncModelBO _syncModelBO;
    private DatabaseSyncModel _databaseSyncModel;
    private MLEventEditor _eventEditor;
    private EventEditorItem _item;
    /**
     * One-element array wrapping _item, kept so updateSelection can pass the same array to the
     * viewer on each caret, focus or edit event.
     */
    private EventEditorItem[] _itemArray;
    private EventEditorDetailsContainer _detailsContainer;
    private String _panelName;
    private SCViewerManager _viewerManager;
    /**
     * Built once in the constructor but not added to this panel; onSetActive installs it in the
     * viewer's status bar and onKillActive clears it again.
     */
    private SQLAnyGridBagPanel _statusBarPanel;
    private SybLabel _lineLabel;
    private SybLabel _columnLabel;
    /**
     * Focus owner recorded by onKillActive and given focus again by onSetActive, so coming back to
     * this panel returns the keyboard to where it was.
     */
    private Component _prevFocusedComponent;
    
    EventEditorPanel(SyncModelBO syncModelBO) {
        super(SQLAnyPanelConstants.INSETS_NONE);
        // Must be assigned before the item is created below, because the EventEditorItem
        // constructor passes _syncModelBO to its superclass.
        _syncModelBO = syncModelBO;
        // The cast requires the model behind syncModelBO to be a DatabaseSyncModel; any other
        // model type throws ClassCastException here.
        _databaseSyncModel =
            (DatabaseSyncModel) syncModelBO.getSyncModel();
        _eventEditor = new MLEventEditor(this,
                                         _syncModelBO);
        // Both weights are 1.0 and the fill is BOTH, so the editor takes all the space of this
        // panel.
        add(_eventEditor, 0, 0, 0, 0, 1.0d, 1.0d,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            SQLAnyPanelConstants.INSETS_NONE, 0, 0);
        _item = new EventEditorItem();
        _itemArray = new EventEditorItem[] {
            _item
        };
        _detailsContainer = new EventEditorDetailsContainer();
        _panelName = Support.getString("TABP_EVENTS");
        _setupStatusBarPanel();
    }

    /**
     * Lays out line caption, line number, column caption and column number in a single grid row of
     * the status bar panel.
     */
    private void _setupStatusBarPanel() {
        _statusBarPanel =
            new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
        SybLabel lineCaption =
            new SybLabel(Support.getString("STBR_LABC_LINE"));
        _lineLabel = new SybLabel(INITIAL_POSITION_TEXT, SwingConstants.RIGHT);
        SybLabel columnCaption =
            new SybLabel(Support.getString("STBR_LABC_COLUMN"));
        _columnLabel = new SybLabel(INITIAL_POSITION_TEXT, SwingConstants.RIGHT);
        // Force the line and column numbers to display at the same width.
        FontMetrics labelFontMetrics =
            _lineLabel.getFontMetrics(_lineLabel.getFont());
        // For example "1" and "42" both get the width of "999999" in the label font,
        // right-aligned. Only the width is forced; the height stays the label's own preferred
        // height.
        int widestTextWidth =
            labelFontMetrics.stringWidth(WIDEST_POSITION_TEXT);
        Dimension labelPreferredSize =
            new Dimension(widestTextWidth,
                          _lineLabel.getPreferredSize().height);
        _lineLabel.setPreferredSize(labelPreferredSize);
        _columnLabel.setPreferredSize(labelPreferredSize);
        // Only the line caption has horizontal weight 1.0, so any extra width goes to its cell.
        // With east anchoring, the four labels stay packed against the right edge.
        _statusBarPanel.add(lineCaption, 0, 0, 1, 1, 1.0d, 0.0d,
                            GridBagConstraints.EAST, GridBagConstraints.NONE,
                            SQLAnyPanelConstants.INSETS_MIDDLE, 0, 2);
        _statusBarPanel.add(_lineLabel, 1, 0, 1, 1, 0.0d, 0.0d,
                            GridBagConstraints.EAST, GridBagConstraints.NONE,
                            SQLAnyPanelConstants.INSETS_NONE, 0, 2);
        _statusBarPanel.add(columnCaption, 2, 0, 1, 1, 0.0d, 0.0d,
                            GridBagConstraints.EAST, GridBagConstraints.NONE,
                            SQLAnyPanelConstants.INSETS_MIDDLE, 0, 2);
        _statusBarPanel.add(_columnLabel, 3, 0, 1, 1, 0.0d, 0.0d,
                            GridBagConstraints.EAST, GridBagConstraints.NONE,
                            SQLAnyPanelConstants.INSETS_NONE, 0, 2);
    }
    
    /**
     * Tears down in two steps. First the editor, item and container release their own resources,
     * then the references this panel holds are dropped. After this only onKillActive and
     * onKillActiveNotification check for a missing editor; the other methods expect the panel not
     * to have been destroyed.
     */
    void destroy() {
        if (_eventEditor != null) {
            _eventEditor.destroy();
        }
        if (_item != null) {
            _item.releaseResources();
        }
        if (_detailsContainer != null) {
            _detailsContainer.releaseResources();
        }
        _syncModelBO = null;
        _databaseSyncModel = null;
        _eventEditor = null;
        _item = null;
        _itemArray = null;
        _detailsContainer = null;
        _panelName = null;
        _viewerManager = null;
        _statusBarPanel = null;
        _lineLabel = null;
        _columnLabel = null;
    }
    
    SyncModelBO getSyncModelBO() {
        return _syncModelBO;
    }

    DatabaseSyncModel getDatabaseSyncModel() {
        return _databaseSyncModel;
    }
    
    MLEventEditor getEventEditor() {
        return _eventEditor;
    }

    EventEditorItem getEventEditorItem() {
        return _item;
    }
    
    /**
     * Posts the panel's single item to the viewer as the current selection. caretUpdate,
     * focusGained and undoableEditHappened all call this, so the selection is re-posted whenever
     * the editor's caret, focus or text changes. Needs setViewerManager to have run first.
     */
    void updateSelection() {
        _viewerManager.setSelectedDetailsItems(_itemArray);
    }

    /**
     * Builds the popup from the viewer's own context menu items and registers it with the viewer
     * manager. It then shows the menu at the mouse point on the component that raised the event,
     * with startWait and endWait around the show.
     */
    void showPopupMenu(MouseEvent ev) {
        JPopupMenu menu = getEditorPopupMenu();
        _viewerManager.setPopupMenu(menu);
        _viewerManager.startWait();
        UIUtils.showJPopupMenu(menu, (JComponent) ev.getSource(), ev.getPoint());
        _viewerManager.endWait();
    }
    
    /**
     * Must be called before any event reaches updateSelection or showPopupMenu, since both use the
     * manager without a null check.
     */
    public void setViewerManager(SCViewerManager viewerManager) {
        _viewerManager = viewerManager;
    }

    /**
     * Loading from memory comes first, so the editor holds the stored scripts before colors are
     * applied and before this panel starts listening. Edits the load makes therefore do not reach
     * caretUpdate or undoableEditHappened.
     */
    public void onSetActive() {
        _eventEditor.loadFromMemory();
        _applySectionTypeColorPreferences();
        Support.getViewerSupport().setStatusBarJComponent(_statusBarPanel,
                                                          Support.getProvider());
        _restoreFocusedComponent();
        _eventEditor.getEditor().addCaretListener(this);
        _eventEditor.getEditor().addFocusListener(this);
        _eventEditor.getEditor().getDocument().addUndoableEditListener(this);
        _eventEditor.addEventEditorColorListener(this);
    }

    /**
     * Reverses onSetActive. Listeners are detached before saveToMemory, and the focus owner is
     * captured before the status bar is cleared. Returns at once if destroy has already cleared
     * the editor.
     */
    public void onKillActive() {
        if (_eventEditor == null) {
            return;
        }
        _eventEditor.getEditor().removeCaretListener(this);
        _eventEditor.getEditor().removeFocusListener(this);
        _eventEditor.getEditor().getDocument().removeUndoableEditListener(this);
        _eventEditor.removeEventEditorColorListener(this);
        _saveFocusedComponent();
        Support.getViewerSupport().setStatusBarJComponent(null,
                                                          Support.getProvider());
        _eventEditor.saveToMemory();
    }
    
    public String getPanelName() {
        return _panelName;
    }

    public void setPanelName(String s) {
        _panelName = s;
    }

    public void onOpen(SCContainer scc) {}
    
    public void refresh() {}
    
    public void releaseResources() {}

    public JComponent getJComponent() {
        return this;
    }

    public void redisplayItem(SCItem scitem) {}
    
    public void addItem(SCItem scitem) {}
    
    public void deleteItem(SCItem scitem) {}

    /**
     * Returns the editor's verify result, or true once destroy has cleared the editor.
     */
    public boolean onKillActiveNotification() {
        if (_eventEditor == null) {
            return true;
        }
        return _eventEditor.verify();
    }

    public SCDetailsContainer getSCDetailsContainer() {
        return _detailsContainer;
    }

    /**
     * Select-all and invert-selection act on the editor's content rather than on details items,
     * since the panel shows only one item.
     */
    public void selectAllItems() {
        _eventEditor.selectAll();
    }
    
    public void invertSelectedItems() {
        _eventEditor.invertSelection();
    }

    public void setSCDetailsContainer(SCDetailsContainer detailsContainer) {}
    
    public void selectFirstItem() {}

    /**
     * evt.getDot() is the caret's document position. It is turned into a line and column for the
     * status bar after the selection is re-posted.
     */
    public void caretUpdate(CaretEvent evt) {
        updateSelection();
        _updateLineAndColumnLabel(evt.getDot());
    }

    public void focusGained(FocusEvent evt) {
        updateSelection();
    }

    public void focusLost(FocusEvent evt) {}

    public void undoableEditHappened(UndoableEditEvent ev) {
        updateSelection();
    }
    
    /**
     * Returns null when no viewer manager is set yet or the viewer supplies no items. Otherwise
     * each null entry in the viewer's item array becomes a JSeparator, so the viewer's array
     * decides where groups break.
     */
    public JPopupMenu getEditorPopupMenu() {
        if (_viewerManager == null) return null;
        JMenuItem[] menuItems = _viewerManager.buildContextMenuItems();
        if (menuItems == null) return null;
        JPopupMenu menu = new JPopupMenu(null);
        for (JMenuItem menuItem : menuItems) {
            if (menuItem == null) {
                menu.add(new JSeparator());
            } else {
                menu.add(menuItem);
            }
        }
        return menu;
    }

    /**
     * Stores a color the user changed in the editor under the profile key for its section type;
     * types other than 0, 1 and 2 are ignored and nothing is written. For example, a type-1 change
     * to (0, 128, 0) stores the integer list 0, 128, 0 under the overridden key.
     */
    public void colorChanged(MLEventEditorColorEvent ev) {
        byte sectionType = ev.getType();
        Color color = ev.getColor();
        String key;
        switch (sectionType) {
        case 0:
            key = _generatedProfileKey;
            break;
        case 1:
            key = _overriddenProfileKey;
            break;
        case 2:
            key = _userDefinedProfileKey;
            break;
        default:
            return;
        }
        _profile.writeString(key,
                             SQLAnyUtils.buildProfileIntegerList(new int[] {
                                 color.getRed(),
                                 color.getGreen(),
                                 color.getBlue()
                             }));
    }
    
    /**
     * A section type keeps its current editor color when its stored preference is missing or
     * invalid; only valid stored colors are applied.
     */
    private void _applySectionTypeColorPreferences() {
        Color c;
        if ((c = _getSectionTypeColorPreference(_generatedProfileKey)) != null) {
            _eventEditor.setSectionTypeColor((byte) 0, c);
        }
        if ((c = _getSectionTypeColorPreference(_overriddenProfileKey)) != null) {
            _eventEditor.setSectionTypeColor((byte) 1, c);
        }
        if ((c = _getSectionTypeColorPreference(_userDefinedProfileKey)) != null) {
            _eventEditor.setSectionTypeColor((byte) 2, c);
        }
    }

    /**
     * Reads back a color stored by colorChanged. Returns null if the key is absent, the list does
     * not hold exactly three integers, or any value is outside 0 to 255. For example, 255, 255, 0
     * gives yellow, while 255, 256, 0 or just 255, 255 gives null.
     */
    private Color _getSectionTypeColorPreference(String profileKey) {
        String profileValue = _profile.readString(profileKey);
        if (profileValue == null) return null;
        int[] rgb = SQLAnyUtils.parseProfileIntegerList(profileValue);
        if (rgb.length != 3) return null;
        for (int colorComponent : rgb) {
            if (colorComponent < 0 || colorComponent > 255) return null;
        }
        return new Color(rgb[0], rgb[1], rgb[2]);
    }
    
    /**
     * Stores whatever currently owns keyboard focus, which may be a component outside this panel
     * or null.
     */
    private void _saveFocusedComponent() {
        _prevFocusedComponent =
            KeyboardFocusManager.
            getCurrentKeyboardFocusManager().getFocusOwner();
    }
    
    private void _restoreFocusedComponent() {
        // Nothing to restore before the first onKillActive has recorded a focus owner.
        if (_prevFocusedComponent == null) {
            return;
        }

        // Only attempt restore of focus to the previously focused component
        // after all other events in the event queue have been processed.
        SwingUtilities.invokeLater(
            new Runnable() {
                public void run() {
                    // requestFocusInWindow only asks for focus within the component's own window;
                    // it does not bring that window forward.
                    _prevFocusedComponent.requestFocusInWindow();
                }
            });
    }
    
    /**
     * The Point from the editor holds the line in y and the column in x; both are shown as plain
     * decimal text.
     */
    private void _updateLineAndColumnLabel(int textPosition) {
        Point lineAndColumn =
            _eventEditor.getEditor().getCaretLineAndColumn(textPosition);
        _lineLabel.setText(String.valueOf(lineAndColumn.y));
        _columnLabel.setText(String.valueOf(lineAndColumn.x));
    }
    
    /**
     * The panel's only details item. It builds the editor context menu and reports which toolbar
     * buttons are enabled from the editor's undo, redo, cut-copy-delete and paste state. It also
     * routes command ids to the editor, passing 107 and any id it does not handle to SyncModelBO.
     */
    class EventEditorItem extends SQLAnyBaseItem {

        EventEditorItem() {
            // Created with an empty name and the panel's SyncModelBO, which the outer constructor
            // has already set.
            super("", _syncModelBO);
        }
        
        public SCMenu getContextMenu(boolean menuBarMenu,
                                     Enumeration selectedItems) {
            // When menuBarMenu is false, the menu also starts with open, save, save-as, revert,
            // update-schema, deploy and print entries. Ids 3002 to 3007 among these fall to the
            // default branch of onCommand and reach SyncModelBO. The find, language, script and
            // edit groups appear in both cases, and the edit entries are all disabled when the
            // text editor is null.
            SQLAnyMenu menu = new SQLAnyMenu();
            String selectedScriptName = _eventEditor.getSelectedScriptName();
            MLScriptType selectedScriptLanguage =
                _eventEditor.getSelectedScriptsLanguage();
            SQLAnyEditor editor = _eventEditor.getEditor();
            boolean canCutCopyDelete =
                (editor != null) && editor.canCutCopyDelete();
            boolean canPaste =
                (editor != null) && editor.canPaste();
           
            // Build up the context menu to look like a typical popup
            // menu with the edit-type options at the bottom.
            if (!menuBarMenu) {
                menu.addItem(new SQLAnyMenuItem(3002,
                                                Support.ICON_OPEN,
                                                Support.getString("EVENTEDIT_CTXT_MENE_OPEN_SYNCHRONIZATION_MODEL"),
                                                Support.getString("MHNT_OPEN_SYNCHRONIZATION_MODEL")));
                menu.addItem(new SQLAnyMenuItem());
                menu.addItem(new SQLAnyMenuItem(3003,
                                                Support.ICON_SAVE,
                                                Support.getString("EVENTEDIT_CTXT_MENU_SAVE"),
                                                Support.getString("SYNCMODEL_CTXT_MHNT_SAVE"),
                                                KeyStroke.
                                                getKeyStroke(KeyEvent.VK_S,
                                                             Toolkit.getDefaultToolkit().
                                                             getMenuShortcutKeyMask())));
                menu.addItem(new SQLAnyMenuItem(3004,
                                                Support.getString("EVENTEDIT_CTXT_MENE_SAVE_AS"),
                                                Support.getString("SYNCMODEL_CTXT_MHNT_SAVE_AS")));
                menu.addItem(new SQLAnyMenuItem(3005,
                                                Support.getString("EVENTEDIT_CTXT_MENU_REVERT"),
                                                Support.getString("SYNCMODEL_CTXT_MHNT_REVERT")));
                menu.addItem(new SQLAnyMenuItem());
                menu.addItem(new SQLAnyMenuItem(3006,
                                                Support.getString("EVENTEDIT_CTXT_MENE_UPDATE_SCHEMA"),
                                                Support.getString("SYNCMODEL_CTXT_MHNT_UPDATE_SCHEMA")));
                menu.addItem(new SQLAnyMenuItem(3007,
                                                Support.getString("EVENTEDIT_CTXT_MENE_DEPLOY"),
                                                Support.getString("SYNCMODEL_CTXT_MHNT_DEPLOY")));
                menu.addItem(new SQLAnyMenuItem());
                menu.addItem(new SQLAnyMenuItem(3030,
                                                Support.ICON_PRINT,
                                                Support.getString("EVENTEDIT_CTXT_MENE_PRINT"),
                                                Support.getString("EVENTEDIT_CTXT_MHNT_PRINT"),
                                                KeyStroke.
                                                getKeyStroke(KeyEvent.VK_P,
                                                             Toolkit.getDefaultToolkit().
                                                             getMenuShortcutKeyMask())));
                menu.addItem(new SQLAnyMenuItem());
            }
            menu.addItem(new SQLAnyMenuItem(3032,
                                            Support.ICON_FIND_IN_TEXT,
                                            Support.getString("EVENTEDIT_CTXT_MENE_FIND_REPLACE"),
                                            Support.getString("EVENTEDIT_CTXT_MHNT_FIND_REPLACE"),
                                            KeyStroke.
                                            getKeyStroke(KeyEvent.VK_F,
                                                         Toolkit.getDefaultToolkit().
                                                         getMenuShortcutKeyMask())));
            menu.addItem(new SQLAnyMenuItem(3033,
                                            Support.getString("EVENTEDIT_CTXT_MENU_FIND_NEXT"),
                                            Support.getString("EVENTEDIT_CTXT_MHNT_FIND_NEXT"),
                                            KeyStroke.
                                            getKeyStroke(KeyEvent.VK_F3, 0)));
            menu.addItem(new SQLAnyMenuItem(3034,
                                            Support.getString("EVENTEDIT_CTXT_MENE_GO_TO"),
                                            Support.getString("EVENTEDIT_CTXT_MHNT_GO_TO"),
                                            KeyStroke.
                                            getKeyStroke(KeyEvent.VK_G,
                                                         Toolkit.getDefaultToolkit().
                                                         getMenuShortcutKeyMask())));
            menu.addItem(new SQLAnyMenuItem());

            // Each language entry is marked by comparing it with the editor's language for the
            // selected scripts; if that is none of SQL, JAVA or DNET, no entry is marked.
            SQLAnyMenu languageMenu =
                new SQLAnyMenu(Support.getString("EVENTEDIT_CTXT_MNAM_LANGUAGE"));
            SQLAnyMenuItem menuItem =
                new SQLAnyMenuItem(3,
                                   3035, null,
                                   Support.getString("EVENTEDIT_CTXT_MENU_LANGUAGE_SQL"),
                                   Support.getString("EVENTEDIT_CTXT_MHNT_LANGUAGE_SQL"));
            menuItem.setSelected(selectedScriptLanguage == MLScriptType.SQL);
            languageMenu.addItem(menuItem);
            menuItem =
                new SQLAnyMenuItem(3,
                                   3036, null,
                                   Support.getString("EVENTEDIT_CTXT_MENU_LANGUAGE_JAVA"),
                                   Support.getString("EVENTEDIT_CTXT_MHNT_LANGUAGE_JAVA"));
            menuItem.setSelected(selectedScriptLanguage == MLScriptType.JAVA);
            languageMenu.addItem(menuItem);
            menuItem =
                new SQLAnyMenuItem(3,
                                   3037, null,
                                   Support.getString("EVENTEDIT_CTXT_MENU_LANGUAGE_DOT_NET"),
                                   Support.getString("EVENTEDIT_CTXT_MHNT_LANGUAGE_DOT_NET"));
            menuItem.setSelected(selectedScriptLanguage == MLScriptType.DNET);
            languageMenu.addItem(menuItem);
            menu.addItem(languageMenu);

            menu.addItem(new SQLAnyMenuItem());
            // When a script name is selected, MessageText.format puts it into the label; otherwise
            // the plural wording is used. In both cases the enabled state comes from the editor.
            if (selectedScriptName != null) {
                menuItem =
                    new SQLAnyMenuItem(3038,
                                       MessageText.format(Support.getString("EVENTEDIT_CTXT_MENU_RESTORE_SCRIPT"),
                                                          new Object[] {
                                                              selectedScriptName
                                                          }),
                                       Support.getString("EVENTEDIT_CTXT_MHNT_RESTORE_SCRIPT"));
            } else {
                menuItem =
                    new SQLAnyMenuItem(3038,
                                       Support.getString("EVENTEDIT_CTXT_MENU_RESTORE_SELECTED_SCRIPTS"),
                                       Support.getString("EVENTEDIT_CTXT_MHNT_RESTORE_SELECTED_SCRIPTS"));
            }
            menuItem.setEnabled(_eventEditor.canRestoreSelectedScripts());
            menu.addItem(menuItem);
            if (selectedScriptName != null) {
                menuItem =
                    new SQLAnyMenuItem(3039,
                                       MessageText.format(Support.getString("EVENTEDIT_CTXT_MENU_REMOVE_SCRIPT"),
                                                          new Object[] {
                                                              selectedScriptName
                                                          }),
                                       Support.getString("EVENTEDIT_CTXT_MHNT_REMOVE_SCRIPT"));
            } else {
                menuItem =
                    new SQLAnyMenuItem(3039,
                                       Support.getString("EVENTEDIT_CTXT_MENU_REMOVE_SELECTED_SCRIPTS"),
                                       Support.getString("EVENTEDIT_CTXT_MHNT_REMOVE_SELECTED_SCRIPTS"));
            }
            menuItem.setEnabled(_eventEditor.canRemoveSelectedScripts());
            menu.addItem(menuItem);
            menu.addItem(new SQLAnyMenuItem());
            menu.addItem(new SQLAnyMenuItem(3031,
                                            Support.getString("EVENTEDIT_CTXT_MENE_CUSTOMIZE_EDITOR"),
                                            Support.getString("EVENTEDIT_CTXT_MHNT_CUSTOMIZE_EDITOR")));
            
            menu.addItem(new SQLAnyMenuItem());
            // Ids 101, 102, 106 and 103 here are the ids onCommand sends to cut, copy, delete and
            // paste. Their enabled state uses the editor flags read once at the top of this
            // method.
            menuItem =
                new SQLAnyMenuItem(101,
                                   Support.ICON_CUT,
                                   Support.getString("EVENTEDIT_CTXT_MENU_CUT"),
                                   Support.getString("MHNT_CUT"));
            menuItem.setEnabled(canCutCopyDelete);
            menu.addItem(menuItem);
            menuItem =
                new SQLAnyMenuItem(102,
                                   Support.ICON_COPY,
                                   Support.getString("EVENTEDIT_CTXT_MENU_COPY"),
                                   Support.getString("MHNT_COPY"));
            menuItem.setEnabled(canCutCopyDelete);
            menu.addItem(menuItem);
            menuItem =
                new SQLAnyMenuItem(106,
                                   Support.ICON_DELETE,
                                   Support.getString("EVENTEDIT_CTXT_MENU_DELETE"),
                                   Support.getString("MHNT_DELETE"));
            menuItem.setEnabled(canCutCopyDelete);
            menu.addItem(menuItem);
            menu.addItem(new SQLAnyMenuItem());
            menuItem =
                new SQLAnyMenuItem(103,
                                   Support.ICON_PASTE,
                                   Support.getString("EVENTEDIT_CTXT_MENU_PASTE"),
                                   Support.getString("MHNT_PASTE"));
            menuItem.setEnabled(canPaste);
            menu.addItem(menuItem);
            menu.addItem(new SQLAnyMenuItem());
            menu.addItem(new SQLAnyMenuItem(107,
                                            Support.ICON_PROPERTIES,
                                            Support.getString("EVENTEDIT_CTXT_MENU_PROPERTIES"),
                                            Support.getString("MHNT_PROPERTIES")));
            
            return menu;

        }

        /**
         * Returns a bit mask of enabled buttons. 0x40 is set whenever a text editor exists; 0x80
         * follows canUndo, 0x100 follows canRedo, 0x2c (0x20, 0x08 and 0x04 together) follows
         * canCutCopyDelete and 0x10 follows canPaste. For example, undo available and paste
         * possible with no selection gives 0x40 | 0x80 | 0x10 = 0xD0. With no event editor or no
         * text editor the mask is 0.
         */
        public int getEnabledViewerToolBarButtons(Enumeration selectedItems) {
            if (_eventEditor != null) {
                SQLAnyEditor editor = _eventEditor.getEditor();
                if (editor != null) {
                    int enabledIds = 0x40;
                    if (editor.canUndo()) {
                        enabledIds = enabledIds | 0x80;
                    }
                    if (editor.canRedo()) {
                        enabledIds = enabledIds | 0x100;
                    }
                    if (editor.canCutCopyDelete()) {
                        // Cut, copy and delete.
                        enabledIds =
                            enabledIds | 0x2c;
                    }
                    if (editor.canPaste()) {
                        enabledIds = enabledIds | 0x10;
                    }
                    return enabledIds;
                }
            }
            return 0;
        }
        
        public int[] getEnabledContextCmdIds() {
            // Uses the container's fixed list, so the item and the container report the same
            // enabled context ids.
            return _detailsContainer.getEnabledContextCmdIds();
        }

        public void onCommand(JFrame parent, int cmd,
                              Enumeration selectedItems,
                              int viewType) {
            // Editor commands act directly on MLEventEditor or its text editor; 107 and every
            // unlisted id go to SyncModelBO with the same arguments. Ids 3035 to 3037 match the
            // language submenu built in getContextMenu.
            switch (cmd) {
            case 109:
                _eventEditor.undo();
                break;
            case 108:
                _eventEditor.redo();
                break;
            case 101:
                _eventEditor.cut();
                break;
            case 102:
                _eventEditor.copy();
                break;
            case 103:
                _eventEditor.paste();
                break;
            case 106:
                _eventEditor.delete();
                break;
            case 107:
                // Delegate to Sync. Model properties panel.
                _syncModelBO.onCommand(parent, cmd, selectedItems, viewType);
                break;
            case 3030:
                // The model's display name is passed both to print and to PrintingDialog.create,
                // which is given the same text editor.
                _eventEditor.getEditor().
                    print(parent,
                          _syncModelBO.getDisplayName(),
                          PrintingDialog.create(parent,
                                                _syncModelBO.getDisplayName(),
                                                _eventEditor.getEditor()));
                break;
            case 3031:
                _eventEditor.customize();
                break;
            case 3032:
                _eventEditor.getEditor().findReplaceActionPerformed();
                break;
            case 3033:
                _eventEditor.getEditor().findNextActionPerformed();
                break;
            case 3034:
                _eventEditor.getEditor().goToLineActionPerformed();
                break;
            case 3035:
                _eventEditor.setSelectedScriptsLanguage(MLScriptType.SQL);
                break;
            case 3036:
                _eventEditor.setSelectedScriptsLanguage(MLScriptType.JAVA);
                break;
            case 3037:
                _eventEditor.setSelectedScriptsLanguage(MLScriptType.DNET);
                break;
            case 3038:
                _eventEditor.restoreSelectedScripts();
                break;
            case 3039:
                _eventEditor.removeSelectedScripts();
                break;
            default:
                _syncModelBO.onCommand(parent, cmd, selectedItems, viewType);
                break;
            }
        }

        /**
         * The one item stands for itself whenever the viewer asks for a duplicate.
         */
        public SCItem4 getDuplicateItem() {
            return this;
        }

        public void releaseResources() {
            super.releaseResources();
        }
        
    }

    /**
     * The panel's details container. It holds no items of its own and builds its menus and
     * toolbars once, then caches them. It forwards context menus and commands to SyncModelBO and
     * searches the editor's text for script hits.
     */
    class EventEditorDetailsContainer extends SQLAnyBaseDetailsContainer {

        EventEditorDetailsContainer() {
            super(_panelName, null);
        }
        
        SQLAnyEditor getSQLAnyEditor() {
            return _eventEditor.getEditor();
        }

        public boolean open() {
            // No items to add to container here.  Just return true here to
            // indicate this was a success.
            return true;
        }

        public void populate() throws SQLAnyException {}
        
        public SCProfile getSCProfile() {
            return Support.getProfile();
        }

        public SCMenu getContextMenu(boolean menuBarMenu,
                                     Enumeration selectedItems) {
            // The container's context menu comes from SyncModelBO, not from EventEditorItem.
            return _syncModelBO.getContextMenu(menuBarMenu, selectedItems);
        }
            
        public SCMenu getCreationMenu() {
            // Built on the first call and cached, so later calls return the same menu object.
            if (_creationMenu != null) {
                return _creationMenu;
            }
            _creationMenu = new SQLAnyMenu();
            _creationMenu.addItem(new SQLAnyMenuItem(3001,
                                                     ProviderBO.ICON_NEW_SYNCMODEL,
                                                     Support.getString("EVENT_TABP_CREA_MENE_SYNCHRONIZATION_MODEL"),
                                                     Support.getString("CREA_MHNT_NEW_SYNCHRONIZATION_MODEL")));
            return _creationMenu;
        }

        public SCToolBarButton[] getCreationToolBarButtons() {
            // Uses the same lazy caching as getCreationMenu; the array holds two buttons, 3001 and
            // 3002.
            if (_creationToolBar != null) {
                return _creationToolBar;
            }
            _creationToolBar =
                new SQLAnyToolBarButton[] {
                    new SQLAnyToolBarButton(3001,
                          ProviderBO.ICON_NEW_SYNCMODEL,
                          Support.getString("CREA_TTIP_NEW_SYNCHRONIZATION_MODEL")),
                    new SQLAnyToolBarButton(3002,
                          Support.ICON_OPEN,
                          Support.getString("TTIP_OPEN_SYNCHRONIZATION_MODEL")) };
            return _creationToolBar;
        }

        public SCToolBarButton[] getContextToolBarButtons() {
            // Cached after the first call. Its ids 3003, 3030 and 3032 are the same ids
            // getEnabledContextCmdIds returns.
            if (_contextToolBar != null) {
                return _contextToolBar;
            }
            _contextToolBar =
                new SQLAnyToolBarButton[] {
                    new SQLAnyToolBarButton(3003,
                                            Support.ICON_SAVE,
                                            Support.getString("TTIP_SAVE")),
                    new SQLAnyToolBarButton(3030,
                                            Support.ICON_PRINT,
                                            Support.getString("TTIP_PRINT")),
                    null,
                    new SQLAnyToolBarButton(3032,
                                            Support.ICON_FIND_IN_TEXT,
                                            Support.getString("TTIP_FIND_REPLACE")) };
            return _contextToolBar;
        }

        public int[] getEnabledContextCmdIds() {
            return new int[] {
                3003, 3030, 3032
            };
        }

        public void onCommand(JFrame parent, int cmd,
                              Enumeration selectedItems,
                              int viewType) {
            // Every command is passed on to SyncModelBO unchanged.
            _syncModelBO.onCommand(parent, cmd, selectedItems, viewType);
        }

        public void releaseResources() {
            super.releaseResources();
        }

        public boolean search(String searchText, int[] searchOptions,
                              String[] prefixNames) {
            // Searches only when the scripts option is selected. The editor is first reloaded from
            // memory, as onSetActive does, so the searched text comes from the stored scripts. A
            // single find decides whether any hit exists, and the matcher, already positioned at
            // that first match, is then handed to MLEventEditorSearchHit to collect the hits. The
            // path prefix is the caller's prefix names followed by the events tab name.
            if (SQLAnySearchOption.
                isOptionSelected(ProviderBO.SEARCH_OPTION_SCRIPTS,
                                 searchOptions)) {
                _eventEditor.loadFromMemory();
                String text = _eventEditor.getEditor().getText();
                Pattern pattern =
                    SQLAnySearchHit.getPattern(searchText, searchOptions);
                Matcher matcher = pattern.matcher(text);
                if (matcher.find()) {
                    ArrayList fullPathPrefixList = new ArrayList();
                    // A null or empty prefixNames array leaves the events tab name as the only
                    // prefix.
                    if (prefixNames != null && prefixNames.length > 0) {
                        fullPathPrefixList.addAll(Arrays.asList(prefixNames));
                    }
                    fullPathPrefixList.add(Support.getString("TABP_EVENTS"));
                    String[] displayFullPathPrefixNames =
                        _syncModelBO.getFullDisplayNameAsStringArray();
                    ArrayList hitList = new ArrayList();
                    hitList.addAll(MLEventEditorSearchHit.
                                   getSearchHits(_eventEditor, matcher, text,
                                                 ScriptEditorPanel.ICON_STATEMENT_HIT,
                                                 _syncModelBO.getDisplayName(),
                                                 (String[]) fullPathPrefixList.
                                                 toArray(new String[fullPathPrefixList.
                                                                    size()]),
                                                 Support.getProviderBO(),
                                                 displayFullPathPrefixNames,
                                                 Support.getString("TABP_EVENTS"),
                                                 true));
                    Support.getViewerSupport().
                        addSearchHits((SCSearchHit[]) hitList.
                                      toArray(new SCSearchHit[hitList.size()]));
                }
            }
            // Reached on every path, including when the scripts option is off or nothing matched,
            // and the method then always returns true.
            Support.getViewerSupport().searchComplete(this);
            return true;
        }
        
    }

}
