/*
 * Lays out a wizard page that asks for the archive to restore, offering a disk file or a tape
 * file, each as a radio button followed by its own file name editor. The components are stacked
 * one per row under a question label, the two radio buttons are grouped together, and a glue
 * component at the bottom takes the spare vertical space.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASAMultiLineLabel;
import com.sybase.asa.ASARadioButton;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * This page asks the user for the file name of the archive.
 */
class RestoreDatabaseWizArchivePageGO extends ASAWizardPanel {

    /**
     * Disk choice: a radio button and the editor placed on the row below it.
     */
    ASARadioButton diskFileNameRadioButton;
    ASAFileNameEditor diskFileNameEditor;

    /**
     * Tape choice: built with a shorter editor constructor than the disk editor.
     */
    ASARadioButton tapeFileNameRadioButton;
    ASAFileNameEditor tapeFileNameEditor;

    /**
     * Create the panel
     */
    RestoreDatabaseWizArchivePageGO() {

        super(ASAPluginImageLoader.getImage("restorewiz", 1004));

        // archive message
        this.add(
            new ASAMultiLineLabel(Support.getString("RESTORE_WIZ_QUES_ARCHIVE")),
            1, 0, 0, 1, 1.0, 0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);

        // radio buttons and edit fields
        diskFileNameRadioButton =
            new ASARadioButton(Support.getString("RESTORE_WIZ_RADC_DISK_FILE"));
        diskFileNameEditor =
            new ASAFileNameEditor(
                Support.getString("RESTORE_WIZ_BTTE_BROWSE_ARCHIVE_FILE"),
                3,
                true,
                0);

        // The width of 400 only sets the text field's preferred size; horizontal fill with weight
        // 1.0 lets the editor grow with the panel.
        diskFileNameEditor.getTextField().setPreferredWidth(400);

        this.add(
            diskFileNameRadioButton,
            1, 1, 0, 1, 0.0, 0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);

        this.add(
            diskFileNameEditor,
            1, 2, 0, 1, 1.0, 0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS_INDENT_NONE, 0, 0);

        tapeFileNameRadioButton =
            new ASARadioButton(Support.getString("RESTORE_WIZ_RADC_TAPE_FILE"));
        tapeFileNameEditor = new ASAFileNameEditor(3);

        tapeFileNameEditor.getTextField().setPreferredWidth(400);

        this.add(
            tapeFileNameRadioButton,
            1, 3, 0, 1, 0.0, 0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);

        this.add(
            tapeFileNameEditor,
            1, 4, 0, 1, 1.0, 0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS_INDENT_NONE, 0, 0);

        // Joins both radio buttons into one group so that they act as a single choice.
        ASAButtonGroup.createButtonGroup(new ASARadioButton[]{
                             diskFileNameRadioButton, tapeFileNameRadioButton});

        // Extra Space
        this.add(Box.createGlue(),
            1, 5, 0, 1, 0.0, 1.0,
            GridBagConstraints.CENTER,
            GridBagConstraints.VERTICAL,
            ASAGOConstants.INSETS_NONE, 0, 0);
    }
}
