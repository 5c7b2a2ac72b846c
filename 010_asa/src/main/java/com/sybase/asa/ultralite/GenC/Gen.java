/*
 * Emits C source text for a generated database layer: identifier and macro spellings, source and
 * header units, the ULDatabase descriptor table, operator and macro calls over typed expressions,
 * constant definitions and null-flag bit tests. Most methods write into an OutputSupport.Unit,
 * often the one returned by query.getCode(). Many of them call back through the shared Code.gen
 * generator instead of this instance, so a subclass installed there changes their output. Segment
 * names recorded by genCodeStart and addSegment gather in the static _segment_unit, which
 * startDBSource nests into the database source, so segments have to be recorded before that call
 * to appear. Null flags are bits packed eight per byte in the _ul_null array and are addressed by
 * 1-based indexes.
 */
package com.sybase.asa.ultralite.GenC;

import com.sybase.asa.ultralite.Code;
import com.sybase.asa.ultralite.Generate;
import com.sybase.asa.ultralite.OutputSupport;
import com.sybase.asa.ultralite.OutputSupport.Unit;
import com.sybase.asa.ultralite.automata.Analyzer;
import com.sybase.asa.ultralite.automata.DomainUse;
import com.sybase.asa.ultralite.automata.Expr;
import com.sybase.asa.ultralite.automata.ExprCmp;
import com.sybase.asa.ultralite.automata.Query;
import com.sybase.asa.ultralite.schema.DomainDefs;
import com.sybase.asa.ultralite.schema.Schema;
import com.sybase.asa.ultralite.schema.Table;

import java.util.Date;
import java.util.Vector;

/**
 * Abstract, so only a subclass can be instantiated. The constants below fix the exact spellings
 * the emitted C uses for compare results, booleans, cursor access, scan directions and the
 * generated file names.
 */
public abstract class Gen extends Generate {

    static public final String	COMPARE										= "ul_compare";
    static public final String	RET_VOID									= "ul_ret_void";
    static public final String	BOOL										= "ul_bool";
    static public final String	FALSE										= "ul_false";
    static public final String	TRUE										= "ul_true";
    /**
     * Name of the byte array that holds null flags. genNullBitStorage declares it, and
     * genNullBitRef and genNullBitSetReset index into it bit by bit.
     */
    static public final String	NULL_CHECK_FIELD							= "_ul_null";
    static public final String	CURSOR_NAME									= "c";
    static public final String	CURSOR_DEF									= "*c";
    /**
     * CURSOR_LVAL, CURSOR_TMP and CURSOR_IN currently all spell the same dereference of the
     * pointer c. They are separate constants, so changing one affects only the code that reads
     * that particular constant.
     */
    static public final String	CURSOR_LVAL									= "(*c)";
    static public final String	CURSOR_TMP									= "(*c)";
    static public final String	CURSOR_IN									= "(*c)";
    static public final String	CURSOR_DREF									= "c->";
    static public final String	UL_FORWARD									= "UL_FORWARD";
    static public final String	UL_BACKWARD									= "UL_BACKWARD";
    static public final String	IMPOSSIBLE_STATE							= "UL_QS_IMPOSSIBLE";
    /**
     * Prefix text for generated files. It includes ul_db.h, the name of the header built by
     * startDBHeader.
     */
    static public final String	INCLUDES									= "// genFile\n#include \"ulglobal.h\"\n#include \"ul_db.h\"\n";
    static public final String	DB_FNAME									= "ul_db";
    static public final String	SEG_START_COMMENT							= "/* BEGIN SEGMENT NAMES";
    static public final String	SEG_END_COMMENT								= "END SEGMENT NAMES */";
    /**
     * Static, so it is shared by every generator instance for the whole run. It stays null until a
     * segment is recorded, and then holds one ULG<n> line per recorded segment, duplicates
     * included. While it is null, startDBSource writes no segment block.
     */
    static protected OutputSupport.Unit	_segment_unit								= null;

    public void genCmpType(
            final OutputSupport.Unit output) {
        output.outStr(COMPARE);
    }

    public void genBoolVar(
            final OutputSupport.Unit output,
            final String name) {
        output.outVarDecl(BOOL, name);
    }

    public void genBoolVal(
            final OutputSupport.Unit output,
            final boolean value) {
        output.outStr(value ? TRUE : FALSE);
    }

    public String getCursorTmp() {
        return CURSOR_TMP;
    }

    public String getCursorIn() {
        return CURSOR_IN;
    }

    public String getDirVal(
            final boolean dir) {
        // true selects UL_BACKWARD and false selects UL_FORWARD.
        return dir ? UL_BACKWARD : UL_FORWARD;
    }

    /**
     * Emits the segment selection directives for a segment number
     * and records the segment name in the segment list.
     */

    public void genCodeStart(
            final OutputSupport.Unit output,
            final int seg_num) {
        // Zero and negative segment numbers emit nothing and record nothing, so the previous
        // GNU_SEGMENT definition stays in force because the #undef is skipped too.
        if (seg_num > 0) {
            output.outLine("#undef GNU_SEGMENT");
            output.outLine("#ifdef UL_ENABLE_SEGMENTS");
            output.outLine("#ifdef UL_ENABLE_GNU_SEGMENTS");
            output.outStr("#define GNU_SEGMENT     " +
                    "__attribute__((section(\"ULG");
            output.outInt(seg_num);
            output.outLine("\")))");
            output.outLine("#else");
            output.outStr("#pragma segment ULG");
            output.outInt(seg_num);
            output.outNL();
            output.outLine("#endif");
            output.outLine("#endif");
            // Created lazily here, as in addSegment. Calling this again with the same seg_num
            // appends a second, identical ULG line.
            if (_segment_unit == null) {
                _segment_unit = new OutputSupport.Unit((String) null);
            }
            _segment_unit.outLine(
                    "ULG" + seg_num);
        }
    }

    public String getIncludes() {
        return INCLUDES;
    }

    public String getDirExpr(
            final boolean dir) {
        // With dir true the generated expression negates d, and with dir false it uses d as it is.
        return dir ? "-d" : "d";
    }

    public Unit startSource(
            final String name) {
        // Only appends the .c suffix, so name must already be a usable file stem.
        return new Unit(
                name +
                        ".c");
    }

    /**
     * Source units need no closing text in this back end.
     */
    public void endSource(
            final OutputSupport.Unit output) {
    }

    /**
     * startHeader - create a header unit and include it from the source unit.
     */

    public Unit startHeader(
            final Unit source_output,
            final String name) {
        // The include line is registered on the source unit, so the .c file includes the header
        // that was created for it.
        final String fname = name + ".h";
        final Unit output = new Unit(
                fname);
        output.setIsHeader();
        source_output.AddInclude("#include \"" + fname + "\"\n");
        return output;
    }

    public Unit startAPIHeader(
            final Unit sourceOutput,
            final String name) {
        // Same pattern as startHeader, but the unit gets the .hpp suffix and is flagged as an API
        // header.
        final String fname = name + ".hpp";
        final Unit output = new Unit(
                fname);
        output.setIsAPIHeader();
        sourceOutput.AddInclude("#include \"" + fname + "\"\n");
        return output;
    }

    public Unit endHeader(
            final Unit output) {
        // Headers need no trailer here, so the unit is handed back unchanged.
        return output;
    }

    public Unit endAPIHeader(
            final Unit output) {
        return output;
    }

    /**
     * Generate the source file with the segment name table.
     */

    public Unit startDBSource() {
        // The segment name list sits inside a C comment, so the ULG names appear in ul_db.c
        // without being compiled. When no segment was ever recorded, the comment markers are left
        // out too.
        final Unit output = startSource(DB_FNAME);
        if (_segment_unit != null) {
            output.outLine(SEG_START_COMMENT);
            output.attachAsNestedUnit(_segment_unit);
            output.outLine(SEG_END_COMMENT);
        }
        return output;
    }

    public void endDBSource(
            final OutputSupport.Unit output,
            final Vector units_used) {
    }

    /**
     * Generate the database header file.
     */

    public Unit startDBHeader() {
        final Unit output = new Unit(
                "ul_db.h");
        // startHeaderCheck returns the guard macro name derived from DB_FNAME, and that name is
        // defined right away. endDBHeader must be called afterwards to close what startHeaderCheck
        // opened.
        final String check = output.startHeaderCheck(DB_FNAME);
        output.outLine("#define " + check);
        return output;
    }

    public void endDBHeader(
            final OutputSupport.Unit output) {
        output.endHeaderCheck();
    }

    /**
     * pushStruct - output a typedef and open a struct declaration.
     */

    static void pushStruct(
            final Unit output,
            final String name) {
        // For name foo this writes typedef struct foo foo; and then struct foo { with the brace
        // left open. popStruct has to follow to close the brace with a semicolon, or the emitted
        // declaration stays open.
        output.outLine("typedef struct " +
                name +
                " " +
                name +
                ";");
        output.outStr("struct " +
                name);
        output.outChar(' ');
        output.pushBrace();
    }

    static void popStruct(
            final Unit output) {
        output.popBrace(';');
    }

    /**
     * genUseParm - output use parameter.
     */

    static void genUseParm(
            final Unit output,
            final String parm) {
        // Writes UL_USE_PARM(parm); as a complete statement.
        output.outStr("UL_USE_PARM");
        output.outParamBeg();
        output.outStr(parm);
        output.outParamEnd();
        output.outEndStmt();
    }

    /**
     * cursorEntry - generate identifier name for the entry function.
     */

    public String cursorEntry(
            final String qname, // name of query for function
            final String cursor_name) { // name of function (reference)
        // For query q1 and cursor fetch, the entry name is ulpp_q1_fetch. The same pair always
        // gives the same name.
        return "ulpp_" +
                qname +
                '_' +
                cursor_name;
    }

    public String cursorType(
            final String cursor_name) {
        String base = "ul_c_" +
                cursor_name;
        // The number from OutputSupport.uniqueInt makes every call distinct, even for the same
        // cursor name. For example, two calls could give ul_c_fetch_12 and then ul_c_fetch_13, so
        // callers must keep the returned name rather than rebuild it.
        final int val = OutputSupport.uniqueInt();
        base = (base == null)
                ? "_" +
                val
                : base +
                "_" +
                val;
        return base;
    }

    /**
     * No per-table text is written at the start of a table in this back end.
     */
    public void startTable(
            final OutputSupport.Unit output,
            final String table_name,
            final boolean nullable) {
    }

    /**
     * Likewise, nothing is written at the end of a table.
     */
    public void endTable(
            final OutputSupport.Unit output) {
    }

    /**
     * getHFileUnit - get a new unit for header lists.
     */

    public Unit getHFileUnit() {
        // A unit created with a null file name, the same way _segment_unit is created.
        return new Unit(
                (String) null);
    }

    /**
     * genDBData - generate database function table.
     */

    public void genDBData(
            final Schema schema,
            final OutputSupport.Unit output,
            final Analyzer analyzer,
            final Table[] tables) {
        // Writes the allTables pointer array, then the ULDatabase initializer. Its fields, in
        // order, are: total table count, non-temporary table count, allTables, the collation info
        // name, the generation time, the Unicode flag, the connection limit, the database name,
        // the collation pointer, the root-certificate pointer and the never-synchronized count.
        // The order must match the ul_database layout in C.
        output.outStr("static ul_table *allTables[] = ");
        output.pushBraceDecl();
        int tab_count = 0;
        int cnt = 0;
        Table table;
        for (int i = 0, j = tables.length; i < j; ++i) {
            table = tables[i];
            // Each table's own header unit records the loop index i, so a table's C index matches
            // its position in allTables.
            table._h_file.outULIndex(
                    table._ul_index,
                    i,
                    "table " +
                            table._id);
            output.outChar('&');
            output.outStr(table.tableDefName());
            output.outLine(',');
            // Temporary tables are still listed in allTables but are excluded from this count.
            if (!table.isTemp()) {
                ++tab_count;
            }
        }
        int ul_tab_count = tab_count;
        cnt = 0;
        // Counts tables that are both non-temporary and never synchronized. A temporary table is
        // skipped even when it is never synchronized.
        for (Table table1 : tables) {
            if (!table1.isTemp()) {
                if (table1.isNeverSynchronized()) {
                    ++cnt;
                }
            }
        }
        int never_synchronized_count = cnt;
        cnt = tables.length;
        // An empty array initializer is avoided by writing UL_NULL as its only element when there
        // are no tables.
        if (cnt == 0) {
            output.outLine("UL_NULL");
        }
        output.popBraceDecl();
        // The schema options write their collation data into output before the descriptor begins,
        // and return the name the descriptor refers to.
        final String collation_info_name = schema._options.generate(
                output, false);
        output.outStr("ul_database ULDatabase = ");
        output.pushBraceDecl();
        output.outInt(cnt);
        output.outLine(',');
        output.outInt(ul_tab_count);
        output.outLine(',');
        output.outLine("allTables,");
        output.outStr(collation_info_name);
        output.outLine(",");
        // Generation time in whole seconds since the epoch, written in hex, so the output differs
        // on every run.
        output.outHex(
                ((new Date()).getTime() / 1000));
        output.outLine(",");
        // The Unicode flag is chosen by the C preprocessor at build time, not by this generator.
        output.outLine(
                "#ifdef UNICODE");
        output.outLine(
                "    " +
                        TRUE +
                        ",");
        output.outLine("#else");
        output.outLine("    " +
                FALSE +
                ",");
        output.outLine("#endif");
        output.outLine(
                "UL_MAX_CONNECTIONS,"); // database max conns
        // Now construct db name from the project names
        String tmp;
        String sep;
        Boolean saw_sep;
        // The name starts as ul and gains _<project> for each project. Projects are read by index
        // until getProject returns null.
        final StringBuffer db = new StringBuffer(
                "ul");
        for (int i = 0;; ++i) {
            tmp = analyzer.getProject(i);
            if (tmp == null) {
                break;
            }
            sep = "_";
            // remove non alphanumeric chars from name
            if (tmp != null) {
                final int len = tmp.length();
                saw_sep = false;
                final StringBuffer buf = new StringBuffer(
                        len + 10);
                // A run of characters that are not letters or digits becomes a single underscore,
                // but only between kept characters, because the separator is written just before
                // the next kept character. Leading and trailing runs therefore vanish: my-app v2
                // becomes my_app_v2, and --x-- becomes x. Character.isLetterOrDigit also keeps
                // letters outside ASCII.
                for (int jj = 0; jj < len; jj++) {
                    final char c = tmp.charAt(jj);
                    if (Character.isLetterOrDigit(c)) {
                        if (saw_sep) {
                            buf.append(sep);
                            saw_sep = false;
                        }
                        buf.append(c);
                    } else {
                        saw_sep = true;
                    }
                }
                tmp = buf.toString();
            }
            // A project name with no letters or digits still adds an underscore. For example, ul
            // with project --- becomes ul_.
            db.append('_');
            db.append(tmp);
        }
        // name is limited to 31 characters
        if (db.length() > 31) {
            db.setLength(31);
        }
        db.insert(0, "UL_TEXT(\"");
        db.append('"');
        db.append(')');
        output.outStr(db.toString());
        output.outLine(',');
        output.outLine("&ULcollation,"); // _collation_info
        // The root-certificate field points at ULRootCerts only when the analyzer asks for custom
        // roots; otherwise it is UL_NULL.
        if (analyzer.getEmitCustomRoots()) {
            output.outLine("&ULRootCerts,"); // _rootcert
        } else {
            output.outLine("UL_NULL,");
        }
        // This is the last field, so no comma follows it before the brace closes.
        output.outInt(never_synchronized_count);
        output.outNL();
        output.popBraceDecl();
        // A zero-initialized global SQLCA is written right after the descriptor.
        output.outLine("SQLCA sqlca = {{0}};");
    }

    /**
     * Emits one call of the form UL_<OP>_<domains>(length[,scale], result, arg1[,null1],
     * arg2[,null2], arg3[,null3], arg4[,null4]). The null arguments appear only when the result
     * handles null input, and ul_false stands in for a non-nullable argument. Only the result,
     * arg1 and arg2 domains select the operator name, so arg3 and arg4 never change it.
     */
    public final void genOperation(
            final Query query,
            final String operation,
            final Expr result,
            final Expr arg1,
            final Expr arg2,
            final Expr arg3,
            final Expr arg4) {
        final Unit output = query.getCode();
        // When the result may be null, genNullSetResetCode(false) is written first and an if is
        // opened before the call. After the argument list, outIfEnd, genNullSetResetCode(true) and
        // outEndIf follow in that order.
        final boolean maybenull = result.producesNullResult();
        if (maybenull) {
            result.genNullSetResetCode(query, false);
            output.outIfBeg();
        }
        // The name comes from Code.gen rather than from this instance, so the installed generator
        // decides it.
        Code.gen.genOperatorCode(output, operation,
                result.getDomain(), arg1.getDomain(), arg2.getDomain());
        query.getCode().outParamBeg();
        Code.gen.outDomainRef(
                query.getCode(),
                result.getDomain());
        query.getCode().outParamComma();
        result.genReference(query);
        output.outParamComma();
        // The result alone decides whether null flags follow each argument; the arguments' own
        // nullability only picks between a null reference and ul_false.
        final boolean nulls_handled = result.handlesNullInput();
        arg1.genReference(query);
        if (nulls_handled) {
            query.getCode().outParamComma();
            if (arg1.isNullable()) {
                arg1.genNullReference(query);
            } else {
                Code.gen.genBoolVal(query.getCode(), false);
            }
        }
        output.outParamComma();
        arg2.genReference(query);
        if (nulls_handled) {
            query.getCode().outParamComma();
            if (arg2.isNullable()) {
                arg2.genNullReference(query);
            } else {
                Code.gen.genBoolVal(query.getCode(), false);
            }
        }
        output.outParamComma();
        arg3.genReference(query);
        if (nulls_handled) {
            query.getCode().outParamComma();
            if (arg3.isNullable()) {
                arg3.genNullReference(query);
            } else {
                Code.gen.genBoolVal(query.getCode(), false);
            }
        }
        output.outParamComma();
        arg4.genReference(query);
        if (nulls_handled) {
            query.getCode().outParamComma();
            if (arg4.isNullable()) {
                arg4.genNullReference(query);
            } else {
                Code.gen.genBoolVal(query.getCode(), false);
            }
        }
        final Unit end_output = query.getCode();
        end_output.outParamEnd();
        // Without a null wrapper the call ends as a plain statement. With one, no statement
        // terminator is written here, and the if structure closes around the set call instead.
        if (!maybenull) {
            end_output.outEndStmt();
        } else {
            end_output.outIfEnd();
            result.genNullSetResetCode(query, true);
            end_output.outEndIf();
        }
    }

    /**
     * Same layout as the four-argument form without arg4. arg3's domain plays no part in the
     * operator name.
     */
    public void genOperation(
            final Query query,
            final String operation,
            final Expr result,
            final Expr arg1,
            final Expr arg2,
            final Expr arg3) {
        final Unit output = query.getCode();
        final boolean maybenull = result.producesNullResult();
        if (maybenull) {
            result.genNullSetResetCode(query, false);
            output.outIfBeg();
        }
        Code.gen.genOperatorCode(output, operation,
                result.getDomain(), arg1.getDomain(), arg2.getDomain());
        query.getCode().outParamBeg();
        Code.gen.outDomainRef(
                query.getCode(),
                result.getDomain());
        query.getCode().outParamComma();
        result.genReference(query);
        output.outParamComma();
        final boolean nulls_handled = result.handlesNullInput();
        arg1.genReference(query);
        if (nulls_handled) {
            query.getCode().outParamComma();
            if (arg1.isNullable()) {
                arg1.genNullReference(query);
            } else {
                Code.gen.genBoolVal(query.getCode(), false);
            }
        }
        output.outParamComma();
        arg2.genReference(query);
        if (nulls_handled) {
            query.getCode().outParamComma();
            if (arg2.isNullable()) {
                arg2.genNullReference(query);
            } else {
                Code.gen.genBoolVal(query.getCode(), false);
            }
        }
        output.outParamComma();
        arg3.genReference(query);
        if (nulls_handled) {
            query.getCode().outParamComma();
            if (arg3.isNullable()) {
                arg3.genNullReference(query);
            } else {
                Code.gen.genBoolVal(query.getCode(), false);
            }
        }
        final Unit end_output = query.getCode();
        end_output.outParamEnd();
        if (!maybenull) {
            end_output.outEndStmt();
        } else {
            end_output.outIfEnd();
            result.genNullSetResetCode(query, true);
            end_output.outEndIf();
        }
    }

    /**
     * Same layout with two arguments. Here the result, arg1 and arg2 domains all feed the operator
     * name.
     */
    public void genOperation(
            final Query query,
            final String operation,
            final Expr result,
            final Expr arg1,
            final Expr arg2) {
        final Unit output = query.getCode();
        final boolean maybenull = result.producesNullResult();
        if (maybenull) {
            result.genNullSetResetCode(query, false);
            output.outIfBeg();
        }
        Code.gen.genOperatorCode(output, operation,
                result.getDomain(), arg1.getDomain(), arg2.getDomain());
        query.getCode().outParamBeg();
        Code.gen.outDomainRef(
                query.getCode(),
                result.getDomain());
        query.getCode().outParamComma();
        result.genReference(query);
        output.outParamComma();
        final boolean nulls_handled = result.handlesNullInput();
        arg1.genReference(query);
        if (nulls_handled) {
            query.getCode().outParamComma();
            if (arg1.isNullable()) {
                arg1.genNullReference(query);
            } else {
                Code.gen.genBoolVal(query.getCode(), false);
            }
        }
        output.outParamComma();
        arg2.genReference(query);
        if (nulls_handled) {
            query.getCode().outParamComma();
            if (arg2.isNullable()) {
                arg2.genNullReference(query);
            } else {
                Code.gen.genBoolVal(query.getCode(), false);
            }
        }
        final Unit end_output = query.getCode();
        end_output.outParamEnd();
        if (!maybenull) {
            end_output.outEndStmt();
        } else {
            end_output.outIfEnd();
            result.genNullSetResetCode(query, true);
            end_output.outEndIf();
        }
    }

    public void genOperation(
            final Query query,
            final String operation,
            final Expr result,
            final Expr arg1) {
        // arg1's domain is passed twice to genOperatorCode, so a unary operator name carries at
        // most one argument suffix.
        final Unit output = query.getCode();
        final boolean maybenull = result.producesNullResult();
        if (maybenull) {
            result.genNullSetResetCode(query, false);
            output.outIfBeg();
        }
        // A cast is delegated to genCastResult, which writes the same call shape plus extra length
        // and scale arguments when a numeric value is cast to a string. The closing parenthesis
        // and the null wrapper below apply to both branches.
        if (operation.equals("cast")) {
            genCastResult(result, query, arg1);
        } else {
            Code.gen.genOperatorCode(output, operation,
                    result.getDomain(), arg1.getDomain(), arg1.getDomain());
            query.getCode().outParamBeg();
            Code.gen.outDomainRef(
                    query.getCode(),
                    result.getDomain());
            query.getCode().outParamComma();
            result.genReference(query);
            output.outParamComma();
            final boolean nulls_handled = result.handlesNullInput();
            arg1.genReference(query);
            if (nulls_handled) {
                query.getCode().outParamComma();
                if (arg1.isNullable()) {
                    arg1.genNullReference(query);
                } else {
                    Code.gen.genBoolVal(query.getCode(), false);
                }
            }
        }
        final Unit end_output = query.getCode();
        // genCastResult leaves its parameter list open, so this single outParamEnd closes either
        // branch.
        end_output.outParamEnd();
        if (!maybenull) {
            end_output.outEndStmt();
        } else {
            end_output.outIfEnd();
            result.genNullSetResetCode(query, true);
            end_output.outEndIf();
        }
    }

    /**
     * An operation on the result alone. All three domains are the result's, so the name is just
     * UL_<OP>_<domain>, and the call passes the length, the scale when numeric, and the result.
     */
    public void genOperation(
            final Query query,
            final String operation,
            final Expr result) {
        final Unit output = query.getCode();
        final boolean maybenull = result.producesNullResult();
        if (maybenull) {
            result.genNullSetResetCode(query, false);
            output.outIfBeg();
        }
        Code.gen.genOperatorCode(output, operation,
                result.getDomain(), result.getDomain(), result.getDomain());
        query.getCode().outParamBeg();
        Code.gen.outDomainRef(
                query.getCode(),
                result.getDomain());
        query.getCode().outParamComma();
        result.genReference(query);
        final Unit end_output = query.getCode();
        end_output.outParamEnd();
        if (!maybenull) {
            end_output.outEndStmt();
        } else {
            end_output.outIfEnd();
            result.genNullSetResetCode(query, true);
            end_output.outEndIf();
        }
    }

    /**
     * Unlike genOperation, a macro call is never wrapped for nulls and never receives null-flag
     * arguments; it always ends as a plain statement. arg3's domain does not affect the macro
     * name.
     */
    public void genMacro(
            final Query query,
            final String macro_name,
            final Expr result,
            final Expr arg1,
            final Expr arg2,
            final Expr arg3) {
        final Unit output = query.getCode();
        Code.gen.genOperatorCode(output, macro_name,
                result.getDomain(), arg1.getDomain(), arg2.getDomain());
        query.getCode().outParamBeg();
        Code.gen.outDomainRef(
                query.getCode(),
                result.getDomain());
        query.getCode().outParamComma();
        result.genReference(query);
        output.outParamComma();
        arg1.genReference(query);
        output.outParamComma();
        arg2.genReference(query);
        output.outParamComma();
        arg3.genReference(query);

        output.outParamEnd();
        output.outEndStmt();
    }

    /**
     * Two-argument macro call; the result, arg1 and arg2 domains choose the name.
     */
    public void genMacro(
            final Query query,
            final String macro_name,
            final Expr result,
            final Expr arg1,
            final Expr arg2) {
        final Unit output = query.getCode();
        Code.gen.genOperatorCode(output, macro_name,
                result.getDomain(), arg1.getDomain(), arg2.getDomain());
        query.getCode().outParamBeg();
        Code.gen.outDomainRef(
                query.getCode(),
                result.getDomain());
        query.getCode().outParamComma();
        result.genReference(query);
        output.outParamComma();
        arg1.genReference(query);
        output.outParamComma();
        arg2.genReference(query);
        output.outParamEnd();
        output.outEndStmt();
    }

    /**
     * One-argument macro call; arg1's domain is passed twice, as in the unary genOperation.
     */
    public void genMacro(
            final Query query,
            final String macro_name,
            final Expr result,
            final Expr arg1) {
        final Unit output = query.getCode();
        Code.gen.genOperatorCode(output, macro_name,
                result.getDomain(), arg1.getDomain(), arg1.getDomain());
        query.getCode().outParamBeg();
        Code.gen.outDomainRef(
                query.getCode(),
                result.getDomain());
        query.getCode().outParamComma();
        result.genReference(query);
        output.outParamComma();
        arg1.genReference(query);
        output.outParamEnd();
        output.outEndStmt();
    }

    /**
     * Macro on the result alone, with no argument suffix in the name.
     */
    public void genMacro(
            final Query query,
            final String macro_name,
            final Expr result) {
        final Unit output = query.getCode();
        Code.gen.genOperatorCode(output, macro_name,
                result.getDomain(), result.getDomain(), result.getDomain());
        query.getCode().outParamBeg();
        Code.gen.outDomainRef(
                query.getCode(),
                result.getDomain());
        query.getCode().outParamComma();
        result.genReference(query);
        output.outParamEnd();
        output.outEndStmt();
    }

    static void OutDomainName(
            final OutputSupport.Unit output,
            final DomainUse du) {
        // The id indexes the domain name table directly. A negative or too-large id throws
        // ArrayIndexOutOfBoundsException.
        final int id = du.getDomainId();
        final boolean valid_id = (id >= 0) && (id <= 64);
        output.outStr(DomainDefs._domainNames[id]);
    }

    /**
     * Instance form of OutDomainName with identical output. Because it is an overridable instance
     * method, outNullRef goes through it.
     */
    public void outDomainName(
            final OutputSupport.Unit output,
            final DomainUse du) {
        final int id = du.getDomainId();
        final boolean valid_id = (id >= 0) && (id <= 64);
        output.outStr(DomainDefs._domainNames[id]);
    }

    /**
     * outDomainLength - output length of domain.
     */

    static void outDomainLength(
            final Unit output,
            final DomainUse du) {
        // Numeric domains add their scale after a parameter comma, giving for example 10, 2. Other
        // domains give only the length.
        output.outInt(du.getLength());
        if (du.isNumeric()) {
            output.outParamComma();
            output.outInt(du.getScale());
        }
    }

    /**
     * outDomainLength - output length of the shorter domain.
     */

    static void outDomainLength(
            final Unit output,
            final DomainUse du1,
            final DomainUse du2) {
        final int len1 = du1.getLength();
        final int len2 = du2.getLength();
        // Picks the shorter domain, and ties go to du1. For lengths 20 and 8 it picks du2 and
        // writes 8, followed by du2's own scale if du2 is numeric.
        final DomainUse du = (len2 < len1) ? du2 : du1;
        output.outInt(du.getLength());
        if (du.isNumeric()) {
            output.outParamComma();
            output.outInt(du.getScale());
        }
    }

    public void outDomainRef(
            final Unit output,
            final DomainUse du) {
        // Same output as the one-domain outDomainLength. genOperation, genMacro and genCastResult
        // reach this instance form through Code.gen to write the leading length argument.
        output.outInt(du.getLength());
        if (du.isNumeric()) {
            output.outParamComma();
            output.outInt(du.getScale());
        }
    }

    /**
     * outTypeName - output name of a type.
     */

    static void outTypeName(
            final OutputSupport.Unit output,
            final DomainUse du) {
        // Writes UL_<domain>(length), with the scale added for numeric domains. outConstDef uses
        // it as the type in the constant definitions it writes.
        output.outStr("UL_");
        final int id = du.getDomainId();
        final boolean valid_id = (id >= 0) && (id <= 64);
        output.outStr(DomainDefs._domainNames[id]);
        output.outParamBeg();
        output.outInt(du.getLength());
        if (du.isNumeric()) {
            output.outParamComma();
            output.outInt(du.getScale());
        }
        output.outParamEnd();
    }

    public void outNullRef(
            final Unit output,
            final DomainUse member_du) {
        // The constant name is ULNullConstant_ followed by the domain name, and it goes through
        // the instance outDomainName.
        output.outStr("ULNullConstant_");
        outDomainName(
                output,
                member_du);
    }

    /**
     * outConstDef - output the definition of a constant.
     */

    public String outConstDef(
            final Unit output, // output for definition if needed
            final DomainUse du, // domain type for named temporary
            final String val) // constant value
    {
        // Returns the C text that refers to the constant. That text is either val itself, or a new
        // name _<n> whose definition is written to output first. Ids not listed below write a
        // #error line, which stops the C build, and return a marker string in place of a name.
        String nval;
        final int id = du.getDomainId();
        switch (id) {
            default:
                output.outLine(
                        "#error unimplemented constant type");
                return "!#!";
            case 7:
            case 8:
            case 9:
            case 10: {
                final int len = val.length();
                // An empty value reuses the shared name ULZeroLength_<domain> and writes no
                // definition.
                if (len == 0) {
                    nval = "ULZeroLength_" +
                            DomainDefs._domainNames[id];
                } else {
                    // A non-empty value gets a static definition whose initializer is the length
                    // followed by an inner brace of character constants. For example, abc gives
                    // length 3 and then three character constants, under a fresh _<n> name.
                    final int cnt = OutputSupport.uniqueInt();
                    nval = "_" +
                            cnt;
                    output.outStr(
                            "static ");
                    outTypeName(
                            output,
                            du);
                    output.outChar(' ');
                    output.outStr(
                            nval);
                    output.outChar('=');
                    output.pushBraceDecl();
                    output.outInt(
                            len);
                    output.outChar(',');
                    output.pushBrace();
                    for (int i = 0; i < len; ++i) {
                        if (i != 0) {
                            output.outChar(',');
                            // A line break follows the comma before elements 8, 16, 24 and so on,
                            // keeping long values split across lines.
                            if ((i & 7) == 0) {
                                output.outNL();
                            }
                        }
                        output.outCharConst(
                                val.charAt(i));
                    }
                    output.outNL();
                    output.popBrace('\0');
                    output.outNL();
                    output.popBraceDecl();
                }
            }
            break;
            case 4:
            case 5: {
                // These ids use the literal text unchanged, and no definition is written.
                nval = val;
            }
            break;
            case 6:
            case 11:
            case 12:
            case 13:
            case 14:
            case 28: {
                // Writes a definition of the form UL_<domain>(len) _n = { val }; and returns _n.
                // Unlike the group above, it has no static keyword.
                final int cnt = OutputSupport.uniqueInt();
                nval = "_" +
                        cnt;
                outTypeName(
                        output,
                        du);
                output.outChar(' ');
                output.outStr(
                        nval);
                output.outStr(
                        " = { ");
                output.outStr(
                        val);
                output.outStr(
                        " };");
                output.outNL();
            }
            break;
            case 3:
            case 27:
            {
                // Same as the previous group, except val sits inside a nested brace pair: { { val}
                // }.
                final int cnt = OutputSupport.uniqueInt();
                nval = "_" +
                        cnt;
                outTypeName(
                        output,
                        du);
                output.outChar(' ');
                output.outStr(
                        nval);
                output.outStr(
                        " = { { ");
                output.outStr(
                        val);
                output.outStr(
                        "} };");
                output.outNL();
            }
            break;
            case 1:
            case 2:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
                // Passed through unchanged, like ids 4 and 5.
                nval = val;
        }
        return nval;
    }

    public String getDomain(
            final int domain) {
        // Raw-id lookup with the same bounds behavior as outDomainName.
        final boolean valid_id = (domain >= 0) && (domain <= 64);
        return DomainDefs._domainNames[domain];
    }

    public void genOperatorCode(
            OutputSupport.Unit output,
            final String name, // operation name used in code
            final DomainUse result, // domain types CAN BE THE SAME
            final DomainUse arg1,
            final DomainUse arg2) {
        // Builds UL_<NAME>_<result>, then adds _<arg1> unless all three domain names match, then
        // adds _<arg2> only if it differs from arg1. With name add: A,A,A gives UL_ADD_A; A,B,B
        // gives UL_ADD_A_B; A,A,B gives UL_ADD_A_A_B; A,B,C gives UL_ADD_A_B_C. Domains are
        // compared by name, not by id.
        final String rname = DomainDefs._domainNames[result.getDomainId()];
        final String n1name = DomainDefs._domainNames[arg1.getDomainId()];
        final String n2name = DomainDefs._domainNames[arg2.getDomainId()];
        output.outStr(
                "UL_");
        output.outStr(
                name.toUpperCase());
        output.outChar('_');
        OutDomainName(
                output,
                result);
        if (!n1name.equals(rname) || !n1name.equals(n2name) ||
                !n2name.equals(rname)) {
            output.outChar('_');
            OutDomainName(
                    output,
                    arg1);
        }
        if (!n1name.equals(n2name)) {
            output.outChar('_');
            OutDomainName(
                    output,
                    arg2);
        }
    }

    public void genCastResult(
            final Expr result,
            final Query query,
            final Expr arg1) {
        // Writes the cast call without its closing parenthesis, which the one-argument
        // genOperation supplies. The name comes from genOperatorCode with arg1's domain passed
        // twice.
        final Unit output = query.getCode();
        Code.gen.genOperatorCode(output, "cast",
                result.getDomain(), arg1.getDomain(), arg1.getDomain());
        query.getCode().outParamBeg();
        Code.gen.outDomainRef(
                query.getCode(),
                result.getDomain());
        query.getCode().outParamComma();
        result.genReference(query);
        output.outParamComma();
        final boolean nulls_handled = result.handlesNullInput();
        arg1.genReference(query);
        if (nulls_handled) {
            query.getCode().outParamComma();
            if (arg1.isNullable()) {
                arg1.genNullReference(query);
            } else {
                Code.gen.genBoolVal(query.getCode(), false);
            }
        }
        final DomainUse result_domain = result.getDomain();
        final DomainUse arg_domain = arg1.getDomain();
        // Only a numeric argument cast to a string domain gets two extra trailing arguments. For
        // example, an argument of length 10 and scale 2 appends 10 and then 2.
        if (result_domain.isString() && arg_domain.isNumeric()) {
            output.outParamComma();
            output.outInt(arg_domain.getLength());
            output.outParamComma();
            output.outInt(arg_domain.getScale());
        }
    }

    /**
     * genInc - generate an increment of an expression.
     */

    public void genInc(
            final Expr node,
            final Query query) {
        // Writes <reference>++; as a statement, so the reference must be assignable in C.
        final Unit output = query.getCode();
        node.genReference(query);
        output.outStr("++");
        output.outEndStmt();
    }

    public void genCannotBeNull(
            final OutputSupport.Unit output) {
        // Writes a call to _ULColumnCannotBeNullError with no arguments.
        output.outStr("_ULColumnCannotBeNullError");
        output.outParamBeg();
        output.outParamEnd();
        output.outEndStmt();
    }

    /**
     * genNullBitStorage - output declaration for null flag storage if needed.
     */

    static boolean genNullBitStorage(
            final OutputSupport.Unit header_unit) {
        // Rounds the flag count up to whole bytes with (n + 7) >>> 3. Zero flags need no array, 1
        // to 8 need one byte, and 9 need two. The return value tells the caller whether _ul_null
        // was declared at all.
        final int len = (header_unit.getNullIndex() + 7) >>> 3;
        if (len != 0) {
            header_unit.outStr("ul_byte ");
            header_unit.outStr(NULL_CHECK_FIELD);
            header_unit.outChar('[');
            header_unit.outInt(len);
            header_unit.outStr("];");
            header_unit.outNL();
        }
        return len != 0;
    }

    /**
     * getNullBitStorageSize - calculate the size of the null bit storage (in bytes).
     */

    static int getNullBitStorageSize(
            final OutputSupport.Unit header_unit) {
        // Same rounding as genNullBitStorage but writes nothing, so the two must stay in step.
        return (header_unit.getNullIndex() + 7) >>> 3;
    }

    /**
     * genNullBitRef - output a test of a null flag bit.
     */

    public void genNullBitRef(
            final OutputSupport.Unit output,
            final int index) { // flag index
        // A null buffer_field means the flag array is referenced directly rather than through a
        // structure.
        genNullBitRef(
                output,
                null,
                index);
    }

    public void genNullBitSetReset(
            final Unit output,
            final int index, // index
            final boolean set) {
        // Same delegation with a null buffer, so the flag array is addressed directly.
        genNullBitSetReset(
                output,
                null,
                index,
                set);
    }

    public void genNullBitRef(
            final Unit output,
            final String buffer_field, // tmp structure/cursor name, null local
            final int index) // null bit index
    {
        // Indexes start at 1, so the index must be at least 1. Index 1 is bit 0 of byte 0, and
        // index 12 is bit 3 of byte 1, which gives ((_ul_null[1]&8)!=0).
        final int pos = index - 1;
        output.outStr("((");
        // With a buffer name such as tmp, the test reads tmp._ul_null[...].
        if (buffer_field != null) {
            output.outStr(buffer_field);
            output.outChar('.');
        }
        output.outStr(NULL_CHECK_FIELD);
        output.outChar('[');
        output.outInt(pos >>> 3);
        output.outStr("]&");
        output.outInt(1 << (pos & 7));
        output.outStr(")!=0)");
    }

    public void genNullBitSetReset(
            final Unit output,
            final String buffer_field, // tmp structure/cursor name, null local
            final int index, // null bit index
            final boolean set) { // set or reset null bit
        // Same 1-based mapping as genNullBitRef. Set ORs the mask in, and reset ANDs with its
        // complement; for example, resetting index 3 gives _ul_null[0] &= ~4;.
        final int pos = index - 1;
        if (buffer_field != null) {
            output.outStr(buffer_field);
            output.outChar('.');
        }
        output.outStr(NULL_CHECK_FIELD);
        output.outChar('[');
        output.outInt(pos >>> 3);
        output.outStr("] ");
        if (set) {
            output.outStr("|= ");
        } else {
            output.outStr("&= ~");
        }
        output.outInt(1 << (pos & 7));
        output.outLine(';');
    }

    public boolean shouldReorderColumnsForPacking() {
        // Always true for this back end.
        return true;
    }

    /**
     * genLikeCall - generate code to call the LIKE macro.
     */

    public void genLikeCall(
            final Unit output,
            final Query query,
            final Expr l,
            final Expr r) {
        // Writes only the call expression, with no statement terminator.
        output.outStr("UL_LIKE_CHAR");
        output.outParamBeg();
        l.genReference(query);
        output.outParamComma();
        r.genReference(query);
        output.outParamEnd();
    }

    public void outStringAppend(final Unit output, final boolean nulls_handled) {
        // Writes only the macro name and no argument list. The NULLS form is chosen when
        // nulls_handled is true.
        if (nulls_handled) {
            output.outStr("UL_APPEND_CHAR_NULLS");
        } else {
            output.outStr("UL_APPEND_CHAR");
        }
    }

    /**
     * genExprCmpOperation - handle comparison generation.
     */

    public void genExprCmpOperation(
            final ExprCmp cmp,
            final Expr[] args,
            final int cmp_oper, // compare operator
            final Query query) {
        // Only the first two entries of args are used. Both operands generate their code before
        // the comparison is written, and then cmp is assigned the parenthesized compare of e1 and
        // e2.
        final Expr e1 = args[0];
        final Expr e2 = args[1];
        e1.genCode(query);
        e2.genCode(query);

        cmp.genReference(query);
        final Unit out_blk = query.getCode();
        out_blk.outStr(" = ");
        out_blk.outParamBeg();
        Code.gen.genMacroCompare(query, cmp_oper, e1, e2);
        // Operator 0 stores the compare result as it is. Any other operator has outComparison's
        // text appended inside the parentheses.
        if (cmp_oper != 0) {
            query.getCode().outComparison(cmp_oper);
        }
        out_blk.outParamEnd();
        out_blk.outEndStmt();
        // The workaround macro takes the freshly assigned cmp as its only argument, in a separate
        // statement after the assignment.
        out_blk.outStr("COMPILER_WORKAROUND_0002");
        out_blk.outParamBeg();
        cmp.genReference(query);
        out_blk.outParamEnd();
        out_blk.outEndStmt();
    }

    public void genExprCaseReference(
            final Unit output,
            final Query query,
            final Expr case_expr) {
        // Case expressions are referenced directly, and output is not used here.
        case_expr.genReference(query);
    }

    static void addSegment(
            final int segm) {
        if (_segment_unit == null) {
            _segment_unit = new OutputSupport.Unit((String) null);
        }
        _segment_unit.outLine("ULG" +
                segm);
    }
}
