/*
 * Wraps an MLAuthenticationEditor in a grid-bag panel that serves as a viewer details panel, with
 * one inner item standing for the editor's selection and one inner details container that supplies
 * the creation and context menus, toolbar buttons and enabled command ids. When the panel becomes
 * active it reloads the editor from memory and listens for focus and caret events on the editor's
 * components. Each of those events re-posts the single item as the viewer's selection. On
 * deactivation the listeners are removed and the editor saves back to memory, and
 * onKillActiveNotification lets the editor's verify decide whether leaving is allowed. Clipboard
 * commands act on the editor; every other command is passed to the sync model object, and destroy
 * releases the item and container and drops every reference.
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

import welredex.ml.design.DatabaseSyncModel;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.util.Enumeration;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.KeyStroke;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.text.JTextComponent;

class AuthenticationEditorPanel 
      extends SQLAnyGridBagPanel 
      implements SCDetailsPanel4, FocusListener, CaretListener {
  // Fields
  private SyncModelBO _syncModelBO;
  private DatabaseSyncModel _databaseSyncModel;
  
  private MLAuthenticationEditor _authenticationEditor;

  private AuthenticationEditorItem _item;
  /**
   * One-element array holding _item, built once and handed to the viewer manager on every
   * updateSelection call.
   */
  private AuthenticationEditorItem[] _itemArray;
  private AuthenticationEditorDetailsContainer _detailsContainer;
  private String _panelName;
  
  /**
   * Supplied by setViewerManager; updateSelection dereferences it, so that call must come before
   * any focus, caret or clipboard event reaches this panel.
   */
  private SCViewerManager _viewerManager;
  
  // Constructors
  AuthenticationEditorPanel ( SyncModelBO syncModelBO ) {
    super(SQLAnyPanelConstants.INSETS_NONE);
    
    _syncModelBO = syncModelBO;
    // The cast requires the business object's model to be a DatabaseSyncModel; any other model
    // type throws ClassCastException here, during construction.
    _databaseSyncModel = (DatabaseSyncModel) _syncModelBO.getSyncModel();
    
    // The editor gets this panel as well as the business object, so it is tied to this panel's
    // lifetime and is destroyed in destroy.
    _authenticationEditor = new MLAuthenticationEditor(this, syncModelBO);
    
    // Layout
    add(_authenticationEditor,
        0, 0, 0, 0, 
        1.0, 1.0, 
        GridBagConstraints.CENTER, GridBagConstraints.BOTH, 
        SQLAnyPanelConstants.INSETS_NONE, 
        0, 0);

    // The inner item's constructor reads _syncModelBO, so that field must be assigned before this
    // line.
    _item = new AuthenticationEditorItem();
    _itemArray = new AuthenticationEditorItem[] { _item };
    
    _detailsContainer = new AuthenticationEditorDetailsContainer();
    _panelName = Support.getString("TABP_AUTHENTICATION");
  }
  
  // Methods
  void destroy () {
    // Each release is guarded by a null check, so a second destroy skips every release call and
    // only re-clears the fields.
    if (_authenticationEditor != null) {
      _authenticationEditor.destroy();
    }
    
    if (_item != null) {
      _item.releaseResources();
    }

    if (_detailsContainer != null) {
      _detailsContainer.releaseResources();
    }
    
    _syncModelBO = null;
    _databaseSyncModel = null;

    _authenticationEditor = null;
    
    _item = null;
    _itemArray = null;
    _detailsContainer = null;
    _panelName = null;
    
    _viewerManager = null;
  }
  
  SyncModelBO getSyncModelBO () {
    return _syncModelBO;
  }
  
  DatabaseSyncModel getDatabaseSyncModel () {
    return _databaseSyncModel;
  }
  
  MLAuthenticationEditor getAuthenticationEditor () {
    return _authenticationEditor;
  }
  
  AuthenticationEditorItem getAuthenticationEditorItem () {
    return _item;
  }
  
  /**
   * Called after every focus gain, caret move and clipboard command, so the viewer's selection
   * always points at the single item while the editor is in use.
   */
  void updateSelection () {
    _viewerManager.setSelectedDetailsItems(_itemArray);
  }
  
  // SCDetailsPanel4
  @Override
  public void setViewerManager ( SCViewerManager viewerManager ) {
    _viewerManager = viewerManager;
  }

  @Override
  public void onSetActive () {
    // The editor reloads its contents from memory before the listeners are attached. Each
    // activation adds this panel as a listener and the matching onKillActive removes it, so two
    // activations with no deactivation between them would register it twice.
    _authenticationEditor.loadFromMemory();
    
    Component[] focusSources = _authenticationEditor.getFocusEventSources();
    
    for (Component focusSource : focusSources) {
      focusSource.addFocusListener(this);
    }
    
    JTextComponent[] caretSources = _authenticationEditor.getCaretEventSources();
    
    for (JTextComponent caretSource : caretSources) {
      caretSource.addCaretListener(this);
    }
  }

  @Override
  public void onKillActive () {
    
    // After destroy the editor is null, and returning here skips both unhooking the listeners and
    // saving.
    if (_authenticationEditor == null) {
      return;
    }
    
    Component[] focusSources = _authenticationEditor.getFocusEventSources();
    
    for (Component focusSource : focusSources) {
      focusSource.removeFocusListener(this);
    }
    
    JTextComponent[] caretSources = _authenticationEditor.getCaretEventSources();
    
    for (JTextComponent caretSource : caretSources) {
      caretSource.removeCaretListener(this);
    }
    
    // The editor's state is written back to memory only here, after the listeners are detached;
    // onSetActive reads it back the next time the panel is shown.
    _authenticationEditor.saveToMemory();
  }

  // SCObject
  @Override
  public String getPanelName () {
    return _panelName;
  }

  @Override
  public void setPanelName ( String id ) {
    _panelName = id;
  }

  @Override
  public void onOpen ( SCContainer container ) {
    // We do nothing
  }
  
  @Override
  public void refresh () {
    // We do nothing
  }

  @Override
  public void releaseResources () {
    // We do nothing
  }

  // SCDetailsPanel
  @Override
  public JComponent getJComponent () {
    return this;
  }

  @Override
  public void redisplayItem ( SCItem item ) {
    // We do nothing
  }

  @Override
  public void addItem ( SCItem item ) {
    // We do nothing
  }

  @Override
  public void deleteItem ( SCItem item ) {
    // We do nothing
  }
  
  @Override
  public boolean onKillActiveNotification () {
    // A destroyed panel never blocks leaving; otherwise the editor's verify result is returned,
    // and false keeps the panel active.
    if (_authenticationEditor == null) {
      return true;
    }
    
    return _authenticationEditor.verify();
  }
  
  // SCDetailsPanel2
  @Override
  public SCDetailsContainer getSCDetailsContainer () {
    return _detailsContainer;
  }
  
  public void selectAllItems () {
    _authenticationEditor.selectAll();
  }
  
  public void invertSelectedItems () {
    _authenticationEditor.invertSelection();
  }
  
  // SCDetailsPanel
  @Override
  public void setSCDetailsContainer ( SCDetailsContainer container ) {
    // We do nothing
  }

  @Override
  public void selectFirstItem () {
    // We do nothing
  }
  
  // FocusListener
  @Override
  public void focusGained ( FocusEvent event ) {
    updateSelection();
  }

  @Override
  public void focusLost ( FocusEvent event ) {
    // We do nothing
  }

  // CaretListener
  @Override
  public void caretUpdate ( CaretEvent event ) {
    updateSelection();
  }

  // Sub-classes
  class AuthenticationEditorItem extends SQLAnyBaseItem {
    // Constructors
    AuthenticationEditorItem () {
      super("", _syncModelBO);
    }

    // SCItem
    @Override
    public SCMenu getContextMenu ( boolean contextMenu, Enumeration items ) {
      // Two menus are cached separately, and the flag's meaning is the reverse of the field names:
      // true is stored in _popupMenu and false in _contextMenu. A menu is built only when the
      // cache for the requested kind is still empty.
      boolean buildMenu = (contextMenu && _popupMenu == null) 
          || (!contextMenu && _contextMenu == null);

      if ( buildMenu == true ) {
        SQLAnyMenu menu = new SQLAnyMenu();

        // Only the menu for contextMenu == false gets the file-level commands 3002 to 3007. Both
        // kinds end with command 107 for properties.
        if ( contextMenu == false ) {
          menu.addItem(new SQLAnyMenuItem(
              3002, 
              Support.ICON_OPEN, 
              Support.getString("AUTHEDIT_CTXT_MENE_OPEN_SYNCHRONIZATION_MODEL"), 
              Support.getString("MHNT_OPEN_SYNCHRONIZATION_MODEL")));
          
          menu.addItem(new SQLAnyMenuItem());

          menu.addItem(new SQLAnyMenuItem(
              3003, 
              Support.ICON_SAVE, 
              Support.getString("AUTHEDIT_CTXT_MENU_SAVE"), 
              Support.getString("SYNCMODEL_CTXT_MHNT_SAVE"),
              KeyStroke.getKeyStroke(
                  KeyEvent.VK_S, 
                  Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));
          
          menu.addItem(new SQLAnyMenuItem(
              3004, 
              Support.getString("AUTHEDIT_CTXT_MENE_SAVE_AS"), 
              Support.getString("SYNCMODEL_CTXT_MHNT_SAVE_AS")));
          
          menu.addItem(new SQLAnyMenuItem(
              3005, 
              Support.getString("AUTHEDIT_CTXT_MENU_REVERT"), 
              Support.getString("SYNCMODEL_CTXT_MHNT_REVERT")));
          
          menu.addItem(new SQLAnyMenuItem());
          
          menu.addItem(new SQLAnyMenuItem(
              3006, 
              Support.getString("AUTHEDIT_CTXT_MENE_UPDATE_SCHEMA"), 
              Support.getString("SYNCMODEL_CTXT_MHNT_UPDATE_SCHEMA")));
          
          menu.addItem(new SQLAnyMenuItem(
              3007, 
              Support.getString("AUTHEDIT_CTXT_MENE_DEPLOY"), 
              Support.getString("SYNCMODEL_CTXT_MHNT_DEPLOY")));
        }

        menu.addItem(new SQLAnyMenuItem());
        
        menu.addItem(new SQLAnyMenuItem(
            107, 
            Support.ICON_PROPERTIES, 
            Support.getString("AUTHEDIT_CTXT_MENU_PROPERTIES"), 
            Support.getString("MHNT_PROPERTIES")));

        if (contextMenu == true) {
          _popupMenu = menu;
        }
        else {
          _contextMenu = menu;
        }
      }

      return contextMenu ? _popupMenu : _contextMenu;
    }
    
    @Override
    public int getEnabledViewerToolBarButtons ( Enumeration items ) {
      if (_authenticationEditor == null ) {
        return 0;
      }

      // The mask starts at 64 and gains 0x2c when cut, copy and delete are possible and 0x10 when
      // paste is possible. With both true it is 0x40 | 0x2c | 0x10 = 0x7c (124); with neither it
      // stays 64.
      int enabledToolBarCmds = 64;

      if ( _authenticationEditor.canCutCopyDelete() ) {
          enabledToolBarCmds |= 0x2c;
      }
      
      if ( _authenticationEditor.canPaste() ) {
        enabledToolBarCmds |= 0x10;
      }
      
      return enabledToolBarCmds;
    }
    
    @Override
    public int[] getEnabledContextCmdIds () {
      // The item reports the container's ids, which is the one-element array holding 3003.
      return _detailsContainer.getEnabledContextCmdIds();
    }
    
    @Override
    public void onCommand ( JFrame frame, int id, Enumeration items, int viewIdx ) {
      // Ids 101, 102, 103 and 106 change the editor and then re-post the selection. Case 107 and
      // the default both forward the command to the sync model object, so 107 behaves like any
      // unlisted id.
      switch (id) {
      case 101:
        _authenticationEditor.cut();
        updateSelection();
        break;
        
      case 102:
        _authenticationEditor.copy();
        updateSelection();
        break;
        
      case 103:
        _authenticationEditor.paste();
        updateSelection();
        break;
        
      case 106:
        _authenticationEditor.delete();
        updateSelection();
        break;
        
      case 107:
        _syncModelBO.onCommand(frame, id, items, viewIdx);
        break;
        
      default:
        _syncModelBO.onCommand(frame, id, items, viewIdx);
      }
    }
    
    @Override
    public SCItem4 getDuplicateItem () {
      // The item is its own duplicate, so the viewer receives this same instance.
      return this;
    }
    
    @Override
    public void releaseResources () {
      super.releaseResources();
    }
  }
  
  class AuthenticationEditorDetailsContainer extends SQLAnyBaseDetailsContainer {
    // Contructors
    AuthenticationEditorDetailsContainer () {
      // The container takes whatever the outer _panelName holds at the moment it is constructed,
      // and a later setPanelName does not reach it.
      super(_panelName, null);
    }
    
    //SQLAnyBaseDetailsContainer
    @Override
    public boolean open () {
      return true;
    }

    @Override
    public void populate () throws SQLAnyException {
      // No items to populate
    }
    
    @Override
    public SCProfile getSCProfile () {
      return Support.getProfile();
    }
    
    @Override
    public SCMenu getContextMenu ( boolean contextMenu, Enumeration items ) {
      // Unlike the item's own menus, the container's context menu comes entirely from the sync
      // model object.
      return _syncModelBO.getContextMenu(contextMenu, items);
    }

    @Override
    public SCMenu getCreationMenu () {
      // The creation menu is built on the first call and kept in the inherited field, so each
      // later call returns the same instance.
      if ( _creationMenu != null ) {
        return _creationMenu;
      }

      _creationMenu = new SQLAnyMenu();
      _creationMenu.addItem(new SQLAnyMenuItem(
          3001, 
          ProviderBO.ICON_NEW_SYNCMODEL, 
          Support.getString("AUTHENTICATION_TABP_CREA_MENE_SYNCHRONIZATION_MODEL"), 
          Support.getString("CREA_MHNT_NEW_SYNCHRONIZATION_MODEL")));

      return _creationMenu;
    }

    @Override
    public SCToolBarButton[] getCreationToolBarButtons() {
      if ( _creationToolBar != null ) {
        return _creationToolBar;
      }

      // Two creation buttons, 3001 to create a model and 3002 to open one. Both ids end up in
      // onCommand and are forwarded to the sync model object.
      _creationToolBar = new SQLAnyToolBarButton[2];
      _creationToolBar[0] = new SQLAnyToolBarButton( 
          3001, 
          ProviderBO.ICON_NEW_SYNCMODEL, 
          Support.getString("CREA_TTIP_NEW_SYNCHRONIZATION_MODEL") );
      _creationToolBar[1] = new SQLAnyToolBarButton(
          3002, 
          Support.ICON_OPEN, 
          Support.getString("TTIP_OPEN_SYNCHRONIZATION_MODEL"));

      return _creationToolBar;
    }
    
    @Override
    public SCToolBarButton[] getContextToolBarButtons () {
      // The single save button (3003) is built lazily and cached like the creation toolbar.
      if ( _contextToolBar != null ) {
        return _contextToolBar;
      }

      _contextToolBar = new SQLAnyToolBarButton[1];
      _contextToolBar[0] = new SQLAnyToolBarButton(
          3003, 
          Support.ICON_SAVE, 
          Support.getString("TTIP_SAVE"));

      return _contextToolBar;
    }
    
    @Override
    public int[] getEnabledContextCmdIds () {
      // A new array is built on every call, and 3003 is the only context command ever reported as
      // enabled.
      int[] ids = new int[1];
      
      // Save command
      ids[0] = 3003;
      
      return ids;
    }
    
    @Override
    public void onCommand ( JFrame frame, int id, Enumeration items, int viewIdx ) {
      _syncModelBO.onCommand(frame, id, items, viewIdx);
    }
    
    @Override
    public void releaseResources () {
      super.releaseResources();
    }
  }
}
