package com.sybase.util;

import com.sun.java.swing.plaf.windows.WindowsComboBoxUI;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JScrollBar;
import javax.swing.ListCellRenderer;
import javax.swing.plaf.ComboBoxUI;
import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.plaf.basic.ComboPopup;
import javax.swing.text.JTextComponent;

/**
 * Custom combo box. The "popupExpandable" property allows popups of
 * a particular combo to be expanded horizontaly in order to be shown in
 * reasonable space. This is useful in situations where combos are very
 * small and the popup includes long strings that cannot fit into the combo's
 * fixed size
 */
public class SybComboBox extends JComboBox
{
    private boolean _isPopupExpandable;
    /**
     * The UI in place before expansion was enabled, put back when expansion is disabled.
     */
    private ComboBoxUI _originalComboBoxUI;

    /************************************************************************/
    /***************************  Constructors ******************************/
    /************************************************************************/

    public SybComboBox() {
        super();
    }

    public SybComboBox(final ComboBoxModel model) {
        super(model);
    }

    public SybComboBox(final Object items[]) {
        super(items);
    }

    public SybComboBox(final Vector items) {
        super(items);
    }

    /************************************************************************/
    /*************************  Public Overrides  ***************************/
    /************************************************************************/

    public Dimension getPreferredSize() {
        final Dimension s = super.getPreferredSize();
        // Adds 5 extra pixels of width to every preferred size.
        s.width += 5;
        return s;
    }

    public Dimension getMinimumSize() {
        // Minimum equals preferred, so layouts never shrink the combo below its preferred width.
        final Dimension d = getPreferredSize();
        return d;
    }

    /**
     * @see javax.swing.JComboBox#setPopupVisible(boolean)
     *
     * Overridden to set the selected index of the combo to match the current
     * text in the combo before the popup appears
     */
    public void setPopupVisible(final boolean v) {
        // Only opening an editable combo resyncs the selection. Closing the popup, or a
        // non-editable combo, goes straight to the superclass.
        if (v && isEditable()) {
            // Set the combo's selected index to match the current text in the combo
            String text = null;
            int newIndex = -1;
            Object newValue = null;
            Component editor = getEditor().getEditorComponent();
            if (editor instanceof JTextComponent) {
                text = ((JTextComponent)editor).getText();
                if (text != null && text.length() != 0) {
                    for (int i=0; i<getItemCount(); i++) {
                        Object item = getItemAt(i);
                        // The first item whose toString equals the typed text wins, so items are
                        // matched by text, not identity.
                        if (item.toString().equals(text)) {
                            newIndex = i;
                            break;
                        }
                    }
                }
            }

            // If the current text is not in the list, keep it as the selected item
            setSelectedIndex(newIndex);
            // Index -1 clears the selection first. Unmatched text, including empty text, is then
            // selected as a value outside the list. An editor that is not a text component leaves
            // the selection cleared.
            if (newIndex == -1 && text != null)
                setSelectedItem(text);
        }

        super.setPopupVisible(v);
    }

    /************************************************************************/
    /*************************  Custom behavior  ****************************/
    /************************************************************************/
    /**
     * Returns <code>true</code> if the combo box's popup can be expandable
     * horizontally if its content is too wide.
     */
    public boolean isPopupExpandable() {
        return _isPopupExpandable;
    }


    /**
     * Enables horizontal expansion of popups for this combo if
     * <code>isExpandable</code> is <code>true</code>.
     */
    public void setPopupExpandable(final boolean isExpandable) {
        // Swap among UI's based on the combo's isPopupExpandable property
        _setUI(_isPopupExpandable, isExpandable);
        // _setUI compares the current field with the new value, so it must run before the field is
        // updated.
        _isPopupExpandable = isExpandable;
    }

    /**
     * Method used to swap the combo's UI object and replace it with a UI
     * instance which implements expandable popups. It will replace the UI only
     * if <code>newValue</code> is different from <code>oldValue</code>.
     */
    private void _setUI(final boolean oldValue, final boolean newValue) {
        // Only attempt a UI swap if the old and new values are different
        if (oldValue == newValue) return;

        if (newValue) {
            // Enabling saves the current UI for a later restore. A Windows UI is replaced by the
            // Windows-based custom UI, and any other UI by the Basic-based one.
            _originalComboBoxUI = getUI();
            if (_originalComboBoxUI instanceof WindowsComboBoxUI) {
                setUI(new CustomWindowsComboBoxUI());
            } else {
                setUI(new CustomBasicComboBoxUI());
            }
        } else {
            setUI(_originalComboBoxUI);
        }
    }

    /************************************************************************/
    /**************************  Private Classes****************************/
    /************************************************************************/

    // Customized Windows Combo UI that returns a custom combo popup which
    // knows how to compute the appropriate bounds when it is shown
    private class CustomWindowsComboBoxUI
        extends SybWindowsComboBoxUI
    {
        protected ComboPopup createPopup() {
            return new CustomBasicComboPopup(comboBox);
        }
    }

    // Customized Basic Combo UI that returns a custom combo popup which knows
    // how to compute the appropriate bounds when it is shown
    private class CustomBasicComboBoxUI
        extends BasicComboBoxUI
    {
        protected ComboPopup createPopup() {
            return new CustomBasicComboPopup(comboBox);
        }
    }

    /**
     * Custom BasicComboPopup that computes an appropriate bounds for the popup
     * showing list items. The custom bounds allow the list to expand
     * horizontally beyond the comboBox's width up to its list items.
     */
    private class CustomBasicComboPopup extends BasicComboPopup {
        public CustomBasicComboPopup(final JComboBox combo) {
            super(combo);
        }

        /**
         * Widens the popup to the widest rendered item, plus the list insets, plus the scroll bar
         * when there are more items than the maximum row count. For example, a widest item of 180,
         * insets of 1+1, a scroll bar of 17 and a combo width of 100 give a popup width of 199.
         * The popup is never narrower than pw.
         */
        public Rectangle computePopupBounds(final int px, final int py,
                                            final int pw, final int ph)
        {
            // No items to compute bounds from
            final int itemCount = comboBox.getItemCount();
            // With no items there is nothing to measure, so the default bounds are used.
            if (itemCount == 0) {
                return super.computePopupBounds(px, py, pw, ph);
            }

            // Compute the maxmimum width of all the items in the popup list
            final ListCellRenderer renderer = comboBox.getRenderer();
            final Insets insets = list.getInsets();
            final JScrollBar verticalScrollBar = scroller.getVerticalScrollBar();

            int listItemsMaxWidth = 0;
            for (int index=0; index<itemCount; index++) {
                final Object item = comboBox.getItemAt(index);
                // Every item is rendered unselected and unfocused to measure its preferred width,
                // so the cost grows with the item count each time the popup opens.
                final Component comp = renderer.getListCellRendererComponent(
                        list, item, index, false, false);
                final int width = comp.getPreferredSize().width;
                listItemsMaxWidth = Math.max(width, listItemsMaxWidth);
            }

            // Adjust the width based on list's insets and scrollbar
            if (insets != null) {
                listItemsMaxWidth += insets.left + insets.right;
            }
            // If the scroll pane's vertical scroll bar is visible the current
            // width needs to take it into account
            if (verticalScrollBar != null && itemCount > comboBox.getMaximumRowCount()) {
                listItemsMaxWidth += verticalScrollBar.getPreferredSize().width;
            }

            // Return the computed bounds from the super().
            return super.computePopupBounds(px, py, Math.max(pw, listItemsMaxWidth), ph);
        }
    }
}
