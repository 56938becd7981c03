/*
 * An image button built from two drawable resource ids that shows the pressed image while pressed
 * and the normal image in other states. It keeps its own width and height, which start at the
 * background's intrinsic size. Each resize method writes them back as LinearLayout.LayoutParams.
 * The aspect-keeping variants scale the other side by the current width/height ratio.
 */
package torvevia.java.app.classicalmusicringtones.utility;

import android.graphics.drawable.StateListDrawable;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import torvevia.java.app.classicalmusicringtones.GlobalVariables;

@SuppressWarnings("deprecation")
public class Button extends ImageButton {
	/**
	 * These are the last size applied, or the intrinsic size after construction. The aspect
	 * methods read them.
	 */
	private int width, height;

	public int getSettedWidth() {
		return width;
	}

	public int getSettedHeight() {
		return height;
	}

	/**
	 * Height keeps its stored value, so the params always hold both stored sides.
	 */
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
	 * The ratio comes from the stored size before the change. For example, 200x100 gives 2.0, and
	 * setWidthAndKeepAspect(50) gives height 25. The int cast drops fractions.
	 */
	public void setWidthAndKeepAspect(int width) {
		float aspect = (float) this.width / this.height;

		this.width = width;
		this.height = (int) (width / aspect);

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
		setLayoutParams(layoutParams);
	}

	/**
	 * With 200x100 stored, setHeightAndKeepAspect(30) gives a width of 30*2.0 = 60.
	 */
	public void setHeightAndKeepAspect(int height) {
		float aspect = (float) this.width / this.height;

		this.height = height;
		this.width = (int) (height * aspect);

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
		setLayoutParams(layoutParams);
	}

	public Button(int imageNormal, int imagePressed) {
		// The context is GlobalVariables.runningActivity, so it has to be set before any Button is
		// built.
		super(GlobalVariables.runningActivity);
		setBackgroundResource(imageNormal);

		// A StateListDrawable uses the first entry whose states match. Pressed is added first, so
		// it wins over enabled. The enabled and not-enabled entries between them match any other
		// state.
		StateListDrawable  stateListDrawable = new StateListDrawable();

		stateListDrawable.addState(new int[] { android.R.attr.state_pressed },
			new Image(imagePressed).getDrawable());

		stateListDrawable.addState(new int[] { android.R.attr.state_focused },
			new Image(imageNormal).getDrawable());

		stateListDrawable.addState(new int[] { android.R.attr.state_enabled },
			new Image(imageNormal).getDrawable());

		stateListDrawable.addState(new int[] { -android.R.attr.state_enabled },
			new Image(imageNormal).getDrawable());

		setBackgroundDrawable(stateListDrawable);

		setClickable(true);

		// Measured from the state-list background set at 161.
		width = getBackground().getIntrinsicWidth();
		height = getBackground().getIntrinsicHeight();
	}
}
