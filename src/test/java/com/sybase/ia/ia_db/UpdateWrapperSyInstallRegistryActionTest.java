/*
 * Runs UpdateWrapperSyInstallRegistryAction's install twice over one install folder: first with
 * INSTALL_SUCCESS set to FATAL_ERROR, then with SUCCESS. Each time it reads the registry back
 * through a new SyInstallRegistry. It then uninstalls with the record from the successful install
 * and expects the product gone.
 */
package com.sybase.ia.ia_db;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.w3c.dom.Node;

import com.zerog.ia.api.pub.StandInInstaller;

public class UpdateWrapperSyInstallRegistryActionTest
{
    /**
     * Install records the product in the install registry of the installation folder;
     * uninstall (no other install of it left) removes it again. A failed install records nothing.
     */
    @Test
    public void productIsRecordedAndRemoved() throws Exception
    {
        Path inst = Files.createTempDirectory("sireg");
        StandInInstaller host = new StandInInstaller();
        host.set("USER_INSTALL_DIR", inst.toString());
        host.set("PRODUCT_ID", "sa1000");
        host.set("PRODUCT_NAME", "Database 10");
        host.set("PRODUCT_VERSION_NUMBER", "10.0.1");
        host.set("PRODUCT_DISPLAY_VERSION", "10.0");
        host.set("INSTALL_SUCCESS", "FATAL_ERROR");
        host.install(new UpdateWrapperSyInstallRegistryAction());
        // A new SyInstallRegistry is built for each check, so it reads what the action wrote to
        // the folder.
        assertEquals(0, new SyInstallRegistry(inst.toString()).getProductNodeList().length);

        host.set("INSTALL_SUCCESS", "SUCCESS");
        // Only this successful install's record is passed to uninstall.
        byte[] record = host.install(new UpdateWrapperSyInstallRegistryAction());
        SyInstallRegistry reg = new SyInstallRegistry(inst.toString());
        Node[] products = reg.getProductNodeList();
        assertEquals(1, products.length);
        assertEquals("sa1000", reg.getNodeProperty(products[0], "id"));
        // The stored version is PRODUCT_VERSION_NUMBER "10.0.1", not the display version "10.0".
        assertEquals("10.0.1", reg.getNodeProperty(products[0], "version"));

        host.uninstall(new UpdateWrapperSyInstallRegistryAction(), record);
        assertEquals(0, new SyInstallRegistry(inst.toString()).getProductNodeList().length);
    }
}
