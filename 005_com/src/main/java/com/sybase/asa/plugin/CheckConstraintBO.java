/*
 * Represents one check constraint as an item under an IndexSubSetBO, wrapping a CheckConstraint
 * and choosing icons, labels and detail text by its type. Type 0 is a table check and type 1 a
 * column check; any other type falls back to the table-check icons and an unknown label. Its
 * context menu offers cut, copy, delete and properties, and onCommand routes those command ids to
 * the inherited cut, copy and delete methods or to CheckConstraintProperties. Deletion goes
 * through IndexBO together with indexes, and duplication builds a second item from a copied
 * constraint.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.CheckConstraint;
import com.sybase.asa.SAException;
import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

class CheckConstraintBO extends SQLAnyBaseItem {

    static final ImageIcon ICON_TABLECHECK;

    static final ImageIcon ICON_COLUMNCHECK;
    static final ImageIcon ICON_TABLECHECK_L;

    static final ImageIcon ICON_COLUMNCHECK_L;

    static final String STR_DEFAULT_CHECK_CONSTRAINT = "CHECK(  )";
    /**
     * The caret index is the first space plus one: in "CHECK(  )" the first space is at index 6,
     * which gives 7, between the two spaces inside the parentheses.
     */
    static final int STR_DEFAULT_CHECK_CONSTRAINT_CARET_POSITION = "CHECK(  )"
            .indexOf(' ') + 1;

    // 1001 = small image, 1002 = large image
    static {
        // The four icons are loaded once, when the class is initialized, and are shared by every
        // instance.
        ICON_TABLECHECK = SQLAnyImageLoader.getImageIcon("tablecheck",
                1001);
        ICON_COLUMNCHECK = SQLAnyImageLoader.getImageIcon("columncheck",
                1001);
        ICON_TABLECHECK_L = SQLAnyImageLoader.getImageIcon("tablecheck",
                1002);
        ICON_COLUMNCHECK_L = SQLAnyImageLoader.getImageIcon("columncheck",
                1002);
    }

    private IndexSubSetBO _indexSubSetBO;

    private CheckConstraint _checkConstraint;

    CheckConstraintBO(IndexSubSetBO parent, CheckConstraint checkConstraint) {
        // The constraint's name becomes the base item's name, and an ASAScriptable wraps the
        // constraint.
        super(checkConstraint.getName(), parent, new ASAScriptable(checkConstraint));
        _indexSubSetBO = parent;
        _checkConstraint = checkConstraint;
    }

    IndexSubSetBO getIndexSubSetBO() {
        return _indexSubSetBO;
    }

    CheckConstraint getCheckConstraint() {
        return _checkConstraint;
    }

    /**
     * When label is true the LABL_ resource key is used, otherwise the TBLC_ key, so one type
     * yields either form.
     */
    String getDisplayCheckConstraintType(boolean label) {
        switch (_checkConstraint.getType()) {
        case 0: // table check
            return Support.getString(label ? "LABL_TABLE_CHECK_CONSTRAINT"
                    : "TBLC_TABLE_CHECK_CONSTRAINT");
        case 1: // column check
            return Support.getString(label ? "LABL_COLUMN_CHECK_CONSTRAINT"
                    : "TBLC_COLUMN_CHECK_CONSTRAINT");
        default:
            return Support.getString(label ? "LABL_UNKNOWN_PARENTHESIZED"
                    : "TBLC_UNKNOWN_PARENTHESIZED");
        }
    }

    public Icon getLargeImage() {
        switch (_checkConstraint.getType()) {
        case 0:
            return ICON_TABLECHECK_L;
        case 1:
            return ICON_COLUMNCHECK_L;
        default:
            return ICON_TABLECHECK_L;
        }
    }

    public void deleteItems(JFrame parent, ArrayList items,
            boolean exportedItemsChecked) {
        // The database is reached through the parent set's index set, so _indexSubSetBO must still
        // be set when this runs.
        IndexBO.deleteIndexesAndCheckConstraints(parent, items,
                exportedItemsChecked, _indexSubSetBO.getIndexSetBO()
                        .getDatabaseBO());
    }

    public Icon getImage(boolean expanded) {
        switch (_checkConstraint.getType()) {
        case 0:
            return ICON_TABLECHECK;
        case 1:
            return ICON_COLUMNCHECK;
        default:
            return ICON_TABLECHECK;
        }
    }

    /**
     * Maps detail field codes to text: 0 and 5 give the name, 6 the id, 11 the type, 13 the column
     * name and 28 the definition with whitespace compressed. Any other field gives an empty
     * string.
     */
    public String getDisplayName(int field) {
        switch (field) {
        case 0:
        case 5:
            return _checkConstraint.getName();
        case 6:
            return String.valueOf(_checkConstraint.getId());
        case 11:
            return getDisplayCheckConstraintType(false);
        case 13:
            return _checkConstraint.getColumnName();
        case 28:
            return (SQLAnyUtils.compressWhitespace(_checkConstraint
                    .getDefinition()));
        }
        return "";
    }

    public SCMenu getContextMenu(boolean multipleSelection,
            Enumeration selectedItems) {
        // The menu is built on the first request and the same instance is returned afterwards,
        // whatever the selection arguments are.
        if (_contextMenu != null) {
            return _contextMenu;
        }
        _contextMenu = new SQLAnyMenu();

        _contextMenu.addItem(new SQLAnyMenuItem(101,
                Support.ICON_CUT, Support.getString("CHECK_CTXT_MENU_CUT"),
                Support.getString("MHNT_CUT")));
        _contextMenu.addItem(new SQLAnyMenuItem(102,
                Support.ICON_COPY, Support.getString("CHECK_CTXT_MENU_COPY"),
                Support.getString("MHNT_COPY")));
        _contextMenu.addItem(new SQLAnyMenuItem(106,
                Support.ICON_DELETE, Support
                        .getString("CHECK_CTXT_MENU_DELETE"),
                Support.getString("MHNT_DELETE")));
        _contextMenu.addItem(new SQLAnyMenuItem());
        _contextMenu.addItem(new SQLAnyMenuItem(
                107, Support.ICON_PROPERTIES,
                Support.getString("CHECK_CTXT_MENU_PROPERTIES"), Support
                        .getString("MHNT_PROPERTIES")));
        return _contextMenu;
    }

    public int getEnabledViewerToolBarButtons(Enumeration selectedItems) {
        return 108;
    }

    public void onCommand(JFrame parent, int command, Enumeration selectedItems,
            int detailsIndex) {
        switch (command) {
        // Command 100 and the menu's properties command 107 both open the properties dialog. Ids
        // 101, 102 and 106 match the cut, copy and delete menu items.
        case 100:
        case 107:
            CheckConstraintProperties.showDialog(parent, this);
            break;
        case 101:
            cutItems(parent, selectedItems);
            break;
        case 102:
            copyItems(parent, selectedItems);
            break;
        case 106:
            deleteItems(parent, selectedItems);
            break;
        }
    }

    public SCItem4 getDuplicateItem() {
        try {
            // The copy gets a new item under the same parent set but is not created in the
            // database here. On SAException the error is reported and null is returned.
            CheckConstraint cc2 = (CheckConstraint) _checkConstraint
                    .duplicate();
            CheckConstraintBO ccBO2 = new CheckConstraintBO(_indexSubSetBO, cc2);
            return ccBO2;
        } catch (SAException e) {
            Support.handleSAException(e, Support
                    .getString("ERRM_COPY_FAILED"));
        }
        return null;
    }

    public String getSCItemType() {
        return getDisplayCheckConstraintType(false);
    }

    public void releaseResources() {
        // This object's references are dropped before the base class releases its own.
        _indexSubSetBO = null;
        _checkConstraint = null;
        super.releaseResources();
    }

}
