package com.sybase.asa.plugin;
import com.sybase.resultSetTable.ResultSetTableListener;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyIntegerTextField;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.util.HypertextButton;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybComboBox;
import com.sybase.util.SybMenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseListener;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionListener;

/**
 * One instance is registered as the listener for nearly every control built here, so each handler
 * it implements receives events from many sources and has to tell them apart by source or action
 * command.
 */
class ProfilingInformationDetails implements MouseListener, ActionListener, ChangeListener, ResultSetTableListener, ListSelectionListener, DocumentListener, ItemListener, FocusListener {
    // Top panel UI components
    private JTabbedPane _topTabbedPane = null;
    private HypertextButton _createAnalysisBtn = null;
    private HypertextButton _openAnalysisBtn = null;
    
    // Stored procedure profiling
    private SQLAnyTable _procProfDbTable = null;
    private SybButton _stopProcProfBtn = null; 
    private SybButton _procProfSettingsBtn = null; 
    
    private SybComboBox       _loggingSessionCombo = null;
    private SybButton         _deleteTracingData = null;
    private SybButton         _generateRecommendationsBtn = null;

    // Optimization opportunities
    private SQLAnyTable _recommendationsTable = null;

    private SybMenuItem _openRecMenuItem = null;
    private SybMenuItem _saveRecMenuItem = null;
    private SybMenuItem _deleteRecMenuItem = null;

    // Request level tabs
    private JTabbedPane _requestsTabbedPane = null;

    // Components for graph chart
    private SQLAnyTable _statisticsLegendTable = null;
    private SybButton _addStatisticBtn = null;
    private SybButton _removeStatisticBtn = null;
    private SybButton _zoomInBtn = null;
    private SybButton _zoomOutBtn = null;
    private SybButton _showDetailsAndBlocksBtn = null;

    // Summary and details results
    private ProfileResultSetTable[] _resultSetTables = new ProfileResultSetTable[4];
    
    private JTextField _summaryStmtContTextF = null;
    private JSpinner _summaryStartJSpin = null;
    private JSpinner _summaryEndJSpin = null;
    private SybButton _applySummaryFilterBtn = null;
    private SybButton _resetSummaryFilterBtn = null;
    private SybMenuItem _showDetailsMenuItem = null;

    private JTextField _detailsStmtContTextF = null;
    private SQLAnyIntegerTextField _signatureITextF = null;
    private JTextField _userNameTextF = null;
    private SQLAnyIntegerTextField _connNumberITextF = null;
    private SQLAnyIntegerTextField _durationITextF = null;
    private JSpinner _detailsStartJSpin = null;
    private JSpinner _detailsEndJSpin = null;
    private SybButton _applyDetailsFilterBtn = null;
    private SybButton _resetDetailsFilterBtn = null;
    private SybMenuItem _viewSQLDetailsMenuItem = null;
    private SybMenuItem _viewConnectionDetailsMenuItem = null;
    
    // Details table menu items for Blocks and Optimization tab.
    private SybMenuItem _showConnectionBlockedMenuItem = null;
    private SybMenuItem _showConnsBlockedByConnMenuItem = null;
    private SybMenuItem _showOptDataMenuItem = null;

    // Blocks
    private JTextField _blockStmtContTextF = null;
    private SQLAnyIntegerTextField _blockConnNumberITextF = null;
    private SQLAnyIntegerTextField _blockedByConnNumberITextF = null;
    private JSpinner _blocksStartJSpin = null;
    private JSpinner _blocksEndJSpin = null;
    private SybButton _applyBlocksFilterBtn = null;
    private SybButton _resetBlocksFilterBtn = null;
    private SybMenuItem _viewBlockSQLDetailsMenuItem = null;
    private SybMenuItem _viewBlockConnectionDetailsMenuItem = null;

    // Optimizations
    private SybButton       _showRewriteBtn = null;
    private SybCheckBox     _filterByJoinStrategyChkBox = null;
    private SybCheckBox     _filterByTableChkBox = null;
    private SybCheckBox     _filterByIndexUseChkBox = null;
    private SybCheckBox     _filterByBlockChkBox = null;
    private SQLAnyComboBox  _indexFilterTableComboBox = null;
    private SybButton       _applyOptFilterBtn = null;
    private SybButton       _resetOptFilterBtn = null;
    
    private SQLAnyComboBox  _optBlockIdComboBox = null;
    private SybMenuItem     _viewGraphicalPlanMenuItem = null;

    /**
     * This flag is read only while constructing. Set it before creating an instance; changing it
     * later affects only instances created afterwards.
     */
    public static boolean   testOnly = false;

    /**
     * Every component field starts as null, so _initializeUI must run before any of the
     * registrations below or they would throw NullPointerException.
     */
    ProfilingInformationDetails() {
        _initializeUI();
        // The ModeManager arrays are static and shared. Skipping them in test mode lets this class
        // be built without them. The same flag guards the final disable at the end of the
        // constructor.
        if (!testOnly) {
            // Add listeners
            ModeManager.profileMenuItems[0].addMouseListener(this);
            ModeManager.profileMenuItems[0].addActionListener(this);
            ModeManager.profileButtons[6].addActionListener(this);
            ModeManager.profileMenuItems[1].addMouseListener(this);
            ModeManager.profileMenuItems[1].addActionListener(this);
            ModeManager.profileButtons[8].addActionListener(this);
            ModeManager.profileMenuItems[2].addMouseListener(this);
            ModeManager.profileMenuItems[2].addActionListener(this);
            ModeManager.profileButtons[9].addActionListener(this);
            ModeManager.profileMenuItems[3].addMouseListener(this);
            ModeManager.profileMenuItems[3].addActionListener(this);
            ModeManager.profileButtons[10].addActionListener(this);
            ModeManager.profileMenuItems[4].addMouseListener(this);
            ModeManager.profileMenuItems[4].addActionListener(this);
            ModeManager.profileMenuItems[5].addMouseListener(this);
            ModeManager.profileMenuItems[5].addActionListener(this);
            ModeManager.profileButtons[11].addActionListener(this);
            ModeManager.profileMenuItems[6].addMouseListener(this);
            ModeManager.profileMenuItems[6].addActionListener(this);
            ModeManager.profileButtons[13].addActionListener(this);
            ModeManager.profileMenuItems[7].addMouseListener(this);
            ModeManager.profileMenuItems[7].addActionListener(this);
            ModeManager.profileButtons[14].addActionListener(this);
            ModeManager.profileMenuItems[8].addMouseListener(this);
            ModeManager.profileMenuItems[8].addActionListener(this);

        }
        // The stored-procedure, recommendations and legend tables all report selection changes to
        // the same valueChanged handler.
        _procProfDbTable.addListSelectionListener(this);

        _stopProcProfBtn.addActionListener(this);
        _procProfSettingsBtn.addActionListener(this);
        _createAnalysisBtn.addActionListener(this);
        _openAnalysisBtn.addActionListener(this);

        // Tab switches and spinner edits all arrive through the one stateChanged method.
        _topTabbedPane.addChangeListener(this);
        _requestsTabbedPane.addChangeListener(this);

        // All four result set tables send their notifications to this object.
        _resultSetTables[0].addResultSetTableListener(this);
        _resultSetTables[1].addResultSetTableListener(this);
        _resultSetTables[2].addResultSetTableListener(this);
        _resultSetTables[3].addResultSetTableListener(this);

        _openRecMenuItem.addMouseListener(this);
        _openRecMenuItem.addActionListener(this);
        _saveRecMenuItem.addMouseListener(this);
        _saveRecMenuItem.addActionListener(this);
        _deleteRecMenuItem.addMouseListener(this);
        _deleteRecMenuItem.addActionListener(this);
        _showDetailsMenuItem.addActionListener(this);
        
        // Details view of Block and Optimizations tab.
        _showConnectionBlockedMenuItem.addActionListener(this);
        _showConnsBlockedByConnMenuItem.addActionListener(this);
        _showOptDataMenuItem.addActionListener(this);

        _zoomInBtn.addActionListener(this);
        _zoomOutBtn.addActionListener(this);
        _showDetailsAndBlocksBtn.addActionListener(this);

        // Recommendations
        _recommendationsTable.addMouseListener(this);
        // With WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, Enter fires whenever focus is anywhere inside
        // the table. It reaches actionPerformed with the command "ENTER_KEY_RELEASE", which
        // separates it from button and menu actions.
        _recommendationsTable.registerKeyboardAction(this, "ENTER_KEY_RELEASE", KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        _recommendationsTable.addFocusListener(this);
        _recommendationsTable.addListSelectionListener(this);

        // Key bindings of statistic legend table.
        InputMap map = _statisticsLegendTable.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        // The names bound here must match the ActionMap keys registered below, or the keystroke
        // does nothing.
        map.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "changeColor");
        map.put(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0), "deleteStatistic");

        ActionMap actionMap = _statisticsLegendTable.getActionMap(); 
        actionMap.put("changeColor", new AbstractAction() {
            public void actionPerformed(ActionEvent evt) {
                int row = _statisticsLegendTable.getSelectedRow();
                // getSelectedRow returns -1 when no row is selected, so Enter does nothing in that
                // case.
                if (row >= 0)
                    showColorChooser(row);
            }
        });
        actionMap.put("deleteStatistic", new AbstractAction() {
            public void actionPerformed(ActionEvent evt) {
                // Delete calls the same method as the remove button, so the key and the button
                // behave alike.
                removeStatisticButtonPressed();
            }
        });

        _statisticsLegendTable.addListSelectionListener(this);
        _statisticsLegendTable.addMouseListener(this);

        _addStatisticBtn.addActionListener(this);
        _removeStatisticBtn.addActionListener(this);

        // Statements summary
        _applySummaryFilterBtn.addActionListener(this);
        _resetSummaryFilterBtn.addActionListener(this);

        // Statements details
        _viewSQLDetailsMenuItem.addActionListener(this);
        _viewConnectionDetailsMenuItem.addActionListener(this);
        _applyDetailsFilterBtn.addActionListener(this);
        _resetDetailsFilterBtn.addActionListener(this);

        // A document listener is notified on every insert and removal in the text, not only when
        // Enter is pressed.
        _summaryStmtContTextF.getDocument().addDocumentListener(this);
        _summaryStartJSpin.addChangeListener(this);
        _summaryEndJSpin.addChangeListener(this);

        _detailsStmtContTextF.getDocument().addDocumentListener(this);
        _signatureITextF.getDocument().addDocumentListener(this);
        _userNameTextF.getDocument().addDocumentListener(this);
        _connNumberITextF.getDocument().addDocumentListener(this);
        _durationITextF.getDocument().addDocumentListener(this);
        _detailsStartJSpin.addChangeListener(this);
        _detailsEndJSpin.addChangeListener(this);
        
        // Blocks and Blockers
        _blockStmtContTextF.getDocument().addDocumentListener(this);
        _applyBlocksFilterBtn.addActionListener(this);
        _resetBlocksFilterBtn.addActionListener(this);

        _blockConnNumberITextF.getDocument().addDocumentListener(this);
        _blockedByConnNumberITextF.getDocument().addDocumentListener(this);
        _blocksStartJSpin.addChangeListener(this);
        _blocksEndJSpin.addChangeListener(this);
        _viewBlockSQLDetailsMenuItem.addActionListener(this);
        _viewBlockConnectionDetailsMenuItem.addActionListener(this);

        // Optimization
        _viewGraphicalPlanMenuItem.addActionListener(this);
        _loggingSessionCombo.addItemListener(this);
        _deleteTracingData.addActionListener(this);
        _generateRecommendationsBtn.addActionListener(this);
        _showRewriteBtn.addActionListener(this);
        _filterByJoinStrategyChkBox.addItemListener(this);
        _filterByTableChkBox.addItemListener(this);
        _filterByIndexUseChkBox.addItemListener(this);
        _indexFilterTableComboBox.addItemListener(this);
        _applyOptFilterBtn.addActionListener(this);
        _resetOptFilterBtn.addActionListener(this);
        _optBlockIdComboBox.addItemListener(this);
        _filterByBlockChkBox.addItemListener(this);

        // Actions that need an analysis context start out disabled.
        enableAnalysisContextButtonsAndMenus(false);
        // This item is disabled here only in normal mode, because test mode never touches the
        // shared ModeManager arrays.
        if (!testOnly)
            ModeManager.profileMenuItems[8].setEnabled(false);
    }
}
