/*
 * Generates code for an aggregate expression. parseInit picks a strategy object from the
 * aggregate's name and argument count, and the host hands initialisation and per-row accumulation
 * to that strategy. The result is held either in a cursor variable that genEstablishRefs
 * allocates, with its own null bit when nullable, or in a temp-table column once
 * connectTempTableColumn has been called. Once a column is connected, every reference, null test
 * and null set/reset is forwarded to it. The strategies reach the stored value through the host's
 * reference and null-bit methods, which read _ref and _null_index as genEstablishRefs leaves them.
 * The genTempTable pair serves one-row-per-group queries: the first row of a group starts the
 * value and later rows fold into it.
 */
package com.sybase.asa.ultralite.automata;

import com.sybase.asa.ultralite.Code;
import com.sybase.asa.ultralite.OutputSupport;

import java.util.Vector;

/**
 * An aggregate expression (COUNT, SUM, MIN, MAX, LIST).  Code generation for
 * the specific aggregate is delegated to an AggKind.
 */
public class ExprAggregate extends Expr {
    ////////////////////////////////////////////////  methods specific to this subclass
    private AggKind _kind;	 // what it does
    /**
     * Data type of the aggregate result; it is passed on when the cursor variable is allocated.
     */
    private DomainUse _domain;
    private String _ref;	// cursor variable holding the aggregate value
    private boolean _distinct;  // DISTINCT form?
    private int _null_index; // if nullable, this is the null bit number
    private Expr _temp_table_column; // used in one-row-per-group

    public DomainUse getDomain() {return _domain;}

    ////////////////////////////////////////////////  methods specific to Expr

    public boolean isNullable() {
        if (_temp_table_column != null) {
            return _temp_table_column.isNullable();
        } else {
            return super.isNullable();
        }
    }

    /**
     * Allocation runs at most once, because a non-null _ref skips it on later calls. The null bit
     * is reserved before the variable so that the allocation can record it, and a non-nullable
     * aggregate keeps index 0 from parseInit. Both the temp-table path and the allocation path set
     * bit 0x20 in _flag.
     */
    public void genEstablishRefs(Query query) {
        if (_temp_table_column != null) {
            _temp_table_column.genEstablishRefs(query);
            _flag |= 0x20;
        } else if (_ref == null) {
            Cursor cursor = query._cursor;
            if (isNullable()) {
                _null_index = Code.gen.getNextCursorNullIndex(cursor);
            }
            _ref = Code.gen.allocCursorVar(cursor, _domain, "aggregate temp", _null_index);
            _flag |= 0x20;
        }
    }

    public void genReference(Query query) {
        if (_temp_table_column != null) {
            _temp_table_column.genReference(query);
        } else {
            query.getCode().outStr(_ref);
        }
    }

    /**
     * Without a temp-table column, this tests bit _null_index of the cursor temp, which is the bit
     * reserved in genEstablishRefs.
     */
    public void genNullReference(Query query) {
        if (_temp_table_column != null) {
            _temp_table_column.genNullReference(query);
        } else {
            OutputSupport.Unit code = query.getCode();
            Code.gen.genNullBitRef(code, Code.gen.getCursorTmp(), _null_index);
        }
    }

    /**
     * Passing true marks the aggregate as null and false marks it as holding a value;
     * AggValid.genInit uses true for the no-value-yet state.
     */
    public void genNullSetResetCode(Query query, boolean value) {
        if (_temp_table_column != null) {
            _temp_table_column.genNullSetResetCode(query, value);
        } else {
            OutputSupport.Unit code = query.getCode();
            Code.gen.genNullBitSetReset(code, Code.gen.getCursorTmp(), _null_index, value);
        }
    }

    /**
     * After this call, the reference, null-bit and nullability methods all forward to the column,
     * and genEstablishRefs allocates no cursor variable.
     */
    public void connectTempTableColumn(ExprColumn expr_column) {
        _temp_table_column = expr_column;
    }

    ///////////////////////////////////////////////////  aggregate Operations

    void genInit(Query query) { _kind.genInit(query); }

    /**
     * A non-DISTINCT aggregate has its guard bit dropped, so every row takes part. MIN and MAX
     * have _distinct cleared in parseInit, so they never get the guard. For example,
     * COUNT(DISTINCT x) called with notnull_cond 5 keeps 5, while COUNT(x) called with 5 passes 0.
     */
    void genAggregate(Query query, int notnull_cond) {
        if (! _distinct) {
            notnull_cond = 0; // not the distinct form, 0=ALL.
        }
        _kind.genAggregate(query, notnull_cond);
    }

    /////////////////////////////////////////////// only for one-row-per-group queries
    public void genTempTableInit(Query query, Expr column_expr) {
        if (query.isOneRowPerGroup()) {
            _kind.genTempTableInit(query);
        }
    }

    /**
     * Also emits nothing outside one-row-per-group queries; otherwise it folds a further row of
     * the group into the value.
     */
    public void genTempTableAggregate(Query query, Expr column_expr) {
        if (query.isOneRowPerGroup()) {
            _kind.genTempTableAggregate(query);
        }
    }


    public void dump(OutputSupport.Unit code, Vector out_dirs) {
    }

    /**
     * Args are positional: the kind name, the argument expressions, the DISTINCT flag, the three
     * flags for initExpr, and then the result domain. The strategy is picked by argument count
     * first and then by case-insensitive name, so COUNT() gets CountSimple, COUNT(x) gets
     * CountExpr, and LIST(x, sep) gets ListExpr.
     */
    public void parseInit(Object[] args) {
        String kind = (String) args[0];
        Expr[] expr_args = (Expr[]) args[1];
        boolean distinct_keyword = ((Boolean) args[2]).booleanValue();

        boolean need_not_value = ((Boolean) args[3]).booleanValue();
        boolean is_nullable = ((Boolean) args[4]).booleanValue();
        boolean always_null = ((Boolean) args[5]).booleanValue();
        _domain = (DomainUse) args[6];
        // These are reset so that genEstablishRefs will allocate afresh and no temp-table column
        // stays connected.
        _ref = null;
        _null_index = 0;
        _temp_table_column = null;

        _distinct = distinct_keyword;
        initExpr(need_not_value, is_nullable, always_null);

        // figure out if this is one of our aggregates..
        AggKind this_kind = null;
        switch (expr_args.length) {
        case 0:
            if (kind.equalsIgnoreCase("count")) {
                this_kind = new CountSimple(this);
            }
            break;
        case 1:
            if (kind.equalsIgnoreCase("count")) {
                this_kind = new CountExpr(this, expr_args[0]);
            } else if (kind.equalsIgnoreCase("sum")) {
                this_kind = new SumExpr(this, expr_args[0]);
            } else if (kind.equalsIgnoreCase("min")) {
                this_kind = new MinExpr(this, expr_args[0]);
                // MIN and MAX give the same result with or without DISTINCT, so the flag is
                // dropped here and genAggregate never adds the guard for them.
                _distinct = false;
            } else if (kind.equalsIgnoreCase("max")) {
                this_kind = new MaxExpr(this, expr_args[0]);
                _distinct = false;
            }
            break;
        case 2:
            if (kind.equalsIgnoreCase("list")) {
                this_kind = new ListExpr(this, expr_args[0], expr_args[1]);
            }
            break;
        }
        _kind = this_kind;
    }

    public void reInit() {
    }

    ////////////////////////////////////////////// a class for each aggregate
    abstract static class AggKind {
        ExprAggregate _host;

        AggKind(ExprAggregate host) {_host = host;}

        Expr getBaseExpr() {return null;}

        abstract void genInit(Query query);
        abstract void genAggregate(Query query, int notnull_cond);
        abstract void genTempTableInit(Query query);
        abstract void genTempTableAggregate(Query query);
    }

    //////////////////////////////////////////// COUNT(*) -- a counter
    //
    static class CountSimple extends AggKind {

        CountSimple(ExprAggregate host) {super(host);}

        /**
         * Emits the counter set to init_val: 0 for the usual start, or 1 when the first row of a
         * group already counts.
         */
        final void genInitConst(Query query, int init_val) {
            Code.gen.genCounterInit(query, _host, init_val);
        }
        void genInit(Query query) {
            genInitConst(query, 0);
        }

        /**
         * COUNT(*) counts every row, so notnull_cond is not consulted.
         */
        void genAggregate(Query query, int notnull_cond) {
            Code.gen.genInc(_host, query);
        }

        /**
         * The group's first row always counts, so the counter starts at 1. For example, a group of
         * 3 rows gives 1 at init and then two increments, for a total of 3.
         */
        void genTempTableInit(Query query) {
            genInitConst(query, 1);
        }

        void genTempTableAggregate(Query query) {
            genAggregate(query, 0/*all*/);
        }
    }

    static final class CountExpr extends CountSimple {
        Expr _e;
        final Expr getBaseExpr() {return _e;}

        CountExpr(ExprAggregate host, Expr e) {
            super(host);
            _e = e;
        }

        /**
         * Chooses one guard for the increment: the DISTINCT null bit when it is given, otherwise a
         * runtime not-null test on a nullable argument. super.genAggregate is CountSimple's plain
         * increment, not a call back into this method. An always-null argument emits no code at
         * all, so the count stays at its initial 0.
         */
        final void genAggregate(Query query, int notnull_cond) {
            OutputSupport.Unit code = query.getCode();
            Expr e = _e;

            if (notnull_cond != 0) {
                code.outIfBeg();
                Code.gen.genNullBitRef(code, notnull_cond);
                code.outIfEnd();
                super.genAggregate(query, 0/*all*/);
                code.outEndIf();
            } else if (e.isNullable()) {
                if (! e.isAlwaysNull()) {
                    code.outIfBeg();
                    code.outChar('!');
                    e.genNullReference(query);
                    code.outIfEnd();
                    super.genAggregate(query, 0/*all*/);
                    code.outEndIf();
                }
            } else {
                super.genAggregate(query, 0/*all*/);
            }
        }

        //  a nullable argument starts at 0 and counts the first row if non-null,
        //  otherwise the counter starts at 1
        final void genTempTableInit(Query query) {
            // For example, with a nullable x whose first row is null, the counter starts at 0 and
            // gets no increment, so a later non-null row brings it to 1.
            if (_e.isNullable()) {
                genInit(query);
                OutputSupport.Unit code = query.getCode();
                Expr e = _e;
                if (e.isNullable()) {
                    if (! e.isAlwaysNull()) {
                        code.outIfBeg();
                        code.outChar('!');
                        e.genNullReference(query);
                        code.outIfEnd();
                        super.genAggregate(query, 0/*all*/);
                        code.outEndIf();
                    }
                } else {
                    super.genAggregate(query, 0/*all*/);
                }
            } else {
                genInitConst(query, 1);
            }
        }

        /**
         * Uses the same null test as genAggregate but without a DISTINCT bit; an always-null
         * argument emits nothing, which leaves the count at its group-start value.
         */
        final void genTempTableAggregate(Query query) {
            OutputSupport.Unit code = query.getCode();
            Expr e = _e;
            if (e.isNullable()) {
                if (! e.isAlwaysNull()) {
                    code.outIfBeg();
                    code.outChar('!');
                    e.genNullReference(query);
                    code.outIfEnd();
                    super.genAggregate(query, 0/*all*/);
                    code.outEndIf();
                }
            } else {
                super.genAggregate(query, 0/*all*/);
            }
        }
    }

    /////////////////////////////////////////////////////////  aggregates with an argument expression
    //
    abstract static class AggExpr extends AggKind  {
        /**
         * The argument expression being aggregated; the AggValid methods generate its code before
         * each test or use of its value.
         */
        Expr _e;
        Expr getBaseExpr() {return _e;};

        AggExpr(ExprAggregate host, Expr e) {
            super(host);
            _e = e;
        }
    }

    // common code for aggregates that are null until the first non-null value is seen
    abstract static class AggValid extends AggExpr {

        AggValid(ExprAggregate host, Expr e) {
            super(host, e);
        }

        /**
         * Only a nullable aggregate has a null bit to set here; a non-nullable one starts with no
         * code.
         */
        void genInit(Query query) {
            ExprAggregate holder = _host;
            if (holder.isNullable()) {
                holder.genNullSetResetCode(query, true/*no value yet*/);
            }
        }

        //
        final void genAggregate(Query query, int notnull_cond) {
            // Wraps the update in at most one guard: the DISTINCT null bit if it is given,
            // otherwise a not-null test on a nullable argument. in_textblock records whether a
            // guard was opened, so that its if is closed exactly once at the end.
            Expr e = _e;
            ExprAggregate holder = _host;
            OutputSupport.Unit code = query.getCode();

            // The argument's code has to come before any test or copy of its value.
            e.genCode(query);

            // skip null argument values
            boolean in_textblock = false;
            if (notnull_cond != 0) {
                code.outIfBeg();
                Code.gen.genNullBitRef(code, notnull_cond);
                code.outIfEnd();
                in_textblock = true;
            } else if (e.isNullable() && ! e.isAlwaysNull()) {
                code.outIfBeg();
                code.outChar('!');
                e.genNullReference(query);
                code.outIfEnd();
                in_textblock = true;
            }


            //  a nullable aggregate takes the first value as is, then aggregates
            if (! holder.isNullable()) {
                // A non-nullable aggregate always holds a value, so it folds in every row that
                // passes the guard.
                genUniqueAggregate(query);
            } else if (! e.isAlwaysNull()) {
                // While the null bit is still set, the first value is copied and the bit is
                // cleared; later rows go to genUniqueAggregate. For example, MIN over 7 then 3:
                // row 1 copies 7, and row 2 applies MIN_AGG, giving 3. With an always-null
                // argument nothing is emitted and the aggregate stays null.
                code.outIfBeg();
                holder.genNullReference(query);
                code.outIfEnd();
                holder.genNullSetResetCode(query, false);
                holder.genRawCopyToSelf(query, e);
                code.outElse();
                    genUniqueAggregate(query);/* agg*/
                code.outEndIf();
            }

            if (in_textblock) {
                code.outEndIf();
            }
        }

        //  one-row-per-group: first row of the group
        final void genTempTableInit(Query query) {
            // For a nullable argument, the value is reset to null and then given the same
            // first-value-or-fold step as genAggregate without a DISTINCT bit, so a null first row
            // leaves the group null. For a non-nullable argument, the first row's value is copied
            // directly and the null bit, if there is one, is cleared.
            Expr e = _e;
            if (e.isNullable()) {
                // Marks the value null before the first row is examined.
                genInit(query);

                Expr e_ = _e;
                ExprAggregate holder = _host;
                OutputSupport.Unit code = query.getCode();
                e_.genCode(query);

    		boolean in_txtblock = false;
                if (e_.isNullable() && ! e_.isAlwaysNull()) {
                    code.outIfBeg();
                    code.outChar('!');
                    e_.genNullReference(query);
                    code.outIfEnd();
                    in_txtblock = true;
                }

                if (! holder.isNullable()) {
                    genUniqueAggregate(query);
                } else if (! e_.isAlwaysNull()) {
                    code.outIfBeg();
                    holder.genNullReference(query);
                    code.outIfEnd();
                    holder.genNullSetResetCode(query, false);
                    holder.genRawCopyToSelf(query, e_);
                    code.outElse();
                        genUniqueAggregate(query);
                    code.outEndIf();
                }

    		if (in_txtblock) {
    		    code.outEndIf();
    		}
            } else {
                // No null test is needed here, because the first row always supplies a value.
                ExprAggregate holder = _host;
                Expr e_ = _e;
                e_.genCode(query);
                holder.genRawCopyToSelf(query, e_);
                if (holder.isNullable()) {
                    holder.genNullSetResetCode(query, false);/*definitely not null*/
                }
            }
        }

        //  one-row-per-group: further rows of the group
        final void genTempTableAggregate(Query query) {
            // For a nullable argument this is genAggregate without the DISTINCT bit. A
            // non-nullable argument folds straight in, relying on genTempTableInit having already
            // copied the group's first row.
            Expr e = _e;
            if (e.isNullable()) {
		Expr e_ = _e;
		ExprAggregate holder = _host;
		OutputSupport.Unit code = query.getCode();
		e_.genCode(query);
		boolean in_txtblock = false;
		if (e_.isNullable() && ! e_.isAlwaysNull()) {
                    code.outIfBeg();
                    code.outChar('!');
                    e_.genNullReference(query);
                    code.outIfEnd();
                    in_txtblock = true;
                }

                if (! holder.isNullable()) {
                    genUniqueAggregate(query);
                } else if (! e_.isAlwaysNull()) {
                    code.outIfBeg();
                    holder.genNullReference(query);
                    code.outIfEnd();
                    // still null: take the value as is
                    holder.genNullSetResetCode(query, false);
                    holder.genRawCopyToSelf(query, e_);
                    code.outElse();
                        genUniqueAggregate(query);
                    code.outEndIf();
                }
    
    		if (in_txtblock) {
    		    code.outEndIf();
    		}
            } else {
                Expr e_ = _e;
                e_.genCode(query);
                genUniqueAggregate(query);
            }
        }

        // implemented by the subclasses that follow
        abstract void genUniqueAggregate(Query query);
    }

    ////////////////////////////////////////////////////////////////////////  SUM
    static class SumExpr extends AggValid {
        SumExpr(ExprAggregate host, Expr e) {
            super(host, e);
        }

        void genUniqueAggregate(Query query) {
            // Passes the argument to the SUM_AGG macro; MinExpr and MaxExpr below differ only in
            // the macro name.
            _host.genMacro(query, "SUM_AGG", _e);
        }
    }

    ////////////////////////////////////////////////////////////////////////  MIN
    static class MinExpr extends AggValid {
        MinExpr(ExprAggregate host, Expr e) {
            super(host, e);
        }

        void genUniqueAggregate(Query query) {
            _host.genMacro(query, "MIN_AGG", _e);
        }
    }

    ////////////////////////////////////////////////////////////////////////  MAX
    static class MaxExpr extends AggValid {
        MaxExpr(ExprAggregate host, Expr e) {
            super(host, e);
        }

        void genUniqueAggregate(Query query) {
            _host.genMacro(query, "MAX_AGG", _e);
        }
    }

    ////////////////////////////////////////////////////////////////////////////  LIST
    static class ListExpr extends AggValid {
        /**
         * The separator expression, which is the second LIST argument.
         */
        Expr _separator;

        ListExpr(ExprAggregate host, Expr e, Expr separator) {
            super(host, e);
            _separator = separator;
        }

        /**
         * The macro is chosen by what is known about the separator. An always-null separator
         * selects LIST_AGG_NULL at generation time, and a non-nullable one selects LIST_AGG with
         * the separator. A nullable separator emits a runtime branch between the two. Separator
         * code is generated first so that either branch can read it.
         */
        void genUniqueAggregate(Query query) {
            Expr separator = _separator;
            separator.genCode(query);
            if (separator.isAlwaysNull()) {
                _host.genMacro(query, "LIST_AGG_NULL", _e);
            } else if (separator.isNullable()) {
                OutputSupport.Unit code = query.getCode();
                separator.genIfForNullInput(query);
                    _host.genMacro(query, "LIST_AGG_NULL", _e);
                code.outElse();
                    _host.genMacro(query, "LIST_AGG", _e, separator);
                code.outEndIf();
            } else {
                _host.genMacro(query, "LIST_AGG", _e, separator);
            }
        }

        /**
         * Adds the LIST_INIT macro after the inherited null-bit reset.
         */
        final void genInit(Query query) {
            super.genInit(query);
            _host.genMacro(query, "LIST_INIT");
        }
    }
}
