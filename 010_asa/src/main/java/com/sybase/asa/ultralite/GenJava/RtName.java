package com.sybase.asa.ultralite.GenJava;

/**
 * Name service API.
 */
public class RtName extends RtJava {
    // name service method arguments
    public static byte METHOD_ARG_STMT = (1<<6);
    public static byte METHOD_ARG_DOMR = (1<<5);
    public static byte METHOD_ARG_DOM1 = (1<<4);
    public static byte METHOD_ARG_DOM2 = (1<<3);
    public static byte METHOD_ARG_ARGR = (1<<2);
    public static byte METHOD_ARG_ARG1 = (1<<1);
    public static byte METHOD_ARG_ARG2 = (1<<0);

    // The operation to print in the case of an error
    private static String _last_operation;
    // Tables size constants for this class
    private static int _tgt_count = operation_index.length;
    private static int _p1_count  = domain_p1.length;
    private static int _p2_count  = domain_p2.length;

    /**
     * Returns the entry of method_args at index; an index outside that table throws
     * ArrayIndexOutOfBoundsException.
     */
    public static byte getMethodArgs(final int index) { 
	return method_args[index]; 
    }

    /**
     * Find operation index without providing domain/length mapping
     */
    public static int getOperationIndex(final String op, final int domain,
				     final int p1, final int p2){
	// Domain ids of 32 or more wrap, because an int shift only uses the low five bits of the
	// count.
	final int dom = 1 << domain;
	_last_operation = op;
	int i;
	for (i=0 ; i < _tgt_count ; i++) {
	    // Entries match on domain bit and case-insensitive name; the first one whose parameter
	    // masks also accept is taken.
	    if ((dom&domain_mask[i]) != 0 &&
		op.equalsIgnoreCase(operation_name[operation_index[i]])){
		// the second parameter is only checked where a first one exists
		if (i<_p1_count && ((((1<<p1)&domain_p1[i]) == 0) ||
				    (i<_p2_count && (((1<<p2)&domain_p2[i]) == 0))))
		    continue;
		break;
	    }
	}
	// Equals _tgt_count when nothing matched; callers treat any index at or past that count as
	// "not found".
	return(i);
    }

    /**
     * Find operation index without providing domain/length mapping
     */
    public static int getOperationIndex(final String op, final int domain,
					 final int length){
	int i;
	final int dom = 1 << domain;
	_last_operation = op;
	for (i=0 ; i < _tgt_count ; i++) {
	    if ((dom&domain_mask[i]) != 0 &&
		op.equalsIgnoreCase(operation_name[operation_index[i]])){
		// This overload tests the same length bit against both parameter masks.
		if (i<_p1_count && ((((1<<length)&domain_p1[i]) == 0) ||
				    (i<_p2_count && (((1<<length)&domain_p2[i]) == 0))))
		    continue;
		break;
	    }
	}
	return(i);
    }

    /**
     * Find operation index without providing domain/length mapping
     */
    public static int getOperationIndex(final String op, final int domain){
	int i;
	final int dom = 1 << domain;
	_last_operation = op;
	for (i=0 ; i < _tgt_count ; i++) {
	    if ((dom&domain_mask[i]) != 0 &&
		op.equalsIgnoreCase(operation_name[operation_index[i]])){
		// With no length given, the domain bit itself is tested against both parameter masks.
		if (i<_p1_count && ((((1<<domain)&domain_p1[i]) == 0) ||
				    (i<_p2_count && (((1<<domain)&domain_p2[i]) == 0))))
		    continue;
		break;
	    }
	}
	return(i);
    }

    /**
     * Find operation name with domain nad length mapping
     */
    public static String getOperation(final String op, final int domain,
				      final int p1, final int p2) {
	// First index the global table using the operation and the
	// domain mask to get an operation index
	int i = getOperationIndex(op, domain, p1, p2);
        
	// Now if the target call is in range then get the Java name
	String clazz;
	String meth;

	if (i >= _tgt_count) {
	    clazz = "ToDo";
	    meth = _last_operation;
	} else {
	    // The 0xff mask takes each stored index as 0 to 255.
	    clazz = (class_name[0xff&class_index[i]]);
	    meth  = (method_name[0xff&method_index[i]]);
	}
        
	// String.valueOf makes a null class name print as "null".
	StringBuffer buf = new StringBuffer(String.valueOf(clazz));
	buf.append('.');
	buf.append(meth);
	return(buf.toString());
    }

    /**
     * Find operation name with domain nad length mapping
     */
    public static String getOperation(final String op,final int domain,
				      final int length) {
	// First index the global table using the operation and the
	// domain mask to get an operation index
	final int i = getOperationIndex(op, domain, length);
        
	// Now if the target call is in range then get the Java name
	String clazz;
	String meth;

	if (i >= _tgt_count) {
	    clazz = "ToDo";
	    meth = _last_operation;
	} else {
	    clazz = (class_name[0xff&class_index[i]]);
	    meth  = (method_name[0xff&method_index[i]]);
	}
        
	StringBuffer buf = new StringBuffer(String.valueOf(clazz));
	buf.append('.');
	buf.append(meth);
	return(buf.toString());
    }

    /**
     * Find operation name without domain nad length mapping
     */
    public static String getOperation(final String op,final int domain) {
	// First index the global table using the operation and the
	// domain mask to get an operation index
	final int i = getOperationIndex(op, domain);
        
	// Now if the target call is in range then get the Java name
	String clazz;
	String meth;

	if (i >= _tgt_count) {
	    clazz = "ToDo";
	    meth = _last_operation;
	} else {
	    clazz = (class_name[0xff&class_index[i]]);
	    meth  = (method_name[0xff&method_index[i]]);
	}
        
	StringBuffer buf = new StringBuffer(String.valueOf(clazz));
	buf.append('.');
	buf.append(meth);
	return(buf.toString());
    }

    /**
     * Find operation name from the calculated index
     */
    public static String getOperationName(final int i) {
	// Now if the target call is in range then get the Java name
	String clazz;
	String meth;

	// Reuses the name from the most recent getOperationIndex call, so this must follow a lookup to
	// report the right operation.
	if (i >= _tgt_count) {
	    clazz = "ToDo";
	    meth = _last_operation;
	} else {
	    clazz = (class_name[0xff&class_index[i]]);
	    meth  = (method_name[0xff&method_index[i]]);
	}
        
	StringBuffer buf = new StringBuffer(String.valueOf(clazz));
	buf.append('.');
	buf.append(meth);
	return(buf.toString());
    }

    /**
     * Find ulValue (ex. UlInteger, UlChar),  from index
     */
    public static String getUlValue( final int i) {
	// Null for domains that have no Ul type; an id past the table's end throws.
	return(_ul_value[i]);
    }

    /**
     * Indexed by domain id, so entries must stay in the order of the ids in the comments.
     */
    private static String _ul_value[] = {
	null,		//UL_INVALID_DOMAIN = 0
	"UlInteger",	//UL_BYTE_DOMAIN = 1,
	"UlInteger",	//UL_SHORT_DOMAIN = 2,
	"UlNumeric",	//UL_NUMERIC_DOMAIN = 3,
	"UlReal",	//UL_REAL_DOMAIN = 4,
	"UlDouble",	//UL_DOUBLE_DOMAIN = 5,
	"UlDate",	//UL_DATE_DOMAIN = 6,
	"UlChar",	//UL_STRING_DOMAIN = 7,
	"UlChar",	//UL_CHAR_DOMAIN = 8,
	"UlChar",	//UL_VARCHAR_DOMAIN = 9,
	"UlChar",	//UL_LONGVARCHAR_DOMAIN = 10,
	"UlBinary",	//UL_BINARY_DOMAIN = 11,
	"UlBinary",	//UL_VARBINARY_DOMAIN = 12,
	"UlTimestamp",	//UL_TIMESTAMP_DOMAIN = 13,
	"UlTime",	//UL_TIME_DOMAIN = 14,
	null,		//UL_BIGINT_DOMAIN = 15,
	null,		//UL_UNSIGNED_BIGINT_DOMAIN = 16,
	null,		//UL_TIMESTAMP_STRUCT_DOMAIN = 17,
	null,		//UL_BLOB_DOMAIN = 18,
	"UlInteger",	//UL_1_BYTE_LENGTH = 19,
	"UlInteger",	//UL_2_BYTE_LENGTH = 20,
	"UlInteger",	//UL_3_BYTE_LENGTH = 21,
	"UlInteger",	//UL_4_BYTE_LENGTH = 22,
	"UlInteger",	//UL_BIG_STRING_DESCRIPTOR = 23,
	"UlInteger",	//UL_TIMESTAMP_DESCRIPTOR = 24,
	null,		//UL_LARGE_DESCRIPTOR = 25,
	null,		//UL_DYNAMIC_STRING = 26,
	"UlNumeric",	//UL_DECIMAL_DOMAIN = 27,
	"UlBinary",	//UL_BIT_DOMAIN
	"UlInteger"	//Max_Domain
    };
}
