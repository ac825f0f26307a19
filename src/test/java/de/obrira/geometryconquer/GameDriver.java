package de.obrira.geometryconquer;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import de.obrira.geometryconquer.components.Button;
import de.obrira.geometryconquer.helper.Saves;
import de.obrira.geometryconquer.objects.Node;
import de.obrira.geometryconquer.screen.PlayScreen;
import de.obrira.geometryconquer.screen.Screen;
import de.obrira.geometryconquer.screen.ScreenManager;

/**
 * Runs the real Startup as the desktop stand-in joins it, in an LWJGL3 window, and drives it as a
 * user does: touches and keys go to the game's input processor on the render thread, in world
 * coordinates of the 1920x1080 layout.
 */
public class GameDriver {
	private static Thread thread;

	/**
	 * Starts the game with its preferences in the given folder and waits until loading is done.
	 */
	public static void start(String preferencesFolder) throws Exception {
		Lwjgl3ApplicationConfiguration config = DesktopLauncher.configuration();
		config.setPreferencesConfig(preferencesFolder, Files.FileType.Absolute);
		Startup startup = DesktopLauncher.createStartup();
		// ScreenManager is first touched after the first start, since it needs Gdx.files. A new
		// process starts with no unlocks; the static ones of an earlier start in this JVM are
		// cleared as a new process would find them.
		Object before = thread == null ? null : menu();
		if (thread != null) {
			java.util.Arrays.fill((boolean[]) field(null, Saves.class, "skirmish"), false);
			java.util.Arrays.fill((boolean[]) field(null, Saves.class, "typeUnlocked"), false);
		}
		// A new process has its own HTTP client. Calls that an earlier start in this JVM left running
		// stay on that start's client, so they cannot hold up the calls this start makes.
		okhttp3.OkHttpClient http = new okhttp3.OkHttpClient();
		io.socket.client.IO.setDefaultOkHttpCallFactory(http);
		io.socket.client.IO.setDefaultOkHttpWebSocketFactory(http);
		thread = new Thread(() -> new Lwjgl3Application(startup, config));
		thread.start();
		waitUntil(() -> Gdx.files != null && menu() != null && menu() != before && (Integer) field(menu(), "loadingPercent") == 100
				&& !(Boolean) field(null, screenClass("StartScreen"), "firstTime"), 60);
	}

	/**
	 * The main menu, under the welcome popup if that shows.
	 */
	public static Screen menu() {
		@SuppressWarnings("unchecked")
		Array<Screen> screens = (Array<Screen>) field(null, ScreenManager.class, "screens");
		return screens.size > 1 && screens.get(1).getClass() == screenClass("StartScreen") ? screens.get(1) : null;
	}

	/**
	 * Closes the window and waits until the application has ended.
	 */
	public static void stop() throws Exception {
		Gdx.app.postRunnable(() -> Gdx.app.exit());
		thread.join(30000);
	}

	public static <T> T onRenderThread(Callable<T> callable) throws Exception {
		CompletableFuture<T> result = new CompletableFuture<>();
		Gdx.app.postRunnable(() -> {
			try {
				result.complete(callable.call());
			} catch (Throwable e) {
				result.completeExceptionally(e);
			}
		});
		return result.get(30, TimeUnit.SECONDS);
	}

	public static void onRenderThread(Runnable runnable) throws Exception {
		onRenderThread(() -> {
			runnable.run();
			return null;
		});
	}

	/**
	 * Lets the game render a few frames.
	 */
	public static void frames(int count) throws Exception {
		for (int i = 0; i < count; i++) onRenderThread(() -> { });
	}

	public static void waitUntil(BooleanSupplier condition, int seconds) throws Exception {
		long end = System.currentTimeMillis() + seconds * 1000L;
		while (true) {
			try {
				if (condition.getAsBoolean()) return;
			} catch (RuntimeException notYet) {
				// not ready yet
			}
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
			Thread.sleep(50);
		}
	}

	private static int screenX(float x) {
		return Math.round(x / 1920f * Gdx.graphics.getWidth());
	}

	private static int screenY(float y) {
		return Math.round((1080f - y) / 1080f * Gdx.graphics.getHeight());
	}

	private static InputProcessor input() {
		return Gdx.input.getInputProcessor();
	}

	/**
	 * Presses at a point of the 1920x1080 layout, holds it for some frames and releases it.
	 */
	public static void tap(float x, float y) throws Exception {
		onRenderThread(() -> input().touchDown(screenX(x), screenY(y), 0, Input.Buttons.LEFT));
		frames(3);
		onRenderThread(() -> input().touchUp(screenX(x), screenY(y), 0, Input.Buttons.LEFT));
		frames(3);
	}

	/**
	 * Presses at a point of the layout, holds it for a while and releases it.
	 */
	public static void hold(float x, float y, long millis) throws Exception {
		onRenderThread(() -> input().touchDown(screenX(x), screenY(y), 0, Input.Buttons.LEFT));
		Thread.sleep(millis);
		onRenderThread(() -> input().touchUp(screenX(x), screenY(y), 0, Input.Buttons.LEFT));
		frames(3);
	}

	public static void drag(float fromX, float fromY, float toX, float toY) throws Exception {
		drag(fromX, fromY, toX, toY, 5);
	}

	/**
	 * Presses at one point, drags to the other in the given number of frames and releases there.
	 * One step is a fast swipe.
	 */
	public static void drag(float fromX, float fromY, float toX, float toY, int steps) throws Exception {
		onRenderThread(() -> input().touchDown(screenX(fromX), screenY(fromY), 0, Input.Buttons.LEFT));
		frames(3);
		for (int i = 1; i <= steps; i++) {
			float x = fromX + (toX - fromX) * i / steps, y = fromY + (toY - fromY) * i / steps;
			onRenderThread(() -> input().touchDragged(screenX(x), screenY(y), 0));
			frames(1);
		}
		onRenderThread(() -> input().touchUp(screenX(toX), screenY(toY), 0, Input.Buttons.LEFT));
		frames(3);
	}

	/**
	 * Taps the middle of a rectangle of the layout.
	 */
	public static void tap(Rectangle bounds) throws Exception {
		tap(bounds.x + bounds.width / 2, bounds.y + bounds.height / 2);
	}

	public static void tap(Button button) throws Exception {
		tap(button.getBounds());
	}

	/**
	 * Taps a node of the match where it stands in the world, through the match camera.
	 */
	public static void tapWorld(float x, float y) throws Exception {
		Vector3 screen = fromWorld(x, y);
		tap(screen.x, screen.y);
	}

	/**
	 * Taps the first node and presses the second in the very frame after that release, as a fast
	 * finger does, then releases it.
	 */
	public static void tapThenQuickly(Node first, Node second) throws Exception {
		Vector3 a = fromWorld(first.getPositionCentre().x, first.getPositionCentre().y);
		Vector3 b = fromWorld(second.getPositionCentre().x, second.getPositionCentre().y);
		onRenderThread(() -> input().touchDown(screenX(a.x), screenY(a.y), 0, Input.Buttons.LEFT));
		frames(3);
		onRenderThread(() -> {
			input().touchUp(screenX(a.x), screenY(a.y), 0, Input.Buttons.LEFT);
			Gdx.app.postRunnable(() -> input().touchDown(screenX(b.x), screenY(b.y), 0, Input.Buttons.LEFT));
		});
		frames(3);
		onRenderThread(() -> input().touchUp(screenX(b.x), screenY(b.y), 0, Input.Buttons.LEFT));
		frames(3);
	}

	/**
	 * Where a point of the match's world stands in the layout, through the match camera.
	 */
	private static Vector3 fromWorld(float x, float y) throws Exception {
		return onRenderThread(() -> CameraManager.getDynamicCamera().project(new Vector3(x, y, 0), 0, 0, 1920, 1080));
	}

	public static Button[] hudButtons(PlayScreen play, String name) {
		return (Button[]) field(play.getHud(), name);
	}

	public static void tapNode(Node node) throws Exception {
		tapWorld(node.getPositionCentre().x, node.getPositionCentre().y);
	}

	/**
	 * Selects the node and presses Upgrade in the HUD once the node can pay for it.
	 */
	public static void upgrade(PlayScreen play, Node node, int seconds) throws Exception {
		tapNode(node);
		Button[] main = hudButtons(play, "btnMain");
		waitUntil(() -> main[0].isEnabled(), seconds);
		Thread.sleep(300);
		tap(main[0]);
	}

	/**
	 * Selects the node, changes its type in the HUD and presses its action, once it has the
	 * energy for both: these types do not grow.
	 */
	public static void becomeAndAct(PlayScreen play, Node node, int type, int energy, int seconds) throws Exception {
		waitUntil(() -> node.getEnergy() >= energy, seconds);
		tapNode(node);
		Button[] main = hudButtons(play, "btnMain");
		Thread.sleep(300);
		tap(main[1]);
		Thread.sleep(300);
		tap(hudButtons(play, "btnType")[type]);
		waitUntil(() -> node.getType() == type, 5);
		Thread.sleep(300);
		tap(main[2]);
		assertTrue(play.getHud().isActionActive());
	}

	/**
	 * Types the text on the keyboard and presses Enter.
	 */
	public static void type(String text) throws Exception {
		for (char character : text.toCharArray()) onRenderThread(() -> input().keyTyped(character));
		frames(3);
		key(Input.Keys.ENTER);
	}

	/**
	 * Drags from one node to another, as a player sends troops.
	 */
	public static void send(Node from, Node to) throws Exception {
		Vector3 a = fromWorld(from.getPositionCentre().x, from.getPositionCentre().y);
		Vector3 b = fromWorld(to.getPositionCentre().x, to.getPositionCentre().y);
		drag(a.x, a.y, b.x, b.y);
	}

	public static void key(int keycode) throws Exception {
		onRenderThread(() -> input().keyDown(keycode));
		onRenderThread(() -> input().keyUp(keycode));
		frames(3);
	}

	/**
	 * The highest screen of the given kind.
	 */
	public static <T> T find(Class<T> type) {
		@SuppressWarnings("unchecked")
		Array<Screen> screens = (Array<Screen>) field(null, ScreenManager.class, "screens");
		for (int i = screens.size - 1; i >= 0; i--)
			if (type.isInstance(screens.get(i))) return type.cast(screens.get(i));
		return null;
	}

	/**
	 * From the main menu: Campaign, the act's node on the map, Enter.
	 */
	public static Screen openAct(int act) throws Exception {
		enterAct(act);
		Thread.sleep(1000);
		return top();
	}

	/**
	 * As openAct, but returns as soon as the act's screen is there, while it still slides in.
	 */
	public static Screen enterAct(int act) throws Exception {
		tap(960, 645);
		Thread.sleep(1300);
		Screen actScreen = top();
		Rectangle node = ((Rectangle[]) field(actScreen, "boundsAct"))[act];
		tapWorld(node.x + 50, node.y + 50);
		Thread.sleep(1300);
		tap((Button) field(actScreen, "btnEnter"));
		waitUntil(() -> state() == ScreenManager.State.STATE_CAMPAIGN, 5);
		return top();
	}

	public static Screen top() {
		return ScreenManager.getLatestScreen();
	}

	public static ScreenManager.State state() {
		return ScreenManager.getState();
	}

	public static Class<?> screenClass(String name) {
		try {
			return Class.forName("de.obrira.geometryconquer.screen." + name);
		} catch (ClassNotFoundException e) {
			throw new IllegalArgumentException(e);
		}
	}

	/**
	 * Reads a field the game keeps to itself, to check its state.
	 */
	public static Object field(Object target, Class<?> type, String name) {
		try {
			Field field = type.getDeclaredField(name);
			field.setAccessible(true);
			return field.get(target);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public static void setField(Object target, String name, Object value) throws Exception {
		Field field = target.getClass().getDeclaredField(name);
		field.setAccessible(true);
		onRenderThread(() -> {
			try {
				field.set(target, value);
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		});
	}

	public static Object field(Object target, String name) {
		return field(target, target.getClass(), name);
	}
}
