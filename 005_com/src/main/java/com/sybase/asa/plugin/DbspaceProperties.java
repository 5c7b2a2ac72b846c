/*
 * Shows a modal, resizable properties dialog for one dbspace, with a single General page that
 * displays its name and type and lets its file name be edited. The outer constructor calls
 * beginModify on the dbspace, and the page's verify and deploy check and store the trimmed file
 * name. The outer deploy then calls doModify and redisplays the business object when doModify
 * returns true; cancel calls cancelModify instead. System dbspaces keep a read-only file name, so
 * their page skips both the check and the store. A button on the page opens the separate
 * preallocate-space dialog for the same dbspace.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Dbspace;
import com.sybase.asa.SAException;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyFileNameEditor;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.JSeparator;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Defines the properties dialog for DbspaceBO.
 *
 * @see DbspaceBO
 */
class DbspaceProperties extends SQLAnyBasePropertiesDialogController {

    /**
     * The page listens to the preallocate button through ActionListener and to edits of the file
     * name text through DocumentListener.
     */
    private class DbspacePropGeneralPage extends
        SQLAnyBasePropertiesPageController implements ActionListener,
        DocumentListener {

        SybLabel dbspaceIconLabel;
        SybLabel dbspaceNameLabel;
        SybLabel typeTextLabel;
        SybLabel typeLabel;
        SybLabel fileNameTextLabel;
        SQLAnyFileNameEditor fileNameEditor;
        SybButton preallocateSpaceButton;

        private DbspacePropGeneralPage(SCDialogSupport dialogSupport) {
            super(dialogSupport, Support.getString("TABP_GENERAL"));

            dbspaceIconLabel = new SybLabel(DbspaceBO.ICON_DBSPACE_L);
            dbspaceNameLabel = new SybLabel();

            // The icon occupies the first column and the name label takes the rest of the row (a
            // width of 0 is GridBagConstraints.REMAINDER); the type and file rows below follow the
            // same pattern.
            _panel.add(dbspaceIconLabel, 0, 0, 1, 1,
                0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS,
                0, 0);
            _panel.add(dbspaceNameLabel, 1, 0, 0, 1,
                0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS,
                0, 0);

            _panel.add(new JSeparator(), 0, 1, 0, 1,
                0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS,
                0, 0);

            typeTextLabel = new SybLabel(Support.getString("LABC_TYPE"));
            typeLabel = new SybLabel(Support.getString("LABL_DBSPACE"));

            _panel.add(typeTextLabel, 0, 2, 1, 1,
                0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS,
                0, 0);
            _panel.add(typeLabel, 1, 2, 0, 1,
                0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS,
                0, 0);

            _panel.add(new JSeparator(), 0, 3, 0, 1,
                0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS,
                0, 0);

            fileNameEditor = new SQLAnyFileNameEditor(
                Support.getString("DBSPACE_PROP_BTTE_BROWSE"),
                3, 34359738368L, "db");

            fileNameEditor.getTextField().setPreferredWidth(300);

            fileNameTextLabel = new SybLabel(Support.getString("DBSPACE_PROP_LBCM_FILE"));
            fileNameTextLabel.setLabelFor(
                fileNameEditor.getTextField());

            fileNameEditor.alignLeftLabel(fileNameTextLabel);

            _panel.add(fileNameTextLabel, 0, 4, 1, 1,
                0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);
            // Only the file editor has a horizontal weight of 1.0 with horizontal fill, so it is
            // what widens when the resizable dialog grows.
            _panel.add(fileNameEditor, 1, 4, 0, 1,
                1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _panel.add(new JSeparator(), 0, 5, 0, 1,
                0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS,
                0, 0);

            preallocateSpaceButton = new SybButton(Support.getString(
                "DBSPACE_PROP_BTTE_PREALLOCATE_SPACE_NOW"));

            _panel.add(preallocateSpaceButton, 1, 6, 0, 1,
                0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);
            // A fixed 250 by 100 area reserves space below the button, and the glue in the next
            // row takes all remaining weight in both directions, keeping the fields pinned to the
            // top.
            _panel.add(Box.createRigidArea(new Dimension(250, 100)),
                1, 7, 0, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            _panel.add(Box.createGlue(), 0, 8, 0, 1,
                1.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE,
                0, 0);

            _init();
        }

        private void _init() {

            // The editor gets the dialog support and is told whether the server is local before
            // its text is set.
            fileNameEditor.setDialogSupport(_dialogSupport);

            fileNameEditor.setConnectionLocal(
                _dbspace.getDatabase()
                .getServer().isLocal());

            dbspaceNameLabel.setText(_dbspace.getName());

            // The listeners are added only after the current file name is filled in, so loading
            // that value does not mark the page modified; every later insert, remove or change
            // does, through the three DocumentListener methods.
            fileNameEditor.setFileName(_dbspace.getFileName());

            fileNameEditor.addDocumentListener(this);
            preallocateSpaceButton.addActionListener(this);
        }

        public void enableComponents() {

            // For a system dbspace the file name and its label are disabled; the preallocate
            // button stays enabled.
            fileNameTextLabel.setEnabled(!_isSystem);
            fileNameEditor.setEnabled(!_isSystem);
        }

        private void _preallocateSpace() {

            // Opens the preallocate dialog over this one for the same business object; its result
            // is ignored, and the preallocation is carried out by that dialog's own deploy rather
            // than by this dialog's deploy.
            DbspacePreallocateSpaceDialog.showDialog(getJDialog(), _dbspaceBO);
        }

        public boolean verify() {

            // A system dbspace's file name cannot be edited, so there is nothing to check.
            if( _isSystem ) {
                return true;
            }

            // A name made only of whitespace, such as three spaces, trims to length 0 and is
            // rejected; focus goes back to the text field so the user can correct it.
            if( fileNameEditor.getFileName().trim().length() == 0 ) {
                Support.showError(getJDialog(),
                    Support.getString("DBSPACE_ERRM_FILE_NAME_EMPTY"));
                fileNameEditor.getTextField().requestFocusInWindow();

                return false;
            }

            return true;
        }

        public boolean deploy() {

            if( _isSystem ) {
                return true;
            }

            // Stores the trimmed name on the dbspace, so ' data.db ' becomes 'data.db'; the outer
            // deploy then calls doModify.
            _dbspace.setFileName(fileNameEditor.getFileName().trim());

            return true;
        }

        public void showHelp(boolean inModalContext) {

            Support.showHelpIndex("HELP_SA_DBSPACE_PROP_GENERAL", _dialogSupport, inModalContext);
        }

        public void releaseResources() {

            // Listeners are removed while the fields still refer to the widgets, since nulling the
            // fields first would leave nothing to remove them from.
            fileNameEditor.removeDocumentListener(this);
            preallocateSpaceButton.removeActionListener(this);

            dbspaceIconLabel = null;
            dbspaceNameLabel = null;
            typeTextLabel = null;
            typeLabel = null;
            fileNameTextLabel = null;
            fileNameEditor = null;
            preallocateSpaceButton = null;

            super.releaseResources();
        }

        /**
         * The preallocate button is the only component this page registers for actions, so any
         * action event opens that dialog.
         */
        public void actionPerformed(ActionEvent event) {

            _preallocateSpace();
        }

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

    private DbspaceBO _dbspaceBO;
    private Dbspace _dbspace;
    /**
     * Read once at construction; it decides whether the General page is editable, checked and
     * deployed.
     */
    private boolean _isSystem;

    /**
	Shows the Dbspace Properties dialog.

	@param owner the parent of the dialog.
	@param dbspaceBO the business object of the dbspace.
	@return <b>true</b> if OK was clicked - <b>false</b> otherwise
		(e.g. Cancel was clicked).
    */
    static boolean showDialog(Window owner, DbspaceBO dbspaceBO) {
        boolean retVal;
		Object[] titleArgs;
        SCDialogSupport dialogSupport = Support.createDialogSupport(owner);

        dialogSupport.setDialogController(
            new DbspaceProperties(dialogSupport, dbspaceBO));

        // The title is the localized title text with the business object's display name formatted
        // into it.
        titleArgs = new Object[] { dbspaceBO.getDisplayName() };
        dialogSupport.setTitle(MessageText.format(Support.getString(
			   "DBSPACE_PROP_WINT"), titleArgs));

        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setModal(true);
        retVal = dialogSupport.render();
        
        return retVal;
    }

    private DbspaceProperties(SCDialogSupport dialogSupport,
            DbspaceBO dbspaceBO) {
        super(dialogSupport, new SCPageController[1]);

        _dbspaceBO = dbspaceBO;
        _dbspace = _dbspaceBO.getDbspace();
        _isSystem = _dbspace.isSystem();

		_pageControllers[0] = new DbspacePropGeneralPage(dialogSupport);

		// Starts the modification that deploy commits with doModify or cancel discards with
		// cancelModify; it runs after the page has read the current file name.
		_dbspace.beginModify();
    }

    public boolean deploy() {
		boolean retVal;

		try {
			// When doModify returns true the business object is redisplayed; the modified state is
			// cleared whether or not anything was applied.
			if( _dbspace.doModify() ) {
				_dbspaceBO.redisplay();
			}
			
			clearModified();

			retVal = true;
		} catch(SAException saex) {
			// On failure the error is shown, and because clearModified is skipped, the modified
			// state stays set.
			Support.showSAException(getJDialog(), saex,
				Support.getString("DBSPACE_ERRM_MODIFY_FAILED"));

			retVal = false;
		}

        return retVal;
    }

    public boolean cancel() {
		// Discards the pending modification and always returns true, so cancelling is never
		// refused.
		_dbspace.cancelModify();
		
		return true;
	}

    public void releaseResources() {

        _dbspaceBO = null;
        _dbspace = null;

        super.releaseResources();
    }
}
