package com.sybase.asa.plugin;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The Views folder shows each view as its name with the owner; the view items load at all only
 * when the class's own constants can be built.
 */
public class ViewBOTest {

    @Test
    public void viewIsNamedWithItsOwner() {
        assertEquals("berlin_customers (DBA)", ViewBO.getDisplayName("berlin_customers", "DBA"));
    }
}
