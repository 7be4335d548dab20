/*
 * Tests painter search. Queries arrive as ACTION_SEARCH intents resolved through the manifest, and
 * the results list the matching painters. A tap fetches that painter's thumbnail listing from the
 * host and opens the grid. It also covers painters without images, queries that are too short or
 * match nothing, and a tap while offline, reading each dialog's message after pressing its
 * positive button.
 */
package com.ixrofen.decor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.TextView;

import greendroid.widget.item.LongTextItem;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class MySearchableActivityTest extends AppTest {

	/** Searches as the search key does: the manifest's SEARCH filter picks the activity. */
	private MySearchableActivity search(String query) {
		// setPackage limits resolution to this app, so the first match must be
		// MySearchableActivity.
		Intent intent = new Intent(Intent.ACTION_SEARCH).setPackage(context.getPackageName()).putExtra("query", query);
		assertEquals(MySearchableActivity.class.getName(),
				context.getPackageManager().queryIntentActivities(intent, 0).get(0).activityInfo.name);
		return start(MySearchableActivity.class, intent);
	}

	@Test
	public void queryListsMatchingPaintersAndATapOpensTheirGrid() throws Exception {
		serve("apps/painters/Paul Gauguin/thumbs/a.jpg", "");
		serve("apps/painters/Paul Gauguin/thumbs/b.jpg", "");
		// The upper-case query matches Paul Cezanne and Paul Gauguin, so matching ignores case.
		MySearchableActivity search = search("PAUL");
		ListAdapter adapter = search.getListAdapter();
		assertEquals(2, adapter.getCount());
		// Rows are LongTextItem objects, and their text field is also what the row view displays.
		assertEquals("Paul Cezanne", ((LongTextItem) adapter.getItem(0)).text);
		assertEquals("Paul Gauguin",
				((TextView) adapter.getView(1, null, search.getListView())).getText().toString());

		search.getListView().performItemClick(null, 1, 1);
		waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);
		Intent grid = shadowOf(search).getNextStartedActivity();
		assertEquals(ImageGridActivity.class.getName(), grid.getComponent().getClassName());
		// The grid gets the painter extra, which ImageGridActivity takes as its title when no room
		// is given.
		assertEquals("Paul Gauguin", grid.getStringExtra("painter"));
		// Painter paths follow the room pattern under apps/painters, with the space
		// percent-encoded.
		String thumbs = HomeActivity.BASE_URL + "apps/painters/Paul%20Gauguin/thumbs/";
		assertArrayEquals(new String[] {thumbs + "a.jpg", thumbs + "b.jpg"},
				grid.getStringArrayExtra("com.nostra13.example.universalimageloader.IMAGES"));
	}

	@Test
	public void painterWithNoImagesOpensNothing() throws Exception {
		MySearchableActivity search = search("monet");
		search.getListView().performItemClick(null, 0, 0);
		// No files are served, so the empty listing only closes the dialog and starts nothing.
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertNull(shadowOf(search).getNextStartedActivity());
	}

	@Test
	public void shortQueryAndNoMatchShowTheirDialogs() {
		MySearchableActivity search = search("an");
		// A short query still fills the list but also shows the warning, and the activity finishes
		// after OK.
		assertTrue(search.getListAdapter().getCount() > 0);
		assertEquals("Please search with a word with at least 3 characters", okLatestDialog());
		assertTrue(search.isFinishing());

		search = search("Picasso");
		// With no match, no adapter is set at all.
		assertEquals(null, search.getListAdapter());
		assertEquals("No Painters found", okLatestDialog());
		assertTrue(search.isFinishing());
	}

	@Test
	public void offlineTapAsksForInternet() {
		MySearchableActivity search = search("monet");
		// Going offline only after the search means the list was built online, so only the tap
		// checks the network.
		offline();
		search.getListView().performItemClick(null, 0, 0);
		assertEquals("You will need internet for this", okLatestDialog());
	}

	private static String okLatestDialog() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The message is read after the click, from the dialog object already held.
		return shadowOf(dialog).getMessage().toString();
	}
}
