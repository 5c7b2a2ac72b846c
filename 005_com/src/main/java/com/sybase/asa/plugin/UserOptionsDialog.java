package com.sybase.asa.plugin;

import com.sybase.asa.DatabaseOption;
import com.sybase.asa.SAException;
import com.sybase.asa.User;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableModel;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.DelegatingFocusTraversalPolicy;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FocusTraversalPolicy;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.Collator;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JDialog;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * A dialog for showing (and setting) user options.
 */
class UserOptionsDialog extends SQLAnyBaseDialogController {

   //
   // Option category masks (these must match order in drop down list):
   // all, database, replication, user defined.
   //
   private static final int[] OPTION_TYPES = new int[] { 7, 1, 4, 2 };

   //
   // Fields:
   //
   private static final Collator COLLATOR = Collator.getInstance();

   private UserBO _userBO;
   private User _user;

   private boolean _isPublic;
   private boolean _isCurrentUser;

   private int _optionType;
   //
   // A vector of OptionPair instances. If a pair's user option is null, then
   // that user does not have the pair's public option. If a pair's public
   // option is null, then the pair represents a user defined option.
   //
   private Vector<OptionPair> _optionPairs;
   
   //
   // Dialog entry points:
   //
   static boolean showDialog(Window owner, DatabaseBO databaseBO) {
      SCDialogSupport os = Support.createDialogSupport(owner);
      
      UserBO publicUserBO;
      try {
         // Database options are shown through the PUBLIC user. If the lookup fails, the error is
         // reported and no dialog is shown.
         publicUserBO = (UserBO)databaseBO.getUserSetBO().getItem("PUBLIC");
      } catch (SQLAnyException e) {
         Support.handleSQLAnyException(owner, e);
         return false;
      }
      

      try {
         os.setDialogController(new UserOptionsDialog(os, publicUserBO, true ));
      } catch (SQLAnyException ex) {
         Support.handleSQLAnyException(owner, ex);
         return false;
      }
      
      os.setTitle(Support.getString("USER_OPTIONS_DLG_WINT_DATABASE"));
      os.setResizable(true);
      // The standard buttons are off because the page supplies its own Close and Help buttons.
      os.setStandardButtons(false);
      os.setModal(true);

      return os.render();
      
   }

   static boolean showDialog(Window owner, UserBO userBO ) {
      SCDialogSupport os = Support.createDialogSupport(owner);

      String titleKey;
      boolean isPublic = false;
      
      // PUBLIC is detected by display name, ignoring case. It gets the database title and the
      // three-column table with no Public column.
      if( userBO.getDisplayName().equalsIgnoreCase("PUBLIC") ) {
         isPublic = true;
         titleKey = "USER_OPTIONS_DLG_WINT_DATABASE";
      } else {
         // Unknown type values fall through to the plain user title. The same type mapping appears
         // in _init and showHelp, and the three must be kept in step.
         switch( userBO.getType() ) {
            case 1:
               titleKey = "USER_OPTIONS_DLG_WINT_GROUP";
               break;
            case 3:
               titleKey = "USER_OPTIONS_DLG_WINT_REMOTE_USER";
               break;
            case 4:
               titleKey = "USER_OPTIONS_DLG_WINT_CONSOLIDATED_USER";
               break;
            case 2:
               titleKey = "USER_OPTIONS_DLG_WINT_PUBLISHER";
               break;
            case 0:
            default:
               titleKey = "USER_OPTIONS_DLG_WINT_USER";
               break;
         }
      }

      
      try {
         os.setDialogController(new UserOptionsDialog(os, userBO, isPublic ));
      } catch (SQLAnyException ex) {
         Support.handleSQLAnyException(owner, ex);
         return false;
      }
      
      os.setTitle(Support.getString(titleKey));
      os.setResizable(true);
      os.setStandardButtons(false);
      os.setModal(true);

      return os.render();
      
   }

   
   //
   // Constructor:
   //
   private UserOptionsDialog(SCDialogSupport os, UserBO userBO, boolean isPublic ) throws SQLAnyException {
      // The page array has a single slot, which is filled with the only page at the end of this
      // constructor.
      super(os, new SCPageController[1]);
      _userBO = userBO;
      _user = userBO.getUser();
      _isPublic = isPublic;
      // The name comparison ignores case. Apart from PUBLIC, this flag is the only thing that
      // enables Set Temporary, which applies to the prevailing connection only.
      _isCurrentUser = _user.getName().equalsIgnoreCase(_user.getDatabase().getCurrentUser());

      _optionType = OPTION_TYPES[0];

      _optionPairs = new Vector<OptionPair>();

      _pageControllers[0] = new UserOptionsDialogPage(os);

   }

   
   //
   // Resource cleanup:
   //
   public void releaseResources() {
      _userBO = null;
      _user = null;
      _optionPairs = null;
      super.releaseResources();
   }

   //
   // Inner classes:
   //

   /**
    * Helper class for containing both a user and public option if each user has
    * them. If the user does not have a user option then this class will have a
    * public option. If the user does have a user option then it may or may not
    * have a public option.
    */
   private static class OptionPair {
      DatabaseOption userOption;
      DatabaseOption publicOption;

      OptionPair(DatabaseOption userOption, DatabaseOption publicOption) {
         this.userOption = userOption;
         this.publicOption = publicOption;
      }

      /**
       * Overridden to return the underlying option's name.
       */
      public String toString() {
         // This needs at least one of the two options to be non-null, which holds for every pair
         // built in this class. The pair object is placed in column 0, so the table displays this
         // name and getValueAt(row, 0) returns the pair.
         return userOption != null ? userOption.getName() : publicOption.getName();
      }
   }

   /**
    * The default and only dialog page.
    */
   private class UserOptionsDialogPage extends SQLAnyBasePageController implements ItemListener, ActionListener, ListSelectionListener {

      private SybLabel showTextLabel;
      private SybLabel valueTextLabel;
      private SybLabel nameTextLabel;
      private SybLabel nameLabel;
      
      private SybButton closeButton;
      private SybButton setPermNowButton;
      private SybButton setTempNowButton;
      private SybButton removeNowButton;
      private SybButton newButton;
      private SybButton helpButton;
      
      private SybMultiLineLabel optionsMultiLineLabel;

      private SQLAnyComboBox optionTypeComboBox;
      private SQLAnyTable optionsTable;
      private SQLAnyTextField valueTextField;
      
      private SQLAnyGridBagPanel subPanel;
      
      //
      // Constructor:
      //
      private UserOptionsDialogPage(SCDialogSupport os) throws SQLAnyException {
         super(os);

         
         optionsMultiLineLabel = new SybMultiLineLabel();
         _panel.add(optionsMultiLineLabel, 0, 0, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);   
         
         subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
         
         nameTextLabel = new SybLabel();
         nameLabel = new SybLabel();
         
         subPanel.add(nameTextLabel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);   
         subPanel.add(nameLabel, 1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
         subPanel.add(Box.createGlue(), 2, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
         
         optionTypeComboBox = new SQLAnyComboBox();
         showTextLabel = new SybLabel(Support.getString("USER_OPTIONS_DLG_LBCM_SHOW"));
         showTextLabel.setLabelFor(optionTypeComboBox);
         
         subPanel.add(showTextLabel, 3, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);   
         subPanel.add(optionTypeComboBox, 4, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);   
         
         _panel.add(subPanel, 0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);   
         
         closeButton = new SybButton(Support.getString("BTTN_CLOSE"));
         // Close sits in column 1 of row 1, directly above the button column added in row 2.
         _panel.add(closeButton, 1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);   
         
         
         
         // The subPanel field is reused. Each panel is added to _panel before the field is
         // reassigned, so earlier panels stay in the layout.
         subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
         optionsTable = new SQLAnyTable();
         optionsTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
         optionsTable.getScrollPane().setPreferredSize(new Dimension(400, 250));
         subPanel.add(optionsTable.getScrollPane(), 0, 0, GridBagConstraints.REMAINDER, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0);

         valueTextField = new SQLAnyTextField();
         valueTextField.setPreferredWidth(150);
         valueTextLabel = new SybLabel(Support.getString("USER_OPTIONS_DLG_LBCM_VALUE"));
         valueTextLabel.setLabelFor(valueTextField);
         
         subPanel.add(valueTextLabel, 0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
         subPanel.add(valueTextField, 1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

         _panel.add(subPanel, 0, 2, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE, 0, 0);   
         
         subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
         
         newButton = new SybButton(Support.getString("USER_OPTIONS_DLG_BTTE_NEW"));
         removeNowButton = new SybButton(Support.getString("USER_OPTIONS_DLG_BTTN_REMOVE_NOW"));
         setTempNowButton = new SybButton(Support.getString("USER_OPTIONS_DLG_BTTN_SET_TEMPORARY_NOW"));
         setPermNowButton = new SybButton(Support.getString("USER_OPTIONS_DLG_BTTN_SET_PERMANENT_NOW"));

         helpButton = new SybButton(Support.getString("BTTN_HELP"));
         
         subPanel.add(newButton, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
         subPanel.add(removeNowButton, 0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
         subPanel.add(setTempNowButton, 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
         subPanel.add(setPermNowButton, 0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
         subPanel.add(helpButton, 0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
         subPanel.add(Box.createGlue(), 0, 5, 1, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
         
         
         _panel.add(subPanel, 1, 2, 1, 1, 0.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);   
         
         _init();
         
      }
      
         
      private void _init() throws SQLAnyException {
         String[] optionTypeData = {
            Support.getString("DATABASE_OPTION_TYPE_ALL_OPTIONS"),
            Support.getString("DATABASE_OPTION_TYPE_DATABASE_OPTIONS"),
            Support.getString("DATABASE_OPTION_TYPE_REPLICATION_OPTIONS"),
            Support.getString("DATABASE_OPTION_TYPE_USER_DEFINED_OPTIONS")
         };   
                       
         optionTypeComboBox.setModel(new DefaultComboBoxModel<Object>(
                                         optionTypeData));
         
         //
         // Set up the options table column headers and tooltips.
         //
         String[] columnNames;
         String[] columnToolTips;
         //
         // Public option doesn't have a column for the public user since that's 
         // the whole point of looking at the Public User.
         //
         int[] columnWidths;

         if (_isPublic) {
            columnNames = new String[] {
               Support.getString("TBLH_OPTION"),
               Support.getString("TBLH_SETTING"),
               Support.getString("TBLH_DEFAULT")
            };
   
            columnToolTips = new String[] {
               Support.getString("TBLH_OPTION_TTIP"),
               Support.getString("TBLH_SETTING_TTIP"),
               Support.getString("TBLH_DEFAULT_TTIP")
            };
   
            // The widths add up to 400, the preferred width of the table's scroll pane. The
            // four-column layout keeps the same total: 175 + 75 + 75 + 75 = 400.
            columnWidths = new int[] { 250, 75, 75 };
         } else {
            columnNames = new String[] {
               Support.getString("TBLH_OPTION"),
               Support.getString("TBLH_SETTING"),
               Support.getString("TBLH_PUBLIC"),
               Support.getString("TBLH_DEFAULT")
            };
   
            columnToolTips = new String[] {
               Support.getString("TBLH_OPTION_TTIP"),
               Support.getString("TBLH_SETTING_TTIP"),
               Support.getString("TBLH_PUBLIC_TTIP"),
               Support.getString("TBLH_DEFAULT_TTIP")
            };

            columnWidths = new int[] { 175, 75, 75, 75 };
         }

         optionsTable.setModel(new SQLAnyTableModel(columnNames, 0));
         optionsTable.setColumnToolTips(columnToolTips);
         optionsTable.setColumnWidths(columnWidths);

         _initOptionPairs();

         if(_isPublic) {        
            optionsMultiLineLabel.setText(Support.getString("USER_OPTIONS_DLG_SENC_OPTIONS_DATABASE"));
            nameTextLabel.setText(Support.getString("LABC_DATABASE"));
            nameLabel.setText(_user.getDatabase().getName());
         } else {
            String text;
            String labelKey;

            switch( _userBO.getType() ) {
               case 1:
                  text = "USER_OPTIONS_DLG_SENC_OPTIONS_GROUP";
                  labelKey =  "LABC_GROUP";
                  break;
               case 3:
                  text = "USER_OPTIONS_DLG_SENC_OPTIONS_REMOTE_USER";
                  labelKey =  "LABC_REMOTE_USER";
                  break;
               case 4:
                  text = "USER_OPTIONS_DLG_SENC_OPTIONS_CONSOLIDATED_USER";
                  labelKey =  "LABC_CONSOLIDATED_USER";
                  break;
               case 2:
                  text = "USER_OPTIONS_DLG_SENC_OPTIONS_PUBLISHER";
                  labelKey =  "LABC_PUBLISHER";
                  break;
               case 0:
               default:
                  text = "USER_OPTIONS_DLG_SENC_OPTIONS_USER";
                  labelKey =  "LABC_USER";
                  break;
            }

            optionsMultiLineLabel.setText(Support.getString(text));
            nameTextLabel.setText(Support.getString(labelKey));
            nameLabel.setText(_user.getName());
         }



         // This must follow _initOptionPairs and the combo model setup, because the refresh reads
         // both. A DefaultComboBoxModel built from a non-empty array selects its first entry, so
         // the first refresh uses index 0, the all-options mask.
         _refreshOptionsTable();

         // Listeners are attached only after the model, pairs and rows are in place, so setModel
         // and the first refresh cannot call into the handlers early.
         optionTypeComboBox.addItemListener(this);
         closeButton.addActionListener(this);
         optionsTable.addListSelectionListener(this);
         newButton.addActionListener(this);
         removeNowButton.addActionListener(this);
         setTempNowButton.addActionListener(this);
         setPermNowButton.addActionListener(this);
         helpButton.addActionListener(this);
         
      }

      private void _initOptionPairs() throws SQLAnyException {
         try {
            //
            // Get the options for the passed in user.
            //
            Iterator<?> userSetItr = _user.getOptions(false).iterator();
            //
            // Get the options for the public user ONLY if we need them. A
            // public user would never need to look at itself.
            //
            Iterator<?> publicSetItr = null;
            // For PUBLIC no second iterator is made, and _nextOption treats null as an empty list.
            // Every pair then holds only a user option, and the New and Remove paths for PUBLIC
            // rely on that.
            if (!_isPublic) {
               UserBO publicUserBO = (UserBO)_userBO.getUserSetBO().getItem("PUBLIC");
               User publicUser = publicUserBO.getUser();
               publicSetItr = publicUser.getOptions(false).iterator();
            }

            //
            // Loop through the users' options until both iterators are empty.
            //
            DatabaseOption userOption = _nextOption(userSetItr);
            DatabaseOption publicOption = _nextOption(publicSetItr);
            OptionPair pair;
            int cmp;

            // This is a merge of two lists ordered by name, so both option sets must come back
            // sorted the same way COLLATOR compares. If they are not, one name can end up in two
            // half-empty pairs. Each pass adds exactly one pair and advances at least one
            // iterator, so the loop ends once both lists are drained. Example: user {A, C} and
            // public {A, B} give (A,A), (null,B), (C,null).
            while (userOption != null || publicOption != null) {
               if (userOption == null || publicOption == null) {
                  //
                  // One list is empty, so the pair obviously has only one
                  // value. If it's not the user value, then it's the public.
                  //
                  if (userOption != null) {
                     pair = new OptionPair(userOption, null);
                     userOption = _nextOption(userSetItr);
                  } else {
                     pair = new OptionPair(null, publicOption);
                     publicOption = _nextOption(publicSetItr);
                  }
                  _optionPairs.add(pair);
               } else {
                  //
                  // Both lists aren't empty. Compare the option names.
                  //
                  cmp = COLLATOR.compare(userOption.getName(),publicOption.getName());

                  //
                  // Strings are equal.
                  //
                  if (cmp == 0) {
                     //
                     // Names are the same. Create the pair and advance the
                     // user and public options.
                     //
                     pair = new OptionPair(userOption, publicOption);
                     userOption = _nextOption(userSetItr);
                     publicOption = _nextOption(publicSetItr);
                     _optionPairs.add(pair);
                  }
                  //
                  // User option is smaller. Create a pair with ONLY the
                  // user option and advance the user option. This means
                  // that the user does not have the public user's option.
                  //
                  else if (cmp < 0) {
                     pair = new OptionPair(userOption, null);
                     userOption = _nextOption(userSetItr);
                     _optionPairs.add(pair);
                  }
                  //
                  // Public option is smaller. Create a pair with ONLY the
                  // public option and advance the public option. This means that
                  // the public's option does not have a user specific version of
                  // the option.
                  //
                  else {
                     pair = new OptionPair(null, publicOption);
                     publicOption = _nextOption(publicSetItr);
                     _optionPairs.add(pair);
                  }
               }
            }
         } catch (SAException ex) {
            // The SAException is wrapped with a load-failed message. The page and dialog
            // constructors pass it on, and showDialog reports it and returns false.
            throw new SQLAnyException(Support.getString("USER_ERRM_LOAD_OPTIONS_FAILED"), ex);
         }
      }

      /**
       * Helper method to return the next option from the passed in Iterator.
       * If the Iterator is <code>null</code> or if it has no elements then
       * <code>null</code> is returned.
       */
      private DatabaseOption _nextOption(Iterator<?> itr) {
         // A null iterator acts as an empty list. Every element is cast to DatabaseOption, so any
         // other element type throws ClassCastException.
         return itr == null || !itr.hasNext() ? null : (DatabaseOption)itr.next();
      }

      /**
       * Called to enable the dialog buttons based on table selection.
       */
      public void enableComponents() {
         int row = optionsTable.getSelectedRow();
         // A row of -1 means nothing is selected, and every button except New is then disabled.
         boolean selected = row != -1;

         //
         // Only let the public user create a new option.
         //
         newButton.setEnabled(_isPublic);
         //
         // The following should only be enabled if the option is already set.
         //
         removeNowButton.setEnabled(selected &&
                                    optionsTable.getTextAt(row, 1).length() > 0);
         //
         // These should only be enabled if the public user or the current
         // user is shown.
         //
         setTempNowButton.setEnabled(selected && (_isPublic || _isCurrentUser));
         //
         // The permanent button is always enabled if any item is selected.
         //
         setPermNowButton.setEnabled(selected);
         //
         // The value label and field should be enabled if any item is selected.
         //
         valueTextLabel.setEnabled(selected);
         valueTextField.setEnabled(selected);
         
      }

      /**
       * Called to refresh the options table.
       */
      private void _refreshOptionsTable() {
         // The combo index picks a mask from OPTION_TYPES, so the combo entries built in _init
         // must stay in the same order as that array. Example: index 2 gives mask 4, which shows
         // category 4 but not category 1. Index 0 gives 7, which shows any category with bit 1, 2
         // or 4 set.
         _optionType = OPTION_TYPES[optionTypeComboBox.getSelectedIndex()];

         //
         // Clear out the table's contents.
         //
         optionsTable.clear();
         //
         // Loop through the set of option pairs. You can tell a pair's owner by
         // whether the public option is null: if it is, then the pair is a user
         // defined option. If the public option is not null, then the option
         // came from the public user.
         //
         int size = _optionPairs.size();
         int category;
         DatabaseOption userOption, publicOption;
         OptionPair pair;
         Object[] rowData;

         
         for (int i = 0; i < size; i++) {
            pair = (OptionPair)_optionPairs.get(i);
            userOption = pair.userOption;
            publicOption = pair.publicOption;
            category = userOption != null ? userOption.getCategory()
                                          : publicOption.getCategory();

            // A pair is listed only when its category shares a bit with the mask. A category of 0
            // is never shown, even under all options.
            if ((category & _optionType) != 0) {
               
               if(_isPublic) {
                  rowData = new Object[] {
                     pair,
                     userOption != null ? userOption.getValue() : "",
                     userOption != null ? userOption.getDefault() : publicOption.getDefault()
                  };
               } else {
                  rowData = new Object[] {
                     pair,
                     userOption != null ? userOption.getValue() : "",
                     publicOption != null ? publicOption.getValue() : "",
                     userOption != null ? userOption.getDefault() : publicOption.getDefault()
                  };
               }
               optionsTable.addRow(rowData);
               
               
            }
         }
      }

      /**
       * Called to refresh the value text field based on the currently selected
       * item in the options table.
       */
      private void _refreshValueTextField() {
         int index = optionsTable.getSelectedRow();

         // The field mirrors column 1, the user's own setting, not the public or default column.
         // It is blank when nothing is selected or the option is not set.
         valueTextField.setText(index != -1 ? optionsTable.getTextAt(index, 1)
                                            : "");
      }

      /**
       * Called in response to the New button.
       */
      private void _newOption() {
         DatabaseOption userOption = new DatabaseOption();
         if (!UserCreateOptionDialog.showDialog(getJDialog(),
                                                _user,
                                                userOption)) {
            return;
         }

         
         OptionPair pair = new OptionPair(userOption, null);
         boolean added = false;
         OptionPair pair1;
         int cmp;
         String optionName = userOption.getName();

         int size = _optionPairs.size();
         for (int i = 0; i < size; i++) {
            pair1 = (OptionPair)_optionPairs.get(i);
            // pair1.userOption is dereferenced with no null check. This relies on New being
            // enabled only for PUBLIC, where every pair has a user option. The loop keeps
            // _optionPairs in collation order: a matching name replaces that pair in place, and
            // any other name goes before the first larger name or at the end.
            cmp = COLLATOR.compare(pair1.userOption.getName(),optionName);

            //
            // A new option will have a null public option.
            //
            if (cmp == 0) {
               _optionPairs.set(i, pair);
               added = true;
               break;
            } else if (cmp > 0) {
               _optionPairs.add(i, pair);
               added = true;
               break;
            }
         }

         if (!added) {
            _optionPairs.add(pair);
         }

         _refreshOptionsTable();
         enableComponents();
      }

      /**
       * Called to remove an option that has been set.
       */
      private void _removeOption() {
         OptionPair pair;
         int index = optionsTable.getSelectedRow();
         if (index == -1 ||
             (pair = (OptionPair)optionsTable.getValueAt(index, 0)).userOption == null) {
            return;
         }

         try {
            _user.removeOption(pair.userOption, true);

            //
            // If there's only a user option, then remove it from the table
            // and option pairs list. Otherwise, clear the option's value column.
            //
            if (pair.publicOption == null) {
               // The row index follows the filtered table, not _optionPairs, so the pair is
               // removed by identity rather than by position.
               _optionPairs.remove(pair);
               optionsTable.removeRow(index);
            } else {
               // The pair still carries a public option, so the row stays. Only the setting column
               // is cleared, and the pair is left with the public value alone.
               pair.userOption = null;
               optionsTable.setValueAt("", index, 1);
            }

            _refreshValueTextField();
         } catch (SAException ex) {
            Support.showSAException(getJDialog(),
                                    ex,
                                    Support.getString("USER_ERRM_SET_OPTION_FAILED"));
         }

         enableComponents();
      }

      /**
       * Called to set an option that has been selected.
       *
       * @param  permanent  <code>false</code> if the option should be set for
       *            the prevailing connection only.
       */
      private void _setOption(boolean permanent) {
         int index = optionsTable.getSelectedRow();
         if (index == -1) {
            return;
         }

         OptionPair pair = (OptionPair)optionsTable.getValueAt(index, 0);
         String value = valueTextField.getText().trim();

         try {
            // A row with no user option gets a new one named after its public option. The value
            // stored is the trimmed field text, so " on " is sent as "on".
            if( pair.userOption == null ) {
               pair.userOption = new DatabaseOption(pair.publicOption.getName(), value);
            } else {
               pair.userOption.setValue(value);
            }

            _user.setOption(pair.userOption, permanent);
            // The setting column changes only when setOption returns without an SAException. On
            // failure the table keeps its old text.
            optionsTable.setValueAt(value, index, 1);
         } catch (SAException ex) {
            Support.showSAException(getJDialog(),
                                    ex,
                                    Support.getString("USER_ERRM_SET_OPTION_FAILED"));
         }

         enableComponents();
      }

      public void onInitDialog() {
         super.onInitDialog();
         // Enter triggers Close.
         _dialogSupport.getJDialog().getRootPane().setDefaultButton(closeButton);
         
      }

      public boolean onSetActive() {
         JDialog dlg = _dialogSupport.getJDialog();
         FocusTraversalPolicy policy = dlg.getFocusTraversalPolicy();

         // This wraps whatever policy the dialog currently has, so each call adds another wrapper
         // around the previous one.
         dlg.setFocusTraversalPolicy(
            new DelegatingFocusTraversalPolicy(policy) {
               // This is a custom tab order: combo to table, value field to Close, Close to New.
               // When New is disabled, as it is for every user except PUBLIC, the delegate is
               // asked for the component after New, which skips it.
               public Component getComponentAfter(Container focusCycleRoot, Component aComponent) {
                  if (aComponent == optionTypeComboBox) {
                     return optionsTable;
                  } else if (aComponent == valueTextField ) {
                     return closeButton;
                  } else if (aComponent == closeButton ) {
                     return newButton.isEnabled() ? newButton : super.getComponentAfter(focusCycleRoot, newButton);
                  }
                  return super.getComponentAfter(focusCycleRoot, aComponent);
               }   
               public Component getComponentBefore(Container focusCycleRoot, Component aComponent) {
                  if (aComponent == helpButton ) {
                     // Moving backward from Help skips a disabled Set Permanent the same way. The
                     // other cases mirror the forward order.
                     return setPermNowButton.isEnabled() ? setPermNowButton : super.getComponentBefore(focusCycleRoot, setPermNowButton);
                  } else if (aComponent == newButton) {
                     return closeButton;
                  } else if (aComponent == closeButton ) {
                     return valueTextField;
                  } else if (aComponent == optionsTable ) {
                     return optionTypeComboBox;
                  }
                  return super.getComponentBefore(focusCycleRoot, aComponent);
               }   
            }
         );
         
         return super.onSetActive();
      }
      
      public void showHelp(boolean modal) {
         if (_isPublic) {
            Support.showHelpIndex("HELP_SA_USER_OPTIONS_DLG_DATABASE", _dialogSupport, modal);
         } else {
            switch( _userBO.getType() ) {
               case 1:
                  Support.showHelpIndex("HELP_SA_USER_OPTIONS_DLG_GROUP", _dialogSupport, modal);
                  break;
               case 3:
                  Support.showHelpIndex("HELP_SA_USER_OPTIONS_DLG_REMOTE_USER", _dialogSupport, modal);
                  break;
               case 4:
                  Support.showHelpIndex("HELP_SA_USER_OPTIONS_DLG_CONSOLIDATED_USER", _dialogSupport, modal);
                  break;
               case 2:
                  Support.showHelpIndex("HELP_SA_USER_OPTIONS_DLG_PUBLISHER", _dialogSupport, modal);
                  break;
               case 0:
               default:
                  Support.showHelpIndex("HELP_SA_USER_OPTIONS_DLG_USER", _dialogSupport, modal);
                  break;
            }
            
         }
      }
      
      
      public void releaseResources() {
         optionTypeComboBox.removeItemListener(this);
         closeButton.removeActionListener(this);
         optionsTable.removeListSelectionListener(this);
         newButton.removeActionListener(this);
         removeNowButton.removeActionListener(this);
         setTempNowButton.removeActionListener(this);
         setPermNowButton.removeActionListener(this);
         helpButton.removeActionListener(this);
         // Listeners are detached before the table is destroyed, so no handler runs against a
         // destroyed table.
         optionsTable.destroy();
         super.releaseResources();
      }
      
      //
      // ItemListener implementation:
      //
      /**
       * Called when an option type is selected.
       */
      public void itemStateChanged(ItemEvent ev) {
         _refreshOptionsTable();
         enableComponents();
      }

      //
      // ActionListener implementation:
      //
      /**
       * Called in response to Close, New, Remove, Set Temporary, Set Permanent,
       * or Help buttons.
       */
      public void actionPerformed(ActionEvent ev) {
         Object source = ev.getSource();

         if (source == closeButton) {
            _dialogSupport.closeDialog(true);
            _dialogSupport.releaseResources();
         } else if (source == newButton) {
            _newOption();
         } else if (source == removeNowButton) {
            _removeOption();
         } else if (source == setTempNowButton) {
            _setOption(false);
         } else if (source == setPermNowButton) {
            _setOption(true);
         } else if (source == helpButton) {
             onHelp();
      
         }
      }

      //
      // ListSelectionListener implementation:
      //
      /**
       * Called when a option in the options table is selected.
       */
      public void valueChanged(ListSelectionEvent ev) {
         _refreshValueTextField();
         enableComponents();
      }
   }
}
