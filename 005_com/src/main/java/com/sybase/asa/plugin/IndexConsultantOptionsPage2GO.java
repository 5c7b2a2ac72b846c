/*
 * Builds a wizard page for limiting size. It has an explanation and a limit checkbox, two grouped
 * radio buttons each beside an integer field, then a general label and two further labels. No
 * listeners or enable logic are set here. The controller must read the checkbox, the selected
 * radio button and the matching field, and may change the two package-visible labels.
 */
package com.sybase.asa.plugin;

import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyIntegerTextField;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyWizardGridBagPanel;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;

class IndexConsultantOptionsPage2GO extends SQLAnyWizardGridBagPanel
{

    /**
     * Checkbox below the size-limit explanation, reached by other code through this field.
     */
    SybCheckBox limitSizeCheckBox;
    SybRadioButton maximumSizeRadioButton;
    SybRadioButton maximumPercentRadioButton;
    SQLAnyIntegerTextField maximumSizeIntegerTextField;
    SQLAnyIntegerTextField maximumPercentIntegerTextField;
    SybLabel megabytesLabel;
    SybLabel percentLabel;

    IndexConsultantOptionsPage2GO()
    {
        super(SQLAnyImageLoader.getImage("indexconsultant", 1005));
        SybMultiLineLabel limitSizeLabel = new SybMultiLineLabel(Support.getString("INDEX_CONSULTANT_SENT_OPTIONS_LIMIT_SIZE"));
        limitSizeCheckBox = new SybCheckBox(Support.getString("INDEX_CONSULTANT_CHKB_LIMIT_SIZE"));
        add(limitSizeLabel, 1, 0, 0, 1, 1.0D, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
        add(limitSizeCheckBox, 1, 1, 0, 1, 1.0D, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
        maximumSizeRadioButton = new SybRadioButton(Support.getString("INDEX_CONSULTANT_RADC_MEGABYTES"));
        // Integer entry field beside the megabytes radio button.
        maximumSizeIntegerTextField = new SQLAnyIntegerTextField();
        maximumSizeIntegerTextField.setPreferredWidth(50);
        // Setting the minimum width to the preferred 50 keeps GridBagLayout, which falls back to
        // minimum sizes when space is short, from shrinking the field.
        maximumSizeIntegerTextField.setMinimumSize(new Dimension(50, maximumSizeIntegerTextField.getMinimumSize().height));
        maximumPercentRadioButton = new SybRadioButton(Support.getString("INDEX_CONSULTANT_RADC_PERCENT_CURRENT"));
        // Integer entry field beside the percent radio button.
        maximumPercentIntegerTextField = new SQLAnyIntegerTextField();
        maximumPercentIntegerTextField.setPreferredWidth(50);
        // Same minimum-width reasoning as for the megabytes field.
        maximumPercentIntegerTextField.setMinimumSize(new Dimension(50, maximumPercentIntegerTextField.getMinimumSize().height));
        // The button group makes the two radio buttons mutually exclusive.
        SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] {
            maximumSizeRadioButton, maximumPercentRadioButton
        });
        // The percent option is placed on row 2, above the megabytes option on row 3, although it
        // is created second.
        add(maximumPercentRadioButton, 1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT, 0, 0);
        add(maximumPercentIntegerTextField, 2, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
        // With REMAINDER width and weightx 1, this glue takes the spare width, so the radio button
        // and its field stay packed to the left.
        add(Box.createGlue(), 3, 2, 0, 1, 1.0D, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
        add(maximumSizeRadioButton, 1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT, 0, 0);
        add(maximumSizeIntegerTextField, 2, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
        // This glue does the same for the megabytes row.
        add(Box.createGlue(), 3, 3, 0, 1, 1.0D, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
        SybLabel sizeExistingDatabaseLabel = new SybLabel(Support.getString("INDEX_CONSULTANT_LABL_SIZE_EXISTING"));
        megabytesLabel = new SybLabel(Support.getString("INDEX_CONSULTANT_LABL_MEGABYTES"));
        percentLabel = new SybLabel(Support.getString("INDEX_CONSULTANT_LABL_PERCENT_CURRENT"));
        // The general label takes the whole of row 4 and is kept only locally.
        add(sizeExistingDatabaseLabel, 1, 4, 0, 1, 1.0D, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
        // megabytesLabel and percentLabel are fields, unlike sizeExistingDatabaseLabel, so they
        // can still be reached after construction. Both are indented and anchored east.
        add(megabytesLabel, 1, 5, 0, 1, 1.0D, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT, 0, 0);
        add(percentLabel, 1, 6, 0, 1, 1.0D, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT, 0, 0);
        // Glue with weighty 1 takes the spare height below the last label.
        add(Box.createGlue(), 1, 7, 0, 1, 0.0, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
        setPreferredSize(new Dimension(750, 500));
    }
}
