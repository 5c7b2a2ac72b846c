/*
 * Shows a modal, resizable properties dialog for one database table and writes the user's edits
 * back to the server. There are pages for general details, columns, an optional table check
 * constraint, permissions, and storage or replication settings. showDialog picks the title key and
 * page count from the table type. The constructor builds the pages in order and then calls
 * beginModify on the shared Table. The page deploy methods set values on _table, or save through
 * the permissions grid, and the dialog's deploy commits with doModify, while cancel calls
 * cancelModify. The permissions grid is loaded on a worker started when the general page
 * initialises, and the permissions page waits for that worker or interrupts it. The inner pages
 * read the outer fields directly: _table, _database, _columns and the type flags cached in the
 * constructor.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Column;
import com.sybase.asa.Database;
import com.sybase.asa.SAException;
import com.sybase.asa.Table;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyEditor;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyIconTextData;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyIntegerSpinner;
import com.sybase.sqlanywhere.util.SQLAnyMultiColumnLabel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;
import com.sybase.sqlanywhere.util.SQLAnyTextCompleterClient;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.SwingWorker;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Dialog controller that owns the page controllers and the table modify session begun in its
 * constructor; its inner page classes read and write its fields directly.
 */
class TableProperties extends SQLAnyBasePropertiesDialogController {

  // the action command for the permission grant action
  private static final String ACTN_GRANT_PERMISSION = "0";
  // the action command for the permission revoke action
  private static final String ACTN_REVOKE_PERMISSION = "1";
  // the action command for the permission change action
  private static final String ACTN_CHANGE_PERMISSION = "2";

  /**
   * Legend rows under the permissions grid, three rows of six cells each: an abbreviation and its
   * label, a second abbreviation and its label, then an icon with a colon and the label for that
   * icon. The six columns give five gaps, which matches the five values later passed to
   * setExtraIntercolumnSpacing.
   */
  private static final Object[][] STRS_LEGEND =
      {
          {Support.getString("LABC_SELECT_ABBREV"), Support.getString("LABL_SELECT"),
              Support.getString("LABC_UPDATE_ABBREV"), Support.getString("LABL_UPDATE"),
              new SQLAnyIconTextData(SQLAnyImageLoader.getImageIcon("permgrant20x12",
                  1006), ":"), Support.getString("LABL_GRANT")},
          {Support.getString("LABC_INSERT_ABBREV"), Support.getString("LABL_INSERT"),
              Support.getString("LABC_ALTER_ABBREV"), Support.getString("LABL_ALTER"),
              new SQLAnyIconTextData(SQLAnyImageLoader.getImageIcon("permwithgrant20x12",
                  1006), ":"), Support.getString("LABL_WITH_GRANT_OPTION")},
          {Support.getString("LABC_DELETE_ABBREV"), Support.getString("LABL_DELETE"),
              Support.getString("LABC_REFERENCES_ABBREV"), Support.getString("LABL_REFERENCES"),
              new SQLAnyIconTextData(SQLAnyImageLoader.getImageIcon("permcolumn20x12",
                  1006), ":"), Support.getString("LABL_COLUMN_SPECIFIC"),},};

  /**
   * Business object for the table being edited; deploy uses it to refresh the display name and the
   * containing folders.
   */
  private TableBO _tableBO;
  /**
   * Table model shared by every page; beginModify is called on it in the constructor, and then
   * either doModify or cancelModify ends the edit.
   */
  private Table _table;

  /**
   * Type flags read once in the constructor; the pages use them to hide, disable or skip controls
   * and to choose help topics.
   */
  private boolean _isBase;
  private boolean _isGlobalTemporary;
  private boolean _isProxy;
  private DatabaseBO _databaseBO;
  private Database _database;
  /**
   * Cached once, so enableComponents and deploy on the miscellaneous page agree on whether the
   * percent-free controls apply.
   */
  private boolean _isTablePercentFreeAvailable;

  /**
   * Stays null when the dialog was built with four pages, so the dialog's deploy must check it
   * before reapplying column check constraints.
   */
  private TablePropConstraintsPage _constraintsPage;
  /**
   * Always created, because every page count includes a permissions page; the general page relies
   * on this when it starts the loading worker.
   */
  private TablePropPermissionsPage _permissionsPage;

  /**
   * Columns in the order listed on the columns page, filled by _refreshColumns while that page is
   * built; the constraints page reapplies checks over it and the permissions page passes it to the
   * column-permission dialog.
   */
  private ArrayList<Column> _columns;

  /**
   * Builds and runs the dialog and returns the result of render, or false when building the pages
   * fails. The page count is the only thing that decides whether the check-constraint page exists.
   * For example, a type 0 table in a database where areNamedConstraintsAvailable is true gets 4
   * pages (general, columns, permissions, miscellaneous), and the same table in a database without
   * named constraints gets 5.
   */
  static boolean showDialog(Window parent, TableBO tableBO) {
    SCDialogSupport ds = Support.createDialogSupport(parent);

    Table table = tableBO.getTable();
    Database database = table.getDatabase();
    String key;
    int pageCount;

    // Types 0 and 1 and any unlisted type get 4 or 5 pages depending on named-constraint support;
    // type 2 always gets 4, so it never gets the check-constraint page.
    switch (table.getType()) {
      case 0:
        key = "TABLE_PROP_WINT_TABLE";
        pageCount = database.areNamedConstraintsAvailable() ? 4 : 5;
        break;
      case 1:
        key = "TABLE_PROP_WINT_GLOBAL_TEMPORARY_TABLE";
        pageCount = database.areNamedConstraintsAvailable() ? 4 : 5;
        break;
      case 2:
        key = "TABLE_PROP_WINT_PROXY_TABLE";
        pageCount = 4;
        break;
      default:
        key = "TABLE_PROP_WINT_TABLE";
        pageCount = database.areNamedConstraintsAvailable() ? 4 : 5;
        break;
    }

    // The constructor can throw when the miscellaneous page fails to read the table width; the
    // error is shown and no dialog is rendered.
    try {
      ds.setDialogController(new TableProperties(ds, tableBO, pageCount));
    } catch (SQLAnyException e) {
      Support.handleSQLAnyException(parent, e);
      return false;
    }

    // The title is formatted after the controller is set, using the business object's current
    // display name.
    ds.setTitle(MessageText.format(Support.getString(key),
        new Object[] {tableBO.getDisplayName()}));
    ds.setResizable(true);
    ds.setStandardButtons(true);
    ds.setModal(true);

    return ds.render();
  }

  /**
   * The array passed to the base class is sized by pageCount, and index fills it slot by slot, so
   * the pages created here must number exactly pageCount: four fixed pages plus the constraints
   * page only when pageCount is 5.
   */
  private TableProperties(SCDialogSupport ds, TableBO tableBO, int pageCount)
      throws SQLAnyException {
    super(ds, new SCPageController[pageCount]);

    int index = 0;

    // Fields are assigned before any page is built, because each page constructor reads them in
    // its _init.
    _tableBO = tableBO;
    _table = _tableBO.getTable();
    _isBase = _table.isBase();
    _isGlobalTemporary = _table.isGlobalTemporary();
    _isProxy = _table.isProxy();
    _databaseBO = tableBO.getTableSetBO().getDatabaseBO();
    _database = _databaseBO.getDatabase();
    _isTablePercentFreeAvailable = _database.isTablePercentFreeAvailable();

    // create page controllers
    _pageControllers[index++] = new TablePropGeneralPage(ds); // general page
    _pageControllers[index++] = new TablePropColumnsPage(ds); // columns page
    if (pageCount == 5) {
      _pageControllers[index++] = _constraintsPage = new TablePropConstraintsPage(ds); // constraints page
    }
    _pageControllers[index++] = _permissionsPage = new TablePropPermissionsPage(ds); // permissions page
    _pageControllers[index++] = new TablePropMiscellaneousPage(ds); // misc. page

    // Called after all pages have read the table's current values. If a page constructor throws,
    // this line is never reached.
    _table.beginModify();
  }

  // invoked when the user clicks the OK button of the dialog to save
  // their changes to the server and close the dialog
  // returns true if the correct data is in the dialog and it can
  // close; otherwise false
  public boolean deploy() {
    // The follow-up work runs only when doModify returns true. On false, the dialog still clears
    // its modified flags and closes.
    try {
      // perform the modification
      if (_table.doModify()) {
        // Column check constraints are reapplied after the table change is committed, and only
        // when the table check constraint text was edited.
        if (_constraintsPage != null) {
          _constraintsPage._reApplyColumnCheckConstraints();
        }

        // The name may have changed on the general page, so the display name is recomputed from
        // the table rather than kept.
        _tableBO.setDisplayName(TableBO.getDisplayName(_table)); // in case the name changed
        _tableBO.getTableSetBO().redisplayInAll(_table); // refresh the Tables folder
        _databaseBO.getPublicationSetBO().refresh(); // refresh the Publication folder
      }

      // clear the modified flags on each page
      clearModified();
      return true;
    } catch (SAException e) {
      Support.showSAException(getJDialog(), e, Support.getString("TABLE_ERRM_MODIFY_FAILED"));
      return false;
    }
  }

  // invoked when the user clicks the Cancel button of the dialog to
  // close the dialog discarding any changes they made to the table
  // returns true to allow the dialog close; otherwise false
  public boolean cancel() {
    // Ends the modify session started in the constructor without applying it; cancelling is never
    // refused.
    _table.cancelModify();
    return true;
  }

  // invoked when the dialog is closed to give the controller an
  // opportunity to explicitly release any resources that it has
  // created
  public void releaseResources() {
    // Drops the references to the table and database objects before the base class releases the
    // page controllers.
    _tableBO = null;
    _table = null;

    _databaseBO = null;
    _database = null;

    _constraintsPage = null;
    _permissionsPage = null;

    super.releaseResources();
  }

  /**
   * First page. It shows the name (editable except for proxy tables), type, owner, a set of
   * type-dependent rows and the comment, and it marks itself modified on any edit to the name or
   * comment.
   */
  private class TablePropGeneralPage extends SQLAnyBasePropertiesPageController implements
      DocumentListener {
    // controls
    private SybLabel tableIconLabel = new SybLabel(TableBO.ICON_TABLE);
    private SQLAnyTextField tableNameTextField = new SQLAnyTextField();
    private SybLabel typeTextLabel;
    private SybLabel typeLabel;
    private SybLabel ownerTextLabel;
    private SybLabel ownerLabel;
    private SybLabel dbspaceTextLabel;
    private SybLabel dbspaceLabel;
    private SybLabel commitActionTextLabel;
    private SybLabel commitActionLabel;
    private SybLabel sharedTextLabel;
    private SybLabel sharedLabel;
    private SybLabel remoteLocationTextLabel;
    private SybLabel remoteLocationLabel;
    private SybLabel directoryServerTextLabel;
    private SybLabel directoryServerLabel;
    private SybLabel subDirectoryTextLabel;
    private SybLabel subDirectoryLabel;
    private SybLabel commentTextLabel;
    private SQLAnyTextArea commentTextArea;

    /**
     * Lays out every row for every table type, then _init fills the values and hides what is not
     * needed.
     */
    private TablePropGeneralPage(SCDialogSupport ds) {
      super(ds, Support.getString("TABP_GENERAL"));

      _panel.add(tableIconLabel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
          GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
      _panel.add(tableNameTextField, 1, 0, GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
          GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
          SQLAnyPanelConstants.INSETS);

      _panel.add(new JSeparator(), 0, 1, GridBagConstraints.REMAINDER, 1, 0.0, 0.0,
          GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
          SQLAnyPanelConstants.INSETS);

      typeTextLabel = new SybLabel(Support.getString("LABC_TYPE"));
      typeLabel = new SybLabel();
      _panel.add(typeTextLabel, 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
          GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
      _panel.add(typeLabel, 1, 2, GridBagConstraints.REMAINDER, 1, 0.0, 0.0,
          GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);

      ownerTextLabel = new SybLabel(Support.getString("LABC_OWNER"));
      ownerLabel = new SybLabel();
      _panel.add(ownerTextLabel, 0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
          GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
      _panel.add(ownerLabel, 1, 3, GridBagConstraints.REMAINDER, 1, 0.0, 0.0,
          GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);

      dbspaceTextLabel = new SybLabel(Support.getString("LABC_DBSPACE"));
      dbspaceLabel = new SybLabel();
      _panel.add(dbspaceTextLabel, 0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
          GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
      _panel.add(dbspaceLabel, 1, 4, GridBagConstraints.REMAINDER, 1, 0.0, 0.0,
          GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);

      commitActionTextLabel = new SybLabel(Support.getString("LABC_COMMIT_ACTION"));
      commitActionLabel = new SybLabel();
      _panel.add(commitActionTextLabel, 0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
          GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
      _panel.add(commitActionLabel, 1, 5, GridBagConstraints.REMAINDER, 1, 0.0, 0.0,
          GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);

      sharedTextLabel = new SybLabel(Support.getString("LABC_SHARED"));
      sharedLabel = new SybLabel();
      _panel.add(sharedTextLabel, 0, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
          GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
      _panel.add(sharedLabel, 1, 6, GridBagConstraints.REMAINDER, 1, 0.0, 0.0,
          GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);

      remoteLocationTextLabel = new SybLabel(Support.getString("LABC_REMOTE_LOCATION"));
      remoteLocationLabel = new SybLabel();
      _panel.add(remoteLocationTextLabel, 0, 7, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
          GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
      _panel.add(remoteLocationLabel, 1, 7, GridBagConstraints.REMAINDER, 1, 0.0, 0.0,
          GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);

      directoryServerTextLabel = new SybLabel(Support.getString("LABC_DIRECTORY_ACCESS_SERVER"));
      directoryServerLabel = new SybLabel();
      _panel.add(directoryServerTextLabel, 0, 8, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
          GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
      _panel.add(directoryServerLabel, 1, 8, GridBagConstraints.REMAINDER, 1, 0.0, 0.0,
          GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);

      subDirectoryTextLabel = new SybLabel(Support.getString("LABC_SUBDIRECTORY"));
      subDirectoryLabel = new SybLabel();
      _panel.add(subDirectoryTextLabel, 0, 9, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
          GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
      _panel.add(subDirectoryLabel, 1, 9, GridBagConstraints.REMAINDER, 1, 0.0, 0.0,
          GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);

      _panel.add(new JSeparator(), 0, 10, GridBagConstraints.REMAINDER, 1, 0.0, 0.0,
          GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
          SQLAnyPanelConstants.INSETS);

      // The comment area takes all spare width and height (weights 1.0, 1.0), so resizing the
      // dialog grows only the comment box.
      commentTextArea = new SQLAnyTextArea();
      commentTextArea.getScrollPane().setPreferredSize(new Dimension(300, 100));
      commentTextLabel = new SybLabel(Support.getString("TABLE_PROP_LBCM_COMMENT"));
      commentTextLabel.setLabelFor(commentTextArea);
      _panel.add(commentTextLabel, 0, 11, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
          GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
      _panel.add(commentTextArea.getScrollPane(), 1, 11, GridBagConstraints.REMAINDER, 1, 1.0, 1.0,
          GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS);

      // Runs after the layout so that every label exists before _init sets or hides it.
      _init();
    }

    /**
     * Fills the values and hides the rows that do not apply to this table type. Document listeners
     * are added only after the text is set, so filling the fields does not mark the page modified.
     */
    private void _init() {
      tableIconLabel.setIcon(_tableBO.getLargeImage());
      tableNameTextField.setText(_table.getName());
      typeLabel.setText(_tableBO.getDisplayTableType(true));
      ownerLabel.setText(_table.getOwner());

      // Type 0 keeps only the dbspace row; type 1 keeps the commit-action and shared rows; type 2
      // keeps the remote location row or the directory rows, depending on the server type.
      switch (_table.getType()) {
        case 0:
          dbspaceLabel.setText(_table.getDbspace());
          commitActionTextLabel.setVisible(false);
          commitActionLabel.setVisible(false);
          sharedTextLabel.setVisible(false);
          sharedLabel.setVisible(false);
          remoteLocationTextLabel.setVisible(false);
          remoteLocationLabel.setVisible(false);
          directoryServerTextLabel.setVisible(false);
          directoryServerLabel.setVisible(false);
          subDirectoryTextLabel.setVisible(false);
          subDirectoryLabel.setVisible(false);
          break;
        case 1:
          dbspaceTextLabel.setVisible(false);
          dbspaceLabel.setVisible(false);
          commitActionLabel.setText(_tableBO.getDisplayCommitAction(true));
          sharedLabel.setText(Support.getYesNoLabelString(_table.isShared()));
          remoteLocationTextLabel.setVisible(false);
          remoteLocationLabel.setVisible(false);
          directoryServerTextLabel.setVisible(false);
          directoryServerLabel.setVisible(false);
          subDirectoryTextLabel.setVisible(false);
          subDirectoryLabel.setVisible(false);
          break;
        case 2:
          dbspaceTextLabel.setVisible(false);
          dbspaceLabel.setVisible(false);
          commitActionTextLabel.setVisible(false);
          commitActionLabel.setVisible(false);
          sharedTextLabel.setVisible(false);
          sharedLabel.setVisible(false);
          // The proxy server-type cases each repeat the comment and listener setup and return
          // early. Any other server type falls out to the shared code below with all three remote
          // rows still visible and empty.
          switch (_table.getServerType()) {
            case 0:
              remoteLocationLabel.setText(_table.getRemoteLocation());
              directoryServerTextLabel.setVisible(false);
              directoryServerLabel.setVisible(false);
              subDirectoryTextLabel.setVisible(false);
              subDirectoryLabel.setVisible(false);
              commentTextArea.setText(_table.getComment());
              tableNameTextField.getDocument().addDocumentListener(this);
              commentTextArea.getDocument().addDocumentListener(this);
              return;
            case 1:
              directoryServerLabel.setText(_table.getDirectoryServerName());
              subDirectoryLabel.setText(_table.getSubDirectory());
              remoteLocationTextLabel.setVisible(false);
              remoteLocationLabel.setVisible(false);
              commentTextArea.setText(_table.getComment());
              tableNameTextField.getDocument().addDocumentListener(this);
              commentTextArea.getDocument().addDocumentListener(this);
              return;
          }
          break;
      }

      // Shared tail for the non-proxy cases and for unlisted types: load the comment, then start
      // listening for edits.
      commentTextArea.setText(_table.getComment());
      tableNameTextField.getDocument().addDocumentListener(this);
      commentTextArea.getDocument().addDocumentListener(this);
    }

    /**
     * The name of a proxy table cannot be edited here, and verify and deploy also skip it.
     */
    public void enableComponents() {
      tableNameTextField.setEnabled(!_isProxy);
    }

    /**
     * Proxy tables pass at once, since their name is never written. Otherwise a name that is empty
     * after trimming, such as three spaces, is rejected and focus returns to the field.
     */
    public boolean verify() {
      if (_isProxy) {
        return true;
      }

      if (tableNameTextField.getText().trim().length() == 0) {
        Support.showError(getJDialog(), Support.getString("TABLE_ERRM_TABLE_NAME_EMPTY"));
        tableNameTextField.requestFocusInWindow();
        return false;
      }

      return true;
    }

    /**
     * The name is trimmed before it is stored, but the comment is stored exactly as typed,
     * including any leading and trailing whitespace.
     */
    public boolean deploy() {
      if (!_isProxy) {
        _table.setName(tableNameTextField.getText().trim());
      }

      _table.setComment(commentTextArea.getText());

      return true;
    }

    /**
     * The permissions worker is started from here rather than from the permissions page, so
     * loading begins as soon as the dialog initialises, even if the permissions tab is never
     * opened.
     */
    public void onInitDialog() {
      super.onInitDialog();

      _permissionsPage._startWorker();
    }

    /**
     * Proxy tables get their own help topic; every other type shares the table topic.
     */
    public void showHelp(boolean isWhatsThisHelp) {
      Support.showHelpIndex(_isProxy ? "HELP_SA_TABLE_PROP_GENERAL_PROXY_TABLE"
          : "HELP_SA_TABLE_PROP_GENERAL_TABLE", _dialogSupport, isWhatsThisHelp);
    }

    /**
     * Removes the document listeners added at the end of _init before the base class cleans up.
     */
    public void releaseResources() {
      // destroy listeners
      tableNameTextField.getDocument().removeDocumentListener(this);
      commentTextArea.getDocument().removeDocumentListener(this);

      // higher level processing
      super.releaseResources();
    }

    // changedUpdate(DocumentEvent) - invoked when the document changes
    public void changedUpdate(DocumentEvent e) {
      setModified(true);
    }

    // insertUpdate(DocumentEvent) - invoked when the document changes
    public void insertUpdate(DocumentEvent e) {
      setModified(true);
    }

    // removeUpdate(DocumentEvent) - invoked when the document changes
    public void removeUpdate(DocumentEvent e) {
      setModified(true);
    }
  }

  /**
   * Lists the table's columns read-only and opens a details dialog for the selected columns, via
   * the button or a double-click. It also builds the shared _columns list.
   */
  private class TablePropColumnsPage extends SQLAnyBasePropertiesPageController implements
      ListSelectionListener, MouseListener, ActionListener {
    // controls
    private SQLAnyTable columnsTable = new SQLAnyTable(new SQLAnyTableColumnInfo[] {
        new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"),
            Support.getString("TBLH_NAME_TTIP")),
        new SQLAnyTableColumnInfo(Support.getString("TBLH_ID"), Support.getString("TBLH_ID_TTIP"),
            Long.class),
        new SQLAnyTableColumnInfo(Support.getString("TBLH_DATA_TYPE"),
            Support.getString("TBLH_DATA_TYPE_TTIP")),
        new SQLAnyTableColumnInfo(Support.getString("TBLH_COMMENT"),
            Support.getString("TBLH_COMMENT_TTIP"))});

    private SybButton detailsButton;
    private SybLabel columnsTextLabel;

    /**
     * The table spans both grid columns and takes all spare space, with the Details button on the
     * row below it, aligned right.
     */
    private TablePropColumnsPage(SCDialogSupport ds) {
      super(ds, Support.getString("TABP_COLUMNS"));

      columnsTable.getScrollPane().setPreferredSize(new Dimension(400, 100));
      columnsTextLabel = new SybLabel(Support.getString("TABLE_PROP_SNCM_COLUMNS"));
      columnsTextLabel.setLabelFor(columnsTable);

      _panel.add(columnsTextLabel, 0, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
          GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);

      _panel.add(columnsTable.getScrollPane(), 0, 1, 0, 1, 1.0, 1.0, GridBagConstraints.WEST,
          GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS);

      detailsButton = new SybButton(Support.getString("TABLE_PROP_BTTN_DETAILS"));
      _panel.add(detailsButton, 1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
          GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);

      _init();
    }

    /**
     * Listeners are attached after the rows are loaded.
     */
    private void _init() {
      _refreshColumns();

      columnsTable.addListSelectionListener(this);
      columnsTable.addMouseListener(this);
      detailsButton.addActionListener(this);
    }

    /**
     * Rebuilds the rows and _columns together, so row i and _columns.get(i) describe the same
     * column. If an SQLAnyException stops the loop, the error is shown, and the rows and list keep
     * whatever was added before the failure.
     */
    private void _refreshColumns() {
      ColumnBO columnBO;
      Column column;

      columnsTable.clear();
      _columns = new ArrayList<Column>();

      try {
        for (Iterator it = _tableBO.getItems(2); it.hasNext();) {
          columnBO = (ColumnBO) it.next();
          column = columnBO.getColumn();

          // The first cell keeps the ColumnBO as user data, which _showColumnDetails reads back by
          // row. The comment has its whitespace compressed so that a multi-line comment fits in
          // one table row.
          columnsTable.addRow(new Object[] {new SQLAnyIconTextUserData(columnBO.getImage(),
              column.getName(), columnBO), new Long(column.getId()), column.getDisplayDataType(),
              SQLAnyUtils.compressWhitespace(column.getComment())});

          _columns.add(column);
        }

        // Column 1 is the ID column; it is sized to fit its contents once every row has been
        // added.
        columnsTable.setColumnWidthToFit(1);
      } catch (SQLAnyException e) {
        Support.showSQLAnyException(e);
      }
    }

    /**
     * Details is enabled only while at least one row is selected, and valueChanged keeps this up
     * to date.
     */
    public void enableComponents() {
      detailsButton.setEnabled(columnsTable.getSelectedRows().length > 0);
    }

    /**
     * Opens a details dialog for each selected row in turn, from top to bottom. With no rows
     * selected it does nothing.
     */
    private void _showColumnDetails() {
      int rows = columnsTable.getRowCount();

      for (int i = 0; i < rows; i++) {
        if (columnsTable.isRowSelected(i)) {
          ColumnBO columnBO = (ColumnBO) columnsTable.getUserDataAt(i, 0);

          ColumnDetailsDialog.showDialog(getJDialog(), columnBO.getColumn());
        }
      }
    }

    public void showHelp(boolean isWhatsThisHelp) {
      Support.showHelpIndex(_isProxy ? "HELP_SA_TABLE_PROP_COLUMNS_PROXY_TABLE"
          : "HELP_SA_TABLE_PROP_COLUMNS_TABLE", _dialogSupport, isWhatsThisHelp);
    }

    /**
     * Removes the three listeners added in _init and destroys the table control before the base
     * class cleans up.
     */
    public void releaseResources() {
      // destroy listeners
      columnsTable.removeListSelectionListener(this);
      columnsTable.removeMouseListener(this);
      detailsButton.removeActionListener(this);

      // destroy controls
      columnsTable.destroy();

      // higher level processing
      super.releaseResources();
    }

    // valueChanged(ListSelectionEvent) - invoked when the selection changes
    public void valueChanged(ListSelectionEvent e) {
      enableComponents();
    }

    // mouseClicked(MouseEvent) - invoked when the mouse button has been
    // clicked on a component
    public void mouseClicked(MouseEvent e) {
      // Only a double-click (or more clicks) opens details; a single click just changes the
      // selection.
      if (e.getClickCount() > 1) {
        _showColumnDetails();
      }
    }

    // mouseEntered(MouseEvent) - invoked when the mouse enters a component
    public void mouseEntered(MouseEvent e) {
    }

    // mouseExited(MouseEvent) - invoked when the mouse exits a component
    public void mouseExited(MouseEvent e) {
    }

    // mousePressed(MouseEvent) - invoked when a mouse button has been
    // pressed on a component
    public void mousePressed(MouseEvent e) {
    }

    // mouseReleased(MouseEvent) - invoked when a mouse button has been
    // released on a component
    public void mouseReleased(MouseEvent e) {
    }

    // actionPerformed(ActionEvent) - invoked when an action occurs
    public void actionPerformed(ActionEvent e) {
      _showColumnDetails();
    }
  }

  /**
   * Edits the table-level check constraint as SQL text. It records whether the text was touched,
   * so that both deploy and the column-constraint reapply after doModify run only in that case.
   */
  private class TablePropConstraintsPage extends SQLAnyBasePropertiesPageController implements
      DocumentListener {
    /**
     * Set by any document event after _init; it gates verify, deploy and
     * _reApplyColumnCheckConstraints, and the reapply clears it again.
     */
    private boolean _isCheckConstraintModified;

    // controls
    private SybLabel checkConstraintTextLabel;
    private SQLAnyEditor checkConstraintEditor = new SQLAnyEditor();

    /**
     * The editor gets a text completer bound to the database's JDBC connection, so completion can
     * look up names from that database.
     */
    private TablePropConstraintsPage(SCDialogSupport ds) {
      super(ds, Support.getString("TABP_CHECK_CONSTRAINT"));

      // The editor gets vertical weight 0.4, so it takes part of any extra height when the dialog
      // is resized.
      checkConstraintEditor.setTextCompleterClient(new SQLAnyTextCompleterClient(_database
          .getSAConnection().getConnection()));
      checkConstraintEditor.getScrollPane().setPreferredSize(new Dimension(400, 100));
      checkConstraintTextLabel = new SybLabel(Support.getString("TABLE_PROP_SNCM_CHECK_CONSTRAINT"));
      checkConstraintTextLabel.setLabelFor(checkConstraintEditor);

      _panel.add(checkConstraintTextLabel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
          GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
      _panel.add(checkConstraintEditor.getScrollPane(), 0, 1, 1, 1, 1.0, 0.4,
          GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS);

      _init();
    }

    /**
     * When there is no constraint, the editor is seeded with an empty CHECK( ) template. The
     * listener is added after setText, so neither the template nor the loaded text counts as an
     * edit.
     */
    private void _init() {
      String checkConstraint;

      if ((checkConstraint = _table.getCheckConstraint()) != null && checkConstraint.length() > 0) {
        checkConstraintEditor.setText(checkConstraint);
      } else {
        checkConstraintEditor.setText("CHECK(  )");
      }

      checkConstraintEditor.getDocument().addDocumentListener(this);
    }

    /**
     * Disabled for proxy tables, although showDialog never gives proxy tables this page.
     */
    public void enableComponents() {
      checkConstraintTextLabel.setEnabled(!_isProxy);
      checkConstraintEditor.setEnabled(!_isProxy);
    }

    /**
     * Validates only when the text was edited. A result of -1 from validateCheckConstraint blocks
     * OK and returns focus to the editor.
     */
    public boolean verify() {
      if (_isCheckConstraintModified
          && Support.validateCheckConstraint(checkConstraintEditor.getText()) == -1) {
        Support.showError(getJDialog(), Support.getString("CHECK_ERRM_DEFINITION_INVALID"));
        checkConstraintEditor.requestFocusInWindow();
        return false;
      }

      return true;
    }

    /**
     * Validates the trimmed text again. A result of 0 stores an empty string, which clears the
     * constraint; any other result stores the trimmed text as typed.
     */
    public boolean deploy() {
      if (_isCheckConstraintModified) {
        String s = checkConstraintEditor.getText().trim();

        if (Support.validateCheckConstraint(s) == 0) // e.g. "CHECK(  )" or similar
        {
          // an empty constraint clears the check constraint
          _table.setCheckConstraint("");
        } else {
          _table.setCheckConstraint(s);
        }
      }

      return true;
    }

    // _reApplyColumnCheckConstraints() - reapply the column check constraints
    private void _reApplyColumnCheckConstraints() throws SAException {
      // Reapplies the check of every column that has a non-empty check constraint. The flag is
      // cleared only after the whole loop succeeds, so an exception from one column leaves it set
      // and propagates to the dialog's deploy.
      if (_isCheckConstraintModified) {
        int size = _columns.size();
        Column column;
        String s;

        for (int i = 0; i < size; i++) {
          column = _columns.get(i);

          if ((s = column.getCheckConstraint()) != null && s.length() > 0) {
            column.reApplyCheckConstraint();
          }
        }

        _isCheckConstraintModified = false;
      }
    }

    public void showHelp(boolean isWhatsThisHelp) {
      Support.showHelpIndex("HELP_SA_TABLE_PROP_CONSTRAINTS_TABLE", _dialogSupport,
          isWhatsThisHelp);
    }

    /**
     * Removes the document listener and destroys the editor before the base class cleans up.
     */
    public void releaseResources() {
      // destroy listeners
      checkConstraintEditor.getDocument().removeDocumentListener(this);

      // destroy controls
      checkConstraintEditor.destroy();

      // higher level processing
      super.releaseResources();
    }

    // changedUpdate(DocumentEvent) - invoked when the document changes
    public void changedUpdate(DocumentEvent e) {
      _isCheckConstraintModified = true;
      setModified(true);
    }

    // insertUpdate(DocumentEvent) - invoked when the document changes
    public void insertUpdate(DocumentEvent e) {
      _isCheckConstraintModified = true;
      setModified(true);
    }

    // removeUpdate(DocumentEvent) - invoked when the document changes
    public void removeUpdate(DocumentEvent e) {
      _isCheckConstraintModified = true;
      setModified(true);
    }
  }

  /**
   * Shows and edits the table's grants in a grid loaded by a background worker, with grant, revoke
   * and change actions from buttons, keys and mouse clicks. Changes are saved through the grid in
   * deploy.
   */
  private class TablePropPermissionsPage extends SQLAnyBasePropertiesPageController implements
      ListSelectionListener, MouseListener, ActionListener {
    /**
     * Loading worker for the grid; it is started by the general page and waited on or interrupted
     * by this page.
     */
    private SwingWorker _worker;

    // controls
    private ASAPermissionsGrid permissionsGrid;
    private SybButton grantButton;
    private SybButton revokeButton;
    private SybLabel columnPermissionsTextLabel;
    private SybLabel referencesTextLabel;
    private SQLAnyTextField referencesTextField;
    private SybLabel selectTextLabel;
    private SQLAnyTextField selectTextField;
    private SybLabel updateTextLabel;
    private SQLAnyTextField updateTextField;
    private SybLabel columnLegendLabel;
    private SybButton changeButton;
    private SybLabel permissionsTextLabel;
    private SQLAnyMultiColumnLabel legendLabel;
    private SQLAnyGridBagPanel subPanel;

    /**
     * Builds only the layout. The grid is filled and every listener is attached later, in the
     * worker's finished callback.
     */
    private TablePropPermissionsPage(SCDialogSupport ds) {
      super(ds, Support.getString("TABP_PERMISSIONS"));

      permissionsGrid = new ASAPermissionsGrid();
      permissionsGrid.getScrollPane().setPreferredSize(new Dimension(400, 140));
      permissionsTextLabel = new SybLabel(Support.getString("TABLE_PROP_SNCM_PERMISSIONS"));
      permissionsTextLabel.setLabelFor(permissionsGrid);

      _panel.add(permissionsTextLabel, 0, 0, GridBagConstraints.REMAINDER, 1, 0.0, 0.0,
          GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
      // The grid spans two rows so that the Grant and Revoke buttons stack to its right.
      _panel.add(permissionsGrid.getScrollPane(), 0, 1, 1, 2, 1.0, 1.0,
          GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS);

      grantButton = new SybButton(Support.getString("TABLE_PROP_BTTE_GRANT"));
      revokeButton = new SybButton(Support.getString("TABLE_PROP_BTTN_REVOKE"));
      _panel.add(grantButton, 1, 1, 1, 1, 0.0, 0.0,
          GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);

      _panel.add(revokeButton, 1, 2, 1, 1, 0.0,
          0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
          SQLAnyPanelConstants.INSETS);

      legendLabel = new SQLAnyMultiColumnLabel(STRS_LEGEND);
      legendLabel.setIntercellSpacing(new Dimension(5, 0));
      // Five extra gap values for the six legend columns: 10 pixels before each new abbreviation
      // pair and before the icon pair, none elsewhere.
      legendLabel.setExtraIntercolumnSpacing(new int[] {0, 10, 0, 10, 0});

      _panel.add(legendLabel, 0, 3, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
          GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);

      _panel.add(new JSeparator(), 0, 4, GridBagConstraints.REMAINDER, 1, 0.0, 0.0,
          GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
          SQLAnyPanelConstants.INSETS);

      subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);

      columnPermissionsTextLabel =
          new SybLabel(Support.getString("TABLE_PROP_SENC_COLUMN_PERMISSIONS"));
      subPanel.add(columnPermissionsTextLabel, 0, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
          GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);

      // The three column-list fields are read-only displays; setting the foreground to the
      // disabled colour makes them look read-only while still enabled.
      selectTextField = new SQLAnyTextField();
      selectTextField.setEditable(false);
      selectTextField.setForeground(selectTextField.getDisabledTextColor());
      selectTextLabel = new SybLabel(Support.getString("TABLE_PROP_LBCM_SELECT"));
      selectTextLabel.setLabelFor(selectTextField);
      subPanel.add(selectTextLabel, 0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
          GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
      subPanel.add(selectTextField, 1, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
          GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);

      updateTextField = new SQLAnyTextField();
      updateTextField.setEditable(false);
      updateTextField.setForeground(updateTextField.getDisabledTextColor());
      updateTextLabel = new SybLabel(Support.getString("TABLE_PROP_LBCM_UPDATE"));
      updateTextLabel.setLabelFor(updateTextField);
      subPanel.add(updateTextLabel, 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
          GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
      subPanel.add(updateTextField, 1, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
          GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);

      referencesTextField = new SQLAnyTextField();
      referencesTextField.setEditable(false);
      referencesTextField.setForeground(referencesTextField.getDisabledTextColor());
      referencesTextLabel = new SybLabel(Support.getString("TABLE_PROP_LBCM_REFERENCES"));
      referencesTextLabel.setLabelFor(referencesTextField);
      subPanel.add(referencesTextLabel, 0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
          GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
      subPanel.add(referencesTextField, 1, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
          GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);

      columnLegendLabel = new SybLabel(Support.getString("TABLE_PROP_LABL_COLUMN_LEGEND"));
      subPanel.add(columnLegendLabel, 1, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
          GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
      changeButton = new SybButton(Support.getString("TABLE_PROP_BTTE_CHANGE"));
      subPanel.add(changeButton, 2, 4, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
          GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);

      _panel.add(subPanel, 0, 5, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
          GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE);
    }

    /**
     * Loads the grants off the calling thread. construct returns null on success or the Throwable
     * it caught, and finished reads that value through get(). Database message logging is turned
     * off for the load and turned back on in a finally block, so it is restored even on failure.
     */
    private void _startWorker() {
      final SCDialogSupport dialogSupport = _dialogSupport;

      _worker = new SwingWorker(1, false) {
        public Object construct() {
          try {
            Support.enableDBMessageLogging(false);

            // fill the permissionsGrid
            permissionsGrid.setParentDialog(dialogSupport.getJDialog());
            permissionsGrid.setDatabaseBO(_databaseBO);
            permissionsGrid.setGridType(33);
            permissionsGrid.fillTableList(_table.getPermissions());

            return null;
          } catch (Throwable e) {
            return e;
          } finally {
            Support.enableDBMessageLogging(true);
          }
        }

        // Listeners and key bindings are attached only after a successful load, so on failure the
        // grid and buttons stay inert. endWait runs on every path to balance the startWait in
        // _waitForWorker.
        public void finished() {
          Throwable e = (Throwable) get();

          if (e == null) {
            // refresh permissions UI
            permissionsGrid.populate();
            permissionsGrid.getSelectionModel().addListSelectionListener(
                TablePropPermissionsPage.this);
            permissionsGrid.addMouseListener(TablePropPermissionsPage.this);
            // Insert, Delete and Space on the focused grid send the grant, revoke and change
            // commands with the grid as source, which actionPerformed tells apart from the
            // buttons.
            permissionsGrid.registerKeyboardAction(TablePropPermissionsPage.this, ACTN_GRANT_PERMISSION, KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, 0), JComponent.WHEN_FOCUSED);
            permissionsGrid.registerKeyboardAction(TablePropPermissionsPage.this, ACTN_REVOKE_PERMISSION, KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0), JComponent.WHEN_FOCUSED);
            permissionsGrid.registerKeyboardAction(TablePropPermissionsPage.this, ACTN_CHANGE_PERMISSION, KeyStroke.getKeyStroke(KeyEvent.VK_SPACE,0), JComponent.WHEN_FOCUSED);
            grantButton.addActionListener(TablePropPermissionsPage.this);
            revokeButton.addActionListener(TablePropPermissionsPage.this);
            changeButton.addActionListener(TablePropPermissionsPage.this);

          } else if (e instanceof SAException) {
            Support.showSAException(dialogSupport.getJDialog(), (SAException) e,
                Support.getString("TABLE_ERRM_LOAD_PERMISSIONS_FAILED"));
          } else {
            Support.showDetailsError(dialogSupport.getJDialog(), e,
                Support.getString("TABLE_ERRM_LOAD_PERMISSIONS_FAILED"));
          }

          dialogSupport.endWait();
        }
      };

      _worker.start();
    }

    /**
     * Blocks by polling every 100 ms until the worker ends. The wait indicator is shown only if
     * the worker is still running, and interrupts during sleep are ignored so the wait continues.
     */
    private void _waitForWorker() {
      if (_worker.isAlive()) {
        _dialogSupport.startWait(); // only if expected delay

        while (_worker.isAlive()) {
          try {
            Thread.sleep(100);
          } catch (InterruptedException e) {
          }
        }
      }
    }

    /**
     * On OK or Cancel, a worker that is still loading is interrupted and the wait indicator
     * cleared. A SecurityException from interrupting is ignored.
     */
    private void _interruptWorker() {
      try {
        if (_worker.isAlive()) {
          _worker.interrupt();
          _dialogSupport.endWait();
        }
      } catch (SecurityException e) {
        // nothing to do
      }
    }

    /**
     * Revoke needs at least one selected grant; the column-permission controls need exactly one.
     * For example, with two rows selected Revoke is enabled and Change is disabled. The Grant
     * button is never changed here.
     */
    public void enableComponents() {
      int rows = permissionsGrid.getSelectedRowCount();
      boolean singleRowSelected = rows == 1;

      revokeButton.setEnabled(rows > 0);

      columnPermissionsTextLabel.setEnabled(singleRowSelected);
      selectTextLabel.setEnabled(singleRowSelected);
      selectTextField.setEnabled(singleRowSelected);
      updateTextLabel.setEnabled(singleRowSelected);
      updateTextField.setEnabled(singleRowSelected);
      referencesTextLabel.setEnabled(singleRowSelected);
      referencesTextField.setEnabled(singleRowSelected);
      columnLegendLabel.setEnabled(singleRowSelected);
      changeButton.setEnabled(singleRowSelected);
    }

    /**
     * With exactly one grant selected, a new grant first gets default column lists from the table,
     * then the three fields show that grant's columns for the values 1, 8 and 16. With any other
     * selection the fields are cleared.
     */
    private void _refreshColumnPermissions() {
      if (permissionsGrid.getSelectedRowCount() == 1) {
        try {
          int row = permissionsGrid.getSelectedRow();

          if (permissionsGrid.isNewPermission(row)) {
            permissionsGrid.fillDefaultColumnLists(_table, row);
          }

          selectTextField.setText(permissionsGrid.getColumnsInPermission(row, 1));
          updateTextField.setText(permissionsGrid.getColumnsInPermission(row, 8));
          referencesTextField.setText(permissionsGrid.getColumnsInPermission(row, 16));
        } catch (SAException e) {
          Support.showSAException(getJDialog(), e,
              Support.getString("TABLE_ERRM_LOAD_PERMISSIONS_FAILED"));
        }
      } else {
        selectTextField.setText("");
        updateTextField.setText("");
        referencesTextField.setText("");
      }
    }

    /**
     * The page is marked modified and the column fields refreshed only when the grid reports a
     * change. enableComponents runs either way, because the selection may have changed.
     */
    private void _grantPermission() {
      if (permissionsGrid.onClickedGrant(_table.getName(), _table.getOwner(), 63)) {
        setModified(true);
        _refreshColumnPermissions();
      }

      enableComponents();
    }

    /**
     * Same pattern as granting, applied to the selected grants.
     */
    private void _revokePermission() {
      if (permissionsGrid.onClickedRevoke()) {
        setModified(true);
        _refreshColumnPermissions();
      }

      enableComponents();
    }

    /**
     * Toggles the permission in one grid cell. Unlike grant and revoke, it leaves the button
     * states unchanged.
     */
    private void _changePermission(int row, int col) {
      if (permissionsGrid.onClickedCell(row, col)) {
        setModified(true);
        _refreshColumnPermissions();
      }
    }

    /**
     * Passes the shared _columns list so the column-permission dialog offers the same columns as
     * the columns page.
     */
    private void _showTableColumnPermissionsDialog() {
      if (permissionsGrid.onClickedChangeColumnPermissions(_tableBO, _columns)) {
        setModified(true);
        _refreshColumnPermissions();
      }
    }

    /**
     * Saves the grants through the grid, separately from the table's doModify. A failure shows an
     * error and returns false.
     */
    public boolean deploy() {
      try {
        permissionsGrid.saveTablePermissions();
        return true;
      } catch (SAException e) {
        Support.showSAException(getJDialog(), e,
            Support.getString("TABLE_ERRM_SAVE_PERMISSIONS_FAILED"));
        return false;
      }
    }

    /**
     * Makes sure the grid is fully loaded before the page is shown.
     */
    public boolean onSetActive() {
      _waitForWorker();
      return super.onSetActive();
    }

    public boolean onOk() {
      _interruptWorker();
      return super.onOk();
    }

    public boolean onCancel() {
      _interruptWorker();
      return super.onCancel();
    }

    public void showHelp(boolean isWhatsThisHelp) {
      Support.showHelpIndex(_isProxy ? "HELP_SA_TABLE_PROP_PERMS_PROXY_TABLE"
          : "HELP_SA_TABLE_PROP_PERMS_TABLE", _dialogSupport, isWhatsThisHelp);
    }

    /**
     * Removes the listeners and unregisters the three keys, including those never added when
     * loading failed, then destroys the grid and drops the worker.
     */
    public void releaseResources() {
      // destroy listeners
      permissionsGrid.getSelectionModel().removeListSelectionListener(this);
      permissionsGrid.removeMouseListener(this);
      permissionsGrid.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, 0));
      permissionsGrid.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0));
      permissionsGrid.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0));
      grantButton.removeActionListener(this);
      revokeButton.removeActionListener(this);
      changeButton.removeActionListener(this);

      // destroy controls
      permissionsGrid.destroy();

      // others
      _worker = null;

      // higher level processing
      super.releaseResources();
    }

    // valueChanged(ListSelectionEvent) - invoked when the selection changes
    public void valueChanged(ListSelectionEvent e) {
      _refreshColumnPermissions();
      enableComponents();
    }

    // mouseClicked(MouseEvent) - invoked when the mouse button has been
    // clicked on a component
    public void mouseClicked(MouseEvent e) {
    }

    // mouseEntered(MouseEvent) - invoked when the mouse enters a component
    public void mouseEntered(MouseEvent e) {
    }

    // mouseExited(MouseEvent) - invoked when the mouse exits a component
    public void mouseExited(MouseEvent e) {
    }

    // cell under the mouse when the button was pressed
    int _pressedRow = -1;
    int _pressedColumn = -1;

    // mousePressed(MouseEvent) - invoked when a mouse button has been
    // pressed on a component
    public void mousePressed(MouseEvent e) {
      Point p = e.getPoint();

      _pressedRow = permissionsGrid.rowAtPoint(p);
      _pressedColumn = permissionsGrid.columnAtPoint(p);
    }

    // mouseReleased(MouseEvent) - invoked when a mouse button has been
    // released on a component
    public void mouseReleased(MouseEvent e) {
      Point p = e.getPoint();
      int row = permissionsGrid.rowAtPoint(p);
      int column = permissionsGrid.columnAtPoint(p);

      if (row < 0 || column < 0 || row != _pressedRow || column != _pressedColumn) {
        return;
      }

      _changePermission(row, column);
    }

    // actionPerformed(ActionEvent) - invoked when an action occurs
    public void actionPerformed(ActionEvent e) {
      Object source = e.getSource();
      String actionCommand = e.getActionCommand();

      if (source == permissionsGrid) {
        if (actionCommand != null) {
          if (actionCommand.equals(ACTN_GRANT_PERMISSION)) {
            _grantPermission();
          } else if (actionCommand.equals(ACTN_REVOKE_PERMISSION)) {
            _revokePermission();
          } else if (actionCommand.equals(ACTN_CHANGE_PERMISSION)) {
            // Space acts on the grid's currently selected cell.
            _changePermission(permissionsGrid.getSelectedRow(), permissionsGrid.getSelectedColumn());
          }
        }
      } else // buttons
      {
        if (source == grantButton) {
          _grantPermission();
        } else if (source == revokeButton) {
          _revokePermission();
        } else if (source == changeButton) {
          _showTableColumnPermissionsDialog();
        }
      }
    }
  }

  /**
   * Shows the table width and row count, and edits the percent free space, the replication flag
   * and the encryption flag, hiding or disabling each group according to the table type and the
   * database's support.
   */
  private class TablePropMiscellaneousPage extends SQLAnyBasePropertiesPageController implements
      ActionListener, ItemListener, ChangeListener, DocumentListener {
    // controls
    private SybLabel maxTableWidthLabel;
    private JSeparator numberOfRowsSeparator;
    private SybLabel numberOfRowsTextLabel;
    private SybLabel numberOfRowsLabel;
    private SybButton calculateButton;
    private SybMultiLineLabel numberOfRowsNoteMultiLineLabel;
    private JSeparator freeSpaceSeparator;
    private SybLabel freeSpaceTextLabel;
    private SybRadioButton freeSpaceDefaultRadioButton;
    private SybRadioButton freeSpacePercentageRadioButton;
    private SQLAnyIntegerSpinner freeSpacePercentageSpinner;
    private SybLabel freeSpaceBytesLabel;
    private JSeparator isReplicatingSeparator;
    private SybCheckBox isReplicatingCheckBox;
    private SybCheckBox isEncryptedCheckBox;
    private SybLabel maxTableWidthTextLabel = new SybLabel(
        Support.getString("LABC_MAXIMUM_TABLE_WIDTH"));
    private SybMultiLineLabel maxTableWidthNoteMultiLineLabel;

    /**
     * Declared to throw because _init wraps a failure to read the table width; the exception
     * passes through the dialog constructor to showDialog.
     */
    private TablePropMiscellaneousPage(SCDialogSupport ds) throws SQLAnyException {
      super(ds, Support.getString("TABP_MISCELLANEOUS"));

      maxTableWidthLabel = new SybLabel();
      maxTableWidthNoteMultiLineLabel = new SybMultiLineLabel(
          Support.getString("TABLE_PROP_NOTE_MAXIMUM_TABLE_WIDTH"));

      _panel.add(maxTableWidthTextLabel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
          GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
      _panel.add(maxTableWidthLabel, 1, 0, GridBagConstraints.REMAINDER, 1, 0.0, 0.0,
          GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
      _panel.add(maxTableWidthNoteMultiLineLabel, 0, 1, GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
          GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
          SQLAnyPanelConstants.INSETS);

      numberOfRowsSeparator = new JSeparator();
      _panel.add(numberOfRowsSeparator, 0, 2, GridBagConstraints.REMAINDER, 1, 0.0, 0.0,
          GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
          SQLAnyPanelConstants.INSETS);

      numberOfRowsTextLabel = new SybLabel(Support.getString("LABC_NUMBER_OF_ROWS"));
      numberOfRowsLabel = new SybLabel();
      calculateButton = new SybButton(Support.getString("TABLE_PROP_BTTN_CALCULATE"));
      numberOfRowsNoteMultiLineLabel = new SybMultiLineLabel(
          Support.getString("TABLE_PROP_NOTE_NUMBER_OF_ROWS"));

      _panel.add(numberOfRowsTextLabel, 0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
          GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
      _panel.add(numberOfRowsLabel, 1, 3, GridBagConstraints.REMAINDER, 1, 0.0, 0.0,
          GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
      _panel.add(calculateButton, 1, 4, GridBagConstraints.REMAINDER, 1, 0.0, 0.0,
          GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
      _panel.add(numberOfRowsNoteMultiLineLabel, 0, 5, GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
          GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
          SQLAnyPanelConstants.INSETS);

      freeSpaceSeparator = new JSeparator();
      _panel.add(freeSpaceSeparator, 0, 6, GridBagConstraints.REMAINDER, 1, 0.0, 0.0,
          GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
          SQLAnyPanelConstants.INSETS);

      freeSpaceTextLabel = new SybLabel(Support.getString("LABC_FREE_SPACE"));
      freeSpaceDefaultRadioButton =
          new SybRadioButton(Support.getString("TABLE_PROP_RADB_PCTFREE_DEFAULT"));
      freeSpacePercentageRadioButton =
          new SybRadioButton(Support.getString("TABLE_PROP_RABC_PCTFREE_PERCENTAGE"));
      SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] {freeSpaceDefaultRadioButton,
          freeSpacePercentageRadioButton});
      // The percentage spinner starts at 0 and is limited to the range 0 to 100.
      freeSpacePercentageSpinner = new SQLAnyIntegerSpinner(0, 0, 100);
      freeSpaceBytesLabel = new SybLabel();

      _panel.add(freeSpaceTextLabel, 0, 7, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
          GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
      _panel.add(freeSpaceDefaultRadioButton, 1, 7, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
          GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
      _panel.add(freeSpacePercentageRadioButton, 2, 7, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
          GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
      _panel.add(freeSpacePercentageSpinner, 3, 7, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
          GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
      _panel.add(freeSpaceBytesLabel, 1, 8, GridBagConstraints.REMAINDER, 1, 0.0, 0.0,
          GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST);

      isReplicatingSeparator = new JSeparator();
      _panel.add(isReplicatingSeparator, 0, 9, GridBagConstraints.REMAINDER, 1, 0.0, 0.0,
          GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
          SQLAnyPanelConstants.INSETS);

      isReplicatingCheckBox =
          new SybCheckBox(Support.getString("TABLE_PROP_CHKB_TABLE_IS_REPLICATING_DATA"));
      _panel.add(isReplicatingCheckBox, 0, 10, GridBagConstraints.REMAINDER, 1, 0.0, 0.0,
          GridBagConstraints.WEST, GridBagConstraints.NONE,
          SQLAnyPanelConstants.INSETS_FIRST);

      isEncryptedCheckBox = new SybCheckBox(Support.getString("TABLE_PROP_CHKB_TABLE_IS_ENCRYPTED"));
      _panel.add(isEncryptedCheckBox, 0, 11, GridBagConstraints.REMAINDER, 1, 0.0, 0.0,
          GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST);

      // Glue in the last row takes all spare height, keeping the controls packed at the top when
      // the dialog grows.
      _panel.add(Box.createGlue(), 0, 12, GridBagConstraints.REMAINDER, 1, 1.0, 1.0,
          GridBagConstraints.CENTER, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE);

      _init();
    }

    /**
     * Loads every value before adding any listener, so initialising does not mark the page
     * modified.
     */
    private void _init() throws SQLAnyException {
      // max table width
      try {
        maxTableWidthLabel.setText(MessageText.format(Support.getString("TABLE_PROP_LABL_BYTES"),
            new Object[] {String.valueOf(_table.getTableWidth())}));
      } catch (SAException e) {
        throw new SQLAnyException(Support.getString("TABLE_ERRM_LOAD_MAX_WIDTH_FAILED"), e);
      }

      // number of rows
      if (_isBase) {
        numberOfRowsLabel.setText(MessageText.format(
            Support.getString("TABLE_PROP_LABL_APPROXIMATE_ROW_COUNT"),
            new Object[] {String.valueOf(_table.getApproxRowCount())}));
      } else if (_isProxy) // proxy
      {
        numberOfRowsLabel.setText(Support.getString("LABL_UNKNOWN_PARENTHESIZED"));
      } else // global temporary tables
      {
        numberOfRowsSeparator.setVisible(false);
        numberOfRowsTextLabel.setVisible(false);
        numberOfRowsLabel.setVisible(false);
        calculateButton.setVisible(false);
        numberOfRowsNoteMultiLineLabel.setVisible(false);
      }

      // percent free
      if (!_isProxy) {
        if (_isTablePercentFreeAvailable) {
          _initPercentFree();
        }
      } else // proxy
      {
        freeSpaceSeparator.setVisible(false);
        freeSpaceTextLabel.setVisible(false);
        freeSpaceDefaultRadioButton.setVisible(false);
        freeSpacePercentageRadioButton.setVisible(false);
        freeSpacePercentageSpinner.setVisible(false);
        freeSpaceBytesLabel.setVisible(false);
      }

      // replication
      if (_isBase) {
        isReplicatingCheckBox.setSelected(_table.isReplicating());
        isEncryptedCheckBox.setSelected(_table.isEncrypted()
            || _database.getEncryptionScope() == 2);
      } else // global temporary and proxy tables
      {
        isReplicatingSeparator.setVisible(false);
        isReplicatingCheckBox.setVisible(false);
        isEncryptedCheckBox.setVisible(false);
      }

      // add listeners
      calculateButton.addActionListener(this);
      isReplicatingCheckBox.addItemListener(this);
      isEncryptedCheckBox.addItemListener(this);
      freeSpaceDefaultRadioButton.addItemListener(this);
      freeSpacePercentageRadioButton.addItemListener(this);
      freeSpacePercentageSpinner.addChangeListener(this);
      freeSpacePercentageSpinner.getTextField().getDocument().addDocumentListener(this);
    }

    /**
     * A stored value of -1 selects the default option and presets the spinner to 10, so switching
     * to percentage starts from 10. Any other value selects percentage with that number.
     */
    private void _initPercentFree() {
      int percentFree;

      if ((percentFree = _table.getPercentFree()) == -1) {
        freeSpaceDefaultRadioButton.setSelected(true);
        freeSpacePercentageSpinner.setValue(10);
      } else {
        freeSpacePercentageRadioButton.setSelected(true);
        freeSpacePercentageSpinner.setValue(percentFree);
      }

      _refreshFreeSpaceBytes();
    }

    /**
     * Shows free bytes per page: 200 for the default option, otherwise page size times percent
     * divided by 100 in integer arithmetic. For example, 4096 at 10% gives 40960 / 100 = 409.
     */
    private void _refreshFreeSpaceBytes() {
      int freeSpaceBytes;

      if (freeSpaceDefaultRadioButton.isSelected()) {
        freeSpaceBytes = 200;
      } else {
        int percentFree = freeSpacePercentageSpinner.getIntValue();

        freeSpaceBytes = _database.getPageSize() * percentFree / 100;
      }

      freeSpaceBytesLabel.setText(MessageText.format(
          Support.getString("TABLE_PROP_LABL_BYTES_PER_PAGE"),
          new Object[] {String.valueOf(freeSpaceBytes)}));
    }

    /**
     * Runs from the Calculate button and replaces the approximate count with the exact count. On
     * failure the error is shown and the label keeps its previous text.
     */
    private void _updateRowCount() {
      try {
        numberOfRowsLabel.setText(String.valueOf(_table.getExactRowCount()));
      } catch (SAException e) {
        Support.showSAException(getJDialog(), e,
            Support.getString("TABLE_ERRM_LOAD_ROW_COUNT_FAILED"));
      }
    }

    /**
     * The spinner is enabled only while the percentage option is selected, and the encryption box
     * only when the database encryption scope is 1.
     */
    public void enableComponents() {
      boolean isPercentageSelected = freeSpacePercentageRadioButton.isSelected();

      numberOfRowsTextLabel.setEnabled(!_isGlobalTemporary);
      numberOfRowsNoteMultiLineLabel.setEnabled(!_isGlobalTemporary);
      calculateButton.setEnabled(!_isGlobalTemporary);
      freeSpaceTextLabel.setEnabled(!_isProxy && _isTablePercentFreeAvailable);
      freeSpaceDefaultRadioButton.setEnabled(!_isProxy && _isTablePercentFreeAvailable);
      freeSpacePercentageRadioButton.setEnabled(!_isProxy && _isTablePercentFreeAvailable);
      freeSpacePercentageSpinner.setEnabled(!_isProxy && _isTablePercentFreeAvailable
          && isPercentageSelected);
      isReplicatingCheckBox.setEnabled(_isBase);
      isEncryptedCheckBox.setEnabled(_isBase && _database.getEncryptionScope() == 1);
    }

    /**
     * Writes replication only for base tables, and encryption only when the scope is 1. Percent
     * free is stored as the spinner value, or as -1 for the default option; for example, default
     * stores -1 and percentage with 15 stores 15.
     */
    public boolean deploy() {
      if (_isBase) {
        _table.setReplicating(isReplicatingCheckBox.isSelected());

        if (_database.getEncryptionScope() == 1) {
          // cannot change encrypted status if db scope encryption used
          _table.setEncrypted(isEncryptedCheckBox.isSelected());
        }
      }

      if (!_isProxy && _isTablePercentFreeAvailable) {
        if (freeSpacePercentageRadioButton.isSelected()) {
          _table.setPercentFree(freeSpacePercentageSpinner.getIntValue());
        } else {
          _table.setPercentFree(-1);
        }
      }

      return true;
    }

    public void showHelp(boolean isWhatsThisHelp) {
      Support.showHelpIndex(_isProxy ? "HELP_SA_TABLE_PROP_MISC_PROXY_TABLE"
          : "HELP_SA_TABLE_PROP_MISC_TABLE", _dialogSupport, isWhatsThisHelp);
    }

    /**
     * Removes every listener added at the end of _init before the base class cleans up.
     */
    public void releaseResources() {
      // destroy listeners
      calculateButton.removeActionListener(this);
      isReplicatingCheckBox.removeItemListener(this);
      isEncryptedCheckBox.removeItemListener(this);
      freeSpaceDefaultRadioButton.removeItemListener(this);
      freeSpacePercentageRadioButton.removeItemListener(this);
      freeSpacePercentageSpinner.removeChangeListener(this);
      freeSpacePercentageSpinner.getTextField().getDocument().removeDocumentListener(this);

      // higher level processing
      super.releaseResources();
    }

    // actionPerformed(ActionEvent) - invoked when an action occurs
    public void actionPerformed(ActionEvent e) {
      _updateRowCount();
    }

    // itemStateChanged(ItemEvent) - invoked when the item state changes
    public void itemStateChanged(ItemEvent e) {
      setModified(true);
      _refreshFreeSpaceBytes();
      enableComponents();
    }

    // stateChanged(ChangeEvent) - invoked when the spinner content
    // changes
    public void stateChanged(ChangeEvent e) {
      setModified(true);
      _refreshFreeSpaceBytes();
    }

    // changedUpdate(DocumentEvent) - invoked when an attribute or set of
    // attributes changes
    public void changedUpdate(DocumentEvent e) {
      setModified(true);
    }

    // insertUpdate(DocumentEvent) - invoked when an insert updates the
    // document
    public void insertUpdate(DocumentEvent e) {
      setModified(true);
    }

    // removeUpdate(DocumentEvent) - invoked when a remove updates the
    // document
    public void removeUpdate(DocumentEvent e) {
      setModified(true);
    }
  }
}
