package com.sybase.central;

/**
 * Asks the viewer for one of its own details panels, such as the details list ("DETAILS_LIST"),
 * in a container's list of details panels.
 */
public class SCViewerDetailsPanel {

    private String _panelType;
    private String _panelName = null;

    protected SCViewerDetailsPanel(String panelType) {
        _panelType = panelType;
    }

    /**
     * Only "DETAILS_LIST" produces a panel; any other type returns null.
     */
    public static SCViewerDetailsPanel getViewerDetailsPanel(String panelType) {
        if (panelType.equals("DETAILS_LIST")) {
            return new SCViewerDetailsPanel("DETAILS_LIST");
        }
        return null;
    }

    public String getPanelType() {
        return _panelType;
    }

    /**
     * Sets the name on the panel's tab; null leaves the viewer's default.
     */
    public void setPanelName(String name) {
        _panelName = name;
    }

    public String getPanelName() {
        return _panelName;
    }
}
