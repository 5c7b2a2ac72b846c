package com.sybase.mobilink.plugin;

import welredex.ml.design.mapping.MappingDirection;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/** cell renderer used to render mapping direction information within the table mappings editors */
class MLTableMappingEditorMappingDirectionEditorListCellRenderer extends DefaultListCellRenderer {

    MLTableMappingEditorMappingDirectionEditorListCellRenderer() {
        setHorizontalAlignment(LEFT);
    }

    /**
     * The super call applies selection colors and font; the icon and text are then replaced. The
     * value must be a MappingDirection, or the cast throws.
     */
    @Override
    public Component getListCellRendererComponent(final JList list, final Object value, final int index, final boolean isSelected, final boolean cellHasFocus) {
        // get base component
        super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);

        // display mapping direction icon and label rather than value
        final MappingDirection direction = (MappingDirection)value;
        setIcon(MLTableMappingEditorTableModel.getMappingDirectionIcon(direction));
        setText(MLTableMappingEditorTableModel.getMappingDirectionToolTip(direction));

        return this;
    }

}
