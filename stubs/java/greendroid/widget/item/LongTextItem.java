/*
 * Stand-in for GreenDroid's LongTextItem: a row whose text may take several lines.
 */
package greendroid.widget.item;

public class LongTextItem extends TextItem {

	public LongTextItem(String text) {
		super(text);
	}
}
