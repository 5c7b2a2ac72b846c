package com.sybase.util;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.Transferable;

/**
 * Wraps clipboard contents and retries access while the clipboard throws IllegalStateException.
 */
public class ClipboardManager
{

	public Transferable contents = null;

	ClipboardManager(Transferable transferable)
	{
		contents = transferable;
	}

	/**
	 * Sometimes getContents() fails throwing IllegalStateException but you can call
	 * it again to get the correct results. This method gets the contents of the clipboard,
	 * retrying up to 3 times, and returns null if every attempt failed.
	 */
	public static ClipboardManager getContents(Clipboard a_clipBoard)
	{
		ClipboardManager theClipboard = null;
		int maxAttempts = 3;
		int i = 0;
		while (i < maxAttempts)
		{
			try
			{
				return new ClipboardManager(a_clipBoard.getContents(null));
			}
			catch (java.lang.IllegalStateException stateException)
			{
				// try #i failed to access clipboard, try again.
			}

			// Wait before the next attempt.
			try
			{
				// The sleep also runs after the last failure, so three failures take about 1.5 s
				// in total.
				Thread.sleep(500, 0);
			}
			catch (InterruptedException sleepException)
			{
			}
			i++;
		}
		// Still null here, so callers get null only after all three attempts failed.
		return theClipboard;
	}

	/**
	 * Returns true on the first successful set, or false after three IllegalStateException
	 * failures.
	 */
	public static boolean setContents(Clipboard a_clipBoard, Transferable transferableText,
			ClipboardOwner theOwner)
	{
		boolean success = false;
		int maxAttempts = 3;
		int i = 0;
		while (i < maxAttempts)
		{
			try
			{
				a_clipBoard.setContents(transferableText, theOwner);
				return true;
			}
			catch (java.lang.IllegalStateException stateException)
			{
				// try #i failed to access clipboard, try again
			}

			// Wait before the next attempt.
			try
			{
				Thread.sleep(500, 0);
			}
			catch (InterruptedException sleepException)
			{
			}
			i++;
		}
		return success;
	}

}
