/*
 * scene2d actor that draws a fill bar over a stretched background, with thin ticks at the
 * fractions in StickMan.speedBoostMultiplicatorCap. The fill width is recomputed on each draw as
 * value/maxValue of the inner bar width, so callers only update value.
 */
package com.jalnetor.gameobject;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.jalnetor.gamehelpers.AssetLoader;

public class ProgressBar extends Actor {
	private float value = 0;
	private float maxValue = 0;
	private Drawable loadingBarBackground;
	private Drawable loadingBar;
	private Drawable stickBar;
	private float initBarX;
	private float loadingBarWidth;

	public ProgressBar(Drawable loadingBarBackground, Drawable loadingBar, float width, float height, float maxValue) {
		this.setHeight(height);
		this.setWidth(width);
		this.loadingBarBackground = loadingBarBackground;
		this.loadingBar = loadingBar;
		this.stickBar = AssetLoader.buttonSkin.getDrawable("pixel");
		this.maxValue = maxValue;
		// The bar's offset from the actor's left edge; draw adds the actor's x, so the bar and its
		// ticks follow the actor as the background does.
		this.initBarX = 38;
		// The inner bar is 45 px narrower than the actor: a 38 px left offset plus a 7 px right
		// margin. For example, width 245 gives 200.
		this.loadingBarWidth = this.getWidth() - 45f;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		loadingBarBackground.draw(batch, this.getX(), this.getY(), this.getWidth(), this.getHeight());
		// Value is not clamped. Value 50 of max 100 on a 200 px bar fills 100 px, and a value
		// above max draws past the bar.
		loadingBar.draw(batch, this.getX() + this.initBarX, this.getY() + 5f, this.value * this.loadingBarWidth / this.maxValue,
				this.getHeight() - 10f);

		// draw the stick bars
		for (float speedBoost : StickMan.speedBoostMultiplicatorCap) {
			// Ticks are 2 px wide and sit at 30%, 60% and 90% of the bar, which is 60, 120 and 180
			// px on a 200 px bar.
			this.stickBar.draw(batch, this.getX() + this.initBarX + this.loadingBarWidth * speedBoost, this.getY() + 5f, 2,
					this.getHeight() - 10f);
		}
	}

	public float getValue() {
		return this.value;
	}

	public void setValue(float value) {
		this.value = value;
	}

	public float getMaxValue() {
		return maxValue;
	}

	public void setMaxValue(float maxValue) {
		this.maxValue = maxValue;
	}

}
