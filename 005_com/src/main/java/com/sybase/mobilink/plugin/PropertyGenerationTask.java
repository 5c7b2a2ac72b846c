package com.sybase.mobilink.plugin;

import com.sybase.sqlanywhere.plugin.SQLAnyBaseTask;

import welredex.ml.design.DatabaseSyncModel;
import welredex.ml.design.common.StatusCallback;
import welredex.ml.design.common.StatusReport;
import welredex.ml.design.generate.PropertyGenerator;
import welredex.ml.design.generate.report.MessageReport;
import welredex.ml.design.generate.report.ProgressReport;

/**
 * This class defines a task for generating the default synchronization model
 * properties.
 *
 */
public class PropertyGenerationTask extends SQLAnyBaseTask<Boolean, RuntimeException>
{
    /**
     * A runtime exception that can be thrown in the status callback to cancel
     * property generation
     *
     */
    private class PropertyGenerationCancelledException extends RuntimeException
    {
    }


    /**
     * Read only inside the status callback, so a cancel takes effect at the next status report
     * from the generator.
     */
    private boolean _cancel;
    private final DatabaseSyncModel _syncModel;
    private final StatusCallback _callback;

    /**
     * Create a new Property Generation task
     *
     * @param syncModel
     */
    public PropertyGenerationTask( DatabaseSyncModel syncModel)
    {
        // Runs with no extra callback.
        this( syncModel, null);
    }


    /**
     * Create a new Property Generation task
     *
     * @param syncModel
     *            The sync model
     * @param callback
     *            An extra callback to use (optional)
     */
    public PropertyGenerationTask( DatabaseSyncModel syncModel, StatusCallback callback)
    {
        super( Support.getString("PROPGEN_TASK_SENE_GENERATING"));
        _syncModel = syncModel;
        _callback = callback;
        _cancel = false;
    }


    /**
     * Mark this task as cancelled
     */
    public void cancel()
    {
        _cancel = true;
    }


    /**
     * Execute the property generation task
     */
    protected void execute()
    {
        StatusCallback callback = new StatusCallback()
        {
            public void reportStatus(StatusReport report, Object context)
            {
                // The extra callback sees every report before the cancel check, including the one
                // that ends the run.
                if( _callback != null)
                {
                    _callback.reportStatus( report, context);
                }
                if( _cancel)
                {
                    // Unwinds out of updateMLProperties and is caught in execute.
                    throw new PropertyGenerationCancelledException();
                }
                if( report instanceof MessageReport)
                {
                    MessageReport messageReport = (MessageReport) report;
                    addMessage( messageReport.getMessage());
                }
                else if( report instanceof ProgressReport)
                {
                    ProgressReport progressReport = (ProgressReport) report;
                    addMessage( progressReport.getMessage());
                    setStatus( progressReport.getMessage());
                    // The percent value is passed straight to setProgress, so the generator must
                    // report it in the range the task expects.
                    setProgress( progressReport.getPercent());
                }
            }
        };

        PropertyGenerator gen = PropertyGenerator.getInstance();
        // Only the cancellation exception is caught. Any other runtime exception propagates out of
        // execute.
        try
        {
            gen.updateMLProperties( _syncModel, callback);
            addMessage( Support.getString("PROPGEN_TASK_SENE_DONE_GENERATING"));
            // The result is stored only after a full run, so a cancelled task never stores true.
            storeResult( true);
        }
        catch( PropertyGenerationCancelledException e)
        {
            // task has been cancelled
        }
    }

}
