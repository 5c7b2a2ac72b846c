/*
 * Runs a six-page modal wizard that collects the settings for a new database trigger and then
 * creates it. Each page's verify or deploy step copies its choices either into shared fields of
 * the outer wizard (_tableBO, _events, _columnNames, _isStatementLevel, _timing, _order, _body) or
 * directly onto the Trigger object. Later pages read those fields: the events page lists the
 * columns of the chosen table, and the timing page limits its choices by the events and the level.
 * When a choice that another page depends on changes, the page holding it marks that page with
 * setRefresh. When the wizard finishes, deploy builds the trigger source from the shared fields,
 * creates the trigger, registers it with the trigger set and hands it back through an ObjectRef,
 * which showDialog uses to select the trigger and focus its editor.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Column;
import com.sybase.asa.Database;
import com.sybase.asa.SAException;
import com.sybase.asa.Table;
import com.sybase.asa.Trigger;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyCheckIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyCheckTable;
import com.sybase.sqlanywhere.util.SQLAnyEditor;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyIntegerSpinner;
import com.sybase.sqlanywhere.util.SQLAnyList;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableCheckEvent;
import com.sybase.sqlanywhere.util.SQLAnyTableCheckListener;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class TriggerWizard extends SQLAnyBaseWizardDialogController {

   private static final Icon ICON_TRIGGER_WIZ = SQLAnyImageLoader.getImageIcon("triggerwiz", 1005);
   /**
    * Placeholder comment used in the default trigger body; showDialog later searches the editor
    * for this exact text to put the caret where the user types statements.
    */
   private static final String STR_TYPE_TRIGGER_STATEMENTS_COMMENT = "/* " + Support.getString("TRIGGER_SUBT_TYPE_TRIGGER_STATEMENTS") + " */";

   /**
    * Body used when no conflict template applies: a single tab-indented placeholder line ending in
    * a newline, which _buildSource places between BEGIN and END.
    */
   private static final String SQL_DEFAULT_BODY = "\t" + STR_TYPE_TRIGGER_STATEMENTS_COMMENT + "\n";

   // delegate (never null)
   private TriggerSetBO _triggerSetBO;
   /**
    * Table the trigger belongs to; null at construction when the user must pick one, and then set
    * by the name page's verify from the selected row.
    */
   private TableBO _tableBO;
   private DatabaseBO _databaseBO;
   private Database _database;

   // business object
   private Trigger _trigger;

   /**
    * Out-parameter shared with showDialog; deploy stores the new TriggerBO here, so it stays empty
    * unless the trigger was actually created.
    */
   private ObjectRef _newItem;
   /**
    * True when no table was passed in, which makes the name page show a table list and take the
    * table from it.
    */
   private boolean _showTableSelection;
   /**
    * Event choice: either a mask of 1 for INSERT, 2 for DELETE and 4 for UPDATE, or exactly 8 for
    * UPDATE OF the columns in _columnNames; set by the events page's verify.
    */
   private byte _events;
   /**
    * Column names for UPDATE OF; null unless _events is 8.
    */
   private ArrayList<String> _columnNames;
   /**
    * Set by the level page's verify; it controls FOR EACH STATEMENT versus ROW and which timings
    * the timing page allows.
    */
   private boolean _isStatementLevel;
   /**
    * 0 means BEFORE, 1 means AFTER and 2 means RESOLVE (remote conflict); set by the timing page's
    * deploy. _buildSource writes AFTER for any other value.
    */
   private byte _timing;
   /**
    * Trigger order taken from the timing page's spinner, which is bounded by Short.MAX_VALUE so
    * the cast to short keeps the value.
    */
   private short _order;
   /**
    * SQL placed between BEGIN and END; set by the conflict template page's deploy, either to a
    * template body or to SQL_DEFAULT_BODY.
    */
   private String _body;

   // performs inter-page interactivity
   private TriggerWizEventsPage _eventsPage;
   /**
    * Kept so other pages can call setRefresh on it when the events or the level change.
    */
   private TriggerWizTimingPage _timingPage;

   /**
    * Localized correlation names, used both in the REFERENCING hint and inside the conflict
    * templates so that the two agree.
    */
   private static final String STR_NEW_NAME = Support.getString("TRIGGER_SUBT_NEW_NAME");
   private static final String STR_OLD_NAME = Support.getString("TRIGGER_SUBT_OLD_NAME");
   private static final String STR_REMOTE_NAME = Support.getString("TRIGGER_SUBT_REMOTE_NAME");
   private static final String STR_COLUMN_NAME = Support.getString("TRIGGER_SUBT_COLUMN_NAME");
   /**
    * Qualified placeholders of the form correlation-name.column-name, which the user replaces with
    * real column references after creation.
    */
   private static final String STR_NEW_COLUMN_NAME = STR_NEW_NAME + "." + STR_COLUMN_NAME;
   private static final String STR_OLD_COLUMN_NAME = STR_OLD_NAME + "." + STR_COLUMN_NAME;
   private static final String STR_REMOTE_COLUMN_NAME = STR_REMOTE_NAME + "." + STR_COLUMN_NAME;

   /**
    * Remote-conflict templates, listed on the conflict page in this order. Apart from the first,
    * each sets the new value from the old one: minimum keeps the smaller (old 3, new 7 gives 3),
    * maximum keeps the larger, and average halves their sum (old 10, new 20 gives 15). Additive
    * applies the local change to the old value (old 12, new 15, remote 10 gives 17). Discard
    * always takes the old value, earliest and latest timestamp keep the earlier or later value,
    * and overwrite only adds comments, so the new value stays.
    */
   private static final ConflictTemplate CONFLICT_TEMPLATES[] =
   {
      new ConflictTemplate(Support.getString("TBLC_USER_DEFINED"), SQL_DEFAULT_BODY),

      new ConflictTemplate(Support.getString("TBLC_MINIMUM_VALUE"),
         "\t/* " + Support.getString("TBLC_MINIMUM_VALUE") + " */\n" +
         "\tIF ( " + STR_NEW_COLUMN_NAME + " IS NULL OR " + STR_OLD_COLUMN_NAME + " < " + STR_NEW_COLUMN_NAME + " ) THEN\n" +
         "\t\tSET " + STR_NEW_COLUMN_NAME + " = " + STR_OLD_COLUMN_NAME + "\n" +
         "\tEND IF\n"),

      new ConflictTemplate(Support.getString("TBLC_MAXIMUM_VALUE"),
         "\t/* " + Support.getString("TBLC_MAXIMUM_VALUE") + " */\n" +
         "\tIF ( " + STR_NEW_COLUMN_NAME + " IS NULL OR " + STR_OLD_COLUMN_NAME + " > " + STR_NEW_COLUMN_NAME + " ) THEN\n" +
         "\t\tSET " + STR_NEW_COLUMN_NAME + " = " + STR_OLD_COLUMN_NAME + "\n" +
         "\tEND IF\n"),

      new ConflictTemplate(Support.getString("TBLC_AVERAGE_VALUE"),
         "\t/* " + Support.getString("TBLC_AVERAGE_VALUE") + " */\n" +
         "\tIF ( " + STR_NEW_COLUMN_NAME + " IS NOT NULL AND " + STR_OLD_COLUMN_NAME + " IS NOT NULL ) THEN\n" +
         "\t\tSET " + STR_NEW_COLUMN_NAME + " = ( " + STR_OLD_COLUMN_NAME + " + " + STR_NEW_COLUMN_NAME + " ) / 2\n" +
         "\tELSE\n" +
         "\t\t/* " + Support.getString("TRIGGER_SUBT_CONFLICT_TRIGGER_AVERAGE_COMMENT") + " */\n" +
         "\tEND IF\n"),

      new ConflictTemplate(Support.getString("TBLC_ADDITIVE"),
         "\t/* " + Support.getString("TBLC_ADDITIVE") + " */\n" +
         "\tIF ( " + STR_NEW_COLUMN_NAME + " IS NOT NULL\n" +
         "\t AND " + STR_OLD_COLUMN_NAME + " IS NOT NULL\n" +
         "\t AND " + STR_REMOTE_COLUMN_NAME + " IS NOT NULL ) THEN\n" +
         "\t\tSET " + STR_NEW_COLUMN_NAME + " = " + STR_OLD_COLUMN_NAME + " + " + STR_NEW_COLUMN_NAME + " - " + STR_REMOTE_COLUMN_NAME + "\n" +
         "\tELSE\n" +
         "\t\t/* " + Support.getString("TRIGGER_SUBT_CONFLICT_TRIGGER_ADDITIVE_COMMENT") + " */\n" +
         "\tEND IF\n"),

      new ConflictTemplate(Support.getString("TBLC_OVERWRITE"),
         "\t/* " + Support.getString("TBLC_OVERWRITE") + " */\n" +
         "\t/* " + Support.getString("TRIGGER_SUBT_CONFLICT_TRIGGER_OVERWRITE_COMMENT") + " */\n"),

      new ConflictTemplate(Support.getString("TBLC_DISCARD"),
         "\t/* " + Support.getString("TBLC_DISCARD") + " */\n" +
         "\tSET " + STR_NEW_COLUMN_NAME + " = " + STR_OLD_COLUMN_NAME + "\n"),

      new ConflictTemplate(Support.getString("TBLC_EARLIEST_TIMESTAMP"),
         "\t/* " + Support.getString("TBLC_EARLIEST_TIMESTAMP") + " */\n" +
         "\t/* " + Support.getString("TRIGGER_SUBT_CONFLICT_TRIGGER_TIMESTAMP_COMMENT") + " */\n" +
         "\tIF ( " + STR_OLD_COLUMN_NAME + " < " + STR_NEW_COLUMN_NAME + " ) THEN\n" +
         "\t\tSET " + STR_NEW_COLUMN_NAME + " = " + STR_OLD_COLUMN_NAME + "\n" +
         "\tEND IF\n"),

      new ConflictTemplate(Support.getString("TBLC_LATEST_TIMESTAMP"),
         "\t/* " + Support.getString("TBLC_LATEST_TIMESTAMP") + " */\n" +
         "\t/* " + Support.getString("TRIGGER_SUBT_CONFLICT_TRIGGER_TIMESTAMP_COMMENT") + " */\n" +
         "\tIF ( " + STR_OLD_COLUMN_NAME + " > " + STR_NEW_COLUMN_NAME + " ) THEN\n" +
         "\t\tSET " + STR_NEW_COLUMN_NAME + " = " + STR_OLD_COLUMN_NAME + "\n" +
         "\tEND IF\n")
   };

   // constructors -----------------------------------------------------------

   static boolean showDialog(Window owner, TriggerSetBO triggerSetBO, TableBO tableBO)
   {
      SCDialogSupport dlgSupport = Support.createDialogSupport(owner);
      // Empty holder passed into the wizard; only a successful deploy fills it.
      ObjectRef newItem = new ObjectRef();

      // Building the wizard loads the table list and can fail; in that case the error is reported
      // and the dialog is never shown.
      try
      {
         dlgSupport.setDialogController(new TriggerWizard(dlgSupport, triggerSetBO, tableBO, newItem));
      }
      catch (SQLAnyException e)
      {
         Support.handleSQLAnyException(owner, e);
         return false;
      }

      dlgSupport.setTitle(Support.getString("TRIGGER_WIZ_WINT"));
      dlgSupport.setResizable(true);
      dlgSupport.setStandardButtons(true);
      dlgSupport.setHelpButton(false);
      dlgSupport.setModal(true);
      // Blocks until the modal dialog closes; true when the user finished the wizard rather than
      // cancelling.
      boolean selected = dlgSupport.render();
      // Both conditions must hold, because newItem stays null whenever deploy did not create the
      // trigger.
      if (selected && newItem.object != null)
      {
         TriggerBO triggerBO = (TriggerBO) newItem.object;
         triggerBO.select((byte) 1);
         // Switches to the SQL details tab and puts focus and the caret on the placeholder
         // comment, when present, so the user can start typing the trigger statements.
         Support.setSelectedDetailsTab(Support.getString("TABP_SQL"));
         SQLAnyEditor editor = triggerBO.getCodeDetailsPanel().getEditor();
         editor.requestFocusInWindow();
         editor.find(STR_TYPE_TRIGGER_STATEMENTS_COMMENT, true, false, false, true);
      }
      return selected;
   }

   private TriggerWizard(SCDialogSupport dlgSupport, TriggerSetBO triggerSetBO, TableBO tableBO, ObjectRef newItem)
      throws SQLAnyException
   {
      // Six page slots, filled below in the order the wizard shows them.
      super(dlgSupport, new SCPageController[6]);
      this._triggerSetBO = triggerSetBO;
      this._tableBO = tableBO;
      this._newItem = newItem;
      this._databaseBO = triggerSetBO.getDatabaseBO();
      this._database = _databaseBO.getDatabase();

      // Create the new Trigger
      this._trigger = new Trigger(_database);

      // Let the user pick the table when none was given
      this._showTableSelection = tableBO == null;

      // Slot order matters: the timing page's onWizardNext returns 5 or 6, which match the
      // conflict-template and comment slots when counted from one.
      _pageControllers[0] = new TriggerWizNamePage(dlgSupport);
      // The events and timing pages are also kept in fields so that other pages can mark them for
      // refresh.
      _pageControllers[1] = _eventsPage = new TriggerWizEventsPage(dlgSupport);
      _pageControllers[2] = new TriggerWizLevelPage(dlgSupport);
      _pageControllers[3] = _timingPage = new TriggerWizTimingPage(dlgSupport);
      _pageControllers[4] = new TriggerWizConflictTemplatePage(dlgSupport);
      _pageControllers[5] = new TriggerWizCommentPage(dlgSupport);
   }

   /**
    * Runs when the wizard finishes, after the pages have stored their choices. It builds the
    * source text, creates the trigger in the database, then adds it to the trigger set's items and
    * publishes it through _newItem. An SAException from any of these steps is shown with a
    * create-failed message and false is returned, leaving _newItem empty.
    */
   public boolean deploy()
   {
      try
      {
         // Create Trigger
         _trigger.setSource(_buildSource());
         _trigger.create();

         // Create TriggerBO from Trigger
         TriggerBO triggerBO = _triggerSetBO.addToAll(_trigger);
         // Published only after both create and addToAll have succeeded.
         _newItem.object = triggerBO;

         return true;
      }
      catch (SAException e) {
         Support.showSAException(getJDialog(), e, Support.getString("TRIGGER_ERRM_CREATE_FAILED"));
      }
      return false;

   }

   /**
    * Builds the trigger text from the shared fields, starting with a space and the timing keyword;
    * the trigger name is not part of it. The order is timing, events, ORDER n ON owner.table, a
    * commented-out REFERENCING clause, FOR EACH ROW or STATEMENT with a commented-out WHEN, and
    * then BEGIN, _body and END. Example: _timing 1, _events 2, _order 1 and row level give AFTER
    * DELETE, ORDER 1 ON the quoted table, a REFERENCING hint with OLD only, and FOR EACH ROW.
    */
   private String _buildSource()
   {
      StringBuilder buffer = new StringBuilder(128);
      // _tableBO must be set by now; when a table is chosen in the wizard, it comes from the name
      // page's verify.
      Table table = _tableBO.getTable();

      buffer.append(' ');
      // Example: _timing 2 writes RESOLVE, which also adds the REMOTE name further down.
      switch (_timing)
      {
      case 0:   buffer.append("BEFORE"); break;
      case 1 :  buffer.append("AFTER"); break;
      case 2 :  buffer.append("RESOLVE"); break;
      default : buffer.append("AFTER"); break;
      }
      buffer.append(' ');
      
      // 8 = UPDATE OF columns; otherwise a mask of INSERT (1), DELETE (2), UPDATE (4)
      if (_events == 8)
      {

         // Example: checked columns a and b produce UPDATE OF followed by their identifier list,
         // built by SQLAnyUtils.
         buffer.append("UPDATE OF ");
         buffer.append(SQLAnyUtils.buildSQLIdentifierList(_columnNames));

      }
      else
      {

         // Bits are tested in INSERT, DELETE, UPDATE order, so _events 6 gives the list DELETE,
         // UPDATE and 7 gives all three.
         ArrayList list = new ArrayList();
         if ((_events & 1) != 0)
            list.add("INSERT");
         if ((_events & 2) != 0)
            list.add("DELETE");
         if ((_events & 4) != 0)
            list.add("UPDATE");
         buffer.append(SQLAnyUtils.buildSQLKeywordList(list));

      }
      buffer.append("\nORDER ");
      // _order is at least 1 because of the spinner's bounds, so the clause always carries a
      // positive number.
      buffer.append(String.valueOf(_order));
      buffer.append(" ON ");
      // Owner and table name are quoted separately and joined with a dot, which keeps a dot inside
      // either name from being read as the separator.
      buffer.append(_database.quoteIdentifier(table.getOwner()));
      buffer.append('.');
      buffer.append(_database.quoteIdentifier(table.getName()));
      // The REFERENCING clause is written inside a SQL comment as a hint the user can enable; as
      // generated, it has no effect.
      buffer.append("\n/* REFERENCING");
      // OLD is offered unless INSERT is the only event: for _events 1, 1 & ~1 is 0, while for 5
      // (INSERT and UPDATE), 5 & ~1 is 4, so OLD is added. The value 8 also passes.
      if ((_events & ~1) != 0)
      {
         buffer.append(" OLD AS ");
         buffer.append(STR_OLD_NAME);
      }
      // NEW is offered unless DELETE is the only event: 2 & ~2 is 0, but 3 & ~2 is 1.
      if ((_events & ~2) != 0)
      {
         buffer.append(" NEW AS ");
         buffer.append(STR_NEW_NAME);
      }
      // The REMOTE name is only added for the RESOLVE timing, matching the remote placeholder used
      // by the additive template.
      if (_timing == 2)
      {
         buffer.append(" REMOTE AS ");
         buffer.append(STR_REMOTE_NAME);
      }
      buffer.append(" */\n");
      buffer.append("FOR EACH ");
      buffer.append(_isStatementLevel ? "STATEMENT" : "ROW");
      // The WHEN condition is also emitted as a comment, holding a localized placeholder for the
      // search condition.
      buffer.append(" /* WHEN( ");
      buffer.append(Support.getString("TRIGGER_SUBT_SEARCH_CONDITION"));
      buffer.append(" ) */\n");
      buffer.append("BEGIN\n");
      // Every body in this class ends with a newline, so END always starts on its own line.
      buffer.append(_body);
      buffer.append("END\n");
      return buffer.toString();

   }

   // SCPageController interface ---------------------------------------------

   // releases internal resources (called by parent before clearing reference)
   public void releaseResources()
   {
      // Drops references to business objects, the trigger and the pages so the dialog holds
      // nothing after closing; the base class is released last.
      _triggerSetBO = null;
      _tableBO = null;
      _databaseBO = null;
      _database = null;
      _trigger = null;
      _newItem = null;
      _columnNames = null;
      _body = null;
      _eventsPage = null;
      _timingPage = null;
      super.releaseResources();
   }

   // page controllers -------------------------------------------------------

   private class TriggerWizNamePage
      extends SQLAnyBaseWizardPageController
      implements DocumentListener, ListSelectionListener
   {

      // components
      private SybMultiLineLabel introTextMultiLineLabel;
      private SybLabel tableTextLabel;
      private SQLAnyTable tableTable;
      private SybLabel triggerNameTextLabel;
      private SQLAnyTextField triggerNameTextField;

      /**
       * First page: asks for the trigger name and, when the wizard was opened without a table, for
       * a table from a single-selection list of the database's tables. Building it loads that
       * list, so it can throw SQLAnyException.
       */
      private TriggerWizNamePage(SCDialogSupport dlgSupport)
         throws SQLAnyException
      {
         super(dlgSupport, ICON_TRIGGER_WIZ, Support.getString("TRIGGER_WIZ_WIZT_NAME"), Support.getString("TRIGGER_WIZ_WIZD_NAME"));

         introTextMultiLineLabel = new SybMultiLineLabel(Support.getString("TRIGGER_WIZ_SENT_INTRO"));
         _panel.add(introTextMultiLineLabel,
            1, 1, 0, 1, 1, 0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

         // The table list takes the spare vertical space; without it, a glue component below the
         // name field takes that space instead.
         if (_showTableSelection)
         {

            tableTable = new SQLAnyTable(new SQLAnyTableColumnInfo[]
            {
               new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP")),
               new SQLAnyTableColumnInfo(Support.getString("TBLH_OWNER"), Support.getString("TBLH_OWNER_TTIP"))
            });
            tableTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            tableTable.getScrollPane().setPreferredSize(new Dimension(500, 200));

            tableTextLabel = new SybLabel(Support.getString("TRIGGER_WIZ_QUEM_TABLE"));
            tableTextLabel.setLabelFor(tableTable);
            _panel.add(tableTextLabel,
               1, 2, 0, 1, 0, 0, GridBagConstraints.WEST,
               GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            _panel.add(tableTable.getScrollPane(),
               1, 3, 0, 1, 1, 1, GridBagConstraints.WEST,
               GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0);
         }

         triggerNameTextField = new SQLAnyTextField();
         triggerNameTextField.setPreferredWidth(500);

         triggerNameTextLabel = new SybLabel(Support.getString("TRIGGER_WIZ_QUEM_NAME"));
         triggerNameTextLabel.setLabelFor(triggerNameTextField);
         _panel.add(triggerNameTextLabel,
            1, 4, 0, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

         _panel.add(triggerNameTextField,
            1, 5, 0, 1, 1, 0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

         // push components to the top of the page
         if (!_showTableSelection)
         {
            _panel.add(Box.createGlue(),
               0, 6, 0, 1, 1, 1, GridBagConstraints.CENTER,
               GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE);
         }

         // Loads the table rows and only then attaches the listeners.
         _init();
      }

      private void _init()
         throws SQLAnyException
      {
         if (_showTableSelection)
         {
            // Each row keeps its TableBO as user data in the first cell; verify reads it back for
            // the selected row.
            Iterator tableBOs = _databaseBO.getTableSetBO().getItems(1);
            while (tableBOs.hasNext())
            {
               TableBO tableBO = (TableBO) tableBOs.next();
               Table table = tableBO.getTable();
               tableTable.addRow(new Object[]
               {
                  new SQLAnyIconTextUserData(tableBO.getImage(), table.getName(), tableBO),
                  table.getOwner()
               });
            }
         }
         // Every edit of the name re-evaluates whether the proceed buttons are enabled.
         triggerNameTextField.getDocument().addDocumentListener(this);
         if (_showTableSelection)
         {
            // The selection listener exists only when the table list does, and releaseResources
            // applies the same condition when removing it.
            tableTable.addListSelectionListener(this);
         }
      }

      // PageController interface --------------------------------------------

      public void enableComponents()
      {
         // Proceeding needs a name that is not blank after trimming and, when a table must be
         // chosen, a selected row (getSelectedRow gives -1 when nothing is selected).
         setProceedButtonsEnabled(
            triggerNameTextField.getText().trim().length() > 0
            && (!_showTableSelection || tableTable.getSelectedRow() != -1));
      }

      /**
       * Resolves the table name and owner from either the list selection or the fixed table, then
       * rejects a name that already exists for that table. Only then does it copy name, table and
       * owner onto the Trigger and, when a table was chosen, switch _tableBO to it.
       */
      public boolean verify()
      {
         String triggerName = triggerNameTextField.getText().trim();

         String tableName, tableOwner;
         // row stays 0 when the table is fixed; it is only read when a table was chosen.
         int row = 0;

         if (_showTableSelection)
         {
            // Proceeding is disabled without a selection, so a row is expected to be selected
            // here.
            row = tableTable.getSelectedRow();
            tableName = tableTable.getTextAt(row, 0);
            tableOwner = tableTable.getTextAt(row, 1);
         }
         else
         {
            Table table = _tableBO.getTable();
            tableName = table.getName();
            tableOwner = table.getOwner();
         }

         // check if the name already exists
         try
         {
            // The duplicate lookup uses a display name built from the trigger name together with
            // the table name and owner.
            if (_triggerSetBO.getItem(TriggerBO.getDisplayName(triggerName, tableName, tableOwner)) != null)
            {
               Support.showError(getJDialog(), Support.getString("TRIGGER_ERRM_NAME_EXISTS"));
               triggerNameTextField.requestFocus();
               // Returning false keeps the user on this page, with focus back in the name field.
               return false;
            }
         }
         catch (SQLAnyException e)
         {
            Support.showSQLAnyException(getJDialog(), e);
            return false;
         }

         _trigger.setName(triggerName);
         _trigger.setTableName(tableName);
         _trigger.setTableOwner(tableOwner);
         if (_showTableSelection)
            _tableBO = (TableBO) tableTable.getUserDataAt(row, 0);

         return true;
      }

      // releases internal resources (called by parent before clearing reference)
      public void releaseResources()
      {
         // Detaches the same listeners _init attached, under the same condition for the table
         // list.
         triggerNameTextField.getDocument().removeDocumentListener(this);
         if (_showTableSelection)
         {
            tableTable.removeListSelectionListener(this);
         }
         super.releaseResources();
      }

      // DocumentListener interface ------------------------------------------

      public void changedUpdate(DocumentEvent e)
      {
         // Every kind of document change re-checks the proceed buttons in the same way.
         enableComponents();
      }

      public void insertUpdate(DocumentEvent e)
      {
         enableComponents();
      }

      public void removeUpdate(DocumentEvent e)
      {
         enableComponents();
      }

      // ListSelectionListener interface -------------------------------------

      public void valueChanged(ListSelectionEvent e)
      {
         // A different table means different columns, so the events page is marked to reload its
         // column list before its next use.
         _eventsPage.setRefresh();
         enableComponents();
      }

   }

   private class TriggerWizEventsPage
      extends SQLAnyBaseWizardPageController
      implements ItemListener, SQLAnyTableCheckListener, ActionListener
   {

      // components
      private SybMultiLineLabel eventsTextMultiLineLabel;
      private SybCheckBox insertCheckBox;
      private SybCheckBox deleteCheckBox;
      private SybCheckBox updateCheckBox;
      private SybCheckBox updateOfColumnsCheckBox;
      private SQLAnyCheckTable columnsCheckTable;
      private SybButton selectAllButton;
      private SybButton clearAllButton;

      /**
       * Second page: INSERT, DELETE and UPDATE check boxes, or a separate UPDATE OF choice with a
       * check table of the chosen table's columns and buttons to check or clear them all.
       */
      private TriggerWizEventsPage(SCDialogSupport dlgSupport)
      {
         super(dlgSupport, ICON_TRIGGER_WIZ, Support.getString("TRIGGER_WIZ_WIZT_EVENTS"), Support.getString("TRIGGER_WIZ_WIZD_EVENTS"));

         eventsTextMultiLineLabel = new SybMultiLineLabel(Support.getString("TRIGGER_WIZ_QUES_EVENTS"));
         _panel.add(eventsTextMultiLineLabel,
            1, 0, 0, 1, 1, 0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

         insertCheckBox = new SybCheckBox(Support.getString("TRIGGER_WIZ_CHKB_INSERT"));
         deleteCheckBox = new SybCheckBox(Support.getString("TRIGGER_WIZ_CHKB_DELETE"));
         updateCheckBox = new SybCheckBox(Support.getString("TRIGGER_WIZ_CHKB_UPDATE"));
         updateOfColumnsCheckBox = new SybCheckBox(Support.getString("TRIGGER_WIZ_CHKC_UPDATE_OF_COLUMNS"));

         _panel.add(insertCheckBox,
            1, 1, 0, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);

         _panel.add(deleteCheckBox,
            1, 2, 0, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);

         _panel.add(updateCheckBox,
            1, 3, 0, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);

         _panel.add(updateOfColumnsCheckBox,
            1, 4, 0, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);

         columnsCheckTable = new SQLAnyCheckTable(new SQLAnyTableColumnInfo[]
         {
            new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP")),
            new SQLAnyTableColumnInfo(Support.getString("TBLH_ID"), Support.getString("TBLH_ID_TTIP"), Long.class),
            new SQLAnyTableColumnInfo(Support.getString("TBLH_DATA_TYPE"), Support.getString("TBLH_DATA_TYPE_TTIP")),
            new SQLAnyTableColumnInfo(Support.getString("TBLH_COMMENT"), Support.getString("TBLH_COMMENT_TTIP"))
         });
         columnsCheckTable.getScrollPane().setPreferredSize(new Dimension(200, 150));
         _panel.add(columnsCheckTable.getScrollPane(),
            1, 5, 1, 0, 1, 1, GridBagConstraints.WEST,
            GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_INDENT, 0, 0);

         selectAllButton = new SybButton(Support.getString("TRIGGER_WIZ_BTTN_SELECT_ALL"));
         clearAllButton = new SybButton(Support.getString("TRIGGER_WIZ_BTTN_CLEAR_ALL"));
         _panel.add(selectAllButton,
            2, 5, 1, 1, 0, 0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

         _panel.add(clearAllButton,
            2, 6, 1, 1, 0, 0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

         _init();
      }

      private void _init()
      {
         insertCheckBox.addItemListener(this);
         deleteCheckBox.addItemListener(this);
         updateCheckBox.addItemListener(this);
         updateOfColumnsCheckBox.addItemListener(this);
         columnsCheckTable.addTableCheckListener(this);
         selectAllButton.addActionListener(this);
         clearAllButton.addActionListener(this);
      }

      // PageController interface --------------------------------------------

      public void refresh()
      {
         // Rebuilds the column rows from _tableBO, clearing the previous rows first so that
         // columns of an earlier table do not remain. It runs when the page is refreshed, which
         // the name page requests whenever the table selection changes.
         try
         {
            columnsCheckTable.clear();
            Iterator columnBOs = _tableBO.getItems(2);
            while (columnBOs.hasNext())
            {
               ColumnBO columnBO = (ColumnBO) columnBOs.next();
               Column column = columnBO.getColumn();
               // The first cell shows the column name, which verify reads back for checked rows,
               // and keeps the Column as user data; the ID column is a Long to match its column
               // info.
               columnsCheckTable.addRow(new Object[]
               {
                  new SQLAnyCheckIconTextUserData(false, true, columnBO.getImage(), column.getName(), column),
                  new Long(column.getId()),
                  column.getDisplayDataType(),
                  SQLAnyUtils.compressWhitespace(column.getComment())
               });
            }
            // Sizes the ID column to its contents.
            columnsCheckTable.setColumnWidthToFit(1);
         }
         catch (SQLAnyException e)
         {
            // A load failure is reported, and the page stays usable with whatever rows were added
            // before it.
            Support.showSQLAnyException(getJDialog(), e);
         }
      }

      // enables only the components that are allowed at this point in time
      public void enableComponents()
      {
         // The two event styles exclude each other through enabling: any of INSERT, DELETE or
         // UPDATE disables UPDATE OF, and UPDATE OF disables the other three.
         boolean inserting = insertCheckBox.isSelected();
         boolean deleting = deleteCheckBox.isSelected();
         boolean updating = updateCheckBox.isSelected();
         boolean updatingOfColumns = updateOfColumnsCheckBox.isSelected();

         insertCheckBox.setEnabled(!updatingOfColumns);
         deleteCheckBox.setEnabled(!updatingOfColumns);
         updateCheckBox.setEnabled(!updatingOfColumns);
         updateOfColumnsCheckBox.setEnabled(!inserting && !deleting && !updating);

         // The column table and both bulk buttons only work while UPDATE OF is checked.
         columnsCheckTable.setEnabled(updatingOfColumns);
         selectAllButton.setEnabled(updatingOfColumns);
         clearAllButton.setEnabled(updatingOfColumns);

         // Proceeding needs at least one plain event, or UPDATE OF with at least one checked
         // column; UPDATE OF with no checked rows keeps it disabled.
         setProceedButtonsEnabled(
            inserting || deleting || updating ||
            (updatingOfColumns && columnsCheckTable.getCheckedRowCount() > 0));
      }

      /**
       * Both bulk actions re-run enableComponents, because the checked count decides whether the
       * user can proceed.
       */
      private void _selectAllColumns()
      {
         columnsCheckTable.checkAllRows();
         enableComponents();
      }

      private void _clearAllColumns()
      {
         columnsCheckTable.uncheckAllRows();
         enableComponents();
      }

      /**
       * Encodes the choice for later pages. UPDATE OF gives _events 8 and the names of the checked
       * columns; otherwise the bits are OR-ed and the column list is null. Example: INSERT and
       * UPDATE give 1 | 4 = 5.
       */
      public boolean verify()
      {
         byte events;
         ArrayList columnNames;
         if (updateOfColumnsCheckBox.isSelected())
         {
            events = 8;
            columnNames = new ArrayList();
            int rows[] = columnsCheckTable.getCheckedRows();
            for (int i = 0, n = rows.length; i < n; ++i)
            {
               columnNames.add(columnsCheckTable.getTextAt(rows[i], 0));
            }
         }
         else
         {
            events = 0;
            if (insertCheckBox.isSelected())
               events |= 1;
            if (deleteCheckBox.isSelected())
               events |= 2;
            if (updateCheckBox.isSelected())
               events |= 4;
            columnNames = null;
         }
         _events = events;
         _columnNames = columnNames;
         // Always accepts, because enableComponents has already blocked empty choices.
         return true;
      }

      // releases internal resources (called by parent before clearing reference)
      public void releaseResources()
      {
         insertCheckBox.removeItemListener(this);
         deleteCheckBox.removeItemListener(this);
         updateCheckBox.removeItemListener(this);
         updateOfColumnsCheckBox.removeItemListener(this);
         columnsCheckTable.removeTableCheckListener(this);
         selectAllButton.removeActionListener(this);
         clearAllButton.removeActionListener(this);
         // Besides removing the listeners, the check table itself is destroyed before the base
         // release.
         columnsCheckTable.destroy();
         super.releaseResources();
      }

      // ItemListener interface ----------------------------------------------

      public void itemStateChanged(ItemEvent e)
      {
         // A change of events changes which timings are allowed, so the timing page is marked to
         // refresh.
         _timingPage.setRefresh();
         enableComponents();
      }

      // SQLAnyTableCheckListener interface ----------------------------------

      public void valueChanged(SQLAnyTableCheckEvent e)
      {
         // Checking or unchecking a column changes the checked count, which decides the proceed
         // state.
         enableComponents();
      }

      // ActionListener interface --------------------------------------------

      public void actionPerformed(ActionEvent e)
      {
         // Both buttons share this listener, so the event source picks the action.
         Object source = e.getSource();
         if (source == selectAllButton)
            _selectAllColumns();
         else if (source == clearAllButton)
            _clearAllColumns();
      }

   }

   private class TriggerWizLevelPage
      extends SQLAnyBaseWizardPageController
      implements ItemListener
   {

      // components
      private SybLabel triggerLevelTextLabel;
      private SybRadioButton rowLevelRadioButton;
      private SybMultiLineLabel rowLevelTextMultiLineLabel;
      private SybRadioButton statementLevelRadioButton;
      private SybMultiLineLabel statementLevelTextMultiLineLabel;

      /**
       * Third page: row-level or statement-level, chosen with two radio buttons in one group, each
       * with its own explanation.
       */
      private TriggerWizLevelPage(SCDialogSupport dlgSupport)
      {
         super(dlgSupport, ICON_TRIGGER_WIZ, Support.getString("TRIGGER_WIZ_WIZT_LEVEL"), Support.getString("TRIGGER_WIZ_WIZD_LEVEL"));

         triggerLevelTextLabel = new SybLabel(Support.getString("TRIGGER_WIZ_QUES_LEVEL"));
         _panel.add(triggerLevelTextLabel,
            1, 0, 0, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

         rowLevelRadioButton = new SybRadioButton(Support.getString("TRIGGER_WIZ_RADB_ROW_LEVEL"));
         rowLevelTextMultiLineLabel = new SybMultiLineLabel(Support.getString("TRIGGER_WIZ_SENT_ROW_LEVEL"));

         _panel.add(rowLevelRadioButton,
            1, 1, 0, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

         _panel.add(rowLevelTextMultiLineLabel,
            1, 2, 0, 1, 1, 0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);

         statementLevelRadioButton = new SybRadioButton(Support.getString("TRIGGER_WIZ_RADB_STATEMENT_LEVEL"));
         statementLevelTextMultiLineLabel = new SybMultiLineLabel(Support.getString("TRIGGER_WIZ_SENT_STATEMENT_LEVEL"));

         _panel.add(statementLevelRadioButton,
            1, 3, 0, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

         _panel.add(statementLevelTextMultiLineLabel,
            1, 4, 0, 1, 1, 0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);

         // Grouping makes the two levels mutually exclusive.
         SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] {
            rowLevelRadioButton, statementLevelRadioButton
         });
         
         // push the radio button up to the top of the panel
         _panel.add(Box.createGlue(),
            1, 5, 0, 1, 0, 1, GridBagConstraints.CENTER,
            GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

         _init();
      }

      private void _init()
      {
         rowLevelRadioButton.addItemListener(this);
         statementLevelRadioButton.addItemListener(this);
      }

      // PageController interface --------------------------------------------

      public boolean verify()
      {
         // Statement level when its radio button is selected; any other state counts as row level.
         _isStatementLevel = statementLevelRadioButton.isSelected();
         return true;
      }

      // releases internal resources (called by parent before clearing reference)
      public void releaseResources()
      {
         rowLevelRadioButton.removeItemListener(this);
         statementLevelRadioButton.removeItemListener(this);
         super.releaseResources();
      }

      // ItemListener interface ----------------------------------------------

      public void itemStateChanged(ItemEvent e)
      {
         // A change of level changes which timings are allowed, so the timing page is marked to
         // refresh.
         _timingPage.setRefresh();
         enableComponents();
      }

   }

   private class TriggerWizTimingPage
      extends SQLAnyBaseWizardPageController
   {

      // components
      private SybMultiLineLabel timingTextMultiLineLabel;
      private SybRadioButton beforeEventRadioButton;
      private SybRadioButton afterEventRadioButton;
      private SybRadioButton onSQLRemoteConflictRadioButton;
      private SQLAnyIntegerSpinner orderSpinner;
      private SybLabel orderTextLabel;
      private SybMultiLineLabel orderTextMultiLineLabel;

      /**
       * Fourth page: BEFORE, AFTER or remote-conflict resolution, plus an order number. Its
       * refresh and enableComponents depend on _events and _isStatementLevel stored by the two
       * previous pages.
       */
      private TriggerWizTimingPage(SCDialogSupport dlgSupport)
      {
         super(dlgSupport, ICON_TRIGGER_WIZ, Support.getString("TRIGGER_WIZ_WIZT_TIMING"), Support.getString("TRIGGER_WIZ_WIZD_TIMING"), 16777312);

         timingTextMultiLineLabel = new SybMultiLineLabel(Support.getString("TRIGGER_WIZ_QUES_TIMING"));
         _panel.add(timingTextMultiLineLabel,
            1, 0, 0, 1, 1, 0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

         beforeEventRadioButton = new SybRadioButton(Support.getString("TRIGGER_WIZ_RADB_BEFORE_EVENT"));
         afterEventRadioButton = new SybRadioButton(Support.getString("TRIGGER_WIZ_RADB_AFTER_EVENT"));
         onSQLRemoteConflictRadioButton = new SybRadioButton(Support.getString("TRIGGER_WIZ_RADB_ON_SQL_REMOTE_CONFLICT"));
         // One group, so exactly one timing can be selected at a time.
         SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] {
            beforeEventRadioButton, afterEventRadioButton, onSQLRemoteConflictRadioButton
         });

         _panel.add(beforeEventRadioButton,
            1, 1, 0, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);

         _panel.add(afterEventRadioButton,
            1, 2, 0, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);

         _panel.add(onSQLRemoteConflictRadioButton,
            1, 3, 0, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);

         orderTextMultiLineLabel = new SybMultiLineLabel(Support.getString("TRIGGER_WIZ_SENT_ORDER"));
         // The upper bound of Short.MAX_VALUE keeps the spinner value within the short that deploy
         // casts it to.
         orderSpinner = new SQLAnyIntegerSpinner(1, 1, Short.MAX_VALUE);
         orderTextLabel = new SybLabel(Support.getString("TRIGGER_WIZ_QUEM_ORDER"));
         orderTextLabel.setLabelFor(orderSpinner);


         _panel.add(orderTextMultiLineLabel,
            1, 5, 0, 1, 1, 0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

         _panel.add(orderTextLabel,
            1, 6, 0, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

         _panel.add(orderSpinner,
            1, 7, 0, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

         // to prevent button stretching
         _panel.add(Box.createGlue(),
            1, 8, 0, 1, 1, 1, GridBagConstraints.CENTER,
            GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
      }

      /**
       * Moves a selection that is no longer allowed to one that is. BEFORE is not allowed at
       * statement level, so AFTER is chosen instead. Remote conflict needs row level and _events
       * of exactly 4 (UPDATE) or 8 (UPDATE OF); otherwise AFTER is chosen for statement level and
       * BEFORE for row level. Example: row level, _events 5, remote conflict selected gives
       * BEFORE.
       */
      public void refresh()
      {
         if (beforeEventRadioButton.isSelected() 
               && _isStatementLevel)
         {
            afterEventRadioButton.setSelected(true);
         }
         else if (onSQLRemoteConflictRadioButton.isSelected() 
            && (_isStatementLevel || (_events != 4 
               && _events != 8)))
         {
            if (_isStatementLevel)
               afterEventRadioButton.setSelected(true);
            else
               beforeEventRadioButton.setSelected(true);
         }
      }

      /**
       * Enables the same options that refresh allows: BEFORE only at row level, and remote
       * conflict only at row level with _events 4 or 8.
       */
      public void enableComponents()
      {
         beforeEventRadioButton.setEnabled(!_isStatementLevel);
         onSQLRemoteConflictRadioButton.setEnabled(!_isStatementLevel 
               && (_events == 4 || _events == 8));
      }

      /**
       * Reads the radio group into _timing as 0 for BEFORE, 1 for AFTER and 2 otherwise; the
       * conflict page and _buildSource both test this value.
       */
      public boolean deploy()
      {
         int timing;
         if (beforeEventRadioButton.isSelected())
            timing = 0;
         else if (afterEventRadioButton.isSelected())
            timing = 1;
         else
            timing = 2;
         _timing = (byte) timing;
         // Cannot overflow, because the spinner stops at Short.MAX_VALUE.
         _order = (short) orderSpinner.getIntValue();
         return true;
      }

      /**
       * Chooses the next page: -1 when the base check rejects; otherwise 5, the conflict template
       * page, when remote conflict is selected, and 6, the comment page, otherwise.
       */
      public int onWizardNext()
      {
         if (super.onWizardNext() == -1)
            return -1;
         else if (onSQLRemoteConflictRadioButton.isSelected())
            return 5;
         else
            return 6;
      }

      public void releaseResources()
      {

         super.releaseResources();
      }

   }

   private class TriggerWizConflictTemplatePage
      extends SQLAnyBaseWizardPageController
      implements ListSelectionListener
   {

      // components
      private SybMultiLineLabel conflictTemplateTextMultiLineLabel;
      private SQLAnyList conflictTemplatesList;
      private SybLabel conflictTemplateTextLabel;

      /**
       * Fifth page, reached when remote-conflict resolution is chosen: lists the templates by
       * name, each carrying its SQL body as user data.
       */
      private TriggerWizConflictTemplatePage(SCDialogSupport dlgSupport)
      {
         super(dlgSupport, ICON_TRIGGER_WIZ, Support.getString("TRIGGER_WIZ_WIZT_CONFLICT_TEMPLATE"), Support.getString("TRIGGER_WIZ_WIZD_CONFLICT_TEMPLATE"), 16777312);

         conflictTemplateTextMultiLineLabel = new SybMultiLineLabel(Support.getString("TRIGGER_WIZ_SENT_CONFLICT_TEMPLATE"));
         _panel.add(conflictTemplateTextMultiLineLabel,
            1, 0, 0, 1, 1, 0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

         conflictTemplatesList = new SQLAnyList();
         conflictTemplatesList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
         conflictTemplatesList.getScrollPane().setPreferredSize(new Dimension(500, 100));

         conflictTemplateTextLabel = new SybLabel(Support.getString("TRIGGER_WIZ_QUEM_CONFLICT_TEMPLATE"));
         conflictTemplateTextLabel.setLabelFor(conflictTemplatesList);

         _panel.add(conflictTemplateTextLabel,
            1, 1, 0, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

         _panel.add(conflictTemplatesList.getScrollPane(),
            1, 2, 0, 1, 1, 1, GridBagConstraints.WEST,
            GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0);

         _init();
      }

      private void _init()
      {
         // List items follow the order of CONFLICT_TEMPLATES, so the user-defined template comes
         // first.
         for (int i = 0, n = CONFLICT_TEMPLATES.length; i < n; ++i)
         {
            ConflictTemplate conflictTemplate = CONFLICT_TEMPLATES[i];
            conflictTemplatesList.addItem(new SQLAnyIconTextUserData(null, conflictTemplate.name, conflictTemplate.body));
         }
         conflictTemplatesList.addListSelectionListener(this);
      }

      public void enableComponents()
      {
         // Proceeding needs a selected template; getSelectedIndex gives -1 when nothing is
         // selected.
         setProceedButtonsEnabled(conflictTemplatesList.getSelectedIndex() != -1);
      }

      /**
       * For RESOLVE, the selected template's body becomes the trigger body; for any other timing,
       * the list is ignored and the default placeholder body is used.
       */
      public boolean deploy()
      {
         // timing 2 = resolve (SQL Remote conflict)
         if (_timing == 2)
            _body = (String) conflictTemplatesList.getUserDataAt(conflictTemplatesList.getSelectedIndex());
         else
            _body = SQL_DEFAULT_BODY;
         return true;
      }

      public void releaseResources()
      {
         conflictTemplatesList.removeListSelectionListener(this);
         super.releaseResources();
      }

      // ListSelectionListener interface -------------------------------------

      public void valueChanged(ListSelectionEvent e)
      {
         // Each selection change re-checks whether a template is chosen.
         enableComponents();
      }

   }

   private class TriggerWizCommentPage
      extends SQLAnyBaseWizardPageController
   {

      // components
      private SQLAnyTextArea commentTextArea;
      private SybLabel commentTextLabel;
      private SybLabel finishTextLabel;

      /**
       * Last page: a free-text comment for the trigger, followed by a finishing note.
       */
      private TriggerWizCommentPage(SCDialogSupport dlgSupport)
      {
         super(dlgSupport, ICON_TRIGGER_WIZ, Support.getString("TRIGGER_WIZ_WIZT_COMMENT"), Support.getString("TRIGGER_WIZ_WIZD_COMMENT"), 16777280);

         commentTextArea = new SQLAnyTextArea();
         commentTextArea.getScrollPane().setPreferredSize(new Dimension(500, 100));

         commentTextLabel = new SybLabel(Support.getString("TRIGGER_WIZ_SNTM_COMMENT"));
         commentTextLabel.setLabelFor(commentTextArea);

         _panel.add(commentTextLabel,
            1, 0, 0, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

         _panel.add(commentTextArea.getScrollPane(),
            1, 1, 0, 1, 1, 1, GridBagConstraints.WEST,
            GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0);

         finishTextLabel = new SybLabel(Support.getString("TRIGGER_WIZ_SENT_FINISH"));
         _panel.add(finishTextLabel,
            1, 2, 0, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_WIZARD_FINISH, 0, 0);
      }

      public boolean deploy()
      {
         // The text is copied onto the Trigger exactly as typed, so an empty area gives an empty
         // comment.
         _trigger.setComment(commentTextArea.getText());
         return true;
      }

      public void releaseResources()
      {

         super.releaseResources();
      }

   }

   /**
    * Pairs the name shown in the conflict template list with the SQL body that _buildSource places
    * between BEGIN and END.
    */
   static class ConflictTemplate
   {

      String name;
      String body;

      ConflictTemplate(String name, String body)
      {
         this.name = name;
         this.body = body;
      }

   }

}
