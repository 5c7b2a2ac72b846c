package com.sybase.central;

/**
 * A tab of the viewer's right pane that shows something of the open container.
 */
public interface SCDetailsPanel {

    void setViewerManager(SCViewerManager viewerManager);

    /**
     * The panel is about to be shown.
     */
    void onSetActive();

    /**
     * The panel is about to be hidden.
     */
    void onKillActive();

    /**
     * The given container is opened in the panel.
     */
    void onOpen(SCContainer container);

    void refresh();

    void setPanelName(String name);

    String getPanelName();

    void releaseResources();
}
