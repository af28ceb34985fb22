// Stand-in for Enxenio's util library: a data source for one user, handed on to PostgreSQL's own.
package es.enxenio.util.sql;

import org.postgresql.ds.PGSimpleDataSource;

public class UserDataSource extends PGSimpleDataSource {

	public UserDataSource(String servidor, String puerto, String nombreBD, String usuario, String password) {
		setServerNames(new String[] {servidor});
		setDatabaseName(nombreBD);
		setUser(usuario);
		setPassword(password);
		// A blank port leaves the server's default port.
		if (puerto != null && puerto.trim().length() > 0) {
			setPortNumbers(new int[] {Integer.parseInt(puerto.trim())});
		}
	}

}
