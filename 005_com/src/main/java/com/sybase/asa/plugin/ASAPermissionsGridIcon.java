/*
 * Provides the four shared icons a permission cell can hold, each wrapping a loaded image with a
 * rank, so sorting orders cells empty, grant, with-grant, column-specific.
 */
package com.sybase.asa.plugin;

import com.sybase.sqlanywhere.util.SQLAnyIconable;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;

import javax.swing.Icon;
import javax.swing.ImageIcon;

class ASAPermissionsGridIcon extends ImageIcon implements SQLAnyIconable, Comparable<ASAPermissionsGridIcon> {
    static final ASAPermissionsGridIcon ICON_EMPTY = 
            new ASAPermissionsGridIcon(SQLAnyImageLoader.getImageIcon("permnone20x12", 1006), 0);
    static final ASAPermissionsGridIcon ICON_GRANT = 
            new ASAPermissionsGridIcon(SQLAnyImageLoader.getImageIcon("permgrant20x12", 1006), 1);
    static final ASAPermissionsGridIcon ICON_WITH_GRANT = 
            new ASAPermissionsGridIcon(SQLAnyImageLoader.getImageIcon("permwithgrant20x12", 1006), 2);
    static final ASAPermissionsGridIcon ICON_COLUMN_SPECIFIC = 
            new ASAPermissionsGridIcon(SQLAnyImageLoader.getImageIcon("permcolumn20x12", 1006), 3);
    
    public Icon icon;
    public int rank;
    
    /**
     * Passes the image to ImageIcon so the object paints itself, and keeps the original icon for
     * getIcon.
     */
    ASAPermissionsGridIcon(ImageIcon icon, int rank) {
        super(icon.getImage());
        this.icon = icon;
        this.rank = rank;
    }
    
    public Icon getIcon() {
        return icon;
    }

    public void setIcon(Icon icon) {
        this.icon = icon;
    }
    
    /**
     * Ranks run from 0 to 3, so the difference cannot overflow.
     */
    public int compareTo(ASAPermissionsGridIcon icon) {
        if (icon == this) {
            return 0;
        }
        
        return this.rank - icon.rank;
    }
}
