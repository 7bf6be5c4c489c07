/*
 * Static holder of the game's shared media: load creates the music and sounds, two fonts from one
 * TrueType file, the logo and background textures, three textures per stick-man type, the button
 * atlas and skin, and the preferences store, and dispose frees them. All fields are public static
 * and stay null until load has run, so load must come before any read and dispose must come after
 * the last use.
 */
package com.jalnetor.gamehelpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.jalnetor.game.JalneTorGame;
import com.jalnetor.gameobject.StickManFactory.Type;

import java.util.ArrayList;

public class AssetLoader {

	public static Texture startLogo;
	
	public static Texture bgSky;
	public static Texture bgBack;
	public static Texture bgMiddle;
	public static Texture bgFront;
	public static Texture voilage;
	
	/**
	 * Holds one array of three textures per stick-man Type, added in Type.values() order, so a
	 * type's ordinal is its index in this list.
	 */
	public static ArrayList<Texture[]> stickManTextures;
	public static Texture stickmanSpeed1;
	public static Texture stickmanSpeed2;
	public static Texture stickmanSpeed3;
	public static Texture stickmanFatSpeed1;
	public static Texture stickmanFatSpeed2;
	public static Texture stickmanFatSpeed3;
	
	public static TextureAtlas buttonsAtlas;
	public static Skin buttonSkin;
	
	public static Music musicTheme;
	public static Sound tap;
	public static Sound step;
	
	public static BitmapFont font;
	public static BitmapFont fontBig;

	public static Preferences preferences;

	
	
	public static void load(){
		
		//---music---
		musicTheme = Gdx.audio.newMusic(Gdx.files.internal("audio/theme.mp3"));
		// Looping is set once here, so the theme repeats whenever it is played.
		musicTheme.setLooping(true);
		tap = Gdx.audio.newSound(Gdx.files.internal("audio/tap-warm.wav"));
		step = Gdx.audio.newSound(Gdx.files.internal("audio/step.wav"));
		
		//---fonts and text---
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("fonts/helsinki.ttf"));
		FreeTypeFontParameter parameter = new FreeTypeFontParameter();
		parameter.size = 22;
		parameter.magFilter = TextureFilter.Linear;
		parameter.minFilter = TextureFilter.Linear;
		font = generator.generateFont(parameter);
		
		// The same parameter object is reused, so the big font keeps the linear filters and only
		// the size changes, from 22 to 85.
		parameter.size = 85;
		fontBig = generator.generateFont(parameter);

		// The generator is released once both fonts exist; the generated fonts keep their own
		// textures.
		generator.dispose();
		
		
		//-----textures-----------
		startLogo = new Texture(Gdx.files.internal("data/start_logo.png"));
		startLogo.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		bgSky = new Texture(Gdx.files.internal("data/sky.png"));
		bgSky.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		bgBack = new Texture(Gdx.files.internal("data/background.png"));
		bgBack.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		bgMiddle = new Texture(Gdx.files.internal("data/middleground.png"));
		bgMiddle.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		bgFront = new Texture(Gdx.files.internal("data/foreground.png"));
		bgFront.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		stickManTextures =  new ArrayList<>();
		for (Type current : Type.values()) {
			Texture[] currentTextures = new Texture[3];
			for (int i = 0; i < 3; i++) {
				// Frames are numbered from 1: for a constant named ABC, i = 0 loads
				// stickman/abc_1.png and i = 2 loads stickman/abc_3.png.
				currentTextures[i] = new Texture(Gdx.files.internal("stickman/" + current.toString().toLowerCase() + "_" + (i+1) + ".png"));
				currentTextures[i].setFilter(TextureFilter.Linear, TextureFilter.Linear);
			}
			stickManTextures.add(currentTextures);
		}
		
		buttonsAtlas = new TextureAtlas(Gdx.files.internal("ui/buttons.txt"));
		buttonSkin = new Skin();
		// The skin exposes the atlas regions by name but draws on the atlas's textures, which are
		// freed when buttonsAtlas is disposed.
		buttonSkin.addRegions(buttonsAtlas);
		
		voilage = new Texture(Gdx.files.internal("ui/voilage.png"));
		
		preferences = Gdx.app.getPreferences(JalneTorGame.PREFERENCE_NAME);
	}
	
	public static void dispose(){
		startLogo.dispose();
		
		bgSky.dispose();
		bgBack.dispose();
		bgMiddle.dispose();
		bgFront.dispose();
		
		// Walks every type's array so that all three textures of each type are released.
		for (Texture[] currentTextures : stickManTextures) {
			for (Texture currentTexture : currentTextures) {
				currentTexture.dispose();
			}
		}
		buttonsAtlas.dispose();
		
		voilage.dispose();
		
		font.dispose();
		fontBig.dispose();
		
		step.dispose();
		tap.dispose();
		musicTheme.dispose();
	}
}
