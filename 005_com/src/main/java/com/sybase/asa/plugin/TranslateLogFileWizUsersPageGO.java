/*
 * Builds a wizard page that asks which users' operations a transaction log translation should
 * cover. The first radio pair chooses between all users and selected users. A nested panel holds a
 * second radio pair, include or exclude, and each of those has its own text field. The constructor
 * only lays out and groups the controls, and the fields stay package-visible so other code can
 * read them.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiLineLabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASATextField;

import java.awt.GridBagConstraints;

import javax.swing.Box;

class TranslateLogFileWizUsersPageGO extends ASAWizardPanel {
    ASARadioButton allUsersRadioButton;
    ASARadioButton selectedUsersRadioButton;

    ASARadioButton includeUsersRadioButton;
    ASATextField includeUsersTextField;
    ASARadioButton excludeUsersRadioButton;
    ASATextField excludeUsersTextField;

    TranslateLogFileWizUsersPageGO() {
        super(ASAPluginImageLoader.getImage("translatelogwiz", 1004));

        ASABaseGridBagPanel panel;

        add(new ASAMultiLineLabel(Support.getString("TRANSLATE_WIZ_SENT_USERS")),
                1, 0, 0, 1, 1, 0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        allUsersRadioButton
                = new ASARadioButton(Support.getString("TRANSLATE_WIZ_RADB_ALL_USERS"));
        selectedUsersRadioButton
                = new ASARadioButton(Support.getString("TRANSLATE_WIZ_RADB_SELECTED_USERS"));
        // This makes all-users and selected-users mutually exclusive. It does not set an initial
        // selection.
        ASAButtonGroup.createButtonGroup(
                new ASARadioButton[] {allUsersRadioButton, selectedUsersRadioButton});

        add(allUsersRadioButton,
                1, 1, 0, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS_FIRST, 0, 0);

        add(selectedUsersRadioButton,
                1, 2, 0, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS_MIDDLE, 0, 0);

        // The include/exclude controls share one sub-panel with no insets, so the page positions
        // them as one indented block.
        panel = new ASABaseGridBagPanel(ASAGOConstants.INSETS_NONE);

        includeUsersRadioButton
                = new ASARadioButton(Support.getString("TRANSLATE_WIZ_RADC_INCLUDE_USERS"));
        includeUsersTextField
                = new ASATextField();
        // A preferred width of 400 gives each list field a usable starting width, since the empty
        // field otherwise has little content to size itself by.
        includeUsersTextField.setPreferredWidth(400);
        panel.add(includeUsersRadioButton,
                0, 0, 0, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        panel.add(includeUsersTextField,
                0, 1, 0, 1, 1, 0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS_INDENT_LAST, 0, 0);

        excludeUsersRadioButton
                = new ASARadioButton(Support.getString("TRANSLATE_WIZ_RADC_EXCLUDE_USERS"));
        excludeUsersTextField
                = new ASATextField();
        excludeUsersTextField.setPreferredWidth(400);
        panel.add(excludeUsersRadioButton,
                0, 2, 0, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        panel.add(excludeUsersTextField,
                0, 3, 0, 1, 1, 0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS_INDENT_LAST, 0, 0);

        // This is a separate group from the all/selected pair, so one button of each pair can be
        // selected at the same time.
        ASAButtonGroup.createButtonGroup(
                new ASARadioButton[] {includeUsersRadioButton, excludeUsersRadioButton});

        // The sub-panel goes in the row under selected-users, indented so it reads as that
        // option's details.
        add(panel,
                1, 3, 0, 1, 1, 0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS_INDENT_NONE, 0, 0);

        // The glue takes the page's spare vertical space, which keeps the finish label at the
        // bottom.
        add(Box.createGlue(),
                1, 4, 0, 1, 0, 1,
                GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                ASAGOConstants.INSETS_NONE, 0, 0);

        add(new ASALabel(Support.getString("TRANSLATE_WIZ_SENT_FINISH")),
                1, 5, 0, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
    }

}
