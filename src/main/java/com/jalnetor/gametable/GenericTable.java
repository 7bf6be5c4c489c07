/*
 * Base for the screen panels: each one fills its parent, gets 25 units of padding top and bottom
 * and 30 at the sides, starts hidden at y = JalneTorGame.HEIGHT, and keeps the GameWorld that its
 * subclass reads from.
 */
package com.jalnetor.gametable;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.jalnetor.game.JalneTorGame;
import com.jalnetor.gameworld.GameWorld;

public abstract class GenericTable extends Table {
	
	protected GameWorld world;

	public GenericTable() {
		this.setFillParent(true);
        this.pad(25, 30, 25, 30);
        this.setVisible(false);
	    this.setPosition(0, JalneTorGame.HEIGHT);
	}
	
	public GenericTable(GameWorld world) {
		this();
		this.world = world;
	}
	
}
