package com.sg.cyvidex.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.sg.cyvidex.core.transitions.GTransitionSlice;

/**
 * 场景基类: init() builds the screen, run() runs each frame, dispose() takes it down. The g* hooks
 * get the stage's input while the screen is current.
 */
public abstract class GScreen {
	public abstract void init();

	public void run() {
	}

	public abstract void dispose();

	/** Uses the transition that GTransitionSlice.init last set, once. */
	public void setScreen(GScreen screen) {
		((GDirectedGame) Gdx.app.getApplicationListener()).setScreen(screen);
	}

	public void setScreen(GScreen screen, GTransitionSlice transition) {
		((GDirectedGame) Gdx.app.getApplicationListener()).setScreen(screen, transition);
	}

	public boolean isKeyPressed(int keycode) {
		return Gdx.input.isKeyPressed(keycode);
	}

	public void gEnter(InputEvent event, float x, float y, int pointer, Actor fromActor) {
	}

	public boolean gKeyDown(int keycode) {
		return false;
	}

	public boolean gKeyUp(int keycode) {
		return false;
	}

	public boolean gMouseMoved(InputEvent event, float x, float y) {
		return false;
	}

	/** amount is the wheel's y step. */
	public boolean gScrolled(InputEvent event, float x, float y, int amount) {
		return false;
	}

	public boolean gTouchDown(int x, int y, int pointer, int button) {
		return false;
	}
}
