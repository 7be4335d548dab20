/*
 * Stand-in for GreenDroid's ThumbnailItem: a title, a subtitle and a thumbnail, shown as the
 * drawable until the image at drawableURL has loaded.
 */
package greendroid.widget.item;

public class ThumbnailItem extends TextItem {

	public String subtitle;
	public int drawableId;
	public String drawableURL;

	public ThumbnailItem(String text, String subtitle, int drawableId, String drawableURL) {
		super(text);
		this.subtitle = subtitle;
		this.drawableId = drawableId;
		this.drawableURL = drawableURL;
	}
}
