/*
 * Builds one clickable list row. It holds the caller's image scaled to 20% of the smaller screen
 * side and the part of txt after its first underscore drawn as letter images, on a two-color
 * vertical gradient framed by two thin full-width lines. The given click listener covers the whole
 * row, and the public letra keeps the letter passed in.
 */
package torvevia.java.app.classicalmusicringtones.view;

import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import torvevia.java.app.classicalmusicringtones.GlobalVariables;
import torvevia.java.app.classicalmusicringtones.R;
import torvevia.java.app.classicalmusicringtones.utility.Alphabet;
import torvevia.java.app.classicalmusicringtones.utility.Constants;
import torvevia.java.app.classicalmusicringtones.utility.Image;

public class ListItemView extends LinearLayout {
	public String letra;
	private ImageView lineTop;
	private ImageView lineBottom;

	public ListItemView(Image button, int backgroundColorInt1,
			int backgroundColorInt2, OnClickListener onClickListener, 
			String letter, String txt) {
		super(GlobalVariables.runningActivity);
		this.letra = letter;

		this.setClickable(true);

		button.setHeightAndKeepAspect((int) (Constants.screenSmallest * .2));

		button.setLayoutParams(new ViewGroup.LayoutParams(button.getSettedWidth(), 
				button.getSettedHeight()));

		// The image may already sit in another row, and a view that has a parent cannot be added
		// again, so it is detached first. The cast assumes that parent is a LinearLayout.
		if (button.getParent() != null) {
			LinearLayout parent = ((LinearLayout) button.getParent());
			if (parent != null) {
				parent.removeView(button);
			}
		}

		GradientDrawable roundCornerDrawable;
		roundCornerDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
				new int[] { backgroundColorInt1, backgroundColorInt2 });
		roundCornerDrawable.setCornerRadius(0f);

		LinearLayout horizontalLayout = new LinearLayout(
				GlobalVariables.runningActivity);
		horizontalLayout.setBackgroundDrawable(roundCornerDrawable);

		horizontalLayout.setOrientation(LinearLayout.HORIZONTAL);
		horizontalLayout.addView(button);
		horizontalLayout.setGravity(Gravity.CENTER_VERTICAL);

		// Display names for resource names that lack punctuation
		if (txt.equals("l_rstrauss")) {
			txt = "l_r. strauss";
		}

		if (txt.equals("l_jstraussii")) {
			txt = "l_j. strauss ii";
		}

		// txt must contain an underscore followed by text, and only the second segment is drawn.
		// For example, "l_r. strauss" gives "r. strauss", and a further underscore would cut the
		// text off there.
		char[] textoList = txt.split("_")[1].toCharArray();

		Image space1 = new Image(R.drawable.nothing);
		space1.setWidth((int) (Constants.screenSmallest * .04));
		horizontalLayout.addView(space1);

		// Characters missing from the letter table are left out of the row.
		for (int i = 0; i < textoList.length; i++) {
			// The lookup uses the uppercased character, so the case of txt does not matter.
			if (Alphabet.getInstance().letraTable.containsKey(
					String.valueOf(textoList[i]).toUpperCase())) {

				int intLetra = Alphabet.getInstance().letraTable.get(
						String.valueOf(textoList[i]).toUpperCase());

				Image letraImage = new Image(intLetra);
				letraImage.setHeightAndKeepAspect((int) (Constants.screenSmallest * .09));
				horizontalLayout.addView(letraImage);

			}

		}

		lineTop = new ImageView(GlobalVariables.runningActivity);
		lineBottom = new ImageView(GlobalVariables.runningActivity);

		lineTop.setLayoutParams(new ViewGroup.LayoutParams((int) Constants.screenWidth, 2));
		lineBottom.setLayoutParams(new ViewGroup.LayoutParams((int) Constants.screenWidth, 2));

		lineTop.setBackgroundColor(0xFFCDCDCD);
		lineBottom.setBackgroundColor(0xFF6B6B6B);

		LinearLayout layout = new LinearLayout(GlobalVariables.runningActivity);

		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(lineTop);

		layout.addView(horizontalLayout);
		layout.addView(lineBottom);
		this.setOnClickListener(onClickListener);
		this.addView(layout);
	}
}
