/*
 * Rebuilds small AWT icons from gzip-compressed, Java-serialized int pixel arrays held as char
 * data in the source. Each public getter supplies width, height, the expected decompressed byte
 * count, its char chunks and the compressed byte count, and passes them to unpackImage.
 * unpackImage narrows the chars to bytes, gunzips them, deserializes an int[] and wraps it in an
 * Image. No state is shared, so each call decodes again and returns a new Image, or null when
 * decoding fails.
 */
package com.sybase.asa.logon;

import java.awt.Image;

public final class LogonImages {

    private static final Image unpackImage(int width,
                                           int height,
                                           int answerSize,
                                           char iaImages[][],
                                           int compressedSize) {
        // The buffer is sized by compressedSize, not by the chunk lengths; more chars than that
        // throw ArrayIndexOutOfBoundsException here, outside the try, while fewer leave trailing
        // zero bytes.
        byte compressedData[] = new byte[compressedSize];
        int i = 0;
        for (int j = 0; j < iaImages.length; j++) {
            for (int k = 0; k < iaImages[j].length; k++) {
                // The cast keeps only the low 8 bits, so each char must carry a single byte value
                // from 0 to 255.
                compressedData[i++] = (byte) iaImages[j][k];
            }
        }

        try {
            java.io.ByteArrayInputStream bais = new java.io.ByteArrayInputStream(compressedData);
            java.util.zip.GZIPInputStream zis = new java.util.zip.GZIPInputStream(bais);
            byte uncompressedData[] = new byte[answerSize];
            int currentAnswerSize = answerSize;
            int n = 0;
            int danger = 0;
            // A gzip read may return fewer bytes than asked, so the loop keeps reading at offset n
            // until answerSize bytes are filled or read reports end of stream with -1.
            while (currentAnswerSize > 0 && danger != -1) {
                danger = zis.read(uncompressedData, n, currentAnswerSize);
                currentAnswerSize -= danger;
                n += danger;
            }
            // An Image is built only when exactly answerSize bytes came out; a short stream falls
            // through to return null.
            if (currentAnswerSize == 0) {
                bais = new java.io.ByteArrayInputStream(uncompressedData);
                java.io.ObjectInputStream ois = new java.io.ObjectInputStream(bais);
                // The decompressed bytes must hold a serialized int[]; any other object fails the
                // cast, which the catch below handles.
                int answer[] = (int[]) ois.readObject();
                // Scan width equals width and offset is 0, so pixels are read row by row: a 32x32
                // icon takes 1024 ints, each an ARGB value in the default RGB color model.
                java.awt.image.MemoryImageSource source = new java.awt.image.MemoryImageSource(width, height, answer, 0, width);
                return java.awt.Toolkit.getDefaultToolkit().createImage(source);
            }
        } catch (Exception e) {
            // Gzip, deserialization and cast errors are printed, and the method then returns null.
            e.printStackTrace();
        }
        return null;
    }

    public static final Image getDatabase32x32() {
        // imageLength is the exact decompressed byte count that unpackImage must read before it
        // deserializes.
        int imageLength = 4123;
        int compressedSize = 333;
        int width = 32;
        int height = 32;
        char imageString[] = (""
                             ).toCharArray();
        char imageStrings[][] = {imageString};
        return unpackImage(width, height, imageLength, imageStrings, compressedSize);
    }

    public static final Image getIdentification() {
        int imageLength = 4123;
        int compressedSize = 488;
        int width = 32;
        int height = 32;
        char imageString[] = (""
                             ).toCharArray();
        char imageStrings[][] = {imageString};
        return unpackImage(width, height, imageLength, imageStrings, compressedSize);
    }

    public static final Image getProfile() {
        int imageLength = 4123;
        int compressedSize = 316;
        int width = 32;
        int height = 32;
        char imageString[] = (""
                             ).toCharArray();
        char imageStrings[][] = {imageString};
        return unpackImage(width, height, imageLength, imageStrings, compressedSize);
    }

    public static final Image getHost() {
        // The 16x16 getters pass a smaller imageLength than the 32x32 ones, matching their smaller
        // serialized arrays.
        int imageLength = 1051;
        int compressedSize = 200;
        int width = 16;
        int height = 16;
        char imageString[] = (""
                             ).toCharArray();
        char imageStrings[][] = {imageString};
        return unpackImage(width, height, imageLength, imageStrings, compressedSize);
    }

    public static final Image getHost32x32() {
        int imageLength = 4123;
        int compressedSize = 506;
        int width = 32;
        int height = 32;
        char imageString[] = (""
                             ).toCharArray();
        char imageStrings[][] = {imageString};
        return unpackImage(width, height, imageLength, imageStrings, compressedSize);
    }

    public static final Image getOdbc() {
        int imageLength = 1051;
        int compressedSize = 209;
        int width = 16;
        int height = 16;
        char imageString[] = (""
                             ).toCharArray();
        char imageStrings[][] = {imageString};
        return unpackImage(width, height, imageLength, imageStrings, compressedSize);
    }

    public static final Image getAserunning() {
        int imageLength = 1051;
        int compressedSize = 386;
        int width = 16;
        int height = 16;
        char imageString[] = (""
                             ).toCharArray();
        char imageStrings[][] = {imageString};
        return unpackImage(width, height, imageLength, imageStrings, compressedSize);
    }

    public static final Image getAsestopped() {
        // Same sizes as getAserunning; only the char data passed to unpackImage tells the two
        // icons apart.
        int imageLength = 1051;
        int compressedSize = 386;
        int width = 16;
        int height = 16;
        char imageString[] = (""
                             ).toCharArray();
        char imageStrings[][] = {imageString};
        return unpackImage(width, height, imageLength, imageStrings, compressedSize);
    }

    public static final Image getAse() {
        int imageLength = 1051;
        int compressedSize = 375;
        int width = 16;
        int height = 16;
        char imageString[] = (""
                             ).toCharArray();
        char imageStrings[][] = {imageString};
        return unpackImage(width, height, imageLength, imageStrings, compressedSize);
    }
}
