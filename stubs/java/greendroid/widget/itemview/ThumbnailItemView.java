/*
 * Stand-in for GreenDroid's ThumbnailItemView: shows a ThumbnailItem's texts and its drawable,
 * then loads its URL through Universal Image Loader.
 */
package greendroid.widget.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import greendroid.R;
import greendroid.widget.item.Item;
import greendroid.widget.item.ThumbnailItem;

public class ThumbnailItemView extends LinearLayout implements ItemView {

	private TextView mTextView;
	private TextView mSubtitleView;
	private ImageView mThumbnailView;

	public ThumbnailItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void prepareItemView() {
		mTextView = findViewById(R.id.gd_text);
		mSubtitleView = findViewById(R.id.gd_subtitle);
		mThumbnailView = findViewById(R.id.gd_thumbnail);
	}

	@Override
	public void setObject(Item object) {
		ThumbnailItem item = (ThumbnailItem) object;
		mTextView.setText(item.text);
		mSubtitleView.setText(item.subtitle);
		mThumbnailView.setImageResource(item.drawableId);
		ImageLoader loader = ImageLoader.getInstance();
		// Initializes Universal Image Loader with default settings on the first bind; GreenDroid's
		// own ThumbnailItemView loads through its AsyncImageView instead.
		if (!loader.isInited()) {
			loader.init(ImageLoaderConfiguration.createDefault(getContext()));
		}
		loader.displayImage(item.drawableURL, mThumbnailView);
	}
}
