/*
 * Wraps one database index as a node in a Sybase Central style tree. It supplies display strings,
 * icons, menus, task lists and command handling for that node, and lists the index's columns as
 * IndexColumnBO children. The owning IndexSetBO is the route to the DatabaseBO, which drives
 * navigation to tables and views, trigger refresh after deletes, and version-dependent menu items.
 * Children are built lazily: open() calls populate(), which loads the columns once and marks the
 * node opened. The DBIndex column array is filled separately by fillDBIndexColumnsArray(). The
 * static helpers also format names and type codes for other classes, with no instance needed.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.Index;
import com.sybase.asa.IndexColumn;
import com.sybase.asa.SAConnection;
import com.sybase.asa.SAException;
import com.sybase.central.DefaultSCTaskItem;
import com.sybase.central.DefaultSCTaskList;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCTaskItem;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCToolBarButton;
import com.sybase.sqlanywhere.db.DBIndex;
import com.sybase.sqlanywhere.db.DBIndexColumn;
import com.sybase.sqlanywhere.plugin.DeleteObjectsDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

/**
 * IndexBO is the business object for Indexes.
 */
class IndexBO extends SQLAnyBaseContainer implements DBIndex
{
  // Column ids
  static final int COL_NAME = 1;
  static final int COL_ID = 2;
  static final int COL_OBJECT_ID = 3;
  static final int COL_SEQ = 4;
  static final int COL_ORDER = 5;
  static final int COL_DATA_TYPE = 6;
  static final int COL_COMPRESSED = 7;
  static final int COL_NULLS = 8;
  static final int COL_UNIQUE = 9;
  static final int COL_VALUE = 10;
  static final int COL_COMMENT = 11;
  static final int COL_PRIMARY_NAME = 12;
  static final int COL_PRIMARY_ID = 13;
  static final int COL_PRIMARY_OBJECT_ID = 14;
  static final int COL_PRIMARY_DATA_TYPE = 15;
  static final int COL_PRIMARY_COMPRESSED = 16;
  static final int COL_PRIMARY_NULLS = 17;
  static final int COL_PRIMARY_UNIQUE = 18;
  static final int COL_PRIMARY_VALUE = 19;
  static final int COL_PRIMARY_COMMENT = 20;

  // Command ids
  static final int GO_TO_INDEX = 3005;
  static final int GO_TO_TABLE = 3006;
  static final int GO_TO_MATERIALIZED_VIEW = 3007;
  static final int GO_TO_FOREIGN_TABLE = 3008;
  static final int GO_TO_PRIMARY_TABLE = 3009;
  static final int VALIDATE = 3010;
  static final int REBUILD = 3011;
  static final int HELP_ON_INDEXES = 3012;
  static final int WORK_WITH_ANOTHER_INDEX = 3013;
  static final int WORK_WITH_DB = 3014;

  /**
   * Each icon comes as a pair loaded under one image name. The plain constant serves getImage and
   * getConstraintImage; the _L constant with a different id serves getLargeImage and
   * getLargeConstraintImage.
   */
  static final ImageIcon ICON_PKEY =
      SQLAnyImageLoader.getImageIcon("pkey", 1001);
  static final ImageIcon ICON_PKEY_L =
      SQLAnyImageLoader.getImageIcon("pkey", 1002);

  static final ImageIcon ICON_FKEY =
      SQLAnyImageLoader.getImageIcon("fkey", 1001);
  static final ImageIcon ICON_FKEY_L =
      SQLAnyImageLoader.getImageIcon("fkey", 1002);

  static final ImageIcon ICON_UNIQUE =
      SQLAnyImageLoader.getImageIcon("unique", 1001);
  static final ImageIcon ICON_UNIQUE_L =
      SQLAnyImageLoader.getImageIcon("unique", 1002);

  static final ImageIcon ICON_INDEX_PKEY =
      SQLAnyImageLoader.getImageIcon("indexpkey", 1001);
  static final ImageIcon ICON_INDEX_PKEY_L =
      SQLAnyImageLoader.getImageIcon("indexpkey", 1002);

  static final ImageIcon ICON_INDEX_FKEY =
      SQLAnyImageLoader.getImageIcon("indexfkey", 1001);
  static final ImageIcon ICON_INDEX_FKEY_L =
      SQLAnyImageLoader.getImageIcon("indexfkey", 1002);

  static final ImageIcon ICON_INDEX_UNIQUE_CONSTRAINT =
      SQLAnyImageLoader.getImageIcon("indexuniqueconstraint", 1001);
  static final ImageIcon ICON_INDEX_UNIQUE_CONSTRAINT_L =
      SQLAnyImageLoader.getImageIcon("indexuniqueconstraint", 1002);

  static final ImageIcon ICON_INDEX =
      SQLAnyImageLoader.getImageIcon("index", 1001);
  static final ImageIcon ICON_INDEX_L =
      SQLAnyImageLoader.getImageIcon("index", 1002);

  /**
   * Owning index set; the route to the DatabaseBO for navigation, menus and task lists. Set to
   * null by releaseResources.
   */
  private IndexSetBO _indexSetBO;
  /**
   * Wrapped index that every display string, icon choice and command reads from or acts on. Also
   * set to null by releaseResources.
   */
  private Index _index;
  /**
   * Stays null until fillDBIndexColumnsArray runs, so getColumns() returns null before that call.
   */
  private DBIndexColumn[] _dbIndexColumns;

  /**
   * Convenience overload that takes the index, object name and object owner from an Index and
   * formats them through the three-string version below.
   */
  static String getDisplayName(Index index)
  {
    return getDisplayName(
        index.getIndexName(), index.getObjectName(), index.getObjectOwner());
  }

  /**
   * Get the index's display name.
   * 
   * @param indexName
   *          index name
   * @param tableName
   *          table name
   * @param tableOwner
   *          table owner
   * @return display name
   */
  static String getDisplayName(
      String indexName, String tableName, String tableOwner)
  {
    // The index part goes through getDisplayIndexName first, so a null or empty index name still
    // yields a readable label before the table name and owner are combined.
    return SQLAnyUtils.buildNameWithNameWithOwner(
        getDisplayIndexName(indexName), tableName, tableOwner);
  }

  // Get the index's display index name.
  static String getDisplayIndexName(String indexName)
  {
    // Null and zero-length names are treated the same and both map to the unnamed label. This
    // static form always uses the label string; the instance method with a forLabel flag can also
    // give the table-cell string.
    if (indexName == null || indexName.length() <= 0)
      return Support.getString("LABL_UNNAMED_PARENTHESIZED");
    else
      return indexName;
  }

  // Get the index's display constraint name.
  static String getDisplayConstraintName(String constraintName)
  {
    // Same null or empty rule as for index names, so an unnamed constraint shows the unnamed label
    // instead of a blank.
    if (constraintName == null || constraintName.length() <= 0)
      return Support.getString("LABL_UNNAMED_PARENTHESIZED");
    else
      return constraintName;
  }

  // Get the index's display object type.
  static String getDisplayObjectType(byte objectType, boolean forLabel)
  {
    // Each known code maps to a label string or a table-cell string depending on forLabel. Any
    // other byte value, for example 7, falls through to the unknown string instead of returning
    // null.
    switch (objectType)
    {
      case 0: // table
        return Support
            .getString(forLabel ? "LABL_TABLE" : "TBLC_TABLE");
      case 1: // global temporary table
        return Support.getString(forLabel
            ? "LABL_GLOBAL_TEMPORARY_TABLE" : "TBLC_GLOBAL_TEMPORARY_TABLE");
      case 2: // proxy table
        return Support.getString(forLabel
            ? "LABL_PROXY_TABLE" : "TBLC_PROXY_TABLE");
      case 3: // materialized view
        return Support.getString(forLabel
            ? "LABL_MATERIALIZED_VIEW" : "TBLC_MATERIALIZED_VIEW");
    }
    return Support.getString(forLabel
        ? "LABL_UNKNOWN_PARENTHESIZED" : "TBLC_UNKNOWN_PARENTHESIZED");
  }

  // Get the index's display index type.
  static String getDisplayIndexType(byte indexType, boolean forLabel)
  {
    // Code 0 returns an empty string rather than a localized word, so callers show a blank cell.
    // Codes outside 0, 10, 20, 30 and 40 give the unknown string.
    switch (indexType)
    {
      case 0: // none
        return "";
      case 10: // primary key
        return Support.getString(forLabel
            ? "LABL_PRIMARY_KEY_INDEX" : "TBLC_PRIMARY_KEY_INDEX");
      case 20: // foreign key
        return Support.getString(forLabel
            ? "LABL_FOREIGN_KEY_INDEX" : "TBLC_FOREIGN_KEY_INDEX");
      case 30: // unique constraint
        return Support.getString(forLabel
            ? "LABL_UNIQUE_CONSTRAINT_INDEX" : "TBLC_UNIQUE_CONSTRAINT_INDEX");
      case 40: // index
        return Support
            .getString(forLabel ? "LABL_INDEX" : "TBLC_INDEX");
    }
    return Support.getString(forLabel
        ? "LABL_UNKNOWN_PARENTHESIZED" : "TBLC_UNKNOWN_PARENTHESIZED");
  }

  // Get the index's display constraint type.
  static String getDisplayConstraintType(byte constraintType, boolean forLabel)
  {
    // Uses the same codes as index types except that 40 is not a case here. A plain index's code
    // therefore maps to the unknown string, while 0 maps to an empty string.
    switch (constraintType)
    {
      case 0: // none
        return "";
      case 10: // primary key
        return Support.getString(forLabel
            ? "LABL_PRIMARY_KEY" : "TBLC_PRIMARY_KEY");
      case 20: // foreign key
        return Support.getString(forLabel
            ? "LABL_FOREIGN_KEY" : "TBLC_FOREIGN_KEY");
      case 30: // unique constraint
        return Support.getString(forLabel
            ? "LABL_UNIQUE_CONSTRAINT" : "TBLC_UNIQUE_CONSTRAINT");
    }
    return Support.getString(forLabel
        ? "LABL_UNKNOWN_PARENTHESIZED" : "TBLC_UNKNOWN_PARENTHESIZED");
  }

  // Delete some indexes and/or check constraints.
  static void deleteIndexesAndCheckConstraints(JFrame frame,
      ArrayList listOfBOs, boolean confirm, DatabaseBO databaseBO)
  {
    // Records whether the item being processed when an exception is thrown is a check constraint,
    // so the catch block can choose between the check and index error messages.
    boolean checkConstraints = false;
    // Set once any deleted foreign key has update or delete actions; the system trigger set is
    // then refreshed once after the loop instead of once per key.
    boolean refreshTriggers = false;

    // When confirmation is requested and the dialog returns false, nothing is deleted and no
    // refresh happens.
    if (confirm && !DeleteObjectsDialog.showDialog(frame, listOfBOs))
      return;

    try
    {
      // The whole loop shares one try block. The first SAException stops it, so items after the
      // failing one stay undeleted, while items already deleted stay removed from the tree.
      int size = listOfBOs.size();
      for (int i = 0; i < size; i++)
      {
        Object object = listOfBOs.get(i);
        IndexBO indexBO;
        Index index;
        // A check constraint is deleted in the database first; its node is removed only after that
        // delete returns without throwing.
        if (object instanceof CheckConstraintBO)
        {
          checkConstraints = true;
          CheckConstraintBO checkConstraintBO = (CheckConstraintBO)object;
          checkConstraintBO.getCheckConstraint().delete();
          checkConstraintBO.remove();
        }
        else
        {
          // Reset for each non-check item so that a failure here reports the index message even if
          // an earlier item was a check constraint.
          checkConstraints = false;
          // Items may be index nodes or IndexSubBO wrappers that lead to one; any other object in
          // the list is skipped without error.
          if (object instanceof IndexBO)
            indexBO = (IndexBO)object;
          else if (object instanceof IndexSubBO)
            indexBO = ((IndexSubBO)object).getIndexBO();
          else
            continue;
          index = indexBO.getIndex();
          // The check runs before index.delete(), so the flag is already set even if that delete
          // then throws. The trigger refresh after the catch still happens in that case.
          if (!refreshTriggers)
          {
            // Foreign key with referential actions
            if (index.getCategory() == 2
                && (index.getUpdateAction() != 0 || index
                    .getDeleteAction() != 0))
            {
              refreshTriggers = true;
            }
          }
          // The database delete comes first; removeFromAll runs only if it succeeds, which keeps
          // tree nodes for indexes that could not be dropped.
          index.delete();
          indexBO.getIndexSetBO().removeFromAll(index);
        }
      }
    }
    catch (SAException exception)
    {
      // The message key depends on the kind of the item that failed. If a check constraint fails
      // after three indexes were deleted, the check-constraint message is shown.
      Support.handleSAException(frame, exception, Support
          .getString(checkConstraints
              ? "CHECK_ERRM_DELETE_FAILED" : "INDEX_ERRM_DELETE_FAILED"));
    }

    // The refresh runs after the catch, so it also happens when the loop ended early on an error.
    if (refreshTriggers)
      databaseBO.getSystemTriggerSetBO().refresh();
  }

  /**
   * Builds the node with a label computed from the index and links it to its owning set. A
   * scriptable wrapper around the same index is passed to the superclass.
   */
  IndexBO(IndexSetBO indexSetBO, Index index)
  {
    // The label is fixed here from the index's name, object name and owner when the node is
    // created.
    super(getDisplayName(index), false, indexSetBO, new ASAScriptable(index));
    _indexSetBO = indexSetBO;
    _index = index;
    // The header ids are the COL_ constants, used for the child column list. The int array picks
    // the seven columns shown by default out of the twenty defined. getDisplayName(int) uses its
    // own separate numbering, where for example 4 is the physical index id rather than the
    // sequence.
    setHeadingInfo(new SQLAnyHeader[] {
        // Name
        new SQLAnyHeader(
            Support.getString("TBLH_NAME"),
            Support.getString("TBLH_NAME_TTIP"),
            COL_NAME,
            100),
        // Sequence
        new SQLAnyHeader(Support.getString("TBLH_SEQUENCE"),
            Support.getString("TBLH_SEQUENCE_TTIP"), COL_SEQ, 60, true),
        // Order
        new SQLAnyHeader(Support.getString("TBLH_ORDER"),
            Support.getString("TBLH_ORDER_TTIP"), COL_ORDER, 75),
        // ID
        new SQLAnyHeader(Support.getString("TBLH_ID"),
            Support.getString("TBLH_ID_TTIP"), COL_ID, 50, true),
        // Object ID
        new SQLAnyHeader(Support.getString("TBLH_OBJECT_ID"),
            Support.getString("TBLH_OBJECT_ID_TTIP"),
            COL_OBJECT_ID, 55, true),
        // Data Type
        new SQLAnyHeader(Support.getString("TBLH_DATA_TYPE"),
            Support.getString("TBLH_DATA_TYPE_TTIP"),
            COL_DATA_TYPE, 100),
        // Compressed
        new SQLAnyHeader(Support.getString("TBLH_COMPRESSED"),
            Support.getString("TBLH_COMPRESSED_TTIP"),
            COL_COMPRESSED, 75),
        // Allows Null
        new SQLAnyHeader(Support.getString("TBLH_ALLOWS_NULL"),
            Support.getString("TBLH_ALLOWS_NULL_TTIP"), COL_NULLS, 75),
        // Unique
        new SQLAnyHeader(Support.getString("TBLH_UNIQUE"),
            Support.getString("TBLH_UNIQUE_TTIP"), COL_UNIQUE, 50),
        // Value
        new SQLAnyHeader(Support.getString("TBLH_VALUE"),
            Support.getString("TBLH_VALUE_TTIP"), COL_VALUE, 100),
        // Comment
        new SQLAnyHeader(Support.getString("TBLH_COMMENT"),
            Support.getString("TBLH_COMMENT_TTIP"), COL_COMMENT, 75),
        // Primary Name
        new SQLAnyHeader(Support.getString("TBLH_PRIMARY_NAME"),
            Support.getString("TBLH_PRIMARY_NAME_TTIP"),
            COL_PRIMARY_NAME, 100),
        // Primary ID
        new SQLAnyHeader(Support.getString("TBLH_PRIMARY_ID"),
            Support.getString("TBLH_PRIMARY_ID_TTIP"),
            COL_PRIMARY_ID, 55, true),
        // Primary Object ID
        new SQLAnyHeader(Support.getString("TBLH_PRIMARY_OBJECT_ID"),
            Support.getString("TBLH_PRIMARY_OBJECT_ID_TTIP"),
            COL_PRIMARY_OBJECT_ID, 55, true),
        // Primary Data Type
        new SQLAnyHeader(Support.getString("TBLH_PRIMARY_DATA_TYPE"),
            Support.getString("TBLH_PRIMARY_DATA_TYPE_TTIP"),
            COL_PRIMARY_DATA_TYPE, 100),
        // Primary Compressed
        new SQLAnyHeader(Support.getString("TBLH_PRIMARY_COMPRESSED"),
            Support.getString("TBLH_PRIMARY_COMPRESSED_TTIP"),
            COL_PRIMARY_COMPRESSED, 75),
        // Primary Allows Null
        new SQLAnyHeader(Support.getString("TBLH_PRIMARY_ALLOWS_NULL"),
            Support.getString("TBLH_PRIMARY_ALLOWS_NULL_TTIP"),
            COL_PRIMARY_NULLS, 75),
        // Primary Unique
        new SQLAnyHeader(Support.getString("TBLH_PRIMARY_UNIQUE"),
            Support.getString("TBLH_PRIMARY_UNIQUE_TTIP"),
            COL_PRIMARY_UNIQUE, 65),
        // Primary Value
        new SQLAnyHeader(Support.getString("TBLH_PRIMARY_VALUE"),
            Support.getString("TBLH_PRIMARY_VALUE_TTIP"),
            COL_PRIMARY_VALUE, 100),
        // Primary Comment
        new SQLAnyHeader(Support.getString("TBLH_PRIMARY_COMMENT"),
            Support.getString("TBLH_PRIMARY_COMMENT_TTIP"),
            COL_PRIMARY_COMMENT, 75)}, new int[] {
        // Column set
        COL_NAME, COL_SEQ, COL_ORDER,
        COL_DATA_TYPE, COL_NULLS, COL_UNIQUE,
        COL_COMMENT}, COL_SEQ);
  }

  IndexSetBO getIndexSetBO()
  {
    return _indexSetBO;
  }

  Index getIndex()
  {
    return _index;
  }

  /**
   * getObjectId() can return null, and that case shows an empty cell instead of the text "null".
   */
  String getDisplayObjectId()
  {
    BigDecimal objectId = _index.getObjectId();
    return (objectId != null ? String.valueOf(objectId) : "");
  }

  /**
   * Legacy databases show a blank in place of the physical index id.
   */
  String getDisplayPhysicalIndexId()
  {
    if (!_index.getDatabase().isLegacy())
      return String.valueOf(_index.getPhysicalIndexId());
    else
      return "";
  }

  /**
   * The constraint id is shown only when the database reports that named constraints are
   * available; otherwise the value is blank.
   */
  String getDisplayConstraintId()
  {
    if (_index.getDatabase().areNamedConstraintsAvailable())
      return String.valueOf(_index.getConstraintId());
    else
      return "";
  }

  /**
   * Unlike the static getDisplayIndexName, this can return either the label or the table-cell form
   * of the unnamed text.
   */
  String getDisplayIndexName(boolean forLabel)
  {
    String indexName = _index.getIndexName();
    if (indexName == null || indexName.length() <= 0)
    {
      return Support.getString(forLabel ?
          "LABL_UNNAMED_PARENTHESIZED" : "TBLC_UNNAMED_PARENTHESIZED");
    }
    else
      return indexName;
  }

  /**
   * Plain indexes (type 40) return an empty string before the constraint name is read.
   * Constraint-backed indexes with no name show the unnamed text.
   */
  String getDisplayConstraintName(boolean forLabel)
  {
    // Plain indexes have no constraint
    if (_index.getIndexType() == 40)
      return "";
    String constraintName = _index.getConstraintName();
    if (constraintName == null || constraintName.length() <= 0)
    {
      return Support.getString(forLabel ?
          "LABL_UNNAMED_PARENTHESIZED" : "TBLC_UNNAMED_PARENTHESIZED");
    }
    else
      return constraintName;
  }

  /**
   * Non-foreign-key categories return an empty string. A foreign key whose referenced index has a
   * null or empty name shows the unnamed text.
   */
  String getDisplayPrimaryIndexName(boolean forLabel)
  {
    // Only foreign keys have a primary side
    if (_index.getCategory() != 2)
      return "";

    String primaryIndexName = _index.getPrimaryIndexName();
    if (primaryIndexName == null || primaryIndexName.length() <= 0)
    {
      return Support.getString(forLabel ?
          "LABL_UNNAMED_PARENTHESIZED" : "TBLC_UNNAMED_PARENTHESIZED");
    }
    else
      return primaryIndexName;
  }

  /**
   * Same category guard as the primary index name; an unnamed referenced constraint shows the
   * unnamed text.
   */
  String getDisplayPrimaryConstraintName(boolean forLabel)
  {
    if (_index.getCategory() != 2)
      return "";

    String primaryConstraintName = _index.getPrimaryConstraintName();
    if (primaryConstraintName == null || primaryConstraintName.length() <= 0)
    {
      return Support.getString(forLabel ?
          "LABL_UNNAMED_PARENTHESIZED" : "TBLC_UNNAMED_PARENTHESIZED");
    }
    else
      return primaryConstraintName;
  }

  /**
   * Yes/no text appears only for foreign keys; other categories give an empty string.
   */
  String getDisplayCheckOnCommit(boolean forLabel)
  {
    if (_index.getCategory() != 2)
      return "";

    return (forLabel
        ? Support.getYesNoLabelString(_index.isCheckOnCommit())
        : Support.getYesNoTableString(_index.isCheckOnCommit()));
  }

  /**
   * Restricted to foreign keys like the other primary-side values; an empty string means not
   * applicable here.
   */
  String getDisplayAllowsNull(boolean forLabel)
  {
    if (_index.getCategory() != 2)
      return "";

    return (forLabel
        ? Support.getYesNoLabelString(_index.isNullAllowed())
        : Support.getYesNoTableString(_index.isNullAllowed()));
  }

  /**
   * Three outcomes for a foreign key. When nulls are not allowed, the not-applicable text is
   * shown. Otherwise match type 0 gives simple, 1 gives full, and any other value the unknown
   * text.
   */
  String getDisplayMatchType(boolean forLabel)
  {
    if (_index.getCategory() != 2)
      return "";

    // The match type is consulted only when nulls are allowed. For a non-nullable foreign key the
    // stored match type is ignored.
    if (_index.isNullAllowed())
    {
      switch (_index.getMatchType())
      {
        case 0: // simple
          return Support.getString(
              forLabel ? "LABL_SIMPLE" : "TBLC_SIMPLE");
        case 1: // full
          return Support.getString(
              forLabel ? "LABL_FULL" : "TBLC_FULL");
        default:
          return Support.getString(forLabel ?
              "LABL_UNKNOWN_PARENTHESIZED" : "TBLC_UNKNOWN_PARENTHESIZED");
      }
    }
    else
    {
      return Support.getString(forLabel ?
          "LABL_NOT_APPLICABLE_PARENTHESIZED"
          : "TBLC_NOT_APPLICABLE_PARENTHESIZED");
    }
  }

  /**
   * Takes the action code as a parameter so that one mapping serves both update and delete
   * actions. An action code of 4, for example, gives the unknown text.
   */
  String getDisplayAction(int action, boolean forLabel)
  {
    if (_index.getCategory() != 2)
      return "";

    switch (action)
    {
      case 0: // not permitted
        return Support.getString(forLabel
            ? "LABL_NOT_PERMITTED" : "TBLC_NOT_PERMITTED");
      case 1: // cascade
        return Support.getString(
            forLabel ? "LABL_CASCADE" : "TBLC_CASCADE");
      case 2: // set null
        return Support.getString(
            forLabel ? "LABL_SET_NULL" : "TBLC_SET_NULL");
      case 3: // set default
        return Support.getString(forLabel
            ? "LABL_SET_DEFAULT" : "TBLC_SET_DEFAULT");
      default:
        return Support.getString(forLabel
            ? "LABL_UNKNOWN_PARENTHESIZED" : "TBLC_UNKNOWN_PARENTHESIZED");
    }
  }

  /**
   * Only two formats are distinguished: a compressed B-tree or, for every other index, the hash
   * B-tree text.
   */
  String getDisplayFormat(boolean forLabel)
  {
    if (_index.isCompressedBTree())
      return Support.getString(
          forLabel ? "LABL_COMPRESSED_BTREE" : "TBLC_COMPRESSED_BTREE");
    else
      return Support.getString(
          forLabel ? "LABL_HASH_BTREE" : "TBLC_HASH_BTREE");
  }

  /**
   * Type 40 and any unrecognized type share the plain index icon, so this never returns null.
   */
  public Icon getLargeImage()
  {
    switch (_index.getIndexType())
    {
      case 10:
        return IndexBO.ICON_INDEX_PKEY_L;
      case 20:
        return IndexBO.ICON_INDEX_FKEY_L;
      case 30:
        return IndexBO.ICON_INDEX_UNIQUE_CONSTRAINT_L;
      case 40:
      default:
        return IndexBO.ICON_INDEX_L;
    }
  }

  /**
   * Unlike the index icons, this returns null for plain indexes and unknown types, since they have
   * no constraint icon.
   */
  public Icon getConstraintImage()
  {
    switch (_index.getIndexType())
    {
      case 10:
        return IndexBO.ICON_PKEY;
      case 20:
        return IndexBO.ICON_FKEY;
      case 30:
        return IndexBO.ICON_UNIQUE;
      case 40:
      default:
        return null;
    }
  }

  /**
   * Large version of getConstraintImage, with the same null for plain and unknown types.
   */
  public Icon getLargeConstraintImage()
  {
    switch (_index.getIndexType())
    {
      case 10:
        return IndexBO.ICON_PKEY_L;
      case 20:
        return IndexBO.ICON_FKEY_L;
      case 30:
        return IndexBO.ICON_UNIQUE_L;
      case 40:
      default:
        return null;
    }
  }

  /**
   * Delegates to the static routine with this node's DatabaseBO, so any needed system-trigger
   * refresh targets the database that owns this index.
   */
  public void deleteItems(JFrame frame, ArrayList listOfBOs, boolean confirm)
  {
    deleteIndexesAndCheckConstraints(frame, listOfBOs, confirm, _indexSetBO
        .getDatabaseBO());
  }

  /**
   * Builds a fresh IndexColumnBO for each column each time it is called, replacing the previous
   * array. It passes false to getColumns where populate passes true.
   */
  void fillDBIndexColumnsArray() throws SAException
  {
    ArrayList list = new ArrayList();
    Iterator iter = _index.getColumns(false).iterator();
    while (iter.hasNext())
      list.add(new IndexColumnBO(this, (IndexColumn)iter.next()));
    // The typed toArray call yields a DBIndexColumn[] of exactly list.size() elements; for an
    // index with no columns this is an empty array, not null.
    _dbIndexColumns = (DBIndexColumn[])list.toArray(new DBIndexColumn[list
        .size()]);
  }

  /**
   * Returns false only when populate fails. In that case the error has already been shown and the
   * node stays unopened, so a later open() tries again.
   */
  public boolean open()
  {
    if (isOpened())
      return true;

    try
    {
      // populate does its own isOpened check, so calling it here after the guard above only
      // matters the first time.
      populate();
    }
    catch (SQLAnyException exception)
    {
      Support.handleSQLAnyException(exception);
      return false;
    }
    return true;
  }

  // Populate the IndexColumnBO instances.
  public void populate() throws SQLAnyException
  {
    // Reloading requires the opened flag to be cleared first; while it is set, this returns
    // without touching the children.
    if (isOpened())
      return;
    // Clears old children before adding, so a repeated populate after the opened flag is cleared
    // does not duplicate column nodes.
    clearItems();

    try
    {
      Iterator iter = _index.getColumns(true).iterator();
      IndexColumnBO indexColumnBO;
      while (iter.hasNext())
      {
        indexColumnBO = new IndexColumnBO(this, (IndexColumn)iter.next());
        addItem(indexColumnBO);
      }
    }
    catch (SAException exception)
    {
      throw new SQLAnyException(Support
          .getString("INDEXCOL_ERRM_LOAD_SET_FAILED"), exception);
    }
    // Set only after every column node is added. An SAException part way through leaves the node
    // unopened, with the columns added before the failure still present.
    setOpened(true);
  }

  public SCProfile getSCProfile()
  {
    return Support.getProfile();
  }

  /**
   * Built once and cached in the inherited field; later calls return the same menu object.
   */
  public SCMenu getCreationMenu()
  {
    if (_creationMenu != null)
      return _creationMenu;

    _creationMenu = new SQLAnyMenu();
    _creationMenu.addItem(new SQLAnyMenuItem(3001,
        IndexSetBO.ICON_NEW_INDEX, Support
            .getString("INDEXCOL_TABP_CREA_MENE_INDEX"), Support
            .getString("CREA_MHNT_NEW_INDEX")));
    return _creationMenu;
  }

  /**
   * Cached like the creation menu; the single button uses the same command id, 3001, that
   * onCommand routes to IndexWizard.
   */
  public SCToolBarButton[] getCreationToolBarButtons()
  {
    if (_creationToolBar != null)
      return _creationToolBar;

    _creationToolBar = new SQLAnyToolBarButton[] {new SQLAnyToolBarButton(
        3001, IndexSetBO.ICON_NEW_INDEX, Support
            .getString("CREA_TTIP_NEW_INDEX"))};
    return _creationToolBar;
  }

  /**
   * Created only when the server's major version number is 9. Otherwise the field stays null, so
   * the check repeats on every call and null is returned.
   */
  public SCToolBarButton[] getContextToolBarButtons()
  {
    if (_contextToolBar == null
        && _indexSetBO.getDatabaseBO().getServer().getMajorVersionNumber() == 9)
    {
      _contextToolBar = new SQLAnyToolBarButton[] {new SQLAnyToolBarButton(
          3002, SQLAnyImageLoader.getImageIcon(
              "profileindexconsultant", 1001), Support
              .getString("INDEX_CTXT_TTIP_INDEX_CONSULTANT"))};
    }
    return _contextToolBar;
  }

  /**
   * Cached after the first call, so the frame argument is used only on that first call.
   */
  public Object[] getDetailsPanels(JFrame frame)
  {
    if (_detailsPanels != null)
      return _detailsPanels;

    _detailsPanels = new Object[] {Support
        .createDetailsListPanel(Support.getString("TABP_COLUMNS"))};
    return _detailsPanels;
  }

  /**
   * Rebuilt on every call, so the mode and server version are checked each time. Expansion-state
   * slots are numbered by each list's position in the returned array.
   */
  public SCTaskList[] getSCTaskLists()
  {
    DefaultSCTaskList designTaskList = null;

    // In debug or profile mode the design list comes from DatabaseBO. This takes priority over the
    // version 9 list in the else branch.
    if (ModeManager.isDebugging() || ModeManager.isProfiling())
    {
      designTaskList = DatabaseBO.getDebugOrProfileModeTaskList(
          _indexSetBO.getDatabaseBO().getDatabase(),
          getTaskListExpansionState(0));
    }
    else if (_indexSetBO.getDatabaseBO().getServer().getMajorVersionNumber() == 9)
    {
      // A single-item design list exposing the same index consultant command, 3002, as the context
      // menu and toolbar.
      SCTaskItem[] designItems = new SCTaskItem[] {
          // Index Consultant
          new DefaultSCTaskItem(
              3002,
              Support.getString("TASK_INDEX_CONSULTANT"),
              SQLAnyImageLoader.getImageIcon("profileindexconsultant", 1001),
              null),};

      designTaskList =
          new DefaultSCTaskList(Support.getString("TSKL_INDEX_DESIGN"),
              designItems, null, getTaskListExpansionState(0));
    }

    // Without a design list only two lists are returned. Connected databases uses slot 0 and Other
    // uses slot 1; when the design list is present, these shift to slots 1 and 2.
    if (designTaskList == null)
    {
      // Connected Databases
      DefaultSCTaskList connectedDatabasesTaskList =
          ProviderBO.getAllConnectedDatabasesTaskList(_indexSetBO
              .getDatabaseBO().getDatabase(), getTaskListExpansionState(0));

      // Other
      DefaultSCTaskItem[] otherItems = new DefaultSCTaskItem[] {
          // Work with Index
          new DefaultSCTaskItem(WORK_WITH_ANOTHER_INDEX, Support
              .getString("TASK_WORK_WITH_INDEX"), _indexSetBO.getImage(true),
              null),
          // Work with Database
          new DefaultSCTaskItem(WORK_WITH_DB, MessageText.format(Support
              .getString("TASK_WORK_WITH_DB"),
              new Object[] {_indexSetBO.getDatabaseBO().getDatabase().getName()}),
              _indexSetBO.getDatabaseBO().getImage(true), null),
          // Help on Indexes
          new DefaultSCTaskItem(HELP_ON_INDEXES, Support
              .getString("TASK_HELP_ON_INDEXES"), SQLAnyImageLoader
              .getImageIcon("help16.png", 1006), null)};
      // Built from the same three items as the branch below; only the expansion slot differs.
      DefaultSCTaskList otherTaskList =
          ProviderBO.getOtherTaskList(otherItems,
              getTaskListExpansionState(1));

      // Two-element result, used when neither the mode check nor the version check produced a
      // design list.
      return new DefaultSCTaskList[] {connectedDatabasesTaskList,
          otherTaskList};
    }
    else
    {
      // Connected Databases
      DefaultSCTaskList connectedDatabasesTaskList =
          ProviderBO.getAllConnectedDatabasesTaskList(_indexSetBO
              .getDatabaseBO().getDatabase(), getTaskListExpansionState(1));

      // Other
      DefaultSCTaskItem[] otherItems = new DefaultSCTaskItem[] {
          // Work with Index
          new DefaultSCTaskItem(WORK_WITH_ANOTHER_INDEX, Support
              .getString("TASK_WORK_WITH_INDEX"), _indexSetBO.getImage(true),
              null),
          // Work with Database
          new DefaultSCTaskItem(WORK_WITH_DB, MessageText.format(Support
              .getString("TASK_WORK_WITH_DB"),
              new Object[] {_indexSetBO.getDatabaseBO().getDatabase().getName()}),
              _indexSetBO.getDatabaseBO().getImage(true), null),
          // Help on Indexes
          new DefaultSCTaskItem(HELP_ON_INDEXES, Support
              .getString("TASK_HELP_ON_INDEXES"), SQLAnyImageLoader
              .getImageIcon("help16.png", 1006), null)};
      // Slot 2 here, because slot 0 belongs to the design list in this branch.
      DefaultSCTaskList otherTaskList =
          ProviderBO.getOtherTaskList(otherItems,
              getTaskListExpansionState(2));

      // Three-element result with the design list first, matching slot 0 passed when it was
      // created.
      return new DefaultSCTaskList[] {designTaskList,
          connectedDatabasesTaskList, otherTaskList};
    }
  }

  /**
   * The isOpened argument is ignored; the icon depends only on the index type, with 40 and unknown
   * types sharing the plain index icon.
   */
  public Icon getImage(boolean isOpened)
  {
    switch (_index.getIndexType())
    {
      case 10:
        return IndexBO.ICON_INDEX_PKEY;
      case 20:
        return IndexBO.ICON_INDEX_FKEY;
      case 30:
        return IndexBO.ICON_INDEX_UNIQUE_CONSTRAINT;
      case 40:
      default:
        return IndexBO.ICON_INDEX;
    }
  }

  /**
   * Column ids here are their own numbering, separate from the COL_ constants. Id 0 gives the
   * node's own label, 1 to 29 give index properties, and any id not listed yields an empty string.
   */
  public String getDisplayName(int columnId)
  {
    switch (columnId)
    {
      // Delegates to the inherited no-argument getDisplayName, i.e. the label set in the
      // constructor, not the per-column helpers.
      case 0:
        return getDisplayName();
      case 1:
        return getDisplayIndexName(false);
      case 2:
        return String.valueOf(_index.getIndexId());
      case 3:
        return getDisplayObjectId();
      case 4:
        return getDisplayPhysicalIndexId();
      case 5:
        return getDisplayConstraintName(false);
      case 6:
        return getDisplayConstraintId();
      case 7:
        return _index.getObjectName();
      case 8:
        return String.valueOf(_index.getTableId());
      case 9:
        return _index.getObjectOwner();
      case 10:
        return getDisplayObjectType(_index.getObjectType(), false);
      case 11:
        return getDisplayIndexType(_index.getIndexType(), false);
      case 12:
        return Support.getYesNoTableString(_index.isUnique());
      case 13:
        return _index.getDisplayColumnList();
      case 14:
        return getDisplayPrimaryIndexName(false);
      case 15:
        return getDisplayPrimaryConstraintName(false);
      case 16:
        return _index.getPrimaryTableName();
      case 17:
        return _index.getPrimaryTableOwner();
      case 18:
        return getDisplayIndexType(_index.getPrimaryIndexType(), false);
      case 19:
        return _index.getDisplayPrimaryColumnList();
      case 20:
        return getDisplayAllowsNull(false);
      case 21:
        return getDisplayMatchType(false);
      case 22:
        return getDisplayAction(_index.getUpdateAction(), false);
      case 23:
        return getDisplayAction(_index.getDeleteAction(), false);
      case 24:
        return getDisplayCheckOnCommit(false);
      case 25:
        return _index.getDbspace();
      case 26:
        return Support.getYesNoTableString(_index.isClustered());
      case 27:
        return getDisplayFormat(false);
      // Whitespace in the comment is compressed so that a multi-line comment fits in one table
      // cell.
      case 29:
        return SQLAnyUtils.compressWhitespace(_index.getComment());
      // Covers every id without its own case, so callers get an empty string rather than null.
      default:
        return "";
    }
  }

  /**
   * Built once and cached, so the version check, object type and legacy flag are read only on the
   * first call. The menu is not rebuilt if they change afterwards.
   */
  public SCMenu getContextMenu(boolean isList, Enumeration items)
  {
    if (_contextMenu != null)
      return _contextMenu;

    _contextMenu = new SQLAnyMenu();

    // The index consultant item and a following no-argument item are added only when the server's
    // major version number is 9.
    if (_indexSetBO.getDatabaseBO().getServer().getMajorVersionNumber() == 9)
    {
      _contextMenu.addItem(new SQLAnyMenuItem(3002,
          SQLAnyImageLoader.getImageIcon("profileindexconsultant", 1001),
          Support.getString("INDEX_CTXT_MENE_INDEX_CONSULTANT"), Support
              .getString("INDEX_CTXT_MHNT_INDEX_CONSULTANT")));
      _contextMenu.addItem(new SQLAnyMenuItem());
    }
    // Materialized view
    if (_index.getObjectType() == 3)
    {
      _contextMenu.addItem(new SQLAnyMenuItem(GO_TO_MATERIALIZED_VIEW,
          Support.getString("INDEX_CTXT_MENU_GO_TO_MATERIALIZED_VIEW"),
          Support.getString("INDEX_CTXT_MHNT_GO_TO_MATERIALIZED_VIEW"),
          KeyStroke.getKeyStroke(KeyEvent.VK_G, Toolkit.getDefaultToolkit()
              .getMenuShortcutKeyMask())));
    }
    // Foreign key
    else if (_index.getCategory() == 2)
    {
      _contextMenu.addItem(new SQLAnyMenuItem(GO_TO_FOREIGN_TABLE,
          Support.getString("INDEX_CTXT_MENU_GO_TO_FOREIGN_TABLE"),
          Support.getString("INDEX_CTXT_MHNT_GO_TO_FOREIGN_TABLE"),
          KeyStroke.getKeyStroke(KeyEvent.VK_G, Toolkit.getDefaultToolkit()
              .getMenuShortcutKeyMask())));
      _contextMenu.addItem(new SQLAnyMenuItem(GO_TO_PRIMARY_TABLE,
          Support.getString("INDEX_CTXT_MENU_GO_TO_PRIMARY_TABLE"),
          Support.getString("INDEX_CTXT_MHNT_GO_TO_PRIMARY_TABLE"), KeyStroke
              .getKeyStroke(KeyEvent.VK_T, Toolkit.getDefaultToolkit()
                  .getMenuShortcutKeyMask())));
    }
    else
    {
      _contextMenu.addItem(new SQLAnyMenuItem(GO_TO_TABLE,
          Support.getString("INDEX_CTXT_MENU_GO_TO_TABLE"), Support
              .getString("INDEX_CTXT_MHNT_GO_TO_TABLE"), KeyStroke
              .getKeyStroke(KeyEvent.VK_G, Toolkit.getDefaultToolkit()
                  .getMenuShortcutKeyMask())));
    }
    _contextMenu.addItem(new SQLAnyMenuItem());
    SQLAnyMenuItem validateItem = new SQLAnyMenuItem(VALIDATE, Support
        .getString("INDEX_CTXT_MENU_VALIDATE"), Support
        .getString("MHNT_VALIDATE"));
    // Validate is enabled for tables (0) and materialized views (3); for global temporary and
    // proxy tables the item is present but disabled.
    byte objectType = _index.getObjectType();
    // Only tables and materialized views
    validateItem.setEnabled(objectType == 0
        || objectType == 3);
    _contextMenu.addItem(validateItem);
    SQLAnyMenuItem rebuildItem = new SQLAnyMenuItem(REBUILD, Support
        .getString("INDEX_CTXT_MENU_REBUILD"), Support
        .getString("MHNT_REBUILD"));
    objectType = _index.getObjectType();
    // Rebuild uses the same object-type rule as validate and is also disabled for legacy
    // databases.
    rebuildItem.setEnabled(!_index.getDatabase().isLegacy()
        && (objectType == 0
        || objectType == 3));
    _contextMenu.addItem(rebuildItem);
    _contextMenu.addItem(new SQLAnyMenuItem());
    _contextMenu.addItem(new SQLAnyMenuItem(102, Support.ICON_COPY,
        Support.getString("INDEX_CTXT_MENU_COPY"), Support
            .getString("MHNT_COPY")));
    _contextMenu.addItem(new SQLAnyMenuItem(106,
        Support.ICON_DELETE, Support.getString("INDEX_CTXT_MENU_DELETE"),
        Support.getString("MHNT_DELETE")));
    _contextMenu.addItem(new SQLAnyMenuItem());
    _contextMenu.addItem(new SQLAnyMenuItem(107,
        Support.ICON_PROPERTIES, Support
            .getString("INDEX_CTXT_MENU_PROPERTIES"), Support
            .getString("MHNT_PROPERTIES")));
    return _contextMenu;
  }

  /**
   * Returns the same constant for any selection; the enumeration is not inspected.
   */
  public int getEnabledViewerToolBarButtons(Enumeration itemsEnum)
  {
    return 104;
  }

  /**
   * Shares the command id list defined by the index set, so a single index and the index folder
   * enable the same context commands.
   */
  public int[] getEnabledContextCmdIds()
  {
    return IndexSetBO.CONTEXT_CMD_IDS;
  }

  /**
   * Dispatches one command id per case. Ids 3100 to 3107 go to the database node and 3150 to 3152
   * to the provider. Any id from 3153 up selects a connected database by its position in the list.
   */
  public void onCommand(JFrame frame, int commandId, Enumeration items,
      int sourceType)
  {
    DatabaseBO databaseBO;
    Database database;
    Object object = null;
    int cmdId = 0;
    switch (commandId)
    {
      // Both ids open the same properties dialog for this index.
      case 100:
      case 107:
        IndexProperties.showDialog(frame, this);
        break;
      case 102:
        copyItems(frame, items);
        break;
      case 106:
        deleteItems(frame, items);
        break;
      case 210:
      case 211:
        updateTaskListExpansionStates(commandId, sourceType);
        break;
      // Passes this node's index set as the parent, with the remaining arguments null apart from a
      // byte value of 1.
      case 3001:
        IndexWizard.showDialog(frame, _indexSetBO, null, null, null,
            (byte)1);
        break;
      // Forwarded to the owning set, so the index consultant runs the same way from an index as
      // from the index folder.
      case 3002:
        _indexSetBO.onCommand(frame, commandId, items, sourceType);
        break;
      // Expands the parent set before selecting, so that this node is shown in the tree when it
      // becomes selected.
      case GO_TO_INDEX:
        _indexSetBO.expand();
        select();
        break;
      case GO_TO_TABLE:
        _goToTable(frame);
        break;
      case GO_TO_MATERIALIZED_VIEW:
        _goToMaterializedView(frame);
        break;
      case GO_TO_FOREIGN_TABLE:
        _goToForeignTable(frame);
        break;
      case GO_TO_PRIMARY_TABLE:
        _goToPrimaryTable(frame);
        break;
      // Validation success and failure both end in a message box that names the index by its
      // display name; the tree is not changed either way.
      case VALIDATE:
        try
        {
          _index.validate();
          Support.showInfo(
              frame,
              MessageText.format(Support
                  .getString("INDEX_SENT_VALIDATE_SUCCESS"),
                  new Object[] {getDisplayName()}));
        }
        catch (SAException exception)
        {
          Support.handleSAException(frame, exception, MessageText.format(
              Support.getString("INDEX_ERRM_VALIDATE_FAILED"),
              new Object[] {getDisplayName()}));
        }
        break;
      case REBUILD:
        try
        {
          _index.rebuild();
          Support.showInfo(
              frame,
              MessageText.format(Support
                  .getString("INDEX_SENT_REBUILD_SUCCESS"),
                  new Object[] {getDisplayName()}));
        }
        catch (SAException exception)
        {
          Support.handleSAException(frame, exception, MessageText.format(
              Support.getString("INDEX_ERRM_REBUILD_FAILED"),
              new Object[] {getDisplayName()}));
        }
        break;
      case HELP_ON_INDEXES:
        Support.showHelpIndex("HELP_SA_INDEX_TASK", frame, true);
        break;
      case WORK_WITH_ANOTHER_INDEX:
        _indexSetBO.select();
        break;
      case WORK_WITH_DB:
        _indexSetBO.getDatabaseBO().select();
        Support.setSelectedDetailsTab(Support.getString("TABP_CONTENTS"));
        break;
      // Commands handled by the database
      case 3100:
      case 3101:
      case 3102:
      case 3103:
      case 3104:
      case 3105:
      case 3106:
      case 3107:
        // The database node handles these ids with the same frame, items and source type.
        _indexSetBO.getDatabaseBO().onCommand(
            frame, commandId, items, sourceType);
        break;
      // Commands handled by the provider
      case 3150:
      case 3151:
      case 3152:
        Support.getProviderBO().onCommand(frame, commandId, items, sourceType);
        break;
      // Ids not matched above and below 3153 are ignored without any message.
      default:
        // Select one of the connected databases
        if (commandId >= 3153)
        {
          // cmdId counts list positions from 0. Command 3153 + n targets the nth database; for
          // example 3155 targets the third database returned.
          database = null;
          // Copies the returned collection into a new list and walks that copy.
          List list = new ArrayList(SAConnection.getAllConnectedDatabasesForRegisteredConnections());
          Iterator iter = list.iterator();
          // The loop stops once the target position has been checked or the list runs out. A
          // command id past the end of the list therefore does nothing.
          while (iter.hasNext() && cmdId <= commandId
              - 3153)
          {
            database = (Database)iter.next();
            // The database is matched to its tree node by display name; if no DatabaseBO is
            // registered under that name, nothing is selected. The method returns either way once
            // the position is reached.
            if (cmdId == commandId - 3153)
            {
              databaseBO =
                  (DatabaseBO)ProviderBO.getDatabaseBO(DatabaseBO
                      .getDisplayName(database));
              if (databaseBO != null)
                databaseBO.select();
              return;
            }
            cmdId++;
          }
        }
    }
  }

  /**
   * The item type text is the table-cell form of the index type, so a plain index reports the
   * index text and type 0 an empty string.
   */
  public String getSCItemType()
  {
    return getDisplayIndexType(_index.getIndexType(), false);
  }

  /**
   * Drops both references before the superclass releases its own. After this call, any method that
   * reads _index or _indexSetBO throws NullPointerException.
   */
  public void releaseResources()
  {
    _indexSetBO = null;
    _index = null;
    super.releaseResources();
  }

  /**
   * Returns the raw index name, which may be null or empty, unlike the display-name helpers that
   * substitute the unnamed text.
   */
  public String getName()
  {
    return _index.getIndexName();
  }

  public String getTableName()
  {
    return _index.getObjectName();
  }

  public String getTableOwner()
  {
    return _index.getObjectOwner();
  }

  /**
   * Returns whatever fillDBIndexColumnsArray last stored; before that first call it returns null.
   */
  public DBIndexColumn[] getColumns()
  {
    return _dbIndexColumns;
  }

  /**
   * Populates the table set before expanding it and selecting by display name, so the target
   * table's node has been loaded when it is looked up. Load errors are shown to the user instead
   * of being thrown.
   */
  private void _goToTable(JFrame frame)
  {
    TableSetBO tableSetBO = _indexSetBO.getDatabaseBO().getTableSetBO();
    try
    {
      tableSetBO.populate();
      tableSetBO.expand();
      tableSetBO.selectTreeItem(TableBO.getDisplayName(_index.getObjectName(),
          _index.getObjectOwner()));
    }
    catch (SQLAnyException exception)
    {
      Support.handleSQLAnyException(frame, exception);
    }
  }

  /**
   * Navigates through the view set, but builds the item name with TableBO's formatter from the
   * index's object name and owner, the same way as for tables.
   */
  private void _goToMaterializedView(JFrame frame)
  {
    ViewSetBO viewSetBO = _indexSetBO.getDatabaseBO().getViewSetBO();
    try
    {
      viewSetBO.populate();
      viewSetBO.expand();
      viewSetBO.selectTreeItem(TableBO.getDisplayName(_index.getObjectName(),
          _index.getObjectOwner()));
    }
    catch (SQLAnyException exception)
    {
      Support.handleSQLAnyException(frame, exception);
    }
  }

  /**
   * The foreign table is the index's own object, so this follows the same steps and selects the
   * same name as _goToTable.
   */
  private void _goToForeignTable(JFrame frame)
  {
    TableSetBO tableSetBO = _indexSetBO.getDatabaseBO().getTableSetBO();
    try
    {
      tableSetBO.populate();
      tableSetBO.expand();
      tableSetBO.selectTreeItem(TableBO.getDisplayName(_index.getObjectName(),
          _index.getObjectOwner()));
    }
    catch (SQLAnyException exception)
    {
      Support.handleSQLAnyException(frame, exception);
    }
  }

  /**
   * Selects the referenced table, built from the primary table name and owner; the rest of the
   * steps match the other go-to methods.
   */
  private void _goToPrimaryTable(JFrame frame)
  {
    TableSetBO tableSetBO = _indexSetBO.getDatabaseBO().getTableSetBO();
    try
    {
      tableSetBO.populate();
      tableSetBO.expand();
      tableSetBO.selectTreeItem(TableBO.getDisplayName(_index
          .getPrimaryTableName(), _index.getPrimaryTableOwner()));
    }
    catch (SQLAnyException exception)
    {
      Support.handleSQLAnyException(frame, exception);
    }
  }
}
