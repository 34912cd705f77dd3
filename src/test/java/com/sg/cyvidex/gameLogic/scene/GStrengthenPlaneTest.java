/*
 * Drives the upgrade screen through taps from the menu and checks the static game data it changes:
 * crystals and part levels after a buy, star images per part level, achievements for maxed parts,
 * and the tutorial steps before the pay panel opens. Some tests write GUpgradeData.data and
 * GStrengthenPlane fields directly before opening the screen, so each test sets the shared state
 * it relies on.
 */
package com.sg.cyvidex.gameLogic.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sg.cyvidex.AndroidDevice;
import com.sg.cyvidex.GMain;
import com.sg.cyvidex.MainActivity;
import com.sg.cyvidex.gameLogic.game.GAchieveData;
import com.sg.cyvidex.gameLogic.game.GPlayData;
import com.sg.cyvidex.gameLogic.game.GStrRes;
import com.sg.cyvidex.gameLogic.game.GUpgradeData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The upgrade screen on the device stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GStrengthenPlaneTest {
	AndroidDevice device;

	@Before
	public void start() throws Exception {
		device = AndroidDevice.start();
	}

	/** Menu -> upgrade screen, its buttons in place. */
	void open() throws Exception {
		device.tap(240, 450);
		device.frames(60);
	}

	@Test
	public void upgradeChargesTheCurrentPriceOrOffersCrystals() throws Exception {
		open();
		device.tap(50, 810);
		device.tap(90, 180);
		device.tap(250, 690);
		// The first buy takes the level-0 price from a starting total of NEW_RECORD[0]. The second
		// tap at the same spot leaves crystals and level unchanged, and the screen then lists
		// BUY_NAME[20].
		int crystal = GPlayData.NEW_RECORD[0] - GUpgradeData.getData(0).getPrice(0);
		assertEquals(crystal, GPlayData.getCrystal());
		assertEquals(1, GUpgradeData.getData(0).getLevel());
		// the rebuilt panel pops in
		device.frames(30);
		device.tap(250, 690);
		assertEquals(crystal, GPlayData.getCrystal());
		assertEquals(1, GUpgradeData.getData(0).getLevel());
		assertTrue(device.describe().contains(MainActivity.BUY_NAME[20]));
	}

	@Test
	public void starsShowEachPartsLevel() throws Exception {
		for (int id = 0; id < 6; id++)
			GUpgradeData.data[id] = new GUpgradeData(id);
		open();
		// Part id shows its last id stars out of five: i > 4 - id makes id 0 show none, id 2 show
		// stars 3 and 4, and id 5 show all five.
		for (int id = 0; id < 6; id++)
			for (int i = 0; i < 5; i++)
				assertEquals(i > 4 - id, GStrengthenPlane.levelImage[id][i].isVisible());
	}

	@Test
	public void allSixPartsMaxedGiveAchievement26() {
		for (int id = 0; id < 6; id++)
			GUpgradeData.data[id] = new GUpgradeData(id == 0 ? 4 : 5);
		// With part 0 one level below the others, addAch(1) completes 21 but neither 20 nor 26.
		// Both follow once part 0 levels up and addAch(0) runs.
		GStrengthenPlane.addAch(1);
		assertTrue(GAchieveData.isComplete[21]);
		assertFalse(GAchieveData.isComplete[20]);
		assertFalse(GAchieveData.isComplete[26]);
		GUpgradeData.data[0].levelUp();
		GStrengthenPlane.addAch(0);
		assertTrue(GAchieveData.isComplete[20]);
		assertTrue(GAchieveData.isComplete[26]);
	}

	@Test
	public void tutorialStep8ThenStep12OpenThePayPanel() throws Exception {
		// a new process: no part chosen yet
		GStrengthenPlane.partId = -1;
		open();
		assertTrue(device.describe().contains(GStrRes.teach13.get().split("\n")[0]));
		// This tap marks tutorial step 8 only, and while step 12 is untaught the pay button opens
		// no panel.
		device.tap(50, 810);
		assertTrue(GPlayData.getIsTeached(8));
		assertFalse(GPlayData.getIsTeached(12));
		device.tap(90, 180);
		device.tap(350, 690);
		assertNull(GStrengthenPlane.me.payGroup);
		device.tap(50, 810);
		// Leaving and reopening the screen marks step 12, after which the same pay tap opens the
		// panel and the game stays on the upgrade screen.
		open();
		assertTrue(GPlayData.getIsTeached(12));
		device.tap(350, 690);
		assertNotNull(GStrengthenPlane.me.payGroup);
		assertEquals(GMain.STRENGHTEN_PLANE_ID, GMain.screenId);
	}
}
