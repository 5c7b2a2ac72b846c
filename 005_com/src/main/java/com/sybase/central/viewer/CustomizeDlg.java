package com.sybase.central.viewer;

import com.sybase.central.DefaultSCDialogController;
import com.sybase.central.DefaultSCPageController;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCHeader;
import com.sybase.central.SCHeader3;
import com.sybase.central.SCPageController;
import com.sybase.central.lang.ScjResourceConstants;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Page controller for the Customize dialog. It moves header names between the available list and
 * the chosen list, and on OK it turns the chosen list back into header indexes. Header 0 is never
 * listed and is always written first to the result.
 */
class CustomizeDlg extends DefaultSCPageController
        implements IConstants, ListSelectionListener,
        ScjResourceConstants, MouseListener, ActionListener {

    /**
     * Displays the Customize dialog. Returned is true if the user selected the
     * OK button. If the user cancels the dialog, the result paramter will not
     * be modified and false will be returned.
     *
     * @param session the session for which this customize dialog is being
     * shown.
     * @param dialogSupport the dialog support for the customize dialog.
     * @param scheader the list of headers available to be customized.
     * @param chosen an array of integers where each element is an index into
     * array of SCHeaders (scheaders). The chosen array represents the headers
     * which are currently selected.
     * @param result a list of Integer where each element is an index into the
     * array of SCHeaders (scheaders). This represents the set of columns that
     * the user has selected. This array will be modified as necessary based
     * on what choices the user has made.
     * @return true when the user selects the OK button. If the user selects
     * cancel, false will be returned.
     */
    static boolean showCustomizeDialog(ScjSession session,
            SCDialogSupport dialogSupport,
            SCHeader[] scheader,
            int[] chosen,
            ArrayList<Integer> result) {
        // The result list is filled only by onOk, so a cancelled dialog leaves it untouched.
        CustomizeDlg customize = new CustomizeDlg(dialogSupport, session,
                scheader, chosen, result);
        // The dialog has a single page, so the controller array has exactly one entry and page 0
        // is the start page.
        SCPageController[] multiCustomize = new SCPageController[1];
        multiCustomize[0] = customize;

        dialogSupport.setDialogController(new DefaultSCDialogController(
                dialogSupport,
                multiCustomize,
                0));
        
        dialogSupport.setTitle(session.getString("STR_CUSTOMIZE_DLG_TITLE"));
        dialogSupport.setStandardButtons(true);
        dialogSupport.setHelpButton(false);
        dialogSupport.setModal(true);
        dialogSupport.setResizable(true);

        return dialogSupport.render();
    }

    CustomizeDlg(SCDialogSupport dialogSupport, ScjSession session,
            SCHeader[] scheader,
            int[] chosen,
            ArrayList<Integer> result) {
        super(dialogSupport, new CustomizeDlgJPanel(session));
        _session = session;
        _scheader = scheader;
        _chosenColumns = chosen;
        _go = (CustomizeDlgJPanel)_jpanel;  // from parent
        _result = result;
    }

    /**
     * Initialize the dialog.
     */
    public void onInitDialog() {
        // The loop starts at 1 because header 0 is fixed in place by onOk and must not be offered
        // for adding or removing.
        for (int i = 1; i < _scheader.length; i++) {
            // Only SCHeader3 supplies a tooltip; other headers show their text alone.
            if (_scheader[i] instanceof SCHeader3) {
                SCHeader3 hdr = (SCHeader3)_scheader[i];
                _go.columnsMultiList.addRow(new Object [] {
                    new SCIconTextData(null, hdr.getText(),
                                            hdr.getToolTipText())});
            }
            else {
                _go.columnsMultiList.addRow(new Object [] {
                    new SCIconTextData(null, _scheader[i].getText())});
            }
        }

        // A null chosen array just leaves the chosen list empty. Element 0 is skipped so that
        // header 0 stays out of the list. Indexes outside the header array are ignored rather than
        // failing.
        if (_chosenColumns != null) {
            for (int i = 1; i < _chosenColumns.length; i++) {
                if (_chosenColumns[i] < 0 ||
                    _chosenColumns[i] >= _scheader.length) {
                    continue;
                }

                if (_scheader[_chosenColumns[i]] instanceof SCHeader3) {
                    SCHeader3 hdr = (SCHeader3)_scheader[_chosenColumns[i]];
                    _go.chosenColumnsMultiList.addRow(new Object [] {
                        new SCIconTextData(null, hdr.getText(),
                                                hdr.getToolTipText())});
                }
                else {
                    _go.chosenColumnsMultiList.addRow(new Object [] {
                        new SCIconTextData(null,
                                           _scheader[_chosenColumns[i]].getText())});
                }
            }
        }
        
        // Add our listeners here.
        _go.columnsMultiList.addListSelectionListener(this);
        // The mouse listener serves double-click add and remove; see mouseClicked.
        _go.columnsMultiList.addMouseListener(this);
        // Insert adds the selected columns, but only while the available list has focus.
        _go.columnsMultiList.registerKeyboardAction(this,
                ACTN_ADD,
                KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, 0),
                JComponent.WHEN_FOCUSED);
        _go.addButton.addActionListener(this);
        _go.removeButton.addActionListener(this);

        _go.chosenColumnsMultiList.addListSelectionListener(this);
        _go.chosenColumnsMultiList.addMouseListener(this);
        _go.chosenColumnsMultiList.registerKeyboardAction(this,
                ACTN_REMOVE,
                KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0),
                JComponent.WHEN_FOCUSED);
        // The menu shortcut key plus Up or Down moves rows. The exact same KeyStrokes are rebuilt
        // in releaseResources to unregister them.
        _go.chosenColumnsMultiList.registerKeyboardAction(this,
                ACTN_MOVE_UP,
                KeyStroke.getKeyStroke(KeyEvent.VK_UP,
                                       Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()),
                JComponent.WHEN_FOCUSED);
        _go.chosenColumnsMultiList.registerKeyboardAction(this,
                ACTN_MOVE_DOWN,
                KeyStroke.getKeyStroke(KeyEvent.VK_DOWN,
                                       Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()),
                JComponent.WHEN_FOCUSED);
        _go.moveUpButton.addActionListener(this);
        _go.moveDownButton.addActionListener(this);
        
        // Run this after both lists are filled so that the buttons start in the right state.
        _enableComponents();
    }

    /**
     * OK button pressed.
     *
     * @returns true if OK successful, false otherwise
     */
    public boolean onOk() {
        /*
         * Go through the new list and add the corresponding SCHeader to
         * the result array list to be returned.
         */
        _result.add(new Integer(0));
        // Rows are matched to headers by display text. The first header with equal text wins, so
        // duplicate header texts always map to the lowest index, and a row with no match is
        // dropped. The result is appended to and never cleared. For example, rows "Size","Name"
        // with headers [h0,"Name","Size"] give [0,2,1].
        for (int i = 0; i < _go.chosenColumnsMultiList.getRowCount(); i++) {
            String str = _go.chosenColumnsMultiList.getStringAt(i, 0);
            for (int j = 1; j < _scheader.length; j++) {
                if (_scheader[j].getText().equals(str)) {
                    _result.add(new Integer(j));
                    break;
                }
            }
        }

        // OK can never be refused here.
        return true;
    }
    
    /**
     * dialog is being destroyed.
     */
    public void releaseResources() {
        // _result is kept, because the caller reads it after the dialog closes.
        _session = null;
        _scheader = null;
        _chosenColumns = null;

        // Remove our listeners here.
        _go.columnsMultiList.removeListSelectionListener(this);
        _go.columnsMultiList.removeMouseListener(this);
        // Each KeyStroke must equal the one registered in onInitDialog, modifiers included, or the
        // binding stays in place.
        _go.columnsMultiList.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, 0));
        _go.addButton.removeActionListener(this);
        _go.removeButton.removeActionListener(this);

        _go.chosenColumnsMultiList.removeListSelectionListener(this);
        _go.chosenColumnsMultiList.removeMouseListener(this);
        _go.chosenColumnsMultiList.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0));
        _go.chosenColumnsMultiList.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_UP,
                                       Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
        _go.chosenColumnsMultiList.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN,
                                       Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
        _go.moveUpButton.removeActionListener(this);
        _go.moveDownButton.removeActionListener(this);

        // The lists are released while _go is still set; super runs last.
        _go.columnsMultiList.releaseResources();
        _go.chosenColumnsMultiList.releaseResources();
        _go = null;

        super.releaseResources();
    }

    /**
     * Methods and action string used to process user choices.
     */

    /**
     * Add the selected items in the column list to the chosen list.
     */
    private void _addColumns() {
        // An empty selection adds nothing.
        int selectedRows[] = _go.columnsMultiList.getSelectedRows();
        int count = selectedRows.length;

        for (int i = 0; i < count; i++) {
            String str = _go.columnsMultiList.getStringAt(selectedRows[i], 0);
            // The cast relies on column 0 holding SCIconTextData, as onInitDialog sets up.
            String toolTipText = ((SCIconTextData)_go.columnsMultiList.getValueAt(selectedRows[i], 0)).toolTipText;

            // Rows are matched by text, so a name already in the chosen list is not added a second
            // time.
            int rownum = _go.chosenColumnsMultiList.findRow(str);
            if (rownum == -1) {     // not yet added
                _go.chosenColumnsMultiList.addRow(
                        new Object [] {
                            new SCIconTextData(null, str, toolTipText)});

                /*
                 * Note: when adding to the chosen list, just add the column
                 * names to the bottom. Do not concern ourselves with how
                 * it's sorted. On "OK", we'll add the chosen columns to
                 * the result array list in the order they appear here.
                 */
            }
        }
    }

    /**
     * Remove the selected items from the chosen list.
     */
    private void _removeColumns() {
        // Rows are removed from the highest index down, because each removal shifts the rows below
        // it up. With [1,3] selected, removing 1 first would make index 3 hit the row that used to
        // be at 4. This relies on the selected rows being in ascending order.
        int selectedRows[] = _go.chosenColumnsMultiList.getSelectedRows();
        /*
         * Must handle this from the bottom up.
         */
        for (int i = selectedRows.length - 1; i >= 0; i--) {
            _go.chosenColumnsMultiList.removeRow(selectedRows[i]);
        }
    }
    
    /**
     * Move a chosen column up or down.
     *
     * @param up If true, selected chosen columns are moved up;
     *           If false, the columns are moved down.
     */
    private void _moveColumns(boolean up) {
        int selectedIndices[] = _go.chosenColumnsMultiList.getSelectedRows();
        int selectedCount = selectedIndices.length;
        int rows = _go.chosenColumnsMultiList.getRowCount();

        // Nothing happens when nothing is selected, or when the block already touches the top
        // (moving up) or the bottom (moving down). The first and last entries are taken as the
        // smallest and largest index.
        if ((selectedCount == 0) ||
            (up && selectedIndices[0] == 0) ||
            (!up && selectedIndices[selectedCount - 1] == rows - 1)) {
            return;
        }

        // Selection events are ignored during the moves so _enableComponents does not react to
        // intermediate selections. actionPerformed refreshes the buttons afterwards.
        _processListSelectionEvents = false;

        // Moving up goes top-first and moving down goes bottom-first, so each row moves into a
        // slot its neighbour has already left. For example, [2,3] moved up: row 2 goes to 1, then
        // row 3 goes to 2.
        if (up) {
            int len = selectedIndices.length;
            for (int i = 0; i < len; i++) {
                int src = selectedIndices[i];
                int dest = src - 1;
                _go.chosenColumnsMultiList.moveRow(src, src, dest);
                // Indexes are shifted along with their rows so the same rows can be reselected. A
                // non-contiguous selection keeps its gaps: [1,3] moved up gives [0,2].
                selectedIndices[i]--;
            }
        } else {
            for (int i = selectedIndices.length - 1; i >= 0; i--) {
                int src = selectedIndices[i];
                int dest = src + 1;
                _go.chosenColumnsMultiList.moveRow(src, src, dest);
                selectedIndices[i]++;
            }
        }

        _go.chosenColumnsMultiList.selectRows(selectedIndices);
        _processListSelectionEvents = true;
    }

    /**
     * Enable/disable any dialog components that need to be updated based on
     * the user's actions.
     */
    private void _enableComponents() {
        // These enable rules match the no-op guard in _moveColumns. Up needs the topmost selected
        // row below row 0, and Down needs the bottommost row above the last.
        int  leftcount = _go.columnsMultiList.getSelectedRowCount();
        boolean     left_itemsSelected  = (leftcount > 0);
        
        int  rightcount = _go.chosenColumnsMultiList.getSelectedRowCount();

        boolean     right_itemsSelected  = (rightcount > 0);
        int         rows  = _go.chosenColumnsMultiList.getRowCount();

        _go.addButton.setEnabled(left_itemsSelected);
        _go.removeButton.setEnabled(right_itemsSelected);
        _go.moveUpButton.setEnabled(
                right_itemsSelected &&
                (_go.chosenColumnsMultiList.getMinSelectionIndex() > 0));
        _go.moveDownButton.setEnabled(
                right_itemsSelected &&
                (_go.chosenColumnsMultiList.getMaxSelectionIndex() < (rows - 1)));
    }

    /**
     * The following methods are listener methods.
     */

    public void valueChanged(ListSelectionEvent e) {
        // This flag is false only while _moveColumns is rearranging rows.
        if (_processListSelectionEvents) {
            _enableComponents();
        }
    }

    /**
     * Any click count above one acts, so each further rapid click repeats the add or remove.
     */
    public void mouseClicked(MouseEvent e) {
        Object source = e.getSource();
        int clickCount = e.getClickCount();

        if (source == _go.columnsMultiList &&
            clickCount > 1) {
            _addColumns();
        } else if (source == _go.chosenColumnsMultiList &&
                   clickCount > 1) {
            _removeColumns();
        }
    }

    public void mouseEntered(MouseEvent e) {
    }
    public void mouseExited(MouseEvent e) {
    }
    public void mousePressed(MouseEvent e) {
    }
    public void mouseReleased(MouseEvent e) {
    }

    /**
     * Buttons are told apart by source alone. Key bindings arrive with the list as source and are
     * told apart by command.
     */
    public void actionPerformed(ActionEvent event) {
        Object source = event.getSource();
        String cmd = event.getActionCommand();

        if (source == _go.columnsMultiList) {
            if (cmd != null && cmd.equals(ACTN_ADD)) {
                _addColumns();
            }
        } else if (source == _go.addButton) {
            _addColumns();
        } else if (source == _go.removeButton) {
            _removeColumns();
        } else if (source == _go.chosenColumnsMultiList) {
            if (cmd != null) {
                if (cmd.equals(ACTN_REMOVE)) {
                    _removeColumns();
                } else if (cmd.equals(ACTN_MOVE_UP)) {
                    _moveColumns(true);
                } else if (cmd.equals(ACTN_MOVE_DOWN)) {
                    _moveColumns(false);
                }
            }
        } else if (source == _go.moveUpButton) {
            _moveColumns(true);
        } else if (source == _go.moveDownButton) {
            _moveColumns(false);
        }

        // Button state is refreshed after every action, including ones that changed nothing.
        _enableComponents();
    }

    /**
     * These command strings only need to differ from one another; they are compared with equals.
     */
    static final private String ACTN_ADD = "0";               //NOI18N
    static final private String ACTN_REMOVE = "1";            //NOI18N
    static final private String ACTN_MOVE_UP = "2";           //NOI18N
    static final private String ACTN_MOVE_DOWN = "3";          //NOI18N

    private ScjSession _session;
    private SCHeader[] _scheader;
    private int[]       _chosenColumns;
    private CustomizeDlgJPanel _go;
    private ArrayList<Integer> _result;

    private boolean     _processListSelectionEvents = true;
}
