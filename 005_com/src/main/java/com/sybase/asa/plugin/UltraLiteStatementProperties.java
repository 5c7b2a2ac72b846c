package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.SAException;
import com.sybase.asa.UltraLiteStatement;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyEditor;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextCompleterClient;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Iterator;

import javax.swing.Box;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Properties dialog for an UltraLite statement.
 */
class UltraLiteStatementProperties extends 
	SQLAnyBasePropertiesDialogController {

	//------------------------------------------------------------------------
	// private member data
	//------------------------------------------------------------------------

	/**
	 * The plugin object for the statement we are dealing with.
	 */
	private UltraLiteStatementBO _statementBO;

	/**
	 * The statement we are modifying.
	 */
	private UltraLiteStatement _statement;

	/**
	 * The database the statement belongs to.
	 */
	private Database _database;

	//------------------------------------------------------------------------
	// constructors/finalizer
	//------------------------------------------------------------------------

	/**
	 * Loads and displays the dialog for viewing or modifying the properties
	 * of the UltraLite statement.
	 *
	 * @param	window			The window to use as a parent for the dialog.
	 * @param	statementBO		The UltraLite statement to view or modify
	 *							properties on.
	 * @return					True if the user clicked on the OK button, false
	 *							if not.
	 */
	static boolean showDialog(Window window, UltraLiteStatementBO
		statementBO) {
		
		SCDialogSupport dialogSupport;
		UltraLiteStatementProperties dialogController;

		dialogSupport = Support.createDialogSupport(window);

		try {
			dialogController = new UltraLiteStatementProperties(
				dialogSupport, statementBO);
			dialogSupport.setDialogController(dialogController);
		} catch(SQLAnyException e) {
			Support.handleSQLAnyException(window, e);
			return false;
		}

		dialogSupport.setTitle(MessageText.format(Support.getString("ULSTMT_PROP_WINT"),
			new Object[] {statementBO.getDisplayName()}));

		dialogSupport.setResizable(true);
		dialogSupport.setStandardButtons(true);
		dialogSupport.setModal(true);

		return dialogSupport.render();
	}

	/**
	 * Constructs a controller for the UltraLite statement properties
	 * dialog.
	 * This is private because all access to this class is via the
	 * static showDialog method.
	 *
	 * @param	dialogSupport	The SCDialogSupport instance to which this
	 *							controller should give control over the dialog.
	 * @param	statementBO		The UltraLite statement to view or modify
	 *							properties on.
	 * @throws	SQLAnyException	Thrown from the various initialisation
	 *							methods called by this constructor.
	 */
	private UltraLiteStatementProperties(SCDialogSupport dialogSupport,
		UltraLiteStatementBO statementBO) throws SQLAnyException {

		// Two page slots: index 0 is the General page and index 1 the SQL statement page, filled
		// below in that order.
		super(dialogSupport, new SCPageController[2]);

		_statementBO = statementBO;
		_statement = statementBO.getUltraLiteStatement();

		// _database must be resolved before the pages are created, because the SQL statement page
		// constructor builds its text completer from this database's connection.
		_database = _statementBO.getUltraLiteProjectBO().
			getUltraLiteProjectSetBO().getDatabaseBO().getDatabase();

		_pageControllers[0] = new UltraLiteStatementPropGeneralPage(
			dialogSupport);
		_pageControllers[1] = new UltraLiteStatementPropSQLStmtPage(
			dialogSupport);

		// beginModify runs only after both pages have been built and have read their initial
		// values from the statement; if a page constructor throws, beginModify is never reached.
		_statement.beginModify();
	}

	/**
	 * Overriding method to apply the changes made to the statement.
	 *
	 * @return	True if deployment was successful, false if not.
	 */
	public boolean deploy() {
		try {
			// redisplay is called only when doModify returns true; the modified flag is cleared in
			// either case once doModify completes without an exception.
			if(_statement.doModify()) {
				_statementBO.redisplay();
			}

			clearModified();

			return true;
		} catch(SAException e) {
			// On failure clearModified is skipped and false is returned, so the pending edits stay
			// marked as modified.
			Support.showSAException(getJDialog(), e,
				Support.getString("ULSTMT_ERRM_MODIFY_FAILED"));
			return false;
		}
	}

	/**
	 * Overriding method that cancels the edits pertaining to the statement.
	 *
	 * @return	Always returns true.
	 */
	public boolean cancel() {
		// cancelModify is the counterpart of the beginModify call in the constructor; returning
		// true lets the cancel always proceed.
		_statement.cancelModify();
		return true;
	}

	/**
	 * Overriding method that drops references to all ASA objects we
	 * are holding; this is as a safety net since we don't know how Central
	 * will dispose dialogs.
	 */
	public void releaseResources() {
		_statementBO = null;
		_statement = null;
		_database = null;

		super.releaseResources();
	}

	//------------------------------------------------------------------------
	// inner classes
	//------------------------------------------------------------------------

	/**
	 * Controller for the general page used by
	 * the UltraLite statement properties dialog.
	 */
	private class UltraLiteStatementPropGeneralPage extends
		SQLAnyBasePropertiesPageController implements ItemListener,
			DocumentListener {

		/**
		 * Syb components used by the page content.
		 */
		private SybLabel statementNameLabel,
			statementIconLabel = new SybLabel(
			UltraLiteStatementBO.ICON_ULSTMT_L), codeSegmentTextLabel;

		private SybMultiLineLabel codeSegmentNoteMultiLineLabel;

		/**
		 * An editable SQLAnyComboBox instance used for the code segment.
		 */
		private SQLAnyComboBox codeSegmentComboBox;

		/**
		 * Labels for the project.
		 */
		private SybLabel projectTextLabel, projectLabel;

		/**
		 * Label showing the type of object.
		 */
		private SybLabel typeTextLabel, typeLabel;

		/**
		 * Constructs the general page.
		 *
		 * @param	dialogSupport	Dialog support instance.
		 * @throws	SQLAnyException	if there is a problem.
		 */
		private UltraLiteStatementPropGeneralPage(SCDialogSupport
			dialogSupport) throws SQLAnyException {
			
			super(dialogSupport, Support.getString("TABP_GENERAL"));

			statementNameLabel = new SybLabel();

			_panel.add(statementIconLabel, 0, 0, /* width */ 1, /* height */ 1,
				/* weightx */ 0.0, /* weighty */ 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, /* ipadx */
				0, /* ipady */ 0);
			_panel.add(statementNameLabel, 1, 0, /* width */ 1, /* height */ 1,
				/* weightx */ 0.0, /* weighty */ 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, /* ipadx */
				0, /* ipady */ 0);
			// A width of 0 equals GridBagConstraints.REMAINDER, so the separator spans the rest of
			// the row; the same holds for the combo box, note label and glue below.
			_panel.add(new JSeparator(), 0, 1, /* width */ 0, /* height */ 1,
				/* weightx */ 0.0, /* weighty */ 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL,
				SQLAnyPanelConstants.INSETS, /* ipadx */ 0,	/* ipady */ 0);

			typeTextLabel = new SybLabel(Support.getString("LABC_TYPE"));
			typeLabel = new SybLabel(Support.getString(
				"LABL_ULTRALITE_STATEMENT"));

			_panel.add(typeTextLabel, 0, 2, /* width */ 1, /* height */ 1,
				/* weightx */ 0.0, /* weighty */ 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, /* ipadx */
				0, /* ipady */ 0);
			_panel.add(typeLabel, 1, 2, /* width */ 1, /* height */ 1,
				/* weightx */ 0.0, /* weighty */ 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, /* ipadx */
				0, /* ipady */ 0);

			projectTextLabel = new SybLabel(Support.getString("LABC_PROJECT"));
			projectLabel = new SybLabel();

			_panel.add(projectTextLabel, 0, 3, /* width */ 1, /* height */ 1,
				/* weightx */ 0.0, /* weighty */ 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, /* ipadx */
				0, /* ipady */ 0);
			_panel.add(projectLabel, 1, 3, /* width */ 1, /* height */ 1,
				/* weightx */ 0.0, /* weighty */ 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, /* ipadx */
				0, /* ipady */ 0);

			_panel.add(new JSeparator(), 0, 4, /* width */ 0, /* height */ 1,
				/* weightx */ 0.0, /* weighty */ 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL,
				SQLAnyPanelConstants.INSETS, /* ipadx */ 0,	/* ipady */ 0);

			codeSegmentComboBox = new SQLAnyComboBox();
			codeSegmentComboBox.setEditable(true);

			codeSegmentTextLabel = new SybLabel(Support.getString(
				"ULSTMT_PROP_LBCM_CODE_SEGMENT"));
			codeSegmentTextLabel.setLabelFor(codeSegmentComboBox.getEditor().
				getEditorComponent());

			codeSegmentNoteMultiLineLabel = new SybMultiLineLabel(
				Support.getString("ULSTMT_PROP_NOTE_CODE_SEGMENT"));

			_panel.add(codeSegmentTextLabel, 0, 5, /* width */ 1, /* height */
				1, /* weightx */ 0.0, /* weighty */ 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				SQLAnyPanelConstants.INSETS, /* ipadx */ 0, /* ipady */ 0);
			_panel.add(codeSegmentComboBox, 1, 5, /* width */ 0, /* height */
				1, /* weightx */ 0.0, /* weighty */ 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				SQLAnyPanelConstants.INSETS, /* ipadx */ 0, /* ipady */ 0);
			_panel.add(codeSegmentNoteMultiLineLabel, 0, 6, /* width */ 0,
				/* height */ 1, /* weightx */ 0.0, /* weighty */ 0.0,
				GridBagConstraints.WEST, GridBagConstraints.BOTH,
				SQLAnyPanelConstants.INSETS, /* ipadx */ 0, /* ipady */ 0);

			_panel.add(Box.createGlue(), 0, 7, /* width */ 0, /* height */ 1,
				/* weightx */ 1.0, /* weighty */ 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE,
				/* ipadx */ 0, /* ipady */ 0);

			_init();
		}

		/**
		 * Initialize the components on this page.
		 *
		 * @throws	SQLAnyException	if there is a problem.
		 */
		private void _init() throws SQLAnyException {
			Iterator i;

			// The empty first entry lets the user choose no code segment; deploy stores an empty
			// name as null.
			codeSegmentComboBox.addItem("");

			i = _statementBO.getUltraLiteProjectBO().getUltraLiteProjectSetBO().
				getAllCodeSegments();
			while(i.hasNext()) {
				codeSegmentComboBox.addItem((String)i.next());
			}

			statementNameLabel.setText(_statement.getName());
			projectLabel.setText(_statement.getUltraLiteProject().getName());

			// The current segment is selected before either listener is attached, so filling the
			// page does not mark it modified.
			codeSegmentComboBox.setSelectedItem(_statement.getCodeSegment());

			((JTextField)codeSegmentComboBox.getEditor().getEditorComponent()).
				getDocument().addDocumentListener(this);

			codeSegmentComboBox.addItemListener(this);
		}

		/**
		 * Verifies the fields on this page anew.
		 */
		public boolean verify() {
			String name;
			int i, n;
			char c;

			name = ((JTextField)codeSegmentComboBox.getEditor().
				getEditorComponent()).getText().trim();

			// An empty code segment is always valid. Otherwise it must be 1 to 8 characters, start
			// with a letter and continue with letters, digits or underscores: "seg_1" passes,
			// while "1seg" and the 9-character "segment12" fail.
			n = name.length();
			if(n > 0) {
				// at most 8 characters, starting with a letter
				if(n <= 8 &&
					Character.isLetter(name.charAt(0))) {

					// The loop breaks on the first disallowed character, so i reaches n only when
					// every character after the first is allowed; a one-character name skips the
					// loop with i equal to 1 and passes.
					for(i = 1; i < n; i++) {
						c = name.charAt(i);
						if(!Character.isLetterOrDigit(c) && c != '_') {
							break;
						}
					}
					if(i >= n) {
						return true;
					}
				}

				// The error is shown and focus returned to the combo box's editor so the text can
				// be corrected; returning false stops the apply.
				Support.showError(getJDialog(), Support.getString(
					"ULSTMT_ERRM_CODE_SEGMENT_INVALID"));
				codeSegmentComboBox.getEditor().getEditorComponent().
					requestFocusInWindow();
				return false;
			}

			return true;
		}

		/**
		 * Stores the properties into the statement.
		 *
		 * @return	Always returns true as verification will already
		 * 			have been passed.
		 */
		public boolean deploy() {
			String name;

			name = ((JTextField)codeSegmentComboBox.getEditor().
				getEditorComponent()).getText().trim();
			// An empty or blank entry is stored as null rather than as an empty string.
			_statement.setCodeSegment(name.length() == 0 ? null : name);

			return true;
		}

		/**
		 * Overriding method that moves the focus to the code segment
		 * combo box.
		 * @return	The result of the superclass method.
		 */
		public boolean onSetActive() {
			codeSegmentComboBox.getEditor().getEditorComponent().
				requestFocusInWindow();

			return super.onSetActive();
		}

		/**
		 * Shows the help topic for this properties page.
		 *
		 * @param	wizardHelp	True if the help should be shown for a wizard.
		 */
		public void showHelp(boolean wizardHelp) {
			Support.showHelpIndex("HELP_SA_ULSTMT_PROP_GENERAL", _dialogSupport,
				wizardHelp);
		}

		/**
		 * Overriding method that drops our document listener when the dialog
		 * is discarded.
		 */
		public void releaseResources() {
			((JTextField)codeSegmentComboBox.getEditor().getEditorComponent()).
				getDocument().removeDocumentListener(this);

			// Both the document and item listeners are detached, since each holds a reference to
			// this page.
			codeSegmentComboBox.removeItemListener(this);

			super.releaseResources();
		}

		//--------------------------------------------------------------------
		// ItemListener interface
		//--------------------------------------------------------------------

		public void itemStateChanged(ItemEvent event) {
			// Any selection change or edit of the code segment marks the page modified; verify and
			// deploy read the editor text, not the selected item.
			setModified(true);
		}

		//--------------------------------------------------------------------
		// DocumentListener interface
		//--------------------------------------------------------------------

		public void changedUpdate(DocumentEvent event) {
			setModified(true);
		}

		public void insertUpdate(DocumentEvent event) {
			setModified(true);
		}

		public void removeUpdate(DocumentEvent event) {
			setModified(true);
		}
	}

	/**
	 * Controller for the SQL statement page used by
	 * the UltraLite statement properties dialog.
	 */
	private class UltraLiteStatementPropSQLStmtPage extends
		SQLAnyBasePropertiesPageController implements DocumentListener {

		/**
		 * The text area where the SQL statement text is edited.
		 */
		private SQLAnyEditor sqlStatementEditor = new SQLAnyEditor();

		/**
		 * Syb components used by the page content.
		 */
		private SybLabel sqlStatementTextLabel;

		/**
		 * Constructs the SQL statement page.
		 *
		 * @param	dialogSupport	Dialog support instance.
		 */
		private UltraLiteStatementPropSQLStmtPage(SCDialogSupport
			dialogSupport) {
			
			super(dialogSupport, Support.getString("TABP_SQL_STATEMENT"));

			// The completer uses the database's live connection, which is why _database is set in
			// the outer constructor before this page is created.
			sqlStatementEditor.setTextCompleterClient(
				new SQLAnyTextCompleterClient(_database.
				getSAConnection().getConnection()));

			sqlStatementEditor.getScrollPane().setPreferredSize(new Dimension(
				350, 250));

			sqlStatementTextLabel = new SybLabel(
				Support.getString("ULSTMT_PROP_SNCM_SQL_STATEMENT"));
			sqlStatementTextLabel.setLabelFor(sqlStatementEditor);

			_panel.add(sqlStatementTextLabel, 0, 0, /* width */ 1,
				/* height */ 1, /* weightx */ 0.0, /* weighty */ 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				SQLAnyPanelConstants.INSETS, /* ipadx */ 0,	/* ipady */ 0);
			_panel.add(sqlStatementEditor.getScrollPane(), 0, 1,
				/* width */ 1, /* height */ 1, /* weightx */ 1.0,
				/* weighty */ 1.0, GridBagConstraints.WEST,
				GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS,
				/* ipadx */ 0,	/* ipady */ 0);

			_init();
		}

		/**
		 * Initialize the components on this page.
		 */
		private void _init() {
			sqlStatementEditor.setText(_statement.getSQLStatement());
			sqlStatementEditor.getDocument().addDocumentListener(this);
		}

		/**
		 * Verifies the SQL statement.
		 */
		public boolean verify() {
			String sql, errorMessage;

			// Blank text is rejected before checkSyntax is called; a non-null result from
			// checkSyntax is the message shown to the user.
			sql = sqlStatementEditor.getText().trim();
			if(sql.length() == 0) {
				Support.showError(getJDialog(),
					Support.getString("ULSTMT_ERRM_SQL_STATEMENT_EMPTY"));
				sqlStatementEditor.requestFocusInWindow();
				return false;
			} else if((errorMessage = _database.checkSyntax(sql)) != null) {
				Support.showError(getJDialog(), errorMessage);
				sqlStatementEditor.requestFocusInWindow();
				return false;
			}

			return true;
		}

		/**
		 * Stores the SQL statement into the UltraLite statement object.
		 *
		 * @return	Always returns true as verification will already
		 * 			have been passed.
		 */
		public boolean deploy() {
			// The text is stored trimmed, the same form that verify checked.
			_statement.setSQLStatement(sqlStatementEditor.getText().trim());
			return true;
		}

		/**
		 * Shows the help topic for this properties page.
		 *
		 * @param	wizardHelp	True if the help should be shown for a wizard.
		 */
		public void showHelp(boolean wizardHelp) {
			Support.showHelpIndex("HELP_SA_ULSTMT_PROP_SQL", _dialogSupport,
				wizardHelp);
		}

		/**
		 * Overriding method that drops our document listener when the dialog
		 * is discarded.
		 */
		public void releaseResources() {
			sqlStatementEditor.getDocument().removeDocumentListener(this);
			sqlStatementEditor.destroy();

			super.releaseResources();
		}

		//--------------------------------------------------------------------
		// DocumentListener interface
		//--------------------------------------------------------------------

		public void changedUpdate(DocumentEvent event) {
			setModified(true);
		}

		public void insertUpdate(DocumentEvent event) {
			setModified(true);
		}

		public void removeUpdate(DocumentEvent event) {
			setModified(true);
		}
	}
}
