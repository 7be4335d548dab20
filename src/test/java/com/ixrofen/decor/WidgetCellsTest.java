/*
 * Checks with Robolectric that each of four widget items, placed in one ItemAdapter on the started
 * menu activity, produces a cell bound to its own data. Each row's view is requested directly from
 * the adapter, and its children are found by id. The test then checks a bar row's two texts, a
 * drawable gallery's images, a remote gallery's texts and selection, and a web row's loaded page.
 */
package com.ixrofen.decor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import gr.torbevel.widget.BarItem;
import gr.torbevel.widget.GalleryItem;
import gr.torbevel.widget.RemoteGalleryItem;
import gr.torbevel.widget.WebItem;

import greendroid.widget.ItemAdapter;

import org.junit.Test;

public class WidgetCellsTest extends AppTest {

	@Test
	public void eachItemBindsItsCell() throws Exception {
		MenuActivity menu = startApp();
		String[] urls = {"http://h/0.jpg", "http://h/1.jpg", "http://h/2.jpg"};
		ItemAdapter adapter = new ItemAdapter(menu);
		adapter.add(new BarItem("Title", "Subtitle", R.drawable.videobg, urls[0]));
		adapter.add(new GalleryItem("Drawables", new int[] {R.drawable.front, R.drawable.videobg}));
		adapter.add(new RemoteGalleryItem("Remote", "Three images", urls));
		adapter.add(new WebItem("http://h/page.html"));
		menu.setListAdapter(adapter);
		ListView list = menu.getListView();

		// A null convertView makes the adapter build and bind a fresh cell, so each check sees
		// only its own item's data.
		View bar = adapter.getView(0, null, list);
		assertEquals("Title", ((TextView) bar.findViewById(R.id.gd_text)).getText());
		assertEquals("Subtitle", ((TextView) bar.findViewById(R.id.gd_subtitle)).getText());

		Gallery gallery = (Gallery) adapter.getView(1, null, list).findViewById(R.id.examplegallery);
		assertEquals(2, gallery.getAdapter().getCount());
		ImageView second = (ImageView) gallery.getAdapter().getView(1, null, gallery);
		// Robolectric's drawable shadow records the resource a drawable was created from, so
		// position 1 must hold the second id given, videobg.
		assertEquals(R.drawable.videobg, shadowOf(second.getDrawable()).getCreatedFromResId());

		View remote = adapter.getView(2, null, list);
		assertEquals("Remote", ((TextView) remote.findViewById(R.id.title)).getText());
		assertEquals("Three images", ((TextView) remote.findViewById(R.id.description)).getText());
		gallery = (Gallery) remote.findViewById(R.id.examplegallery);
		// The remote gallery's adapter reports Integer.MAX_VALUE rows and starts in the middle:
		// 2147483647 / 2 = 1073741823, which is 3 × 357913941. So 1073741823 % 3 = 0, and the
		// selected item is urls[0].
		assertEquals(Integer.MAX_VALUE, gallery.getAdapter().getCount());
		assertEquals(Integer.MAX_VALUE / 2, gallery.getSelectedItemPosition());
		assertEquals(urls[Integer.MAX_VALUE / 2 % 3], gallery.getSelectedItem());

		WebView web = (WebView) adapter.getView(3, null, list).findViewById(R.id.webview);
		// Robolectric's WebView shadow keeps the last URL passed to loadUrl, so this shows that
		// building the cell loaded the item's page.
		assertEquals("http://h/page.html", shadowOf(web).getLastLoadedUrl());
	}
}
