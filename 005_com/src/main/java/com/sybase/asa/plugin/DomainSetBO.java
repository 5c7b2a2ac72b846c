package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.Domain;
import com.sybase.asa.DomainSet;
import com.sybase.asa.SAConnection;
import com.sybase.asa.SAException;
import com.sybase.central.DefaultSCTaskItem;
import com.sybase.central.DefaultSCTaskList;
import com.sybase.central.SCItem;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCTaskItem;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCToolBarButton;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;

import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.util.Enumeration;
import java.util.TreeMap;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * Contains a set of business objects representing domains.
 * 
 * @see DatabaseBO
 */

class DomainSetBO extends SQLAnyBaseContainer {

    /**
     * These ids name columns independently of display order. ID is numbered 3 but is the second
     * header, and it is left out of the second array passed to setHeadingInfo.
     */
    static final int COL_NAME = 1;
    static final int COL_ID = 3;
    static final int COL_CREATOR = 2;
    static final int COL_BASE_TYPE = 4;
    static final int COL_NULLS = 5;
    static final int COL_DEFAULT = 6;

    static final int NEW_DOMAIN = 3001;
    static final int HELP_ON_DOMAINS = 3002;
    static final int WORK_WITH_DB = 3003;

    static final ImageIcon ICON_NEW_DOMAIN = SQLAnyImageLoader.getImageIcon("newdomain", 1000);

    /**
     * This must be the fully qualified name of DomainBO. Paste and drop are allowed only for these
     * classes, and pasteItem() casts to DomainBO on that basis.
     */
    static final String[] PASTABLE_CLASS_NAMES = { "com.sybase.asa.plugin.DomainBO" };

    private DatabaseBO _databaseBO;
    private DomainSet _domains;

    private TreeMap<String, Domain> _domainMap;

    private SQLAnyMenuItem _pasteMenuItem;

    // *********************************************************************
    // Constructors
    // *********************************************************************

    DomainSetBO(DatabaseBO databaseBO) {
        super(Support.getString("DOMAIN_FOLD_FLDR_DOMAINS"), false, databaseBO);

        _databaseBO = databaseBO;
        _domains = databaseBO.getDatabase().getDomains();
        setHeadingInfo(new SQLAnyHeader[] { new SQLAnyHeader(Support.getString("TBLH_NAME"),
                Support.getString("TBLH_NAME_TTIP"), COL_NAME, 100), new SQLAnyHeader(Support.getString("TBLH_ID"),
                Support.getString("TBLH_ID_TTIP"), COL_ID, 50, true), new SQLAnyHeader(Support.getString("TBLH_CREATOR"),
                Support.getString("TBLH_CREATOR_TTIP"), COL_CREATOR, 100), new SQLAnyHeader(Support.getString("TBLH_BASE_TYPE"),
                Support.getString("TBLH_BASE_TYPE_TTIP"), COL_BASE_TYPE, 100),
                new SQLAnyHeader(Support.getString("TBLH_ALLOWS_NULL"), Support.getString("TBLH_ALLOWS_NULL_TTIP"),
                        COL_NULLS, 100), new SQLAnyHeader(Support.getString("TBLH_DEFAULT_VALUE"),
                        Support.getString("TBLH_DEFAULT_VALUE_TTIP"), COL_DEFAULT, 150) }, new int[] { COL_NAME, COL_CREATOR,
                COL_BASE_TYPE, COL_NULLS, COL_DEFAULT }, COL_NAME);
    }

    // *********************************************************************
    // Public Methods
    // *********************************************************************

    /**
     * Returns the database business object representing the parent of the domains in this business
     * object.
     * 
     * @return the database business object representing the parent of the domains in this business
     *         object
     */
    DatabaseBO getDatabaseBO() {
        return _databaseBO;
    }

    /**
     * Returns the Domains collection object that this object represents.
     * 
     * @return the Domains collection object that this object represents
     */
    DomainSet getDomains() {
        return _domains;
    }

    /**
     * Loads the domains into a map if necessary and returns it.
     * 
     * @return a map containing Domain objects keyed by their names
     */
    TreeMap<String, Domain> getDomainMap() {
        if (_domainMap != null) {
            return _domainMap;
        }

        // Failures are shown to the user, not rethrown. The caller still gets whatever the field
        // holds: a partly filled map if loading failed after the map was created, or the current
        // value if populate() returned early because the container was already open.
        try {
            populate();
        } catch (SQLAnyException e) {
            Support.showSQLAnyException(e);
        }

        return _domainMap;
    }

    // *********************************************************************
    // Implementation of SCContainer interface
    // *********************************************************************

    /**
     * Performs a paste action on this container by showing the domain duplicate dialog for the
     * given item.
     * 
     * @param frame
     *            frame that owns this action
     * @param item
     *            item containing data to be pasted
     * @param selectionNameRef
     *            reference passed on to the duplicate dialog
     * @return the result of the duplicate dialog
     * 
     * @see #arePastable
     */
    public boolean pasteItem(JFrame frame, Object item, ObjectRef selectionNameRef) {
        // The item must be a DomainBO; any other type throws ClassCastException.
        return DomainDuplicateDialog.showDialog(frame, (DomainBO) item, _databaseBO, selectionNameRef);
    }

    /**
     * Adds an item to this container and records its domain in the domain map.
     * 
     * @param item
     *            item being added to this container
     */
    @Override
    public void addItem(SCItem item) {
        super.addItem(item);
        _addToDomainMap(item);
    }

    /**
     * Adds an item to this container and records its domain in the domain map.
     * 
     * @param item
     *            item being added to this container
     * @param insertNew
     *            flag passed on to the superclass
     */
    @Override
    public void addItem(SCItem item, boolean insertNew) {
        super.addItem(item, insertNew);
        _addToDomainMap(item);
    }

    /**
     * Adds an item to this container and records its domain in the domain map.
     * 
     * @param item
     *            item being added to this container
     * @param insertNew
     *            flag passed on to the superclass
     * @param openItem
     *            flag passed on to the superclass
     */
    @Override
    public void addItem(SCItem item, boolean insertNew, boolean openItem) {
        super.addItem(item, insertNew, openItem);
        _addToDomainMap(item);
    }

    /**
     * Removes the given item from this container and from the domain map.
     * 
     * @param childItem
     *            the item being removed
     */
    @Override
    public void removeItem(SCItem childItem) {
        // The map entry is removed while the item is still a child, before the superclass detaches
        // it.
        _removeFromDomainMap(childItem);
        super.removeItem(childItem);
    }

    /**
     * Removes all items contained in this container.
     */
    @Override
    public void clearItems() {
        super.clearItems();
        _clearDomainMap();
    }

    /**
     * Opens this container, populating it if it is not already open.
     * 
     * @return true if the container is open, false if population failed
     */
    public boolean open() {
        // population errors are handled here and reported as false, so callers need not catch
        // them.
        if (isOpened()) {
            return true;
        }

        try {
            populate();
        } catch (SQLAnyException e) {
            Support.handleSQLAnyException(e);
            return false;
        }

        return true;
    }

    /**
     * Populates this group of domains.
     * 
     * @exception SQLAnyException
     *                if population fails
     */
    public void populate() throws SQLAnyException {
        // An already open container is not reloaded; close() or clearing the opened state is
        // needed to force a refresh.
        if (isOpened()) {
            return;
        }

        clearItems();
        // A new map must be created here, after clearItems() has nulled the old one and before the
        // loop, because every addItem() call writes into it. Swapping these two lines would leave
        // the field null and fail on the first domain.
        _domainMap = new TreeMap<String, Domain>();

        try {
            _domains.open();

            // If the SAException is thrown part way through, close() and setOpened(true) are
            // skipped. The container stays unopened, so the next open() retries, and its
            // clearItems() call discards the domains added so far.
            while (_domains.hasNext()) {
                Domain domain = _domains.next();
                addItem(new DomainBO(this, domain));
            }

            _domains.close();
        } catch (SAException e) {
            throw new SQLAnyException(Support.getString("DOMAIN_ERRM_LOAD_SET_FAILED"), e);
        }

        setOpened(true);
    }

    /**
     * Returns the profile that will be used to store this container.
     * 
     * @return the profile that will be used to store this container
     */
    public SCProfile getSCProfile() {
        return Support.getProfile();
    }

    /**
     * Performs a close action on this container.
     */
    @Override
    public void close() {
        // The map is discarded before the superclass closes. A later getDomainMap() or open()
        // rebuilds it through populate().
        _clearDomainMap();
        super.close();
    }

    // *********************************************************************
    // Implementation of SCSelectable & SCUIComponentProvider interface
    // *********************************************************************

    /**
     * Returns the creation menu for this container.
     * 
     * @return the creation menu containing the new domain command
     */
    public SCMenu getCreationMenu() {
        // The menu is created on first use and then reused.
        if (_creationMenu != null) {
            return _creationMenu;
        }

        _creationMenu = new SQLAnyMenu();
        _creationMenu.addItem(new SQLAnyMenuItem(NEW_DOMAIN, ICON_NEW_DOMAIN, Support.getString("DOMAIN_TABP_CREA_MENE_DOMAIN"),
                Support.getString("CREA_MHNT_NEW_DOMAIN")));

        return _creationMenu;
    }

    /**
     * Returns an array of SCToolBarButton objects for this container containing the new domain
     * button.
     * 
     * @return an array of SCToolBarButton objects for this UI provider
     * 
     * @see SCToolBarButton
     */
    public SCToolBarButton[] getCreationToolBarButtons() {

        // The button array is created on first use and then reused.
        if (_creationToolBar != null) {
            return _creationToolBar;
        }

        _creationToolBar = new SQLAnyToolBarButton[] { new SQLAnyToolBarButton(NEW_DOMAIN, ICON_NEW_DOMAIN,
                Support.getString("CREA_TTIP_NEW_DOMAIN")) };

        return _creationToolBar;
    }

    /**
     * Returns the details panels for this container, creating a single domains list panel on first
     * use.
     * 
     * @param frame
     *            a top-level component used to provide any UI elements
     * @return an array containing the domains details list panel
     */
    public Object[] getDetailsPanels(JFrame frame) {
        // The panel is created on first use and then reused for every frame.
        if (_detailsPanels != null) {
            return _detailsPanels;
        }

        _detailsPanels = new Object[] { Support.createDetailsListPanel(Support.getString("TABP_DOMAINS")) };

        return _detailsPanels;
    }

    /**
     * Returns a list of DefaultSCTaskList providing the tasks that users will typically want to
     * perform when a business object of this type is selected.
     * 
     * @return a list of DefaultSCTaskList object for this object
     * 
     * @see DefaultSCTaskList
     */
    public SCTaskList[] getSCTaskLists() {
        DefaultSCTaskList domainTaskList;
        // This counts the task lists placed before "Connected databases" and offsets the
        // expansion-state indices. In normal mode the domain list uses state 0, connected
        // databases 1 and other tools 2. In debugging or profiling mode the domain list is left
        // out and the two remaining lists use states 0 and 1.
        int connectedTaskList = 0;

        if ((ModeManager.isDebugging()) || (ModeManager.isProfiling())) {
            domainTaskList = null;
        } else {
            domainTaskList = new DefaultSCTaskList(Support.getString("TSKL_DOMAIN_DESIGN"),
                    new SCTaskItem[] { new DefaultSCTaskItem(NEW_DOMAIN,
                            Support.getString("TASK_CREATE_DOMAIN"),
                            SQLAnyImageLoader.getImageIcon("newdomain", 1001),
                            null) }, null, getTaskListExpansionState(0));
            connectedTaskList++;
        }

        // Create task lists for "Connected databases" and "Other tools" only.
        if (domainTaskList == null) {
            DefaultSCTaskList allConnectedDatabasesTaskList = ProviderBO.getAllConnectedDatabasesTaskList(_databaseBO
                    .getDatabase(), getTaskListExpansionState(0));

            DefaultSCTaskList otherTaskList = ProviderBO.getOtherTaskList(new DefaultSCTaskItem[] {
                    new DefaultSCTaskItem(WORK_WITH_DB, MessageText.format(Support.getString("TASK_WORK_WITH_DB"),
                            new Object[] { _databaseBO.getDatabase().getName() }), _databaseBO.getImage(true), null),
                    new DefaultSCTaskItem(HELP_ON_DOMAINS, Support.getString("TASK_HELP_ON_DOMAINS"), SQLAnyImageLoader.getImageIcon(
                            "help16.png", 1006), null) }, getTaskListExpansionState(1));

            DefaultSCTaskList taskLists[] = { allConnectedDatabasesTaskList, otherTaskList };

            return taskLists;
        }

        // Create task lists for "Connected databases" and "Other tools".
        DefaultSCTaskList allConnectedDatabasesTaskList = ProviderBO.getAllConnectedDatabasesTaskList(_databaseBO.getDatabase(),
                getTaskListExpansionState(connectedTaskList));

        // Create task list for "Other tools".
        DefaultSCTaskList otherTaskList = ProviderBO.getOtherTaskList(new DefaultSCTaskItem[] {
                new DefaultSCTaskItem(WORK_WITH_DB, MessageText.format(Support.getString("TASK_WORK_WITH_DB"),
                        new Object[] { _databaseBO.getDatabase().getName() }), _databaseBO.getImage(true), null),
                new DefaultSCTaskItem(HELP_ON_DOMAINS, Support.getString("TASK_HELP_ON_DOMAINS"), SQLAnyImageLoader.getImageIcon(
                        "help16.png", 1006), null) }, getTaskListExpansionState(connectedTaskList + 1));

        DefaultSCTaskList taskLists[] = { domainTaskList, allConnectedDatabasesTaskList, otherTaskList };

        return taskLists;
    }

    // *********************************************************************
    // Implementation of SCUIHierarchicalViewerItem interface
    // *********************************************************************

    /**
     * Returns the icon for this container that represents the given open state.
     * 
     * @param isOpen
     *            true if the icon requested will be used to represent an open container, false if
     *            it will be used for a closed container
     * @return the icon for this container
     */
    @Override
    public Icon getImage(boolean isOpen) {
        // The same icon is returned whether the folder is open or closed.
        return DomainBO.ICON_DOMAIN;
    }

    /**
     * Returns text appropriate for the given nameType that should be used to name this container.
     * 
     * @param nameType
     *            type of name being requested; only types 0 and 1 produce a name
     * @return Text which can be used to name this item depending on the given type
     */
    @Override
    public String getDisplayName(int nameType) {
        // Any name type other than 0 or 1 yields an empty string.
        return ((nameType == 0) || (nameType == 1)) ? getDisplayName() : ""; //$NON-NLS-1$
    }

    // *********************************************************************
    // Implementation of SCUIObjectViewer interface
    // *********************************************************************

    /**
     * Return the context menu for this object, which contains the paste command enabled according
     * to the selected items.
     * 
     * @param multi
     *            if this menu will act on multiple items or not
     * @param selectedItems
     *            as required by commands
     * @return the SCMenu for this object
     */
    @Override
    public SCMenu getContextMenu(boolean multi, Enumeration selectedItems) {
        if (_contextMenu == null) {
            _contextMenu = new SQLAnyMenu();

            // Paste item
            _pasteMenuItem = new SQLAnyMenuItem(103, Support.ICON_PASTE, Support.getString("DOMAIN_FOLD_CTXT_MENU_PASTE"), Support.getString("MHNT_PASTE"));

            _contextMenu.addItem(_pasteMenuItem);
        }

        // Update commands according to the selection.
        _pasteMenuItem.setEnabled(arePastable(selectedItems, PASTABLE_CLASS_NAMES));

        return _contextMenu;
    }

    /**
     * Returns a bit mask indicating which Tool Bar buttons should be enabled.
     * 
     * @param selectedItems
     *            the BOs currently selected
     * @return a bit map indicating which Tool Bar buttons should be enabled.
     */
    public int getEnabledViewerToolBarButtons(Enumeration selectedItems) {
        int mask = 0;

        // Only the paste bit can be set, because the mask starts at zero.
        return addPasteToMask(mask, selectedItems, PASTABLE_CLASS_NAMES);
    }

    /**
     * Performs a command from the context menu specific to this object.
     * 
     * @param frame
     *            the frame that owns this action
     * @param commandId
     *            a unique contant that identifies the command to be executed
     * @param selectedItems
     *            as required by commands
     * @param modifiers
     *            modifiers for the original event (shift key, mouse button, etc...)
     */
    @Override
    public void onCommand(JFrame frame, int commandId, Enumeration selectedItems, int modifiers) {
        DatabaseBO databaseBO = null;
        int i = 0;

        switch (commandId) {
        // -----------------------------------------------------------------
        // Task list expansion commands
        // -----------------------------------------------------------------
        case 210:
        case 211:
            updateTaskListExpansionStates(commandId, modifiers);
            break;

        // -----------------------------------------------------------------
        // Creation Commands
        // -----------------------------------------------------------------
        case NEW_DOMAIN:
            DomainWizard.showDialog(frame, this);
            break;

        // -----------------------------------------------------------------
        // Help commands
        // -----------------------------------------------------------------
        case HELP_ON_DOMAINS:
            Support.showHelpIndex("HELP_SA_DOMAIN_TASK", frame, true);
            break;
        case WORK_WITH_DB:
            _databaseBO.select();
            Support.setSelectedDetailsTab(Support.getString("TABP_CONTENTS"));
            break;

        // -----------------------------------------------------------------
        // Context menu commands
        // -----------------------------------------------------------------
        case 103:
        case 104:
        case 105:
            try {
                pasteItems(frame, selectedItems, PASTABLE_CLASS_NAMES);
            } catch (SQLAnyException e) {
                Support.showSQLAnyException(frame, e);
            }
            break;
        default:

            // -----------------------------------------------------------------
            // Commands for the database folder
            // -----------------------------------------------------------------
            if ((commandId >= 3100) && (commandId <= 3107)) {
                _databaseBO.onCommand(frame, commandId, selectedItems, modifiers);
            } else if ((commandId >= 3150) && (commandId <= 3152)) {
                Support.getProviderBO().onCommand(frame, commandId, selectedItems, modifiers);
            } else if (commandId >= 3153) {
                // Select the connected database at the position given by the command offset.
                for (Database database : SAConnection.getAllConnectedDatabasesForRegisteredConnections()) {
                    if (i == (commandId - 3153)) {
                        databaseBO = ProviderBO.getDatabaseBO(DatabaseBO.getDisplayName(database));
                        if (databaseBO != null) {
                            databaseBO.select();
                        }
                        break;
                    }
                    i++;
                }
            }
            break;
        }
    }

    /**
     * Determines whether the current item can accept the drop of the specified types of items and
     * actions.
     * 
     * @param action
     *            the drop action requested by the user
     * @param flavors
     *            the DataFlavors of the Transferrables selected by the user
     * @param dragSource
     *            the BusinessObjects which are being dragged over this BO
     * @return the copy action if the dragged items are pastable, otherwise no action
     */
    public int queryDropItems(int action, DataFlavor[] flavors, Enumeration dragSource) {
        // The requested action and the flavors are ignored; a drop of pastable items is always
        // offered as a copy.
        return arePastable(dragSource, PASTABLE_CLASS_NAMES) ? DnDConstants.ACTION_COPY : DnDConstants.ACTION_NONE;
    }

    // *********************************************************************
    // Implementation of SCScriptable interface
    // *********************************************************************

    /**
     * Returns the SQL necessary to create the objects of this container.
     * 
     * @return always null, as this container is not script enabled
     */
    public String getItemScript() {
        // Callers must expect null.
        return null;
    }

    // *********************************************************************
    // Implementation of ObjectBO interface
    // *********************************************************************

    /**
     * Causes this object to release the owned business objects and other resources.
     */
    @Override
    public void releaseResources() {
        // Fields are cleared before the superclass releases its own resources. After this call the
        // object must not be repopulated, because _domains is null.
        _databaseBO = null;
        _domains = null;
        _domainMap = null;

        _pasteMenuItem = null;

        super.releaseResources();
    }

    // *********************************************************************
    // Private Implementation
    // *********************************************************************

    private void _addToDomainMap(SCItem item) {
        // The cast assumes every child is a DomainBO. The map must already exist, and only
        // populate() creates it, so items can be added only after population.
        Domain domain = ((DomainBO) item).getDomain();
        // Domains are keyed by name, so a second domain with the same name replaces the first in
        // the map. The TreeMap keeps entries sorted by name.
        _domainMap.put(domain.getName(), domain);
    }

    private void _removeFromDomainMap(SCItem item) {
        Domain domain = ((DomainBO) item).getDomain();
        // This removes by name, so it also drops the entry of any other domain with that name.
        _domainMap.remove(domain.getName());
    }

    private void _clearDomainMap() {
        _domainMap = null;
    }
}
