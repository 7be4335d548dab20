package com.ixrofen.decor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
		Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		new File(root, "k").mkdirs();
		Files.write(new File(root, "k/a.png").toPath(), png.toByteArray());
		String[] urls = {HomeActivity.BASE_URL + "k/a.png", HomeActivity.BASE_URL + "k/b.png"};
		ImageGridActivity grid = start(ImageGridActivity.class,
				new Intent(context, ImageGridActivity.class).putExtra(IMAGES, urls).putExtra("room", "Kitchen"));
		assertEquals("Kitchen", grid.getTitle());
		GridView cells = (GridView) content(grid);
		ImageView image = (ImageView) ((ViewGroup) cells.getAdapter().getView(0, null, cells)).getChildAt(0);
		waitFor(() -> image.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 6);

		cells.performItemClick(null, 1, 1);
		Intent pager = shadowOf(grid).getNextStartedActivity();
		assertEquals(ImagePagerActivity.class.getName(), pager.getComponent().getClassName());
		assertArrayEquals(urls, pager.getStringArrayExtra(IMAGES));
		assertEquals(1, pager.getIntExtra("com.nostra13.example.universalimageloader.IMAGE_POSITION", 0));

		cells.getOnItemLongClickListener().onItemLongClick(cells, null, 1, 1);
		cells.getOnItemLongClickListener().onItemLongClick(cells, null, 0, 0);
		assertEquals("Added to your favorites: Kitchen", ShadowToast.getTextOfLatestToast());

		MenuActivity menu = startApp();
		menu.getListView().performItemClick(null, 10, 10);
		Intent favorites = shadowOf(menu).getNextStartedActivity();
		assertArrayEquals(new String[] {urls[1], urls[0]}, favorites.getStringArrayExtra(IMAGES));
		assertArrayEquals(new String[] {"Kitchen", "Kitchen"}, favorites.getStringArrayExtra("descriptions"));
		ImageGridActivity favoritesGrid = start(ImageGridActivity.class, favorites);
		assertEquals("Favorites", favoritesGrid.getTitle());
		cells = (GridView) content(favoritesGrid);
		TextView descr = (TextView) ((ViewGroup) cells.getAdapter().getView(1, null, cells)).getChildAt(1);
		assertEquals("Kitchen", descr.getText());
	}

	@Test
	public void pagerStartsAtItsPosition() {
		String[] urls = {"http://h/a.jpg", "http://h/b.jpg", "http://h/c.jpg"};
		ImagePagerActivity pager = start(ImagePagerActivity.class, new Intent(context, ImagePagerActivity.class)
				.putExtra(IMAGES, urls).putExtra("com.nostra13.example.universalimageloader.IMAGE_POSITION", 1));
		assertEquals(urls[1], ((Gallery) content(pager)).getSelectedItem());
	}

	private static Object content(android.app.Activity activity) {
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}
}
