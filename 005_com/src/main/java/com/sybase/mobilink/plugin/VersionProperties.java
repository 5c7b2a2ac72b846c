/*
 * Shows a modal properties dialog for one version, with a single General page for its name and
 * description. The constructor opens an edit session on the Version with beginModify. The page's
 * deploy copies the trimmed name and the description onto the Version, and the dialog's deploy
 * commits them with doModify, refreshing the item's name only when doModify returns true. cancel
 * ends the session with cancelModify instead. Edits to either text field mark the page modified
 * through its document listeners.
 */
package com.sybase.mobilink.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.mobilink.MLException;
import com.sybase.mobilink.Version;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.MessageText;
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

class VersionProperties extends SQLAnyBasePropertiesDialogController {
    
    /**
     * The title is formatted from the item's current display name; returns the render result.
     */
    static boolean showDialog(Window owner, VersionBO versionBO)
    {
        SCDialogSupport dialogSupport = Support.createDialogSupport(owner);
        dialogSupport.setDialogController(new VersionProperties(dialogSupport,
                versionBO));
        dialogSupport.setTitle(
                MessageText.format(
                        Support.getString("VERSION_PROP_WINT"),
                        new Object[] { versionBO.getDisplayName() }));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setModal(true);

        return dialogSupport.render();
    }
    
    private VersionBO _versionBO;
    private Version _version;
    
    private VersionProperties(SCDialogSupport dialogSupport,
                              VersionBO versionBO)
    {
        // Holds the single General page.
        super(dialogSupport, new SCPageController[1]);
        
        _versionBO = versionBO;
        _version = versionBO.getVersion();
        
        _pageControllers[0] = new VersionPropGeneralPage(dialogSupport);
        
        // Opens the edit session before the page is shown; deploy closes it with doModify and
        // cancel with cancelModify.
        _version.beginModify();
    }
    
    public boolean deploy()
    {
        try
        {
            // Item text is refreshed only when doModify returns true; clearModified runs in both
            // cases, so the dialog no longer counts as changed.
            if (_version.doModify())
            {
                _versionBO.setDisplayName(_version.getName());
                _versionBO.redisplay();
            }
            
            clearModified();

            return true;
        }
        catch(MLException mle)
        {
            // On failure the error is shown and false returned; clearModified is skipped, so the
            // changes stay marked as modified.
            Support.showMLException(getJDialog(), mle,
                Support.getString("VERSION_ERRM_MODIFY_FAILED"));       
            
            return false;
        }
    }
    
    public boolean cancel()
    {
        // Discards the pending changes on the Version, and closing is always allowed.
        _version.cancelModify();
        
        return true;
    }
    
    public void releaseResources()
    {
        _versionBO = null;
        _version = null;
        
        super.releaseResources();
    }
    
    //-------------------------------------------------------------------------

    private class VersionPropGeneralPage extends SQLAnyBasePropertiesPageController
                                         implements DocumentListener
    {
        /**
         * Fields of the General page; the type label is fixed text and the id label is read-only.
         */
        private SybLabel _versionIconLabel;
        private SQLAnyTextField _versionNameTextField;
        private SybLabel _typeTextLabel;
        private SybLabel _typeLabel;
        private SybLabel _idTextLabel;
        private SybLabel _idLabel;
        private SybLabel _descriptionTextLabel;
        private SQLAnyTextArea _descriptionTextArea;
        
        private VersionPropGeneralPage(SCDialogSupport dialogSupport)
        {
            super(dialogSupport, Support.getString("TABP_GENERAL"));

            _versionIconLabel = new SybLabel();

            // Row 0 holds the large icon and the editable name; separators in rows 1 and 4 frame
            // the read-only type and id rows.
            _panel.add(_versionIconLabel, 0, 0, 1, 1,
                    0.0D, 0.0D, GridBagConstraints.WEST,
                    GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            _versionNameTextField = new SQLAnyTextField();

            _panel.add(_versionNameTextField, 1, 0, 0, 1,
                    1.0D, 0.0D, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            _panel.add(new JSeparator(), 0, 1, 0, 1,
                    0.0D, 0.0D, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            _typeTextLabel =
                    new SybLabel(Support.getString("LABC_TYPE"));
            _typeLabel =
                    new SybLabel(Support.getString("LABL_VERSION"));

            _panel.add(_typeTextLabel, 0, 2, 1, 1,
                    0.0D, 0.0D, GridBagConstraints.WEST,
                    GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            _panel.add(_typeLabel, 1, 2, 1, 1,
                    0.0D, 0.0D, GridBagConstraints.WEST,
                    GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            _idTextLabel =
                    new SybLabel(Support.getString("LABC_ID"));
            _idLabel = new SybLabel();

            _panel.add(_idTextLabel, 0, 3, 1, 1,
                    0.0D, 0.0D, GridBagConstraints.WEST,
                    GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            _panel.add(_idLabel, 1, 3, 1, 1,
                    0.0D, 0.0D, GridBagConstraints.WEST,
                    GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            _panel.add(new JSeparator(), 0, 4, 0, 1,
                    0.0D, 0.0D, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            // The scroll pane, not the text area, goes into the grid; it takes all spare space
            // both ways (weights 1.0, fill BOTH) from a preferred size of 250 by 100.
            _descriptionTextArea = new SQLAnyTextArea();
            _descriptionTextArea.getScrollPane().setPreferredSize(
                    new Dimension(250, 100));

            _descriptionTextLabel =
                    new SybLabel(Support.getString("VERSION_PROP_LBCM_DESCRIPTION"));
            _descriptionTextLabel.setLabelFor(_descriptionTextArea);

            _panel.add(_descriptionTextLabel, 0, 5, 1, 1,
                    0.0D, 0.0D, GridBagConstraints.NORTHWEST,
                    GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            _panel.add(_descriptionTextArea.getScrollPane(), 1, 5, 1, 1,
                    1.0D, 1.0D, GridBagConstraints.WEST,
                    GridBagConstraints.BOTH,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            _init();
        }

        /**
         * Fields are filled before the listeners are attached, so loading the current values does
         * not mark the page modified.
         */
        private void _init()
        {
            _versionIconLabel.setIcon(_versionBO.getLargeImage());

            _versionNameTextField.setText(_version.getName());
            _idLabel.setText(String.valueOf(_version.getId()));
            _descriptionTextArea.setText(_version.getDescription());

            _versionNameTextField.getDocument().addDocumentListener(this);
            _descriptionTextArea.getDocument().addDocumentListener(this);
        }

        /**
         * Rejects a name that is empty after trimming, such as "  ", and puts focus back on the
         * field; the description may be empty.
         */
        public boolean verify()
        {
            if (_versionNameTextField.getText().trim().length() == 0)
            {
                Support.showError(getJDialog(),
                    Support.getString("VERSION_ERRM_NAME_EMPTY"));
                _versionNameTextField.requestFocusInWindow();
                
                return false;
            }
            
            return true;
        }
        
        public boolean deploy()
        {            
            // The name is trimmed but the description is stored exactly as typed.
            _version.setName(_versionNameTextField.getText().trim());
            _version.setDescription(_descriptionTextArea.getText());
            
            return true;
        }
        
        public void showHelp(boolean invokedFromWithinWizard)
        {
            Support.showHelpIndex("HELP_ML_VERSION_PROP_GENERAL",
                                  _dialogSupport, invokedFromWithinWizard);
        }

        public void releaseResources()
        {
            // Listeners are removed before the widget references are cleared.
            _versionNameTextField.getDocument().removeDocumentListener(this);
            _descriptionTextArea.getDocument().removeDocumentListener(this);
            
            _versionIconLabel = null;
            _versionNameTextField = null;
            _typeTextLabel = null;
            _typeLabel = null;
            _idTextLabel = null;
            _idLabel = null;
            _descriptionTextLabel = null;
            _descriptionTextArea = null;
            
            super.releaseResources();
        }

        // implementation of DocumentListener interface

        public void changedUpdate(DocumentEvent de)
        {
            // Any edit to the name or the description marks the page modified, even if the text
            // ends up as it was.
            setModified(true);
        }

        public void insertUpdate(DocumentEvent de)
        {
            setModified(true);
        }

        public void removeUpdate(DocumentEvent de)
        {
            setModified(true);
        }
    }
}
