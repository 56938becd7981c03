/*
 * An image view built from a drawable resource id that keeps its own width and height, starting at
 * the image's intrinsic size. It resizes itself with LinearLayout.LayoutParams, as Button does.
 */
package torvevia.java.app.classicalmusicringtones.utility;

import android.widget.ImageView;
import android.widget.LinearLayout;

import torvevia.java.app.classicalmusicringtones.GlobalVariables;

@SuppressWarnings("deprecation")
public class Image extends ImageView {
	/**
	 * These are read by the aspect methods and updated by every setter.
	 */
	private int width, height;

	public int getSettedWidth() {
		return width;
	}

	public int getSettedHeight() {
		return height;
	}

	public void setWidth(int width) {
		this.width = width;
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
		setLayoutParams(layoutParams);
	}

	public void setHeight(int height) {
		this.height = height;
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
		setLayoutParams(layoutParams);
	}

	/**
	 * For example, 120x80 gives a ratio of 1.5, so setWidthAndKeepAspect(60) sets height 40,
	 * truncated to an int.
	 */
	public void setWidthAndKeepAspect(int width) {
		float aspect = (float) this.width / this.height;

		this.width = width;
		this.height = (int) (width / aspect);

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
		setLayoutParams(layoutParams);
	}

	public void setHeightAndKeepAspect(int height) {
		float aspect = (float) this.width / this.height;

		this.height = height;
		this.width = (int) (height * aspect);

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
		setLayoutParams(layoutParams);
	}

	public Image(int image) {
		// The context is GlobalVariables.runningActivity, which has to be set first.
		super(GlobalVariables.runningActivity);

		setImageResource(image);

		// A drawable with no intrinsic size reports -1 here.
		width = getDrawable().getIntrinsicWidth();
		height = getDrawable().getIntrinsicHeight();
	}

}
