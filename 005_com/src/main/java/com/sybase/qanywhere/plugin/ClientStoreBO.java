/*
 * Represents a connected client message store in the viewer tree. Its single details panel lists
 * the store's messages, and its task pane offers store tasks, connected-store tasks and general
 * tasks. The message panel is created on first request and kept until close releases it. The task
 * lists are rebuilt on each request and cleared by releaseResources.
 */
package com.sybase.qanywhere.plugin;

import com.sybase.central.SCMenu;
import com.sybase.central.SCTaskItem;
import com.sybase.central.SCTaskList;
import com.sybase.central.viewer.SCImageLoader;
import com.sybase.qanywhere.ClientStore;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;

import java.util.Arrays;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.JFrame;

/**
 * Business object of a connected client message store: shows its messages.
 */
class ClientStoreBO extends DatabaseBO {
    /**
     * Created on first use by getDetailsPanels. close releases it and sets it back to null.
     */
    private MessageDetailsPanel _messageDetailsPanel = null;
    /**
     * Holds the task lists from the latest getSCTaskLists call, in the order whose indexes pick
     * each list's saved expansion state.
     */
    private TaskList[] _taskLists = null;

    ClientStoreBO(ProviderBO parent, ClientStore store) {
        super(parent, store, false);
    }

    ClientStore getClientStore() {
        return (ClientStore) getDatabase();
    }

    /**
     * The same panel is reused, but _detailsPanels gets a new one-element array on every call. The
     * filter passed is whichever is in effect when the panel is first created.
     */
    public Object[] getDetailsPanels(JFrame frame) {
        if (_messageDetailsPanel == null) {
            _messageDetailsPanel = new MessageDetailsPanel(getClientStore(), _filter);
        }
        _detailsPanels = new Object[] { _messageDetailsPanel };
        return _detailsPanels;
    }

    public void close() {
        // Releasing the panel and setting it to null before super.close lets a later
        // getDetailsPanels build a fresh one.
        if (_messageDetailsPanel != null) {
            _messageDetailsPanel.releaseAllResources();
            _messageDetailsPanel = null;
        }
        super.close();
    }

    public SCMenu getContextMenu(boolean canReportLostReferences, Enumeration selectedChildren) {
        // Built once with disconnect (3013), a separator and properties (107). Later calls return
        // the same menu whatever the arguments.
        if (_contextMenu == null) {
            _contextMenu = new SQLAnyMenu();
            _contextMenu.addItem(new SQLAnyMenuItem(
                    3013,
                    Support.ICON_DISCONNECT,
                    Support.getString("DATABASE_CTXT_MENU_DISCONNECT"),
                    Support.getString("MHNT_DISCONNECT")));
            _contextMenu.addItem(new SQLAnyMenuItem());
            _contextMenu.addItem(new SQLAnyMenuItem(
                    107,
                    Support.ICON_PROPERTIES,
                    Support.getString("DATABASE_CTXT_MENU_PROPERTIES"),
                    Support.getString("MHNT_PROPERTIES")));
        }
        return _contextMenu;
    }

    protected void showStoreProperties(JFrame parent) {
        ClientStoreProperties.showDialog(parent, this);
    }

    /**
     * A client store loads nothing extra here.
     */
    protected void populateStore() {
    }

    public void releaseResources() {
        if (_taskLists != null) {
            Arrays.fill(_taskLists, null);
            _taskLists = null;
        }
        super.releaseResources();
    }

    public SCTaskList[] getSCTaskLists() {
        // The previous array's entries are cleared before a new array replaces it.
        if (_taskLists != null) {
            Arrays.fill(_taskLists, null);
        }

        TaskList storeTasks = new TaskList(
                Support.getString("TSKL_CLIENT_STORE"),
                new SCTaskItem[] {
                        new TaskItem(
                                107,
                                Support.getString("TASK_MSG_STORE_PROP"),
                                SCImageLoader.getImageIcon("properties", 1001),
                                null),
                        new TaskItem(
                                3012,
                                Support.getString("TASK_CREATE_MSG_STORE"),
                                SQLAnyImageLoader.getImageIcon("qanewclientstore", 1001),
                                null)
                },
                null,
                true
        );

        TaskList otherTasks = new TaskList(
                Support.getString("TSKL_OTHER"),
                new SCTaskItem[] {
                        new TaskItem(
                                3017,
                                Support.getString("TASK_WORK_WITH_CLIENT_MSG"),
                                SQLAnyImageLoader.getImageIcon("qaclientstore", 1001),
                                null),
                        new TaskItem(
                                3029,
                                Support.getString("TASK_HELP_ON_CLIENT_MSG"),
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

        // The order is store tasks, connected-store tasks, then other tasks. Index i, from 0 to 2,
        // picks the saved expansion state for each, so reordering the array changes which state
        // each list gets.
        _taskLists = new TaskList[] {
                storeTasks,
                ConnectedStoreTaskList.getConnectedStoreTaskList(getDatabase()),
                otherTasks
        };
        for (int i = 0; i < _taskLists.length; i++) {
            _taskLists[i].setInitiallyExpanded(getTaskListExpansionState(i));
        }
        return _taskLists;
    }

    public Icon getImage(boolean isOpen) {
        // The same icon is returned whether or not the node is open.
        return SQLAnyImageLoader.getImageIcon("qaclientstore", 1001);
    }

    public Icon getLargeImage() {
        return SQLAnyImageLoader.getImageIcon("qaclientstore", 1002);
    }
}
