/*
 * Lays out a connection settings page as one outer grid, built from top to bottom. Row 0 is a
 * heading and row 1 holds the protocol choices. Rows 2 to 4 are caption/field pairs in four
 * columns: host and port, proxy host and proxy port, URL suffix and HTTP version. Rows 5 and 6
 * hold titled panels for automatic connection and for security, rows 7 and 8 hold a full-width
 * advanced field, and row 9 holds glue. The constructor only creates and places controls. It adds
 * no listeners and no combo box items, so enabling, filling and reading the package-visible fields
 * is left to other code in the package. The same add argument order is used throughout: grid x,
 * grid y, width, height, weight x, weight y, anchor, fill, insets, pad x, pad y. A width of 0 is
 * GridBagConstraints.REMAINDER, which means "span to the end of the row".
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASABaseTitledGridBagPanel;
import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASAIntegerTextField;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASATextField;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Package-private fields hold every control that later code may need, including some captions.
 * Captions that only label a field are kept as constructor locals.
 */
class MobiLinkUserPropConnectionPageGO extends ASAGridBagPanel {

    // protocol
    ASARadioButton tcpipRadioButton;
    /**
     * These three buttons and tcpipRadioButton are registered together in one button group by the
     * constructor.
     */
    ASARadioButton httpRadioButton;
    ASARadioButton httpsRadioButton;
    ASARadioButton httpsFipsRadioButton;
    /**
     * The check box is kept outside the protocol button group, so its state is independent of
     * which protocol button is selected.
     */
    ASACheckBox activeSyncCheckBox;

    ASATextField hostTextField;
    ASAIntegerTextField portTextField;

    /**
     * The proxy, URL suffix and HTTP version captions are kept as fields, unlike the host and port
     * captions, so they stay reachable together with their inputs after construction.
     */
    ASALabel proxyHostTextLabel;
    ASATextField proxyHostTextField;

    ASALabel proxyPortTextLabel;
    ASAIntegerTextField proxyPortTextField;

    ASALabel urlSuffixTextLabel;
    ASATextField urlSuffixTextField;

    ASALabel httpVersionTextLabel;
    /**
     * The constructor creates this combo box empty; nothing in this class adds its choices.
     */
    ASAComboBox httpVersionComboBox;

    // automatic connection advanced
    ASABaseTitledGridBagPanel automaticConnectionPanel;

    /**
     * The network name, connect timeout and leave-open controls all go into
     * automaticConnectionPanel rather than the outer grid.
     */
    ASALabel networkNameTextLabel;
    ASATextField networkNameTextField;

    ASALabel connectTimeoutTextLabel;
    ASAIntegerTextField connectTimeoutTextField;

    ASALabel leaveOpenTextLabel;
    /**
     * Also created empty here, like httpVersionComboBox.
     */
    ASAComboBox leaveOpenComboBox;

    // security
    ASACheckBox enableSecurityCheckBox;

    // security options
    ASARadioButton ellipticCurvesRadioButton;
    /**
     * The three key-type buttons form a second button group, separate from the protocol group, so
     * a choice in one group does not clear the other.
     */
    ASARadioButton rsaRadioButton;
    ASARadioButton rsaFipsRadioButton;

    /**
     * The four certificate caption/field pairs are laid out two per row in a nested panel below
     * the security check box.
     */
    ASALabel certificateCompanyTextLabel;
    ASATextField certificateCompanyTextField;

    ASALabel certificateUnitTextLabel;
    ASATextField certificateUnitTextField;

    ASALabel certificateNameTextLabel;
    ASATextField certificateNameTextField;

    ASALabel trustedCertificatesTextLabel;
    ASATextField trustedCertificatesTextField;

    // other
    ASATextField advancedTextField;

    /**
     * The row numbers used below (0 through 9) set the vertical order of the page. Columns 0 to 3
     * of the outer grid are shared by the caption/field pairs, so the pairs in rows 2 to 4 line up
     * with each other.
     */
    MobiLinkUserPropConnectionPageGO() {

        // protocol
        add(new ASALabel(Support.getString("MLUSER_PROP_SENC_CONNECTION")),
                0, 0,
                0, 1,
                0, 0,
                java.awt.GridBagConstraints.WEST,
                0,
                ASAGOConstants.INSETS,
                0, 0);
        // The heading above it spans the whole of row 0 (width 0, REMAINDER). This caption starts
        // row 1 in column 0, the same column as the later captions.
        add(new ASALabel(Support.getString("LABC_PROTOCOL")),
                0, 1,
                1, 1,
                0, 0,
                java.awt.GridBagConstraints.WEST,
                0,
                ASAGOConstants.INSETS,
                0, 0);

        // Putting the protocol choices in a nested panel gives them their own columns, so their
        // widths do not disturb the host and port columns below.
        ASABaseGridBagPanel protocolPanel = new ASABaseGridBagPanel(
                ASAGOConstants.INSETS_NONE);

        tcpipRadioButton = new ASARadioButton(Support.getString("MLUSER_PROP_RADB_TCPIP"));
        httpRadioButton = new ASARadioButton(Support.getString("MLUSER_PROP_RADB_HTTP"));
        httpsRadioButton = new ASARadioButton(Support.getString("MLUSER_PROP_RADB_HTTPS"));
        httpsFipsRadioButton = new ASARadioButton(Support.getString("MLUSER_PROP_RADB_HTTPS_FIPS"));
        // The four protocol buttons are passed together to createButtonGroup.
        ASAButtonGroup.createButtonGroup(
                new ASARadioButton[]{
                    tcpipRadioButton,
                    httpRadioButton,
                    httpsRadioButton,
                    httpsFipsRadioButton});
        // This check box is added to the same row as the protocol buttons but is not passed to
        // createButtonGroup.
        activeSyncCheckBox = new ASACheckBox(Support.getString("MLUSER_PROP_CHKB_ACTIVESYNC"));

        protocolPanel.add(tcpipRadioButton,
                0, 0,
                1, 1,
                0, 0,
                java.awt.GridBagConstraints.WEST,
                0,
                ASAGOConstants.INSETS,
                0, 0);
        protocolPanel.add(httpRadioButton,
                1, 0,
                1, 1,
                0, 0,
                java.awt.GridBagConstraints.WEST,
                0,
                ASAGOConstants.INSETS,
                0, 0);
        protocolPanel.add(httpsRadioButton,
                2, 0,
                1, 1,
                0, 0,
                java.awt.GridBagConstraints.WEST,
                0,
                ASAGOConstants.INSETS,
                0, 0);
        protocolPanel.add(httpsFipsRadioButton,
                3, 0,
                1, 1,
                0, 0,
                java.awt.GridBagConstraints.WEST,
                0,
                ASAGOConstants.INSETS,
                0, 0);
        // Column 4 follows the four radio buttons in columns 0 to 3.
        protocolPanel.add(activeSyncCheckBox,
                4, 0,
                1, 1,
                0, 0,
                java.awt.GridBagConstraints.WEST,
                0,
                ASAGOConstants.INSETS,
                0, 0);
        // Weight x 1 on this glue, the only weighted cell in protocolPanel, gives it all the spare
        // width, so the buttons stay packed to the left.
        protocolPanel.add(Box.createGlue(),
                4, 0,
                0, 1,
                1, 0,
                java.awt.GridBagConstraints.CENTER,
                java.awt.GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS_NONE,
                0, 0);

        // Starting at column 1 with width 0 (REMAINDER), the protocol panel spans columns 1 to 3
        // of the outer grid, beside the caption in column 0.
        add(protocolPanel,
                1, 1,
                0, 1,
                1, 0,
                java.awt.GridBagConstraints.WEST,
                java.awt.GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS_NONE,
                0, 0);

        // The host field is placed in column 1 with weight x 1 and horizontal fill. Column 1
        // therefore takes the outer grid's spare width, while the port column stays narrow.
        hostTextField = new ASATextField();
        JLabel hostTextLabel = new ASALabel(Support.getString("MLUSER_PROP_LBCM_HOST"));
        hostTextLabel.setLabelFor(hostTextField);
        add(hostTextLabel,
                0, 2,
                1, 1,
                0, 0,
                java.awt.GridBagConstraints.WEST,
                0,
                ASAGOConstants.INSETS,
                0, 0);
        add(hostTextField,
                1, 2,
                1, 1,
                1, 0,
                java.awt.GridBagConstraints.WEST,
                java.awt.GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS,
                0, 0);

        portTextField = new ASAIntegerTextField();
        // The port field is sized by a digit count and gets no weight or fill, so it keeps that
        // width instead of stretching.
        portTextField.setPreferredWidthToDigits(6);
        // Aligns the port number to the left edge, the same way the text fields show their
        // content.
        portTextField.setHorizontalAlignment(JTextField.LEFT);
        JLabel portTextLabel = new ASALabel(Support.getString("MLUSER_PROP_LBCM_PORT"));
        portTextLabel.setLabelFor(portTextField);
        // Columns 2 and 3 of row 2 hold the port pair beside the host pair in columns 0 and 1.
        add(portTextLabel,
                2, 2,
                1, 1,
                0, 0,
                java.awt.GridBagConstraints.WEST,
                0,
                ASAGOConstants.INSETS,
                0, 0);
        add(portTextField,
                3, 2,
                1, 1,
                0, 0,
                java.awt.GridBagConstraints.WEST,
                0,
                ASAGOConstants.INSETS,
                0, 0);

        proxyHostTextField = new ASATextField();
        // 150 is only the preferred width; this field also has weight x 1 and horizontal fill in
        // column 1, so it can grow.
        proxyHostTextField.setPreferredWidth(150);

        proxyHostTextLabel = new ASALabel(Support.getString("MLUSER_PROP_LBCM_PROXY_HOST"));
        proxyHostTextLabel.setLabelFor(proxyHostTextField);
        // Row 3 repeats the layout of row 2, so proxy host sits under host and proxy port sits
        // under port.
        add(proxyHostTextLabel,
                0, 3,
                1, 1,
                0, 0,
                java.awt.GridBagConstraints.WEST,
                0,
                ASAGOConstants.INSETS,
                0, 0);
        add(proxyHostTextField,
                1, 3,
                1, 1,
                1, 0,
                java.awt.GridBagConstraints.WEST,
                java.awt.GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS,
                0, 0);

        // Sized and aligned the same way as portTextField, so both port fields have the same width
        // in column 3.
        proxyPortTextField = new ASAIntegerTextField();
        proxyPortTextField.setPreferredWidthToDigits(6);
        proxyPortTextField.setHorizontalAlignment(JTextField.LEFT);

        proxyPortTextLabel = new ASALabel(Support.getString("MLUSER_PROP_LBCM_PROXY_PORT"));
        proxyPortTextLabel.setLabelFor(proxyPortTextField);
        add(proxyPortTextLabel,
                2, 3,
                1, 1,
                0, 0,
                java.awt.GridBagConstraints.WEST,
                0,
                ASAGOConstants.INSETS,
                0, 0);
        add(proxyPortTextField,
                3, 3,
                1, 1,
                0, 0,
                java.awt.GridBagConstraints.WEST,
                0,
                ASAGOConstants.INSETS,
                0, 0);

        // The URL suffix uses column 1 of row 4 and stretches there, like the host field.
        urlSuffixTextField = new ASATextField();

        urlSuffixTextLabel = new ASALabel(Support.getString("MLUSER_PROP_LBCM_URL_SUFFIX"));
        urlSuffixTextLabel.setLabelFor(urlSuffixTextField);
        add(urlSuffixTextLabel,
                0, 4,
                1, 1,
                0, 0,
                java.awt.GridBagConstraints.WEST,
                0,
                ASAGOConstants.INSETS,
                0, 0);
        add(urlSuffixTextField,
                1, 4,
                1, 1,
                1, 0,
                java.awt.GridBagConstraints.WEST,
                java.awt.GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS,
                0, 0);

        // The HTTP version combo box goes into column 3 of row 4, under the two port fields, with
        // no fill.
        httpVersionComboBox = new ASAComboBox();

        httpVersionTextLabel = new ASALabel(Support.getString("MLUSER_PROP_LBCM_HTTP_VERSION"));
        httpVersionTextLabel.setLabelFor(httpVersionComboBox);
        add(httpVersionTextLabel,
                2, 4,
                1, 1,
                0, 0,
                java.awt.GridBagConstraints.WEST,
                0,
                ASAGOConstants.INSETS,
                0, 0);
        add(httpVersionComboBox,
                3, 4,
                1, 1,
                0, 0,
                java.awt.GridBagConstraints.WEST,
                0,
                ASAGOConstants.INSETS,
                0, 0);

        // automatic connection advanced
        automaticConnectionPanel = new ASABaseTitledGridBagPanel(
                Support.getString("TPNL_AUTOMATIC_CONNECTION"));

        // 100 is a starting width; the field's 0.5 weight below is what lets it grow.
        networkNameTextField = new ASATextField();
        networkNameTextField.setPreferredWidth(100);

        networkNameTextLabel = new ASALabel(Support.getString("MLUSER_PROP_LBCM_NETWORK_NAME"));
        networkNameTextLabel.setLabelFor(networkNameTextField);
        automaticConnectionPanel.add(networkNameTextLabel,
                0, 0,
                1, 1,
                0, 0,
                java.awt.GridBagConstraints.WEST,
                0,
                ASAGOConstants.INSETS,
                0, 0);
        // Weight x 0.5 is the only non-zero weight in this panel. GridBagLayout shares spare width
        // in proportion to weights, so this single weight takes all of it, just as 1 would.
        automaticConnectionPanel.add(networkNameTextField,
                1, 0,
                1, 1,
                0.5, 0,
                java.awt.GridBagConstraints.WEST,
                java.awt.GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS,
                0, 0);

        connectTimeoutTextField = new ASAIntegerTextField();
        // The timeout field is sized to four digits and has no fill, so it stays fixed in column
        // 3.
        connectTimeoutTextField.setPreferredWidthToDigits(4);

        connectTimeoutTextLabel = new ASALabel(Support.getString("MLUSER_PROP_LBCM_NETWORK_CONNECT_TIMEOUT"));
        connectTimeoutTextLabel.setLabelFor(connectTimeoutTextField);
        automaticConnectionPanel.add(connectTimeoutTextLabel,
                2, 0,
                1, 1,
                0, 0,
                java.awt.GridBagConstraints.WEST,
                0,
                ASAGOConstants.INSETS,
                0, 0);
        automaticConnectionPanel.add(connectTimeoutTextField,
                3, 0,
                1, 1,
                0, 0,
                java.awt.GridBagConstraints.WEST,
                0,
                ASAGOConstants.INSETS,
                0, 0);

        // Created empty, like the HTTP version combo box.
        leaveOpenComboBox = new ASAComboBox();

        leaveOpenTextLabel = new ASALabel(Support.getString("MLUSER_PROP_LBCM_LEAVE_OPEN"));
        leaveOpenTextLabel.setLabelFor(leaveOpenComboBox);
        automaticConnectionPanel.add(leaveOpenTextLabel,
                4, 0,
                1, 1,
                0, 0,
                java.awt.GridBagConstraints.WEST,
                0,
                ASAGOConstants.INSETS,
                0, 0);
        // Columns 0 to 5 of this panel hold its three caption/control pairs side by side on one
        // row.
        automaticConnectionPanel.add(leaveOpenComboBox,
                5, 0,
                1, 1,
                0, 0,
                java.awt.GridBagConstraints.WEST,
                0,
                ASAGOConstants.INSETS,
                0, 0);

        // Column 0, width 0 (REMAINDER) and horizontal fill make the automatic connection panel
        // span the full width of the outer grid in row 5.
        add(automaticConnectionPanel, 0, 5, 0, 1, 1, 0, java.awt.GridBagConstraints.WEST, java.awt.GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        // security
        ASABaseTitledGridBagPanel securityPanel = new ASABaseTitledGridBagPanel(
                Support.getString("TPNL_SECURITY"));

        // The check box takes column 0 of row 0 in the security panel, with the key-type buttons
        // to its right.
        enableSecurityCheckBox = new ASACheckBox(Support.getString("MLUSER_PROP_CHKC_ENABLE_CERTICOM_SECURITY"));
        securityPanel.add(enableSecurityCheckBox,
                0, 0,
                1, 1,
                0, 0,
                java.awt.GridBagConstraints.WEST,
                0,
                ASAGOConstants.INSETS_LAST,
                0, 0);

        // security options
        ASABaseGridBagPanel securityOptionsPanel = new ASABaseGridBagPanel(
                ASAGOConstants.INSETS_NONE);

        // These buttons go into their own nested panel, so they do not share columns with the
        // certificate fields below.
        ellipticCurvesRadioButton = new ASARadioButton(
                Support.getString("MLUSER_PROP_RADB_ELLIPTIC_CURVES"));
        rsaRadioButton = new ASARadioButton(
                Support.getString("MLUSER_PROP_RADB_RSA"));
        rsaFipsRadioButton = new ASARadioButton(
                Support.getString("MLUSER_PROP_RADB_RSA_FIPS"));
        // A separate group from the protocol buttons: one of these three can be selected while one
        // protocol button is also selected.
        ASAButtonGroup.createButtonGroup(
                new ASARadioButton[]{
                    ellipticCurvesRadioButton,
                    rsaRadioButton,
                    rsaFipsRadioButton});

        securityOptionsPanel.add(ellipticCurvesRadioButton,
                0, 0,
                1, 1,
                0, 0,
                java.awt.GridBagConstraints.WEST,
                0,
                ASAGOConstants.INSETS_LAST,
                0, 0);
        securityOptionsPanel.add(rsaRadioButton,
                1, 0,
                1, 1,
                0, 0,
                java.awt.GridBagConstraints.WEST,
                0,
                ASAGOConstants.INSETS_LAST,
                0, 0);
        securityOptionsPanel.add(rsaFipsRadioButton,
                2, 0,
                1, 1,
                0, 0,
                java.awt.GridBagConstraints.WEST,
                0,
                ASAGOConstants.INSETS_LAST,
                0, 0);
        // Weight x 1 on the glue, the only weighted cell here, pushes the three buttons to the
        // left.
        securityOptionsPanel.add(Box.createGlue(),
                2, 0,
                0, 1,
                1, 0,
                java.awt.GridBagConstraints.CENTER,
                java.awt.GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS_NONE,
                0, 0);

        // Starting at column 1 with REMAINDER width places the options beside the check box and
        // lets them fill the rest of the row.
        securityPanel.add(securityOptionsPanel,
                1, 0,
                0, 1,
                1, 0,
                java.awt.GridBagConstraints.WEST,
                java.awt.GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS_NONE,
                0, 0);

        // Two rows of two caption/field pairs: company and unit on row 0, name and trusted
        // certificates on row 1.
        ASABaseGridBagPanel certPanel = new ASABaseGridBagPanel(
                ASAGOConstants.INSETS_NONE);

        certificateCompanyTextField = new ASATextField();

        certificateCompanyTextLabel = new ASALabel(Support.getString("MLUSER_PROP_LBCM_CERTIFICATE_COMPANY"));
        certificateCompanyTextLabel.setLabelFor(certificateCompanyTextField);
        certPanel.add(certificateCompanyTextLabel,
                0, 0,
                1, 1,
                0, 0,
                java.awt.GridBagConstraints.WEST,
                0,
                ASAGOConstants.INSETS_LAST,
                0, 0);
        // Field columns 1 and 3 both have weight x 1, so spare width is split equally between
        // them, for example 100 extra pixels becomes 50 and 50.
        certPanel.add(certificateCompanyTextField,
                1, 0,
                1, 1,
                1, 0,
                java.awt.GridBagConstraints.WEST,
                java.awt.GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS_LAST,
                0, 0);

        certificateUnitTextField = new ASATextField();

        certificateUnitTextLabel = new ASALabel(Support.getString("MLUSER_PROP_LBCM_CERTIFICATE_UNIT"));
        certificateUnitTextLabel.setLabelFor(certificateUnitTextField);
        certPanel.add(certificateUnitTextLabel,
                2, 0,
                1, 1,
                0, 0,
                java.awt.GridBagConstraints.WEST,
                0,
                ASAGOConstants.INSETS,
                0, 0);
        // Column 3 with weight x 1 pairs with column 1 to share spare width.
        certPanel.add(certificateUnitTextField,
                3, 0,
                1, 1,
                1, 0,
                java.awt.GridBagConstraints.WEST,
                java.awt.GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS,
                0, 0);

        certificateNameTextField = new ASATextField();

        certificateNameTextLabel = new ASALabel(Support.getString("MLUSER_PROP_LBCM_CERTIFICATE_NAME"));
        certificateNameTextLabel.setLabelFor(certificateNameTextField);
        certPanel.add(certificateNameTextLabel,
                0, 1,
                1, 1,
                0, 0,
                java.awt.GridBagConstraints.WEST,
                0,
                ASAGOConstants.INSETS,
                0, 0);
        // Row 1 reuses columns 0 and 1, so the name field lines up under the company field.
        certPanel.add(certificateNameTextField,
                1, 1,
                1, 1,
                1, 0,
                java.awt.GridBagConstraints.WEST,
                java.awt.GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS,
                0, 0);

        trustedCertificatesTextField = new ASATextField();

        trustedCertificatesTextLabel = new ASALabel(Support.getString("MLUSER_PROP_LBCM_TRUSTED_CERTIFICATES"));
        trustedCertificatesTextLabel.setLabelFor(trustedCertificatesTextField);
        certPanel.add(trustedCertificatesTextLabel,
                2, 1,
                1, 1,
                0, 0,
                java.awt.GridBagConstraints.WEST,
                0,
                ASAGOConstants.INSETS,
                0, 0);
        // Column 3 of row 1 puts the trusted certificates field under the unit field.
        certPanel.add(trustedCertificatesTextField,
                3, 1,
                1, 1,
                1, 0,
                java.awt.GridBagConstraints.WEST,
                java.awt.GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS,
                0, 0);

        // Row 1 with REMAINDER width places the certificate grid under the check box row, across
        // the whole security panel.
        securityPanel.add(certPanel,
                0, 1,
                0, 1,
                1, 0,
                java.awt.GridBagConstraints.WEST,
                java.awt.GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS_INDENT_NONE,
                0, 0);

        // Row 6, full width, below the automatic connection panel in row 5.
        add(securityPanel,
                0, 6,
                0, 1,
                1, 0,
                java.awt.GridBagConstraints.WEST,
                java.awt.GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS,
                0, 0);

        // other
        advancedTextField = new ASATextField();

        // The advanced caption spans row 7 on its own, and its field goes on row 8 at full width
        // instead of sitting beside the caption.
        JLabel advancedTextLabel = new ASALabel(Support.getString("MLUSER_PROP_LBCM_ADVANCED"));
        advancedTextLabel.setLabelFor(advancedTextField);
        add(advancedTextLabel,
                0, 7,
                0, 1,
                0, 0,
                java.awt.GridBagConstraints.WEST,
                0,
                ASAGOConstants.INSETS,
                0, 0);
        // Horizontal fill with weight x 1 lets this field stretch across the whole page.
        add(advancedTextField,
                0, 8,
                0, 1,
                1, 0,
                java.awt.GridBagConstraints.WEST,
                java.awt.GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS,
                0, 0);

        // Glue in row 9 with both weights 1 and BOTH fill takes all spare height, so rows 0 to 8
        // keep their preferred heights at the top.
        add(
                Box.createGlue(),
                0, 9,
                0, 1,
                1, 1,
                java.awt.GridBagConstraints.CENTER,
                java.awt.GridBagConstraints.BOTH,
                ASAGOConstants.INSETS_NONE,
                0, 0);
    }
}
