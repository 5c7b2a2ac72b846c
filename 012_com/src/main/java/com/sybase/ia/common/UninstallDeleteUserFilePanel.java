/*
 * Shows the uninstall page that lists leftover user files as an HTML bullet list and lets the user
 * tick a box to delete them. setupUI() builds a fresh UninstallDeleteUserFile on each call, fills
 * wholeText from its file list and creates the Swing components only once; panelIsDisplayed() then
 * resets the box to unchecked, and okToContinue() deletes when it is ticked. The check box
 * listener and okToContinue() both act on the uduf field, so they use whichever instance the
 * latest setupUI() made.
 */
package com.sybase.ia.common;

import com.sybase.ia.IALog;
import com.sybase.ia.common.lang.CommonResourceGetter;
import com.zerog.ia.api.pub.CustomCodePanel;
import com.zerog.ia.api.pub.CustomCodePanelProxy;
import com.zerog.ia.api.pub.CustomError;
import com.zerog.ia.api.pub.GUIAccess;

import java.awt.BorderLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

/**
 * This panel displays the name of users files.
 * Default is un-selected for deleting user files. User can explicitly choose
 * to delete files by clicking the check box.
 */
public class UninstallDeleteUserFilePanel extends CustomCodePanel
{
    private StringBuffer    wholeText       =   new StringBuffer(""); // Files displayed. 
    private String[]        text            =   null;
    private JTextPane       pane            =   null;
    private JTextPane       descriptionPane =   null;
    private JCheckBox       checkbox        =   null;

    private GUIAccess       gui             =   null;
    private UninstallDeleteUserFile uduf    =   null;
    private IALog           iaLog           =   null;
    private CustomError     error           =   null;
    private boolean         hasEntered      =   false;

    String NEWLINE   = System.getProperty("line.separator");

    /**
     * Returns a display title that describes what step this is. 
     * The title is formatted following rules for IA panel title.
     */
    public String getTitle()
    {
        return CommonResourceGetter.getString("delete_user_files");
    }
 
    /**
     * Sets layout/border for this panel. 
     * This method builds the GUI components to be displayed.
     */
    public boolean setupUI(CustomCodePanelProxy proxy)
    {
        error =  (CustomError) proxy.getService(CustomError.class);
        iaLog = new IALog(error);

        boolean canDeleteFile = false;
        try
        {
            uduf = new UninstallDeleteUserFile(proxy,iaLog);

            // Once the panel has been shown it stays in the flow even if canDeleteFiles() now
            // fails, so stepping back to it still works; after a successful canDeleteFiles() the
            // list returned below is the one it already built.
            if (uduf.canDeleteFiles() || hasEntered)
            {
                text = uduf.filesInSybase(); 
                if (hasEntered || text.length > 0)
                    canDeleteFile = true;

                // Reset on every call so a revisit does not append the list a second time.
                wholeText = new StringBuffer("");
                // Deleting memory space of wholeText firstly.
                Runtime.getRuntime().gc();

                if (text.length > 0)
                {
                    long totalMemory = Runtime.getRuntime().totalMemory();

                    // Indexes 0 to 5000 are appended unchecked; from index 5001 on, every appended
                    // entry compares free memory with the totalMemory taken before the loop. For
                    // example, 200 MB free of 1000 MB is 20 percent, below 30, so three ellipsis
                    // items close the list and the loop stops.
                    int limit = 5000;
                    for(int i = 0; i < text.length; i++ )
                    {
                        wholeText.append("<li>" + text[i] + "</li>" + NEWLINE);
                        if (i > limit)
                        {
                            long freeMemory = Runtime.getRuntime().freeMemory();
                            // If free memory is less than 30% of total memory, 
                            // directly display text ".....".
                            if(freeMemory*100L/totalMemory < 30)
                            {
                                iaLog.log(-2, "UninstallDeleteUserFilePanel.setupUI(): Low on memory, truncate list on row number " + i);

                                wholeText.append("<li>.....</li>");
                                wholeText.append("<li>..</li>");
                                wholeText.append("<li>...</li>");

                                // Recycle the memory firstly.
                                Runtime.getRuntime().gc();
                                break;
                            }
                            else
                            {
                                limit = 5000;
                            }
                        }
                    }
                    iaLog.log(-2, "UninstallDeleteUserFilePanel.setupUI(): User files are: " + wholeText.toString());
                }
            }
            // Returning false here skips the panel before any components are built; an exception
            // above instead falls through, builds the UI and still returns false.
            if(!canDeleteFile)
            {
                iaLog.log(-2, "UninstallDeleteUserFilePanel: We can not delete user files.");
                return canDeleteFile;
            }
        }
        catch(Exception e)
        {
            iaLog.log(97, "UninstallDeleteUserFilePanel: " + e.toString());
        }
        if (gui == null)
        {
            gui = (GUIAccess) proxy.getService(GUIAccess.class);
        }

        // Components are created only on the first call; later calls just replace the HTML list
        // text.
        if (pane == null)
        {
            String description = CommonResourceGetter.getString("delete_user_files_description");

            descriptionPane = new JTextPane();
            descriptionPane.setEditable(false);
            descriptionPane.setOpaque(false);
            descriptionPane.setText(description + "\n");

            pane = new JTextPane();
            pane.setEditable(false);
            pane.setContentType("text/html");
            pane.setText( wholeText.toString() );

            JScrollPane scrollPane = new JScrollPane( pane );
            scrollPane.setFocusable(true);
            scrollPane.setOpaque( false );
            scrollPane.setHorizontalScrollBarPolicy( JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED );
            scrollPane.setVerticalScrollBarPolicy( JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED );

            String checkboxText = CommonResourceGetter.getString("delete_user_files_panel");
            checkbox = new JCheckBox( checkboxText );
            checkbox.setOpaque( false );
            checkbox.addItemListener( new ItemListener()
            {
                // The uduf field is read when the event fires, so ticking sets the flag on the
                // current instance, which deleteFiles() checks.
                public void itemStateChanged(ItemEvent event)
                {
                    JCheckBox cb = (JCheckBox) event.getSource();
                    uduf.setDeleteUserFiles(cb.isSelected());
                }
            }); 

            setLayout(new BorderLayout());
            add( descriptionPane, BorderLayout.NORTH );
            add( scrollPane );
            add( checkbox, BorderLayout.SOUTH );
        }
        else
        {
            pane.setText( wholeText.toString() );
        }

        return canDeleteFile;
    }

    /**
     * This method is called immediately before the panel is displayed.
     */
    public void panelIsDisplayed()
    {
        // Setting hasEntered keeps the panel available on later setupUI() calls even if
        // canDeleteFiles() then fails.
        hasEntered = true;

        // Default is false for deleting user files. 
        checkbox.setSelected(false);

        // An empty list leaves the box disabled, so deletion cannot be chosen.
        if(wholeText.length() == 0)
        {
           checkbox.setEnabled(false);
        }
        else
        {
           checkbox.setEnabled(true);
        }
    }

    /**
     * Determines if it is okay to continue from this page.
     */
    public boolean okToContinue()
    {
        // The listener has already passed the tick to uduf, so deleteFiles() runs with its flag
        // on; a failure is only logged and the user still moves on, because this method returns
        // true.
        if (checkbox.isSelected())
        {
            // Delete files.
            if ( !uduf.deleteFiles() )
            {
                String errorText = CommonResourceGetter.getString("delete_user_files_error");
                iaLog.log(-2, "UninstallDeleteUserFilePanel: " + errorText);
            }
        }
        else
        {
            // Clears the flag so no earlier tick stays in effect.
            uduf.setDeleteUserFiles(false);
        }

        return true;
    }
}
