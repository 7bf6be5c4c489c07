/*
 * Lets the tween engine move a scene2d Table: getValues writes x to slot 0 and y to slot 1 and
 * reports two values, and setValues moves the table to that pair.
 */
package com.jalnetor.gamehelpers;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class TableAccessor implements TweenAccessor<Table> {

	public static final int POSITION = 1;
	 
	@Override
	public int getValues(Table target, int tweenType, float[] returnValues) {
		
		switch (tweenType) {
		case POSITION:
			returnValues[0] = target.getX();
			returnValues[1] = target.getY();
			return 2;
		default:
			assert(false);
			return -1;
		}
	}

	@Override
	public void setValues(Table target, int tweenType, float[] newValues) {
		switch (tweenType) {
		case POSITION:
			target.setPosition(newValues[0], newValues[1]);
			break;
		default:
			assert(false);
			break;
		}
		
	}

}
