/*
 * Stick man costing 1400 with boost increment 2.6, so initConfiguration yields a boost cap of 104.
 */
package com.jalnetor.gameobject;

public class StickManEddyMerx extends StickMan{

    public StickManEddyMerx(float x, float y) {
        super(x, y);
        this.name = "Eddy Merx";
        this.googleLeaderboardKey = "LEADERBOARD_ID_EDDY_MERX";
        this.cost = 1400;
        this.boostIncrement = 2.6f;
        this.initConfiguration();
    }
}
