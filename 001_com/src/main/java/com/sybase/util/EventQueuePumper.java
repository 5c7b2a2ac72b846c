package com.sybase.util;

import java.awt.AWTEvent;
import java.awt.ActiveEvent;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.MenuComponent;
import java.awt.Toolkit;

public class EventQueuePumper
{
	public static interface Condition
	{
		public boolean keepGoing();
	}
	/*
	** Manually processes all the events on the event queue.
	**
	** This function MUST be called from the event dispatching thread.
	** There's no point in having a thread pull events off the queue
	** and stuff them back into it.  Just continue with the current
	** job.
	*/
	public static void
	pump(Condition condition)
	{
		EventQueue eq = Toolkit.getDefaultToolkit().getSystemEventQueue();
		if(EventQueue.isDispatchThread() == false)
		{
			/*
			** Bad programmer!  This isn't the event
			** despatching thread!  Don't manually poke the
			** event loop in another thread!
			*/
			return;
		}
		while(condition == null || condition.keepGoing())
		{
			AWTEvent nextEvent;
			if(eq.peekEvent() == null)
				break;
			try
			{
				nextEvent = eq.getNextEvent();
				dispatch(nextEvent);
			}
			catch(InterruptedException ie)
			{
				break;
			}
		}
	}

	/*
	** Waits for the next event on the event queue and processes it.
	** Like pump(), only for the event dispatching thread.
	*/
	public static void
	pumpOneEvent()
	{
		if(EventQueue.isDispatchThread() == false)
			return;
		try
		{
			dispatch(Toolkit.getDefaultToolkit().getSystemEventQueue().getNextEvent());
		}
		catch(InterruptedException ie)
		{
		}
	}

	private static void
	dispatch(AWTEvent nextEvent)
	{
		Object source = nextEvent.getSource();
		if(nextEvent instanceof ActiveEvent)
			((ActiveEvent)nextEvent).dispatch();
		else if (source instanceof Component)
			((Component)source).dispatchEvent(nextEvent);
		else if (source instanceof MenuComponent)
			((MenuComponent)source).dispatchEvent(nextEvent);
		else
		{
			System.err.println("Unable to dispatch event: " +
				nextEvent);
		}
	}
}
