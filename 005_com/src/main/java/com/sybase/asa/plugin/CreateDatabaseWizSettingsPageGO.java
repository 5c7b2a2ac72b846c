/*
 * Builds a wizard page of database creation settings as a fixed grid of Swing widgets: an
 * encryption block, five option checkboxes and two preset buttons. The constructor lays everything
 * out once, top to bottom. The encryption controls sit in their own inner grid panel, which is
 * then added to the page as a single row. No listeners or state changes are set up here. The
 * widgets are kept in package-private fields, so classes in the same package can read and change
 * them.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiLineLabel;
import com.sybase.asa.ASAPasswordField;
import com.sybase.asa.ASARadioButton;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

class CreateDatabaseWizSettingsPageGO extends ASAWizardPanel {

    // The Encrypt the database checkbox.
    ASACheckBox encryptCheckBox;

    // The Simple Encryption radio button.
    ASARadioButton simpleEncryptionRadioButton;

    // The Strong Encryption radio button.
    ASARadioButton strongEncryptionRadioButton;

    // The Algorithm text label.
    ASALabel algorithmTextLabel;

    // The Aes radio button.
    ASARadioButton aesRadioButton;

    // The AesFips radio button.
    ASARadioButton aesFipsRadioButton;

    // The Mdsr radio button.
    ASARadioButton mdsrRadioButton;

    // The Encryption Key label and text field.
    ASALabel encryptionKeyTextLabel;

    /**
     * Paired with the label above it through setLabelFor in the constructor, as is the confirm
     * field below.
     */
    ASAPasswordField encryptionKeyTextField;

    // The Confirm Encryption Key label and text field.
    ASALabel confirmEncryptionKeyTextLabel;

    ASAPasswordField confirmEncryptionKeyTextField;

    // The Ignore trailing blanks checkbox.
    ASACheckBox ignoreTrailingBlanksCheckBox;

    // The Case-sensitive values checkbox.
    ASACheckBox caseSensitiveValuesCheckBox;

    // The Case-sensitive passwords checkbox.
    ASACheckBox caseSensitivePasswordsCheckBox;

    // The Create system views checkbox.
    ASACheckBox createSysViewsCheckBox;

    // The Include page checksums checkbox.
    ASACheckBox includePageChecksumsCheckBox;

    // The ASA Defaults button.
    ASAButton asaDefaultsButton;

    // The Emulate Sybase ASE button.
    ASAButton emulateAseButton;

    CreateDatabaseWizSettingsPageGO() {
        // The superclass receives the page image. Every widget below is placed at column 1 or 2,
        // so nothing is ever put in column 0 of this panel.
        super(ASAPluginImageLoader.getImage("createwiz",
                1004));
        ASAMultiLineLabel sencSettingsLabel = new ASAMultiLineLabel(Support.getString("DATABASE_WIZ_SENC_SETTINGS"));
        // The add arguments line up with the GridBagConstraints fields: grid x and y, grid width
        // and height, x and y weights, anchor, fill, insets, then x and y padding. A width of 0
        // equals GridBagConstraints.REMAINDER, so that component ends its row. This heading
        // instead spans exactly two columns.
        add(sencSettingsLabel, 1, 0, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        encryptCheckBox = new ASACheckBox(Support.getString("DATABASE_WIZ_CHKB_ENCRYPT"));
        add(encryptCheckBox, 1, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS_FIRST, 0, 0);
        // The encryption controls share one inner grid with no insets of its own. Their rows and
        // columns are counted from 0 inside it, so they line up with each other rather than with
        // the page grid.
        ASABaseGridBagPanel encryptionPanel = new ASABaseGridBagPanel(ASAGOConstants.INSETS_NONE);
        simpleEncryptionRadioButton = new ASARadioButton(Support.getString("DATABASE_WIZ_RADB_USE_SIMPLE_ENCRYPTION"));
        strongEncryptionRadioButton = new ASARadioButton(Support.getString("DATABASE_WIZ_RADB_USE_STRONG_ENCRYPTION"));
        // Two separate groups are built: this one for simple versus strong encryption and, further
        // down, one for the three algorithms.
        ASAButtonGroup.createButtonGroup(new ASARadioButton[]{simpleEncryptionRadioButton, strongEncryptionRadioButton});
        encryptionPanel.add(simpleEncryptionRadioButton, 0, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS_MIDDLE, 0, 0);
        encryptionPanel.add(strongEncryptionRadioButton, 0, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS_MIDDLE, 0, 0);
        algorithmTextLabel = new ASALabel(Support.getString("LABC_ALGORITHM"));
        aesRadioButton = new ASARadioButton(Support.getString("DATABASE_WIZ_RADB_AES"));
        aesFipsRadioButton = new ASARadioButton(Support.getString("DATABASE_WIZ_RADB_AES_FIPS"));
        mdsrRadioButton = new ASARadioButton(Support.getString("DATABASE_WIZ_RADB_MDSR"));
        ASAButtonGroup.createButtonGroup(new ASARadioButton[]{aesRadioButton, aesFipsRadioButton, mdsrRadioButton});
        // Row 2 of the inner grid puts the Algorithm label in column 0 and the three algorithm
        // buttons in columns 1 to 3, each one cell wide.
        encryptionPanel.add(algorithmTextLabel, 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS_INDENT_LAST, 0, 0);
        encryptionPanel.add(aesRadioButton, 1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS_LAST, 0, 0);
        encryptionPanel.add(aesFipsRadioButton, 2, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS_LAST, 0, 0);
        encryptionPanel.add(mdsrRadioButton, 3, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS_LAST, 0, 0);
        encryptionKeyTextField = new ASAPasswordField();
        encryptionKeyTextField.setPreferredWidth(200);
        encryptionKeyTextLabel = new ASALabel(Support.getString("DATABASE_WIZ_LBCM_ENCRYPTION_KEY"));
        // setLabelFor ties the label to the field, as Swing uses for mnemonics and accessibility.
        encryptionKeyTextLabel.setLabelFor(encryptionKeyTextField);
        encryptionPanel.add(encryptionKeyTextLabel, 0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS_INDENT_LAST, 0, 0);
        // With width REMAINDER and x weight 1.0, the key field starts at column 1 and stretches
        // across the columns used by the algorithm buttons in row 2.
        encryptionPanel.add(encryptionKeyTextField, 1, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_LAST, 0, 0);
        confirmEncryptionKeyTextField = new ASAPasswordField();
        confirmEncryptionKeyTextField.setPreferredWidth(200);
        confirmEncryptionKeyTextLabel = new ASALabel(Support.getString("DATABASE_WIZ_LBCM_CONFIRM_ENCRYPTION_KEY"));
        confirmEncryptionKeyTextLabel.setLabelFor(confirmEncryptionKeyTextField);
        encryptionPanel.add(confirmEncryptionKeyTextLabel, 0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS_INDENT_LAST, 0, 0);
        encryptionPanel.add(confirmEncryptionKeyTextField, 1, 4, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_LAST, 0, 0);
        // The whole inner panel fills row 2 of the page, just below the Encrypt checkbox, and
        // stretches horizontally.
        add(encryptionPanel, 1, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_INDENT_NONE, 0, 0);
        ignoreTrailingBlanksCheckBox = new ASACheckBox(Support.getString("DATABASE_WIZ_CHKB_IGNORE_TRAILING_BLANKS"));
        // Each option checkbox takes its own page row, 3 to 7. The last one uses INSETS_LAST
        // instead of INSETS_MIDDLE.
        add(ignoreTrailingBlanksCheckBox, 1, 3, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS_MIDDLE, 0, 0);
        caseSensitiveValuesCheckBox = new ASACheckBox(Support.getString("DATABASE_WIZ_CHKB_CASE_SENSITIVE_VALUES"));
        add(caseSensitiveValuesCheckBox, 1, 4, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS_MIDDLE, 0, 0);
        caseSensitivePasswordsCheckBox = new ASACheckBox(Support.getString("DATABASE_WIZ_CHKB_CASE_SENSITIVE_PASSWORDS"));
        add(caseSensitivePasswordsCheckBox, 1, 5, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS_MIDDLE, 0, 0);
        createSysViewsCheckBox = new ASACheckBox(Support.getString("DATABASE_WIZ_CHKB_CREATE_SYS_VIEWS"));
        add(createSysViewsCheckBox, 1, 6, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS_MIDDLE, 0, 0);
        includePageChecksumsCheckBox = new ASACheckBox(Support.getString("DATABASE_WIZ_CHKB_INCLUDE_PAGE_CHECKSUMS"));
        add(includePageChecksumsCheckBox, 1, 7, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS_LAST, 0, 0);
        asaDefaultsButton = new ASAButton(Support.getString("DATABASE_WIZ_BTTN_ASA_DEFAULTS"));
        emulateAseButton = new ASAButton(Support.getString("DATABASE_WIZ_BTTN_EMULATE_ASE"));
        // The two preset buttons share row 8, in columns 1 and 2, the same two columns the heading
        // label spans in row 0.
        add(asaDefaultsButton, 1, 8, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(emulateAseButton, 2, 8, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        // Only this glue row has a y weight on the page (1.0). GridBagLayout therefore gives it
        // all extra height, and rows 0 to 8 stay packed at the top.
        Component anchor = Box.createGlue();
        add(anchor, 1, 9, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, ASAGOConstants.INSETS_NONE, 0, 0);
    }
}
