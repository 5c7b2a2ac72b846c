/*
 * Shows a modal confirmation dialog that lists the objects about to be deleted or cut, and returns
 * whether the user chose Yes. The static showDialog creates the dialog support and installs a
 * controller with a single page. That page lays out a warning icon, one or two message labels, a
 * list of item icons and names, and Yes and No buttons. The page reads the controller's items, cut
 * flag and warning when it is built. Yes or No, whether clicked or triggered by the typed mnemonic
 * letter, closes the dialog with true or false and then releases its resources.
 */
package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.central.viewer.TransferableSCItem;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyIconTextData;
import com.sybase.sqlanywhere.util.SQLAnyList;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.util.DialogUtils;
import com.sybase.util.EmbeddedMnemonic;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

/**
 * Class that displays Delete Objects Dialog.
 */
public class DeleteObjectsDialog extends SQLAnyBaseDialogController
{
    /**
     * Insets for the Yes and No buttons: 5 pixels above, left and below, and none on the right.
     */
    private static final Insets INSETS_BUTTON = new Insets(5, 5, 5, 0);
	
    /**
     * Action commands carried by the keyboard-triggered events, so actionPerformed can recognise
     * them apart from plain clicks, where the source is the button itself.
     */
    private static final String ACTN_YES = "0";
    private static final String ACTN_NO = "1";
    /**
     * The typed keys for Yes and No are the lower-cased mnemonic characters embedded in the
     * localized button labels, so they follow the translation; they are resolved once, when the
     * class loads.
     */
    private static char CHAR_ACTN_YES = Character.toLowerCase(EmbeddedMnemonic.
	getEmbeddedMnemonic(SQLAnySupport.getString("DELETE_OBJECTS_DLG_BTTN_YES")).
	getMnemonic());
    private static char CHAR_ACTN_NO = Character.toLowerCase(EmbeddedMnemonic.
	getEmbeddedMnemonic(SQLAnySupport.getString("DELETE_OBJECTS_DLG_BTTN_NO")).
	getMnemonic());

    /**
     * Entries may be SQLAnyBaseItem or TransferableSCItem; _init skips any other type.
     */
    private ArrayList _items;
    private boolean _isCutAction;
    private String _warning;

    /**
     * Shows the dialog when using from Viewer.
     */
    public static boolean showDialog(Window owner, ArrayList items)
    {
	// Viewer callers get the delete wording and no extra warning.
	return showDialog(owner, items, false, null);
    }
	
    /**
     * Shows the dialog.
     */
    public static boolean showDialog(Window owner, ArrayList items,
	boolean isCutAction, String warning)
    {
	SCDialogSupport support = SQLAnySupport.createDialogSupport(owner);
	DeleteObjectsDialog ctr =
	    new DeleteObjectsDialog(support,  items, isCutAction, warning);
	support.setDialogController(ctr);
	support.setTitle(SQLAnySupport.
			 getString((isCutAction)
				   ? "DELETE_OBJECTS_DLG_WINT_CUT"
				   : "DELETE_OBJECTS_DLG_WINT_DELETE"));
	support.setResizable(true);
	support.setStandardButtons(false);
	support.setModal(true);

	// Blocks because the dialog is modal; the page closes it with true for Yes and false for No.
	return support.render();
    }
	
    DeleteObjectsDialog(SCDialogSupport support, ArrayList items,
	boolean isCutAction, String warning)
    {
	// The page array is created empty and filled only after the fields are set, because the page
	// constructor runs _init, which reads _items, _isCutAction and _warning.
	super(support, new SCPageController[1]);
	_items = items;
	_isCutAction = isCutAction;
	_warning = warning;
	_pageControllers[0] = new DeleteObjectsDialogPage(support);
    }
	
    /**
     * Releases resources.
     */
    public void releaseResources()
    {
	_items = null;
	_warning = null;
	super.releaseResources();
    }
	
    class DeleteObjectsDialogPage
	extends SQLAnyBasePageController implements ActionListener
    {
	SQLAnyGridBagPanel panel;
	SybLabel iconLabel;
	SybMultiLineLabel firstLabel;
	SybMultiLineLabel secondLabel;
	SQLAnyList itemsList;
	SQLAnyGridBagPanel subPanel;
	SybButton yesButton;
	SybButton noButton;
		
	DeleteObjectsDialogPage(SCDialogSupport support)
	{		
	    super(support, new SQLAnyGridBagPanel());
	    panel = (SQLAnyGridBagPanel)getJPanel();

	    iconLabel = new SybLabel(new ImageIcon(
				 SQLAnySupport.getWarningImage()));
	    firstLabel = new SybMultiLineLabel();
	    secondLabel = new SybMultiLineLabel();

	    panel.add(iconLabel, 0, 0, 1, 1, 0, 0,
		      GridBagConstraints.NORTHWEST,
		      GridBagConstraints.NONE,
		      SQLAnyPanelConstants.INSETS, 0, 0);
	    panel.add(firstLabel, 1, 0, 1, 1, 1, 0,
		      GridBagConstraints.NORTHWEST,
		      GridBagConstraints.HORIZONTAL,
		      SQLAnyPanelConstants.INSETS, 0, 0);
	    panel.add(secondLabel, 0, 1, 0, 1, 1, 0,
		      GridBagConstraints.WEST,
		      GridBagConstraints.HORIZONTAL,
		      SQLAnyPanelConstants.INSETS, 0, 0);

	    itemsList = new SQLAnyList();
	    itemsList.getScrollPane().
		setPreferredSize(new Dimension(250, 100));
	    // The list is the only row given vertical weight, so it takes the extra height when the
	    // resizable dialog grows.
	    panel.add(itemsList.getScrollPane(), 0, 2, 0, 1, 1, 1,
		      GridBagConstraints.WEST,
		      GridBagConstraints.BOTH,
		      SQLAnyPanelConstants.INSETS, 0, 0);
	    subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
	    yesButton = new SybButton(
		SQLAnySupport.getString("DELETE_OBJECTS_DLG_BTTN_YES"));
	    noButton = new SybButton(
		SQLAnySupport.getString("DELETE_OBJECTS_DLG_BTTN_NO"));
	    // Equal widths keep the two buttons, which sit either side of the column split, balanced.
	    DialogUtils.makeComponentsSameWidth(new SybButton[] {
		yesButton, noButton,
	    });
	    subPanel.add(yesButton, 0, 0, 1, 1, 0.5, 0,
			 GridBagConstraints.EAST,
			 GridBagConstraints.NONE,
			 INSETS_BUTTON, 0, 0);
	    subPanel.add(noButton, 1, 0, 1, 1, 0.5, 0,
			 GridBagConstraints.WEST,
			 GridBagConstraints.NONE,
			 INSETS_BUTTON, 0, 0);
	    panel.add(subPanel, 0, 3, 0, 1, 1, 0,
		      GridBagConstraints.WEST,
		      GridBagConstraints.HORIZONTAL,
		      SQLAnyPanelConstants.INSETS_NONE, 0, 0);
	    _init();
	}

	private void _init()
	{
	    String secondMessage = SQLAnySupport.getString(
		(_isCutAction)
		? "DELETE_OBJECTS_DLG_QUES_CONFIRM_CUT"
		: "DELETE_OBJECTS_DLG_QUES_CONFIRM_DELETE");
	    // With a non-empty warning, the warning goes first and the confirmation question second;
	    // otherwise the question moves into the first label and the second label is hidden so it
	    // leaves no blank row.
	    if ((_warning != null) && (_warning.length() > 0)) {
		firstLabel.setText(_warning);
		secondLabel.setText(secondMessage);
	    } else {
		firstLabel.setText(secondMessage);
		secondLabel.setVisible(false);
	    }
	    int itemSize = _items.size();
			
	    for (int i = 0; i < itemSize; i++) {
		Object item = _items.get(i);
		SQLAnyBaseItem domainItem = null;
		if (item instanceof SQLAnyBaseItem) {
		    domainItem = (SQLAnyBaseItem)_items.get(i);
		}
		else if (item instanceof TransferableSCItem) {
		    TransferableSCItem tItem = (TransferableSCItem)item;
		    // The wrapped item must be a SQLAnyBaseItem, or this cast throws ClassCastException.
		    domainItem = (SQLAnyBaseItem)tItem.getSCItem();
		} else {
		    // Items of any other type are left out of the list without error.
		    continue;
		}
		itemsList.addItem(new SQLAnyIconTextData(
				      domainItem.getImage(),
				      domainItem.getDisplayName()));
	    }
	    yesButton.addActionListener(this);
	    // WHEN_IN_FOCUSED_WINDOW lets the typed letter work wherever focus is inside the dialog;
	    // the resulting event carries ACTN_YES as its command.
	    yesButton.registerKeyboardAction(this, ACTN_YES,
		KeyStroke.getKeyStroke(CHAR_ACTN_YES),
		JComponent.WHEN_IN_FOCUSED_WINDOW);
	    noButton.addActionListener(this);
	    noButton.registerKeyboardAction(this, ACTN_NO,
		KeyStroke.getKeyStroke(CHAR_ACTN_NO),
		JComponent.WHEN_IN_FOCUSED_WINDOW);
	}
		
	public void onInitDialog()
	{
	    super.onInitDialog();
	    // No is the default button, so pressing Enter declines rather than deletes.
	    _dialogSupport.getJDialog().getRootPane().setDefaultButton(noButton);
	}

	public boolean onSetActive()
	{
	    // Initial focus also goes to No, so pressing Space does not confirm by accident.
	    noButton.requestFocusInWindow();
	    return super.onSetActive();
	}

	public void releaseResources()
	{
	    yesButton.removeActionListener(this);
	    // Unregistering builds the keystroke from the same character used in _init, so it matches
	    // that registration.
	    yesButton.unregisterKeyboardAction(
		KeyStroke.getKeyStroke(CHAR_ACTN_YES));
	    noButton.removeActionListener(this);
	    noButton.unregisterKeyboardAction(
		KeyStroke.getKeyStroke(CHAR_ACTN_NO));	    
	    super.releaseResources();
	}

	public void actionPerformed(ActionEvent e)
	{
	    Object source = e.getSource();
	    String actionCmd = e.getActionCommand();

	    // Either the clicked button or the keyboard command selects the branch; the dialog is
	    // closed before its resources are released.
	    if (source == yesButton || actionCmd.equals(ACTN_YES)) {
		_dialogSupport.closeDialog(true);
		_dialogSupport.releaseResources();
	    } else if (source == noButton || actionCmd.equals(ACTN_NO)) {
		_dialogSupport.closeDialog(false);
		_dialogSupport.releaseResources();
	    }
	}
    }
}
