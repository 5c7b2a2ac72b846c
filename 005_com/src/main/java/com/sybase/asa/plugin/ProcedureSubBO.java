/*
 * Represents one procedure inside a remote server's procedures folder. It wraps a ProcedureBO and
 * forwards images, display names, commands, batching checks, drop queries, duplication and item
 * type to it. The only behaviour it keeps for itself is its context menu. That menu is built once,
 * and on every request its Paste entry is re-enabled or disabled for the current selection.
 */
package com.sybase.asa.plugin;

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
 * The owning ProcedureSubSetBO creates one of these per matching procedure, so two views can show
 * the same ProcedureBO.
 */
class ProcedureSubBO extends SQLAnyBaseItem {

    /**
     * Back reference to the folder that holds this item; it is set to null in releaseResources.
     */
    private ProcedureSubSetBO _procedureSubSetBO;
    /**
     * Target of nearly every forwarded call; after releaseResources it is null, so no forwarded
     * method may be called after release.
     */
    private ProcedureBO _procedureBO;
    /**
     * Kept separately so that each getContextMenu call can update its enabled state without
     * rebuilding the menu.
     */
    private SQLAnyMenuItem _pasteMenuItem;

    ProcedureSubBO(ProcedureSubSetBO procedureSubSetBO,
	    ProcedureBO procedureBO) {
	// The label is copied from the procedure's display name once, at construction, and the
	// scriptable wraps the same procedure object.
	super(procedureBO.getDisplayName(), procedureSubSetBO,
		new ASAScriptable(procedureBO.getProcedure()));
	_procedureSubSetBO = procedureSubSetBO;
	_procedureBO = procedureBO;
    }

    ProcedureSubSetBO getProcedureSubSetBO() {
	return _procedureSubSetBO;
    }

    ProcedureBO getProcedureBO() {
	return _procedureBO;
    }

    public Icon getLargeImage() {
	return _procedureBO.getLargeImage();
    }

    public Icon getImage(boolean open) {
	return _procedureBO.getImage(open);
    }

    public String getDisplayName(int format) {
	return _procedureBO.getDisplayName(format);
    }

    public SCMenu getContextMenu(boolean canDelete, Enumeration selected) {
	// The menu is built lazily and cached in the inherited _contextMenu, so later calls skip
	// straight to the Paste update. Each argument-less SQLAnyMenuItem placed between groups has no
	// command id. Chosen ids reach onCommand, which hands them to the ProcedureBO.
	if (_contextMenu == null) {
	    _contextMenu = new SQLAnyMenu();
	    _contextMenu.addItem(new SQLAnyMenuItem(3027,
		    Support.getString("PROC_CTXT_MENU_GO_TO_REMOTE_PROCEDURE"),
		    Support.getString("PROC_CTXT_MHNT_GO_TO_REMOTE_PROCEDURE"),
		    KeyStroke.getKeyStroke(KeyEvent.VK_G, Toolkit
			    .getDefaultToolkit().getMenuShortcutKeyMask())));
	    _contextMenu.addItem(new SQLAnyMenuItem());
	    _contextMenu.addItem(new SQLAnyMenuItem(3035, Support.ICON_PRINT,
		    Support.getString("PROC_CTXT_MENE_PRINT"), Support
			    .getString("MHNT_PRINT"), KeyStroke.getKeyStroke(
			    KeyEvent.VK_P, Toolkit.getDefaultToolkit()
				    .getMenuShortcutKeyMask())));
	    _contextMenu.addItem(new SQLAnyMenuItem());
	    _contextMenu.addItem(new SQLAnyMenuItem(3028,
		    Support.ICON_ISQL, Support
			    .getString("PROC_CTXT_MENU_EXECUTE_FROM_ISQL"),
		    Support.getString("MHNT_EXECUTE_FROM_ISQL")));
	    _contextMenu.addItem(new SQLAnyMenuItem());
	    _contextMenu.addItem(new SQLAnyMenuItem(3036,
		    Support.getString("PROC_CTXT_MENU_EDIT_IN_NEW_WINDOW"),
		    Support.getString("PROC_CTXT_MHNT_EDIT_IN_NEW_WINDOW"),
		    KeyStroke.getKeyStroke(KeyEvent.VK_E, Toolkit
			    .getDefaultToolkit().getMenuShortcutKeyMask())));
	    _contextMenu.addItem(new SQLAnyMenuItem());
	    _contextMenu.addItem(new SQLAnyMenuItem(101, Support.ICON_CUT,
		    Support.getString("PROC_CTXT_MENU_CUT"), Support
			    .getString("MHNT_CUT")));
	    _contextMenu.addItem(new SQLAnyMenuItem(102, Support.ICON_COPY,
		    Support.getString("PROC_CTXT_MENU_COPY"), Support
			    .getString("MHNT_COPY")));
	    _contextMenu.addItem(new SQLAnyMenuItem(106,
		    Support.ICON_DELETE, Support
			    .getString("PROC_CTXT_MENU_DELETE"), Support
			    .getString("MHNT_DELETE")));
	    _contextMenu.addItem(new SQLAnyMenuItem());
	    _contextMenu.addItem(_pasteMenuItem = new SQLAnyMenuItem(103,
		    Support.ICON_PASTE, Support.getString("PROC_CTXT_MENU_PASTE"),
		    Support.getString("MHNT_PASTE")));
	    _contextMenu.addItem(new SQLAnyMenuItem());
	    _contextMenu.addItem(new SQLAnyMenuItem(107,
		    Support.ICON_PROPERTIES, Support
			    .getString("PROC_CTXT_MENU_PROPERTIES"), Support
			    .getString("MHNT_PROPERTIES")));
	}
	// This is re-evaluated on every call because the selection passed in can differ each time the
	// menu opens.
	_pasteMenuItem.setEnabled(arePastable(selected,
		ProcedureBO.PASTABLE_CLASS_NAMES));
	return _contextMenu;
    }

    public int getEnabledViewerToolBarButtons(Enumeration selected) {
	// This starts from mask 108 and lets addPasteToMask adjust it for the selection, using the
	// same pastable class list as the menu's Paste item.
	return addPasteToMask(108, selected,
		ProcedureBO.PASTABLE_CLASS_NAMES);
    }

    public void onCommand(JFrame parent, int cmd, Enumeration selected,
	    int param) {
	_procedureBO.onCommand(parent, cmd, selected, param);
    }

    public boolean isOkToBatch(int cmd) {
	return _procedureBO.isOkToBatch(cmd);
    }

    public int queryDropItems(int action, DataFlavor[] flavors,
	    Enumeration dropped) {
	// Only the action and flavors are forwarded; the dropped enumeration is not passed on.
	return _procedureBO.queryDropItems(action, flavors);
    }

    public SCItem4 getDuplicateItem() {
	return _procedureBO.getDuplicateItem();
    }

    public String getSCItemType() {
	return _procedureBO.getSCItemType();
    }

    public void releaseResources() {
	// Own references are cleared before the base class releases its resources, including the
	// cached menu field it owns.
	_procedureSubSetBO = null;
	_procedureBO = null;
	_pasteMenuItem = null;
	super.releaseResources();
    }

}
