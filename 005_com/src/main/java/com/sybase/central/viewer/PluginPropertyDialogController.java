package com.sybase.central.viewer;

import com.sybase.central.DefaultSCDialogController;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.central.SCViewerSupport;
import com.sybase.central.lang.ScjResourceConstants;

/**
 * The dialog controller of the plugin property dialog
 */
class PluginPropertyDialogController extends DefaultSCDialogController
        implements ScjResourceConstants {

    private SCViewerSupport _viewerSupport;
    private ScjSession _session;

    private PluginPropertyPage1 _page1;
    private PluginPropertyPage2 _page2;

    private ProviderEntry _providerEntry = null;

    /**
     * Constructor
     */
    public PluginPropertyDialogController(SCViewerSupport viewerSupport,
            SCDialogSupport dialogSupport, ScjSession session,
            SCPageController[] controllers, ProviderEntry providerEntry) {

        // The page count 2 matches the two controllers. The casts below require controllers[0] to
        // be a PluginPropertyPage1 and controllers[1] a PluginPropertyPage2.
        super(dialogSupport, controllers, 2);

        this._session = session;
        this._viewerSupport = viewerSupport;

        this._page1 = (PluginPropertyPage1) controllers[0];
        this._page2 = (PluginPropertyPage2) controllers[1];

        this._providerEntry = providerEntry;
    }

    /**
     * Called when the apply or ok button is pressed
     */
    public void onApply() {

        // The message appears only when something changed and the plugin is currently loaded.
        // Otherwise apply is silent.
        if (_dialogSupport.isModified()) {
            if (_providerEntry.isLoaded() == true) {
                // show the message if the plugin/provider is already loaded
                _viewerSupport.messageBoxString(_dialogSupport
                        .getJDialog(), _session
                        .getString("STR_PLUGIN_RELOAD"),
                        1);
            }
        }

        // Page 1 keeps two modified flags, and both are cleared. All flags are reset on every
        // apply, whether or not anything changed.
        _page1.setModified(false, true);
        _page1.setModified(false, false);
        _page2.setModified(false);
    }

    /**
     * Called when the OK button gets pressed
     * 
     * @return the result of the default OK handling
     */
    public boolean onOk() {
        // onOk runs the same apply step before the default OK handling.
        onApply();
        return super.onOk();
    }

    /**
     * Releases the resources
     */
    public void releaseResources() {
        _viewerSupport = null;
        _session = null;
        _page1 = null;
        _page2 = null;
        _providerEntry = null;
        super.releaseResources();
    }
}
