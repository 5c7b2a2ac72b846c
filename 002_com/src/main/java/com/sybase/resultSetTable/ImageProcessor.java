/*
 * Judges whether a byte array, or a file's first four bytes, starts like a PNG, GIF, JPEG or BMP
 * picture.
 */
package com.sybase.resultSetTable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Tells pictures (PNG, GIF, JPEG, BMP) by the bytes they start with.
 */
class ImageProcessor
{
    static boolean isImage( byte[] b )
    {
        // Null or fewer than four bytes can't be judged and count as not an image.
        if ( b == null || b.length < 4 ) {
            return false;
        }
        int b0 = b[0] & 0xff, b1 = b[1] & 0xff, b2 = b[2] & 0xff, b3 = b[3] & 0xff;
        return ( b0 == 0x89 && b1 == 'P' && b2 == 'N' && b3 == 'G' )
            || ( b0 == 'G' && b1 == 'I' && b2 == 'F' && b3 == '8' )
            || ( b0 == 0xff && b1 == 0xd8 && b2 == 0xff )
            || ( b0 == 'B' && b1 == 'M' );
    }

    static boolean isImage( File file )
    {
        byte[] head = new byte[4];
        try {
            FileInputStream in = new FileInputStream( file );
            try {
                // A file shorter than four bytes, or any IOException including a missing file,
                // gives false; the stream is closed either way.
                return in.read( head ) == 4 && isImage( head );
            } finally {
                in.close();
            }
        } catch ( IOException e ) {
            return false;
        }
    }
}
