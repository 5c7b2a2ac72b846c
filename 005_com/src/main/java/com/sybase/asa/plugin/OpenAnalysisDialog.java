/*
 * Lets the user either open a saved analysis file or connect to a database that holds diagnostic
 * tracing data, and hands the result back through caller-owned objects. showDialog builds a modal
 * dialog with a single page, renders it, and returns its close result. The page builds its layout
 * in _init and then listens to the radio buttons, the filename editor and the username field, so
 * enableComponents recomputes which controls are enabled after every change. On Open,
 * openButtonPressed either reads the analysis file's General section and fills AnalysisParameters,
 * or connects to a tracing database, checks that it has logging sessions, and stores the
 * connection in slot 0 of the caller's array. After a successful Open the filename history is
 * saved before the dialog closes.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.SAConnection;
import com.sybase.asa.SAException;
import com.sybase.asa.SQLQuery;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyPasswordField;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.DialogUtils;
import com.sybase.util.MRUComboBox;
import com.sybase.util.Profile;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;
import com.sybase.util.SybRadioButton;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Dialog controller that owns exactly one page, OpenAnalysisDialogPage; all user interaction and
 * validation happen in that page.
 */
class OpenAnalysisDialog extends SQLAnyBaseDialogController
{
    /**
     * Static, so it is shared by every dialog instance for the life of the JVM. It starts as null
     * and is updated only after a Browse selection, then used as the starting location when the
     * filename combo is empty.
     */
    private static String _lastDirectory = null;

    /**
     * Profile key for the combo's most-recently-used filename list; it is read when the combo is
     * built in _init and written only after a successful Open.
     */
    static final String PREVIOUS_ANALYSIS_FILENAMES = "PreviousAnalysisFilenames";
    /**
     * Groups the diagnostic request rows by logging session, with each session's first and last
     * start time and its request count. The dialog reads only whether a first row exists, as a
     * test that the connected database holds any trace data.
     */
    static final String LOGGING_SESSIONS_SQL =
        "SELECT MIN(start_time) AS session_start_time, "
        + "MAX(start_time) AS session_end_time, "
        + "COUNT(*) AS number_of_requests, "
        + "logging_session_id "
        + "FROM dbo.sa_diagnostic_request "
        + "GROUP BY logging_session_id "
        + "ORDER BY logging_session_id";

    // Constructor

    private OpenAnalysisDialog(SCDialogSupport dialogSupport,
                               AnalysisParameters analysisParameters,
                               Database[] tracingDb)
    {
        // The base class gets a one-element controller array; the page is stored in slot 0 of
        // _pageControllers once the base constructor has run.
        super(dialogSupport, new SCPageController[1]);

        _pageControllers[0] = new OpenAnalysisDialogPage(dialogSupport, 
                                                         analysisParameters,
                                                         tracingDb);
    }

    // Factory method for creating SCDialogs

    static boolean showDialog(Window owner, AnalysisParameters analysisParameters,
                              Database[] tracingDb)
    {
        // tracingDb is an output parameter: the caller passes an array, and slot 0 is set to a
        // live connection only when tracing mode succeeds. analysisParameters is filled in place
        // when an analysis file is opened.
        SCDialogSupport ds;
        boolean closeOK;
        
        ds = Support.createDialogSupport(owner);
            
        ds.setDialogController(new OpenAnalysisDialog(ds, 
                                                      analysisParameters,
                                                      tracingDb));
        ds.setTitle(Support.getString("WINT_OPEN_ANALYSIS"));
        ds.setResizable(true);
        // Standard buttons are turned off because the page creates and handles its own Open,
        // Cancel and Help buttons.
        ds.setStandardButtons(false);
        ds.setModal(true);

        // The render result is returned as is; the page closes with closeDialog(true) only after a
        // successful Open, and with closeDialog(false) on Cancel.
        closeOK = ds.render();

        return (closeOK);
    }

    /**
     * Single page of the dialog. It is its own listener for buttons, radio buttons and text
     * documents, and every change funnels into enableComponents.
     */
    static class OpenAnalysisDialogPage extends SQLAnyBasePageController
        implements ActionListener, DocumentListener, ItemListener
    {
        // Parameters entered via the dialog by the user

        AnalysisParameters _analysisParameters;

        // Database against which select of sa_diagnostic_request returned
        // at least one row.  This database's connection is an output parameter
        // from the dialog

        Database[] _tracingDb;

        // Components

        SybRadioButton _openAnalysisRBtn;
        SybRadioButton _connectTraceDbRBtn;

        SybLabel _filenameLabel;
        MRUComboBox _filenameCombo;
        SybButton _browseButton;

        SybLabel _descriptionLabel;
        SQLAnyTextArea _descriptionTextA;

        SybLabel _usernameLabel;
        SQLAnyTextField _usernameTextF;
        SybLabel _passwordLabel;
        SQLAnyPasswordField _passwordPassF;

        SybButton _openButton;
        SybButton _cancelButton;
        SybButton _helpButton;

        private OpenAnalysisDialogPage(SCDialogSupport dialogSupport,
                                       AnalysisParameters analysisParameters,
                                       Database[] tracingDb)
        {
            super(dialogSupport);

            _analysisParameters = analysisParameters;
            _tracingDb = tracingDb;

            // Set up components and layout

            _init();

            // Listen to changes in components

            _openAnalysisRBtn.addItemListener(this);
            // The username document is watched because, for files with database application
            // profiling, Open is enabled only while the username is non-blank.
            _usernameTextF.getDocument().addDocumentListener(this);

            // Both radio buttons get the listener, so switching modes re-runs enableComponents
            // whichever button fires the item event.
            _connectTraceDbRBtn.addItemListener(this);
            
            ((JTextField) _filenameCombo.getEditor().getEditorComponent()).
                getDocument().addDocumentListener(this);
            // The combo's editor component is cast to JTextField so that typing a path, and not
            // only picking a list item, triggers enableComponents and a fresh check of the file.
            _browseButton.addActionListener(this);
            
            _openButton.addActionListener(this);
            _cancelButton.addActionListener(this);
            _helpButton.addActionListener(this);
            
        } // constructor()
        
        /**
         * Builds the page row by row: the mode label, the open-analysis radio button, the filename
         * row, the description, username and password rows, the tracing radio button, and then the
         * button row. Fields are created here, so the constructor must call this before it
         * attaches any listener.
         */
        private void _init()
        {
            SybLabel openWhatLabel;

            // Label for whether user wants to open an analysis file or 
            // connect to diagnostics tracing and begin a new analysis 
            // session - consume one row

            openWhatLabel = new SybLabel(Support.getString("LABL_OPEN_WHAT"));
            _panel.add(openWhatLabel, 0, 0, 0, 1, 0, 0, GridBagConstraints.NORTHWEST, 
                                GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            // Radio button for opening existing analysis file - consume one row

            _openAnalysisRBtn = new SybRadioButton(Support.getString("RBTN_OPEN_ANALYSIS"));
            _panel.add(_openAnalysisRBtn, 0, 1, 0, 1, 0, 0, GridBagConstraints.NORTHWEST, 
                                GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            // Components for selecting and entering the analysis file - consume one row

            _filenameLabel = new SybLabel(Support.getString("LABC_ANALYSIS_FILE_NAME"));
            _panel.add(_filenameLabel, 0, 2, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, 
                                GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT, 0, 0);

            // The combo is seeded from the string stored under PREVIOUS_ANALYSIS_FILENAMES in the
            // application profile, the same key written back after a successful Open.
            _filenameCombo = new MRUComboBox(Support.getProfile().readString(
                                     OpenAnalysisDialog.PREVIOUS_ANALYSIS_FILENAMES));
            _filenameLabel.setLabelFor(_filenameCombo);
             _panel.add(_filenameCombo, 1, 2, 1, 1, 1, 0, GridBagConstraints.NORTHWEST, 
                                GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            _browseButton = new SybButton(Support.getString("BTTN_ANALYSIS_BROWSE"));
            _panel.add(_browseButton, 2, 2, 0, 1, 0, 0, GridBagConstraints.NORTHWEST, 
                                GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            // Components for displaying and entering the analysis description - 
            // consume one row

            _descriptionLabel = new SybLabel(Support.getString("LABC_ANALYSIS_DESCRIPTION"));
            _panel.add(_descriptionLabel, 0, 3, 1, 1, 0, 0, 
                                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, 
                                SQLAnyPanelConstants.INSETS_INDENT, 0, 0);

            _descriptionTextA = new SQLAnyTextArea();
            _descriptionLabel.setLabelFor(_descriptionTextA);
            // The preferred size of 250 by 80 is set on the scroll pane that wraps the text area,
            // because the scroll pane, not the area, is the component added to the panel.
            _descriptionTextA.getScrollPane().setPreferredSize(new Dimension(250, 80));
            
            _panel.add(_descriptionTextA.getScrollPane(), 1, 3, 0, 1, 1, 1, 
                                GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, 
                                SQLAnyPanelConstants.INSETS, 0, 0);

            // Components for username and password - consume two rows

            _usernameLabel = new SybLabel(Support.getString("LABC_ANALYSIS_USER"));
            _panel.add(_usernameLabel, 0, 4, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, 
                                GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT, 0, 0);

            _usernameTextF = new SQLAnyTextField();
            _panel.add(_usernameTextF, 1, 4, 0, 1, 1, 0, GridBagConstraints.NORTHWEST, 
                                GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            _usernameLabel.setLabelFor(_usernameTextF);

            _passwordLabel = new SybLabel(Support.getString("LABC_ANALYSIS_PASSWORD"));
            _panel.add(_passwordLabel, 0, 5, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, 
                                GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT, 0, 0);

            _passwordPassF = new SQLAnyPasswordField();
            _panel.add(_passwordPassF, 1, 5, 0, 1, 1, 0, GridBagConstraints.NORTHWEST, 
                                GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            _passwordLabel.setLabelFor(_passwordPassF);

            // Radio button for connect to diagnostics tracing - consume one row

            _connectTraceDbRBtn = new SybRadioButton(Support.getString("RBTN_CONNECT_TRACE"));
            _panel.add(_connectTraceDbRBtn, 0, 6, 0, 1, 0, 0, GridBagConstraints.NORTHWEST, 
                                GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            // Standard buttons

            _openButton = new SybButton(Support.getString("BTTN_OPEN"));
            // The description is read-only here; enableComponents fills it from the analysis file,
            // and openButtonPressed copies its text into the parameters.
            _descriptionTextA.setEditable(false);
            
            _cancelButton = new SybButton(Support.getString("BTTN_CANCEL"));

            _helpButton = new SybButton(Support.getString("BTTN_HELP"));

            // Open, Cancel and Help are sized to a common width before they are placed in the
            // button panel.
            DialogUtils.makeComponentsSameWidth(new SybButton[]{_openButton,
                                                                _cancelButton,
                                                                _helpButton});

            // The buttons sit in their own nested panel, which is added to the page as one cell in
            // the last row.
            SQLAnyGridBagPanel buttonsPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);

            buttonsPanel.add(_openButton, 0, 0, 1, 0, 0, 0, GridBagConstraints.NORTHWEST, 
                                GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            buttonsPanel.add(_cancelButton, 1, 0, 1, 0, 0, 0, GridBagConstraints.NORTHWEST, 
                                GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            buttonsPanel.add(_helpButton, 2, 0, 0, 0, 0, 0, GridBagConstraints.NORTHWEST, 
                                GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            // Consume the remaining rows
            
            _panel.add(buttonsPanel, 0, 7, 0, 0, 1, 0, GridBagConstraints.EAST, 
                                GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            // Radio button configuration

            SQLAnyButtonGroup.createButtonGroup(
                                       new SybRadioButton[]{_openAnalysisRBtn, _connectTraceDbRBtn});
            
            // Open-analysis mode is the default; the button group created just above makes the two
            // radio buttons mutually exclusive.
            _openAnalysisRBtn.setSelected(true);
        
        } // _init()
        
        /**
         * Decides which controls are enabled from the current mode and file. Example: the file
         * exists and its DatabaseApplicationProfiling is TRUE, with the username blank, so the
         * credential fields are enabled and Open is disabled until a non-blank name is typed. If
         * the file is missing, Open and the credential fields are all disabled. In tracing mode
         * Open is always enabled. An existing file is reopened on every keystroke in the filename
         * or username field.
         */
        @Override
        public void enableComponents()
        {
            Profile profile = null;
            String description = null;
            String profilingValue = null;
            boolean databaseApplicationProfiling = false;

            // Enable or disable according to the selection of the Open Analysis radio button

            _filenameLabel.setEnabled(_openAnalysisRBtn.isSelected());
            _filenameCombo.setEnabled(_openAnalysisRBtn.isSelected());
            _browseButton.setEnabled(_openAnalysisRBtn.isSelected());
            _descriptionLabel.setEnabled(_openAnalysisRBtn.isSelected());
            _descriptionTextA.setEnabled(_openAnalysisRBtn.isSelected());
              
            // Only the open-analysis branch looks at the file; the tracing branch skips all file
            // access.
            if (_openAnalysisRBtn.isSelected())
            {
                String filenameStr = _filenameCombo.getStringValue();
                
                // If a filename is specified

                if (filenameStr.length() > 0)
                {
                    // An empty string would still make a File, so the length check above is what
                    // keeps Open disabled when no name has been entered.
                    File file = new File(filenameStr);

                    // Check whether the filename exists

                    if (file.exists())
                    {
                        try
                        {
                            profile = new Profile();
                            profile.open(filenameStr);
                            // Both values come from the General section. A missing description
                            // shows as empty, and a missing profiling flag counts as false.
                            description = profile.getValue("General", "Description");
                            profilingValue = profile.getValue("General", "DatabaseApplicationProfiling");

                            if (profilingValue != null)
                            {
                                // The match against "true" ignores case, so "TRUE" or "True" turn
                                // profiling on and any other text turns it off.
                                databaseApplicationProfiling = profilingValue.equalsIgnoreCase(Boolean.TRUE.toString());
                            }
                            else
                            {
                                databaseApplicationProfiling = false;
                            }
                        }
                        catch (IOException e)
                        {
                            // If the file cannot be read, the description is cleared. The
                            // profiling flag is set only after both reads succeed, so it stays
                            // false and Open falls to the enabled branch below.
                            description = null;
                        }
                        finally
                        {
                            // The profile is assigned before open is called, so it is non-null
                            // here and is closed even when reading fails.
                            profile.close();
                        }

                        _descriptionTextA.setText(description);
                        
                        if (databaseApplicationProfiling)
                        {
                            _openButton.setEnabled(_usernameTextF.getText().trim().length() > 0);
                        }
                        else
                        {
                            _openButton.setEnabled(true);
                        }
                    }
                    else
                    {
                        _openButton.setEnabled(false);
                    }

                    // Credential fields follow the profiling flag, which stays false when the file
                    // does not exist or could not be read.
                    _usernameLabel.setEnabled(databaseApplicationProfiling);
                    _usernameTextF.setEnabled(databaseApplicationProfiling);
                    _passwordLabel.setEnabled(databaseApplicationProfiling);
                    _passwordPassF.setEnabled(databaseApplicationProfiling);
                }
                // No filename specified
                else
                {
                    _usernameLabel.setEnabled(false);
                    _usernameTextF.setEnabled(false);
                    _passwordLabel.setEnabled(false);
                    _passwordPassF.setEnabled(false);
                    _openButton.setEnabled(false);
                }
            }
            else
            {
                _usernameLabel.setEnabled(false);
                _usernameTextF.setEnabled(false);
                _passwordLabel.setEnabled(false);
                _passwordPassF.setEnabled(false);
                _openButton.setEnabled(true);
            }

            // The base class's enableComponents runs last, after this page has set its own states.
            super.enableComponents();
            
        } // enableComponents()

        /**
         * Runs the work behind Open and returns true only when the dialog may close. A wait cursor
         * is started on entry, and each return path calls endWait first. On failure it has already
         * shown an error, and the dialog stays open.
         */
        private boolean openButtonPressed()
        {
            Profile profile = null;
            Database[] databaseArray = null;
            Iterator iter = null;
            Database database = null;
            String filenameStr = null;
            String databaseName = null;

            SQLQuery query = null;
            Boolean moreRows = Boolean.valueOf(false);

            _dialogSupport.startWait();

            // Open existing analysis file

            if (_openAnalysisRBtn.isSelected())
            {
                filenameStr = _filenameCombo.getStringValue();
                File file = new File(filenameStr);

                // The file is checked again because it may have been removed since
                // enableComponents last saw it.
                if (!file.exists())
                {
                    Support.showError(getJDialog(), 
                                      MessageText.format(Support.getString("ERRM_FILE_DOES_NOT_EXIST"),
                                                         new Object[]{filenameStr}).toString());
                }
                else
                {
                    try
                    {
                        // Check that the corresponding database is connected

                        profile = new Profile();
                        profile.open(filenameStr);
                        databaseName = profile.getValue("General", "DatabaseName");

                        // Cleared before the search so that a match left from an earlier attempt
                        // cannot survive a failed one.
                        _analysisParameters.databaseBeingAnalyzed = null;

                        // Linear search of the connected databases by exact, case-sensitive name,
                        // where the first match wins. If the file has no DatabaseName the value is
                        // null, equals never matches, and the error branch below runs.
                        databaseArray = SAConnection.getAllConnectedDatabases(false).toArray(new Database[0]);
                        iter = Arrays.asList(databaseArray).iterator();

                        while (iter.hasNext())
                        {
                            database = (Database) iter.next();

                            if (database.getName().equals(databaseName))
                            {
                                _analysisParameters.databaseBeingAnalyzed = database;
                                break;
                            }
                        }
                        
                        if (_analysisParameters.databaseBeingAnalyzed != null)
                        {
                            // These parameters are written only after the database match succeeds,
                            // so a failed attempt leaves the description, filename and mode flags
                            // as they were.
                            _analysisParameters.description = _descriptionTextA.getText();
                            _analysisParameters.analysisFilename = filenameStr;

                            // Get the analysis database's filename and..

                            _analysisParameters.analysisDatabaseFilename = profile.getValue(
                                                      "General", "AnalysisDatabaseFileName");

                            // ..connect if necessary

                            _analysisParameters.databaseApplicationProfiling = profile.getValue(
                                                      "General",  
                                                      "DatabaseApplicationProfiling").equalsIgnoreCase(
                                                      Boolean.TRUE.toString());

                            // The profiling level is read only when profiling is on; otherwise the
                            // field keeps its earlier value.
                            if (_analysisParameters.databaseApplicationProfiling)
                            {
                                try
                                {
                                    // Get the database application profiling level and..

                                    _analysisParameters.databaseApplicationProfilingLevel = 
                                        Integer.parseInt(profile.getValue("General", 
                                                                          "DatabaseApplicationProfilingLevel"));
                                    
                                    // ..range check it

                                    if (_analysisParameters.databaseApplicationProfilingLevel != 1 &&
                                        _analysisParameters.databaseApplicationProfilingLevel != 3)
                                    {
                                        // Only levels 1 and 3 are kept; any other number, for
                                        // example 2, becomes 1.
                                        _analysisParameters.databaseApplicationProfilingLevel = 1;
                                    }
                                }
                                catch (NumberFormatException e)
                                {
                                    // Integer.parseInt throws NumberFormatException for null as
                                    // well as for non-numeric text, so a missing or malformed
                                    // level also becomes 1.
                                    _analysisParameters.databaseApplicationProfilingLevel = 1;
                                }
                            }

                            _analysisParameters.overallDatabaseProfiling = profile.getValue(
                                                      "General",  
                                                      "OverallDatabaseProfiling").equalsIgnoreCase(
                                                      Boolean.TRUE.toString());

                            if (_analysisParameters.databaseApplicationProfiling)
                            {
                                // The analysis database is started only in profiling mode, using
                                // the trimmed username and the password from the dialog. A null
                                // result means it did not start, so the method returns false and
                                // the user can correct the credentials.
                                _analysisParameters.analysisDatabase = Support.startServer(
                                                         _dialogSupport.getJDialog(),
                                                             _analysisParameters.analysisDatabaseFilename,
                                                             _usernameTextF.getText().trim(),
                                                             _passwordPassF.getPasswordString(), null);

                                if (_analysisParameters.analysisDatabase == null)
                                {
                                    _dialogSupport.endWait();
                                    return false;
                                }
                            }
                            
                            _dialogSupport.endWait();
                            return true;
                        }
                        else
                        {
                            // No connected database matched, so the error names the database
                            // recorded in the file; the method then falls through to return false.
                            Support.showError(getJDialog(),
                                              MessageText.format(Support.getString("ANALYSIS_DB_NOT_CONNECT_ERRM"),
                                                                 new Object[]{databaseName}).toString());
                        }
                    }
                    catch (IOException e)
                    {
                        // Covers failures opening or reading the analysis file; the finally block
                        // still closes the profile.
                        Support.showDetailsError(
                            getJDialog(), e, Support.getString("ANALYSIS_OPEN_ERRM"));
                    }
                    finally
                    {
                        profile.close();
                    }
                }
            }
            // Connect to trace database
            
            else
            {
                // Tracing mode: the connect call is owned by the viewer frame. A null result skips
                // the query and leads to return false with the dialog left open.
                _tracingDb[0] = Support.connect(Support.getViewerSupport().getViewerFrame(), null, true, false,
                                             Support.getString("WINT_CONNECT_TRACE_DB"));

                if (_tracingDb[0] != null)
                {
                    try
                    {
                        query = _tracingDb[0].createQuery();
                        query.open(OpenAnalysisDialog.LOGGING_SESSIONS_SQL);

                        // 'moreRows' is true if the select found at least one row

                        moreRows = Boolean.valueOf(query.next());
                    }
                    catch (SAException e)
                    {
                        // After an SAException moreRows stays false, so control goes on to the
                        // no-trace-data error and the disconnect below.
                        Support.showSAException(e, Support.getString("DATA_TABP_ERRM_CANNOT_GET_ROW"));
                    }
                    finally
                    {
                        query.close();
                    }

                    if (moreRows.booleanValue())
                    {
                        _dialogSupport.endWait();
                        return true;
                    }
                    else
                    {
                        Support.showError(Support.getViewerSupport().getViewerFrame(), 
                                          Support.getString("PROF_ERRM_NO_TRACE_DATA"));
                        // The connection is closed and slot 0 cleared, so the caller never
                        // receives a database without trace data.
                        Support.disconnect(getJDialog(), _tracingDb[0], false);
                        _tracingDb[0] = null;
                    }
                }
            }

            _dialogSupport.endWait();
            return false;
            
        } // openButtonPressed()

        /**
         * Shows the help topic for this dialog; fromDialog is passed on unchanged.
         */
        public void showHelp(boolean fromDialog)
        {
            Support.showHelpIndex("HELP_SA_OPEN_ANALYSIS_DLG", _dialogSupport, 
                                  fromDialog);
        }

        @Override
        public void onInitDialog()
        {
            super.onInitDialog();
            // Set after the base initialisation so that Enter in any field triggers the Open
            // button.
            _dialogSupport.getJDialog().getRootPane().setDefaultButton(_openButton);
        }

        @Override
        public void releaseResources()
        {
            // Listeners are removed before the fields are nulled, since removing them needs the
            // live components. The base release runs last.
            _usernameTextF.getDocument().removeDocumentListener(this);
            _openAnalysisRBtn.removeItemListener(this);

            _connectTraceDbRBtn.removeItemListener(this);
            
            ((JTextField) _filenameCombo.getEditor().getEditorComponent()).
                getDocument().removeDocumentListener(this);
            _browseButton.removeActionListener(this);

            _openButton.removeActionListener(this);
            _cancelButton.removeActionListener(this);
            _helpButton.removeActionListener(this);

            _usernameLabel = null;
            _usernameTextF = null;
            _passwordLabel = null;
            _passwordPassF = null;
            _analysisParameters = null;
            _tracingDb = null;
            _openAnalysisRBtn = null;
            _connectTraceDbRBtn = null;
            _filenameLabel = null;
            _filenameCombo = null;
            _browseButton = null;
            _descriptionLabel = null;
            _descriptionTextA = null;
            _openButton = null;
            _cancelButton = null;
            _helpButton = null;
            
            super.releaseResources();
        }

        /**
         * Dispatches on the identity of the event source; events from any other source are
         * ignored.
         */
        public void actionPerformed(ActionEvent e)
        {
            Object source = e.getSource();
            String initialDir = null;
            String filename = null;

            if (source == _browseButton)
            {
                String oldFilename = _filenameCombo.getStringValue();

                // Compute initial directory to be shown in Browse window

                if (oldFilename != null && oldFilename.length() != 0)
                {
                    // A non-empty current entry, even a full file path, is passed as the starting
                    // location. Otherwise the shared last directory is used, which is null until
                    // the first Browse.
                    initialDir = oldFilename;
                }
                else
                {
                    initialDir = OpenAnalysisDialog._lastDirectory;
                }

                // The long constant is passed unchanged to Support.browseForFile along with the
                // owner dialog and starting location.
                filename = Support.browseForFile(_dialogSupport.getJDialog(), initialDir, 
                                                 8796093022208L);

                if (filename != null)
                {
                    // The chosen file's directory is remembered in the static field, so later
                    // Browse calls in any instance start there. Cancelling the browse (null)
                    // changes nothing.
                    OpenAnalysisDialog._lastDirectory = SQLAnyUtils.getDirectoryFromPath(filename);
                    _filenameCombo.setSelectedItem(filename);
                }
            }
            else if (source == _openButton)
            {
                if (openButtonPressed())
                {
                    // Save filename history

                    Support.getProfile().writeString(OpenAnalysisDialog.PREVIOUS_ANALYSIS_FILENAMES, 
                                                     _filenameCombo.getMRUList());

                    // The dialog closes with true before resources are released; after release
                    // every component field is null, so nothing may touch them afterwards.
                    _dialogSupport.closeDialog(true);
                    _dialogSupport.releaseResources();
                }
            }
            else if (source == _cancelButton)
            {
                // Cancel closes with false and releases without saving history or changing the
                // output parameters.
                _dialogSupport.closeDialog(false);
                _dialogSupport.releaseResources();
            }
            else if (source == _helpButton)
            {
                showHelp(true);
            }
        }

        /**
         * Any change to a watched document, whether the filename editor or the username,
         * recomputes the enabled states.
         */
        public void changedUpdate(DocumentEvent e)
        {
            enableComponents();
        }

        public void insertUpdate(DocumentEvent e)
        {
            enableComponents();
        }

        public void removeUpdate(DocumentEvent e)
        {
            enableComponents();
        }

        /**
         * Fires for both radio buttons when the mode changes, which re-runs the enabling rules for
         * the new mode.
         */
        public void itemStateChanged(ItemEvent e)
        {
            enableComponents();
        }

    } // OpenAnalysisDialogPage

} // OpenAnalysisDialog
