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
}
