package com.sybase.util;

import javax.swing.SwingUtilities;

/**
 * Runs construct() on a worker thread, then finished() on the event
 * dispatch thread. The value construct() returns is read with get().
 */
public abstract class SwingWorker
{
    private Object _value;
    private Thread _thread;

    /** compute the value, on the worker thread */
    public abstract Object construct();

    /** called on the event dispatch thread after construct() has returned */
    public void finished() {}

    public SwingWorker()
    {
        this( Thread.NORM_PRIORITY, false );
    }

    /**
     * @param priority the worker thread's priority
     * @param daemon   whether the worker thread is a daemon thread
     */
    public SwingWorker( int priority, boolean daemon )
    {
        final Runnable doFinished = new Runnable() {
            public void run() { finished(); }
        };
        Runnable doConstruct = new Runnable() {
            public void run() {
                try {
                    setValue( construct() );
                }
                finally {
                    synchronized( SwingWorker.this ) {
                        _thread = null;
                    }
                }
                SwingUtilities.invokeLater( doFinished );
            }
        };
        _thread = new Thread( doConstruct );
        _thread.setPriority( priority );
        _thread.setDaemon( daemon );
    }

    protected synchronized Object getValue() { return _value; }

    private synchronized void setValue( Object x ) { _value = x; }

    /** start the worker thread */
    public synchronized void start()
    {
        if( _thread != null )
            _thread.start();
    }

    /** true while construct() is running */
    public synchronized boolean isAlive()
    {
        return _thread != null && _thread.isAlive();
    }

    /** interrupt the worker thread */
    public synchronized void interrupt()
    {
        if( _thread != null )
            _thread.interrupt();
        _thread = null;
    }

    /** wait for the worker thread to end */
    public void join() throws InterruptedException
    {
        Thread t;
        synchronized( this ) { t = _thread; }
        if( t != null )
            t.join();
    }

    /**
     * The value construct() returned, waiting for it if need be;
     * null if the wait is interrupted.
     */
    public Object get()
    {
        while( true ) {
            Thread t;
            synchronized( this ) { t = _thread; }
            if( t == null )
                return getValue();
            try {
                t.join();
            }
            catch( InterruptedException e ) {
                Thread.currentThread().interrupt();
                return null;
            }
        }
    }
}
