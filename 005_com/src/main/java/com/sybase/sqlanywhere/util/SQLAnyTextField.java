/*
 * A text field with no Enter binding in its keymap. Optionally it is a "label UI" field: kept
 * disabled, transparent and borderless, and showing enabled or disabled state only through its
 * text color. The controller constructors attach a PropertySheetComponentHelper as a document
 * listener. setDocument moves that listener to a new document, and releaseResources removes it.
 * The setPreferredWidth helpers set preferred and minimum width while keeping the current
 * preferred height.
 */
package com.sybase.sqlanywhere.util;

import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.text.Document;

public class SQLAnyTextField extends JTextField {

    /**
     * Read once at class load, so a later look-and-feel change does not update these colors.
     */
    private static final Color LABEL_ENABLED_COLOR = UIManager.getColor("Label.foreground");
    private static final Color LABEL_DISABLED_COLOR = UIManager.getColor("Label.disabledForeground");

    private PropertySheetComponentHelper _psch = null;
    private boolean _hasLabelUI;

    public SQLAnyTextField() {
        super();
        _init();
    }

    public SQLAnyTextField(String text) {
        super(text);
        _init();
    }

    public SQLAnyTextField(int columns) {
        super(columns);
        _init();
    }

    public SQLAnyTextField(String text, int columns) {
        super(text, columns);
        _init();
    }

    public SQLAnyTextField(Document doc, String text, int columns) {
        super(doc, text, columns);
        _init();
    }

    /**
     * The flag is set before _init, which uses it to apply the label look.
     */
    public SQLAnyTextField(boolean hasLabelUI) {
        _hasLabelUI = hasLabelUI;
        _init();
    }

    public SQLAnyTextField(SQLAnyBasePropertiesPageController controller) {
        super();
        _init(controller);
    }

    public SQLAnyTextField(SQLAnyBasePropertiesPageController controller, int columns) {
        super(columns);
        _init(controller);
    }

    public SQLAnyTextField(SQLAnyBasePropertiesPageController controller, String text) {
        super(text);
        _init(controller);
    }

    /**
     * The helper is created and attached only for a non-null controller. After that, the common
     * setup runs.
     */
    private void _init(SQLAnyBasePropertiesPageController controller) {
        if (controller != null) {
            _psch = new PropertySheetComponentHelper(controller);
            getDocument().addDocumentListener(_psch);
        }
        _init();
    }

    private void _init() {
        getKeymap().removeKeyStrokeBinding(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
        if (_hasLabelUI) {
            // Goes through the overridden setEnabled, which keeps label fields disabled in any
            // case.
            setEnabled(false);
            setOpaque(false);
            setBorder(null);
        }
    }

    public boolean hasLabelUI() {
        return _hasLabelUI;
    }

    public void setPreferredWidth(int width) {
        setPreferredWidth(width, false);
    }

    public void setPreferredWidth(int width, boolean addInsets) {
        setPreferredWidth(width, addInsets, false);
    }

    /**
     * Example: width 100 with addInsets, getInsets left and right of 3 and 3, and border insets of
     * 3 and 3, gives a preferred width of 112. The height stays at the current preferred height.
     */
    public void setPreferredWidth(int width, boolean addInsets, boolean updateMinSize){
        if (addInsets) {
            Insets insets = getInsets();
            if (insets != null) {
                width += insets.left + insets.right;
            }
            Border border = getBorder();
            if (border != null) {
                Insets borderInsets = border.getBorderInsets(this);
                if (borderInsets != null) {
                    width += borderInsets.left + borderInsets.right;
                }
            }
        }
        setPreferredSize(new Dimension(width, getPreferredSize().height));
        if (updateMinSize) {
            // The minimum height uses the preferred height just set, so the minimum and preferred
            // sizes match.
            setMinimumSize(new Dimension(width, getPreferredSize().height));
        }
    }

    public void setPreferredWidthToFit(String text) {
        // Sizes the field to the text's width in its current font plus insets. The minimum size is
        // left unchanged.
        setPreferredWidth(getFontMetrics(getFont()).stringWidth(text), true);
    }

    /**
     * Because label fields are always disabled, their text is painted in the disabled text color,
     * which is why that color carries the enabled state.
     */
    public void setEnabled(boolean enabled) {
        if (_hasLabelUI) {
            // A label-style field always stays disabled
            super.setEnabled(false);

            // Just change the color to indicate enabled/disabled states
            setDisabledTextColor(enabled ? LABEL_ENABLED_COLOR : LABEL_DISABLED_COLOR);
        } else {
            super.setEnabled(enabled);
        }
    }

    public void setText(String t) {
        super.setText(t);
        if (_hasLabelUI) {
            // Scrolls a label field back to the start of new text, so long values show their
            // beginning.
            setCaretPosition(0);
        }
    }

    /**
     * Detaches and releases the helper. A second call does nothing because the field is cleared.
     */
    public void releaseResources() {
        if (_psch != null) {
            getDocument().removeDocumentListener(_psch);
            _psch.releaseResources();
            _psch = null;
        }
    }

    /**
     * Moves the helper's listener from the old document to the new one before swapping, so change
     * reporting follows whichever document the field shows.
     */
    public void setDocument(Document doc) {
        if (_psch != null) {
            Document oldDoc = getDocument();
            if (oldDoc != null) {
                oldDoc.removeDocumentListener(_psch);
            }
            if (doc != null) {
                doc.addDocumentListener(_psch);
            }
        }
        super.setDocument(doc);
    }

}
