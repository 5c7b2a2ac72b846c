/*
 * Swing panel that builds a SELECT statement across tabbed pages and keeps a QueryModel, the page
 * widgets and a live result view in step. A JDBC connection supplies the metadata that fills the
 * table types, matching tables, column trees, function list and procedure list. setModel clears
 * the widgets, resolves the model's tables and columns against the database in consultDatabase,
 * then replays the model into the pages through populate; the connection should be set first. User
 * edits come back through the item, action, document and change callbacks into the model, whose
 * queryChanged events refresh the SQL text, and each document edit restarts a one-shot timer that
 * reparses hand-edited SQL and runs the query when the results tab is showing. Widgets are built
 * lazily on first show or setModel, and destroy releases listeners, dialogs and pages; nested
 * renderers and editors draw column, group and table rows with tooltips and a '...' button that
 * opens the expression, group or derived table editors.
 */
package com.sybase.asa.QueryEditor;

import com.sybase.customization.Customizable;
import com.sybase.customization.CustomizeDialog;
import com.sybase.customization.CustomizerHost;
import com.sybase.util.SybLabel;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JToolTip;
import javax.swing.KeyStroke;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreeSelectionModel;

/**
 *
 * The Query Editor. <P>
 *
 * To create:
 * <OL>
 * <LI>create a Connection to the database you will be using
 * <LI>create the QueryEditor with it
 * <LI>set the Model having the information the editor should display
 * </OL>
 *
 * The QueryEditor does not handle Connection events.  If the Connection closes or
 * otherwise changes states internally during the use of the editor, the editor
 * will not notice it.  You can reconnect with a new Connection object and continue.
 *
 */
@SuppressWarnings({ "serial", "unused" })
public class QueryEditor extends javax.swing.JPanel implements QueryModelListener, javax.swing.event.DocumentListener, javax.swing.event.ChangeListener, java.awt.event.ActionListener, java.awt.event.ItemListener, com.sybase.customization.Customizable, com.sybase.customization.CustomizerHost {

    //
    //  internal variables
    //

    static Vector _selectedTableListColumnNames = new Vector( 3 );
    static {
        // Header labels for the three columns of the selected-tables grid. clear() builds that
        // grid's model from this vector, and addTable appends rows in the same order: the table
        // model, its owner, then its correlation name.
        _selectedTableListColumnNames.add( getI18NMessage( "queryeditor.tableTitle" ) );
        _selectedTableListColumnNames.add( getI18NMessage( "queryeditor.owner" ) );
        _selectedTableListColumnNames.add( getI18NMessage( "queryeditor.correlationName" ) );
    }
    // Headers for the matching-tables grid; updateMatchingTables fills each row as table name then
    // owner, so this order must match what it reads from getTables.
    static Vector _tableListColumnNames = new Vector( 2 );
    static {
        _tableListColumnNames.add( getI18NMessage( "queryeditor.tableTitle" ) );
        _tableListColumnNames.add( getI18NMessage( "queryeditor.owner" ) );
    }
    // Headers for the selected-columns grid on the columns page; addColumn appends each row as the
    // column model followed by its alias text.
    static Vector _columnListColumnNames = new Vector( 2 );
    static {
        _columnListColumnNames.add( getI18NMessage( "queryeditor.columns" ) );
        _columnListColumnNames.add( getI18NMessage( "queryeditor.alias" ) );
    }
    // Headers for the INTO grid: the selected column and the variable it is selected into; clear()
    // passes this array to IntoTableModel.
    static Object[] _intoColumnNames = new Object[ 2 ];
    static {
        _intoColumnNames[ 0 ] = getI18NMessage( "intopage.columns" );
        _intoColumnNames[ 1 ] = getI18NMessage( "intopage.into_variables" );
    }
    /** Connection */
    Connection _connection = null;

    /** Determines whether the startAtRow component will be displayed. */
    boolean _showStartAtRow;

    /** Determines whether the cube and rollup options will be displayed. */
    boolean _showCubeRollupSet;

    /** Database meta data. */
    private java.sql.DatabaseMetaData _databaseMetaData = null;

    /**
     *  Specifies if the SQL changes are being ignored. If changes are not ignored, when the user
     *  manually changes the SQL then the SQL will be parsed into the model (if the SQL could be parsed).
     */
    boolean _ignoreSQLChange;

    /** Specifies if the SQL code was manually changed. */
    boolean _sqlManuallyChanged;

    /** Specifies whether the SQL must be reparsed when the user leaves the SQL panel. */
    boolean _reparseWhenLeavePage;

    /** Specifies whether the model is being changed. */
    private boolean _modelChanging;

    /**
     * The parent Dialog or Frame
     */
    Window _parentWindow = null;
    /**
     * The query model.
     */
    QueryModel _model = new DefaultQueryModel();
    /**
     * The type of tables displayed in the Tables section
     */
    String _initialTableType = getI18NMessage( "queryeditor.all" );
    // Set at the end of create(). setVisible and setModel check it so the pages are built at most
    // once, and destroy returns at once while it is still false.
    private boolean _created;
    // SQL text of the last query executeQuery() ran from the model; it skips a run when the
    // model's SQL equals this. clear() sets it to null, and since no string equals null the next
    // check always runs the query.
    private String _lastSQL = "";
    // One-shot one-second Swing timer made in create(); every document edit restarts it, so
    // reparsing and running the query wait until edits pause for a second.
    private javax.swing.Timer _timer;
    // True while populate() replays entries that already sit in the model. addTable then skips
    // adding a '*' column, and addColumn skips adding the column to the model again and shows the
    // model's own alias.
    private boolean _fromModel;
    // True only while clear() blanks the WHERE and HAVING text, so the document events that
    // blanking fires are ignored by changedUpdate instead of being written into the new model.
    private boolean _insideClear;
    //
    //  private members
    //
    private static String _toolTipFontName = null;
    // When false and the list-tables-on-startup preference is off, updateMatchingTables returns
    // without querying and sets this flag, so only that one call is skipped and later calls query
    // the database.
    private boolean _doUpdateMatchingTables;
    // Tree renderer built in create(); table icons serve for open and closed branch nodes and the
    // column icon for leaves.
    QueryEditorTreeCellRenderer _queryEditorTreeCellRenderer;
    // Column tree model behind the expression editor. clear() replaces it with an empty one;
    // addTable inserts table nodes with their columns and addColumnToTrees appends computed or
    // aliased columns at the root.
    javax.swing.tree.DefaultTreeModel _expressionEditorColumnsTreeModel;
    // Function names offered by the expression editor, filled by setConnection from server
    // properties or JDBC metadata.
    javax.swing.JList _expressionEditorFunctions = new javax.swing.JList();
    // Stored procedure names offered by the expression editor, filled from getProcedures metadata
    // in setConnection.
    javax.swing.JList _expressionEditorStoredProcedures = new javax.swing.JList();
    javax.swing.JTree _expressionEditorColumns = new javax.swing.JTree();
    // Column tree model for the group dialog. It receives the same table and column nodes at the
    // same indexes as the expression editor tree, so both stay parallel.
    javax.swing.tree.DefaultTreeModel _groupDialogColumnsTreeModel;
    javax.swing.JTree _groupDialogColumns = new javax.swing.JTree();
    // One nested editor dialog reused for subqueries and derived tables; getSubQueryEditor and
    // getDerivedTableEditor create it on first use and only retitle it afterwards.
    private QueryEditorDialog _subQueryEditor = null;
    // Expression editor dialog, created on first call to getExpressionEditor and destroyed,
    // disposed and dropped by destroy.
    private ExpressionEditor _expressionEditor = null;
    // Group dialog for cube, rollup and set groups, created on first call to getGroupDialog and
    // released by destroy.
    private GroupDialog _groupDialog = null;
    // Each query page gets create(this) in create() and destroy() in destroy(); the fields are
    // nulled afterwards, so no page may be used after destroy.
    TablePage _tablePage = new TablePage();
    JoinPage _joinPage = new JoinPage();
    ColumnPage _columnPage = new ColumnPage();
    IntoPage _intoPage = new IntoPage();
    WherePage _wherePage = new WherePage();
    GroupPage _groupPage = new GroupPage();
    HavingPage _havingPage = new HavingPage();
    OrderPage _orderPage = new OrderPage();
    // Results page shown in the lower tab; executeQuery fills its result view or error text.
    private ResultsPage _resultsPage = new ResultsPage();
    SQLPage _sqlPage = new SQLPage();
    // Customization dialog built on first call to getCustomizeDialog, used only when no customizer
    // host supplies one.
    com.sybase.customization.CustomizeDialog _customizeDialog = null;
    com.sybase.customization.CustomizerHost _customizerHost = null;
    // Help viewer shared by all editors because it is static; initHelpViewer creates it on demand.
    static com.sybase.helpManager.HelpViewer _helpViewer = null;
    // Help folder shared by all editors. isShowingHelp tests it, initHelpViewer uses it, and
    // destroy clears it when the last editor goes away.
    private static String _helpFolder = null;
    // First HelpNotFoundException seen by initHelpViewer; once set, later calls return at once
    // instead of searching again.
    private static com.sybase.helpManager.HelpNotFoundException _notFound = null;
    private javax.swing.JTabbedPane _tabbedPane = new javax.swing.JTabbedPane();
    private javax.swing.JTabbedPane _resultsTabbedPane = new javax.swing.JTabbedPane( javax.swing.JTabbedPane.BOTTOM );
    // Query-building tabs sit above the results and SQL tabs; the true argument asks for
    // continuous layout while the divider is dragged.
    javax.swing.JSplitPane _splitPane = new javax.swing.JSplitPane( javax.swing.JSplitPane.VERTICAL_SPLIT, true, _tabbedPane, _resultsTabbedPane );
    // Millisecond timestamp used as the cursor name of the most recent statement; executeQuery
    // compares the new value with it so consecutive statements get distinct names.
    private long _cursorName;
    // Statement behind the result currently shown; executeQuery closes it through closeStatement
    // before creating the next one.
    private java.sql.Statement _statement = null;

    /** Determines whether the QuryEditor should automatically expand asterisks in select columns. */
    private boolean _expandAsterisk;

    // Count of editors constructed and not yet destroyed; the constructor increments it and
    // destroy decrements it, and at zero destroy also releases the static help and nested-join
    // state.
    private static int _instanceCount = 0;
    // Shared Insets named by their top, left, bottom and right pixel values, reused for GridBag
    // constraints; create() uses the five-pixel-all-round one for the split pane.
    static final java.awt.Insets _insets_0_0_0_0 = new java.awt.Insets( 0, 0, 0, 0 );
    static final java.awt.Insets _insets_0_0_0_5 = new java.awt.Insets( 0, 0, 0, 5 );
    static final java.awt.Insets _insets_0_5_0_0 = new java.awt.Insets( 0, 5, 0, 0 );
    static final java.awt.Insets _insets_0_5_5_0 = new java.awt.Insets( 0, 5, 5, 0 );
    static final java.awt.Insets _insets_0_5_0_5 = new java.awt.Insets( 0, 5, 0, 5 );
    static final java.awt.Insets _insets_0_5_5_5 = new java.awt.Insets( 0, 5, 5, 5 );
    static final java.awt.Insets _insets_5_0_5_0 = new java.awt.Insets( 5, 0, 5, 0 );
    static final java.awt.Insets _insets_5_0_5_5 = new java.awt.Insets( 5, 0, 5, 5 );
    static final java.awt.Insets _insets_5_5_0_0 = new java.awt.Insets( 5, 5, 0, 0 );
    static final java.awt.Insets _insets_5_5_0_5 = new java.awt.Insets( 5, 5, 0, 5 );
    static final java.awt.Insets _insets_5_5_5_5 = new java.awt.Insets( 5, 5, 5, 5 );
    static final java.awt.Insets _insets_5_5_5_0 = new java.awt.Insets( 5, 5, 5, 0 );
    static final java.awt.Insets _insets_2_2_2_2 = new java.awt.Insets( 2, 2, 2, 2 );
    static final java.awt.Insets _insets_0_10_0_0 = new java.awt.Insets( 0, 10, 0, 0 );
    static final java.awt.Insets _insets_2_14_2_14 = new java.awt.Insets( 2, 14, 2, 14 );
    // Button and node images loaded once when the class loads; each rollover variant pairs with
    // its base icon, and the tree renderer, cell renderers and customization group use the others.
    static final javax.swing.ImageIcon ADD_ICON = QueryEditorImageLoader.getImageIcon( "add", 1001 );
    static final javax.swing.ImageIcon ADD_ROLLOVER_ICON = QueryEditorImageLoader.getImageIcon( "add_rollover", 1001 );
    static final javax.swing.ImageIcon COLUMN_ICON = QueryEditorImageLoader.getImageIcon( "column", 1001 );
    static final javax.swing.ImageIcon COMPUTED_ICON = QueryEditorImageLoader.getImageIcon( "expression_editor",
                                                                                           1001 );
    static final javax.swing.ImageIcon COMPUTED_ROLLOVER_ICON = QueryEditorImageLoader.getImageIcon( "expression_editor_rollover",
                                                                                                     1001 );
    static final javax.swing.ImageIcon CUBE_ICON = QueryEditorImageLoader.getImageIcon( "cube", 1001 );
    static final javax.swing.ImageIcon CUBE_ROLLOVER_ICON = QueryEditorImageLoader.getImageIcon( "cube_rollover",
                                                                                                1001 );
    static final javax.swing.ImageIcon DELETE_ICON = QueryEditorImageLoader.getImageIcon( "delete", 1001 );
    static final javax.swing.ImageIcon DELETE_ROLLOVER_ICON = QueryEditorImageLoader.getImageIcon( "delete_rollover",
                                                                                                   1001 );
    static final javax.swing.ImageIcon JOINED_TABLE_ICON = QueryEditorImageLoader.getImageIcon( "joined_table",
                                                                                                1001 );
    static final javax.swing.ImageIcon MOVE_UP_ICON = QueryEditorImageLoader.getImageIcon( "move_up", 1001 );
    static final javax.swing.ImageIcon MOVE_UP_ROLLOVER_ICON = QueryEditorImageLoader.getImageIcon( "move_up_rollover",
                                                                                                   1001 );
    static final javax.swing.ImageIcon MOVE_DOWN_ICON = QueryEditorImageLoader.getImageIcon( "move_down",
                                                                                             1001 );
    static final javax.swing.ImageIcon MOVE_DOWN_ROLLOVER_ICON = QueryEditorImageLoader.getImageIcon( "move_down_rollover",
                                                                                                     1001 );
    static final javax.swing.ImageIcon PRIMARY_KEY_ICON = QueryEditorImageLoader.getImageIcon( "pkey", 1001 );
    static final javax.swing.ImageIcon QUERY_EDITOR_ICON = QueryEditorImageLoader.getImageIcon( "queryeditor",
                                                                                                1001 );
    static final javax.swing.ImageIcon QUERY_EDITOR_ROLLOVER_ICON = QueryEditorImageLoader.getImageIcon( "query_editor_rollover",
                                                                                                         1001 );
    static final javax.swing.ImageIcon ROLLUP_ICON = QueryEditorImageLoader.getImageIcon( "rollup", 1001 );
    static final javax.swing.ImageIcon ROLLUP_ROLLOVER_ICON = QueryEditorImageLoader.getImageIcon( "rollup_rollover",
                                                                                                   1001 );
    static final javax.swing.ImageIcon SET_ICON = QueryEditorImageLoader.getImageIcon( "set", 1001 );
    static final javax.swing.ImageIcon SET_ROLLOVER_ICON = QueryEditorImageLoader.getImageIcon( "set_rollover",
                                                                                                1001 );
    static final javax.swing.ImageIcon TABLE_ICON = QueryEditorImageLoader.getImageIcon( "table", 1001 );
    // Empty one-pixel border for unfocused cells, so a cell keeps the same size when it switches
    // to FOCUS_BORDER.
    static final javax.swing.border.Border NO_FOCUS_BORDER = javax.swing.BorderFactory.createCompoundBorder( new javax.swing.border.EmptyBorder( 1, 1, 1, 1 ), null );
    // Focus border taken from the look and feel's table focus highlight, so focused cells match
    // ordinary tables.
    static final javax.swing.border.Border FOCUS_BORDER = javax.swing.BorderFactory.createCompoundBorder( javax.swing.UIManager.getBorder( "Table.focusCellHighlightBorder" ), null );
    // One renderer or editor instance per grid. Each cell editor keeps the value of the cell it is
    // editing, so grids do not share an editor; clear() installs these on the page tables.
    EditorPanelTableTipRenderer _editorPanelTipRendererColumn = new EditorPanelTableTipRenderer();
    EditorPanelTableCellRenderer _editorPanelCellRendererColumn = new EditorPanelTableCellRenderer();
    EditorPanelTableCellRenderer _editorPanelCellRendererOrder = new EditorPanelTableCellRenderer();
    EditorPanelTableCellRenderer _editorPanelCellRendererGroup = new EditorPanelTableCellRenderer();
    EditorPanelTableCellRenderer _editorPanelCellRendererGroupDialog = new EditorPanelTableCellRenderer();
    EditorPanelTableCellEditor _editorPanelCellEditorColumn = new EditorPanelTableCellEditor( this );
    EditorPanelTableCellEditor _editorPanelCellEditorGroup = new EditorPanelTableCellEditor( this );
    EditorPanelTableCellEditor _editorPanelCellEditorGroupDialog = new EditorPanelTableCellEditor( this );
    EditorPanelTableCellEditor _editorPanelCellEditorOrder = new EditorPanelTableCellEditor( this );
    TableEditorPanelMatchingTableRenderer _matchingTableRenderer = new TableEditorPanelMatchingTableRenderer();
    TableEditorPanelTableTipCellRenderer _tableTipRenderer = new TableEditorPanelTableTipCellRenderer();
    TableEditorPanelTableCellRenderer _tableImageRenderer = new TableEditorPanelTableCellRenderer();
    TableEditorPanelTableCellEditor _tableImageEditor = new TableEditorPanelTableCellEditor( this );

    /** Cached class object for java.awt.Frame, used by loadDialog. */
    private static Class frameClass;


    /**
     *  The EditorPanel is a JPanel that has two childs - a SybLabel and a JButton.
     *  this is to be used with a "..." button on the right to bring up an editor.
     */
    static class EditorPanel extends javax.swing.JPanel {

        /**
         * Label showing the cell text; it also supplies the panel's accessible context.
         */
        SybLabel label = new SybLabel();
        /**
         * Button that opens the matching editor dialog; the cell editors listen to it for clicks
         * and keys.
         */
        javax.swing.JButton button = new javax.swing.JButton( "..." );


        /**
         * The label takes all spare width and the button keeps its natural size at the right edge
         * of the cell.
         */
        public EditorPanel() {
            // Narrow margins keep the '...' button small enough to fit inside a table row.
            button.setMargin( new java.awt.Insets( 2, 1, 2, 1 ) );
            // do not want to focus on the button
            button.setFocusable( false );
            // Opaque so the background colours set by the cell editors are actually painted.
            label.setOpaque( true );

            java.awt.GridBagLayout gblTwo = new java.awt.GridBagLayout();
            setLayout( gblTwo );

            add( label );
            add( button );

            java.awt.GridBagConstraints c = null;
            c = new java.awt.GridBagConstraints();
            c.anchor = java.awt.GridBagConstraints.WEST;
            c.gridx = 0;
            c.gridy = 0;
            c.fill = java.awt.GridBagConstraints.HORIZONTAL;
            c.weightx = 1.0;
            c.weighty = 1;
            gblTwo.setConstraints( label, c );

            c = new java.awt.GridBagConstraints();
            c.anchor = java.awt.GridBagConstraints.EAST;
            c.gridx = 1;
            c.gridy = 0;
            gblTwo.setConstraints( button, c );
        }


        /**
         * Accessibility is delegated to the label, so assistive tools read the cell text rather
         * than the button.
         */
        public javax.accessibility.AccessibleContext getAccessibleContext() {
            return label.getAccessibleContext();
        }
    }


    /**
     * Custom EditorPanel table cell renderer that will render only the tips
     * for the second column.
     */
    static class EditorPanelTableTipRenderer extends javax.swing.table.DefaultTableCellRenderer {

        /**
         * Starts with the empty border so the first paint has the same size as later unfocused
         * paints.
         */
        public EditorPanelTableTipRenderer() {
            setBorder( NO_FOCUS_BORDER );
        }


        /**
         * Serves the alias column, so it reads the row's model from column 0 rather than the value
         * being drawn. The tooltip names the column as table.column, or just the name when the
         * table text is empty, and adds the alias from column 1 when it is non-empty.
         */
        public java.awt.Component getTableCellRendererComponent( javax.swing.JTable table, java.lang.Object value, boolean isSelected, boolean hasFocus, int row, int column ) {
            ColumnModel cmTemp = null;
            GroupByModel gbmTemp= null;

            // Order and simple group rows wrap a column model, so they are unwrapped to reach the
            // column; cube, rollup and set rows only get text and colours.
            Object obj = table.getValueAt( row, 0 );
            if ( obj instanceof OrderModel ) {
                cmTemp = ((OrderModel)obj).getColumnModel();
            } else if ( obj instanceof SimpleGroupByModel ) {
                cmTemp = ((SimpleGroupByModel)obj).getColumnModel();
            } else if ( obj instanceof ColumnModel ) {
                cmTemp = (ColumnModel)obj;
            } else if ( obj instanceof CubeGroupByModel ) {
                gbmTemp = (GroupByModel)obj;
            } else if ( obj instanceof RollupGroupByModel ) {
                gbmTemp = (GroupByModel)obj;
            } else if ( obj instanceof SetGroupByModel ) {
                gbmTemp = (GroupByModel)obj;
            } else {
                // Any other object returns the component with its previous text, tooltip and
                // colours.
                return ( this );
            }

            setText( value.toString() );

            if ( cmTemp != null ) {
                StringBuffer sb = new StringBuffer( 100 );
                // Example: table text 'emp' and column name 'id' give a tooltip line of the
                // localized column label, a tab, then 'emp.id'.
                String s = cmTemp.getTableModel().toString();
                String name = cmTemp.getName();

                if ( ( s != null ) && ( s.length() > 0 ) ) {
                    sb.append( getI18NMessage( "queryeditor.column" ) ).append( ":\t" ).append( s ).append( "." ).append( name );
                } else {
                    sb.append( getI18NMessage( "queryeditor.column" ) ).append( ":\t" ).append( name );
                }

                // The alias is read from column 1 of the same row, since this renderer is drawing
                // that cell.
                s = table.getValueAt( row, 1 ).toString();

                if ( s.length() > 0 ) {
                    sb.append( "\n" ).append( getI18NMessage( "queryeditor.alias" ) ).append( ":\t" ).append( s );

                }

                // toHTML turns each newline into a paragraph break, so name and alias appear on
                // separate lines of the tooltip.
                setToolTipText( toHTML( sb.toString() ) );
            }

            if ( hasFocus ) {
                setBorder( FOCUS_BORDER );
            } else {
                setBorder( NO_FOCUS_BORDER );
            }


            if ( isSelected ) {
                setForeground( table.getSelectionForeground() );
                setBackground( table.getSelectionBackground() );
            } else {
                setForeground( table.getForeground() );
                setBackground( table.getBackground() );
            }

            return ( this );
        }
    }


    /**
     * Custom EditorPanel Table Cell Renderer
     */
    static class EditorPanelTableCellRenderer extends javax.swing.table.DefaultTableCellRenderer {

        public EditorPanelTableCellRenderer() {
            setBorder( NO_FOCUS_BORDER );
        }


        /**
         * Draws column-like rows with a column or computed icon and a table-qualified name, and
         * group rows with a cube, rollup or set icon and their own text. When a computed column or
         * a group row gets focus it starts editing, so the '...' button appears without a click.
         */
        public java.awt.Component getTableCellRendererComponent( javax.swing.JTable table, java.lang.Object value, boolean isSelected, boolean hasFocus, int row, int column ) {
            ColumnModel cmTemp = null;
            GroupByModel GBMTemp = null;

            // Order and simple group entries wrap a column, so they are unwrapped first and drawn
            // like the column itself.
            if ( value instanceof OrderModel ) {
                cmTemp = ((OrderModel)value).getColumnModel();
            } else if ( value instanceof SimpleGroupByModel ) {
                cmTemp = ((SimpleGroupByModel)value).getColumnModel();
            } else if ( value instanceof ColumnModel ) {
                cmTemp = (ColumnModel)value;
            } else if ( value instanceof CubeGroupByModel ) {
                GBMTemp = (GroupByModel)value;
            } else if ( value instanceof RollupGroupByModel ) {
                GBMTemp = (GroupByModel)value;
            } else if ( value instanceof SetGroupByModel ) {
                GBMTemp = (GroupByModel)value;
            } else {
                return ( this );
            }

            if ( cmTemp != null ) {
                StringBuffer sb = new StringBuffer( 100 );
                String s = null;

                // Computed columns get the expression icon, which signals that the '...' editor is
                // available for them.
                if ( cmTemp.isComputed() ) {
                    setIcon( COMPUTED_ICON );
                } else {
                    setIcon( COLUMN_ICON );
                }

                s = cmTemp.getTableModel().toString();

                String name = cmTemp.getName();

                if ( ( s != null ) && ( s.length() > 0 ) ) {
                    // Example: table text 'emp' and name 'salary' show 'emp.salary'; an empty
                    // table text shows just 'salary'.
                    setText( new StringBuffer( String.valueOf( s ) ).append( "." ).append( name ) .toString() );
                    sb.append( getI18NMessage( "queryeditor.column" ) ).append( ":\t" ).append( s ).append( "." ).append( name );
                } else {
                    setText( name );
                    sb.append( getI18NMessage( "queryeditor.column" ) ).append( ":\t" ).append( name );
                }

                // The alias comes from the column model here, unlike the tip renderer, which reads
                // the alias cell.
                s = cmTemp.getAlias();

                if ( s.length() > 0 ) {
                    sb.append( "\n" ).append( getI18NMessage( "queryeditor.alias" ) ).append( ":\t" ).append( s );
                }

                setToolTipText( toHTML( sb.toString() ) );

                if ( hasFocus ) {
                    setBorder( FOCUS_BORDER );

                    //
                    //  only computed columns get the "..." editor
                    //
                    if ( cmTemp.isComputed() ) {
                        // cannot start editing the cell when we are already editing one
                        if ( table.isEditing() ) {
                            table.getCellEditor().stopCellEditing();
                        }
                        // Starting the edit swaps the rendered label for the EditorPanel, so the
                        // focused computed cell shows its '...' button.
                        table.editCellAt( row, column );
                    }
                } else {
                    setBorder( NO_FOCUS_BORDER );
                }
            } else if ( GBMTemp != null ) {
                if ( GBMTemp instanceof CubeGroupByModel ) {
                    setIcon( CUBE_ICON );
                } else if ( GBMTemp instanceof RollupGroupByModel ) {
                    setIcon( ROLLUP_ICON );
                } else if ( GBMTemp instanceof SetGroupByModel ) {
                    setIcon( SET_ICON );
                }
                // Group rows draw the group's own toString text next to their type icon.
                setText( GBMTemp.toString() );

                if ( hasFocus ) {
                    setBorder( FOCUS_BORDER );

                    // cannot start editing the cell when we are already editing one
                    if ( table.isEditing() ) {
                        table.getCellEditor().stopCellEditing();
                    }
                    // Every focused group row opens the editor, since cube, rollup and set groups
                    // are always edited through the group dialog.
                    table.editCellAt( row, column );
                } else {
                    setBorder( NO_FOCUS_BORDER );
                }
            }


            if ( isSelected ) {
                setForeground( table.getSelectionForeground() );
                setBackground( table.getSelectionBackground() );
            } else {
                setForeground( table.getForeground() );
                setBackground( table.getBackground() );
            }

            return ( this );
        }
    }


    /**
     * Custom EditorPanel Table Cell Editor
     */
    static class EditorPanelTableCellEditor extends javax.swing.AbstractCellEditor implements javax.swing.table.TableCellEditor {

        /**
         * Editor whose '...' button and keys call back into this QueryEditor's edit methods.
         */
        final QueryEditor queryEditor;
        protected EditorDelegate delegate;
        /**
         * Defaults to 0, so any mouse event has enough clicks until setClickCountToStart changes
         * it.
         */
        protected int clickCountToStart;
        EditorPanel editorPanel;
        /**
         * Value of the cell being edited, stored by getTableCellEditorComponent and read by the
         * delegate's handlers; the outer editor and its delegate share it.
         */
        Object _value;


        /**
         * The delegate listens to the button for both clicks and key presses, so mouse and
         * keyboard open the same dialogs.
         */
        EditorPanelTableCellEditor( QueryEditor theQueryEditor ) {
            queryEditor = theQueryEditor;
            editorPanel = new EditorPanel();
            editorPanel.setBorder( FOCUS_BORDER );

            delegate = new EditorDelegate();

            editorPanel.button.addActionListener( delegate );
            editorPanel.button.addKeyListener( delegate );
        }


        public java.awt.Component getComponent() {
            return ( editorPanel );
        }


        /**
         * Specifies the number of clicks needed to start editing.
         */
        public void setClickCountToStart( int count ) {
            clickCountToStart = count;
        }


        /**
         * Returns the number of clicks needed to start editing.
         */
        public int getClickCountToStart() {
            return ( clickCountToStart );
        }


        public Object getCellEditorValue() {
            // The edited value is the cell's own model object, returned unchanged; the dialogs
            // modify it in place.
            return ( delegate.getCellEditorValue() );
        }


        public boolean isCellEditable( java.util.EventObject anEvent ) {
            return ( delegate.isCellEditable( anEvent ) );
        }


        public boolean shouldSelectCell( java.util.EventObject anEvent ) {
            return ( delegate.shouldSelectCell( anEvent ) );
        }


        /**
         * Stores the cell value for the delegate, colours the panel when the table reports the
         * cell editable, then requests focus for the table rather than for the panel.
         */
        public java.awt.Component getTableCellEditorComponent( javax.swing.JTable table, Object value, boolean isSelected, int row, int column ) {
            delegate.setValue( value );

            if ( table.isCellEditable( row, column ) ) {
                // Foreground takes the system highlight colour and background the highlight-text
                // colour, for both the panel and its label.
                editorPanel.setForeground( java.awt.SystemColor.textHighlight );
                editorPanel.setBackground( java.awt.SystemColor.textHighlightText );
                editorPanel.label.setForeground( java.awt.SystemColor.textHighlight );
                editorPanel.label.setBackground( java.awt.SystemColor.textHighlightText );
            }

            table.requestFocusInWindow();
            return ( editorPanel );
        }


        /**
         * The protected EditorDelegate class.
         */
        protected class EditorDelegate implements java.awt.event.ActionListener, java.awt.event.KeyListener, java.io.Serializable {

            /**
             * Returns the value of this cell.
             *
             * @return the value of this cell editor
             */
            public Object getCellEditorValue() {
                // Returns the object stored by setValue; no copy is made.
                return ( _value );
            }


            /**
             * Sets the value of this cell.
             *
             * @param x the new value of this cell
             */
            public void setValue( Object x ) {
                _value = x;
            }


            /**
             * Returns true if <code>anEvent</code> is <b>not</b> a MouseEvent.
             * Otherwise, it returns true if the necessary number of clicks have occurred,
             * and returns false otherwise.
             *
             * @param anEvent  the event
             * @return true  if  cell is ready for editing, false otherwise
             * @see #setClickCountToStart
             * @see #shouldSelectCell
             */
            public boolean isCellEditable( java.util.EventObject anEvent ) {
                if ( anEvent instanceof java.awt.event.MouseEvent ) {
                    // With the default count of 0 any click starts editing; events that are not
                    // mouse events, such as key presses, always start it.
                    return ( ( (java.awt.event.MouseEvent)anEvent ).getClickCount() >= clickCountToStart );
                }
                return ( true );
            }


            /**
             * Returns true to indicate that the editing cell may be selected.
             *
             * @param   anEvent         the event
             * @return  true
             * @see isCellEditable
             */
            public boolean shouldSelectCell( java.util.EventObject anEvent ) {
                return ( true );
            }


            /**
             * Returns true to indicate that editing has begun.
             *
             * @param    anEvent        the event
             */
            public boolean startCellEditing( java.util.EventObject anEvent ) {
                return ( true );
            }


            /**
             * Routes a button click by the kind of value. Column-like values open the expression
             * editor only when the column is computed; cube, rollup and set groups open the group
             * dialog; anything else is ignored.
             */
            public void actionPerformed( java.awt.event.ActionEvent e ) {
                if ( _value instanceof OrderModel ) {
                    ColumnModel cmTemp = ((OrderModel)_value).getColumnModel();

                    if ( cmTemp.isComputed() ) {
                        queryEditor.editComputedColumn( cmTemp );
                    }
                } else if ( _value instanceof SimpleGroupByModel ) {
                    ColumnModel cmTemp = ((SimpleGroupByModel)_value).getColumnModel();

                    if ( cmTemp.isComputed() ) {
                        queryEditor.editComputedColumn( cmTemp );
                    }
                } else if ( _value instanceof ColumnModel ) {
                    ColumnModel cmTemp = (ColumnModel)_value;

                    if ( cmTemp.isComputed() ) {
                        queryEditor.editComputedColumn( cmTemp );
                    }
                } else if ( _value instanceof CubeGroupByModel ) {
                    queryEditor.editCubeGroupBy( (CubeGroupByModel)_value );
                } else if ( _value instanceof RollupGroupByModel ) {
                    queryEditor.editRollupGroupBy( (RollupGroupByModel)_value );
                } else if ( _value instanceof SetGroupByModel ) {
                    queryEditor.editSetGroupBy( (SetGroupByModel)_value );
                }
            }


            public void keyPressed( java.awt.event.KeyEvent e ) {
                int keyCode = e.getKeyCode();

                // F2, Enter and Space act like clicking the button; the event is consumed so the
                // table does not also act on the same key.
                if ( ( keyCode == java.awt.event.KeyEvent.VK_F2 ) || ( keyCode == java.awt.event.KeyEvent.VK_ENTER ) || ( keyCode == java.awt.event.KeyEvent.VK_SPACE ) ) {
                    if ( _value instanceof OrderModel ) {
                        ColumnModel cmTemp = ((OrderModel)_value).getColumnModel();

                        if ( cmTemp.isComputed() ) {
                            queryEditor.editComputedColumn( cmTemp );
                        }
                    } else if ( _value instanceof SimpleGroupByModel ) {
                        ColumnModel cmTemp = ((SimpleGroupByModel)_value).getColumnModel();

                        if ( cmTemp.isComputed() ) {
                            queryEditor.editComputedColumn( cmTemp );
                        }
                    } else if ( _value instanceof ColumnModel ) {
                        ColumnModel cmTemp = (ColumnModel)_value;

                        if ( cmTemp.isComputed() ) {
                            queryEditor.editComputedColumn( cmTemp );
                        }
                    } else if ( _value instanceof CubeGroupByModel ) {
                        queryEditor.editCubeGroupBy( (CubeGroupByModel)_value );
                    } else if ( _value instanceof RollupGroupByModel ) {
                        queryEditor.editRollupGroupBy( (RollupGroupByModel)_value );
                    } else if ( _value instanceof SetGroupByModel ) {
                        queryEditor.editSetGroupBy( (SetGroupByModel)_value );
                    }

                    e.consume();
                }
            }


            public void keyReleased( java.awt.event.KeyEvent e ) {
                ;
            }


            public void keyTyped( java.awt.event.KeyEvent e ) {
                ;
            }
        }
    }


    /**
     * Custom Matching Table Renderer
     */
    static class TableEditorPanelMatchingTableRenderer extends javax.swing.table.DefaultTableCellRenderer {

        public TableEditorPanelMatchingTableRenderer() {
            setBorder( NO_FOCUS_BORDER );
        }


        /**
         * Serves both columns of the matching-tables grid; the tooltip always shows the row's name
         * and owner, read from columns 0 and 1, whichever column is drawn.
         */
        public java.awt.Component getTableCellRendererComponent( javax.swing.JTable table, java.lang.Object value, boolean isSelected, boolean hasFocus, int row, int column ) {
            StringBuffer sb2 = new StringBuffer( 100 );

            sb2.append( getI18NMessage( "queryeditor.tableTitle" ) ).append( ":\t" ).append( table.getValueAt( row, 0 ) );
            sb2.append( "\n" ).append( getI18NMessage( "queryeditor.owner" ) ).append( ":\t" ).append( table.getValueAt( row, 1 ) );
            setToolTipText( toHTML( sb2.toString() ) );

            // The cell text is the value itself, the table name or owner string.
            setText( value.toString() );

            if ( isSelected ) {
                setForeground( table.getSelectionForeground() );
                setBackground( table.getSelectionBackground() );
            } else {
                setForeground( table.getForeground() );
                setBackground( table.getBackground() );
            }

            if ( hasFocus ) {
                setBorder( FOCUS_BORDER );
            } else {
                setBorder( NO_FOCUS_BORDER );
            }

            return ( this );
        }
    }


    /**
     * Custom Table Tip Renderer
     */
    static class TableEditorPanelTableTipCellRenderer extends javax.swing.table.DefaultTableCellRenderer {

        public TableEditorPanelTableTipCellRenderer() {
            setBorder( NO_FOCUS_BORDER );
        }


        /**
         * Draws the owner and correlation-name cells of the selected-tables grid. The tooltip
         * comes from the TableModel stored in column 0 of the underlying table model.
         */
        public java.awt.Component getTableCellRendererComponent( javax.swing.JTable table, java.lang.Object value, boolean isSelected, boolean hasFocus, int row, int column ) {
            TableModel tm = (TableModel)table.getModel().getValueAt( row, 0 );

            // Computed tables show their full text as the tooltip instead of name, owner and
            // correlation name.
            if ( tm.isComputed() ) {
                setToolTipText( toHTML( tm.getFullName() ) );
            } else {
                StringBuffer sb2 = new StringBuffer( 100 );
                sb2.append( getI18NMessage( "queryeditor.tableTitle" ) ).append( ":\t" ).append( tm.getName() );

                String owner = tm.getOwner();

                // Owner and correlation-name lines are added only when non-empty, so an unowned
                // table without alias shows just its name.
                if ( owner.length() > 0 ) {
                    sb2.append( "\n" ).append( getI18NMessage( "queryeditor.owner" ) ).append( ":\t" ).append( owner );
                }

                String s = tm.getAlias();

                if ( s.length() > 0 ) {
                    sb2.append( "\n" ).append( getI18NMessage( "queryeditor.correlationName" ) ).append( ":\t" ).append( s );
                }

                setToolTipText( toHTML( sb2.toString() ) );
            }

            setText( value.toString() );

            if ( isSelected ) {
                setForeground( table.getSelectionForeground() );
                setBackground( table.getSelectionBackground() );
            } else {
                setForeground( table.getForeground() );
                setBackground( table.getBackground() );
            }

            if ( hasFocus ) {
                setBorder( FOCUS_BORDER );
            } else {
                setBorder( NO_FOCUS_BORDER );
            }

            return ( this );
        }
    }


    /**
     * Custom Table Cell Renderer
     */
    static class TableEditorPanelTableCellRenderer extends javax.swing.table.DefaultTableCellRenderer {

        public TableEditorPanelTableCellRenderer() {
            setBorder( NO_FOCUS_BORDER );
        }


        /**
         * Draws the table cell. Computed tables show a query icon and their full text; others show
         * a table icon and the bare name with a tooltip listing name, owner and correlation name.
         */
        public java.awt.Component getTableCellRendererComponent( javax.swing.JTable table, java.lang.Object value, boolean isSelected, boolean hasFocus, int row, int column ) {
            TableModel tm = (TableModel)table.getModel().getValueAt( row, 0 );

            if ( tm.isComputed() ) {
                setToolTipText( toHTML( tm.getFullName() ) );
                setIcon( QUERY_EDITOR_ICON );
                setText( tm.getFullName() );
            } else {
                StringBuffer sb2 = new StringBuffer( 100 );
                sb2.append( getI18NMessage( "queryeditor.tableTitle" ) ).append( ":\t" ).append( tm.getName() );

                String owner = tm.getOwner();

                if ( owner.length() > 0 ) {
                    sb2.append( "\n" ).append( getI18NMessage( "queryeditor.owner" ) ).append( ":\t" ).append( owner );
                }

                String s = tm.getAlias();

                if ( s.length() > 0 ) {
                    sb2.append( "\n" ).append( getI18NMessage( "queryeditor.correlationName" ) ).append( ":\t" ).append( s );
                }

                setToolTipText( toHTML( sb2.toString() ) );
                setIcon( TABLE_ICON );
                setText( tm.getName() );
            }


            if ( isSelected ) {
                setForeground( table.getSelectionForeground() );
                setBackground( table.getSelectionBackground() );
            } else {
                setForeground( table.getForeground() );
                setBackground( table.getBackground() );
            }


            if ( hasFocus ) {
                setBorder( FOCUS_BORDER );

                // Focusing a computed table row starts editing so its '...' button for the derived
                // table editor appears.
                if ( tm.isComputed() ) {
                    table.editCellAt( row, column );
                }
            } else {
                setBorder( NO_FOCUS_BORDER );
            }

            return ( this );
        }
    }


    /**
     *  Cell editor for the selected tables list; shows an EditorPanel whose
     *  "..." button opens the derived table editor.
     */
    static class TableEditorPanelTableCellEditor extends javax.swing.AbstractCellEditor implements javax.swing.table.TableCellEditor {

        final QueryEditor queryEditor;
        protected EditorDelegate delegate;
        protected int clickCountToStart;
        EditorPanel editorPanel;
        Object _value;


        /**
         * The cell editor panel gets a one-pixel line border in the control text colour plus one
         * pixel of padding.
         */
        TableEditorPanelTableCellEditor( QueryEditor theQueryEditor ) {
            queryEditor = theQueryEditor;
            editorPanel = new EditorPanel();
            editorPanel.setBorder( javax.swing.BorderFactory.createCompoundBorder( javax.swing.BorderFactory.createLineBorder( java.awt.SystemColor.controlText, 1 ), javax.swing.BorderFactory.createEmptyBorder( 1, 1, 1, 1 ) ) );


            delegate = new EditorDelegate();

            editorPanel.button.addActionListener( delegate );
            editorPanel.button.addKeyListener( delegate );
        }


        public java.awt.Component getComponent() {
            return ( editorPanel );
        }


        /**
         * Focus requests are forwarded to the selected-tables grid so keyboard focus stays on the
         * table while a row is being edited.
         */
        public boolean requestFocusInWindow() {
            return ( queryEditor._tablePage._selectedTables.requestFocusInWindow() );
        }


        /**
         * Specifies the number of clicks needed to start editing.
         */
        public void setClickCountToStart( int count ) {
            clickCountToStart = count;
        }


        /**
         * Returns the number of clicks needed to start editing.
         */
        public int getClickCountToStart() {
            return ( clickCountToStart );
        }


        public Object getCellEditorValue() {
            return ( delegate.getCellEditorValue() );
        }


        public boolean isCellEditable( java.util.EventObject anEvent ) {
            return ( delegate.isCellEditable( anEvent ) );
        }


        public boolean shouldSelectCell( java.util.EventObject anEvent ) {
            return ( delegate.shouldSelectCell( anEvent ) );
        }


        /**
         * Stores the row's TableModel for the delegate and colours the panel when the cell is
         * editable, as the column editor does.
         */
        public java.awt.Component getTableCellEditorComponent( javax.swing.JTable table, Object value, boolean isSelected, int row, int column ) {
            delegate.setValue( value );

            if ( table.isCellEditable( row, column ) ) {
                editorPanel.setForeground( java.awt.SystemColor.textHighlight );
                editorPanel.setBackground( java.awt.SystemColor.textHighlightText );
                editorPanel.label.setForeground( java.awt.SystemColor.textHighlight );
                editorPanel.label.setBackground( java.awt.SystemColor.textHighlightText );
            }

            table.requestFocusInWindow();
            return ( editorPanel );
        }


        /**
         * The protected EditorDelegate class.
         */
        protected class EditorDelegate implements java.awt.event.ActionListener, java.awt.event.KeyListener, java.io.Serializable {

            /**
             * Returns the value of this cell.
             *
             * @return the value of this cell editor
             */
            public Object getCellEditorValue() {
                return ( _value );
            }


            /**
             * Sets the value of this cell.
             *
             * @param x the new value of this cell
             */
            public void setValue( Object x ) {
                _value = x;
            }


            /**
             * Returns true if <code>anEvent</code> is <b>not</b> a MouseEvent.
             * Otherwise, it returns true if the necessary number of clicks have occurred,
             * and returns false otherwise.
             *
             * @param anEvent  the event
             * @return true  if  cell is ready for editing, false otherwise
             * @see #setClickCountToStart
             * @see #shouldSelectCell
             */
            public boolean isCellEditable( java.util.EventObject anEvent ) {
                if ( anEvent instanceof java.awt.event.MouseEvent ) {
                    return ( ( (java.awt.event.MouseEvent)anEvent ).getClickCount() >= clickCountToStart );
                }
                return ( true );
            }


            /**
             * Returns true to indicate that the editing cell may be selected.
             *
             * @param   anEvent         the event
             * @return  true
             * @see isCellEditable
             */
            public boolean shouldSelectCell( java.util.EventObject anEvent ) {
                return ( true );
            }


            /**
             * Returns true to indicate that editing has begun.
             *
             * @param    anEvent        the event
             */
            public boolean startCellEditing( java.util.EventObject anEvent ) {
                return ( true );
            }


            /**
             * Only TableModel values open the derived table editor; editDerivedTable itself
             * ignores tables that are not computed.
             */
            public void actionPerformed( java.awt.event.ActionEvent e ) {
                if ( _value instanceof TableModel ) {
                    queryEditor.editDerivedTable( (TableModel)_value );
                }
            }


            public void keyPressed( java.awt.event.KeyEvent e ) {
                int keyCode = e.getKeyCode();

                // F2, Enter and Space open the derived table editor like a click, and the key is
                // consumed whether or not a dialog opened.
                if ( ( keyCode == java.awt.event.KeyEvent.VK_F2 ) || ( keyCode == java.awt.event.KeyEvent.VK_ENTER ) || ( keyCode == java.awt.event.KeyEvent.VK_SPACE ) ) {
                    if ( _value instanceof TableModel ) {
                        queryEditor.editDerivedTable( (TableModel)_value );
                    }

                    e.consume();
                }
            }


            public void keyReleased( java.awt.event.KeyEvent e ) {
            }


            public void keyTyped( java.awt.event.KeyEvent e ) {
            }
        }
    }


    /**
     * ColumnPageTableModel
     */
    static class ColumnPageTableModel extends javax.swing.table.DefaultTableModel {

        /**
         * Rows are two-element vectors: the ColumnModel in column 0 and the alias string in column
         * 1.
         */
        ColumnPageTableModel( java.util.Vector rows, java.util.Vector columnNames ) {
            super( rows, columnNames );
        }


        /**
         * '*' rows are never editable. Other rows allow editing of the alias column, and of the
         * name column only when the column is computed, which opens the expression editor.
         * Example: a plain column 'emp.id' can take an alias, but its name cell stays read-only.
         */
        public boolean isCellEditable( int row, int column ) {
            ColumnModel cm = (ColumnModel)getValueAt( row, 0 );
            if ( !(cm.getName().equals( "*" ) ) ) {
                if ( ( column != 0 ) || ( cm.isComputed() ) ) {
                    return ( true );
                }
            }
            return ( false );
        }


        /**
         * Linear, case-insensitive search of column 0's text that returns the first matching row
         * index, or -1. addColumn uses it with 'table.*' to find a table's select-star row.
         */
        int contains( String q ) {
            int counter = 0;

            int columnsVectorSize = dataVector.size();

            while ( counter < columnsVectorSize ) {
                //
                // we have to do it this way because the dataVector has a Vector inside of it
                // containing each row.
                //
                if ( ((java.util.Vector)dataVector.get( counter )).get( 0 ).toString().equalsIgnoreCase( q ) ) {
                    return ( counter );
                }

                counter++;
            }

            return ( -1 );
        }
    }

    //
    //  methods
    //

    /**
     * show or hide this panel
     */
    public void setVisible( boolean v ) {
        // The pages are built lazily the first time the panel is made visible; hiding it never
        // builds them.
        if ( ( v == true ) && ( _created == false ) ) {
            create();
        }

        super.setVisible( v );
    }


    // Builds the pages, registers this editor on their controls and documents, lays out the split
    // pane and creates the timer. setVisible and setModel call it before anything reads the page
    // widgets.
    private void create() {
        //
        //  initialize tree cell renderer and images
        //
        _queryEditorTreeCellRenderer = new QueryEditorTreeCellRenderer( this );
        _queryEditorTreeCellRenderer.setClosedIcon( TABLE_ICON );
        _queryEditorTreeCellRenderer.setLeafIcon( COLUMN_ICON );
        _queryEditorTreeCellRenderer.setOpenIcon( TABLE_ICON );

        java.awt.GridBagLayout gbl = new java.awt.GridBagLayout();
        setLayout( gbl );

        _splitPane.setBorder( null );
        _splitPane.setOneTouchExpandable( true );
        add( _splitPane );

        _tabbedPane.setTabPlacement( javax.swing.JTabbedPane.TOP );
        _tabbedPane.setEnabled( true );
        _tabbedPane.setVisible( true );

        // initialize visual components
        _tablePage.create( this );
        _tabbedPane.addTab( getI18NMessage( "queryeditor.tables" ), null, _tablePage, getI18NMessage( "queryeditor.select_the_tables_for_the_query" ) );
        // The join page starts with the current model's join model; clear() later hands it the
        // join model of each new model.
        _joinPage.create( this, (DefaultJoinModel)_model.getJoinModel() );
        _tabbedPane.addTab( getI18NMessage( "queryeditor.joins" ), null, _joinPage, getI18NMessage( "queryeditor.join_tables" ) );
        _columnPage.create( this );
        // Distinct and row-limit toggles, the FIRST and TOP radio buttons and both row-count
        // fields all report to this editor, which copies their state into the model.
        _columnPage._distinct.addItemListener( this );
        _columnPage._limitRows.addItemListener( this );
        _columnPage._first.addActionListener( this );
        _columnPage._top.addActionListener( this );
        _columnPage._topRows.getDocument().addDocumentListener( this );
        _columnPage._startAtRow.getDocument().addDocumentListener( this );
        _tabbedPane.addTab( getI18NMessage( "queryeditor.columns" ), null, _columnPage, getI18NMessage( "queryeditor.select_the_columns_for_the_query" ) );
        _intoPage.create( this );
        _tabbedPane.addTab( getI18NMessage( "queryeditor.into" ), null, _intoPage, getI18NMessage( "queryeditor.specify_into_variables" ) );
        // The INTO checkbox enables or disables the INTO grid through itemStateChanged.
        _intoPage._includeIntoVariables.addItemListener( this );
        _wherePage.create( this );
        // WHERE and HAVING text edits go through changedUpdate straight into the model.
        _wherePage._criteria.getDocument().addDocumentListener( this );
        _tabbedPane.addTab( getI18NMessage( "queryeditor.where" ), null, _wherePage, getI18NMessage( "queryeditor.specify_search_conditions" ) );
        _groupPage.create( this );
        _groupPage._groupingSets.addItemListener( this );
        _tabbedPane.addTab( getI18NMessage( "queryeditor.group_by" ), null, _groupPage, getI18NMessage( "queryeditor.group_query_results" ) );
        _havingPage.create( this );
        _havingPage._criteria.getDocument().addDocumentListener( this );
        _tabbedPane.addTab( getI18NMessage( "queryeditor.having" ), null, _havingPage, getI18NMessage( "queryeditor.having_query_results" ) );
        _orderPage.create( this );
        _tabbedPane.addTab( getI18NMessage( "queryeditor.order_by" ), null, _orderPage, getI18NMessage( "queryeditor.order_query_results" ) );
        _resultsPage.create( this );
        _resultsTabbedPane.addTab( getI18NMessage( "queryeditor.results" ), null , _resultsPage, getI18NMessage( "queryeditor.view_resulting_query" ) );
        _sqlPage.create( this );
        // Edits to the SQL text reach changedUpdate, which marks the SQL as hand-edited so the
        // timer tries to parse it.
        _sqlPage._resultingSQL.getDocument().addDocumentListener( this );

        // A customizable SQL editor reports to this editor as its customizer host, so its settings
        // appear in this editor's customize dialog.
        if ( _sqlPage._resultingSQL instanceof QESCEditor ) {
            ((Customizable)_sqlPage._resultingSQL).setCustomizerHost( this );
        }

        _resultsTabbedPane.addTab( getI18NMessage( "queryeditor.SQL" ), null , _sqlPage, getI18NMessage( "queryeditor.view_resulting_sql_code" ) );
        // Switching the lower tabs calls stateChanged, which runs the query when the results tab
        // is chosen.
        _resultsTabbedPane.addChangeListener( this );

        // The first tab is selected before this editor listens, so that selection fires no
        // stateChanged call here.
        _tabbedPane.setSelectedIndex( 0 );
        _tabbedPane.addChangeListener( this );

        java.awt.GridBagConstraints c = null;
        c = new java.awt.GridBagConstraints();
        c.fill = java.awt.GridBagConstraints.BOTH;
        c.gridx = 0;
        c.gridy = 0;
        c.insets = QueryEditor._insets_5_5_5_5;
        c.weightx = 1.0;
        c.weighty = 1.0;
        gbl.setConstraints( _splitPane, c );

        // Runs one second after the last edit. Hand-edited SQL is parsed into a new model; if
        // parsing works, setModel rebuilds every page from it, otherwise the raw text is run as
        // typed and the reparse is left for when the user leaves the SQL page.
        ActionListener timerListener = new ActionListener() {
            public final void actionPerformed( ActionEvent arg0 ) {
                if ( ( _sqlManuallyChanged == true ) && ( _ignoreSQLChange == false ) ) {
                    try {
                        DefaultQueryModel q = new DefaultQueryModel( _sqlPage._resultingSQL.getText() );
                        // A successful parse means nothing is left to reparse when the user leaves
                        // the SQL page.
                        _reparseWhenLeavePage = false;
                        setModel( q );
                    } catch ( ParseException | TokenMgrError pe ) {
                        _reparseWhenLeavePage = true;

                        executeQuery( _sqlPage._resultingSQL.getText() );
                    }
                    // Clearing the flag keeps the same edit from being parsed again on the next
                    // tick.
                    _sqlManuallyChanged = false;
                }
                // Also runs the model's SQL; executeQuery() skips it unless the results tab is
                // showing and the SQL differs from the last run.
                executeQuery();
            }
        };

        // setRepeats(false) makes the timer fire once per restart instead of every second.
        _timer = new javax.swing.Timer( 1000, timerListener );
        _timer.setRepeats( false );

        _created = true;
    }


    /**
     * Cleans up memory by removing listeners and releasing the pages and dialogs
     * held by this editor.
     */
    public void destroy() {
        // Before the pages exist there is nothing to release, so destroy returns without touching
        // the instance count.
        if ( _created == false ) {
            return;
        }

        _instanceCount--;

        // The timer is stopped first so a pending tick cannot run a query while the pages are
        // being torn down.
        _timer.stop();
        _connection = null;

        // Listeners added in the constructor, create and clear are removed so the pages, documents
        // and model no longer call back into this editor.
        _columnPage._distinct.removeItemListener( this );
        _columnPage._limitRows.removeItemListener( this );
        _columnPage._first.removeActionListener( this );
        _columnPage._top.removeActionListener( this );
        _columnPage._topRows.getDocument().removeDocumentListener( this );
        _columnPage._startAtRow.getDocument().removeDocumentListener( this );

        _intoPage._includeIntoVariables.removeItemListener( this );

        _wherePage._criteria.getDocument().removeDocumentListener( this );
        _groupPage._groupingSets.removeItemListener( this );
        _havingPage._criteria.getDocument().removeDocumentListener( this );
        _sqlPage._resultingSQL.getDocument().removeDocumentListener( this );
        _resultsTabbedPane.removeChangeListener( this );
        _model.removeQueryModelListener( this );
        _tablePage._selectedTables.getModel().removeTableModelListener( _tablePage );
        _columnPage._selectedColumns.getModel().removeTableModelListener( _columnPage );
        _intoPage._intoText.getDocument().removeDocumentListener( this );

        // The tree renderer gets its own destroy before the reference is dropped.
        _queryEditorTreeCellRenderer.destroy();
        _queryEditorTreeCellRenderer = null;

        // Each dialog exists only if its getter was called; it is destroyed, disposed and dropped
        // so it can be collected.
        if ( _expressionEditor != null ) {
            _expressionEditor.destroy();
            _expressionEditor.dispose();
            _expressionEditor.transferFocus();
            _expressionEditor = null;
        }

        if ( _groupDialog != null ) {
            _groupDialog.destroy();
            _groupDialog.dispose();
            _groupDialog.transferFocus();
            _groupDialog = null;
        }

        _expressionEditorColumnsTreeModel = null;
        _expressionEditorFunctions = null;
        _expressionEditorStoredProcedures = null;
        _expressionEditorColumns = null;

        _groupDialogColumnsTreeModel = null;
        _groupDialogColumns = null;

        if ( _subQueryEditor != null ) {
            _subQueryEditor.destroy();
            _subQueryEditor.dispose();
            _subQueryEditor.transferFocus();
            _subQueryEditor = null;
        }

        _tablePage.destroy();
        _joinPage.destroy();
        _columnPage.destroy();
        _intoPage.destroy();
        _wherePage.destroy();
        _groupPage.destroy();
        _havingPage.destroy();
        _orderPage.destroy();
        _resultsPage.destroy();
        _sqlPage.destroy();

        com.sybase.util.DialogUtils.removeComponents( this );

        // Page and model fields are nulled after teardown, so any later call that reaches them
        // fails rather than working on released pages.
        _tablePage = null;
        _joinPage = null;
        _columnPage = null;
        _intoPage = null;
        _wherePage = null;
        _groupPage = null;
        _havingPage = null;
        _orderPage = null;
        _resultsPage = null;
        _sqlPage = null;
        _databaseMetaData = null;
        _tabbedPane = null;
        _resultsTabbedPane = null;
        _splitPane = null;
        _parentWindow = null;
        _model = null;
        _initialTableType = null;
        _lastSQL = null;
        _timer = null;
        _statement = null;

        // When the last editor goes away the shared help folder and the join page's static
        // nested-join object are released as well.
        if ( _instanceCount == 0 ) {
            _helpFolder = null;

            if ( JoinPage.NESTED_JOIN != null ) {
                JoinPage.NESTED_JOIN.destroy();
                JoinPage.NESTED_JOIN = null;
            }
        }
    }


    /**
     *
     * Constructor.
     *
     * @param parent Frame for the parent
     * @param connection Connection for the editor to use.
     */
    public QueryEditor( java.awt.Frame parent, java.sql.Connection connection ) {
        // Frame and Dialog parents both lead to the Window constructor; later dialogs are built
        // with one or the other, so only these two parent types are accepted.
        this( (java.awt.Window)parent, connection );
    }


    /**
     *
     * Constructor
     *
     * @param parent Dialog for the parent
     * @param connection connection for the editor to use.
     */
    public QueryEditor( java.awt.Dialog parent, java.sql.Connection connection ) {
        this( (java.awt.Window)parent, connection );
    }


    /**
     *
     * Constructor: implementation which handles both constructors.
     *
     * @param parent Component for the parent Frame or Dialog
     * @param connection connection for the editor to use.
     */
    private QueryEditor( java.awt.Window parent, java.sql.Connection connection ) {
        // Counted here and uncounted in destroy, which decides when static help state is released.
        _instanceCount++;
        // The default empty model starts with this editor as listener, so setModel's first
        // removeQueryModelListener has a registration to undo.
        _model.addQueryModelListener( this );
        _parentWindow = parent;

        //
        //  Code to enable the help on the
        //  panel for the query editor
        //
        javax.swing.Action helpAction = new javax.swing.AbstractAction() {
            public void actionPerformed( ActionEvent e ) {
                showContextHelp();
            }
        };

        // F1 anywhere in the focused window opens context help for the current tab or the
        // expression editor.
        KeyStroke f1key = KeyStroke.getKeyStroke( java.awt.event.KeyEvent.VK_F1, 0 );
        javax.swing.InputMap imap = this.getInputMap( javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW );
        javax.swing.ActionMap amap = this.getActionMap();

        if ( (imap != null) && (amap != null) ) {
            imap.put( f1key, "help" );
            amap.put( "help", helpAction );
        }

        //
        //  add listeners
        //
        _tablePage._selectedTables.setModel( new QueryEditorTableModel( new Vector(), _selectedTableListColumnNames ) );
        _tablePage._selectedTables.getModel().addTableModelListener( _tablePage );
        // Reads metadata to fill the table types, matching tables, function list and procedure
        // list.
        setConnection( connection );
        // Loads the stored preferences before clear() so later steps can read them.
        QueryEditorProperties.load();

        // Installs fresh grid models, renderers and empty trees on all pages.
        clear();
    }


    /**
     * Sets the initial displayed type of tables.
     */
    public void setInitialTableType( String type ) {
        // The combo box is updated only once the table page exists; before that the value is just
        // remembered.
        _initialTableType = type;

        if ( _tablePage._created == true ) {
            _tablePage._tableType.setSelectedItem( _initialTableType );
        }
    }


    /**
     * Returns the initial displayed type of tables.
     */
    public String getInitialTableType() {
        return ( _initialTableType );
    }


    /**
     * get the preffered size.
     * returns getMinimumSize()
     */
    public java.awt.Dimension getPreferredSize() {
        // Preferred and minimum size are both the fixed 690 by 490 pixels.
        return ( getMinimumSize() );
    }


    /**
     * get the minimum size.
     */
    public java.awt.Dimension getMinimumSize() {
        return ( new java.awt.Dimension( 690, 490 ) );
    }


    /**
     * Refreshes the list of matching tables for the given table type.
     */
    void updateMatchingTables( String s ) {
        // When tables are not listed on startup and the flag is still false, the call only sets
        // the flag and returns, so the list is filled on later calls.
        if ( ( QueryEditorProperties.getListOfTablesOnStartup() == false ) && ( _doUpdateMatchingTables == false ) ) {
            _doUpdateMatchingTables = true;
            return;
        }

        _doUpdateMatchingTables = true;

        // Without a connection the matching-tables list is left as it is.
        if ( _connection != null ) {
            try {
                String[] s1 = new String[1];
                s1[ 0 ] = s;

                // The localized 'all' entry means no type filter, passed to getTables as a null
                // type array; other entries filter on that one type name.
                if ( ( s != null ) && ( s.equals( getI18NMessage( "queryeditor.all" ) ) ) ) {
                    s1 = null;
                }

                // A '%' wildcard is appended to the owner pattern, so an owner field 'DB' matches
                // 'DB', 'DBA' and so on.
                String s2 = new StringBuffer( String.valueOf( _tablePage._ownerPattern.getText() ) ) .append( "%" ) .toString();

                if ( s2.length() == 0 ) {
                    s2 = null;
                }

                // The table pattern is trimmed and also gets a '%'; an empty field becomes '%' and
                // matches every table.
                String s3 = new StringBuffer( String.valueOf( _tablePage._tablePattern.getText().trim() ) ).append( "%" ) .toString();
                ResultSet rs = _databaseMetaData.getTables( null, s2, s3, s1 );

                Vector tableData = new Vector();

                while ( rs.next() ) {
                    Vector v2 = new Vector( 2 );

                    // JDBC getTables columns 3 and 2 are the table name and schema, stored in that
                    // order to match the grid headers.
                    v2.add( rs.getString( 3 ) );
                    v2.add( rs.getString( 2 ) );
                    tableData.add( v2 );
                }

                rs.close();
                // A new model replaces the old list on each call.
                _tablePage._matchingTables.setModel( new TablePage.MatchingTablesTableModel( tableData, _tableListColumnNames ) );
                _tablePage._matchingTables.updateUI();
            } catch ( Exception e ) {
                // Metadata failures only print a stack trace and leave the previous list in place.
                e.printStackTrace();
            }
        }
    }


    /**
     * Fetches the columns for the table specified.
     * Returns a list of Object[] arrays, each with 2 Strings in it. First String
     * is the column name, second is "Y" or "N' determining if the column is part
     * of a primary key.
     *
     * @param owner the owner of the table to get the columns for
     * @param table the name of the table to get the columns for
     */
    List getColumns( String owner, String table ) {
        // Returns one two-element array per column, the name and a 'Y' or 'N' key flag. Sources
        // are tried in order: a derived table's aliases, JDBC metadata, the system catalog, then
        // the model's own columns; null is returned only for an unowned table the model does not
        // know.
        List columns = new ArrayList();

        //
        //  check for computed tables
        //
        if ( ( owner == null ) || ( owner.length() == 0 ) ) {
            // An empty or null owner marks a table without a real owner, whose column aliases
            // serve as its columns and are never keys.
            TableModel tm = _model.getTable( table );

            if ( tm == null ) {
                return ( null );
            }

            List  l = tm.getColumnAliases();
            int size = l.size();

            for ( int i = 0; i < size; i++ ) {
                Object[] objs = new Object[ 2 ];

                objs[ 0 ] = (String)l.get( i );
                objs[ 1 ] = "N";
                columns.add( objs );
            }
        } else {
            try {
                int numColumns = 0;
                ResultSet rs = null;
                //
                //  Get the primary keys first
                //
                List primaryKeyColumns = new ArrayList();
                // Key column names, column 4 of getPrimaryKeys, are collected first so each column
                // row can be flagged as it is read.
                rs = _databaseMetaData.getPrimaryKeys( null, owner, table );

                while ( rs.next() ) {
                    primaryKeyColumns.add( rs.getString( 4 ) );
                }

                rs.close();

                // A null column pattern lists every column; column 4 is the column name.
                rs = _databaseMetaData.getColumns( null, owner, table, null );

                while ( rs.next() ) {
                    String is_primary_key = "N";
                    String cname = rs.getString( 4 );
                    int pkCount = primaryKeyColumns.size();

                    // Exact, case-sensitive comparison against each key name, so the cost grows
                    // with keys times columns; a match flags the column 'Y'.
                    for ( int i = 0; i < pkCount; i++ ) {
                        if ( primaryKeyColumns.get( i ).toString().equals( cname ) ) {
                            is_primary_key = "Y";
                            break;
                        }
                    }

                    Object[] objs = { cname, is_primary_key };

                    columns.add( objs );
                    numColumns++;
                }

                rs.close();

                //
                //  Nothing from the meta data, fall back to the system catalog
                //
                if ( numColumns == 0 ) {
                    // When metadata returns no columns, the system catalog is queried with owner
                    // and table as bound parameters; its second column supplies the key flag
                    // directly.
                    java.sql.PreparedStatement stmt = _connection.prepareStatement( "select cname, in_primary_key from syscolumns where creator = ? and tname = ?", java.sql.ResultSet.TYPE_FORWARD_ONLY, java.sql.ResultSet.CONCUR_READ_ONLY );
                    stmt.setString( 1, owner );
                    stmt.setString( 2, table );
                    rs = stmt.executeQuery();

                    String cname;
                    String is_primary_key;

                    while ( rs.next() ) {
                        cname = rs.getString( 1 );
                        // Catalog names are trimmed before use.
                        cname = cname.trim();
                        is_primary_key = rs.getString( 2 );

                        Object[] objs = { cname, is_primary_key };

                        columns.add( objs );
                        numColumns++;
                    }

                    stmt.close();
                }
            } catch ( Exception e ) {
                // ignored
            }
        }

        // If every source came back empty, columns of the model that belong to this table by full
        // name, except '*', are listed with flag 'N'.
        if ( columns.size() == 0 ) {
            TableModel tm = _model.getTable( table );

            if ( tm != null ) {
                List l = _model.getColumns();
                int size = l.size();

                for ( int i = 0; i < size; i++ ) {
                    ColumnModel column = (ColumnModel)l.get( i );

                    if ( column.getTableName().equals( tm.getFullName() ) ) {
                        if ( column.getName().equals( "*" ) == false ) {
                            Object[] objs = new Object[ 2 ];

                            objs[ 0 ] = column.getName();
                            objs[ 1 ] = "N";
                            columns.add( objs );
                        }
                    }
                }

                return ( columns );
            }
        }

        return ( columns );
    }


    /**
     * Returns the model being edited.
     *
     * @return the model.
     */
    public QueryModel getModel() {
        return ( _model );
    }


    /**
     * Sets the model to be edited.
     * <B>Warning: You must call setConnection() before setModel().</B>
     *
     * @param model model to set; null means an empty model.
     */
    public void setModel( QueryModel model ) {
        // Set while the new model is loaded so addTable neither renames repeated tables nor
        // appends them to the join model a second time.
        _modelChanging = true;

        // The pages must exist before clear() and populate() write into them.
        if ( _created == false ) {
            create();
        }

        // Unhooks from the old model before replacing it so its events stop refreshing this
        // editor.
        _model.removeQueryModelListener( this );

        // Null stands for a new empty model.
        if ( model == null ) {
            model = new DefaultQueryModel();
        }

        _model = model;

        // Order matters: clear() empties the pages, consultDatabase resolves names against the
        // database, then populate() fills the pages from the resolved model.
        clear();
        consultDatabase();
        populate();

        // hook into the query model
        _model.addQueryModelListener( this );
        _modelChanging = false;
    }


    /**
     * Returns the Connection
     *
     * @return Connection
     */
    Connection getConnection() {
        return ( _connection );
    }


    /**
     *
     * set the connection
     *
     */
    public void setConnection( java.sql.Connection c ) {
        //
        // nothing to do if the connection is unchanged
        //
        if ( c == _connection ) {
            // Passing the same connection again does nothing, so lists are not reloaded.
            return;
        }

        _connection = c;

        // A null connection is stored but no metadata is read, so lists from the previous
        // connection stay.
        if ( _connection == null ) {
            return;
        }

        try {
            _databaseMetaData = _connection.getMetaData();

            String version = _databaseMetaData.getDatabaseProductVersion();
            String productName = null;
            int major = 0;
            int minor= 0;
            int release= 0;

            try {
                int startIndex = 0;
                int endIndex = 0;

                // Splits the version string at its first two dots into major and minor, then takes
                // the release up to the next dot, space or '('. Example: '9.0.2.3411' gives 9, 0
                // and 2; '10.0.1 beta' gives 10, 0 and 1.
                endIndex = version.indexOf( '.' );
                major = Integer.parseInt( version.substring( startIndex, endIndex ) );
                startIndex = endIndex + 1;

                endIndex = version.indexOf( '.', startIndex );
                minor = Integer.parseInt( version.substring( startIndex, endIndex ) );
                startIndex = endIndex + 1;

                endIndex = version.indexOf( '.', startIndex );

                if ( endIndex == -1 ) {
                    endIndex = version.indexOf( ' ', startIndex );
                }

                if ( endIndex == -1 ) {
                    endIndex = version.indexOf( '(', startIndex );
                }

                release = Integer.parseInt( version.substring( startIndex, endIndex ) );
            } catch ( NumberFormatException e ) {
                //
                // unparsable version, keep what we have
                //
            } catch ( StringIndexOutOfBoundsException e ) {
                ;
            }

            //
            //  is this Adaptive Server Anywhere, or Sybase SQL Anywhere?
            //
            boolean isASA = false;
            // Two exact product names, or any name containing 'Beta', count as the recognized
            // server for the version checks below.
            productName = _databaseMetaData.getDatabaseProductName();

            if ( productName.equals ( "Adaptive Server Anywhere" ) ) {
                isASA = true;
            } else if ( productName.equals ( "Sybase SQL Anywhere" ) ) {
                isASA = true;
            } else if ( productName.indexOf ( "Beta" ) > -1 ) {
                isASA = true;
            }


            //
            //  The START AT clause is only offered for versions after 8.
            //
            if ( ( major > 8 ) && isASA ) {
                _showStartAtRow = true;
            } else {
                _showStartAtRow = false;
            }

            //
            // Cube and rollup options are offered for versions after 9.0.0
            //
            if ( ( isASA ) && ( ( ( major == 9 ) && ( release > 0 ) ) || ( ( major == 9 ) && ( minor > 0 ) ) || ( major > 9 ) ) ) {
                _showCubeRollupSet = true;
            } else {
                _showCubeRollupSet = false;
            }


            // The type list starts with the localized 'all' entry followed by the server's trimmed
            // table types.
            _tablePage._tableType.removeAllItems();
            _tablePage._tableType.addItem( getI18NMessage( "queryeditor.all" ) );
            ResultSet rs = _databaseMetaData.getTableTypes();
            int numTypes = 0;

            while ( rs.next() ) {
                String s = rs.getString( 1 ).trim();
                _tablePage._tableType.addItem( s );
                numTypes++;
            }

            rs.close();

            // If the server lists no types, localized table, view and system table entries are
            // used instead.
            if ( numTypes == 0 ) {
                _tablePage._tableType.addItem( getI18NMessage( "queryeditor.table" ) );
                _tablePage._tableType.addItem( getI18NMessage( "queryeditor.view" ) );
                _tablePage._tableType.addItem( getI18NMessage( "queryeditor.system_table" ) );
            }
        } catch ( Exception e ) {
            e.printStackTrace();
        }

        //
        //  Check to make sure 'queryeditor.table' is in the _tablePage._tableType.  If not,
        //  set the _initialTableType to 'queryeditor.all' instead.
        //

        boolean _hasTableType = false;
        // The localized 'table' entry is preferred when the list has it, compared
        // case-insensitively; otherwise the list starts on 'all'.
        String _someType = getI18NMessage( "queryeditor.table" );
        int itemCount = _tablePage._tableType.getItemCount();

        for ( int y = 0; y < itemCount; y++ ) {
            if ( _someType.equalsIgnoreCase( _tablePage._tableType.getItemAt( y ).toString() ) ) {
                _hasTableType = true;
                break;
            }
        }

        if ( _hasTableType ) {
            _initialTableType = _someType;
        } else {
            _initialTableType = getI18NMessage( "queryeditor.all" );
        }

        // Setting the flag first means this refresh is not the call that updateMatchingTables
        // skips.
        _doUpdateMatchingTables = true;

        updateMatchingTables( _initialTableType );

        setInitialTableType( _initialTableType );

        boolean isAdaptiveServerAnywhere = false;
        boolean isASA9OrGreater = false;
        // get connection property for DatabaseProductName
        try{
            // Server properties give a second product and version check, used here only to choose
            // how the function list is built.
            CallableStatement function = _connection.prepareCall( "SELECT property( 'ProductName' ), property( 'ProductVersion' )" );
            ResultSet product = function.executeQuery();

            if ( product.next() == true ) {
                String prodName = product.getString( 1 );
                String versionNumber = product.getString( 2 );

                if ( ( prodName != null ) && ( prodName.indexOf( "Adaptive Server Anywhere" ) > -1 ) ) {
                    isAdaptiveServerAnywhere = true;
                } else {
                    isAdaptiveServerAnywhere = false;
                }

                if ( isAdaptiveServerAnywhere == true ) {
                    if ( versionNumber != null ) {
                        int startIndex = 0;
                        int endIndex = versionNumber.indexOf( '.' );

                        // Only the text before the first dot is parsed; a version such as '10.0.1'
                        // counts as 9 or later, and a leading dot or no dot leaves the flag false.
                        if ( endIndex > 0 ) {
                            try {
                                if ( Integer.parseInt( versionNumber.substring( startIndex, endIndex ) ) > 8 ) {
                                    isASA9OrGreater = true;
                                }
                            } catch ( NumberFormatException NFEx ) {
                                //
                                // unparsable version, ignore it
                                //
                            }
                        }
                    }
                }
            }
        } catch ( SQLException se ) {
            // do nothing
        }

        // Newer servers are asked for every function name by evaluating property('FunctionName',
        // i) over two row-number ranges from dbo.RowGenerator, keeping non-null names sorted by
        // name; older ones build the list from JDBC metadata.
        if ( ( isAdaptiveServerAnywhere == true ) && ( isASA9OrGreater == true ) ) {
            javax.swing.DefaultListModel defaultListModel = null;

            try {
                Statement stmt = _connection.createStatement( java.sql.ResultSet.TYPE_FORWARD_ONLY, java.sql.ResultSet.CONCUR_READ_ONLY );
                // Escape processing is off so the driver sends the SQL text unchanged.
                stmt.setEscapeProcessing( false );

                ResultSet funcProp = stmt.executeQuery( "SELECT property( 'FunctionName', i ) AS function_name " + "FROM ( SELECT row_num-1 FROM dbo.RowGenerator " + "UNION ALL " + "SELECT row_num +254 FROM dbo.RowGenerator ) AS r( i ) " + " WHERE property( 'FunctionName', i ) IS NOT NULL " + " ORDER BY function_name " );

                String temp = null;

                defaultListModel = new javax.swing.DefaultListModel();

                while ( funcProp.next() ) {
                    temp = funcProp.getString( 1 );
                    temp = temp.trim();
                    // Each name gets '()' appended; a result of length 2 or less, meaning an empty
                    // name, is dropped.
                    temp = new StringBuffer( String.valueOf( temp ) ).append( "()" ) .toString();

                    if ( temp.length() > 2 ) {
                        defaultListModel.addElement( temp );
                    }
                }

                stmt.close();
                _expressionEditorFunctions.setModel( defaultListModel );
            } catch ( Exception e ) {
                e.printStackTrace();
            }
        } else {
            // Fallback list: merges the comma-separated JDBC string, numeric, system and date
            // functions, plus the server's aggregate list when its property query works, into a
            // sorted set without repeats.
            try {
                String stringFunctions = _databaseMetaData.getStringFunctions();
                String numericFunctions = _databaseMetaData.getNumericFunctions();
                String systemFunctions = _databaseMetaData.getSystemFunctions();
                String timeDateFunctions = _databaseMetaData.getTimeDateFunctions();
                String aggregateFunctions = "";

                try{
                    CallableStatement function = _connection.prepareCall( "select property( 'AggregateFunctions' )" );
                    ResultSet funcProp = function.executeQuery();

                    if ( funcProp.next() == true ) {
                        // The leading comma lets the aggregate names join the other lists in one
                        // string; if the property query fails the string stays empty.
                        aggregateFunctions = new StringBuffer( "," ).append( funcProp.getString( 1 ) ).toString();
                    }
                } catch ( SQLException se ) {
                    // do nothing for now
                }

                String functionString = new StringBuffer( String.valueOf( stringFunctions ) ).append( "," ).append( numericFunctions ).append( "," ).append( systemFunctions ).append( "," ).append( timeDateFunctions ).append( aggregateFunctions ).toString();

                java.util.TreeSet ts = new java.util.TreeSet();

                // StringTokenizer skips empty tokens, so doubled commas from an empty list add no
                // blank entries.
                java.util.StringTokenizer st = new java.util.StringTokenizer( functionString, "," );

                while ( st.hasMoreTokens() ) {
                    String token = st.nextToken();
                    ts.add( new StringBuffer( String.valueOf( token ) ).append( "()" ) .toString() );
                }

                Object[] functions = ts.toArray();

                DefaultListModel defaultListModel = new DefaultListModel();

                for ( int i = 0; i < functions.length; i++ ) {
                    defaultListModel.addElement( functions[ i ] );
                }

                _expressionEditorFunctions.setModel( defaultListModel );
                // get stored procedures
                ResultSet rs = _databaseMetaData.getProcedures( null, null, null );
                DefaultListModel tableListModel = new DefaultListModel();

                while ( rs.next() ) {
                    String tableName = rs.getString( 3 );
                    tableListModel.addElement( tableName );
                }

                rs.close();
                _expressionEditorStoredProcedures.setModel( tableListModel );
            } catch ( Exception e ) {
                e.printStackTrace();
            }
        }


        // Procedure names, column 3 of getProcedures, are loaded for every server and replace any
        // list set above.
        try {
            // get stored procedures
            ResultSet rs = _databaseMetaData.getProcedures( null, null, null );

            DefaultListModel tableListModel = new DefaultListModel();

            while ( rs.next() ) {
                String tableName = rs.getString( 3 );
                tableListModel.addElement( tableName );
            }

            rs.close();
            _expressionEditorStoredProcedures.setModel( tableListModel );
        } catch ( Exception e ) {
            e.printStackTrace();
        }

        // The column and group pages are laid out again after the version flags above have been
        // set.
        _columnPage.layoutPage();
        _groupPage.layoutPage();
    }


    /**
     * Do a hard reset to clear anything we have done.
     */
    void clear() {
        // Matching-tables renderers are reapplied when that grid already has columns; before the
        // first refresh it has none.
        if ( _tablePage._matchingTables.getColumnModel().getColumnCount() > 0 ) {
            _tablePage._matchingTables.getColumnModel().getColumn( 0 ).setCellRenderer( _matchingTableRenderer );
            _tablePage._matchingTables.getColumnModel().getColumn( 1 ).setCellRenderer( _matchingTableRenderer );
        }

        // The old grid model's listener is removed before a fresh model replaces it, so the page
        // stops listening to the discarded model.
        _tablePage._selectedTables.getModel().removeTableModelListener( _tablePage );

        QueryEditorTableModel qetm = new QueryEditorTableModel( new Vector(), _selectedTableListColumnNames );

        qetm.addTableModelListener( _tablePage );
        _tablePage._selectedTables.setModel( qetm );
        _tablePage._selectedTables.updateUI();
        // Column 0 holds the TableModel and gets the icon renderer and '...' editor; the owner and
        // alias columns get the tooltip renderer.
        _tablePage._selectedTables.getColumnModel().getColumn( 0 ).setCellRenderer( _tableImageRenderer );
        _tablePage._selectedTables.getColumnModel().getColumn( 0 ).setCellEditor( _tableImageEditor );
        _tablePage._selectedTables.getColumnModel().getColumn( 1 ).setCellRenderer( _tableTipRenderer );
        _tablePage._selectedTables.getColumnModel().getColumn( 2 ).setCellRenderer( _tableTipRenderer );

        // The join page switches to the join model of the model now being edited.
        _joinPage.setModel( (DefaultJoinModel)_model.getJoinModel() );
        // Trees are rebuilt with an empty hidden root whose children are the table nodes added by
        // addTable; the true argument makes leaf status follow each node's allowsChildren setting.
        _columnPage._availableColumns.setModel( new DefaultTreeModel( new DefaultMutableTreeNode(), true ) );
        _columnPage._availableColumns.setRootVisible( false );
        _columnPage._availableColumns.getSelectionModel().setSelectionMode( TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION );

        _columnPage._selectedColumns.getModel().removeTableModelListener( _columnPage );
        // The columns grid gets a fresh ColumnPageTableModel so '*' rows and non-computed names
        // stay read-only.
        _columnPage._selectedColumns.setModel( new ColumnPageTableModel( new Vector(), _columnListColumnNames ) );
        _columnPage._selectedColumns.getModel().addTableModelListener( _columnPage );
        _columnPage._selectedColumns.getColumnModel().getColumn( 0 ).setCellRenderer( _editorPanelCellRendererColumn );
        _columnPage._selectedColumns.getColumnModel().getColumn( 0 ).setCellEditor( _editorPanelCellEditorColumn );
        _columnPage._selectedColumns.getColumnModel().getColumn( 1 ).setCellRenderer( _editorPanelTipRendererColumn );
        _columnPage._selectedColumns.setRowSelectionAllowed( true );
        _intoPage._selectedColumns.setModel( new IntoTableModel( _intoColumnNames ) );
        _intoPage._selectedColumns.doLayout();

        _intoPage._intoText.getDocument().addDocumentListener( this );
        TableColumn _intoTextColumn = _intoPage._selectedColumns.getColumnModel().getColumn( 1 );

        // The INTO variable column is edited through the page's shared text field, whose document
        // events reach changedUpdate.
        _intoTextColumn.setCellEditor( new javax.swing.DefaultCellEditor( _intoPage._intoText ) );
        _intoTextColumn.setCellRenderer( _intoPage._tipRenderer );

        TableColumn _columnPageColumn = _intoPage._selectedColumns.getColumnModel().getColumn( 0 );

        _columnPageColumn.setCellRenderer( _intoPage._tipRenderer );
        _groupPage._availableColumns.setModel( new DefaultTreeModel( new DefaultMutableTreeNode(), true ) );
        _groupPage._availableColumns.setRootVisible( false );
        _groupPage._availableColumns.getSelectionModel().setSelectionMode( TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION );
        // The group grid has one column and no header; each row holds one GroupByModel.
        _groupPage._selectedColumns.setModel( new QueryEditorTableModel( 0, 1 ) );
        _groupPage._selectedColumns.getColumnModel().getColumn( 0 ).setCellRenderer( _editorPanelCellRendererGroup );
        _groupPage._selectedColumns.getColumnModel().getColumn( 0 ).setCellEditor( _editorPanelCellEditorGroup );
        _groupPage._selectedColumns.setRowSelectionAllowed( true );
        _groupPage._selectedColumns.setTableHeader( null );
        _orderPage._availableColumns.setModel( new DefaultTreeModel( new DefaultMutableTreeNode(), true ) );
        _orderPage._availableColumns.setRootVisible( false );
        _orderPage._availableColumns.getSelectionModel().setSelectionMode( TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION );
        _orderPage._selectedColumns.setModel( new OrderPage.OrderTableModel( 0, 2 ) );


        _orderPage._selectedColumns.getColumnModel().getColumn( 0 ).setCellRenderer( _orderPage._directionButtonCellRenderer );
        _orderPage._selectedColumns.getColumnModel().getColumn( 1 ).setCellRenderer( _editorPanelCellRendererOrder );
        _orderPage._selectedColumns.getColumnModel().getColumn( 1 ).setCellEditor( _editorPanelCellEditorOrder );

        _orderPage._selectedColumns.setRowSelectionAllowed( true );

        TableColumnModel tcmTemp = _orderPage._selectedColumns.getColumnModel();

        // The order grid's first column is the fixed 20-pixel direction button; the second is
        // widened to take the rest.
        TableColumn tcTemp = tcmTemp.getColumn( 0 );

        tcTemp.setResizable( false );
        tcTemp.setPreferredWidth( 20 );
        tcTemp.setMaxWidth( 20 );
        tcTemp.setMinWidth( 20 );
        tcmTemp.getColumn( 1 ).setWidth( 1000 );

        _orderPage._selectedColumns.setTableHeader( null );

        // Expression editor and group dialog trees allow a single selection, unlike the page
        // trees, which allow several.
        _expressionEditorColumnsTreeModel = new DefaultTreeModel( new DefaultMutableTreeNode(), true );
        _expressionEditorColumns.setModel( _expressionEditorColumnsTreeModel );
        _expressionEditorColumns.setRootVisible( false );
        _expressionEditorColumns.getSelectionModel().setSelectionMode( TreeSelectionModel.SINGLE_TREE_SELECTION );

        _groupDialogColumnsTreeModel = new DefaultTreeModel( new DefaultMutableTreeNode(), true );
        _groupDialogColumns.setModel( _groupDialogColumnsTreeModel );
        _groupDialogColumns.setRootVisible( false );
        _groupDialogColumns.getSelectionModel().setSelectionMode( TreeSelectionModel.SINGLE_TREE_SELECTION );

        // Null forces the next executeQuery() to run, since no SQL equals null.
        _lastSQL = null;
        // WHERE and HAVING are blanked under the flag so changedUpdate ignores these edits.
        _insideClear = true;
        _wherePage._criteria.setText( "" );
        _havingPage._criteria.setText( "" );
        _insideClear = false;
    }


    /**
     * Query the database and fill in the blank details in the model.
     */
    boolean consultDatabase() {
        //
        //  Tables first
        //
        List tablesList = _model.getTables();
        // Resolves in a fixed order, tables, columns, select-all expansion, group by, order by,
        // because columns look up tables and the group and order entries look up select columns by
        // alias.
        int size = tablesList.size();

        for ( int i = 0; i < size; i++ ) {
            TableModel tm = (TableModel)tablesList.get( i );
            figureOutTable( tm );
        }

        //
        //  columns next
        //
        List columnsList = _model.getColumns();
        size =columnsList.size();

        for ( int i = 0; i < size; i++ ) {
            ColumnModel cm = (ColumnModel)columnsList.get( i );

            // Stops at the first column figureOutColumn rejects; later columns, groups and orders
            // are then left as parsed and false is returned.
            if ( figureOutColumn( cm ) == false ) {
                return ( false );
            }
        }

        //
        // add any '*' columns if need be
        //
        if ( _model.isSelectAllColumnsSet() ) {
            // With SELECT * set, each table gets a '*' column through selectAllColumns.
            tablesList = _model.getTables();
            size = tablesList.size();

            for ( int i = 0; i < size; i++ ) {
                TableModel tm = (TableModel)tablesList.get( i );
                //
                //  add all columns to the model
                //
                selectAllColumns( tm );
            }
        }

        //
        //  group by
        //
        List groupByList = _model.getGroupBy();
        size = groupByList.size();

        for ( int i = 0; i < size; i++ ) {
            GroupByModel gbm = (GroupByModel)groupByList.get( i );
            figureOutGroup( gbm );
        }

        //
        //  order by
        //
        List orderByList = _model.getOrderColumns();
        size = orderByList.size();

        for ( int i = 0; i < size; i++ ) {
            OrderModel om = (OrderModel)orderByList.get( i );
            figureOutOrder( om );
        }

        return ( true );
    }


    /**
     * Consulting database means best effort.
     */
    void figureOutOrder( OrderModel om ) {
        // Numeric ORDER BY positions are 1-based. Position 2 binds to the second select column
        // unless that entry is '*'; positions past the column count, or pointing at '*', become a
        // computed column named by the number.
        if ( om.isInt() ) {
            if ( ( ( om.getInt() <= _model.getColumns().size() ) && ( ( (ColumnModel)_model.getColumns().get( om.getInt() - 1 ) ).getName().equals( "*" ) == false ) ) ) {
                om.setColumnModel( (ColumnModel)_model.getColumns().get( om.getInt() - 1 ) );
            } else {
                //
                //    Computed Column
                //
                om.setColumnModel( new DefaultColumnModel( null, Integer.toString( om.getInt() ), true ) );
            }
        } else {
            // Named entries first try a select column whose alias matches; otherwise the order
            // entry's own column is resolved against the tables.
            ColumnModel cm = _model.matchColumnAlias( om.getName() );

            if ( cm != null ) {
                om.setColumnModel( cm );
            } else {
                figureOutColumn( om.getColumnModel() );
            }
        }
    }


    /**
     * Consulting database means best effort.
     */
    void figureOutGroup( GroupByModel gbm ) {
        // Group entries resolve like order entries: each column is replaced by the select column
        // with a matching alias, or else resolved against the tables.
        if ( gbm instanceof SimpleGroupByModel ) {
            ColumnModel cm = (ColumnModel)((SimpleGroupByModel)gbm).getColumnModel();

            ColumnModel found = _model.matchColumnAlias( cm.getName() );

            if ( found != null ) {
                ((SimpleGroupByModel)gbm).setColumnModel( found );
            } else {
                figureOutColumn( cm );
            }

            // Computed group columns need no table lookup.
            if ( cm.isComputed() ) {
                return;
            }

            figureOutColumn( cm );
        } else if ( gbm instanceof CubeGroupByModel ) {
            // Cube, rollup and set groups hold lists of columns, whose entries are replaced in
            // place through List.set.
            List l = ((CubeGroupByModel)gbm).getColumns();
            int size = l.size();

            for ( int i = 0; i < size; i++ ) {
                ColumnModel old = (ColumnModel)l.get( i );
                ColumnModel found = _model.matchColumnAlias( old.getName() );

                if ( found != null ) {
                    l.set( i, found );
                } else {
                    figureOutColumn( old );
                }
            }
        } else if ( gbm instanceof RollupGroupByModel ) {
            List l = ((RollupGroupByModel)gbm).getColumns();
            int size = l.size();

            for ( int i = 0; i < size; i++ ) {
                ColumnModel old = (ColumnModel)l.get( i );

                ColumnModel found = _model.matchColumnAlias( old.getName() );

                if ( found != null ) {
                    l.set( i, found );
                } else {
                    figureOutColumn( old );
                }
            }
        } else if ( gbm instanceof SetGroupByModel ) {
            List l = ((SetGroupByModel)gbm).getColumns();
            int size = l.size();

            for ( int i = 0; i < size; i++ ) {
                ColumnModel old = (ColumnModel)l.get( i );

                ColumnModel found = _model.matchColumnAlias( old.getName() );

                if ( found != null ) {
                    l.set( i, found );
                } else {
                    figureOutColumn( old );
                }
            }
        }
    }


    /**
     * Consulting database means best effort.
     */
    void figureOutTable( TableModel tm ) {
        //
        //  if it is a computed table, it is already done
        //
        if ( tm.isComputed() ) {
            // Computed tables need no lookup; only a missing owner is set to empty so later code
            // can test its length.
            if ( tm.getOwner() == null ) {
                tm.setOwner( "" );
            }

            return;
        }

        //
        //  look for a matching table in the data source
        //
        String owner = tm.getOwner();
        String name = tm.getName();
        int numMatching = 0;
        String foundName = null;
        String foundOwner = null;
        boolean userIsOwner = false;
        String userName = "";

        try {
            // The current user's name decides between owners when several tables match.
            userName = _databaseMetaData.getUserName();

            // A null owner searches all owners; names are compared case-insensitively, so the
            // model takes the database's spelling.
            ResultSet rs = _databaseMetaData.getTables( null, owner, name, null );

            while ( rs.next() ) {
                String s = rs.getString( 3 );

                if ( name.equalsIgnoreCase( s ) ) {
                    numMatching++;
                    foundName = s;
                    foundOwner = rs.getString( 2 );

                    //
                    //  remember whether one of the matches belongs to the current user
                    //
                    if ( userName.equalsIgnoreCase( foundOwner ) ) {
                        userIsOwner = true;
                    }
                }
            }

            rs.close();
        } catch ( SQLException se ) {
            se.printStackTrace();
        }

        // No match keeps the given name and owner, empty if none; one match uses the found name
        // and owner; several keep the given name and choose the user's own schema when one
        // matches, otherwise the last owner read. Example: 'emp' owned by 'DBA' and by 'joe', user
        // 'joe', gives owner 'joe'.
        switch ( numMatching ) {
            case 0:
                foundName = name;
                //
                //  nothing found, keep the given owner
                //
                if ( owner == null ) {
                    foundOwner = "";
                } else {
                    foundOwner = owner;
                }
                break;

            case 1:
                break;

            default:
                foundName = name;
                if ( userIsOwner ) {
                    foundOwner = userName;
                }
                break;
        }

        //
        //  update the table model
        //
        tm.setName( foundName );
        tm.setOwner( foundOwner );
    }


    /**
     * Consulting database means best effort.
     * We stop this process at the first failure.
     * @return  false if the process should be stopped.
     */
    boolean figureOutColumn( ColumnModel cm ) {
        // Computed columns have nothing to look up.
        if ( cm.isComputed() ) {
            return ( true );
        }

        String name = cm.getName();
        TableModel tm = cm.getTableModel();

        //
        //  the table is already known
        //
        if ( tm.getName().length() != 0 ) {
            return ( true );
        }

        String prefixTableName = cm.getPrefixTableName();
        String prefixOwnerName = cm.getPrefixOwnerName();
        String foundColumn = null;
        String foundTable = null;
        int numFound = 0;

        //
        //  look for matching columns in the tables that are known
        //  use JDBC calls
        //
        if ( name.equals( "*" ) ) {
            // Bare '*': the first table becomes this column's table and each other table gets its
            // own '*' column added to the model. Example: FROM a, b with SELECT * gives 'a.*' here
            // plus a new 'b.*'; with no tables, foundTable stays null and the column ends up
            // computed.
            if ( prefixTableName == null ) {
                //
                //  This is going to match all of the tables in the model
                //
                numFound = 1;
                foundColumn = "*";
                //
                //  We are going to have two things going at once here.  The
                //  foundTable variable will be used later down to update the
                //  models computed column, etc.  Important here is to set the
                //  table model for the select star passed in.
                //
                List tablesList = _model.getTables();
                int size = tablesList.size();

                for ( int i = 0; i < size; i++ ) {
                    TableModel tmTmp = (DefaultTableModel)tablesList.get( i );

                    if ( i == 0 ) {
                        //
                        //  get the first one to update the select star model
                        //  with.
                        //
                        cm.setTableModel( tmTmp );
                        String tmTmpName = tmTmp.getName();
                        String tmTmpOwner = tmTmp.getOwner();

                        if ( tmTmpOwner == null ) {
                            foundTable = tmTmpName;
                        } else {
                            // The found table is written as owner.table when the table has an
                            // owner, to match later getTable lookups.
                            foundTable = new StringBuffer( String.valueOf( tmTmpOwner ) ).append( "." ).append( tmTmpName ) .toString();
                        }
                    } else {
                        //
                        //    This code adds a select star model for each table in the tables list.
                        //
                        DefaultColumnModel dcm = new DefaultColumnModel( tmTmp, "*" );
                        _model.addColumn( dcm );
                    }
                }
            } else {
                //
                // we are looking for the existence of a specific table that has
                // a select star in the model.
                //
                foundColumn = "*";
                // A qualified '*' always counts as one match; the table is named owner.table when
                // the prefix has an owner.
                numFound++;

                if ( prefixOwnerName == null ) {
                    foundTable = prefixTableName;
                } else {
                    foundTable = new StringBuffer( String.valueOf( prefixOwnerName ) ).append( "." ).append( prefixTableName ) .toString();
                }

                //
                //  If the table is in the list of tables, use that one.
                //  Otherwise, just create a new one.
                //

                TableModel tableModel = _model.getTable( foundColumn );

                if ( tableModel != null ) {
                    cm.setTableModel( tableModel );
                } else {
                    cm.setTableModel( new DefaultTableModel( "" ) );
                }
            }
        } else {
            // Unqualified name: every model table is searched, unowned ones through their column
            // aliases and owned ones through getColumns metadata, each hit adding to numFound.
            if ( prefixTableName == null ) {
                //
                //  first of all, see if the column exists in a table that
                //  is already in the model.
                //
                List tablesList = _model.getTables();
                int size = tablesList.size();

                for ( int i = 0; i < size; i++ ) {
                    TableModel tmTmp = (DefaultTableModel)tablesList.get( i );
                    String tmTmpName = tmTmp.getName();
                    String tmTmpOwner = tmTmp.getOwner();

                    //
                    //  If the owner is "", then this is a derived table.
                    //
                    if ( tmTmpOwner.length() == 0 ) {
                        List columnAliasesList = tmTmp.getColumnAliases();
                        int colSize = columnAliasesList.size();

                        for ( int ii = 0; ii < colSize; ii++ ) {
                            if ( ((String)columnAliasesList.get( ii )).equals( name ) ) {
                                numFound++;
                                foundColumn = name;
                                foundTable = tmTmpName;
                            }
                        }
                    } else {
                        try {
                            ResultSet rs = _databaseMetaData.getColumns( null, tmTmpOwner, tmTmpName, name );

                            while ( rs.next() ) {
                                numFound++;
                                foundColumn = rs.getString( 4 );
                                // Metadata hits are recorded as owner.table so getTable can find
                                // the model entry afterwards.
                                foundTable = new StringBuffer( String.valueOf( rs.getString( 2 ) ) ) .append( "." ) .append( rs.getString( 3 ) ) .toString();
                            }

                            rs.close();
                        } catch ( SQLException se ) {
                            se.printStackTrace();
                        }
                    }
                }
            } else {
                //
                //  Check to see if the user is trying to use an alias for a table.
                //
                if ( prefixOwnerName == null ) {
                    // A prefix without owner is tried as a correlation name; only a table with
                    // that alias counts, and the prefix then becomes the table's real name.
                    TableModel tableModel = _model.getTableFromAlias( prefixTableName );

                    if ( tableModel != null ) {
                        prefixTableName = tableModel.getName();
                        foundTable = prefixTableName;
                        foundColumn = name;
                        numFound++;
                    }
                } else {
                    try {
                        // An owner.table prefix is checked against metadata directly, whether or
                        // not the table is in the model.
                        ResultSet rs = _databaseMetaData.getColumns( null, prefixOwnerName, prefixTableName, name );

                        while ( rs.next() ) {
                            numFound++;
                            foundColumn = rs.getString( 4 );
                            foundTable = rs.getString( 2 ) + "." + rs.getString( 3 );
                        }

                        rs.close();
                    } catch ( SQLException se ) {
                        se.printStackTrace();
                    }
                }

                //
                //  if we didn't match any on a table that was defined,
                //  then we need to let the user know that the table needs
                //  to be added.
                //
                if ( numFound == 0 ) {
                    // No match for a qualified column asks whether to add the table. Declining
                    // returns false, which stops the whole consultation; accepting adds the table,
                    // resolves its owner and binds the column to it.
                    Object[] arguments = { prefixTableName, name };
                    int result = JOptionPane.showConfirmDialog( null, MessageFormat.format( getI18NMessage( "NO_TABLE_ERROR" ), arguments ), getI18NMessage( "NO_TABLE_ERROR_TITLE" ), JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE );

                    if ( result != JOptionPane.YES_OPTION ) {
                        return ( false );
                    }
                    //
                    //  Create and add a new table model
                    //
                    String s = new String();
                    java.util.ArrayList arrTemp = new java.util.ArrayList();

                    if ( prefixOwnerName != null ) {
                        s = new StringBuffer( String.valueOf( prefixOwnerName ) ).append( "." ).toString();
                        arrTemp.add( prefixOwnerName );
                    }

                    s = new StringBuffer( String.valueOf( s ) ).append( prefixTableName ).toString();

                    arrTemp.add( prefixTableName );

                    // The table model gets the display text plus the list of name parts, owner
                    // first when present.
                    TableModel newTable = new DefaultTableModel( s, arrTemp );
                    _model.addTable( newTable );
                    figureOutTable( newTable );
                    numFound++;
                    foundColumn = name;
                    foundTable = newTable.getFullName();
                }
            }
        }

        //
        //  how many columns did we find?
        //
        switch ( numFound ) {
            // Zero hits make the column computed with no table; exactly one binds it; more than
            // one is ambiguous, reported in a dialog, and stops resolution.
            case 0:
                foundColumn = name;
                foundTable = null;
                break;

            case 1:
                break;

            default:
                JOptionPane.showMessageDialog( null, new StringBuffer( "Column '" ) .append( name ) .append( "' found in more than one table -- need a correlation name." ) .toString(), "Error:", JOptionPane.ERROR_MESSAGE );
                return ( false );
        }

        //
        //  update the model
        //
        cm.setName( foundColumn );

        if ( ( foundTable == null ) || ( foundColumn == null ) ) {
            cm.setTableModel( new DefaultTableModel( "" ) );
            cm.setComputed( true );
        } else {
            // Lookup first by full name, then by alias; if neither finds the table the column gets
            // an empty table model but stays non-computed.
            TableModel tm2 = _model.getTable( foundTable );

            if ( tm2 == null ) {
                //
                //  Maybe there is an alias for a table.
                //
                tm2 = _model.getTableFromAlias( foundTable );
            }

            if ( tm2 != null ) {
                cm.setTableModel( tm2 );
            } else {
                cm.setTableModel( new DefaultTableModel( "" ) );
            }
        }

        return ( true );
    }


    /**
     * select all columns for this table model
     */
    void selectAllColumns( TableModel tm ) {
        // Goes through addColumn so a generated '*' follows the same expansion and duplicate rules
        // as one the user adds.
        DefaultColumnModel cm = new DefaultColumnModel( tm, "*" );
        addColumn( _columnPage, cm );
    }


    /**
     * Populate
     */
    void populate() {
        //
        //  tables
        //
        List tablesList = _model.getTables();
        int size = tablesList.size();

        for ( int i = 0; i < size; i++ ) {
            TableModel tm = (TableModel)tablesList.get( i );
            // _fromModel brackets each call so addTable and addColumn treat the entry as already
            // present in the model.
            _fromModel = true;
            addTable( tm );
            _fromModel = false;
        }

        //
        //  columns
        //
        List columnsList = _model.getColumns();
        int size2 = columnsList.size();

        for ( int i = 0; i < size2; i++ ) {
            ColumnModel cm = (ColumnModel)columnsList.get( i );
            _fromModel = true;
            //  add the column
            addColumn( _columnPage, cm );
            _fromModel = false;
        }

        //
        //  distinct
        //
        _columnPage._distinct.setSelected( _model.isDistinct() );

        //
        //  top rows
        //
        int topRows = _model.getTopRows();

        // Top rows -1 means no limit, 0 means FIRST, and a positive count means TOP n with START
        // AT 1 when unset. Example: 10 with start -1 shows TOP 10 START AT 1.
        if ( topRows > -1 ) {
            _columnPage._limitRows.setSelected( true );

            if ( topRows == 0 ) {
                _columnPage._first.setSelected( true );
            } else {
                _columnPage._top.setSelected( true );
                _columnPage._topRows.setText( Integer.toString( topRows ) );

                int startAtRow = _model.getStartAtRow();

                if ( startAtRow == -1 ) {
                    startAtRow = 1;
                }

                _columnPage._startAtRow.setText( Integer.toString( startAtRow ) );
            }
        } else {
            // Without a limit, the controls reset to FIRST with both fields showing 1.
            _columnPage._limitRows.setSelected( false );
            _columnPage._first.setSelected( true );
            _columnPage._topRows.setText( "1" );
            _columnPage._startAtRow.setText( "1" );
        }

        //
        //  into
        //
        _intoPage.setUpColumns();
        // INTO columns are set up first, then the display reflects the model's INTO list.
        _intoPage.updateIntoDisplay();

        //
        //  where
        //
        _wherePage._criteria.setText( _model.getWhereClause() );

        //
        //  grouping sets
        //
        _groupPage._groupingSets.setSelected( _model.isGroupingSets() );

        //
        //  having
        //
        _havingPage._criteria.setText( _model.getHavingClause() );

        //
        //  group by
        //
        List groupByList = _model.getGroupBy();
        int groupByListSize = groupByList.size();

        // Group entries are already in the model, so doModelAdd is false and only grid rows are
        // added.
        for ( int i = 0; i < groupByListSize; i++ ) {
            GroupByModel gbm = (GroupByModel)groupByList.get( i );
            addGroupByColumn( gbm, false );
        }

        //
        //  order by
        //
        ArrayList orderByCopy = (ArrayList)((java.util.ArrayList)_model.getOrderColumns()).clone();
        _model.setOrderColumns( new ArrayList() );

        int orderByCopySize = orderByCopy.size();

        for ( int i = 0; i < orderByCopySize; i++ ) {
            OrderModel om = (OrderModel)orderByCopy.get( i );
            addColumn( _orderPage, om.getColumnModel() );
            ((OrderModel)_model.getOrderModel( om.getColumnModel() )).setDirection( om.getDirection() );
        }

        //
        //  SQL
        //
        _sqlPage.updateResultingSQL();
    }


    /**
     * Add a table to the Select Table panel and the Join Columns dialog.
     *
     * @param owner first name part of the table.
     * @param name second name part of the table; may be null or empty.
     */
    void addTable( String owner, String name ) {
        String alias = null;
        TableModel tm = null;

        // An empty or missing second part builds the table model from the first string alone.
        if ( ( name == null ) || ( name.length() == 0 ) ) {
            tm = new DefaultTableModel( owner );
        } else {
            tm = new DefaultTableModel( owner, name );
        }

        addTable( tm );
    }


    /**
     * Add a table to the Select Table panel and the Join panel.
     *
     * @param tm TableModel
     */
    void addTable( TableModel tm ) {
        // Adds the table everywhere it appears: the model, the selected-tables grid, the columns
        // tree, the four other column trees, the join page and, outside a model load, the join
        // model.
        try {
            // Metadata is re-read from the current connection before the foreign keys are fetched.
            _databaseMetaData = _connection.getMetaData();
            //
            //  Get any imported/exported keys and add them to the TableModel
            //
            ResultSet rs = _databaseMetaData.getImportedKeys( null, tm.getOwner(), tm.getName() );

            while ( rs.next() ) {
                // Imported keys pass PK owner, PK table, FK name, PK column and FK column, JDBC
                // columns 2, 3, 12, 4 and 8.
                tm.addImportedKey( rs.getString( 2 ), rs.getString( 3 ), rs.getString( 12 ), rs.getString( 4 ), rs.getString( 8 ) );
            }

            rs.close();

            rs = _databaseMetaData.getExportedKeys( null, tm.getOwner(), tm.getName() );

            while ( rs.next() ) {
                // Exported keys pass FK owner, FK table, FK name, PK column and FK column, JDBC
                // columns 6, 7, 12, 4 and 8.
                tm.addExportedKey( rs.getString( 6 ), rs.getString( 7 ), rs.getString( 12 ), rs.getString( 4 ), rs.getString( 8 ) );
            }

            rs.close();
        } catch ( Exception e ) {
            //
            //  keys are optional
            //
        }

        String owner = tm.getOwner();
        String name = tm.getName();
        String alias = tm.getAlias();
        QueryEditorTableModel _selectedTablesTableModel = (QueryEditorTableModel)_tablePage._selectedTables.getModel();

        //
        //  if the table is already in the model, give it a new correlation name
        //
        if ( ( _modelChanging == false ) && ( _model.tableExists( tm ) == true ) ) {
            //
            // generate a new correlation name
            //
            alias = ((DefaultQueryModel)_model).generateTableAlias( name.replace( ' ', '_' ) );
            tm.setAlias( alias );
        }

        _model.addTable( tm );

        // A table the user adds starts with a '*' column, so the query selects something at once.
        if ( _fromModel == false ) {
            //  add a select star column to the model
            ColumnModel cm = new DefaultColumnModel( tm, "*" );
            addColumn( _columnPage, cm );
        }

        //  add a row into the selected table list
        Vector v = new Vector( 3 );
        v.add( tm );
        v.add( owner );
        v.add( alias );

        _selectedTablesTableModel.addRow( v );
        //
        //  Set row selection to the added row.
        //
        int rowCount = _selectedTablesTableModel.getRowCount() - 1;
        _tablePage._selectedTables.setRowSelectionInterval( rowCount, rowCount );

        //
        //  Now, lets add this table to the Select Columns Available Columns tree
        //
        DefaultTreeModel availableTreeModel = (DefaultTreeModel)_columnPage._availableColumns.getModel();
        //  Create a new node with this TableModel as it's User Object
        DefaultMutableTreeNode tableNode = new DefaultMutableTreeNode( tm, true );
        MutableTreeNode root = (MutableTreeNode)availableTreeModel.getRoot();
        // The table node is appended after the existing ones.
        availableTreeModel.insertNodeInto( tableNode, root, root.getChildCount() );

        //
        //  Insert corresponding column nodes underneath the table node
        //
        java.util.List columns = new java.util.ArrayList();
        columns = getColumns( owner, tm.getName() );

        int count = columns.size();

        for ( int i = 0; i < count; i++ ) {
            // Column nodes are leaves carrying the name and a flag that is true when getColumns
            // marked the column 'Y'.
            boolean primaryKey  = ((Object[])(columns.get( i )))[1].toString().equals( "Y" );
            QueryEditorMutableTreeNode child = new QueryEditorMutableTreeNode( ((Object[])(columns.get( i )))[0], false, primaryKey );
            availableTreeModel.insertNodeInto( child, tableNode, i );
        }

        //
        //  Now, we have to add this table to the expression editor's, the group
        //  dialog's, the group by and the order by available columns
        //
        //  Add a new tree node to the tree with user object of this TableModel
        //
        DefaultTreeModel groupByTreeModel = (DefaultTreeModel)_groupPage._availableColumns.getModel();
        DefaultTreeModel orderByTreeModel = (DefaultTreeModel)_orderPage._availableColumns.getModel();

        DefaultMutableTreeNode expressionEditorTableNode = new DefaultMutableTreeNode( tm, true );
        DefaultMutableTreeNode groupDialogTableNode = new DefaultMutableTreeNode( tm, true );
        DefaultMutableTreeNode groupByTableNode = new DefaultMutableTreeNode( tm, true );
        DefaultMutableTreeNode orderByTableNode = new DefaultMutableTreeNode( tm, true );

        MutableTreeNode expressionEditorRoot = (MutableTreeNode)_expressionEditorColumnsTreeModel.getRoot();
        MutableTreeNode groupDialogRoot = (MutableTreeNode)_groupDialogColumnsTreeModel.getRoot();
        MutableTreeNode groupByRoot = (MutableTreeNode)groupByTreeModel.getRoot();
        MutableTreeNode orderByRoot = (MutableTreeNode)orderByTreeModel.getRoot();

        // One index serves all four trees because tables and root-level columns are added to and
        // removed from all four together, keeping their root child counts equal.
        int index = expressionEditorRoot.getChildCount();

        _expressionEditorColumnsTreeModel.insertNodeInto( expressionEditorTableNode, expressionEditorRoot, index );
        _groupDialogColumnsTreeModel.insertNodeInto( groupDialogTableNode, groupDialogRoot, index );
        groupByTreeModel.insertNodeInto( groupByTableNode, groupByRoot, index );
        orderByTreeModel.insertNodeInto( orderByTableNode, orderByRoot, index );

        //
        //  Insert corresponding column nodes underneath the created table node
        //
        for ( int i = 0; i < count; i++ ) {
            String colName = ((Object[])(columns.get( i )))[0].toString();
            boolean primaryKey  = ((Object[])(columns.get( i )))[1].toString().equals( "Y" );
            // These trees hold a DefaultColumnModel, shared by the four nodes of each column,
            // rather than a bare name.
            DefaultColumnModel cm = new DefaultColumnModel( tm, colName );

            QueryEditorMutableTreeNode expressionEditorChild = new QueryEditorMutableTreeNode( cm, false, primaryKey );
            _expressionEditorColumnsTreeModel.insertNodeInto( expressionEditorChild, expressionEditorTableNode, i );

            QueryEditorMutableTreeNode groupDialogChild = new QueryEditorMutableTreeNode( cm, false, primaryKey );
            _groupDialogColumnsTreeModel.insertNodeInto( groupDialogChild, groupDialogTableNode, i );

            groupByTreeModel.insertNodeInto( new QueryEditorMutableTreeNode( cm, false, primaryKey ), groupByTableNode, i );
            orderByTreeModel.insertNodeInto( new QueryEditorMutableTreeNode( cm, false, primaryKey ), orderByTableNode, i );
        }

        //
        //  add this table to the join page
        //
        _joinPage.addTable( tm );

        //
        //  add this table to the join model
        //
        if ( _modelChanging == false ) {
            // Skipped during a model load because the loaded join model already contains the
            // table.
            _model.getJoinModel().appendTable( tm );
        }
    }


    /**
     * Rename a table
     */
    void renameTable( String oldName, String newName ) {
        //
        //  change the new name in the join model
        //  repaint the join page, and the select columns available
        //  check stuff.
        //
        _joinPage._leftTableList.updateUI();
        _joinPage._rightTableList.updateUI();
        ((javax.swing.JComponent)_joinPage._leftTableList.getEditor().getEditorComponent()).updateUI();
        ((javax.swing.JComponent)_joinPage._rightTableList.getEditor().getEditorComponent()).updateUI();
        _model.getJoinModel().changeTableNameInOnCondition( oldName, newName );
        _joinPage._treeTable.updateUI();
        _columnPage._availableColumns.updateUI();
        _wherePage._criteria.setText( replaceString( _wherePage._criteria.getText(), oldName, newName ) );
        _groupPage._availableColumns.updateUI();
        _groupPage._selectedColumns.updateUI();
        _havingPage._criteria.setText( replaceString( _havingPage._criteria.getText(), oldName, newName ) );
        _orderPage._availableColumns.updateUI();
        _expressionEditorColumns.updateUI();
        _groupDialogColumns.updateUI();
        _sqlPage.updateResultingSQL();
    }


    /**
     * Replaces every whole-word occurrence of searchString within text by
     * replaceString.  An occurrence counts as a whole word when it is not
     * preceded or followed by a letter, digit, '_', '@', '#' or '$'.
     */
    static String replaceString( String text, String searchString, String replaceString ) {
        // Scans from the end backwards so each replacement only changes text after the part still
        // to be scanned, keeping earlier indexes valid. Example: replacing 'a' with 'b' in 'a.x =
        // ab.a' gives 'b.x = ab.b', since the 'a' in 'ab' is followed by a letter.
        StringBuffer foundQuestionMarks = new StringBuffer( text );
        int searchStringIndex = text.length();
        int searchStringLength = searchString.length();

        do {
            // lastIndexOf finds the last occurrence starting at or before the index; the first
            // pass starts at the text length.
            searchStringIndex = text.lastIndexOf( searchString, searchStringIndex );

            if ( searchStringIndex > -1 ) {
                boolean found = true;

                //
                //  check to make sure that it is at the start of a word
                //
                if ( searchStringIndex > 0 ) {
                    // A preceding letter, digit, '_', '@', '#' or '$' means the match is inside a
                    // longer identifier.
                    char temp = text.charAt( searchStringIndex - 1 );

                    if ( java.lang.Character.isLetterOrDigit( temp ) || ( temp == '_' ) || ( temp == '@' ) || ( temp == '#' ) || ( temp == '$' ) ) {
                        found = false;
                    }
                }

                //
                //  check to make sure that it is the end of a word
                //
                if ( found && ( searchStringIndex + searchStringLength < text.length() ) ) {
                    // The same characters after the match also reject it.
                    char temp = text.charAt( searchStringIndex + searchStringLength );

                    if ( java.lang.Character.isLetterOrDigit( temp ) || ( temp == '_' ) || ( temp == '@' ) || ( temp == '#' ) || ( temp == '$' ) ) {
                        found = false;
                    }
                }

                if ( found ) {
                    // uses replaceString here
                    foundQuestionMarks.replace( searchStringIndex, searchStringIndex + searchStringLength, replaceString );
                }

                // Stepping back one position lets the next search find earlier occurrences,
                // including overlapping ones.
                searchStringIndex--;
            }
        } while ( searchStringIndex > -1 );

        return ( foundQuestionMarks.toString() );
    }


    /**
     * Change the alias for a column
     */

    void renameColumn( String s1, String s2 ) {
        // Only the WHERE and HAVING text is rewritten; other pages hold column models rather than
        // text.
        _wherePage._criteria.setText( replaceString( _wherePage._criteria.getText(), s1, s2 ) );
        _havingPage._criteria.setText( replaceString( _havingPage._criteria.getText(), s1, s2 ) );
    }


    /**
     * Will add the column named in the specified table to the column panel
     * Will do the following actions:
     * <LI> add the column to the Selected Columns list
     * <LI> add a row to the Into Variables list (If Into Variables checkbox is checked)
     * <LI> add the column to the into panel
     * <LI> add the column to the expression editor's JTree (additional to the actual
     *    addition of the column to the table. This is for the Expression
     *    Editor and the Group Dialog
     *
     * @param columnName Name of the column to add
     * @param tableName name of the table to which this column belongs
     */
    void addColumn( JPanel panel, String columnName, String tableName ) {
        //  get the table
        if ( ( tableName == null ) || ( columnName == null ) ) {
            // A null column or table name adds nothing.
            return;
        }

        // The name is tried as a full table name first, then as a correlation name.
        TableModel tm = _model.getTable( tableName );

        if ( tm == null ) {
            tm = _model.getTableFromAlias( tableName );
        }

        if ( tm == null ) {
            // An unknown table yields a column model with no table, added through the same path.
            DefaultColumnModel dcm = new DefaultColumnModel( null, columnName, null, true );
            addColumn( panel, dcm );
        } else {
            //  add the column
            addColumn( panel, columnName, tm );
        }
    }


    /**
     * Will add the column named in the specified table to the column panel Will do
     * the following actions:
     * <LI> add the column to the Selected Columns list
     * <LI> add a row to the Into Variables list (If Into Variables checkbox is
     * checked)
     * <LI> add the column to the into panel
     * <LI> add the column to the expression editor's JTree (additional to the actual
     * addition of the column to the table. This is for the Expression Editor and the
     * Group Dialog
     *
     * @param columnName Name of the column to add
     * @param tm TableModel
     */
    void addColumn( JPanel panel, String columnName, TableModel tm ) {
        DefaultColumnModel dcm = new DefaultColumnModel( tm, columnName );
        addColumn( panel, dcm );
    }


    /**
     *
     * Add a column to the model. This method also handles the addition of the
     * ColumnModel to the current panel, either the column page, or the order by page.
     *
     * @param panel
     *                  The panel to which to add this ColumnModel
     * @param cm
     *                  The ColumnModel to add to the panel
     */
    void addColumn( JPanel panel, ColumnModel cm ) {
        //
        // COLUMN PAGE
        //
        TableModel tm = (TableModel)cm.getTableModel();
        // Display text of the column's table, used to build the 'table.*' key of its select-star
        // row.
        String tm2 = tm.toString();

        if ( panel == _columnPage ) {
            ColumnPageTableModel cmpageTM = (ColumnPageTableModel)_columnPage._selectedColumns.getModel();

            if ( cm.getName().equals( "*" ) ) {
                // A '*' is handled when the model lacks it, or during a model load when the grid
                // has no 'table.*' row yet.
                if ( ( ( (DefaultQueryModel)_model ).columnExists( cm ) == false ) || ( ( _fromModel == true ) && ( cmpageTM.contains( new StringBuffer( String.valueOf( tm2 ) ).append( ".*" ) .toString() ) == -1 ) ) ) {
                    //
                    //    Get the list of column names for this table
                    //
                    ArrayList arlColumnNames = new ArrayList();

                    // Table column names from metadata; if this fails the list is empty and the
                    // already-selected check finds nothing.
                    try {
                        ResultSet rs = _databaseMetaData.getColumns( null, tm.getOwner(), tm.getName(), null );

                        while ( rs.next() ) {
                            arlColumnNames.add( rs.getString( 4 ) );
                        }

                        rs.close();
                    } catch ( java.sql.SQLException SQLEx ) {
                        //
                        //  ignored
                        //
                    }

                    //
                    //  Is any of the table's columns already selected?
                    //
                    boolean switchColsExists = false;
                    int ull = arlColumnNames.size();

                    // Stops at the first of the table's columns already selected.
                    for ( int i = 0; ( i < ull ) && ( switchColsExists == false ); i++ ) {
                        if ( ( (DefaultQueryModel)_model ).columnExists( new DefaultColumnModel( tm, (String)arlColumnNames.get( i ) ) ) == true ) {
                            switchColsExists = true;
                        }
                    }

                    // When some of the table's columns are already chosen, the user picks: option
                    // 0 adds only the missing ones, option 1 adds every column, and closing the
                    // dialog, which returns -1, adds nothing.
                    if ( switchColsExists ) {
                        //
                        //  Let the user choose between adding the missing columns
                        //  or adding all columns.
                        //

                        String[] addChoiceListStr = new String[ 2 ];

                        addChoiceListStr[ 0 ] = getI18NMessage( "queryeditor.addColumnsMissingColumns" );
                        addChoiceListStr[ 1 ] = getI18NMessage( "queryeditor.addColumnsAllColumns" );

                        int allowedSelection = JOptionPane.showOptionDialog( this, getI18NMessage( "queryeditor.addColumnsMessage" ), getI18NMessage( "queryeditor.addColumnsTitle" ), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, addChoiceListStr, addChoiceListStr[ 1 ] );

                        if ( allowedSelection == 0 ) {
                            //
                            //  Add all new columns
                            //
                            ArrayList tmpAddArrColNames2 = arlColumnNames;

                            int ulo = tmpAddArrColNames2.size();

                            for ( int i = 0; i < ulo; i++ ) {
                                DefaultColumnModel TestCMtmp2 = new DefaultColumnModel( tm, (String)tmpAddArrColNames2.get( i ) );

                                if ( ( (DefaultQueryModel)_model ).columnExists( TestCMtmp2 ) == false ) {
                                    // Each column goes back through addColumn as a named column,
                                    // which also removes any '*' row for the table.
                                    addColumn( panel, TestCMtmp2 );
                                }
                            }
                        } else if ( allowedSelection == 1 ) {
                            //
                            //  Add all columns
                            //
                            ArrayList tmpAddArrColNames = arlColumnNames;

                            int ulo = tmpAddArrColNames.size();

                            for ( int i = 0; i < ulo; i++ ) {
                                DefaultColumnModel TestCMtmp2 = new DefaultColumnModel( tm, (String)tmpAddArrColNames.get( i ) );
                                // Columns already selected are added again here; addColumn gives
                                // each repeat a generated alias.
                                addColumn( panel, TestCMtmp2 );
                            }
                        }
                    } else {
                        //
                        //  If _expandAsterisk property is set to true, then expand the asterisk into its colums
                        //  Otherwise, create the table row with a select star
                        //
                        if ( _expandAsterisk ) {
                            ull = arlColumnNames.size();

                            for ( int i = 0; i < ull; i++ ) {
                                DefaultColumnModel TestCMtmp2 = new DefaultColumnModel( tm, (String)arlColumnNames.get( i ) );
                                addColumn( panel, TestCMtmp2 );
                            }
                        } else {
                            //  add a row into the selected columns list
                            Vector v = new Vector( 2 );
                            // A single '*' row with an empty alias stands for all of the table's
                            // columns.
                            v.add( cm );
                            v.add( "" );
                            cmpageTM.addRow( v );
                            //  columns coming from the model are already in it
                            if ( _fromModel == false ) {
                                _model.addColumn( cm );
                            }
                        }
                    }
                }
            } else {
                //  add a row into the selected columns list
                Vector v = new Vector( 2 );
                // Named columns: a repeat the user adds gets a generated alias, stored both in the
                // grid row and on the column model; during a load the model's alias is shown.
                v.add( cm );

                if ( _fromModel == false ) {
                    if ( ((DefaultQueryModel)_model).columnExists( cm ) == false ) {
                        v.add( "" );
                    } else {
                        String alias = ((DefaultQueryModel)_model).generateColumnAlias( cm.getName() );
                        v.add( alias );
                        cm.setAlias( alias );
                    }

                    //  columns coming from the model are already in it
                    _model.addColumn( cm );
                } else {
                    v.add( cm.getAlias() );
                }

                cmpageTM.addRow( v );
                //
                //  Was the table added in the _model with a select star?  lets remove it.
                //
                if ( tm2.length() > 0 ) {
                    // Choosing a specific column replaces the table's '*': it leaves the model and
                    // the grid, and the table's expanded INTO rows are dropped.
                    ColumnModel tcm = (ColumnModel)_model.getColumn( "*", cm.getTableName() );

                    if ( tcm != null ) {
                        _model.removeColumn( tcm );
                        //
                        //  Remove the select star row from the Selected columns list
                        //
                        int index = cmpageTM.contains( new StringBuffer( String.valueOf( tm2 ) ).append( ".*" ) .toString() );

                        if ( index != -1 ) {
                            cmpageTM.removeRow( index );
                        }

                        _intoPage.removeColumns( tm );
                    }
                }
            }

            //
            //  INTO PAGE
            //
            IntoTableModel itm = (IntoTableModel)_intoPage._selectedColumns.getModel();

            // INTO rows: a real '*' expands to one row per table column, each with a variable name
            // from calculateIntoVariableName; any other column adds one row.
            if ( cm.getName().equals( "*" ) && !cm.isComputed() ) {
                // getColumns may return null, in which case no INTO rows are added.
                List tableColumns = getColumns( cm.getTableModel().getOwner(), cm.getTableModel().getName() );

                if ( tableColumns != null ) {
                    int size = tableColumns.size();

                    for ( int i = 0; i < size; i++ ) {
                        //  add a row into the selected columns list
                        Vector v = new Vector( 2 );

                        DefaultColumnModel dcm = new DefaultColumnModel( tm, (String)((Object[])tableColumns.get( i ))[ 0 ] );
                        v.add( dcm );
                        v.add( calculateIntoVariableName( dcm.toString() ) );
                        itm.addRow( v );
                    }
                }
            } else {
                //  add a row into the selected columns list
                Vector v = new Vector( 2 );
                v.add( cm );
                v.add( calculateIntoVariableName( cm.toString() ) );
                itm.addRow( v );
            }

            //
            //  KEEP THE TREES UP TO DATE.
            //
            if ( cm.isComputed() || ( cm.getAlias().length() > 0 ) ) {
                addColumnToTrees( cm );
            }

            // The last grid row is selected.
            int selectedRowCount = cmpageTM.getRowCount() - 1;

            if ( selectedRowCount > -1 ) {
                _columnPage.selectRow( selectedRowCount );
            }
        } else if ( panel == _orderPage ) {
            //
            //  Order by columns are wrapped in an OrderModel
            //
            OrderPage.OrderTableModel otm = (OrderPage.OrderTableModel)_orderPage._selectedColumns.getModel();

            // Columns already in the order grid are not added twice; the same OrderModel fills
            // both grid columns, direction button and name.
            if ( otm.contains( cm ) == false ) {
                DefaultOrderModel om = new DefaultOrderModel( cm, true );

                Vector v = new Vector( 2 );
                v.add( om );
                v.add( om );
                otm.addRow( v );
                _model.addOrderColumn( om );
            }

            int selectedRowCount = otm.getRowCount() - 1;

            if ( selectedRowCount > -1 ) {
                _orderPage.selectRow( selectedRowCount );
            }
        }

        // Computed columns make the model listen to their table model.
        if ( cm.isComputed() ) {
            cm.getTableModel().addTableModelListener( (TableModelListener)_model );
        }
    }


    void addGroupByColumn( GroupByModel gbm ) {
        // Groups the user adds also go into the model.
        addGroupByColumn( gbm, true );
    }


    void addGroupByColumn( GroupByModel gbm, boolean doModelAdd ) {
        QueryEditorTableModel qetm2 = (QueryEditorTableModel)_groupPage._selectedColumns.getModel();

        // Groups already in the grid are not added again; either way the last row is selected.
        if ( ( qetm2.contains( gbm ) == false ) ) {
            Vector v = new Vector( 1 );
            v.add( gbm );
            qetm2.addRow( v );

            if ( doModelAdd ) {
                _model.addGroupBy( gbm );
            }
        }

        int selectedRowCount = qetm2.getRowCount() - 1;

        if ( selectedRowCount > -1 ) {
            _groupPage.selectRow( selectedRowCount );
        }
    }


    /**
     *
     * Should the QueryEditor expand the asterisk when adding columns into the QueryEditor.
     *
     * @param truth true=expand the QueryEditor asterisk, false=don't expand
     */
    public void setExpandAsterisk( boolean truth ) {
        _expandAsterisk = truth;
    }


    /**
     *
     * Returns whether the QueryEditor is expanding the asterisk when adding columns into the QueryEditor.
     *
     * @return boolean true = expand asterisk, false=don't expand
     */
    public boolean getExpandAsterisk() {
        return ( _expandAsterisk );
    }


    //
    //  calculate an Into variable name -- replace special characters with _
    //
    private static String calculateIntoVariableName( String value ) {
        // Lower-cases and replaces each listed punctuation character and space with '_'. Example:
        // 'Emp.First Name' gives 'emp_first_name'.
        return ( value.toLowerCase().replace( '.', '_' ).replace( ' ', '_' ).replace( '-', '_' ).replace( '+', '_' ).replace( '/', '_' ).replace( '*', '_' ).replace( '&', '_' ).replace( '^', '_' ).replace( '|', '_' ).replace( '\"', '_' ).replace( '(', '_' ).replace( ')', '_' ) );
    }


    void addColumnToTrees( ColumnModel cm ) {

        //
        //  Add this column to the expression editor and group dialog trees
        //
        MutableTreeNode expressionEditorRoot = (MutableTreeNode)_expressionEditorColumnsTreeModel.getRoot();
        // The column is appended as a leaf at the root of all four trees, after the table nodes,
        // so it can be picked like a table column.
        DefaultMutableTreeNode expressionEditorColumnNode = new DefaultMutableTreeNode( cm, false );
        int expressionEditorIndex = expressionEditorRoot.getChildCount();

        _expressionEditorColumnsTreeModel.insertNodeInto( expressionEditorColumnNode, expressionEditorRoot, expressionEditorIndex );

        MutableTreeNode groupDialogRoot = (MutableTreeNode)_groupDialogColumnsTreeModel.getRoot();
        DefaultMutableTreeNode groupDialogColumnNode = new DefaultMutableTreeNode( cm, false );
        int groupDialogIndex = groupDialogRoot.getChildCount();

        _groupDialogColumnsTreeModel.insertNodeInto( groupDialogColumnNode, groupDialogRoot, groupDialogIndex );

        //
        //  Add this column to the Group by tree
        //
        DefaultTreeModel groupByTreeModel = (DefaultTreeModel)_groupPage._availableColumns.getModel();
        DefaultMutableTreeNode groupNodeByColumnNode = new DefaultMutableTreeNode( cm, false );

        MutableTreeNode groupByTreeRoot = (MutableTreeNode)groupByTreeModel.getRoot();

        groupByTreeModel.insertNodeInto( groupNodeByColumnNode, groupByTreeRoot, groupByTreeRoot.getChildCount() );

        //
        //  Add this column to the Order by tree
        //
        DefaultTreeModel orderByTreeModel = (DefaultTreeModel)_orderPage._availableColumns.getModel();
        DefaultMutableTreeNode orderNodeByColumnNode = new DefaultMutableTreeNode( cm, false );

        MutableTreeNode OrderByTreeRoot = (MutableTreeNode)orderByTreeModel.getRoot();
        orderByTreeModel.insertNodeInto( orderNodeByColumnNode, OrderByTreeRoot, OrderByTreeRoot.getChildCount() );
    }


    /**
     * Removes a column from the editor and the model.
     */
    void removeColumn( ColumnModel cm ) {
        //
        //  Remove the column from the trees
        //
        if ( ( cm.isComputed() ) || ( cm.getAlias().length() > 0 ) ) {
            //
            //  See if this column exists in the expression editors available columns tree
            //
            DefaultMutableTreeNode expressionEditorChild;
            // Computed or aliased columns were added as root-level tree entries, so they are
            // removed from all four trees, along with any group or order row that uses them.
            TreeNode expressionEditorRoot = (MutableTreeNode)_expressionEditorColumnsTreeModel.getRoot();

            int cnt = expressionEditorRoot.getChildCount();

            for ( int ix = 0; ix < cnt; ix++ ) {
                expressionEditorChild = (DefaultMutableTreeNode)_expressionEditorColumnsTreeModel.getChild( expressionEditorRoot, ix );

                // Nodes are matched by identity, so only the node holding this very column model
                // is removed.
                if ( expressionEditorChild.getUserObject() == cm ) {
                    _expressionEditorColumnsTreeModel.removeNodeFromParent( expressionEditorChild );
                    break;
                }
            }

            //
            //  If this column exists in the group dialogs available columns tree,
            //  remove it.
            //
            DefaultMutableTreeNode groupDialogChild;
            TreeNode groupDialogRoot = (MutableTreeNode)_groupDialogColumnsTreeModel.getRoot();

            int groupDialogCount = groupDialogRoot.getChildCount();

            for ( int ix = 0; ix < groupDialogCount; ix++ ) {
                groupDialogChild = (DefaultMutableTreeNode)_groupDialogColumnsTreeModel.getChild( groupDialogRoot, ix );

                if ( groupDialogChild.getUserObject() == cm ) {
                    _groupDialogColumnsTreeModel.removeNodeFromParent( groupDialogChild );
                    break;
                }
            }

            //
            //  See if this column exists in the Group by tree, and remove the group
            //     column from the Group by page if it does.
            //
            DefaultMutableTreeNode groupbyTableChild;
            DefaultTreeModel groupByTreeModel = (DefaultTreeModel)_groupPage._availableColumns.getModel();
            TreeNode groupByRoot = (MutableTreeNode)groupByTreeModel.getRoot();

            int rtc = groupByRoot.getChildCount();

            for ( int ix = 0; ix < rtc; ix++ ) {
                groupbyTableChild = (DefaultMutableTreeNode)groupByTreeModel.getChild( groupByRoot, ix );

                if ( groupbyTableChild.getUserObject() == cm ) {
                    groupByTreeModel.removeNodeFromParent( groupbyTableChild );
                    break;
                }
            }

            // Only the first simple group row built on this column is removed.
            int grpRowCount = _groupPage._selectedColumns.getRowCount();

            for ( int ix = 0; ix < grpRowCount; ix++ ) {
                Object candidateObj = _groupPage._selectedColumns.getValueAt( ix, 0 );

                if ( ( candidateObj instanceof SimpleGroupByModel ) && ( ((SimpleGroupByModel)candidateObj).getColumnModel() == cm ) ) {
                    _groupPage.removeGroupColumn( ix );
                    break;
                }
            }

            //
            //  See if this column exists in the Order by tree, and remove the order
            //     column from the Order by page if it does.
            //
            DefaultTreeModel orderByTreeModel = (DefaultTreeModel)_orderPage._availableColumns.getModel();
            DefaultMutableTreeNode orderTableChild;
            TreeNode orderByRoot = (MutableTreeNode)orderByTreeModel.getRoot();
            int rtc2 = orderByRoot.getChildCount();

            for ( int ix = 0; ix < rtc2; ix++ ) {
                orderTableChild = (DefaultMutableTreeNode)orderByTreeModel.getChild( orderByRoot, ix );

                if ( orderTableChild.getUserObject() == cm ) {
                    orderByTreeModel.removeNodeFromParent( orderTableChild );
                    break;
                }
            }

            // Column 0 of the order grid holds the OrderModel whose column is compared.
            int ordRowCount = _orderPage._selectedColumns.getRowCount();

            for ( int ix = 0; ix < ordRowCount; ix++ ) {
                if ( ( (OrderModel)_orderPage._selectedColumns.getValueAt( ix, 0 ) ).getColumnModel() == cm ) {
                    _orderPage.removeOrderColumn( ix );
                    break;
                }
            }
        }

        //
        //  KEEP THE MODEL UP TO DATE
        //
        _model.removeColumn( cm );

        //
        //  Remove from the into list
        //
        if ( cm.getName().equals( "*" ) && !cm.isComputed() ) {
            // A table's '*' removes all its expanded INTO rows; any other column removes one row.
            _intoPage.removeColumns( cm.getTableModel() );
        } else {
            //
            // remove just one column
            //
            _intoPage.removeColumn( cm );
        }

        //
        //  add the select *
        //
        if ( cm.isComputed() == false ) {
            // When removing a non-computed column leaves the query with no columns at all, a '*'
            // for that column's table is added back.
            String tableName = cm.getTableName();

            if ( _model.getColumns().size() == 0 ) {
                addColumn( _columnPage, "*", tableName );
            }
        }
    }


    /**
     * Execute the query.
     * Called by the timer once things have changed.
     */
    final void executeQuery() {
        //
        //  only execute if the tab is up and the query has changed
        //
        if ( ( _resultsTabbedPane.getSelectedComponent() == _resultsPage ) && ( _model.getSQLQuery().equals( _lastSQL ) == false ) ) {
            // Runs only when the results tab is showing and the model's SQL changed since the last
            // run; the SQL is remembered before running, so a failing query is not retried until
            // it changes.
            _lastSQL = _model.getSQLQuery();
            executeQuery( _model.getSQLQuery() );
        } else {
            return;
        }
    }


    // Runs the given SQL and shows up to 25 rows, or the driver's error message, on the results
    // page.
    final void executeQuery( String query ) {
        //
        //  get the statement
        //
        if ( ( query == null ) || ( query.trim().length() == 0 ) ) {
            // Blank or null SQL shows the error card with empty text.
            _resultsPage._errorMessage.setText( "" );
            _resultsPage._resultPanelLayout.show( _resultsPage._resultPanel, "ERROR" );
            _resultsPage._queryResultsLabel.setLabelFor( _resultsPage._resultPanel );

            return;
        }

        try {
            // The previous statement is closed first, which also closes its result set.
            closeStatement();

            // The query text is also stored in a system property, readable by other code in the
            // process.
            System.setProperty( "com.sybase.asa.QueryEditor.query", query );

            _statement = _connection.createStatement( java.sql.ResultSet.TYPE_FORWARD_ONLY, java.sql.ResultSet.CONCUR_READ_ONLY );

            // Rows are capped at 25 both on the statement and in the results view.
            _statement.setMaxRows( 25 );

            long tempLong = _cursorName;


            // Timestamp cursor name; when it equals the previous one, two runs in the same
            // millisecond, it is moved by a fixed offset so the names differ.
            _cursorName = System.currentTimeMillis();

            if ( _cursorName == tempLong ) {
                _cursorName = _cursorName - (long)91820;
            }

            _statement.setCursorName( String.valueOf( _cursorName ) );
            // Escape processing is off so the SQL reaches the driver unchanged.
            _statement.setEscapeProcessing( false );

            ResultSet rs = _statement.executeQuery( query );

            if ( rs != null ) {
                _resultsPage._queryResults.setMaximumRows( 25 );
                _resultsPage._queryResults.setResultSet( _connection, rs, null, "foo" );
            }

            //
            //  show the results panel only if the results tab is visible
            //
            if ( _resultsTabbedPane.getSelectedComponent() == _resultsPage ) {
                // The data card is shown only when the results tab is selected; the error path
                // shows its card regardless.
                _resultsPage._resultPanelLayout.show( _resultsPage._resultPanel, "DATA" );
                _resultsPage._queryResultsLabel.setLabelFor( _resultsPage._queryResults );
            }
        } catch ( SQLException se ) {
            //
            //  show the error message
            //
            _resultsPage._errorMessage.setText( se.getMessage() );
            _resultsPage._resultPanelLayout.show( _resultsPage._resultPanel, "ERROR" );
            _resultsPage._queryResultsLabel.setLabelFor( _resultsPage._resultPanel );
        }
    }


    /**
     * Closes the statement which is being used
     * currently by this component.
     */
    void closeStatement() {
        // Close errors are ignored; the field keeps the closed statement until executeQuery
        // replaces it.
        if ( _statement != null ) {
            try {
                _statement.close();
            } catch ( SQLException e ) {
                ;
            }
        }
    }


    /**
     * An item has changed
     */
    public void itemStateChanged( java.awt.event.ItemEvent ie ) {
        Object source = ie.getSource();

        // Distinct and grouping-sets checkboxes copy straight into the model.
        if ( source == _columnPage._distinct ) {
            _model.setDistinct( _columnPage._distinct.isSelected() );
        } else if ( source == _columnPage._limitRows ) {
            // Turning the limit on enables the row controls and writes FIRST as 0, or TOP n with
            // START AT, into the model; non-positive field values are not written. Turning it off
            // disables them and stores -1, meaning no limit.
            if ( _columnPage._limitRows.isSelected() ) {
                _columnPage._first.setEnabled( true );
                _columnPage._top.setEnabled( true );
                _columnPage._topRows.setEnabled( true );
                _columnPage._rowsLabel.setEnabled( true );
                _columnPage._startAtRow.setEnabled( true );
                _columnPage._startAtRowLabel.setEnabled( true );

                if ( _columnPage._first.isSelected() ) {
                    _model.setTopRows( 0 );
                } else {
                    int topRows = _columnPage._topRows.getValue();

                    if ( topRows > 0 ) {
                        _model.setTopRows( topRows );
                        int startAtRow = _columnPage._startAtRow.getValue();

                        if ( startAtRow > 0 ) {
                            _model.setStartAtRow( startAtRow );
                        }
                    }
                }
            } else {
                _columnPage._first.setEnabled( false );
                _columnPage._top.setEnabled( false );
                _columnPage._topRows.setEnabled( false );
                _columnPage._rowsLabel.setEnabled( false );
                _columnPage._startAtRow.setEnabled( false );
                _columnPage._startAtRowLabel.setEnabled( false );

                _model.setTopRows( -1 );
            }
        } else if ( source == _intoPage._includeIntoVariables ) {
            // Turning INTO on rebuilds the model's INTO list from the page; turning it off clears
            // it with null.
            if ( _intoPage._includeIntoVariables.isSelected() ) {
                _intoPage._selectedColumnsLabel.setEnabled( true );
                _intoPage._selectedColumns.setEnabled( true );
                _intoPage._selectedColumnsScrollPane.setEnabled( true );
                //  update the into columns list
                _intoPage.updateIntoList();
            } else {
                _intoPage._selectedColumnsLabel.setEnabled( false );
                _intoPage._selectedColumns.setEnabled( false );
                _intoPage._selectedColumnsScrollPane.setEnabled( false );
                _model.setIntoList( null );
            }
        } else if ( source == _groupPage._groupingSets ) {
            _model.setGroupingSets( _groupPage._groupingSets.isSelected() );
        }
    }


    /**
     * Handles the row limit radio buttons.
     */
    public void actionPerformed( java.awt.event.ActionEvent ae ) {
        // FIRST stores 0; TOP stores the field's count and the START AT row, each only when
        // positive.
        Object source = ae.getSource();

        if ( source == _columnPage._first ) {
            _model.setTopRows( 0 );
        } else if ( source == _columnPage._top ) {
            int topRows = _columnPage._topRows.getValue();

            if ( topRows > 0 ) {
                _model.setTopRows( topRows );
                int startAtRow = _columnPage._startAtRow.getValue();

                if ( startAtRow > 0 ) {
                    _model.setStartAtRow( startAtRow );
                }
            }
        }
    }


    /**
     * Reacts to changes of the query model.
     */
    public void queryChanged( QueryModelEvent e ) {
        //
        //  KEEP THE SQL CURRENT
        //
        _sqlPage.updateResultingSQL();

        // The SQL text is refreshed on every model change; for event types 19, 20 and 22 whose
        // base event is a tree event, the affected path in the join tree is expanded.
        switch ( e.getType() ) {
            case 19:
            case 20:
            case 22:

                if ( e.getBaseEvent() instanceof javax.swing.event.TreeModelEvent ) {
                    _joinPage._treeTable.getTree().expandPath( ((javax.swing.event.TreeModelEvent)e.getBaseEvent()).getTreePath() );
                }
                break;

            default:
                break;
        }
    }


    //
    // ===========================================================================================================
    //

    /**
     * Updates the model from the edited text fields and restarts the timer.
     */
    public void changedUpdate( javax.swing.event.DocumentEvent e ) {
        //
        //  if this event is being fired for a call to clear,
        //  we do not want to react.
        //
        if ( _insideClear ) {
            // Events caused by clear() are ignored so blanking does not write into the new model.
            return;
        }

        // WHERE and HAVING edits go straight into the model and refresh the SQL; SQL page edits
        // only set the flag the timer reads, unless SQL changes are being ignored.
        if ( e.getDocument() == _wherePage._criteria.getDocument() ) {
            _model.setWhereClause( _wherePage._criteria.getText() );
            _sqlPage.updateResultingSQL();
        } else if ( e.getDocument() == _sqlPage._resultingSQL.getDocument() ) {
            if ( _ignoreSQLChange == false ) {
                _sqlManuallyChanged = true;
            }
        } else if ( e.getDocument() == _havingPage._criteria.getDocument() ) {
            _model.setHavingClause( _havingPage._criteria.getText() );
            _sqlPage.updateResultingSQL();
        } else if ( e.getDocument() == _intoPage._intoText.getDocument() ) {
            // An INTO edit first fills an empty model list with one empty string per grid row,
            // then passes the text and the editing row to the model.
            String text = _intoPage._intoText.getText();

            if ( _model.getIntoList().size() == 0 ) {
                List l = new ArrayList();
                int count = _intoPage._selectedColumns.getModel().getRowCount();

                for ( int i = 0; i < count; i++ ) {
                    l.add( new String() );
                }

                _model.setIntoList( l );
            }

            _model.changeIntoVariable( text, _intoPage._selectedColumns.getEditingRow() );
        } else if ( e.getDocument() == _columnPage._topRows.getDocument() ) {
            // Row-count fields change the model only while TOP is selected and the value is
            // positive.
            if ( _columnPage._top.isSelected() ) {
                int topRows = _columnPage._topRows.getValue();

                if ( topRows > 0 ) {
                    _model.setTopRows( topRows );
                }
            }
        } else if ( e.getDocument() == _columnPage._startAtRow.getDocument() ) {
            if ( _columnPage._top.isSelected() ) {
                int startAtRow = _columnPage._startAtRow.getValue();

                if ( startAtRow > 0 ) {
                    _model.setStartAtRow( startAtRow );
                }
            }
        }

        //
        //  Restart the timer.
        //
        _timer.restart();
    }


    //
    // ===========================================================================================================
    //
    public void insertUpdate( javax.swing.event.DocumentEvent e ) {
        // Inserts are handled the same as attribute changes.
        changedUpdate( e );
    }


    //
    // ===========================================================================================================
    //

    public void removeUpdate( javax.swing.event.DocumentEvent e ) {
        // Removals are handled the same as attribute changes.
        changedUpdate( e );
    }


    /**
     * See what tab is up and update as necessary.
     */
    public void stateChanged( javax.swing.event.ChangeEvent e ) {
        // Showing the results tab runs the query; switching query pages turns the help viewer, if
        // one exists, to that page.
        Object source = e.getSource();

        if ( source == _resultsTabbedPane ) {
            //
            //  ONLY execute the query if the Results tab is visible
            //
            if ( _resultsTabbedPane.getSelectedComponent() == _resultsPage ) {
                //  send the update
                executeQuery();
            }
        } else if ( source == _tabbedPane ) {
            showHelpSilent();
        }
    }


    /**
     * Get or create a single dialog for the editor.
     */
    GroupDialog getGroupDialog() {
        // Created once; a Frame parent is used as such, any other parent is taken as a Dialog.
        if ( _groupDialog == null ) {
            if ( _parentWindow instanceof java.awt.Frame ) {
                _groupDialog = new GroupDialog( (java.awt.Frame)_parentWindow, this );
            } else {
                _groupDialog = new GroupDialog( (java.awt.Dialog)_parentWindow, this );
            }
        }

        return ( _groupDialog );
    }


    /**
     * Get or create a single dialog for the editor.
     */
    ExpressionEditor getExpressionEditor() {
        // Created once with the same Frame-or-Dialog choice as the group dialog.
        if ( _expressionEditor == null ) {
            if ( _parentWindow instanceof java.awt.Frame ) {
                _expressionEditor = new ExpressionEditor( (java.awt.Frame)_parentWindow, this );
            } else {
                _expressionEditor = new ExpressionEditor( (java.awt.Dialog)_parentWindow, this );
            }
        }

        return ( _expressionEditor );
    }


    /**
     * Get the sub query editor.
     */
    QueryEditorDialog getSubQueryEditor() {
        // One dialog serves both uses; the false flag and empty name set it up for a subquery, and
        // an existing dialog is retitled through setTitle.
        if ( _subQueryEditor == null ) {
            if ( _parentWindow instanceof java.awt.Dialog ) {
                _subQueryEditor = new com.sybase.asa.QueryEditor.QueryEditorDialog( (java.awt.Dialog)_parentWindow, _connection, false, "" );
            } else {
                _subQueryEditor = new com.sybase.asa.QueryEditor.QueryEditorDialog( (java.awt.Frame)_parentWindow, _connection, false, "" );
            }
        } else {
            _subQueryEditor.setTitle( false, "" );
        }

        return ( _subQueryEditor );
    }


    /**
     * Get the derived table editor.
     */
    QueryEditorDialog getDerivedTableEditor( String name ) {
        // Same shared dialog as getSubQueryEditor, set up with the true flag and the table's name.
        if ( _subQueryEditor == null ) {
            if ( _parentWindow instanceof java.awt.Dialog ) {
                _subQueryEditor = new com.sybase.asa.QueryEditor.QueryEditorDialog( (java.awt.Dialog)_parentWindow, _connection, true, name );
            } else {
                _subQueryEditor = new com.sybase.asa.QueryEditor.QueryEditorDialog( (java.awt.Frame)_parentWindow, _connection, true, name );
            }
        } else {
            _subQueryEditor.setTitle( true, name );
        }

        return ( _subQueryEditor );
    }


    /**
     * Shows the help page for the QueryEditor.
     */
    public void showHelp() {
        // Initialize the help viewer
        if ( _helpViewer == null ) {
            // The viewer is created on first use; if help was never found it stays null and
            // nothing is shown.
            initHelpViewer();
        }


        if ( _helpViewer != null ) {
            _helpViewer.turnPage();
        }
    }


    /**
     * Tell the help manager to look for the help files in the specified location.
     *
     * @param path path to the help files, not including the file itself.
     */
    public void setHelpFolder( String path ) {
        // Sets the folder for every editor, since the field is static; it takes effect when the
        // help viewer is first created.
        _helpFolder = path;
    }


    /**
     * Sets the help folder for all editors; the start and assist pages are the viewer's own.
     */
    public static void setHelpFolder( String path, String startPage, String assistPage ) {
        _helpFolder = path;
    }


    /**
     * Whether help can be shown: a help folder has been set.
     */
    boolean isShowingHelp() {
        // True once any editor has set a help folder.
        return _helpFolder != null;
    }


    /**
     * A new, empty query for this editor.
     */
    QueryModel newQueryModel() {
        return new DefaultQueryModel();
    }


    /**
     * The columns of a table; the database is not part of the lookup.
     */
    List getColumns( String database, String owner, String table ) {
        return getColumns( owner, table );
    }


    // The preferences, kept in QueryEditorProperties.
    void loadProperties() { QueryEditorProperties.load(); }
    // These accessors delegate to static QueryEditorProperties methods, so the values are shared
    // by all editors in the process.
    void storeProperties() { QueryEditorProperties.store(); }
    boolean getFullyQualifyNames() { return QueryEditorProperties.getFullyQualifyNames(); }
    void setFullyQualifyNames( boolean v ) { QueryEditorProperties.setFullyQualifyNames( v ); }
    boolean getQuoteNames() { return QueryEditorProperties.getQuoteNames(); }
    void setQuoteNames( boolean v ) { QueryEditorProperties.setQuoteNames( v ); }
    boolean getListOfTablesOnStartup() { return QueryEditorProperties.getListOfTablesOnStartup(); }
    void setListOfTablesOnStartup( boolean v ) { QueryEditorProperties.setListOfTablesOnStartup( v ); }
    int getFrameX() { return QueryEditorProperties.getFrameX(); }
    void setFrameX( int v ) { QueryEditorProperties.setFrameX( v ); }
    int getFrameY() { return QueryEditorProperties.getFrameY(); }
    void setFrameY( int v ) { QueryEditorProperties.setFrameY( v ); }
    int getFrameWidth() { return QueryEditorProperties.getFrameWidth(); }
    void setFrameWidth( int v ) { QueryEditorProperties.setFrameWidth( v ); }
    int getFrameHeight() { return QueryEditorProperties.getFrameHeight(); }
    void setFrameHeight( int v ) { QueryEditorProperties.setFrameHeight( v ); }
    int getDividerLocation() { return QueryEditorProperties.getDividerLocation(); }
    void setDividerLocation( int v ) { QueryEditorProperties.setDividerLocation( v ); }


    // Creates the shared viewer from the help folder when set, or else from the default help set
    // name; a HelpNotFoundException is kept in _notFound so later calls return at once.
    private static void initHelpViewer() {
        //
        //  We should only try to create the viewer once.
        //  Once the help was not found, we won't try again.
        //
        if ( _notFound != null ) {
            return ;
        }

        try {
            //
            //  Try to initialize the help viewer.
            //
            if ( _helpFolder != null ) {
                _helpViewer = com.sybase.helpManager.FactoryHelp.getViewer( _helpFolder, "dbma", Long .toString( 9 ) );
            } else {
                _helpViewer = com.sybase.helpManager.FactoryHelp.getViewer( "dbma.hs" );
            }
        } catch ( com.sybase.helpManager.HelpNotFoundException e ) {
            //
            //  Save the exception so we won't try this again.
            //
            _notFound = e;
            e.printStackTrace();
        }
    }


    /**
     * Calls showHelp, and passes it a parent.
     *
     * @param polledPage specific helpPage
     * @param parent window to focus on after turning the help page
     */
    static void showHelp( String polledPage, java.awt.Window parent ) {
        // Turns to the given page and focuses the parent window afterwards.
        if ( _helpViewer == null ) {
            initHelpViewer();
        }

        if ( _helpViewer != null ) {
            _helpViewer.turnPage( polledPage, parent );
        }
    }


    /**
     * Calls showHelp, and passes it a parent.
     * @param polledPage specific helpPage
     */
    void showHelp( String polledPage ) {
        // Uses this editor's parent window as the window to focus after turning the page.
        QueryEditor.showHelp( polledPage, _parentWindow );
    }


    /**
     * Turns the help page silently, and passes it a parent.
     *
     * @param polledPage specific helpPage
     * @param parent window to focus on after turning the help page
     */
    static void showHelpSilent( String polledPage, java.awt.Window parent ) {
        // Like showHelp, but turns the page without bringing the viewer forward.
        if ( _helpViewer == null ) {
            initHelpViewer();
        }

        if ( _helpViewer != null ) {
            _helpViewer.turnPageSilent( polledPage, parent );
        }
    }


    /**
     * Turns the help page silently to the one for the selected tab.
     */
    void showHelpSilent() {
        // Does nothing until a help viewer exists, so tab changes never create one.
        if ( _helpViewer != null ) {
            Component selectedComponent = _tabbedPane.getSelectedComponent();

            if ( selectedComponent == _tablePage ) {
                _helpViewer.turnPageSilent( "HELP_QUERY_EDITOR_TABLE_PAGE", _parentWindow );
            } else if ( selectedComponent == _joinPage ) {
                _helpViewer.turnPageSilent( "HELP_QUERY_EDITOR_JOINS_PAGE", _parentWindow );
            } else if ( selectedComponent == _columnPage ) {
                _helpViewer.turnPageSilent( "HELP_QUERY_EDITOR_COLUMNS_PAGE", _parentWindow );
            } else if ( selectedComponent == _intoPage ) {
                _helpViewer.turnPageSilent( "HELP_QUERY_EDITOR_INTO_PAGE", _parentWindow );
            } else if ( selectedComponent == _wherePage ) {
                _helpViewer.turnPageSilent( "HELP_QUERY_EDITOR_WHERE_PAGE", _parentWindow );
            } else if ( selectedComponent == _groupPage ) {
                _helpViewer.turnPageSilent( "HELP_QUERY_EDITOR_GROUPBY_PAGE", _parentWindow );
            } else if ( selectedComponent == _havingPage ) {
                _helpViewer.turnPageSilent( "HELP_QUERY_EDITOR_HAVING_PAGE", _parentWindow );
            } else if ( selectedComponent == _orderPage ) {
                _helpViewer.turnPageSilent( "HELP_QUERY_EDITOR_ORDERBY_PAGE", _parentWindow );
            }
        }
    }


    /**
     * Shows context sensitive help for the QueryEditor.
     */
    public void showContextHelp() {
        // The expression editor's help page wins while that dialog is visible; otherwise the
        // selected tab picks the page.
        if ( ( _expressionEditor != null ) && (_expressionEditor.isVisible() ) ) {
            showHelp( "HELP_QUERY_EDITOR_EXPRESSION_EDITOR" );
        } else {
            Component selectedComponent = _tabbedPane.getSelectedComponent();

            if ( selectedComponent == _tablePage ) {
                showHelp( "HELP_QUERY_EDITOR_TABLE_PAGE" );
            } else if ( selectedComponent == _joinPage ) {
                showHelp( "HELP_QUERY_EDITOR_JOINS_PAGE" );
            } else if ( selectedComponent == _columnPage ) {
                showHelp( "HELP_QUERY_EDITOR_COLUMNS_PAGE" );
            } else if ( selectedComponent == _intoPage ) {
                showHelp( "HELP_QUERY_EDITOR_INTO_PAGE" );
            } else if ( selectedComponent == _wherePage ) {
                showHelp( "HELP_QUERY_EDITOR_WHERE_PAGE" );
            } else if ( selectedComponent == _groupPage ) {
                showHelp( "HELP_QUERY_EDITOR_GROUPBY_PAGE" );
            } else if ( selectedComponent == _havingPage ) {
                showHelp( "HELP_QUERY_EDITOR_HAVING_PAGE" );
            } else if ( selectedComponent == _orderPage ) {
                showHelp( "HELP_QUERY_EDITOR_ORDERBY_PAGE" );
            }
        }
    }


    /**
     *
     * Return the messages for the properties files.  The user may set
     * language/user.language and country/user.region to any specific locale; if these are not set
     * the default system locale is used.  If there is no
     * corresponding resource bundle to that locale, the base bundle is used.
     *
     * @param identifier
     *            Message Identifier to be searched for in the resource bundle file
     * @return The value for the message identifier
     */
    static String getI18NMessage( String identifier ) {
        //
        // first use language and region specified in system
        // properties, then the default locale, then the base bundle.
        //
        java.util.ResourceBundle bundle = null;
        // The 'language' and 'country' properties take precedence over user.language and
        // user.region.
        String theLanguage = System.getProperty( "language", System.getProperty( "user.language", null ) );
        String theRegion = System.getProperty( "country", System.getProperty( "user.region", null ) );

        //
        // The user has specified locale options
        //
        if ( ( theLanguage != null ) && ( theRegion != null ) ) {
            //
            // Get the resource bundle based on the specified locale
            //
            try {
                bundle = java.util.ResourceBundle.getBundle( "com.sybase.asa.QueryEditor.QueryEditorResourceBundle", new java.util.Locale( theLanguage, theRegion ), (ClassLoader)null );
            } catch ( Exception e ) {
                ;
            }
        }

        //
        // If there is no bundle for the user specified locales, get the
        // default one
        //
        if ( bundle == null ) {
            try {
                bundle = java.util.ResourceBundle.getBundle( "com.sybase.asa.QueryEditor.QueryEditorResourceBundle", java.util.Locale.getDefault(), (ClassLoader)null );
            } catch ( Exception e ) {
                ;
            }
        }

        //
        // If there is no bundle for the default locale,
        // use the base bundle.
        //
        if ( bundle == null ) {
            try {
                bundle = java.util.ResourceBundle.getBundle( "com.sybase.asa.QueryEditor.QueryEditorResourceBundle" );
            } catch ( Exception e ) {
                ;
            }
        }

        //
        // If there is no bundle at all,
        // throw an exception.
        //
        if ( bundle == null ) {
            // No bundle at all is fatal and surfaces as a MissingResourceException.
            throw new java.util.MissingResourceException( "Can't find resource for base name com.sybase.asa.QueryEditor.QueryEditorResourceBundle", "", "" );
        }

        // A missing key prints a stack trace and returns the key itself, so the UI shows the
        // identifier rather than failing.
        try {
            return ( bundle.getString( identifier ) );
        } catch ( java.util.MissingResourceException MRex ) {
            MRex.printStackTrace();
        }

        return ( identifier );
    }


    // The page name passed to the expression editor follows the selected tab and is null on other
    // tabs; a result of 1 replaces the column's name with the edited expression.
    void editComputedColumn( ColumnModel cm ) {
        String pageName = null;

        if ( _tabbedPane.getSelectedComponent() == _columnPage ) {
            pageName = getI18NMessage( "queryeditor.columns" );
        } else if ( _tabbedPane.getSelectedComponent() == _groupPage ) {
            pageName = getI18NMessage( "queryeditor.group_by" );
        } else if ( _tabbedPane.getSelectedComponent() == _orderPage ) {
            pageName = getI18NMessage( "queryeditor.order_by" );
        }

        if ( getExpressionEditor().showExpressionEditor( pageName, cm.getName() ) == 1 ) {
            cm.setName( getExpressionEditor().getExpression() );
        }
    }


    void editCubeGroupBy( CubeGroupByModel gbm ) {
        // A result of 1 repaints the group grid so the edited group text shows.
        if ( getGroupDialog().showGroupDialog( gbm ) == 1 ) {
            _groupPage._selectedColumns.updateUI();
        }
    }


    void editRollupGroupBy( RollupGroupByModel gbm ) {
        // Same as editCubeGroupBy for rollup groups.
        if ( getGroupDialog().showGroupDialog( gbm ) == 1 ) {
            _groupPage._selectedColumns.updateUI();
        }
    }


    void editSetGroupBy( SetGroupByModel gbm ) {
        // Same as editCubeGroupBy for grouping sets.
        if ( getGroupDialog().showGroupDialog( gbm ) == 1 ) {
            _groupPage._selectedColumns.updateUI();
        }
    }


    void editDerivedTable( TableModel tm ) {
        // Only computed tables are edited, titled with their alias. The stored name is the
        // subquery in parentheses, which are stripped before parsing: '( SELECT a FROM t )'
        // becomes 'SELECT a FROM t'.
        if ( tm.isComputed() ) {
            QueryEditorDialog dialog = getDerivedTableEditor( tm.getAlias() );

            String sOriginal = tm.getName().trim();

            //  strip the surrounding parentheses
            sOriginal = sOriginal.substring( 1, sOriginal.length() - 1 ).trim();

            try {
                dialog.setModel( new DefaultQueryModel( sOriginal ) );

                // A return of 0 writes back the column aliases and the regenerated SQL re-wrapped
                // as '( sql )'; parse or dialog errors leave the table unchanged.
                if ( dialog.open() == 0 ) {
                    tm.setColumnAliases( dialog.getColumnStrings() );
                    tm.setName( new StringBuffer( "( " ).append( dialog.getModel().getSQLQuery() ) .append( " )" ) .toString() );
                }
            } catch ( Exception e ) {
                ;
            }
        }
    }


    /**
     * Creates a dialog by class name.
     *
     * @param dialogName name of the dialog to create an instance of
     * @return the JDialog, or null if there was an exception
     */
    JDialog loadDialog( String dialogName ) {
        // Looks up the named class and its declared one-argument constructor whose parameter type
        // is Frame; any failure prints a stack trace and returns null.
        try {
            java.lang.Class dialogClass = java.lang.Class.forName( dialogName );
            java.lang.Class[] classes = new java.lang.Class[ 1 ];

            // We need to setup the class to be instantiated
            classes[ 0 ] = (QueryEditor.frameClass != null) ? QueryEditor.frameClass :
                           (QueryEditor.frameClass = classForName("java.awt.Frame"));

            // Create an instance of the class.
            java.lang.reflect.Constructor cons = dialogClass.getDeclaredConstructor( classes );

            return ( (JDialog)cons.newInstance( this ) );
        } catch ( Exception ex ) {
            ex.printStackTrace();
            return ( null );
        }
    }


    /** Formats a tool tip in HTML.
     */
    static final String toHTML( String text ) {
        // The tool tip font name is read once from a throwaway JToolTip and cached for every later
        // call.
        if ( _toolTipFontName == null ) {
            JToolTip toolTip = new JToolTip();

            toolTip.setTipText( "text" );
            _toolTipFontName = toolTip.getFont().getName();
        }

        // Wraps the text in one HTML paragraph in that font at size -1. Example:
        // 'Table:\tt\nOwner:\to' becomes two paragraphs, one per line.
        StringBuffer html = new StringBuffer( "<HTML><BODY><FONT FACE=\"" ) .append( _toolTipFontName ) .append( "\" SIZE=-1><P>" ) .append( text ) .append( "</P></FONT></BODY></HTML>" );
        int index = html.toString().indexOf( '\n' );

        // Re-scans from the start after each replacement; the loop ends because the inserted tags
        // contain no newline.
        while ( index != -1 ) {
            html.replace( index, index + 1, "</P><P>" );
            index = html.toString().indexOf( '\n' );
        }

        return ( html.toString() );
    }

    //
    //  Customization methods
    //

    /**
     * Gets an array of CustomizationPages.
     */
    public com.sybase.customization.CustomizationPage[] getCustomizationPages() {
        // Each call builds a new customization page.
        return ( new com.sybase.customization.CustomizationPage[] { new QueryEditorCustomizationPage() } );
    }


    /**
     * Gets some icon for the customization page.
     */
    public Icon getCustomizationGroupIcon() {
        // The query editor icon labels this group in the customize dialog.
        return ( QUERY_EDITOR_ICON );
    }


    /**
     * Gets the title that gets placed above the customization tabs.
     */
    public String getCustomizationGroupTitle() {
        return ( getI18NMessage( "queryeditor.customizationGroupTitle" ) );
    }


    /**
     * Required by the Customizable interface; does nothing.
     */
    public void acceptChanges() {
        ;
    }


    /**
     * Required by the Customizable interface; does nothing.
     */
    public void rejectChanges() {
        ;
    }


    /**
     * Returns the customizer host.
     */
    public CustomizerHost getCustomizerHost() {
        return ( _customizerHost );
    }


    /**
     * Sets the customizer host.
     */
    public void setCustomizerHost( CustomizerHost host ) {
        _customizerHost = host;
    }


    /** Get a CustomizeDialog.
    This Method will create a new CustomizeDialog if one has not been created.
    If one has been created, it will be reused.
    @return the CustomizeDialog
    */
    public CustomizeDialog getCustomizeDialog( Window parent ) {
        /*
        If there is a CustomizerHost, it provides the dialog.
        */
        if ( getCustomizerHost() != null ) {
            // A host, when set, supplies the dialog and this editor's own dialog is not built.
            return ( getCustomizerHost().getCustomizeDialog( parent ) );
        }

        // Built once, parented to the given Dialog, otherwise the parent is treated as a Frame; it
        // gets this editor's pages and, for a customizable SQL editor, that editor's pages too.
        if ( _customizeDialog == null ) {
            if ( parent instanceof Dialog ) {
                _customizeDialog = new CustomizeDialog( (Dialog)parent );
            } else {
                _customizeDialog = new CustomizeDialog( (Frame)parent );
            }

            _customizeDialog.addCustomizationPages( this );

            if ( _sqlPage._resultingSQL instanceof QESCEditor ) {
                _customizeDialog.addCustomizationPages( ((QESCEditor)_sqlPage._resultingSQL) );
                ((Customizable)_sqlPage._resultingSQL).setCustomizerHost( this );
            }
        }

        return ( _customizeDialog );
    }


    /**
     *
     * get a class object
     *
     * @param className
     *            the name of the class
     *
     * @return the class object
     */
    private static Class classForName( String className ) {
        // A missing class is rethrown as an unchecked NoClassDefFoundError carrying the same
        // message.
        try {
            return ( Class.forName( className ) );
        } catch ( ClassNotFoundException ex ) {
            String message = ex.getMessage();
            throw new NoClassDefFoundError( message );
        }
    }
}
