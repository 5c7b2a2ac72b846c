package com.sybase.asa;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.HashSet;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class ASAMultiList extends JTable implements ComponentListener,
													ActionListener {

	// literal strings
	protected static final String STR_EMPTY="";
	protected static final String STR_COMMA=",";
	protected static final String STR_BORDER="TableHeader" + ".cellBorder";

	// default column names when none provided
	protected static final String[] DEFAULT_COLUMN_NAMES={" "};
	
	// forward and backward focus traversal key sets
	protected static Set FORWARD_TRAVERSAL_KEYSTROKES=new HashSet();
	protected static Set BACKWARD_TRAVERSAL_KEYSTROKES;

	// sorted state
	private boolean _ascendingSortOrder=true;
	private int _sortedColumnNumber=-1;

	// keyboard key selection
	private boolean _autoKeySelectionEnabled;
	private Timer _timer;
	private StringBuffer _typedSoFar;

	// ASAMultiList things
	protected ASASortingTableModel tableModel;
	protected TableColumnModel tableColumnModel;
	protected int columnCount;
	protected ASAScrollPane scrollPane;

	// column widths
	private boolean _autoColumnWidths=true;
	private int[] _columnWidths;

	// column tool tips
	private String[] _columnToolTips;
	
	// default escape and enter key bindings
	protected Object _defaultEscapeKeyBinding;
	protected Object _defaultEnterKeyBinding;

	// cached classes used for default renderers
	private static Class objectClass;
	private static Class numberClass;

	static {
		FORWARD_TRAVERSAL_KEYSTROKES.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB,
			0));
		BACKWARD_TRAVERSAL_KEYSTROKES=new HashSet();
		BACKWARD_TRAVERSAL_KEYSTROKES.add(KeyStroke.getKeyStroke(
			KeyEvent.VK_TAB, InputEvent.SHIFT_MASK));
	}
	
	public ASAMultiList() {
		super();
		setModel(new ASAMultiListTableModel(DEFAULT_COLUMN_NAMES, 0));
		_init();
	}

	/**
	 * JTable builds its own model from these arguments, and that model is then replaced by the
	 * sorting model created here.
	 */
	public ASAMultiList(Vector rowData, Vector columnNames) {
		super(rowData, columnNames);
		setModel(new ASAMultiListTableModel(rowData,columnNames));
		_init();
	}

	public ASAMultiList(Object[][] rowData, Object[] columnNames) {
		super(rowData, columnNames);
		setModel(new ASAMultiListTableModel(rowData,columnNames));
		_init();
	}
	
	public ASAMultiList(Vector columnNames) {
		super();
		setModel(new ASAMultiListTableModel(columnNames,0));
		_init();
	}

	public ASAMultiList(Object[] columnNames) {
		super();
		setModel(new ASAMultiListTableModel(columnNames,0));
		_init();
	}
	
	/**
	 * Column names and tool tips are taken by index from columnInfos, so both arrays follow its
	 * order.
	 */
	public ASAMultiList(ASAMultiListColumnInfo[] columnInfos) {
	
		// initialize column names from array of column info arrays
		int columnCount;
		columnCount=columnInfos.length;
		
		String[] columnNames;
		columnNames=new String[columnCount];
		
		String[] columnToolTips;
		columnToolTips=new String[columnCount];
	
		// parse out column names and configure columns based on info
		for (int i=0;i < columnCount;++i) {
			columnNames[i]=columnInfos[i].name;
			columnToolTips[i]=columnInfos[i].toolTip;
		}
		
		setModel(new ASAMultiListTableModel(columnNames,0));
		setColumnToolTips(columnToolTips);
		_init();
		
	}

	private void _init() {

		// create a scroll pane for this table
		scrollPane=new ASAScrollPane(this);

		// don't show grid
		setShowGrid(false);
		
		// turn off automatic column resizing
		setAutoResizeMode(AUTO_RESIZE_OFF);
		scrollPane.getViewport().setBackground(getBackground());

		// don't allow columns to be reordered
		getTableHeader().setReorderingAllowed(false);
		
		// override escape and enter key bindings for table while preserving
		// original behavior in case we need them again
		InputMap inputMap;
		// Mapping Escape and Enter to "none", which has no action, leaves them unconsumed by the
		// table. They pass on to ancestors such as a dialog's root pane. The original bindings are
		// kept so restoreDefaultEscapeAndEnterKeyBindings can put them back.
		inputMap=getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		_defaultEscapeKeyBinding=inputMap.get(KeyStroke.getKeyStroke(KeyEvent.
			VK_ESCAPE,0));
		_defaultEnterKeyBinding=inputMap.get(KeyStroke.getKeyStroke(KeyEvent.
			VK_ENTER,0));
		inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE,0),"none");
		inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER,0),"none");
		
		// allow tabbing between components
		setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS,
			FORWARD_TRAVERSAL_KEYSTROKES);
		setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS,
			BACKWARD_TRAVERSAL_KEYSTROKES);

		// determine whether or not we need to resize columns when our size
		// changes
		addComponentListener(this);
		
		// automatic key selection enabled by default
		_autoKeySelectionEnabled=true;
		// This timer repeats every 1000 ms, and each tick clears the typed prefix in
		// actionPerformed. A pause of about a second therefore starts a new search.
		_timer=new Timer(1000, this);
		_typedSoFar=new StringBuffer();
		_timer.start();

	}

	/**
	 * After this call the list cannot be used again. Later calls that touch the timer or the
	 * model, including a second release, fail with a NullPointerException.
	 */
	public void releaseResources() {

		// stop the key selection timer
		if (_timer.isRunning()) {
			_timer.stop();
		}
		_timer.removeActionListener(this);

		// clear the table model
		tableModel.releaseResources();

		// unreference objects
		_timer=null;
		_typedSoFar=null;
		tableModel=null;
		tableColumnModel=null;
		scrollPane=null;

	}

	// breaks a list of strings delimited by at least the given delimiters
	private static String[] _parseStringList(String string, String delimiters) {

		// break up the string with a string tokenizer
		StringTokenizer tokenizer=new StringTokenizer(string,delimiters);
		int stringTokens;
		stringTokens=tokenizer.countTokens();

		// break the string into its delimited parts
		String[] stringList;
		stringList=new String[stringTokens];
		try {

			for (int i=0;i < stringTokens;++i) {
				stringList[i]=tokenizer.nextToken().trim();
			}

		} catch (Exception e) {

			// parsing failed
			stringList=null;

		}

		return stringList;

	}

	public void setModel(ASAMultiListTableModel tableModel) {
		setModel(new ASASortingTableModel(this,tableModel));
	}

	/**
	 * Clears the old model's rows before the swap and resets the recorded column widths to zero,
	 * so every column starts out auto-sized. The renderers and header renderer are reinstalled for
	 * each new model.
	 */
	protected void setModel(ASASortingTableModel tableModel) {
		
		// clear out our old model if present
		if (this.tableModel != null) {
			clear();
		}
		
		// install new model
		super.setModel(tableModel);
		
		// keep reference for later use
		this.tableModel=tableModel;
		
		// initialize columns to the size of the new table model
		tableColumnModel=getColumnModel();
		columnCount=tableColumnModel.getColumnCount();

		// initialize column width array
		_columnWidths=new int[columnCount];

		// use our own table cell renderers
		Class theClass;
		theClass=objectClass;
		if (theClass == null) {
			theClass=loadClass("java.lang.Object");
			objectClass=theClass;
		}
		setDefaultRenderer(theClass, new ASAMultiListTableCellRenderer());
		theClass=numberClass;
		if (theClass == null) {
			theClass=loadClass("java.lang.Number");
			numberClass=theClass;
		}
		setDefaultRenderer(theClass, new ASAMultiListTableCellRenderer());
		
		// use our own header renderer if a table header exists
		JTableHeader tableHeader;
		if ((tableHeader=getTableHeader()) != null) {
			tableHeader.setDefaultRenderer(
				new ASAMultiListTableHeaderRenderer(this));
		}

	}
	
	// keyboard selection of rows
	public boolean isAutoKeySelectionEnabled() {
		return _autoKeySelectionEnabled;
	}
	public void setAutoKeySelectionEnabled(boolean autoKeySelect) {
		_autoKeySelectionEnabled=autoKeySelect;
		if (autoKeySelect && !_timer.isRunning()) {
			_timer.restart();
		} else
		if (!autoKeySelect && _timer.isRunning()) {
			_timer.stop();
		}
	}

	// sorting state; the header is repainted when it changes
	public boolean isSorting(){
		// A null model reads as not sorting.
		return(tableModel==null?false:tableModel.isSorting());
	}
	public void setSorting(boolean sorting) {
		Component component;
		component=getTableHeader();
		tableModel.setSorting(sorting);
		if (component != null) {
			component.repaint();
		}
	}

	public boolean isAscendingSortOrder() {
		return _ascendingSortOrder;
	}
	public void setAscendingSortOrder(boolean ascendingSortOrder) {
		Component component;
		component=getTableHeader();
		_ascendingSortOrder=ascendingSortOrder;
		if (component != null) {
			component.repaint();
		}
	}
	
	/**
	 * Reports -1 whenever sorting is off, even if a column number was set earlier.
	 */
	public int getSortedColumnNumber(){
		return(isSorting()?_sortedColumnNumber:-1);
	}
	public void setSortedColumnNumber(int column) {
		Component component;
		component=getTableHeader();
		_sortedColumnNumber=column;
		if (component != null) {
			component.repaint();
		}
	}

	// default is to auto-calculate column widths
	public boolean getAutoColumnWidths() {
		return _autoColumnWidths;
	}
	public void setAutoColumnWidths(boolean autoColumnWidths) {
		_autoColumnWidths=autoColumnWidths;
	}
	
	/**
	 * A column counts as holding icon-and-text data only while its renderer is an
	 * ASAIconTextDataTableCellRenderer.
	 */
	public boolean getColumnHasIconTextData(int column) {
		return(tableColumnModel.getColumn(column).getCellRenderer() instanceof
			ASAIconTextDataTableCellRenderer);
	}
	public void setColumnHasIconTextData(int column,
										 boolean hasIcons) {
			tableColumnModel.getColumn(column).setCellRenderer((hasIcons?
				(TableCellRenderer)new ASAIconTextDataTableCellRenderer():
				(TableCellRenderer)new ASAMultiListTableCellRenderer()));

	}
	
	public ASAScrollPane getScrollPane() {
		return scrollPane;
	}
	
	public void restoreDefaultEscapeAndEnterKeyBindings() {
	
		// put back the escape and enter key bindings saved in _init
		InputMap inputMap;
		inputMap=getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE,0),
			_defaultEscapeKeyBinding);
		inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER,0),
			_defaultEnterKeyBinding);
			
	}

	// set column headings to something else
	public void setColumnHeadings(Vector columnNames) {
	
		setModel(new ASAMultiListTableModel(columnNames,0));
		
	}

	public void setColumnHeadings(Object[] columnNames) {
	
		setModel(new ASAMultiListTableModel(columnNames,0));
		
	}
	
	// returns the column's tool tip, or the column name if it has none
	public String getColumnToolTip(int column) {
	
		String toolTip;
		
		if (_columnToolTips != null) {
			if ((toolTip=_columnToolTips[column]) != null && toolTip.length() > 0) {
				return toolTip;
			}
		}
		
		return(tableModel != null?tableModel.getColumnName(column):null);
		
	}
	
	public void setColumnToolTips(final String[] toolTips) {
	
		_columnToolTips=toolTips;
		
	}
	
	/**
	 * Expects a comma list such as "100, 80,120", which is trimmed to 100, 80 and 120. It needs at
	 * least columnCount numeric entries, and extra entries are ignored. Empty entries between
	 * commas are skipped by the tokenizer, which shifts later widths to earlier columns.
	 */
	public void setColumnWidths(String columnWidths) {
	
		// parse out column widths
		String[] stringList;
		stringList=_parseStringList(columnWidths,STR_COMMA);
		
		// set column widths to parts of string
		int width;
		for (int i=0;i < columnCount;++i) {
			width=Integer.valueOf(stringList[i]);
			tableColumnModel.getColumn(i).setPreferredWidth(width);
			_columnWidths[i]=width;
		}
		
	}
	
	public void setColumnWidths(int[] columnWidths) {
	
		// set column widths from the array
		int width;
		for (int i=0;i < columnCount;++i) {
			width=columnWidths[i];
			tableColumnModel.getColumn(i).setPreferredWidth(width);
			_columnWidths[i]=width;
		}
		
	}
	
	/**
	 * Minimum, maximum and preferred width are all pinned, so the column cannot be dragged to
	 * another size. Recording the width makes calculateColumnWidths treat the column as fixed.
	 */
	public void setColumnWidth(int column, int columnWidth) {
	
		// set width of given column number and remember it
		TableColumn tableColumn;
		tableColumn=tableColumnModel.getColumn(column);
		tableColumn.setMinWidth(columnWidth);
		tableColumn.setMaxWidth(columnWidth);
		tableColumn.setPreferredWidth(columnWidth);
		_columnWidths[column]=columnWidth;
		
	}
	
	public void setColumnWidthToFit(int column) {
	
		// try to find preferred width of column
		TableColumn tableColumn;
		tableColumn=tableColumnModel.getColumn(column);
		
		TableCellRenderer tableHeaderRenderer;
		tableHeaderRenderer=tableColumn.getHeaderRenderer();
		
		TableCellRenderer tableCellRenderer;
		tableCellRenderer=tableColumn.getCellRenderer();
		
		int width=0;
		
		if (tableHeaderRenderer == null) {
			
			JTableHeader tableHeader;
			tableHeader=getTableHeader();
			if (tableHeader != null) {
				tableHeaderRenderer=tableHeader.getDefaultRenderer();
			}
			
		}
		
		if (tableCellRenderer == null) {
			tableCellRenderer=tableHeaderRenderer;
		}
		
		Dimension size;
		
		// get width of column header if present
		if (tableHeaderRenderer != null) {
			size=tableHeaderRenderer.getTableCellRendererComponent(this,(String)tableColumn.
				getHeaderValue(),false,false,-1,column).getPreferredSize();
			width=size.width;
		}

		// now do each row
		int rowCount;
		rowCount=getRowCount();
		for (int row=0;row < rowCount;++row) {
			size=tableCellRenderer.getTableCellRendererComponent(this,getValueAt(
				row,column),false,false,-1,column).getPreferredSize();
			width=Math.max(width,size.width);
		}
		
		// The intercell spacing is added so that the widest value is not clipped by the gap
		// between cells.
		setColumnWidth(column,width+getIntercellSpacing().width);
		
	}
	
	public void setColumnWidthToFit(int column, String[] rowValues) {
	
		// get column of table
		TableColumn tableColumn;
		tableColumn=tableColumnModel.getColumn(column);
		
		// get preferred width of this column's header and cell renderers
		TableCellRenderer tableHeaderRenderer;
		tableHeaderRenderer=tableColumn.getHeaderRenderer();
		
		TableCellRenderer tableCellRenderer;
		tableCellRenderer=tableColumn.getCellRenderer();

		int width=0;

		if (tableHeaderRenderer == null) {

			JTableHeader tableHeader;
			tableHeader=getTableHeader();
			if (tableHeader != null) {
				tableHeaderRenderer=tableHeader.getDefaultRenderer();
			}

		}

		if (tableCellRenderer == null) {
			tableCellRenderer=tableHeaderRenderer;
		}
	
		Dimension size;

		// get width of column header if present
		if (tableHeaderRenderer != null) {
			size=tableHeaderRenderer.getTableCellRendererComponent(this,(String)tableColumn.
				getHeaderValue(),false,false,-1,column).getPreferredSize();
			width=size.width;
		}

		// now do each row
		int rowCount;
		rowCount=rowValues.length;
		for (int row=0;row < rowCount;++row) {
			size=tableCellRenderer.getTableCellRendererComponent(this,rowValues[row],
				false,false,-1,column).getPreferredSize();
			width=Math.max(width,size.width);
		}
		
		setColumnWidth(column,width+getIntercellSpacing().width);

	}
	
	public void setColumnWidthToFit(int column, int maxValueDigits) {

		// get column of table
		TableColumn tableColumn;
		tableColumn=tableColumnModel.getColumn(column);

		// get preferred width of this column's header and cell renderers
		TableCellRenderer tableHeaderRenderer;
		tableHeaderRenderer=tableColumn.getHeaderRenderer();

		TableCellRenderer tableCellRenderer;
		tableCellRenderer=tableColumn.getCellRenderer();

		int width=0;

		if (tableHeaderRenderer == null) {

			JTableHeader tableHeader;
			tableHeader=getTableHeader();
			if (tableHeader != null) {
				tableHeaderRenderer=tableHeader.getDefaultRenderer();
			}

		}

		if (tableCellRenderer == null) {
			tableCellRenderer=tableHeaderRenderer;
		}

		Dimension size;

		// get width of column header if present
		if (tableHeaderRenderer != null) {
			size=tableHeaderRenderer.getTableCellRendererComponent(this,(String)tableColumn.
				getHeaderValue(),false,false,-1,column).getPreferredSize();
			width=size.width;
		}
		
		// build a sample number with the given count of digits
		String values;
		try {
			// Builds 10^(digits-1) as text, so 4 digits gives "1000". Zero digits gives "0", and a
			// value over 10 digits is clamped by the int cast to Integer.MAX_VALUE.
			values=new Integer((int)Math.pow(10,maxValueDigits-1)).toString();
		} catch (ArithmeticException e) {
			return;
		}
		size=tableCellRenderer.getTableCellRendererComponent(this,values,false,false,-1,
			column).getPreferredSize();
		setColumnWidth(column,Math.max(width,size.width)+
			getIntercellSpacing().width);
			
	}
	
	/**
	 * Columns with a nonzero entry in _columnWidths count as fixed, and the remaining width is
	 * split evenly among the others. For example, a 600-pixel viewport with one fixed 200-pixel
	 * column among three gives 400 / 2 = 200 each. Nothing changes if the viewport has no width,
	 * every column is fixed, the fixed widths exceed the viewport, or the share would fall below
	 * 75 pixels.
	 */
	public void calculateColumnWidths() {
	
		// see if user wants to define column widths automatically
		JComponent viewport;
		viewport=scrollPane.getViewport();
		int visibleWidth;
		if (_autoColumnWidths && viewport != null &&
			(visibleWidth=viewport.getWidth()) != 0) {
		} else {
			return;
		}
		
		// look for columns with no column widths
		int totalFixedWidth=0;
		int fixedWidthColumnCount=0;
		int columnWidth;
		for (int i=0;i < columnCount;++i) {
			
			if ((columnWidth=_columnWidths[i]) != 0) {
			
				
				++fixedWidthColumnCount;
				totalFixedWidth+=columnWidth;
				
			}
			
		}
		
		// don't need to do this stuff for a fixed widths table
		if (fixedWidthColumnCount == columnCount) {
			return;
		}
		
		// dynamically space remaining columns
		int totalSpaceRemoved;
		if ((totalSpaceRemoved=(visibleWidth-totalFixedWidth)) < 0) {
			return;
		}
		int columnMinWidth;
		if ((columnMinWidth=(totalSpaceRemoved/(columnCount-fixedWidthColumnCount)))
				< 75) {			
			return;
		}
		
		// set auto column widths to something reasonable
		for (int i=0;i < columnCount;++i) {
			
			if (_columnWidths[i] <= 0) {
				tableColumnModel.getColumn(i).setPreferredWidth(columnMinWidth);
			}
			
		}
		
	}
	
	// initialize column widths to ideal size based on headers and data
	public void setInitialColumnWidths() {

		TableColumnModel tableColumnModel;
		tableColumnModel=getColumnModel();
		int columnCount;
		columnCount=tableModel.getColumnCount();
		int preferredRowCount;
		preferredRowCount=getPreferredScrollableViewportSize().height;
		int rowHeight;
		rowHeight=getRowHeight();
		int visibleRowCount;
		visibleRowCount=preferredRowCount/rowHeight;
		int totalRowCount;
		totalRowCount=getRowCount();
		int smallestVisibleCount;
		smallestVisibleCount=Math.min(totalRowCount,visibleRowCount);
		if (smallestVisibleCount < 10 && totalRowCount >= 10) {
			smallestVisibleCount=10;
		}
	
		TableColumn tableColumn;
		TableCellRenderer tableHeaderRenderer=null;
		TableCellRenderer tableCellRenderer=null;
		Dimension size;
		int preferredWidth;
		for (int c=0;c < columnCount;++c) {
			
			tableColumn=tableColumnModel.getColumn(c);
			preferredWidth=0;
			
			JTableHeader tableHeader;
			Object value;
			if ((tableHeader=getTableHeader()) != null) {
				tableHeaderRenderer=tableHeader.getDefaultRenderer();
				if ((value=tableColumn.getHeaderValue()) != null) {
					try {
						// The header is rendered without a table. If that throws, the method
						// stops, leaving earlier columns already sized and skipping
						// sizeColumnsToFit.
						size=tableHeaderRenderer.getTableCellRendererComponent(null,
							value,false,false,0,0).getPreferredSize();
						preferredWidth=size.width;
					} catch (Exception e) {
						// give up if the header can't be rendered
						return;
					}
				}
			}
			
			for (int r=0;r < smallestVisibleCount;++r) {
				tableCellRenderer=getCellRenderer(r,c);
				value=tableModel.getValueAt(r,c);
				// A null cell shrinks the sample to the first 10 rows. Once past that limit the
				// loop stops. A null value below the limit is still measured.
				if (value == null) {
					smallestVisibleCount=Math.min(getRowCount(),10);
					if (r >= smallestVisibleCount) {
						break;
					}
				}
				size=tableCellRenderer.getTableCellRendererComponent(this,value,
					false,false,r,c).getPreferredSize();
				preferredWidth=Math.max(preferredWidth,size.width);
			}
			// Two pixels of padding are added to the widest header or sampled cell.
			tableColumn.setPreferredWidth(preferredWidth+2);
		}
		sizeColumnsToFit(-1);

	}

	public void selectRow(int row) {
		setRowSelectionInterval(row,row);
	}
	
	public void selectRows(int firstRow, int lastRow) {
		setRowSelectionInterval(firstRow,lastRow);
	}
	
	/**
	 * The selection is cleared first, so afterwards it holds exactly the given rows.
	 */
	public void selectRows(int[] rows) {
		clearSelection();
		for (int i,row=0;row < rows.length;++row) {
			i=rows[row];
			addRowSelectionInterval(i,i);
		}
	}
	
	public boolean isSelectionEmpty() {
		return getSelectionModel().isSelectionEmpty();
	}
	
	public int getMinSelectionIndex() {
		return getSelectionModel().getMinSelectionIndex();
	}
	
	public int getMaxSelectionIndex() {
		return getSelectionModel().getMaxSelectionIndex();
	}
	
	public Icon getIconAt(int row, int column) {
	
		Object object;
		object=tableModel.getValueAt(row,column);
		if (object == null) {
			return null;
		} else
		if (object instanceof Icon) {
			return ((Icon)object);
		} else
		if (object instanceof ASAIconTextData) {
			return ((ASAIconTextData)object).icon;
		}
		return null;
		
	}
	
	public void setIconAt(Icon icon, int row, int column) {

		Object object;
		object=tableModel.getValueAt(row,column);
		if (object == null) {
			tableModel.setValueAt(icon,row,column);
		} else
		if (object instanceof ASAIconTextData) {
			((ASAIconTextData)object).icon=icon;
			tableModel.fireTableCellUpdated(row,column);
		} else {
			tableModel.setValueAt(icon,row,column);
		}
	
	}
	
	/**
	 * Returns an empty string for a null cell, never null, so the findRow methods can compare
	 * cells directly.
	 */
	public String getStringAt(int row, int column) {
	
		Object object;
		object=tableModel.getValueAt(row,column);
		if (object == null) {
			return new String();
		} else
		if (object instanceof String) {
			return ((String)object);
		}
		return object.toString();
		
	}
	
	public void setStringAt(String string, int row, int column) {

		Object object;
		object=tableModel.getValueAt(row,column);
		if (object == null) {
			tableModel.setValueAt(string,row,column);
		} else
		if (object instanceof ASAIconTextData) {
			((ASAIconTextData)object).text=string;
			tableModel.fireTableCellUpdated(row,column);
		} else {
			tableModel.setValueAt(string,row,column);
		}
	
	}
	
	/**
	 * The cell must hold an ASAUserData. Any other value throws a ClassCastException, and a null
	 * cell throws a NullPointerException.
	 */
	public Object getUserDataAt(int row, int column) {
		return(((ASAUserData)tableModel.getValueAt(row,column)).getUserData());
	}
	
	public void setUserDataAt(Object userData, int row, int column) {
		((ASAUserData)tableModel.getValueAt(row,column)).setUserData(userData);
		tableModel.fireTableCellUpdated(row,column);
	}

	public Vector getRow(int row) {
	
		Vector rowData;
		rowData=new Vector(columnCount);
		
		for (int i=0;i < columnCount;++i) {
			rowData.add(getValueAt(row,i));
		}
		return rowData;

	}

	public Vector getRowAsStringData(int row) {

		Vector rowData;
		rowData=new Vector(columnCount);

		for (int i=0;i < columnCount;++i) {
			rowData.add(getStringAt(row,i));
		}
		return rowData;

	}
	
	public Object[] getRowAsArray(int row) {
	
		Object[] rowData;
		rowData=new Object[columnCount];
		
		for (int i=0;i < columnCount;++i) {
			rowData[i]=getValueAt(row,i);
		}
		return rowData;

	}

	public Object getRowAsStringDataArray(int row) {

		Object[] rowData;
		rowData=new Object[columnCount];

		for (int i=0;i < columnCount;++i) {
			rowData[i]=getStringAt(row,i);
		}
		return rowData;

	}

	public Vector getDataVector() {
		return tableModel.getDataVector();
	}
	
	public void setRow(int row, Vector rowData) {
	
		for (int i=0;i < columnCount;++i) {
			tableModel.setValueAt(rowData.get(i),row,i);
		}
	
	}

	public void setRow(int row, Object[] rowData) {

		for (int i=0;i < columnCount;++i) {
			tableModel.setValueAt(rowData[i],row,i);
		}

	}

	public int findRow(String string) {
		return findRow(string,0,getRowCount(),false,false);
	}
	
	public int findRow(String string, int startRow) {
		return findRow(string,startRow,getRowCount(),false,false);
	}

	/**
	 * Matches against column 0 only. With prefixOnly the row must start with the string. Without
	 * it, the row text must be a prefix of the string, or equal to it, so an empty row matches any
	 * string. endRow is exclusive.
	 */
	public int findRow(String string, int startRow, int endRow, boolean ignoreCase,
			boolean prefixOnly) {

		String testString;
		int stringLength;
		stringLength=string.length();
		
		for (int row=startRow;row < endRow;++row) {
			if ((testString=getStringAt(row,0)) != null) {
				if (testString.regionMatches(ignoreCase,0,string,0,(prefixOnly?
						stringLength:testString.length()))) {
					return row;
				}
			}
		}
		return -1;

	}

	public int findRow(String[] compareTo) {
		return findRow(compareTo,0);
	}
	
	/**
	 * Compares the first compareTo.length columns by string equality. A null entry in compareTo
	 * never matches, because cell strings are never null.
	 */
	public int findRow(String[] compareTo, int startRow) {

		int columns;
		columns=compareTo.length;
		int rows;
		rows=getRowCount();
		
		for (int i=startRow;i < rows;++i) {
			
			int j;
			for (j=0;j < columns;++j) {
				if (!getStringAt(i,j).equals(compareTo[j])) {
					break;
				}
			}
			if (j == columns) {
				return i;
			}
			
		}
		return -1;

	}

	public void sort() {
		tableModel.sortByColumn(0,true);
	}

	public void sort(int column) {
		tableModel.sortByColumn(column,true);
	}

	public void sort(boolean ascendingSort) {
		tableModel.sortByColumn(0,ascendingSort);
	}
	
	public void sort(int column, boolean ascendingSort) {
		tableModel.sortByColumn(column,ascendingSort);
	}
	
	public void moveRow(int fromIndex, int toIndex, int movementValue) {
		tableModel.moveRow(fromIndex,toIndex,movementValue);
		// Row indices shift after a move, insert or add, so the old selection is cleared rather
		// than left on the wrong rows.
		clearSelection();
	}
	
	public void addRow(Vector rowData) {
		tableModel.addRow(rowData);
		clearSelection();
	}
	
	public void addRow(Object[] rowData) {
		tableModel.addRow(rowData);
		clearSelection();
	}
	
	/**
	 * The caller's vector is cloned, so it is left unchanged. Its first element must be a String
	 * and is wrapped with the icon. An empty vector throws NoSuchElementException.
	 */
	public void addRowWithIcon(Icon icon, Vector rowData) {

		Vector newRowData;
		newRowData=(Vector)rowData.clone();
		newRowData.set(0,new ASAIconTextData(icon,(String)rowData.firstElement()));
		
		tableModel.addRow(newRowData);
		clearSelection();

	}
	
	public void insertRow(int row, Vector rowData) {
		tableModel.insertRow(row,rowData);
		clearSelection();
	}
	
	public void insertRow(int row, Object[] rowData) {
		tableModel.insertRow(row,rowData);
		clearSelection();
	}
	
	public void insertRowWithIcon(int row, Icon icon, Vector rowData) {

		Vector newRowData;
		newRowData=(Vector)rowData.clone();
		newRowData.set(0,new ASAIconTextData(icon,(String)rowData.firstElement()));

		tableModel.insertRow(row,newRowData);
		clearSelection();

	}
	
	public void removeRow(int row) {
		tableModel.removeRow(row);
	}

	public void clear() {
		tableModel.clear();
	}
	
	public void addListSelectionListener(ListSelectionListener listener) {
		getSelectionModel().addListSelectionListener(listener);
	}

	public void removeListSelectionListener(ListSelectionListener listener) {
		getSelectionModel().removeListSelectionListener(listener);
	}
	
	// disables or enables multi-list
	public void setEnabled(boolean enabled) {

		// JTable does all of the work
		super.setEnabled(enabled);

		// see if table header exists
		JTableHeader tableHeader;
		tableHeader=getTableHeader();

		// start or stop timers for keyboard selection
		if (enabled && _autoKeySelectionEnabled && !_timer.isRunning()) {
			_timer.restart();
			// The typed prefix is reset whenever selection by typing resumes after the list is
			// re-enabled.
			_typedSoFar.setLength(0);
		} else
		if (!enabled && _timer.isRunning()) {
			_timer.stop();
		}

		if (tableHeader != null) {

			// redraw the table header to reflect the enabled state
			tableHeader.columnMarginChanged(new ChangeEvent(this));

		}

	}
	
    protected boolean processKeyBinding(KeyStroke stroke,
			KeyEvent event, int condition, boolean pressed) {

        // special processing only if we have data
        int keyCode;
        keyCode=event.getKeyCode();
        if (getRowCount() > 0) {

			// Key-typed events report a key code of 0, so only typed characters reach the
			// incremental search. Key presses such as arrows and Tab skip it and go straight to
			// JTable's bindings.
			if (_timer.isRunning() && keyCode == 0 && condition == JComponent.
					WHEN_FOCUSED) {

				// see if entered character exists
				char keyChar;
				if ((keyChar=event.getKeyChar()) != KeyEvent.CHAR_UNDEFINED) {

					// see we pressed no modifiers (or just the shift) and see
					// if this character exists at the beginning of some row
					int modifiers;
					// Only a plain or shifted character takes part, so Ctrl and Alt combinations
					// keep their usual bindings.
					if ((modifiers=event.getModifiers()) == 0 || modifiers == KeyEvent.
							SHIFT_MASK) {

						// The timer is stopped here and restarted below so that its one-second
						// expiry counts from the latest keystroke, not from an earlier tick.
						_timer.stop();

						_typedSoFar.append(keyChar);

						String searchString;
						int typedSoFarLength;

						int startRow;
						startRow=(isSelectionEmpty() ? 0 : getMaxSelectionIndex());
						
						// Typing the same character repeatedly, or only one character since the
						// buffer last cleared, searches for that single character starting after
						// the selected row. Pressing "b" three times therefore steps through the
						// rows starting with "b". Any other sequence searches for the whole typed
						// prefix starting at the selected row itself, so the current match is kept
						// while the prefix still fits it.
						if (((typedSoFarLength=_typedSoFar.length()) == 1) ||
								(_typedSoFar.charAt(
								typedSoFarLength - 2) == keyChar)) {
							searchString=String.valueOf(keyChar);
							++startRow;
						} else {
							searchString=_typedSoFar.toString();
						}

						int endRow;
						endRow=getRowCount();

						int matchingRow;
						// The search wraps: it first runs from startRow to the last row, then from
						// row 0 up to but not including startRow. A match on either pass selects
						// the row and scrolls it into view.
						if ((matchingRow=findRow(searchString,startRow,
										endRow,true,true)) != -1 || (
										matchingRow=findRow(searchString,0,
										startRow,true,true)) != -1) {
							setRowSelectionInterval(matchingRow,matchingRow);
							scrollRectToVisible(getCellRect(matchingRow,0,true));
						}

						_timer.restart();

					}
				}

			}
			
		// tabbing allowed to tab away from empty, pristine table
		} else	
		if (keyCode == KeyEvent.VK_TAB) {
			return true;
		}

		// The event still reaches JTable's own bindings after an incremental search.
		return super.processKeyBinding(stroke,event,condition,pressed);

    }
	
	// for implementation of ComponentListener
	public void componentShown(ComponentEvent e) {}
	public void componentHidden(ComponentEvent e) {}
	public void componentMoved(ComponentEvent e) {}

	/**
	 * Only the first resize recalculates widths, because the listener removes itself. Later size
	 * changes keep whatever widths were set.
	 */
	public void componentResized(ComponentEvent e) {
	
		calculateColumnWidths();
		
		// don't need this listener anymore
		removeComponentListener(this);
		
	}
	
	public void actionPerformed(ActionEvent e) {

		// expire automatic key selections
		if (e.getSource() == _timer) {
			_typedSoFar.setLength(0);
		}

	}
	
	// overridden from JTable to handle dynamic column widths
	public void tableChanged(TableModelEvent e) {

		// During JTable's constructor this method runs before this class's field initializers. At
		// that point _autoColumnWidths is still false and scrollPane is null, so the checks below
		// return early.
		super.tableChanged(e);
		
		// see if user wants to define column widths automatically
		JComponent viewport;
		if (_autoColumnWidths &&
			scrollPane != null &&
			(viewport=scrollPane.getViewport()) != null &&
			viewport.getWidth() > 0) {
		} else {
			return;
		}
		
		// only resize columns when rows are inserted or deleted
		if (e.getType() != TableModelEvent.UPDATE) {
			Runnable doResize=new Runnable() {
				public final void run() {
					calculateColumnWidths();
				}
			};
			SwingUtilities.invokeLater(doResize);
		}

	}
	
	// quick class loading routine
	private static Class loadClass(String classToLoad) {

		// load and initialize class to validate it
		try {
			return Class.forName(classToLoad);
		} catch (ClassNotFoundException e) {
			String exceptionString;
			exceptionString=e.getMessage();
			throw new NoClassDefFoundError(exceptionString);
		}

	}
	
}
