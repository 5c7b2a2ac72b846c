/*
 * Runs the Register command-line entry point once for each .jpr resource against a temporary
 * repository folder. It then opens that repository and the user preference repository the way the
 * viewer does and loads each provider in turn. Entries must come back in registration order, each
 * marked autoload, with a provider of the expected class, id and a non-empty display name.
 * user.home is pointed at a temporary folder for the run, and restoreHome puts the saved value
 * back after the test.
 */
package com.sybase.central.viewer;

import static org.junit.Assert.*;

import com.sybase.central.SCProvider;

import java.io.File;
import java.net.URL;
import java.util.Enumeration;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The three plug-ins the product ships are registered from their .jpr files with the Register
 * command, and the viewer loads each from the repository and gets its provider.
 */
public class RegisteredPluginsLoadTest
{
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private String _home;

    @After
    public void restoreHome()
    {
        // _home stays null if the test stopped before saving it. System.setProperty throws on a
        // null value, so nothing is restored in that case.
        if (_home != null)
            System.setProperty("user.home", _home);
    }

    private static String jpr(String name) throws Exception
    {
        // The name resolves relative to this class's package. The URL must be a file URL, because
        // File(URI) rejects other schemes. The plug-in name is the failure message when the
        // resource is missing.
        URL url = RegisteredPluginsLoadTest.class.getResource("plugins/" + name + ".jpr");
        assertNotNull(name, url);
        return new File(url.toURI()).getPath();
    }

    @Test
    public void shippedPluginsRegisterAndLoad() throws Exception
    {
        _home = System.getProperty("user.home");
        System.setProperty("user.home", dir.newFolder("home").getPath());
        String location = dir.newFolder("repository").getPath();
        String[] names = { "SAPlugin", "MLPlugin", "QAPlugin" };
        for (String name : names)
            Register.main(new String[] { "-p", location, jpr(name) });

        SCRepository rep = new SCRepository(false, location + File.separator);
        rep.load();
        // The preferences that Register wrote, including the autoload flags, are read from
        // ScjSession.getUserFileLocation().
        UserPrefRepository up = new UserPrefRepository(false, ScjSession.getUserFileLocation(), "");
        up.load();
        UserPrefRepositoryInfo info = new UserPrefRepositoryInfo(up, false);
        Providers providers = new Providers(rep, up, info);

        String[] ids = { "sqlanywhere1000", "mobilink1000", "qanywhere1000" };
        String[] classes = { "com.sybase.asa.plugin.SAPlugin", "com.sybase.mobilink.plugin.MLPlugin",
            "com.sybase.qanywhere.plugin.QAPlugin" };
        int i = 0;
        // i indexes the expected arrays by position. An extra entry overruns them, and a missing
        // one fails the count check after the loop.
        for (Enumeration e = providers.getProviderList(); e.hasMoreElements(); i++)
        {
            ProviderEntry entry = (ProviderEntry) e.nextElement();
            assertEquals(ids[i], entry.getProviderId());
            assertTrue(info.isProviderAutoload(ids[i]));
            entry.loadProvider(false);
            SCProvider provider = entry.getProvider();
            assertEquals(classes[i], provider.getClass().getName());
            assertEquals(ids[i], provider.getId());
            assertTrue(provider.getDisplayName(), provider.getDisplayName().length() > 0);
            // Each provider is unloaded before the next one is loaded.
            entry.unloadProvider();
        }
        assertEquals(3, i);
    }
}
