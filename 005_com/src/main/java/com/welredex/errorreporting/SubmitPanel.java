/*
 * Shows the SUBMIT card: two status lines that gain a check mark as work finishes, a completion
 * line, and a read-only field of submission IDs with the dialog's OK button. The constructor
 * creates that button inside SendDialog and lays out the panel. submit starts a worker thread
 * whose run gets the upload files, parses each as an ErrorReport with JAXB, uploads it, and on
 * success deletes it and records the returned ID. Swing updates from the worker go through
 * invokeAndWait, so _submissionIDs is filled on the worker and read on the event thread only
 * afterwards. When the attempt ends, whether it succeeded or not, OK is enabled and closing the
 * dialog hides it.
 */
package com.welredex.errorreporting;

import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;
import com.sybase.util.SybOptionPane;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

/**
 * Its own run method is the upload body, executed on the thread that submit starts.
 */
class SubmitPanel extends JPanel implements Runnable 
{
    private SendDialog _sendDialog;
    private final ExceptionHandlerClient _client;
    private SybLabel _preparingReportStatus;
    private SybLabel _connectingStatus;  
    private SybLabel _reportingCompletedLabel;
    private SybLabel _submissionIDsLabel;
    private JTextField _submissionIDsTextField;
    /**
     * Filled by run on the worker thread, then read by the success Runnable on the event thread.
     */
    private ArrayList<String> _submissionIDs;
    SubmitPanel(SendDialog sendDialog, ExceptionHandlerClient client)
    {
        _sendDialog = sendDialog;
        _client = client;
        
        // Focus cycle root with its own policy, so Tab only cycles between OK and the IDs field.
        setFocusCycleRoot(true);
        setFocusTraversalPolicy(new SubmitPanelFocusTraversalPolicy());
        setFocusTraversalPolicyProvider(true);        
        
        // Blank square the size of the font, painted in the background colour; the labels carry it
        // so their text already sits where it will be once the same-sized check mark replaces it.
        // With a 12-point font this is 12 by 12 pixels.
        int size = getFont().getSize();
        
        BufferedImage bi = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        
        Graphics2D g2d = bi.createGraphics();            
        g2d.setColor(getBackground());
        g2d.fillRect(0,0,size,size);        
        ImageIcon nullIcon = new ImageIcon(bi);
        
        _preparingReportStatus = new SybLabel(ErrorReportingServiceClient.getI18NMessage("PREPARING_REPORT_LABEL"), nullIcon, SwingConstants.LEADING);
        
        add(_preparingReportStatus);
        
        _connectingStatus = new SybLabel(ErrorReportingServiceClient.getI18NMessage("CONNECTING_LABEL"), nullIcon, SwingConstants.LEADING);
        
        add(_connectingStatus);

        _reportingCompletedLabel = new SybLabel(ErrorReportingServiceClient.getI18NMessage("REPORTING_COMPLETED_LABEL"));
        
        add(_reportingCompletedLabel);
        
        _submissionIDsLabel = new SybLabel(ErrorReportingServiceClient.getI18NMessage("SUBMITTION_IDS"));
        
        // Disabled until the IDs are shown on success.
        _submissionIDsLabel.setEnabled(false);
        
        add(_submissionIDsLabel);
        
        _submissionIDsTextField = new JTextField();
        
        _submissionIDsTextField.setEditable(false);
        
        _submissionIDsLabel.setLabelFor(_submissionIDsTextField);
        
        add(_submissionIDsTextField);
                  
        // The OK button lives in SendDialog so its actionPerformed handles the click; it starts
        // disabled and is enabled only when run finishes.
        _sendDialog._submitOkButton = new SybButton(ErrorReportingServiceClient.getI18NMessage("OK_BUTTON"));
        
        _sendDialog._submitOkButton.addActionListener(sendDialog);
        
        _sendDialog._submitOkButton.setEnabled(false);
        
        sendDialog.getRootPane().setDefaultButton(_sendDialog._submitOkButton);
                
        add(_sendDialog._submitOkButton);
        
        // Fills column 0 of the last row and takes the extra width, pushing OK to the right.
        SybLabel padding = new SybLabel( " " );

        add(padding);
        
        GridBagLayout gridbag = new GridBagLayout();
        setLayout(gridbag);
        
        GridBagConstraints gridbagConstraints = new GridBagConstraints();

        // Rows 0 to 2 span both columns; the IDs label takes row 3 alone, the field spans row 4,
        // and padding and OK share row 5. The constraints object is reused, so fields not reset
        // carry over from the row above.
        gridbagConstraints.anchor = GridBagConstraints.CENTER;
        gridbagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridbagConstraints.weightx = 1;
        gridbagConstraints.gridx = 0;
        gridbagConstraints.gridy = 0;
        gridbagConstraints.gridwidth = 2;
        gridbagConstraints.insets = new Insets(5,10,10,10);
        gridbag.setConstraints(_preparingReportStatus, gridbagConstraints);

        gridbagConstraints.gridy = 1;
        gridbagConstraints.insets = new Insets(0,10,10,10);
        gridbag.setConstraints(_connectingStatus, gridbagConstraints);
   
        gridbagConstraints.gridy = 2;
        gridbagConstraints.insets = new Insets(5,10,10,10);
        gridbag.setConstraints(_reportingCompletedLabel, gridbagConstraints);
        
        gridbagConstraints.gridx = 0;
        gridbagConstraints.anchor = GridBagConstraints.SOUTHWEST;
        gridbagConstraints.gridy = 3;
        gridbagConstraints.gridwidth = 1;
        gridbagConstraints.weightx = 1;
        gridbagConstraints.insets = new Insets(15,10,0,0);
        gridbag.setConstraints(_submissionIDsLabel, gridbagConstraints);
        
        gridbagConstraints.gridy = 4;
        gridbagConstraints.gridwidth = 2;
        gridbagConstraints.insets = new Insets(5,10,10,10);
        gridbag.setConstraints(_submissionIDsTextField, gridbagConstraints);
            
        gridbagConstraints.gridx = 0;
        gridbagConstraints.anchor = GridBagConstraints.SOUTHWEST;
        gridbagConstraints.gridy = 5;
        gridbagConstraints.gridwidth = 1;
        gridbagConstraints.weightx = 1;
        gridbagConstraints.insets = new Insets(5,10,10,0);
        gridbag.setConstraints(padding, gridbagConstraints);
        
        gridbagConstraints.gridx = 1;
        gridbagConstraints.anchor = GridBagConstraints.SOUTHEAST;
        // OK keeps its natural size and sits at the bottom right.
        gridbagConstraints.fill = GridBagConstraints.NONE;
        gridbagConstraints.weightx = 0;
        gridbagConstraints.weighty = 0;
        gridbagConstraints.insets = new Insets(5, 10, 10, 10);
        gridbag.setConstraints(_sendDialog._submitOkButton, gridbagConstraints);

        // The completion text stays blank until success; a single space rather than empty text
        // keeps the row's height in the packed layout.
        _reportingCompletedLabel.setText(" ");
        
    }
    
    /**
     * Returns at once; the work runs on a new thread named SubErrorReport thread.
     */
    void submit()
    {
        Thread send = new Thread(this, "SubErrorReport thread");
        send.start();
    }

    /**
     * Runs off the event thread in four steps: a short pause, file preparation, uploading one file
     * at a time, then showing results and unlocking OK. It blocks on invokeAndWait for each UI
     * step.
     */
    public void run()
    {
        try 
        {
            // Half-second pause before work; an interrupt is only printed and the work continues.
            Thread.sleep(500);
        } 
        catch (InterruptedException e) 
        {
            // try catch required
            e.printStackTrace();
        }
        
        _sendDialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        
        boolean submitOK = true;
        
        // Check mark drawn in the foreground colour over the background: for size 12 the lines run
        // from (1,6) to (4,10) and from (4,10) to (10,1).
        final int size = getFont().getSize();
        
        BufferedImage bi = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Graphics2D g2d = bi.createGraphics();           
        g2d.setColor(getBackground());
        g2d.fillRect(0, 0, size, size);
        
        g2d.setColor(getForeground());
        g2d.drawLine(1,size/2,size/3,size-2);
        g2d.drawLine(size/3,size-2,size-2,1);
        
        final ImageIcon completeIcon = new ImageIcon(bi);
        
        // Vendor name passed to getUploadFiles; empty when there is no client.
        String s = "";
        
        if ( _client != null )
        {
            s = _client.getVendorName();
        }
            
        File[] files = ErrorReportingServiceClient.getUploadFiles(s);
        
        Runnable preparingCheckMarkRunnable = new Runnable()
        {
            public void run()
            {
                _preparingReportStatus.setIcon(completeIcon);
            }
        };
        
        try
        {
            // Waits until the event thread has set the first check mark before uploading.
            SwingUtilities.invokeAndWait(preparingCheckMarkRunnable);
        }
        catch (InterruptedException e) 
        {
            e.printStackTrace();
        } 
        catch (InvocationTargetException e)
        {
            e.printStackTrace();
        }
        
        _submissionIDs = new ArrayList<String>();


        // With no files (null or empty), nothing is uploaded, submitOK stays true, and success is
        // shown with an empty ID list.
        if ( null != files && 0 < files.length )
        {
            try {
            	// Each file is parsed into an ErrorReport through a JAXB context built from the
            	// package, then uploaded.
            	for(File myFile : files)
            	{
		            FileInputStream fileInputStream = new FileInputStream(myFile);
		            
		            JAXBContext ctx = JAXBContext.newInstance("com.welredex.errorreporting");
		            Unmarshaller unmarshaller = ctx.createUnmarshaller();
		            unmarshaller.setValidating(true); 
		            ErrorReport report = (ErrorReport)unmarshaller.unmarshal(fileInputStream); 
		            fileInputStream.close();
		           
		            String connectionURL;
		            
		            
                // The submission URL comes from the client, or is empty without one.
                if ( _client != null )
                {
                    connectionURL = _client.getErrorReportingServiceSubmissionURL();
                }
                else
                {
                    connectionURL = "";
                }                    
		            
		            String subID = ErrorReportingServiceClient.uploadErrorReport(connectionURL, report);
		            
		            // A null ID means the upload failed: a message is shown, submitOK goes false
		            // and the loop stops, leaving this file and later ones on disk.
		            if (subID == null) 
		            {
		                SybOptionPane.showMessageDialog(this, ErrorReportingServiceClient.getI18NMessage("CONNECT_ERROR"));
		                submitOK = false;
		                break;
		            }
		            else
		            {
                    myFile.delete(); // successfully uploaded so get rid of it
		                // IDs are kept in upload order.
		                _submissionIDs.add(subID);
		            }
		          }                         
            }
            catch (FileNotFoundException e) 
            {
                // Any of these exceptions ends the loop but leaves submitOK true, so the success
                // view still shows the IDs collected before it.
                e.printStackTrace();
            } 
            catch (IOException e) 
            {
                e.printStackTrace();
            } 
            catch (JAXBException e) 
            {
                e.printStackTrace();
            }

        }
        
        // Only on success: the second check mark, the completion text, the IDs and focus on OK.
        if (submitOK) 
        {
            Runnable r = new Runnable()
            {
                public void run()
                {
                    _connectingStatus.setIcon(completeIcon);
                    _reportingCompletedLabel.setText(ErrorReportingServiceClient.getI18NMessage("REPORTING_COMPLETED_LABEL"));
                    
                    // Each ID is followed by one space, e.g. A1 and B2 give "A1 B2 ".
                    StringBuffer buf = new StringBuffer();
                
                    for(Iterator<String> it = _submissionIDs.iterator(); it.hasNext();)
                    {
                        String id = it.next();
                        buf.append(id).append(" ");
                    }
                                    
                    _submissionIDsTextField.setText(buf.toString());                    
                    _submissionIDsLabel.setEnabled(true);
                    _sendDialog._submitOkButton.requestFocusInWindow();

                }
            };       
        
            try
            {
                SwingUtilities.invokeAndWait(r);
            }
            catch (InterruptedException e) 
            {
                e.printStackTrace();
            } 
            catch (InvocationTargetException e)
            {
                e.printStackTrace();
            }            
        }
        
        // bind Escape on the OK button to hide this panel
        
        AbstractAction newAction = new AbstractAction()
        {
            public void actionPerformed(ActionEvent evt)
            {
                setVisible(false);
            }
        };
        
         
        KeyStroke escKey = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);    
    
        InputMap inputMap = _sendDialog._submitOkButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
        ActionMap actionMap = _sendDialog._submitOkButton.getActionMap();
        // Uses the same "cancel" action key as SendDialog's Escape binding, here in the OK
        // button's maps.
        if ((null != inputMap) && (null != actionMap)) {
            inputMap.put(escKey, "cancel");
            actionMap.put("cancel", newAction);
        }
        
        // Reached on success and failure alike, so OK is always enabled once the attempt ends.
        _sendDialog._submitOkButton.setEnabled(true);
        
        // From now on the close box hides the dialog; windowClosing still calls dontSend first.
        _sendDialog.setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
    }
    /**
     * Keeps Tab and Shift-Tab inside the panel: OK and the IDs field alternate, and any other
     * component leads to OK.
     */
    private class SubmitPanelFocusTraversalPolicy extends FocusTraversalPolicy
    {

        @Override
        public Component getComponentAfter(Container aContainer, Component aComponent) 
        {
            if (aComponent.equals(_sendDialog._submitOkButton)) 
            {
                return _submissionIDsTextField;
            }
            else if (aComponent.equals(_submissionIDsTextField)) 
            {
                return _sendDialog._submitOkButton;
            }

            
            return _sendDialog._submitOkButton;
        }

        @Override
        public Component getComponentBefore(Container aContainer, Component aComponent) 
        {
            if (aComponent.equals(_sendDialog._submitOkButton)) 
            {
                return _submissionIDsTextField;
            }
            else if (aComponent.equals(_submissionIDsTextField)) 
            {
                return _sendDialog._submitOkButton;
            }

            
            return _sendDialog._submitOkButton;
        }

        /**
         * OK is the default and first component; the IDs field is the last.
         */
        @Override
        public Component getDefaultComponent(Container aContainer) 
        {
            return _sendDialog._submitOkButton;
        }

        @Override
        public Component getLastComponent(Container aContainer) 
        {
            return _submissionIDsTextField;
        }

        @Override
        public Component getFirstComponent(Container aContainer) 
        {
            return _sendDialog._submitOkButton;
        }
        
    }

}
