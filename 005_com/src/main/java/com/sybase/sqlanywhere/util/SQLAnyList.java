package com.sybase.sqlanywhere.util;

import javax.swing.DefaultListModel;
import javax.swing.Icon;
import javax.swing.JList;
import javax.swing.JScrollPane;

/**
 * A list of items (SQLAnyIconTextUserData, SQLAnyTextUserData or plain
 * values) drawn with their icons, shown in the scroll pane returned by
 * getScrollPane().
 */
public class SQLAnyList extends JList {

  private DefaultListModel _model;
  private JScrollPane _scrollPane;

  public SQLAnyList() {
    super(new DefaultListModel());
    _model = (DefaultListModel)getModel();
    setCellRenderer(new SQLAnyListCellRenderer());
  }

  public SQLAnyList(Object[] items) {
    this();
    for (int i = 0; i < items.length; i++) {
      _model.addElement(items[i]);
    }
  }

  /**
   * Returns the scroll pane the list is shown in, created on first use.
   */
  public JScrollPane getScrollPane() {
    if (_scrollPane == null) {
      _scrollPane = new JScrollPane(this);
    }
    return _scrollPane;
  }

  public void destroy() {
    _scrollPane = null;
  }

  public int getItemCount() {
    return _model.getSize();
  }

  public void addItem(Object item) {
    _model.addElement(item);
  }

  public void insertItem(int index, Object item) {
    _model.add(index, item);
  }

  public void removeItem(int index) {
    _model.remove(index);
  }

  public void clear() {
    _model.clear();
  }

  public Object getValueAt(int index) {
    return _model.getElementAt(index);
  }

  /**
   * Replaces an item.
   */
  public void setValueAt(int index, Object item) {
    _model.set(index, item);
  }

  /**
   * Returns the text of an item.
   */
  public String getTextAt(int index) {
    Object item = _model.getElementAt(index);
    return item == null ? null : item.toString();
  }

  /**
   * Returns the user data of an item, or null if it has none.
   */
  public Object getUserDataAt(int index) {
    Object item = _model.getElementAt(index);
    return item instanceof SQLAnyUserDataable ? ((SQLAnyUserDataable)item).getUserData() : null;
  }

  public Icon getIconAt(int index) {
    Object item = _model.getElementAt(index);
    if (item instanceof Icon) {
      return (Icon)item;
    }
    return item instanceof SQLAnyIconable ? ((SQLAnyIconable)item).getIcon() : null;
  }

  /**
   * Sets the icon of an icon and text item and redraws it.
   */
  public void setIconAt(int index, Icon icon) {
    Object item = _model.getElementAt(index);
    if (item instanceof SQLAnyIconable) {
      ((SQLAnyIconable)item).setIcon(icon);
      // setting the same element tells the list it changed
      _model.set(index, item);
    }
  }

  /**
   * Returns the index of the first item with the given text, or -1.
   */
  public int findItem(String text) {
    int n = _model.getSize();
    for (int i = 0; i < n; i++) {
      Object item = _model.getElementAt(i);
      if (item != null && item.toString().equals(text)) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Moves an item to another index; the items between shift by one.
   */
  public void moveItem(int from, int to) {
    Object item = _model.remove(from);
    _model.add(to, item);
  }

  /**
   * Selects the items at the given indexes and scrolls the first into view.
   */
  public void selectItems(int[] indexes) {
    setSelectedIndices(indexes);
    if (indexes.length > 0) {
      ensureIndexIsVisible(indexes[0]);
    }
  }
}
