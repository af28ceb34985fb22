// Stand-in for the Andami window manager of the host program: a window it can place.
package com.vallavan.andami.ui.mdiManager;

public interface IWindow {

	WindowInfo getWindowInfo();

}
