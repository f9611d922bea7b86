package com.dormelor.akura.api.exception;

/**
 * Checked exception raised by the Akura application when an operation fails.
 */
public class AkuraAppException extends Exception {

	/**
	 * Creates the exception with a message and the exception that caused it.
	 * 
	 * @param message
	 * @param cause
	 */
	public AkuraAppException(String message, Throwable cause) {
		// Keeping the cause preserves the underlying stack trace for callers.
		super(message, cause);
	}
}
