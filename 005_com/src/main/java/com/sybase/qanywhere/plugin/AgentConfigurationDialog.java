/*
 * Shows a modal properties dialog with four tabs that edits an agent configuration and saves it to
 * a file. showDialog copies the caller's configuration into the static _agentConfig before it
 * builds the controller, because each page constructor reads that copy to fill its controls. The
 * General, message store, server and logging pages each check their own controls in onOk and write
 * accepted values back into the shared copy. deploy writes the copy to the file given to
 * showDialog. Callers read the edited copy afterwards through getAgentConfiguration, and a page
 * calls selectPage to bring its tab forward when its input is rejected.
 */
package com.sybase.qanywhere.plugin;

import com.sybase.asa.logon.ASAConnectionInfo;
import com.sybase.asa.logon.ASADatabaseSource;
import com.sybase.asa.logon.BrowseDSNDialog;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.qanywhere.AgentConfiguration;
import com.sybase.qanywhere.MobiLinkServerConfiguration;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyCheckBox;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyIntegerTextField;
import com.sybase.sqlanywhere.util.SQLAnyPasswordField;
import com.sybase.sqlanywhere.util.SQLAnyRadioButton;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.DialogUtils;
import com.sybase.util.NumericTextField;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.UserDataComboBox;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumSet;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class AgentConfigurationDialog extends SQLAnyBasePropertiesDialogController
{
    /**
     * Working copy shared by all four pages. Because it is static it outlives the dialog and is
     * what getAgentConfiguration hands back; the next showDialog call replaces it with a fresh
     * copy.
     */
    private static AgentConfiguration _agentConfig = null;
    /**
     * File that deploy writes to; set by the constructor and dropped in releaseResources.
     */
    private File _configFile = null;
    
    
    /**
     * Builds the dialog, shows it and returns whatever render reports. The copy is assigned before
     * the controller exists, so the page constructors reached through the constructor already see
     * it and fill their controls from it; the caller's config is only passed to the copy
     * constructor here.
     */
    static boolean showDialog(Window parent, File file, AgentConfiguration config)
    {
        // the dialog works on a copy of the configuration object
        _agentConfig = new AgentConfiguration(config);
        
        SCDialogSupport dialogSupport = Support.createDialogSupport(parent);
        AgentConfigurationDialog ctrl = new AgentConfigurationDialog(dialogSupport, file);
        
        dialogSupport.setDialogController(ctrl);
        // The title is the PROPERTIES_WINT pattern with the file's bare name, not its full path,
        // substituted as argument 0.
        dialogSupport.setTitle(MessageText.format(Support.getString("PROPERTIES_WINT"), new Object[]{file.getName()} ));
        dialogSupport.setResizable(false);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setModal(true);
        return dialogSupport.render();
    }
    
    /**
     * Returns the static working copy, which holds whatever the pages' onOk methods stored into
     * it; callers read it after showDialog returns.
     */
    static AgentConfiguration getAgentConfiguration()
    {
        return _agentConfig;
    }
    
    private AgentConfigurationDialog(SCDialogSupport dialogSupport, File file)
    {
        // The base class gets an empty four-slot array that is filled just below. selectPage
        // treats a slot's index as the index of its tab, so the slots must stay in the same order
        // as the tabs.
        super(dialogSupport, new SCPageController[4]);
        _configFile = file;
        
        _pageControllers[0] = new GeneralPage(dialogSupport);
        _pageControllers[1] = new MessageStorePage(dialogSupport);
        _pageControllers[2] = new MobiLinkServerPage(dialogSupport);
        _pageControllers[3] = new LoggingPage(dialogSupport);
    }
    
    // override of SCDialogController
    public boolean deploy()
    {
        // Writes the working copy to _configFile and returns true only when the write succeeds. On
        // IOException the resource text plus the exception's localized message is shown, the
        // modified state is kept and false is returned.
        boolean ret = false;
        try
        {
            _agentConfig.write(_configFile);
            // Cleared only after a successful write, so a failed save leaves the dialog marked as
            // modified.
            clearModified();
            ret = true;
        }
        catch (IOException ex)
        {
            Support.showError(Support.getString("AGENT_CONF_FILE_SAVE_ERRM") + ex.getLocalizedMessage() );
        }
        return ret;
    }
    
    // override of SCDialogController
    public void releaseResources()
    {
        // Drops the file reference before the base class releases the rest.
        _configFile = null;
        super.releaseResources();
    }
    
    /**
     * Brings pageCtl's tab to the front by finding its slot and using the slot index as the tab
     * index. The page's panel must sit directly inside a JTabbedPane or the cast throws; a
     * controller that is not in the array leaves the current tab unchanged.
     */
    private void selectPage(SCPageController pageCtl)
    {
        for (int i = 0; i < _pageControllers.length; i++)
        {
            if (_pageControllers[i] == pageCtl)
            {
                JTabbedPane tabbedPane = (JTabbedPane)(pageCtl.getJPanel().getParent());
                tabbedPane.setSelectedIndex(i);
                break;
            }
        }
    }
    
    /**
     * General tab: store ID, window state, incremental upload size and a group of four policy
     * radios. The interval row is live only for the scheduled policy, and the rules-file row only
     * for the custom policy.
     */
    class GeneralPage extends SQLAnyBasePropertiesPageController implements ActionListener, ItemListener,
        DocumentListener
    {
        private SQLAnyTextField _storeID = null;
        /**
         * Combo items carry AgentConfiguration.WindowState values as user data, so a selection
         * maps straight back to the enum without reading the labels.
         */
        private UserDataComboBox _windowState = null;
        
        private SQLAnyRadioButton _scheduled = null;
        private SQLAnyRadioButton _automatic = null;
        private SQLAnyRadioButton _onDemand = null;
        private SQLAnyRadioButton _custom = null;
        
        private SybLabel _customLabel = null;
        /**
         * Interval value, labelled in seconds; it is read and required only while the scheduled
         * radio is selected.
         */
        private NumericTextField _interval = null;
        private SybLabel _intervalLabel1 = null;
        private SybLabel _intervalLabel2 = null;
        private SQLAnyTextField _rulesFile = null;
        private SybButton _browse = null;
        private SybButton _editRules = null;
        private SybButton _newRules = null;
        /**
         * Shown in kilobytes, while the configuration keeps the size in bytes; setComponentValues
         * and onOk convert between the two.
         */
        private NumericTextField _incrementalUploadSize = null;
        
        
        
        /**
         * Copies the working configuration into the controls. Selecting a radio changes its state
         * and so fires itemStateChanged, and enableControls runs once more at the end so every
         * enabled state matches the loaded values.
         */
        private void setComponentValues()
        {
            _storeID.setText(_agentConfig.getStoreID());
            AgentConfiguration.PolicyType policyType = _agentConfig.getPolicyType();
            // One radio per enum value; the ButtonGroup clears the other three when one is
            // selected.
            switch (policyType)
            {
                case SCHEDULED:
                    _scheduled.setSelected(true);
                    break;
                case AUTOMATIC:
                    _automatic.setSelected(true);
                    break;
                case ONDEMAND:
                    _onDemand.setSelected(true);
                    break;
                case CUSTOM:
                    _custom.setSelected(true);
                    break;
            }
            
            
            // Interval and rules file are loaded whatever the policy, so switching to another
            // policy later shows the stored values rather than blanks.
            _interval.setIntValue(_agentConfig.getPolicyInterval());
            _rulesFile.setText(_agentConfig.getPolicyFile());
            
            AgentConfiguration.WindowState state = _agentConfig.getWindowState();
            _windowState.setSelectedByUserData(state);
            // Bytes become whole kilobytes by integer division, for example 5000 bytes shows as 4.
            // Anything from 0 to 1023 bytes gives 0, which is raised to 1, so the field never
            // shows 0.
            int uploadKb = _agentConfig.getIncrementalUploadSize() / 1024;
            if (uploadKb == 0)
                uploadKb = 1;
            _incrementalUploadSize.setIntValue(uploadKb);
            enableControls();
        }
        
        /**
         * Sets enabled states from the current radio selection and the rules-file text. It runs
         * from both item and document events, so the Edit button follows typing in the rules-file
         * field.
         */
        private void enableControls()
        {
            boolean b = _scheduled.isSelected();
            _interval.setEnabled(b);
            _intervalLabel1.setEnabled(b);
            _intervalLabel2.setEnabled(b);
            
            boolean customSelected = _custom.isSelected();
            _customLabel.setEnabled(customSelected);
            _rulesFile.setEnabled(customSelected);
            _browse.setEnabled(customSelected);
            // Edit needs both the custom policy and a non-blank file name; text made only of
            // spaces counts as blank because of the trim.
            if (customSelected)
            {
                String file = _rulesFile.getText().trim();
                _editRules.setEnabled(file.length() != 0);
            }
            else
            {
                // customSelected is false in this branch, so Edit is always disabled here.
                _editRules.setEnabled(customSelected);
            }
            _newRules.setEnabled(customSelected);
        }
        
        // override of SQLAnyBasePropertiesPageController
        public void showHelp(boolean modal)
        {
            String key = "HELP_QA_AGENT_CONFIG_DLG_GENERAL_PAGE";
            Support.showHelpIndex(key, _dialogSupport, modal);
        }
        
        // override of SQLAnyBasePropertiesPageController
        public boolean onOk()
        {
            // Checks run in the order store ID, interval, rules file, and only the first failure
            // is reported. A failure brings this tab forward, shows an error, focuses the field
            // and returns false without writing anything; only when all checks pass are the values
            // written to _agentConfig.
            boolean syncOK = true;
            String storeID = _storeID.getText().trim();

            // Validity is decided by Support.isValidRemoteID on the trimmed text, and the rejected
            // text is quoted in the message as argument 0.
            if (!Support.isValidRemoteID(storeID))
            {
                AgentConfigurationDialog.this.selectPage(this);
                Support.showError(_dialogSupport.getJDialog(), MessageText.format(Support
                        .getString("CLIENT_STORE_WIZ_MESSAGE_INVALID_ID_MESSAGE"),
                        new Object[] { storeID }));
                _storeID.requestFocusInWindow();
                syncOK = false;
            }
            else if (_scheduled.isSelected() && _interval.getText().trim().length() == 0)
            {
                AgentConfigurationDialog.this.selectPage(this);
                Support.showError(_dialogSupport.getJDialog(), MessageText.format(Support
                        .getString("AGENT_CONF_SCH_INT_ERRM"),
                        new Object[] { Integer.valueOf(900) }));
                _interval.requestFocusInWindow();
                syncOK = false;
            }
            else if (_custom.isSelected() && _rulesFile.getText().trim().length() == 0)
            {
                AgentConfigurationDialog.this.selectPage(this);
                Support.showError(_dialogSupport.getJDialog(), Support
                        .getString("AGENT_CONF_RULES_FILE_ERRM"));
                _rulesFile.requestFocusInWindow();
                syncOK = false;
            }
            else
            {
                _agentConfig.setStoreID(storeID);
                // The selected index is mapped back through the combo's user data to a
                // WindowState, the same values createUI attached.
                int index = _windowState.getSelectedIndex();
                AgentConfiguration.WindowState windowState = (AgentConfiguration.WindowState)_windowState.getUserData(index);
                _agentConfig.setWindowState(windowState);
                
                // Only the chosen policy's own setting is written: the interval for scheduled, the
                // file name for custom. The other stored setting is left as it was, which matches
                // setComponentValues loading both regardless of policy.
                if (_scheduled.isSelected())
                {
                    _agentConfig.setPolicyType(AgentConfiguration.PolicyType.SCHEDULED);
                    // The field cannot be blank here, since the blank case was rejected above.
                    int interval = _interval.getIntValue();
                    _agentConfig.setPolicyInterval(interval);
                }
                else if (_automatic.isSelected())
                {
                    _agentConfig.setPolicyType(AgentConfiguration.PolicyType.AUTOMATIC);
                }
                else if (_onDemand.isSelected())
                {
                    _agentConfig.setPolicyType(AgentConfiguration.PolicyType.ONDEMAND);
                }
                else if (_custom.isSelected())
                {
                    _agentConfig.setPolicyType(AgentConfiguration.PolicyType.CUSTOM);
                    _agentConfig.setPolicyFile(_rulesFile.getText().trim()); 
                }
                
                // Kilobytes back to bytes, for example 4 becomes 4096. A stored size under 1024
                // bytes that was displayed as 1 is saved as 1024.
                int uploadKb = _incrementalUploadSize.getIntValue();
                _agentConfig.setIncrementalUploadSize(uploadKb * 1024);
            }
            
            return syncOK;
            
        }
        
        // override of SQLAnyBasePropertiesPageController
        public void releaseResources()
        {
            // Each listener this page added is removed before its field is dropped, so a late
            // event cannot reach a nulled field. The null checks let this run again without
            // failing.
            if (_storeID != null)
            {
                _storeID.releaseResources();
                _storeID = null;
            }
            if (_windowState != null)
            {
                _windowState.removeItemListener(this);
                _windowState = null;
            }
            if (_interval != null)
            {
                _interval.getDocument().removeDocumentListener(this);
                _interval = null;
            }
            _intervalLabel1 = null;
            _intervalLabel2 = null;
            if (_rulesFile != null)
            {
                _rulesFile.getDocument().removeDocumentListener(this);
                _rulesFile = null;
            }
            _customLabel = null;
            if (_scheduled != null)
            {
                _scheduled.removeItemListener(this);
                _scheduled.releaseResources();
                _scheduled = null;
            }
            if (_onDemand != null)
            {
                _onDemand.removeItemListener(this);
                _onDemand.releaseResources();
                _onDemand = null;
            }
            if (_automatic != null)
            {
                _automatic.removeItemListener(this);
                _automatic.releaseResources();
                _automatic = null;
            }
            if (_custom != null)
            {
                _custom.removeItemListener(this);
                _custom.releaseResources();
                _custom = null;
            }
            if (_browse != null)
            {
                _browse.removeActionListener(this);
                _browse = null;
            }
            if (_editRules != null)
            {
                _editRules.removeActionListener(this);
                _editRules = null;
            }
            if (_newRules != null)
            {
                _newRules.removeActionListener(this);
                _newRules = null;
            }
            if (_incrementalUploadSize != null)
            {
                _incrementalUploadSize.getDocument().removeDocumentListener(this);
                _incrementalUploadSize = null;
            }
            
            super.releaseResources();
        }
        
        /**
         * createUI must run before setComponentValues, which writes into the controls createUI
         * creates.
         */
        private GeneralPage(SCDialogSupport dialogSupport)
        {
            super(dialogSupport, Support.getString("TABP_GENERAL"));
            createUI();
            setComponentValues();
        }
        
        /**
         * Lays the page out as rows of an outer GridBagLayout: the store ID, the window state with
         * the upload size, the titled policy box, and vertical glue that takes the spare height.
         */
        private void createUI()
        {
            // general attributes
            _panel.setLayout(new GridBagLayout());
            _panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
            GridBagConstraints gbc = new GridBagConstraints();
            gbc.anchor = GridBagConstraints.LINE_START;
            gbc.insets.bottom = 5;
            gbc.gridy = 0;

            SybLabel label = new SybLabel(Support.getString("AGENT_CONF_STORE_ID_LABC"));
            _storeID = new SQLAnyTextField(this, 24);
            label.setLabelFor(_storeID);

            // Inner panel keeps the label and the 24-column field at natural width, with glue in
            // column 2 absorbing any extra width.
            JPanel panel = new JPanel(new GridBagLayout());
            GridBagConstraints gbc2 = new GridBagConstraints();
            gbc2.anchor = GridBagConstraints.LINE_START;
            gbc2.gridy = 0;

            gbc2.gridx = 0;
            gbc2.insets.right = 5;
            panel.add(label, gbc2);
            
            gbc2.gridx = 1;
            gbc2.gridwidth = 1;
            gbc2.insets.right = 0;
            panel.add(_storeID, gbc2);

            gbc2.gridx = 2;
            gbc2.gridwidth = GridBagConstraints.REMAINDER;
            gbc2.weightx = 1;
            panel.add(Box.createHorizontalGlue(), gbc2);
            
            gbc.gridx = 0;
            gbc.gridwidth = GridBagConstraints.REMAINDER;
            gbc.weightx = 1;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            _panel.add(panel, gbc);
            
            gbc.gridy++;
            
            // _windowState
            label = new SybLabel(Support.getString("AGENT_CONF_WINDOW_LABC"));
            String[] windowLabels = { 
                                     Support.getString("AGENT_CONF_HIDDEN_LABL"), Support.getString("AGENT_CONF_MINIMIZED_LABL"),
                                     Support.getString("AGENT_CONF_VISIBLE_LABL") };
            Object[] windowData = { AgentConfiguration.WindowState.HIDDEN, AgentConfiguration.WindowState.MINIMIZED,
                                    AgentConfiguration.WindowState.VISIBLE };
            _windowState = new UserDataComboBox(windowLabels, windowData);
            _windowState.addItemListener(this);
            label.setLabelFor(_windowState);

            // Second inner panel: the window-state combo on its first row and, one row down, the
            // upload-size field with its kilobyte label.
            panel = new JPanel(new GridBagLayout());
            gbc2 = new GridBagConstraints();
            gbc2.anchor = GridBagConstraints.LINE_START;
            gbc2.gridy = 0;
            gbc2.insets.bottom = 5;
            gbc2.gridx = 0;
            gbc2.insets.right = 5;
            panel.add(label, gbc2);
            
            gbc2.gridx = 1;
            gbc2.insets.right = 0;
            panel.add(_windowState, gbc2);
            
            gbc2.gridx = 2;
            gbc2.weightx = 1;
            panel.add(Box.createHorizontalGlue(), gbc2);
            
            // incremental upload
            gbc2.gridy++;
            _incrementalUploadSize = new NumericTextField();
            _incrementalUploadSize.getDocument().addDocumentListener(this);
            label = new SybLabel(Support.getString("AGENT_CONF_INC_UPLOAD_LABL"));
            label.setLabelFor(_incrementalUploadSize);
            gbc2.gridx = 0;
            // weightx was set to 1 for the glue on the row above, so it is reset to 0 before the
            // upload label.
            gbc2.weightx = 0;
            gbc2.fill = GridBagConstraints.NONE;
            panel.add(label, gbc2);
            gbc2.gridx = 1;
            gbc2.fill = GridBagConstraints.HORIZONTAL;
            panel.add(_incrementalUploadSize, gbc2);
            label = new SybLabel(Support.getString("LABL_KILOBYTES"));
            gbc2.gridx = 2;
            gbc2.insets.left = 5;
            gbc2.fill = GridBagConstraints.NONE;
            panel.add(label, gbc2);
            
            _panel.add(panel, gbc);
            
            gbc.gridy++;
            
            // POLICY
            panel = new JPanel(new GridBagLayout());
            
            // set titled border
            panel.setBorder(BorderFactory.createTitledBorder(Support.getString("AGENT_CONF_POLICY_LABL")));
            
            // Policy box rows, top to bottom: automatic, scheduled, the indented interval row,
            // on-demand, custom, then the indented rules-file panel.
            gbc2 = new GridBagConstraints();
            gbc2.anchor = GridBagConstraints.LINE_START;
            gbc2.gridy = 0;
            
            // scheduled radio button
            _scheduled = new SQLAnyRadioButton(this, Support.getString("AGENT_CONF_SCH_RADB"));
            _scheduled.addItemListener(this);
            
            // on-demand
            _onDemand = new SQLAnyRadioButton(this, Support.getString("AGENT_CONF_ON_DEM_RADB"));
            _onDemand.addItemListener(this);

            // automatic
            _automatic = new SQLAnyRadioButton(this, Support.getString("AGENT_CONF_AUTO_RADB"));
            _automatic.addItemListener(this);
            
            // custom
            _custom = new SQLAnyRadioButton(this, Support.getString("AGENT_CONF_CUSTOM_RADB"));
            _custom.addItemListener(this);
            
            // Makes the four radios mutually exclusive; none is selected until setComponentValues
            // selects the stored policy.
            ButtonGroup group = new ButtonGroup();
            group.add(_scheduled);
            group.add(_onDemand);
            group.add(_automatic);
            group.add(_custom);
            
            gbc2.gridx = 0;
            gbc2.gridwidth = GridBagConstraints.REMAINDER;
            panel.add(_automatic, gbc2);
            
            // seconds
            gbc2.gridy++;
            // Ten-column interval field. Its document listener marks the page modified and re-runs
            // enableControls on every edit.
            _interval = new NumericTextField(10);
            _interval.getDocument().addDocumentListener(this);
            gbc2.insets.bottom = 0;
            gbc2.gridwidth = GridBagConstraints.REMAINDER;
            panel.add(_scheduled, gbc2);
            
            
            gbc2.gridy++;
            gbc2.gridx = 0;
            gbc2.gridwidth = 1;
            panel.add(Box.createHorizontalStrut(20));
            _intervalLabel1 = new SybLabel(Support.getString("AGENT_CONF_INTERVAL_LBCM"));
            _intervalLabel1.setLabelFor(_interval);
            gbc2.gridx = 1;
            gbc2.gridwidth = 1;
            gbc2.insets.right = 5;
            panel.add(_intervalLabel1, gbc2);
            gbc2.gridx = 2;
            panel.add(_interval, gbc2);
            _intervalLabel2 = new SybLabel(Support.getString("AGENT_CONF_SECONDS_LABL"));
            gbc2.gridx = 3;
            gbc2.insets.right = 0;
            panel.add(_intervalLabel2, gbc2);
            
            gbc2.gridy++;
            gbc2.gridx = 0;
            gbc2.gridwidth = GridBagConstraints.REMAINDER;
            panel.add(_onDemand, gbc2);
            
            // custom file
            gbc2.gridy++;
            gbc2.gridwidth = GridBagConstraints.REMAINDER;
            panel.add(_custom, gbc2);

            gbc2.gridy++;
            gbc2.insets.left = 20;
            // insets.left of 20 indents the rules-file panel under the custom radio.
            panel.add(createCustomRulesPanel(), gbc2);
            gbc2.gridy++;
            
            gbc2.insets.left = 0;
            // Column 99 lies past every column used in this panel, so the glue sits after all
            // other cells.
            gbc2.gridx = 99;
            gbc2.gridwidth = 1;
            panel.add(Box.createHorizontalGlue(), gbc2);

            gbc.insets.top = 0;
            gbc.insets.bottom = 5;
            gbc.gridwidth = GridBagConstraints.REMAINDER;
            _panel.add(panel, gbc);
            
            gbc.gridy++;
            gbc.gridx = 0;
            gbc.weighty = 1;
            gbc.weightx = 1;
            gbc.fill = GridBagConstraints.BOTH;
            gbc.gridheight = GridBagConstraints.REMAINDER;
            gbc.gridwidth = GridBagConstraints.REMAINDER;
            // Final row takes all spare height and width, keeping the content packed at the top of
            // the tab.
            _panel.add(Box.createVerticalGlue(), gbc);
        }
        
        /**
         * Builds the rules-file block: the label in column 1, the field stretching over columns 2
         * and 3, and Browse in column 4, with Edit and New below in columns 2 and 3. Column 0 is
         * left empty.
         */
        private JPanel createCustomRulesPanel()
        {
            JPanel panel = new JPanel(new GridBagLayout());
            
            GridBagConstraints gbc2 = new GridBagConstraints();
            gbc2.anchor = GridBagConstraints.LINE_START;
            gbc2.gridy = 0;
            
            // Forty-column field whose document listener keeps the Edit button in step with its
            // text.
            _rulesFile = new SQLAnyTextField(this, 40);
            _rulesFile.getDocument().addDocumentListener(this);
            _customLabel = new SybLabel(Support.getString("AGENT_CONF_RULES_FILE_LABC"));
            _customLabel.setLabelFor(_rulesFile);
            _browse = new SybButton(Support.getString("AGENT_CONF_BROWSE_BTTE"));
            _browse.addActionListener(this);
            _editRules = new SybButton(Support.getString("AGENT_CONF_EDIT_BTTN"));
            _editRules.addActionListener(this);
            _newRules = new SybButton(Support.getString("AGENT_CONF_NEW_BTTE"));
            _newRules.addActionListener(this);
            
            gbc2.gridx = 1;
            gbc2.gridwidth = 1;
            gbc2.insets.right = 5;
            panel.add(_customLabel, gbc2);
            gbc2.gridx = 2;
            gbc2.gridwidth = 2;
            gbc2.fill = GridBagConstraints.HORIZONTAL;
            gbc2.weightx = 1;
            panel.add(_rulesFile, gbc2);
            gbc2.gridx = 4;
            gbc2.gridwidth = 1;
            gbc2.fill = GridBagConstraints.NONE;
            gbc2.weightx = 0;
            gbc2.insets.right = 0;
            panel.add(_browse, gbc2);
            gbc2.gridy++;
            gbc2.gridx = 2;
            gbc2.gridwidth = 1;
            gbc2.weightx = 0;
            gbc2.fill = GridBagConstraints.NONE;
            gbc2.insets.top = 5;
            panel.add(_editRules, gbc2);
            gbc2.gridx = 3;
            gbc2.gridwidth = GridBagConstraints.REMAINDER;
            gbc2.weightx = 1;
            gbc2.fill = GridBagConstraints.NONE;
            gbc2.insets.left = 5;
            gbc2.insets.top = 5;
            panel.add(_newRules, gbc2);
            
            return panel;
        }


        /**
         * Radio changes only refresh enabled states, while a window-state change marks the page
         * modified. A radio switch fires a deselect event and a select event, so enableControls
         * may run twice for one click.
         */
        public void itemStateChanged(ItemEvent evt)
        {
            Object o = evt.getSource();
            if (o == _scheduled || o == _automatic || o == _onDemand || o == _custom)
            {
                enableControls();
            }
            else if (o == _windowState)
            {
                setModified(true);
            }
           
        }
        
        /**
         * Routes button clicks by source; any other source is ignored.
         */
        public void actionPerformed(ActionEvent evt)
        {
            Object o = evt.getSource();
            if (o == _browse)
                handleBrowse();
            else if (o == _editRules)
                handleEditRules();
            else if (o == _newRules)
                handleNewRules();
        }
        
        /**
         * A null result means no file was chosen and the field stays unchanged. Otherwise the path
         * replaces the text, which fires the document listener and so updates the Edit button.
         */
        private void handleBrowse()
        {
            String file = Support.browseForFile(_dialogSupport.getJDialog(), Support.getOpenDirectory(), 144115188075855872L);
            if (file != null)
            {
                _rulesFile.setText(file);
                _rulesFile.requestFocusInWindow();
            }
        }
        
        /**
         * Fills the field with the absolute path of the file newRuleFile returns; null leaves the
         * field unchanged.
         */
        private void handleNewRules()
        {
            File file = Support.getQAPlugin().newRuleFile(getJDialog());
            if (file != null)
            {
                _rulesFile.setText(file.getAbsolutePath());
            }
        }
        
        /**
         * Opens the rule editor only for an existing regular file. A directory or a missing path
         * shows an error quoting the trimmed text, and a relative name is resolved against the
         * working directory, as java.io.File does.
         */
        private void handleEditRules()
        {
            String ruleFile = _rulesFile.getText().trim();
            File file = new File(ruleFile);
            if (file.exists() && file.isFile())
            {
                JDialog dlg = _dialogSupport.getJDialog();
                
                RuleDialog.showDialog(dlg, file.getAbsolutePath());
            }
            else
            {
                String msg = MessageText.format(Support.getString("AGENT_CONF_FILE_DNE_ERRM"), new Object[]{ ruleFile } );
                Support.showError(_dialogSupport.getJDialog(), msg);
            }
        }

       
        // DocumentListener
        public void changedUpdate(DocumentEvent evt)
        {
            // All three document callbacks act the same: they mark the page modified and refresh
            // enabled states, whichever of the interval, rules-file or upload-size fields changed.
            setModified(true);
            enableControls();
        }

        public void insertUpdate(DocumentEvent evt)
        {
            setModified(true);
            enableControls();
        }

        public void removeUpdate(DocumentEvent evt)
        {
            setModified(true);
            enableControls();
        }
    }
    
    
    /**
     * Message store tab: connection parameters for the store database, kept in the working
     * configuration's ASAConnectionInfo, plus browsing for a data source or a database file and a
     * connection test.
     */
    class MessageStorePage extends SQLAnyBasePropertiesPageController implements ActionListener
    {
        private SQLAnyTextField _userID = null;
        private SQLAnyPasswordField _password = null;
        private SQLAnyTextField _dsn = null;
        private SQLAnyTextField _databaseFile = null;
        private SQLAnyPasswordField _encryptionKey = null;
        private SQLAnyTextField _databaseName = null;
        private SQLAnyTextField _serverName = null;
        private SQLAnyTextField _otherConnectionParms = null;
        
        // buttons
        private SybButton _browseDSN = null;
        private SybButton _browseDatabaseFile = null;
        private SybButton _testConnection = null;
        
        
        /**
         * User and password are read through getters, while the other parameters come from public
         * fields of the connection info.
         */
        private void setComponentValues()
        {
            ASAConnectionInfo connInfo = _agentConfig.getStoreConnectionInfo();
            
            _userID.setText(connInfo.getUserName());
            _password.setText(connInfo.getPassword());
            _databaseName.setText(connInfo.databaseName);
            _serverName.setText(connInfo.serverName);
            _databaseFile.setText(connInfo.databaseFile);
            _encryptionKey.setText(connInfo.databaseKey);
            _dsn.setText(connInfo.dsn);
            _otherConnectionParms.setText(connInfo.otherParms);
        }
        
        // override of SQLAnyBasePropertiesPageController
        public void showHelp(boolean modal)
        {
            String key = "HELP_QA_AGENT_CONFIG_DLG_MESSAGE_STORE_PAGE";
            Support.showHelpIndex(key, _dialogSupport, modal);
        }
        
        // override of SQLAnyBasePropertiesPageController
        public boolean onOk()
        {
            // Does no checking: every value is accepted, and onOk always returns true.
            commit();
            return true;
        }
        
        /**
         * Copies each field into the store connection info taken from _agentConfig; blank fields
         * become null rather than empty strings. Password and key are read with getPasswordString.
         */
        private void commit()
        {
            ASAConnectionInfo info = _agentConfig.getStoreConnectionInfo();
            info.setUserName(stripAndNull(_userID.getText()));
            info.dsn = stripAndNull(_dsn.getText());
            info.databaseName = stripAndNull(_databaseName.getText());
            info.serverName = stripAndNull(_serverName.getText());
            info.databaseFile = stripAndNull(_databaseFile.getText());
            info.otherParms = stripAndNull(_otherConnectionParms.getText());
            info.setPassword(stripAndNull(_password.getPasswordString()));
            info.databaseKey = stripAndNull(_encryptionKey.getPasswordString());
        }
        
        /**
         * Trims the text and maps an all-blank result to null: " db1 " gives "db1" and "   " gives
         * null. The argument must be non-null.
         */
        private String stripAndNull(String s)
        {
            s = s.trim();
            if (s.length() == 0)
                s = null;
            return s;
        }
        
        
        // override of SQLAnyBasePropertiesPageController
        public void releaseResources()
        {
            // None of these controls had listeners added here, so each is released and dropped;
            // the three buttons also detach this page's ActionListener.
            if (_userID != null)
            {
                _userID.releaseResources();
                _userID = null;
            }
            if (_password != null)
            {
                _password.releaseResources();
                _password = null;
            }
            if (_dsn != null)
            {
                _dsn.releaseResources();
                _dsn = null;
            }
            if (_databaseFile != null)
            {
                _databaseFile.releaseResources();
                _databaseFile = null;
            }
            if (_encryptionKey != null)
            {
                _encryptionKey.releaseResources();
                _encryptionKey = null;
            }
            if (_databaseName != null)
            {
                _databaseName.releaseResources();
                _databaseName = null;
            }
            if (_serverName != null)
            {
                _serverName.releaseResources();
                _serverName = null;
            }
            if (_otherConnectionParms != null)
            {
                _otherConnectionParms.releaseResources();
                _otherConnectionParms = null;
            }
            
            if (_browseDSN != null)
            {
                _browseDSN.removeActionListener(this);
                _browseDSN = null;
            }
            if (_browseDatabaseFile != null)
            {
                _browseDatabaseFile.removeActionListener(this);
                _browseDatabaseFile = null;
            }
            if (_testConnection != null)
            {
                _testConnection.removeActionListener(this);
                _testConnection = null;
            }
            
            super.releaseResources();
        }
        
        /**
         * createUI must run before setComponentValues fills the fields it creates.
         */
        private MessageStorePage(SCDialogSupport dialogSupport)
        {
            super(dialogSupport, Support.getString("AGENT_CONF_MSG_STORE_TABP"));
            createUI();
            setComponentValues();
        }
        
        /**
         * Builds one GridBagLayout with a heading row, then label and field rows indented by 20 in
         * three columns: label, stretching field and an optional browse button. A centered test
         * button and vertical glue close the page.
         */
        private void createUI()
        {
            // general attributes
            _panel.setLayout(new GridBagLayout());
            _panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
            GridBagConstraints gbc = new GridBagConstraints();
            gbc.anchor = GridBagConstraints.LINE_START;
            gbc.gridy = 0;
            gbc.insets.bottom = 5;
            SybLabel label;
            
            
            
            label = new SybLabel(Support.getString("AGENT_CONF_CONN_PARAM_LABC"));
            gbc.gridx = 0;
            gbc.gridwidth = GridBagConstraints.REMAINDER;
            gbc.insets.top = 5;
            _panel.add(label, gbc);
         
            gbc.gridy++;
            
            // _userID
            label = new SybLabel(Support.getString("AGENT_CONF_USER_ID_LBCM"));
            _userID = new SQLAnyTextField(this, 32);
            label.setLabelFor(_userID);
            
            gbc.gridx = 0;
            gbc.insets.top = 0;
            gbc.insets.left = 20;
            gbc.insets.right = 5;
            gbc.gridwidth = 1;
            _panel.add(label, gbc);
            gbc.gridx = 1;
            gbc.insets.left = 0;
            gbc.gridwidth = 1;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.weightx = 1;
            _panel.add(_userID, gbc);
            
            gbc.gridy++;
            
            // _password
            label = new SybLabel(Support.getString("AGENT_CONF_MS_PWORD_LBCM"));
            _password = new SQLAnyPasswordField(this, 32);
            label.setLabelFor(_password);
            
            gbc.gridx = 0;
            gbc.insets.top = 0;
            gbc.insets.left = 20;
            gbc.insets.right = 5;
            gbc.gridwidth = 1;
            // The row above left fill HORIZONTAL and weightx 1 for its field, so both are reset
            // before the label.
            gbc.fill = GridBagConstraints.NONE;
            gbc.weightx = 0;
            _panel.add(label, gbc);
            gbc.gridx = 1;
            gbc.insets.left = 0;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.weightx = 1;
            _panel.add(_password, gbc);
            
            gbc.gridy++;
            
            // _dsn
            label = new SybLabel(Support.getString("AGENT_CONF_ODBC_LBCM"));
            _dsn = new SQLAnyTextField(this, 32);
            label.setLabelFor(_dsn);
            _browseDSN = new SybButton(Support.getString("AGENT_CONF_BROWSE_DS_BTTE"));
            _browseDSN.addActionListener(this);
            
            gbc.gridx = 0;
            gbc.insets.top = 0;
            gbc.insets.left = 20;
            gbc.insets.right = 5;
            gbc.gridwidth = 1;
            gbc.fill = GridBagConstraints.NONE;
            gbc.weightx = 0;
            _panel.add(label, gbc);
            gbc.gridx = 1;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.weightx = 1;
            gbc.insets.left = 0;
            _panel.add(_dsn, gbc);
            gbc.gridx = 2;
            gbc.insets.right = 0;
            gbc.fill = GridBagConstraints.NONE;
            gbc.weightx = 0;
            _panel.add(_browseDSN, gbc);
            
            gbc.gridy++;
            
            // _databaseFile
            label = new SybLabel(Support.getString("AGENT_CONF_DB_FILE_LBCM"));
            _databaseFile = new SQLAnyTextField(this, 32);
            label.setLabelFor(_databaseFile);
            _browseDatabaseFile = new SybButton(Support.getString("AGENT_CONF_BROWSE_DBF_BTTE"));
            _browseDatabaseFile.addActionListener(this);
     
            gbc.gridx = 0;
            gbc.insets.top = 0;
            gbc.insets.left = 20;
            gbc.insets.right = 5;
            gbc.gridwidth = 1;
            gbc.fill = GridBagConstraints.NONE;
            gbc.weightx = 0;
            _panel.add(label, gbc);
            gbc.gridx = 1;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.weightx = 1;
            gbc.insets.left = 0;
            _panel.add(_databaseFile, gbc);
            gbc.gridx = 2;
            gbc.insets.right = 0;
            gbc.fill = GridBagConstraints.NONE;
            gbc.weightx = 0;
            _panel.add(_browseDatabaseFile, gbc);
            
            gbc.gridy++;
            
            label = new SybLabel(Support.getString("AGENT_CONF_ENC_KEY_LBCM"));
            _encryptionKey = new SQLAnyPasswordField(this, 32);
            label.setLabelFor(_encryptionKey);
            
            // The row above ended with its button, which left fill NONE and weightx 0, so only the
            // field's settings need changing here.
            gbc.gridx = 0;
            gbc.insets.top = 0;
            gbc.insets.left = 20;
            gbc.insets.right = 5;
            _panel.add(label, gbc);
            gbc.gridx = 1;
            gbc.insets.left = 0;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.weightx = 1;
            _panel.add(_encryptionKey, gbc);
            
            gbc.gridy++;
            
            // _databaseName
            _databaseName = new SQLAnyTextField(this, 32);
            label = new SybLabel(Support.getString("AGENT_CONF_DB_NAME_LBCM"));
            label.setLabelFor(_databaseName);
            
            gbc.gridx = 0;
            gbc.insets.top = 0;
            gbc.insets.left = 20;
            gbc.insets.right = 5;
            _panel.add(label, gbc);
            gbc.gridx = 1;
            gbc.insets.left = 0;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.weightx = 1;
            _panel.add(_databaseName, gbc);
            
            gbc.gridy++;
            
            // _serverName
            _serverName = new SQLAnyTextField(this, 32);
            label = new SybLabel(Support.getString("AGENT_CONF_SRVR_NAME_LBCM"));
            label.setLabelFor(_serverName);
            
            gbc.gridx = 0;
            gbc.insets.top = 0;
            gbc.insets.left = 20;
            gbc.insets.right = 5;
            _panel.add(label, gbc);
            gbc.gridx = 1;
            gbc.insets.left = 0;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.weightx = 1;
            _panel.add(_serverName, gbc);
            
            gbc.gridy++;
            
            // _otherConnectionParms
            label = new SybLabel(Support.getString("AGENT_CONF_OTHER_LBCM"));
            _otherConnectionParms = new SQLAnyTextField(this, 32);
            label.setLabelFor(_otherConnectionParms);
            
            gbc.gridx = 0;
            gbc.insets.top = 0;
            gbc.insets.left = 20;
            gbc.insets.right = 5;
            gbc.fill = GridBagConstraints.NONE;
            gbc.weightx = 0;
            _panel.add(label, gbc);
            gbc.gridx = 1;
            gbc.insets.left = 0;
            gbc.gridwidth = 1;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.weightx = 1;
            _panel.add(_otherConnectionParms, gbc);
            
            gbc.gridy++;
            
            // _testConnection
            _testConnection = new SybButton(Support.getString("AGENT_CONF_TEST_CONN_LBCM"));
            _testConnection.addActionListener(this);
            
            // gridwidth 3 spans the label, field and button columns, so CENTER places the button
            // in the middle of the page.
            gbc.gridx = 0;
            gbc.insets.top = 10;
            gbc.insets.left = 0;
            gbc.gridwidth = 3;
            gbc.fill = GridBagConstraints.NONE;
            gbc.weightx = 0;
            gbc.anchor = GridBagConstraints.CENTER;
            _panel.add(_testConnection, gbc);
            
            
            
            gbc.gridy++;
            gbc.gridx = 0;
            gbc.weighty = 1;
            gbc.weightx = 1;
            gbc.fill = GridBagConstraints.BOTH;
            gbc.gridheight = GridBagConstraints.REMAINDER;
            gbc.gridwidth = GridBagConstraints.REMAINDER;
            _panel.add(Box.createVerticalGlue(), gbc);
            
        }
        
        /**
         * Routes button clicks by source; any other source is ignored.
         */
        public void actionPerformed(ActionEvent evt)
        {
            Object o = evt.getSource();
            
            if (o == _browseDatabaseFile)
            {
                handleBrowseForDatabaseFile();
            }
            else if (o == _testConnection)
            {
                handleTestConnection();
            }
            else if (o == _browseDSN)
            {
                handleBrowseDSN();
            }
            
        }
        
        /**
         * Passes the current DSN text as the starting choice together with a one-element name
         * array. The field changes only when create returns true.
         */
        private void handleBrowseDSN()
        {
            
            // Show a dialog prompting the user to select a ODBC data source.
            
             String dsn = _dsn.getText();
             BrowseDSNDialog dialog = new BrowseDSNDialog(_dialogSupport.getJDialog());
             String[]  dsnNames = new String[] { "SQL Anywhere " };
             
             if (dialog.create(dsn, dsnNames))
             {
                 _dsn.setText(dialog.getDSN());
                 _dsn.requestFocusInWindow();
             }
        }
        
        /**
         * A null result leaves the field unchanged; otherwise the chosen path replaces it and
         * takes the focus.
         */
        private void handleBrowseForDatabaseFile()
        {
            String file = Support.browseForFile(_dialogSupport.getJDialog(), Support.getOpenDirectory(), 34359738368L);
            if (file != null)
            {
                _databaseFile.setText(file);
                _databaseFile.requestFocusInWindow();
            }
        }
        
        /**
         * commit runs first, then the connection info is fetched again from _agentConfig and
         * passed to the test, so the values typed so far are the ones the test sees.
         */
        private void handleTestConnection()
        {
            commit();
            ASAConnectionInfo connInfo = _agentConfig.getStoreConnectionInfo();
            ASADatabaseSource.testConnection(_dialogSupport.getJDialog(), connInfo);
        }
    }
    
    /**
     * Server tab: credentials, an ordered server list edited through TableWithEditingButtonsPanel
     * callbacks, failover settings and push-notification options. List edits go into _mlsList and
     * reach the configuration only in onOk.
     */
    class MobiLinkServerPage extends SQLAnyBasePropertiesPageController 
    implements TableWithEditingButtonsPanel.ReorderingClient, ItemListener
    {
        private SQLAnyTextField _userName = null;
        private SQLAnyPasswordField _password = null;
        private SQLAnyCheckBox _usePersistentConnectionForMessages = null;
        private TableWithEditingButtonsPanel _serverList = null;
        private SQLAnyCheckBox _usePushNotifications = null;
        private SQLAnyIntegerTextField _pushPort = null;
        private SybLabel _pushLabel = null;
        
        // failover
        private SQLAnyIntegerTextField _failoverRetryCount = null;
        private SQLAnyIntegerTextField _failoverDelay = null;
        
        private SQLAnyCheckBox _usePersistentConnectionForListener = null;
        private SybMultiLineLabel _usePersistentConnectionForListenerExplanation = null;
        
        /**
         * Working list behind the table; a table row index is an index into this list.
         */
        ArrayList<MobiLinkServerConfiguration> _mlsList = null;

        /**
         * Copies the configured servers into _mlsList and redraws the table before loading the
         * other controls; enableControls runs last so the push controls follow the loaded
         * checkbox.
         */
        private void setComponentValues()
        {
            _mlsList.addAll(_agentConfig.getMobiLinkServers());
            _serverList.refresh();
            
            _userName.setText(_agentConfig.getUserName());
            _password.setText(_agentConfig.getPassword());
            _usePersistentConnectionForMessages.setSelected(_agentConfig.getUsePersistentConnection());
            _failoverRetryCount.setValue(_agentConfig.getFailoverRetryCount());
            _failoverDelay.setValue(_agentConfig.getFailoverDelay());
            
            // Push counts as on for any mode other than NONE, and CONNECTED versus any other mode
            // decides the persistent-listener box.
            AgentConfiguration.PushMode pushMode = _agentConfig.getPushMode();
            boolean usePush = pushMode != AgentConfiguration.PushMode.NONE;
            _usePushNotifications.setSelected(usePush);
            if (usePush)
            {
                _pushPort.setValue(_agentConfig.getPushNotificationPort());
                boolean useConnected = pushMode == AgentConfiguration.PushMode.CONNECTED;
                _usePersistentConnectionForListener.setSelected(useConnected);
            }
            else
            {
                // With push off, the port still shows 5001 and the box follows DEFAULT_PUSH_MODE,
                // so turning push on shows usable values. onOk puts the same 5001 into its
                // blank-port message.
                _pushPort.setValue(5001);
                boolean defaultConnected = AgentConfiguration.DEFAULT_PUSH_MODE == AgentConfiguration.PushMode.CONNECTED; 
                _usePersistentConnectionForListener.setSelected(defaultConnected);
            }
            
            enableControls();
        }
        
        // override of SQLAnyBasePropertiesPageController
        public void showHelp(boolean modal)
        {
            String key = "HELP_QA_AGENT_CONFIG_DLG_SERVER_PAGE";
            Support.showHelpIndex(key, _dialogSupport, modal);
        }
        
        // override of SQLAnyBasePropertiesPageController
        public boolean onOk()
        {
            // The only check is that the port is not blank while push is on. When it passes, every
            // setting is written, and the server list is passed as _mlsList itself.
            boolean syncOK = true;
            
            if (_usePushNotifications.isSelected() && _pushPort.getText().trim().length() == 0)
            {
                AgentConfigurationDialog.this.selectPage(this);
                Support.showError(_dialogSupport.getJDialog(), MessageText.format(Support
                        .getString("AGENT_CONF_PORT_LBCM"),
                        new Object[] { Integer.valueOf(5001) }));
                _pushPort.requestFocusInWindow();
                syncOK = false;
            }
            else
            {
                // User name and password are trimmed and stored as strings that may be empty,
                // while the message store page turns blanks into null.
                _agentConfig.setUserName(_userName.getText().trim());
                _agentConfig.setPassword(_password.getPasswordString().trim());
                _agentConfig.setUsePersistentConnection(_usePersistentConnectionForMessages.isSelected());
                
                AgentConfiguration.PushMode pushMode;
                // Push off gives NONE; push on with the persistent box checked gives CONNECTED,
                // and without it DISCONNECTED. The port is written only while push is on, so an
                // earlier port survives turning push off.
                if (_usePushNotifications.isSelected())
                {
                    if (_usePersistentConnectionForListener.isSelected())
                        pushMode = AgentConfiguration.PushMode.CONNECTED;
                    else
                        pushMode = AgentConfiguration.PushMode.DISCONNECTED;
                    
                    _agentConfig.setPushNotificationPort(_pushPort.getValue());
                }
                else
                {
                    pushMode = AgentConfiguration.PushMode.NONE;
                }
                
                _agentConfig.setPushMode(pushMode);
                
                _agentConfig.setFailoverRetryCount(_failoverRetryCount.getValue());
                _agentConfig.setFailoverDelay(_failoverDelay.getValue());
                _agentConfig.setMobiLinkServers(_mlsList);
            }
            
            return syncOK;
        }
        
        /**
         * _usePushNotifications is the only control this page called addItemListener on, so it
         * alone detaches a listener before being released.
         */
        @Override
        public void releaseResources()
        {
            if (_userName != null)
            {
                _userName.releaseResources();
                _userName = null;
            }
            if (_password != null)
            {
                _password.releaseResources();
                _password = null;
            }
            if (_usePersistentConnectionForMessages != null)
            {
                _usePersistentConnectionForMessages.releaseResources();
                _usePersistentConnectionForMessages = null;
            }
            _pushLabel = null;
            
            if (_failoverDelay != null)
            {
                _failoverDelay.releaseResources();
                _failoverDelay = null;
            }
            if (_failoverRetryCount != null)
            {
                _failoverRetryCount.releaseResources();
                _failoverRetryCount = null;
            }
            if (_usePushNotifications != null)
            {
                _usePushNotifications.removeItemListener(this);
                _usePushNotifications.releaseResources();
                _usePushNotifications = null;
            }
            if (_usePersistentConnectionForListener != null)
            {
                _usePersistentConnectionForListener.releaseResources();
                _usePersistentConnectionForListener = null;
            }
            _usePersistentConnectionForListenerExplanation = null;
            if (_serverList != null)
            {
                _serverList.releaseResources();
                _serverList = null;
            }
            super.releaseResources();
        }

        /**
         * The list is created before createUI and setComponentValues, so the table panel built in
         * createUI and the loading code both have a list to work with.
         */
        private MobiLinkServerPage(SCDialogSupport dialogSupport)
        {
            super(dialogSupport, Support.getString("AGENT_CONF_SRVR_TABP"));
            _mlsList = new ArrayList<>();
            createUI();
            setComponentValues();
        }

        /**
         * Builds the page as rows: a credentials panel, the persistent-connection box with its
         * note, a separator, the server table, the failover row, another separator, then the
         * push-notification block.
         */
        private void createUI()
        {
            _panel.setLayout(new GridBagLayout());
            _panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
            GridBagConstraints gbc = new GridBagConstraints();
            gbc.anchor = GridBagConstraints.LINE_START;
            gbc.gridy = 0;
            gbc.insets.bottom = 5;
            SQLAnyGridBagPanel gbp;
            SybLabel label;
            
            // Create -- User Name and Password
            gbp = new SQLAnyGridBagPanel();
            
            // -- user name
            _userName = new SQLAnyTextField(this, 16);
            label = new SybLabel(Support.getString("AGENT_CONF_SRVR_USERNAME_LBCM"));
            label.setLabelFor(_userName);
            gbp.add(label, 0, 0, 1, 1, 0, 0, GridBagConstraints.LINE_START, GridBagConstraints.NONE,
                    new Insets(0, 0, 5, 5));
            gbp.add(_userName, 1, 0, 1, 1, 1, 0, GridBagConstraints.LINE_START,
                    GridBagConstraints.NONE, new Insets(0, 0, 5, 5));
            
            // -- password
            _password = new SQLAnyPasswordField(this, 16);
            label = new SybLabel(Support.getString("AGENT_CONF_SRVR_PWORD_LBCM"));
            label.setLabelFor(_password);
            gbp.add(label, 0, 1, 1, 1, 0, 0, GridBagConstraints.LINE_START, GridBagConstraints.NONE,
                    new Insets(0, 0, 5, 5));
            gbp.add(_password, 1, 1, 1, 1, 1, 0, GridBagConstraints.LINE_START,
                    GridBagConstraints.NONE, new Insets(0, 0, 0, 5));

            // add user name and password to main panel
            gbc.gridx = 0;
            gbc.gridwidth = GridBagConstraints.REMAINDER;
            gbc.weightx = 1;
            gbc.insets.bottom = 10;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            _panel.add(gbp, gbc);

            gbc.gridy++;

            // -- persistent connection for messages
            _usePersistentConnectionForMessages = new SQLAnyCheckBox(this, Support
                    .getString("AGENT_CONF_PER_CONN_LBLM"));
            SybMultiLineLabel msgExplLabel = new SybMultiLineLabel(Support
                    .getString("AGENT_CONF_OPTIM_SENT"));

            gbc.gridx = 0;
            gbc.insets.bottom = 0;
            _panel.add(_usePersistentConnectionForMessages, gbc);
            gbc.gridy++;
            gbc.insets.left = 20;
            _panel.add(msgExplLabel, gbc);

            // separator
            gbc.gridy++;
            gbc.gridwidth = GridBagConstraints.REMAINDER;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.weightx = 1;
            gbc.insets.left = 0;
            gbc.insets.top = gbc.insets.bottom = 10;
            _panel.add(new JSeparator(), gbc);

            gbc.insets.top = gbc.insets.bottom = 0;
            gbc.gridy++;
            
            // Server List
            label = new SybLabel(Support.getString("AGENT_CONF_SRVRS_LBCM"));
            _serverList = new TableWithEditingButtonsPanel(this);
            _serverList.setVisibleRowCount(6);
            gbc.gridx = 0;
            gbc.fill = GridBagConstraints.NONE;
            gbc.gridwidth = 1;
            gbc.weightx = 0;
            _panel.add(label, gbc);
            gbc.gridy++;
            gbc.gridwidth = GridBagConstraints.REMAINDER;
            gbc.fill = GridBagConstraints.BOTH;
            gbc.weightx = 1;
            // The server table gets weighty 1 so it takes spare height; weighty goes back to 0 for
            // the failover row below it.
            gbc.weighty = 1;
            _panel.add(_serverList, gbc);

            // _failover
            gbc.gridy++;
            _failoverRetryCount = new SQLAnyIntegerTextField(this, 5);
            label = new SybLabel(Support.getString("AGENT_CONF_RETRY_LBCM"));
            label.setLabelFor(_failoverRetryCount);
            
            // create a panel that horizontally lays out the retry count and retry
            // delay components
            SQLAnyGridBagPanel p = new SQLAnyGridBagPanel();
            GridBagConstraints gbc2 = new GridBagConstraints();
            gbc2.gridy = 0;
            gbc2.anchor = GridBagConstraints.LINE_START;
            gbc2.insets.bottom = 5;
            gbc2.gridx = 0;
            gbc2.insets.right = 5;
            p.add(label, gbc2);
            gbc2.gridx = 1;
            gbc2.insets.right = 0;
            p.add(_failoverRetryCount, gbc2);
            
            _failoverDelay = new SQLAnyIntegerTextField(this, 5);
            label = new SybLabel(Support.getString("AGENT_CONF_DELAY_LBCM"));
            label.setLabelFor(_failoverDelay);
            
            SybLabel label2 = new SybLabel(Support.getString("AGENT_CONF_SECONDS_LABL"));
            gbc2.gridx = 2;
            gbc2.insets.left = 20;
            gbc2.insets.right = 5;
            p.add(label, gbc2);
            gbc2.gridx = 3;
            gbc2.insets.left = 0;
            p.add(_failoverDelay, gbc2);
            gbc2.gridx = 4;
            p.add(label2, gbc2);
            gbc2.gridx = 5;
            gbc2.weightx = 1;
            p.add(Box.createHorizontalGlue(), gbc2);
            
            gbc.weighty = 0;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.insets.top = 10;
            _panel.add(p, gbc);
            
            // line separator
            gbc.gridy++;
            gbc.insets.top = 0;
            gbc.gridwidth = GridBagConstraints.REMAINDER;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.weightx = 1;
            gbc.insets.top = gbc.insets.bottom = 10;
            _panel.add(new JSeparator(), gbc);
            gbc.insets.top = gbc.insets.bottom = 0;
            
            // push notifications
            gbc.gridy++;
            _usePushNotifications = new SQLAnyCheckBox(this, Support.getString("AGENT_CONF_PER_CON_CHKB"));
            _usePushNotifications.addItemListener(this);
            _pushLabel = new SybLabel(Support.getString("AGENT_CONF_LISTEN_LBCM"));
            _pushPort = new SQLAnyIntegerTextField(this, 6);
            _pushLabel.setLabelFor(_pushPort);
            
            // create horizontal panel for port and label
            p = new SQLAnyGridBagPanel();
            gbc2 = new GridBagConstraints();
            gbc2.anchor = GridBagConstraints.LINE_START;
            gbc2.gridy = 0;
            gbc2.gridx = 0;
            gbc2.gridwidth = GridBagConstraints.REMAINDER;
            p.add(_usePushNotifications, gbc2);
            
            gbc2.gridy++;
            gbc2.insets.left = 20;
            gbc2.insets.right = 5;
            gbc2.gridwidth = 1;
            p.add(_pushLabel, gbc2);
            
            gbc2.gridx = 1;
            gbc2.insets.left = 0;
            gbc2.insets.right = 0;
            p.add(_pushPort, gbc2);
            
            gbc2.gridx = 2;
            gbc2.weightx = 1;
            p.add(Box.createHorizontalGlue(), gbc2);
            
            gbc2.gridy++;
            
            _usePersistentConnectionForListener = new SQLAnyCheckBox(this, 
                    Support.getString("AGENT_CONF_PERSISTENT_CONN_CHKB"));
            
            gbc2.gridx = 0;
            gbc2.gridwidth = GridBagConstraints.REMAINDER;
            gbc2.insets.left = 20;
            p.add(_usePersistentConnectionForListener, gbc2);
            
            gbc2.gridy++;
            msgExplLabel = new SybMultiLineLabel(Support.getString(
                    "AGENT_CONF_FIREWALL_SENT"));
            _usePersistentConnectionForListenerExplanation = msgExplLabel;
            gbc2.fill = GridBagConstraints.HORIZONTAL;
            // The explanation is indented by the checkbox's 20 plus another 20, which places it
            // under the checkbox text.
            gbc2.insets.left = gbc2.insets.left + 20;
            p.add(msgExplLabel, gbc2);
            
            gbc2.gridy++;
            
            gbc.fill = GridBagConstraints.HORIZONTAL;
            _panel.add(p, gbc);
            
            
            gbc.gridy++;

            gbc.gridx = 0;
            gbc.weighty = 1;
            gbc.gridy++;
            
        }

        
        //----------------------------------------------------------------
        // START TableWithEditingButtonsPanel.ReorderingClient overrides
        //----------------------------------------------------------------
        public String getTableLabelText()
        {
            // return null:  no label will be displayed
            return null;
        }

        /**
         * Builds one four-column row per server in list order: host, port as text, and the
         * localized names of protocol and cipher, in the order getTableColumnNames gives. An empty
         * list gives a zero-row array.
         */
        public Object[][] getTableData()
        {
            int each;

            int length = _mlsList.size();
            Object[][] data = new Object[length][4];
            MobiLinkServerConfiguration server;
            for (each = 0; each < length; each++)
            {
                server = (_mlsList.get(each));
                data[each][0] = server.getHost();
                data[each][1] = Integer.toString(server.getPort());
                data[each][2] = server.getProtocol().toLocalizedString();
                data[each][3] = server.getCipher().toLocalizedString();
            }
            return data;
        }

        public Object[] getTableColumnNames()
        {
            Object[] names = { Support.getString("LABL_HOST"), Support.getString("LABL_PORT"),
                    Support.getString("LABL_PROTOCOL"), Support.getString("LABL_CIPHER") };
            return names;
        }

        /**
         * A fresh server configuration is added only if the editor returns true; the new last row
         * is then selected and the page marked modified.
         */
        public void handleNew()
        {
            JDialog dialog = _dialogSupport.getJDialog();
            MobiLinkServerConfiguration server = new MobiLinkServerConfiguration();
            if (MobiLinkServerConfigurationDialog.showDialog(dialog, server))
            {
                _mlsList.add(server);
                _serverList.refresh();
                _serverList.setSelectedRow(_mlsList.size() - 1);

                setModified(true);
            }
        }

        /**
         * Passes the list's own object to the editor, so the list entry is never replaced. The
         * table is redrawn and the row reselected only on a true result; a row must be selected.
         */
        public void handleEdit()
        {
            JDialog dialog = _dialogSupport.getJDialog();
            int row = _serverList.getSelectedRow();
            MobiLinkServerConfiguration server = (_mlsList.get(row));
            if (MobiLinkServerConfigurationDialog.showDialog(dialog, server))
            {
                _serverList.refresh();
                _serverList.setSelectedRow(row);
                setModified(true);
            }
        }

        /**
         * Removes the server of the selected row and redraws the table; a row must be selected,
         * and no new selection is set here.
         */
        public void handleDelete()
        {
            int row = _serverList.getSelectedRow();
            _mlsList.remove(row);
            _serverList.refresh();

            setModified(true);
        }

        /**
         * Moves an entry one place up, for example index 2 is removed and reinserted at 1, then
         * row 1 is selected. index must be at least 1.
         */
        public void handleUp(int index)
        {
            MobiLinkServerConfiguration server = (_mlsList.get(index));
            _mlsList.remove(index);
            _mlsList.add(index - 1, server);
            _serverList.refresh();
            _serverList.setSelectedRow(index - 1);
            
            setModified(true);
        }

        /**
         * Moves an entry one place down, for example index 0 goes to 1 and row 1 is selected.
         * index must be below the list size minus 1.
         */
        public void handleDown(int index)
        {
            MobiLinkServerConfiguration server = (_mlsList.get(index));
            _mlsList.remove(index);
            _mlsList.add(index + 1, server);
            _serverList.refresh();
            _serverList.setSelectedRow(index + 1);
            
            setModified(true);
        }
        //------------------------------------------------------------
        // END TableWithEditingButtonsPanel.ReorderingClient overrides
        //------------------------------------------------------------

        private void enableControls()
        {
            // The port label and field, the persistent-listener box and its explanation all follow
            // the push checkbox.
            boolean b = _usePushNotifications.isSelected();
            _pushLabel.setEnabled(b);
            _pushPort.setEnabled(b);
            _usePersistentConnectionForListener.setEnabled(b);
            _usePersistentConnectionForListenerExplanation.setEnabled(b);
        }
        
        /**
         * Only the push checkbox matters here; other sources are ignored.
         */
        public void itemStateChanged(ItemEvent evt)
        {
            Object o = evt.getSource();
            if (o == _usePushNotifications)
            {
                enableControls();
            }
        }
    }
    
    /**
     * Logging tab: a master checkbox that disables or restores everything below it, event
     * checkboxes, the log file with an erase option, and a grow-or-limit choice whose size and
     * old-file options apply only to a limit.
     */
    class LoggingPage extends SQLAnyBasePropertiesPageController implements ActionListener, ItemListener
    {
        // checkboxes
        SQLAnyCheckBox _enable = null;
        JPanel _everythingElsePanel;
        SQLAnyCheckBox _logDBMLSync = null;
        SQLAnyCheckBox _logSynchronizations = null;
        SQLAnyCheckBox _logRuleExecutions = null;
        SQLAnyCheckBox _logNetworkStatusChanges = null;
        SQLAnyCheckBox _logPushNotifications = null;
        SQLAnyCheckBox _logListenerEvents = null;
        
        SQLAnyTextField _logFile = null;
        SybButton _browse = null;
        SQLAnyCheckBox _eraseLogFileOnStartup = null;
        SQLAnyRadioButton _logFileGrows = null;
        SQLAnyRadioButton _limitLogFileSize = null;
        SQLAnyIntegerTextField _logFileSizeLimit = null;
        SQLAnyRadioButton _keepOneOldLogFile = null;
        SQLAnyRadioButton _keepAllOldLogFiles = null;
        SybLabel _label1 = null;
        SybLabel _label2 = null;
        
        /**
         * Holds what DialogUtils.disableControls returned while the inner panel is disabled, and
         * is null while it is enabled.
         */
        Object _enablingCookie = null;
        
        /**
         * Logging counts as enabled when the configured file name is non-null and non-empty. When
         * it is disabled, the other controls keep the createUI defaults: grow without limit, 64 KB
         * and keep one old file.
         */
        private void setComponentValues()
        {
            String logFile = _agentConfig.getLogFile();
            boolean enableLogging = logFile != null && logFile.length() > 0;
            // If this changes the box's state, itemStateChanged runs enablePanel, which restores
            // the controls disabled at the end of createUI.
            _enable.setSelected(enableLogging);
            
            if (enableLogging)
            {
                _logFile.setText(logFile);
                _eraseLogFileOnStartup.setSelected(_agentConfig.getEraseLogFileOnStartup());
                EnumSet<AgentConfiguration.LoggingOption> logOptions = _agentConfig.getLoggingOptions();
                _logSynchronizations.setSelected(logOptions.contains(AgentConfiguration.LoggingOption.SYNCHRONIZATION));
                _logDBMLSync.setSelected(logOptions.contains(AgentConfiguration.LoggingOption.DBMLSYNC));
                _logRuleExecutions.setSelected(logOptions.contains(AgentConfiguration.LoggingOption.TRANSMISSION_RULE_SQL));
                _logNetworkStatusChanges.setSelected(logOptions.contains(AgentConfiguration.LoggingOption.NETWORK_CHANGE_NOTIFICATION));
                _logPushNotifications.setSelected(logOptions.contains(AgentConfiguration.LoggingOption.PUSH_NOTIFICATION));
                _logListenerEvents.setSelected(logOptions.contains(AgentConfiguration.LoggingOption.MOBILINK_LISTENER));
                // Zero means unlimited and leaves the grow radio selected. Otherwise bytes become
                // kilobytes, for example 65536 shows as 64, and the old-file action is loaded only
                // in this case.
                int maxSize = _agentConfig.getMaxLogFileSize();
                if (maxSize == 0)
                    ; // log file is allowed to grow without limit
                else
                {
                    _limitLogFileSize.setSelected(true);
                    maxSize = maxSize / 1024;
                    _logFileSizeLimit.setValue(maxSize);
                    AgentConfiguration.OldLogFileAction oldLogFileAction = _agentConfig.getOldLogFileAction();
                    // Any action other than KEEP_ALL, null included, shows as keep one.
                    if (oldLogFileAction == AgentConfiguration.OldLogFileAction.KEEP_ALL)
                        _keepAllOldLogFiles.setSelected(true);
                    else
                        _keepOneOldLogFile.setSelected(true);
                }
            }
        }
        
        // override of SQLAnyBasePropertiesPageController
        public void showHelp(boolean modal)
        {
            String key = "HELP_QA_AGENT_CONFIG_DLG_LOGGING_PAGE";
            Support.showHelpIndex(key, _dialogSupport, modal);
        }
        
        // override of SQLAnyBasePropertiesPageController
        public boolean onOk()
        {
            // Validates only while logging is enabled: the file name must be non-blank, and a
            // chosen size limit must be at least 10 KB. A failure brings this tab forward, focuses
            // the field and returns false before anything is written.
            boolean syncOK = true;
            int value;
            boolean enableLogging = _enable.isSelected();
            if (enableLogging)
            {
                if (_logFile.getText().trim().length() == 0)
                {
                    AgentConfigurationDialog.this.selectPage(this);
                    Support.showError(_dialogSupport.getJDialog(), Support.getString("AGENT_CONF_LOG_NAME_ERRM"));
                    _logFile.requestFocusInWindow();
                    return false;
                }
                else if (_limitLogFileSize.isSelected())
                {
                    value = _logFileSizeLimit.getValue();
                    // For example 9 is rejected, while 10 passes and is later stored as 10240
                    // bytes.
                    if (value < 10)
                    {
                        AgentConfigurationDialog.this.selectPage(this);
                        Support.showError(_dialogSupport.getJDialog(), Support.getString("AGENT_CONF_LOG_SIZE_ERRM"));
                        _logFileSizeLimit.requestFocusInWindow();
                        return false;
                    }
                }
            }
            
            // Disabled logging is stored as a null file name; the erase flag is written only while
            // logging is on.
            if (enableLogging)
            {
                _agentConfig.setLogFile(_logFile.getText().trim());
                _agentConfig.setEraseLogFileOnStartup(_eraseLogFileOnStartup.isSelected());
            }
            else
                _agentConfig.setLogFile(null); // implies no logging
                
            // The set starts empty and collects options only while logging is on, so disabled
            // logging saves an empty set.
            EnumSet<AgentConfiguration.LoggingOption> options = EnumSet.noneOf(AgentConfiguration.LoggingOption.class);
            if (enableLogging)
            {
                if (_logSynchronizations.isSelected())
                    options.add(AgentConfiguration.LoggingOption.SYNCHRONIZATION);
                if (_logDBMLSync.isSelected())
                    options.add(AgentConfiguration.LoggingOption.DBMLSYNC);
                if (_logRuleExecutions.isSelected())
                    options.add(AgentConfiguration.LoggingOption.TRANSMISSION_RULE_SQL);
                if (_logNetworkStatusChanges.isSelected())
                    options.add(AgentConfiguration.LoggingOption.NETWORK_CHANGE_NOTIFICATION);
                if (_logPushNotifications.isSelected())
                    options.add(AgentConfiguration.LoggingOption.PUSH_NOTIFICATION);
                if (_logListenerEvents.isSelected())
                    options.add(AgentConfiguration.LoggingOption.MOBILINK_LISTENER);
            }
            _agentConfig.setLoggingOptions(options);
            // The size limit is written from the radio whether or not logging is enabled; growing
            // without a limit is saved as 0, and a limit of 64 becomes 65536 bytes.
            if (_limitLogFileSize.isSelected())
            {
                value = _logFileSizeLimit.getValue();
                _agentConfig.setMaxLogFileSize(value * 1024);
            }
            else
                _agentConfig.setMaxLogFileSize(0);
            
            AgentConfiguration.OldLogFileAction logAction;
            // Keep-all maps to KEEP_ALL and everything else to KEEP_ONE, whether or not a limit is
            // chosen.
            if (_keepAllOldLogFiles.isSelected())
                logAction = AgentConfiguration.OldLogFileAction.KEEP_ALL;
            else
                logAction = AgentConfiguration.OldLogFileAction.KEEP_ONE;
            _agentConfig.setOldLogFileAction(logAction);
            
            return syncOK;
        }
        
        // override of SQLAnyBasePropertiesPageController
        public void releaseResources()
        {
            // Only _enable, _browse and the two size radios had listeners added, so only they
            // detach one before release.
            if (_logDBMLSync  != null)
            {
                _logDBMLSync .releaseResources();
                _logDBMLSync  = null;
            }
            if (_logSynchronizations  != null)
            {
                _logSynchronizations .releaseResources();
                _logSynchronizations  = null;
            }
            if (_logRuleExecutions != null)
            {
                _logRuleExecutions.releaseResources();
                _logRuleExecutions = null;
            }
            if (_logNetworkStatusChanges  != null)
            {
                _logNetworkStatusChanges .releaseResources();
                _logNetworkStatusChanges  = null;
            }
            if (_logPushNotifications  != null)
            {
                _logPushNotifications .releaseResources();
                _logPushNotifications  = null;
            }
            if (_logListenerEvents  != null)
            {
                _logListenerEvents .releaseResources();
                _logListenerEvents  = null;
            }
            if (_logFile != null)
            {
                _logFile.releaseResources();
                _logFile = null;
            }
            if (_eraseLogFileOnStartup != null)
            {
                _eraseLogFileOnStartup.releaseResources();
                _eraseLogFileOnStartup = null;
            }
            if (_keepOneOldLogFile != null)
            {
                _keepOneOldLogFile.releaseResources();
                _keepOneOldLogFile = null;
            }
            if (_keepAllOldLogFiles != null)
            {
                _keepAllOldLogFiles.releaseResources();
                _keepAllOldLogFiles = null;
            }
            if (_logFileSizeLimit != null)
            {
                _logFileSizeLimit.releaseResources();
                _logFileSizeLimit = null;
            }
            _label1 = null;
            _label2 = null;
            
            if (_enable != null)
            {
                _enable.removeItemListener(this);
                _enable.releaseResources();
                _enable = null;
            }
            if (_browse != null)
            {
                _browse.removeActionListener(this);
                _browse = null;
            }
            if (_logFileGrows != null)
            {
                _logFileGrows.removeItemListener(this);
                _logFileGrows.releaseResources();
                _logFileGrows = null;
            }
            if (_limitLogFileSize != null)
            {
                _limitLogFileSize.removeItemListener(this);
                _limitLogFileSize.releaseResources();
                _limitLogFileSize = null;
            }
            super.releaseResources();
        }
        
        /**
         * createUI must run before setComponentValues, which depends on the controls and the
         * disabled state it sets up.
         */
        private LoggingPage(SCDialogSupport dialogSupport)
        {
            super(dialogSupport, Support.getString("AGENT_CONF_LOGGING_TABP"));
            createUI();
            setComponentValues();
        }
        
        /**
         * The outer panel gets three rows: the enable box, _everythingElsePanel and vertical glue.
         * The same gbc is then reused with its row reset to 0 for the inner panel's grid, so each
         * field the glue row changed is set back first.
         */
        private void createUI()
        {
            // general attributes
            _panel.setLayout(new GridBagLayout());
            _panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
            GridBagConstraints gbc = new GridBagConstraints();
            gbc.anchor = GridBagConstraints.LINE_START;
            gbc.gridy = 0;
            gbc.insets.bottom = 5;
            
            _enable = new SQLAnyCheckBox(this, Support.getString("AGENT_CONF_AGENT_LOG_CHKB"));
            _enable.addItemListener(this);
            gbc.gridx = 0;
            _panel.add(_enable, gbc);
            
            gbc.gridy++;
            
            JPanel everythingElsePanel = new JPanel(new GridBagLayout());
            _everythingElsePanel = everythingElsePanel;
            _panel.add(everythingElsePanel, gbc);
            
            gbc.gridy++;
            gbc.gridx = 0;
            gbc.weighty = 1;
            gbc.weightx = 1;
            gbc.fill = GridBagConstraints.BOTH;
            gbc.gridheight = GridBagConstraints.REMAINDER;
            gbc.gridwidth = GridBagConstraints.REMAINDER;
            _panel.add(Box.createVerticalGlue(), gbc);
            
            SybLabel label = new SybLabel(Support.getString("AGENT_CONF_LOG_EVENTS_LABL"));
            gbc.gridx = 0;
            gbc.gridy = 0;
            gbc.gridwidth = 1;
            gbc.gridheight = 1;
            gbc.fill = GridBagConstraints.NONE;
            gbc.weighty = 0;
            gbc.weightx = 0;
            gbc.insets.left = 20;
            everythingElsePanel.add(label, gbc);
            
            gbc.gridy++;
            _logDBMLSync = new SQLAnyCheckBox(this, Support.getString("AGENT_CONF_SYNC_CLIENT_CHKB"));
            _logSynchronizations = new SQLAnyCheckBox(this, Support.getString("AGENT_CONF_MSG_TRAN_CHKB"));
            _logRuleExecutions = new SQLAnyCheckBox(this, Support.getString("AGENT_CONF_RULE_EXE_CHKB"));
            _logNetworkStatusChanges = new SQLAnyCheckBox(this, Support.getString("AGENT_CONF_NET_STAT_CHKB"));
            _logPushNotifications = new SQLAnyCheckBox(this, Support.getString("AGENT_CONF_PUSH_NOT_CHKB"));
            _logListenerEvents = new SQLAnyCheckBox(this, Support.getString("AGENT_CONF_LIST_EVENTS_CHKB"));
            
            // A 2-by-3 grid fills row by row: the first row shows synchronizations, rule
            // executions and network status, the second push notifications, sync client and
            // listener events.
            JPanel logEvents = new JPanel(new GridLayout(2, 3));
            logEvents.add(_logSynchronizations);
            logEvents.add(_logRuleExecutions);
            logEvents.add(_logNetworkStatusChanges);
            logEvents.add(_logPushNotifications);
            logEvents.add(_logDBMLSync);
            logEvents.add(_logListenerEvents);
            
            gbc.gridx = 0;
            everythingElsePanel.add(logEvents, gbc);
            gbc.gridy++;
            
            gbc.gridx = 0;
            gbc.gridwidth = GridBagConstraints.REMAINDER;
            gbc.weightx = 1;
            gbc.insets.top = gbc.insets.bottom = 10;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            everythingElsePanel.add(new JSeparator(), gbc);
            gbc.gridy++;
            
            // log location
            label = new SybLabel(Support.getString("AGENT_CONF_LOG_TO_LBLM"));
            _logFile = new SQLAnyTextField(this, 32);
            label.setLabelFor(_logFile);
            _browse = new SybButton(Support.getString("AGENT_CONF_BROWSE_LOG_BTTE"));
            _browse.addActionListener(this);
            _eraseLogFileOnStartup = new SQLAnyCheckBox(this, Support
                    .getString("AGENT_CONF_ERASE_CONTENTS_CHKB"));
            
            JPanel panel = new JPanel(new GridBagLayout());
            GridBagConstraints gbc2 = new GridBagConstraints();
            gbc2.gridx = 0;
            gbc2.gridy = 0;
            gbc2.insets.right = 5;
            gbc2.anchor = GridBagConstraints.LINE_START;
            panel.add(label, gbc2);
            gbc2.gridx = 1;
            gbc2.fill = GridBagConstraints.HORIZONTAL;
            gbc2.weightx = 1;
            panel.add(_logFile, gbc2);
            gbc2.gridx = 2;
            gbc2.fill = GridBagConstraints.NONE;
            gbc2.weightx = 0;
            gbc2.insets.right = 0;
            panel.add(_browse, gbc2);
            
            gbc2.gridy++;
            gbc2.gridx = 0;
            gbc2.gridwidth = 3;
            gbc2.fill = GridBagConstraints.NONE;
            gbc2.weightx = 0;
            gbc2.insets.right = 0;
            panel.add(_eraseLogFileOnStartup, gbc2);
            
            gbc.gridx = 0;
            gbc.weightx = 1;
            gbc.insets.top = gbc.insets.bottom = 0;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            everythingElsePanel.add(panel, gbc);
            
            
            gbc.gridy++;
            gbc.gridx = 0;
            gbc.gridwidth = GridBagConstraints.REMAINDER;
            gbc.weightx = 1;
            gbc.insets.top = gbc.insets.bottom = 10;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            everythingElsePanel.add(new JSeparator(), gbc);
            gbc.gridy++;
            
            // LOG FILE OPTIONS
            
            // log file grows
            _logFileGrows = new SQLAnyRadioButton(this, Support.getString("AGENT_CONF_GROW_LOG_RADB"));
            _logFileGrows.addItemListener(this);
            
            // limit size
            _limitLogFileSize = new SQLAnyRadioButton(this, Support.getString("AGENT_CONF_LIMIT_LOG_RADB"));
            _limitLogFileSize.addItemListener(this);
            _label1 = new SybLabel(Support.getString("AGENT_CONF_NEW_LOG_LABL"));
            _logFileSizeLimit = new SQLAnyIntegerTextField(this, 5);
            // Default limit of 64 KB, which stays when the stored configuration has no limit.
            _logFileSizeLimit.setValue(64);
            _label1.setLabelFor(_logFileSizeLimit);
            _label2 = new SybLabel(Support.getString("LABL_KILOBYTES"));
            
            // keep one old log
            _keepOneOldLogFile = new SQLAnyRadioButton(this, Support.getString("AGENT_CONF_KEEP_ONE_RADB"));
            
            // keep all old logs
            _keepAllOldLogFiles = new SQLAnyRadioButton(this, Support.getString("AGENT_CONF_KEEP_ALL_RADB"));
            
            // Every control enableControls touches exists by now. That matters because selecting
            // _logFileGrows below fires itemStateChanged, which calls enableControls.
            ButtonGroup bg = new ButtonGroup();
            bg.add(_logFileGrows);
            bg.add(_limitLogFileSize);
            _logFileGrows.setSelected(true);
            
            ButtonGroup bg2 = new ButtonGroup();
            bg2.add(_keepOneOldLogFile);
            bg2.add(_keepAllOldLogFiles);
            // Keep one is the default; this pair has no item listener of its own.
            _keepOneOldLogFile.setSelected(true);
            
            panel = new JPanel(new GridBagLayout());
            gbc2 = new GridBagConstraints();
            gbc2.gridy = 0;
            gbc2.anchor = GridBagConstraints.LINE_START;
            
            gbc2.gridx = 0;
            gbc2.gridwidth = 4;
            panel.add(_logFileGrows, gbc2);
            
            gbc2.gridx = 0;
            gbc2.gridy++;
            gbc2.gridx = 0;
            gbc2.gridwidth = 4;
            panel.add(_limitLogFileSize, gbc2);
            
            gbc2.gridy++;
            gbc2.gridx = 0;
            gbc2.gridwidth = 1;
            // The 20-pixel strut in column 0 indents the limit row and, through column 1, the
            // old-file radios.
            panel.add(Box.createHorizontalStrut(20), gbc2);
            gbc2.gridx = 1;
            gbc2.insets.right = 5;
            panel.add(_label1, gbc2);
            
            gbc2.gridx = 2;
            panel.add(_logFileSizeLimit, gbc2);
            gbc2.gridx = 3;
            gbc2.insets.right = 0;
            panel.add(_label2, gbc2);
            
            gbc2.gridy++;
            gbc2.gridx = 1;
            gbc2.gridwidth = 3;
            gbc2.insets.bottom = 0;
            panel.add(_keepOneOldLogFile, gbc2);
            gbc2.gridy++;
            gbc2.gridx = 1;
            gbc2.gridwidth = 3;
            panel.add(_keepAllOldLogFiles, gbc2);
            gbc2.gridx = 4;
            gbc2.gridwidth = 1;
            gbc2.fill = GridBagConstraints.HORIZONTAL;
            gbc2.weightx = 1;
            panel.add(Box.createHorizontalGlue(), gbc2);
            
            gbc.gridx = 0;
            gbc.weightx = 1;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.insets.top = gbc.insets.bottom = 0;
            everythingElsePanel.add(panel, gbc);
            gbc.gridy++;
            
            // With _enable unselected at this point, this disables the inner panel and saves the
            // cookie; setComponentValues may re-enable it by selecting the box.
            enablePanel();
        }
        
        /**
         * Enabling restores the controls from the saved cookie and clears it, and does nothing
         * without a cookie. Disabling stores a new cookie taken from the inner panel.
         */
        private void enablePanel()
        {
            boolean b = _enable.isSelected();
            if (b)
            {
                if (_enablingCookie != null)
                {
                    DialogUtils.enableControls(_enablingCookie);
                    _enablingCookie = null;
                }
            }
            else
            {
                _enablingCookie = DialogUtils.disableControls(_everythingElsePanel);
            }
        }
        
        private void enableControls()
        {
            // The size field, its two labels and the old-file radios follow the limit radio, so
            // choosing grow disables them.
            boolean b = _limitLogFileSize.isSelected();
            _logFileSizeLimit.setEnabled(b);
            _keepOneOldLogFile.setEnabled(b);
            _keepAllOldLogFiles.setEnabled(b);
            _label1.setEnabled(b);
            _label2.setEnabled(b);
        }
        
        private void handleBrowse()
        {
            long flags = 0;
            // The flags are 0 here. A null result leaves the field unchanged; otherwise the chosen
            // path replaces it and takes the focus.
            String file = Support.browseForNewFile(_dialogSupport.getJDialog(), Support.getOpenDirectory(), flags);
            if (file != null)
            {
                _logFile.setText(file);
                _logFile.requestFocusInWindow();
            }
        }
        
        public void actionPerformed(ActionEvent evt)
        {
            Object o = evt.getSource();
            if (o == _browse)
                handleBrowse();
        }
        /**
         * The enable box toggles the whole inner panel, and the two size radios refresh the limit
         * controls; other sources are ignored.
         */
        public void itemStateChanged(ItemEvent evt)
        {
            Object o = evt.getSource();
            if (o == _enable)
            {
                enablePanel();
            }
            else if (o == _logFileGrows || o == _limitLogFileSize)
            {
                enableControls();
            }
        }
    }
}
