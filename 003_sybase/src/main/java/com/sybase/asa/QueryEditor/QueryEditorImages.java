/*
 * Builds the query editor's icons as AWT images from compressed pixel data held in the source.
 * Each public getter passes a character array, the image width and height, the expected unpacked
 * byte count and the packed length to unpackImage. unpackImage turns the characters into bytes,
 * gunzips them, deserializes an int array of pixels and hands it to the default Toolkit. Nothing
 * is cached or shared, so every call decodes again and returns a new Image, or null when decoding
 * fails.
 */
package com.sybase.asa.QueryEditor;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.MemoryImageSource;
import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.util.zip.GZIPInputStream;

public final class QueryEditorImages
{
 
  // Inflates gzipped, serialized ARGB pixel data into an image; null on failure.
  private static final Image unpackImage( int width, int height, int size, 
    char[][] image, int length )
  {
    // The buffer has exactly length bytes; the loop below fills it row after row, so the
    // characters across all rows must add up to length.
    byte[] pdata = new byte[ length ];
    // k runs on across rows, so several char arrays are joined into one byte stream; only the low
    // eight bits of each char are kept.
    for( int j=0, k=0; j < image.length; j++ )
      for( int i=0; i < image[j].length; i++ )
        pdata[ k++ ] = (byte)(image[j][i] & 0xFF);

    try
    {
      ByteArrayInputStream bis = new ByteArrayInputStream( pdata );
      GZIPInputStream gis = new GZIPInputStream( bis );
      // size is the serialized length of the pixel array: four bytes per pixel plus 27 bytes of
      // object stream header and int array descriptor, e.g. 16 × 16 × 4 = 1024 + 27 = 1051.
      byte[] gdata = new byte[ size ];

      int bytesRead = 0;
      int total = 0;
      // A single read may return fewer bytes than asked for, so reads repeat at the advancing
      // offset total until size bytes have arrived or the stream reports its end.
      while ((size != 0) && (bytesRead != -1)) 
      {
        bytesRead = gis.read( gdata, total, size );
        size -= bytesRead;
        total += bytesRead;
      }
      // If the stream ended before size bytes were read, size is not zero and the method falls
      // through to return null.
      if( size == 0 )
      {
        ByteArrayInputStream bis2 = new ByteArrayInputStream( gdata );
        ObjectInputStream ois = new ObjectInputStream( bis2 );
        // The stream must hold exactly one int array; any other object makes this cast throw, and
        // the catch below turns that into a null result.
        int[] data = (int[])ois.readObject();
        // Offset 0 and scan width equal to width mean the pixels are read row by row with no
        // padding, so data needs width × height entries; they use the default ARGB color model.
        MemoryImageSource source = new MemoryImageSource( 
          width, height, data, 0, width );
        return java.awt.Toolkit.getDefaultToolkit().createImage( source );
      }
    } catch( Exception e ){ e.printStackTrace(); }
    // Reached when decoding fails or the data comes up short, so every getter can return null.
    return null;
  }
  
  public final static Image getAdd()
  {
    char image[] = ("".toCharArray());
    // 16 × 16 pixels unpack to 1051 bytes from 83 packed bytes; the other 16 × 16 getters differ
    // only in the characters and this last count.
    return unpackImage(16, 16, 1051, (new char[][] {
        image
    }), 83);
  }

  public final static Image getAddRollover()
  {
    char image[] = ("".toCharArray());
    return unpackImage(16, 16, 1051, (new char[][] {
        image
    }), 88);
  }


  public final static Image getColumn()
  {
    char image[] = ("".toCharArray());
    return unpackImage(16, 16, 1051, (new char[][] {
        image
    }), 149);
  }

  public final static Image getComputeColumn()
  {
    char image[] = ("".toCharArray());
    // A 32 × 32 image needs 32 × 32 × 4 + 27 = 4123 unpacked bytes.
    return unpackImage(32, 32, 4123, (new char[][] {
        image
    }), 247);
  }

  public final static Image getCube()
  {
    char image[] = ("".toCharArray());
    return unpackImage(16, 16, 1051, (new char[][] {
        image
    }), 119);
  }

  public final static Image getCubeRollover()
  {
    char image[] = ("".toCharArray());
    return unpackImage(16, 16, 1051, (new char[][] {
        image
    }), 122);
  }

  public final static Image getDelete()
  {
    char image[] = ("".toCharArray());
    return unpackImage(16, 16, 1051, (new char[][] {
        image
    }), 84);
  }

  public final static Image getDeleteRollover()
  {
    char image[] = ("".toCharArray());
    return unpackImage(16, 16, 1051, (new char[][] {
        image
    }), 89);
  }

  public final static Image getDown()
  {
    char image[] = ("".toCharArray());
    return unpackImage(16, 16, 1051, (new char[][] {
        image
    }), 106);
  }

  public final static Image getDownRollover()
  {
    char image[] = ("".toCharArray());
    return unpackImage(16, 16, 1051, (new char[][] {
        image
    }), 81);
  }

  public final static Image getExpressionEditorLarge()
  {
    char image[] = ("".toCharArray());
    return unpackImage(32, 32, 4123, (new char[][] {
        image
    }), 201);
  }

  public final static Image getExpressionEditor()
  {
    char image[] = ("".toCharArray());
    return unpackImage(16, 16, 1051, (new char[][] {
        image
    }), 138);
  }

  public final static Image getExpressionEditorRollover()
  {
    char image[] = ("".toCharArray());
    return unpackImage(16, 16, 1051, (new char[][] {
        image
    }), 150);
  }

  public final static Image getFunction()
  {
    char image[] = ("".toCharArray());
    return unpackImage(16, 16, 1051, (new char[][] {
        image
    }), 185);
  }

  public final static Image getJoinedTable()
  {
    char image[] = ("".toCharArray());
    return unpackImage(16, 16, 1051, (new char[][] {
        image
    }), 139);
  }

  public final static Image getMoveDown()
  {
    char image[] = ("".toCharArray());
    return unpackImage(16, 16, 1051, (new char[][] {
        image
    }), 75);
  }

  public final static Image getMoveDownRollover()
  {
    char image[] = ("".toCharArray());
    return unpackImage(16, 16, 1051, (new char[][] {
        image
    }), 81);
  }

  public final static Image getMoveUp()
  {
    char image[] = ("".toCharArray());
    return unpackImage(16, 16, 1051, (new char[][] {
        image
    }), 79);
  }

  public final static Image getMoveUpRollover()
  {
    char image[] = ("".toCharArray());
    return unpackImage(16, 16, 1051, (new char[][] {
        image
    }), 84);
  }

  public final static Image getPrimaryKey()
  {
    char image[] = ("".toCharArray());
    return unpackImage(16, 16, 1051, (new char[][] {
        image
    }), 184);
  }

  public final static Image getQueryEditor()
  {
    char image[] = ("".toCharArray());
    return unpackImage(16, 16, 1051, (new char[][] {
        image
    }), 200);
  }

  public final static Image getQueryEditorRollover()
  {
    char image[] = ("".toCharArray());
    return unpackImage(16, 16, 1051, (new char[][] {
        image
    }), 196);
  }

  public final static Image getRollup()
  {
    char image[] = ("".toCharArray());
    return unpackImage(16, 16, 1051, (new char[][] {
        image
    }), 131);
  }

  public final static Image getRollupRollover()
  {
    char image[] = ("".toCharArray());
    return unpackImage(16, 16, 1051, (new char[][] {
        image
    }), 110);
  }

  public final static Image getSet()
  {
    char image[] = ("".toCharArray());
    return unpackImage(16, 16, 1051, (new char[][] {
        image
    }), 94);
  }

  public final static Image getSetRollover()
  {
    char image[] = ("".toCharArray());
    return unpackImage(16, 16, 1051, (new char[][] {
        image
    }), 92);
  }

  public final static Image getTable()
  {
    char image[] = ("".toCharArray());
    return unpackImage(16, 16, 1051, (new char[][] {
        image
    }), 100);
  }

  public final static Image getTableJoinTable()
  {
    char image[] = ("".toCharArray());
    // This image is wider than it is tall: 48 × 16 × 4 + 27 = 3099 unpacked bytes.
    return unpackImage(48, 16, 3099, (new char[][] {
        image
    }), 244);
  }

  public final static Image getUp()
  {
    char image[] = ("".toCharArray());
    return unpackImage(16, 16, 1051, (new char[][] {
        image
    }), 108);
  }

  public final static Image getUpRollover()
  {
    char image[] = ("".toCharArray());
    return unpackImage(16, 16, 1051, (new char[][] {
        image
    }), 84);
  }

}
