/*
 * Stand-in for GreenDroid's TextItemView: the cell of a TextItem.
 */
package greendroid.widget.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import greendroid.widget.item.Item;
import greendroid.widget.item.TextItem;

public class TextItemView extends TextView implements ItemView {

	public TextItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setPadding(24, 16, 24, 16);
	}

	@Override
	public void prepareItemView() {
	}

	@Override
	public void setObject(Item object) {
		setText(((TextItem) object).text);
	}
}
