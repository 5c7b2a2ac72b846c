/*
 * Binds the error_report element in its namespace to Java, adding element-level handling on top of
 * ErrorReportTypeImpl, which holds the content. Serialization wraps the superclass's namespace
 * URIs, attributes and body in a start and end tag for this element. Unmarshalling runs a small
 * state machine in the inner Unmarshaller: it matches the start tag, hands the application
 * attribute to the superclass's own unmarshaller, then matches the end tag and returns control to
 * the parent handler. Validation builds a document declaration from a grammar that is cached in a
 * static field after the first request.
 */
package com.welredex.errorreporting.impl;

import com.sun.tools.xjc.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.sun.tools.xjc.runtime.UnmarshallableObject;
import com.sun.tools.xjc.runtime.UnmarshallingContext;
import com.sun.tools.xjc.runtime.UnmarshallingEventHandler;
import com.sun.tools.xjc.runtime.ValidatableObject;
import com.sun.tools.xjc.runtime.XMLSerializable;
import com.sun.tools.xjc.runtime.XMLSerializer;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ErrorReportImpl
    extends com.welredex.errorreporting.impl.ErrorReportTypeImpl
    implements com.welredex.errorreporting.ErrorReport, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Holds the JAXBVersion class object, tying this binding to the version string declared there.
     */
    public final static java.lang.Class version = (com.welredex.errorreporting.impl.JAXBVersion.class);

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.welredex.errorreporting.ErrorReport.class);
    }

    /**
     * Returns the namespace that, with the local name below, identifies the bound element; the
     * serializer and unmarshaller compare against the same literal pair.
     */
    public java.lang.String ____jaxb_ri____getNamespaceURI() {
        return "http://www.welreDex.com/errorReporting";
    }

    public java.lang.String ____jaxb_ri____getLocalName() {
        return "error_report";
    }

    @Override
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new ErrorReportImpl.Unmarshaller(context);
    }

    
    /**
     * The calls follow the order XMLSerializer expects: start tag, namespace declarations closed
     * by endNamespaceDecls, attributes closed by endAttributes, then content and end tag. The
     * superclass versions are called directly because this class's own overrides write nothing.
     */
    @Override
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        
        context.startElement("http://www.welreDex.com/errorReporting", "error_report");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Writes nothing because the attributes are emitted inside serializeBody after this element's
     * start tag, so a caller serializing this object as a child does not put them on the enclosing
     * element.
     */
    @Override
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        
    }

    @Override
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        
    }

    @Override
    public java.lang.Class getPrimaryInterface() {
        return (com.welredex.errorreporting.ErrorReport.class);
    }

    private static com.sun.msv.grammar.Grammar schemaFragment;

    @Override
    public DocumentDeclaration createRawValidator() {
        // The grammar is built on the first call and kept in the static field, so later calls from
        // any instance reuse it.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * State 0 waits for the start tag, 1 has the attributes pushed and waits for application, 2
     * waits for the end tag after the child handler returns, and 3 is finished and passes every
     * later event back to the parent.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a caller resume unmarshalling at a given state instead of 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Reports the enclosing ErrorReportImpl as the object this handler fills.
         */
        public Object owner() {
            return ErrorReportImpl.this;
        }

        @Override
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            UnmarshallingEventHandler h;
            switch (state) {
                case  3:
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                case  1:
                    // An element event in state 1 with application still unconsumed means the
                    // attribute must be handled first; consuming it can change the current
                    // handler, so the event is re-sent to whichever handler is current afterwards.
                    attIdx = context.getAttribute("", "application");
                    if (attIdx>= 0) {
                        context.consumeAttribute(attIdx);
                        h = context.getCurrentHandler();
                        h.enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    break;
                case  0:
                    // Only this tag in this namespace starts the element; any other event in state
                    // 0 falls through to the base class.
                    if (("error_report" == ___local)&&("http://www.welreDex.com/errorReporting" == ___uri)) {
                        // Attributes are pushed so application can be found and consumed in state
                        // 1; leaveElement pops them in state 2, keeping the push and pop paired.
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        @Override
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            UnmarshallingEventHandler h;
            switch (state) {
                case  3:
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                case  2:
                    if (("error_report" == ___local)&&("http://www.welreDex.com/errorReporting" == ___uri)) {
                        context.popAttributes();
                        // After the end tag the handler moves to state 3, where every later event
                        // is handed back to the parent.
                        state = 3;
                        return ;
                    }
                    break;
                case  1:
                    attIdx = context.getAttribute("", "application");
                    if (attIdx>= 0) {
                        context.consumeAttribute(attIdx);
                        h = context.getCurrentHandler();
                        h.leaveElement(___uri, ___local, ___qname);
                        return ;
                    }
                    break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        @Override
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  3:
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                case  1:
                    // The application attribute, with no namespace, is delegated to a new
                    // superclass unmarshaller filling this same object; when that handler
                    // finishes, control returns here in state 2.
                    if (("application" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterAttribute(((UnmarshallingEventHandler) ((ErrorReportTypeImpl) ErrorReportImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                        return ;
                    }
                    break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        @Override
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            UnmarshallingEventHandler h;
            switch (state) {
                case  3:
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                case  1:
                    attIdx = context.getAttribute("", "application");
                    if (attIdx>= 0) {
                        context.consumeAttribute(attIdx);
                        h = context.getCurrentHandler();
                        h.leaveAttribute(___uri, ___local, ___qname);
                        return ;
                    }
                    break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        @Override
        public void handleText(String value)
            throws SAXException
        {
            try {
                UnmarshallingEventHandler h;
                int attIdx;
                switch (state) {
                    case  3:
                        revertToParentFromText(value);
                        return ;
                    // Text in state 1 is forwarded only when application is still pending;
                    // otherwise, and in states 0 and 2, it is dropped without error.
                    case  1:
                        attIdx = context.getAttribute("", "application");
                        if (attIdx>= 0) {
                            context.consumeAttribute(attIdx);
                            h = context.getCurrentHandler();
                            h.text(value);
                            return ;
                        }
                        return ;
                }
            } catch (RuntimeException e) {
                // A runtime exception raised while handling text is passed to
                // handleUnexpectedTextException instead of escaping this method.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
