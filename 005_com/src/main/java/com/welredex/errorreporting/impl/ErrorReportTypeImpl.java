/*
 * Holds one error report as plain fields and converts it to and from the attributes of a single
 * XML element. Strings and byte arrays use null for absence, while each int field has a companion
 * has_ flag that its setter or the parser sets. On output, serializeAttributes writes twenty-two
 * attributes in a fixed alphabetical order, and all three serialize methods report any application
 * version number that was never set. On input, the inner Unmarshaller walks the same order as a
 * state machine: attribute number i, counting from 0, owns states 3i, 3i+1 and 3i+2, and the walk
 * finishes at 66. Each parsed value goes straight into the owning instance's fields, and
 * createRawValidator builds its grammar once and shares it between instances.
 */
package com.welredex.errorreporting.impl;

import com.welredex.errorreporting.ErrorReportType;
import com.sun.tools.xjc.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.sun.tools.xjc.runtime.UnmarshallableObject;
import com.sun.tools.xjc.runtime.UnmarshallingContext;
import com.sun.tools.xjc.runtime.UnmarshallingEventHandler;
import com.sun.tools.xjc.runtime.ValidatableObject;
import com.sun.tools.xjc.runtime.XMLSerializable;
import com.sun.tools.xjc.runtime.XMLSerializer;
import com.sun.msv.datatype.xsd.Base64BinaryType;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;

import org.xml.sax.SAXException;

/**
 * Implements the report interface together with the binding runtime's unmarshal, serialize and
 * validate contracts, so one object carries both the report data and the code that moves it to and
 * from XML attributes. The fields are protected and the inner Unmarshaller assigns them directly
 * instead of calling the setters. That is why every numeric eatText handler sets its own has_
 * flag: skip that and a parsed value would later be reported as missing during serialization.
 */
public class ErrorReportTypeImpl implements ErrorReportType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject{

    public final static java.lang.Class version = (com.welredex.errorreporting.impl.JAXBVersion.class);
    /**
     * Static, so every instance shares one grammar. It stays null until the first
     * createRawValidator call fills it, and later calls reuse it.
     */
    private static Grammar schemaFragment;
    /**
     * An int field cannot be null, so a separate flag records whether a value was ever supplied.
     * For the four module version fields the flag decides whether the attribute is written at all.
     * Only the setters and the unmarshaller's eatText handlers touch these flags, and both only
     * ever set them to true.
     */
    protected boolean has_ModuleVersionMinor;
    protected int _ModuleVersionMinor;
    /**
     * A null string means the value is absent. For optional attributes such as system_properties,
     * null makes serializeAttributes omit the attribute. For application, operating_system,
     * product and vendor, the value is written with no null check first.
     */
    protected java.lang.String _SystemProperties;
    protected java.lang.String _Module;
    protected java.lang.String _Locale;
    protected java.lang.String _Product;
    /**
     * The four application version flags are the only ones checked by serializeBody,
     * serializeAttributes and serializeURIs. Each of those methods reports a missing-object error
     * when one of these flags is still false.
     */
    protected boolean has_ApplicationVersionBuild;
    protected int _ApplicationVersionBuild;
    /**
     * Raw bytes. These travel as base64 text in the stats_log, mini_dump and crash_log attributes
     * and are decoded back to bytes on input.
     */
    protected byte[] _StatsLog;
    protected byte[] _MiniDump;
    protected boolean has_ApplicationVersionMajor;
    protected int _ApplicationVersionMajor;
    protected boolean has_ApplicationVersionMinor;
    protected int _ApplicationVersionMinor;
    protected boolean has_ApplicationVersionPatch;
    protected int _ApplicationVersionPatch;
    protected boolean has_ModuleVersionBuild;
    protected int _ModuleVersionBuild;
    protected java.lang.String _Application;
    protected boolean has_ModuleVersionMajor;
    protected int _ModuleVersionMajor;
    protected java.lang.String _Vendor;
    protected java.lang.String _StackTrace;
    protected boolean has_ModuleVersionPatch;
    protected int _ModuleVersionPatch;
    protected java.lang.String _Charset;
    protected java.lang.String _ErrorLog;
    protected byte[] _CrashLog;
    protected java.lang.String _OperatingSystem;
    protected java.lang.String _CustomerComment;

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return ErrorReportType.class;
    }

    /**
     * Returns 0 both when the value was never set and when it was set to 0. Only
     * has_ModuleVersionMinor tells the two cases apart, and that flag decides whether
     * module_version_minor is serialized.
     */
    public int getModuleVersionMinor() {
        return _ModuleVersionMinor;
    }

    /**
     * Setting the flag here makes serializeAttributes emit module_version_minor from now on, even
     * for 0. Nothing in this class resets the flag, so the attribute cannot be withdrawn once a
     * value has been set.
     */
    public void setModuleVersionMinor(int value) {
        _ModuleVersionMinor = value;
        has_ModuleVersionMinor = true;
    }

    public java.lang.String getSystemProperties() {
        return _SystemProperties;
    }

    public void setSystemProperties(java.lang.String value) {
        _SystemProperties = value;
    }

    public java.lang.String getModule() {
        return _Module;
    }

    public void setModule(java.lang.String value) {
        _Module = value;
    }

    public java.lang.String getLocale() {
        return _Locale;
    }

    public void setLocale(java.lang.String value) {
        _Locale = value;
    }

    public java.lang.String getProduct() {
        return _Product;
    }

    public void setProduct(java.lang.String value) {
        _Product = value;
    }

    public int getApplicationVersionBuild() {
        return _ApplicationVersionBuild;
    }

    /**
     * Marks the build number as supplied. Without this call, every serialize method reports
     * ApplicationVersionBuild as missing.
     */
    public void setApplicationVersionBuild(int value) {
        _ApplicationVersionBuild = value;
        has_ApplicationVersionBuild = true;
    }

    public byte[] getStatsLog() {
        return _StatsLog;
    }

    /**
     * Stores the caller's array reference as is; the cast changes nothing. Later changes the
     * caller makes to the array's contents therefore show up in the base64 text written out.
     */
    public void setStatsLog(byte[] value) {
        _StatsLog = ((byte[]) value);
    }

    public byte[] getMiniDump() {
        return _MiniDump;
    }

    /**
     * Keeps the given array by reference. A null value makes serializeAttributes leave out
     * mini_dump.
     */
    public void setMiniDump(byte[] value) {
        _MiniDump = ((byte[]) value);
    }

    public int getApplicationVersionMajor() {
        return _ApplicationVersionMajor;
    }

    /**
     * Marks the major version as supplied. The version checks in the three serialize methods
     * depend on this flag, not on the value, so setting 0 still counts as present.
     */
    public void setApplicationVersionMajor(int value) {
        _ApplicationVersionMajor = value;
        has_ApplicationVersionMajor = true;
    }

    public int getApplicationVersionMinor() {
        return _ApplicationVersionMinor;
    }

    public void setApplicationVersionMinor(int value) {
        _ApplicationVersionMinor = value;
        has_ApplicationVersionMinor = true;
    }

    public int getApplicationVersionPatch() {
        return _ApplicationVersionPatch;
    }

    public void setApplicationVersionPatch(int value) {
        _ApplicationVersionPatch = value;
        has_ApplicationVersionPatch = true;
    }

    public int getModuleVersionBuild() {
        return _ModuleVersionBuild;
    }

    public void setModuleVersionBuild(int value) {
        _ModuleVersionBuild = value;
        has_ModuleVersionBuild = true;
    }

    public java.lang.String getApplication() {
        return _Application;
    }

    public void setApplication(java.lang.String value) {
        _Application = value;
    }

    public int getModuleVersionMajor() {
        return _ModuleVersionMajor;
    }

    public void setModuleVersionMajor(int value) {
        _ModuleVersionMajor = value;
        has_ModuleVersionMajor = true;
    }

    public java.lang.String getVendor() {
        return _Vendor;
    }

    public void setVendor(java.lang.String value) {
        _Vendor = value;
    }

    public java.lang.String getStackTrace() {
        return _StackTrace;
    }

    public void setStackTrace(java.lang.String value) {
        _StackTrace = value;
    }

    public int getModuleVersionPatch() {
        return _ModuleVersionPatch;
    }

    public void setModuleVersionPatch(int value) {
        _ModuleVersionPatch = value;
        has_ModuleVersionPatch = true;
    }

    public java.lang.String getCharset() {
        return _Charset;
    }

    public void setCharset(java.lang.String value) {
        _Charset = value;
    }

    public java.lang.String getErrorLog() {
        return _ErrorLog;
    }

    public void setErrorLog(java.lang.String value) {
        _ErrorLog = value;
    }

    public byte[] getCrashLog() {
        return _CrashLog;
    }

    /**
     * Keeps the given array by reference. A null value makes serializeAttributes leave out
     * crash_log.
     */
    public void setCrashLog(byte[] value) {
        _CrashLog = ((byte[]) value);
    }

    public java.lang.String getOperatingSystem() {
        return _OperatingSystem;
    }

    public void setOperatingSystem(java.lang.String value) {
        _OperatingSystem = value;
    }

    public java.lang.String getCustomerComment() {
        return _CustomerComment;
    }

    public void setCustomerComment(java.lang.String value) {
        _CustomerComment = value;
    }

    /**
     * Returns a fresh handler bound to this instance through the inner class's implicit outer
     * reference. Every value the handler parses lands in this object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    /**
     * Writes no element content of its own. It only repeats the four application version presence
     * checks, reporting each unset one through the context's reportError.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // The checks run in the order build, major, minor, patch. If none of the four is set, four
        // separate errors are reported here.
        if (!has_ApplicationVersionBuild) {
            context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "ApplicationVersionBuild"));
        }
        if (!has_ApplicationVersionMajor) {
            context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "ApplicationVersionMajor"));
        }
        if (!has_ApplicationVersionMinor) {
            context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "ApplicationVersionMinor"));
        }
        if (!has_ApplicationVersionPatch) {
            context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "ApplicationVersionPatch"));
        }
    }

    /**
     * Emits the attributes in the same alphabetical order the Unmarshaller expects. Eight of them
     * are written whatever their value: application, the four application version numbers,
     * operating_system, product and vendor. Strings and byte arrays are written only when
     * non-null, and module version numbers only when their has_ flag is set.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        // The presence checks come before any attribute is started. Whether serialization goes on
        // after a report depends on how the context's reportError handles it; if it does go on, an
        // unset version is written from the field's default, 0.
        if (!has_ApplicationVersionBuild) {
            context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "ApplicationVersionBuild"));
        }
        if (!has_ApplicationVersionMajor) {
            context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "ApplicationVersionMajor"));
        }
        if (!has_ApplicationVersionMinor) {
            context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "ApplicationVersionMinor"));
        }
        if (!has_ApplicationVersionPatch) {
            context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "ApplicationVersionPatch"));
        }
        // Each attribute follows the same pattern: startAttribute with an empty namespace URI, one
        // text call, then endAttribute. A conversion exception inside text goes to
        // handlePrintConversionException instead of leaving the attribute open.
        context.startAttribute(((java.lang.String) ""), "application");
        try {
            context.text(_Application, "Application");
        } catch (java.lang.Exception e) {
            com.sun.tools.xjc.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        context.startAttribute(((java.lang.String) ""), "application_version_build");
        try {
            // printInt turns the int into its decimal lexical form, so 42 is written as "42" and
            // -1 as "-1".
            context.text(javax.xml.bind.DatatypeConverter.printInt(_ApplicationVersionBuild), "ApplicationVersionBuild");
        } catch (java.lang.Exception e) {
            com.sun.tools.xjc.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        context.startAttribute(((java.lang.String) ""), "application_version_major");
        try {
            context.text(javax.xml.bind.DatatypeConverter.printInt(_ApplicationVersionMajor), "ApplicationVersionMajor");
        } catch (java.lang.Exception e) {
            com.sun.tools.xjc.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        context.startAttribute(((java.lang.String) ""), "application_version_minor");
        try {
            context.text(javax.xml.bind.DatatypeConverter.printInt(_ApplicationVersionMinor), "ApplicationVersionMinor");
        } catch (java.lang.Exception e) {
            com.sun.tools.xjc.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        context.startAttribute(((java.lang.String) ""), "application_version_patch");
        try {
            context.text(javax.xml.bind.DatatypeConverter.printInt(_ApplicationVersionPatch), "ApplicationVersionPatch");
        } catch (java.lang.Exception e) {
            com.sun.tools.xjc.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        // The first optional attribute. Leaving _Charset null drops charset from the output, and
        // on input the Unmarshaller then skips from state 15 straight to 18.
        if (_Charset!= null) {
            context.startAttribute(((java.lang.String) ""), "charset");
            try {
                context.text(_Charset, "Charset");
            } catch (java.lang.Exception e) {
                com.sun.tools.xjc.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_CrashLog!= null) {
            context.startAttribute(((java.lang.String) ""), "crash_log");
            try {
                // Base64BinaryType.save encodes the bytes as base64 text. For example, the three
                // bytes 1, 2, 3 become "AQID", and eatText2 reverses this on input.
                context.text((Base64BinaryType.save(((byte[]) _CrashLog))), "CrashLog");
            } catch (java.lang.Exception e) {
                com.sun.tools.xjc.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_CustomerComment!= null) {
            context.startAttribute(((java.lang.String) ""), "customer_comment");
            try {
                context.text(_CustomerComment, "CustomerComment");
            } catch (java.lang.Exception e) {
                com.sun.tools.xjc.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_ErrorLog!= null) {
            context.startAttribute(((java.lang.String) ""), "error_log");
            try {
                context.text(_ErrorLog, "ErrorLog");
            } catch (java.lang.Exception e) {
                com.sun.tools.xjc.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Locale!= null) {
            context.startAttribute(((java.lang.String) ""), "locale");
            try {
                context.text(_Locale, "Locale");
            } catch (java.lang.Exception e) {
                com.sun.tools.xjc.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_MiniDump!= null) {
            context.startAttribute(((java.lang.String) ""), "mini_dump");
            try {
                context.text((Base64BinaryType.save(((byte[]) _MiniDump))), "MiniDump");
            } catch (java.lang.Exception e) {
                com.sun.tools.xjc.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Module!= null) {
            context.startAttribute(((java.lang.String) ""), "module");
            try {
                context.text(_Module, "Module");
            } catch (java.lang.Exception e) {
                com.sun.tools.xjc.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // The presence check uses the flag, not the value. A module build number that was never
        // set is omitted, while one set to 0 is written as "0".
        if (has_ModuleVersionBuild) {
            context.startAttribute(((java.lang.String) ""), "module_version_build");
            try {
                context.text(javax.xml.bind.DatatypeConverter.printInt(_ModuleVersionBuild), "ModuleVersionBuild");
            } catch (java.lang.Exception e) {
                com.sun.tools.xjc.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (has_ModuleVersionMajor) {
            context.startAttribute(((java.lang.String) ""), "module_version_major");
            try {
                context.text(javax.xml.bind.DatatypeConverter.printInt(_ModuleVersionMajor), "ModuleVersionMajor");
            } catch (java.lang.Exception e) {
                com.sun.tools.xjc.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (has_ModuleVersionMinor) {
            context.startAttribute(((java.lang.String) ""), "module_version_minor");
            try {
                context.text(javax.xml.bind.DatatypeConverter.printInt(_ModuleVersionMinor), "ModuleVersionMinor");
            } catch (java.lang.Exception e) {
                com.sun.tools.xjc.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (has_ModuleVersionPatch) {
            context.startAttribute(((java.lang.String) ""), "module_version_patch");
            try {
                context.text(javax.xml.bind.DatatypeConverter.printInt(_ModuleVersionPatch), "ModuleVersionPatch");
            } catch (java.lang.Exception e) {
                com.sun.tools.xjc.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // operating_system and product are written with no presence check, matching the
        // Unmarshaller, which stops the sequence at states 48 and 51 rather than skipping when
        // they are missing.
        context.startAttribute(((java.lang.String) ""), "operating_system");
        try {
            context.text(_OperatingSystem, "OperatingSystem");
        } catch (java.lang.Exception e) {
            com.sun.tools.xjc.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        context.startAttribute(((java.lang.String) ""), "product");
        try {
            context.text(_Product, "Product");
        } catch (java.lang.Exception e) {
            com.sun.tools.xjc.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        if (_StackTrace!= null) {
            context.startAttribute(((java.lang.String) ""), "stack_trace");
            try {
                context.text(_StackTrace, "StackTrace");
            } catch (java.lang.Exception e) {
                com.sun.tools.xjc.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_StatsLog!= null) {
            context.startAttribute(((java.lang.String) ""), "stats_log");
            try {
                context.text((Base64BinaryType.save(((byte[]) _StatsLog))), "StatsLog");
            } catch (java.lang.Exception e) {
                com.sun.tools.xjc.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_SystemProperties!= null) {
            context.startAttribute(((java.lang.String) ""), "system_properties");
            try {
                context.text(_SystemProperties, "SystemProperties");
            } catch (java.lang.Exception e) {
                com.sun.tools.xjc.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // vendor is the last attribute and is written unconditionally. On input, consuming it
        // moves the Unmarshaller to state 66, where control returns to the parent handler.
        context.startAttribute(((java.lang.String) ""), "vendor");
        try {
            context.text(_Vendor, "Vendor");
        } catch (java.lang.Exception e) {
            com.sun.tools.xjc.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
    }

    /**
     * Declares no namespace URIs, because every attribute is written with an empty namespace URI.
     * Like serializeBody, it only repeats the four application version presence checks, so a
     * report missing one version can produce that error once from each serialize method that is
     * called.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        if (!has_ApplicationVersionBuild) {
            context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "ApplicationVersionBuild"));
        }
        if (!has_ApplicationVersionMajor) {
            context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "ApplicationVersionMajor"));
        }
        if (!has_ApplicationVersionMinor) {
            context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "ApplicationVersionMinor"));
        }
        if (!has_ApplicationVersionPatch) {
            context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "ApplicationVersionPatch"));
        }
    }

    /**
     * Returns the public interface this implementation stands for. The runtime uses it to map this
     * object back to its schema type.
     */
    public java.lang.Class getPrimaryInterface() {
        return ErrorReportType.class;
    }

    /**
     * Builds the static grammar on the first call and keeps it; later calls skip the
     * deserialization. Each call still returns a new REDocumentDeclaration wrapped around the
     * shared grammar, so validators are not shared between callers.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = ((com.sun.msv.grammar.Grammar) com.sun.xml.bind.validator.SchemaDeserializer.deserialize(""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    // Reads the attributes in schema order; optional attributes are skipped when absent.
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * Hands the context and a fixed state-table string to the superclass. The public
         * constructor leaves state at the superclass's starting value, and createUnmarshaller uses
         * this one.
         */
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------------------------------------------------------------------");
        }

        /**
         * Lets a caller start the walk at a later state, for example 15 to begin at charset with
         * the first five attributes already handled. The chained call to this(context) runs first,
         * so the assignment here overrides the superclass's starting state.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing instance. This is the object whose fields the eatText handlers
         * fill and the one handed back as the parse result.
         */
        public java.lang.Object owner() {
            return ErrorReportTypeImpl.this;
        }

        /**
         * A child element is starting, so every attribute of this element must be read now. The
         * loop drains them from the context in alphabetical order by looking each one up by name,
         * which means their order in the document does not matter here. Once vendor is consumed
         * and the state reaches 66, control reverts to the parent handler. A required attribute
         * that is missing stops the loop, and the event goes to super.enterElement.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws SAXException
        {
            int attIdx;
            // The labelled loop lets one call pass through many states: each successful match sets
            // the next state and continues, so the switch dispatches again without another parser
            // event.
            outer: while (true) {
                switch (state) {
                    case  66 :
                        // 66 is the state after all twenty-two attributes (3 × 22). The parent
                        // handler is given the same event so it can process the child element.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                    // application is required here: if it is found, eatText7 stores it and the
                    // walk moves to state 3; if it is not, the break lets the superclass handle
                    // the element event.
                    case  0 :
                        attIdx = context.getAttribute("", "application");
                        if (attIdx >= 0) {
                            eatText7(context.eatAttribute(attIdx));
                            state = 3;
                            continue outer;
                        }
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "application_version_build");
                        if (attIdx >= 0) {
                            eatText10(context.eatAttribute(attIdx));
                            state = 6;
                            continue outer;
                        }
                        break;
                    case  6 :
                        attIdx = context.getAttribute("", "application_version_major");
                        if (attIdx >= 0) {
                            eatText19(context.eatAttribute(attIdx));
                            state = 9;
                            continue outer;
                        }
                        break;
                    case  9 :
                        attIdx = context.getAttribute("", "application_version_minor");
                        if (attIdx >= 0) {
                            eatText6(context.eatAttribute(attIdx));
                            state = 12;
                            continue outer;
                        }
                        break;
                    case  12 :
                        attIdx = context.getAttribute("", "application_version_patch");
                        if (attIdx >= 0) {
                            eatText21(context.eatAttribute(attIdx));
                            state = 15;
                            continue outer;
                        }
                        break;
                    // charset is optional. Whether or not it is found, the state moves on to 18,
                    // so a missing charset costs nothing and the loop carries on with crash_log.
                    case  15 :
                        attIdx = context.getAttribute("", "charset");
                        if (attIdx >= 0) {
                            eatText1(context.eatAttribute(attIdx));
                            state = 18;
                            continue outer;
                        }
                        state = 18;
                        continue outer;
                    case  18 :
                        attIdx = context.getAttribute("", "crash_log");
                        if (attIdx >= 0) {
                            eatText2(context.eatAttribute(attIdx));
                            state = 21;
                            continue outer;
                        }
                        state = 21;
                        continue outer;
                    case  21 :
                        attIdx = context.getAttribute("", "customer_comment");
                        if (attIdx >= 0) {
                            eatText11(context.eatAttribute(attIdx));
                            state = 24;
                            continue outer;
                        }
                        state = 24;
                        continue outer;
                    case  24 :
                        attIdx = context.getAttribute("", "error_log");
                        if (attIdx >= 0) {
                            eatText9(context.eatAttribute(attIdx));
                            state = 27;
                            continue outer;
                        }
                        state = 27;
                        continue outer;
                    case  27 :
                        attIdx = context.getAttribute("", "locale");
                        if (attIdx >= 0) {
                            eatText22(context.eatAttribute(attIdx));
                            state = 30;
                            continue outer;
                        }
                        state = 30;
                        continue outer;
                    case  30 :
                        attIdx = context.getAttribute("", "mini_dump");
                        if (attIdx >= 0) {
                            eatText3(context.eatAttribute(attIdx));
                            state = 33;
                            continue outer;
                        }
                        state = 33;
                        continue outer;
                    case  33 :
                        attIdx = context.getAttribute("", "module");
                        if (attIdx >= 0) {
                            eatText18(context.eatAttribute(attIdx));
                            state = 36;
                            continue outer;
                        }
                        state = 36;
                        continue outer;
                    case  36 :
                        attIdx = context.getAttribute("", "module_version_build");
                        if (attIdx >= 0) {
                            eatText5(context.eatAttribute(attIdx));
                            state = 39;
                            continue outer;
                        }
                        state = 39;
                        continue outer;
                    case  39 :
                        attIdx = context.getAttribute("", "module_version_major");
                        if (attIdx >= 0) {
                            eatText20(context.eatAttribute(attIdx));
                            state = 42;
                            continue outer;
                        }
                        state = 42;
                        continue outer;
                    case  42 :
                        attIdx = context.getAttribute("", "module_version_minor");
                        if (attIdx >= 0) {
                            eatText15(context.eatAttribute(attIdx));
                            state = 45;
                            continue outer;
                        }
                        state = 45;
                        continue outer;
                    case  45 :
                        attIdx = context.getAttribute("", "module_version_patch");
                        if (attIdx >= 0) {
                            eatText17(context.eatAttribute(attIdx));
                            state = 48;
                            continue outer;
                        }
                        state = 48;
                        continue outer;
                    // After the optional run from charset to module_version_patch,
                    // operating_system is required again. This case, and the ones for product (51)
                    // and vendor (63), break instead of skipping when the attribute is absent.
                    case  48 :
                        attIdx = context.getAttribute("", "operating_system");
                        if (attIdx >= 0) {
                            eatText4(context.eatAttribute(attIdx));
                            state = 51;
                            continue outer;
                        }
                        break;
                    case  51 :
                        attIdx = context.getAttribute("", "product");
                        if (attIdx >= 0) {
                            eatText12(context.eatAttribute(attIdx));
                            state = 54;
                            continue outer;
                        }
                        break;
                    case  54 :
                        attIdx = context.getAttribute("", "stack_trace");
                        if (attIdx >= 0) {
                            eatText8(context.eatAttribute(attIdx));
                            state = 57;
                            continue outer;
                        }
                        state = 57;
                        continue outer;
                    case  57 :
                        attIdx = context.getAttribute("", "stats_log");
                        if (attIdx >= 0) {
                            eatText14(context.eatAttribute(attIdx));
                            state = 60;
                            continue outer;
                        }
                        state = 60;
                        continue outer;
                    case  60 :
                        attIdx = context.getAttribute("", "system_properties");
                        if (attIdx >= 0) {
                            eatText16(context.eatAttribute(attIdx));
                            state = 63;
                            continue outer;
                        }
                        state = 63;
                        continue outer;
                    // The last attribute. Finding vendor sets state 66, and the next turn of the
                    // loop reaches the revert case.
                    case  63 :
                        attIdx = context.getAttribute("", "vendor");
                        if (attIdx >= 0) {
                            eatText13(context.eatAttribute(attIdx));
                            state = 66;
                            continue outer;
                        }
                        break;
                }
                // Reached after a required attribute was not found, or when the state is an
                // in-attribute state such as 1 or 2 that has no case here.
                break;
            }
            // Gives the event to the superclass, which decides how to treat an element arriving at
            // a state that cannot accept it.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Stores the charset value as given, with no whitespace collapsing, unlike the numeric and
         * binary handlers. Reached from state 15 by lookup or from state 16 by text.
         */
        private void eatText1(java.lang.String value)
            throws SAXException
        {
            try {
                _Charset = ((java.lang.String) value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Collapses whitespace, then decodes base64 into crash_log's bytes, so " AQID " becomes
         * "AQID" and then the bytes 1, 2, 3. If decoding throws, handleParseConversionException
         * receives the error and _CrashLog keeps its earlier value.
         */
        private void eatText2(java.lang.String value)
            throws SAXException
        {
            try {
                _CrashLog = ((byte[]) Base64BinaryType.load(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value)));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same decoding as eatText2, for mini_dump: whitespace is collapsed before base64
         * decoding, and a failure leaves _MiniDump unchanged.
         */
        private void eatText3(java.lang.String value)
            throws SAXException
        {
            try {
                _MiniDump = ((byte[]) Base64BinaryType.load(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value)));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores operating_system text verbatim. It is reached from state 48 by lookup or from
         * state 49 by text.
         */
        private void eatText4(java.lang.String value)
            throws SAXException
        {
            try {
                _OperatingSystem = ((java.lang.String) value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Parses module_version_build after collapsing whitespace, so "  12 " becomes 12. The flag
         * is set only after parseInt returns, so a value that fails to parse leaves
         * has_ModuleVersionBuild as it was and the attribute is not written back out.
         */
        private void eatText5(java.lang.String value)
            throws SAXException
        {
            try {
                _ModuleVersionBuild = ((int) javax.xml.bind.DatatypeConverter.parseInt(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value)));
                has_ModuleVersionBuild = true;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Parses application_version_minor, reached at states 9 or 10. Setting the flag here keeps
         * the serialize methods from reporting ApplicationVersionMinor as missing.
         */
        private void eatText6(java.lang.String value)
            throws SAXException
        {
            try {
                _ApplicationVersionMinor = ((int) javax.xml.bind.DatatypeConverter.parseInt(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value)));
                has_ApplicationVersionMinor = true;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the application attribute verbatim. It is the first handler the walk can reach,
         * from state 0 or state 1.
         */
        private void eatText7(java.lang.String value)
            throws SAXException
        {
            try {
                _Application = ((java.lang.String) value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores stack_trace verbatim, with line breaks and spacing kept because no collapsing is
         * applied.
         */
        private void eatText8(java.lang.String value)
            throws SAXException
        {
            try {
                _StackTrace = ((java.lang.String) value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores error_log verbatim. It is reached from state 24 by lookup or from state 25 by
         * text.
         */
        private void eatText9(java.lang.String value)
            throws SAXException
        {
            try {
                _ErrorLog = ((java.lang.String) value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Parses application_version_build after collapsing whitespace and marks it present only
         * once parsing succeeds.
         */
        private void eatText10(java.lang.String value)
            throws SAXException
        {
            try {
                _ApplicationVersionBuild = ((int) javax.xml.bind.DatatypeConverter.parseInt(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value)));
                has_ApplicationVersionBuild = true;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores customer_comment verbatim, reached at states 21 or 22.
         */
        private void eatText11(java.lang.String value)
            throws SAXException
        {
            try {
                _CustomerComment = ((java.lang.String) value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores product verbatim, reached at states 51 or 52.
         */
        private void eatText12(java.lang.String value)
            throws SAXException
        {
            try {
                _Product = ((java.lang.String) value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores vendor verbatim. After this handler the walk reaches its final state, 66.
         */
        private void eatText13(java.lang.String value)
            throws SAXException
        {
            try {
                _Vendor = ((java.lang.String) value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Collapses whitespace and decodes base64 into _StatsLog. If the conversion fails, the
         * field is left untouched.
         */
        private void eatText14(java.lang.String value)
            throws SAXException
        {
            try {
                _StatsLog = ((byte[]) Base64BinaryType.load(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value)));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Parses module_version_minor. The flag set here is what makes serializeAttributes write
         * the value back out.
         */
        private void eatText15(java.lang.String value)
            throws SAXException
        {
            try {
                _ModuleVersionMinor = ((int) javax.xml.bind.DatatypeConverter.parseInt(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value)));
                has_ModuleVersionMinor = true;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores system_properties verbatim, reached at states 60 or 61.
         */
        private void eatText16(java.lang.String value)
            throws SAXException
        {
            try {
                _SystemProperties = ((java.lang.String) value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Parses module_version_patch and sets its flag only after a successful parse.
         */
        private void eatText17(java.lang.String value)
            throws SAXException
        {
            try {
                _ModuleVersionPatch = ((int) javax.xml.bind.DatatypeConverter.parseInt(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value)));
                has_ModuleVersionPatch = true;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores module verbatim, reached at states 33 or 34.
         */
        private void eatText18(java.lang.String value)
            throws SAXException
        {
            try {
                _Module = ((java.lang.String) value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Parses application_version_major, for example " 3 " becomes 3, and sets the flag so
         * ApplicationVersionMajor is no longer reported as missing.
         */
        private void eatText19(java.lang.String value)
            throws SAXException
        {
            try {
                _ApplicationVersionMajor = ((int) javax.xml.bind.DatatypeConverter.parseInt(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value)));
                has_ApplicationVersionMajor = true;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Parses module_version_major, reached at states 39 or 40.
         */
        private void eatText20(java.lang.String value)
            throws SAXException
        {
            try {
                _ModuleVersionMajor = ((int) javax.xml.bind.DatatypeConverter.parseInt(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value)));
                has_ModuleVersionMajor = true;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Parses application_version_patch, the last required version number, reached at states 12
         * or 13.
         */
        private void eatText21(java.lang.String value)
            throws SAXException
        {
            try {
                _ApplicationVersionPatch = ((int) javax.xml.bind.DatatypeConverter.parseInt(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value)));
                has_ApplicationVersionPatch = true;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores locale verbatim, reached at states 27 or 28.
         */
        private void eatText22(java.lang.String value)
            throws SAXException
        {
            try {
                _Locale = ((java.lang.String) value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Runs the same attribute drain as enterElement, so the attributes of an element with no
         * children are still read. For example, with all required attributes present, leaving the
         * element at state 0 consumes them all in one call, reaches 66 and reverts to the parent
         * handler.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            int attIdx;
            outer: while (true) {
                switch (state) {
                    // Reached either when every attribute was already consumed or when the drain
                    // below has just finished. The parent handler then receives the element's end.
                    case  66 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                    // The cases from 0 to 63 match enterElement's: required attributes stop the
                    // walk when missing, and optional ones advance the state by 3.
                    case  0 :
                        attIdx = context.getAttribute("", "application");
                        if (attIdx >= 0) {
                            eatText7(context.eatAttribute(attIdx));
                            state = 3;
                            continue outer;
                        }
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "application_version_build");
                        if (attIdx >= 0) {
                            eatText10(context.eatAttribute(attIdx));
                            state = 6;
                            continue outer;
                        }
                        break;
                    case  6 :
                        attIdx = context.getAttribute("", "application_version_major");
                        if (attIdx >= 0) {
                            eatText19(context.eatAttribute(attIdx));
                            state = 9;
                            continue outer;
                        }
                        break;
                    case  9 :
                        attIdx = context.getAttribute("", "application_version_minor");
                        if (attIdx >= 0) {
                            eatText6(context.eatAttribute(attIdx));
                            state = 12;
                            continue outer;
                        }
                        break;
                    case  12 :
                        attIdx = context.getAttribute("", "application_version_patch");
                        if (attIdx >= 0) {
                            eatText21(context.eatAttribute(attIdx));
                            state = 15;
                            continue outer;
                        }
                        break;
                    case  15 :
                        attIdx = context.getAttribute("", "charset");
                        if (attIdx >= 0) {
                            eatText1(context.eatAttribute(attIdx));
                            state = 18;
                            continue outer;
                        }
                        state = 18;
                        continue outer;
                    case  18 :
                        attIdx = context.getAttribute("", "crash_log");
                        if (attIdx >= 0) {
                            eatText2(context.eatAttribute(attIdx));
                            state = 21;
                            continue outer;
                        }
                        state = 21;
                        continue outer;
                    case  21 :
                        attIdx = context.getAttribute("", "customer_comment");
                        if (attIdx >= 0) {
                            eatText11(context.eatAttribute(attIdx));
                            state = 24;
                            continue outer;
                        }
                        state = 24;
                        continue outer;
                    case  24 :
                        attIdx = context.getAttribute("", "error_log");
                        if (attIdx >= 0) {
                            eatText9(context.eatAttribute(attIdx));
                            state = 27;
                            continue outer;
                        }
                        state = 27;
                        continue outer;
                    case  27 :
                        attIdx = context.getAttribute("", "locale");
                        if (attIdx >= 0) {
                            eatText22(context.eatAttribute(attIdx));
                            state = 30;
                            continue outer;
                        }
                        state = 30;
                        continue outer;
                    case  30 :
                        attIdx = context.getAttribute("", "mini_dump");
                        if (attIdx >= 0) {
                            eatText3(context.eatAttribute(attIdx));
                            state = 33;
                            continue outer;
                        }
                        state = 33;
                        continue outer;
                    case  33 :
                        attIdx = context.getAttribute("", "module");
                        if (attIdx >= 0) {
                            eatText18(context.eatAttribute(attIdx));
                            state = 36;
                            continue outer;
                        }
                        state = 36;
                        continue outer;
                    case  36 :
                        attIdx = context.getAttribute("", "module_version_build");
                        if (attIdx >= 0) {
                            eatText5(context.eatAttribute(attIdx));
                            state = 39;
                            continue outer;
                        }
                        state = 39;
                        continue outer;
                    case  39 :
                        attIdx = context.getAttribute("", "module_version_major");
                        if (attIdx >= 0) {
                            eatText20(context.eatAttribute(attIdx));
                            state = 42;
                            continue outer;
                        }
                        state = 42;
                        continue outer;
                    case  42 :
                        attIdx = context.getAttribute("", "module_version_minor");
                        if (attIdx >= 0) {
                            eatText15(context.eatAttribute(attIdx));
                            state = 45;
                            continue outer;
                        }
                        state = 45;
                        continue outer;
                    case  45 :
                        attIdx = context.getAttribute("", "module_version_patch");
                        if (attIdx >= 0) {
                            eatText17(context.eatAttribute(attIdx));
                            state = 48;
                            continue outer;
                        }
                        state = 48;
                        continue outer;
                    case  48 :
                        attIdx = context.getAttribute("", "operating_system");
                        if (attIdx >= 0) {
                            eatText4(context.eatAttribute(attIdx));
                            state = 51;
                            continue outer;
                        }
                        break;
                    case  51 :
                        attIdx = context.getAttribute("", "product");
                        if (attIdx >= 0) {
                            eatText12(context.eatAttribute(attIdx));
                            state = 54;
                            continue outer;
                        }
                        break;
                    case  54 :
                        attIdx = context.getAttribute("", "stack_trace");
                        if (attIdx >= 0) {
                            eatText8(context.eatAttribute(attIdx));
                            state = 57;
                            continue outer;
                        }
                        state = 57;
                        continue outer;
                    case  57 :
                        attIdx = context.getAttribute("", "stats_log");
                        if (attIdx >= 0) {
                            eatText14(context.eatAttribute(attIdx));
                            state = 60;
                            continue outer;
                        }
                        state = 60;
                        continue outer;
                    case  60 :
                        attIdx = context.getAttribute("", "system_properties");
                        if (attIdx >= 0) {
                            eatText16(context.eatAttribute(attIdx));
                            state = 63;
                            continue outer;
                        }
                        state = 63;
                        continue outer;
                    case  63 :
                        attIdx = context.getAttribute("", "vendor");
                        if (attIdx >= 0) {
                            eatText13(context.eatAttribute(attIdx));
                            state = 66;
                            continue outer;
                        }
                        break;
                }
                break;
            }
            // Reached when a required attribute is missing or the state is mid-attribute; the
            // superclass decides how to treat the end tag.
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Handles attributes delivered one by one as events instead of read from the context. A
         * name that matches at state 3i moves to state 3i+1 and waits for its text. At an optional
         * state, a name that does not match skips ahead and is tested again at the next state,
         * which lets absent optional attributes be passed over.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            outer: while (true) {
                switch (state) {
                    case  66 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                    // Only application is accepted at state 0. Any other name falls through to the
                    // superclass, because no optional skip exists before the application version
                    // numbers.
                    case  0 :
                        if (("application" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return;
                        }
                        break;
                    case  3 :
                        if (("application_version_build" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return;
                        }
                        break;
                    case  6 :
                        if (("application_version_major" == ___local)&&("" == ___uri)) {
                            state = 7;
                            return;
                        }
                        break;
                    case  9 :
                        if (("application_version_minor" == ___local)&&("" == ___uri)) {
                            state = 10;
                            return;
                        }
                        break;
                    case  12 :
                        if (("application_version_patch" == ___local)&&("" == ___uri)) {
                            state = 13;
                            return;
                        }
                        break;
                    // Starting here, a non-matching name walks forward. For example, "module"
                    // arriving at state 15 fails charset, crash_log, customer_comment, error_log,
                    // locale and mini_dump, then matches at 33 and moves to 34. The walk never
                    // goes backwards, so "charset" arriving at state 18 passes through every
                    // optional state and ends up at the superclass from state 48.
                    case  15 :
                        if (("charset" == ___local)&&("" == ___uri)) {
                            state = 16;
                            return;
                        }
                        state = 18;
                        continue outer;
                    case  18 :
                        if (("crash_log" == ___local)&&("" == ___uri)) {
                            state = 19;
                            return;
                        }
                        state = 21;
                        continue outer;
                    case  21 :
                        if (("customer_comment" == ___local)&&("" == ___uri)) {
                            state = 22;
                            return;
                        }
                        state = 24;
                        continue outer;
                    case  24 :
                        if (("error_log" == ___local)&&("" == ___uri)) {
                            state = 25;
                            return;
                        }
                        state = 27;
                        continue outer;
                    case  27 :
                        if (("locale" == ___local)&&("" == ___uri)) {
                            state = 28;
                            return;
                        }
                        state = 30;
                        continue outer;
                    case  30 :
                        if (("mini_dump" == ___local)&&("" == ___uri)) {
                            state = 31;
                            return;
                        }
                        state = 33;
                        continue outer;
                    case  33 :
                        if (("module" == ___local)&&("" == ___uri)) {
                            state = 34;
                            return;
                        }
                        state = 36;
                        continue outer;
                    case  36 :
                        if (("module_version_build" == ___local)&&("" == ___uri)) {
                            state = 37;
                            return;
                        }
                        state = 39;
                        continue outer;
                    case  39 :
                        if (("module_version_major" == ___local)&&("" == ___uri)) {
                            state = 40;
                            return;
                        }
                        state = 42;
                        continue outer;
                    case  42 :
                        if (("module_version_minor" == ___local)&&("" == ___uri)) {
                            state = 43;
                            return;
                        }
                        state = 45;
                        continue outer;
                    case  45 :
                        if (("module_version_patch" == ___local)&&("" == ___uri)) {
                            state = 46;
                            return;
                        }
                        state = 48;
                        continue outer;
                    // operating_system ends the first optional run. A different name here stops
                    // the forward skipping and goes to the superclass.
                    case  48 :
                        if (("operating_system" == ___local)&&("" == ___uri)) {
                            state = 49;
                            return;
                        }
                        break;
                    case  51 :
                        if (("product" == ___local)&&("" == ___uri)) {
                            state = 52;
                            return;
                        }
                        break;
                    case  54 :
                        if (("stack_trace" == ___local)&&("" == ___uri)) {
                            state = 55;
                            return;
                        }
                        state = 57;
                        continue outer;
                    case  57 :
                        if (("stats_log" == ___local)&&("" == ___uri)) {
                            state = 58;
                            return;
                        }
                        state = 60;
                        continue outer;
                    case  60 :
                        if (("system_properties" == ___local)&&("" == ___uri)) {
                            state = 61;
                            return;
                        }
                        state = 63;
                        continue outer;
                    case  63 :
                        if (("vendor" == ___local)&&("" == ___uri)) {
                            state = 64;
                            return;
                        }
                        break;
                }
                break;
            }
            // Reached for names that do not fit the current state, or for states with no case
            // here, such as an in-attribute state.
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Closes an attribute whose text was handled: at state 3i+2, the matching name advances to
         * 3i+3, the start of the next attribute. At states 3i, it drains any attributes the
         * context still holds, the same way enterElement does.
         */
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            int attIdx;
            outer: while (true) {
                switch (state) {
                    case  66 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                    case  0 :
                        attIdx = context.getAttribute("", "application");
                        if (attIdx >= 0) {
                            eatText7(context.eatAttribute(attIdx));
                            state = 3;
                            continue outer;
                        }
                        break;
                    // State 2 follows application's text (set by handleText at state 1). The end
                    // event must name the same attribute; any other name goes to the superclass.
                    case  2 :
                        if (("application" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return;
                        }
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "application_version_build");
                        if (attIdx >= 0) {
                            eatText10(context.eatAttribute(attIdx));
                            state = 6;
                            continue outer;
                        }
                        break;
                    case  5 :
                        if (("application_version_build" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return;
                        }
                        break;
                    case  6 :
                        attIdx = context.getAttribute("", "application_version_major");
                        if (attIdx >= 0) {
                            eatText19(context.eatAttribute(attIdx));
                            state = 9;
                            continue outer;
                        }
                        break;
                    case  8 :
                        if (("application_version_major" == ___local)&&("" == ___uri)) {
                            state = 9;
                            return;
                        }
                        break;
                    case  9 :
                        attIdx = context.getAttribute("", "application_version_minor");
                        if (attIdx >= 0) {
                            eatText6(context.eatAttribute(attIdx));
                            state = 12;
                            continue outer;
                        }
                        break;
                    case  11 :
                        if (("application_version_minor" == ___local)&&("" == ___uri)) {
                            state = 12;
                            return;
                        }
                        break;
                    case  12 :
                        attIdx = context.getAttribute("", "application_version_patch");
                        if (attIdx >= 0) {
                            eatText21(context.eatAttribute(attIdx));
                            state = 15;
                            continue outer;
                        }
                        break;
                    case  14 :
                        if (("application_version_patch" == ___local)&&("" == ___uri)) {
                            state = 15;
                            return;
                        }
                        break;
                    case  15 :
                        attIdx = context.getAttribute("", "charset");
                        if (attIdx >= 0) {
                            eatText1(context.eatAttribute(attIdx));
                            state = 18;
                            continue outer;
                        }
                        state = 18;
                        continue outer;
                    // State 17 is reached only after charset's text was read at 16. Skipping ahead
                    // on absence applies to state 15, not here.
                    case  17 :
                        if (("charset" == ___local)&&("" == ___uri)) {
                            state = 18;
                            return;
                        }
                        break;
                    case  18 :
                        attIdx = context.getAttribute("", "crash_log");
                        if (attIdx >= 0) {
                            eatText2(context.eatAttribute(attIdx));
                            state = 21;
                            continue outer;
                        }
                        state = 21;
                        continue outer;
                    case  20 :
                        if (("crash_log" == ___local)&&("" == ___uri)) {
                            state = 21;
                            return;
                        }
                        break;
                    case  21 :
                        attIdx = context.getAttribute("", "customer_comment");
                        if (attIdx >= 0) {
                            eatText11(context.eatAttribute(attIdx));
                            state = 24;
                            continue outer;
                        }
                        state = 24;
                        continue outer;
                    case  23 :
                        if (("customer_comment" == ___local)&&("" == ___uri)) {
                            state = 24;
                            return;
                        }
                        break;
                    case  24 :
                        attIdx = context.getAttribute("", "error_log");
                        if (attIdx >= 0) {
                            eatText9(context.eatAttribute(attIdx));
                            state = 27;
                            continue outer;
                        }
                        state = 27;
                        continue outer;
                    case  26 :
                        if (("error_log" == ___local)&&("" == ___uri)) {
                            state = 27;
                            return;
                        }
                        break;
                    case  27 :
                        attIdx = context.getAttribute("", "locale");
                        if (attIdx >= 0) {
                            eatText22(context.eatAttribute(attIdx));
                            state = 30;
                            continue outer;
                        }
                        state = 30;
                        continue outer;
                    case  29 :
                        if (("locale" == ___local)&&("" == ___uri)) {
                            state = 30;
                            return;
                        }
                        break;
                    case  30 :
                        attIdx = context.getAttribute("", "mini_dump");
                        if (attIdx >= 0) {
                            eatText3(context.eatAttribute(attIdx));
                            state = 33;
                            continue outer;
                        }
                        state = 33;
                        continue outer;
                    case  32 :
                        if (("mini_dump" == ___local)&&("" == ___uri)) {
                            state = 33;
                            return;
                        }
                        break;
                    case  33 :
                        attIdx = context.getAttribute("", "module");
                        if (attIdx >= 0) {
                            eatText18(context.eatAttribute(attIdx));
                            state = 36;
                            continue outer;
                        }
                        state = 36;
                        continue outer;
                    case  35 :
                        if (("module" == ___local)&&("" == ___uri)) {
                            state = 36;
                            return;
                        }
                        break;
                    case  36 :
                        attIdx = context.getAttribute("", "module_version_build");
                        if (attIdx >= 0) {
                            eatText5(context.eatAttribute(attIdx));
                            state = 39;
                            continue outer;
                        }
                        state = 39;
                        continue outer;
                    case  38 :
                        if (("module_version_build" == ___local)&&("" == ___uri)) {
                            state = 39;
                            return;
                        }
                        break;
                    case  39 :
                        attIdx = context.getAttribute("", "module_version_major");
                        if (attIdx >= 0) {
                            eatText20(context.eatAttribute(attIdx));
                            state = 42;
                            continue outer;
                        }
                        state = 42;
                        continue outer;
                    case  41 :
                        if (("module_version_major" == ___local)&&("" == ___uri)) {
                            state = 42;
                            return;
                        }
                        break;
                    case  42 :
                        attIdx = context.getAttribute("", "module_version_minor");
                        if (attIdx >= 0) {
                            eatText15(context.eatAttribute(attIdx));
                            state = 45;
                            continue outer;
                        }
                        state = 45;
                        continue outer;
                    case  44 :
                        if (("module_version_minor" == ___local)&&("" == ___uri)) {
                            state = 45;
                            return;
                        }
                        break;
                    case  45 :
                        attIdx = context.getAttribute("", "module_version_patch");
                        if (attIdx >= 0) {
                            eatText17(context.eatAttribute(attIdx));
                            state = 48;
                            continue outer;
                        }
                        state = 48;
                        continue outer;
                    case  47 :
                        if (("module_version_patch" == ___local)&&("" == ___uri)) {
                            state = 48;
                            return;
                        }
                        break;
                    case  48 :
                        attIdx = context.getAttribute("", "operating_system");
                        if (attIdx >= 0) {
                            eatText4(context.eatAttribute(attIdx));
                            state = 51;
                            continue outer;
                        }
                        break;
                    case  50 :
                        if (("operating_system" == ___local)&&("" == ___uri)) {
                            state = 51;
                            return;
                        }
                        break;
                    case  51 :
                        attIdx = context.getAttribute("", "product");
                        if (attIdx >= 0) {
                            eatText12(context.eatAttribute(attIdx));
                            state = 54;
                            continue outer;
                        }
                        break;
                    case  53 :
                        if (("product" == ___local)&&("" == ___uri)) {
                            state = 54;
                            return;
                        }
                        break;
                    case  54 :
                        attIdx = context.getAttribute("", "stack_trace");
                        if (attIdx >= 0) {
                            eatText8(context.eatAttribute(attIdx));
                            state = 57;
                            continue outer;
                        }
                        state = 57;
                        continue outer;
                    case  56 :
                        if (("stack_trace" == ___local)&&("" == ___uri)) {
                            state = 57;
                            return;
                        }
                        break;
                    case  57 :
                        attIdx = context.getAttribute("", "stats_log");
                        if (attIdx >= 0) {
                            eatText14(context.eatAttribute(attIdx));
                            state = 60;
                            continue outer;
                        }
                        state = 60;
                        continue outer;
                    case  59 :
                        if (("stats_log" == ___local)&&("" == ___uri)) {
                            state = 60;
                            return;
                        }
                        break;
                    case  60 :
                        attIdx = context.getAttribute("", "system_properties");
                        if (attIdx >= 0) {
                            eatText16(context.eatAttribute(attIdx));
                            state = 63;
                            continue outer;
                        }
                        state = 63;
                        continue outer;
                    case  62 :
                        if (("system_properties" == ___local)&&("" == ___uri)) {
                            state = 63;
                            return;
                        }
                        break;
                    case  63 :
                        attIdx = context.getAttribute("", "vendor");
                        if (attIdx >= 0) {
                            eatText13(context.eatAttribute(attIdx));
                            state = 66;
                            continue outer;
                        }
                        break;
                    // Closing vendor completes the walk. State 66 makes the next event revert to
                    // the parent handler.
                    case  65 :
                        if (("vendor" == ___local)&&("" == ___uri)) {
                            state = 66;
                            return;
                        }
                        break;
                }
                break;
            }
            // Reached when the closing attribute's name does not match the pending one, or a
            // required attribute is missing during the drain.
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text seen at state 3i+1 is the value of the attribute just entered: it is stored and the
         * state moves to 3i+2 to await the attribute's end. At states 3i it first drains
         * attributes from the context. Unlike the other event methods it never calls the
         * superclass. A required attribute that is missing makes it return, and states without a
         * case, such as 2, end the loop, so in both situations the text is dropped without a
         * report.
         */
        public void handleText(java.lang.String value)
            throws SAXException
        {
            try {
                int attIdx;
                outer: while (true) {
                    switch (state) {
                        // Once all attributes are consumed, text belongs to the parent handler.
                        case  66 :
                            revertToParentFromText(value);
                            return;
                        // application missing: the method returns instead of passing the text on,
                        // and the state stays at 0.
                        case  0 :
                            attIdx = context.getAttribute("", "application");
                            if (attIdx >= 0) {
                                eatText7(context.eatAttribute(attIdx));
                                state = 3;
                                continue outer;
                            }
                            return;
                        // Text after enterAttribute matched application: it is stored, and state 2
                        // waits for leaveAttribute.
                        case  1 :
                            eatText7(value);
                            state = 2;
                            return;
                        case  3 :
                            attIdx = context.getAttribute("", "application_version_build");
                            if (attIdx >= 0) {
                                eatText10(context.eatAttribute(attIdx));
                                state = 6;
                                continue outer;
                            }
                            return;
                        case  4 :
                            eatText10(value);
                            state = 5;
                            return;
                        case  6 :
                            attIdx = context.getAttribute("", "application_version_major");
                            if (attIdx >= 0) {
                                eatText19(context.eatAttribute(attIdx));
                                state = 9;
                                continue outer;
                            }
                            return;
                        case  7 :
                            eatText19(value);
                            state = 8;
                            return;
                        case  9 :
                            attIdx = context.getAttribute("", "application_version_minor");
                            if (attIdx >= 0) {
                                eatText6(context.eatAttribute(attIdx));
                                state = 12;
                                continue outer;
                            }
                            return;
                        case  10 :
                            eatText6(value);
                            state = 11;
                            return;
                        case  12 :
                            attIdx = context.getAttribute("", "application_version_patch");
                            if (attIdx >= 0) {
                                eatText21(context.eatAttribute(attIdx));
                                state = 15;
                                continue outer;
                            }
                            return;
                        case  13 :
                            eatText21(value);
                            state = 14;
                            return;
                        // charset is optional, so a failed lookup still advances to 18 and keeps
                        // draining with the same text in hand.
                        case  15 :
                            attIdx = context.getAttribute("", "charset");
                            if (attIdx >= 0) {
                                eatText1(context.eatAttribute(attIdx));
                                state = 18;
                                continue outer;
                            }
                            state = 18;
                            continue outer;
                        case  16 :
                            eatText1(value);
                            state = 17;
                            return;
                        case  18 :
                            attIdx = context.getAttribute("", "crash_log");
                            if (attIdx >= 0) {
                                eatText2(context.eatAttribute(attIdx));
                                state = 21;
                                continue outer;
                            }
                            state = 21;
                            continue outer;
                        case  19 :
                            eatText2(value);
                            state = 20;
                            return;
                        case  21 :
                            attIdx = context.getAttribute("", "customer_comment");
                            if (attIdx >= 0) {
                                eatText11(context.eatAttribute(attIdx));
                                state = 24;
                                continue outer;
                            }
                            state = 24;
                            continue outer;
                        case  22 :
                            eatText11(value);
                            state = 23;
                            return;
                        case  24 :
                            attIdx = context.getAttribute("", "error_log");
                            if (attIdx >= 0) {
                                eatText9(context.eatAttribute(attIdx));
                                state = 27;
                                continue outer;
                            }
                            state = 27;
                            continue outer;
                        case  25 :
                            eatText9(value);
                            state = 26;
                            return;
                        case  27 :
                            attIdx = context.getAttribute("", "locale");
                            if (attIdx >= 0) {
                                eatText22(context.eatAttribute(attIdx));
                                state = 30;
                                continue outer;
                            }
                            state = 30;
                            continue outer;
                        case  28 :
                            eatText22(value);
                            state = 29;
                            return;
                        case  30 :
                            attIdx = context.getAttribute("", "mini_dump");
                            if (attIdx >= 0) {
                                eatText3(context.eatAttribute(attIdx));
                                state = 33;
                                continue outer;
                            }
                            state = 33;
                            continue outer;
                        case  31 :
                            eatText3(value);
                            state = 32;
                            return;
                        case  33 :
                            attIdx = context.getAttribute("", "module");
                            if (attIdx >= 0) {
                                eatText18(context.eatAttribute(attIdx));
                                state = 36;
                                continue outer;
                            }
                            state = 36;
                            continue outer;
                        case  34 :
                            eatText18(value);
                            state = 35;
                            return;
                        case  36 :
                            attIdx = context.getAttribute("", "module_version_build");
                            if (attIdx >= 0) {
                                eatText5(context.eatAttribute(attIdx));
                                state = 39;
                                continue outer;
                            }
                            state = 39;
                            continue outer;
                        case  37 :
                            eatText5(value);
                            state = 38;
                            return;
                        case  39 :
                            attIdx = context.getAttribute("", "module_version_major");
                            if (attIdx >= 0) {
                                eatText20(context.eatAttribute(attIdx));
                                state = 42;
                                continue outer;
                            }
                            state = 42;
                            continue outer;
                        case  40 :
                            eatText20(value);
                            state = 41;
                            return;
                        case  42 :
                            attIdx = context.getAttribute("", "module_version_minor");
                            if (attIdx >= 0) {
                                eatText15(context.eatAttribute(attIdx));
                                state = 45;
                                continue outer;
                            }
                            state = 45;
                            continue outer;
                        case  43 :
                            eatText15(value);
                            state = 44;
                            return;
                        case  45 :
                            attIdx = context.getAttribute("", "module_version_patch");
                            if (attIdx >= 0) {
                                eatText17(context.eatAttribute(attIdx));
                                state = 48;
                                continue outer;
                            }
                            state = 48;
                            continue outer;
                        case  46 :
                            eatText17(value);
                            state = 47;
                            return;
                        case  48 :
                            attIdx = context.getAttribute("", "operating_system");
                            if (attIdx >= 0) {
                                eatText4(context.eatAttribute(attIdx));
                                state = 51;
                                continue outer;
                            }
                            // operating_system is required, so the drain stops here and the text
                            // is not processed further.
                            return;
                        case  49 :
                            eatText4(value);
                            state = 50;
                            return;
                        case  51 :
                            attIdx = context.getAttribute("", "product");
                            if (attIdx >= 0) {
                                eatText12(context.eatAttribute(attIdx));
                                state = 54;
                                continue outer;
                            }
                            return;
                        case  52 :
                            eatText12(value);
                            state = 53;
                            return;
                        case  54 :
                            attIdx = context.getAttribute("", "stack_trace");
                            if (attIdx >= 0) {
                                eatText8(context.eatAttribute(attIdx));
                                state = 57;
                                continue outer;
                            }
                            state = 57;
                            continue outer;
                        case  55 :
                            eatText8(value);
                            state = 56;
                            return;
                        case  57 :
                            attIdx = context.getAttribute("", "stats_log");
                            if (attIdx >= 0) {
                                eatText14(context.eatAttribute(attIdx));
                                state = 60;
                                continue outer;
                            }
                            state = 60;
                            continue outer;
                        case  58 :
                            eatText14(value);
                            state = 59;
                            return;
                        case  60 :
                            attIdx = context.getAttribute("", "system_properties");
                            if (attIdx >= 0) {
                                eatText16(context.eatAttribute(attIdx));
                                state = 63;
                                continue outer;
                            }
                            state = 63;
                            continue outer;
                        case  61 :
                            eatText16(value);
                            state = 62;
                            return;
                        case  63 :
                            attIdx = context.getAttribute("", "vendor");
                            if (attIdx >= 0) {
                                eatText13(context.eatAttribute(attIdx));
                                state = 66;
                                continue outer;
                            }
                            // vendor missing: the method returns with the state left at 63.
                            return;
                        case  64 :
                            eatText13(value);
                            state = 65;
                            return;
                    }
                    // Reached only for states with no case, including every 3i+2 state that is
                    // waiting for leaveAttribute.
                    break;
                }
            } catch (java.lang.RuntimeException e) {
                // Runtime exceptions escaping the state machine, including ones thrown by the
                // context's attribute calls, are handed to handleUnexpectedTextException together
                // with the text that triggered them. Conversion errors inside the eatText handlers
                // are caught there and never reach this point.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
