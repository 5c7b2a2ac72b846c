package com.sybase.central;

/**
 * A details panel that shows a details container and selects its items.
 */
public interface SCDetailsPanel4 extends SCDetailsPanel3 {

    SCDetailsContainer getSCDetailsContainer();

    void setSCDetailsContainer(SCDetailsContainer detailsContainer);

    void selectFirstItem();

    void selectAllItems();

    void invertSelectedItems();
}
