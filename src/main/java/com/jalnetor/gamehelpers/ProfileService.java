package com.jalnetor.gamehelpers;

import com.badlogic.gdx.utils.Json;
import com.jalnetor.gameobject.Profile;

/**
 * Keeps the profile as JSON in the game's preferences, beside the music and sound volumes.
 */
public class ProfileService {

	private static final String PROFILE_KEY = "PROFILE";

	private Json json = new Json();
	private Profile profile;

	/**
	 * The saved profile, or a new one when nothing is saved yet.
	 */
	public Profile load() {
		String saved = AssetLoader.preferences.getString(PROFILE_KEY, null);
		profile = (saved == null) ? new Profile() : json.fromJson(Profile.class, saved);
		return profile;
	}

	public void persist() {
		AssetLoader.preferences.putString(PROFILE_KEY, json.toJson(profile));
		AssetLoader.preferences.flush();
	}
}
