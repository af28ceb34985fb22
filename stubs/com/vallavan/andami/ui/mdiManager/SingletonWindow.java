// Stand-in for the Andami window manager of the host program: a window shown once for its model.
package com.vallavan.andami.ui.mdiManager;

public interface SingletonWindow {

	Object getWindowModel();

}
