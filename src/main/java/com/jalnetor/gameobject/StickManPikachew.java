/*
 * Stick man costing 2000 with boost increment 3.0, so initConfiguration yields a boost cap of 120.
 */
package com.jalnetor.gameobject;

public class StickManPikachew extends StickMan{

    public StickManPikachew(float x, float y) {
        super(x, y);
        this.name = "Pikachew";
        this.googleLeaderboardKey = "LEADERBOARD_ID_PIKACHEW";
        this.cost = 2000;
        this.boostIncrement = 3.0f;
        this.initConfiguration();
    }
}
