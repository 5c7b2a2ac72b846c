/*
 * This container lists the materialized views stored in one dbspace, drawing them from the
 * database's ViewSetBO rather than querying on its own. open, populate and onNotify share one
 * staleness test: reload if this folder is not opened, if the ViewSetBO is not opened, or if this
 * folder's timestamp is older than the ViewSetBO's. The creation menu and toolbar are built lazily
 * once and then reused. onCommand handles the two creation codes itself and sends every other
 * action code to the parent DbspaceBO.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.View;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCToolBarButton;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDetailsContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.SQLAnyException;

import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.JFrame;

/**
 * This class is the container of the view sub folder.
 */
class ViewSubSetBO extends SQLAnyBaseDetailsContainer {

    /**
     * These codes are shared by the creation menu, the creation toolbar and onCommand, so a change
     * must stay consistent across all three.
     */
    final static int NEW_MATVIEW = 3051;
    final static int NEW_DBSPACE = 3052;

    /**
     * Constructor.
     */
    ViewSubSetBO(DbspaceBO dbspaceBO) {
        super(Support.getString("TABP_MATERIALIZED_VIEWS"), dbspaceBO);
        _dbspaceBO = dbspaceBO;
        // Reaching the ViewSetBO through the dbspace set and database requires those parents to
        // exist when this folder is constructed.
        _viewSetBO = dbspaceBO.getDbspaceSetBO().getDatabaseBO().getViewSetBO();

        // The third argument of each header is its column ID. The IDs skip 5 and 10, so they are
        // not positions in this array.
        SQLAnyHeader[] headingInfo = new SQLAnyHeader[] {
                new SQLAnyHeader(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP"),
                        1, 150),
                new SQLAnyHeader(Support.getString("TBLH_ID"), Support.getString("TBLH_ID_TTIP"),
                        2, 50, true),
                new SQLAnyHeader(Support.getString("TBLH_OBJECT_ID"), Support.getString("TBLH_OBJECT_ID_TTIP"),
                        3, 55, true),
                new SQLAnyHeader(Support.getString("TBLH_OWNER"), Support.getString("TBLH_OWNER_TTIP"),
                        4, 150),
                new SQLAnyHeader(Support.getString("TBLH_STATUS"), Support.getString("TBLH_STATUS_TTIP"),
                        6, 100),
                new SQLAnyHeader(Support.getString("TBLH_USED_IN_OPTIMIZATION"), Support
                        .getString("TBLH_USED_IN_OPTIMIZATION_TTIP"), 7, 50),
                new SQLAnyHeader(Support.getString("TBLH_LAST_REFRESH_TIME"), Support
                        .getString("TBLH_LAST_REFRESH_TIME_TTIP"), 8, 150),
                new SQLAnyHeader(Support.getString("TBLH_KNOWN_STALE_TIME"), Support
                        .getString("TBLH_KNOWN_STALE_TIME_TTIP"), 9, 150),
                new SQLAnyHeader(Support.getString("TBLH_ENCRYPTED"), Support.getString("TBLH_ENCRYPTED_TTIP"),
                        11, 50),
                new SQLAnyHeader(Support.getString("TBLH_PERCENT_FREE"), Support.getString("TBLH_PERCENT_FREE_TTIP"),
                        12, 60, true),
                new SQLAnyHeader(Support.getString("TBLH_APPROXIMATE_ROW_COUNT"), Support
                        .getString("TBLH_APPROXIMATE_ROW_COUNT_TTIP"), 13, 100, true),
                new SQLAnyHeader(Support.getString("TBLH_COMMENT"), Support.getString("TBLH_COMMENT_TTIP"),
                        14, 150) };
        // The ID list names exactly the name, owner, status and comment headers defined above.
        setHeadingInfo(headingInfo, new int[] { 1, 4, 6,
                14 }, 1);

    }

    /**
     * Get the DbspaceBO object which contains this object.
     */
    DbspaceBO getDbspaceBO() {
        return _dbspaceBO;
    }

    ViewSetBO getViewSetBO() {
        return _viewSetBO;
    }

    @Override
    public boolean onNotify(javax.swing.JFrame frame, int notice, Enumeration subjects, int parameter) {

        switch (notice) {
        case 207:
            // Refreshes only when the shared staleness test holds; the notice is still passed to
            // super afterwards whatever the outcome.
            if (!isOpened() || !_viewSetBO.isOpened() || getTimestamp() < _viewSetBO.getTimestamp()) {
                refresh();
            }
            break;
        }
        return super.onNotify(frame, notice, subjects, parameter);
    }

    public boolean open() {
        // When up to date this returns true without reloading. A load failure is reported through
        // handleSQLAnyException and returns false instead of propagating.
        if (!isOpened() || !_viewSetBO.isOpened() || getTimestamp() < _viewSetBO.getTimestamp()) {
            try {
                populate();
                return true;
            } catch (SQLAnyException ex) {
                Support.handleSQLAnyException(ex);
                return false;
            }
        }
        return true;
    }

    public void populate() throws SQLAnyException {
        // The staleness test is repeated here so that direct calls to populate also skip work when
        // nothing changed.
        if (!isOpened() || !_viewSetBO.isOpened() || getTimestamp() < _viewSetBO.getTimestamp()) {

            // Clearing first keeps a repeated populate from listing the same view twice.
            clearItems();

            // Create a ViewSubBO item for each materialized view of the
            // ViewSetBO that is stored in this dbspace.
            Iterator items = _viewSetBO.getItems(1);
            String dbspaceName = _dbspaceBO.getDbspace().getName();
            while (items.hasNext()) {
                ViewBO item = (ViewBO)items.next();

                //only consider materialized views
                //unmaterialized views will be excluded
                View view = item.getView();
                if (!view.isMaterialized())
                    continue;
                
                String dbspace = view.getDbspace();
                // Views with no dbspace are skipped, and names match case-insensitively, so
                // "USER_DATA" matches a dbspace named "user_data".
                if (dbspace != null && dbspace.equalsIgnoreCase(dbspaceName))
                    addItem(new ViewSubBO(this, item));
            }

            // These run only after the loop completes. If anything above throws, the folder stays
            // unopened and stale, so the next open tries again.
            setOpened(true);
            setTimestamp();
        }
    }

    public SCProfile getSCProfile() {
        return Support.getProfile();
    }

    public SCMenu getCreationMenu() {
        // Built on first request; later calls return the same menu instance.
        if (_creationMenu != null) {
            return _creationMenu;
        }

        _creationMenu = new SQLAnyMenu();
        _creationMenu.addItem(new SQLAnyMenuItem(NEW_MATVIEW, ViewSetBO.ICON_NEW_MATVIEW, Support
                .getString("MATVIEW_TABP_CREA_MENE_MATERIALIZED_VIEW"), Support
                .getString("CREA_MHNT_NEW_MATERIALIZED_VIEW")));

        _creationMenu.addItem(new SQLAnyMenuItem());

        _creationMenu.addItem(new SQLAnyMenuItem(NEW_DBSPACE, DbspaceSetBO.ICON_NEW_DBSPACE, Support
                .getString("MATVIEW_TABP_CREA_MENE_DBSPACE"), Support.getString("CREA_MHNT_NEW_DBSPACE")));

        return _creationMenu;
    }

    public SCToolBarButton[] getCreationToolBarButtons() {
        if (_creationToolBar != null) {
            return _creationToolBar;
        }

        // The toolbar lists the dbspace button first, then a null entry, then the
        // materialized-view button, which is the reverse of the menu order.
        _creationToolBar = new SQLAnyToolBarButton[] {
                new SQLAnyToolBarButton(NEW_DBSPACE, DbspaceSetBO.ICON_NEW_DBSPACE, Support
                        .getString("CREA_TTIP_NEW_DBSPACE")),
                null,
                new SQLAnyToolBarButton(NEW_MATVIEW, ViewSetBO.ICON_NEW_MATVIEW, Support
                        .getString("CREA_TTIP_NEW_MATERIALIZED_VIEW")) };

        return _creationToolBar;
    }

    public void onCommand(JFrame frame, int actionCode, Enumeration items, int propertiesTabIndex) {

        switch (actionCode) {
        case NEW_MATVIEW:
            // The wizard works on the database-wide ViewSetBO, not on this dbspace; the new view
            // appears here only if a later populate finds it in this dbspace.
            ViewWizard.showDialog(frame, _viewSetBO, true);
            break;

        case NEW_DBSPACE:
            // The dbspace wizard is opened on the parent's DbspaceSetBO.
            DbspaceWizard.showDialog(frame, _dbspaceBO.getDbspaceSetBO(), (byte) 1);
            break;

        default:
            // Any other code, such as properties or paste, is handled as if issued on the parent
            // dbspace.
            _dbspaceBO.onCommand(frame, actionCode, items, propertiesTabIndex);
            break;
        }
    }

    @Override
    public void releaseResources() {
        _dbspaceBO = null;
        _viewSetBO = null;
        super.releaseResources();
    }

    /**
     * Reference to the parent item of this item.
     */
    private DbspaceBO _dbspaceBO;

    /**
     * Reference to the view container item.
     */
    private ViewSetBO _viewSetBO;
}
