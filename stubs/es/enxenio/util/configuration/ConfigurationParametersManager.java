// Stand-in for Enxenio's util library: the parameters of ConfigurationParameters.properties,
// read once from the classpath.
package es.enxenio.util.configuration;

import es.enxenio.util.exceptions.MissingConfigurationParameterException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class ConfigurationParametersManager {

	private static final Properties PARAMETERS = new Properties();

	static {
		InputStream in = ConfigurationParametersManager.class.getResourceAsStream("/ConfigurationParameters.properties");
		try {
			if (in != null) {
				PARAMETERS.load(in);
				in.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static String getParameter(String name) throws MissingConfigurationParameterException {
		String value = PARAMETERS.getProperty(name);
		if (value == null) {
			throw new MissingConfigurationParameterException(name);
		}
		return value;
	}

}
