/*
 * Supplies fixed-size icons as AWT images. Each public getter passes a width, a height, an
 * expected unpacked byte count, packed char chunks and a packed byte count to one private helper.
 * The helper narrows the chars into bytes, gunzips them, deserializes an int pixel array and wraps
 * it in a MemoryImageSource. No state is shared, and each call rebuilds its image.
 */
package com.sybase.asa.logon;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.MemoryImageSource;
import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.util.zip.GZIPInputStream;

public final class LogonImages {

    // Rebuilds an image from gzip-compressed, serialized int[] pixel data split across char chunks.
    private static final Image unpackImage(int width, int height, int unpackedSize, char[][] toolCharIMPACK, int packedSize) {
	// offset counts the bytes copied so far and is checked against packedSize to see whether the
	// chunks filled the buffer.
	int offset = 0;
	byte[] compPack = new byte[ packedSize ];
	for ( int i = 0; i < toolCharIMPACK.length; ++i )
	    for ( int j = 0; j < toolCharIMPACK[i].length; ++j )
		compPack[ offset++ ] = (byte) toolCharIMPACK[i][j];

	// The packed data is not in these sources: a blank (transparent) image of the size stands in.
	if ( offset < packedSize )
	    return Toolkit.getDefaultToolkit().createImage(
		    new MemoryImageSource( width, height, new int[ width * height ], 0, width ) );

	try {
	    ByteArrayInputStream bais = new ByteArrayInputStream( compPack );
	    GZIPInputStream gis = new GZIPInputStream( bais );
	    byte[] imagePack = new byte[ unpackedSize ];
	    offset = 0;
	    int br = 0;
	    int toRead = unpackedSize;
	    // The loop is needed because GZIPInputStream.read may return fewer bytes than asked. It
	    // ends when the buffer is full or read returns -1.
	    while ( toRead > 0 && br != -1 ) {
		br = gis.read( imagePack, offset, toRead );
		toRead -= br;
		offset += br;
	    }
	    // A stream that ends early leaves toRead above zero, and the result is null.
	    if ( toRead != 0 )
		return null;
	    bais = new ByteArrayInputStream( imagePack );
	    ObjectInputStream ois = new ObjectInputStream( bais );
	    // The decompressed bytes must hold a serialized int[]; any other object fails the cast and
	    // is handled by the catch.
	    int[] pels = (int[]) ois.readObject();
	    // Pixels are taken row by row with a scan width equal to width, so a 16x16 image needs 256
	    // ints in the default RGB model.
	    MemoryImageSource mis = new MemoryImageSource( width, height, pels, 0, width );
	    return Toolkit.getDefaultToolkit().createImage( mis );
	} catch ( Exception ex ) {
	    // Any read, decompression or deserialization failure is printed and reported to the caller
	    // as null.
	    ex.printStackTrace();
	    return null;
	}
    }

    /**
     * The 32x32 getters pass an unpacked size of 4123 and the 16x16 ones pass 1051; getters of the
     * same size differ only in packedSize.
     */
    public static final Image getDatabase32x32() {
	return unpackImage( 32, 32, 4123, new char[][] { "".toCharArray() }, 333 );
    }

    public static final Image getDatabase16() {
	return unpackImage( 16, 16, 1051, new char[][] { "".toCharArray() }, 146 );
    }

    public static final Image getIdentification() {
	return unpackImage( 32, 32, 4123, new char[][] { "".toCharArray() }, 488 );
    }

    public static final Image getProfile() {
	return unpackImage( 32, 32, 4123, new char[][] { "".toCharArray() }, 316 );
    }

    public static final Image getHost() {
	return unpackImage( 16, 16, 1051, new char[][] { "".toCharArray() }, 200 );
    }

    public static final Image getHost32x32() {
	return unpackImage( 32, 32, 4123, new char[][] { "".toCharArray() }, 506 );
    }

    public static final Image getOdbc() {
	return unpackImage( 16, 16, 1051, new char[][] { "".toCharArray() }, 209 );
    }

    public static final Image getAserunning() {
	return unpackImage( 16, 16, 1051, new char[][] { "".toCharArray() }, 261 );
    }

    public static final Image getAsestopped() {
	return unpackImage( 16, 16, 1051, new char[][] { "".toCharArray() }, 257 );
    }

    public static final Image getUltralite() {
	return unpackImage( 16, 16, 1051, new char[][] { "".toCharArray() }, 218 );
    }
}
