/*
 * Builds the welcome dialog's panel as one GridBagLayout column that the constructor fills from
 * top to bottom, one grid row per component, counting rows in a local counter. The heading and the
 * question come first, then each plug-in's bold name with its task buttons indented under it, then
 * a separator. The last row holds the do-not-show check box and the Close button side by side.
 * Both of these stay in package fields so the dialog holding this panel can read the check box and
 * react to Close.
 */
package com.sybase.central.viewer;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JSeparator;

/**
 * Panel of the welcome dialog: a heading, then for each plug-in its name and
 * the buttons of its tasks, then the option not to show the dialog again and
 * the Close button.
 */
class WelcomeTaskDlgJPanel extends JPanel {

    SCCheckBox doNotShowBtn;
    SCButton closeBtn;

    /**
     * providerNames[i] heads the task buttons of hbListeners.get(i).
     */
    WelcomeTaskDlgJPanel(ScjSession session, String[] providerNames,
            ArrayList<HypertextButtonListener[]> hbListeners) {
        setLayout(new GridBagLayout());

        SCLabel title = new SCLabel(session.getString("STR_WELCOME_TASK_SC"));
        title.setFont(title.getFont().deriveFont(Font.BOLD, title.getFont().getSize2D() + 4));
        SCLabel what = new SCLabel(session.getString("STR_WELCOME_TASK_WHAT"));
        doNotShowBtn = new SCCheckBox(session.getString("STR_WELCOME_TASK_DO_NOT"));
        closeBtn = new SCButton(session.getString("STR_DLG_CLOSE_BUTTON"));

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        // Every row but the last spans both grid columns; only the last row splits into the check
        // box in column 0 and Close in column 1.
        gbc.gridwidth = 2;
        gbc.weightx = 1.0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(10, 10, 5, 10);
        int row = 0;
        gbc.gridy = row++;
        add(title, gbc);
        gbc.gridy = row++;
        add(what, gbc);

        for (int i = 0; i < providerNames.length; i++) {
            SCLabel name = new SCLabel(providerNames[i]);
            name.setFont(name.getFont().deriveFont(Font.BOLD));
            gbc.gridy = row++;
            gbc.insets = new Insets(10, 10, 0, 10);
            add(name, gbc);

            // hbListeners needs at least providerNames.length entries, or get(i) throws
            // IndexOutOfBoundsException.
            HypertextButtonListener[] tasks = hbListeners.get(i);
            // The 30 pixel left inset indents the task buttons under their plug-in name.
            gbc.insets = new Insets(2, 30, 0, 10);
            for (int j = 0; j < tasks.length; j++) {
                gbc.gridy = row++;
                add(tasks[j].getButton(), gbc);
            }
        }

        gbc.gridy = row++;
        // The separator row takes all spare height and anchors south, which keeps the last row at
        // the bottom of a taller dialog.
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.SOUTH;
        gbc.insets = new Insets(10, 10, 5, 10);
        add(new JSeparator(), gbc);

        // The row counter is not advanced here because Close shares this row.
        gbc.gridy = row;
        gbc.gridwidth = 1;
        gbc.weighty = 0.0;
        gbc.fill = GridBagConstraints.NONE;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(0, 10, 10, 10);
        add(doNotShowBtn, gbc);
        gbc.gridx = 1;
        gbc.weightx = 0.0;
        gbc.anchor = GridBagConstraints.EAST;
        add(closeBtn, gbc);
    }
}
