/*
 * Saves and restores the static state of GPlayData, GUpgradeData, GAchieveData, GMessage and
 * GMagicalPlane in a Preferences file named "record" plus the slot number. writeRecord stores the
 * counts as integers and each flag array as a string of '0' and '1'. readRecord reads every key
 * back with a default, so a missing key yields its new-record value.
 */
package com.sg.cyvidex.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.sg.cyvidex.gameLogic.game.GAchieveData;
import com.sg.cyvidex.gameLogic.game.GPlayData;
import com.sg.cyvidex.gameLogic.game.GUpgradeData;
import com.sg.cyvidex.gameLogic.scene.GMagicalPlane;

/**
 * 存档: the player's record in libGDX Preferences, one per slot. A slot never written reads as a
 * new record.
 */
public class GRecord {
	public static void writeRecord(int slot, Object data) {
		Preferences prefs = Gdx.app.getPreferences("record" + slot);
		prefs.putInteger("crystal", GPlayData.getCrystal());
		prefs.putInteger("bomb", GPlayData.getBomb());
		prefs.putInteger("shield", GPlayData.getShield());
		prefs.putInteger("life", GPlayData.getLife());
		String levels = "";
		for (int i = 0; i < GUpgradeData.data.length; i++)
			levels += GUpgradeData.getData(i).getLevel();
		prefs.putString("levels", levels);
		prefs.putString("teached", toBits(GPlayData.isTeached));
		prefs.putString("achieve", toBits(GAchieveData.isComplete));
		prefs.putString("buyed", toBits(GMessage.isBuyed));
		prefs.putString("locked", toBits(GMagicalPlane.isLocked));
		// Preferences changes are not stored until flush.
		prefs.flush();
	}

	public static void readRecord(int slot) {
		Preferences prefs = Gdx.app.getPreferences("record" + slot);
		GPlayData.setCrystal(prefs.getInteger("crystal", GPlayData.NEW_RECORD[0]));
		GPlayData.setBomb(prefs.getInteger("bomb", GPlayData.NEW_RECORD[1]));
		GPlayData.setShield(prefs.getInteger("shield", GPlayData.NEW_RECORD[2]));
		GPlayData.setLife(prefs.getInteger("life", GPlayData.NEW_RECORD[3]));
		String levels = prefs.getString("levels", "000000");
		for (int i = 0; i < GUpgradeData.data.length; i++)
			GUpgradeData.data[i] = new GUpgradeData(levels.charAt(i) - '0');
		fromBits(prefs.getString("teached", ""), GPlayData.isTeached);
		fromBits(prefs.getString("achieve", ""), GAchieveData.isComplete);
		fromBits(prefs.getString("buyed", ""), GMessage.isBuyed);
		// only the first form is open in a new record
		fromBits(prefs.getString("locked", "0111"), GMagicalPlane.isLocked);
	}

	private static String toBits(boolean[] flags) {
		StringBuilder bits = new StringBuilder();
		for (boolean flag : flags)
			bits.append(flag ? '1' : '0');
		return bits.toString();
	}

	private static void fromBits(String bits, boolean[] flags) {
		for (int i = 0; i < flags.length; i++)
			flags[i] = i < bits.length() && bits.charAt(i) == '1';
	}
}
