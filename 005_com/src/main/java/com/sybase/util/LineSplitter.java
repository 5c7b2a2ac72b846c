package com.sybase.util;

import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.util.ArrayList;
import java.util.Locale;

/**
 * <code>LineSplitter</code> breaks a single string into multiple strings based on given max width and optionally the current FontMetrics.
 */
public class LineSplitter
{
   // Japanese/Chinese punctuation
   private final static char[] JA_ZH_START_OF_QUOTE_CHARS = { //
   '\u2018', '\u201C', // left single/double quotation mark
         '\uFF08', '\u3014', '\uFF3B', '\uFF5B', '\u3008', '\u300A', '\u300C', '\u300E', '\u3010' };
   private final static char[] JA_ZH_END_OF_QUOTE_CHARS = { //
   '\u2019', '\u201D', // right single/double quotation mark
         '\uFF09', '\u3015', '\uFF3C', '\uFF5C', '\u3009', '\u300B', '\u300D', '\u300F', '\u3011' };
   private final static char[] JA_ZH_END_OF_SENTENCE_CHARS = { //
   '\u3001', '\u3002', // comma, period
         '\uFF0C', '\u30FB', '\uFF1A', '\uFF1B', // fullwidth comma, katakana middle dot, fullwidth colon/semicolon
         '\uFF1F', '\uFF01' }; // fullwidth question/exclamation mark

   // English punctuation
   private final static char[] ENGLISH_START_OF_QUOTE_CHARS = { //
   '{', '(', '[', '<', '"', '\'' };
   private final static char[] ENGLISH_END_OF_QUOTE_CHARS = { //
   '}', ')', ']', '>', '"', '\'' };
   private final static char[] ENGLISH_END_OF_SENTENCE_CHARS = { //
   ';', ':', '.', ',', '!', '?' };

   protected ArrayList<String> _list;
   protected int _index;

   
   /**
    * Constructs a line splitter. The input string is broken into multiple strings based on the given max width in characters.
    *
    * @param string the input string
    * @param maxWidth the max width
    */
   public LineSplitter(String string, int maxWidth)
   {
      // Create line splitter, allocate buffer, set index to 0
      _list = new ArrayList<String>();
      burstString(string, maxWidth);
      _index = 0;
   }

   /**
    * Constructs a line splitter. The input string is broken into multiple strings based on the string's size, max width and font metrics
    * which is derived from the component.
    *
    * @param string the input string
    * @param maxWidth the max width of a line
    * @param component the component used to get the font metrics
    */
   public LineSplitter(String string, int maxWidth, Component component)
   {
      if (null == component)
      {
         throw new IllegalArgumentException("Component cannot be null");
      }

      // Get font metrics
      Font font = component.getFont();
      FontMetrics fontMetrics = component.getFontMetrics(font);

      // Create line splitter, allocate buffer, set index to 0
      _list = new ArrayList<String>();
      burstString(string, maxWidth, fontMetrics);

      _index = 0;
   }

   /**
    * Returns true if there are more lines to fetch.
    *
    * @return true if there are more strings in the buffer
    *
    * @see #nextLine
    */
   public boolean hasMoreLines()
   {
      return (_index < _list.size());
   }

   /**
    * Fetches the next line and advances to the following one.
    *
    * @return the next line, or <code>null</code> if there are no more lines
    *
    * @see #hasMoreLines
    */
   public String nextLine()
   {
      String nextline = null;
      if (_index < _list.size())
      {
         nextline = (String) _list.get(_index);
         _index++;
      }

      return nextline;
   }
   
   /**
    * Burst a string based on string's size and given max width. This method does not take font metrics into consideration.
    *
    * @param string the input string
    * @param maxWidth the max width
    */
   protected void burstString(String string, int maxWidth)
   {
      if (string == null)
      {
         return;
      }

      // Get length of string
      int len = string.length();

      // Nothing to split
      if (len == 0)
      {
         return;
      }

      // If string is too long, search for space at or near max width
      if (len > maxWidth)
      {
         String language = java.util.Locale.getDefault().getLanguage();

         // if language is Japanese/Chinese
         if (language.equals(Locale.JAPAN.getLanguage()) || language.equals(Locale.CHINA.getLanguage()))
         {
            boolean done = false;
            int origMaxWidth = maxWidth;
            char prevChar = string.charAt(maxWidth - 1);
            char nextChar = string.charAt(maxWidth);

            // Move the split point back while it would separate a quote or an English word
            while (!done)
            {
               if (isOpenChar(prevChar) || isCloseChar(nextChar) || (isEnglishChar(prevChar) && isEnglishChar(nextChar)))
               {
                  maxWidth--;
                  prevChar = string.charAt(maxWidth - 1);
                  nextChar = string.charAt(maxWidth);
               }
               else
               {
                  done = true;
               }
            }

            burstString(string.substring(0, maxWidth), maxWidth);
            burstString(string.substring(maxWidth), origMaxWidth);
            return;
         }
         else
         // for other languages (currently, English)
         {
            int i = string.lastIndexOf(' ', maxWidth);

            // If no space was found, extend search until one is found
            if (i <= 0)
            {
               i = string.indexOf(' ', maxWidth);
            }

            // Split on the space
            if ((i > 0) && (i < len))
            {
               burstString(string.substring(0, i), maxWidth);
               burstString(string.substring(i + 1), maxWidth);

               return;
            }
         }
      }

      _list.add(string.trim());
   }
   
   /**
    * Breaks a line when the pixel width of the string exceeds the given max width and adds the resulting lines to the list.
    * If the input string fits into the given max width, only one line is added.
    *
    * @param string any string
    * @param maxWidth the max width
    * @param fontMetrics contains all information about a font
    */
   protected void burstString(String string, int maxWidth, FontMetrics fontMetrics)
   {
      int startIndex = 0;
      int currentLineWidth = 0;
      int splitIndex = -1;
      int charWidth;
      int length;
      String lineString;
      char[] lineChars;

      if (string == null)
      {
         return;
      }

      length = string.length();
      if (0 == length)
      {
         return;
      }
      String language = java.util.Locale.getDefault().getLanguage();
      // if language is Japanese/Chinese
      boolean isJoC = (language.equals(Locale.JAPAN.getLanguage()) || language.equals(Locale.CHINA.getLanguage())); 
      for (int i = 0; i < length; i++) // for each character in the string
      {
         char c = string.charAt(i);
         charWidth = fontMetrics.charWidth(c);

         // If adding this character exceeds max width and a split point is known, break the line there
         if (((charWidth + currentLineWidth) > maxWidth) && (splitIndex != -1))
         {
            lineString = string.substring(startIndex, splitIndex);

            _list.add(lineString);

            startIndex = splitIndex;
            splitIndex = -1;

            lineChars = string.toCharArray();
            currentLineWidth = fontMetrics.charsWidth(lineChars, startIndex, i - startIndex + 1);
         }

         else
         // Didn't hit max width, so increment current string width and keep track of last split point
         {
            currentLineWidth += charWidth;
            if (isJoC)
            {
               if (i < (length - 1))
               {
                  char nextChar = string.charAt(i + 1);
                  if (!(isOpenChar(c) || isCloseChar(nextChar) || isEnglishChar(c) || isEnglishChar(nextChar)))
                  {
                     splitIndex = i;
                  }
               }
            }
            else
            // for other languages (currently, English)
            {
               if (c == '\n')
               {
                  lineString = string.substring(startIndex, i);
                  _list.add(lineString);
                  startIndex = i + 1;
                  splitIndex = -1;
                  currentLineWidth = 0;
               }
               else if (c == ' ')
               {
                  splitIndex = i;
               }
            }
         }
      }

      // If there is any left over string then add it to the list
      if (currentLineWidth > 0)
      {
         lineString = string.substring(startIndex);
         _list.add(lineString);

      }
   }
   
   private boolean isOpenChar(char c)
   {
      int arrayLength;
      boolean isOpenChar = false;

      arrayLength = JA_ZH_START_OF_QUOTE_CHARS.length;
      for (int i = 0; i < arrayLength; i++)
      {
         if (c == JA_ZH_START_OF_QUOTE_CHARS[i])
         {
            isOpenChar = true;
            break;
         }
      }

      arrayLength = ENGLISH_START_OF_QUOTE_CHARS.length;
      for (int i = 0; i < arrayLength; i++)
      {
         if (c == ENGLISH_START_OF_QUOTE_CHARS[i])
         {
            isOpenChar = true;
            break;
         }
      }

      return isOpenChar;
   }

   private boolean isCloseChar(char c)
   {
      int arrayLength;
      boolean isCloseChar = false;

      arrayLength = JA_ZH_END_OF_QUOTE_CHARS.length;
      for (int i = 0; i < arrayLength; i++)
      {
         if (c == JA_ZH_END_OF_QUOTE_CHARS[i])
         {
            isCloseChar = true;
            break;
         }
      }

      arrayLength = ENGLISH_END_OF_QUOTE_CHARS.length;
      for (int i = 0; i < arrayLength; i++)
      {
         if (c == ENGLISH_END_OF_QUOTE_CHARS[i])
         {
            isCloseChar = true;
            break;
         }
      }
      arrayLength = JA_ZH_END_OF_SENTENCE_CHARS.length;
      for (int i = 0; i < arrayLength; i++)
      {
         if (c == JA_ZH_END_OF_SENTENCE_CHARS[i])
         {
            isCloseChar = true;
            break;
         }
      }
      arrayLength = ENGLISH_END_OF_SENTENCE_CHARS.length;
      for (int i = 0; i < arrayLength; i++)
      {
         if (c == ENGLISH_END_OF_SENTENCE_CHARS[i])
         {
            isCloseChar = true;
            break;
         }
      }

      return isCloseChar;
   }

   private boolean isEnglishChar(char c)
   {
      if ((c > '/' && c < ':') || (c > '@' && c < '[') || (c > '`' && c < '{'))
      {
         return true;
      }

      return false;
   }
}
