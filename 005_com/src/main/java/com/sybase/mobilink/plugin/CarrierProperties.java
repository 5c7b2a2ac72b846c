/*
 * Builds a modal, resizable properties dialog for one carrier with two tabs, General and
 * Miscellaneous, whose page controllers read and write the same Carrier held by the outer dialog.
 * The constructor calls beginModify on that carrier. The modify is then ended either by the
 * dialog's deploy, through doModify, or by cancel, through cancelModify. Each page fills its
 * controls from the carrier in _init and attaches its listeners only afterwards, so later edits
 * are what call setModified. The page deploy methods copy the control values onto the carrier, and
 * the dialog's deploy commits them and refreshes the tree node.
 */
package com.sybase.mobilink.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.mobilink.Carrier;
import com.sybase.mobilink.MLException;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyGroupBoxGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Box;
import javax.swing.JSeparator;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Dialog controller that owns the carrier being edited; the two inner page classes reach
 * _carrierBO and _carrier through the enclosing instance.
 */
class CarrierProperties extends SQLAnyBasePropertiesDialogController {
    /**
     * Tree node for the carrier; it supplies the icon, the carrier set used for the name-conflict
     * check, and the node to rename and redisplay after a successful commit.
     */
    private CarrierBO _carrierBO;
    /**
     * Carrier whose properties the pages load and store; it is fetched once from _carrierBO in the
     * constructor.
     */
    private Carrier _carrier;

    /**
     * Creates the dialog support for the parent window and installs a new controller. The node's
     * display name is formatted into the CARRIER_PROP_WINT title. The method returns whatever
     * render reports once the modal dialog closes.
     */
    static boolean showDialog(Window window, CarrierBO bo) {
        SCDialogSupport ds = Support.createDialogSupport(window);

        ds.setDialogController(new CarrierProperties(ds, bo));

        ds.setTitle(MessageText.format(Support.getString("CARRIER_PROP_WINT"), new Object[] {bo.getDisplayName()}));
        ds.setResizable(true);
        ds.setStandardButtons(true);
        ds.setModal(true);

        return ds.render();
    }

    private CarrierProperties(SCDialogSupport ds, CarrierBO bo) {
        // The page array starts with two empty slots, which are filled just below: index 0 holds
        // the General page and index 1 the Miscellaneous page.
        super(ds, new SCPageController[2]);

        _carrierBO = bo;
        _carrier = bo.getCarrier();

        _pageControllers[0] = new CarrierPropGeneralPage(ds);
        _pageControllers[1] = new CarrierPropMiscellaneousPage(ds);

        /*
         * The modify operation belongs to the dialog rather than to the page controllers, so it is begun here.
         */
        _carrier.beginModify();
    }

    /**
     * Commits the pending modification. When doModify returns true, the node takes the carrier's
     * possibly new name and is redisplayed. A false result skips that refresh but still clears the
     * modified flag and returns true. An MLException shows an error and returns false, and
     * clearModified is not reached in that case.
     */
    public boolean deploy() {
        try {
            if (_carrier.doModify()) {
                _carrierBO.setDisplayName(_carrier.getName());
                _carrierBO.redisplay();
            }

            clearModified();
            return true;
        } catch (MLException e) {
            Support.showMLException(getJDialog(), e, Support.getString("CARRIER_ERRM_MODIFY_FAILED"));
            return false;
        }
    }

    /**
     * Returns true in every case, so cancelling the dialog can never be refused.
     */
    public boolean cancel() {
        /*
         * The modify was started in the dialog itself, so it has to be cancelled here.
         */
        _carrier.cancelModify();
        return true;
    }

    @Override
    public void releaseResources() {
        // The references are dropped before the base release, so this controller must not be used
        // afterwards.
        _carrierBO = null;
        _carrier = null;
        super.releaseResources();
    }

    /**
     * General tab with the name, a fixed type label, the enabled check box and the description.
     * This one page object is the document listener for both text controls and the item listener
     * for the check box.
     */
    private class CarrierPropGeneralPage extends SQLAnyBasePropertiesPageController
            implements DocumentListener, ItemListener {
        private SybLabel _carrierIconLabel = new SybLabel();
        private SQLAnyTextField _carrierNameTextField = new SQLAnyTextField();
        private SybLabel _typeTextLabel;
        private SybLabel _typeLabel;
        private SybCheckBox _enabledCheckBox;
        private SybLabel _descriptionTextLabel;
        private SQLAnyTextArea _descriptionTextArea;

        private CarrierPropGeneralPage(SCDialogSupport ds) {
            super(ds, Support.getString("TABP_GENERAL"));

            /*
             * Carrier icon and name field.
             */
            _panel.add(_carrierIconLabel, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            // The arguments follow the GridBagConstraints constructor order, so the third number,
            // 0, is REMAINDER. The name field therefore spans the rest of row 0, and its weightx
            // of 1 lets it take the extra width.
            _panel.add(_carrierNameTextField, 1, 0, 0, 1, 1, 0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(new JSeparator(), 0, 1, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            /*
             * Carrier type.
             */
            _typeTextLabel = new SybLabel(Support.getString("LABC_TYPE"));
            // The type is shown as fixed text rather than as an editable control, so deploy never
            // writes it back.
            _typeLabel = new SybLabel(Support.getString("LABL_CARRIER"));
            _panel.add(_typeTextLabel, 0, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_typeLabel, 1, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(new JSeparator(), 0, 3, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            _enabledCheckBox = new SybCheckBox(Support.getString("CARRIER_PROP_CHKB_ENABLED"));
            _panel.add(_enabledCheckBox, 0, 4, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _panel.add(new JSeparator(), 0, 5, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            /*
             * Description.
             */
            _descriptionTextArea = new SQLAnyTextArea();
            // The size is set on the scroll pane because the scroll pane, not the text area, is
            // what gets added to the panel below.
            _descriptionTextArea.getScrollPane().setPreferredSize(new Dimension(300, 100));

            _descriptionTextLabel = new SybLabel(Support.getString("CARRIER_PROP_LBCM_DESCRIPTION"));
            _descriptionTextLabel.setLabelFor(_descriptionTextArea);
            _panel.add(_descriptionTextLabel, 0, 6, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            // Weights of 1 in both directions and fill BOTH let the description take the extra
            // room when the resizable dialog grows.
            _panel.add(_descriptionTextArea.getScrollPane(), 1, 6, 1, 1, 1, 1, GridBagConstraints.WEST,
                    GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0);

            _init();
        }

        /**
         * Controls are filled before the listeners are added. With the listeners added first,
         * setText would fire insertUpdate and mark the page modified as soon as it opened.
         */
        private void _init() {
            _carrierIconLabel.setIcon(CarrierProperties.this._carrierBO.getLargeImage()); // show the large icon
            _carrierNameTextField.setText(CarrierProperties.this._carrier.getName());
            _enabledCheckBox.setSelected(CarrierProperties.this._carrier.isEnabled());
            _descriptionTextArea.setText(CarrierProperties.this._carrier.getDescription());

            _carrierNameTextField.getDocument().addDocumentListener(this);
            _enabledCheckBox.addItemListener(this);
            _descriptionTextArea.getDocument().addDocumentListener(this);
        }

        /**
         * Rejects a name that is empty after trimming; for example, "   " fails. A trimmed name
         * that differs from the carrier's current name is looked up in the carrier set, and any
         * existing item blocks the change. An unchanged name skips the lookup, so the carrier
         * never conflicts with itself. String.equals is case-sensitive, so changing only the case
         * of the name still triggers the lookup.
         */
        public boolean verify() {
            // validate carrier name!
            String sName = _carrierNameTextField.getText().trim();

            if (_carrierNameTextField.getText().trim().length() == 0) {
                Support.showError(getJDialog(), Support.getString("CARRIER_ERRM_NAME_EMPTY"));
                _carrierNameTextField.requestFocusInWindow();
                return false;
            }

            // Make sure it doesn't conflict:
            if (!sName.equals(CarrierProperties.this._carrier.getName())) {
                try {
                    if (CarrierProperties.this._carrierBO.getCarrierSetBO().getItem(sName) != null) {
                        Support.showError(getJDialog(), Support.getString("CARRIER_ERRM_NAME_EXISTS"));
                        _carrierNameTextField.requestFocusInWindow();
                        return false;
                    }
                } catch (SQLAnyException e) {
                    Support.showSQLAnyException(getJDialog(), e);
                    return false;
                }
            }
            return true;
        }

        /**
         * The name is trimmed the same way verify checked it, but the description is stored
         * exactly as typed. These values are committed by the outer deploy's call to doModify.
         */
        public boolean deploy() {
            CarrierProperties.this._carrier.setName(_carrierNameTextField.getText().trim());
            CarrierProperties.this._carrier.setEnabled(_enabledCheckBox.isSelected());
            CarrierProperties.this._carrier.setDescription(_descriptionTextArea.getText());

            return true;
        }

        public void showHelp(boolean useContents) {
            Support.showHelpIndex("HELP_ML_CARRIER_PROP_GENERAL", _dialogSupport, useContents);
        }

        /**
         * Listeners are removed before the fields are nulled, because removing them needs the
         * controls' documents.
         */
        @Override
        public void releaseResources() {
            _carrierNameTextField.getDocument().removeDocumentListener(this);
            _enabledCheckBox.removeItemListener(this);
            _descriptionTextArea.getDocument().removeDocumentListener(this);

            _carrierIconLabel = null;
            _carrierNameTextField = null;
            _typeTextLabel = null;
            _typeLabel = null;
            _enabledCheckBox = null;
            _descriptionTextLabel = null;
            _descriptionTextArea = null;
            super.releaseResources();
        }

        /**
         * Any insert, remove or attribute change in either text control marks the page modified;
         * the event itself is not examined.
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

        /**
         * Toggling the enabled check box marks the page modified as well.
         */
        public void itemStateChanged(ItemEvent e) {
            setModified(true);
        }
    }

    /**
     * Miscellaneous tab with two group boxes: identification holds the network provider id, and
     * SMTP holds the user prefix and the domain. It listens only to documents, since it has no
     * check box.
     */
    private class CarrierPropMiscellaneousPage
            extends SQLAnyBasePropertiesPageController
            implements DocumentListener {
        private SQLAnyGroupBoxGridBagPanel _identificationPanel =
            new SQLAnyGroupBoxGridBagPanel(Support.getString("GRPB_IDENTIFICATION"));
        private SybLabel _networkProviderIdTextLabel;
        private SQLAnyTextField _networkProviderIdTextField = new SQLAnyTextField();
        private SQLAnyGroupBoxGridBagPanel _smtpPanel;
        private SybLabel _userPrefixTextLabel;
        private SQLAnyTextField _userPrefixTextField;
        private SybLabel _domainTextLabel;
        private SQLAnyTextField _domainTextField;

        private CarrierPropMiscellaneousPage(SCDialogSupport ds) {
            super(ds, Support.getString("TABP_MISCELLANEOUS"));

            _networkProviderIdTextLabel = new SybLabel(Support.getString("CARRIER_PROP_LBCM_NETWORK_PROVIDER_ID"));
            _networkProviderIdTextLabel.setLabelFor(_networkProviderIdTextField);

            _identificationPanel.add(_networkProviderIdTextLabel, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _identificationPanel.add(_networkProviderIdTextField, 1, 0, 0, 1, 1, 0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            // The identification box spans row 0 and the SMTP box spans row 1. Both fill
            // horizontally, and the glue added in row 2 takes the leftover height.
            _panel.add(_identificationPanel, 0, 0, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            _smtpPanel = new SQLAnyGroupBoxGridBagPanel(Support.getString("GRPB_SMTP"));

            _userPrefixTextField = new SQLAnyTextField();
            _userPrefixTextLabel = new SybLabel(Support.getString("CARRIER_PROP_LBCM_USER_PREFIX"));
            _userPrefixTextLabel.setLabelFor(_userPrefixTextField);
            _smtpPanel.add(_userPrefixTextLabel, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _smtpPanel.add(_userPrefixTextField, 1, 0, 0, 1, 1, 0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            _domainTextField = new SQLAnyTextField();
            _domainTextLabel = new SybLabel(Support.getString("CARRIER_PROP_LBCM_DOMAIN"));
            _domainTextLabel.setLabelFor(_domainTextField);
            _smtpPanel.add(_domainTextLabel, 0, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _smtpPanel.add(_domainTextField, 1, 1, 0, 1, 1, 0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            _panel.add(_smtpPanel, 0, 1, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            // Fill the remaining space below the panels with glue.
            _panel.add(Box.createGlue(), 0, 2, 0, 0, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _init();
        }

        /**
         * As on the General page, the fields are filled before the listeners are attached so that
         * loading does not mark the page modified.
         */
        private void _init() {
            _networkProviderIdTextField.setText(CarrierProperties.this._carrier.getNetworkProviderId());
            _userPrefixTextField.setText(CarrierProperties.this._carrier.getSMSEmailUserPrefix());
            _domainTextField.setText(CarrierProperties.this._carrier.getSMSEmailDomain());

            _networkProviderIdTextField.getDocument().addDocumentListener(this);
            _userPrefixTextField.getDocument().addDocumentListener(this);
            _domainTextField.getDocument().addDocumentListener(this);
        }

        /**
         * All three values are trimmed before they are stored, so surrounding spaces never reach
         * the carrier; the General page's description is the exception.
         */
        public boolean deploy() {
            CarrierProperties.this._carrier.setNetworkProviderId(_networkProviderIdTextField.getText().trim());
            CarrierProperties.this._carrier.setSMSEmailUserPrefix(_userPrefixTextField.getText().trim());
            CarrierProperties.this._carrier.setSMSEmailDomain(_domainTextField.getText().trim());

            return true;
        }

        public void showHelp(boolean useContents) {
            Support.showHelpIndex("HELP_ML_CARRIER_PROP_MISCELLANEOUS", _dialogSupport, useContents);
        }

        @Override
        public void releaseResources() {
            _networkProviderIdTextField.getDocument().removeDocumentListener(this);
            _userPrefixTextField.getDocument().removeDocumentListener(this);
            _domainTextField.getDocument().removeDocumentListener(this);

            _identificationPanel = null;
            _networkProviderIdTextLabel = null;
            _networkProviderIdTextField = null;
            _smtpPanel = null;
            _userPrefixTextLabel = null;
            _userPrefixTextField = null;
            _domainTextLabel = null;
            _domainTextField = null;
            super.releaseResources();
        }

        /**
         * Every edit in any of the three fields marks the page modified.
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
