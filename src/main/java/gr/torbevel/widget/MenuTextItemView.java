/*
 * Drawable item view with no added behaviour; the one-argument constructor delegates to
 * DrawableItemView with null attributes.
 */
package gr.torbevel.widget;

import android.content.Context;
import android.util.AttributeSet;

import greendroid.widget.itemview.DrawableItemView;

public class MenuTextItemView extends DrawableItemView {

	 
	  public MenuTextItemView(Context context) {
	    this(context, null);
	  }
	 
	  public MenuTextItemView(Context context, AttributeSet attrs) {
	    super(context, attrs);
	  }
	}
