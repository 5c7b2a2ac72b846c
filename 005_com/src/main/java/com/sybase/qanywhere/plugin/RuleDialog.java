/*
 * Lets the user edit the rules in an INI-style rules text, split into transmission rules and
 * deletion rules, and can write the result back to a file. The file overload opens the file if it
 * exists and hands the reader to the reader overload. That overload parses the text through
 * MyINIParserListener, builds one page for each rule kind, and runs the dialog. RuleDialog.deploy
 * then rebuilds the text from the pages into the shared StringBuilder, which the file overload
 * writes out only when the dialog returns true.
 */
package com.sybase.qanywhere.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.qanywhere.QAException;
import com.sybase.qanywhere.Rule;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.MessageText;

import welredex.message.rules.INIParser;
import welredex.message.rules.INIParserException;
import welredex.message.rules.INIParserListener;

import java.awt.GridBagConstraints;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;

import javax.swing.BorderFactory;

//=============================================================================
class RuleDialog extends SQLAnyBasePropertiesDialogController {

  //===========================================================================
  static boolean showDialog(final Window parent, final String filename) {
    boolean retval = false;
    BufferedReader reader = null;
    BufferedWriter writer = null;
    final StringBuilder newRules = new StringBuilder();

    final File f = new File(filename);

    // A missing path or a directory leaves reader null, so the dialog opens with empty pages and a
    // save creates the file.
    try {
      if (f.exists() == true && f.isFile() == true) {
        reader = new BufferedReader(new FileReader(f));
      }

      // Client is passed as null, so parsing and saving use the system context and its
      // [system:delete] section.
      retval = showDialog(parent, f.getName(), reader, null, newRules);
      if (retval == true) {
        // The reader is closed before the FileWriter opens the same file, because the FileWriter
        // truncates it.
        if (reader != null) {
          reader.close();
          reader = null;
        }

        // FileWriter(f) overwrites the whole file with the rebuilt text rather than appending to
        // it.
        writer = new BufferedWriter(new FileWriter(f));
        writer.write(newRules.toString());
      }
    } catch (final IOException exc) {
      // Any read or write failure is reported as a save error and returns false, even when the
      // user confirmed the dialog.
      retval = false;
      Support.showDetailsError(parent, exc,
          MessageText.format(Support.getString("RULE_DLG_SAVE_ERRM"),
              new Object[] { f.getName() }));
    } finally {
      // Both streams are closed here on every path, and errors from close are ignored.
      if (reader != null) {
        try {
          reader.close();
        } catch (final IOException exc) {
        }
        reader = null;
      }

      if (writer != null) {
        try {
          writer.close();
        } catch (final IOException exc) {
        }
        writer = null;
      }
    }

    return retval;
  }

  //===========================================================================
  static boolean showDialog(final Window window, final String title,
      final Reader inputReader, final String client,
      final StringBuilder newRules) {
    INIParser p = null;
    MyINIParserListener l = null;
    Rule tr[] = null;
    Rule dr[] = null;

    // A null reader skips parsing, so tr and dr stay null and both pages get null rule arrays.
    if (inputReader != null) {
      try {
        p = new INIParser(inputReader);
        l = new MyINIParserListener(client);
        p.setINIParserListener(l);
        p.parse();
        // If parse throws, tr and dr stay null, so the dialog shows no rules even if some lines
        // were read before the error.
        tr = l.getTransmissionRules();
        dr = l.getDeletionRules();
      } catch (final INIParserException exc) {
        Support.showDetailsError(window, exc, Support
            .getString("RULE_DLG_PARSE_ERRM"));
      } catch (final IOException exc) {
        Support.showDetailsError(window, exc, Support
            .getString("RULE_DLG_READ_ERRM"));
      } finally {
        // destroy clears the listener's lists, but tr and dr are fresh arrays copied out
        // beforehand and are not affected.
        if (l != null) {
          l.destroy();
        }
      }
    }

    final SCDialogSupport ds = Support.createDialogSupport(window);

    final TransmissionRulesPage pc1
        = new TransmissionRulesPage(ds, tr);
    final DeletionRulesPage pc2
        = new DeletionRulesPage(ds, dr);

    // The order sets the page order only; deploy finds the pages by type, not by index.
    final SCPageController pc[] = {pc1, pc2};

    // The controller keeps newRules and refills it in deploy.
    ds.setDialogController(new RuleDialog(ds, pc, client, newRules));
    ds.setTitle(title);
    ds.setResizable(false);
    ds.setStandardButtons(true);
    ds.setModal(true);

    // The file overload saves only when this returns true.
    return ds.render();
  }

  //===========================================================================
  static interface RulesPage {

    /**
     * Returns the rules the page currently holds, in list order.
     */
    Rule[] getRules();

  } // interface RulesPage

  //===========================================================================
  static class MyINIParserListener implements INIParserListener {

    //---------------------------------------------------------------------------
    MyINIParserListener(final String client) {
      _client = client;
      _transmissionRules = new ArrayList<Rule>();
      _deletionRules = new ArrayList<Rule>();
      // Key/value lines before any section header go into the transmission list.
      _currentList = _transmissionRules;
    }

    //---------------------------------------------------------------------------
    Rule[] getTransmissionRules() {
      // Copies into a new array sized to the list, e.g. 3 rules give a length-3 array.
      return convertArrayListToArray(_transmissionRules);
    }

    //---------------------------------------------------------------------------
    Rule[] getDeletionRules() {
      return convertArrayListToArray(_deletionRules);
    }

    //---------------------------------------------------------------------------
    void destroy() {
      _client = null;
      if (_transmissionRules != null) {
        _transmissionRules.clear();
        _transmissionRules = null;
      }
      if (_deletionRules != null) {
        _deletionRules.clear();
        _deletionRules = null;
      }
      _currentList = null;
    }

    //---------------------------------------------------------------------------
    private Rule[] convertArrayListToArray(final ArrayList<Rule> l) {
      final Rule[] retval = new Rule[l.size()];
      l.toArray(retval);
      return retval;
    }

    //---------------------------------------------------------------------------
    public void newSection(final String section) throws INIParserException {
      if (_client == null) { // System context
        // In the system context only a section named system:delete (any case) switches to the
        // deletion list; any other header leaves _currentList where it was.
        if (section.equalsIgnoreCase("system:delete") == true) {
          _currentList = _deletionRules;
        } else {
          _ignoringSection = true;
        }
      } else { // Client context
        final int i = section.indexOf(":");
        if (i != -1) {
          _ignoringSection = section.substring(0, i).equalsIgnoreCase(_client);
        } else {
          _ignoringSection = true;
        }
      }
    }

    //---------------------------------------------------------------------------
    public void keyValue(final String key, final String value)
        throws INIParserException {
      try {
        // Key and value are trimmed before parsing. An entry that fails to parse is reported and
        // dropped, and parsing continues, because the exception is not rethrown.
        final Rule r = Rule.parse(key.trim(), value.trim());
        _currentList.add(r);
      } catch (final QAException exc) {
        Support.showQAException(exc, MessageText.format(Support
            .getString("RULE_DLG_PARSE_IGNORE_ERRM"),
            new Object[] { key.trim() }));
      }
    }

    //---------------------------------------------------------------------------
    private String _client;
    private boolean _ignoringSection = false;
    private ArrayList<Rule> _transmissionRules;
    private ArrayList<Rule> _deletionRules;
    private ArrayList<Rule> _currentList;

  } // class MyINIParserListener

  //===========================================================================
  private RuleDialog(final SCDialogSupport dialogSupport,
      final SCPageController[] pageControllers, final String client,
      final StringBuilder newRules) {
    super(dialogSupport, pageControllers);
    _client = client;
    _newRules = newRules;
  }

  //---------------------------------------------------------------------------
  // SCDialogController
  //---------------------------------------------------------------------------
  public boolean deploy() {
    TransmissionRulesPage tr = null;
    DeletionRulesPage dr = null;

    // Pages are found by their class, so the order of the array does not matter.
    for (int i = 0; i < _pageControllers.length; i++) {
      if (_pageControllers[i] instanceof TransmissionRulesPage) {
        tr = (TransmissionRulesPage) _pageControllers[i];
      } else if (_pageControllers[i] instanceof DeletionRulesPage) {
        dr = (DeletionRulesPage) _pageControllers[i];
      }
    }

    // The buffer is emptied first, so it holds only this pass's output.
    _newRules.setLength(0);
    final String newline = System.getProperty("line.separator");

    // Transmission rules are written first and with no section header, one rule per line, using
    // the platform line separator.
    Rule rule[] = tr.getRules();
    if (rule != null) {
      for (int i = 0; i < rule.length; i++) {
        _newRules.append(rule[i].getText());
        _newRules.append(newline);
      }
    }
    rule = dr.getRules();
    if (rule != null) {
      // The header is written whenever the deletion array is non-null, even if it is empty. For
      // example, with a null client, transmission rules A and B, and deletion rule C, the text is
      // A, B, [system:delete], C, each on its own line.
      if (_client == null) {
        _newRules.append("["); // open section
        _newRules.append("system"); // prefix
        _newRules.append(":"); // prefix-action separator
        _newRules.append("delete"); // action
        _newRules.append("]"); // close section
        _newRules.append(newline);
      } else {
        _newRules.append("["); // open section
        _newRules.append(_client); // prefix
        _newRules.append(":"); // prefix-action separator
        _newRules.append("delete"); // action
        _newRules.append("]"); // close section
        _newRules.append(newline);
      }

      for (int i = 0; i < rule.length; i++) {
        _newRules.append(rule[i].getText());
        _newRules.append(newline);
      }
    }

    // The modified state is cleared once the text is built, and true lets the dialog close.
    clearModified();

    return true;
  }

  //---------------------------------------------------------------------------
  public void releaseResources() {
    // Only this reference is dropped; the caller's builder keeps the text.
    _newRules = null;
    super.releaseResources();
  }

  //===========================================================================
  private static class TransmissionRulesPage extends
      SQLAnyBasePropertiesPageController implements RulesPage {

    private TransmissionRulesPage(final SCDialogSupport dialogSupport,
        final Rule rules[]) {
      // The page title comes from the resource string, and the rules are put into the list panel
      // at once.
      super(dialogSupport, Support.getString("RULE_DLG_TRANS_TABP"));
      createUI(rules);
    }

    public Rule[] getRules() {
      return _ruleListPanel.getRules();
    }

    public void showHelp(final boolean didClickHelpButton) {
      Support.showHelpIndex("HELP_QA_RULE_DLG_TRANSMISSION_RULES_PAGE",
          _dialogSupport, didClickHelpButton);
    }

    public void releaseResources() {
      destroyUI();
      super.releaseResources();
    }

    private void createUI(final Rule rules[]) {
      // The single list panel fills the whole page, because fill is BOTH and both weights are 1.
      _panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

      final GridBagConstraints c = new GridBagConstraints();
      c.anchor = GridBagConstraints.FIRST_LINE_START;

      _ruleListPanel = new RuleListPanel(rules, null, this);
      c.gridx = 0;
      c.gridy = 0;
      c.fill = GridBagConstraints.BOTH;
      c.weightx = 1.0;
      c.weighty = 1.0;
      _panel.add(_ruleListPanel, c);
    }

    /**
     * The list panel is released before the page's components are removed.
     */
    private void destroyUI() {
      if (_ruleListPanel != null) {
        _ruleListPanel.releaseResources();
        _ruleListPanel = null;
      }
      _panel.removeAll();
    }

    private RuleListPanel _ruleListPanel = null;
  } // class TransmissionRulesPage

  //===========================================================================
  private static class DeletionRulesPage extends
      SQLAnyBasePropertiesPageController implements RulesPage {

    private DeletionRulesPage(final SCDialogSupport dialogSupport,
        final Rule rules[]) {
      // Same as the transmission page except for its title and help topic.
      super(dialogSupport, Support.getString("RULE_DLG_DEL_TABP"));
      createUI(rules);
    }

    public Rule[] getRules() {
      return _ruleListPanel.getRules();
    }

    public void showHelp(final boolean didClickHelpButton) {
      Support.showHelpIndex("HELP_QA_RULE_DLG_DELETION_RULES_PAGE",
          _dialogSupport, didClickHelpButton);
    }

    public void releaseResources() {
      destroyUI();
      super.releaseResources();
    }

    private void createUI(final Rule rules[]) {
      _panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

      final GridBagConstraints c = new GridBagConstraints();
      c.anchor = GridBagConstraints.FIRST_LINE_START;

      _ruleListPanel = new RuleListPanel(rules, null, this);
      c.gridx = 0;
      c.gridy = 0;
      c.fill = GridBagConstraints.BOTH;
      c.weightx = 1.0;
      c.weighty = 1.0;
      _panel.add(_ruleListPanel, c);
    }

    private void destroyUI() {
      if (_ruleListPanel != null) {
        _ruleListPanel.releaseResources();
        _ruleListPanel = null;
      }
      _panel.removeAll();
    }

    private RuleListPanel _ruleListPanel = null;
  } // class DeletionRulesPage

  //===========================================================================
  private StringBuilder _newRules;
  /**
   * Null selects the system context; otherwise it is the prefix of the [client:delete] header.
   */
  private String _client;

}
