/*
 * A dbspace's materialized-view folder shows one of these items for each matching view. Each item
 * mirrors an existing ViewBO. Display name, images, commands, batching, drop handling, duplication
 * and item type are all forwarded to that ViewBO. The context menu is built here, and its enabled
 * states come from the wrapped View's status and last refresh time. ViewSubSetBO.populate creates
 * these items, and releaseResources cuts their links to the parent folder, the ViewBO and the
 * View.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.View;
import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.KeyEvent;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

/**
 * This class represents a view item.
 */
class ViewSubBO extends SQLAnyBaseItem {

    /**
     * Constructor.
     */
    ViewSubBO(ViewSubSetBO viewSubSetBO, ViewBO viewBO) {
        // The item takes the ViewBO's display name and wraps the same View in a new ASAScriptable,
        // so viewBO must be non-null; it is dereferenced before any field is set.
        super(viewBO.getDisplayName(), viewSubSetBO, new ASAScriptable(viewBO.getView()));
        _viewSubSetBO = viewSubSetBO;
        _viewBO = viewBO;
        // Keeping the View directly lets getContextMenu check status, refresh time and database
        // without going through the ViewBO on every query.
        _view = viewBO.getView();

    }

    ViewSubSetBO getViewSubSetBO() {
        return _viewSubSetBO;
    }

    ViewBO getViewBO() {
        return _viewBO;
    }

    public Icon getLargeImage() {
        return _viewBO.getLargeImage();
    }

    public Icon getImage(boolean isExpanded) {
        return _viewBO.getImage(isExpanded);
    }

    public String getDisplayName(int categoryID) {
        return _viewBO.getDisplayName(categoryID);
    }

    /**
     * A fresh menu is built on every call rather than cached, so the enabled states always reflect
     * the view's current status and refresh time. The no-argument items split the menu into
     * groups.
     */
    public SCMenu getContextMenu(boolean isParent, Enumeration context) {
        SQLAnyMenu menu = new SQLAnyMenu();
        menu.addItem(new SQLAnyMenuItem(3011, Support
                .getString("VIEW_CTXT_MENU_GO_TO_MATERIALIZED_VIEW"), Support
                .getString("VIEW_CTXT_MHNT_GO_TO_MATERIALIZED_VIEW"), KeyStroke
                .getKeyStroke(KeyEvent.VK_G, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));
        menu.addItem(new SQLAnyMenuItem());

        menu.addItem(new SQLAnyMenuItem(3035, Support.ICON_PRINT, Support
                .getString("VIEW_CTXT_MENE_PRINT"), Support.getString("MHNT_PRINT"), KeyStroke.getKeyStroke(
                KeyEvent.VK_P, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));
        menu.addItem(new SQLAnyMenuItem());

        SQLAnyMenuItem item;
        item = new SQLAnyMenuItem(3012, Support.ICON_ISQL, Support.getString("VIEW_CTXT_MENU_VIEW_DATA_IN_ISQL"), 
        		Support.getString("MHNT_VIEW_DATA_IN_ISQL"));
        // Enabled only when the status is 1 and a last refresh time is recorded. For example, a
        // view with status 1 that has never been refreshed (null time) leaves this item disabled.
        item.setEnabled(_view.getStatus() == 1 && _view.getLastRefreshTime() != null);
        menu.addItem(item);

        item = new SQLAnyMenuItem(3013, Support.getString("VIEW_CTXT_MENE_UNLOAD_DATA"), Support
                .getString("VIEW_CTXT_MHNT_UNLOAD_DATA"));
        // Same test as the item above, plus the database must not be legacy.
        item.setEnabled(!_view.getDatabase().isLegacy() && _view.getStatus() == 1
                && _view.getLastRefreshTime() != null);
        menu.addItem(item);

        item = new SQLAnyMenuItem(3014, Support.getString("VIEW_CTXT_MENU_REFRESH_DATA"), Support
                .getString("VIEW_CTXT_MHNT_REFRESH_DATA"));
        // Unlike the items around it, this one needs only status 1 and no earlier refresh, so a
        // never-refreshed view can still be refreshed.
        item.setEnabled(_view.getStatus() == 1);
        menu.addItem(item);

        menu.addItem(new SQLAnyMenuItem());

        item = new SQLAnyMenuItem(3015, Support.getString("VIEW_CTXT_MENU_VALIDATE"), Support
                .getString("MHNT_VALIDATE"));
        item.setEnabled(_view.getStatus() == 1 && _view.getLastRefreshTime() != null);
        menu.addItem(item);

        menu.addItem(new SQLAnyMenuItem());

        menu.addItem(new SQLAnyMenuItem(3036, Support
                .getString("VIEW_CTXT_MENU_EDIT_IN_NEW_WINDOW"), Support
                .getString("VIEW_CTXT_MHNT_EDIT_IN_NEW_WINDOW"), KeyStroke.getKeyStroke(KeyEvent.VK_E, Toolkit.getDefaultToolkit()
                .getMenuShortcutKeyMask())));
        menu.addItem(new SQLAnyMenuItem());

        item = new SQLAnyMenuItem(3017, Support
                .getString("VIEW_CTXT_MENU_RECOMPILE_AND_ENABLE"), Support
                .getString("VIEW_CTXT_MHNT_RECOMPILE_AND_ENABLE"));
        // The next two items use different tests: this one is enabled for any status other than 1,
        // the other for any status other than 4. A view with status 2 therefore has both enabled.
        item.setEnabled(_view.getStatus() != 1);
        menu.addItem(item);

        item = new SQLAnyMenuItem(3018, Support.getString("VIEW_CTXT_MENU_DISABLE"), Support
                .getString("VIEW_CTXT_MHNT_DISABLE"));
        item.setEnabled(_view.getStatus() != 4);
        menu.addItem(item);
        menu.addItem(new SQLAnyMenuItem());

        menu.addItem(new SQLAnyMenuItem(101, Support.ICON_CUT, Support.getString("VIEW_CTXT_MENU_CUT"), Support
                .getString("MHNT_CUT")));
        menu.addItem(new SQLAnyMenuItem(102, Support.ICON_COPY, Support.getString("VIEW_CTXT_MENU_COPY"), Support
                .getString("MHNT_COPY")));
        menu.addItem(new SQLAnyMenuItem(106, Support.ICON_DELETE, Support.getString("VIEW_CTXT_MENU_DELETE"),
                Support.getString("MHNT_DELETE")));

        menu.addItem(new SQLAnyMenuItem());

        item = new SQLAnyMenuItem(103, Support.ICON_PASTE, Support.getString("VIEW_CTXT_MENU_PASTE"), Support
                .getString("MHNT_PASTE"));
        // Paste is judged against ViewBO's pastable class names, so the rules match those used for
        // the same view elsewhere.
        item.setEnabled(arePastable(context, ViewBO.PASTABLE_CLASS_NAMES));
        menu.addItem(item);
        menu.addItem(new SQLAnyMenuItem());

        menu
                .addItem(new SQLAnyMenuItem(107, Support.ICON_PROPERTIES, Support
                        .getString("VIEW_CTXT_MENU_PROPERTIES"), Support.getString("MHNT_PROPERTIES")));

        return menu;
    }

    public int getEnabledViewerToolBarButtons(Enumeration selectedItems) {
        // Passes a base mask of 108, the selection and ViewBO's pastable class names to
        // addPasteToMask.
        return addPasteToMask(108, selectedItems, ViewBO.PASTABLE_CLASS_NAMES);
    }

    public void onCommand(JFrame frame, int actionCode, Enumeration items, int propertiesTabIndex) {
        // Every action code, including the view-specific ones from this menu such as 3011 or 3017,
        // is handled by the ViewBO.
        _viewBO.onCommand(frame, actionCode, items, propertiesTabIndex);
    }

    @Override
    public boolean isOkToBatch(int actionCode) {
        return _viewBO.isOkToBatch(actionCode);
    }

    public int queryDropItems(int dragSourceAction, DataFlavor[] transferrableFlavors, Enumeration dragSourceContext) {
        // The drag source context is not forwarded; only the action and flavors reach the ViewBO.
        return _viewBO.queryDropItems(dragSourceAction, transferrableFlavors);
    }

    /**
     * Duplication returns whatever the ViewBO produces, not a new ViewSubBO.
     */
    public SCItem4 getDuplicateItem() {
        return _viewBO.getDuplicateItem();
    }

    public String getSCItemType() {
        return _viewBO.getSCItemType();
    }

    @Override
    public void releaseResources() {
        // After these fields are nulled, any forwarding method called on this item would throw
        // NullPointerException, so this must be the item's last use.
        _viewSubSetBO = null;
        _viewBO = null;
        _view = null;
        super.releaseResources();
    }

    /**
     * ViewSubSetBO object which contains this object.
     */
    private ViewSubSetBO _viewSubSetBO;

    /**
     * ViewBO object which this object is counterpart to.
     */
    private ViewBO _viewBO;

    /**
     * View object which this item represents.
     */
    private View _view;
}
