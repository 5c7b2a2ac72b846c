package com.sybase.asa.logon;

public class ReflectionProxyException extends Exception
{
	ReflectionProxyException(Throwable ex)
	{
		super(ex);
	}

	ReflectionProxyException(String s, Throwable ex)
	{
		super(s,ex);
	}

	/**
	 * The message of the cause, or of this exception when there is none.
	 */
	public String getDetails()
	{
		Throwable cause = getCause();
		return cause != null ? cause.toString() : toString();
	}
}
