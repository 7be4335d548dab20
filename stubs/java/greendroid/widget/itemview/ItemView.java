/*
 * Stand-in for GreenDroid's ItemView: the cell of an Item.
 */
package greendroid.widget.itemview;

import greendroid.widget.item.Item;

public interface ItemView {

	/** Looks up the cell's children once, before the first setObject. */
	void prepareItemView();

	void setObject(Item item);
}
