/*
 * Row view that fills a title, a description and a gallery of remote images from a
 * RemoteGalleryItem. prepareItemView must run first, because setObject writes into the three child
 * views it looks up. Each bind builds a new ImageAdapter from the item's URL array.
 */
package gr.torbevel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrofen.decor.ImageAdapter;
import com.ixrofen.decor.R;

import greendroid.widget.item.Item;
import greendroid.widget.itemview.ItemView;

/*
 * Class to show remote images based on RemoteGalleryItem definitions
 */
public class RemoteGalleryItemView extends RelativeLayout implements ItemView {
	
	
	    private TextView titleView;
	    private TextView descrView;
	    private Gallery gallery;

	    String title;
	    String descr;
	    String[] images;
	    
	
	    public RemoteGalleryItemView(Context context) {
	       this(context, null);
	     }

	      public RemoteGalleryItemView(Context context, AttributeSet attrs) {
	        super(context, attrs);
	      }

	      @Override
	      public void prepareItemView() {
	        titleView = findViewById(R.id.title);
	        descrView = findViewById(R.id.description);
	        gallery=findViewById(R.id.examplegallery);
	      }

	      @Override
	      public void setObject(Item object) {
	    	  // A ShowItem leaves all three views untouched; any other Item is cast to
	    	  // RemoteGalleryItem, and this throws ClassCastException if it is not one.
	    	  if (object instanceof ShowItem){
	    		  System.out.println();
	    	  } else {
	        RemoteGalleryItem item = (RemoteGalleryItem) object;
	        title=item.text;
	        descr=item.descr;
	        images=item.urls;
	        titleView.setText(title);
	        descrView.setText(descr);
			ImageAdapter adapter=new ImageAdapter(getContext());
			adapter.setUrls(images);
			// The adapter is attached before the selection is set so that the position refers to
			// its items; Integer.MAX_VALUE/2 below is 1073741823.
			gallery.setAdapter(adapter);
			// start in the middle so the gallery can scroll both ways
			gallery.setSelection(Integer.MAX_VALUE/2,true);
			}
	      }
	     
}
