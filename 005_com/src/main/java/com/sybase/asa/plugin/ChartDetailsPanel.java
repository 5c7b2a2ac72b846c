/*
 * Shows a live line chart of the monitored statistics of a StatisticSetBO, with a table below it
 * that lists each series' color, latest, average and maximum value and its description. A Swing
 * timer created in init and started by the first onOpen calls pollForData once per tick. Each poll
 * syncs the series with the currently monitored statistics, prepends the newest values, redraws
 * the chart and refreshes the table. _stats, _yData and the table's model rows stay index-aligned,
 * so statistic i, series i and model row i describe the same statistic. A double-click on the
 * first column, or Enter on a selected row, opens a color chooser for that series, and
 * releaseAllResources undoes all of this setup.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Statistic;
import com.sybase.central.SCContainer;
import com.sybase.central.SCDetailsPanel2;
import com.sybase.central.SCItem;
import com.sybase.central.SCViewerManager;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTextUserData;
import com.sybase.util.Chart;
import com.sybase.util.DialogUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JColorChooser;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.KeyStroke;
import javax.swing.Timer;

class ChartDetailsPanel extends JPanel implements SCDetailsPanel2,
    ActionListener, MouseListener {

    private StatisticSetBO _statisticSetBO = null;
    private SCViewerManager _viewerManager = null;
    private SCContainer _container = null;
    private String _panelName;
    private boolean _isOpen = false;
    private JSplitPane _splitter;

    // holds the data objects and references to the actual charting class.
    private Chart _chart;
    private SQLAnyTable _table;
    
    // Updating of the data is controlled by a Swing timer.
    private Timer _timer = null;
    
    /**
     * One value list per plotted statistic, in the same order as _stats and the table model rows,
     * and each list holds its newest value at index 0. The 100 is only the outer list's initial
     * capacity.
     */
    private ArrayList<ArrayList<Object>> _yData = new ArrayList<ArrayList<Object>>(100 /* max points */); // the points to be plotted
    
    /**
     * The statistics whose series currently exist; on every poll they are matched by name against
     * the monitored set.
     */
    private ArrayList<Statistic> _stats = new ArrayList<Statistic>(); // statistics to be plotted currently.
    
    private final static int MAX_POINTS = 100;
    
    /**
     * Prints up to two fraction digits with no trailing zeros, so 3.14159 prints as 3.14 and 4.0
     * prints as 4.
     */
    static final DecimalFormat FORMATTER = new DecimalFormat("#########.##");

    /**
     * Constructor just passing along the StatisticSetBO
     * so init can do its job.
     */
    ChartDetailsPanel(StatisticSetBO statisticSetBO) {
        // Assigned before init because init reads the set's display name for the chart title.
        _statisticSetBO = statisticSetBO;
        init();
    }

    private void init() {
        setOpaque(true);
        setLayout(new BorderLayout());
        _chart = new Chart();
        _chart.setXSpacing(15);
        _chart.setStyle(1);
        _chart.setChartTitle(_statisticSetBO.getDisplayName());
        _chart.setYAxisText(Support.getString("STATISTIC_FOLD_LABL_VALUE"));
        _chart.setLabelColor(Color.yellow);
        _chart.putClientProperty("jsyblib.preservecolor", "1");
        _table = new SQLAnyTable(new String[] { 
                Support.getString("TBLH_DATA_SERIES"),
                Support.getString("TBLH_CURRENT"),
                Support.getString("TBLH_AVERAGE"),
                Support.getString("TBLH_MAXIMUM"),
                Support.getString("TBLH_SER_DESCRIPTION")});
        // One width per column, in the same order as the headers above.
        _table.setColumnWidths(new int[] {100,55,55,60,400});
        _table.getColumnModel().getColumn(0).setCellRenderer(new StatisticCellRenderer());
        // Chart on top and scrollable table below; the divider starts at 200 pixels and onOpen
        // moves it to 300.
        _splitter = new JSplitPane(JSplitPane.VERTICAL_SPLIT, _chart, _table.getScrollPane());
        _splitter.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
        _splitter.setOneTouchExpandable(true);
        _splitter.setDividerLocation(200); 
        add(_splitter, BorderLayout.CENTER);
        
        // Create but don't start the timer. Start when the details pane is opened (in onOpen()).
        _timer = new Timer(1000, this);
        
        // Mouse releases on the table reach mouseReleased, which opens the color chooser on a
        // double-click in column 0.
        _table.addMouseListener(this);
        
        // The binding applies while the table or a component inside it has focus, and maps Enter
        // to the changeColor action for the selected row.
        _table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "changeColor");
        _table.getActionMap().put("changeColor" , new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                int row = _table.getSelectedRow();
                // getSelectedRow returns -1 when no row is selected, so Enter then does nothing.
                if (row >= 0) {
                    showColorChooser( row );
                }
            }
        } );

    }
    
    /**
     * Releases all resources allocated by this object.
     */
    void releaseAllResources() {
        // Undoes the listener and key binding set up in init. SCDetailsPanel2's releaseResources
        // is empty, so this method is the only teardown.
        _table.removeMouseListener(this);
        
        _table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "none");
        _table.getActionMap().remove("changeColor");
        
        // The timer is stopped and this listener detached before the fields are nulled, so a
        // pending tick cannot run pollForData against nulled fields.
        if ( _timer != null ) {
            _timer.stop();
            _timer.removeActionListener(this);
            _timer = null;
        }
        
        _statisticSetBO = null;
        _viewerManager = null;
        _container = null;
        _panelName = null;
        _splitter = null;
        
        if (_chart != null)
            _chart.releaseResources();
        
        _chart = null;
        _table = null;
        _yData.clear();
        _yData = null;
        _stats.clear();
        _stats = null;
        
        DialogUtils.removeComponents(this);
    }
    
    /**
     * Runs on each timer tick: trims every series, merges in the new values, passes all series to
     * the chart and refreshes the table. The timer delay in whole seconds is passed to getYSeries,
     * which gives 1 for the 1000 ms delay.
     */
    private void pollForData() {
        // Remove the first point added to keep a sliding window of data.
        for (ArrayList<Object> series : _yData) {
            // Values are prepended, so index MAX_POINTS holds the oldest one. Trimming happens
            // before the new value is added, so a series holds at most 101 values when it is
            // drawn.
            if (series.size() > MAX_POINTS) {
                series.remove(MAX_POINTS);
            }
        }
        
        // Update all the series with new data.
        updateYDataAndStats( _statisticSetBO.getYSeries( (int) (_timer.getDelay() / 1000) ) );
        
        // Draw the plot.
        _chart.setSeriesData(null, _yData);
        
        // Update the legend list.
        updateLegendList();
    }
    
    /**
     * Adds and removes columns based on selected statistics. 
     */
    private void updateYDataAndStats( ArrayList<Double> dataValues ) {
        
        // Get the current list of known statistics.
        ArrayList<Statistic> stats = new ArrayList<Statistic>();
        // Copies the monitored items into a fresh list, which becomes _stats once series have been
        // removed and added.
        for(Statistic stat : _statisticSetBO.getStatistics().getMonitoredItems() ) {            
            stats.add( stat );
        }
                  
        // Remove all series/columns that exist but are no longer monitored.
        for(int i = _stats.size() - 1; i >= 0; i-- ) {
            // Walking _stats backwards means that removing entry i from _yData and the table
            // leaves entries 0 to i-1 at their indices. _stats itself is not changed here, so i
            // still indexes the old list.
            Statistic ex = _stats.get(i);
            boolean stillMonitored = false;
            for(Statistic stat : stats ) {
                if ( stat.getName().equals( ex.getName() ) ) {
                    stillMonitored = true;
                    break;
                }
            }
            
            if ( stillMonitored == false ) {
                _yData.remove(i);
                // i is a model index, like the _yData index, so it is converted to the row's
                // current view position before the row is removed.
                int viewRow=_table.convertRowIndexToView(i);
                _table.removeRow(viewRow);
            }
        }
                
        // Add all monitored series/columns that don't already exist.
        for(int i = stats.size() - 1; i >= 0; i--) {
            // Each statistic is checked against the previous _stats, so one that is already
            // plotted keeps its series and history. A new one gets an empty series and a table row
            // appended at the end.
            Statistic stat = (Statistic) stats.get(i);
            boolean alreadyExists = false;
            
            for(Statistic ex : _stats) {
                if ( ex.getName().equals(stat.getName()) ) {
                    alreadyExists = true;
                    break;
                }
            }
            
            if ( alreadyExists == false ) {
                _yData.add(new ArrayList<Object>());
                // The numeric cells stay empty until updateLegendList fills them during this same
                // poll.
                final Object[] row = {
                        new SQLAnyTextUserData(Support.getString(stat.getDisplayNameKey()), null),
                        null,   // latest
                        null,   // average
                        null,   // max
                        Support.getString(stat.getDescriptionKey()) };
                _table.addRow(row);
            }
        }
        
        // Save the current stats.
        _stats = stats;
        
        // Now add the new datapoints.
        for(int i = 0; i < dataValues.size(); i++) {
            // Values are paired by position, so value i must belong to series i. A dataValues list
            // longer than _yData throws IndexOutOfBoundsException, and series beyond its length
            // get no new value this tick.
            _yData.get(i).add(0,(Object) dataValues.get(i) );
        }
        
    }
    
    /**
     * Recomputes each table row from its series: the latest value is the one at index 0, and the
     * average and maximum cover the whole window. For values 4, 2, 6 (newest first) the row shows
     * 4, 4 and 6. max starts at 0, so the shown maximum is never below 0.
     */
    private void updateLegendList() {
        
        // update the list ctrl with the latest graph data
        for (int i = 0; i < _stats.size(); i++) {
            Statistic stat = _stats.get(i);
            ArrayList<Object> data = _yData.get(i);
            
            double latestValue = Chart.getDoubleFromObject(data.get(0));
            double sum = 0;
            double max = 0;
            
            int count = 0;
            for (Object obj : data) {
                double val = Chart.getDoubleFromObject(obj);
                sum += val;
                count ++;
                if( val > max ) {
                    max = val;
                }
            }
            double average = sum / count;
            
            // The chart's color for series i is stored as user data in column 0, so a color picked
            // in showColorChooser reaches the table on the next poll. Each cell is addressed by
            // converting model row i to its current view row.
            _table.setUserDataAt(
                    _chart.getSeriesColor(i),
                    _table.convertRowIndexToView(i),
                    0);
            
            _table.setTextAt(
                    Support.getString(stat.getDisplayNameKey()),
                    _table.convertRowIndexToView(i),
                    0);
            
            _table.setTextAt(
                    String.valueOf(FORMATTER.format(latestValue)),
                    _table.convertRowIndexToView(i),
                    1);

            _table.setTextAt(
                    String.valueOf(FORMATTER.format(average)),
                    _table.convertRowIndexToView(i),
                    2);
            
            _table.setTextAt(
                    String.valueOf(FORMATTER.format(max)),
                    _table.convertRowIndexToView(i),
                    3);
            
            _table.setTextAt(
                    Support.getString(stat.getDescriptionKey()),
                    _table.convertRowIndexToView(i),
                    4);
            
        }
    }
    
    /**
     * Receives a view row and converts it to the model index, which is also the chart's series
     * index.
     */
    private void showColorChooser( int viewRow ) {
        
        int idx = _table.convertRowIndexToModel(viewRow);
        
        Color color = JColorChooser.showDialog(
                this, // parent
                Support.getString("WINT_COLOR_CHANGE"), // title
                _chart.getSeriesColor(idx) ); // initial color
        
        // showDialog returns null when the chooser is cancelled, and the series color is then left
        // unchanged.
        if (color != null) {
            _chart.setSeriesColor(idx, color);
        }
    }
    
    // -----------------------------------------------------------------
    // Implementation of SCDetailsPanel2 methods
    // -----------------------------------------------------------------

    public void setViewerManager(SCViewerManager vm){
        _viewerManager = vm;
    }

    /**
     * The divider is reset on every call, but the _isOpen guard starts the timer only on the first
     * call; nothing in this method stops it again.
     */
    public void onOpen(SCContainer container) {

        _container = container;
        _splitter.setDividerLocation(300);
        
        if ( _isOpen ) return;
        _isOpen = true;
        
        _timer.start();
    }

    public JComponent getJComponent() {
        return this;
    }

    public void setPanelName(String name) {
        _panelName = name;
    }

    public String getPanelName() {
        return _panelName;
    }

    /**
     * Left empty; teardown is done by releaseAllResources.
     */
    public void releaseResources() {
        // do nothing
    }

    public void onSetActive() {
        // do nothing
    }

    public void onKillActive() {
        // do nothing
    }

    public void redisplayItem(SCItem item) {
        // do nothing
    }

    public void addItem(SCItem item) {
        // do nothing
    }

    public void deleteItem(SCItem item) {
        // do nothing
    }

    public void refresh() {
        // do nothing
    }

    public void actionPerformed(ActionEvent e) {
        // Stopping the timer during the poll and starting it afterwards means the next tick is
        // timed from the end of the poll, not from the previous tick.
        if (e.getSource() == _timer) {
            // A Swing timer event is raised on the EDT, therefore 
            // polling can take place right here.
            _timer.stop();
            pollForData(); 
            _timer.start();
        }
     }

    public void mouseReleased(MouseEvent e) {
        if ( e.getSource() == _table ) {
            // A click count above 1 means a double or further click. Only a hit in view column 0
            // opens the chooser, and rowAtPoint returns -1 below the last row.
            if ( e.getClickCount() > 1 ) {
                int row = _table.rowAtPoint(new Point(e.getX(), e.getY()));
                int col = _table.columnAtPoint(new Point(e.getX(), e.getY()));
                if (row >= 0 && col == 0) {
                    showColorChooser(row);
                }
            } 
        }        
    }

    // Nothing happens on these.
    public void mousePressed(MouseEvent e) {}
    public void mouseClicked(MouseEvent e) {}
    public void mouseEntered(MouseEvent e) {}
    public void mouseExited(MouseEvent e) {}
    
}
