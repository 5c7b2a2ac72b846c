/*
 * Runs one index-tuning session over a database connection. The constructor hands a statement to
 * IxtDB, stops any tuning already running and obtains a new master ID. tune() then builds phase 1
 * from the recommended indexes and keeps generating further phases while their size, less that of
 * useless physical indexes, exceeds the size constraint; it finishes with a summary phase and a
 * commit. The constructed driver sits in a static field, and the static accessors read options,
 * the master ID and the current phase from it. Status text comes from a resource bundle keyed by
 * the message constants, and cancel() sets a flag that tune() checks between phases.
 */
package com.sybase.indexConsultant;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

public class IxtDriver {

    /**
     * Passed to trimPhase as its reduction argument in each loop phase.
     */
    static final double PHASE_REDUCTION = 0.2;

    /**
     * Set by each constructor call, so the static accessors read from the driver built last;
     * before any driver exists they throw NullPointerException.
     */
    static IxtDriver _global;

    Statement _stmt;
    IxtAnalysis _analysis;
    /**
     * Null until tune() builds phase 1; getCurrentPhase returns it, and
     * IxtIndex.getRelativeBenefit reads its maxima through that accessor.
     */
    IxtPhase _curphase;
    boolean _clustered_option;
    boolean _keep_existing_option;
    long _size_constraint;
    long _master_id;
    boolean _in_progress;
    boolean _is_done;
    boolean _can_stop_early;
    /**
     * Set by cancel(). tune() checks it only before phase 1, in the loop condition and right after
     * the loop, so a phase already started runs to its end.
     */
    boolean _cancelTuning;

    IxtFeedback _feedbackControl = null;

    /**
     * Lookup keys for getI18NMessage; each value equals its constant name.
     */
    static final String GOT_NEW_MASTER_ID = "GOT_NEW_MASTER_ID";
    static final String GENERATING_INDEXES = "GENERATING_INDEXES";
    static final String GENERATING_STRUCTURES = "GENERATING_STRUCTURES";
    static final String GETTING_PHASE_ONE = "GETTING_PHASE_ONE";
    static final String FOLDING_INDEXES = "FOLDING_INDEXES";
    static final String SUBSUMING_INDEXES = "SUBSUMING_INDEXES";
    static final String GENERATING_NEW_PHASE = "GENERATING_NEW_PHASE";
    static final String ELIM_DUP = "ELIM_DUP";
    static final String ACCOUNTING_FOR_UPDATES = "ACCOUNTING_FOR_UPDATES";
    static final String TRIMMING_EXCESS = "TRIMMING_EXCESS";
    static final String GENERATING_SUMMARY = "GENERATING_SUMMARY";
    static final String WRITING_REPORT = "WRITING_REPORT";
    static final String GETTING_CONFIGURATIONS = "GETTING_CONFIGURATIONS";
    static final String GETTING_CONFIGURATION = "GETTING_CONFIGURATION";
    static final String GETTING_VIRT_INDEXES = "GETTING_VIRT_INDEXES";
    static final String GETTING_VIRT_INDEX = "GETTING_VIRT_INDEX";
    static final String ACCOUNTING_FOR_UPDATE = "ACCOUNTING_FOR_UPDATE";
    static final String INDEX_PHYSICAL = "INDEX_PHYSICAL";
    static final String INDEX_VIRTUAL = "INDEX_VIRTUAL";

    /* Static accessors */

    public static boolean getClusteredOption() {
	return _global._clustered_option;
    }

    public static boolean getKeepExistingOption() {
	return _global._keep_existing_option;
    }

    public static long getMasterID() {
	return _global._master_id;
    }

    public static long getSizeConstraint() {
	return _global._size_constraint;
    }

    public static void showSubstatus(String message) {
	_global._feedbackControl.showSubstatus(message);
    }

    public static void showStatus(String message) {
	_global._feedbackControl.showStatus(message);
    }

    public static IxtPhase getCurrentPhase() {
	return _global._curphase;
    }

    /**
     * Retrieve the size of all physical useless indexes in the current phase
     */
    private int getSizeOfUselessPhysicalIndexes() {
        int uselessPIsize = 0;
        int theSize = 0;
        Vector uselessPIs = null;

        // If the list cannot be fetched, the stack trace is printed and 0 is returned, so the
        // tuning loop compares the full phase size against the constraint.
        try {
    	    uselessPIs = _analysis.getUselessPhysicalIndexes();
        } catch (SQLException e) {
    	    e.printStackTrace();
    	    return 0;
        }
	if (uselessPIs == null) {    // no useless indexes
	    return 0;
	}
        for (int i = 0; i < uselessPIs.size(); i++) {
	    // An index whose stats lookup fails, or whose size is zero or negative, adds nothing; for
	    // example, sizes 40 and -1 plus a failed lookup sum to 40.
	    try {
		theSize = IxtDB.getPhysicalIndexStats( (String) uselessPIs.get(i));
	    } catch (SQLException e) {
		theSize = 0;
	    }
    	    if (theSize > 0)
		uselessPIsize = uselessPIsize + theSize;
        }
        return uselessPIsize;
    }

    public boolean inProgress() {
	return _in_progress;
    }

    public boolean isDone() {
	return _is_done;
    }

    public boolean canStopEarly() {
	return _can_stop_early;
    }

    public void cancel() {
	_cancelTuning = true;
    }

    public void setFeedbackControl(IxtFeedback f) {
	_feedbackControl = f;
    }

    public IxtDriver(boolean clustered_option,
		     boolean keep_existing_option,
		     long size_constraint,
		     IxtAnalysis analysis,
		     Connection c)
	throws SQLException {

	// Registered first, so the static accessors see this driver from here on, including while the
	// rest of the constructor runs.
	_global = this;
	_clustered_option = clustered_option;
	_keep_existing_option = keep_existing_option;
	_size_constraint = size_constraint;
	_in_progress = false;
	_is_done = false;
	_can_stop_early = false;
	_cancelTuning = false;
	// A default feedback object; tune() reports to whichever object setFeedbackControl has
	// installed by the time it runs.
	_feedbackControl = new IxtFeedback();

	_analysis = analysis;

	/* Get master ID */

	_stmt = c.createStatement();
	// The statement reaches IxtDB before the stop and master-ID calls below, and it stays open for
	// tune(), which commits through its connection.
	IxtDB.setStatement(_stmt);

	/* Stop any other executing index tuning */

	IxtDB.runStopIndexTuningStatement();

	// The new ID is stored both here and in the analysis, so both carry the same value.
	_master_id = IxtDB.getNewMasterID(analysis.getName());
	analysis.setID(_master_id);

	/* Report */

	IxtDB.debug(getI18NMessage( GOT_NEW_MASTER_ID) + " " +
		    Long.toString(_master_id));
    }

    /**
     * Sets _in_progress for callers to poll, and clears it with _is_done set on each return; an
     * SQLException propagates and leaves _in_progress true.
     */
    public int tune() throws SQLException {
	_in_progress = true;
	int rc = 0;
	int numPhases = 1;

	/* Generate physical indexes */
	if (_cancelTuning) {
	    _in_progress = false;
	    _is_done = true;
	    return rc;
	}

	showStatus(getI18NMessage( GENERATING_INDEXES));
	IxtDB.runRecommendIndexesStatement(_master_id, 1,
					   _clustered_option,
					   _keep_existing_option);

	/* Generate structures */

	showStatus(getI18NMessage( GENERATING_STRUCTURES));
	// Built only after the recommendation statement has run; its queries are discarded before
	// phase 1 is made from it.
	IxtInstance i = new IxtInstance();
	i.discardQueries();

	/* Codify phase 1 */

	showStatus(getI18NMessage( GETTING_PHASE_ONE));
	_curphase = new IxtPhase(1, i, _keep_existing_option);

	/* Augment with physical indexes */

	_curphase.augmentIndexesWithPhysical();


	// Only phase 1 clears negatives after each fold and selects clustered indexes; the loop and
	// summary phases do neither.
	showStatus(getI18NMessage( FOLDING_INDEXES));
	_curphase.foldIndexes(new IxtPhase.DuplicateFoldMatcher());
	_curphase.clearNegatives();
	_curphase.assignIndexPenalties();
	showStatus(getI18NMessage( SUBSUMING_INDEXES));
	_curphase.foldIndexes(new IxtPhase.SubsumingFoldMatcher());
	_curphase.clearNegatives();
	_curphase.selectClustered();
	_curphase.addReport();

	// Each phase is shown as soon as it is complete, numbered by numPhases.
	_feedbackControl.setProgressComplete();
	_feedbackControl.showResults(numPhases, _curphase);

	/* Enter main loop: generate new phases until the total size,
	 * less the size of useless physical indexes, fits the size
	 * constraint
	 */

    while (!_cancelTuning &&
	    _curphase.getTotalSize() - getSizeOfUselessPhysicalIndexes()
	    > _size_constraint) {

    	// The useless-index size is queried again on every test. Example: a total of 1200, 300
    	// useless and a constraint of 800 give 900 > 800, so another phase is built; a phase
    	// totalling 1000 gives 700 and ends the loop.
    	_feedbackControl.setProgressRestart();

	    showStatus(getI18NMessage( GENERATING_NEW_PHASE));
	    numPhases++;
	    // Each new phase is generated from the previous one, then duplicates are folded, penalties
	    // assigned, subsumed indexes folded and the phase trimmed toward the constraint.
	    _curphase = _curphase.genNewPhase();
	    showStatus(getI18NMessage( ELIM_DUP));
	    _curphase.foldIndexes(new IxtPhase.DuplicateFoldMatcher());
	    showStatus(getI18NMessage( ACCOUNTING_FOR_UPDATES));
	    _curphase.assignIndexPenalties();
	    showStatus(getI18NMessage( SUBSUMING_INDEXES));
	    _curphase.foldIndexes(new IxtPhase.SubsumingFoldMatcher());
	    showStatus(getI18NMessage( TRIMMING_EXCESS));
	    _curphase.trimPhase(_size_constraint,
				PHASE_REDUCTION);
	    _curphase.addReport();

	    _feedbackControl.setProgressComplete();
	    _feedbackControl.showResults(numPhases, _curphase);
	}
	/* Indicated early abort */

	if (_cancelTuning) {
	    // A cancelled run commits what has been written but does not run the stop-tuning statement
	    // that the normal finish runs.
	    _stmt.getConnection().commit();
	    _in_progress = false;
	    _is_done = true;
	    return rc;
	}

	/* Produce summary for all indexes */

	_feedbackControl.setProgressRestart();
	showStatus(getI18NMessage( GENERATING_SUMMARY));
	numPhases++;
	// The summary phase folds duplicates and assigns penalties but is neither subsumption-folded
	// nor trimmed.
	_curphase = _curphase.genNewPhase();
	showStatus(getI18NMessage( ACCOUNTING_FOR_UPDATES));
	_curphase.foldIndexes(new IxtPhase.DuplicateFoldMatcher());
	_curphase.assignIndexPenalties();
	showStatus(getI18NMessage( WRITING_REPORT));
	_curphase.addReport();

	_feedbackControl.setProgressComplete();
	_feedbackControl.showResults(numPhases, _curphase);

	/* Stop index tuning and commit */

	IxtDB.runStopIndexTuningStatement();
	_stmt.getConnection().commit();

	/* We're done */

	_in_progress = false;
	_is_done = true;
	return rc;
    }

    /* Get a properly localized resource bundle */

    private static final ResourceBundle getResourceBundle() {

	ResourceBundle rb = null;
        // The locale comes from the language and country properties, falling back to user.language
        // and user.region; it is tried only when both values are found.
        String language = System.getProperty("language",
					     System.getProperty("user.language", null));
        String country = System.getProperty("country",
					     System.getProperty("user.region", null));

        if (language != null && country != null) {
	    // Each attempt's exception is swallowed so the next one runs: the given locale, then the
	    // default locale, then the one-argument lookup.
	    try {
	        rb = ResourceBundle.getBundle("com.sybase.indexConsultant.IndexConsultantResourceBundle", 
					      new Locale(language, country), 
					      (ClassLoader) null);
	    } catch (Exception e) {
	    }
        }
        if (rb == null) {
	    try {
	        rb = ResourceBundle.getBundle("com.sybase.indexConsultant.IndexConsultantResourceBundle", 
					      Locale.getDefault(), 
					      (ClassLoader) null);
	    } catch (Exception e) {
	    }
	}
        if (rb == null) {
	    try {
	        rb = ResourceBundle.getBundle("com.sybase.indexConsultant.IndexConsultantResourceBundle");
	    } catch (Exception e) {
	    }
	}

	// Reached only when all three attempts left rb null.
	if (rb == null)
	    throw new MissingResourceException("Can't find resource for base name "
					       + "com.sybase.indexConsultant.IndexConsultantResourceBundle",
					       "",
					       "");
	
	return rb;
    }

    /* Get an internationalized message
     * Note: if message is missing, it prints the ResourceBundle error
     */

    static final String getI18NMessage(String resourceKey) {

	String message = "";

	try {

	    // The bundle is looked up again on every call. A missing key or bundle prints the stack
	    // trace and returns the empty message, so the status line goes blank instead of tune()
	    // failing.
	    message = (String)getResourceBundle().getObject( resourceKey);

	} catch (MissingResourceException mre) {
	    mre.printStackTrace();
	}

	return message;
    }
}
