/*
 * Shows SQL statement statistics as two linked tables: an upper profile table that groups
 * completed statement operations by a normalized prefix of their SQL, and a lower table that lists
 * the single operations of the selected profile. ProfileTableModel listens to the Operations
 * source. For each finished statement operation it derives a prefix with generatePrefix, finds or
 * creates a StatementProfile for it, updates that profile's counters, keeps the operation's index
 * and fires table events. Selecting a profile row calls valueChanged, which hands that profile to
 * OperationsTableModel. setFilter stores the shared _parsedFilter, recomputes each profile's
 * filtered statistics and installs row filters on both sorters. The inner classes all read the
 * outer fields _operations, _parsedFilter and the two models, so those fields must be assigned
 * before the models and renderers that use them are built.
 */
package com.pribera.logging;

import com.sybase.util.ImageUtils;
import com.sybase.util.SybMenuItem;
import com.sybase.util.SybOptionPane;
import com.sybase.util.SybRowHeader;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.RowFilter;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableRowSorter;

/**
 * The SQL tab panel.
 */
class SQLTab
extends JPanel
implements LoggingTab, ListSelectionListener {
   /**
    * One bundle shared by every instance; all header text, hints, menu labels and dialog messages
    * come from it.
    */
   private static LoggingBundleBase _bundle = LoggingBundle.getBundle();

   /**
    * 16-pixel icons that OperationsTableRenderer puts on column 0 of the operations table, chosen
    * by the operation's severity.
    */
   private static Icon _errorIcon = ImageUtils.getErrorIcon(16);
   private static Icon _warningIcon = ImageUtils.getWarningIcon(16);

   /**
    * The same string is the key in both the input map and the action map, which is what connects
    * the Enter keystrokes to the open-property-sheet action.
    */
   private static final String OPEN_PROPERTY_SHEET_KEY =
      "OPEN_PROPERTY_SHEET_KEY";

   /**
    * Owning window: it is passed to both renderers, and it handles the jump to the Operations tab
    * and the launch of the index consultant.
    */
   private ServerLogWindow _serverLogWindow;
   /**
    * Profiles store indexes into this source rather than the operations themselves, so every
    * lookup goes through getOperation; setOperations replaces it.
    */
   private Operations _operations;
   /**
    * The current filter, or null when none is set. The row filters, both renderers and
    * StatementProfile.updateStatistics read it at the moment they run, not when they were created.
    */
   private ParsedFilter _parsedFilter;
   /**
    * Model of the upper table, with one row per statement prefix; setOperations replaces it with a
    * new instance.
    */
   private ProfileTableModel _profileTableModel;
   private ProfileTable _profileTable;
   private SybRowHeader _profileTableRowHeader;
   /**
    * The lower table, listing the operations recorded under the profile selected in the upper
    * table.
    */
   private OperationsTable _operationsTable;
   private OperationsTableModel _operationsTableModel;
   private SybRowHeader _operationsTableRowHeader;
   
   /**
    * The fields are assigned first because the ProfileTableModel constructor reads _operations to
    * register itself as a listener, and the renderers read _serverLogWindow.
    */
   SQLTab(ServerLogWindow serverLogWindow, Operations operations) {
      _serverLogWindow = serverLogWindow;
      _operations = operations;

      //
      // Set up GUI.
      //
      setLayout(new GridBagLayout());
      
      _profileTable = new ProfileTable();
      _profileTableModel = new ProfileTableModel();
      _profileTable.setModel(_profileTableModel);
      // The tab itself listens for selection changes, so that valueChanged can keep the operations
      // table in step with the selected profile.
      _profileTable.getSelectionModel().addListSelectionListener(this);
      // Hints are given in column order; the six entries line up with the six columns of
      // ProfileTableModel.
      ToolTipTableHeader hdr = new ToolTipTableHeader(
         _profileTable.getColumnModel(),
         new String[] {
            _bundle.get("SQL_TAB_STATEMENT_HEADER_HINT"),
            _bundle.get("SQL_TAB_COUNT_HEADER_HINT"),
            _bundle.get("SQL_TAB_AVG_EXEC_TIME_HEADER_HINT"),
            _bundle.get("SQL_TAB_MAX_EXEC_TIME_HEADER_HINT"),
            _bundle.get("SQL_TAB_AVG_BLOCKED_TIME_HEADER_HINT"),
            _bundle.get("SQL_TAB_MAX_BLOCKED_TIME_HEADER_HINT"),
         });
      // BaseTable.setTableHeader also turns off column reordering, so view column indexes stay
      // equal to model column indexes, and the renderers rely on that when they test column
      // numbers.
      _profileTable.setTableHeader(hdr);
      
      ProfileTableRenderer profileTableRenderer = new ProfileTableRenderer();
      // One renderer serves both column classes: column 0 reports String and columns 1 to 5 report
      // Long, according to ProfileTableModel.getColumnClass.
      _profileTable.setDefaultRenderer(String.class, profileTableRenderer);
      _profileTable.setDefaultRenderer(Long.class, profileTableRenderer);
      
      //
      // Set initial row height.
      //
      profileTableRenderer.getTableCellRendererComponent(
         _profileTable, "X", false, false, 0, 0);
      // The sample "X" rendered just above sets up the renderer with the table's font, so this
      // preferred height matches real cells; the table is only changed when its current height
      // differs.
      Dimension renderPreferredSize = profileTableRenderer.getPreferredSize();
      if (_profileTable.getRowHeight() != renderPreferredSize.height) {
         _profileTable.setRowHeight(renderPreferredSize.height);
      }
      
      JScrollPane profileTableScrollPane = new JScrollPane(_profileTable);
      
      // The row header is shown in the scroll pane's row header area, beside the rows of the
      // table.
      _profileTableRowHeader = new SybRowHeader(_profileTable);
      profileTableScrollPane.setRowHeaderView(_profileTableRowHeader);
      
      JPanel panel1 = new JPanel(new GridBagLayout());
      panel1.add(profileTableScrollPane, new GridBagConstraints(0, 0, 1, 1,
         1.0, 1.0, GridBagConstraints.LINE_START, GridBagConstraints.BOTH,
         new Insets(0, 0, 0, 0), 0, 0));
      
      // The label is drawn 2 points larger than its default font.
      JLabel operationsTableLabel =
         new JLabel(_bundle.get("SQL_TAB_OPERATIONS_TABLE_LABEL"));
      Font labelFont = operationsTableLabel.getFont();
      operationsTableLabel.setFont(
         labelFont.deriveFont(labelFont.getSize2D() + 2));
      
      _operationsTable = new OperationsTable();
      _operationsTableModel = new OperationsTableModel();
      _operationsTable.setModel(_operationsTableModel);
      // Four tooltips, one for each column of OperationsTableModel, in column order.
      hdr = new ToolTipTableHeader(_operationsTable.getColumnModel(),
         new String[] {
            _bundle.get("SQL_TAB_FULL_STATEMENT_HEADER_TOOLTIP"),
            _bundle.get("SQL_TAB_EXECUTION_TIME_HEADER_TOOLTIP"),
            _bundle.get("SQL_TAB_BLOCKED_TIME_HEADER_TOOLTIP"),
            _bundle.get("SQL_TAB_START_TIME_HEADER_TOOLTIP"),
         });
      _operationsTable.setTableHeader(hdr);
      // This setting makes the table create a TableRowSorter for its current model, and the sort
      // keys below are set on that sorter.
      _operationsTable.setAutoCreateRowSorter(true);
      ArrayList<RowSorter.SortKey> sortKeys = new ArrayList<RowSorter.SortKey>();
      // Column 1 is elapsed time, so the slowest operations of the selected profile are listed
      // first.
      sortKeys.add(new RowSorter.SortKey(1, SortOrder.DESCENDING));
      _operationsTable.getRowSorter().setSortKeys(sortKeys);
      
      OperationsTableRenderer operationsTableRenderer =
         new OperationsTableRenderer();
      _operationsTable.setDefaultRenderer(String.class,
         operationsTableRenderer);
      _operationsTable.setDefaultRenderer(Long.class,
         operationsTableRenderer);
      
      // The renderer sets the operations table's row height itself.
      operationsTableRenderer.setTableRowHeight(_operationsTable);
      
      JScrollPane operationsTableScrollPane =
         new JScrollPane(_operationsTable);
      
      // The operations table gets its own row header, in the same way as the profile table.
      _operationsTableRowHeader = new SybRowHeader(_operationsTable);
      operationsTableScrollPane.setRowHeaderView(_operationsTableRowHeader);
      
      JPanel panel2 = new JPanel(new GridBagLayout());
      // The top inset of 15 leaves space between the split divider and the label.
      panel2.add(operationsTableLabel,
         new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
         GridBagConstraints.LINE_START, GridBagConstraints.HORIZONTAL,
         new Insets(15, 0, 2, 0), 0, 0));
      panel2.add(operationsTableScrollPane, new GridBagConstraints(0, 1, 1, 1,
         1.0, 1.0, GridBagConstraints.LINE_START, GridBagConstraints.BOTH,
         new Insets(0, 0, 0, 0), 0, 0));
      
      // Vertical split: the profile table goes above and the labelled operations table below.
      JSplitPane splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT,
         panel1, panel2);
      // A weight of 0.5 shares any extra space equally between the two halves when the split pane
      // is resized.
      splitPane.setResizeWeight(0.5);
      splitPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
         
      add(splitPane, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
         GridBagConstraints.LINE_START, GridBagConstraints.BOTH,
         new Insets(0, 0, 0, 0), 0, 0));
   }

   /**
    * @see LoggingTab#setOperations(Operations)
    */
   public void setOperations(Operations operations) {
      // _operations is assigned before the new model is built, because the ProfileTableModel
      // constructor registers the model as a listener on whatever _operations holds at that
      // moment.
      _operations = operations;
      
      _profileTableModel = new ProfileTableModel();
      // The new model starts empty and fills in as the source reports operations. Because the
      // table creates its row sorter automatically, setting a model also installs a new sorter
      // that has no row filter.
      _profileTable.setModel(_profileTableModel);
   }
   
   /**
    * @see LoggingTab#getName()
    */
   public String getName() {
      return _bundle.get("SQL_TAB_TITLE");
   }

   /**
    * @see LoggingTab#getComponent()
    */
   public JComponent getComponent() {
      return this;
   }

   /**
    * @see LoggingTab#menuItemShown()
    */
   public void menuItemShown(JMenu parentMenu, JMenuItem menuItem,
   String actionName) {
      // Zoom and count-stepping actions have no meaning here and are disabled. Every other action,
      // the index consultant included, is enabled.
      boolean isEnabled;
      
      switch (actionName) {
         case "ZOOM_IN_MENU":
         case "ZOOM_OUT_MENU":
         case "NEXT_COUNT_MENU":
         case "PREV_COUNT_MENU":
            isEnabled = false;
            break;
         case "INDEX_CONSULTANT_MENU":
            isEnabled = true;
            break;
         default:
            isEnabled = true;
            break;
      }
      
      // setEnabled is only called when the state actually changes.
      if (menuItem.isEnabled() != isEnabled) {
         menuItem.setEnabled(isEnabled);
      }
   }

   /**
    * @see LoggingTab#menuItemClicked()
    */
   public void menuItemClicked(JMenuItem menuItem, String actionName) {
      // Copy from the main menu always copies the profile table's selection, whereas copy() first
      // checks which table has focus. Action names not listed here are ignored.
      switch (actionName) {
         case "COPY_MENU":
            _profileTable.copySelectedRows();
            break;
         case "INDEX_CONSULTANT_MENU":
            openIndexConsultant();
            break;
      }
   }

   /**
    * @see LoggingTab#copy()
    */
   public void copy() {
      // The operations table is copied only while it holds keyboard focus; in every other case the
      // profile table is the target.
      if (_operationsTable.hasFocus()) {
         _operationsTable.copySelectedRows();
      } else {
         _profileTable.copySelectedRows();
      }
   }

   /**
    * @see LoggingTab#selectAll()
    */
   public void selectAll() {
      // Only the profile table is affected. An empty table leaves the selection alone, and focus
      // is moved so that later keyboard commands act on the selected rows.
      int numRows = _profileTable.getRowCount();
      if (numRows > 0) {
         _profileTable.setRowSelectionInterval(0, numRows - 1);
         _profileTable.requestFocusInWindow();
      }
   }

   /**
    * @see LoggingTab#setFilter()
    */
   public void setFilter(ParsedFilter parsedFilter) {
      // The filter is stored before the loop, because recalculateFilteredStatistics reads
      // _parsedFilter rather than taking it as a parameter.
      _parsedFilter = parsedFilter;
      
      //
      // Recalculate the filtered statistics in the
      // profile table.
      //
      int len = _profileTableModel.getRowCount();
      // Filtered statistics are only built when the filter has time constraints. Otherwise they
      // are cleared and the profile getters fall back to the full totals; for example, a
      // plain-text-only filter leaves every row showing its unfiltered count.
      for (int i = 0; i < len; i++) {
         StatementProfile profile = _profileTableModel.getStatementProfile(i);
         if (parsedFilter != null && parsedFilter.hasTimeConstraints()) {
            profile.recalculateFilteredStatistics();
         } else {
            profile.clearFilteredStatistics();
         }
      }
      
      //
      // Set row filters on the tables.
      //
      @SuppressWarnings("unchecked")
      TableRowSorter<ProfileTableModel> profileTableRowSorter =
         (TableRowSorter<ProfileTableModel>)_profileTable.getRowSorter();
      @SuppressWarnings("unchecked")
      TableRowSorter<OperationsTableModel> operationsTableRowSorter =
         (TableRowSorter<OperationsTableModel>)_operationsTable.getRowSorter();
      
      // A null filter removes row filtering from both tables. Otherwise new filter objects are
      // installed, and the sorters apply them to every row; those objects read _parsedFilter when
      // they run, not this argument.
      if (parsedFilter == null) {
         profileTableRowSorter.setRowFilter(null);
         operationsTableRowSorter.setRowFilter(null);
      } else {
         profileTableRowSorter.setRowFilter(new ProfileTableFilter());
         operationsTableRowSorter.setRowFilter(new OperationsTableFilter());
      }
   }

   /**
    * Selects the specified statement profile in
    * the table.
    */
   void selectStatementProfile(int modelIdx) {
      // modelIdx is a row of the profile model; the conversion gives -1 when the row is hidden by
      // the row filter.
      int idx = _profileTable.convertRowIndexToView(modelIdx);
      if (idx == -1 && _parsedFilter != null) {
         // The dialog only appears when a filter is set. Answering Yes clears the filter through
         // setFilter(null), which also resets the filtered statistics, and the row is converted
         // again; any other answer leaves everything unchanged.
         int retVal = SybOptionPane.showConfirmDialog(this,
            _bundle.get("SQL_TAB_STATEMENT_PROFILE_IS_FILTERED"),
            _bundle.get("SQL_TAB_TITLE"),
            JOptionPane.YES_NO_OPTION);
         if (retVal != JOptionPane.YES_OPTION) {
            return;
         }
         setFilter(null);
         idx = _profileTable.convertRowIndexToView(modelIdx);
      }
      // If the row is still not visible, nothing is selected. Otherwise it is selected and its
      // first cell, spacing included, is scrolled into view.
      if (idx != -1) {
         _profileTable.setRowSelectionInterval(idx, idx);
         Rectangle r = _profileTable.getCellRect(idx, 0, true);
         _profileTable.scrollRectToVisible(r);
      }
   }

   /**
    * Row filter for the profile table.
    */
   class ProfileTableFilter
   extends RowFilter<ProfileTableModel, Integer> {
      /**
       * The entry identifier is the model row index. With requireOneMatch set to false, a profile
       * passes unless some condition fails, so a filter with no applicable conditions keeps every
       * row.
       */
      public boolean include(Entry<? extends ProfileTableModel, ? extends Integer> entry) {
         if (_parsedFilter == null) {
            return true;
         } else {
            ProfileTableModel model = entry.getModel();
            int modelIdx = entry.getIdentifier();
            
            StatementProfile profile = model.getStatementProfile(modelIdx);
            return filterMatchesStatementProfile(
               _parsedFilter, profile, false);
         }
      }
   }
   
   /**
    * Row filter for the operations table.
    */
   class OperationsTableFilter
   extends RowFilter<OperationsTableModel, Integer> {
      /**
       * While a filter is set, rows whose operation can no longer be looked up are hidden.
       */
      public boolean include(Entry<? extends OperationsTableModel, ? extends Integer> entry) {
         if (_parsedFilter == null) {
            return true;
         } else {
            OperationsTableModel model = entry.getModel();
            int modelIdx = entry.getIdentifier();
            
            Operation operation = model.getOperation(modelIdx);
            if (operation != null) {
               return _parsedFilter.matches(operation);
            } else {
               return false;
            }
         }
      }
   }

   /**
    * Determines whether a statement profile matches a filter.
    *
    * @param requireOneMatch if true, then at least one
    * of the following conditions must match:
    * <ul>
    * <li>Plain text
    * <li>Max. Execution Time
    * <li>Avg. Execution Time
    * <li>Max. Blocked Time
    * <li>Avg. Blocked Time
    * </ul>
    * If false, the profile is only rejected when one of
    * the conditions fails.
    */
   private boolean filterMatchesStatementProfile(ParsedFilter parsedFilter,
   StatementProfile profile, boolean requireOneMatch) {
      // Returns false at the first check that fails. oneMatch only records whether any condition
      // actually applied and passed, and the result of that is used at the end.
      boolean oneMatch = false;
      
      //
      // Check the plain text filter.
      //
      String lowerCasePrefix = profile.prefix.toLowerCase();
      for (String text : parsedFilter.getPlainTextFilters()) {
         oneMatch = true;
         if (lowerCasePrefix.indexOf(text) == -1) {
            return false;
         }
      }
      
      //
      // Check the execution times.
      //
      Boolean rc;
      // The execution-time checks return a Boolean: FALSE rejects, TRUE counts as a match, and any
      // other result, such as null, does neither. Both the max and the avg values are tested
      // against the same constraint, and these getters return filtered values when filtered
      // statistics exist.
      rc = parsedFilter.executionTimeMatches(profile.getMaxExecutionTime());
      if (rc == Boolean.FALSE) {
         return false;
      } else if (rc == Boolean.TRUE) {
         oneMatch = true;
      }
      rc = parsedFilter.executionTimeMatches(profile.getAvgExecutionTime());
      if (rc == Boolean.FALSE) {
         return false;
      } else if (rc == Boolean.TRUE) {
         oneMatch = true;
      }
      
      //
      // Check the blocked times.
      //
      rc = parsedFilter.blockedTimeMatches(profile.getMaxBlockedTime());
      if (rc == Boolean.FALSE) {
         return false;
      } else if (rc == Boolean.TRUE) {
         oneMatch = true;
      }
      rc = parsedFilter.blockedTimeMatches(profile.getAvgBlockedTime());
      if (rc == Boolean.FALSE) {
         return false;
      } else if (rc == Boolean.TRUE) {
         oneMatch = true;
      }
      
      //
      // If there is a time constraint, then make sure
      // that at least one operation under this statement
      // matches.
      //
      if (parsedFilter.hasTimeConstraints()) {
         boolean oneOperationMatches = false;
         for (int i = 0, len = profile.operationIndexes.size(); i < len; i++) {
            int operationIdx = profile.operationIndexes.get(i);
            Operation operation = _operations.getOperation(operationIdx);
            if (operation != null && parsedFilter.matches(operation)) {
               oneOperationMatches = true;
               break;
            }
         }
         if (oneOperationMatches == false) {
            return false;
         }
      }
      
      //
      // If we require at least one match, and none was
      // found, then reject this profile.
      //
      if (requireOneMatch && oneMatch == false) {
         return false;
      }
      
      return true;
   }
   
   /**
    * Switches to the Operations tab and shows the
    * specified operation.
    */
   private void showOnOperationsTab(Operation operation) {
      // Finds the operation's position in the source; -1 means it was not found and nothing
      // happens.
      int operationIndex = _operations.getOperationIndex(operation);
      if (operationIndex != -1) {
         _serverLogWindow.selectOperationInOperationsTab(operationIndex);
      }
   }

   /**
    * Searches for the statement profiles with the most accumulated
    * blocked time.
    *
    * @param maxCount Maximum # of profiles to return.
    *
    * @param minBlockedTime Minimum blocked time possible (in ms).
    *
    * @return An arraylist of the top statements.  May be fewer
    * in the list than specified by <code>maxCount</code>, or empty.
    */
   ArrayList<StatementProfileAndIndex> getMostBlockedStatementProfiles(
   int maxCount, long minBlockedTime) {
      // Keeps a list sorted by total blocked time, largest first, sized for maxCount plus one
      // temporary extra entry. Ranking uses unfiltered totals, and the indexes returned are
      // profile-model rows, not view rows.
      ArrayList<StatementProfileAndIndex> topProfiles =
         new ArrayList<StatementProfileAndIndex>(maxCount + 1);
      for (int i = 0, len = _profileTableModel.getRowCount(); i < len; i++) {
         StatementProfile profile = _profileTableModel.getStatementProfile(i);
         long totalBlockedTime = profile.getTotalBlockedTime();
         // Profiles below the minimum never enter the list, so the result can be shorter than
         // maxCount or empty.
         if (totalBlockedTime < minBlockedTime) {
            continue;
         }
         if (topProfiles.isEmpty() == false) {
            // When the list is full, a candidate that is not strictly greater than the smallest
            // kept entry is skipped, so on ties the profiles found earlier stay.
            if (topProfiles.size() == maxCount &&
            totalBlockedTime <= topProfiles.get(maxCount - 1).profile.getTotalBlockedTime()) {
               continue;
            }
            boolean inserted = false;
            // The candidate goes before the first entry with a smaller total, which keeps equal
            // totals in the order they were found.
            for (int j = 0; j < topProfiles.size(); j++) {
               if (totalBlockedTime > topProfiles.get(j).profile.getTotalBlockedTime()) {
                  topProfiles.add(j, new StatementProfileAndIndex(profile, i));
                  inserted = true;
                  break;
               }
            }
            if (!inserted) {
               // Smaller than all entries so far, but the list isn't full yet.
               topProfiles.add(new StatementProfileAndIndex(profile, i));
            }
         } else {
            topProfiles.add(new StatementProfileAndIndex(profile, i));
         }
         // Inserting into a full list makes it one entry too long, and dropping the last entry
         // keeps the largest. For example, maxCount 2 with totals 5, 9, 7 gives [5], then [9,5],
         // then [9,7,5], trimmed to [9,7].
         if (topProfiles.size() == maxCount + 1) {
            topProfiles.remove(maxCount);
         }
      }
      return topProfiles;
   }

   /**
    * Search not supported for this tab.
    *
    * @see LoggingTab#search(String)
    */
   public SearchHit[] search(String text) {
      // This tab offers no search and returns null rather than an empty array.
      return null;
   }

   /**
    * Search not supported for this tab.
    *
    * @see LoggingTab#selectSearchHit(SearchHit)
    */
   public void selectSearchHit(SearchHit hit) {
   }

   /**
    * Tracks a statement profile.
    */
   class StatementProfile {
      /**
       * prefix is both the grouping key and the row text; statementHandle is -1 for operations
       * that carry no handle.
       */
      final String prefix;
      final long statementHandle;

      /**
       * These totals cover every completed operation added to the profile. The _filtered fields
       * below hold the same figures for only the operations that match a time-constrained filter.
       */
      private long _count;
      private long _totalExecutionTime;
      private long _maxExecutionTime;
      private long _totalBlockedTime;
      private long _maxBlockedTime;

      private long _filteredCount;
      private long _filteredTotalExecutionTime;
      private long _filteredMaxExecutionTime;
      private long _filteredTotalBlockedTime;
      private long _filteredMaxBlockedTime;

      /**
       * Indexes into _operations of each operation recorded, in the order they were added; the
       * operations table's model rows follow this order.
       */
      OperationIndexArray operationIndexes = new OperationIndexArray();

      StatementProfile(long statementHandle, String prefix) {
         this.statementHandle = statementHandle;
         this.prefix = prefix;
      }

      /**
       * Execution time is end minus start, and callers only pass operations whose end time is not
       * zero. The full statistics are always updated, while the filtered ones only change when the
       * current filter has time constraints and this operation matches.
       */
      void updateStatistics(Operation operation) {
         long exTime = operation.getEndTime() - operation.getStartTime();
         long blockedTime = operation.getTotalBlockedTime();

         _count++;
         _totalExecutionTime += exTime;
         _totalBlockedTime += blockedTime;
         _maxExecutionTime = Math.max(_maxExecutionTime, exTime);
         _maxBlockedTime = Math.max(_maxBlockedTime, blockedTime);

         //
         // If a filter is set, then see if the operation matches it.
         // If so, then update the filtered statistics.
         //
         if (_parsedFilter == null ||
         _parsedFilter.hasTimeConstraints() == false) {
            return;
         }
         if (_parsedFilter.matches(operation)) {
            updateFilteredStatistics(exTime, blockedTime);
         }
      }

      /**
       * Adds one operation to the filtered figures, using the same rules as the full statistics.
       */
      void updateFilteredStatistics(long exTime, long blockedTime) {
         _filteredCount++;
         _filteredTotalExecutionTime += exTime;
         _filteredTotalBlockedTime += blockedTime;
         _filteredMaxExecutionTime =
            Math.max(_filteredMaxExecutionTime, exTime);
         _filteredMaxBlockedTime =
            Math.max(_filteredMaxBlockedTime, blockedTime);
      }

      /**
       * Setting _filteredCount back to zero is what makes every getter return the full statistics
       * again.
       */
      void clearFilteredStatistics() {
         _filteredCount = 0;
         _filteredTotalExecutionTime = 0;
         _filteredTotalBlockedTime = 0;
         _filteredMaxExecutionTime = 0;
         _filteredMaxBlockedTime = 0;
      }

      /**
       * Rebuilds from the stored indexes against the current _parsedFilter, which must not be
       * null; setFilter only calls this when the filter has time constraints. Operations that can
       * no longer be looked up are skipped.
       */
      void recalculateFilteredStatistics() {
         clearFilteredStatistics();

         for (int i = 0, len = operationIndexes.size(); i < len; i++) {
            int operationIndex = operationIndexes.get(i);
            Operation operation = _operations.getOperation(operationIndex);
            if (operation != null &&
            _parsedFilter.matches(operation)) {
               updateFilteredStatistics(
                  operation.getEndTime() - operation.getStartTime(),
                  operation.getTotalBlockedTime());
            }
         }
      }

      /**
       * The getters use the filtered figures whenever at least one operation matched. For example,
       * 4 operations totalling 400 ms with one match of 250 ms show count 1 and avg 250, while no
       * match at all shows count 4 and avg 100.
       */
      long getCount() {
         if (_filteredCount != 0) {
            return _filteredCount;
         } else {
            return _count;
         }
      }

      /**
       * Integer division truncates; for example, a total of 1001 ms over 2 operations gives 500.
       */
      long getAvgExecutionTime() {
         if (_filteredCount != 0) {
            return _filteredTotalExecutionTime / _filteredCount;
         } else {
            return _totalExecutionTime / _count;
         }
      }

      long getMaxExecutionTime() {
         if (_filteredCount != 0) {
            return _filteredMaxExecutionTime;
         } else {
            return _maxExecutionTime;
         }
      }

      /**
       * Same choice between filtered and full figures, applied to blocked time.
       */
      long getAvgBlockedTime() {
         if (_filteredCount != 0) {
            return _filteredTotalBlockedTime / _filteredCount;
         } else {
            return _totalBlockedTime / _count;
         }
      }

      long getMaxBlockedTime() {
         if (_filteredCount != 0) {
            return _filteredMaxBlockedTime;
         } else {
            return _maxBlockedTime;
         }
      }

      /**
       * Unlike the other getters this one is always unfiltered; getMostBlockedStatementProfiles
       * ranks profiles by it.
       */
      long getTotalBlockedTime() {
         return _totalBlockedTime;
      }

      /**
       * Always the full count, whatever filter is set.
       */
      long getUnfilteredCount() {
         return _count;
      }

      /**
       * The string form of a profile is its prefix text.
       */
      public String toString() {
         return prefix;
      }
   }

   /**
    * Holds a StatementProfile along with its index in
    * the model.
    *
    * @see SQLTab#getMostBlockedStatementProfiles(int, long)
    */
   class StatementProfileAndIndex {
      /**
       * modelIndex is a row of the profile table model; it must be converted before being used as
       * a view row, as selectStatementProfile does.
       */
      final int modelIndex;
      final StatementProfile profile;

      StatementProfileAndIndex(StatementProfile profile, int modelIndex) {
         this.modelIndex = modelIndex;
         this.profile = profile;
      }
   }
   
   /**
    * Table model for the profile table.
    */
   class ProfileTableModel
   extends AbstractTableModel
   implements Operations.Listener {
      /**
       * The rows are _prefixes in order of first appearance, and the map gives the profile for
       * each prefix; every prefix in the list has an entry in the map.
       */
      private HashMap<String, StatementProfile> _statementToProfileMap;
      private ArrayList<String> _prefixes;
      
      ProfileTableModel() {
         _statementToProfileMap = new HashMap<String, StatementProfile>();
         _prefixes = new ArrayList<String>();
         
         // The model registers itself when created, and destroy undoes this; when there is no
         // source nothing is registered.
         if (_operations != null) {
            _operations.addListener(this);
         }
      }
      
      /**
       * Unregisters the model and empties both collections, but only when a source is present.
       */
      void destroy() {
         if (_operations != null) {
            _operations.removeListener(this);
            _statementToProfileMap.clear();
            _prefixes.clear();
         }
      }
      
      /**
       * @see javax.swing.table.TableModel#getRowCount()
       */
      public int getRowCount() {
         return _prefixes.size();
      }

      /**
       * @see javax.swing.table.TableModel#getValueAt(int, int)
       */
      public Object getValueAt(int rowIndex, int columnIndex) {
         // Column 0 is the prefix itself. The numeric columns come from the profile getters, so
         // they switch to filtered values while a time filter has matches.
         String prefix = _prefixes.get(rowIndex);
         if (columnIndex == 0 /* Statement */) {
            return prefix;
         } else {
            StatementProfile profile = _statementToProfileMap.get(prefix);
            switch (columnIndex) {
               case 1: // Count
                  return profile.getCount();
               case 2: // Avg. Execution Time
                  return profile.getAvgExecutionTime();
               case 3: // Max. Execution Time
                  return profile.getMaxExecutionTime();
               case 4: // Avg. Blocked Time
                  return profile.getAvgBlockedTime();
               case 5: // Max. Blocked Time
                  return profile.getMaxBlockedTime();
               default:
                  throw new IllegalArgumentException(
                     Integer.toString(columnIndex));
            }
         }
      }

      /**
       * @see javax.swing.table.TableModel#getColumnCount()
       */
      public int getColumnCount() {
         // Six columns, matching the six header hints and the names given by getColumnName.
         return 6;
      }

      /**
       * @see javax.swing.table.TableModel#getColumnClass(int)
       */
      public Class getColumnClass(int columnIndex) {
         // Columns 1 to 5 report Long, so the renderer registered for Long handles them and the
         // sorter compares them as numbers.
         switch (columnIndex) {
            case 0: // Statement
               return String.class;
            default:
               return Long.class;
         }
      }

      /**
       * @see javax.swing.table.TableModel#getColumnName(int)
       */
      public String getColumnName(int columnIndex) {
         switch (columnIndex) {
            case 0:
               return _bundle.get("SQL_TAB_STATEMENT_HEADER");
            case 1:
               return _bundle.get("SQL_TAB_COUNT_HEADER");
            case 2:
               return _bundle.get("SQL_TAB_AVG_EXEC_TIME_HEADER");
            case 3:
               return _bundle.get("SQL_TAB_MAX_EXEC_TIME_HEADER");
            case 4:
               return _bundle.get("SQL_TAB_AVG_BLOCKED_TIME_HEADER");
            case 5:
               return _bundle.get("SQL_TAB_MAX_BLOCKED_TIME_HEADER");
            default:
               throw new IllegalArgumentException(
                  Integer.toString(columnIndex));
         }
      }

      /**
       * @see Operations.Listener#operationsAdded(int, int)
       */
      public void operationsAdded(int startIndex, int endIndex) {
         // The range includes endIndex. User-trace operations and unfinished ones (end time 0) are
         // skipped here; operationUpdated handles an operation once it reports a non-zero end
         // time.
         ArrayList<Integer> updatedProfiles = null;
         
         // New profiles are always appended, so rows origCount to newCount-1 are exactly the new
         // ones, and they are announced in one insert event after the loop.
         int origCount = _prefixes.size();
         for (int i = startIndex; i <= endIndex; i++) {
            Operation operation = _operations.getOperation(i);
            if (operation instanceof UserTraceOperation ||
            operation.getEndTime() == 0) {
               continue;
            }
            // fireEvents is false, so no event fires for each operation; -1 means either a new
            // profile or an operation that is not a statement.
            int modelIdx = updateStatementProfile(i, operation, false);
            if (modelIdx != -1) {
               // A single-operation range fires its update at once. A larger range collects
               // distinct rows so each fires once; for example, range 10..14 with three operations
               // landing on row 2 gives one update for row 2.
               if (startIndex == endIndex) {
                  //
                  // Fire an update event now.
                  //
                  fireTableRowsUpdated(modelIdx, modelIdx);
                  refreshOperationsTableIfNeeded(modelIdx);
               } else {
                  //
                  // We may get update requests for the same modified
                  // statement.  If so, then wait until later to fire the
                  // update event.
                  //
                  if (updatedProfiles == null) {
                     updatedProfiles = new ArrayList<Integer>();
                  }
                  if (updatedProfiles.contains(modelIdx) == false) {
                     updatedProfiles.add(modelIdx);
                  }
               }
            }
         }
         
         int newCount = _prefixes.size();
         
         //
         // Notify the table that all rows have been inserted.
         //
         if (origCount != newCount) {
            fireTableRowsInserted(origCount, newCount - 1);
         }
         
         //
         // Fire pending table update events (if any).
         //
         if (updatedProfiles != null) {
            // Updates fire after the insert event, so the table already knows about every row it
            // is told about.
            for (int rowIdx : updatedProfiles) {
               fireTableRowsUpdated(rowIdx, rowIdx);
               
               //
               // Update the operations table if it's currently
               // displaying this statement profile.
               //
               refreshOperationsTableIfNeeded(rowIdx);
            }
         }
      }
      
      /**
       * Updates the statement profile for the specified operation.
       *
       * @param fireEvents if true, then fire appropriate update event
       * if operation matches a statement profile.
       *
       * @return -1 if the operation is not a statement, or a new
       * profile was created.  Otherwise the row of the existing
       * profile that was updated is returned.
       */
      private int updateStatementProfile(int operationIndex,
      Operation operation, boolean fireEvents) {
         // Only the three statement operation types get a profile; every other type returns -1
         // without changing anything.
         boolean createdNewProfile = false;

         String prefix = null;
         long statementHandle = -1;
         // Plain statements carry no handle, so -1 is passed, and that skips the handle-based
         // prefix reuse in generatePrefix.
         if (operation instanceof ExecuteStatementOperation) {
            ExecuteStatementOperation stmt =
               (ExecuteStatementOperation)operation;

            //
            // Get prefix of statement (up to first WHERE
            // clause, if any).
            //
            prefix = generatePrefix(stmt.getSQL(), statementHandle);
         } else if (operation instanceof ExecutePreparedStatementOperation) {
            ExecutePreparedStatementOperation ePStmt =
               (ExecutePreparedStatementOperation)operation;

            // Prepared and expensive statements pass their handle, so generatePrefix can group a
            // statement that has no WHERE clause with an earlier profile created for the same
            // handle.
            statementHandle = ePStmt.getStatementHandle();
            prefix = generatePrefix(ePStmt.getSQL(), statementHandle);
         } else if (operation instanceof ExpensiveStatementOperation) {
            ExpensiveStatementOperation expStmt =
               (ExpensiveStatementOperation)operation;

            statementHandle = expStmt.getStatementHandle();
            prefix = generatePrefix(expStmt.getSQL(), statementHandle);
         } else {
            return -1;
         }

         //
         // Find matching profile.
         //
         StatementProfile profile = null;
         // A linear scan is used because the row index is needed as well as the profile; the cost
         // grows with the number of profiles.
         int rowIdx = 0;
         for (int i = 0; i < _prefixes.size(); i++) {
            String existingPrefix = _prefixes.get(i);
            if (prefix.equals(existingPrefix)) {
               profile = _statementToProfileMap.get(existingPrefix);
               rowIdx = i;
               break;
            }
         }
         // A new prefix becomes the last row, and the list and the map are updated together to
         // keep them in step.
         if (profile == null) {
            //
            // New StatementProfile.
            //
            _prefixes.add(prefix);
            rowIdx = _prefixes.size() - 1;
            profile = new StatementProfile(statementHandle, prefix);
            _statementToProfileMap.put(prefix, profile);
            createdNewProfile = true;
         }
         
         // New and existing profiles are treated alike: the statistics are updated and the
         // operation's index is appended.
         profile.updateStatistics(operation);
         profile.operationIndexes.add(operationIndex);
         
         // Only operationUpdated passes true; operationsAdded fires its own batched events
         // instead.
         if (fireEvents) {
            //
            // Notify the table that a single row has been inserted
            // or updated.
            //
            if (createdNewProfile) {
               fireTableRowsInserted(rowIdx, rowIdx);
            } else {
               fireTableRowsUpdated(rowIdx, rowIdx);
            }
         }
         
         // Returning -1 for a new profile stops callers from refreshing the operations table for a
         // row that nothing can be showing yet.
         return createdNewProfile ? -1 : rowIdx;
      }

      /**
       * Generates the prefix for the given SQL statement.
       */
      private String generatePrefix(String sql, long statementHandle) {
         // Every operation with null SQL is grouped under one row, labelled with the bundle's
         // unknown-value text.
         if (sql == null) {
            return _bundle.get("UNKNOWN_VALUE");
         }
         String lowerCase = null;
         // Keyword tests look only at the leading characters, so leading whitespace defeats every
         // keyword and the text then falls to the last branch. Any text starting with commit or
         // rollback collapses to a single row.
         if (startsWithIgnoreCase(sql, "commit")) {
            return "commit";
         } else if (startsWithIgnoreCase(sql, "rollback")) {
            return "rollback";
         } else if (startsWithIgnoreCase(sql, "call")) {
            //
            // For the CALL statement, return everything up
            // to the parenthesis (or everything).
            //
            int pattern = sql.indexOf('(');
            if (pattern == -1) {
               return sql.trim();
            } else {
               return sql.substring(0, pattern).trim();
            }
         } else if (startsWithIgnoreCase(sql, "insert")) {
            //
            // For the INSERT statement, return everything up to
            // the "VALUES" keyword (or everything).
            //
            lowerCase = sql.toLowerCase();
            // The search starts at index 7, after "insert ", and any occurrence of the letters
            // counts. For example, "INSERT INTO t (a) VALUES (1)" gives "INSERT INTO t (a)".
            int pattern = lowerCase.indexOf("values", 7);
            if (pattern != -1) {
               return sql.substring(0, pattern).trim();
            } else {
               //
               // Check for INSERT INTO ... SELECT.  If
               // found, then return everything up to
               // the SELECT.
               //
               pattern = lowerCase.indexOf("select", 7);
               if (pattern != -1) {
                  return sql.substring(0, pattern).trim();
               } else {
                  return sql.trim();
               }
            }
         } else if (startsWithIgnoreCase(sql, "delete")) {
            //
            // For the DELETE statement, return everything
            // up to the "WHERE" clause (or everything).
            //
            if (lowerCase == null) {
               lowerCase = sql.toLowerCase();
            }
            // The text is cut before the first "where" anywhere in it; for example, "DELETE FROM t
            // WHERE id=5" gives "DELETE FROM t".
            int pattern = lowerCase.indexOf("where");
            if (pattern != -1) {
               return sql.substring(0, pattern).trim();
            } else {
               return sql.trim();
            }
         } else if (startsWithIgnoreCase(sql, "update") ||
         startsWithIgnoreCase(sql, "select")) {
            //
            // For an UPDATE or SELECT statement, return
            // everything up to the first WHERE clause.
            //
            if (lowerCase == null) {
               lowerCase = sql.toLowerCase();
            }
            // For UPDATE and SELECT without a WHERE, control does not return here and goes on to
            // the handle lookup below.
            int pattern = lowerCase.indexOf("where");
            if (pattern != -1) {
               return sql.substring(0, pattern).trim();
            }
         } else {
            // Any other statement is grouped by its whole trimmed text.
            return sql.trim();
         }

         //
         // If this is a statement handle, and no match was found,
         // then see if another statement (without a WHERE
         // clause) had used this handle, and if so, return that.
         //
         if (statementHandle != -1) {
            Object[] prefixes = _prefixes.toArray();
            for (int i = 0; i < prefixes.length; i++) {
               String cur = (String)prefixes[i];
               StatementProfile profile =
                  _statementToProfileMap.get(cur);
               if (profile.statementHandle == statementHandle) {
                  return cur;
               }
            }
         }
         
         return sql.trim();
      }

      /**
       * Returns true if <i>s</i> starts with
       * <i>cmd</i> (case-insensitive).
       */
      private boolean startsWithIgnoreCase(String s, String cmd) {
         // Text shorter than the keyword is rejected before the region comparison.
         if (s.length() < cmd.length()) {
            return false;
         }
         return s.regionMatches(true, 0, cmd, 0, cmd.length());
      }

      /**
       * Returns the index of <i>pattern</i> in <i>s</i>
       * (case-insensitive).
       */
      private int indexOfIgnoreCase(String s, String pattern) {
         // Tries each start position in turn and returns the first one where the pattern matches
         // ignoring case.
         if (s.length() < pattern.length()) {
            return -1;
         }
         for (int i = 0; i < s.length(); i++) {
            if (s.regionMatches(true, i, pattern, 0, pattern.length())) {
               return i;
            }
         }
         return -1;
      }

      /**
       * @see Operations.Listener#allOperationsRemoved()
       */
      public void allOperationsRemoved() {
         // Both collections are emptied together. The full data-changed event makes the table drop
         // its selection, and through valueChanged that empties the operations table.
         _prefixes.clear();
         _statementToProfileMap.clear();
         fireTableDataChanged();
      }

      /**
       * Not handled.
       *
       * @see Operations.Listener#handleIOException(String, IOException)
       */
      public void handleIOException(String text, IOException exc) {
      }

      /**
       * @see Operations.Listener#operationUpdated(int, Operation)
       */
      public void operationUpdated(int modelRow, Operation operation) {
         // Only completed operations are profiled. fireEvents is true, so each one raises its own
         // insert or update event.
         if (operation.getEndTime() != 0) { // if the operation is complete.
            int rowIdx = updateStatementProfile(modelRow, operation, true);
            if (rowIdx != -1) {
               //
               // Update the operations table if it's currently
               // displaying this statement profile.
               //
               refreshOperationsTableIfNeeded(rowIdx);
            }
         }
      }

      /**
       * Refreshes the operation list if it's currently
       * displaying the statement profile at <i>rowIdx</i>
       * (specified in the profile table's model,
       * not the view).
       */
      private void refreshOperationsTableIfNeeded(int rowIdx) {
         // The match is by identity with the profile the operations table is showing; calling
         // setProfile again with it fires a data change so the newly appended operation row
         // appears.
         String prefix = _prefixes.get(rowIdx);
         StatementProfile profile = _statementToProfileMap.get(prefix);
         if (profile != null) {
            StatementProfile oProfile = _operationsTableModel.getProfile();
            if (oProfile == profile) {
               _operationsTableModel.setProfile(profile);
            }
         }
      }

      /**
       * @see Operations.Listener#profilingDataUpdated(Vector, Vector,
       * ProfilingSource, boolean)
       */
      public void profilingDataUpdated(Vector<ProfilingSummaryData> summaries,
      Vector<ProfilingLineData> lines, ProfilingSource source,
      boolean isServerSideError) {
      }

      /**
       * @see Operations.Listener#connectionAdded(int)
       */
      public void connectionAdded(int connectionId) {
      }
      
      /**
       * row is a model row; callers holding a view row must convert it first.
       */
      StatementProfile getStatementProfile(int row) {
         String prefix = _prefixes.get(row);
         StatementProfile profile = _statementToProfileMap.get(prefix);
         return profile;
      }
   }
   
   /**
    * Renderer for the statement table.
    */
   class ProfileTableRenderer
   extends HighlightingTableRenderer {
      ProfileTableRenderer() {
         super(_serverLogWindow);
      }

      public Component getTableCellRendererComponent(JTable table,
      Object value, boolean isSelected, boolean hasFocus, int row, int column) {

         // Columns 2 to 5 hold durations and are turned into formatted text before the base
         // renderer draws them; the count in column 1 stays a number.
         if (column >= 2 && column <= 5) {
            long duration = ((Long)value).longValue();
            value = Operation.formatElapsedTime(duration);
         }
         
         return super.getTableCellRendererComponent(table, value, isSelected,
            hasFocus, row, column);
      }

      /**
       * @see HighlightingTableRenderer#modelValueMatchesFilter(JTable, int,
       * ParsedFilter)
       */
      protected boolean modelValueMatchesFilter(JTable table, int viewRow,
      ParsedFilter parsedFilter) {
         // Highlighting calls the matcher with requireOneMatch set to true, so it needs a
         // condition that actually applied and passed, not just the absence of a failure.
         StatementProfile profile = _profileTableModel.getStatementProfile(
            viewRow);

         return filterMatchesStatementProfile(parsedFilter, profile, true);
      }
   }
   
   /**
    * Common features for the header and detail tables.
    */
   abstract class BaseTable
   extends CopyableTable {

      /**
       * Creating the sorter automatically gives every model a TableRowSorter, which the casts in
       * setFilter depend on. Auto-resize is off because layout is handed to
       * ServerLogWindow.tableDoLayout.
       */
      BaseTable() {
         setGridColor(SystemColor.controlShadow);

         setDragEnabled(false);

         setAutoCreateRowSorter(true);
         setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      }

      /**
       * Disable editing.
       */
      public boolean isCellEditable(int row, int col) {
         return false;
      }

      /**
       * @see javax.swing.JTable#setTableHeader(JTableHeader)
       */
      public void setTableHeader(JTableHeader h) {
         // Reordering is disabled after the header is installed, which keeps view columns and
         // model columns in the same order; h must not be null.
         super.setTableHeader(h);

         //
         // Disable drag and drop for columns.
         //
         h.setReorderingAllowed(false);
      }

      /**
       * Lays out the table through ServerLogWindow.tableDoLayout.
       */
      public void doLayout() {
         // The whole layout is delegated to the static helper instead of JTable's own.
         ServerLogWindow.tableDoLayout(this, 0);
      }

      /**
       * Overridden to make sure row 0 is selected by default.
       *
       * @see TableModelListener#tableChanged
       */
      public void tableChanged(TableModelEvent evt) {
         // Row 0 is selected only when nothing is selected, and only after rows are inserted
         // starting at row 0 or after a whole-table update; fireTableDataChanged reports first row
         // 0 and last row Integer.MAX_VALUE. In the profile table, that selection fills the
         // operations table through valueChanged.
         super.tableChanged(evt);

         if (getSelectedRow() == -1 && getRowCount() > 0) {
            if ((evt.getType() == TableModelEvent.INSERT &&
            evt.getFirstRow() == 0 && evt.getLastRow() != -1) ||
            (evt.getType() == TableModelEvent.UPDATE &&
            evt.getFirstRow() == 0 && evt.getLastRow() == Integer.MAX_VALUE)) {
               setRowSelectionInterval(0, 0);
            }
         }
      }
   }
   
   /**
    * Adds no behaviour to BaseTable; it exists as the profile table's own type.
    */
   class ProfileTable
   extends BaseTable {
      ProfileTable() {}
   }
   
   /**
    * @see LoggingTab#getDefaultTable()
    */
   public JTable getDefaultTable() {
      // The profile table is the table this tab presents as its default.
      return _profileTable;
   }
   
   /**
    * @see ListSelectionListener#valueChanged(ListSelectionEvent)
    */
   public void valueChanged(ListSelectionEvent lse) {
      // Runs on every selection change; a selected view row is converted to a model row before the
      // profile is looked up, and any other case empties the operations table.
      int viewRow = _profileTable.getSelectedRow();
      if (viewRow != -1) {
         int modelRow = _profileTable.convertRowIndexToModel(viewRow);
         StatementProfile profile =
            _profileTableModel.getStatementProfile(modelRow);
         if (profile != null) {
            _operationsTableModel.setProfile(profile);
            return;
         }
      }
      _operationsTableModel.setProfile(null);
   }
   
   /**
    * Launches the index consultant for the statement at the
    * specified row.
    */
   private void openIndexConsultant() {
      // Takes the statement from the operations table's selection, not the profile table's;
      // without a selection a warning is shown and nothing is opened.
      int viewRow = _operationsTable.getSelectedRow();
      if (viewRow == -1) {
         SybOptionPane.showMessageDialog(this,
            _bundle.get("INDEX_CONSULTANT_ERR_NO_STATEMENT"),
            _bundle.get("INDEX_CONSULTANT_TITLE"),
            JOptionPane.WARNING_MESSAGE);
         return;
      }

      // The table's getValueAt takes view coordinates; column 0 is the full SQL or the
      // unknown-value text.
      String statement = (String)_operationsTable.getValueAt(viewRow, 0);

      _serverLogWindow.openIndexConsultant(statement);
   }

   class OperationsTable
   extends BaseTable {
      private JPopupMenu _popupMenu;
      private SybMenuItem _copyMenuItem;
      private SybMenuItem _selectAllMenuItem;
      private SybMenuItem _indexConsultantMenuItem;
      private SybMenuItem _propertiesMenuItem;
      private SybMenuItem _showOnOperationsTabMenuItem;
      
      OperationsTable() {
         //
         // The property sheet can be opened via a
         // double-click, the enter key, or the popup
         // menu item.
         //
         addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
               if (evt.getClickCount() == 2) {
                  openPropertySheet();
               }
            }
         });
         
         // Bindings in the WHEN_FOCUSED map are checked before the table's default Enter handling,
         // so Enter and Shift+Enter open the property sheet instead of moving the selection.
         InputMap im = getInputMap(JComponent.WHEN_FOCUSED);
         ActionMap am = getActionMap();
         im.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0),
            OPEN_PROPERTY_SHEET_KEY);
         im.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, KeyEvent.SHIFT_DOWN_MASK),
            OPEN_PROPERTY_SHEET_KEY);
         am.put(OPEN_PROPERTY_SHEET_KEY, new AbstractAction() {
            public void actionPerformed(ActionEvent evt) {
               openPropertySheet();
            }
         });
      }
      
      /**
       * Swing asks for the popup menu through this getter, so the menu is built the first time it
       * is requested and reused after that.
       */
      public JPopupMenu getComponentPopupMenu() {
         //
         // Create popup menu on demand.
         //
         if (_popupMenu == null) {
            createPopupMenu();
         }
         
         return _popupMenu;
      }
      
      /**
       * Creates the popup menu.
       */
      private void createPopupMenu() {
         _popupMenu = new JPopupMenu();
         _copyMenuItem = new SybMenuItem(
            _bundle.get("SQL_TAB_COPY_MENU_ITEM"));
         _popupMenu.add(_copyMenuItem);
         _selectAllMenuItem = new SybMenuItem(
            _bundle.get("SQL_TAB_SELECT_ALL_MENU_ITEM"));
         _popupMenu.add(_selectAllMenuItem);
         _showOnOperationsTabMenuItem = new SybMenuItem(
            _bundle.get("SQL_TAB_SHOW_ON_OPERATIONS_TAB_MENU_ITEM"));
         _popupMenu.add(_showOnOperationsTabMenuItem);
         _indexConsultantMenuItem = new SybMenuItem(
            _bundle.get("SQL_TAB_INDEX_CONSULTANT_MENU_ITEM"));
         _popupMenu.add(_indexConsultantMenuItem);
         
         _popupMenu.addSeparator();
         
         _propertiesMenuItem = new SybMenuItem(
            _bundle.get("SQL_TAB_PROPERTIES_MENU_ITEM"));
         _popupMenu.add(_propertiesMenuItem);
         
         /** Event handler for menu. */
         ActionListener menuListener = new ActionListener() {
            // A single listener serves all five items, telling them apart by the identity of the
            // event source.
            public void actionPerformed(ActionEvent evt) {
               Object source = evt.getSource();
               if (source == _selectAllMenuItem) {
                  int numRows = getRowCount();
                  if (numRows > 0) {
                     setRowSelectionInterval(0, numRows - 1);
                     requestFocusInWindow();
                  }
               } else if (source == _copyMenuItem) {
                  copySelectedRows();
               } else if (source == _propertiesMenuItem) {
                  openPropertySheet();
               } else if (source == _indexConsultantMenuItem) {
                  openIndexConsultant();
               } else if (source == _showOnOperationsTabMenuItem) {
                  // Only the lead selected row is used, converted to a model row before the
                  // operation is looked up.
                  int viewRow = getSelectedRow();
                  if (viewRow != -1) {
                     int modelRow = convertRowIndexToModel(viewRow);
                     Operation operation = _operationsTableModel.getOperation(
                        modelRow);
                     if (operation != null) {
                        showOnOperationsTab(operation);
                     }
                  }
               }
            }
         };
         _copyMenuItem.addActionListener(menuListener);
         _selectAllMenuItem.addActionListener(menuListener);
         _showOnOperationsTabMenuItem.addActionListener(menuListener);
         _indexConsultantMenuItem.addActionListener(menuListener);
         _propertiesMenuItem.addActionListener(menuListener);
      }
      
      /**
       * Pops up the property sheet for the selected operation.
       */
      private void openPropertySheet() {
         // Acts on the lead selected row only; with no selection, or when the operation can no
         // longer be looked up, nothing is shown.
         int viewRow = getSelectedRow();
         if (viewRow != -1) {
            int modelRow = convertRowIndexToModel(viewRow);
            Operation operation = _operationsTableModel.getOperation(modelRow);
            if (operation != null) {
               OperationPropertySheet.show(
                  SwingUtilities.getWindowAncestor(this), _operations,
                  operation);
            }
         }
      }
      
      /**
       * Adds HTML-formatted tooltip.
       */
      public String getToolTipText(MouseEvent evt) {
         // Returns null when the pointer is not over a row or the operation is missing, and in
         // that case no tooltip is shown.
         String toolTip = null;
         int viewRow = rowAtPoint(evt.getPoint());
         if (viewRow != -1) {
            int modelRow = convertRowIndexToModel(viewRow);
            Operation operation = _operationsTableModel.getOperation(modelRow);
            if (operation != null) {
               toolTip = operation.getHTMLToolTip();
            }
         }
         return toolTip;
      }
   }
   
   class OperationsTableModel
   extends AbstractTableModel {
      /**
       * Null means the table is empty; otherwise the rows are this profile's operation indexes in
       * recorded order.
       */
      private StatementProfile _profile;
      
      /**
       * A full data change fires even when the same profile is set again, which refreshes the row
       * count after new operations are appended.
       */
      void setProfile(StatementProfile profile) {
         _profile = profile;
         fireTableDataChanged();
      }
      
      StatementProfile getProfile() {
         return _profile;
      }
      
      /**
       * Expects a non-null profile and a model row within range.
       */
      Operation getOperation(int modelRow) {
         return _operations.getOperation(_profile.operationIndexes.get(modelRow));
      }
      
      /**
       * @see javax.swing.table.TableModel#getRowCount()
       */
      public int getRowCount() {
         if (_profile == null) {
            return 0;
         } else {
            return _profile.operationIndexes.size();
         }
      }

      /**
       * @see javax.swing.table.TableModel#getColumnCount()
       */
      public int getColumnCount() {
         return 4;
      }

      /**
       * @see javax.swing.table.TableModel#getColumnClass(int)
       */
      public Class getColumnClass(int colIdx) {
         // Column 0 is the SQL text and the other three columns are Long values.
         if (colIdx == 0) {
            return String.class;
         } else {
            return Long.class;
         }
      }

      /**
       * @see javax.swing.table.TableModel#getColumnName(int)
       */
      public String getColumnName(int colIdx) {
         if (colIdx == 0) {
            return _bundle.get("SQL_TAB_FULL_STATEMENT_HEADER");
         } else if (colIdx == 1) {
            return _bundle.get("SQL_TAB_ELAPSED_TIME_HEADER");
         } else if (colIdx == 2) {
            return _bundle.get("SQL_TAB_BLOCKED_TIME_HEADER");
         } else {
            return _bundle.get("SQL_TAB_START_TIME_HEADER");
         }
      }

      /**
       * @see javax.swing.table.TableModel#getValueAt(int, int)
       */
      public Object getValueAt(int rowIdx, int colIdx) {
         // With no profile, or when the operation can no longer be looked up, every cell is null.
         if (_profile == null) {
            return null;
         }
         int operationIndex = _profile.operationIndexes.get(rowIdx);
         Operation operation = _operations.getOperation(operationIndex);
         if (operation == null) {
            return null;
         }

         // Each of the three statement types gives its full SQL, with the unknown-value text when
         // it is null; any other type gives null.
         if (colIdx == 0) {
            if (operation instanceof ExecuteStatementOperation) {
               ExecuteStatementOperation stmt =
                  (ExecuteStatementOperation)operation;
               String sql = stmt.getSQL();
               if (sql == null) {
                  sql = _bundle.get("UNKNOWN_VALUE");
               }
               return sql;
            } else if (operation instanceof ExecutePreparedStatementOperation) {
               ExecutePreparedStatementOperation stmt =
                  (ExecutePreparedStatementOperation)operation;
               String sql = stmt.getSQL();
               if (sql == null) {
                  sql = _bundle.get("UNKNOWN_VALUE");
               }
               return sql;
            } else if (operation instanceof ExpensiveStatementOperation) {
               ExpensiveStatementOperation stmt =
                  (ExpensiveStatementOperation)operation;
               String sql = stmt.getSQL();
               if (sql == null) {
                  sql = _bundle.get("UNKNOWN_VALUE");
               }
               return sql;
            } else {
               return null;
            }
         } else if (colIdx == 1) {
            // A running operation (end time 0) is measured against the current clock, so its value
            // grows each time the cell is read.
            long endTime = operation.getEndTime();
            long startTime = operation.getStartTime();
            if (endTime == 0) {
               endTime = System.currentTimeMillis();
            }
            return endTime - startTime;
         } else if (colIdx == 2) {
            return operation.getTotalBlockedTime();
         } else {
            return operation.getStartTime();
         }
      }
   }
   
   class OperationsTableRenderer
   extends HighlightingTableRenderer {
      OperationsTableRenderer() {
         super(_serverLogWindow);
      }

      public Component getTableCellRendererComponent(JTable table,
      Object value, boolean isSelected, boolean hasFocus, int row, int column) {

         // Elapsed and blocked times are formatted as durations; the start time in column 3 is
         // formatted relative to the current time.
         if (column == 1 /* Elapsed Time */ ||
         column == 2 /* Blocked Time */) {
            long duration = ((Long)value).longValue();
            value = Operation.formatElapsedTime(duration);
         } else if (column == 3) {
            Long startTime = (Long)value;
            value = Operation.formatExecutionDate(System.currentTimeMillis(),
               startTime);
         }
         
         //
         // Set the icon.
         //
         Icon icon = null;
         // Severity 100 or below gets the error icon, 101 to 150 the warning icon, and anything
         // higher none. The icon is set for every cell, to null outside column 0, because one
         // renderer component is reused for all cells.
         if (column == 0) {
            // row here is a view row, so it is converted before the model is asked for the
            // operation.
            int modelRow = table.convertRowIndexToModel(row);
            if (modelRow != -1) {
               Operation operation =
                  _operationsTableModel.getOperation(modelRow);
               if (operation.getSeverity() <= 100) {
                  icon = _errorIcon;
               } else if (operation.getSeverity() <= 150) {
                  icon = _warningIcon;
               }
            }
         }
         setIcon(icon);
         
         return super.getTableCellRendererComponent(table, value, isSelected,
            hasFocus, row, column);
      }

      /**
       * @see HighlightingTableRenderer#modelValueMatchesFilter(JTable, int,
       * ParsedFilter)
       */
      protected boolean modelValueMatchesFilter(JTable table, int viewRow,
      ParsedFilter parsedFilter) {
         OperationsTableModel etm = _operationsTableModel;

         // Highlighting checks the operation against the filter directly, through the matches
         // method of ParsedFilter.
         return parsedFilter.matches(etm.getOperation(viewRow));
      }
   }

   /**
    * Debugging flag.
    */
   private boolean dbgEnabled() {
      // Fixed to false, so any code that checks this flag skips its debugging output.
      return false;
   }

   /**
    * Fixed to false, so any code that checks this flag does no timing.
    */
   private boolean dbgTiming() {
      return false;
   }
}
