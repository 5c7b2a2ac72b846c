/*
 * Builds the Swing panel that asks whether to send an error report. It shows a header, an enlarged
 * line naming the client's vendor, an explanation naming the application, and an HTML pane whose
 * link clicks go to the SendDialog. It also creates Send and Don't Send buttons, stores them on
 * the SendDialog, and routes their actions there. Send becomes the root pane's default button. The
 * client is dereferenced without a null check, so it must be non-null. A nested focus policy
 * cycles Tab between the two buttons, starting on Send.
 */
package com.welredex.errorreporting;

import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;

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
import javax.swing.UIManager;
import javax.swing.text.html.HTMLEditorKit;

public class InitialPanel extends JPanel 
{
    
    //--------------------------------------------------------------------
    //  constructors
    
    public InitialPanel( SendDialog sendDialog, ExceptionHandlerClient client )
    {
        _sendDialog = sendDialog;
        _client = client;
        
        setFocusCycleRoot( true );
        setFocusTraversalPolicy ( new InitialPanelFocusTraversalPolicy() );
        setFocusTraversalPolicyProvider( true );

        // The look and feel's internal frame title font is used if present; otherwise a SybLabel's
        // font grows by 4 points in the same style, e.g. 12 becomes 16.
        Font font = UIManager.getDefaults().getFont( "InternalFrame.titleFont" );
        if ( font == null ) {
            font = (new SybLabel()).getFont();
            font = font.deriveFont( font.getStyle(), font.getSize() + 4 );
        }
        
        // dialog header
        JLabel header = new JLabel();
        header.setBorder( null );
        header.setForeground( getForeground() );
        header.setBackground( getBackground() );
        header.setFocusable( false );
        // Wrapping the message in html and body lets the JLabel render markup and wrap long text.
        header.setText( "<html><body>" + ErrorReportingServiceClient.getI18NMessage("INFORMATION_MIGHT_BE_LOST") + "</body></html>" );
        add( header );
        
        // The vendor name fills argument 0 of the localized TELL_US pattern.
        SybLabel tellUs = new SybLabel( MessageFormat.format(ErrorReportingServiceClient.getI18NMessage("TELL_US"), _client.getVendorName() ) );
        tellUs.setFont( font );
        add( tellUs );

        // explanatory lines
        JLabel explainText = new JLabel();
        explainText.setBorder( null );
        explainText.setForeground( getForeground() );
        explainText.setBackground( getBackground() );
        explainText.setFocusable( false );
        // The application name fills argument 0 of the explanation pattern.
        String explainString = MessageFormat.format ( 
            ErrorReportingServiceClient.getI18NMessage("WE_HAVE_CREATED_AN_ERROR_REPORT"),
            _client.getApplicationName() );
        explainText.setText( "<html><body>" + explainString + "</body></html>" );
        add( explainText );
        
        // "click here to see data"
        JEditorPane clickHere = new JEditorPane();
        clickHere.setContentType( "text/html" );
        clickHere.setEditorKit( new HTMLEditorKit() );
        clickHere.setEditable( false );
        clickHere.setBorder( null );
        clickHere.setForeground( getForeground() );
        clickHere.setBackground( getBackground() );
        String pattern = ErrorReportingServiceClient.getI18NMessage("TO_SEE_DATA");
        String startLink = ErrorReportingServiceClient.getI18NMessage("CLICK_HERE");
        String endLink = "";
        // Argument 0 is the link text and argument 1 is empty; the localized pattern decides where
        // the link appears.
        String text = MessageFormat.format( pattern, startLink, endLink );
        clickHere.setText( "<html><body>" + text + "</body></html>" );
        clickHere.addHyperlinkListener( _sendDialog );
        add( clickHere );
        
        // This blank label fills the bottom-left cell and takes spare space through its weights
        // below.
        SybLabel pack = new SybLabel( " " );
        add( pack );
        
        _sendDialog._sendReportButton = new SybButton( ErrorReportingServiceClient.getI18NMessage("SEND_ERROR_REPORT_BUTTON") );
        _sendDialog._sendReportButton.addActionListener( _sendDialog );
        // Making Send the root pane's default button means pressing Enter in the dialog activates
        // it.
        _sendDialog.getRootPane().setDefaultButton( _sendDialog._sendReportButton );
        add( _sendDialog._sendReportButton );

        _sendDialog._dontSendReportButton = new SybButton( ErrorReportingServiceClient.getI18NMessage("DONT_SEND_ERROR_REPORT_BUTTON") );
        add( _sendDialog._dontSendReportButton );
        _sendDialog._dontSendReportButton.addActionListener( _sendDialog );
        
        GridBagLayout gridBag = new GridBagLayout();
        setLayout( gridBag );
        
        // The same constraints object is reused; setConstraints keeps a copy for each component,
        // so later edits do not leak back.
        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.gridx = 0;
        c.gridy = 0;
        // REMAINDER makes the header, and the rows after it until gridwidth is reset, span to the
        // end of the row.
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.insets = new Insets(10,10,10,10);
        gridBag.setConstraints( header, c );
        
        c.gridy = 1;
        c.insets = new Insets(10,10,0,10);
        gridBag.setConstraints( tellUs, c );
        
        // panes for explanatory lines and for click here
        c.gridy = 2;
        c.fill = GridBagConstraints.BOTH;
        // gridheight 2 makes the explanation cover rows 2-3, and the value carries over to the
        // later cells.
        c.gridheight = 2;
        c.insets = new Insets(0,10,10,10);
        gridBag.setConstraints( explainText, c );
        
        c.gridy = 4;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.insets = new Insets(5,10,5,10);
        gridBag.setConstraints( clickHere, c );
        
        // blank label takes up the extra space
        c.gridx = 0;
        c.gridy = 5;
        c.gridwidth = 1;
        // Weights of 1.0 here and 0.0 on the buttons send all extra width and height to the blank
        // label, keeping the buttons at preferred size in the bottom-right.
        c.weightx = 1.0;
        c.insets = new Insets(5,10,10,0);
        c.fill = GridBagConstraints.BOTH;
        c.weighty = 1.0;
        gridBag.setConstraints( pack, c );
        
        // "send error report" button
        c.gridx = 1;
        c.anchor = GridBagConstraints.SOUTHEAST;
        c.weighty = 0.0;
        c.fill = GridBagConstraints.NONE;
        c.gridwidth = 1;
        c.weightx = 0.0;
        c.insets = new Insets(5,10,10,0);
        gridBag.setConstraints( _sendDialog._sendReportButton, c );
        
        // "don't send error report" button
        c.gridx = 2;
        // The Send button's right inset is 0 and this left inset is 5, so the two buttons sit 5
        // pixels apart.
        c.insets = new Insets(5,5,10,10);
        gridBag.setConstraints( _sendDialog._dontSendReportButton, c );
    }
    
    //--------------------------------------------------------------------
    //  fields
    
    SendDialog _sendDialog;
    ExceptionHandlerClient _client;
   
    //--------------------------------------------------------------------
    // Keep track of which component gets focus next when you press tab.
    
    private class InitialPanelFocusTraversalPolicy extends FocusTraversalPolicy 
    {
        /**
         * Tab alternates Send and Don't Send; focus leaving any other component goes to Send.
         */
        public Component getComponentAfter( Container aContainer, Component aComponent )
        {
            if ( aComponent.equals( _sendDialog._sendReportButton ) ) {
                return _sendDialog._dontSendReportButton;
            } else if ( aComponent.equals( _sendDialog._dontSendReportButton ) ) {
                // cycle back to beginning
                return _sendDialog._sendReportButton;
            }
            return _sendDialog._sendReportButton;  // default
        }
        
        /**
         * Shift-Tab mirrors the forward order; from any other component it also lands on Send.
         */
        public Component getComponentBefore( Container aContainer, Component aComponent )
        {
            if ( aComponent.equals( _sendDialog._sendReportButton ) ) {
                // cycle back to beginning
                return _sendDialog._dontSendReportButton;
            } else if ( aComponent.equals( _sendDialog._dontSendReportButton ) ) {
                return _sendDialog._sendReportButton;
            }
            return _sendDialog._sendReportButton;  // default
        }
        
        /**
         * Send gets initial focus, consistent with its role as the default button; Don't Send is
         * last in the cycle.
         */
        public Component getDefaultComponent( Container aContainer )
        {
            return _sendDialog._sendReportButton;
        }
        
        public Component getLastComponent( Container aContainer )
        {
            return _sendDialog._dontSendReportButton;
        }
        
        public Component getFirstComponent( Container aContainer ) 
        {
            return _sendDialog._sendReportButton;
        }
    }
}
