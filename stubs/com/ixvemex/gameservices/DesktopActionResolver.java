package com.ixvemex.gameservices;

import com.badlogic.gdx.Gdx;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the phone's game services, which can't be had here: Google Play Games (sign-in,
 * leaderboards, achievements), Twitter and the interstitial ad network. Each call is logged with
 * its arguments; login signs in, and each leaderboard keeps its best score.
 */
public class DesktopActionResolver implements ActionResolver {

	private static final String TAG = "ActionResolver";

	private boolean signedIn = false;
	private Map<String, Integer> bestScores = new HashMap<String, Integer>();

	@Override
	public void getLeaderboardGPGS(String type) {
		Gdx.app.log(TAG, "getLeaderboardGPGS(" + type + "): best " + bestScores.get(type));
	}

	@Override
	public boolean getSignedInGPGS() {
		Gdx.app.log(TAG, "getSignedInGPGS(): " + signedIn);
		return signedIn;
	}

	@Override
	public void loginGPGS() {
		signedIn = true;
		Gdx.app.log(TAG, "loginGPGS(): signed in");
	}

	@Override
	public void submitScoreGPGS(String type, int score) {
		bestScores.merge(type, score, Math::max);
		Gdx.app.log(TAG, "submitScoreGPGS(" + type + ", " + score + ")");
	}

	@Override
	public void unlockAchievementGPGS(String number) {
		Gdx.app.log(TAG, "unlockAchievementGPGS(" + number + ")");
	}

	@Override
	public void getAchievementsGPGS() {
		Gdx.app.log(TAG, "getAchievementsGPGS()");
	}

	@Override
	public void twitterSendMessage(String message) {
		Gdx.app.log(TAG, "twitterSendMessage(" + message + ")");
	}

	@Override
	public void showOrLoadInterstital() {
		Gdx.app.log(TAG, "showOrLoadInterstital()");
	}

	@Override
	public void checkDelayedInterstital() {
		Gdx.app.log(TAG, "checkDelayedInterstital()");
	}
}
