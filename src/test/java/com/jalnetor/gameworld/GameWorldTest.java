/*
 * Calls the world's handlers and state switches directly, without buttons or frames, to pin down
 * its rules. Taps outside a game do nothing, and the first tap starts a run. A repeated side slows
 * while the other side boosts. Pausing before the first tap resumes as a new game. The end of a
 * run pays coins and saves the truncated best score, and the interstitial follows a count of
 * games.
 */
package com.jalnetor.gameworld;

import static com.jalnetor.HeadlessGame.calls;
import static com.jalnetor.HeadlessGame.home;
import static com.jalnetor.HeadlessGame.world;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jalnetor.gamehelpers.AssetLoader;
import com.jalnetor.gameobject.StickManFactory.Type;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The world's rules, in a world joined to its renderer by a GameScreen. */
public class GameWorldTest {

	/**
	 * JUnit builds a new instance for each test, so every test gets its own game at home.
	 */
	private final GameWorld world = world(home());

	@Test
	public void tapsOutsideAGameChangeNothing() {
		float boost = world.getStickMan().getSpeedBoost();
		world.buttonLeftClicked();
		world.buttonRightClicked();
		assertEquals(GameWorld.HOME, world.getCurrentState());
		assertEquals(boost, world.getStickMan().getSpeedBoost(), 0);
		assertNull(world.getLeftLastTouch());
	}

	@Test
	public void theSameSideTwiceSlowsAndTheOtherSideBoosts() {
		world.switchState(GameWorld.GAME);
		world.buttonLeftClicked();
		world.buttonRightClicked();
		world.buttonRightClicked();
		assertEquals(GameWorld.RUN, world.getCurrentState());
		// Left boosts to 0.3, right boosts to 0.6, and a second right slows back to 0.3.
		assertEquals(0.3f, world.getStickMan().getSpeedBoost(), 0.001f);
		world.buttonLeftClicked();
		assertEquals(0.6f, world.getStickMan().getSpeedBoost(), 0.001f);
	}

	@Test
	public void pausingBeforeTheFirstTapResumesIntoANewGame() {
		world.switchState(GameWorld.GAME);
		world.showMenu();
		assertEquals(GameWorld.PAUSE, world.getCurrentState());
		assertTrue(world.isGamePaused());
		world.resumePause();
		assertEquals(GameWorld.GAME, world.getCurrentState());
		// The resume counts as a second game and refills the countdown.
		assertEquals(2, world.getGameCount());
		assertEquals(10f, world.getCountDown(), 0);
	}

	@Test
	public void aRunPaysACoinPerHundredAtLeastOneAndKeepsTheBestTruncatedScore() {
		world.switchState(GameWorld.GAME);
		// A distance of 250.789 pays 2 coins, one per whole hundred, and is kept as 250.78,
		// truncated rather than rounded. Not signed in, nothing is submitted, yet the profile is
		// saved to preferences.
		world.getStickMan().setDistance(250.789f);
		world.switchState(GameWorld.ENDRUN);
		assertEquals(2, world.getProfile().getCoins());
		assertEquals(250.78f, world.getProfile().getBestScore(Type.KAKULIU), 0);
		assertEquals(0f, world.getCountDown(), 0);
		assertFalse(calls.toString().contains("submitScoreGPGS"));
		assertTrue(AssetLoader.preferences.getString("PROFILE").contains("250.78"));

		world.switchState(GameWorld.GAME);
		// A run of 40 still pays one coin, and its lower score leaves the best unchanged.
		world.getStickMan().setDistance(40);
		world.switchState(GameWorld.ENDRUN);
		assertEquals(3, world.getProfile().getCoins());
		assertEquals(250.78f, world.getProfile().getBestScore(Type.KAKULIU), 0);
	}

	@Test
	public void theInterstitialShowsOnTheFirstAndEveryFourthGame() {
		List<Integer> shownAt = new ArrayList<>();
		for (int game = 1; game <= 8; game++) {
			calls.clear();
			world.switchState(GameWorld.GAME);
			assertTrue(calls.contains("checkDelayedInterstital"));
			if (calls.contains("showOrLoadInterstital")) {
				shownAt.add(game);
			}
		}
		// Over eight games the interstitial shows only at games 1, 4 and 8, while the delayed
		// check runs every game.
		assertEquals(Arrays.asList(1, 4, 8), shownAt);
	}
}
