// Stand-in for Enxenio's util library: an unexpected failure, wrapping its cause.
package es.enxenio.util.exceptions;

public class InternalErrorException extends Exception {

	public InternalErrorException(Exception exception) {
		super(exception);
	}

}
