package com.sybase.mobilink.plugin;

import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyTextUserData;

import welredex.ml.design.mapping.DownloadSubset;

import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;

/** cell editor used to specify the download subset for remote tables within the table mapping editor */
class MLTableMappingEditorDownloadSubsetEditor extends SQLAnyComboBox {

    // immutable class fields
    private static final Vector<SQLAnyTextUserData> ITEMS = new Vector<SQLAnyTextUserData>();

    static {
        // The items are built once, at class load, from DOWNLOAD_SUBSET_NAMES in that map's
        // iteration order. The name is the label and the DownloadSubset key is the user data.
        // Later changes to the map are not seen.
        for (final Iterator<Map.Entry<DownloadSubset, String>> iterator = MLTableMappingEditorTableModel.DOWNLOAD_SUBSET_NAMES.entrySet().iterator(); iterator
            .hasNext();) {
            final Map.Entry<DownloadSubset, String> entry = iterator.next();
            MLTableMappingEditorDownloadSubsetEditor.ITEMS.add(new SQLAnyTextUserData(entry.getValue(), entry.getKey()));
        }
    }

    MLTableMappingEditorDownloadSubsetEditor() {
        setEditable(false);
        setBorder(BorderFactory.createLineBorder(getForeground()));
        // DefaultComboBoxModel uses the given Vector directly, so every editor shares one item
        // list. Changing one model changes them all.
        setModel(new DefaultComboBoxModel<SQLAnyTextUserData>(MLTableMappingEditorDownloadSubsetEditor.ITEMS));
    }

}
