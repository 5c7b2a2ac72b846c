/*
 * Builds a wizard options page with two explanation and checkbox pairs, one for clustered indexes
 * and one for keeping existing indexes, stacked in column 1. Only the checkboxes are fields, for
 * other code to read.
 */
package com.sybase.asa.plugin;

import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyWizardGridBagPanel;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;

class IndexConsultantOptionsPage1GO extends SQLAnyWizardGridBagPanel
{

    SybCheckBox clusteredCheckBox;
    SybCheckBox keepExistingCheckBox;

    IndexConsultantOptionsPage1GO()
    {
        super(SQLAnyImageLoader.getImage("indexconsultant", 1005));
        SybMultiLineLabel clusteredLabel = new SybMultiLineLabel(Support.getString("INDEX_CONSULTANT_SENT_OPTIONS_CLUSTERED"));
        clusteredCheckBox = new SybCheckBox(Support.getString("INDEX_CONSULTANT_CHKB_CLUSTERED"));
        // Each explanation sits on the row directly above its checkbox.
        add(clusteredLabel, 1, 0, 0, 1, 1.0D, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
        add(clusteredCheckBox, 1, 1, 0, 1, 1.0D, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
        SybMultiLineLabel keepExistingLabel = new SybMultiLineLabel(Support.getString("INDEX_CONSULTANT_SENT_OPTIONS_KEEP_EXISTING"));
        keepExistingCheckBox = new SybCheckBox(Support.getString("INDEX_CONSULTANT_CHKB_KEEP_EXISTING"));
        add(keepExistingLabel, 1, 2, 0, 1, 1.0D, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
        add(keepExistingCheckBox, 1, 3, 0, 1, 1.0D, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
        // Glue with weighty 1 takes the spare height and keeps the four rows at the top.
        add(Box.createGlue(), 1, 4, 0, 1, 0.0, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
        // Uses the same 750 by 500 preferred size as the other wizard pages.
        setPreferredSize(new Dimension(750, 500));
    }
}
