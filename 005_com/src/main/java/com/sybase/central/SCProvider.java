package com.sybase.central;

import javax.swing.JFrame;

/**
 * A plug-in of the viewer: it is loaded, started, connects and adds its folders.
 */
public interface SCProvider {

    String getDisplayName();

    /**
     * Returns the id under which the plug-in is registered.
     */
    String getId();

    String getDisplayVersion();

    /**
     * Called once after loading, with the viewer's services; returns false to stop loading.
     */
    boolean initialize(JFrame viewerFrame, SCViewerSupport viewerSupport);

    /**
     * Starts the plug-in with its profile and class loader; returns false on failure.
     */
    boolean startup(JFrame viewerFrame, SCProfile profile, SCProviderLoader loader);

    /**
     * Asked before the viewer closes; returns false to keep it open.
     */
    boolean isOkToShutdown(JFrame viewerFrame);

    void shutdown();

    /**
     * Opens a new connection, asking the user.
     */
    void connect(JFrame viewerFrame);

    /**
     * Closes the connection that the given object, registered with the viewer, stands for.
     */
    void disconnect(JFrame viewerFrame, Object connection);

    boolean supportsConnectionProfiles();

    /**
     * Lets the user edit a connection profile; returns whether it was changed.
     */
    boolean editConnection(JFrame viewerFrame, SCProfile connectionProfile);

    /**
     * Connects with a connection profile; returns whether it connected.
     */
    boolean restoreConnection(JFrame viewerFrame, SCProfile connectionProfile);

    /**
     * Returns the plug-in's entries for the Help menu, or null.
     */
    SCMenu getHelpMenu();

    void onHelpCommand(JFrame viewerFrame, int commandId);
}
