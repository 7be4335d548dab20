/*
 * Stand-in for GreenDroid's DrawableItem: a text row with a drawable.
 */
package greendroid.widget.item;

public class DrawableItem extends TextItem {

	public int drawableId;

	public DrawableItem(String text, int drawableId) {
		super(text);
		this.drawableId = drawableId;
	}
}
