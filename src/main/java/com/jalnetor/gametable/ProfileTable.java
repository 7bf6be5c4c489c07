/*
 * Builds the stick man selection panel, with a coin counter on top, a stats block below it and a
 * row of left, select and right buttons. The stats block shows the current stick man's name, speed
 * step and max speed. refresh(stickManIndex) fills the labels from the world's profile and current
 * stick man, and it enables the arrows according to where the index sits among the
 * StickManFactory.Type values. It then turns the middle button into either SELECT or an unlock
 * offer showing the cost.
 */
package com.jalnetor.gametable;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.jalnetor.gamehelpers.AssetLoader;
import com.jalnetor.gameobject.StickManFactory;
import com.jalnetor.gameobject.TextureLabel;
import com.jalnetor.gameworld.GameWorld;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class ProfileTable extends GenericTable {

    /**
     * Read from AssetLoader once, when the table is created, and shared by all three stat labels.
     */
    private BitmapFont font = AssetLoader.font;
	private Label labelName;
	private DecimalFormat df = new DecimalFormat("0.00");	
	private TextureLabel coinTextureLabel;
	private Label labelBoostStep;
	private Label labelMaxSpeed;
	
	public ProfileTable(
		final GameWorld world) {
		
		super(world);
		
		// rounding down
		df.setRoundingMode(RoundingMode.DOWN);
		
		// Left button----------------------------------------------------------------------------------------
		ImageButton.ImageButtonStyle styleButtonProfileLeft = world.getButtonProfileLeft().getStyle();		
		styleButtonProfileLeft.up = AssetLoader.buttonSkin.getDrawable("arrow_left_up");
		styleButtonProfileLeft.down = AssetLoader.buttonSkin.getDrawable("arrow_left_down");
		// Both arrows and the select button define disabled images because refresh switches them
		// between enabled and disabled.
		styleButtonProfileLeft.disabled = AssetLoader.buttonSkin.getDrawable("arrow_left_disabled");
		
		// Right button----------------------------------------------------------------------------------------
		ImageButton.ImageButtonStyle styleButtonProfileRight = world.getButtonProfileRight().getStyle();		
		styleButtonProfileRight.up = AssetLoader.buttonSkin.getDrawable("arrow_right_up");
		styleButtonProfileRight.down = AssetLoader.buttonSkin.getDrawable("arrow_right_down");
		styleButtonProfileRight.disabled = AssetLoader.buttonSkin.getDrawable("arrow_right_disabled");
				
		// Select button----------------------------------------------------------------------------------------
		ImageTextButton.ImageTextButtonStyle styleButtonSelect = world.getButtonProfileSelect().getStyle();		
		styleButtonSelect.up = AssetLoader.buttonSkin.getDrawable("select_up");
		styleButtonSelect.down = AssetLoader.buttonSkin.getDrawable("select_down");
		styleButtonSelect.disabled = AssetLoader.buttonSkin.getDrawable("select_disabled");
		
		// Labels
		Label.LabelStyle lblStyle = new Label.LabelStyle(font, Color.BLACK);
		this.labelName = new Label("0", lblStyle);
		this.labelMaxSpeed = new Label("0", lblStyle);
		this.labelBoostStep = new Label("0", lblStyle);
		
		Table tableStats = new Table();
		// padTop(5) applies to the stats table itself, not to the name cell.
		tableStats.padTop(5).add(this.labelName).expand();
		tableStats.row();
		tableStats.add(this.labelBoostStep);
		tableStats.row();
		tableStats.add(this.labelMaxSpeed);
		
		this.coinTextureLabel = new TextureLabel(AssetLoader.buttonSkin.getDrawable("coin"), 179, 37, "0");
		
		add(this.coinTextureLabel).left().colspan(3);		
		row();
		add(tableStats).colspan(3).padBottom(20);	
		row();
		// Raises the bottom padding from 25 to 200, which lifts the arrow and select row well
		// above the table's bottom edge.
		padBottom(200);
		add(world.getButtonProfileLeft()).expand().left();
		add(world.getButtonProfileSelect()).expand();
		add(world.getButtonProfileRight()).expand().right();

	}
	
	/**
	 * stickManIndex must be non-null, because comparing it with int values unboxes it and a null
	 * throws a NullPointerException.
	 */
	public void refresh(Integer stickManIndex) {
    	this.coinTextureLabel.getLabel().setText(world.getProfile().getCoins() + "");
		this.labelName.setText(world.getStickMan().getName());
		this.labelBoostStep.setText("SPEED : " + this.df.format(world.getStickMan().getBoostIncrement()));
		this.labelMaxSpeed.setText("MAX SPEED : " + this.df.format(world.getStickMan().getMaxSpeed()));
		
		// active / désactive les boutons gauche et droite
		world.getButtonProfileLeft().setDisabled((stickManIndex == 0));
		// The right arrow disables at the last type: with three types, index 2 disables it. Index
		// 0 disables the left arrow.
		world.getButtonProfileRight().setDisabled((stickManIndex >= (StickManFactory.Type.values().length - 1)));
		
		// active / désactive le bouton sélect				
		if (world.getProfile().isUnlocked(world.getStickMan().getType())) {
			// Visibility is set to true in both branches, so a select button hidden elsewhere
			// reappears on each refresh.
			world.getButtonProfileSelect().setText("SELECT");
			world.getButtonProfileSelect().setVisible(true);
			world.getButtonProfileSelect().setDisabled(false);
		} else {
			world.getButtonProfileSelect().setVisible(true);
			world.getButtonProfileSelect().setText("UNLOCK FOR\n" + world.getStickMan().getCost());
			// Enabled only when the cost fits within the coins: with a cost of 500, 499 coins
			// leaves the button disabled and 500 coins enables it.
			world.getButtonProfileSelect().setDisabled((world.getStickMan().getCost() <= world.getProfile().getCoins()) ? false : true);
		}		
	}

}
