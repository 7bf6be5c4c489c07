package com.jalnetor.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.jalnetor.gamehelpers.ProfileService;
import com.jalnetor.gamerenderer.GameRenderer;
import com.jalnetor.gameworld.GameWorld;
import com.jalnetor.stage.GameStage;

/**
 * Joins the saved profile, the world, the stage and the renderer, and drives them each frame.
 */
public class GameScreen extends ScreenAdapter {

	/**
	 * Static so that GameWorld can save the profile at the end of a run.
	 */
	public static ProfileService profileService;

	private GameWorld world;
	private GameStage stage;
	private GameRenderer renderer;
	private float runTime = 0;

	public GameScreen() {
		profileService = new ProfileService();
		world = new GameWorld(profileService.load());
		stage = new GameStage();
		renderer = new GameRenderer(world, stage);
		world.setRenderer(renderer);
		Gdx.input.setInputProcessor(stage);
	}

	@Override
	public void render(float delta) {
		runTime += delta;
		world.update(delta);
		renderer.render(runTime);
	}

	@Override
	public void resize(int width, int height) {
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void dispose() {
		renderer.dispose();
	}
}
