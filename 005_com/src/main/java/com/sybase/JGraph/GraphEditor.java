package com.sybase.JGraph;

import java.awt.Component;

import javax.swing.CellEditor;

/**
 * Edits the user object of a node or connection of a JGraph.
 */
public interface GraphEditor extends CellEditor {
    /** The component that edits the value. */
    public Component getGraphEditorComponent(Object value);
}
