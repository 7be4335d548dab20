/*
 * Stand-in for GreenDroid's GDListActivity (no registry serves GreenDroid), written from the calls
 * of this app: a ListActivity whose content is a vertical LinearLayout, gd_action_bar_host,
 * holding the layout that createLayout() gives.
 */
package greendroid.app;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import greendroid.R;

public abstract class GDListActivity extends ListActivity {

	public enum ActionBarType { Normal, Dashboard, Empty }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout host = new LinearLayout(this);
		host.setId(R.id.gd_action_bar_host);
		host.setOrientation(LinearLayout.VERTICAL);
		// Only createLayout()'s layout goes into the host, while GreenDroid's GDListActivity also
		// puts its ActionBar above it.
		getLayoutInflater().inflate(createLayout(), host);
		setContentView(host);
	}

	/** The layout below the action bar; it holds the ListView @android:id/list. */
	public abstract int createLayout();

	/** Dashboard for the launcher's start, Normal for any other. */
	public ActionBarType getActionBarType() {
		return Intent.ACTION_MAIN.equals(getIntent().getAction()) ? ActionBarType.Dashboard : ActionBarType.Normal;
	}
}
