/*
 * Free stick man and the profile default, with boost increment 0.3, giving a boost cap of 12.
 */
package com.jalnetor.gameobject;

public class StickManKakuliu extends StickMan{

    public StickManKakuliu(float x, float y) {
        super(x, y);
        this.name = "Kakuliu";
        this.googleLeaderboardKey = "LEADERBOARD_ID_KAKULIU";
        this.cost = 0;
        this.boostIncrement = 0.3f;
        this.initConfiguration();
    }
}
