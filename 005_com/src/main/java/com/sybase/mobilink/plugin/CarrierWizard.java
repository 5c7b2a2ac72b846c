/*
 * Collects a new carrier's name and description on two wizard pages and creates the carrier in the
 * database that owns the given carrier set. Both pages write into one Carrier object that the
 * wizard builds in its constructor: the name page sets its name and the description page its
 * description. The wizard's own deploy persists that object with create, wraps it in a CarrierBO,
 * adds it to the set and hands it back through an ObjectRef. The name page keeps the proceed
 * buttons disabled for a blank name and rejects a name the set already holds.
 */
package com.sybase.mobilink.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.mobilink.Carrier;
import com.sybase.mobilink.MLException;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybLabel;

import java.awt.GridBagConstraints;
import java.awt.Window;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JScrollPane;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Two-page wizard that creates a carrier: its name, then its description.
 */
class CarrierWizard extends SQLAnyBaseWizardDialogController {

    /**
     * One icon shared by both pages' headers.
     */
    private static final ImageIcon ICON_CARRIER_WIZ = SQLAnyImageLoader.getImageIcon("carrierwiz", 1005);

    static boolean showDialog(Window parent, CarrierSetBO carrierSetBO) {
        SCDialogSupport ds = Support.createDialogSupport(parent);
        // Stays empty unless the wizard's deploy succeeds, which is why the result is checked
        // before selecting it.
        ObjectRef newItem = new ObjectRef();
        ds.setDialogController(new CarrierWizard(ds, carrierSetBO, newItem));
        ds.setTitle(Support.getString("CARRIER_WIZ_WINT"));
        ds.setResizable(true);
        ds.setStandardButtons(true);
        ds.setHelpButton(false);
        ds.setModal(true);

        boolean status = ds.render();
        // Selection needs both a successful render and a stored item; either one missing skips it.
        if (status && newItem.object != null) {
            ((SQLAnyBaseItem) newItem.object).select((byte) 2);
        }
        return status;
    }

    private CarrierSetBO _carrierSetBO;
    private ObjectRef _newItem;
    private Carrier _carrier;

    private CarrierWizard(SCDialogSupport ds, CarrierSetBO carrierSetBO, ObjectRef newItem) {
        // Two page slots: index 0 is the name page and index 1 the description page.
        super(ds, new SCPageController[2]);
        _carrierSetBO = carrierSetBO;
        _newItem = newItem;
        // The one carrier both pages fill in; it exists only in memory until deploy calls create.
        _carrier = new Carrier(carrierSetBO.getNotificationSetBO().getDatabase(), true);

        // The pages are inner classes that later read _carrierSetBO and _carrier, so those fields
        // are assigned first.
        _pageControllers[0] = new CarrierWizNamePage(ds);
        _pageControllers[1] = new CarrierWizDescriptionPage(ds);
    }

    public boolean deploy() {
        try {
            // If create throws, the error is shown, nothing is added to the set and _newItem is
            // left empty.
            _carrier.create();
            CarrierBO carrierBO = new CarrierBO(_carrierSetBO, _carrier);
            _carrierSetBO.addItem(carrierBO, true);
            // Set only on this success path, which showDialog relies on.
            _newItem.object = carrierBO;
            return true;
        } catch (MLException e) {
            Support.showMLException(getJDialog(), e, Support.getString("CARRIER_ERRM_CREATE_FAILED"));
            return false;
        }
    }

    public void releaseResources() {
        _carrierSetBO = null;
        _newItem = null;
        _carrier = null;
        super.releaseResources();
    }

    private class CarrierWizNamePage extends SQLAnyBaseWizardPageController implements DocumentListener {
        private SybLabel _nameLabel;
        private SQLAnyTextField _nameTextField;

        private CarrierWizNamePage(SCDialogSupport ds) {
            super(ds, ICON_CARRIER_WIZ, Support.getString("CARRIER_WIZ_WIZT_NAME"), Support.getString("CARRIER_WIZ_WIZD_NAME"));
            _nameTextField = new SQLAnyTextField();
            _nameTextField.setPreferredWidth(300);
            _nameLabel = new SybLabel(Support.getString("CARRIER_WIZ_QUEM_NAME"));
            _nameLabel.setLabelFor(_nameTextField);
            _panel.add(_nameLabel, 0, 0, 0, 1, 1d, 0d, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_nameTextField, 0, 1, 0, 1, 1d, 0d, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            // The only cell with vertical weight, so extra height goes here and the label and
            // field stay at the top.
            _panel.add(Box.createGlue(), 0, 2, 0, 1, 1d, 1d, GridBagConstraints.CENTER, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            _nameTextField.getDocument().addDocumentListener(this);
        }

        public void enableComponents() {
            // A name of only spaces trims to length zero, so the proceed buttons stay disabled.
            setProceedButtonsEnabled(_nameTextField.getText().trim().length() > 0);
        }

        /** The name must be new among the database's carriers. */
        public boolean verify() {
            // Trimmed the same way as in deploy, so the checked name is the stored name; typing "
            // Foo " checks and later stores "Foo".
            String name = _nameTextField.getText().trim();
            try {
                if (_carrierSetBO.getItem(name) != null) {
                    Support.showError(getJDialog(), Support.getString("CARRIER_ERRM_NAME_EXISTS"));
                    _nameTextField.requestFocusInWindow();
                    return false;
                }
            } catch (SQLAnyException e) {
                Support.showSQLAnyException(getJDialog(), e);
                // A failed lookup also keeps the user on this page.
                return false;
            }
            return true;
        }

        public boolean deploy() {
            _carrier.setName(_nameTextField.getText().trim());
            return true;
        }

        public void releaseResources() {
            // Must run before the field is nulled, since the document is reached through it.
            _nameTextField.getDocument().removeDocumentListener(this);
            _nameLabel = null;
            _nameTextField = null;
            super.releaseResources();
        }

        /**
         * All three document events run the same check, so any edit updates the proceed buttons.
         */
        public void changedUpdate(DocumentEvent e) {
            enableComponents();
        }

        public void insertUpdate(DocumentEvent e) {
            enableComponents();
        }

        public void removeUpdate(DocumentEvent e) {
            enableComponents();
        }
    }

    private class CarrierWizDescriptionPage extends SQLAnyBaseWizardPageController {
        private SQLAnyTextArea _descriptionTextArea;

        private CarrierWizDescriptionPage(SCDialogSupport ds) {
            super(ds, ICON_CARRIER_WIZ, Support.getString("CARRIER_WIZ_WIZT_DESCRIPTION"), Support.getString("CARRIER_WIZ_WIZD_DESCRIPTION"), 16777280);
            _descriptionTextArea = new SQLAnyTextArea();
            SybLabel label = new SybLabel(Support.getString("CARRIER_WIZ_QUEM_DESCRIPTION"));
            label.setLabelFor(_descriptionTextArea);
            _panel.add(label, 0, 0, 0, 1, 1d, 0d, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            // The scroll pane takes both weights, so the text area grows with the dialog.
            _panel.add(new JScrollPane(_descriptionTextArea), 0, 1, 0, 1, 1d, 1d, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(new SybLabel(Support.getString("CARRIER_WIZ_SENT_FINISH")), 0, 2, 0, 1, 1d, 0d, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
        }

        public boolean deploy() {
            // Unlike the name, the description is stored untrimmed and may be empty.
            _carrier.setDescription(_descriptionTextArea.getText());
            return true;
        }
    }
}
