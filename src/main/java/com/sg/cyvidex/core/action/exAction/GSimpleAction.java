package com.sg.cyvidex.core.action.exAction;

import com.badlogic.gdx.scenes.scene2d.Action;

/**
 * An action that runs its body once.
 */
public abstract class GSimpleAction extends Action {
	@Override
	public boolean act(float delta) {
		run();
		return true;
	}

	public abstract void run();
}
