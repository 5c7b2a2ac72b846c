package com.sybase.asa.ultralite.automata;

import com.sybase.asa.ultralite.Code;
import com.sybase.asa.ultralite.OutputSupport;
import com.sybase.asa.ultralite.schema.Column;
import com.sybase.asa.ultralite.schema.KeyInfo;

import java.util.Vector;

/**
 Search state that steps through the rows of one table.

 _values is a 2-entry array of key values: entry 0 is used
 for forward scans, entry 1 for backward scans.  Either entry
 may be empty (zero-length).
 **/
public class SearchNext 
	extends Search
{
/** number of key components matched by equality. **/
	private int          _num_equal;
/** searched key component count **/
	private int          _num_searched;

	/**
	 * One slot per searched key component, filled in parseInit from the success chain. A slot is
	 * null once that chain stops being a SearchCompare.
	 */
	private SearchCompare[] _trailing_cmps;
	Expr[][]     _values;

/** scan objects, one per direction (forward, backward). **/
	private Scan[]          _scan;

/** TableUse with key to scan; or lookup. **/
	TableUse _table_use;

/** flag index used for a DUMMY table; 0 until allocated. **/
	int _dummy_table_once;

    /** code passed to the key copies; moves to the fail state. **/
    OutputSupport.Unit _dst_not_nullable;

	/**
	 * Returns true while kindex is below the length of either direction's value array, so copying
	 * runs to the end of the longer one. With forward length 3 and backward length 1, it is true
	 * for kindex 0, 1 and 2.
	 */
	final boolean moreValuesToCopy(int kindex)
	{
		Expr[]       forward = _values[0];
		Expr[]      backward = _values[1];

		/* if haven't finished copying forward key components
		 * to the position structure.
		 */
		if (kindex < forward.length)
			return(true);
		/* if haven't finished copying backward key components
		 * to the position structure.
		 */
		if (kindex < backward.length)
			return(true);
		return(false);
	}

/**
 Return the number of leading entries that are equal
 in forward and backward.

 If all entries are equal, then this returns the length
 of the shortest array, and that is one of forward
 or backward.
 **/

	final int valuesPrefixEqual()
	{
		Expr[]       forward = _values[0];
		Expr[]      backward = _values[1];
		int           len_forward = forward.length;
		int          len_backward = backward.length;
		int               len_min = (len_forward < len_backward) ? len_forward : len_backward;
		int          num_in_equal;

		// Entries are compared with Expr.equals and the loop stops at the first mismatch. With
		// forward {a,b,c} and backward {a,b,d}, the result is 2.
		for (num_in_equal=0; num_in_equal<len_min; num_in_equal++) {
			if (forward[num_in_equal].equals(backward[num_in_equal])) {
				continue;
			}
			break;
		}

		return(num_in_equal);
	}

	/**
	 * Builds the two scans once and caches them in _scan. genStartStateCode and genStateCode then
	 * get the same objects, so their identity test on forward and backward agrees.
	 */
	private Scan []      getScan(Query qi) {
		if (_scan != null)
			return(_scan);

		Scan []                scanarr;
		boolean        dummy_table_use;
		boolean           same_lengths;
		int                  num_equal;

        // This unit must exist before any scan emits code, because genStartOpen and
        // genRestCopyIntoColumns hand it to genCopyIntoColumn. Its code moves to _fail and then
        // continues.
        _dst_not_nullable = new OutputSupport.Unit((String) null);

        Search.genMove(_fail, _dst_not_nullable);
        _dst_not_nullable.outContinue();


		scanarr =  new Scan[2];
		_scan=scanarr;

		dummy_table_use = _table_use.getTable().isDummy();
		num_equal = _num_equal;
		/* with a variable direction, an equality lookup is only
		 used when both directions supply the same number of values.
		 */
		if (! qi.hasVariableDirection()) {
			same_lengths = true;
		} else {
			// With a variable direction, an equality scan is used only when both directions supply
			// the same count. Otherwise num_equal becomes 0. With forward 2 values, backward 1 and
			// _num_equal 2, neither direction gets a UseEqual.
			same_lengths = _values[0].length == _values[1].length;
		}
		if (! same_lengths) {
			num_equal = 0;
		}

		Scan sobj;
		int effective_num_loop;

		effective_num_loop = 2;

		for (int i=0; i<effective_num_loop; i++) {
			Expr[]        searched = _values[i];
			int size = searched.length;

			sobj=null;
			// Equality is tested first, so when num_equal equals _num_searched a UseEqual is
			// chosen. A size matching neither count, or no values at all, falls through to Nothing
			// or DummyTable.
			if (size!=0 && _num_searched!=0) {
				if (size == num_equal) {
					UseEqual lobj = new UseEqual(this, qi, num_equal);
					// This must run before any start code is written, because genStartOpen and
					// genStartClose read the foreign/primary fields it may set.
					usePrimaryForeignEqual(lobj);
					sobj = lobj;
				} else if (size == _num_searched) {
					UseIndex lobj = new UseIndex(this, qi, _num_searched);
					sobj = lobj;
				}
			}

			if (sobj==null) {
				/* no usable key values: either return the single
				 row, or no rows, depending on the kind of table.
				 */
				if (dummy_table_use) {
					DummyTable lobj = new DummyTable(this, qi);
					sobj = lobj;
				} else {
					sobj = new Nothing(this, qi);
				}
			}

			scanarr[i] = sobj;
		}

		/* forward and backward might be UseNothing objects.
		 They might be functionally the same.  If they
		 are the same class, then ask.
		 */
		if (scanarr[0].equivalentScan(scanarr[1])) {
			// With one shared object, the start and next code is written once with no direction
			// branch around the whole scan.
			scanarr[1] = scanarr[0];
		}

		return(scanarr);
	}

	void        genStartStateCode(SearchStart sstart, Query qi) {
		Scan[]                 scanarr = getScan(qi);
		Scan                 scan_forward = scanarr[0];
		Scan                scan_backward = scanarr[1];

		OutputSupport.Unit ai = qi.getCode();

		if (scan_forward == scan_backward) {
			// The open step writes the shared prefix copy. The direction branch is written only if
			// values remain to copy for one direction.
			if (scan_forward.genStartOpen(sstart)) {
				if (qi.hasVariableDirection()) {
					ai.outIfDirForward(true);
					scan_forward.genStartForward();
					ai.outElse();
					scan_backward.genStartBackward();
					ai.outEndIf();
				} else {
					scan_forward.genStartForward();
				}
			}
			scan_forward.genStartClose();
		} else {
			// Distinct scans each write their full start sequence. Without a variable direction
			// only the forward scan is emitted.
			if (qi.hasVariableDirection()) {
				ai.outIfDirForward(true);

				scan_forward.genStart(sstart, true);
				ai.outElse();
				scan_backward.genStart(sstart, false);
				ai.outEndIf();
			} else {
				scan_forward.genStart(sstart, true);
			}
		}
		ai.outContinue();
	}

	public void     genSupplyNullsCode(Query qi) {
		OutputSupport.Unit  ai = qi.getCode();
		TableUse             ktab = _table_use;
		Code.gen.genSupplyNullsCall(ktab, ai);
	}

	public void      genStateCode(Query qi) {
		Scan[]                 scanarr = getScan(qi);
		Scan                 scan_forward = scanarr[0];
		Scan                scan_backward = scanarr[1];

		OutputSupport.Unit  ai = qi.getCode();

		if (scan_forward == scan_backward) {
			scan_forward.genNext();
		} else {
			if (! qi.hasVariableDirection()) {
				scan_forward.genNext();
			} else if (scan_forward.sameNextCall(scan_backward)) {
				scan_forward.genNext();
			} else {
				ai.outIfDirForward(true);

				scan_forward.genNext();
				ai.outElse();
				scan_backward.genNext();
				ai.outEndIf();
			}
		}
	}

	TableUse    getTable() {
		return(_table_use);
	}


	public void          dump(OutputSupport.Unit ai, Vector avisit) {
		// avisit stops cycles in the search graph, so each node is written once.
		if (avisit.contains(this))
			return;

		avisit.addElement(this);

		ai.outObj(this);
		ai.outNL();
		ai.pushDepth();

		super.outSearch(ai);

		ai.outLine("_table_use["+_table_use+"]");
		ai.outLine("_num_equal["+_num_equal+"]");
		ai.outLine("_num_searched["+_num_searched+"]");

		ai.outArray("_forward", _values[0]);

		ai.outArray("_backward", _values[1]);

		ai.popDepth();
		super.nextSearch(ai, avisit);

		if (_table_use != null)
			_table_use.dump(ai, avisit);

              Expr[]          forward = _values[0];
              Expr[]         backward = _values[1];

	}




	public void parseInit(Object[]          oarr) {
		final TableUse     tab;
		final int            num_equal;
		final int            num_searched;
		Expr[]               forward;
		Expr[]               backward;

		// The 5-entry form is table and three searches, with no key values. Both directions get
		// zero-length arrays and no trailing compares, so getScan picks Nothing or DummyTable.
		if (oarr.length==5) {
			tab =(TableUse)oarr[0];
			forward = backward = null;

			super.searchInit((Search)oarr[1], (Search)oarr[2],
			                 (Search)oarr[3]);

			_table_use = tab;

			_num_equal =  0;
			_num_searched =  0;

			if (backward == null)
				backward = Expr.zeroLengthArray;

			if (forward == null)
				forward = Expr.zeroLengthArray;

			_values =  new Expr[2][];
			_values[0]  =  backward;
			_values[1]  =  forward;

			KeyInfo              kinfo = tab.getKeyInfo();
			kinfo.markIndexColumnsUsed((int) 0);


			int searched_count = 0;
			_trailing_cmps = new SearchCompare[searched_count];



			return;
		}

		// The full form is table, equal count, searched count, forward values, backward values,
		// then three searches in entries 5 to 7.
		final int         searched_count = ((Integer)oarr[2]).intValue();

		tab =(TableUse)oarr[0];
		num_equal = ((Integer)oarr[1]).intValue();
		num_searched = searched_count;
		forward = (Expr[])oarr[3];
		backward = (Expr[])oarr[4];

		super.searchInit((Search)oarr[5], (Search)oarr[6], (Search)oarr[7]);

		_table_use = tab;

		_num_equal =  num_equal;
		_num_searched =  num_searched;

		if (forward == null)
			forward = Expr.zeroLengthArray;

		if (backward == null)
			backward = Expr.zeroLengthArray;

		_values = new Expr[2][];
		_values[0] = forward;
		_values[1] = backward;

		KeyInfo              kinfo = tab.getKeyInfo();
		kinfo.markIndexColumnsUsed(num_searched);
		// Index columns are marked for both counts, and the second call is skipped when the counts
		// are the same.
		if (num_searched != num_equal) {
			kinfo.markIndexColumnsUsed(num_equal);
		}

		_trailing_cmps = new SearchCompare[searched_count];

		if (searched_count != 0) {
			/* collect the chain of compares that follow on success. */
			Search  either_succ = (Search)oarr[7];
			int         cmp_nbr;

			cmp_nbr = 0;
			// Walks _success links from oarr[7]. After the first null or non-SearchCompare, every
			// later slot is null. With searched_count 3 and a chain of compare, compare, other,
			// the result is [c1, c2, null].
			while (cmp_nbr < searched_count) {
				if (either_succ==null || ! (either_succ instanceof SearchCompare)) {
					_trailing_cmps[cmp_nbr] = null;
					either_succ = null;
				} else {
					_trailing_cmps[cmp_nbr] = (SearchCompare)either_succ;
					either_succ = _trailing_cmps[cmp_nbr]._success;
				}
				cmp_nbr+=1;
			}
		}
	}

/**
 Foreign-Primary key relationship: when the trailing compares
 equate the key columns of two tables, set lobj up for a
 foreign/primary key join.
 **/

	private void usePrimaryForeignEqual(final UseEqual lobj) {
		final SearchCompare[]     scmp_arr = _trailing_cmps;
		final int                 compare_count = scmp_arr.length;

		boolean   all_both_columns = true;

		/* then bail out of this processing, because it's not
		 a bunch of column equalities.
		 */
		for(int i=0; i<scmp_arr.length; i++)
			if (scmp_arr[i] == null || ! scmp_arr[i].bothSidesAreColumns()) {
				all_both_columns = false;
				break;
			}

		if (!all_both_columns) {
			/* not all columns. */
			return;
		}

	/* All of the lhs columns need to be from the same
	TableUse, and all of the rhs columns from one TableUse.
	*/


    TableUse             p_use_a;
    TableUse             p_use_b;

    // Index 0 exists: this is reached only when _num_searched is nonzero, and _trailing_cmps has
    // that many slots.
    p_use_a = scmp_arr[0].getColumnTableUse(true);
    for(int i=1; i<compare_count; i++)
    	if (scmp_arr[i].getColumnTableUse(true) != p_use_a) {
    		p_use_a = null;
    		break;
    	}

    p_use_b = scmp_arr[0].getColumnTableUse(false);
    for(int i=1; i<compare_count; i++)
    	if (scmp_arr[i].getColumnTableUse(false) != p_use_b) {
    		p_use_b = null;
    		break;
    	}

    if (p_use_a == null || p_use_b == null) {
    	return;
    }



	/* check that the lhs columns match the key of their table.
	 */
	KeyInfo    kinfo_a;
	Column               colarr_a[];
	boolean              columns_match;

	columns_match = true;
	kinfo_a = p_use_a.getKeyInfo();
	colarr_a = new Column[compare_count];
	for(int cnt=0; cnt < colarr_a.length; cnt++) {
		colarr_a[cnt] = scmp_arr[cnt].getColumn(true);
	}
	columns_match = kinfo_a.columnsMatch(colarr_a);
	if (! columns_match) {
		/* not the correct keys so don't waste time.
		 */
		return;
	}


	/* check that the rhs columns match the key of their table.
	 */
	KeyInfo    kinfo_b;
	Column      colarr_b[];

	columns_match = true;
	kinfo_b = p_use_b.getKeyInfo();
	colarr_b = new Column[compare_count];
	for(int cnt=0; cnt < colarr_b.length; cnt++) {
		colarr_b[cnt] = scmp_arr[cnt].getColumn(false);
	}
	columns_match = kinfo_b.columnsMatch(colarr_b);
	if (! columns_match) {
		/* not the correct keys so don't waste time.
		 */
		return;
	}


    TableUse             _pkey_use;
    TableUse             _fkey_use;


    // Both branches make this search's table the provisional foreign side. The real roles are
    // settled by usesForeignWithPrimary below.
    if (_table_use == p_use_a) {
        _pkey_use = p_use_b;
        _fkey_use = _table_use;
    } else if (_table_use == p_use_b) {
        _pkey_use = p_use_a;
        _fkey_use = _table_use;
    } else
        return;

    // Both orientations are tried. If neither holds, lobj stays a plain equality scan.
    if (_fkey_use.usesForeignWithPrimary(_pkey_use)) {
        lobj.setForeignPrimary(_fkey_use, _pkey_use);
    } else if (_pkey_use.usesForeignWithPrimary(_fkey_use)) {
        lobj.setForeignPrimary(_pkey_use, _fkey_use);
    }
	}
	
	 /**
	  * Writes the code for one direction. Start code is split into open, per-direction and close
	  * steps, so a shared scan puts only the middle step under a direction test.
	  */
	 abstract static class      Scan {
		SearchNext    _host;

		/** query instance **/
		Query                 _query;

		Scan(SearchNext shost, Query qi) {
			_host = shost;
			_query = qi;
		}


		/** write code to copy the leading key values shared by
		 both directions; return true if more values remain to
		 be copied for a single direction.
		 **/
		abstract boolean genStartOpen(SearchStart sstart);


		abstract void genStartForward();

		abstract void genStartBackward();

		abstract void genStartClose();

		/** Just a wrapper around the 3 calls.
		 **/
		void genStart(SearchStart sstart, boolean forward) {
			if (genStartOpen(sstart)) {
				if (forward)
					genStartForward();
				else
					genStartBackward();
			}
			genStartClose();
		}


		/**
		 * Emits: if the next call succeeds, move to _success, else move to _fail, then continue.
		 */
		void                 genNext() {
			Query                 qi;
			OutputSupport.Unit  ai;
			SearchNext            shost;

			qi = _query;
			ai = qi.getCode();
			shost = _host;
			ai.outIfBeg();
			genNextCall(shost._table_use, ai, qi);
			ai.outIfEnd();
			Search.genMove(shost._success, ai);
			ai.outElse();
			Search.genMove(shost._fail, ai);
			ai.outEndIf();
			ai.outContinue();
		}

      /**
       * Scans of the same kind share next-call code in genStateCode.
       */
      static protected final int            NK_NEXT = 0;
      static protected final int      NK_NEXT_EQUAL = 1;


		void               genNextCall(TableUse             ktab, OutputSupport.Unit  ai, Query qi) {
			Code.gen.genNextCall(ktab, ai, qi, _host.getState(qi));
		}

	/** kind of next call; scans of the same kind share
	 the next-call code.
	 **/

	        int			  getKindNext() {
			return(NK_NEXT);
		}


		/** return true if next calls of recvr and parm are the same code.
		 */
		boolean   sameNextCall(Scan sparm) {

			if (getKindNext() != sparm.getKindNext()) {
				return(false);
			}

			return(true);
		}





		/**
		 * first is the prefix length recorded by genStartOpen. colcnt is the full length of that
		 * direction's values.
		 */
		void  genRestCopyIntoColumns(int first, int index) {
			SearchNext            shost = _host;
			Query                 qi = _query;
			TableUse             ktab = shost.getTable();
			KeyInfo              kinfo = ktab.getKeyInfo();
			Expr []        value_list = shost._values[index];
			int                   colcnt = value_list.length;

			kinfo.genCopyIntoColumn(qi, ktab, first, colcnt,
			 value_list, shost._dst_not_nullable);
		}

		boolean        equivalentScan(Scan sparm) {
			// Requiring the same runtime class means a Nothing and a DummyTable are never shared.
			// It also lets sameScanContents overrides cast their argument.
			if (! getClass().equals(sparm.getClass())) {
				return(false);
			}
			return(sameScanContents(sparm));
		}

		boolean        sameScanContents(Scan sparm) {
			return(true);
		}
	}

	static class         Nothing
		extends Scan
{
	Nothing(SearchNext shost, Query qi) {
		super(shost, qi);
	}


		/**
		 * Starts the table of sstart's success search and moves there. It returns false, so no
		 * per-direction step runs.
		 */
		boolean genStartOpen(SearchStart sstart) {

			Query                 qi;
			OutputSupport.Unit  ai;
			TableUse             ktab;

			qi = _query;
			ai = qi.getCode();

			ai.outCommentLine("UseNothing");

			Search  sarg = sstart._success;

			ktab = sarg.getTable();
			Code.gen.genStartCall(ktab, ai, qi);

			Search.genMove(sarg, ai);


			return(false);
		}
		void	genStartForward(){
		}
		void	genStartBackward(){
		}
		void	genStartClose() {
		}
	}

	/**
	 * Yields exactly one row by a cursor flag bit. Start resets it; the first next sets it and
	 * succeeds; later nexts fail.
	 */
	static class DummyTable
		extends Nothing
		{
		DummyTable(SearchNext shost, Query qi) {
			super(shost, qi);
		}



			boolean  genStartOpen(SearchStart sstart) {

			Search                 sarg;


			sarg = sstart._success;

			Query                 qi;
			int                   flag_value;
			OutputSupport.Unit  ai;
			Cursor               curs;

			qi = _query;
			ai = qi.getCode();
			/* clear the flag.
			 */
			flag_value = _host._dummy_table_once;
			// The index is allocated by whichever of genStartOpen or genNext runs first. It is
			// stored on the host so both use the same bit; 0 means not yet allocated.
			if (flag_value == 0) {
				curs = qi._cursor;
				flag_value = Code.gen.getNextFlagIndex(curs);
				_host._dummy_table_once = flag_value;
			}
			Code.gen.genFlagBitSetReset(ai, flag_value, false);
			Search.genMove(sarg, ai);

			return(false);
		}

		void  genNext() {

			Query                 qi;
			int                   flag_value;
			OutputSupport.Unit  ai;
			Cursor               curs;

			qi = _query;
			flag_value = _host._dummy_table_once;
			if (flag_value == 0) {
				curs = qi._cursor;
				flag_value = Code.gen.getNextFlagIndex(curs);
				_host._dummy_table_once = flag_value;
			}

			ai = qi.getCode();

			/* if the flag is already set, the single row
			 * has been returned; otherwise set it and succeed.
			 */
			ai.outIfBeg();
			Code.gen.genFlagBitRef(ai, flag_value);
			ai.outIfEnd();
			Search.genMove(_host._fail, ai);
			ai.outElse();

			Code.gen.genFlagBitSetReset(ai, flag_value, true);
			Search.genMove(_host._success, ai);
			ai.outEndIf();
			ai.outContinue();
		}
	}

	static class UseEqual
			extends Scan
	{
		/** number of key components used. **/
		private int        _num_used;
		/* number of leading key values shared by both
		 directions; set by genStartOpen.
		 */
		private int        _prefix_len;


		/**
		 Set when this scan uses a foreign/primary key join;
		 selects the start call.
		 **/
		private TableUse   _foreign_use;
		private TableUse   _primary_use;

		UseEqual(SearchNext shost, Query qi, int num_used) {
			super(shost, qi);
			_num_used = num_used;
		}

		/**
		 * Copies the prefix shared by both directions once, from _values[0]. Returns true when
		 * either direction has values past it. Forward {a,b,c} with backward {a,b} gives prefix 2
		 * and true.
		 */
		boolean   genStartOpen(SearchStart sstart) {

			/** number of identical best-keys leading components. **/
			int                  prefix_len;

		SearchNext         shost = _host;

		Expr[]             vdown = shost._values[0];
		Expr[]             vup   = shost._values[1];
		int                prefixed_len_lim;
		int                comp_id;

		prefixed_len_lim = vdown.length;
		if (vup.length<prefixed_len_lim)
			prefixed_len_lim = vup.length;

		comp_id=0;

		while (comp_id<prefixed_len_lim) {
			if (vdown[comp_id].equals(vup[comp_id])) {
				comp_id+=1;
				continue;
			}
			break;
		}
		prefix_len = comp_id;

		Expr[]           valueup = shost._values[0];
		Expr[]         valuedown = shost._values[1];
		boolean   select_success = (prefix_len<valueup.length) ? true :
			                         (prefix_len<valuedown.length);

		Query                  qi = _query;
		OutputSupport.Unit   ai = qi.getCode();

		if (_foreign_use != null) {
			/* the start call does the join; no key values to copy. */
			ai.outCommentLine( "UseEqual foreign-equijoin");
		} else {
			ai.outCommentLine("UseEqual");

			if (prefix_len != 0) {
                           TableUse             ktab;
                           int                  col_idx;
				KeyInfo              kinfo;

				// Set only for a nonzero prefix; otherwise it stays 0 and the per-direction copy
				// starts at column 0.
				_prefix_len = prefix_len;

                                	valuedown = shost._values[0];
				col_idx = 0;

				ktab = shost.getTable();
				kinfo = ktab.getKeyInfo();

				kinfo.genCopyIntoColumn(qi, ktab, col_idx, prefix_len, valuedown,
                                                        shost._dst_not_nullable);
			}

		}
		return(select_success);
	}


		void	genStartForward() {
			genRestCopyIntoColumns(_prefix_len, 0);
		}
		void	genStartBackward() {
			genRestCopyIntoColumns(_prefix_len, 1);
		}
		void	genStartClose() {

			Query                 qi = _query;
			OutputSupport.Unit  ai = qi.getCode();
			TableUse             ktab;
			SearchNext         shost = _host;

			ktab = shost._table_use;
			// The start call is the if-condition: on success move to _success, else to _fail.
			ai.outIfBeg();


			if (_foreign_use != null) {
				TableUse   pkey = _primary_use;
				TableUse   fkey = _foreign_use;

				// The call depends on which role this search's table has, passing the other table.
				if (ktab == _foreign_use) {
					Code.gen.genForeignStartCall(ktab, ai, qi, pkey);
				} else {
					Code.gen.genPrimaryStartCall(ktab, ai, qi, fkey);
				}
			} else {

				Code.gen.genEqualStartCall(ktab, ai, qi, _num_used);
			}



			ai.outIfEnd();
			Search.genMove(shost._success, ai);
			ai.outElse();
			Search.genMove(shost._fail, ai);
			ai.outEndIf();
		}


		void                 genNextCall(TableUse             ktab, OutputSupport.Unit  ai, Query qi) {
			/* write a slightly different call. */
			Code.gen.genEqualNextCall(ktab, ai, qi, _num_used, _host.getState( qi));
		}

		int	getKindNext() { return(NK_NEXT_EQUAL); }

		void   setForeignPrimary(TableUse fkey, TableUse pkey) {
			_foreign_use = fkey;
			_primary_use = pkey;
		}

		/** return true if recvr and parm are the same code.
		 */
		        boolean   sameScanContents(Scan sparm) {
			/* if one is foreign, other has to be foreign.
            	 */
			UseEqual  oobj = (UseEqual)sparm;

			// TableUse values are compared by identity.
			if (_foreign_use != oobj._foreign_use)
				return(false);
			if (_primary_use != oobj._primary_use)
				return(false);
			if (_num_used != oobj._num_used)
				return(false);

			return(true);
		}
	}

	static class   UseIndex
			extends         Scan
	{
		/** number of key components used. **/
		private int    _num_used;
		/* number of leading key values shared by both
		 directions; set by genStartOpen.
		 */
		private int    _prefix_len;

		UseIndex(SearchNext shost, Query qi, int num_used) {
			super(shost, qi);
			_num_used = num_used;
		}

		/**
		 * Uses the same prefix rule and return value as UseEqual.genStartOpen.
		 */
		boolean        genStartOpen(SearchStart sstart) {

			/** number of identical best-keys leading components. **/
			int                  prefix_len;

		SearchNext         shost = _host;

		Expr[]             vdown = shost._values[0];
		Expr[]             vup   = shost._values[1];
		int                prefixed_len_lim;
		int                comp_id;

		prefixed_len_lim = vdown.length;
		if (vup.length<prefixed_len_lim)
			prefixed_len_lim = vup.length;

		comp_id=0;

		while (comp_id<prefixed_len_lim) {
			if (vdown[comp_id].equals(vup[comp_id])) {
				comp_id+=1;
				continue;
			}
			break;
		}
		prefix_len = comp_id;
   

		Query          qi = _query;
		qi.getCode().outCommentLine("UseIndex");

		if (prefix_len != 0) {

			int                   col_idx;
			Expr []        value_list;
			TableUse             ktab;
			Expr []        dvals = shost._values[0];
			KeyInfo              kinfo;

			_prefix_len = prefix_len;

			value_list = dvals;
			col_idx = 0;

			ktab = shost.getTable();
			kinfo = ktab.getKeyInfo();
			kinfo.genCopyIntoColumn(qi, ktab, col_idx, prefix_len,
			 value_list, shost._dst_not_nullable);

		}
		Expr[]           valueup = shost._values[0];
		Expr[]         valuedown = shost._values[1];
		boolean   select_success = (prefix_len<valueup.length) ? true :
			                         (prefix_len<valuedown.length);


		return(select_success);
	}

		void	genStartForward(){
			genRestCopyIntoColumns(_prefix_len, 0);
		}
		void	genStartBackward(){
			genRestCopyIntoColumns(_prefix_len, 1);
		}
		void	genStartClose() {
			Query                 qi = _query;
			OutputSupport.Unit  ai = qi.getCode();
			SearchNext            shost = _host;
			TableUse             ktab = shost._table_use;


			// The lookup start call is not tested. Control moves to this SearchNext state, whose
			// genStateCode makes the next call that yields the first row.
			Code.gen.genLookupStartCall(ktab, ai, qi, _num_used);

			Search.genMove(shost, ai);
		}

		boolean        sameScanContents(Scan sparm) {
			// Only _num_used is compared.
			UseIndex  oobj = (UseIndex)sparm;

			if (_num_used != oobj._num_used)
				return(false);

			return(true);
		}
	}
}
