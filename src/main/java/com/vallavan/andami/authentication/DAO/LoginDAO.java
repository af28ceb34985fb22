/*
 * Checks whether a user code exists in the usuarios table of a configured schema. The constructor
 * reads the schema prefix once from configuration. hacerLogin puts that prefix directly before the
 * table name, binds the user name as a query parameter and reports whether a row came back. The
 * caller supplies the connection and keeps it; only the result set and statement are closed here.
 */
package com.vallavan.andami.authentication.DAO;

import es.enxenio.util.configuration.ConfigurationParametersManager;
import es.enxenio.util.exceptions.InternalErrorException;
import es.enxenio.util.exceptions.MissingConfigurationParameterException;
import es.enxenio.util.sql.GeneralOperations;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class LoginDAO
{
	/**
	 * Esquema Aplicaciones de GESTOR. Cache with the parameter from
	 * ConfigurationManager.
	 */
	private String NOMBRE_ESQUEMA_APLICACIONES = "";
	
	public LoginDAO(){
		try {
			// The prefix is joined to "usuarios" with no separator, so it must carry its own
			// trailing dot: "app." gives "app.usuarios". If the parameter is missing, the field
			// stays empty and the table is named without a schema.
			NOMBRE_ESQUEMA_APLICACIONES = ConfigurationParametersManager.getParameter("schemaName_Aplicaciones");
		} catch (MissingConfigurationParameterException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Comprueba contra la bd si el usuario existe.
	 * @param connection
	 * @param userName
	 * @return
	 * @throws SQLException
	 * @throws InternalErrorException
	 */
	public boolean hacerLogin(Connection connection, String userName) throws SQLException, InternalErrorException
	{
		PreparedStatement preparedStatement = null;
		ResultSet resultSet = null;
		
		try{
			String queryString = new StringBuilder("SELECT cod_usuario FROM ")
			.append(NOMBRE_ESQUEMA_APLICACIONES)
			.append("usuarios")
			.append(" WHERE cod_usuario = ?").toString();
			
			preparedStatement = connection.prepareStatement(queryString);
			preparedStatement.setString(1, userName);
			resultSet = preparedStatement.executeQuery();
			
			// One matching row is enough for true, and extra duplicate rows don't change the
			// answer.
			return resultSet.next();
			
		}catch(SQLException e){
			throw e;
		}finally{
			// The finally block runs after the return value is computed, so both resources are
			// closed whether the query succeeds or throws.
			GeneralOperations.closeResultSet(resultSet);
			GeneralOperations.closeStatement(preparedStatement);
		}
	}
}
