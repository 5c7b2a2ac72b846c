/*
 * Lays out, in a grid-bag panel, the controls for a statistic's general property page: an icon and
 * a name on the first row, a fixed type caption, a description, and a graph check box, with
 * full-width separators between these groups. The constructor only places the controls. The icon,
 * name and description labels and the check box stay in package-visible fields with no content or
 * state set here, so code that fills them must run after construction.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiLineLabel;
import com.sybase.asa.ASASeparator;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * <p>This is the "GO" class which represents the UI
 * controls on the General page of the Statistic Properties dialog.<p>
 *
 * @see ASAGridBagPanel
 */
class StatisticPropGeneralPageGO extends ASAGridBagPanel {

   //--------------------------------------------------------------------------
   // Instance variables

   ASALabel statisticIconLabel = new ASALabel();
   ASALabel statisticNameLabel = new ASALabel();
   ASAMultiLineLabel descriptionMultiLineLabel;
   ASACheckBox graphCheckBox;

   //--------------------------------------------------------------------------
   // Constructors

   /**
    * <p>Creates a new instance of StatisticPropGeneralPageGO.</p>
    */
   StatisticPropGeneralPageGO() {
      super();

      // 1st row
      add(statisticIconLabel,
         0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
         GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
      add(statisticNameLabel,
         1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
         GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);

      // 2nd row
      ASASeparator separator1 = new ASASeparator();
      // A grid width of 0 is GridBagConstraints.REMAINDER, so each separator starts in column 0
      // and spans to the end of its row.
      add(separator1,
         0, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
         GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

      // 3rd row
      ASALabel typeLabel = new ASALabel(Support.getString("LABC_TYPE"));
      // The type value comes from a fixed resource string, so it reads the same for every
      // statistic shown.
      ASALabel typeValueLabel = new ASALabel(Support.getString("LABL_STATISTIC"));
      add(typeLabel,
         0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
         GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
      add(typeValueLabel,
         1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
         GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);

      // 4th row
      ASASeparator separator2 = new ASASeparator();
      add(separator2,
         0, 3, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
         GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

      // 5th row
      ASALabel descriptionLabel
         = new ASALabel(Support.getString("LABC_DESCRIPTION"));
      descriptionMultiLineLabel = new ASAMultiLineLabel();
      descriptionMultiLineLabel.setColumns(35);
      // NORTHWEST keeps the caption level with the first line of the description when that text
      // runs to several lines.
      add(descriptionLabel,
         0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
         GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
      // Its weightx of 1.0 and horizontal fill let the description take extra width when the panel
      // grows.
      add(descriptionMultiLineLabel,
         1, 4, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
         GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

      // 6th row
      ASASeparator separator3 = new ASASeparator();
      add(separator3,
         0, 5, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
         GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

      // 7th row and 8th row
      graphCheckBox = new ASACheckBox(Support.getString("STATISTIC_PROP_CHKB_GRAPH"));
      add(graphCheckBox,
         0, 6, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
         GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
      // The 250 by 100 rigid area runs from column 1 to the row's end and reserves blank space
      // under the check box.
      Component rigid = Box.createRigidArea(new Dimension(250, 100));
      add(rigid,
         1, 7, 0, 1, 0.0, 0.0, GridBagConstraints.CENTER,
         GridBagConstraints.NONE, ASAGOConstants.INSETS_NONE, 0, 0);
      // The glue in the last row has weights of 1.0 and fills both ways, so it absorbs leftover
      // space and the rows above stay packed at the top.
      add(Box.createGlue(),
         0, 8, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER,
         GridBagConstraints.BOTH, ASAGOConstants.INSETS_NONE, 0, 0);
   }
   
}    //-- end of class StatisticPropGeneralPageGO
