package com.sybase.qanywhere.plugin;

import com.sybase.qanywhere.ClientMetaData;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.SQLAnyCheckBox;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybLabel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JPanel;

/**
 * ForwardingPanel displays the Outbound Forwarding panel. This panel
 * allows the user to set Outbound Forwarding properties for a given
 * Client, Destination Alias, or Connector.
 */
class ForwardingPanel extends JPanel implements ItemListener {

    // Constructors
    ForwardingPanel(ObjectType targetType,
                    String initialClient,
                    String initialQueue,
                    ClientMetaData[] clients,
                    SQLAnyBasePropertiesPageController pageController) {

        // The fields must be set before createUI, which hands _pageController to every control it
        // builds.
        super(new GridBagLayout());
        _initialClient = initialClient;
        _initialQueue = initialQueue;
        _pageController = pageController;

        createUI(targetType, initialClient, initialQueue, clients);
    }

    // Package methods

    // Returns if the forwarding settings are different from the ones
    // sent in the constructor.
    boolean isModified() {
        // Computed once and cached in _isModified. Later calls return that first answer even if
        // the controls change afterwards.
        if (_isModified == null) {
            String currentClient = getClient();
            String currentQueue = getQueue();

            boolean isModified = false;

            // Names compare ignoring case, so an initial "Client1" against a current "client1" is
            // no change. A null on one side only counts as a change, and the queue is compared
            // only when the client is unchanged. Ticking forwarding with an empty field gives ""
            // from getClient, which differs from an initial null.
            if (_initialClient == null
                && currentClient != null) {
                isModified = true;
            } else
            if (_initialClient != null
                && currentClient == null) {
                isModified = true;
            } else
            if (_initialClient != null
                && !_initialClient.equalsIgnoreCase(currentClient)) {
                isModified = true;
            } else
            if (_initialQueue == null
                && currentQueue != null) {
                isModified = true;
            } else
            if (_initialQueue != null
                && currentQueue == null) {
                isModified = true;
            } else
            if (_initialQueue != null
                && !_initialQueue.equalsIgnoreCase(currentQueue)) {
                isModified = true;
            }

            _isModified = isModified;
        }

        return _isModified;
    }

    // Returns the client name specified in the field "Forward messages to client".
    // If Outbound Forwarding is disabled, this method returns null
    // If Outbound Forwarding is enabled, this method returns the trimmed text
    // of the selected item.
    String getClient() {
        String client = null;

        if (_enableForwarding.isSelected()) {
            // The text is the selected item's toString. In an editable combo that is either the
            // typed string or a list entry.
            client = _forwardToClient.getSelectedItem().toString().trim();
        }

        return client;
    }

    // Returns if the field "Forward to a different queue" is enabled in the field
    // Forwarding checkbox. If the Choose a different queue checkbox is enabled,
    // this method returns the string value inside the field "Forward to queue".
    // If the field "Forward to a different queue" is disabled in the Forwarding
    // checkbox or the Forwarding checkbox is itself disabled, this method returns
    // null.
    String getQueue() {
        String queue = null;

        // An empty queue field with both boxes ticked yields "", not null.
        if (_enableForwarding.isSelected() && _changeQueue.isSelected()) {
            queue = _forwardToQueue.getText().trim();
        }

        return queue;
    }

    // ItemStateChanged method

    // If the state of the Outbound Forwarding is modified, the field "Forward to
    // client" is enabled or disabled depending on the state of each field.
    // Same thing if the Different queue checkbox is modified.
    public void itemStateChanged(ItemEvent e) {
        Object source = e.getSource();

        // Both checkboxes drive the same refresh, because the queue field depends on both.
        if (source == _enableForwarding
            || source == _changeQueue) {
            enableForwardingControls();
        }
    }

    // Release java resources.
    void releaseResources() {
        if (_enableForwarding != null) {
            // The listener is removed before the release so this panel stops receiving the
            // checkbox's item events.
            _enableForwarding.removeItemListener(this);
            _enableForwarding.releaseResources();
            _enableForwarding = null;
        }
        if (_changeQueue != null) {
            _changeQueue.removeItemListener(this);
            _changeQueue.releaseResources();
            _changeQueue = null;
        }

        _forwardToClient.releaseResources();
        _forwardToClient = null;

        _forwardToQueue.releaseResources();
        _forwardToQueue = null;

        _forwardingClientLabel = null;
        _forwardingQueueLabel = null;

        _pageController = null;
    }

    // Private methods

    // Initialize the field values to be displayed in the field
    // "Forward messages to client".
    // If the Outbound Forwarding (_enableForwarding) is checked, the field
    // "Forward messages to client" will be editable and for forwardToClientName
    // as value.
    // If the Outbound Forwarding is unchecked, the field
    // "Forward messages to client" won't be editable.
    // Then, if the "Different queue" (_changeQueue) checkbox is checked, the field
    // "Forward messages to queue" will be editable and for forwardToQueueName
    // as value.
    // If the "Different queue" is unchecked, the field
    // " Forward messages to queue" won't be editable.
    private void createUI(ObjectType targetType,
                          String forwardToClientName,
                          String forwardToQueueName,
                          ClientMetaData[] clients)
    {
        GridBagConstraints cons = new GridBagConstraints();
        cons.anchor = GridBagConstraints.LINE_START;

        cons.gridx = 0;
        cons.gridy = 0;

        String forwardCheckboxLabel = null;

        // CLIENT, and any other value, gets the client label.
        switch (targetType) {
            case DESTINATION_ALIAS:
                forwardCheckboxLabel = Support.getString("FORWARDING_DEST_CHKB");
                break;

            case CONNECTOR:
                forwardCheckboxLabel = Support.getString("FORWARDING_CONN_CHKB");
                break;

            default:
                forwardCheckboxLabel = Support.getString("FORWARDING_CLIENT_CHKB");
        }

        _enableForwarding = new SQLAnyCheckBox(_pageController, forwardCheckboxLabel);
        _enableForwarding.addItemListener(this);

        // _changeQueue and _forwardToQueue must exist before createClientPanel runs, because
        // createQueuePanel lays them out; _forwardToClient is only created inside
        // createClientPanel.
        _changeQueue = new SQLAnyCheckBox(_pageController, Support.getString("FORWARDING_DIFF_CHKB"));
        // Only enabled when an initial queue was given.
        _changeQueue.setEnabled(forwardToQueueName != null);
        _changeQueue.addItemListener(this);

        _forwardToQueue = new SQLAnyTextField(_pageController);

        cons.gridx = 0;
        cons.gridwidth = GridBagConstraints.REMAINDER;
        cons.fill = GridBagConstraints.NONE;
        add(_enableForwarding, cons);

        cons.gridy++;
        cons.fill = GridBagConstraints.HORIZONTAL;
        cons.gridwidth = GridBagConstraints.REMAINDER;
        cons.weightx = 1;
        cons.insets.left = 20;
        add(createClientPanel(clients), cons);

        cons.gridy++;

        // Must follow createClientPanel, which creates _forwardToClient.
        if (forwardToClientName != null) {
            _forwardToClient.setSelectedItem(forwardToClientName);
        }

        if (forwardToQueueName != null) {
            _forwardToQueue.setText(forwardToQueueName);
        }

        // Selecting the checkboxes updates the controls through itemStateChanged;
        // otherwise update them directly.
        if (forwardToClientName != null) {
            _enableForwarding.setSelected(true);
            if (forwardToQueueName != null) {
                _changeQueue.setSelected(true);
            }
        } else {
            enableForwardingControls();
        }
    }

    // Initializes the Component Forward messages to client in the page.
    private JPanel createClientPanel(ClientMetaData[] clients) {
        JPanel    clientPanel = new JPanel(new GridBagLayout());
        GridBagConstraints cons = new GridBagConstraints();

        cons.anchor = GridBagConstraints.LINE_START;
        cons.gridx = 0;
        cons.gridy = 0;
        cons.insets.bottom = 5;

        _forwardingClientLabel = new SybLabel(Support.getString("FORWARDING_CLIENT_LABC"));
        cons.gridx = 0;
        cons.gridy = 0;
        clientPanel.add(_forwardingClientLabel, cons);

        if (clients == null) {
            // With no client list the combo starts empty. It is made editable below, so a name can
            // still be typed.
            _forwardToClient = new SQLAnyComboBox(_pageController);
        } else {
            _forwardToClient = new SQLAnyComboBox(_pageController, clients);
        }

        _forwardingClientLabel.setLabelFor(_forwardToClient);
        _forwardToClient.setEditable(true);
        cons.gridx = 1;
        cons.gridwidth = GridBagConstraints.REMAINDER;
        cons.weightx = 1;
        cons.fill = GridBagConstraints.HORIZONTAL;
        cons.insets.left = 5;
        clientPanel.add(_forwardToClient, cons);
        cons.gridy++;

        cons.gridx = 0;
        cons.fill = GridBagConstraints.HORIZONTAL;
        cons.gridwidth = GridBagConstraints.REMAINDER;
        cons.weightx = 1;
        cons.insets.left = 0;
        clientPanel.add(createQueuePanel(), cons);
        cons.gridy++;

        return clientPanel;
    }

    // Initializes the different queue textfield in the page and its label.
    private JPanel createQueuePanel()
    {
        JPanel queuePanel = new JPanel(new GridBagLayout());

        GridBagConstraints cons = new GridBagConstraints();

        cons.anchor = GridBagConstraints.LINE_START;
        cons.insets.bottom = 5;
        cons.gridx = 0;
        cons.gridy = 0;
        cons.gridwidth = GridBagConstraints.REMAINDER;
        queuePanel.add(_changeQueue, cons);

        cons.gridy++;
        _forwardingQueueLabel = new SybLabel(Support.getString("FORWARDING_QUEUE_LABC"));
        _forwardingQueueLabel.setLabelFor(_forwardToQueue);
        cons.gridwidth = 1;
        cons.insets.left = 20;
        queuePanel.add(_forwardingQueueLabel, cons);

        cons.gridx = 1;
        cons.gridwidth = GridBagConstraints.REMAINDER;
        cons.insets.left = 5;
        cons.weightx = 1;
        cons.fill = GridBagConstraints.HORIZONTAL;
        queuePanel.add(_forwardToQueue, cons);

        return queuePanel;
    }

    // Depending on the state of the Outbound Forwarding and "Different queue"
    // checkboxes, the client field, its label and the different queue field
    // are enabled or disabled.
    private void enableForwardingControls() {
        // The client field follows the forwarding box; the queue field and its label are enabled
        // only when both boxes are selected.
        boolean enabled = _enableForwarding.isSelected();

        _forwardToClient.setEnabled(enabled);
        _forwardingClientLabel.setEnabled(enabled);

        // _changeQueue is enabled whenever forwarding is, whether or not an initial queue was
        // given.
        _changeQueue.setEnabled(enabled);
        if (enabled) {
            enabled = _changeQueue.isSelected();
        }
        _forwardToQueue.setEnabled(enabled);

        _forwardingQueueLabel.setEnabled(enabled);
    }

    // Variables

    // Controller for the controls of this panel.
    private SQLAnyBasePropertiesPageController _pageController = null;
    private String _initialClient = null;
    private String _initialQueue = null;
    /**
     * null means isModified has not computed a result yet.
     */
    private Boolean _isModified = null;

    private SQLAnyCheckBox _enableForwarding = null;
    private SQLAnyComboBox _forwardToClient = null;
    private SQLAnyCheckBox _changeQueue = null;
    private SQLAnyTextField _forwardToQueue = null;

    private SybLabel _forwardingClientLabel = null;
    private SybLabel _forwardingQueueLabel = null;

    interface Client {
        // Notifies the client that the state of the panel has changed
        // from unmodified to modified and vice versa.
        void notifyForwardingPanelChanged();
    }

    /**
     * Chooses which label the forwarding checkbox gets in createUI.
     */
    enum ObjectType {
        CLIENT,
        DESTINATION_ALIAS,
        CONNECTOR
    }
}
