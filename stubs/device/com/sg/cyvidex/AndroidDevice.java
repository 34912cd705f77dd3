package com.sg.cyvidex;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.cyvidex.core.exSprite.GNumSprite;
import com.sg.cyvidex.core.util.GStage;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * Stand-in for the phone (a device, not rebuilt): starts MainActivity under Robolectric on a
 * 480x848 view, plays the GL thread on the main thread at about 60 frames a second, and turns
 * touches and keys into events on the game's view. main() takes commands from standard input,
 * one a line: "tap X Y" (stage units, y up), "back", "frames N".
 */
public class AndroidDevice {
	public static final int WIDTH = 480, HEIGHT = 848;
	/** The surface's GL: a GL ES 2.0 version string, nothing else. */
	private static final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[] { GL10.class }, (proxy, method, args) -> method.getName().equals("glGetString")
					? "OpenGL ES 2.0" : method.getReturnType() == int.class ? 0 : null);

	public final MainActivity activity;
	private final AndroidGraphics graphics;
	private int toasts = ShadowToast.shownToastCount();

	/** Starts the app; runs inside a Robolectric sandbox. */
	public AndroidDevice() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		graphics = (AndroidGraphics) activity.getGraphics();
		graphics.onSurfaceCreated(gl, null);
		graphics.onSurfaceChanged(gl, WIDTH, HEIGHT);
	}

	/** Starts the app and plays frames until its first screen is up. */
	public static AndroidDevice start() throws InterruptedException {
		AndroidDevice device = new AndroidDevice();
		for (int i = 0; i < 600 && GMain.screenId == -1; i++)
			device.frames(1);
		return device;
	}

	/** Plays n frames in real time (the game reads the real clock), each after what the main looper holds. */
	public void frames(int n) throws InterruptedException {
		for (int i = 0; i < n; i++) {
			long start = System.nanoTime();
			ShadowLooper.idleMainLooper();
			graphics.onDrawFrame(gl);
			long wait = (16_666_667 - (System.nanoTime() - start)) / 1_000_000;
			if (wait > 0)
				Thread.sleep(wait);
		}
		ShadowLooper.idleMainLooper();
	}

	/** A touch at (x, y) of the stage, y up. */
	public void tap(float x, float y) throws InterruptedException {
		Vector2 point = GStage.getStage().stageToScreenCoordinates(new Vector2(x, y));
		View view = graphics.getView();
		long time = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, point.x, point.y, 0));
		frames(2);
		view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, point.x, point.y, 0));
		frames(2);
	}

	/** The Android back key. */
	public void back() throws InterruptedException {
		View view = graphics.getView();
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frames(2);
	}

	/** The screen id, the visible labels, numbers and buttons (images that take touches too), and the dialog or toasts that the activity showed. */
	public String describe() {
		StringBuilder out = new StringBuilder("screen " + GMain.screenId + "\n");
		describe(GStage.getStage().getRoot(), out);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null && dialog.isShowing())
			out.append("dialog \"" + shadowOf(dialog).getTitle() + "\": " + shadowOf(dialog).getMessage() + "\n");
		for (; toasts < ShadowToast.shownToastCount(); toasts++)
			out.append("toast \"" + ShadowToast.getTextOfLatestToast() + "\"\n");
		if (activity.isFinishing())
			out.append("activity finished\n");
		return out.toString();
	}

	private void describe(Actor actor, StringBuilder out) {
		if (!actor.isVisible())
			return;
		Vector2 from = actor.localToStageCoordinates(new Vector2());
		Vector2 to = actor.localToStageCoordinates(new Vector2(actor.getWidth(), actor.getHeight()));
		if (actor instanceof Label)
			out.append(String.format("label \"%s\" at %.0f %.0f%n", ((Label) actor).getText().toString().replace("\n", "\\n"), from.x, from.y));
		else if (actor instanceof GNumSprite)
			out.append(String.format("number %s at %.0f %.0f%n", actor.getName(), from.x, from.y));
		else if (actor instanceof Button || actor instanceof Image && actor.getListeners().size > 0)
			out.append(String.format("button at %.0f %.0f size %.0f x %.0f%n", from.x, from.y, to.x - from.x,
					to.y - from.y));
		if (actor instanceof Group)
			for (Actor child : ((Group) actor).getChildren())
				describe(child, out);
	}

	/** The start: the app on this stand-in, driven from standard input. */
	@RunWith(RobolectricTestRunner.class)
	public static class Session {
		@Test
		public void run() throws Exception {
			AndroidDevice device = start();
			device.frames(60);
			System.out.print(device.describe());
			BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
			for (String line; (line = in.readLine()) != null;) {
				String[] words = line.trim().split("\\s+");
				if (words[0].equals("tap") && words.length == 3)
					device.tap(Float.parseFloat(words[1]), Float.parseFloat(words[2]));
				else if (words[0].equals("back"))
					device.back();
				else if (words[0].equals("frames") && words.length == 2)
					device.frames(Integer.parseInt(words[1]));
				else if (!words[0].isEmpty())
					System.out.println("commands: tap X Y, back, frames N");
				device.frames(60);
				System.out.print(device.describe());
			}
		}
	}

	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(Session.class);
		for (Failure failure : result.getFailures())
			System.out.println(failure.getTrace());
		System.exit(result.wasSuccessful() ? 0 : 1);
	}
}
