/*
 * A details-tab panel that shows one database's deadlock information as a graph. The first onOpen
 * loads the deadlock data and binds a print item to the graph's popup menu; later opens only
 * record the container. The Clear button clears deadlock information on the server and refreshes
 * the database node, and the Settings button opens the database properties dialog. Printing uses
 * command id 3019 from both the toolbar button and the popup item; the inner details container
 * handles that id itself and passes every other command to the container saved in onOpen.
 */
package com.sybase.asa.plugin;

import com.sybase.JGraph.Node;
import com.sybase.asa.DeadlockedConnection;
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
import com.sybase.util.DialogUtils;
import com.sybase.util.SybMenuItem;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.JComponent;
import javax.swing.JFrame;

/**
 * Deadlocks Details Panel
 *         
 */
class DeadlocksDetailsPanel extends DeadlocksPanel implements SCDetailsPanel4, ActionListener
{
    /**
     * Assigned in onOpen; the inner container's default command case and its getContextMenu both
     * delegate to it, so they depend on onOpen having run.
     */
    private SCContainer5 _container = null; 
    private DatabaseBO _databaseBO = null; 
    /**
     * Ensures deadlock data is loaded only on the first onOpen; releaseAllResources resets it.
     */
    private boolean _isOpen = false; 

    private DeadlocksDetailsContainer _deadlocksDetailsContainer =
        new DeadlocksDetailsContainer(Support.getString("TABP_DEADLOCKS")); 

    /**
     * Command id 3019 must match the case in DeadlocksDetailsContainer.onCommand and the id
     * returned by getEnabledContextCmdIds.
     */
    private SQLAnyToolBarButton _printToolBarButton =
        new SQLAnyToolBarButton(3019, SQLAnyImageLoader.getImageIcon("print",
            1000), Support.getString("TTIP_PRINT"));

    /**
     * actionPerformed identifies the print item as index 0 of this array.
     */
    private SybMenuItem[] _boundMenuItems =
        {
            new SybMenuItem(Support.getString("DATABASE_CTXT_MENE_PRINT")),
    };

    DeadlocksDetailsPanel(DatabaseBO databaseBO)
    {
        _databaseBO = databaseBO;
        // getEmptyMessage reads _databaseBO, so the field has to be assigned before this line.
        _mlLabel.setText(getEmptyMessage());
        _clearBtn.setVisible(true);
        _settingsBtn.setVisible(true);
        _clearBtn.addActionListener(this);
        _settingsBtn.addActionListener(this);
        _boundMenuItems[0].addActionListener(this);
    }

    String getEmptyMessage()
    {
        try
        {
            // With deadlock collection enabled, the message invites a refresh. When it is
            // disabled, or the check throws, the superclass message is returned instead.
            if (_databaseBO.getDatabase().isDeadlockInformationCollectionEnabled())
                return Support.getString("DEADLOCKS_TABP_SENT_EMPTY_REFRESH");

        }
        catch (SAException e)
        {
            Support.handleSAException(e, Support.getString("DEADLOCK_ERRM_INFO_FAILED"));
        }
        return super.getEmptyMessage();
    }

    public void onOpen(SCContainer container)
    {
        // The container is recorded on every call, even when the panel is already open; it must be
        // an SCContainer5, or the cast throws.
        _container = (SCContainer5) container;
        if (!_isOpen)
        {
            _isOpen = true;
            try
            {
                load(_databaseBO.getDatabase().getDeadlockInformation());
                // The popup items are bound only after a successful load. If
                // getDeadlockInformation throws, _isOpen is already true, so later opens do not
                // retry the load.
                _graph.setBoundPopupMenuItems(_boundMenuItems);
            }
            catch (SAException e)
            {
                Support.handleSAException(e, Support.getString("DEADLOCK_ERRM_INFO_FAILED"));
            }
        }

    }

    public String getPanelName()
    {
        return Support.getString("TABP_DEADLOCKS");
    }

    /**
     * Always lets the tab be deactivated.
     */
    public boolean onKillActiveNotification()
    {
        return true;
    }

    public void onKillActive()
    {
    }

    public JComponent getJComponent()
    {
        return this;
    }

    public SCDetailsContainer getSCDetailsContainer()
    {
        return _deadlocksDetailsContainer;
    }

    public void onSetActive()
    {
        // focus so enable/disable commands
        if (_graph != null)
            _graph.requestFocus();
    }

    public void setViewerManager(SCViewerManager viewerManager)
    {
    }

    public void setSCDetailsContainer(SCDetailsContainer detailsContainer)
    {
    }

    /**
     * This callback does nothing; detaching listeners and dropping references is done by
     * releaseAllResources.
     */
    public void releaseResources()
    {
    }

    public void setPanelName(String panelName)
    {
    }

    public void refresh()
    {
    }

    public void redisplayItem(SCItem item)
    {
    }

    public void addItem(SCItem item)
    {
    }

    public void deleteItem(SCItem item)
    {
    }

    public void selectFirstItem()
    {
    }

    public void selectAllItems()
    {
    }

    public void invertSelectedItems()
    {
    }

    // from ActionListener
    public void actionPerformed(ActionEvent event)
    {
        // Clear
        //
        if (event.getSource() == _clearBtn)
        {
            try
            {
                // The deadlock data is cleared on the server first; the database node is refreshed
                // only if the clear succeeded.
                _databaseBO.getDatabase().clearDeadlockInformation();
                _databaseBO.refresh();
            }
            catch (SAException e)
            {
                Support.showSAException(e, Support.getString("DATABASE_ERRM_DEADLOCK_CLEAR_FAIL"));
            }
        }
        // Settings
        //
        else if (event.getSource() == _settingsBtn)
        {
            DatabaseProperties.showDialog(Support.getViewerSupport().getViewerFrame(), _databaseBO,
                1);
        }
        // Print
        //
        else if (event.getSource() == _boundMenuItems[0])
        {
            // The popup print item goes through the same command path as the toolbar button,
            // passing id 3019 with no selected items.
            _deadlocksDetailsContainer.onCommand(Support.getViewerFrame(), 3019, null, 0);
        }
    }

    /**
     * Rebuilds the graph in two passes. The first adds a node for every DeadlockedConnection, and
     * the second adds waiting-to-owning edges. Edges are added only after all nodes exist, so an
     * owner listed after its waiter can still be found. Input that is not an ArrayList leaves the
     * graph empty, and list elements of other types are skipped.
     */
    private void setupGraphModel(Object object)
    {
        Node waitingNode = null;
        Node owningNode = null;
        // The model is cleared first, so repeated calls replace the graph instead of adding to it.
        _model.clear();

        if (object instanceof ArrayList)
        {
            // Add all of the nodes
            for (int i = 0; i < ((ArrayList) object).size(); i++)
            {
                final Object o = ((ArrayList) object).get(i);
                if (o instanceof DeadlockedConnection)
                {
                    DeadlockedConnection deadlockObject =
                        (DeadlockedConnection) o;

                    _model.addNode(deadlockObject);

                }
            }
            // Now add conections between the nodes
            for (int connIdx = 0; connIdx < ((ArrayList) object).size(); connIdx++)
            {
                final Object obj = ((ArrayList) object).get(connIdx);
                if (obj instanceof DeadlockedConnection)
                {
                    DeadlockedConnection deadlockObj =
                        (DeadlockedConnection) obj;

                    waitingNode =
                        _model.getNode(String.valueOf(deadlockObj.waitingConnectionId));

                    owningNode =
                        _model.getNode(String.valueOf(deadlockObj.owningConnectionId));
                
                    // An edge is added only when both connection ids resolve to nodes; a reference
                    // to a connection that is not in the list produces no edge.
                    if (waitingNode != null && owningNode != null)
                    {
                        _model.addConnection(waitingNode, owningNode,
                            "");
                    }
                }
            }
        }
    }

    /**
     * Listeners are detached first so that no button or menu event reaches the panel while its
     * fields are being nulled. The component tree is emptied last.
     */
    void releaseAllResources()
    {
        _clearBtn.removeActionListener(this);
        _settingsBtn.removeActionListener(this);
        _boundMenuItems[0].removeActionListener(this);
        super.releaseResources();
        _printToolBarButton.releaseResources();
        _printToolBarButton = null;
        _isOpen = false;
        _container = null; 
        // The details container is released and its reference dropped, so this block does not run
        // again while the field is null.
        if (_deadlocksDetailsContainer != null)
        {
            _deadlocksDetailsContainer.releaseResources();
            _deadlocksDetailsContainer = null; 
        }

        _databaseBO = null; 

        DialogUtils.removeComponents(this); 
    }

    /**
     * Supplies the tab's print button and command, and passes other commands and the context menu
     * to the container saved in onOpen.
     */
    class DeadlocksDetailsContainer extends SQLAnyBaseDetailsContainer
    {
        DeadlocksDetailsContainer(String property)
        {
            super(property, null);
        }

        public void onCommand(JFrame frame, int cmd, Enumeration items, int srcType)
        {            
            switch (cmd)
            {               
                case 3019:
                {
                    // Prints the graph using the database name as the title; the printing dialog
                    // is created for the same frame and graph.
                    _graph.print(frame, _databaseBO.getDatabase().getName(), PrintingDialog.create(frame, _databaseBO.getDatabase().getName(), _graph));
                }
                break;
            
                default :
                    // Any command other than print is handed to the outer container recorded by
                    // onOpen.
                    _container.onCommand(frame, cmd, items, srcType);
            }
        }

        public SCToolBarButton[] getContextToolBarButtons()
        {
            return new SCToolBarButton[] { _printToolBarButton };
        }

        public int[] getEnabledContextCmdIds()
        {
            // Print, id 3019, is the only context command this container enables.
            return new int[] { 3019 };
        }

        public SCMenu getContextMenu(boolean includeToolMenuItems, Enumeration selectedItems)
        {
            // The tab has no menu of its own; the outer container builds it from the selected
            // items.
            return _container.getContextMenu(includeToolMenuItems, selectedItems);
        }

        public boolean open()
        {
            return true;
        }

        public void populate() throws SQLAnyException
        {
        }

        public SCProfile getSCProfile()
        {
            return Support.getProfile();
        }
    }
}
