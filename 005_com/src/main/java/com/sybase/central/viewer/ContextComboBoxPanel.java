package com.sybase.central.viewer;

import com.sybase.central.lang.ScjResourceConstants;
import com.sybase.util.SybComboBox;
import com.sybase.util.SybLabel;
import com.sybase.util.UIUtils;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.JSeparator;

/**
 * Header strip with a label, a combo box listing the path of tree items down to the current
 * selection, and a separator underneath. Picking an entry asks the viewer manager to select that
 * item. If it declines, the combo box goes back to the previous row.
 */
class ContextComboBoxPanel
              extends JPanel
              implements IConstants,
                         ScjResourceConstants,
                         ActionListener
{
    /**
     *  session 
     */
    private ScjSession _session;

    /**
     *  viewerManager 
     */
    private ViewerManager _viewerManager;

    /**
     *  the combo box 
     */
    private SybComboBox _comboBox;

    /**
     *  The last selected row - used to reset the selection in the combox box
     *                          if the user decides not to change the selected
     *                          object in the Main Tree.
     */
    private int _selectedRow = 0;

    /**
     * Both references are kept until releaseResources clears them.
     */
    ContextComboBoxPanel(ScjSession session, ViewerManager viewerManager)
    {
        _session = session;
        _viewerManager = viewerManager;
        init();
    }

    /**
     *  Add the components to the panel 
     */
    private void init()
    {
        GridBagLayout    gbl  = null;
        GridBagConstraints gbc = null;

        // Components are added before the GridBagLayout is installed. They still get their
        // constraints, because setConstraints below registers them by component.
        setBorder(null);

        SybLabel ctxCombobLabel = new SybLabel(_session.getString("STR_CONTEXT_COMBO"));
        add(ctxCombobLabel);
        _comboBox = new SybComboBox();
        ctxCombobLabel.setLabelFor(_comboBox);
        _comboBox.setRenderer(new SCDropDownTreeItemRenderer(true));
        _comboBox.addActionListener(this);
        // Change the minimum size of the combo box

        // From the bounds of the panel, it calculates the minimum
        // size of the panel. The min size of the panel equals to the min
        // size of the combo box plus gaps and insets. The min size of the
        // Combo box gets a hard coded value of 1 pixel. If the combo box
        // is then added to the panel the text field becomes visible with
        // a min height of 1. Because we calculate the value during
        // the initialization of the panel the width of 1 is ok because
        // the panel gets packed later so the width will be dynamic.
        _comboBox.setMinimumSize(new Dimension(1, _comboBox.getPreferredSize().height));
        add(_comboBox);

        gbl = new GridBagLayout();
        setLayout(gbl);
        gbc = new GridBagConstraints();

        if (UIUtils.isXPLookAndFeelActive())
            gbc.insets = new Insets(0, 2, 0, 5);
        else
            gbc.insets = new Insets(0, 0, 0, 5);

        // setConstraints stores a copy, so gbc can be changed and reused for the next component
        // without affecting the label.
        gbl.setConstraints(ctxCombobLabel, gbc);

        // The combo box takes all extra width; the label keeps its preferred width.
        gbc.gridx = 1;
        gbc.weightx = 1;
        gbc.fill = GridBagConstraints.HORIZONTAL;

        if (UIUtils.isXPLookAndFeelActive())
            gbc.insets = new Insets(1, 0, 1, 2);
        else
            gbc.insets = new Insets(1, 0, 1, 0);

        gbl.setConstraints(_comboBox, gbc);

        JSeparator separator = new JSeparator();
        add(separator);

        // The separator takes row 1 across both columns. It keeps weightx 1 and HORIZONTAL fill
        // from the reused gbc, so it stretches the full width.
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.insets = new Insets(0, 0, 0, 0);
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbl.setConstraints(separator, gbc);
    }

    /**
     *  Selects the previous object in the combo box, i.e. the object
     *  above the selected one, in the Closed Objects pane. 
     */  
    void selectPreviousTreeItem()
    {
        // At row 0 or with no selection (index -1), prevIndex is negative and nothing happens. The
        // combo box itself is not changed here.
        int selectedRow = _comboBox.getSelectedIndex();
        int prevIndex = selectedRow - 1;
        TreeItem item;

        if (prevIndex >= 0)
        {
            item = (TreeItem)_comboBox.getItemAt(prevIndex);
            _viewerManager.selectTreeItem(item.getContainer());
        }
    }

    /**
     *   An action performed event has occurred on the combo box
     */
    public void actionPerformed(ActionEvent evt)
    {
        TreeItem item  = null;

        if (evt.getSource() == _comboBox)
        {
            TreeItem selectedItem = (TreeItem)_comboBox.getSelectedItem();
            if (!_viewerManager.selectTreeItem(selectedItem.getContainer()))
            {
                // If the user has decided not to lose the current
                // the current select item in the ClosedObjectsTree
                // then we need to reset the selection in the combox
                // box to the row that was selected
                _comboBox.removeActionListener(this);
                _comboBox.setSelectedIndex(_selectedRow);
                _comboBox.addActionListener(this);
            }
            else
                _selectedRow = _comboBox.getSelectedIndex();

            _comboBox.requestFocusInWindow();
        }
    }

    /** 
     *  The combo box drop down options must be kept in sych with the 
     *  object selected in the Closed Objects pane.
     *  The combo box holds the path of tree items leading to the
     *  selected object in the Closed Objects tree.
     * 
     *  @param selectedItem   The selected tree item in the Closed Objects 
     *                        pane. 
     */
    void updateDropDown(TreeItem selectedItem)
    {
        TreeItem[] pathItems = null;
        int contextTreePath = 0;

        // Removing, adding and selecting items all fire action events. The listener stays off
        // until the rebuild ends so none of them reach selectTreeItem.
        _comboBox.removeActionListener(this);

        if (_comboBox.getItemCount() > 0)
            _comboBox.removeAllItems();

        // Get the selected path of tree nodes
        pathItems = selectedItem.getPath();

        // Add the items in the array to the combo box in path order
        int idx;
        // Items are added in path order. A 3-item path fills rows 0..2 and row 2, the last path
        // element, is selected.
        for (idx = 0; idx < pathItems.length; idx++)
            _comboBox.addItem(pathItems[idx]);

        // Now select the last item in the combo box
        if (idx > 0)
            _comboBox.setSelectedIndex(idx-1);

        // An empty path leaves no selection, so this is -1.
        _selectedRow = _comboBox.getSelectedIndex();
        _comboBox.repaint();

        _comboBox.addActionListener(this);
    }

    /**
     *   Release any resources held.
     */
    void releaseResources()
    {
        _session = null;
        _viewerManager = null;
        // The listener is removed before the combo box reference is dropped. Every other method
        // fails once this has run.
        _comboBox.removeActionListener(this);
        _comboBox.setRenderer(null);

        if (_comboBox.getItemCount() > 0)
            _comboBox.removeAllItems();

        _comboBox = null;

    }


}
