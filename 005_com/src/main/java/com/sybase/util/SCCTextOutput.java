package com.sybase.util;

/**
 * Takes the text a source control command writes, one line at a time.
 */
interface SCCTextOutput {
    /**
     * @param charClass 1 for normal output, 3 for an error
     * @return 0 to go on
     */
    int write(int charClass, String text);
}
