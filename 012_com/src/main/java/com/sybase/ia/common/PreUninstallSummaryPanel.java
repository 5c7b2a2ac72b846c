/*
 * GUI panel that shows the uninstall summary text in a read-only, scrollable text pane. setupUI
 * rebuilds the text on every call and returns false when it is empty, so the panel is not shown.
 * The pane and scroll pane are created on the first non-empty call, and later calls only replace
 * the text. okToContinue always lets the user proceed.
 */
package com.sybase.ia.common;

import com.sybase.ia.IALog;
import com.sybase.ia.common.lang.CommonResourceGetter;
import com.sybase.ia.common.ui.UIConstants;
import com.zerog.ia.api.pub.CustomCodePanel;
import com.zerog.ia.api.pub.CustomCodePanelProxy;
import com.zerog.ia.api.pub.CustomError;
import com.zerog.ia.api.pub.GUIAccess;

import java.awt.BorderLayout;

import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.ScrollPaneConstants;

public class PreUninstallSummaryPanel extends CustomCodePanel
{
	private IALog iaLog = null;
	private CustomError error = null;
    private PreUninstallSummary preUnSum = null;
    private String showMessage = null;
	private JTextPane pane = null;
	private GUIAccess gui = null;
    
    public String getTitle()
    {
    	return CommonResourceGetter.getString("uninstall_feature");
    }

    public boolean setupUI(CustomCodePanelProxy cpp)
    {
    	error = (CustomError) cpp.getService(CustomError.class);
    	iaLog = new IALog(error);
    	preUnSum = new PreUninstallSummary(cpp, iaLog);
    	showMessage = preUnSum.selectedUninstallFeature();
    	if (showMessage.length() == 0) return false;
 
        if (gui == null)
        {
          gui = (GUIAccess)cpp.getService(GUIAccess.class);
        }

        // Built only once, so repeated visits to the panel do not add a second scroll pane.
        if (pane == null) 
        {
        	pane = new JTextPane();
        	pane.setEditable(false);
        	// Plain text, so the summary is not interpreted as HTML or styled markup.
        	pane.setContentType("text/plain");
        	pane.setText(showMessage);
        	pane.setBackground(UIConstants.SYB_BACKGROUND_COLOR);
        	JScrollPane scroll = new JScrollPane(pane);
        	scroll.setFocusable(true);
        	scroll.setBackground(UIConstants.SYB_BACKGROUND_COLOR);
        	scroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        	scroll.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);

          	// With BorderLayout, add's default constraint puts the scroll pane in the center,
          	// filling the panel.
          	setLayout(new BorderLayout());
        	add(scroll);;
        } else {
        	pane.setText(showMessage);
        }
        
        return true; 
    }

    public boolean okToContinue()
    {
        return true;
    }

}
