package com.sybase.util;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

/**
 * A combo box which additionally allows each entry to be associated with arbitrary user data.  
 * The user
 * text for a given entry is its textual representation (toString) and can be obtained with getItemAt
 * or getSelectedItem as with a regular JComboBox.  The user data object can be obtained with 
 * getUserData,
 * and an entry can be selected by its user data with setSelectedByUserData.  
 * addItem(Object) has been overridden in this class so that the user 
 * data will be set to null.
 * <p>
*/
public class UserDataComboBox extends JComboBox {

    /**
     * userData must have at least items.length entries; extra entries are ignored.
     */
    public UserDataComboBox(String[] items, Object[] userData) {
        Item[] theItems = new Item[items.length];
        
        for (int lpX = 0; lpX < items.length; lpX++) {
            theItems[lpX] = new Item(items[lpX], userData[lpX]);
        }
        
        // Replaces the empty model that the implicit JComboBox constructor created.
        super.setModel(new DefaultComboBoxModel(theItems));
    }
    
    /*
     * Wraps the object's text in an Item.
     * 
     * There is not a way to pass user data via this API.
     */
    public void addItem(Object object) {
        // A null object throws NullPointerException. The null user data means
        // setSelectedByUserData can never select this entry.
        super.addItem(new Item(object.toString(),null));
    }
    
    /*
     * Return the user text at an index
     */
    public Object getItemAt(int index) {
        // The model holds Item wrappers, so super is called to get the Item rather than this
        // class's text-returning override.
        Object o = super.getItemAt(index);
        if (o == null) {
            return null;
        }
        return ((Item)o)._text;
    }
    
    /*
     * Return the user data at an index
     */
    public Object getUserData(int index) {
        Object o = super.getItemAt(index);
        if (o != null) {
            o = ((Item)o)._userData;
        }
        return o;
    }
    
    /*
     * Select the first item whose user data equals the given object
     */
    public void setSelectedByUserData(Object userData) {
        // A null userData matches nothing, and no match leaves the current selection unchanged.
        int size = super.getItemCount();
        
        for (int lpX = 0; lpX < size; lpX++) {
            Object itemData = ((Item)super.getItemAt(lpX))._userData;
            if (itemData != null && itemData.equals(userData)) {
                super.setSelectedIndex(lpX);
                
                return;
            }
        }
    }
    
    /*
     * Container class to pair the user data and text
     */
    static class Item {
        Item(String text, Object userData) {
            _text = text;
            _userData = userData;
        }
        
        public String toString() {
            return _text;
        }
        
        String _text;
        Object _userData;
    }
}
