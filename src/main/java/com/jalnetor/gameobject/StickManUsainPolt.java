/*
 * Stick man costing 300 with boost increment 1.4, so initConfiguration yields a boost cap of 56.
 */
package com.jalnetor.gameobject;

public class StickManUsainPolt extends StickMan{

    public StickManUsainPolt(float x, float y) {
        super(x, y);
        this.name = "Usain Volt";
        this.googleLeaderboardKey = "LEADERBOARD_ID_USAIN_POLT";
        this.cost = 300;
        this.boostIncrement = 1.4f;
        this.initConfiguration();
    }
}
