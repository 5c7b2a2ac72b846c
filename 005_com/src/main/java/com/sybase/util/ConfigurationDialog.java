package com.sybase.util;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.IOException;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.ListModel;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The configuration dialog.
 */
class ConfigurationDialog
    extends 
        SybModalDialog
    implements 
        ActionListener, 
        DocumentListener, 
        ListSelectionListener
{
    /**
     * Keeps track of the folder most recently browsed to via the 'import
     * configuration' or 'export configuration' file choosers.
     */
    private static File _initialBrowsingFolder = null;

    /**
     * The BatchSCC object whose configuration we are editing.
     */
    private BatchSCC _scc = null;
    
    /**
     * A mask of the source commands applicable to this configuration dialog.
     */
    private int _applicationSupportedVerbs;

    /**
     * A list of verbs.
     */
    private JList _verbList = null;

    /**
     * A text field for editing the selected verb's command line string.
     */
    private SybTextArea _commandLine = null;

    /**
     * A button that lets the user import a configuration file (by browsing).
     */
    private SybButton _import = null;

    /**
     * A button that lets the user export a configuration file (by browsing).
     */
    private SybButton _export = null;

    /**
     * A button that resets the configuration.
     */
    private SybButton _reset = null;

    /**
     * The 'OK' button.
     */
    private SybButton _ok = null;

    /**
     * The 'Cancel' button.
     */
    private SybButton _cancel = null;

    /**
     * The bold label font.
     */
    static final Font BOLD_LABEL_FONT = 
        UIManager.getDefaults().getFont("InternalFrame.titleFont");

    /**
     * The regular label font.
     */
    static final Font LABEL_FONT = UIManager.getDefaults().getFont("Label.font");

    /**
     * Command string for Escape key.
     */
    private static final String ESCAPE_KEY_COMMAND = "EscapeKey";

    /**
     * Command string for Enter key.
     */
    private static final String ENTER_KEY_COMMAND = "EnterKey";

    /**
     * ListCellRenderer for Verb objects.
     */
    static class VerbRenderer
        extends 
            DefaultListCellRenderer 
    {
        /**
         * Sets the font on every call because the renderer component is reused for all cells;
         * setting it in only one branch would let one cell's font carry over to the next. A verb
         * is bold exactly when its current command line is non-empty.
         */
        public Component getListCellRendererComponent(
            JList list, 
            Object value,
            int index, 
            boolean isSelected, 
            boolean cellHasFocus)
        {
            Component comp = super.getListCellRendererComponent(
                list, value, index, isSelected, cellHasFocus);

            // Every list element must be a Verb, or this cast throws.
            String commandLine = ((Verb)value).getCommandLine();
            if (commandLine == null || commandLine.length() == 0)
            {
                // No valid command line for this verb. Don't display the
                // verb name in bold.
                if (LABEL_FONT != null)
                {
                    setFont(LABEL_FONT);
                }                
            }
            else
            {
                // We have a valid command line for this verb. Display the
                // verb name in bold.
                if (BOLD_LABEL_FONT != null)
                {
                    setFont(BOLD_LABEL_FONT);
                }
            }

            return comp;
        }                
    }

    /**
     * Encapsulates a verb.
     */
    static class Verb
        implements
            Comparable
    {
        /**
         * The collator we will use to compare verb names.
         */
        private static Collator _collator = null;

        /**
         * The SCC command ID.
         */
        int _sccCommandID;

        /**
         * The verb name resource ID.
         */
        String _nameResourceID;

        /**
         * The verb name.
         */
        String _name;

        /**
         * The verb's original command line.
         */
        String _originalCommandLine;

        /**
         * The verb's current command line.
         */
        String _commandLine;

        /**
         * Constructor.
         */
        Verb(
            int commandID, 
            String nameResourceID)
        {
            // The collator is static, so each new Verb replaces the shared instance used by every
            // compareTo.
            _sccCommandID = commandID;
            _name = SCCResourcesBase.getMessage(nameResourceID);
            _collator = Collator.getInstance();
            // The original command line comes from the global source-control object, not from the
            // BatchSCC passed to the dialog. It may be null when the verb is not configured.
            _originalCommandLine = 
                ((BatchSCC)BatchSCC.getSourceControl()).
                    getCommandLine(commandID);
            // The current and original values start equal. Only the current one changes while
            // editing; the original is what an export writes back afterwards.
            _commandLine = _originalCommandLine;
        }

        /**
         * Returns the SCC command ID.
         */
        int getID() 
        {
            return _sccCommandID;
        }

        /**
         * Returns the 'current' command line.
         *
         * @return The 'current' command line, or null if this verb is not yet
         * configured.
         */
        String getCommandLine()
        {
            return _commandLine;
        }
        
        /**
         * Returns the original command line.
         */
        String getOriginalCommandLine()
        {
            return _originalCommandLine;
        }
        
        /**
         * Sets the 'current' command line.
         */
        void setCommandLine(String commandLine)
        {
            _commandLine = commandLine;
        }
        
        /**
         * Returns the verb name.
         */
        public String toString()
        {
            return _name;
        }
        
        /**
         * Compares this verb's name to that of another verb.
         */
        public int compareTo(Object object)
        {
            // Orders verbs by their display name, using locale-sensitive collation rather than the
            // command ID. A non-Verb argument throws ClassCastException.
            return _collator.compare(_name, ((Verb)object)._name);
        }
    }
    
    /**
     * Constructor.
     *
     * @param owner A Frame that will serve as parent for all dialogs spawned
     * from the configuration dialog.
     * @param scc The calling BatchSCC object.
     */
    ConfigurationDialog(
        Frame owner,
        BatchSCC scc,
        int[] applicationSupportedVerbs)
    {
        super(owner);

        // The owner is used only for centering and may be null.
        init(owner, scc, applicationSupportedVerbs);
    }

    /**
     * Constructor.
     *
     * @param owner A Dialog that will serve as parent for all dialogs spawned
     * from the configuration dialog.
     */
    ConfigurationDialog(
        Dialog owner,
        BatchSCC scc,
        int[] applicationSupportedVerbs)
    {
        super(owner);

        init(owner, scc, applicationSupportedVerbs);
    }

    /**
     * Initializes the dialog object.
     */
    private void init(
        Window owner,
        BatchSCC scc,
        int[] applicationSupportedVerbs)
    {
        _scc = scc;
        
        JPanel scc_panel = new JPanel();
        scc_panel.setLayout(new GridBagLayout());
        
        GridBagConstraints c0 = new GridBagConstraints();
        c0.gridheight = 1;
        c0.gridwidth = 1;
        
        // Build the verb list: all commands 0 - 10 if no subset is given,
        // otherwise only the commands the application supports.
        Object[] verbs = null;
        // A null array means all commands 0 to 10. Otherwise IDs outside 0 to 10 are silently
        // dropped, a repeated ID yields a repeated entry, and an empty array yields an empty list.
        if (applicationSupportedVerbs == null)
        {
            verbs = new Object[]
            {
                new Verb(0, "CMD0"),
                new Verb(1, "CMD1"),
                new Verb(2, "CMD2"),
                new Verb(3, "CMD3"),
                new Verb(4, "CMD4"),
                new Verb(5, "CMD5"),
                new Verb(6, "CMD6"),
                new Verb(7, "CMD7"),
                new Verb(8, "CMD8"),
                new Verb(9, "CMD9"),
                new Verb(10, "CMD10")
            };
        }
        else
        {
            ArrayList verbList = new ArrayList();
            for (int i = 0; i < applicationSupportedVerbs.length; i++)
            {
                switch (applicationSupportedVerbs[i])
                {
                    case 0:
                        verbList.add(
                            new Verb(0, "CMD0"));
                        break;
                    case 1:
                        verbList.add(
                            new Verb(1, "CMD1"));
                        break;
                    case 2:
                        verbList.add(
                            new Verb(2, "CMD2"));
                        break;
                    case 3:
                        verbList.add(
                            new Verb(3, "CMD3"));
                        break;
                    case 4:
                        verbList.add(
                            new Verb(4, "CMD4"));
                        break;
                    case 5:
                        verbList.add(
                            new Verb(5, "CMD5"));
                        break;
                    case 6:
                        verbList.add(
                            new Verb(6, "CMD6"));
                        break;
                    case 7:
                        verbList.add(
                            new Verb(7, "CMD7"));
                        break;
                    case 8:
                        verbList.add(
                            new Verb(8, "CMD8"));
                        break;
                    case 9:
                        verbList.add(
                            new Verb(9, "CMD9"));
                        break;
                    case 10:
                        verbList.add(
                            new Verb(10, "CMD10"));
                        break;
                    default:
                        break;
                }
            }
            verbs = new Object[verbList.size()];
            verbList.toArray(verbs);
        }
        // Sorting makes the input order irrelevant; the list always shows names in collation
        // order.
        Arrays.sort(verbs);
        _verbList = new JList(verbs);
        _verbList.setCellRenderer(new VerbRenderer());
        JScrollPane tmp = new JScrollPane(_verbList);

        // Grid layout: row 0 holds the two labels, and row 1 holds the verb list and the command
        // line editor.
        c0.anchor = GridBagConstraints.PAGE_START;
        c0.fill = GridBagConstraints.BOTH;
        c0.gridx = 0;
        c0.gridy = 1;
        c0.weightx = 0.0;
        c0.weighty = 0.0;
        c0.insets = new Insets(0, 0, 0, 10);
        scc_panel.add(tmp, c0);

        SybLabel label_verbs = 
            new SybLabel(SCCResourcesBase.getMessage("BSCC02"));

        c0.anchor = GridBagConstraints.PAGE_START;
        c0.fill = GridBagConstraints.NONE;
        c0.gridx = 0;
        c0.gridy = 0;
        c0.weightx = 0.0;
        c0.weighty = 0.0;
        c0.insets = new Insets(0, 0, 5, 10);
        scc_panel.add(label_verbs, c0);

        label_verbs.setLabelFor(_verbList);

        _commandLine = new SybTextArea();
        _commandLine.setTabMovesFocus(true);
        _commandLine.setLineWrap(true);
        _commandLine.setWrapStyleWord(true);
        
        c0.anchor = GridBagConstraints.PAGE_START;
        c0.fill = GridBagConstraints.BOTH;
        c0.gridx = 1;
        c0.gridy = 1;
        // Only the editor has non-zero weight, so it takes all extra space when the dialog grows,
        // and the verb list keeps its preferred width.
        c0.weightx = 1.0;
        c0.weighty = 1.0;
        c0.insets = new Insets(0, 0, 0, 0);
        scc_panel.add(new JScrollPane(_commandLine), c0);

        SybLabel label_cmdln = 
            new SybLabel(SCCResourcesBase.getMessage("BSCC03"));

        c0.anchor = GridBagConstraints.PAGE_START;
        c0.fill = GridBagConstraints.HORIZONTAL;
        c0.gridx = 1;
        c0.gridy = 0;
        c0.weightx = 0.0;
        c0.weighty = 0.0;
        c0.insets = new Insets(0, 0, 5, 0);
        scc_panel.add(label_cmdln, c0);

        label_cmdln.setLabelFor(_commandLine);

        // Now add the buttons at the bottom.
        _import = new SybButton(SCCResourcesBase.getMessage("BSCC04"));
        _export = new SybButton(SCCResourcesBase.getMessage("BSCC05"));
        _reset = new SybButton(SCCResourcesBase.getMessage("BSCC06"));
        _ok = new SybButton(SCCResourcesBase.getMessage("BSCC07"));
        _cancel = new SybButton(SCCResourcesBase.getMessage("BSCC08"));
        DialogUtils.makeComponentsSameWidth(_ok, _cancel);

        JPanel button_panel = new JPanel();
        button_panel.setBorder(BorderFactory.createEmptyBorder(10, 0, 0, 0));
        button_panel.setLayout(new BoxLayout(button_panel, BoxLayout.X_AXIS));
        button_panel.add(Box.createHorizontalGlue());
        button_panel.add(_import);
        button_panel.add(Box.createHorizontalStrut(5));
        button_panel.add(_export);
        button_panel.add(Box.createHorizontalStrut(5));
        button_panel.add(_reset);
        button_panel.add(Box.createHorizontalStrut(5));
        button_panel.add(_ok);
        button_panel.add(Box.createHorizontalStrut(5));
        button_panel.add(_cancel);

        JPanel main_panel = new JPanel(new BorderLayout());
        main_panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        main_panel.add(scc_panel, BorderLayout.CENTER);
        main_panel.add(button_panel, BorderLayout.SOUTH);

        getRootPane().getContentPane().add(main_panel);
        // Enter activates OK from any component that does not consume Enter itself.
        getRootPane().setDefaultButton(_ok);
        // Escape cancels while focus is anywhere inside the dialog, not only on the root pane.
        getRootPane().registerKeyboardAction(
            this,
            ESCAPE_KEY_COMMAND,
            KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false),
            JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        // This binding sits in the text area's own input map, which overrides its insert-break
        // action. Enter in the editor therefore submits the dialog, and no line break can be
        // typed; wrapping is visual only.
        _commandLine.registerKeyboardAction(
            this,
            ENTER_KEY_COMMAND,
            KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, false),
            JComponent.WHEN_FOCUSED);

        setTitle(SCCResourcesBase.getMessage("BSCC01"));
        // Packs before positioning so that centering on the owner uses the real dialog size.
        pack();
        if (owner != null)
        {
            setLocationRelativeTo(owner);
        }

        // Add event listeners.
        _verbList.addListSelectionListener(this);
        // From here on, every setText in updateCommandLineField also writes the shown text back
        // into the selected verb through saveCommandLine.
        _commandLine.getDocument().addDocumentListener(this);
        _ok.addActionListener(this);
        _cancel.addActionListener(this);
        _import.addActionListener(this);
        _export.addActionListener(this);
        _reset.addActionListener(this);

        // The selection listener must already be registered so that selecting the first item fills
        // the editor. On an empty list JList ignores index 0, and the editor stays empty.
        _verbList.requestFocusInWindow();
        _verbList.setSelectedIndex(0);
    }

    /**
     * Frees any resources held by the ConfigurationDialog.
     */
    void destroy()
    {
        // Fields are nulled below, so the dialog must not receive events or be reused after
        // destroy.
        _scc = null;
        
        // Cancel default button notifications.
        getRootPane().setDefaultButton(null);

        // Remove keyboard actions.
        getRootPane().unregisterKeyboardAction(
            KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false));
        _commandLine.unregisterKeyboardAction(
            KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, false));

        // Remove event listeners.
        _verbList.removeListSelectionListener(this);
        _ok.removeActionListener(this);
        _cancel.removeActionListener(this);
        _import.removeActionListener(this);
        _export.removeActionListener(this);
        _reset.removeActionListener(this);

        // Remove components.
        _verbList = null;
        _commandLine = null;
        _import = null;
        _export = null;
        _reset = null;
        _ok = null;
        _cancel = null;
        
        DialogUtils.removeComponents(this);
    }
    
    /**
     * Called when an action occurs.
     */
    public void actionPerformed(ActionEvent event)
    {
        // Buttons are matched by identity. Keyboard actions come from the root pane or the text
        // area and are matched by command string instead.
        Object source = event.getSource();
        if (source == _ok)
        {
            handleOK();
        }
        else if (source == _cancel)
        {
            handleCancel();
        }
        else if (source == _import)
        {
            handleImport();
        }
        else if (source == _export)
        {
            handleExport();
        }
        else if (source == _reset)
        {
            handleReset();
        }
        else
        {
            String actionCommand = event.getActionCommand();
            if (actionCommand != null)
            {
                if (actionCommand.equals(ESCAPE_KEY_COMMAND))
                {
                    handleCancel();
                }
                else if (actionCommand.equals(ENTER_KEY_COMMAND))
                {
                    handleOK();
                }            
            }
        }
    }

    /**
     * Called to present the user with a dialog to show the list of samples 
     * ProfileTemplates and allows him select one. Loads configuration
     * from the selected profile.
     */
    private void handleReset()
    {
        SCCTemplatesDialog dialog = new SCCTemplatesDialog(this);
        dialog.setVisible(true);
        // A null result means no template was chosen, and nothing changes.
        String profile = dialog.getProfileFile();
        dialog.destroy();
        
        if (profile != null)
        {
            try
            {
                Profile profile_reader = new Profile();
                profile_reader.open(profile);
                // Replaces only the current command lines in the dialog. Nothing reaches the
                // BatchSCC object until OK or export.
                loadCommandLinesFromProfile(profile_reader);
                profile_reader.close();
                // Repaints all rows because the bold or plain state of any verb may have changed.
                _verbList.repaint();
                updateCommandLineField();
                _verbList.requestFocusInWindow();
            }
            catch (IOException e)
            {
                SybOptionPane.showMessageDialog(
                    BatchSCC.getParentFrame(), 
                    SCCResourcesBase.getMessage("M4",
                        e.getLocalizedMessage()),
                    SCCResourcesBase.getMessage("M1"),
                    JOptionPane.ERROR_MESSAGE);
            }
        }
    }
    
    /**
     * Called to present the user with a file chooser for selecting a .cfg file
     * from which to import a configuration.
     */
    private void handleImport()
    {
        // Disables the buttons while the chooser is open so that no second action can start. The
        // catch below does not rethrow, so they are re-enabled on every path.
        enableButtons(false);

        String title = SCCResourcesBase.getMessage("BSCC11");

        // File chooser in load mode.
        SybFileChooser dialog = new SybFileChooser(1);
        dialog.setTitle(title);
        dialog.setDefaultExtension("cfg");
        SybFileFilter[] filters = new SybFileFilter[1];
        filters[0] = new SybFileFilter("cfg", 
            SCCResourcesBase.getMessage("BSCC10"));
        dialog.setFilters(filters, 0);
        boolean ok = dialog.showDialog(this, _initialBrowsingFolder, null);
        if (ok)
        {
            File configurationFile = dialog.getSelectedFile();
            try
            {
                Profile profile_reader = new Profile();
                profile_reader.open(configurationFile.getAbsolutePath());
                loadCommandLinesFromProfile(profile_reader);
                profile_reader.close();
                _verbList.repaint();
                updateCommandLineField();
                _verbList.requestFocusInWindow();
                // The remembered folder is static, so it is shared by all instances and updated
                // only after a successful load.
                _initialBrowsingFolder = configurationFile.getParentFile();
            }
            catch (IOException e)
            {
                SybOptionPane.showMessageDialog(
                    this, 
                    SCCResourcesBase.getMessage("BSCC13",
                        e.getLocalizedMessage()),
                    title,
                    JOptionPane.ERROR_MESSAGE);
            }
        }

        enableButtons(true);
    }

    /**
     * Loads the configuration from the specified profile into
     * the ConfigurationDialog.
     */
    private void loadCommandLinesFromProfile(Profile profile)
    {
        // Only verbs present in the list are read; other entries in the profile are ignored.
        ListModel model = _verbList.getModel();
        int size = model.getSize();
        for (int i = 0; i < size; i++)
        {
            Verb verb = (Verb)model.getElementAt(i);
            int id = verb.getID();
            String commandLine = _scc.getCommandLine(profile, id);
            verb.setCommandLine(commandLine);
        }
    }

    /**
     * Called to present the user with a file chooser for selecting a .cfg file
     * to which to export the SCC configuration.
     */
    private void handleExport()
    {
        enableButtons(false);

        String title = SCCResourcesBase.getMessage("BSCC09");

        // File chooser in save mode.
        SybFileChooser dialog = new SybFileChooser(2);
        dialog.setTitle(title);
        dialog.setDefaultExtension("cfg");
        SybFileFilter[] filters = new SybFileFilter[1];
        filters[0] = new SybFileFilter("cfg", 
            SCCResourcesBase.getMessage("BSCC10"));
        dialog.setFilters(filters, 0);
        boolean ok = dialog.showDialog(this, _initialBrowsingFolder, null);
        if (ok)
        {
            File configurationFile = dialog.getSelectedFile();
            try
            {
                // Export writes the edited lines without committing them. The current lines are
                // saved into BatchSCC, exported, and then the originals are saved again, so a
                // later Cancel still leaves the original configuration.
                saveCommandLinesToSCC(true);
                _scc.export(configurationFile.getAbsolutePath());
                saveCommandLinesToSCC(false);
                _initialBrowsingFolder = configurationFile.getParentFile();
            }
            catch (IOException e)
            {
                SybOptionPane.showMessageDialog(
                    this, 
                    SCCResourcesBase.getMessage("BSCC12",
                        e.getLocalizedMessage()),
                    title,
                    JOptionPane.ERROR_MESSAGE);
            }
        }

        enableButtons(true);
    }
    
    /**
     * Called when the cancel button is pressed.
     */
    private void handleCancel()
    {
        setVisible(false);
    }
    
    /**
     * Enables/disables UI components.
     */
    private void enableButtons(boolean enable)
    {
        _ok.setEnabled(enable);
        _cancel.setEnabled(enable);
        _reset.setEnabled(enable);
        _import.setEnabled(enable);
        _export.setEnabled(enable);
    }

    /**
     * Saves the user's configuration to the BatchSCC object.
     */
    private void saveCommandLinesToSCC(boolean currentSettings)
    {
        // Each listed verb's ID is set to either its edited or its original line, and the result
        // is then saved. Verbs not in the list are left untouched.
        ListModel model = _verbList.getModel();
        int size = model.getSize();
        for (int i = 0; i < size; i++)
        {
            Verb verb = (Verb)model.getElementAt(i);
            String commandLine = null;
            if (currentSettings)
                commandLine = verb.getCommandLine();
            else
                commandLine = verb.getOriginalCommandLine();
            int id = verb.getID();
            _scc.setCommandLine(id, commandLine);
        }
        try
        {
            // Save failures are reported here and not passed on, so callers continue as if the
            // save had succeeded.
            _scc.save();
        }
        catch (IOException e)
        {
            SybOptionPane.showMessageDialog(
                BatchSCC.getParentFrame(), 
                SCCResourcesBase.getMessage("M5",
                    e.getLocalizedMessage()),
                SCCResourcesBase.getMessage("M1"),
                JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Called when the OK button is pressed.
     */
    private void handleOK()
    {
        // Disabling the buttons keeps a second click from saving again before the dialog hides.
        enableButtons(false);
        saveCommandLinesToSCC(true);
        setVisible(false);
    }
    
    /**
     * Invoked when a list item's selection changes.
     */
    public void valueChanged(ListSelectionEvent event)
    {
        // Skips intermediate events while a selection is being dragged, so the editor is refilled
        // once per final selection.
        if (!event.getValueIsAdjusting()) 
        {
            updateCommandLineField();
        }
    }

    /**
     * Updates the command line field with the current text from the
     * selected list item.
     */
    private void updateCommandLineField()
    {
        Object o = _verbList.getSelectedValue();
        if (o != null)
        {
            String commandLine = ((Verb)o).getCommandLine();
            _commandLine.setText(commandLine);
        }
    }

    /**
     * Invoked when the text field's attributes change.
     */
    public void changedUpdate(DocumentEvent event)
    {
        saveCommandLine();
    }
    
    /**
     * Invoked when a character is added to the text field.
     */
    public void insertUpdate(DocumentEvent event)
    {
        saveCommandLine();
    }
    
    /**
     * Invoked when a character is removed from the text field.
     */
    public void removeUpdate(DocumentEvent event)
    {
        saveCommandLine();
    }

    /**
     * Saves the current text field content to the currently
     * selected list item's attributes.
     */
    private void saveCommandLine()
    {
        // Update the current command line for the selected verb.
        String commandLine = _commandLine.getText();
        Verb verb = (Verb)_verbList.getSelectedValue();
        if (verb != null)
        {
            // Repaints the row only if its bold or plain state could change. Equal lengths imply
            // the same emptiness: "abc" to "abd" skips the repaint, while "" to "a" or null to
            // anything triggers it.
            String oldCommandLine = verb.getCommandLine();
            boolean updateDisplay = true;
            if (oldCommandLine != null)
            {
                if (oldCommandLine.length() == commandLine.length())
                {
                    updateDisplay = false;
                }
            }
            verb.setCommandLine(commandLine);
            if (updateDisplay)
            {
                int selectedVerbIndex = _verbList.getSelectedIndex();
                Rectangle bounds = _verbList.getCellBounds(
                    selectedVerbIndex, selectedVerbIndex);
                // Null bounds mean the row has no on-screen cell, so there is nothing to repaint.
                if (bounds != null)
                {
                    _verbList.repaint(bounds);
                }
            }
        }            
    }
}
