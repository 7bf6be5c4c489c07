/*
 * Lets the tween engine fade a Sprite: getValues copies the current alpha into slot 0 and reports
 * one value, and setValues applies the tweened alpha.
 */
package com.jalnetor.gamehelpers;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.g2d.Sprite;

public class SpriteAccessor implements TweenAccessor<Sprite> {
	
	public static final int ALPHA = 1;

	@Override
	public int getValues(Sprite target, int tweenType, float[] returnValues) {

		switch (tweenType) {
			case ALPHA:
				returnValues[0] = target.getColor().a;
				return 1;
			default:
				// Any other tween type fails the assertion when assertions are enabled, and
				// otherwise returns -1.
				assert(false);
				return -1;
		}
	}

	@Override
	public void setValues(Sprite target, int tweenType, float[] newValues) {
		switch (tweenType) {
			case ALPHA:
				target.setAlpha(newValues[0]);
				break;
			default:
				assert(false);
				break;
		}
		
	}
}
