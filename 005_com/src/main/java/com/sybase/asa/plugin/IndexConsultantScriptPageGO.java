/*
 * Builds the wizard page that shows the index consultant's script: a description, a SQL editor
 * inside a scroll pane, and centered Save and Run buttons beneath it, over a header image passed
 * to the wizard panel's constructor. The buttons and the editor are package-private fields with no
 * listeners attached here, so the code that uses this panel must wire them and fill the editor.
 */
package com.sybase.asa.plugin;

import com.sybase.central.editor.SCEditor;
import com.sybase.central.editor.WsqlParser;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyWizardGridBagPanel;
import com.sybase.util.DialogUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;

class IndexConsultantScriptPageGO extends SQLAnyWizardGridBagPanel {

    IndexConsultantScriptPageGO() {
        super(SQLAnyImageLoader.getImage(
            "indexconsultant", 1005)); //&& NON-NLS

        SybMultiLineLabel descriptionLabel =
            new SybMultiLineLabel(Support.getString(
                "INDEX_CONSULTANT_LABC_SCRIPT_DESC"));

        saveButton = new SybButton(Support.getString(
            "INDEX_CONSULTANT_BTTN_SAVE"));
	saveButton.setToolTipText(Support.getString(
            "INDEX_CONSULTANT_TTIP_SAVE"));
        runButton = new SybButton(Support.getString(
            "INDEX_CONSULTANT_BTTN_RUN_SCRIPT"));
	runButton.setToolTipText(Support.getString(
            "INDEX_CONSULTANT_TTIP_RUN_SCRIPT"));
        DialogUtils.makeComponentsSameWidth(new SybButton[] {
		saveButton,
		runButton
            });

        JPanel buttonsPanel = new JPanel();
        buttonsPanel.setLayout(new BoxLayout(buttonsPanel, BoxLayout.X_AXIS));
        buttonsPanel.setBorder(new EmptyBorder(SQLAnyPanelConstants.INSETS));

        // Glue on both sides centers the pair of buttons, and a 15 pixel strut separates them.
        buttonsPanel.add(Box.createGlue());
        buttonsPanel.add(saveButton);
        buttonsPanel.add(Box.createHorizontalStrut(15));
        buttonsPanel.add(runButton);
        buttonsPanel.add(Box.createGlue());

        JScrollPane scrollPanel = new JScrollPane();
        // The editor is already set at this point because field initializers run before the rest
        // of the constructor body. It gets WsqlParser's shared instance as its editor type before
        // it is placed in the scroll pane's viewport.
        editor.setEditorType(WsqlParser.getInstance());
        scrollPanel.getViewport().add(editor);
        // The editor's scroll pane asks for 500 by 500 pixels, within the panel's own preferred
        // size of 750 by 500 that is set at the end.
        scrollPanel.setPreferredSize(new Dimension(500,500));

        add(descriptionLabel, 1, 0, 0, 1, 1, 0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
        add(scrollPanel, 1, 1, 0, 1, 1, 0.9, GridBagConstraints.WEST,
            GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0);
        add(buttonsPanel, 1, 2, 0, 1, 1, 0, GridBagConstraints.CENTER,
            GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

        add(Box.createGlue(), 1, 3, 0, 1, 0, .1, GridBagConstraints.CENTER,
            GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

        setPreferredSize(new Dimension(750,500));
    }

    SybButton saveButton;
    SybButton runButton;
    SCEditor editor = new SCEditor();
}
