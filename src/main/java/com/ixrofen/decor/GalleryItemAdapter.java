/*
 * Adapts an array of drawable resource ids to image views for a BaseAdapter host. setPics swaps
 * the array, and the count, the items and the views all read that one field.
 */
package com.ixrofen.decor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Shows drawables, given by their resource ids, one ImageView each.
 */
public class GalleryItemAdapter extends BaseAdapter
{
	private Context context;
	/**
	 * Starts as an empty array, so getCount is 0 rather than throwing before setPics is called.
	 */
	private int[] pics = new int[0];

	public GalleryItemAdapter(Context context)
	{
		this.context = context;
	}

	public void setPics(int[] pics)
	{
		this.pics = pics;
	}

	public int getCount()
	{
		return pics.length;
	}

	public Object getItem(int position)
	{
		// Returns the resource id boxed as an Integer.
		return pics[position];
	}

	public long getItemId(int position)
	{
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		// A new ImageView is made on every call and convertView is ignored. adjustViewBounds lets
		// the view resize so the drawable keeps its aspect ratio.
		ImageView image = new ImageView(context);
		image.setImageResource(pics[position]);
		image.setAdjustViewBounds(true);
		return image;
	}
}
