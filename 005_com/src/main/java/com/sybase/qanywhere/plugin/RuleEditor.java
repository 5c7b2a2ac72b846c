/*
 * A dialog that edits one Rule through a RuleEditorPanel, with OK, Cancel and Help buttons. OK
 * checks the rule's condition expression with Support.checkCondition and hides the dialog only if
 * the check passes, setting the return code. Cancel and Escape hide the dialog without changing
 * the return code, and Help and F1 open the help topic. The caller reads getRetcode and getRule,
 * then calls releaseResources, which detaches the listeners and empties the dialog.
 */
package com.sybase.qanywhere.plugin;

import com.sybase.qanywhere.ClientMetaData;
import com.sybase.qanywhere.Rule;
import com.sybase.util.DialogUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybModalDialog;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

//=============================================================================

class RuleEditor extends SybModalDialog implements ActionListener {

  //---------------------------------------------------------------------------

  RuleEditor(final JDialog parent, final Rule rule, final String ruleType,
      final ClientMetaData[] syncSpecificMetaData, final int defaultRelation,
      final boolean opsType) {
    // The window title comes from a resource string, and the whole UI is built in the constructor.
    super(parent, Support.getString("RULE_EDITOR_WINT"));

    createUI(parent, rule, ruleType, syncSpecificMetaData, defaultRelation,
        opsType);
  }

  /**
   * Delegates to the panel, so it must be called before releaseResources sets the panel to null.
   */
  Rule getRule() {
    return _ruleEditorPanel.getRule();
  }

  /**
   * True only after OK passed the condition check; Cancel, Escape and closing leave it false.
   */
  boolean getRetcode() {
    return _retcode;
  }

  //---------------------------------------------------------------------------

  void releaseResources() {
    // Each part is released only if it is non-null, so a second call does nothing to the parts
    // already cleared.
    if (_ruleEditorPanel != null) {
      _ruleEditorPanel.releaseResources();
      _ruleEditorPanel = null;
    }
    if (_ok != null) {
      _ok.removeActionListener(this);
      // The default button is cleared along with _ok, so the root pane no longer refers to the
      // button.
      getRootPane().setDefaultButton(null);
      _ok = null;
    }
    if (_cancel != null) {
      _cancel.removeActionListener(this);
      _cancel = null;
    }
    if (_help != null) {
      _help.removeActionListener(this);
      _help = null;
    }
    removeAll();
  }

  public void actionPerformed(final ActionEvent e) {
    final Object src = e.getSource();

    // Button clicks are matched by their source; anything else is treated as one of the key
    // bindings and matched by its action command.
    if (src == _ok) {
      handleOK();
    } else if (src == _cancel) {
      handleCancel();
    } else if (src == _help) {
      handleHelp();
    } else {
      final String command = e.getActionCommand();
      if (command != null) {
        if (command.equals(ESCAPE_KEY_COMMAND) == true) {
          handleCancel();
        } else if (command.equals(HELP_KEY_COMMAND) == true) {
          handleHelp();
        }
      }
    }
  }

  //---------------------------------------------------------------------------

  private void createUI(final JDialog parent, final Rule rule,
      final String ruleType, final ClientMetaData[] syncSpecificMetaData,
      final int defaultRelation, final boolean opsType) {
    JPanel p;
    GridBagConstraints c;
    JPanel buttonPanel;

    p = new JPanel(new GridBagLayout());
    p.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10)); // t,l,b,r
    c = new GridBagConstraints();
    c.anchor = GridBagConstraints.WEST;

    c.gridy = 0;

    // The editor panel takes all the extra space (weight 1, fill BOTH), while the button row below
    // has weighty 0 and keeps its height.
    _ruleEditorPanel = new RuleEditorPanel(rule, ruleType,
        syncSpecificMetaData, defaultRelation, opsType);
    c.gridx = 0;
    c.weightx = 1.0;
    c.weighty = 1.0;
    c.fill = GridBagConstraints.BOTH;
    p.add(_ruleEditorPanel, c);
    c.gridy++;

    _ok = new SybButton(Support.getString("LABL_OK"));
    _ok.addActionListener(this);
    getRootPane().setDefaultButton(_ok);

    _cancel = new SybButton(Support.getString("LABL_CANCEL"));
    _cancel.addActionListener(this);

    _help = new SybButton(Support.getString("LABL_HELP"));
    _help.addActionListener(this);

    // The three buttons are made the same width before they are laid out.
    DialogUtils.makeComponentsSameWidth(new JComponent[] { _ok, _cancel, _help });

    buttonPanel = new JPanel();
    buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
    // Glue on both sides centres the buttons, with 5-pixel struts between them.
    buttonPanel.add(Box.createHorizontalGlue());
    buttonPanel.add(_ok);
    buttonPanel.add(Box.createHorizontalStrut(5));
    buttonPanel.add(_cancel);
    buttonPanel.add(Box.createHorizontalStrut(5));
    buttonPanel.add(_help);
    buttonPanel.add(Box.createHorizontalGlue());

    c.gridx = 0;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.weightx = 1.0;
    c.weighty = 0.0;
    // A 10-pixel gap separates the buttons from the editor panel.
    c.insets.top = 10;
    p.add(buttonPanel, c);

    getContentPane().add(p); // add main panel to dialog

    // The bindings fire while focus is anywhere inside the dialog and arrive in actionPerformed
    // with these command strings.
    getRootPane().registerKeyboardAction(this, ESCAPE_KEY_COMMAND,
        KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false),
        JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    getRootPane().registerKeyboardAction(this, HELP_KEY_COMMAND,
        KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0, false),
        JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

    // pack sets the size first, so setLocationRelativeTo can centre the finished dialog on the
    // parent.
    pack();
    setResizable(false);
    setLocationRelativeTo(parent);
  }

  //---------------------------------------------------------------------------

  private void handleOK() {
    final Rule r = _ruleEditorPanel.getRule();

    // If the check fails the dialog stays open and _retcode keeps its old value.
    if (Support.checkCondition(r.getCondition().getExpression(), this)
        == false) {
      return;
    }

    _retcode = true;
    setVisible(false);
  }

  //---------------------------------------------------------------------------

  private void handleCancel() {
    setVisible(false);
  }

  //---------------------------------------------------------------------------

  private void handleHelp() {
    Support.showHelpIndex("HELP_QA_RULE_EDITOR_DIALOG", this, true);
  }

  //---------------------------------------------------------------------------

  private final String ESCAPE_KEY_COMMAND = "EscapeKey";
  /**
   * These command strings link the Escape and F1 root-pane bindings to actionPerformed.
   */
  private final String HELP_KEY_COMMAND = "HelpKey";

  /**
   * Set to true only by handleOK and never reset, so one instance reports true for good once OK
   * has been accepted.
   */
  private boolean _retcode = false;

  private RuleEditorPanel _ruleEditorPanel = null;
  private SybButton _ok = null;
  private SybButton _cancel = null;
  private SybButton _help = null;

} // class RuleEditor
