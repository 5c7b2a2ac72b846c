package com.sybase.util;

import java.lang.reflect.Method;
import java.util.StringTokenizer;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class JREUtils {

    private static Method defaultRendererMethod = null;

    static private Class jTableHeaderClass = null;
    /**
     * @return The primary and secondary JDK:
     * <ul><li>1.4.1_03 would return <code>1.4</code></li>
     * <li>1.3.1_02 would return <code>1.3</code></li></ul>
     */
    public static double getJDKVersion() {

        Double d = null;

        try {
            String version = System.getProperty("java.version").trim();
            // Keeps everything up to one character past the first dot, so "1.4.1_03" gives "1.4".
            // Any parse failure returns 0.
            String versionStr = version.substring(0, version.indexOf(".") + 2);
            d = new Double(versionStr);
        }
        catch (Exception e) {
            // ignore, will return 0
        }

        if (d != null) {
            return d.doubleValue();
        } else {
            return (double) 0;
        }
    }

    /**
     * @return The primary, secondary, and tertiary JDK:
     * <ul><li>1.4.1_03 would return 14103</li>
     * <li>1.3.1_02 would return 13102</li></ul>
     */
    public static int getFullJDKVersion() {

        int version = 0;
        // The place values are 10000, 1000, 100, then 1. "1.4.1_03" splits into 1, 4, 1 and 03,
        // giving 10000 + 4000 + 100 + 3 = 14103. The fourth part is added as is, so "1.4.1_13"
        // gives 14113.
        int multiplier = 10000;
        StringTokenizer st = new StringTokenizer(System.getProperty("java.version").trim(), "._-");

        while (st.hasMoreTokens()) {
            String s = st.nextToken();
            int value = 0;
            try {
                value = Integer.parseInt(s);
                // Multiply everything but the final value
                if (multiplier > 10) {
                    version += value * multiplier;
                }
                else {
                    version += value;
                }
            }
            // Don't do anything, it's probably non-integer version part
            catch (Exception e) {}
            finally {
                // Runs for non-numeric parts too, so they still use up a place value.
                multiplier /= 10;
            }
        }
        return version;
    }

    /**
     * <p>Attempts to return the header TableCellRenderer for the specified
     * column of the specified table.  This is accomplished by checking for an
     * explicit Renderer on the column header of the specified table.  If one
     * is not found then the default renderer (returned by
     * <code>table.getTableHeader().getDefaultRenderer()</code>) is fetched.
     * The <code>getDefaultRenderer()</code> method is looked up by
     * reflection.</p>
     */
    public static TableCellRenderer getTableCellRenderer(JTable table, int column) {

        TableCellRenderer ret = table.getColumnModel().getColumn(column).getHeaderRenderer();

        // Don't find a specific renderer for the header?  Use the default one.
        if (ret == null) {

            // Use reflection to find the header renderer
            if (JREUtils.defaultRendererMethod == null) {

                try {
                    // The Method is cached in a static field. If the lookup fails it stays null
                    // and is tried again on the next call.
                    JREUtils.defaultRendererMethod = ((jTableHeaderClass != null) ? jTableHeaderClass : (jTableHeaderClass = classForName("javax.swing.table.JTableHeader"))).getMethod("getDefaultRenderer", (Class[])null);
                }
                catch (Exception ignore) {
                    // Method not available, defaultRendererMethod will remain null
                }
            }

            if (JREUtils.defaultRendererMethod != null) {
                try {
                    // A failed call leaves ret null, and that null is returned.
                    ret = (TableCellRenderer)JREUtils.defaultRendererMethod.invoke(table.getTableHeader(), (Object[])null);
                }
                catch (Exception ignore) {
                    // Ignored, returns null since no column specific renderer was found
                }
            }
        }

        return ret;
    }


    public static boolean isAccessibilityExtensionLoaded() {

        boolean loaded = true;

        // TODO Is there a better way to test for library availability that won't get flagged by a security check?
        if (Package.getPackage("com.sun.java.accessibility") == null) {
            loaded = false;
        }

        return loaded;
    }



    private static Class classForName(String name) {

        try {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
