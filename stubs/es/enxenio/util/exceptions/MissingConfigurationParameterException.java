// Stand-in for Enxenio's util library: a parameter the settings file lacks.
package es.enxenio.util.exceptions;

public class MissingConfigurationParameterException extends Exception {

	public MissingConfigurationParameterException(String name) {
		super("Missing configuration parameter: " + name);
	}

}
