/*
 * Builds a dialog page that shows a grid of table columns with three narrow permission columns, a
 * label above it, a Details button below it and a legend at the bottom explaining the permission
 * abbreviations and icons. The constructor creates and lays out every widget in a single grid-bag
 * column, rows 0 to 3. The list and button are kept in package-visible fields, and this class adds
 * no rows or listeners to them.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASAIconTextData;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiColumnLabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.asa.ASAMultiListColumnInfo;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.JLabel;

class TableColumnPermissionsDialogPageGO extends ASAGridBagPanel {

  /**
   * Text shown after each icon in the legend.
   */
  private final static String STR_COLON = ":";

  /**
   * Column 0 holds the name as icon-and-text data; columns 1 to 3 hold the select, update and
   * references flags.
   */
  ASAMultiList columnsMultiList;
  ASAButton detailsButton;

  /* Constructor */
  TableColumnPermissionsDialogPageGO() {

    //
    // Create the widgets for the this panel
    //

    Object[][] perms = {
      { Support.getString("LABC_SELECT_ABBREV"),
        Support.getString("LABL_SELECT"),
        new ASAIconTextData( ASAPluginImageLoader.getImageIcon("permgrant",1004), STR_COLON),
        Support.getString("LABL_GRANT")
      },
      { Support.getString("LABC_UPDATE_ABBREV"),
        Support.getString("LABL_UPDATE"),
        new ASAIconTextData( ASAPluginImageLoader.getImageIcon("permwithgrant",1004), STR_COLON),
        Support.getString("LABL_WITH_GRANT_OPTION")
      },
      {
        Support.getString("LABC_REFERENCES_ABBREV"),
        Support.getString("LABL_REFERENCES"),
        null,
        null
      }
    };

    columnsMultiList = new ASAMultiList( new ASAMultiListColumnInfo[] {
        new ASAMultiListColumnInfo( Support.getString("TBLH_NAME"),
            Support.getString("TBLH_NAME_TTIP")),
        new ASAMultiListColumnInfo( Support.getString("TBLH_SELECT_ABBREV"),
            Support.getString("TBLH_SELECT_ABBREV_TTIP")),
        new ASAMultiListColumnInfo( Support.getString("TBLH_UPDATE_ABBREV"),
            Support.getString("TBLH_UPDATE_ABBREV_TTIP")),
        new ASAMultiListColumnInfo( Support.getString("TBLH_REFERENCES_ABBREV"),
            Support.getString("TBLH_REFERENCES_ABBREV_TTIP")),
      });


    columnsMultiList.setShowGrid(true);
    // Only the name column is flagged for icon-and-text data.
    columnsMultiList.setColumnHasIconTextData( 0, true);

    columnsMultiList.getScrollPane().setPreferredSize(new Dimension(200, 200));

    // Indexes 1 to 3 are the three permission columns, so each gets a fixed 24-pixel width, while
    // column 0 keeps its default width.
    for (int i=1 ; i<=3 ; i++ ) {
      columnsMultiList.setColumnWidth(i, 24);
    }

    JLabel permissionsLabel = new ASALabel( Support.getString("TABLE_COLUMN_PERMS_DLG_SNCM_PERMISSIONS") );
    permissionsLabel.setLabelFor(columnsMultiList);

    //
    // Add the widgets and layout the elements for the this panel
    //

    add( permissionsLabel, 0, 0, 1, 1,
              0.0, 0.0,
              GridBagConstraints.WEST,
              GridBagConstraints.NONE,
              ASAGOConstants.INSETS,
              0, 0);

    // This is the only component with nonzero weights and BOTH fill, so any extra dialog space
    // goes to the list.
    add( columnsMultiList.getScrollPane(), 0, 1, 1, 1,
              1.0, 1.0,
              GridBagConstraints.WEST,
              GridBagConstraints.BOTH,
              ASAGOConstants.INSETS,
              0, 0);

    detailsButton = new ASAButton( Support.getString("TABLE_COLUMN_PERMS_DLG_BTTN_DETAILS") );

    add( detailsButton, 0, 2, 1, 1,
              0.0, 0.0,
              GridBagConstraints.EAST,
              GridBagConstraints.NONE,
              ASAGOConstants.INSETS,
              0, 0);

    // Each legend row has four cells: abbreviation, full name, icon with colon, and icon meaning.
    // The references row leaves the last two cells null, because only two icons are explained.
    ASAMultiColumnLabel permLegend = new ASAMultiColumnLabel(perms);
    permLegend.setIntercellSpacing(new Dimension (5,0));
    // The three entries match the three gaps between the four legend columns; the extra 10 pixels
    // set the icon key apart from the permission names.
    permLegend.setExtraIntercolumnSpacing(new int[] { 0, 10, 0 });

    add( permLegend, 0, 3, 1, 1,
              0.0, 0.0,
              GridBagConstraints.WEST,
              GridBagConstraints.NONE,
              ASAGOConstants.INSETS,
              0, 0);
  }
}
