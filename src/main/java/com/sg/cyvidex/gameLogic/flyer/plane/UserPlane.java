package com.sg.cyvidex.gameLogic.flyer.plane;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.sg.cyvidex.gameLogic.game.GPool;
import com.sg.cyvidex.gameLogic.scene.GMenu;

/**
 * 玩家战机: the player's plane on the field, with its shield.
 */
public class UserPlane extends Group {
	private static final float START_X = 210, START_Y = 120;
	private boolean alive = true;
	private final Image shield;

	public UserPlane() {
		addActor(new Image(GMenu.publicAtlas.findRegion("005")));
		shield = new Image(GMenu.publicAtlas.findRegion("021"));
		shield.setPosition(-10, -10);
		shield.setVisible(false);
		addActor(shield);
		setPosition(START_X, START_Y);
	}

	public boolean isAlive() {
		return alive;
	}

	/** Alive again at its start. */
	public void reborn() {
		alive = true;
		setPosition(START_X, START_Y);
	}

	public void resetShield() {
		shield.setVisible(true);
	}

	/** Drops a goods item of that type; it falls off the screen and goes back to the pool. */
	public void dropGoods(int type) {
		final Image goods = GPool.goods.obtain();
		goods.setDrawable(new TextureRegionDrawable(GMenu.publicAtlas.findRegion("022")));
		goods.setSize(24, 24);
		goods.setUserObject(type);
		goods.setPosition(getX() + 18, getY());
		goods.addAction(Actions.sequence(Actions.moveBy(0, -getY() - 24, 1.5f), Actions.run(() -> {
			goods.remove();
			GPool.goods.free(goods);
		})));
		getParent().addActor(goods);
	}
}
