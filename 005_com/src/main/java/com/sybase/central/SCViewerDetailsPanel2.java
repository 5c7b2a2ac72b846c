package com.sybase.central;

/**
 * A viewer details panel that shows the items of a details container.
 */
public class SCViewerDetailsPanel2 extends SCViewerDetailsPanel {

    private SCDetailsContainer _container;

    protected SCViewerDetailsPanel2(String panelType, SCDetailsContainer container) {
        super(panelType);
        _container = container;
    }

    public SCDetailsContainer getSCDetailsContainer() {
        return _container;
    }
}
