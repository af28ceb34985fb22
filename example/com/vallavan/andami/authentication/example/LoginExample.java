/*
 * Shows the login dialog before asking the LoginManager singleton whether a login was accepted; if
 * one was, prints the connection string and the user that a new connection runs as.
 */
package com.vallavan.andami.authentication.example;

import com.vallavan.andami.authentication.LoginManager;
import com.vallavan.andami.authentication.gui.LoginGUI;

import java.sql.Connection;

/**
 * Does the application's part: shows the login dialog at start-up, then opens a connection as the
 * user who logged in.
 */
public class LoginExample {

	public static void main(String[] args) throws Exception {
		new LoginGUI();
		LoginManager lm = LoginManager.getInstance();
		if (lm.isLogged()) {
			System.out.println(lm.getDBConnectionString());
			Connection connection = lm.getConnection();
			try {
				System.out.println(connection.getMetaData().getUserName());
			} finally {
				// The connection is the caller's to close, whether or not reading its metadata
				// fails.
				connection.close();
			}
		}
		// The dialog's hidden owner frame keeps AWT alive.
		System.exit(0);
	}

}
