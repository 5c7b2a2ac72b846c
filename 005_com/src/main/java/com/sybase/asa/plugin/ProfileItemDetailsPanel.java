/*
 * Shows the source of a procedure, event, trigger or system trigger in a read-only SQL editor,
 * with a table in the scroll pane's row header that lists per-line profiling figures beside each
 * source line. onOpen loads everything once: getDataVector picks queries by container type, runs
 * them and walks the result rows in step with the source split into lines, one table row per line;
 * onOpen then installs the model, sizes the columns through propertyChange and puts the source
 * into the editor. With baseline profiling, two extra columns hold the change against a baseline
 * table, so headings, tooltips, renderers and row vectors each come in a four-column or six-column
 * form. Table row height follows the editor's font height so rows line up with editor lines, and
 * selecting a table row highlights the matching editor line.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.Event;
import com.sybase.asa.Procedure;
import com.sybase.asa.SAException;
import com.sybase.asa.SQLQuery;
import com.sybase.asa.SystemTrigger;
import com.sybase.asa.Trigger;
import com.sybase.central.SCContainer;
import com.sybase.central.SCDetailsPanel2;
import com.sybase.central.SCItem;
import com.sybase.central.SCViewerManager;
import com.sybase.central.editor.SCEditor;
import com.sybase.central.editor.WsqlParser;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableHeaderRenderer;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.DialogUtils;
import com.sybase.util.Platform;
import com.sybase.util.SybMultiLineLabel;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Arrays;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

/**
 * Acts as the details panel for a single profiled object: the container arrives through onOpen,
 * the viewer manager through setViewerManager, and the viewport and editor report back through
 * stateChanged and propertyChange.
 */
class ProfileItemDetailsPanel extends JPanel
                              implements  SCDetailsPanel2,
                                          ChangeListener,
                                          PropertyChangeListener {

    protected Database database = null;
    protected SCViewerManager viewerManager = null;
    protected String panelName = "";
    protected SCContainer container = null;
    /**
     * Set on the first onOpen that gets past the system-trigger check; nothing in this class
     * resets it, so later onOpen calls return before reloading.
     */
    protected boolean isOpen = false;
    /**
     * Holds the empty-data message; onOpen adds it to the grid and hides the scroll pane when
     * there are no rows.
     */
    SybMultiLineLabel _label = new SybMultiLineLabel();
    JScrollPane _scrollPane = new JScrollPane();
    /**
     * Read-only view of the source; its font height sets the table row height so table row i sits
     * beside editor line i+1.
     */
    SCEditor _editor = new SCEditor();
    /**
     * Placed in the row header, one row per source line, with either four or six columns.
     */
    SQLAnyTable _table = new SQLAnyTable();
    /**
     * Column header above the editor, rendered like a table heading and kept as wide as the editor
     * by stateChanged.
     */
    JLabel _sourceLabel;
    /**
     * Filled by getDataVector from the object's definition and loaded into the editor by onOpen
     * after the table model is in place.
     */
    String _source;
    /**
     * These three are built in the constructor with the same length (4 or 6), and each row vector
     * from getDataVector must have that same length for the model to line up.
     */
    Vector<String> _tableHeadings;
    String[] _tableToolTips;
    boolean[] _isColumnSortable;

    /**
     * Codes returned by getContainerType; any other container yields -1, for which getDataVector
     * builds no query.
     */
    private static final int TRIGGER_ITEM = 1;
    private static final int SYSTRIGGER_ITEM = 2;
    private static final int PROCEDURE_ITEM = 3;
    private static final int EVENT_ITEM = 4;

    /**
     * Used when the server cannot use procedure results as a derived table; {0} receives the
     * named-argument list built in getDataVector, and no baseline query is built in that case.
     */
    private static final String SQL_PRE_9_0_0_DETAILS = 
        "call sa_procedure_profile( {0} )";
    /**
     * {0} is the profiling source from getProcedureProfilingSQL, {1} the object name and {2} the
     * owner; names pass through prepareString before they are placed inside the quotes.
     */
    private static final String SQL_DETAILS = 
        "SELECT P.* from {0} P WHERE P.object_name = '{1}' " +
        "AND P.owner_name = '{2}'";
    /**
     * Triggers add the table name as foreign_table so same-named triggers on different tables are
     * told apart.
     */
    private static final String SQL_TRIGGER_DETAILS = 
        "SELECT P.* from {0} P WHERE P.object_name = '{1}' " +
        "AND P.owner_name = '{2}' AND P.foreign_table = '{3}'";
    /**
     * For system triggers {1} is the constraint display name, {4} the numeric event value, and
     * rows are ordered by line_num so they arrive in source order.
     */
    private static final String SQL_SYSTRIGGER_DETAILS = 
        "SELECT P.* FROM {0} P WHERE P.object_name = '{1}' " +
        "AND P.foreign_table = '{2}' AND P.foreign_owner = '{3}' " +
        "AND P.object_type = '{4}' " +
        "ORDER BY P.line_num";
    
    /**
     * The baseline variants read the #sa_procedure_profile_baseline temporary table and so need
     * one fewer placeholder; their arguments start at {0} with the name.
     */
    private static final String SQL_DETAILS_BASELINE = 
        "SELECT P.* from #sa_procedure_profile_baseline P WHERE " +
        "P.object_name = '{0}' " +
        "AND P.owner_name = '{1}'";
    private static final String SQL_TRIGGER_DETAILS_BASELINE = 
        "SELECT P.* from #sa_procedure_profile_baseline P WHERE " +
        "P.object_name = '{0}' " +
        "AND P.owner_name = '{1}' AND P.foreign_table = '{2}'";
    private static final String SQL_SYSTRIGGER_DETAILS_BASELINE = 
        "select P.* from #sa_procedure_profile_baseline P " +
        "WHERE P.object_name = '{0}' " +
        "AND P.foreign_table = '{1}' " +
        "AND P.foreign_owner = '{2}' " +
        "AND P.object_type = '{3}' " +
        "ORDER BY P.line_num";

    /**
     * Lays out the scroll pane with the editor in the viewport, the source label as column header,
     * the table inside a row-header panel and the table header in the upper-left corner. The
     * column set is chosen from isProfilingWithBaseline at construction, while getDataVector
     * checks it again when loading, so rows match the headings only if the setting is unchanged in
     * between.
     */
    ProfileItemDetailsPanel(Database database) {
        super();

        this.database = database;
        setOpaque(true);
        setBackground(SystemColor.window);
        setForeground(SystemColor.controlText);
        panelName = Support.getString("TABP_PROFILING_RESULTS");

        GridBagLayout gridBag = new GridBagLayout();

        setLayout(gridBag);
        add(_scrollPane);
        _scrollPane.getViewport().add(_editor);

        // On Mac OS the scroll bars are always shown; elsewhere only when needed.
        if (Platform.isMacOS()) {
            _scrollPane.setVerticalScrollBarPolicy(
            ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
            _scrollPane.setHorizontalScrollBarPolicy(
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
        }
        else {
            _scrollPane.setVerticalScrollBarPolicy(
            ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
            _scrollPane.setHorizontalScrollBarPolicy(
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        }

        GridBagConstraints scrollPaneConstraints = new GridBagConstraints();

        scrollPaneConstraints.fill = GridBagConstraints.BOTH;
        scrollPaneConstraints.gridx = 0;
        scrollPaneConstraints.gridy = 0;
        // Adds 100 pixels of internal padding to the scroll pane's width and height, and the
        // weights of 1 let it take all spare space in the panel.
        scrollPaneConstraints.ipadx = 100;
        scrollPaneConstraints.ipady = 100;
        scrollPaneConstraints.weightx = 1;
        scrollPaneConstraints.weighty = 1;
        gridBag.setConstraints(_scrollPane, scrollPaneConstraints);

        // The editor may have no width yet at this point; stateChanged repeats this sizing
        // whenever the viewport changes.
        _sourceLabel = _createSourceLabel();
        _sourceLabel.setSize(new Dimension(_editor.getWidth(),
                            _sourceLabel.getHeight()));
        _scrollPane.setColumnHeaderView(_sourceLabel);
        _scrollPane.getViewport().addChangeListener(this);
        _table.getSelectionModel().addListSelectionListener(
            new ListSelectionListener() {

                public void valueChanged(ListSelectionEvent e) {
                    if (e.getValueIsAdjusting()) {
                        return;
                    }
                    ListSelectionModel lsm = (ListSelectionModel)e.getSource();

                    if (!lsm.isSelectionEmpty()) {

                        // Find out which indexes are selected.
                        int minIndex = lsm.getMinSelectionIndex();

                        _editor.goTo(minIndex+1);

                        _editor.getEndLineAction().
                            actionPerformed(null);
                        _editor.getSelectBeginLineAction().
                            actionPerformed(null);
                        _editor.repaint(_editor.getBounds());

                    }
                }
            }
        );

        // The table header sits in the corner so the profiling headings appear on the same band as
        // the source heading.
        _scrollPane.setCorner(JScrollPane.UPPER_LEFT_CORNER,
            _table.getTableHeader());
        // FlowLayout with zero gaps keeps the table flush with the top of the row header, so its
        // first row starts level with the editor's first line.
        JPanel rowHeader = new JPanel();

        rowHeader.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
        rowHeader.add(_table);
        _scrollPane.setRowHeaderView(rowHeader);

        // A zero margin keeps editor lines from being offset against the table rows beside them.
        _editor.setMargin(new Insets(0,0,0,0));
        _editor.setEditorType(WsqlParser.getInstance());
        _editor.setEditable(false);
        // Editor property changes call propertyChange, which resets the row height and recomputes
        // column widths.
        _editor.addPropertyChangeListener(this);
        _scrollPane.getViewport().setBackground(_editor.getBackground());
        rowHeader.setBackground(_table.getBackground());
        // Single selection matches the listener, which acts on the lowest selected index only.
        _table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        _scrollPane.getColumnHeader().setForeground(
                        UIManager.getColor("TableHeader.foreground")); //NON-NLS-1$
        _scrollPane.getColumnHeader().setBackground(
                        UIManager.getColor("TableHeader.background")); //NON-NLS-1$

        // Four columns are executions, milliseconds, percent and line; the baseline form inserts a
        // change column after executions and after milliseconds. Sorting is off because rows must
        // stay in source-line order to stay level with the editor.
        if(!database.isProfilingWithBaseline()) {
            //Don't include baseline; four columns
            _tableHeadings = new Vector<String>(4);
            //Pad headings with spaces
            _tableHeadings.add(Support.getString("TBLH_EXECUTIONS") + " ");          //NON-NLS-1$
            _tableHeadings.add(Support.getString("TBLH_MILLISECONDS") + " ");        //NON-NLS-1$
            _tableHeadings.add("% ");                                                //NON-NLS-1$                       
            _tableHeadings.add(Support.getString("TBLH_LINE") + "  ");               //NON-NLS-1$
    
            //Tooltips
            _tableToolTips = 
            new String[] {
                Support.getString("TBLH_EXECUTIONS_TTIP"),                 //NON-NLS-1$
                Support.getString("TBLH_MILLISECONDS_TTIP"),               //NON-NLS-1$
                Support.getString("TBLH_PERCENT_TTIP"),                    //NON-NLS-1$   
                Support.getString("TBLH_LINE_TTIP"),                       //NON-NLS-1$    
            };
    
            //No sorting
            _isColumnSortable = new boolean[4];
            Arrays.fill(_isColumnSortable, false);
        }
        else {
            //Include baseline, so include delta columns
            _tableHeadings = new Vector<String>(6);
            //Pad headings with spaces
            _tableHeadings.add(Support.getString("TBLH_EXECUTIONS") + " ");         //NON-NLS-1$
            _tableHeadings.add(Support.getString("TBLH_EXECUTIONS_CHANGE") + " ");  //NON-NLS-1$                                
            _tableHeadings.add(Support.getString("TBLH_MILLISECONDS") + " ");       //NON-NLS-1$
            _tableHeadings.add(Support.getString("TBLH_MILLISECONDS_CHANGE") + " "); //NON-NLS-1$                                
            _tableHeadings.add("% ");                                               //NON-NLS-1$                       
            _tableHeadings.add(Support.getString("TBLH_LINE") + "  ");              //NON-NLS-1$
            
            //Tooltips
            _tableToolTips = 
            new String[] {
                Support.getString("TBLH_EXECUTIONS_TTIP"),                 //NON-NLS-1$
                Support.getString("TBLH_EXECUTIONS_CHANGE_TTIP"),          //NON-NLS-1$   
                Support.getString("TBLH_MILLISECONDS_TTIP"),               //NON-NLS-1$
                Support.getString("TBLH_MILLISECONDS_CHANGE_TTIP"),        //NON-NLS-1$    
                Support.getString("TBLH_PERCENT_TTIP"),                    //NON-NLS-1$         
                Support.getString("TBLH_LINE_TTIP"),                       //NON-NLS-1$
            };
    
            //No sorting
            _isColumnSortable = new boolean[6];
            Arrays.fill(_isColumnSortable, false);
        }
    }

    /**
     * Borrows the header renderer of a throwaway one-column JTable so the source heading looks
     * like the other column headings; row -1 and column 0 request a header cell. The cast relies
     * on Swing's default header renderer being a JLabel.
     */
    private JLabel _createSourceLabel() {
        JTable table = new JTable(0, 1);
        return (JLabel)table.getTableHeader().getDefaultRenderer().
            getTableCellRendererComponent(table,
                Support.getString("TBLH_SOURCE"), false, false, -1, 0);
    }

    /**
     * Called on every viewport change, keeping the source label's width equal to the editor's and
     * its height unchanged.
     */
    public void stateChanged(ChangeEvent e) {
        _sourceLabel.setSize(new Dimension(_editor.getWidth(),
                                        _sourceLabel.getHeight()));
    }

    /**
     * Also called directly from onOpen with a null event, which is never read here. Returns early
     * once _table or _editor is null, as after releaseAllResources. The branch is picked by the
     * model's column count; any count other than 4 or 6, such as before a model is set, only
     * updates the row height.
     */
    public void propertyChange(PropertyChangeEvent e) {
        if (_table == null || _editor == null) {
            return;
        }

        // Graphics are null until the editor is displayable, so the row height is only synced when
        // a font can be measured.
        if (_editor.getGraphics() != null) {
            _table.setRowHeight(_editor.getGraphics().
                        getFontMetrics().getHeight());
        }

        // Each width is the largest preferred width over the header and every cell in that column,
        // plus 4 pixels. For example a header of 60 pixels and cells of 30 and 72 pixels give 76.
        if(_table.getColumnCount() == 4) {
            //No baseline; resize columns
            TableColumn executionColumn = _table.getColumnModel().getColumn(0);
            TableColumn millisecondColumn = _table.getColumnModel().getColumn(1);
            TableColumn percentColumn = _table.getColumnModel().getColumn(2);
            TableColumn lineColumn = _table.getColumnModel().getColumn(3);

            // The same renderer instances serve as cell renderers here and as measuring tools in
            // the loop below, so widths reflect what is actually drawn; percentages use the
            // ASAPercentData renderer.
            DetailsCustomRenderer r = new DetailsCustomRenderer(
                4, null);
            ASAPercentDataTableCellRenderer pr = new ASAPercentDataTableCellRenderer(null);
            DetailsCustomRenderer lr = new DetailsCustomRenderer(4,
                null, false, true);

            executionColumn.setCellRenderer(r);
            millisecondColumn.setCellRenderer(r);
            percentColumn.setCellRenderer(pr);
            lineColumn.setCellRenderer(lr);

            // One header renderer instance is shared by all columns; it is asked for each column's
            // heading in turn to get the starting widths.
            SQLAnyTableHeaderRenderer hr =
                new SQLAnyTableHeaderRenderer(_table, 
                                              4);

            executionColumn.setHeaderRenderer(hr);
            millisecondColumn.setHeaderRenderer(hr);
            percentColumn.setHeaderRenderer(hr);
            lineColumn.setHeaderRenderer(hr);

            int executionColumnPrefWidth = hr.getTableCellRendererComponent(
                        _table, executionColumn.getHeaderValue(),
                        false, false, 0, 0).getPreferredSize().width + 4;
            int millisecondColumnPrefWidth = hr.getTableCellRendererComponent(
                        _table, millisecondColumn.getHeaderValue(),
                        false, false, 0, 1).getPreferredSize().width + 4;
            int percentColumnPrefWidth = hr.getTableCellRendererComponent(
                        _table, percentColumn.getHeaderValue(),
                        false, false, 0, 2).getPreferredSize().width + 4;
            int lineColumnPrefWidth = hr.getTableCellRendererComponent(
                        _table, lineColumn.getHeaderValue(),
                        false, false, 0, 3).getPreferredSize().width + 4;

            // Scans every row, so the cost grows with the length of the source.
            int rows = _table.getRowCount();

            for (int i=0; i < rows; ++i) {
                executionColumnPrefWidth = Math.max(executionColumnPrefWidth,
                    r.getTableCellRendererComponent(_table,
                    _table.getValueAt(i, 0), false, false, i, 0).
                    getPreferredSize().width + 4);
                millisecondColumnPrefWidth = Math.max(millisecondColumnPrefWidth,
                    r.getTableCellRendererComponent(_table,
                    _table.getValueAt(i, 1), false, false, i, 1).
                    getPreferredSize().width + 4);
                percentColumnPrefWidth = Math.max(percentColumnPrefWidth,
                    pr.getTableCellRendererComponent(_table,
                    _table.getValueAt(i, 2), false, false, i, 2).
                    getPreferredSize().width + 4);
                lineColumnPrefWidth = Math.max(lineColumnPrefWidth,
                    lr.getTableCellRendererComponent(_table,
                    _table.getValueAt(i, 3), false, false, i, 3).
                    getPreferredSize().width + 4);
            }

            executionColumn.setPreferredWidth(executionColumnPrefWidth);
            millisecondColumn.setPreferredWidth(millisecondColumnPrefWidth);
            percentColumn.setPreferredWidth(percentColumnPrefWidth);
            lineColumn.setPreferredWidth(lineColumnPrefWidth);
        }
        else if(_table.getColumnCount() == 6) {
            //Baseline included; resize columns accordingly
            TableColumn executionColumn = _table.getColumnModel().getColumn(0);
            TableColumn executionChangeColumn = _table.getColumnModel().getColumn(1);
            TableColumn millisecondColumn = _table.getColumnModel().getColumn(2);
            TableColumn millisecondChangeColumn = _table.getColumnModel().getColumn(3);            
            TableColumn percentColumn = _table.getColumnModel().getColumn(4);
            TableColumn lineColumn = _table.getColumnModel().getColumn(5);

            // r draws the plain counts and times, dr the change columns, pr the percentage and lr
            // the line numbers.
            DetailsCustomRenderer r = new DetailsCustomRenderer(
                4, null);
            DetailsCustomRenderer dr = new DetailsCustomRenderer(
                4, null, true);
            ASAPercentDataTableCellRenderer pr = new ASAPercentDataTableCellRenderer(null);
            DetailsCustomRenderer lr = new DetailsCustomRenderer(4,
                null, false, true);

            executionColumn.setCellRenderer(r);
            executionChangeColumn.setCellRenderer(dr);
            millisecondColumn.setCellRenderer(r);
            millisecondChangeColumn.setCellRenderer(dr);
            percentColumn.setCellRenderer(pr);
            lineColumn.setCellRenderer(lr);

            SQLAnyTableHeaderRenderer hr =
                new SQLAnyTableHeaderRenderer(_table, 
                                              4);

            executionColumn.setHeaderRenderer(hr);
            executionChangeColumn.setHeaderRenderer(hr);
            millisecondColumn.setHeaderRenderer(hr);
            millisecondChangeColumn.setHeaderRenderer(hr);            
            percentColumn.setHeaderRenderer(hr);
            lineColumn.setHeaderRenderer(hr);

            // Header widths start the maximum for each of the six columns, before any cell is
            // measured.
            int executionColumnPrefWidth = hr.getTableCellRendererComponent(
                        _table, executionColumn.getHeaderValue(),
                        false, false, 0, 0).getPreferredSize().width + 4;
            int executionChangeColumnPrefWidth = hr.getTableCellRendererComponent(
                        _table, executionChangeColumn.getHeaderValue(),
                        false, false, 0, 1).getPreferredSize().width + 4;                        
            int millisecondColumnPrefWidth = hr.getTableCellRendererComponent(
                        _table, millisecondColumn.getHeaderValue(),
                        false, false, 0, 2).getPreferredSize().width + 4;
            int millisecondChangeColumnPrefWidth = hr.getTableCellRendererComponent(
                        _table, millisecondChangeColumn.getHeaderValue(),
                        false, false, 0, 3).getPreferredSize().width + 4;                        
            int percentColumnPrefWidth = hr.getTableCellRendererComponent(
                        _table, percentColumn.getHeaderValue(),
                        false, false, 0, 4).getPreferredSize().width + 4;
            int lineColumnPrefWidth = hr.getTableCellRendererComponent(
                        _table, lineColumn.getHeaderValue(),
                        false, false, 0, 5).getPreferredSize().width + 4;

            int rows = _table.getRowCount();

            // Row loop mirrors the four-column one, with each column measured by the renderer
            // assigned to it above.
            for (int i=0; i < rows; ++i) {
                executionColumnPrefWidth = Math.max(executionColumnPrefWidth,
                    r.getTableCellRendererComponent(_table,
                    _table.getValueAt(i, 0), false, false, i, 0).
                    getPreferredSize().width + 4);
                executionChangeColumnPrefWidth = Math.max(executionChangeColumnPrefWidth,
                    dr.getTableCellRendererComponent(_table,
                    _table.getValueAt(i, 1), false, false, i, 1).
                    getPreferredSize().width + 4);                    
                millisecondColumnPrefWidth = Math.max(millisecondColumnPrefWidth,
                    r.getTableCellRendererComponent(_table,
                    _table.getValueAt(i, 2), false, false, i, 2).
                    getPreferredSize().width + 4);
                millisecondChangeColumnPrefWidth = Math.max(millisecondChangeColumnPrefWidth,
                    dr.getTableCellRendererComponent(_table,
                    _table.getValueAt(i, 3), false, false, i, 3).
                    getPreferredSize().width + 4);
                percentColumnPrefWidth = Math.max(percentColumnPrefWidth,
                    pr.getTableCellRendererComponent(_table,
                    _table.getValueAt(i, 4), false, false, i, 4).
                    getPreferredSize().width + 4);
                lineColumnPrefWidth = Math.max(lineColumnPrefWidth,
                    lr.getTableCellRendererComponent(_table,
                    _table.getValueAt(i, 5), false, false, i, 5).
                    getPreferredSize().width + 4);
            }

            executionColumn.setPreferredWidth(executionColumnPrefWidth);
            executionChangeColumn.setPreferredWidth(executionChangeColumnPrefWidth);
            millisecondColumn.setPreferredWidth(millisecondColumnPrefWidth);
            millisecondChangeColumn.setPreferredWidth(millisecondChangeColumnPrefWidth);                        
            percentColumn.setPreferredWidth(percentColumnPrefWidth);
            lineColumn.setPreferredWidth(lineColumnPrefWidth);
        }
    }

    public void setViewerManager(SCViewerManager viewerManager) {
        this.viewerManager = viewerManager;
    }

    /**
     * Stores the container first, since getContainerType and getDataVector both read it. Data
     * loading, table setup and editor text happen only once per panel because of the isOpen flag.
     */
    public void onOpen(SCContainer container) {
        this.container = container;

        // For system triggers the database's profile summary set decides whether to load;
        // returning here leaves isOpen false, so a later onOpen can still load.
        if(this.getContainerType() == SYSTRIGGER_ITEM) {
            SystemTriggerBO systemTriggerBO = (SystemTriggerBO)this.container;
            SystemTriggerSetBO systemTriggerSetBO = systemTriggerBO.getSystemTriggerSetBO();
            DatabaseBO databaseBO = systemTriggerSetBO.getDatabaseBO();
            ProfileSummarySetBO profileSummarySetBO = databaseBO.getProfileSummarySetBO();
            if(profileSummarySetBO.shouldOpenSystemTriggersProfileContainer() == false) {
                return;
            }
        }

        if (isOpen) {
            return;
        }

        isOpen = true;


        // Unlike propertyChange this does not test getGraphics for null, so the editor must
        // already be displayable when onOpen runs.
        int height = _editor.getGraphics().
            getFontMetrics().getHeight();

        _table.setRowHeight(height);
        // Zero row margin keeps each table row exactly one editor line high.
        _table.setRowMargin(0);

        // Empty only when the profile query returned no rows, the container type is unknown, or an
        // exception stopped loading before any row was added.
        Vector d = getDataVector();

        if (d.size() == 0) {
            String emptyMessage = getEmptyMessage();

            // With a message, the label fills the whole grid, the scroll pane is hidden and the
            // method returns without setting a model or editor text.
            if (emptyMessage != null) {
                _label.setText(emptyMessage);
                _label.setMinimumSize(new Dimension(1, 1));

                GridBagConstraints constraints = new GridBagConstraints();

                constraints.anchor = GridBagConstraints.NORTHWEST;
                constraints.fill = GridBagConstraints.BOTH;
                constraints.gridheight = GridBagConstraints.REMAINDER;
                constraints.gridwidth = GridBagConstraints.REMAINDER;
                constraints.gridx = 0;
                constraints.gridy = 0;
                constraints.insets = new Insets(0, 0, 0, 0);
                constraints.ipadx = 0;
                constraints.ipady = 0;
                constraints.weightx = 1;
                constraints.weighty = 1;

                add(_label, constraints);
                _scrollPane.setVisible(false);
                _label.setVisible(true);

                return;
            }

            // Without a message, the scroll pane stays visible with an empty table.
            _label.setVisible(false);
            _scrollPane.setVisible(true);
        }


        // Setting a new model rebuilds the column model, so renderers and widths are reapplied by
        // the propertyChange call that follows.
        ProfileDetailsTableModel tm = new ProfileDetailsTableModel(
            d, _tableHeadings);

        _table.setModel(tm);
        _table.setColumnToolTips(_tableToolTips);
        _table.setColumnSortables(_isColumnSortable);
        propertyChange(null);
        // The editor text is set after the table so table and editor carry the same number of
        // lines.
        _editor.setText(_source);
        _editor.requestFocusInWindow();
    }

    public void setPanelName(String name) {
        panelName = name;
    }

    public String getPanelName() {
        return panelName;
    }

    public void onSetActive() {
    }

    public void onKillActive() {
    }

    public void refresh() {
    }

    public JComponent getJComponent() {
        return this;
    }

    public void redisplayItem(SCItem item) {
        // nothing to do here
    }

    public void addItem(SCItem item) {
        // nothing to do here
    }

    public void deleteItem(SCItem item) {
        // nothing to do here
    }

    public void releaseResources() {
        // nothing to do here
    }
    
    /**
     * Builds one row vector per source line. The profile query yields a line number in column 5,
     * count in 6, time in 7 and percentage in 8; rows are walked in order while the source is
     * consumed line by line. Lines without profile data get blank figure cells and only the line
     * number. With a baseline, the change columns subtract the baseline row read at the same
     * position. The last cell of each row is always the line number as text.
     */
    Vector<Vector<Object>> getDataVector() {
        Vector<Vector<Object>> retVal = new Vector<Vector<Object>>();
        int conType = getContainerType();
        String profileSQL = "";
        String baselineSQL = "";
        StringTokenizer st = null;
        String lastLineText = null;
        try {
            // Each branch builds the profile query, the baseline query when the server supports
            // derived tables, a tokenizer over the definition with carriage returns removed, and
            // the _source text.
            if (conType == PROCEDURE_ITEM) {
                Procedure p = ((ProcedureBO)this.container).getProcedure();

                // Older servers take the filters as named procedure arguments; baselineSQL stays
                // empty in that case.
                if (!this.database.getServer().isProcedureResultsAsDerivedTableSupported()){
                    StringBuilder builder = new StringBuilder();
                    builder.append("p_object_name = '").append(this.database.prepareString(p.getName())).append("'").append(", ");
                    builder.append("p_owner_name = '").append(this.database.prepareString(p.getOwner())).append("'");

                    profileSQL = MessageText.format(SQL_PRE_9_0_0_DETAILS,
                            new Object[] {builder.toString()}).toString();                    
                }
                else {      
                    // Newer servers filter the profiling source with a WHERE clause, and the
                    // baseline query uses the same name and owner.
                    profileSQL = MessageText.format(SQL_DETAILS,
                            new Object[] {this.database.getProcedureProfilingSQL(), 
                            this.database.prepareString(p.getName()), 
                            this.database.prepareString(p.getOwner())  }).toString();
                    
                    baselineSQL = MessageText.format(SQL_DETAILS_BASELINE,
                            new Object[] {this.database.prepareString(p.getName()), 
                            this.database.prepareString(p.getOwner())  }).toString();
                }

                st = new StringTokenizer(
                    SQLAnyUtils.removeCarriageReturns(p.getDefinition()), "\n", true);
                // _source keeps the definition as returned, while the tokenizer reads the version
                // without carriage returns.
                this._source = p.getDefinition();
            }
            else if (conType == EVENT_ITEM) {
                // Events use the creator as the owner filter and the handler action, fetched with
                // false, as the source.
                Event e = ((EventBO)this.container).getEvent();

                if (!this.database.getServer().isProcedureResultsAsDerivedTableSupported()){
                    StringBuilder builder = new StringBuilder();
                    builder.append("p_object_name = '").append(this.database.prepareString(e.getName())).append("'").append(", ");
                    builder.append("p_owner_name = '").append(this.database.prepareString(e.getCreator())).append("'");

                    profileSQL = MessageText.format(SQL_PRE_9_0_0_DETAILS,
                        new Object[] {builder.toString()}).toString();
                }
                else {
                    profileSQL = MessageText.format(SQL_DETAILS,
                            new Object[] {this.database.getProcedureProfilingSQL(), 
                            this.database.prepareString(e.getName()), 
                            this.database.prepareString(e.getCreator())}).toString();
                    baselineSQL = MessageText.format(SQL_DETAILS_BASELINE,
                            new Object[] {this.database.prepareString(e.getName()), 
                            this.database.prepareString(e.getCreator())}).toString();
                    
                }

                st = new StringTokenizer(
                    SQLAnyUtils.removeCarriageReturns(e.getHandlerAction(false)), "\n", true);
                _source = e.getHandlerAction(false);
            }
            else if (conType == TRIGGER_ITEM) {
                // Triggers are filtered by trigger name, table owner and table name.
                Trigger t = ((TriggerBO)this.container).getTrigger();

                if (!this.database.getServer().isProcedureResultsAsDerivedTableSupported()) {
                    StringBuilder builder = new StringBuilder();
                    builder.append("p_object_name = '").append(this.database.prepareString(t.getName())).append("'").append(", ");
                    builder.append("p_owner_name = '").append(this.database.prepareString(t.getTableOwner())).append("'").append(", ");
                    builder.append("p_table_name = '").append(this.database.prepareString(t.getTableName())).append("'");

                    profileSQL = MessageText.format(SQL_PRE_9_0_0_DETAILS,
                            new Object[] {builder.toString() }).toString();
                }
                else {
                    profileSQL = MessageText.format(SQL_TRIGGER_DETAILS,
                            new Object[] {this.database.getProcedureProfilingSQL(), 
                            this.database.prepareString(t.getName()), 
                            this.database.prepareString(t.getTableOwner()), 
                            this.database.prepareString(t.getTableName())}).toString();
                    baselineSQL = MessageText.format(SQL_TRIGGER_DETAILS_BASELINE,
                            new Object[] {this.database.prepareString(t.getName()), 
                            this.database.prepareString(t.getTableOwner()),
                            this.database.prepareString(t.getTableName())}).toString();
                }

                st = new StringTokenizer(
                    SQLAnyUtils.removeCarriageReturns(t.getDefinition()), "\n", true);
                _source = t.getDefinition();
            }
            else if (conType == SYSTRIGGER_ITEM) {

                // System triggers are always queried through the derived-table form, with the
                // constraint display name as the object name and the event mapped to its numeric
                // value.
                SystemTriggerBO sysTriggerBO = (SystemTriggerBO)this.container;
                SystemTrigger t = sysTriggerBO.getSystemTrigger();

                profileSQL = MessageText.format(SQL_SYSTRIGGER_DETAILS,
                        new Object[] {
                        this.database.getProcedureProfilingSQL(),
                        this.database.prepareString(sysTriggerBO.getDisplayConstraintName(false)), 
                        this.database.prepareString(t.getForeignTableName()),
                        this.database.prepareString(t.getForeignTableOwner()),
                        String.valueOf(SystemTrigger.getEventValue(t.getEvent()))}).toString();

                baselineSQL = MessageText.format(SQL_SYSTRIGGER_DETAILS_BASELINE,
                        new Object[] {
                        this.database.prepareString(sysTriggerBO.getDisplayConstraintName(false)), 
                        this.database.prepareString(t.getForeignTableName()),
                        this.database.prepareString(t.getForeignTableOwner()),
                        String.valueOf(SystemTrigger.getEventValue(t.getEvent()))}).toString();

                st = new StringTokenizer(
                    SQLAnyUtils.removeCarriageReturns(t.getDefinition()), "\n", true);
                _source = t.getDefinition();
            }

            // An empty profileSQL means an unknown container type, and the method returns an empty
            // list.
            if (profileSQL.length() > 0) {
                SQLQuery q = this.database.createQuery();

                q.open(profileSQL); 
                
                SQLQuery baselineQuery = null;
                // The baseline query is opened whenever baseline profiling is on, using whatever
                // baselineSQL was built above.
                if (this.database.isProfilingWithBaseline()) {
                    baselineQuery = this.database.createQuery();
                    baselineQuery.open(baselineSQL);
                }

                boolean queryIsClosed = false;
                // linenum is the 1-based number of the next row to emit and always equals the
                // number of rows added plus one.
                long linenum = 1;
                
                // A query with no rows at all sets queryIsClosed, which skips the fill loop and
                // leaves the list empty, so onOpen shows the empty message.
                if(q.next()) {
                    do {
                        boolean sourceExhausted = false;

                        // Each profile row first consumes one source line; if the source has none
                        // left, remaining profile rows are ignored.
                        if (!st.hasMoreElements()) {
                            break;
                        }

                        lastLineText = (String)st.nextElement();

                        // check for blank line
                        if (lastLineText.equals("\n")) { //NON-NLS
                            lastLineText = ""; //NON-NLS
                        }
                        else if (st.hasMoreElements()) {
                            // A non-blank line is followed by its newline token, which is skipped
                            // so the next token starts a new line.
                            st.nextElement(); // skip end of line -- \n
                        }

                        // Result columns: 5 = line number, 6 = count, 7 = time, 8 = percentage
                        long lineNumber = q.getLong(5);

                        // add empty rows for source lines without profile information
                        while (lineNumber > linenum) {
                            if (!this.database.isProfilingWithBaseline()) {
                                Vector<Object> vRow = new Vector<Object>(4);
                                vRow.add(""); //NON-NLS
                                vRow.add(""); //NON-NLS
                                vRow.add(""); //NON-NLS
                                vRow.add(String.valueOf(linenum));

                                retVal.add(vRow);
                                linenum++;

                                if (st.hasMoreElements()) {
                                    lastLineText = (String)st.nextElement();

                                    // check for blank line
                                    if (lastLineText.equals("\n")) { //NON-NLS
                                        lastLineText = ""; //NON-NLS
                                    }
                                    else if (st.hasMoreElements()) {
                                        st.nextElement(); // skip end of line -- \n
                                    }                     
                                }
                                else {
                                    // Running out of source while filling a gap ends the whole
                                    // loop without adding the pending data row.
                                    sourceExhausted = true;
                                    break;
                                }
                            }
                            else {
                                Vector<Object> vRow = new Vector<Object>(6);
                                vRow.add(""); //NON-NLS
                                vRow.add(""); //NON-NLS
                                vRow.add(""); //NON-NLS
                                vRow.add(""); //NON-NLS
                                vRow.add(""); //NON-NLS
                                vRow.add(String.valueOf(linenum));

                                retVal.add(vRow);
                                linenum++;

                                if (st.hasMoreElements()) {
                                    lastLineText = (String)st.nextElement();

                                    // check for blank line
                                    if (lastLineText.equals("\n")) { //NON-NLS
                                        lastLineText = ""; //NON-NLS
                                    }
                                    else if (st.hasMoreElements()) {
                                        st.nextElement(); // skip end of line -- \n
                                    }                     
                                }
                                else {
                                    sourceExhausted = true;
                                    break;
                                }
                            }
                        }

                        if (sourceExhausted) {
                            break;
                        }
                        
                        // The data row is always placed at linenum, which equals the profiled line
                        // number after gap filling.
                        if (!this.database.isProfilingWithBaseline()) {
                            Vector<Object> vRow = new Vector<Object>(4);
                            vRow.add(new Long(q.getLong(6)));
                            vRow.add(new Long(q.getLong(7)));
                            vRow.add(new ASAPercentData(q.getDouble(8)));
                            vRow.add(String.valueOf(linenum));

                            retVal.add(vRow);
                            linenum++;
                        }
                        else {
                            //Show the change against the baseline
                            long cnt = q.getLong(6);
                            // The baseline row is paired with the profile row by position in its
                            // result, not by line number.
                            long time = q.getLong(7);
                            double percentage = q.getDouble(8);
                            
                            // Zero defaults make each change equal to the current figure when no
                            // further baseline row exists.
                            long prevCnt = 0;
                            long prevTime = 0;
                            double prevPercentage = 0;    
                            
                            if(baselineQuery != null) {
                                if(baselineQuery.next()) {
                                    prevCnt = baselineQuery.getLong(6);
                                    prevTime = baselineQuery.getLong(7);
                                    prevPercentage= baselineQuery.getDouble(8);
                                }
                            }

                            Vector<Object> vRow = new Vector<Object>(6);
                            vRow.add(new Long(cnt));
                            // Change columns are current minus baseline; a count of 10 against a
                            // baseline of 7 gives 3, and a negative value means fewer executions
                            // or less time than the baseline.
                            vRow.add(new Long(cnt-prevCnt));                                
                            vRow.add(new Long(time));
                            vRow.add(new Long(time-prevTime));                                
                            vRow.add(new ASAPercentData(percentage));
                            vRow.add(String.valueOf(linenum));

                            retVal.add(vRow);
                            linenum++;                            

                        }
                    } while (q.next());
                }
                else {
                    // Marks that there were no profile rows, so no blank rows are built for the
                    // source.
                    queryIsClosed = true;
                }

                // Both queries are closed before the remaining source lines are turned into blank
                // rows.
                q.close();
                if(this.database.isProfilingWithBaseline()) {
                    baselineQuery.close();
                }                    

                // fill in remaining lines that have no profile information
                while (!queryIsClosed && st.hasMoreElements()) {
                    // Lines after the last profile row get blank figure cells; each iteration
                    // consumes one line using the same blank-line rule as above.
                    lastLineText = (String)st.nextElement();

                    // check for blank line
                    if (lastLineText.equals("\n")) { //NON-NLS
                         lastLineText = ""; //NON-NLS
                    }
                    else if (st.hasMoreElements()) {
                        st.nextElement(); // skip end of line -- \n
                    }

                    if (!this.database.isProfilingWithBaseline()) {
                        Vector<Object> vRow = new Vector<Object>(4);
                        vRow.add(""); //NON-NLS
                        vRow.add(""); //NON-NLS
                        vRow.add(""); //NON-NLS
                        vRow.add(String.valueOf(linenum));
                        retVal.add(vRow);
                    }
                    else {
                        Vector<Object> vRow = new Vector<Object>(6);
                        vRow.add(""); //NON-NLS
                        vRow.add(""); //NON-NLS
                        vRow.add(""); //NON-NLS
                        vRow.add(""); //NON-NLS
                        vRow.add(""); //NON-NLS
                        vRow.add(String.valueOf(linenum));
                        retVal.add(vRow);
                    }
                        
                    linenum++;
                }
            }       
        }
        catch(SAException se) {
            // The error is shown to the user and the rows gathered before the failure are still
            // returned, possibly an empty or partial list.
            Support.showSAException(se, Support.getString("PROFILE_ERRM_RETRIEVING_DATA_FAILED"));
        } 

        return retVal;
    }

    /**
     * Chooses between two messages depending on whether profiling is currently enabled on the
     * database.
     */
    String getEmptyMessage() {
        if (this.database.isProfilingEnabled()) {
            return Support.getString("PROFILE_TABP_SENT_PROFILING_EMPTY_REFRESH");
        }
        return Support.getString("PROFILE_TABP_SENT_PROFILING_EMPTY");
    }

    /**
     * Tests the container against the four business-object classes in a fixed order and returns -1
     * when none match.
     */
    private int getContainerType() {
        if (this.container instanceof TriggerBO)
            return TRIGGER_ITEM;
        else if (this.container instanceof ProcedureBO)
            return PROCEDURE_ITEM;
        else if (this.container instanceof EventBO)
            return EVENT_ITEM;
        else if (this.container instanceof SystemTriggerBO)
            return SYSTRIGGER_ITEM;
        else
            return -1;
    }

    /**
     * Detaches renderers from each column, drops references to the database, container and
     * widgets, destroys the editor and removes child components; the panel cannot be reopened
     * afterwards.
     */
    void releaseAllResources() {
        if (_table != null) {
            for (int i=0; i < _table.getColumnCount(); ++i) {
                TableColumn col = _table.getColumnModel().getColumn(i);

                col.setCellRenderer(null);
                col.setHeaderRenderer(null);
            }
        }

        this.database = null;
        this.viewerManager = null;
        this.container = null;
        _label = null;
        _editor.destroy();
        _editor = null;
        _scrollPane = null;
        _editor = null;
        _table = null;
        _sourceLabel = null;
        _source = null;
        _tableHeadings = null;
        _tableToolTips = null;

        DialogUtils.removeComponents(this);
    }

    /**
     * Rows and headings go straight to DefaultTableModel, so headings must have as many entries as
     * each row has cells.
     */
    static class ProfileDetailsTableModel extends DefaultTableModel {

       ProfileDetailsTableModel(Vector rows, Vector headings) {
          super(rows, headings);
       }

       /**
        * Profiling figures are display-only, so every cell refuses editing.
        */
       @Override
       public boolean isCellEditable(int row, int column) {
          return false;
       }
    }
}
