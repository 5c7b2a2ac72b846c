package com.sybase.central.viewer;

import com.sybase.central.SCContainer;
import com.sybase.central.SCContainer5;
import com.sybase.central.SCDetailsContainer;
import com.sybase.central.SCDetailsContainer2;
import com.sybase.central.SCItem;
import com.sybase.central.SCItem5;
import com.sybase.central.SCMenu;

import java.util.Enumeration;

import javax.swing.JFrame;

/**
 * Calls a plug-in's containers and items through the newest version of the
 * interface they implement, so the viewer works with plug-ins written for
 * older and newer versions of the interfaces.
 */
class NewInterfaceVersionHelper {

    /**
     * Notifies a container or details container; returns false when it
     * refuses. Anything else has nothing to refuse.
     */
    static boolean doOnNotify(Object container, JFrame frame, int notifyId, int viewId) {
        if (container instanceof SCContainer5) {
            return ((SCContainer5) container).onNotify(frame, notifyId, null, viewId);
        }
        if (container instanceof SCDetailsContainer2) {
            return ((SCDetailsContainer2) container).onNotify(frame, notifyId, null, viewId);
        }
        if (container instanceof SCContainer) {
            return ((SCContainer) container).onNotify(frame, notifyId, viewId);
        }
        if (container instanceof SCDetailsContainer) {
            return ((SCDetailsContainer) container).onNotify(frame, notifyId, viewId);
        }
        return true;
    }

    /**
     * Notifies a container or details container together with the selected
     * items; versions that do not take the items are notified without them.
     */
    static boolean doOnNotify(Object container, JFrame frame, int notifyId, Enumeration items,
            int viewId) {
        if (container instanceof SCContainer5) {
            return ((SCContainer5) container).onNotify(frame, notifyId, items, viewId);
        }
        if (container instanceof SCDetailsContainer2) {
            return ((SCDetailsContainer2) container).onNotify(frame, notifyId, items, viewId);
        }
        return doOnNotify(container, frame, notifyId, viewId);
    }

    /**
     * The context menu of an item, container or details container. Newer
     * versions are told whether the menu pops up and which items it is for.
     */
    static SCMenu getContextMenu(Object item, boolean popup, Enumeration items) {
        if (item instanceof SCItem5) {
            return ((SCItem5) item).getContextMenu(popup, items);
        }
        if (item instanceof SCContainer5) {
            return ((SCContainer5) item).getContextMenu(popup, items);
        }
        if (item instanceof SCDetailsContainer2) {
            return ((SCDetailsContainer2) item).getContextMenu(popup, items);
        }
        if (item instanceof SCItem) {
            return ((SCItem) item).getContextMenu();
        }
        if (item instanceof SCDetailsContainer) {
            return ((SCDetailsContainer) item).getContextMenu();
        }
        return null;
    }
}
