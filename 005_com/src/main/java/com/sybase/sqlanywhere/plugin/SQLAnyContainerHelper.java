package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCContainerEvent;
import com.sybase.central.SCContainerEvent2;
import com.sybase.central.SCContainerListener;
import com.sybase.central.SCHeader;
import com.sybase.central.SCHeader2;
import com.sybase.central.SCItem;
import com.sybase.central.SCProfile;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;
import java.util.Vector;

import javax.swing.JFrame;

/**
 * The list handling that SQLAnyBaseContainer and SQLAnyBaseDetailsContainer
 * delegate to: the items of the container, populating it on demand, sorting,
 * selection, copy names, the container listeners, and the column, width and
 * sort preferences kept in the container's profile.
 */
class SQLAnyContainerHelper {

    static final Collator COLLATOR = Collator.getInstance();

    private static final String STR_EMPTY = "";
    private static final String STR_DOT_COLUMNS = ".columns";
    private static final String STR_DOT_WIDTHS = ".widths";
    private static final String STR_DOT_SORT = ".sort";

    /** Stored column widths are kept within these bounds. */
    private static final int HEADER_MIN_WIDTH = 15;
    private static final int HEADER_MAX_WIDTH = 4000;

    // Container event ids.
    private static final int EVENT_ITEM_ADDED = 1;
    private static final int EVENT_ITEM_REMOVED = 2;
    private static final int EVENT_REFRESHED = 3;
    private static final int EVENT_EXPANDED = 4;
    private static final int EVENT_COLLAPSED = 5;
    private static final int EVENT_REDISPLAY = 6;
    private static final int EVENT_TREE_SELECT = 7;
    private static final int EVENT_LIST_SELECT = 8;

    // Notify ids.
    private static final int NOTIFY_OPEN = 100;
    private static final int NOTIFY_COLUMN_SORTED = 205;
    private static final int NOTIFY_COLUMNS_ADDED = 206;

    private SQLAnyBaseContainer _container;
    private SQLAnyBaseDetailsContainer _detailsContainer;

    private boolean _isOpened;
    private Vector _items = new Vector();
    private Vector _containerListeners = new Vector();
    private long _timestamp;

    private String _profileKeyPrefix;
    private String _columnsProfileKey;
    private String _widthsProfileKey;
    private String _sortProfileKey;

    private SQLAnyHeader[] _header;
    private int[] _defaultVisibleColumns;
    private int[] _visibleColumns;

    /** The default sort: a signed one-based header index, 0 for none. */
    private int _defaultSortedColumn;

    /** The current sort: a signed one-based header index, 0 for none. */
    private int _sortedColumn;

    SQLAnyContainerHelper(SQLAnyBaseContainer container) {
        _container = container;
        setProfileKeyPrefix(container.getClass().getName());
    }

    SQLAnyContainerHelper(SQLAnyBaseDetailsContainer container) {
        _detailsContainer = container;
        setProfileKeyPrefix(container.getClass().getName());
    }

    private SCProfile _profile() {
        return _container != null ? _container.getSCProfile() : _detailsContainer.getSCProfile();
    }

    private void _populate() throws SQLAnyException {
        if (_container != null) {
            _container.populate();
        } else {
            _detailsContainer.populate();
        }
    }

    /** Populates the container unless it is open and was not reset. */
    private void _ensurePopulated() throws SQLAnyException {
        if (!_isOpened || _timestamp == 0) {
            _populate();
        }
    }

    //
    // Names
    //

    /**
     * Returns the display names of the container and its ancestors, ending
     * with the container's own; the list may be extended by the caller.
     */
    List<String> getFullDisplayNameAsStringList() {
        List<String> names;
        SQLAnyBaseContainer parent = _container != null ?
            _container.getParent() : _detailsContainer.getParent();
        if (parent != null) {
            names = parent.getFullDisplayNameAsStringList();
        } else {
            names = new ArrayList<String>();
        }
        names.add(_container != null ? _container.getDisplayName() :
                  _detailsContainer.getDisplayName());
        return names;
    }

    String[] getFullDisplayNameAsStringArray() {
        List<String> names = getFullDisplayNameAsStringList();
        return names.toArray(new String[names.size()]);
    }

    String getFullDisplayName() {
        return SQLAnyUtils.buildStringList(getFullDisplayNameAsStringList(),
            SQLAnyBaseItem.DISPLAY_NAME_SEPARATOR, '\0', '\0', false, false);
    }

    //
    // Profile keys and headings
    //

    String getProfileKeyPrefix() {
        return _profileKeyPrefix;
    }

    void setProfileKeyPrefix(String profileKeyPrefix) {
        _profileKeyPrefix = profileKeyPrefix;
        _columnsProfileKey = profileKeyPrefix + STR_DOT_COLUMNS;
        _widthsProfileKey = profileKeyPrefix + STR_DOT_WIDTHS;
        _sortProfileKey = profileKeyPrefix + STR_DOT_SORT;
    }

    /**
     * Sets the headings, which of them are shown (by id; null for all) and
     * the default sort column (by id; -1 for none).
     */
    void setHeadingInfo(SQLAnyHeader[] header, int[] visibleColumnIds,
                        int defaultSortedColumnId, boolean ascending) {
        _header = header;

        int[] visibleColumns;
        if (visibleColumnIds != null) {
            visibleColumns = new int[visibleColumnIds.length];
            for (int i = 0; i < visibleColumnIds.length; i++) {
                visibleColumns[i] = _getHeaderIndexForHeaderId(visibleColumnIds[i]);
            }
        } else {
            visibleColumns = new int[header.length];
            for (int i = 0; i < header.length; i++) {
                visibleColumns[i] = i;
            }
        }
        _defaultVisibleColumns = visibleColumns;
        _visibleColumns = visibleColumns;

        _defaultSortedColumn = defaultSortedColumnId == -1 ? 0 :
            _getSortedColumnForHeaderIdAndSortOrder(defaultSortedColumnId, ascending);
    }

    SCHeader[] getHeadingInfo() {
        return _header;
    }

    //
    // State
    //

    boolean isOpened() {
        return _isOpened;
    }

    void setOpened(boolean opened) {
        _isOpened = opened;
    }

    long getTimestamp() {
        return _timestamp;
    }

    void setTimestamp() {
        _timestamp = System.currentTimeMillis();
    }

    /** Makes the next request for items populate the container again. */
    void resetTimestamp() {
        _timestamp = 0L;
    }

    //
    // Items
    //

    /**
     * Returns the loaded item whose first column matches the name, ignoring
     * case; null if there is none or the container is not open.
     */
    Object findItem(String name) {
        if (!_isOpened) {
            return null;
        }
        return _find(name);
    }

    private Object _find(String name) {
        Iterator it = _items.iterator();
        while (it.hasNext()) {
            SQLAnyBaseItem item = (SQLAnyBaseItem)it.next();
            String displayName = item.getDisplayName(0);
            if (displayName != null && displayName.equalsIgnoreCase(name)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Returns the item whose first column matches the name, ignoring case,
     * populating the container first if needed.
     */
    Object getItem(String name) throws SQLAnyException {
        _ensurePopulated();
        return _find(name);
    }

    Iterator getItems(int columnId, boolean ascending) throws SQLAnyException {
        return getItemsVector(columnId, ascending).iterator();
    }

    /**
     * Returns the items, populating the container first if needed, sorted by
     * the column with the given id unless it is -1.
     */
    Vector getItemsVector(int columnId, boolean ascending) throws SQLAnyException {
        _ensurePopulated();
        if (columnId != -1) {
            sortItems(columnId, ascending);
        }
        return new Vector(_items);
    }

    /**
     * Returns the items as icon, text and user data entries for lists and
     * combo boxes; the user data is the item.
     */
    Vector getIconTextUserDataItems(int columnId, boolean ascending) throws SQLAnyException {
        Vector items = getItemsVector(columnId, ascending);
        Vector result = new Vector(items.size());
        for (int i = 0; i < items.size(); i++) {
            SQLAnyBaseItem item = (SQLAnyBaseItem)items.get(i);
            result.add(new SQLAnyIconTextUserData(item.getImage(), item.getDisplayName(), item));
        }
        return result;
    }

    Enumeration getItems() {
        return _items.elements();
    }

    int getItemCount() throws SQLAnyException {
        _ensurePopulated();
        return _items.size();
    }

    /**
     * Returns a name for a copy of an item that no item of the container
     * has: the name itself if it is free, else the name with the copy
     * suffix, else the name with the suffix and the next free number.
     * A copy suffix already on the name is replaced.
     *
     * @param columnIndex the column holding the names
     * @param baseName    the name of the item copied
     * @param copySuffix  the suffix marking a copy
     */
    String generateCopyName(int columnIndex, String baseName, String copySuffix)
            throws SQLAnyException {
        _ensurePopulated();

        String oldName = baseName;
        if (copySuffix.length() > 0) {
            // strip "suffix" or "suffix_N" from the end, so a copy of a copy does not stack them
            int at = baseName.lastIndexOf(copySuffix);
            if (at > 0) {
                String rest = baseName.substring(at + copySuffix.length());
                if (rest.length() == 0 || rest.matches("_[0-9]+")) {
                    oldName = baseName.substring(0, at);
                }
            }
        }
        String copyName = oldName + copySuffix;
        int length = copyName.length();

        boolean oldFound = false;
        boolean copyFound = false;
        int highestCopyNumber = 0;
        Iterator iter = _items.iterator();
        while (iter.hasNext()) {
            String name = ((SQLAnyBaseItem)iter.next()).getDisplayName(columnIndex);
            if (name == null) {
                continue;
            }
            if (name.equals(oldName)) {
                oldFound = true;
            }
            if (name.equals(copyName)) {
                copyFound = true;
            }
            if (name.length() >= length + 2 &&
                name.regionMatches(true, 0, copyName, 0, length) &&
                name.charAt(length) == '_') {
                try {
                    highestCopyNumber = Math.max(highestCopyNumber,
                        Integer.parseInt(name.substring(length + 1)));
                } catch (NumberFormatException e) {
                    // not a numbered copy
                }
            }
        }

        if (!oldFound) {
            return oldName;
        } else if (!copyFound) {
            return copyName;
        } else {
            return copyName + '_' + (highestCopyNumber + 1);
        }
    }

    /**
     * Adds an item.
     *
     * @param redisplay true to tell the listeners, so the viewer shows it
     * @param visible   true to also select it in the list
     */
    void addItem(SCItem item, boolean redisplay, boolean visible) {
        _items.add(item);
        if (redisplay) {
            _notifyChangeListeners(EVENT_ITEM_ADDED, item);
            if (visible) {
                _notifyChangeListeners(EVENT_LIST_SELECT, item);
            }
        }
    }

    void removeItem(SCItem item) {
        _items.remove(item);
        _notifyChangeListeners(EVENT_ITEM_REMOVED, item);
    }

    void clearItems() {
        _items.clear();
    }

    /**
     * Sorts the items, in place, by the column with the given id; items
     * equal there are ordered by the first column.
     */
    void sortItems(int columnId, boolean ascending) {
        sort(_getSortedColumnForHeaderIdAndSortOrder(columnId, ascending));
    }

    /**
     * Sorts the items by the header at index abs(column) - 1, ascending if
     * column is positive; 0 leaves them unsorted.
     */
    void sort(int column) {
        if (column != 0 && _header != null && Math.abs(column) <= _header.length &&
            _items.size() > 1) {
            Collections.sort(_items, new ItemComparator(_header, Math.abs(column) - 1, column > 0));
        }
        _sortedColumn = column;
    }

    int getSortedColumn() {
        return _sortedColumn;
    }

    //
    // Selection and listeners
    //

    /**
     * Selects the item of the given name in the tree, populating the
     * container if needed.
     */
    boolean selectTreeItem(String name) throws SQLAnyException {
        if (_container == null) {
            return false;
        }
        Object item = getItem(name);
        if (item instanceof SQLAnyBaseContainer) {
            return selectTreeItem((SQLAnyBaseContainer)item);
        }
        return false;
    }

    /**
     * Expands the ancestors of a container, from the root down, and selects
     * it in the tree.
     */
    boolean selectTreeItem(SQLAnyBaseContainer item) {
        Stack<SQLAnyBaseContainer> parents = new Stack<SQLAnyBaseContainer>();
        for (SQLAnyBaseContainer parent = item.getParent(); parent != null;
             parent = parent.getParent()) {
            parents.push(parent);
        }
        while (!parents.empty()) {
            parents.pop().expand();
        }
        _notifyChangeListeners(EVENT_TREE_SELECT, item);
        return true;
    }

    /**
     * Selects the item of the given name in the list, populating the
     * container if needed.
     */
    boolean selectListItem(String name) throws SQLAnyException {
        Object item = getItem(name);
        if (item instanceof SQLAnyBaseItem) {
            return selectListItem((SQLAnyBaseItem)item);
        }
        return false;
    }

    boolean selectListItem(SQLAnyBaseItem item) {
        _notifyChangeListeners(EVENT_LIST_SELECT, item);
        return true;
    }

    void selectItem(SCItem item) {
        _notifyChangeListeners(EVENT_LIST_SELECT, item);
    }

    void selectItems(SCItem[] items) {
        _notifyChangeListeners(new SCContainerEvent2(_source(), EVENT_LIST_SELECT, items));
    }

    void refresh() {
        _notifyChangeListeners(EVENT_REFRESHED, _container);
    }

    void redisplayItem(SCItem item) {
        _notifyChangeListeners(EVENT_REDISPLAY, item);
    }

    void expand() {
        _notifyChangeListeners(EVENT_EXPANDED, _container);
    }

    void collapse() {
        _notifyChangeListeners(EVENT_COLLAPSED, _container);
    }

    void select() {
        _notifyChangeListeners(EVENT_TREE_SELECT, _container);
    }

    void addContainerListener(SCContainerListener listener) {
        _containerListeners.add(listener);
    }

    void removeContainerListener(SCContainerListener listener) {
        _containerListeners.remove(listener);
    }

    private Object _source() {
        return _container != null ? (Object)_container : (Object)_detailsContainer;
    }

    private void _notifyChangeListeners(int eventType, SCItem item) {
        _notifyChangeListeners(new SCContainerEvent(_source(), eventType, item));
    }

    private void _notifyChangeListeners(SCContainerEvent event) {
        // a copy, so a listener may remove itself
        Object[] listeners = _containerListeners.toArray();
        for (int i = 0; i < listeners.length; i++) {
            ((SCContainerListener)listeners[i]).containerChanged(event);
        }
    }

    //
    // Opening and notifications
    //

    void open(int reason) {
        _applyPreferences();
        _isOpened = true;
    }

    void close() {
        clearItems();
        _isOpened = false;
    }

    /**
     * Handles the viewer's notifications of opening and sorting.
     *
     * @return false when the notification was fully handled here
     */
    boolean onNotify(JFrame frame, int notifyID, Enumeration selected, int arg) {
        switch (notifyID) {
            case NOTIFY_OPEN:
                boolean opened = _container != null ? _container.open() : _detailsContainer.open();
                if (opened) {
                    _applyPreferences();
                }
                return opened;

            case NOTIFY_COLUMN_SORTED:
                sort(arg);
                SCProfile profile = _profile();
                if (profile != null) {
                    profile.writeString(_sortProfileKey, String.valueOf(arg));
                }
                return false;

            case NOTIFY_COLUMNS_ADDED:
                _applyPreferences();
                return true;

            default:
                return true;
        }
    }

    //
    // Columns
    //

    /**
     * Takes the widths of the shown columns and keeps all widths in the
     * profile.
     */
    void columnWidthsChanged(int[] widths) {
        if (_header == null) {
            return;
        }
        for (int i = 0; i < widths.length; i++) {
            int index = _getHeaderIndexForDisplayIndex(i);
            if (index >= 0 && index < _header.length) {
                _header[index].setWidth(widths[i]);
            }
        }
        int[] all = new int[_header.length];
        for (int i = 0; i < all.length; i++) {
            all[i] = _header[i].getWidth();
        }
        SCProfile profile = _profile();
        if (profile != null) {
            profile.writeString(_widthsProfileKey, SQLAnyUtils.buildProfileIntegerList(all));
        }
    }

    int[] getVisibleColumns() {
        return _visibleColumns;
    }

    void setVisibleColumns(int[] columns) {
        _visibleColumns = columns;
        SCProfile profile = _profile();
        if (profile != null) {
            profile.writeString(_columnsProfileKey, SQLAnyUtils.buildProfileIntegerList(columns));
        }
    }

    void releaseResources() {
        _items.clear();
        _containerListeners.clear();
    }

    //
    // Helpers
    //

    private int _getHeaderIndexForHeaderId(int headerId) {
        if (_header == null) {
            return -1;
        }
        for (int i = 0; i < _header.length; i++) {
            if (_header[i].getId() == headerId) {
                return i;
            }
        }
        return -1;
    }

    /** Returns a signed one-based header index; 0 for an unknown id. */
    private int _getSortedColumnForHeaderIdAndSortOrder(int headerId, boolean ascending) {
        int index = _getHeaderIndexForHeaderId(headerId);
        return ascending ? index + 1 : -(index + 1);
    }

    private int _getHeaderIndexForDisplayIndex(int index) {
        return _visibleColumns != null && index < _visibleColumns.length ?
            _visibleColumns[index] : index;
    }

    private void _applyPreferences() {
        if (_header == null) {
            return;
        }
        SCProfile profile = _profile();
        if (profile == null) {
            if (_defaultSortedColumn != 0) {
                sort(_defaultSortedColumn);
            }
            return;
        }
        _applyVisibleColumnsPreference(profile);
        _applyHeaderWidthsPreference(profile);
        _applySortedColumnPreference(profile);
    }

    private void _applyVisibleColumnsPreference(SCProfile profile) {
        String saved = profile.readString(_columnsProfileKey);
        if (saved == null) {
            return;
        }
        int[] columns = SQLAnyUtils.parseProfileIntegerList(saved);
        if (columns.length > _header.length) {
            int[] tmp = new int[_header.length];
            System.arraycopy(columns, 0, tmp, 0, tmp.length);
            columns = tmp;
        }
        for (int i = 0; i < columns.length; i++) {
            // one bad entry discards the saved set
            if (columns[i] < 0 || columns[i] > _header.length - 1) {
                _visibleColumns = _defaultVisibleColumns;
                return;
            }
        }
        _visibleColumns = columns;
    }

    private void _applyHeaderWidthsPreference(SCProfile profile) {
        String saved = profile.readString(_widthsProfileKey);
        if (saved == null) {
            return;
        }
        int[] widths = SQLAnyUtils.parseProfileIntegerList(saved);
        int length = Math.min(widths.length, _header.length);
        for (int i = 0; i < length; i++) {
            int width = Math.max(HEADER_MIN_WIDTH, Math.min(HEADER_MAX_WIDTH, widths[i]));
            _header[i].setWidth(width);
        }
    }

    private void _applySortedColumnPreference(SCProfile profile) {
        String saved = profile.readString(_sortProfileKey);
        if (saved == null && _defaultSortedColumn == 0) {
            return;
        }
        int sortColumn = _defaultSortedColumn;
        if (saved != null) {
            try {
                sortColumn = Integer.parseInt(saved.trim());
                if (Math.abs(sortColumn) > _header.length) {
                    sortColumn = _defaultSortedColumn;
                }
            } catch (NumberFormatException e) {
                sortColumn = _defaultSortedColumn;
            }
        }
        sort(sortColumn);
    }

    /**
     * Orders items by a column (grouped by their sorting type when it is the
     * first column), then by the first column.
     */
    private static class ItemComparator implements Comparator {

        private int _sortColumn;
        private boolean _isSortColumnNumeric;
        private int _firstColumn;
        private boolean _isFirstColumnNumeric;
        private boolean _ascending;

        ItemComparator(SCHeader[] headers, int sortIndex, boolean ascending) {
            _sortColumn = headers[sortIndex].getId();
            _isSortColumnNumeric = headers[sortIndex] instanceof SCHeader2 &&
                ((SCHeader2)headers[sortIndex]).isNumeric();
            _firstColumn = headers[0].getId();
            _isFirstColumnNumeric = headers[0] instanceof SCHeader2 &&
                ((SCHeader2)headers[0]).isNumeric();
            _ascending = ascending;
        }

        public int compare(Object o1, Object o2) {
            if (!(o1 instanceof SQLAnyBaseItem) || !(o2 instanceof SQLAnyBaseItem)) {
                return 0;
            }
            SQLAnyBaseItem item1 = (SQLAnyBaseItem)o1;
            SQLAnyBaseItem item2 = (SQLAnyBaseItem)o2;
            int result;
            if (_sortColumn == _firstColumn) {
                result = item1.getSortingType() - item2.getSortingType();
            } else {
                result = _compare(item1, item2, _sortColumn, _isSortColumnNumeric);
            }
            if (result == 0) {
                result = _compare(item1, item2, _firstColumn, _isFirstColumnNumeric);
            }
            return _ascending ? result : -result;
        }

        private int _compare(SQLAnyBaseItem item1, SQLAnyBaseItem item2, int column,
                             boolean isNumeric) {
            Comparable c1 = item1.getComparable(column);
            Comparable c2 = item2.getComparable(column);
            if (c1 != null && c2 != null) {
                return c1.compareTo(c2);
            }
            String value1 = item1.getDisplayName(column);
            String value2 = item2.getDisplayName(column);
            if (value1 == null) {
                value1 = STR_EMPTY;
            }
            if (value2 == null) {
                value2 = STR_EMPTY;
            }
            if (isNumeric) {
                try {
                    return Long.compare(Long.parseLong(value1.trim()), Long.parseLong(value2.trim()));
                } catch (NumberFormatException e) {
                    return 0;
                }
            }
            return COLLATOR.compare(value1, value2);
        }
    }
}
