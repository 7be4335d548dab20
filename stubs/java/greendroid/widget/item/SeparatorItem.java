/*
 * Stand-in for GreenDroid's SeparatorItem: a header row, light text on a dark band.
 */
package greendroid.widget.item;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import greendroid.widget.itemview.ItemView;
import greendroid.widget.itemview.TextItemView;

public class SeparatorItem extends TextItem {

	public SeparatorItem(String text) {
		super(text);
	}

	@Override
	public ItemView newView(Context context, ViewGroup parent) {
		TextItemView view = new TextItemView(context, null);
		view.setBackgroundColor(Color.DKGRAY);
		view.setTextColor(Color.WHITE);
		return view;
	}
}
