package com.sybase.qanywhere.plugin;

import com.sybase.central.SCContainer;
import com.sybase.central.SCDetailsContainer;
import com.sybase.central.SCDetailsPanel5;
import com.sybase.central.SCItem;
import com.sybase.central.SCViewerManager;
import com.sybase.qanywhere.ClientMetaData;
import com.sybase.qanywhere.Connector;
import com.sybase.qanywhere.Database;
import com.sybase.qanywhere.Message;
import com.sybase.qanywhere.MessageFilter;
import com.sybase.qanywhere.QAException;
import com.sybase.qanywhere.ServerStore;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.util.CollapsiblePanel;
import com.sybase.util.DialogUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybComboBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMenuItem;
import com.sybase.util.SybOptionPane;
import com.sybase.util.SybRowHeader;
import com.sybase.util.UIUtils;

import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.Collator;
import java.util.Arrays;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * Panel to display the messages of a message store.  The user can click Apply
 * to display messages matching the filter or Reset to get all messages.
 * Double-clicking on a message displays the message properties.
 */

class MessageDetailsPanel implements SCDetailsPanel5, ActionListener, KeyListener, MouseListener, PopupMenuListener {
    
    // Marker to appear in the client and queue filters to indicate all
    //  clients or queues should be considered for filtering
    static class AllObjectsItem {
        /**
         * The same label text is compared against typed queue names in saveFilter, so typing it
         * means all queues.
         */
        static final String LocalizedText = Support.getString("LABL_ALL_PARENTHESIZED");
        public String toString() { return LocalizedText; }
    }
    
    private SCViewerManager _viewerManager = null;
    
    private JPanel _panel = null;
    private CollapsiblePanel _filterPanel = null;
    private SybComboBox _srcClientFilter = null;
    private SybComboBox _dstClientFilter = null;
    private SybComboBox _dstQueueFilter = null;
    private JTextField _conditions = null;
    private SybButton _editCondition = null;
    private SybButton _apply = null;
    private SybButton _reset = null;
    private MessageTable _messages = null;
    private MessageTableModel _model = null;
    private JScrollPane _scrollPane = null;
    
    private Database _store = null;
    private MessageFilter _filter = null;
    private SybCheckBox _showSystemMessages = null;
    private boolean _needsRefresh = false;
    private JPopupMenu _contextMenu = null;
            
    //--------------------------------------------------------------------------
    // MessageDetailsPanel() -- one and only constructor 
    //--------------------------------------------------------------------------
    MessageDetailsPanel(Database store, MessageFilter filter) {
     
        // Only the outer panel exists until onOpen. getJComponent can return it before it has any
        // content.
        _panel = UIUtils.createExplorerBar();
        _panel.setLayout(new GridBagLayout());
        
        _store = store;
        _filter = filter;
    }
    
    //--------------------------------------------------------------------------
    // createUI() -- Create the UI the first time the tab is activated
    //--------------------------------------------------------------------------
    private void createUI() throws SQLAnyException {
        
        // One constraints object is reused for every add. Each add must reset any field that an
        // earlier add changed.
        GridBagConstraints gbc = new GridBagConstraints();
        
        //
        // message filter panel
        //
        
        JPanel pane = new JPanel(new GridBagLayout());
        
        gbc.anchor = GridBagConstraints.PAGE_START;
        gbc.insets.right = gbc.insets.bottom = gbc.insets.top = 0;
        
        // add the buttons first, which will take up as much space as
        //  they need
        gbc.gridy = 0;
        // The buttons keep the default weightx of 0 and keep their preferred width. The filters in
        // column 0 take all extra width.
        gbc.gridx = 1;
        gbc.fill = GridBagConstraints.VERTICAL;
        gbc.insets.left = 10;
        pane.add(createButtonPanel(), gbc);
        
        // add the filters
        gbc.gridx = 0;
        gbc.weighty = 0.0;
        gbc.weightx = 1.0;
        gbc.insets.left = 0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        pane.add(createFilterPanel(), gbc);
        pane.setOpaque(false);
        
        // A non-null _filterPanel is how onOpen knows the UI was built. If createFilterPanel
        // throws, _filterPanel stays null and the next onOpen retries. If the first getMessages
        // throws, _filterPanel is already set, so the table keeps its empty model until a later
        // refresh.
        _filterPanel = new CollapsiblePanel(Support.getString("LABL_FILTER"), null);
        _filterPanel.add(pane);
        

        //
        // message display panel
        //
        
        // add the collapsible filter panel at the top
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.weightx = 1.0;
        gbc.weighty = 0.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets.set(10, 10, 5, 10);
        _panel.add(_filterPanel, gbc);
        
        // create the table model and set it in the table
        _model = new MessageTableModel(new Message[0]);
        _messages = new MessageTable(_model);
        _messages.addMouseListener(this);
        _messages.addKeyListener(this);
        
        // add the table to a scroll pane and add a row header
        SybRowHeader rows = new SybRowHeader(_messages);
        // Sharing the selection model keeps row-header and table selections identical.
        rows.setSelectionModel(_messages.getSelectionModel());
        _messages.setRowHeader(rows);

        _scrollPane = new JScrollPane(_messages);
        _scrollPane.setRowHeaderView(rows);
        // Lets a right-click in the empty area below the rows still open the context menu.
        _scrollPane.addMouseListener(this);

        // now add the scroll pane to the main panel
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.BOTH;
        _panel.add(_scrollPane, gbc);
        
        // get the initial messages and display them
        getMessages();
        // Set after the first load. Later reloads keep these widths while the column count is
        // unchanged, as MessageTable.setModel does.
        _messages.setInitialColumnWidths();
    }   // end of createUI()

    
    //--------------------------------------------------------------------------
    // createFilterPanel() -- create the filter part of the message filter panel
    //--------------------------------------------------------------------------
    private JPanel createFilterPanel() throws SQLAnyException {
    
        String[] qdNames = null;
        ClientMetaData[] metaData = null;
        
        // Get the lists of items and put them in the combo boxes
        try {
        
            // get the list of clients or clients and connectors
            metaData = _store.getClients();
            // For a server store the connectors are listed after the clients, so both client
            // combos offer them. For example, 3 clients and 2 connectors give 5 names. A connector
            // with a client's name appears twice.
            if (_store instanceof ServerStore) {
                
                // get the list of connectors and add them to the client names
                Connector[] connectors = ((ServerStore)_store).getConnectors();
                String[] names = new String[metaData.length + connectors.length];
                for (int i = 0; i < metaData.length; ++i) {
                    names[i] = metaData[i].getName();
                }
                for (int i = 0; i < connectors.length; ++i) {
                    names[i + metaData.length] = connectors[i].getName();
                }
                qdNames = names;
            }
            else {
                String[] names = new String[metaData.length];
                for (int i = 0; i < metaData.length; ++i) {
                    names[i] = metaData[i].getName();
                }
                qdNames = names;
            }
            
            // sort the names
            Arrays.sort(qdNames, Collator.getInstance());
        }
        catch (QAException e) {
            throw new SQLAnyException(Support.getString("MSG_DETAILS_PANEL_LIST_ERRM"), e);
        }
         
        JPanel pane = new JPanel(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.LINE_START;
        gbc.insets.right = 5;
        gbc.insets.bottom = 5;
        SybLabel label;
            
        //
        // source filter panel
        //
        
        label = new SybLabel(Support.getString("LABL_SOURCE"));
        setBoldFont(label);
        gbc.gridx = 0;
        gbc.gridy = 0;
        pane.add(label, gbc);
        
        label = new SybLabel(Support.getString("MSG_DETAILS_PANEL_CLIENT_LABC"));
        gbc.gridx = 1;
        gbc.gridy = 0;
        pane.add(label, gbc);
        
        if (qdNames == null) {
            _srcClientFilter = new SybComboBox();
        }
        else {
            _srcClientFilter = new SybComboBox(qdNames);
        }
        // Index 0 is always the marker, and saveFilter turns it into null, meaning no restriction.
        _srcClientFilter.insertItemAt(new AllObjectsItem(), 0);
        _srcClientFilter.setSelectedIndex(0);
        gbc.gridx = 2;
        gbc.gridy = 0;
        gbc.weightx = 1.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        pane.add(_srcClientFilter, gbc);
        label.setLabelFor(_srcClientFilter);
        
        //
        // destination filter panel
        //
        
        label = new SybLabel(Support.getString("LABL_DESTINATION"));
        setBoldFont(label);
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.weightx = 0.0;
        gbc.fill = GridBagConstraints.NONE;
        pane.add(label, gbc);
        
        label = new SybLabel(Support.getString("MSG_DETAILS_PANEL_CLIENT2_LABC"));
        gbc.gridx = 1;
        gbc.gridy = 1;
        pane.add(label, gbc);
    
        if (qdNames == null) {
            _dstClientFilter = new SybComboBox();
        }
        else {
            _dstClientFilter = new SybComboBox(qdNames);
        }
        _dstClientFilter.insertItemAt(new AllObjectsItem(), 0);
        _dstClientFilter.setSelectedIndex(0);
        gbc.gridx = 2;
        gbc.gridy = 1;
        gbc.weightx = 1.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        pane.add(_dstClientFilter, gbc);
        label.setLabelFor(_dstClientFilter);
        
        label = new SybLabel(Support.getString("MSG_DETAILS_PANEL_QUEUE_LABC"));
        gbc.gridx = 3;
        gbc.gridy = 1;
        gbc.weightx = 0.0;
        gbc.fill = GridBagConstraints.NONE;
        pane.add(label, gbc);
        
        // No queue list is fetched, so the combo is editable and the user types a queue name.
        _dstQueueFilter = new SybComboBox();
        _dstQueueFilter.insertItemAt(new AllObjectsItem(), 0);
        _dstQueueFilter.setSelectedIndex(0);
        _dstQueueFilter.setEditable(true);
        gbc.gridx = 4;
        gbc.gridy = 1;
        gbc.weightx = 1.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        pane.add(_dstQueueFilter, gbc);
        label.setLabelFor(_dstQueueFilter);

        // the condition panel
        gbc.gridx = 0;
        gbc.gridy = 2;
        // Spans all five columns of the filter grid.
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.weightx = 1.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        pane.add(createConditionPanel(), gbc);
        
        // "system" messages checkbox
        _showSystemMessages = new SybCheckBox(Support.getString("MSG_DETAILS_PANEL_SYS_MSG_CHKB"));
        _showSystemMessages.setOpaque(false);
        gbc.gridx = 0;
        gbc.gridy = 3;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.weightx = 0.0;
        gbc.fill = GridBagConstraints.NONE;
        // Last row, so no gap is left under the checkbox.
        gbc.insets.bottom = 0;
        pane.add(_showSystemMessages, gbc);
               
        pane.setOpaque(false); 

        // initialize the filter stuff
        if (_filter.getSourceClient() != null) {
            _srcClientFilter.setSelectedItem(_filter.getSourceClient());
        }
        else {
            _srcClientFilter.setSelectedIndex(0);
        }
        if (_filter.getDestinationClient() != null) {
            _dstClientFilter.setSelectedItem(_filter.getDestinationClient());
        }
        else {
            _dstClientFilter.setSelectedIndex(0);
        }
        if (_filter.getDestinationQueue() != null) {
            // The queue combo is editable, so any saved queue name is accepted and shown even
            // though the list holds only the marker.
            _dstQueueFilter.setSelectedItem(_filter.getDestinationQueue());
        }
        else {
            _dstQueueFilter.setSelectedIndex(0);
        }
        if (_filter.getConditions() != null) {
            // _conditions exists only because createConditionPanel ran when the condition row was
            // added above; moving this block earlier would dereference null.
            _conditions.setText(_filter.getConditions());
        }
        
        _showSystemMessages.setSelected(_filter.getIncludeSystemMessages());
   
        return pane;
        
    }   // end of createFilterPanel()
    
    
    //--------------------------------------------------------------------------
    // createButtonPanel() -- create the apply and reset button
    //--------------------------------------------------------------------------
    private JPanel createButtonPanel() {
         
        // create the apply and reset buttons
        _apply = new SybButton(Support.getString("MSG_DETAILS_PANEL_APPLY_BTTN"));
        _apply.addActionListener(this);
        _reset = new SybButton(Support.getString("MSG_DETAILS_PANEL_RESET_BTTN"));
        _reset.addActionListener(this); 
         
        // make the buttons the same width to look nicer
        DialogUtils.makeComponentsSameWidth(new JComponent[] { _apply, _reset });
        
        JPanel pane = new JPanel();
        pane.setLayout(new BoxLayout(pane, BoxLayout.Y_AXIS));
        
        // stack the buttons vertically
        pane.add(_apply);
        pane.add(Box.createVerticalStrut(5));
        pane.add(_reset);
        
        // help the buttons stay at the top of their panel
        pane.add(Box.createVerticalGlue());
        
        pane.setOpaque(false);
        return pane;    
    }
    
    //--------------------------------------------------------------------------
    // createConditionPanel() -- create the where clause panel
    //--------------------------------------------------------------------------
    private JPanel createConditionPanel() {
        JPanel pane = new JPanel();
        pane.setOpaque(false);
        pane.setLayout(new BoxLayout(pane, BoxLayout.X_AXIS));
        
        _conditions = new JTextField();
        
        SybLabel label = new SybLabel(Support.getString("MSG_DETAILS_PANEL_COND_LABC"));
        label.setLabelFor(_conditions);
        
        _editCondition = new SybButton(Support.getString("MSG_DETAILS_PANEL_EDIT_BTTN"));
        _editCondition.addActionListener(this);

        pane.add(label);
        pane.add(Box.createHorizontalStrut(5));
        pane.add(_conditions);
        pane.add(Box.createHorizontalStrut(5));
        pane.add(_editCondition);
        
        return pane;
    }
    
    
    //--------------------------------------------------------------------------
    // getMessages() -- get the messages matching the filter from the store and
    //      display them
    //--------------------------------------------------------------------------
    private void getMessages() throws SQLAnyException {
        
        //
        // if the user specified a where clause, make sure that it is valid
        //  before refreshing the data
        //
        if (!Support.checkCondition(_conditions.getText().trim(), null)) {
                
            // invalid condition
            _conditions.requestFocusInWindow();
            return;
        }
        
        // make sure the filter contains the current settings
        saveFilter();
        
        Message[] msgs = null;
        MessageTableModel oldModel;

        try {
            msgs = _store.getMessages(_filter);
        }
        catch (QAException e) {
            // If the query fails, _model and the table are unchanged, but the filter already holds
            // the new settings.
            throw new SQLAnyException(Support.getString("MSG_DETAILS_PANEL_MSGS_ERRM"), e);
        }
        
        // update the model
        oldModel = _model;
        // The new model is installed before the old one is released, so the table never shows a
        // released model. The first load releases the empty model built in createUI.
        _model = new MessageTableModel(msgs);
        _messages.setModel(_model);
        
        // only release resources if we are replacing an existing model
        if (oldModel != null) {
            oldModel.releaseResources();
        }

    }   // end of getMessages()


    //--------------------------------------------------------------------------
    // setBoldFont() -- utility method to set the font of a component to the
    //      "InternalFrame.titleFont" font if the look and feel defines one
    //--------------------------------------------------------------------------
    private void setBoldFont(JComponent comp) {
        // If the look and feel has no such font, the current font is kept and setFont has no
        // visible effect.
        Font font = UIManager.getDefaults().getFont("InternalFrame.titleFont");
        if (font == null) {
            font = comp.getFont();
        }
        comp.setFont(font);
    }
    
    
    //--------------------------------------------------------------------------
    // SCDetailsPanel5 interface methods
    //--------------------------------------------------------------------------
    
    public SCDetailsContainer getSCDetailsContainer() { return null; }
    public void invertSelectedItems() {}
    public void selectAllItems() { _messages.selectAll(); }
    public void selectFirstItem() {}
    public void setSCDetailsContainer(SCDetailsContainer container) {}

    public boolean onKillActiveNotification() { return true; }
    public void addItem(SCItem item) {}
    public void deleteItem(SCItem item) {}
    public JComponent getJComponent() { return _panel; }
    public void redisplayItem(SCItem item) {}
    public String getPanelName() { return Support.getString("TABP_MESSAGES"); }
   
    // copies the filter settings from the screen into the MessageFilter
    //  instance.  Validation of the data is handled when the data is
    //  requested.
    private void saveFilter() {
    
        // ignore the call if were are not fully initialized.
        if (_srcClientFilter == null) {
            return;
        }

        String name = null;
        Object obj = _srcClientFilter.getSelectedItem();
        if (obj instanceof AllObjectsItem) {
            name = null;
        }
        else {
            // The selection is either the marker or a client name String.
            name = obj.toString();
        }
        _filter.setSourceClient(name);
        
        obj = _dstClientFilter.getSelectedItem();
        if (obj instanceof AllObjectsItem) {
            name = null;
        }
        else {
            name = obj.toString();
        }
        _filter.setDestinationClient(name);
        
        name = null;
        obj = _dstQueueFilter.getSelectedItem();
        if (obj instanceof AllObjectsItem) {
            name = null;
        }
        else {
            // Typed queue text arrives as a String. Blank text, or text equal to the marker's
            // label after trimming, means all queues and is saved as null.
            name = obj.toString().trim();
            if (name.length() == 0) {
                name = null;
            }
            else if (name.equals(AllObjectsItem.LocalizedText)) {
                name = null;
            }
            
            // fix which item is selected without refreshing the data
            if (name == null) {
                // Puts the display back on the marker so it matches the null saved in the filter.
                // No listener is registered on this combo, so this does not start a query.
                _dstQueueFilter.setSelectedIndex(0);
            }
        }
        _filter.setDestinationQueue(name);
        
        // get the conditions; if the user put spaces,
        //  put null in the filter instead
        String conds = _conditions.getText().trim();
        // Blank text is stored as null so the filter carries no condition at all.
        if (conds.length() == 0) {
            conds = null;
        }
        _filter.setConditions(conds);
        
        boolean sysmsgs = _showSystemMessages.isSelected();
        _filter.setIncludeSystemMessages(sysmsgs);
    
    }   // end of saveFilter()
    

    //--------------------------------------------------------------------------
    // SCDetailsPanelListener interface methods
    //--------------------------------------------------------------------------
    
    public void onKillActive() {
        
        // get the filter information form the screen and put it into our
        //  filter instance
        saveFilter();
    
    }   // end of onKillActive()
    
    
    public void onOpen(SCContainer container) {
        // Building the UI is deferred to the first open, so the store is not queried until the tab
        // is shown. Failures are reported here, not thrown.
        if (_filterPanel == null) {
            // create UI the first time it needs to be shown
            try {
                createUI();
            }
            catch (SQLAnyException e) {
                Support.handleSQLAnyException(e);
            }
        }
    }   // end of onOpen()
    
    
    public void onSetActive() {
        // refresh the data if a refresh was requested while the panel
        //  was not active
        if (_needsRefresh) {
            // Cleared before refreshing so each request triggers at most one reload. refresh
            // reports its own errors.
            _needsRefresh = false;
            refresh();
        }
    }   // end of onSetActive()
    
    
    //--------------------------------------------------------------------------
    // setRefresh() -- tell the panel that some changes require the data to be
    //  refreshed.  Used to handled items that might be edited in the other 
    //  panel(s) in this viewer
    //--------------------------------------------------------------------------
    public void setRefresh() { 
        // Only marks the data stale, even if this panel is active; the reload happens on the next
        // onSetActive.
        _needsRefresh = true; 
    }
    
    
    //--------------------------------------------------------------------------
    // refresh() -- update the messages
    //--------------------------------------------------------------------------
    public void refresh() {
        // Used by Apply, Reset, delete and activation. Errors are reported here, not passed to the
        // caller.
        try { 
            getMessages(); 
        }
        catch (SQLAnyException e) {
            Support.handleSQLAnyException(e);
        }
    }
    
    
    public void releaseResources() {}
    
    
    /**
     * Unhooks this panel from every component it listened to and drops all component references.
     */
    public void releaseAllResources() {
        
        if (_showSystemMessages != null) {
            _showSystemMessages = null;
        }
        if (_filterPanel != null) {
            _filterPanel.releaseResources();
            _filterPanel = null;
        }
        _srcClientFilter = null;
        _dstClientFilter = null;
        _dstQueueFilter = null;
        _conditions = null;
        _showSystemMessages = null;
        
        if (_editCondition != null) {
            _editCondition.removeActionListener(this);
            _editCondition = null;
        }
        if (_apply != null) {
            _apply.removeActionListener(this);
            _apply = null;
        }
        if (_reset != null) {
            _reset.removeActionListener(this);
            _reset = null;
        }
        
        if (_messages != null) {
            _messages.removeKeyListener(this);
            _messages.removeMouseListener(this);
            _messages = null;
        }
        if (_scrollPane != null) {
            _scrollPane.removeMouseListener(this);
            _scrollPane = null;
        }
        
        _model = null;
        
        // Children are removed before the reference is dropped.
        _panel.removeAll();
        _panel = null;
    }   // end of releaseAllResources()
    
   
    public void setPanelName(String desc) {}
    public void setViewerManager(SCViewerManager mgr) { _viewerManager = mgr; }
    
    
    //--------------------------------------------------------------------------
    // actionPerformed() -- ActionListener interface method
    //--------------------------------------------------------------------------
    public void actionPerformed(ActionEvent ae) {
        Object source = ae.getSource();
        // Compares against the three buttons by identity; events from any other source are
        // ignored.
        if (source == _apply) {
            refresh();
        }
        else if (source == _reset) {
            handleReset();
        }
        else if (source == _editCondition) {
            handleEditCondition();
        }
    }
        
    
    //--------------------------------------------------------------------------
    // handleEditCondition() -- display the filter editor dialog
    //--------------------------------------------------------------------------
    private void handleEditCondition() {
        String conds = _conditions.getText().trim();
        
        ConditionEditorPanel pane = new ConditionEditorPanel(conds, null, true);
        JOptionPane option = new SybOptionPane(pane, JOptionPane.PLAIN_MESSAGE, JOptionPane.OK_CANCEL_OPTION);
        JDialog dlg = option.createDialog(_panel, Support.getString("MSG_DETAILS_PANEL_EDIT_WINT"));
        // The dialog is modal, so this blocks until it closes.
        dlg.setVisible(true);
        
        // if user clicked Ok, update the condition
        Object value = option.getValue();
        if (value != null) {
            // The text changes only on OK. Cancel or closing the window leaves it as it was, and
            // the new condition is not applied until Apply.
            if (value instanceof Integer && ((Integer)value).intValue() == JOptionPane.OK_OPTION) {
                conds = pane.getCondition();
                _conditions.setText(conds);
                _conditions.requestFocusInWindow();
            }
        }
    }
    
    
    //--------------------------------------------------------------------------
    // selectItemByName() -- SCDetailsPanel5 interface method. Not supported;
    //      always returns false
    //--------------------------------------------------------------------------
    public boolean selectItemByName(String itemName) {
        return false;
    }
    
    
    //--------------------------------------------------------------------------
    // getIcon() - SCDetailsPanel5 interface method.
    //--------------------------------------------------------------------------
    public Icon getIcon() {
        return null;    // don't have an icon for this panel
    }

    
    //--------------------------------------------------------------------------
    // handleReset() -- reset all the filter settings to their initial values
    //--------------------------------------------------------------------------
    private void handleReset() {
        
        // The cleared controls are copied into the MessageFilter by getMessages during the
        // refresh.
        _conditions.setText("");
        _srcClientFilter.setSelectedIndex(0);
        _dstClientFilter.setSelectedIndex(0);
        _dstQueueFilter.setSelectedIndex(0);

        _showSystemMessages.setSelected(false);
        refresh();
    
    } // end of handleReset()
  
    
    //--------------------------------------------------------------------------
    // openMessageProperties() -- display the message properties for the
    //      message in the given row
    //--------------------------------------------------------------------------
    private void openMessageProperties(int row) {
        MessageProperties.showDialog(Support.getViewerFrame(), _store, _model.getMessages(), row, _messages);
    }
    
    
    //--------------------------------------------------------------------------
    // deleteMessages() -- delete the selected messages from the store
    //--------------------------------------------------------------------------
    private void deleteMessages() {
        // Nothing selected means no confirmation dialog and no reload.
        if (_messages.getSelectedRowCount() == 0) {
            return;
        }
        
        if (SybOptionPane.showConfirmDialog(Support.getViewerFrame(), Support.getString("MSG_DETAILS_PANEL_CONFIRM_MSG_DELETE_LABL"), 
            Support.getString("MSG_DETAILS_PANEL_DELETE_MSGS_WINT"), SybOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE) == JOptionPane.YES_OPTION) {
            
            // delete the selected messages
            int[] sel = _messages.getSelectedRows();
            Message[] msgs = _model.getMessages();
            
            try {
                for (int i = 0; i < sel.length; ++i) {
                    // Selected rows are view indices and are converted before indexing the model's
                    // array, so the right message is deleted even if the view order differs. A
                    // QAException ends the loop: rows deleted before it stay deleted, later ones
                    // are not attempted, and refresh still runs so the table matches the store.
                    Message msg = msgs[_messages.convertRowIndexToModel(sel[i])];
                    _store.deleteMessage(msg);
                }
            }
            catch (QAException e) {
                Support.handleQAException(e, Support.getString("MSG_DETAILS_PANEL_ERROR_DELETING_MSGS_ERRM"));
            }
            
            // and then update the display
            refresh();
        } 
    }   // end of deleteMessages()
    
    
    //--------------------------------------------------------------------------
    // KeyListener and MouseListener interface methods
    //--------------------------------------------------------------------------
    
    public void keyReleased(KeyEvent ke) {}
    public void keyTyped(KeyEvent ke) {}
    
    
    public void keyPressed(KeyEvent ke) {
        // Only a bare Delete key deletes; any modifier held, such as Shift or Ctrl, ignores it.
        if (ke.getKeyCode() == KeyEvent.VK_DELETE && ke.getModifiersEx() == 0) {
            deleteMessages();
        }
    }


    public void mouseEntered(MouseEvent me) {}
    public void mouseExited(MouseEvent me) {}
    
    
    public void mousePressed(MouseEvent me) {
        // Checked on both press and release because platforms differ on which mouse event reports
        // the popup trigger.
        if (me.isPopupTrigger()) {
            me.consume();
            createContextMenu(me.getSource(), me.getPoint());
        }
    }
    
    
    public void mouseReleased(MouseEvent me) {
        // Same check as mousePressed, for platforms where the release is the popup trigger.
        if (me.isPopupTrigger()) {
            me.consume();
            createContextMenu(me.getSource(), me.getPoint());
        }
    }
    
    
    public void mouseClicked(MouseEvent me) {
    
        // Left double-click only; rowAtPoint gives -1 below the last row, which opens nothing.
        if (me.getClickCount() == 2 && me.getButton() == MouseEvent.BUTTON1) {
            int row = _messages.rowAtPoint(new Point(me.getX(), me.getY()));
            
            // only show the properties if a row was selected
            if (row != -1) {
                openMessageProperties(row);
            }
        }
    }
    
    
    //--------------------------------------------------------------------------
    // createContextMenu() -- display the context menu at the specified point in
    //      the specified component
    //--------------------------------------------------------------------------
    private void createContextMenu(Object source, Point p) {
        
        // convert the point to table coordinates if the click was on the
        //  scroll pane
        if (source == _scrollPane) {
            // The listener is on both the table and its scroll pane. Points from the scroll pane,
            // such as clicks below the last row, are moved into table coordinates before
            // rowAtPoint.
            p = SwingUtilities.convertPoint((Component)source, p, _messages);
        }
        
        // select the row under the point if the table uses single selection
        //  or no row is selected yet
        if (_messages.getSelectionModel().getSelectionMode() == ListSelectionModel.SINGLE_SELECTION ||
            _messages.getSelectedRow() == -1) 
        {
            int row = _messages.rowAtPoint(p);
            if (row != -1) {
                _messages.setRowSelectionInterval(row, row);
            }
        }
        
        // get the row found here or from the screen
        final int row = _messages.getSelectedRow();
        
        JPopupMenu menu = new JPopupMenu();
        JMenuItem item;
        
        // delete
        item = new SybMenuItem(Support.getString("MSG_DETAILS_PANEL_DELETE_MENU"),
            SQLAnyImageLoader.getImageIcon("delete", 1004));
        // Disabled items get no listener, so they cannot act on row -1.
        if (row == -1) {
            item.setEnabled(false);
        }
        else {
            item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                    deleteMessages();
                }
            });
        }
        menu.add(item);
        menu.add(new JSeparator());
        
        // properties
        item = new SybMenuItem(Support.getString("MSG_DETAILS_PANEL_PROP_MENU"),
            SQLAnyImageLoader.getImageIcon("properties", 1004));
        if (row != -1) {
            item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                    openMessageProperties(row);
                }
            });
        }
        else {
            item.setEnabled(false);
        }
        menu.add(item);
        
        // only display the menu if it contains at least one item
        if (menu.getSubElements().length > 0) {
            menu.addPopupMenuListener(this);
         
            // Held only while shown; the popup listener clears it when the menu closes or is
            // cancelled.
            _contextMenu = menu;
            UIUtils.showJPopupMenu(menu, _messages, p);
        }
    }   // end of createContextMenu()


    //--------------------------------------------------------------------------
    // copy() -- copy event handler
    //--------------------------------------------------------------------------
    private void copy() {
        SybOptionPane.showMessageDialog(Support.getViewerFrame(),
            "The \"copy\" action is not implemented yet", "QAnywhere TODO", 
                                        JOptionPane.INFORMATION_MESSAGE);
    }


    //--------------------------------------------------------------------------
    // export() -- export event handler
    //--------------------------------------------------------------------------
    private void export() {
        SybOptionPane.showMessageDialog(Support.getViewerFrame(),
            "The \"export\" action is not implemented yet", "QAnywhere TODO", 
                                        JOptionPane.INFORMATION_MESSAGE);
    }

    
    //--------------------------------------------------------------------------
    // PopupMenuListener interface methods
    //--------------------------------------------------------------------------
    
    public void popupMenuCanceled(PopupMenuEvent pme) {
        _contextMenu = null;
    }
    
    
    public void popupMenuWillBecomeInvisible(PopupMenuEvent pme) {
        _contextMenu = null;
    }
    
    
    public void popupMenuWillBecomeVisible(PopupMenuEvent pme) {}

}   // end of MessageDetailsPanel
