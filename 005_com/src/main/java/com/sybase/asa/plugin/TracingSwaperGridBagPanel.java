package com.sybase.asa.plugin;

import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.util.DialogUtils;
import com.sybase.util.SybLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComponent;

/**
 * A label and combo box, followed by swap-in panels that all share one grid cell. Only the panel
 * whose index equals the combo selection is visible. Combo items, label keys and components
 * correspond by index.
 */
class TracingSwaperGridBagPanel extends SQLAnyGridBagPanel implements ItemListener {
    private SQLAnyComboBox _mainComboBox;
    private SQLAnyGridBagPanel[] _swapInPanels;
    private SybLabel[] _allPanelTextLabels;
    private int _visiblePanel;
    private JComponent[] _components;

    // This takes the resource key for the label of the main combo box,
    // a list of items for the main combo box,
    // a list of label resource keys for the swap in panels to the right of the combo box,
    // a list of components (ie. a SQLAnyTextField), one per swap in panel
    // an integer indicating the initial visible panel (-1 means the first one)
    // sameLabelWidth - if set to true, the label for the combobox keeps its own preferred width
    // while the labels of the swap in panels are made the same width.
    public TracingSwaperGridBagPanel(String mainString, String[] mainComboItems, String[] swapInPanelTextLabels,
            JComponent[] components, int theVisiblePanel, boolean sameLabelWidth) {
        super(SQLAnyPanelConstants.INSETS_NONE);

        // The width of a fixed run of wide characters sets the largest component width, and half
        // of it the smallest.
        int JLABELMAXWIDTH = (new SybLabel("wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww")).getPreferredSize().width;
        int JLABELMINWIDTH = JLABELMAXWIDTH / 2;

        _components = components;

        // Only -1 is mapped to the first panel. Any other value is used as the index directly.
        if (theVisiblePanel == -1) {
            _visiblePanel = 0;
        } else {
            _visiblePanel = theVisiblePanel;
        }

        // The main label goes in the extra last slot, so all labels can be equalized in one call.
        _allPanelTextLabels = new SybLabel[swapInPanelTextLabels.length + 1];
        _allPanelTextLabels[swapInPanelTextLabels.length] = new SybLabel(Support.getString(mainString));

        _mainComboBox = new SQLAnyComboBox(mainComboItems);
        _mainComboBox.setSelectedIndex(_visiblePanel);

        _allPanelTextLabels[swapInPanelTextLabels.length].setLabelFor(_mainComboBox);

        super.add(_allPanelTextLabels[swapInPanelTextLabels.length], 0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
        super.add(_mainComboBox, 1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
            SQLAnyPanelConstants.INSETS, 0, 0);

        _swapInPanels = new SQLAnyGridBagPanel[swapInPanelTextLabels.length];

        for (int panelCount = 0; panelCount < swapInPanelTextLabels.length; panelCount++) {
            _swapInPanels[panelCount] = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            // A null key gives an empty label and replaces the caller's component with an empty
            // label. This writes into the caller's array, which _components also refers to.
            if (swapInPanelTextLabels[panelCount] != null) {
                _allPanelTextLabels[panelCount] = new SybLabel(Support.getString(swapInPanelTextLabels[panelCount]));
                _allPanelTextLabels[panelCount].setLabelFor(components[panelCount]);

                // make sure that we don't make the component smaller than JLABELMINWIDTH
                // or larger than JLABELMAXWIDTH
                Dimension dim = components[panelCount].getPreferredSize();
                if (dim.width > JLABELMAXWIDTH) {
                    dim.width = JLABELMAXWIDTH;
                    components[panelCount].setMinimumSize(dim);
                    components[panelCount].setPreferredSize(dim);
                    components[panelCount].setMaximumSize(dim);
                } else if (dim.width < JLABELMINWIDTH) {
                    dim.width = JLABELMINWIDTH;
                    components[panelCount].setMinimumSize(dim);
                    components[panelCount].setPreferredSize(dim);
                    components[panelCount].setMaximumSize(dim);
                }
            } else {
                _allPanelTextLabels[panelCount] = new SybLabel("");
                components[panelCount] = new SybLabel("");
            }

            _swapInPanels[panelCount].add(_allPanelTextLabels[panelCount], 0, 0, 1, 1, 1.0, 1.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            _swapInPanels[panelCount].add(components[panelCount], 1, 0, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            // Every swap-in panel is placed at column 2, row 0, so they overlap and visibility
            // alone picks which one shows.
            super.add(_swapInPanels[panelCount], 2, 0, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            if (panelCount != _visiblePanel) {
                _swapInPanels[panelCount].setVisible(false);
            }
        }

        Dimension dim = null;

        // Captured before the labels are equalized, because that call changes the main label's
        // size.
        if (sameLabelWidth) {
            dim = new Dimension(_allPanelTextLabels[swapInPanelTextLabels.length].getPreferredSize());
        }

        // make all the labels the same width
        DialogUtils.makeComponentsSameWidth(_allPanelTextLabels);

        if (sameLabelWidth) {
            _allPanelTextLabels[swapInPanelTextLabels.length].setMinimumSize(dim);
            _allPanelTextLabels[swapInPanelTextLabels.length].setPreferredSize(dim);
            _allPanelTextLabels[swapInPanelTextLabels.length].setMaximumSize(dim);
        }

        // Make the widths of all the components the same for all of the swap in panels
        DialogUtils.makeComponentsSameWidth(_components);

        // Make the widths of all the swap in panels the same
        DialogUtils.makeComponentsSameWidth(_swapInPanels);

        _mainComboBox.addItemListener(this);
    }

    // Adds the given item listener to the main combo box
    void addItemListenerToMainComboBox(ItemListener listener) {
        _mainComboBox.addItemListener(listener);
    }

    // Removes the given item listener from the main combo box
    void removeItemListenerFromMainComboBox(ItemListener listener) {
        _mainComboBox.removeItemListener(listener);
    }

    /**
     * Removes only this panel's own listener. Listeners added through
     * addItemListenerToMainComboBox must be removed by whoever added them.
     */
    public void releaseResources() {
        _mainComboBox.removeItemListener(this);
    }

    // Widens the main combo box to the specified width if it is currently narrower
    void setMainComboBoxWidth(int theWidth) {
        Dimension dim = _mainComboBox.getPreferredSize();
        if (theWidth > dim.width) {
            dim.width = theWidth;
            _mainComboBox.setMinimumSize(dim);
            _mainComboBox.setPreferredSize(dim);
            _mainComboBox.setMaximumSize(dim);
        }
    }

    // Returns the index of the selected element of main combo box
    public int getSelectedIndex() {
        return _mainComboBox.getSelectedIndex();
    }

    // Returns the string of the selected element of main combo box
    public String getSelectedItem() {
        return (String) _mainComboBox.getSelectedItem();
    }

    // Sets the state of the combo box and the component in the visible panel
    public void setEnabled(boolean enable) {
        _mainComboBox.setEnabled(enable);
        _components[_visiblePanel].setEnabled(enable);
    }

    /**
     * A selection change fires for both the deselected and the selected item. The index check
     * makes the repeat a no-op. The combo must not hold more items than there are swap-in panels.
     */
    public void itemStateChanged(ItemEvent evt) {
        if (evt.getSource() == _mainComboBox) {
            int selectedIndex = _mainComboBox.getSelectedIndex();
            if (selectedIndex != _visiblePanel) {
                // hide current selection
                _swapInPanels[_visiblePanel].setVisible(false);
                // show the newly selected item
                _swapInPanels[selectedIndex].setVisible(true);

                _visiblePanel = selectedIndex;
            }
        }
    }
}
