package com.sybase.central.viewer;

import com.sybase.central.SCContainer;

/**
 * One step of the path from the root of the tree to a search hit: a
 * container to open, a details panel, or a tab of a details container.
 * Steps are matched by the name shown for them.
 */
class Step {
    static final int SC_CONTAINER = 1;
    static final int SC_CONTAINER_PANEL = 2;
    static final int SC_DETAILS_CONTAINER = 3;

    private int _type;
    private String _name;
    private boolean _aboveSearchStart;

    /**
     * A container step; aboveSearchStart marks the containers between the
     * root and the container the search started in.
     */
    Step(SCContainer container, boolean aboveSearchStart) {
        _type = SC_CONTAINER;
        _name = container.getDisplayName(0);
        _aboveSearchStart = aboveSearchStart;
    }

    /**
     * A panel or details container tab step.
     */
    Step(int type, String name) {
        _type = type;
        _name = name;
    }

    String getName() {
        return _name;
    }

    boolean isAboveSearchStart() {
        return _aboveSearchStart;
    }

    boolean isSCContainer() {
        return _type == SC_CONTAINER;
    }

    boolean isSCContainerPanel() {
        return _type == SC_CONTAINER_PANEL;
    }

    boolean isSCDetailsContainer() {
        return _type == SC_DETAILS_CONTAINER;
    }
}
