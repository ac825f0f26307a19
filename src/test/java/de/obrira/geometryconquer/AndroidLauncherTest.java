/*
 * Robolectric tests that create the launcher activity and drive the game's startup dialogs, exit
 * toast, back key and platform report through it, then check the saves, intents and state they
 * leave behind. Each test gets a newly created activity and loads the saves afterwards. Dialogs
 * and toasts are posted to the main looper, so the helpers idle it before reading the latest
 * dialog and after each click. The back-key test registers a bare screen with ScreenManager and
 * reads its private flag through GameDriver.
 */
package de.obrira.geometryconquer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.badlogic.gdx.Gdx;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import de.obrira.geometryconquer.helper.Crypto;
import de.obrira.geometryconquer.helper.Language;
import de.obrira.geometryconquer.helper.Saves;
import de.obrira.geometryconquer.network.ConnectionManager;
import de.obrira.geometryconquer.screen.Screen;
import de.obrira.geometryconquer.screen.ScreenManager;

/**
 * Instrumenting the backend package lets Robolectric's shadows reach the libGDX Android classes as
 * well.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class AndroidLauncherTest {
	private AndroidLauncher launcher;

	@Before
	public void startLauncher() {
		// Only create() is driven, so the activity is not started or resumed.
		launcher = Robolectric.buildActivity(AndroidLauncher.class).create().get();
		Saves.load();
	}

	/**
	 * Idling first lets a dialog posted to the main looper show before the latest one is fetched;
	 * with none shown, this returns null.
	 */
	private AlertDialog shownDialog() {
		idle();
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	/**
	 * Idling after the click lets the button's handler and the dialog's dismissal run before the
	 * caller asserts.
	 */
	private void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		idle();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startsTheGameWithTheLaunchersConnectors() {
		assertNotNull(Crypto.getInstance());
		assertTrue(ConnectionManager.hasInterface());
		assertSame(launcher, Gdx.app);
		assertTrue((launcher.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
	}

	@Test
	public void ratePromptOkOpensTheMarketAndStopsAsking() {
		Startup.redirectRateApp();
		AlertDialog dialog = shownDialog();
		assertEquals(Language.get("rateHeader"), shadowOf(dialog).getTitle().toString());
		assertEquals(Language.get("rate"), shadowOf(dialog).getMessage().toString());
		// Back does not close the rating prompt, so only one of its buttons can end it.
		dialog.onBackPressed();
		assertTrue(dialog.isShowing());

		// OK turns rating off and starts a view intent on the game's market page.
		click(dialog, DialogInterface.BUTTON_POSITIVE);
		assertFalse(Saves.isRatingAllowed());
		Intent market = shadowOf(launcher).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=de.obrira.geometryconquer", market.getDataString());
	}

	@Test
	public void ratePromptLaterKeepsAskingAndNoStops() {
		Startup.redirectRateApp();
		AlertDialog later = shownDialog();
		// Later closes the prompt but keeps rating allowed; No, below, turns it off without
		// starting any activity.
		click(later, DialogInterface.BUTTON_NEUTRAL);
		assertFalse(later.isShowing());
		assertTrue(Saves.isRatingAllowed());

		Startup.redirectRateApp();
		AlertDialog dialog = shownDialog();
		click(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(Saves.isRatingAllowed());
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(launcher).getNextStartedActivity());
	}

	@Test
	public void trySkirmishPromptClosesWithOk() {
		Startup.showTrySkirmish();
		AlertDialog dialog = shownDialog();
		assertEquals(Language.get("trySkirmishHeader"), shadowOf(dialog).getTitle().toString());
		assertTrue(dialog.isShowing());
		click(dialog, DialogInterface.BUTTON_POSITIVE);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void exitToastShowsTheBundlesText() {
		Startup.showToasterExit();
		idle();
		assertEquals(Language.get("exit"), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backKeyIsConsumedAndHandedToTheScreenManager() throws Exception {
		// A minimal credits screen gives ScreenManager a screen to go back from.
		ScreenManager.addScreen(new Screen() {
			@Override
			protected ScreenManager.State getState() {
				return ScreenManager.State.STATE_CREDITS;
			}

			@Override
			protected String getScreenName() {
				return "credits";
			}

			@Override
			public void dispose() {
			}

			@Override
			public void render(com.badlogic.gdx.graphics.g2d.SpriteBatch batch, com.badlogic.gdx.graphics.glutils.ShapeRenderer renderer) {
			}

			@Override
			public void update(float dt, ScreenManager.State currentState) {
			}
		});
		// The launcher returns true for the back key, so the system does not handle it as well.
		assertTrue(launcher.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		// The key only sets ScreenManager's prepareBack flag, which is read here by reflection.
		assertEquals(true, GameDriver.field(null, ScreenManager.class, "prepareBack"));
	}

	@Test
	public void reportsThePlatformRelease() {
		assertEquals(Build.VERSION.RELEASE, launcher.getOSVersion());
		// This check holds only on an SDK whose release string is "15".
		assertEquals("15", launcher.getOSVersion());
	}
}
