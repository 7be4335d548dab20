/*
 * Feeds a Gallery with remote images by URL. It reports Integer.MAX_VALUE items and wraps each
 * position onto the URL array, so the list seems endless. Each view is a fresh full-size ImageView
 * whose bitmap the shared image loader fetches. The static imageLoader helper also serves the
 * grid's thumbnails, so whichever screen runs first sets up the singleton.
 */
package com.ixrofen.decor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Shows remote images, one per screen, in a gallery that never ends: position p shows URL
 * p % urls.length, so a gallery starts in the middle to scroll both ways.
 */
public class ImageAdapter extends BaseAdapter
{
	private Context context;
	/**
	 * Empty until setUrls is called. With no URLs, getItem divides by zero, so setUrls needs a
	 * non-empty array before views are asked for.
	 */
	private String[] urls = new String[0];

	public ImageAdapter(Context context)
	{
		this.context = context;
	}

	/**
	 * The image loader of all the app's remote images, set up on first use.
	 */
	static ImageLoader imageLoader(Context context)
	{
		ImageLoader loader = ImageLoader.getInstance();
		// Initializes only on the first call; later calls reuse the configured singleton.
		if (!loader.isInited())
			loader.init(ImageLoaderConfiguration.createDefault(context));
		return loader;
	}

	public void setUrls(String[] urls)
	{
		this.urls = urls;
	}

	public int getCount()
	{
		return Integer.MAX_VALUE;
	}

	public Object getItem(int position)
	{
		// Example: with 3 URLs, position 7 maps to 7 % 3 = 1, the second URL.
		return urls[position % urls.length];
	}

	public long getItemId(int position)
	{
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		ImageView image = new ImageView(context);
		image.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.MATCH_PARENT, Gallery.LayoutParams.MATCH_PARENT));
		// displayImage loads into the view asynchronously, so getView returns before the bitmap
		// arrives.
		imageLoader(context).displayImage((String) getItem(position), image);
		return image;
	}
}
