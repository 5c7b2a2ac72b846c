/*
 * Builds a modal three-page wizard around one Gateway object that the pages fill in turn, then
 * creates it in the database and adds it to the gateway set. The gateway lives in a shared field.
 * The kind page replaces it with a fresh gateway of the chosen class, the name page sets its name
 * and the description page sets its description. The kind page's deploy therefore has to run
 * before the other two, or their values would be lost with the replaced object. The wizard's own
 * deploy creates the gateway and puts the new item in an ObjectRef that showDialog reads once the
 * dialog returns.
 */
package com.sybase.mobilink.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.mobilink.DeviceTrackerGateway;
import com.sybase.mobilink.Gateway;
import com.sybase.mobilink.SMTPGateway;
import com.sybase.mobilink.SyncGateway;
import com.sybase.mobilink.UDPGateway;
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
import com.sybase.util.SybRadioButton;

import java.awt.GridBagConstraints;
import java.awt.Window;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JScrollPane;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Three-page wizard that creates a gateway: its kind (SMTP, UDP, synchronization or device
 * tracker), its name, then its description. The gateway starts with the defaults of its kind.
 */
class GatewayWizard extends SQLAnyBaseWizardDialogController {

    /**
     * Shared by all three pages as their banner image.
     */
    private static final ImageIcon ICON_GATEWAY_WIZ = SQLAnyImageLoader.getImageIcon("gatewaywiz", 1005);

    /**
     * Returns the result of render; the new item is selected only when that result is true and
     * deploy has stored an item in the ObjectRef.
     */
    static boolean showDialog(Window parent, GatewaySetBO gatewaySetBO) {
        SCDialogSupport ds = Support.createDialogSupport(parent);
        // Out-parameter filled by deploy, because render returns only a boolean.
        ObjectRef newItem = new ObjectRef();
        ds.setDialogController(new GatewayWizard(ds, gatewaySetBO, newItem));
        ds.setTitle(Support.getString("GATEWAY_WIZ_WINT"));
        ds.setResizable(true);
        ds.setStandardButtons(true);
        ds.setHelpButton(false);
        ds.setModal(true);

        boolean status = ds.render();
        if (status && newItem.object != null) {
            ((SQLAnyBaseItem) newItem.object).select((byte) 2);
        }
        return status;
    }

    private GatewaySetBO _gatewaySetBO;
    private ObjectRef _newItem;
    /**
     * The gateway being built; the kind page replaces it, so each page reaches it through this
     * field rather than keeping its own reference.
     */
    private Gateway _gateway;

    private GatewayWizard(SCDialogSupport ds, GatewaySetBO gatewaySetBO, ObjectRef newItem) {
        super(ds, new SCPageController[3]);
        _gatewaySetBO = gatewaySetBO;
        _newItem = newItem;
        // Starts as an SMTP gateway, matching the kind page's preselected button, so _gateway is
        // never null before the kind page's deploy runs.
        _gateway = new SMTPGateway(gatewaySetBO.getDatabase(), true);

        _pageControllers[0] = new GatewayWizTypePage(ds);
        _pageControllers[1] = new GatewayWizNamePage(ds);
        _pageControllers[2] = new GatewayWizDescriptionPage(ds);
    }

    /**
     * Creates the filled-in gateway, wraps it in a GatewayBO added to the set, and passes it to
     * showDialog through _newItem; on MLException the error is shown, nothing is added and false
     * is returned.
     */
    public boolean deploy() {
        try {
            _gateway.create();
            GatewayBO gatewayBO = new GatewayBO(_gatewaySetBO, _gateway);
            _gatewaySetBO.addItem(gatewayBO, true);
            _newItem.object = gatewayBO;
            return true;
        } catch (MLException e) {
            Support.showMLException(getJDialog(), e, Support.getString("GATEWAY_ERRM_CREATE_FAILED"));
            return false;
        }
    }

    /**
     * Drops the set, the out-parameter and the gateway; showDialog keeps its own reference to the
     * ObjectRef, so the created item is still reachable there.
     */
    public void releaseResources() {
        _gatewaySetBO = null;
        _newItem = null;
        _gateway = null;
        super.releaseResources();
    }

    private class GatewayWizTypePage extends SQLAnyBaseWizardPageController {
        private SybRadioButton _smtpRadioButton;
        private SybRadioButton _udpRadioButton;
        private SybRadioButton _syncRadioButton;
        private SybRadioButton _deviceTrackerRadioButton;

        private GatewayWizTypePage(SCDialogSupport ds) {
            super(ds, ICON_GATEWAY_WIZ, Support.getString("GATEWAY_WIZ_WIZT_TYPE"), Support.getString("GATEWAY_WIZ_WIZD_TYPE"));
            _panel.add(new SybLabel(Support.getString("GATEWAY_WIZ_QUES_TYPE")), 0, 0, 0, 1, 1d, 0d, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _smtpRadioButton = new SybRadioButton(Support.getString("GATEWAY_WIZ_RADB_SMTP"));
            _udpRadioButton = new SybRadioButton(Support.getString("GATEWAY_WIZ_RADB_UDP"));
            _syncRadioButton = new SybRadioButton(Support.getString("GATEWAY_WIZ_RADB_SYNC"));
            _deviceTrackerRadioButton = new SybRadioButton(Support.getString("GATEWAY_WIZ_RADB_DEVICE_TRACKER"));
            ButtonGroup group = new ButtonGroup();
            // Each button's row is its index plus one, so row 0 keeps the question label and rows
            // 1 to 4 hold SMTP, UDP, synchronization and device tracker; the glue in row 5 takes
            // the leftover height.
            SybRadioButton[] buttons = { _smtpRadioButton, _udpRadioButton, _syncRadioButton, _deviceTrackerRadioButton };
            for (int i = 0; i < buttons.length; i++) {
                group.add(buttons[i]);
                _panel.add(buttons[i], 0, i + 1, 0, 1, 1d, 0d, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            }
            _panel.add(Box.createGlue(), 0, 5, 0, 1, 1d, 1d, GridBagConstraints.CENTER, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            // SMTP is preselected, matching the gateway made in the wizard's constructor.
            _smtpRadioButton.setSelected(true);
        }

        /** A new gateway of the chosen kind, with that kind's defaults. */
        public boolean deploy() {
            // The final else covers SMTP, so every call builds a new gateway, even when the SMTP
            // default is kept, and any earlier object in _gateway is discarded.
            if (_udpRadioButton.isSelected()) {
                _gateway = new UDPGateway(_gatewaySetBO.getDatabase(), true);
            } else if (_syncRadioButton.isSelected()) {
                _gateway = new SyncGateway(_gatewaySetBO.getDatabase(), true);
            } else if (_deviceTrackerRadioButton.isSelected()) {
                _gateway = new DeviceTrackerGateway(_gatewaySetBO.getDatabase(), true);
            } else {
                _gateway = new SMTPGateway(_gatewaySetBO.getDatabase(), true);
            }
            return true;
        }
    }

    private class GatewayWizNamePage extends SQLAnyBaseWizardPageController implements DocumentListener {
        private SybLabel _nameLabel;
        private SQLAnyTextField _nameTextField;

        private GatewayWizNamePage(SCDialogSupport ds) {
            super(ds, ICON_GATEWAY_WIZ, Support.getString("GATEWAY_WIZ_WIZT_NAME"), Support.getString("GATEWAY_WIZ_WIZD_NAME"));
            _nameTextField = new SQLAnyTextField();
            _nameTextField.setPreferredWidth(300);
            _nameLabel = new SybLabel(Support.getString("GATEWAY_WIZ_QUEM_NAME"));
            _nameLabel.setLabelFor(_nameTextField);
            _panel.add(_nameLabel, 0, 0, 0, 1, 1d, 0d, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_nameTextField, 0, 1, 0, 1, 1d, 0d, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(Box.createGlue(), 0, 2, 0, 1, 1d, 1d, GridBagConstraints.CENTER, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            // The page listens to its own field, so every insert or removal re-runs
            // enableComponents.
            _nameTextField.getDocument().addDocumentListener(this);
        }

        public void enableComponents() {
            // The proceed buttons stay disabled while the trimmed name is empty; for example "   "
            // trims to length 0.
            setProceedButtonsEnabled(_nameTextField.getText().trim().length() > 0);
        }

        /** The name must be new among the database's gateways. */
        public boolean verify() {
            // Trimmed the same way as in deploy, so the name checked is the name stored: "  gw1 "
            // is checked and saved as "gw1".
            String name = _nameTextField.getText().trim();
            try {
                // A non-null item means a gateway of that name already exists; the error is shown,
                // focus returns to the field and false is returned. A failed lookup also returns
                // false, after the exception is shown.
                if (_gatewaySetBO.getItem(name) != null) {
                    Support.showError(getJDialog(), Support.getString("GATEWAY_ERRM_NAME_EXISTS"));
                    _nameTextField.requestFocusInWindow();
                    return false;
                }
            } catch (SQLAnyException e) {
                Support.showSQLAnyException(getJDialog(), e);
                return false;
            }
            return true;
        }

        public boolean deploy() {
            _gateway.setName(_nameTextField.getText().trim());
            return true;
        }

        public void releaseResources() {
            // The listener is removed before the field is nulled, because the document is
            // reachable only through the field.
            _nameTextField.getDocument().removeDocumentListener(this);
            _nameLabel = null;
            _nameTextField = null;
            super.releaseResources();
        }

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

    private class GatewayWizDescriptionPage extends SQLAnyBaseWizardPageController {
        private SQLAnyTextArea _descriptionTextArea;

        private GatewayWizDescriptionPage(SCDialogSupport ds) {
            super(ds, ICON_GATEWAY_WIZ, Support.getString("GATEWAY_WIZ_WIZT_DESCRIPTION"), Support.getString("GATEWAY_WIZ_WIZD_DESCRIPTION"), 16777280);
            _descriptionTextArea = new SQLAnyTextArea();
            SybLabel label = new SybLabel(Support.getString("GATEWAY_WIZ_QUEM_DESCRIPTION"));
            label.setLabelFor(_descriptionTextArea);
            _panel.add(label, 0, 0, 0, 1, 1d, 0d, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(new JScrollPane(_descriptionTextArea), 0, 1, 0, 1, 1d, 1d, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(new SybLabel(Support.getString("GATEWAY_WIZ_SENT_FINISH")), 0, 2, 0, 1, 1d, 0d, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
        }

        public boolean deploy() {
            // The description is stored untrimmed, unlike the name.
            _gateway.setDescription(_descriptionTextArea.getText());
            return true;
        }
    }
}
