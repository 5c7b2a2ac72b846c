/*
 * Tests Providers, which creates, lists and removes plug-in entries kept in an SCRepository and a
 * UserPrefRepository. Each test builds both repositories over a fresh temporary folder through
 * open(). saveAndReopen() writes both and rebuilds everything, so the assertions read what was
 * persisted rather than in-memory state. entries() copies the provider enumeration into a Vector
 * so the tests can index it. The first test covers registration, refusal of a duplicate id, list
 * order, autoload flags and removal; the second covers a plug-in class that cannot be found.
 */
package com.sybase.central.viewer;

import static org.junit.Assert.*;

import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Registering plug-ins: the entries the Register command and the Register
 * Plug-in wizard write reach a new session through the repository files.
 */
public class ProvidersTest
{
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private SCRepository _rep;
    private UserPrefRepository _up;
    private Providers _providers;

    private void open() throws Exception
    {
        // The location ends with a separator, and both repositories get the same folder.
        String location = dir.getRoot().getPath() + File.separator;
        _rep = new SCRepository(false, location);
        _rep.load();
        _up = new UserPrefRepository(false, location, "");
        _up.load();
        _providers = new Providers(_rep, _up, new UserPrefRepositoryInfo(_up, false));
    }

    private void saveAndReopen() throws Exception
    {
        // Both repositories are saved before open() replaces _rep, _up and _providers. Any entry
        // taken before this call belongs to the replaced Providers.
        _rep.save();
        _up.save();
        open();
    }

    private Vector<ProviderEntry> entries()
    {
        Vector<ProviderEntry> v = new Vector<ProviderEntry>();
        for (Enumeration e = _providers.getProviderList(); e.hasMoreElements();)
            v.add((ProviderEntry) e.nextElement());
        return v;
    }

    @Test
    public void registeredPluginsAreReadBackInLoadOrderAndCanBeUnregistered() throws Exception
    {
        open();
        // The ninth argument sets the list order and the last boolean the autoload flag. Here the
        // order is "3" and the flag false; the entry below has "1" and true, as the reads after
        // the reopen show.
        assertNotNull(_providers.createProviderEntry("qanywhere1000", "com.x.QAPlugin", "QAnywhere 10",
            "", "qa.jar", "", "", null, "3", true, false));
        assertNotNull(_providers.createProviderEntry("sqlanywhere1000", "com.x.SAPlugin", "SQL Anywhere 10",
            "", "sa.jar", "more.jar", " shared ", null, "1", true, true));
        // a second registration of the same id is refused
        assertNull(_providers.createProviderEntry("sqlanywhere1000", "com.x.Other", "Other",
            "", "o.jar", "", "", null, "2", true, true));

        saveAndReopen();
        Vector<ProviderEntry> list = entries();
        assertEquals(2, list.size());
        // The entry registered second comes first, because its order "1" sorts before "3".
        ProviderEntry sa = list.get(0);
        assertEquals("sqlanywhere1000", sa.getProviderId());
        assertEquals("com.x.SAPlugin", sa.getClassName());
        assertEquals("SQL Anywhere 10", sa.getName());
        assertEquals("sa.jar", sa.getClasspath());
        assertEquals("more.jar", sa.getAdditionalClasspath());
        // The classloader id was registered as " shared " and is read back trimmed.
        assertEquals("shared", sa.getClassloaderId());
        assertTrue(sa.isClassloaderUsed());
        assertEquals("qanywhere1000", list.get(1).getProviderId());

        // A new info object is built over the reopened preferences, so the flags checked come from
        // the saved file.
        UserPrefRepositoryInfo info = new UserPrefRepositoryInfo(_up, false);
        assertTrue(info.isProviderAutoload("sqlanywhere1000"));
        assertFalse(info.isProviderAutoload("qanywhere1000"));

        // sa comes from the current Providers, built by the last reopen, so its removal is written
        // by the next save.
        _providers.removeProviderEntry(sa);
        saveAndReopen();
        list = entries();
        assertEquals(1, list.size());
        assertEquals("qanywhere1000", list.get(0).getProviderId());
    }

    @Test
    public void pluginClassNotOnClasspathLeavesEntryUnloaded() throws Exception
    {
        open();
        // The classpath is the empty temporary folder and the order is null, so the class lookup
        // in loadProvider has nothing to find.
        ProviderEntry entry = _providers.createProviderEntry("missing1000", "com.x.NoSuchPlugin",
            "Missing", "", dir.getRoot().getPath(), "", "", null, null, true, true);
        try
        {
            entry.loadProvider(false);
            fail("loaded a class that does not exist");
        }
        catch (ClassNotFoundException e)
        {
        }
        // A failed load must leave the entry unloaded and without a provider.
        assertFalse(entry.isLoaded());
        assertNull(entry.getProvider());
    }
}
