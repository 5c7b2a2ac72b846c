/*
 * Shows a modal, resizable dialog that lists either every service or every service group, lets the
 * user pick one or more rows, and appends the picked entries to a list the caller supplies. The
 * static entry point attaches a controller holding one page to a dialog support object. The page
 * fills a one-column table and keeps OK enabled only while a row is selected. On OK or a
 * double-click it copies the selected rows' user data arrays into the caller's list.
 */
package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.ServiceUtils;
import com.sybase.util.SybLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Dialog for adding service dependencies.
 */
class ServiceAddDependenciesDialog extends SQLAnyBaseDialogController {


	//-------------------------------------------------------------------------
	// Public methods
	//-------------------------------------------------------------------------

	static boolean showDialog(
		Window parent,
		boolean isServices,
		ArrayList<String[]> selectedDependencies) {
		// The controller and every window setting are applied before render, which displays the
		// dialog; its boolean result is passed back unchanged.
		SCDialogSupport dsupport = SQLAnySupport.createDialogSupport(parent);
		dsupport.setDialogController(
			new ServiceAddDependenciesDialog(
				dsupport,
				isServices,
				selectedDependencies));
		// The title key follows isServices, so the same dialog serves both lists.
		dsupport.setTitle(
			SQLAnySupport.getString(isServices
				? "SERVICE_ADD_DEPENDENCIES_DLG_WINT_SERVICES"
				: "SERVICE_ADD_DEPENDENCIES_DLG_WINT_SERVICE_GROUPS"));
		dsupport.setResizable(true);
		dsupport.setStandardButtons(true);
		dsupport.setModal(true);
		return dsupport.render();
	}


	//-------------------------------------------------------------------------
	// Overridden methods
	//-------------------------------------------------------------------------

	public void releaseResources() {
		// Drops only this reference to the caller's list; the list and anything already added to
		// it stay with the caller.
		_selectedDependencies = null;
		super.releaseResources();
	}


	//-------------------------------------------------------------------------
	// Private methods
	//-------------------------------------------------------------------------

	private ServiceAddDependenciesDialog(
		SCDialogSupport dialogSupport,
		boolean isServices,
		ArrayList<String[]> selectedDependencies) {
		// The base class receives a one-slot page array, and slot 0 is filled below.
		super(dialogSupport, new SCPageController[1]);
		// Both fields must be set before the page is built, because the page constructor runs
		// _init, which reads _isServices to choose what to list.
		_isServices = isServices;
		_selectedDependencies = selectedDependencies;
		_pageControllers[0] =
			new ServiceAddDependenciesDialogPage(dialogSupport);
	}


	//=========================================================================
	// Inner classes definition
	//=========================================================================


	//-------------------------------------------------------------------------
	// Page
	//-------------------------------------------------------------------------

	/**
	 * Page for adding dependencies of service or service group.
	 */
	private class ServiceAddDependenciesDialogPage
		extends SQLAnyBasePageController
		implements ListSelectionListener, MouseListener {


		//---------------------------------------------------------------------
		// Constructor
		//---------------------------------------------------------------------

		private ServiceAddDependenciesDialogPage(SCDialogSupport dialogSupport) {
			super(dialogSupport);
			// The table has one column with a null name and no header; each row holds a single
			// icon-text cell whose user data is a String array.
			_dependenciesTable = new SQLAnyTable(new String[]{null});
			_dependenciesTable.setTableHeader(null);
			_dependenciesTable.getScrollPane().setPreferredSize(new Dimension(250, 250));
			_dependenciesTextLabel = new SybLabel();
			_dependenciesTextLabel.setLabelFor(_dependenciesTable);
			// The label takes the top cell without stretching; the scroll pane goes in the row
			// below with weights 1.0 and BOTH fill, so it takes up any resizing of the dialog.
			_panel.add(
				_dependenciesTextLabel,
				0, 0, 0, 1,
				0.0, 0.0,
				GridBagConstraints.WEST,
				GridBagConstraints.NONE,
				SQLAnyPanelConstants.INSETS,
				0, 0);
			_panel.add(
				_dependenciesTable.getScrollPane(),
				0, 1, 0, 1,
				1.0, 1.0,
				GridBagConstraints.WEST,
				GridBagConstraints.BOTH,
				SQLAnyPanelConstants.INSETS,
				0, 0);
			_init();
		}


		//---------------------------------------------------------------------
		// Private methods
		//---------------------------------------------------------------------

		private void _init() {
			// For services, each entry from getAllServices is cast to String[]; element 0 is the
			// row text and the whole array becomes the row's user data.
			if (_isServices) {
				_dependenciesTextLabel.setText(
					SQLAnySupport.getString(
						"SERVICE_ADD_DEPENDENCIES_DLG_SNCM_SERVICES"));
				Vector allServices = ServiceUtils.getAllServices();
				int count = allServices.size();
				for (int i = 0; i < count; i++) {
					String[] infos = (String[]) allServices.get(i);
					_dependenciesTable.addRow(
						new Object[]{
							new SQLAnyIconTextUserData(
								ServiceBO.ICON_SERVICE, infos[0], infos)
						});
				}
			} else {
				_dependenciesTextLabel.setText(
					SQLAnySupport.getString(
						"SERVICE_ADD_DEPENDENCIES_DLG_SNCM_SERVICE_GROUPS"));
				// Groups arrive as plain Strings, so each one is wrapped as {name, null} to give
				// the same String[] shape that deploy hands back for services.
				Vector allServiceGroups = ServiceUtils.getAllGroups();
				int count = allServiceGroups.size();
				for (int i = 0; i < count; i++) {
					String serviceGroup = (String) allServiceGroups.get(i);
					_dependenciesTable.addRow(
						new Object[]{
							new SQLAnyIconTextUserData(
								ServiceBO.ICON_SERVICE_GROUP,
								serviceGroup,
								new String[]{serviceGroup, null})
						});
				}
			}
			// Listeners are attached only after the rows are added, and releaseResources removes
			// them again.
			_dependenciesTable.addListSelectionListener(this);
			_dependenciesTable.addMouseListener(this);
		}


		//---------------------------------------------------------------------
		// Overridden methods
		//---------------------------------------------------------------------

		public void enableComponents() {
			// OK is enabled only while one or more rows are selected; valueChanged calls this on
			// every selection change.
			setOkButtonEnabled(_dependenciesTable.getSelectedRowCount() > 0);
		}

		public boolean deploy() {
			// Appends the user data array of each selected row, in selected-row order, to the
			// caller's list. The list is not cleared first, so earlier entries remain. The method
			// always reports success.
			int[] selectedRows = _dependenciesTable.getSelectedRows();
			int count = selectedRows.length;
			for (int i = 0; i < count; i++) {
				_selectedDependencies.add((String[]) _dependenciesTable.getUserDataAt(selectedRows[i], 0));
			}
			return true;
		}

		public void showHelp(boolean onButtonClick) {
			SQLAnySupport.showHelpIndex(
				_isServices
					? "HELP_SQLANY_SERVICE_ADD_DEPENDENCIES_DLG_SERVICES"
					: "HELP_SQLANY_SERVICE_ADD_DEPENDENCIES_DLG_SERVICE_GROUPS",
				_dialogSupport,
				onButtonClick);
		}

		public void releaseResources() {
			// Listeners come off before the table is destroyed and the references are dropped, so
			// no event reaches a page whose fields are null.
			_dependenciesTable.removeListSelectionListener(this);
			_dependenciesTable.removeMouseListener(this);
			_dependenciesTable.destroy();
			_dependenciesTextLabel = null;
			_dependenciesTable = null;
			super.releaseResources();
		}


		//---------------------------------------------------------------------
		// ListSelectionListener implementation
		//---------------------------------------------------------------------

		public void valueChanged(ListSelectionEvent e) {
			enableComponents();
		}


		//---------------------------------------------------------------------
		// MouseListener implementation
		//---------------------------------------------------------------------

		public void mouseClicked(MouseEvent e) {
			// A double-click with a selection acts like OK: it appends the selection, closes the
			// dialog with a true result and releases the dialog's resources. A double-click with
			// nothing selected does nothing.
			if (e.getClickCount() > 1) {
				if (_dependenciesTable.getSelectedRowCount() > 0) {
					deploy();
					_dialogSupport.closeDialog(true);
					_dialogSupport.releaseResources();
				}
			}
		}
		public void mouseEntered(MouseEvent e) {
		}
		public void mouseExited(MouseEvent e) {
		}
		public void mousePressed(MouseEvent e) {
		}
		public void mouseReleased(MouseEvent e) {
		}


		//---------------------------------------------------------------------
		// Members
		//---------------------------------------------------------------------

		private SybLabel _dependenciesTextLabel;
		private SQLAnyTable _dependenciesTable;

	}


	//=========================================================================
	// Members
	//=========================================================================

	private boolean _isServices;
	/**
	 * Caller-owned output list that deploy appends to; null after releaseResources.
	 */
	private ArrayList<String[]> _selectedDependencies;

}
