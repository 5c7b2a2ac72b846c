/*
 * Installer action that runs the platform's process-listing command, keeps each output line
 * containing "iqsrv", and splits it into user, PID and command fields. action picks the command
 * from os.name, reads the command's output line by line, and builds an HTML table and a plain-text
 * list side by side. nthIndexOf supplies the field offsets for that splitting. The results go into
 * three installer variables for later panels or console steps, and install and uninstall both
 * delegate to action.
 */
package com.sybase.ia.common;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;
import com.zerog.ia.api.pub.VariableAccess;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

public class GetRunningProcesses extends CustomCodeAction
{

	public void action(VariableAccess varProxy){
		System.out.println("=== GET-RUNNING-PROCESSES ===");
		
		String hostOS = "unix";
		String cmdArg = "ps -eo user -o pid -o args";
		String sysOS = System.getProperty("os.name");
		
		// Windows hosts use tasklist.exe from the WINDIR system32 folder, with verbose output
		// filtered to running tasks.
		if(sysOS.indexOf("Windows") != -1){
			hostOS = "win";
			String sysROOT = System.getenv("WINDIR");
			cmdArg = sysROOT + "\\system32\\tasklist.exe /v /fi \"STATUS eq running\"";
		}
		
		// Checked after the Windows test, so any os.name containing "HP" uses ps -ef, whose
		// columns are split differently below.
		if(sysOS.indexOf("HP") != -1){
			cmdArg = "ps -ef";
		}
		
		System.out.println("Host system: " + hostOS);
		System.out.println("Command: " + cmdArg);
		System.out.println("Processes: ");
		
		// On Windows without tasklist.exe the action prints a message and returns before setting
		// any variable.
		if(hostOS.equals("win") && (!new File(System.getenv("WINDIR") + "\\system32\\tasklist.exe").exists())){
			System.out.println("Tasklist not found!");
			return;
		}
		
		try
		{
			Process pr = Runtime.getRuntime().exec( cmdArg );
			BufferedReader input = new BufferedReader(new InputStreamReader(pr.getInputStream()));

			StringBuffer outputLogTab = new StringBuffer();
			StringBuffer outputLogPlain = new StringBuffer();
			
			String line = "";
			Boolean isServerRunning = false;

			outputLogTab.append("<br /><br />List of Running IQ Servers:<br />");
			outputLogTab.append("<table border=1><tr><th>USER</th><th>PID</th><th>COMMAND ARGUMENTS</th></tr>");
			outputLogPlain.append("\n\nList of Running IQ Servers:\n\n");
			
			while ((line = input.readLine()) != null)
			{
				if( !line.equals("") && (line.indexOf("iqsrv") != -1)){
					
					// Leading spaces are trimmed so field 0 starts at index 0, which the
					// nthIndexOf offsets rely on.
					String entry = line.trim();
					String tmpUser = "";
					String tmpPID = "";
					String tmpCMD = "";
					
					// Field positions differ per command: Windows takes the user from fields 7 to
					// 8 and the image name from field 0, HP takes the command from field 8 on, and
					// other systems take it from field 2 on. Each substring ends at the start of
					// the next field, so user and PID keep a trailing space.
					if(hostOS.equals("win")){
						tmpUser = entry.substring(nthIndexOf(entry, " ", 7), nthIndexOf(entry, " ", 8));
						tmpPID = entry.substring(nthIndexOf(entry, " ", 1), nthIndexOf(entry, " ", 2));
						tmpCMD = entry.substring(0, entry.indexOf(" "));
					}else if(sysOS.indexOf("HP") != -1){
						tmpUser = entry.substring(0, entry.indexOf(" "));
						tmpPID = entry.substring(nthIndexOf(entry, " ", 1), nthIndexOf(entry, " ", 2));
						tmpCMD = entry.substring(nthIndexOf(entry, " ", 8));
					}else{
						tmpUser = entry.substring(0, entry.indexOf(" "));
						tmpPID = entry.substring(nthIndexOf(entry, " ", 1), nthIndexOf(entry, " ", 2));
						tmpCMD = entry.substring(nthIndexOf(entry, " ", 2));
					}
					
					outputLogTab.append("<tr><td>" + tmpUser + "</td><td>" + tmpPID + "</td><td>" + tmpCMD +"</td></tr>");
					outputLogPlain.append("USER: " + tmpUser + "\n");
					outputLogPlain.append("PID: " + tmpPID + "\n");
					outputLogPlain.append("COMMAND ARGUMENTS: " + tmpCMD + "\n\n");
					System.out.println(line);
					isServerRunning = true;
				}
			}
			
			input.close();
			System.out.println("");
			outputLogTab.append("</table>");
			
			if(outputLogPlain.length() > 0){
				// The GUI variable gets the HTML table, the console variable gets the plain list,
				// and the flag is true only if at least one "iqsrv" line was seen.
				varProxy.setVariable("$RUNNING_SERVERS_GUI$", outputLogTab);
				varProxy.setVariable("$RUNNING_SERVERS_CONSOLE$", outputLogPlain);
				varProxy.setVariable("$IS_SERVER_RUNNING$", isServerRunning);
			}
		}
		catch (Exception trouble)
		{
			trouble.printStackTrace();
		}
	}

	/**
	 * Returns the start index of the whitespace-separated field numbered nth from zero, treating a
	 * run of spaces as one separator; nth of 0 returns 0. Each pass jumps to the next space, then
	 * adds the width of the whitespace that trim removes. Example: in "root  123 /bin/x", nth 1
	 * gives 4 + 2 = 6, the start of "123", and nth 2 gives 6 + 3 + 1 = 10, the start of "/bin/x".
	 */
	public int nthIndexOf(String entry, String token, int nth){
		
		int s = 0;
		int lastIndex = 0;
		String searchStr = entry;
		
		for (int i = 0; i < nth; i++) {
			s = s + searchStr.indexOf(token);
			lastIndex = searchStr.substring(searchStr.indexOf(token)).length();			
			searchStr = searchStr.substring(searchStr.indexOf(token));			
			s = s + (lastIndex - searchStr.trim().length());
			searchStr = searchStr.trim();
		}
		
		return s;
	}	
	
	public void install( InstallerProxy ip ) throws InstallException { action(ip); }
	public void uninstall( UninstallerProxy up ) throws InstallException { action(up); }	    
	public String getInstallStatusMessage() {return "Getting Processes";}
    public String getUninstallStatusMessage() { return getInstallStatusMessage(); }
}
