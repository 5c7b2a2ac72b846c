package com.welredex.textCompleter;

import com.sybase.customization.CustomizationPage;
import com.sybase.util.DialogUtils;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybMultiLineLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
* This class is the user interface for customizing the TextCompleter
* behaviour.
*/
public class TextCompleterCustomizationPage extends JPanel implements CustomizationPage
{

   /**
    *
    * Constructor for the TextCompleterCustomizationPage.
    */
   public TextCompleterCustomizationPage()
   {
      createUI();
   }

   /**
    * The component that makes up the GUI for this instance of the TextCompleterCustomizationPage.
    * @return The component inside which this customization page is displayed.
    */
   public Component getComponent()
   {
      return this;
   }

   // CustomizationPage Interface Methods
   /**
    * This method is called immediately after this page is added to the list of customization pages within any container. It's normal
    * usage would be to initialize this page with the current settings.
    */
   public void initialize()
   {
      // This bit layout is shared with getSettings: 0x1 tables and views, 0x2 procedures, 0x4
      // columns, 0x8 functions and 0x10 system objects. It continues with 0x20 complete on single
      // match, 0x40 quote names, 0x80 owner names and 0x100 tool tips. Other bits are ignored.
      int settings = TextCompleter.getSettings();
      _showTablesAndViews.setSelected((settings & 0x1) != 0);
      _showProcedures.setSelected((settings & 0x2) != 0);
      _showColumns.setSelected((settings & 0x4) != 0);
      _showBIFs.setSelected((settings & 0x8) != 0);
      _showSystemObjects.setSelected((settings & 0x10) != 0);
      _showOwnerNames.setSelected((settings & 0x80) != 0);
      _showToolTips.setSelected((settings & 0x100) != 0);
      _completeIfSingleMatch.setSelected((settings & 0x20) != 0);
      _quoteNames.setSelected((settings & 0x40) != 0);
   }

   /**
    * Obtains the current setting for this customizer.
    * @return The setting that have been set graphically will be returned to the caller.
    */
   public int getSettings()
   {
      // Each added value is a distinct bit used by initialize, so the sums act as an OR. For
      // example, tables, columns and tool tips give 1 + 4 + 256 = 261. Any change to a bit here
      // must be made in initialize too.
      int settings = 0;

      if( _showTablesAndViews.isSelected() ) {
         settings += 1;
      }
      if( _showProcedures.isSelected() ) {
         settings += 2;
      }
      if( _showColumns.isSelected() ) {
         settings += 4;
      }
      if( _showBIFs.isSelected() ) {
         settings += 8;
      }
      if( _showSystemObjects.isSelected() ) {
         settings += 16;
      }
      if( _showOwnerNames.isSelected() ) {
         settings += 128;
      }
      if( _showToolTips.isSelected() ) {
         settings += 256;
      }
      if( _completeIfSingleMatch.isSelected() ) {
         settings += 32;
      }
      if( _quoteNames.isSelected() ) {
         settings += 64;
      }
      return settings;
   }

   /**
    * Determines if the UI should allow inconsistent settings to be stored, or not. No inconsistent settings exist,
    * so this value does not matter.
    * @return true always.
    */
   public boolean validateChanges()
   {
      return true;
   }

   /**
    * The string containing the visible title for this instance of the TextCompleterCustomizationPage.
    * @return The string to display for this customization page.
    */
   public String getTitle()
   {
      return TextCompleterResourcesBase.getBundle().get("CUSTOMIZER_TITLE");
   }

   /**
    *
    * Called when the user chooses to cancel out of the customization window or when the
    * customization window needs to be removed from memory for an application-specific reason.
    */
   public void destroy()
   {
      // After this the check boxes are gone, so initialize and getSettings must not be called
      // again on this page.
      _showTablesAndViews = null;
      _showProcedures = null;
      _showColumns = null;
      _showBIFs = null;
      _showSystemObjects = null;
      _showOwnerNames = null;
      _showToolTips = null;
      _completeIfSingleMatch = null;
      _quoteNames = null;

      // Clean up any subcomponents
      DialogUtils.removeComponents(this);
   }

   /**
    *
    * This method is called in order to show the help text for this customization window.
    */
   public void showHelp()
   {
      TextCompleter.updateHelpWindow(TextCompleterHelpConstants.HELP_TEXT_COMPLETER_CUSTOMIZATION,
                                     SwingUtilities.windowForComponent(this),
                                     false);
   }

   /**
    * This method is called whenever the help needs to be updated.
    */
   public void updateHelp()
   {
      TextCompleter.updateHelpWindow(TextCompleterHelpConstants.HELP_TEXT_COMPLETER_CUSTOMIZATION,
                                     SwingUtilities.windowForComponent(this),
                                     true);
   }

   // Supporting private methods
   private void createUI()
   {
      // Create the Insets object
      Insets insets = new Insets(0, 0, 5, 0);

      // Object to access the resources
      TextCompleterResourcesBase res = TextCompleterResourcesBase.getBundle();

      // First group (Tables and Views, Columns, Stored Procedures, Functions)
      _showTablesAndViews = new SybCheckBox(res.get("TABLES_AND_VIEWS"));
      _showColumns = new SybCheckBox(res.get("COLUMNS"));
      _showProcedures = new SybCheckBox(res.get("STORED_PROCEDURES"));
      _showBIFs = new SybCheckBox(res.get("FUNCTIONS"));

      // Second group
      _showSystemObjects = new SybCheckBox(res.get("SHOW_SYSTEM_OBJECTS"));
      _showOwnerNames = new SybCheckBox(res.get("SHOW_OWNER_NAMES"));
      _showToolTips = new SybCheckBox(res.get("SHOW_TOOLTIPS"));
      _quoteNames = new SybCheckBox(res.get("QUOTE_IDENTIFIERS"));

      _completeIfSingleMatch = new SybCheckBox(res.get("AUTOMATICALLY_COMPLETE_TEXT"));

      setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
      // The layout is one column with rows 0 to 8. The labels in rows 0 and 7 stretch to the full
      // width, and the glue in row 8 takes all extra height so the controls stay at the top.
      setLayout(new GridBagLayout());

      // Fill the "Explain what this dialog does text"
      String lang = System.getProperty("user.language");
      int mod;
      if( lang.equals("ja") || lang.equals("ko") || lang.equals("zh") ) {
         // Japanese, Korean and Chinese use Ctrl+Shift+Space.
         mod = KeyEvent.SHIFT_MASK + KeyEvent.CTRL_MASK;
      } else {
         mod = KeyEvent.CTRL_MASK;
      }
      // This falls back to "+" when the look and feel defines no accelerator delimiter.
      String plus = UIManager.getString("MenuItem.acceleratorDelimiter");
      if( plus == null ) {
         plus = "+";
      }
      // With CTRL_MASK and "+" this builds text like "Ctrl+Space"; the key words come from the
      // platform key texts.
      String modifiersAndSpace = KeyEvent.getKeyModifiersText(mod) + plus +
                                 KeyEvent.getKeyText(KeyEvent.VK_SPACE);
      // MessageFormat treats a single quote as a quoting character, so quotes in the text are
      // doubled to print as written. The array cast passes the shortcut text as argument {0}.
      add(new SybMultiLineLabel(MessageFormat.format(res.get("INTRODUCTION").replace("'", "''"),
                                                     (Object[])new String[] { modifiersAndSpace })),
          new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                                 GridBagConstraints.LINE_START, GridBagConstraints.HORIZONTAL, insets, 0, 0));

      // Construct the "Check all the items you want to be listed" panel (i.e. 2nd Pane on UI)
      JPanel pnlWhatObjects = new JPanel();
      pnlWhatObjects.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder(res.get("WHAT_OBJECTS_DO_YOU_WANT")),
                                                                  BorderFactory.createEmptyBorder(0, 10, 0, 10)));
      // The four object check boxes stack vertically with 5 pixel gaps, inside a titled border
      // padded 10 pixels on each side.
      pnlWhatObjects.setLayout(new BoxLayout(pnlWhatObjects, BoxLayout.Y_AXIS));
      pnlWhatObjects.add(_showTablesAndViews);
      pnlWhatObjects.add(Box.createVerticalStrut(5));
      pnlWhatObjects.add(_showColumns);
      pnlWhatObjects.add(Box.createVerticalStrut(5));
      pnlWhatObjects.add(_showProcedures);
      pnlWhatObjects.add(Box.createVerticalStrut(5));
      pnlWhatObjects.add(_showBIFs);
      add(pnlWhatObjects, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                                 GridBagConstraints.LINE_START, GridBagConstraints.NONE, insets, 0, 0));

      // Add 2nd Group (<Other completion options>)
      add(_showSystemObjects, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                                                     GridBagConstraints.LINE_START, GridBagConstraints.NONE, insets, 0, 0));
      add(_showOwnerNames, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
                                                  GridBagConstraints.LINE_START, GridBagConstraints.NONE, insets, 0, 0));
      add(_showToolTips, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
                                                GridBagConstraints.LINE_START, GridBagConstraints.NONE, insets, 0, 0));
      add(_quoteNames, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0,
                                              GridBagConstraints.LINE_START, GridBagConstraints.NONE, insets, 0, 0));
      add(_completeIfSingleMatch, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0,
                                                         GridBagConstraints.LINE_START, GridBagConstraints.NONE, insets, 0, 0));
      add(new SybMultiLineLabel(res.get("ABOUT_AUTOMATICALLY_COMPLETE_TEXT")),
          new GridBagConstraints(0, 7, 1, 1, 1.0, 0.0,
                                 GridBagConstraints.LINE_START, GridBagConstraints.HORIZONTAL, insets, 0, 0));
      add(Box.createVerticalGlue(), new GridBagConstraints(0, 8, 1, 1, 0.0, 1.0,
                                                           GridBagConstraints.LINE_START, GridBagConstraints.BOTH, insets, 0, 0));
   }

   // Data Members
   private int _settings = 0;

   private JCheckBox _showTablesAndViews = null;
   private JCheckBox _showProcedures = null;
   private JCheckBox _showColumns = null;
   private JCheckBox _showBIFs = null;
   private JCheckBox _showSystemObjects = null;
   private JCheckBox _showOwnerNames = null;
   private JCheckBox _showToolTips = null;
   private JCheckBox _completeIfSingleMatch = null;
   private JCheckBox _quoteNames = null;

}
