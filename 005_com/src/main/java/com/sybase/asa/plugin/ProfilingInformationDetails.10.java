package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.SAException;
import com.sybase.asa.SQLQuery;
import com.sybase.resultSetTable.ResultSetTableListener;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTextUserData;
import com.sybase.util.Chart;
import com.sybase.util.SybButton;
import com.sybase.util.SybComboBox;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.sql.Timestamp;
import java.util.ArrayList;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionListener;

class ProfilingInformationDetails
implements MouseListener, ActionListener, ChangeListener, ResultSetTableListener, ListSelectionListener
, DocumentListener, ItemListener, FocusListener
{
    private JTabbedPane _topTabbedPane = null;
    private SybComboBox _loggingSessionCombo = null;
    private SQLAnyGridBagPanel _requestsPanel = null;
    private JTabbedPane _requestsTabbedPane = null;
    private SQLAnyGridBagPanel _statisticsPanel = null;
    private Chart _statisticsChart = null;
    private SQLAnyTable _statisticsLegendTable = null;
    private SybButton _zoomInBtn = null;
    private SybButton _zoomOutBtn = null;
    private SybButton _showDetailsAndBlocksBtn = null;
    private SeriesData _seriesData = null;
    private ArrayList<ProfilingStatistic> _serverStats = new ArrayList<ProfilingStatistic>();
    private ArrayList<ProfilingStatistic> _databaseStats = new ArrayList<ProfilingStatistic>();
    private ArrayList<ProfilingConnection> _connections = new ArrayList<ProfilingConnection>();
    private JSpinner _summaryStartJSpin = null;
    private JSpinner _summaryEndJSpin = null;
    private JSpinner _detailsStartJSpin = null;
    private JSpinner _detailsEndJSpin = null;
    private JSpinner _blocksStartJSpin = null;
    private JSpinner _blocksEndJSpin = null;
    private AnalysisParameters _analysisParams = null;
    private Database _tracingDb = null;
    private boolean _mustRefreshStatisticsData = true;
    private Timestamp _captureStartTime = null;
    private Timestamp _captureEndTime = null;

    /**
     * The lists at the same index in ySeries, statistics, averages, maximums and maxTimes describe
     * one series. xSeries holds the x-axis times shared by all series.
     */
    class SeriesData
    {
    	ArrayList<Object> xSeries = new ArrayList<Object>();
    	ArrayList<ArrayList<Object>> ySeries = new ArrayList<ArrayList<Object>>();
    	ArrayList<ProfilingStatistic> statistics = new ArrayList<ProfilingStatistic>();
    	ArrayList<Double> averages = new ArrayList<Double>();
    	ArrayList<Double> maximums = new ArrayList<Double>();
    	ArrayList<String> maxTimes = new ArrayList<String>();

    	/**
    	 * The lists are set to null afterwards, so this object must not be used again once this
    	 * has run.
    	 */
    	void releaseResources()
    	{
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

	private void setupRequestLogPanelAndChart()
    {
	    Database db = null;

	    // The statistics data is marked for reload whenever the panels are set up again.
	    _mustRefreshStatisticsData = true;
	    if ((_analysisParams != null) && (_analysisParams.analysisDatabase != null))
	    {
	        db = _analysisParams.analysisDatabase;
	    }
	    // A tracing database takes precedence over the analysis database when both are set.
	    if (_tracingDb != null)
	        db = _tracingDb;
	    if (db != null)
	    {
	       // The listener is detached so that resetting the selection to the first tab does not
	       // fire this object's change handler.
	       _requestsTabbedPane.removeChangeListener(this);
	        _requestsTabbedPane.setSelectedIndex(0);
	        _requestsTabbedPane.addChangeListener(this);
	
	        // The tabs are added only once, so calling this again does not duplicate them.
	        if (_topTabbedPane.indexOfComponent(_requestsPanel) == -1)
	            _topTabbedPane.add(Support.getString("TABP_DATABASE_TRACING_DATA"), _requestsPanel);
		    
	        if (_topTabbedPane.indexOfComponent(_statisticsPanel) == -1)
	            _topTabbedPane.add(Support.getString("TABP_STATISTICS"), _statisticsPanel);
	    }
    }

    private void setTimeSpan()
	{
		Database db = null;
		SQLQuery query = null;
		String lsId = null;
		StringBuilder buf = new StringBuilder();

	    if ((_analysisParams != null) && (_analysisParams.analysisDatabase != null))
	        db = _analysisParams.analysisDatabase;
	    if (_tracingDb != null)
	    {
	        db = _tracingDb;
	        // A tracing database is queried for the logging session chosen in the combo box, and
	        // its text is inserted into the SQL unchanged.
	        lsId = ((SQLAnyTextUserData)_loggingSessionCombo.getSelectedItem()).toString();
	    }
	    if (db != null)
	    {
	        // fetch date/time values as timestamps instead of strings while querying
	        try
	        {
	            // This option is set on the connection, so it is always switched back on after the
	            // queries below.
	            db.execute("SET TEMPORARY OPTION \"Return_date_time_as_string\" = 'OFF'");
	        }
	        catch(SAException e)
	        {
	        }
	
	        try
	        {
				query = db.createQuery();
				buf.append("SELECT MIN( start_time ), MAX( finish_time ) FROM dbo.sa_diagnostic_request r ");
				if (lsId != null)
					buf.append( MessageText.format("WHERE ( r.logging_session_id = {0} ) ", new Object[] {lsId}) );
				
	            query.open(buf.toString());
	            // The aggregate query returns a single row. When the session has no requests, both
	            // times come back null and the spinners below are left unchanged.
	            while (query.next())
	            {
                	_captureStartTime = query.getTimestamp(1);
                	_captureEndTime = query.getTimestamp(2);
	            }
	            query.close();
	        }
	        catch(SAException e)
	        {
	            Support.showSAException(e, Support.getString("DATA_TABP_ERRM_CANNOT_GET_ROW"));
	        }
	        finally
	        {
	            query.close();
	        }
	
	        try
	        {
            	// This restores string date/time results for the rest of the connection's use.
            	db.execute("SET TEMPORARY OPTION \"Return_date_time_as_string\" = 'ON'");
	        }
	        catch(SAException e)
	        {
	        }
	    }

	    // All six spinners get the same capture range.
	    if ((_captureStartTime != null) && (_captureEndTime != null))
	    {
	        // update the spinners without triggering their change handlers
	        _summaryStartJSpin.removeChangeListener(this);
	        _summaryEndJSpin.removeChangeListener(this);
	
	        _detailsStartJSpin.removeChangeListener(this);
	        _detailsEndJSpin.removeChangeListener(this);
	
	        _blocksStartJSpin.removeChangeListener(this);
	        _blocksEndJSpin.removeChangeListener(this);
	
	        _summaryStartJSpin.setValue(_captureStartTime);
	        _summaryEndJSpin.setValue(_captureEndTime);
	
	        _detailsStartJSpin.setValue(_captureStartTime);
	        _detailsEndJSpin.setValue(_captureEndTime);
	
	        _blocksStartJSpin.setValue(_captureStartTime);
	        _blocksEndJSpin.setValue(_captureEndTime);
	
	        _summaryStartJSpin.addChangeListener(this);
	        _summaryEndJSpin.addChangeListener(this);
	
	        _detailsStartJSpin.addChangeListener(this);
	        _detailsEndJSpin.addChangeListener(this);
	
	        _blocksStartJSpin.addChangeListener(this);
	        _blocksEndJSpin.addChangeListener(this);
	    }
    }

    private void getStatisticsData()
    {
        Database    db = null;
        SQLQuery    query = null;
        String      lsId = null;
        StringBuilder buf = new StringBuilder();

        if ((_analysisParams != null) && (_analysisParams.analysisDatabase != null))
            db = _analysisParams.analysisDatabase;
        if (_tracingDb != null)
        {
            db = _tracingDb;
            lsId = ((SQLAnyTextUserData)_loggingSessionCombo.getSelectedItem()).toString();
        }
        if (db != null)
        {
            // fetch date/time values as timestamps instead of strings while querying
            try
            {
                db.execute("SET TEMPORARY OPTION \"Return_date_time_as_string\" = 'OFF'");
            }
            catch(SAException e)
            {
            }
            // The lists are emptied before reloading, so a failed query leaves them empty or
            // partly filled.
            _serverStats.clear();
            _databaseStats.clear();
            _connections.clear();
            Support.getViewerSupport().startWait();
            try
            {
                buf.setLength(0);
                if (lsId != null)
                {
                    buf.append("AND ");
                    buf.append( MessageText.format("( A.logging_session_id = {0} ) ", new Object[] {lsId}) );
                }
                query = db.createQuery();
                // Only numeric properties that return a value are listed, taken from property
                // numbers 0 to 500. These are stored with type "0".
                query.open( MessageText.format("select row_num, property_name( row_num ) as prop, property_description( row_num ) " +
                     " from " +
                     " sa_rowgenerator(0,500) " +
                     " where property( row_num ) is not null " +
                     " and property_is_numeric( row_num ) = 1 " +
                     " order by row_num"
                     , new Object[] { buf.toString() }));
                while (query.next())
                {
                    _serverStats.add(new ProfilingStatistic("0", query.getString(1), query.getString(2), query.getString(3)));
                }
                query.close();

                buf.setLength(0);
                if (lsId != null)
                {
                    buf.append("AND ");
                    buf.append( MessageText.format("( A.logging_session_id = {0} ) ", new Object[] {lsId}) );
                }
                query = db.createQuery();
                // Most database properties give one type-"1" row each. FileSize, DBFileFragments
                // and FreePages are per file and give type-"4" rows, one per sys.sysfile entry
                // keyed by file_id, plus a temporary-file row keyed by 15.
                query.open( MessageText.format(
                     "select row_num, property_name( row_num ) as prop, property_description( row_num ), NULL as connection_number, 1 as \"type\" \t\t\t\t\t from  sa_rowgenerator(0,500)  \t\t\t\t\t where db_property( row_num ) is not null  \t\t\t\t\t and property_is_numeric( row_num ) = 1                      and row_num not in (property_number( 'FileSize' ), property_number( 'DBFileFragments' ), property_number( 'FreePages' )) " +
                     "union all " +
                     "select row_num, property_name( row_num ) || ' (' || F.file_name || ')'as prop, property_description( row_num ), F.file_id, 4 \t\t\t\t\t from  sa_rowgenerator(0,500),                      sys.sysfile F  \t\t\t\t\t where db_property( row_num ) is not null  \t\t\t\t\t and property_is_numeric( row_num ) = 1                      and row_num in (property_number( 'FileSize' ), property_number( 'DBFileFragments' ), property_number( 'FreePages' )) " +
                     "union all " +
                     "select row_num, property_name( row_num ) || ' (temporary file)' as prop, property_description( row_num ), 15, 4 \t\t\t\t\t from  sa_rowgenerator(0,500),                      sys.sysfile F  \t\t\t\t\t where db_property( row_num ) is not null  \t\t\t\t\t and property_is_numeric( row_num ) = 1                      and row_num in (property_number( 'FileSize' ), property_number( 'DBFileFragments' ), property_number( 'FreePages' )) " +
                     "order by 1 "
                     , new Object[] { buf.toString() }));
                while (query.next())
                {
                    // Column 5 carries the type: "1" means a plain database statistic, and
                    // anything else is a per-file statistic that also keeps the file id from
                    // column 4.
                    if (query.getString(5).equals("1"))
                        _databaseStats.add(new ProfilingStatistic("1", query.getString(1), query.getString(2), query.getString(3)));
                    else
                        _databaseStats.add(new ProfilingStatistic("4", query.getString(1), query.getString(2), query.getString(3), query.getString(4)));
                }
                query.close();

                buf.setLength(0);
                if (lsId != null)
                {
                    buf.append("AND ");
                    buf.append( MessageText.format("( A.logging_session_id = {0} ) ", new Object[] {lsId}) );
                }
                query = db.createQuery();
                // The first and last type-2 sample times of each connection become its time span,
                // which later bounds its chart query.
                query.open( MessageText.format(
                        "SELECT A.connection_number, B.connection_name, B.user_name, B.appinfo, MIN( A.\"time\" ), MAX( A.\"time\" ) " +
                        "FROM dbo.sa_diagnostic_statistics A, dbo.sa_diagnostic_connection B " +
                        "WHERE A.type = 2 " +
                        "AND A.connection_number = B.connection_number " +
                        "AND A.logging_session_id = B.logging_session_id " +
                        "{0} " +
                        "GROUP BY A.connection_number, B.connection_name, B.user_name, B.appinfo " +
                        "ORDER BY A.connection_number "
                        , new Object[] { buf.toString() }));
                while (query.next())
                {
                	_connections.add(new ProfilingConnection(query.getString(1), query.getString(2), query.getString(3), query.getString(4), query.getString(5), query.getString(6)));
                }
                query.close();
            }
            catch(SAException e)
            {
                Support.getViewerSupport().endWait();
                Support.showSAException(e, Support.getString("DATA_TABP_ERRM_CANNOT_GET_ROW"));
            }
            finally
            {
                query.close();
            }
            Support.getViewerSupport().endWait();
            try
            {
                db.execute("SET TEMPORARY OPTION \"Return_date_time_as_string\" = 'ON'");
            }
            catch(SAException e)
            {
            }
        }
    }

    private void chartData()
    {
        ProfilingConnection stat = null;
        ArrayList<ProfilingStatistic> stats = new ArrayList<ProfilingStatistic>();
        ArrayList<String> legends = new ArrayList<String>();
        SQLAnyTextUserData txt = null;

    	// then chart up the thing

        _statisticsChart.clear();
        int nrows = _statisticsLegendTable.getRowCount();
        for (int i = 0; i < nrows; i++)
        {
            // The last legend column holds the text item whose user data is the ProfilingStatistic
            // for that row.
            txt = (SQLAnyTextUserData)_statisticsLegendTable.getValueAt( _statisticsLegendTable.convertRowIndexToModel(i), _statisticsLegendTable.getColumnCount() - 1);
            ProfilingStatistic temp = (ProfilingStatistic)txt.getUserData();
            stats.add(temp);
            legends.add(temp.statisticName);
            // Only the first legend entry whose connection number is not "0" selects the
            // connection whose time span bounds the query. The search stops at the first
            // connection that equals that entry.
            if ((stat == null) && (!temp.connectionNumber.equals("0")))
            {
            	for (int z = 0; z < _connections.size(); z++)
            	{
            		stat = _connections.get(z);
            		if (stat.equals(temp))
            			break;
            	}
            }
        }

        if (stats.size() > 0)
        {
        	_seriesData = getSeriesData(stat, stats.toArray(new ProfilingStatistic[stats.size()]));
            if (_seriesData.xSeries != null && _seriesData.ySeries.size() > 0)
            {
            	int rowIndex = 0;
            	for ( int i = 0; i < _seriesData.ySeries.size(); i++ )
            	{
           			// Columns 1 to 3 receive the average, the maximum and the time of the maximum.
           			_statisticsLegendTable.setValueAt( String.valueOf( ChartDetailsPanel.FORMATTER.format( _seriesData.averages.get(i).doubleValue() ) ), _statisticsLegendTable.convertRowIndexToView(rowIndex), 1 );
           			_statisticsLegendTable.setValueAt( String.valueOf( ChartDetailsPanel.FORMATTER.format( _seriesData.maximums.get(i).doubleValue() ) ), _statisticsLegendTable.convertRowIndexToView(rowIndex), 2 );
           			_statisticsLegendTable.setValueAt( _seriesData.maxTimes.get(i), _statisticsLegendTable.convertRowIndexToView(rowIndex), 3 );

            		rowIndex++;
            	}

                _statisticsChart.setSeriesNames(legends.toArray(new String[legends.size()]));
                _statisticsChart.setSeriesData(_seriesData.xSeries, _seriesData.ySeries);

                // now recolor the icons in the table
                for (int i = 0; i < nrows; i++)
                {
                    // Column 0 holds the legend icon, and its user data takes the chart's colour
                    // for the series with this row's model index.
                    txt = (SQLAnyTextUserData)_statisticsLegendTable.getValueAt(i, 0);
                    txt.setUserData(_statisticsChart.getSeriesColor(_statisticsLegendTable.convertRowIndexToModel(i)));
                    _statisticsLegendTable.setValueAt(txt, i, 0);
                }
            }
        }

        // The buttons are updated only when there are at least two x points and the chart reports
        // a plotted range of at least two indexes. Otherwise they keep their previous state.
        if ((_seriesData != null) && (_seriesData.xSeries != null) && (_seriesData.xSeries.size() > 1))
        {
        	int[] indexes = _statisticsChart.getXIndexRangeCurrentlyPlotted();

            if ((indexes != null) && (indexes.length > 1))
            {
	           // Zoom in is disabled once the x spacing reaches 26.
	           _zoomInBtn.setEnabled(nrows > 0 && _statisticsChart.getXSpacing() < 26);
	           _zoomOutBtn.setEnabled(nrows > 0);
	           _showDetailsAndBlocksBtn.setEnabled(nrows > 0);
            }
        }
    }

    private SeriesData getSeriesData(ProfilingConnection stat, ProfilingStatistic[] stats)
    {
        StringBuilder buffer = new StringBuilder();
        SQLQuery query = null;
        boolean firsttime = true;
        ProfilingStatistic currStat = null;
        ArrayList<Object> yseries = null;
        SeriesData data = new SeriesData();
		double average = 0, max = 0;
		String maxTime = null;
		int numRows = 0;


        Database db = null;
        String lsId = null;

        if ((_analysisParams != null) && (_analysisParams.analysisDatabase != null))
            db = _analysisParams.analysisDatabase;
        if (_tracingDb != null)
        {
            db = _tracingDb;
            lsId = ((SQLAnyTextUserData)_loggingSessionCombo.getSelectedItem()).toString();
        }
        try
        {
            buffer.append("begin " +
                "declare notfound exception for sqlstate '02000'; " +
    			"declare standard_time timestamp; "+
                "declare my_time timestamp; " +
                "declare my_value unsigned int; " +
                "declare my_id unsigned smallint; " +
                "declare my_type tinyint; " +
                "declare my_conn unsigned int; " +
    			"declare lsid unsigned int; "+
    			"declare stime timestamp; "+
    			"declare etime timestamp; "+
                "declare local temporary table res( cid unsigned smallint, ctype tinyint, conn unsigned int, cvalue unsigned int, ctime timestamp ); "+
                "declare local temporary table stats( cid unsigned smallint, ctype tinyint, conn unsigned int ); "+
    			"declare standard cursor for select \"time\" t from sa_diagnostic_statistics " +
    			"where counter_id = property_number( 'PacketsSent' ) " +
    			" and \"type\" = 0 and ( logging_session_id = lsid or lsid = 0 or lsid is null ) " +
    			" and \"time\" <= etime and \"time\" >= stime order by t desc; "+
                "declare me cursor for select counter_id, \"type\", connection_number, counter_value, \"time\" from sa_diagnostic_statistics " +
    			" where counter_id = my_id and \"type\" = my_type " +
    			"and connection_number = my_conn and ( logging_session_id = lsid or lsid = 0 or lsid is null ) " +
    			"and \"time\" <= etime and \"time\" >= stime order by \"time\" desc; "+
    			"declare stats_cursor cursor for select cid, ctype, conn from stats; "+
    			"set stime = '1900-1-1'; set etime = '2200-1-1'; "
            );
			
			if ( lsId != null )
				buffer.append( MessageText.format("set lsid = {0}; ", new Object[]{lsId}) );
			
			// This limits the samples to the time span found for the chosen connection in
			// getStatisticsData.
			if ( stat != null )
				buffer.append( MessageText.format("set stime = '{0}'; set etime = '{1}'; ", new Object[]{stat.startTime, stat.endTime}) );
            
            // One stats row is added per selected statistic. The counter id, type and connection
            // number come straight from the legend entries.
            for (int i = 0; i < stats.length; i++)
                buffer.append(MessageText.format("insert into stats values( {0}, {1}, {2} ); ",
                    new Object[] { stats[i].counterId, stats[i].type, stats[i].connectionNumber } ));
            // For each selected statistic, this walks the PacketsSent sample times (type 0) newest
            // first and advances the statistic's own cursor only when its current row is newer
            // than the sample time. Every series therefore gets exactly one value per sample time,
            // carrying the last fetched value forward. Once the cursor runs out, my_time follows
            // standard_time, so the oldest value already fetched is repeated for the remaining
            // times.
            buffer.append(
                "open stats_cursor; "+
    			"outer_loop: loop "+
    			"    set my_time = '2200-1-1'; "+
    			"    fetch next stats_cursor into my_id, my_type, my_conn; "+
    			"    if sqlstate = notfound then leave outer_loop end if; "+
    			"    open standard; "+
    			"    open me; "+
    			"    main_loop: "+
    			"    loop "+
          	    "\tfetch next standard into standard_time; " +
          	    "\tif sqlstate = notfound then leave main_loop end if; " +
          	    "\tif standard_time < my_time then " +
                "\t    fetch next me into my_id, my_type, my_conn, my_value, my_time; " +
                "\t    if sqlstate = notfound then set my_time = standard_time end if; " +
                "\tend if; " +
                "\tinsert into res values( my_id, my_type, my_conn, my_value, my_time ); " +
                "    end loop main_loop; " +
    			"    close standard; "+
    			"    close me; "+
    			"end loop outer_loop; "+
                "select * from res order by cid, ctype, conn, ctime asc; " +
                "end; "
            );
            query = db.createQuery();
            query.open(buffer.toString());

            yseries = new ArrayList<Object>();
            numRows = 0;
            average = 0;
            max = 0;
			maxTime = "";

            while (query.next())
            {
           		String counter = query.getString(1);
                String countertype = query.getString(2);
                String counterid = query.getString(3);
                double value = query.getDouble(4);
                String time = query.getString(5);

                // Rows arrive sorted by cid, ctype and conn, so a change in any of the three marks
                // the start of the next series. The finished series is averaged and stored before
                // the new one starts with this row's value.
                if ((currStat != null) && (!counter.equals(currStat.counterId) || !countertype.equals(currStat.type) || !counterid.equals(currStat.connectionNumber)))
                {
                	// numRows is at least 1 here because every group starts with one counted row.
                	// For example, values 4, 6 and 8 give 18 / 3 = 6.
                	average = average / numRows;
                    addToSeriesData(stats, data, yseries, currStat, new Double(average), new Double(max), maxTime);
	                numRows = 0;
	                average = 0;
	    			maxTime = "";
	                max = 0;
                	yseries = new ArrayList<Object>();
                    // Values are stored as strings, which is the form passed to the chart.
                    yseries.add(String.valueOf(value));
                	numRows++;
                    average += value;
                    // the x axis times are taken from the first statistic only
                    firsttime = false;

                    // Strict comparison keeps the time of the first row that reaches the maximum.
                    // Since max starts at 0, a series with no positive value keeps an empty
                    // maxTime.
                    if (value > max)
                    {
                    	max = value;
            			maxTime = time;
                    }
                }
                else
                {
	            	// Every series has one row per sample time, so the first group's times serve
	            	// as the x axis for all series.
	            	if (firsttime)
	            		data.xSeries.add(time);

                    yseries.add(String.valueOf(value));
                	numRows++;
                    average += value;
                    if (value > max)
                    {
                    	max = value;
            			maxTime = time;
                    }
                }
                // Only the counter id, type and connection number are kept, which is enough for
                // grouping and for matching against the selected statistics.
                currStat = new ProfilingStatistic(countertype, counter, null, null, counterid, null, null, null);
            }
        }
        catch(SAException e)
        {
            Support.showSAException(e, Support.getString("DATA_TABP_ERRM_CANNOT_GET_ROW"));
        }
        finally
        {
            query.close();
        }

        // The last group never meets a boundary row, so it is flushed here. This is skipped when
        // the query returned no rows.
        if ((currStat != null) && (yseries != null))
        {
        	average = average / numRows;
        	addToSeriesData(stats, data, yseries, currStat, new Double(average), new Double(max), maxTime);
        }
        return data;
    }

    /**
     * orders the data series by order specified in statistics param
     */
    private void addToSeriesData(ProfilingStatistic[] statistics, SeriesData data, ArrayList<Object> yseries,
    								ProfilingStatistic currStat, Double average, Double max, String maxTime)
    {
    	boolean inserted = false;
    	// The query returns series in counter-id order. Each one is inserted before the first
    	// stored series whose position in statistics is greater, so the final order follows the
    	// statistics array. Equal positions keep their arrival order.
    	int thiscount = getStatisticPosition(statistics, currStat);

        if (data.statistics.size() > 0)
        {
        	for (int i = 0; i < data.statistics.size(); i++)
        	{
            	if (thiscount < getStatisticPosition(statistics, data.statistics.get(i)))
            	{
                    data.ySeries.add(i, yseries);
                    data.statistics.add(i, currStat);
                    data.averages.add(i, new Double(average.doubleValue()));
                    data.maximums.add(i, new Double(max.doubleValue()));
                    data.maxTimes.add(i, maxTime);

            		inserted = true;
            		break;
            	}
        	}
        }
        if (!inserted)
        {
            data.ySeries.add(yseries);
            data.statistics.add(currStat);
            data.averages.add(new Double(average.doubleValue()));
            data.maximums.add(new Double(max.doubleValue()));
            data.maxTimes.add(maxTime);
        }
    }

    private int getStatisticPosition(ProfilingStatistic[] statistics, ProfilingStatistic stat)
    {
    	for (int z = 0; z < statistics.length; z++)
    		if ( statistics[z].equals(stat) )
    			return z;

    	// An unmatched statistic gets position 0 and so sorts together with the first entry.
    	// Matching relies on ProfilingStatistic.equals.
    	return 0;
    }
}
