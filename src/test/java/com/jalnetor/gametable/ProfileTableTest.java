/*
 * Checks the profile table's buttons through the full headless game. Each test starts at home and
 * opens the profile table, rendering twenty frames so it slides in. The arrows walk the list of
 * stick men and disable themselves at each end, and clicks on a disabled arrow or unlock button
 * change nothing. The unlock button is enabled only once the coins reach the 50-coin price.
 */
package com.jalnetor.gametable;

import static com.jalnetor.HeadlessGame.click;
import static com.jalnetor.HeadlessGame.frames;
import static com.jalnetor.HeadlessGame.home;
import static com.jalnetor.HeadlessGame.world;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalnetor.game.JalneTorGame;
import com.jalnetor.gameobject.StickManFactory.Type;
import com.jalnetor.gameworld.GameWorld;

import org.junit.Test;

public class ProfileTableTest {

	/**
	 * JUnit builds a new instance for each test, so every test gets its own game at home.
	 */
	private final JalneTorGame game = home();
	private final GameWorld world = world(game);

	private void openProfile() {
		click(world.getButtonHomeProfile());
		frames(game, 20);
	}

	@Test
	public void theArrowsStopAtTheFirstAndTheLastStickMan() {
		openProfile();
		assertTrue(world.getButtonProfileLeft().isDisabled());
		click(world.getButtonProfileLeft());
		assertEquals(Type.KAKULIU, world.getStickMan().getType());
		// Six steps right from Kakuliu reach Supaman, and the right arrow must stay enabled until
		// then.
		for (int i = 0; i < 6; i++) {
			assertFalse(world.getButtonProfileRight().isDisabled());
			click(world.getButtonProfileRight());
		}
		assertEquals(Type.SUPAMAN, world.getStickMan().getType());
		assertTrue(world.getButtonProfileRight().isDisabled());
		assertFalse(world.getButtonProfileLeft().isDisabled());
		click(world.getButtonProfileRight());
		assertEquals(Type.SUPAMAN, world.getStickMan().getType());
	}

	@Test
	public void unlockIsEnabledOnlyWhenTheCoinsCoverTheCost() {
		world.getProfile().addCoins(49);
		openProfile();
		click(world.getButtonProfileRight());
		assertTrue(world.getButtonProfileSelect().isDisabled());
		click(world.getButtonProfileSelect());
		assertFalse(world.getProfile().isUnlocked(Type.TONY_OWK));

		world.getProfile().addCoins(1);
		// Stepping away and back makes the select button be evaluated again with the new coin
		// count.
		click(world.getButtonProfileLeft());
		click(world.getButtonProfileRight());
		assertFalse(world.getButtonProfileSelect().isDisabled());
		click(world.getButtonProfileSelect());
		assertTrue(world.getProfile().isUnlocked(Type.TONY_OWK));
		assertEquals(0, world.getProfile().getCoins());
	}
}
