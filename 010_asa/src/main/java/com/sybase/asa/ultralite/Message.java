package com.sybase.asa.ultralite;

/**
 * This is an abstract class which is subclassed by the caller to receive warning
 * and error messages.
 */

public abstract class Message
{

  /**
   * Constructs and returns a Message.Location object which is used to identify the
   * location that reported the message.
   * @param file_id the file identifier
   * @param line_no the line number
   * @return the new location
   */
    public Location makeLocation( int file_id, int line_no )
    {
        // Not final, so a subclass may return its own Location subtype.
        return new Location( file_id, line_no );
    }

    /**
     * Holds a file id and a line number; both are fixed at construction and have no setters.
     */
    public static class Location
    {

        private int _file;
        private int _line;

        /**
         * No range check; any int is accepted.
         */
        public Location( int file, int line )
        {
            _file = file;
            _line = line;
        }

        public int getFile()
        {
            return _file;
        }
        
        public int getLine()
        {
            return _line;
        }
    }

    /**
     * This is the message strategy method called to display some error or warning.
     * The Location object identifies the place generating the error or warning. An
     * error code is passed. The third parameter is a substitution parameter which is
     * appended to the message text; it may be null.
     *
     * @param location the location reporting the message, or null
     * @param error_code the error code
     * @param message_params the substitution parameter, or null
     */
    public abstract void emitMessage( Location location, int error_code, String message_params );

}
