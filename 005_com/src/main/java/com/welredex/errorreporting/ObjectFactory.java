/*
 * Serves as the JAXB context and object factory for the error-report XML binding. A static
 * initializer maps the two content interfaces to their implementation class names and registers
 * the error_report element in the report namespace as the root tag for ErrorReport. Both maps are
 * handed to the base context through one shared GrammarInfo. The create methods build
 * implementation objects directly, without using the maps.
 */
package com.welredex.errorreporting;

import com.welredex.errorreporting.impl.ErrorReportImpl;
import com.welredex.errorreporting.impl.ErrorReportTypeImpl;
import com.sun.tools.xjc.runtime.DefaultJAXBContextImpl;
import com.sun.tools.xjc.runtime.GrammarInfo;
import com.sun.tools.xjc.runtime.GrammarInfoImpl;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;
import javax.xml.namespace.QName;

public class ObjectFactory extends DefaultJAXBContextImpl
{
	
	/**
	 * This map keys content interfaces to the fully qualified names of their implementation
	 * classes.
	 */
	private static java.util.HashMap defaultImplementations = new java.util.HashMap(16,0.75f);
	private static java.util.HashMap rootTagMap = new java.util.HashMap();
	
	/**
	 * Static initializers run in textual order, so this is built with the two maps before the
	 * static block below fills them.
	 */
	public static final GrammarInfo grammarInfo = new GrammarInfoImpl(
		rootTagMap,
		defaultImplementations,
		ObjectFactory.class);
	
	public static final Class version = com.welredex.errorreporting.impl.JAXBVersion.class;
	static{
		
		defaultImplementations.put(com.welredex.errorreporting.ErrorReport.class,"com.welredex.errorreporting.impl.ErrorReportImpl");
		
		defaultImplementations.put(com.welredex.errorreporting.ErrorReportType.class,"com.welredex.errorreporting.impl.ErrorReportTypeImpl");
		
		rootTagMap.put( new QName("http://www.welreDex.com/errorReporting",
		                            "error_report"), ErrorReport.class );
	}
	
	/**
	 * Every instance shares the single static grammarInfo, and so the same two maps.
	 */
	public ObjectFactory() { super(grammarInfo); }
	
	public Object newInstance( Class javaContentInterface )
		throws JAXBException
	{
		return super.newInstance(javaContentInterface);
	}
	
	public Object getProperty( String name )
		throws PropertyException
	{
		return super.getProperty(name);
	}
	
	public void setProperty( String name, Object value ) throws PropertyException {super.setProperty(name, value); }
	
	/**
	 * This constructs the implementation directly rather than looking it up in
	 * defaultImplementations.
	 */
	public ErrorReport createErrorReport() throws JAXBException { return new ErrorReportImpl(); }
	
	public ErrorReportType createErrorReportType() throws JAXBException { return new ErrorReportTypeImpl(); }
	
}
