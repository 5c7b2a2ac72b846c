/*
 * Runs a modal wizard that collects a server, a backup archive location and a new database file
 * name, then passes them to RestoreDatabaseMessagesDialog to do the restore. The outer controller
 * builds three or four page controllers in a fixed order. The non-static inner pages write the
 * shared outer fields: the server page sets _useLocalEngine and _server in verify, and the archive
 * and database-file pages set _archiveName and _databaseFileName in deploy. Later pages read
 * _useLocalEngine and _server in refresh and verify, and a change on the server page flags both
 * later pages for refresh. When the local machine is chosen, deploy starts a local engine on
 * demand and stops it after a successful restore or on cancel.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.SAConnection;
import com.sybase.asa.Server;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyFileNameEditor;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * This brings up Restore Database Wizard
 */

class RestoreDatabaseWizard extends SQLAnyBaseWizardDialogController
{
	/**
	 * Banner icon that all four page constructors pass to their base class.
	 */
	private static final ImageIcon ICON_RESTORE_DB_WIZ = SQLAnyImageLoader.getImageIcon("restoredbwiz", 0x3ed); //$NON-NLS-1$
	/**
	 * Suffix removed from disk archive names in the archive page's deploy before the name is
	 * handed to the restore dialog.
	 */
	private static final String STR_ARCHIVE_FILE_EXTENSION = ".1"; //$NON-NLS-1$

	/**
	 * Set by the server page's verify; true when the local-machine radio button is selected, so
	 * deploy must supply its own engine.
	 */
	private boolean _useLocalEngine;
	/**
	 * Utility database returned by Support.startLocalEngine; it is kept because stopLocalEngine
	 * takes it back.
	 */
	private Database _utilityDatabase;
	/**
	 * Non-null only while this wizard owns a running local engine; deploy and cancel check it to
	 * decide whether to stop the engine.
	 */
	private Server _localEngine;

    /**
     * Starts as the server given to showDialog, which may be null, and is replaced in the server
     * page's verify by the table selection. The later pages test it only as the right side of
     * "_useLocalEngine || _server.isLocal()", so it is dereferenced only when the local engine is
     * not in use.
     */
    private Server _server;
    private String _archiveName;
    private String _databaseFileName;

	/**
	 * Kept as typed references so the server page's listeners can call setRefresh on the two later
	 * pages.
	 */
	private SQLAnyBaseWizardPageController _archivePage;
	private SQLAnyBaseWizardPageController _databaseFilePage;

	/*
	 * Restore Database Wizard
	 */

	static boolean showDialog(final Window window, final Server server)
	{
		final SCDialogSupport dialogSupport = Support.createDialogSupport(window);
		// The stored preference decides whether the intro page exists; with no stored value the
		// default of true includes it.
		final RestoreDatabaseWizard dialogController = new RestoreDatabaseWizard(
			dialogSupport,
			server,
			Support.getBooleanPreference(Support.getProfile(),
                "ShowRestoreDatabaseWizIntro", //$NON-NLS-1$
                true));
		dialogSupport.setDialogController(dialogController);
		dialogSupport.setTitle(Support.getString("RESTORE_WIZ_WINT")); //$NON-NLS-1$
		dialogSupport.setResizable(true);
		dialogSupport.setStandardButtons(true);
		dialogSupport.setHelpButton(false);
		dialogSupport.setModal(true);
		return dialogSupport.render();
	}

	private RestoreDatabaseWizard(
		final SCDialogSupport dialogSupport,
		final Server server,
		final boolean showInstructions)
	{
		// Array length matches the pages added below: 4 with the intro page, 3 without it.
		super(dialogSupport, new SCPageController[showInstructions ? 4 : 3]);
		_server = server;

		// A running index packs the pages from slot 0, whether or not the intro page is present.
		int page = 0;
		if (showInstructions) _pageControllers[page++] = new RestoreDatabaseWizIntroPage(dialogSupport);
		_pageControllers[page++] = new RestoreDatabaseWizServerPage(dialogSupport);
		_pageControllers[page++] = _archivePage = new RestoreDatabaseWizArchivePage(dialogSupport);
		_pageControllers[page++] = _databaseFilePage = new RestoreDatabaseWizDatabaseFilePage(dialogSupport);
	}

	/**
	 * Starts the local engine only if none is running yet. If startLocalEngine returns null, false
	 * keeps the wizard open. If the restore dialog reports failure, the engine is left running so
	 * a retry reuses it, and cancel stops it later.
	 */
	public boolean deploy()
	{
		if (_useLocalEngine && _localEngine == null)
		{
			_utilityDatabase = Support.startLocalEngine(getJDialog());
			if (_utilityDatabase == null) return false;
			_localEngine = _utilityDatabase.getServer();
		}

        final boolean ok = RestoreDatabaseMessagesDialog.showDialog(
            getJDialog(),
            _useLocalEngine ? _localEngine : _server,
            _archiveName,
            _databaseFileName);
        if (!ok) return false;

		// Stops the engine only after a successful restore, then clears the field so a later
		// cancel does not stop it a second time.
		if (_localEngine != null)
		{
			Support.stopLocalEngine(getJDialog(), _utilityDatabase);
			_localEngine = null;
		}

		// ok is always true here, because failure returned above.
		return Support.closeOnSuccess(_dialogSupport, ok);
	}

	/**
	 * Stops any engine this wizard started and always allows the dialog to close.
	 */
	public boolean cancel()
	{
		if (_localEngine != null)
		{
			Support.stopLocalEngine(getJDialog(), _utilityDatabase);
			_localEngine = null;
		}
		return true;
	}

	/**
	 * Drops references to the servers, names and pages before the base class releases the page
	 * controllers.
	 */
	public void releaseResources()
	{
		_utilityDatabase = null;
		_localEngine = null;

		_server = null;
		_archiveName = null;
		_databaseFileName = null;

		_archivePage = null;
		_databaseFilePage = null;

		super.releaseResources();
	}

	//====================================================================
	// Wizard page controllers
	//====================================================================

	static class RestoreDatabaseWizIntroPage extends SQLAnyBaseWizardPageController
	{
		/**
		 * Intro page: a text label, a vertical glue filler and a check box that controls whether
		 * this page appears next time.
		 */
		private SybMultiLineLabel introTextMultiLineLabel;
		private SybCheckBox doNotShowAgainCheckBox;

		private RestoreDatabaseWizIntroPage(final SCDialogSupport dialogSupport)
		{
			super(
				dialogSupport,
				RestoreDatabaseWizard.ICON_RESTORE_DB_WIZ,
				Support.getString("RESTORE_WIZ_WIZT_INTRO"), //$NON-NLS-1$
				Support.getString("RESTORE_WIZ_WIZD_INTRO")); //$NON-NLS-1$

			introTextMultiLineLabel = new SybMultiLineLabel(Support.getString("RESTORE_WIZ_SENT_INTRO")); //$NON-NLS-1$

			_panel.add(introTextMultiLineLabel, 1, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(Box.createGlue(), 1, 2, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

			doNotShowAgainCheckBox = new SybCheckBox(Support.getString("UTILITY_WIZ_CHKB_DO_NOT_SHOW_AGAIN")); //$NON-NLS-1$
			_panel.add(doNotShowAgainCheckBox, 1, 3, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
		}

		public boolean deploy()
		{
			// Stores the inverse of the check box. Ticking it writes false, so the next showDialog
			// builds the three-page wizard.
			Support.setBooleanPreference(Support.getProfile(),
                "ShowRestoreDatabaseWizIntro", //$NON-NLS-1$
                !doNotShowAgainCheckBox.isSelected());
			return true;
		}

		public void releaseResources()
		{
			super.releaseResources();
		}
	}

	/**
	 * Chooses between a local engine and one of the connected servers. Its verify writes
	 * _useLocalEngine and _server on the outer wizard.
	 */
	private class RestoreDatabaseWizServerPage extends SQLAnyBaseWizardPageController
	implements ItemListener, ListSelectionListener
	{
		private SybMultiLineLabel machineTextMultiLineLabel;
		private SybRadioButton localMachineRadioButton;
		private SybLabel localMachineTextLabel;
		private SybRadioButton otherMachineRadioButton;
		private SQLAnyTable serversTable;

		private RestoreDatabaseWizServerPage(final SCDialogSupport dialogSupport)
		{
			super(
				dialogSupport,
				RestoreDatabaseWizard.ICON_RESTORE_DB_WIZ,
				Support.getString("RESTORE_WIZ_WIZT_SERVER"), //$NON-NLS-1$
				Support.getString("RESTORE_WIZ_WIZD_SERVER")); //$NON-NLS-1$

			machineTextMultiLineLabel = new SybMultiLineLabel(Support.getString("RESTORE_WIZ_QUES_COMPUTER")); //$NON-NLS-1$
			_panel.add(machineTextMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

			localMachineRadioButton = new SybRadioButton(Support.getString("RESTORE_WIZ_RADB_LOCAL_COMPUTER")); //$NON-NLS-1$
			localMachineTextLabel = new SybLabel(Support.getString("UTILITY_WIZ_SENT_LOCAL_COMPUTER")); //$NON-NLS-1$

			_panel.add(localMachineRadioButton, 1, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
			_panel.add(localMachineTextLabel, 1, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);

			otherMachineRadioButton = new SybRadioButton(Support.getString("RESTORE_WIZ_RADC_OTHER_COMPUTER")); //$NON-NLS-1$
			// Column 0 holds an SQLAnyIconTextUserData that carries the Server itself; verify
			// reads it back with getUserDataAt(row, 0).
			serversTable = new SQLAnyTable(new SQLAnyTableColumnInfo[]
				{
					new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP")), //$NON-NLS-1$ //$NON-NLS-2$
					new SQLAnyTableColumnInfo(Support.getString("TBLH_COMPUTER"), Support.getString("TBLH_COMPUTER_TTIP")), //$NON-NLS-1$ //$NON-NLS-2$
				});
			serversTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			serversTable.getScrollPane().setPreferredSize(new Dimension(575, 100));

			_panel.add(otherMachineRadioButton, 1, 3, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
			_panel.add(serversTable.getScrollPane(), 1, 4, 1, 0, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_INDENT, 0, 0);

			// Groups the two radio buttons so that only one of them can be selected at a time.
			SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[]
				{
					localMachineRadioButton,
					otherMachineRadioButton,
				});

			_init();
		}

		private void _init()
		{
			// Adds one row per connected server. Network servers get the server icon and others
			// the engine icon, and a null or empty machine name is shown as the parenthesized
			// unknown label.
			for (final Server server : SAConnection.getConnectedServersWithRegisteredConnections())
			{
				final String computerName = server.getMachineName();
				serversTable.addRow(new Object[]
					{
						new SQLAnyIconTextUserData(server.isNetworkServer() ? ServerBO.ICON_SERVER : ServerBO.ICON_ENGINE, server.getName(), server),
						computerName != null && computerName.length() > 0 ? computerName : Support.getString("LABL_UNKNOWN_PARENTHESIZED"), //$NON-NLS-1$
					});
			}
			// Sorting happens before findRow, so the row index found below refers to the sorted
			// order.
			serversTable.setSortColumn(0);

			// Preselects the server the wizard was opened with, but only if it appears among the
			// listed servers.
			if (_server != null)
			{
				final int row = serversTable.findRow(_server.getName());
				if (row != -1)
				{
					otherMachineRadioButton.setSelected(true);
					serversTable.selectRow(row);
				}
			}

			// Listeners are added only after the preselection. This page is built before
			// _archivePage is assigned, so an earlier event reaching itemStateChanged or
			// valueChanged would dereference a null page.
			localMachineRadioButton.addItemListener(this);
			otherMachineRadioButton.addItemListener(this);
			serversTable.addListSelectionListener(this);
		}

		public void refresh()
		{
			final int row = serversTable.getSelectedRow();
			if (row != -1)
			{
				// Scrolls the selected row into view each time the page is shown.
				serversTable.scrollRectToVisible(serversTable.getCellRect(row, 0, true));
			}
		}

		/**
		 * The other-machine radio is disabled when no servers are listed. Proceeding needs either
		 * the local choice or a selected row, which lets verify rely on getSelectedRow not being
		 * -1.
		 */
		public void enableComponents()
		{
			final boolean useLocalMachine = localMachineRadioButton.isSelected();
			localMachineTextLabel.setEnabled(useLocalMachine);
			otherMachineRadioButton.setEnabled(serversTable.getRowCount() > 0);
			serversTable.setEnabled(!useLocalMachine);

			setProceedButtonsEnabled(useLocalMachine || serversTable.getSelectedRow() != -1);
		}

		/**
		 * A local choice leaves _server unchanged. A remote choice takes the selected row's Server
		 * and rejects Windows CE servers with an error, keeping the wizard on this page.
		 */
		public boolean verify()
		{
			if (localMachineRadioButton.isSelected()) // use local engine
			{
				_useLocalEngine = true;
			}
			else
			{
				_useLocalEngine = false;

				_server = (Server) serversTable.getUserDataAt(serversTable.getSelectedRow(), 0);
				if (_server.isWindowsCE())
				{
					Support.showError(getJDialog(), Support.getString("RESTORE_WIZ_ERRM_WINDOWS_CE_NOT_SUPPORTED")); //$NON-NLS-1$
					return false;
				}
			}
			return true;
		}

		public void releaseResources()
		{
			// Listeners are removed before the table is destroyed so that no event reaches this
			// page during teardown.
			localMachineRadioButton.removeItemListener(this);
			otherMachineRadioButton.removeItemListener(this);
			serversTable.removeListSelectionListener(this);

			serversTable.destroy();
			super.releaseResources();
		}

		//====================================================================
		// Implementation Of ItemListener
		//====================================================================

		public void itemStateChanged(final ItemEvent e)
		{
			// Changing between local and remote changes whether the later pages' file editors
			// treat paths as local, so both pages are flagged to refresh.
			_archivePage.setRefresh();
			_databaseFilePage.setRefresh();

			enableComponents();
		}

		//====================================================================
		// Implementation of ListSelectionListener
		//====================================================================

		public void valueChanged(final ListSelectionEvent e)
		{
			_archivePage.setRefresh();
			_databaseFilePage.setRefresh();

			enableComponents();
		}
	}

	/**
	 * Chooses the archive source: a disk file or a tape name, each with its own editor enabled by
	 * its radio button.
	 */
	private class RestoreDatabaseWizArchivePage extends SQLAnyBaseWizardPageController
	implements ItemListener, DocumentListener
	{
		private SybMultiLineLabel archiveNameTextMultiLineLabel;
		private SybRadioButton diskFileNameRadioButton;
		private SQLAnyFileNameEditor diskFileNameEditor;
		private SybRadioButton tapeFileNameRadioButton;
		private SQLAnyFileNameEditor tapeFileNameEditor;

		private RestoreDatabaseWizArchivePage(final SCDialogSupport dialogSupport)
		{
			super(
				dialogSupport,
				RestoreDatabaseWizard.ICON_RESTORE_DB_WIZ,
				Support.getString("RESTORE_WIZ_WIZT_ARCHIVE"), //$NON-NLS-1$
				Support.getString("RESTORE_WIZ_WIZD_ARCHIVE")); //$NON-NLS-1$

			archiveNameTextMultiLineLabel = new SybMultiLineLabel(Support.getString("RESTORE_WIZ_QUES_ARCHIVE")); //$NON-NLS-1$
			_panel.add(archiveNameTextMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

			diskFileNameRadioButton = new SybRadioButton(Support.getString("RESTORE_WIZ_RADC_DISK_FILE")); //$NON-NLS-1$
			diskFileNameEditor = new SQLAnyFileNameEditor(
				Support.getString("RESTORE_WIZ_BTTE_BROWSE_ARCHIVE_FILE"), 3, true, 0L); //$NON-NLS-1$
			diskFileNameEditor.getTextField().setPreferredWidth(575);

			_panel.add(diskFileNameRadioButton, 1, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(diskFileNameEditor, 1, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_NONE, 0, 0);

			tapeFileNameRadioButton = new SybRadioButton(Support.getString("RESTORE_WIZ_RADC_TAPE_FILE")); //$NON-NLS-1$
			tapeFileNameEditor = new SQLAnyFileNameEditor((byte) 3);
			tapeFileNameEditor.getTextField().setPreferredWidth(575);

			_panel.add(tapeFileNameRadioButton, 1, 3, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(tapeFileNameEditor, 1, 4, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_NONE, 0, 0);

			SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[]
				{
					diskFileNameRadioButton,
					tapeFileNameRadioButton,
				});

			_panel.add(Box.createGlue(), 1, 5, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

			_init();
		}

		private void _init()
		{
			diskFileNameEditor.setDialogSupport(_dialogSupport);
			tapeFileNameEditor.setDialogSupport(_dialogSupport);

			diskFileNameRadioButton.addItemListener(this);
			diskFileNameEditor.addDocumentListener(this);

			tapeFileNameRadioButton.addItemListener(this);
			tapeFileNameEditor.addDocumentListener(this);
		}

		public void refresh()
		{
			// Marks both editors local when the local engine is used or the chosen server reports
			// itself local. The same test is used in this page's verify and on the database-file
			// page.
			diskFileNameEditor.setConnectionLocal(_useLocalEngine || _server.isLocal());
			tapeFileNameEditor.setConnectionLocal(_useLocalEngine || _server.isLocal());
		}

		public void enableComponents()
		{
			final boolean isDiskFileSelected = diskFileNameRadioButton.isSelected();
			diskFileNameEditor.setEnabled(isDiskFileSelected);
			tapeFileNameEditor.setEnabled(!isDiskFileSelected);
			// Proceeding needs non-blank text in the editor that matches the selected radio. For
			// example, disk selected with only spaces typed trims to length 0, so the buttons stay
			// disabled.
			setProceedButtonsEnabled(
				isDiskFileSelected && (diskFileNameEditor.getFileName().trim().length() > 0) ||
				!isDiskFileSelected && (tapeFileNameEditor.getFileName().trim().length() > 0));
		}

		public boolean verify()
		{
			// The existence check runs only for a disk archive whose path can be resolved on this
			// machine. Tape names and paths on a remote server pass without a check.
			if ((_useLocalEngine || _server.isLocal()) && diskFileNameRadioButton.isSelected())
			{
				final String archiveName = diskFileNameEditor.getFileName().trim();
				if (!SQLAnyUtils.isExistingFile(archiveName))
				{
					Support.showError(getJDialog(),
						MessageText.format(Support.getString("ERRM_FILE_DOES_NOT_EXIST"), new Object[] //$NON-NLS-1$
							{
								archiveName,
							}));
					// Moves focus back to the bad path so the user can correct it.
					diskFileNameEditor.getTextField().requestFocusInWindow();
					return false;
				}
			}
			return true;
		}

		public boolean deploy()
		{
			if (diskFileNameRadioButton.isSelected())
			{
				_archiveName = diskFileNameEditor.getFileName().trim();
				// For example, "bak/full.1" becomes "bak/full", while "bak/full.12" is kept as
				// typed because it does not end with the suffix.
				if (_archiveName.endsWith(STR_ARCHIVE_FILE_EXTENSION))
					_archiveName = _archiveName.substring(0, _archiveName.length() - STR_ARCHIVE_FILE_EXTENSION.length());
			}
			else
			{
				// Tape names are passed through trimmed but otherwise unchanged.
				_archiveName = tapeFileNameEditor.getFileName().trim();
			}
			return true;
		}

		public void releaseResources()
		{
			// Listeners are detached before each editor releases its own resources.
			diskFileNameRadioButton.removeItemListener(this);
			diskFileNameEditor.removeDocumentListener(this);

			tapeFileNameRadioButton.removeItemListener(this);
			tapeFileNameEditor.removeDocumentListener(this);

			diskFileNameEditor.releaseResources();
			tapeFileNameEditor.releaseResources();

			super.releaseResources();
		}

		//====================================================================
		// Implementation Of ItemListener
		//====================================================================

		public void itemStateChanged(final ItemEvent e)
		{
			enableComponents();
		}

		//====================================================================
		// Implementation Of DocumentListener
		//====================================================================

		public void changedUpdate(final DocumentEvent e)
		{
			enableComponents();
		}

		public void insertUpdate(final DocumentEvent e)
		{
			enableComponents();
		}

		public void removeUpdate(final DocumentEvent e)
		{
			enableComponents();
		}
	}

	/**
	 * Asks for the file name of the database to be created by the restore and shows the finishing
	 * text. Its deploy sets _databaseFileName.
	 */
	private class RestoreDatabaseWizDatabaseFilePage extends SQLAnyBaseWizardPageController
	implements DocumentListener
	{
		private SybMultiLineLabel databaseFileTextMultiLineLabel;
		private SybLabel databaseFileTextLabel;
		private SQLAnyFileNameEditor databaseFileNameEditor;
		private SybLabel finishTextLabel;

		private RestoreDatabaseWizDatabaseFilePage(final SCDialogSupport dialogSupport)
		{
			super(
				dialogSupport,
				RestoreDatabaseWizard.ICON_RESTORE_DB_WIZ,
				Support.getString("RESTORE_WIZ_WIZT_DATABASE_FILE"), //$NON-NLS-1$
				Support.getString("RESTORE_WIZ_WIZD_DATABASE_FILE"), //$NON-NLS-1$
				16777280);

			databaseFileTextMultiLineLabel = new SybMultiLineLabel(Support.getString("RESTORE_WIZ_SENT_DATABASE_FILE")); //$NON-NLS-1$
			_panel.add(databaseFileTextMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

			databaseFileNameEditor = new SQLAnyFileNameEditor(
				Support.getString("RESTORE_WIZ_BTTE_BROWSE_DATABASE_FILE"), //$NON-NLS-1$
				3,
				34359738368L,
				"db"); //$NON-NLS-1$
			databaseFileNameEditor.getTextField().setPreferredWidth(600);

			databaseFileTextLabel = new SybLabel(Support.getString("RESTORE_WIZ_SNCM_DATABASE_FILE")); //$NON-NLS-1$
			// Ties the label to the editor's text field.
			databaseFileTextLabel.setLabelFor(databaseFileNameEditor.getTextField());

			_panel.add(databaseFileTextLabel, 1, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(databaseFileNameEditor, 1, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
			_panel.add(Box.createGlue(), 1, 3, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

			finishTextLabel = new SybLabel(Support.getString("RESTORE_WIZ_SENT_FINISH")); //$NON-NLS-1$
			_panel.add(finishTextLabel, 1, 4, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_WIZARD_FINISH, 0, 0);

			_init();
		}

		private void _init()
		{
			databaseFileNameEditor.setDialogSupport(_dialogSupport);
			databaseFileNameEditor.addDocumentListener(this);
		}

		public void refresh()
		{
			databaseFileNameEditor.setConnectionLocal(_useLocalEngine || _server.isLocal());
		}

		public void enableComponents()
		{
			// Proceeding is allowed once the trimmed file name is not empty.
			setProceedButtonsEnabled(databaseFileNameEditor.getFileName().trim().length() > 0);
		}

		/**
		 * Checks run only when the path is local. A missing directory prompts to create it:
		 * answering No or a failed create keeps the page open. An existing file is refused, so the
		 * restore cannot target an existing file. For example, "data/new.db" with no "data"
		 * directory asks first, creates the directory on Yes, then checks for the file.
		 */
		public boolean verify()
		{
			final String databaseFileName = databaseFileNameEditor.getFileName().trim();
			final String databaseDirectory = SQLAnyUtils.getDirectoryFromPath(databaseFileName);
			if (_useLocalEngine || _server.isLocal())
			{
				final String msg;
				if (!SQLAnyUtils.isExistingDirectory(databaseDirectory))
				{
					msg = MessageText.format(Support.getString("QUES_CONFIRM_CREATE_DIRECTORY"), new Object[] //$NON-NLS-1$
						{
							databaseDirectory,
						});
					if (Support.showQuestionYesNo(getJDialog(), msg) != JOptionPane.YES_OPTION) return false;

					if (!SQLAnyUtils.createDirectory(databaseDirectory))
					{
						Support.showError(getJDialog(),
							MessageText.format(Support.getString("ERRM_CREATE_DIRECTORY_FAILED"), new Object[] //$NON-NLS-1$
								{
									databaseDirectory,
								}));
						databaseFileNameEditor.getTextField().requestFocusInWindow();
						return false;
					}
				}

				if (SQLAnyUtils.isExistingFile(databaseFileName))
				{
					Support.showError(getJDialog(),
						MessageText.format(Support.getString("ERRM_FILE_EXISTS"), new Object[] //$NON-NLS-1$
							{
								databaseFileName,
							}));
					databaseFileNameEditor.getTextField().requestFocusInWindow();
					return false;
				}
			}
			return true;
		}

		public boolean deploy()
		{
			// Stores the trimmed name for the outer deploy, which passes it to the restore dialog.
			_databaseFileName = databaseFileNameEditor.getFileName().trim();
			return true;
		}

		public void releaseResources()
		{
			// The listener is removed before the editor's own resources are released.
			databaseFileNameEditor.removeDocumentListener(this);
			databaseFileNameEditor.releaseResources();
			super.releaseResources();
		}

		//====================================================================
		// Implementation Of DocumentListener
		//====================================================================

		public void changedUpdate(final DocumentEvent e)
		{
			enableComponents();
		}

		public void insertUpdate(final DocumentEvent e)
		{
			enableComponents();
		}

		public void removeUpdate(final DocumentEvent e)
		{
			enableComponents();
		}
	}
}
