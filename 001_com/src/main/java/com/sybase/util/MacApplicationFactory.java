/*
 * Connects the macOS application-menu events of com.apple.eawt to Swing Actions. The private
 * constructor builds an Application, enables its Preferences item and adds one listener. Callers
 * get an instance through newInstance and assign Actions with the setters. When a handler finds
 * its Action set, it stores the event in _event before running the Action, so getFilename,
 * isHandled and setHandled act on that event while the Action runs.
 */
package com.sybase.util;

import com.apple.eawt.Application;
import com.apple.eawt.ApplicationAdapter;
import com.apple.eawt.ApplicationEvent;

import java.awt.event.ActionEvent;

import javax.swing.Action;

public class MacApplicationFactory implements MacApplication
{
    private Application _application = null;
    /**
     * Null until the first event forwarded to an Action; afterwards it holds the most recent
     * forwarded event, since no code clears it.
     */
    ApplicationEvent _event = null;
    Action _aboutAction = null;
    Action _openApplicationAction = null;
    Action _openFileAction = null;
    Action _preferencesAction = null;
    Action _printFileAction = null;
    Action _quitAction = null;

    /**
     * Each call runs the private constructor, building a new Application and adding another
     * listener.
     */
    public static MacApplication newInstance()
    {
        return new MacApplicationFactory();
    }

    public Action getAboutAction()
    {
        return _aboutAction;
    }

    public void setAboutAction(Action aboutAction)
    {
        _aboutAction = aboutAction;
    }

    public Action getOpenApplicationAction()
    {
        return _openApplicationAction;
    }

    public void setOpenApplicationAction(Action openApplicationAction)
    {
        _openApplicationAction = openApplicationAction;
    }

    public Action getOpenFileAction()
    {
        return _openFileAction;
    }

    public void setOpenFileAction(Action openFileAction)
    {
        _openFileAction = openFileAction;
    }

    public Action getPreferencesAction()
    {
        return _preferencesAction;
    }

    public void setPreferencesAction(Action preferencesAction)
    {
        _preferencesAction = preferencesAction;
    }

    public Action getPrintFileAction()
    {
        return _printFileAction;
    }

    public void setPrintFileAction(Action printFileAction)
    {
        _printFileAction = printFileAction;
    }

    public Action getQuitAction()
    {
        return _quitAction;
    }

    public void setQuitAction(Action quitAction)
    {
        _quitAction = quitAction;
    }

    /**
     * Precondition: an event must already have been forwarded to an Action, otherwise _event is
     * null; meant to be called from inside an Action, such as the open-file or print-file one.
     */
    public String getFilename()
    {
        return _event.getFilename();
    }

    public boolean isHandled()
    {
        return _event.isHandled();
    }

    /**
     * Lets an Action report its outcome for events the handlers do not mark themselves, such as
     * open-file, print-file or quit.
     */
    public void setHandled(boolean value)
    {
        _event.setHandled(value);
    }

    private MacApplicationFactory()
    {
        _application = new Application();
        // Turns on the Preferences menu item, which gives handlePreferences its source of events.
        _application.setEnabledPreferencesMenu(true);

        _application.addApplicationListener(new ApplicationAdapter()
        {
            // Each handler stores the event and forwards it to the matching Action, if one is set.


            public final void handleAbout(ApplicationEvent event)
            {
                // With no Action set, the event is neither stored nor marked, so _event keeps the
                // previous one.
                if (_aboutAction != null)
                {
                    _event = event;
                    // The ActionEvent's source is the anonymous adapter, not this factory; the
                    // command string names the handler, and id and modifiers are zero.
                    _aboutAction.actionPerformed(new ActionEvent(this, 0, "about", System.currentTimeMillis(), 0));
                    // Marked after the Action returns, so the About Action need not call
                    // setHandled itself.
                    _event.setHandled(true);
                }
            }


            public final void handleOpenApplication(ApplicationEvent event)
            {
                if (_openApplicationAction != null)
                {
                    _event = event;
                    _openApplicationAction.actionPerformed(new ActionEvent(this, 0, "openApplication", System.currentTimeMillis(), 0));
                }
            }


            public final void handleOpenFile(ApplicationEvent event)
            {
                if (_openFileAction != null)
                {
                    _event = event;
                    _openFileAction.actionPerformed(new ActionEvent(this, 0, "openFile", System.currentTimeMillis(), 0));
                }
            }


            public final void handlePreferences(ApplicationEvent event)
            {
                if (_preferencesAction != null)
                {
                    _event = event;
                    _preferencesAction.actionPerformed(new ActionEvent(this, 0, "preferences", System.currentTimeMillis(), 0));
                    _event.setHandled(true);
                }
            }


            public final void handlePrintFile(ApplicationEvent event)
            {
                if (_printFileAction != null)
                {
                    _event = event;
                    _printFileAction.actionPerformed(new ActionEvent(this, 0, "printFile", System.currentTimeMillis(), 0));
                }
            }


            public final void handleQuit(ApplicationEvent event)
            {
                if (_quitAction != null)
                {
                    _event = event;
                    // Unlike About and Preferences, quit is not marked handled here; the Action
                    // decides through setHandled.
                    _quitAction.actionPerformed(new ActionEvent(this, 0, "quit", System.currentTimeMillis(), 0));
                }
            }

        });

    }
}
