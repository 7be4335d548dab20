/*
 * Row view that shows one image for an ImageItem. prepareItemView finds the ImageView child, and
 * setObject sets it from the item's image resource, so the lookup must happen first.
 */
package gr.torbevel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixrofen.decor.R;

import greendroid.widget.item.Item;
import greendroid.widget.itemview.ItemView;

public class ImageItemView extends RelativeLayout implements ItemView {

	int image;
	private ImageView imgView;

	public ImageItemView(Context context) {
		this(context, null);
	}

	public ImageItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void prepareItemView() {
		imgView = findViewById(R.id.image_item);

	}

	@Override
	public void setObject(Item object) {
		ImageItem item = (ImageItem) object;

		imgView.setImageResource(item.getImage());
		// With adjusted view bounds, the ImageView resizes to keep the drawable's aspect ratio.
		imgView.setAdjustViewBounds(true);

	}
}
