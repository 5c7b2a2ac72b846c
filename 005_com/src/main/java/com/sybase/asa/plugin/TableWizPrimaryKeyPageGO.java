/*
 * Builds the table wizard page for a primary key. At the top it shows an intro sentence and a
 * primary-key check box; below them, a nested grid panel holds the key name field, a note label,
 * the clustering text and check box, a clustering-unsupported note and a maximum hash size spin
 * box. All the work happens in the constructor, which creates each control, stores it in a field
 * and places it in its own grid row. Apart from the spin box minimum, it sets no values and
 * attaches no listeners.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiLineLabel;
import com.sybase.asa.ASASpinBox;
import com.sybase.asa.ASATextField;

import java.awt.GridBagConstraints;

import javax.swing.Box;

class TableWizPrimaryKeyPageGO extends ASAWizardPanel {

  /**
   * Package-private, so other classes in com.sybase.asa.plugin can reach each control after
   * construction.
   */
  ASAMultiLineLabel primaryKeyTextMultiLineLabel;
  ASACheckBox primaryKeyCheckBox;
  ASALabel nameTextLabel;
  ASATextField nameTextField;
  ASAMultiLineLabel noteTextMultiLineLabel;
  ASAMultiLineLabel clusteredTextMultiLineLabel;
  ASACheckBox clusteredCheckBox;
  ASAMultiLineLabel clusteringUnsupportedTextMultiLineLabel;
  ASAMultiLineLabel maximumHashSizeTextMultiLineLabel;
  ASALabel maximumHashSizeTextLabel;
  ASASpinBox maximumHashSizeSpinBox;


  TableWizPrimaryKeyPageGO() {

    // Hands the wizard panel base an image from the plugin image loader, chosen by the "tablewiz"
    // key and an id.
    super(ASAPluginImageLoader.getImage("tablewiz", 1004));


    // controls in "enclosing panel"
    primaryKeyTextMultiLineLabel = new ASAMultiLineLabel(Support.getString("TABLE_WIZ_SENT_PRIMARY_KEY"));
    // Arguments follow GridBagConstraints order: column 1, row 0, width 0 (REMAINDER, so it spans
    // the rest of the row) and height 1, then the weights, anchor, fill, insets and padding.
    add(primaryKeyTextMultiLineLabel, 1, 0, 0, 1,
        1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
        ASAGOConstants.INSETS, 0, 0);
    primaryKeyCheckBox = new ASACheckBox(Support.getString("TABLE_WIZ_CHKB_PRIMARY_KEY"));
    // Zero weight and NONE fill keep the check box at its natural size, anchored left.
    add(primaryKeyCheckBox, 1, 1, 0, 1,
        0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
        ASAGOConstants.INSETS, 0, 0);

    // panel with controls
    ASABaseGridBagPanel panel =
      new ASABaseGridBagPanel(ASAGOConstants.INSETS_NONE);

    // controls in panel
    nameTextField = new ASATextField();
    nameTextField.setColumns(40);
    nameTextLabel = new ASALabel(Support.getString("TABLE_WIZ_SNCM_PKEY_NAME"));
    nameTextLabel.setLabelFor(nameTextField);
    // In the nested panel, every control sits in column 0 of its own row, from 0 to 8, so they
    // stack in the order they are added.
    panel.add(nameTextLabel, 0, 0, 0, 1,
        0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
        ASAGOConstants.INSETS_LAST, 0, 0);
    panel.add(nameTextField, 0, 1, 0, 1,
        1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
        ASAGOConstants.INSETS, 0, 0);
    // Starts with no text, and nothing in this constructor fills it.
    noteTextMultiLineLabel = new ASAMultiLineLabel();
    panel.add(noteTextMultiLineLabel, 0, 2, 0, 1,
        1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
        ASAGOConstants.INSETS, 0, 0);

    clusteredTextMultiLineLabel =
      new ASAMultiLineLabel(Support.getString("TABLE_WIZ_SENT_CLUSTERED"));
    clusteredCheckBox =
      new ASACheckBox(Support.getString("TABLE_WIZ_CHKB_CLUSTERED"));
    panel.add(clusteredTextMultiLineLabel, 0, 3, 0, 1,
        1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
        ASAGOConstants.INSETS, 0, 0);
    panel.add(clusteredCheckBox, 0, 4, 0, 1,
        0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
        ASAGOConstants.INSETS, 0, 0);

    clusteringUnsupportedTextMultiLineLabel =
      new ASAMultiLineLabel(Support.getString("TABLE_WIZ_NOTE_CLUSTERING_NOT_SUPPORTED"));
    panel.add(clusteringUnsupportedTextMultiLineLabel, 0, 5, 0, 1,
        1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
        ASAGOConstants.INSETS, 0, 0);


    maximumHashSizeTextMultiLineLabel =
      new ASAMultiLineLabel(Support.getString("TABLE_WIZ_SENT_MAX_HASH_SIZE"));
    maximumHashSizeSpinBox = new ASASpinBox();
    // A minimum of 1 keeps the hash size positive; no maximum is set here.
    maximumHashSizeSpinBox.setMinimum(1);
    maximumHashSizeSpinBox.setPreferredWidthToDigits(2);
    maximumHashSizeTextLabel =
      new ASALabel(Support.getString("TABLE_WIZ_QUEM_MAX_HASH_SIZE"));
    // The label points at the spin box's inner text field, the part that takes typed input.
    maximumHashSizeTextLabel.setLabelFor(
        maximumHashSizeSpinBox.getTextField());
    panel.add(maximumHashSizeTextMultiLineLabel, 0, 6, 0, 1,
        1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
        ASAGOConstants.INSETS, 0, 0);
    panel.add(maximumHashSizeTextLabel, 0, 7, 0, 1,
        0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
        ASAGOConstants.INSETS, 0, 0);
    // This is the last row of the nested panel. The panel then goes in row 2 of the page, under
    // the check box, and glue in row 3 takes up the spare height.
    panel.add(maximumHashSizeSpinBox, 0, 8, 0, 1,
        0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
        ASAGOConstants.INSETS, 0, 0);

    // add panel to "enclosing panel"
    add(panel, 1, 2, 0, 1,
        1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
        ASAGOConstants.INSETS_INDENT_NONE, 0, 0);

    // glue to take up the rest of the room vertically
    add(Box.createGlue(), 1, 3, 0, 1,
        1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
        ASAGOConstants.INSETS_NONE, 0, 0);
  }

}
