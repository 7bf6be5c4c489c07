/*
 * Root game object: create loads every shared asset through AssetLoader and then shows LogoScreen,
 * and dispose frees those assets, the current screen and the base game. It also holds app-wide
 * constants and, in a static field, the ActionResolver passed to its constructor.
 */
package com.jalnetor.game;

import com.badlogic.gdx.Game;
import com.ixvemex.gameservices.ActionResolver;
import com.jalnetor.gamehelpers.AssetLoader;
import com.jalnetor.screen.LogoScreen;

public class JalneTorGame extends Game {
	
	public static final String NAME = "Stick Run Challenge!";
	public static final int WIDTH = 800; // 1280 * 0.625
	public static final int HEIGHT = 480; // 768 * 0.625
	
	public static final String PREFERENCE_NAME = "howfastpreference";
	
	public static float SOUND_VOLUME;
	public static float MUSIC_VOLUME;
	
	public static final String APP_STORE_DEVELOPER_URL = "https://play.google.com/store/search?q=pub:SampleStudio";
	
	public static final String APP_STORE_URL = "https://play.google.com/store/apps/details?id=com.samplestudio.runner.android";
	
		
	public static final boolean DEBUG_TABLE = false;
	
	public static ActionResolver actionResolver;

	/**
	 * Writes the static field, so each new instance replaces the resolver that all classes share.
	 */
	public JalneTorGame(ActionResolver actionResolver) {
		this.actionResolver = actionResolver;
	}

	@Override
	public void create () {
		AssetLoader.load();
		setScreen(new LogoScreen(this));
	}

	@Override
	public void dispose() {
		AssetLoader.dispose();
		getScreen().dispose();
		super.dispose();
	}	
}
