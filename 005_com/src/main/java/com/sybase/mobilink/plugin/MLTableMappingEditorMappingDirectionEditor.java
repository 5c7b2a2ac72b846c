/*
 * Non-editable combo box for choosing a mapping direction, drawn with a renderer that shows each
 * direction's icon and tool-tip text.
 */
package com.sybase.mobilink.plugin;

import com.sybase.sqlanywhere.util.SQLAnyComboBox;

import welredex.ml.design.mapping.MappingDirection;

import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;

/** editor used to select a mappings direction for the table mapping editor */
class MLTableMappingEditorMappingDirectionEditor extends SQLAnyComboBox {

    // immutable class fields
    private static final MappingDirection[] ITEMS;
    static {
        // The choices are the keys of the direction icon map, taken once at class load in that
        // map's iteration order, so a direction appears here only if it has an icon there.
        Set<MappingDirection> keySet = MLTableMappingEditorTableModel.MAPPING_DIRECTION_ICONS.keySet();
        MappingDirection[] md = new MappingDirection[keySet.size()];
        keySet.toArray(md);
        ITEMS = md;
    }

    MLTableMappingEditorMappingDirectionEditor() {
        setEditable(false);
        setPopupExpandable(true);
        setRenderer(new MLTableMappingEditorMappingDirectionEditorListCellRenderer());
        setBorder(BorderFactory.createLineBorder(getForeground()));
        setModel(new DefaultComboBoxModel<MappingDirection>(MLTableMappingEditorMappingDirectionEditor.ITEMS));
    }

}
