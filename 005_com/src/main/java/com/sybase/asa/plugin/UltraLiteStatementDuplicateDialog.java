package com.sybase.asa.plugin;

import com.sybase.asa.SAException;
import com.sybase.asa.UltraLiteProject;
import com.sybase.asa.UltraLiteStatement;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyGroupBoxGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybLabel;

import java.awt.GridBagConstraints;
import java.awt.Window;

import javax.swing.Box;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Dialog for duplicating an UltraLite statement.
 */
class UltraLiteStatementDuplicateDialog extends SQLAnyBaseDialogController {

    //------------------------------------------------------------------------
	// private member data
	//------------------------------------------------------------------------

	/**
	 * The plugin object for the statement to duplicate.
	 */
	private UltraLiteStatementBO _statementBO;

	/**
	 * The statement to duplicate.
	 */
	private UltraLiteStatement _statement;

	/**
	 * The plugin object for the project the statement belongs to.
	 */
	private UltraLiteProjectBO _projectBO;

	/**
	 * The project the statement belongs to.
	 */
	private UltraLiteProject _project;

	/**
	 * Holds the plugin object for the new statement on exit.
	 */
	private ObjectRef _newItem;

    //------------------------------------------------------------------------
	// constructors/finalizer
	//------------------------------------------------------------------------

	/**
	 * Loads and displays the dialog for duplicating a statement.
	 *
	 * @param	window			The window to use as a parent for the dialog.
	 * @param	statementBO		The UltraLite statement to duplicate.
	 * @param	projectBO		The project the statement belongs to.
	 * @param	newItem			An ObjectRef instance in which the new object is
	 *							returned.
	 * @return					True if the user duplicated the statement
	 *							successfully, false if not.
	 */
	static boolean showDialog(Window window, UltraLiteStatementBO statementBO,
		UltraLiteProjectBO projectBO, ObjectRef newItem) {
		SCDialogSupport dialogSupport;
		UltraLiteStatementDuplicateDialog dialogController;

		dialogSupport = Support.createDialogSupport(window);

		try {
			dialogController = new UltraLiteStatementDuplicateDialog(
				dialogSupport, statementBO, projectBO, newItem);
			dialogSupport.setDialogController(dialogController);
		} catch(SQLAnyException e) {
			// If the controller cannot be built, the error is reported against the parent window
			// and the dialog is never rendered, so the caller gets false and newItem is left
			// untouched.
			Support.handleSQLAnyException(window, e);
			return false;
		}

		dialogSupport.setTitle(Support.getString("ULSTMT_DUP_DLG_WINT"));

		dialogSupport.setResizable(true);
		dialogSupport.setStandardButtons(true);
		dialogSupport.setHelpButton(false);
		dialogSupport.setModal(true);

		return dialogSupport.render();
	}

	/**
	 * Constructs a controller for a dialog for duplicating a statement.
	 * This is private because all access to this class is via the
	 * static showDialog method.
	 *
	 * @param	dialogSupport	The SCDialogSupport instance to which this
	 *							controller should give control over the dialog.
	 * @param	statementBO		The UltraLite statement to duplicate.
	 * @param	projectBO		The project the statement belongs to.
	 * @param	newItem			An ObjectRef instance in which the new object is
	 *							returned.
	 * @throws	SQLAnyException	Thrown from the various initialisation
	 *							methods called by this constructor.
	 */
	private UltraLiteStatementDuplicateDialog(SCDialogSupport dialogSupport,
		UltraLiteStatementBO statementBO, UltraLiteProjectBO projectBO, ObjectRef newItem) throws SQLAnyException {

		// The page array has one slot, filled only after the fields below are set, because the
		// page constructor reads _statement, _statementBO and _projectBO through its _init call.
		super(dialogSupport, new SCPageController[1]);

		_statementBO = statementBO;
		_statement = statementBO.getUltraLiteStatement();
		_projectBO = projectBO; 
		_project = projectBO.getUltraLiteProject();
		_newItem = newItem;

		// This must stay after the field assignments; creating the page earlier would reach _init
		// while those fields are still null.
		_pageControllers[0] = new UltraLiteStatementDuplicateDialogPage(
			dialogSupport);
	}

	/**
	 * Overriding method that drops references to all UltraLite objects we
	 * are holding; this is as a safety net since we don't know how Central
	 * will dispose dialogs.
	 */
	public void releaseResources() {
		_statementBO = null;
		_statement = null;
		_projectBO = null;
		_project = null;
		_newItem = null;

		super.releaseResources();
	}

    //------------------------------------------------------------------------
	// inner classes
	//------------------------------------------------------------------------

	/**
	 * Controller for the only page used by the duplicate UltraLite statement
	 * dialog.
	 */
	private class UltraLiteStatementDuplicateDialogPage extends
		SQLAnyBasePageController implements DocumentListener {

		/**
		 * Syb components used by the dialog content.
		 */
		private SybLabel originalNameLabel,
			statementIconLabel = new SybLabel(), originalNameTextLabel,
			copyNameTextLabel;

		/**
		 * An SQLAnyTextField instance used for the copy name.
		 */
		private SQLAnyTextField copyNameTextField;

		/**
		 * The group box panels used by the dialog content.
		 */
		private SQLAnyGroupBoxGridBagPanel originalPanel, copyPanel;

		/**
		 * Constructs the page.
		 *
		 * @param	dialogSupport	Dialog support instance.
		 * @throws	SQLAnyException	if there is a problem.
		 */
		private UltraLiteStatementDuplicateDialogPage(SCDialogSupport
			dialogSupport) throws SQLAnyException {
			
			super(dialogSupport);

			// The icon occupies column 0 anchored to the top, while the original and copy group
			// boxes stack in column 1, rows 0 and 1, and take the horizontal weight.
			_panel.add(statementIconLabel, 0, 0, /* width */ 1, /* height */ 1,
				/* weightx */ 0.0, /* weighty */ 0.0, GridBagConstraints.NORTH,
				GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, /* ipadx */
				0, /* ipady */ 0);

			originalPanel = new SQLAnyGroupBoxGridBagPanel(
				Support.getString("TPNL_ORIGINAL"));

			originalNameTextLabel = new SybLabel(Support.getString("LABC_NAME"));
			originalNameLabel = new SybLabel();

			originalPanel.add(originalNameTextLabel, 0, 0, /* width */ 1,
				/* height */ 1, /* weightx */ 0.0, /* weighty */ 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				SQLAnyPanelConstants.INSETS_LAST, /* ipadx */ 0, /* ipady */ 0);
			originalPanel.add(originalNameLabel, 1, 0, /* width */ 1,
				/* height */ 1, /* weightx */ 0.0, /* weighty */ 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				SQLAnyPanelConstants.INSETS_LAST, /* ipadx */ 0, /* ipady */ 0);
			// The glue in column 2 takes all spare width, keeping the name label next to its
			// caption.
			originalPanel.add(Box.createGlue(), 2, 0, /* width */ 1,
				/* height */ 1, /* weightx */ 1.0, /* weighty */ 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				SQLAnyPanelConstants.INSETS_NONE, /* ipadx */ 0, /* ipady */ 0);

			_panel.add(originalPanel, 1, 0, /* width */ 1, /* height */ 1,
				/* weightx */ 1.0, /* weighty */ 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE,
				/* ipadx */ 0, /* ipady */ 0);

			copyPanel = new SQLAnyGroupBoxGridBagPanel(
				Support.getString("TPNL_COPY"));

			copyNameTextField = new SQLAnyTextField();
			copyNameTextField.setPreferredWidth(200);

			copyNameTextLabel = new SybLabel(Support.getString(
				"ULSTMT_DUP_DLG_LBCM_NAME"));
			copyNameTextLabel.setLabelFor(copyNameTextField);

			copyPanel.add(copyNameTextLabel, /* x */ 0, /* y */ 0,
				/* width */ 1, /* height */ 1, /* weightx */ 0.0,
				/* weighty */ 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST,
				/* ipadx */ 0, /* ipady */ 0);
			copyPanel.add(copyNameTextField, /* x */ 1, /* y */ 0,
				/* width */ 1, /* height */ 1, /* weightx */ 1.0,
				/* weighty */ 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_LAST,
				/* ipadx */ 0, /* ipady */ 0);

			_panel.add(copyPanel, 1, 1, /* width */ 1, /* height */ 1,
				/* weightx */ 1.0, /* weighty */ 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE,
				/* ipadx */ 0, /* ipady */ 0);

			// Vertical glue in row 2 absorbs extra height when the resizable dialog grows, so both
			// group boxes stay at the top.
			_panel.add(Box.createGlue(), 0, 2, /* width */ 1, /* height */ 1,
				/* weightx */ 0.0, /* weighty */ 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE,
				/* ipadx */ 0, /* ipady */ 0);

			_init();
		}

		/**
		 * Initialize the components on this page.
		 *
		 * @throws	SQLAnyException	if there is a problem.
		 */
		private void _init() throws SQLAnyException {
			String originalName;

			originalName = _statement.getName();

			statementIconLabel.setIcon(_statementBO.getLargeImage());

			originalNameLabel.setText(originalName);

			// 1 is the object type index passed for statements
			copyNameTextField.setText(_projectBO.generateCopyName(
				1, originalName,
				Support.getString("SUBT_COPY_SUFFIX")));

			// The listener is attached only after the generated name is filled in, so setting the
			// initial text does not go through enableComponents.
			copyNameTextField.getDocument().addDocumentListener(this);
		}

		/**
		 * Enables the dialog's components as appropriate.
		 */
		public void enableComponents() {
			// The OK button is enabled only for a name with non-blank content; a name of only
			// spaces counts as empty because the text is trimmed first, the same trim deploy
			// applies.
			setOkButtonEnabled(copyNameTextField.getText().trim().length() > 0);
		}

		/**
		 * Overriding method to create a persistent duplicate of the UltraLite
		 * statement.
		 *
		 * @return	True if deployment was successful, false if not.
		 */
		public boolean deploy() {
			UltraLiteStatement newStatement;
			UltraLiteStatementBO newStatementBO;

			try {
				// The copy is placed in this dialog's project and database and given the trimmed
				// name before create persists it; if any step throws SAException, no plugin object
				// is built and newItem is not set.
				newStatement = _statement.duplicate();
				newStatement.setDatabase(_project.getDatabase());
				newStatement.setUltraLiteProject(_project);
				newStatement.setName(copyNameTextField.getText().trim());
				newStatement.create();

				newStatementBO = new UltraLiteStatementBO(_projectBO,
					newStatement);
				_projectBO.addItem(newStatementBO, true);

				// The new plugin object is handed to the caller only after create and addItem have
				// both succeeded.
				_newItem.object = newStatementBO;

				return true;
			} catch(SAException e) {
				Support.showSAException(getJDialog(), e,
					Support.getString("ULSTMT_ERRM_CREATE_FAILED"));
				return false;
			}
		}

		/**
		 * Overriding method that drops our document listener when the dialog
		 * is discarded.
		 */
		public void releaseResources() {
			// Removing the listener drops the document's reference to this page, so the page is no
			// longer called once the dialog is discarded.
			copyNameTextField.getDocument().removeDocumentListener(this);

			super.releaseResources();
		}

		//--------------------------------------------------------------------
		// DocumentListener interfaces
		//--------------------------------------------------------------------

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
}
