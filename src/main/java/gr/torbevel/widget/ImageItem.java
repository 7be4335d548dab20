/*
 * Holds one drawable resource id for a greendroid list and inflates its row from image_item_view.
 * MenuActivityTest finds the home list's front banner in such a row.
 */
package gr.torbevel.widget;

import android.content.Context;
import android.view.ViewGroup;

import com.ixrofen.decor.R;

import greendroid.widget.item.Item;
import greendroid.widget.itemview.ItemView;

/**
 * A list item that shows one drawable, given by its resource id.
 */
public class ImageItem extends Item {

	private int image;

	public ImageItem(int image) {
		this.image = image;
	}

	/**
	 * The only access to the resource id from outside, since the field is private.
	 */
	public int getImage() {
		return image;
	}

	@Override
	public ItemView newView(Context context, ViewGroup parent) {
		return createCellFromXml(context, R.layout.image_item_view, parent);
	}
}
