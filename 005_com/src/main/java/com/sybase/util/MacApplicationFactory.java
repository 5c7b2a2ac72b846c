/*
 * Maps macOS application events from com.apple.eawt to Swing Actions set by the caller. The
 * constructor registers one adapter. Each handler checks whether its action is set, and only then
 * stores the event in _event and runs the action with an ActionEvent whose command names the
 * event. While handling, the action can call getFilename, isHandled or setHandled, which read and
 * write that stored event. Instances come only from newInstance.
 */
package com.sybase.util;

import com.apple.eawt.Application;
import com.apple.eawt.ApplicationAdapter;
import com.apple.eawt.ApplicationEvent;

import java.awt.event.ActionEvent;

import javax.swing.Action;

public class MacApplicationFactory implements MacApplication
{
    private MacApplicationFactory()
    {
        _application = new Application();
        // Turns on the Preferences menu item so handlePreferences can receive events.
        _application.setEnabledPreferencesMenu(true);

        _application.addApplicationListener(new ApplicationAdapter()
        {
            public void handleAbout(ApplicationEvent event)
            {
                if (_aboutAction != null)
                {
                    _event = event;
                    // The source is the anonymous adapter, not this factory, and the id is 0;
                    // actions should rely on the command string.
                    _aboutAction.actionPerformed(new ActionEvent(this, 0, "about", System.currentTimeMillis(), 0));
                    // Set after the action returns, so About is reported handled whenever an
                    // action exists, whatever the action chose.
                    _event.setHandled(true);
                }
            }

            public void handleOpenApplication(ApplicationEvent event)
            {
                if (_openApplicationAction != null)
                {
                    _event = event;
                    // Open, print and quit events are not marked handled here; their handled state
                    // is left to the action through setHandled.
                    _openApplicationAction.actionPerformed(new ActionEvent(this, 0, "openApplication", System.currentTimeMillis(), 0));
                }
            }

            public void handleOpenFile(ApplicationEvent event)
            {
                if (_openFileAction != null)
                {
                    _event = event;
                    _openFileAction.actionPerformed(new ActionEvent(this, 0, "openFile", System.currentTimeMillis(), 0));
                }
            }

            public void handlePreferences(ApplicationEvent event)
            {
                if (_preferencesAction != null)
                {
                    _event = event;
                    _preferencesAction.actionPerformed(new ActionEvent(this, 0, "preferences", System.currentTimeMillis(), 0));
                    // As with About, Preferences is always reported handled once an action has
                    // run.
                    _event.setHandled(true);
                }
            }

            public void handlePrintFile(ApplicationEvent event)
            {
                if (_printFileAction != null)
                {
                    _event = event;
                    _printFileAction.actionPerformed(new ActionEvent(this, 0, "printFile", System.currentTimeMillis(), 0));
                }
            }

            public void handleQuit(ApplicationEvent event)
            {
                if (_quitAction != null)
                {
                    _event = event;
                    _quitAction.actionPerformed(new ActionEvent(this, 0, "quit", System.currentTimeMillis(), 0));
                }
            }
        });
    }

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
     * This and the two methods below use the last event stored by a handler. They are meaningful
     * only while or after an action runs; before any event, _event is null.
     */
    public String getFilename()
    {
        return _event.getFilename();
    }

    public boolean isHandled()
    {
        return _event.isHandled();
    }

    public void setHandled(boolean handled)
    {
        _event.setHandled(handled);
    }

    private Application _application = null;
    /**
     * Shared by every handler and overwritten by each event that has an action, so it always holds
     * the latest one.
     */
    private ApplicationEvent _event = null;
    private Action _aboutAction = null;
    private Action _openApplicationAction = null;
    private Action _openFileAction = null;
    private Action _preferencesAction = null;
    private Action _printFileAction = null;
    private Action _quitAction = null;
}
