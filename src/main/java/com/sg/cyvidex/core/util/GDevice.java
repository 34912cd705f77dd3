package com.sg.cyvidex.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;

/**
 * The device's menu and back keys: they reach the listener from the game's input, and caught keys
 * do not leave the game.
 */
public class GDevice {
	private static GDeviceKeyListener listener;

	public static void setDeviceKeyListener(GDeviceKeyListener listener) {
		GDevice.listener = listener;
		Gdx.input.setCatchKey(Keys.MENU, listener.catchMenu);
		Gdx.input.setCatchKey(Keys.BACK, listener.catchBack);
	}

	static void keyDown(int keycode) {
		if (listener == null)
			return;
		if (keycode == Keys.BACK)
			listener.runBackKey();
		else if (keycode == Keys.MENU)
			listener.runMenuKey();
	}

	public abstract static class GDeviceKeyListener {
		final boolean catchMenu;
		final boolean catchBack;

		public GDeviceKeyListener(boolean catchMenu, boolean catchBack) {
			this.catchMenu = catchMenu;
			this.catchBack = catchBack;
		}

		public abstract void runMenuKey();

		public abstract void runBackKey();
	}
}
