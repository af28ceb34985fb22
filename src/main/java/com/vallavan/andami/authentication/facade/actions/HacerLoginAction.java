/*
 * Keeps the user name given at construction and, on execute, runs the existence check through a
 * new LoginDAO over the caller's connection, leaving that connection open.
 */
package com.vallavan.andami.authentication.facade.actions;

import com.vallavan.andami.authentication.DAO.LoginDAO;

import es.enxenio.util.exceptions.InternalErrorException;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * 
 * Acción del hacerLogin
 *
 */
public class HacerLoginAction {
		
	String userName;
	
	public HacerLoginAction(String userName)
	{
		this.userName = userName;
	}
	
	public boolean execute(Connection connection) throws InternalErrorException, SQLException {
		LoginDAO loginDAO = new LoginDAO();
		return loginDAO.hacerLogin(connection, userName);
	}

}
