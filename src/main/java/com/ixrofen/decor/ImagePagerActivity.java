/*
 * Opens a swipeable full-screen Gallery over the IMAGES URLs using ImageAdapter's endless
 * positions. It selects the copy of IMAGE_POSITION nearest the middle, so the user can swipe
 * either way.
 */
package com.ixrofen.decor;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Gallery;

/**
 * Shows the images of IMAGES one per screen, starting at IMAGE_POSITION.
 */
public class ImagePagerActivity extends Activity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		String[] imageUrls = getIntent().getStringArrayExtra("com.nostra13.example.universalimageloader.IMAGES");
		// Falls back to the first image when the position extra is missing.
		int pagerPosition = getIntent().getIntExtra("com.nostra13.example.universalimageloader.IMAGE_POSITION", 0);
		ImageAdapter adapter = new ImageAdapter(this);
		adapter.setUrls(imageUrls);
		Gallery gallery = new Gallery(this);
		gallery.setAdapter(adapter);
		// The adapter never ends: start at the copy of IMAGE_POSITION next to the middle.
		int middle = Integer.MAX_VALUE / 2;
		// Example with 3 URLs and position 1: middle is 1073741823, a multiple of 3, so the
		// selection is 1073741824. Since 1073741824 % 3 = 1, the second URL is shown. An empty
		// array makes the modulo divide by zero.
		gallery.setSelection(middle - middle % imageUrls.length + pagerPosition);
		setContentView(gallery);
	}
}
