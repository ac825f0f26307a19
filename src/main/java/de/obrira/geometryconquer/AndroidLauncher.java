/*
 * Android activity that hosts the libGDX game view, keeps the screen on and sends the back key to
 * ScreenManager.back. The game calls the PopupInterface methods, and each one only posts a message
 * code to a Handler. MyHandler then builds the matching toast or dialog on the thread that owns
 * the handler. getOSVersion reports the Android release string through OSVersionInterface.
 */
package de.obrira.geometryconquer;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

import de.obrira.geometryconquer.connectors.OSVersionInterface;
import de.obrira.geometryconquer.connectors.PopupInterface;
import de.obrira.geometryconquer.helper.Language;
import de.obrira.geometryconquer.helper.Saves;
import de.obrira.geometryconquer.screen.ScreenManager;

/**
 * Launcher for Android.
 */
public class AndroidLauncher extends AndroidApplication implements PopupInterface, OSVersionInterface {

	/**
	 * Message codes sent as Message.what by the PopupInterface methods and matched in
	 * MyHandler.handleMessage. They must stay distinct, because an unknown code falls through to
	 * the default case and shows nothing.
	 */
	private static final int	SHOW_EXIT		= 0;
	private static final int	SHOW_RATE_APP	= 1;
	private static final int	SHOW_TRY_SKIRMISH	= 2;

	@Override
	public String getOSVersion() {
		return Build.VERSION.RELEASE;
	}

	/**
	 * Static nested handler holding an explicit reference to the activity. Dialogs and toasts need
	 * the activity as their Context.
	 */
	private static class MyHandler extends Handler {

		private AndroidLauncher instance;

		MyHandler(AndroidLauncher launcher) {
			instance = launcher;
		}
		
		@Override
		public void handleMessage(Message message) {
			AlertDialog.Builder builder;
			switch (message.what) {
			case SHOW_EXIT:
				Toast.makeText(instance, Language.get("exit"), Toast.LENGTH_SHORT).show();
				break;
			case SHOW_RATE_APP:
				builder = new AlertDialog.Builder(instance);
				builder.setTitle(Language.get("rateHeader"));  
				builder.setMessage(Language.get("rate"))
					.setCancelable(false).setPositiveButton(Language.get("ok"), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							// Opens this app's store page through a market URI. If no installed
							// app handles it, ActivityNotFoundException is caught and a toast is
							// shown instead. The rating flag is cleared before the launch, so it
							// stays cleared even when the launch fails.
							Uri uri = Uri.parse("market://details?id=" + instance.getPackageName());
							Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
							try {
								Saves.setRatingAllowed(false);
								instance.startActivity(goToMarket);
							} catch (ActivityNotFoundException e) {
								Toast.makeText(instance, " unable to find market app", Toast.LENGTH_LONG).show();
							}
							dialog.cancel();
						}
					}).setNegativeButton(Language.get("no"), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							// Declining clears the rating flag just as accepting does. The neutral
							// "later" button below only closes the dialog and leaves the flag as
							// it was.
							Saves.setRatingAllowed(false);
							dialog.cancel();
						}
					}).setNeutralButton(Language.get("later"), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					});
				builder.create().show();
				break;
			case SHOW_TRY_SKIRMISH:
				builder = new AlertDialog.Builder(instance);
				builder.setTitle(Language.get("trySkirmishHeader"));  
				builder.setMessage(Language.get("trySkirmish"))
					.setCancelable(false).setPositiveButton(Language.get("ok"), new DialogInterface.OnClickListener() {
						// The listener does nothing itself. AlertDialog buttons dismiss their
						// dialog on their own, so OK only closes the notice.
						public void onClick(DialogInterface dialog, int id) {

						}
					});
				builder.create().show();
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Created while the activity is constructed, so the handler is bound to that thread's Looper.
	 * Messages posted from the game's render thread are therefore handled there, not on the
	 * caller's thread.
	 */
	@SuppressLint("HandlerLeak")
	Handler		handler		= new MyHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		RelativeLayout layout = new RelativeLayout(this);
		
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
		         RelativeLayout.LayoutParams.WRAP_CONTENT,
		         RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);

		// Hands the game this activity as its popup and OS-version provider, together with the
		// Android Base64 and JSON implementations. The returned view is the only child added to
		// the layout.
		View gameView = initializeForView(new Startup(this, new AndroidBase64(), new MyJSONFactory()), new AndroidApplicationConfiguration());
		layout.addView(gameView);

		setContentView(layout);

		// Stops the display from sleeping while this activity's window is visible.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed by returning true, so the system does not finish the activity.
		// Navigation is left to ScreenManager, and every other key gets default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ScreenManager.back();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void showToasterExit() {
		// Can be called from any thread, since it only queues a message for the handler.
		handler.sendEmptyMessage(SHOW_EXIT);
	}

	@Override
	public void redirectRateApp() {
		handler.sendEmptyMessage(SHOW_RATE_APP);		
	}
	
	@Override
	public void showTrySkirmish() {
		handler.sendEmptyMessage(SHOW_TRY_SKIRMISH);
	}

}
