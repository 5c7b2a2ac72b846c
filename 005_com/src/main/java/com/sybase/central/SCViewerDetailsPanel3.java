/*
 * Holds the provider panel, split pane and location used to build a viewer's details list, and
 * wraps a details panel and that provider panel into one inner SCDetailsPanel5 shown in the split
 * pane. The static factory builds an instance only for the "DETAILS_LIST" name.
 * createPassthroughDetailsPanel then places both panels' components on the given split pane and
 * keeps the result as the one current wrapper, detaching the previous wrapper's components first.
 * The wrapper forwards most lifecycle, item and selection calls to both panels, details panel
 * first, while the name, the container lookup and the icon come from one side only.
 */
package com.sybase.central;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

public class SCViewerDetailsPanel3 extends SCViewerDetailsPanel2 {

    /**
     * Second panel handed to every wrapper built here; set by the constructor and cleared by
     * releaseResources.
     */
    private SCDetailsPanel5 _providerPanel = null;
    private JSplitPane _splitPane = null;
    /**
     * Side name kept for callers through getLocation; createPassthroughDetailsPanel uses its own
     * location argument instead.
     */
    private String _location = null;
    /**
     * Current wrapper; null until createPassthroughDetailsPanel runs and again after
     * releaseResources.
     */
    private PassthroughDetailsPanel _pdp = null;
   

    SCViewerDetailsPanel3(String panelName, SCDetailsContainer container,
            SCDetailsPanel5 providerPanel, JSplitPane splitPane, String location) {
        super( panelName, container );
        this._providerPanel = providerPanel;
        this._splitPane = splitPane;
        this._location = location;
    }

    public void releaseResources() {
        // The wrapper empties its split pane before the references are cleared, so its components
        // stop being shown.
        if( _pdp != null ) _pdp.releaseAllResources();
        _pdp = null;
        _providerPanel = null;
        _splitPane = null;
        _location = null;
    }
    public PassthroughDetailsPanel createPassthroughDetailsPanel(
        JSplitPane splitPane, String location, SCDetailsPanel5 detailsPanel) { 
        PassthroughDetailsPanel retValue = null;
        // All four slots of the previous wrapper's split pane are emptied, so its components are
        // detached before the new wrapper places its own.
        if( _pdp != null ) {
            JSplitPane jsp = _pdp.getJSplitPane();
            jsp.setTopComponent(null);
            jsp.setBottomComponent(null);
            jsp.setLeftComponent(null);
            jsp.setRightComponent(null);
            _pdp = null;
        }
        // The stored provider panel, not a parameter, is the second side, so the constructor's
        // argument decides what sits beside every details panel.
        _pdp = new PassthroughDetailsPanel(splitPane, location, 
            detailsPanel, _providerPanel);
        retValue = _pdp;
        return retValue;
    }
    public void setSplitPane(JSplitPane splitPane) {
        this._splitPane = splitPane;
    }
    public JSplitPane getSplitPane() {
        return this._splitPane;
    }
    public void setLocation(String location) {
        this._location = location;
    }
    public String getLocation() {
        return this._location;
    }
    public static SCViewerDetailsPanel3 getViewerDetailsPanel(
            String panelName, SCDetailsContainer container,
            SCDetailsPanel5 providerPanel, JSplitPane splitPane, 
            String location) {
        
        SCViewerDetailsPanel3 retValue = null;
        // Any other name yields null, so callers must check the result; a null panelName throws
        // NullPointerException.
        if( panelName.equals("DETAILS_LIST") ) {
            retValue = new SCViewerDetailsPanel3(
                "DETAILS_LIST", container, 
                providerPanel, splitPane, location); 
        }
        return retValue;
    }
    class PassthroughDetailsPanel extends JPanel 
            implements SCDetailsPanel5 {
            
        private JSplitPane _jsp = null;
        private SCDetailsPanel5 _detailsPanel = null;
        private SCDetailsPanel5 _providerPanel = null;
    
        PassthroughDetailsPanel(JSplitPane splitPane, String location,
                SCDetailsPanel5 detailsPanel, SCDetailsPanel5 providerPanel) {
            this._jsp = splitPane;
            this._detailsPanel = detailsPanel;
            this._providerPanel = providerPanel;
            Component dp;
            Component pp;
            // A panel that is an SCDetailsPanel2 contributes its getJComponent() result; any other
            // panel must itself be a Component, or the cast throws ClassCastException.
            if( detailsPanel instanceof SCDetailsPanel2 ) { 
                dp = ((SCDetailsPanel2)detailsPanel).getJComponent();
            } else {
                dp = (Component)detailsPanel;
            }
            if( providerPanel instanceof SCDetailsPanel2 ) { 
                pp = ((SCDetailsPanel2)providerPanel).getJComponent();
            } else {
                pp = (Component)providerPanel;
            }
            // The details panel takes the named side and the provider panel takes the opposite
            // one, e.g. "left" puts details left and provider right; any other string places
            // nothing, and a null location throws.
            if( location.equals("top") ) {
                _jsp.setTopComponent( dp );
                _jsp.setBottomComponent( pp );
            } else if( location.equals("bottom") ) {
                _jsp.setBottomComponent( dp );
                _jsp.setTopComponent( pp );
            } else if( location.equals("left") ) {
                _jsp.setLeftComponent( dp );
                _jsp.setRightComponent( pp );
            } else if( location.equals("right") ) {
                _jsp.setRightComponent( dp );
                _jsp.setLeftComponent( pp );
            }  
        }
        JSplitPane getJSplitPane() {
            return _jsp;
        }
        void releaseAllResources() {
            // Removes every child from the split pane, then drops the references, so the wrapper
            // must not be used afterwards.
            this._jsp.removeAll();
            this._jsp = null;
            this._detailsPanel = null;
            this._providerPanel = null;
        }
        public void setViewerManager(SCViewerManager viewerManager) {
            this._detailsPanel.setViewerManager(viewerManager);
            this._providerPanel.setViewerManager(viewerManager);
        }
        public void onSetActive() {
            this._detailsPanel.onSetActive();
            this._providerPanel.onSetActive();
        }
        public void onKillActive() {
            this._detailsPanel.onKillActive();
            this._providerPanel.onKillActive();
        }
        public void onOpen(SCContainer container) {
            this._detailsPanel.onOpen(container);
            this._providerPanel.onOpen(container);
        }
        public void refresh() {
            this._detailsPanel.refresh();
            this._providerPanel.refresh();
        }
        /**
         * Only the details panel is renamed and asked, so the wrapper reports the details panel's
         * name.
         */
        public void setPanelName(String name) {
            this._detailsPanel.setPanelName(name);
        }
        public String getPanelName() {
            return this._detailsPanel.getPanelName();
        }
        public javax.swing.JComponent getJComponent() {
            // The split pane, not this JPanel, is the component to show, since both panels were
            // placed in it.
            return (javax.swing.JComponent)this._jsp;
        }
        public void redisplayItem(SCItem item) {
            this._detailsPanel.redisplayItem(item);
            this._providerPanel.redisplayItem(item);
        }
        public void addItem(SCItem item) {
            this._detailsPanel.addItem(item);
            this._providerPanel.addItem(item);
        }
        public void deleteItem(SCItem item) {
            this._detailsPanel.deleteItem(item);
            this._providerPanel.deleteItem(item);
        }
        public boolean onKillActiveNotification() {
            // The provider panel is asked first, and the details panel is asked only if the
            // provider agrees; a false from either vetoes.
            boolean retValue = true;
            retValue = this._providerPanel.onKillActiveNotification();
            if( retValue ) { 
                retValue = this._detailsPanel.onKillActiveNotification();
            }
            return retValue;            
        }
        public SCDetailsContainer getSCDetailsContainer() {
            return this._detailsPanel.getSCDetailsContainer();
        }
        public void setSCDetailsContainer(SCDetailsContainer detailsContainer) {
            this._detailsPanel.setSCDetailsContainer(detailsContainer);
            this._providerPanel.setSCDetailsContainer(detailsContainer);
        }
        public void selectFirstItem() {
            this._detailsPanel.selectFirstItem();
            this._providerPanel.selectFirstItem();
        }
        public void selectAllItems() {
            this._detailsPanel.selectAllItems();
            this._providerPanel.selectAllItems();
        }
        public void invertSelectedItems() {
            this._detailsPanel.invertSelectedItems();
            this._providerPanel.invertSelectedItems();
        }
        public boolean selectItemByName(String itemName) {
            // && short-circuits: the provider panel is searched only after the details panel finds
            // the name, and the result is true only if both find it.
            return this._detailsPanel.selectItemByName(itemName) &&
                this._providerPanel.selectItemByName(itemName);
        }
        public Icon getIcon() {
            // The icon comes from the provider panel alone.
            return this._providerPanel.getIcon();
        }
        /**
         * Empty: this wrapper's references are freed through releaseAllResources, which the outer
         * class calls.
         */
        public void releaseResources() {
        }
    }    
}
