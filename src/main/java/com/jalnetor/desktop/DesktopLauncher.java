/*
 * Starts the game on the desktop in an LWJGL3 window that takes its title and size from the game's
 * constants, running a JalneTorGame that is handed a DesktopActionResolver.
 */
package com.jalnetor.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.ixvemex.gameservices.DesktopActionResolver;
import com.jalnetor.game.JalneTorGame;

public class DesktopLauncher {

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle(JalneTorGame.NAME);
		config.setWindowedMode(JalneTorGame.WIDTH, JalneTorGame.HEIGHT);
		new Lwjgl3Application(new JalneTorGame(new DesktopActionResolver()), config);
	}
}
