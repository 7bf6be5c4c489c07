/*
 * Declares the services the game reaches through an injected resolver: leaderboards, sign-in,
 * score submission, achievements, posting a message and interstitial ads.
 */
package com.ixvemex.gameservices;

public interface ActionResolver {

	public void getLeaderboardGPGS(String type);
	
	public boolean getSignedInGPGS();

	public void loginGPGS();

	public void submitScoreGPGS(String type, int score);

	public void unlockAchievementGPGS(String number);

	public void getAchievementsGPGS();

	public void twitterSendMessage(String message);

	public void showOrLoadInterstital();

	public void checkDelayedInterstital(); 
}
