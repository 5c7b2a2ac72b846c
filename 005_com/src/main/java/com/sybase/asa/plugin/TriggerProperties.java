/*
 * Shows a modal, resizable properties dialog for one trigger with a single General tab. The
 * constructor opens an edit session on the trigger, and the session ends in either deploy (commit)
 * or cancel (discard). The inner page shows the trigger's attributes as read-only labels and an
 * editable comment, and marks itself modified whenever the comment text changes. For an edited
 * comment to be saved, the page's deploy must copy it into the trigger before the dialog's deploy
 * calls doModify.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.SAException;
import com.sybase.asa.Trigger;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;
import com.sybase.util.SybLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;

import javax.swing.JSeparator;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class TriggerProperties extends SQLAnyBasePropertiesDialogController {

  private TriggerBO _triggerBO;
  private Trigger _trigger;

  /**
   * Builds the dialog, sets its controller and a title formatted from a resource string with the
   * trigger's display name inserted, and returns the result of render().
   */
  static boolean showDialog(Window owner, TriggerBO triggerBO) {
    SCDialogSupport ds = Support.createDialogSupport(owner);
    ds.setDialogController(new TriggerProperties(ds, triggerBO));
    ds.setTitle(MessageText.format(Support.getString("TRIGGER_PROP_WINT"), new Object[] { triggerBO.getDisplayName() }));

    ds.setResizable(true);
    ds.setStandardButtons(true);
    ds.setModal(true);
    return ds.render();
  }

  private TriggerProperties(SCDialogSupport dialogSupport, TriggerBO triggerBO) {
    // The one-slot page array is handed to the base class empty and filled below, because the page
    // needs the outer fields to be set first.
    super(dialogSupport, new SCPageController[1]);
    _triggerBO = triggerBO;
    // _trigger must be assigned before the page is built, since the page constructor's _init reads
    // _trigger and _triggerBO from this outer instance.
    _trigger = triggerBO.getTrigger();
    _pageControllers[0] = new TriggerPropGeneralPage(dialogSupport);
    // Starts the edit session that deploy later commits with doModify or cancel discards with
    // cancelModify; setter calls such as setComment are collected in this session.
    _trigger.beginModify();
  }

  public boolean deploy() {
    try {
      // The trigger is redisplayed in every view of its set only when doModify returns true;
      // clearModified runs in both cases once doModify has not thrown.
      if (_trigger.doModify()) {
        _triggerBO.getTriggerSetBO().redisplayInAll(_trigger);
      }
      clearModified();
      return true;
    } catch (SAException ex) {
      // On failure the error is shown over this dialog and false is returned, so clearModified is
      // skipped and the modified state stays as it was.
      Support.showSAException(getJDialog(), ex, Support.getString("TRIGGER_ERRM_MODIFY_FAILED"));
      return false;
    }

  }

  public boolean cancel() {
    // Discards whatever the page stored in the trigger since beginModify; cancelling always
    // reports success.
    _trigger.cancelModify();
    return true;
  }

  public void releaseResources() {
    // Drops both references, so deploy and cancel must not run after this.
    _triggerBO = null;
    _trigger = null;
    super.releaseResources();
  }

  /**
   * General tab: a caption-and-value grid plus a comment editor, and the page's modified flag
   * follows edits to the comment.
   */
  private class TriggerPropGeneralPage
        extends SQLAnyBasePropertiesPageController
        implements DocumentListener {

    private SybLabel triggerNameLabel;
    private SybLabel tableLabel;
    private SybLabel dialectLabel;
    private SybLabel eventsLabel;
    private SybLabel timingLabel;
    private SybLabel levelLabel;
    private SybLabel orderLabel;
    private SQLAnyTextArea commentTextArea;

    /**
     * Rows 0 to 11 use captions in column 0 and values in column 1; a gridwidth of 0 equals
     * GridBagConstraints.REMAINDER, so the separators in rows 1, 4 and 10 span the full width.
     */
    private TriggerPropGeneralPage(SCDialogSupport dialogSupport) {
      super(dialogSupport, Support.getString("TABP_GENERAL"));
      triggerNameLabel = new SybLabel();
      // triggerIconLabel is created by its field initializer further down; field initializers run
      // before this constructor body, so it is already non-null here.
      _panel.add(triggerIconLabel, 0, 0, 1, 1, 0, 0,
              GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
      _panel.add(triggerNameLabel, 1, 0, 1, 1, 0, 0,
              GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

      _panel.add(new JSeparator(), 0, 1, 0, 1, 0.0D, 0.0D,
              GridBagConstraints.WEST,
              GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

      typeTextLabel = new SybLabel(Support.getString("LABC_TYPE"));
      typeLabel = new SybLabel(Support.getString("LABL_TRIGGER"));
      _panel.add(typeTextLabel, 0, 2, 1, 1, 0, 0,
              GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
      _panel.add(typeLabel, 1, 2, 1, 1, 0, 0,
              GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

      tableTextLabel = new SybLabel(Support.getString("LABC_TABLE"));
      tableLabel = new SybLabel();
      _panel.add(tableTextLabel, 0, 3, 1, 1, 0, 0,
              GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
      _panel.add(tableLabel, 1, 3, 1, 1, 0, 0,
              GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

      _panel.add(new JSeparator(), 0, 4, 0, 1, 0.0D, 0.0D,
              GridBagConstraints.WEST,
              GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

      dialectTextLabel = new SybLabel(Support.getString("LABC_DIALECT"));
      dialectLabel = new SybLabel();
      _panel.add(dialectTextLabel, 0, 5, 1, 1, 0, 0,
              GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
      _panel.add(dialectLabel, 1, 5, 1, 1, 0, 0,
              GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

      eventsTextLabel = new SybLabel(Support.getString("LABC_EVENTS"));
      eventsLabel = new SybLabel();
      _panel.add(eventsTextLabel, 0, 6, 1, 1, 0, 0,
              GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
      _panel.add(eventsLabel, 1, 6, 1, 1, 0, 0,
              GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

      timingTextLabel = new SybLabel(Support.getString("LABC_TIMING"));
      timingLabel = new SybLabel();
      _panel.add(timingTextLabel, 0, 7, 1, 1, 0, 0,
              GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
      _panel.add(timingLabel, 1, 7, 1, 1, 0, 0,
              GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
      levelTextLabel = new SybLabel(Support.getString("LABC_LEVEL"));
      levelLabel = new SybLabel();
      _panel.add(levelTextLabel, 0, 8, 1, 1, 0, 0,
              GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
      _panel.add(levelLabel, 1, 8, 1, 1, 0, 0,
              GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

      orderTextLabel = new SybLabel(Support.getString("LABC_ORDER"));
      orderLabel = new SybLabel();
      _panel.add(orderTextLabel, 0, 9, 1, 1, 0, 0,
              GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
      _panel.add(orderLabel, 1, 9, 1, 1, 0, 0,
              GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

      _panel.add(new JSeparator(), 0, 10, 0, 1, 0.0D, 0.0D,
              GridBagConstraints.WEST,
              GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

      commentTextArea = new SQLAnyTextArea();
      // The 250x100 preferred size sets the editor's starting size, and the 1.0 weights below let
      // it take all extra space when the dialog is resized.
      commentTextArea.getScrollPane().setPreferredSize(new Dimension(250, 100));
      commentTextLabel = new SybLabel(Support.getString("TRIGGER_PROP_LBCM_COMMENT"));
      // Ties the caption to the text area, so the caption's mnemonic and accessible name refer to
      // the editor.
      commentTextLabel.setLabelFor(commentTextArea);
      _panel.add(commentTextLabel, 0, 11, 1, 1, 0, 0,
              GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
              SQLAnyPanelConstants.INSETS, 0, 0);
      _panel.add(commentTextArea.getScrollPane(), 1, 11, 1, 1, 1.0D, 1.0D,
              GridBagConstraints.WEST,
              GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0);
      // Called last because it writes text into labels and the text area that must already exist.
      _init();
    }

    private void _init() {
      triggerNameLabel.setText(_trigger.getName());
      // The table is shown in its owner-qualified display form, built from the table name and the
      // table owner.
      tableLabel.setText(TableBO.getDisplayName(_trigger.getTableName(), _trigger.getTableOwner()));
      dialectLabel.setText(_triggerBO.getDisplayDialectName(true));
      eventsLabel.setText(_triggerBO.getDisplayEvents(true));
      timingLabel.setText(_triggerBO.getDisplayTiming(true));
      levelLabel.setText(_triggerBO.getDisplayLevel(true));
      // getOrder is shown through String.valueOf, which turns its value into text for the label.
      orderLabel.setText(String.valueOf(_trigger.getOrder()));
      commentTextArea.setText(_trigger.getComment());
      // The listener is attached only after the initial setText, so filling in the existing
      // comment does not mark the page modified.
      commentTextArea.getDocument().addDocumentListener(this);
    }

    public boolean deploy() {
      // Copies the edited text into the trigger as it stands, with no checks, so this always
      // succeeds; the database is only changed by the dialog's doModify.
      _trigger.setComment(commentTextArea.getText());
      return true;
    }

    public void showHelp(boolean contextHelp) {
      Support.showHelpIndex("HELP_SA_TRIGGER_PROP_GENERAL", _dialogSupport, contextHelp);
    }

    public void releaseResources() {
      // Removes the listener registered in _init, so the document no longer refers to this page
      // after release.
      commentTextArea.getDocument().removeDocumentListener(this);
      super.releaseResources();
    }

    /**
     * Every document event, including attribute-only changes, marks the page modified; no event is
     * compared with the original comment.
     */
    public void changedUpdate(DocumentEvent e) {
      setModified(true);
    }

    public void insertUpdate(DocumentEvent e) {
      setModified(true);
    }

    public void removeUpdate(DocumentEvent e) {
      setModified(true);
    }

    private SybLabel triggerIconLabel = new SybLabel(TriggerBO.ICON_TRIGGER_L);
    private SybLabel typeTextLabel;
    private SybLabel typeLabel;
    private SybLabel tableTextLabel;
    private SybLabel dialectTextLabel;
    private SybLabel eventsTextLabel;
    private SybLabel timingTextLabel;
    private SybLabel levelTextLabel;
    private SybLabel orderTextLabel;
    private SybLabel commentTextLabel;

  }


}
