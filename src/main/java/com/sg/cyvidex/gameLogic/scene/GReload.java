package com.sg.cyvidex.gameLogic.scene;

/**
 * What the map editor's host does when a flag or the scroll changes, and when the editor wants focus.
 */
public interface GReload {
	void reload();

	void setFocus();
}
