package com.sybase.central.viewer;

import javax.swing.Icon;

/**
 * There are certain cases where the icon-text user data needs to be associated
 * with some user data object that provides a reference to the information being
 * presented by the icon-text. For instance, when showing a list of types
 * contained within a certain "Table" object, you may want to display some kind
 * of type icon-text in the list, but you should also keep a reference to the
 * type object itself so that you can work with that object to provide more
 * individual information if a user clicks on that icon-text.
 */
class SCIconTextUserData extends SCIconTextData implements SCUserData {

    /**
     * A public field that getUserData and setUserData also use. The object is held by reference
     * and may be null; constructors without a userData argument leave it null.
     */
    public Object userData = null;
    /**
     * No constructor or method here sets this field, so it stays null unless it is assigned
     * directly.
     */
    public Comparable comparable = null;

    /**
     * Constructs a default icon-text user data object. There is no text, icon,
     * sub-text, or user data set at construction time.
     */
    SCIconTextUserData() {
        super();
    }

    /**
     * Constructs an icon-text user data object with the specified icon. There
     * is no text, sub-text, or user data set at construction time.
     *
     * @param icon  The initial icon for the icon-text.
     */
    SCIconTextUserData(Icon icon) {
        super(icon);
    }

    /**
     * Constructs an icon-text user data object with the specified text. There
     * is no icon, sub-text, or user data set at construction time.
     *
     * @param text  The initial text for the icon-text.
     */
    SCIconTextUserData(String text) {
        super(text);
    }

    /**
     * Constructs an icon-text user data object with the specified icon and
     * text. There is no sub-text or user data set at construction time.
     *
     * @param icon  The initial icon to use for this icon-text.
     * @param text  The initial text to display for this icon-text.
     */
    SCIconTextUserData(Icon icon, String text) {
        super(icon, text);
    }

    /**
     * Constructs an icon-text user data object with the specified icon, text, and
     * user-data. There is no sub-text set at construction time.
     *
     * @param icon  The initial icon to use for this icon-text.
     * @param text  The initial text to display for this icon-text.
     * @param userData A piece of data that is associated with the icon-text.
     */
    SCIconTextUserData(Icon icon, String text, Object userData) {
        // Passes only icon and text upward; there is no sub-text at construction.
        super(icon, text);
        this.userData = userData;
    }

    /**
     * Constructs an icon-text user data object with the specified icon, text,
     * sub-text, and user-data.
     *
     * @param icon  The initial icon to use for this icon-text.
     * @param text  The initial text to display for this icon-text.
     * @param subText The initial sub-text to display for this icon-text.
     * @param userData An piece of data associated with the icon-text.
     */
    SCIconTextUserData(Icon icon, String text, String subText, Object userData) {
        super(icon, text, subText);
        this.userData = userData;
    }

    // from SCUserData interface
    public Object getUserData() {
        return userData;
    }

    // from SCUserData interface
    public void setUserData(Object userData) {
        this.userData = userData;
    }
}
