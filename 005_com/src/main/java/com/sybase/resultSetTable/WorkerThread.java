package com.sybase.resultSetTable;

/**
 * The thread that fetches rows of a result set table in the background. The table model asks it
 * for rows and stops, pauses or ends it; DefaultWorkerThread is the standard implementation.
 */
public interface WorkerThread
{
  /** Set rows requested for fetch */
  public void fetchRows(int rows);

  /** Get the number of remaining rows requested for fetch
   * @return 0 if no rows to fetch */
  public int getFetchCount();

  /** Stop the current fetch. */
  public void abortFetch();

  /** Signal thread to exit ASAP. */
  public void terminate();

  /** Hold the fetching until unpause() is called. Calls nest. */
  public void pause();

  /** Release one pause(). */
  public void unpause();
}
