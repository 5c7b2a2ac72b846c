package com.sybase.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;
import java.awt.Window;
import java.lang.reflect.Method;

import javax.swing.JDialog;
import javax.swing.JRootPane;

/**
 * SybModalDialog - drop-in replacement for JDialog, with fixes for keyboard
 * focus problems associated with modal dialogs.
 */
public class SybModalDialog extends JDialog
{
//------------------------------------------------------------------------
// Public
//------------------------------------------------------------------------

    /**
     * Creates a non-modal dialog
     */
    public SybModalDialog()
    {
    }
    
    /**
     * Creates a non-modal dialog with the specified parent dialog
     */
    public SybModalDialog(Dialog owner)
    {
        // Always non-modal at the AWT level. show() does its own blocking and disables the parent,
        // so JDialog modality is never used.
        super(owner, false);
    }
    
    /**
     * Creates a non-modal dialog with the specified parent dialog
     * and title
     */
    public SybModalDialog(Dialog owner, String title)
    {
        super(owner, title, false);
    }

    /**
     * Creates a non-modal dialog with the specified parent frame
     */
    public SybModalDialog(Frame owner)
    {
        super(owner, false);
    }
    
    /**
     * Creates a non-modal dialog with the specified parent frame
     * and title
     */
    public SybModalDialog(Frame owner, String title)
    {
        super(owner, title, false);
    }
    
//------------------------------------------------------------------------
// Package
//------------------------------------------------------------------------

    /**
     * Does nothing.
     */
    static private void checkOwner(Window owner)
    {
    }
    
//------------------------------------------------------------------------
// JDialog overrides
//------------------------------------------------------------------------
 
    /**
     * Disable the parent window and show this dialog, blocking until the
     * dialog is hidden again.<p>
     * If called on the event-dispatch thread, the event queue is kept
     * pumped with the help of the {@link EventQueuePumper} class while
     * blocking.  On any other thread, the caller waits until
     * {@link #hide} releases it.
     */
    public void show()
    {
        // If our parent does not have focus, bring it forward.
        Container parent = getParent();
        // Only a Window parent is raised, and only when it is not already active.
        if (parent != null && parent instanceof Window)
        {
            Window w = (Window)parent;
            if (!w.isActive()) w.toFront();
        }
        
        // While a show() is still blocking, another show() does not start a second nested block.
        if (!_block) internal_show();
    }
    
    /**
     * Hide this dialog, restore the parent window and release the
     * blocked {@link #show} call.
     */
    public void hide()
    {        
        // The dialog is hidden before the parent is re-enabled and raised, so the parent comes
        // forward over an already hidden dialog.
        super.hide();

        restoreParentState();

        // release the blocked show()
        if (_block)
        {
            // Cleared before the notify. The waiting loop and the event-pumping loop both end on
            // this flag.
            _block = false;
            
            // This is null when show() blocked on the event-dispatch thread, because only the
            // waiting path creates it.
            if (_unblocker != null)
            {
                synchronized (_unblocker)
                {
                    _unblocker.notify();
                }
            }
        }
    }

//------------------------------------------------------------------------
// Implementation
//------------------------------------------------------------------------

    private void bringParentToFront()
    {
        // Set by internal_show() and cleared by restoreParentState(), so this does nothing outside
        // a show/hide cycle.
        if (_focusedParent != null
                && _focusedParent instanceof Window
                && _focusedParent.isVisible())
        {
            Window w = (Window)_focusedParent;
            w.toFront();
        }
    }
    
    /**
     * Order: record the parent and its focus owner, disable the parent, queue key events, show,
     * block, then always release the queued key events.
     */
    private void internal_show()
    {
        //
        // Peel off the parent window that started the dialog box.
        //
        Window parent = (Window)getParent();
        
        _focusedParentComponent = null;
        // Defaults to the parent even when no focused component is found below.
        _focusedParent = parent;
        
        KeyboardFocusManager privateKbMgr = KeyboardFocusManager
                                                .getCurrentKeyboardFocusManager();
        
        //
        // Note the component which was last focused so that we can restore
        // it later.
        //
        if (parent != null)
        {
            Component focused = parent.getMostRecentFocusOwner();

            // The root pane is not a valid last focused component.
            if (focused instanceof JRootPane) focused = null;

            if (focused != null)
            {
                _focusedParent          = parent;
                _focusedParentComponent = focused;
            }
        }
        
        //
        // Disable our parent
        //
        _parentWasEnabled = parent.isEnabled();
        // The parent is disabled only if it was enabled, so restoreParentState() re-enables only
        // what this dialog disabled. With no prior show(), the flag is false and hide() leaves the
        // parent alone.
        if (_parentWasEnabled) parent.setEnabled(false);
        
        //
        // Queue key events for the dialog's focus owner until they are
        // released again below.
        //
        long recentEventTime = EventQueue.getMostRecentEventTime();
        Component mostRecentFocusOwner = getMostRecentFocusOwner();
        
        try
        {
            // getDeclaredMethod only finds the method if it is declared on the manager's exact
            // runtime class. Any lookup or access failure is swallowed, and the dialog still shows
            // without key queuing.
            Method method = privateKbMgr.getClass().getDeclaredMethod(
                    "enqueueKeyEvents",
                    new Class[] { long.class, java.awt.Component.class });
            
            method.setAccessible(true);
            // The same time and component are passed to dequeueKeyEvents in the finally block, so
            // the enqueue and dequeue calls match.
            method.invoke(privateKbMgr, new Object[] 
                { new Long(recentEventTime), mostRecentFocusOwner });
        }
        catch (Exception e)
        {
            // eat this error. 
        }
        
        // Display the dialog
        super.show();
        
        // Block the current thread (while keeping the event queue
        // pumped on the event-dispatch thread).
        try
        {
            Toolkit.getDefaultToolkit().getSystemEventQueue();
            boolean dispatchThread = EventQueue.isDispatchThread();
            // Must be true before either loop starts. hide() only releases a show() while this
            // flag is set.
            _block = true;

            // pump the event queue, if we are actually running in the
            // event-dispatch thread
            if (dispatchThread)
            {
                // Dispose the keyboard focus manager's current sequenced
                // event, if any, before pumping.
                try
                {
                    // Looked up on KeyboardFocusManager.class itself, unlike the key-event
                    // methods, which are looked up on the manager's runtime class.
                    Method getter = KeyboardFocusManager.class
                                    .getDeclaredMethod("getCurrentSequencedEvent",
                                                       (java.lang.Class[])null);
                    
                    getter.setAccessible(true);
                    Object current = getter.invoke(privateKbMgr, (Object[])null);
                    // Null means no sequenced event is pending, and nothing is disposed.
                    if (current != null)
                    {
                        //
                        // The following method is
                        // SequencedEvent.dispose(), reached through
                        // reflection since the class is package private.
                        //
                        Method setter = current.getClass()
                                        .getDeclaredMethod("dispose",
                                                           (java.lang.Class[])null);
                        
                        setter.setAccessible(true);
                        setter.invoke(current, (Object[])null);
                    }
                }
                catch (Exception e)
                {
                    // eat this error.
                }

                // Runs at least once. It ends only after an event handled here calls hide().
                do
                    EventQueuePumper.pumpOneEvent();
                while (_block);
            }
            else
            {
                // Not on the event-dispatch thread: wait until hide()
                // releases the block.
                _unblocker = new Object();
                synchronized (_unblocker)
                {
                    do
                    {
                        try
                        {
                            // The timed wait rechecks _block every 100 ms, so a notify sent before
                            // wait() starts delays the release by at most that interval.
                            // Interruption does not end the wait.
                            _unblocker.wait(100);
                        }
                        catch (InterruptedException e)
                        {
                            // keep waiting
                        }
                    }
                    while (_block);
                }
            }
        }
        finally
        {
            // Release the queued key events
            try
            {
                // In the finally block, so queued key events are released even if pumping or
                // waiting throws.
                Method method = privateKbMgr.getClass().getDeclaredMethod(
                        "dequeueKeyEvents",
                        new Class[] { long.class, java.awt.Component.class });
            
                method.setAccessible(true);
                method.invoke(privateKbMgr, new Object[] 
                    { new Long(recentEventTime), mostRecentFocusOwner });
            }
            catch (Exception e)
            {
                // eat this error. 
            }
        }
    }
    
    private void restoreParentState()
    {
        Container parent = getParent();
        
        //
        // Re-enable our parent window.
        //
        if (_parentWasEnabled) parent.setEnabled(true);
        
        // Runs after the parent is re-enabled, so the parent is raised in a usable state.
        bringParentToFront();

        // Cleared so that bringParentToFront() does nothing until the next show().
        _focusedParent = _focusedParentComponent = null;
    }
    
//------------------------------------------------------------------------
// Debug methods
//------------------------------------------------------------------------

    static private String getWindowDescription(Container w)
    {
        // Debug helper. Frames and dialogs print their quoted title, for example
        // javax.swing.JFrame "Editor". Other containers print their own toString().
        if (w == null) return "(null)";
        
        StringBuffer b = new StringBuffer(128);
        b.append(w.getClass().getName());
        if (w instanceof Frame)
        {
            b.append(" \"");
            b.append(((Frame)w).getTitle());
            b.append("\"");
        }
        else if (w instanceof Dialog)
        {
            b.append(" \"");
            b.append(((Dialog)w).getTitle());
            b.append("\"");
        }
        else b.append(w);
        
        return b.toString();
    }

    private boolean dbgEnabled() { return false; }

//------------------------------------------------------------------------
// Data
//------------------------------------------------------------------------

    private boolean     _parentWasEnabled           = false;
    private boolean     _parentWasFocusable         = false;
    private Component   _focusedParent              = null;
    private Component   _focusedParentComponent     = null;

    private boolean     _block                      = false;
    private Object      _unblocker                  = null;
}
