/*
 * Shows a database's tables and foreign keys as an entity-relationship graph in a details tab, and
 * lets the user choose which tables appear, print the diagram, and jump from a table or key to its
 * place in the table tree. onOpen builds the JGraph and its DefaultModel once, and onSetActive
 * must run after it because it clears and refills that model without a null check. When flagged
 * for refresh, onSetActive reads the foreign keys, then the tables (filtered by a saved table
 * list), adds tables and then connections to the model, and restores a layout saved in the
 * profile; onKillActive writes that layout back. Toolbar buttons, bound popup items and the nested
 * details container all route commands through ERDetailsContainer.onCommand, and
 * releaseAllResources tears everything down.
 */
package com.sybase.asa.plugin;

import com.sybase.JGraph.Connection;
import com.sybase.JGraph.ConnectionComponent;
import com.sybase.JGraph.DbColumnProperties;
import com.sybase.JGraph.DbNodeComponent;
import com.sybase.JGraph.DbNodeRenderer;
import com.sybase.JGraph.DbTableProperties;
import com.sybase.JGraph.DefaultConnectionComponent;
import com.sybase.JGraph.DefaultConnectionRenderer;
import com.sybase.JGraph.DefaultModel;
import com.sybase.JGraph.JGraph;
import com.sybase.JGraph.Node;
import com.sybase.asa.Database;
import com.sybase.asa.ERDiagramColumn;
import com.sybase.asa.ERDiagramForeignKey;
import com.sybase.asa.ERDiagramTable;
import com.sybase.asa.SAException;
import com.sybase.central.SCContainer;
import com.sybase.central.SCContainer5;
import com.sybase.central.SCDetailsContainer;
import com.sybase.central.SCDetailsPanel4;
import com.sybase.central.SCItem;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCToolBarButton;
import com.sybase.central.SCViewerManager;
import com.sybase.sqlanywhere.plugin.PrintingDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDetailsContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.DialogUtils;
import com.sybase.util.SybMenuItem;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.ToolTipManager;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.xml.sax.SAXException;

/**
 * This details panel manages a generic database entity relationship diagram.
 */
class ERDiagramDetailsPanel extends JPanel implements SCDetailsPanel4, ActionListener
{
    /**
     * Set on each onOpen call by casting the given container, so a container that is not an
     * SCContainer5 raises ClassCastException; null before onOpen and after releaseAllResources,
     * yet onCommand and getContextMenu delegate to it.
     */
    private SCContainer5            _container;
    private DatabaseBO              _databaseBO;
    private Database                _database;
    /**
     * Makes onOpen build the layout and graph only once; releaseAllResources sets it back to
     * false.
     */
    private boolean                 _isOpen;
    /**
     * Cleared only at the end of a full rebuild in onSetActive; the early returns on SAException
     * leave it true, so the next activation tries again.
     */
    private boolean                 _needsRefresh;
    /**
     * Created together with _model in onOpen and null until then; onKillActive and
     * releaseAllResources test it for null.
     */
    private JGraph                  _graph;
    private DefaultModel            _model;

    private ERDetailsContainer      _erDetailsContainer;
    private SQLAnyToolBarButton     _chooseTablesToolBarButton;
    private SQLAnyToolBarButton     _printToolBarButton;
    /**
     * Index 0 is choose tables and index 1 is print; actionPerformed matches event sources against
     * these two indexes, so the order must stay fixed.
     */
    private SybMenuItem[]           _boundMenuItems;

    /**
     * Suffix joined to the database name to form the profile key for the saved layout, e.g. a
     * database named "demo" uses "demo_ERDiagramLayout"; onSetActive reads this key and
     * onKillActive writes it.
     */
    private static final String ER_DIAGRAM_LAYOUT   = "_ERDiagramLayout";
    
    /**
     * This panel's details container manages commands taken on the entire
     * ERDiagram view.
     */
    class ERDetailsContainer extends SQLAnyBaseDetailsContainer
    {
        /**
         * Instantiate this class.
         *
         * @param   panelName       The name of this details container.
         */
        ERDetailsContainer(String panelName)
        {
            super(panelName, null);
        }

        /**
         * Open the specified item.
         *
         * @return true
         */
        public boolean open()
        {
            // Needs no work, so it always reports success.
            return true;
        }

        /**
         * Populate this details container.
         *
         * @throws  SQLAnyException
         */
        public void populate() throws SQLAnyException
        {
            // This method intentionally does nothing.
        }

        /**
         * Get the SCProfile used by this details container to store properties.
         */
        public SCProfile getSCProfile()
        {
            // Uses the same profile in which the panel stores its layout and chosen table list.
            return Support.getProfile();
        }

        /**
         * Handles the choose tables and print commands; all other commands
         * are passed on to the parent container.
         */
        public void onCommand(JFrame frame, int commandId,
                              Enumeration items, int iOpCode)
        {
            // Command 3020 opens the choose tables dialog and 3019 prints the graph; any other id
            // is passed on to _container, which is only set once onOpen has run.
            switch (commandId)
            {
            case 3020:
                if(ChooseTablesDialog.showDialog(frame, _database))
                {                                           
                    // Runs only when showDialog returns true; this method does not set
                    // _needsRefresh, so the diagram itself is rebuilt only on an activation after
                    // something else flags it.
                    _databaseBO.refresh();
                }
                break;
            case 3019:
                // The database name serves as the print title, and the printing dialog is built
                // from the same frame and graph; _graph exists only after onOpen.
                _graph.print(frame, _database.getName(), 
                    PrintingDialog.create(frame, _database.getName(), _graph));                    
                break;
            default:
                _container.onCommand(frame, commandId, items, iOpCode);
                break;
            }
        }

        /**
         * Returns the choose tables and print toolbar buttons.
         */
        public SCToolBarButton[] getContextToolBarButtons()
        {            
            SCToolBarButton[] buttons;

            // Order is choose tables, then print; after releaseAllResources both fields are null.
            buttons = new SCToolBarButton[]
            {
            _chooseTablesToolBarButton,
            _printToolBarButton
            };
            
            return buttons;
        }        


        /**
         * Return an array of MenuIds.
         */
        public int[] getEnabledContextCmdIds()
        {
            // These ids match the cases handled in onCommand and the ids given to the two toolbar
            // buttons.
            int[] ids = new int[]{
                3019,
                3020
            };
            
            return ids;
        }
              
        /**
         * Get the menu for the container.
         */
        public SCMenu getContextMenu(boolean isBound, Enumeration items)
        {
            SCMenu menu;
            
            // Uses the parent container's menu unchanged.
            menu = _container.getContextMenu(isBound, items);
            
            //No changes to be made to menu so return menu.
            return menu;
        }
    }
    
    /**
     * Instantiate this class.
     *
     * @param       databaseBO              The database whose tables are 
     *                                      managed by this details panel.
     */
    ERDiagramDetailsPanel(DatabaseBO databaseBO)
    {
        // Starts true so the first onSetActive builds the diagram.
        _needsRefresh = true;
        _model = null;
        _graph = null;
        _isOpen = false;
        _databaseBO = databaseBO;
        _database = databaseBO.getDatabase();
        // Named from the same string key that getPanelName returns.
        _erDetailsContainer = new ERDetailsContainer(
                                    Support.getString("TABP_ER_DIAGRAM"));
        // Command id 3020 ties this button to the choose tables case in onCommand.
        _chooseTablesToolBarButton = new SQLAnyToolBarButton(
                3020,
                SQLAnyImageLoader.getImageIcon(
                        "erdiagram", 
                        1000), 
                Support.getString("TTIP_CHOOSE_TABLES"));    
        // Command id 3019 ties this button to the print case in onCommand.
        _printToolBarButton = new SQLAnyToolBarButton(
                3019,
                SQLAnyImageLoader.getImageIcon(
                        "print", 
                        1000),
                Support.getString("TTIP_PRINT"));
        // These items are handed to the graph in onOpen as its bound popup items; their clicks
        // reach actionPerformed.
        _boundMenuItems = new SybMenuItem[]{
                new SybMenuItem(Support.getString(
                                        "DATABASE_CTXT_MENE_CHOOSE_TABLES")),
                new SybMenuItem(
                        Support.getString("DATABASE_CTXT_MENE_PRINT"))
            };
                                       
        
        // Both listeners are removed again in releaseAllResources.
        _boundMenuItems[0].addActionListener(this);
        _boundMenuItems[1].addActionListener(this);
    }
    
    /**
     * Returns whether the details panel must be recomputed.
     */
    public boolean needsRefresh()
    {
        return _needsRefresh;
    }
    
    /**
     * This forces the details panel to be recomputed.
     */
    public void setRefresh()
    {
        // Only sets the flag; the rebuild itself happens on the next onSetActive.
        _needsRefresh = true;
    }    
    
    /**
     * This is called when the details panel is opened.
     * 
     * @param   container       the SCContainer for that the details panel
     *                          exists.
     */
    public void onOpen(SCContainer container)
    {
        GridBagLayout           gb;
        GridBagConstraints      gc;

        // Reassigned on every call, even when already open, so command and menu delegation use the
        // latest container.
        _container = (SCContainer5) container;
        
        // The layout, graph and model are created only on the first open after construction or
        // after releaseAllResources.
        if(_isOpen == false)
        {
            // Build a full size tab on first access
            gb = new GridBagLayout();
            gc = new GridBagConstraints();
            setLayout(gb);
            gc.anchor = GridBagConstraints.NORTHWEST;
            gc.fill = GridBagConstraints.BOTH;
            // Zero is GridBagConstraints.REMAINDER, so the graph spans the remaining row and
            // column, and the 1.0 weights give it all extra space.
            gc.gridheight = 0;
            gc.gridwidth = 0;
            gc.gridx = 0;
            gc.gridy = 0;
            gc.ipadx = 0;
            gc.ipady = 0;
            gc.weightx = 1.0;
            gc.weighty = 1.0;
            
            _model = new DefaultModel();
            _graph = new JGraph(false);
            _graph.setModel(_model);
            _graph.setEditable(false);
            // Custom renderers make each table node and each connection an ER component whose
            // popup adds a go-to item.
            _graph.setNodeRenderer(new ERDbNodeRenderer());
            _graph.setConnectionRenderer(new ERConnectionRenderer());
            _graph.setBoundPopupMenuItems(_boundMenuItems);

            add(_graph, gc);
            _isOpen = true;
            
            // Forces the next onSetActive to fill the newly created, empty model.
            _needsRefresh = true;
        }
    }

    /**
     * Returns the panel name.
     */
    public String getPanelName()
    {
        return Support.getString("TABP_ER_DIAGRAM");
    }
    
    /**
     * On kill active notification.
     * 
     * @return true
     */
    public boolean onKillActiveNotification()
    {
        ToolTipManager toolTipManager = ToolTipManager.sharedInstance();

        // Puts the shared tooltip dismiss delay back to 4000 ms; onSetActive raises it to 10000 ms
        // while this tab is active, and the shared instance affects every tooltip in the
        // application.
        toolTipManager.setDismissDelay(4000);
        
        return true;
    }
    
    /**
     * Return the JComponent.
     */
    public JComponent getJComponent()
    {
        return this;
    }
    
    /**
     * Returns the details container.
     */
    public SCDetailsContainer getSCDetailsContainer()
    {     
       return _erDetailsContainer;
    }
    
    /**
     * The panel is being made active.
     */
    public void onSetActive()
    {
        ArrayList<TableRelationship>    connections;
        ArrayList                       prev;
        Hashtable                       relatedTableNames;
        ArrayList<DbTableProperties>    connectedTables;
        Node                source;
        Node                destination;
        ToolTipManager      toolTipManager;
        String              prevTblsStr;
        String              node_name;
        String              orig_table_display_name;
        String              ref_table_display_name;
        
        toolTipManager = ToolTipManager.sharedInstance();

        // Tooltips stay 10 seconds while the tab is active so the table-style foreign key tooltips
        // from getToolTip remain readable.
        toolTipManager.setDismissDelay(10000);        
        
        // Without the flag, activation only restores focus and keeps the existing diagram and
        // layout.
        if(_needsRefresh == true)
        {
            connections = new ArrayList<TableRelationship>();
            prev = new ArrayList();
            relatedTableNames = new Hashtable();
            connectedTables = new ArrayList<DbTableProperties>();
            // Clears before any database read, so a failed read leaves an empty diagram.
            _model.clear();

            try
            {
                // First pass: each foreign key becomes a TableRelationship keyed by display names,
                // the same form used as node names later, so getNode can find both ends.
                for(ERDiagramForeignKey fk : _database.getERDiagramConnections())
                {
                    orig_table_display_name = 
                            TableBO.getDisplayName(fk.getForeignTableName(),
                                                   fk.getForeignTableOwner());
                    ref_table_display_name =  
                            TableBO.getDisplayName(fk.getPrimaryTableName(),
                                                   fk.getPrimaryTableOwner());

                    connections.add(
                            new TableRelationship(orig_table_display_name,
                                                  ref_table_display_name,
                                                  fk.getName()));
                    // The Hashtable is used as a set of every table on either end of any key; a
                    // table in several keys is stored once.
                    relatedTableNames.put(orig_table_display_name,
                                          orig_table_display_name);
                    relatedTableNames.put(ref_table_display_name,
                                          ref_table_display_name);
                }
            }
            catch(SAException e)
            {
                // Returns before _needsRefresh is cleared, so the model stays empty and the
                // rebuild is retried on the next activation.
                Support.handleSAException(e, Support.getString(
                                                      "FKEY_ERRM_LOAD_SET_FAILED"));                
                return;
            }
            
            // The chosen table list is stored under the database name plus
            // "_PreviousERDiagramTables".
            prevTblsStr = 
                    Support.getProfile().readString(_database.getName() +
                            "_PreviousERDiagramTables");

            // When the entry is missing or empty, prev stays an empty list, which the filter below
            // treats as showing every table.
            if(prevTblsStr != null && prevTblsStr.length() > 0)
            {
                prev = SQLAnyUtils.parseProfileStringListIntoArrayList(
                                                              prevTblsStr);                    
            }

            try
            {
                for(ERDiagramTable tbl : _database.getERDiagramInformation())
                {
                    ERDiagramColumn column;
                    ArrayList fields = tbl.getColumns();
                    int nColumns = fields.size();

                    node_name =
                            TableBO.getDisplayName(tbl.getName(), tbl.getOwner());
                
                    // A table is shown when it is in the saved list, or when the list is empty;
                    // e.g. a saved list of "a" and "b" shows just those two, an empty list shows
                    // all tables.
                    if(prev.contains(node_name) ||
                                            prev.isEmpty())
                    {
                        // One column property per column, in the order getColumns returns them,
                        // with a primary key flag.
                        DbColumnProperties cp[] = 
                                        new DbColumnProperties[nColumns];

                        for(int i = 0; i < nColumns; i++)
                        {
                            column = 
                                (ERDiagramColumn)fields.get(i);

                            cp[i] =
                                new DbColumnProperties(column.getName(), 
                                        column.getDisplayDataType(), 
                                        column.isInPrimaryKey());
                        }

                        // The tooltip is null for a table that is never the referencing side of a
                        // key.
                        DbTableProperties tp =
                            new DbTableProperties(
                                node_name, cp,
                                            getToolTip(node_name, connections));

                        // Tables on either end of any foreign key are held back, so unrelated
                        // tables enter the model first and related ones after them.
                        if(relatedTableNames.get(node_name) != null)
                        {
                            connectedTables.add(tp);
                        }
                        else
                        {
                            _model.addNode(tp);
                        }                    
                    }
                }
            }
            catch(SAException e)
            {
                Support.handleSAException(e, Support.getString(
                                                      "TABLE_ERRM_LOAD_SET_FAILED"));
                return;
            }
            
            for(DbTableProperties tp : connectedTables)
            {
                _model.addNode(tp);                
            }

            // Connections are resolved by node name; if either end was filtered out, getNode
            // returns null and the key is skipped, e.g. a key from orders to customer is dropped
            // when only orders is chosen.
            for(TableRelationship tr : connections)
            {
                source = _model.getNode(tr.sourceTableName);
                destination = _model.getNode(tr.destinationTableName);

                if(source != null && destination != null)
                {
                    // The referencing table is the connection's origin and the primary table its
                    // destination; ERConnectionComponent.open relies on the origin being the
                    // referencing table.
                    _model.addConnection(source, destination, 
                                         tr.foreignKeyName);
                }
            }

            try
            {
                // Any exception while applying the saved layout is ignored, so a missing or
                // unreadable entry still leaves a usable diagram placed by the graph's own rules.
                _graph.setNodeLayout(
                        Support.getProfile().readString(
                                _database.getName() + ER_DIAGRAM_LAYOUT));
            }
            catch(IOException ex)
            {
            }
            catch(ParserConfigurationException pe)
            {
            }
            catch(SAXException se2)
            {
            }
            catch(Exception ex)
            {            
            }
            
            // Cleared only after tables, connections and layout have all been applied.
            _needsRefresh = false;
        }

        // Runs on every activation, whether or not a rebuild happened.
        _graph.requestFocus();
    }
    
    /**
     * The panel is being made inactive.
     */
    public void onKillActive()
    {
        // No graph exists before the first onOpen or after releaseAllResources, so there is no
        // layout to save.
        if(_graph != null)
        {
            try
            {
                // Saved under the same key that onSetActive reads; failures to serialize the
                // layout are ignored and the previous saved value stays.
                Support.getProfile().writeString(_database.getName() + 
                        ER_DIAGRAM_LAYOUT, _graph.getNodeLayout());
            }
            catch(ParserConfigurationException ex)
            {
            }
            catch(TransformerException ex)
            {
            }
        }
    }

    /**
     * This does nothing.
     */
    public void setViewerManager(SCViewerManager manager)
    {
    }
    
    /**
     * This does nothing.
     */
    public void setSCDetailsContainer(SCDetailsContainer container)
    {
    }

    /**
     * This does nothing.
     */
    public void releaseResources()
    {
    }
    
    /**
     * This does nothing.
     */
    public void setPanelName(String panelName)
    {
    }
        
    /**
     * This does nothing.
     */
    public void refresh()
    {
    }

    /**
     * This does nothing.
     */
    public void redisplayItem(SCItem item)
    {
    }

    /**
     * This does nothing.
     */
    public void addItem(SCItem item)
    {
    }
    
    /**
     * This does nothing.
     */
    public void deleteItem(SCItem item)
    {
    }

    /**
     * This does nothing.
     */
    public void selectFirstItem()
    {
    }

    /**
     * This does nothing.
     */
    public void selectAllItems()
    {
    }

    /**
     * This does nothing.
     */
    public void invertSelectedItems()
    {
    }

    /**
     * Handle menu item actions.
     */
    public void actionPerformed(ActionEvent e)
    {
        // Matches by identity against the two bound items and sends the same command ids as the
        // toolbar buttons, with no items and op code 0.
        if(e.getSource() == _boundMenuItems[0])
        {
            _erDetailsContainer.onCommand(Support.getViewerFrame(), 
                    3020, null, 0);
        }
        else if(e.getSource() == _boundMenuItems[1])
        {
            _erDetailsContainer.onCommand(Support.getViewerFrame(), 
                    3019, null, 0);
        }
    }
    
    /**
     * Structure to hold a table relationship.
     */
    private class TableRelationship
    {
        /**
         * Display names as built in onSetActive: the source is the referencing table and the
         * destination the primary table.
         */
        String      sourceTableName;
        String      destinationTableName;
        String      foreignKeyName;
        
        TableRelationship(String source, 
                          String destination, String foreignKeyName)
        {
            this.sourceTableName = source;
            this.destinationTableName = destination;
            this.foreignKeyName = foreignKeyName;
        }
    }
    
    
    /**
     * Builds tooltip text that indicates what table relationships exist for a
     * table. Returns null if no relationships are found.
     *  
     * @return  tooltip text if an associations exist, null otherwise.
     */
    private String getToolTip(String tableName, 
                              ArrayList<TableRelationship> connections)
    {        
        // Created only on the first matching relationship, so null is returned when none match.
        StringBuilder buf =  null;
                
        for(TableRelationship tr : connections)
        {            
            // Only keys in which this table is the referencing side count; a table that is only
            // referenced gets no tooltip.
            if(tr.sourceTableName.equals(tableName))
            {
                if(buf == null)
                {
                    buf = new StringBuilder();
                    // The header row of key name and primary table name is written once, before
                    // the first data row; e.g. a table with two foreign keys yields the header
                    // plus two rows.
                    buf.append("<html><body style=\"margin:4pt\">");                    
                    
                    buf.append("<table border=0 cellspacing=0 cellpadding=0>");
                    
                    buf.append("<tr><td><b>");
                    buf.append(Support.getString(
                                         "TBLH_FOREIGN_KEY_NAME"));
                    buf.append("</b></td>");
                    buf.append("<td>&nbsp;</td>");
                    buf.append("<td><b>");
                    buf.append(Support.getString(
                                      "TBLH_PRIMARY_TABLE_NAME_FULL"));
                    buf.append("</b></td></tr>");
                }
                
                // Each row holds the key name, a spacer cell and the primary table's display name.
                buf.append("<tr><td>");                 
                buf.append(tr.foreignKeyName);
                buf.append("</td>");
                buf.append("<td>&nbsp;</td>");
                buf.append("<td>");
                buf.append(tr.destinationTableName);
                buf.append("</td></tr>");
            }
        }
        
        // The closing tags are added only when at least one row was written.
        if(buf != null)
        {            
            buf.append("</table>");                                
            buf.append("</body></html>");
            return buf.toString();
        }
        
        return null;
    }    
    
    /**
     * Release all instantiated resources.
     */
    void releaseAllResources()
    {        
        // Both buttons are released and dropped first; nothing here checks whether they were
        // already released.
        _chooseTablesToolBarButton.releaseResources();
        _chooseTablesToolBarButton = null;   
        
        _printToolBarButton.releaseResources();
        _printToolBarButton = null;
        
        // With _isOpen false, a later onOpen builds a new graph and model.
        _isOpen = false;
        _container = null;
        
        // _model is destroyed only when _graph exists, since onOpen creates the two together.
        if(_graph != null)
        {
            _graph.destroy();
            _model.destroy();
        }

        if(_erDetailsContainer != null)
        {
            _erDetailsContainer.releaseResources();
            _erDetailsContainer = null;   
        }
        
        _graph = null;
        _model = null;
        _databaseBO = null;
        _database = null;
        
        // Listeners are removed before the array is dropped, so the items no longer call back into
        // this panel.
        _boundMenuItems[0].removeActionListener(this);
        _boundMenuItems[1].removeActionListener(this);
        _boundMenuItems = null;
        
        DialogUtils.removeComponents(this);
    }    
    
    /**
     * Graph component for one table node, created by ERDbNodeRenderer, whose popup adds an item
     * that goes to the table in the table tree.
     */
    private class ERDbNodeComponent extends DbNodeComponent
                               implements ActionListener
    {
        /**
         * Each node component owns its own item and listener.
         */
        private SybMenuItem _gotoMenuItem = new SybMenuItem(
                                                Support.getString(
                                                "ER_DIAGRAM_MENU_GO_TO_TABLE"));

        public ERDbNodeComponent(Node node)
        {
            super(node);
            _gotoMenuItem.addActionListener(this);
        }
        
        /**
         * Looks up the TableBO in the table set by the node's DbTableProperties name, which is the
         * display name; when found, expands the set and selects it, and when not found does
         * nothing; an SQLAnyException is reported through Support.
         */
        public void open()
        {
            DbTableProperties tp;
            TableSetBO tsb = null;
            TableBO tb = null;
        
            try
            {
                tsb = _databaseBO.getTableSetBO();
                tp = (DbTableProperties)getAssociatedNode().getUserObject();

                tb = (TableBO)tsb.getItem(tp.getName());

                if(tb != null)
                {
                    tsb.expand();                    
                    tb.select();
                }
            }
            catch(SQLAnyException e)
            {
                Support.handleSQLAnyException(e);
            }
        }
        
        public void setPopup(JPopupMenu popup)
        {
            popup.addSeparator();
            // The separator and go-to item are added before the base class receives the popup.
            popup.add(_gotoMenuItem);
            super.setPopup(popup);

        }

        public void destroy()
        {
            super.destroy();

            // After a first destroy the item is null, so the listener removal is guarded.
            if(_gotoMenuItem != null)
            {
                _gotoMenuItem.removeActionListener(this);                
            }
            
            _gotoMenuItem = null;
        }

        public void actionPerformed(ActionEvent e)
        {
            // Only the component's own go-to item triggers open.
            if(e.getSource() == _gotoMenuItem)
            {
              this.open();
            }
        }
    }
    
    /**
     * Graph component for one foreign key connection, created by ERConnectionRenderer, whose popup
     * adds an item that goes to the key.
     */
    private class ERConnectionComponent extends DefaultConnectionComponent 
                                        implements ActionListener
    {
        private SybMenuItem _gotoMenuItem = new SybMenuItem(
                Support.getString("ER_DIAGRAM_MENU_GO_TO_FKEY"));
	
	public ERConnectionComponent(Connection assocConnection, 
                                     Component originComponent,
                                     Component destinationComponent)
	{
	    super(assocConnection, originComponent, destinationComponent);
            _gotoMenuItem.addActionListener(this);
	}

        /**
         * The connection's origin is the referencing table (onSetActive adds connections from it),
         * so that table is found by name, expanded and selected.
         */
        public void open()
        {
            TableSetBO tsb = null;
            TableBO tb = null;
            DbTableProperties tp;
            
            try
            {
                tsb = _databaseBO.getTableSetBO();
                tp = (DbTableProperties)getAssociatedConnection()
                            .getOrigin().getUserObject();

                tb = (TableBO)tsb.getItem(tp.getName());

                if(tb != null)
                {
                    tsb.expand();
                    tb.select();                
                    // Then switches to the foreign keys tab, chosen by its localized name.
                    Support.setSelectedDetailsTab(Support.getString(
                                                     "TABP_FOREIGN_KEYS"));
                }
            }
            catch(SQLAnyException e)
            {
                Support.handleSQLAnyException(e);                
            }            
        }	

        public void setPopup(JPopupMenu popup)
        {
            popup.addSeparator();
            popup.add(_gotoMenuItem);
            super.setPopup(popup);            
        }
        
        public void destroy()
        {
            super.destroy();
            // Unlike the node component, the listener removal here is not null-guarded.
            _gotoMenuItem.removeActionListener(this);            
            _gotoMenuItem = null;
        }

        public void actionPerformed(ActionEvent e)
        {            
            // Only the component's own go-to item triggers open.
            if(e.getSource() == _gotoMenuItem)
            {
              this.open();
            }
        }
    }    

    /**
     * Makes every connection in the graph an ERConnectionComponent, so each one gets its go-to
     * popup item.
     */
    private class ERConnectionRenderer extends DefaultConnectionRenderer
    {
    	public ConnectionComponent getConnectionRendererComponent(
                                       Connection connection,
                                       Component originComponent,
                                       Component destinationComponent)
    	{
    	    // A new component is created on each call.
    	    return new ERConnectionComponent(connection, 
                                             originComponent,
                                             destinationComponent);
    	}
    }    

    /**
     * Makes every table node in the graph an ERDbNodeComponent, so each one gets its go-to popup
     * item.
     */
    private class ERDbNodeRenderer extends DbNodeRenderer
    {
        public Component getNodeRendererComponent(JGraph graph, 
                                                  Node node)
        {
            return new ERDbNodeComponent(node);
        }            
    }
}
