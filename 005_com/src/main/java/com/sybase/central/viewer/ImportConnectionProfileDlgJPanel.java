package com.sybase.central.viewer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

/**
 * Panel of the Import Connection Profile dialog: the file name with a
 * browse button, and whether the imported profiles are shared with other
 * users and connected on their startup.
 */
class ImportConnectionProfileDlgJPanel extends JPanel {

    SCTextField fileName = new SCTextField();
    SCButton browse;
    SCCheckBox shared;
    SCCheckBox startup;

    ImportConnectionProfileDlgJPanel(ScjSession session) {
        setLayout(new GridBagLayout());

        SCLabel label = new SCLabel(session.getString("STR_IMPORT_FILENAME_LABEL"));
        label.setLabelFor(fileName);
        browse = new SCButton(session.getString("STR_IMPORT_BROWSE_BTN"));
        shared = new SCCheckBox(session.getString("STR_IMPORT_ALL_USERS"));
        startup = new SCCheckBox(session.getString("STR_IMPORT_FIRST_TIME"));
        fileName.setColumns(30);

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.insets = new Insets(5, 5, 0, 5);
        gbc.anchor = GridBagConstraints.WEST;
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = 2;
        add(label, gbc);

        gbc.gridy = 1;
        gbc.gridwidth = 1;
        gbc.weightx = 1.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        add(fileName, gbc);
        gbc.gridx = 1;
        gbc.weightx = 0.0;
        add(browse, gbc);

        gbc.gridx = 0;
        gbc.gridwidth = 2;
        gbc.gridy = 2;
        gbc.insets = new Insets(10, 5, 0, 5);
        add(shared, gbc);
        // startup applies only to shared profiles, so it is indented under shared
        gbc.gridy = 3;
        gbc.weighty = 1.0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(0, 25, 5, 5);
        add(startup, gbc);
    }
}
