package com.sg.cyvidex.core.exSprite.particle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.sg.cyvidex.core.util.GLayer;
import com.sg.cyvidex.core.util.GStage;

/**
 * 粒子系统: one particle effect from the assets' particle folder, with a pool of running copies.
 */
public class GParticleSystem {
	private static final Array<GParticleSystem> systems = new Array<GParticleSystem>();
	private final ParticleEffectPool pool;
	private boolean loop;

	public GParticleSystem(String name) {
		ParticleEffect effect = new ParticleEffect();
		effect.load(Gdx.files.internal("particle/" + name + ".p"), Gdx.files.internal("particle"));
		pool = new ParticleEffectPool(effect, 1, 8);
		systems.add(this);
	}

	public void setLoop(boolean loop) {
		this.loop = loop;
	}

	/** Starts an effect at (x, y) on the ui layer; callers may move the actor to their own group. */
	public Actor create(float x, float y) {
		final PooledEffect effect = pool.obtain();
		effect.start();
		Actor actor = new Actor() {
			@Override
			public void act(float delta) {
				super.act(delta);
				effect.update(delta);
				if (!effect.isComplete())
					return;
				if (loop) {
					effect.start();
				} else {
					remove();
					effect.free();
				}
			}

			@Override
			public void setScale(float scaleX, float scaleY) {
				super.setScale(scaleX, scaleY);
				effect.scaleEffect(scaleX, scaleY, 1);
			}

			@Override
			public void draw(Batch batch, float parentAlpha) {
				effect.setPosition(getX(), getY());
				effect.draw(batch);
			}
		};
		actor.setPosition(x, y);
		GStage.addToLayer(GLayer.ui, actor);
		return actor;
	}

	/** Trims every system's pool of free effects. */
	public static void saveAllFreeMin() {
		for (GParticleSystem system : systems)
			system.pool.clear();
	}
}
