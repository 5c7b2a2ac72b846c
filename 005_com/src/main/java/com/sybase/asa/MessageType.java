/*
 * Represents one remote message type row and turns edits to it into SQL statements. Values come
 * either from a query row through load(SQLQuery) or from setters before create(). create, doModify
 * and delete build CREATE, ALTER, COMMENT ON and DROP REMOTE MESSAGE TYPE statements and run them
 * through the inherited execute; create and doModify then reload the row. Editing runs
 * beginModify, then setters, then doModify or cancelModify, and the cache fields hold the values
 * taken at beginModify or after the last applied change.
 */
package com.sybase.asa;

import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.math.BigDecimal;

public class MessageType extends DatabaseObject {

  // Instance fields
  private short _id;
  /**
   * Assigned by the database; getObjectId reports zero until the row has been loaded.
   */
  private BigDecimal _objectId;
  private String _name;
  private String _publisherAddress;
  private String _comment;
  /**
   * Snapshots taken by beginModify: doModify compares against them to decide which statements to
   * send, and cancelModify copies them back.
   */
  private String _publisherAddressCache;
  private String _commentCache;

  public MessageType(Database database) {
    super(database);
  }

  /**
   * A new, unsaved instance reports 0 because the id only exists once load has read the row.
   */
  public short getId() {
    if (!_isLoaded)
      return 0;
    return _id;
  }

  public BigDecimal getObjectId() {
    if (!_isLoaded)
      return BigDecimal.ZERO;
    return _objectId;
  }

  public String getName() {
    return _name;
  }

  /**
   * The name is the key in every lookup and statement, so once loaded the call is silently ignored
   * and the object keeps addressing the same row.
   */
  public void setName(String name) {
    if (_isLoaded)
      return; // can't change name once loaded
    _name = name;
  }

  public String getPublisherAddress() {
    return _publisherAddress;
  }

  public void setPublisherAddress(String publisherAddress) {
    _publisherAddress = publisherAddress;
  }

  public String getComment() {
    return _comment;
  }

  public void setComment(String comment) {
    _comment = comment;
  }

  /**
   * Looks the row up again by name; the query is closed in the finally block even when opening or
   * reading throws.
   */
  public void load() throws SAException {
    SQLQuery query = createQuery();
    try {
      query.open(MessageTypeSet.getQueryStatement(_database, _name));
      query.next();
      load(query);
    }
    finally {
      query.close();
    }
  }

  /**
   * Reads whatever row the query is positioned on, by MessageTypeSet's column numbers, so the
   * caller must move the cursor first, as MessageTypeSet.hasNext does.
   */
  public void load(SQLQuery query) throws SAException {
    _id = query.getShort(MessageTypeSet.RSC_ID);
    _objectId = query.getBigDecimal(MessageTypeSet.RSC_OBJECT_ID);
    _name = query.getString(MessageTypeSet.RSC_NAME);
    _publisherAddress = query.getString(MessageTypeSet.RSC_PUBLISHER_ADDRESS);
    _comment = query.getString(MessageTypeSet.RSC_COMMENT);
    _isLoaded = true;
  }

  public void create() throws SAException {
    _executeCreateRemoteMessageType();

    // Comment is set by a separate statement
    _executeSetComment(false);

    // Reloading picks up the id and object id that the database assigned.
    load();
  }

  public void beginModify() {
    _publisherAddressCache = _publisherAddress;
    _commentCache = _comment;
  }

  public boolean doModify() throws SAException {
    // The non-short-circuit & runs both steps even when the first issues an ALTER; false only when
    // neither address nor comment differs from its cache, and then nothing is reloaded.
    if (   !_executeAlterRemoteMessageType()
        & !_executeSetComment(true))
      return false;

    load();
    return true;
  }

  /**
   * Without an earlier beginModify both caches are still null, so this clears the address and
   * comment.
   */
  public void cancelModify() {
    _publisherAddress = _publisherAddressCache;
    _comment = _commentCache;
  }

  public void delete() throws SAException {
    _executeDropRemoteMessageType();
  }

  public MessageType duplicate() throws SAException {
    // no duplicate
    return null;
  }

  /**
   * The COMMENT entry is null when the comment is empty, so the script then carries only the
   * CREATE statement unless buildScript does otherwise.
   */
  public String getScript() throws SAException {
    return SQLAnyUtils.buildScript(new String[] { _getCreateRemoteMessageTypeStatement(), _getSetCommentStatement(false) });
  }

  private void _executeCreateRemoteMessageType() throws SAException {
    execute(_getCreateRemoteMessageTypeStatement());
  }

  private String _getCreateRemoteMessageTypeStatement() {
    StringBuilder sql = new StringBuilder(128);
    sql.append("CREATE REMOTE MESSAGE TYPE ");
    sql.append(quoteIdentifier(_name));
    sql.append(" ADDRESS ");
    sql.append(quoteString(_publisherAddress));

    return sql.toString();
  }

  private boolean _executeAlterRemoteMessageType() throws SAException {
    // Nothing is sent when the address still equals the snapshot; after success the cache is
    // updated so a repeated doModify won't resend it.
    if (SQLAnyUtils.equals(_publisherAddress, _publisherAddressCache))
      return false;

    StringBuilder sql = new StringBuilder(128);
    sql.append("ALTER REMOTE MESSAGE TYPE ");
    sql.append(quoteIdentifier(_name));
    sql.append(" ADDRESS ");
    sql.append(quoteString(_publisherAddress));

    execute(sql.toString());

    _publisherAddressCache = _publisherAddress;
    return true;
  }

  /**
   * Returns whether a statement was run; only in modify mode is the comment cache advanced.
   */
  private boolean _executeSetComment(boolean modify) throws SAException {
    String sql = _getSetCommentStatement(modify);
    if (sql == null)
      return false;

    execute(sql);

    if (modify)
      _commentCache = _comment;
    return true;
  }

  /**
   * On create an empty comment yields no statement; on modify only a change counts, e.g. comment
   * "x" cleared to "" gives COMMENT ON ... IS NULL.
   */
  private String _getSetCommentStatement(boolean modify) {
    if (!modify) {
      if (_comment == null || _comment.length() == 0)
        return null;
    }
    else {
      if (SQLAnyUtils.equals(_comment, _commentCache))
        return null;
    }

    StringBuilder sql = new StringBuilder(128);
    sql.append("COMMENT ON REMOTE MESSAGE TYPE ");
    sql.append(quoteIdentifier(_name));
    sql.append(" IS ");
    // An empty or null comment is written as NULL, which removes the existing remark.
    if (_comment != null && _comment.length() > 0)
      sql.append(quoteString(_comment));
    else
      sql.append("NULL");

    return sql.toString();
  }

  /**
   * The drop is keyed by name alone.
   */
  private void _executeDropRemoteMessageType() throws SAException {
    StringBuilder sql = new StringBuilder(128);
    sql.append("DROP REMOTE MESSAGE TYPE ");
    sql.append(quoteIdentifier(_name));

    execute(sql.toString());
  }
}

// end of MessageType.java
