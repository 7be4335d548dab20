/*
 * Carries one page URL for a greendroid list row inflated from web_item_view.
 */
package gr.torbevel.widget;

import android.content.Context;
import android.view.ViewGroup;

import com.ixrofen.decor.R;

import greendroid.widget.item.Item;
import greendroid.widget.itemview.ItemView;

/**
 * A list item that shows the page at its url.
 */
public class WebItem extends Item {

	/**
	 * Package-private and without a getter.
	 */
	String url;

	public WebItem(String url) {
		this.url = url;
	}

	@Override
	public ItemView newView(Context context, ViewGroup parent) {
		return createCellFromXml(context, R.layout.web_item_view, parent);
	}
}
