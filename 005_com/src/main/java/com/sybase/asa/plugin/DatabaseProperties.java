/*
 * Builds and shows a modal, tabbed properties dialog for one database. showDialog picks a page
 * count from the utility flags, the connection state and the profiling mode. The private
 * constructor fills the page-controller array by falling through a switch, and the dialog
 * framework then drives each page's onSetActive, verify and deploy. Every page is an inner class
 * that reads the outer _database and _databaseBO fields, so those fields must stay set while any
 * page is in use. Some pages only display values (General, Extended info), while others write
 * deadlock, publisher, consolidated-user and profiling settings back to the database in deploy.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASAProperty;
import com.sybase.asa.Database;
import com.sybase.asa.SAException;
import com.sybase.asa.User;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyFileNameEditor;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyGroupBoxGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyMaskedTextField;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.MRUComboBox;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JProgressBar;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Dialog controller that holds the pages. The base class owns _pageControllers, whose length is
 * fixed by the count given to the constructor; each slot holds one page.
 */
class DatabaseProperties extends SQLAnyBasePropertiesDialogController {

	/**
	 * Icon drawn beside each property name in the extended-information table. It is loaded once
	 * and shared by every row of every dialog instance.
	 */
	private static final ImageIcon ICON_PROPERTIES = SQLAnyImageLoader
			.getImageIcon("properties", 1001);

	/**
	 * Input mask for the two send-time fields on DatabasePropSQLRemotePage. It gives the text the
	 * hours:minutes shape that TIME_FORMAT formats in _init and parses back in deploy, e.g.
	 * "01:00".
	 */
	private static final String STR_MASK = "##:##";

	/**
	 * Formats a stored send time into the masked fields and parses the field text back into a Date
	 * in deploy. SimpleDateFormat holds mutable state, so calls on this shared static instance
	 * need to stay on one thread.
	 */
	private static final DateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm");

	// Profile key holding the previously profiled user IDs.
	static final String PREVIOUS_PROF_USER = "PreviousProfiledUser";

	/**
	 * Opens the dialog on page index 0 and returns whatever the three-argument overload returns.
	 */
	static boolean showDialog(Window propertySheet, DatabaseBO database) {
		return showDialog(propertySheet, database, 0);
	}

	/**
	 * Chooses the page count, builds the controller, sets the title and buttons, and renders the
	 * modal dialog. Returns false without showing anything when building a page throws
	 * SQLAnyException; otherwise it returns the render result.
	 */
	static boolean showDialog(Window propertySheet, DatabaseBO databaseBO,
			int initialPageNumber) {

		SCDialogSupport dialogSupport = Support.createDialogSupport(propertySheet);
		Database database = databaseBO.getDatabase();

		// The page count decides which pages exist, because the constructor's switch falls through
		// from that count downward: 1 gives General only, 3 adds Settings and Extended info, 4
		// adds the SQL Remote page, and 5 adds Profiling.
		int pageCount;
		// A utility database, or a utility connection to the server, wins over every other test.
		// Only the General page is built in that case, even when the database is connected.
		if (database.isUtility()
				|| database.getServer().getSAConnection().isUtility()) {
			pageCount = 1;
		} else if (!database.isConnected()) {
			// not connected -- need to omit several pages
			pageCount = 3;
		} else {
			// The profiling page is built only when the mode manager reports profiling mode and
			// the database is connected and not a utility database.
			if (ModeManager.isProfiling()) {
				pageCount = 5;
			} else {
				pageCount = 4;
			}
		}

		// Page constructors query the database (extended properties, subscription counts) and turn
		// SAException into SQLAnyException. Creation can therefore fail here, before the dialog is
		// ever shown.
		try {

			dialogSupport.setDialogController(new DatabaseProperties(
					dialogSupport, databaseBO, pageCount, initialPageNumber));

		} catch (SQLAnyException exc) {

			// The error is reported against the property sheet passed in, because no dialog window
			// exists yet.
			Support.handleSQLAnyException(propertySheet, exc);
			return false;
		}

		// The database's display name is passed as the single format argument to the localized
		// title pattern.
		dialogSupport.setTitle(MessageText.format(
				Support.getString("DATABASE_PROP_WINT"),
				new Object[] { databaseBO.getDisplayName() }));
		dialogSupport.setResizable(true);
		dialogSupport.setStandardButtons(true);
		dialogSupport.setModal(true);

		return dialogSupport.render();
	}

	/**
	 * Taken from _databaseBO at construction. Pages call it directly for queries and updates. It
	 * is nulled in releaseResources, so no page may touch it after that call.
	 */
	private Database _database;

	/**
	 * Pages use it for display strings, user sets, and refresh() after a change is made on the
	 * server.
	 */
	private DatabaseBO _databaseBO;

	/**
	 * Stored exactly as given, with no check against the number of pages built.
	 */
	private int _initialPageNumber;

	/**
	 * Passes super an array of pageCount null slots, then fills them according to the count.
	 */
	private DatabaseProperties(SCDialogSupport dialogSupport,
			DatabaseBO databaseBO, int pageCount, int initialPageNumber)
			throws SQLAnyException {

		super(dialogSupport, new SCPageController[pageCount]);
		_databaseBO = databaseBO;
		_database = databaseBO.getDatabase();
		_initialPageNumber = initialPageNumber;

		// No case breaks before case 1, so a count of 4 fills slots 3, 2, 1 and 0 in that order. A
		// count of 2, or any other unlisted value, reaches default and leaves every slot null.
		switch (pageCount) {
		case 5:
			// With five pages, Profiling goes in the last slot, index 4, after SQL Remote at index
			// 3.
			_pageControllers[4] = new DatabasePropProfilingPage(
					dialogSupport);
			_pageControllers[3] = new DatabasePropSQLRemotePage(
					dialogSupport);
		case 4:
			_pageControllers[3] = new DatabasePropSQLRemotePage(
					dialogSupport);
		case 3:
			_pageControllers[2] = new DatabasePropExtendedInfoPage(
					dialogSupport);
			_pageControllers[1] = new DatabasePropSettingsPage(
					dialogSupport);
		case 1:
			_pageControllers[0] = new DatabasePropGeneralPage(
					dialogSupport);
			break;
		default:
			break;
		}
	}

	/**
	 * Does no writing of its own. It clears the modified flag and reports success; the writes live
	 * in each page's own deploy.
	 */
	public boolean deploy() {
		clearModified();
		return true;
	}

	/**
	 * Returns the stored index so the framework can open that page first.
	 */
	public int getInitialPageNumber() {
		return _initialPageNumber;
	}

	/**
	 * Drops the database references before the base class releases the pages. A page that reads
	 * _database or _databaseBO after this point would get null.
	 */
	@Override
	public void releaseResources() {

		_databaseBO = null;
		_database = null;
		super.releaseResources();
	}

	// Inner classes.

	private class DatabasePropGeneralPage extends
			SQLAnyBasePropertiesPageController {

		/**
		 * Each value label pairs with a ...TextLabel caption in the same grid row. _init hides
		 * both labels of a pair together when the value does not apply.
		 */
		private SybLabel databaseNameLabel;

		private SybLabel typeLabel;

		private SybLabel databaseIdLabel;

		private SybLabel capabilityIdTextLabel;

		private SybLabel capabilityIdLabel;

		private SybLabel javaLocationTextLabel;

		private SybLabel javaLocationLabel;

		private SybLabel javaMainUseridTextLabel;

		private SybLabel javaMainUseridLabel;

		private SybLabel javaJDKVersionTextLabel;

		private SybLabel javaJDKVersionLabel;

		private SybLabel pageSizeLabel;

		private SybLabel databaseFileNameTextLabel;

		private SybLabel databaseFileNameLabel;

		private SybLabel logFileNameTextLabel;

		private SybLabel logFileNameLabel;

		private SybLabel mirrorLogFileNameTextLabel;

		private SybLabel mirrorLogFileNameLabel;

		private JSeparator fileNamesSeparator;

		private SybLabel userNameTextLabel;

		private SybLabel userNameLabel;

		private SybLabel connectionIdTextLabel;

		private SybLabel connectionIdLabel;

		private SybLabel connectionNameTextLabel;

		private SybLabel connectionNameLabel;

		private SybLabel communicationLinkTextLabel;

		private SybLabel communicationLinkLabel;

		private SybLabel totalConnectionsTextLabel;

		private SybLabel totalConnectionsLabel;

		private SybLabel databaseIconLabel;

		private SybLabel typeTextLabel;

		private SybLabel databaseIdTextLabel;

		private SybLabel pageSizeTextLabel;

		/**
		 * Lays out a two-column grid: captions in column 0, values in column 1, one row per item
		 * from row 0 to row 18. Full-width separators sit at rows 1, 9 and 13, and glue fills row
		 * 19. _init fills in the values at the end.
		 */
		private DatabasePropGeneralPage(SCDialogSupport dialogSupport) {

			super(dialogSupport, Support.getString("TABP_GENERAL"));

			// The icon comes from the large image of _databaseBO. The name label is left empty
			// here and filled in _init.
			databaseIconLabel = new SybLabel(_databaseBO.getLargeImage());
			databaseNameLabel = new SybLabel();

			_panel.add(databaseIconLabel, 0, 0, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(databaseNameLabel, 1, 0, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);
			// A gridwidth of 0 is GridBagConstraints.REMAINDER, so the separator spans the whole
			// row; fill HORIZONTAL stretches it across that row.
			_panel.add(new JSeparator(), 0, 1, 0, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS, 0, 0);

			typeTextLabel = new SybLabel(Support.getString("LABC_TYPE"));
			typeLabel = new SybLabel();

			_panel.add(typeTextLabel, 0, 2, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(typeLabel, 1, 2, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);

			databaseIdTextLabel = new SybLabel(Support.getString("LABC_ID"));
			databaseIdLabel = new SybLabel();

			_panel.add(databaseIdTextLabel, 0, 3, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(databaseIdLabel, 1, 3, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);

			capabilityIdTextLabel = new SybLabel(
					Support.getString("LABC_CAPABILITY_ID"));
			capabilityIdLabel = new SybLabel();

			_panel.add(capabilityIdTextLabel, 0, 4, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(capabilityIdLabel, 1, 4, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);

			javaLocationTextLabel = new SybLabel(
					Support.getString("LABC_JAVA_LOCATION"));
			javaLocationLabel = new SybLabel();

			_panel.add(javaLocationTextLabel, 0, 5, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(javaLocationLabel, 1, 5, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);

			javaMainUseridTextLabel = new SybLabel(
					Support.getString("LABC_JAVA_MAIN_USERID"));
			javaMainUseridLabel = new SybLabel();

			_panel.add(javaMainUseridTextLabel, 0, 6, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(javaMainUseridLabel, 1, 6, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);

			javaJDKVersionTextLabel = new SybLabel(
					Support.getString("LABC_JAVA_JDK_VERSION"));
			javaJDKVersionLabel = new SybLabel();

			_panel.add(javaJDKVersionTextLabel, 0, 7, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(javaJDKVersionLabel, 1, 7, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);

			pageSizeTextLabel = new SybLabel(
					Support.getString("LABC_PAGE_SIZE"));
			pageSizeLabel = new SybLabel();

			_panel.add(pageSizeTextLabel, 0, 8, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(pageSizeLabel, 1, 8, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);

			_panel.add(new JSeparator(), 0, 9, 0, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS, 0, 0);

			databaseFileNameTextLabel = new SybLabel(
					Support.getString("LABC_DATABASE_FILE"));
			databaseFileNameLabel = new SybLabel();

			_panel.add(databaseFileNameTextLabel, 0, 10, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(databaseFileNameLabel, 1, 10, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);

			logFileNameTextLabel = new SybLabel(
					Support.getString("LABC_LOG_FILE"));
			logFileNameLabel = new SybLabel();

			_panel.add(logFileNameTextLabel, 0, 11, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(logFileNameLabel, 1, 11, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);

			mirrorLogFileNameTextLabel = new SybLabel(
					Support.getString("LABC_MIRROR_LOG_FILE"));
			mirrorLogFileNameLabel = new SybLabel();

			_panel.add(mirrorLogFileNameTextLabel, 0, 12, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(mirrorLogFileNameLabel, 1, 12, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);

			// Unlike the other separators, this one is kept in a field so that _init can hide it
			// together with the file rows for a utility database.
			fileNamesSeparator = new JSeparator();
			_panel.add(fileNamesSeparator, 0, 13, 0, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS, 0, 0);

			userNameTextLabel = new SybLabel(Support.getString("LABC_USER"));
			userNameLabel = new SybLabel();

			_panel.add(userNameTextLabel, 0, 14, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);
			// The user and connection value labels use gridwidth 0 (REMAINDER) to take the rest of
			// their row; the total-connections label at row 18 spans only one column.
			_panel.add(userNameLabel, 1, 14, 0, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);

			connectionIdTextLabel = new SybLabel(
					Support.getString("LABC_CONNECTION_ID"));
			connectionIdLabel = new SybLabel();

			_panel.add(connectionIdTextLabel, 0, 15, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(connectionIdLabel, 1, 15, 0, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);

			connectionNameTextLabel = new SybLabel(
					Support.getString("LABC_CONNECTION_NAME"));
			connectionNameLabel = new SybLabel();

			_panel.add(connectionNameTextLabel, 0, 16, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(connectionNameLabel, 1, 16, 0, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);

			communicationLinkTextLabel = new SybLabel(
					Support.getString("LABC_COMMUNICATION_LINK"));
			communicationLinkLabel = new SybLabel();

			_panel.add(communicationLinkTextLabel, 0, 17, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(communicationLinkLabel, 1, 17, 0, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);

			totalConnectionsTextLabel = new SybLabel(
					Support.getString("LABC_TOTAL_CONNECTIONS"));
			totalConnectionsLabel = new SybLabel();

			_panel.add(totalConnectionsTextLabel, 0, 18, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(totalConnectionsLabel, 1, 18, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);

			// The glue has weights 1.0 in both directions and absorbs extra space when the
			// resizable dialog grows, which keeps the rows packed at the top.
			_panel.add(Box.createGlue(), 0, 19, 0, 1, 1.0, 1.0,
					GridBagConstraints.CENTER, GridBagConstraints.BOTH,
					SQLAnyPanelConstants.INSETS_NONE, 0, 0);

			// Must run last, because _init hides components that have already been added above.
			_init();
		}

		/**
		 * Fills the value labels. Visibility is decided by two separate tests: utility versus
		 * non-utility controls the capability, Java and file rows, and connected versus not
		 * connected controls the user and connection rows. The total-connections row is always
		 * shown.
		 */
		private void _init() {

			databaseNameLabel.setText(_database.getName());
			typeLabel.setText(_databaseBO.getDisplayDatabaseType(true));
			databaseIdLabel.setText(String.valueOf(_database.getDatabaseId()));

			// Wraps the page size in the localized bytes pattern. For example, a page size of 4096
			// becomes that pattern with "4096" as its argument.
			pageSizeLabel.setText(MessageText.format(Support
					.getString("DATABASE_PROP_LABL_BYTES"),
					new Object[] { String.valueOf(_database.getPageSize()) }));

			if (!_database.isUtility()) {
				capabilityIdLabel.setText(_databaseBO
						.getDisplayCapabilityId(true));

				// A legacy database shows only the JDK-version row; any other non-utility database
				// shows only the Java location and main-user rows. Exactly one set of Java rows is
				// visible.
				if (_database.isLegacy()) {
					javaLocationTextLabel.setVisible(false);
					javaLocationLabel.setVisible(false);
					javaMainUseridTextLabel.setVisible(false);
					javaMainUseridLabel.setVisible(false);

					javaJDKVersionLabel.setText(_databaseBO
							.getDisplayJDKVersion(true));
				} else {
					javaLocationLabel.setText(_databaseBO
							.getDisplayJavaLocation(true));
					javaMainUseridLabel.setText(_databaseBO
							.getDisplayJavaMainUserid(true));

					javaJDKVersionTextLabel.setVisible(false);
					javaJDKVersionLabel.setVisible(false);
				}

				databaseFileNameLabel.setText(_database.getFileName());
				logFileNameLabel.setText(_database.getLogFileName());
				mirrorLogFileNameLabel.setText(_database
						.getMirrorLogFileName());
			} else {
				capabilityIdTextLabel.setVisible(false);
				capabilityIdLabel.setVisible(false);
				javaLocationTextLabel.setVisible(false);
				javaLocationLabel.setVisible(false);
				javaMainUseridTextLabel.setVisible(false);
				javaMainUseridLabel.setVisible(false);
				javaJDKVersionTextLabel.setVisible(false);
				javaJDKVersionLabel.setVisible(false);
				databaseFileNameTextLabel.setVisible(false);
				databaseFileNameLabel.setVisible(false);
				logFileNameTextLabel.setVisible(false);
				logFileNameLabel.setVisible(false);
				mirrorLogFileNameTextLabel.setVisible(false);
				mirrorLogFileNameLabel.setVisible(false);
				fileNamesSeparator.setVisible(false);
			}

			// if current user information is available
			// then show it on the properties dialog.
			if (_database.isConnected()) {
				// The connection ID is an int from the database connection and is turned into text
				// for the label.
				userNameLabel.setText(_database.getCurrentUser());
				connectionIdLabel.setText(String.valueOf(_database
						.getSAConnection().getConnectionId()));

				connectionNameLabel.setText(_database.getSAConnection()
						.getConnectionName());

				communicationLinkLabel.setText(_database.getSAConnection()
						.getConnectionType());
			} else {
				userNameTextLabel.setVisible(false);
				userNameLabel.setVisible(false);
				connectionIdTextLabel.setVisible(false);
				connectionIdLabel.setVisible(false);
				connectionNameTextLabel.setVisible(false);
				connectionNameLabel.setVisible(false);
				communicationLinkTextLabel.setVisible(false);
				communicationLinkLabel.setVisible(false);
			}

			// Set whether or not the database is connected, so this row is never hidden.
			totalConnectionsLabel.setText(_databaseBO
					.getDisplayTotalConnections(true));
		}

		public void showHelp(boolean modal) {
			Support.showHelpIndex("HELP_SA_DATABASE_PROP_GENERAL",
					_dialogSupport, modal);
		}

		/**
		 * Only delegates to the base class; this page registers no listeners that would need
		 * removing.
		 */
		@Override
		public void releaseResources() {

			super.releaseResources();
		}

	}

	/**
	 * Shows the encryption, case, blank-padding and collation facts, plus live checkpoint and
	 * recovery urgency. It also edits deadlock-information collection. The page is its own
	 * listener for the refresh and clear buttons and for the two check boxes.
	 */
	private class DatabasePropSettingsPage extends
			SQLAnyBasePropertiesPageController implements ActionListener,
			ItemListener {

		private SybLabel encryptionTypeTextLabel;

		private SybLabel encryptionTypeLabel;

		private SybLabel encryptionScopeTextLabel;

		private SybLabel encryptionScopeLabel;

		private SybLabel caseSensitiveTextLabel;

		private SybLabel caseSensitiveLabel;

		private SybLabel ignoreTrailingBlanksTextLabel;

		private SybLabel ignoreTrailingBlanksLabel;

		private SybLabel charCollationTextLabel;

		private SybLabel charCollationLabel;

		private SybLabel charCharSetTextLabel;

		private SybLabel charCharSetLabel;

		private SybLabel ncharCollationTextLabel;

		private SybLabel ncharCollationLabel;

		private SybLabel ncharCharSetTextLabel;

		private SybLabel ncharCharSetLabel;

		private SybLabel checkpointUrgencyTextLabel;

		/**
		 * Holds the percentage returned by getCheckpointUrgency. It is refreshed when the page
		 * becomes active and again on the refresh button or F5.
		 */
		private JProgressBar checkpointUrgencyProgressBar;

		private SybLabel recoveryUrgencyTextLabel;

		private JProgressBar recoveryUrgencyProgressBar;

		private SybButton refreshButton;

		private SybCheckBox collectDeadlockInfo;

		private SybCheckBox includeSQLStatement;

		private SybButton clearButton;

		/**
		 * The server's remember-last-statement value as read in _init. deploy writes it back
		 * unchanged when deadlock collection is turned off, so unchecking collection does not
		 * change this server-level setting.
		 */
		private boolean _originalSQLSetting;

		/**
		 * Uses the same caption/value grid as the General page. The NCHAR rows 7 and 8 are built
		 * only for a non-legacy database; for a legacy database those rows stay empty and their
		 * label fields stay null.
		 */
		private DatabasePropSettingsPage(SCDialogSupport dialogSupport) {

			super(dialogSupport, Support.getString("TABP_SETTINGS"));

			encryptionTypeTextLabel = new SybLabel(
					Support
							.getString("LABC_ENCRYPTION_TYPE"));
			encryptionTypeLabel = new SybLabel();

			_panel.add(encryptionTypeTextLabel, 0, 0, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(encryptionTypeLabel, 1, 0, 0, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);

			encryptionScopeTextLabel = new SybLabel(
					Support
							.getString("LABC_ENCRYPTION_SCOPE"));
			encryptionScopeLabel = new SybLabel();

			_panel.add(encryptionScopeTextLabel, 0, 1, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(encryptionScopeLabel, 1, 1, 0, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);

			caseSensitiveTextLabel = new SybLabel(
					Support.getString("LABC_CASE_SENSITIVE"));
			caseSensitiveLabel = new SybLabel();

			_panel.add(caseSensitiveTextLabel, 0, 2, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(caseSensitiveLabel, 1, 2, 0, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);

			ignoreTrailingBlanksTextLabel = new SybLabel(
					Support.getString("LABC_IGNORE_TRAILING_BLANKS"));
			ignoreTrailingBlanksLabel = new SybLabel();

			_panel.add(ignoreTrailingBlanksTextLabel, 0, 3, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(ignoreTrailingBlanksLabel, 1, 3, 0, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);

			_panel.add(new JSeparator(),
					0, 4, 0, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS, 0, 0);

			// A legacy database has no NCHAR rows, so it uses the plain collation and charset
			// captions instead of the CHAR-specific ones.
			charCollationTextLabel = new SybLabel(
					Support.getString(_database.isLegacy() ? "LABC_COLLATION"
							: "LABC_CHAR_COLLATION"));

			charCollationLabel = new SybLabel();

			_panel.add(charCollationTextLabel, 0, 5, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(charCollationLabel, 1, 5, 0, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);

			charCharSetTextLabel = new SybLabel(Support
					.getString(_database.isLegacy() ? "LABC_CHARSET"
							: "LABC_CHAR_CHARSET"));
			charCharSetLabel = new SybLabel();

			_panel.add(charCharSetTextLabel, 0, 6, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(charCharSetLabel, 1, 6, 0, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);

			// The NCHAR labels exist only when this test passes. _init repeats the same isLegacy
			// test before touching them, because otherwise they are null.
			if (!_database.isLegacy()) {

				ncharCollationTextLabel = new SybLabel(
						Support.getString("LABC_NCHAR_COLLATION"));
				ncharCollationLabel = new SybLabel();

				_panel.add(ncharCollationTextLabel, 0, 7, 1, 1, 0.0, 0.0,
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						SQLAnyPanelConstants.INSETS, 0, 0);
				_panel.add(ncharCollationLabel, 1, 7, 0, 1, 0.0, 0.0,
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						SQLAnyPanelConstants.INSETS, 0, 0);

				ncharCharSetTextLabel = new SybLabel(
						Support.getString("LABC_NCHAR_CHARSET"));
				ncharCharSetLabel = new SybLabel();

				_panel.add(ncharCharSetTextLabel, 0, 8, 1, 1, 0.0, 0.0,
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						SQLAnyPanelConstants.INSETS, 0, 0);
				_panel.add(ncharCharSetLabel, 1, 8, 0, 1, 0.0, 0.0,
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						SQLAnyPanelConstants.INSETS, 0, 0);

			}

			_panel.add(new JSeparator(), 0, 9, 0, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS, 0, 0);

			checkpointUrgencyTextLabel = new SybLabel(
					Support.getString("LABC_CHECKPOINT_URGENCY"));
			// String painting lets the bar show the text that _refreshProgressBars sets with
			// setString.
			checkpointUrgencyProgressBar = new JProgressBar();
			checkpointUrgencyProgressBar.setStringPainted(true);

			_panel.add(checkpointUrgencyTextLabel, 0, 10, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(checkpointUrgencyProgressBar, 1, 10, 1, 1, 1.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS, 0, 0);

			recoveryUrgencyTextLabel = new SybLabel(
					Support.getString("LABC_RECOVERY_URGENCY"));
			recoveryUrgencyProgressBar = new JProgressBar();
			recoveryUrgencyProgressBar.setStringPainted(true);

			_panel.add(recoveryUrgencyTextLabel, 0, 11, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(recoveryUrgencyProgressBar, 1, 11, 1, 1, 1.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS, 0, 0);

			refreshButton = new SybButton(Support.getString("DATABASE_PROP_BTTN_REFRESH"));

			// The refresh button sits in column 2 with gridheight 2, covering rows 10 and 11
			// beside both urgency bars.
			_panel.add(refreshButton, 2, 10, 1, 2, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);

			// Collect Deadlock Information
			_panel.add(new JSeparator(), 0, 12, 0, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS, 0, 0);

			collectDeadlockInfo = new SybCheckBox(
					Support.getString("DATABASE_PROP_CHKB_DEADLOCK_INFO"));

			includeSQLStatement = new SybCheckBox(
					Support.getString("DATABASE_PROP_CHKB_DEADLOCK_SQL"));

			clearButton = new SybButton(Support.getString("DATABASE_PROP_BTTN_CLEAR_DLOCK"));

			// Both check boxes span the full row. includeSQLStatement uses indented insets to
			// place it under collectDeadlockInfo, the box that enableComponents makes it depend
			// on.
			_panel.add(collectDeadlockInfo, 0, 13, 0, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
			_panel.add(includeSQLStatement, 0, 14, 0, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS_INDENT, 0, 0);

			_panel.add(clearButton, 0, 15, 0, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS_FIRST, 0, 0);

			_panel.add(Box.createGlue(), 0, 16, 0, 1, 1.0, 1.0,
					GridBagConstraints.CENTER, GridBagConstraints.BOTH,
					SQLAnyPanelConstants.INSETS_NONE, 0, 0);

			_init();
		}

		/**
		 * Fills the labels, loads the deadlock state, and registers listeners last. Registering
		 * listeners after the setSelected calls keeps that programmatic selection from firing
		 * itemStateChanged and marking the page modified.
		 */
		private void _init() {

			encryptionTypeLabel.setText(_databaseBO
					.getDisplayEncryptionType(true));
			encryptionScopeLabel.setText(_databaseBO
					.getDisplayEncryptionScope(true));
			caseSensitiveLabel.setText(Support.getYesNoLabelString(_database.isCaseSensitive()));
			ignoreTrailingBlanksLabel.setText(Support
					.getYesNoLabelString(_database.hasBlankPadding()));
			charCollationLabel.setText(_database.getCollation());
			charCharSetLabel.setText(_database.getCharSet());

			if (!_database.isLegacy()) {

				ncharCollationLabel.setText(_database
						.getNcharCollation());
				ncharCharSetLabel.setText(_database.getNcharCharSet());
			}

			// When the database cannot report deadlock information, both boxes are disabled and
			// left unchecked. deploy skips the deadlock writes under the same test.
			if (_database.isDeadlockInformationAvailable()) {

				collectDeadlockInfo.setEnabled(true);
				includeSQLStatement.setEnabled(true);

				try {
					collectDeadlockInfo.setSelected(_database
							.isDeadlockInformationCollectionEnabled());

					// Remember-last-statement is read from the server object, not the database, so
					// this check box reflects a server-level setting.
					_originalSQLSetting = _database.getServer()
							.getRememberLastStatement();
					includeSQLStatement.setSelected(_originalSQLSetting);

				} catch (SAException exc) {

					// On a read failure, the error is shown and the boxes keep whatever state was
					// set before the exception. The page is still built.
					Support.showSAException(getJDialog(), exc, Support.getString(
							"DATABASE_ERRM_DEADLOCK_READ_FAIL"));
				}

				// Brings the enabled state of includeSQLStatement into line with the loaded state
				// of collectDeadlockInfo.
				enableComponents();

			} else {

				collectDeadlockInfo.setEnabled(false);
				includeSQLStatement.setEnabled(false);
			}

			// The clear button is disabled for a legacy database, whether or not deadlock
			// information is available.
			clearButton.setEnabled(!_database.isLegacy());

			refreshButton.addActionListener(this);
			// F5 pressed anywhere in the focused window calls actionPerformed with refreshButton
			// as the event source, so it takes the same branch as a click.
			refreshButton.registerKeyboardAction(this, KeyStroke.getKeyStroke(
					KeyEvent.VK_F5, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);

			collectDeadlockInfo.addItemListener(this);
			includeSQLStatement.addItemListener(this);

			clearButton.addActionListener(this);
		}

		/**
		 * Two separate try blocks, so a failure reading checkpoint urgency does not stop recovery
		 * urgency from loading. A JProgressBar's default range is 0 to 100: the bar clamps a value
		 * outside that range, while the text still shows the raw number, e.g. 37 gives the
		 * percentage pattern with "37".
		 */
		private void _refreshProgressBars() {

			try {

				int value = _database.getCheckpointUrgency();
				checkpointUrgencyProgressBar.setValue(value);
				checkpointUrgencyProgressBar.setString(MessageText.format(
						Support.getString("LABL_PERCENTAGE"), new Object[] { String
								.valueOf(value) }));

			} catch (SAException exc) {

				Support.showSAException(getJDialog(), exc, Support.getString(
						"DATABASE_ERRM_LOAD_CHECKPOINT_URGENCY_FAILED"));

			}

			try {

				int value = _database.getRecoveryUrgency();
				recoveryUrgencyProgressBar.setValue(value);
				recoveryUrgencyProgressBar.setString(MessageText.format(
						Support.getString("LABL_PERCENTAGE"), new Object[] { String
								.valueOf(value) }));

			} catch (SAException exc) {

				Support.showSAException(getJDialog(), exc, Support.getString(
						"DATABASE_ERRM_LOAD_RECOVERY_URGENCY_FAILED"));
			}
		}

		/**
		 * includeSQLStatement is enabled only while collectDeadlockInfo is checked.
		 */
		public void enableComponents() {

			boolean useDeadlock = collectDeadlockInfo.isSelected();

			includeSQLStatement.setEnabled(useDeadlock);
		}

		/**
		 * Writes the collection flag and then the server's remember-last-statement. When
		 * collection is on, the check box value is written; otherwise the original value is
		 * restored. For example, with an original value of true and collection unchecked,
		 * collection becomes false and remember-last-statement stays true. On SAException it shows
		 * the error and returns false.
		 */
		@Override
		public boolean deploy() {

			if (_database.isDeadlockInformationAvailable()) {

				try {

					_database.enableDeadlockInformationCollection(collectDeadlockInfo
							.isSelected());

					if (collectDeadlockInfo.isSelected())
						_database.getServer().setRememberLastStatement(
								includeSQLStatement.isSelected());

					else
						_database.getServer().setRememberLastStatement(
								_originalSQLSetting);

				} catch (SAException exc) {

					Support.showSAException(getJDialog(), exc, Support
							.getString("DATABASE_ERRM_DEADLOCK_SET_FAIL"));
					return false;
				}
			}

			return true;
		}

		/**
		 * Re-reads both urgency values each time the page is shown, before the base class handles
		 * activation.
		 */
		@Override
		public boolean onSetActive() {

			_refreshProgressBars();
			return super.onSetActive();
		}

		public void showHelp(boolean modal) {

			Support.showHelpIndex("HELP_SA_DATABASE_PROP_SETTINGS",
					_dialogSupport, modal);
		}

		/**
		 * Removes every listener and the F5 keystroke that _init registered, then lets the base
		 * class release.
		 */
		@Override
		public void releaseResources() {

			refreshButton.removeActionListener(this);
			refreshButton.unregisterKeyboardAction(KeyStroke.getKeyStroke(
					KeyEvent.VK_F5, 0));

			collectDeadlockInfo.removeItemListener(this);
			includeSQLStatement.removeItemListener(this);

			clearButton.removeActionListener(this);

			super.releaseResources();
		}

		/**
		 * Dispatches on the source. Clear acts on the server at once, not in deploy, and does not
		 * mark the page modified; refresh() afterwards updates _databaseBO to match.
		 */
		public void actionPerformed(ActionEvent e) {

			if (e.getSource() == refreshButton) {
				_refreshProgressBars();
			} else if (e.getSource() == clearButton) {
				// User chose to clear the deadlock information.
				try {

					_databaseBO.getDatabase().clearDeadlockInformation();
					_databaseBO.refresh();

				} catch (SAException exc) {

					Support.showSAException(getJDialog(), exc, Support.getString(
							"DATABASE_ERRM_DEADLOCK_CLEAR_FAIL"));
				}
			}
		}

		/**
		 * A change to either check box marks the page modified and re-runs the enabling rule.
		 */
		public void itemStateChanged(ItemEvent e) {

			setModified(true);
			enableComponents();
		}
	}

	/**
	 * Lists every database-level property name and value in a single-selection table. A read-only
	 * field below the table shows the description of the selected property.
	 */
	private class DatabasePropExtendedInfoPage extends
			SQLAnyBasePropertiesPageController implements ActionListener,
			ListSelectionListener {

		private SQLAnyTable propertiesTable;

		private SybButton refreshButton;

		private SQLAnyTextField descriptionTextField;

		private SybLabel propertiesTextLabel;

		private SybLabel descriptionTextLabel;

		/**
		 * The table's scroll pane gets weights of 1.0 so it grows with the dialog. The description
		 * caption (column 0) and the refresh button (column 1, NORTHEAST) share row 2, and the
		 * description field fills row 3.
		 */
		private DatabasePropExtendedInfoPage(SCDialogSupport dialogSupport)
				throws SQLAnyException {

			super(dialogSupport, Support.getString("TABP_EXTENDED_INFO"));

			propertiesTable = new SQLAnyTable(
					new SQLAnyTableColumnInfo[] {
							new SQLAnyTableColumnInfo(Support
									.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP")),
							new SQLAnyTableColumnInfo(Support
									.getString("TBLH_VALUE"), Support.getString("TBLH_VALUE_TTIP")) });
			propertiesTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			// This preferred size sets the table's share of the dialog's initial size.
			propertiesTable.getScrollPane().setPreferredSize(new Dimension(400, 300));
			propertiesTextLabel = new SybLabel(Support
					.getString("DATABASE_PROP_SNCM_PROPERTIES"));
			propertiesTextLabel.setLabelFor(propertiesTable);

			refreshButton = new SybButton(Support
					.getString("DATABASE_PROP_BTTN_REFRESH_PROPERTIES"));

			_panel.add(propertiesTextLabel, 0, 0, 0, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(propertiesTable.getScrollPane(), 0, 1, 0, 1, 1.0, 1.0,
					GridBagConstraints.WEST, GridBagConstraints.BOTH,
					SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(refreshButton, 1, 2, 1, 1, 0.0, 0.0,
					GridBagConstraints.NORTHEAST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);

			descriptionTextField = new SQLAnyTextField();
			descriptionTextField.setEditable(false);
			descriptionTextLabel = new SybLabel(Support
					.getString("DATABASE_PROP_LBCM_DESCRIPTION"));
			descriptionTextLabel.setLabelFor(descriptionTextField);

			_panel.add(descriptionTextLabel, 0, 2, 1, 1, 0.0, 0.0,
					GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(descriptionTextField, 0, 3, 0, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS, 0, 0);

			_init();
		}

		/**
		 * Adds one row per property. Column 0 holds an SQLAnyIconTextUserData carrying the icon,
		 * the name as text and descr as user data; column 1 holds the value. An SAException
		 * becomes an SQLAnyException that propagates out through the outer constructor to
		 * showDialog, which then shows the error and returns false.
		 */
		private void _init() throws SQLAnyException {

			try {

				for (ASAProperty property : _database
						.getDatabaseLevelProperties()) {

					propertiesTable.addRow(new Object[] {
							new SQLAnyIconTextUserData(ICON_PROPERTIES,
									property.name, property.descr),
							property.value });
				}
			} catch (SAException exc) {

				throw new SQLAnyException(Support.getString(
						"DATABASE_ERRM_LOAD_PROPERTIES_FAILED"), exc);
			}

			// No row is selected yet at this point, so this call clears the description field.
			_showPropertyDescription();

			propertiesTable.addListSelectionListener(this);

			refreshButton.addActionListener(this);
			refreshButton
					.registerKeyboardAction(this, KeyStroke.getKeyStroke(
							KeyEvent.VK_F5, 0),
							JComponent.WHEN_IN_FOCUSED_WINDOW);
		}

		/**
		 * Reads the description from the column-0 user data of the selected row. It is shown only
		 * if it is non-blank and differs from the name text; otherwise the no-description message
		 * appears. For example, a descr equal to the property name shows that message. With no
		 * selection, the field is emptied.
		 */
		private void _showPropertyDescription() {

			int row = propertiesTable.getSelectedRow();

			if (row != -1) {

				String description = (String) propertiesTable.getUserDataAt(row, 0);

				if (description != null && description.trim().length() > 0
						&& !description.equals(propertiesTable.getTextAt(row, 0)))
					descriptionTextField.setText(description);

				else
					descriptionTextField.setText(Support
							.getString("LABL_NO_DESCRIPTION_AVAILABLE"));

				// Moves the caret to 0 so a long description is shown from its start.
				descriptionTextField.setCaretPosition(0);

			} else
				descriptionTextField.setText("");
		}

		/**
		 * Re-queries the properties and rewrites only column 1. It walks model rows 0, 1, 2 and so
		 * on, converting each to its view index so that a sorted table still gets each value in
		 * the right row. It relies on the query returning the same properties, in the same order,
		 * as when _init filled the table.
		 */
		private void _refreshProperties() {

			int row = 0;

			try {

				for (ASAProperty property : _database
						.getDatabaseLevelProperties()) {

					// The post-increment converts the current model row and then advances to the
					// next. For example, if model row 2 is shown at view row 0 after sorting, its
					// value is written to view row 0.
					int viewIndex = propertiesTable.convertRowIndexToView(row++);
					propertiesTable.setValueAt(property.value, viewIndex, 1);
				}
			} catch (SAException exc) {

				Support.showSAException(getJDialog(), exc, Support.getString(
						"DATABASE_ERRM_LOAD_PROPERTIES_FAILED"));
			}
		}

		/**
		 * Selects the first row when nothing is selected, so the description field has content
		 * when the page opens.
		 */
		@Override
		public boolean onSetActive() {

			if (propertiesTable.getSelectedRow() == -1)
				propertiesTable.selectRow(0);

			return super.onSetActive();
		}

		public void showHelp(boolean modal) {

			Support.showHelpIndex("HELP_SA_DATABASE_PROP_EXTENDED",
					_dialogSupport, modal);
		}

		/**
		 * Removes the selection, action and F5 registrations made in _init, then destroys the
		 * table before the base class releases.
		 */
		@Override
		public void releaseResources() {

			propertiesTable.removeListSelectionListener(this);

			refreshButton.removeActionListener(this);
			refreshButton.unregisterKeyboardAction(KeyStroke.getKeyStroke(
					KeyEvent.VK_F5, 0));

			propertiesTable.destroy();

			super.releaseResources();
		}

		/**
		 * Only the refresh button and its F5 binding use this listener, so every action re-reads
		 * the values.
		 */
		public void actionPerformed(ActionEvent e) {

			_refreshProperties();
		}

		public void valueChanged(ListSelectionEvent e) {

			// show the description of the selected property
			_showPropertyDescription();
		}

	}

	/**
	 * Edits whether the database has a publisher and a consolidated user, along with that user's
	 * message type, address and send schedule. Users chosen in the pickers are held in two fields
	 * and written to the user set only in deploy. Item and document events mark the page modified.
	 */
	private class DatabasePropSQLRemotePage extends
			SQLAnyBasePropertiesPageController implements ActionListener,
			ItemListener, DocumentListener {

		/**
		 * The current publisher, or null when the database has none. _changePublisher replaces it,
		 * and deploy reloads it from the user set.
		 */
		private UserBO _publisherBO;

		/**
		 * The current consolidated user, or null. _changeConsolidatedUser replaces it, and deploy
		 * reloads it from the user set.
		 */
		private UserBO _consolidatedUserBO;

		private SybCheckBox enablePublisherCheckBox;

		private SybLabel publisherNameTextLabel;

		private SybLabel publisherNameLabel;

		private SybButton changePublisherButton;

		private SybCheckBox enableConsolidatedCheckBox;

		private SybLabel consolidatedUserTextLabel;

		private SybLabel consolidatedUserLabel;

		private SybButton changeConsolidatedUserButton;

		private SybLabel messageTypeTextLabel;

		private SQLAnyComboBox messageTypeComboBox;

		private SybLabel addressTextLabel;

		private SQLAnyTextField addressTextField;

		private SybLabel sendFrequencyTextLabel;

		private SybRadioButton sendThenCloseRadioButton;

		private SybRadioButton sendEveryRadioButton;

		private SQLAnyMaskedTextField sendEveryMaskedTextField;

		private SybRadioButton sendDailyRadioButton;

		private SQLAnyMaskedTextField sendDailyMaskedTextField;

		private SybLabel subscribersLabel;

		private SybLabel subscriptionsLabel;

		private SybLabel startedSubscriptionsLabel;

		/**
		 * Reassigned three times in the constructor: for the publisher row, the consolidated-user
		 * rows and the counts. Each panel added earlier keeps its own reference; the field ends up
		 * holding the counts panel.
		 */
		private SQLAnyGridBagPanel subPanel;

		private SQLAnyGridBagPanel subSubPanel;

		private SQLAnyGroupBoxGridBagPanel publisherPanel;

		private SQLAnyGroupBoxGridBagPanel consolidatedDatabasePanel;

		private SybLabel subscribersTextLabel;

		private SybLabel subscriptionsTextLabel;

		private SybLabel startedSubscriptionsTextLabel;

		/**
		 * Stacks the publisher group box (row 0), the consolidated group box (row 1), the counts
		 * panel (row 2) and glue (row 3). Each group box holds its enabling check box in row 0 and
		 * an indented sub-panel in row 1.
		 */
		private DatabasePropSQLRemotePage(SCDialogSupport dialogSupport)
				throws SQLAnyException {

			super(dialogSupport, Support.getString("TABP_SQL_REMOTE"));

			publisherPanel = new SQLAnyGroupBoxGridBagPanel(Support
					.getString("DATABASE_PROP_TPNL_PUBLISHER"));

			enablePublisherCheckBox = new SybCheckBox(Support
					.getString("DATABASE_PROP_CHKB_ENABLE_PUBLISHER"));

			publisherPanel.add(enablePublisherCheckBox, 0, 0, 0, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS_LAST, 0, 0);

			subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);

			publisherNameTextLabel = new SybLabel(Support.getString("LABC_PUBLISHER"));
			publisherNameLabel = new SybLabel();
			changePublisherButton = new SybButton(Support
					.getString("DATABASE_PROP_BTTE_CHANGE_PUBLISHER"));

			subPanel.add(publisherNameTextLabel,
					0, 0, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);
			// The name label takes the spare width with weight 1.0, which keeps the change button
			// at the right edge of the row.
			subPanel.add(publisherNameLabel,
					1, 0, 1, 1, 1.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS, 0, 0);
			subPanel.add(changePublisherButton,
					2, 0, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);

			subPanel.add(Box.createGlue(), 0, 1, 0, 1, 1.0, 0.0,
					GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS_NONE, 0, 0);

			publisherPanel.add(subPanel, 0, 1, 0, 1, 1.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS_INDENT_NONE, 0, 0);

			_panel.add(publisherPanel, 0, 0, 0, 1, 1.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS, 0, 0);

			consolidatedDatabasePanel = new SQLAnyGroupBoxGridBagPanel(
					Support.getString("DATABASE_PROP_TPNL_CONSOLIDATED_DB"));

			enableConsolidatedCheckBox = new SybCheckBox(Support
					.getString("DATABASE_PROP_CHKB_ENABLE_CONSOLIDATED_DB"));

			consolidatedDatabasePanel.add(enableConsolidatedCheckBox,
					0, 0, 0, 1,
					0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS_LAST, 0, 0);

			// A fresh panel for the consolidated rows; publisherPanel still holds the previous
			// one.
			subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);

			consolidatedUserTextLabel = new SybLabel(Support
					.getString("LABC_CONSOLIDATED_USER"));
			consolidatedUserLabel = new SybLabel();
			changeConsolidatedUserButton = new SybButton(Support
					.getString("DATABASE_PROP_BTTE_CHANGE_USER"));

			subPanel.add(consolidatedUserTextLabel,
					0, 0, 1, 1,
					0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);
			subPanel.add(consolidatedUserLabel,
					1, 0, 1, 1,
					1.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS, 0, 0);
			subPanel.add(changeConsolidatedUserButton,
					2, 0, 1, 1,
					0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);

			messageTypeComboBox = new SQLAnyComboBox();
			messageTypeTextLabel = new SybLabel(Support
					.getString("DATABASE_PROP_LBCM_MESSAGE_TYPE"));
			messageTypeTextLabel.setLabelFor(messageTypeComboBox);

			subPanel.add(messageTypeTextLabel, 0, 1, 1, 1,
					0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);
			subPanel.add(messageTypeComboBox, 1, 1, 1, 1,
					0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);

			addressTextField = new SQLAnyTextField();
			addressTextField.setPreferredWidth(150);
			addressTextLabel = new SybLabel(Support.getString("DATABASE_PROP_LBCM_ADDRESS"));
			addressTextLabel.setLabelFor(addressTextField);

			subPanel.add(addressTextLabel, 0, 2, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);
			subPanel.add(addressTextField, 1, 2, 0, 1, 1.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS, 0, 0);

			sendFrequencyTextLabel = new SybLabel(Support
					.getString("LABC_SEND_FREQUENCY"));

			subPanel.add(sendFrequencyTextLabel, 0, 3, 1, 1, 0.0, 0.0,
					GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS_FIRST, 0, 0);

			// Nests the three frequency radio buttons, and the time fields beside two of them, in
			// column 1 of row 3, next to the send-frequency caption.
			subSubPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);

			sendThenCloseRadioButton = new SybRadioButton(Support
					.getString("DATABASE_PROP_RADB_SEND_THEN_CLOSE"));
			sendEveryRadioButton = new SybRadioButton(Support
					.getString("DATABASE_PROP_RADB_SEND_EVERY"));
			sendEveryMaskedTextField = new SQLAnyMaskedTextField(STR_MASK);
			sendEveryMaskedTextField.setPreferredWidthToFit();
			sendDailyRadioButton = new SybRadioButton(Support
					.getString("DATABASE_PROP_RADB_SEND_DAILY"));
			sendDailyMaskedTextField = new SQLAnyMaskedTextField(STR_MASK);
			sendDailyMaskedTextField.setPreferredWidthToFit();

			// The three buttons form one group, so selecting one deselects the others. Each switch
			// therefore fires item events for both the old and the new button.
			SQLAnyButtonGroup
					.createButtonGroup(new SybRadioButton[] {
							sendThenCloseRadioButton,
							sendEveryRadioButton, sendDailyRadioButton });

			subSubPanel.add(sendThenCloseRadioButton,
					0, 0, 0, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
			subSubPanel.add(sendEveryRadioButton,
					0, 1, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
			subSubPanel.add(sendEveryMaskedTextField,
					1, 1, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);
			subSubPanel.add(sendDailyRadioButton,
					0, 2, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS_LAST, 0, 0);
			subSubPanel.add(sendDailyMaskedTextField,
					1, 2, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);

			subSubPanel.add(Box.createGlue(), 0, 3, 0, 1, 1.0, 0.0,
					GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS_NONE, 0, 0);

			subPanel.add(subSubPanel, 1, 3, 0, 1, 1.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS_NONE, 0, 0);

			consolidatedDatabasePanel.add(subPanel, 0, 1, 0, 1, 1.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS_INDENT_NONE, 0, 0);

			_panel.add(consolidatedDatabasePanel, 0, 1, 0, 1, 1.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS, 0, 0);

			// A third panel for the subscriber and subscription counts.
			subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);

			subscribersTextLabel = new SybLabel(Support.getString("LABC_SUBSCRIBERS"));
			subscribersLabel = new SybLabel();

			subPanel.add(subscribersTextLabel, 0, 0, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);
			subPanel.add(subscribersLabel, 1, 0, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);

			subscriptionsTextLabel = new SybLabel(Support.getString("LABC_SUBSCRIPTIONS"));
			subscriptionsLabel = new SybLabel();

			subPanel.add(subscriptionsTextLabel, 0, 1, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);
			subPanel.add(subscriptionsLabel, 1, 1, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);

			startedSubscriptionsTextLabel = new SybLabel(Support
					.getString("LABC_STARTED_SUBSCRIPTIONS"));
			startedSubscriptionsLabel = new SybLabel();

			subPanel.add(startedSubscriptionsTextLabel, 0, 2, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);
			subPanel.add(startedSubscriptionsLabel, 1, 2, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);

			subPanel.add(Box.createGlue(), 0, 3, 0, 1, 1.0, 0.0,
					GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS_NONE, 0, 0);

			_panel.add(subPanel, 0, 2, 0, 1, 1.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS_NONE, 0, 0);

			_panel.add(Box.createGlue(), 0, 3, 0, 1, 1.0, 1.0,
					GridBagConstraints.CENTER, GridBagConstraints.BOTH,
					SQLAnyPanelConstants.INSETS_NONE, 0, 0);


			// Must run last. It throws SQLAnyException, which propagates out through the outer
			// constructor to showDialog.
			_init();
		}

		/**
		 * Loads the user set and message types, sets default times, fills in the publisher and
		 * consolidated state, reads the counts, and registers listeners last so that loading
		 * values does not mark the page modified.
		 */
		private void _init() throws SQLAnyException {

			UserSetBO userSetBO = _databaseBO.getUserSetBO();
			MessageTypeSetBO messageTypeSetBO = _databaseBO
					.getSQLRemoteUserSetBO().getMessageTypeSetBO();

			_publisherBO = userSetBO.getPublisherBO();
			_consolidatedUserBO = userSetBO.getConsolidatedUserBO();

			messageTypeComboBox
					.setModel(new DefaultComboBoxModel<>(messageTypeSetBO
							.getIconTextUserDataItems(1)));

			// Defaults shown whichever frequency is stored. Only the field that matches the stored
			// frequency is overwritten below; for example, frequency 2 with a send time of 02:30
			// gives "02:30" in the every field while the daily field keeps "12:00".
			sendEveryMaskedTextField.setText("01:00");
			sendDailyMaskedTextField.setText("12:00");

			// With no publisher, the check box stays unchecked and the label shows the
			// LABL_NONE_PARENTHESIZED text instead of a name.
			if (_publisherBO != null) {
				enablePublisherCheckBox.setSelected(true);
				publisherNameLabel.setIcon(_publisherBO.getImage());
				publisherNameLabel.setText(_publisherBO.getDisplayName());
			} else {
				publisherNameLabel.setIcon(null);
				publisherNameLabel.setText(Support.getString("LABL_NONE_PARENTHESIZED"));
			}

			if (_consolidatedUserBO != null) {

				User consUser = _consolidatedUserBO.getUser();

				enableConsolidatedCheckBox.setSelected(true);
				consolidatedUserLabel.setIcon(_consolidatedUserBO.getImage());
				consolidatedUserLabel.setText(_consolidatedUserBO
						.getDisplayName());
				messageTypeComboBox.setSelectedItem(consUser.getMessageType());
				addressTextField.setText(consUser.getAddress());

				// Frequency codes 1, 2 and 3 select send-then-close, send-every and send-daily.
				// deploy writes the same codes back, so the two places must stay matched. Any
				// other value leaves every radio button unselected.
				switch (consUser.getSendFrequency()) {

				case 1:
					sendThenCloseRadioButton.setSelected(true);
					break;
				case 2:
					sendEveryRadioButton.setSelected(true);
					sendEveryMaskedTextField.setText(TIME_FORMAT
							.format(consUser.getSendTime()));
					break;
				case 3:
					sendDailyRadioButton.setSelected(true);
					sendDailyMaskedTextField.setText(TIME_FORMAT
							.format(consUser.getSendTime()));
					break;
				default:
					break;
				}

			} else {

				consolidatedUserLabel.setIcon(null);
				consolidatedUserLabel.setText(Support.getString("LABL_NONE_PARENTHESIZED"));
			}

			// The subscriber count is the number of items in the SQL Remote user set of
			// _databaseBO.
			subscribersLabel.setText(String.valueOf(_databaseBO
					.getSQLRemoteUserSetBO().getItemCount()));

			try {

				// Both counts come from database queries. A failure here fails the whole page, and
				// with it the dialog.
				subscriptionsLabel.setText(String.valueOf(_database
						.getSQLRemoteSubscriptionCount()));
				startedSubscriptionsLabel.setText(String
						.valueOf(_database.getStartedSQLRemoteSubscriptionCount()));

			} catch (SAException exc) {

				throw new SQLAnyException(Support.getString(
						"DATABASE_ERRM_LOAD_SQL_REMOTE_INFO_FAILED"), exc);
			}

			enablePublisherCheckBox.addItemListener(this);
			changePublisherButton.addActionListener(this);
			enableConsolidatedCheckBox.addItemListener(this);
			changeConsolidatedUserButton.addActionListener(this);
			messageTypeComboBox.addItemListener(this);
			addressTextField.getDocument().addDocumentListener(this);
			sendThenCloseRadioButton.addItemListener(this);
			sendEveryRadioButton.addItemListener(this);
			sendEveryMaskedTextField.getDocument().addDocumentListener(this);
			sendDailyRadioButton.addItemListener(this);
			sendDailyMaskedTextField.getDocument().addDocumentListener(this);
		}

		/**
		 * Publisher controls follow the publisher box, and consolidated controls follow the
		 * consolidated box. Each time field also needs its own radio button selected; for example,
		 * with consolidated checked and send-then-close selected, both time fields are disabled
		 * while all three radio buttons stay enabled.
		 */
		public void enableComponents() {

			boolean isPublisher = enablePublisherCheckBox.isSelected();
			boolean isConsolidated = enableConsolidatedCheckBox.isSelected();

			publisherNameTextLabel.setEnabled(isPublisher);
			publisherNameLabel.setEnabled(isPublisher);
			changePublisherButton.setEnabled(isPublisher);
			consolidatedUserTextLabel.setEnabled(isConsolidated);
			consolidatedUserLabel.setEnabled(isConsolidated);
			changeConsolidatedUserButton.setEnabled(isConsolidated);
			messageTypeTextLabel.setEnabled(isConsolidated);
			messageTypeComboBox.setEnabled(isConsolidated);
			addressTextLabel.setEnabled(isConsolidated);
			addressTextField.setEnabled(isConsolidated);
			sendFrequencyTextLabel.setEnabled(isConsolidated);
			sendThenCloseRadioButton.setEnabled(isConsolidated);
			sendEveryRadioButton.setEnabled(isConsolidated);
			sendEveryMaskedTextField.setEnabled(isConsolidated
					&& sendEveryRadioButton.isSelected());
			sendDailyRadioButton.setEnabled(isConsolidated);
			sendDailyMaskedTextField.setEnabled(isConsolidated
					&& sendDailyRadioButton.isSelected());
		}

		/**
		 * Opens the user picker with the arguments shown. When it returns true, the first list
		 * element becomes the publisher, so the picker must add at least one user on success.
		 * Nothing is written until deploy; the page is only marked modified.
		 */
		private void _changePublisher() {

			ArrayList<UserBO> publisherSelected = new ArrayList<UserBO>();

			if (UserListDialog.showDialog(getJDialog(),
					0, _databaseBO,
					publisherSelected)) {

				_publisherBO = publisherSelected.get(0);
				// Sets the fixed publisher icon rather than the user's own image, which is what
				// _init used.
				publisherNameLabel.setIcon(UserBO.ICON_PUBLISHER);
				publisherNameLabel.setText(_publisherBO.getDisplayName());
				setModified(true);
			}
		}

		/**
		 * Same flow as _changePublisher, for the consolidated user, with its own picker argument
		 * and the ICON_CONSUSER icon.
		 */
		private void _changeConsolidatedUser() {

			ArrayList<UserBO> userSelected = new ArrayList<UserBO>();

			if (UserListDialog.showDialog(getJDialog(),
					1, _databaseBO,
					userSelected)) {

				_consolidatedUserBO = userSelected.get(0);
				consolidatedUserLabel.setIcon(UserBO.ICON_CONSUSER);
				consolidatedUserLabel.setText(_consolidatedUserBO
						.getDisplayName());
				setModified(true);
			}
		}

		/**
		 * Checks run in a fixed order and stop at the first failure, which shows an error and
		 * moves focus to the control at fault. The address is checked for emptiness untrimmed. A
		 * time field is checked only when its radio button is selected: first that the mask is
		 * fully filled, then the range test in SQLAnyUtils.isValid24HourTime.
		 */
		@Override
		public boolean verify() {

			if (enablePublisherCheckBox.isSelected()) {

				if (publisherNameLabel.getText().length() == 0) {

					Support.showError(getJDialog(), Support.getString(
							"DATABASE_ERRM_PUBLISHER_EMPTY"));
					changePublisherButton.requestFocusInWindow();
					return false;
				}
			}

			if (enableConsolidatedCheckBox.isSelected()) {

				if (consolidatedUserLabel.getText().length() == 0) {

					Support.showError(getJDialog(), Support.getString(
							"DATABASE_ERRM_CONSOLIDATED_USER_EMPTY"));
					changeConsolidatedUserButton.requestFocusInWindow();
					return false;
				}

				if (addressTextField.getText().length() == 0) {

					Support.showError(getJDialog(), Support.getString(
							"SRUSER_ERRM_ADDRESS_EMPTY"));
					addressTextField.requestFocusInWindow();
					return false;
				}

				if (sendEveryRadioButton.isSelected()) {

					if (!sendEveryMaskedTextField.isFullySpecified()) {

						Support.showError(getJDialog(), Support.getString(
								"SRUSER_ERRM_SEND_EVERY_INVALID"));
						sendEveryMaskedTextField.requestFocusInWindow();
						return false;
					}

					if (!SQLAnyUtils.isValid24HourTime(sendEveryMaskedTextField.getText(false))) {

						Support.showError(getJDialog(), Support.getString(
								"SRUSER_ERRM_SEND_EVERY_OUT_OF_RANGE"));
						sendEveryMaskedTextField.requestFocusInWindow();
						return false;
					}
				}

				else if (sendDailyRadioButton.isSelected()) {

					if (!sendDailyMaskedTextField.isFullySpecified()) {

						Support.showError(getJDialog(), Support.getString(
								"SRUSER_ERRM_SEND_DAILY_INVALID"));
						sendDailyMaskedTextField.requestFocusInWindow();
						return false;
					}

					if (!SQLAnyUtils.isValid24HourTime(sendDailyMaskedTextField.getText(false))) {

						Support.showError(getJDialog(), Support.getString(
								"SRUSER_ERRM_SEND_DAILY_OUT_OF_RANGE"));
						sendDailyMaskedTextField.requestFocusInWindow();
						return false;
					}
				}
			}

			return true;
		}

		/**
		 * Writes in two steps. First the publisher, or null when the box is unchecked. Then the
		 * consolidated user, with the frequency and time taken from the radio buttons, or the
		 * consolidated user is cleared. A failure returns false; a failure in the second step
		 * leaves the publisher change already applied.
		 */
		@Override
		public boolean deploy() {

			UserSetBO userSetBO = _databaseBO.getUserSetBO();

			try {

				if (enablePublisherCheckBox.isSelected())
					userSetBO.setPublisherBO(_publisherBO);
				else
					userSetBO.setPublisherBO(null);

			} catch (SQLAnyException exc) {

				Support.showSQLAnyException(getJDialog(), exc);
				return false;
			}

			try {

				if (enableConsolidatedCheckBox.isSelected()) {

					byte sendFrequency;
					Time sendTime;

					// The daily option gives 3 and the every option gives 2. Anything else,
					// including no selection, gives 1 with a null time.
					if (sendDailyRadioButton.isSelected()) {
						sendFrequency = 3;
						// Fields missing from the pattern default to 1 January 1970 in
						// SimpleDateFormat, so "12:00" parses to 12:00 local time on that day, and
						// Time wraps those milliseconds.
						sendTime = new Time(TIME_FORMAT.parse(
								sendDailyMaskedTextField.getText()).getTime());
					} else if (sendEveryRadioButton.isSelected()) {
						sendFrequency = 2;
						sendTime = new Time(TIME_FORMAT.parse(
								sendEveryMaskedTextField.getText()).getTime());
					} else {
						sendFrequency = 1;
						sendTime = null;
					}

					// The message type comes from the combo's selected string, and the address is
					// trimmed before it is sent.
					userSetBO.setConsolidatedUserBO(_consolidatedUserBO,
							messageTypeComboBox.getSelectedString(),
							addressTextField.getText().trim(), sendFrequency,
							sendTime);

				} else
					userSetBO.clearConsolidatedUserBO();

			} catch (SQLAnyException exc) {

				Support.showSQLAnyException(getJDialog(), exc);
				return false;

			} catch (ParseException exc) {

				Support.showDetailsError(getJDialog(), exc, Support.getString(
						"USER_ERRM_SET_CONSOLIDATED_FAILED"));
				return false;
			}

			try {

				// Re-reads both users from the set, so the fields match what the set now holds.
				_publisherBO = userSetBO.getPublisherBO();
				_consolidatedUserBO = userSetBO.getConsolidatedUserBO();

			} catch (SQLAnyException exc) {

				Support.showSQLAnyException(getJDialog(), exc);
				return false;
			}

			return true;
		}

		public void showHelp(boolean modal) {

			Support.showHelpIndex("HELP_SA_DATABASE_PROP_SQL_REMOTE",
					_dialogSupport, modal);
		}

		/**
		 * Removes every listener registered in _init, destroys the masked fields, and drops the
		 * user references before the base class releases.
		 */
		@Override
		public void releaseResources() {

			enablePublisherCheckBox.removeItemListener(this);
			changePublisherButton.removeActionListener(this);
			enableConsolidatedCheckBox.removeItemListener(this);
			changeConsolidatedUserButton.removeActionListener(this);
			messageTypeComboBox.removeItemListener(this);
			addressTextField.getDocument().removeDocumentListener(this);
			sendThenCloseRadioButton.removeItemListener(this);
			sendEveryRadioButton.removeItemListener(this);
			sendEveryMaskedTextField.getDocument().removeDocumentListener(this);
			sendDailyRadioButton.removeItemListener(this);
			sendDailyMaskedTextField.getDocument()
					.removeDocumentListener(this);

			sendEveryMaskedTextField.destroy();
			sendDailyMaskedTextField.destroy();

			_publisherBO = null;
			_consolidatedUserBO = null;

			super.releaseResources();
		}

		/**
		 * Both buttons open a modal user picker; a cancelled picker changes nothing.
		 */
		public void actionPerformed(ActionEvent e) {
			Object source = e.getSource();

			if (source == changePublisherButton)
				_changePublisher();
			else if (source == changeConsolidatedUserButton)
				_changeConsolidatedUser();
		}

		/**
		 * Any check box, radio button or message-type change marks the page modified and re-runs
		 * the enabling rule.
		 */
		public void itemStateChanged(ItemEvent e) {

			setModified(true);
			enableComponents();
		}

		/**
		 * The three DocumentListener callbacks behave the same way: any edit to the address or to
		 * either time field marks the page modified.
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
	}

	/**
	 * Controls procedure profiling: turning it on or off, choosing all connections or one user ID,
	 * profiling from a log file, a baseline file, and saving the data to a file. These settings
	 * are written in deploy. The reset and clear buttons act on the server immediately.
	 */
	private class DatabasePropProfilingPage extends
			SQLAnyBasePropertiesPageController implements ActionListener,
			ItemListener, DocumentListener {

		private SybCheckBox enableCheckBox;

		private SybRadioButton allConnRadioButton;

		private SybRadioButton connUserIDRadioButton;

		/** MRU combo box for user IDs. */
		private MRUComboBox connUserIDMCB;

		private SybCheckBox logFileCheckBox;

		/** Profiling log filename editor. */
		private SQLAnyFileNameEditor logFileNameEditor;

		private SybCheckBox baselineFileCheckBox;

		private SQLAnyFileNameEditor baselineFileNameEditor;

		private SybCheckBox saveFileCheckBox;

		private SQLAnyFileNameEditor saveFileNameEditor;

		// if button clicked, reset the profiling information
		private SybButton resetNowButton;

		// if button clicked, clear all profiling information from the server
		private SybButton clearNowButton;

		private SybMultiLineLabel clearMultiLineLabel;

		private SybLabel textLabel;

		/**
		 * Holds the two capture radio buttons, the user-ID combo and the clear row, indented under
		 * the enable box.
		 */
		private SQLAnyGridBagPanel subPanel;

		private SQLAnyGridBagPanel subPanel2;

		private SybMultiLineLabel multiLineLabel;

		/**
		 * Rows from the top: heading, enable box, indented subPanel, log-file box and editor,
		 * separator, baseline box and editor, separator, save box and editor, separator, reset
		 * button with its note, and finally glue.
		 */
		private DatabasePropProfilingPage(SCDialogSupport dialogSupport) {

			super(dialogSupport, Support.getString("TABP_PROFILING_SETTINGS"));

			textLabel = new SybLabel(Support
					.getString("DATABASE_PROP_SENT_PROFILING"));
			_panel.add(textLabel, 0, 0, 0, 1, 1.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS, 0, 0);

			enableCheckBox = new SybCheckBox(Support
					.getString("DATABASE_PROP_CHKB_ENABLE_PROFILING"));
			_panel.add(enableCheckBox, 0, 1, 0, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS_FIRST, 0, 0);

			subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);

			allConnRadioButton = new SybRadioButton(Support
					.getString("DATABASE_PROP_RADB_CAPTURE_ALL_CONN"));
			subPanel.add(allConnRadioButton, 0, 1, 0,
					1, 0.0, 0.0, GridBagConstraints.WEST,
					GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);

			connUserIDRadioButton = new SybRadioButton(Support
					.getString("DATABASE_PROP_RADB_CAPTURE_USERID"));
			subPanel.add(connUserIDRadioButton, 0, 2,
					1, 1, 0.0, 0.0, GridBagConstraints.WEST,
					GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);

			SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] {
					allConnRadioButton, connUserIDRadioButton });

			// Seeded from the profile string stored under PREVIOUS_PROF_USER. deploy writes the
			// list back after a successful per-user deploy.
			connUserIDMCB = new MRUComboBox(Support.getProfile().readString(PREVIOUS_PROF_USER));
			subPanel.add(connUserIDMCB, 1, 2,
					0, 1, 0.0, 0.0, GridBagConstraints.WEST,
					GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS_NONE, 0, 0);

			subPanel2 = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
			clearNowButton = new SybButton(Support
					.getString("DATABASE_PROP_BTTN_CLEAR_NOW"));
			clearMultiLineLabel = new SybMultiLineLabel(Support
					.getString("DATABASE_PROP_SENT_CLEAR_NOW"));

			subPanel2.add(clearNowButton, 0, 1, 1, 1, 0.0, 0.0,
					GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS, 0, 0);

			subPanel2.add(clearMultiLineLabel, 
					1, 1, 1, 1, 1.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS, 0, 0);
			subPanel.add(subPanel2, 0, 3, 0, 1, 1.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS_NONE, 0, 0);

			// A gridheight of 0 is REMAINDER; with weights of 1.0 the glue takes the leftover
			// space in subPanel.
			subPanel.add(Box.createGlue(), 0, 4, 0, 0, 1.0, 1.0,
					GridBagConstraints.CENTER, GridBagConstraints.BOTH,
					SQLAnyPanelConstants.INSETS_NONE, 0, 0);

			_panel.add(subPanel, 0, 2, 0, 1, 0.0, 0.0,
					GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS_INDENT_NONE, 0, 0);

			// logging profiling information to a file
			logFileCheckBox = new SybCheckBox(Support
					.getString("DATABASE_PROP_CHKB_ENABLE_PROFILING_FILE"));
			_panel.add(logFileCheckBox, 0, 3, 0, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS_FIRST, 0, 0);

			// All three file-name editors take the same numeric arguments, which are passed
			// through as given. Only the save editor passes false as its boolean argument.
			logFileNameEditor = new SQLAnyFileNameEditor(Support
					.getString("DATABASE_PROP_BTTN_BROWSE"),
					4, true, 
					70368744177664L);
			_panel.add(logFileNameEditor, 0, 4, 0, 1, 1.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS_INDENT_MIDDLE, 0, 0);

			_panel.add(new JSeparator(), 0, 5, 0, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS, 0, 0);

			baselineFileCheckBox = new SybCheckBox(Support.getString("DATABASE_PROP_CHKB_BASELINE"));
			_panel.add(baselineFileCheckBox, 0, 6, 0, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS_FIRST, 0, 0);

			baselineFileNameEditor = new SQLAnyFileNameEditor(
					Support.getString("DATABASE_PROP_BTTN_BASELINE_BROWSE"),
					4, true,
					70368744177664L);
			_panel.add(baselineFileNameEditor, 0, 7
					, 0, 1, 1.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS_INDENT_MIDDLE, 0, 0);

			_panel.add(new JSeparator(), 0, 8, 0, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS, 0, 0);

			saveFileCheckBox = new SybCheckBox(Support.getString("DATABASE_PROP_CHKB_SAVE"));
			_panel.add(saveFileCheckBox, 0, 9, 0, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS_FIRST, 0, 0);

			saveFileNameEditor = new SQLAnyFileNameEditor(Support.getString("DATABASE_PROP_BTTN_SAVE_BROWSE"),
					4, false, 70368744177664L);
			_panel.add(saveFileNameEditor, 0, 10, 0, 1, 1.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS_INDENT_MIDDLE, 0, 0);

			_panel.add(new JSeparator(), 0, 11, 0, 1, 0.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS, 0, 0);

			resetNowButton = new SybButton(Support.getString("DATABASE_PROP_BTTN_RESET_NOW"));
			multiLineLabel = new SybMultiLineLabel(Support.getString("DATABASE_PROP_SENT_RESET_NOW"));

			_panel.add(resetNowButton, 0, 12, 1, 1, 0.0, 0.0,
					GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(multiLineLabel, 1, 12, 1, 1, 1.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(Box.createGlue(), 0, 13, 0, 0, 1.0, 1.0,
					GridBagConstraints.CENTER, GridBagConstraints.BOTH,
					SQLAnyPanelConstants.INSETS_NONE, 0, 0);

			_init();
		}

		/**
		 * Reads the current profiling state from the database and the server, and sets each
		 * editor's machine (1 for a local server, 2 otherwise). It then disables features that the
		 * server or a legacy database lacks, and attaches listeners last so that loading values
		 * does not mark the page modified.
		 */
		private void _init() {

			enableCheckBox.setSelected(_database.isProfilingEnabled());

			// A non-empty connection ID selects it in the combo and chooses the user-ID radio
			// button. When it is empty, this code selects no radio button.
			String connId = _database.getProfilingConnectionId();
			if (connId.length() > 0) {
				connUserIDMCB.setSelectedItem(connId);
				connUserIDRadioButton.setSelected(true);
			}

			logFileCheckBox.setSelected(_database.isProfilingFromFile());
			logFileNameEditor.setDialogSupport(_dialogSupport);

			if (_database.getServer().isLocal())
				logFileNameEditor.setMachine((byte) 1);
			else
				logFileNameEditor.setMachine((byte) 2);

			// The log file name is loaded only when the database is profiling from a file.
			if (_database.isProfilingFromFile())
				logFileNameEditor.setFileName(_database.getProfilingFileName());

			baselineFileNameEditor.setDialogSupport(_dialogSupport);

			if (_database.getServer().isLocal())
				baselineFileNameEditor.setMachine((byte) 1);

			else
				baselineFileNameEditor.setMachine((byte) 2);

			if (_database.isProfilingWithBaseline()) {
				baselineFileCheckBox.setSelected(true);
				baselineFileNameEditor.setFileName(_database.getProfilingBaselineFileName());
			}

			saveFileNameEditor.setDialogSupport(_dialogSupport);

			if (_database.getServer().isLocal())
				saveFileNameEditor.setMachine((byte) 1);

			else
				saveFileNameEditor.setMachine((byte) 2);

			// enableComponents repeats this test, and the legacy and derived-table tests below, so
			// later toggles cannot re-enable these controls.
			if (!_database.getServer().isProfilingByConnectionSupported()) {

				connUserIDRadioButton.setEnabled(false);
				connUserIDMCB.setEnabled(false);
			}

			if (_database.isLegacy()) {

				logFileCheckBox.setEnabled(false);
				logFileNameEditor.setEnabled(false);
			}

			if (!_database.getServer()
					.isProcedureResultsAsDerivedTableSupported()) {

				baselineFileCheckBox.setEnabled(false);
				baselineFileNameEditor.setEnabled(false);

				saveFileCheckBox.setEnabled(false);
				saveFileNameEditor.setEnabled(false);
			}
			listenToComponents(true);
		}

		/**
		 * Keeps the add and remove lists symmetric in one place. The combo editor's document is
		 * also watched, so typing a user ID, not just picking one, marks the page modified. The
		 * cast relies on the combo's editor component being a JTextField.
		 */
		private void listenToComponents(boolean listen) {

			JComboBox<?> comboBox = connUserIDMCB;
			JTextField editor = (JTextField) comboBox.getEditor()
					.getEditorComponent();

			if (listen) {

				enableCheckBox.addItemListener(this);
				allConnRadioButton.addItemListener(this);
				connUserIDRadioButton.addItemListener(this);
				comboBox.addItemListener(this);
				editor.getDocument().addDocumentListener(this);
				logFileCheckBox.addItemListener(this);
				logFileNameEditor.addDocumentListener(this);
				baselineFileCheckBox.addItemListener(this);
				baselineFileNameEditor.addDocumentListener(this);
				clearNowButton.addActionListener(this);
				saveFileCheckBox.addItemListener(this);
				saveFileNameEditor.addDocumentListener(this);
				resetNowButton.addActionListener(this);
			} else {

				enableCheckBox.removeItemListener(this);
				allConnRadioButton.removeItemListener(this);
				connUserIDRadioButton.removeItemListener(this);
				comboBox.removeItemListener(this);
				editor.getDocument().removeDocumentListener(this);
				logFileCheckBox.removeItemListener(this);
				logFileNameEditor.removeDocumentListener(this);
				baselineFileCheckBox.removeItemListener(this);
				baselineFileNameEditor.removeDocumentListener(this);
				clearNowButton.removeActionListener(this);
				saveFileCheckBox.removeItemListener(this);
				saveFileNameEditor.removeDocumentListener(this);
				resetNowButton.removeActionListener(this);
			}
		}

		/**
		 * isEnableProfile is true only when the log box is checked and the enable box is not, so
		 * isEnableLog always equals the enable box. Enable checked disables the log box; log
		 * checked alone disables the enable box; with both unchecked, both boxes are enabled and
		 * their subordinate controls are disabled. The server-capability and legacy overrides run
		 * afterwards and take precedence.
		 */
		public void enableComponents() {

			boolean isEnable = enableCheckBox.isSelected();
			boolean isLogEnable = logFileCheckBox.isSelected();
			boolean isSaveEnable = saveFileCheckBox.isSelected();

			boolean isEnableProfile = isLogEnable && !isEnable;
			boolean isEnableLog = isEnable && !isEnableProfile;

			enableCheckBox.setEnabled(!isEnableProfile);
			allConnRadioButton.setEnabled(isEnableLog);
			connUserIDRadioButton.setEnabled(isEnableLog);
			connUserIDMCB.setEnabled(isEnableLog);
			clearNowButton.setEnabled(isEnableLog);
			clearMultiLineLabel.setEnabled(isEnableLog);

			logFileCheckBox.setEnabled(!isEnableLog);

			logFileNameEditor.setEnabled(isEnableProfile);

			// With per-connection support, the combo also needs the user-ID radio button selected.
			if (!_database.getServer().isProfilingByConnectionSupported()) {

				connUserIDRadioButton.setEnabled(false);
				connUserIDMCB.setEnabled(false);
			} else {
				connUserIDRadioButton.setEnabled(isEnableLog);
				connUserIDMCB
						.setEnabled(isEnableLog && connUserIDRadioButton.isSelected());
			}

			if (_database.isLegacy()) {

				logFileCheckBox.setEnabled(false);
				logFileNameEditor.setEnabled(false);
			}

			if (!_database.getServer()
					.isProcedureResultsAsDerivedTableSupported()) {

				baselineFileCheckBox.setEnabled(false);
				baselineFileNameEditor.setEnabled(false);

				saveFileCheckBox.setEnabled(false);
				saveFileNameEditor.setEnabled(false);

			} else {

				// The baseline box is enabled in either profiling mode, and its editor also needs
				// the box checked. The save editor follows only the save box; this branch leaves
				// the save box's own enabled state as _init set it.
				baselineFileCheckBox.setEnabled(isEnableLog || isEnableProfile);
				baselineFileNameEditor.setEnabled((isEnableLog || isEnableProfile)
						&& baselineFileCheckBox.isSelected());

				saveFileNameEditor.setEnabled(isSaveEnable);
			}
		}

		/**
		 * Trims all three names first, then checks in order: a user ID when per-user profiling is
		 * enabled, a non-empty and existing log file, a non-empty and existing baseline file when
		 * either mode is on, and a non-empty save name. For example, a name of "   " trims to
		 * empty and fails. The save file need not already exist.
		 */
		@Override
		public boolean verify() {

			String logFileName = logFileNameEditor.getFileName().trim();

			String baselineFileName = baselineFileNameEditor.getFileName()
					.trim();

			String saveFileName = saveFileNameEditor.getFileName().trim();

			if (enableCheckBox.isSelected()) {
				if (connUserIDRadioButton.isSelected()
						 && (connUserIDMCB.getStringValue() == null || connUserIDMCB
								.getStringValue().length() == 0)) {

					Support.showError(getJDialog(), Support.getString(
							"DATABASE_ERRM_USER_ID_EMPTY"));
					connUserIDMCB.requestFocusInWindow();
					return false;
				}
			}

			if (logFileCheckBox.isSelected()) {
				if (logFileName.length() == 0) {

					Support.showError(getJDialog(), Support.getString(
							"DATABASE_ERRM_LOG_FILE_NAME_EMPTY"));
					logFileNameEditor.getTextField().requestFocusInWindow();
					return false;
				}
				if (!SQLAnyUtils.isExistingFile(logFileName)) {
					Support.showError(getJDialog(), Support.getString(
							"DATABASE_ERRM_LOG_FILE_NOT_EXISTING"));
					logFileNameEditor.getTextField().requestFocusInWindow();
					return false;
				}
			}

			if ((enableCheckBox.isSelected() || logFileCheckBox.isSelected())
					&& baselineFileCheckBox.isSelected()) {

				if (baselineFileName.length() == 0) {
					Support.showError(getJDialog(), Support.getString(
							"DATABASE_ERRM_BLOG_FILE_NAME_EMPTY"));
					baselineFileNameEditor.getTextField().requestFocusInWindow();
					return false;
				}
				if (!SQLAnyUtils.isExistingFile(baselineFileName)) {
					Support.showError(getJDialog(), Support.getString(
							"DATABASE_ERRM_BLOG_FILE_NOT_EXISTING"));
					baselineFileNameEditor.getTextField().requestFocusInWindow();
					return false;
				}
			}

			if (saveFileCheckBox.isSelected()) {

				if (saveFileName.length() == 0) {

					Support.showError(getJDialog(), Support.getString(
							"DATABASE_ERRM_SAVE_FILE_NAME_EMPTY"));
					saveFileNameEditor.getTextField().requestFocusInWindow();
					return false;
				}
			}

			return true;
		}

		/**
		 * Runs at once on the server rather than in deploy, does not mark the page modified, and
		 * refreshes _databaseBO afterwards.
		 */
		private void _resetProfiling() {

			try {

				_database.resetProfiling();

				_databaseBO.refresh();

			} catch (SAException exc) {

				Support.showSAException(getJDialog(), exc,
						Support.getString("DATABASE_ERRM_RESET_PROFILING_FAILED"));
			}
		}

		/**
		 * Clears the data on the server and unchecks the enable box. The listener is attached, so
		 * that uncheck fires itemStateChanged and marks the page modified, and a later deploy then
		 * writes profiling off. The mode manager's procedure-profiling table is refreshed so it
		 * shows the cleared data.
		 */
		private void _clearProfiling() {

			try {

				_database.clearProfiling();
				enableCheckBox.setSelected(false);

				_databaseBO.refresh();

				// refresh the procedure profiling information as well
				Support.getModeManager()
						.getProfilingInformationDetails()
						.refreshProcedureProfilingDatabasesTable();
			}

			catch (SAException exc) {

				Support.showSAException(getJDialog(), exc,
						Support.getString("DATABASE_ERRM_CLEAR_PROFILING_FAILED"));
			}
		}

		/**
		 * Writes in a fixed order: profiling on or off, the connection ID (null unless the user-ID
		 * radio is selected), the log file or null, the baseline file or null, then an optional
		 * save. An SAException stops the remaining writes, leaving the earlier ones applied, and
		 * picks a start or stop message from isEnable.
		 */
		@Override
		public boolean deploy() {

			boolean isEnable = enableCheckBox.isSelected();
			boolean isLogEnable = logFileCheckBox.isSelected();
			boolean isSaveEnable = saveFileCheckBox.isSelected();

			String logFileName = logFileNameEditor.getFileName().trim();
			String baselineFileName = baselineFileNameEditor.getFileName()
					.trim();
			String saveFileName = saveFileNameEditor.getFileName().trim();

			try {

				_database.setProfiling(isEnable);

				if (connUserIDRadioButton.isSelected()) {
					_database
							.setProfilingConnectionId(connUserIDMCB.getStringValue());
				} else {
					_database.setProfilingConnectionId(null);
				}

				if (isLogEnable) {
					_database.setProfilingFileName(logFileName);
				} else {
					_database.setProfilingFileName(null);
				}

				if (baselineFileCheckBox.isSelected()) {
					_database.setProfilingBaselineFileName(baselineFileName);
				} else {
					_database.setProfilingBaselineFileName(null);
				}

				// Saves only when the box is checked and the trimmed name is non-empty.
				if (isSaveEnable && saveFileName != null
						&& saveFileName.length() > 0) {
					// append the default extension when none is given
					if (saveFileName.toLowerCase().indexOf('.') == -1) {
						saveFileName += '.' + "plg";
						saveFileNameEditor.setFileName(saveFileName);
					}

					_database.saveProfilingData(saveFileName);
				}

				// refresh the procedure profiling information as well
				Support.getModeManager()
						.getProfilingInformationDetails()
						.refreshProcedureProfilingDatabasesTable();
				// Refreshed only after every write has succeeded.
				_databaseBO.refresh();
			} catch (SAException exc) {

				Support.showSAException(getJDialog(), exc, Support.getString(
						isEnable ? "DATABASE_ERRM_START_PROFILING_FAILED"
								: "DATABASE_ERRM_STOP_PROFILING_FAILED"));
				return false;
			}

			// The MRU list is stored only after a successful deploy in per-user mode.
			if (connUserIDRadioButton.isSelected()) {
				Support.getProfile().writeString(PREVIOUS_PROF_USER,
						connUserIDMCB.getMRUList());
			}

			return true;
		}

		public void showHelp(boolean modal) {

			Support.showHelpIndex("HELP_SA_DATABASE_PROP_PROFILING",
					_dialogSupport, modal);
		}

		/**
		 * Removes exactly the listeners that _init attached, then lets the base class release.
		 */
		@Override
		public void releaseResources() {

			listenToComponents(false);
			super.releaseResources();
		}

		/**
		 * Reset and clear act on the server as soon as their button is clicked.
		 */
		public void actionPerformed(ActionEvent e) {

			Object source = e.getSource();

			if (source == resetNowButton)
				_resetProfiling();

			else if (source == clearNowButton)
				_clearProfiling();
		}

		/**
		 * Any box, radio button or combo selection change re-derives the enabled states and marks
		 * the page modified.
		 */
		public void itemStateChanged(ItemEvent e) {

			enableComponents();
			setModified(true);
		}

		/**
		 * The three DocumentListener callbacks all mark the page modified after an edit to the
		 * user-ID editor or to any file-name editor.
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

	}

}
