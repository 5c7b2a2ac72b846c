package com.sybase.central.viewer;

import com.sybase.central.SCContainer;
import com.sybase.central.SCContainerEvent;
import com.sybase.central.SCContainerListener;
import com.sybase.central.SCHeader;
import com.sybase.central.SCHeader5;
import com.sybase.central.SCItem;
import com.sybase.central.SCMenu;
import com.sybase.central.SCViewerDetailsPanel;

import java.awt.Image;
import java.awt.datatransfer.DataFlavor;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * The purpose of this class is to store all ScjFolders that
 * conform to the SCContainer interface.
 */
class RootContainer implements SCContainer, IConstants {

    private ScjSession _session;

    /**
     * The children of this container
     */
    private Vector<SCItem> _children = new Vector<SCItem>(30);

    /**
     * To remember the listeners attached to this object
     */
    private Vector<SCContainerListener> _containerListeners =
            new Vector<SCContainerListener>();

    /**
     * A reference to the ImageIcon for this class
     */
    private ImageIcon _icon = null;

    /**
     * Creates the root container
     */
    RootContainer(ScjSession session) {
        _session = session;
    }

    //Implementation of SCContainer
    public void open(int viewId) {
    }

    public void close() {
    }

    public SCMenu getCreationMenu() {
        return null;
    }

    public SCHeader[] getHeadingInfo() {
        // configure the name (title) header
        SCHeader[] header = new SCHeader[1];
        // The single column is the name header. Its mnemonic is the first character of
        // STR_NAME_MNEMONIC, so an empty string there throws StringIndexOutOfBoundsException.
        header[0] = new SCHeader5(
                _session.getString("STR_NAME"),
                0, 300,
                null,
                2,
                false,
                null,
                _session.getString("STR_NAME_MNEMONIC").charAt(0),
                _session.getString("STR_NAME_HINT"),
                _session.getString("STR_MENU_NAME"));

        return header;
    }

    public Enumeration getItems() {
        // Vector.elements() walks the live vector, not a copy, so children added or removed during
        // the walk show through.
        return _children.elements();
    }

    public void onCommand(JFrame frm, int cmdId, Enumeration items, int viewId) {
    }

    //always returns true
    public boolean onNotify(JFrame frame, int id, int command) {
        return true;
    }

    //Implementation of SCItem
    public String getKey() {
        // This fixed key identifies the one root container.
        return "Root";
    }

    public SCMenu getContextMenu() {
        return null;
    }

    public String getDisplayName(int viewId) {
        String name = _session.getConfiguration().getRootName();

        // The configured root name wins, even when it is empty. The localized application name is
        // used only when the configured name is null.
        if (name == null) {
            name = _session.getString("STR_APP_NAME");
        }

        return name;
    }

    public Icon getImage(boolean isSmall) {
        // The icon is built once and cached. isSmall is ignored, so both sizes get the same icon.
        // The configured image comes first, and the built-in image is the fallback.
        if (_icon == null) {
            Image image = _session.getConfiguration().getIconImage(_session);
            if (image != null) {
                _icon = new ImageIcon(image);
            }
            else {
                _icon = SCImageLoader.getImageIcon("scj16", 1006);
            }
        }
        return _icon;
    }

    public int getAttributes() {
        return 1;
    }

    public int queryDropItems(int action, DataFlavor[] flavors) {
        return 0;
    }

    public int getEnabledViewerToolBarButtons(Enumeration selectedContainers) {
        return 0;
    }

    /**
     * Every child is released before the vector is cleared. Afterwards _children and
     * _containerListeners are null, so getItems, addContainer and addContainerListener throw
     * NullPointerException. Only removeContainerListener checks for null.
     */
    public void releaseResources() {
        _session = null;

        Enumeration e = _children.elements();
        while (e.hasMoreElements()) {
            ((SCItem) e.nextElement()).releaseResources();
        }

        _children.removeAllElements();
        _children = null;

        _containerListeners.removeAllElements();
        _containerListeners = null;

        _icon = null;
        _panel = null;
    }

    public void addContainerListener(SCContainerListener listener) {
        _containerListeners.addElement(listener);
    }

    public void removeContainerListener(SCContainerListener listener) {
        if (_containerListeners != null)
            _containerListeners.removeElement(listener);
    }

    private SCViewerDetailsPanel[] _panel = null;
    public Object[] getDetailsPanels() {
        // The panel array is built once and cached. If the lookup returns null, the cached array
        // holds a null element and is not retried.
        if (_panel == null) {
            _panel = new SCViewerDetailsPanel[1];

            // details panel for this container
            _panel[0] = SCViewerDetailsPanel.
                    getViewerDetailsPanel("DETAILS_LIST");
            if (_panel[0] != null) {
                _panel[0].setPanelName(_session.
                        getString("STR_ROOT_DETAILS_LIST_NAME"));
            }
        }
        return _panel;
    }

    public Hashtable getPropertyHashtable() {
        return null;
    }

    public String getItemScript() {
        return _session.getString("STR_APP_NAME");
    }

    public boolean isOkToBatch(int viewId) {
        return false;
    }

    /**
     * Notifies all registered listeners by way of creating a container event
     * and sending it to this objects containerChangeListeneres list.
     * 
     * @param   frame The reference to the ScjViewerFrame object fron which
     *          this containerChange request is made
     * @param   type The containerChangeEvent type that the list of registered
     *          change listeners must be notified about
     * @param   container A reference to the container that is being affected
     *          by the containerChange event
     */
    void notifyChangeListeners(JFrame frame, int type, SCContainer container) {

        // Each listener gets its own new event object. The loop rereads the size each pass over
        // the live vector.
        for (int i = 0; i < _containerListeners.size(); i++) {
            _containerListeners.elementAt(i).
                    containerChanged(
                    new SCContainerEvent(this, type, container));
        }
        
    }

    /**
     * Adds a child container and notifies the registered listeners.
     *
     * @param folder The container being added
     * @param frame The frame from which the request is made
     */
    void addContainer(SCContainer folder, JFrame frame) {
        // The child is added before listeners are notified, so getItems already includes it when
        // they run.
        _children.addElement(folder);
        notifyChangeListeners(frame,
                1, folder);
    }

    /**
     * Removes a child container and notifies the registered listeners.
     *
     * @param folder The container being removed
     * @param frame The frame from which the request is made
     */
    void removeContainer(SCContainer folder, JFrame frame) {
        // removeElement drops only the first match. Listeners are notified even when the folder
        // was not a child.
        _children.removeElement(folder);
        notifyChangeListeners(frame,
                2, folder);
    }
}
