/*
 * Thumbnail list item whose cell is inflated from R.layout.show_item_view; getTitle reads back the
 * title given to the constructor.
 */
package gr.torbevel.widget;

import android.content.Context;
import android.view.ViewGroup;

import com.ixrofen.decor.R;

import greendroid.widget.item.ThumbnailItem;
import greendroid.widget.itemview.ItemView;

public class ShowItem extends ThumbnailItem {

  public ShowItem(String title, String subtitle, int drawable, String url) {
    super(title,subtitle,drawable,url);
  }

  @Override
  public ItemView newView(Context context, ViewGroup parent) {
    return createCellFromXml(context, R.layout.show_item_view, parent);
  }
  
  /**
   * Returns the title field.
   */
  public String getTitle(){
	  // ThumbnailItem keeps the constructor's title in the inherited text field.
	  return text;
  }
}
