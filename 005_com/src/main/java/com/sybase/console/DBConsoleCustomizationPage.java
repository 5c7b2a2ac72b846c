package com.sybase.console;

import com.sybase.customization.CustomizationPage;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybFileChooser;
import com.sybase.util.SybFileFilter;
import com.sybase.util.SybLabel;
import com.sybase.util.SybOptionPane;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Customization-wizard page for the console. Server options are read from the connection in
 * initialize(). The log-to-file choice is taken from the parent frame. All controls are created
 * and laid out once, here.
 */
class DBConsoleCustomizationPage extends JPanel implements ActionListener,
        ItemListener, CustomizationPage {

    DBConsoleCustomizationPage(DBConsoleFrame parent) {
        _parent = parent;

        _currentTimeLabel = new SybLabel(DBConsole.getI18NMessage("configure.currentTime"));
        _currentTimeLabel.setLabelFor(_currentTimeLabel);
        _shutdownTime = new JTextField();
        _quittingTime = new JTextField(DBConsole.getI18NMessage("configure.defaultQuittingTime"));

        _disableNewConnection = new SybCheckBox(DBConsole.getI18NMessage("configure.disableNewConnection"));
        _disableNewConnection.getAccessibleContext().setAccessibleDescription(DBConsole.getI18NMessage("configure.disableNewConnection"));

        _requestLevelLogging = new SybCheckBox(DBConsole.getI18NMessage("configure.requestLevelLogging"));
        _requestLevelLogging.getAccessibleContext().setAccessibleDescription(DBConsole.getI18NMessage("configure.requestLevelLogging"));

        _rememberLastStatement = new SybCheckBox(DBConsole.getI18NMessage("configure.rememberLastStatement"));
        _rememberLastStatement.getAccessibleContext().setAccessibleDescription(DBConsole.getI18NMessage("configure.rememberLastStatement"));

        _shutdownTimeLabel = new SybLabel(DBConsole.getI18NMessage("configure.shutdownTime"));
        _shutdownTimeLabel.setLabelFor(_shutdownTime);
        _shutdownTime.getAccessibleContext().setAccessibleDescription(DBConsole.getI18NMessage("configure.shutdownTime"));

        // The quitting-time label shows the server's date and time formats so the user can see how
        // to type the value. It reads "<quitting time> (<date format> <time format>):".
        String temp = "";
        try {
            PreparedStatement stmt = _parent._parent._connection.prepareStatement("select connection_property ( 'Date_format' )");
            ResultSet rs = stmt.executeQuery();
            rs.next();
            temp = rs.getString(1);

            stmt.close();

            stmt = _parent._parent._connection.prepareStatement("select connection_property ( 'Time_format' )");
            rs = stmt.executeQuery();
            rs.next();
            temp += " " + rs.getString(1);

            stmt.close();
        }
        catch (Exception e) {
            // Some exceptions carry no message; fall back to toString() so the dialog is never
            // blank.
            String msg = e.getLocalizedMessage();
            if (msg == null || msg.trim().length() == 0) {
                msg = e.toString();
            }

            SybOptionPane.showMessageDialog(_parent, msg, DBConsole.getI18NMessage("Error Message Title"), JOptionPane.ERROR_MESSAGE);
        }

        _quittingTimeLabel = new SybLabel(
                DBConsole.getI18NMessage("configure.quittingTime") + " (" + temp + "):");
        _quittingTimeLabel.setLabelFor(_quittingTime);
        _quittingTime.getAccessibleContext().setAccessibleDescription(DBConsole.getI18NMessage("configure.quittingTime"));

        _logFilePanel = new JPanel();
        _logFilePanel.setBorder(
                BorderFactory.createTitledBorder(DBConsole.getI18NMessage("logfileoptions.title")));

        // lay out the components
        _logFilePanel.add(_logMessages);
        _logFilePanel.add(_fileName);
        _logFilePanel.add(_browseButton);

        // Log to File
        _logMessages.setText(DBConsole.getI18NMessage("logfileoptions.logMessages"));
        _logMessages.addItemListener(this);
        _logMessages.getAccessibleContext().setAccessibleDescription(DBConsole.getI18NMessage("logfileoptions.logMessages"));

        // File Name
        _fileName.setEnabled(false);

        // Browse button
        _browseButton.addActionListener(this);
        _browseButton.setText(DBConsole.getI18NMessage("logfileoptions.browse"));
        _browseButton.setEnabled(false);

        // lay out the components
        GridBagLayout gridbag = new GridBagLayout();
        _logFilePanel.setLayout(gridbag);
        GridBagConstraints c = new GridBagConstraints();

        c.anchor = GridBagConstraints.WEST;
        c.gridx = 0;
        c.gridy = 0;
        gridbag.setConstraints(_logMessages, c);

        c.fill = GridBagConstraints.HORIZONTAL;
        c.gridy = 1;
        c.weightx = 1.0d;
        // A left inset equal to the field's preferred height indents the file name under the check
        // box. For example, a 20-pixel-tall field is indented 20 pixels.
        c.insets = new Insets(0, _fileName.getPreferredSize().height, 0, 0);
        gridbag.setConstraints(_fileName, c);

        // gridy stays 1, so the button shares the file name's row in column 1. Resetting fill
        // keeps the button at its preferred size, while the inset and weight carry over.
        c.fill = GridBagConstraints.NONE;
        c.gridx = 1;
        gridbag.setConstraints(_browseButton, c);

        // The filler in the last row takes all vertical weight so the other rows stay packed at
        // the top.
        JLabel filler = new JLabel(" ");

        add(_disableNewConnection);
        add(_requestLevelLogging);
        add(_rememberLastStatement);

        add(_shutdownTimeLabel);
        add(_quittingTimeLabel);
        add(_currentTimeLabel);
        add(_shutdownTime);
        add(_quittingTime);
        add(_logFilePanel);
        add(filler);

        // The page itself uses a second grid: check boxes and labels in column 0, rows 0 to 5, and
        // text fields in column 1 beside their labels.
        gridbag = new GridBagLayout();
        setLayout(gridbag);

        c = new GridBagConstraints();
        c.anchor = GridBagConstraints.NORTHWEST;
        c.gridx = 0;
        c.gridy = 0;
        c.insets = new Insets(5, 5, 5, 5);
        gridbag.setConstraints(_disableNewConnection, c);

        c.gridy = 1;
        gridbag.setConstraints(_requestLevelLogging, c);

        c.gridy = 2;
        gridbag.setConstraints(_rememberLastStatement, c);

        c.gridy = 3;
        gridbag.setConstraints(_shutdownTimeLabel, c);

        c.gridy = 4;
        gridbag.setConstraints(_quittingTimeLabel, c);

        c.gridy = 5;
        gridbag.setConstraints(_currentTimeLabel, c);

        // Constraints carry forward from here. Fill, ipadx 50 and weightx also apply to the log
        // panel and the filler unless reset.
        c.fill = GridBagConstraints.HORIZONTAL;
        c.gridx = 1;
        c.gridy = 3;
        c.ipadx = 50;
        c.weightx = 1d;
        gridbag.setConstraints(_shutdownTime, c);

        c.gridy = 4;
        gridbag.setConstraints(_quittingTime, c);

        // Add the log file panel
        c.gridx = 0;
        c.gridy = 6;
        // Spanning both columns lets the log panel stretch across the page.
        c.gridwidth = 2;
        gridbag.setConstraints(_logFilePanel, c);

        // Add the empty filler label
        c.fill = GridBagConstraints.BOTH;
        c.gridx = 0;
        c.gridy = 7;
        c.gridwidth = 2;
        c.weightx = 1.0;
        c.weighty = 1.0;
        gridbag.setConstraints(filler, c);
    }

    /**
     * This method lets the page know that it has been selected in the
     * Customization Wizard and that its controls should be initialized with the
     * correct values
     */
    public void initialize() {
        // The queries run in sequence, and the first exception skips the rest, leaving later
        // controls unchanged. The log-file controls after the catch are set regardless. A null
        // property value throws inside the try and is reported like an SQL error.
        try {
            PreparedStatement stmt = _parent._parent._connection.prepareStatement("select current time");
            ResultSet rs = stmt.executeQuery();
            rs.next();
            _currentTimeLabel.setText(DBConsole.getI18NMessage("configure.currentTime") + " " + rs.getString(1));

            stmt.close();

            stmt = _parent._parent._connection.prepareStatement("select property( 'ConnsDisabled' )");
            rs = stmt.executeQuery();
            rs.next();
            String temp = rs.getString(1);

            stmt.close();

            if (temp.equals("ON")) {
                _disableNewConnection.setSelected(true);
            }
            else {
                _disableNewConnection.setSelected(false);
            }

            stmt = _parent._parent._connection.prepareStatement("select property( 'RequestLogging' )");
            rs = stmt.executeQuery();
            rs.next();
            temp = rs.getString(1);

            stmt.close();

            // Request logging counts as on for "ON" or "ALL"; any other value clears the box.
            if (temp.equals("ON") || temp.equals("ALL")) {
                _requestLevelLogging.setSelected(true);
            }
            else {
                _requestLevelLogging.setSelected(false);
            }

            stmt = _parent._parent._connection.prepareStatement("select property( 'RememberLastStatement' )");
            rs = stmt.executeQuery();
            rs.next();
            temp = rs.getString(1);

            stmt.close();

            if (temp.equals("ON")) {
                _rememberLastStatement.setSelected(true);
            }
            else {
                _rememberLastStatement.setSelected(false);
            }

            stmt = _parent._parent._connection.prepareStatement("select property( 'LivenessTimeout' )");
            rs = stmt.executeQuery();
            rs.next();
            _shutdownTime.setText(rs.getString(1));

            stmt.close();

            stmt = _parent._parent._connection.prepareStatement("select property( 'QuittingTime' )");
            rs = stmt.executeQuery();
            rs.next();
            _quittingTime.setText(rs.getString(1));

            stmt.close();
        }
        catch (Exception e) {
            // Same message fallback as in the constructor.
            String msg = e.getLocalizedMessage();
            if (msg == null || msg.trim().length() == 0) {
                msg = e.toString();
            }

            SybOptionPane.showMessageDialog(_parent, msg, DBConsole.getI18NMessage("Error Message Title"), JOptionPane.ERROR_MESSAGE);
        }

        // _parent._logFileName must not be null; it is used outside the try.
        _fileName.setText(_parent._logFileName);
        // The check box is only ever set here, never cleared, so an earlier selection survives a
        // repeat initialize().
        if (_parent._logFileName.trim().length() > 0 &&
                _parent._messageViewer.getWriter() != null) {
            // Only select "log messages" if a log file is set and a writer exists.
            _logMessages.setSelected(true);
        }
    }

    /**
     * This method is called to determine if the current changes in this page
     * are valid. The changes the user has made should be validated in this
     * method and changes to the values in the page should be applied.
     *
     * @return true if the changes are valid, false otherwise
     */
    public boolean validateChanges() {
        // A checked log option with a blank name is dropped rather than rejected; this method
        // always returns true.
        if (_logMessages.isSelected() && _fileName.getText().trim().length() == 0) {
            _logMessages.setSelected(false);
        }

        return true;
    }

    /**
     * Get the title for this page
     *
     * @return The title of the page
     */
    public String getTitle() {
        return DBConsole.getI18NMessage("dbconsole.console");
    }

    /**
     * This method lets the page cleanup any resources it is still holding.
     */
    public void destroy() {
        // Removes only the two listeners this page registered on its own controls.
        _browseButton.removeActionListener(this);
        _logMessages.removeItemListener(this);
    }

    /**
     * This method is called when the Help button on the Customization Wizard is
     * pressed. Any code necessary to display this page in the Help Viewer
     * should be placed in this method. If there is not Help for this page, this
     * method should do nothing.
     */
    public void showHelp() {
        if (_parent.getHelpViewer() != null) {
            _parent.getHelpViewer().turnPage(
                    DBConsoleHelpConstants.HELP_DBCONSOLE_CUSTOMIZATION,
                    SwingUtilities.windowForComponent(this));
        }
    }

    /**
     * This method is called as this page is being selected while other pages
     * are being deselected.
     */
    public void updateHelp() {
        if (_parent.getHelpViewer() != null) {
            // Update the contents of the help viewer in case there is
            // an error message displayed there. This way the HELP button will
            // display help for the customization wizard and not the error
            // message
            _parent.getHelpViewer().turnPageSilent(
                    DBConsoleHelpConstants.HELP_DBCONSOLE_CUSTOMIZATION,
                    SwingUtilities.windowForComponent(this));
        }
    }

    /**
     * Return the Component that is this page
     *
     * @return The Component contained in this page
     */
    public Component getComponent() {
        return this;
    }

    /**
     * Listens for events: <BR>
     * <UL>
     * <LI>button to browse the file system for log files
     * </UL>
     *
     * @param e The ActionEvent that occurred
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == _browseButton) {
            SybFileChooser ch = new SybFileChooser(18);
            ch.setTitle(DBConsole.getI18NMessage("logfileoptions.selectNewLogFile"));
            ch.setFilters( new SybFileFilter[] { SybFileFilter.getAllFilesFilter () }, 0 );
            File currentFile = new File(_fileName.getText());

            // Only an existing file is handed to the chooser as the starting selection; otherwise
            // null is passed.
            if (!currentFile.exists()) {
                currentFile = null;
            }

            if (ch.showDialog(_parent, null, currentFile)) {
                File file = ch.getSelectedFile();
                String fullPath = file.getAbsolutePath();

                // The field gets the absolute path; nothing is opened or written here.
                _fileName.setText(fullPath);
            }
        }
    }

    /**
     * Listens for events: <BR>
     * <UL>
     * <LI>check box for "Log Messages to File" setting
     * </UL>
     *
     * @param e The ItemEvent that occurred
     */
    public void itemStateChanged(ItemEvent e) {
        if (e.getSource() == _logMessages) {
            // Field and button follow the check box state on every change.
            _browseButton.setEnabled(_logMessages.isSelected());
            _fileName.setEnabled(_logMessages.isSelected());
        }
    }

    /**
     * Enable/Disable all the controls on this page
     *
     * @param state true to enable the controls, false to disable (gray) the
     * controls
     */
    @Override
    public void setEnabled(boolean state) {
        // Enabling the page also enables the file name and browse button even when _logMessages is
        // unchecked. itemStateChanged re-syncs them on the next toggle.
        super.setEnabled(state);

        _disableNewConnection.setEnabled(state);
        _requestLevelLogging.setEnabled(state);
        _rememberLastStatement.setEnabled(state);

        _currentTimeLabel.setEnabled(state);
        _shutdownTime.setEnabled(state);
        _quittingTime.setEnabled(state);

        _logMessages.setEnabled(state);
        _fileName.setEnabled(state);
        _browseButton.setEnabled(state);

        _shutdownTimeLabel.setEnabled(state);
        _quittingTimeLabel.setEnabled(state);
        _logFilePanel.setEnabled(state);
    }

    // the checkbox that determines the status of all other log controls
    SybCheckBox _logMessages = new SybCheckBox();

    // the field that contains the name of the file to log to
    JTextField _fileName = new JTextField();

    // the button to browse the file system to find a log file
    SybButton _browseButton = new SybButton();

    // panel to hold log file options
    JPanel _logFilePanel;
    SybLabel _shutdownTimeLabel;
    SybLabel _quittingTimeLabel;

    DBConsoleFrame _parent;
    SybCheckBox _disableNewConnection;
    SybCheckBox _requestLevelLogging;
    SybCheckBox _rememberLastStatement;
    SybLabel _currentTimeLabel;
    JTextField _shutdownTime;
    JTextField _quittingTime;

}
