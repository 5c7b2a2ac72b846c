/*
 * Shows a modal error-report dialog: a heading with the application name and icon, a separator,
 * then a card panel that moves between an initial view, a submission progress view and a finish
 * view. create builds the title and blocks in setVisible until the dialog is hidden. SubmitPanel
 * creates the OK button and registers this dialog as its listener, and actionPerformed dispatches
 * on which shared button fired. Send switches to the SUBMIT card and starts the upload thread,
 * while Don't Send, OK, Escape and the close box lead to the FINISH card. Resume hides the dialog,
 * Exit ends the JVM, and hyperlinkUpdate opens the report details or the client's update and
 * support pages.
 */
package com.welredex.errorreporting;

import com.sybase.util.HTMLWindow;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;
import com.sybase.util.SybTextArea;

import java.awt.CardLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

public class SendDialog extends JDialog implements WindowListener, ActionListener, HyperlinkListener
{
    /**
     * Builds the title as dialog title, " - ", application name, e.g. "Error" and "App" give
     * "Error - App". With a null client the localized INTERNAL_ERROR text is used instead; with a
     * non-null client the concatenation never yields null, so that fallback only covers the
     * null-client case.
     */
    public static void create(Frame parentFrame, ExceptionHandlerClient newClient, String errorReport, Vector<String> fileList)
    {
        String newTitle = null;
        if ( newClient != null )
        {
            newTitle = newClient.getDialogTitle() + " - " + newClient.getApplicationName();
        }
        if ( newTitle == null )
        {
            newTitle = ErrorReportingServiceClient.getI18NMessage("INTERNAL_ERROR");
        }
        // The dialog is modal, so setVisible(true) blocks the caller until the dialog is hidden,
        // for example by Resume.
        SendDialog errorDialog = new SendDialog(parentFrame, newClient, newTitle, errorReport, fileList);
        errorDialog.setVisible(true);
    }
    /**
     * Modal dialog owned by parentFrame; all building happens in init.
     */
    public SendDialog(Frame parentFrame, ExceptionHandlerClient newClient, String title, String errorReport, Vector<String> fileList)
    {
        super(parentFrame, true);
        _parentFrame = parentFrame;
        init(parentFrame, newClient, title, errorReport, fileList);
    }
    /**
     * Stores the client data, builds the heading panel and the three cards, wires Escape and lays
     * everything out with two GridBagLayouts. _client, _errorReport and _fileList are set here
     * before any card or hyperlink reads them; a null client leaves the application name empty and
     * shows no icon.
     */
    private void init(Window parentWindow, ExceptionHandlerClient newClient, String title, String errorReport, Vector<String> fileList)
    {
        _client = newClient;
        Image applicationImage = null;
        if ( _client != null )
        {
            _applicationName = _client.getApplicationName();
            applicationImage = _client.getIconImage();
        }
        _errorReport = errorReport;
        _fileList = fileList;
        addWindowListener(this);
        
        setTitle(title);
        
        // Escape runs the same path as Don't Send and the close box: it shows the FINISH card
        // rather than closing.
        AbstractAction newAction = new AbstractAction()
        {
            public void actionPerformed(ActionEvent evt)
            {
                dontSend();
            }
        };
        
        KeyStroke escKey = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);  
        
        
        // SubmitPanel's constructor creates _submitOkButton and registers this dialog as its
        // listener, so it must run before anything touches that button.
        InitialPanel initialPanel = new InitialPanel(this, newClient);
        _submitPanel = new SubmitPanel(this, newClient);
        FinishPanel finishPanel = new FinishPanel(this, newClient);

        // _dontSendReportButton is dereferenced here, after the panels are built, so it must be
        // non-null by now or this throws. WHEN_IN_FOCUSED_WINDOW makes Escape work wherever focus
        // is in the dialog.
        InputMap inputMap = _dontSendReportButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
        ActionMap actionMap = _dontSendReportButton.getActionMap();
        if ((inputMap != null) && (actionMap != null)) {
            inputMap.put(escKey, "cancel");
            actionMap.put("cancel", newAction);
        }
        
        // The heading font comes from the look and feel; if it defines no InternalFrame.titleFont,
        // a label's default font is enlarged by 4 points, e.g. 12 becomes 16.
        Font errorHeadingFont = UIManager.getDefaults().getFont("InternalFrame.titleFont");
        
        if ( errorHeadingFont == null )
        {
            Font font = new SybLabel().getFont();
            errorHeadingFont = font.deriveFont(font.getStyle(), font.getSize() + 4);
        }
        
        GridBagLayout gridbag = new GridBagLayout();
        JPanel panel = new JPanel(gridbag, true);

        getContentPane().add(panel);
        
        panel.setForeground(SystemColor.windowText);
        panel.setBackground(SystemColor.window);           
        // {0} in the localized message is filled with the application name, which is empty when
        // there is no client; 2 rows and 0 columns, so the width comes from the layout.
        SybTextArea errorHeading = new SybTextArea(MessageFormat.format(ErrorReportingServiceClient.getI18NMessage("HAS_ENCOUNTERED_A_PROBLEM"), _applicationName), 2, 0);
        panel.add(errorHeading);
        
        // override default label properties  
        errorHeading.setFont(errorHeadingFont);
        // Read-only, borderless, unfocusable and painted in window colours, so the text area looks
        // like a label that wraps on word boundaries.
        errorHeading.setEditable(false);
        errorHeading.setBorder(null);
        errorHeading.setForeground(SystemColor.windowText);
        errorHeading.setBackground(SystemColor.window);
        errorHeading.setLineWrap(true);
        errorHeading.setWrapStyleWord(true);
        errorHeading.setFocusable(false);
        errorHeading.setRows(2);       
        
        // Empty label that holds the application icon if the client supplied one; without an image
        // it takes almost no space.
        JLabel label = new JLabel( "" );

        if (  applicationImage != null )
        {
            label.setIcon(new ImageIcon(applicationImage));
        }

        panel.add( label );
  
        getContentPane().add(panel);
        
        JSeparator separator = new JSeparator(SwingConstants.HORIZONTAL);
        getContentPane().add(separator);
        
        // Cards are registered under INITIAL, SUBMIT and FINISH; actionPerformed and dontSend
        // switch between them by these names, so the strings must match.
        _sendDialogLayout = new CardLayout();
        _sendDialogLayout.addLayoutComponent(initialPanel,"INITIAL");
        _sendDialogLayout.addLayoutComponent(_submitPanel,"SUBMIT");
        _sendDialogLayout.addLayoutComponent(finishPanel,"FINISH");
        
        _cardPanel = new JPanel(_sendDialogLayout, true);
        _cardPanel.setLayout(_sendDialogLayout);
        _cardPanel.add(initialPanel,"INITIAL");
        _cardPanel.add(_submitPanel,"SUBMIT");
        _cardPanel.add(finishPanel,"FINISH");
        
        getContentPane().add(_cardPanel);

        _sendDialogLayout.show(_cardPanel,"INITIAL");
        
        // Inner layout: the heading in column 0 takes all extra width, and the icon in column 1
        // keeps its size on the right. setConstraints copies the object, so it is reused and only
        // the changed fields are reset.
        GridBagConstraints gridbagConstraints = new GridBagConstraints();

        gridbagConstraints.anchor = GridBagConstraints.WEST;
        gridbagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridbagConstraints.weightx = 1;
        gridbagConstraints.gridx = 0;
        gridbagConstraints.gridy = 0;
        gridbagConstraints.gridwidth = 1;
        gridbagConstraints.insets = new Insets(5,10,5,10);
        gridbag.setConstraints(errorHeading, gridbagConstraints);

        gridbagConstraints.anchor = GridBagConstraints.EAST;
        gridbagConstraints.fill = GridBagConstraints.NONE;
        gridbagConstraints.gridx = 1;
        gridbagConstraints.weightx = 0;
        gridbagConstraints.gridwidth = 1;
        gridbag.setConstraints(label, gridbagConstraints);
        
        // The content pane switches to GridBagLayout only after its children are added; their
        // constraints are attached afterwards and take effect at pack.
        GridBagLayout contentPaneLayout = new GridBagLayout();
        getContentPane().setLayout(contentPaneLayout);
        
        // Rows are heading panel 0, separator 1 and card panel 2; only row 2 has weighty, so it
        // takes any extra height and fills both ways.
        gridbagConstraints = new GridBagConstraints();

        gridbagConstraints.anchor = GridBagConstraints.WEST;
        gridbagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridbagConstraints.weightx = 1;
        gridbagConstraints.gridx = 0;
        gridbagConstraints.gridy = 0;
        gridbagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        contentPaneLayout.setConstraints(panel, gridbagConstraints);
        
        gridbagConstraints.gridy = 1;
        gridbagConstraints.ipadx = 0;
        contentPaneLayout.setConstraints(separator, gridbagConstraints);
        
        gridbagConstraints.gridy = 2;
        gridbagConstraints.fill = GridBagConstraints.BOTH;
        gridbagConstraints.weighty = 1;
        contentPaneLayout.setConstraints(_cardPanel, gridbagConstraints);

        pack();

        //  Packed a second time on purpose.
        pack();

        // Size is fixed at the packed size.
        setResizable(false);
        
        setLocationRelativeTo(parentWindow);
        
        // Closing from the title bar does nothing by itself; windowClosing turns it into dontSend.
        // SubmitPanel later changes this to HIDE_ON_CLOSE when its upload ends.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    }
    public void windowOpened(WindowEvent e)
    {
    }
    public void windowClosing(WindowEvent e)
    {
        dontSend();
    }
    public void windowClosed(WindowEvent e)
    {
        dispose();
    }
    public void windowIconified(WindowEvent e)
    {
    }
    public void windowDeiconified(WindowEvent e)
    {
    }
    public void windowActivated(WindowEvent e)
    {
    }
    public void windowDeactivated(WindowEvent e)
    {
    }
    /**
     * Dispatches by comparing the event source's identity with each shared button field.
     */
    public void actionPerformed(ActionEvent e)
	{
        Object source = e.getSource();
        
        if ( source == _sendReportButton )
        {
            // Send moves on only when the client offers an update or support link (see
            // showUpdateSupportInformation); otherwise the click changes nothing here.
            boolean showDialog = showUpdateSupportInformation();
            
            if ( showDialog )
            {
                // OK becomes the Enter default, the SUBMIT card is shown, then submit() starts the
                // background upload; OK stays disabled until that thread finishes.
                getRootPane().setDefaultButton(_submitOkButton);
                _sendDialogLayout.show(_cardPanel,"SUBMIT");
                _submitPanel.submit();
                _submitOkButton.requestFocusInWindow();    
            }
        }
        else if ( source == _dontSendReportButton )
        {
            dontSend();
        }
        else if ( source == _submitOkButton )
        {
            // OK after a submission goes to the FINISH card, the same as Don't Send.
            dontSend();
        }
        else if ( source == _resumeButton )
        {
            // Hiding the modal dialog returns control to the caller blocked in create.
            setVisible(false);
        }
        else if ( source == _exitButton )
        {
            // Ends the whole JVM with status -1.
            System.exit(-1);
        }
    }
    /**
     * Switches to the FINISH card and makes Exit the default button and focus owner, so Enter then
     * exits.
     */
    private void dontSend()
    {
        getRootPane().setDefaultButton(_exitButton);
        _sendDialogLayout.show(_cardPanel,"FINISH");    
        _exitButton.requestFocusInWindow();
    }
    /**
     * True only with a client that enables check-for-updates with a non-empty URL, or enables the
     * support link with a non-empty URL; e.g. updates disabled but support enabled with a URL
     * gives true, while both URLs empty gives false.
     */
    private boolean showUpdateSupportInformation()
    {
        return ( _client != null ) &&
               ( ( _client.showCheckForUpdates() && _client.getCheckForUpdatesURL() != null && _client.getCheckForUpdatesURL().length() > 0 ) || 
                 ( _client.showTechSupportLink() && _client.getTechSupportURL() != null && _client.getTechSupportURL().length() > 0 ) ); 

    }
    /**
     * Ignored without a client. Only ACTIVATED (clicked) events act, and the link's description
     * string, not its URL, picks the action.
     */
    public void hyperlinkUpdate(HyperlinkEvent e)  
    {
        if ( _client != null )
        {
            if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED)
            {            
                if ( e.getDescription().equals( "REPORT_CONTENTS" ) )
                {
                    // Shows the report text and attached file list together with the client's data
                    // collection policy URL.
                    DetailsDialog detailsDialog = new DetailsDialog(this, _applicationName, _errorReport, _fileList, _client.getDataCollectionPolicyURL());
                    detailsDialog.setVisible(true);
                }
                else if ( e.getDescription().equals( "CHECK_FOR_UPDATE" ) )
                {
                    // Opens the URL in a 400 by 400 window; the support link below does the same.
                    HTMLWindow.open(_client.getCheckForUpdatesURL(), "", null, 400, 400);
                }
                else if ( e.getDescription().equals( "TECHNICAL_SUPPORT" ) )
                {
                    HTMLWindow.open(_client.getTechSupportURL(), "", null, 400, 400);
                }
            }
        }
    }
    
    /**
     * Defaults to empty so the heading still formats when there is no client.
     */
    String _applicationName = "";
    String _errorReport = "";
    Vector<String> _fileList;
    CardLayout _sendDialogLayout;
    Frame _parentFrame;
    JPanel _cardPanel;
    SubmitPanel _submitPanel;
    
    /**
     * Package-visible so the card panels can create and share these buttons; SubmitPanel sets
     * _submitOkButton.
     */
    SybButton _sendReportButton;
    SybButton _dontSendReportButton;
    SybButton _submitOkButton;
    SybButton _resumeButton;
    SybButton _exitButton;
    ExceptionHandlerClient _client;
}
