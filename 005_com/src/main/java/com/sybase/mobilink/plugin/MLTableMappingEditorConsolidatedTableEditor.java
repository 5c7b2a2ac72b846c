/*
 * Non-editable combo box that lists the consolidated schema's tables for the mapping editor.
 * populate() reads the tables from the editor's sync model and rebuilds the combo model, with one
 * icon-and-label item per table that carries its table reference as user data.
 */
package com.sybase.mobilink.plugin;

import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import welredex.ml.design.schema.DTable;
import welredex.ml.design.schema.DTableReference;

import java.util.SortedSet;
import java.util.TreeSet;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;

/** editor used to view and select consolidated tables for the table mapping editor */
class MLTableMappingEditorConsolidatedTableEditor extends SQLAnyComboBox {

    // instance fields
    private MLTableMappingEditor _mappingEditor;

    MLTableMappingEditorConsolidatedTableEditor(final MLTableMappingEditor mappingEditor) {
        _mappingEditor = mappingEditor;
        setEditable(false);
        setPopupExpandable(true);
        // The border color is taken from the foreground at construction and does not follow later
        // foreground changes.
        setBorder(BorderFactory.createLineBorder(getForeground()));
    }

    void destroy() {
        _mappingEditor = null;
    }

    /**
     * Must run before destroy(), since it reaches the schema through the editor.
     */
    void populate() {
        // sort the tables by name
        final SortedSet<SQLAnyIconTextUserData> orderedSet = new TreeSet<SQLAnyIconTextUserData>();
        final DTable[] tables = _mappingEditor.getDatabaseSyncModel().getConsolidatedSchema().getTables();
        for (final DTable table : tables) {
            final DTableReference ref = table.asTableReference();
            final SQLAnyIconTextUserData tableItem = new SQLAnyIconTextUserData(
                SyncModelBO.ICON_CONSTABLE,
                SQLAnyUtils.buildNameWithOwner(
                    ref.getTableName(),
                    ref.getOwnerName()
                ),
                ref
            );
            orderedSet.add(tableItem);
        }

        // create the items and set the model
        setModel(new DefaultComboBoxModel<SQLAnyIconTextUserData>(
            orderedSet.toArray(new SQLAnyIconTextUserData[orderedSet.size()])));
    }

}
