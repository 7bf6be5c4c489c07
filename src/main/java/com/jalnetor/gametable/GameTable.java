/*
 * Builds the in-run overlay. A timer, a score and a speed bar sit in a nested table at the top
 * left, the world's menu button sits at the top right, and the left and right control buttons run
 * along the bottom. refresh(init) copies the world's countdown and the stick man's distance and
 * speed into those widgets, and with init true it also resets the bar's maximum.
 */
package com.jalnetor.gametable;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.jalnetor.gamehelpers.AssetLoader;
import com.jalnetor.gameobject.ProgressBar;
import com.jalnetor.gameobject.TextureLabel;
import com.jalnetor.gamerenderer.GameRenderer;
import com.jalnetor.gameworld.GameWorld;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class GameTable extends GenericTable {

	/**
	 * Same two-decimal, round-down format as the other tables, so 59.999 seconds left shows as
	 * "59.99" rather than rounding up to "60.00".
	 */
	private DecimalFormat df = new DecimalFormat("0.00");
	
    /**
     * The bar's range is taken from the stick man's max speed at construction, and refresh(true)
     * re-reads it.
     */
    private ProgressBar speedBar;
	private TextureLabel countDownTextureLabel;
	/**
	 * Starts with the distance as plain string concatenation, unformatted; the first refresh
	 * switches it to df's two-decimal form.
	 */
	private TextureLabel scoreTextureLabel;
    
	public GameTable(
		GameWorld world,
		GameRenderer renderer) {
		
		super(world);
		
		// rounding down
		df.setRoundingMode(RoundingMode.DOWN);

	    // Speed bar
		this.speedBar = new ProgressBar(AssetLoader.buttonSkin.getDrawable("speed_bar_background"),
				  						AssetLoader.buttonSkin.getDrawable("speed_bar"), 
				  						350, 30, world.getStickMan().getMaxSpeed());		
		
	    // Timer
		this.countDownTextureLabel = new TextureLabel(AssetLoader.buttonSkin.getDrawable("timer"), 113, 37, world.getCountDown() + "");
		
		// Score
		this.scoreTextureLabel = new TextureLabel(AssetLoader.buttonSkin.getDrawable("score"), 179, 37, world.getStickMan().getDistance() + "");
		
		// Pause button----------------------------------------------------------------------------------------
		ImageButton.ImageButtonStyle styleButtonPause = world.getButtonMenu().getStyle();		
		styleButtonPause.up = AssetLoader.buttonSkin.getDrawable("button_pause_up");
		styleButtonPause.down = AssetLoader.buttonSkin.getDrawable("button_pause_down");
		world.getButtonRight().setStyle(styleButtonPause);
		
		// Push button----------------------------------------------------------------------------------------
		ImageButton.ImageButtonStyle styleButtonPush = world.getButtonLeft().getStyle();		
		styleButtonPush.up = AssetLoader.buttonSkin.getDrawable("button_push_up");
		styleButtonPush.down = AssetLoader.buttonSkin.getDrawable("button_push_down");
		world.getButtonRight().setStyle(styleButtonPush);
		
		
		// Nested table with the timer and score side by side, and the speed bar on the row below
		// spanning both columns, 8 units lower.
		Table tableScore = new Table();
		tableScore.add(this.countDownTextureLabel).left();
		tableScore.add(this.scoreTextureLabel).left().padLeft(55);
		tableScore.row().padTop(8);
		tableScore.add(speedBar).colspan(2);

		// expand() gives this cell all the spare space in the outer two-column table, which pins
		// the score block top-left and pushes the menu button to the right edge.
		this.add(tableScore).expand().top().left();
		this.add(world.getButtonMenu()).top().right();
		
		this.row();
		this.add(world.getButtonLeft()).left();
		this.add(world.getButtonRight()).right();

	}

	public ProgressBar getSpeedBar() {
		return speedBar;
	}

	public void setSpeedBar(ProgressBar speedBar) {
		this.speedBar = speedBar;
	}

	public TextureLabel getScoreTextureLabel() {
		return scoreTextureLabel;
	}

	public void setScoreTextureLabel(TextureLabel scoreTextureLabel) {
		this.scoreTextureLabel = scoreTextureLabel;
	}

	public TextureLabel getCountDownTextureLabel() {
		return countDownTextureLabel;
	}

	public void setCountDownTextureLabel(TextureLabel countDownTextureLabel) {
		this.countDownTextureLabel = countDownTextureLabel;
	}
	
	/**
	 * Pass init true when the bar's range should be re-read from the current stick man's max
	 * speed, so a stick man chosen after construction sets the bar's scale. The bar value,
	 * countdown and score update on every call.
	 */
	public void refresh(boolean init) {
		if (init) {
			this.getSpeedBar().setMaxValue(world.getStickMan().getMaxSpeed());
		}
		this.getSpeedBar().setValue(world.getStickMan().getActualSpeed(false));
		// Countdown and distance both go through df, so both truncate to two decimals, for example
		// 3.456 becomes "3.45".
		this.getCountDownTextureLabel().getLabel().setText(this.df.format(world.getCountDown()) + "");
		this.getScoreTextureLabel().getLabel().setText(this.df.format(world.getStickMan().getDistance()) + "");
	}

}
