/*
 * Supplies the shared behaviour of a plugin tree container. Listing, selection, headings,
 * timestamps, open/close and listener work are delegated to a SQLAnyContainerHelper built in each
 * constructor. Subclasses provide open, populate and getSCProfile, and may fill the protected
 * creation menu, toolbar and details-panel fields, which the getters return as they are. The class
 * also keeps one expanded/collapsed flag per task list, growing the array on demand with new
 * entries marked expanded. releaseResources frees the helper's resources and clears these fields
 * before passing on to the superclass.
 */
package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCContainer5;
import com.sybase.central.SCContainerListener;
import com.sybase.central.SCHeader;
import com.sybase.central.SCItem;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCSearch;
import com.sybase.central.SCSearchOption;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCToolBarButton;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyScriptable;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * A base class for implementation of the SCContainer interface.
 *
 * @see SCContainer
 */
abstract public class SQLAnyBaseContainer extends SQLAnyBaseItem
        implements SCContainer5, SCSearch {

    /**
     * Closed and opened folder icons loaded in two variants. getImage chooses between the first
     * pair based on the selection state.
     */
    static final ImageIcon ICON_FOLDER_CLOSED = 
            SQLAnyImageLoader.getImageIcon("folderclosed", 1001);
    static final ImageIcon ICON_FOLDER_OPENED = 
            SQLAnyImageLoader.getImageIcon("folderopened", 1001);
    static final ImageIcon ICON_FOLDER_CLOSED_L = 
            SQLAnyImageLoader.getImageIcon("folderclosed", 1002);
    static final ImageIcon ICON_FOLDER_OPENED_L = 
            SQLAnyImageLoader.getImageIcon("folderopened", 1002);

    /**
     * These stay null unless a subclass assigns them. getCreationMenu, getCreationToolBarButtons,
     * getContextToolBarButtons and getDetailsPanels(JFrame) return them unchanged, including null.
     */
    protected SQLAnyMenu _creationMenu;
    protected SQLAnyToolBarButton[] _creationToolBar;
    protected SQLAnyToolBarButton[] _contextToolBar;
    protected Object[] _detailsPanels;

    /**
     * Almost every public method forwards to this helper. close and removeContainerListener check
     * it for null before use.
     */
    private SQLAnyContainerHelper _helper;   // delegate for reusable methods&patterns

    // SQLAnyTaskListEx: Expansion state per tasklist
    protected boolean[] _taskListExpansionStates = new boolean[0];

// constructor

    public SQLAnyBaseContainer(String name, boolean opened,
            SQLAnyBaseContainer parent) {

        super(name, parent);
        if (opened) {
            // Sets the lowest bit of the inherited _attribs when the container starts opened.
            // Nothing in this class clears the bit.
            _attribs |= 1;
        }

        // The helper is created after the superclass constructor, so it receives a fully
        // initialised base item as its owner.
        _helper = new SQLAnyContainerHelper(this);
    }

    public SQLAnyBaseContainer(String name, boolean opened, 
            SQLAnyBaseContainer parent, SQLAnyScriptable scriptable) {

        super(name, parent, scriptable);
        if (opened) {
            _attribs |= 1;
        }
        _helper = new SQLAnyContainerHelper(this);
    }

// abstract methods implemented in subclass

    abstract public boolean open();

    abstract public void populate()
            throws SQLAnyException;

    abstract public SCProfile getSCProfile();


// SCDetailsXXX (called by details viewer), also SCContainer

    public void detailsSelectionChanged(Enumeration selected) {
    }

// SCTaskListEx : Expansion state per task list
// returns true (expanded) for new containers

    /**
     * Returns the expansion/collapse state of the container's TaskList based 
     * on the task list index.
     *
     * @param index the index of the task list
     * @return the expansion/collapse state of the TaskList with a given 
     * index. If expanded, returns true; else collapsed, returns false.
     */
    public boolean getTaskListExpansionState(int index) {
        // Reading past the end grows the array instead of throwing. With a length of 2 and index
        // 4, the array becomes length 5, entries 2 to 4 become true, and true is returned. A
        // negative index still throws.
        if(_taskListExpansionStates.length < index+1) {
            // Array is too small for this index: grow it, new entries expanded
            updateTaskListExpansionStates(index, true);
        }
        return _taskListExpansionStates[index];
    }

    /**
     * Updates the state of the TaskLists after a TaskList expansion or 
     * collapse occur.
     *
     * @param commandID the task list action type: 210 (expanded) or
     * 211 (collapsed)
     * @param index the index of the task list
     */
    public void updateTaskListExpansionStates(int commandID, int index) {
        // 210 records an expansion and 211 a collapse. Any other command ID leaves the states
        // unchanged.
        switch(commandID) {
            case 210:
                updateTaskListExpansionStates(index, true);
                break;
            case 211:
                updateTaskListExpansionStates(index, false);
                break;
        }
    }
    
    // Updates (sets) the state of the array with 2 possible values: expanded 
    // or collapsed
    private void updateTaskListExpansionStates(int index, boolean expandState) {
        String state = null;
        if(_taskListExpansionStates.length<index+1) {
            // Size of the array was changed (to add more items) and 
            // old array content cannot be reused
            boolean[] oldContent = _taskListExpansionStates;
            // The new length is exactly index+1, so the array grows only as far as the highest
            // index seen. The old flags are copied and every added slot defaults to expanded.
            _taskListExpansionStates = new boolean[index+1];
            // fill in with the old array data
            System.arraycopy(oldContent, 0, 
                             _taskListExpansionStates, 0, oldContent.length);
            // Add data to be inserted
            for(int i=oldContent.length; i<index+1; i++) {
                _taskListExpansionStates[i] = true;
            }
        }
        // This write happens after any growth, so the target slot always exists. A collapse at
        // index 3 on an empty array produces {true, true, true, false}.
        _taskListExpansionStates[index] = expandState;
    }

// delegate methods

    @Override
    public String getFullDisplayName() {
        // Display-name and profile-key methods forward unchanged to the helper, which derives them
        // from this container.
        return _helper.getFullDisplayName();
    }

    @Override
    public String[] getFullDisplayNameAsStringArray() {
        return _helper.getFullDisplayNameAsStringArray();
    }

    @Override
    public List<String> getFullDisplayNameAsStringList() {
        return _helper.getFullDisplayNameAsStringList();
    }

    public String getProfileKeyPrefix() {
        return _helper.getProfileKeyPrefix();
    }

    public void setProfileKeyPrefix(String prefix) {
        _helper.setProfileKeyPrefix(prefix);
    } 

    public void setHeadingInfo(SQLAnyHeader[] headings) {
        // The shorter overloads fill in null visible columns, a sorted column of -1 and ascending
        // order.
        _helper.setHeadingInfo(headings, null, -1, true);
    }

    public void setHeadingInfo(SQLAnyHeader[] headings, int[] visibleColumns) {
        _helper.setHeadingInfo(headings, visibleColumns, -1, true);
    }

    public void setHeadingInfo(SQLAnyHeader[] headings, int[] visibleColumns,
            int sortedColumn) {
        _helper.setHeadingInfo(headings, visibleColumns, sortedColumn, true);
    }

    public void setHeadingInfo(SQLAnyHeader[] headings, int[] visibleColumns,
            int sortedColumn, boolean ascending) {
        _helper.setHeadingInfo(headings, visibleColumns, sortedColumn, ascending);
    }

    public boolean isOpened() {
        // Opened state and timestamps are kept by the helper, not by this class.
        return _helper.isOpened();
    }

    public void setOpened(boolean opened) {
        _helper.setOpened(opened);
    }

    public long getTimestamp() {
        return _helper.getTimestamp();
    }

    public void setTimestamp() {
        _helper.setTimestamp();
    }

    public void resetTimestamp() {
        _helper.resetTimestamp();
    }

    public Object findItem(String name) {
        // Lookup, selection and enumeration calls forward to the helper. The single-argument
        // overloads of getItems, getItemsVector and getIconTextUserDataItems pass sorted = true.
        return _helper.findItem(name);
    }

    public boolean selectTreeItem(String name) throws SQLAnyException {
        return _helper.selectTreeItem(name);
    }

    public boolean selectTreeItem(SQLAnyBaseContainer item) {
        return _helper.selectTreeItem(item);
    }

    public boolean selectListItem(String name) throws SQLAnyException {
        return _helper.selectListItem(name);
    }

    public boolean selectListItem(SQLAnyBaseItem item) {
        return _helper.selectListItem(item);
    }

    public Object getItem(String name) throws SQLAnyException {
        return _helper.getItem(name);
    }

    public Iterator getItems(int type) throws SQLAnyException {
        return _helper.getItems(type, true);
    }

    public Iterator getItems(int type, boolean sorted) throws SQLAnyException {
        return _helper.getItems(type, sorted);
    }

    public Vector getItemsVector(int type) throws SQLAnyException {
        return _helper.getItemsVector(type, true);
    }

    public Vector getItemsVector(int type, boolean sorted) throws SQLAnyException {
        return _helper.getItemsVector(type, sorted);
    }

    public Vector getIconTextUserDataItems(int type) throws SQLAnyException {
        return _helper.getIconTextUserDataItems(type, true);
    }

    public Vector getIconTextUserDataItems(int type, boolean sorted) throws SQLAnyException {
        return _helper.getIconTextUserDataItems(type, sorted);
    }

    public int getItemCount() throws SQLAnyException {
        return _helper.getItemCount();
    }

    public String generateCopyName(int type, String itemName, String copyName)
            throws SQLAnyException {
        return _helper.generateCopyName(type, itemName, copyName);
    }

    public void addItem(SCItem item) {
        // The shorter addItem overloads default redisplay and visible to false.
        _helper.addItem(item, false, false);
    }

    public void addItem(SCItem item, boolean redisplay) {
        _helper.addItem(item, redisplay, false);
    }

    public void addItem(SCItem item, boolean redisplay, boolean visible) {
        _helper.addItem(item, redisplay, visible);
    }

    public void removeItem(SCItem item) {
        _helper.removeItem(item);
    }

    public void clearItems() {
        _helper.clearItems();
    }

    public void sortItems(int column) {
        // A single-argument sort defaults to ascending order.
        _helper.sortItems(column, true);
    }

    public void sortItems(int column, boolean ascending) {
        _helper.sortItems(column, ascending);
    }

    public void refresh() {
        _helper.refresh();
    }

    public void redisplayItem(SCItem item) {
        _helper.redisplayItem(item);
    }

    public void expand() {
        _helper.expand();
    }

    public void collapse() {
        _helper.collapse();
    }

    public void select() {
        _helper.select();
    }

    public void selectItem(SCItem item) {
        _helper.selectItem(item);
    }

    public void selectItems(SCItem[] items) {
        _helper.selectItems(items);
    }

    public void open(int ms) {
        _helper.open(ms);
    }

    @SuppressWarnings("unchecked")
    public void close() {
        // The null check turns a repeated close into a no-op.
        if (_helper == null) {
            // already closed
            return;
        }
        _helper.close();
        // Dropped after the helper closes, so getDetailsPanels(JFrame) returns null until a
        // subclass assigns new panels.
        _detailsPanels = null;
    }

    public boolean onNotify(JFrame frame, int cmdID, int arg) {
        // This three-argument notification is accepted without any action.
        return true;
    }

// SCItem
    
    public SCMenu getCreationMenu() {
        return _creationMenu;
    }

    public SCHeader[] getHeadingInfo() {
        return _helper.getHeadingInfo();
    }

    public Enumeration getItems() {
        return _helper.getItems();
    }

    public void addContainerListener(SCContainerListener listener) {
        _helper.addContainerListener(listener);
    }

    public void removeContainerListener(SCContainerListener listener) {
        if (_helper == null) {
            // already closed
            return;
        }
        _helper.removeContainerListener(listener);
    }

    // SCDetailsContainer3
    public Object[] getDetailsPanels() {
        return null;
    }

    // SCDetailsContainer2
    public Object[] getDetailsPanels(JFrame frame) {
        return _detailsPanels;
    }
    
    public void columnWidthsChanged(int[] widths) {
        _helper.columnWidthsChanged(widths);
    }

    public SCToolBarButton[] getCreationToolBarButtons() {
        return _creationToolBar;
    }

    // SCContextCapable2 methods
    
    public SCMenu[] getContextMenuBarMenus() {
        return null;
    }

    public SCToolBarButton[] getContextToolBarButtons() {
        return _contextToolBar;
    }

    // SCColumnVisibilityCapable2 methods(inherited)

    public int[] getVisibleColumns() {
        return _helper.getVisibleColumns();
    }

    public void setVisibleColumns(int[] columns) {
        _helper.setVisibleColumns(columns);
    }

    public int getSortedColumn() {
        return _helper.getSortedColumn();
    }

    // SCContainer

    public boolean onNotify(JFrame frame, int cmdID, Enumeration e, int arg) {
        // Notifications are forwarded only while the helper exists and the inherited
        // areResourcesReleased reports false. Otherwise true is returned without doing anything.
        if ((_helper != null) && (!areResourcesReleased())) {
            return _helper.onNotify(frame, cmdID, e, arg);
        }
        return true;
    }

    // SCContainer3: SCTaskListEx
    public SCTaskList[] getSCTaskLists() {
        return null;
    }

    // SCContainer4: new overloaded SCContextCapable3
    public String getContextString() {
        return null;
    }

    // SCContainer4: new overloaded SCContextCapable3
    public Icon getContextIcon() {
        // Uses the unselected image, which is the closed folder unless getImage is overridden.
        return getImage(false);
    }
    
    // SCContainer5: Live Search
    public SCSearchOption[] getSCSearchOptions() {
        return null;
    }
    
    // SCContainer5: Live Search
    public void searchOptionChange(int[] newOptions) {
        // Passes the profile, the options from getSCSearchOptions and the new values to
        // SQLAnySupport. Because getSCSearchOptions returns null here, meaningful saving depends
        // on a subclass overriding it.
        SQLAnySupport.saveSearchOptions(getSCProfile(), getSCSearchOptions(), newOptions);
    }
    
    // SCContainer5: Live Search
    public boolean search(String expr, int[] options, String[] columnIds) {
        // By default do nothing
        return false;
    }
    
    // SCContainer5: Live Search
    public void stopSearch() {
        // By default do nothing
    }
    
// SCItem implementation
    
    @Override
    public Icon getImage(boolean selected) {
        // A selected container shows the opened folder and an unselected one the closed folder.
        return (selected ? ICON_FOLDER_OPENED : ICON_FOLDER_CLOSED);
    }
    
// SCItem defaults (inherits from SCContainer)
    @Override
    public int getEnabledViewerToolBarButtons(Enumeration selIds) {
        // 0 enables no viewer toolbar buttons.
        return 0;
    }

// Finalization

    @Override
    public void releaseResources() {

        // The helper is released first, while the fields it may use still exist. The fields are
        // then cleared, and the superclass release runs last. After this call the task-list state
        // methods must not be used, because the array is null.
        if (_helper != null) {
            _helper.releaseResources();
        }

        _creationMenu = null;
        _creationToolBar = null;
        _contextToolBar = null;
        _detailsPanels = null;
        _taskListExpansionStates = null;

        super.releaseResources();
    }

}
