/*
 * Builds a blank grid cell with a solid background color. It holds one transparent image, scaled
 * to a quarter of the smaller screen side, and that image alone sets the cell's size.
 */
package torvevia.java.app.classicalmusicringtones.view;

import android.widget.LinearLayout;

import torvevia.java.app.classicalmusicringtones.GlobalVariables;
import torvevia.java.app.classicalmusicringtones.R;
import torvevia.java.app.classicalmusicringtones.utility.Constants;
import torvevia.java.app.classicalmusicringtones.utility.Image;

public class GridEmptyView extends LinearLayout {
	public static GridEmptyView lastPlayingIcon = null;

	public boolean playing = false;

	private Image image;

	public GridEmptyView(int backgroundColor) throws Exception {
		super(GlobalVariables.runningActivity);

		this.setBackgroundColor(backgroundColor);
		image = new Image(R.drawable.nothing);

		// For example, a 480 px smaller side gives a 120 px wide image, and its height follows the
		// drawable's aspect ratio.
		image
				.setWidthAndKeepAspect((int) (Constants.screenSmallest / 4.0));

		image.setAdjustViewBounds(true);

		this.addView(image);
	}
}
