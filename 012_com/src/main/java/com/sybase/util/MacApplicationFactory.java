/*
 * Connects macOS application-menu and Finder events to Swing Action objects. The constructor
 * registers one listener with the platform Application. Each handler in that listener records the
 * incoming event, then invokes the Action set for that event, if there is one. While an Action
 * runs, getFilename, isHandled and setHandled read and change that recorded event, so they only
 * make sense after an event has arrived.
 */
package com.sybase.util;

import com.apple.eawt.Application;
import com.apple.eawt.ApplicationAdapter;
import com.apple.eawt.ApplicationEvent;

import java.awt.event.ActionEvent;

import javax.swing.Action;

public class MacApplicationFactory
		implements MacApplication
{
	private MacApplicationFactory()
	{
		// Only newInstance reaches this private constructor, so each instance creates its own
		// Application and registers its own listener.
		_application = new Application();

		_application.setEnabledPreferencesMenu(true);
		_application.addApplicationListener
		(
			new ApplicationAdapter()
			{
				@Override
				public void handleAbout(ApplicationEvent event)
				{
					if (_aboutAction != null)
					{
						// The event is stored before the action runs so that the action can reach
						// it through getFilename, isHandled and setHandled.
						_event = event;

						_aboutAction.actionPerformed
						(
							new ActionEvent(this, 0,
								"about", System.currentTimeMillis(), 0)
						);

						// The event is marked handled after the action returns, so a
						// setHandled(false) made inside the About action does not last; the
						// Preferences handler does the same.
						_event.setHandled(true);
					}
				}

				@Override
				public void handleOpenApplication(ApplicationEvent event)
				{
					if (_openApplicationAction != null)
					{
						_event = event;

						_openApplicationAction.actionPerformed
						(
							new ActionEvent(this, 0,
								"openApplication", System.currentTimeMillis(), 0)
						);
					}
				}

				@Override
				public void handleOpenFile(ApplicationEvent event)
				{
					if (_openFileAction != null)
					{
						_event = event;

						_openFileAction.actionPerformed
						(
							new ActionEvent(this, 0,
								"openFile", System.currentTimeMillis(), 0)
						);
					}
				}

				@Override
				public void handlePreferences(ApplicationEvent event)
				{
					if (_preferencesAction != null)
					{
						_event = event;

						_preferencesAction.actionPerformed
						(
							new ActionEvent(this, 0,
								"preferences", System.currentTimeMillis(), 0)
						);

						_event.setHandled(true);
					}
				}

				@Override
				public void handlePrintFile(ApplicationEvent event)
				{
					if (_printFileAction != null)
					{
						_event = event;

						_printFileAction.actionPerformed
						(
							new ActionEvent(this, 0,
								"printFile", System.currentTimeMillis(), 0)
						);
					}
				}

				// Unlike About and Preferences, Quit does not set the handled flag itself, so the
				// event keeps whatever value the action gives it through setHandled.
				@Override
				public void handleQuit(ApplicationEvent event)
				{
					if (_quitAction != null)
					{
						_event = event;

						_quitAction.actionPerformed
						(
							new ActionEvent(this, 0,
								"quit", System.currentTimeMillis(), 0)
						);
					}
				}
			}
		);
	}

	public static MacApplication newInstance()
	{
		return new MacApplicationFactory();
	}

	public Action getAboutAction()
	{
		return _aboutAction;
	}

	public void setAboutAction(Action action)
	{
		_aboutAction = action;
	}

	public Action getOpenApplicationAction()
	{
		return _openApplicationAction;
	}

	public void setOpenApplicationAction(Action action)
	{
		_openApplicationAction = action;
	}

	public Action getOpenFileAction()
	{
		return _openFileAction;
	}

	public void setOpenFileAction(Action action)
	{
		_openFileAction = action;
	}

	public Action getPreferencesAction()
	{
		return _preferencesAction;
	}

	public void setPreferencesAction(Action action)
	{
		_preferencesAction = action;
	}

	public Action getPrintFileAction()
	{
		return _printFileAction;
	}

	public void setPrintFileAction(Action action)
	{
		_printFileAction = action;
	}

	public Action getQuitAction()
	{
		return _quitAction;
	}

	public void setQuitAction(Action action)
	{
		_quitAction = action;
	}

	/**
	 * Throws NullPointerException if no event has been received yet, because _event starts null;
	 * isHandled and setHandled behave the same way.
	 */
	public String getFilename()
	{
		return _event.getFilename();
	}

	public boolean isHandled()
	{
		return _event.isHandled();
	}

	public void setHandled(boolean value)
	{
		_event.setHandled(value);
	}

	private Application _application = null;
	/**
	 * Holds only the most recent event from any handler; each new event overwrites it, so it is
	 * not kept per action.
	 */
	private ApplicationEvent _event = null;

	private Action _aboutAction = null;
	private Action _openApplicationAction = null;
	private Action _openFileAction = null;
	private Action _preferencesAction = null;
	private Action _printFileAction = null;
	private Action _quitAction = null;
}
