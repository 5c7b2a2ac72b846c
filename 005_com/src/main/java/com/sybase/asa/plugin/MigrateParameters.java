package com.sybase.asa.plugin;

import com.sybase.asa.RemoteTable;

import java.util.ArrayList;

/**
 * This class contains the paramaters for migrating all items from a
 * remote server into a database.
 */
class MigrateParameters {

  /** The proxy owner name on the local database. */
  String localOwnerName;
  /** The remote server name from which to fetch the items. */
  String remoteServerName;
  /** The remote items to fetch from the remote server. */
  ArrayList<RemoteTable> remoteTables;
  /** If true, the foreign keys should be migrated. */
  boolean migrateFKeys;
  /** If true, the data should be migrated. */
  boolean migrateData;
  /** If true, the current Proxy Tables should be dropped from specified owner. */
  boolean dropProxyTables;

}
