/*
 * Builds one wizard page that asks for an image directory, which files to include (all, main file
 * only or log file only), and whether to wait before starting. All of the work happens in the
 * constructor. Each control gets its text from Support.getString and is added in sequence, with
 * the second argument to add rising from 0 to 9 down the page. The page only creates and lays out
 * controls; it reads no values and selects no option.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiLineLabel;
import com.sybase.asa.ASARadioButton;

import javax.swing.Box;

class CreateImagesWizImageDirectoryPageGO extends ASAWizardPanel {

    /**
     * The controls kept in package-visible fields stay reachable after the constructor returns,
     * while the prompt labels are only locals.
     */
    ASAFileNameEditor imageDirectoryFileNameEditor;
    ASARadioButton allFilesRadioButton;
    ASARadioButton mainFileOnlyRadioButton;
    ASARadioButton logFileOnlyRadioButton;
    ASACheckBox waitBeforeStartCheckBox;
    ASAMultiLineLabel waitBeforeStartTextMultiLineLabel;

    CreateImagesWizImageDirectoryPageGO() {
        super(ASAPluginImageLoader.getImage("backupimageswiz", 0x3EC));
        ASAMultiLineLabel imageDirectoryInfoLabel = new ASAMultiLineLabel(Support.getString("IMAGES_WIZ_SENT_IMAGE_DIRECTORY"));
        imageDirectoryFileNameEditor = new ASAFileNameEditor(2, Support.getString("IMAGES_WIZ_BTTE_BROWSE"), 3);
        imageDirectoryFileNameEditor.getTextField().setPreferredWidth(400);
        ASALabel imageDirectoryLabel = new ASALabel(Support.getString("IMAGES_WIZ_SNCM_IMAGE_DIRECTORY"));
        // The label is tied to the editor's inner text field rather than to the editor component
        // itself.
        imageDirectoryLabel.setLabelFor(imageDirectoryFileNameEditor.getTextField());
        add(imageDirectoryInfoLabel, 1, 0, 0, 1, 1.0D, 0.0D, 17, 2, ASAGOConstants.INSETS, 0, 0);
        add(imageDirectoryLabel, 1, 1, 0, 1, 0.0D, 0.0D, 17, 0, ASAGOConstants.INSETS, 0, 0);
        add(imageDirectoryFileNameEditor, 1, 2, 0, 1, 1.0D, 0.0D, 17, 2, ASAGOConstants.INSETS_NONE, 0, 0);
        ASAMultiLineLabel whichFilesLabel = new ASAMultiLineLabel(Support.getString("IMAGES_WIZ_QUES_WHICH_FILES"));
        allFilesRadioButton = new ASARadioButton(Support.getString("IMAGES_WIZ_RADB_ALL_FILES"));
        mainFileOnlyRadioButton = new ASARadioButton(Support.getString("IMAGES_WIZ_RADB_MAIN_FILE_ONLY"));
        logFileOnlyRadioButton = new ASARadioButton(Support.getString("IMAGES_WIZ_RADB_LOG_FILE_ONLY"));
        add(whichFilesLabel, 1, 3, 0, 1, 1.0D, 0.0D, 17, 2, ASAGOConstants.INSETS, 0, 0);
        add(allFilesRadioButton, 1, 4, 0, 1, 0.0D, 0.0D, 17, 0, ASAGOConstants.INSETS_FIRST, 0, 0);
        add(mainFileOnlyRadioButton, 1, 5, 0, 1, 0.0D, 0.0D, 17, 0, ASAGOConstants.INSETS_MIDDLE, 0, 0);
        add(logFileOnlyRadioButton, 1, 6, 0, 1, 0.0D, 0.0D, 17, 0, ASAGOConstants.INSETS_LAST, 0, 0);
        // The three file choices are passed together to ASAButtonGroup.createButtonGroup. None of
        // them, and not the checkbox, is selected here.
        ASARadioButton whichFilesButtons[] = { allFilesRadioButton, mainFileOnlyRadioButton, logFileOnlyRadioButton };
        ASAButtonGroup.createButtonGroup(whichFilesButtons);
        waitBeforeStartTextMultiLineLabel = new ASAMultiLineLabel(Support.getString("IMAGES_WIZ_SENT_WAIT_BEFORE_START"));
        waitBeforeStartCheckBox = new ASACheckBox(Support.getString("IMAGES_WIZ_CHKB_WAIT_BEFORE_START"));
        add(waitBeforeStartTextMultiLineLabel, 1, 7, 0, 1, 1.0D, 0.0D, 17, 2, ASAGOConstants.INSETS, 0, 0);
        add(waitBeforeStartCheckBox, 1, 8, 0, 1, 0.0D, 0.0D, 17, 0, ASAGOConstants.INSETS, 0, 0);
        // Box.createGlue returns an invisible component with zero minimum size. It is added last
        // and is the only component given a nonzero sixth argument to add.
        java.awt.Component glue = Box.createGlue();
        add(glue, 1, 9, 0, 1, 0.0D, 1.0D, 10, 3, ASAGOConstants.INSETS_NONE, 0, 0);
    }
}
