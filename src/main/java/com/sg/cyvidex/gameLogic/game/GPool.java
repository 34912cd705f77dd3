package com.sg.cyvidex.gameLogic.game;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Pool;

/**
 * 对象池: the game objects that are reused, the goods that the plane drops.
 */
public class GPool {
	public static final Pool<Image> goods = new Pool<Image>() {
		@Override
		protected Image newObject() {
			return new Image();
		}
	};

	/** Trims the pools to their minimum: no free objects kept. */
	public static void saveAllFreeMin() {
		goods.clear();
	}
}
