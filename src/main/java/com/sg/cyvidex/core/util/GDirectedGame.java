package com.sg.cyvidex.core.util;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.sg.cyvidex.core.transitions.GTransitionSlice;

/**
 * 游戏基类: runs the current screen each frame and changes screens, with or without a transition.
 */
public abstract class GDirectedGame implements ApplicationListener {
	/** The current screen; the stage hands it its input. */
	static GScreen screen;
	private GTransitionSlice transition;

	/** Uses the transition that GTransitionSlice.init last set, once. */
	public void setScreen(GScreen next) {
		setScreen(next, GTransitionSlice.take());
	}

	/** The old screen is disposed before the new one's init(), with or without a transition. */
	public void setScreen(GScreen next, GTransitionSlice transition) {
		if (transition != null)
			transition.start();
		this.transition = transition;
		if (screen != null)
			screen.dispose();
		screen = next;
		next.init();
	}

	@Override
	public void render() {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		if (screen != null)
			screen.run();
		GStage.getStage().act();
		if (transition != null && transition.render())
			return;
		transition = null;
		GStage.draw();
	}

	@Override
	public void resize(int width, int height) {
		GStage.getStage().getViewport().update(width, height, true);
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		if (screen != null)
			screen.dispose();
		screen = null;
	}
}
