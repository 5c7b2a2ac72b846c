/*
 * Builds a 16x16 AWT image on each call from packed data. getMessage hands a char array and sizes
 * to unpackImage, which flattens the chars to bytes, gunzips them, deserializes a pixel array and
 * has the default toolkit create the image; no result is cached, and failure gives null.
 */
package com.sybase.asa.messageViewer;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.MemoryImageSource;
import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.util.zip.GZIPInputStream;

public final class DBMessageViewerImages
{
    // Gunzips the packed bytes and deserializes an int[] of pixels into an image.
    private static final Image unpackImage(int width, int height, int sourcesize, char[][] chars,int srclength)
    {
        byte[] bytes = new byte[srclength];
        int i = 0;
        // Each char is narrowed to its low 8 bits. If the rows hold more than srclength chars in
        // total, an exception is thrown outside the try; if they hold fewer, the trailing bytes
        // stay zero.
        for (int r = 0; r < chars.length; r++)
        {
            for (int c = 0; c < chars[r].length; c++)
            {
                bytes[i++] = (byte) chars[r][c];
            }
        }
        try
        {
            ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
            GZIPInputStream gz = new GZIPInputStream(bais);
            byte[] memoryImage = new byte[sourcesize];
            int numRead = 0;
            int destOffset = 0;
            while(sourcesize > 0 && numRead != -1)
            {
                numRead = gz.read(memoryImage, destOffset, sourcesize);
                sourcesize -= numRead;
                destOffset += numRead;
            }
            // Only an exact fill of sourcesize bytes reaches deserialization; a stream that ends
            // early falls through to the null return.
            if (sourcesize == 0)
            {
                bais = new ByteArrayInputStream(memoryImage);
                ObjectInputStream ois = new ObjectInputStream(bais);
                int[] pixels = (int[]) ois.readObject();
                MemoryImageSource imageSource = new MemoryImageSource(width, height, pixels, 0, width);
                Toolkit tk = Toolkit.getDefaultToolkit();
                return tk.createImage(imageSource);
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }
    public final static Image getMessage()
    {
        char[] MESSAGE_CHAR = ""
            .toCharArray();

        // A 16x16 image, with 1051 bytes expected after gunzipping and 262 packed bytes taken from
        // the char row.
        return unpackImage(16,16,1051,new char[][] { MESSAGE_CHAR },262);
    }
}
