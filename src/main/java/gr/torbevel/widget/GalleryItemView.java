/*
 * Row view that shows a gallery of pictures for a GalleryItem. prepareItemView looks up the
 * gallery child once. setObject then casts the bound item, copies its description and image array,
 * and attaches a new GalleryItemAdapter holding those images, so the gallery shows only the
 * current item's pictures.
 */
package gr.torbevel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;
import android.widget.RelativeLayout;

import com.ixrofen.decor.GalleryItemAdapter;
import com.ixrofen.decor.R;

import greendroid.widget.item.Item;
import greendroid.widget.itemview.ItemView;

public class GalleryItemView extends RelativeLayout implements ItemView {
	  String descr;
	    int[] images;
	  private Gallery gallery;
	 
    public GalleryItemView(Context context) {
       this(context, null);
     }

      public GalleryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
      }

      @Override
      public void prepareItemView() {
        gallery = findViewById(R.id.examplegallery);
      }

      @Override
      public void setObject(Item object) {
        // Any Item other than a GalleryItem throws ClassCastException here.
        GalleryItem item = (GalleryItem) object;
        descr=item.descr;
        images=item.images;
		GalleryItemAdapter  adapter=new GalleryItemAdapter(getContext());
		adapter.setPics(images);
		gallery.setAdapter(adapter);

      }
}
