/*
 * Builds the modal properties dialog for a QAnywhere server-store client or destination alias,
 * choosing its tabs from the type of object passed in. showDialog creates the controller and
 * renders it. The constructor stores the store and client name in fields that every inner page
 * reads. For a client, one page edits message-store properties through a PropertySet that is
 * committed on OK, and another chooses between default and custom transmission rules. For an
 * alias, a page edits a local list of members and sends it to the store only if something changed;
 * MemberDialog edits one member's client, optional queue and delivery condition.
 */
package com.sybase.qanywhere.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.qanywhere.ClientMetaData;
import com.sybase.qanywhere.DestinationAlias;
import com.sybase.qanywhere.Property;
import com.sybase.qanywhere.QAException;
import com.sybase.qanywhere.Rule;
import com.sybase.qanywhere.ServerStore;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyRadioButton;
import com.sybase.util.DialogUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybModalDialog;
import com.sybase.util.SybRadioButton;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

/**
 * Dialog controller whose page set depends on whether the semantic object is a client or a
 * destination alias.
 */
class ServerClientProperties extends SQLAnyBasePropertiesDialogController {
	static class AllObjectsItem {
		/**
		 * Renders as the localized parenthesized "all" label wherever this object is shown as
		 * text, for example in a Swing list or combo box.
		 */
		public String toString() {
			return Support.getString("LABL_ALL_PARENTHESIZED");
		}
	}

	/**
	 * Returns whatever render returns. It returns false when the controller constructor or render
	 * throws SQLAnyException, after the error has been reported. semObj must be a ClientMetaData
	 * or a DestinationAlias; any other type throws IllegalArgumentException, which is not caught
	 * here.
	 */
	static boolean showDialog(Window owner, ServerStoreBO ss,
			String clientName, Object semObj) {
		boolean ran = false;

		SCDialogSupport dialogSupport = Support.createDialogSupport(owner);

		try {
			String title;

			// The default client is shown under a localized placeholder label. That label is
			// mapped to a fixed internal client name before the controller is built, so every page
			// queries the store under that name. The title uses a dedicated default-client string
			// instead of the formatted name.
			if (clientName.equals(Support.getString("LABL_DEFAULT_PARENTHESIZED"))) {
				clientName = "welredex.server.defaultClient";
				title = Support.getString("DEFAULT_CLIENT_PROPERTIES_WINT");
			} else {
				title = MessageText
						.format(Support.getString("PROPERTIES_WINT"), new Object[] { clientName });
			}

			// The pages load their data from the store inside this constructor, so a
			// SQLAnyException thrown there skips setting the title and rendering.
			dialogSupport
					.setDialogController(new ServerClientProperties(
							dialogSupport, ss, clientName, semObj));
			dialogSupport.setTitle(title);
			dialogSupport.setResizable(false);
			dialogSupport.setStandardButtons(true);
			dialogSupport.setModal(true);

			ran = dialogSupport.render();
		} catch (SQLAnyException ex) {
			Support.handleSQLAnyException(ex);
		}

		return ran;
	}

	/**
	 * Exactly one of _client and _destinationAlias ends up non-null, and that choice decides the
	 * pages. An alias gets only the members page; a client gets the properties and
	 * transmission-rules pages. The pages are constructed here, so all store reads happen before
	 * render.
	 */
	private ServerClientProperties(SCDialogSupport dialogSupport, ServerStoreBO ss,
			String clientName, Object semObj)
			throws SQLAnyException {
		super(dialogSupport, null);

		if (semObj == null) {
			throw new IllegalArgumentException("semanticObject cannot be null");
		}

		if (semObj instanceof ClientMetaData) {
			_client = (ClientMetaData) semObj;
		} else if (semObj instanceof DestinationAlias) {
			_destinationAlias = (DestinationAlias) semObj;
		} else {
			throw new IllegalArgumentException("semanticObject has bad type: "
					+ semObj.getClass().getName());
		}

		_serverStoreBO = ss;
		// Assumes the business object's database is a ServerStore; any other type throws
		// ClassCastException.
		_serverStore = (ServerStore) ss.getDatabase();
		_clientName = clientName;

		if (_destinationAlias != null) {
			_pageControllers = new SCPageController[] { new MembersPage(
					dialogSupport) };
		} else {
			_pageControllers = new SCPageController[] {
					new PropertiesPage(dialogSupport),
					new TransmissionRulesPage(dialogSupport) };
		}
	}

	/**
	 * Drops the store references before the base class releases the pages, so the pages must not
	 * use the store after this point.
	 */
	public void releaseResources() {
		_serverStoreBO = null;
		_serverStore = null;

		super.releaseResources();
	}

	//--------------------------------------------
	//
	// Private first-level inner classes
	//

	private class PropertiesPage extends SQLAnyBasePropertiesPageController
			implements TableWithEditingButtonsPanel.Client,
			ValueEditorDialog.Validator, ActionListener {
		/**
		 * Loads every property for the client once and wraps the result in a PropertySet. The
		 * filter and the table both work from that set, and edits stay in it until onOk commits
		 * them. A QAException becomes a SQLAnyException, so dialog construction fails and
		 * showDialog reports the error.
		 */
		private PropertiesPage(SCDialogSupport dialogSupport)
				throws SQLAnyException {
			super(dialogSupport, Support.getString("TABP_PROPERTIES"));

			Property[] allProps;

			try {
				allProps = _serverStore.getProperties(_clientName);
			} catch (QAException ex) {
				throw new SQLAnyException(Support.getString("SRVR_CLIENT_PROP_ERRM"),
						ex);
			}

			_properties = new PropertySet(allProps);

			createUI();
		}

		/**
		 * Always returns true, so the dialog is allowed to close after the buffered additions,
		 * edits and deletions have been handed to the store.
		 */
		public boolean onOk() {
			_properties.commit(_serverStore);

			return true;
		}

		public void showHelp(boolean asPopup) {
			Support.showHelpIndex("HELP_QA_CLIENT_PS_PROPERTIES_PAGE", _dialogSupport,
					asPopup);
		}

		/**
		 * destroyUI runs first so listeners are removed while the button fields are still set.
		 * _showSystemProperties is cleared here rather than in destroyUI.
		 */
		public void releaseResources() {
			destroyUI();

			_properties = null;
			_showSystemProperties = null;

			super.releaseResources();
		}

		/**
		 * The filter panel on row 0 stretches only horizontally (weighty stays 0), while the table
		 * on row 1 takes all spare height.
		 */
		private void createUI() {
			_panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

			GridBagConstraints gbc = new GridBagConstraints();
			gbc.anchor = GridBagConstraints.LINE_START;

			JPanel filterPanel = createFilterPanel();
			_twebPanel = new TableWithEditingButtonsPanel(this);

			gbc.gridx = 0;
			gbc.gridy = 0;
			gbc.gridwidth = GridBagConstraints.REMAINDER;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.weightx = 1.0;
			_panel.add(filterPanel, gbc);

			gbc.gridx = 0;
			gbc.gridy = 1;
			gbc.gridwidth = GridBagConstraints.REMAINDER;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.weightx = 1.0;
			gbc.weighty = 1.0;
			_panel.add(_twebPanel, gbc);
		}

		/**
		 * Lays out three rows in columns 0 and 1 (name field, system-properties checkbox, vertical
		 * glue) and a button column at gridx 2 spanning every row. The same gbc is reused, so each
		 * row resets the insets, weight and fill left over from the row before.
		 */
		private JPanel createFilterPanel() {
			JPanel filterPanel = new JPanel(new GridBagLayout());
			filterPanel.setBorder(BorderFactory.createTitledBorder(Support.getString("LABL_FILTER")));

			GridBagConstraints gbc = new GridBagConstraints();
			gbc.anchor = GridBagConstraints.LINE_START;
			gbc.gridy = 0;

			SybLabel nameLabel = new SybLabel(Support.getString("SRVR_CLIENT_PROP_NAME_LABC"));
			_propertyName = new JTextField(20);
			nameLabel.setLabelFor(_propertyName);

			gbc.gridx = 0;
			gbc.weightx = 0.0;
			filterPanel.add(nameLabel, gbc);

			gbc.gridx = 1;
			gbc.insets.left = 5;
			gbc.weightx = 1.0;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			filterPanel.add(_propertyName, gbc);

			gbc.gridy++;

			_showSystemProperties = new SybCheckBox(Support.getString("SRVR_CLIENT_PROP_SYS_CHKB"));

			gbc.gridx = 0;
			gbc.gridwidth = 2;
			gbc.insets.left = 0;
			gbc.weightx = 1.0;
			gbc.fill = GridBagConstraints.NONE;
			filterPanel.add(_showSystemProperties, gbc);

			gbc.gridy++;

			gbc.gridx = 0;
			gbc.insets.left = 0;
			gbc.weightx = 0.0;
			gbc.weighty = 1.0;
			gbc.fill = GridBagConstraints.VERTICAL;
			// The glue absorbs extra height so the name and checkbox rows stay at the top when the
			// button column is taller.
			filterPanel.add(Box.createVerticalGlue(), gbc);

			gbc.gridy++;

			// The Apply and Reset buttons sit in a column to the right of the
			// filter fields, spanning all rows.
			gbc.gridx = 2;
			gbc.gridheight = 1;
			gbc.gridwidth = 1;
			gbc.weightx = 0.0;
			gbc.gridy = 0;
			gbc.gridheight = GridBagConstraints.REMAINDER;
			gbc.weighty = 1.0;
			gbc.insets.left = 10;
			filterPanel.add(createFilterButtonPanel(), gbc);

			return filterPanel;
		}

		/**
		 * The page itself listens to both buttons, so actionPerformed tells them apart by event
		 * source.
		 */
		private JPanel createFilterButtonPanel() {
			JPanel panel = new JPanel();
			panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));

			_apply = new SybButton(Support.getString("SRVR_CLIENT_PROP_APPLY_BTTN"));
			_apply.addActionListener(this);

			_reset = new SybButton(Support.getString("SRVR_CLIENT_PROP_RESET_BTTN"));
			_reset.addActionListener(this);

			panel.add(_apply);
			panel.add(Box.createVerticalStrut(5));
			panel.add(_reset);
			panel.add(Box.createVerticalGlue());

			return panel;
		}

		/**
		 * Runs from releaseResources after createUI has built the buttons, so _apply and _reset
		 * are dereferenced without a check; the table panel is null-checked.
		 */
		private void destroyUI() {
			_apply.removeActionListener(this);
			_apply = null;

			_reset.removeActionListener(this);
			_reset = null;

			_propertyName = null;

			if (_twebPanel != null) {
				_twebPanel.releaseResources();
				_twebPanel = null;
			}
		}

		/**
		 * Apply only refreshes the table, because the filter fields are read inside getTableData
		 * during the refresh. Reset clears the name and unchecks system properties before
		 * refreshing, so the table shows every non-system property.
		 */
		public void actionPerformed(ActionEvent e) {
			Object source = e.getSource();

			if (source == _apply) {
				_twebPanel.refresh();
			} else if (source == _reset) {
				_propertyName.setText("");
				_showSystemProperties.setSelected(false);
				_twebPanel.refresh();
			}
		}

		//--------------------------------------------
		//
		// Interface com.sybase.qanywhere.plugin.
		// TableWithEditingButtonsPanel.Client implementation
		//

		public String getTableLabelText() {
			return Support.getString("SRVR_CLIENT_PROP_TABLE_SENT");
		}

		/**
		 * Called by the table panel on each refresh. An empty name field is turned into null,
		 * which is passed as "no name filter". Rows are [name, value]. Values of properties
		 * matched by Support.isPasswordProperty are wrapped in PasswordValue instead of being
		 * placed as the raw string. A null result from the PropertySet gives a table with no rows.
		 */
		public Object[][] getTableData() {
			String name = _propertyName.getText();

			if (name.length() == 0) {
				name = null;
			}

			boolean considerSystemProperties = _showSystemProperties
					.isSelected();

			Property[] filteredProperties = _properties.getFilteredProperties(
					_clientName, name, considerSystemProperties);

			Object[][] tableData;

			if (filteredProperties != null) {
				tableData = new Object[filteredProperties.length][2];

				for (int i = 0; i < filteredProperties.length; ++i) {
					String propertyName = filteredProperties[i].getName();
					tableData[i][0] = propertyName;
					
					if (Support.isPasswordProperty(propertyName)) {
						tableData[i][1] = new TableWithEditingButtonsPanel.PasswordValue(
								filteredProperties[i].getValue());
					} else {
						tableData[i][1] = filteredProperties[i].getValue();
					}
				}
			} else {
				tableData = new Object[0][3];
			}

			return tableData;
		}

		public Object[] getTableColumnNames() {
			String[] columnNames = new String[2];

			columnNames[0] = Support.getString("LABL_NAME");
			columnNames[1] = Support.getString("LABL_VALUE");

			return columnNames;
		}

		/**
		 * Opens an add dialog with an editable single-line name and a multi-line value, using this
		 * page as validator. On OK the pair is added to the PropertySet only, not the store, and
		 * the table is refreshed.
		 */
		public void handleNew() {
			_twebPanel.getSelectedRow();
			_twebPanel.getTableModel();

			// Walks up from the page panel to the enclosing JDialog, giving null if the panel is
			// not inside one.
			JDialog parentDialog = (JDialog) SwingUtilities
					.getAncestorOfClass(JDialog.class, _panel);

			ValueEditorDialog dialog = new ValueEditorDialog(parentDialog,
					Support.getString("SRVR_CLIENT_PROP_ADD_WINT"));

			if (dialog.create(null, new String[] {
					Support.getString("LABC_PROPERTY"), Support.getString("LABC_VALUE") },
					new String[] { null, null }, new ValueEditorDialog.FieldType[] {
							ValueEditorDialog.FieldType.SINGLE_LINE,
							ValueEditorDialog.FieldType.MULTI_LINE }, this)) {
				String property = dialog.getNewValue(0);
				String value = dialog.getNewValue(1);

				_properties.add(_clientName, property, value);
				_twebPanel.refresh();
			}
		}

		/**
		 * Returns 0 when valid and 1 otherwise; values[0] is the property name. Both checks always
		 * run, so a name that fails both shows two messages. Example: "   " trims to length 0 and
		 * gives 1.
		 */
		public int validateValueEditorDialogContents(ValueEditorDialog dialog,
				String[] values) {
			int error = 0;

			if (values[0].trim().length() == 0) {
				Support.showError(dialog, Support.getString("SRVR_CLIENT_PROP_EMPTY_ERRM"));
				error = 1;
			}

			if (Support.isSystemProperty(values[0])) {
				Support.showError(dialog, Support.getString("SRVR_CLIENT_PROP_VALID_ERRM"));
				error = 1;
			}

			return error;
		}

		/**
		 * Takes the property name from column 0 of the selected row and records the deletion in
		 * the PropertySet; the store is untouched until onOk.
		 */
		public void handleDelete() {
			int selectedRow = _twebPanel.getSelectedRow();
			DefaultTableModel model = _twebPanel.getTableModel();

			String property = (String) model.getValueAt(selectedRow, 0);

			_properties.delete(_clientName, property);
			_twebPanel.refresh();
		}

		/**
		 * The name field is read-only, so only the value can change, and no validator is passed.
		 * The value field becomes a password field when the page's own isPasswordProperty check
		 * matches; otherwise it is multi-line.
		 */
		public void handleEdit() {
			int selectedRow = _twebPanel.getSelectedRow();
			DefaultTableModel model = _twebPanel.getTableModel();

			String property = model.getValueAt(selectedRow, 0).toString();
			String value = model.getValueAt(selectedRow, 1).toString();
			
			ValueEditorDialog.FieldType valueFieldType;
			
			if (isPasswordProperty(property)) {
				valueFieldType = ValueEditorDialog.FieldType.PASSWORD;
			} else {
				valueFieldType = ValueEditorDialog.FieldType.MULTI_LINE;
			}
			
			JDialog parentDialog = (JDialog) SwingUtilities
					.getAncestorOfClass(JDialog.class, _panel);
			ValueEditorDialog dialog = new ValueEditorDialog(parentDialog,
					Support.getString("SRVR_CLIENT_PROP_EDIT_WINT"));

			if (dialog.create(null, new String[] {
					Support.getString("LABC_PROPERTY"), Support.getString("LABC_VALUE") },
					new String[] { property, value },
					new ValueEditorDialog.FieldType[] {
							ValueEditorDialog.FieldType.READ_ONLY, valueFieldType })) {
				value = dialog.getNewValue(1);

				// Like additions and deletions, the edit is held in the PropertySet until onOk.
				_properties.editProperty(_clientName, property, value);
				_twebPanel.refresh();
			}
		}
		
		/**
		 * True for names longer than two characters that end in ".e". For example, "pwd.e" gives
		 * true, while ".e" gives false because its length is 2. This check is separate from the
		 * Support.isPasswordProperty call used when building rows.
		 */
		boolean isPasswordProperty(String property) {
			return property.length() > 2 &&
			property.endsWith(".e");
		}

		//--------------------------------------------
		//
		// Private members
		//

		PropertySet _properties; //for managing edits of properties

		/**
		 * Table with New, Edit and Delete buttons; it calls back into this page through the Client
		 * interface.
		 */
		TableWithEditingButtonsPanel _twebPanel;

		/**
		 * This button applies the currently-defined filter to the properties
		 * table.
		 */
		SybButton _apply = null;

		/**
		 * This button reset the filter it its original, unfiltered state.
		 */
		SybButton _reset = null;

		/**
		 * Name filter text; an empty field means no name filter.
		 */
		JTextField _propertyName = null;
		/**
		 * When unchecked, getFilteredProperties is told not to consider system properties.
		 */
		SybCheckBox _showSystemProperties = null;
	}

	/**
	 * Lets the user choose between the default transmission rules and a custom rule list for this
	 * client. The list panel is enabled only while the custom button is selected.
	 */
	private class TransmissionRulesPage extends
			SQLAnyBasePropertiesPageController implements ItemListener {
		private TransmissionRulesPage(SCDialogSupport dialogSupport)
				throws SQLAnyException {
			super(dialogSupport, Support.getString("SRVR_CLIENT_PROP_TRANS_TABP"));

			createUI();
		}

		public void showHelp(boolean asPopup) {
			Support.showHelpIndex("HELP_QA_CLIENT_PS_TRANSMISSION_RULES_PAGE",
					_dialogSupport, asPopup);
		}

		/**
		 * Each listener is removed before its button releases resources, and each field is cleared
		 * so a later call finds null and skips it.
		 */
		public void releaseResources() {
			if (_ruleListPanel != null) {
				_ruleListPanel.releaseResources();
				_ruleListPanel = null;
			}

			if (_useDefaultRules != null) {
				_useDefaultRules.removeItemListener(this);
				_useDefaultRules.releaseResources();
				_useDefaultRules = null;
			}

			if (_useCustomRules != null) {
				_useCustomRules.removeItemListener(this);
				_useCustomRules.releaseResources();
				_useCustomRules = null;
			}

			super.releaseResources();
		}

		/**
		 * Custom rules with at least one entry are written to the store. A custom selection with
		 * an empty list is treated like the default choice, which resets the client's rules. Store
		 * failures are shown to the user, but the method still returns true, so the dialog closes
		 * either way.
		 */
		public boolean onOk() {
			try {
				if (_useCustomRules.isSelected()) {
					Rule[] rules = _ruleListPanel.getRules();

					if (rules.length > 0) {
						_serverStore
								.setTransmissionRules(_clientName, rules);
					} else {
						_serverStore
								.resetTransmissionRules(_clientName);
					}
				} else {
					_serverStore
							.resetTransmissionRules(_clientName);
				}
			} catch (QAException ex) {
				Support.showQAException(_dialogSupport.getJDialog(), ex,
						Support.getString("SRVR_CLIENT_PROP_TRANS_UPDATING_ERRM"));
			}

			return true;
		}

		/**
		 * Loads the current rules before building the widgets. A QAException aborts construction
		 * with a SQLAnyException that names the client. A null result means the client has no
		 * custom rules.
		 */
		private void createUI() throws SQLAnyException {
			_panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

			GridBagConstraints gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = 0;
			gbc.anchor = GridBagConstraints.LINE_START;

			Rule[] rules;

			try {
				rules = _serverStore
						.getTransmissionRules(_clientName);
			} catch (QAException ex) {
				throw new SQLAnyException(MessageText.format(
						Support.getString("SRVR_CLIENT_PROP_TRANS_GETTING_ERRM"),
						new Object[] { _clientName }), ex);
			}

			_useDefaultRules = new SQLAnyRadioButton(this,
					Support.getString("SRVR_CLIENT_PROP_TRANS_USE_RADB"));
			_useCustomRules = new SQLAnyRadioButton(this,
					Support.getString("SRVR_CLIENT_PROP_TRANS_CUST_RADB"));
			// Grouping makes the two radio buttons mutually exclusive.
			SQLAnyButtonGroup.createButtonGroup(new AbstractButton[] {
					_useDefaultRules, _useCustomRules });

			_useDefaultRules.addItemListener(this);
			_useCustomRules.addItemListener(this);

			_panel.add(_useDefaultRules, gbc);
			gbc.gridy++;
			_panel.add(_useCustomRules, gbc);
			gbc.gridy++;

			// The panel receives the loaded rules even when they are null. The left inset of 30
			// indents it under the custom radio button.
			_ruleListPanel = new RuleListPanel(rules, null, this);

			gbc.fill = GridBagConstraints.BOTH;
			gbc.gridwidth = 1;
			gbc.gridheight = 1;
			gbc.weightx = 1.0;
			gbc.weighty = 1.0;
			gbc.insets.left = 30;

			_panel.add(_ruleListPanel, gbc);

			// The initial selection follows whether the rules came back non-null, so an empty
			// non-null array still selects custom. Selecting a button fires itemStateChanged; the
			// default branch also disables the panel explicitly.
			if (rules != null) {
				_useCustomRules.setSelected(true);
			} else {
				_useDefaultRules.setSelected(true);
				_ruleListPanel.enablePanel(false);
			}
		}

		/**
		 * A switch fires events from both buttons (one deselected, one selected). Each event sets
		 * the enabled state from the custom button's current selection, so the result is the same
		 * whichever event arrives last.
		 */
		public void itemStateChanged(ItemEvent event) {
			Object source = event.getSource();

			if (source == _useCustomRules || source == _useDefaultRules) {
				_ruleListPanel.enablePanel(_useCustomRules.isSelected());
			}
		}

		private SQLAnyRadioButton _useDefaultRules = null;
		private SQLAnyRadioButton _useCustomRules = null;

		private RuleListPanel _ruleListPanel = null;
	}

	/**
	 * Edits a local list of the alias's members. Each member is rebuilt with new
	 * DestinationAlias.Member(member) into an ArrayList, and New, Edit and Delete act only on that
	 * list until onOk sends it to the store.
	 */
	private class MembersPage extends SQLAnyBasePropertiesPageController
			implements TableWithEditingButtonsPanel.Client {
		private MembersPage(SCDialogSupport dialogSupport) {
			super(dialogSupport, Support.getString("SRVR_CLIENT_PROP_MEM_TABP"));

			_members = new ArrayList<DestinationAlias.Member>();

			DestinationAlias.Member[] membersAsArray = _destinationAlias
					.getMembers();

			// A null member array leaves the list empty.
			if (membersAsArray != null) {
				for (int i = 0; i < membersAsArray.length; ++i) {
					_members.add(new DestinationAlias.Member(
							membersAsArray[i]));
				}
			}

			createUI();
		}

		public void showHelp(boolean asPopup) {
			Support.showHelpIndex("HELP_QA_CLIENT_PS_MEMBERS_PAGE", _dialogSupport,
					asPopup);
		}

		public void releaseResources() {
			destroyUI();

			super.releaseResources();
		}

		/**
		 * Calls the store only if New, Edit or Delete set _isChanged. The whole local list is sent
		 * as an array. A failure is reported and the dialog still closes.
		 */
		public boolean onOk() {
			if (_isChanged) {
				try {
					DestinationAlias.Member[] members = new DestinationAlias.Member[_members
							.size()];
					_members.toArray(members);
					_serverStore.setDestinationAliasMembers(
							_destinationAlias, members);
				} catch (QAException ex) {
					Support.showQAException(_dialogSupport.getJDialog(), ex,
							Support.getString("SRVR_CLIENT_PROP_MEM_ERRM"));
				}
			}

			return true;
		}

		private void createUI() {
			_panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

			GridBagConstraints gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = 0;
			gbc.anchor = GridBagConstraints.LINE_START;

			// The heading shows the name passed to showDialog, together with the destination-alias
			// icon.
			SybLabel titleLabel = new SybLabel(_clientName);
			titleLabel.setIcon(SQLAnyImageLoader.getImageIcon(
					"qadestinationalias", 1002));
			titleLabel.setIconTextGap(10);
			gbc.insets.bottom = 10;
			_panel.add(titleLabel, gbc);

			gbc.gridy++;
			gbc.weightx = 1.0;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			_panel.add(new JSeparator(), gbc);

			gbc.gridy++;
			_membersPanel = new TableWithEditingButtonsPanel(this);

			gbc.weightx = 1.0;
			gbc.weighty = 1.0;
			gbc.fill = GridBagConstraints.BOTH;
			_panel.add(_membersPanel, gbc);
			gbc.gridy++;
		}

		private void destroyUI() {
			if (_membersPanel != null) {
				_membersPanel.releaseResources();
				_membersPanel = null;
			}

			// Clears the page panel after the table panel has released its resources.
			_panel.removeAll();
		}

		//--------------------------------------------
		//
		// Interface com.sybase.qanywhere.plugin.
		// TableWithEditingButtonsPanel.Client implementation
		//

		public String getTableLabelText() {
			return MessageText.format(
					Support.getString("SRVR_CLIENT_PROP_MEM_LABL"),
					new Object[] { _destinationAlias.getName() });
		}

		/**
		 * Rows follow _members order, so a row index from the table panel is also an index into
		 * _members; handleEdit and handleDelete rely on this. A null queue is shown as the
		 * localized default label.
		 */
		public Object[][] getTableData() {
			int cnt = _members.size();
			Object[][] data = new Object[cnt][3];

			for (int i = 0; i < cnt; ++i) {
				DestinationAlias.Member member = _members.get(i);

				data[i][0] = member.getClient();
				String queue = member.getQueue();

				if (queue == null) {
					queue = Support.getString("LABL_DEFAULT_PARENTHESIZED");
				}

				data[i][1] = queue;
				data[i][2] = member.getCondition();
			}

			return data;
		}

		public Object[] getTableColumnNames() {
			Object[] columnNames = new Object[3];

			columnNames[0] = Support.getString("SRVR_CLIENT_PROP_MEM_CLIENT_LABL");
			columnNames[1] = Support.getString("SRVR_CLIENT_PROP_MEM_QUEUE_LABL");
			columnNames[2] = Support.getString("SRVR_CLIENT_PROP_DELIVERY_CONDITION");

			return columnNames;
		}

		/**
		 * create returns true only when the user confirmed the input. The values are read before
		 * the dialog's resources are released, then appended as a new member.
		 */
		public void handleNew() {
			JDialog parentWin = (JDialog) SwingUtilities
					.getAncestorOfClass(JDialog.class, _panel);
			MemberDialog dialog = new MemberDialog(parentWin,
					Support.getString("SRVR_CLIENT_PROP_MEM_NEW_WINT"));

			if (dialog.create(null, null, null)) {
				String newClient = dialog.getNewClient();
				String newQueue = dialog.getNewQueue();
				String newCondition = dialog.getNewCondition();
				dialog.releaseResources();

				_members.add(new DestinationAlias.Member(newClient,
						newQueue, newCondition));
				_isChanged = true;
				_membersPanel.refresh();
			}
		}

		/**
		 * A selected row of -1 means nothing is selected, and nothing happens. Otherwise the
		 * chosen member is changed in place inside the local list.
		 */
		public void handleEdit() {
			int selectedRow = _membersPanel.getSelectedRow();

			if (selectedRow != -1) {
				DestinationAlias.Member member = _members.get(selectedRow);
				JDialog parentDialog = (JDialog) SwingUtilities
						.getAncestorOfClass(JDialog.class, _panel);
				MemberDialog dialog = new MemberDialog(parentDialog,
						Support.getString("SRVR_CLIENT_PROP_MEM_EDIT_WINT"));
				if (dialog.create(member.getClient(), member.getQueue(),
						member.getCondition())) {
					String newClient = dialog.getNewClient();
					String newQueue = dialog.getNewQueue();
					String newCondition = dialog.getNewCondition();
					dialog.releaseResources();

					member.setClient(newClient);
					member.setQueue(newQueue);
					member.setCondition(newCondition);
					_isChanged = true;
					_membersPanel.refresh();
				}
			}
		}

		/**
		 * Removes by row index, which is valid because table rows mirror _members.
		 */
		public void handleDelete() {
			int selectedRow = _membersPanel.getSelectedRow();

			if (selectedRow != -1) {
				_members.remove(selectedRow);
				_isChanged = true;
				_membersPanel.refresh();
			}
		}

		private TableWithEditingButtonsPanel _membersPanel = null;

		private ArrayList<DestinationAlias.Member> _members = null;

		/**
		 * Set by any add, edit or delete, even when an edit leaves the values the same.
		 */
		private boolean _isChanged = false;
	}

	/**
	 * Edits one alias member. Each create call builds a fresh UI, and the results are held in
	 * _newClient, _newQueue and _newCondition, which start as the values passed in.
	 */
	static class MemberDialog extends SybModalDialog implements ActionListener {
		MemberDialog(JDialog parent, String title) {
			super(parent, title);
		}

		/**
		 * Null or empty client and queue arguments give blank fields and select the
		 * keep-original-queue option. Returns _retcode, which is true only when handleOK accepted
		 * the input and false after Cancel or Escape.
		 */
		boolean create(String client, String queue, String condition) {
			_newClient = client;
			_newQueue = queue;
			_newCondition = condition;
			createUI();
			pack();
			setResizable(false);
			setLocationRelativeTo(getParent());
			setVisible(true);

			return _retcode;
		}

		String getNewClient() {
			return _newClient;
		}

		String getNewQueue() {
			return _newQueue;
		}

		String getNewCondition() {
			return _newCondition;
		}

		/**
		 * Expects create to have run first, because _conditionEditorPanel is dereferenced without
		 * a null check. It removes the keystrokes and listeners, then all components.
		 */
		void releaseResources() {
			_clientField = null;
			_queueField = null;
			_keepQueue = null;
			_changeQueue = null;
			_conditionEditorPanel.releaseResources();
			_conditionEditorPanel = null;

			if (_ok != null) {
				getRootPane().setDefaultButton(null);
				_ok.removeActionListener(this);
				_ok = null;
			}

			if (_cancel != null) {
				getRootPane().unregisterKeyboardAction(
						KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false));
				_cancel.removeActionListener(this);
				_cancel = null;
			}

			if (_help != null) {
				getRootPane().unregisterKeyboardAction(
						KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0, false));
				_help.removeActionListener(this);
				_help = null;
			}

			DialogUtils.removeComponents(this);
		}

		/**
		 * Stacks three rows: the address panel, the condition editor and the buttons. Escape is
		 * registered for whenever a descendant has focus, and F1 for anywhere in the window; both
		 * reach actionPerformed with their command strings.
		 */
		private void createUI() {
			JPanel mainPanel = new JPanel(new GridBagLayout());
			mainPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

			GridBagConstraints gbc = new GridBagConstraints();
			gbc.anchor = GridBagConstraints.LINE_START;
			gbc.gridy = 0;
			gbc.gridx = 0;
			gbc.weightx = 1.0;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.insets.bottom = 10;
			mainPanel.add(createAddressPanel(), gbc);

			gbc.gridy++;

			_conditionEditorPanel = new ConditionEditorPanel(_newCondition, null, false);
			_conditionEditorPanel.setBorder(BorderFactory.createTitledBorder(Support.getString("LABL_CONDITION")));
			mainPanel.add(_conditionEditorPanel, gbc);

			gbc.gridy++;
			gbc.insets.bottom = 0;
			mainPanel.add(createButtonPanel(), gbc);

			gbc.gridy++;

			JRootPane rootPane = getRootPane();
			rootPane.getContentPane().add(mainPanel);
			// Enter activates OK.
			rootPane.setDefaultButton(_ok);

			rootPane.registerKeyboardAction(this, ESCAPE_KEY_COMMAND, KeyStroke
					.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false),
					JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
			getRootPane().registerKeyboardAction(this, F1_KEY_COMMAND,
					KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0, true),
					JComponent.WHEN_IN_FOCUSED_WINDOW);
		}

		private JPanel createAddressPanel() {
			JPanel panel = new JPanel(new GridBagLayout());
			panel.setBorder(BorderFactory.createTitledBorder(Support.getString("MEM_DLG_ADD_LABL")));

			GridBagConstraints gbc = new GridBagConstraints();
			gbc.anchor = GridBagConstraints.LINE_START;
			gbc.gridy = 0;
			gbc.gridx = 0;
			gbc.weightx = 1.0;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.insets.bottom = 10;

			panel.add(createClientPanel(), gbc);

			gbc.gridy++;
			panel.add(createQueuePanel(), gbc);
			gbc.gridy++;

			return panel;
		}

		private JPanel createClientPanel() {
			_clientField = new JTextField(20);

			// The field is pre-filled only for a non-empty client.
			if (_newClient != null && _newClient.length() > 0) {
				_clientField.setText(_newClient);
			}

			SybLabel l = new SybLabel(Support.getString("MEM_DLG_CLIENT_LABC"));
			l.setLabelFor(_clientField);

			JPanel panel = new JPanel();
			panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));

			panel.add(l);
			panel.add(Box.createHorizontalStrut(5));
			panel.add(_clientField);

			return panel;

		}

		/**
		 * Shows a prompt, two grouped radio buttons and an indented queue field. A non-empty
		 * existing queue selects the change option and fills the field; otherwise keep-original is
		 * selected. The field stays editable either way, and only handleOK consults the radio
		 * buttons.
		 */
		private JPanel createQueuePanel() {
			JPanel panel = new JPanel(new GridBagLayout());

			GridBagConstraints gbc = new GridBagConstraints();
			gbc.anchor = GridBagConstraints.LINE_START;
			gbc.gridx = 0;
			gbc.gridy = 0;

			panel.add(new SybLabel(Support.getString("MEM_DLG_QUEUE_QUES")), gbc);
			gbc.gridy++;

			_keepQueue = new SybRadioButton(Support.getString("MEM_DLG_ORIG_RADB"));
			panel.add(_keepQueue, gbc);
			gbc.gridy++;

			_changeQueue = new SybRadioButton(Support.getString("MEM_DLG_QUEUE_RADB"));
			panel.add(_changeQueue, gbc);
			gbc.gridy++;

			ButtonGroup bgroup = new ButtonGroup();
			bgroup.add(_keepQueue);
			bgroup.add(_changeQueue);

			_queueField = new JTextField(20);

			if (_newQueue != null && _newQueue.length() > 0) {
				_changeQueue.setSelected(true);
				_queueField.setText(_newQueue);
			} else {
				_keepQueue.setSelected(true);
			}

			gbc.insets.left = 20;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.weightx = 1.0;
			panel.add(_queueField, gbc);
			gbc.gridy++;

			return panel;
		}

		private JPanel createButtonPanel() {
			JPanel panel = new JPanel();
			panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));

			_ok = new SybButton(Support.getString("LABL_OK"));
			_ok.addActionListener(this);

			_cancel = new SybButton(Support.getString("LABL_CANCEL"));
			_cancel.addActionListener(this);

			_help = new SybButton(Support.getString("LABL_HELP"));
			_help.addActionListener(this);

			// The three buttons get equal widths, and glue on both sides centres the row.
			DialogUtils.makeComponentsSameWidth(new JComponent[] { _ok,
					_cancel, _help });

			panel.add(Box.createHorizontalGlue());
			panel.add(_ok);
			panel.add(Box.createHorizontalStrut(5));
			panel.add(_cancel);
			panel.add(Box.createHorizontalStrut(5));
			panel.add(_help);
			panel.add(Box.createHorizontalGlue());

			return panel;
		}

		/**
		 * Buttons are matched by source first. Keyboard actions carry the registered command
		 * strings and are matched by command.
		 */
		public void actionPerformed(ActionEvent event) {
			Object source = event.getSource();

			if (source == _ok) {
				handleOK();
			} else if (source == _cancel) {
				handleCancel();
			} else if (source == _help || event.getActionCommand().equals(F1_KEY_COMMAND)) {
				handleHelp();
			} else {
				String cmd = event.getActionCommand();

				if (cmd != null && cmd.equals(ESCAPE_KEY_COMMAND)) {
					handleCancel();
				}
			}
		}

		private void handleHelp() {
			Support.showHelpIndex("HELP_QA_MEMBER_DLG", this, true);
		}

		private void handleCancel() {
			_retcode = false;
			setVisible(false);
		}

		/**
		 * Checks the condition first; an invalid condition returns and leaves the dialog open. A
		 * client that is blank after trimming shows a message and moves focus to its field. With
		 * the change option selected, a blank queue is rejected the same way; otherwise the
		 * trimmed queue is stored.
		 */
		private void handleOK() {
			String condition = _conditionEditorPanel.getCondition();
			if(!Support.checkCondition(condition, this)){
				return;
			}
			
			String newClient = _clientField.getText().trim();

			if (newClient.length() == 0) {
				Support.getViewerSupport()
						.messageBoxString(this,
								Support.getString("MEM_DLG_CLIENT_ERRM"),
								0);

				_clientField.requestFocusInWindow();
			} else if (_changeQueue.isSelected()) {
				String newQueue = _queueField.getText().trim();

				if (newQueue.length() == 0) {
					Support.getViewerSupport().messageBoxString(this,
							Support.getString("MEM_DLG_QUEUE_ERRM"),
							0);
					_queueField.requestFocusInWindow();
				} else {
					_newClient = newClient;
					_newQueue = newQueue;
					_retcode = true;
					setVisible(false);
				}
			} else {
				_newClient = newClient;
				_retcode = true;
				setVisible(false);
			}
			_newCondition = condition;
		}

		private String _newClient;
		private String _newQueue;
		private String _newCondition;

		/**
		 * Command strings given to the registered keystrokes so actionPerformed can recognise
		 * them.
		 */
		private final String ESCAPE_KEY_COMMAND = "EscapeKey";
		private final String F1_KEY_COMMAND = "F1Key";

		/**
		 * Stays false unless handleOK accepts the input.
		 */
		private boolean _retcode = false;

		private JTextField _clientField = null;
		private JTextField _queueField = null;

		private SybRadioButton _keepQueue = null;
		private SybRadioButton _changeQueue = null;

		private ConditionEditorPanel _conditionEditorPanel = null;

		private SybButton _ok = null;
		private SybButton _cancel = null;
		private SybButton _help = null;
	}

	//--------------------------------------------
	//
	// Private members
	//

	private ServerStoreBO _serverStoreBO = null;
	/**
	 * Shared by all pages; set to null by releaseResources.
	 */
	private ServerStore _serverStore = null;

	/**
	 * Either the name shown for the client or alias, or the internal name that the default-client
	 * label is mapped to.
	 */
	private String _clientName = null;
	/**
	 * Set only when the semantic object is a ClientMetaData.
	 */
	private ClientMetaData _client = null;
	/**
	 * Set only when the semantic object is a DestinationAlias; a non-null value selects the
	 * members page.
	 */
	private DestinationAlias _destinationAlias = null;
}
