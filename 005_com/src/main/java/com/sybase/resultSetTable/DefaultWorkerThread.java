package com.sybase.resultSetTable;

import com.sybase.util.Dbg;

import java.awt.EventQueue;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Default Thread implementation of WorkerThread
 *
 */
public class DefaultWorkerThread extends Thread implements WorkerThread
{
  //
  // Instance Variables
  //

  /**
   * The ResultSetTable the rows are fetched for
   */
  protected ResultSetTable _resultSetTable = null;

  /**
   * Thread terminates when _quit is true
   */
  protected boolean _quit = false;

  /**
   * Number of rows still to fetch
   */
  protected int _rowsToFetch = 0;

  /**
   * Set by abortFetch() to stop the current fetch before the next row is read.
   */
  protected boolean _abort = false;

  /**
   * Object on which to wait if no rows to fetch. Notified when new work
   * arrives or the thread is asked to quit or pause.
   */
  protected Object _wakeup = new Object();

  /**
   * Nesting count of pause() calls not yet matched by unpause().
   */
  protected int _pauseCount = 0;

  /**
   * Object to wait on when the worker thread is paused. 
   */
  protected Object _pauseObject = new Object();

  //
  // Public Methods
  //

  /**
   * Factory method to construct and start a default worker thread
   * @param tab ResultSetTable that needs data fetched into it.
   * @return The thread that got started (already started)
   * @exception IllegalArgumentException if ResultSetTable is null */
  static public WorkerThread create(ResultSetTable tab)
  {
    if (tab == null)
      throw new IllegalArgumentException("ResultSetTable cannot be null");
    
    DefaultWorkerThread t = new DefaultWorkerThread();
    t._resultSetTable = tab;
    t.setName("DefaultWorkerThread for ResultSetTable");
    // The thread is already running when the caller receives it.
    t.start();

    return t;
  }

  /**  
   * Thread entry point -- started by create()
   */
  @Override
  public void run()
  {    
    while (true)
    {
      // If there is nothing to do, wait a while to see if there will be.
      // The timeout is needed to catch exit flagged when there is
      // nothing to do.  Most of the time we will be notified by new work to
      // do anyway.

      int rowsToFetch;
      synchronized (this)
      {
        rowsToFetch = _rowsToFetch;
      }

      if (rowsToFetch == 0)
      {
        try
        {
          synchronized (_wakeup)
          {
            _wakeup.wait(5000);
          }
        }
        catch (InterruptedException ignored)
        {
        }
      }

      // We can't know if wait() returned because of a timeout or 
      // a notify.  So forget that and make sure we took any requested
      // pause as soon as possible after wake-up
      allowPause();

      synchronized(this)
      {
        if (_quit)
          break;
      }

      while (true)
      {
        // fetch a record
        
        synchronized (this)
        {
          // Checked before every row, so abortFetch() or terminate() stops the loop within one
          // row.
          if (_rowsToFetch == 0 || _quit)
            break;
        }
        
        // while ResultSet.next() is blocked, pause requests are not noticed,
        // so check for one before each fetch
        allowPause();
        
        boolean moved;
        try
        {
          moved = moveNext();
        }
        catch (SQLException e)
        {
          // A fetch error is reported and then treated as end of data, so the fetch count drops to
          // 0 and end-of-result-set is signalled as well.
          moved = false;
          _resultSetTable.notifyFetcherException(e);
        }

        if (!moved)
        {
          // out of data
          
          synchronized (this)
          {
            _rowsToFetch = 0;
          }

          _resultSetTable.notifyEndOfResultSet();
          
          // break out of inner data record fetching loop
          break;
        }

        // Abort is checked after the cursor moves but before the row is read, so the row just
        // moved to is not added. The flag is consumed here.
        synchronized (this)
        {
          if (_abort)
          {
            _abort = false;
            break;
          }
        }

        // read and process data from resultSet
        _resultSetTable.readRowData();
        
        // update rows remaining
        boolean fetchEnded = false;
        
        synchronized (this)
        {
          // Each row read uses up one requested row. For example, fetchRows(5) reads five rows and
          // then reports idle, unless the data ends first.
          _rowsToFetch--;
          
          if (_rowsToFetch <= 0)
          {
            _rowsToFetch = 0;
            fetchEnded = true;
          }
        }
        
        if (fetchEnded) 
        {
          // callback to client
          _resultSetTable.notifyFetcherIdle();

          // break out of inner data record fetching loop
          break;
        }
      } // data record fetch loop
      
      synchronized(this)
      {
        if (_quit)
          break;
      }
    } // waiting for more data loop

    // Don't want to hold on to RST.
    _resultSetTable = null;
  } 

  //
  // Protected Methods
  //

  protected boolean moveNext() throws SQLException
  {
    // With no result set, this returns false and the caller treats it as end of data.
    ScrollableResultSet rs = _resultSetTable.getScrollableResultSet();
    boolean ret = false;

    if (rs != null)
      ret = rs.next();

    return ret;
  }

  //
  // WorkerThread Implementation
  //

  /** Set rows requested for fetch */
  public void fetchRows(int rows)
  {
    synchronized (this)
    {
      // A request can only raise the pending count, never lower it. For example, fetchRows(10)
      // while 30 rows are pending keeps 30.
      if (rows > _rowsToFetch)
        _rowsToFetch = rows;
    }

    synchronized (_wakeup)
    {
      _wakeup.notify();
    }
  }

  /** Get the number of remaining rows requested for fetch 
   * @return 0 if no rows to fetch */
  public int getFetchCount()
  {
    synchronized (this)
    {
      return _rowsToFetch;
    }
  }

  public void abortFetch()
  {
    boolean isFetching;
    
    synchronized (this)
    {
      _abort = true;
      // The statement is cancelled only when a fetch was pending; an idle thread just gets the
      // flag.
      isFetching = _rowsToFetch != 0;
      _rowsToFetch = 0;
    }
    
    if (isFetching)
    {
      interruptFetch();
    }
  }

  /**
   * Hook to interrupt a blocked Statement.execute or ResultSet fetch. The
   * statement is cancelled from a separate thread so that the caller is
   * not blocked by it.
   */ 
  protected void interruptFetch()
  {
    if (_resultSetTable != null)
    {
      ResultSet rs = _resultSetTable.getResultSet();

      try
      {
        Statement st = rs.getStatement();
        if(st != null) 
        {
          final Statement s = st;

          new Thread()
          {
              @Override
              public void run() 
              {
                try  
                {
                  s.cancel();                 
                }
                catch (SQLException e)
                {
                  Dbg.printlnEx(e, "Could not cancel statement " +
                                Integer.toHexString(s.hashCode()));
                }
              }
          }.start();
        }
      }
      catch (Exception e) {}
    }
  }

  /** Signal thread to exit ASAP. */
  public void terminate()
  {
    synchronized (this)
    {
      _quit = true;
    }
    
    synchronized (_wakeup)
    {
      _wakeup.notify();
    }
  }
  
  /**
   * Client can pause/unpause the thread with pause() and unpause(),
   * respectively. The pause/unpause calls will get nested (up to
   * integer overflow). That means to pause and upause you need to
   * call
   * <pre>
   *   wt.pause();
   *   ...
   *   wt.unpause();
   * </pre>
   * But if pause() returns, you have the certainty that the thread is actually
   * paused.
   */
  public void pause()
  {
    if (!EventQueue.isDispatchThread())
      throw new IllegalStateException("This method must be called from the AWT thread. It was called from " + Thread.currentThread().getName());

    // synchronization here is not entirely bullet-proof.
    // But since we assume a single-threaded client, the lock here is just
    // to handle any potential multi-threading that JVM might do on its own
    synchronized (_pauseObject)
    {
      // Only the first of nested pause() calls waits for the worker; later calls just count.
      _pauseCount++;

      // Lock order is _pauseObject, then _wakeup. This wakes an idle worker so it reaches
      // allowPause() and releases this thread.
      if (_pauseCount == 1)
      {
        // tell the pause-thread to start waiting.
        // That will start that after any currently blocking fetch was obtained
        synchronized(_wakeup)
        {
          _wakeup.notify();
        }

        try
        {
          // wait for pause-thread to wait.
          _pauseObject.wait();
        }
        catch (InterruptedException e)
        {
          // oK. Don't care
        }
      }
    }
  }

  public void unpause()
  {
    if (!EventQueue.isDispatchThread())
      throw new IllegalStateException("This method must be called from the AWT thread. It was called from " + Thread.currentThread().getName());

    synchronized(_pauseObject)
    {
      if (_pauseCount != 0)
      {
        // The check for _pauseCount != 0 above makes unpause() safe to call
        // even if the thread is not paused.

        _pauseCount--;
        // Only the unpause() that brings the count back to 0 releases the worker.
        if (_pauseCount == 0)
          _pauseObject.notify();
      }
    }
  }

  /**
   * Non-public method to allow pause.
   */
  private void allowPause() 
  {
    synchronized (_pauseObject)
    {
      if (_pauseCount != 0)
      {
        // Wakes the thread blocked in pause(), then waits here until the final unpause() notifies.
        _pauseObject.notify();
        try { _pauseObject.wait(); } catch (InterruptedException e) { }
      }
    }
  }

  /**
   * Internal debug support. ResultSetTable has own, broader
   * implementation.
   */
  private boolean dbgEnabled()
  {
    return ResultSetTable.dbgEnabled("+WorkerThread") ||
      Dbg.isMessageTypeEnabled(getClass().getName());
  }
}
