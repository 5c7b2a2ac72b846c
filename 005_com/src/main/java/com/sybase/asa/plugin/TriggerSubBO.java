/*
 * Wraps one TriggerBO for display inside a table's trigger list. The name is copied from it at
 * construction, and the images, display names, context menu, toolbar state, commands, batching,
 * duplicate item and item type are forwarded to it, so actions taken here behave as they do in the
 * database-wide folder.
 */
package com.sybase.asa.plugin;

import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;

import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.JFrame;

/**
 * Item shown in a table's trigger list. It stands for one TriggerBO of the
 * Triggers folder and hands its behaviour to it, so both views act alike.
 */
class TriggerSubBO extends SQLAnyBaseItem {

    private TriggerSubSetBO _triggerSubSetBO;
    private TriggerBO _triggerBO;

    TriggerSubBO(TriggerSubSetBO triggerSubSetBO, TriggerBO triggerBO) {
	// The scriptable is built from the same Trigger object that the wrapped TriggerBO holds.
	super(triggerBO.getDisplayName(), triggerSubSetBO,
		new ASAScriptable(triggerBO.getTrigger()));
	_triggerSubSetBO = triggerSubSetBO;
	_triggerBO = triggerBO;
    }

    TriggerSubSetBO getTriggerSubSetBO() {
	return _triggerSubSetBO;
    }

    TriggerBO getTriggerBO() {
	return _triggerBO;
    }

    public Icon getLargeImage() {
	return _triggerBO.getLargeImage();
    }

    public Icon getImage(boolean open) {
	return _triggerBO.getImage(open);
    }

    public String getDisplayName(int format) {
	return _triggerBO.getDisplayName(format);
    }

    public SCMenu getContextMenu(boolean canDelete, Enumeration selected) {
	return _triggerBO.getContextMenu(canDelete, selected);
    }

    public int getEnabledViewerToolBarButtons(Enumeration selected) {
	return _triggerBO.getEnabledViewerToolBarButtons(selected);
    }

    public void onCommand(JFrame parent, int cmd, Enumeration selected,
	    int param) {
	_triggerBO.onCommand(parent, cmd, selected, param);
    }

    public boolean isOkToBatch(int cmd) {
	return _triggerBO.isOkToBatch(cmd);
    }

    public SCItem4 getDuplicateItem() {
	return _triggerBO.getDuplicateItem();
    }

    public String getSCItemType() {
	return _triggerBO.getSCItemType();
    }

    /**
     * Only the references are dropped; the TriggerBO still belongs to the database-wide folder and
     * is not released here.
     */
    public void releaseResources() {
	_triggerSubSetBO = null;
	_triggerBO = null;
	super.releaseResources();
    }
}
