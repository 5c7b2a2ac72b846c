/*
 * Lays out a general property page for a web service as a two-column grid with rows 0 to 12.
 * Labels and check boxes sit in column 0. The editors in column 1 mostly use a width of 0, which
 * is GridBagConstraints.REMAINDER, so each one fills the rest of its row. Separators in rows 1, 6
 * and 11 split the page into groups. The constructor only builds and places widgets; fields keep
 * the ones that show or take values, and none of them gets an initial value here.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASASeparator;
import com.sybase.asa.ASATextArea;
import com.sybase.asa.ASATextField;
import com.sybase.asa.ASATextUserData;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.JLabel;

class WebServicePropGeneralPageGO extends ASAGridBagPanel {
    
    ASALabel webServiceNameLabel;
    ASAComboBox serviceTypeComboBox;
    ASALabel formatTextLabel;
    ASAComboBox formatComboBox;
    ASALabel serviceNamePrefixTextLabel;
    ASATextField serviceNamePrefixTextField;
    ASACheckBox authorizationRequiredCheckBox;
    ASACheckBox securityRequiredCheckBox;
    ASACheckBox userCheckBox;
    ASAComboBox userComboBox;
    ASALabel urlPathTextLabel;
    ASARadioButton offRadioButton;
    ASARadioButton onRadioButton;
    ASARadioButton elementsRadioButton;
    ASATextArea commentTextArea;     

    WebServicePropGeneralPageGO() {

        // --- Construct GUI ---

        // service name
        ASALabel serviceNameLabel = new ASALabel(
        	ASAPluginImageLoader.getImageIcon("webservice", 1002));
        webServiceNameLabel = new ASALabel();

        add(serviceNameLabel,
          0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        // A width of 0 equals GridBagConstraints.REMAINDER, so the name label takes every column
        // to the right of the icon.
        add(webServiceNameLabel,
          1, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        // The separator starts at column 0 with width REMAINDER, so it crosses the full row.
        add(new ASASeparator(),
          0, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);


        // Service type
        ASALabel serviceTypeLabel = new ASALabel(Support.getString("LABC_TYPE"));
        // The type value is a fixed resource string held only in a local, so nothing can change it
        // after construction.
        ASALabel serviceTypeValLabel = new ASALabel(Support.getString("LABL_WEB_SERVICE"));

        add(serviceTypeLabel,
          0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(serviceTypeValLabel,
          1, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);

        // service type combo box
        String raw = "RAW";
        String xml = "XML";
        String html = "HTML";
        String soap = "SOAP";
        String dish = "DISH";

        // Each item pairs its shown text with a Byte equal to its index, from RAW at 0 to DISH at
        // 4. Reordering or inserting entries changes the number tied to each type.
        ASATextUserData[] serviceTypes = {
        	new ASATextUserData(raw, new Byte((byte) 0)),
        	new ASATextUserData(xml, new Byte((byte) 1)),
        	new ASATextUserData(html, new Byte((byte) 2)),
        	new ASATextUserData(soap, new Byte((byte) 3)),
        	new ASATextUserData(dish, new Byte((byte) 4))
        };
        
        serviceTypeComboBox = new ASAComboBox(serviceTypes);

        JLabel serviceTypeTextLabel = new ASALabel(Support.getString("WEBSERVICE_PROP_LBCM_SERVICE_TYPE"));
        serviceTypeTextLabel.setLabelFor(serviceTypeComboBox);

        add(serviceTypeTextLabel,
          0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(serviceTypeComboBox,
          1, 3, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
          
        // format combo box
        String defaultFormat = Support.getString("WEBSERVICE_FORMAT_DEFAULT");
        String dotNetFormat = Support.getString("WEBSERVICE_FORMAT_DOT_NET");
        String concreteFormat = Support.getString("WEBSERVICE_FORMAT_CONCRETE");
        String xmlFormat = Support.getString("WEBSERVICE_FORMAT_XML");

        // These Byte values from 0 to 3 follow array order, not the translated text, so they stay
        // the same in every language.
        ASATextUserData[] formats = {
        	new ASATextUserData(defaultFormat, new Byte((byte) 0)),
        	new ASATextUserData(dotNetFormat, new Byte((byte) 1)),
        	new ASATextUserData(concreteFormat, new Byte((byte) 2)),
        	new ASATextUserData(xmlFormat, new Byte((byte) 3))
        };
        
        formatComboBox = new ASAComboBox(formats);

        formatTextLabel = new ASALabel(Support.getString("WEBSERVICE_PROP_LBCM_FORMAT"));
        ((JLabel)formatTextLabel).setLabelFor(formatComboBox);

        add(formatTextLabel,
          0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(formatComboBox,
          1, 4, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);

        //service name prefix text field
        serviceNamePrefixTextField = new ASATextField();
        // 250 is only the preferred width. Weightx 1.0 with horizontal fill at its add call lets
        // the field grow wider when the page does.
        serviceNamePrefixTextField.setPreferredWidth(250);
        
        serviceNamePrefixTextLabel = new ASALabel(Support.getString("WEBSERVICE_PROP_LBCM_SERVICE_NAME_PREFIX"));
        ((JLabel)serviceNamePrefixTextLabel).setLabelFor(serviceNamePrefixTextField);

        add(serviceNamePrefixTextLabel,
          0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(serviceNamePrefixTextField,
          1, 5, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(new ASASeparator(),
          0, 6, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        // authorization required check box
        authorizationRequiredCheckBox = new ASACheckBox(Support.getString("WEBSERVICE_PROP_CHKB_AUTHORIZATION_REQUIRED"));

        // Rows 7 to 9 use INSETS_FIRST, INSETS and INSETS_LAST in turn, so the authorization, user
        // and security rows are spaced as one block.
        add(authorizationRequiredCheckBox,
          0, 7, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS_FIRST, 0, 0);

        // user check box and combo box
        userCheckBox = new ASACheckBox(Support.getString("WEBSERVICE_PROP_CHKC_USER"));
        userComboBox = new ASAComboBox();
        userComboBox.setHasIconTextData(true);

        add(userCheckBox,
          0, 8, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        // The combo box has no items when created, so its list must be filled before a user can be
        // picked.
        add(userComboBox,
          1, 8, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);

        // security required check box
        securityRequiredCheckBox = new ASACheckBox(Support.getString("WEBSERVICE_PROP_CHKB_SECURITY_REQUIRED"));

        add(securityRequiredCheckBox,
          0, 9, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS_LAST, 0, 0);

        // URL path off / on / elements
        urlPathTextLabel = new ASALabel(Support.getString("LABC_URL_PATH"));

        add(urlPathTextLabel,
          0, 10, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);

        // A nested panel lets the three radio buttons sit side by side inside the single column-1
        // cell of row 10, next to the URL path label.
        ASABaseGridBagPanel requiredPanel = new ASABaseGridBagPanel(ASAGOConstants.INSETS_NONE);

        offRadioButton = new ASARadioButton(Support.getString("WEBSERVICE_PROP_RADB_OFF"));
        onRadioButton = new ASARadioButton(Support.getString("WEBSERVICE_PROP_RADB_ON"));
        elementsRadioButton = new ASARadioButton(Support.getString("WEBSERVICE_PROP_RADB_ELEMENTS"));

        // The buttons share one group, and this constructor selects none of them.
        ASAButtonGroup.createButtonGroup(new ASARadioButton[] {
          offRadioButton, onRadioButton, elementsRadioButton} );
          
        requiredPanel.add(offRadioButton,
          0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        requiredPanel.add(onRadioButton,
          1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        requiredPanel.add(elementsRadioButton,
          2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);

        // Zero weight and no fill keep the button row at its natural width, anchored to the west.
        add(requiredPanel,
          1, 10, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS_NONE, 0, 0);
        
        add(new ASASeparator(),
          0, 11, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
                            
        // Comment
        commentTextArea = new ASATextArea();
        // The size goes on the scroll pane because the scroll pane, not the text area, is the
        // component added to the grid.
        commentTextArea.getScrollPane().setPreferredSize(new Dimension(250, 100));
        
        JLabel commentTextLabel = new ASALabel(Support.getString("WEBSERVICE_PROP_LBCM_COMMENT"));
        commentTextLabel.setLabelFor(commentTextArea);

        // NORTHWEST keeps the label level with the top of the comment area, which can grow tall.
        add(commentTextLabel,
          0, 12, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        // This is the only component with weighty above zero, so it takes all the extra height. It
        // shares the extra width with the prefix field, which also has weightx 1.0.
        add(commentTextArea.getScrollPane(),
          1, 12, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);
     }
}
