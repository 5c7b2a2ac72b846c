/*
 * Lays out a table's permissions page: a permissions grid in a scroll pane with Grant and Revoke
 * buttons beside it, and a three-row legend that pairs abbreviations and icons with their full
 * labels. Below a separator, a nested panel shows column-level Select, Update and References
 * entries in read-only text fields, plus a Change button. Everything is built once in the
 * constructor, with no listeners and no data loading. The grid, buttons, labels and fields are
 * package-private, so other classes in the package can fill them and handle the buttons.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASAIconTextData;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiColumnLabel;
import com.sybase.asa.ASASeparator;
import com.sybase.asa.ASATextField;

import java.awt.Dimension;

import javax.swing.JLabel;

class TablePropPermissionsPageGO extends ASAGridBagPanel
{

    private static final String STR_COLON = ":";
    /**
     * Reached through getScrollPane for both sizing and placement, so the grid itself is never
     * added directly to this panel.
     */
    ASAPermissionsGrid permissionsGrid;
    ASAButton grantButton;
    ASAButton revokeButton;
    ASALabel columnPermissionsTextLabel;
    ASALabel referencesTextLabel;
    ASATextField referencesTextField;
    ASALabel selectTextLabel;
    ASATextField selectTextField;
    ASALabel updateTextLabel;
    ASATextField updateTextField;
    ASALabel columnLegendLabel;
    ASAButton changeButton;

    /**
     * Builds the outer panel first (label, grid, buttons, legend, separator), then fills the inner
     * column-permissions panel and adds it last as one component.
     */
    TablePropPermissionsPageGO()
    {
        ASABaseGridBagPanel grantPermissionsInnerPanel;
        // Three rows of six cells each: two abbreviation and label pairs, then an icon-with-colon
        // cell and its label. For example, the first row pairs the Select and Update abbreviations
        // with their labels and the grant icon with "Grant".
        Object legendData[][] = {
            {
                Support.getString("LABC_SELECT_ABBREV"), Support.getString("LABL_SELECT"), Support.getString("LABC_UPDATE_ABBREV"), Support.getString("LABL_UPDATE"), new ASAIconTextData(ASAPluginImageLoader.getImageIcon("permgrant", 1004), ":"), Support.getString("LABL_GRANT")
            }, {
                Support.getString("LABC_INSERT_ABBREV"), Support.getString("LABL_INSERT"), Support.getString("LABC_ALTER_ABBREV"), Support.getString("LABL_ALTER"), new ASAIconTextData(ASAPluginImageLoader.getImageIcon("permwithgrant", 1004), ":"), Support.getString("LABL_WITH_GRANT_OPTION")
            }, {
                Support.getString("LABC_DELETE_ABBREV"), Support.getString("LABL_DELETE"), Support.getString("LABC_REFERENCES_ABBREV"), Support.getString("LABL_REFERENCES"), new ASAIconTextData(ASAPluginImageLoader.getImageIcon("permcolumn", 1004), ":"), Support.getString("LABL_COLUMN_SPECIFIC")
            }
        };
        permissionsGrid = new ASAPermissionsGrid();
        // The preferred size of 300 by 140 pixels goes on the scroll pane, because the scroll pane
        // is the component this panel lays out.
        permissionsGrid.getScrollPane().setPreferredSize(new Dimension(300, 140));
        JLabel permissionsLabel = new ASALabel(Support.getString("TABLE_PROP_SNCM_PERMISSIONS"));
        // setLabelFor ties the caption to the grid, so the label's mnemonic and accessible name
        // point at the grid.
        permissionsLabel.setLabelFor(permissionsGrid);
        add(permissionsLabel, 0, 0, 0, 1, 0.0D, 0.0D, 17, 0, ASAGOConstants.INSETS, 0, 0);
        // The scroll pane spans two rows here so that the Grant and Revoke buttons added next can
        // sit beside it, one per row.
        add(permissionsGrid.getScrollPane(), 0, 1, 1, 2, 1.0D, 1.0D, 17, 1, ASAGOConstants.INSETS, 0, 0);
        grantButton = new ASAButton(Support.getString("TABLE_PROP_BTTE_GRANT"));
        revokeButton = new ASAButton(Support.getString("TABLE_PROP_BTTN_REVOKE"));
        add(grantButton, 1, 1, 1, 1, 0.0D, 0.0D, 18, 2, ASAGOConstants.INSETS, 0, 0);
        add(revokeButton, 1, 2, 1, 1, 0.0D, 0.0D, 18, 2, ASAGOConstants.INSETS, 0, 0);
        ASAMultiColumnLabel legend = new ASAMultiColumnLabel(legendData);
        legend.setIntercellSpacing(new Dimension(5, 0));
        // Five entries, one for each gap between the six legend columns; the two 10s fall after
        // the second and fourth columns, widening only the gaps between the three label pairs.
        legend.setExtraIntercolumnSpacing(new int[] {
            0, 10, 0, 10, 0
        });
        add(legend, 0, 3, 0, 1, 0.0D, 0.0D, 17, 0, ASAGOConstants.INSETS, 0, 0);
        add(new ASASeparator(), 0, 4, 0, 1, 0.0D, 0.0D, 17, 2, ASAGOConstants.INSETS, 0, 0);
        // A nested panel with no outer insets, so its own label and field columns line up with
        // each other and not with the grid above.
        grantPermissionsInnerPanel = new ASABaseGridBagPanel(ASAGOConstants.INSETS_NONE);
        columnPermissionsTextLabel = new ASALabel(Support.getString("TABLE_PROP_SENC_COLUMN_PERMISSIONS"));
        grantPermissionsInnerPanel.add(columnPermissionsTextLabel, 0, 0, 0, 1, 0.0D, 0.0D, 17, 0, ASAGOConstants.INSETS, 0, 0);
        selectTextField = new ASATextField();
        // Read-only, yet still focusable and selectable; drawing it in the disabled text colour
        // marks it as not editable without disabling it. The update and references fields below
        // repeat the same three steps.
        selectTextField.setEditable(false);
        selectTextField.setForeground(selectTextField.getDisabledTextColor());
        selectTextLabel = new ASALabel(Support.getString("TABLE_PROP_LBCM_SELECT"));
        // Linking the caption to its field gives the field a mnemonic target and an accessible
        // name.
        selectTextLabel.setLabelFor(selectTextField);
        grantPermissionsInnerPanel.add(selectTextLabel, 0, 1, 1, 1, 0.0D, 0.0D, 17, 0, ASAGOConstants.INSETS, 0, 0);
        grantPermissionsInnerPanel.add(selectTextField, 1, 1, 0, 1, 1.0D, 0.0D, 17, 2, ASAGOConstants.INSETS, 0, 0);
        updateTextField = new ASATextField();
        updateTextField.setEditable(false);
        updateTextField.setForeground(updateTextField.getDisabledTextColor());
        updateTextLabel = new ASALabel(Support.getString("TABLE_PROP_LBCM_UPDATE"));
        updateTextLabel.setLabelFor(updateTextField);
        grantPermissionsInnerPanel.add(updateTextLabel, 0, 2, 1, 1, 0.0D, 0.0D, 17, 0, ASAGOConstants.INSETS, 0, 0);
        grantPermissionsInnerPanel.add(updateTextField, 1, 2, 0, 1, 1.0D, 0.0D, 17, 2, ASAGOConstants.INSETS, 0, 0);
        referencesTextField = new ASATextField();
        referencesTextField.setEditable(false);
        referencesTextField.setForeground(referencesTextField.getDisabledTextColor());
        referencesTextLabel = new ASALabel(Support.getString("TABLE_PROP_LBCM_REFERENCES"));
        referencesTextLabel.setLabelFor(referencesTextField);
        grantPermissionsInnerPanel.add(referencesTextLabel, 0, 3, 1, 1, 0.0D, 0.0D, 17, 0, ASAGOConstants.INSETS, 0, 0);
        grantPermissionsInnerPanel.add(referencesTextField, 1, 3, 0, 1, 1.0D, 0.0D, 17, 2, ASAGOConstants.INSETS, 0, 0);
        columnLegendLabel = new ASALabel(Support.getString("TABLE_PROP_LABL_COLUMN_LEGEND"));
        // Sits in the field column, on the same row as the Change button, below the three
        // read-only fields.
        grantPermissionsInnerPanel.add(columnLegendLabel, 1, 4, 1, 1, 0.0D, 0.0D, 17, 0, ASAGOConstants.INSETS, 0, 0);
        changeButton = new ASAButton(Support.getString("TABLE_PROP_BTTE_CHANGE"));
        grantPermissionsInnerPanel.add(changeButton, 2, 4, 1, 1, 0.0D, 0.0D, 13, 0, ASAGOConstants.INSETS, 0, 0);
        // The inner panel is added with INSETS_NONE because its children already carry INSETS,
        // which keeps the spacing from doubling.
        add(grantPermissionsInnerPanel, 0, 5, 0, 1, 0.0D, 0.0D, 17, 2, ASAGOConstants.INSETS_NONE, 0, 0);
    }
}
