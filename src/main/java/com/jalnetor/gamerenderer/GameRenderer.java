/*
 * Draws each frame of the game screen: four tiled parallax background layers, the animated
 * stickman, and a scene2d stage that holds five UI tables. The constructor adds the tables to the
 * stage, builds the stickman animations and records each layer's starting offset. Each frame,
 * render advances the tweens and compares the world's current state with the last displayed one;
 * when they differ it slides in the matching table through switchToTable. A switch runs as tweens
 * whose completion callback clears tableSwitching and records currentDisplayState, so render
 * starts no new switch until the previous one has finished.
 */
package com.jalnetor.gamerenderer;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.jalnetor.game.JalneTorGame;
import com.jalnetor.gamehelpers.AssetLoader;
import com.jalnetor.gamehelpers.ParallaxCamera;
import com.jalnetor.gamehelpers.TableAccessor;
import com.jalnetor.gameobject.StickMan;
import com.jalnetor.gametable.FinishTable;
import com.jalnetor.gametable.GameTable;
import com.jalnetor.gametable.HomeTable;
import com.jalnetor.gametable.MenuTable;
import com.jalnetor.gametable.ProfileTable;
import com.jalnetor.gameworld.GameWorld;
import com.jalnetor.stage.GameStage;

public class GameRenderer {
	
	private static final int RUN_FRAME_COLS = 4;
	private static final int RUN_FRAME_ROWS = 2;
	
	/**
	 * Last world state whose table finished sliding in; it is set by the switch callback or the
	 * setter, and render compares it with the world's state every frame to decide whether to
	 * switch.
	 */
	private int currentDisplayState = -1;
	private Table activeTable = null;
	private float tableTransitionTime = 0.15f;
	private float stateTime = 0f;
	private float frameDuration = 0.05f;
	private int previousKeyFrame = -1;
		
	/**
	 * True from the start of switchToTable until the incoming table's tween completes; while it is
	 * set, render neither starts another switch nor advances the stickman animation.
	 */
	protected boolean tableSwitching = false;
	
	protected Stage stage;
	
	private OrthographicCamera camFixed;
	protected SpriteBatch batcher;

	private GameWorld world;
	private StickMan stickMan;
	
	private TweenManager tweenManager;
	private HomeTable tableHome;
	private ProfileTable tableProfile;
	private MenuTable tableMenu;	
	private GameTable tableGame;
	private FinishTable tableFinish;

	private Skin buttonSkin;
	
	// View variables
	private OrthographicCamera camStickMan;
	private ParallaxCamera camParallax;
	
	// Background variables
	private Texture bgSky, bgBack, bgMiddle, bgFront;
	private float bgSkySpeed, bgSkyPos, bgSkyStartX;
	private float bgBackSpeed, bgBackPos, bgBackStartX;	
	private float bgMiddleSpeed, bgMiddlePos, bgMiddleStartX;
	private float bgFrontSpeed, bgFrontPos, bgFrontStartX;
	
	// StickMan animations
	private Sound step;
	private TextureRegion currentFrame;
	private TextureRegion[][] walkFrames;
    private Animation[] walkAnimation;
    private float spriteWidths[];
    private float spriteHeights[];
    
	public GameRenderer (GameWorld world, GameStage stage) {
		
		initAssets();
		
		// Store stage reference and init camFixed to help with touch control
		this.stage = stage;
		// Centering on half the stage size puts the camera's origin at the stage's bottom-left
		// corner, so batch coordinates match stage pixels.
		camFixed = new OrthographicCamera(stage.getWidth(), stage.getHeight());
		camFixed.position.set(stage.getWidth()/2, stage.getHeight()/2, 0);
		camFixed.update();
		
		batcher = new SpriteBatch();
		batcher.setProjectionMatrix(camFixed.combined);
		this.world = world;
		this.stickMan= world.getStickMan();
		
		// Table Initialization
		tweenManager = new TweenManager();
		// TableAccessor.POSITION on a Table takes two values, as in the target(0,
		// JalneTorGame.HEIGHT) calls in switchToTable.
		Tween.registerAccessor(Table.class, new TableAccessor());
				
		tableHome = new HomeTable(world);
		stage.addActor(tableHome);
		
		tableProfile = new ProfileTable(world);
		stage.addActor(tableProfile);
		
		tableMenu = new MenuTable(world);
		stage.addActor(tableMenu);
		
		tableGame = new GameTable(world, this);
		stage.addActor(tableGame);
		
		tableFinish = new FinishTable(world);
		stage.addActor(tableFinish);
		
		// StickMan Animations Initialization
		loadStickmanSprite();
		
		// Set up views
		camStickMan = new OrthographicCamera(stage.getWidth(), stage.getHeight());
		// Horizontally centered on the stickman and vertically on the middle of the stage; render
		// keeps only x in sync afterwards.
		camStickMan.position.set(stickMan.getX(), stage.getHeight()/2, 0);
		camStickMan.update();
		
		camParallax = new ParallaxCamera(stage.getWidth(), stage.getHeight());
		camParallax.position.set(camStickMan.position);
	
		bgSkySpeed = 0.001f;
		// Base x of tile 0 is half the texture left of the origin, nudged by speed times half the
		// width; a 1000-wide texture at speed 0.001 gives -500 + 0.5 = -499.5.
		bgSkyPos = -bgSky.getWidth()/2 + bgSkySpeed * bgSky.getWidth()/2;
		camParallax.calculateParallaxMatrix(bgSkySpeed, 0);
		// Negating the parallax offset at the starting camera position makes (start + offset) in
		// render zero at start, so tile counting begins at 0.
		bgSkyStartX = -camParallax.getTmp().x;
		
		bgBackSpeed = 0.01f;
		bgBackPos = -bgBack.getWidth()/2 + bgBackSpeed * bgBack.getWidth()/2;
		camParallax.calculateParallaxMatrix(bgBackSpeed, 0);
		bgBackStartX = -camParallax.getTmp().x;
		
		bgMiddleSpeed = 0.04f;
		bgMiddlePos = -bgMiddle.getWidth()/2 + bgMiddleSpeed * bgMiddle.getWidth()/2;
		camParallax.calculateParallaxMatrix(bgMiddleSpeed, 0);
		bgMiddleStartX = -camParallax.getTmp().x;
		
		bgFrontSpeed = 0.15f;
		bgFrontPos = -bgFront.getWidth()/2 + bgFrontSpeed * bgFront.getWidth()/2;
		camParallax.calculateParallaxMatrix(bgFrontSpeed, 0);
		bgFrontStartX = -camParallax.getTmp().x;
	}
	
	/**
	 * Prendo le texture dallo StickMan, separo le texturegions e le salvo in un animation
	 */
	public void loadStickmanSprite() {
		
		// Re-reads the stickman from the world and overwrites the field, so calling this again
		// rebuilds the frames from the current stickman's sheets.
		stickMan = world.getStickMan();
		Texture[] textures = stickMan.getSprites();
		
		// Each sheet is a 4 by 2 grid, cut into cells of width/4 by height/2 with integer
		// division, so a 512x256 sheet gives 128x128 cells.
		TextureRegion[][] tmp = TextureRegion.split(textures[0], textures[0].getWidth()/ RUN_FRAME_COLS,
				textures[0].getHeight() / RUN_FRAME_ROWS);
		TextureRegion[][] tmp2 = TextureRegion.split(textures[1], textures[1].getWidth()/ RUN_FRAME_COLS,
				textures[1].getHeight() / RUN_FRAME_ROWS);
		TextureRegion[][] tmp3 = TextureRegion.split(textures[2], textures[2].getWidth()/ RUN_FRAME_COLS,
				textures[2].getHeight() / RUN_FRAME_ROWS);
		
		// Frames are flattened row by row, index = row*4 + col: indices 0-3 are the top row and
		// 4-7 the bottom row.
		walkFrames = new TextureRegion[3][RUN_FRAME_COLS * RUN_FRAME_ROWS];
		
		int index = 0;
		for (int i = 0; i < RUN_FRAME_ROWS; i++) {
		    for (int j = 0; j < RUN_FRAME_COLS; j++) {
		    	
		        walkFrames[0][index] = tmp[i][j];
		        walkFrames[1][index] = tmp2[i][j];
		        walkFrames[2][index] = tmp3[i][j];
		        index++;
		    }
		}
		
		walkAnimation = new Animation[3];
		
		// At 0.05 per frame the eight looping frames repeat every 0.4 units of stateTime.
		walkAnimation[0] = new Animation(frameDuration, walkFrames[0]);
		walkAnimation[0].setPlayMode(Animation.PlayMode.LOOP);
		
		walkAnimation[1] = new Animation(frameDuration, walkFrames[1]);
		walkAnimation[1].setPlayMode(Animation.PlayMode.LOOP);
		
		walkAnimation[2] = new Animation(frameDuration, walkFrames[2]);
		walkAnimation[2].setPlayMode(Animation.PlayMode.LOOP);
		
		// One cell's size per sheet, in the same order as walkAnimation; render halves these for
		// the drawn size.
		spriteWidths = new float[]{textures[0].getWidth() / RUN_FRAME_COLS,	
								   textures[1].getWidth() / RUN_FRAME_COLS,
								   textures[2].getWidth() / RUN_FRAME_COLS};
		
		spriteHeights = new float[]{textures[0].getHeight() / RUN_FRAME_ROWS,
									textures[1].getHeight() / RUN_FRAME_ROWS,
									textures[2].getHeight() / RUN_FRAME_ROWS};
		
	}
	
	public void initAssets() {
		
		bgSky = AssetLoader.bgSky;
		bgBack = AssetLoader.bgBack;
		bgMiddle = AssetLoader.bgMiddle;
		bgFront = AssetLoader.bgFront;
	}
	
	/**
	 * The target is made visible at once. If another table is active, it slides up to y = HEIGHT
	 * while the new table jumps there and then slides down to 0 after one transition time, 0.3 s
	 * in all. With no active table, the new one slides straight from its current position to 0.
	 */
	public void switchToTable(final Table table) {
		tableSwitching = true;
		
		TweenCallback cb = new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				// The outgoing table is hidden only once the incoming one has arrived, so both
				// stay visible during the slide.
				if (activeTable != null) activeTable.setVisible(false);
				activeTable = table;
				tableSwitching = false;
				
				// Clears the world's paused flag after leaving the pause menu, but only once the
				// new table is in place.
				if (world.getCurrentState() != GameWorld.PAUSE && world.isGamePaused()) 
					world.setGamePaused(false);
				
				// Reads the state when the slide completes, not when it started, so a state change
				// during the slide makes the next render switch again.
				currentDisplayState = world.getCurrentState();
			}		
		};
		
		table.setVisible(true);		
		
		if (activeTable != null) {
			Tween.to(activeTable, TableAccessor.POSITION, tableTransitionTime).target(0, JalneTorGame.HEIGHT).start(tweenManager);
			Tween.set(table, TableAccessor.POSITION).target(0, JalneTorGame.HEIGHT).start(tweenManager);
			Tween.to(table, TableAccessor.POSITION, tableTransitionTime).target(0, 0).delay(tableTransitionTime)
					.setCallback(cb).setCallbackTriggers(TweenCallback.COMPLETE).start(tweenManager);
		}
		else {
			Tween.to(table, TableAccessor.POSITION, tableTransitionTime).target(0, 0)
					.setCallback(cb).setCallbackTriggers(TweenCallback.COMPLETE).start(tweenManager);
		}
	}
	
	public void render (float runTime) {
		
		// Tweens advance before the stage acts and draws, so table positions reflect this frame.
		tweenManager.update(Gdx.graphics.getDeltaTime());
		
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		stage.act(Gdx.graphics.getDeltaTime());
		
		// Switch Tables according to world state
		if ((currentDisplayState != world.getCurrentState()) && !tableSwitching) {
			if (world.getCurrentState() == GameWorld.PAUSE) {
				switchToTable(tableMenu);
			}
			else if (world.getCurrentState() == GameWorld.HOME) {
				switchToTable(tableHome);
			}
			else if (world.getCurrentState() == GameWorld.PROFILE) {
				// The profile is refreshed with the stickman's type index before it slides in.
				tableProfile.refresh(world.getStickMan().getTypeIndex());
				switchToTable(tableProfile);
			}
			else if (world.getCurrentState() == GameWorld.GAME || world.isGamePaused()){
				// Only GAME resets the animation and calls refresh(true); a paused game keeps
				// its frame.
				if (world.getCurrentState() == GameWorld.GAME) {
					previousKeyFrame = -1;
					tableGame.refresh(true);
					stateTime = 0;
				}
				
				switchToTable(tableGame);
			}
			else if (world.getCurrentState() == GameWorld.FINISH) {
				tableFinish.refresh();
				switchToTable(tableFinish);
			}
		}
		
		// Follow stickman with the camera and parallax
		// Then render the background with 4 layers
		camStickMan.position.x = stickMan.getX();
		camStickMan.update();
		camParallax.position.x = camStickMan.position.x;
			
		batcher.setProjectionMatrix(camParallax.calculateParallaxMatrix(bgSkySpeed, 0));
		
		// Whole texture widths the parallax view has moved since start; floor rounds negative
		// values down, so 2300 over 1000 gives 2 and -300 gives -1. Tiles at that index and the
		// next cover the view.
		int bgTiles = (int) Math.floor((bgSkyStartX + camParallax.getTmp().x)/bgSky.getWidth());
		// The sky is drawn opaque; blending is re-enabled for the later layers so their
		// transparent parts show what lies behind them.
		batcher.disableBlending();
		batcher.begin();
		batcher.draw(bgSky, bgSkyPos + bgSky.getWidth()*bgTiles, -240);
		batcher.draw(bgSky, bgSkyPos + bgSky.getWidth()*(bgTiles+1), -240);
		batcher.end();
		
		batcher.setProjectionMatrix(camParallax.calculateParallaxMatrix(bgBackSpeed, 0));
		
		bgTiles = (int) Math.floor((bgBackStartX + camParallax.getTmp().x)/bgBack.getWidth());
		batcher.enableBlending();
		batcher.begin();
		batcher.draw(bgBack, bgBackPos + bgBack.getWidth()*bgTiles, -74);
		batcher.draw(bgBack, bgBackPos + bgBack.getWidth()*(bgTiles+1), -74);
		batcher.end();
		
		
		batcher.setProjectionMatrix(camParallax.calculateParallaxMatrix(bgMiddleSpeed, 0));
		
		bgTiles = (int) Math.floor((bgMiddleStartX + camParallax.getTmp().x)/bgMiddle.getWidth());
		batcher.begin();
		batcher.draw(bgMiddle, bgMiddlePos + bgMiddle.getWidth()*bgTiles, -114);
		batcher.draw(bgMiddle, bgMiddlePos + bgMiddle.getWidth()*(bgTiles+1), -114);
		batcher.end();
		
		batcher.setProjectionMatrix(camParallax.calculateParallaxMatrix(bgFrontSpeed, 0));
		
		bgTiles = (int) Math.floor((bgFrontStartX + camParallax.getTmp().x)/bgFront.getWidth());
		batcher.begin();
		batcher.draw(bgFront, bgFrontPos + bgFront.getWidth()*bgTiles, -240);
		batcher.draw(bgFront, bgFrontPos + bgFront.getWidth()*(bgTiles+1), -240);
		batcher.end();

				
		int indexToUse;
		// Animation update
		
		if (stickMan.getSpeedBoostMultiplicator() > 2) {
			indexToUse = 2;
		} else if (stickMan.getSpeedBoostMultiplicator() == 2) {
			indexToUse = 1;
		} else {
			indexToUse = 0;
		}
		
		// The stickman is drawn at half a cell's size.
		float spriteHeight = spriteHeights[indexToUse]/2;
		float spriteWidth = spriteWidths[indexToUse]/2;
		
		Animation animationToUse = walkAnimation[indexToUse];	
		
		if ((world.getCurrentState() == GameWorld.RUN) || (world.getCurrentState() == GameWorld.ENDRUN))
			tableGame.refresh(false);
		
		if (((world.getCurrentState() == GameWorld.HOME) || (world.getCurrentState() == GameWorld.PROFILE) ||
			(world.getCurrentState() == GameWorld.RUN) || (world.getCurrentState() == GameWorld.ENDRUN)) 
			&& !tableSwitching) {
			// Delta time is scaled by the actual speed ratio over 30, so a ratio of 30 plays at
			// real time, with eight frames every 0.4 s, and 15 at half that rate. In other states,
			// or while switching, stateTime holds and the frame freezes.
			stateTime += Gdx.graphics.getDeltaTime() * stickMan.getActualSpeedRatio()/30;
			
			previousKeyFrame = animationToUse.getKeyFrameIndex(stateTime);
		}
		
		// A frame is still fetched when stateTime is frozen, so the stickman stays drawn on its
		// last frame.
		currentFrame = (TextureRegion) animationToUse.getKeyFrame(stateTime);
		
		batcher.setProjectionMatrix(camStickMan.combined);
		
		batcher.begin();			
		// x is centered on the stickman, and the sprite's bottom edge sits at its y.
		batcher.draw(currentFrame, stickMan.getX() - spriteWidth/2, stickMan.getY(),
					spriteWidth, spriteHeight);			
		batcher.end();
			
		
		// The stage is drawn last so the tables cover the background and the stickman.
		stage.draw();
	}

	public OrthographicCamera getCamFixed () {
		return camFixed;
	}
	
	public void setCamFixed (OrthographicCamera camFixed) {
		this.camFixed = camFixed;
	}
	
	public OrthographicCamera getCamStickMan () {
		return camStickMan;
	}
	
	public void setCamStickMan (OrthographicCamera camStickMan) {
		this.camStickMan = camStickMan;
	}
	
	/**
	 * Disposes the stage and the batch; the background textures come from AssetLoader and are not
	 * disposed here.
	 */
	public void dispose () {
		
		stage.dispose();
		batcher.dispose();
	}
	
	public boolean isTableSwitching () {
		return tableSwitching;
	}
	
	public int getCurrentDisplayState () {
		return currentDisplayState;
	}

	public void setCurrentDisplayState (int currentDisplayState) {
		this.currentDisplayState = currentDisplayState;
	}

	public StickMan getStickMan () {
		return stickMan;
	}

	public void setStickMan (StickMan stickMan) {
		this.stickMan = stickMan;
	}

	public Skin getButtonSkin () {
		return buttonSkin;
	}

	public void setButtonSkin (Skin buttonSkin) {
		this.buttonSkin = buttonSkin;
	}

	public HomeTable getTableHome () {
		return tableHome;
	}

	public void setTableHome (HomeTable tableHome) {
		this.tableHome = tableHome;
	}

	public ProfileTable getTableProfile () {
		return tableProfile;
	}

	public void setTableProfile (ProfileTable tableProfile) {
		this.tableProfile = tableProfile;
	}

	public MenuTable getTableMenu () {
		return tableMenu;
	}

	public void setTableMenu (MenuTable tableMenu) {
		this.tableMenu = tableMenu;
	}

	public GameTable getTableGame () {
		return tableGame;
	}

	public void setTableGame (GameTable tableGame) {
		this.tableGame = tableGame;
	}

	public FinishTable getTableFinish () {
		return tableFinish;
	}

	public void setTableFinish (FinishTable tableFinish) {
		this.tableFinish = tableFinish;
	}
}
