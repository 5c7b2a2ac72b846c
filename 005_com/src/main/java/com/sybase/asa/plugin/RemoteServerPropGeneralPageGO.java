/*
 * Lays out a general property page for one remote server: an icon and name header, type and
 * read-only rows, a titled server-class group with a server-type combo box and ODBC/JDBC radio
 * buttons, a connection-information field and a test-connection button. The constructor only
 * creates widgets and places them on grid rows 0 through 9; it sets no values and attaches no
 * listeners. The package-visible fields are the only handles to the widgets whose contents change.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASABaseTitledGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASASeparator;
import com.sybase.asa.ASATextField;
import com.sybase.asa.ASATextUserData;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.JLabel;

/**
 * Each row is placed with the inherited add method, and the last row holds glue that takes up the
 * leftover space.
 */
class RemoteServerPropGeneralPageGO extends ASAGridBagPanel {

    /**
     * Created empty by the constructor; no name text is set here.
     */
    ASALabel              remoteServerNameLabel;
    /**
     * Left blank by the constructor; it sits beside the read-only caption in row 3.
     */
    ASALabel              readOnlyLabel;
    /**
     * Each entry pairs a localized label with a Byte code, so the selected item's user data
     * carries the server-type code rather than the text.
     */
    ASAComboBox           serverTypeComboBox;
    ASARadioButton        odbcRadioButton;
    /**
     * Grouped with odbcRadioButton so only one of the two can be selected; the constructor selects
     * neither.
     */
    ASARadioButton        jdbcRadioButton;
    ASATextField          connectionInfoTextField;
    ASAButton             testConnectionButton;

    RemoteServerPropGeneralPageGO() {
        ASALabel serverIconLabel = new ASALabel(ASAPluginImageLoader.getImageIcon("remserver", 1002));
        remoteServerNameLabel = new ASALabel();

        // The arguments give column, row, cell span, weights, anchor, fill, insets and internal
        // padding, as in GridBagConstraints; the icon goes at column 0, row 0, with no stretch.
        add(serverIconLabel,
            0, 0, 1, 1,
            0, 0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS,
            0, 0);

        add(remoteServerNameLabel,
            1, 0, 1, 1,
            0, 0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS,
            0, 0);

        // A REMAINDER width makes the separator span every column of row 1, and HORIZONTAL fill
        // draws it across the full width.
        add(new ASASeparator(),
            0, 1, GridBagConstraints.REMAINDER, 1,
            0, 0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS,
            0, 0);

        ASALabel typeLabel = new ASALabel(Support.getString(
            "LABC_TYPE"));
        ASALabel remoteServerLabel = new ASALabel(Support.getString(
            "LABL_REMOTE_SERVER"));

        add(typeLabel,
            0, 2, 1, 1,
            0, 0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);

        add(remoteServerLabel,
            1, 2, 1, 1,
            0, 0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS,
            0, 0);

        ASALabel readOnlyCaptionLabel = new ASALabel(Support.getString(
            "LABC_READ_ONLY"));
        readOnlyLabel = new ASALabel();

        add(readOnlyCaptionLabel,
            0, 3, 1, 1,
            0, 0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);

        add(readOnlyLabel,
            1, 3, 1, 1,
            0, 0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);

        add(new ASASeparator(),
            0, 4, GridBagConstraints.REMAINDER, 1,
            0, 0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS,
            0, 0);

        // The combo codes follow list order from 0 to 5, so the fourth entry carries 3 and the
        // last carries 5.
        ASABaseGridBagPanel serverClassPanel = new ASABaseTitledGridBagPanel(Support.getString(
            "REMSERVER_PROP_TPNL_SERVER_CLASS"));

        // server type, odbc/jdbc
        serverTypeComboBox = new ASAComboBox(new Object[] {
            new ASATextUserData(Support.getString(
            "REMSERVER_SRV_TYPE_SYBASE_ADAPTIVE_SERVER_ANYWHERE"),
            new Byte((byte) 0)),
            new ASATextUserData(Support.getString(
            "REMSERVER_SRV_TYPE_SYBASE_ADAPTIVE_SERVER_ENTERPRISE"),
            new Byte((byte) 1)),
            new ASATextUserData(Support.getString(
            "REMSERVER_SRV_TYPE_IBM_DB2"),
            new Byte((byte) 2)),
            new ASATextUserData(Support.getString(
            "REMSERVER_SRV_TYPE_MICROSOFT_SQL_SERVER"),
            new Byte((byte) 3)),
            new ASATextUserData(Support.getString(
            "REMSERVER_SRV_TYPE_ORACLE"),
            new Byte((byte) 4)),
            new ASATextUserData(Support.getString(
            "REMSERVER_SRV_TYPE_GENERIC"),
            new Byte((byte) 5)),
            });
        JLabel serverTypeLabel = new ASALabel(Support.getString(
            "REMSERVER_PROP_LBCM_SERVER_TYPE"));
        // Linking the label to the combo box lets the label's mnemonic move focus to the combo
        // box.
        serverTypeLabel.setLabelFor(serverTypeComboBox);
        serverClassPanel.add(serverTypeLabel,
                             0, 0, 1, 1,
                             0, 0,
                             GridBagConstraints.WEST, GridBagConstraints.NONE,
                             ASAGOConstants.INSETS_LAST,
                             0, 0);
        serverClassPanel.add(serverTypeComboBox,
                             1, 0, 1, 1,
                             0, 0,
                             GridBagConstraints.WEST, GridBagConstraints.NONE,
                             ASAGOConstants.INSETS_LAST,
                             0, 0);
        ASALabel connectionTypeLabel = new ASALabel(Support.getString(
            "LABC_CONNECTION_TYPE"));
        odbcRadioButton = new ASARadioButton(Support.getString(
            "REMSERVER_PROP_RADB_ODBC"));
        jdbcRadioButton = new ASARadioButton(Support.getString(
            "REMSERVER_PROP_RADB_JDBC"));
        // The group gives exclusive selection across both radio buttons.
        ASAButtonGroup.createButtonGroup(new ASARadioButton[] { odbcRadioButton,
                                                                jdbcRadioButton });
        serverClassPanel.add(connectionTypeLabel,
                             0, 1, 1, 1,
                             0, 0,
                             GridBagConstraints.WEST, GridBagConstraints.NONE,
                             ASAGOConstants.INSETS, 0, 0);
        // ODBC at row 1 and JDBC at row 2 share column 1, so they stack beside the caption in row
        // 1; their FIRST and LAST insets keep the pair close together.
        serverClassPanel.add(odbcRadioButton,
                             1, 1, 1, 1,
                             0, 0,
                             GridBagConstraints.WEST, GridBagConstraints.NONE,
                             ASAGOConstants.INSETS_FIRST,
                             0, 0);
        serverClassPanel.add(jdbcRadioButton,
                             1, 2, 1, 1,
                             0, 0,
                             GridBagConstraints.WEST, GridBagConstraints.NONE,
                             ASAGOConstants.INSETS_LAST,
                             0, 0);
        // This glue spans row 3 with weightx 1.0, so it absorbs spare width and holds the
        // server-class controls at the left of the titled panel.
        serverClassPanel.add(Box.createGlue(), 
            0, 3, GridBagConstraints.REMAINDER, 1,
            1.0, 0,
            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, 
            ASAGOConstants.INSETS_NONE, 0, 0);
        // Row 5 with weightx 1.0 and HORIZONTAL fill stretches the titled group across the page.
        add(serverClassPanel,
            0, 5, GridBagConstraints.REMAINDER, 1, 
            1.0, 0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
            ASAGOConstants.INSETS, 0, 0);

        // A nested panel with no insets of its own keeps the label and field on one row while the
        // field takes all spare width.
        ASABaseGridBagPanel connectionInfoPanel = new ASABaseGridBagPanel(
            ASAGOConstants.INSETS_NONE);

        connectionInfoTextField = new ASATextField();
        // 250 sets only the starting width; the weightx of 1.0 given below lets the field grow
        // beyond it.
        connectionInfoTextField.setPreferredWidth(250);
        JLabel connectionInfoLabel = new ASALabel(Support.getString(
            "REMSERVER_PROP_LBCM_CONNECTION_INFO"));
        // Linking the label to the field lets the label's mnemonic focus the text field.
        connectionInfoLabel.setLabelFor(connectionInfoTextField);
        connectionInfoPanel.add(connectionInfoLabel,
                   0, 0, 1, 1,
                   0, 0,
                   GridBagConstraints.WEST, GridBagConstraints.NONE,
                   ASAGOConstants.INSETS, 0, 0);
        connectionInfoPanel.add(connectionInfoTextField,
                   1, 0, 1, 1,
                   1.0, 0,
                   GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                   ASAGOConstants.INSETS, 0, 0);

        // INSETS_NONE here avoids doubling the spacing, because the label and field inside the
        // nested panel already carry INSETS.
        add(connectionInfoPanel,
            0, 6, GridBagConstraints.REMAINDER, 1,
            1.0, 0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS_NONE, 0, 0);

        add(new ASASeparator(),
            0, 7, GridBagConstraints.REMAINDER, 1,
            0, 0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        testConnectionButton = new ASAButton(Support.getString(
            "REMSERVER_PROP_BTTN_TEST_CONNECTION"));
        // The button spans the whole of row 8 but is anchored EAST with no fill, so it keeps its
        // own size at the right edge.
        add(testConnectionButton,
            0, 8, GridBagConstraints.REMAINDER, 1,
            0, 0,
            GridBagConstraints.EAST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);

        // With weights of 1.0 in both directions and BOTH fill, this last-row glue takes all
        // leftover space and keeps rows 0 through 8 packed at the top.
        add(Box.createGlue(),
            0, 9, GridBagConstraints.REMAINDER, 1,
            1.0, 1.0,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH, 
            ASAGOConstants.INSETS_NONE, 0, 0);
    }
}
