/*
 * Shows log entries in a table inside a frame that is its own window, key, mouse and component
 * listener. Every entry passed to addLogEntry is kept in a master list, and a table row is posted
 * only when no filter is active or the entry passes the current filter criteria. Filtering,
 * finding, sorting, saving and the detail window are reached through menu actions whose handlers
 * share that list, the filtered list and the filter fields. The constructor only sets the icon and
 * the action names. create must then run once to build the form, menus, table model and renderers
 * before entries are added.
 */
package com.sybase.central.viewer;

import com.sybase.central.SCLogEntry;
import com.sybase.central.SCLogViewer;
import com.sybase.util.Platform;
import com.sybase.util.SybCheckBoxMenuItem;
import com.sybase.util.SybFileChooser;
import com.sybase.util.SybMenu;
import com.sybase.util.SybMenuItem;
import com.sybase.util.SybRadioButtonMenuItem;
import com.sybase.util.UIUtils;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.FontMetrics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * The frame registers itself as its own window, component, key and mouse listener in
 * createTheForm. SCLogViewer is the interface through which entries and settings reach it.
 */
class LogViewer extends JFrame implements WindowListener, ComponentListener, KeyListener, MouseListener, SCLogViewer {

  /**
   * Turns the four given units into pixels from the frame font. Width units use the average letter
   * width over the 52-letter string and height units use half the font height, each divided by 4.
   * With a string width of 364 (average 7) and a font height of 16 (half is 8), duWidth 500 gives
   * 7*500/4 = 875 and duHeight 200 gives 8*200/4 = 400. If there are no font metrics, every value
   * is 0.
   */
  private Rectangle DURectangle(int duX, int duY, int duWidth, int duHeight) {
    final String Ref = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    FontMetrics fm = getFontMetrics(getFont());
    // The integer division truncates before conversion to double, so 365/52 gives 7, not about
    // 7.02.
    double avgDUwidth = fm != null ? fm.stringWidth(Ref) / Ref.length() : 0;
    double avgDUheight = fm != null ? fm.getHeight() / 2.0 : 0;
    return new Rectangle((int) Math.round((avgDUwidth * duX) / 4),
      (int) Math.round((avgDUheight * duY) / 4),
      (int) Math.round((avgDUwidth * duWidth) / 4),
      (int) Math.round((avgDUheight * duHeight) / 4));
  }

  /**
   * Child components are shifted by the left and top insets of their container. The frame itself
   * keeps its origin and gains the bottom inset in height instead.
   */
  private void DUPositionComponent(Component c, int duX, int duY, int duWidth, int duHeight, Insets insets) {
    Rectangle r = DURectangle(duX, duY, duWidth, duHeight);
    if(c != this && insets != null) {
      r.x += insets.left;
      r.y += insets.top;
    }

    if(c == this && insets != null && insets.bottom > 0) {
      r.height += insets.bottom;
    }

    c.setBounds(r);
  }

  /**
   * Builds the content pane and always returns true. addNotify creates the native peer before the
   * menu bar is set and the insets are read.
   */
  private boolean createTheForm() {
    boolean bResult = true;
    setResizable(true);
    Container form = getContentPane();
    addNotify();
    setJMenuBar(_menuBar);
    // The insets are cloned so the values used for sizing the frame are a separate copy.
    Insets formInsets = (Insets) form.getInsets().clone();
    form.setBackground(SystemColor.control);
    form.setForeground(SystemColor.controlText);
    BorderLayout borderLayout = new BorderLayout();
    form.setLayout(borderLayout);
    borderLayout.setHgap(0);
    borderLayout.setVgap(0);
    form.add(_scrollPane, "Center");
    _scrollPane.getViewport().add(_logTable);
    // Gives the frame its starting bounds; the menus and columns are added later by create.
    DUPositionComponent(this, 46, 123, 500, 200, formInsets);
    addWindowListener(this);
    _menuBar.setOpaque(true);
    // Resizes of the scroll pane reach componentResized, which stretches the short-message column
    // to fill the remaining width.
    _scrollPane.addComponentListener(this);
    // On Mac OS both scroll bars are shown at all times; elsewhere they appear only when the table
    // overflows.
    if(Platform.isMacOS()) {
      _scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
      _scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
    } else {
      _scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
      _scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    }

    _scrollPane.setBackground(SystemColor.control);
    _scrollPane.setForeground(SystemColor.controlText);
    _scrollPane.setEnabled(true);
    _scrollPane.setVisible(true);
    Insets scrollPaneInsets = _scrollPane.getInsets();
    _logTable.addKeyListener(this);
    _logTable.addMouseListener(this);
    DUPositionComponent(_logTable, 190, 97, 80, 40, scrollPaneInsets);
    setResizable(true);
    return bResult;
  }

  /**
   * Builds the viewer and shows it at once.
   */
  public boolean create() {
    return create(true);
  }

  /**
   * Must be called once after the constructor. createTheForm runs first because it installs
   * _menuBar, which the Log and View menus are added to below. The result comes only from
   * createTheForm; the steps after it do not change it.
   */
  public boolean create(boolean show) {
    boolean bResult = createTheForm();
    setTitle(_session.getString("STR_LOGVIEWER_TITLE"));
    SybMenu logMenu = new SybMenu(_session.getString("STR_LOGVIEWER_LOG"));
    logMenu.add(new SybMenuItem(saveAsAction));
    logMenu.add(new SybMenuItem(clearAllEventsAction));
    logMenu.add(new SybMenuItem(closeAction));
    _menuBar.add(logMenu);
    SybMenu viewMenu = new SybMenu(_session.getString("STR_LOGVIEWER_VIEW_MENU"));

    // RADIO BUTTON ACTION
    _allEventsMenuItem = new SybRadioButtonMenuItem(
      (String) allEventsAction.getValue("Name"),
      (Icon) allEventsAction.getValue("SmallIcon"));
    _allEventsMenuItem.setHorizontalTextPosition(SwingConstants.RIGHT);
    _allEventsMenuItem.setVerticalTextPosition(SwingConstants.CENTER);
    _allEventsMenuItem.setEnabled(allEventsAction.isEnabled());
    _allEventsMenuItem.addActionListener(allEventsAction);
    // The menu text is replaced with the same localized string the constructor stored as the
    // action name.
    _allEventsMenuItem.setText(_session.getString("STR_LOGVIEWER_ALLEVENTS"));
    // All events starts selected, which matches _filteringData being false at first.
    _allEventsMenuItem.setSelected(true);
    viewMenu.add(_allEventsMenuItem);

    // RADIO BUTTON ACTION
    _filterEventsMenuItem = new SybRadioButtonMenuItem(
      (String) filterEventsAction.getValue("Name"),
      (Icon) filterEventsAction.getValue("SmallIcon"));
    _filterEventsMenuItem.setHorizontalTextPosition(SwingConstants.RIGHT);
    _filterEventsMenuItem.setVerticalTextPosition(SwingConstants.CENTER);
    // The enabled state of this and the two sort items follows allEventsAction, not their own
    // actions.
    _filterEventsMenuItem.setEnabled(allEventsAction.isEnabled());
    _filterEventsMenuItem.addActionListener(filterEventsAction);
    _filterEventsMenuItem.setText(_session.getString("STR_LOGVIEWER_FILTEREVENTS"));
    _filterEventsMenuItem.setSelected(false);
    viewMenu.add(_filterEventsMenuItem);
    viewMenu.addSeparator();

    // CHECKBOX ACTION
    _newestFirstMenuItem = new SybCheckBoxMenuItem(
      (String) newestFirstAction.getValue("Name"),
      (Icon) newestFirstAction.getValue("SmallIcon"));
    _newestFirstMenuItem.setHorizontalTextPosition(SwingConstants.RIGHT);
    _newestFirstMenuItem.setVerticalTextPosition(SwingConstants.CENTER);
    _newestFirstMenuItem.setEnabled(allEventsAction.isEnabled());
    _newestFirstMenuItem.addActionListener(newestFirstAction);
    _newestFirstMenuItem.setText(_session.getString("STR_LOGVIEWER_NEWESTFIRST"));
    viewMenu.add(_newestFirstMenuItem);

    // CHECKBOX ACTION
    _oldestFirstMenuItem = new SybCheckBoxMenuItem(
      (String) oldestFirstAction.getValue("Name"),
      (Icon) oldestFirstAction.getValue("SmallIcon"));
    _oldestFirstMenuItem.setHorizontalTextPosition(SwingConstants.RIGHT);
    _oldestFirstMenuItem.setVerticalTextPosition(SwingConstants.CENTER);
    _oldestFirstMenuItem.setEnabled(allEventsAction.isEnabled());
    _oldestFirstMenuItem.addActionListener(oldestFirstAction);
    _oldestFirstMenuItem.setText(_session.getString("STR_LOGVIEWER_OLDESTFIRST"));
    _oldestFirstMenuItem.setState(false);
    viewMenu.add(_oldestFirstMenuItem);
    viewMenu.addSeparator();
    // F3 repeats the find and Enter opens the detail window; keyPressed also handles Enter
    // directly on the table.
    JMenuItem miTmp = viewMenu.add(new SybMenuItem(findAction));
    miTmp.setText(_session.getString("STR_LOGVIEWER_FIND_MENU_ITEM"));
    miTmp.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0, false));
    miTmp = viewMenu.add(new SybMenuItem(detailAction));
    miTmp.setText(_session.getString("STR_LOGVIEWER_DETAIL"));
    miTmp.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, false));
    _menuBar.add(viewMenu);
    // A new model replaces the one LogTable was built with. The six identifiers match the column
    // constants, and the last header is blank because that column holds the entry object.
    LogViewerTableModel tableModel = new LogViewerTableModel();
    _logTable.setModel(tableModel);
    String[] columnNames = {
      _session.getString("STR_LOGVIEWER_TYPE_HEADER"),
      _session.getString("STR_LOGVIEWER_DATE_HEADER"),
      _session.getString("STR_LOGVIEWER_TIME_HEADER"),
      _session.getString("STR_LOGVIEWER_SOURCE_HEADER"),
      _session.getString("STR_LOGVIEWER_SHORTMESSAGE_HEADER"),
      ""
    };
    ((DefaultTableModel) _logTable.getModel()).setColumnIdentifiers(columnNames);
    // Selection is limited to single whole rows. Header reordering is disabled so that view column
    // indexes keep matching the column constants used throughout.
    _logTable.setCellSelectionEnabled(false);
    _logTable.setRowSelectionAllowed(true);
    _logTable.setColumnSelectionAllowed(false);
    _logTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    _logTable.getTableHeader().setReorderingAllowed(false);
    _logTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    // With auto-resize off, the preferred widths set here, in postLogEntry and in componentResized
    // are kept, and the horizontal scroll bar can appear.
    _logTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    // Columns are looked up by their header text, so the identifiers must be set before this
    // point.
    TableColumn typeColumn = _logTable.getColumn(_logTable.getColumnName(TYPE_COLUMN));
    _eventTypeCellRenderer = new EventTypeCellRenderer(_session);
    typeColumn.setCellRenderer(_eventTypeCellRenderer);
    _logTable.getColumn(_logTable.getColumnName(DATE_COLUMN)).setCellRenderer(_dateCellRenderer);
    _logTable.getColumn(_logTable.getColumnName(TIME_COLUMN)).setCellRenderer(_timeCellRenderer);
    TableColumn shortMessageColumn = null;
    // The last column keeps the entry in the model but is pinned to zero width, so it takes no
    // space on screen.
    shortMessageColumn = _logTable.getColumn(_logTable.getColumnName(HIDDEN_COLUMN));
    shortMessageColumn.setMinWidth(0);
    shortMessageColumn.setMaxWidth(0);
    shortMessageColumn.setPreferredWidth(0);
    // Sizes the first four columns to fit their headers. With the default renderer, a header 40
    // pixels wide gives 10+40+10 = 60, and the column gets 62. With its own renderer it gets
    // 40+2+2 = 44. The short-message column is left to componentResized.
    for(int col = 0; col < SHORT_MESSAGE_COLUMN; col++) {
      int headerWidth;
      TableColumn column = _logTable.getColumnModel().getColumn(col);
      TableCellRenderer cr = column.getHeaderRenderer();
      if(cr == null) {
        cr = _logTable.getTableHeader().getDefaultRenderer();
        headerWidth = 10 + cr.getTableCellRendererComponent(null, column.getHeaderValue(), false, false, 0, 0).getPreferredSize().width + 10;
      } else {
        headerWidth = cr.getTableCellRendererComponent(null, column.getHeaderValue(), false, false, 0, 0).getPreferredSize().width + 2;
      }

      column.setPreferredWidth(headerWidth + 2);
    }

    // Runs after the table exists because the icon size is taken from its row height.
    getIcons();
    setVisible(show);
    return bResult;
  }

  /**
   * Before the window is shown, UIUtils adjusts it to be visible; hiding goes straight to the
   * superclass.
   */
  public void setVisible(boolean visible) {
    if(visible)
      UIUtils.ensureWindowIsVisible(this);
    super.setVisible(visible);
  }

  /**
   * Releases the frame's window resources; it always reports success.
   */
  public synchronized boolean destroy() {
    dispose();
    return true;
  }

  public void windowClosed(WindowEvent event) { }

  public void windowOpened(WindowEvent event) { }

  /**
   * Only closing of this frame is handled: it is hidden and then disposed.
   */
  public void windowClosing(WindowEvent event) {
    if(event.getSource() == this) {
      setVisible(false);
      destroy();
    }
  }  

  public void windowIconified(WindowEvent event) { }

  public void windowActivated(WindowEvent event) { }

  public void windowDeiconified(WindowEvent event) { }

  public void windowDeactivated(WindowEvent event) { }

  public void componentMoved(ComponentEvent event) { }

  public void componentShown(ComponentEvent event) { }

  public void componentHidden(ComponentEvent event) { }

  /**
   * Gives the short-message column the width left over in the scroll pane. For example, with a
   * pane 800 wide, four columns of 60, 100, 80 and 120 (each counted +2, so 368), pane insets of 2
   * on each side and no table insets, the column gets 800-368-4 = 428.
   */
  public void componentResized(ComponentEvent event) {
    if(event.getSource() == _scrollPane) {
      int columnWidthSummary = 0;

      for(int i = 0; i < SHORT_MESSAGE_COLUMN; i++) {
        columnWidthSummary += _logTable.getColumn(_logTable.getColumnName(i)).getWidth() + 2;
      }
      // The table's parent is the viewport, and the viewport's parent is the scroll pane.
      Container container = (Container) _logTable.getParent().getParent();
      Insets containerInsets = container.getInsets();
      Insets tableInsets = _logTable.getInsets();
      int newColumnWidth = container.getWidth() - columnWidthSummary - containerInsets.left - containerInsets.right - tableInsets.left - tableInsets.right;
      _logTable.getColumn(_logTable.getColumnName(SHORT_MESSAGE_COLUMN)).setPreferredWidth(newColumnWidth);
      // updateUI makes the table pick up the new preferred width.
      _logTable.updateUI();
    }
  }  

  /**
   * Enter opens the detail of the selected row and Escape hides the frame. Consuming each key
   * keeps the table from also handling it, for example moving the selection on Enter.
   */
  public void keyPressed(KeyEvent event) {
    if(event.getSource() == _logTable) {
      if(event.getKeyCode() == KeyEvent.VK_ENTER) {
        event.consume();
        showDetail(_logTable.getSelectedRow());
      } else if(event.getKeyCode() == KeyEvent.VK_ESCAPE) {
        event.consume();
        setVisible(false);
      }
    }
  }  

  public void keyReleased(KeyEvent event) { }

  public void keyTyped(KeyEvent event) { }

  public void mouseExited(MouseEvent event) { }

  /**
   * A double click opens the row under the pointer. rowAtPoint gives -1 below the last row, and
   * showDetail ignores that.
   */
  public void mouseClicked(MouseEvent event) {
    if(event.getSource() == _logTable && event.getClickCount() == 2) {
      Point location = event.getPoint();
      showDetail(_logTable.rowAtPoint(location));
    }
  }  

  public void mouseEntered(MouseEvent event) { }

  public void mousePressed(MouseEvent event) { }

  public void mouseReleased(MouseEvent event) { }

  /**
   * Sets the frame icon, falling back to the loader image when the configuration has none, and
   * localizes the action names. No component is built until create is called.
   */
  LogViewer(ScjSession session) {
    _session = session;
    Image iconImage = session.getConfiguration().getIconImage(session);
    if(iconImage == null)
      iconImage = SCImageLoader.getImage("scj16", 1006);
    setIconImage(iconImage);
    saveAsAction.putValue("Name", _session.getString("STR_LOGVIEWER_SAVE"));
    clearAllEventsAction.putValue("Name", _session.getString("STR_LOGVIEWER_CLEARALL"));
    closeAction.putValue("Name", _session.getString("STR_LOGVIEWER_CLOSE"));
    allEventsAction.putValue("Name", _session.getString("STR_LOGVIEWER_ALLEVENTS"));
    filterEventsAction.putValue("Name", _session.getString("STR_LOGVIEWER_FILTEREVENTS"));
    newestFirstAction.putValue("Name", _session.getString("STR_LOGVIEWER_NEWESTFIRST"));
    oldestFirstAction.putValue("Name", _session.getString("STR_LOGVIEWER_OLDESTFIRST"));
    findAction.putValue("Name", _session.getString("STR_LOGVIEWER_FIND_MENU_ITEM"));
    detailAction.putValue("Name", _session.getString("STR_LOGVIEWER_DETAIL"));
  }

  /**
   * Every entry is stored in _data. When filtering, filter also appends a passing entry to
   * _filteredData, and only then is a row posted.
   */
  public void addLogEntry(SCLogEntry logEntry) {
    _data.add(logEntry);
    if(_filteringData) {
      if(filter(_filteredData, logEntry, _filteringInformation, _filteringWarning, _filteringError, _filteringSource,
          _filteringShortMessage, _filteringDescription, _filteringFromDate, _filteringToDate))
        postLogEntry(logEntry);
    } else {
      postLogEntry(logEntry);
    }

    // With a positive row limit, trimRows rebuilds the whole table after each added entry.
    trimRows();
  }

  /**
   * Appends one table row for the entry and widens the first four columns to fit it. The row holds
   * the type code, the date twice (shown as date and time by their renderers), the source, the
   * title, and the entry itself in the hidden column.
   */
  void postLogEntry(SCLogEntry logEntry) {
    Vector rowData = new Vector(COLUMN_COUNT);
    rowData.add(Integer.valueOf(logEntry.getType()));
    rowData.add(logEntry.getDate());
    rowData.add(logEntry.getDate());
    rowData.add(logEntry.getSource());
    rowData.add(logEntry.getTitle());
    rowData.add(logEntry);
    ((DefaultTableModel) _logTable.getModel()).addRow(rowData);
    // The first row added to an empty table is selected and scrolled into view.
    if(getRowCount() == 1)
      selectRow(0);
    for(int col = 0; col < SHORT_MESSAGE_COLUMN; col++) {
      int headerWidth;
      TableColumn column = _logTable.getColumnModel().getColumn(col);
      TableCellRenderer cr = column.getHeaderRenderer();
      if(cr == null) {
        cr = _logTable.getTableHeader().getDefaultRenderer();
        headerWidth = 10 + cr.getTableCellRendererComponent(null, column.getHeaderValue(), false, false, 0, 0).getPreferredSize().width + 10;
      } else {
        headerWidth = cr.getTableCellRendererComponent(null, column.getHeaderValue(), false, false, 0, 0).getPreferredSize().width + 2;
      }

      // Despite its name, maxWidth is the index of the last row, the one just added. Each column
      // is set to the larger of its header width and that row's cell width, plus 2.
      int maxWidth = getRowCount() - 1;
      int preferredWidth = Math.max(headerWidth,
        _logTable.getCellRenderer(maxWidth, col).getTableCellRendererComponent(_logTable,
        _logTable.getValueAt(maxWidth, col), false, false, maxWidth, col).getPreferredSize().width);
      column.setPreferredWidth(preferredWidth + 2);
    }
  }

  /**
   * Returns the entry behind a table row, or null when the row is out of range, for example -1
   * when nothing is selected.
   */
  SCLogEntry getLogEntry(int rowNumber) {
    if((rowNumber > -1) && (rowNumber < getRowCount()))
      return (SCLogEntry) _logTable.getValueAt(rowNumber, HIDDEN_COLUMN);
    else
      return null;
  }

  public int getRowCount() {
    return _logTable.getModel().getRowCount();
  }

  public int getSelectedRow() {
    return _logTable.getSelectedRow();
  }

  /**
   * A limit of zero or less turns trimming off. A limit of 100 with 120 stored entries drops the
   * oldest 20 at once.
   */
  public void setRowLimit(int number) {
    _rowLimit = number;
    trimRows();
  }

  public int getRowLimit() {
    return _rowLimit;
  }

  /**
   * Removes entries from the front of _data, which holds them in arrival order. updateLog then
   * rebuilds the filtered list and the table. Without a positive limit nothing happens.
   */
  private void trimRows() {
    if(_rowLimit > 0) {
      while(_rowLimit < _data.size())
        _data.remove(0);
      updateLog();
    }
  }

  /**
   * Selects columns 0 through 3 of the row and scrolls the row's type cell into view; the
   * rectangle is moved down one pixel first.
   */
  void selectRow(int rowNumber) {
    _logTable.setRowSelectionInterval(rowNumber, rowNumber);
    _logTable.setColumnSelectionInterval(0, SHORT_MESSAGE_COLUMN - 1);
    Rectangle rectangle = _logTable.getCellRect(rowNumber, TYPE_COLUMN, false);
    rectangle.y++;
    _logTable.scrollRectToVisible(rectangle);
  }

  /**
   * The detail window is created on first use and reused afterwards. If its creation throws,
   * nothing is shown. The entry and its row number are passed so the window can show that row.
   */
  public void showDetail(int rowNumber) {
    if((rowNumber > -1) && (rowNumber < getRowCount())) {
      if(_eventDetail == null) {
        _eventDetail = new EventDetail(this, _session);
        try {
          _eventDetail.create(false);
        } catch(Exception e) {
          return;
        }
      }
      SCLogEntry logEntry = (SCLogEntry) _logTable.getValueAt(rowNumber, HIDDEN_COLUMN);
      if(logEntry != null) {
        _eventDetail.setLogEntry(logEntry, rowNumber);
        if(!_eventDetail.isVisible()) {
          UIUtils.ensureWindowIsVisible(_eventDetail);
          _eventDetail.setVisible(true);
        }
      }
    }
  }

  /**
   * Asks for a file, then for save options, and writes the entries that pass those options as
   * text. A chooser or options dialog that is not accepted writes nothing.
   */
  void saveAsActionPerformed(ActionEvent event) {
    SybFileChooser fileChooser = new SybFileChooser(18);
    if(fileChooser.showDialog(this, null, null)) {
      File file = fileChooser.getSelectedFile();
      if(_saveOptionsDialog == null) {
        _saveOptionsDialog = new SaveOptionsDialog(this, _session);
        _saveOptionsDialog.create(false);
      }
      TreeMap sourceTreeMap = new TreeMap();
      // The scan starts fromDate at the earliest possible date and toDate at the latest, so
      // fromDate ends as the newest entry date and toDate as the oldest. With entries dated the
      // 3rd and the 9th, toDate is the 3rd and fromDate the 9th, and they are passed as toDate,
      // fromDate so the dialog gets the oldest first.
      Date fromDate = new Date(Long.MIN_VALUE);
      Date toDate = new Date(Long.MAX_VALUE);
      int dataSize = _data.size();
      for(int i = 0; i < dataSize; i++) {
        SCLogEntry logEntry = (SCLogEntry) _data.get(i);
        sourceTreeMap.put(logEntry.getSource(), logEntry.getSource());
        if(logEntry.getDate().after(fromDate))
          fromDate = logEntry.getDate();
        if(logEntry.getDate().before(toDate))
          toDate = logEntry.getDate();
      }
      int dialogResponse = _saveOptionsDialog.showDialog(sourceTreeMap.values(), toDate, fromDate);
      // A response of 0 means the options were accepted.
      if(dialogResponse == 0) {
        String filteringSource = _saveOptionsDialog.getSource();
        boolean filteringInformation = _saveOptionsDialog.isShowingInformation();
        boolean filteringWarning = _saveOptionsDialog.isShowingWarning();
        boolean filteringError = _saveOptionsDialog.isShowingError();
        String filteringShortMessage = _saveOptionsDialog.getShortMessage();
        String filteringDescription = _saveOptionsDialog.getDescription();
        Date filteringFromDate = _saveOptionsDialog.getFromDate();
        Date filteringToDate = _saveOptionsDialog.getToDate();
        _filteringData = true;
        // The save criteria are applied to all entries of _data into a local list; the table and
        // _filteredData are not changed by this loop.
        Vector<Object> filteredData = new Vector<>(dataSize);
        for(int i = 0; i < dataSize; i++) {
          filter(filteredData, (SCLogEntry) _data.get(i), filteringInformation, filteringWarning, filteringError,
            filteringSource, filteringShortMessage, filteringDescription, filteringFromDate, filteringToDate);
        }
        try {
          // An IOException anywhere in the writing returns without a message.
          FileWriter fileOutput = new FileWriter(file);
          BufferedWriter bufferedOutput = new BufferedWriter(fileOutput);
          int rows = filteredData.size();
          for(int i = 0; i < rows; i++) {
            SCLogEntry logEntry = (SCLogEntry) filteredData.get(i);
            // Each chosen field goes on its own line. A type code other than 0 to 2 writes no text
            // but still ends a line.
            if(_saveOptionsDialog.isIncludingType()) {
              switch(logEntry.getType()) {
              case 0: // error
                bufferedOutput.write(_session.getString("STR_LOGVIEWER_ERROR"));
                break;
              case 1: // warning
                bufferedOutput.write(_session.getString("STR_LOGVIEWER_WARNING"));
                break;
              case 2: // information
                bufferedOutput.write(_session.getString("STR_LOGVIEWER_INFORMATION"));
                break;
              }
              bufferedOutput.newLine();
            }
            if(_saveOptionsDialog.isIncludingDate()) {
              // Dates and times use the same LONG and MEDIUM formats and frame locale as the
              // table's renderers.
              bufferedOutput.write(DateFormat.getDateInstance(DateFormat.LONG, getLocale()).format(logEntry.getDate()));
              bufferedOutput.newLine();
            }
            if(_saveOptionsDialog.isIncludingTime()) {
              bufferedOutput.write(DateFormat.getTimeInstance(DateFormat.MEDIUM, getLocale()).format(logEntry.getDate()));
              bufferedOutput.newLine();
            }
            if(_saveOptionsDialog.isIncludingSource()) {
              bufferedOutput.write(logEntry.getSource());
              bufferedOutput.newLine();
            }
            if(_saveOptionsDialog.isIncludingShortMessage()) {
              bufferedOutput.write(logEntry.getTitle());
              bufferedOutput.newLine();
            }
            if(_saveOptionsDialog.isIncludingMessage()) {
              bufferedOutput.write(logEntry.getMessage());
              bufferedOutput.newLine();
            }
            // A blank line separates one entry from the next.
            bufferedOutput.newLine();
          }
          bufferedOutput.flush();
          bufferedOutput.close();
        } catch(IOException e) {
          return;
        }
      }
    }
  }

  /**
   * Drops every stored entry and turns filtering off. The criteria fields are kept for the next
   * time the filter dialog opens.
   */
  void clearAllEventsActionPerformed(ActionEvent event) {
    _data = new Vector<>();
    _filteringData = false;
    _filteredData = new Vector<>();
    // Rows are removed from the last to the first so the remaining indexes stay valid.
    for(int i = getRowCount() - 1; i > -1; i--)
      ((DefaultTableModel) _logTable.getModel()).removeRow(i);
    _logTable.updateUI();
  }

  void closeActionPerformed(ActionEvent event) {
    setVisible(false);
  }

  /**
   * Clicking the already selected item would clear it, so it is selected again and nothing else
   * happens. Otherwise the filter item is cleared and every stored entry is posted again.
   */
  void allEventsActionPerformed(ActionEvent event) {
    if(!_allEventsMenuItem.isSelected()) {
      _allEventsMenuItem.setSelected(true);
      return;
    } else {
      _filterEventsMenuItem.setSelected(false);
    }

    _filteringData = false;
    clearTable();
    int sizeData = _data.size();
    for(int i = 0; i < sizeData; i++) {
      postLogEntry((SCLogEntry) _data.get(i));
    }
  }

  /**
   * Opens the filter dialog, creating it on first use, with the distinct sources and the date
   * range of the stored entries. Filtering is turned off before the dialog opens, and wasFiltering
   * records whether it was on.
   */
  void filterEventsActionPerformed(ActionEvent event) {
    boolean wasFiltering = false;
    if(!_filterEventsMenuItem.isSelected())
      _filterEventsMenuItem.setSelected(true);
    if(_filteringData)
      wasFiltering = true;
    _allEventsMenuItem.setSelected(false);
    _filteringData = false;
    if(_filterDialog == null) {
      _filterDialog = new FilterDialog(this, _session);
      try {
        _filterDialog.create(false);
      } catch(Exception e) {
        return;
      }
    }

    TreeMap sourceTreeMap = new TreeMap();
    int dataSize = _data.size();

    Date fromDate, toDate;
    // With no stored entries, both bounds are the current time. Otherwise they are the oldest and
    // newest entry dates, found as in saveAsActionPerformed.
    if(dataSize > 0) {
      fromDate = new Date(Long.MIN_VALUE);
      toDate = new Date(Long.MAX_VALUE);
      for(int i = 0; i < dataSize; i++) {
        SCLogEntry logEntry = (SCLogEntry) _data.get(i);
        sourceTreeMap.put(logEntry.getSource(), logEntry.getSource());
        if(logEntry.getDate().after(fromDate))
          fromDate = logEntry.getDate();
        if(logEntry.getDate().before(toDate))
          toDate = logEntry.getDate();
      }
    } else {
      fromDate = new Date();
      toDate = new Date();
    }

    int dialogResult;
    // If a filter was active, the dialog opens with the previous criteria. Otherwise it opens with
    // only the sources and the date range.
    if(wasFiltering)
      dialogResult = _filterDialog.showDialog(sourceTreeMap.values(), toDate, fromDate, _filteringInformation, _filteringWarning, _filteringError,
      _filteringSource, _filteringShortMessage, _filteringDescription, _filteringFromDate, _filteringToDate);
    else
      dialogResult = _filterDialog.showDialog(sourceTreeMap.values(), toDate, fromDate);
    // Only an accepted dialog (result 0) applies the new criteria.
    if(dialogResult == 0) {
      filterEvents(_filterDialog.isShowingInformation(), _filterDialog.isShowingWarning(), _filterDialog.isShowingError(),
        _filterDialog.getSource(), _filterDialog.getShortMessage(), _filterDialog.getDescription(),
        _filterDialog.getFromDate(), _filterDialog.getToDate());
    }
  }
  
  /**
   * Applies a filter from outside the menu. It stores the normalized criteria and rebuilds the
   * table from all stored entries.
   */
  public void filterEvents(boolean informationFilter, 
                           boolean warningFilter, 
                           boolean errorFilter, 
                           String sourceFilter, 
                           String shortMessageFilter,
                           String descriptionFilter, 
                           Date fromDateFilter, 
                           Date toDateFilter) {

    // The action listeners are detached while the radio items are switched, so the menu handlers
    // cannot run during this change, and then they are attached again.
    if(!_filterEventsMenuItem.isSelected()) {
      _filterEventsMenuItem.removeActionListener(filterEventsAction);
      _allEventsMenuItem.removeActionListener(allEventsAction);
      _filterEventsMenuItem.setSelected(true);
      _allEventsMenuItem.setSelected(false);
      _filterEventsMenuItem.addActionListener(filterEventsAction);
      _allEventsMenuItem.addActionListener(allEventsAction);
    }

    _filteringData = true;
    // A null or blank source becomes the localized all string, which filter treats as matching
    // every source. Null message texts become empty strings, which match everything.
    _filteringSource = sourceFilter == null || sourceFilter.trim().length() == 0 ? _session.getString("STR_LOGVIEWER_ALL") : sourceFilter;
    _filteringInformation = informationFilter;
    _filteringWarning = warningFilter;
    _filteringError = errorFilter;
    _filteringShortMessage = shortMessageFilter == null ? "" : shortMessageFilter;
    _filteringDescription = descriptionFilter == null ? "" : descriptionFilter;
    _filteringFromDate = fromDateFilter;
    _filteringToDate = toDateFilter;
    updateLog();
  }

  /**
   * Rebuilds the table from _data. When filtering, _filteredData is rebuilt first and only its
   * entries are posted.
   */
  private void updateLog() {
    int size = _data.size();
    clearTable();
    if(_filteringData) {
      _filteredData = new Vector<>(size);
      for(int i = 0; i < size; i++) {
        filter(_filteredData, (SCLogEntry) _data.get(i), _filteringInformation, _filteringWarning, _filteringError,
          _filteringSource, _filteringShortMessage, _filteringDescription, _filteringFromDate, _filteringToDate);
      }
      size = _filteredData.size();
      for(int i = 0; i < size; i++)
        postLogEntry((SCLogEntry) _filteredData.get(i));
    } else {
      int sizeData = _data.size();
      for(int i = 0; i < sizeData; i++)
        postLogEntry((SCLogEntry) _data.get(i));
    }
  }

  /**
   * Returns true and appends the entry to filteredData only when it passes every test: source,
   * type, date range, then both message texts.
   */
  boolean filter(Vector<Object> filteredData, SCLogEntry logEntry, boolean filteringInformation, boolean filteringWarning,
    boolean filteringError, String filteringSource, String filteringShortMessage, String filteringDescription,
    Date filteringFromDate, Date filteringToDate) {
    boolean allSources = false;
    int toLength;
    // A source equal to the localized all string matches every entry; any other source must equal
    // the entry's source exactly.
    if(filteringSource.equals(_session.getString("STR_LOGVIEWER_ALL")))
      allSources = true;
    if(!allSources)
      if(!filteringSource.equals(logEntry.getSource()))
        return false;
    // Type codes other than 0, 1 and 2 pass the type test whatever the flags are.
    switch(logEntry.getType()) {
    case 0: // error
      if(!filteringError)
        return false;
      break;
    case 1: // warning
      if(!filteringWarning)
        return false;
      break;
    case 2: // information
      if(!filteringInformation)
        return false;
      break;
    }

    // Both bounds are inclusive and a null bound is open. With a from date of the 3rd and a to
    // date of the 9th, entries on the 3rd and the 9th pass.
    if(filteringToDate != null)
      if(logEntry.getDate().compareTo(filteringToDate) > 0)
        return false;
    if(filteringFromDate != null)
      if(logEntry.getDate().compareTo(filteringFromDate) < 0)
        return false;
    // Message tests are case-insensitive substring matches on the trimmed text. For example, "
    // disk " matches the title "Disk full", and a blank text matches everything.
    toLength = filteringShortMessage.trim().length();
    if(toLength > 0)
      if(logEntry.getTitle().toLowerCase().indexOf(filteringShortMessage.trim().toLowerCase()) == -1)
        return false;
    toLength = filteringDescription.trim().length();
    if(toLength > 0)
      if(logEntry.getMessage().toLowerCase().indexOf(filteringDescription.trim().toLowerCase()) == -1)
        return false;
    filteredData.add(logEntry);
    return true;
  }

  /**
   * Opens the find dialog, creating it on first use, with the values of the table's time column,
   * and runs the search when it is accepted with 0.
   */
  void findActionPerformed(ActionEvent event) {
    if(_findDialog == null) {
      _findDialog = new FindDialog(this, _session);
      try {
        _findDialog.create(false);
      } catch(Exception e) {
        return;
      }
    }

    // The TreeMap keeps one copy of each distinct date value, in ascending order, for the dialog.
    TreeMap timeTreeMap = new TreeMap();
    int rowCount = getRowCount();
    for(int i = 0; i < rowCount; i++) {
      Object time = _logTable.getValueAt(i, TIME_COLUMN);
      timeTreeMap.put(time, time);
    }

    int dialogResponse = _findDialog.showDialog(timeTreeMap.values());
    if(dialogResponse == 0) {
      find(_findDialog.isFindDown(), _findDialog.isFindingInformation(), _findDialog.isFindingWarning(),
        _findDialog.isFindingError(), _findDialog.getSource(), _findDialog.getShortMessage(), _findDialog.getDescription());
    }
  }  

  /**
   * Searches down or up from the selected row and selects the first entry that matches. With no
   * selection, currentRow is -1: a downward search starts at row 0 and an upward search finds
   * nothing. Row positions are used as indexes into the filtered or full entry array.
   */
  void find(boolean findDown, boolean findingInformation, boolean findingWarning, boolean findingError, String source,
    String shortMessage, String description) {
    int currentRow = _logTable.getSelectedRow();
    int rowCount = getRowCount();
    boolean allSources = false;
    if(source.equals(_session.getString("STR_LOGVIEWER_ALL")))
      allSources = true;
    Object[] data;
    if(_filteringData)
      data = _filteredData.toArray();
    else
      data = _data.toArray();
    if(findDown) {
      for(int i = currentRow + 1; i < rowCount; i++) {
        if(found((SCLogEntry) data[i], allSources, source, findingInformation, findingWarning,
          findingError, shortMessage, description)) {
          selectRow(i);
          // Setting the index past the end stops the loop after the first match; the upward loop
          // does the same with -1.
          i = rowCount;
        }
      }
    } else {
      for(int i = currentRow - 1; i > -1; i--) {
        if(found((SCLogEntry) data[i], allSources, source, findingInformation, findingWarning,
          findingError, shortMessage, description)) {
          selectRow(i);
          i = -1;
        }
      }
    }
  }

  /**
   * Uses the same type, source and message tests as filter, but has no date range and adds nothing
   * to a list. Type codes other than 0 to 2 pass the type test.
   */
  boolean found(SCLogEntry logEntry, boolean allSources, String source, boolean findingInformation,
    boolean findingWarning, boolean findingError, String shortMessage, String description) {
    switch(logEntry.getType()) {
    case 0: // error
      if(!findingError)
        return false;
      break;
    case 1: // warning
      if(!findingWarning)
        return false;
      break;
    case 2: // information
      if(!findingInformation)
        return false;
      break;
    }

    if(!allSources)
      if(!source.equals(logEntry.getSource()))
        return false;

    int length = shortMessage.trim().length();
    if(length > 0)
      if(logEntry.getTitle().toLowerCase().indexOf(shortMessage.trim().toLowerCase()) == -1)
        return false;
    length = description.trim().length();
    if(length > 0)
      if(logEntry.getMessage().toLowerCase().indexOf(description.trim().toLowerCase()) == -1)
        return false;

    return true;
  }  

  /**
   * Sorts by the date column, descending, and checks only the newest-first item.
   */
  void newestFirstActionPerformed(ActionEvent event) {
    _newestFirstMenuItem.setState(true);
    _oldestFirstMenuItem.setState(false);
    _logTable.setSortAscending(false);
    _logTable.setSortColumn(DATE_COLUMN);
  }

  public void setSortColumn(int column) {
    _logTable.setSortColumn(column);
  }

  public int getSortColumn() {
    return _logTable.getSortColumn();
  }

  public void setSortAscending(boolean sortAscending) {
    _logTable.setSortAscending(sortAscending);
  }

  public boolean isSortAscending() {
    return _logTable.isSortAscending();
  }

  /**
   * Sorts by the date column, ascending, and checks only the oldest-first item.
   */
  void oldestFirstActionPerformed(ActionEvent event) {
    _newestFirstMenuItem.setState(false);
    _oldestFirstMenuItem.setState(true);
    _logTable.setSortAscending(true);
    _logTable.setSortColumn(DATE_COLUMN);
  }  

  void detailActionPerformed(ActionEvent event) {
    showDetail(_logTable.getSelectedRow());
  }

  /**
   * Removes all rows from the model but leaves _data and _filteredData unchanged.
   */
  void clearTable() {
    ((DefaultTableModel) _logTable.getModel()).setRowCount(0);
  }

  /**
   * Scales the three type images to squares 2 pixels smaller than the row height; a row height of
   * 18 gives 16 by 16 icons.
   */
  void getIcons() {
    Image errorImage = SCImageLoader.getImage("error", 1002);
    Image warnImage = SCImageLoader.getImage("warn", 1002);
    Image informImage = SCImageLoader.getImage("inform", 1002);
    int size = _logTable.getRowHeight() - 2;
    // Only the error image is checked for null before all three are scaled. If it is missing, the
    // icons are left as they were.
    if(errorImage != null) {
      _errorIcon = new ImageIcon(errorImage.getScaledInstance(size, size, Image.SCALE_DEFAULT));
      _warnIcon = new ImageIcon(warnImage.getScaledInstance(size, size, Image.SCALE_DEFAULT));
      _informIcon = new ImageIcon(informImage.getScaledInstance(size, size, Image.SCALE_DEFAULT));
    }
  }

  public Icon getErrorIcon() {
    return _errorIcon;
  }

  public Icon getWarningIcon() {
    return _warnIcon;
  }

  public Icon getInformationIcon() {
    return _informIcon;
  }

  /**
   * Keeps the two sort menu items in step with a sort started from the table. A date or time sort
   * checks the matching direction, and any other column clears both.
   */
  void tableSorted(int column, boolean sortAscending) {
    if((column == DATE_COLUMN) || (column == TIME_COLUMN)) {
      _newestFirstMenuItem.setState(!sortAscending);
      _oldestFirstMenuItem.setState(sortAscending);
    } else {
      _newestFirstMenuItem.setState(false);
      _oldestFirstMenuItem.setState(false);
    }
  }

  private JMenuBar _menuBar = new JMenuBar();
  private JScrollPane _scrollPane = new JScrollPane();
  /**
   * Made with 0 rows and COLUMN_COUNT columns; create later replaces its model.
   */
  private LogTable _logTable = new LogTable(0, COLUMN_COUNT, this);
  private EventDetail _eventDetail = null;
  private FindDialog _findDialog = null;
  private FilterDialog _filterDialog = null;
  private SaveOptionsDialog _saveOptionsDialog = null;
  private ScjSession _session = null;
  /**
   * All received entries in arrival order; trimRows removes from the front.
   */
  private Vector<Object> _data = new Vector<>();
  /**
   * When true, the table shows _filteredData, the entries of _data that passed the _filtering
   * criteria fields below.
   */
  private boolean _filteringData = false;
  private Vector<Object> _filteredData = new Vector<>();
  private SybRadioButtonMenuItem _filterEventsMenuItem;
  private SybRadioButtonMenuItem _allEventsMenuItem;
  private SybCheckBoxMenuItem _newestFirstMenuItem;
  private SybCheckBoxMenuItem _oldestFirstMenuItem;
  /**
   * The icons are static, so all viewers share them, and EventTypeCellRenderer reads them
   * directly. Each getIcons call replaces them.
   */
  private static ImageIcon _errorIcon;
  private static ImageIcon _warnIcon;
  private static ImageIcon _informIcon;
  /**
   * Null until filterEvents first runs; from then on it holds either a source name or the
   * localized all string.
   */
  private String _filteringSource = null;
  private boolean _filteringInformation = true;
  private boolean _filteringWarning = true;
  private boolean _filteringError = true;
  private String _filteringShortMessage = "";
  private String _filteringDescription = "";
  private Date _filteringFromDate = null;
  private Date _filteringToDate = null;
  /**
   * Zero or less means unlimited.
   */
  private int _rowLimit = -1;
  /**
   * Column positions in both the model and the view; header reordering is disabled so the two stay
   * equal.
   */
  public static final int TYPE_COLUMN = 0;
  public static final int DATE_COLUMN = 1;
  public static final int TIME_COLUMN = 2;
  public static final int SOURCE_COLUMN = 3;
  public static final int SHORT_MESSAGE_COLUMN = 4;
  public static final int HIDDEN_COLUMN = 5;
  public static final int COLUMN_COUNT = 6;
  /**
   * Each action only forwards to its handler method. Its empty name is replaced by a localized one
   * in the constructor.
   */
  Action saveAsAction = new AbstractAction("", null) {
    public void actionPerformed(ActionEvent event) {
      saveAsActionPerformed(event);
    }
  };
  Action clearAllEventsAction = new AbstractAction("", null) {
    public void actionPerformed(ActionEvent event) {
      clearAllEventsActionPerformed(event);
    }
  };
  Action closeAction = new AbstractAction("", null) {
    public void actionPerformed(ActionEvent event) {
      closeActionPerformed(event);
    }
  };
  Action allEventsAction = new AbstractAction("", null) {
    public void actionPerformed(ActionEvent event) {
      allEventsActionPerformed(event);
    }
  };
  Action filterEventsAction = new AbstractAction("", null) {
    public void actionPerformed(ActionEvent event) {
      filterEventsActionPerformed(event);
    }
  };
  Action newestFirstAction = new AbstractAction("", null) {
    public void actionPerformed(ActionEvent event) {
      newestFirstActionPerformed(event);
    }
  };
  Action oldestFirstAction = new AbstractAction("", null) {
    public void actionPerformed(ActionEvent event) {
      oldestFirstActionPerformed(event);
    }
  };
  Action findAction = new AbstractAction("", null) {
    public void actionPerformed(ActionEvent event) {
      findActionPerformed(event);
    }
  };
  Action detailAction = new AbstractAction("", null) {
    public void actionPerformed(ActionEvent event) {
      detailActionPerformed(event);
    }
  };
  EventTypeCellRenderer _eventTypeCellRenderer;

  /**
   * After the superclass handles a click, passes the table's current sort column and direction to
   * the viewer so the sort menu items follow it.
   */
  static class LogTable extends LogViewerSortableTable {
    LogTable(int rows, int columns, LogViewer viewer) {
      super(rows, columns);
      _logViewer = viewer;
    }
    public void mouseClicked(MouseEvent event) {
      super.mouseClicked(event);
      _logViewer.tableSorted(getSortColumn(), isSortAscending());
    }

    LogViewer _logViewer;

  }
  
  /**
   * Draws the type column as an icon with localized text, chosen from the entry's type code.
   */
  static class EventTypeCellRenderer extends DefaultTableCellRenderer {
    EventTypeCellRenderer(ScjSession session) {
      _session = session;
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
      super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
      // The type is read from the entry in the hidden column, not from value. For a code other
      // than 0 to 2, the text and icon set by the superclass are kept.
      switch(((SCLogEntry) table.getValueAt(row, HIDDEN_COLUMN)).getType()) {
      case 0: // error
        setIcon(_errorIcon);
        setText(_session.getString("STR_LOGVIEWER_ERROR"));
        break;
      case 1: // warning
        setIcon(_warnIcon);
        setText(_session.getString("STR_LOGVIEWER_WARNING"));
        break;
      case 2: // information
        setIcon(_informIcon);
        setText(_session.getString("STR_LOGVIEWER_INFORMATION"));
        break;
      }

      return this;
    }

    ScjSession _session;

  }

  DateCellRenderer _dateCellRenderer = new DateCellRenderer(); 

  /**
   * Ignores the cell value and shows the entry's date in the LONG format of the renderer's locale.
   */
  static class DateCellRenderer extends DefaultTableCellRenderer {
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
      super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
      SCLogEntry logEntry = (SCLogEntry) table.getValueAt(row, HIDDEN_COLUMN);
      setText(DateFormat.getDateInstance(DateFormat.LONG, getLocale()).format(logEntry.getDate()));
      return this;
    }

  }

  TimeCellRenderer _timeCellRenderer = new TimeCellRenderer(); 

  /**
   * Ignores the cell value and shows the time of the entry's date in the MEDIUM format, so the
   * date and time columns can hold the same Date.
   */
  static class TimeCellRenderer extends DefaultTableCellRenderer {

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
      super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
      SCLogEntry logEntry = (SCLogEntry) table.getValueAt(row, HIDDEN_COLUMN);
      setText(DateFormat.getTimeInstance(DateFormat.MEDIUM, getLocale()).format(logEntry.getDate()));
      return this;
    }
  }
}
