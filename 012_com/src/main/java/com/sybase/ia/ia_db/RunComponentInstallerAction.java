/*
 * Runs a separate component installer as a child process during installation. install reads its
 * settings from SI_COMPONENT_* variables, clears those variables, records the settings in the
 * install log output, and builds a silent command line with an optional LAX_VM. ExecProcess then
 * runs it with a time limit from getTotalWaitTime. The exit status is copied to a named variable
 * when one is given and decides whether installation goes on, warns or fails. The status messages
 * and getTotalWaitTime read fields that install fills, so they rely on install having run first.
 */
package com.sybase.ia.ia_db;

import com.sybase.ia.ExecProcess;
import com.sybase.ia.IALog;
import com.sybase.ia.SybaseFileUtil;
import com.sybase.ia.common.lang.CommonResourceGetter;
import com.sybase.ia.ia_db.lang.IADBResourceGetter;
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.CustomError;
import com.zerog.ia.api.pub.FatalInstallException;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;
import com.zerog.ia.api.pub.VariableAccess;

import java.io.DataOutput;
import java.io.File;
import java.util.ArrayList;

/**
 * Runs a component installer silently and waits for it to finish.
 */
public class RunComponentInstallerAction
        extends CustomCodeAction {
    /**
     * Put before each logged setting, so even an empty value is written as a non-empty string.
     */
    private final String PAD = "#";
    private String installer = "";
    private String installerArgs = "";
    private String uninstaller = "";
    private String uninstallerArgs = "";
    private String winExt = "";
    private String unixExt = "";
    private String stdout = "";
    private String log = "";
    private String name = "";
    private String installByID = "";
    private String exitStatusVariable = "";
    IALog iaLog = null;
    String NEWLINE= System.getProperty("line.separator");
    /**
     * Picks winExt or unixExt as the executable suffix, from whether os.name starts with "win" in
     * any case.
     */
    boolean isWindows = (System.getProperty("os.name")).toLowerCase().startsWith("win");
    boolean isDebug = false;
    /**
     * Time factors per megabyte used by getTotalWaitTime: the web one applies to the installer
     * file itself, the CD-ROM one to a Resource1.zip beside it.
     */
    private float web_average_time = 0.300f;
    private float cdrom_average_time = 0.25f;

    /**
     * Executes the component installer. An exit status of 1 is logged as a
     * warning, any other non-zero exit status fails the installation.
     */
    @Override
    public void install(InstallerProxy m) throws InstallException {
        iaLog = new IALog((CustomError) m.getService(CustomError.class));

        installer = m.substitute("$SI_COMPONENT_INSTALLER$");
        installerArgs =  ExecProcess.getQuotedArguments(m, "$SI_COMPONENT_INSTALLER_ARGS$");
        uninstaller = m.substitute("$SI_COMPONENT_UNINSTALLER$");
        uninstallerArgs = ExecProcess.getQuotedArguments(m, "$SI_COMPONENT_UNINSTALLER_ARGS$");
        winExt = m.substitute("$SI_COMPONENT_WIN_EXECUTABLE_EXT$");
        unixExt = m.substitute("$SI_COMPONENT_UNIX_EXECUTABLE_EXT$");
        stdout = m.substitute("$SI_COMPONENT_INSTALLER_STDOUT$");
        log = m.substitute("$SI_COMPONENT_INSTALLER_LOG$");
        name = m.substitute("$SI_COMPONENT_INSTALLER_NAME$");
        installByID = m.substitute("$PRODUCT_ID$");
        exitStatusVariable = m.substitute("$SI_COMPONENT_EXIT_STATUS_VARIABLE$");
        String installerLocale = m.substitute("$INSTALLER_LOCALE$");
        String directCall = m.substitute("$lax.stderr.redirect$");
        String laxDebug = m.substitute("$lax.nl.env.LAX_DEBUG$");
        // Debug mode is on when lax.stderr.redirect has any value or LAX_DEBUG is "true" in any
        // case. It also decides whether DO_NOT_RUN_COMP_INSTALLER is honoured and whether
        // LAX_DEBUG is passed to the child.
        if (directCall != null && directCall.length() > 0 || (laxDebug !=null && laxDebug.equalsIgnoreCase("true"))){
            isDebug = true;
        }
        
        // reset the variables
        m.setVariable("$SI_COMPONENT_INSTALLER$", "");
        // The values are already copied into fields, so clearing the variables means a later use
        // of this action reads only what is set for it afterwards.
        m.setVariable("$SI_COMPONENT_INSTALLER_ARGS$", "");
        m.setVariable("$SI_COMPONENT_UNINSTALLER$", "");
        m.setVariable("$SI_COMPONENT_UNINSTALLER_ARGS$", "");
        m.setVariable("$SI_COMPONENT_WIN_EXECUTABLE_EXT$", "");
        m.setVariable("$SI_COMPONENT_UNIX_EXECUTABLE_EXT$", "");
        m.setVariable("$SI_COMPONENT_INSTALLER_STDOUT$", "");
        m.setVariable("$SI_COMPONENT_INSTALLER_LOG$", "");
        m.setVariable("$SI_COMPONENT_INSTALLER_NAME$", "");
        m.setVariable("$SI_COMPONENT_EXIT_STATUS_VARIABLE$", "");
        iaLog.log(-2, "RunComponentInstallerAction.install(): Read variables:");
        iaLog.log(-2, "RunComponentInstallerAction.install():\tinstaller="+installer);
        iaLog.log(-2, "RunComponentInstallerAction.install():\tinstallerArgs="+installerArgs);
        iaLog.log(-2, "RunComponentInstallerAction.install():\tuninstaller="+uninstaller);
        iaLog.log(-2, "RunComponentInstallerAction.install():\tuninstallerArgs="+uninstallerArgs);
        iaLog.log(-2, "RunComponentInstallerAction.install():\twinExt ="+winExt);
        iaLog.log(-2, "RunComponentInstallerAction.install():\tunixExt="+unixExt);
        iaLog.log(-2, "RunComponentInstallerAction.install():\tstdout="+stdout);
        iaLog.log(-2, "RunComponentInstallerAction.install():\tlog="+log);
        iaLog.log(-2, "RunComponentInstallerAction.install():\tname="+name);
        iaLog.log(-2, "RunComponentInstallerAction.install():\tinstallByID="+installByID);
        iaLog.log(-2, "RunComponentInstallerAction.install():\texitStatusVariable="+exitStatusVariable);

        // record the settings in the install log output
        try{
            // Writes the eleven settings in a fixed order, each with PAD in front; whatever reads
            // this log output must take them back in the same order. A write failure is ignored
            // and installation goes on.
            DataOutput out = m.getLogOutput();
            out.writeUTF(PAD + installer);
            out.writeUTF(PAD + installerArgs);
            out.writeUTF(PAD + uninstaller);
            out.writeUTF(PAD + uninstallerArgs);
            out.writeUTF(PAD + winExt);
            out.writeUTF(PAD + unixExt);
            out.writeUTF(PAD + stdout);
            out.writeUTF(PAD + log);
            out.writeUTF(PAD + name);
            out.writeUTF(PAD + installByID);
            out.writeUTF(PAD + exitStatusVariable);
        }catch(Exception e){}

        String notRunCompInst = m.substitute("$DO_NOT_RUN_COMP_INSTALLER$");
        // Skipping the component installer is possible only in debug mode. It then reports exit
        // status 0 through the status variable, if one is named, and returns without running
        // anything.
        if(isDebug){
            if (notRunCompInst.equalsIgnoreCase("true")){
                iaLog.log(-2, "RunComponentInstallerAction.install(): $DO_NOT_RUN_COMP_INSTALLER$==true. Skip component installer "+installer);
                if (exitStatusVariable !=null && exitStatusVariable.length() >0){
                    // A bare name is wrapped in dollar signs, so "MY_STATUS" becomes
                    // "$MY_STATUS$"; a name with a dollar sign at either end, such as
                    // "$MY_STATUS", is left as it is.
                    if (!exitStatusVariable.startsWith("$") && !exitStatusVariable.endsWith("$") ){
                        exitStatusVariable = "$" + exitStatusVariable+"$";
                    }
                    iaLog.log(-2, "RunComponentInstallerAction.install() : Set "+exitStatusVariable+"=0");
                    m.setVariable(exitStatusVariable, "0");
                } 
                return;
            }
        }
        
        m.setProgressStatusText(name);
        String message = CommonResourceGetter.getString("installing", name);
        iaLog.log(-1, message);
        ArrayList envp = new ArrayList();
        String exe;
        if (isWindows){
            exe = installer+winExt; 
        }else{
            exe = installer+unixExt; 
        }
        // The existence check uses the raw path, before quotePath; a missing file sets progress to
        // 100 and stops the installation with a fatal error.
        if (!new File(exe).isFile()){
            m.setProgressPercentage(100);
            message = CommonResourceGetter.getString("cmd_not_exist", exe);
            throw new FatalInstallException(message);
        }
        exe = SybaseFileUtil.quotePath(exe);
        //pass in LAX_VM if needed
        String java_exe = m.substitute("$JAVA_EXECUTABLE$");
        // VM for the child: JAVA_EXECUTABLE by default and none when the component has an embedded
        // VM. SI_COMPONENT_JAVA_EXE wins whenever it names an existing file, even over the
        // embedded-VM setting, because it is checked later.
        String hasVM = m.substitute("$SI_COMPONENT_HAS_EMBEDDED_VM$");
        if (hasVM != null && hasVM.equalsIgnoreCase("true")){
            java_exe = "";
            iaLog.log(-2, "RunComponentInstallerAction: $SI_COMPONENT_HAS_EMBEDDED_VM$ set to true, do not use LAX_VM.");
        }
        // use the VM given in $SI_COMPONENT_JAVA_EXE$ if it exists
        String java_exe_prop = m.substitute("$SI_COMPONENT_JAVA_EXE$");
        if (java_exe_prop != null && java_exe_prop.length() >0 &&
                new File(java_exe_prop).isFile()){
            java_exe = java_exe_prop;
            iaLog.log(-2, "RunComponentInstallerAction: use LAX_VM from $SI_COMPONENT_JAVA_EXE$="+java_exe_prop);
        }
        // LAX_VM is added only for an existing file, and the File is made before the path is
        // quoted. It is left out when the installer arguments already begin with "LAX_VM ".
        if (java_exe != null && java_exe.length() >0){
            File java_exe_f = new File(java_exe);
            java_exe = SybaseFileUtil.quotePath(java_exe);
            if (java_exe_f.isFile()){
                //do not pass in if the LAX_VM is specified in command line
                if (!installerArgs.trim().startsWith("LAX_VM ")) {
                    exe = exe + " LAX_VM " + java_exe;
                    iaLog.log(-2, "RunComponentInstallerAction: Add LAX_VM "+java_exe);
                }
            }
        }
        
        // The command is exe, then the installer arguments, the license and silent flags,
        // SI_INSTALL_BY set to the product ID, and -l with the installer locale, in that order.
        String cmd = exe+" "+installerArgs+" -DAGREE_TO_SYBASE_LICENSE="+"true";// launch the component installer silently.
        cmd += " -DRUN_SILENT="+"true";// install whole installer in silent mode
        cmd += " -DSI_INSTALL_BY="+installByID;// specify the product ID
        cmd += " -l "+installerLocale;//pass in the locale
        // new Boolean(String) is true only for "true" ignoring case, so any other value, including
        // an empty one, leaves the flag off.
        if (new Boolean(m.substitute("$INSTALL_OLDER_VERSION$")).booleanValue() == true){
            cmd += " -DINSTALL_OLDER_VERSION=true";
        }
        envp.add("DISPLAY=");// run in headless environment in the unix platform
        if (isDebug){// provide debug info if it is requested.
            envp.add("LAX_DEBUG=true");
        }
        ExecProcess ep = new ExecProcess(iaLog, null);
        ep.setDebug(isDebug);
        ep.setCommand(cmd, stdout, (String[]) envp.toArray(new String[] {}));
        // The wait limit scales with the size of the installer or of its Resource1.zip.
        int exitStatus = ep.execAndWait(m, getTotalWaitTime(m));
        iaLog.log(-2, "exit status = " + String.valueOf(exitStatus));
        // The status variable is set before the status is judged, so it holds the code even when
        // installation then fails.
        if (exitStatusVariable !=null && exitStatusVariable.length() >0){
            iaLog.log(-2, "RunComponentInstallerAction.install() : $SI_COMPONENT_EXIT_STATUS_VARIABLE$="+exitStatusVariable);
            if (!exitStatusVariable.startsWith("$") && !exitStatusVariable.endsWith("$") ){
                exitStatusVariable = "$" + exitStatusVariable+"$";
            }
            m.setVariable(exitStatusVariable, String.valueOf(exitStatus));
        } 
        if (exitStatus == 0) { // installed successfully
        } else if (exitStatus == 1) {// installation has warn
            // log the information but continue
            message = IADBResourceGetter.getString("install_has_warn",
                    name, log);
            iaLog.log(98, message);
        } else {// installation failed
            message = IADBResourceGetter.getString("install_fail", name, log);
            throw new FatalInstallException(message);
        }
    }

    @Override
    public void uninstall(UninstallerProxy m) throws InstallException {
    }

    /**
     * Returns the installer executable path, which is only the extension, or empty, until install
     * has read SI_COMPONENT_INSTALLER.
     */
    @Override
    public String getInstallStatusMessage() {
        String exe;
        if (isWindows){
            exe = installer+winExt; 
        }else{
            exe = installer+unixExt; 
        }
        
        return exe;
    }

    @Override
    public String getUninstallStatusMessage() {
        String exe;
        if (isWindows){
            exe = installer+winExt; 
        }else{
            exe = installer+unixExt; 
        }
        
        return exe;
    }

    @Override
    public long getEstimatedTimeToInstall(InstallerProxy m) {
        return 150;
    }

    @Override
    public long getEstimatedTimeToUninstall(UninstallerProxy m) {
        return 0;
    }

    /**
     * Computes 150 plus bytes * factor * 10 / 1 MiB, cut to an int. If a Resource1.zip sits in the
     * installer's folder, its size and 0.25 are used; otherwise the installer's own size and
     * 0.300. A 100 MiB zip gives 104857600 * 0.25 * 10 / 1048576 = 250, for a total of 400. A
     * missing installer has length 0 and gives 150. It logs through iaLog, so install must have
     * set iaLog first.
     */
    public int getTotalWaitTime(VariableAccess m) {
        int totalTime = 150;
        float bytes = 0;
        float avg_time = 0.0f;
        
        String exe;
        if (isWindows){
            exe = installer + winExt; 
        }else{
            exe = installer + unixExt; 
        }
        File f = new File (exe);
        String dir = f.getParent();
        File zip = new File(dir + File.separator + "Resource1.zip");
        if (zip.isFile()) { 
          bytes = zip.length();
          avg_time = cdrom_average_time;
        } else { // use the size of the component installer itself
          bytes = f.length();
          avg_time = web_average_time;
        }
        totalTime = totalTime + (int)(bytes * avg_time * 10/1024/1024);
        
        iaLog.log(-2, "RunComponentInstallerAction.getTotalWaitTime(): size = "+bytes);
        iaLog.log(-2, "RunComponentInstallerAction.getTotalWaitTime(): totalTime = "+totalTime);
        return  totalTime;
    }
}
