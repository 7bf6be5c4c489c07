/*
 * scene2d actor that draws a stretched background with black text on top, offset 45 px right and 5
 * px up from the actor's corner. The label is not a stage child. Each draw repositions it from the
 * actor's current position and draws it directly, so moving the actor moves the text.
 */
package com.jalnetor.gameobject;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.jalnetor.gamehelpers.AssetLoader;

public class TextureLabel extends Actor {

	private Drawable backgroundImage;
	private Label label;
	private BitmapFont font;

	public TextureLabel(Drawable backgroundImage, float width, float height, String text) {
		this.backgroundImage = backgroundImage;
		this.setHeight(height);
		this.setWidth(width);
		this.font = AssetLoader.font;

		// The style captures the font here, so a later setFont changes only the field, not this
		// label's style.
		Label.LabelStyle lblStyle = new Label.LabelStyle(this.font, Color.BLACK);
		this.label = new Label(text, lblStyle);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		this.backgroundImage.draw(batch, this.getX(), this.getY(), this.getWidth(), this.getHeight());
		this.label.setX(this.getX() + 45f);
		this.label.setY(this.getY() + 5f);
		this.label.draw(batch, parentAlpha);
	}

	public Drawable getBackgroundImage() {
		return this.backgroundImage;
	}

	public void setBackgroundImage(Drawable backgroundImage) {
		this.backgroundImage = backgroundImage;
	}

	public Label getLabel() {
		return this.label;
	}

	public void setLabel(Label label) {
		this.label = label;
	}

	public BitmapFont getFont() {
		return this.font;
	}

	public void setFont(BitmapFont font) {
		this.font = font;
	}

}
