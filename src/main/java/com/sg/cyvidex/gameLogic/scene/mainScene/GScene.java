package com.sg.cyvidex.gameLogic.scene.mainScene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.ObjectMap;
import com.sg.cyvidex.GMain;
import com.sg.cyvidex.core.exSprite.particle.GParticleSystem;
import com.sg.cyvidex.core.util.GDirectedGame;
import com.sg.cyvidex.core.util.GLayer;
import com.sg.cyvidex.core.util.GStage;
import com.sg.cyvidex.gameLogic.flyer.plane.UserPlane;
import com.sg.cyvidex.gameLogic.scene.GEvaluation;
import com.sg.cyvidex.gameLogic.scene.GSelectRank;

/**
 * 战斗场景: the play field with the player's plane. It runs for the level's length, paused time not
 * counted, then the level is passed.
 */
public class GScene {
	/** A level's length in seconds, by rank */
	private static final float[] LEVEL_TIME = { 10, 20, 30 };
	private static final ObjectMap<String, GParticleSystem> particles = new ObjectMap<String, GParticleSystem>();
	private static UserPlane userPlane;
	private static boolean paused;
	private static float time;

	/** Starts the field on the sprite layer. */
	public static void init() {
		paused = false;
		time = 0;
		Group field = new Group() {
			@Override
			public void act(float delta) {
				if (paused)
					return;
				super.act(delta);
				time += delta;
				if (time >= LEVEL_TIME[GSelectRank.rank]) {
					paused = true;
					GEvaluation.isRank = true;
					((GDirectedGame) Gdx.app.getApplicationListener()).setScreen(GMain.evaluationScreen());
				}
			}
		};
		userPlane = new UserPlane();
		field.addActor(userPlane);
		GStage.addToLayer(GLayer.sprite, field);
	}

	public static UserPlane getUserPlane() {
		return userPlane;
	}

	/** true stops the field, false lets it run again. */
	public static void pauseGame(boolean pause) {
		paused = pause;
	}

	/** One system per effect name, kept. */
	public static GParticleSystem getParticleSystem(String name) {
		GParticleSystem system = particles.get(name);
		if (system == null) {
			system = new GParticleSystem(name);
			particles.put(name, system);
		}
		return system;
	}
}
