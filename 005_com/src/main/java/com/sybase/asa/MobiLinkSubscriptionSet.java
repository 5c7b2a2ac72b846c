package com.sybase.asa;

import com.sybase.sqlanywhere.util.MessageText;

/**
 * Iterates over the subscriptions of one publication or of one ML User, depending on which
 * constructor was used. Call hasNext before each next: hasNext advances the query cursor, and next
 * only reads the current row.
 */
public class MobiLinkSubscriptionSet extends DatabaseObjectSet
{
  //Type tags used to distinguish between different subscription sets.
  public static final byte PUB = 0;
  public static final byte MLUSER = 1;

  //Subscription set query resultset columns
  static final int RSC_PUB_ID = 1;
  /**
   * Column positions are 1-based and follow the select list of every query below, so a select list
   * must keep this order. The owner is the creator's user name, the user ID is sync_id and the
   * user name is site_name.
   */
  static final int RSC_PUB_NAME = 2;
  static final int RSC_PUB_OWNER = 3;
  static final int RSC_USER_ID = 4;
  static final int RSC_USER_NAME = 5;
  static final int RSC_SERVER_CONN_TYPE = 6;
  static final int RSC_SERVER_CONNECT = 7;
  static final int RSC_OPTION = 8;
  static final int RSC_LAST_DOWNLOAD_TIME = 9;
  static final int RSC_LAST_UPLOAD_TIME = 10;
  static final int RSC_GENERATION_NUMBER = 11;

  //Query statements to retrieve subscriptions; used to select all subscriptions,
  //all subscriptions of a publication, and all subscriptions of a ML User.
  private static final String SQL_SELECT =
    "SELECT S.publication_id, P.publication_name, U.user_name, S.sync_id, " +
    "S.site_name, S.server_conn_type, S.server_connect, S.\"option\", " +
    "S.last_download_time, S.last_upload_time, S.generation_number " +
    "FROM SYS.SYSSYNC2 S JOIN SYS.SYSPUBLICATION P ON P.publication_id = S.publication_id " +
    "JOIN SYS.SYSUSER U ON U.user_id = P.creator " +
    "WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";
  /**
   * {0} is the owner, {1} the publication name and {2} the site name. Each is placed inside single
   * quotes after going through database.prepareString.
   */
  private static final String SQL_SELECT_SUB =
    "SELECT S.publication_id, P.publication_name, U.user_name, S.sync_id, " +
    "S.site_name, S.server_conn_type, S.server_connect, S.\"option\", " +
    "S.last_download_time, S.last_upload_time, S.generation_number " +
    "FROM SYS.SYSSYNC2 S JOIN SYS.SYSPUBLICATION P ON P.publication_id = S.publication_id " +
    "JOIN SYS.SYSUSER U ON U.user_id = P.creator " +
    "WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list) " +
    "AND U.user_name = '{0}' AND P.publication_name = '{1}' and S.site_name = '{2}'";
  /**
   * Rows with no site name are excluded, and the results are sorted by site name.
   */
  private static final String SQL_SELECT_PUB_SUBS =
    "SELECT S.publication_id, P.publication_name, U.user_name, S.sync_id, " +
    "S.site_name, S.server_conn_type, S.server_connect, S.\"option\", " +
    "S.last_download_time, S.last_upload_time, S.generation_number " +
    "FROM SYS.SYSSYNC2 S JOIN SYS.SYSPUBLICATION P ON P.publication_id = S.publication_id " +
    "JOIN SYS.SYSUSER U ON U.user_id = P.creator " +
    "WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list) " +
    "AND U.user_name = '{0}' AND P.publication_name = '{1}' AND S.site_name IS NOT NULL " +
    "ORDER BY S.site_name";
  /**
   * {0} is the ML User's site name. Results are sorted by publication name, then by owner.
   */
  private static final String SQL_SELECT_MLUSER_SUBS =
    "SELECT S.publication_id, P.publication_name, U.user_name, S.sync_id, " +
    "S.site_name, S.server_conn_type, S.server_connect, S.\"option\", " +
    "S.last_download_time, S.last_upload_time, S.generation_number " +
    "FROM SYS.SYSSYNC2 S JOIN SYS.SYSPUBLICATION P ON P.publication_id = S.publication_id " +
    "JOIN SYS.SYSUSER U ON U.user_id = P.creator " +
    "WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list) " +
    "AND S.site_name = '{0}' ORDER BY P.publication_name, U.user_name";

  //Query statements to retrieve subscriptions from older databases; used to
  //select all subscriptions, all subscriptions of a publication, and all
  //subscriptions of a ML User.
  private static final String SQL_LEGACY_SELECT =
    "SELECT S.publication_id, P.publication_name, U.user_name, S.sync_id, S.site_name, " +
    "S.server_conn_type, S.server_connect, S.\"option\", S.last_download_time, {0}, {1} " +
    "FROM SYS.{2} S JOIN SYS.SYSPUBLICATION P ON P.publication_id = S.publication_id " +
    "JOIN SYS.SYSUSERPERMS U ON U.user_id = P.creator " +
    "WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";
  /**
   * In the legacy queries, {0} and {1} are either the last_upload_time and generation_number
   * columns or the literal NULL, and {2} is SYSSYNC2 or SYSSYNC. Substituting NULL keeps eleven
   * columns, so the RSC_ indexes still match when only SYSSYNC exists. Owner, publication and site
   * name move to {3}-{5}.
   */
  private static final String SQL_LEGACY_NULL =
    "NULL";
  private static final String SQL_LEGACY_LAST_UPLOAD_TIME_COLUMN =
    "S.last_upload_time";
  private static final String SQL_LEGACY_GENERATION_NUMBER_COLUMN =
    "S.generation_number";
  private static final String SQL_LEGACY_SYSSYNC =
    "SYSSYNC";
  private static final String SQL_LEGACY_SYSSYNC2 =
    "SYSSYNC2";
  private static final String SQL_LEGACY_SELECT_SUB =
    "SELECT S.publication_id, P.publication_name, U.user_name, S.sync_id, S.site_name, " +
    "S.server_conn_type, S.server_connect, S.\"option\", S.last_download_time, {0}, {1} " +
    "FROM SYS.{2} S JOIN SYS.SYSPUBLICATION P ON P.publication_id = S.publication_id " +
    "JOIN SYS.SYSUSERPERMS U ON U.user_id = P.creator " +
    "WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list) " +
    "AND U.user_name = '{3}' AND P.publication_name = '{4}' and S.site_name = '{5}'";
  private static final String SQL_LEGACY_SELECT_PUB_SUBS =
    "SELECT S.publication_id, P.publication_name, U.user_name, S.sync_id, S.site_name, " +
    "S.server_conn_type, S.server_connect, S.\"option\", S.last_download_time, {0}, {1} " +
    "FROM SYS.{2} S JOIN SYS.SYSPUBLICATION P ON P.publication_id = S.publication_id " +
    "JOIN SYS.SYSUSERPERMS U ON U.user_id = P.creator " +
    "WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list) " +
    "AND U.user_name = '{3}' AND P.publication_name = '{4}' AND S.site_name IS NOT NULL " +
    "ORDER BY S.site_name";
  private static final String SQL_LEGACY_SELECT_MLUSER_SUBS =
    "SELECT S.publication_id, P.publication_name, U.user_name, S.sync_id, S.site_name, " +
    "S.server_conn_type, S.server_connect, S.\"option\", S.last_download_time, {0}, {1} " +
    "FROM SYS.{2} S JOIN SYS.SYSPUBLICATION P ON P.publication_id = S.publication_id " +
    "JOIN SYS.SYSUSERPERMS U ON U.user_id = P.creator " +
    "WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list) " +
    "AND S.site_name = '{3}' ORDER BY P.publication_name, U.user_name";

  /**
   * Retrieves an SQL SELECT statement for a particular database server to query
   * the subscriptions for a publication, a ML User, or a publication and ML User
   * pair.
   *
   * @param database the database needing the SQL statement.
   * @param owner the owner of the publication to filter by or
   *              <code>null</code> for no filtering.
   * @param publicationName the name of the publication to filter by or
   *                        <code>null</code> for no filtering.
   * @param siteName the name of the ML User to filter by or <code>null</code> for no filtering.
   * @return SQL SELECT statement to run for the database to filter or <code>null</code>
   *         if no filter is given at all, or if only one of owner and
   *         publicationName is specified.
   */
  public static String getQueryStatement(Database database, String owner, String publicationName, String siteName)
  {
    // Only three filter shapes are accepted. Owner plus publication gives that publication's
    // subscriptions, site name alone gives the ML User's subscriptions, and all three give one
    // subscription. Anything else returns null, including no filter at all and an owner without a
    // publication.
    if ((owner == null && publicationName == null && siteName == null) ||
        (owner == null && publicationName != null) ||
        (owner != null && publicationName == null))
    {
      return null;
    }

    String statement = null;

    if (database.isLegacy())
    {
      String lastUploadTime;
      String generationNumber;
      String syncTable;

      // Without SYSSYNC2 there is no upload time or generation number, so those columns come back
      // as NULL.
      if (database.isSYSSYNC2Available())
      {
        lastUploadTime = SQL_LEGACY_LAST_UPLOAD_TIME_COLUMN;
        generationNumber = SQL_LEGACY_GENERATION_NUMBER_COLUMN;
        syncTable = SQL_LEGACY_SYSSYNC2;
      }
      else
      {
        lastUploadTime = SQL_LEGACY_NULL;
        generationNumber = SQL_LEGACY_NULL;
        syncTable = SQL_LEGACY_SYSSYNC;
      }

      // Owner and publication name are either both set or both null here. Both null means siteName
      // is non-null.
      if (owner == null && publicationName == null)
      {
        //Using ML User.
        statement = MessageText.format(SQL_LEGACY_SELECT_MLUSER_SUBS,
                                        new Object[]{lastUploadTime, generationNumber, syncTable,
                                        database.prepareString(siteName)});
      }
      else if (siteName == null)
      {
        //Using publication.
        statement = MessageText.format(SQL_LEGACY_SELECT_PUB_SUBS,
                                        new Object[]{lastUploadTime, generationNumber, syncTable,
                                        database.prepareString(owner), database.prepareString(publicationName)});
      }
      else
      {
        //Using publication and ML User.
        statement = MessageText.format(SQL_LEGACY_SELECT_SUB,
                                        new Object[]{lastUploadTime, generationNumber, syncTable,
                                        database.prepareString(owner), database.prepareString(publicationName),
                                        database.prepareString(siteName)});
      }
    }
    else
    {
      // The same three shapes as the legacy branch, without the column and table substitution.
      if (owner == null && publicationName == null)
      {
        //Using ML User.
        statement = MessageText.format(SQL_SELECT_MLUSER_SUBS, new Object[]{database.prepareString(siteName)});
      }
      else if (siteName == null)
      {
        //Using publication.
        statement = MessageText.format(SQL_SELECT_PUB_SUBS,
                                        new Object[]{database.prepareString(owner), database.prepareString(publicationName)});
      }
      else
      {
        //Using publication and ML User.
        statement = MessageText.format(SQL_SELECT_SUB,
                                        new Object[]{database.prepareString(owner), database.prepareString(publicationName), database.prepareString(siteName)});
      }
    }

    return statement;
  }

  // The publication or ML User used to filter the subscriptions of this set.
  private Publication _publication;
  /**
   * Exactly one of _publication and _mobiLinkUser is set, depending on the constructor; the other
   * stays null.
   */
  private MobiLinkUser _mobiLinkUser;
  private byte _type;

  public MobiLinkSubscriptionSet(Database database, Publication publication)
  {
    super(database);
    _publication = publication;
    _type = PUB;
  }

  public MobiLinkSubscriptionSet(Database database, MobiLinkUser mlUser)
  {
    super(database);
    _mobiLinkUser = mlUser;
    _type = MLUSER;
  }

  /**
   * Retrieves the type of this subscription set.
   *
   * @return type of set denoting whether this set is a subscription set for
   *         a publication or a ML User.
   */
  public byte getType()
  {
    return _type;
  }

  /**
   * Retrieves the publication for which this subscription set belongs if this
   * subscription is set for a publication.
   *
   * @return publication filter of this set if this set belongs to a publication
   *         and <code>null</code> is this is set belongs to a ML User.
   */
  public Publication getPublication()
  {
    return _publication;
  }

  /**
   * Retrieves the ML User for which this subscription set belongs.
   *
   * @return ML User filter of this set if this set belongs to a ML User
   *         and <code>null</code> is this is set belongs to a publication.
   */
  public MobiLinkUser getMobiLinkUser()
  {
    return _mobiLinkUser;
  }

  @Override
  public void open() throws SAException
  {
    switch (_type)
    {
      case PUB:
        // A publication filter never passes a site name, so this selects every subscription of the
        // publication, sorted by site name.
        _query.open(getQueryStatement(_database, _publication.getOwner(), _publication.getName(), null));
        break;
      case MLUSER:
        // Owner and publication are passed as null, so only the ML User's subscriptions are
        // selected.
        _query.open(getQueryStatement(_database, null, null, _mobiLinkUser.getName()));
        break;
    }

    // This is set only after the query opens without throwing. On failure the set stays closed and
    // hasNext returns false.
    _isOpened = true;
  }

  @Override
  public void close() throws SAException
  {
    // Calling close again does nothing until the next open.
    if (_isOpened) _query.close();
    _isOpened = false;
  }

  @Override
  public boolean hasNext() throws SAException
  {
    if (!_isOpened) return false;
    // Each call moves the cursor, so calling it twice without next skips a row.
    return _query.next();
  }

  @Override
  public MobiLinkSubscription next() throws SAException
  {
    // Returns null rather than throwing when the set is not open.
    if (!_isOpened) return null;

    MobiLinkSubscription mlsub = new MobiLinkSubscription(_database);
    // Reads the row that hasNext last moved to; each call builds a new object.
    mlsub.load(_query);
    return mlsub;
  }

}
