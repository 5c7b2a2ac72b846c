/*
 * Shows a modal dialog that lists records from an agent log and, when they exist beside it, its
 * "_sync" and "_lsn" sibling logs, filtered by source, severity, time range and text. The
 * constructor opens the files, builds the Swing widgets and copies the saved filter fields into
 * them. acceptRecord applies the _p fields as the filter, and those fields change only when
 * saveFilteringOptions copies the widget states on Refresh or close. Refresh resets the chosen
 * files and merges them through a LogFileMultiplexer. It then wraps them in a LogRecordCache and a
 * LogTableModel, which it installs in the table. showDialog blocks until the dialog is hidden and
 * then calls releaseResources.
 */
package com.sybase.qanywhere.plugin;

import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.Dbg;
import com.sybase.util.DialogUtils;
import com.sybase.util.JREUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybModalDialog;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SpinnerDateModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Listens to its own buttons and start/end checkboxes, and passes itself to each LogFile as that
 * file's Filter, so record filtering reads this instance's _p fields.
 */
class LogViewerDialog extends SybModalDialog
        implements ActionListener, ItemListener, LogFile.Filter
{

    // Log files. These are opened during the dialog's construction.
    private LogFile _agentLogFile = null;
    /**
     * This and the listener log below stay null when the matching sibling file is not found beside
     * the agent log; handleRefresh checks for null before using them.
     */
    private LogFile _synchronizationLogFile = null;
    private LogFile _listenerLogFile = null;

    /**
     * Null until the first refresh, then replaced on every refresh after the previous cache is
     * released.
     */
    private LogRecordCache _recordCache = null;

    // Widgets
    private SybCheckBox _showErrors = null;
    private SybCheckBox _showWarnings = null;
    private SybCheckBox _showInformation = null;
    private SybCheckBox _showAgentLog = null;
    private SybCheckBox _showListenerLog = null;
    private SybCheckBox _showSynchronizationLog = null;
    private SybCheckBox _startAt = null;
    private JSpinner _startTime = null;
    private SybCheckBox _endAt = null;
    private JSpinner _endTime = null;
    private JTextField _containing = null;
    private SybButton _close = null;
    private SybButton _refresh = null;
    private SybButton _export = null;
    private JTable _log = null;



    // State of the filtering options.
    private boolean _pShowAgentLog = true;
    private boolean _pShowListenerLog = false;
    private boolean _pShowSynchronizationLog = false;
    private boolean _pShowErrors = true;
    private boolean _pShowWarnings = true;
    private boolean _pShowInformation = true;
    private boolean _pUseStartTime = false;
    /**
     * Milliseconds since the epoch, as returned by Date.getTime, and meaningful only while the
     * matching _pUse flag is true.
     */
    private long _pStartTime = 0;
    private boolean _pUseEndTime = false;
    private long _pEndTime = 0;
    /**
     * Null until the first save, then the trimmed filter text, which may be empty. The lowercase
     * copy is built once per save, so acceptRecord only has to lowercase each message.
     */
    private String _pContaining = null;
    private String _pContainingLowerCase = null;

    /**
     * Show the modal log viewing dialog. The file specified must be the agent
     * log. If the synchronization log ("_sync") and/or listener log ("_lsn")
     * exist beside it, they will also be opened, and the user will be able to
     * view and filter all three logs.
     * <P>
     * The set of log files is fixed when the dialog is constructed.
     * <P>
     * This routine does not return until the user has dismissed the log viewing
     * dialog.
     * 
     * @param parent
     *            Parent frame.
     * @param file
     *            Handle for the "agent" log file.
     */
    static void showDialog(JFrame parent, File file)
    {
        // Construct the dialog. This will open all the log files
        // associated with the agent log file.
        LogViewerDialog dialog = new LogViewerDialog(parent, file);

        // Display the dialog, and wait for the user to be done.
        dialog.setVisible(true);

        // Release the dialog's resources.
        dialog.releaseResources();
    }

    // Private constructor. It opens the "sibling" log files if they exist.
    private LogViewerDialog(JFrame parent, File file)
    {
        super(parent);
        int index;
        String nakedAgentLogPath;
        String nakedAgentLogFileExtension;

        // Figure out the base name of the log files. This is
        // required in order to find the synchronization and/or listener logs.
        String agentLogPath = file.getAbsolutePath();
        // Splits at the last dot of the whole absolute path. For "/logs/agent.txt" the base is
        // "/logs/agent" and the extension is ".txt", so the siblings looked for are
        // "/logs/agent_sync.txt" and "/logs/agent_lsn.txt". For "agent" with no dot, they are
        // "agent_sync" and "agent_lsn".
        int indexOfDot = agentLogPath.lastIndexOf('.');
        if(indexOfDot != -1) {
            nakedAgentLogPath = agentLogPath.substring(0, indexOfDot);
            nakedAgentLogFileExtension = agentLogPath.substring(indexOfDot);
        } else {
            nakedAgentLogPath = agentLogPath;
            nakedAgentLogFileExtension = "";
        }

        // Figure out which log files exist and collect them into a list so
        // they can be processed together.
        _agentLogFile = new LogFile(file, this, LogFile.RecordSource.AGENT);
        // The agent log is always added. Each sibling is added only when found, so the list holds
        // one to three files before opening.
        ArrayList logFiles = new ArrayList();
        logFiles.add(_agentLogFile);
        File helperLogFile;

        // If the synchronization log is present, use it. Note that it is
        // legitimate for this file to not exist.
        helperLogFile = new File(nakedAgentLogPath + "_sync"
                + nakedAgentLogFileExtension);
        // Requires a regular file, so a directory that happens to have the sibling name is
        // ignored.
        if(helperLogFile.exists() && helperLogFile.isFile()) {
            _synchronizationLogFile = new LogFile(helperLogFile, this,
                    LogFile.RecordSource.SYNCHRONIZATION);
            logFiles.add(_synchronizationLogFile);
        }

        // If the listener log is present, use it. It is likewise legitimate
        // for this file to not exist.
        helperLogFile = new File(nakedAgentLogPath + "_lsn"
                + nakedAgentLogFileExtension);
        if(helperLogFile.exists() && helperLogFile.isFile()) {
            _listenerLogFile = new LogFile(helperLogFile, this,
                    LogFile.RecordSource.LISTENER);
            logFiles.add(_listenerLogFile);
        }

        // Now open all the log files, reporting and dropping any that fail.
        for(index = logFiles.size() - 1; index >= 0; index--) {
            try {
                ( (LogFile) logFiles.get(index)).open();
            } catch(IOException e) {
                Support.showError(
                        parent,
                        MessageText.format(Support
                                .getString("LOG_VIEWER_DLG_ERRM"),
                                new Object[] {
                                        ( (LogFile) logFiles.get(index)).getFile()
                                                .getName(),
                                        e.getLocalizedMessage() }));
                // Only the list entry is dropped after the error is shown; the matching field
                // keeps its LogFile.
                logFiles.remove(index);
            }
        }

        createUI(parent);

        // Disable UI for source log files that are absent
        if(_agentLogFile == null) {
            _showAgentLog.setEnabled(false);
        }
        if(_synchronizationLogFile == null) {
            _showSynchronizationLog.setEnabled(false);
        }
        if(_listenerLogFile == null) {
            _showListenerLog.setEnabled(false);
        }

        // WHEN_IN_FOCUSED_WINDOW lets Escape work whatever child has focus. The action calls
        // closeDialog, so Escape saves the options just as Close does.
        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(
                KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false), "escape");

        getRootPane().getActionMap().put("escape", new AbstractAction() {

            public void actionPerformed(ActionEvent e)
            {
                closeDialog();
            }
        });

        // Must follow createUI, because the widgets it fills are created there. On a new dialog it
        // applies the field defaults: agent log and all three severities ticked, no time limits
        // and empty text.
        restoreFilteringOptions();

        // Runs after the checkboxes are set, so each spinner starts enabled only when its start or
        // end box is ticked. itemStateChanged keeps them in step after that.
        enableControls();
    }

    // Create the user interface.
    private void createUI(JFrame parent)
    {
        GridBagConstraints constraintBuilder;

        constraintBuilder = new GridBagConstraints();
        JPanel panel = new JPanel(new GridBagLayout());
        panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        // The outer grid is two columns by two rows. The filter panel sits at (0,0) and takes the
        // extra width, the buttons sit at (1,0) at their natural size, and the table spans both
        // columns in row 1 and takes all extra space.
        constraintBuilder.anchor = GridBagConstraints.FIRST_LINE_START;
        constraintBuilder.insets.bottom = 5;

        // Filtering options
        constraintBuilder.gridx = 0;
        constraintBuilder.gridy = 0;
        JPanel mainPanel = createFilterPanel();
        constraintBuilder.fill = GridBagConstraints.HORIZONTAL;
        constraintBuilder.weightx = 1.0;
        panel.add(mainPanel, constraintBuilder);

        JPanel controlPanel = createButtonPanel();
        constraintBuilder.gridx++;
        constraintBuilder.insets.left = 10;
        constraintBuilder.fill = GridBagConstraints.NONE;
        constraintBuilder.weightx = 0.0;
        panel.add(controlPanel, constraintBuilder);

        // Log file records
        constraintBuilder.gridy++;
        _log = new JTable();
        _log.getTableHeader().setReorderingAllowed(false);
        // With auto-resize off, columns keep the preferred widths set by setInitialColumnWidths,
        // and the scroll pane scrolls horizontally when they are wider than the view.
        _log.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // Cells whose column class is LogFile.Record are drawn by RecordRenderer; other cells use
        // the table's default renderers.
        _log.setDefaultRenderer(LogFile.Record.class, new RecordRenderer());
        JScrollPane scroller = new JScrollPane(_log);
        constraintBuilder.gridx = 0;
        constraintBuilder.fill = GridBagConstraints.BOTH;
        constraintBuilder.weightx = 1.0;
        constraintBuilder.weighty = 1.0;
        constraintBuilder.gridwidth = 2;
        panel.add(scroller, constraintBuilder);
        constraintBuilder.gridy++;

        setTitle(Support.getString("LOG_VIEWER_DLG_WINT"));
        getRootPane().getContentPane().add(panel);
        // Enter in any field triggers Refresh.
        getRootPane().setDefaultButton(_refresh);
        pack();
        setResizable(true);
        setLocationRelativeTo(parent);
    }

    // Create the filter panel.
    private JPanel createFilterPanel()
    {
        GridBagConstraints c;
        c = new GridBagConstraints();
        JPanel panel = new JPanel(new GridBagLayout());
        panel.setBorder(BorderFactory.createTitledBorder(Support
                .getString("LABL_FILTER")));
        // The filter grid has four columns: log source, severity, start/end checkbox and its time
        // spinner. The third row has no time controls, and the text row spans all four columns.
        c.anchor = GridBagConstraints.FIRST_LINE_START;
        c.gridx = 0;
        c.gridy = 0;

        _showErrors = new SybCheckBox(Support
                .getString("LOG_VIEWER_DLG_ERR_CHKB"));
        _showWarnings = new SybCheckBox(Support
                .getString("LOG_VIEWER_DLG_WARN_CHKB"));
        _showInformation = new SybCheckBox(Support
                .getString("LOG_VIEWER_DLG_INFO_CHKB"));
        _showAgentLog = new SybCheckBox(Support
                .getString("LOG_VIEWER_DLG_ALOG_CHKB"));
        _showSynchronizationLog = new SybCheckBox(Support
                .getString("LOG_VIEWER_DLG_SLOG_CHKB"));
        _showListenerLog = new SybCheckBox(Support
                .getString("LOG_VIEWER_DLG_LLOG_CHKB"));
        _startAt = new SybCheckBox(Support
                .getString("LOG_VIEWER_DLG_START_CHKB"));
        _startAt.addItemListener(this);
        // A default SpinnerDateModel starts at the current time, so an unused spinner shows the
        // moment the dialog opened.
        _startTime = new JSpinner(new SpinnerDateModel());
        // The format shows month, day and time but no year, so the year is kept from the model's
        // current value when the user edits.
        _startTime.setEditor(new JSpinner.DateEditor(_startTime,
                "MM/dd HH:mm:ss"));
        _endAt = new SybCheckBox(Support.getString("LOG_VIEWER_DLG_END_CHKB"));
        _endAt.addItemListener(this);
        _endTime = new JSpinner(new SpinnerDateModel());
        _endTime.setEditor(new JSpinner.DateEditor(_endTime, "MM/dd HH:mm:ss"));

        c.gridx = 0;
        // One constraints object is reused for every add. GridBagLayout copies the constraints on
        // add, so each insets change affects only later components.
        c.insets.right = 20;
        panel.add(_showAgentLog, c);
        c.gridx = 1;
        c.insets.right = 20;
        panel.add(_showErrors, c);
        c.gridx = 2;
        c.insets.right = 5;
        panel.add(_startAt, c);
        c.gridx = 3;
        c.insets.right = 0;
        panel.add(_startTime, c);

        c.gridy++;
        c.gridx = 0;
        panel.add(_showListenerLog, c);
        c.gridx = 1;
        c.insets.right = 20;
        panel.add(_showWarnings, c);
        c.gridx = 2;
        c.insets.right = 5;
        panel.add(_endAt, c);
        c.gridx = 3;
        c.insets.right = 0;
        panel.add(_endTime, c);

        c.gridy++;
        c.gridx = 0;
        c.insets.right = 20;
        panel.add(_showSynchronizationLog, c);
        c.gridx = 1;
        c.insets.right = 20;
        panel.add(_showInformation, c);

        c.gridy++;
        JPanel containingPanel = createContainingPanel();
        c.gridx = 0;
        c.gridwidth = 4;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.weightx = 1.0;
        c.insets.top = 5;
        panel.add(containingPanel, c);

        return panel;
    }

    // Create the containing panel.
    private JPanel createContainingPanel()
    {
        SybLabel label = new SybLabel(Support
                .getString("LOG_VIEWER_DLG_CON_LABC"));
        // 32 sets the field's preferred width in columns of text, not a length limit on the
        // filter.
        _containing = new JTextField(32);
        label.setLabelFor(_containing);
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
        panel.add(label);
        panel.add(Box.createHorizontalStrut(5));
        panel.add(_containing);
        return panel;
    }

    // Create the button panel.
    private JPanel createButtonPanel()
    {
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));

        _refresh = new SybButton(Support.getString("LOG_VIEWER_DLG_REF_BTTN"));
        _refresh.addActionListener(this);

        _export = new SybButton(Support.getString("LOG_VIEWER_DLG_EXP_BTTN"));
        _export.addActionListener(this);

        _close = new SybButton(Support.getString("LOG_VIEWER_DLG_CLOSE_BTTN"));
        _close.addActionListener(this);

        // Gives the three stacked buttons one width so the column lines up.
        DialogUtils
                .makeComponentsSameWidth(new JComponent[] { _refresh, _export,
                        _close });

        panel.add(_refresh);
        panel.add(Box.createVerticalStrut(5));
        panel.add(_export);
        panel.add(Box.createVerticalStrut(5));
        panel.add(_close);
        panel.add(Box.createVerticalGlue());

        return panel;
    }

    // Remove listeners and references and free the dialog's components.
    void releaseResources()
    {
        // Must run only after the dialog is hidden. Afterwards the widget fields are null, and the
        // event handlers dereference them.
        _startTime = null;
        _endTime = null;
        _containing = null;
        _showAgentLog = null;
        _showListenerLog = null;
        _showSynchronizationLog = null;

        // Each listener is detached before the field is cleared, since the field is the only
        // handle on the component.
        _startAt.removeItemListener(this);
        _startAt = null;
        _endAt.removeItemListener(this);
        _endAt = null;
        _refresh.removeActionListener(this);
        _refresh = null;
        _export.removeActionListener(this);
        _export = null;
        _close.removeActionListener(this);
        _close = null;

        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).remove(
                KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false));
        getRootPane().getActionMap().remove("escape");
        getRootPane().setDefaultButton(null);

        // Frees the dialog's child components last, after the key bindings and default button that
        // point at them are removed.
        DialogUtils.removeComponents(this);
    }

    // Save the filtering options and hide the dialog.
    private void closeDialog()
    {
        // Saves before hiding, so the _p fields reflect what the user last set, whether they
        // closed with Escape or Close.
        saveFilteringOptions();
        setVisible(false);
    }

    // Handle button clicks.
    public void actionPerformed(ActionEvent e)
    {
        Object source = e.getSource();

        if(_refresh == source) {
            // Refresh needs at least one source box ticked; otherwise the table is left unchanged
            // and an error is shown.
            if(_showAgentLog.isSelected() || _showSynchronizationLog.isSelected()
                    || _showListenerLog.isSelected())
            {
                handleRefresh();
            } else {
                Support.showError(Support.getString("LOG_VIEWER_DLG_NOLOG_ERRM"));
            }
        } else if(_export == source) {
            exportMessages();
        } else if(_close == source) {
            closeDialog();
        }
    }

    // Export all the messages matching the filter criteria.
    private void exportMessages()
    {
        BufferedWriter out = null;
        // A null name means the user cancelled the file browser, and nothing is written.
        String filename = Support.browseForNewFile(this, Support
                .getOpenDirectory(), 16L);
        if(filename != null) {
            try {
                out = new BufferedWriter(new FileWriter(filename));
                writeAllRows(out);
                // The directory is remembered only after every row was written without an
                // IOException.
                Support.setOpenDirectory(SQLAnyUtils
                        .getDirectoryFromPath(filename));
            } catch(IOException e) {
                Support.showDetailsError(e, Support
                        .getString("LOG_VIEWER_DLG_FILE_ERRM"));
            } finally {
                // The writer is closed even when writing failed. A failure while closing is
                // ignored, because the write error, if any, was already reported.
                if(out != null) {
                    try {
                        out.close();
                    } catch(IOException e) {
                    }
                }
            }
        }
    }

    // Write every row of the table, one line per row, columns separated by
    // spaces. Stops at the first row whose first column is empty.
    private void writeAllRows(BufferedWriter out) throws IOException
    {
        // Reads rows through the model rather than the table, so rows the table has not yet
        // displayed are still fetched and written.
        LogTableModel model = (LogTableModel) _log.getModel();
        int i;
        int m;
        int n;

        // m is the row and n the column count. A null cell past column 0 still gets its separating
        // space but writes no text.
        m = 0;
        n = model.getColumnCount();
        while(true) {
            for(i = 0; i < n; i++) {
                if(i > 0) {
                    out.write(' ');
                }
                Object value = model.getValueAt(m, i);
                if(value == null) {
                    // A null first cell ends the export before anything of that row, even the
                    // newline, is written.
                    if(i == 0) {
                        return;
                    }
                } else {
                    out.write(value.toString());
                }
            }
            out.newLine();
            // Once the model reports all data cached, the loop stops after the last row. With 3
            // cached rows it writes rows 0, 1 and 2, and at m = 2 the test 2 >= 3 - 1 ends it.
            if(model.isAllDataCached() && m >= model.getRowCount() - 1) {
                return;
            }
            m++;
        }
    }

    // Restore the saved filtering options.
    private void restoreFilteringOptions()
    {
        _showAgentLog.setSelected(_pShowAgentLog);
        _showListenerLog.setSelected(_pShowListenerLog);
        _showSynchronizationLog.setSelected(_pShowSynchronizationLog);
        _showErrors.setSelected(_pShowErrors);
        _showWarnings.setSelected(_pShowWarnings);
        _showInformation.setSelected(_pShowInformation);
        _startAt.setSelected(_pUseStartTime);
        // When a time limit is off, the spinner keeps its default value instead of the saved time.
        if(_pUseStartTime) {
            setSpinnerTime(_startTime, _pStartTime);
        }
        _endAt.setSelected(_pUseEndTime);
        if(_pUseEndTime) {
            setSpinnerTime(_endTime, _pEndTime);
        }
        // Empty saved text is still written into the field; only a null, never-saved value is
        // skipped.
        if(_pContaining != null) {
            _containing.setText(_pContaining);
        }
    }

    // Save the filtering options.
    private void saveFilteringOptions()
    {
        _pShowAgentLog = _showAgentLog.isSelected();
        _pShowListenerLog = _showListenerLog.isSelected();
        _pShowSynchronizationLog = _showSynchronizationLog.isSelected();
        _pShowErrors = _showErrors.isSelected();
        _pShowWarnings = _showWarnings.isSelected();
        _pShowInformation = _showInformation.isSelected();
        _pUseStartTime = _startAt.isSelected();
        // When a limit is unticked, only the flag is cleared; the previous time stays in the
        // field.
        if(_pUseStartTime) {
            _pStartTime = getSpinnerTime(_startTime);
        }
        _pUseEndTime = _endAt.isSelected();
        if(_pUseEndTime) {
            _pEndTime = getSpinnerTime(_endTime);
        }
        String filterString = null;
        // Trimming means a filter of only spaces becomes empty, and acceptRecord then skips the
        // text test.
        filterString = _containing.getText().trim();
        _pContaining = filterString;
        _pContainingLowerCase = filterString.toLowerCase();
    }

    // Set the value of a spinner control containing a date.
    private void setSpinnerTime(JSpinner spinner, long time)
    {
        // Assumes the spinner was built with a SpinnerDateModel, as both time spinners are in
        // createFilterPanel.
        SpinnerDateModel model = (SpinnerDateModel) spinner.getModel();
        model.setValue(new Date(time));
    }

    // Get the value of a spinner control containing a date.
    private long getSpinnerTime(JSpinner spinner)
    {
        try {
            // Pushes any typed text into the model. If the text does not parse, the exception is
            // ignored and the model's last valid date is returned.
            spinner.commitEdit();
        } catch(ParseException e) {
        }
        SpinnerDateModel model = (SpinnerDateModel) spinner.getModel();
        Date result = model.getDate();
        return result.getTime();
    }

    /**
     * Implements the <CODE>Filter</CODE> interface method.
     * <P>
     * The containing criterion is matched case-insensitively.
     * 
     * @param timestamp
     *            Timestamp from the record, in milliseconds since January 1,
     *            1970, UTC.
     * @param type
     *            Type of record.
     * @param messageText
     *            Message text for the record.
     * @return Result of the filter operation.
     */
    public LogFile.FilterResult acceptRecord(long timestamp,
            LogFile.RecordType type, String messageText)
    {
        // Starts as REJECT; each empty branch below leaves it as REJECT. Tests run in order: type,
        // start time, end time, then text. So an error record later than the end time, with errors
        // hidden, returns REJECT rather than REJECT_REMAINDER.
        LogFile.FilterResult result = LogFile.FilterResult.REJECT;
        if(type == LogFile.RecordType.ERROR && !_pShowErrors) {
        } else if(type == LogFile.RecordType.WARNING && !_pShowWarnings) {
        } else if(type == LogFile.RecordType.INFORMATION && !_pShowInformation) {
        } else if(_pUseStartTime && _pStartTime > timestamp) {
        } else if(_pUseEndTime && timestamp > _pEndTime) {
            // The only branch returning REJECT_REMAINDER is a record with a timestamp later than
            // the end limit. A timestamp equal to the limit passes on to the text test.
            result = LogFile.FilterResult.REJECT_REMAINDER;
        } else if(_pContaining != null && _pContaining.length() > 0
                && messageText.toLowerCase().indexOf(_pContainingLowerCase) == -1)
        {
        } else {
            // Reached only when the type is shown, the record is within any active time limits,
            // and the message contains the text, ignoring case, or no text is set.
            result = LogFile.FilterResult.ACCEPT;
        }
        return result;
    }

    // Handle the dialog's "Refresh" button click.
    private void handleRefresh()
    {
        // Saves first, so the filter that the LogFiles call during the rebuild sees the current
        // widget values.
        saveFilteringOptions();
        ArrayList logFiles = new ArrayList();
        if(_pShowAgentLog) {
            // The agent log is used whenever its box is ticked. The other two are used only if the
            // file was found, because their fields stay null otherwise.
            _agentLogFile.reset();
            logFiles.add(_agentLogFile);
        }
        if(_pShowListenerLog && _listenerLogFile != null) {
            _listenerLogFile.reset();
            logFiles.add(_listenerLogFile);
        }
        if(_pShowSynchronizationLog && _synchronizationLogFile != null) {
            _synchronizationLogFile.reset();
            logFiles.add(_synchronizationLogFile);
        }
        // The multiplexer receives only the files chosen above, in agent, listener,
        // synchronization order.
        LogFileMultiplexer collator = new LogFileMultiplexer(
                (LogFile[]) logFiles.toArray(new LogFile[logFiles.size()]));
        if(_recordCache != null) {
            // The old cache is released before a new one over the just-reset files takes its
            // place.
            _recordCache.releaseResources();
        }
        _recordCache = new LogRecordCache(collator);
        LogTableModel model = new LogTableModel(_recordCache);
        _log.setModel(model);
        // The widths are recomputed for the new model, since setModel rebuilds the table's
        // columns.
        setInitialColumnWidths();
    }

    // Modify the table's column widths to match the minimum width of the
    // headers' contents, and the data within the first few rows.
    private void setInitialColumnWidths()
    {
        LogTableModel model = (LogTableModel) _log.getModel();
        TableColumnModel columnModel = _log.getColumnModel();

        int columnCount = model.getColumnCount();
        // Samples about one screenful of rows. A 400-pixel viewport with 16-pixel rows gives 25,
        // so at most 25 rows are measured. A 80-pixel viewport gives 5, which is raised to 10 when
        // the table has at least 10 rows.
        int preferredRows = _log.getPreferredScrollableViewportSize().height
                / _log.getRowHeight();
        int rowsToCheck = _log.getRowCount();
        rowsToCheck = Math.min(rowsToCheck, preferredRows);
        if(rowsToCheck < 10 && _log.getRowCount() >= 10) {
            rowsToCheck = 10;
        }

        for(int i = 0; i < columnCount; i++) {
            TableColumn col = columnModel.getColumn(i);
            TableCellRenderer renderer = JREUtils.getTableCellRenderer(_log, i);
            // Starts each column's width at the width of its header as drawn by the header
            // renderer.
            Component comp = renderer.getTableCellRendererComponent(null, col
                    .getHeaderValue(), false, false, 0, i);
            int pref = comp.getPreferredSize().width;

            for(int j = 0; j < rowsToCheck; j++) {
                TableCellRenderer renderer2 = _log.getCellRenderer(j, i);
                Object value = model.getValueAt(j, i);
                // A null value shrinks the sample to at most 10 rows. If j is already past that,
                // the column stops here; otherwise the null cell is still measured.
                if(value == null) {
                    rowsToCheck = Math.min(_log.getRowCount(), 10);
                    if(j >= rowsToCheck) {
                        break;
                    }
                }
                Component comp2 = renderer2.getTableCellRendererComponent(_log,
                        value, false, false, j, i);
                pref = Math.max(pref, comp2.getPreferredSize().width);
            }
            // Adds 4 pixels of slack to the widest header or sampled cell.
            col.setPreferredWidth(pref + 4);
        }
        _log.sizeColumnsToFit(-1);
    }

    /**
     * Handle widget state changes.
     * 
     * @param e
     *            Event.
     */
    public void itemStateChanged(ItemEvent e)
    {
        Object source = e.getSource();
        // Only the start and end boxes have this listener, and their changes switch the matching
        // spinner on or off.
        if(source == _startAt || source == _endAt) {
            enableControls();
        }
    }

    // Enable or disable the appropriate items based on the control selections.
    private void enableControls()
    {
        // A spinner can be edited only while its limit is ticked; saveFilteringOptions reads it
        // only in that case.
        _startTime.setEnabled(_startAt.isSelected());
        _endTime.setEnabled(_endAt.isSelected());
    }

    private static boolean dbgEnabled()
    {
        // Reports whether debug messages of the "com.sybase.qanywhere" type are turned on in Dbg.
        return Dbg.isMessageTypeEnabled("com.sybase.qanywhere");
    }

}
