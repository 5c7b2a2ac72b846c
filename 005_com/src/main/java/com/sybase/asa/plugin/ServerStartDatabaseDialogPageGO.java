/*
 * Lays out the start-database page as a grid bag form: an explanatory text row, a server row, then
 * labelled rows for the database file, encryption key and database name, a check box, and a final
 * glue row. The input components are kept in package-visible fields so that other code can read
 * and fill them. The panel itself sets no values and adds no listeners.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiLineLabel;
import com.sybase.asa.ASAPasswordField;
import com.sybase.asa.ASATextField;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.JLabel;

class ServerStartDatabaseDialogPageGO
        extends ASAGridBagPanel {

    ASALabel serverNameLabel;

    ASAFileNameEditor databaseFileNameEditor;
    ASALabel encryptionKeyTextLabel;
    ASAPasswordField encryptionKeyTextField;
    ASATextField databaseNameTextField;
    ASACheckBox stopAfterLastDisconnectCheckBox;

    ServerStartDatabaseDialogPageGO() {
        super();

        // Arguments after the component follow GridBagConstraints order (x, y, width, height, x
        // and y weights, anchor, fill, insets, padding). A width of 0 is
        // GridBagConstraints.REMAINDER, so this text spans every column, and its x weight of 1.0
        // stretches it across the full width.
        add(new ASAMultiLineLabel(Support.getString("SERVER_START_DATABASE_DLG_SENC_START")),
                0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        ASALabel serverLabel = new ASALabel(Support.getString("LABC_SERVER"));
        // Created without text, so the server row shows only its caption until something else sets
        // this label.
        serverNameLabel = new ASALabel();
        add(serverLabel, 0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(serverNameLabel, 1, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);

        databaseFileNameEditor = new ASAFileNameEditor(Support.getString("SERVER_START_DATABASE_DLG_BTTE_BROWSE"),
                4,
                true,
                1);
        databaseFileNameEditor.getTextField().setPreferredWidth(250);
        ASALabel databaseFileNameLabel = new ASALabel(Support.getString("SERVER_START_DATABASE_DLG_LBCM_DATABASE_FILE"));
        databaseFileNameLabel.setLabelFor(databaseFileNameEditor.getTextField());
        databaseFileNameEditor.alignLeftLabel(databaseFileNameLabel);
        // Unlike the other captions, which use WEST, this one is anchored NORTHWEST so it stays at
        // the top of the editor row. The editor beside it is added with INSETS_NONE rather than
        // INSETS.
        add(databaseFileNameLabel, 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(databaseFileNameEditor, 1, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_NONE, 0, 0);

        encryptionKeyTextField = new ASAPasswordField();
        encryptionKeyTextField.setPreferredWidth(200);
        encryptionKeyTextLabel = new ASALabel(Support.getString("SERVER_START_DATABASE_DLG_LBCM_ENCRYPTION_KEY"));
        encryptionKeyTextLabel.setLabelFor(encryptionKeyTextField);
        add(encryptionKeyTextLabel, 0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(encryptionKeyTextField, 1, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        databaseNameTextField = new ASATextField();
        databaseNameTextField.setPreferredWidth(200);
        JLabel databaseNameLabel = new ASALabel(Support.getString("SERVER_START_DATABASE_DLG_LBCM_DATABASE_NAME"));
        databaseNameLabel.setLabelFor(databaseNameTextField);
        add(databaseNameLabel, 0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(databaseNameTextField, 1, 4, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        stopAfterLastDisconnectCheckBox = new ASACheckBox(Support.getString("SERVER_START_DATABASE_DLG_CHKB_STOP"));
        // The check box sits in column 1 with no caption, which lines it up under the input
        // fields.
        add(stopAfterLastDisconnectCheckBox, 1, 5, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);

        // Glue in the last row takes both weights of 1.0. It soaks up spare width and height, so
        // the rows above stay packed at the top when the page grows.
        add(Box.createGlue(), 0, 6, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, ASAGOConstants.INSETS_NONE, 0, 0);
    }
}
