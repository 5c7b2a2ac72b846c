/*
 * Runs a modal wizard that builds a new Article for one publication, creates it in the database
 * and adds it to the publication's item list. The publication's sync type sets how many pages
 * there are: four pages for type 0 (table, columns, WHERE clause, subscribe-by) and two for any
 * other type (table and columns). The pages share one Article object that each page fills in, plus
 * a cached list of the chosen table's column BOs. Three flags mark the column list, the column
 * check table and the subscribe-by combo box as stale whenever the table selection changes. The
 * table page's verify step must run before the later pages' onSetActive, because those pages read
 * the column list it builds.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Article;
import com.sybase.asa.Column;
import com.sybase.asa.Database;
import com.sybase.asa.Publication;
import com.sybase.asa.SAException;
import com.sybase.asa.Table;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyCheckIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyCheckTable;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyEditor;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyIconTextData;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableCheckEvent;
import com.sybase.sqlanywhere.util.SQLAnyTableCheckListener;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.sqlanywhere.util.SQLAnyTextCompleterClient;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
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

import javax.swing.ImageIcon;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Dialog controller that owns the shared wizard state. The inner page classes are non-static, so
 * they read and write these fields directly rather than passing values between pages.
 */
class ArticleWizard extends SQLAnyBaseWizardDialogController
{
    /**
     * Banner icon shared by every page of this wizard.
     */
    private static final ImageIcon ICON_ARTICLE_WIZ = SQLAnyImageLoader.getImageIcon(
        "articlewiz", 1005);
    
    private PublicationBO _publicationBO;
    private DatabaseBO _databaseBO;
    private Database _database;
    private Publication _publication;
    /**
     * Article under construction: the table page sets its table name and owner, the later pages
     * set columns, WHERE clause and subscribe-by restriction, and deploy creates it.
     */
    private Article _article;
    /**
     * Column BOs of the table chosen on the first page, in the order the table BO returns them;
     * both later column views are rebuilt from this list.
     */
    private ArrayList<ColumnBO> _columnBOs;
    /**
     * Staleness flags, all set together when the table selection changes and each cleared by the
     * one consumer that rebuilds its view. A later page shown after Back without a table change
     * keeps the user's earlier choices.
     */
    private boolean _doColumnsArrayListRefresh = true;
    private boolean _doColumnsCheckTableRefresh = true;
    private boolean _doColumnsComboBoxRefresh = true;
    
    /**
     * Builds the dialog, creates the wizard and shows it modally, returning the result of render.
     * It returns false without showing anything if the wizard constructor throws, for example when
     * the table list cannot be loaded.
     */
    static boolean showDialog(Window parent, PublicationBO publicationBO)
    {
        // Create the dialog support.
        SCDialogSupport dialogSupport = Support.createDialogSupport(parent);

        // Determine the number of article wizard pages to create.
        int pageCount;
        // Sync type 0 gets the WHERE and subscribe-by pages as well; every other value, including
        // unknown ones, falls to the two-page layout.
        switch (publicationBO.getPublication().getSyncType())
        {
            case 0:
                pageCount = 4;
                break;
                
            case 1:
            case 2:
            default:
                pageCount = 2;
        }

        // Create the article wizard.
        try
        {
            // The constructor can throw because the table page loads the table list while it is
            // being built; the exception is reported against the parent window.
            dialogSupport.setDialogController(new ArticleWizard(dialogSupport,
                publicationBO, pageCount));
        }
        catch (SQLAnyException exc)
        {
            Support.handleSQLAnyException(parent, exc);
            return false;
        }

        // Configure dialog support properties and display the dialog.
        dialogSupport.setTitle(Support.getString("ARTICLE_WIZ_WINT"));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setHelpButton(false);
        dialogSupport.setModal(true);
        return dialogSupport.render();
    }
    
    private ArticleWizard(SCDialogSupport dialogSupport,
        PublicationBO publicationBO, int pageCount) throws SQLAnyException
    {
        // The page array is sized by pageCount, and the constructor fills exactly that many slots
        // below.
        super(dialogSupport, new SCPageController[pageCount]);
        
        _publicationBO = publicationBO;
        _databaseBO = publicationBO.getPublicationSetBO().getDatabaseBO();
        _database = _databaseBO.getDatabase();
        _publication = publicationBO.getPublication();
        
        // A blank article bound to this database and publication; nothing is written to the
        // database until deploy calls create.
        _article = new Article(_database, _publication);
        
        _pageControllers[0] = new ArticleWizTablePage(dialogSupport);
        _pageControllers[1] = new ArticleWizColumnsPage(dialogSupport);
        // Slots 2 and 3 exist only in the four-page array, so this must match the count chosen in
        // showDialog.
        if (pageCount == 4)
        {
            _pageControllers[2] = new ArticleWizWherePage(dialogSupport);
            _pageControllers[3] = new ArticleWizSubscribeByPage(dialogSupport);
        }
    }
    
    /**
     * Creates the article in the database from whatever the pages have set on _article, then wraps
     * it in a BO and adds it to the publication BO. On an SAException it shows an error and
     * returns false, so the article is not added to the list.
     */
    public boolean deploy()
    {
        try
        {
            _article.create();
            ArticleBO articleBO = new ArticleBO(_publicationBO, _article);
            // Done only after create succeeds, so the tree never lists an article that failed to
            // be created.
            _publicationBO.addItem(articleBO, true, true);
            return true;
        }
        catch (SAException exc)
        {
            Support.showSAException(getJDialog(), exc,
                Support.getString("ARTICLE_ERRM_CREATE_FAILED"));
            return false;
        }
    }
    
    /**
     * Drops references to the shared model objects before the base class releases the pages.
     */
    public void releaseResources()
    {
        _publicationBO = null;
        _databaseBO = null;
        _database = null;
        _publication = null;
        _article = null;

        super.releaseResources();
    }
    
    /**
     * First page: lists the database's base tables and lets the user pick exactly one. Its verify
     * step rejects a table that already has an article in this publication and loads that table's
     * columns for the later pages.
     */
    private class ArticleWizTablePage extends SQLAnyBaseWizardPageController
        implements ListSelectionListener
    {
        private SQLAnyTable tableTable;
        private SybLabel tableTextLabel;
        
        private ArticleWizTablePage(SCDialogSupport dialogSupport)
            throws SQLAnyException
        {
            // Pages that are not last pass 16777312 as the final argument; the last page of either
            // layout passes 16777280 instead.
            super(dialogSupport, ICON_ARTICLE_WIZ,
                Support.getString("ARTICLE_WIZ_WIZT_TABLE"),
                Support.getString("ARTICLE_WIZ_WIZD_TABLE"), 
                16777312);
            tableTable = new SQLAnyTable(new SQLAnyTableColumnInfo[]
                {
                    new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"),
                        Support.getString("TBLH_NAME_TTIP")),
                    new SQLAnyTableColumnInfo(Support.getString("TBLH_OWNER"),
                        Support.getString("TBLH_OWNER_TTIP"))
                });
            // Single selection keeps verify's one-row reading correct.
            tableTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            // Only the preferred size is fixed; the weights of 1.0 given when the scroll pane is
            // added let it grow with the dialog.
            tableTable.getScrollPane().setPreferredSize(new Dimension(500, 100));
            tableTextLabel = new SybLabel(Support.getString("ARTICLE_WIZ_QUEM_TABLE"));
            tableTextLabel.setLabelFor(tableTable);
            
            _panel.add(tableTextLabel, 1, 2, 0, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(tableTable.getScrollPane(), 1, 3, 0, 1, 1.0, 1.0,
                GridBagConstraints.WEST, GridBagConstraints.BOTH,
                SQLAnyPanelConstants.INSETS, 0, 0);
                
            _init();
        }
        
        /**
         * Fills the table list and only then registers the selection listener, so filling rows
         * does not mark the column views stale.
         */
        private void _init() throws SQLAnyException
        {
            // Populate the table list.
            Iterator items =
                _databaseBO.getTableSetBO().getItems(1);
            while (items.hasNext())
            {
                TableBO tableBO = (TableBO)items.next();
                Table table = tableBO.getTable();
                // Only base tables are offered. Column 0 carries the TableBO as user data, which
                // verify reads back to load the columns.
                if (table.isBase())
                    tableTable.addRow(new Object[]
                        {
                            new SQLAnyIconTextUserData(tableBO.getImage(),
                                table.getName(), tableBO),
                            table.getOwner()
                        });
            }

            // Register listeners.
            tableTable.addListSelectionListener(this);
        }
        
        /**
         * Replaces _columnBOs with a fresh list holding the table BO's column children. Returns
         * false after showing the error if reading them fails; the list may then be partly filled,
         * but the caller leaves the refresh flag set, so it is rebuilt on the next attempt.
         */
        private boolean _refreshColumnsArrayList(TableBO tableBO)
        {
            // Re-initialise the column BOs array list.
            _columnBOs = new ArrayList<ColumnBO>();

            // Add all columns of the table BO to the array list.
            try
            {
                Iterator items =
                    tableBO.getItems(2);
                while (items.hasNext())
                {
                    ColumnBO columnBO = (ColumnBO)items.next();
                    _columnBOs.add(columnBO);
                }
                return true;
            }
            catch (SQLAnyException exc)
            {
                Support.showSQLAnyException(getJDialog(), exc);
                return false;
            }
        }
        
        /**
         * Next and Finish are enabled only while a row is selected; getSelectedRow returns -1 when
         * there is none.
         */
        public void enableComponents()
        {
            setProceedButtonsEnabled(tableTable.getSelectedRow() != -1);
        }
        
        /**
         * Runs when the user leaves this page. It refuses a table that already has an article in
         * the publication, loads the columns if the selection changed, and only then records the
         * table name and owner on the article.
         */
        public boolean verify()
        {
            int row = tableTable.getSelectedRow();
            String name = tableTable.getTextAt(row, 0);
            String owner = tableTable.getTextAt(row, 1);

            try
            {
                // An article's display name is built from the table name and owner, so a non-null
                // lookup means this table is already published.
                if (_publicationBO.getItem(ArticleBO.getDisplayName(name, owner))
                    != null)
                {
                    Support.showError(getJDialog(),
                        Support.getString("ARTICLE_ERRM_ARTICLE_EXISTS"));
                    // Focus goes back to the list so the user can pick another table straight
                    // away.
                    tableTable.requestFocusInWindow();
                    return false;
                }
            }
            catch (SQLAnyException exc)
            {
                Support.showSQLAnyException(getJDialog(), exc);
                return false;
            }
            // The column list is reloaded only when the selection changed since the last
            // successful load. Going Back and then Next again on the same table keeps the existing
            // list.
            if (_doColumnsArrayListRefresh)
            {
                TableBO tableBO = (TableBO)tableTable.getUserDataAt(row, 0);
                if (_refreshColumnsArrayList(tableBO))
                    _doColumnsArrayListRefresh = false;
                else
                    return false;
            }
            // Set last, so a failed check above leaves the article's table unchanged.
            _article.setTableName(name);
            _article.setTableOwner(owner);
            return true;
        }
        
        public void releaseResources()
        {
            // Removes the listener added in _init before the base class tears down the page.
            tableTable.removeListSelectionListener(this);
            super.releaseResources();            
        }
        
        // Event handling.
        
        public void valueChanged(ListSelectionEvent e)
        {
            // Any change of table makes every column-derived view stale. Each flag is cleared only
            // by the code that rebuilds that view.
            _doColumnsArrayListRefresh = true;
            _doColumnsCheckTableRefresh = true;
            _doColumnsComboBoxRefresh = true;
            enableComponents();
        }
    }
    
    /**
     * Second page: chooses between publishing all columns and a checked subset of them. Select
     * All, Clear All and the check table are usable only when the subset option is chosen.
     */
    private class ArticleWizColumnsPage extends SQLAnyBaseWizardPageController
        implements ActionListener, ItemListener, SQLAnyTableCheckListener
    {
        private SybRadioButton allColumnsRadioButton;
        private SybRadioButton selectedColumnsRadioButton;
        private SQLAnyCheckTable columnsCheckTable;
        private SybButton selectAllButton;
        private SybButton clearAllButton;
        private SybMultiLineLabel columnsTextMultiLineLabel = new SybMultiLineLabel(
            Support.getString("ARTICLE_WIZ_QUES_COLUMNS"));
        private SybLabel finishTextLabel;
        
        private ArticleWizColumnsPage(SCDialogSupport dialogSupport)
        {
            // When the publication's sync type is not 0 this page is the last one, so it takes the
            // same final argument as the last subscribe-by page.
            super(dialogSupport, ICON_ARTICLE_WIZ,
                Support.getString("ARTICLE_WIZ_WIZT_COLUMNS"),
                Support.getString("ARTICLE_WIZ_WIZD_COLUMNS"),
                (_publication.getSyncType() == 0 ?
                    16777312 :
                    16777280));
            _panel.add(columnsTextMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS, 0 ,0);
            
            allColumnsRadioButton =
                new SybRadioButton(Support.getString("ARTICLE_WIZ_RADB_ALL_COLUMNS"));
            selectedColumnsRadioButton =
                new SybRadioButton(Support.getString("ARTICLE_WIZ_RADC_SELECTED_COLUMNS"));
            // Grouping makes the two options mutually exclusive; which one starts selected is set
            // later by _refreshColumnsCheckTable.
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[]
                {
                    allColumnsRadioButton,
                    selectedColumnsRadioButton
                });
            
            _panel.add(allColumnsRadioButton, 1, 1, 0, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS_FIRST, 0 ,0);
            _panel.add(selectedColumnsRadioButton, 1, 2, 0, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS_LAST, 0 ,0);
            
            // The ID column is declared as Long, matching the Long values stored in each row, so
            // that column holds numbers rather than text.
            columnsCheckTable = new SQLAnyCheckTable(new SQLAnyTableColumnInfo[]
                {
                    new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"),
                        Support.getString("TBLH_NAME_TTIP")),
                    new SQLAnyTableColumnInfo(Support.getString("TBLH_ID"),
                        Support.getString("TBLH_ID_TTIP"),
                        Long.class),
                    new SQLAnyTableColumnInfo(Support.getString("TBLH_DATA_TYPE"),
                        Support.getString("TBLH_DATA_TYPE_TTIP")),
                    new SQLAnyTableColumnInfo(Support.getString("TBLH_COMMENT"),
                        Support.getString("TBLH_COMMENT_TTIP"))
                });
            columnsCheckTable.getScrollPane().setPreferredSize(new Dimension(300, 200));
                
            _panel.add(columnsCheckTable.getScrollPane(), 1, 3, 1, 2, 1.0, 1.0,
                GridBagConstraints.WEST, GridBagConstraints.BOTH,
                SQLAnyPanelConstants.INSETS_INDENT, 0, 0);

            selectAllButton =
                new SybButton(Support.getString("ARTICLE_WIZ_BTTN_SELECT_ALL"));
            clearAllButton =
                new SybButton(Support.getString("ARTICLE_WIZ_BTTN_CLEAR_ALL"));
            
            _panel.add(selectAllButton, 2, 3, 1, 1, 0.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS, 0 ,0);
            _panel.add(clearAllButton, 2, 4, 1, 1, 0.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS, 0, 0);

            // The finish hint appears only when this page ends the wizard, which happens for every
            // sync type except 0.
            if (_publication.getSyncType() != 0)
            {
                finishTextLabel = new SybLabel(Support.getString("ARTICLE_WIZ_SENT_FINISH"));
                _panel.add(finishTextLabel, 1, 5, 0, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0 ,0);
            }

            _init();
        }
        
        private void _init()
        {
            // Register listeners.
            allColumnsRadioButton.addItemListener(this);
            selectedColumnsRadioButton.addItemListener(this);
            columnsCheckTable.addTableCheckListener(this);
            selectAllButton.addActionListener(this);
            clearAllButton.addActionListener(this);
        }
        
        /**
         * Rebuilds the check table with one row per cached column BO. Column 0 holds the name,
         * which deploy reads back, and also carries the Column. The step then resets the choice to
         * all columns, because any old checks belonged to the previous table.
         */
        private void _refreshColumnsCheckTable()
        {
            columnsCheckTable.clear();
            int columnCount = _columnBOs.size();
            for (int i = 0; i < columnCount; i++)
            {
                ColumnBO columnBO = (ColumnBO)_columnBOs.get(i);
                Column column = columnBO.getColumn();
                columnsCheckTable.addRow(new Object[]
                    {
                        new SQLAnyCheckIconTextUserData(
                            false, true, columnBO.getImage(), column.getName(), column),
                        new Long(column.getId()),
                        column.getDisplayDataType(),
                        SQLAnyUtils.compressWhitespace(column.getComment())
                    });
            }
            // Column 1 holds the ID, so it is sized to fit its values, and then the other columns
            // are sized to their contents.
            columnsCheckTable.setColumnWidthToFit(1);
            columnsCheckTable.autoResizeColumns();
            allColumnsRadioButton.setSelected(true);
        }
        
        /**
         * The check table and both buttons are disabled in all-columns mode. In subset mode, Next
         * or Finish needs at least one checked row: with three columns and none checked the
         * buttons are disabled, with one checked they are enabled.
         */
        public void enableComponents()
        {
            boolean enable = allColumnsRadioButton.isSelected();
            columnsCheckTable.setEnabled(!enable);
            selectAllButton.setEnabled(!enable);
            clearAllButton.setEnabled(!enable);
            setProceedButtonsEnabled(
                enable || columnsCheckTable.getCheckedRowCount() > 0);
        }
        
        private void _selectAllColumns()
        {
            columnsCheckTable.checkAllRows();
        }
        
        private void _clearAllColumns()
        {
            columnsCheckTable.uncheckAllRows();
        }
        
        /**
         * A null column list stands for all columns. In subset mode the names are collected from
         * column 0 of the checked rows, in the order getCheckedRows returns them.
         */
        public boolean deploy()
        {
            if (allColumnsRadioButton.isSelected())
            {
                _article.setColumnNames(null);
            }
            else
            {
                ArrayList<String> columnNames = new ArrayList<String>();
                int[] rows = columnsCheckTable.getCheckedRows();
                for (int i = 0; i < rows.length; i++)
                    columnNames.add(columnsCheckTable.getTextAt(rows[i], 0));
                _article.setColumnNames(columnNames);
            }
            return true;
        }
        
        /**
         * Rebuilds the check table only if the table choice changed since it was last built;
         * otherwise the user's earlier checks and radio choice are kept.
         */
        public boolean onSetActive()
        {
            if (_doColumnsCheckTableRefresh)
            {
                _refreshColumnsCheckTable();
                _doColumnsCheckTableRefresh = false;
            }
            return super.onSetActive();
        }
        
        public void releaseResources()
        {
            allColumnsRadioButton.removeItemListener(this);
            selectedColumnsRadioButton.removeItemListener(this);
            columnsCheckTable.removeTableCheckListener(this);
            selectAllButton.removeActionListener(this);
            clearAllButton.removeActionListener(this);
            
            // The check table is destroyed after its listener is removed, so no check event
            // reaches a destroyed page.
            columnsCheckTable.destroy();
            
            super.releaseResources();
        }
        
        // Event handling.
        
        public void actionPerformed(ActionEvent e)
        {
            // Both buttons share this handler and are told apart by the event source.
            // enableComponents runs for either one, because checking or clearing every row changes
            // whether Next or Finish may be enabled.
            Object source = e.getSource();
            if (source == selectAllButton)
                _selectAllColumns();
            else if (source == clearAllButton)
                _clearAllColumns();
            enableComponents();
        }
        
        /**
         * Fires for both radio buttons, switching the check table and buttons on or off.
         */
        public void itemStateChanged(ItemEvent e)
        {
            enableComponents();
        }
        /**
         * Each check or uncheck updates whether the proceed buttons are enabled.
         */
        public void valueChanged(SQLAnyTableCheckEvent e)
        {
            enableComponents();
        }
    }
    
    /**
     * Third page, sync type 0 only: takes an optional WHERE clause for the article in an editor
     * that offers completions from the open database connection.
     */
    private class ArticleWizWherePage extends SQLAnyBaseWizardPageController
    {
        private SQLAnyEditor whereClauseEditor = new SQLAnyEditor();
        private SybLabel whereClauseTextLabel;
        
        private ArticleWizWherePage(SCDialogSupport dialogSupport)
        {
            super(dialogSupport, ICON_ARTICLE_WIZ,
                Support.getString("ARTICLE_WIZ_WIZT_WHERE"),
                Support.getString("ARTICLE_WIZ_WIZD_WHERE"),
                16777312);
            // The completer reads from the database's live JDBC connection, so suggestions reflect
            // the current schema.
            whereClauseEditor.setTextCompleterClient(new SQLAnyTextCompleterClient(
                _database.getSAConnection().getConnection()));
            whereClauseEditor.getScrollPane().setPreferredSize(new Dimension(500, 100));
            whereClauseTextLabel =
                new SybLabel(Support.getString("ARTICLE_WIZ_SNTM_WHERE_CLAUSE"));
            whereClauseTextLabel.setLabelFor(whereClauseEditor);
            
            _panel.add(whereClauseTextLabel, 1, 0, 0, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(whereClauseEditor.getScrollPane(), 1, 1, 0, 1, 1.0, 1.0,
                GridBagConstraints.WEST, GridBagConstraints.BOTH,
                SQLAnyPanelConstants.INSETS, 0, 0);
        }

        /**
         * Trims the text and, if SAPublicationEditor.REGEX_WHERE finds a match, drops everything
         * up to the end of the first match, so only the text after it is stored. An empty editor
         * stores an empty string, not null.
         */
        public boolean deploy()
        {
            String whereClause = whereClauseEditor.getText().trim();
            Matcher matcher = SAPublicationEditor.REGEX_WHERE.matcher(whereClause);
            if (matcher.find())
                whereClause = whereClause.substring(matcher.end());
            _article.setWhereClause(whereClause);
            return true;
        }
        
        public void releaseResources()
        {
            // The editor is destroyed before the base class releases the page.
            whereClauseEditor.destroy();
            super.releaseResources();
        }
    }
    
    /**
     * Last page, sync type 0 only: sets the subscribe-by restriction to none, a column of the
     * chosen table, or a free-form expression. Only the control beside the selected option is
     * enabled.
     */
    private class ArticleWizSubscribeByPage extends SQLAnyBaseWizardPageController
        implements ItemListener, DocumentListener
    {
        private SybRadioButton subscribeByNoneRadioButton;
        private SybRadioButton subscribeByColumnRadioButton;
        private SQLAnyComboBox subscribeByColumnComboBox;
        private SybRadioButton subscribeByExpressionRadioButton;
        private SQLAnyEditor subscribeByExpressionEditor;
        private SybLabel subscribeRestrictionTextLabel =
            new SybLabel(Support.getString("ARTICLE_WIZ_SENT_SUBSCRIBE_BY_RESTRICTION"));
        private SybLabel finishTextLabel;
        
        private ArticleWizSubscribeByPage(SCDialogSupport dialogSupport)
        {
            // As the last page it passes 16777280, as the columns page does when it ends the
            // wizard.
            super(dialogSupport, ICON_ARTICLE_WIZ,
                Support.getString("ARTICLE_WIZ_WIZT_SUBSCRIBE_BY"),
                Support.getString("ARTICLE_WIZ_WIZD_SUBSCRIBE_BY"),
                16777280);
            _panel.add(subscribeRestrictionTextLabel, 1, 0, 0, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);
                
            subscribeByNoneRadioButton = 
                new SybRadioButton(Support.getString("ARTICLE_WIZ_RADB_SUBSCRIBE_BY_NONE"));
            _panel.add(subscribeByNoneRadioButton, 1, 1, 0, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
                
            subscribeByColumnRadioButton =
                new SybRadioButton(Support.getString("ARTICLE_WIZ_RADC_SUBSCRIBE_BY_COLUMN"));
            subscribeByColumnComboBox = new SQLAnyComboBox();
            _panel.add(subscribeByColumnRadioButton, 1, 2, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
            _panel.add(subscribeByColumnComboBox, 2, 2, 0, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);
 
            subscribeByExpressionRadioButton =
                new SybRadioButton(Support.getString("ARTICLE_WIZ_RADC_SUBSCRIBE_BY_EXPRESSION"));
            subscribeByExpressionEditor = new SQLAnyEditor();
            subscribeByExpressionEditor.setTextCompleterClient(new SQLAnyTextCompleterClient(
                _database.getSAConnection().getConnection()));
            subscribeByExpressionEditor.getScrollPane().setPreferredSize(new Dimension(475, 100));
            _panel.add(subscribeByExpressionRadioButton, 1, 3, 0, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            _panel.add(subscribeByExpressionEditor.getScrollPane(), 1, 4, 0, 1, 1.0, 1.0,
                GridBagConstraints.WEST, GridBagConstraints.BOTH,
                SQLAnyPanelConstants.INSETS_INDENT, 0, 0);

            // The group is created after all three buttons exist; which one starts selected is set
            // by _refreshColumnsComboBox.
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[]
                {
                    subscribeByNoneRadioButton,
                    subscribeByColumnRadioButton,
                    subscribeByExpressionRadioButton
                });

            // This page always ends the wizard, so the finish hint is added without any check.
            finishTextLabel = new SybLabel(Support.getString("ARTICLE_WIZ_SENT_FINISH"));
            _panel.add(finishTextLabel, 1, 5, 0, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS_WIZARD_FINISH, 0 ,0);

            _init();
        }
        
        private void _init()
        {
            // Register listeners.
            subscribeByNoneRadioButton.addItemListener(this);
            subscribeByColumnRadioButton.addItemListener(this);
            subscribeByColumnComboBox.addItemListener(this);
            subscribeByExpressionRadioButton.addItemListener(this);
            subscribeByExpressionEditor.getDocument().addDocumentListener(this);
        }
        
        /**
         * Rebuilds the combo box from the cached column list in its order and resets the choice to
         * none, because a previously chosen column may not exist in the new table.
         */
        private void _refreshColumnsComboBox()
        {
            subscribeByColumnComboBox.clear();
            int columnCount = _columnBOs.size();
            for (int i = 0; i < columnCount; i++)
            {
                ColumnBO columnBO = (ColumnBO)_columnBOs.get(i);
                Column column = columnBO.getColumn();
                subscribeByColumnComboBox.addItem(
                    new SQLAnyIconTextData(columnBO.getImage(), column.getName()));
            }
            subscribeByNoneRadioButton.setSelected(true);            
        }
        
        /**
         * The combo box is enabled only under the column option and the editor only under the
         * expression option.
         */
        public void enableComponents()
        {
            subscribeByColumnComboBox.setEnabled(subscribeByColumnRadioButton.isSelected());
            subscribeByExpressionEditor.setEnabled(subscribeByExpressionRadioButton.isSelected());
        }
        
        /**
         * Exactly one radio button is selected after a refresh, so the final else covers the
         * expression option. None stores null, the column option stores the combo box's selected
         * text, and the expression is trimmed.
         */
        public boolean deploy()
        {
            if (subscribeByNoneRadioButton.isSelected())
                _article.setSubscribeByRestriction(null);
            else if (subscribeByColumnRadioButton.isSelected())
                _article.setSubscribeByRestriction(subscribeByColumnComboBox.getSelectedString());
            else
            {
                String subscribeByExpression = subscribeByExpressionEditor.getText().trim();
                // If REGEX_SUBSCRIBE_BY finds a match, everything up to the end of the first match
                // is dropped and only the rest is stored as the restriction.
                Matcher matcher = SAPublicationEditor.REGEX_SUBSCRIBE_BY.matcher(subscribeByExpression);
                if (matcher.find())
                    subscribeByExpression = subscribeByExpression.substring(matcher.end());
                _article.setSubscribeByRestriction(subscribeByExpression);
            }
            return true;
        }
        
        /**
         * Rebuilds the combo box only when the table changed since it was last filled, so a column
         * picked earlier survives Back and Next on the same table.
         */
        public boolean onSetActive()
        {
            if (_doColumnsComboBoxRefresh)
            {
                _refreshColumnsComboBox();
                _doColumnsComboBoxRefresh = false;
            }
            return super.onSetActive();
        }
        
        /**
         * Removes every listener added in _init, including the document listener on the editor,
         * before the editor is destroyed.
         */
        public void releaseResources()
        {
            subscribeByNoneRadioButton.removeItemListener(this);
            subscribeByColumnRadioButton.removeItemListener(this);
            subscribeByColumnComboBox.removeItemListener(this);
            subscribeByExpressionRadioButton.removeItemListener(this);
            subscribeByExpressionEditor.getDocument().removeDocumentListener(this);

            subscribeByExpressionEditor.destroy();
            
            super.releaseResources();
        }
        
        // Event handling.
        
        public void itemStateChanged(ItemEvent e)
        {
            // Radio and combo box changes both land here and only re-run the enabling rules.
            enableComponents();
        }
        
        /**
         * Attribute changes in the editor re-run the enabling rules, like the two edit callbacks
         * below.
         */
        public void changedUpdate(DocumentEvent e)
        {
            enableComponents();
        }

        /**
         * Typing in the expression editor re-runs the enabling rules.
         */
        public void insertUpdate(DocumentEvent e)
        {
            enableComponents();
        }

        /**
         * Deleting text in the expression editor re-runs the enabling rules.
         */
        public void removeUpdate(DocumentEvent e)
        {
            enableComponents();
        }
    }
}
