/*
 * Stick man costing 50 with boost increment 1, so initConfiguration yields a boost cap of 40.
 */
package com.jalnetor.gameobject;

public class StickManTonyOwk extends StickMan{

    public StickManTonyOwk(float x, float y) {
        super(x, y);
        this.name = "Tony Owk";
        this.googleLeaderboardKey = "LEADERBOARD_ID_TONY_OWK";
        this.cost = 50;
        this.boostIncrement = 1f;
        this.initConfiguration();
    }
}
