// Stand-in for Enxenio's util library: data sources registered by name.
package es.enxenio.util.sql;

import es.enxenio.util.exceptions.InternalErrorException;

import java.util.HashMap;
import java.util.Map;

import javax.sql.DataSource;

public class DataSourceLocator {

	private static final Map<String, DataSource> DATA_SOURCES = new HashMap<String, DataSource>();

	public static void addDataSource(String name, DataSource dataSource) {
		DATA_SOURCES.put(name, dataSource);
	}

	public static DataSource getDataSource(String name) throws InternalErrorException {
		DataSource dataSource = DATA_SOURCES.get(name);
		if (dataSource == null) {
			throw new InternalErrorException(new Exception("No data source named " + name));
		}
		return dataSource;
	}

}
