/*
 * Drives whole-game scenarios through HeadlessGame. Each test starts a new game with empty
 * preferences and reaches the state it needs through taps and rendered frames. It then reads
 * private state of the screen, renderer and tables by reflection and checks the service calls
 * recorded in calls. Frame counts matter: the tests render twenty frames after a tap that changes
 * the table so the new table can slide in before its buttons are clicked. finishRun renders until
 * the world reaches FINISH.
 */
package com.jalnetor;

import static com.jalnetor.HeadlessGame.calls;
import static com.jalnetor.HeadlessGame.click;
import static com.jalnetor.HeadlessGame.field;
import static com.jalnetor.HeadlessGame.finishRun;
import static com.jalnetor.HeadlessGame.frames;
import static com.jalnetor.HeadlessGame.home;
import static com.jalnetor.HeadlessGame.proxy;
import static com.jalnetor.HeadlessGame.restart;
import static com.jalnetor.HeadlessGame.start;
import static com.jalnetor.HeadlessGame.world;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.lwjgl3.audio.Wav;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.StreamUtils;
import com.jalnetor.game.JalneTorGame;
import com.jalnetor.gamehelpers.AssetLoader;
import com.jalnetor.gamehelpers.ParallaxCamera;
import com.jalnetor.gameobject.Profile;
import com.jalnetor.gameobject.ProgressBar;
import com.jalnetor.gameobject.StickMan;
import com.jalnetor.gameobject.StickManFactory.Type;
import com.jalnetor.gameobject.TextureLabel;
import com.jalnetor.gamerenderer.GameRenderer;
import com.jalnetor.gametable.FinishTable;
import com.jalnetor.gametable.GameTable;
import com.jalnetor.gametable.ProfileTable;
import com.jalnetor.gameworld.GameWorld;
import com.jalnetor.screen.GameScreen;
import com.jalnetor.screen.LogoScreen;

import java.util.Arrays;

import org.junit.Test;

/** One test for each job of the game, run through the game as the desktop start joins it. */
public class JobsTest {

	/**
	 * Reads the screen's private renderer field. This is only meaningful once the current screen
	 * is a GameScreen, whose renderer is a GameRenderer.
	 */
	private static GameRenderer renderer(JalneTorGame game) {
		return field(game.getScreen(), "renderer");
	}

	/**
	 * Gives the text of a Label kept in a private field of a table, looked up by the field's name.
	 */
	private static String text(Object table, String label) {
		return HeadlessGame.<Label>field(table, label).getText().toString();
	}

	/**
	 * Gives the text of the Label wrapped by a TextureLabel, the form the game table uses for its
	 * countdown and score.
	 */
	private static String text(TextureLabel label) {
		return label.getLabel().getText().toString();
	}

	/**
	 * Taps the home start button, then renders twenty frames so the game table is in place. This
	 * leaves the world in GAME, waiting for the first side tap.
	 */
	private static GameWorld play(JalneTorGame game) {
		GameWorld world = world(game);
		click(world.getButtonHomeStart());
		frames(game, 20);
		return world;
	}

	@Test
	public void startFadesTheLogoInAndOutThenSlidesInHomeAndCloseDisposes() {
		JalneTorGame game = start();
		// Opens each of two WAV assets with the desktop backend's WAV reader, so a file it cannot
		// read fails the test, then closes the stream quietly.
		for (String wav : Arrays.asList("audio/tap-warm.wav", "audio/step.wav"))
			StreamUtils.closeQuietly(new Wav.WavInputStream(Gdx.files.internal(wav)));
		assertTrue(game.getScreen() instanceof LogoScreen);
		Sprite logo = field(field(game.getScreen(), "renderer"), "startLogo");
		// At 60 frames a second this is one second, and by then the logo must be fully opaque.
		frames(game, 60);
		assertEquals(1f, logo.getColor().a, 0.01f);
		// After 330 frames (5.5 s) the logo is half faded and the logo screen is still current.
		// Forty frames later the renderer must have switched the game to a GameScreen.
		frames(game, 270);
		assertEquals(0.5f, logo.getColor().a, 0.05f);
		assertTrue(game.getScreen() instanceof LogoScreen);
		frames(game, 40);
		assertTrue(game.getScreen() instanceof GameScreen);
		// Twenty frames on the new screen put the world in HOME with the home table slid down to y
		// 0.
		frames(game, 20);
		GameWorld world = world(game);
		assertEquals(GameWorld.HOME, world.getCurrentState());
		assertTrue(renderer(game).getTableHome().isVisible());
		assertEquals(0f, renderer(game).getTableHome().getY(), 0);
		// Resizing the game reaches the stage's viewport through GameScreen.resize, so the
		// viewport's screen width follows the 400-pixel window.
		game.resize(400, 240);
		assertEquals(400, world.getButtonHomeStart().getStage().getViewport().getScreenWidth());

		// After dispose, the sky texture's GL handle reads 0 and the start button has no stage,
		// which shows that textures and the stage were released.
		game.dispose();
		assertEquals(0, AssetLoader.bgSky.getTextureObjectHandle());
		assertNull(world.getButtonHomeStart().getStage());
	}

	@Test
	public void homeShowsItsButtonsWhileTheStickManRunsSlowly() {
		JalneTorGame game = home();
		GameWorld world = world(game);
		for (Actor button : new Actor[] {world.getButtonHomeStart(), world.getButtonHomeScore(),
				world.getButtonHomeProfile(), world.getButtonHomeMoreGames(), world.getButtonHomeMusic(),
				world.getButtonHomeSound()}) {
			assertTrue(button.isDescendantOf(renderer(game).getTableHome()));
		}
		// Even at home the stick man runs. After a second its speed ratio must be 20 and its x
		// must have grown.
		float x = world.getStickMan().getX();
		frames(game, 60);
		assertEquals(20f, world.getStickMan().getActualSpeedRatio(), 0.01f);
		assertTrue(world.getStickMan().getX() > x);
		// The parallax camera's scaled position from its last matrix must be 0.15 of the stick
		// man's x, so the background follows at that fraction.
		ParallaxCamera parallax = field(renderer(game), "camParallax");
		assertEquals(world.getStickMan().getX() * 0.15f, parallax.getTmp().x, 0.01f);
	}

	@Test
	public void aRunStartsAtTheFirstTapAndAlternateTapsSpeedItUp() {
		JalneTorGame game = home();
		GameWorld world = play(game);
		GameTable table = renderer(game).getTableGame();
		StickMan stickMan = world.getStickMan();
		assertEquals(GameWorld.GAME, world.getCurrentState());
		assertTrue(table.isVisible());
		assertEquals("10.00", text(table.getCountDownTextureLabel()));
		assertEquals("0.00", text(table.getScoreTextureLabel()));
		assertEquals(stickMan.getMaxSpeed(), table.getSpeedBar().getMaxValue(), 0);

		// The first side tap turns GAME into RUN and also counts as a boost.
		click(world.getButtonRight());
		assertEquals(GameWorld.RUN, world.getCurrentState());
		// Twelve taps alternate sides after the first right tap. With that first tap there are
		// thirteen boosts of 0.3 each, giving 3.9.
		for (int i = 0; i < 12; i++) {
			click(i % 2 == 0 ? world.getButtonLeft() : world.getButtonRight());
		}
		assertEquals(13 * 0.3f, stickMan.getSpeedBoost(), 0.001f);
		// One frame later, the renderer's current frame must come from the stick man's second
		// sprite texture at this boost.
		frames(game, 1);
		TextureRegion frame = field(renderer(game), "currentFrame");
		assertSame(stickMan.getSprites()[1], frame.getTexture());

		// The last tap was on the right (i = 11 is odd), so a second right tap slows the stick man
		// by one 0.3 step.
		float boost = stickMan.getSpeedBoost();
		click(world.getButtonRight());
		assertEquals(boost - 0.3f, stickMan.getSpeedBoost(), 0.001f);
		// After one more second, the countdown from 10 must be below about 9 and some score must
		// have been made.
		frames(game, 60);
		assertTrue(Float.parseFloat(text(table.getCountDownTextureLabel())) < 9.01f);
		assertTrue(Float.parseFloat(text(table.getScoreTextureLabel())) > 0);

		// Draws the speed bar twice into a recording batch and moves it 100 units in between. The
		// first half of the calls belongs to the first draw. Each matching call in the second half
		// must sit exactly 100 further right, so every piece of the bar follows the actor.
		ProgressBar speedBar = table.getSpeedBar();
		calls.clear();
		speedBar.draw(proxy(Batch.class), 1);
		speedBar.moveBy(100, 0);
		speedBar.draw(proxy(Batch.class), 1);
		int draws = calls.size() / 2;
		for (int i = 0; i < draws; i++) {
			assertEquals(drawX(calls.get(i)) + 100, drawX(calls.get(draws + i)), 0.001f);
		}
	}

	/**
	 * Gives the x of a recorded draw call, the second item in its argument list. For example,
	 * "draw[t, 12.0, 30.0, ...]" gives 12.0.
	 */
	private static float drawX(String drawCall) {
		return Float.parseFloat(drawCall.split(", ")[1]);
	}

	@Test
	public void theEndOfARunPaysCoinsKeepsTheBestScoreAndSubmitsIt() {
		JalneTorGame game = home();
		// Signed in, so the end of the run must also submit the score to the leaderboard.
		HeadlessGame.signedIn = true;
		GameWorld world = play(game);
		click(world.getButtonLeft());
		click(world.getButtonRight());
		finishRun(game);

		// The best score is the distance truncated to hundredths, not rounded. For example,
		// 12.3456 becomes (int) 1234.56 = 1234, then 12.34, and the leaderboard receives 1234.
		float distance = world.getStickMan().getDistance() * 100 / 100;
		float best = (float) ((int) (distance * 100)) / 100;
		assertEquals(0f, world.getStickMan().getSpeedBoost(), 0);
		// This short run pays exactly one coin, and the finish table shows it.
		assertEquals(1, world.getProfile().getCoins());
		assertEquals(best, world.getProfile().getBestScore(Type.KAKULIU), 0);
		assertTrue(calls.contains("submitScoreGPGS[LEADERBOARD_ID_KAKULIU, " + (int) (distance * 100) + "]"));
		FinishTable table = renderer(game).getTableFinish();
		assertTrue(table.isVisible());
		assertEquals("1", text(HeadlessGame.<TextureLabel>field(table, "coinTextureLabel")));
		assertEquals("BEST : " + best, text(table, "lblRecord"));
		assertEquals(best, Float.parseFloat(table.getLblDistanceFinal().getText().toString()), 0);
	}

	@Test
	public void finishButtonsShowScoresShareRetryAndGoHome() {
		JalneTorGame game = home();
		GameWorld world = play(game);
		click(world.getButtonLeft());
		finishRun(game);

		// Not signed in, the score button only asks to log in. Once signed in, it opens the
		// current stick man's leaderboard.
		click(world.getButtonFinishScore());
		assertTrue(calls.contains("loginGPGS"));
		HeadlessGame.signedIn = true;
		click(world.getButtonFinishScore());
		assertTrue(calls.contains("getLeaderboardGPGS[LEADERBOARD_ID_KAKULIU]"));
		// Sharing must send a message that begins with the best score and the stick man's name.
		click(world.getButtonFinishShare());
		assertTrue(calls.get(calls.size() - 1).startsWith("twitterSendMessage[Scored "
				+ world.getProfile().getBestScore(Type.KAKULIU) + " with Kakuliu !"));

		// Retry resets the world to a new game with a full 10-second countdown and zero distance.
		click(world.getButtonFinishStart());
		assertEquals(GameWorld.GAME, world.getCurrentState());
		assertEquals(10f, world.getCountDown(), 0);
		assertEquals(0f, world.getStickMan().getDistance(), 0);
		frames(game, 20);
		// A second run after the retry must also reach the finish, where Home returns the world to
		// HOME.
		click(world.getButtonLeft());
		finishRun(game);
		click(world.getButtonFinishHome());
		assertEquals(GameWorld.HOME, world.getCurrentState());
	}

	@Test
	public void pauseStopsTheRunUntilResumedAndOffersRetryAndHome() {
		JalneTorGame game = home();
		GameWorld world = play(game);
		click(world.getButtonLeft());
		// After half a second of running, the menu button pauses the run. For the following
		// second, neither the countdown nor the stick man's x may change.
		frames(game, 30);
		click(world.getButtonMenu());
		frames(game, 20);
		assertEquals(GameWorld.PAUSE, world.getCurrentState());
		assertTrue(renderer(game).getTableMenu().isVisible());
		float countDown = world.getCountDown();
		float x = world.getStickMan().getX();
		frames(game, 60);
		assertEquals(countDown, world.getCountDown(), 0);
		assertEquals(x, world.getStickMan().getX(), 0);

		// Resume returns the world to RUN, and the countdown runs again.
		click(world.getButtonResume());
		frames(game, 30);
		assertEquals(GameWorld.RUN, world.getCurrentState());
		assertTrue(world.getCountDown() < countDown);

		click(world.getButtonMenu());
		frames(game, 20);
		// Retry from the pause menu starts a new game with a full countdown, and Home from the
		// menu returns to HOME.
		click(world.getButtonRetry());
		assertEquals(GameWorld.GAME, world.getCurrentState());
		assertEquals(10f, world.getCountDown(), 0);
		frames(game, 20);
		click(world.getButtonMenu());
		frames(game, 20);
		click(world.getButtonHome());
		assertEquals(GameWorld.HOME, world.getCurrentState());

		frames(game, 20);
		play(game);
		click(world.getButtonLeft());
		// Renders until ENDRUN, the state reached before FINISH, and pauses there. Resuming must
		// still reach the finish and pay the run's coin once, giving one coin in all because the
		// earlier runs never ended.
		while (world.getCurrentState() != GameWorld.ENDRUN) {
			game.render();
		}
		click(world.getButtonMenu());
		frames(game, 20);
		click(world.getButtonResume());
		finishRun(game);
		assertEquals(1, world.getProfile().getCoins());
	}

	@Test
	public void profileBrowsesBuysAndSelectsStickMen() {
		JalneTorGame game = home();
		GameWorld world = world(game);
		ProfileTable table = renderer(game).getTableProfile();
		// Sixty coins are enough for the 50-coin second stick man, leaving 10.
		world.getProfile().addCoins(60);
		click(world.getButtonHomeProfile());
		frames(game, 20);
		assertEquals(GameWorld.PROFILE, world.getCurrentState());
		assertEquals("Kakuliu", text(table, "labelName"));
		assertEquals("SPEED : 0.30", text(table, "labelBoostStep"));
		assertEquals("MAX SPEED : 12.00", text(table, "labelMaxSpeed"));
		assertEquals("SELECT", world.getButtonProfileSelect().getText().toString());

		// The right arrow shows the next stick man, and for a locked one the select button offers
		// its unlock price.
		click(world.getButtonProfileRight());
		assertEquals("Tony Owk", text(table, "labelName"));
		assertEquals("UNLOCK FOR\n50", world.getButtonProfileSelect().getText().toString());
		// Buying keeps the profile table open and turns the button into SELECT. A second click
		// makes the stick man current and goes home.
		click(world.getButtonProfileSelect());
		assertEquals(10, world.getProfile().getCoins());
		assertTrue(world.getProfile().isUnlocked(Type.TONY_OWK));
		assertEquals(GameWorld.PROFILE, world.getCurrentState());
		assertEquals("SELECT", world.getButtonProfileSelect().getText().toString());

		click(world.getButtonProfileSelect());
		assertEquals(Type.TONY_OWK, world.getProfile().getCurrentType());
		assertEquals(GameWorld.HOME, world.getCurrentState());
	}

	@Test
	public void musicAndSoundTogglesAreStoredAndShownAtTheNextStart() {
		JalneTorGame game = start();
		// Swaps in a recording music and tap sound before the GameScreen is built, so their calls
		// are recorded. Arriving at home plays the theme.
		AssetLoader.musicTheme = proxy(Music.class);
		AssetLoader.tap = proxy(Sound.class);
		GameWorld world = restart(game);
		assertTrue(calls.contains("play"));
		calls.clear();
		// Switching both toggles off must record exactly a music stop and one tap played at volume
		// 0, and store both volumes as 0.
		click(world.getButtonHomeMusic());
		click(world.getButtonHomeSound());
		assertEquals(Arrays.asList("stop", "play[0.0]"), calls);
		assertEquals(0f, AssetLoader.preferences.getFloat("MUSIC_VOLUME", 1), 0);
		assertEquals(0f, AssetLoader.preferences.getFloat("SOUND_VOLUME", 1), 0);

		// A new GameScreen on the same preferences shows both toggles checked. Unchecking music
		// plays it again and sets the music volume back to 1.
		world = restart(game);
		assertTrue(world.getButtonHomeMusic().isChecked());
		assertTrue(world.getButtonHomeSound().isChecked());
		calls.clear();
		click(world.getButtonHomeMusic());
		assertEquals(Arrays.asList("play"), calls);
		assertEquals(1f, JalneTorGame.MUSIC_VOLUME, 0);
	}

	@Test
	public void moreGamesOpensThePublishersStorePage() {
		JalneTorGame game = home();
		// The store link must be a Play Store search by publisher.
		click(world(game).getButtonHomeMoreGames());
		assertTrue(calls.get(calls.size() - 1).startsWith("openURI[https://play.google.com/store/search?q=pub:"));
	}

	@Test
	public void homeScoreShowsTheLeaderboardWhenSignedInElseLogsIn() {
		JalneTorGame game = home();
		GameWorld world = world(game);
		// Not signed in, the home score button logs in and does not ask for a leaderboard.
		click(world.getButtonHomeScore());
		assertTrue(calls.contains("loginGPGS"));
		assertFalse(calls.toString().contains("getLeaderboardGPGS"));
		HeadlessGame.signedIn = true;
		click(world.getButtonHomeScore());
		assertTrue(calls.contains("getLeaderboardGPGS[LEADERBOARD_ID_KAKULIU]"));
	}

	@Test
	public void theFirstGameChecksAndShowsAnInterstitial() {
		JalneTorGame game = home();
		// Starting the first game must record both calls, the delayed check first. The second
		// assert rules out a missing check whose index of -1 would pass the first.
		calls.clear();
		play(game);
		assertTrue(calls.indexOf("checkDelayedInterstital") < calls.indexOf("showOrLoadInterstital"));
		assertTrue(calls.indexOf("checkDelayedInterstital") >= 0);
	}

	@Test
	public void theProfileSavedAtTheEndOfARunIsReadAtTheNextStart() {
		JalneTorGame game = home();
		GameWorld world = world(game);
		// A hundred coins buy the second stick man, leaving 50, and it is then selected. One
		// finished run adds a coin, so 51 must be read back after a new GameScreen loads the saved
		// profile.
		world.getProfile().addCoins(100);
		click(world.getButtonHomeProfile());
		frames(game, 20);
		click(world.getButtonProfileRight());
		click(world.getButtonProfileSelect());
		click(world.getButtonProfileSelect());
		frames(game, 20);
		play(game);
		click(world.getButtonLeft());
		finishRun(game);
		float best = world.getProfile().getBestScore(Type.TONY_OWK);

		Profile saved = restart(game).getProfile();
		assertEquals(51, saved.getCoins());
		assertEquals(Arrays.asList(Type.KAKULIU, Type.TONY_OWK), saved.getStickManUnlocked());
		assertEquals(Type.TONY_OWK, saved.getCurrentType());
		assertEquals(best, saved.getBestScore(Type.TONY_OWK), 0);
		assertTrue(best > 0);
	}
}
