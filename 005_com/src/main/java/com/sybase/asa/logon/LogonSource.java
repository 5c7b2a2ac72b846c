package com.sybase.asa.logon;

import com.sybase.logon.AbstractConnectionInfo;

import java.awt.Dimension;
import java.io.File;
import java.sql.Connection;
import java.sql.SQLWarning;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JPanel;

/*
 * An interface that provides the necessary information for presenting a logon
 * source in the logon dialog.
 */

public interface LogonSource {
	
	/**
	 * Supplies the starting connection values for this source.
	 */
	public void setInitialConnectionInfo( AbstractConnectionInfo initialInfo );
	
	// destructor
	public void destroy();
	
	public Dimension getPreferredSize();
	public JPanel getPanel();
	
	//  notify this logon source that the OK button has been clicked
	public void notifyConnectOK();
	
	// context ID for help
	public String getHelpContextId();
	
	public void setInitialFocus();
	public String getDisplayName();
	public Icon getIcon();
	
	/**
	 * Reports whether showHelp has anything to show for this source.
	 */
	public boolean hasHelp();
	public void showHelp();
	public void setHelpFileLocation( File helpFileLocation );
	public void setHelpFolder( String folder, String uri, String baseURI );
	
	// to set the logon host for this logon source
	public void setLogonSourceHost(LogonSourceHost host);
	
	// connect to the data source as appropriate for this logon provider
	public Connection connect( List<SQLWarning> messages );
	/**
	 * Connects using the given info instead of the values held by this source. The caller supplies
	 * the list that collects SQLWarning objects.
	 */
	public Connection connect( List<SQLWarning> messages, AbstractConnectionInfo info );
	
	// get the connection parameters obtained from this logon source
	public AbstractConnectionInfo getConnectionInfo();
	
	// notify this logon source that it has been selected
	public void notifyLogonSourceSelected();
	
	// get a list of tools for this logon source
	public Object[] getTools();
	
	// notify this logon source that one of its tools has been clicked
	public void notifyToolClicked( int toolIdx );
}
