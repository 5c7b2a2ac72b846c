package com.sybase.asa.propertyViewer;

import static org.junit.Assert.assertNotNull;

import java.awt.Frame;

import org.junit.Test;

import com.sybase.customization.CustomizeDialog;

/**
 * The console's customize dialog takes the property viewer's group, icon included.
 */
public class DBPropertyViewerTest {

    @Test
    public void customizeDialogTakesTheViewer() throws Exception {
        DBPropertyViewer viewer = new DBPropertyViewer(null);
        assertNotNull(viewer.getCustomizationGroupIcon());
        CustomizeDialog dialog = new CustomizeDialog((Frame) null);
        dialog.addCustomizationPages(viewer);
        dialog.dispose();
        viewer.stopRefreshing();
    }
}
