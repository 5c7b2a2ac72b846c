/*
 * Shows a modal dialog for choosing which tables of one database appear on an ER diagram, and
 * remembers the choice per database in the profile. On open, _init reads the saved list and fills
 * the left list with every ER-diagram table's display name. It copies into the right list the
 * tables saved before, or all of them when nothing was saved. The Add and Remove buttons,
 * double-clicks, and the Insert and Delete keys all lead into _addColumns or _removeColumns. These
 * detach the listeners while editing and then recompute the button and OK states in
 * _enableComponents. deploy writes the right list's names back to the profile.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.ERDiagramTable;
import com.sybase.asa.SAException;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyIconTextData;
import com.sybase.sqlanywhere.util.SQLAnyList;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.KeyStroke;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class ChooseTablesDialog extends SQLAnyBaseDialogController {

    // Profile String for remembering tables used on the ER Diagram
   public static final String TABLES_CHOSEN = "_PreviousERDiagramTables";
   
   /**
    * Read by the page in _init and deploy, and set to null in releaseResources.
    */
   private Database _db;

   /**
    * Displays the dialog.
    */
   static boolean showDialog(Window window, Database db) {
      SCDialogSupport support = Support.createDialogSupport(window);
      support.setDialogController(new ChooseTablesDialog(support, db));
      support.setTitle(Support.getString("CHOOSE_TABLES_DLG_WINT"));
      support.setResizable(true);
      support.setStandardButtons(true);
      support.setHelpButton(false);
      support.setModal(true);
      return support.render();
   }


   private ChooseTablesDialog(SCDialogSupport support, Database db) {
      // The base controller gets a one-slot page array, which is filled on the next lines with the
      // only page.
      super(support, new SCPageController[1]);
      _db = db;
      _pageControllers[0] = new ChooseTablesDialogPage(support);
   }

   ////////////////////////////////////////////////////////////////////////////
   // ChooseTablesDialogPage
   ////////////////////////////////////////////////////////////////////////////


   class ChooseTablesDialogPage extends SQLAnyBasePageController
      implements ActionListener, ListSelectionListener , MouseListener{

      private SybMultiLineLabel tablesTextMultiLineLabel;
      /**
       * Reused while building the layout: it is reassigned three times, once each for the left
       * list, the button column and the right list cells.
       */
      private SQLAnyGridBagPanel subPanel;

      private SybButton addButton;
      private SybButton removeButton;

      private SybLabel availableTablesTextLabel;
      private SQLAnyList availableTablesList;

      private SybLabel selectedTablesTextLabel;
      private SQLAnyList selectedTablesList;
      
      /**
       * Kept as fields so releaseResources can drop them after taking them out of the action maps.
       */
      private AddAction _addAction;
      private DeleteAction _deleteAction;

      private ChooseTablesDialogPage(SCDialogSupport support) {
         super(support);
         
         tablesTextMultiLineLabel = new SybMultiLineLabel(Support.getString("CHOOSE_DATABASE_DLG_LABL"));

         _panel.add(tablesTextMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);

         subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
         availableTablesList = new SQLAnyList();
         availableTablesList.getScrollPane().setPreferredSize(new Dimension(125, 100));
         availableTablesTextLabel = new SybLabel(Support.getString("CHOOSE_DATABASE_DLG_AVAILABLE_TABLES_LABC"));
         availableTablesTextLabel.setLabelFor(availableTablesList);

         subPanel.add(availableTablesTextLabel, 0, 0, 0, 1, 0.0, 0.0,
                      GridBagConstraints.WEST, GridBagConstraints.NONE,
                      SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
         subPanel.add(availableTablesList.getScrollPane(), 0, 1, 0, 0, 1.0, 1.0,
                      GridBagConstraints.WEST, GridBagConstraints.BOTH,
                      SQLAnyPanelConstants.INSETS, 0, 0);
         // The left list cell at grid x 1 and the right one at x 3 both have weightx 0.5, so extra
         // width splits evenly between them. The button column at x 2 has weight 0 and keeps its
         // width.
         _panel.add(subPanel, 1, 1, 1, 1, 0.5, 1.0,
                    GridBagConstraints.WEST, GridBagConstraints.BOTH,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);


         subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
         addButton = new SybButton(Support.getString("CHOOSE_DATABASE_DLG_ADD_BTTN"));
         removeButton = new SybButton(Support.getString("CHOOSE_DATABASE_DLG_REMOVE_BTTN"));

         // Each button gets weighty 0.5, with Add anchored SOUTH and Remove anchored NORTH, so the
         // pair meets at the vertical center of the column.
         subPanel.add(addButton, 0, 0, 1, 1, 0.0, 0.5,
                      GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL,
                      SQLAnyPanelConstants.INSETS, 0, 0);
         subPanel.add(removeButton, 0, 1, 1, 1, 0.0, 0.5,
                      GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
                      SQLAnyPanelConstants.INSETS, 0, 0);
         _panel.add(subPanel, 2, 1, 1, 1, 0.0, 1.0,
                    GridBagConstraints.WEST, GridBagConstraints.VERTICAL,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);


         subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
         selectedTablesList = new SQLAnyList();
         selectedTablesList.getScrollPane().setPreferredSize(new Dimension(125, 100));
         selectedTablesTextLabel = new SybLabel(Support.getString("CHOOSE_DATABASE_DLG_SELECTED_TABLES_LABC"));
         selectedTablesTextLabel.setLabelFor(selectedTablesList);

         subPanel.add(selectedTablesTextLabel, 0, 0, 0, 1, 0.0, 0.0,
                      GridBagConstraints.WEST, GridBagConstraints.NONE,
                      SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
         subPanel.add(selectedTablesList.getScrollPane(), 0, 1, 0, 0, 1.0, 1.0,
                      GridBagConstraints.WEST, GridBagConstraints.BOTH,
                      SQLAnyPanelConstants.INSETS, 0, 0);
         _panel.add(subPanel, 3, 1, 2, 1, 0.5, 1.0,
                    GridBagConstraints.WEST, GridBagConstraints.BOTH,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);

         _init();
      }

      private void _init() {
         ERDiagramTable[] tables;
         ERDiagramTable table;

         String profileString = null;
         ArrayList previousChoices = new ArrayList();
         profileString = Support.getProfile().readString(_db.getName() + TABLES_CHOSEN);
         // A missing or empty profile string leaves previousChoices empty, which the loop below
         // treats as "select every table".
         if(profileString != null && profileString.length() > 0) {
            previousChoices = SQLAnyUtils.parseProfileStringListIntoArrayList(profileString);
         }

         // init the table lists
         availableTablesList.clear();

         // Only the available list is cleared here; the selected list is filled below without
         // being cleared first.
         try {
            // set list of tables
            tables = _db.getERDiagramInformation().toArray(new ERDiagramTable[0]);
            String name;
            for (int i = 0; i < tables.length; i++) {
               table = tables[i];
               // The same display string, built from name and owner, is both shown and saved to
               // the profile. A saved entry therefore matches only if it has this exact form.
               name = TableBO.getDisplayName(table.getName(), table.getOwner());
               availableTablesList.addItem(
                  new SQLAnyIconTextData(TableBO.ICON_TABLE, name));
               // With no saved choices every table starts selected, otherwise only the saved ones
               // do. For example, saved [A, C] with tables A, B, C puts A and C on the right.
               // Saved names that are no longer in the database are simply never matched.
               if (previousChoices.contains(name) || previousChoices.isEmpty()) {
                  selectedTablesList.addItem(
                     new SQLAnyIconTextData(TableBO.ICON_TABLE, name));
               }
            }
         } catch (SAException e) {
            // On failure the method returns before the buttons, listeners and key actions are
            // wired, so the lists stay inert for the rest of the dialog.
            Support.handleSAException(e,
               Support.getString("TABLE_ERRM_LOAD_SET_FAILED"));
            return;
         }


         // init buttons
         addButton.setEnabled(false);
         // Both buttons start disabled until a selection event runs _enableComponents. The OK
         // state is not set here.
         removeButton.setEnabled(false);
         addButton.addActionListener(this);
         removeButton.addActionListener(this);

         // init tables
         _listenToTables(true);

         // init table keyboard actions
         _addAction = new AddAction();
         _deleteAction = new DeleteAction();

         InputMap im = availableTablesList.getInputMap();
         ActionMap am = availableTablesList.getActionMap();
         // Insert on the left list and Delete on the right list run the same paths as the Add and
         // Remove buttons.
         im.put(KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, 0), "addItem");
         am.put("addItem", _addAction);

         im = selectedTablesList.getInputMap();
         am = selectedTablesList.getActionMap();
         im.put(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0), "deleteItem");
         am.put("deleteItem", _deleteAction);
      }

      public boolean deploy() {
         //need to get names out of selected tables and save to profile
         int numTables = selectedTablesList.getItemCount();

         ArrayList tableNames = new ArrayList(numTables);

         for(int i = 0; i < numTables; i++) {
            tableNames.add(((SQLAnyIconTextData)(selectedTablesList.getValueAt(i))).toString());
         }
         
         // The saved list is always overwritten, even if the user changed nothing.
         String tablesList = SQLAnyUtils.buildProfileStringList(tableNames);
         Support.getProfile().writeString(_db.getName() + TABLES_CHOSEN, tablesList);
         return true;
      }


      /**
       * Used to detach this page from both lists during programmatic edits, so selection changes
       * made while moving items do not re-enter _enableComponents part-way through.
       */
      private void _listenToTables(boolean listen) {
         if (listen) {
            availableTablesList.addListSelectionListener(this);
            selectedTablesList.addListSelectionListener(this);
            availableTablesList.addMouseListener(this);
            selectedTablesList.addMouseListener(this);
         } else {
            availableTablesList.removeListSelectionListener(this);
            selectedTablesList.removeListSelectionListener(this);
            availableTablesList.removeMouseListener(this);
            selectedTablesList.removeMouseListener(this);
         }
      }

      /**
       * Copies each selected available table into the selected list unless an item with the same
       * text is already there, so duplicates are skipped. The available list keeps all its items.
       */
      private void _addColumns() {

         int index;
         int i;
         int selectedRows[] = availableTablesList.getSelectedIndices();

         _listenToTables(false);

         for (i = 0; i < selectedRows.length; i++) {
            String text = availableTablesList.getTextAt(selectedRows[i]);
            index = selectedTablesList.findItem(text);
            if (index == -1) {

               selectedTablesList.addItem(
                  new SQLAnyIconTextData(TableBO.ICON_TABLE, text));
            }
         }

         // Try to keep selection at the same location
        if (selectedRows.length > 0 &&
            (selectedRows[selectedRows.length - 1] + 1) < availableTablesList.getModel().getSize())    {
            availableTablesList.setSelectedIndex(selectedRows[selectedRows.length -1] + 1);
            availableTablesList.ensureIndexIsVisible(selectedRows[selectedRows.length -1] + 1);
        }
         _listenToTables(true);

         // Runs once after the listeners are back, because the detached listeners missed every
         // change made above.
         _enableComponents();
      }

      private void _removeColumns() {
         int i;
         int selectedRows[] = selectedTablesList.getSelectedIndices();

         _listenToTables(false);

         // Removes from the highest index down, so earlier removals do not shift indices still to
         // be removed. Removing index 1 first from [1, 3] would turn the old row 3 into row 2.
         for (i = selectedRows.length - 1; i >= 0; i--) {
            selectedTablesList.removeItem(selectedRows[i]);
         }

         // Try to keep selection at the same location
         if (selectedRows.length > 0 &&
             selectedRows[selectedRows.length - 1] < selectedTablesList.getModel().getSize()) {
            selectedTablesList.setSelectedIndex(selectedRows[selectedRows.length -1]);
            selectedTablesList.ensureIndexIsVisible(selectedRows[selectedRows.length -1]);
         }

         _listenToTables(true);

         _enableComponents();
      }

      private void _enableComponents() {
         boolean availableSelection = !availableTablesList.isSelectionEmpty();
         boolean selectedSelection = !selectedTablesList.isSelectionEmpty();
         int numItemsInList = selectedTablesList.getItemCount();

         addButton.setEnabled(availableSelection);
         removeButton.setEnabled(selectedSelection);
         // OK is enabled only while the selected list holds at least one table, so the dialog
         // cannot be confirmed with an empty diagram.
         setOkButtonEnabled(numItemsInList > 0);
      }

      public void releaseResources() {

         // Undoes the wiring from _init: button listeners, list listeners and the keyboard
         // actions. The InputMap entries stay but no longer find an action.
         addButton.removeActionListener(this);
         removeButton.removeActionListener(this);

         _listenToTables(false);

         availableTablesList.getActionMap().remove("addItem");
         _addAction = null;
         selectedTablesList.getActionMap().remove("deleteItem");
         _deleteAction = null;

         _db = null;

         super.releaseResources();
      }

      public void actionPerformed(ActionEvent e) {
         // Dispatches on the source, so one listener serves both buttons.
         Object src = e.getSource();
         if (src == addButton) {
            _addColumns();
         } else if (src == removeButton) {
            _removeColumns();
         }
      }
   
      public void valueChanged(ListSelectionEvent e) {
         _enableComponents();
      }

      /**
       * A double-click selects the row under the pointer and moves just that row across. Single
       * clicks are left to the list's normal selection handling.
       */
      public void mouseClicked(MouseEvent e) {
         _listenToTables(false);

         int index;

         if (e.getSource() == availableTablesList && e.getClickCount() == 2) {
            index = availableTablesList.locationToIndex(e.getPoint());
            availableTablesList.setSelectedIndex(index);
            _addColumns();
         } else if (e.getSource() == selectedTablesList
                    && e.getClickCount() == 2) {
            index = selectedTablesList.locationToIndex(e.getPoint());
            selectedTablesList.setSelectedIndex(index);
            _removeColumns();
         }
         _listenToTables(true);
      }

      /**
       * The remaining MouseListener methods are required by the interface and do nothing.
       */
      public void mouseEntered(MouseEvent e) {
      }

      public void mouseExited(MouseEvent e) {
      }

      public void mousePressed(MouseEvent e) {
      }

      public void mouseReleased(MouseEvent e) {
      }

      //////////////////////////////////////////////////////////////////////////
      // Inner class
      //////////////////////////////////////////////////////////////////////////

      class AddAction extends AbstractAction {

         /**
          * Bound to Insert on the available list and behaves exactly like the Add button.
          */
         public void actionPerformed(ActionEvent e) {
            _addColumns();
         }
      }

      //////////////////////////////////////////////////////////////////////////
      // Inner class
      //////////////////////////////////////////////////////////////////////////

      class DeleteAction extends AbstractAction {

         /**
          * Bound to Delete on the selected list and behaves exactly like the Remove button.
          */
         public void actionPerformed(ActionEvent e) {
            _removeColumns();
         }
      }
   }
}
