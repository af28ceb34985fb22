/*
 * Builds the login form and turns a submit into a LoginManager login. Server, user and password
 * come from the fields, while port and database name come from configuration. A successful login
 * disposes the parent dialog. A failed one clears the stored credentials and the user and password
 * fields, then shows a message. Enter in the password field and the Aceptar button take the same
 * path, and Salir ends the program. Labels sit in grid column 0, fields span columns 1–2, and the
 * button row is row 3.
 */
package com.vallavan.andami.authentication.gui;

import com.vallavan.andami.authentication.LoginManager;

import es.enxenio.util.configuration.ConfigurationParametersManager;
import es.enxenio.util.exceptions.MissingConfigurationParameterException;

import java.awt.GridBagConstraints;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class LoginPanel extends javax.swing.JPanel {
	
	private JLabel jLabelLogin;
	private JLabel jLabelPassword;
	private JTextField jTextLogin;
	private JPasswordField jPasswordField;
	private JPanel jPanel_botones;
	private JButton jButtonAceptar;
	private JButton jButtonSalir;
	private JTextField jTextServidor;
	private JLabel jLabelServidor;
	/**
	 * This is the dialog disposed after a successful login; it must not be null, because dispose
	 * is called on it.
	 */
	private JDialog padre = null;

	public LoginPanel(JDialog padre) {
		this.padre = padre;
		initComponents();
	}

	private void initComponents() {

		jTextServidor = new javax.swing.JTextField();
		jTextLogin = new javax.swing.JTextField();
		jPasswordField = new javax.swing.JPasswordField();
		jLabelServidor = new javax.swing.JLabel();
		jLabelLogin = new javax.swing.JLabel();
		jLabelPassword = new javax.swing.JLabel();
		jPanel_botones = new javax.swing.JPanel();
		jButtonAceptar = new javax.swing.JButton();
		jButtonSalir = new javax.swing.JButton();

		setLayout(new java.awt.GridBagLayout());

		
		
		
		setBorder(BorderFactory.createTitledBorder(null,
				"Panel de Identificación", TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", java.awt.Font.PLAIN,
						11), new java.awt.Color(0, 0, 0)));
		// Maximum, minimum and preferred size are all the same 262x181, so the layout keeps the
		// panel at that size.
		setMaximumSize(new java.awt.Dimension(262, 181));
		setMinimumSize(new java.awt.Dimension(262, 181));

		
		
		
		
		
		jTextServidor.setMaximumSize(new java.awt.Dimension(149, 149));
		setPreferredSize(new java.awt.Dimension(262, 181));
		java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 2;
		// Adds 149 pixels to the field's minimum width, so the field keeps a usable width.
		gridBagConstraints.ipadx = 149;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new java.awt.Insets(2, 2, 2, 2);

		// This is preset server text that the user can overwrite; if the field is emptied, submit
		// does nothing.
		jTextServidor.setText("203.0.113.10");
		add(jTextServidor, gridBagConstraints);

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.ipadx = 149;
		// Gives the user field, and the password field below it, one extra pixel of height; the
		// server field has none.
		gridBagConstraints.ipady = 1;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new java.awt.Insets(2, 2, 2, 2);
		add(jTextLogin, gridBagConstraints);

		// Pressing Enter in the password field submits the form, as Aceptar does.
		jPasswordField.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {

				jPasswordFieldActionPerformed(evt);

			}

		});

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.ipadx = 149;
		gridBagConstraints.ipady = 1;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new java.awt.Insets(2, 2, 2, 2);
		add(jPasswordField, gridBagConstraints);

		jLabelServidor.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 11));
		jLabelServidor.setText("Servidor");

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(2, 2, 2, 2);

		add(jLabelServidor, gridBagConstraints);

		jLabelLogin.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 11));
		jLabelLogin.setText("Usuario");

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(2, 2, 2, 2);
		add(jLabelLogin, gridBagConstraints);

		jLabelPassword.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 11));
		jLabelPassword.setText("Contraseña");

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(2, 2, 2, 2);

		add(jLabelPassword, gridBagConstraints);

		jButtonAceptar.setText("Aceptar");

		jButtonAceptar.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {

				jButtonAceptarActionPerformed(evt);

			}

		});

		jPanel_botones.add(jButtonAceptar);

		jButtonSalir.setText("Salir");

		jButtonSalir.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonSalirActionPerformed(evt);
			}

		});

		jPanel_botones.add(jButtonSalir);

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		// The button row spans the whole grid width.
		gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
		// The 8-pixel top inset separates the buttons from the fields.
		gridBagConstraints.insets = new java.awt.Insets(8, 0, 0, 0);
		add(jPanel_botones, gridBagConstraints);

	}

	private void jButtonSalirActionPerformed(java.awt.event.ActionEvent evt) {
		// Ends the whole process, not just the dialog.
		System.exit(0);
	}

	private void jButtonAceptarActionPerformed(java.awt.event.ActionEvent evt) {

		// Only an empty server field blocks submit; an empty user or password still goes on to
		// login.
		if (jTextServidor.getText() == null
				|| jTextServidor.getText().length() == 0) {

			return;

		}
		
		LoginManager lm = LoginManager.getInstance();

		String servidor = jTextServidor.getText();
		String	usuario = jTextLogin.getText();
		// getPassword returns a char array, which is turned into a String for LoginManager.
		String	password = new String(jPasswordField.getPassword());
		String puerto = null;
		String bd = null;
		// If databasePort is missing, the exception skips the databaseName lookup, so both port
		// and bd stay null and login goes ahead with them.
		try {
			puerto = ConfigurationParametersManager.getParameter("databasePort");
			bd = ConfigurationParametersManager.getParameter("databaseName");
		} catch (MissingConfigurationParameterException e1) {
			e1.printStackTrace();
		}
		
		System.out.println("LoginPanel.jButtonAceptarActionPerformed: Entrando con  " + usuario + " " + servidor + " " + puerto + " " + bd);
		// login stores these values in the shared LoginManager before checking them. On true,
		// dispose closes the modal dialog, so the LoginGUI constructor can return.
		if (lm.login(usuario, password, servidor,puerto, bd)){
			padre.dispose();
		}
		else {
			// Clearing is needed because login leaves the rejected credentials stored.
			lm.limpiarCampos();
			// The server field is left as typed so the user can retry against the same host.
			jTextLogin.setText("");
			jPasswordField.setText("");
			JOptionPane.showMessageDialog(this, "Invalid user/password");
		}
		
	}
	
	/**
	 * Reuses the Aceptar handler, so both ways of submitting check and log in identically.
	 */
	private void jPasswordFieldActionPerformed(java.awt.event.ActionEvent evt) {
		jButtonAceptarActionPerformed(evt);
	}

}
