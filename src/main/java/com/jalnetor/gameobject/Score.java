/*
 * Mutable pair of a stick man type and a distance. Profile raises value in place on a better run,
 * and the no-argument form leaves type null and value 0.
 */
package com.jalnetor.gameobject;

import com.jalnetor.gameobject.StickManFactory.Type;

public class Score {
	private Type type;
	private float value;
	
	public Score(){
		this.type = null;
		this.value = 0;
	}
	
	public Score(Type type, float value){
		this.type = type;
		this.value = value;
	}
	
	public Type getType() {
		return type;
	}
	public void setType(Type type) {
		this.type = type;
	}
	public float getValue() {
		return value;
	}
	public void setValue(float value) {
		this.value = value;
	}
	
	
}
