/*
 * Shows modal property dialogs for JAR files, each with one General page that displays the name,
 * creator, creation and modification times and an editable comment, plus an update-now button.
 * Building the controller calls beginModify on the JarFile. Cancel ends the edit with
 * cancelModify. OK runs the page's deploy, which copies the comment into the JarFile, and the
 * controller's deploy, which calls doModify. One ObjectRef is shared by the caller, the controller
 * and the page. It carries back whether the update dialog reported a change, so showDialogs can
 * refresh the parent Java object folder once after all its dialogs close.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.JarFile;
import com.sybase.asa.SAException;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormat;
import java.util.Enumeration;

import javax.swing.JSeparator;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class JarFileProperties extends SQLAnyBasePropertiesDialogController {

	/**
	 * One formatter in the default locale's date-and-time style, shared by every dialog and used
	 * for the created and modified labels.
	 */
	private static final DateFormat DATE_FORMAT = 
			DateFormat.getDateTimeInstance();

	/**
	 * Opens one modal dialog per element, in enumeration order; each element must be a JarFileBO.
	 * If the enumeration is empty, jfbo stays null and refresh stays false, so nothing is
	 * dereferenced.
	 */
	static void showDialogs(Window parent, Enumeration jarFileBOs) {
		ObjectRef wasModified = new ObjectRef();
		JarFileBO jfbo = null;
		boolean refresh = false;

		while (jarFileBOs.hasMoreElements()) {

			jfbo = (JarFileBO) jarFileBOs.nextElement();
			// Reset before each dialog so that each showDialog call reports only its own change;
			// refresh stays true once any dialog has set it.
			wasModified.object = Boolean.FALSE;
			showDialog(parent, jfbo, wasModified);
			// Identity comparison works because _updateNow stores the Boolean.TRUE constant
			// itself.
			if (wasModified.object == Boolean.TRUE) {
				refresh = true;
			}
		}
		if (refresh) {
			// Reaches the folder to refresh through the last element's set, and does so at most
			// once however many dialogs reported a change.
			jfbo.getJarFileSetBO().getJavaObjectSetBO().refresh();
		}
	}

	/**
	 * Builds the dialog support and installs a new controller. The title is the formatted
	 * JARFILE_PROP_WINT text with the display name filled in. The dialog is resizable, modal and
	 * has the standard buttons, and the method returns whatever render returns.
	 */
	static boolean showDialog(Window parent, JarFileBO jfbo, 
			ObjectRef wasModified) {
		SCDialogSupport dlgSupport = Support.createDialogSupport(parent);

		dlgSupport.setDialogController(new JarFileProperties(dlgSupport, jfbo,
				wasModified));
		dlgSupport.setTitle(MessageText.format(Support
				.getString("JARFILE_PROP_WINT"), new Object[] { jfbo.getDisplayName() })); // $NON-NLS-1$
		dlgSupport.setResizable(true);
		dlgSupport.setStandardButtons(true);
		dlgSupport.setModal(true);
		return dlgSupport.render();
	}

	private JarFileBO _jarFileBO;
	private JarFile _jarFile;

	private ObjectRef _wasModified;

	private JarFileProperties(SCDialogSupport dialogSupport, JarFileBO jfbo,
			ObjectRef wasModified) {
		// The base class receives a one-slot page array, which is filled with the General page
		// below.
		super(dialogSupport, new SCPageController[1]);
		// required initialization

		_jarFileBO = jfbo;
		_jarFile = jfbo.getJarFile();
		_wasModified = wasModified;
		_pageControllers[0] = new JarFilePropGeneralPage(dialogSupport);
		// Opens the edit session on the JarFile; cancel closes it with cancelModify and deploy
		// closes it with doModify.
		_jarFile.beginModify();
	}

	// DLG: overrides

	public boolean cancel() {
		// called when CANCEL button in dlg is selected

		_jarFile.cancelModify();
		// Returning true lets the Cancel button go ahead.
		return true;
	}

	public boolean deploy() {
		// called when OK button in dlg is selected

		try {
			// The tree node is redisplayed only when doModify returns true.
			if (_jarFile.doModify())
				_jarFileBO.redisplay();
			// Clears the modified state whether or not a redisplay happened.
			clearModified();
			return true;
		} catch (SAException saex) {
			// On failure the error is shown over this dialog, and the method falls through to
			// return false instead of true.
			Support.showSAException(getJDialog(), saex, Support
					.getString("JARFILE_ERRM_MODIFY_FAILED")); // $NON-NLS-1$
		}
		return false;
	}

	/**
	 * Drops the business object, the model and the shared ObjectRef before the base class releases
	 * its own resources.
	 */
	public void releaseResources() {
		// release any resources of your BO

		_jarFileBO = null;
		_jarFile = null;
		_wasModified = null;
		super.releaseResources();
	}

	// page controllers

	private class JarFilePropGeneralPage extends
			SQLAnyBasePropertiesPageController implements ActionListener,
			DocumentListener {

		/**
		 * Fields ending in TextLabel hold fixed captions in column 0; the matching fields without
		 * that suffix hold values in column 1.
		 */
		private SybLabel jarFileIconLabel;
		private SybLabel jarFileNameLabel;
		private SybLabel typeTextLabel;
		private SybLabel typeLabel;
		private SybLabel creatorTextLabel;
		private SybLabel creatorLabel;
		private SybLabel dateCreatedTextLabel;
		private SybLabel dateCreatedLabel;
		private SybLabel dateModifiedTextLabel;
		private SybLabel dateModifiedLabel;
		private SybLabel commentTextLabel;
		private SQLAnyTextArea commentTextArea;
		private SybButton updateNowButton;

		/**
		 * Lays out a GridBag grid with captions in column 0 and values in column 1, in rows 0 to
		 * 10. Full-width separators sit at rows 1, 4, 7 and 9. Once the layout is built, _init
		 * fills in the values and attaches the listeners.
		 */
		private JarFilePropGeneralPage(SCDialogSupport dialogSupport) {
			super(dialogSupport, Support.getString("TABP_GENERAL")); // $NON-NLS-1$

			// init components
			this.jarFileIconLabel = new SybLabel(JarFileBO.ICON_JARFILE_L);
			this.jarFileNameLabel = new SybLabel();

			// compose panel
			_panel.add(this.jarFileIconLabel, 0, 0, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(this.jarFileNameLabel, 1, 0, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);
			// A gridwidth of 0 is GridBagConstraints.REMAINDER, so the separator spans to the end
			// of its row.
			_panel.add(new JSeparator(), 0, 1, 0, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS, 0, 0);

			// init components
			this.typeTextLabel = new SybLabel(Support.getString("LABC_TYPE")); // $NON-NLS-1$
			// The type value is a fixed localized string; it is not read from the JarFile.
			this.typeLabel = new SybLabel(Support
					.getString("LABL_JAR_FILE")); // $NON-NLS-1$

			// compose panel
			_panel.add(this.typeTextLabel, 0, 2, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(this.typeLabel, 1, 2, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);

			// init components
			this.creatorTextLabel = new SybLabel(Support
					.getString("LABC_CREATOR")); // $NON-NLS-1$
			this.creatorLabel = new SybLabel();

			// compose panel
			_panel.add(this.creatorTextLabel, 0, 3, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(this.creatorLabel, 1, 3, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(new JSeparator(), 0, 4, 0, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS, 0, 0);

			// init components
			this.dateCreatedTextLabel = new SybLabel(Support
					.getString("LABC_DATE_CREATED")); // $NON-NLS-1$
			this.dateCreatedLabel = new SybLabel();

			// compose panel
			_panel.add(this.dateCreatedTextLabel, 0, 5, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(this.dateCreatedLabel, 1, 5, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);

			// init components
			this.dateModifiedTextLabel = new SybLabel(Support
					.getString("LABC_DATE_MODIFIED")); // $NON-NLS-1$
			this.dateModifiedLabel = new SybLabel();

			// compose panel
			_panel.add(this.dateModifiedTextLabel, 0, 6, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(this.dateModifiedLabel, 1, 6, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(new JSeparator(), 0, 7, 0, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS, 0, 0);

			// init components
			this.commentTextArea = new SQLAnyTextArea();
			// Gives the comment's scroll pane a preferred size of 300 by 100 pixels.
			this.commentTextArea.getScrollPane().setPreferredSize(
					new Dimension(300, 100));

			this.commentTextLabel = new SybLabel(Support
					.getString("JARFILE_PROP_LBCM_COMMENT")); // $NON-NLS-1$
			// Ties the caption to the text area, so the label's mnemonic and accessible name refer
			// to the comment field.
			this.commentTextLabel.setLabelFor(this.commentTextArea);

			// compose panel
			_panel.add(commentTextLabel, 0, 8, 1, 1, 0.0, 0.0,
					GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);
			// This is the only cell with weight 1.0 in both directions and fill BOTH, so it takes
			// up all extra space when the dialog is resized.
			_panel.add(commentTextArea.getScrollPane(), 1, 8, 1, 1, 1.0, 1.0,
					GridBagConstraints.WEST, GridBagConstraints.BOTH,
					SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(new JSeparator(), 0, 9, 0, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS, 0, 0);

			// init components
			this.updateNowButton = new SybButton(Support
					.getString("JARFILE_PROP_BTTE_UPDATE_NOW")); // $NON-NLS-1$

			// compose panel
			_panel.add(updateNowButton, 1, 10, 1, 1, 0.0, 0.0,
					GridBagConstraints.EAST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);

			// initial values
			_init();
		}

		/**
		 * Sets the values before adding the listeners. If the order were reversed, setText on the
		 * comment would fire setModified and the page would open already marked as changed.
		 */
		private void _init() {
			// summary value set here (top)
			this.jarFileNameLabel.setText(_jarFile.getName());

			// general value set here
			this.creatorLabel.setText(_jarFile.getCreator());
			this.dateCreatedLabel.setText(DATE_FORMAT.format(_jarFile
					.getCreateTime()));
			this.dateModifiedLabel.setText(DATE_FORMAT.format(_jarFile
					.getUpdateTime()));
			this.commentTextArea.setText(_jarFile.getComment());

			// setup default values and listeners
			this.commentTextArea.getDocument().addDocumentListener(this);
			this.updateNowButton.addActionListener(this);
		}

		/**
		 * The update dialog writes into a fresh ObjectRef that starts at FALSE. Only a TRUE result
		 * is copied into the shared _wasModified, so a later update that changes nothing never
		 * clears an earlier change.
		 */
		private void _updateNow() {
			// prompt modal dialog with results of update now
			ObjectRef result = new ObjectRef(Boolean.FALSE);

			JarFileUpdateDialog.showDialog(getJDialog(), _jarFileBO, result);
			if (result.object == Boolean.TRUE) {
				_wasModified.object = Boolean.TRUE;
			}
		}

		// OVERRIDES

		public boolean deploy() {
			// Copies the current comment text on every deploy, edited or not, and always returns
			// true.
			_jarFile.setComment(this.commentTextArea.getText());
			return true;
		}

		public void showHelp(boolean isModal) {
			Support.showHelpIndex("HELP_SA_JARFILE_PROP_GENERAL", _dialogSupport, isModal); // $NON-NLS-1$
		}

		/**
		 * Removes exactly the two listeners that _init added, before the base class releases its
		 * own resources.
		 */
		public void releaseResources() {
			// remove listeners from a parent/owned object to prevents
			// them from leaking in releaseResources()
			this.commentTextArea.getDocument()
					.removeDocumentListener(this);
			this.updateNowButton.removeActionListener(this);
			super.releaseResources();
		}

		// forwarders

		public void actionPerformed(ActionEvent ev) {
			// ref: JarFilePropGeneralPage.updateNowButton
			_updateNow();
		}

		/**
		 * All three document callbacks do the same thing: any insert, removal or attribute change
		 * marks the page modified.
		 */
		public void changedUpdate(DocumentEvent ev) {
			// ref: JarFilePropGeneralPage.commentTextArea.getDocument()

			// track changes to the comment field
			setModified(true);
		}

		public void insertUpdate(DocumentEvent ev) {
			// ref: JarFilePropGeneralPage.commentTextArea.getDocument()

			// track changes to the comment field
			setModified(true);
		}

		public void removeUpdate(DocumentEvent ev) {
			// ref: JarFilePropGeneralPage.commentTextArea.getDocument()

			// track changes to the comment field
			setModified(true);
		}
	}
}
