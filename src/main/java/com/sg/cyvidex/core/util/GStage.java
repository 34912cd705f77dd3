/*
 * Holds the single Stage, with a StretchViewport of the given logical size and one Group per
 * GLayer through which actors are added and removed. init must run before any other call. It makes
 * the stage the input processor and forwards each input event to the current screen's g* hooks.
 * draw renders the stage, then the StageBorder's strips when an offset is set.
 */
package com.sg.cyvidex.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/**
 * The one Stage of the game, with its layers. Its input goes to the current screen's hooks and the
 * device keys to GDevice.
 */
public class GStage {
	public interface StageBorder {
		void drawHorizontalBorder(SpriteBatch batch, float stageWidth, float yBorderHeight);

		void drawVerticalBorder(SpriteBatch batch, float stageHeight, float xBorderWidth);
	}

	private static Stage stage;
	private static final Group[] layers = new Group[GLayer.values().length];
	private static StageBorder border;
	private static float width, height, offX, offY;

	public static void init(float width, float height, float offX, float offY, StageBorder border) {
		GStage.width = width;
		GStage.height = height;
		GStage.offX = offX;
		GStage.offY = offY;
		GStage.border = border;
		stage = new Stage(new StretchViewport(width, height), new SpriteBatch());
		// Groups are added in enum order, so ui draws above sprite and sprite above bottom.
		for (GLayer layer : GLayer.values()) {
			layers[layer.ordinal()] = new Group();
			stage.addActor(layers[layer.ordinal()]);
		}
		stage.addListener(new InputListener() {
			@Override
			public void enter(InputEvent event, float x, float y, int pointer, Actor fromActor) {
				if (GDirectedGame.screen != null)
					GDirectedGame.screen.gEnter(event, x, y, pointer, fromActor);
			}

			@Override
			public boolean keyDown(InputEvent event, int keycode) {
				// Every key reaches GDevice first, even when no screen is set or the screen
				// handles the key.
				GDevice.keyDown(keycode);
				// An event counts as handled only when a screen is set and its hook returns true.
				return GDirectedGame.screen != null && GDirectedGame.screen.gKeyDown(keycode);
			}

			@Override
			public boolean keyUp(InputEvent event, int keycode) {
				return GDirectedGame.screen != null && GDirectedGame.screen.gKeyUp(keycode);
			}

			@Override
			public boolean mouseMoved(InputEvent event, float x, float y) {
				return GDirectedGame.screen != null && GDirectedGame.screen.gMouseMoved(event, x, y);
			}

			@Override
			public boolean scrolled(InputEvent event, float x, float y, float amountX, float amountY) {
				// The wheel step is cut to an int: 1.0 gives 1, and a 0.5 trackpad step gives 0.
				return GDirectedGame.screen != null && GDirectedGame.screen.gScrolled(event, x, y, (int) amountY);
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Stage coordinates are truncated, so (12.7, 40.2) arrives as (12, 40).
				return GDirectedGame.screen != null && GDirectedGame.screen.gTouchDown((int) x, (int) y, pointer, button);
			}
		});
		Gdx.input.setInputProcessor(stage);
	}

	public static Stage getStage() {
		return stage;
	}

	/** Draws the stage, and the borders where it is offset. */
	public static void draw() {
		stage.draw();
		if (offX == 0 && offY == 0)
			return;
		SpriteBatch batch = (SpriteBatch) stage.getBatch();
		// Borders use the stage camera, so they are drawn in stage units over the finished stage.
		batch.setProjectionMatrix(stage.getCamera().combined);
		batch.begin();
		// offY selects the horizontal border, drawn with the stage width; offX selects the
		// vertical one, drawn with the stage height.
		if (offY != 0)
			border.drawHorizontalBorder(batch, width, offY);
		if (offX != 0)
			border.drawVerticalBorder(batch, height, offX);
		batch.end();
	}

	public static void addToLayer(GLayer layer, Actor actor) {
		layers[layer.ordinal()].addActor(actor);
	}

	public static void removeActor(GLayer layer, Actor actor) {
		layers[layer.ordinal()].removeActor(actor);
	}

	public static void clearLayer(GLayer layer) {
		layers[layer.ordinal()].clearChildren();
	}
}
