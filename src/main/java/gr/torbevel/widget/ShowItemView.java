/*
 * Thumbnail item view with no added behaviour; the one-argument constructor passes null attributes
 * on to ThumbnailItemView.
 */
package gr.torbevel.widget;

import android.content.Context;
import android.util.AttributeSet;

import greendroid.widget.itemview.ThumbnailItemView;

public class ShowItemView extends ThumbnailItemView {

	  public ShowItemView(Context context) {
	    this(context, null);
	  }
	 
	  public ShowItemView(Context context, AttributeSet attrs) {
	    super(context, attrs);
	  }
	}
