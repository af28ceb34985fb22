/*
 * Shows a modal login dialog of fixed size that holds a LoginPanel. The constructor builds and
 * shows it, and because the dialog is modal, the constructor blocks until the panel disposes it.
 */
package com.vallavan.andami.authentication.gui;

import com.vallavan.andami.ui.mdiManager.IWindow;
import com.vallavan.andami.ui.mdiManager.SingletonWindow;
import com.vallavan.andami.ui.mdiManager.WindowInfo;

import java.awt.Dimension;

import javax.swing.JDialog;

public class LoginGUI 
extends JDialog implements IWindow, SingletonWindow{

	private LoginPanel loginPanel = null;
	
	public LoginGUI(){
		
		initialize();
		
	}
	
	private void initialize(){
		
		this.setSize(new Dimension(472, 255));
		
		this.setBounds(400, 400, getWidth(), getHeight());
		
		loginPanel = new LoginPanel(this);
		loginPanel.setVisible(true);

		this.setModal(true);
		add(loginPanel);
		
		// pack() resizes the dialog to the panel's preferred size, replacing the size set above.
		pack();
		
		this.setResizable(false);
		this.setVisible(true);
		
	}
	
	public WindowInfo getWindowInfo() {
		WindowInfo wi = new WindowInfo(7);
		wi.setTitle(" Titulo Login");
				
		return wi;
		
	}
	
	public Object getWindowModel() {
		
		return "document";
	
	}
	
}
