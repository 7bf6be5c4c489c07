/*
 * Holds the player's saved state: a coin balance, the unlocked stick man types, the selected type
 * and one best distance per type. Coins can be added without limit, but removal never takes the
 * balance below zero. Scores go through addScore, which keeps only the highest value for each
 * type.
 */
package com.jalnetor.gameobject;

import java.util.ArrayList;

import com.jalnetor.gameobject.StickManFactory.Type;

public class Profile {

	private int coins = 0;
	private final Type defaultStickMan = Type.KAKULIU;
	private Type currentType = defaultStickMan;
	/**
	 * May hold duplicates, since unlock does not check membership; lookups only use contains.
	 */
	private ArrayList<Type> stickManUnlocked = new ArrayList<Type>();
	private ArrayList<Score> stickManRecord = new ArrayList<Score>();
	
	public Profile(){
		// The default type is unlocked at construction, so a new profile starts with one playable
		// type.
		this.stickManUnlocked.add(this.defaultStickMan);
	}

	public void removeCoins(int nbCoins) {
		this.coins -= nbCoins;
		// 0 min value
		if (this.coins < 0) {
			this.coins = 0;
		}
	}

	public void addCoins(int nbCoins) {
		this.coins += nbCoins;
	}

	public int getCoins() {
		return coins;
	}

	public void setCoins(int coins) {
		this.coins = coins;
	}

	public void unlock(Type type) {
		this.stickManUnlocked.add(type);
	}

	public boolean isUnlocked(Type type) {
		// An empty list gives false, which is the same result contains would give.
		return this.stickManUnlocked.isEmpty() ? false : this.stickManUnlocked.contains(type);
	}

	public Type getCurrentType() {
		return currentType;
	}

	public void setCurrentType(Type currentType) {
		this.currentType = currentType;
	}

	public ArrayList<Type> getStickManUnlocked() {
		// Returns the live list, so a caller's changes affect this profile.
		return stickManUnlocked;
	}

	public void setStickManUnlocked(ArrayList<Type> stickManUnlocked) {
		this.stickManUnlocked = stickManUnlocked;
	}
	
	/***
	 * Add the score for this type, or replace it only if better than the current one.
	 */
	public void addScore(float distanceRounded, Type type){
		for(Score score : this.stickManRecord){
			if(score.getType() == type){
				// Only a strictly greater distance replaces the record; for example, record 120
				// and new 120 keeps 120.
				if(score.getValue() < distanceRounded){
					score.setValue(distanceRounded);
				}
				return;
			}
		}
		// first score for this type
		this.stickManRecord.add(new Score(type, distanceRounded));
	}
	
	public float getBestScore(Type type){
		for(Score score : this.stickManRecord){
			if(score.getType() == type){
				return score.getValue();
			}
		}
		// A type with no recorded run reports 0.
		return 0;
	}
}
