/*
 * Loads a WebItem's URL into an embedded WebView. prepareItemView finds the WebView and turns on
 * zooming, and setObject depends on that lookup to load the bound item's url.
 */
package gr.torbevel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.ixrofen.decor.R;

import greendroid.widget.item.Item;
import greendroid.widget.itemview.ItemView;

/*
 * Class to hold a webview
 */
public class WebItemView extends RelativeLayout implements ItemView {

	private WebView webView;
	String url;

	public WebItemView(Context context) {
		this(context, null);
	}

	public WebItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void prepareItemView() {
		webView = findViewById(R.id.webview);
		// Both settings are needed for the page to be zoomable with the built-in controls.
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
	}

	@Override
	public void setObject(Item object) {
		// A non-WebItem throws ClassCastException, and each bind replaces the page shown.
		WebItem webItem = (WebItem) object;
		webView.loadUrl(webItem.url);
	}
}
