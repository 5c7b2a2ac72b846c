/*
 * Acts as the root container of the plug-in's tree: populate creates one client-store folder and
 * one server-store folder, and refresh reloads them. It also keeps state in the shared Support
 * profile: the last open and save directories, each falling back to the other and then to the user
 * files directory, and a most-recent-first list of up to ten agent files. onCommand handles task
 * ids, and maps ids from CONNECTED_STORE upward to connected stores through
 * ConnectedStoreTaskList.
 */
package com.sybase.qanywhere.plugin;

import com.sybase.central.SCProfile;
import com.sybase.central.SCTaskItem;
import com.sybase.central.SCTaskList;
import com.sybase.central.viewer.SCImageLoader;
import com.sybase.qanywhere.Database;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.util.Platform;

import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * The plug-in's top-level folder: holds the client and server message store folders, the
 * directories last used for agent files and the agent files worked with recently.
 */
class ProviderBO extends SQLAnyBaseContainer
{
    static final ImageIcon ICON_QAPLUGIN = SQLAnyImageLoader.getImageIcon("qaplugin", 1001);

    /**
     * The first command id of the connected-store tasks; ConnectedStoreTaskList numbers its
     * store tasks from here.
     */
    static final int CONNECTED_STORE = 3100;

    /**
     * Profile keys. The agent files live in their own sub-profile, under the keys "1" to "10".
     */
    private static final String STR_OPEN_DIRECTORY = "OpenDirectory";
    private static final String STR_SAVE_DIRECTORY = "SaveDirectory";
    private static final String STR_AGENT_FILES = "AgentFiles";
    /**
     * The limit is used both when loading the list and when trimming it in addAgentFile.
     */
    private static final int MAX_AGENT_FILES = 10;

    private QAPlugin _provider;
    private String _userFilesDirectory;
    private String _openDirectory;
    private String _saveDirectory;
    private ClientStoreSetBO _clientStoreSetBO;
    private ServerStoreSetBO _serverStoreSetBO;
    /**
     * Most recent first; addAgentFile keeps this list and the profile sub-profile in step.
     */
    private ArrayList<File> _agentFiles = new ArrayList<File>();
    private TaskList[] _taskLists;

    ProviderBO(QAPlugin provider)
    {
        super(Support.getString("QAPLUG_FOLD_FLDR_QA"), true, null);

        _provider = provider;
        _userFilesDirectory = Platform.getUserFilesDirectory();
        _openDirectory = Support.getProfile().readString(STR_OPEN_DIRECTORY);
        _saveDirectory = Support.getProfile().readString(STR_SAVE_DIRECTORY);

        // Agent files recorded by earlier sessions, most recent first.
        SCProfile profile = Support.getProfile().openSubProfile(STR_AGENT_FILES);
        // Reading stops at the first missing key. If "3" is absent, only the files under "1" and
        // "2" are loaded, even when later keys exist.
        for (int i = 1; i <= MAX_AGENT_FILES; i++) {
            String path = profile.readString(String.valueOf(i));
            if (path == null)
                break;
            _agentFiles.add(new File(path));
        }

        setHeadingInfo(new SQLAnyHeader[] {
            new SQLAnyHeader(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP"), 2, -1)
        });
    }

    QAPlugin getProvider()
    {
        return _provider;
    }

    /**
     * Falls back to the save directory and then to the user files directory. A fresh profile
     * therefore opens in the user files directory.
     */
    String getOpenDirectory()
    {
        if (_openDirectory != null)
            return _openDirectory;
        if (_saveDirectory != null)
            return _saveDirectory;
        return _userFilesDirectory;
    }

    void setOpenDirectory(String openDirectory)
    {
        _openDirectory = openDirectory;
        Support.getProfile().writeString(STR_OPEN_DIRECTORY, _openDirectory);
    }

    /**
     * Mirrors getOpenDirectory with the two settings in the opposite order.
     */
    String getSaveDirectory()
    {
        if (_saveDirectory != null)
            return _saveDirectory;
        if (_openDirectory != null)
            return _openDirectory;
        return _userFilesDirectory;
    }

    void setSaveDirectory(String saveDirectory)
    {
        _saveDirectory = saveDirectory;
        Support.getProfile().writeString(STR_SAVE_DIRECTORY, _saveDirectory);
    }

    /**
     * Records an agent command or rule file as the most recently used one, keeping the last
     * ten in the profile.
     */
    void addAgentFile(File file)
    {
        // Using the absolute form lets the same file, reached through two relative paths, compare
        // equal in the remove below.
        File absolute = file.getAbsoluteFile();
        // An existing equal entry is removed first, so reopening a file moves it to the front
        // instead of adding it twice.
        _agentFiles.remove(absolute);
        _agentFiles.add(0, absolute);
        // With ten files stored, adding an eleventh drops the oldest, which is the last entry.
        while (_agentFiles.size() > MAX_AGENT_FILES)
            _agentFiles.remove(_agentFiles.size() - 1);

        // The sub-profile is deleted and rewritten from scratch, so no old numbered key is left
        // behind after the list shrinks or reorders.
        Support.getProfile().deleteSubProfile(STR_AGENT_FILES);
        SCProfile profile = Support.getProfile().openSubProfile(STR_AGENT_FILES);
        for (int i = 0; i < _agentFiles.size(); i++)
            profile.writeString(String.valueOf(i + 1), _agentFiles.get(i).getPath());
    }

    /**
     * The agent files worked with recently, most recent first.
     */
    File[] getAgentFiles()
    {
        return _agentFiles.toArray(new File[_agentFiles.size()]);
    }

    /**
     * Returns the business object showing the given store, or null if no folder shows it.
     */
    DatabaseBO findStoreBO(Database database)
    {
        // A folder is null until populate has run, and the null check skips it. Stores are matched
        // by identity (==), not by equals.
        for (SQLAnyBaseContainer folder : new SQLAnyBaseContainer[] { _clientStoreSetBO, _serverStoreSetBO }) {
            if (folder == null)
                continue;
            try {
                for (Iterator it = folder.getItems(TREE); it.hasNext(); ) {
                    Object item = it.next();
                    if (item instanceof DatabaseBO && ((DatabaseBO) item).getDatabase() == database)
                        return (DatabaseBO) item;
                }
            } catch (SQLAnyException e) {
                // a folder that cannot list its items holds no store BO
            }
        }
        return null;
    }

    /**
     * Selects the business object of the given store in the tree and opens it.
     */
    void selectAndExposeDatabase(Database database)
    {
        // Opening first makes sure both folders exist before they are searched.
        open();
        DatabaseBO databaseBO = findStoreBO(database);
        if (databaseBO != null) {
            databaseBO.getParent().expand();
            selectTreeItem(databaseBO);
        }
    }

    public boolean open()
    {
        if (!isOpened()) {
            try {
                populate();
            } catch (SQLAnyException e) {
                Support.handleSQLAnyException(e);
                return false;
            }
        }
        return true;
    }

    public void populate() throws SQLAnyException
    {
        if (isOpened())
            return;

        // A fresh pair of folder objects is created on each populate, so earlier references to
        // them become stale.
        clearItems();
        _clientStoreSetBO = new ClientStoreSetBO(this);
        _serverStoreSetBO = new ServerStoreSetBO(this);
        addItem(_clientStoreSetBO);
        addItem(_serverStoreSetBO);
        setOpened(true);
    }

    /**
     * Reloads both store folders, so they show the stores connected now.
     */
    public void refresh()
    {
        // Clearing the opened flag forces each folder's populate to reload its stores instead of
        // returning early. A failure in one folder is reported, and the other folder is still
        // reloaded.
        if (isOpened()) {
            for (SQLAnyBaseContainer folder : new SQLAnyBaseContainer[] { _clientStoreSetBO, _serverStoreSetBO }) {
                folder.setOpened(false);
                try {
                    folder.populate();
                } catch (SQLAnyException e) {
                    Support.handleSQLAnyException(e);
                }
            }
        }
        super.refresh();
    }

    public SCProfile getSCProfile()
    {
        return Support.getProfile();
    }

    public Icon getImage(boolean open)
    {
        return ICON_QAPLUGIN;
    }

    public String getDisplayName(int column)
    {
        return getDisplayName();
    }

    public Object[] getDetailsPanels(JFrame frame)
    {
        if (_detailsPanels == null) {
            _detailsPanels = new Object[] { Support.createDetailsListPanel(Support.getString("TABP_CONTENTS")) };
        }
        return _detailsPanels;
    }

    public SCTaskList[] getSCTaskLists()
    {
        ArrayList<SCTaskItem> tasks = new ArrayList<SCTaskItem>();
        // The two agent-file tasks are offered only where the operating system supports the agent.
        if (QAPlugin.osSupportsAgent()) {
            tasks.add(new TaskItem(3002,
                Support.getString("TASK_CREATE_AGENT_COM_FILE"),
                SQLAnyImageLoader.getImageIcon("qaagentcommandfile", 1001),
                null));
            tasks.add(new TaskItem(3023,
                Support.getString("TASK_WORK_WITH_AGENT_FILE"),
                SQLAnyImageLoader.getImageIcon("qaagentcommandfile", 1001),
                null));
        }
        tasks.add(new TaskItem(3017,
            Support.getString("TASK_WORK_WITH_CLIENT_MSG"),
            SQLAnyImageLoader.getImageIcon("qaclientstore", 1001),
            null));
        tasks.add(new TaskItem(3016,
            Support.getString("TASK_WORK_WITH_SERVER_MSG"),
            SQLAnyImageLoader.getImageIcon("qaserverstore", 1001),
            null));
        tasks.add(new TaskItem(3009,
            Support.getString("TASK_HELP_ON_QA"),
            SQLAnyImageLoader.getImageIcon("help16.png", 1006),
            null));
        tasks.add(new TaskItem(3008,
            Support.getString("TASK_HOME"),
            SCImageLoader.getImageIcon("scj16", 1006),
            null));

        // The task lists are rebuilt on each call, and each list's initial expansion is read by
        // its index in this array.
        _taskLists = new TaskList[] {
            new TaskList(Support.getString("TSKL_OTHER"),
                tasks.toArray(new SCTaskItem[tasks.size()]), null, true),
            ConnectedStoreTaskList.getConnectedStoreTaskList(null)
        };
        for (int i = 0; i < _taskLists.length; i++)
            _taskLists[i].setInitiallyExpanded(getTaskListExpansionState(i));
        return _taskLists;
    }

    /**
     * Handles the commands the folders and stores pass on: connecting, moving to a folder or a
     * connected store, agent files and help.
     */
    public void onCommand(JFrame parent, int id, Enumeration items, int data)
    {
        switch (id) {
            case 210:
            case 211:
                updateTaskListExpansionStates(id, data);
                break;
            case 3002:
                _provider.newAgentCommandFile(parent);
                break;
            case 3008:
                select();
                break;
            case 3009:
            case 3029:
            case 3030:
                Support.showOnlineBooks(parent);
                break;
            case 3010:
                // 3010 and 3011 both call Support.connect with no database and differ only in the
                // last argument.
                Support.connect(parent, null, true, true, false);
                break;
            case 3011:
                Support.connect(parent, null, true, true, true);
                break;
            case 3016:
                open();
                selectTreeItem(_serverStoreSetBO);
                break;
            case 3017:
                open();
                selectTreeItem(_clientStoreSetBO);
                break;
            case 3023:
                _provider.editAgentFile(parent, null);
                break;
            default:
                // Ids from CONNECTED_STORE upward stand for connected stores: id 3102 asks
                // ConnectedStoreTaskList for entry 2. Ids below it that are not listed above are
                // ignored.
                if (id >= CONNECTED_STORE) {
                    DatabaseBO databaseBO = ConnectedStoreTaskList.getDatabaseBO(id - CONNECTED_STORE);
                    if (databaseBO != null)
                        selectAndExposeDatabase(databaseBO.getDatabase());
                }
                break;
        }
    }

    public void releaseResources()
    {
        // Drops the references to the task lists and folders so they can be freed. A later
        // populate runs only if the container is no longer marked opened.
        _taskLists = null;
        _clientStoreSetBO = null;
        _serverStoreSetBO = null;
        super.releaseResources();
    }
}
