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

/**
 * Row header cell with the modified icon on the left and the row label on the right. One instance
 * draws every row.
 */
class MLColumnMappingEditorRowHeaderTableCellRenderer extends JPanel implements TableCellRenderer {
	private static final Color HEADER_FOREGROUND_COLOR = UIManager.getColor("TableHeader.foreground");
	private static final Color HEADER_BACKGROUND_COLOR = UIManager.getColor("TableHeader.background");
	private static final Color DISABLED_FOREGROUND_COLOR = UIManager.getColor("Label.disabledForeground");
	private static final Color SELECTION_FOREGROUND_COLOR = UIManager.getColor("Table.selectionForeground");
	/**
	 * Loaded once, when the class loads.
	 */
	private static final ImageIcon ICON_ROW_MODIFIED = new ImageIcon(SQLAnyImageLoader.getImage("rowmodified", 1001));
	/**
	 * filterRGB turns every pixel, alpha included, into the selection foreground color.
	 */
	private static final ImageIcon ICON_ROW_MODIFIED_SELECTED =
			new ImageIcon(MonochromeImageFilter.createImage(ICON_ROW_MODIFIED.getImage(), SELECTION_FOREGROUND_COLOR));

	private JLabel _iconLabel;
	private JLabel _textLabel;

	private MLColumnMappingEditor _mappingEditor;

	MLColumnMappingEditorRowHeaderTableCellRenderer(MLColumnMappingEditor mappingEditor) {
		super();

		_mappingEditor = mappingEditor;

		setOpaque(true);
		setLayout(new BorderLayout());

		_iconLabel = new JLabel();
		add(_iconLabel, BorderLayout.WEST);

		_textLabel = new JLabel();
		_textLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		add(_textLabel, BorderLayout.EAST);
	}

	void destroy() {
		_mappingEditor = null;

		_iconLabel = null;
		_textLabel = null;
	}

	public AccessibleContext getAccessibleContext() {
		return _textLabel != null ? _textLabel.getAccessibleContext() : null;
	}

	@Override
	public Component getTableCellRendererComponent(
			JTable table,
			Object value,
			boolean isSelected,
			boolean hasFocus,
			int row,
			int column) {
		// After destroy, or when the model has no mapping for the row, the panel is returned
		// showing whatever it last drew. The model must be an MLColumnMappingEditorTableModel.
		if (_mappingEditor != null) {
			// Determine the column mapping.
			MLColumnMappingEditorMapping mapping =
					((MLColumnMappingEditorTableModel) (_mappingEditor.getModel())).getRow(row);
			if (mapping != null) {
				// Determine the foreground and background colors.
				Color foregroundColor;
				Color backgroundColor;
				// The disabled state takes precedence over selection.
				if (!(_mappingEditor.isEnabled())) {
					foregroundColor = DISABLED_FOREGROUND_COLOR;
					backgroundColor = HEADER_BACKGROUND_COLOR;
				} else if (isSelected) {
					foregroundColor = _mappingEditor.getSelectionForeground();
					backgroundColor = _mappingEditor.getSelectionBackground();
				} else {
					foregroundColor = HEADER_FOREGROUND_COLOR;
					backgroundColor = HEADER_BACKGROUND_COLOR;
				}

				// Update the pane and label foreground and background colors based on the current
				// color scheme determined above.
				setForeground(foregroundColor);
				setBackground(backgroundColor);

				_iconLabel.setForeground(foregroundColor);
				_iconLabel.setBackground(backgroundColor);

				_textLabel.setForeground(foregroundColor);
				_textLabel.setBackground(backgroundColor);

				ImageIcon icon;
				// Update the current icon and tooltip based on whether or not the column mapping has
				// been modified.
				String toolTipText;
				// The selected icon is used only when the row is selected and the editor owns
				// focus. Colors follow selection whether or not the editor has focus.
				if (mapping.isModified()) {
					/*
					 * The column mapping has now been modified, display the 'modified' icon. If the row is
					 * selected, then display the mask version of this icon so that it is using the same
					 * color as the selected text.
					 */
					icon =
							isSelected && _mappingEditor.isFocusOwner()
									? ICON_ROW_MODIFIED_SELECTED
									: ICON_ROW_MODIFIED;
					toolTipText = Support.getString("TBLT_MAPPING_MODIFIED");
				} else {
					/*
					 * The column mapping had not been modified, display a blank icon.
					 */
					icon = Support.ICON_BLANK;
					toolTipText = null;
				}
				_iconLabel.setIcon(icon);
				// A null value is shown as the text "null".
				_textLabel.setText(String.valueOf(value));
				setToolTipText(toolTipText);
			}
		}
		return this;
	}

	/**
	 * Filter that paints a whole image in one color.
	 */
	private static class MonochromeImageFilter extends RGBImageFilter {
		private int _rgb;

		static Image createImage(Image image, Color color) {
			MonochromeImageFilter monochromeImageFilter = new MonochromeImageFilter(color);
			return Toolkit.getDefaultToolkit()
					.createImage(new FilteredImageSource(image.getSource(), monochromeImageFilter));
		}

		/**
		 * canFilterIndexColorModel lets an indexed image be filtered through its color table
		 * alone. This is valid because filterRGB ignores x and y.
		 */
		MonochromeImageFilter(Color color) {
			/*
			 * Determine the RGB value of the color to use for the filtering.
			 */
			_rgb = color.getRGB();
			/*
			 * Notify the filter that the transform is simple enough to be implemented as an index color
			 * table replacement of colors in the optimal case.
			 */
			canFilterIndexColorModel = true;
		}

		public int filterRGB(
				int x,
				int y,
				int srcRgb
		) {
			/*
			 * Filter the RGB value by replacing it with the color specified above.
			 */
			return _rgb;
		}
	}

}
