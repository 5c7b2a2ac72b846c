package com.sybase.central;

/**
 * This interface provides access to viewer-specific services. 
 */

public interface SCViewerSupport5 extends SCViewerSupport4 {

    /**
     * Returns the SCViewerManager used by the plug-in.
     * 
     * @return the SCViewerManager
     */
    public SCViewerManager getViewerManager();

    /**
     * Creates a connection profile.
     * 
     * @param provider the provider
     * @param id the identifier string.
     * @param description a description
     * @param createFolder if true, create a folder for the connection profile
     * @param persistent true, persist the connection profile to the repository
     * 
     * @return the connection profile
     */
    public SCProfile createConnectionProfile(SCProvider provider,
            String id, String description, boolean createFolder, boolean persistent);    
        
    /**
     * Add a collection of search hits to the Search Results panel.
     *
     * @param hits an array of SCSearchHit objects to add
     */
    void addSearchHits(SCSearchHit[] hits);

    /**
     * Indicates to the SCViewer that the search has completed.
     *
     * @param search The SCSearch object that completed.
     */
    void searchComplete(SCSearch search);

    /**
     * Selects the root node of the treeview.
     *
     * @return  true if success
     */
    boolean selectTreeRootNode();

    /**
     * Registers a plugin with the SCViewer.
     * 
     * @param name fully-qualified class name for page controller 
     */
    boolean registerPlugin(String name);

    /**
     * Removes a plugin from the SCViewer.
     * 
     * @param name fully-qualified class name of plugin 
     */
    boolean unregisterPlugin(String name);
    
    /**
     * Returns the SCDetailsContainer for the selected SCDetailsPanel.
     * 
     * @return the selected SCDetailsContainer
     */
    public SCDetailsContainer getDetailsContainerForSelectedDetailsPanel();    
}
