package com.sybase.qanywhere;

/**
 * Represents a process exception.
 */
public class ProcessException extends Exception {
    
    /**
     * Text captured from the process's standard output and error streams, stored as given. Either
     * may be null.
     */
    private String _outputStreamOutput, _errorStreamOutput;
    
    /** Constructor */
    public ProcessException(String message, String outputStreamOutput, String errorStreamOutput) {
        super(message);
        this._outputStreamOutput = outputStreamOutput;
        this._errorStreamOutput = errorStreamOutput;
    }

    /** Retrieves the output stream buffer */
    public String getOutputStreamOutput() {
        return this._outputStreamOutput;
    }

    /** Sets the output stream buffer */
    public void setOutputStreamOutput(
            String outputStreamOutput) {
        this._outputStreamOutput = outputStreamOutput;
    }

    /** Retrieves the error stream buffer */
    public String getErrorStreamOutput() {
        return this._errorStreamOutput;
    }

    /** Sets the error stream buffer */
    public void setErrorStreamOutput(String errorStreamOutput) {
        this._errorStreamOutput = errorStreamOutput;
    }

}
