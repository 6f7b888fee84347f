/*
 * Wraps one AssetManager for queued sound and music, and builds atlases, fonts and the splash
 * assets directly on the calling thread. Queued loads advance only when update is called, and
 * isFinished and getProgress report on them. loadMusic and loadSound fall back to a blocking load
 * for any path the manager does not yet hold. The size of a TrueType font follows the screen
 * height, which resize keeps current.
 */
package net.melmelor.ortalion.zulionerzy.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

/**
 * Loads the game's assets. Sounds, music and textures go through an AssetManager, so the loading
 * screen can follow them; the atlas and fonts are loaded at once.
 */
public final class AssetLoader {
	private final AssetManager manager = new AssetManager();
	/**
	 * Captured at construction, so Gdx.graphics must exist by then. resize replaces the value
	 * later.
	 */
	private int screenHeight = Gdx.graphics.getHeight();

	public AssetLoader() {
		// The intro theme, started by the loading screen once it is in.
		manager.load("snd/volare.mp3", Music.class);
	}

	public TextureAtlas loadAtlas(String path) {
		// Each call builds a new atlas on the calling thread, outside the manager.
		return new TextureAtlas(Gdx.files.internal(path));
	}

	/**
	 * A .fnt is read as a bitmap font; a .ttf is rendered at a size chosen by its name, the default
	 * font's size following the screen height.
	 */
	public BitmapFont loadFont(String path) {
		if (path.endsWith(".fnt")) {
			return new BitmapFont(Gdx.files.internal(path));
		}
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal(path));
		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		if (path.startsWith("palette-big")) {
			parameter.size = 24;
		} else if (path.startsWith("palette-small")) {
			parameter.size = 16;
		} else {
			// Example: a screen 960 pixels high gives 960*20/480 = 40. Integer division truncates,
			// so a height of 500 gives 20.
			parameter.size = screenHeight * 20 / 480;
		}
		// Glyphs are generated only for these characters; the added Polish letters extend the
		// default set.
		parameter.characters = FreeTypeFontGenerator.DEFAULT_CHARS + "ąćęłńóśźżĄĆĘŁŃÓŚŹŻ";
		BitmapFont font = generator.generateFont(parameter);
		// The generated font keeps its own textures, so the generator can be disposed at once.
		generator.dispose();
		return font;
	}

	public String getDefaultFontPath() {
		return "fonts/default.ttf";
	}

	public void resize(int screenHeight) {
		this.screenHeight = screenHeight;
	}

	public void update() {
		manager.update();
	}

	public void finishLoading() {
		manager.finishLoading();
	}

	public boolean isFinished() {
		return manager.isFinished();
	}

	public boolean isLoaded(String path) {
		return manager.isLoaded(path);
	}

	public float getProgress() {
		return manager.getProgress();
	}

	/**
	 * The loading screen's splash texture and font, loaded at once.
	 */
	public Object[] getLoaded() {
		// Builds new instances on every call, outside the manager, so the caller owns them and
		// must dispose them.
		return new Object[] {new Texture(Gdx.files.internal("gfx/splash.png")),
				new BitmapFont(Gdx.files.internal("fonts/roughedge40.fnt"))};
	}

	public Music loadMusic(String path) {
		return get(path, Music.class);
	}

	public Sound loadSound(String path) {
		return get(path, Sound.class);
	}

	private <T> T get(String path, Class<T> type) {
		// Example: the first loadSound for a path queues it and blocks until that one asset is
		// ready. Later calls return the instance the manager already holds.
		if (!manager.isLoaded(path)) {
			manager.load(path, type);
			manager.finishLoadingAsset(path);
		}
		return manager.get(path, type);
	}

	public AssetManager getManager() {
		return manager;
	}

	public Texture getTexture(String path) {
		// Unlike get, this does not load on demand, so the texture must already be loaded.
		return manager.get(path, Texture.class);
	}

	/**
	 * Called each time the menu shows; nothing is held for it to clear.
	 */
	public void reset() {
	}
}
