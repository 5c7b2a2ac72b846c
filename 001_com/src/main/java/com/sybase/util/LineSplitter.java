package com.sybase.util;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Split a string into lines of a given length.
 */
public class LineSplitter {
    /**
     * chars that signify an opening quote or bracket & to *not* do a split
     * right after them. Valid only for ja and zh locales.
     */
    private final static char[] JA_ZH_START_OF_QUOTE_CHARS = {
            						    (char)'\u2018', // left single quotation mark
            						    (char)'\u201C', // left double quotation mark
            						    (char)'\uFF08', // fullwidth left parenthesis
            						    (char)'\u3014', // left tortoise shell bracket
            						    (char)'\uFF3B', // fullwidth left square bracket
            						    (char)'\uFF5B', // fullwidth left curly bracket
            						    (char)'\u3008', // left angle bracket
            						    (char)'\u300A', // left double angle bracket
            						    (char)'\u300C', // left corner bracket
            						    (char)'\u300E', // left white corner bracket
            						    (char)'\u3010'}; // lenticular brackets

    private final static char[] JA_ZH_END_OF_QUOTE_CHARS = { 
								    (char)'\u2019', // right single quotation mark
								    (char)'\u201D', // right double quotation mark
								    (char)'\uFF09', // fullwidth right parenthesis
								    (char)'\u3015', // right tortoise shell bracket
								    (char)'\uFF3D', // fullwidth right square bracket
								    (char)'\uFF5D', // fullwidth right curly bracket
								    (char)'\u3009', // right angle bracket
								    (char)'\u300B', // right double angle bracket
								    (char)'\u300D', // right corner bracket
								    (char)'\u300F', // right white corner bracket
								    (char)'\u3011'}; // lenticular brackets
   
    private final static char[] JA_ZH_END_OF_SENTENCE_CHARS = {
								    (char)'\u3001', // ideographic comma
								    (char)'\u3002', // ideographic full stop
								    (char)'\uFF0C', // fullwidth comma
								    (char)'\u30FB', // katakana middle dot
								    (char)'\uFF1A', // fullwidth colon
								    (char)'\uFF1B', // fullwidth semi-colon
								    (char)'\uFF1F', // fullwidth question mark
								    (char)'\uFF01'};// fullwidth exclamation point

    private final static char[] ENGLISH_START_OF_QUOTE_CHARS = {'{', '(', '[', '<', '"', '\''};
    /**
     * Straight quotes appear in both start and end sets, so they block a split on either side.
     */
    private final static char[] ENGLISH_END_OF_QUOTE_CHARS   = {'}', ')', ']', '>', '"', '\''};
    private final static char[] ENGLISH_END_OF_SENTENCE_CHARS= {';', ':', '.', ',', '!', '?'};
	
    protected ArrayList		        _list;
    protected int			_index;

    /**
     * All lines are computed here using the default locale at construction time.
     */
    public LineSplitter(String s, int len) {
        _list = new ArrayList();
        
        burstString(s, len);
        _index = 0;
    }

    public boolean hasMoreLines() {
        if (_index >= _list.size()) {
            return false;
        }

        return true;
    }

    /**
     * Returns null once all lines have been returned.
     */
    public String nextLine() {
        String st;

        if (_index < _list.size()) {
            st = _list.get(_index).toString();
            ++_index;
        } else {
            st = null;
        }

        return st;
    }

    protected void burstString(String s, int len) {
        int strlen;

        strlen = s.length();
	// Empty pieces, such as those after double spaces, add no line. A piece of only spaces adds
	// "".
	if (strlen == 0)
	    	return;
        if (strlen > len) {
	    int lastSpace, pos;
	   
	    // For ja and zh locales, back off from the split point so that a line
	    // does not end right after an opening quote, the next line does not
	    // start with closing punctuation, and a run of ASCII letters and
	    // digits is not broken in the middle.
	   
	    if (Locale.getDefault().getLanguage().equals(Locale.JAPAN.getLanguage()) ||
	        Locale.getDefault().getLanguage().equals(Locale.CHINA.getLanguage())) {

		pos = len;
	    	boolean backedOff = true;
                // pos = len < strlen here, so charAt(pos) is in range. Requires len >= 1.
                char lastKnownGood = s.charAt(pos - 1);
                char firstBroken = s.charAt(pos);
                while (backedOff) {
		    boolean isStart = false;
		    for (int i = 0; i < JA_ZH_START_OF_QUOTE_CHARS.length; i++) {
			if (lastKnownGood == JA_ZH_START_OF_QUOTE_CHARS[i]) {
			    isStart = true;
			    break;
			}
		    }
                    if (!isStart) {
			for (int i = 0; i < ENGLISH_START_OF_QUOTE_CHARS.length; i++) {
			    if (lastKnownGood == ENGLISH_START_OF_QUOTE_CHARS[i]) {
				isStart = true;
				break;
			    }
			}
		    }
		    if (!isStart) {
		        boolean isEnd = false;
		        for (int i = 0; i < JA_ZH_END_OF_QUOTE_CHARS.length; i++) {
			    if (firstBroken == JA_ZH_END_OF_QUOTE_CHARS[i]) {
			        isEnd = true;
			        break;
			    }
		        }
			if (!isEnd) {
			    for (int i = 0; i < ENGLISH_END_OF_QUOTE_CHARS.length; i++) {
				if (firstBroken == ENGLISH_END_OF_QUOTE_CHARS[i]) {
				    isEnd = true;
				    break;
				}
			    }
			}
		        if (!isEnd) {
			    for (int i = 0; i < JA_ZH_END_OF_SENTENCE_CHARS.length; i++) {
			        if (firstBroken == JA_ZH_END_OF_SENTENCE_CHARS[i]) {
				    isEnd = true;
				    break;
			        }
			    }
			}
			if (!isEnd) {
			    for (int i = 0; i < ENGLISH_END_OF_SENTENCE_CHARS.length; i++) {
				if (firstBroken == ENGLISH_END_OF_SENTENCE_CHARS[i]) {
				    isEnd = true;
				    break;
				}
			    }
			}
		        // Ranges exclusive of their bounds: '/' to ':' is 0-9, '@' to '[' is A-Z, '`' to
		        // '{' is a-z. The split is kept unless both neighbours are ASCII letters or
		        // digits.
		        if (!isEnd &&
				    (!((lastKnownGood > '/' && lastKnownGood < ':') ||
				    (lastKnownGood > '@' && lastKnownGood < '[') ||
				    (lastKnownGood > '`' && lastKnownGood < '{')) ||
				    !((firstBroken > '/' && firstBroken < ':') ||
				    (firstBroken > '@' && firstBroken < '[') ||
				    (firstBroken > '`' && firstBroken < '{')))) {
			        backedOff = false;
			        continue;
		        }
		    }
		    pos--;
		    // Backed off to the start with no acceptable point, so the whole remainder becomes one
		    // line, even if longer than len.
		    if (pos == 0) {
		       _list.add(s.trim());
		       return;
		    }
                    lastKnownGood = s.charAt(pos - 1);
                    firstBroken = s.charAt(pos);
                }// while
                
                // The head is exactly pos chars and is called with len = pos, so it is added as
                // one line without further splitting.
                burstString(s.substring(0, pos), pos);
                burstString(s.substring(pos), len);
            } else {
            // Searching back from index len lets a space at len give a full line. Example: "ab cd
            // ef", len 4, splits at 2 into "ab" and "cd ef", then "cd" and "ef".
            lastSpace = s.lastIndexOf(' ', len);
            // A space only at index 0 would give an empty first piece. The first space after len
            // is used instead, so that line runs past len.
            if (lastSpace <= 0) {
                lastSpace = s.indexOf(' ', len);
            }
            if ((lastSpace > 0) && (lastSpace < strlen)) {
                burstString(s.substring(0, lastSpace), len);
                burstString(s.substring(lastSpace + 1), len);	// skip over space

                // note that if the string s were too short to burst,
                // then the else part would do the addition!
            } else {
                _list.add(s.trim());
            }
        }
        } else {
            _list.add(s.trim());
        }
    }
}
