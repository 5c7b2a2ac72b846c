/*
 * Shows one profiling recommendation in a modal, resizable dialog and lets the user step through,
 * save or delete the recommendations listed in a table. showDialog wraps a RecommendationDialog,
 * whose single page reads the ProfilingRecommendation stored as user data in column 1 of the
 * table's selected row and lays out its icon, subject, description and script. The page and the
 * table share the selection: the move and delete buttons change it through the
 * ProfilingInformationDetails object. Then updateRecommendation rereads the selected row and
 * enableMoveButtons recomputes which arrows are usable. Closing hides the dialog and then releases
 * the listeners, references and editor.
 */
package com.sybase.asa.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.central.editor.PlainParser;
import com.sybase.central.editor.WsqlParser;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.SQLAnyEditor;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.util.DialogUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JScrollPane;

class RecommendationDialog extends SQLAnyBaseDialogController
{
    private RecommendationDialog(SCDialogSupport dialogSupport,
    ProfilingInformationDetails pid, SQLAnyTable recTable)
    {
        // The base controller gets a one-slot page array, which is filled right after the super
        // call because the page needs the same dialog support object.
        super(dialogSupport, new SCPageController[1]);

        _pageControllers[0] =
        new RecommendationDialogPage(dialogSupport, pid, recTable);
    }

    /**
     * The single page of the dialog, which handles the actions of its six buttons.
     */
    static class RecommendationDialogPage extends SQLAnyBasePageController
    implements ActionListener
    {
        /**
         * Supplies the operations that change the table's selection, save the current
         * recommendation and delete it.
         */
        ProfilingInformationDetails _pid;
        /**
         * Holds the recommendations; the selected row decides which one is displayed.
         */
        SQLAnyTable _recTable;

        SybButton _moveUpButton;
        SybButton _moveDownButton;
        SybButton _deleteButton;
        SybButton _saveButton;
        SybButton _closeButton;
        SybButton _helpButton;

        SybLabel _iconLabel, _subjectLabel, _editorLabel;
        SybMultiLineLabel _descMLLabel;

        SQLAnyEditor _editor;

        private RecommendationDialogPage(SCDialogSupport dialogSupport,
        ProfilingInformationDetails pid, SQLAnyTable recTable)
        {
            super(dialogSupport);

            _pid      = null;
            _recTable = null;

            _moveUpButton   = null;
            _moveDownButton = null;
            _deleteButton   = null;
            _saveButton     = null;
            _closeButton    = null;
            _helpButton     = null;

            _iconLabel = null;
            _subjectLabel = null;
            _descMLLabel = null;

            _editor = null;

            _pid      = pid;
            _recTable = recTable;

            // _init creates every button, so it must run before the listeners are attached below.
            _init();

            _moveUpButton.addActionListener(this);
            _moveDownButton.addActionListener(this);
            _deleteButton.addActionListener(this);
            _saveButton.addActionListener(this);
            _helpButton.addActionListener(this);
            _closeButton.addActionListener(this);

            // Up is enabled only past the first row and down only before the last. For example,
            // with 3 rows and row 2 selected, up is enabled and down is disabled.
            _moveUpButton.setEnabled(_recTable.getSelectedRow() > 0);
            _moveDownButton.setEnabled(_recTable.getSelectedRow() <
                _recTable.getRowCount() - 1);
        }

        private void _init()
        {
            SybLabel   label;
            JScrollPane scrollPane;
            SQLAnyGridBagPanel panel, moveButtonPanel, buttonPanel;
            ProfilingRecommendation pr = null;

            // The recommendation object is stored as user data in column 1 of the selected row;
            // its type, subject, description, scriptType and script fields drive the whole page.
            pr = (ProfilingRecommendation)_recTable.getUserDataAt(
                _recTable.getSelectedRow(), 1);

            panel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            // A type of exactly "INFO" gets the information icon; any other type gets the warning
            // icon.
            _iconLabel = new SybLabel(
                pr.type.equals("INFO") ?
                ICON_BIG_INFORMATION : ICON_BIG_WARNING);
            panel.add(_iconLabel, 0, 0, 1, 1, 0d, 0d,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);
            _subjectLabel = new SybLabel(pr.subject);
            panel.add(_subjectLabel, 1, 0, 1, 1, 0d, 0d,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(panel, 0, 0, 1, 1, 0d, 0d,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);

            label = new SybLabel(Support.getString("LABC_DESCRIPTION"));
            _panel.add(label, 0, 1, 1, 1, 0d, 0d,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);
            // A '~' in the description becomes a space, while in the script a '~' becomes a line
            // break.
            _descMLLabel = new SybMultiLineLabel(
                pr.description.replace('~', ' '));
            _panel.add(_descMLLabel, 0, 2, 0, 1, 1d, 0d,
                GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);

            /* create SQL Editor */
            _editor    = new SQLAnyEditor();
            _editor.setEditable(false);

            // The script type picks the label text. "CMDS" and any unrecognised type switch the
            // editor to plain-text parsing.
            if(pr.scriptType.equals("SQL")) {
                _editorLabel =
                    new SybLabel(Support.getString("LABC_REC_SQL"));
                _editorLabel.setLabelFor(_editor);

            } else if(pr.scriptType.equals("CMDS")) {
                _editorLabel =
                    new SybLabel(Support.getString("LABC_REC_COMMANDS"));
                _editorLabel.setLabelFor(_editor);
                _editor.setEditorType(PlainParser.getInstance());

            } else {
                _editorLabel =
                    new SybLabel(Support.getString("LABC_DETAILS"));
                _editorLabel.setLabelFor(_editor);
                _editor.setEditorType(PlainParser.getInstance());
            }
            _panel.add(_editorLabel, 0, 3, 1, 1, 0d, 0d,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);

            scrollPane = _editor.getScrollPane();
            _editor.append(pr.script.replace('~', '\n'));
            // The caret goes back to the start after appending, so the view opens at the top of
            // the script instead of its end.
            _editor.setCaretPosition(0);
            _panel.add(scrollPane, 0, 4, 1, 1, 1d, 1d,
                GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);
            // Gives the script area a 600 by 180 preferred size, so the dialog opens with room for
            // several lines of script.
            scrollPane.setPreferredSize(new Dimension(600, 180));

            moveButtonPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            _moveUpButton   = new SybButton(ICON_MOVE_UP);
            _moveUpButton.setToolTipText(Support.getString("TTIP_LAST_REC"));
            _moveDownButton = new SybButton(ICON_MOVE_DOWN);
            _moveDownButton.setToolTipText(
                Support.getString("TTIP_NEXT_REC"));

            moveButtonPanel.add(_moveUpButton, 0, 0, 1, 1, 0d, 0d,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);
            moveButtonPanel.add(_moveDownButton, 1, 0, 1, 1, 0d, 0d,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);

            _saveButton   = new SybButton(Support.getString("BTTN_REC_SAVE"));
            _deleteButton =
                new SybButton(Support.getString("BTTN_REC_DELETE"));
            _closeButton  = new SybButton(Support.getString("BTTN_CLOSE"));
            _helpButton   = new SybButton(Support.getString("BTTN_HELP"));

            // Gives the four text buttons a common width so that the row looks even.
            DialogUtils.makeComponentsSameWidth(new SybButton[]
                {_saveButton, _deleteButton, _closeButton, _helpButton});
            buttonPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            buttonPanel.add(_saveButton, 1, 0, 1, 0, 1d, 0d,
                GridBagConstraints.NORTHEAST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);
            buttonPanel.add(_deleteButton, 2, 0, 1, 0, 0d, 0d,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);
            buttonPanel.add(_closeButton, 3, 0, 1, 0, 0d, 0d,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);
            buttonPanel.add(_helpButton, 4, 0, 0, 0, 0d, 0d,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);

            /* place moveButtonPanel and buttonPanel in one row */
            panel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            panel.add(moveButtonPanel, 0, 0, 1, 0, 0d, 0d,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            panel.add(buttonPanel, 1, 0, 0, 0, 1d, 0d,
                GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _panel.add(panel, 0, 5, 0, 0, 1d, 0d,
                GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);
        }

        /**
         * Refreshes every field of the already built page from the recommendation now selected in
         * the table. It is called after each move or delete, because those operations change only
         * the table's selection.
         */
        private void updateRecommendation()
        {
            ProfilingRecommendation pr = null;

            pr = (ProfilingRecommendation)_recTable.getUserDataAt(
                _recTable.getSelectedRow(), 1);

            _iconLabel.setIcon(pr.type.equals("INFO") ?
                ICON_BIG_INFORMATION : ICON_BIG_WARNING);
            _subjectLabel.setText(pr.subject);
            _descMLLabel.setText(pr.description.replace('~', ' '));

            if(pr.scriptType.equals("SQL")) {
                _editorLabel.setText(Support.getString("LABC_REC_SQL"));
                _editor.setEditorType(WsqlParser.getInstance());

            } else if(pr.scriptType.equals("CMDS")) {
                _editorLabel.setText(
                    Support.getString("LABC_REC_COMMANDS"));
                _editor.setEditorType(PlainParser.getInstance());

            } else {
                _editorLabel.setText(Support.getString("LABC_DETAILS"));
                _editor.setEditorType(PlainParser.getInstance());
            }

            // setText replaces the whole script, unlike the append used when the page is first
            // built, so text from the previous recommendation does not remain.
            _editor.setText(pr.script.replace('~', '\n'));
        }

        private void moveUpButtonPressed()
        {
            // The selection moves through the details object rather than directly on the table,
            // and the page is redrawn from whatever row the table then reports as selected.
            _pid.selectRecommendation((_recTable.getSelectedRow() - 1));
            updateRecommendation();
            enableMoveButtons();
        }

        private void moveDownButtonPressed()
        {
            _pid.selectRecommendation((_recTable.getSelectedRow() + 1));
            updateRecommendation();
            enableMoveButtons();
        }

        private void saveButtonPressed()
        {
            // The dialog closes only when the save reports success; otherwise it stays open on the
            // same recommendation.
            if(_pid.saveRecommendationToFile(true))
                closeButtonPressed();
        }

        private void enableMoveButtons()
        {
            _moveUpButton.setEnabled(_recTable.getSelectedRow() > 0);
            _moveDownButton.setEnabled(_recTable.getSelectedRow() <
                _recTable.getRowCount() - 1);
        }

        /**
         * A false result from deleteRecommendation closes the dialog. Otherwise the page reads the
         * selected row after the deletion, selects the row before it and redraws.
         */
        private void deleteButtonPressed()
        {
            if(!_pid.deleteRecommendation())
                closeButtonPressed();
            else {
                _pid.selectRecommendation((_recTable.getSelectedRow() - 1));
                updateRecommendation();
                enableMoveButtons();
            }
        }

        private void closeButtonPressed()
        {
            // The dialog is closed before its resources are released, so that the closing steps
            // still find the page's components in place.
            _dialogSupport.closeDialog(true);
            _dialogSupport.releaseResources();
        }

        public void enableComponents()
        {
            super.enableComponents();
        }

        public void showHelp(boolean modal)
        {
            Support.showHelpIndex("HELP_SA_RECOMMENDATION_DLG", _dialogSupport,
                modal);
        }

        /**
         * Makes Close the default button, so Enter dismisses the dialog, and gives it the initial
         * focus.
         */
        public void onInitDialog()
        {
            super.onInitDialog();

            _dialogSupport.getJDialog().getRootPane().setDefaultButton(
                _closeButton);
            _closeButton.requestFocusInWindow();
        }

        /**
         * Detaches this page from all six buttons and destroys the editor before clearing the
         * references. After this call the page cannot be reused, because every later handler would
         * find null fields.
         */
        public void releaseResources()
        {
            _moveUpButton.removeActionListener(this);
            _moveDownButton.removeActionListener(this);
            _saveButton.removeActionListener(this);
            _deleteButton.removeActionListener(this);
            _helpButton.removeActionListener(this);
            _closeButton.removeActionListener(this);

            _pid      = null;
            _recTable = null;

            _moveUpButton   = null;
            _moveDownButton = null;
            _saveButton     = null;
            _deleteButton   = null;
            _helpButton     = null;
            _closeButton    = null;

            _iconLabel = null;
            _subjectLabel = null;
            _descMLLabel = null;
            _editorLabel = null;

            _editor.destroy();
            _editor = null;

            super.releaseResources();
        }

        public void actionPerformed(ActionEvent e)
        {
            /* Decide which button was pressed depending on
             * reference comparisons. The actionPerformed method
             * is called only by buttons.
             */
            Object source = e.getSource();

            // Matching by identity works because each button is a distinct object created once in
            // _init. An event from any other source is ignored.
            if(source == _moveUpButton)
                moveUpButtonPressed();
            else if(source == _moveDownButton)
                moveDownButtonPressed();
            else if(source == _saveButton)
                saveButtonPressed();
            else if(source == _deleteButton)
                deleteButtonPressed();
            else if(source == _closeButton)
                closeButtonPressed();
            else if(source == _helpButton)
                showHelp(true);
        }
    }

    private static String _lastDirectory = null;
    /**
     * Creates the dialog support, installs this controller with one page, and sets the title,
     * resizability, modality and no standard buttons before rendering. It returns the boolean that
     * render() produces.
     */
    static boolean showDialog(Window parent,
    ProfilingInformationDetails pid, SQLAnyTable recTable)
    {
        SCDialogSupport dialogSupport =
            Support.createDialogSupport(parent);

        dialogSupport.setDialogController(
        new RecommendationDialog(dialogSupport, pid, recTable));
        dialogSupport.setTitle(Support.getString("WINT_RECOMMENDATION"));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(false);
        dialogSupport.setModal(true);

        return dialogSupport.render();
    }

    static final ImageIcon ICON_BIG_INFORMATION =
    SQLAnyImageLoader.getImageIcon("inform", 1003);
    static final ImageIcon ICON_BIG_WARNING =
    SQLAnyImageLoader.getImageIcon("warn", 1003);

    static final ImageIcon ICON_MOVE_UP =
    SQLAnyImageLoader.getImageIcon("moveup", 1001);
    static final ImageIcon ICON_MOVE_DOWN =
    SQLAnyImageLoader.getImageIcon("movedown", 1001);
}
