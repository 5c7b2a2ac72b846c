/*
 * Loads a variable node's children just before the tree expands it, and records expanded and
 * collapsed nodes in the LocalVarModel, keyed by each node's full expression name. Once
 * releaseResources clears the model, both callbacks do nothing.
 */
package com.sybase.asa.plugin;

import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.TreePath;

class LocalVarNodeExpander implements TreeWillExpandListener {

    LocalVarModel _model;

    public LocalVarNodeExpander(LocalVarModel model) {
        super();
        _model = model;
    }

    void releaseResources() {
        _model = null;
    }

    public void treeWillExpand(TreeExpansionEvent event) {
        if (_model == null)
            return;
        TreePath path = event.getPath();
        if (path != null) {
            LocalVarNode node = (LocalVarNode) path.getLastPathComponent();
            if (node != null) {
                // Loading before expansion lets the tree see the new children; later calls return
                // at once.
                node.load();
                _model.addExpansion(node.getFullName());
            }
        }

    }

    public void treeWillCollapse(TreeExpansionEvent event) {
        if (_model == null)
            return;
        TreePath path = event.getPath();
        if (path != null) {
            LocalVarNode node = (LocalVarNode) path.getLastPathComponent();
            // Collapsing only drops the recorded expansion; the loaded children stay in place.
            if (node != null)
                _model.removeExpansion(node.getFullName());
        }
    }

}
