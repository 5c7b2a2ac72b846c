/*
 * Builds a fixed-size panel with a description, a pulsing report label and a centred row holding a
 * pause/resume button and a done button. No listeners are attached here. Whoever uses the panel
 * must wire the buttons and update the label through the package-visible fields.
 */
package com.sybase.asa.plugin;

import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyPulseLabel;
import com.sybase.util.DialogUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;

class IndexConsultantCapturingDialogPageGO extends SQLAnyGridBagPanel
{

    /**
     * Pulsing label placed under the description. It starts empty and is only reachable through
     * this field.
     */
    SQLAnyPulseLabel reportLabel;
    SybButton doneButton;
    SybButton pauseResumeButton;

    IndexConsultantCapturingDialogPageGO()
    {
        // Description text at the top of the panel. It is held only as a local variable, because
        // nothing changes it after construction.
        SybMultiLineLabel descLabel = new SybMultiLineLabel(Support.getString("INDEX_CONSULTANT_SENT_CAPTURE_DESC"));

        // A gridwidth of 0 is GridBagConstraints.REMAINDER, so the description takes the whole of
        // row 0.
        this.add(descLabel, 0, 0, 0, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0);

        this.reportLabel = new SQLAnyPulseLabel();
        this.add(this.reportLabel, 0, 1, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0);

        // This glue is the only component with a vertical weight, so it takes all spare height and
        // keeps the button row at the bottom.
        this.add(Box.createGlue(), 0, 2, 0, 1, 0, 1, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

        this.pauseResumeButton = new SybButton(Support.getString("INDEX_CONSULTANT_BTTN_PAUSE"));
        this.pauseResumeButton.setToolTipText(Support.getString("INDEX_CONSULTANT_TTIP_PAUSE"));

        this.doneButton = new SybButton(Support.getString("INDEX_CONSULTANT_BTTN_DONE"));

        // The resume label is included in the width equalization; this button
        // is only used for sizing and is never added to the panel.
        SybButton resumeButton = new SybButton(Support.getString("INDEX_CONSULTANT_BTTN_RESUME"));

        SybButton[] buttonArray =
        {
            this.pauseResumeButton, this.doneButton, resumeButton
        };
        // Giving all three buttons one width means the pause/resume button does not change size
        // when its text switches between the two labels.
        DialogUtils.makeComponentsSameWidth(buttonArray);

        // The glue cells in columns 0 and 3 each have weightx 0.5, so they split the spare width
        // equally and the two buttons stay centred.
        this.add(Box.createGlue(), 0, 3, 1, 1, 0.5, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
        this.add(this.pauseResumeButton, 1, 3, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
        this.add(this.doneButton, 2, 3, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
        this.add(Box.createGlue(), 3, 3, 1, 1, 0.5, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

        // The fixed preferred size of 360 by 150 sets the size the panel asks for.
        this.setPreferredSize(new Dimension(360, 150));
    }
}
