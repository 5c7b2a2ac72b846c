/*
 * Each call to open() builds new SCRepository and UserPrefRepository objects in the temporary
 * folder, loads them and wraps them in a ConnectionProfilesKey, standing for a new session.
 * Changes survive only after both repositories are saved. The first test creates a user profile
 * and a system profile made from it, reopens, and checks fields, plain and encrypted data, the
 * system copy and removal. The second writes a profile's key to a file, reads it back with
 * BaseRepository, and recreates the profile from what was read, including its data.
 */
package com.sybase.central.viewer;

import static org.junit.Assert.*;

import com.sybase.central.SCProfile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Connection profiles: created, saved and read back by a new session, and
 * exported to a file and imported from it, as the Connection Profiles
 * dialog does.
 */
public class ConnectionProfilesKeyTest
{
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /**
     * Hold the repositories from the latest open() so a test can save them. Each open() replaces
     * them.
     */
    private SCRepository _rep;
    private UserPrefRepository _up;

    private ConnectionProfilesKey open() throws Exception
    {
        String location = dir.getRoot().getPath() + File.separator;
        _rep = new SCRepository(false, location);
        _rep.load();
        _up = new UserPrefRepository(false, location, "");
        _up.load();
        return new ConnectionProfilesKey(_rep, _up, new UserPrefRepositoryInfo(_up, false));
    }

    @Test
    public void profilesAreSavedAndReadBack() throws Exception
    {
        ConnectionProfilesKey key = open();
        ConnectionProfile user = key.createUserConnectionProfile("demo", "Demo database", false,
            "SQL Anywhere 10", "sqlanywhere1000", null);
        user.getDataProfilesKey().writeString("Host", "localhost");
        // An encrypted value reads back as plain text through readEncryptedString after a save and
        // reload.
        user.getDataProfilesKey().writeEncryptedString("Password", "sql=secret");
        key.createSystemConnectionProfile("shared", "", false, "MobiLink 10", "mobilink1000", user, true);
        // Both are saved because the reopened session loads both.
        _rep.save();
        _up.save();

        // A fresh key over reloaded repositories, so the assertions see only what was saved.
        key = open();
        assertTrue(key.hasConnectionProfile("demo"));
        ConnectionProfile demo = key.getConnectionProfileByName("demo");
        assertFalse(demo.isSystemProfile());
        assertEquals("Demo database", demo.getDescription());
        assertEquals("SQL Anywhere 10", demo.getProviderName());
        assertEquals("sqlanywhere1000", demo.getProviderId());
        SCProfile data = demo.getDataProfilesKey();
        assertEquals("localhost", data.readString("Host"));
        assertEquals("sql=secret", data.readEncryptedString("Password"));

        // the all-users copy carries the data of the profile it was made from
        ConnectionProfile shared = key.getConnectionProfileByName("shared");
        assertTrue(shared.isSystemProfile());
        assertTrue(shared.isFirstTimeStart());
        assertEquals("localhost", shared.getDataProfilesKey().readString("Host"));

        // Removal by name. After save and reopen, demo is gone while the shared profile made from
        // it remains.
        key.removeConnectionProfile("demo");
        _rep.save();
        _up.save();
        key = open();
        assertFalse(key.hasConnectionProfile("demo"));
        assertTrue(key.hasConnectionProfile("shared"));
    }

    @Test
    public void exportedProfileIsImported() throws Exception
    {
        ConnectionProfilesKey key = open();
        ConnectionProfile profile = key.createUserConnectionProfile("demo", "Demo", false,
            "SQL Anywhere 10", "sqlanywhere1000", null);
        profile.getDataProfilesKey().writeString("ServerName", "demo10");

        File cpr = dir.newFile("demo.cpr");
        // Written as UTF-8 under the "ConnectionProfiles/" prefix, so the loaded file has a
        // ConnectionProfiles key that openKey finds.
        PrintWriter w = new PrintWriter(new OutputStreamWriter(new FileOutputStream(cpr), "UTF-8"));
        profile.getKey().writeKey("ConnectionProfiles/", w);
        w.close();

        BaseRepository file = new BaseRepository(false);
        file.setFileName(cpr.getPath());
        assertTrue(file.load());
        RepositoryKey conns = file.getRepositoryKey().openKey("ConnectionProfiles", false);
        // Only one profile was exported, so the first key name under ConnectionProfiles is its
        // own.
        ConnectionProfile read = new ConnectionProfile(conns, (String) conns.getKeyNames().nextElement(), false);
        assertEquals("demo", read.getName());
        assertEquals("sqlanywhere1000", read.getProviderId());

        // Removed first so the import can create a profile with the same name again. Passing read
        // as the last argument carries its data across, as the ServerName check shows.
        key.removeConnectionProfile(profile);
        ConnectionProfile imported = key.createUserConnectionProfile(read.getName(), read.getDescription(),
            false, read.getProviderName(), read.getProviderId(), read);
        assertEquals("Demo", imported.getDescription());
        assertEquals("demo10", imported.getDataProfilesKey().readString("ServerName"));
    }
}
