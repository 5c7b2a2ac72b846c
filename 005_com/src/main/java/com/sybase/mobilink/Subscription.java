/*
 * Holds one row of subscription progress: load(SQLQuery) copies nine columns, found by
 * SubscriptionSet's column constants, into fields that only getters expose. The editing members of
 * DatabaseObject are kept but refuse or do nothing: create and delete throw an MLException,
 * doModify reports no change, getScript returns an empty string and duplicate returns null.
 */
package com.sybase.mobilink;

import java.math.BigDecimal;
import java.sql.Timestamp;

/**
 * Class Subscription is a row of ml_subscription: the progress of one user's
 * publication on one remote database. It is read only.
 */
public class Subscription extends DatabaseObject {

	private int			_rid;
	private String		_remoteId;
	private int			_subscriptionId;
	private int			_userId;
	private String		_userName;
	private BigDecimal	_progress;
	private String		_publicationName;
	private Timestamp	_lastUploadTime;
	private Timestamp	_lastDownloadTime;

	public Subscription( Database database ) {
		super( database );
	}

	public int getRId() {
		return _rid;
	}

	public String getRemoteId() {
		return _remoteId;
	}

	public int getSubscriptionId() {
		return _subscriptionId;
	}

	public int getUserId() {
		return _userId;
	}

	public String getUserName() {
		return _userName;
	}

	public BigDecimal getProgress() {
		return _progress;
	}

	public String getPublicationName() {
		return _publicationName;
	}

	public Timestamp getLastUploadTime() {
		return _lastUploadTime;
	}

	public Timestamp getLastDownloadTime() {
		return _lastDownloadTime;
	}

	/** A subscription is reloaded only through its set. */
	@Override
	public void load() throws MLException {
	}

	@Override
	public void load( SQLQuery query ) throws MLException {
		// Reads the row the query currently stands on, so the caller must have had next return
		// true; the query is neither moved nor closed here.
		_rid = query.getInt( SubscriptionSet.RSC_RID );
		_remoteId = query.getString( SubscriptionSet.RSC_REMOTE_ID );
		_subscriptionId = query.getInt( SubscriptionSet.RSC_SUBSCRIPTION_ID );
		_userId = query.getInt( SubscriptionSet.RSC_USER_ID );
		_userName = query.getString( SubscriptionSet.RSC_USER_NAME );
		_progress = query.getBigDecimal( SubscriptionSet.RSC_PROGRESS );
		_publicationName = query.getString( SubscriptionSet.RSC_PUB_NAME );
		_lastUploadTime = query.getTimestamp( SubscriptionSet.RSC_LAST_UPLOAD_TIME );
		_lastDownloadTime = query.getTimestamp( SubscriptionSet.RSC_LAST_DOWNLOAD_TIME );
		_isLoaded = true;
	}

	// Subscriptions are written by the synchronization server, not edited here.

	@Override
	public void create() throws MLException {
		// Fails with an exception carrying the database's MobiLink connection instead of returning
		// quietly, so a caller cannot take the row as written.
		throw new MLException( "Subscriptions are created by synchronization", _database.getMLConnection() );
	}

	@Override
	public void beginModify() {
	}

	@Override
	public boolean doModify() throws MLException {
		// Nothing can be edited, so there is never a change to report.
		return false;
	}

	@Override
	public void cancelModify() {
	}

	@Override
	public void delete() throws MLException {
		throw new MLException( "Subscriptions are deleted with their user or remote database", _database.getMLConnection() );
	}

	@Override
	public String getScript() throws MLException {
		// No SQL recreates this row, so the script is empty.
		return "";
	}

	@Override
	public Subscription duplicate() throws MLException {
		// Callers that copy objects must allow for this null.
		return null;
	}
}
