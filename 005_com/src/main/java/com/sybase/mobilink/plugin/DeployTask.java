package com.sybase.mobilink.plugin;

import com.sybase.mobilink.Database;
import com.sybase.mobilink.MLException;
import com.sybase.mobilink.User;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseTask;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import welredex.ml.design.DatabaseSyncModel;
import welredex.ml.design.common.StatusCallback;
import welredex.ml.design.common.StatusReport;
import welredex.ml.design.deploy.DeployItem;
import welredex.ml.design.deploy.DeployLocation;
import welredex.ml.design.deploy.DeploySettings;
import welredex.ml.design.event.MLEvent;
import welredex.ml.design.event.MLEventID;
import welredex.ml.design.event.MLScript;
import welredex.ml.design.event.MLTableEvent;
import welredex.ml.design.generate.DeployException;
import welredex.ml.design.generate.report.MessageReport;
import welredex.ml.design.generate.report.ProgressReport;
import welredex.ml.design.mapping.TableMapping;
import welredex.ml.design.schema.DTableReference;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Background task that checks scripts and then deploys each enabled DeployItem in enum order. It
 * stores true on success or a DeployException on failure. Nothing is stored when the task is
 * cancelled.
 */
public class DeployTask extends SQLAnyBaseTask<Boolean, DeployException>
{
  private final DeploySettings _ds;
  private final DatabaseSyncModel _dsm;
  private final Database _cdb;
  private final boolean _revert;
  private final StatusCallback _callback;
  private boolean _cancel;
  
  private class DeployTaskCancelledException extends RuntimeException {   
  };
  
  public DeployTask(DeploySettings ds, DatabaseSyncModel dsm, Database cdb, boolean revert)
  {
    this(ds, dsm, cdb, null, revert);
  }

  public DeployTask(DeploySettings ds, DatabaseSyncModel dsm, Database cdb, StatusCallback callback, boolean revert)
  {
    super(Support.getString("DEPLOY_TASK_SENE_GENERATING"));
    
    _ds      = ds;
    _dsm     = dsm;
    _cdb     = cdb;
    _callback = callback;
    _revert  = revert;
    _cancel = false;
  }
  
  /**
   * Only sets a flag. The flag is checked when a status report arrives, so a deploy step that
   * reports nothing cannot be interrupted.
   */
  public void cancel()
  {
    _cancel = true;
  }
  
  protected void execute()
  {
    // Create a StatusCallback that will interpret status reports and
    // report them to this task's messages, status and progress


    StatusCallback scb = new StatusCallback()
    {
      public void reportStatus(StatusReport report, Object caller)
      {
        // The outside callback sees a report before the cancel check. The report that triggers
        // cancellation is therefore still forwarded.
        if (_callback != null) {
          _callback.reportStatus(report, caller);
        }
        if (_cancel) {
          // This unwinds out of di.deploy and is caught in the loop below, which returns without
          // storing a result or an error.
          throw new DeployTaskCancelledException();
        }
        if (report instanceof MessageReport) {
          MessageReport mr = (MessageReport)report;
          addMessage(mr.getMessage());
        } else if ((Object)report instanceof ProgressReport) {
          ProgressReport pr = (ProgressReport)(Object)report;
          addMessage(pr.getMessage());
          setStatus(pr.getMessage());
          setProgress(pr.getPercent());
        }
      }
    };

    // Check for any scripts that have errors.  Collect them in a list
    // which is turned into an error message if it's not empty...

    ArrayList<String> errs = new ArrayList<String>();
    // Every script error is collected before anything is deployed, so one bad script stops the
    // whole run. The deploy time is not set in that case.
    for (MLEvent evt : (List<MLEvent>)(List)_dsm.getConnectionEvents()) {
      _recordErrorIfPresent(errs, evt);
    }
    for (TableMapping tm : _dsm.getTableMappings()) {
      DTableReference dtr = tm.getRemoteTable();
      for (MLEvent evt : (List<MLEvent>)(List)_dsm.getTableEvents(dtr)) {
        _recordErrorIfPresent(errs, evt);
      }
    }

    // Were there any scripts that had errors?  If so, fail with
    // a suitable message string...

    if (errs.size() > 0) {
      StringBuilder sb = new StringBuilder();
      sb.append(Support.getString("DEPLOY_TASK_SENC_SCRIPT_ERRORS"));
      sb.append("\n");
      for (String line : errs) {
        sb.append(line);
        sb.append("\n");
      }

      // We log the message to the message area in the progress panel...

      addMessage(sb.toString());

      // What about a DeployException to throw?  Well, there isn't one. So
      // we create one and add a short explanatory message.  Then when
      // storing it as an error, we wrap it again and add the error
      // details.
      
      DeployException pe = new DeployException(Support.getString("DEPLOY_TASK_ERRM_SCRIPT_ERRORS"));
      storeError(new DeployException(sb.toString(), pe), Support.getString("SYNCMODEL_ERRM_DEPLOYMENT_FAILED"));
      return;
    }

    // Do the deployment proper.  Report progress as discrete steps in
    // the set of enabled items to be deployed.

    setStatus(Support.getString("DEPLOY_TASK_SENE_PRE_DEPLOY"));

    // Counts only the enabled items, so progress reaches 1.0 after the last one. For example, 3
    // enabled items give 1/3, 2/3, 1.0. If no item is enabled, the loop below never divides.
    int steps = 0;
    for (DeployItem di : DeployItem.values()) {
      if (_ds.isDeployEnabled(di)) {
        ++steps;
      }
    }

    _ds.setDeployTime(new Date());

    int curs = 0;
    for (DeployItem di : DeployItem.values()) {
      if (_ds.isDeployEnabled(di)) {

        // Get the deployment location for this deployment item.  Every
        // enabled item needs one...

        DeployLocation dl = _ds.getDeployLocation(di);
        // This is thrown outside the try, so it is not turned into a stored error. Items deployed
        // earlier in this run stay deployed.
        if (dl == null) {
          throw new NullPointerException("Deploy location is null for DeployItem '" + di.toString() + "'.");
        }

        // And here we go - perform the deployment for this target.

        try {
          String msg = MessageText.format(Support.getString("DEPLOY_TASK_SUBT_DEPLOYING_TO"), new Object[] {dl.toString()});
          addMessage(msg);
          setStatus(msg);
          di.deploy(dl, _ds, _dsm, scb, _revert);
          extraDeploy(di);
          ++curs;
          setProgress((double)curs / (double)steps);
          addMessage(MessageText.format(Support.getString("DEPLOY_TASK_SUBT_DONE_DEPLOYING_TO"), new Object[] {dl.toString()}));
        } catch (DeployTaskCancelledException e) {
          // Cancelled...
          return;
        } catch (Exception e) {
          // Wrap any other exception into a DeployException
          DeployException pe = null;
          // The first failing item stops the run. Any later enabled items are not attempted.
          if (e instanceof DeployException) {
            pe = (DeployException)e;
          } else {
            pe = new DeployException(e);
          }
          storeError(pe, Support.getString("SYNCMODEL_ERRM_DEPLOYMENT_FAILED"));
          return;
        }
      }
    }

    // All items were deployed; record success for whatever invoked us.

    storeResult(true);
  }
 
  /**
   * The user script takes precedence over the generated one, so errors in the generated script are
   * ignored whenever a user script exists.
   */
  private void _recordErrorIfPresent(ArrayList<String> errs, MLEvent evt)
  {
    // Use the user script, falling back to the machine-generated script.

    MLScript us = evt.getUserScript();
    if (us == null) {
      us = evt.getGeneratedScript();
    }
    if (us == null) {
      // No script at all, so nothing to report...

      return;
    }

    if (us.hasError()) {

      // The MLEvent we have is either a table event or a connection
      // event.  Either way, we have a MLEventID; for a table event we
      // can additionally derive the name of the table that the event
      // corresponds to...

      MLEventID eid = evt.getEventID();
      DTableReference dtr = null;
      if (evt instanceof MLTableEvent) {
        dtr = ((MLTableEvent)evt).getTable();
      }

      // Build the "owner.table: event" string...

      StringBuilder sb = new StringBuilder(64);
      // Only table events with a table get an "owner.table: " prefix. Connection events show just
      // the event name.
      if (dtr != null) {
        sb.append(SQLAnyUtils.buildNameWithOwner(dtr.getTableName(), dtr.getOwnerName()));
        sb.append(": ");
      }
      sb.append(eid.getEventName());

      // Add the string to the list of error-ed scripts...

      errs.add(sb.toString());
    }
  }

  private void extraDeploy(DeployItem di) throws MLException
  {
    // Runs only after the consolidated connection item deploys, and only when auto-registration is
    // on. It registers the configured MobiLink user against _cdb.
    if (di == DeployItem.CONSOLIDATED_CONNECTION && _ds.isAutoRegisterMobiLinkUser()) {
      User user = new User(_cdb);
      user.setName(_ds.getMobiLinkUser());
      user.setPassword(_ds.getMobiLinkPassword());
      try {
        user.create();
        addMessage(MessageText.format(Support.getString("DEPLOY_TASK_SUBT_ADDED_USER"), new Object[] {user.getName()}));
      } catch (MLException mle) {
        if (mle.getCause() instanceof SQLException) {
          SQLException sqle = (SQLException)(mle.getCause());
          // SQLSTATE class 23000 is an integrity constraint violation. In that case the existing
          // user is updated instead of created. Any other failure is rethrown and fails the
          // deployment.
          if ("23000".equals(sqle.getSQLState())) {
            // We got a constraint violation, probably because the user already exists...
            user.doModify();
            addMessage(MessageText.format(Support.getString("DEPLOY_TASK_SUBT_UPDATED_USER"), new Object[] {user.getName()}));
          } else {
            throw mle;
          }
        } else {
          throw mle;
        }
      }
    }
  }
}
