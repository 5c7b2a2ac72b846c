package com.sybase.asa.plugin;

import com.sybase.asa.ASAIconTextUserData;
import com.sybase.asa.ASAUtils;
import com.sybase.central.SCContainerEvent;
import com.sybase.central.SCContainerListener;
import com.sybase.central.SCHeader;
import com.sybase.central.SCHeader2;
import com.sybase.central.SCHeader3;
import com.sybase.central.SCItem;
import com.sybase.central.SCProfile;
import com.sybase.util.Matcher141;
import com.sybase.util.Pattern141;

import java.sql.SQLException;
import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Stack;
import java.util.Vector;

import javax.swing.JFrame;

//--------------------------------------------------------------------------
/**
 *  A helper class for all ASA containers.
 */
class ASAContainerHelper implements ASAResourceConstants {

    // The Localizable collator.
    static final Collator COLLATOR = Collator.getInstance();

    /**
     * The regular expression that is used to search items for duplication
     * (flag 2 makes the match case-insensitive).
     */
    private static final Pattern141 REGEX_SUFFIX =
	Pattern141.compile(Support.getString("SUBT_COPY_SUFFIX") + "(_[0-9]+)?\\z",
			2);

    static final String STR_EMPTY = "";

    private static final String STR_DOT_COLUMNS = ".columns";
    private static final String STR_DOT_WIDTHS  = ".widths";
    private static final String STR_DOT_SORT    = ".sort";
    
    private static final SCProfile _profile = Support.getProfile();

    /** The ASA container that uses this helper class. */
    private ASABaseContainer _container;

    /** The ASA details container that uses this helper class. */
    private ASABaseDetailsContainer _detailsContainer;
    
    private boolean _isOpened;

    /** The SC items in the ASA container. */
    private Vector _items;

    /** The SC listeners to container changes. */
    private Vector _containerListeners;

    /**
     * The time when the container was opened or its contents was last
     * refreshed.
     */
    private long _timestamp;

    /** The prefix of keys to access user preferences from the profile. */
    private String _profileKeyPrefix;

    /** The key to access column membership from the profile. */
    private String _columnsProfileKey;

    /** The key to access column widths from the profile. */
    private String _widthsProfileKey;

    /** The key to access an initial sort column from the profile. */
    private String _sortProfileKey;

    /** The headings for details with a list view. */
    private SCHeader3[] _header;

    /**
     * The default set of columns that are included in a details view, 
     * expressed as a sequence of indexes into the structure that 
     * describes the headings.
     */
    private int[] _defaultVisibleColumns;

    /** The current set of displayed columns. */
    private int[] _visibleColumns;

    /**
     * The one-based index of an initial column for sorting items. The value
     * is negative when descending, zero when unsorted and positive when
     * ascending.
     */
    private int _defaultSortedColumn;
    
    /** The current sort column. */
    private int _sortedColumn;

    //----------------------------------------------------------------------
    /**
     * Constructs a container helper for an ASA container.
     * @param container the ASA container
     */
    ASAContainerHelper(ASABaseContainer container) {
	_container = container; 
	_init();
    }

    //----------------------------------------------------------------------
    /**
     * Constructs a container helper for an ASA details container.
     * @param container the ASA details container
     */
    ASAContainerHelper(ASABaseDetailsContainer container) {
	_detailsContainer = container;
	_init();
    }
    
    //----------------------------------------------------------------------
    /**
     * Initializes the container helper.
     * One of the two references to the container, _container or
     * _detailsContainer, is set before calling this method.
     */
    private void _init() {
	_items = new Vector();
	_containerListeners = new Vector();

	if (_container != null) {
	    // Keys are built from the runtime class name, so each container subclass keeps its own
	    // preferences. For example, prefix "X" gives "X.columns", "X.widths" and "X.sort".
	    setProfileKeyPrefix(_container.getClass().getName());
	}
	else {
	    setProfileKeyPrefix(_detailsContainer.getClass().getName());
	}
    }

    //----------------------------------------------------------------------
    /**
     * Return a prefix that is used to build profile keys.
     */
    String getProfileKeyPrefix() {
        return _profileKeyPrefix;
    }
    
    //----------------------------------------------------------------------
    /**
     * Sets a prefix that is used to build profile keys.
     */
    void setProfileKeyPrefix(String profileKeyPrefix) {
        _profileKeyPrefix = profileKeyPrefix;
        _columnsProfileKey =    _profileKeyPrefix + STR_DOT_COLUMNS;
	_widthsProfileKey =     _profileKeyPrefix + STR_DOT_WIDTHS;
	_sortProfileKey =       _profileKeyPrefix + STR_DOT_SORT;
    }

    //----------------------------------------------------------------------
    /**
     * Sets heading information.
     */
    void setHeadingInfo(SCHeader3[] header, int[] visibleColumnIds, 
	    		int defaultSortedColumnId, boolean sortedColumnOrder) {

	_header = header;

	int[] visibleColumns;
	if (visibleColumnIds != null) {
	    int length = visibleColumnIds.length;
	    visibleColumns = new int[length];
	    for (int i = 0; i < length; i++) {
		// An id not present in the headings yields -1 in this array.
		visibleColumns[i] = _getHeaderIndexForHeaderId(
					    visibleColumnIds[i]);
	    }
	}
	else {
	    int length = header.length;
	    visibleColumns = new int[length];
	    for (int i = 0; i < length; i++) {
		visibleColumns[i] = i;
	    }
	}
	_defaultVisibleColumns = visibleColumns;
	// Default and current sets start as the same array. setVisibleColumns replaces the reference
	// rather than writing into it, so the defaults stay intact.
	_visibleColumns = visibleColumns;

	// -1 means no default sort, leaving _defaultSortedColumn at 0, which means unsorted.
	if (defaultSortedColumnId != -1) {
	    _defaultSortedColumn = _getSortedColumnForHeaderIdAndSortOrder(
				    defaultSortedColumnId, sortedColumnOrder);
	}
    }

    //----------------------------------------------------------------------
    /**
     * Returns true if this container has opened, false otherwise.
     */
    boolean isOpened() {
        return _isOpened;
    }
    
    //----------------------------------------------------------------------
    /**
     * Sets the opened state of this container.
     */
    void setOpened(boolean opened) {
        _isOpened = opened;
    }
 
    //----------------------------------------------------------------------
    /**
     * Return the timestamp of the last refresh time for the container.
     */
    long getTimestamp() {
	return _timestamp;
    }

    //----------------------------------------------------------------------
    /**
     * Set the timestamp of the last refresh time for the container to the
     * current system time.
     */
    void setTimestamp() {
	_timestamp = System.currentTimeMillis();
    }

    //----------------------------------------------------------------------
    /**
     * Reset the timestamp of the last refresh time for the container.
     */
    void resetTimestamp() {
	_timestamp = 0L;
    }

    //----------------------------------------------------------------------
    /**
     * Finds an item with the specified name in the container.
     * If the container is not open, returns null.
     */
    Object findItem(String name) {
	// Unlike getItem, this does not populate, so a closed container always yields null.
	if (!_isOpened) {
	    return null;
	}

	Iterator it = _items.iterator();
	ASABaseItem item;
	while (it.hasNext()) {
	    item = (ASABaseItem)it.next();

	    // Matching is on column 0 and ignores case; the first match wins.
	    if(item.getDisplayName(0).equalsIgnoreCase(name)) {

		return item;
	    }
	}
	return null;
    }
    
    //----------------------------------------------------------------------
    /**
     * Selects an item with the specified name and expands the tree view to
     * make it visible.
     * If the container is not open, it will be opened and populated.
     */
    boolean selectItem(String name) throws SQLException {
	// Doesn't make sense for a details container
	if (_detailsContainer != null) {
	    return false;
	}
	
	Object item = getItem(name);
        if (item != null && item instanceof ASABaseContainer) {
	    return selectItem((ASABaseContainer)item);
        }
	return false;
    }

    //----------------------------------------------------------------------
    /**
     * Selects an item and expands the tree view to make it visible.
     */
    boolean selectItem(ASABaseContainer item) {
	// The item is pushed first so it is popped last, which expands ancestors from the root
	// downward before the item itself.
	Stack parentItems = new Stack();
	parentItems.push(item);

	ASABaseItem parentItem = ((ASABaseItem)item).getParent();
	while (parentItem != null) {
	    parentItems.push(parentItem);
	    parentItem = parentItem.getParent();
	}

	while (!parentItems.empty()) {
	    ((ASABaseContainer)parentItems.pop()).expand();
	}
	// The event carries the selected item, not this helper's container.
	_notifyChangeListeners(7, item);	// item selected
	return true;
    }
    
    //----------------------------------------------------------------------
    /**
     * Finds an item with the specified name in the container and returns it.
     * If the container is not open, it will be opened and populated.
     */
    Object getItem(String name) throws SQLException {
	// A timestamp of zero, as set by resetTimestamp(), forces a repopulate even while the
	// container is open.
	if (!_isOpened || _timestamp == 0) {
	    if (_container != null) {
		_container.populate();
	    }
	    else {
		_detailsContainer.populate();
	    }
	}

	Iterator it = _items.iterator();
	ASABaseItem item;
	while (it.hasNext()) {
	    item = (ASABaseItem)it.next();

	    if(item.getDisplayName(0).equalsIgnoreCase(name)) {
		return item;
	    }
	}
	return null;
    }
    
    //----------------------------------------------------------------------
    /**
     * Returns the container's items sorted by the given column unless
     * the columnId parameter is -1.
     *
     * <p>If the container is not open, it will be opened and populated.
     *
     * @param columnId the id of the column used to sort the items.
     *		       Can be -1 (not sorted).
     * @param columnOrder the order (ascending or descending)
     *			  of the column used to sort the items.
     * @return an iterator of items that is sorted if columnId is not -1
     */
    Iterator getItems(int columnId, boolean columnOrder)
				   throws SQLException {
	if (!_isOpened || _timestamp == 0) {
	    if (_container != null) {
		_container.populate();
	    }
	    else {
		_detailsContainer.populate();
	    }
	}

	if (columnId != -1) {
	    sortItems(columnId, columnOrder);
	}
	return _items.iterator();
    }

    //----------------------------------------------------------------------
    /**
     * Returns the container's items sorted by the given column unless
     * the columnId parameter is -1.
     * The resulting collection of ASAIconTextUserData elements can be
     * supplied to an SCIconTextPanel.
     *
     * <p>If the container is not open, it will be opened and populated.
     *
     * @param columnId the id of the column used to sort the items.
     *		       Can be -1 (not sorted).
     * @param columnOrder the order (ascending or descending)
     *			  of the column used to sort the items.
     * @return a vector of ASAIconTextUserData objects
     */
    Vector getIconTextUserDataItems(int columnId, boolean columnOrder)
				   throws SQLException {
	if (!_isOpened || _timestamp == 0) {
	    if (_container != null) {
		_container.populate();
	    }
	    else {
		_detailsContainer.populate();
	    }
	}

	if (columnId != -1) {
	    sortItems(columnId, columnOrder);
	}
	Vector items = new Vector(_items.size());
	Iterator iter = _items.iterator();
	ASABaseItem item;
	while (iter.hasNext()) {
	    item = (ASABaseItem)iter.next();
	    // Each entry pairs the item's image and default display name with the item itself as user
	    // data.
	    items.add(new ASAIconTextUserData(item.getImage(),
				    item.getDisplayName(), item));
	}

	return items;
    }

    //----------------------------------------------------------------------
    /**
     * Returns the number of items in the container.
     * If the container is not open, it will be opened and populated.
     */
    int getItemCount() throws SQLException {
	if (!_isOpened || _timestamp == 0) {
	    if (_container != null) {
		_container.populate();
	    }
	    else {
		_detailsContainer.populate();
	    }
	}
	return _items.size();
    }

    //----------------------------------------------------------------------
    /**
     * Returns a suggested name for a copied item that does not exist in the
     * container. The name is based on the specified name.
     * @param columnIndex the index of the column that will contain the name
     *			  of the item.
     * @param baseName the base name for the copied item.
     * @return the suggested name
     */
    String generateCopyName(int columnIndex, String baseName)
				   throws SQLException {
	// Only the items already loaded are scanned; unlike getItem, this never populates the
	// container.
	boolean oldFound = false;
	boolean copyFound = false;
	int iHighestCopyNumber = 0;

        Iterator iter = _items.iterator();

        String strOldName  = null;
        String strCopyName = null;

	Matcher141 matcher = REGEX_SUFFIX.matcher(baseName);

	// Strips an existing copy suffix, optionally followed by "_digits", so copying a copy does not
	// stack suffixes. The pattern is anchored at the end and matches case-insensitively.
	if (matcher.find()) {
	    // The baseName contains the COPY (OLD) suffix
            strOldName = baseName.substring(0, matcher.start());
	}
	else {
	    // The baseName does not contain the COPY (OLD) suffix
	    strOldName = baseName;
	}
	// Append the COPY (OLD) suffix to strOldName to create strCopyName
	strCopyName = strOldName + Support.getString("SUBT_COPY_SUFFIX");
	int iLength = strCopyName.length();

        while (iter.hasNext()) {
	    String strCurrentName =
		((ASABaseItem)iter.next()).getDisplayName(columnIndex);
            if (strCurrentName.equals(strOldName)) {
                oldFound = true;
            }
	    else if (strCurrentName.equals(strCopyName)) {
		copyFound = true;
	    }
	    else if (strCurrentName.length() >= iLength + 2 &&
                     strCurrentName.regionMatches(true, 
				0, strCopyName, 0, iLength) &&
                     strCurrentName.charAt(iLength) == '_') {
		try {
		    int iCopyNumber =
			Integer.parseInt(strCurrentName.substring(iLength+1));
		    iHighestCopyNumber = Math.max(iHighestCopyNumber, iCopyNumber);

            	} catch (NumberFormatException e) {
                    // Don't care
            	}
	    }
        }

        // With base T and suffix S: T is returned if no item is named T. Otherwise TS is returned
        // if no item is named TS. Otherwise the highest number wins, so existing TS_2 and TS_5
        // give TS_6, and no numbered copies give TS_1.
        if (!oldFound) {
	    return strOldName;
	}
	else if (!copyFound) {
	    return strCopyName;
	}
	else {
	    return strCopyName + '_' + (iHighestCopyNumber + 1);
	}
    }

    //----------------------------------------------------------------------
    /**
     * Adds an item to the container.
     * @param item the item to add
     * @param notifyListeners true if the container listeners must be notified
     *			      of the change, false otherwise
     */
    void addItem(SCItem item, boolean notifyListeners) {
	// No duplicate check is made; the same item can be added twice.
	_items.add(item);
	if (notifyListeners) {
	    _notifyChangeListeners(1, item);	// item added
	}
    }

    //----------------------------------------------------------------------
    /**
     * Removes an item from the container.
     */
    void removeItem(SCItem item) {
	_items.remove(item);
	// Listeners are told of a removal even when the item was not in the list.
	_notifyChangeListeners(2, item);	// item removed
    }

    //----------------------------------------------------------------------
    /**
     * Removes all items from the container.
     */
    void clearItems() {
	// No listener is notified here.
	_items.clear();
    }

    //----------------------------------------------------------------------
    /**
     * Sorts the items, in place, by the column with the given id. Items
     * that are equal in that column are ordered by the first column.
     * @param columnId id of column.
     * @param columnOrder the order (ascending or descending)
     *			  of the column used to sort the items.
     */
    void sortItems(int columnId, boolean columnOrder) {
	sort(_getSortedColumnForHeaderIdAndSortOrder(
					    columnId, columnOrder));
    }

    //----------------------------------------------------------------------
    /**
     * Sorts the items, in place, by the header at index abs(columnIndex)-1.
     * Items that are equal in that column are ordered by the first column.
     * @param columnIndex one-based index of column, the sign is positive 
     *			  if this method should sort by ascending order,
     *			  negative otherwise; zero means unsorted.
     */
    void sort(int columnIndex) {

	// Sorting is skipped for 0 or for fewer than two items, but the requested column is still
	// recorded as the current sort.
	if (columnIndex != 0 && _items.size() > 1) {
	    // _header must have been set, and abs(columnIndex) - 1 turns the signed one-based value
	    // into a zero-based header index.
	    Collections.sort(_items, new ItemComparator(_header, 
			    Math.abs(columnIndex)-1, columnIndex > 0));
	}

	_sortedColumn = columnIndex;
    }

    //----------------------------------------------------------------------
    /**
     * Informs container listeners that the container's contents has been
     * refreshed.
     */
    void refresh() {
	// 3: contents refreshed
	if (_container != null) {
	    _notifyChangeListeners(3, _container);
	}
	else {
	    // A details container has no SCItem of its own, so the event carries null.
	    _notifyChangeListeners(3, null);
	}
    }

    //----------------------------------------------------------------------
    /**
     * Informs container listeners that an item needs its details redisplayed.
     */
    void redisplayItem(SCItem item) {
	_notifyChangeListeners(6, item);	// item redisplayed
    }
    
    //----------------------------------------------------------------------
    /**
     * Informs listeners that a container has been expanded.
     */
    void expand() {
	_notifyChangeListeners(4, _container);	// item expanded
    }


    //----------------------------------------------------------------------
    /**
     * Informs listeners that a container has been collapsed.
     */
    void collapse() {
	_notifyChangeListeners(5, _container);	// item collapsed
    }

    //----------------------------------------------------------------------
    /**
     * Informs listeners that a container has been selected.
     */
    void select() {
	_notifyChangeListeners(7, _container);	// item selected
    }

    //----------------------------------------------------------------------
    /**
     * Used to run any initialization code that is needed while the container
     * is being opened.
     *
     * @param reason the reason this container is opening
     */
    void open(int reason) {
        // Preferences are applied before the container is flagged as opened.
        _applyPreferences();
        _isOpened = true;
    }

    //----------------------------------------------------------------------
    /**
     * Used to run any cleanup code that is needed while the container is
     * being closed.
     */
    void close() {
        // Empty items so the container can be repopulated.
        clearItems();
        _isOpened = false;
    }

    //----------------------------------------------------------------------
    /**
     * Used to run any code that is needed when notify() is called.
     *
     * @param dialog the parent frame for which notify() has been called
     *
     * @param action the opcode of the requested action
     *
     * @param result the result code
     *
     * @return returns whether the superclass implementation of notify()
     *		should be executed or not
     */
    boolean onNotify(JFrame dialog, int action, int result) {

        switch(action) {
	case 100:	// open
	    boolean rc;
	    if  (_container != null) {
		rc = _container.open();
	    }
	    else {
		rc = _detailsContainer.open();
	    }
	    // Preferences are applied only when the container actually opened.
	    if (rc) {
	        _applyPreferences();
	        return true;
	    }	
	    else {
		return false;
	    }

	case 205:	// column sorted
	    sort(result);
	    // The raw signed one-based value is saved, which is the same form
	    // _applySortedColumnPreference parses back.
	    _profile.writeString(_sortProfileKey, String.valueOf(result));
	    // Returning false means the superclass notify() is not run for a column sort.
	    return false;

	case 206:	// columns added
	    _applyPreferences();
	    return true;

	default:
	    return true;
        }
    }

    //----------------------------------------------------------------------
    /**
     * Return the headings that are part of the container's details.
     */
    SCHeader[] getHeadingInfo() {
	return _header;
    }

    //----------------------------------------------------------------------
    /**
     * Return an enumeration of the items in the container.
     */
    Enumeration getItems() {
	return _items.elements();
    }

    //----------------------------------------------------------------------
    /**
     * Adds a container listener to this container.
     */
    void addContainerListener(SCContainerListener listener) {
	_containerListeners.add(listener);
    }

    //----------------------------------------------------------------------
    /**
     * Removes a container listener from this container.
     */
    void removeContainerListener(SCContainerListener listener) {
	_containerListeners.remove(listener);
    }
 
    //----------------------------------------------------------------------
    /**
     * Updates the headers and persists the new widths in the profile.
     * The length of the parameter is the number of visible columns.
     */
    void columnWidthsChanged(int[] widths) { 
	int   length    = _header.length;
	int[] tmpWidths = new int[length];

	// Write all the changed header widths.
	int length2 = widths.length;
	// Incoming widths are in display order and are mapped through the visible columns to header
	// indexes. The visible column set must therefore match widths.length.
	for (int i = 0; i < length2; i++) {
	    ((SCHeader)_header[_getHeaderIndexForDisplayIndex(i)])
		.setWidth(widths[i]);
	}

	// Write all the header widths to the profile string.
	for (int i = 0; i < length; i++) {
	    tmpWidths[i] = ((SCHeader)_header[i]).getWidth();
	}
	_profile.writeString(_widthsProfileKey,
			    ASAUtils.buildProfileIntegerList(tmpWidths));
    }

    //----------------------------------------------------------------------
    /**
     * Returns the current set of visible columns.
     */
    int[] getVisibleColumns() {
	return _visibleColumns;
    }

    //----------------------------------------------------------------------
    /**
     * Stores the new set of visible columns.
     */
    void setVisibleColumns(int[] columns) {
	// The caller's array is kept as is and also written to the profile.
	_visibleColumns = columns;
	String profileString = ASAUtils.buildProfileIntegerList(columns);	
	_profile.writeString(_columnsProfileKey, profileString);
    }

    //----------------------------------------------------------------------
    /**
     * Returns the current sort column.
     */
    int getSortedColumn() {
	return _sortedColumn;
    }

    //----------------------------------------------------------------------
    /**
     * Class to compare ASA items.
     */
    private static class ItemComparator implements Comparator {

	private int _sortColumn;
	private boolean _isSortColumnNumeric;
	private int _firstColumn;
	private boolean _isFirstColumnNumeric;
	private boolean _asc;

	//----------------------------------------------------------------------
	/**
	 * Construct an ItemComparator comparator.
	 *
	 * @param headers The information for the headers
	 * @param sortColumn the index of the column used to sort the items
	 * @param sortOrder true for ascending sort, false for descending.
	 */
	ItemComparator(SCHeader3[] headers, int sortColumn, boolean sortOrder) {
	    // Only header ids are kept here, and they are what getComparable and getDisplayName
	    // receive, not header indexes.
	    _sortColumn = headers[sortColumn].getId();
	    _isSortColumnNumeric = ((SCHeader2)headers[sortColumn]).isNumeric();
	    _firstColumn = headers[0].getId();
	    _isFirstColumnNumeric=((SCHeader2)headers[0]).isNumeric();
	    _asc = sortOrder;
	}

	//----------------------------------------------------------------------
	/**
	 * Compare two items.
	 *
	 * @param d1 the first item
	 * @param d2 the second item
	 *
	 * @return a negative, zero, or positive value depending on whether the
	 *	   first argument is less than, equal to, or greater than
	 *	   the second argument
	 */
	public int compare(Object d1, Object d2) {
	    // Anything that is not an ASABaseItem compares equal to everything.
	    if (!(d1 instanceof ASABaseItem) || !(d2 instanceof ASABaseItem)) {
		return 0;
	    }
	    ASABaseItem item1 = (ASABaseItem)d1;
	    ASABaseItem item2 = (ASABaseItem)d2;
	    int compareValue;
	    // When sorting by the first column itself, items are grouped by sorting type first, then
	    // ordered by that column below.
	    if (_sortColumn == _firstColumn) {
		// Items are grouped by their sorting type first.
		compareValue = item1.getSortingType()
				- item2.getSortingType();
	    }
	    else {
		compareValue = _compare(item1, item2, _sortColumn,
					_isSortColumnNumeric);
	    }
	    if (compareValue == 0) {
		compareValue = _compare(item1, item2, _firstColumn,
					_isFirstColumnNumeric);
	    }
	    // The sign flip covers the whole result, including the first-column tie-break, so a
	    // descending sort also reverses the order among ties.
	    return _asc ? compareValue : -1 * compareValue;
	}


        //----------------------------------------------------------------------
	/*
	 * Compare two items by the given column.
	 *
	 * @param item1 first item
	 * @param item2 second item
	 * @param columnIndex id of the column to compare
	 * @param isNumeric true if the items in the column are numeric, false
	 *	  otherwise
	 *
	 * @return a negative, zero, or positive value depending on whether
	 *	   the first argument is less than, equal to, or greater than 
	 *	   the second argument
	 */
        private int _compare(ASABaseItem item1, ASABaseItem item2,
	    				int columnIndex, boolean isNumeric) {
	    Comparable comparable1 = item1.getComparable(columnIndex);
	    Comparable comparable2 = item2.getComparable(columnIndex);

	    // A column value is compared as a Comparable only when both items supply one. Otherwise
	    // both fall back to their display text, with null treated as an empty string.
	    if (comparable1 != null && comparable2 != null) {
		return comparable1.compareTo(comparable2);     
	    }
	    
	    String value1 = item1.getDisplayName(columnIndex);
	    String value2 = item2.getDisplayName(columnIndex);

            // Handle null values
            if(value1 == null) {
                value1 = STR_EMPTY;
            }

            if(value2 == null) {
                value2 = STR_EMPTY;
            }

	    if (isNumeric) {
	        try{
	            long cmp = Long.parseLong(value1) - Long.parseLong(value2);
	            return (cmp == 0) ? 0 : cmp > 0 ? 1 : -1;
	        } catch (NumberFormatException e) {
		    // Text that does not parse as a long compares as equal, so such items keep their
		    // relative order under the stable Collections.sort.
		    return 0;
	        }
	    }
	    return COLLATOR.compare(value1,value2);
        }
    }

    //----------------------------------------------------------------------
    /**
     * Releases a container's resources.
     * This method does nothing in this implementation.
     */
    void releaseResources() {
    }

    //----------------------------------------------------------------------
    /**
     * Notifies each of the container listeners of an event.
     *
     * @param eventType the type of event
     * @param item the container or item related to the event
     */
    private void _notifyChangeListeners(int eventType, SCItem item) {
	// The event source is this helper, not the container.
	SCContainerEvent event = new SCContainerEvent(this, eventType, item);
	Enumeration enumeration = _containerListeners.elements();
	while (enumeration.hasMoreElements()) {
	    ((SCContainerListener)enumeration.nextElement()).containerChanged(event);
	}
    }

    //----------------------------------------------------------------------
    /**
     * Converts a header ID to an index into the header structure.
     */
    private int _getHeaderIndexForHeaderId(int headerId) {
	int length = _header.length;
	for (int i = 0; i < length; i++) {
	    if (((SCHeader)_header[i]).getId() == headerId) {
		return i;
	    }
	}
	return -1;
    }

    //----------------------------------------------------------------------
    /**
     * Converts a header ID and sort order to a signed one-based index into
     * the header structure.
     */
    private int _getSortedColumnForHeaderIdAndSortOrder(int headerId,
						boolean columnOrder) {
	int headerIndex = _getHeaderIndexForHeaderId(headerId);
	// Converts to the signed one-based form used by sort(). For example, header index 2 gives 3
	// when ascending and -3 when descending. An unknown id gives index -1 and so 0, which sort()
	// treats as unsorted.
	return columnOrder ? headerIndex + 1 : -(headerIndex + 1);
    }

    //----------------------------------------------------------------------
    /**
     * Converts the content index of a column into an index into the header 
     * structure.
     */
    private int _getHeaderIndexForDisplayIndex(int index) {
	// With no visible set, display positions map one-to-one onto header indexes.
	if (_visibleColumns != null) {
	    return _visibleColumns[index];
	}
	else {
	    return index;
	}
    }

    //----------------------------------------------------------------------
    /**
     * Applies the user preferences for columns, widths and sorting.
     */
    private void _applyPreferences() {

        // Columns are applied first, then widths, then sorting. Each step returns at once while no
        // headings have been set.
        _applyVisibleColumnsPreference();
        _applyHeaderWidthsPreference();
        _applySortedColumnPreference();
    }

    //----------------------------------------------------------------------
    /**
     * Updates the set of visible columns from the user preferences.
     * @see #_applyPreferences
     */
    private void _applyVisibleColumnsPreference() {
	// This is a no-op until setHeadingInfo has supplied the headings.
	if (_header == null) {
	    return;
	}

	String profileString = _profile.readString(_columnsProfileKey);
	if (profileString != null) {
	    int[] columns = ASAUtils.parseProfileIntegerList(profileString);
 
	    // Go through columns and weed out the invalid ones.
	    int length = columns.length;
	    int widthsLength = _header.length;
	    // Stored entries beyond the number of headers are ignored.
	    if (length > widthsLength) {
		int[] tmpColumns = new int[widthsLength];
		System.arraycopy(columns, 0, tmpColumns, 0, widthsLength);
		columns = tmpColumns;
	    }

	    length = Math.min(length, widthsLength);
	    for (int i = 0; i < length; i++) {
		// A single out-of-range index discards the whole stored set in favour of the defaults,
		// rather than dropping just that entry.
		if (columns[i] > widthsLength - 1) {
		    _visibleColumns = _defaultVisibleColumns;
		    return;
		}
	    }

	    _visibleColumns = columns;
	}
    }

    //----------------------------------------------------------------------
    /**
     * Updates the widths of the headings from the user preferences.
     * @see #_applyPreferences
     */
    private void _applyHeaderWidthsPreference() {

	if (_header == null) {
	    return;
	}

	// Retrieve the width preferences from the profile and treat them as
	// integers.
	String strWidths = _profile.readString(_widthsProfileKey);
	if (strWidths != null) {
	    int[] widths = ASAUtils.parseProfileIntegerList(strWidths);
 
	    // Go through widths and reset the max and min to make sure the
	    // preference is always valid
	    int length = widths.length;
	    int widthsLength = _header.length;
	    // Stored widths beyond the header count are ignored. If fewer are stored, the remaining
	    // headers keep their current widths.
	    if (length > widthsLength) {
		int[] tmpWidths = new int[widthsLength];
		System.arraycopy(widths, 0, tmpWidths, 0, widthsLength);
		widths = tmpWidths;
	    }

	    length = Math.min(length, widthsLength);
	    // Every stored width is clamped to the range 15 to 4000 before being applied to the header
	    // at the same index.
	    int header_min = 15;
	    int header_max = 4000;
	    for (int i = 0; i < length; i++) {
		int width = widths[i];
		if (width < header_min) {
		    width = header_min;
		}
		else if (width > header_max) {
		    width = header_max;
		}
		((SCHeader)_header[i]).setWidth(width);
	    }
	}
    }

    //----------------------------------------------------------------------
    /**
     * Updates the sort information from the user preferences.
     * @see #_applyPreferences
     */
    private void _applySortedColumnPreference() {

	if (_header == null) {
	    return;
	}

	String profileString = _profile.readString(_sortProfileKey);
	// If there is neither a stored nor a default sort, the current sort state is left untouched.
	if (profileString != null ||
			    _defaultSortedColumn != 0) {
	    int sortColumn = _defaultSortedColumn;
	    if (profileString != null) {
		try {
		    sortColumn = Integer.parseInt(profileString);
		    // The stored value is one-based, so a magnitude equal to the header count is still
		    // valid. Anything larger, or text that does not parse, falls back to the default.
		    if (Math.abs(sortColumn) > _header.length) {
			    sortColumn = _defaultSortedColumn;
		    }
		}
		catch (NumberFormatException e) {
		    sortColumn = _defaultSortedColumn;
		}
	    }
	    sort(sortColumn);
	}
    }
}
