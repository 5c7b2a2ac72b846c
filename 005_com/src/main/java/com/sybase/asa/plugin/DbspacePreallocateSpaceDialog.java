/*
 * Shows a modal dialog that asks how much space to preallocate for one dbspace and then asks the
 * dbspace to preallocate it. showDialog builds the outer controller, whose constructor stores the
 * dbspace and then creates the single page; the page reads that dbspace while it builds its
 * widgets. When OK is pressed, the page's deploy copies the spinner value and the selected unit
 * code into the outer fields _amount and _units. The outer deploy then passes those fields to
 * Dbspace.preallocateSpace, so it relies on the page having deployed first.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Dbspace;
import com.sybase.asa.SAException;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyIntegerSpinner;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextUserData;
import com.sybase.util.SybLabel;

import java.awt.GridBagConstraints;
import java.awt.Window;

/**
 * Defines the Preallocate Space dialog for DbspaceBO.
 *
 * @see DbspaceBO
 */
class DbspacePreallocateSpaceDialog extends SQLAnyBaseDialogController {

    /**
     * Single page of the dialog; it owns the input widgets but keeps no result of its own, writing
     * the chosen amount and unit code into the enclosing dialog's fields.
     */
    private class DbspacePreallocateSpaceDialogPage extends SQLAnyBasePageController {

        private SybLabel preallocateSpaceLabel;
        private SQLAnyIntegerSpinner amountSpinner;
        private SQLAnyComboBox unitsComboBox;

        private DbspacePreallocateSpaceDialogPage(SCDialogSupport dialogSupport) {
            super(dialogSupport);

            amountSpinner = new SQLAnyIntegerSpinner(1, 1, Integer.MAX_VALUE);

            preallocateSpaceLabel = new SybLabel();
            preallocateSpaceLabel.setLabelFor(amountSpinner);

            // Legacy databases do not offer the bytes unit
            if( _dbspace.getDatabase().isLegacy() ) {
                // Each entry pairs a localized label with a Byte unit code fixed per unit rather
                // than by list position, so leaving out the bytes entry (code 1) keeps every other
                // unit on the same code that deploy reads back.
                unitsComboBox = new SQLAnyComboBox(new Object[] {
                    new SQLAnyTextUserData(Support.getString("DBSPACE_PREALLOC_PAGES"),
                        new Byte((byte) 0)),
                    new SQLAnyTextUserData(Support.getString("DBSPACE_PREALLOC_KILOBYTES"),
                        new Byte((byte) 2)),
                    new SQLAnyTextUserData(Support.getString("DBSPACE_PREALLOC_MEGABYTES"),
                        new Byte((byte) 3)),
                    new SQLAnyTextUserData(Support.getString("DBSPACE_PREALLOC_GIGABYTES"),
                    new Byte((byte) 4)),
                    new SQLAnyTextUserData(Support.getString("DBSPACE_PREALLOC_TERABYTES"),
                            new Byte((byte) 5))
                });
            } else {
                unitsComboBox = new SQLAnyComboBox(new Object[] {
                    new SQLAnyTextUserData(Support.getString("DBSPACE_PREALLOC_PAGES"),
                        new Byte((byte) 0)),
                    new SQLAnyTextUserData(Support.getString("DBSPACE_PREALLOC_BYTES"),
                    new Byte((byte) 1)),
                    new SQLAnyTextUserData(Support.getString("DBSPACE_PREALLOC_KILOBYTES"),
                        new Byte((byte) 2)),
                    new SQLAnyTextUserData(Support.getString("DBSPACE_PREALLOC_MEGABYTES"),
                        new Byte((byte) 3)),
                    new SQLAnyTextUserData(Support.getString("DBSPACE_PREALLOC_GIGABYTES"),
                    new Byte((byte) 4)),
                    new SQLAnyTextUserData(Support.getString("DBSPACE_PREALLOC_TERABYTES"),
					       new Byte((byte) 5))
                });
            }

            // The label takes the first row by itself; the spinner and the combo box share the
            // second row with equal 0.5 weights, anchored NORTHEAST and NORTHWEST so the pair
            // meets in the middle.
            _panel.add(preallocateSpaceLabel, 0, 0, 0, 1, 0.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(amountSpinner, 0, 1, 1, 1, 0.5, 1.0, GridBagConstraints.NORTHEAST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(unitsComboBox, 1, 1, 1, 1, 0.5, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);

            // Runs after all widgets exist because it writes into the label created above.
            _init();
        }

        private void _init() {
            // The dbspace name is formatted into the prompt, so the prompt names the dbspace being
            // changed.
            preallocateSpaceLabel.setText(MessageText.format(Support.getString(
                    "DBSPACE_PREALLOCATE_DLG_QUEM_AMOUNT"),
                new Object[] { _dbspace.getName() }));
        }

        public void enableComponents() {

            // The units choice is enabled only when the server reports support for preallocation
            // units; a disabled combo box still holds a selection, and deploy reads it either way.
            unitsComboBox.setEnabled(_dbspace.getDatabase().getServer().isDbspacePreallocateUnitsSupported());
        }

        public boolean deploy() {

            _amount = amountSpinner.getIntValue();

            // The selected user data is the Byte attached to the chosen entry, unboxed here into
            // the unit code kept in _units.
            _units = ((Byte)unitsComboBox.getSelectedUserData()).byteValue();

            // Always succeeds; any failure appears later, when the outer deploy makes the server
            // call.
            return true;
        }

        public void showHelp(boolean inModalContext) {

            Support.showHelpIndex("HELP_SA_DBSPACE_PREALLOCATE_DLG", _dialogSupport, inModalContext);
        }

        public void releaseResources() {

            super.releaseResources();
        }
    }

    private DbspaceBO _dbspaceBO;
    private Dbspace _dbspace;
    /**
     * _amount and _units are written only by the page's deploy and read only by the outer deploy.
     */
    private int _amount;
    private byte _units;

    /**
	Shows the Preallocate Space dialog.

	@param owner the parent of the dialog.
	@param dbspaceBO the business object of the dbspace.
	@return <b>true</b> if OK was clicked - <b>false</b> otherwise
		(e.g. Cancel was clicked).
    */
    static boolean showDialog(Window owner, DbspaceBO dbspaceBO) {
        boolean retVal;
        // All settings are applied before render, which shows the dialog and supplies the value
        // returned to the caller.
        SCDialogSupport dialogSupport = Support.createDialogSupport(owner);

        dialogSupport.setDialogController(
            new DbspacePreallocateSpaceDialog(dialogSupport, dbspaceBO));

        dialogSupport.setTitle(Support.getString("DBSPACE_PREALLOCATE_DLG_WINT"));

        dialogSupport.setResizable(false);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setModal(true);
        retVal = dialogSupport.render();

        return retVal;
    }

    private DbspacePreallocateSpaceDialog(SCDialogSupport dialogSupport,
            DbspaceBO dbspaceBO) {
        // One page slot, filled below once _dbspace has been assigned.
        super(dialogSupport, new SCPageController[1]);

        _dbspaceBO = dbspaceBO;
        // Must be assigned before the page is created, because the page constructor and its _init
        // call _dbspace.getDatabase() and _dbspace.getName().
        _dbspace = _dbspaceBO.getDbspace();


		_pageControllers[0] = new DbspacePreallocateSpaceDialogPage(
           dialogSupport);
    }

    public boolean deploy() {
        boolean retVal;

		try {
			// Sends the amount and unit code captured by the page; for example, an amount of 10
			// with the megabytes entry selected passes 10 and code 3.
			_dbspace.preallocateSpace(_amount, _units);

			retVal = true;
		} catch(SAException saex) {
			// The failure is shown in an error box over this dialog, and false is returned to the
			// dialog framework instead of letting the exception escape.
			Support.showSAException(getJDialog(), saex,
				Support.getString("DBSPACE_ERRM_PREALLOCATE_SPACE_FAILED"));

			retVal = false;
		}

        return retVal;
    }

    public void releaseResources() {

        // Drops the references to the business object and the dbspace before the base class
        // releases its own resources.
        _dbspaceBO = null;
        _dbspace = null;

        super.releaseResources();
    }
}
