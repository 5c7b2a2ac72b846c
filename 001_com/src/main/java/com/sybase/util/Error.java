/*
 * Builds a 38 by 40 pixel AWT image from an int pixel array that is stored gzipped and serialized
 * in a string, and returns null on any failure.
 */
package com.sybase.util;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.MemoryImageSource;
import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.util.zip.GZIPInputStream;

final class Error
{
	final static Image getErrorImage()
	{
		final int uncompressedDataBytes = 6107;
		int uncompressedUnreadBytes = uncompressedDataBytes;

		/* Gzipped, serialized pixel array stored one byte per char. */
		char compressedChars[] = "".toCharArray();
		// Each char carries one byte of the compressed data in its low eight bits.
		byte compressedData[] = new byte[compressedChars.length];
		for(int i = 0; i < compressedData.length; i++)
			compressedData[i] = (byte)compressedChars[i];

		try
		{
			ByteArrayInputStream bais = new ByteArrayInputStream(compressedData);
			GZIPInputStream gis = new GZIPInputStream(bais);
			byte uncompressedData[] = new byte[uncompressedDataBytes];
			int bytesRead = 0;
			int offset = 0;
			// Reads until the expected uncompressed length has arrived or the stream reports its
			// end.
			while(uncompressedUnreadBytes > 0 && bytesRead != -1)
			{
				bytesRead = gis.read(uncompressedData, offset, uncompressedUnreadBytes);
				uncompressedUnreadBytes -= bytesRead;
				offset += bytesRead;
			}
			// A short stream means the data is incomplete, so no image is made.
			if(uncompressedUnreadBytes != 0)
				return null;
			bais = new ByteArrayInputStream(uncompressedData);
			ObjectInputStream ois = new ObjectInputStream(bais);
			int pixelData[] = (int[])ois.readObject();
			// Width 38 and height 40, with rows of 38 pixels starting at offset 0.
			MemoryImageSource mis = new MemoryImageSource(38,40,pixelData,0,38);
			return Toolkit.getDefaultToolkit().createImage(mis);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}
}
