/*
 * Drives the console's customize dialog end to end. The test builds a viewer and a dialog, finds
 * the input fields by a depth-first walk of the component tree, types values and clicks the
 * private OK button through reflection. It then checks the viewer's refresh rate, the parsed
 * property lists and the written preferences file. The static preference file name is pointed at a
 * temporary folder by reflection, and a finally block restores it, clears the related system
 * properties and resets DBPropertyViewerProperties, because all of these are process-wide state.
 */
package com.sybase.asa.propertyViewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sybase.customization.CustomizeDialog;

/**
 * The console's customize dialog holds a page for the property viewer; OK stores its choices
 * and the viewer takes them.
 */
public class DBPropertyViewerTest {

    /**
     * JUnit creates and deletes this folder for each test, so the preferences file never outlives
     * the test.
     */
    @Rule
    public TemporaryFolder _home = new TemporaryFolder();

    /**
     * Returns the index-th component of the given type in depth-first pre-order, or null. index
     * counts down at each match. Matches found inside a recursive call only lower that call's own
     * copy, so after a subtree search fails the caller subtracts count() for that subtree.
     * Example: asking for index 2 when a first panel holds two text fields, the recursion finds
     * nothing, index drops from 2 to 0, and the next text field after that panel is returned.
     */
    private static <T> T find(Container c, Class<T> type, int index) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child) && index-- == 0) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                T t = find((Container) child, type, index);
                if (t != null) {
                    return t;
                }
                // Keeps the running index in step with matches already passed inside this child.
                index -= count((Container) child, type);
            }
        }
        return null;
    }

    /**
     * Counts matching descendants of c but not c itself. A matching child has already been counted
     * by find's own test before it descends.
     */
    private static int count(Container c, Class<?> type) {
        int n = 0;
        for (Component child : c.getComponents()) {
            n += (type.isInstance(child) ? 1 : 0) + (child instanceof Container ? count((Container) child, type) : 0);
        }
        return n;
    }

    @Test
    public void customizeDialogOkStoresTheChosenPropertiesAndRate() throws Exception {
        // The preferences file is written into the temporary folder instead of the home folder.
        File prefs = new File(_home.getRoot(), ".DBPropertyViewer10");
        // _propertyFileName is static, hence get and set on null. The old value is kept so the
        // finally block can put it back.
        Field fileName = DBPropertyViewerProperties.class.getDeclaredField("_propertyFileName");
        fileName.setAccessible(true);
        Object homeFile = fileName.get(null);
        fileName.set(null, prefs.getPath());
        try {
            customize(prefs);
        } finally {
            fileName.set(null, homeFile);
            // Clears the DBPropertyViewer.* system properties for the three keys. reset() then
            // drops the loaded choices, so no later test sees this test's values.
            for (String key : new String[] {"serverProperties", "databaseProperties", "refreshRate"}) {
                System.clearProperty("DBPropertyViewer." + key);
            }
            DBPropertyViewerProperties.reset();
        }
    }

    private void customize(File prefs) throws Exception {
        DBPropertyViewer viewer = new DBPropertyViewer(null);
        CustomizeDialog dialog = new CustomizeDialog((Frame) null);
        dialog.addCustomizationPages(viewer);

        // In depth-first order the first text field is the server property list and the second is
        // the database list. If the page layout changes, these indexes must follow it.
        JTextField server = find(dialog.getContentPane(), JTextField.class, 0);
        JTextField database = find(dialog.getContentPane(), JTextField.class, 1);
        JSpinner rate = find(dialog.getContentPane(), JSpinner.class, 0);
        assertTrue(server != null && database != null && rate != null);
        // The doubled comma and mixed case check that the stored list drops the empty entry and
        // lowercases names, giving cachesize and pagesize.
        server.setText("CacheSize,,pagesize");
        database.setText("checkpointurgency");
        rate.setValue(Integer.valueOf(7));

        // The OK button is a private field of CustomizeDialog. doClick runs its action listeners
        // on this thread before returning, so the assertions below see the stored result.
        Field ok = CustomizeDialog.class.getDeclaredField("_okButton");
        ok.setAccessible(true);
        ((AbstractButton) ok.get(dialog)).doClick();

        // The spinner takes seconds: 7 entered becomes 7000 milliseconds in the viewer and in the
        // file.
        assertEquals(7000, viewer.getRefreshRate());
        assertEquals(Arrays.asList("cachesize", "pagesize"), DBPropertyViewerProperties.getServerPropertyList());
        assertEquals(Arrays.asList("checkpointurgency"), DBPropertyViewerProperties.getDatabasePropertyList());
        // Reads the file as ISO-8859-1 and passes the whole text as the assertion message, so a
        // failure shows what was written.
        String stored = new String(Files.readAllBytes(prefs.toPath()), "ISO-8859-1");
        assertTrue(stored, stored.contains("DBPropertyViewer.refreshRate=7000"));
        dialog.dispose();
        // Stops the viewer's refreshing so it does not keep running after the test.
        viewer.stopRefreshing();
    }
}
