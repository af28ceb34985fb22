package com.vallavan.andami.authentication;

import com.hardcode.driverManager.DriverLoadException;
import com.vallavan.andami.authentication.facade.Facade;
import com.vallavan.cit.gvsig.fmap.drivers.VectorialJDBCDriver;
import com.vallavan.cit.gvsig.fmap.layers.LayerFactory;

import es.enxenio.util.configuration.ConfigurationParametersManager;
import es.enxenio.util.exceptions.InternalErrorException;
import es.enxenio.util.exceptions.MissingConfigurationParameterException;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Single holder of the parameters entered at login. Other code reads them back through the getters
 * to open JDBC connections.
 */
public class LoginManager {

	private static LoginManager lm = null;
	boolean logueado = false;
	String puerto = null;
	String bd = null;
	String usuario = null;
	String pass = null;
	String servidor = null;
	String driver = null;
	VectorialJDBCDriver driverVJDBC = null;

	private LoginManager(){
		
	}
	
	/**
	 * Creates the instance on the first call. Every later caller shares the same fields.
	 */
	public static LoginManager getInstance(){
		if (lm == null){
			lm = new LoginManager();			
		}
		return lm;
	}
	
	/**
	 * Devuelve la URL de conexión a la bd.
	 * @return
	 * @throws DriverLoadException 
	 */
	public String getDBConnectionString() throws DriverLoadException{
		// Builds "<prefix>//host:port/db". For example, host "srv", port "5432" and bd "gis" give
		// the driver's prefix followed by "//srv:5432/gis".
		String connectionString = getDriverVJDBC().getConnectionStringBeginning() + "//" + getHost();
		// A blank or whitespace-only port falls back to the driver's default port. A null port
		// throws NullPointerException here.
		if (getPort().trim().length() > 0){
			connectionString = connectionString + ":" + getPort();
		}
		else {
			// driverVJDBC is not null here because getDriverVJDBC() has already loaded it above.
			connectionString = connectionString + ":" + driverVJDBC.getDefaultPort();
		}
		connectionString = connectionString + "/" + bd;
		return connectionString;
	}
	
	public Connection getConnection() throws DriverLoadException, SQLException{
		return DriverManager.getConnection(getDBConnectionString(), getUser(), getPassword());
	}
	
	public VectorialJDBCDriver getDriverVJDBC() throws DriverLoadException{
		// The driver is looked up once and then cached. A later change of the driver name through
		// login() does not replace it.
		if (driverVJDBC == null){
			driverVJDBC = (VectorialJDBCDriver) LayerFactory.getDM().getDriver(getDriver());
		}
		return driverVJDBC;
	}
	
	/**
	 * Crea el data source y comprueba el usuario.
	 * @param usuario
	 * @param password
	 * @param servidor
	 * @param puerto
	 * @param bd
	 * @return
	 */
	public boolean login(String usuario, String password,String servidor, String puerto, String bd){
	
		// The values are stored before any check, so they stay set even when login returns false
		// until limpiarCampos() clears them. The previous login no longer counts.
		this.usuario = usuario;
		this.pass = password;
		this.servidor = servidor;
		this.puerto = puerto;
		this.bd = bd;
		this.logueado = false;
		try {
			// If the driver parameter is missing, login returns false before the database is
			// touched.
			driver = ConfigurationParametersManager.getParameter("SimpleDataSource/driverClassNameNoIni");
		} catch (MissingConfigurationParameterException e1) {
			e1.printStackTrace();
			return false;
		}
		Facade facade = new Facade();
		
		try {
			facade.initializeSimpleDataSource(usuario, password, servidor, puerto, bd);
			// Only a check that answers true logs in. After an exception logueado stays false.
			logueado = facade.hacerLogin(usuario);
		} catch (InternalErrorException e) {
			System.out.println("LoginManager.login():Peta por Internal");
			e.printStackTrace();
		} catch (SQLException e) {
			System.out.println("LoginManager.login():Peta por SQL");
			e.printStackTrace();
		} 
		return logueado;
	}
	
	/**
	 * Clears the credentials and the login flag. The driver name and the cached driver are kept.
	 */
	public void limpiarCampos(){
		this.usuario = null;
		this.pass = null;
		this.servidor = null;
		this.puerto = null;
		this.bd = null;
		this.logueado = false;
	}
	
	public boolean isLogged(){
		return logueado;
	}

	
	
	public String getBd() {
		return bd;
	}

	public boolean isLogueado() {
		return logueado;
	}
	public String getPort() {
		return puerto;
	}
	public String getHost() {
		return servidor;
	}
	public String getUser() {
		return usuario;
	}
	public String getPassword() {
		return pass;
	}
	public String getDriver() {
		return driver;
	}
	
}
