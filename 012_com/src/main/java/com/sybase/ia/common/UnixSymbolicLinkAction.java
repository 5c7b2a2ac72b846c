/*
 * Creates Unix symbolic links at install time and removes them at uninstall. install takes an
 * unnumbered SYMBOLIC_LINK_TARGET/SYMBOLIC_LINK_NAME pair and then numbered pairs, resolves each
 * name to an absolute path with getAbsoluteLinkName, and has createSoftLink back up anything
 * already there and run ln -s. Each link created is written to the uninstall log with a '#'
 * prefix, and uninstall reads those paths back and deletes each one still a link. On Windows both
 * install and uninstall return without doing anything.
 */
package com.sybase.ia.common;

import com.sybase.ia.ExecProcess;
import com.sybase.ia.IALog;
import com.sybase.ia.SybaseFileUtil;
import com.sybase.ia.Util;
import com.sybase.ia.common.lang.CommonResourceGetter;
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.CustomError;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.File;

public class UnixSymbolicLinkAction extends CustomCodeAction {
	/**
	 * Set at the start of install and uninstall; every other method logs through it, so it must be
	 * assigned first.
	 */
	private IALog iaLog = null;

	private static final String FILE_SEP = File.separator;
	
	@Override
	public void install(InstallerProxy proxy)	throws InstallException {
		CustomError customError = (CustomError) proxy.getService(CustomError.class);
        iaLog = new IALog(customError);

		String osName = System.getProperty("os.name");
		// On Windows nothing is created or recorded, and uninstall returns the same way without
		// reading the log.
		if (osName.startsWith("Windows")) {
			iaLog.log(-2, "UnixSymbolicLinkAction: Do nothing on Windows platform.");
			return;
		}
		DataOutput out = proxy.getLogOutput();
		
		String softLinkTarget = proxy.substitute("$SYMBOLIC_LINK_TARGET$");
		String softLinkName = proxy.substitute("$SYMBOLIC_LINK_NAME$");
		
		// Each created link is recorded as its absolute path prefixed with '#', the format
		// uninstall reads back.
		String absSoftLinkName = getAbsoluteLinkName(softLinkTarget, softLinkName);
		if(createSoftLink(softLinkTarget, absSoftLinkName))
		{
			// Store the uninstall information.
			try {
				out.writeUTF("#" + absSoftLinkName);
			}
			catch (Exception ignore) {
				iaLog.log(97,  "UnixSymbolicLinkAction: Error occurs during storing variables for uninstaller.");
			}
		}
		
		// Numbered pairs start at 1 and stop at the first index where either variable is empty;
		// with _1 and _2 set and _3 missing, a _4 pair is never read.
		int ii = 1;
		while (true)
		{
			softLinkTarget = proxy.substitute("$SYMBOLIC_LINK_TARGET_" + String.valueOf(ii) + "$");
			softLinkName = proxy.substitute("$SYMBOLIC_LINK_NAME_" + String.valueOf(ii) + "$");
			
			if (softLinkTarget.length() == 0 || softLinkName.length() == 0)
				break;
		
			absSoftLinkName = getAbsoluteLinkName(softLinkTarget, softLinkName);
			if(createSoftLink(softLinkTarget, absSoftLinkName))
			{
				// Store the uninstall information.
				try {
					out.writeUTF("#" + absSoftLinkName);
				}
				catch (Exception ignore) {
					iaLog.log(97,  "UnixSymbolicLinkAction: Error occurs during storing variables for uninstaller.");
				}
			}
			ii++;
		}
	}
	
	@Override
	public void uninstall(UninstallerProxy proxy)
	throws InstallException
	{
		// Uses the no-argument IALog constructor here, unlike install.
		iaLog = new IALog();
		String osName = System.getProperty("os.name");
		if (osName.startsWith("Windows"))
			return;
		
		DataInput logInput = proxy.getLogInput();
		String name = null;
		File linkFile = null;
		while (true)
		{
			try
			{
				// readUTF throwing, as at the end of the log, ends the loop; substring(1) drops
				// the '#' prefix.
				name = logInput.readUTF().substring(1);
			}
			catch (Throwable ex)
			{
				break;
			}
			
			try 
			{
				// Only a path that is still a symbolic link is deleted, so a regular file later
				// placed at that name is kept.
				if (SybaseFileUtil.isLinkFile(name))
				{
					linkFile = new File(name);
					linkFile.delete();
				}
			}
			catch (Exception ignore)
			{
				iaLog.log(97, "UnixSymbolicLinkAction: Could not delete " + name);
			}			
		}
	}

	private String getAbsoluteLinkName(String linkTarget, String softLinkName)
	{
		String absSoftLinkName = "";
		// An empty target or name yields an empty string.
		if (linkTarget.length() == 0 || softLinkName.length() == 0 )
			return absSoftLinkName;
		
		File f = new File(softLinkName);
		File targetFile = new File(linkTarget);
		if(!f.isAbsolute())
		{
			if(targetFile.isAbsolute())
			{
				// Put the soft link in the directory of linkTarget
				// ie: copy.tar.Z -> copy.tar.Z.gz
				// => "/var/tmp/copy.tar.Z" -> "/var/tmp/copy.tar.Z.gz"
				String parent = targetFile.getParent();
				absSoftLinkName = parent + FILE_SEP + softLinkName;
			}
			else
			{
				// Relative name with a relative target: the link goes into the install directory,
				// e.g. name x.so becomes <install dir>/x.so.
				String installDir = installerProxy.substitute("$USER_INSTALL_DIR$");
				absSoftLinkName = installDir + FILE_SEP + softLinkName;
			}
		}
		else
			absSoftLinkName = softLinkName;
	
		return absSoftLinkName;
	}

	/**
	 * Back up an existing file or soft link and create the new soft link.
	 * Tries /bin/ln, then /usr/bin/ln, then /sbin/ln.
	 * 
	 * @param linkTarget
	 * @param absSoftLinkName
	 * @return true if the link was created
	 */
	private boolean createSoftLink(String linkTarget,/*relative path*/ String absSoftLinkName)
	{
	        try {
			//Find previous symbolic link only if it already exists.
			File softlnkFile = new File(absSoftLinkName);
			// File.exists follows the link, so a dangling link reads as missing; isLinkFile
			// catches that case so it is renamed too.
			if (softlnkFile.exists() || SybaseFileUtil.isLinkFile(absSoftLinkName)) {
				iaLog.log(-2, absSoftLinkName + " already exists, backup it before creating latest soft link.");
				
				String restoreName = Util.getBackupFileName(absSoftLinkName);
				File softlnkFile_restore = new File(restoreName);
				
				// Renaming clears the path so ln -s is not refused because the name is taken;
				// renameTo's result is not checked.
				softlnkFile.renameTo(softlnkFile_restore);
			}
			else {
				// For a new link the parent directory is created if absent.
				String linkDir = softlnkFile.getParent();
				File dirFile = new File(linkDir);
				if (!dirFile.exists())	{
					iaLog.log(-2, linkDir + " directory does not exist.");
					dirFile.mkdirs();
					iaLog.log(-2, linkDir + " directory is created.");
				}
				else
					iaLog.log(-2, linkDir + " directory exists.");
			}

			// Try /bin/ln first, then /usr/bin/ln, then /sbin/ln
			String cmd = "";

			// The first ln found among the three paths is used, with both paths wrapped in double
			// quotes.
			if (new File("/bin/ln").exists()){
				cmd = "/bin/ln -s " + "\"" + linkTarget + "\"" + " " + "\"" +absSoftLinkName + "\"";
			} else if (new File("/usr/bin/ln").exists()){
				cmd = "/usr/bin/ln -s " + "\"" + linkTarget + "\"" + " " + "\"" + absSoftLinkName + "\"";
			} else if (new File("/sbin/ln").exists()){
				cmd = "/sbin/ln -s " + "\"" + linkTarget + "\"" + " " + "\"" + absSoftLinkName + "\"";
			} else
			{
				iaLog.log(97, "Can not create symbolic link '" + absSoftLinkName + "' because 'ln' command was not found.");
				return false;
			}

			iaLog.log(-2, "UnixSymbolicLinkAction:createSoftLink() - cmd=" + cmd);		
	
			ExecProcess exec = new ExecProcess(iaLog, null);
			
			// Debug mode is turned on when lax.stderr.redirect is non-empty or LAX_DEBUG is true.
			String stderrRedirect = installerProxy.substitute("$lax.stderr.redirect$");
		    String laxDebug = installerProxy.substitute("$lax.nl.env.LAX_DEBUG$");

		    // If lax.stderr.redirect is set or LAX_DEBUG=true, run the command in debug mode.
		    if ((stderrRedirect != null && stderrRedirect.length() > 0) ||
		        (laxDebug != null && laxDebug.equalsIgnoreCase("true"))) {
		      exec.setDebug(true);
		    }
		    
			exec.setCommand(cmd, null, null, null);
			int execResult = exec.execAndWait();
			
			// Exit status 0 means the link was created; any other status logs the command output
			// and returns false.
			if (execResult == 0)
				return true;
			
			String execResultMessage = exec.getOutput();
			if (execResultMessage != null)
				iaLog.log(97, execResultMessage);
		}
		catch (Exception e) {
			iaLog.log(97, e.toString());
			return false;
		}
		return false;
	}

	@Override
	public String getInstallStatusMessage() {
		return CommonResourceGetter.getString("unix_symbolic_link_install_status");
	}

	@Override
	public String getUninstallStatusMessage() {
		return CommonResourceGetter.getString("unix_symbolic_link_uninstall_status");
	}
}
