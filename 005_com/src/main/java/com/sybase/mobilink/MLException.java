package com.sybase.mobilink;

/**
 * Class MLException is thrown when an operation on the synchronization
 * system tables fails. The cause (usually a SQLException) is kept, with the
 * connection it happened on so the last statement can be shown.
 */
public class MLException extends Exception {

	private MLConnection _mlConnection;

	public MLException( String message, MLConnection mlConnection ) {
		super( message );
		_mlConnection = mlConnection;
	}

	public MLException( Throwable cause, MLConnection mlConnection ) {
		super( cause == null ? null : cause.getMessage(), cause );
		_mlConnection = mlConnection;
	}

	public MLConnection getMLConnection() {
		return _mlConnection;
	}
}
