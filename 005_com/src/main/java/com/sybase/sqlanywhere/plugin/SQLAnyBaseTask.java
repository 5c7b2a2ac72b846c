package com.sybase.sqlanywhere.plugin;

import com.sybase.util.Dbg;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Abstract base class for tasks that may be executed on a separate thread.
 * The status of the task is communicated via the observer design pattern through SQLAnyBaseTaskStatusListener instances.
 * If the task finishes without storing a result or an error, SQLAnyBaseTask#getResult throws a
 * TaskCancelledException.
 *
 * @param <R> The return value of this task.
 * @param <E> The type of exception that can be thrown from this task.
 *
 */
public abstract class SQLAnyBaseTask<R, E extends Throwable>
                                    implements Runnable {

    //
    //             Fields
    //

    private final ReentrantLock _statusLock;
    /**
     * _statusLock guards _started, _finished, _result, _error and _errorMessage, and _finishedCond
     * wakes waiters in getResult and getErrorMessage. _listenerLock guards only _listeners.
     */
    private final Condition _finishedCond;
    private Throwable _error;
    private String _errorMessage;
    // null until it is stored via storeResult
    private R _result;
    private boolean _finished;
    private boolean _started;
    private final List<SQLAnyBaseTaskStatusListener> _listeners;
    private final ReentrantLock _listenerLock;
    private final String _taskName;


    /**
     * Thrown by getResult when the task finished with neither a result nor an error stored.
     */
    public static class TaskCancelledException extends Exception {

        public TaskCancelledException(final String message) {
            super(message);
        }
    }


    //
    //             Methods
    //


    public SQLAnyBaseTask(final String taskName) {
        _statusLock = new ReentrantLock();
        _finishedCond = _statusLock.newCondition();
        _error = null;
        _errorMessage = null;
        _result = null;
        _listenerLock = new ReentrantLock();
        _finished = false;
        _started = false;
        _listeners = new ArrayList<SQLAnyBaseTaskStatusListener>(2);
        _taskName = taskName;
    }


    /**
     * This method can be called by the task execution thread at any time during the
     * execution of this task.
     *
     * @param msg message to be added to status stream
     */
    protected void addMessage(final String msg) {
        // Listeners are called synchronously on the calling thread, in registration order, while
        // _listenerLock is held. A callback that adds or removes a listener modifies the list
        // during iteration and throws ConcurrentModificationException.
        _listenerLock.lock();
        try {
            for (SQLAnyBaseTaskStatusListener listener : _listeners) {
                listener.addMessage(msg);
            }
        } finally {
            _listenerLock.unlock();
        }
    }


    /**
     * Duplicates are allowed. A listener added twice gets each event twice and must be removed
     * twice.
     */
    public void addStatusListener(final SQLAnyBaseTaskStatusListener l) {
        _listenerLock.lock();
        try {
            _listeners.add(l);
        } finally {
            _listenerLock.unlock();
        }
    }


    /**
     * Cancel an outstanding task. 
     */
    public abstract void cancel();

    /**
     * Execute the task.
     */
    protected abstract void execute();


    /**
     * Get the name of this task.
     *
     * @return The name.
     */
    public String getName() {
        return _taskName;
    }


    /**
     * Wait for the task to finish and return its result, or throw the error
     * associated with it.
     * 
     */
    public final R getResult() throws TaskCancelledException, E {
        _statusLock.lock();
        try {
            // run must already have started. The wait ignores interrupts and ends only when run's
            // finally block sets _finished.
            Dbg.wassert(_started);
            while (!_finished) {
                _finishedCond.awaitUninterruptibly();
            }
            // _error is either an E from storeError or a RuntimeException caught in run. A runtime
            // exception is rethrown unchanged.
            if (_error != null) {
                if (_error instanceof RuntimeException) {
                    throw (RuntimeException) _error;
		}
                throw (E) _error;
            }

            // A null result with no error counts as cancellation, which is why storeResult
            // requires a non-null result.
            if (_result == null) {
                throw new TaskCancelledException("Task was cancelled.");
            } else {
                return _result;
            }
        } finally {
            _statusLock.unlock();
        }
    }


    /**
     * Wait for the task to finish and return the error message associated
     * with it. This should only be called after an error was stored.
     *
     * @return The error message.
     */
    public final String getErrorMessage() {
        _statusLock.lock();
        try {
            Dbg.wassert(_started);
            while (!_finished) {
                _finishedCond.awaitUninterruptibly();
            }
            // Without a stored error, the message is null. A caught RuntimeException with a null
            // message also leaves it null.
            if (_error == null) {
                Dbg.println("Warning: SQLAnyBaseTask.getErrorMessage called "
                    + "without previously calling storeError");
            }
        } finally {
            _statusLock.unlock();
        }
        return _errorMessage;
    }


    public void removeStatusListener(final SQLAnyBaseTaskStatusListener l) {
        _listenerLock.lock();
        try {
            // The removal happens even when assertions do nothing, because the argument is
            // evaluated first. Removing a listener that was never added trips the assertion.
            Dbg.wassert(_listeners.remove(l));
        } finally {
            _listenerLock.unlock();
        }
    }


    /**
     * Invoke the sub-class execute method. Concrete implementations should not override this.
     */
    public final void run() {
        _statusLock.lock();
        try {
            // A task can run only once; a second run trips the assertion.
            Dbg.wassert(!_started);
            _started = true;
        } finally {
            _statusLock.unlock();
        }

        try {
            execute();
        } catch (RuntimeException e) {
            _statusLock.lock();
            try {
                // An error stored earlier through storeError is kept, and the later runtime
                // exception is dropped. Errors are not caught here and propagate out of run.
                if (_error == null) {
                    _error = e;
                    _errorMessage = e.getMessage();
                }
            } finally {
                _statusLock.unlock();
            }
        } finally {
            _statusLock.lock();
            try {
                // Set in finally so that waiters wake even when execute throws an Error.
                _finished = true;
                _finishedCond.signalAll();
            } finally {
                _statusLock.unlock();
            }
        }
    }


    /**
     * Set the fraction of the task completed.
     *
     * @param fractionComplete The fraction complete, between 0.0 and 1.0.
     */
    protected void setProgress(final double fractionComplete) {
        // The fraction is passed through unchanged; the 0.0 to 1.0 range is not enforced here.
        _listenerLock.lock();
        try {
            for (SQLAnyBaseTaskStatusListener listener : _listeners) {
                listener.setProgress(fractionComplete);
            }
        } finally {
            _listenerLock.unlock();
        }
    }


    /**
     * Set the task status description. This is useful to convey what part of the task is executing at any given moment.
     *
     * @param status The description string.
     */
    protected void setStatus(final String status) {
        _listenerLock.lock();
        try {
            for (SQLAnyBaseTaskStatusListener listener : _listeners) {
                listener.setStatus(status);
            }
        } finally {
            _listenerLock.unlock();
        }
    }


    @Override
    public String toString() {
        return _taskName;
    }


    /**
     * The method used to command a task to store an error. This can be called once.
     *
     * @param error Non-null error object.
     * @param errorMsg Error message. Used when displaying the task status to the user.
     */
    protected final void storeError(final E error, final String errorMsg) {
        // Storing does not finish the task. Waiters wake only when run returns.
        _statusLock.lock();
        try {
            Dbg.wassert(error != null);
            Dbg.wassert(errorMsg != null);
            Dbg.wassert(_error == null);
            Dbg.wassert(_errorMessage == null);
            // A result and an error are mutually exclusive; whichever is stored second trips an
            // assertion.
            Dbg.wassert(_result == null);

            _error = error;
            _errorMessage = errorMsg;
        } finally {
            _statusLock.unlock();
        }
    }


    /**
     * The task should invoke this method to store a result. This can be called at most once.
     *
     * @param result Non-null result object.
     */
    protected final void storeResult(final R result) {
        _statusLock.lock();
        try {
            Dbg.wassert(result != null);
            Dbg.wassert(_result == null);
            Dbg.wassert(_error == null);
            Dbg.wassert(_errorMessage == null);

            _result = result;
        } finally {
            _statusLock.unlock();
        }
    }
}
