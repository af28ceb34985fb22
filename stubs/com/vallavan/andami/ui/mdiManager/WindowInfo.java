// Stand-in for the Andami window manager of the host program: how a window is to be shown.
package com.vallavan.andami.ui.mdiManager;

public class WindowInfo {

	private final int properties;
	private String title;

	public WindowInfo(int properties) {
		this.properties = properties;
	}

	/**
	 * The title is kept but nothing reads it in this stub, unlike Andami's WindowInfo, which also
	 * has getTitle.
	 */
	public void setTitle(String title) {
		this.title = title;
	}

}
