package com.sybase.qanywhere.plugin;

import com.sybase.central.SCTaskItem;
import com.sybase.qanywhere.ClientStore;
import com.sybase.qanywhere.Database;
import com.sybase.qanywhere.ServerStore;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;

import java.util.ArrayList;
import java.util.Enumeration;

/**
 * Contains the task list for the set of connected stores. This task list is a
 * singleton.
 */
class ConnectedStoreTaskList extends TaskList {  

    /**
     * One instance is shared by every caller. Each call to getConnectedStoreTaskList rewrites the
     * tasks and name that earlier callers hold.
     */
    private static ConnectedStoreTaskList TheTaskList = null;

    /**
     * Returns the shared task list, refreshed to suit the provided
     * <code>database</code>.
     * 
     * @param database the enclosing database of this task list (if any). Can be
     *            null for generic (i.e. not a particular) database.
     * @return a task list designed for use by a DatabaseBO
     */
    static ConnectedStoreTaskList getConnectedStoreTaskList(
            Database database) {
        if (TheTaskList == null) {
            TheTaskList = new ConnectedStoreTaskList();
        }
        // The list is refreshed on every call, including the first, since the constructor leaves
        // it without tasks.
        refresh(database);
        return TheTaskList;
    }

    /**
     * Refreshes the task list with the currently connected message stores,
     * excluding <code>database</code>.
     */
    private static void refresh(Database database) {
        boolean containsClientStore = false;
        boolean containsServerStore = false;
        ArrayList tasks = new ArrayList();
        ProviderBO providerBO = Support.getProviderBO();
        DatabaseBO dbBO = null;
        Database db = null;
        ArrayList strings = new ArrayList();
        StringBuilder buffer;
        int i = 0; // index of connected stores added
        for (Enumeration eNum = Support.getRegisteredConnections(); eNum
                .hasMoreElements();) {
            db = (Database) eNum.nextElement();
            // The given database is left out by identity, so a store's own page lists only the
            // other stores.
            if (database != null && database == db) {
                continue;
            }

            dbBO = providerBO.findStoreBO(db);
            // Connections without a store BO are skipped and use no id.
            if (dbBO != null) {
                if (dbBO instanceof ClientStoreBO) {
                    containsClientStore = true;
                } else if (dbBO instanceof ServerStoreBO) {
                    containsServerStore = true;
                }

                buffer = new StringBuilder();
                strings.clear();
                strings.add(Support.getString("LABL_STORE_TYPE"));

                if (dbBO instanceof ServerStoreBO) {
                    strings.add(Support.getString("LABL_SERVER"));
                } else {
                    strings.add(Support.getString("LABL_CLIENT"));
                }

                // Computer name
                strings.add(Support.getString("LABL_COMPUTER"));
                strings.add(db.getDatabaseHost());

                if (dbBO instanceof ServerStoreBO) {
                    strings.add(Support.getString("LABL_PRODUCT"));
                    strings
                            .add(db.getProductName() + " " + db.getProductVersion()); // NOI18N 
                }

                buffer.append("<html><body style=\"margin:4pt\">"); // NOI18N 
                buffer
                        .append("<table border=0 cellspacing=0 cellpadding=0>"); // NOI18N 
                buffer.append("<tr><td colspan=2><b>"); // NOI18N 
                buffer.append(escapeHTML(dbBO.getDisplayName())); // NOI18N 
                buffer.append("</b></td></tr>"); // NOI18N 

                // The list holds label/value pairs walked two at a time, so it must have an even
                // length. A client store gives four entries and two rows; a server store gives six
                // entries and three rows.
                for (int s = 0; s < strings.size(); s = s + 2) {
                    buffer.append("<tr><td>"); // NOI18N 
                    buffer.append((String) strings.get(s));
                    buffer.append("</td><td>&nbsp&nbsp;</td><td>"); // NOI18N 
                    buffer.append((String) strings.get(s + 1));
                    buffer.append("</td></tr>"); // NOI18N 
                }
                buffer.append("</table></body></html>"); // NOI18N                    

                // Command ids are 3100 plus the count of stores already added, so skipped
                // connections leave no gaps. The third listed store gets 3102, and its task item
                // sits at index 2, matching getDatabaseBO.
                tasks.add(new ConnectedStoreTaskItem(dbBO,
                        3100 + i, dbBO
                                .getDisplayName(), dbBO.getImage(false), buffer
                                .toString()));
                i++ ;
            }
        }

        // The plain connect wording is used when no store of that kind is listed, or when the
        // enclosing database is of another kind. Otherwise the "another" wording is used.
        if ((database == null && containsClientStore == false)
                || (database != null && !(database instanceof ClientStore))) {
            tasks
                    .add(new TaskItem(3010,
                            Support.getString("TASK_CONNECT_TO_CLIENT_STORE"), SQLAnyImageLoader.getImageIcon("qaclientstore",
                                    1001), null)); // NOI18N 
        } else {
            tasks
                    .add(new TaskItem(3010,
                            Support.getString("TASK_CONNECT_TO_ANOTHER_CLIENT_STORE"), SQLAnyImageLoader.getImageIcon("qaclientstore",
                                    1001), null)); // NOI18N 
        }

        if ((database == null && containsServerStore == false)
                || (database != null && !(database instanceof ServerStore))) {
            tasks
                    .add(new TaskItem(3011,
                            Support.getString("TASK_CONNECT_TO_SERVER_STORE"), SQLAnyImageLoader.getImageIcon("qaserverstore",
                                    1001), null)); // NOI18N 
        } else {
            tasks
                    .add(new TaskItem(3011,
                            Support.getString("TASK_CONNECT_TO_ANOTHER_SERVER_STORE"), SQLAnyImageLoader.getImageIcon("qaserverstore",
                                    1001), null)); // NOI18N 
        }

        SCTaskItem[] finalTasks = new SCTaskItem[tasks.size()];
        tasks.toArray(finalTasks);
        TheTaskList.setTasks(finalTasks);
        String taskListName;
        // When the list is built for a particular database, the title names the other stores.
        if (database == null) {
            taskListName = Support.getString("TSKL_CONNECTED_STORES");
        } else {
            taskListName = Support.getString("TSKL_OTHER_STORES");
        }
        TheTaskList.setTaskListName(taskListName);
    }

    // *************************************************************************
    // Private and privileged methods.
    // *************************************************************************

    /**
     * Creates the singleton task list.
     */
    private ConnectedStoreTaskList() {
        super(Support.getString("TSKL_CONNECTED_STORES"), null, // no taskItems
                null, // no description
                true); // provide an initial expand/collapse state
    }

    private static String escapeHTML(String s) {
        int length = s.length();
        StringBuffer buffer = new StringBuffer(length + 50);
        char c;
        for (int i = 0; i < length; i++ ) {
            c = s.charAt(i);
            // Characters are examined one at a time, so entities produced here are never escaped
            // twice.
            if (c == '&') {
                buffer.append("&amp;"); // NOI18N 
            } else if (c == '<') {
                buffer.append("&lt;"); // NOI18N 
            } else if (c == '>') {
                buffer.append("&gt;"); // NOI18N 
            } else if (c == '"') {
                buffer.append("&quot;"); // NOI18N 
            } else {
                buffer.append(c);
            }
        }
        return buffer.toString();
    }

    /**
     * Accesses the DatabaseBO for the specified task item.
     * 
     * @param index the index to access.
     * @return the DatabaseBO for the specified index, which might not exist if
     *         it was disconnected without this task list refreshing.
     */
    static DatabaseBO getDatabaseBO(int index) {
        DatabaseBO dbBO = null;
        if (TheTaskList != null) {
            SCTaskItem[] taskItems = TheTaskList.getTasks();
            // The index must address a store entry. The last two items are plain TaskItems and
            // would fail the cast.
            if (index < taskItems.length) {
                dbBO = ((ConnectedStoreTaskItem) taskItems[index]).getDatabaseBO();
            }
        }
        return dbBO;
    }

}
