/*
 * Splits text at a given width with LineSplitter and collects the lines through hasMoreLines and
 * nextLine, with the default locale set to English for the duration.
 */
package com.sybase.util;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;

public class LineSplitterTest
{
   /**
    * Drains the splitter; the loop ends only once hasMoreLines turns false.
    */
   private static List<String> lines(LineSplitter splitter)
   {
      List<String> list = new ArrayList<String>();
      while (splitter.hasMoreLines())
      {
         list.add(splitter.nextLine());
      }
      return list;
   }

   @Test
   public void breaksEnglishTextAtSpacesAndKeepsLongWordsWhole()
   {
      Locale saved = Locale.getDefault();
      // The default locale is process-wide, so finally restores it even when an assertion fails.
      Locale.setDefault(Locale.ENGLISH);
      try
      {
         // At width 10, "the quick" (9 characters) fits but adding " brown" would not, so the
         // break falls at that space.
         assertEquals(java.util.Arrays.asList("the quick", "brown fox"), lines(new LineSplitter("the quick brown fox", 10)));
         // A 15-character word at width 5 stays whole on its own line.
         assertEquals(java.util.Arrays.asList("unbreakableword", "tail"), lines(new LineSplitter("unbreakableword tail", 5)));
         // Empty text yields no lines at all.
         assertTrue(lines(new LineSplitter("", 5)).isEmpty());
      }
      finally
      {
         Locale.setDefault(saved);
      }
   }
}
