/*
 * Wraps one target object, either supplied or built by class name through its no-argument or a
 * matching public constructor, and calls its public methods or reads its public fields by name.
 * Methods found by name are kept in a table so later calls reuse them, and reflection failures are
 * rethrown as ReflectionProxyException. The string variants return the result's toString, or null
 * for a null result.
 */
package com.sybase.asa.logon;

import java.lang.reflect.Method;
import java.util.Hashtable;

public class ReflectionProxy 
{
	protected Object _object = null;
	protected Class _class = null;
	/**
	 * Maps a method name to the first Method found for it; parameter types are not part of the
	 * key.
	 */
	protected Hashtable _hashtable = null;

	public ReflectionProxy(String className) throws ReflectionProxyException
	{
		try
		{
			_class = Class.forName(className);
			_object = _class.newInstance();
			_hashtable = new Hashtable();
		}
		catch(Exception ex)
		{
			throw new ReflectionProxyException(ex);
		}
	}
	/**
	 * obj must not be null, since getClass on it would throw NullPointerException.
	 */
	public ReflectionProxy(Object obj)
	{
		_object = obj;
		_class = _object.getClass();
		_hashtable = new Hashtable();
	}

	public ReflectionProxy(String className,Class[] argClasses,Object[] argObjects) throws ReflectionProxyException
	{
		try
		{
			_class = Class.forName(className);
			_object = _class.getConstructor(argClasses).newInstance(argObjects);
			_hashtable = new Hashtable();
		}
		catch(Exception ex)
		{
			throw new ReflectionProxyException(ex);
		}
	}

	public Object getObject()
	{
		return _object;
	}

	public Object getFieldValue(String fieldName) throws ReflectionProxyException
	{
		try
		{
			return _class.getField(fieldName).get(_object);
		}
		catch(Exception ex)
		{
			throw new ReflectionProxyException(ex);
		}
	}

	//Find and Cache it!
	public java.lang.reflect.Method findMethod(String methodName,Class[] args) throws ReflectionProxyException
	{
		Object obj = null;
		// With the name alone as key, a later call with the same name but other argument classes
		// gets the cached method, and invoking it with those arguments then fails.
		java.lang.reflect.Method method = (java.lang.reflect.Method)_hashtable.get(methodName);
		if(method==null)
		{
		try
			{
				method = _class.getMethod(methodName,args);
				_hashtable.put(methodName,method);
			}
			catch(NoSuchMethodException nsme)
			{
				// Only NoSuchMethodException is wrapped; getMethod finds public methods, inherited
				// ones included.
				throw new ReflectionProxyException(nsme);
			}
		}
		return method;
	}

	public Object invokeMethod(java.lang.reflect.Method method,Object[] args) throws ReflectionProxyException
	{
		Object obj = null;
		try
		{
			// Exceptions thrown by the target method arrive as InvocationTargetException and are
			// wrapped like any other failure.
			obj = method.invoke(_object,args);
		}
		catch(Exception ex)
		{
			throw new ReflectionProxyException(ex);
		}
		return obj;		
	}
	public String invokeStringMethod(java.lang.reflect.Method method,Object[] args) throws ReflectionProxyException
	{
		Object value = invokeMethod(method,args);
		if(value==null)
		{
			return null;
		}
		else
		{
			return value.toString();
		}
	}
	//Find and Cache it!
	public Object invokeMethod(String methodName,Class[] argClasses,Object[] argObjects) throws ReflectionProxyException
	{
		java.lang.reflect.Method method = findMethod(methodName,argClasses);
		return invokeMethod(method,argObjects);
	}

	public String invokeStringMethod(String methodName,Class[] argClasses,Object[] argObjects) throws ReflectionProxyException
	{
		Object value = invokeMethod(methodName,argClasses,argObjects);
		if(value==null)
		{
			return null;
		}
		else
		{
			return value.toString();
		}
	}
}
