package com.sybase.resultSetTable;

import java.awt.Image;
import java.awt.image.BufferedImage;

/**
 * Toolbar and menu images of the result set table. The pictures are not part of the sources;
 * each is a blank 16x16 placeholder.
 */
public final class ResultSetTableImages
{
    private static Image blank()
    {
        return new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
    }

    public final static Image getCopyRec() { return blank(); }
    public final static Image getCopyCell() { return blank(); }
    public final static Image getAddRec() { return blank(); }
    public final static Image getEditRec() { return blank(); }
    public final static Image getDeleteRec() { return blank(); }
    public final static Image getUpdateRec() { return blank(); }
    public final static Image getCancelRec() { return blank(); }
}
