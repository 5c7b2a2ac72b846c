/*
 * Shows a modal progress dialog while profiling recommendations are generated and written into a
 * profile. The outer dialog stores the analysis inputs and then builds its single page, whose
 * constructor lays out the widgets and immediately starts a background worker. The worker asks a
 * ProfilingAnalysis for warnings and then info, writing each result as a numbered Recommendation
 * section of the profile. When the worker ends, or when the user presses Cancel, _closeDialog
 * closes the dialog. Three flags shared by the page and the dialog (_hasCompleted, _wasSuccessful,
 * _wasCancelled) decide whether a late worker result is ignored and what the close reports.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.util.BarberPole;
import com.sybase.util.Profile;
import com.sybase.util.SwingWorker;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;

import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;

class CreateAnalysisRecommendationsDialog extends SQLAnyBaseDialogController {
    
    
    /**
     * Single page of the dialog; it reads the outer dialog's fields directly, so those fields must
     * be assigned before the page is built. It also serves as the progress listener handed to
     * ProfilingAnalysis.
     */
    class CreateAnalysisRecommendationsDialogPage extends SQLAnyBasePageController 
                                                  implements           ActionListener,
                                                                       ProfilingAnalysisMessageListener {

        private SybButton        _cancelButton    = null;
        private BarberPole       _bPole           = null;
        private SybLabel         _label           = null;
        /**
         * Held so that joinForTest can wait on the running analysis.
         */
        private SwingWorker      _worker          = null;
    

        /**
         * The worker is started here rather than in onInitDialog, so the analysis begins as soon
         * as the dialog object exists, even when it is never rendered (see testRecommendations).
         */
        CreateAnalysisRecommendationsDialogPage(SCDialogSupport dialogSupport) {
            super(dialogSupport);
            _init();
            _startWorker();
        }


        private void _init() {
            
            String caption = null;
            Object obj = null;
            SybMultiLineLabel helpText = null;

            // Caption choice: no overall profiling selected and application profiling on selects
            // the application-only caption; overall only and application plus overall get their
            // own captions. Null parameters, meaning live tracing, also take the application-only
            // caption.
            if ((_analysisParams!=null) && // null _analysisParams indicates live database tracing        
                (_analysisParams.databaseApplicationProfiling==false || 
                  _analysisParams.overallDatabaseProfiling==true)) {

                if (_analysisParams.databaseApplicationProfiling==false && 
                     _analysisParams.overallDatabaseProfiling==true) {
                    caption = Support.getString("PROFILE_DETERMINE_OVERALL_LABL");
                } else if (_analysisParams.databaseApplicationProfiling==true && 
                            _analysisParams.overallDatabaseProfiling==true) {
                    caption = Support.getString("PROFILE_DETERMINE_APP_OVERALL_LABL");
                }
            } else { // an application profile only
                caption = Support.getString("PROFILE_DETERMINE_APP_LABL");
            }
            
            // Widgets are stacked in grid rows 0 to 3: caption, barber pole, a fixed "checking"
            // label with _label beside it, and the Cancel button.
            helpText = new SybMultiLineLabel(caption);
            _panel.add(helpText,
                       0, 0, 0, 1, 
                       1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS, 0, 0);
            
            _bPole = new BarberPole();
            _panel.add(_bPole,
                       0, 1, 0, 1, 
                       1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS, 400, 10);

            obj = new SybLabel(Support.getString("LABC_CHECKING"));
            _panel.add((JComponent) obj,
                       0, 2, 1, 1, 
                       0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS, 0, 0);

            // Empty at first; messageUpdate fills it with progress text from the analysis.
            _label = new SybLabel();
            _panel.add(_label,
                       1, 2, 0, 1, 
                       1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS, 0, 0);

            _cancelButton = new SybButton(Support.getString("BTTN_CANCEL"));
            _panel.add(_cancelButton,
                       0, 3, 0, 0, 
                       0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS, 0, 0);
            // Cancel is routed through actionPerformed to _closeDialog.
            _cancelButton.addActionListener(this);
        }


        private void _startWorker() {

            _worker = new SwingWorker(1, false) {

                // Returns null on success or the Throwable that stopped the analysis; finished
                // reads this value back through get(). If parameters are present but neither
                // profiling flag is set, nothing is analysed, the profile is not touched, and the
                // no-recommendations message is shown.
                public Object construct() {
                    
                    ProfilingAnalysis    analysis               = null;
                    ProfilingRecommendation warnings[]          = null;
                    ProfilingRecommendation info[]              = null;
                    Profile              profile                = null;
                    boolean              recommendationsFound   = false;
                    // Numbers the profile sections across all four passes below, starting at 1.
                    // Example: 2 application warnings, 1 overall warning and 3 application info
                    // items become Recommendation1 and 2, then Recommendation3, then
                    // Recommendation4 through 6.
                    int                  recID                  = 1;
                    
                    if ((_analysisParams==null) || 
                        (_analysisParams.databaseApplicationProfiling==true) || 
                         _analysisParams.overallDatabaseProfiling==true) {
                    
                        try {
                            
                            // Saved tracing reads from the analysis database and opens the profile
                            // file named in the parameters. Live tracing has no analysed database,
                            // uses _tracingDb, and writes into the caller's _profile.
                            if (_analysisParams!=null) {
                            	analysis = new ProfilingAnalysis(_analysisParams.databaseBeingAnalyzed, 
                                                                 _analysisParams.analysisDatabase, 
                                                                 CreateAnalysisRecommendationsDialogPage.this);
                                profile = new Profile();
                                profile.open(_analysisParams.analysisFilename);
                            } else {
                            	analysis = new ProfilingAnalysis(null, 
                                                                 _tracingDb, 
                                                                 CreateAnalysisRecommendationsDialogPage.this);
                                profile = _profile;
                            }

                            // Level 1 is requested when application profiling applies, which
                            // includes live tracing. Level 2 is requested only for saved tracing
                            // with overall profiling. Warnings for both levels are written before
                            // any info items, and that order fixes the section numbers.
                            if ( (_analysisParams==null) || 
                                 (_analysisParams.databaseApplicationProfiling==true) ) {
                                warnings = analysis.getProfilingRecommendationWarnings(1, _logSessionId);
                                if ( warnings!=null ) {
                                    for (int i=0; i<warnings.length; i++) {
                                        // Each recommendation becomes five keys under its own
                                        // section name. A null array adds nothing and leaves
                                        // recommendationsFound unchanged.
                                        profile.addValue("Recommendation"+recID, "RecommendationType", warnings[i].type);
                                        profile.addValue("Recommendation"+recID, "RecommendationSubject", warnings[i].subject);
                                        profile.addValue("Recommendation"+recID, "RecommendationDescription", warnings[i].description);
                                        profile.addValue("Recommendation"+recID, "RecommendationScript", warnings[i].script);
                                        profile.addValue("Recommendation"+recID, "RecommendationScriptType", warnings[i].scriptType);
                                        recID++;
                                        recommendationsFound = true;
                                    }
                                }
                            }
                            
                            if ((_analysisParams!=null) && 
                                (_analysisParams.overallDatabaseProfiling==true)) {
                                warnings = analysis.getProfilingRecommendationWarnings(2, _logSessionId);
                                if ( warnings!=null ) {
                                    for (int i=0; i<warnings.length; i++) {
                                        profile.addValue("Recommendation"+recID, "RecommendationType", warnings[i].type);
                                        profile.addValue("Recommendation"+recID, "RecommendationSubject", warnings[i].subject);
                                        profile.addValue("Recommendation"+recID, "RecommendationDescription", warnings[i].description);
                                        profile.addValue("Recommendation"+recID, "RecommendationScript", warnings[i].script);
                                        profile.addValue("Recommendation"+recID, "RecommendationScriptType", warnings[i].scriptType);
                                        recID++;
                                        recommendationsFound = true;
                                    }
                                }
                            }
                            if ( (_analysisParams==null) || 
                                 (_analysisParams.databaseApplicationProfiling==true)){
                                info = analysis.getProfilingRecommendationInfo(1, _logSessionId);
                                if ( info!=null ) {
                                    for (int i=0; i<info.length; i++) {
                                        profile.addValue("Recommendation"+recID, "RecommendationType", info[i].type);
                                        profile.addValue("Recommendation"+recID, "RecommendationSubject", info[i].subject);
                                        profile.addValue("Recommendation"+recID, "RecommendationDescription", info[i].description);
                                        profile.addValue("Recommendation"+recID, "RecommendationScript", info[i].script);
                                        profile.addValue("Recommendation"+recID, "RecommendationScriptType", info[i].scriptType);
                                        recID++;
                                        recommendationsFound = true;
                                    }
                                }
                            }
                            
                            if ((_analysisParams!=null) && 
                                (_analysisParams.overallDatabaseProfiling==true)) {
                                info = analysis.getProfilingRecommendationInfo(2, _logSessionId);
                                if ( info!=null ) {
                                    for (int i=0; i<info.length; i++) {
                                        profile.addValue("Recommendation"+recID, "RecommendationType", info[i].type);
                                        profile.addValue("Recommendation"+recID, "RecommendationSubject", info[i].subject);
                                        profile.addValue("Recommendation"+recID, "RecommendationDescription", info[i].description);
                                        profile.addValue("Recommendation"+recID, "RecommendationScript", info[i].script);
                                        profile.addValue("Recommendation"+recID, "RecommendationScriptType", info[i].scriptType);
                                        recID++;
                                        recommendationsFound = true;
                                    }
                                }
                            }
                            
                            // Only reached when every fetch succeeded; after an exception the
                            // catch returns before this line.
                            analysis.releaseResources();
                            
                        } catch (Throwable t) {
                            // Returning here also skips the no-recommendations message below, so
                            // only the error dialog from finished is shown.
                            return t;
                        } finally {
                            try {
                                // Runs on success and on error. Only a profile this worker opened
                                // from a file is saved and closed; a live-tracing profile belongs
                                // to the caller. A failure here is printed and does not change the
                                // returned result.
                                if (_analysisParams!=null) { // analyzing saved persisted tracing, not live tracing
                                    profile.save();
                                    profile.close();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    
                    /*
                     * Indicate to the user that no profiling recommendations were generated
                     */
                    if (recommendationsFound==false) {
                        // Shown whenever no recommendation was written, including the case where
                        // no profiling flag was set.
                        Support.showInfo(_dialogSupport.getJDialog(), 
                                         Support.getString("PROF_SENT_NO_RECOMMENDATIONS"));
                    }
                    
                    return null;
                }

                
                public void finished() {
                    
                    Throwable t;

                    // Read before the cancel check, so the result is fetched even when it will be
                    // ignored.
                    t = (Throwable) get();

                    // After a cancel, _closeDialog has already closed and released the dialog, so
                    // the outcome is dropped.
                    if (_wasCancelled==true) {
                        return;
                    }
                    
                    if (t == null) {
                        _wasSuccessful = true;
                    } else {
                        // The pole is stopped first so it is not still animating behind the error
                        // message.
                        _bPole.stop();
                        Support.showError(CreateAnalysisRecommendationsDialogPage.this.getJDialog(), 
                                          Support.getString("PROFILE_DETERMINE_ERRM"));
                    }
                    
                    // Set before closing so that _closeDialog does not mark this finished run as
                    // cancelled.
                    _hasCompleted = true;
                    _closeDialog();
                }                
            };
            
            _worker.start();
        }
        

        /**
         * Indicate to the caller that the user has cancelled the operation.
         */
        private synchronized void _cancel() {
            _wasCancelled = true;
        }

        
        /**
         * Method used for unit testing.
         */
        public void joinForTest() {
            try {
                // Blocks until the worker completes. If interrupted, the thread's interrupt status
                // is restored instead of the exception being swallowed.
                _worker.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }

        
        public void onInitDialog() {
            super.onInitDialog();
            // Makes Enter trigger Cancel, because the dialog has no standard buttons.
            _dialogSupport.getJDialog().getRootPane().setDefaultButton(_cancelButton);
            _bPole.start();
        }


        /**
         * Stops the animation and detaches this page from the button before dropping its
         * references, then lets the base class release the rest.
         */
        public void releaseResources() {
            _bPole.stop();
            _bPole.releaseResources();
            _bPole = null;
            _label = null;
            _cancelButton.removeActionListener(this);
            _cancelButton = null;
            _worker = null;

            super.releaseResources();
        }


        public void actionPerformed(ActionEvent event) {
            if (event.getSource() == _cancelButton) {
                // Closing before the worker completes makes _closeDialog set the cancel flag, so
                // the later finished call does nothing.
                _closeDialog();
            }
        }


        /**
         * Called by ProfilingAnalysis with progress text, which is shown next to the "checking"
         * label.
         */
        public void messageUpdate(String message) {
            _label.setText(message);
        }
    }


	/**
	 * Null means live tracing; otherwise this holds the databases, the profile file name and the
	 * two profiling flags.
	 */
	private AnalysisParameters _analysisParams = null;
    /**
     * Profile written to during live tracing; not used for saved tracing.
     */
    private Profile            _profile        = null;
    private Database           _tracingDb      = null;
    /**
     * Passed unchanged to every recommendation request.
     */
    private String             _logSessionId   = null;
    
    /**
     * Set by finished once the worker's outcome has been handled; _closeDialog reads it to tell a
     * user cancel from a normal end.
     */
    private boolean _hasCompleted;
    /**
     * True only when the worker returned null and was not cancelled; it is the value passed to
     * closeDialog.
     */
    private boolean _wasSuccessful;
    /**
     * Set through _cancel when the dialog closes before completion.
     */
    private boolean _wasCancelled;
    private CreateAnalysisRecommendationsDialogPage _page;
    
    
	private CreateAnalysisRecommendationsDialog(SCDialogSupport support, AnalysisParameters analysisParams, Profile profile, Database tracingDb, String logSessionId) {
		// One page slot, filled at the end of the constructor.
		super(support, new SCPageController[1]);

        // Every field is assigned before the page is created, because the page constructor reads
        // them and starts the worker at once.
        _analysisParams = analysisParams;
        _profile        = profile;
        _tracingDb      = tracingDb;
        _logSessionId   = logSessionId;
        _hasCompleted   = false;
        _wasSuccessful  = false;
        _wasCancelled   = false;
        _page           = new CreateAnalysisRecommendationsDialogPage(support);
        _pageControllers[0] = _page;
	}


    /**
     * Create the dialog.
     */
    static boolean showDialog(Window parent, AnalysisParameters analysisParams, Profile profile, Database tracingDb, String logSessionId) {
        
        SCDialogSupport support;
        CreateAnalysisRecommendationsDialog recommendationsDlg;

        // The dialog is modal with no standard buttons, so only the page's Cancel button or the
        // worker's finish closes it. The method returns whatever render reports once the dialog
        // closes.
        support = Support.createDialogSupport(parent);

        recommendationsDlg = new CreateAnalysisRecommendationsDialog(support, analysisParams, profile, tracingDb, logSessionId);

        support.setDialogController(recommendationsDlg);
        support.setTitle(Support.getString("PROFILE_DETERMINE_AREC_WINT"));
        support.setResizable(false);
        support.setStandardButtons(false);
        support.setModal(true);

        return support.render();
    }


    /**
     * For unit testing
     */
    static boolean testRecommendations(Window parent, AnalysisParameters analysisParams, Profile profile, Database tracingDb, String logSessionId) {

        // Builds the dialog without rendering it; the constructor has already started the worker,
        // so joining waits for the analysis to finish. The return value is always true and does
        // not reflect the outcome.
        SCDialogSupport support = Support.createDialogSupport(parent);
        CreateAnalysisRecommendationsDialog recommendationsDlg = new CreateAnalysisRecommendationsDialog(support, analysisParams, profile, tracingDb, logSessionId);
        CreateAnalysisRecommendationsDialogPage page = (CreateAnalysisRecommendationsDialogPage) recommendationsDlg._pageControllers[0];
        page.joinForTest();
        return true; 
    }


    /**
     * Closes the dialog.  If the analysis is still running, it is flagged as
     * cancelled first so that its completion is ignored.
     */
    private void _closeDialog() {

        // When called from Cancel before the worker finishes, this flags the run as cancelled so
        // that finished ignores the late result and _wasSuccessful stays false.
        if (_hasCompleted==false) {
            _page._cancel();
        }

        _dialogSupport.closeDialog(_wasSuccessful);
        // Released right after closing; finished returns early after a cancel, so it does not use
        // the dialog again.
        _dialogSupport.releaseResources();
    }


	/**
	 * Drops the analysis inputs and the page reference before the base class releases the page
	 * controllers.
	 */
	public void releaseResources() {
	
        _analysisParams = null;
        _profile        = null;
        _tracingDb      = null;
        _page           = null;
        
		super.releaseResources();  
	}
}
