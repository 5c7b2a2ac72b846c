package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.util.Dbg;
import com.sybase.util.SwingWorker;

import java.awt.Window;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import javax.swing.SwingUtilities;

/**
 * A {@link SQLAnyBaseDialogController} base class for running
 * {@link SQLAnyBaseTask}s.
 * 
 */
public class SQLAnyBaseTaskDialog extends SQLAnyBaseDialogController {
	
	/**
	 * Base class for the {@link SQLAnyBasePageController} associated with this dialog.
	 *
	 */
	protected abstract class SQLAnyBaseTaskDialogPage extends SQLAnyBasePageController implements SQLAnyBaseTaskStatusListener {

		/**
		 * Construct a new page using the specified {@link SCDialogSupport} shim.
		 * @param dialogSupport shim
		 */
		public SQLAnyBaseTaskDialogPage(SCDialogSupport dialogSupport) {
			super(dialogSupport);
		}
		
		/**
		 * Called on {@link SQLAnyBaseTaskDialog}'s {@link SQLAnyBaseTaskDialog#close()}.
		 */
		protected void close() {
			/* do nothing */
		}
		
		/**
		 * Called on {@link SQLAnyBaseTaskDialog}'s {@link SQLAnyBaseTaskDialog#start()}.
		 */
		protected void start() {
			setStatus(SQLAnySupport.getString("TASKDIALOG_SENE_WORKING")); //$NON-NLS-1$
		}
		
		/**
		 * Called on the completion (either {@link Status#Succeeded} or {@link Status#Failed})
		 * of the {@link SQLAnyBaseTask}s associated with this dialog.
		 */
		protected void finish() {
			// finish() runs from the worker's finished() callback, after construct() or cancel()
			// has set Succeeded or Failed under the lock. Any other status here trips the
			// assertion.
			if (_status == Status.Succeeded) {
				setProgress(0);
				setStatus(SQLAnySupport.getString("TASKDIALOG_SENT_COMPLETED")); //$NON-NLS-1$
			} else if (_status == Status.Failed) {
				final String statusMessage = SQLAnySupport.getString("TASKDIALOG_SENT_FAILED"); //$NON-NLS-1$
				addMessage(statusMessage);
				setStatus(statusMessage);
			} else {
				Dbg.wassert(false);
			}		
			
			/*
			 * If the dialog isn't showing, it's safe to close it
			 * from this thread.
			 */
			if (!SQLAnyBaseTaskDialog.this.shouldDisplay()) {
				SQLAnyBaseTaskDialog.this.close();
			}
		}
		
		/**
		 * Called when a new {@link SQLAnyBaseTask} has started.
		 * @param taskName the {@link SQLAnyBaseTask#getName()} of the task started
		 */
		public abstract void setTaskName(String taskName);
		
		/**
		 * Handle a Throwable related to an error. This method will unwrap
		 * nested exceptions to extract and display the message of the
		 * innermost cause, if that is different from the original exception.
		 * @param cause a throwable that caused the error
		 * @param message full details about the error
		 */
		public void handleError(final Throwable cause, final String message) {
			// showError updates page components, so it must run on the event dispatch thread.
			if (SwingUtilities.isEventDispatchThread()) {
				showError(cause, message);
			} else {
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						showError(cause, message);
					}
				});
			}
		}

		private void showError(Throwable cause, String message) {
			
			/* Dive down to the inner-most cause of the throwable */				
			Throwable parent = cause;
			Throwable child;
			String details = null;
			// This walks the cause chain. details keeps the last non-empty localized message, so
			// an empty deepest message falls back to a shallower one. For example, A caused by
			// B("x") caused by C("") gives details "x" and parent C.
			while ((child = parent.getCause()) != null) {
				String s;
				if ( (s = child.getLocalizedMessage()) != null && s.length() > 0) {
					details = s;
				}
				parent = child;	
			}
			
			/* If that's not the exception we started with, display some
			 * context (a summary of the actual failure).
			 */
			if (parent != cause && details != null) {
				addMessage(details);
			}
			
			/* Display the original exception and deep message. */
			com.sybase.sqlanywhere.plugin.SQLAnySupport.showDeepDetailsError(_parent, cause, message, true);
		}

	}
	
	/**
	 * The status of the task.
	 *
	 */
	public enum Status {
		Instantiated,
		Running,
		Succeeded,
		Failed
	}
	
	private final ReentrantLock _lock;
	private final Condition _done;
	private final String _windowTitle;
    private final TaskRunner _runner;		
	private final Window _parent;
    private Status _status;
    /**
     * Tracks if this dialog is displayed.
     * @uml.property  name="_displayed"
     */
    private boolean _displayed;
    
    /**
     * @uml.property  name="_page"
     * @uml.associationEnd  multiplicity="(1 1)"
     */
    private SQLAnyBaseTaskDialogPage _page;
    
    /**
     * Swing worker that runs the tasks one after another.
     *
     */
    private class TaskRunner extends SwingWorker {
    	/**
    	 * @uml.property  name="_tasks"
    	 */
    	private final SQLAnyBaseTask<?,?>[] _tasks;
    	/**
    	 * Number of successfully completed tasks.
    	 * @uml.property  name="_completed"
    	 */
    	private int _completed;

    	/**
    	 * @return null
    	 */
		public Object construct() {
			this._register();
			this._run();
			this._unregister();
			
			// The status changes under the same lock as cancel(). Only Running becomes Succeeded,
			// so a run already marked Failed by cancel() stays Failed.
			_lock.lock();
			try {
				if (_status == Status.Running) {
					_status = Status.Succeeded;
				}
				/* Ensure we're done. */
				Dbg.wassert(_status == Status.Succeeded || _status == Status.Failed);
				// This wakes a display(int) caller waiting on _done.
				_done.signalAll();
			} finally {
				_lock.unlock();
			}			
			return null;
		}
		
		/**
		 * Register the page with all of the tasks in this runner.
		 */
		private void _register() {
			for (SQLAnyBaseTask<?, ?> task : _tasks) {
				task.addStatusListener(getPage());
			}
		}

		private void _unregister() {
			for (SQLAnyBaseTask<?, ?> task : _tasks) {
				task.removeStatusListener(getPage());
			}
		}

		private void _run()  {
			for (SQLAnyBaseTask<?,?> task : _tasks) {
				// Progress and task name are reset before each task, so the page shows the current
				// task.
				_page.setProgress(0);
				_page.setTaskName(task.getName());
				try {
					// Any exception from run or getResult stops the loop, and the remaining tasks
					// are never run.
					task.run();
					task.getResult();
				} catch (SQLAnyBaseTask.TaskCancelledException e) {
					cancel();
					return;					
				} catch (Error e) {
					throw e;
				} catch (Throwable e) {
					String message = task.getErrorMessage();
					// A RuntimeException, or a task with no error message, is reported as an
					// internal error with the exception's class and message.
					if (e instanceof RuntimeException || null == message) {
						message = 
							SQLAnySupport.getString("ERRM_INTERNAL_ERROR")  //$NON-NLS-1$ 
							+ "\n"  //$NON-NLS-1$
							+ e.toString() + ": " //$NON-NLS-1$
							+ e.getLocalizedMessage();
					}
					_page.handleError(e, message);
					cancel();
					return;
				}
				// Only tasks that returned normally are counted; numCompletedTasks() reads this.
				_completed++;

			}
		}
		
		/**
		 * Cancel the worker.
		 */
		public void cancel() {
			_lock.lock();
			try {
				// Only a running batch is cancelled and marked Failed. Later calls, including the
				// one from close(), just signal again.
				if (_status == Status.Running) {
					for (SQLAnyBaseTask<?, ?> task : _tasks) {
						task.cancel();
					}
					_status = Status.Failed;
				}
				/* Ensure we're done. */				
				Dbg.wassert(_status == Status.Succeeded || _status == Status.Failed);
				_done.signalAll();
			} finally {
				_lock.unlock();
			}			
		}
		
		/**
		 * 
		 * @param tasks {@link SQLAnyBaseTask}s to run
		 */
		public TaskRunner(SQLAnyBaseTask<?,?>...tasks) {
			_tasks = tasks;
			_completed = 0;
		}
		
		/*
		 * (non-Javadoc)
		 * @see com.sybase.util.SwingWorker#finished()
		 */
	    public void finished() {
	    	/* Notify page completion based on completion status. */
	    	_page.finish();
	       
	    }
    }
    
    /**
     * Construct a new dialog.
     * @param parent parent window
     * @param dialogTitle window title
     * @param tasks to run
     */
	public SQLAnyBaseTaskDialog(Window parent, String dialogTitle,
			SQLAnyBaseTask<?, ?>... tasks) {
		// The single page slot stays empty until setPage() fills it.
		super(SQLAnySupport.createDialogSupport(parent), new SCPageController[1]);
		_windowTitle = dialogTitle;
		_parent = parent;
		_runner = new TaskRunner(tasks);
		_lock = new ReentrantLock();

		_done = _lock.newCondition();
		_page = null;
		setShowing(false);
        _status = Status.Instantiated;
        _displayed = false;
	}
	
	/**
	 * @uml.property  name="_runner"
	 */
	public SQLAnyBaseTask<?, ?>[] getTasks() {
		return _runner._tasks;
	}
		
	/**
	 * @uml.property  name="_status"
	 */
	public Status getStatus() {
		return _status;
	}
	
	/**
	 * Convenience method for getting the number of tasks being run.
	 * @return number of tasks being run.
	 */
	protected int numTasks() {
        return _runner._tasks.length;
    }

    /**
     * @return number of completed tasks
     */
    protected int numCompletedTasks() {
        return _runner._completed;
    }
    
    /**
     * @return {@link SCPageController} associated with this dialog.
     * @uml.property  name="_page"
     * @uml.associationEnd  multiplicity="(1 1)"
     */
    protected SQLAnyBaseTaskDialogPage getPage() {
    	Dbg.wassert(_page != null);
    	return _page;
    }
    
    /**
     * @param page sets the {@link SCPageController} associated with this dialog.
     * @see #getPage()
     */
    protected void setPage(SQLAnyBaseTaskDialogPage page) {
    	Dbg.wassert(page != null);
    	Dbg.wassert(_page == null);
    	// The page must be set exactly once, before start(). start() and the runner's listener
    	// registration both go through getPage().
    	_pageControllers[0] = _page = page;
    }
    
    /**
     * Start the tasks.  This method is invoked by {@link #display(int)} if
     * the tasks have not been started yet, and hence is only needed if the
     * tasks should be started before the dialog is displayed.
     */
    public synchronized void start() {
    	// start() may run only once; display() calls it only while still Instantiated.
    	Dbg.wassert(_status == Status.Instantiated);
    	_status = Status.Running;
    	_runner.start();
    	getPage().start();
    }
   
	/**
	 * Display the dialog.
	 * <p>This method is needed only if a task value is needed
	 * prior to its completion.  Otherwise the task dialog can be
	 * instantiated, started via {@link #start()}.  The dialog
	 * display will then be handled automatically by this class
	 * once the task completes. 
	 * @see com.sybase.central.SCPageController#getContainer()
	 */
	public final synchronized void display() {
		this.display(0);
	}
	
	/**
	 * Display the dialog after the task completes or the specified timeout,
	 * whichever is first.
	 * <p>This method is needed only if a task value is needed
	 * prior to its completion.  Otherwise the task dialog can be
	 * instantiated, started via {@link #start()}, and completed by this 
	 * class also automatically. 
	 * @see com.sybase.central.SCPageController#getContainer()
	 */
	public synchronized void display(int timeoutMillis) {
		// display() starts the tasks itself if start() was not called first.
		if (_status == Status.Instantiated) {
			start();
		}
        _lock.lock();
        try { 
            Dbg.wassert(!_displayed);
        	_displayed = true;
        	// The wait happens only for a positive timeout while the tasks are unfinished. It ends
        	// on completion, cancellation or timeout, whichever comes first.
        	if (timeoutMillis > 0 && _status != Status.Succeeded && _status != Status.Failed) {
	            _done.await(timeoutMillis, TimeUnit.MILLISECONDS);
        	}
        } catch (InterruptedException e) {
        } finally {
        	_lock.unlock();
        } 
        // The dialog is rendered only if the tasks are still running after the wait, so a batch
        // finishing within the timeout shows no dialog.
        if (shouldDisplay()) {
			this._dialogSupport.setDialogController(this);
			this._dialogSupport.setTitle(_windowTitle);
			this._dialogSupport.setResizable(true);
			this._dialogSupport.setStandardButtons(false);
			this._dialogSupport.setModal(true);
			this._dialogSupport.render();
		}
	}

	/**
	 * Called by {@link #display()} after awaiting task completion, if a
	 * dialog should be displayed to shown task progress.
	 * @return true if the dialog is progress should be displayed; false otherwise.
	 */
	protected boolean shouldDisplay() {
		// Subclasses may override this to show the dialog in other states.
		return this._status == Status.Running;
	}
	
	/**
	 * Close the dialog.  Also invoked when the tasks finish
	 * if the dialog is not currently being displayed.
	 */
	public synchronized void close() {	
		// close() always cancels first, and cancel() marks the run Failed only if it is still
		// Running.
		cancel(); 
		// Nothing was rendered unless display() ran, so there is no page or dialog to close.
		if (!_displayed) {		
			return;
		}

		/* Notify the page that it's being closed */
		_page.close();

		/* Close the dialog support if we have one. */
		if (this._dialogSupport != null) {
			// Only a fully successful run closes the dialog with true.
			this._dialogSupport.closeDialog(_status == Status.Succeeded);
			this._dialogSupport.releaseResources();
		}
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.sybase.central.SCDialogController#cancel()
	 */
	public boolean cancel() {
		_runner.cancel();
		return true;
	}
}
