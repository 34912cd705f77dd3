/*
 * Drives the app through AndroidDevice under Robolectric with taps in stage coordinates (y up),
 * back presses and frame steps, then checks screen ids, static game data, the SDK log tag and the
 * scene text from describe(). Each test starts a new device, and the @After hook makes the SDK
 * answer unpaid again so a paid answer does not carry into the next test.
 */
package com.sg.cyvidex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.badlogic.gdx.Gdx;
import com.sg.cyvidex.core.util.GMessage;
import com.sg.cyvidex.gameLogic.flyer.plane.UserPlane;
import com.sg.cyvidex.gameLogic.game.GPlayData;
import com.sg.cyvidex.gameLogic.game.GUpgradeData;
import com.sg.cyvidex.gameLogic.scene.GEvaluation;
import com.sg.cyvidex.gameLogic.scene.mainScene.GPlayUI;
import com.sg.cyvidex.gameLogic.scene.mainScene.GScene;
import com.snowfish.cn.ganga.offline.helper.SFCommonSDKInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The app's jobs as a user reaches them on the device stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	/** The OK and cancel buttons of a window. */
	static final int OK = 340, CANCEL = 140, WINDOW_Y = 339;
	/**
	 * Replaced in recordSurvivesARestart to run a second start.
	 */
	AndroidDevice device;

	@Before
	public void start() throws Exception {
		device = AndroidDevice.start();
	}

	@After
	public void unpaid() {
		SFCommonSDKInterface.answerPaid(false);
	}

	/** Menu -> select plane -> rank 1 -> form 0 -> play, past the play tutorial. */
	void play() throws Exception {
		// Menu button "008" at y 500, plane screen "023" at y 200, rank 0 at y 500, form 0 at
		// (100, 500); the last tap lands on the tutorial mask, which ends it wherever it is
		// touched.
		device.tap(240, 530);
		device.tap(240, 225);
		device.tap(240, 530);
		device.tap(150, 550);
		device.tap(240, 400);
	}

	/** Menu -> upgrade screen, its buttons in place, past its tutorial. */
	void upgrade() throws Exception {
		device.tap(240, 450);
		device.frames(60);
		device.tap(50, 810);
	}

	@Test
	public void startsOnTheMenu() {
		// Start-up has logged exactly one SDK entry, the count the purchase test compares against.
		assertEquals(1, ShadowLog.getLogsForTag("SFCommonSDKInterface").size());
		assertEquals(848, GMain.screenHeight);
		assertEquals(GMain.MENU_ID, GMain.screenId);
		assertTrue(device.describe().contains("label \"" + GPlayData.NEW_RECORD[0] + "\""));
	}

	@Test
	public void backKeyFollowsTheScreen() throws Exception {
		device.back();
		assertTrue(device.describe().contains("确定退出游戏吗"));
		device.tap(CANCEL, WINDOW_Y);
		// Menu buttons "010", "011" and "008" sit at y 340, 260 and 500, so each tap lands 30
		// above a button's bottom edge.
		int[][] screens = { { 370, GMain.ACHIVEMENT_ID }, { 290, GMain.SELECT_BOSS_ID }, { 530, GMain.SELECT_PLANE_ID } };
		for (int[] screen : screens) {
			device.tap(240, screen[0]);
			assertEquals(screen[1], GMain.screenId);
			device.back();
			assertEquals(GMain.MENU_ID, GMain.screenId);
		}
		device.tap(240, 530);
		device.tap(240, 225);
		device.back();
		assertEquals(GMain.SELECT_RANK_ID, GMain.screenId);
		device.tap(240, 530);
		device.back();
		assertEquals(GMain.SELECT_PLANE_ID, GMain.screenId);
		device.back();
		// the upgrade screen keeps the back key until the play tutorial is done
		upgrade();
		device.back();
		assertEquals(GMain.STRENGHTEN_PLANE_ID, GMain.screenId);
		device.tap(50, 810);
		assertEquals(GMain.MENU_ID, GMain.screenId);
		play();
		assertTrue(GPlayData.getIsTeached(7));
		UserPlane plane = GScene.getUserPlane();
		plane.dropGoods(1);
		device.back();
		// Child 1 of the field is taken as the dropped goods; its y must not change while paused,
		// because the field's act returns early.
		float goodsY = plane.getParent().getChild(1).getY();
		device.frames(30);
		assertTrue(GPlayUI.gShapeMask.isVisible());
		// The back key has grown the pause panel to full scale within 30 frames.
		assertEquals(1, GPlayUI.pauseGroup.getScaleX(), 0.01f);
		assertEquals(goodsY, plane.getParent().getChild(1).getY(), 0);
		// The pause panel sits at y 848 / 2 - 130 = 294, so its continue button at y 160 inside
		// starts at 454 and this tap hits it.
		device.tap(240, 480);
		// The continue action needs 0.3 s to shrink plus three one-second counts before it hides
		// the mask, so the frames run must span at least that.
		device.frames(4 * 60);
		assertFalse(GPlayUI.gShapeMask.isVisible());
		// Rank 0 lasts LEVEL_TIME[0], 10 s of unpaused time, after which GScene sets isRank and
		// opens the evaluation screen.
		device.frames(10 * 60);
		assertEquals(GMain.EVALUATION_ID, GMain.screenId);
		assertTrue(GEvaluation.isRank);
		device.back();
		assertTrue(device.describe().contains("确定离开关卡吗"));
		// OK on the leave-level dialog goes to the menu, as exitDialog(1) does.
		device.tap(OK, WINDOW_Y);
		assertEquals(GMain.MENU_ID, GMain.screenId);
	}

	@Test
	public void purchaseGoesThroughTheBillingSdk() throws Exception {
		upgrade();
		// The gift button that sends item 15 on the upgrade screen opens the confirm window for
		// that sale.
		device.tap(270, 823);
		assertTrue(device.describe().contains(MainActivity.BUY_NAME[15]));
		// cancel fails the sale without the SDK
		device.tap(CANCEL, WINDOW_Y);
		assertEquals(1, ShadowLog.getLogsForTag("SFCommonSDKInterface").size());
		assertTrue(device.describe().contains("toast \"购买失败！\""));
		device.tap(270, 823);
		device.tap(OK, WINDOW_Y);
		assertEquals(15, GMessage.payIndex);
		// Confirming records the item as payIndex and adds a second SDK log entry; unpaid, the
		// sale fails and the crystals stay unchanged.
		assertTrue(ShadowLog.getLogsForTag("SFCommonSDKInterface").get(1).msg.equals("pay 3: unpaid"));
		assertTrue(device.describe().contains("toast \"购买失败！\""));
		assertEquals(GPlayData.NEW_RECORD[0], GPlayData.getCrystal());
		SFCommonSDKInterface.answerPaid(true);
		device.tap(270, 823);
		device.tap(OK, WINDOW_Y);
		// A paid answer grants 180000 crystals and 10 bombs, and the saved preference already
		// holds the new count.
		assertEquals(GPlayData.NEW_RECORD[0] + 180000, GPlayData.getCrystal());
		assertEquals(GPlayData.NEW_RECORD[1] + 10, GPlayData.getBomb());
		assertEquals(GPlayData.getCrystal(), Gdx.app.getPreferences("record0").getInteger("crystal"));
	}

	@Test
	public void crystalsTradeForShieldBombAndLife() throws Exception {
		// 70000 crystals pay for exactly the three trades 80, 81 and 82, leaving 0.
		GPlayData.setCrystal(70000);
		MainActivity.postSuccess(80);
		MainActivity.postSuccess(81);
		MainActivity.postSuccess(82);
		// The results are checked only after frames run, so the posted work has been carried out.
		device.frames(2);
		assertEquals(0, GPlayData.getCrystal());
		assertEquals(GPlayData.NEW_RECORD[2] + 1, GPlayData.getShield());
		assertEquals(GPlayData.NEW_RECORD[1] + 1, GPlayData.getBomb());
		assertEquals(GPlayData.NEW_RECORD[3] + 1, GPlayData.getLife());
		// With no crystals left, trade 82 gives no life and the scene shows the name at index 21.
		MainActivity.postSuccess(82);
		device.frames(2);
		assertEquals(GPlayData.NEW_RECORD[3] + 1, GPlayData.getLife());
		assertTrue(device.describe().contains(MainActivity.BUY_NAME[21]));
	}

	@Test
	public void reviveGivesOneLifeAndTheShield() throws Exception {
		play();
		MainActivity.showDlg();
		device.frames(2);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Accepting the revive dialog sets lives to 1, updates the HUD label, leaves the plane
		// alive with its child 1 visible and the field holding three children.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		device.frames(2);
		assertEquals(1, GPlayData.getLife());
		assertTrue(device.describe().contains("生命 x1"));
		UserPlane plane = GScene.getUserPlane();
		assertTrue(plane.isAlive());
		assertTrue(plane.getChild(1).isVisible());
		assertEquals(3, plane.getParent().getChildren().size);
	}

	@Test
	public void recordSurvivesARestart() throws Exception {
		upgrade();
		device.tap(90, 180);
		device.tap(250, 690);
		// Returning to the menu writes the record, which the second start reads back.
		device.tap(50, 810);
		int crystal = GPlayData.getCrystal();
		// what a new process holds before the record is read
		GPlayData.setCrystal(0);
		GUpgradeData.data[0] = new GUpgradeData(0);
		GPlayData.setIsTeached(8, false);
		device = AndroidDevice.start();
		assertTrue(device.describe().contains("label \"" + crystal + "\""));
		assertEquals(1, GUpgradeData.getData(0).getLevel());
		assertTrue(GPlayData.getIsTeached(8));
	}

	@Test
	public void twiceWindowRules() {
		// Only the asserted cases are covered: 2 always answers true, 16 false, and 20 or 21
		// answer true once after their flag is set, then false.
		assertTrue(MainActivity.isTwiceWindow(2));
		assertFalse(MainActivity.isTwiceWindow(16));
		assertFalse(MainActivity.isTwiceWindow(20));
		// Setting the flag for 20 makes the next check true and the one after false.
		MainActivity.isParam20TwiceWindow = true;
		assertTrue(MainActivity.isTwiceWindow(20));
		assertFalse(MainActivity.isTwiceWindow(20));
		// The flag for 21 leaves 20 false and answers true for 21 once.
		MainActivity.isParam21TwiceWindow = true;
		assertFalse(MainActivity.isTwiceWindow(20));
		assertTrue(MainActivity.isTwiceWindow(21));
		assertFalse(MainActivity.isTwiceWindow(21));
	}
}
