/*
 * Tests MenuActivity's home list and what its rows start. It covers the expected rows in order,
 * and a room tap that fetches its listing and opens the grid. It also covers request errors, empty
 * listings, offline behaviour, an empty favorites list, and the rating prompt's thresholds and
 * buttons. Row positions used in the tests follow the list checked in launcherShowsHomeList: 1 is
 * the banner, 4 Dining, 5 Kitchen, 8 Staircase and 10 Your favorites.
 */
package com.ixrofen.decor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import gr.torbevel.widget.ImageItemView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class MenuActivityTest extends AppTest {

	/** The start: prints the home list, then checks it, the apps button and Back. */
	@Test
	public void launcherShowsHomeList() throws Exception {
		MenuActivity menu = startApp();
		ListAdapter adapter = menu.getListAdapter();
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, menu.getListView());
			// The banner row is identified by its view type and checked by the drawable resource
			// it was created from.
			if (row instanceof ImageItemView) {
				ImageView image = (ImageView) row.findViewById(R.id.image_item);
				assertEquals(R.drawable.front, shadowOf(image.getDrawable()).getCreatedFromResId());
				rows.add("[banner: front]");
			} else {
				rows.add(((TextView) row).getText().toString());
			}
			// Prints each row with its position to the test output.
			System.out.println(i + "  " + rows.get(i));
		}
		assertEquals(Arrays.asList("Videos", "[banner: front]", "Photos", "Living room", "Dining", "Kitchen",
				"Bedroom", "Bathroom", "Staircase", "Favorites", "Your favorites"), rows);

		menu.findViewById(R.id.apps).performClick();
		menu.onBackPressed();
		// Clicking the apps button and pressing Back each leave one log entry under this tag, and
		// Back finishes the menu.
		assertEquals(2, ShadowLog.getLogsForTag("AppBrain").size());
		assertTrue(menu.isFinishing());
	}

	@Test
	public void roomTapOpensTheGridOfItsListing() throws Exception {
		serve("apps/interior/Dining room/thumbs/a.jpg", "");
		// A space in a file name is served as is and must come back percent-encoded in the URL.
		serve("apps/interior/Dining room/thumbs/b c.jpg", "");
		MenuActivity menu = startApp();
		// The Dining row opens the folder named Dining room.
		menu.getListView().performItemClick(null, 4, 4);
		waitFor(() -> shadowOf(menu).peekNextStartedActivity() != null);
		Intent grid = shadowOf(menu).getNextStartedActivity();
		assertEquals(ImageGridActivity.class.getName(), grid.getComponent().getClassName());
		assertEquals("Dining room", grid.getStringExtra("room"));
		String thumbs = HomeActivity.BASE_URL + "apps/interior/Dining%20room/thumbs/";
		// The listing keeps the host's order, and both the folder name and the file names are
		// escaped with %20.
		assertArrayEquals(new String[] {thumbs + "a.jpg", thumbs + "b%20c.jpg"},
				grid.getStringArrayExtra("com.nostra13.example.universalimageloader.IMAGES"));
	}

	@Test
	public void failedRequestToastsAnError() throws Exception {
		// With the host stopped the request fails, and the failure must end in an error toast.
		host.stop(0);
		MenuActivity menu = startApp();
		menu.getListView().performItemClick(null, 8, 8);
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("An Unexpected error occured: "));
	}

	@Test
	public void roomWithNoImagesOpensNothing() throws Exception {
		MenuActivity menu = startApp();
		menu.getListView().performItemClick(null, 5, 5);
		// Waits for the loading dialog to close, because the empty listing finishes in the
		// background.
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertNull(shadowOf(menu).getNextStartedActivity());
	}

	@Test
	public void offlineWarnsAndFetchesNothing() throws Exception {
		offline();
		MenuActivity menu = startApp();
		assertEquals("Please connect to the internet", ShadowToast.getTextOfLatestToast());
		// An offline launch returns before counting a launch for the rating prompt.
		assertFalse(context.getSharedPreferences("apprater", 0).contains("launch_count"));
		ShadowToast.reset();
		menu.getListView().performItemClick(null, 3, 3);
		menu.getListView().performItemClick(null, 1, 1);
		// Each tap, on a room and on the video banner, shows a toast and starts nothing.
		assertEquals(2, ShadowToast.shownToastCount());
		assertNull(shadowOf(menu).getNextStartedActivity());
	}

	@Test
	public void favoritesWhenNoneSaved() throws Exception {
		startApp().getListView().performItemClick(null, 10, 10);
		assertEquals("You don't have any favorites", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void ratePromptPastItsThresholds() throws Exception {
		SharedPreferences prefs = context.getSharedPreferences("apprater", 0);
		startApp();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// commit writes synchronously, so startApp reads the new count.
		prefs.edit().putLong("launch_count", 20).commit();
		startApp();
		// The first launch time was stored moments ago, so the day threshold is not met even with
		// 21 launches.
		assertNull("asks only days after the first launch", ShadowAlertDialog.getLatestAlertDialog());

		// Moving the first launch four days back passes the three-day threshold, and the count is
		// already above seven.
		prefs.edit().putLong("date_firstlaunch", System.currentTimeMillis() - 4 * DateUtils.DAY_IN_MILLIS).commit();
		MenuActivity menu = startApp();
		click(AlertDialog.BUTTON_POSITIVE);
		Intent rate = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=com.ixrofen.decor", rate.getDataString());

		// Rate does not set dontshowagain, so the next launch asks again; Remind me later behaves
		// the same way.
		startApp();
		click(AlertDialog.BUTTON_NEUTRAL);
		startApp();
		click(AlertDialog.BUTTON_NEGATIVE);
		startApp();
		assertNull("No thanks stops it for good", ShadowAlertDialog.getLatestAlertDialog());
	}

	/** Clicks a button of the dialog that is showing, which must be a new one. */
	private static void click(int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// After the reset, getLatestAlertDialog returns null unless a new dialog is shown, which
		// the null checks above rely on.
		ShadowAlertDialog.reset();
	}
}
