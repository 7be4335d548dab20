/*
 * Shows a three-column grid of remote thumbnails built from the intent's IMAGES array, with an
 * optional caption per cell taken from descriptions. A tap hands the same array and the tapped
 * index to ImagePagerActivity. A long press stores the URL with a description through
 * FavoritesDatasource and toasts it. The fields are filled once in onCreate and read by the inline
 * adapter and by both listeners.
 */
package com.ixrofen.decor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrofen.decor.utils.FavoritesDatasource;

/**
 * A grid of the thumbnails of IMAGES, titled by the room, the painter or the title. A tap opens
 * the image in the pager; a long press saves it as a favorite.
 */
public class ImageGridActivity extends Activity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener
{
	String[] imageUrls;
	String[] descriptions;
	/**
	 * The screen title, which is also the fallback favorite description when descriptions is
	 * absent.
	 */
	String title;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// getExtras is dereferenced directly, so the intent needs extras, and IMAGES must be
		// present for the adapter's count.
		Bundle extras = getIntent().getExtras();
		imageUrls = extras.getStringArray("com.nostra13.example.universalimageloader.IMAGES");
		descriptions = extras.getStringArray("descriptions");
		// The priority is room, then painter, then title. An intent with only title set, such as
		// the favorites list, yields that title.
		title = extras.getString("room", extras.getString("painter", extras.getString("title")));
		setTitle(title);
		GridView grid = new GridView(this);
		grid.setNumColumns(3);
		grid.setAdapter(new BaseAdapter()
		{
			public int getCount()
			{
				return imageUrls.length;
			}

			public Object getItem(int position)
			{
				return imageUrls[position];
			}

			public long getItemId(int position)
			{
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent)
			{
				// Cells are built anew on each call; convertView is not reused.
				LinearLayout cell = new LinearLayout(ImageGridActivity.this);
				cell.setOrientation(LinearLayout.VERTICAL);
				ImageView image = new ImageView(ImageGridActivity.this);
				image.setScaleType(ImageView.ScaleType.CENTER_CROP);
				// Shown until the thumbnail has loaded.
				image.setImageResource(android.R.drawable.ic_menu_gallery);
				// The image fills the cell width at a fixed height of 240 pixels, and the caption
				// goes below it.
				cell.addView(image, LinearLayout.LayoutParams.MATCH_PARENT, 240);
				ImageAdapter.imageLoader(ImageGridActivity.this).displayImage(imageUrls[position], image);
				// When given, descriptions is indexed like imageUrls, so it must be at least as
				// long.
				if (descriptions != null)
				{
					TextView text = new TextView(ImageGridActivity.this);
					text.setText(descriptions[position]);
					cell.addView(text);
				}
				return cell;
			}
		});
		grid.setOnItemClickListener(this);
		grid.setOnItemLongClickListener(this);
		setContentView(grid);
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// Passes the whole array, not just the tapped URL, so the pager can scroll to the
		// neighbouring images.
		Intent intent = new Intent(this, ImagePagerActivity.class);
		intent.putExtra("com.nostra13.example.universalimageloader.IMAGES", imageUrls);
		intent.putExtra("com.nostra13.example.universalimageloader.IMAGE_POSITION", position);
		startActivity(intent);
	}

	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
	{
		// Without descriptions the room or the painter describes the image.
		String descr = descriptions != null ? descriptions[position] : title;
		// The datasource is opened for this one insert and closed right after, so nothing stays
		// open between presses.
		FavoritesDatasource datasource = new FavoritesDatasource(this);
		datasource.open();
		datasource.createFavorite(imageUrls[position], descr);
		datasource.close();
		Toast.makeText(this, "Added to your favorites: " + descr, Toast.LENGTH_SHORT).show();
		// Returning true consumes the long press, so no item click follows it.
		return true;
	}
}
