/*
 * Stand-in for GreenDroid's ItemAdapter, written from the calls of this app: each row's view comes
 * from its item's newView and is then bound with setObject.
 */
package greendroid.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import greendroid.widget.item.Item;
import greendroid.widget.itemview.ItemView;

import java.util.ArrayList;
import java.util.List;

public class ItemAdapter extends BaseAdapter {

	private final Context mContext;
	private final List<Item> mItems;
	private boolean mNotifyOnChange = true;

	public ItemAdapter(Context context) {
		this(context, new ArrayList<Item>());
	}

	public ItemAdapter(Context context, List<Item> items) {
		mContext = context;
		mItems = items;
	}

	public void add(Item item) {
		mItems.add(item);
		if (mNotifyOnChange) {
			notifyDataSetChanged();
		}
	}

	public void setNotifyOnChange(boolean notifyOnChange) {
		mNotifyOnChange = notifyOnChange;
	}

	@Override
	public int getCount() {
		return mItems.size();
	}

	@Override
	public Object getItem(int position) {
		return mItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Item item = mItems.get(position);
		// A new cell is made on every call and convertView is ignored, whereas GreenDroid's
		// ItemAdapter reuses convertView and calls newView only when it is null.
		ItemView view = item.newView(mContext, parent);
		view.setObject(item);
		return (View) view;
	}
}
