/*
 * Stand-in for GreenDroid's DrawableItemView: the text of a DrawableItem with its drawable at the
 * end.
 */
package greendroid.widget.itemview;

import android.content.Context;
import android.util.AttributeSet;

import greendroid.widget.item.DrawableItem;
import greendroid.widget.item.Item;

public class DrawableItemView extends TextItemView {

	public DrawableItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setObject(Item object) {
		super.setObject(object);
		setCompoundDrawablesWithIntrinsicBounds(0, 0, ((DrawableItem) object).drawableId, 0);
	}
}
