/*
 * Builds the home panel. It styles six world buttons from the button skin. It then lays out the
 * title across four columns, a row with the start, score, profile and more-games buttons, and a
 * right-aligned pair of music and sound toggles at the bottom. It keeps no fields and has no
 * refresh method.
 */
package com.jalnetor.gametable;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.jalnetor.gamehelpers.AssetLoader;
import com.jalnetor.gameworld.GameWorld;

public class HomeTable extends GenericTable {

	public HomeTable(
		GameWorld world) {
		
		super(world);
				
	    // Music button----------------------------------------------------------------------------------------
		ImageButton.ImageButtonStyle styleButtonMusic = world.getButtonHomeMusic().getStyle();
		// Music and sound set checked instead of down, so the "on" image shows while the button is
		// unchecked and the "off" image shows while it is checked.
		styleButtonMusic.up = AssetLoader.buttonSkin.getDrawable("button_music_on");
		styleButtonMusic.checked = AssetLoader.buttonSkin.getDrawable("button_music_off");
		
	    // Sound button----------------------------------------------------------------------------------------
		ImageButton.ImageButtonStyle styleButtonSound = world.getButtonHomeSound().getStyle();
		styleButtonSound.up = AssetLoader.buttonSkin.getDrawable("button_sound_on");
		styleButtonSound.checked = AssetLoader.buttonSkin.getDrawable("button_sound_off");
				
		// Score button----------------------------------------------------------------------------------------
		ImageButton.ImageButtonStyle styleButtonScore = world.getButtonHomeScore().getStyle();		
		styleButtonScore.up = AssetLoader.buttonSkin.getDrawable("button_score_up");
		styleButtonScore.down = AssetLoader.buttonSkin.getDrawable("button_score_down");
		
		// Start button----------------------------------------------------------------------------------------
		ImageButton.ImageButtonStyle styleButtonStart = world.getButtonHomeStart().getStyle();		
		styleButtonStart.up = AssetLoader.buttonSkin.getDrawable("button_play_up");
		styleButtonStart.down = AssetLoader.buttonSkin.getDrawable("button_play_down");
				
		// Profile button----------------------------------------------------------------------------------------
		ImageButton.ImageButtonStyle styleButtonProfile = world.getButtonHomeProfile().getStyle();
		styleButtonProfile.up = AssetLoader.buttonSkin.getDrawable("button_profile_up");
		styleButtonProfile.down = AssetLoader.buttonSkin.getDrawable("button_profile_down");
		
		// More games button----------------------------------------------------------------------------------------
		ImageButton.ImageButtonStyle styleButtonMoreGames = world.getButtonHomeMoreGames().getStyle();
		styleButtonMoreGames.up = AssetLoader.buttonSkin.getDrawable("button_more_games_up");
		styleButtonMoreGames.down = AssetLoader.buttonSkin.getDrawable("button_more_games_down");
		
		// Replaces the bottom padding of 25 set in GenericTable with 23.
		padBottom(23);
		
		
		Image title = new Image(AssetLoader.buttonSkin.getDrawable("Titre"));
		// colspan(4) matches the four buttons in the next row, so the title cell spans all of
		// them.
		add(title).colspan(4).padTop(30).padBottom(40);
		// row().top() aligns the button row's cells to the top, and expand() on each button lets
		// that row take the spare height and width.
		row().top();
		add(world.getButtonHomeStart()).expand();
		add(world.getButtonHomeScore()).expand();
		add(world.getButtonHomeProfile()).expand();
		add(world.getButtonHomeMoreGames()).expand();
		
		row();
		Table tableOptions = new Table();
		tableOptions.add(world.getButtonHomeMusic()).padRight(10);
		tableOptions.add(world.getButtonHomeSound());
		
		// The music and sound pair shares one cell spanning four columns, right-aligned, with 10
		// units between the two buttons.
		add(tableOptions).right().colspan(4);
		
	}

}
