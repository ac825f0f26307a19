/*
 * Boots and drives the game as a libGDX application. The constructor receives platform connectors
 * by type and hands the Base64 and JSON ones on to crypto and networking; create() then builds
 * cameras, viewports, renderers, the action queues and the first screens, so it must run before
 * render() or addNextFrameAction(). Each render() runs queued actions, input, camera and screen
 * updates, drawing and a second action queue, in that order. pause() and resume() drop and restore
 * the network connection on mobile and restart music. Connectors and renderers are static, so the
 * helpers below read one shared set.
 */
package de.obrira.geometryconquer;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import de.obrira.geometryconquer.connectors.Base64Interface;
import de.obrira.geometryconquer.connectors.BoundsInterface;
import de.obrira.geometryconquer.connectors.LanguageInterface;
import de.obrira.geometryconquer.connectors.OSVersionInterface;
import de.obrira.geometryconquer.connectors.PopupInterface;
import de.obrira.geometryconquer.connectors.json.JSONFactory;
import de.obrira.geometryconquer.helper.Audio;
import de.obrira.geometryconquer.helper.Crypto;
import de.obrira.geometryconquer.helper.CryptoImpl;
import de.obrira.geometryconquer.helper.Fonts;
import de.obrira.geometryconquer.helper.Logger;
import de.obrira.geometryconquer.helper.Saves;
import de.obrira.geometryconquer.network.ConnectionManager;
import de.obrira.geometryconquer.network.NetworkImpl;
import de.obrira.geometryconquer.screen.BackgroundScreen;
import de.obrira.geometryconquer.screen.PauseScreen;
import de.obrira.geometryconquer.screen.PlayScreen;
import de.obrira.geometryconquer.screen.Screen;
import de.obrira.geometryconquer.screen.ScreenManager;

public class Startup extends ApplicationAdapter {
	/**
	 * Connector fields stay null when the platform supplies no matching object; the helpers below
	 * that use one check for null first and then do nothing or return null.
	 */
	private static Base64Interface base64Interface;
	private static SpriteBatch batch;
	private static BoundsInterface boundsInterface;
	private static JSONFactory jsonFactoryInterface;
	private static LanguageInterface languageInterface;
	/**
	 * Actions queued while a frame's update is running; render() runs them at the start of the
	 * next frame, before input and screens update.
	 */
	private static Array<NextFrameAction> nextFrameActions;
	/**
	 * Actions queued outside the update phase; render() runs them after this frame's screens have
	 * updated and drawn.
	 */
	private static Array<NextFrameAction> nextFrameActionsAfterUpdate;
	private static OSVersionInterface osVersionInterface;
	private static PopupInterface popupInterface;

	private static ShapeRenderer shapeRenderer;
	private static Viewport viewPort;
	private static Viewport zoomViewPort;

	/**
	 * Seconds to wait between simulated frames, e.g. 0.05 for a simulateFPS of 20; zero when no
	 * rate is simulated.
	 */
	private static float waitInterval = Constants.simulateFPS != null ? 1f / Constants.simulateFPS : 0;
	/**
	 * True from the end of one frame's after-update actions until the next frame sets it false
	 * just before input handling; addNextFrameAction uses it to pick a queue.
	 */
	private static boolean stateBeforeUpdate = true;
	/**
	 * Accumulates time from skipped frames; only used when simulateFPS is set, and separate from
	 * the local dt in render().
	 */
	private float dt;

	/**
	 * Leaves every connector null, so popups do nothing and create() uses the plain game size.
	 */
	public Startup() {

	}

	/**
	 * Each object is tested against every connector type, so one object implementing several fills
	 * several slots, and a later object of the same type replaces an earlier one. Crypto and
	 * networking get their implementations here, before create() runs.
	 */
	public Startup(Object... constructorInterfaces) {
		for (Object constructorInterface : constructorInterfaces) {
			if (constructorInterface instanceof BoundsInterface) boundsInterface = (BoundsInterface) constructorInterface;
			if (constructorInterface instanceof LanguageInterface) languageInterface = (LanguageInterface) constructorInterface;
			if (constructorInterface instanceof OSVersionInterface) osVersionInterface = (OSVersionInterface) constructorInterface;
			if (constructorInterface instanceof PopupInterface) popupInterface = (PopupInterface) constructorInterface;
			if (constructorInterface instanceof Base64Interface) {
				base64Interface = (Base64Interface) constructorInterface;
				Crypto.setInstance(new CryptoImpl(base64Interface));
			}
			if (constructorInterface instanceof JSONFactory) {
				jsonFactoryInterface = (JSONFactory) constructorInterface;
				ConnectionManager.setNetworkInterface(new NetworkImpl(jsonFactoryInterface));
			}
		}
	}

	/**
	 * Routes an action so it never lands in the queue render() is iterating: during the
	 * before-update loop the flag is true, so new actions go to the after-update queue and run
	 * later in the same frame; during update, drawing and the after-update loop it is false, so
	 * they go to the next frame's queue. Needs create() to have built both queues.
	 */
	public static synchronized void addNextFrameAction(NextFrameAction nextFrameAction) {
		(stateBeforeUpdate ? nextFrameActionsAfterUpdate : nextFrameActions).add(nextFrameAction);
	}

	/**
	 * Returns null when no language connector was supplied.
	 */
	public static String getLanguageCode() {
		if (languageInterface != null) return languageInterface.getLanguageCode();
		return null;
	}

	/**
	 * Logs which connectors are present, or a fixed message when none are.
	 */
	public static void printInterfaces() {
		String connectors = "";
		if (popupInterface != null) connectors = "[PopupInterface] ";
		if (boundsInterface != null) connectors += "[BoundsInterface] ";
		if (languageInterface != null) connectors += "[LanguageInterface] ";
		if (osVersionInterface != null) connectors += "[OSVersionInterface] ";
		if (base64Interface != null) connectors += "[Base64Interface] ";

		Logger.debug(connectors.equals("") ? "none connectors detected" : "Connectors: " + connectors);
	}

	public static void redirectRateApp() {
		if (popupInterface != null) popupInterface.redirectRateApp();
	}

	public static void showToasterExit() {
		if (popupInterface != null) popupInterface.showToasterExit();
	}

	public static void showTrySkirmish() {
		if (popupInterface != null) popupInterface.showTrySkirmish();
	}

	@Override
	public void create() {
		// Fonts come first; Button's static block reads Fonts.SMALL when that class is first used.
		Fonts.init();

		OrthographicCamera orthographicCamera = new OrthographicCamera();
		OrthographicCamera zoomOrthographicCamera = new OrthographicCamera();

		// Without insets both cameras and viewports get the plain game size.
		Vector2 bounds = boundsInterface != null ? boundsInterface.getSafeAreaInsets() : null;
		if (bounds == null) {
			orthographicCamera.setToOrtho(false, Constants.GAME_WIDTH, Constants.GAME_HEIGHT);
			zoomOrthographicCamera.setToOrtho(false, Constants.GAME_WIDTH, Constants.GAME_HEIGHT);
			viewPort = new StretchViewport(Constants.GAME_WIDTH, Constants.GAME_HEIGHT, orthographicCamera);
			zoomViewPort = new StretchViewport(Constants.GAME_WIDTH, Constants.GAME_HEIGHT, zoomOrthographicCamera);
		} else {
			// widen the camera by the safe area insets, scaled to world units
			float wNew = Constants.GAME_WIDTH + (bounds.x + bounds.y) / Gdx.graphics.getWidth() * Constants.GAME_WIDTH;
			// Example: insets of 40 and 40 on a 1600-pixel-wide screen give wNew = GAME_WIDTH *
			// 1.05; centring the camera on the game's middle puts half the extra width on each
			// side.
			orthographicCamera.setToOrtho(false, wNew, Constants.GAME_HEIGHT);
			orthographicCamera.position.set(Constants.GAME_WIDTH / 2, Constants.GAME_HEIGHT / 2, 0);
			orthographicCamera.update();
			viewPort = new StretchViewport(Constants.GAME_WIDTH, Constants.GAME_HEIGHT, orthographicCamera);
			zoomOrthographicCamera.setToOrtho(false, wNew, Constants.GAME_HEIGHT);
			zoomOrthographicCamera.position.set(Constants.GAME_WIDTH / 2, Constants.GAME_HEIGHT / 2, 0);
			zoomOrthographicCamera.update();
			zoomViewPort = new StretchViewport(Constants.GAME_WIDTH, Constants.GAME_HEIGHT, zoomOrthographicCamera);
		}

		batch = new SpriteBatch();
		shapeRenderer = new ShapeRenderer();

		if (osVersionInterface != null) Constants.OS_VERSION = osVersionInterface.getOSVersion();

		// CameraManager gets the cameras and renderers only after all of them exist.
		CameraManager.init(orthographicCamera, zoomOrthographicCamera, batch, shapeRenderer);

		// Queues are built before saves and screens load, so code run from here on can queue
		// actions.
		nextFrameActions = new Array<>();
		nextFrameActionsAfterUpdate = new Array<>();

		Saves.load();

		// Clears any screens left from an earlier create() before the background and start screen
		// are added.
		ScreenManager.removeAll();
		ScreenManager.addScreen(new BackgroundScreen(null, false, true));
		ScreenManager.addStartScreen(true);

		Gdx.gl.glClearColor(0, 0, 0, 1);
	}

	@Override
	public void dispose() {
		// Only the batch and shape renderer are freed here.
		batch.dispose();
		shapeRenderer.dispose();
	}

	@Override
	public void pause() {
		super.pause();
		// On mobile the network connection is dropped while paused; resume() reconnects it.
		if (Constants.isMobile() && ConnectionManager.hasInterface()) ConnectionManager.disconnect();
	}

	@Override
	public void render() {
		float dt = Gdx.graphics.getDeltaTime();
		// A frame longer than half a second, e.g. after a stall, is treated as one 16 ms frame so
		// screens don't jump ahead.
		if (dt > 0.5f) dt = 0.016f;

		if (Constants.simulateFPS != null) {
			// Frames are skipped until the accumulated time reaches waitInterval. That accumulated
			// time and this frame's own are then used as this frame's dt.
			if (this.dt < waitInterval) {
				this.dt += dt;
				return;
			}
			// Example with 20 simulated fps and 0.02 s frames: the accumulator goes 0, 0.02, 0.04,
			// 0.06, so the fourth frame runs with dt 0.02 + 0.06 = 0.08.
			dt += this.dt;
			this.dt = 0;
		}

		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// Both renderers take the main viewport camera's matrix each frame before any screen
		// draws.
		batch.setProjectionMatrix(viewPort.getCamera().combined);
		shapeRenderer.setProjectionMatrix(viewPort.getCamera().combined);

		for (NextFrameAction nextFrameAction : nextFrameActions) {
			nextFrameAction.action();
		}
		nextFrameActions.clear();

		// From here until the after-update loop ends, new actions go to nextFrameActions.
		stateBeforeUpdate = false;

		InputManager.update();
		CameraManager.update();
		// Screens update with the clamped or accumulated dt, then draw.
		ScreenManager.update(dt);
		ScreenManager.render(batch, shapeRenderer);

		for (NextFrameAction nextFrameAction : nextFrameActionsAfterUpdate) {
			nextFrameAction.action();
		}
		nextFrameActionsAfterUpdate.clear();

		stateBeforeUpdate = true;
	}

	@Override
	public void resume() {
		super.resume();
		// The game music template plays in game or pause, and the menu template elsewhere. On
		// mobile, a running game is covered by a pause screen.
		if (ScreenManager.getState() == ScreenManager.State.STATE_GAME || ScreenManager.getState() == ScreenManager.State.STATE_PAUSE) {
			Audio.startMusicTemplate(Audio.TEMPLATE_GAME, true, true);
			if (Constants.isMobile() && ScreenManager.getState() == ScreenManager.State.STATE_GAME) {
				Screen screen = ScreenManager.getLatestScreen();
				if (screen instanceof PlayScreen) {
					PlayScreen playScreen = (PlayScreen) screen;
					playScreen.getHud().showInfo(null);
					ScreenManager.addScreen(new PauseScreen(playScreen.getLevel()));
				}
			}
		} else Audio.startMusicTemplate(Audio.TEMPLATE_MENU, true, true);

		if (Constants.isMobile()) {
			// Reconnects only if a connection was made at least once before.
			if (ConnectionManager.isConnectAtLeastOnce() && ConnectionManager.hasInterface()) ConnectionManager.connect();
		}
	}

	/**
	 * Callback queued through addNextFrameAction; render() runs it once and then clears it from
	 * its queue.
	 */
	public interface NextFrameAction {
		void action();
	}

}
