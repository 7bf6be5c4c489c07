/*
 * Shows a splash logo that fades in, holds, and fades out, then hands the game a new GameScreen.
 * The constructor builds a fixed camera and batch and queues three alpha tweens on one manager.
 * render advances that manager by the frame delta and draws the sprite, so the screen switch runs
 * from inside render's tween update once the fade-out completes.
 */
package com.jalnetor.gamerenderer;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.jalnetor.game.JalneTorGame;
import com.jalnetor.gamehelpers.AssetLoader;
import com.jalnetor.gamehelpers.SpriteAccessor;
import com.jalnetor.screen.GameScreen;

public class LogoRenderer {
	
	protected Sprite startLogo;
	
	protected Stage stage;
	private OrthographicCamera camFixed;
	protected SpriteBatch batcher;
	private TweenManager tweenManager;
	
	public LogoRenderer(Stage stage, final JalneTorGame game) {
		
		// Must run first, since the tweens below target startLogo.
		initAssets();
	
		this.stage = stage;
		camFixed = new OrthographicCamera(stage.getWidth(), stage.getHeight());
		camFixed.position.set(stage.getWidth()/2, stage.getHeight()/2, 0);
		camFixed.update();
		
		batcher = new SpriteBatch();
		batcher.setProjectionMatrix(camFixed.combined);
		
		tweenManager = new TweenManager();
		Tween.registerAccessor(Sprite.class, new SpriteAccessor());
		
		TweenCallback cb = new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
					// Runs only when the fade-out tween completes.
					game.setScreen(new GameScreen());
			}		
		};
		
		// Alpha is set to 0 at once and fades to 1 over 1 s; the fade-out waits 5 s, so the logo
		// is fully visible from 1 s to 5 s and gone at 6 s.
		Tween.set(startLogo, SpriteAccessor.ALPHA).target(0).start(tweenManager);
		
		Tween.to(startLogo, SpriteAccessor.ALPHA, 1f).target(1f).start(tweenManager);
		
		Tween.to(startLogo, SpriteAccessor.ALPHA, 1f).target(0).delay(5f)
				.setCallback(cb).setCallbackTriggers(TweenCallback.COMPLETE).start(tweenManager);
		
	}
	
	public void initAssets() {
		
		startLogo = new Sprite(AssetLoader.startLogo);
	}
	
	public void render (float runTime) {
		
		tweenManager.update(Gdx.graphics.getDeltaTime());
		
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		batcher.begin();
		
		startLogo.draw(batcher);
		
		batcher.end();
	}
	
	public void dispose() {
		
		batcher.dispose();
	}
}
