/*
 * Searches the painters.txt asset for lines containing the search query, ignoring case, and lists
 * the matches. The query arrives as the "query" extra of an ACTION_SEARCH intent. A query shorter
 * than three characters raises an alert whose OK closes the screen, and finding no matches raises
 * another. Tapping a painter runs a FetchTask that reads that painter's thumbnail listing from the
 * server and opens ImageGridActivity with the built URLs. The task registers itself in fetchTask
 * from onPreExecute so onDestroy can cancel it.
 */
package com.ixrofen.decor;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import gr.torbevel.utils.InternetHelper;

import greendroid.app.GDListActivity;
import greendroid.widget.ItemAdapter;
import greendroid.widget.item.LongTextItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

public class MySearchableActivity extends GDListActivity
{
	/**
	 * Matching lines of painters.txt in file order, one list row per entry.
	 */
	ArrayList<String> painters;
	ItemAdapter adapter;
	private ArrayList<String> imageUrls;
	private ArrayList<String> descriptions;
	FetchTask fetchTask;
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.ac_image_list);
	    // Get the intent, verify the action and get the query
	    Intent intent = getIntent();
	    if (Intent.ACTION_SEARCH.equals(intent.getAction())) 
	    {
	       	String query = intent.getStringExtra("query");
	       	// The alert is only shown here; the search below still runs, and it is the OK button
	       	// that closes the screen.
	       	if(query.length() <3)
	       	{
	       		AlertDialog.Builder builder = new AlertDialog.Builder(this);
	       		builder.setMessage("Please search with a word with at least 3 characters")
	       		.setCancelable(false)
	       		.setPositiveButton("OK", new DialogInterface.OnClickListener() 
	       		{
	       			public void onClick(DialogInterface dialog, int id) 
	       			{
						MySearchableActivity.this.finish();
	       			}
	       		});
	       		AlertDialog alert = builder.create();
	       		alert.show();
	       	}
	       	this.getPainters(query);
	    }
	    if(painters.size() != 0)
	    {
	 	    Iterator<String> iter = painters.iterator(); 
	 		adapter = new ItemAdapter(this);

	 		while(iter.hasNext())
	 		{
	 			adapter.add(new LongTextItem(iter.next()));
	 		}
	 		setListAdapter(adapter);
	    }
	    else  //no painters found
	    {
    		// An empty result, including one left by a failed asset read, gets this alert, and its
    		// OK closes the screen.
    		AlertDialog.Builder builder = new AlertDialog.Builder(this);
       		builder.setMessage("No Painters found")
       		.setCancelable(false)
       		.setPositiveButton("OK", new DialogInterface.OnClickListener() 
       		{
       			public void onClick(DialogInterface dialog, int id) 
       			{
					MySearchableActivity.this.finish();
       			}
       		});
       		AlertDialog alert = builder.create();
       		alert.show();
	    }
	}
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id)
	{
		// Without a network, an alert is shown whose OK button only dismisses it, and no task
		// starts.
		if(!InternetHelper.isNetworkAvailable(this))
		{
    		AlertDialog.Builder builder = new AlertDialog.Builder(this);
       		builder.setMessage("You will need internet for this")
       		.setCancelable(false)
       		.setPositiveButton("OK", new DialogInterface.OnClickListener() 
       		{
       			public void onClick(DialogInterface dialog, int id) 
       			{
       			}
       		});
       		AlertDialog alert = builder.create();
       		alert.show();
		}
		else
		{
			try
			{
				// position indexes painters directly, because onCreate filled the adapter from
				// that list in the same order.
				new FetchTask().execute(painters.get(position));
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
		// A listing still loading is cancelled, and its dialog closed with the activity.
		if (fetchTask != null)
		{
			fetchTask.cancel(true);
			fetchTask.mProgressDialog.dismiss();
		}
		super.onDestroy();
	}
	/*
	 * Supplies the layout of the main content below the action bar.
	 */ 
	@Override
	public int createLayout() 
	{
		return R.layout.search_list_layout;
	}
	private void startImageGalleryActivity(int pos) 
	{
	    Intent intent = new Intent(this, ImagePagerActivity.class);
		String[] urls = imageUrls.toArray(new String[0]);
	    intent.putExtra("com.nostra13.example.universalimageloader.IMAGES", urls);
	    intent.putExtra("com.nostra13.example.universalimageloader.IMAGE_POSITION", pos);
	    startActivity(intent);
	}
	private void getPainters(String painter) 
	{
		BufferedReader reader = null;
        // painters is reset before the read, so an IOException leaves it holding only the lines
        // matched before the error, possibly none.
        painters = new ArrayList<String>();
        try
        {
        	reader = new BufferedReader(new InputStreamReader(getAssets().open("painters.txt"), "UTF8"));
        	String txtLine="";
        	while(txtLine != null)
        	{
	        	txtLine = reader.readLine();
	        	if (txtLine==null) break;
	        	// Example: query "gog" upper-cases to "GOG", which is found in "VAN GOGH", so the
	        	// line "Van Gogh" is kept. A line is kept if it contains the query anywhere, not
	        	// only as a whole name.
	        	if(txtLine.toUpperCase().contains(painter.toUpperCase()))
	        		painters.add(txtLine);
        	}
        } catch(IOException e) {
        	// This alert appears while onCreate is still running; onCreate then shows its own
        	// alert if nothing matched.
        	AlertDialog.Builder builder = new AlertDialog.Builder(this);
        	builder.setMessage("No data for this store")
 		       .setCancelable(false)
 		       .setPositiveButton("OK", new DialogInterface.OnClickListener() 
 		       {
 		           public void onClick(DialogInterface dialog, int id) 
 		           {
 			       }
 		       });
 		       AlertDialog alert = builder.create();
 		       alert.show();
        	return;
        } finally {
        	if (reader != null)
				try {
					reader.close();
				} catch (Exception e) {}
       	}
        return; 
	}
	/**
	 * One painter listing request. painter is set in doInBackground and read by onPostExecute to
	 * build the thumbnail paths.
	 */
	private class FetchTask extends AsyncTask<String, Void,String>
	{
		ProgressDialog mProgressDialog;
		String painter;
	    @Override
	    protected void onPostExecute(String result) 
	    {
	      	mProgressDialog.dismiss();
	      	// An empty body (null) or a failed request ("") lists no images, so nothing opens.
	      	if (result == null || result.length() == 0)
	      		return;
	      	int pos = result.lastIndexOf('|');
	      	if(pos > 0) // strip off last '|'
	      		result = result.substring(0,pos);
	      	String[] urls = result.split("\\|");
	      	for(int i=0; i< urls.length; i++)
	      	{
	      		// With painter "Van Gogh" and file "a.jpg" this gives BASE_URL +
	      		// "apps/painters/Van%20Gogh/thumbs/a.jpg", the folder that the listing was read
	      		// from. Only spaces are escaped, across the whole URL.
	      		urls[i] = HomeActivity.BASE_URL + "apps/painters/" + painter +"/thumbs/" +urls[i];
	      		urls[i] = urls[i].replace(" ", "%20");
	      	}
	      	Intent i = new Intent(MySearchableActivity.this, ImageGridActivity.class);
	   		i.putExtra("com.nostra13.example.universalimageloader.IMAGES", urls);
	   		i.putExtra("painter", painter);
	   		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	   		startActivity(i);
	    }
	    
	    @Override
	    protected void onPreExecute() 
	    {
	    	mProgressDialog = ProgressDialog.show(MySearchableActivity.this, "Loading...",  "Data is Loading...");
	    	fetchTask = this;

	    }
	    /**
	     * Defined on the task because doInBackground needs it; it posts the toast to the outer
	     * activity's main thread.
	     */
	    public void showToastFromBackground(final String msg) 
	    {
			runOnUiThread(new Runnable() 
			{
				public void run() 
				{
					Toast.makeText(MySearchableActivity.this, msg, Toast.LENGTH_SHORT).show();
				}
			});
		}
	    @Override
		protected String doInBackground(String... args)
	    {
	    	String line = "";
	    	BufferedReader in = null;
	    	painter = args[0];
            try 
            {
            	// Only spaces in the name are escaped before it goes into the dir query value.
            	String dir = "apps/painters/"+ args[0]+"/thumbs/";
            	dir = dir.replace(" ", "%20");
            	// The listing address is written out in full here, while onPostExecute builds the
            	// thumbnail URLs from HomeActivity.BASE_URL.
            	String urltext = "http://www.gallery-host.example/list.php?dir="+dir;
            	URL url = new URL(urltext);
            	in = new BufferedReader(new InputStreamReader(url.openStream()));
            	// A single line is read, so the listing must arrive on one line; on failure, line
            	// stays "" and the toast gives the reason.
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
