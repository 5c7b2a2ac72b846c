/*
 * Replaces the SQLAnySupport viewer support with a proxy that records the message of each
 * showDetailsErrorDialog call, and points the static Support._sqlAnyDirectory at a new empty
 * temporary folder. It then runs the plug-in's OPEN_ISQL command, restores both, and expects
 * exactly one error whose text is ERRM_ISQL_NOT_IN_PATH.
 */
package com.sybase.mobilink.plugin;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.sybase.central.SCViewerSupport5;
import com.sybase.sqlanywhere.plugin.SQLAnySupport;

/**
 * The plug-in's Open Interactive SQL command reports an install without the program.
 */
public class OpenISQLTest {

    @Test
    public void openInteractiveSqlWithoutTheProgramShowsWhy() throws Exception {
        List<Object> messages = new ArrayList<Object>();
        SCViewerSupport5 viewer = SQLAnySupport.getViewerSupport();
        SQLAnySupport.initialize((SCViewerSupport5) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {SCViewerSupport5.class}, (p, m, a) -> {
                    if (m.getName().equals("showDetailsErrorDialog")) {
                        // The second argument of showDetailsErrorDialog is recorded as the
                        // message.
                        messages.add(a[1]);
                    }
                    return m.getReturnType() == boolean.class ? Boolean.FALSE : null;
                }));
        Field dir = Support.class.getDeclaredField("_sqlAnyDirectory");
        dir.setAccessible(true);
        Object installDir = dir.get(null);
        // An empty folder, so the program cannot be found there.
        dir.set(null, Files.createTempDirectory("noisql").toString());
        try {
            new MLPlugin().onCommand(null, MLPlugin.OPEN_ISQL, null);
        } finally {
            dir.set(null, installDir);
            SQLAnySupport.initialize(viewer);
        }

        assertEquals(1, messages.size());
        assertEquals(SQLAnySupport.getString("ERRM_ISQL_NOT_IN_PATH"), messages.get(0));
    }
}
