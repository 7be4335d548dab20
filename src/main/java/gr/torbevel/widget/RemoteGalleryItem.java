/*
 * Carries a title, a description and remote image URLs for a greendroid list row inflated from
 * remote_gallery_item_view.
 */
package gr.torbevel.widget;

import android.content.Context;
import android.view.ViewGroup;

import com.ixrofen.decor.R;

import greendroid.widget.item.Item;
import greendroid.widget.itemview.ItemView;

/**
 * A list item with a title, a description and a gallery of remote images.
 */
public class RemoteGalleryItem extends Item {

	String text;
	String descr;
	/**
	 * Package-private like the other fields, so readable only within gr.torbevel.widget. The array
	 * reference is stored as given.
	 */
	String[] urls;

	public RemoteGalleryItem(String text, String descr, String[] urls) {
		this.text = text;
		this.descr = descr;
		this.urls = urls;
	}

	@Override
	public ItemView newView(Context context, ViewGroup parent) {
		return createCellFromXml(context, R.layout.remote_gallery_item_view, parent);
	}
}
