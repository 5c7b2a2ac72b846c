/*
 * This item represents one web service in a web service set and turns its stored codes into
 * localized text for labels and table cells. The display helpers pick label or table-cell string
 * keys from forLabel. They return an empty string when a setting does not apply to the service's
 * type or server, and an "unknown" string for unrecognized codes. getDisplayName maps column IDs
 * onto raw values or these helpers. Commands cover properties, cut, copy and delete. Deleting
 * removes the service from the database before removing its item.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.SAException;
import com.sybase.asa.WebService;
import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.sqlanywhere.plugin.DeleteObjectsDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * This class represents a web service item.
 *
 */
class WebServiceBO extends SQLAnyBaseItem {

    /**
     * The small and large icons are loaded once for the whole class from the same image name with
     * different numbers.
     */
    static final ImageIcon ICON_WEBSERVICE =
        SQLAnyImageLoader.getImageIcon("webservice", 1001);

    static final ImageIcon ICON_WEBSERVICE_L =
        SQLAnyImageLoader.getImageIcon("webservice", 1002);

    /**
     * Constructor.
     *
     * @param  webServiceSetBO  parent BO
     * @param  webService  web service
     */
    WebServiceBO(WebServiceSetBO webServiceSetBO, WebService webService) {
        // The service name at construction becomes the item's name.
        super(webService.getName(), webServiceSetBO, new ASAScriptable(webService));

        _webServiceSetBO = webServiceSetBO;
        _webService = webService;
        // The database is cached for the server-support and legacy checks used by the format and
        // data-type helpers.
        _database = webService.getDatabase();
    }

    /**
     * Get the parent BO.
     *
     * @return  parent BO
     */
    WebServiceSetBO getWebServiceSetBO() {
        return _webServiceSetBO;
    }

    /**
     * Get the Web service.
     *
     * @return  Web service
     */
    WebService getWebService() {
        return _webService;
    }

    /**
     * Get the localized object iD.
     *
     * @return  object iD
     */
    String getDisplayObjectId() {
        // A null object ID gives an empty string; otherwise the BigDecimal's string form is used,
        // for example 42 becomes "42".
        BigDecimal objectId = _webService.getObjectId();
        return objectId != null ? String.valueOf(objectId) : "";
    }

    /**
     * Get the localized format.
     *
     * @param  forLabel  true to get the format for a label, false to get the format for a table
     *                   cell.
     */
    String getDisplayFormat(boolean forLabel) {

        byte type = _webService.getType();
        // Because && binds tighter than ||, this reads "unsupported server, or type is neither 3
        // nor 4". A type-5 service on a supporting server therefore gets "".
        if (!_database.getServer().areWebServiceFormatAndGroupKeywordsSupported()
                || type != 3 && type != 4) {
            return "";
        }

        String string;
        switch (_webService.getFormat()) {
            case 0:
                string = Support.getString("WEBSERVICE_FORMAT_DEFAULT");
                break;

            case 1:
                string = Support.getString("WEBSERVICE_FORMAT_DOT_NET");
                break;

            case 2:
                string = Support.getString("WEBSERVICE_FORMAT_CONCRETE");
                break;

            case 3:
                string = Support.getString("WEBSERVICE_FORMAT_XML");
                break;

            // Any code outside 0 to 3, for example 7, yields the parenthesized "unknown" text in
            // its label or table-cell form.
            default:
                string = Support.getString(forLabel
                        ? "LABL_UNKNOWN_PARENTHESIZED"
                        : "TBLC_UNKNOWN_PARENTHESIZED");
                break;
        }

        return string;
    }

    /**
     * Get the localized data type. Applies only to a non-legacy database and a web service of type 3.
     *
     * @param  forLabel  true to get a data type for a label, false to get a data type for a table
     *                   cell.
     */
    String getDisplayDataType(boolean forLabel) {
        // A data type is shown only for type 3 services in non-legacy databases; every other case
        // returns "" before the switch.
        if (_database.isLegacy() || _webService.getType() != 3) {
            return "";
        }

        String string;
        switch (_webService.getDataType()) {
            case 0:
                string = Support.getString("WEBSERVICE_DATATYPE_OFF");
                break;

            case 1:
                string = Support.getString("WEBSERVICE_DATATYPE_ON");
                break;

            case 2:
                string = Support.getString("WEBSERVICE_DATATYPE_IN");
                break;

            case 3:
                string = Support.getString("WEBSERVICE_DATATYPE_OUT");
                break;

            default:
                string = Support.getString(forLabel
                        ? "LABL_UNKNOWN_PARENTHESIZED"
                        : "TBLC_UNKNOWN_PARENTHESIZED");
                break;
        }

        return string;
    }

    /**
     * Get the localized URL path.
     *
     * @param  forLabel  true to get a URL path for a label, false to get a URL path for a table
     *                   cell.
     */
    String getDisplayURLPath(boolean forLabel) {

        String string;
        // Unlike format and data type, the URL path is shown for every service type. Codes 0, 1
        // and 2 map to off, on and elements.
        switch (_webService.getURLPath()) {
            case 0:
                string = Support.getString(forLabel ? "LABL_OFF" : "TBLC_OFF");
                break;

            case 1:
                string = Support.getString(forLabel ? "LABL_ON" : "TBLC_ON");
                break;

            case 2:
                string = Support.getString(forLabel ? "LABL_ELEMENTS" : "TBLC_ELEMENTS");
                break;

            default:
                string = Support.getString(forLabel
                        ? "LABL_UNKNOWN_PARENTHESIZED"
                        : "TBLC_UNKNOWN_PARENTHESIZED");
                break;
        }

        return string;
    }

    public Icon getLargeImage() {
        return ICON_WEBSERVICE_L;
    }

    public Icon getImage(boolean opened) {
        return ICON_WEBSERVICE;
    }

    public String getDisplayName(int columnID) {

        // Columns 0 and 1 both show the name. IDs with no case, and any beyond 13, fall through to
        // the empty string at the end.
        switch (columnID) {
            case 0:
            case 1:
                return _webService.getName();

            case 2:
                return String.valueOf(_webService.getId());

            case 3:
                return getDisplayObjectId();

            case 4:
                return _webService.getDisplayType();

            case 5:
                return Support.getYesNoTableString(_webService.isAuthorizationRequired());

            case 6:
                return Support.getYesNoTableString(_webService.isSecurityRequired());

            case 7:
                return _webService.getUser();

            case 8:
                return getDisplayURLPath(false);

            case 9:
                return getDisplayFormat(false);

            case 10:
                return getDisplayDataType(false);

            case 11:
                return _webService.getServiceNamePrefix();

            case 12:
                // The SQL statement and comment have their whitespace compressed so that
                // multi-line text fits in a single table cell.
                return SQLAnyUtils.compressWhitespace(_webService.getSQLStatement());

            case 13:
                return SQLAnyUtils.compressWhitespace(_webService.getComment());
        }

        return "";
    }

    public SCMenu getContextMenu(boolean selectionIncludesContainer, Enumeration context) {

        // The menu does not depend on the arguments, so it is built once and reused for every
        // later request.
        if (_contextMenu != null) {
            return _contextMenu;
        }

        _contextMenu = new SQLAnyMenu();
        _contextMenu.addItem(new SQLAnyMenuItem(101, Support.ICON_CUT,
                Support.getString("WEBSERVICE_CTXT_MENU_CUT"), Support.getString("MHNT_CUT")));
        _contextMenu.addItem(new SQLAnyMenuItem(102, Support.ICON_COPY,
                Support.getString("WEBSERVICE_CTXT_MENU_COPY"), Support.getString("MHNT_COPY")));
        _contextMenu.addItem(new SQLAnyMenuItem(106, Support.ICON_DELETE,
                Support.getString("WEBSERVICE_CTXT_MENU_DELETE"),
                Support.getString("MHNT_DELETE")));

        _contextMenu.addItem(new SQLAnyMenuItem());
        _contextMenu.addItem(
            new SQLAnyMenuItem(107, Support.ICON_PROPERTIES,
                Support.getString("WEBSERVICE_CTXT_MENU_PROPERTIES"),
                Support.getString("MHNT_PROPERTIES")));

        return _contextMenu;
    }

    public int getEnabledViewerToolBarButtons(Enumeration selectedItems) {
        // Returns 108 regardless of the selection, unlike ViewSubBO, whose mask also depends on
        // what can be pasted.
        return 108;
    }

    public void onCommand(JFrame frame, int actionCode, Enumeration items, int propertiesTabIndex) {
        switch (actionCode) {
            // Codes 100 and 107 both open the properties dialog; codes not listed here are
            // ignored.
            case 100:
            case 107:
                WebServiceProperties.showDialog(frame, this);
                break;

            case 101:
                cutItems(frame, items);
                break;

            case 102:
                copyItems(frame, items);
                break;

            case 106:
                deleteItems(frame, items);
                break;
        }
    }

    public SCItem4 getDuplicateItem( ) {
        try {
            // The copy keeps the same parent. If duplicating fails, the error is reported as a
            // copy failure and null is returned.
            WebService webService = _webService.duplicate();
            return new WebServiceBO(_webServiceSetBO, webService);

        } catch (SAException ex) {
            Support.handleSAException(ex, Support.getString("ERRM_COPY_FAILED"));
        }
        return null;
    }

    public void deleteItems(JFrame frame, ArrayList itemsToDelete, boolean showConfirmationDialog) {

        // Declining the confirmation dialog leaves every item untouched.
        if (showConfirmationDialog && !DeleteObjectsDialog.showDialog(frame, itemsToDelete))
            return;

        try {
            // Each element must be a WebServiceBO, or the cast throws. The try wraps the whole
            // loop, so the first failure stops it: earlier services stay deleted and later ones
            // are not attempted.
            for (int i = 0, size = itemsToDelete.size(); i < size; i++) {
                WebServiceBO webServiceBO = (WebServiceBO)itemsToDelete.get(i);
                // Database deletion comes first, so an item is removed from the display only after
                // its service is actually gone.
                webServiceBO.getWebService().delete();
                webServiceBO.remove();
            }

        } catch (SAException ex) {
            Support.handleSAException(
                frame, ex, Support.getString("WEBSERVICE_ERRM_DELETE_FAILED"));
        }
    }

    /**
     * The item type is the localized web-service string, not derived from the service itself.
     */
    public String getSCItemType() {
        return Support.getString("TBLC_WEB_SERVICE");
    }

    @Override
    public void releaseResources() {
        // Nulling these links means display and command methods would throw NullPointerException
        // if called afterwards.
        _webServiceSetBO = null;
        _webService = null;
        super.releaseResources();
    }

    /**
     * Parent BO.
     */
    private WebServiceSetBO _webServiceSetBO;

    /**
     * Web service this object is counterpart to.
     */
    private WebService _webService;

    /**
     * Database containing this web service.
     */
    private Database _database;
}
