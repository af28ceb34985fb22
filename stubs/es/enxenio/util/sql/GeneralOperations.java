// Stand-in for Enxenio's util library: closing JDBC resources.
package es.enxenio.util.sql;

import es.enxenio.util.exceptions.InternalErrorException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class GeneralOperations {

	public static void closeResultSet(ResultSet resultSet) throws InternalErrorException {
		try {
			if (resultSet != null) {
				resultSet.close();
			}
		} catch (SQLException e) {
			throw new InternalErrorException(e);
		}
	}

	public static void closeStatement(Statement statement) throws InternalErrorException {
		try {
			if (statement != null) {
				statement.close();
			}
		} catch (SQLException e) {
			throw new InternalErrorException(e);
		}
	}

}
