package com.jalnetor.screen;

import com.badlogic.gdx.ScreenAdapter;
import com.jalnetor.game.JalneTorGame;
import com.jalnetor.gamerenderer.LogoRenderer;
import com.jalnetor.stage.GameStage;

/**
 * Shows the start logo; the renderer itself switches the game to a GameScreen once the logo has
 * faded out.
 */
public class LogoScreen extends ScreenAdapter {

	private GameStage stage;
	private LogoRenderer renderer;
	private float runTime = 0;

	public LogoScreen(JalneTorGame game) {
		stage = new GameStage();
		renderer = new LogoRenderer(stage, game);
	}

	@Override
	public void render(float delta) {
		runTime += delta;
		renderer.render(runTime);
	}

	@Override
	public void dispose() {
		stage.dispose();
		renderer.dispose();
	}
}
