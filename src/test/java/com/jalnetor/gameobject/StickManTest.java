/*
 * Checks the Kakuliu stick man's speed rules on an instance from the factory, without a game. The
 * boost is capped at its 12 maximum and at zero, a started run multiplies the reported speed, and
 * the boost decays faster once the run is finished.
 */
package com.jalnetor.gameobject;

import static org.junit.Assert.assertEquals;

import com.jalnetor.gameobject.StickManFactory.Type;

import org.junit.Test;

public class StickManTest {

	private final StickMan stickMan = StickManFactory.getStickMan(Type.KAKULIU, 0, 0);

	@Test
	public void boostStopsAtItsMaximumAndSlowingStopsAtZero() {
		stickMan.onRestart(false);
		for (int i = 0; i < 50; i++) {
			stickMan.boosted();
		}
		assertEquals(12f, stickMan.getSpeedBoost(), 0.001f);
		stickMan.setSpeedBoost(0.1f);
		stickMan.slowed();
		assertEquals(0f, stickMan.getSpeedBoost(), 0);
	}

	@Test
	public void theMultiplierStepsUpPastThirtySixtyAndNinetyPercentOfTheMaximum() {
		stickMan.onRestart(false);
		stickMan.setStart(true);
		// With a maximum of 12 the thresholds are 3.6, 7.2 and 10.8, so 3.6 keeps a multiplier of
		// 1 and 3.7 doubles.
		float[][] boostAndMultiplier = {{3.6f, 1}, {3.7f, 2}, {7.3f, 4}, {10.9f, 8}};
		for (float[] expected : boostAndMultiplier) {
			stickMan.setSpeedBoost(expected[0]);
			assertEquals(expected[0] * expected[1], stickMan.getActualSpeed(true), 0.001f);
			assertEquals(expected[0], stickMan.getActualSpeed(false), 0.001f);
		}
		stickMan.setStart(false);
		assertEquals(0f, stickMan.getActualSpeed(true), 0);
	}

	@Test
	public void theBoostDecaysOnlyInARunAndThreeTimesFasterOnceFinished() {
		stickMan.update(1);
		assertEquals(2.4f, stickMan.getSpeedBoost(), 0.001f);
		assertEquals(2.4f, stickMan.getDistance(), 0.001f);

		stickMan.onRestart(false);
		stickMan.setStart(true);
		stickMan.setSpeedBoost(6);
		stickMan.update(1);
		// In a started run a second takes 2.1 off the boost, while the distance grows by the boost
		// of 6 times its multiplier of 2. Once finished, the decay triples and the distance stays
		// put.
		assertEquals(6 - 2.1f, stickMan.getSpeedBoost(), 0.001f);
		assertEquals(6 * 2, stickMan.getDistance(), 0.001f);

		stickMan.setFinish(true);
		stickMan.update(0.5f);
		assertEquals(3.9f - 3 * 2.1f * 0.5f, stickMan.getSpeedBoost(), 0.001f);
		assertEquals(12f, stickMan.getDistance(), 0.001f);
	}
}
