/*
 * Lists videos as a title header followed by a thumbnail row for each, and opens the tapped one
 * through a vnd.youtube URI. Entries come from the "shows" string array extra, one "first|second"
 * line per video. If that array is empty, a FetchShowsTask downloads the list from the server and
 * builds the same rows on the main thread. videoList and the adapter are filled in step, which
 * lets a list position be mapped back to its video. A smart banner ad is added to the action bar
 * host.
 */
package com.ixrofen.decor;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.ixrofen.decor.beans.VideoItem;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import gr.torbevel.widget.ShowItem;

import greendroid.app.GDListActivity;
import greendroid.widget.ItemAdapter;
import greendroid.widget.item.SeparatorItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;

public class VideosActivity extends GDListActivity
{
	ItemAdapter adapter;
	ArrayList<VideoItem> videoList;
	private AdView adView;
	FetchShowsTask fetchTask;
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle icicle)
	{
		super.onCreate(icicle);
		setTitle("Videos");
		adView = new AdView(this);
		adView.setAdUnitId(getString(R.string.publisher_id));
		adView.setAdSize(AdSize.SMART_BANNER);
		LinearLayout layout = findViewById(R.id.gd_action_bar_host);
		layout.addView(adView);
		adView.loadAd(new AdRequest.Builder().build());
		Bundle extras = getIntent().getExtras(); 
		// Only lines that split on '|' into exactly two parts become videos; other lines add no
		// rows, which keeps the two-rows-per-video layout intact.
		String[] shows = extras.getStringArray("shows");
		videoList = new ArrayList<VideoItem>();
		adapter = new ItemAdapter(this);
		if(shows.length > 0)
		{
			for(int i=0; i<shows.length;i++)
			{
				String[] vid = shows[i].split("\\|"); 
				if (vid.length == 2)	
				{
					VideoItem vitem = new VideoItem(vid[0], vid[1]);
					videoList.add(vitem);
					adapter.add(new SeparatorItem(vitem.getTitle()));
					ShowItem show = new ShowItem("","", R.drawable.videobg, vitem.getImage());
					adapter.add(show);
				}
			}
			// The trailing empty header falls on an even position, which onListItemClick ignores.
			adapter.add(new SeparatorItem(""));
			setListAdapter(adapter);
		}
		else
		{
			try
			{
				new FetchShowsTask().execute();
			}
			catch (Exception e)
			{
				Toast.makeText(this, "An Unexpected error occured "+e.getMessage(), Toast.LENGTH_SHORT).show();
			}

		}
	}
	
	@Override
	public void onDestroy() 
	{
		if (adView != null) 
		{
			adView.destroy();
		}
		// A list still loading is cancelled, and its dialog closed with the activity.
		if (fetchTask != null)
		{
			fetchTask.cancel(true);
			fetchTask.mProgressDialog.dismiss();
		}
		super.onDestroy();
	}
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id)
	{
		String trailer = "";
		// Video k sits at positions 2k (header) and 2k+1 (thumbnail), so only odd positions are
		// thumbnails. Example: position 5 gives videoIndex 2, the third video.
		if(position % 2 == 1)
		{
			int videoIndex = position / 2;
			trailer = videoList.get(videoIndex).getId();
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube://" + trailer));
			startActivity(intent);
		}
	}
	/*
	 * Supplies the layout of the main content below the action bar.
	 */ 
	@Override
	public int createLayout() 
	{
		return R.layout.news_list_layout;
	}
	private class FetchShowsTask extends AsyncTask<String, Void, String>
	{
		ProgressDialog mProgressDialog;
		/**
		 * Created anew by each doInBackground run and filled before it returns, so onPostExecute
		 * can read it.
		 */
		ArrayList<String> lines;
	    @Override
	    protected void onPostExecute(String result) 
	    {
	      	mProgressDialog.dismiss();
	      	for(int i=0; i<lines.size();i++)
	    	{
	    		String[] vid = lines.get(i).split("\\|"); 
	    		if (vid.length == 2)	
	    		{
	    			VideoItem vitem = new VideoItem(vid[0], vid[1]);
	    			videoList.add(vitem);
	    			adapter.add(new SeparatorItem(vitem.getTitle()));
	    			ShowItem show = new ShowItem("","", R.drawable.videobg, vitem.getImage());
	    			adapter.add(show);
	    		}
	    	}
	    	adapter.add(new SeparatorItem(""));
	    	setListAdapter(adapter);
	    	// result is "" on success and the error text otherwise; rows built from any lines read
	    	// before an error still appear.
	    	if (result.length() > 0)
	    		Toast.makeText(VideosActivity.this, result, Toast.LENGTH_SHORT).show();
	    }
	    
	    @Override
	    protected void onPreExecute() 
	    {
	    	mProgressDialog = ProgressDialog.show(VideosActivity.this, "Loading...",  "Data is Loading...");
	    	fetchTask = this;

	    }
	    @Override
		protected String doInBackground(String... args)
	    {
	    	BufferedReader in = null;
			lines = new ArrayList<String>();
			try 
			{
                String urltext = HomeActivity.BASE_URL + "apps/menfashion/videos.txt";
                URL url = new URL(urltext);
                in = new BufferedReader(new InputStreamReader(url.openStream()));
    			// Every line of the remote file is kept here; the '|' parsing happens later in
    			// onPostExecute.
    			while(true)
				{
					String res = in.readLine();
					if (res == null) break; 
					lines.add(res);
				}
			} catch (IOException e) {
				// On a read error, lines keeps what was read before it, and the error is shown.
				return "An Unexpected error occured: " + e.getMessage();
			} finally {
	       	    if (in != null) {
	       	        try {in.close();} catch (Exception e) {}
	       	    }
	       	}
			return "";
		}
	}
}
