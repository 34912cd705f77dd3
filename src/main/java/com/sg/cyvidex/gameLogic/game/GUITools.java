package com.sg.cyvidex.gameLogic.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.sg.cyvidex.GMain;
import com.sg.cyvidex.MainActivity;
import com.sg.cyvidex.NoticeDilog;
import com.sg.cyvidex.core.action.exAction.GSimpleAction;
import com.sg.cyvidex.core.exSprite.GShapeSprite;
import com.sg.cyvidex.core.exSprite.particle.GParticleSystem;
import com.sg.cyvidex.core.util.GDirectedGame;
import com.sg.cyvidex.core.util.GLayer;
import com.sg.cyvidex.core.util.GMessage;
import com.sg.cyvidex.core.util.GSound;
import com.sg.cyvidex.core.util.GStage;
import com.sg.cyvidex.core.util.GUI;
import com.sg.cyvidex.gameLogic.scene.GMenu;
import com.sg.cyvidex.gameLogic.scene.mainScene.GScene;

/**
 * 界面工具: toasts, notices, dialogs, particle effects on controls and the shared buttons.
 */
public class GUITools {
	/** Where achievement notices show; addAchtolayer puts it on the current screen. */
	static Group achGroup;

	/** Shows the text as the activity's toast. */
	public static void addToast(String text) {
		NoticeDilog.toastInfo = text;
		MainActivity.getDialog(5);
	}

	/** A notice box closed by a tap; type 1 success, 2 failure, 3 challenge failed. */
	public static void drawTishi(String text, byte type) {
		final Group window = window(text, type == 1 ? Color.GREEN : type == 2 ? Color.ORANGE : Color.RED);
		window.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				window.remove();
			}
		});
	}

	/** 0 asks to quit the game, confirming exits; 1 asks to leave the level, confirming goes to the menu. */
	public static void exitDialog(final int type) {
		final Group window = window(type == 0 ? "确定退出游戏吗?" : "确定离开关卡吗?", Color.WHITE);
		window.addActor(button("007", 290, GMain.screenHeight / 2 - 110, () -> {
			window.remove();
			if (type == 0)
				Gdx.app.exit();
			else
				((GDirectedGame) Gdx.app.getApplicationListener()).setScreen(GMain.menuScreen());
		}));
		window.addActor(button("006", 90, GMain.screenHeight / 2 - 110, window::remove));
	}

	/** An action that starts the effect at (x, y) in the group, delay milliseconds after it begins. */
	public static GSimpleAction getAction(final GParticleSystem system, final float x, final float y,
			final Group group, final int delay) {
		return new GSimpleAction() {
			float wait = delay / 1000f;

			@Override
			public boolean act(float delta) {
				wait -= delta;
				return wait <= 0 && super.act(delta);
			}

			@Override
			public void run() {
				group.addActor(system.create(x, y));
			}
		};
	}

	public static void addButtonPaticle(Button button, String effect, Group group) {
		addActorPaticle(button, effect, group, 1, 1);
	}

	/** A looping effect around the actor, scaled. */
	public static void addActorPaticle(Actor actor, String effect, Group group, float scaleX, float scaleY) {
		GParticleSystem system = GScene.getParticleSystem(effect);
		system.setLoop(true);
		Actor particle = system.create(actor.getX() + actor.getWidth() / 2, actor.getY() + actor.getHeight() / 2);
		particle.setScale(scaleX, scaleY);
		group.addActor(particle);
	}

	public static void addBigButtonPaticle(Button button, Group group) {
		addActorPaticle(button, "ui_strengthen", group, 1.5f, 1.5f);
	}

	/** The gold gift button: sells item 15. */
	public static void addTuhaojin(float x, float y, Group group) {
		group.addActor(button("013", x, y, () -> GMessage.send(15)));
	}

	public static void addAchtolayer() {
		achGroup = new Group();
		GStage.addToLayer(GLayer.ui, achGroup);
	}

	/** A button of the shared atlas: grey while pressed, plays the button sound and runs action. */
	public static Button button(String region, float x, float y, final Runnable action) {
		final Button button = GUI.creatButton(GMenu.publicAtlas.findRegion(region));
		button.setPosition(x, y);
		button.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				GSound.playSound("button.ogg");
				action.run();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int b) {
				button.setColor(Color.GRAY);
				return super.touchDown(event, x, y, pointer, b);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int b) {
				button.setColor(Color.WHITE);
				super.touchUp(event, x, y, pointer, b);
			}
		});
		return button;
	}

	/** Sets the screen's id and puts the shared background on the bottom layer. */
	public static void openScreen(int id) {
		GMain.setScreenId(id);
		GStage.addToLayer(GLayer.bottom, new Image(GMenu.publicAtlas.findRegion("001")));
	}

	/** Clears what openScreen and the screen put on the bottom and ui layers, and the screen id. */
	public static void closeScreen() {
		GStage.clearLayer(GLayer.bottom);
		GStage.clearLayer(GLayer.ui);
		GMain.setScreenId(-1);
	}

	/** A dark mask over the whole screen; it takes the touches meant for what lies below. */
	public static GShapeSprite mask(float alpha) {
		GShapeSprite mask = new GShapeSprite();
		mask.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.screenHeight);
		mask.setColor(0, 0, 0, alpha);
		return mask;
	}

	/** A window over a mask on the ui layer: the shared box with its text. */
	public static Group window(String text, Color color) {
		Group window = new Group();
		window.addActor(mask(0.6f));
		Image box = new Image(GMenu.publicAtlas.findRegion("003"));
		box.setPosition(40, GMain.screenHeight / 2 - 130);
		window.addActor(box);
		Label label = GUI.creatLabel(text, color);
		label.setPosition(240 - label.getWidth() / 2, GMain.screenHeight / 2 + 20);
		window.addActor(label);
		GStage.addToLayer(GLayer.ui, window);
		return window;
	}
}
