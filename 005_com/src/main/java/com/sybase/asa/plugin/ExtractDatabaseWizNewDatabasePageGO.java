/*
 * Builds one wizard page that collects settings for a new database file: its file name, one of six
 * page sizes, and whether to encrypt it with a key typed twice. All work happens in the
 * constructor, which creates the controls, keeps those that hold user input in package-visible
 * fields, and places everything on the page grid from top to bottom. Nothing here reads or checks
 * the entered values or picks a default page size.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiLineLabel;
import com.sybase.asa.ASAPasswordField;
import com.sybase.asa.ASARadioButton;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.JLabel;

class ExtractDatabaseWizNewDatabasePageGO extends ASAWizardPanel {

  ASAFileNameEditor newDatabaseFileNameEditor;

  /**
   * The constructor itself selects none of the six page-size buttons.
   */
  ASARadioButton pageSize1024RadioButton;

  ASARadioButton pageSize2048RadioButton;

  ASARadioButton pageSize4096RadioButton;

  ASARadioButton pageSize8192RadioButton;

  ASARadioButton pageSize16384RadioButton;

  ASARadioButton pageSize32768RadioButton;

  /**
   * The constructor sets no link between this check box and the two key fields below; it neither
   * enables nor disables them.
   */
  ASACheckBox encryptCheckBox;

  ASALabel encryptionKeyTextLabel;

  ASAPasswordField encryptionKeyTextField;

  ASALabel confirmEncryptionKeyTextLabel;

  ASAPasswordField confirmEncryptionKeyTextField;

  ExtractDatabaseWizNewDatabasePageGO() {
    // Gives the base wizard panel an image looked up by the wizard name and a number.
    super(ASAPluginImageLoader.getImage("extractwiz", 1004));
    ASAMultiLineLabel newDatabaseFileMessageLabel =
        new ASAMultiLineLabel(Support.getString("EXTRACT_WIZ_SENT_NEW_DATABASE_FILE"));
    newDatabaseFileNameEditor = new ASAFileNameEditor(
        Support.getString("EXTRACT_WIZ_BTTE_BROWSE_NEW_DATABASE_FILE"),
        3, 8,
        "db");

    // A preferred width of 450 only sets where the path field starts; the horizontal fill at row 2
    // can still stretch it.
    newDatabaseFileNameEditor.getTextField().setPreferredWidth(450);
    JLabel newDatabaseFileNameLabel =
        new ASALabel(Support.getString("EXTRACT_WIZ_SNCM_NEW_DATABASE_FILE"));

    // The label is bound to the inner text field rather than the editor, so its mnemonic and
    // accessible name point at the editable field.
    newDatabaseFileNameLabel.setLabelFor(newDatabaseFileNameEditor.getTextField());

    // The add arguments read in GridBagConstraints constructor order: column, row, width, height,
    // weights, anchor, fill, insets and padding. A width of 0 equals GridBagConstraints.REMAINDER,
    // so the item fills out the rest of its row.
    add(newDatabaseFileMessageLabel, 1, 0, 0, 1, 1d, 0d, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
    add(newDatabaseFileNameLabel, 1, 1, 0, 1, 0d, 0d, GridBagConstraints.WEST,
        GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
    add(newDatabaseFileNameEditor, 1, 2, 0, 1, 1d, 0d, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_NONE, 0, 0);
    add(new ASAMultiLineLabel(Support.getString("EXTRACT_WIZ_QUES_PAGE_SIZE")), 1, 3, 0, 1, 1d, 0d,
        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

    pageSize1024RadioButton = new ASARadioButton(Support.getString("EXTRACT_WIZ_RADB_1024_BYTES"));
    pageSize2048RadioButton = new ASARadioButton(Support.getString("EXTRACT_WIZ_RADB_2048_BYTES"));
    pageSize4096RadioButton = new ASARadioButton(Support.getString("EXTRACT_WIZ_RADB_4096_BYTES"));
    pageSize8192RadioButton = new ASARadioButton(Support.getString("EXTRACT_WIZ_RADB_8192_BYTES"));
    pageSize16384RadioButton =
        new ASARadioButton(Support.getString("EXTRACT_WIZ_RADB_16384_BYTES"));
    pageSize32768RadioButton =
        new ASARadioButton(Support.getString("EXTRACT_WIZ_RADB_32768_BYTES"));

    // All six buttons go into one group so they act as a single choice.
    ASAButtonGroup.createButtonGroup(new ASARadioButton[] { pageSize1024RadioButton,
        pageSize2048RadioButton, pageSize4096RadioButton, pageSize8192RadioButton,
        pageSize16384RadioButton, pageSize32768RadioButton });

    // The buttons form a three-column, two-row grid on rows 4 and 5. For example, 1024 and 2048
    // share column 1. Top-row buttons use INSETS_FIRST and bottom-row buttons use INSETS_LAST.
    add(pageSize1024RadioButton, 1, 4, 1, 1, 0d, 0d, GridBagConstraints.WEST,
        GridBagConstraints.NONE, ASAGOConstants.INSETS_FIRST, 0, 0);
    add(pageSize2048RadioButton, 1, 5, 1, 1, 0d, 0d, GridBagConstraints.WEST,
        GridBagConstraints.NONE, ASAGOConstants.INSETS_LAST, 0, 0);
    add(pageSize4096RadioButton, 2, 4, 1, 1, 0d, 0d, GridBagConstraints.WEST,
        GridBagConstraints.NONE, ASAGOConstants.INSETS_FIRST, 0, 0);
    add(pageSize8192RadioButton, 2, 5, 1, 1, 0d, 0d, GridBagConstraints.WEST,
        GridBagConstraints.NONE, ASAGOConstants.INSETS_LAST, 0, 0);
    // Width 0 lets the third column take the rest of both rows.
    add(pageSize16384RadioButton, 3, 4, 0, 1, 0d, 0d, GridBagConstraints.WEST,
        GridBagConstraints.NONE, ASAGOConstants.INSETS_FIRST, 0, 0);
    add(pageSize32768RadioButton, 3, 5, 0, 1, 0d, 0d, GridBagConstraints.WEST,
        GridBagConstraints.NONE, ASAGOConstants.INSETS_LAST, 0, 0);

    encryptCheckBox = new ASACheckBox(Support.getString("EXTRACT_WIZ_CHKB_ENCRYPT"));

    // The check box sits on row 7, and no component is placed on row 6.
    add(encryptCheckBox, 1, 7, 0, 1, 0d, 0d, GridBagConstraints.WEST, GridBagConstraints.NONE,
        ASAGOConstants.INSETS, 0, 0);

    // A nested grid keeps the key labels and fields aligned in their own two columns, apart from
    // the page-size columns above.
    ASABaseGridBagPanel gbPanel = new ASABaseGridBagPanel(ASAGOConstants.INSETS_NONE);

    encryptionKeyTextField = new ASAPasswordField();
    encryptionKeyTextField.setPreferredWidth(200);

    encryptionKeyTextLabel = new ASALabel(Support.getString("EXTRACT_WIZ_LBCM_ENCRYPTION_KEY"));
    encryptionKeyTextLabel.setLabelFor(encryptionKeyTextField);

    gbPanel.add(encryptionKeyTextLabel, 0, 0, 1, 1, 0d, 0d, GridBagConstraints.WEST,
        GridBagConstraints.NONE, ASAGOConstants.INSETS_LAST, 0, 0);
    // Weight 1 with horizontal fill lets the key field take the panel's spare width beside its
    // label.
    gbPanel.add(encryptionKeyTextField, 1, 0, 0, 1, 1d, 0d, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_LAST, 0, 0);

    confirmEncryptionKeyTextField = new ASAPasswordField();
    confirmEncryptionKeyTextField.setPreferredWidth(200);

    confirmEncryptionKeyTextLabel =
        new ASALabel(Support.getString("EXTRACT_WIZ_LBCM_CONFIRM_ENCRYPTION_KEY"));
    confirmEncryptionKeyTextLabel.setLabelFor(confirmEncryptionKeyTextField);

    gbPanel.add(confirmEncryptionKeyTextLabel, 0, 1, 1, 1, 0d, 0d, GridBagConstraints.WEST,
        GridBagConstraints.NONE, ASAGOConstants.INSETS_LAST, 0, 0);
    gbPanel.add(confirmEncryptionKeyTextField, 1, 1, 0, 1, 1d, 0d, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_LAST, 0, 0);

    // The key panel goes on the row under the check box and uses the indented insets.
    add(gbPanel, 1, 8, 0, 1, 1d, 0d, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
        ASAGOConstants.INSETS_INDENT_NONE, 0, 0);
    // The glue's vertical weight of 1 takes the page's spare height, so the rows above stay at the
    // top.
    add(Box.createGlue(), 1, 9, 0, 1, 0d, 1d, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
        ASAGOConstants.INSETS_NONE, 0, 0);
  }
}
