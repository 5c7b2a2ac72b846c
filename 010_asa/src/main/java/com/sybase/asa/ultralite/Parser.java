package com.sybase.asa.ultralite;

import java.io.IOException;
import java.io.Reader;
import java.io.StreamTokenizer;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.util.Hashtable;
import java.util.Vector;

/** Parser.java

        An instance of the Parser reads a persisted object hierarchy
        from a token stream.

        Objects are written as "(" type params ")" and are created through
        the default constructor, then initialized by calling their "init"
        method with the parameters read (plus the optional environment argument).
        Arrays are written as "[" type size elements "]".  Primitive values are
        written as a number followed by a type letter, strings are quoted, and
        "#" n refers back to the n-th object created so far.

        Reflection errors are reported as a SyntaxException.
*/
public class Parser {

	/** ObjClass pairs a value read by the parser with its type. */
	public static class ObjClass {
		public Object obj; /**< object value; primitive values are wrapped */
		public Class cls; /**< value's Class; primitive classes for primitive values */

		public ObjClass() {
		}

		public ObjClass(Object obj, Class cls) {
			this.obj = obj;
			this.cls = cls;
		}

	} // ObjClass

	/** Base of the objects a plan is read into: they take their parameters, followed
	 *  by the environment argument, as one array through parseInit instead of init. */
	public static abstract class ParsedObject {
		public abstract void parseInit(Object[] args);
	} // ParsedObject

	/** Throw a SyntaxException if the current token is not of the expected type.
	 *
	        expDesc describes what was expected.
	*/
	protected void verifyType(int expected, String expDesc) throws SyntaxException {
		// At end of input the message reports a premature end instead of a wrong token.
		if (_tokenStream.ttype != expected) {
			throw new SyntaxException(
					((_tokenStream.ttype == StreamTokenizer.TT_EOF) ? "Premature end-of-file" : "Incorrect token"),
					_tokenStream, expDesc, null);
		} // if wrong type
	} // method: verifyType

	/** Caching method to read explicit, known types.
	 *
	        Uses the current token as the type name.
	        Names not found with the package prefix are looked up in java.lang.
	*/
	protected Class readClass() throws SyntaxException {
		Class result;
		String tName;

		verifyType(StreamTokenizer.TT_WORD, "a type specifier");

		tName = _tokenStream.sval;
		// The cache is static, so every Parser shares it. It is preloaded with the primitive names
		// and String.
		result = (Class) _packageClassMap.get(tName); // may not be cached yet
		if (result == null) {
			if (_classNameMap != null) {
				String mappedName = (String) _classNameMap.get(tName);
				if (mappedName != null) {
					tName = mappedName;
				}
			} // if class mapping designated

			String fullName = _packageName + tName;
			try {
				result = Class.forName(fullName);
			} catch (ClassNotFoundException cfe) {
				// For example, "Integer" resolves to java.lang.Integer when no class of that name
				// exists under the prefix.
				try {
					// consider standard Java classes if name not found
					result = Class.forName("java.lang." + tName);
				} catch (ClassNotFoundException java_error) {
					// consider error if standard not found also
					throw new SyntaxException("System could not find class '" + _packageName + tName + "'",
							_tokenStream, null, cfe);
				}
			} // try/catch

			// cache resolved class
			_packageClassMap.put(tName, result);
		} // if unknown class name

		return result;
	} // method:readClass

	/**
	 * For example, ("Could not create object", null, the class a.B, "<CONSTRUCTOR>") gives "Could
	 * not create object <CONSTRUCTOR> of class 'class a.B'".
	 */
	protected String makeReflectErrmsg(String errmsg, Object patient, Class pclass, String when) {
		String r = errmsg;

		r += " " + when + (patient == null ? "" : (" for object '" + patient + "'"));
		r += " of class '" + pclass + "'";

		return r;
	} // method: makeReflectErrmsg

	/** Read an object and create it.
	 *
	        Assumes "(" has been read.

	        Strategy:
	         -------------
	        read class (and, after '@', a second class to instantiate)
	        create the object with its default constructor
	        push it on the _history list
	        read parameters until ")"
	        call the object's init method with the parameters
	         (and the environment argument, if any)
	*/

	protected ObjClass readObject() throws IOException, SyntaxException {
		ObjClass result = new ObjClass();
		Class env_classes[] = new Class[] { _envClass };
		Object env_objs[] = new Object[] { _envArg };
		Vector fooObjects, fooTypes;
		Class classForPseudoType;

		fooObjects = new Vector(10, 5);
		fooTypes = new Vector(10, 5);

		// read class, and pseudo class if needed
		_tokenStream.nextToken();
		// In the form "( @ A B ... )" the value is typed as A, and an enclosing init signature
		// must declare A. The instance itself is built from B, and B's init is called.
		if (_tokenStream.ttype == C_PSEUDO) {
			_tokenStream.nextToken();
			result.cls = readClass();
			_tokenStream.nextToken();
			classForPseudoType = readClass();
		} else {
			result.cls = readClass();
			classForPseudoType = result.cls;
		}

		String failwhat = "Could not create object";
		String failtype = "constructor";
		String when = "<CONSTRUCTOR>";
		try {
			// use default constructor
			result.obj = classForPseudoType.newInstance();
			// The object goes into _history before its parameters are read, so a "#" reference
			// among its own parameters can point back to it. This is what allows cyclic
			// structures.
			_history.addElement(result); // must add before param obtained

			// read() returns null at the first token that starts no value, and that token must be
			// ")".
			ObjClass param = read();
			while (param != null) {
				fooObjects.addElement(param.obj);
				fooTypes.addElement(param.cls);
				param = read();
			}
			verifyType(O_ROUND_END, "')'");

			// pass environment to client objects
			if (_envClass != null) {
				fooObjects.addElement(_envArg);
				fooTypes.addElement(_envClass);
			}
			Object[] initArgs = new Object[fooObjects.size()];
			fooObjects.copyInto(initArgs);

			Class[] initTypes = new Class[fooTypes.size()];
			fooTypes.copyInto(initTypes);

			// From here, failures are reported against init rather than the constructor.
			failwhat = "Could not initialize object";
			failtype = "method";
			when = "'init'";
			if (result.obj instanceof ParsedObject) {
				try {
					((ParsedObject) result.obj).parseInit(initArgs);
				} catch (RuntimeException initProblem) {
					throw new InvocationTargetException(initProblem);
				}
				return result;
			}
			// getMethod finds only public methods and matches parameter types exactly. A "5i"
			// argument needs an int parameter, not Integer, and a NULL argument matches the class
			// written after NULL.
			classForPseudoType.getMethod("init", initTypes).invoke(result.obj, initArgs);
		} catch (InstantiationException istantlyError) {
			throw new SyntaxException(makeReflectErrmsg(failwhat, null, classForPseudoType, when), _tokenStream, null,
					istantlyError);
		} catch (NoSuchMethodException methodMissing) {
			throw new SyntaxException(makeReflectErrmsg(failwhat + " - no such " + failtype + " with suitable signature:",
							result.obj, classForPseudoType, when), _tokenStream, null, methodMissing);
		} catch (SecurityException securityProblem) {
			throw new SyntaxException(makeReflectErrmsg(failwhat + " - security violation when calling", result.obj,
							classForPseudoType, when), _tokenStream, null, securityProblem);
		} catch (IllegalAccessException accessProblem) {
			throw new SyntaxException(makeReflectErrmsg(failwhat + " - inaccessible " + failtype + ":", result.obj,
							classForPseudoType, when), _tokenStream, null, accessProblem);
		} catch (IllegalArgumentException illegalProblem) {
			throw new SyntaxException(makeReflectErrmsg(failwhat + " - illegal argument when calling", result.obj,
							classForPseudoType, when), _tokenStream, null, illegalProblem);
		} catch (InvocationTargetException invokeProblem) {
			throw new SyntaxException(makeReflectErrmsg(failwhat + " - exception thrown by called " + failtype + ":",
							result.obj, classForPseudoType, when), _tokenStream, null, invokeProblem);
		}

		return result;
	} // method:readObject

	/** Make a new array, fill its elements, return as a result.
	 *
	        Assumes "[" has been read; reads the element type, the size,
	        the elements and the final "]".
	*/
	protected ObjClass readArray() throws IOException, SyntaxException {
		ObjClass result = new ObjClass();
		ObjClass patient = null;
		try {
			_tokenStream.nextToken();
			result.cls = readClass();

			_tokenStream.nextToken();
			verifyType(StreamTokenizer.TT_NUMBER, "an array size specifier");

			// The size is truncated to int, so 2.7 gives 2. A negative size is reported by the
			// catch below.
			result.obj = Array.newInstance(result.cls, (int) _tokenStream.nval);

			// from now on the type is the array type
			result.cls = result.obj.getClass();
			int fill = 0;
			while (true) { // read elements until ']'
				patient = read();
				// The "]" check has to come before the null check, because read() returns null on
				// "]" as well as on any other token that starts no value.
				if (_tokenStream.ttype == O_SQUARE_END) {
					break;
				}
				if (patient == null) {
					throw new SyntaxException("Incorrect token", _tokenStream, "an array element");
				}
				// More elements than the declared size end in the out-of-bounds error below. Fewer
				// elements leave the remaining slots at their default values. Array.set unwraps
				// primitive wrappers, and a type mismatch raises IllegalArgumentException.
				Array.set(result.obj, fill++, patient.obj);
			} // while => when hit ']'
		} catch (NegativeArraySizeException negErr) {
			throw new SyntaxException("Negative array size", _tokenStream, null, negErr);
		} catch (ArrayIndexOutOfBoundsException arrErr) { // out of range
			throw new SyntaxException("Array index out of bounds", _tokenStream, null, arrErr);
		} catch (IllegalArgumentException argErr) {
			throw new SyntaxException(
					"Invalid array element of type '" + patient.cls + "' for array of type '" + result.cls + "'",
					_tokenStream, null, argErr);
		}

		return result;
	} // method:readArray

	/** Create an instance with an input stream.

	        @param reader the Reader to parse.
	        @param pack_prefix a prefix for directly naming persisted classes.
	        @param classMap a mapping of persisted class names to actual class names.
	        @param envArg an argument passed last to the init method of every created object.
	        @param envClass the Class of envArg; null if there is no environment argument.
	*/
	public Parser(Reader reader, String pack_prefix, Hashtable classMap, Object envArg, Class envClass) {
		if (reader == null) {
			throw new NullPointerException("Must provide a Reader object to Parser");
		}
		_tokenStream = new StreamTokenizer(reader);
		// A non-null prefix gets a trailing dot. With null, type names are used as written.
		_packageName = (pack_prefix == null ? "" : pack_prefix + ".");
		_classNameMap = classMap;
		_envArg = envArg;
		_envClass = envClass;

		_tokenStream.parseNumbers();
		_tokenStream.slashStarComments(true);
		_tokenStream.quoteChar('\"');
		// Making '.' and '_' word characters keeps dotted class names such as a.b.C as one word
		// token.
		_tokenStream.wordChars('.', '.');
		_tokenStream.wordChars('_', '_');

		_history = new Vector(50, 20);
	} // constructor

	/** Create an instance whose environment argument is typed by its own class. */
	public Parser(Reader reader, String pack_prefix, Hashtable classMap, Object envArg) {
		this(reader, pack_prefix, classMap, envArg, envArg == null ? null : envArg.getClass());
	} // constructor

	/** Read the next value.
	 *
	         returns an ObjClass, or null if the token does not start a value
	*/
	public ObjClass read() throws IOException, SyntaxException {
		ObjClass result = null; // remains null for no match
		switch (_tokenStream.nextToken()) {
		case StreamTokenizer.TT_WORD: {
			String word = _tokenStream.sval;
			// "NULL" must be followed by a type, so a null value still carries a class for
			// matching init.
			if (word.equals("NULL")) { // return "null" marker
				_tokenStream.nextToken();
				return new ObjClass(null, readClass());
			} else if (word.equals("true") || word.equals("false")) { // add booleans
				return new ObjClass(new Boolean(word), Boolean.TYPE);
			} else if (word.equals("D")) { // add a string quoted double
				_tokenStream.nextToken();
				verifyType('\"', "quoted double constant");
				return new ObjClass(new Double(_tokenStream.sval), Double.TYPE);
			} else if (word.equals("L")) { // add a string quoted long long
				_tokenStream.nextToken();
				verifyType('\"', "quoted int64 constant");
				return new ObjClass(new Long(_tokenStream.sval), Long.TYPE);
			}
			break;
		} // string case
		// StreamTokenizer yields numbers as doubles, so "12b" arrives as 12.0 followed by the word
		// "b". A long above 2^53, such as 9007199254740993, cannot be exact here and needs the
		// quoted L form.
		case StreamTokenizer.TT_NUMBER: { // number followed by a type letter
			double val = _tokenStream.nval;
			_tokenStream.nextToken();
			verifyType(StreamTokenizer.TT_WORD, "a type specifier");
			// keep value according to type construcor
			char typ = _tokenStream.sval.charAt(0);
			// Only the first character of the type word counts. A letter not listed leaves result
			// null, so the caller treats the number like a token that starts no value.
			switch (typ) {
			case b_PRIM_TYPE_BYTE:
				// Narrowing from double goes through int, so 300b gives 44 and 65c gives 'A'.
				result = new ObjClass(new Byte((byte) val), Byte.TYPE);
				break;
			case s_PRIM_TYPE_SHORT:
				result = new ObjClass(new Short((short) val), Short.TYPE);
				break;
			case i_PRIM_TYPE_INT:
				result = new ObjClass(new Integer((int) val), Integer.TYPE);
				break;
			case f_PRIM_TYPE_REAL:
				result = new ObjClass(new Float((float) val), Float.TYPE);
				break;
			case d_PRIM_TYPE_DOUBLE:
				result = new ObjClass(new Double(val), Double.TYPE);
				break;
			case c_PRIM_TYPE_CHAR:
				result = new ObjClass(new Character((char) val), Character.TYPE);
				break;
			} // switch
			break;
		} // number case
		case '\"': { // easy to handle
			String val;
			Class theclass;
			val = _tokenStream.sval;
			// The static block has already set PP_String, so the cached class is reused here.
			if (PP_String == null) {
				theclass = classForName("java.lang.String");
				PP_String = theclass;
			} else {
				theclass = PP_String;
			}
			return new ObjClass(val, theclass);
		} // string case (literal)
		case O_ROUND_START: {
			return readObject();
		} // object case (recursive)
		case O_SQUARE_START: {
			result = readArray();
			break;
		} // array case
		// "# n" is a zero-based index into _history in creation order. Only objects built by "("
		// are numbered, not arrays, strings or primitives. The stored ObjClass is returned as is,
		// so the reference keeps its declared type.
		case C_HOP: { // reference to a previously read object
			int refnum;
			_tokenStream.nextToken();
			verifyType(StreamTokenizer.TT_NUMBER, "a numeric reference to a previously read object");
			refnum = (int) _tokenStream.nval;
			try {
				result = ((ObjClass) _history.elementAt(refnum));
			} catch (ArrayIndexOutOfBoundsException refErr) {
				throw new SyntaxException("Object reference out of bounds", _tokenStream, null, refErr);
			}
			break;
		} // reference case
		} // case

		return result;
	} // read

	/** Show the rest of the tokens to the end of the current line. */
	public void dumpCurrentLine() {
		int line = _tokenStream.lineno();

		System.out.println("parse context: ");
		try {
			// The tokens shown are consumed. The first token of the next line is printed before
			// the loop stops.
			while (_tokenStream.nextToken() != StreamTokenizer.TT_EOF) {
				System.out.println(_tokenStream.toString());
				if (_tokenStream.lineno() != line) {
					break;
				}
			} // while not eof
		} // try block
		catch (IOException err) {
			/* ignore, can still report previous errors */
		}
	} // method: dumpCurrentLine

	/* instvars */
	private StreamTokenizer _tokenStream; /**< breaks up input into TT_WORDs and simple punctuation */
	private String _packageName; /**< optional prefix for assumed full typenames */
	private Hashtable _classNameMap; /**< maps persisted classnames to client names */
	private Object _envArg; /**< object to pass to every client object */
	private Class _envClass; /**< client environment's class type */
	/**
	 * This list is never cleared, so it holds every object built during this parser's life.
	 */
	private Vector _history; /**< objects for every construction, whether used or not */

	/* statics */
	private static Hashtable _packageClassMap;
	private static Class PP_String;
	static {
		_packageClassMap = new Hashtable(64);
		_packageClassMap.put("boolean", Boolean.TYPE);
		_packageClassMap.put("char", Character.TYPE);
		_packageClassMap.put("byte", Byte.TYPE);
		_packageClassMap.put("short", Short.TYPE);
		_packageClassMap.put("int", Integer.TYPE);
		_packageClassMap.put("float", Float.TYPE);
		_packageClassMap.put("double", Double.TYPE);
		_packageClassMap.put("String", PP_String != null ? PP_String : (PP_String = classForName("java.lang.String")));
	} // static

	private final static int C_PSEUDO = '@';
	private final static int C_HOP = '#';

	private final static int b_PRIM_TYPE_BYTE = 'b';
	private final static int s_PRIM_TYPE_SHORT = 's';
	private final static int i_PRIM_TYPE_INT = 'i';
	private final static int f_PRIM_TYPE_REAL = 'f';
	private final static int d_PRIM_TYPE_DOUBLE = 'd';
	private final static int c_PRIM_TYPE_CHAR = 'c';

	private final static int O_ROUND_START = '(';
	private final static int O_ROUND_END = ')';
	private final static int O_SQUARE_START = '[';
	private final static int O_SQUARE_END = ']';

	/**
	 * Turns the checked exception into an Error so this method can be used from the static
	 * initializer.
	 */
	private static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException cnfe) {
			String msg = cnfe.getMessage();
			throw new NoClassDefFoundError(msg);
		}
	}
} // class: Parser
