package com.sybase.asa.ultralite.GenJava;

/**
 * Tables of the Java runtime operations the generator calls. Entry i names an
 * operation, the domains it serves (a bit per domain id), the domains accepted for
 * its first and second parameters, the runtime class and method that carry it out,
 * and the METHOD_ARG_ flags of the arguments the call takes. The entry one past the
 * last stands for an operation that is not found.
 */
public class RtJava {

    protected static final String[] operation_name = {
	"FROMDB", "cast", "CMP", "INCREMENT", "APPEND", "COPY"
    };

    // runtime value classes and the domain ids each one holds
    protected static final String[] class_name = {
	"UlInteger", "UlNumeric", "UlReal", "UlDouble", "UlDate",
	"UlChar", "UlBinary", "UlTimestamp", "UlTime"
    };
    private static final int[][] class_domains = {
	{ 1, 2, 19, 20, 21, 22, 23, 24 }, { 3, 27 }, { 4 }, { 5 }, { 6 },
	{ 7, 8, 9, 10 }, { 11, 12, 28 }, { 13 }, { 14 }
    };

    // one method per operation, in operation_name order
    protected static final String[] method_name = {
	"fromDb", "cast", "compare", "increment", "append", "copy"
    };
    private static final byte[] operation_args = {
	(byte)(1<<5),			// FROMDB: result domain
	(byte)(1<<4),			// cast: first argument's domain
	(byte)((1<<1)|(1<<0)),		// CMP: both arguments
	(byte)(1<<1),			// INCREMENT: the argument
	(byte)((1<<2)|(1<<1)),		// APPEND: result and argument
	(byte)((1<<5)|(1<<2)|(1<<1))	// COPY: result domain, result and argument
    };
    // flags for an operation that is not found: result and both arguments
    private static final byte NOT_FOUND_ARGS = (byte)((1<<2)|(1<<1)|(1<<0));

    protected static final byte[] operation_index;
    protected static final int[] domain_mask;
    protected static final int[] domain_p1;
    protected static final int[] domain_p2;
    protected static final byte[] class_index;
    protected static final byte[] method_index;
    public static final byte[] method_args;

    static {
	final int n = operation_name.length * class_name.length;
	operation_index = new byte[n];
	domain_mask = new int[n];
	domain_p1 = new int[n];
	domain_p2 = new int[n];
	class_index = new byte[n];
	method_index = new byte[n];
	method_args = new byte[n + 1];
	int i = 0;
	for (int op = 0; op < operation_name.length; op++) {
	    for (int c = 0; c < class_name.length; c++, i++) {
		int mask = 0;
		for (int d = 0; d < class_domains[c].length; d++) {
		    mask |= 1 << class_domains[c][d];
		}
		operation_index[i] = (byte)op;
		domain_mask[i] = mask;
		domain_p1[i] = -1;
		domain_p2[i] = -1;
		class_index[i] = (byte)c;
		method_index[i] = (byte)op;
		method_args[i] = operation_args[op];
	    }
	}
	method_args[n] = NOT_FOUND_ARGS;
    }
}
