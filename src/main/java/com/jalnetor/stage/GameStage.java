package com.jalnetor.stage;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.jalnetor.game.JalneTorGame;

/**
 * The stage of the tables, on a JalneTorGame.WIDTH by HEIGHT view stretched over the window.
 */
public class GameStage extends Stage {

	public GameStage() {
		super(new StretchViewport(JalneTorGame.WIDTH, JalneTorGame.HEIGHT));
	}
}
