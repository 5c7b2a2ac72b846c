/*
 * Generates code for a state that caps how many rows pass: the start code sets a counter by
 * direction and moves into this state, whose code steps the counter and moves to the fail state
 * once it reaches a bound, otherwise to the success state. parseInit must set the counter and
 * limit before either generator runs.
 */
package com.sybase.asa.ultralite.automata;

import com.sybase.asa.ultralite.Code;
import com.sybase.asa.ultralite.OutputSupport;

import java.util.Vector;

public class SearchNextCount
	extends Search
{
	Expr                _counter;
	int                  _max_count;

	void      genStartStateCode(Query qinfo) {
		OutputSupport.Unit      ai   = qinfo.getCode();
		Expr                counter = _counter;

/* set count to 0 for forward.
 set count to max+1 for backward.
 */

		Code.gen.genDirectionalIntAssign(qinfo, counter, 0, _max_count+1);

		Search.genMove(this, ai);
		ai.outContinue();
	}

	public void    genStateCode(Query qinfo) {
		OutputSupport.Unit          ai = qinfo.getCode();
		Expr                counter = _counter;

		Code.gen.genDirectionalIncrement(qinfo, counter);
		ai.outIfBeg();

		if (qinfo.hasVariableDirection()) {
			Code.gen.genCounterReferenceAsInt(qinfo, counter);
			ai.outStr(" <= ");
			ai.outInt(0);
			ai.outStr(" || ");

			Code.gen.genCounterReferenceAsInt(qinfo, counter);
			ai.outStr(" >= ");
			// Forward fail bound; with _max_count 3 and one step per row, counts 1 to 3 pass and 4
			// fails.
			ai.outInt(0+_max_count+1);
		} else if (qinfo.isOnlyForwardDirection()) {
			Code.gen.genCounterReferenceAsInt(qinfo, counter);
			ai.outStr(" >= ");
			ai.outInt(0+_max_count+1);

		} else {
			// Backward only: starting from max+1, stepping down gives _max_count passes before the
			// counter reaches 0.
			Code.gen.genCounterReferenceAsInt(qinfo, counter);
			ai.outStr(" <= ");
			ai.outInt(0);
		}

		ai.outIfEnd();
		Search.genMove(_fail, ai);
		ai.outElse();
		Search.genMove(_success, ai);
		ai.outEndIf();

		ai.outContinue();
	}


	public void          dump(OutputSupport.Unit ai, Vector avisit) {
		if (avisit.contains(this))
			return;

		avisit.addElement(this);

		ai.outObj(this);
		ai.outNL();
		ai.pushDepth();

		super.outSearch(ai);

		ai.outLine("_counter["+_counter+"]");
		ai.outLine("_max_count["+_max_count+"]");

		ai.popDepth();
		super.nextSearch(ai, avisit);

		if (_counter != null)
			_counter.dump(ai, avisit);
	}


	public void parseInit(Object[]          oarr) {

		final Expr                 counter;
		final int                  max_count;


		// Expected layout: counter, limit as an Integer, then three Search objects handed to
		// searchInit.
		counter = (Expr)oarr[0];
		max_count = ((Integer)oarr[1]).intValue();

		super.searchInit((Search)oarr[2],
		                 (Search)oarr[3],
		                 (Search)oarr[4]);

		_counter = counter;
		_max_count = max_count;
	}
}
