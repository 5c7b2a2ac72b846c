/*
 * A modal property sheet for one database view, with General, Columns and Permissions tabs, plus a
 * Miscellaneous tab that appears only for materialized views. showDialog builds the controller,
 * and its constructor creates every page and then calls beginModify on the shared View. Each page
 * copies its edits into that View or into its permissions grid in its own deploy. The dialog's
 * deploy then commits the View through doModify, and cancel throws the staged edits away with
 * cancelModify. All pages are inner classes that read the outer _viewBO, _view, _isMaterialized
 * and _database fields, so those fields must be set before any page is built.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.SAException;
import com.sybase.asa.View;
import com.sybase.asa.ViewColumn;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyIconTextData;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyIntegerSpinner;
import com.sybase.sqlanywhere.util.SQLAnyMultiColumnLabel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;
import com.sybase.util.DialogUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.GridBagConstraints;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Iterator;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Dialog controller for one view. Its pages live in the inherited _pageControllers array, whose
 * length is fixed by the pageCount passed to the constructor.
 */
class ViewProperties extends SQLAnyBasePropertiesDialogController {

    /**
     * Action command for the Insert key binding on the permissions grid. All three key bindings
     * arrive with the grid as the event source, so only these command strings tell them apart.
     */
    private static final String ACTN_GRANT_PERMISSION = "0";

    /**
     * Action command for the Delete key binding on the permissions grid.
     */
    private static final String ACTN_REVOKE_PERMISSION = "1";

    /**
     * Action command for the Space key binding on the permissions grid, which changes the
     * permission in the currently selected cell.
     */
    private static final String ACTN_CHANGE_PERMISSION = "2";

    /**
     * Legend for the permissions tab, laid out as two rows of six cells. Each row holds three
     * pairs of a marker (an abbreviation or an icon) followed by its meaning. The extra spacing
     * set on the legend label widens the gaps between these pairs.
     */
    private static final Object[][] STRS_LEGEND = new Object[][] {
        {
            Support.getString("LABC_SELECT_ABBREV"),
            Support.getString("LABL_SELECT"),
            Support.getString("LABC_DELETE_ABBREV"),
            Support.getString("LABL_DELETE"),
            new SQLAnyIconTextData(SQLAnyImageLoader.getImageIcon(
                "permgrant20x12", 1006
            ), ":"),
            Support.getString("LABL_GRANT")
        },
        {
            Support.getString("LABC_INSERT_ABBREV"),
            Support.getString("LABL_INSERT"),
            Support.getString("LABC_UPDATE_ABBREV"),
            Support.getString("LABL_UPDATE"),
            new SQLAnyIconTextData(SQLAnyImageLoader.getImageIcon(
                "permwithgrant20x12", 1006
            ), ":"),
            Support.getString("LABL_WITH_GRANT_OPTION")
        }
    };

    /**
     * Business object for the view being edited. It supplies display strings, the image, the
     * column items and the recompile, disable and refresh actions.
     */
    private ViewBO _viewBO;

    /**
     * The view whose properties are staged between beginModify and doModify or cancelModify. Every
     * page reads it and writes to it.
     */
    private View _view;
    
    /**
     * Read once in the constructor. It decides whether the Miscellaneous page exists and whether
     * the materialized-only widgets on the General page are created. Those widgets stay null when
     * it is false, so every use of them is guarded by this flag.
     */
    private boolean _isMaterialized;
    
    /**
     * Database that owns the view. The Miscellaneous page reads its encryption scope and its page
     * size from here.
     */
    private Database _database;

    /**
     * Builds and shows the dialog. It returns false without showing anything if a page fails to
     * load, and otherwise returns whatever render reports.
     */
    static boolean showDialog(Window owner, ViewBO viewBO) {

        SCDialogSupport dialogSupport;
        String sWindowTitle;
        int pageCount;
        
        dialogSupport = Support.createDialogSupport(owner);
        // Materialized views get the extra Miscellaneous page, so the page array needs four slots
        // instead of three.
        if (viewBO.getView().isMaterialized()) {
            sWindowTitle = Support.getString("VIEW_PROP_WINT_MATERIALIZED_VIEW");
            pageCount = 4;
        } else {
            sWindowTitle = Support.getString("VIEW_PROP_WINT_VIEW");
            pageCount = 3;
        }

        // A SQLAnyException from any page constructor, such as a failure to load permissions or
        // the maximum view width, is reported against the owner window and ends the method. In
        // that case beginModify is never reached.
        try {
            dialogSupport.setDialogController(new ViewProperties(
                dialogSupport, viewBO, pageCount
            ));
        } catch (SQLAnyException e) {
            Support.handleSQLAnyException(owner, e);
            return false;
        }

        // The display name of the view is substituted into the localized title pattern.
        dialogSupport.setTitle(MessageText.format(
            sWindowTitle, new Object[] {viewBO.getDisplayName() }
        ));

        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setModal(true);

        // The dialog is set modal and gets the standard buttons before it is rendered.
        return dialogSupport.render();
    }

    /**
     * Caches the view state the inner pages need, fills the page array in tab order, and then
     * starts a modify session on the view.
     */
    private ViewProperties(
        SCDialogSupport dialogSupport, ViewBO viewBO, int pageCount)
        throws SQLAnyException
    {
        // The array is sized by pageCount, so slot 3 exists only when showDialog chose four pages
        // for a materialized view.
        super(dialogSupport, new SCPageController[pageCount]);

        _viewBO = viewBO;
        _view = viewBO.getView();
        _isMaterialized = _view.isMaterialized();
        _database = _view.getDatabase();

        _pageControllers[0] = new ViewPropGeneralPage(dialogSupport);
        _pageControllers[1] = new ViewPropColumnsPage(dialogSupport);
        _pageControllers[2] = new ViewPropPermissionsPage(dialogSupport);
        // Only a materialized view gets the Miscellaneous page, because this check matches the
        // page count that showDialog picks from isMaterialized.
        if (pageCount == 4) {
            _pageControllers[3] = new ViewPropMiscellaneousPage(dialogSupport);
        }
        
        // This runs after all pages are built, so a page that throws during construction leaves no
        // modify session open.
        _view.beginModify();
    }

    /**
     * Commits the changes staged on _view since beginModify. On failure it shows the error and
     * returns false.
     */
    public boolean deploy() {
        try {
            // The view is redisplayed in every place the view set shows it only when doModify
            // returns true. A false result skips the redisplay but still clears the modified flag.
            if (_view.doModify()) {
                _viewBO.getViewSetBO().redisplayInAll(_view);
            }
            // Runs only after doModify returns without an exception, so a failed commit leaves the
            // dialog marked as modified.
            clearModified();
        } catch (SAException e) {
            Support.showSAException(
                getJDialog(),
                e,
                Support.getString("VIEW_ERRM_MODIFY_FAILED")
            );
            return false;
        }

        return true;
    }

    /**
     * Discards every change staged on _view since the constructor called beginModify. Permission
     * edits held in the grid are not touched here.
     */
    public boolean cancel() {
        _view.cancelModify();
        return true;
    }

    /**
     * Drops the references to the view objects and then lets the base class release the pages.
     */
    public void releaseResources() {
        _viewBO = null;
        _view = null;
        _database = null;

        super.releaseResources();
    }

    /**
     * General tab. It shows name, type, owner, status and comment, and for materialized views also
     * the dbspace, the optimizer flag and the refresh and stale times. Its buttons act on the
     * database at once through _viewBO, while the comment and the optimizer flag are staged and
     * written in deploy.
     */
    private class ViewPropGeneralPage extends SQLAnyBasePropertiesPageController
        implements ActionListener, ItemListener, DocumentListener
    {
        private SybLabel viewIconLabel;
        private SybLabel viewNameLabel;
        private SybLabel typeTextLabel;
        private SybLabel typeLabel;
        private SybLabel ownerTextLabel;
        private SybLabel ownerLabel;
        private SybLabel dbspaceTextLabel;
        private SybLabel dbspaceLabel;
        private SybLabel statusTextLabel;
        private SybLabel statusLabel;
        private SybButton recompileNowButton;
        private SybButton disableNowButton;
        private SybCheckBox usedInOptimizationCheckBox;
        private SybLabel lastRefreshTimeTextLabel;
        private SybLabel lastRefreshTimeLabel;
        private SybButton refreshNowButton;
        private SybLabel knownStaleTimeTextLabel;
        private SybLabel knownStaleTimeLabel;
        private SQLAnyTextArea commentTextArea;
        private SybLabel commentTextLabel;

        /**
         * Lays out the grid rows in order. Rows 4, 8 and 10 to 12 get components only for
         * materialized views, and GridBagLayout gives a row with no components no height, so plain
         * views show no gaps.
         */
        private ViewPropGeneralPage(SCDialogSupport dialogSupport) {
            super(dialogSupport, Support.getString("TABP_GENERAL"));

            viewIconLabel = new SybLabel(_viewBO.getLargeImage());
            viewNameLabel = new SybLabel();
            // Icon in column 0 and the name beside it. A width argument of 0 is
            // GridBagConstraints.REMAINDER, so the name takes the rest of the row.
            _panel.add(
                viewIconLabel, 0, 0, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0
            );
            _panel.add(
                viewNameLabel, 1, 0, 0, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0
            );

            _panel.add(
                new JSeparator(), 0, 1, 0, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS, 0, 0
            );

            typeTextLabel = new SybLabel(Support.getString("LABC_TYPE"));
            typeLabel = new SybLabel();
            _panel.add(
                typeTextLabel, 0, 2, 1, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0
            );
            _panel.add(
                typeLabel, 1, 2, 0, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0
            );

            ownerTextLabel = new SybLabel(Support.getString("LABC_OWNER"));
            ownerLabel = new SybLabel();
            _panel.add(
                ownerTextLabel, 0, 3, 1, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0
            );
            _panel.add(
                ownerLabel, 1, 3, 0, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0
            );
            
            // The dbspace row exists only for materialized views. dbspaceLabel stays null
            // otherwise, which is why _init guards its use.
            if (_isMaterialized) {
                dbspaceTextLabel = new SybLabel(Support.getString("LABC_DBSPACE"));
                dbspaceLabel = new SybLabel();
                _panel.add(
                    dbspaceTextLabel, 0, 4, 1, 1, 0, 0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0
                );
                _panel.add(
                    dbspaceLabel, 1, 4, 0, 1, 0, 0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0
                );
            }

            // Separator between the identity block and the status row.
            _panel.add(
                new JSeparator(), 0, 5, 0, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS, 0, 0
            );

            statusTextLabel = new SybLabel(Support.getString("LABC_STATUS"));
            statusLabel = new SybLabel();
            // The status text changes after Recompile or Disable. The label's preferred width is
            // fixed to the widest of the four possible status strings so the buttons beside it do
            // not shift.
            FontMetrics fm = statusLabel.getFontMetrics(statusLabel.getFont());
            String[] sStatuses = new String[] {
                Support.getString("LABL_VALID"),
                Support.getString("LABL_INVALID"),
                Support.getString("LABL_DISABLED"),
                Support.getString("LABL_UNKNOWN_PARENTHESIZED")
            };
            // Takes the maximum pixel width over the four strings. For example, widths of 30, 38,
            // 45 and 70 give a label 70 pixels wide.
            int maxWidth = 0;
            for (String status: sStatuses) {
                maxWidth = Math.max(maxWidth, fm.stringWidth(status));
            }
            // Only the width is forced. The height keeps the label's own preferred height.
            statusLabel.setPreferredSize(new Dimension(
                maxWidth, statusLabel.getPreferredSize().height
            ));
            recompileNowButton = new SybButton(Support.getString(
                "VIEW_PROP_BTTN_RECOMPILE_NOW"
            ));
            disableNowButton = new SybButton(Support.getString(
                "VIEW_PROP_BTTN_DISABLE_NOW"
            ));
            _panel.add(
                statusTextLabel, 0, 6, 1, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0
            );
            _panel.add(
                statusLabel, 1, 6, 1, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0
            );
            // Glue with horizontal weight 1 in column 2 takes the spare width, which pushes both
            // buttons to the right edge.
            _panel.add(
                Box.createGlue(), 2, 6, 1, 1, 1, 0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS_NONE, 0, 0
            );
            _panel.add(
                recompileNowButton, 3, 6, 1, 1, 0, 0, GridBagConstraints.EAST,
                GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0
            );
            _panel.add(
                disableNowButton, 4, 6, 0, 1, 0, 0, GridBagConstraints.EAST,
                GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0
            );

            // The optimizer checkbox exists only for materialized views and otherwise stays null.
            if (_isMaterialized) {
                usedInOptimizationCheckBox = new SybCheckBox(Support.getString(
                    "VIEW_PROP_CHKB_USED_IN_OPTIMIZATION"
                ));
                _panel.add(
                    usedInOptimizationCheckBox, 0, 8, 0, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0
                );
            }
            
            _panel.add(
                new JSeparator(), 0, 9, 0, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS, 0, 0
            );

            // Refresh and stale-time rows, with their own separator, exist only for materialized
            // views.
            if (_isMaterialized) {
                lastRefreshTimeTextLabel = new SybLabel(Support.getString(
                    "LABC_LAST_REFRESH_TIME"
                ));
                lastRefreshTimeLabel = new SybLabel();
                refreshNowButton = new SybButton(Support.getString(
                    "VIEW_PROP_BTTN_REFRESH_NOW"
                ));
                _panel.add(
                    lastRefreshTimeTextLabel, 0, 10, 1, 1, 0, 0, 
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0
                );
                _panel.add(
                    lastRefreshTimeLabel, 1, 10, 3, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0
                );
                _panel.add(
                    refreshNowButton, 4, 10, 0, 1, 0, 0,
                    GridBagConstraints.EAST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0
                );
                
                knownStaleTimeTextLabel = new SybLabel(Support.getString(
                    "LABC_KNOWN_STALE_TIME"
                ));
                knownStaleTimeLabel = new SybLabel();
                _panel.add(
                    knownStaleTimeTextLabel, 0, 11, 1, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0
                );
                _panel.add(
                    knownStaleTimeLabel, 1, 11, 0, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0
                );
                
                _panel.add(
                    new JSeparator(), 0, 12, 0, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0
                );
            }

            // refreshNowButton exists only in this case, so only here can the two right-hand
            // buttons be given the same width.
            if (_isMaterialized) {
                DialogUtils.makeComponentsSameWidth(
                    new JComponent[] { disableNowButton, refreshNowButton }
                );
            }

            commentTextArea = new SQLAnyTextArea();
            // Preferred size of the comment scroll pane. Its weights of 1 and 1 with BOTH fill let
            // it grow when the resizable dialog is enlarged.
            commentTextArea.getScrollPane().setPreferredSize(
                new Dimension(350, 100)
            );
            commentTextLabel = new SybLabel(
                Support.getString("VIEW_PROP_LBCM_COMMENT")
            );
            // Ties the label to the text area, so the label's mnemonic moves focus to the comment.
            commentTextLabel.setLabelFor(commentTextArea);
            _panel.add(
                commentTextLabel, 0, 13, 1, 1, 0, 0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0
            );
            _panel.add(
                commentTextArea.getScrollPane(), 1, 13, 0, 1, 1, 1,
                GridBagConstraints.WEST, GridBagConstraints.BOTH,
                SQLAnyPanelConstants.INSETS, 0, 0
            );

            // Runs after every widget exists, because _init fills them and attaches the listeners.
            _init();
        }

        /**
         * Fills the widgets from the view and only then attaches the listeners. Setting the
         * initial checkbox state and comment text therefore does not fire setModified.
         */
        private void _init() {
            viewNameLabel.setText(_view.getName());
            typeLabel.setText(_viewBO.getDisplayViewType(true));
            ownerLabel.setText(_view.getOwner());
            // These widgets are null for a non-materialized view, so they are filled only under
            // this flag.
            if (_isMaterialized) {
                dbspaceLabel.setText(_view.getDbspace());
                usedInOptimizationCheckBox.setSelected(
                    _view.isUsedInOptimization()
                );
                lastRefreshTimeLabel.setText(
                    _viewBO.getDisplayTime(_view.getLastRefreshTime(), true)
                );
                knownStaleTimeLabel.setText(
                    _viewBO.getDisplayTime(_view.getKnownStaleTime(), true)
                );
            }
            statusLabel.setText(_viewBO.getDisplayStatus(true));
            commentTextArea.setText(_view.getComment());

            // The button listeners trigger immediate database actions and never mark the page
            // modified.
            recompileNowButton.addActionListener(this);
            disableNowButton.addActionListener(this);
            if (_isMaterialized) {
                usedInOptimizationCheckBox.addItemListener(this);
                refreshNowButton.addActionListener(this);
            }
            // Every insert, removal or attribute change in the comment text marks the page
            // modified.
            commentTextArea.getDocument().addDocumentListener(this);
        }

        /**
         * Recompile is offered unless the view is already valid, and Disable unless it is already
         * disabled. Refresh is allowed only on a valid materialized view. Recompile and Disable
         * call this again so the buttons follow the new status.
         */
        public void enableComponents() {
            // Status 1 is valid, status 4 is disabled.
            recompileNowButton.setEnabled(
                _view.getStatus() != 1
            );
            disableNowButton.setEnabled(
                _view.getStatus() != 4
            );
            if (_isMaterialized) {
                refreshNowButton.setEnabled(
                    _view.getStatus() == 1
                );
            }
        }

        /**
         * Recompiles through the business object, then refreshes the status text and the button
         * states, since the status may have changed.
         */
        private void _recompileNow() {
            _viewBO.recompile(getJDialog());

            // Both updates read the current status from the business object and the view, so they
            // must follow the recompile call.
            _updateStatusLabel();
            enableComponents();
        }

        private void _disableNow() {
            _viewBO.disable(getJDialog());

            _updateStatusLabel();
            enableComponents();
        }

        /**
         * Refreshes the materialized data, then reloads both time labels. The status label and the
         * button states are left unchanged.
         */
        private void _refreshNow() {
            _viewBO.refreshData(getJDialog());
            
            _updateTimes();
        }

        /**
         * Reads the formatted status from the business object. The fixed label width set in the
         * constructor keeps the layout steady.
         */
        private void _updateStatusLabel() {
            statusLabel.setText(_viewBO.getDisplayStatus(true));
        }
        
        /**
         * Only called from _refreshNow, which is reached only for materialized views, so both time
         * labels exist here.
         */
        private void _updateTimes() {
            lastRefreshTimeLabel.setText(
                _viewBO.getDisplayTime(_view.getLastRefreshTime(), true)
            );
            knownStaleTimeLabel.setText(
                _viewBO.getDisplayTime(_view.getKnownStaleTime(), true)
            );            
        }

        /**
         * Stages the optimizer flag (materialized views only) and the comment on _view. It never
         * fails, so the result is always true.
         */
        public boolean deploy() {
            if (_isMaterialized) {
                // usedInOptimizationCheckBox is null for plain views, so this guard is required.
                _view.setUsedInOptimization(usedInOptimizationCheckBox.isSelected());
            }
            // The whole current text is written back whether or not it was edited.
            _view.setComment(commentTextArea.getText());
            return true;
        }

        public void showHelp(boolean trackPageSelection) {
            Support.showHelpIndex(
                "HELP_SA_VIEW_PROP_GENERAL",
                _dialogSupport,
                trackPageSelection
            );
        }

        /**
         * Detaches every listener added in _init before the base class cleans up. The
         * materialized-only widgets are guarded because they are null otherwise.
         */
        public void releaseResources() {
            recompileNowButton.removeActionListener(this);
            disableNowButton.removeActionListener(this);
            if (_isMaterialized) {
                refreshNowButton.removeActionListener(this);
                usedInOptimizationCheckBox.removeItemListener(this);
            }
            commentTextArea.getDocument().removeDocumentListener(this);

            super.releaseResources();
        }

        /**
         * One handler serves all three buttons, told apart by event source.
         */
        public void actionPerformed(ActionEvent e) {
            Object source = e.getSource();

            if (source == recompileNowButton) {
                _recompileNow();
            } else if (source == disableNowButton) {
                _disableNow();
            } else if (_isMaterialized && source == refreshNowButton) {
                _refreshNow();
            }
        }

        /**
         * Only the optimizer checkbox registers this item listener, so any toggle marks the page
         * modified.
         */
        public void itemStateChanged(ItemEvent e) {
            setModified(true);
        }

        /**
         * The three document callbacks all mark the page modified for any kind of change to the
         * comment text.
         */
        public void changedUpdate(DocumentEvent e) {
            setModified(true);
        }

        public void insertUpdate(DocumentEvent e) {
            setModified(true);
        }

        public void removeUpdate(DocumentEvent e) {
            setModified(true);
        }
    }

    /**
     * Read-only Columns tab that lists each view column with its icon, id, data type and
     * nullability. It stages nothing, so it has no deploy.
     */
    private class ViewPropColumnsPage extends SQLAnyBasePropertiesPageController {

        private SQLAnyTable columnsTable;
        private SybLabel columnsTextLabel;

        /**
         * Builds the table, then fills it. A SQLAnyException from loading the columns escapes to
         * showDialog.
         */
        private ViewPropColumnsPage(SCDialogSupport dialogSupport)
            throws SQLAnyException
        {
            super(dialogSupport, Support.getString("TABP_COLUMNS"));

            // Four columns: name, id, data type and allows-null. The id column is declared as
            // Long, so the rows put a Long in that cell.
            columnsTable = new SQLAnyTable(
                new SQLAnyTableColumnInfo[] {
                    new SQLAnyTableColumnInfo(
                        Support.getString("TBLH_NAME"),
                        Support.getString("TBLH_NAME_TTIP")
                    ),
                    new SQLAnyTableColumnInfo(
                        Support.getString("TBLH_ID"),
                        Support.getString("TBLH_ID_TTIP"), Long.class
                    ),
                    new SQLAnyTableColumnInfo(
                        Support.getString("TBLH_DATA_TYPE"),
                        Support.getString("TBLH_DATA_TYPE_TTIP")
                    ),
                    new SQLAnyTableColumnInfo(
                        Support.getString("TBLH_ALLOWS_NULL"),
                        Support.getString("TBLH_ALLOWS_NULL_TTIP")
                    )
                }
            );
            columnsTable.getScrollPane().setPreferredSize(new Dimension(
                350, 250
            ));
            // The allows-null column is sized to fit the widest of its header and the yes and no
            // cell texts, so it does not depend on the row data.
            columnsTable.setColumnWidthToFit(3, new String[] {
                Support.getString("TBLH_ALLOWS_NULL"),
                Support.getString("TBLC_YES"),
                Support.getString("TBLC_NO")
            });

            columnsTextLabel = new SybLabel(Support.getString(
                "VIEW_PROP_SNCM_COLUMNS"
            ));
            // Links the caption to the table for mnemonic focus.
            columnsTextLabel.setLabelFor(columnsTable);
            _panel.add(
                columnsTextLabel, 0, 0, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0
            );
            _panel.add(
                columnsTable.getScrollPane(), 0, 1, 1, 1, 1, 1,
                GridBagConstraints.WEST, GridBagConstraints.BOTH,
                SQLAnyPanelConstants.INSETS, 0, 0
            );

            // Rows are added after the table is laid out.
            _init();
        }

        /**
         * Walks the column items of the business object and adds one row per column. Each item is
         * cast to ViewColumnBO.
         */
        private void _init() throws SQLAnyException {
            Iterator<?> columns = _viewBO.getItems(2);
            ViewColumnBO columnBO;
            ViewColumn column;

            // An empty iterator leaves the table with no rows, and the id column is still sized
            // afterwards.
            while (columns.hasNext()) {
                columnBO = (ViewColumnBO)columns.next();
                column = columnBO.getColumn();

                // The cell order must match the column info order above: name with icon, id, data
                // type text, then yes or no.
                columnsTable.addRow(new Object[] {
                    new SQLAnyIconTextData(columnBO.getImage(), column.getName()),
                    new Long(column.getId()),
                    column.getDisplayDataType(),
                    Support.getYesNoTableString(column.isNullAllowed())
                });
            }

            // The id column is fitted only after all rows exist, so it covers the widest id
            // actually shown.
            columnsTable.setColumnWidthToFit(1);
        }

        public void showHelp(boolean trackPageSelection) {
            Support.showHelpIndex(
                "HELP_SA_VIEW_PROP_COLUMNS",
                _dialogSupport,
                trackPageSelection
            );
        }

        /**
         * Destroys the table before the base class releases the page.
         */
        public void releaseResources() {
            columnsTable.destroy();

            super.releaseResources();
        }
    }

    /**
     * Permissions tab built on an ASAPermissionsGrid. Grant, Revoke, cell clicks and the Insert,
     * Delete and Space keys all edit the grid's in-memory permissions and mark the page modified.
     * deploy saves them with saveViewPermissions, separately from the view commit in the outer
     * deploy.
     */
    private class ViewPropPermissionsPage
        extends SQLAnyBasePropertiesPageController
        implements ListSelectionListener, MouseListener, ActionListener
    {
        private ASAPermissionsGrid permissionsGrid;
        private SybButton grantButton;
        private SybButton revokeButton;
        private SybLabel permissionsTextLabel;
        private SQLAnyMultiColumnLabel legendLabel;

        /**
         * Builds the grid, the buttons and the legend, then loads the permissions. A load failure
         * is rethrown as SQLAnyException, which makes showDialog return false.
         */
        private ViewPropPermissionsPage(SCDialogSupport dialogSupport)
            throws SQLAnyException
        {
            super(dialogSupport, Support.getString("TABP_PERMISSIONS"));

            permissionsGrid = new ASAPermissionsGrid();
            permissionsGrid.getScrollPane().setPreferredSize(new Dimension(
                300, 250
            ));
            permissionsTextLabel = new SybLabel(Support.getString(
                "VIEW_PROP_SNCM_PERMISSIONS"
            ));
            permissionsTextLabel.setLabelFor(permissionsGrid);
            _panel.add(
                permissionsTextLabel, 0, 0, 0, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0
            );
            // The grid spans two rows, so the Grant and Revoke buttons stack beside it in rows 1
            // and 2.
            _panel.add(
                permissionsGrid.getScrollPane(), 0, 1, 1, 2, 1, 1,
                GridBagConstraints.WEST, GridBagConstraints.BOTH,
                SQLAnyPanelConstants.INSETS, 0, 0
            );

            grantButton = new SybButton(Support.getString(
                "VIEW_PROP_BTTE_GRANT"
            ));
            revokeButton = new SybButton(Support.getString(
                "VIEW_PROP_BTTN_REVOKE"
            ));
            _panel.add(
                grantButton, 1, 1, 1, 1, 0, 0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS,
                0, 0
            );
            _panel.add(
                revokeButton, 1, 2, 1, 1, 0, 0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS,
                0, 0
            );

            // The legend row uses STRS_LEGEND.
            legendLabel = new SQLAnyMultiColumnLabel(STRS_LEGEND);
            legendLabel.setIntercellSpacing(new Dimension(5, 0));
            // Five entries for the five gaps between six legend columns. The extra 10 after the
            // second and fourth columns sets the marker and text pairs apart.
            legendLabel.setExtraIntercolumnSpacing(new int[] {
                0, 10, 0, 10, 0
            });
            _panel.add(
                legendLabel, 0, 3, 0, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0
            );

            _init();
        }

        /**
         * Loads the grid from the view's permissions, then wires the listeners and the key
         * bindings. The listeners come last, so loading does not trigger them.
         */
        private void _init() throws SQLAnyException {
            try {
                permissionsGrid.setDatabaseBO(
                    _viewBO.getViewSetBO().getDatabaseBO()
                );
                permissionsGrid.setGridType(34);
                permissionsGrid.fillViewList(_view.getPermissions());
                permissionsGrid.populate();
            } catch (SAException e) {
                // Wraps the SAException so that the constructor, and through it showDialog, deal
                // with only one exception type.
                throw new SQLAnyException(
                    Support.getString("VIEW_ERRM_LOAD_PERMISSIONS_FAILED"), e
                );
            }

            // Selection changes re-run enableComponents, which keeps Revoke in step with the
            // selection.
            permissionsGrid.getSelectionModel().addListSelectionListener(this);
            permissionsGrid.addMouseListener(this);
            // Each key is bound only while the grid has focus, and each carries its own command
            // string.
            permissionsGrid.registerKeyboardAction(
                this,
                ACTN_GRANT_PERMISSION,
                KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, 0),
                JComponent.WHEN_FOCUSED
            );
            permissionsGrid.registerKeyboardAction(
                this,
                ACTN_REVOKE_PERMISSION,
                KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0),
                JComponent.WHEN_FOCUSED
            );
            permissionsGrid.registerKeyboardAction(
                this,
                ACTN_CHANGE_PERMISSION,
                KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0),
                JComponent.WHEN_FOCUSED
            );

            // Button clicks reach the same actionPerformed as the key bindings, told apart by
            // source.
            grantButton.addActionListener(this);
            revokeButton.addActionListener(this);
        }

        /**
         * Revoke needs at least one selected row. Grant is always available.
         */
        public void enableComponents() {
            revokeButton.setEnabled(permissionsGrid.getSelectedRowCount() > 0);
        }

        /**
         * Asks the grid to run its grant interaction for this view's name and owner, and marks the
         * page modified only when the grid reports a change.
         */
        private void _grantPermission() {
            if (permissionsGrid.onClickedGrant(
                _view.getName(),
                _view.getOwner(),
                15
            ))
            {
                setModified(true);
            }

            enableComponents();
        }

        /**
         * Revokes the selected permissions through the grid. Enablement is recomputed afterwards
         * because the selection may have changed.
         */
        private void _revokePermission() {
            if (permissionsGrid.onClickedRevoke()) {
                setModified(true);
            }

            enableComponents();
        }

        /**
         * Toggles or changes the permission in one cell, marking the page modified only when the
         * grid reports a change.
         */
        private void _changePermission(int row, int col) {
            if (permissionsGrid.onClickedCell(row, col)) {
                setModified(true);
            }
        }

        /**
         * Writes the grid's permission changes to the database. An SAException is shown to the
         * user and makes deploy return false.
         */
        public boolean deploy() {
            try {
                permissionsGrid.saveViewPermissions();
            } catch (SAException e) {
                Support.showSAException(
                    getJDialog(),
                    e,
                    Support.getString("VIEW_ERRM_SAVE_PERMISSIONS_FAILED")
                );
                return false;
            }

            return true;
        }

        /**
         * Gives the grid the real dialog window once the dialog is initialized.
         */
        public void onInitDialog() {
            super.onInitDialog();

            permissionsGrid.setParentDialog(_dialogSupport.getJDialog());
        }

        public void showHelp(boolean trackPageSelection) {
            Support.showHelpIndex(
                "HELP_SA_VIEW_PROP_PERMS",
                _dialogSupport,
                trackPageSelection
            );
        }

        /**
         * Removes the listeners and the three key bindings by keystroke before destroying the
         * grid.
         */
        public void releaseResources() {
            permissionsGrid.getSelectionModel().removeListSelectionListener(this);
            permissionsGrid.removeMouseListener(this);
            permissionsGrid.unregisterKeyboardAction(KeyStroke.getKeyStroke(
                KeyEvent.VK_INSERT, 0
            ));
            permissionsGrid.unregisterKeyboardAction(KeyStroke.getKeyStroke(
                KeyEvent.VK_DELETE, 0
            ));
            permissionsGrid.unregisterKeyboardAction(KeyStroke.getKeyStroke(
                KeyEvent.VK_SPACE, 0
            ));
            grantButton.removeActionListener(this);
            revokeButton.removeActionListener(this);
            permissionsGrid.destroy();

            super.releaseResources();
        }

        /**
         * Called on every selection change in the grid.
         */
        public void valueChanged(ListSelectionEvent e) {
            enableComponents();
        }

        /**
         * Row and column under the last mouse press, -1 until the first press. mouseReleased
         * compares against them so a click counts only if press and release hit the same cell.
         */
        int m_nPressedRow = -1;

        int m_nPressedColumn = -1;

        public void mouseClicked(MouseEvent e) {
        }

        public void mouseEntered(MouseEvent e) {
        }

        public void mouseExited(MouseEvent e) {
        }

        /**
         * Records the cell under the press. rowAtPoint and columnAtPoint return -1 for points
         * outside the rows or columns.
         */
        public void mousePressed(MouseEvent e) {
            Point clickPoint = e.getPoint();

            m_nPressedRow = permissionsGrid.rowAtPoint(clickPoint);
            m_nPressedColumn = permissionsGrid.columnAtPoint(clickPoint);
        }

        /**
         * Changes a permission only when the release lands on the same valid cell as the press.
         * For example, a press at row 2 column 3 released at row 2 column 3 changes that cell,
         * while a release at row 3 does nothing.
         */
        public void mouseReleased(MouseEvent e) {
            Point clickPoint = e.getPoint();

            int nRow = permissionsGrid.rowAtPoint(clickPoint);
            int nColumn = permissionsGrid.columnAtPoint(clickPoint);

            // The non-negative checks reject releases outside any cell, and the equality checks
            // reject drags between cells.
            if (nRow >= 0
                && nColumn >= 0
                && nRow == m_nPressedRow
                && nColumn == m_nPressedColumn)
            {
                _changePermission(nRow, nColumn);
            }
        }

        /**
         * Dispatches key bindings, which arrive with the grid as source and a command string, and
         * button clicks, which are told apart by source.
         */
        public void actionPerformed(ActionEvent e) {
            Object source = e.getSource();
            String sActionCommand = e.getActionCommand();

            if (source == permissionsGrid) {
                // A null command from the grid is ignored. Any other command that is not one of
                // the three constants falls through without action.
                if (sActionCommand != null) {
                    if (sActionCommand.equals(
                        ACTN_GRANT_PERMISSION))
                    {
                        _grantPermission();
                    } else if (sActionCommand.equals(
                        ACTN_REVOKE_PERMISSION))
                    {
                        _revokePermission();
                    } else if (sActionCommand.equals(
                        ACTN_CHANGE_PERMISSION))
                    {
                        _changePermission(
                            permissionsGrid.getSelectedRow(),
                            permissionsGrid.getSelectedColumn()
                        );
                    }
                }
            } else if (source == grantButton) {
                _grantPermission();
            } else if (source == revokeButton) {
                _revokePermission();
            }
        }
    }

    /**
     * Miscellaneous tab, built only for materialized views. It shows the view width and the row
     * count, edits the free-space setting and the encryption flag, and stages both on _view in
     * deploy. Any change to the radio buttons, the spinner or the checkbox marks the page modified
     * and recomputes the bytes-per-page figure.
     */
    private class ViewPropMiscellaneousPage
        extends SQLAnyBasePropertiesPageController
        implements ActionListener, ItemListener, ChangeListener, DocumentListener
    {
        private SybLabel maxViewWidthTextLabel;
        private SybLabel maxViewWidthLabel;
        private SybMultiLineLabel maxViewWidthNoteMultiLineLabel;
        private SybLabel numberOfRowsTextLabel;
        private SybLabel numberOfRowsLabel;
        private SybButton calculateButton;
        private SybMultiLineLabel numberOfRowsNoteMultiLineLabel;
        private JSeparator freeSpaceSeparator;
        private SybLabel freeSpaceTextLabel;
        private SybRadioButton freeSpaceDefaultRadioButton;
        private SybRadioButton freeSpacePercentageRadioButton;
        private SQLAnyIntegerSpinner freeSpacePercentageSpinner;
        private SybLabel freeSpaceBytesLabel;
        private SybCheckBox isEncryptedCheckBox;

        /**
         * Lays out the width, row count, free-space and encryption rows, then fills them. A
         * failure while reading the view width is rethrown as SQLAnyException.
         */
        private ViewPropMiscellaneousPage(SCDialogSupport dialogSupport)
            throws SQLAnyException
        {
            super(dialogSupport, Support.getString("TABP_MISCELLANEOUS"));

            maxViewWidthTextLabel = new SybLabel(Support.getString("LABC_MAXIMUM_VIEW_WIDTH"));
            maxViewWidthLabel = new SybLabel();
            maxViewWidthNoteMultiLineLabel = new SybMultiLineLabel(
                Support.getString("VIEW_PROP_NOTE_MAXIMUM_VIEW_WIDTH")
            );
            _panel.add(
                maxViewWidthTextLabel, 0, 0, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0
            );
            _panel.add(
                maxViewWidthLabel, 1, 0, 0, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0
            );
            _panel.add(
                maxViewWidthNoteMultiLineLabel, 0, 1, 0, 1, 1, 0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS, 0, 0
            );

            _panel.add(
                new JSeparator(), 0, 2, 0, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS, 0, 0
            );

            numberOfRowsTextLabel = new SybLabel(Support.getString(
                "LABC_NUMBER_OF_ROWS"
            ));
            numberOfRowsLabel = new SybLabel();
            calculateButton = new SybButton(Support.getString(
                "VIEW_PROP_BTTN_CALCULATE"
            ));
            numberOfRowsNoteMultiLineLabel = new SybMultiLineLabel(
                Support.getString("VIEW_PROP_NOTE_NUMBER_OF_ROWS")
            );

            _panel.add(
                numberOfRowsTextLabel, 0, 3, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0
            );
            _panel.add(
                numberOfRowsLabel, 1, 3, 0, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0
            );
            _panel.add(
                calculateButton, 1, 4, 0, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0
            );
            _panel.add(
                numberOfRowsNoteMultiLineLabel, 0, 5, 0, 1, 1, 0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS, 0, 0
            );

            freeSpaceSeparator = new JSeparator();
            _panel.add(
                freeSpaceSeparator, 0, 6, 0, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS, 0, 0
            );

            freeSpaceTextLabel = new SybLabel(Support.getString("LABC_FREE_SPACE"));
            freeSpaceDefaultRadioButton = new SybRadioButton(Support.getString(
                "VIEW_PROP_RADB_PCTFREE_DEFAULT"
            ));
            freeSpacePercentageRadioButton = new SybRadioButton(
                Support.getString("VIEW_PROP_RABC_PCTFREE_PERCENTAGE")
            );
            // Groups the two radio buttons so exactly one of default or explicit percentage is
            // selected.
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] {
                freeSpaceDefaultRadioButton,
                freeSpacePercentageRadioButton
            });
            // The free-space percentage is edited in whole numbers.
            freeSpacePercentageSpinner = new SQLAnyIntegerSpinner(
                0, 0, 100
            );
            freeSpaceBytesLabel = new SybLabel();

            _panel.add(
                freeSpaceTextLabel, 0, 7, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0
            );
            _panel.add(
                freeSpaceDefaultRadioButton, 1, 7, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0
            );
            _panel.add(
                freeSpacePercentageRadioButton, 2, 7, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0
            );
            _panel.add(
                freeSpacePercentageSpinner, 3, 7, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0
            );
            _panel.add(
                freeSpaceBytesLabel, 1, 8, 0, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS_LAST, 0, 0
            );

            _panel.add(
                new JSeparator(), 0, 9, 0, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS, 0, 0
            );

            // Its enabled state depends on the database encryption scope.
            isEncryptedCheckBox = new SybCheckBox(Support.getString("VIEW_PROP_CHKB_VIEW_IS_ENCRYPTED"));

            _panel.add(
                isEncryptedCheckBox, 0, 10, 0, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS_LAST, 0, 0
            );

            // A glue component with both weights 1 in the last row takes the spare space, keeping
            // the content at the top.
            _panel.add(
                Box.createGlue(), 0, 11, 0, 1, 1, 1,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                SQLAnyPanelConstants.INSETS_NONE, 0, 0
            );

            _init();
        }

        /**
         * Fills the labels and controls from the view and then attaches the listeners. Initial
         * values set here therefore do not mark the page modified.
         */
        private void _init() throws SQLAnyException {
            try {
                // The view width comes from a call that can throw SAException, which is wrapped
                // with a load-failure message.
                maxViewWidthLabel.setText(MessageText.format(
                    Support.getString("VIEW_PROP_LABL_BYTES"),
                    new Object[] { String.valueOf(_view.getViewWidth()) }
                ));
            } catch (SAException e) {
                throw new SQLAnyException(
                    Support.getString("VIEW_ERRM_LOAD_MAX_WIDTH_FAILED"), e
                );
            }

            // The first row count shown is the approximate one. The Calculate button later
            // replaces it with the exact count.
            numberOfRowsLabel.setText(MessageText.format(
                Support.getString("VIEW_PROP_LABL_APPROXIMATE_ROW_COUNT"),
                new Object[] { String.valueOf(_view.getApproxRowCount()) }
            ));

            // Must run before the radio and spinner listeners are attached, or the initial
            // selection would mark the page modified.
            _initPercentFree();
            
            // Encryption scope 2 means every table and view is encrypted.
            isEncryptedCheckBox.setSelected(_view.isEncrypted() || _database.getEncryptionScope() == 2);

            // Calculate only runs a query and does not mark the page modified.
            calculateButton.addActionListener(this);
            isEncryptedCheckBox.addItemListener(this);
            freeSpaceDefaultRadioButton.addItemListener(this);
            freeSpacePercentageRadioButton.addItemListener(this);
            freeSpacePercentageSpinner.addChangeListener(this);
            freeSpacePercentageSpinner.getTextField().getDocument().addDocumentListener(this);
        }

        /**
         * Chooses the radio button from the view's stored percentage and seeds the spinner, then
         * shows the matching bytes figure.
         */
        private void _initPercentFree() {
            int percentFree;

            // -1 means the default free space is used.
            if ((percentFree = _view.getPercentFree()) == -1) {
                // With the default selected, the spinner is preloaded with 10, so switching to an
                // explicit percentage starts from that value.
                freeSpaceDefaultRadioButton.setSelected(true);
                freeSpacePercentageSpinner.setValue(10);
            } else {
                freeSpacePercentageRadioButton.setSelected(true);
                freeSpacePercentageSpinner.setValue(percentFree);
            }

            _refreshFreeSpaceBytes();
        }

        /**
         * Computes the free bytes per page shown under the free-space controls. The default
         * setting shows a fixed 200, and a percentage is applied to the database page size.
         */
        private void _refreshFreeSpaceBytes() {
            int freeSpaceBytes;

            if (freeSpaceDefaultRadioButton.isSelected()) {
                freeSpaceBytes = 200;
            } else {
                // Multiplying before dividing keeps precision, and integer division truncates. For
                // example, 10 percent of a 4096-byte page gives 40960 / 100 = 409.
                freeSpaceBytes =
                    (freeSpacePercentageSpinner.getIntValue()
                        * _database.getPageSize()) / 100;
            }

            freeSpaceBytesLabel.setText(MessageText.format(
                Support.getString("VIEW_PROP_LABL_BYTES_PER_PAGE"),
                new Object[] {
                    String.valueOf(freeSpaceBytes)
                }
            ));
        }

        /**
         * Runs an exact row count on demand and shows the plain number in place of the approximate
         * text. A failure is shown to the user and leaves the label unchanged.
         */
        private void _updateRowCount() {
            try {
                numberOfRowsLabel.setText(
                    String.valueOf(_view.getExactRowCount())
                );
            } catch (SAException e) {
                Support.showSAException(
                    getJDialog(),
                    e,
                    Support.getString("VIEW_ERRM_LOAD_ROW_COUNT_FAILED")
                );
            }
        }

        /**
         * The spinner is usable only with the explicit percentage option.
         */
        public void enableComponents() {
            boolean isEnabled = freeSpacePercentageRadioButton.isSelected();

            freeSpacePercentageSpinner.setEnabled(isEnabled);
            // Encryption scope 1 allows encryption per table or view.
            isEncryptedCheckBox.setEnabled(_database.getEncryptionScope() == 1);
        }

        /**
         * Stages the encryption flag and the free-space setting on _view, and always succeeds.
         */
        public boolean deploy() {
            // The flag is written only when the scope allows it, which is the same case in which
            // the checkbox is enabled.
            if (_database.getEncryptionScope() == 1) {
                _view.setEncrypted(isEncryptedCheckBox.isSelected());
            }
            
            // -1 is stored when the default option is selected, which _initPercentFree reads back
            // as the default.
            if (freeSpacePercentageRadioButton.isSelected()) {
                _view.setPercentFree(freeSpacePercentageSpinner.getIntValue());
            } else {
                _view.setPercentFree(-1);
            }

            return true;
        }

        public void showHelp(boolean trackPageSelection) {
            Support.showHelpIndex(
                "HELP_SA_VIEW_PROP_MISC",
                _dialogSupport,
                trackPageSelection
            );
        }

        /**
         * Detaches every listener attached in _init, including the document listener on the
         * spinner's text field.
         */
        public void releaseResources() {
            calculateButton.removeActionListener(this);
            isEncryptedCheckBox.removeItemListener(this);
            freeSpaceDefaultRadioButton.removeItemListener(this);
            freeSpacePercentageRadioButton.removeItemListener(this);
            freeSpacePercentageSpinner.removeChangeListener(this);
            freeSpacePercentageSpinner.getTextField().getDocument().removeDocumentListener(this);

            super.releaseResources();
        }

        /**
         * Only calculateButton registers this action listener, so every action event recounts the
         * rows.
         */
        public void actionPerformed(ActionEvent e) {
            _updateRowCount();
        }

        /**
         * Fires for the encryption checkbox and for both radio buttons. Switching the radio option
         * both deselects one button and selects the other, so this can run twice per switch.
         */
        public void itemStateChanged(ItemEvent e) {
            setModified(true);

            _refreshFreeSpaceBytes();
            enableComponents();
        }

        /**
         * Spinner value changes mark the page modified and update the bytes figure to match the
         * new percentage.
         */
        public void stateChanged(ChangeEvent e) {
            setModified(true);

            _refreshFreeSpaceBytes();
        }

        /**
         * These document callbacks watch the spinner's text field, so typing there marks the page
         * modified even before the spinner value changes.
         */
        public void changedUpdate(DocumentEvent e) {
            setModified(true);
        }

        public void insertUpdate(DocumentEvent e) {
            setModified(true);
        }

        public void removeUpdate(DocumentEvent e) {
            setModified(true);
        }
    }
}
