/*
 * Runs a standalone window that lists saved error report files and shows the contents of the one
 * chosen. The constructor gathers the upload files for two vendor names, joins and sorts them,
 * fills a combo box with them and selects the first. Each selection reaches actionPerformed, which
 * unmarshals the file with JAXB as an ErrorReport and writes its stack trace, error log and system
 * properties into a read-only text area. The process exits when no files exist or when the window
 * is closed.
 */
package com.welredex.errorreporting;

import com.sybase.util.SybComboBox;
import com.sybase.util.SybTextArea;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

public class ErrorReportViewer extends JFrame 
    implements WindowListener, ActionListener {
    public static void main(String args[]) {
        new ErrorReportViewer().setVisible(true);
    }

    public ErrorReportViewer() {
        // Collect the report files of both vendors
        File[] welredexFiles = ErrorReportingServiceClient.getUploadFiles("welreDex");
        File[] sybaseFiles = ErrorReportingServiceClient.getUploadFiles("Sybase");
        // Joins the two arrays, welreDex files first, and then sorts them. Both arrays must be
        // non-null.
        File[] files = new File[welredexFiles.length+sybaseFiles.length];
        System.arraycopy(welredexFiles, 0, files, 0, welredexFiles.length);
        System.arraycopy(sybaseFiles, 0, files, welredexFiles.length, sybaseFiles.length);        
        // With no files the viewer prints a message and ends the process before any window is
        // built, since the combo box and the selection at the end need at least one entry.
        if (files.length == 0) {
            System.err.println("\nNo error report files found.");
            System.exit(0);
        }

        // Sort by last modification time
        Arrays.sort(files, new ErrorReportingServiceClient.FileLastModifiedComparator());

        // The First lets register the handlers for the Window events
        addWindowListener(this);

        setTitle("Error Report Viewer");
            
        // The combo box holds the File objects themselves, so actionPerformed can cast the
        // selected item back to File.
        _fileComboBox = new SybComboBox(files);
        _fileComboBox.addActionListener(this);
        add(_fileComboBox);

        _report = new SybTextArea();
        _report.setMinimumSize(new Dimension(200, 200));
        _report.setEditable(false);

        JScrollPane scrollPane = new JScrollPane();
        scrollPane.getViewport().add(_report);
        scrollPane.getViewport().setBackground(_report.getBackground());
        scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        add(scrollPane);
        
        GridBagLayout mainLayout = new GridBagLayout();
        GridBagConstraints mainGBC = new GridBagConstraints();
        
        // Lay out the frame contents
        GridBagLayout contentLayout = new GridBagLayout();
        setLayout(contentLayout);
        GridBagConstraints contentGBC = new GridBagConstraints();

        contentGBC.anchor = GridBagConstraints.WEST;
        contentGBC.fill   = GridBagConstraints.HORIZONTAL;
        contentGBC.weightx = 1.0;
        // ipadx adds 100 pixels of internal padding to the combo box width. The scroll pane below
        // gets 200 pixels of padding in each direction.
        contentGBC.ipadx = 100;
        contentGBC.gridx = 0;
        contentGBC.gridy = 0;
        contentLayout.setConstraints(_fileComboBox, contentGBC);

        contentGBC.gridy = 1;
        contentGBC.fill   = GridBagConstraints.BOTH;
        // Only the text area row gets vertical weight, so it takes the extra height when the frame
        // is made taller.
        contentGBC.weighty = 1.0;
        contentGBC.ipadx = 200;
        contentGBC.ipady = 200;
        contentLayout.setConstraints(scrollPane, contentGBC);
        
        pack();

        // Selecting index 0 fires an action event, which loads the first report through
        // actionPerformed. This is why the listener is registered before this line.
        _fileComboBox.setSelectedIndex(0);
    }

    // WindowListener methods
    public void windowOpened(WindowEvent e) {};
    /**
     * Closing the viewer window ends the whole process.
     */
    public void windowClosing(WindowEvent e) { System.exit(0); }
    public void windowClosed(WindowEvent e) {}
    public void windowIconified(WindowEvent e) {};
    public void windowDeiconified(WindowEvent e) {};
    public void windowActivated(WindowEvent e) {};
    public void windowDeactivated(WindowEvent e) {};

    /**
     * Only events from the combo box are handled. The chosen file is opened and parsed again on
     * every selection.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == _fileComboBox) {
            File f = (File) _fileComboBox.getSelectedItem();

            try {
                FileInputStream fis = new FileInputStream(f);
                JAXBContext jaxbContext
                    = JAXBContext.newInstance("com.welredex.errorreporting");
                Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();

                unmarshaller.setValidating(true);

                ErrorReport rpt;
                rpt = (ErrorReport) unmarshaller.unmarshal(fis);
        
                // Clears earlier output, then appends sections separated by newlines: the stack
                // trace and error log under one heading, and the system properties under another.
                // Both headings come from ExceptionHandler.printBox with a width argument of 80.
                _report.setText("");

                _report.append(ExceptionHandler.printBox("Stack Trace", 80));
                _report.append("\n");
                _report.append(rpt.getStackTrace());
                _report.append("\n");
                _report.append(rpt.getErrorLog());
                _report.append("\n");
                _report.append(ExceptionHandler.printBox("System Properties", 80));
                _report.append("\n");
                _report.append(rpt.getSystemProperties());
                _report.append("\n");
                // Moves the caret to the start, so the view shows the top of the report.
                _report.setCaretPosition(0);
            } catch (FileNotFoundException fe) {
                StackTraceElement[] ste = fe.getStackTrace();

                _report.setText("");
                for (int i=0; i<ste.length; i++) {
                    _report.append(ste[i].toString());
                    _report.append("\n");
                }
                _report.setCaretPosition(0);
            } catch (IOException ie) {
                StackTraceElement[] ste = ie.getStackTrace();

                _report.setText("");
                for (int i=0; i<ste.length; i++) {
                    _report.append(ste[i].toString());
                    _report.append("\n");
                }
                _report.setCaretPosition(0);
            } catch (JAXBException je) {
                StackTraceElement[] ste = je.getStackTrace();

                _report.setText("");
                for (int i=0; i<ste.length; i++) {
                    _report.append(ste[i].toString());
                    _report.append("\n");
                }
                _report.setCaretPosition(0);
            }
        }
    }
    SybTextArea _report;
    SybComboBox _fileComboBox;
}
