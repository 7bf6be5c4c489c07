/*
 * Builds the pause panel. It gives the world's home, resume and retry buttons their images and
 * places them in one row that shares the width equally. The whole table is backed with the
 * AssetLoader.voilage texture.
 */
package com.jalnetor.gametable;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.jalnetor.gamehelpers.AssetLoader;
import com.jalnetor.gameworld.GameWorld;

public class MenuTable extends GenericTable {

	public MenuTable(
		GameWorld world) {
		
		super(world);
		
		// Home button----------------------------------------------------------------------------------------
		ImageButton.ImageButtonStyle styleButtonHome = world.getButtonHome().getStyle();		
		styleButtonHome.up = AssetLoader.buttonSkin.getDrawable("button_home_up");
		styleButtonHome.down = AssetLoader.buttonSkin.getDrawable("button_home_down");
		
		// Resume button----------------------------------------------------------------------------------------
		ImageButton.ImageButtonStyle styleButtonStart = world.getButtonResume().getStyle();		
		styleButtonStart.up = AssetLoader.buttonSkin.getDrawable("button_play_up");
		styleButtonStart.down = AssetLoader.buttonSkin.getDrawable("button_play_down");

		// Retry button----------------------------------------------------------------------------------------
		ImageButton.ImageButtonStyle styleButtonRetry = world.getButtonRetry().getStyle();		
		styleButtonRetry.up = AssetLoader.buttonSkin.getDrawable("button_retry_up");
		styleButtonRetry.down = AssetLoader.buttonSkin.getDrawable("button_retry_down");
		
		add(world.getButtonHome()).expand();
		add(world.getButtonResume()).expand();		
		add(world.getButtonRetry()).expand();
		
        // The texture is wrapped in a region and then a drawable because setBackground takes a
        // Drawable.
        setBackground(new TextureRegionDrawable(new TextureRegion(AssetLoader.voilage)));
        // Overrides GenericTable's padding and changes only the bottom inset, from 25 to 70, which
        // lifts the button row.
        pad(25, 30, 70, 30);
		
	}

}
