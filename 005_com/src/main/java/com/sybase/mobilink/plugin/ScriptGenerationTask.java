package com.sybase.mobilink.plugin;

import com.sybase.sqlanywhere.plugin.SQLAnyBaseTask;

import welredex.ml.design.DatabaseSyncModel;
import welredex.ml.design.common.StatusCallback;
import welredex.ml.design.common.StatusReport;
import welredex.ml.design.generate.ScriptGenerationException;
import welredex.ml.design.generate.ScriptGenerator;
import welredex.ml.design.generate.report.MessageReport;
import welredex.ml.design.generate.report.ProgressReport;

/**
 * Background task that regenerates the scripts of dirty MobiLink events. It stores true on
 * success, an error on failure, and nothing when cancelled.
 */
public class ScriptGenerationTask
extends SQLAnyBaseTask<Boolean,ScriptGenerationException> {

    public ScriptGenerationTask(DatabaseSyncModel syncModel) {
        // With no client callback, reports go only to the task's own messages, status and
        // progress.
        this (syncModel, null);
    }

    public ScriptGenerationTask(DatabaseSyncModel syncModel,
        StatusCallback callback) {

        super(Support.getString("SCRIPTGEN_TASK_SENE_GENERATING"));

        _syncModel = syncModel;
        _callback = callback;
        _cancel = false;
    }

    /**
     * Only sets a flag, so generation stops at the next status report rather than immediately.
     */
    public void cancel() {
        _cancel = true;
    }

    protected void execute() {

        // Create an internal StatusCallback instance which first passes each
        // report on to the client's StatusCallback instance, if any, then
        // cancels the generation if requested, and otherwise reports the
        // message contained in the StatusReport instance on the task's
        // message tab and, for a ProgressReport instance, also shows the
        // message as status and updates the progress bar

        StatusCallback callback = new StatusCallback() {

            public void reportStatus(StatusReport report, Object userData) {

                if (_callback != null)
                    _callback.reportStatus(report, userData);

                // Checked after the client callback, so the client still sees the report on which
                // cancellation happens. The throw unwinds through the generator back to execute.
                if (_cancel)
                    throw new ScriptGenerationCancelledException();

                if (report instanceof MessageReport) {

                    MessageReport messageReport = (MessageReport)report;
                    addMessage(messageReport.getMessage());

                } else if (report instanceof ProgressReport) {

                    ProgressReport progressReport = (ProgressReport)report;
                    addMessage(progressReport.getMessage());
                    setStatus(progressReport.getMessage());
                    setProgress(progressReport.getPercent());
                }
            }
        };

        ScriptGenerator generator = ScriptGenerator.getInstance();

        try {
            // Regenerate the scripts of the MobiLink events marked dirty

            generator.updateDirtyMLEvents(_syncModel, callback);
            addMessage(Support.getString("SCRIPTGEN_TASK_SENE_DONE_GENERATING"));

            storeResult(true);

        } catch (ScriptGenerationCancelledException e) {
            // Cancelled: no result and no error are stored

        } catch (ScriptGenerationException e) {

            storeError(e, Support.getString("SYNCMODEL_ERRM_SCRIPT_GENERATION_FAILED"));
        }
    }

    /**
     * Unchecked, so it can pass through the generator's call to the callback. Private, so only
     * execute catches it.
     */
    private class ScriptGenerationCancelledException extends RuntimeException {
    };

    private boolean _cancel;

    private final DatabaseSyncModel _syncModel;
    private final StatusCallback _callback;
}
