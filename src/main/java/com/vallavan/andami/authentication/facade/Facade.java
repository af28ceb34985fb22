package com.vallavan.andami.authentication.facade;

import com.vallavan.andami.authentication.LoginManager;
import com.vallavan.andami.authentication.facade.actions.HacerLoginAction;

import es.enxenio.util.exceptions.InternalErrorException;
import es.enxenio.util.sql.DataSourceLocator;
import es.enxenio.util.sql.UserDataSource;

import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.DataSource;

/**
 * 
 * Clase donde se llaman a todas las acciones
 * necesarias que forman la funcionalidad
 * solicitada por el interfaz.
 * 
 * It calls to all actions required
 * to support user interface requests. 
 *
 */
public class Facade {
	
	/**
	 * Reads the data source registered under "CatalogoDS", so initializeSimpleDataSource must have
	 * run first.
	 */
	private DataSource getDataSource() throws InternalErrorException {
		return DataSourceLocator.getDataSource("CatalogoDS");
	}
	
	public void initializeSimpleDataSource(String usuario, String password, String servidor, String puerto, String nombreBD) 
	throws InternalErrorException {
		
		System.out.println("Facade.initializeSimpleDataSource");
		// Registers a data source built from the login values under "CatalogoDS", the name
		// getDataSource reads.
		DataSource dataSource = new UserDataSource(servidor, puerto, nombreBD, usuario, password);
        DataSourceLocator.addDataSource("CatalogoDS", dataSource);
		
	}
	
	/**
	 * Throws the error when the lookup or the connection fails.
	 */
	public Connection getConnectionIni() throws SQLException, InternalErrorException
	{
		try {
			return getDataSource().getConnection();
		} catch (SQLException e) {
			throw e;
		} catch (InternalErrorException e) {
			throw e;
		}
	}
	
	/**
	 * Opens the connection from the LoginManager parameters, not from the registered data source.
	 * Returns null on SQLException.
	 */
	public Connection getConnection()
	{
		Connection conn = null;
		try {
			conn = LoginManager.getInstance().getConnection();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return conn;
	}
	
	
   /**
    * Comprueba si el usuario existe o no en la bd.
    * @param userName user name
    * @return <code>true</code> si es correcto, en otro caso <code>false</code>
    */
   public boolean hacerLogin(String userName) throws InternalErrorException, SQLException {
       try {
       	HacerLoginAction action = new HacerLoginAction(userName);
           // The connection from getConnectionIni is closed once the check is done.
           Connection connection = getConnectionIni();
           try {
               return action.execute(connection);
           } finally {
               connection.close();
           }
       } catch (SQLException e) {
       	throw e;
       }catch(InternalErrorException ie){
           throw ie;
       }catch(Exception e){
           // Any other exception is wrapped, so callers only handle the two declared types.
           throw new InternalErrorException(e); 
       }
   }
	
	
}
