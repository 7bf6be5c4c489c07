package com.jalnetor;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.ixvemex.gameservices.ActionResolver;
import com.jalnetor.game.JalneTorGame;
import com.jalnetor.gameworld.GameWorld;
import com.jalnetor.screen.GameScreen;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runs the whole game on the test thread under the headless backend, at 60 frames a second, with a
 * GL that draws nothing. Calls to the game services, Gdx.net and the proxies are kept in calls.
 */
public class HeadlessGame {

	public static final float FRAME = 1 / 60f;
	public static final List<String> calls = new ArrayList<>();
	public static boolean signedIn;

	static {
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		config.updatesPerSecond = -1;
		config.preferencesDirectory = ".prefs-stick-run-tests/";
		new HeadlessApplication(new ApplicationAdapter() {}, config);
		Gdx.gl = Gdx.gl20 = proxy(GL20.class);
		Gdx.net = proxy(Net.class);
		Gdx.graphics = new MockGraphics() {
			@Override
			public float getDeltaTime() {
				return FRAME;
			}

			@Override
			public int getWidth() {
				return JalneTorGame.WIDTH;
			}

			@Override
			public int getHeight() {
				return JalneTorGame.HEIGHT;
			}
		};
	}

	/** A recording stand-in whose shaders compile and whose objects all get handle 1. */
	@SuppressWarnings("unchecked")
	public static <T> T proxy(Class<T> type) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
			String name = m.getName();
			if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
					&& ((int) a[1] == GL20.GL_COMPILE_STATUS || (int) a[1] == GL20.GL_LINK_STATUS)) {
				((IntBuffer) a[2]).put(0, 1);
			}
			if (!name.startsWith("gl")) {
				calls.add(name + (a == null ? "" : Arrays.toString(a)));
			}
			Class<?> r = m.getReturnType();
			if (r == boolean.class) return name.equals("getSignedInGPGS") && signedIn;
			if (r == int.class) return name.startsWith("glGen") || name.startsWith("glCreate") ? 1 : 0;
			if (r == long.class) return 0L;
			if (r == float.class) return 0f;
			return null;
		});
	}

	/** A new game with empty preferences, created as the desktop start does: on the logo screen. */
	public static JalneTorGame start() {
		Gdx.app.getPreferences(JalneTorGame.PREFERENCE_NAME).clear();
		Gdx.app.getPreferences(JalneTorGame.PREFERENCE_NAME).flush();
		calls.clear();
		signedIn = false;
		JalneTorGame game = new JalneTorGame(proxy(ActionResolver.class));
		game.create();
		return game;
	}

	/** A new game past its logo, with the home table slid in. */
	public static JalneTorGame home() {
		JalneTorGame game = start();
		restart(game);
		return game;
	}

	/** A new GameScreen on the same preferences, as at the next start. */
	public static GameWorld restart(JalneTorGame game) {
		game.setScreen(new GameScreen());
		frames(game, 20);
		return world(game);
	}

	public static void frames(JalneTorGame game, int count) {
		for (int i = 0; i < count; i++) {
			game.render();
		}
	}

	public static GameWorld world(JalneTorGame game) {
		return field(game.getScreen(), "world");
	}

	/** Plays the current run to its end and waits for the finish table. */
	public static void finishRun(JalneTorGame game) {
		while (world(game).getCurrentState() != GameWorld.FINISH) {
			game.render();
		}
		frames(game, 20);
	}

	/** A tap on the middle of the actor, through its stage as the window's input reaches it. */
	public static void click(Actor actor) {
		Vector2 at = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		Stage stage = actor.getStage();
		int x = (int) at.x;
		int y = JalneTorGame.HEIGHT - (int) at.y;
		stage.touchDown(x, y, 0, 0);
		stage.touchUp(x, y, 0, 0);
	}

	/** Reads a private field, for the parts that the game keeps to itself. */
	@SuppressWarnings("unchecked")
	public static <T> T field(Object owner, String name) {
		try {
			Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return (T) field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
