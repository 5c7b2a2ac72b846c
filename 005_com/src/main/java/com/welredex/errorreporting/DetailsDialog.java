/*
 * Builds a modal dialog, owned by the given parent, that shows the error report text, the files
 * included in the report, the reporting policy wording and an optional data collection policy
 * link. The constructor does all the work. It creates each component and adds it to the content
 * pane, then switches the pane to a GridBagLayout and assigns constraints row by row from one
 * reused GridBagConstraints object. The dialog is its own listener: the Close button and the Esc
 * key only hide it, and the copy button puts the whole report text on the clipboard.
 */
package com.welredex.errorreporting;

import com.sybase.util.Platform;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;
import com.sybase.util.SybTextArea;

import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.html.HTMLEditorKit;

/**
 * Registers itself as window, action and hyperlink listener, so the handlers below share the
 * button and text area fields that the constructor fills.
 */
public class DetailsDialog extends JDialog 
    implements WindowListener, ActionListener, HyperlinkListener {
    /**
     * Returns the 800 by 600 Dimension held in _maximumSize itself, not a copy, so a caller that
     * changes the returned object also changes the value reported on later calls.
     */
    public Dimension getMaximumSize() {
        return _maximumSize;
    }

// WindowListener methods
    public void windowOpened(WindowEvent e) {};
    public void windowClosing(WindowEvent e) {};
    public void windowClosed(WindowEvent e) {
        dispose();
    }
    public void windowIconified(WindowEvent e) {};
    public void windowDeiconified(WindowEvent e) {};
    public void windowActivated(WindowEvent e) {};
    public void windowDeactivated(WindowEvent e) {};

    /**
     * Tells the two buttons apart by comparing identity with the fields, since both send their
     * events to this one listener. Close only hides the modal dialog, which lets the code that
     * showed it continue.
     */
    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();

        if (source == _closeButton) {
            setVisible(false);
        } else if (source == _copyToClipboardButton) {
            // Selecting all the text first makes copy() place the entire report on the system
            // clipboard, not just whatever the user had highlighted. The selection stays in place
            // afterwards.
            _reportContents.selectAll();
            _reportContents.copy();
        }
    }

    public void hyperlinkUpdate(HyperlinkEvent e) {
        if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED &&
            e.getDescription().equals("COLLECTION_POLICY")) {
        }
    }

    /**
     * contents fills the report text area and files fills the file list. A null or empty
     * dataCollectionPolicyURL leaves the policy link out. The layout step at the end relies on
     * every component having been created and added above it.
     */
    public DetailsDialog(Dialog parent, String product, String contents, Vector<String> files, String dataCollectionPolicyURL) {
        // Passing true makes the dialog modal, so showing it blocks input to the parent until it
        // is hidden.
        super(parent, true);

        _dataCollectionPolicyURL = dataCollectionPolicyURL;

        // The First lets register the handlers for the Window events
        addWindowListener(this);

        // Setting the dialog title
        setTitle(ErrorReportingServiceClient.getI18NMessage("ERROR_REPORT_CONTENTS")+" - "+product);
            
        // Registering the ESC key.
        AbstractAction escAction = new AbstractAction() {
            // Same effect as the Close button; this action is bound to the Esc key further down.
            public void actionPerformed(ActionEvent ev) {
                setVisible(false);
            }
        };
            
        // get the Esc keystroke - this will be bound to the escAction.
        KeyStroke escKey = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);

        Container contentPane = getContentPane();

        // The content pane font is reused below for the policy text, for the size of the report
        // text and for the HTML link font face, so all the text matches the dialog.
        Font defaultFont = contentPane.getFont();
        
        //
        // Reporting information...
        //
        SybLabel reportingInfoLabel = new SybLabel(ErrorReportingServiceClient.getI18NMessage("REPORTING_POLICY_LABEL"));
        contentPane.add(reportingInfoLabel);

        JSeparator separator1 = new JSeparator(SwingConstants.HORIZONTAL);
        contentPane.add(separator1);

        // Puts the product name into placeholder {0} of the localized policy message. The area is
        // two rows high, and a column count of zero means the preferred width comes from the text
        // rather than from columns.
        SybTextArea reportingInfo = new SybTextArea(MessageFormat.format(
                    ErrorReportingServiceClient.getI18NMessage("REPORTING_POLICY"),
                    product),
                2,
                0);
        contentPane.add(reportingInfo);

        // Use the content pane's font and colours so the text reads like a label
        reportingInfo.setFont(defaultFont);
        reportingInfo.setEditable(false);
        reportingInfo.setBorder(null);
        reportingInfo.setForeground(contentPane.getForeground());
        reportingInfo.setBackground(contentPane.getBackground());
        reportingInfo.setLineWrap(true);
        reportingInfo.setWrapStyleWord(true);
        // Not focusable, so tabbing skips this read-only text and it behaves like a label.
        reportingInfo.setFocusable(false);

        //
        // A separator
        //
        JSeparator separator2 = new JSeparator(SwingConstants.HORIZONTAL);
        contentPane.add(separator2);

        //
        // Reported information
        //
        SybLabel reportedInfoLabel = new SybLabel(ErrorReportingServiceClient.getI18NMessage("INFORMATION_REPORTED"));
        contentPane.add(reportedInfoLabel);

        //
        // The reported information
        //
        _reportContents = new SybTextArea(10, 60);
        // Keep the text area's font face but use the content pane's font size

        Font fontTemp = _reportContents.getFont();
        // Example: an area font of monospaced 13 point in a pane whose font is 12 point becomes
        // monospaced 12 point, keeping the area font's style.
        _reportContents.setFont(new Font(fontTemp.getName(), fontTemp.getStyle(), defaultFont.getSize()));
        _reportContents.setEditable(false);

        _reportContents.setText(contents);
        // setText leaves the caret at the end of the text; moving it to zero keeps the scroll pane
        // showing the start of the report.
        _reportContents.setCaretPosition(0);

        JScrollPane scrollPane = new JScrollPane();
        scrollPane.getViewport().add(_reportContents);
        // Matching the viewport background to the text area avoids a band of different colour when
        // the text is shorter than the view.
        scrollPane.getViewport().setBackground(_reportContents.getBackground());
        // On macOS both scroll bars are always shown; elsewhere they appear only when the content
        // overflows. The file list below follows the same rule.
        if (Platform.isMacOS()) {
            scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
            scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        } else {
            scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
            scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        }

        contentPane.add(scrollPane);
        // Ties the label to the scroll pane, so label mnemonics and assistive tools point at the
        // report area.
        reportedInfoLabel.setLabelFor(scrollPane);

        //
        // Files included in the report.
        //
        SybLabel fileNameLabel = new SybLabel(ErrorReportingServiceClient.getI18NMessage("FILES_INCLUDED"));
        contentPane.add(fileNameLabel);

        JList fileList = new JList(files);
        // Three visible rows set the preferred height of the file list viewport; longer lists
        // scroll.
        fileList.setVisibleRowCount(3);

        JScrollPane fileScrollPane = new JScrollPane();
        fileScrollPane.getViewport().add(fileList);
        fileScrollPane.getViewport().setBackground(fileList.getBackground());
        if (Platform.isMacOS()) {
            fileScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
            fileScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        } else {
            fileScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
            fileScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        }

        contentPane.add(fileScrollPane);

        fileNameLabel.setLabelFor(fileScrollPane);
        // The URL must be both non-null and non-empty. When this is false the link pane is still
        // created, but it is neither configured nor added to the dialog.
        boolean showDataCollectionPolicyURL = (_dataCollectionPolicyURL != null) && (dataCollectionPolicyURL.length() > 0);

        // Data collection policy link
        JEditorPane dataCollectionPolicyLinkPane = new JEditorPane();
        if(showDataCollectionPolicyURL) {
            dataCollectionPolicyLinkPane.setContentType("text/html"); //NON-NLS-1$
            dataCollectionPolicyLinkPane.setEditorKit(new HTMLEditorKit()); // HTML compatibility..
            dataCollectionPolicyLinkPane.setEditable(false);
            dataCollectionPolicyLinkPane.setBorder(null);
            dataCollectionPolicyLinkPane.setForeground(contentPane.getForeground());
            dataCollectionPolicyLinkPane.setBackground(contentPane.getBackground());

            // The link text is the first argument; the second one is left empty
            String url = MessageFormat.format(
                    ErrorReportingServiceClient.getI18NMessage("DATA_COLLECTION_POLICY"),
                    ErrorReportingServiceClient.getI18NMessage("COLLECTION_POLICY_LINK"),
                    "");
            // Wraps the formatted message in a minimal HTML page whose font face is the content
            // pane font, so the link text matches the rest of the dialog. The message is inserted
            // as it is, without escaping.
            StringBuffer buf = new StringBuffer("<HTML><BODY><FONT FACE=\""); //NON-NLS-1$
            buf.append(defaultFont.getName());
            buf.append("\" >"); //NON-NLS-1$
            buf.append("<P>").append(url).append("</P>"); //NON-NLS-1$ //NON-NLS-2$
            buf.append("</FONT></BODY></HTML>");
            dataCollectionPolicyLinkPane.setText(buf.toString());

            // Link activations in this pane are delivered to hyperlinkUpdate.
            dataCollectionPolicyLinkPane.addHyperlinkListener(this);
            contentPane.add(dataCollectionPolicyLinkPane);
        }
           
        //
        // Spacer
        //    
        SybLabel spacerLabel = new SybLabel(" ");
        // The blank label takes the left side of the bottom row, so the Close button can sit at
        // the right.
        contentPane.add(spacerLabel, null);
           
        //
        // Buttons
        // Add close
        //
        _closeButton = new SybButton(ErrorReportingServiceClient.getI18NMessage("CLOSE_BUTTON"));
        _closeButton.addActionListener(this);
        contentPane.add(_closeButton, null);

        //
        // - A button to copy the info to the Clipboard
        //
        _copyToClipboardButton = new SybButton(ErrorReportingServiceClient.getI18NMessage("COPY_TO_CLIPBOARD_BUTTON"));
        _copyToClipboardButton.addActionListener(this);
        contentPane.add(_copyToClipboardButton, null);

        // WHEN_IN_FOCUSED_WINDOW makes the Esc binding fire whichever component in the dialog has
        // focus, not only when the Close button has it.
        InputMap inputMap = _closeButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
        ActionMap actionMap	= _closeButton.getActionMap();
           
        if (inputMap != null && actionMap != null) {
            // bind the escKey with the id for the buttons action.
            inputMap.put(escKey, "cancel");
        
            // tell the buttons action map about what it will need to do when it needs to do
            // the action associated with the id, "cancel"
            actionMap.put("cancel", escAction);
        }

        // Lay out the dialog contents
        GridBagLayout contentLayout = new GridBagLayout();
        // Setting the layout after the components were added still works, because GridBagLayout
        // reads the constraints stored by setConstraints when it lays out the pane.
        contentPane.setLayout(contentLayout);
        // One constraints object is reused for every component, and setConstraints stores a copy,
        // so each field keeps its last value until it is changed. For example, weighty is set to
        // 1.0 for the report row and must be reset to 0.0 on the next row, or the button row would
        // also take extra height.
        GridBagConstraints contentGBC = new GridBagConstraints();

        // Rows in order: 0 holds the label and separator, 1 the policy text, 2 a separator, 3 the
        // report label, 4 the report, 5 the copy button, 6 the files label, 7 the file list, 8 the
        // policy link, and 9 the spacer and the Close button.
        int row = 0; // zero based row index
        // 1) Row 1 = infoLabel
        contentGBC.anchor = GridBagConstraints.WEST;
        contentGBC.fill = GridBagConstraints.NONE;
        contentGBC.gridx = 0;
        contentGBC.gridy = row;  // zero based row index
        contentGBC.gridwidth = 1;
        contentGBC.insets = new Insets(5, 10, 5, 5);
        contentLayout.setConstraints(
                reportingInfoLabel,
                contentGBC);

        // 1) Row 1 = separator1
        contentGBC.fill     = GridBagConstraints.HORIZONTAL;
        contentGBC.gridx = 1;
        contentGBC.weightx = 1.0;
        // REMAINDER stretches the separator from column 1 to the end of the row, beside the label
        // in column 0.
        contentGBC.gridwidth = GridBagConstraints.REMAINDER;
        contentGBC.insets = new Insets(5, 0, 5, 10);
        contentLayout.setConstraints(separator1, contentGBC);

        // 2) reportingInfo
        row++;      // zero based row index
        contentGBC.fill = GridBagConstraints.HORIZONTAL;
        contentGBC.gridx = 0;
        contentGBC.gridy = row;
        contentGBC.gridwidth = GridBagConstraints.REMAINDER;
        contentGBC.insets = new Insets(0, 20, 5, 10);
        contentLayout.setConstraints(reportingInfo, contentGBC);

        // 3) separator 2
        row++;      // zero based row index
        contentGBC.fill  = GridBagConstraints.HORIZONTAL;
        contentGBC.gridy = row;
        contentGBC.gridwidth = GridBagConstraints.REMAINDER;
        contentGBC.insets = new Insets(0, 10, 10, 10);
        contentLayout.setConstraints(separator2, contentGBC);
           
        // 4) reportedInfoLabel
        row++;      // zero based row index
        contentGBC.fill  = GridBagConstraints.HORIZONTAL;
        contentGBC.weightx   = 1.0;
        contentGBC.gridx = 0;
        contentGBC.gridy = row;
        contentGBC.gridwidth = GridBagConstraints.REMAINDER;
        contentGBC.insets = new Insets(10, 10, 5, 10);
        contentLayout.setConstraints(reportedInfoLabel, contentGBC);

        // 5) reportContents
        row++;      // zero based row index
        contentGBC.fill  = GridBagConstraints.BOTH;
        contentGBC.weightx   = 1.0;
        // The report scroll pane is the only component given vertical weight, so it alone grows
        // when the dialog is made taller.
        contentGBC.weighty   = 1.0;
        contentGBC.gridy = row;
        contentGBC.insets = new Insets(0, 10, 5, 10);
        contentLayout.setConstraints(scrollPane, contentGBC);

        // 6) Copy to clipboard button
        row++;      // zero based row index
        contentGBC.fill = GridBagConstraints.NONE;
        // Anchored east, so the copy button sits at the right edge under the report. gridwidth is
        // still REMAINDER from the earlier rows.
        contentGBC.anchor = GridBagConstraints.EAST;
        contentGBC.weightx   = 0.0;
        contentGBC.weighty   = 0.0;
        contentGBC.gridy = row;
        contentGBC.insets = new Insets(0, 10, 0, 10);
        contentLayout.setConstraints(_copyToClipboardButton, contentGBC);

        // Files included in this report
        row++;      // zero based row index
        contentGBC.fill = GridBagConstraints.HORIZONTAL;
        contentGBC.anchor = GridBagConstraints.WEST;
        contentGBC.weightx   = 1.0;
        contentGBC.weighty   = 0.0;
        contentGBC.gridy = row;
        contentGBC.insets = new Insets(0, 10, 5, 10);
        contentLayout.setConstraints(fileNameLabel, contentGBC);

        row++;      // zero based row index
        contentGBC.fill     = GridBagConstraints.HORIZONTAL;
        contentGBC.gridy = row;
        contentGBC.weightx   = 1.0;
        contentGBC.insets = new Insets(0, 10, 5, 10);
        contentLayout.setConstraints(fileScrollPane, contentGBC);

        // the policy link row is reserved even when the link is not shown
        row++;
        // The row counter is advanced before this test, so the spacer and Close button land on the
        // same row whether or not the link is shown. The link spans two columns.
        if(showDataCollectionPolicyURL) {
            contentGBC.gridy = row;
            contentGBC.gridwidth = 2;
            contentGBC.weightx = 1.0;
            contentGBC.insets = new Insets(5, 10, 5, 0);
            contentLayout.setConstraints(dataCollectionPolicyLinkPane, contentGBC);
        }

        // 8) Spacer label at left of the button row
        row++;      // zero based row index
        contentGBC.gridx = 0;
        contentGBC.gridy = row;
        contentGBC.weightx = 1.0;
        contentGBC.insets = new Insets(5, 10, 10, 0);
        contentLayout.setConstraints(spacerLabel, contentGBC);

        // Close Button is aligned on the right
        contentGBC.fill      = GridBagConstraints.NONE;
        // Column 2 puts Close to the right of the spacer. Zero weightx leaves all the spare width
        // to the spacer, which pushes the button to the right.
        contentGBC.gridx = 2;
        contentGBC.anchor = GridBagConstraints.EAST;
        contentGBC.gridwidth = 1;

        contentGBC.weightx   = 0.0;
        contentGBC.insets = new Insets(5, 10, 10, 10);
        contentLayout.setConstraints(_closeButton, contentGBC);

        // Sizes the dialog to the preferred sizes of its laid-out components before it is centred.
        pack();

        pack();

        // Center the dialog over its parent
        setLocationRelativeTo(parent);
    }

    SybButton _closeButton;
    SybButton _copyToClipboardButton;
    SybTextArea _reportContents;
    String _dataCollectionPolicyURL;

    Dimension _maximumSize = new Dimension(800, 600);
}
