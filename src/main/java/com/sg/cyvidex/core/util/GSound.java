/*
 * Plays sound effects from the sound folder by file name, creating each Sound on first use and
 * keeping it, plus one looping music track created on the first playMusic.
 */
package com.sg.cyvidex.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * 声音: sounds from the assets' sound folder, loaded once, and the looped background music.
 */
public class GSound {
	private static final ObjectMap<String, Sound> sounds = new ObjectMap<String, Sound>();
	private static Music music;

	public static void playSound(String file) {
		Sound sound = sounds.get(file);
		if (sound == null) {
			// Later calls with the same name reuse this Sound.
			sound = Gdx.audio.newSound(Gdx.files.internal("sound/" + file));
			sounds.put(file, sound);
		}
		sound.play();
	}

	public static void playMusic() {
		if (music == null) {
			music = Gdx.audio.newMusic(Gdx.files.internal("sound/music.ogg"));
			music.setLooping(true);
		}
		music.play();
	}
}
