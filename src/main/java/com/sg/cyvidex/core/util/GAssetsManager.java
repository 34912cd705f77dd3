/*
 * Caches texture atlases by internal path: the first get loads one, later gets return the same
 * atlas, and unload disposes it so the next get loads it anew.
 */
package com.sg.cyvidex.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * 资源管理: each atlas is loaded once from the assets until it is unloaded.
 */
public class GAssetsManager {
	private static final ObjectMap<String, TextureAtlas> atlases = new ObjectMap<String, TextureAtlas>();

	public static TextureAtlas getTextureAtlas(String name) {
		TextureAtlas atlas = atlases.get(name);
		if (atlas == null) {
			atlas = new TextureAtlas(Gdx.files.internal(name));
			atlases.put(name, atlas);
		}
		return atlas;
	}

	public static void unloadTextureAtlas(String name) {
		TextureAtlas atlas = atlases.remove(name);
		// An unknown name is ignored.
		if (atlas != null)
			atlas.dispose();
	}
}
