/*
 * Feeds text to each field through Document.insertString and remove, the path that typing and
 * pasting take, and checks what the field kept. The integer field drops letters, a minus sign, and
 * digits that would overflow an int. The masked field keeps its literal characters fixed and fills
 * only its digit slots.
 */
package com.sybase.sqlanywhere.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.text.Document;

import org.junit.Test;

/**
 * The input rules of the integer and masked text fields, through their
 * documents as typing and pasting reach them.
 */
public class SQLAnyFieldRulesTest {

    @Test
    public void integerFieldTakesOnlyTheDigitsOfAnInt() throws Exception {
        SQLAnyIntegerTextField field = new SQLAnyIntegerTextField(8);
        // An empty field reads as 0.
        assertEquals(0, field.getValue());
        Document doc = field.getDocument();
        doc.insertString(0, "12", null);
        doc.insertString(2, "a", null);
        doc.insertString(0, "-", null);
        assertEquals("12", field.getText());
        field.setValue(2147483647);
        assertEquals(Integer.MAX_VALUE, field.getValue());
        // Appending 0 to 2147483647 would overflow an int, so the insert is dropped and the value
        // stays Integer.MAX_VALUE.
        doc.insertString(field.getText().length(), "0", null);
        assertEquals(Integer.MAX_VALUE, field.getValue());
    }

    @Test
    public void maskedFieldKeepsItsLiteralsAndCountsDigits() throws Exception {
        // Each # is a digit slot and the colon is a literal; empty slots show as spaces.
        SQLAnyMaskedTextField field = new SQLAnyMaskedTextField("##:##");
        assertTrue(field.isEmpty());
        Document doc = field.getDocument();
        doc.insertString(0, "1", null);
        doc.insertString(1, "5", null);
        // The third digit goes into the slot after the colon, giving "15:3 " with one slot still
        // empty.
        doc.insertString(2, "3", null);
        assertEquals("15:3 ", field.getText());
        assertTrue(field.isPartiallySpecified());
        // The letter is refused at the last slot, which stays empty.
        doc.insertString(4, "x", null);
        assertFalse(field.isFullySpecified());
        field.setText("09:30");
        assertTrue(field.isFullySpecified());
        // getText(false) leaves out the literal characters.
        assertEquals("0930", field.getText(false));
        // Removing everything clears only the slots; the colon stays.
        doc.remove(0, 5);
        assertEquals("  :  ", field.getText());
        assertTrue(field.isEmpty());
    }
}
