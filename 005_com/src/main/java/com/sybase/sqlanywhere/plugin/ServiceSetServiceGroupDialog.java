package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyIconTextData;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.sqlanywhere.util.ServiceUtils;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Dialog used to choose a service group, either a new one by name or an existing one.
 */
class ServiceSetServiceGroupDialog extends SQLAnyBaseDialogController {

	/**
	 * This is the caller's builder. The chosen name is appended to it, not substituted, so the
	 * caller should pass an empty one.
	 */
	private StringBuilder _selectedServiceGroup;

	/**
	 * Shows the dialog for choosing a service group.
	 * 
	 * @param parent the parent of the dialog
	 * @param selectedServiceGroup the service group name which is an out parameter
	 * @return true if the dialog was accepted, and false otherwise.
	 */
	static boolean showDialog(Window parent, StringBuilder selectedServiceGroup) {
		SCDialogSupport dialogSupport = SQLAnySupport.createDialogSupport(parent);
		dialogSupport.setDialogController(new ServiceSetServiceGroupDialog(dialogSupport, selectedServiceGroup));
		dialogSupport.setTitle(SQLAnySupport.getString("SERVICE_SET_GROUP_DLG_WINT")); //$NON-NLS-1$
		dialogSupport.setResizable(true);
		dialogSupport.setStandardButtons(true);
		dialogSupport.setModal(true);

		return dialogSupport.render();
	}

	private ServiceSetServiceGroupDialog(SCDialogSupport dialogSupport, StringBuilder selectedServiceGroup) {
		// The page is a non-static inner class, so it cannot be created before super() runs. The
		// array slot is filled afterwards.
		super(dialogSupport, new SCPageController[1]);
		_selectedServiceGroup = selectedServiceGroup;
		_pageControllers[0] = new ServiceSetServiceGroupDialogPage(dialogSupport);
	}

	public void releaseResources() {
		// This only drops the reference. The caller's builder keeps whatever deploy appended.
		_selectedServiceGroup = null;
		super.releaseResources();
	}

	private class ServiceSetServiceGroupDialogPage extends SQLAnyBasePageController implements ItemListener,
			DocumentListener, ListSelectionListener, MouseListener {

		private SybRadioButton _newServiceGroupRadioButton;

		private SybLabel _serviceGroupNameTextLabel;

		private SQLAnyTextField _serviceGroupNameTextField;

		private SybRadioButton _existingServiceGroupRadioButton;

		private SQLAnyTable _serviceGroupsTable;

		private SybMultiLineLabel _serviceGroupsMultiLineLabel;

		/**
		 * Grid rows are: 0 description, 1 "new" radio, 2 name label and field, 3 "existing" radio,
		 * 4 group table. A gridwidth of 0 is GridBagConstraints.REMAINDER, so that cell spans the
		 * rest of its row.
		 */
		private ServiceSetServiceGroupDialogPage(SCDialogSupport dialogSupport) {
			super(dialogSupport);

			_serviceGroupsMultiLineLabel = new SybMultiLineLabel(
					SQLAnySupport.getString("SERVICE_SET_GROUP_DLG_SENC_GROUPS")); //$NON-NLS-1$
			super._panel.add(_serviceGroupsMultiLineLabel, 0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
					GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
			_newServiceGroupRadioButton = new SybRadioButton(
					SQLAnySupport.getString("SERVICE_SET_GROUP_DLG_RADB_NEW")); //$NON-NLS-1$
			super._panel.add(_newServiceGroupRadioButton, 0, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
					GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

			_serviceGroupNameTextField = new SQLAnyTextField();
			_serviceGroupNameTextField.setPreferredWidth(200);
			_serviceGroupNameTextLabel = new SybLabel(
					SQLAnySupport.getString("SERVICE_SET_GROUP_DLG_LBCM_SERVICE_GROUP_NAME")); //$NON-NLS-1$
			_serviceGroupNameTextLabel.setLabelFor(_serviceGroupNameTextField);
			super._panel.add(_serviceGroupNameTextLabel, 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
					GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT, 0, 0);
			super._panel.add(_serviceGroupNameTextField, 1, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
					GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

			_existingServiceGroupRadioButton = new SybRadioButton(
					SQLAnySupport.getString("SERVICE_SET_GROUP_DLG_RADC_EXISTING")); //$NON-NLS-1$
			super._panel.add(_existingServiceGroupRadioButton, 0, 3, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
					GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
			// One unnamed column and no header. deploy reads the name back from column 0.
			_serviceGroupsTable = new SQLAnyTable(new String[] { null });
			_serviceGroupsTable.setTableHeader(null);
			// Single selection guarantees that deploy reads exactly one group.
			_serviceGroupsTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			_serviceGroupsTable.getScrollPane().setPreferredSize(new Dimension(200, 200));
			super._panel.add(_serviceGroupsTable.getScrollPane(), 0, 4, 0, 1, 1.0, 1.0, GridBagConstraints.WEST,
					GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_INDENT, 0, 0);

			// The group makes the two radios exclusive. enableComponents treats every state except
			// "new selected" as choosing an existing group.
			SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] { _newServiceGroupRadioButton,
					_existingServiceGroupRadioButton });

			_init();
		}

		/**
		 * Rows appear in the order getAllGroups returns them. Listeners are attached only after
		 * the rows are filled, so filling the table fires none of them.
		 */
		private void _init() {
			Vector<String> groups = ServiceUtils.getAllGroups();
			int numGroups = groups.size();
			for (int i = 0; i < numGroups; i++) {
				String group = groups.get(i);
				_serviceGroupsTable.addRow(new Object[] { new SQLAnyIconTextData(ServiceBO.ICON_SERVICE_GROUP, group) });
			}

			_newServiceGroupRadioButton.addItemListener(this);
			_serviceGroupNameTextField.getDocument().addDocumentListener(this);
			_existingServiceGroupRadioButton.addItemListener(this);
			_serviceGroupsTable.addListSelectionListener(this);
			_serviceGroupsTable.addMouseListener(this);

		}

		/**
		 * This is re-run on every radio, text or selection change, so OK always matches the
		 * current choice.
		 */
		public void enableComponents() {
			boolean newSelected = _newServiceGroupRadioButton.isSelected();
			_serviceGroupNameTextLabel.setEnabled(newSelected);
			_serviceGroupNameTextField.setEnabled(newSelected);
			_serviceGroupsTable.setEnabled(!newSelected);

			if (newSelected) {
				// The name is trimmed, so a name of only spaces keeps OK disabled.
				setOkButtonEnabled(_serviceGroupNameTextField.getText().trim().length() > 0);
			} else {
				setOkButtonEnabled(_serviceGroupsTable.getSelectedRowCount() > 0);
			}
		}

		/**
		 * This relies on the OK rule in enableComponents: either the trimmed name is non-empty or
		 * a row is selected. For example, "  Web  " is appended as "Web".
		 */
		public boolean deploy() {
			if (_newServiceGroupRadioButton.isSelected()) {
				_selectedServiceGroup.append(_serviceGroupNameTextField.getText().trim());
			} else {
				int selectedRow = _serviceGroupsTable.getSelectedRow();
				_selectedServiceGroup.append(_serviceGroupsTable.getTextAt(selectedRow, 0));
			}
			return true;
		}

		public void showHelp(boolean languageSensitive) {
			SQLAnySupport.showHelpIndex("HELP_SQLANY_SERVICE_SET_GROUP_DLG", _dialogSupport, languageSensitive); //$NON-NLS-1$
		}

		public void releaseResources() {
			// Listeners are detached before the fields are nulled, so a late event cannot reach a
			// released component.
			_newServiceGroupRadioButton.removeItemListener(this);
			_serviceGroupNameTextField.getDocument().removeDocumentListener(this);
			_existingServiceGroupRadioButton.removeItemListener(this);

			_serviceGroupsTable.removeListSelectionListener(this);
			_serviceGroupsTable.removeMouseListener(this);
			// The table is destroyed after its listeners are removed and before its field is
			// cleared.
			_serviceGroupsTable.destroy();

			_newServiceGroupRadioButton = null;
			_serviceGroupNameTextLabel = null;
			_serviceGroupNameTextField = null;
			_existingServiceGroupRadioButton = null;
			_serviceGroupsTable = null;
			_serviceGroupsMultiLineLabel = null;

			super.releaseResources();
		}

		/* ================================================
		 * Implementation of ItemListener methods
		 * ===============================================*/
		/**
		 * An item in this ItemSelectable changed.
		 *
		 * @param	e	The ItemEvent object describing this ItemListener event.
		 */
		public void itemStateChanged(ItemEvent e) {
			enableComponents();
		}

		/* ================================================
		 * Implementation of DocumentListener methods
		 * ===============================================*/
		/**
		 * A change was made in the text of the Document that this Listener
		 * was registered on.
		 *
		 * @param	e	The DocumentEvent object describing this DocumentListener event.
		 */
		public void changedUpdate(DocumentEvent e) {
			enableComponents();
		}

		/**
		 * Some text was inserted into the Document that this Listener
		 * was registered on.
		 *
		 * @param	e	The DocumentEvent object describing this DocumentListener event.
		 */
		public void insertUpdate(DocumentEvent e) {
			enableComponents();
		}

		/**
		 * Some text was removed from the Document that this Listener
		 * was registered on.
		 *
		 * @param	e	The DocumentEvent object describing this DocumentListener event.
		 */
		public void removeUpdate(DocumentEvent e) {
			enableComponents();
		}

		/* ================================================
		 * Implementation of ListSelectionListener methods
		 * ===============================================*/
		/**
		 * The selection in the service groups table changed.
		 *
		 * @param	e	The ListSelectionEvent object describing this ListSelectionListener event.
		 */
		public void valueChanged(ListSelectionEvent e) {
			enableComponents();
		}

		/* ================================================
		 * Implementation of MouseListener methods
		 * ===============================================*/
		/**
		 * The mouse was clicked inside whatever component we've registered on.
		 *
		 * @param	e	InputEvent representing this MouseListener event.
		 */
		public void mouseClicked(MouseEvent e) {
			// A double-click on a selected row accepts the dialog without the OK button. deploy is
			// called explicitly so the name is appended before closing.
			if (e.getClickCount() > 1 && _serviceGroupsTable.getSelectedRowCount() > 0) {
				deploy();
				_dialogSupport.closeDialog(true);
				// The dialog's resources are released here, since this path does not return
				// through render's normal button handling.
				_dialogSupport.releaseResources();
			}
		}

		/**
		 * The mouse entered the component we've registered on.
		 *
		 * @param	e	InputEvent representing this MouseListener event.
		 */
		public void mouseEntered(MouseEvent e) {
		}

		/**
		 * The mouse exited the component we've registered on.
		 *
		 * @param	e	InputEvent representing this MouseListener event.
		 */
		public void mouseExited(MouseEvent e) {
		}

		/**
		 * The mouse button was pressed inside whatever component we've registered
		 * on.
		 *
		 * @param	e	InputEvent representing this MouseListener event.
		 */
		public void mousePressed(MouseEvent e) {
		}

		/**
		 * The mouse button was released inside whatever component we've registered
		 * on.
		 *
		 * @param	e	InputEvent representing this MouseListener event.
		 */
		public void mouseReleased(MouseEvent e) {
		}

	}

}
