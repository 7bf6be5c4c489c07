/*
 * Stick man costing 2500 with boost increment 3.4, so initConfiguration yields a boost cap of 136.
 */
package com.jalnetor.gameobject;

public class StickManSupaMan extends StickMan{

    public StickManSupaMan(float x, float y) {
        super(x, y);
        this.name = "Supaman";
        this.googleLeaderboardKey = "LEADERBOARD_ID_SUPAMAN";
        this.cost = 2500;
        this.boostIncrement = 3.4f;
        this.initConfiguration();
    }
}
