/*
 * Stick man costing 800 with boost increment 2.2, giving a boost cap of 88.
 */
package com.jalnetor.gameobject;

public class StickManRiou extends StickMan{

    public StickManRiou(float x, float y) {
        super(x, y);
        this.name = "Riou Ken";
        this.googleLeaderboardKey = "LEADERBOARD_ID_RIOU";
        this.cost = 800;
        this.boostIncrement = 2.2f;
        this.initConfiguration();
    }
}
