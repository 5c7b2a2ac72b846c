/*
 * Property-list table built on ASAMultiList whose cells hold ASAPropertyData, drawn by a shared
 * ASAPropertyDataTableCellRenderer and edited by an ASAPropertyDataTableCellEditor that receives
 * this list. Every constructor creates the renderer, editor and two listener vectors, installs an
 * ASAPropertyListTableModel that the setModel overload wraps in an ASASortingTableModel, and then
 * calls _init to register the renderer and editor by the ASAPropertyData class. Editing requests
 * are passed to the editor, and the protected fire methods send change and editor events to
 * listeners in the order they were added. After releaseResources the editor and listener vectors
 * are null, so the editing and listener methods must not be called again.
 */
package com.sybase.asa;

import java.awt.SystemColor;
import java.util.Vector;

import javax.swing.ListSelectionModel;

public class ASAPropertyList extends ASAMultiList
{
	private ASAPropertyDataTableCellRenderer _cellRenderer;
	private ASAPropertyDataTableCellEditor _cellEditor;
  private Vector _propertyListChangeListeners;
  private Vector _propertyListEditorListeners;
  
  public ASAPropertyList()
  {
		super();
		_cellRenderer = new ASAPropertyDataTableCellRenderer();
		_cellEditor = new ASAPropertyDataTableCellEditor(this);
    _propertyListChangeListeners = new Vector();
    _propertyListEditorListeners = new Vector();
		// The argument's static type is ASAPropertyListTableModel, so the overload below is chosen
		// and the model is wrapped for sorting.
		setModel(new ASAPropertyListTableModel(DEFAULT_COLUMN_NAMES, 0));
    _init();
  }
  
  public ASAPropertyList(Vector columnNames, Vector rowData)
  {
		super(columnNames, rowData);
		_cellRenderer = new ASAPropertyDataTableCellRenderer();
		_cellEditor = new ASAPropertyDataTableCellEditor(this);
    _propertyListChangeListeners = new Vector();
    _propertyListEditorListeners = new Vector();
		// Replaces the model the superclass constructor built from the same column names and row
		// data.
		setModel(new ASAPropertyListTableModel(columnNames, rowData));
    _init();
  }
  
  public ASAPropertyList(Object[][] rowData, Object[] columnNames)
  {
		super(rowData, columnNames);
		_cellRenderer = new ASAPropertyDataTableCellRenderer();
		_cellEditor = new ASAPropertyDataTableCellEditor(this);
    _propertyListChangeListeners = new Vector();
    _propertyListEditorListeners = new Vector();
		setModel(new ASAPropertyListTableModel(rowData, columnNames));
    _init();
  }
  
  public ASAPropertyList(Vector columnNames)
  {
  	super();
		_cellRenderer = new ASAPropertyDataTableCellRenderer();
		_cellEditor = new ASAPropertyDataTableCellEditor(this);
    _propertyListChangeListeners = new Vector();
    _propertyListEditorListeners = new Vector();
		setModel(new ASAPropertyListTableModel(columnNames, 0));
    _init();
  }
    
  public ASAPropertyList(Object[] columnNames)
  {
		super();
		_cellRenderer = new ASAPropertyDataTableCellRenderer();
		_cellEditor = new ASAPropertyDataTableCellEditor(this);
    _propertyListChangeListeners = new Vector();
    _propertyListEditorListeners = new Vector();
		setModel(new ASAPropertyListTableModel(columnNames, 0));
    _init();
  }
  
  /**
   * Index i of the name and tooltip arrays both come from columnInfos[i]; a null array throws at
   * the length read.
   */
  public ASAPropertyList(ASAMultiListColumnInfo[] columnInfos)
  {
		super();
    int len = columnInfos.length;
    String[] columnNames = new String[len];
    String[] columnToolTips = new String[len];
    int i;
    for (i=0; i<len; i++)
    {
      columnNames[i] = columnInfos[i].name;
      columnToolTips[i] = columnInfos[i].toolTip;
    }
		_cellRenderer = new ASAPropertyDataTableCellRenderer();
		_cellEditor = new ASAPropertyDataTableCellEditor(this);
    _propertyListChangeListeners = new Vector();
    _propertyListEditorListeners = new Vector();
		setModel(new ASAPropertyListTableModel(columnNames, 0));
    // Tooltips are set after the model, once the columns from columnNames exist.
    setColumnToolTips(columnToolTips);
    _init();
  }

  private void _init()
  {
    setShowGrid(true);
    setBackground(SystemColor.control);
    scrollPane.getViewport().setBackground(SystemColor.control);
    // Only one row can be selected at a time.
    setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    // Registered by class, so JTable uses these for columns whose model-reported class is
    // ASAPropertyData; the ternary resolves and caches that Class on first use.
    setDefaultRenderer((propertyDataClass != null) ? propertyDataClass : (propertyDataClass = classForName("com.sybase.asa.ASAPropertyData")), _cellRenderer);
    setDefaultEditor((propertyDataClass != null) ? propertyDataClass : (propertyDataClass = classForName("com.sybase.asa.ASAPropertyData")), _cellEditor);
		setAutoKeySelectionEnabled(false);
  }
  
  /**
   * Only the editor default is cleared from the table before the editor is released; the renderer
   * stays registered. The superclass release runs last, after this class's fields are dropped.
   */
  public void releaseResources()
  {
  	setDefaultEditor((propertyDataClass != null) ? propertyDataClass : (propertyDataClass = classForName("com.sybase.asa.ASAPropertyData")), null);
  	_cellEditor.releaseResources();
  	_cellRenderer = null;
  	_cellEditor = null;
  	_propertyListChangeListeners = null;
  	_propertyListEditorListeners = null;
  	super.releaseResources();
  }
  
  public void setModel(ASAPropertyListTableModel dataModel)
  {
    // Every property model is wrapped in a sorting model tied to this list before being installed.
    setModel(new ASASortingTableModel(this, dataModel));
  }
  
  public boolean stopCellEditing()
  {
  	// Returns the editor's own result.
  	return _cellEditor.stopCellEditing();
  }
  
  public void cancelCellEditing()
  {
  	_cellEditor.cancelCellEditing();
  }

  public void addPropertyListChangeListener(ASAPropertyListChangeListener listener)
  {
    _propertyListChangeListeners.add(listener);
  }
  
  public void removePropertyListChangeListener(ASAPropertyListChangeListener listener)
  {
    _propertyListChangeListeners.remove(listener);
  }
  
  protected void firePropertyListValueChanged(int valueRow, int valueColumn, Object value)
  {
    // One event object is built and passed to each listener in the order added; the size is read
    // once before the loop.
    ASAPropertyListChangeEvent event = new ASAPropertyListChangeEvent(this, valueRow, valueColumn, value);
    int len = _propertyListChangeListeners.size();
    for (int i=0; i<len; i++)
    {
      ((ASAPropertyListChangeListener)_propertyListChangeListeners.get(i)).valueChanged(event);
    }
  }

  public void addPropertyListEditorListener(ASAPropertyListEditorListener listener)
  {
    _propertyListEditorListeners.add(listener);
  }
  
  public void removePropertyListEditorListener(ASAPropertyListEditorListener listener)
  {
    _propertyListEditorListeners.remove(listener);
  }
  
  protected void firePropertyListEditingStopped(int valueRow, int valueColumn)
  {
    ASAPropertyListEditorEvent event = new ASAPropertyListEditorEvent(this, valueRow, valueColumn);
    int len = _propertyListEditorListeners.size();
    for (int i=0; i<len; i++)
    {
      ((ASAPropertyListEditorListener)_propertyListEditorListeners.get(i)).editingStopped(event);
    }
  }
  
  protected void firePropertyListEditingCanceled(int valueRow, int valueColumn)
  {
    ASAPropertyListEditorEvent event = new ASAPropertyListEditorEvent(this, valueRow, valueColumn);
    int len = _propertyListEditorListeners.size();
    for (int i=0; i<len; i++)
    {
      ((ASAPropertyListEditorListener)_propertyListEditorListeners.get(i)).editingCanceled(event);
    }
  }
  
  /**
   * Shared across all lists; resolved lazily by the ternaries in _init and releaseResources.
   */
  private static Class propertyDataClass;
  
  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError carrying the
   * same message, so callers need no try block.
   */
  private static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch(ClassNotFoundException e)
    {
      String msg = e.getMessage();
      throw new NoClassDefFoundError(msg);
    }
  }
}
