/*
 * Collects a new message type's name, publisher address and comment over three wizard pages, then
 * creates it in the database behind the launching MessageTypeSetBO. All pages share one
 * MessageType held by the outer class, and each page's deploy copies its trimmed or raw field text
 * into it. The outer deploy then calls create on that object, so the page values must already be
 * set for them to be stored. On success the new object is wrapped in a MessageTypeBO and added to
 * the set; on an SAException the error is shown and false is returned.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.MessageType;
import com.sybase.asa.SAException;
import com.sybase.central.SCDialogController;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/*
 * This class defines the governing class for the wizard used to create a new
 * message type.
 */
class MessageTypeWizard extends SQLAnyBaseWizardDialogController {

  /** The icon associated with this wizard. */
  private static final ImageIcon ICON_MSGTYPE_WIZ = 
    SQLAnyImageLoader.getImageIcon("msgtypewiz", 1005);

  /** The MessageTypeSetBO that launched this wizard. */
  private MessageTypeSetBO _messageTypeSetBO;

  /** The database in which the message type will be created. */
  private Database _database;

  /** The message type that will be created by this wizard. */
  private MessageType _messageType;

  /** Shows the dialog. */
  static boolean showDialog(Window owner, MessageTypeSetBO messageTypeSetBO) {
    SCDialogSupport dialogSupport = Support.createDialogSupport(owner);
    SCDialogController dialogController = 
      new MessageTypeWizard(dialogSupport, messageTypeSetBO);
    dialogSupport.setDialogController(dialogController);
    dialogSupport.setTitle(Support.getString("MSGTYPE_WIZ_WINT"));
    dialogSupport.setResizable(true);
    dialogSupport.setStandardButtons(true);
    dialogSupport.setHelpButton(false);
    dialogSupport.setModal(true);
    // Returns whatever render reports for the modal dialog, after the controller, title and button
    // options above have been applied.
    return dialogSupport.render();
  }

  private MessageTypeWizard(SCDialogSupport dialogSupport, 
      MessageTypeSetBO messageTypeSetBO) {
    // The array is sized to exactly the three pages stored into slots 0 to 2 below; a new page
    // needs a larger array.
    super(dialogSupport, new SCPageController[3]);

    _messageTypeSetBO = messageTypeSetBO;
    // The database comes from the set's message type collection, so the new message type is
    // created in the same database the set lists.
    _database = _messageTypeSetBO.getMessageTypes().getDatabase();
    // Starts as an empty MessageType that the page deploy methods fill in before create runs.
    _messageType = new MessageType(_database);

    _pageControllers[0] = new MessageTypeWizNamePage(dialogSupport);
    _pageControllers[1] = new MessageTypeWizPublisherPage(dialogSupport);
    _pageControllers[2] = new MessageTypeWizCommentPage(dialogSupport);
  }

  /** Creates the message type based on the choices made in this wizard. */
  public boolean deploy() {
    try {
      // If create throws, the BO is never built or added, so the set only gains items that were
      // created.
      _messageType.create();
      MessageTypeBO messageTypeBO = new MessageTypeBO(_messageTypeSetBO, _messageType);
      _messageTypeSetBO.addItem(messageTypeBO, true, true);
      return true;
    } catch (SAException ex) {
      Support.showSAException(getJDialog(),
          ex, 
          Support.getString("MSGTYPE_ERRM_CREATE_FAILED"));
    }
    return false;
  }

  public void releaseResources() {
    // Drops the references held by the wizard before the base class releases its own resources.
    _messageTypeSetBO = null;
    _database = null;
    _messageType = null;
    super.releaseResources();
  }

  private class MessageTypeWizNamePage extends SQLAnyBaseWizardPageController
      implements DocumentListener {

    private SQLAnyTextField messageTypeNameTextField;
    private SybLabel messageTypeNameTextLabel;

    private MessageTypeWizNamePage(SCDialogSupport dialogSupport) {
      super(dialogSupport,
        ICON_MSGTYPE_WIZ,
        Support.getString("MSGTYPE_WIZ_WIZT_NAME"),
        Support.getString("MSGTYPE_WIZ_WIZD_NAME"),
        16777312);

      messageTypeNameTextField = new SQLAnyTextField();
      messageTypeNameTextField.setPreferredWidth(500);

      messageTypeNameTextLabel = new SybLabel(Support.getString("MSGTYPE_WIZ_QUEM_NAME"));
      messageTypeNameTextLabel.setLabelFor(messageTypeNameTextField);

      _panel.add(messageTypeNameTextLabel, 1, 2, 0, 1, 0, 0, 
          GridBagConstraints.WEST, GridBagConstraints.NONE,
          SQLAnyPanelConstants.INSETS, 0, 0);
      _panel.add(messageTypeNameTextField, 1, 3, 0, 1, 1, 0, 
          GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
          SQLAnyPanelConstants.INSETS, 0, 0);

      // Glue with vertical weight 1 in the row below the field takes up spare height, keeping the
      // label and field at the top when the resizable dialog grows.
      _panel.add(Box.createGlue(), 1, 4, 0, 1, 0, 1, 
          GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
          SQLAnyPanelConstants.INSETS_NONE, 0, 0);

      _init();
    }

    private void _init() {
      // The listener added here is removed in releaseResources; both must stay paired or the page
      // stays referenced by the text field's document.
      messageTypeNameTextField.getDocument().addDocumentListener(this);
    }

    public void enableComponents() {
      // Proceed buttons are enabled only when the trimmed name is non-empty, so "   " gives length
      // 0 and keeps them disabled.
      setProceedButtonsEnabled(messageTypeNameTextField.getText().trim().length() > 0);
    }

    /**
     * Succeeds only when the trimmed name has no match in the set; a match shows an error and
     * refocuses the field, and a lookup failure shows the exception, both returning false.
     */
    public boolean verify() {
      try {
        String messageTypeName = messageTypeNameTextField.getText().trim();
        Object messageTypeBO = _messageTypeSetBO.getItem(messageTypeName);
        if (messageTypeBO == null) {
          return true;
        }
        Support.showError(getJDialog(), Support.getString("MSGTYPE_ERRM_NAME_EXISTS"));
        messageTypeNameTextField.requestFocusInWindow();
      } catch (SQLAnyException ex) {
        Support.showSQLAnyException(getJDialog(), ex);
      }
      return false;
    }

    public boolean deploy() {
      // Trims the same way as verify, so the stored name is exactly the one checked for
      // duplicates.
      _messageType.setName(messageTypeNameTextField.getText().trim());
      return true;
    }

    public void releaseResources() {
      messageTypeNameTextField.getDocument().removeDocumentListener(this);
      super.releaseResources();
    }

    /**
     * All three document events route to enableComponents, so button state follows every insert,
     * removal or attribute change in the name field.
     */
    public void changedUpdate(DocumentEvent event) {
      enableComponents();
    }

    public void insertUpdate(DocumentEvent event) {
      enableComponents();
    }

    public void removeUpdate(DocumentEvent event) {
      enableComponents();
    }

  }

  private class MessageTypeWizPublisherPage extends SQLAnyBaseWizardPageController {

    private SybMultiLineLabel publisherAddressTextMultiLineLabel;
    private SybLabel publisherAddressTextLabel;
    private SQLAnyTextField publisherAddressTextField;

    private MessageTypeWizPublisherPage(SCDialogSupport dialogSupport) {
      super(dialogSupport,
        ICON_MSGTYPE_WIZ,
        Support.getString("MSGTYPE_WIZ_WIZT_PUBLISHER"),
        Support.getString("MSGTYPE_WIZ_WIZD_PUBLISHER"),
        16777312);

      publisherAddressTextMultiLineLabel = 
        new SybMultiLineLabel(Support.getString("MSGTYPE_WIZ_SENT_PUBLISHER_ADDRESS"));

      publisherAddressTextField = new SQLAnyTextField();
      publisherAddressTextField.setPreferredWidth(500);

      publisherAddressTextLabel = new SybLabel(Support.getString("MSGTYPE_WIZ_QUEM_PUBLISHER_ADDRESS"));
      publisherAddressTextLabel.setLabelFor(publisherAddressTextField);

      // The multi-line description sits above the label and field, spanning the remaining width
      // with horizontal fill.
      _panel.add(publisherAddressTextMultiLineLabel, 1, 0, 0, 1, 1, 0, 
          GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
          SQLAnyPanelConstants.INSETS, 0, 0);
      _panel.add(publisherAddressTextLabel, 1, 1, 0, 1, 0, 0, 
          GridBagConstraints.WEST, GridBagConstraints.NONE,
          SQLAnyPanelConstants.INSETS, 0, 0);
      _panel.add(publisherAddressTextField, 1, 2, 0, 1, 1, 0, 
          GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
          SQLAnyPanelConstants.INSETS, 0, 0);

      _panel.add(Box.createGlue(), 1, 3, 0, 1, 0, 1, 
          GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
          SQLAnyPanelConstants.INSETS_NONE, 0, 0);
    }

    public boolean deploy() {
      // The address is trimmed but may be empty, since this page overrides neither verify nor
      // enableComponents.
      _messageType.setPublisherAddress(publisherAddressTextField.getText().trim());
      return true;
    }

    public void releaseResources() {
      super.releaseResources();
    }

  }

  private class MessageTypeWizCommentPage extends SQLAnyBaseWizardPageController {

    private SQLAnyTextArea commentTextArea;
    private SybLabel commentTextLabel;
    private SybLabel finishTextLabel;

    private MessageTypeWizCommentPage(SCDialogSupport dialogSupport) {
      super(dialogSupport,
        ICON_MSGTYPE_WIZ,
        Support.getString("MSGTYPE_WIZ_WIZT_COMMENT"),
        Support.getString("MSGTYPE_WIZ_WIZD_COMMENT"),
        16777280);

      commentTextArea = new SQLAnyTextArea();
      // The preferred size is set on the scroll pane because the scroll pane, not the text area
      // itself, is what is added to the panel.
      commentTextArea.getScrollPane().setPreferredSize(new Dimension(500, 100));

      commentTextLabel = new SybLabel(Support.getString("MSGTYPE_WIZ_SNTM_COMMENT"));
      commentTextLabel.setLabelFor(commentTextArea);

      _panel.add(commentTextLabel, 1, 0, 0, 1, 0, 0, 
          GridBagConstraints.WEST, GridBagConstraints.NONE,
          SQLAnyPanelConstants.INSETS, 0, 0);
      // Weight 1 on both axes with BOTH fill lets the comment area take all extra space when the
      // dialog is resized.
      _panel.add(commentTextArea.getScrollPane(), 1, 1, 0, 1, 1, 1, 
          GridBagConstraints.WEST, GridBagConstraints.BOTH,
          SQLAnyPanelConstants.INSETS, 0, 0);

      finishTextLabel = new SybLabel(Support.getString("MSGTYPE_WIZ_SENT_FINISH"));

      // The finishing hint uses the wizard-finish insets to separate it from the comment area
      // above.
      _panel.add(finishTextLabel, 1, 2, 0, 1, 0, 0, 
          GridBagConstraints.WEST, GridBagConstraints.NONE,
          SQLAnyPanelConstants.INSETS_WIZARD_FINISH, 0, 0);
    }

    public boolean deploy() {
      // Unlike the name and address, the comment is stored as typed, without trimming.
      _messageType.setComment(commentTextArea.getText());
      return true;
    }

    public void releaseResources() {
      super.releaseResources();
    }

  }

}
