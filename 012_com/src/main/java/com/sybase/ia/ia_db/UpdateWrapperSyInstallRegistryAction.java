/*
 * Keeps a wrapper product's entry in the SyInstallRegistry under the install directory in step
 * with the installer. On install it adds a product node holding the product's ID, name, versions
 * and uninstaller. It then rewrites, through VPD_5x, the versions of the listed software objects
 * in the ISMP vpd.properties file. On uninstall it deletes that node, unless the product registry
 * still holds the same product ID at the same location. Both entry points first load installer
 * variables into the instance fields, which isProductExistInIARegistry later reads.
 */
package com.sybase.ia.ia_db;

import com.sybase.ia.IALog;
import com.sybase.ia.common.lang.CommonResourceGetter;
import com.sybase.ia.ia_db.lang.IADBResourceGetter;
import com.sybase.ia.ismp_vpd.VPD_5x;
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.CustomError;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;
import com.zerog.ia.api.pub.registry.ProductRegistryService;
import com.zerog.ia.api.pub.registry.SoftwareObjectSearchCriteria;

import java.io.File;

public class UpdateWrapperSyInstallRegistryAction extends CustomCodeAction {

    /**
     * Decides where vpd.properties is looked up: the Windows directory when the OS name starts
     * with "win", the install directory otherwise.
     */
    boolean isWindows = System.getProperty("os.name").toLowerCase().startsWith("win");
    /**
     * Filled from installer variables at the start of install or uninstall;
     * isProductExistInIARegistry reads id and sybase, so uninstall must set them before calling
     * it.
     */
    String id = "";
    String name = "";
    String version = "";
    String displayVersion = "";
    String sybase = "";
    String uninstaller = "";
    String uninstallerArg = "";
    String installSuccess = "";

    SyInstallRegistry siReg = null;
    IALog iaLog = null;

    @Override
    public void install(InstallerProxy proxy) throws InstallException {

        iaLog = new IALog((CustomError) proxy.getService(CustomError.class));

        id = proxy.substitute("$PRODUCT_ID$");
        name = proxy.substitute("$PRODUCT_NAME$");

        // use same version as product for wrapper
        version = proxy.substitute("$PRODUCT_VERSION_NUMBER$");
        displayVersion = proxy.substitute("$PRODUCT_DISPLAY_VERSION$");
        uninstaller = proxy.substitute("$SI_COMPONENT_UNINSTALLER$");
        uninstallerArg = proxy.substitute("$SI_COMPONENT_UNINSTALLER_ARGS$");
        installSuccess = proxy.substitute("$INSTALL_SUCCESS$");

        sybase = proxy.substitute("$USER_INSTALL_DIR$");

        // A fatal install result leaves both the SyInstallRegistry and vpd.properties untouched.
        if (installSuccess.equalsIgnoreCase("FATAL_ERROR")) {
            iaLog.log(-2, "UpdateWrapperSyInstallRegistryAction.install(): $INSTALL_SUCCESS$=" + installSuccess + ".  Skip SybInstall update.");
            return;
        }

        siReg = new SyInstallRegistry(sybase);

        String message = IADBResourceGetter.getString("add_reg", "UpdateWrapperSyInstallRegistryAction", id, name, version);
        iaLog.log(-2, message);
        // The node is saved at once, so it is kept even if the VPD steps below find nothing to
        // change.
        siReg.addProductNode(id, name, version, displayVersion, uninstaller, uninstallerArg);
        siReg.save();

        VPD_5x vpd = null;
        if (this.isWindows) {
            String WIN_WINDOWS = proxy.substitute("$WIN_WINDOWS$");
            vpd = new VPD_5x(WIN_WINDOWS + File.separator + "vpd.properties");
        } else {
            vpd = new VPD_5x(this.sybase + File.separator + "vpd.properties");
        }

        String softwareObject = "";
        String newVersion = "";
        String newDisplayVersion = "";

        boolean needSave = false;
        int index = 1;
        // Reads $SI_ISMP_VPD_VERSION_1$, _2$ and so on in order, and stops at the first value that
        // is null or empty, so a gap in the numbering ends the scan.
        while (true) {

            softwareObject = proxy.substitute("$SI_ISMP_VPD_VERSION_"+String.valueOf(index)+"$");
            if (softwareObject==null||softwareObject.length()<=0) break;

            int equalIndex = softwareObject.indexOf('=');
            // A value with no '=' is logged and skipped; the index still advances, so later
            // entries are still processed.
            if (equalIndex<0) {
                iaLog.log(97, "UpdateWrapperSyInstallRegistryAction.install(): $SI_ISMP_VPD_VERSION_"+String.valueOf(index)+"$ has invalid value.");
                iaLog.log(97, "UpdateWrapperSyInstallRegistryAction.install(): Valid value format is:");
                iaLog.log(97, "UpdateWrapperSyInstallRegistryAction.install(): <ISMP software object ID>=<version>,[display version]");
                index++;
                continue;
            }

            //software object: such as "SySAM"
            String softwareID = softwareObject.substring(0, equalIndex);

            //use same version as product for wrapper (also as display version)
            newVersion = version;
            newDisplayVersion = version;

            // Example: "SySAM=2.4.1,2.4 GA" gives version "2.4.1" and display "2.4 GA".
            // "SySAM=2.4.1" gives a null display, and setSoftwareObjectVersion then keeps the
            // stored display field. "SySAM=" keeps the product version for both.
            if (softwareObject.length() > equalIndex + 1) {
                String versionFields[] = softwareObject.substring(equalIndex + 1).split(",");
                newVersion = versionFields[0];
                if (versionFields.length > 1) {
                    newDisplayVersion = versionFields[1];//may not be a display version
                } else {
                    newDisplayVersion = null;
                }
            }

            // Only objects already recorded for this install directory are changed; a null result
            // means either the object is absent or the file could not be read.
            String oldVersion = vpd.getSoftwareObjectVersion(sybase, softwareID);
            if (oldVersion != null) {
                iaLog.log(-2, "UpdateWrapperSyInstallRegistryAction.install(): Change ISMP " + softwareID + " " + oldVersion + " to " + newVersion);
                needSave = true;
                vpd.setSoftwareObjectVersion(sybase, softwareID, newVersion, newDisplayVersion);
            } else {
                iaLog.log(-2, "UpdateWrapperSyInstallRegistryAction.install(): " + softwareID + " is not in VPD");
            }

            index++;
        }

        // The file is rewritten only when at least one object was found.
        if (needSave) {
            vpd.save();
        }
    }

    @Override
    public void uninstall(UninstallerProxy proxy) throws InstallException {

        iaLog = new IALog();

        id = proxy.substitute("$PRODUCT_ID$");
        name = proxy.substitute("$PRODUCT_NAME$");
        version = proxy.substitute("$PRODUCT_VERSION_NUMBER$");
        displayVersion = proxy.substitute("$PRODUCT_DISPLAY_VERSION$");
        sybase = proxy.substitute("$USER_INSTALL_DIR$");

        try {

            // If this lookup throws, the failure is logged and the node is deleted anyway.
            if (isProductExistInIARegistry((ProductRegistryService) proxy.getService(ProductRegistryService.class))) {
                iaLog.log(-2, "UpdateWrapperSyInstallRegistryAction.uninstall(): " + id + " still exists in IA registry.  Skip SybInstall update.");
                return;
            }

        } catch (Exception e) {
            iaLog.log(98, CommonResourceGetter.getString("can_not_read_product_register"));
        }

        siReg = new SyInstallRegistry(sybase);

        iaLog.log(-2, "UpdateWrapperSyInstallRegistryAction.uninstall(): Delete wrapper product node ID = " + id);
        siReg.deleteProductNode(id);
        siReg.save();
    }

    @Override
    public String getInstallStatusMessage() {
        return "Update IA DB...";
    }

    @Override
    public String getUninstallStatusMessage() {
        return "Update IA DB...";
    }

    /**
     * Matches on the same unique ID and install location; any newest product returned counts as
     * present.
     */
    private boolean isProductExistInIARegistry(ProductRegistryService registry) {

        SoftwareObjectSearchCriteria criteria = new SoftwareObjectSearchCriteria();
        criteria.setUniqueID(id);
        criteria.setLocation(sybase);

        if (registry.getNewestProduct(criteria) != null) {
            return true;
        }

        return false;
    }
}
