/*
 * Stand-in for GreenDroid's Item, written from the calls of this app: a list row that makes its
 * own cell.
 */
package greendroid.widget.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import greendroid.widget.itemview.ItemView;

public abstract class Item {

	public abstract ItemView newView(Context context, ViewGroup parent);

	/** Inflates a cell whose root is an ItemView and lets it look up its children. */
	protected static ItemView createCellFromXml(Context context, int layoutID, ViewGroup parent) {
		ItemView view = (ItemView) LayoutInflater.from(context).inflate(layoutID, parent, false);
		view.prepareItemView();
		return view;
	}
}
