package com.sybase.sqlanywhere.util;

/**
 * A message with argument slots <code>{0}</code>, <code>{1}</code>, ...
 * filled in from the given arguments. Everything else in the pattern,
 * quote characters included, is kept as it is, so the same patterns serve
 * for user messages and for SQL statements such as
 * <code>... WHERE name = '{0}'</code>. A slot without an argument is kept
 * unchanged; a null argument is written as "null".
 */
public class MessageText {

  private String _text;

  public MessageText(String pattern, Object... args) {
    _text = format(pattern, args);
  }

  /**
   * Returns the pattern with its slots filled in.
   *
   * @param pattern the message pattern
   * @param args    the arguments for the slots
   * @return the formatted message
   */
  public static String format(String pattern, Object... args) {
    if (pattern == null) {
      return null;
    }
    int len = pattern.length();
    StringBuilder sb = new StringBuilder(len + 32);
    int i = 0;
    while (i < len) {
      char c = pattern.charAt(i);
      if (c == '{') {
        int j = i + 1;
        while (j < len && Character.isDigit(pattern.charAt(j))) {
          j++;
        }
        if (j > i + 1 && j < len && pattern.charAt(j) == '}' && j - i <= 10) {
          int n = Integer.parseInt(pattern.substring(i + 1, j));
          if (args != null && n < args.length) {
            sb.append(String.valueOf(args[n]));
            i = j + 1;
            continue;
          }
        }
      }
      sb.append(c);
      i++;
    }
    return sb.toString();
  }

  public String toString() {
    return _text;
  }
}
