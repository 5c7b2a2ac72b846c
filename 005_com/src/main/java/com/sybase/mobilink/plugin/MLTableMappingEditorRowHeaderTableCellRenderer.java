/*
 * Renders a table's row header cell as a panel with a state icon on the left and the row number on
 * the right. For each row it looks up the mapping in the editor's model and picks colors from the
 * editor's enabled and selection state. It picks an icon and tool tip from whether the mapping is
 * new, marked for deletion or modified. Selected-variant icons are single-color copies of the
 * normal icons in the table selection foreground, built once at class load by a nested image
 * filter. destroy() clears the references, after which rendering returns the panel unchanged.
 */
package com.sybase.mobilink.plugin;

import com.sybase.sqlanywhere.util.SQLAnyImageLoader;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.FilteredImageSource;
import java.awt.image.RGBImageFilter;

import javax.accessibility.AccessibleContext;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

/** decorated default cell renderer used to display mapping icon and number */
class MLTableMappingEditorRowHeaderTableCellRenderer extends JPanel implements TableCellRenderer {

    // immutable class fields
    // header foreground color
    private static final Color HEADER_FOREGROUND_COLOR = UIManager.getColor("TableHeader.foreground");
    // header background color
    private static final Color HEADER_BACKGROUND_COLOR = UIManager.getColor("TableHeader.background");
    // disabled foreground color
    private static final Color DISABLED_FOREGROUND_COLOR = UIManager.getColor("Label.disabledForeground");
    // selection foreground color
    private static final Color SELECTION_FOREGROUND_COLOR = UIManager.getColor("Table.selectionForeground");

    // row new icon
    private static final ImageIcon ICON_ROW_NEW = new ImageIcon(SQLAnyImageLoader
        .getImage("rownew", 1001));
    // row modified icon
    private static final ImageIcon ICON_ROW_MODIFIED = new ImageIcon(SQLAnyImageLoader.getImage("rowmodified",
        1001));
    // row deleted icon
    private static final ImageIcon ICON_ROW_DELETED = new ImageIcon(SQLAnyImageLoader
        .getImage("rowdeleted", 1001));

    // row new selected icon
    private static final ImageIcon ICON_ROW_NEW_SELECTED = new ImageIcon(
        MonochromeImageFilter.createImage(MLTableMappingEditorRowHeaderTableCellRenderer.ICON_ROW_NEW
            .getImage(), MLTableMappingEditorRowHeaderTableCellRenderer.SELECTION_FOREGROUND_COLOR));
    // row modified selected icon
    private static final ImageIcon ICON_ROW_MODIFIED_SELECTED = new ImageIcon(
        MonochromeImageFilter.createImage(MLTableMappingEditorRowHeaderTableCellRenderer.ICON_ROW_MODIFIED
            .getImage(), MLTableMappingEditorRowHeaderTableCellRenderer.SELECTION_FOREGROUND_COLOR));
    // row deleted selected icon
    private static final ImageIcon ICON_ROW_DELETED_SELECTED = new ImageIcon(
        MonochromeImageFilter.createImage(MLTableMappingEditorRowHeaderTableCellRenderer.ICON_ROW_DELETED
            .getImage(), MLTableMappingEditorRowHeaderTableCellRenderer.SELECTION_FOREGROUND_COLOR));

    // instance fields
    private MLTableMappingEditor _mappingEditor;
    private JLabel _iconLabel;
    private JLabel _textLabel;

    MLTableMappingEditorRowHeaderTableCellRenderer(final MLTableMappingEditor mappingEditor) {
        // set mapping editor
        _mappingEditor = mappingEditor;

        // make opaque
        setOpaque(true);

        // use border layout
        setLayout(new BorderLayout());

        // create icon label
        _iconLabel = new JLabel();
        // The icon sits at the west edge and the right-aligned number at the east, and
        // BorderLayout gives each its preferred width.
        add(_iconLabel, BorderLayout.WEST);

        // create text label
        _textLabel = new JLabel();
        _textLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        add(_textLabel, BorderLayout.EAST);
    }

    void destroy() {
        _mappingEditor = null;
        _iconLabel = null;
        _textLabel = null;
    }

    @Override
    public AccessibleContext getAccessibleContext() {
        // Accessibility is delegated to the number label, so assistive tools read the row number;
        // after destroy() this returns null.
        return _textLabel != null ? _textLabel.getAccessibleContext() : null;
    }

    public Component getTableCellRendererComponent(final JTable table, final Object value, final boolean isSelected,
        final boolean hasFocus, final int row, final int column) {
        // After destroy() the panel is returned as it was last painted.
        if (_mappingEditor == null) {
            return this;
        }

        // get mapping
        final MLTableMappingEditorTableModel tableModel = (MLTableMappingEditorTableModel) _mappingEditor.getModel();
        // getRow may return null for a row with no mapping; the panel is then returned with its
        // previous colors, icon and text.
        final MLTableMappingEditorMapping mapping = tableModel.getRow(row);
        if (mapping == null) {
            return this;
        }

        // set mapping editor's colors
        final Color foreColor;
        final Color backColor;
        // The disabled state is checked first, so a selected row in a disabled editor still uses
        // the disabled foreground on the header background.
        if (!_mappingEditor.isEnabled()) {
            foreColor = MLTableMappingEditorRowHeaderTableCellRenderer.DISABLED_FOREGROUND_COLOR;
            backColor = MLTableMappingEditorRowHeaderTableCellRenderer.HEADER_BACKGROUND_COLOR;
        } else if (isSelected) {
            foreColor = _mappingEditor.getSelectionForeground();
            backColor = _mappingEditor.getSelectionBackground();
        } else {
            foreColor = MLTableMappingEditorRowHeaderTableCellRenderer.HEADER_FOREGROUND_COLOR;
            backColor = MLTableMappingEditorRowHeaderTableCellRenderer.HEADER_BACKGROUND_COLOR;
        }
        // set colors
        setForeground(foreColor);
        setBackground(backColor);
        // Both labels get the same colors as the panel, so their text and background match the row
        // state.
        _iconLabel.setForeground(foreColor);
        _iconLabel.setBackground(backColor);
        _textLabel.setForeground(foreColor);
        _textLabel.setBackground(backColor);

        // set icon/tooltip
        final ImageIcon icon;
        final String tooltip;
        // The checks run in this order, so a new mapping that is also marked for deletion or
        // modified shows only the new icon, and a marked mapping hides its modified state.
        if (mapping.isNew()) {
            // The recolored icon is used only when the row is selected and the editor owns focus;
            // a selected row in an unfocused editor keeps the normal colored icon.
            icon = (isSelected && _mappingEditor.isFocusOwner()) ? MLTableMappingEditorRowHeaderTableCellRenderer.ICON_ROW_NEW_SELECTED
                : MLTableMappingEditorRowHeaderTableCellRenderer.ICON_ROW_NEW;
            tooltip = Support.getString("TBLT_MAPPING_NEW"); //$NON-NLS-1$
        } else if (mapping.isMarkedForDeletion()) {
            icon = (isSelected && _mappingEditor.isFocusOwner()) ?
                MLTableMappingEditorRowHeaderTableCellRenderer.ICON_ROW_DELETED_SELECTED
                : MLTableMappingEditorRowHeaderTableCellRenderer.ICON_ROW_DELETED;
            tooltip = Support.getString("TBLT_MAPPING_MARKED_FOR_DELETION"); //$NON-NLS-1$
        } else if (mapping.isModified()) {
            icon = (isSelected && _mappingEditor.isFocusOwner()) ?
                MLTableMappingEditorRowHeaderTableCellRenderer.ICON_ROW_MODIFIED_SELECTED
                : MLTableMappingEditorRowHeaderTableCellRenderer.ICON_ROW_MODIFIED;
            tooltip = Support.getString("TBLT_MAPPING_MODIFIED"); //$NON-NLS-1$
        } else {
            // An unchanged mapping gets a blank icon rather than none, and the tool tip is
            // cleared.
            icon = Support.ICON_BLANK;
            tooltip = null;
        }
        _iconLabel.setIcon(icon);

        // set row number text
        _textLabel.setText(String.valueOf(value));

        // set the tooltip describing the mapping's state
        setToolTipText(tooltip);

        return this;
    }

    private static class MonochromeImageFilter extends RGBImageFilter {

        // instance fields
        private int _rgb;

        /**
         * Wraps the source image in a filtered producer; the toolkit builds the pixels from it
         * when the image is first needed.
         */
        static Image createImage(final Image image, final Color color) {
            final MonochromeImageFilter imageFilter = new MonochromeImageFilter(color);
            return Toolkit.getDefaultToolkit().createImage(new FilteredImageSource(image.getSource(), imageFilter));
        }

        MonochromeImageFilter(final Color color) {
            _rgb = color.getRGB();
            // Lets the filter recolor an indexed image's color table entries instead of each
            // pixel, which is allowed because the result does not depend on position.
            canFilterIndexColorModel = true;
        }

        @Override
        public int filterRGB(final int x, final int y, final int rgb) {
            // Every pixel, whatever its input value, becomes the stored ARGB of the color.
            return _rgb;
        }

    }

}
