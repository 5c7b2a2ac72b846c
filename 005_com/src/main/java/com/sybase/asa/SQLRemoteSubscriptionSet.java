/*
 * Lists SQL Remote subscriptions from the catalog, either all subscriptions of one publication or
 * all subscriptions held by one remote user, and turns each result row into a
 * SQLRemoteSubscription. The constructor used fixes the mode in _type. open() asks
 * getQueryStatement for the matching SELECT and opens the set's _query. Callers then alternate
 * hasNext() and next(), and finish with close(). getQueryStatement chooses among three query
 * shapes, and uses the SYS.SYSUSERPERMS variants when the database reports isLegacy().
 */
package com.sybase.asa;

import com.sybase.sqlanywhere.util.MessageText;

public class SQLRemoteSubscriptionSet extends DatabaseObjectSet {
	/**
	 * The RSC_* values are the 1-based column positions shared by every SELECT below: publication
	 * id, publication name, publication owner, subscriber id, subscriber name, subscribe-by value
	 * and started flag.
	 */
	static final int RSC_PUB_ID = 1;

	static final int RSC_PUB_NAME = 2;

	static final int RSC_PUB_OWNER = 3;

	static final int RSC_USER_ID = 4;

	static final int RSC_USER_NAME = 5;

	static final int RSC_SUBSCRIBE_BY = 6;

	static final int RSC_STARTED = 7;

	/**
	 * Every template returns the same seven columns. IFNULL maps a null started value to 'N' and
	 * any other value to 'Y'. The NOT IN subquery drops publications whose creator appears in
	 * dbx_filter_list.
	 */
	private static final String SQL_SELECT = "SELECT S.publication_id, P.publication_name, PU.user_name, "
			+ "S.user_id, SU.user_name, S.subscribe_by, "
			+ "IFNULL( S.started, 'N', 'Y' ) FROM SYS.SYSSUBSCRIPTION S "
			+ "JOIN SYS.SYSPUBLICATION P ON P.publication_id = S.publication_id "
			+ "JOIN SYS.SYSUSER PU ON PU.user_id = P.creator "
			+ "JOIN SYS.SYSUSER SU ON SU.user_id = S.user_id "
			+ "WHERE PU.user_id NOT IN (SELECT creator FROM dbx_filter_list)";

	/**
	 * The placeholders {0} to {3} sit inside single quotes and are filled by getQueryStatement
	 * with values passed through prepareString. This template matches one subscription by owner,
	 * publication, subscriber and subscribe-by value.
	 */
	private static final String SQL_SELECT_SUB = "SELECT S.publication_id, P.publication_name, PU.user_name, "
			+ "S.user_id, SU.user_name, S.subscribe_by, "
			+ "IFNULL( S.started, 'N', 'Y' ) FROM SYS.SYSSUBSCRIPTION S "
			+ "JOIN SYS.SYSPUBLICATION P ON P.publication_id = S.publication_id "
			+ "JOIN SYS.SYSUSER PU ON PU.user_id = P.creator "
			+ "JOIN SYS.SYSUSER SU ON SU.user_id = S.user_id "
			+ "WHERE PU.user_id NOT IN (SELECT creator FROM dbx_filter_list) "
			+ "AND PU.user_name = '{0}' " + "AND P.publication_name = '{1}' "
			+ "AND SU.user_name = '{2}' " + "AND S.subscribe_by = '{3}'";

	/**
	 * Returns the rows of one publication, identified by owner and name, sorted by subscriber
	 * name.
	 */
	private static final String SQL_SELECT_PUB_SUBS = "SELECT S.publication_id, P.publication_name, PU.user_name, "
			+ "S.user_id, SU.user_name, S.subscribe_by, "
			+ "IFNULL( S.started, 'N', 'Y' ) FROM SYS.SYSSUBSCRIPTION S "
			+ "JOIN SYS.SYSPUBLICATION P ON P.publication_id = S.publication_id "
			+ "JOIN SYS.SYSUSER PU ON PU.user_id = P.creator "
			+ "JOIN SYS.SYSUSER SU ON SU.user_id = S.user_id "
			+ "WHERE PU.user_id NOT IN (SELECT creator FROM dbx_filter_list) "
			+ "AND PU.user_name = '{0}' " + "AND P.publication_name = '{1}' "
			+ "ORDER BY SU.user_name";

	/**
	 * Returns the rows of one subscriber, sorted by publication name and then by owner name.
	 */
	private static final String SQL_SELECT_SRUSER_SUBS = "SELECT S.publication_id, P.publication_name, PU.user_name, "
			+ "S.user_id, SU.user_name, S.subscribe_by, "
			+ "IFNULL( S.started, 'N', 'Y' ) FROM SYS.SYSSUBSCRIPTION S "
			+ "JOIN SYS.SYSPUBLICATION P ON P.publication_id = S.publication_id "
			+ "JOIN SYS.SYSUSER PU ON PU.user_id = P.creator "
			+ "JOIN SYS.SYSUSER SU ON SU.user_id = S.user_id "
			+ "WHERE PU.user_id NOT IN (SELECT creator FROM dbx_filter_list) "
			+ "AND SU.user_name = '{0}' " + "ORDER BY P.publication_name, "
			+ "PU.user_name";

	/**
	 * The legacy templates match the ones above, except that both user joins read SYS.SYSUSERPERMS
	 * instead of SYS.SYSUSER.
	 */
	private static final String SQL_LEGACY_SELECT = "SELECT S.publication_id, P.publication_name, PU.user_name, "
			+ "S.user_id, SU.user_name, S.subscribe_by, "
			+ "IFNULL( S.started, 'N', 'Y' ) FROM SYS.SYSSUBSCRIPTION S "
			+ "JOIN SYS.SYSPUBLICATION P ON P.publication_id = S.publication_id "
			+ "JOIN SYS.SYSUSERPERMS PU ON PU.user_id = P.creator "
			+ "JOIN SYS.SYSUSERPERMS SU ON SU.user_id = S.user_id "
			+ "WHERE PU.user_id NOT IN (SELECT creator FROM dbx_filter_list)";

	private static final String SQL_LEGACY_SELECT_SUB = "SELECT S.publication_id, P.publication_name, PU.user_name, "
			+ "S.user_id, SU.user_name, S.subscribe_by, "
			+ "IFNULL( S.started, 'N', 'Y' ) FROM SYS.SYSSUBSCRIPTION S "
			+ "JOIN SYS.SYSPUBLICATION P ON P.publication_id = S.publication_id "
			+ "JOIN SYS.SYSUSERPERMS PU ON PU.user_id = P.creator "
			+ "JOIN SYS.SYSUSERPERMS SU ON SU.user_id = S.user_id "
			+ "WHERE PU.user_id NOT IN (SELECT creator FROM dbx_filter_list) "
			+ "AND PU.user_name = '{0}' " + "AND P.publication_name = '{1}' "
			+ "AND SU.user_name = '{2}' " + "AND S.subscribe_by = '{3}'";

	private static final String SQL_LEGACY_SELECT_PUB_SUBS = "SELECT S.publication_id, P.publication_name, PU.user_name, "
			+ "S.user_id, SU.user_name, S.subscribe_by, "
			+ "IFNULL( S.started, 'N', 'Y' ) FROM SYS.SYSSUBSCRIPTION S "
			+ "JOIN SYS.SYSPUBLICATION P ON P.publication_id = S.publication_id "
			+ "JOIN SYS.SYSUSERPERMS PU ON PU.user_id = P.creator "
			+ "JOIN SYS.SYSUSERPERMS SU ON SU.user_id = S.user_id "
			+ "WHERE PU.user_id NOT IN (SELECT creator FROM dbx_filter_list) "
			+ "AND PU.user_name = '{0}' " + "AND P.publication_name = '{1}' "
			+ "ORDER BY SU.user_name";

	private static final String SQL_LEGACY_SELECT_SRUSER_SUBS = "SELECT S.publication_id, P.publication_name, PU.user_name, "
			+ "S.user_id, SU.user_name, S.subscribe_by, "
			+ "IFNULL( S.started, 'N', 'Y' ) FROM SYS.SYSSUBSCRIPTION S "
			+ "JOIN SYS.SYSPUBLICATION P ON P.publication_id = S.publication_id "
			+ "JOIN SYS.SYSUSERPERMS PU ON PU.user_id = P.creator "
			+ "JOIN SYS.SYSUSERPERMS SU ON SU.user_id = S.user_id "
			+ "WHERE PU.user_id NOT IN (SELECT creator FROM dbx_filter_list) "
			+ "AND SU.user_name = '{0}' " + "ORDER BY P.publication_name, "
			+ "PU.user_name";

	/**
	 * PUB and SRUSER, the latter declared at the end of the class, are the only values _type
	 * takes, and each is set by its own constructor.
	 */
	public static final byte PUB = 0;

	public SQLRemoteSubscriptionSet(Database database,
			Publication publication) {
		super(database);
		_publication = publication;

		_type = PUB;
	}

	public SQLRemoteSubscriptionSet(Database database, User sqlRemoteUser) {
		super(database);
		_sqlRemoteUser = sqlRemoteUser;

		_type = SRUSER;
	}

	public byte getType() {
		return _type;
	}

	public Publication getPublication() {
		return _publication;
	}

	@Override
	public void open() throws SAException {
		// There is no default branch because _type is always PUB or SRUSER. PUB passes owner and
		// name, which selects the per-publication template. SRUSER passes only the user name,
		// which selects the per-user template.
		switch (_type) {
		case PUB:
			_query.open(getQueryStatement(_database, _publication.getOwner(),
					_publication.getName(), null, null));
			break;

		case SRUSER:
			_query.open(getQueryStatement(_database, null, null, _sqlRemoteUser
					.getName(), null));
			break;
		}

		_isOpened = true;
	}

	@Override
	public boolean hasNext() throws SAException {
		if (!_isOpened)
			return false;
		return _query.next();
	}

	@Override
	public SQLRemoteSubscription next() throws SAException {
		if (!_isOpened)
			return null;
		SQLRemoteSubscription sqlRemoteSubscription = new SQLRemoteSubscription(
				_database);
		sqlRemoteSubscription.load(_query);
		return sqlRemoteSubscription;
	}

	@Override
	public void close() throws SAException {
		// Clearing the flag makes hasNext() return false until open() is called again.
		if (_isOpened)
			_query.close();
		_isOpened = false;
	}

	public User getSQLRemoteUser() {
		return _sqlRemoteUser;
	}

	/**
	 * Returns null unless publisher and publication are both given, or both are null with a
	 * subscriber given. For example, ("DBA", "pub1", null, null) fills the per-publication
	 * template with {0}=DBA and {1}=pub1. (null, null, "rem1", null) uses the per-user template,
	 * and giving all three names uses the single-subscription template.
	 */
	public static String getQueryStatement(Database database,
			String publisherName, String publicationName,
			String subscriberName, String subscribeBy) {
		// The first clause needs at least one name. The other two together force publisherName and
		// publicationName to be both null or both non-null.
		if ((publisherName != null || publicationName != null || subscriberName != null)
				&& (publisherName == null || publicationName != null)
				&& (publisherName != null || publicationName == null)) {
			// A null subscribeBy is substituted as an empty string, so the single-subscription
			// query then compares subscribe_by with ''.
			String query;
			if (database.isLegacy())
				if (publisherName == null && publicationName == null)
					query = MessageText.format(SQL_LEGACY_SELECT_SRUSER_SUBS,
							new Object[] { database
									.prepareString(subscriberName) });
				else if (subscriberName == null)
					query = MessageText.format(SQL_LEGACY_SELECT_PUB_SUBS,
							new Object[] {
									database.prepareString(publisherName),
									database.prepareString(publicationName) });
				else
					query = MessageText

							.format(
									SQL_LEGACY_SELECT_SUB,
									new Object[] {
											database
													.prepareString(publisherName),
											database
													.prepareString(publicationName),
											database
													.prepareString(subscriberName),
											subscribeBy == null ? ""
													: database
															.prepareString(subscribeBy) });
			else if (publisherName == null && publicationName == null)
				query = MessageText.format(SQL_SELECT_SRUSER_SUBS,
						new Object[] { database.prepareString(subscriberName) });
			else if (subscriberName == null)
				query = MessageText.format(SQL_SELECT_PUB_SUBS, new Object[] {
						database.prepareString(publisherName),
						database.prepareString(publicationName) });
			else
				query = MessageText

						.format(
								SQL_SELECT_SUB,
								new Object[] {
										database.prepareString(publisherName),
										database.prepareString(publicationName),
										database.prepareString(subscriberName),
										subscribeBy == null ? "" : database
												.prepareString(subscribeBy) });
			return query;
		} else {
			// This is reached, for example, when only a publisher name is given, or when no names
			// are given at all.
			return null;
		}
	}

	private byte _type;

	/**
	 * Set only by the publication constructor, so it stays null in SRUSER mode.
	 */
	private Publication _publication;

	/**
	 * Set only by the remote-user constructor, so it stays null in PUB mode.
	 */
	private User _sqlRemoteUser;

	public static final byte SRUSER = 1;
}
