/*
 * Builds a Swing panel with up to two HTML link panes (check for updates, technical support), a
 * wrapped block of resume instructions and Resume and Exit buttons. The buttons are created here
 * but stored on the SendDialog, which also receives every hyperlink and button event, so it must
 * act as both HyperlinkListener and ActionListener. A GridBagLayout stacks the text in
 * three-column rows above a bottom row where a blank label soaks up spare space. A nested focus
 * policy keeps Tab cycling between the two buttons only, starting on Exit.
 */
package com.welredex.errorreporting;

import com.sybase.util.HTMLWindow;
import com.sybase.util.SybButton;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.MessageFormat;

import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.text.html.HTMLEditorKit;

class FinishPanel extends JPanel 
{
    //--------------------------------------------------------------------
    //  constructors
       
    FinishPanel( SendDialog sendDialog, ExceptionHandlerClient client )
    {
        // The focus policy reads the buttons through _sendDialog each time focus moves, so this
        // reference must stay set for the panel's lifetime.
        _sendDialog = sendDialog;
        _client = client;
        
        // Making the panel a focus cycle root with its own policy keeps Tab and Shift-Tab inside
        // this panel.
        setFocusCycleRoot( true );
        setFocusTraversalPolicy ( new FinishPanelFocusTraversalPolicy() );
        setFocusTraversalPolicyProvider( true );
        
        // Defaults for a null client: an empty application name in the resume text and both link
        // panes hidden.
        String applicationName = "";
        boolean checkForUpdatesVisible = false;
        boolean downloadTechSupportVisible = false;
        if ( _client != null ) {
            // A link pane is shown only when the client enables it and its URL is non-null and
            // non-empty; for example, showCheckForUpdates true with an empty URL keeps the pane
            // hidden.
            if ( _client.showCheckForUpdates() && _client.getCheckForUpdatesURL() != null && _client.getCheckForUpdatesURL().length() > 0 )
                { checkForUpdatesVisible = true; }
            if ( _client.showTechSupportLink() && _client.getTechSupportURL() != null && _client.getTechSupportURL().length() > 0 )
                { downloadTechSupportVisible = true; }
            applicationName = _client.getApplicationName();
        }

        //---------------------------------------------
        // Make compts for panel
        Font font = getFont();

        // The pane is always constructed, even when hidden, because the layout code below refers
        // to the variable; it is only added to the panel when a browser is supported and the link
        // is enabled.
        JEditorPane checkForUpdates = new JEditorPane();
        if ( HTMLWindow.isBrowserSupported() && checkForUpdatesVisible ) {
            checkForUpdates.setContentType( "text/html" );
            checkForUpdates.setEditorKit( new HTMLEditorKit() );
            checkForUpdates.setEditable( false );
            checkForUpdates.setForeground( getForeground() );
            checkForUpdates.setBackground( getBackground() );
            checkForUpdates.setFont( font );
            String pattern = ErrorReportingServiceClient.getI18NMessage("CHECK_FOR_UPDATE_LABEL");
            String startLink = ErrorReportingServiceClient.getI18NMessage("CHECK_FOR_UPDATE_LINK");
            String endLink = "";
            // MessageFormat fills argument 0 with the link text and argument 1 with an empty
            // string; where the link sits in the sentence is decided by the localized pattern.
            String text = MessageFormat.format(pattern, startLink, endLink );
            // The html and body wrapper makes the HTMLEditorKit render the formatted text as
            // markup, including the link.
            checkForUpdates.setText( "<html><body>" + text + "</body></html>" );
            // Link clicks go to the SendDialog, which decides what to open.
            checkForUpdates.addHyperlinkListener( _sendDialog );
            add( checkForUpdates );
        }
        
        JEditorPane techSupport = new JEditorPane();
        if ( HTMLWindow.isBrowserSupported() && downloadTechSupportVisible ) {
            techSupport.setContentType( "text/html" );
            techSupport.setEditorKit( new HTMLEditorKit() );
            techSupport.setEditable( false );
            techSupport.setBorder( null );
            techSupport.setForeground( getForeground() );
            techSupport.setBackground( getBackground() );
            techSupport.setFont( font );
            String pattern = ErrorReportingServiceClient.getI18NMessage("TECHNICAL_SUPPORT_LABEL");
            String startLink = ErrorReportingServiceClient.getI18NMessage("TECHNICAL_SUPPORT_LINK");
            String endLink = "";
            String text = MessageFormat.format( pattern, startLink, endLink );
            techSupport.setText( "<html><body>" + text + "</body></html>" );
            techSupport.addHyperlinkListener( _sendDialog );
            add( techSupport );
        }
        
        JTextArea restart = new JTextArea();
        restart.setEditable( false );
        restart.setLineWrap( true );
        restart.setWrapStyleWord( true );
        restart.setBorder( null );
        restart.setForeground( getForeground() );
        restart.setBackground( getBackground() );
        restart.setFont( font );
        String pattern = ErrorReportingServiceClient.getI18NMessage("RESUME_INSTRUCTIONS");
        // The application name is passed as both argument 0 and argument 1, so the pattern can
        // name it twice.
        restart.setText( MessageFormat.format( pattern, applicationName, applicationName ) );
        add( restart );

        // Storing the buttons on the SendDialog lets its action handler and this panel's focus
        // policy recognize them by identity.
        _sendDialog._resumeButton = new SybButton( ErrorReportingServiceClient.getI18NMessage("RESUME_BUTTON") );
        _sendDialog._resumeButton.addActionListener( _sendDialog );
        add( _sendDialog._resumeButton );

        _sendDialog._exitButton = new SybButton( ErrorReportingServiceClient.getI18NMessage("EXIT_BUTTON") );
        add( _sendDialog._exitButton );
        _sendDialog._exitButton.addActionListener( _sendDialog );
        // Container.add first removes a component from its current parent, so this second add
        // leaves the Exit button in the panel once, now last in child order.
        add( _sendDialog._exitButton );
        
        // dummy compt to pack links to the top of the panel
        JLabel pack = new JLabel(" ");
        // This blank label takes the row-7 column 0 cell, and its weights push the buttons right
        // and the text up.
        add( pack );
        
        //---------------------------------------------
        // Layout

        GridBagLayout gridBag = new GridBagLayout();
        setLayout( gridBag );
        
        // One constraints object is reused; GridBagLayout.setConstraints stores a copy, so changes
        // made for later components do not alter earlier ones.
        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.fill = GridBagConstraints.BOTH;
        c.gridx = 0;
        c.gridy = 0;
        // With gridheight 2, the update pane covers rows 0-1, the tech support pane rows 2-3 and
        // the resume text rows 5-6; rows left without components take no space.
        c.gridwidth = 3;
        c.gridheight = 2;
        c.insets = new Insets(5,10,10,10);
        if ( checkForUpdatesVisible ) {
        gridBag.setConstraints( checkForUpdates, c );
    	}
        
        // gridwidth 3 and gridheight 2 carry over from the previous cell; only the row and top
        // inset change.
        c.gridy = 2;
        c.insets = new Insets(0,10,10,10);
    	if ( downloadTechSupportVisible ) {
    	        gridBag.setConstraints( techSupport, c );
    	}
        
        c.gridx = 0;
        c.gridy = 5;
        c.gridwidth = 3;
        c.gridheight = 2;
        c.insets = new Insets(5,10,10,10);
        // The resume text spans all three columns, so its wrapped width matches the filler plus
        // both buttons below it.
        gridBag.setConstraints( restart, c );
        
        // dummy compt
        c.gridy = 7;
        c.anchor = GridBagConstraints.SOUTHWEST;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.gridwidth = 1;
        c.gridheight = 1;
        c.weightx = 1.0;
        c.weighty = 1.0;
        // Weights of 1.0 here, and 0.0 for the buttons, give all extra width and height to this
        // label, so resizing the dialog keeps the buttons at their preferred size in the
        // bottom-right.
        gridBag.setConstraints( pack, c );
        
        // resume button
        c.gridx = 1;
        c.anchor = GridBagConstraints.SOUTHEAST;
        c.fill = GridBagConstraints.NONE;
        c.weightx = 0.0;
        c.weighty = 0.0;
        // The Resume button's right inset is 0 and the Exit button's left inset is 5, leaving a
        // 5-pixel gap between them.
        c.insets = new Insets(5,10,10,0);
        gridBag.setConstraints( _sendDialog._resumeButton, c );
        
        // exit button
        c.gridx = 2;
        c.insets = new Insets(5,5,10,10);
        gridBag.setConstraints( _sendDialog._exitButton, c );
    }
    
    //--------------------------------------------------------------------
    //  fields
    
    SendDialog _sendDialog;
    ExceptionHandlerClient _client;
    
    //--------------------------------------------------------------------
    // Keep track of which component gets focus next when you press tab.
    
    private class FinishPanelFocusTraversalPolicy extends FocusTraversalPolicy 
    {
        /**
         * Tab alternates Resume and Exit; focus coming from any other component goes to Exit.
         */
        public Component getComponentAfter( Container aContainer, Component aComponent )
        {
            if ( aComponent.equals( _sendDialog._resumeButton ) ) {
                return _sendDialog._exitButton;
            } else if ( aComponent.equals( _sendDialog._exitButton ) ) {
                // cycle back to beginning
                return _sendDialog._resumeButton;
            }
            return _sendDialog._exitButton;  // default
        }
        
        /**
         * Shift-Tab mirrors the forward order; from any other component it also lands on Exit.
         */
        public Component getComponentBefore( Container aContainer, Component aComponent )
        {
            if ( aComponent.equals( _sendDialog._resumeButton ) ) {
                // cycle back to beginning
                return _sendDialog._exitButton;
            } else if ( aComponent.equals( _sendDialog._exitButton ) ) {
                return _sendDialog._resumeButton;
            }
            return _sendDialog._exitButton;  // default
        }
        
        /**
         * Exit is the first and default focus, and Resume is last, matching the Exit-to-Resume
         * forward cycle.
         */
        public Component getDefaultComponent( Container aContainer )
        {
            return _sendDialog._exitButton;
        }
        
        public Component getLastComponent( Container aContainer )
        {
            return _sendDialog._resumeButton;
        }
        
        public Component getFirstComponent( Container aContainer ) 
        {
            return _sendDialog._exitButton;
        }
    }
}
