/*
 * Carries a description and an array of drawable resource ids for a greendroid list, and inflates
 * its row view from gallery_item_view.
 */
package gr.torbevel.widget;

import android.content.Context;
import android.view.ViewGroup;

import com.ixrofen.decor.R;

import greendroid.widget.item.Item;
import greendroid.widget.itemview.ItemView;

/**
 * A list item that shows drawables, given by their resource ids, in a gallery.
 */
public class GalleryItem extends Item {

	String descr;
	/**
	 * Package-private with no getters, so only classes in gr.torbevel.widget can read these
	 * fields.
	 */
	int[] images;

	public GalleryItem(String descr, int[] images) {
		this.descr = descr;
		this.images = images;
	}

	@Override
	public ItemView newView(Context context, ViewGroup parent) {
		// Each call inflates a new row view from gallery_item_view.
		return createCellFromXml(context, R.layout.gallery_item_view, parent);
	}
}
