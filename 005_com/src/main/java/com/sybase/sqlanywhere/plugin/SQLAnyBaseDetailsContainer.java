/*
 * Supplies the base behaviour of a details-view container that stands beside a SQLAnyBaseContainer
 * parent rather than extending it. Item listing, headings, selection and listeners are delegated
 * to a SQLAnyContainerHelper. Commands, context menus and enabled command IDs are forwarded to the
 * parent. Paste support checks every offered Transferable against the flavors through
 * SQLAnyBaseItem.findPastableDataFlavor. releaseResources nulls the name, parent, helper and
 * toolbar fields and sets a flag that stops further notifications from being forwarded.
 */
package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCContainerListener;
import com.sybase.central.SCDetailsContainer2;
import com.sybase.central.SCHeader;
import com.sybase.central.SCItem;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCSearch;
import com.sybase.central.SCSearchOption;
import com.sybase.central.SCToolBarButton;
import com.sybase.sqlanywhere.util.SQLAnyException;

import java.awt.datatransfer.Transferable;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JFrame;

/**
 * This class implements the details and search interfaces directly, so it carries its own name,
 * parent and release flag instead of inheriting them.
 */
abstract public class SQLAnyBaseDetailsContainer
        implements SCDetailsContainer2, SCSearch {

    /**
     * Base value for user commands added to the context menu.
     */
    public static final int DETAILS_USER_CMD = 3050;

    /**
     * These stay null unless a subclass assigns them, and the getters return them unchanged.
     */
    protected SQLAnyMenu _creationMenu;
    protected SQLAnyToolBarButton[] _creationToolBar;
    protected SQLAnyToolBarButton[] _contextToolBar;

    private String _name;
    /**
     * The parent must be non-null for onCommand, getContextMenu and getEnabledContextCmdIds, which
     * forward to it. releaseResources sets it to null.
     */
    private SQLAnyBaseContainer _parent;

    private SQLAnyContainerHelper _helper;   // delegate for reusable methods&patterns

    /**
     * This flag is set only by releaseResources and gates onNotify.
     */
    private boolean _areResourcesReleased;

// constructor

    public SQLAnyBaseDetailsContainer(String name, SQLAnyBaseContainer parent) {
        _name = name;
        _parent = parent;
        _helper = new SQLAnyContainerHelper(this);
    }

    public void setDisplayName(String name) {
        _name = name;
    }

    public SQLAnyBaseContainer getParent() {
        return _parent; 
    }

    public boolean areResourcesReleased() {
        return _areResourcesReleased;
    }

// abstract methods implemented in subclass

    abstract public boolean open();

    abstract public void populate()
            throws SQLAnyException;

    abstract public SCProfile getSCProfile();

// SCDetailsXXX (called by details viewer)

    public void detailsSelectionChanged(Enumeration selected) {
    }

    /**
     * Adds bit 0x10 when every source can be pasted. A mask of 0x03 becomes 0x13, while an
     * unpastable or empty selection leaves the mask unchanged.
     */
    public int addPasteToMask(int mask, Enumeration sources, String[] flavors) {
        if (arePastable(sources, flavors)) {
            mask |= 0x10;
        }
        return mask;
    }

    public boolean arePastable(Enumeration sources, String[] flavors) {

        // A null or empty enumeration is treated as nothing to paste.
        if ((sources == null) || (!sources.hasMoreElements())) {
            // nothing to paste
            return false;
        }

        Transferable source;
        // Every source must yield a matching flavor; the first one without a match rejects the
        // whole selection. Each element is cast to Transferable, so any other type throws
        // ClassCastException.
        for (; sources.hasMoreElements();) {

            source = (Transferable) sources.nextElement();
            if (SQLAnyBaseItem.findPastableDataFlavor(this, source, flavors) == null) {
                return false;
            }
        }
        return true;
    }

    public boolean isPastable(Object source) {
        // Accepts any object, so the real filtering happens in arePastable.
        return true;
    }

// delegate methods

    public String getFullDisplayName() {
        // Name and profile-key methods forward to this container's own helper.
        return _helper.getFullDisplayName();
    }

    public String[] getFullDisplayNameAsStringArray() {
        return _helper.getFullDisplayNameAsStringArray();
    }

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
        // The shorter overloads default to null visible columns, a sorted column of -1 and
        // ascending order.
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
        return _helper.findItem(name);
    }

    public boolean selectListItem(String path)
            throws SQLAnyException {
        return _helper.selectListItem(path);
    }

    public boolean selectListItem(SQLAnyBaseItem item) {
        return _helper.selectListItem(item);
    }

    public Object getItem(String name)
            throws SQLAnyException {
        return _helper.getItem(name);
    }

    public Iterator getItems(int contentId)
            throws SQLAnyException {
        // The one-argument overloads of getItems, getItemsVector and getIconTextUserDataItems ask
        // the helper for sorted results.
        return _helper.getItems(contentId, true);
    }

    public Iterator getItems(int contentId, boolean sorted)
            throws SQLAnyException {
        return _helper.getItems(contentId, sorted);
    }

    public Vector getItemsVector(int contentId)
            throws SQLAnyException {
        return _helper.getItemsVector(contentId, true);
    }

    public Vector getItemsVector(int contentId, boolean sorted)
            throws SQLAnyException {
        return _helper.getItemsVector(contentId, sorted);
    }

    public Vector getIconTextUserDataItems(int contentId)
            throws SQLAnyException {
        return _helper.getIconTextUserDataItems(contentId, true);
    }

    public Vector getIconTextUserDataItems(int contentId, boolean sorted)
            throws SQLAnyException {
        return _helper.getIconTextUserDataItems(contentId, sorted);
    }

    public int getItemCount() 
            throws SQLAnyException {
        return _helper.getItemCount();
    }

    public String generateCopyName(int contentId, String oldName, String copyName)
            throws SQLAnyException {
        return _helper.generateCopyName(contentId, oldName, copyName);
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

    public void selectItem(SCItem item) {
        _helper.selectItem(item);
    }

    public void selectItems(SCItem[] items) {
        _helper.selectItems(items);
    }

// SCDetailsXXX

    public Object getAncestor(Class clazz) {
        // Returns the parent when its runtime class is the same as, or a superclass of, clazz.
        // Otherwise it asks the parent to search further up. With no parent the result is null.
        if ((_parent != null) && _parent.getClass().isAssignableFrom(clazz)) {
            return _parent;
        }
        else if (_parent != null) {
            return _parent.getAncestor(clazz);
        }
        return null;
    }

    public String getDisplayName() {
        return _name;
    }

    public void open(int ms) {
        _helper.open(ms);
    }

    @SuppressWarnings("unchecked")
    public void close() {
        // After releaseResources the helper is null, so close then returns immediately instead of
        // failing.
        if (_helper == null) {
            // already closed
            return;
        }
        _helper.close();
    }

    public void onCommand(JFrame frame, int cmdID, Enumeration selIds,
            int invokedFromContextMenu) {
        // Commands are not handled here; they are forwarded to the parent container with the same
        // selection and flag.
        _parent.onCommand(frame, cmdID, selIds, invokedFromContextMenu);
    }

    public boolean onNotify(JFrame frame, int notifyID, int invokedFromContextMenu) {
        // This three-argument notification is accepted without any action.
        return true;
    }

// SCItem

    public SCMenu getContextMenu() {
        // The details container shows its parent's context menu.
        return _parent.getContextMenu();
    }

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
        // The null check lets listeners be removed safely after release.
        if (_helper == null) {
            // already closed
            return;
        }
        _helper.removeContainerListener(listener);
    }

    public void columnWidthsChanged(int[] colWidths) {
        _helper.columnWidthsChanged(colWidths);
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

    // SCContextCapable2 methods
    public int[] getEnabledContextCmdIds() {
        // The enabled context commands are the parent's.
        return _parent.getEnabledContextCmdIds();
    }

// FINALIZE

    public void releaseResources() {
        
        // The helper releases its own resources before the references are dropped. The flag is set
        // last, so onNotify stops forwarding from then on.
        if (_helper != null) {
            _helper.releaseResources();
        }

        _creationMenu = null;
        _creationToolBar = null;
        _contextToolBar = null;

        _name = null;
        _parent = null;

        _helper = null;
        _areResourcesReleased = true;
    }
    
    // SCContainer
    public boolean onNotify(JFrame frame, int notifyID, Enumeration selIds,
            int invokedFromContextMenu) {
        // Forwards to the helper only before release. Afterwards, true is returned without any
        // work.
        if ((_helper != null) && (!_areResourcesReleased)) {
            return _helper.onNotify(frame, notifyID, selIds, invokedFromContextMenu);
        }
        return true;
    }

    // SCItem methods

    public SCMenu getContextMenu(boolean asToolbar, Enumeration selection) {
        // The toolbar and selection-aware context menu also come from the parent.
        return _parent.getContextMenu(asToolbar, selection);
    }

    // SCSearch methods
    public SCSearchOption[] getSCSearchOptions() {
        // Default search support offers no options, ignores option changes, and reports that no
        // search ran.
        return null;
    }
    public void searchOptionChange(int[] newOptions) {
    }
    public boolean search(String token, int[] options, String[] columnNames) {
        return false;
    }
    public void stopSearch() {
    }
}
