package com.sybase.mobilink.plugin;

import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyTextUserData;

import welredex.ml.design.mapping.ConflictDetection;

import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;

/** cell editor used to specify the conflict detection for remote tables within the table mapping editor */
class MLTableMappingEditorConflictDetectionEditor extends SQLAnyComboBox {

    // immutable class fields
    private static final Vector<SQLAnyTextUserData> ITEMS = new Vector<SQLAnyTextUserData>();

    static {
        // The items are built once, at class load, from CONFLICT_DETECTION_NAMES in that map's
        // iteration order. The name is the label and the ConflictDetection key is the user data.
        // Later changes to the map are not seen.
        for (final Iterator<Map.Entry<ConflictDetection, String>> iterator = MLTableMappingEditorTableModel.CONFLICT_DETECTION_NAMES.entrySet().iterator(); iterator
            .hasNext();) {
            final Map.Entry<ConflictDetection, String> entry = iterator.next();
            MLTableMappingEditorConflictDetectionEditor.ITEMS.add(new SQLAnyTextUserData(entry.getValue(), entry.getKey()));
        }
    }

    MLTableMappingEditorConflictDetectionEditor() {
        setEditable(false);
        setBorder(BorderFactory.createLineBorder(getForeground()));
        // DefaultComboBoxModel uses the given Vector directly, so every editor shares one item
        // list. Changing one model changes them all.
        setModel(new DefaultComboBoxModel<SQLAnyTextUserData>(MLTableMappingEditorConflictDetectionEditor.ITEMS));
    }

}
