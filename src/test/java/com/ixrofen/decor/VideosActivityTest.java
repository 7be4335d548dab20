/*
 * Tests VideosActivity. Opened from the home banner, it lists four bundled videos with an ad view
 * in its action bar, and a tap on a thumbnail row starts a YouTube view intent. With an empty
 * shows extra it downloads apps/menfashion/videos.txt from the host instead. Leaving while that
 * download hangs must dismiss its loading dialog.
 */
package com.ixrofen.decor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class VideosActivityTest extends AppTest {

	@Test
	public void bannerListsTheVideosOfTheAssetsAndATapPlaysOne() throws Exception {
		MenuActivity menu = startApp();
		// Position 1 of the home list is the banner.
		menu.getListView().performItemClick(null, 1, 1);
		VideosActivity videos = start(VideosActivity.class, shadowOf(menu).getNextStartedActivity());
		assertEquals("Videos", videos.getTitle());
		ViewGroup host = (ViewGroup) videos.findViewById(R.id.gd_action_bar_host);
		// The ad view is the last child of the action bar host.
		assertTrue(host.getChildAt(host.getChildCount() - 1) instanceof AdView);

		ListAdapter adapter = videos.getListAdapter();
		// Four videos give two rows each plus one more row.
		assertEquals(4 * 2 + 1, adapter.getCount());
		assertEquals("Scandinavian kitchen tour", text(videos, 2));
		ImageView thumbnail = (ImageView) adapter.getView(3, null, videos.getListView()).findViewById(R.id.gd_thumbnail);
		// The thumbnail row shows the videobg drawable at the time of the check.
		assertEquals(R.drawable.videobg, shadowOf(thumbnail.getDrawable()).getCreatedFromResId());

		videos.getListView().performItemClick(null, 2, 2);
		// Position 2 is a title row, and tapping it starts nothing.
		assertNull(shadowOf(videos).getNextStartedActivity());
		videos.getListView().performItemClick(null, 3, 3);
		Intent play = shadowOf(videos).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, play.getAction());
		// Tapping the thumbnail row starts the vnd.youtube scheme with the video's id.
		assertEquals("vnd.youtube://Kt2Scand002", play.getDataString());
	}

	@Test
	public void noShowsFallsBackToTheHostsList() throws Exception {
		// Lines are title|id, and the line without a separator yields no video.
		serve("apps/menfashion/videos.txt", "First|id1\nnot a video\nSecond|id2\n");
		VideosActivity videos = start(VideosActivity.class,
				new Intent(context, VideosActivity.class).putExtra("shows", new String[0]));
		// The adapter is set only once the background download finishes.
		waitFor(() -> videos.getListAdapter() != null);
		assertEquals(2 * 2 + 1, videos.getListAdapter().getCount());
		assertEquals("Second", text(videos, 2));
		videos.getListView().performItemClick(null, 3, 3);
		assertEquals("vnd.youtube://id2", shadowOf(videos).getNextStartedActivity().getDataString());
	}

	@Test
	public void leavingWhileTheListLoadsClosesItsDialog() throws Exception {
		// A listening socket with backlog 1 that never accepts, so a request through it gets no
		// answer and the loading dialog stays up. try-with-resources closes it afterwards.
		try (ServerSocket stalled = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			// Overrides the proxy port set by startHost; stopHost clears it after the test.
			System.setProperty("http.proxyPort", String.valueOf(stalled.getLocalPort()));
			ActivityController<VideosActivity> videos = Robolectric.buildActivity(VideosActivity.class,
					new Intent(context, VideosActivity.class).putExtra("shows", new String[0])).setup();
			Dialog loading = ShadowDialog.getLatestDialog();
			assertTrue(loading.isShowing());
			// Destroying the activity while the request is pending must dismiss the dialog.
			videos.destroy();
			assertFalse(loading.isShowing());
		}
	}

	private static String text(VideosActivity videos, int position) {
		return ((TextView) videos.getListAdapter().getView(position, null, videos.getListView())).getText().toString();
	}
}
