/*
 * Checks the LoginManager singleton against a live PostgreSQL database: which credentials it
 * accepts, the JDBC URL it builds, the user its connections run as, and that a refused login ends
 * an earlier one. All tests share one instance, so each test starts logged out.
 */
package com.vallavan.andami.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.vallavan.andami.authentication.facade.Facade;

import java.sql.Connection;

import org.junit.Before;
import org.junit.Test;

/**
 * Needs the gestor database of .ci/run on localhost: role andami listed in usuarios, role invitado
 * not listed.
 */
public class LoginManagerTest {

	private final LoginManager lm = LoginManager.getInstance();

	@Before
	public void logout() {
		// Logging out here keeps a login made in one test from carrying into the next.
		lm.limpiarCampos();
	}

	/**
	 * Closes the connection even when the user name doesn't match, so a failing test leaves no
	 * connection open.
	 */
	private static void assertConnectedAs(String usuario, Connection connection) throws Exception {
		try {
			assertEquals(usuario, connection.getMetaData().getUserName());
		} finally {
			connection.close();
		}
	}

	@Test
	public void listedUserLogsInAndOpensConnections() throws Exception {
		assertTrue(lm.login("andami", "andami", "localhost", "5432", "gestor"));
		assertTrue(lm.isLogged());
		assertEquals("jdbc:postgresql://localhost:5432/gestor", lm.getDBConnectionString());
		assertConnectedAs("andami", lm.getConnection());
		// A Facade's connection must run as the same logged-in user.
		assertConnectedAs("andami", new Facade().getConnection());

		lm.limpiarCampos();
		assertFalse(lm.isLogged());
	}

	@Test
	public void unlistedRoleAndWrongPasswordAreRefused() {
		assertFalse(lm.login("invitado", "invitado", "localhost", "5432", "gestor"));
		assertFalse(lm.login("andami", "wrong", "localhost", "5432", "gestor"));
		assertFalse(lm.isLogged());
	}

	@Test
	public void failedLoginAfterGoodOneLogsOut() {
		assertTrue(lm.login("andami", "andami", "localhost", "5432", "gestor"));
		assertFalse(lm.login("andami", "wrong", "localhost", "5432", "gestor"));
		assertFalse(lm.isLogged());
	}

	@Test
	public void blankPortUsesDefaultPort() {
		// A port of one space counts as blank, so the URL gets 5432.
		assertTrue(lm.login("andami", "andami", "localhost", " ", "gestor"));
		assertEquals("jdbc:postgresql://localhost:5432/gestor", lm.getDBConnectionString());
	}

}
