/*
 * Wraps one Carrier as a tree and list item. It shows the name, enabled state and description in
 * columns, and builds a context menu that offers Enable or Disable according to the current state.
 * Commands from that menu and from the viewer arrive in onCommand, which hands them to the
 * properties dialog, to the inherited cut, copy and delete, or to _setEnabled. Changes to a
 * carrier use the Carrier edit sequence: beginModify, a setter, then doModify, or cancelModify
 * when doModify throws.
 */
package com.sybase.mobilink.plugin;

import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.mobilink.Carrier;
import com.sybase.mobilink.Database;
import com.sybase.mobilink.MLException;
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

/**
 * Tree and list item wrapping one carrier of the notification settings.
 */
class CarrierBO extends SQLAnyBaseItem {

    /**
     * Private command ids put on the context menu and matched in onCommand. They must stay clear
     * of the other ids that onCommand handles.
     */
    static final int ENABLE = 3001;
    static final int DISABLE = 3002;

    static final ImageIcon ICON_CARRIER = SQLAnyImageLoader.getImageIcon("carrier", 1001);
    static final ImageIcon ICON_CARRIER_L = SQLAnyImageLoader.getImageIcon("carrier", 1002);

    /**
     * Both references are set once in the constructor and cleared by releaseResources. Nothing
     * that reads them should run after the release.
     */
    private CarrierSetBO _carrierSetBO;
    private Carrier _carrier;

    // Constructor and Methods
    // ########################

    CarrierBO(CarrierSetBO carrierSetBO, Carrier carrier) {
        super(carrier.getName(), carrierSetBO, new MLScriptable(carrier));

        _carrierSetBO = carrierSetBO;
        _carrier = carrier;
    }

    CarrierSetBO getCarrierSetBO() {
        return _carrierSetBO;
    }

    Database getDatabase() {
        return _carrier.getDatabase();
    }

    Carrier getCarrier() {
        return _carrier;
    }



    public Icon getLargeImage() {
        return ICON_CARRIER_L;
    }

    /**
     * When confirm is false the confirmation dialog is skipped and every item is deleted at once.
     */
    public void deleteItems(JFrame parent, ArrayList items, boolean confirm) {
        if (confirm && !DeleteObjectsDialog.showDialog(parent, items)) {
            return;
        }

        try {
            int count = items.size();
            // Every entry must be a CarrierBO. The first MLException ends the loop, so earlier
            // items stay deleted and later ones are left untouched.
            for (int i = 0; i < count; i++) {
                CarrierBO carrierBO = (CarrierBO) items.get(i);
                // The database row is deleted before the tree item is removed. If the delete
                // throws, the item stays visible and matches the database.
                carrierBO.getCarrier().delete();
                carrierBO.remove();
            }
        } catch (MLException he) {
            Support.showMLException(parent, he, Support.getString("CARRIER_ERRM_DELETE_FAILED"));
        }
    }

    public Icon getImage(boolean isOpen) {
        return ICON_CARRIER;
    }

    /**
     * Columns 0 and 1 both show the name. Column 3 shows the description with its whitespace
     * compressed. Any other index gives an empty string.
     */
    public String getDisplayName(int columnIndex) {
        switch (columnIndex) {
        case 0:
        case 1:
            return _carrier.getName();

        case 2:
            return Support.getString(_carrier.isEnabled() ? "TBLC_ENABLED" : "TBLC_DISABLED");

        case 3:
            return SQLAnyUtils.compressWhitespace(_carrier.getDescription());

        default:
            return "";
        }
    }

    public SCMenu getContextMenu(boolean hasPopupMenuItems, Enumeration items) {
        // The menu is rebuilt on every call, so it offers Disable or Enable according to the
        // carrier's current state.
        _contextMenu = new SQLAnyMenu();

        if (_carrier.isEnabled()) {
            _contextMenu.addItem(new SQLAnyMenuItem(DISABLE, Support.getString("CARRIER_CTXT_MENU_DISABLE"), Support
                    .getString("CARRIER_CTXT_MHNT_DISABLE")));
        } else {
            _contextMenu.addItem(new SQLAnyMenuItem(ENABLE, Support.getString("CARRIER_CTXT_MENU_ENABLE"), Support
                    .getString("CARRIER_CTXT_MHNT_ENABLE")));
        }

        _contextMenu.addItem(new SQLAnyMenuItem()); // separator

        SQLAnyMenuItem menuItem = new SQLAnyMenuItem(101, Support.ICON_CUT, Support
                .getString("CARRIER_CTXT_MENU_CUT"), Support.getString("MHNT_CUT"));
        _contextMenu.addItem(menuItem);

        _contextMenu.addItem(new SQLAnyMenuItem(102, Support.ICON_COPY, Support
                .getString("CARRIER_CTXT_MENU_COPY"), Support.getString("MHNT_COPY")));

        menuItem = new SQLAnyMenuItem(106, Support.ICON_DELETE, Support
                .getString("CARRIER_CTXT_MENU_DELETE"), Support.getString("MHNT_DELETE"));
        _contextMenu.addItem(menuItem);

        _contextMenu.addItem(new SQLAnyMenuItem()); // separator

        _contextMenu.addItem(new SQLAnyMenuItem(107, Support.ICON_PROPERTIES, Support
                .getString("CARRIER_CTXT_MENU_PROPERTIES"), Support.getString("MHNT_PROPERTIES")));

        return _contextMenu;
    }

    /**
     * Always returns the fixed value 108, whatever the selection.
     */
    public int getEnabledViewerToolBarButtons(Enumeration items) {
        return 108;
    }

    /**
     * Command ids 100 and 107 both open the properties dialog. Ids not listed here are ignored.
     */
    public void onCommand(JFrame parent, int command, Enumeration items, int sequence) {
        switch (command) {
        case 100:
        case 107:
            CarrierProperties.showDialog(parent, this);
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
     * The copy keeps this item's carrier set. If duplicate throws, the error is shown and null is
     * returned.
     */
    public SCItem4 getDuplicateItem() {
        try {
            Carrier carrier = (Carrier) _carrier.duplicate();
            return new CarrierBO(_carrierSetBO, carrier);
        } catch (MLException e) {
            Support.showMLException(e, Support.getString("ERRM_COPY_FAILED"));
            return null;
        }
    }

    public String getSCItemType() {
        return Support.getString("TBLC_CARRIER");
    }

    /**
     * The references are dropped before the superclass releases its own resources.
     */
    @Override
    public void releaseResources() {
        _carrierSetBO = null;
        _carrier = null;
        super.releaseResources();
    }

    /**
     * The new state is set on the carrier before doModify, so the edit has to be opened with
     * beginModify first. The item is redisplayed only when doModify returns true. On an exception
     * the error is shown, and cancelModify then ends the edit that beginModify opened.
     */
    private void _setEnabled(JFrame parent, boolean enabled) {
        _carrier.beginModify();
        _carrier.setEnabled(enabled);
        try {
            if (_carrier.doModify()) {
                redisplay();
            }
        } catch (MLException e) {
            Support.showMLException(parent, e, Support.getString("CARRIER_ERRM_MODIFY_FAILED"));
            _carrier.cancelModify();
        }
    }

}
