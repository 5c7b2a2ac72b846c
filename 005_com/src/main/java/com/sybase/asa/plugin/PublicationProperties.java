package com.sybase.asa.plugin;

import com.sybase.asa.Publication;
import com.sybase.asa.SAException;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;

import javax.swing.JSeparator;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * The SQL Anywhere plug-in 'publication properties' sheet.
 */
class PublicationProperties extends
		SQLAnyBasePropertiesDialogController {

	// implementation ---------------------------------------------------------

	private PublicationBO _publicationBO;

	private Publication _publication;

	/**
	 * Fixed when the dialog is built. It decides which optional pages exist, and the page count in
	 * showDialog must match.
	 */
	private byte _syncType;
	
	private SAPublicationEditor _publicationEditor;
	
	private MobiLinkSettingsEditor _settingsEditor;

	private PublicationPropTablesPage _propertiesTablesPage;
	
	private PublicationPropConnectionPage _propertiesConnectionPage;

	/**
	 * Creates and renders the 'publication properties' dialog.
	 * 
	 * @param parent
	 *            The parent window
	 * @param publicationBO
	 *            The PublicationBO destined to have its properties edited (not
	 *            null).
	 * @return true If the 'publication properties' dialog finished normally;
	 *         false if an error occurred or the operation was canceled
	 */
	static boolean showDialog(Window parent, PublicationBO publicationBO) {

		SCDialogSupport dialogSupport = Support
				.createDialogSupport(parent);

		// The number of pages depends on the synchronization type.
		int pageCount;
		// The page count must equal the number of pages the constructor adds for the same sync
		// type, or the constructor overruns the array or leaves empty slots. Type 0 has 7 pages
		// (General, Tables, Columns, Where Clauses, Subscribe By, Connection, Options). Type 1 has
		// 6, with Upload Scripts in place of the two type-0 pages. Any other type has 5. Change
		// this switch and the constructor's switch together.
		switch (publicationBO.getPublication().getSyncType()) {
		case 0:
			pageCount = 7;
			break;
		case 1:
			pageCount = 6;
			break;
		case 2:
			pageCount = 5;
			break;
		default:
			pageCount = 5;
			break;
		}

		// If the constructor throws, the error is shown and the dialog is never rendered, so the
		// call returns false.
		try {
			dialogSupport
					.setDialogController(new PublicationProperties(
							dialogSupport, publicationBO, pageCount));
		} catch (SQLAnyException ex) {
			Support.handleSQLAnyException(parent, ex);
			return false;
		}
		dialogSupport.setTitle(MessageText.format(Support
				.getString("PUB_PROP_WINT"), //$NON-NLS-1$
				new Object[] { publicationBO.getDisplayName() }));
		// The page panels use BOTH fill, so resizing the dialog enlarges the editors' panels.
		dialogSupport.setResizable(true);
		dialogSupport.setStandardButtons(true);
		dialogSupport.setModal(true);
		return dialogSupport.render();
	}

	/**
	 * Constructor.
	 */
	private PublicationProperties(SCDialogSupport dialogSupport,
			PublicationBO publicationBO,
			int pageCount) throws SQLAnyException {

		// The base class gets an array of pageCount empty slots. The constructor below fills them
		// in order through pageIndex.
		super(dialogSupport, new SCPageController[pageCount]);

		_publicationBO = publicationBO;
		_publication = _publicationBO.getPublication();
		_syncType = _publication.getSyncType();

		int pageIndex = 0;

		// Both editors must exist before any page is built, because the page constructors take
		// their panels from these editors through the outer fields.
		_publicationEditor = new SAPublicationEditor(_publicationBO.getPublicationSetBO().getDatabaseBO(),
				_publication, false);
		_settingsEditor = new MobiLinkSettingsEditor(_publication);

		((Object[]) _pageControllers)[pageIndex++] = new PublicationPropGeneralPage(
				dialogSupport);
		((Object[]) _pageControllers)[pageIndex++] = _propertiesTablesPage = new PublicationPropTablesPage(
				dialogSupport);
		((Object[]) _pageControllers)[pageIndex++] = new PublicationPropColumnsPage(
				dialogSupport);
		// This switch must add the same pages that showDialog counted for this sync type. Types
		// other than 0 and 1 add nothing here, which gives the 5 pages counted by the default case
		// there.
		switch (_syncType) {
		case 0:
			((Object[]) _pageControllers)[pageIndex++] = new PublicationPropWherePage(
					dialogSupport);
			((Object[]) _pageControllers)[pageIndex++] = new PublicationPropSubscribeByPage(
					dialogSupport);
			break;
		case 1:
			((Object[]) _pageControllers)[pageIndex++] = new PublicationPropUploadScriptsPage(
					dialogSupport);
			break;
		default:
			break;
		}
		((Object[]) _pageControllers)[pageIndex++] = _propertiesConnectionPage = new PublicationPropConnectionPage(
				dialogSupport);
		((Object[]) _pageControllers)[pageIndex++] = new PublicationPropOptionsPage(
				dialogSupport);
		
		// From here until deploy's doModify or cancel's cancelModify, the page deploy methods
		// write into a pending modification. The listeners are attached only after the pages
		// exist, since the Tables and Connection page fields are set in the assignments above.
		_publication.beginModify();
		_publicationEditor.addPublicationChangeListener(_propertiesTablesPage);
		_settingsEditor.addSettingsChangeListener(_propertiesConnectionPage);
	}

	/**
	 * Deploys this dialog controller by altering the Publication object
	 * referenced by this class.
	 * 
	 * @see SCDialogController#deploy()
	 */
	public boolean deploy() {

		try {

            // The pages' deploy methods have already copied their values into the publication. The
            // display name and refresh are updated only when doModify returns true.
            if (_publication.doModify()) {

                _publicationBO.setDisplayName(PublicationBO
                        .getDisplayName(_publication));
                _publicationBO.redisplay();
                _publicationBO.refresh();
            }

			// This runs whether or not doModify returned true. It does not run if doModify throws,
			// so the editor keeps its batched changes and the modified flag stays set.
			_publicationEditor.clearBatchedChanges();
			
			clearModified();
			return true;

		} catch (SAException ex) {

            Support.showSAException(getJDialog(), ex,
                    Support.getString("PUB_ERRM_MODIFY_FAILED")); //$NON-NLS-1$
            return false;
        }
	}

	/**
	 * Called when the user cancels the dialog.
	 * 
	 * @see SCDialogController#cancel()
	 */
	public boolean cancel() {
		// This ends the modification started in the constructor and discards what the pages
		// deployed. It always reports success.
		_publication.cancelModify();
		return true;
	}

	/**
	 * Releases any resources held by this dialog controller.
	 * 
	 * @see SCDialogController#releaseResources()
	 */
	public void releaseResources() {

		// Listeners are detached before the editors are destroyed. The fields are then nulled, and
		// the base class is released last.
		_publicationEditor.removePublicationChangeListener(_propertiesTablesPage);
		_settingsEditor.removeSettingsChangeListener(_propertiesConnectionPage);
		_publicationEditor.destroy();	
		_settingsEditor.destroy();
		
        _publicationBO = null;
        _publication = null;
        _publicationEditor = null;
        _settingsEditor = null;
        _propertiesTablesPage = null;
        _propertiesConnectionPage = null;

        super.releaseResources();
	}

	/*
	 * 'General' page. 
	 * 
	 */
	private class PublicationPropGeneralPage extends
	SQLAnyBasePropertiesPageController implements DocumentListener {
	
		//  implementation ---------------------------------------------------------
	
		private SybLabel _publicationIconLabel = new SybLabel(
				PublicationBO.ICON_PUBLICATION_L);
	
		private SQLAnyTextField _publicationNameTextField = new SQLAnyTextField();
	
		private SybLabel _typeTextLabel;
	
		private SybLabel _typeLabel;
	
		private SybLabel _ownerTextLabel;
	
		private SybLabel _ownerLabel;
	
		private SybLabel _synchronizationTypeTextLabel;
	
		private SybLabel _synchronizationTypeLabel;
	
		private SybLabel _commentTextLabel;
	
		private SQLAnyTextArea _commentTextArea;
	
		/**
		 * Constructor.
		 */
		private PublicationPropGeneralPage(SCDialogSupport dialogSupport) {

			super(dialogSupport, Support.getString("TABP_GENERAL")); //$NON-NLS-1$

			// Publication name/icon section
			_panel.add(_publicationIconLabel, 0, 0, 1, 1, 0, 0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(_publicationNameTextField, 1, 0, 0, 1, 1, 0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS, 0, 0);

			// Separator
			_panel.add(new JSeparator(), 0, 1, 0, 1, 0, 0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS, 0, 0);

			// Type section
			_typeTextLabel = new SybLabel(Support.getString("LABC_TYPE")); //$NON-NLS-1$
			_typeLabel = new SybLabel(Support.getString("LABL_PUBLICATION")); //$NON-NLS-1$
			_panel.add(_typeTextLabel, 0, 2, 1, 1, 0, 0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(_typeLabel, 1, 2, 0, 1, 0, 0, GridBagConstraints.WEST,
					GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

			// Owner section
			_ownerTextLabel = new SybLabel(Support.getString("LABC_OWNER")); //$NON-NLS-1$
			_ownerLabel = new SybLabel();
			_panel.add(_ownerTextLabel, 0, 3, 1, 1, 0, 0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(_ownerLabel, 1, 3, 0, 1, 0, 0, GridBagConstraints.WEST,
					GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

			// Synchronization type section
			_synchronizationTypeTextLabel = new SybLabel(Support
					.getString("LABC_SYNCHRONIZATION_TYPE")); //$NON-NLS-1$
			_synchronizationTypeLabel = new SybLabel(
					_publicationBO.getDisplaySyncType(true));
			_panel
					.add(_synchronizationTypeTextLabel, 0, 4, 1, 1, 0, 0,
							GridBagConstraints.WEST, GridBagConstraints.NONE,
							SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(_synchronizationTypeLabel, 1, 4, 0, 1, 0, 0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);

			// Separator
			_panel.add(new JSeparator(), 0, 5, 0, 1, 0, 0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS, 0, 0);

			// Comment section.
			_commentTextArea = new SQLAnyTextArea();
			// Sets the size on the scroll pane rather than the text area, because the scroll pane
			// is what gets added to the panel.
			_commentTextArea.getScrollPane().setPreferredSize(
					new Dimension(300, 100));
			_commentTextLabel = new SybLabel(Support
					.getString("PUB_PROP_LBCM_COMMENT")); //$NON-NLS-1$
			_commentTextLabel.setLabelFor(_commentTextArea);
			_panel.add(_commentTextLabel, 0, 6, 1, 1, 0, 0,
					GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);
			// Weights of 1 and 1 with BOTH fill let the comment area take the extra space when the
			// dialog is resized.
			_panel.add(_commentTextArea.getScrollPane(), 1, 6, 0, 1, 1, 1,
					GridBagConstraints.WEST, GridBagConstraints.BOTH,
					SQLAnyPanelConstants.INSETS, 0, 0);

			_init();
		}

		/**
		 * Initializes the dialog (by copying values from the publication and 
		 * assigning listeners).
		 */
		private void _init() {
			// Copy data from the publication to the dialog.
            _publicationNameTextField.setText(_publication.getName());
			_ownerLabel.setText(_publication.getOwner());
			_commentTextArea.setText(_publication.getComment());

			_publicationNameTextField.getDocument().addDocumentListener(this);
			_commentTextArea.getDocument().addDocumentListener(this);
		}

		/**
		 * Performs basic sanity checks.
		 * 
		 * @see SCPageController#verify()
		 */
		public boolean verify() {
			// Ensure publication name has been entered.
			if (_publicationNameTextField.getText().trim().length() == 0) {
				Support.showError(getJDialog(), Support
						.getString("PUB_ERRM_NAME_EMPTY")); //$NON-NLS-1$
				_publicationNameTextField.requestFocusInWindow();
				return false;
			}
			return true;
		}

		/**
		 * Called when the user chooses 'OK' or another page.
		 * 
		 * @see SCPageController#deploy()
		 */
		public boolean deploy() {
			// Copy data from the dialog to the publication.
			_publication.setName(_publicationNameTextField.getText().trim());
			_publication.setComment(_commentTextArea.getText());
			return true;
		}

		/**
		 * Called when the user makes this page active (visible).
		 * 
		 * @see SCPageController#onSetActive()
		 */
		public boolean onSetActive() {
			// Ensure parent window is set correctly for the page editors.
			_publicationEditor.setParentWindow(getJDialog());
			_settingsEditor.setParentWindow(getJDialog());
			return super.onSetActive();
		}

		/**
		 * Shows this dialog's context-sensitive help.
		 * 
		 * @see SCPageController#showHelp(boolean)
		 */
		public void showHelp(boolean isStandAlone) {
			Support.showHelpIndex("HELP_SA_PUB_PROP_GENERAL", //$NON-NLS-1$
					_dialogSupport, isStandAlone);
		}

		/**
		 * Releases any resources held by this page.
		 * 
		 * @see SCPageController#releaseResources()
		 */
		public void releaseResources() {
			// These detach the same listeners that _init attached.
			_publicationNameTextField.getDocument().removeDocumentListener(
					this);
			_commentTextArea.getDocument().removeDocumentListener(this);
			super.releaseResources();
		}

		/**
		 * Invoked when an attribute or set of attributes changes.
		 * 
		 * @see DocumentListener#changedUpdate(DocumentEvent)
		 */
		public void changedUpdate(DocumentEvent e) {
			// Any document change, including an attribute change, marks the page modified.
			setModified(true);
		}

		/**
		 * Invoked when text is inserted into the text component.
		 * 
		 * @see DocumentListener#insertUpdate(DocumentEvent)
		 */
		public void insertUpdate(DocumentEvent e) {
			setModified(true);
		}

		/**
		 * Invoked when text is removed from the text component.
		 * 
		 * @see DocumentListener#removeUpdate(DocumentEvent)
		 */
		public void removeUpdate(DocumentEvent e) {
			setModified(true);
		}
	}
	
	/*
	 * 'Tables' page.
	 */
	private class PublicationPropTablesPage extends
					SQLAnyBasePropertiesPageController implements
							SAPublicationChangeListener {
						
		// implementation ---------------------------------------------------------
		
		private SQLAnyGridBagPanel _tablesPage;
				
		/**
		 * Constructor.
		 */
		private PublicationPropTablesPage(SCDialogSupport dialogSupport) {
			
			super(dialogSupport, Support.getString("TABP_TABLES")); //$NON-NLS-1$
				
			// All of the page controls are provided by the tables page 
			// created by the SAPublicationEditor (initialized above).
			_tablesPage = _publicationEditor.getTablesPage();
			// The Columns, Where Clauses, Subscribe By and Upload Scripts pages use the same 550
			// by 350 preferred size.
			_tablesPage.setPreferredSize(new Dimension(550, 350));
			
			_panel.add(_tablesPage, 0, 0, 0, 0,	1, 1,
					GridBagConstraints.WEST, GridBagConstraints.BOTH,
					SQLAnyPanelConstants.INSETS_NONE, 0, 0);
		}
		
		/**
		 * Performs basic sanity checks.
		 * 
		 * @see SCPageController#verify()
		 */
		public boolean verify() {
			// A publication with no selected tables is rejected. Focus goes back to the editor,
			// and the page is not accepted.
			if (_publicationEditor.getSelectedTableCount() == 0) {
				Support.showError(getJDialog(), Support
						.getString("PUB_ERRM_NO_TABLES"));
				_publicationEditor.requestFocusInWindow();
				return false;
			}
			return true;
		}

		/**
		 * Called when the user chooses 'OK' or another page.
		 * 
		 * @see SCPageController#deploy()
		 */
		public boolean deploy() {
		    // Copy articles data from the editor to the publication.
			// Note: The publication's beginModify() was called in the 
			// constructor of the dialog.
			_publication.setArticlesAdded(_publicationEditor.getBatchedAdditions());
			_publication.setArticlesModified(_publicationEditor.getBatchedModifications());
			_publication.setArticlesDeleted(_publicationEditor.getBatchedDeletions());
			return true;
		}
			
		/**
		 * Shows this dialog's context-sensitive help.
		 * 
		 * @see SCPageController#showHelp(boolean)
		 */
		public void showHelp(boolean isStandAlone) {
			Support.showHelpIndex("HELP_SA_PUB_PROP_TABLES", //$NON-NLS-1$
					_dialogSupport, isStandAlone);
		}
				
		/**
		 * Invoked when the tables page is dirty (has changed).
		 * 
		 * @see SAPublicationChangeListener#valueChanged(SAPublicationChangeEvent)
		 */
		public void valueChanged(SAPublicationChangeEvent event) {
			// Any change reported by the publication editor marks this page modified. The listener
			// is attached in the dialog's constructor.
			setModified(true);
		}
	}
	
	/*
	 * 'Columns' page.
	 */
	private class PublicationPropColumnsPage extends
					SQLAnyBasePropertiesPageController {
						
		// implementation ---------------------------------------------------------
		
		private SQLAnyGridBagPanel _columnsPage;
				
		/**
		 * Constructor.
		 */
		private PublicationPropColumnsPage(SCDialogSupport dialogSupport) {
			
			super(dialogSupport, Support.getString("TABP_COLUMNS")); //$NON-NLS-1$
				
			// All of the page controls are provided by the columns page 
			// created by the SAPublicationEditor (initialized above).
			_columnsPage = _publicationEditor.getColumnsPage();
			_columnsPage.setPreferredSize(new Dimension(550, 350));
			
			_panel.add(_columnsPage, 0, 0, 0, 0,	1, 1,
					GridBagConstraints.WEST, GridBagConstraints.BOTH,
					SQLAnyPanelConstants.INSETS_NONE, 0, 0);
		}
		
		/**
		 * Shows this dialog's context-sensitive help.
		 * 
		 * @see SCPageController#showHelp(boolean)
		 */
		public void showHelp(boolean isStandAlone) {
			Support.showHelpIndex("HELP_SA_PUB_PROP_COLUMNS", //$NON-NLS-1$
					_dialogSupport, isStandAlone);
		}
	}
	
	/*
	 * 'Where Clauses' page.
	 */
	private class PublicationPropWherePage extends
					SQLAnyBasePropertiesPageController {
						
		// implementation ---------------------------------------------------------
		
		private SQLAnyGridBagPanel _wherePage;
				
		/**
		 * Constructor.
		 */
		private PublicationPropWherePage(SCDialogSupport dialogSupport) {
			
			super(dialogSupport, Support.getString("TABP_WHERE_CLAUSES")); //$NON-NLS-1$
				
			// All of the page controls are provided by the where clauses page 
			// created by the SAPublicationEditor (initialized above).
			_wherePage = _publicationEditor.getWhereClausesPage();
			_wherePage.setPreferredSize(new Dimension(550, 350));
			
			_panel.add(_wherePage, 0, 0, 0, 0,	1, 1,
					GridBagConstraints.WEST, GridBagConstraints.BOTH,
					SQLAnyPanelConstants.INSETS_NONE, 0, 0);
		}
		
		/**
		 * Shows this dialog's context-sensitive help.
		 * 
		 * @see SCPageController#showHelp(boolean)
		 */
		public void showHelp(boolean isStandAlone) {
			Support.showHelpIndex("HELP_SA_PUB_PROP_WHERE", //$NON-NLS-1$
					_dialogSupport, isStandAlone);
		}
	}
	
	/*
	 * 'Subscribe By Restrictions' page.
	 */
	private class PublicationPropSubscribeByPage extends
					SQLAnyBasePropertiesPageController {
						
		// implementation ---------------------------------------------------------
		
		private SQLAnyGridBagPanel _subscribeByPage;
				
		/**
		 * Constructor.
		 */
		private PublicationPropSubscribeByPage(SCDialogSupport dialogSupport) {
			
			super(dialogSupport, Support.getString("TABP_SUBSCRIBE_BY_RESTRICTIONS")); //$NON-NLS-1$
				
			// All of the page controls are provided by the subscribe by page 
			// created by the SAPublicationEditor (initialized above).
			_subscribeByPage = _publicationEditor.getSubscribeByRestrictionsPage();
			_subscribeByPage.setPreferredSize(new Dimension(550, 350));
			
			_panel.add(_subscribeByPage, 0, 0, 0, 0, 1, 1,
					GridBagConstraints.WEST, GridBagConstraints.BOTH,
					SQLAnyPanelConstants.INSETS_NONE, 0, 0);
		}
		
		/**
		 * Shows this dialog's context-sensitive help.
		 * 
		 * @see SCPageController#showHelp(boolean)
		 */
		public void showHelp(boolean isStandAlone) {
			Support.showHelpIndex("HELP_SA_PUB_PROP_SUBSCRIBE", //$NON-NLS-1$
					_dialogSupport, isStandAlone);
		}
	}

	/*
	 * 'Upload Scripts' page.
	 */
	private class PublicationPropUploadScriptsPage extends SQLAnyBasePropertiesPageController {
		
		// implementation ---------------------------------------------------------

		private SQLAnyGridBagPanel _uploadScriptsPage;
	
		/**
		 * Constructor.
		 */
		private PublicationPropUploadScriptsPage(SCDialogSupport dialogSupport) {
	
			super(dialogSupport, Support.getString("TABP_UPLOAD_PROCEDURES")); //$NON-NLS-1$

			// All the page controls are provided by the upload scripts page 
			// created by the SAPublicationEditor (initialized above).
			_uploadScriptsPage = _publicationEditor.getUploadScriptsPage();
			_uploadScriptsPage.setPreferredSize(new Dimension(550, 350));
			
			_panel.add(_uploadScriptsPage, 0, 0, 0, 0,	1, 1,
					GridBagConstraints.WEST, GridBagConstraints.BOTH,
					SQLAnyPanelConstants.INSETS_NONE, 0, 0);
		}
		
		/**
		 * Called when the page is deactivated.
		 * 
		 * @see SCPageController#onKillActive()
		 */
		public boolean onKillActive() {
			// If the prompt returns false, the page stays active and the base class is not asked.
			if (!_publicationEditor.promptToSaveActiveUploadScriptProcedureIfModified()) {
				return false;
			}
			return super.onKillActive();
		}
		
		/**
		 * Shows this dialog's context-sensitive help.
		 * 
		 * @see SCPageController#showHelp(boolean)
		 */
		public void showHelp(boolean isStandAlone) {
			Support.showHelpIndex("HELP_SA_PUB_PROP_UPLOAD_SCRIPTS", //$NON-NLS-1$
					_dialogSupport, isStandAlone);
		}
	}
	
	/*
	 * 'Connection' page.
	 */
	private class PublicationPropConnectionPage extends
			SQLAnyBasePropertiesPageController implements 
			MobiLinkSettingsChangeListener {

		// implementation ---------------------------------------------------------

		private SQLAnyGridBagPanel _connectionPage;

	    /**
	     * Constructor.
	     */
		private PublicationPropConnectionPage(SCDialogSupport dialogSupport) {

			super(dialogSupport, Support.getString("TABP_CONNECTION")); //$NON-NLS-1$
        
			// All of the page controls are provided by the page 
	        // created by the MobiLinkSettingsEditor.
			_connectionPage = _settingsEditor.getConnectionPage();
			_panel.add(_connectionPage, 0, 0, 0, 0, 1, 1, 
            		GridBagConstraints.WEST, GridBagConstraints.BOTH, 
            		SQLAnyPanelConstants.INSETS_NONE, 0, 0);
		}
	        
		/**
		 * Called when the user chooses 'OK' or another page.
		 * 
		 * @see SCPageController#deploy()
		 */
		public boolean deploy() {
			// Connection type, connect string and options are copied together from the settings
			// editor into the pending modification.
			_publication.setServerConnType(_settingsEditor.getServerConnType());
			_publication.setServerConnect(_settingsEditor.getServerConnect());
			_publication.setOptions(_settingsEditor.getOptions());
	        return true;
		}
		
		/**
		 * Shows this dialog's context-sensitive help.
		 * 
		 * @see SCPageController#showHelp(boolean)
		 */
		public void showHelp(boolean isStandAlone) {
			Support.showHelpIndex("HELP_SA_PUB_PROP_CONNECTION", //$NON-NLS-1$
					_dialogSupport, isStandAlone);
		}
				
		/**
		 * Invoked when the connection page is dirty.
		 * 
		 * @see MobiLinkSettingsChangeListener#valueChanged(MobiLinkSettingsChangeEvent)
		 */
		public void valueChanged(MobiLinkSettingsChangeEvent event) {
			// Any change reported by the settings editor marks this page modified. The listener is
			// attached in the dialog's constructor.
			setModified(true);
		}
	}
	
	/*
	 * 'Options' page.
	 */
	private class PublicationPropOptionsPage extends
				SQLAnyBasePropertiesPageController {

		// implementation ---------------------------------------------------------

		private SQLAnyGridBagPanel _optionsPage;

	    /**
	     * Constructor.
	     */
		private PublicationPropOptionsPage(SCDialogSupport dialogSupport) {

			super(dialogSupport, Support.getString("TABP_EXTENDED_OPTIONS")); //$NON-NLS-1$
        
			// All of the page controls are provided by the page 
	        // created by the MobiLinkSettingsEditor.
			_optionsPage = _settingsEditor.getOptionsPage();
			_panel.add(_optionsPage, 0, 0, 0, 0, 1, 1, 
            		GridBagConstraints.WEST, GridBagConstraints.BOTH, 
            		SQLAnyPanelConstants.INSETS_NONE, 0, 0);
		}
	        
		/**
		 * Shows this dialog's context-sensitive help.
		 * 
		 * @see SCPageController#showHelp(boolean)
		 */
		public void showHelp(boolean isStandAlone) {
			Support.showHelpIndex("HELP_SA_PUB_PROP_OPTIONS", //$NON-NLS-1$
					_dialogSupport, isStandAlone);
		}
	}
}
