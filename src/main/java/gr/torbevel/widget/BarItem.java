/*
 * List item that passes a title, subtitle, drawable resource id and URL unchanged to
 * ThumbnailItem, and builds its cell by inflating R.layout.bar_item_view.
 */
package gr.torbevel.widget;

import android.content.Context;
import android.view.ViewGroup;

import com.ixrofen.decor.R;

import greendroid.widget.item.ThumbnailItem;
import greendroid.widget.itemview.ItemView;

public class BarItem extends ThumbnailItem {

  public BarItem(String title, String subtitle, int drawable, String url) {
    super(title, subtitle, drawable, url);
  }

  @Override
  public ItemView newView(Context context, ViewGroup parent) {
    return createCellFromXml(context, R.layout.bar_item_view, parent);
  }
}
