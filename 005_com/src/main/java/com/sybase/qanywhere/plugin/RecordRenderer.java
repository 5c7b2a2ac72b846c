package com.sybase.qanywhere.plugin;

import java.awt.Component;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.FilteredImageSource;
import java.awt.image.ReplicateScaleFilter;

import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * <p>A <code>TableCellRenderer</code> for <code>LogFile</code> <code>Record</code> instances,
 * specifically designed to render the first column of an associated <code>JTable</code>,
 * displaying an icon representing the record type, and its source type as text.</p>
 */
class RecordRenderer extends DefaultTableCellRenderer {

    // Static set to save having every instance load three icons.
    private static boolean _iconsLoaded = false;

    /**
     * These icons are shared by all instances and set once, by the first constructor.
     */
    private static ImageIcon ErrorIcon;
    private static ImageIcon WarningIcon;
    private static ImageIcon InformationIcon;

    /**
     * <p>Constructor for <code>RecordRenderer</code>.</p>
     */
    RecordRenderer() {
        super();

        if (!_iconsLoaded) {
            _iconsLoaded = true;
            
            // Compute icon size to be same as height of JTable cell.
            JTable table = new JTable();
            // Each icon's side equals the row height less the row margin of a default JTable, e.g.
            // 16 - 1 = 15 pixels.
            int iconSize = table.getRowHeight() - table.getRowMargin();

            // The cast assumes the look and feel returns an ImageIcon for each of these keys.
            ErrorIcon = resizeIcon((ImageIcon) UIManager.getIcon("OptionPane.errorIcon"), iconSize);
            WarningIcon = resizeIcon((ImageIcon) UIManager.getIcon("OptionPane.warningIcon"), iconSize);
            InformationIcon = resizeIcon((ImageIcon) UIManager.getIcon("OptionPane.informationIcon"), iconSize);
        }
    }

    /**
     * <p>Resize an icon to a given size.</p>
     * @param icon to be resized
     * @param iconSize of the icon
     * @return resized icon
     */
    private ImageIcon resizeIcon(ImageIcon icon, int iconSize) {
        // ReplicateScaleFilter duplicates or drops pixels without smoothing. Both sides are set to
        // iconSize, so a non-square icon becomes square.
        ReplicateScaleFilter filter = new ReplicateScaleFilter(iconSize, iconSize);
        FilteredImageSource source = new FilteredImageSource(icon.getImage().getSource(), filter);
        Image image = Toolkit.getDefaultToolkit().createImage(source);
        return new ImageIcon(image);
    }

    /**
     * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(JTable, Object, boolean, boolean, int, int)
     */
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // The superclass call sets the colours and border for selection and focus; the icon and
        // text are then replaced.
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // The value must be a LogFile.Record or null; any other type throws ClassCastException.
        LogFile.Record record = (LogFile.Record)value;
        if (record != null) {
            ImageIcon icon;
            switch (record.getType()) {
                case ERROR:
                    icon = ErrorIcon;
                    break;
                case WARNING:
                    icon = WarningIcon;
                    break;
                // Any type other than ERROR or WARNING gets the information icon.
                default:
                    icon = InformationIcon;
                    break;
            }        
            setIcon(icon);
            setText(record.getSourceType().toLocalizedString());
        } else {
            // The renderer component is reused across cells, so a null value must clear both the
            // icon and the text.
            setIcon(null);
            setText("");
        }

        return this;
    }

}
