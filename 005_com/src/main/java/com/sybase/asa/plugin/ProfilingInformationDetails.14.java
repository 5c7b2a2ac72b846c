package com.sybase.asa.plugin;
import com.sybase.asa.SQLQuery;
import com.sybase.central.SCMenu;
import com.sybase.resultSetTable.ResultSetTable;
import com.sybase.resultSetTable.ResultSetTableListener;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyIntegerTextField;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTextUserData;
import com.sybase.util.Chart;
import com.sybase.util.CollapsiblePanel;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybComboBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMenuItem;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Enumeration;
import javax.swing.JFrame;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionListener;

class ProfilingInformationDetails implements MouseListener, ActionListener, ChangeListener,
                                             ResultSetTableListener, ListSelectionListener,
                                             DocumentListener, ItemListener, FocusListener {

// Variables
    //Statistics panel:
    private SybLabel _logSessionStartLabel = null;
    private SybLabel _logSessionEndLabel = null;
    private SybLabel _numRequestsLabel = null;
    private long _numRequests = 0;
    private SybComboBox _loggingSessionCombo = null;
    private Chart _statisticsChart = null;
    private SQLAnyTable _statisticsLegendTable = null;
    //    Request summary tab
    private ProfileResultSetTable[] _resultSetTables = new ProfileResultSetTable[4]; //0=SQL Summary, 1=SQL Details, 2=Blocking Details
                                                                                     //        and 3=Graphical plans
    private SQLQuery[] _query = new SQLQuery[4];
    private CollapsiblePanel[] _collapsiblePanels = new CollapsiblePanel[7];
    private JTextField _summaryStmtContTextF = null;
    private SybMenuItem _showDetailsMenuItem = null;
    //    Request detail tab
    private JTextField _detailsStmtContTextF = null;
    private SQLAnyIntegerTextField _signatureITextF = null;
    private JTextField _userNameTextF = null;
    private SQLAnyIntegerTextField _connNumberITextF = null;
    private SQLAnyIntegerTextField _durationITextF = null;
    private SybMenuItem _viewSQLDetailsMenuItem = null;
    private SybMenuItem _viewConnectionDetailsMenuItem = null;
    private SybMenuItem _showConnectionBlockedMenuItem = null;
    private SybMenuItem _showConnsBlockedByConnMenuItem = null;
    private SybMenuItem _showOptDataMenuItem = null;
    //    Blocking details panel
    private JTextField _blockStmtContTextF = null;
    private SQLAnyIntegerTextField _blockConnNumberITextF = null;
    private SQLAnyIntegerTextField _blockedByConnNumberITextF = null;
    private SybMenuItem _viewBlockSQLDetailsMenuItem = null;
    private SybMenuItem _viewBlockConnectionDetailsMenuItem = null;
    //Optimization filter panel
    private SybCheckBox _filterByJoinStrategyChkBox = null;
    private SybCheckBox _filterByTableChkBox = null;
    private SybCheckBox _filterByIndexUseChkBox = null;
    private SybCheckBox _filterByBlockChkBox = null;
    private SQLAnyComboBox _indexFilterTableComboBox = null;
    private SQLAnyComboBox _indexFilterIndexComboBox = null;
    private SQLAnyComboBox _strategyFilterTypeComboBox = null;
    private SQLAnyComboBox _strategyFilterTableComboBox = null;
    private SybButton _applyOptFilterBtn = null;
    //Optimization blocking analysis panel
    private SQLAnyComboBox _optBlockIdComboBox = null;
    private SybMenuItem _viewGraphicalPlanMenuItem = null;
    //Performance analysis panel
    private DeadlocksPanel _dlPanel = null;

    private boolean _mustRefreshStatisticsData = true;
    private boolean _hasOptData = false;

    //method to handle changes in the text of the Text Fields
    private void docChange(DocumentEvent e) {
	if (e.getDocument() == _summaryStmtContTextF.getDocument()) {
	    enableApplySummaryFilterButton();
	} else if ((e.getDocument() == _detailsStmtContTextF.getDocument()) ||
		   (e.getDocument() == _signatureITextF.getDocument()) ||
		   (e.getDocument() == _userNameTextF.getDocument()) ||
		   (e.getDocument() == _connNumberITextF.getDocument()) ||
		   (e.getDocument() == _durationITextF.getDocument())) {
	    enableApplyDetailsFilterButton();
	} else if ((e.getDocument() == _blockStmtContTextF.getDocument()) ||
		   (e.getDocument() == _blockConnNumberITextF.getDocument()) ||
		   (e.getDocument() == _blockedByConnNumberITextF.getDocument())) {
	    enableApplyBlocksFilterButton();
	}
    }

    //method to handle changes in the state of the Combo Boxes and Check Boxes
    public void itemStateChanged(ItemEvent e) {
	Object selectedItem = null;
	int maxRequests=0;
	ArrayList userData = null;

	if (e.getSource() == _loggingSessionCombo) {
	    setTimeSpan();

	    // The selected session item carries a list of strings: start time at 0, end time at 1,
	    // request count at 2.
	    userData = (ArrayList)((SQLAnyTextUserData)_loggingSessionCombo.getSelectedItem()).getUserData();
	    _logSessionStartLabel.setText((String)userData.get(0));
	    _logSessionEndLabel.setText((String)userData.get(1));
	    _numRequestsLabel.setText((String)userData.get(2));
            // Throws NumberFormatException if the count string is not a whole number.
            _numRequests = Long.parseLong((String)userData.get(2));
            // For sessions with more than 1000 requests, the duration filter starts at 50 so the
            // details list is not flooded; otherwise it is left blank.
            if (_numRequests > 1000) {
                _durationITextF.setText("50");
            } else {
                _durationITextF.setText("");
            }

	    // Results from the old session are closed and dropped, so the summary, details and
	    // blocking tables query again for the new session.
	    if (_query[0] != null) {
		_query[0].close();
		_query[0] = null;
	    }
	    if (_query[1] != null) {
		_query[1].close();
		_query[1] = null;
	    }
	    if (_query[2] != null) {
		_query[2].close();
		_query[2] = null;
	    }

	    // Only tables 0 to 2 lose their sort indicators; the graphical plan table keeps its own.
	    _resultSetTables[0].clearSortIndicator();
	    _resultSetTables[1].clearSortIndicator();
	    _resultSetTables[2].clearSortIndicator();

	    //Collapse panels on a new session change; panel 1 is expanded only for sessions with many requests
	    _collapsiblePanels[0].setExpanded(false);
	    _collapsiblePanels[2].setExpanded(false);
            if (_numRequests > 1000) {
                _collapsiblePanels[1].setExpanded(true);
            } else {
                _collapsiblePanels[1].setExpanded(false);
            }

	    _statisticsLegendTable.clear();
	    _statisticsChart.clear();
	    // Statistics are not reloaded here; this flag marks them stale for the next refresh.
	    _mustRefreshStatisticsData = true;

	    _dlPanel.clear();

            removeRecommendationsPanel();

            // The graphical plan query is closed only when optimization data was present.
            if (_hasOptData && _query[3] != null) {
		_query[3].close();
		_query[3] = null;
	    }

            // Runs after the plan query is cleared, so the panel is rebuilt for the new session.
            setupOptimizationPanel();

        } else if (e.getSource() == _filterByJoinStrategyChkBox) {
	    boolean selected = _filterByJoinStrategyChkBox.isSelected();
	    _strategyFilterTypeComboBox.setEnabled(selected);
	    _filterByTableChkBox.setEnabled(selected);
	    // The strategy table combo is usable only when both the join-strategy box and the table
	    // box are checked.
	    if (selected && _filterByTableChkBox.isSelected()) {
		_strategyFilterTableComboBox.setEnabled(true);
	    } else {
		_strategyFilterTableComboBox.setEnabled(false);
	    }

	    // Apply stays enabled while at least one of the three optimization filters is checked.
	    _applyOptFilterBtn.setEnabled(selected ||
					  _filterByIndexUseChkBox.isSelected() ||
					  _filterByBlockChkBox.isSelected());

	} else if (e.getSource() == _filterByTableChkBox) {
	    _strategyFilterTableComboBox.setEnabled(_filterByTableChkBox.isSelected());

	} else if (e.getSource() == _filterByIndexUseChkBox) {
	    boolean selected = _filterByIndexUseChkBox.isSelected();
	    _indexFilterTableComboBox.setEnabled(selected);
	    _indexFilterIndexComboBox.setEnabled(selected);

	    _applyOptFilterBtn.setEnabled(_filterByJoinStrategyChkBox.isSelected() ||
					  selected ||
					  _filterByBlockChkBox.isSelected());

	} else if (e.getSource() == _indexFilterTableComboBox) {
	    // A null selection is skipped. Every item in this combo must be an OptComboBoxItem, or the
	    // cast fails.
	    if (_indexFilterTableComboBox.getSelectedItem() != null) {
		populateOptIndexComboBox((OptComboBoxItem)_indexFilterTableComboBox.getSelectedItem());
	    }

	} else if (e.getSource() == _filterByBlockChkBox) {
	    boolean selected = _filterByBlockChkBox.isSelected();
	    _optBlockIdComboBox.setEnabled(selected);
	    _applyOptFilterBtn.setEnabled(_filterByJoinStrategyChkBox.isSelected() ||
					  _filterByIndexUseChkBox.isSelected() ||
					  selected);
	}
    }

// Classes
    class RecommendationListSCItem extends SQLAnyBaseItem {

	RecommendationListSCItem() {
  	    super("", (SQLAnyBaseContainer)null);
        }

        /**
         * Command 106 deletes, 100 opens and 3001 saves the recommendation. Any other command is
         * ignored.
         */
        public void onCommand(JFrame frame, int command, Enumeration selectedItems, int numSelectedItems) {
	    switch(command) {
		case 106:
		    deleteRecommendation();
		    break;
		case 100:
		    openRecommendation();
		    break;
		case 3001:
		    saveRecommendationToFile(true);
		    break;
	    }
        }

        public int getEnabledViewerToolBarButtons(Enumeration e) {
	    return 32;
        }

	public SCMenu getContextMenu(boolean atToolBar, Enumeration selectedItems) {
    	    SQLAnyMenu menu = new SQLAnyMenu();
	    // The menu offers only open and save; delete is not listed here.
	    menu.addItem(new SQLAnyMenuItem(100, Support.ICON_OPEN, Support.getString("CTXT_OPEN_RECOMMENDATION"), Support.getString("MHNT_OPEN_RECOMMENDATION")));
	    menu.addItem(new SQLAnyMenuItem(3001, Support.ICON_SAVE, Support.getString("CTXT_SAVE_RECOMMENDATION"), Support.getString("MHNT_SAVE_RECOMMENDATION")));

        return menu;
    }
    }

    //
    // Implements a ResultSetTable with a custom context menu.
    //
    class ProfileResultSetTable extends ResultSetTable {
	private int _type;

	//type: 0=Summary table, 1=SQL details, 2=Blocking details, 3=Graphical plans.
	ProfileResultSetTable(int type) {
	    super();
	    _type = type;
	    setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
	}

        /**
         * Places this table's own items above the base menu, with a separator between the two. If
         * the base class gives no menu, a new one is made and no separator is added.
         */
        protected JPopupMenu createContextMenu() {
	    JPopupMenu menu = null;
	    menu = super.createContextMenu();

	    if (_type == 0) {
		// The details item is offered only when the selected row has a value in column 5.
		if (getSelectedRow() > -1 && getValueAt(getSelectedRow(), 5) != null) {
		    if (menu == null) {
			menu = new JPopupMenu();
		    } else {
			menu.insert(new JSeparator(), 0);
		    }
		    menu.insert(_showDetailsMenuItem, 0);
		}
	    } else if (_type == 1){
		if (getSelectedRow() > -1) {
		    if (menu == null) {
			menu = new JPopupMenu();
		    } else {
			menu.insert(new JSeparator(), 0);
		    }

		    // The insert indexes fix the order of these items. The earlier separator is pushed
		    // down below them.
		    menu.insert(_viewSQLDetailsMenuItem, 0);
		    menu.insert(_viewConnectionDetailsMenuItem, 1);
		    menu.insert(new JSeparator(), 2);
		    menu.insert(_showConnectionBlockedMenuItem, 3);
		    menu.insert(_showConnsBlockedByConnMenuItem, 4);

		    // The optimization item is shown only when the session has optimization data and the
		    // row has a value in column 12.
		    if (_hasOptData &&
			getValueAt(getSelectedRow(), 12) != null) {
			menu.insert(new JSeparator(), 5);
			menu.insert(_showOptDataMenuItem, 6);
		    }
		}
	    } else if (_type == 2) {
		if (getSelectedRow() > -1) {
		    if (menu == null) {
			menu = new JPopupMenu();
		    } else {
			menu.insert(new JSeparator(), 0);
		    }
		    menu.insert(_viewBlockSQLDetailsMenuItem, 0);
		    menu.insert(_viewBlockConnectionDetailsMenuItem, 1);
		}
	    }  else if (_type == 3) {
		if (getSelectedRow() > -1) {
		    if (menu == null) {
			menu = new JPopupMenu();
		    } else {
			menu.insert(new JSeparator(), 0);
		    }

		    menu.insert(_viewGraphicalPlanMenuItem, 0);
		}
	    }

	    return menu;
	}
    }

    /**
     * Holds the chart data as parallel lists, one entry per series or point.
     */
    class SeriesData {
        ArrayList<Object> xSeries;
        ArrayList<ArrayList<Object>> ySeries;
        ArrayList<ProfilingStatistic> statistics;
        ArrayList<Double> averages;
        ArrayList<Double> maximums;
        ArrayList<String> maxTimes;

	SeriesData() {
	    xSeries = new ArrayList<Object>();
	    ySeries = new ArrayList<ArrayList<Object>>();
	    statistics = new ArrayList<ProfilingStatistic>();
	    averages = new ArrayList<Double>();
	    maximums = new ArrayList<Double>();
	    maxTimes = new ArrayList<String>();
	}

	/**
	 * Fields are nulled after clearing, so the object cannot be used again.
	 */
	void releaseResources() {
	    xSeries.clear();
	    xSeries = null;
	    ySeries.clear();
	    ySeries = null;
	    statistics.clear();
	    statistics = null;
	    averages.clear();
	    averages = null;
	    maximums.clear();
	    maximums = null;
	    maxTimes.clear();
	    maxTimes = null;
	}
    }

    //Inner class used in the combo boxes in the optimization filter panel.
    class OptComboBoxItem {
	private String _item = null;
	private String _objectID = null;
	private String _tableID = null;

	OptComboBoxItem(String item, String objID, String tableID) {
	    _item = item;
	    _objectID = objID;
	    _tableID = tableID;
	}

	public String getObjID() {
	    return _objectID;
	}

	public String getTableID() {
	    return _tableID;
	}

	/**
	 * Gives the text the combo box shows for this item.
	 */
	public String toString() {
	    return _item;
	}
    }
}
