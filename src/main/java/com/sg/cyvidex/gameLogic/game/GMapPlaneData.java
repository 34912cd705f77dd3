package com.sg.cyvidex.gameLogic.game;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Writer;

/**
 * 地图编辑器的出怪点: name, number, position and the map scroll (pos) it belongs to.
 */
public class GMapPlaneData {
	private String name = "";
	private int num;
	private int x;
	private int y;
	private int pos;

	public int getPos() {
		return pos;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public void setX(int x) {
		this.x = x;
	}

	public void setY(int y) {
		this.y = y;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public GMapPlaneData copy() {
		GMapPlaneData data = new GMapPlaneData();
		data.name = name;
		data.num = num;
		data.x = x;
		data.y = y;
		data.pos = pos;
		return data;
	}

	/** Writes [name] then one key=value line each. */
	public void save(Writer writer) throws IOException {
		writer.write("[" + name + "]\nnum=" + num + "\nx=" + x + "\ny=" + y + "\npos=" + pos + "\n");
	}

	/** Reads key=value lines up to a blank line or the end. */
	public void load(BufferedReader reader) throws IOException {
		String line;
		while ((line = reader.readLine()) != null && !line.trim().isEmpty()) {
			int index = line.indexOf('=');
			if (index < 0)
				continue;
			String key = line.substring(0, index).trim();
			int value = Integer.parseInt(line.substring(index + 1).trim());
			if (key.equals("num"))
				num = value;
			else if (key.equals("x"))
				x = value;
			else if (key.equals("y"))
				y = value;
			else if (key.equals("pos"))
				pos = value;
		}
	}
}
