/*
 * Builds a blank list row shaped like a list item. A transparent image 20% of the smaller screen
 * side tall sets the row height, inside a horizontal row framed by two full-width lines, and every
 * part has the same solid color.
 */
package torvevia.java.app.classicalmusicringtones.view;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import torvevia.java.app.classicalmusicringtones.GlobalVariables;
import torvevia.java.app.classicalmusicringtones.R;
import torvevia.java.app.classicalmusicringtones.utility.Constants;
import torvevia.java.app.classicalmusicringtones.utility.Image;

public class ListEmptyView extends LinearLayout {
	private ImageView lineTop;

	private ImageView lineBottom;

	public ListEmptyView(int backgroundColor) {
		super(GlobalVariables.runningActivity);

		Image button = new Image(R.drawable.nothing);
		// For example, a 480 px smaller side gives a 96 px tall image; its width follows the
		// drawable's aspect ratio, and both values become its layout params.
		button.setHeightAndKeepAspect((int) (Constants.screenSmallest * .2));

		button.setLayoutParams(new ViewGroup.LayoutParams(button
				.getSettedWidth(), button.getSettedHeight()));

		if (button.getParent() != null) {
			LinearLayout parent = ((LinearLayout) button.getParent());
			if (parent != null) {
				parent.removeView(button);
			}
		}

		LinearLayout horizontalLayout = new LinearLayout(
				GlobalVariables.runningActivity);
		horizontalLayout.setBackgroundColor(0xFF333333);
		horizontalLayout.setOrientation(LinearLayout.HORIZONTAL);
		horizontalLayout.addView(button);
		horizontalLayout.setGravity(Gravity.CENTER_VERTICAL);

		// The lines have the same color as the row, so they add 4 px of height without drawing
		// visible borders.
		lineTop = new ImageView(GlobalVariables.runningActivity);
		lineBottom = new ImageView(GlobalVariables.runningActivity);

		lineTop.setLayoutParams(new ViewGroup.LayoutParams(
				(int) Constants.screenWidth, 2));
		lineBottom.setLayoutParams(new ViewGroup.LayoutParams(
				(int) Constants.screenWidth, 2));

		lineTop.setBackgroundColor(0xFF333333);
		lineBottom.setBackgroundColor(0xFF333333);

		LinearLayout layout = new LinearLayout(GlobalVariables.runningActivity);
		layout.setBackgroundColor(0xFF333333);

		layout.setOrientation(LinearLayout.VERTICAL);

		layout.addView(lineTop);
		layout.addView(horizontalLayout);
		layout.addView(lineBottom);

		this.addView(layout);
	}
}
