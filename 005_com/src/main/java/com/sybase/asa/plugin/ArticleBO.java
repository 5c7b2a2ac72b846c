/*
 * Wraps one replication Article as an item under a PublicationBO. The item is named from its table
 * name and owner, and getDisplayName(int) fills the list columns from the article's table data.
 * The context menu is built once and cached, and onCommand dispatches the menu ids to properties,
 * cut, copy, delete and go-to-table. getDuplicateItem clones the article for copying, and
 * _goToTable walks up to the database's table set to select the matching table.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Article;
import com.sybase.asa.SAException;
import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.sqlanywhere.db.DBArticle;
import com.sybase.sqlanywhere.plugin.DeleteObjectsDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

/**
 * Represents a SQL Anywhere Article in Sybase Central.
 */
class ArticleBO extends SQLAnyBaseItem implements DBArticle {

    //---- Instance Variables ----------------------------------------------

    private PublicationBO _publicationBO;

    private Article _article;


    //---- Constructors ----------------------------------------------------

    ArticleBO(PublicationBO publicationBO, Article article) {
        // The display name is computed statically from the article because the fields are not yet
        // assigned while super runs.
        super(getDisplayName(article), publicationBO, new ASAScriptable(
            article));

        _publicationBO = publicationBO;
        _article = article;
    }


    //---- Instance Methods ------------------------------------------------

    /**
     * Gets the PublicationBO that contains this ArticleBO.
     */
    PublicationBO getPublicationBO() {
        return _publicationBO;
    }


    /**
     * Gets the Article represented by this BO.
     */
    Article getArticle() {
        return _article;
    }


    //---- com.sybase.central.SCItem2-related Methods ----------------------

    public Icon getLargeImage() {
        return ICON_ARTICLE_L;
    }


    /**
     * Each item is cast to ArticleBO, deleted from the database and then removed from the view.
     * The first SAException stops the loop, so earlier articles stay deleted and later ones
     * remain.
     */
    public void deleteItems(JFrame frame, ArrayList items, boolean showDlg) {
        int i;
        int size;
        ArticleBO articleBO;

        // Show the delete dialog if we need to.

        if (showDlg) {
            // If the user cancels the dialog, nothing is deleted.
            if (!DeleteObjectsDialog.showDialog(frame, items)) {
                return;
            }
        }

        // Delete all of the articles.

        try {
            for (i = 0, size = items.size(); i < size; i++) {
                articleBO = (ArticleBO) items.get(i);
                articleBO.getArticle().delete();
                articleBO.remove();
            }
        } catch (SAException e) {
            Support.handleSAException(frame, e, Support.getString(
                "ARTICLE_ERRM_DELETE_FAILED"));
        }
    }


    //---- BaseObject2-related Methods --------------------------------------

    public Icon getImage(boolean large) {
        return ICON_ARTICLE;
    }


    /**
     * Column 0 uses the item name, and columns 1 to 4 come from the article. For example, table id
     * 42 becomes "42" in column 2. Any other column gives an empty string.
     */
    public String getDisplayName(int col) {
        String item = null;
        switch (col) {
            case 0:
                item = getDisplayName();
                break;

            case 1:
                item = _article.getTableName();
                break;

            case 2:
                item = String.valueOf(_article.getTableId());
                break;

            case 3:
                item = _article.getTableOwner();
                break;

            case 4:
                item = _article.getDisplayColumnList();
                break;

            default:
                item = "";
                break;
        }
        return item;
    }


    //---- com.sybase.central.SCMenuItem-related Methods -------------------

    public SCMenu getContextMenu(boolean inRightPane, Enumeration items) {
        // The menu is built on first use and cached, so later calls return the same menu whatever
        // inRightPane and items hold.
        if (_contextMenu == null) {
            _contextMenu = new SQLAnyMenu();

            // The go-to-table shortcut is G combined with the platform's menu shortcut modifier.
            _contextMenu.addItem(new SQLAnyMenuItem(GO_TO_TABLE, Support
                .getString("ARTICLE_CTXT_MENU_GO_TO_TABLE"), Support
                .getString("ARTICLE_CTXT_MHNT_GO_TO_TABLE"),
                KeyStroke.getKeyStroke(KeyEvent.VK_G, Toolkit
                    .getDefaultToolkit().getMenuShortcutKeyMask())));

            _contextMenu.addItem(new SQLAnyMenuItem());

            // cut, copy, delete
            _contextMenu.addItem(new SQLAnyMenuItem(101, Support.ICON_CUT,
                Support.getString("ARTICLE_CTXT_MENU_CUT"), Support
                .getString("MHNT_CUT")));

            _contextMenu.addItem(new SQLAnyMenuItem(102, Support.ICON_COPY,
                Support.getString("ARTICLE_CTXT_MENU_COPY"), Support
                .getString("MHNT_COPY")));

            _contextMenu.addItem(new SQLAnyMenuItem(106, Support.ICON_DELETE,
                Support.getString("ARTICLE_CTXT_MENU_DELETE"), Support
                .getString("MHNT_DELETE")));

            _contextMenu.addItem(new SQLAnyMenuItem());

            // properties
            _contextMenu.addItem(new SQLAnyMenuItem(107,
                Support.ICON_PROPERTIES, Support
                .getString("ARTICLE_CTXT_MENU_PROPERTIES"), Support
                .getString("MHNT_PROPERTIES")));
        }

        return _contextMenu;
    }


    public int getEnabledViewerToolBarButtons(Enumeration e) {
        // cut, copy, delete and properties buttons
        return 108;
    }


    /**
     * Ids 101, 102, 106 and 107 match the cut, copy, delete and properties menu entries. Id 100
     * also opens properties, and any other id is ignored.
     */
    public void onCommand(JFrame frame, int cmdID, Enumeration items,
        int viewType) {
        switch (cmdID) {
            case GO_TO_TABLE:
                _goToTable(frame);
                break;

            case 107:
            case 100:
                ArticleProperties.showDialog(frame, this);
                break;

            case 101:
                cutItems(frame, items);
                break;

            case 102:
                copyItems(frame, items);
                break;

            case 106:
                deleteItems(frame, items);
                break;
        }
    }


    /**
     * The copy is wrapped in a new ArticleBO under the same publication. If the duplicate fails,
     * the error is reported and null is returned.
     */
    public SCItem4 getDuplicateItem() {
        try {
            Article duplicateArticle = _article.duplicate();
            return new ArticleBO(_publicationBO, duplicateArticle);
        } catch (SAException e) {
            Support.handleSAException(e, Support.getString("ERRM_COPY_FAILED"));
            return null;
        }
    }


    public String getSCItemType() {
        return Support.getString("TBLC_ARTICLE");
    }


    /**
     * After this, getArticle and getPublicationBO return null, and the DBArticle getters
     * dereference _article.
     */
    public void releaseResources() {
        _publicationBO = null;
        _article = null;

        super.releaseResources();
    }


    //---- Static Methods --------------------------------------------------

    static String getDisplayName(Article article) {
        // The name is built from the article's table name and owner, so the item is named after
        // the table it publishes.
        return getDisplayName(article.getTableName(), article.getTableOwner());
    }


    static String getDisplayName(String tableName, String tableOwner) {
        return SQLAnyUtils.buildNameWithOwner(tableName, tableOwner);
    }


    //---- DBArticle interface ----------------------------------------------

    public String getTableName() {
        return _article.getTableName();
    }


    public String getTableOwner() {
        return _article.getTableOwner();
    }


    public String getWhereClause() {
        return _article.getWhereClause();
    }


    //---- Private Helper Methods ------------------------------------------

    private void _goToTable(JFrame frame) {
        // The code walks up from publication to publication set to database to reach the table
        // set.
        DatabaseBO databaseBO = _publicationBO.getPublicationSetBO()
            .getDatabaseBO();
        TableSetBO tableSetBO = databaseBO.getTableSetBO();

        try {
            // The table set is populated and expanded before selecting, and the name to select is
            // built by TableBO from the same table name and owner.
            tableSetBO.populate();
            tableSetBO.expand();
            tableSetBO.selectTreeItem(TableBO.getDisplayName(_article
                .getTableName(), _article.getTableOwner()));
        } catch (SQLAnyException e) {
            Support.handleSQLAnyException(frame, e);
        }
    }


    //---- Constants -------------------------------------------------------

    static final ImageIcon ICON_ARTICLE = SQLAnyImageLoader.getImageIcon(
        "article", 1001);

    /**
     * Both icons are loaded once when the class initializes.
     */
    static final ImageIcon ICON_ARTICLE_L = SQLAnyImageLoader.getImageIcon(
        "article", 1002);

    /**
     * Command id for the go-to-table menu entry, handled first in onCommand.
     */
    static final int GO_TO_TABLE = 3001;
}
