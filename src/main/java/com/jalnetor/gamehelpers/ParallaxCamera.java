package com.jalnetor.gamehelpers;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

/**
 * An orthographic camera that also gives the matrix of a layer scrolling at a fraction of its
 * position.
 */
public class ParallaxCamera extends OrthographicCamera {

	private Matrix4 parallaxView = new Matrix4();
	private Matrix4 parallaxCombined = new Matrix4();
	private Vector3 tmp = new Vector3();
	private Vector3 target = new Vector3();

	public ParallaxCamera(float viewportWidth, float viewportHeight) {
		super(viewportWidth, viewportHeight);
	}

	/**
	 * The projection times the view from the camera's position scaled by the two factors.
	 */
	public Matrix4 calculateParallaxMatrix(float parallaxX, float parallaxY) {
		tmp.set(position.x * parallaxX, position.y * parallaxY, position.z);
		parallaxView.setToLookAt(tmp, target.set(tmp).add(direction), up);
		return parallaxCombined.set(projection).mul(parallaxView);
	}

	/**
	 * The scaled position of the last calculateParallaxMatrix.
	 */
	public Vector3 getTmp() {
		return tmp;
	}
}
