/*
 * Draws each row-header cell of the table editor, where every row is a Column from the editor's
 * model. A left icon shows whether that column is new, marked for deletion or modified, a
 * right-aligned label shows the cell value, and a tool tip names the state. One panel instance is
 * reused for all rows, so each call resets colours, icon, text and tool tip. For colours, the
 * disabled state takes precedence over selection, and selection over the plain header colours.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Column;
import com.sybase.sqlanywhere.plugin.SQLAnySupport;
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
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

class ASATableEditorRowHeaderTableCellRenderer extends JPanel
                                               implements TableCellRenderer
{
    // Static variables
    private static final Color HEADER_FOREGROUND_COLOR          = UIManager.getColor("TableHeader.foreground");
    private static final Color HEADER_BACKGROUND_COLOR          = UIManager.getColor("TableHeader.background");
    private static final Color DISABLED_FOREGROUND_COLOR        = UIManager.getColor("Label.disabledForeground");
    private static final Color SELECTION_FOREGROUND_COLOR       = UIManager.getColor("Table.selectionForeground");
    private static final ImageIcon ICON_NEW                     = new ImageIcon(SQLAnyImageLoader.getImage("rownew", 1001));
    private static final ImageIcon ICON_MODIFIED                = new ImageIcon(SQLAnyImageLoader.getImage("rowmodified", 1001));
    private static final ImageIcon ICON_DELETED                 = new ImageIcon(SQLAnyImageLoader.getImage("rowdeleted", 1001));
    /**
     * The selected variants are solid recolourings in the selection foreground, captured once when
     * the class loads; they are used only when the row is selected and the editor owns focus.
     */
    private static final ImageIcon ICON_NEW_SELECTED            = new ImageIcon(MonochromeImageFilter.createImage(ICON_NEW.getImage(), SELECTION_FOREGROUND_COLOR));
    private static final ImageIcon ICON_MODIFIED_SELECTED       = new ImageIcon(MonochromeImageFilter.createImage(ICON_MODIFIED.getImage(), SELECTION_FOREGROUND_COLOR));
    private static final ImageIcon ICON_DELETED_SELECTED        = new ImageIcon(MonochromeImageFilter.createImage(ICON_DELETED.getImage(), SELECTION_FOREGROUND_COLOR));

    // Instance members    
    private ASATableEditor _tableEditor;
    private JLabel         _iconLabel;
    private JLabel         _textLabel;

    ASATableEditorRowHeaderTableCellRenderer(ASATableEditor tableEditor)
    {
        // Save the original.
        _tableEditor = tableEditor;

        // Initialize.
        setOpaque(true);
        setLayout(new BorderLayout());
        _iconLabel = new JLabel();
        add(_iconLabel, BorderLayout.WEST);
        _textLabel = new JLabel();
        _textLabel.setHorizontalAlignment(JLabel.RIGHT);
        add(_textLabel, BorderLayout.EAST);
    }

    void destroy()
    {
        // Release references.
        _tableEditor = null;
        _iconLabel   = null;
        _textLabel   = null;
    }

    /**
     * Exposes the text label's context so assistive tools read the header text; after destroy it
     * returns null.
     */
    @Override
    public AccessibleContext getAccessibleContext()
    {
        return ( _textLabel != null ) ? _textLabel.getAccessibleContext() : null;
    }

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{
		// Validate.
	    if(_tableEditor == null) {
            // Once destroy has run there is no editor, so the panel is returned showing whatever
            // it last displayed.
            return this;
        }	    
	    // The model maps the view row to its Column; a null result leaves the panel as it was.
	    Column tableColumn   = ((ASATableEditorTableModel)_tableEditor.getModel()).getRow(row);
		if(tableColumn == null) {
            return this;
        }

		// Set the colors to use based on the table's current state.
		Color foreground;
		Color background;
		if(!_tableEditor.isEnabled()) {
			foreground = DISABLED_FOREGROUND_COLOR;
			background = HEADER_BACKGROUND_COLOR;
		}
		else if(isSelected) {
			foreground = _tableEditor.getSelectionForeground();
			background = _tableEditor.getSelectionBackground();
		}
		else {
			foreground = HEADER_FOREGROUND_COLOR;
			background = HEADER_BACKGROUND_COLOR;
		}

		// Set the colors.
		setForeground(foreground);
		setBackground(background);
		_iconLabel.setForeground(foreground);
		_iconLabel.setBackground(background);
		_textLabel.setForeground(foreground);
		_textLabel.setBackground(background);

		// Set the icon label's icon and tool-tip.
		ImageIcon icon;
		String    text;
		// The checks run in order, so a column that is not yet loaded shows as new even if it is
		// also marked for deletion or modified, and deletion outranks modification.
		if(!tableColumn.isLoaded()) {
			icon = isSelected && _tableEditor.isFocusOwner() ? ICON_NEW_SELECTED : ICON_NEW;
			text = Support.getString("TBLT_COLUMN_NEW");
		}
		else if(tableColumn.isMarkedForDeletion()) {
			icon = isSelected && _tableEditor.isFocusOwner() ? ICON_DELETED_SELECTED : ICON_DELETED;
			text = Support.getString("TBLT_COLUMN_MARKED_FOR_DELETION");
		}
		else if(tableColumn.isModified()) {
			icon = isSelected && _tableEditor.isFocusOwner() ? ICON_MODIFIED_SELECTED : ICON_MODIFIED;
			text = Support.getString("TBLT_COLUMN_MODIFIED");
		}
		else {
			// Unchanged columns get a blank icon and no tool tip.
			icon = SQLAnySupport.ICON_BLANK;
			text = null;
		}
		_iconLabel.setIcon(icon);

		// Set the text label's text.
		_textLabel.setText(String.valueOf(value));
		
		// Set the tool tip.
		setToolTipText(text);
		
		return this;
	}

    /**
     * Produces a copy of an image in which every pixel is replaced by one fixed colour; used only
     * to build the selected icon variants.
     */
    private static class MonochromeImageFilter extends RGBImageFilter
    {
        private int _rgb;

        static Image createImage(Image image, Color color)
        {
            MonochromeImageFilter filter = new MonochromeImageFilter(color);
            return Toolkit.getDefaultToolkit().createImage(new FilteredImageSource(image.getSource(), filter));
        }

        MonochromeImageFilter(Color color)
        {
            _rgb = color.getRGB();
            // Because the output ignores position, RGBImageFilter may filter an indexed image's
            // palette instead of each pixel.
            canFilterIndexColorModel = true;
        }

        @Override
        public int filterRGB(int x, int y, int rgb)
        {
            // Returns the colour's packed ARGB value for every pixel, discarding the input value.
            return _rgb;
        }
    }
}
