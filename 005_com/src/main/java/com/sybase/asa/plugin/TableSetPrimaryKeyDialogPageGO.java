/*
 * Lays out the widgets of the primary-key page. From top to bottom it places a table name row and
 * the primary-key checkbox, then a nested panel with the name field and its naming note, the
 * column checklist, the clustered checkbox with its note, and a small row holding the hash size
 * spin box. The widgets are package fields so that the page controller can fill, enable, hide and
 * read them; this class only creates them, sets their labels and places them.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiCheckList;
import com.sybase.asa.ASAMultiLineLabel;
import com.sybase.asa.ASAMultiListColumnInfo;
import com.sybase.asa.ASASpinBox;
import com.sybase.asa.ASATextField;

import java.awt.Dimension;

/**
 * Each field is assigned in the constructor, and the page controller relies on none of them being
 * null.
 */
class TableSetPrimaryKeyDialogPageGO extends ASAGridBagPanel
{
    ASALabel tableLabel; // !null
    ASACheckBox primaryKeyCheckBox; // !null
    ASALabel nameTextLabel; // !null
    ASATextField nameTextField; // !null
    ASAMultiLineLabel namingUnsupportedTextMultiLineLabel; // !null
    ASALabel columnsTextLabel; // !null
    ASAMultiCheckList columnsMultiCheckList; // !null
    ASACheckBox clusteredCheckBox; // !null
    ASAMultiLineLabel noteTextMultiLineLabel; // !null
    ASALabel maximumHashSizeTextLabel; // !null
    ASASpinBox maximumHashSizeSpinBox; // !null

    TableSetPrimaryKeyDialogPageGO()
    {
        ASALabel tableTextLabel;
        ASABaseGridBagPanel panel;

        tableTextLabel = new ASALabel(Support.getString("LABC_TABLE"));
        tableLabel = new ASALabel();
        add(tableTextLabel, 0, 0, 1, 1, 0.0, 0.0, 17, 0, ASAGOConstants.INSETS, 0, 0);
        add(tableLabel, 1, 0, 0, 1, 0.0, 0.0, 17, 0, ASAGOConstants.INSETS, 0, 0);
        primaryKeyCheckBox = new ASACheckBox(Support.getString("TABLE_SET_PKEY_DLG_CHKB_PRIMARY_KEY"));
        add(primaryKeyCheckBox, 0, 1, 0, 1, 0.0, 0.0, 17, 0, ASAGOConstants.INSETS, 0, 0);

        // The inner panel holds every control that depends on the primary-key checkbox, and it is
        // added below that checkbox with its own insets.
        panel = new ASABaseGridBagPanel(ASAGOConstants.INSETS_NONE);
        nameTextField = new ASATextField();
        nameTextLabel = new ASALabel(Support.getString("TABLE_SET_PKEY_DLG_LBCM_NAME"));
        nameTextLabel.setLabelFor(nameTextField);
        panel.add(nameTextLabel, 0, 0, 1, 1, 0.0, 0.0, 17, 0, ASAGOConstants.INSETS, 0, 0);
        panel.add(nameTextField, 1, 0, 0, 1, 1.0, 0.0, 17, 2, ASAGOConstants.INSETS, 0, 0);
        // The note is always created; the page hides it when named constraints are available.
        namingUnsupportedTextMultiLineLabel = new ASAMultiLineLabel(Support.getString("TABLE_SET_PKEY_DLG_NOTE_NAMING_UNSUPPORTED"));
        panel.add(namingUnsupportedTextMultiLineLabel, 1, 1, 0, 1, 1.0, 0.0, 17, 2, ASAGOConstants.INSETS, 0, 0);
        // The three columns, name with icon, data type and comment, must match the three-element
        // row arrays the page adds, and deploy reads column 0 as the column name.
        columnsMultiCheckList = new ASAMultiCheckList(new ASAMultiListColumnInfo[] { new ASAMultiListColumnInfo(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP")), new ASAMultiListColumnInfo(Support.getString("TBLH_DATA_TYPE"), Support.getString("TBLH_DATA_TYPE_TTIP")), new ASAMultiListColumnInfo(Support.getString("TBLH_COMMENT"), Support.getString("TBLH_COMMENT_TTIP")) });
        columnsMultiCheckList.setColumnHasIconTextData(0, true);
        // The preferred size is set on the scroll pane, and it is the scroll pane rather than the
        // list that goes into the panel.
        columnsMultiCheckList.getScrollPane().setPreferredSize(new Dimension(350, 200));
        columnsTextLabel = new ASALabel(Support.getString("TABLE_SET_PKEY_DLG_LBCM_COLUMNS"));
        columnsTextLabel.setLabelFor(columnsMultiCheckList);
        panel.add(columnsTextLabel, 0, 2, 0, 1, 0.0, 0.0, 17, 0, ASAGOConstants.INSETS_FIRST, 0, 0);
        panel.add(columnsMultiCheckList.getScrollPane(), 0, 3, 0, 1, 1.0, 1.0, 17, 1, ASAGOConstants.INSETS, 0, 0);
        clusteredCheckBox = new ASACheckBox(Support.getString("TABLE_SET_PKEY_DLG_CHKB_CLUSTERED"));
        // The note starts empty; the page either sets its text or hides it.
        noteTextMultiLineLabel = new ASAMultiLineLabel();
        panel.add(clusteredCheckBox, 0, 4, 0, 1, 0.0, 0.0, 17, 0, ASAGOConstants.INSETS, 0, 0);
        panel.add(noteTextMultiLineLabel, 0, 5, 0, 1, 1.0, 0.0, 17, 2, ASAGOConstants.INSETS, 0, 0);
        // Keeping the hash label and spin box in their own panel keeps them on one row, and the
        // page hides both when the WITH HASH SIZE clause is unsupported.
        ASABaseGridBagPanel miniPanel = new ASABaseGridBagPanel(ASAGOConstants.INSETS_NONE);
        maximumHashSizeSpinBox = new ASASpinBox();
        // With a minimum of 1, the spin box cannot offer a hash size below one, and it is sized
        // for two digits.
        maximumHashSizeSpinBox.setMinimum(1);
        maximumHashSizeSpinBox.setPreferredWidthToDigits(2);
        maximumHashSizeTextLabel = new ASALabel(Support.getString("TABLE_SET_PKEY_DLG_LBCM_MAXIMUM_HASH_SIZE"));
        // The label is tied to the spin box's text field, the part that takes input.
        maximumHashSizeTextLabel.setLabelFor(maximumHashSizeSpinBox.getTextField());
        miniPanel.add(maximumHashSizeTextLabel, 0, 0, 1, 1, 0.0, 0.0, 17, 0, ASAGOConstants.INSETS, 0, 0);
        miniPanel.add(maximumHashSizeSpinBox, 1, 0, 0, 1, 0.0, 0.0, 17, 0, ASAGOConstants.INSETS, 0, 0);
        panel.add(miniPanel, 0, 6, 0, 1, 1.0, 0.0, 17, 0, ASAGOConstants.INSETS_NONE, 0, 0);

        add(panel, 0, 2, 0, 1, 1.0, 1.0, 17, 1, ASAGOConstants.INSETS_INDENT_NONE, 0, 0);
    }
}
