/*
 * Runs the game's state machine and builds the scene2d buttons that drive it. The states are a
 * home screen, a profile screen for choosing and buying runners, a timed run, its end and a pause
 * menu. The constructor gives every button a ChangeListener; most listeners ignore taps while the
 * renderer reports a table switch, play the tap sound, then call switchState, which resets or
 * scores the StickMan and stores the new currentState. update advances the StickMan each frame,
 * moving RUN to ENDRUN when the countdown runs out and ENDRUN to FINISH once the runner stops. The
 * renderer arrives later through setRenderer and is read by update and the listeners, so it must
 * be set before either runs; coins and scores go to the shared Profile and are saved through
 * GameScreen.profileService.
 */
package com.jalnetor.gameworld;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton.ImageTextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.jalnetor.game.JalneTorGame;
import com.jalnetor.gamehelpers.AssetLoader;
import com.jalnetor.gameobject.Profile;
import com.jalnetor.gameobject.StickMan;
import com.jalnetor.gameobject.StickManFactory;
import com.jalnetor.gameobject.StickManFactory.Type;
import com.jalnetor.gamerenderer.GameRenderer;
import com.jalnetor.screen.GameScreen;

public class GameWorld {
	
    /**
     * State codes compared with == by switchState, update and the button handlers, and by
     * isWorldUpdatable against the renderer's displayed state; only their identity matters here,
     * not their order.
     */
    public static final int ENDRUN = 32;
    public static final int HOME = 1;
    public static final int GAME = 12;
	public static final int FINISH = 41;
	public static final int PAUSE = 21;
	public static final int RUN = 31;
	public static final int PROFILE = 51;
	
	private StickMan stickMan;
	/**
	 * Side of the last tap in a run: null before the first tap, true for left, false for right;
	 * HOME and GAME reset it to null.
	 */
	private Boolean leftLastTouch;
	/**
	 * Stays -1 until the constructor's switchState(HOME) sets it.
	 */
	private int currentState = -1;
	/**
	 * Time left in the run, starting at initialCountDown and reduced by each update delta in RUN;
	 * at zero or below the run ends.
	 */
	private float countDown;
	private GameRenderer renderer;
	/**
	 * Wait in ENDRUN after the runner's speed boost is spent; because it starts at
	 * initialFinishCountDown, which is 0, the first update in ENDRUN without boost already reaches
	 * zero and moves to FINISH.
	 */
	private float finishCountDown;
	private final int initialCountDown = 10;
	private final int initialFinishCountDown = 0;
	private ImageButton buttonHomeStart;
	private ImageButton buttonHomeScore;
	private ImageButton buttonMenu;
	private ImageButton buttonLeft;
	private ImageButton buttonRight;
	private ImageButton buttonHome;
	private ImageButton buttonResume;
	private ImageButton buttonRetry;
	private ImageButton buttonFinishHome;
	private ImageButton buttonFinishStart;
	private ImageButton buttonFinishShare;
	private ImageButton buttonFinishScore;
	private int nextState = -1;
	/**
	 * State to return to when the pause menu is left, saved by showMenu and replayed by
	 * resumePause.
	 */
	private int oldState = -1;
	private int switchState = -1;
	/**
	 * Counts entries into GAME and decides when an interstitial is requested.
	 */
	private int gameCount = 0;
	private ImageButton buttonHomeMusic;
	private ImageButton buttonHomeSound;
	private Music musicTheme;
	private Sound tap;
	private boolean resumePause = false;
	private boolean gamePaused = false;
	private float distanceRounded;
	private ImageButton buttonHomeProfile;
	private ImageButton buttonProfileLeft;
	private ImageButton buttonProfileRight;
	private Profile profile;
	private ImageTextButton buttonProfileSelect;
	private boolean stickManUpdated;
	private ImageButton buttonHomeMoreGames;
	/**
	 * initAudio runs first, so the tap sound and the music and sound buttons exist before any
	 * other button is made; the StickMan is built from the profile's current type at a fixed start
	 * position.
	 */
	public GameWorld(Profile profil) {
		this.profile = profil;
		initAudio();
		finishCountDown = initialFinishCountDown;
		countDown = initialCountDown;
		this.stickMan = StickManFactory.getStickMan(profile.getCurrentType(), 400.0F, 50.0F);
		
		buttonHomeStart = new ImageButton(new ImageButtonStyle());
		buttonHomeStart.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor)
			{
				// Each handler checks isTableSwitching first so taps during a table transition are
				// dropped; this needs renderer to be set already.
				if (!renderer.isTableSwitching()) {
					playSound();
					switchState(GAME);
				}				
			}

		});
		
		buttonHomeScore = new ImageButton(new ImageButtonStyle());
		buttonHomeScore.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor)
			{
				if (!renderer.isTableSwitching()) {
					playSound();
	                // When signed in, this opens the leaderboard for the current runner's key;
	                // otherwise it starts the sign-in instead.
	                if (JalneTorGame.actionResolver.getSignedInGPGS()) {
	                    JalneTorGame.actionResolver.getLeaderboardGPGS(stickMan.getGoogleLeaderboardKey());
	                } else {
	                    JalneTorGame.actionResolver.loginGPGS();
	                }
				}
			}

		});


		buttonHomeProfile = new ImageButton(new ImageButtonStyle());
		buttonHomeProfile.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor)
			{
				if (!renderer.isTableSwitching()) {
					playSound();
					switchState(PROFILE);
				}				
			}

		});
		
		buttonHomeMoreGames = new ImageButton(new ImageButtonStyle());
		buttonHomeMoreGames.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor)
			{
				if (!renderer.isTableSwitching()) {
					playSound();
					Gdx.net.openURI("https://play.google.com/store/search?q=pub:SamplePublisher");
				}								
			}

		});
		buttonProfileLeft = new ImageButton(new ImageButtonStyle());
		buttonProfileLeft.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor)
			{
				if (!renderer.isTableSwitching()) {
					playSound();
					selectPreviousStickMan();
				}				
			}

		});
		buttonProfileRight = new ImageButton(new ImageButtonStyle());
		buttonProfileRight.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor)
			{
				if (!renderer.isTableSwitching()) {
					playSound();
					selectNextStickMan();
				}				
			}

		});
        // The select button shows text, so its style needs a font; the text starts empty.
        ImageTextButton.ImageTextButtonStyle buttonProfileSelectStyle = new ImageTextButtonStyle();
        buttonProfileSelectStyle.font = AssetLoader.font;
        buttonProfileSelectStyle.fontColor = Color.WHITE;
		buttonProfileSelect = new ImageTextButton("", buttonProfileSelectStyle);
		buttonProfileSelect.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor)
			{
				if (!renderer.isTableSwitching()) {
					playSound();
					// An unlocked runner is chosen and the player returns home. A locked one is
					// bought only when the coins cover its cost: with cost 50 and 40 coins nothing
					// happens, while with 60 coins 50 are removed, the type is unlocked and the
					// profile table is redrawn at the same index, leaving the player on the
					// profile screen.
					if (profile.isUnlocked(stickMan.getType())) {
						profile.setCurrentType(stickMan.getType());
						switchState(HOME);
					} else {
						if (stickMan.getCost() <= profile.getCoins()) {
							profile.removeCoins(stickMan.getCost());
							profile.unlock(stickMan.getType());
							renderer.getTableProfile().refresh(stickMan.getTypeIndex());
						}
					}
				}				
			}

		});

		buttonMenu = new ImageButton(new ImageButtonStyle());
		buttonMenu.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor)
			{
				if (!renderer.isTableSwitching()) {
					playSound();
					showMenu();
				}								
			}

		});

		// The run buttons play no tap sound and go straight to the alternation logic in
		// buttonLeftClicked and buttonRightClicked.
		buttonLeft = new ImageButton(new ImageButtonStyle());
		buttonLeft.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor)
			{
				if (!renderer.isTableSwitching()) {
					buttonLeftClicked();
				}								
			}

		});

		buttonRight = new ImageButton(new ImageButtonStyle());
		buttonRight.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor)
			{
				if (!renderer.isTableSwitching()) {
					buttonRightClicked();
				}								
			}

		});

		buttonHome = new ImageButton(new ImageButtonStyle());
		buttonHome.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor)
			{
				if (!renderer.isTableSwitching()) {
					playSound();
					switchState(HOME);
				}								
			}

		});
		
		buttonResume = new ImageButton(new ImageButtonStyle());
		buttonResume.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor)
			{
				if (!renderer.isTableSwitching()) {
					playSound();
					resumePause();
				}								
			}

		});
		
		buttonRetry = new ImageButton(new ImageButtonStyle());
		buttonRetry.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor)
			{
				if (!renderer.isTableSwitching()) {
					playSound();
					switchState(GAME);
				}								
			}

		});

		buttonFinishHome = new ImageButton(new ImageButtonStyle());
		buttonFinishHome.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor)
			{
				if (!renderer.isTableSwitching()) {
					playSound();
					switchState(HOME);
				}				
			}

		});

		buttonFinishStart = new ImageButton(new ImageButtonStyle());
		buttonFinishStart.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor)
			{
				if (!renderer.isTableSwitching()) {
					playSound();
					switchState(GAME);
				}				
			}

		});

		buttonFinishShare = new ImageButton(new ImageButtonStyle());
		buttonFinishShare.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor)
			{
				if (!renderer.isTableSwitching()) {
					playSound();
					// The shared message holds the best score stored for the current type, which
					// is not always the score of the run just finished.
					JalneTorGame.actionResolver.twitterSendMessage(
							"Scored " +
									profile.getBestScore(stickMan.getType()) + " with " + stickMan.getName() +
									" ! Think you can be faster than me ? #stickrunchallenge https://play.google.com/store/apps/details?id=com.example.runner");
				}				
			}
		});

		buttonFinishScore = new ImageButton(new ImageButtonStyle());
		buttonFinishScore.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor)
			{
				if (!renderer.isTableSwitching()) {
					playSound();
					if (JalneTorGame.actionResolver.getSignedInGPGS()) {
						JalneTorGame.actionResolver.getLeaderboardGPGS(stickMan.getGoogleLeaderboardKey());
					} else {
						JalneTorGame.actionResolver.loginGPGS();
					}
				}				
			}

		});

		// renderer is still null here, so switchState's guard lets this first HOME through,
		// resetting the runner and moving currentState from -1 to HOME.
		switchState(HOME);

	}

	/**
	 * getTypeIndex may return null. Selection stops at the first type rather than wrapping: index
	 * 0 does nothing and index 2 loads type 1.
	 */
	protected void selectPreviousStickMan() {
		Integer i = stickMan.getTypeIndex();
		if (i != null && i > 0) {
			updateStickMan(Type.values()[i - 1], i - 1);
		}
	}

	/**
	 * Stops at the last entry of Type.values(); with five types, index 4 does nothing.
	 */
	protected void selectNextStickMan() {
		Integer i = stickMan.getTypeIndex();
		if (i != null && i < Type.values().length - 1) {
			updateStickMan(Type.values()[i + 1], i + 1);
		}
	}

	/**
	 * The new StickMan takes the old one's x and y, so the renderer must reload its sprite and the
	 * profile table must show the entry at index; index is expected to match the type's position
	 * in Type.values().
	 */
	protected void updateStickMan(Type type, int index) {
		this.stickMan = StickManFactory.getStickMan(type, stickMan.getX(), stickMan.getY());
		renderer.loadStickmanSprite();
		renderer.getTableProfile().refresh(index);
	}
	
	private void initAudio()
	{
		tap = AssetLoader.tap;

		// Volumes are stored as 0 or 1 and default to 1 when never saved; a checked button means
		// muted.
		JalneTorGame.MUSIC_VOLUME = AssetLoader.preferences.getFloat("MUSIC_VOLUME", 1);
		JalneTorGame.SOUND_VOLUME = AssetLoader.preferences.getFloat("SOUND_VOLUME", 1);

		buttonHomeMusic = new ImageButton(new ImageButtonStyle());
		buttonHomeSound = new ImageButton(new ImageButtonStyle());
		musicTheme = AssetLoader.musicTheme;
		// setChecked runs before the listeners are added, so marking a muted button as checked
		// does not fire its ChangeListener and flip the volume back.
		if (JalneTorGame.MUSIC_VOLUME == 0) {
			buttonHomeMusic.setChecked(true);
		} else {
			musicTheme.play();
		}
		if (JalneTorGame.SOUND_VOLUME == 0) {
			buttonHomeSound.setChecked(true);
		}
		buttonHomeMusic.addListener(new ChangeListener()
		{

			@Override
			public void changed(ChangeEvent event, Actor actor)
			{
				// Each change flips the volume between 0 and 1, saves it and flushes the
				// preferences at once, then stops or restarts the theme.
				JalneTorGame.MUSIC_VOLUME = JalneTorGame.MUSIC_VOLUME == 0 ? 1 : 0;
				AssetLoader.preferences.putFloat("MUSIC_VOLUME", JalneTorGame.MUSIC_VOLUME);
				AssetLoader.preferences.flush();
				if (JalneTorGame.MUSIC_VOLUME == 0)
					musicTheme.stop();
				else
					musicTheme.play();
			}
		});
		buttonHomeSound.addListener(new ChangeListener()
		{

			@Override
			public void changed(ChangeEvent event, Actor actor)
			{
				JalneTorGame.SOUND_VOLUME = JalneTorGame.SOUND_VOLUME == 0 ? 1 : 0;
				AssetLoader.preferences.putFloat("SOUND_VOLUME", JalneTorGame.SOUND_VOLUME);
				AssetLoader.preferences.flush();
				// The tap plays after the flip, so it is heard when sound is switched on and plays
				// at volume 0 when switched off.
				playSound();
			}
		});

	}

	public void playSound()
	{
		// Plays at the current SOUND_VOLUME, so with sound off the tap is played at volume 0
		// rather than skipped.
		tap.play(JalneTorGame.SOUND_VOLUME);
	}
	
	public void switchState(int next) {
		// Requests made while the renderer is switching tables are ignored and leave currentState
		// unchanged.
		if (renderer != null && renderer.isTableSwitching()) {
			return;
		}
		switch (next) {
			case HOME:
				// HOME and GAME both reset the runner, the timer and the tap side; only HOME
				// passes true to onRestart.
				stickMan.onRestart(true);
				countDown = initialCountDown;
				leftLastTouch = null;
				break;
			case GAME:
				stickMan.onRestart(false);
				countDown = initialCountDown;
				leftLastTouch = null;
				gameCount++;
				JalneTorGame.actionResolver.checkDelayedInterstital();
				// An interstitial is requested on the first game and on every fourth one: with
				// gameCount 1, 4, 8 or 12 it is shown or loaded, while with 2, 3 or 5 only the
				// delayed check runs.
				if (gameCount == 1 || gameCount % 4 == 0) {
					JalneTorGame.actionResolver.showOrLoadInterstital();
				}
				break;
			case ENDRUN:
				// Resuming from the pause menu only returns to ENDRUN; the run is paid once.
				if (currentState == PAUSE) {
					break;
				}
				// Ending the run zeroes the remaining time and marks the runner finished.
				countDown = 0;
				stickMan.setFinish(true);
				distanceRounded = stickMan.getDistance() * 100 / 100;

				// Coins are one per 100 distance units, truncated, with a minimum of one: a
				// distance of 250 gives 2, and a distance of 42 gives 0 and so 1.
				int coinsToAdd = (int) (distanceRounded / 100);
				if (coinsToAdd == 0) {
					coinsToAdd = 1;
				}
				profile.addCoins(coinsToAdd);

				// The score keeps two decimals by truncation: 123.456 becomes 12345.6, then 12345,
				// then 123.45. The leaderboard gets the same value in hundredths, 12345, and only
				// when signed in.
				profile.addScore((float) ((int) (distanceRounded * 100)) / 100, stickMan.getType());
				// Coins and score are saved together here, before the leaderboard call.
				GameScreen.profileService.persist();
				if (JalneTorGame.actionResolver.getSignedInGPGS()) {
					JalneTorGame.actionResolver.submitScoreGPGS(stickMan.getGoogleLeaderboardKey(), (int) (distanceRounded * 100));
				}
				break;
			case FINISH:
				break;
			case PAUSE:
				// PAUSE only sets gamePaused; whether the world stops updating depends on the
				// renderer's displayed state, checked in isWorldUpdatable.
				setGamePaused(true);
				break;
		}
		// currentState is updated for every request that passes the guard, including codes with no
		// case, such as RUN.
		this.currentState = next;
	}


	/**
	 * The state before pausing is kept so that resumePause can return to it.
	 */
	public void showMenu() {
		oldState = currentState;
		switchState(PAUSE);

	}

	/**
	 * This reruns switchState with the remembered state, so resuming into GAME goes through GAME's
	 * reset again: countdown, leftLastTouch, gameCount and the interstitial check. Resuming into
	 * RUN matches no case, and ENDRUN skips its case; both only restore currentState.
	 */
	public void resumePause()
	{
		switchState(oldState);		
	}

	/**
	 * Taps count only in GAME or RUN. Tapping the same side twice in a row slows the runner, and
	 * alternating sides boosts it. The first tap also moves to RUN and starts the runner: left,
	 * right, left gives three boosts, while left, left gives a boost then a slowdown.
	 */
	public void buttonLeftClicked() {
		if (currentState == GAME || currentState == RUN) {
			if (leftLastTouch != null && leftLastTouch == true) {
				stickMan.slowed();
			} else {
				if (leftLastTouch == null) {
					switchState(RUN);
					stickMan.setStart(true);
				}
				stickMan.boosted();
			}
			leftLastTouch = true;
		}
	}

	/**
	 * Mirrors buttonLeftClicked, with false marking a right tap.
	 */
	public void buttonRightClicked() {
		if (currentState == GAME || currentState == RUN) {

			if (leftLastTouch != null && leftLastTouch == false) {
				stickMan.slowed();
			} else {
				if (leftLastTouch == null) {
					switchState(RUN);
					stickMan.setStart(true);
				}
				stickMan.boosted();
			}
			leftLastTouch = false;
		}
	}

	public void update(float delta) {
		// Nothing advances while the renderer switches tables or displays PAUSE; in GAME, FINISH
		// and PAUSE the runner is not updated at all.
		if (!isWorldUpdatable()) {
			return;
		}
		if (currentState == HOME || currentState == PROFILE) {
			stickMan.update(delta);
		} else if (currentState == RUN) {
			countDown -= delta;
			stickMan.update(delta);
			// With initialCountDown at 10 and deltas of 0.5, the twentieth RUN frame reaches 0 and
			// triggers ENDRUN scoring.
			if (countDown <= 0) {
				switchState(ENDRUN);
			}
		} else if (currentState == ENDRUN) {
			// After the run, the runner keeps moving until its speed boost is used up; only then
			// does the finish wait count down.
			if (stickMan.getSpeedBoost() > 0) {
				stickMan.update(delta);
			} else {
				finishCountDown -= delta;
				if (finishCountDown <= 0) {
					switchState(FINISH);
				}
			}
		}
	}

	public boolean isWorldUpdatable() {
		// Compares the renderer's displayed state with PAUSE, not currentState.
		return !renderer.isTableSwitching() && renderer.getCurrentDisplayState() != PAUSE;
	}
	
	public ImageButton getButtonMenu() {
		return buttonMenu;
	}

	public void setButtonMenu(ImageButton menuBtn) {
		this.buttonMenu = menuBtn;
	}

	public ImageButton getButtonLeft() {
		return buttonLeft;
	}

	public void setButtonLeft(ImageButton buttonLeft) {
		this.buttonLeft = buttonLeft;
	}

	public ImageButton getButtonRight() {
		return buttonRight;
	}

	public void setButtonRight(ImageButton buttonRight) {
		this.buttonRight = buttonRight;
	}

	public int getCurrentState() {
		return currentState;
	}

	/**
	 * Sets the state directly, skipping switchState's guard, resets and scoring.
	 */
	public void setCurrentState(int currentState) {
		this.currentState = currentState;
	}

	public Boolean getLeftLastTouch() {
		return leftLastTouch;
	}

	public void setLeftLastTouch(Boolean leftLastTouch) {
		this.leftLastTouch = leftLastTouch;
	}

	public StickMan getStickMan() {
		return stickMan;
	}

	/**
	 * Replaces the runner without the sprite reload and table refresh that updateStickMan
	 * performs.
	 */
	public void setStickMan(StickMan stickMan) {
		this.stickMan = stickMan;
	}

	public float getCountDown() {
		return countDown;
	}

	public void setCountDown(float countDown) {
		this.countDown = countDown;
	}

	public float getFinishCountDown() {
		return finishCountDown;
	}

	public void setFinishCountDown(float finishCountDown) {
		this.finishCountDown = finishCountDown;
	}

	public int getInitialFinishCountDown() {
		return initialFinishCountDown;
	}

	public int getInitialCountDown() {
		return initialCountDown;
	}

	public ImageButton getButtonHome() {
		return buttonHome;
	}

	public void setButtonHome(ImageButton buttonHome) {
		this.buttonHome = buttonHome;
	}

	public ImageButton getButtonRetry() {
		return buttonRetry;
	}

	public void setButtonRetry(ImageButton buttonRetry) {
		this.buttonRetry = buttonRetry;
	}

	public ImageButton getButtonResume() {
		return buttonResume;
	}

	public void setButtonResume(ImageButton buttonResume) {
		this.buttonResume = buttonResume;
	}

	public ImageButton getButtonHomeStart() {
		return buttonHomeStart;
	}

	public void setButtonHomeStart(ImageButton buttonHomeStart) {
		this.buttonHomeStart = buttonHomeStart;
	}

	public ImageButton getButtonHomeScore() {
		return buttonHomeScore;
	}

	public void setButtonHomeScore(ImageButton buttonHomeScore) {
		this.buttonHomeScore = buttonHomeScore;
	}

	public ImageButton getButtonFinishHome() {
		return buttonFinishHome;
	}

	public void setButtonFinishHome(ImageButton buttonFinishHome) {
		this.buttonFinishHome = buttonFinishHome;
	}

	public ImageButton getButtonFinishStart() {
		return buttonFinishStart;
	}

	public void setButtonFinishStart(ImageButton buttonFinishStart) {
		this.buttonFinishStart = buttonFinishStart;
	}

	public ImageButton getButtonFinishScore() {
		return buttonFinishScore;
	}

	public void setButtonFinishScore(ImageButton buttonFinishScore) {
		this.buttonFinishScore = buttonFinishScore;
	}

	public int getNextState() {
		return nextState;
	}

	public void setNextState(int nextState) {
		this.nextState = nextState;
	}

	public int getOldState() {
		return oldState;
	}

	public void setOldState(int oldState) {
		this.oldState = oldState;
	}

	public int getSwitchState() {
		return switchState;
	}

	public void setSwitchState(int switchState) {
		this.switchState = switchState;
	}

	public int getGameCount() {
		return gameCount;
	}

	/**
	 * Changing this shifts which later GAME entries request an interstitial, since the check uses
	 * this count.
	 */
	public void setGameCount(int gameCount) {
		this.gameCount = gameCount;
	}

	public ImageButton getButtonHomeMusic()
	{
		return buttonHomeMusic;
	}

	public void setButtonHomeMusic(ImageButton buttonHomeMusic)
	{
		this.buttonHomeMusic = buttonHomeMusic;
	}

	public ImageButton getButtonHomeSound()
	{
		return buttonHomeSound;
	}

	public void setButtonHomeSound(ImageButton buttonHomeSound)
	{
		this.buttonHomeSound = buttonHomeSound;
	}

	public boolean isResumePause() {
		return resumePause;
	}

	public void setResumePause(boolean resumePause) {
		this.resumePause = resumePause;
	}

	public boolean isGamePaused() {
		return gamePaused;
	}

	/**
	 * Within this class, only the PAUSE case in switchState sets this, and only to true.
	 */
	public void setGamePaused(boolean gamePaused) {
		this.gamePaused = gamePaused;
	}

	/**
	 * Must be called before update, isWorldUpdatable or any button handler that checks
	 * isTableSwitching.
	 */
	public void setRenderer(GameRenderer renderer) {
		this.renderer = renderer;
	}

	public ImageButton getButtonHomeProfile() {
		return buttonHomeProfile;
	}

	public void setButtonHomeProfile(ImageButton buttonHomeProfile) {
		this.buttonHomeProfile = buttonHomeProfile;
	}

	public ImageButton getButtonProfileLeft() {
		return buttonProfileLeft;
	}

	public void setButtonProfileLeft(ImageButton buttonProfileLeft) {
		this.buttonProfileLeft = buttonProfileLeft;
	}

	public ImageButton getButtonProfileRight() {
		return buttonProfileRight;
	}

	public void setButtonProfileRight(ImageButton buttonProfileRight) {
		this.buttonProfileRight = buttonProfileRight;
	}

	public ImageTextButton getButtonProfileSelect() {
		return buttonProfileSelect;
	}

	public void setButtonProfileSelect(ImageTextButton buttonProfileSelect) {
		this.buttonProfileSelect = buttonProfileSelect;
	}

	public Profile getProfile() {
		return profile;
	}

	public void setProfile(Profile profile) {
		this.profile = profile;
	}

	public boolean isStickManUpdated() {
		return stickManUpdated;
	}

	public void setStickManUpdated(boolean stickManUpdated) {
		this.stickManUpdated = stickManUpdated;
	}

	public ImageButton getButtonFinishShare() {
		return buttonFinishShare;
	}

	public void setButtonFinishShare(ImageButton buttonFinishShare) {
		this.buttonFinishShare = buttonFinishShare;
	}

	public ImageButton getButtonHomeMoreGames() {
		return buttonHomeMoreGames;
	}

	public void setButtonHomeMoreGames(ImageButton buttonHomeMoreGames) {
		this.buttonHomeMoreGames = buttonHomeMoreGames;
	}


}
