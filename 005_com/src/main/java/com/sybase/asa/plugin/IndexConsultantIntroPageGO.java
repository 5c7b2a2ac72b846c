/*
 * Builds the first wizard page. It shows a welcome line, an introduction, a titled list of three
 * indented points, and a do-not-show-again checkbox at the bottom. All content goes in column 1
 * below the image passed to the base wizard panel. Only the checkbox is kept as a field, so it is
 * the one element other code can read.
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

class IndexConsultantIntroPageGO extends SQLAnyWizardGridBagPanel
{

    SybCheckBox doNotShowAgainCheckBox;

    IndexConsultantIntroPageGO()
    {
        // The same image key and number are used by the options pages, so the wizard pages share
        // one picture.
        super(SQLAnyImageLoader.getImage("indexconsultant", 1005));
        SybMultiLineLabel welcomeLabel = new SybMultiLineLabel(Support.getString("INDEX_CONSULTANT_SENT_WELCOME"));
        SybMultiLineLabel introLabel = new SybMultiLineLabel(Support.getString("INDEX_CONSULTANT_SENT_INTRO"));
        SybMultiLineLabel introPointTitle = new SybMultiLineLabel(Support.getString("INDEX_CONSULTANT_LABC_INTRO_POINT_TITLE"));
        SybMultiLineLabel introPoint1Label = new SybMultiLineLabel(Support.getString("INDEX_CONSULTANT_LABL_INTRO_POINT_1"));
        SybMultiLineLabel introPoint2Label = new SybMultiLineLabel(Support.getString("INDEX_CONSULTANT_LABL_INTRO_POINT_2"));
        SybMultiLineLabel introPoint3Label = new SybMultiLineLabel(Support.getString("INDEX_CONSULTANT_LABL_INTRO_POINT_3"));
        // Each text label has weightx 1 with horizontal fill, so multi-line text wraps to the
        // available width.
        add(welcomeLabel, 1, 0, 0, 1, 1.0D, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
        add(introLabel, 1, 1, 0, 1, 1.0D, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
        add(introPointTitle, 1, 2, 0, 1, 1.0D, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
        // INSETS_INDENT sets the three points in under the title row above them.
        add(introPoint1Label, 1, 3, 0, 1, 1.0D, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT, 0, 0);
        add(introPoint2Label, 1, 4, 0, 1, 1.0D, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT, 0, 0);
        add(introPoint3Label, 1, 5, 0, 1, 1.0D, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT, 0, 0);
        // This glue is the only component with vertical weight, so it pushes the checkbox to the
        // bottom.
        add(Box.createGlue(), 1, 6, 0, 1, 0.0, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
        doNotShowAgainCheckBox = new SybCheckBox(Support.getString("UTILITY_WIZ_CHKB_DO_NOT_SHOW_AGAIN"));
        // With fill NONE and weightx 0, the checkbox keeps its natural width.
        add(doNotShowAgainCheckBox, 1, 7, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
        setPreferredSize(new Dimension(750, 500));
    }
}
