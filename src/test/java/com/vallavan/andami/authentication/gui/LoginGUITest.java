/*
 * Drives the login dialog as a user would: the dialog runs on its own application thread, the test
 * finds its fields and buttons by walking the component tree, and it fills and presses them on the
 * Swing event thread. It then checks any message shown and the LoginManager state. A login counts
 * once the thread has ended and the dialog is disposed.
 */
package com.vallavan.andami.authentication.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.vallavan.andami.authentication.LoginManager;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

/**
 * Drives the dialog as a user would, under a display (xvfb-run), against the database of .ci/run.
 * The server field is always set to localhost before a login.
 */
public class LoginGUITest {

	private final LoginManager lm = LoginManager.getInstance();
	private Thread application;
	private LoginGUI dialog;
	private JTextField servidor, usuario, password;

	@Before
	public void openDialog() throws Exception {
		lm.limpiarCampos();
		// The application's thread: the modal dialog blocks it until the login is accepted.
		application = new Thread(LoginGUI::new);
		application.start();
		// LoginGUI::new doesn't return while the modal dialog is open, so the dialog is found
		// among the open windows instead, polled every 50 ms with no time limit.
		while (dialog == null) {
			Thread.sleep(50);
			for (Window window : Window.getWindows()) {
				if (window instanceof LoginGUI && window.isShowing()) {
					dialog = (LoginGUI) window;
				}
			}
		}
		// The fields come in component-tree order (server, user, password), so a change to the
		// dialog's layout order would mix them up.
		List<JTextField> fields = find(dialog, JTextField.class);
		servidor = fields.get(0);
		usuario = fields.get(1);
		password = fields.get(2);
	}

	private static <T> List<T> find(Container container, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component component : container.getComponents()) {
			if (type.isInstance(component)) {
				found.add(type.cast(component));
			}
			if (component instanceof Container) {
				found.addAll(find((Container) component, type));
			}
		}
		return found;
	}

	private void type(String server, String user, String pass) throws Exception {
		// Filling the fields on the event thread and waiting for it leaves them set before the
		// next step.
		SwingUtilities.invokeAndWait(() -> {
			servidor.setText(server);
			usuario.setText(user);
			password.setText(pass);
		});
	}

	/** Runs the action as the user would and waits until it has run or shows a message. */
	private void perform(Runnable action) throws Exception {
		// The action is queued rather than run in invokeAndWait, because a modal message opened by
		// the action would block that call. The empty task after it runs once the action ends or
		// once the message's own event loop takes over the queue.
		SwingUtilities.invokeLater(action);
		SwingUtilities.invokeAndWait(() -> { });
	}

	private void pressAceptar() throws Exception {
		for (AbstractButton button : find(dialog, AbstractButton.class)) {
			if ("Aceptar".equals(button.getText())) {
				perform(button::doClick);
			}
		}
	}

	private static JOptionPane shownMessage() {
		for (Window window : Window.getWindows()) {
			if (window.isShowing() && !(window instanceof LoginGUI)) {
				for (JOptionPane pane : find(window, JOptionPane.class)) {
					return pane;
				}
			}
		}
		return null;
	}

	private void assertLoggedInAndClosed() throws InterruptedException {
		// Waits at most 10 seconds for the application thread, which ends only once the modal
		// dialog has closed.
		application.join(10000);
		assertFalse(application.isAlive());
		assertFalse(dialog.isDisplayable());
		assertTrue(lm.isLogged());
	}

	@Test
	public void aceptarRefusesThenLogsIn() throws Exception {
		type("localhost", "invitado", "invitado");
		pressAceptar();
		JOptionPane message = shownMessage();
		assertNotNull(message);
		assertEquals("Invalid user/password", message.getMessage());
		// Setting a value on the pane closes its message, as pressing OK would.
		SwingUtilities.invokeAndWait(() -> message.setValue(JOptionPane.OK_OPTION));
		SwingUtilities.invokeAndWait(() -> {
			assertEquals("localhost", servidor.getText());
			assertEquals("", usuario.getText());
			assertEquals("", password.getText());
		});
		assertTrue(dialog.isShowing());
		assertFalse(lm.isLogged());

		// With the server empty, pressing Aceptar shows no message and logs nobody in.
		type("", "andami", "andami");
		pressAceptar();
		assertNull(shownMessage());
		assertTrue(dialog.isShowing());
		assertFalse(lm.isLogged());

		type("localhost", "andami", "andami");
		pressAceptar();
		assertLoggedInAndClosed();
	}

	@Test
	public void enterInPasswordFieldLogsIn() throws Exception {
		type("localhost", "andami", "andami");
		perform(password::postActionEvent);
		assertLoggedInAndClosed();
	}

}
