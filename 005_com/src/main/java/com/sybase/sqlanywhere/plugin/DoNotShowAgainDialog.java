/*
 * Shows a modal message or yes/no question with a check box that lets the user suppress it in
 * future, and stores that choice in an SCProfile. Every other showDialog overload delegates to the
 * thirteen-argument form, which first consults the profile; if the dialog is suppressed, it
 * returns a stored or fixed answer without showing anything. Otherwise it builds a controller
 * whose single page lays out an icon, the message, the check box, and either Yes/No or OK buttons,
 * each with an optional Cancel. A button press saves the show preference on an affirmative answer,
 * records in a static flag whether No was chosen, and closes the dialog. showDialog then uses that
 * flag and the result to decide what to return and whether to save the last answer.
 */
package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.central.SCProfile;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.util.DialogUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;

import java.awt.GridBagConstraints;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;

public class DoNotShowAgainDialog extends SQLAnyBaseDialogController
{
    /**
     * Suffix added to the caller's key to form the key for the remembered answer; for example, key
     * "ConfirmDrop" stores it under "ConfirmDropLastResult".
     */
    public final static String	LAST_RESULT = "LastResult";

    private static final Insets INSETS_BUTTON  = new Insets( 5, 5, 5, 0 );
    private String _message;
    private SCProfile _profile;
    private String _profileKeyName;
    private boolean _isQuestion;
    private boolean _isAffirmButtonDefault;
    private boolean _showCancelButton;
    private Image _image;
    private String _yesButtonText;
    private String _noButtonText;
    private String _checkBoxText;
    /**
     * Static, so every instance shares it; the button handlers set it before closing, and
     * showDialog reads it after render returns to tell a No click apart from other ways of
     * closing.
     */
    private static boolean _closedByNo = false;
	
    public static boolean showDialog(Window owner, String message, SCProfile profile,
	String profileKeyName)
    {
	// Plain warning: isQuestion is false, the affirmative button is the default, and nullIfClosed
	// is false, so the Boolean result cannot be null and unboxes into boolean.
	return showDialog(owner, message, profile, profileKeyName, false,true, false, false, false, null, null, null, null);
    }
	
    public static boolean showDialog(Window owner, String message, SCProfile profile,
	String profileKeyName, boolean isQuestion)
    {
	return showDialog(owner, message, profile, profileKeyName, isQuestion, true,
	    false, false, false, null, null, null, null);
    }
	
    public static boolean showDialog(Window owner, String message, SCProfile profile,
	String profileKeyName, boolean isQuestion, boolean isAffirmButtonDefault)
    {
	return showDialog(owner, message, profile, profileKeyName, isQuestion, isAffirmButtonDefault,
	    false, false, false, null, null, null, null);
    }
	
    public static boolean showDialog(Window owner, String message, SCProfile profile,
	String profileKeyName, boolean isQuestion, boolean isAffirmButtonDefault,
	boolean showCancelButton, boolean possibleLastResult)
    {
	// possibleLastResult fills the alsoShowDialog slot, which is the answer returned for a
	// suppressed question that has a Cancel button.
	return showDialog(owner, message, profile, profileKeyName, isQuestion,
	    isAffirmButtonDefault, showCancelButton, possibleLastResult, false, null, null, null, null);
    }
	
    // When nullIfClosed is true, we return non-null (true or false) if the user
    // clicked either "No" or "Yes", and null if the user closed the dialog
    // with the X close or by pressing escape key.
    public static Boolean showDialog(Window owner, String message, SCProfile profile,
	String profileKeyName, boolean isQuestion, boolean isAffirmButtonDefault,
	boolean showCancelButton, boolean alsoShowDialog, boolean nullIfClosed)
    {
	return showDialog(owner, message, profile, profileKeyName, isQuestion, isAffirmButtonDefault,
	    showCancelButton, alsoShowDialog, nullIfClosed, null, null, null, null);
    }

    public static Boolean showDialog(Window owner, String message, SCProfile profile,
	String profileKeyName, boolean isQuestion, boolean isAffirmButtonDefault,
	boolean showCancelButton, boolean alsoShowDialog, boolean nullIfClosed,
	Image image, String yesButtonText, String noButtonText, String checkBoxText)
    {
	// First, check the profile to see if user has disabled the dialog.
	String lastResultKeyName = profileKeyName + LAST_RESULT;
	// The show preference defaults to true, so a missing key means the dialog appears. When it is
	// false, a suppressed warning counts as confirmed. A suppressed question returns
	// alsoShowDialog if it has a Cancel button; otherwise it returns the stored last answer, which
	// defaults to false.
	if (!SQLAnySupport.getBooleanPreference(profile, profileKeyName, true)) {
            if (isQuestion) {
                if (showCancelButton)
                    return alsoShowDialog;
                else
                    return SQLAnySupport.getBooleanPreference(
                        profile, lastResultKeyName, false);
            } else
                return true;
	}

	// Now, launch the dialog.
	SCDialogSupport support = SQLAnySupport.createDialogSupport(owner);
	support.setDialogController(new DoNotShowAgainDialog(
	    support, message, profile, profileKeyName,
	    isQuestion, isAffirmButtonDefault, nullIfClosed,
	    image, yesButtonText, noButtonText, checkBoxText));
	support.setTitle(SQLAnySupport.getViewerName());
	support.setResizable(false);
	support.setStandardButtons(false);
	support.setModal(true);
	// Blocks until a button, or closing the window, ends the modal dialog.
	boolean result = support.render();

	if (isQuestion) {
            // A false result without a No click means Cancel, the close box or Escape, and with
            // nullIfClosed that is reported as null. For example, Cancel sets _closedByNo to
            // false, so its false result becomes null.
            if (nullIfClosed && !result && !_closedByNo) {
                return null;
            }
            // Only a true answer is saved as the last result, so a suppressed question without
            // Cancel returns true only if Yes was chosen at some earlier showing.
            if (result) {
                SQLAnySupport.setBooleanPreference(
                    profile, lastResultKeyName, result);
            }
	}

	return result;
    }

    DoNotShowAgainDialog(SCDialogSupport support, String message, SCProfile profile,
	String profileKeyName, boolean isQuestion, boolean isAffirmButtonDefault,
	boolean showCancelButton, Image image, String yesButtonText, String noButtonText,
	String checkBoxText)
    {
	// Fields are assigned before the page is built, because the page constructor and its _init
	// read them.
	super(support, new SCPageController[1]);
	_message = message;
	_profile = profile;
	_profileKeyName = profileKeyName;
	_isQuestion = isQuestion;
	_isAffirmButtonDefault = isAffirmButtonDefault;
	_showCancelButton = showCancelButton;
	_image = image;
	_yesButtonText = yesButtonText;
	_noButtonText = noButtonText;
	_checkBoxText = checkBoxText;
	_pageControllers[0] = new DoNotShowAgainDialogPage(support);
    }
	
    public void releaseResources()
    {
	_message = null;
	_profile = null;
	_profileKeyName = null;
	_image = null;
	_yesButtonText = null;
	_noButtonText = null;
	super.releaseResources();
    }
	
    class DoNotShowAgainDialogPage extends SQLAnyBasePageController
	implements ActionListener
    {
	SQLAnyGridBagPanel panel;
	SybLabel iconLabel;
	SybMultiLineLabel textMultiLineLabel;
	SybCheckBox doNotShowDialogAgainCheckBox;
	SQLAnyGridBagPanel subPanel;
	SybButton yesButton;
	SybButton noButton;
	SybButton cancelButton;	
	SybButton okButton;
		
	DoNotShowAgainDialogPage(SCDialogSupport support)
	{		
	    super(support, new SQLAnyGridBagPanel());
	    panel = (SQLAnyGridBagPanel)getJPanel();
			
	    // Left side has a questions or warning image.
	    if (_isQuestion) {
		// A caller-supplied image replaces the stock question or warning icon.
		iconLabel = new SybLabel(new ImageIcon((_image != null) ?
		    _image : SQLAnySupport.getQuestionImage()));
	    } else {
		iconLabel = new SybLabel(new ImageIcon((_image != null) ?
		    _image : SQLAnySupport.getWarningImage()));
	    }


	    // right-top: Multi-line text label
	    textMultiLineLabel = new SybMultiLineLabel();

	    // Add these to the top panel.
	    panel.add(iconLabel, 0, 0, 1, 1, 0, 0,
		GridBagConstraints.NORTHWEST,
		GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);
	    panel.add(textMultiLineLabel, 1, 0, 1, 1, 1, 0,
		GridBagConstraints.NORTHWEST,
		GridBagConstraints.HORIZONTAL,
		SQLAnyPanelConstants.INSETS, 0, 0);
						
	    // right-middle: Do not show again check box.
	    if (_isQuestion)
		doNotShowDialogAgainCheckBox =
		    new SybCheckBox((_checkBoxText != null) ?
			_checkBoxText :
			SQLAnySupport.getString("DONT_SHOW_DLG_CHKB_DO_NOT_ASK_AGAIN"));
	    else
		doNotShowDialogAgainCheckBox =
		    new SybCheckBox((_checkBoxText != null) ?
			_checkBoxText :
			SQLAnySupport.getString("DONT_SHOW_DLG_CHKB_DO_NOT_SHOW_AGAIN"));

	    panel.add(doNotShowDialogAgainCheckBox, 1, 1, 0, 1, 0, 0,
		GridBagConstraints.WEST,
		GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);
			
	    // Add the bottom panel which includes the Yes, No and Cancel buttons
	    subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
	    // Question mode builds Yes and No, plus Cancel when requested; warning mode builds OK,
	    // plus Cancel when requested. Buttons that are not built stay null, and the later null
	    // checks and comparisons depend on that.
	    if (_isQuestion) {
		yesButton = new SybButton((_yesButtonText != null) ?
		    _yesButtonText : SQLAnySupport.getString("DONT_SHOW_DLG_BTTN_YES"));
		noButton = new SybButton((_noButtonText != null) ?
		    _noButtonText : SQLAnySupport.getString("DONT_SHOW_DLG_BTTN_NO"));
		if (_showCancelButton) {
		    cancelButton = new SybButton(SQLAnySupport.getString("BTTN_CANCEL"));
		    DialogUtils.makeComponentsSameWidth(new SybButton[] {
			yesButton, noButton, cancelButton
		    });
		    subPanel.add(yesButton, 0, 0, 1, 1, 0.5, 0,
			GridBagConstraints.EAST,
			GridBagConstraints.NONE, INSETS_BUTTON, 0, 0);
		    subPanel.add(noButton, 1, 0, 1, 1, 0.5, 0,
			GridBagConstraints.WEST,
			GridBagConstraints.NONE, INSETS_BUTTON, 0, 0);
		    subPanel.add(cancelButton, 2, 0, 1, 1, 0.5, 0,
			GridBagConstraints.WEST,
			GridBagConstraints.NONE, INSETS_BUTTON, 0, 0);
		} else {
		    DialogUtils.makeComponentsSameWidth(new SybButton[] {
			yesButton, noButton
		    });
		    subPanel.add(yesButton, 0, 0, 1, 1, 0.5, 0,
			GridBagConstraints.EAST,
			GridBagConstraints.NONE, INSETS_BUTTON, 0, 0);
		    subPanel.add(noButton, 1, 0, 1, 1, 0.5, 0,
			GridBagConstraints.WEST,
			GridBagConstraints.NONE, INSETS_BUTTON, 0, 0);
		}
	    } else { // Warning Dialog
		okButton = new SybButton(SQLAnySupport.getString("BTTN_OK"));
		subPanel.add(okButton, 0, 0, 1, 1, 0.5, 0,
		    GridBagConstraints.EAST,
		    GridBagConstraints.NONE, INSETS_BUTTON, 0, 0);
		if (_showCancelButton) {
		    cancelButton = new SybButton(SQLAnySupport.getString("BTTN_CANCEL"));
		    DialogUtils.makeComponentsSameWidth(new SybButton[] {
			okButton, cancelButton
		    });
		    subPanel.add(cancelButton, 1, 0, 1, 1, 0.5, 0,
			GridBagConstraints.EAST,
			GridBagConstraints.NONE, INSETS_BUTTON, 0, 0);
		}
	    }
	    // The button row spans the full width below the message and check box and is centred.
	    panel.add(subPanel, 0, 2, 0, 1, 0, 0,
		GridBagConstraints.CENTER,
		GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS_NONE, 0, 0);
	    _init();
	}

	private void _init()
	{
	    // Listeners are attached only to the buttons that this mode created.
	    textMultiLineLabel.setText(_message);
	    if (_isQuestion) {
		yesButton.addActionListener(this);
		noButton.addActionListener(this);
		if (cancelButton != null)
		    cancelButton.addActionListener(this);
	    } else {
		okButton.addActionListener(this);
		if (cancelButton != null)
		    cancelButton.addActionListener(this);
	    }				
	}

	private void _closeDialog(boolean result)
	{
	    // The show preference is written only on an affirmative answer, as the opposite of the
	    // check box. Ticking it and pressing Yes or OK stores false, which suppresses the dialog
	    // next time; ticking it and pressing No or Cancel changes nothing.
	    if (result)
		SQLAnySupport.setBooleanPreference(_profile, _profileKeyName,
		    !doNotShowDialogAgainCheckBox.isSelected());
	    // The result passed here is the outcome showDialog gets back from render; resources are
	    // released only after closing.
	    _dialogSupport.closeDialog(result);	
	    _dialogSupport.releaseResources();
	}
		
	public void onInitDialog()
	{
	    super.onInitDialog();
	    // The default button, fired by Enter, is the affirmative or the negative choice depending
	    // on _isAffirmButtonDefault.
	    if (_isQuestion)
		_dialogSupport.getJDialog().getRootPane().setDefaultButton(
		    _isAffirmButtonDefault ? yesButton : noButton);
	    else
		_dialogSupport.getJDialog().getRootPane().setDefaultButton(
		    _isAffirmButtonDefault ? okButton : cancelButton);

	}

	public void releaseResources()
	{
	    if (_isQuestion) {
		yesButton.removeActionListener(this);
		noButton.removeActionListener(this);
		if (cancelButton != null)
		    cancelButton.removeActionListener(this);
	    } else
		okButton.removeActionListener(this);
	    super.releaseResources();
	}

	public void actionPerformed(ActionEvent e)
	{
	    Object source = e.getSource();

	    // Each branch sets _closedByNo before closing, so showDialog can tell No apart from
	    // Cancel, since both return false; OK behaves like Yes.
	    if (source == yesButton) {
		_closedByNo = false;
		_closeDialog(true);	
	    } else if (source == noButton) {
		_closedByNo = true;
		_closeDialog(false);
	    } else if (source == cancelButton) {
		_closedByNo = false;
		_closeDialog(false);
	    } else if (source == okButton) {
		_closedByNo = false;
		_closeDialog(true);
	    }
	}
    }
}
