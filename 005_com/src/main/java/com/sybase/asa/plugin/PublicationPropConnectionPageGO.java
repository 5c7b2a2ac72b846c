/*
 * Builds a Swing property page of connection settings: the constructor creates every control,
 * keeps most in package-visible fields, and places them with a grid-bag layout, top to bottom. A
 * gridX/gridY cursor sets each cell, and nested panels (protocol, automatic connection, security,
 * curves, certificate) get their own grids. The arguments to each add call follow the order of
 * GridBagConstraints' full constructor, where a width of 0 equals GridBagConstraints.REMAINDER and
 * spans the rest of the row. The constructor only builds the layout: it sets no values and adds no
 * listeners.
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

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

class PublicationPropConnectionPageGO extends ASAGridBagPanel {

    // UI components.
    ASARadioButton tcpipRadioButton;
    ASARadioButton httpRadioButton;
    ASARadioButton httpsRadioButton;
    ASACheckBox activeSyncCheckBox;

    /**
     * Host, port, proxy, URL suffix and HTTP version controls fill rows 2 to 4 of the main grid,
     * in four columns: label, stretching field, second label, fixed-width field.
     */
    ASATextField hostTextField;
    ASAIntegerTextField portTextField;
    ASALabel proxyHostTextLabel;
    ASATextField proxyHostTextField;
    ASALabel proxyPortTextLabel;
    ASAIntegerTextField proxyPortTextField;
    ASALabel urlSuffixTextLabel;
    ASATextField urlSuffixTextField;
    ASALabel httpVersionTextLabel;
    ASAComboBox httpVersionComboBox;

    /**
     * Unlike the protocol, security, curves and certificate panels, which stay local to the
     * constructor, the automatic connection panel is kept in a field.
     */
    ASABaseTitledGridBagPanel automaticConnectionPanel;
    ASALabel networkNameTextLabel;
    ASATextField networkNameTextField;
    ASALabel connectTimeoutTextLabel;
    ASAIntegerTextField connectTimeoutTextField;
    ASALabel leaveOpenTextLabel;
    ASAComboBox leaveOpenComboBox;

    /**
     * These controls sit in the security panel: the check box and curve buttons on its row 0, and
     * the certificate fields in a nested two-row panel on its row 1.
     */
    ASACheckBox enableSecurityCheckBox;
    ASARadioButton ellipticCurvesRadioButton;
    ASARadioButton rsaRadioButton;
    ASALabel certificateCompanyTextLabel;
    ASATextField certificateCompanyTextField;
    ASALabel certificateUnitTextLabel;
    ASATextField certificateUnitTextField;
    ASALabel certificateNameTextLabel;
    ASATextField certificateNameTextField;
    ASALabel trustedCertificatesTextLabel;
    ASATextField trustedCertificatesTextField;

    /**
     * Free-text field given its own full-width row beneath its label.
     */
    ASATextField advancedTextField;


    /**
     * Builds the gridbag layout of the connection property page.
     */
    PublicationPropConnectionPageGO() {
        // gridY moves down one row after each row is complete, and gridX is reset to 0 at the
        // start of each row. So, tracing the increments, the main grid ends up with rows 0 to 9,
        // the last holding the vertical glue.
        int gridX = 0, gridY = 0;

        ASABaseGridBagPanel protocolPanel;

        // The heading takes row 0 and, with width 0, spans every column.
        add(new ASALabel(Support.getString("PUB_PROP_SENC_CONNECTION")), gridX, gridY++, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        
        add(new ASALabel(Support.getString("LABC_PROTOCOL")), gridX, gridY, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);

        // Column 1 puts the protocol panel to the right of its label on row 1.
        gridX = 1;
        
        protocolPanel = new ASABaseGridBagPanel(ASAGOConstants.INSETS_NONE);
        tcpipRadioButton = new ASARadioButton(Support.getString("PUB_PROP_RADB_TCPIP"));
        httpRadioButton = new ASARadioButton(Support.getString("PUB_PROP_RADB_HTTP"));
        httpsRadioButton = new ASARadioButton(Support.getString("PUB_PROP_RADB_HTTPS"));
        // Groups the three protocol radio buttons as one set. The ActiveSync check box is not in
        // that set and toggles on its own.
        ASAButtonGroup.createButtonGroup(new ASARadioButton[] { tcpipRadioButton, httpRadioButton, httpsRadioButton });
        activeSyncCheckBox = new ASACheckBox(Support.getString("PUB_PROP_CHKB_ACTIVESYNC"));

        // Protocol choices in a single row.
        protocolPanel.add(tcpipRadioButton, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        protocolPanel.add(httpRadioButton, 1, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        protocolPanel.add(httpsRadioButton, 2, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        protocolPanel.add(activeSyncCheckBox, 3, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        // Glue in column 4 takes the width-remainder and weightx 1, so all spare width in this row
        // goes to it. The buttons stay packed on the left.
        protocolPanel.add(Box.createGlue(), 4, 0, 0, 1, 1, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_NONE, 0, 0);
        // Placed at (1,1) with width 0, the panel spans columns 1 to 3 and stretches horizontally.
        add(protocolPanel, gridX, gridY++, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_NONE, 0, 0);

        gridX = 0;
        
        hostTextField = new ASATextField();
        JLabel hostTextLabel = new ASALabel(Support.getString("PUB_PROP_LBCM_HOST"));
        hostTextLabel.setLabelFor(hostTextField);
        add(hostTextLabel, gridX, gridY, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        ++gridX;
        
        // weightx 1 makes column 1 absorb the extra width of the main grid. The port label and
        // field in columns 2 and 3 keep their preferred size.
        add(hostTextField, gridX, gridY, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        ++gridX;
        
        portTextField = new ASAIntegerTextField();
        portTextField.setPreferredWidthToDigits(6);
        portTextField.setHorizontalAlignment(SwingConstants.LEFT);
        JLabel portTextLabel = new ASALabel(Support.getString("PUB_PROP_LBCM_PORT"));
        portTextLabel.setLabelFor(portTextField);
        add(portTextLabel, gridX, gridY, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        ++gridX;
        
        add(portTextField, gridX, gridY, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        // Row 2 is complete. Proxy settings follow on row 3 with the same four-column pattern.
        ++gridY;
        
        gridX = 0;

        proxyHostTextField = new ASATextField();
        proxyHostTextField.setPreferredWidth(150);
        proxyHostTextLabel = new ASALabel(Support.getString("PUB_PROP_LBCM_PROXY_HOST"));
        proxyHostTextLabel.setLabelFor(proxyHostTextField);
        add(proxyHostTextLabel, gridX, gridY, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        ++gridX;
        
        // Shares column 1 with the host field, so both widen together.
        add(proxyHostTextField, gridX, gridY, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        ++gridX;
        
        proxyPortTextField = new ASAIntegerTextField();
        proxyPortTextField.setPreferredWidthToDigits(6);
        proxyPortTextField.setHorizontalAlignment(SwingConstants.LEFT);
        proxyPortTextLabel = new ASALabel(Support.getString("PUB_PROP_LBCM_PROXY_PORT"));
        proxyPortTextLabel.setLabelFor(proxyPortTextField);
        add(proxyPortTextLabel, gridX, gridY, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        ++gridX;
        
        add(proxyPortTextField, gridX, gridY, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        ++gridY;
        
        gridX = 0;

        urlSuffixTextField = new ASATextField();
        urlSuffixTextLabel = new ASALabel(Support.getString("PUB_PROP_LBCM_URL_SUFFIX"));
        urlSuffixTextLabel.setLabelFor(urlSuffixTextField);
        add(urlSuffixTextLabel, gridX, gridY, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        ++gridX;
        
        // URL suffix and HTTP version fill row 4, the last four-column row of the main grid.
        add(urlSuffixTextField, gridX, gridY, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        ++gridX;
        
        httpVersionComboBox = new ASAComboBox();
        httpVersionTextLabel = new ASALabel(Support.getString("PUB_PROP_LBCM_HTTP_VERSION"));
        httpVersionTextLabel.setLabelFor(httpVersionComboBox);
        add(httpVersionTextLabel, gridX, gridY, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        ++gridX;
        
        add(httpVersionComboBox, gridX, gridY, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        ++gridY;
        // gridX now counts columns inside the automatic connection panel, all on that panel's row
        // 0 (columns 0 to 5).
        gridX = 0;

        // Sub-panels use their own grid coordinates.
        automaticConnectionPanel = new ASABaseTitledGridBagPanel(Support.getString("TPNL_AUTOMATIC_CONNECTION"));
        networkNameTextField = new ASATextField();
        networkNameTextField.setPreferredWidth(100);
        networkNameTextLabel = new ASALabel(Support.getString("PUB_PROP_LBCM_NETWORK_NAME"));
        networkNameTextLabel.setLabelFor(networkNameTextField);
        automaticConnectionPanel.add(networkNameTextLabel, gridX, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        ++gridX;
        
        // The only cell in this panel with a nonzero weightx. GridBagLayout gives it all spare
        // width whatever the value, so 0.5 acts the same as 1 here.
        automaticConnectionPanel.add(networkNameTextField, gridX, 0, 1, 1, 0.5, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        ++gridX;
        
        connectTimeoutTextField = new ASAIntegerTextField();
        connectTimeoutTextField.setPreferredWidthToDigits(4);
        connectTimeoutTextLabel = new ASALabel(Support.getString("PUB_PROP_LBCM_NETWORK_CONNECT_TIMEOUT"));
        connectTimeoutTextLabel.setLabelFor(connectTimeoutTextField);
        automaticConnectionPanel.add(connectTimeoutTextLabel, gridX, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        ++gridX;
        
        automaticConnectionPanel.add(connectTimeoutTextField, gridX, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        ++gridX;
        
        leaveOpenComboBox = new ASAComboBox();
        leaveOpenTextLabel = new ASALabel(Support.getString("PUB_PROP_LBCM_LEAVE_OPEN"));
        leaveOpenTextLabel.setLabelFor(leaveOpenComboBox);
        automaticConnectionPanel.add(leaveOpenTextLabel, gridX, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        ++gridX;
        
        automaticConnectionPanel.add(leaveOpenComboBox, gridX, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        // Resetting gridX places the panel at (0,5), spanning the full row. gridY then moves to 6.
        gridX = 0;
        add(automaticConnectionPanel, gridX, gridY++, 0, 1, 1.0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        // gridX is 0 here, so the check box lands at the security panel's (0,0).
        ASABaseGridBagPanel securityPanel = new ASABaseTitledGridBagPanel(Support.getString("TPNL_SECURITY"));
        enableSecurityCheckBox = new ASACheckBox(Support.getString("PUB_PROP_CHKC_ENABLE_CERTICOM_SECURITY"));
        securityPanel.add(enableSecurityCheckBox, gridX, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS_LAST, 0, 0);
        ++gridX;
        
        ASABaseGridBagPanel curvesPanel = new ASABaseGridBagPanel(ASAGOConstants.INSETS_NONE);
        ellipticCurvesRadioButton = new ASARadioButton(Support.getString("PUB_PROP_RADB_ELLIPTIC_CURVES"));
        rsaRadioButton = new ASARadioButton(Support.getString("PUB_PROP_RADB_RSA"));
        // The two key-type radio buttons form a set of their own, separate from the protocol
        // buttons.
        ASAButtonGroup.createButtonGroup(new ASARadioButton[] { ellipticCurvesRadioButton, rsaRadioButton });
        curvesPanel.add(ellipticCurvesRadioButton, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS_LAST, 0, 0);
        curvesPanel.add(rsaRadioButton, 1, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS_LAST, 0, 0);
        // Glue absorbs the spare width in the curves row so both radio buttons stay at the left.
        curvesPanel.add(Box.createGlue(), 2, 0, 0, 1, 1.0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_NONE, 0, 0);
        // The curves panel sits at (1,0) in the security panel, beside the check box, and spans
        // the rest of that row.
        securityPanel.add(curvesPanel, gridX, 0, 0, 1, 1.0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_NONE, 0, 0);

        gridX = 0;
        
        // A grid of two rows by four columns: company and unit on row 0, name and trusted
        // certificates on row 1. Both field columns (1 and 3) have weightx 1.0, so they share
        // spare width equally.
        ASABaseGridBagPanel certificatePanel = new ASABaseGridBagPanel(ASAGOConstants.INSETS_NONE);
        certificateCompanyTextField = new ASATextField();
        certificateCompanyTextLabel = new ASALabel(Support.getString("PUB_PROP_LBCM_CERTIFICATE_COMPANY"));
        certificateCompanyTextLabel.setLabelFor(certificateCompanyTextField);
        certificatePanel.add(certificateCompanyTextLabel, gridX, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS_LAST, 0, 0);
        ++gridX;
        
        certificatePanel.add(certificateCompanyTextField, gridX, 0, 1, 1, 1.0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_LAST, 0, 0);
        ++gridX;
        
        certificateUnitTextField = new ASATextField();
        certificateUnitTextLabel = new ASALabel(Support.getString("PUB_PROP_LBCM_CERTIFICATE_UNIT"));
        certificateUnitTextLabel.setLabelFor(certificateUnitTextField);
        certificatePanel.add(certificateUnitTextLabel, gridX, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        ++gridX;
        
        certificatePanel.add(certificateUnitTextField, gridX, 0, 1, 1, 1.0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        
        certificateNameTextField = new ASATextField();
        certificateNameTextLabel = new ASALabel(Support.getString("PUB_PROP_LBCM_CERTIFICATE_NAME"));
        certificateNameTextLabel.setLabelFor(certificateNameTextField);
        // The assignment inside the argument resets gridX to 0 and uses it as the column, starting
        // row 1 of the certificate panel.
        certificatePanel.add(certificateNameTextLabel, gridX = 0, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        ++gridX;
        
        certificatePanel.add(certificateNameTextField, gridX, 1, 1, 1, 1.0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        ++gridX;
        
        trustedCertificatesTextField = new ASATextField();
        trustedCertificatesTextLabel = new ASALabel(Support.getString("PUB_PROP_LBCM_TRUSTED_CERTIFICATES"));
        trustedCertificatesTextLabel.setLabelFor(trustedCertificatesTextField);
        certificatePanel.add(trustedCertificatesTextLabel, gridX, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        ++gridX;
        
        certificatePanel.add(trustedCertificatesTextField, gridX, 1, 1, 1, 1.0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        
        // Again the inline assignment resets gridX to 0. The certificate panel therefore goes on
        // row 1 of the security panel, full width, and every later main-grid cell starts at column
        // 0.
        securityPanel.add(certificatePanel, gridX = 0, 1, 0, 1, 1.0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_INDENT_NONE, 0, 0);
        
        // The security panel takes row 6 of the main grid and spans all columns.
        add(securityPanel, gridX, gridY++, 0, 1, 1.0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        advancedTextField = new ASATextField();
        JLabel advancedTextLabel = new ASALabel(Support.getString("PUB_PROP_LBCM_ADVANCED"));
        advancedTextLabel.setLabelFor(advancedTextField);
        // The label gets a full-width row of its own (row 7), so the advanced field below it (row
        // 8) can span every column.
        add(advancedTextLabel, gridX, gridY++, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        
        add(advancedTextField, gridX, gridY++, 0, 1, 1.0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        // Row 9's glue is the only cell in the main grid with weighty. It takes all extra height,
        // which keeps the rows above packed at the top.
        add(Box.createGlue(), gridX, gridY, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, ASAGOConstants.INSETS_NONE, 0, 0);
    }
}
