package com.sybase.asa.logon;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.MemoryImageSource;
import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.util.zip.GZIPInputStream;

public final class LogonImages
{
	private final static Image unpackImage(int w, int h, int imagesize, char[][] image, int memimagesize) {
		Image img = null;

		// first, join the pieces.
		byte[] memimage = new byte[memimagesize];
		int i = 0;
		for (int j=0; j<image.length; j++)
			for (int k=0; k<image[j].length; k++)
				memimage[i++] = (byte)image[j][k];

		// uncompress using gzip.
		try {
			ByteArrayInputStream bais = new ByteArrayInputStream(memimage);
			GZIPInputStream zipin = new GZIPInputStream(bais);
			byte[] buf = new byte[imagesize];
			int bytesread = 0;
			int offset = 0;
			while (imagesize > 0 && bytesread != -1) {
				bytesread = zipin.read(buf, offset, imagesize);
				imagesize -= bytesread;
				offset += bytesread;
			}
			if (imagesize == 0) {
				// unzipped to a buffer. Now deserialize.
				ByteArrayInputStream bais2 = new ByteArrayInputStream(buf);
				ObjectInputStream objin = new ObjectInputStream(bais2);
				int[] data = (int[])objin.readObject();
				// finally, create image.
				img = Toolkit.getDefaultToolkit().createImage(new MemoryImageSource(w, h, data, 0, w));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return img;
	}

	public final static Image getDatabase32x32() {
		// this image is 32x32.
		// raw data is 4123 bytes.
		// packed data is 333 bytes.
		char[] database32x32 = "".toCharArray();
		return unpackImage(32, 32, 4123, new char[][] { database32x32 }, 333);
	}

	public final static Image getIdentification() {
		// this image is 32x32.
		// raw data is 4123 bytes.
		// packed data is 488 bytes.
		char[] identification = "".toCharArray();
		return unpackImage(32, 32, 4123, new char[][] { identification }, 488);
	}

	public final static Image getProfile() {
		// this image is 32x32.
		// raw data is 4123 bytes.
		// packed data is 316 bytes.
		char[] profile = "".toCharArray();
		return unpackImage(32, 32, 4123, new char[][] { profile }, 316);
	}

	public final static Image getHost() {
		// this image is 16x16.
		// raw data is 1051 bytes.
		// packed data is 200 bytes.
		char[] host = "".toCharArray();
		return unpackImage(16, 16, 1051, new char[][] { host }, 200);
	}

	public final static Image getHost32x32() {
		// this image is 32x32.
		// raw data is 4123 bytes.
		// packed data is 506 bytes.
		char[] host32x32 = "".toCharArray();
		return unpackImage(32, 32, 4123, new char[][] { host32x32 }, 506);
	}

	public final static Image getOdbc() {
		// this image is 16x16.
		// raw data is 1051 bytes.
		// packed data is 209 bytes.
		char[] odbc = "".toCharArray();
		return unpackImage(16, 16, 1051, new char[][] { odbc }, 209);
	}
}
