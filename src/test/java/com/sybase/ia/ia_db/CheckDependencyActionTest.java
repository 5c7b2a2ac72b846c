/*
 * Writes si_reg.xml into a registry folder under a temporary install directory. It then runs
 * CheckDependencyAction's uninstall in silent mode once for each product id. exits() turns the
 * action's System.exit into a SecurityException and reports whether an exit happened. sa1000 is
 * listed in ml1000's requires, so its uninstall must stop; nothing requires ml1000, so its
 * uninstall goes on.
 */
package com.sybase.ia.ia_db;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.security.Permission;

import org.junit.Test;

import com.zerog.ia.api.pub.StandInInstaller;

public class CheckDependencyActionTest
{
    /** Turns the action's System.exit into an exception the test can see. */
    @SuppressWarnings("removal")
    private static boolean exits(StandInInstaller host) throws Exception
    {
        // The current manager is saved so it can be restored in finally.
        SecurityManager old = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager()
        {
            // Every other permission is allowed, so only exits are intercepted.
            public void checkPermission(Permission perm) {}
            // Throwing here unwinds out of the action instead of ending the JVM; the status
            // appears in the message.
            public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try
        {
            host.uninstall(new CheckDependencyAction(), new byte[0]);
            return false;
        }
        catch (SecurityException e)
        {
            return true;
        }
        finally
        {
            // Restoring in finally removes the intercepting manager even if the action throws
            // something else.
            System.setSecurityManager(old);
        }
    }

    /**
     * A silent uninstall stops while another registered product still needs this one, and goes
     * on once nothing needs it.
     */
    @Test
    public void silentUninstallStopsWhileAnotherProductNeedsIt() throws Exception
    {
        Path inst = Files.createTempDirectory("dependency");
        Path reg = Files.createDirectories(inst.resolve("Sybase_Install_Registry"));
        Files.write(reg.resolve("si_reg.xml"), ("<SybaseInstallRegistry>"
            + "<product id=\"sa1000\" name=\"Database 10\"/>"
            + "<product id=\"ml1000\" name=\"Sync 10\" requires=\"qa1000, sa1000\"/>"
            + "</SybaseInstallRegistry>").getBytes());
        StandInInstaller host = new StandInInstaller();
        host.set("USER_INSTALL_DIR", inst.toString());
        host.set("PRODUCT_ID", "sa1000");
        host.set("INSTALLER_UI", "silent");
        assertTrue(exits(host));

        host.set("PRODUCT_ID", "ml1000");
        // The same host is reused; only PRODUCT_ID changes.
        assertFalse(exits(host));
    }
}
