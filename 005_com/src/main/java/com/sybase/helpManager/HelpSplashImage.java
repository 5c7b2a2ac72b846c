package com.sybase.helpManager;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.MemoryImageSource;
import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.util.zip.GZIPInputStream;

/**
 *  Splash image stored as gzip-compressed, serialized pixel data.
 */
public final class HelpSplashImage
{
	// uncompressed size of the serialized pixel data
	private static final int dataSize = 172891;

	// size of the compressed data
	private static final int packedSize = 5960;

	private static final Image unpackImage(int width, int height, int dataLen, char[][] str, int packedLen) 
	{
		byte [] unpackedDataBytes;
		int i, j, index, totalBytes, bytesRead;
		Image img = null;
		
		// the data is stored as a string, so convert it to a byte array
		byte [] packedDataBytes = new byte[packedLen];
		index = 0;
		for (i=0; i < str.length; i++) 
		{
			for (j=0; j < str[i].length; j++) 
			{
				packedDataBytes[index++] = (byte)str[i][j];
			}
		}

		try
		{
			ByteArrayInputStream inBytes = new ByteArrayInputStream(packedDataBytes);
			GZIPInputStream unpackStream = new GZIPInputStream(inBytes);
			
			unpackedDataBytes = new byte[dataLen];
			totalBytes = dataLen;
			bytesRead = 0;
			index = 0;
			while (totalBytes > 0 && bytesRead != -1)
			{
				bytesRead = unpackStream.read(unpackedDataBytes, index, totalBytes);
				totalBytes -= bytesRead;
				index += bytesRead;
			}
			if (totalBytes != 0)
				return null;
			
			inBytes = new ByteArrayInputStream(unpackedDataBytes);    
			ObjectInputStream inObjStream = new ObjectInputStream(inBytes);
			int [] pixels = (int [])inObjStream.readObject();
			MemoryImageSource source = new MemoryImageSource(width, height, pixels, 0, width);
			img = Toolkit.getDefaultToolkit().createImage(source);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}										
	
		return img;
	}
	
	public static final Image getHelpSplashImage()
	{
		// image size of 292w x 148h
		char [] encodedData = ""
				.toCharArray();
		return HelpSplashImage.unpackImage(292, 148, dataSize, new char[][] { encodedData }, packedSize);
	}
};
