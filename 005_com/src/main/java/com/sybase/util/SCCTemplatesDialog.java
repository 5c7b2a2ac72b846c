/*
 * Modal dialog that lists the .cfg files found in the ProfileTemplates folder under the working
 * directory, showing each name without its extension. OK stores the absolute path of the selected
 * file, and any button then hides the dialog. The caller shows the dialog, reads getProfileFile
 * once it returns, and calls destroy.
 */
package com.sybase.util;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * Lets the user pick one of the sample configurations (the .cfg files of
 * the ProfileTemplates folder in the working directory) to reset the
 * command line source control to.
 */
class SCCTemplatesDialog extends JDialog implements ActionListener {
    private static final String TEMPLATES_FOLDER = "ProfileTemplates";

    private File[] _templates;
    private JList _list;
    private SybButton _ok;
    private SybButton _cancel;
    private String _profileFile = null;

    SCCTemplatesDialog(Dialog parent) {
        // The title is the text of BSCC06 with its mnemonic ampersand removed, so "&Reset..."
        // becomes "Reset...".
        super(parent, SCCResourcesBase.getMessage("BSCC06").replace("&", ""), true);

        // The folder is resolved against user.dir, the directory the program was started in.
        File folder = new File(System.getProperty("user.dir"), TEMPLATES_FOLDER);
        _templates = folder.listFiles(new FilenameFilter() {
            public boolean accept(File dir, String name) {
                // The match ignores case, so "A.CFG" is listed as well.
                return name.toLowerCase().endsWith(".cfg");
            }
        });
        // listFiles returns null when the folder is missing or is not a directory, and an empty
        // array keeps the rest of the constructor working.
        if (_templates == null) {
            _templates = new File[0];
        }
        // Sorting comes before the names are built, so each list index matches the same index in
        // _templates.
        Arrays.sort(_templates);
        String[] names = new String[_templates.length];
        for (int i = 0; i < names.length; i++) {
            String name = _templates[i].getName();
            // The last four characters are always ".cfg" because of the filter, so "svn.cfg" is
            // shown as "svn".
            names[i] = name.substring(0, name.length() - 4);
        }

        _list = new JList(names);
        _list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        _list.setVisibleRowCount(8);
        _ok = new SybButton(SCCResourcesBase.getMessage("BSCC07"));
        _cancel = new SybButton(SCCResourcesBase.getMessage("BSCC08"));
        _ok.addActionListener(this);
        _cancel.addActionListener(this);
        DialogUtils.makeComponentsSameWidth(_ok, _cancel);

        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(_ok);
        buttons.add(_cancel);
        JPanel content = new JPanel(new BorderLayout(0, 8));
        content.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        content.add(new JScrollPane(_list), BorderLayout.CENTER);
        content.add(buttons, BorderLayout.SOUTH);
        setContentPane(content);
        // Pressing Enter acts as a click on OK.
        getRootPane().setDefaultButton(_ok);
        pack();
        setLocationRelativeTo(parent);
    }

    /** the sample configuration chosen, or null */
    String getProfileFile() {
        return _profileFile;
    }

    public void actionPerformed(ActionEvent e) {
        // OK with no selection, like Cancel, leaves _profileFile unchanged, and it stays null if
        // nothing was ever chosen.
        if (e.getSource() == _ok && _list.getSelectedIndex() >= 0) {
            _profileFile = _templates[_list.getSelectedIndex()].getAbsolutePath();
        }
        // The dialog is only hidden, which ends the modal show; destroy is what disposes it.
        setVisible(false);
    }

    /**
     * Removes this dialog as listener from both buttons before dispose.
     */
    void destroy() {
        _ok.removeActionListener(this);
        _cancel.removeActionListener(this);
        dispose();
    }
}
