/*
 * Shows the app's main menu: a video entry, six room photo entries and a favorites entry, rebuilt
 * on every resume from fixed labels and the lines of the videos.txt asset. A tap is handled by
 * list position. The video entry passes the raw asset lines to VideosActivity. Each room entry
 * starts a FetchPhotosTask, which reads a '|'-separated file listing from the server off the main
 * thread and opens ImageGridActivity with thumbnail URLs. The favorites entry reads the local
 * favorites store. A running task registers itself in fetchTask so onDestroy can cancel it and
 * close its progress dialog.
 */
package com.ixrofen.decor;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.appbrain.AppBrain;
import com.ixrofen.decor.beans.Favorite;
import com.ixrofen.decor.beans.VideoItem;
import com.ixrofen.decor.utils.FavoritesDatasource;

import gr.torbevel.utils.AppRater;
import gr.torbevel.utils.InternetHelper;
import gr.torbevel.widget.ImageItem;
import gr.torbevel.widget.MenuTextItem;
import gr.torbevel.widget.ShowItem;

import greendroid.app.GDListActivity;
import greendroid.widget.ItemAdapter;
import greendroid.widget.item.Item;
import greendroid.widget.item.SeparatorItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class MenuActivity extends GDListActivity
{
	int pos=0;

	boolean finished=false;
	List<Item> items;
	ItemAdapter adapter;
    /**
     * Every line of the videos.txt asset in file order, including lines that do not split into two
     * fields; getVideos refills it and onListItemClick sends it as the "shows" extra.
     */
    ArrayList<String> shows;
	ArrayList<VideoItem> videos;
	ArrayList<ShowItem> sitems;
	/**
	 * Thumbnail URLs from the most recent room listing, overwritten by
	 * FetchPhotosTask.onPostExecute just before the grid opens.
	 */
	String[] urls;
	String designer;
	/**
	 * The last task whose onPreExecute ran; onDestroy reads it to cancel the task.
	 */
	FetchPhotosTask fetchTask;
	@Override
	public void onCreate(Bundle icicle)
	{
		super.onCreate(icicle);
		// AppRater.app_launched is called only when a network is available; otherwise only the
		// toast appears.
		if (!InternetHelper.isNetworkAvailable(this))
			Toast.makeText(this, "Please connect to the internet", Toast.LENGTH_SHORT).show();
		else
			AppRater.app_launched(this);
		shows = new ArrayList<String>();
	}
	private void getItems()
	{
		// The order of rows here fixes the positions that onListItemClick tests: 0 Videos header,
		// 1 front image, 2 Photos header, 3 to 8 the six rooms, 9 Favorites header, 10 Your
		// favorites. Adding or moving a row means renumbering those branches.
		items = new ArrayList<Item>();

		//Videos
		items.add(new SeparatorItem("Videos"));
		// Refills shows from the asset before any row is added; the string it returns is always
		// empty and is ignored here.
		getVideos();
		items.add(new ImageItem(R.drawable.front));
		//Photos
		items.add(new SeparatorItem("Photos"));
		items.add(new MenuTextItem("Living room"));
		items.add(new MenuTextItem("Dining"));
		items.add(new MenuTextItem("Kitchen"));
		items.add(new MenuTextItem("Bedroom"));
		items.add(new MenuTextItem("Bathroom"));
		items.add(new MenuTextItem("Staircase"));
		items.add(new SeparatorItem("Favorites"));
		items.add(new MenuTextItem("Your favorites"));
	}
	@Override
	public void onResume() { 
		// Rebuilding on each resume rereads videos.txt and replaces the adapter, so returning from
		// another screen gives a fresh list.
		getItems();
		adapter = new ItemAdapter(this, items);
		adapter.setNotifyOnChange(true);
		setListAdapter(adapter);
		super.onResume();
	}
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id)
	{
		// Position 1 is the front image row placed under the Videos header.
		if (position==1)
		{	
			if (!InternetHelper.isNetworkAvailable(this))
				Toast.makeText(this, "Please connect to the internet", Toast.LENGTH_SHORT).show();
			else
			{
				Intent i = new Intent(this, VideosActivity.class);
				// The raw lines are passed unparsed; VideosActivity splits each one on '|' itself,
				// and an empty array makes it load the list from the server instead.
				String[] showarray = shows.toArray(new String[0]);
				i.putExtra("shows", showarray);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
			}
		}
		else if (position == 3)
		{
			if (!InternetHelper.isNetworkAvailable(this))
				Toast.makeText(this, "Please connect to the internet", Toast.LENGTH_SHORT).show();
			else 
				new FetchPhotosTask().execute("Living room");
		}
		else if (position == 4)
		{
			// The argument is the server folder name used in both the listing request and the
			// thumbnail URLs, not the row label: the row labelled Dining sends "Dining room".
			if (!InternetHelper.isNetworkAvailable(this))
				Toast.makeText(this, "Please connect to the internet", Toast.LENGTH_SHORT).show();
			else 
				new FetchPhotosTask().execute("Dining room");
		}
		else if (position == 5)
		{
			if (!InternetHelper.isNetworkAvailable(this))
				Toast.makeText(this, "Please connect to the internet", Toast.LENGTH_SHORT).show();
			else 
				new FetchPhotosTask().execute("Kitchen");
		}
		else if (position == 6)
		{
			if (!InternetHelper.isNetworkAvailable(this))
				Toast.makeText(this, "Please connect to the internet", Toast.LENGTH_SHORT).show();
			else 
				new FetchPhotosTask().execute("Bedroom");
		}
		else if (position == 7)
		{
			if (!InternetHelper.isNetworkAvailable(this))
				Toast.makeText(this, "Please connect to the internet", Toast.LENGTH_SHORT).show();
			else 
				new FetchPhotosTask().execute("Bathroom");
		}
		else if (position == 8)
		{
			if (!InternetHelper.isNetworkAvailable(this))
				Toast.makeText(this, "Please connect to the internet", Toast.LENGTH_SHORT).show();
			else 
				new FetchPhotosTask().execute("Staircase");
		}
		//Favorites
		else if (position == 10)
		{
			// The store is opened, read in full and closed before the rows are used, so it is not
			// left open while the grid is shown.
			FavoritesDatasource datasource = new FavoritesDatasource(this);
			datasource.open();
			List<Favorite> values = datasource.getAllFavorites();
			datasource.close();
			if (values.size() > 0)
			{
				// Parallel arrays: descrs[i] is the description of imgs[i], so the grid can pair
				// them by index.
				String[] imgs = new String[values.size()];
				String[] descrs = new String[values.size()];
				for (int i=0; i < imgs.length; i++)
				{
					imgs[i] = values.get(i).getUrl();
					descrs[i] = values.get(i).getDescr();
				}
				Intent i = new Intent(this, ImageGridActivity.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.putExtra("com.nostra13.example.universalimageloader.IMAGES", imgs);
				i.putExtra("descriptions",descrs);
				i.putExtra("title", "Favorites");
				startActivity(i);
			} else
				Toast.makeText(this, "You don't have any favorites", Toast.LENGTH_SHORT).show();
		}
	}
	public void onAppsClick(View v) {
    	AppBrain.getAds().showInterstitial(this);
    }
	/**
	 * doInBackground runs off the main thread, so the toast is posted to the main thread through
	 * runOnUiThread.
	 */
	public void showToastFromBackground(final String msg) {
		runOnUiThread(new Runnable() 
		{
			public void run() 
			{
				Toast.makeText(MenuActivity.this, msg, Toast.LENGTH_SHORT).show();
			}
		});
	}
	private String getVideos()
	{
		BufferedReader reader = null;
		sitems = new ArrayList<ShowItem>();
        shows = new ArrayList<String>();
		try 
		{
			reader = new BufferedReader(new InputStreamReader(getAssets().open("videos.txt"), "UTF8"));
			String line="";
			// Each line read is added to shows whatever its form; only a line that splits on '|'
			// into exactly two parts also yields a ShowItem. An IOException ends the read and
			// keeps the lines read so far.
			while(line != null)
			{
				line = reader.readLine();
				if (line==null) break;
                shows.add(line);
				String[] vid = line.split("\\|");
				if (vid.length == 2)
				{
					VideoItem vitem = new VideoItem(vid[0],vid[1]);
					sitems.add(new ShowItem("","",R.drawable.videobg,vitem.getImage()));
				}
			}
        } catch(IOException e) {
        	return "";
        } finally {
        	if (reader != null)
				try {
					reader.close();
				} catch (Exception e) {}
       	}
        return "";
	}
	@Override
	public void onDestroy() 
	{
		// A listing still loading is cancelled, and its dialog closed with the activity.
		if (fetchTask != null)
		{
			fetchTask.cancel(true);
			fetchTask.mProgressDialog.dismiss();
		}
		super.onDestroy();
	}
	@Override
	public void onBackPressed() 
	{
		AppBrain.getAds().showInterstitial(this);
		finish();
	}
	
	/*
	 * Supplies the layout of the main content below the action bar,
	 * chosen by the action bar type.
	 */ 
	@Override
	public int createLayout() 
	{
		int actionBarContentLayoutId;
		switch (getActionBarType()) 
		{
		case Empty:
			actionBarContentLayoutId = R.layout.gd_list_content_empty;
			break;
		case Dashboard:
			actionBarContentLayoutId = R.layout.list_content_dashboard; 
			break;
		default:
			actionBarContentLayoutId = R.layout.news_list_layout;
			break;
		}
		return actionBarContentLayoutId;
	}
	/**
	 * One room listing request: onPreExecute shows the dialog and registers the task,
	 * doInBackground fetches the listing and records room, and onPostExecute turns file names into
	 * thumbnail URLs.
	 */
	private class FetchPhotosTask extends AsyncTask<String, Void,String>
	{
		ProgressDialog mProgressDialog;
		String room;
	    @Override
	    protected void onPostExecute(String result) 
	    {
	      	mProgressDialog.dismiss();
	      	// An empty body (null) or a failed request ("") lists no images, so nothing opens.
	      	if (result == null || result.length() == 0)
	      		return;
	  		// Example: "a.jpg|b b.jpg|" loses its last '|' to give "a.jpg|b b.jpg", which splits
	  		// into two names. In room "Living room", "b b.jpg" becomes BASE_URL +
	  		// "apps/interior/Living%20room/thumbs/b%20b.jpg". The escaping covers the whole
	  		// string, BASE_URL included.
	  		int pos = result.lastIndexOf('|');
	  		if(pos > 0) // strip off last '|'
	  			result = result.substring(0,pos);
	  		urls = result.split("\\|");
			for(int i=0; i< urls.length; i++)
			{
				urls[i] = HomeActivity.BASE_URL + "apps/interior/" + room +"/thumbs/" +urls[i];
				urls[i] = urls[i].replace(" ", "%20");
				urls[i] = urls[i].replace("&", "%26");
			}
			Intent i = new Intent(MenuActivity.this, ImageGridActivity.class);
			i.putExtra("com.nostra13.example.universalimageloader.IMAGES", urls);
			i.putExtra("room", room);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
	    }
	    
	    @Override
	    protected void onPreExecute() 
	    {
	    	mProgressDialog = ProgressDialog.show(MenuActivity.this, "Loading...",  "Data is Loading...");
	    	fetchTask = this;

	    }
	    @Override
	    protected String doInBackground(String... args) 
	    {
	    	String line = "";
	    	BufferedReader in = null;
	    	// room is set here on the worker thread and read later by onPostExecute.
	    	room=args[0];
            try 
            {
            	// Spaces and '&' are escaped so that a room name containing either stays inside
            	// the single dir query value.
            	String dir = "apps/interior/"+args[0]+"/thumbs/";
            	dir = dir.replace(" ", "%20");
            	dir = dir.replace("&", "%26");
            	String urltext = HomeActivity.BASE_URL + "list.php?dir="+dir;
            	URL url = new URL(urltext);
            	in = new BufferedReader(new InputStreamReader(url.openStream()));
            	// Only the first line of the response is read, so the whole listing must arrive on
            	// one line.
            	line = in.readLine();
            } 
            catch(Exception e) { 
                showToastFromBackground("An Unexpected error occured: " + e.getMessage());
            } finally {
            	if (in != null)
            		try {in.close();} catch (Exception e) {}
            }
           	return line;
	    }
	}
}
