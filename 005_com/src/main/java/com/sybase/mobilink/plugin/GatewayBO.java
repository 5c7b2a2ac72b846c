/*
 * Represents one MobiLink gateway as a plugin item, wrapping a Gateway together with its parent
 * GatewaySetBO. The constructor classifies the gateway by its concrete class into a byte type
 * code, and that code picks the type strings shown in labels, table columns and the item type. It
 * also records once whether the gateway is the default one. That flag disables cut and delete in
 * the context menu and chooses between two toolbar values. onCommand sends menu commands to the
 * properties dialog, to clipboard and delete handling, or to _setEnabled, which wraps the change
 * in beginModify and doModify and cancels it if doModify fails.
 */
package com.sybase.mobilink.plugin;

import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.mobilink.DeviceTrackerGateway;
import com.sybase.mobilink.Gateway;
import com.sybase.mobilink.MLException;
import com.sybase.mobilink.SMTPGateway;
import com.sybase.mobilink.SyncGateway;
import com.sybase.mobilink.UDPGateway;
import com.sybase.sqlanywhere.plugin.DeleteObjectsDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

class GatewayBO extends SQLAnyBaseItem {

    /**
     * These are the type codes assigned in the constructor. UNKNOWN is used when the gateway
     * matches none of the four checked subclasses.
     */
    static final byte UNKNOWN = 0;
    static final byte SMTP = 1;
    static final byte UDP = 2;
    static final byte SYNC = 3;
    static final byte DEVICE_TRACKER = 4;

    /**
     * The values count seconds, so TIMEOUT_5MIN is 5 × 60 = 300.
     */
    static final Integer TIMEOUT_30SEC = new Integer(30);
    static final Integer TIMEOUT_1MIN = new Integer(60);
    static final Integer TIMEOUT_5MIN = new Integer(300);
    static final Integer TIMEOUT_10MIN = new Integer(600);
    static final Integer TIMEOUT_15MIN = new Integer(900);
    static final Integer TIMEOUT_20MIN = new Integer(1200);
    static final Integer TIMEOUT_30MIN = new Integer(1800);

    /**
     * These are command ids for the Enable and Disable menu items. They are kept apart from the
     * numeric ids 100 to 107 that onCommand handles.
     */
    static final int ENABLE = 3001;
    static final int DISABLE = 3002;

    /**
     * getImage returns the first icon whatever isOpen is, and getLargeImage returns the second.
     */
    static final ImageIcon ICON_GATEWAY = SQLAnyImageLoader.getImageIcon("gateway", 1001);
    static final ImageIcon ICON_GATEWAY_L = SQLAnyImageLoader.getImageIcon("gateway", 1002);

    private GatewaySetBO _gatewaySetBO;
    private Gateway _gateway;
    private byte _type;
    /**
     * This is captured at construction and is not re-read, so it stays as it was even if the
     * gateway changes later.
     */
    private boolean _isDefaultGateway;

    // Constructor and Methods
    // ########################

    GatewayBO(GatewaySetBO gatewaySetBO, Gateway gateway) {
        super(gateway.getName(), gatewaySetBO, new MLScriptable(gateway));

        _gatewaySetBO = gatewaySetBO;
        _gateway = gateway;

        // The first instanceof match wins, so the order of these checks decides the type code for
        // a class that would match more than one.
        if (_gateway instanceof SMTPGateway) {
            _type = SMTP;
        } else if (_gateway instanceof UDPGateway) {
            _type = UDP;
        } else if (_gateway instanceof SyncGateway) {
            _type = SYNC;
        } else if (_gateway instanceof DeviceTrackerGateway) {
            _type = DEVICE_TRACKER;
        } else {
            _type = UNKNOWN;
        }

        _isDefaultGateway = gateway.isDefaultGateway();
    }

    GatewaySetBO getGatewaySetBO() {
        return _gatewaySetBO;
    }

    Gateway getGateway() {
        return _gateway;
    }

    byte getGatewayType() {
        return _type;
    }

    /**
     * forLabel picks the LABL_ key, and otherwise the TBLC_ key is used. UNKNOWN and any
     * unexpected code fall through to the parenthesized unknown string.
     */
    public String getDisplayGatewayType(boolean forLabel) {
        switch (_type) {
        case SMTP:
            return Support.getString(forLabel ? "LABL_SMTP_GATEWAY" : "TBLC_SMTP_GATEWAY");

        case UDP:
            return Support.getString(forLabel ? "LABL_UDP_GATEWAY" : "TBLC_UDP_GATEWAY");

        case SYNC:
            return Support.getString(forLabel ? "LABL_SYNC_GATEWAY" : "TBLC_SYNC_GATEWAY");

        case DEVICE_TRACKER:
            return Support.getString(forLabel ? "LABL_DEVICE_TRACKER_GATEWAY" : "TBLC_DEVICE_TRACKER_GATEWAY");

        default:
            return Support.getString(forLabel ? "LABL_UNKNOWN_PARENTHESIZED" : "TBLC_UNKNOWN_PARENTHESIZED");
        }
    }

    public Icon getLargeImage() {
        return ICON_GATEWAY_L;
    }

    /**
     * If confirm is true and the dialog returns false, nothing is deleted. Each item must be a
     * GatewayBO, or the cast fails. Each gateway is deleted in the backend before its item is
     * removed. An MLException ends the loop, so earlier items stay deleted, later ones are left
     * untouched, and one error message is shown.
     */
    public void deleteItems(JFrame parent, ArrayList items, boolean confirm) {
        if (confirm && !DeleteObjectsDialog.showDialog(parent, items)) {
            return;
        }

        try {
            int count = items.size();
            for (int i = 0; i < count; i++) {
                GatewayBO gatewayBO = (GatewayBO) items.get(i);
                gatewayBO.getGateway().delete();
                gatewayBO.remove();
            }
        } catch (MLException he) {
            Support.showMLException(parent, he, Support.getString("GATEWAY_ERRM_DELETE_FAILED"));
        }
    }

    public Icon getImage(boolean isOpen) {
        return ICON_GATEWAY;
    }

    /**
     * Columns 0 and 1 both show the name, and column 4 shows the description with its whitespace
     * compressed. Any other index gives an empty string.
     */
    public String getDisplayName(int columnIndex) {
        switch (columnIndex) {
        case 0:
        case 1:
            return _gateway.getName();

        case 2:
            return getDisplayGatewayType(false);

        case 3:
            return Support.getString(_gateway.isEnabled() ? "TBLC_ENABLED" : "TBLC_DISABLED");

        case 4:
            return SQLAnyUtils.compressWhitespace(_gateway.getDescription());

        default:
            return "";
        }
    }

    /**
     * The menu is rebuilt into _contextMenu on every call. Only one of Enable and Disable appears,
     * chosen from the gateway's current state. The item ids 101, 102, 106 and 107 match the cases
     * in onCommand.
     */
    public SCMenu getContextMenu(boolean hasPopupMenuItems, Enumeration items) {
        _contextMenu = new SQLAnyMenu();

        if (_gateway.isEnabled()) {
            _contextMenu.addItem(new SQLAnyMenuItem(DISABLE, Support.getString("GATEWAY_CTXT_MENU_DISABLE"), Support
                    .getString("GATEWAY_CTXT_MHNT_DISABLE")));
        } else {
            _contextMenu.addItem(new SQLAnyMenuItem(ENABLE, Support.getString("GATEWAY_CTXT_MENU_ENABLE"), Support
                    .getString("GATEWAY_CTXT_MHNT_ENABLE")));
        }

        _contextMenu.addItem(new SQLAnyMenuItem()); // separator

        SQLAnyMenuItem menuItem = new SQLAnyMenuItem(101, Support.ICON_CUT, Support
                .getString("GATEWAY_CTXT_MENU_CUT"), Support.getString("MHNT_CUT"));
        // Cut and delete are greyed out for the default gateway, while copy and properties stay
        // available.
        menuItem.setEnabled(!_isDefaultGateway);
        _contextMenu.addItem(menuItem);

        _contextMenu.addItem(new SQLAnyMenuItem(102, Support.ICON_COPY, Support
                .getString("GATEWAY_CTXT_MENU_COPY"), Support.getString("MHNT_COPY")));

        menuItem = new SQLAnyMenuItem(106, Support.ICON_DELETE, Support
                .getString("GATEWAY_CTXT_MENU_DELETE"), Support.getString("MHNT_DELETE"));
        menuItem.setEnabled(!_isDefaultGateway);
        _contextMenu.addItem(menuItem);

        _contextMenu.addItem(new SQLAnyMenuItem()); // separator

        _contextMenu.addItem(new SQLAnyMenuItem(107, Support.ICON_PROPERTIES, Support
                .getString("GATEWAY_CTXT_MENU_PROPERTIES"), Support.getString("MHNT_PROPERTIES")));

        return _contextMenu;
    }

    /**
     * Returns one fixed value for the default gateway and another for every other gateway,
     * matching the disabled cut and delete in the context menu.
     */
    public int getEnabledViewerToolBarButtons(Enumeration items) {
        if (_isDefaultGateway) {
            return 72;
        } else {
            return 108;
        }
    }

    /**
     * Both 100 and 107 open the properties dialog. Any command not listed is ignored.
     */
    public void onCommand(JFrame parent, int command, Enumeration items, int sequence) {
        switch (command) {
        case 100:
        case 107:
            GatewayProperties.showDialog(parent, this);
            break;

        case 101:
            cutItems(parent, items);
            break;

        case 102:
            copyItems(parent, items);
            break;

        case 106:
            deleteItems(parent, items);
            break;

        case ENABLE:
            _setEnabled(parent, true);
            break;

        case DISABLE:
            _setEnabled(parent, false);
            break;
        }
    }

    /**
     * Returns a new item for the duplicated gateway under the same gateway set. If duplicate
     * throws, the error is shown and the result is null.
     */
    public SCItem4 getDuplicateItem() {
        try {
            Gateway gateway = (Gateway) _gateway.duplicate();
            return new GatewayBO(_gatewaySetBO, gateway);
        } catch (MLException e) {
            Support.showMLException(e, Support.getString("ERRM_COPY_FAILED"));
            return null;
        }
    }

    public String getSCItemType() {
        return getDisplayGatewayType(false);
    }

    @Override
    public void releaseResources() {
        _gatewaySetBO = null;
        _gateway = null;
        super.releaseResources();
    }

    /**
     * beginModify must come before setEnabled so the change is held until doModify. The item is
     * redisplayed only when doModify returns true. If it throws, the error is shown and
     * cancelModify discards the pending change.
     */
    private void _setEnabled(JFrame parent, boolean enabled) {
        _gateway.beginModify();
        _gateway.setEnabled(enabled);
        try {
            if (_gateway.doModify()) {
                redisplay();
            }
        } catch (MLException e) {
            Support.showMLException(parent, e, Support.getString("GATEWAY_ERRM_MODIFY_FAILED"));
            _gateway.cancelModify();
        }
    }

}
