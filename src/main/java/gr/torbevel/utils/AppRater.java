/*
 * Counts launches and remembers the first launch time in the private apprater preferences, then
 * shows a rating dialog once both thresholds are passed. The dialog appears again on each later
 * launch until No thanks sets dontshowagain. Rate only opens the store page, and Remind me later
 * only dismisses.
 */
package gr.torbevel.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.format.DateUtils;

/**
 * Asks the user to rate the app once it has been launched often enough over enough days.
 */
public class AppRater {

	private static final int DAYS_UNTIL_PROMPT = 3;
	private static final int LAUNCHES_UNTIL_PROMPT = 7;

	/**
	 * Each call counts as one launch, so it is meant to be called once per launch.
	 */
	public static void app_launched(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
		if (prefs.getBoolean("dontshowagain", false))
			return;
		// Both values are written together. The first call stores a count of 1 and the current
		// time, and later calls keep the original first-launch time.
		long launchCount = prefs.getLong("launch_count", 0) + 1;
		long firstLaunch = prefs.getLong("date_firstlaunch", 0);
		if (firstLaunch == 0)
			firstLaunch = System.currentTimeMillis();
		prefs.edit().putLong("launch_count", launchCount).putLong("date_firstlaunch", firstLaunch).apply();
		// Example: with a first launch on day 0, the seventh launch on day 2 shows nothing, while
		// the eighth on day 3 shows the dialog. The int day count times the long DAY_IN_MILLIS is
		// computed as a long.
		if (launchCount >= LAUNCHES_UNTIL_PROMPT
				&& System.currentTimeMillis() >= firstLaunch + DAYS_UNTIL_PROMPT * DateUtils.DAY_IN_MILLIS)
			showRateDialog(context, prefs);
	}

	private static void showRateDialog(final Context context, final SharedPreferences prefs) {
		new AlertDialog.Builder(context)
		.setTitle("Rate this app")
		.setMessage("If you enjoy it, please take a moment to rate it. Thanks for your support!")
		.setPositiveButton("Rate", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// Builds a market details URI from this app's package name.
				context.startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("market://details?id=" + context.getPackageName())));
			}
		})
		.setNeutralButton("Remind me later", null)
		.setNegativeButton("No thanks", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// Only this button stops future prompts; every button dismisses the dialog.
				prefs.edit().putBoolean("dontshowagain", true).apply();
			}
		})
		.show();
	}
}
