/*
 * Represents a server message store in the plugin's tree and supplies its context menu, creation
 * menu, toolbar buttons, task lists and tabbed details panels. The panels for messages, clients,
 * destination aliases and connectors are created on first request and reused until close drops
 * them, so the next request builds new ones. Command ids from menus, toolbar buttons and task
 * items arrive at onCommand. It handles properties and the three create actions itself and passes
 * every other id to DatabaseBO. isNameInUse checks a candidate name against the connectors,
 * clients and destination aliases of the same store.
 */
package com.sybase.qanywhere.plugin;

import com.sybase.central.SCMenu;
import com.sybase.central.SCTaskItem;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCToolBarButton;
import com.sybase.central.viewer.SCImageLoader;
import com.sybase.qanywhere.ClientMetaData;
import com.sybase.qanywhere.Connector;
import com.sybase.qanywhere.DestinationAlias;
import com.sybase.qanywhere.QAException;
import com.sybase.qanywhere.ServerStore;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;

import java.util.Arrays;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.JFrame;

class ServerStoreBO extends DatabaseBO {
    /**
     * Filled by getDetailsPanels and read by onCommand for commands 3019, 3018 and 3014. Those
     * commands expect the details panels to have been requested first.
     */
    private ClientDetailsPanel _clientDetailsPanel = null;
    private DestinationAliasDetailsPanel _destinationAliasDetailsPanel = null;
    private ConnectorDetailsPanel _connectorDetailsPanel = null;
    private MessageDetailsPanel _messageDetailsPanel = null;
    /**
     * Both arrays are cached after first use and set back to null by releaseResources, so the next
     * request builds them again.
     */
    private SCToolBarButton[] _creationToolBarButtons = null;
    private TaskList[] _taskLists = null;
    
    ServerStoreBO(ProviderBO parent, ServerStore store) {
        super(parent, store, false);
    }
    
    @Override
    public Object[] getDetailsPanels(JFrame frame) {
        if (_clientDetailsPanel == null) {
            _clientDetailsPanel = new ClientDetailsPanel(this);
        }
        
        if (_destinationAliasDetailsPanel == null) {
            _destinationAliasDetailsPanel = new DestinationAliasDetailsPanel(this);
        }
        
        if (_connectorDetailsPanel == null) {
            _connectorDetailsPanel = new ConnectorDetailsPanel(this);
        }
        
        if (_messageDetailsPanel == null) {
        	// The message panel is given the store and the inherited _filter field, while the
        	// other panels receive this object.
        	_messageDetailsPanel = new MessageDetailsPanel(getServerStore(), _filter);
        }
        
        // A new array is built on every call, but it holds the cached panels. The message panel
        // goes in directly, while each of the other three is wrapped in a list panel with its tab
        // title.
        _detailsPanels = new Object[] {
        		_messageDetailsPanel,
        		Support.createDetailsListPanel(Support.getString("TABP_CLIENTS"), _clientDetailsPanel),
                Support.createDetailsListPanel(Support.getString("SERVERSTOREBO_DEST_ALIASES_TABP"), _destinationAliasDetailsPanel),
                Support.createDetailsListPanel(Support.getString("TABP_CONNECTORS"), _connectorDetailsPanel)
        };
        
        return _detailsPanels;
    }
    
    @Override
    public void close() {
    	_clientDetailsPanel = null;
    	_destinationAliasDetailsPanel = null;
    	// The message panel is the only one given releaseAllResources before being dropped; the
    	// others are just unreferenced.
    	if (_messageDetailsPanel != null) {
    		_messageDetailsPanel.releaseAllResources();
    		_messageDetailsPanel = null;
    	}
    	_connectorDetailsPanel = null;
        // Resetting the creation menu makes getCreationMenu build a new one on its next call.
        _creationMenu = null;
        
        // The base close runs last, after this class has dropped its own references.
        super.close();
    }
    
    @Override
    public SCMenu getContextMenu(boolean canReportLostReferences, Enumeration selectedChildren) {
        // Built once and cached. Id 3013 is not matched in onCommand here and goes on to the base
        // class, while 107 opens the store properties dialog.
        if (_contextMenu == null) {
            _contextMenu = new SQLAnyMenu();
            _contextMenu.addItem(new SQLAnyMenuItem(
                    3013,
                    Support.ICON_DISCONNECT,
                    Support.getString("DATABASE_CTXT_MENU_DISCONNECT"),
                    Support.getString("MHNT_DISCONNECT")));
            // The argument-less item sits between Disconnect and Properties.
            _contextMenu.addItem(new SQLAnyMenuItem());
            _contextMenu.addItem(new SQLAnyMenuItem(
                    107,
                    Support.ICON_PROPERTIES,
                    Support.getString("DATABASE_CTXT_MENU_PROPERTIES"),
                    Support.getString("MHNT_PROPERTIES")));            
        }
        
        return _contextMenu;
    }
    
    public SCMenu getCreationMenu() {
        if (_creationMenu == null) {
            _creationMenu = new SQLAnyMenu();
            // The creation menu, toolbar buttons and task items use the same id for each create
            // action, so every route reaches the same case in onCommand: 3019 client, 3014
            // connector, 3018 destination alias.
            _creationMenu.addItem(new SQLAnyMenuItem(
                    3019,
                    SQLAnyImageLoader.getImageIcon("qanewclient", 1004),
                    Support.getString("SERVERSTOREBO_DEST_ALIASES_CLIENT_CREA_MENU"),
                    Support.getString("SERVERSTOREBO_DEST_ALIASES_CLIENT_CREA_MHNT")));
            _creationMenu.addItem(new SQLAnyMenuItem(
                    3014,
                    SQLAnyImageLoader.getImageIcon("qanewconnector", 1004),
                    Support.getString("SERVER_STORE_CREA_MENE_CONNECTOR"),
                    Support.getString("SERVER_STORE_CREA_MHNT_CONNECTOR")));
            _creationMenu.addItem(new SQLAnyMenuItem(
                    3018,
                    SQLAnyImageLoader.getImageIcon("qanewdestinationalias", 1004),
                    Support.getString("SERVERSTOREBO_DEST_ALIASES_CREA_MENU"),
                    Support.getString("SERVERSTOREBO_DEST_ALIASES_CREA_MHNT")));
        }
        
        return _creationMenu;
    }
    
    public SCToolBarButton[] getCreationToolBarButtons() {
        if (_creationToolBarButtons == null) {
        	// Both arrays share the three create buttons followed by a null entry. Only when the
        	// agent is supported does a fifth entry with id 3015 follow. onCommand here does not
        	// match 3015, so it goes to DatabaseBO.
        	if (QAPlugin.osSupportsAgent()) {
		        _creationToolBarButtons = new SCToolBarButton[] {
	                    new SQLAnyToolBarButton(
		                        3019,
		                        SQLAnyImageLoader.getImageIcon("qanewclient", 1000),
		                        Support.getString("SERVERSTOREBO_DEST_CLIENT_TABP")),
		                new SQLAnyToolBarButton(
		                        3014,
		                        SQLAnyImageLoader.getImageIcon("qanewconnector", 1000),
		                        Support.getString("SERVER_STORE_CREA_CONNECTOR_TTIP")),
		               	new SQLAnyToolBarButton(
		                        3018,
		                        SQLAnyImageLoader.getImageIcon("qanewdestinationalias", 1000),
		                        Support.getString("SERVERSTOREBO_DEST_ALIAS_TTIP")),
		                null,
		                new SQLAnyToolBarButton(
		                        3015,
		                        SQLAnyImageLoader.getImageIcon("qanewserverstore", 1000),
		                        Support.getString("SERVER_STORE_CREA_MHNT_STORE"))
		        };
        	} else {
		        _creationToolBarButtons = new SCToolBarButton[] {
	                    new SQLAnyToolBarButton(
		                        3019,
		                        SQLAnyImageLoader.getImageIcon("qanewclient", 1000),
		                        Support.getString("SERVERSTOREBO_DEST_CLIENT_TABP")),
		                new SQLAnyToolBarButton(
		                        3014,
		                        SQLAnyImageLoader.getImageIcon("qanewconnector", 1000),
		                        Support.getString("SERVER_STORE_CREA_CONNECTOR_TTIP")),
		               	new SQLAnyToolBarButton(
		                        3018,
		                        SQLAnyImageLoader.getImageIcon("qanewdestinationalias", 1000),
		                        Support.getString("SERVERSTOREBO_DEST_ALIAS_TTIP")),
		                null
		        };        		
        	}
        }
        
        return _creationToolBarButtons;
    }    
    
    @Override
    public void onCommand(JFrame parent, int id, Enumeration selectedChildren, int data) {
        switch(id) {
            case 107:
                showStoreProperties(parent);
                break;

            case 3019:
            	// Uses the cached client panel, which stays null until getDetailsPanels has run at
            	// least once.
            	_clientDetailsPanel.handleNewClient(parent);
            	break;

            case 3018:
            	_destinationAliasDetailsPanel.handleNewDestinationAlias(parent);
            	break;
            	
            case 3014:
            	// Switches to the connectors tab before the wizard opens, and refreshes that panel
            	// only when showDialog returns true.
            	Support.getViewerSupport().setSelectedDetailsTabByName(_connectorDetailsPanel.getDisplayName());
            	if (ConnectorWizard.showDialog(parent, this)) {
            		_connectorDetailsPanel.refresh();
            	}
            	break;

            default:
                // Any other id, including 3013, 3015 and the ids of the jump task items, is
                // handled by DatabaseBO.
                super.onCommand(parent, id, selectedChildren, data);
                break;
        }
    }
    
    @Override
    protected void showStoreProperties(JFrame parent) {
    	ServerStoreProperties.showDialog(parent, this);
    }
    
    @Override
    protected void populateStore() {
    }
    
    @Override
    public void releaseResources() {
        if (_taskLists != null) {
            // Clearing the entries first means anyone still holding the old array sees nulls, not
            // stale task lists.
            Arrays.fill(_taskLists, null);
            _taskLists = null;
        }
        
        _creationToolBarButtons = null;
        
        super.releaseResources();
    }
    
    ServerStore getServerStore() {
    	return (ServerStore)getDatabase();
    }
 
    public SCTaskList[] getSCTaskLists() {
        // Each call builds new TaskList objects, so the previous array is emptied before being
        // replaced.
        if (_taskLists != null) {
        	Arrays.fill(_taskLists, null);
        }
        
        TaskList createTasks = new TaskList(
                Support.getString("TSKL_SERVER_STORES"),
                new SCTaskItem[] {
                		new TaskItem(
                                107,
                                Support.getString("TASK_MSG_STORE_PROP"),
                                SCImageLoader.getImageIcon("properties", 1001),
                                null),
                        new TaskItem(
                                3014,
                                Support.getString("TASK_CREATE_CONN"),
                                SQLAnyImageLoader.getImageIcon("qanewconnector", 1001),
                                null),
                		new TaskItem(
                                3019,
                                Support.getString("TASK_CREATE_CLIENT"),
                                SQLAnyImageLoader.getImageIcon("qanewclient", 1001),
                                null),
                        new TaskItem(
                                3018,
                                Support.getString("TASK_CREATE_DEST_ALIAS"),
                                SQLAnyImageLoader.getImageIcon("qanewdestinationalias", 1001),
                                null),                                
                        new TaskItem(
                                3015,
                                Support.getString("TASK_CREATE_SRVR_MSG_STORE"),
                                SQLAnyImageLoader.getImageIcon("qanewserverstore", 1001),
                                null)
                },
                null,
                true
        );
        
        // May return null. The result then holds two lists, create and jump; otherwise it holds
        // three, with the connected-store list in the middle.
        ConnectedStoreTaskList connectedStoreTasks = ConnectedStoreTaskList.getConnectedStoreTaskList(getDatabase());
        
        TaskList jumpTasks = new TaskList(
                Support.getString("TSKL_OTHER"),
                new SCTaskItem[] {
                		new TaskItem(
                                3023,
                                Support.getString("TASK_WORK_WITH_AGENT_FILE"),
                                SQLAnyImageLoader.getImageIcon("qaagentcommandfile", 1001),
                                null),
                		new TaskItem(
                                3017,
                                Support.getString("TASK_WORK_WITH_CLIENT_MSG"),
                                SQLAnyImageLoader.getImageIcon("qaclientstore", 1001),
                                null),
                		new TaskItem(
                                3016,
                                Support.getString("TASK_WORK_WITH_SERVER_MSG"),
                                SQLAnyImageLoader.getImageIcon("qaserverstore", 1001),
                                null),
                		new TaskItem(
                                3030,
                                Support.getString("TASK_HELP_ON_SRVR_MSG"),
                                SQLAnyImageLoader.getImageIcon("help16.png", 1006),
                                null),
                		new TaskItem(
                                3009,
                                Support.getString("TASK_HELP_ON_QA"),
                                SQLAnyImageLoader.getImageIcon("help16.png", 1006),
                                null),
                        new TaskItem(
                                3008,
                                Support.getString("TASK_HOME"),
                                SCImageLoader.getImageIcon("scj16", 1006),
                                null)
                },
                null,
                true
        );
        
        if (connectedStoreTasks == null) {
            _taskLists = new TaskList[] { createTasks, jumpTasks };
        } else {
            _taskLists = new TaskList[] { createTasks, connectedStoreTasks, jumpTasks };
        }
        
        return _taskLists;
    }
    
    @Override
    public Icon getImage(boolean isOpen) {
        return SQLAnyImageLoader.getImageIcon("qaserverstore", 1001);
    }
    
    @Override
    public Icon getLargeImage() {
        return SQLAnyImageLoader.getImageIcon("qaserverstore", 1002);
    }

    /**
     * Returns the message key for the first kind of object found already using the name, or null
     * if none; comparisons ignore case. Checks run in the order connectors, clients, the reserved
     * client name, then destination aliases, and a later match overwrites an earlier key. For
     * example, "Orders" matching connector "orders" and alias "ORDERS" returns
     * ERRM_DUPLICATE_DESTINATION_ALIAS_NAME.
     */
    String isNameInUse(String name) {
    	String message = null;
    	ServerStore store = getServerStore();
    	try {
    		Connector[] connectors = store.getConnectors();
    		for (int i=0; i < connectors.length; i++) {
    			// break only leaves this loop, so the client and alias checks still run and can
    			// replace the key.
    			if (connectors[i].getName().equalsIgnoreCase(name)) {
    				message = "ERRM_DUPLICATE_CONNECTOR_NAME";
    				break;
    			}
    		}
    		connectors = null;
    		ClientMetaData[] clients = store.getClients();
    		for (int i=0; i < clients.length; i++) {
    			if (clients[i].getName().equalsIgnoreCase(name)) {
    				message = "ERRM_DUPLICATE_CLIENT_NAME";
    				break;
    			}
    		}
    		clients = null;
    		// This reserved client name counts as taken even when no client with that name is
    		// listed in the store.
    		if ("welredex.server.defaultClient".equalsIgnoreCase(name)) {
    			message = "ERRM_DUPLICATE_CLIENT_NAME";
    		}
    		DestinationAlias[] destinationAliases = store.getDestinationAliases();
    		for (int i=0; i < destinationAliases.length; i++) {
    			if (destinationAliases[i].getName().equalsIgnoreCase(name)) {
    				message = "ERRM_DUPLICATE_DESTINATION_ALIAS_NAME";
    				break;    				
    			}
    		}
    		destinationAliases = null;
    	} catch (QAException qe) {
    	}
    	return message;
    }
}
