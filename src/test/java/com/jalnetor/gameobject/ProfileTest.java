/*
 * Checks two rules of a Profile on its own, without the game. Best scores are kept per stick man
 * type and only rise, and removing more coins than are held leaves the count at zero rather than
 * negative.
 */
package com.jalnetor.gameobject;

import static org.junit.Assert.assertEquals;

import com.jalnetor.gameobject.StickManFactory.Type;

import org.junit.Test;

public class ProfileTest {

	private final Profile profile = new Profile();

	@Test
	public void eachStickManKeepsOnlyItsBestScore() {
		assertEquals(0f, profile.getBestScore(Type.KAKULIU), 0);
		profile.addScore(10, Type.KAKULIU);
		profile.addScore(5, Type.KAKULIU);
		profile.addScore(7, Type.RIOU);
		assertEquals(10f, profile.getBestScore(Type.KAKULIU), 0);
		assertEquals(7f, profile.getBestScore(Type.RIOU), 0);
		profile.addScore(12, Type.KAKULIU);
		assertEquals(12f, profile.getBestScore(Type.KAKULIU), 0);
	}

	@Test
	public void spendingMoreCoinsThanHeldLeavesNone() {
		profile.addCoins(30);
		profile.removeCoins(20);
		assertEquals(10, profile.getCoins());
		profile.removeCoins(50);
		assertEquals(0, profile.getCoins());
	}
}
