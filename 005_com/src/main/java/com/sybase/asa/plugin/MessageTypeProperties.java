/*
 * Shows a modal, resizable properties dialog for one message type, with a General tab and a Remote
 * Users tab. The controller opens an edit session on the message type with beginModify. Its deploy
 * commits pending edits through doModify, redisplaying the node only when doModify returns true,
 * and its cancel discards them through cancelModify. The General tab writes the publisher address
 * and comment into the message type when it deploys, and any text edit flags the dialog as
 * modified. The Remote Users tab lists the remote users whose message type name matches this one,
 * ignoring case, and opens properties for the selected users, reloading the list if any of them
 * reports a change.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.MessageType;
import com.sybase.asa.SAException;
import com.sybase.asa.User;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Iterator;

import javax.swing.JSeparator;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

///////////////////////////////////////////////////////////////
//
//
//   Message Type Properties dialog
//
///////////////////////////////////////////////////////////////
class MessageTypeProperties extends SQLAnyBasePropertiesDialogController
{
  private MessageTypeBO		_messageTypeBO;
  private MessageType		_messageType;
  /**
   * The name is read once, at construction, and the Remote Users page filters users against this
   * cached value rather than re-reading it from the message type.
   */
  private String		_messageTypeName;

  /**
   * Returns whatever render returns. The title is built by substituting the node's display name
   * into the localized MSGTYPE_PROP_WINT pattern.
   */
  static boolean showDialog(Window owner, MessageTypeBO messageTypeBO)
  {
    SCDialogSupport dialogSupport = Support.createDialogSupport(owner);

    dialogSupport.setDialogController(
      new MessageTypeProperties(dialogSupport, messageTypeBO));

    dialogSupport.setTitle(MessageText.format(Support.getString("MSGTYPE_PROP_WINT"), 
					      new Object[] {messageTypeBO.getDisplayName()}));

    dialogSupport.setResizable(true);
    dialogSupport.setStandardButtons(true);
    dialogSupport.setModal(true);

    return dialogSupport.render();
  }

  /**
   * The fields must be assigned before the pages are built, because each page constructor calls
   * its _init, which reads _messageType, _messageTypeBO and _messageTypeName straight away.
   */
  private MessageTypeProperties(SCDialogSupport dialogSupport, MessageTypeBO messageTypeBO)
  {
    /*
    ** Pass storage for 2 page controllers to the super class, then
    * initialize the local storage.
    */
    super(dialogSupport, new SCPageController[2]);

    _messageTypeBO = messageTypeBO;
    _messageType = messageTypeBO.getMessageType();
    _messageTypeName = _messageType.getName();

    _pageControllers[0] = new MessageTypePropGeneralPage(dialogSupport);
    _pageControllers[1] = new MessageTypePropRemoteUsersPage(dialogSupport);

    // The edit session begins only after both pages have loaded their values, and it stays open
    // until deploy commits it or cancel discards it.
    _messageType.beginModify();
  }

  /**
   * On success, the modified flag is cleared and the method returns true. If doModify throws an
   * SAException, the error is shown under the modify-failed message and false is returned, and the
   * modified flag is left as it was.
   */
  public boolean deploy()
  {
    try
    {
      if (_messageType.doModify())
         _messageTypeBO.redisplay();
      clearModified();
      return true;
    }
    catch (SAException e)
    {
      Support.showSAException(getJDialog(), e,
			      Support.getString("MSGTYPE_ERRM_MODIFY_FAILED"));
      return false;
    }
  }

  /**
   * Discards every pending change made through the setters, and always reports success.
   */
  public boolean cancel()
  {
    _messageType.cancelModify();
    return true;
  }

  /**
   * Drops the references to the business object and the message type before the base class
   * releases the pages.
   */
  public void releaseResources()
  {
    _messageTypeBO = null;
    _messageType = null;
    super.releaseResources();
  }

  ///////////////////////////////////////////////////////////////
  //
  //
  //   General page
  //
  ///////////////////////////////////////////////////////////////
  private class MessageTypePropGeneralPage extends SQLAnyBasePropertiesPageController
    implements DocumentListener
  {
    private SybLabel		messageTypeIconLabel;
    private SybLabel		messageTypeNameLabel;
    private SybLabel		typeTextLabel;
    private SybLabel		typeLabel;
    private SQLAnyTextField	publisherAddressTextField;
    private SybLabel		publisherAddressTextLabel;
    private SQLAnyTextArea	commentTextArea;
    private SybLabel		commentTextLabel;

    /**
     * Lays the page out in grid rows 0 to 6: the icon and name, a separator, the fixed type label,
     * a separator, the publisher address, a separator, and finally the comment. Only the comment
     * area's scroll pane has non-zero weight in both directions, so it takes up any extra space
     * when the dialog is resized.
     */
    private MessageTypePropGeneralPage(SCDialogSupport dialogSupport)
    {
      super(dialogSupport, Support.getString("TABP_GENERAL"));

      messageTypeIconLabel = new SybLabel(MessageTypeBO.ICON_MSGTYPE_L);
      messageTypeNameLabel = new SybLabel();

      _panel.add(messageTypeIconLabel,
		 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
		 SQLAnyPanelConstants.INSETS, 0, 0);
      _panel.add(messageTypeNameLabel,
		 1, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
		 SQLAnyPanelConstants.INSETS, 0, 0);
      _panel.add(new JSeparator(),
		 0, 1, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
		 SQLAnyPanelConstants.INSETS, 0, 0);

      typeTextLabel = new SybLabel(Support.getString("LABC_TYPE"));
      typeLabel = new SybLabel(Support.getString("LABL_MESSAGE_TYPE"));

      _panel.add(typeTextLabel,
		 0, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
		 SQLAnyPanelConstants.INSETS, 0, 0);
      _panel.add(typeLabel,
		 1, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
		 SQLAnyPanelConstants.INSETS, 0, 0);
      _panel.add(new JSeparator(),
		 0, 3, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
		 SQLAnyPanelConstants.INSETS, 0, 0);

      publisherAddressTextField = new SQLAnyTextField();
      publisherAddressTextField.setPreferredWidth(250);
      publisherAddressTextLabel = new SybLabel(Support.getString("MSGTYPE_PROP_LBCM_PUBLISHER_ADDRESS"));
      publisherAddressTextLabel.setLabelFor(publisherAddressTextField);

      _panel.add(publisherAddressTextLabel, 
		 0, 4, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
		 SQLAnyPanelConstants.INSETS, 0, 0);
      _panel.add(publisherAddressTextField,
		 1, 4, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
		 SQLAnyPanelConstants.INSETS, 0, 0);
      _panel.add(new JSeparator(),
		 0, 5, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
		 SQLAnyPanelConstants.INSETS, 0, 0);

      commentTextArea = new SQLAnyTextArea();
      commentTextArea.getScrollPane().setPreferredSize(new Dimension(250, 100));

      commentTextLabel = new SybLabel(Support.getString("MSGTYPE_PROP_LBCM_COMMENT"));
      commentTextLabel.setLabelFor(commentTextArea);

      _panel.add(commentTextLabel, 
		 0, 6, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, 
		 SQLAnyPanelConstants.INSETS, 0, 0);
      _panel.add(commentTextArea.getScrollPane(), 
		 1, 6, 1, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.BOTH,
		 SQLAnyPanelConstants.INSETS, 0, 0);

      // The values have to be filled in before the document listeners are attached, so that the
      // initial setText calls do not mark the page as modified.
      _init();
    }

    private void _init()
    {
      messageTypeNameLabel.setText(_messageType.getName());
      publisherAddressTextField.setText(_messageType.getPublisherAddress());
      commentTextArea.setText(_messageType.getComment());

      publisherAddressTextField.getDocument().addDocumentListener(this);
      commentTextArea.getDocument().addDocumentListener(this);
    }

    public boolean deploy()
    {
      // Leading and trailing blanks are trimmed from the address, so "  hub  " is stored as "hub".
      // The comment is stored exactly as typed.
      _messageType.setPublisherAddress(publisherAddressTextField.getText().trim());
      _messageType.setComment(commentTextArea.getText());

      return true;
    }

    public void showHelp(boolean isModal)
    {
      Support.showHelpIndex("HELP_SA_MSGTYPE_PROP_GENERAL", _dialogSupport, isModal);
    }

    /**
     * Detaches this page from both documents before the base class releases the page.
     */
    public void releaseResources()
    {
      publisherAddressTextField.getDocument().removeDocumentListener(this);
      commentTextArea.getDocument().removeDocumentListener(this);

      super.releaseResources();
    }

    /**
     * Every kind of document change, whether an insertion, a removal or an attribute change, marks
     * the page modified in the same way.
     */
    public void changedUpdate(DocumentEvent e)
    {
      setModified(true);
    }

    public void insertUpdate(DocumentEvent e)
    {
      setModified(true);
    }

    public void removeUpdate(DocumentEvent e)
    {
      setModified(true);
    }
  }

  ///////////////////////////////////////////////////////////////
  //
  //
  //   Remote Users page
  //
  ///////////////////////////////////////////////////////////////
  private class MessageTypePropRemoteUsersPage extends SQLAnyBasePropertiesPageController
    implements ListSelectionListener, MouseListener, ActionListener
  {
    private SQLAnyTable		remoteUsersTable;
    private SybButton		propertiesButton;
    private SybLabel		remoteUsersTextLabel;

    /**
     * Builds a three-column table of name, address and comment, with a Properties button aligned
     * to the right below it.
     */
    private MessageTypePropRemoteUsersPage(SCDialogSupport dialogSupport)
    {
      super(dialogSupport, Support.getString("TABP_SQL_REMOTE_USERS"));

      remoteUsersTable = new SQLAnyTable(
	new SQLAnyTableColumnInfo[] 
	{
	  new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"),
				    Support.getString("TBLH_NAME_TTIP")),
	  new SQLAnyTableColumnInfo(Support.getString("TBLH_ADDRESS"),
				    Support.getString("TBLH_ADDRESS_TTIP")),
	  new SQLAnyTableColumnInfo(Support.getString("TBLH_COMMENT"),
				    Support.getString("TBLH_COMMENT_TTIP"))
	});
      remoteUsersTable.getScrollPane().setPreferredSize(new Dimension(350, 250));

      remoteUsersTextLabel = new SybLabel(Support.getString("MSGTYPE_PROP_SNCM_REMOTE_USERS"));
      remoteUsersTextLabel.setLabelFor(remoteUsersTable);

      _panel.add(remoteUsersTextLabel,
		 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, 
		 SQLAnyPanelConstants.INSETS, 0, 0);
      _panel.add(remoteUsersTable.getScrollPane(), 
		 0, 1, 1, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.BOTH, 
		 SQLAnyPanelConstants.INSETS, 0, 0);

      propertiesButton = new SybButton(Support.getString("MSGTYPE_PROP_BTTN_PROPERTIES"));
      _panel.add(propertiesButton,
		 0, 2, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE,
		 SQLAnyPanelConstants.INSETS, 0, 0);
      _init();
  }

  /**
   * The table is filled before the listeners are attached, so no selection or mouse handling runs
   * while the rows are being loaded.
   */
  private void _init()
  {
    _refreshUsers();

    remoteUsersTable.addListSelectionListener(this);
    remoteUsersTable.addMouseListener(this);
    propertiesButton.addActionListener(this);
  }

  /**
   * Rebuilds the table from scratch, from the items that the owning set's remote user set returns
   * from getItems(1). A row is added only when the user's message type equals the cached name,
   * ignoring case, so "FILE" matches "file". The first cell carries the UserBO as user data, which
   * _showProperties reads back from column 0. If a SQLAnyException occurs, it is shown, and the
   * table keeps whatever rows were added before it.
   */
  private void _refreshUsers()
  {
    remoteUsersTable.clear();

    try
    {
      Iterator userIter = _messageTypeBO.getMessageTypeSetBO()
				.getSQLRemoteUserSetBO()
				.getItems(1);
      UserBO userBO;
      User user;

      while (userIter.hasNext())
      {
	userBO = (UserBO)userIter.next();
	user = userBO.getUser();
	if (user.getMessageType().equalsIgnoreCase(_messageTypeName))
	{
	  remoteUsersTable.addRow(
	    new Object[] 
	    {
	      new SQLAnyIconTextUserData(userBO.getImage(), user.getName(), userBO),
	      user.getAddress(),
	      SQLAnyUtils.compressWhitespace(user.getComment())
	    });
	}
      }
    }
    catch (SQLAnyException e)
    {
      Support.showSQLAnyException(e);
    }
  }

  /**
   * The button is enabled only while at least one row is selected.
   */
  public void enableComponents()
  {
    propertiesButton.setEnabled(remoteUsersTable.getSelectedRowCount() > 0);
  }

  /**
   * Opens a user properties dialog for each selected row in turn. The shared ObjectRef is reset to
   * FALSE before each dialog, and a change is counted only when the dialog leaves it identical to
   * Boolean.TRUE. The table is reloaded at most once, after the loop, so the selected row indexes
   * stay valid throughout. For example, with three rows selected where only the second dialog
   * reports a change, there is a single refresh, and it happens after the third dialog closes.
   */
  private void _showProperties()
  {
    int[] selectedRows = remoteUsersTable.getSelectedRows();
    boolean refreshNeeded = false;
    ObjectRef objectRef = new ObjectRef();

    for (int i = 0, count = selectedRows.length; i < count; i++)
    {
      UserBO userBO = (UserBO)remoteUsersTable.getUserDataAt(selectedRows[i], 0);

      objectRef.object = Boolean.FALSE;
      UserProperties.showDialog(getJDialog(), userBO, objectRef);
      if (objectRef.object == Boolean.TRUE)
        refreshNeeded = true;
    }
    if (refreshNeeded)
      _refreshUsers();
  }

  public void showHelp(boolean isModal)
  {
    Support.showHelpIndex("HELP_SA_MSGTYPE_PROP_REMUSERS", _dialogSupport, isModal);
  }

  public void releaseResources()
  {
    remoteUsersTable.removeListSelectionListener(this);
    remoteUsersTable.removeMouseListener(this);
    propertiesButton.removeActionListener(this);
    remoteUsersTable.destroy();

    super.releaseResources();
  }

  /**
   * Selection changes re-evaluate whether the Properties button should be enabled.
   */
  public void valueChanged(ListSelectionEvent e)
  {
    enableComponents();
  }

  /**
   * A double click, or any click count above one, opens properties for the current selection,
   * exactly like the button does.
   */
  public void mouseClicked(MouseEvent e)
  {
    if (e.getClickCount() > 1)
      _showProperties();
  }

  /**
   * The remaining MouseListener callbacks are required by the interface and intentionally do
   * nothing.
   */
  public void mouseEntered(MouseEvent e)
  {
  }

  public void mouseExited(MouseEvent e)
  {
  }

  public void mousePressed(MouseEvent e)
  {
  }

  public void mouseReleased(MouseEvent e)
  {
  }

  public void actionPerformed(ActionEvent e)
  {
    _showProperties();
  }
}
}
