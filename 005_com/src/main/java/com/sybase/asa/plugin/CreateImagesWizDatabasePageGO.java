/*
 * Builds a wizard page whose only input is a single-selection list of databases, shown with Name,
 * User, Server and Computer columns under a caption linked to the list. The list is kept in a
 * package-private field for classes in the same package.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.asa.ASAMultiListColumnInfo;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.JLabel;
import javax.swing.ListSelectionModel;

class CreateImagesWizDatabasePageGO extends ASAWizardPanel {

    // Database MultiList.
    ASAMultiList databasesMultiList;

    CreateImagesWizDatabasePageGO() {
        super(ASAPluginImageLoader.getImage("backupimageswiz",
                1004));
        // Each column takes a heading string and a tooltip string. Column 0 is later marked to
        // carry icon-and-text data.
        ASAMultiListColumnInfo[] columns = new ASAMultiListColumnInfo[4];
        columns[0] = new ASAMultiListColumnInfo(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP"));
        columns[1] = new ASAMultiListColumnInfo(Support.getString("TBLH_USER"), Support.getString("TBLH_USER_TTIP"));
        columns[2] = new ASAMultiListColumnInfo(Support.getString("TBLH_SERVER"), Support.getString("TBLH_SERVER_TTIP"));
        columns[3] = new ASAMultiListColumnInfo(Support.getString("TBLH_COMPUTER"), Support.getString("TBLH_COMPUTER_TTIP"));
        databasesMultiList = new ASAMultiList(columns);
        // Single selection means at most one database row can be chosen at a time.
        databasesMultiList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        databasesMultiList.setColumnHasIconTextData(0, true);
        databasesMultiList.getScrollPane().setPreferredSize(
                new Dimension(400, 100));
        JLabel selectADatabaseLabel = new ASALabel(Support.getString("IMAGES_WIZ_QUEM_DATABASE"));
        selectADatabaseLabel.setLabelFor(databasesMultiList);
        add(selectADatabaseLabel, 1, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        // The list's scroll pane is added rather than the list. With both weights at 1.0 and fill
        // BOTH, it takes all spare room on the page.
        add(databasesMultiList.getScrollPane(), 1, 1, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);
    }
}
