/*
 * Builds the end-of-run panel. It first gives the world's four finish buttons their home, score,
 * retry and share images. It then lays out a coin counter and a best-score label on the first row,
 * the run distance across the second row and the four buttons on the third. The labels start at
 * "0" or blank until refresh() fills them from the world's profile and stick man.
 */
package com.jalnetor.gametable;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.jalnetor.gamehelpers.AssetLoader;
import com.jalnetor.gameobject.TextureLabel;
import com.jalnetor.gameworld.GameWorld;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class FinishTable extends GenericTable {

	private Label lblDistanceFinal;
	/**
	 * Two decimals, truncated because the constructor sets RoundingMode.DOWN: a distance of 12.349
	 * shows as "12.34", and 7.5 shows as "7.50".
	 */
	private DecimalFormat df = new DecimalFormat("0.00");	
	private TextureLabel coinTextureLabel;
	private Label lblRecord;
	
	public FinishTable(
		final GameWorld world) {
		
		super(world);
		
		// rounding down
		df.setRoundingMode(RoundingMode.DOWN);
		
		// Home button----------------------------------------------------------------------------------------
		ImageButton.ImageButtonStyle styleButtonHome = world.getButtonFinishHome().getStyle();		
		// getStyle hands back the button's own style object, so assigning up and down here changes
		// the images that the world's button draws without calling setStyle.
		styleButtonHome.up = AssetLoader.buttonSkin.getDrawable("button_home_up");
		styleButtonHome.down = AssetLoader.buttonSkin.getDrawable("button_home_down");
		
		// Score button----------------------------------------------------------------------------------------
		ImageButton.ImageButtonStyle styleButtonScore = world.getButtonFinishScore().getStyle();		
		styleButtonScore.up = AssetLoader.buttonSkin.getDrawable("button_score_up");
		styleButtonScore.down = AssetLoader.buttonSkin.getDrawable("button_score_down");
				
		// Retry button----------------------------------------------------------------------------------------
		ImageButton.ImageButtonStyle styleButtonRetry = world.getButtonFinishStart().getStyle();
		styleButtonRetry.up = AssetLoader.buttonSkin.getDrawable("button_retry_up");
		styleButtonRetry.down = AssetLoader.buttonSkin.getDrawable("button_retry_down");
		
		// Share button----------------------------------------------------------------------------------------
		ImageButton.ImageButtonStyle styleButtonShare = world.getButtonFinishShare().getStyle();		
		styleButtonShare.up = AssetLoader.buttonSkin.getDrawable("button_twitter_up");
		styleButtonShare.down = AssetLoader.buttonSkin.getDrawable("button_twitter_down");
		
		// Coin
		this.coinTextureLabel = new TextureLabel(AssetLoader.buttonSkin.getDrawable("coin"), 179, 37, "0");
		
		// Best score
	    Label.LabelStyle lblStyleRecord = new Label.LabelStyle(AssetLoader.font, Color.WHITE);
	    this.lblRecord = new Label("", lblStyleRecord);
		
		// Distance
	    Label.LabelStyle lblStyleFinal = new Label.LabelStyle(AssetLoader.fontBig, Color.BLACK);
	    this.lblDistanceFinal = new Label("", lblStyleFinal);
		
		// The layout uses four columns. Coin and best score each span two, aligned left and right,
		// so they line up with the distance row and the four-button row below.
		add(this.coinTextureLabel).left().colspan(2);		
		add(this.lblRecord).right().colspan(2);		
		row();		
		add(this.lblDistanceFinal).colspan(4).padTop(10).padBottom(20);	
		row().top();
		// expand() on each of the four cells shares the row's spare width equally among the
		// buttons.
		add(world.getButtonFinishHome()).expand();
		add(world.getButtonFinishStart()).expand();
		add(world.getButtonFinishScore()).expand();
		add(world.getButtonFinishShare()).expand();

	}

	public Label getLblDistanceFinal() {
		return lblDistanceFinal;
	}

	public void setLblDistanceFinal(Label lblDistanceFinal) {
		this.lblDistanceFinal = lblDistanceFinal;
	}
	
	/**
	 * Reads fresh values on each call rather than caching them: coins from the profile, the best
	 * score for the current stick man's type, and that stick man's distance formatted through df.
	 */
	public void refresh() {
		this.coinTextureLabel.getLabel().setText(world.getProfile().getCoins() + "");
		this.lblRecord.setText("BEST : "+ world.getProfile().getBestScore(world.getStickMan().getType()));		
		this.lblDistanceFinal.setText(this.df.format(world.getStickMan().getDistance()) + "");
	}

}
