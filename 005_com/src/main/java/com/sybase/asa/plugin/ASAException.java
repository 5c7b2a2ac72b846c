package com.sybase.asa.plugin;

/**
 * An exception that provides information on an ASA plugin error.
 */
class ASAException
	extends Exception
{
	private String											_localizedMessage;

	/**
	 * Constructs an <code>ASAException</code> with <code>null</code> as its
	 * error detail message.
	 */
	ASAException()
	{
		super();
	}



	/**
	 * Constructs an <code>ASAException</code> with the specified detail
	 * message. The error message string <code>message</code> can later be retrieved
	 * by the <code>{@link java.lang.Throwable#getMessage}</code> method of
	 * class <code>Throwable</code>.
	 * 
	 * @param message
	 *            The detail message.
	 */
	ASAException(String message)
	{
		super(message);
	}



	/**
	 * Constructs a <code>ASAException</code> with a detail message and the
	 * specified cause.
	 * 
	 * @param message
	 *            the detail message.
	 * @param cause
	 *            the cause.
	 */
	ASAException(String message, Throwable cause)
	{
		super(message, cause);
		// Dereferences cause, so a null cause throws NullPointerException here.
		// getLocalizedMessage then reports the cause's toString, while getMessage still returns
		// message.
		_localizedMessage = cause.toString();
	}



	/**
	 * Constructs a <code>ASAException</code> with the specified cause.
	 * 
	 * @param cause
	 *            the cause.
	 */
	ASAException(Throwable cause)
	{
		super(cause);
		_localizedMessage = cause.toString();
	}



	/**
	 * Returns a localized description of this <code>ASAException</code>
	 * object. If a localized description cannot be found for the object, then
	 * the non-localized description is returned.
	 * 
	 * @return The localized description of the <code>ASAException</code>
	 *         object.
	 */
	public String getLocalizedMessage()
	{
		// Throwable.toString uses this method, so an exception built with a cause prints the
		// cause's text rather than its own message.
		return _localizedMessage != null ? _localizedMessage : super.getLocalizedMessage();
	}
}
