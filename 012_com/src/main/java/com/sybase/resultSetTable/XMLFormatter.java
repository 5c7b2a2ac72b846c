/*
 * Re-indents XML text line by line. Each input line is trimmed, then one regular expression finds
 * comments, CDATA sections, start tags, end tags, empty-element tags, and elements whose text and
 * end tag follow on the same line. Each piece, and any plain text between pieces, goes on its own
 * output line behind a tab indent. The indent grows after a start tag and shrinks before an end
 * tag. Comments and CDATA sections that run over several lines are copied line by line until their
 * terminator, then scanning resumes on the rest of that line.
 */
package com.sybase.resultSetTable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

@SuppressWarnings("serial")
class XMLFormatter {
	/**
	 * Answers every external entity lookup with an empty input, so a SAX parser given this handler
	 * reads nothing from any DTD or entity the document refers to.
	 */
	private static class MyDefaultHandler extends DefaultHandler {
        @Override
        public InputSource resolveEntity(String publicId, String systemId)
		{
        	return new InputSource(new StringReader(""));
        }
    }
	
	/**
	 * Returns the re-indented text with a newline after every emitted piece, or null on an
	 * IOException. For example, the line <a><b>x</b><c/></a> becomes <a>, then tab <b>x</b>, then
	 * tab <c/>, then </a>, one per line. Here <b>x</b> matches the same-line element alternative,
	 * so it leaves the indent unchanged.
	 */
	static String format(String str) throws IllegalArgumentException,
	        SAXException
    {
    	BufferedReader bufferedReader = null;
    	try
    	{
    		bufferedReader = new BufferedReader(new StringReader(str));
    		StringBuilder sbOut = new StringBuilder();
    		StringBuilder indent = new StringBuilder();
    		// Group 1 wraps every alternative, and group 2 is the tag name that the backreference
    		// requires to close a same-line element. Alternatives are tried in order, so an
    		// unterminated comment or CDATA start matches to the end of the line. Case is ignored,
    		// and text such as an XML declaration, whose second character is neither a letter nor
    		// ! nor /, falls through as plain text.
    		Pattern pattern = Pattern.compile(
    		        "(?i)(<!\\-\\-.*?\\-\\->|<!\\-\\-.*$" + "|" +
    		        "<!\\[CDATA\\[.*?\\]\\]>|<!\\[CDATA\\[.*$" + "|" +
    		        "<([a-z][a-z_0-9]*)" + "(?:\\s[^<>]*?)?" + "\\s?>" +
    		                "[^<>]*?</\\2>" + "|" +
    		        "<[a-z][a-z_0-9]*.*?>|</[a-z][a-z_0-9]*\\s?>|<[a-z][a-z_0-9]*(?:\\s.*?)?\\s?/>)");
    		// Both terminator patterns are searched with find on a whole line, so a match starts
    		// at index 0 and ends just after the first terminator.
    		Pattern pEndCDATA = Pattern.compile(".*?\\]\\]>");
    		Pattern pEndComment = Pattern.compile(".*?\\-\\->"); 
    		try
    		{
	    		for (String sIn = bufferedReader.readLine(); sIn != null; sIn = 
	    		        bufferedReader.readLine())
	    		{
		            sIn = sIn.trim();
		            // End of the part of sIn already written; text from here to the next match is
		            // emitted as its own indented line.
		            int prevMatchEnd = 0;
		            Matcher matcher = pattern.matcher(sIn);
		            while (matcher.find())
		            {
		                int matchStart = matcher.start(1);
		                int matchEnd = matcher.end(1);
		                String sMarkup = sIn.substring(matchStart, matchEnd);
		                // check if there is some text before the match
		                if (prevMatchEnd < matchStart)
		                {
		                    // there is some text before
		                    sbOut.append(indent.toString());
		                    sbOut.append(sIn.substring(prevMatchEnd, matchStart));
		                    sbOut.append('\n');
		                }
		                // if end-tag, remove indentation
		                if (sMarkup.charAt(1) == '/')
		                {
		                    // The guard keeps the indent at zero when end tags outnumber start
		                    // tags.
		                    if (indent.length() > 0)
		                        indent.deleteCharAt(indent.length() - 1);
		                    sbOut.append(indent.toString());
		                    sbOut.append(sMarkup);
		                }
		                else if (sMarkup.startsWith("<!--"))
		                {
		                    sbOut.append(indent.toString());
		                    sbOut.append(sMarkup);
	                        if (!sMarkup.endsWith("-->"))
	                        {
	                            // multi-line comment
	                            sbOut.append('\n');
	                            // These lines come from the same reader as the outer for loop, so
	                            // that loop resumes with the line after the one that closes the
	                            // comment.
	                            String sLine = bufferedReader.readLine().trim();
	                            matcher = pEndComment.matcher(sLine);
	                            while (!matcher.find())
	                            {
	                                sbOut.append(indent.toString());
	                                sbOut.append(sLine);
	                                sbOut.append('\n');
	                                sLine = bufferedReader.readLine().trim();
	                                matcher = pEndComment.matcher(sLine);
	                            }
	                            int matchStart2 = matcher.start(0);
	                            int matchEnd2 = matcher.end(0);
	                            sbOut.append(indent.toString());
	                            sbOut.append(sLine.substring(matchStart2, 
	                                    matchEnd2));
	                            // continue scanning the rest of the closing line
	                            sIn = sLine.substring(matchEnd2);
	                            matcher = pattern.matcher(sIn);
	                            // Zeroing matchEnd makes prevMatchEnd 0 below, because the new sIn
	                            // starts right after the terminator. The trailing-text check after
	                            // the while loop then also applies to this new sIn.
	                            matchEnd = 0;
	                        }
		                }
		                else if (sMarkup.startsWith("<![CDATA["))
		                {
		                    // start of CDATA section
		                    sbOut.append(indent.toString());
		                    sbOut.append(sMarkup);
		                    if (!sMarkup.endsWith("]]>"))
		                    {
		                        // multi-line CDATA section
		                        sbOut.append('\n');
		                        // Mirrors the comment branch, with pEndCDATA finding the first
		                        // ]]>; the copied lines are trimmed like every other input line.
		                        String s = bufferedReader.readLine().trim();
		                        matcher = pEndCDATA.matcher(s);
		                        while (!matcher.find())
		                        {
		                            sbOut.append(indent.toString());
		                            sbOut.append(s);
		                            sbOut.append('\n');
		                            s = bufferedReader.readLine().trim();
		                            matcher = pEndCDATA.matcher(s);
		                        }
		                        int matchStart2 = matcher.start(0);
		                        int matchEnd2 = matcher.end(0);
		                        sbOut.append(indent.toString());
		                        sbOut.append(s.substring(matchStart2, matchEnd2));
		                        // continue scanning the rest of the closing line
		                        sIn = s.substring(matchEnd2);
		                        matcher = pattern.matcher(sIn);
		                        matchEnd = 0;
		                    }
		                }
		                else if (sMarkup.endsWith("/>") ||
		                        sMarkup.contains("</"))
		                {
		                    // empty element tag or a contained start and end tag
		                    sbOut.append(indent.toString());
		                    sbOut.append(sMarkup);
		                }
		                else
		                {
		                    // start tag
		                    sbOut.append(indent.toString());
		                    sbOut.append(sMarkup);
		                    // add an indentation
		                    indent.append("\t");
		                }
		                sbOut.append('\n');
		                prevMatchEnd = matchEnd;
		            }
		            // something after the last match?
		            if (prevMatchEnd < sIn.length())
		            {
	                    sbOut.append(indent.toString());
	                    sbOut.append(sIn.substring(prevMatchEnd, sIn.length()));
		                sbOut.append('\n');
		            }
	    		}
    		}
    		finally
    		{
    			bufferedReader.close();
    		}
	        return sbOut.toString();
		}
    	catch (IOException e)
    	{
    		// An IOException from reading or closing yields null instead of any partial output.
    		return null;
    	}
    }
}
