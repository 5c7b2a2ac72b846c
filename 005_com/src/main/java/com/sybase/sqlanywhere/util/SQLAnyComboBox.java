package com.sybase.sqlanywhere.util;

import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.util.SybComboBox;

import java.awt.Dimension;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.text.JTextComponent;

/**
 * SQLAnyComboBox extends SybComboBox to add convenient methods to deal with
 * items and set and restore selected item.
 */
public class SQLAnyComboBox extends SybComboBox {

  /**
   * Stays null unless a constructor received a non-null controller.
   */
  private PropertySheetComponentHelper _psch = null;
  
  public SQLAnyComboBox() {
    _init();
  }

  public SQLAnyComboBox(ComboBoxModel comboBoxModel) {
    super(comboBoxModel);
    _init();
  }

  public SQLAnyComboBox(Vector items) {
    super(items);
    _init();
  }
  
  public SQLAnyComboBox(Object[] objects) {
    super(objects);
    _init();
  }
  
  public SQLAnyComboBox(SQLAnyBasePropertiesPageController propController) {
    _init(propController);
  }
  
  public SQLAnyComboBox(SQLAnyBasePropertiesPageController propController,
                        ComboBoxModel comboBoxModel) {
    super(comboBoxModel);
    _init(propController);
  }
  
  public SQLAnyComboBox(SQLAnyBasePropertiesPageController propController,
                        Vector items) {
    super(items);
    _init(propController);
  }
  
  public SQLAnyComboBox(SQLAnyBasePropertiesPageController propController,
                        Object[] objects) {
    super(objects);
    _init(propController);
  }
  
  /**
   * With a null controller this behaves like the plain constructors: no listener, but the renderer
   * is still installed.
   */
  private void _init(SQLAnyBasePropertiesPageController propController) {
    if (propController != null) {
      _psch = new PropertySheetComponentHelper(propController);
      addItemListener(_psch);
    }
    _init();
  }
  
  private void _init() {
    SQLAnyListCellRenderer renderer = new SQLAnyListCellRenderer(this);
    setRenderer(renderer);
  }
  
  public void setPreferredWidth(int width) {
    // Keeps the current preferred height and changes only the width.
    setPreferredSize(new Dimension(width, getPreferredSize().height));
  }
  
  /**
   * Return the current selected item as a string.
   */
  public String getSelectedString() {
    if (isEditable()) {
      // When editable, returns the typed text, which need not match any item.
      return ((JTextComponent)getEditor().getEditorComponent()).getText();
    }
    Object item = getSelectedItem();
    return item != null ? item.toString() : null;
  }
  
  /**
   * Return the user data of the selected item.
   */
  public Object getSelectedUserData() {
    Object item = getSelectedItem();
    if (item == null) {
      return null;
    }
    if (item instanceof SQLAnyUserDataable) {
      return ((SQLAnyUserDataable)item).getUserData();
    }
    // Every non-null selected item must implement SQLAnyUserDataable, otherwise this throws.
    throw new UnsupportedOperationException();
  }
  
  /**
   * Returns the index of the first item if exists, -1 otherwise. Use
   * item.toString() match semantics.
   */
  public int findItem(String name) {
    return findItem(name, 0);
  }
  
  /**
   * Returns the index of the next first item if exists, -1 otherwise. Use
   * item.toString() match semantics.
   */
  public int findItem(String name, int from) {
    int n = getItemCount();
    // A negative from is not clamped. Items must be non-null here, unlike findUserData and
    // setSelectedItem, which skip nulls.
    for (int i = from; i < n; ++i) {
      Object item = getItemAt(i);
      if (item.toString().equals(name)) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Returns the index of the first item whose toString() matches the searched
   * name using startsWith().
   *
   * @param name The name of the item to search for.
   * @return The index of the first matched item, or -1 if no match was found.
   */
  public int matchItem(String name) {
    return matchItem(name, 0);
  }

  /**
   * Returns the index of the first item whose toString() matches the searched
   * name using startsWith().
   *
   * @param name  The name of the item to search for.
   * @param start The starting index. Start searching from here.
   *
   * @return The index of the first matched item, or -1 if no match was found.
   */
  public int matchItem(String name, int start) {
    for (int i = start, n = getItemCount(); i < n; i++) {
      // Case-sensitive prefix test. An empty name matches the first item at or after start.
      if (getItemAt(i).toString().startsWith(name)) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Returns the index of the first item whose user data matches the searched
   * userData. Items that are null or do not support user data are skipped.
   * @param userData the user data
   * @return the index of the item, -1 if not found
   */
  public int findUserData(Object userData) {
    int n = getItemCount();
    for (int i = 0; i < n; ++i) {
      Object item = getItemAt(i);
      if (item == null) {
        continue;
      }
      if (item instanceof SQLAnyUserDataable) {
        Object data = ((SQLAnyUserDataable)item).getUserData();
        // A null userData matches the first item whose user data is null.
        if (data == null ? userData == null : data.equals(userData)) {
          return i;
        }
      }
    }
    return -1;
  }

  /**
   * Set the first matched item using exact match semantics. If none matched,
   * select the first item.
   */
  public void setSelectedItem(String name) {
    int n = getItemCount();
    for (int i = 0; i < n; ++i) {
      Object item = getItemAt(i);
      if (item != null && item.toString().equals(name)) {
        setSelectedIndex(i);
        return;
      }
    }
    // With no match, falls back to index 0 instead of clearing the selection. An empty list leaves
    // the selection untouched.
    if (n > 0) {
      setSelectedIndex(0);
    }
  }
  
  /**
   * Select the item whose user data matches the searched userData. If no item
   * matched, select the first item.
   * @param userData the user data
   */
  public void setSelectedUserData(Object userData) {
    int n = getItemCount();
    for (int i = 0; i < n; ++i) {
      Object item = getItemAt(i);
      if (item != null && item instanceof SQLAnyUserDataable) {
        Object data = ((SQLAnyUserDataable)item).getUserData();
        // Same equality rule as findUserData, so a null userData selects an item with null data.
        if (data == null && userData == null ||
            (data != null && data.equals(userData))) {
          setSelectedIndex(i);
          return;
        }
      }
    }
    if (n > 0) {
      setSelectedIndex(0);
    }
  }
  
  /**
   * Remove all items.
   */
  public void clear() {
    removeAllItems();
  }

  /**
   * Releases any resources held by this component that need to be
   * explicitly freed.
   */
  public void releaseResources() {
    // Safe to call more than once. The listener is removed before the helper is released, so no
    // item events reach it afterwards.
    if (_psch != null) {
      removeItemListener(_psch);
      _psch.releaseResources();
      _psch = null;
    }
  }
}
