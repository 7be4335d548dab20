/*
 * Menu entry showing a line of text next to the list_item_arrow drawable, with its cell inflated
 * from R.layout.menu_item_view.
 */
package gr.torbevel.widget;

import android.content.Context;
import android.view.ViewGroup;

import com.ixrofen.decor.R;

import greendroid.widget.item.DrawableItem;
import greendroid.widget.itemview.ItemView;

public class MenuTextItem extends DrawableItem {

	 
	  public MenuTextItem(String text) {
	    // Every entry gets the same arrow drawable; only the text differs.
	    super(text, R.drawable.list_item_arrow);
	  }
	 
	  @Override
	  public ItemView newView(Context context, ViewGroup parent) {
	    return createCellFromXml(context, R.layout.menu_item_view, parent);
	  }
	}
