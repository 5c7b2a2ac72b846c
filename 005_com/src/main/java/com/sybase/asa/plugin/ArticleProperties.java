/*
 * Builds and runs a modal properties dialog for one replication article, with pages that edit the
 * article's columns, where clause and subscribe-by restriction. showDialog resolves the table the
 * article is based on, sizes the page array from the publication's sync type, and installs a new
 * controller on the dialog support before rendering it. The constructor calls beginModify on the
 * shared Article, and the inner page classes read from and write into that same object through the
 * outer instance. Each page's deploy pushes its edited values into the Article with setters, the
 * dialog-level deploy applies pending changes with doModify, and cancel discards them with
 * cancelModify. The pages mark edits through setModified from their Swing listeners and detach
 * those listeners in releaseResources.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Article;
import com.sybase.asa.Column;
import com.sybase.asa.SAException;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyCheckIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyCheckTable;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyEditor;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyIconTextData;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTableCheckEvent;
import com.sybase.sqlanywhere.util.SQLAnyTableCheckListener;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.sqlanywhere.util.SQLAnyTextCompleterClient;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;
import com.sybase.util.SybRadioButton;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;

import javax.swing.Box;
import javax.swing.JSeparator;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Article Properties dialog controller and pages.
 *
 */

class ArticleProperties extends SQLAnyBasePropertiesDialogController {

    //
    // Private Data
    //

    // The ArticleBO to be edited.
    private ArticleBO _articleBO;

    // The Article datamodel object to be edited.
    private Article _article;

    // The TableBO for the table on which the article is based.
    private TableBO _tableBO;

    //
    // Public Methods
    //

    /**
     * Show Article Properties dialog.
     */
    static boolean showDialog(
        Window window,
        ArticleBO articleBO) {

        // Create dialog support.
        SCDialogSupport dialogSupport = Support.createDialogSupport(window);

        // Get the TableBO for the table on which the article is based.
        TableBO tableBO;
        // Walks from the article up through its publication, publication set and database to the
        // database's table set, then looks the table up by the article's display name, so the
        // article and its table must share that name. Any SQLAnyException along the chain is
        // reported against the parent window and the dialog is never shown.
        try {
            PublicationBO publicationBO = articleBO.getPublicationBO();
            PublicationSetBO publicationSetBO = publicationBO.getPublicationSetBO();
            DatabaseBO databaseBO = publicationSetBO.getDatabaseBO();
            TableSetBO tableSetBO = databaseBO.getTableSetBO();
            tableBO = (TableBO) tableSetBO.getItem(articleBO.getDisplayName());
        } catch (SQLAnyException e) {
            // Returning false here tells the caller nothing was shown or changed.
            Support.handleSQLAnyException(window, e);
            return false;
        }

        // Compute the number of pages on the dialog. For sync type 0, we
        // also have where clause and subscribe by pages. For all other
        // sync types, we have only the general and columns pages.
        int pageCount = 0;
        // Only sync type 0 gets four pages; types 1 and 2 and every other value get two. For
        // example, sync type 2 gives pageCount 2, so the constructor builds just the general and
        // columns pages and never touches slots 2 and 3.
        switch (articleBO.getArticle().getPublication().getSyncType()) {
            case 0:
                pageCount = 4;
                break;
            case 1:
            case 2:
                pageCount = 2;
                break;
            default:
                pageCount = 2;
                break;
        }

        // Create the underlying dialog's controller.
        try {
            // The constructor can throw while the columns or subscribe-by page loads table columns
            // or article columns, which is why construction sits in its own try block.
            ArticleProperties articleProperties =
                new ArticleProperties(dialogSupport, articleBO, tableBO, pageCount);
            // The controller must be installed before render so the pages exist when the dialog is
            // shown.
            dialogSupport.setDialogController(articleProperties);
        } catch (SQLAnyException e) {
            Support.handleSQLAnyException(window, e);
            return false;
        }

        // Set up dialog support properties.
        dialogSupport.setTitle(MessageText.format(
            Support.getString("ARTICLE_PROP_WINT"),
            new Object[] { articleBO.getDisplayName() }));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setModal(true);

        // Show dialog.
        return dialogSupport.render();
    }

    //
    // Private Methods
    //

    /**
     * ArticleProperties constructor.
     */
    private ArticleProperties(
        SCDialogSupport support,
        ArticleBO articleBO,
        TableBO tableBO,
        int pageCount)
        throws SQLAnyException {

        // The page array is sized from pageCount, and slots 2 and 3 are filled only when it is 4,
        // so the count passed in must match the pages created below.
        super(support, new SCPageController[pageCount]);

        // These fields must be assigned before any page is constructed, because the page
        // constructors read _article and _tableBO through the outer instance.
        _articleBO = articleBO;
        _article = articleBO.getArticle();
        _tableBO = tableBO;

        // Add general page.
        _pageControllers[0] = new ArticlePropGeneralPage(support);

        // Add columns page.
        _pageControllers[1] = new ArticlePropColumnsPage(support);

        // Add where clause page only when there are four pages.
        if(pageCount == 4) {
            // The where page's constructor opens a text completer on the article database's
            // connection, so the article's database must already be connected.
            _pageControllers[2] = new ArticlePropWherePage(support);

            // Add subscribe by page.
            _pageControllers[3] = new ArticlePropSubscribeByPage(support);
        }

        // Prepare article for modification.
        _article.beginModify();
    }

    /**
     * Save changes to ASA.
     */
    public boolean deploy() {

        // Both a changed and an unchanged doModify result count as success and clear the modified
        // flag; only an SAException leaves the flag set and returns false.
        try {

            // Apply changes to datamodel.
            if(_article.doModify()) {
                // The tree node is refreshed only when doModify reports that something was
                // applied.
                _articleBO.redisplay();
            }

            // Success.
            clearModified();
            return true;

        } catch (SAException e) {

            // Failure
            Support.showSAException(getJDialog(), e, Support.getString("ARTICLE_ERRM_MODIFY_FAILED"));
            // Returning false keeps the dialog's changes pending so the user can correct them.
            return false;
        }
    }

    /**
     * Cancel changes.
     */
    public boolean cancel() {

        // Drops the edits opened by beginModify in the constructor; it always reports success.
        _article.cancelModify();
        return true;
    }

    /**
     * Release any resources. This method should always call super().
     */
    public void releaseResources() {

        // After these references are dropped, no page code may touch _articleBO or _article.
        _articleBO = null;
        _article = null;
        super.releaseResources();
    }

    //
    // Private Class: General Page
    //

    private class ArticlePropGeneralPage
        extends SQLAnyBasePropertiesPageController {

        //
        // Private Data
        //

        private SybLabel articleIconLabel = new SybLabel(ArticleBO.ICON_ARTICLE_L);
        private SybLabel articleNameLabel;
        private SybLabel typeLabel;
        private SybLabel typeTextLabel;
        private SybLabel publicationLabel;
        private SybLabel publicationTextLabel;

        //
        // Private Methods
        //

        /**
         * Article Properties, General Page.
         */
        private ArticlePropGeneralPage(SCDialogSupport support) {

            super(support, Support.getString("TABP_GENERAL"));

            // Article icon and name, at top-left horizontally aligned.
            articleNameLabel = new SybLabel();
            // Arguments follow the GridBagConstraints field order (x, y, width, height, weights,
            // anchor, fill, insets, padding). The icon takes cell (0,0), and the name label's
            // width of 0, GridBagConstraints.REMAINDER, lets it run to the end of row 0.
            _panel.add(articleIconLabel, 0, 0, 1, 1,
                0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(articleNameLabel, 1, 0, 0, 1,
                0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);

            // Separator.
            _panel.add(new JSeparator(), 0, 1, 0, 1,
                0, 0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS, 0, 0);

            // Type.
            typeTextLabel = new SybLabel(Support.getString("LABC_TYPE"));
            // The type value is a fixed label string, not read from the article.
            typeLabel = new SybLabel(Support.getString("LABL_ARTICLE"));
            _panel.add(typeTextLabel, 0, 2, 1, 1,
                0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(typeLabel, 1, 2, 0, 1,
                0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);

            // Publication.
            publicationTextLabel = new SybLabel(Support.getString("LABC_PUBLICATION"));
            // Left empty here and filled by _init from the article's publication.
            publicationLabel = new SybLabel();
            _panel.add(publicationTextLabel, 0, 3, 1, 1,
                0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(publicationLabel, 1, 3, 0, 1,
                0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);

            // Unused space at bottom.
            _panel.add(Box.createGlue(), 0, 6, 0, 1,
                1, 1,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            // Must run after every label above exists, since it sets their text.
            _init();
        }

        private void _init() {

            // Set text.
            articleNameLabel.setText(_articleBO.getDisplayName());
            // The publication name comes from the BO layer, not from the Article datamodel object.
            publicationLabel.setText(_articleBO.getPublicationBO().getDisplayName());
        }

        //
        // Overrides
        //

        /**
         * Show help.
         */
        public void showHelp(boolean modal) {
            // Each page passes its own help key, so the topic shown depends on the active page.
            Support.showHelpIndex("HELP_SA_ARTICLE_PROP_GENERAL", _dialogSupport,
                modal);
        }

        /**
         * Release resources.
         */
        public void releaseResources() {

            // Nothing to detach here because this page registers no listeners.
            super.releaseResources();
        }
    }

    //
    // Private Class: Columns Page
    //

    private class ArticlePropColumnsPage
        extends SQLAnyBasePropertiesPageController
        implements ActionListener, ItemListener, SQLAnyTableCheckListener {

        //
        // Private Data
        //

        private SybLabel columnsTextLabel =
            new SybLabel(Support.getString("ARTICLE_PROP_SENC_COLUMNS"));
        /**
         * These controls are created in the constructor; their listeners are added only in _init
         * once the initial state is set.
         */
        private SybRadioButton allColumnsRadioButton;
        private SybRadioButton selectedColumnsRadioButton;
        private SQLAnyCheckTable columnsCheckTable;
        private SybButton selectAllButton;
        private SybButton clearAllButton;

        //
        // Private Methods
        //

        /**
         * Article Properties, Columns page.
         */
        private ArticlePropColumnsPage(SCDialogSupport support)
            throws SQLAnyException {

            super(support, Support.getString("TABP_COLUMNS"));

            // Columns text label.
            _panel.add(columnsTextLabel, 0, 0, 0, 1,
                0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);

            // All/selected columns radio buttons.
            allColumnsRadioButton = new SybRadioButton(Support.getString("ARTICLE_PROP_RADB_ALL_COLUMNS"));
            selectedColumnsRadioButton =
                new SybRadioButton(Support.getString("ARTICLE_PROP_RADC_SELECTED_COLUMNS"));
            // Grouping makes the two radio buttons mutually exclusive, so exactly one mode, all
            // columns or selected columns, is chosen once _init selects one.
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] {
                allColumnsRadioButton, selectedColumnsRadioButton });
            // INSETS_FIRST and INSETS_LAST space the two radio buttons as one block.
            _panel.add(allColumnsRadioButton, 0, 1, 0, 1,
                0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _panel.add(selectedColumnsRadioButton, 0, 2, 0, 1,
                0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS_LAST, 0, 0);

            // Columns check table.
            columnsCheckTable =
            new SQLAnyCheckTable(
            new SQLAnyTableColumnInfo[] {
                new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"),
                Support.getString("TBLH_NAME_TTIP")),
                new SQLAnyTableColumnInfo(Support.getString("TBLH_ID"),
                Support.getString("TBLH_ID_TTIP"), Long.class),
                new SQLAnyTableColumnInfo(Support.getString("TBLH_DATA_TYPE"),
                Support.getString("TBLH_DATA_TYPE_TTIP")),
                new SQLAnyTableColumnInfo(Support.getString("TBLH_COMMENT"),
                Support.getString("TBLH_COMMENT_TTIP")), });
            // Sizing the scroll pane rather than the table sets the visible area, 350 by 230
            // pixels, before layout.
            columnsCheckTable.getScrollPane().setPreferredSize(
            new Dimension(350, 230));
            // The table takes column 0 from row 3 down, with weights 1 and 1 so it absorbs extra
            // space on resize, while the two buttons sit beside it in column 1 at rows 3 and 4.
            _panel.add(columnsCheckTable.getScrollPane(), 0, 3, 1, 0,
                1, 1,
                GridBagConstraints.WEST, GridBagConstraints.BOTH,
                SQLAnyPanelConstants.INSETS_INDENT, 0, 0);

            // Select all/clear all buttons.
            selectAllButton = new SybButton(Support.getString("ARTICLE_PROP_BTTN_SELECT_ALL"));
            clearAllButton = new SybButton(Support.getString("ARTICLE_PROP_BTTN_CLEAR_ALL"));
            _panel.add(selectAllButton, 1, 3, 1, 1,
                0, 0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(clearAllButton, 1, 4, 1, 1,
                0, 0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS, 0, 0);

            // Throws if the article's column list cannot be read, which aborts construction and
            // reaches showDialog.
            _init();
        }

        private void _init()
            throws SQLAnyException{

            // Put all columns from table into columns check table.
            Iterator iterator = _tableBO.getItems(2);
            // One row per ColumnBO from the table. The first cell carries the column name, which
            // findRow later matches and getTextAt reads back in deploy, plus the Column object
            // itself. Comments have their whitespace compressed so multi-line text fits one row.
            while(iterator.hasNext()) {
                ColumnBO columnBO = (ColumnBO) iterator.next();
                Column column = columnBO.getColumn();
                columnsCheckTable.addRow(
                    new Object[] {
                        new SQLAnyCheckIconTextUserData(false, true,
                            columnBO.getImage(), column.getName(), column),
                            new Long(column.getId()),
                            column.getDisplayDataType(),
                            SQLAnyUtils.compressWhitespace(column.getComment()) });
            }

            // Set column width.
            columnsCheckTable.setColumnWidthToFit(1);

            // Select the columns currently in the article only.
            ArrayList articleColumnNames;
            // An SAException is rewrapped as SQLAnyException with a load-failure message, so the
            // dialog's error handling sees a single exception type.
            try {
                articleColumnNames = _article.getColumnNames();
            } catch (SAException e) {
                throw new SQLAnyException(Support.getString("ARTICLE_ERRM_LOAD_COLUMNS_FAILED"), e);
            }
            // A null or empty list means the article publishes every column, so the all-columns
            // mode is chosen. Otherwise each listed name is checked, and names with no matching
            // row are skipped. For example, article columns [id, name] on a table with id, name
            // and price give selected mode with id and name checked and price unchecked.
            if(articleColumnNames != null && articleColumnNames.size() != 0) {
                selectedColumnsRadioButton.setSelected(true);
                int articleColumnNameCount = articleColumnNames.size();
                for(int i = 0; i < articleColumnNameCount; i++) {
                    String articleColumnName = (String) articleColumnNames.get(i);
                    int columnsCheckTableRow = columnsCheckTable.findRow(articleColumnName);
                    if(columnsCheckTableRow != -1) {
                        columnsCheckTable.setCheckedAt(true,
                            columnsCheckTableRow, 0);
                    }
                }
            } else {
                allColumnsRadioButton.setSelected(true);
            }

            // Add listeners.
            allColumnsRadioButton.addItemListener(this);
            // Listeners are attached only after the initial selection and checks are made, so
            // loading the current state does not mark the page modified.
            selectedColumnsRadioButton.addItemListener(this);
            columnsCheckTable.addTableCheckListener(this);
            selectAllButton.addActionListener(this);
            clearAllButton.addActionListener(this);
        }

        //
        // Overrides
        //

        /**
         * Enable/disable components according to the dialog's current state.
         */
        public void enableComponents() {

            // The table and both buttons work only in selected-columns mode; in all-columns mode
            // the checks are kept but ignored by deploy.
            boolean selectedColumnsRadioButtonIsSelected = selectedColumnsRadioButton.isSelected();
            columnsCheckTable.setEnabled(selectedColumnsRadioButtonIsSelected);
            selectAllButton.setEnabled(selectedColumnsRadioButtonIsSelected);
            clearAllButton.setEnabled(selectedColumnsRadioButtonIsSelected);
        }

        /**
         * Select all columns in columns check table.
         */
        private void _selectAllColumns() {

        	// Checks every row regardless of current state; actionPerformed marks the page
        	// modified afterwards.
        	columnsCheckTable.checkAllRows();
        }

        /**
         * Clear all columns in columns check table.
         */
        private void _clearAllColumns() {

        	// Unchecks every row; verify will then reject the page if selected-columns mode is
        	// still on.
        	columnsCheckTable.uncheckAllRows();
        }

        /**
         * Verify selected columns.
         */
        public boolean verify() {

            // An empty selection is rejected only in selected-columns mode; all-columns mode
            // always passes. On rejection the error is shown, focus moves to the table, and false
            // reports the page as invalid.
            if(selectedColumnsRadioButton.isSelected() &&
                columnsCheckTable.getCheckedRowCount() == 0) {
                Support.showError(getJDialog(),
                    Support.getString("ARTICLE_ERRM_NO_COLUMNS"));
                columnsCheckTable.requestFocusInWindow();
                return false;
            }

            return true;
        }

        /**
         * Save changes to columns in underlying datamodel when dialog is
         * deployed.
         */
        public boolean deploy() {

        	// If all columns radio button is selected, set article column
        	// names to null.
        	if(allColumnsRadioButton.isSelected()) {
        		// Null means every column, which matches how _init reads a null or empty list back
        		// as all columns.
        		_article.setColumnNames(null);

        	// Else set article column names to those current checked in
        	// columns check table.
        	} else {
        		// Names are taken from column 0 of each checked row, in the row order
        		// getCheckedRows returns. For example, checked rows [0, 2] yield the names in
        		// those two rows.
        		ArrayList checkedColumns = new ArrayList();
        		int[] checkedRows = columnsCheckTable.getCheckedRows();
        		int checkedRowCount = checkedRows.length;
        		for(int i = 0; i < checkedRowCount; i++) {
        		    checkedColumns.add(columnsCheckTable.getTextAt(checkedRows[i], 0));
        		}
        		// Only the name strings are stored, not the Column objects kept in the row data.
        		_article.setColumnNames(checkedColumns);
        	}

        	return true;
        }

        /**
         * Show help.
         */
        public void showHelp(boolean modal) {
            Support.showHelpIndex("HELP_SA_ARTICLE_PROP_COLUMNS", _dialogSupport,
                modal);
        }

        /**
         * Release resources.
         */
        public void releaseResources() {

            // Listeners are removed before the table is destroyed so no event reaches this page
            // during teardown.
            allColumnsRadioButton.removeItemListener(this);
            selectedColumnsRadioButton.removeItemListener(this);
            columnsCheckTable.removeTableCheckListener(this);
            selectAllButton.removeActionListener(this);
            clearAllButton.removeActionListener(this);
            columnsCheckTable.destroy();
            super.releaseResources();
        }

        /**
         * Handle action events.
         */
        public void actionPerformed(ActionEvent e) {

            // Any action event marks the page modified, even one from a source other than the two
            // buttons.
            Object source = e.getSource();
            if(source == selectAllButton) {
                _selectAllColumns();
            } else if(source == clearAllButton) {
                _clearAllColumns();
            }
            setModified(true);
        }

        /**
         * Handle item events.
         */
        public void itemStateChanged(ItemEvent e) {

            // Radio changes first update which controls are enabled, then mark the page modified.
            enableComponents();
            setModified(true);
        }

        /**
         * Handle table check events.
         */
        public void valueChanged(SQLAnyTableCheckEvent e) {

            // Any check or uncheck in the table marks the page modified.
            setModified(true);
        }
    }

    //
    // Private Class: Where Clause Page
    //

    private class ArticlePropWherePage
        extends SQLAnyBasePropertiesPageController
        implements DocumentListener {

        //
        // Private Data
        //

        // Where clause editor.
        private SQLAnyEditor whereClauseEditor;

        // Where clause text label.
        private SybLabel whereClauseTextLabel;

        //
        // Private Methods
        //

        /**
         * Article Properties, Where Clause page.
         */
        private ArticlePropWherePage(SCDialogSupport support) {

            // The tab title comes from the resource string, like the other pages.
            super(support, Support.getString("TABP_WHERE_CLAUSE"));

            whereClauseEditor = new SQLAnyEditor();
        	// The completer is built on the live JDBC connection of the article's database, so
        	// completion suggestions come from that database.
        	whereClauseEditor.setTextCompleterClient(new SQLAnyTextCompleterClient(_article.getDatabase().getSAConnection().getConnection()));
            // Sets a 350 by 200 pixel preferred size on the scroll pane that wraps the editor.
            whereClauseEditor.getScrollPane().setPreferredSize(new Dimension(350, 200));
            whereClauseTextLabel = new SybLabel(Support.getString("ARTICLE_PROP_SNCM_WHERE_CLAUSE"));
            // Linking the label to the editor lets the label's mnemonic move focus into the
            // editor.
            whereClauseTextLabel.setLabelFor(whereClauseEditor);

            // The label sits at cell (0,0) above the editor, which takes row 1 with weights 1 and
            // 1 so it grows with the dialog.
            _panel.add(whereClauseTextLabel, 0, 0, 1, 1,
                0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);

            // Where clause editor.
            _panel.add(whereClauseEditor.getScrollPane(), 0, 1, 1, 1,
                1, 1,
                GridBagConstraints.WEST, GridBagConstraints.BOTH,
                SQLAnyPanelConstants.INSETS, 0, 0);

            // Loads the article's current clause into the editor before any listener is attached.
            _init();
        }

        /**
         * The text is set before the document listener is added, so loading the stored clause does
         * not mark the page modified.
         */
        private void _init() {

            // Get where clause from article and put in editor.
            whereClauseEditor.setText(_article.getWhereClause());

            // Add document listeners.
            whereClauseEditor.getDocument().addDocumentListener(this);
        }

        //
        // Overrides
        //

        /**
         * Save changes to where clause in underlying datamodel
         * when dialog is deployed.
         */
        public boolean deploy() {

            // Get where clause from editor, stripping off "where".
            String whereClause = whereClauseEditor.getText().trim();
            // The text is trimmed first. If REGEX_WHERE finds a match, everything up to the end of
            // the match is cut off and only the rest is kept as the clause.
            Matcher matcher = SAPublicationEditor.REGEX_WHERE.matcher(whereClause);
            if(matcher.find()) {
                // Only the first match counts, since find is called once.
                whereClause = whereClause.substring(matcher.end());
            }

            // Apply changes to datamodel.
            _article.setWhereClause(whereClause);
            // An empty editor stores an empty string, not null, in the article.
            return true;
        }

        /**
         * Show help.
         */
        public void showHelp(boolean modal) {
            Support.showHelpIndex("HELP_SA_ARTICLE_PROP_WHERE",
                _dialogSupport, modal);
        }

        /**
         * Release resources.
         */
        public void releaseResources() {

            // Detached before destroy so tearing down the editor fires no modification events into
            // this page.
            whereClauseEditor.getDocument().removeDocumentListener(this);
            whereClauseEditor.destroy();
            super.releaseResources();
        }

        /**
         * Handle changed document events.
         */
        public void changedUpdate(DocumentEvent de) {
            // Every document change marks the page modified; the text itself is read only in
            // deploy.
            setModified(true);
        }

        /**
         * Handle inserted document events.
         */
        public void insertUpdate(DocumentEvent de) {
            // Typing into the editor marks the page modified.
            setModified(true);
        }

        /**
         * Handle removed document events.
         */
        public void removeUpdate(DocumentEvent de) {
            // Deleting text marks the page modified the same way.
            setModified(true);
        }
    }

    //
    // Private Class: Subscribe By Page
    //

    private class ArticlePropSubscribeByPage
        extends SQLAnyBasePropertiesPageController
        implements ItemListener, DocumentListener {

        //
        // Private Data
        //

        private SybLabel subscribeByRestrictionTextLabel = new SybLabel(Support.getString("ARTICLE_PROP_SENC_SUBSCRIBE_BY_RESTRICTION"));
        /**
         * The three radio buttons choose none, a single column, or a free-form expression as the
         * restriction.
         */
        private SybRadioButton subscribeByNoneRadioButton;
        private SybRadioButton subscribeByColumnRadioButton;
        private SQLAnyComboBox subscribeByColumnComboBox;
        private SybRadioButton subscribeByExpressionRadioButton;
        private SQLAnyEditor subscribeByExpressionEditor;

        //
        // Private Methods
        //

        /**
         * Article Properties, Subscribe By page.
         */
        private ArticlePropSubscribeByPage(SCDialogSupport support)
            throws SQLAnyException {

            // Can throw while _init reads the table's columns, which aborts the whole dialog.
            super(support, Support.getString("TABP_SUBSCRIBE_BY_RESTRICTION"));

            // Subscribe by text label.
            _panel.add(subscribeByRestrictionTextLabel, 0, 0, 0, 1,
                0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);

            // Subsribe by none radio button.
            subscribeByNoneRadioButton = new SybRadioButton(Support.getString("ARTICLE_PROP_RADB_SUBSCRIBE_BY_NONE"));
            // INSETS_FIRST, INSETS_MIDDLE and INSETS_LAST below space the three radio buttons as
            // one block.
            _panel.add(subscribeByNoneRadioButton, 0, 1, 0, 1,
                0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS_FIRST, 0, 0);

            // Subscribe by column radio button.
            subscribeByColumnRadioButton = new SybRadioButton(Support.getString("ARTICLE_PROP_RADC_SUBSCRIBE_BY_COLUMN"));
            // The combo box sits to the right of the by-column radio button in row 2 and is filled
            // with column names in _init.
            subscribeByColumnComboBox = new SQLAnyComboBox();
            _panel.add(subscribeByColumnRadioButton, 0, 2, 1, 1,
                0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
            _panel.add(subscribeByColumnComboBox, 1, 2, 0, 1,
                0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);

            // Subscribe by expression radio button.
            subscribeByExpressionRadioButton = new SybRadioButton(Support.getString("ARTICLE_PROP_RADC_SUBSCRIBE_BY_EXPRESSION"));
            subscribeByExpressionEditor = new SQLAnyEditor();
            // Like the where editor, the expression editor completes against the article
            // database's live connection.
            subscribeByExpressionEditor.setTextCompleterClient(new SQLAnyTextCompleterClient(_article.getDatabase().getSAConnection().getConnection()));
            subscribeByExpressionEditor.getScrollPane().setPreferredSize(new Dimension(300, 150));
            _panel.add(subscribeByExpressionRadioButton, 0, 3, 0, 1,
                0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            // The expression editor spans row 4 with weights 1 and 1, so it takes the extra space
            // when the dialog is resized.
            _panel.add(subscribeByExpressionEditor.getScrollPane(), 0, 4, 0, 1,
                1, 1,
                GridBagConstraints.WEST, GridBagConstraints.BOTH,
                SQLAnyPanelConstants.INSETS_INDENT, 0, 0);

            // The group is created after all three buttons exist so they are mutually exclusive.
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] {
                subscribeByNoneRadioButton, subscribeByColumnRadioButton,
                    subscribeByExpressionRadioButton });

            // Fills the combo box and sets the initial choice before listeners are attached.
            _init();
        }

        private void _init()
            throws SQLAnyException {

            // Put all columns from table into combo box.
            Iterator iterator = _tableBO.getItems(2);
            // The combo box lists the table's column display names; findItem below matches the
            // stored restriction against these entries.
            while(iterator.hasNext()) {
                ColumnBO columnBO = (ColumnBO) iterator.next();
                subscribeByColumnComboBox.addItem(new SQLAnyIconTextData(columnBO.getImage(), columnBO.getDisplayName()));
            }

            // Select subscribe by option.
            String subscribeByRestriction = _article.getSubscribeByRestriction();
            // A null or empty restriction selects none. A non-empty one selects by column if it
            // equals a listed column name, and falls back to the expression editor otherwise. For
            // example, a restriction that exactly names a column of the table selects that column,
            // while any longer expression built from it goes into the editor whole.
            if(subscribeByRestriction == null || subscribeByRestriction.length() == 0) {
                subscribeByNoneRadioButton.setSelected(true);
            } else {

                // Select "by column" if the column exists in combo box.
                int columnComboBoxIndex =
                subscribeByColumnComboBox.findItem(subscribeByRestriction);
                if(columnComboBoxIndex != -1) {
                    subscribeByColumnRadioButton.setSelected(true);
                    subscribeByColumnComboBox.setSelectedIndex(columnComboBoxIndex);
                } else {

                    // Else select "by expression".
                    subscribeByExpressionRadioButton.setSelected(true);
                    // The full stored text goes into the editor unchanged; deploy strips a prefix
                    // only on save.
                    subscribeByExpressionEditor.setText(subscribeByRestriction);
                }
            }

            // Add listeners.
            subscribeByNoneRadioButton.addItemListener(this);
            // Listeners go on only after the initial choice is made. The combo box is included so
            // picking another column marks the page modified.
            subscribeByColumnRadioButton.addItemListener(this);
            subscribeByColumnComboBox.addItemListener(this);
            subscribeByExpressionRadioButton.addItemListener(this);
            subscribeByExpressionEditor.getDocument().addDocumentListener(this);
        }

        //
        // Overrides
        //

        /**
         * Enable/disable components according to the dialog's current state.
         */
        public void enableComponents() {

            // Only the control belonging to the selected radio button is usable; the other keeps
            // its value but deploy ignores it.
            subscribeByColumnComboBox.setEnabled(subscribeByColumnRadioButton.isSelected());
            subscribeByExpressionEditor.setEnabled(subscribeByExpressionRadioButton.isSelected());
        }

        /**
         * Save changes to restriction in underlying datamodel when
         * dialog is deployed.
         */
        public boolean deploy() {

            // If restriction is none, just set subscribe by restriction to null.
            if(subscribeByNoneRadioButton.isSelected()) {
                // Null clears the restriction, matching how _init reads null or empty as none.
                _article.setSubscribeByRestriction(null);

                // If restriction is a column, get column name and set
                // subscribe by restriction.
            } else if(subscribeByColumnRadioButton.isSelected()) {
                // The stored restriction is the combo box's selected text, the column display name
                // added in _init.
                String restriction = subscribeByColumnComboBox.getSelectedString();
                _article.setSubscribeByRestriction(restriction);

                // Else get expression and strip off "subscribe by " prefix (if
                // any).
            } else {
                // The expression is trimmed. If REGEX_SUBSCRIBE_BY finds a match, everything up to
                // the end of the match is dropped, and the rest becomes the restriction.
                String restriction = subscribeByExpressionEditor.getText().trim();
                Matcher matcher = SAPublicationEditor.REGEX_SUBSCRIBE_BY.matcher(restriction);
                if(matcher.find()) {
                    restriction = restriction.substring(matcher.end());
                }
                // An empty expression editor stores an empty string rather than null.
                _article.setSubscribeByRestriction(restriction);
            }

            // Always succeeds; this page does not override verify.
            return true;
        }

        /**
         * Show help.
         */
        public void showHelp(boolean modal) {
            // Uses the subscribe-by help key for this page.
            Support.showHelpIndex("HELP_SA_ARTICLE_PROP_SUBSCRIBE", _dialogSupport,
                    modal);
        }

        /**
         * Release resources.
         */
        public void releaseResources() {

            // Each listener added in _init is removed here before the editor is destroyed.
            subscribeByNoneRadioButton.removeItemListener(this);
            subscribeByColumnRadioButton.removeItemListener(this);
            subscribeByColumnComboBox.removeItemListener(this);
            subscribeByExpressionRadioButton.removeItemListener(this);
            subscribeByExpressionEditor.getDocument().removeDocumentListener(this);
            subscribeByExpressionEditor.destroy();
            super.releaseResources();
        }

        /**
         * Handle item events.
         */
        public void itemStateChanged(ItemEvent e) {

            // Radio and combo box changes both re-run enableComponents, then mark the page
            // modified.
            enableComponents();
            setModified(true);
        }

        /**
         * Handle changed document events.
         */
        public void changedUpdate(DocumentEvent de) {
            // Any edit to the expression text marks the page modified.
            setModified(true);
        }

        /**
         * Handle inserted document events.
         */
        public void insertUpdate(DocumentEvent de) {
            // Typing into the expression editor marks the page modified.
            setModified(true);
        }

        /**
         * Handle removed document events.
         */
        public void removeUpdate(DocumentEvent de) {
            // Deleting expression text marks the page modified.
            setModified(true);
        }
    }
}
