/*
 * Runs a room grid from the home list through the pager and into the favorites. It serves two
 * Kitchen thumbnails, checks the grid and the first thumbnail's decode, and opens the pager on the
 * second image. It then saves both images as favorites and checks that the home list's favorites
 * entry reopens them in save order with their descriptions.
 */
package com.ixrofen.decor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ImageGridActivityTest extends AppTest {

	private static final String IMAGES = "com.nostra13.example.universalimageloader.IMAGES";

	@Test
	public void roomGridOpensThePagerAndSavesFavoritesThatHomeLists() throws Exception {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// A real 6 by 4 PNG, so a decoded bitmap of width 6 proves the loader fetched a.png from
		// the host; b.png is served empty.
		Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		serve("apps/interior/Kitchen/thumbs/b.png", "");
		Files.write(new File(root, "apps/interior/Kitchen/thumbs/a.png").toPath(), png.toByteArray());
		MenuActivity menu = startApp();
		// Position 5 of the home list is Kitchen.
		menu.getListView().performItemClick(null, 5, 5);
		// The listing loads in the background, so the test waits until an activity has been
		// started.
		waitFor(() -> shadowOf(menu).peekNextStartedActivity() != null);
		ImageGridActivity grid = start(ImageGridActivity.class, shadowOf(menu).getNextStartedActivity());
		String[] urls = grid.getIntent().getStringArrayExtra(IMAGES);
		assertEquals("Kitchen", grid.getTitle());
		GridView cells = (GridView) content(grid);
		assertEquals(2, cells.getAdapter().getCount());
		// Child 0 of a cell is its ImageView; child 1, present only when descriptions are given,
		// is its caption.
		ImageView image = (ImageView) ((ViewGroup) cells.getAdapter().getView(0, null, cells)).getChildAt(0);
		waitFor(() -> image.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 6);

		// Tapping the second cell starts the pager with IMAGE_POSITION 1.
		cells.performItemClick(null, 1, 1);
		ImagePagerActivity pager = start(ImagePagerActivity.class, shadowOf(grid).getNextStartedActivity());
		// The gallery's selected item maps back through the modulo to urls[1].
		assertEquals(urls[1], ((Gallery) content(pager)).getSelectedItem());

		// Calls the listener directly, first for cell 1 and then for cell 0, so the saved order is
		// the reverse of the grid order.
		cells.getOnItemLongClickListener().onItemLongClick(cells, null, 1, 1);
		cells.getOnItemLongClickListener().onItemLongClick(cells, null, 0, 0);
		// Grid intents from a room carry no descriptions, so the room title is saved as the
		// description.
		assertEquals("Added to your favorites: Kitchen", ShadowToast.getTextOfLatestToast());
		// Position 10 is Your favorites.
		menu.getListView().performItemClick(null, 10, 10);
		Intent favorites = shadowOf(menu).getNextStartedActivity();
		assertArrayEquals(new String[] {urls[1], urls[0]}, favorites.getStringArrayExtra(IMAGES));
		assertArrayEquals(new String[] {"Kitchen", "Kitchen"}, favorites.getStringArrayExtra("descriptions"));
		ImageGridActivity favoritesGrid = start(ImageGridActivity.class, favorites);
		assertEquals("Favorites", favoritesGrid.getTitle());
		cells = (GridView) content(favoritesGrid);
		// Cell 1 of the favorites grid holds urls[0], which was saved second, along with its
		// caption.
		TextView descr = (TextView) ((ViewGroup) cells.getAdapter().getView(1, null, cells)).getChildAt(1);
		assertEquals("Kitchen", descr.getText());
	}

	private static Object content(Activity activity) {
		// The first child of the content frame is the view that was passed to setContentView.
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}
}
