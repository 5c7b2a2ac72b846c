package com.sybase.asa.plugin;

import com.sybase.asa.planview.AccessPlanViewer;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.indexConsultant.IxtAnalysis;
import com.sybase.indexConsultant.IxtIndex;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.util.SwingWorker;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.StringReader;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.Timer;

/**
 * Modal dialog controller with one page that shows the access plan for a single query. Virtual
 * indexes may be created around the plan request, and the switch button toggles this and reloads
 * the plan.
 */
class IndexConsultantPlanViewer extends SQLAnyBaseDialogController {

    /* all for the same query */
    private IxtAnalysis _analysis;

    private String _queryText;

    /**
     * Passed together with _isClustered to createVirtualIndexes; the plan viewer's switch button
     * stays disabled when this is empty and _showVirtual is false.
     */
    private Vector<IxtIndex> _indexesVector;

    private Vector<String> _isClustered;

    /**
     * The value returned by createVirtualIndexes, handed back to dropVirtualIndexes. It is null
     * whenever no creation is pending a drop.
     */
    private Vector<String> _dropIndexes;

    /**
     * Flipped on each accepted switch press; _createVirtualIndexes and _dropVirtualIndexes do
     * nothing while it is false.
     */
    private boolean _showVirtual;

    private IndexConsultantPlanViewerPage _page;

    /**
     * True only from the worker's finished() until the next load starts. It gates the switch
     * button and decides whether closing must cancel the load.
     */
    private boolean _hasCompleted;

    private int _loggingSession;

    private long _queryID;

    // create a new dialog
    IndexConsultantPlanViewer(SCDialogSupport dialogSupport, String queryText, int currentSession,
            long queryID, IxtAnalysis analysis, Vector<IxtIndex> indexesVector, Vector<String> isClustered,
            boolean showVirtual) {
        super(dialogSupport, new SCPageController[1]);

        _analysis = analysis;
        _queryText = queryText;
        _hasCompleted = false;
        _indexesVector = indexesVector;
        _isClustered = isClustered;
        _dropIndexes = null;
        _showVirtual = showVirtual;
        // All fields above must be set before the page is built, because the page constructor
        // reads them, creates the virtual indexes and starts loading immediately.
        IndexConsultantPlanViewerPageGO tempPageGO = new IndexConsultantPlanViewerPageGO();
        _pageControllers[0] = _page = new IndexConsultantPlanViewerPage(dialogSupport,
                tempPageGO);
    }

    /**
     * Displays the <code>IndexConsultantPlanViewer</code> dialog that allows the user to add or remove
     * virtual indexes in order to see the effect on the query plan.
     * 
     * @param owner
     *            the owner window of the dialog
     * @param queryText
     *            The SQL statement to obtain a plan for
     * @param currentSession
     *            A session ID
     * @param queryID
     *            The ID of the query for which we want a plan
     * @param analysis
     *            An initialized IxtAnalysis object
     * @param indexesVector
     *            A vector containing the indexes used by this query
     * @param isClustered
     *            A vector containing the clustered flag of each index
     * @param showVirtual
     *            If true, the virtual indexes are created before the plan is obtained.
     * @return the result of rendering the dialog
     */
    static boolean showDialog(Window owner, String queryText, int currentSession,
            long queryID, IxtAnalysis analysis, Vector<IxtIndex> indexesVector, Vector<String> isClustered,
            boolean showVirtual) {

        SCDialogSupport dialogSupport = Support.createDialogSupport(owner);
        dialogSupport.setDialogController(new IndexConsultantPlanViewer(dialogSupport, queryText,
                currentSession, queryID, analysis, indexesVector, isClustered, showVirtual));
        dialogSupport.setTitle(Support.getString("INDEX_CONSULTANT_WINT_PLAN_VIEWER"));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(false);
        dialogSupport.setModal(true);

        // display the dialog (blocks until user acts)
        return dialogSupport.render();
    }

    /**
     * Does nothing once releaseResources has cleared _page. An unfinished load is cancelled first;
     * then any displayed plan viewer is destroyed.
     */
    private void _closeDialog() {
        if (_page != null) {
            if (!_hasCompleted) _page._cancelCreate();
            _page._destroyAccessPlan();
        }
    }

    // run this when the dialog is cancelled
    public boolean onCancel() {
        _closeDialog();
        return (super.onCancel());
    }

    public void releaseResources() {
        // After this, _closeDialog is a no-op.
        _page = null;
        super.releaseResources();
    }

    // pages ------------------------------------------------------------------

    /**
     * A page for displaying the plan to the user.
     * 
     */
    class IndexConsultantPlanViewerPage extends SQLAnyBasePageController implements ActionListener {

        private IndexConsultantPlanViewerPageGO _go;

        private SwingWorker _worker;

        /**
         * Replaced on every _startWorker call and stopped in finished() or _cancelCreate.
         */
        private Timer _timer;

        /**
         * True only while a viewer that accepted its plan text is shown. It guards
         * _destroyAccessPlan.
         */
        private boolean _accessPlanDisplayed;

        // create an IndexConsultantPlanViewerPage with the nominated
        // page GO set as it's associated
        // GO
        IndexConsultantPlanViewerPage(SCDialogSupport dialogSupport, IndexConsultantPlanViewerPageGO pageGO) {
            super(dialogSupport, pageGO);

            _go = pageGO;
            _accessPlanDisplayed = false;
            _init();
            // The virtual indexes must exist before the worker asks for the plan.
            _createVirtualIndexes();
            _startWorker();
        }

        private void _init() {
            _go.switchButton.addActionListener(this);
            // Disabled until the first load finishes; finished() re-enables it.
            _go.switchButton.setEnabled(false);
            _updateSwitchButton();
        }

        private void _createVirtualIndexes() {
            // Reset first so that with _showVirtual false nothing is left to drop.
            _dropIndexes = null;
            if (_showVirtual) {
                try {
                    _dropIndexes = _analysis.createVirtualIndexes(_indexesVector, _isClustered, 1);
                } catch (SQLException ex) {
                    Support.showSQLException(ex, Support.getString("INDEX_CONSULTANT_ERRM_PLAN_NOT_OBTAINED"));
                    // After a failure the drop still runs and clears _dropIndexes. The plan is
                    // fetched afterwards regardless.
                    _dropVirtualIndexes();
                }
            }
        }

        /**
         * A failed drop is reported, but _dropIndexes is cleared anyway so the same value is not
         * dropped again.
         */
        private void _dropVirtualIndexes() {
            if (_showVirtual) {
                try {
                    _analysis.dropVirtualIndexes(_dropIndexes);
                } catch (SQLException ex) {
                    Support.showSQLException(ex, Support.getString("INDEX_CONSULTANT_ERRM_PLAN_NOT_OBTAINED"));
                }
                _dropIndexes = null;
            }
        }

        private void _startWorker() {
            // start a background thread so the UI remains responsive
            _worker = new SwingWorker(1, false) {

                // run this method on a non-edt
                public Object construct() {
                    // Reset so that switch presses during loading are ignored and closing cancels.
                    _hasCompleted = false;
                    _go.switchButton.setEnabled(false);
                    _go.statusLabel.setText(Support.getString("INDEX_CONSULTANT_SENE_LOADING_PLAN"));
                    _viewPlan();
                    return (null);
                }

                // run this method on the UI edt
                public void finished() {
                    _timer.stop();
                    _go.statusLabel.setText("");
                    _go.statusLabel.clear();
                    _hasCompleted = true;
                    // When no virtual indexes are shown and the index list is empty, there is
                    // nothing to toggle, so the button stays disabled.
                    if (_showVirtual || _indexesVector.size() > 0) {
                        _go.switchButton.setEnabled(true);
                    }
                }
            };
            _worker.start();

            // start a timer to update the pulse label
            _timer = new Timer(100, this);
            _timer.start();
        }

        // this method contains the code that fetches the data to be displayed
        // in the dialog
        private void _viewPlan() {
            // The plan is fetched before the drop, because the virtual indexes must still exist
            // when the plan is requested.
            displayGraphicalPlan();
            _dropVirtualIndexes();
        }

        // This method displays a graphical view of the query plan.
        private void displayGraphicalPlan() {
            // Stays null after an SQLException; the error text is then shown instead of a plan.
            Vector plan = null;

            try {
                plan = _analysis.getPlan(_queryText, _loggingSession, _queryID);
            } catch (SQLException ex) {
                Support.showSQLException(ex, Support.getString("INDEX_CONSULTANT_ERRM_PLAN_NOT_OBTAINED"));
            }
            if (plan == null) {
                _go.tempText.setText(Support.getString("INDEX_CONSULTANT_ERRM_PLAN_NOT_OBTAINED"));

            } else {
                StringBuilder accessPlanTxt = new StringBuilder(256);

                int size = plan.size();
                // Elements are joined by newlines with none trailing; for example, "a", "b", "c"
                // give "a\nb\nc".
                for (int i = 0; i < size; i++) {
                    if (i > 0) {
                        accessPlanTxt.append("\n");
                    }
                    accessPlanTxt.append(plan.elementAt(i).toString());
                }

                // The previous load's viewer is destroyed and the text area restored before the
                // new viewer is built.
                if (_go.accessPlan != null) {
                    _accessPlanDisplayed = false;
                    _go.removeAccessPlan();
                }
                _go.accessPlan = new AccessPlanViewer(getJDialog(), null, null, null);
                // On false the new viewer is discarded, and the text area shows the error message.
                if (_go.accessPlan.setPlan(new StringReader(accessPlanTxt.toString()))) {
                    _accessPlanDisplayed = true;
                    _go.displayAccessPlan();
                } else {
                    _accessPlanDisplayed = false;
                    _go.accessPlan = null;
                    _go.tempText.setText(Support.getString("INDEX_CONSULTANT_ERRM_PLAN_NOT_OBTAINED"));
                }
                _go.requestFocus();
            }
        }

        /**
         * The label reflects the current state: while virtual indexes are shown, the button offers
         * to remove them.
         */
        private void _updateSwitchButton() {
            if (_showVirtual) {
                _go.switchButton.setText(Support.getString("INDEX_CONSULTANT_BTTN_REMOVE_VIRT"));
                _go.switchButton.setToolTipText(Support.getString("INDEX_CONSULTANT_TTIP_REMOVE_VIRT"));
            } else {
                _go.switchButton.setText(Support.getString("INDEX_CONSULTANT_BTTN_ADD_VIRT"));
                _go.switchButton.setToolTipText(Support.getString("INDEX_CONSULTANT_TTIP_ADD_VIRT"));
            }
        }

        /**
         * Any Throwable from the animation is swallowed so a timer tick never raises an error on
         * the event thread.
         */
        private void _updatePulseLabel() {
            try {
                _go.statusLabel.nextImage();
            } catch (Throwable t) {
                // ignore any failure while animating the pulse label
            }
        }

        /**
         * Used on close while a load is unfinished: stops the pulse and drops any virtual indexes.
         */
        private void _cancelCreate() {
            _timer.stop();
            _dropVirtualIndexes();
        }

        /**
         * Only a viewer that was actually displayed is destroyed; the flag is cleared before
         * destroying.
         */
        private void _destroyAccessPlan() {
            if (_accessPlanDisplayed) {
                _accessPlanDisplayed = false;
                _go.accessPlan.destroy();
                _go.accessPlan = null;
            }
        }

        public void releaseResources() {
            _go.switchButton.removeActionListener(this);
            _go = null;
            _worker = null;
            super.releaseResources();
        }

        // run this method on the UI edt, usually to check the timer
        public void actionPerformed(ActionEvent actionEvent) {
            Object source = actionEvent.getSource();
            if (source == _timer) {
                _updatePulseLabel();
            } else if (source == _go.switchButton) {
                // Presses during a load are ignored. _showVirtual is flipped before
                // _createVirtualIndexes, which reads it.
                if (_hasCompleted) {
                    _showVirtual = !_showVirtual;
                    _updateSwitchButton();
                    _createVirtualIndexes();
                    _startWorker();
                }
            }
        }
    }
}
