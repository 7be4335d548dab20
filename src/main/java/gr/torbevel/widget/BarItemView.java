/*
 * Thumbnail item view with no behaviour of its own; the one-argument constructor passes null
 * attributes on to ThumbnailItemView.
 */
package gr.torbevel.widget;

import android.content.Context;
import android.util.AttributeSet;

import greendroid.widget.itemview.ThumbnailItemView;

public class BarItemView extends ThumbnailItemView {

  public BarItemView(Context context) {
    this(context, null);
  }

  public BarItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
