package com.sg.cyvidex.core.transitions;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.math.Interpolation;
import com.sg.cyvidex.core.util.GStage;

/**
 * 切片转场: over its duration the new screen comes in as vertical strips, alternately from above and
 * below, over a still of the old one.
 */
public class GTransitionSlice {
	private static final GTransitionSlice slice = new GTransitionSlice();
	private static GTransitionSlice next;

	private float duration;
	private float time;
	private int count;
	private int width;
	private Interpolation interpolation;
	private FrameBuffer from;
	private FrameBuffer to;
	private SpriteBatch batch;

	/** Sets the shared transition for the next screen change: count strips of width stage units. */
	public static GTransitionSlice init(float duration, int count, int width, Interpolation interpolation) {
		slice.duration = duration;
		slice.count = count;
		slice.width = width;
		slice.interpolation = interpolation;
		next = slice;
		return slice;
	}

	/** The transition that init last set, once. */
	public static GTransitionSlice take() {
		GTransitionSlice transition = next;
		next = null;
		return transition;
	}

	/** Keeps a still of the old screen; runs before the old screen goes. */
	public void start() {
		next = null;
		time = 0;
		from = capture(from);
	}

	/** Draws one frame of the change; false once it is over. */
	public boolean render() {
		time += Gdx.graphics.getDeltaTime();
		if (time >= duration)
			return false;
		to = capture(to);
		int w = Gdx.graphics.getWidth();
		int h = Gdx.graphics.getHeight();
		float stripWidth = width * w / GStage.getStage().getWidth();
		float progress = interpolation.apply(time / duration);
		if (batch == null)
			batch = new SpriteBatch();
		batch.getProjectionMatrix().setToOrtho2D(0, 0, w, h);
		batch.begin();
		batch.draw(from.getColorBufferTexture(), 0, 0, w, h, 0, 0, w, h, false, true);
		Texture texture = to.getColorBufferTexture();
		for (int i = 0; i < count; i++) {
			float y = (1 - progress) * h * (i % 2 == 0 ? 1 : -1);
			batch.draw(texture, i * stripWidth, y, stripWidth, h, (int) (i * stripWidth), 0, (int) stripWidth, h,
					false, true);
		}
		batch.end();
		return true;
	}

	private FrameBuffer capture(FrameBuffer buffer) {
		int w = Gdx.graphics.getWidth();
		int h = Gdx.graphics.getHeight();
		if (buffer == null || buffer.getWidth() != w || buffer.getHeight() != h) {
			if (buffer != null)
				buffer.dispose();
			buffer = new FrameBuffer(Pixmap.Format.RGBA8888, w, h, false);
		}
		buffer.begin();
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		GStage.draw();
		buffer.end();
		return buffer;
	}
}
