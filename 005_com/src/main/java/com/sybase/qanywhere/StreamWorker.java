/*
 * Reads an input stream line by line on a SwingWorker background thread. It decodes with the given
 * encoding, or with the platform default when that is null or unsupported. Each line is appended,
 * followed by a newline, to a buffer that construct returns, and is also passed to each logger
 * that is set.
 */
package com.sybase.qanywhere;

import com.sybase.util.SwingWorker;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

/**
 * Copies a stream in a single worker thread, optionally writing each line
 * to a logger
 *
 */
public class StreamWorker extends SwingWorker {

    InputStream _inputStream;
    StringBuffer _buffer;
    ObservableProcessLogger _logger = null;
    Database.MessageLogger _dml = null;
    String _encoding = null;
    
    public StreamWorker(InputStream inputStream, String encoding)
    {
        this (inputStream, (Database.MessageLogger)null, encoding);
    }
    
    /**
     * The message logger, when not null, gets every line as it is read.
     */
    StreamWorker(InputStream inputStream, Database.MessageLogger messageLogger, String encoding)
    {
        _inputStream = inputStream;
        _buffer = new StringBuffer (256);
        _dml = messageLogger;
        _encoding = encoding;
    }

    public Object construct()
    {
        try {

            InputStreamReader streamReader = null;
            if (_encoding != null) {                
                try {
                    streamReader = new InputStreamReader (_inputStream, _encoding);
                }
                catch (UnsupportedEncodingException e) {
                    /* falls back to the default encoding below */
                }
            }

            if (streamReader == null) {
                streamReader = new InputStreamReader (_inputStream);
            }
                        
            BufferedReader reader = new BufferedReader (streamReader);

            String s;
            // readLine drops the line terminators, and a "\n" is appended after each line, so the
            // buffer holds "\n" endings whether the input used CRLF or LF.
            while ((s = reader.readLine()) != null) {
                _buffer.append(s).append("\n");
                if (_logger != null) {
                    _logger.addLogEntry(s);
                }

                if (_dml != null) {
                    _dml.log(s);
                }
            }

        } catch (IOException e){
            // a read failure ends the copy; what was read so far is returned
        }

        return _buffer;
    }

}
