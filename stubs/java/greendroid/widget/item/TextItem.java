/*
 * Stand-in for GreenDroid's TextItem, the base of the rows that carry a text.
 */
package greendroid.widget.item;

import android.content.Context;
import android.view.ViewGroup;

import greendroid.widget.itemview.ItemView;
import greendroid.widget.itemview.TextItemView;

public class TextItem extends Item {

	public String text;

	public TextItem(String text) {
		this.text = text;
	}

	@Override
	public ItemView newView(Context context, ViewGroup parent) {
		return new TextItemView(context, null);
	}
}
