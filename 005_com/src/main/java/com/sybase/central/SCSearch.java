package com.sybase.central;

/**
 * A container or details container that the viewer's search can look through.
 */
public interface SCSearch {

    /**
     * Returns the options offered in the search pane, or null.
     */
    SCSearchOption[] getSCSearchOptions();

    void searchOptionChange(int[] newOptions);

    /**
     * Starts a search for the expression with the chosen options in the given columns; the hits
     * go to the viewer through SCViewerSupport5.addSearchHits. Returns false if none started.
     */
    boolean search(String expression, int[] options, String[] columnIds);

    void stopSearch();
}
