/*
 * Builds a horizontal banner from a background image whose height is 20% of the smaller screen
 * side. A RelativeLayout on top of it stacks a staff image, a centered logo, a right-aligned
 * violin, an options button and a left slot that holds either a back or an exit button.
 * Transparent spacer images of computed width set the horizontal positions. Back returns to the
 * previous global state, options switches the given ProgramState to an OptionsState, and exit
 * opens an ExitDialog. Callers swap the left slot and toggle options visibility after
 * construction.
 */
package torvevia.java.app.classicalmusicringtones.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import torvevia.java.app.classicalmusicringtones.GlobalVariables;
import torvevia.java.app.classicalmusicringtones.R;
import torvevia.java.app.classicalmusicringtones.state.OptionsState;
import torvevia.java.app.classicalmusicringtones.state.ProgramState;
import torvevia.java.app.classicalmusicringtones.utility.Button;
import torvevia.java.app.classicalmusicringtones.utility.Constants;
import torvevia.java.app.classicalmusicringtones.utility.Image;

public class BannerView extends LinearLayout {
	private Button exit;
	private Button back;
	private Button options;
	private LinearLayout leftButtonContainer;

	/**
	 * INVISIBLE rather than GONE keeps the button's space, so the rest of the banner does not
	 * shift when it is hidden.
	 */
	public void setOptionsVisible(boolean enable) {
		if (enable) {
			options.setVisibility(View.VISIBLE);
		} else {
			options.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * The container holds one of back or exit. Clearing it first keeps a swap from stacking both
	 * buttons, and it also lets the same button be added again, since a view that still has a
	 * parent cannot be added to another.
	 */
	public void setLeftImageToBack() {
		leftButtonContainer.removeAllViews();
		leftButtonContainer.addView(back);
	}

	public void setLeftImageToExit() {
		leftButtonContainer.removeAllViews();
		leftButtonContainer.addView(exit);
	}

	/**
	 * Appends a transparent spacer after the layered content, which widens this horizontal layout
	 * by width pixels.
	 */
	public void addSpace(int width) {
		Image space = new Image(R.drawable.nothing);
		space.setWidth(width);
		this.addView(space);
	}

	public BannerView(final ProgramState programState) {
		super(GlobalVariables.runningActivity);

		this.setOrientation(LinearLayout.HORIZONTAL);
		// This is 20% of the smaller screen side, for example 96 px on a 480 px side; the buttons
		// and the logo are scaled to this height.
		int height = (int) (Constants.screenSmallest * .2);
		Image banner = new Image(R.drawable.banner_background);
		banner.setWidth((int) (Constants.screenWidth));
		banner.setHeight(height);
		this.setBackgroundDrawable(banner.getDrawable());
		// The banner spans the parent width at the image's set height.
		this.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				banner.getSettedHeight()));
		banner.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

		exit = new Button(R.drawable.nothing, R.drawable.nothing);
		back = new Button(R.drawable.back, R.drawable.back_on);
		back.setHeightAndKeepAspect(banner.getSettedHeight());
		options = new Button(R.drawable.nothing, R.drawable.nothing);
		options.setHeightAndKeepAspect(banner.getSettedHeight());

		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				GlobalVariables.state.previousState();
			}
		});
		options.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The new OptionsState receives the sub-state it replaces. It must be assigned
				// before loadScreen, because loadScreen is called through the field.
				programState.programSubState = new OptionsState(programState,
						programState.programSubState);
				programState.programSubState.loadScreen();
			}
		});
		exit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The dialog shows itself from its constructor, so the instance is not kept.
				new ExitDialog();
			}
		});

		Image logo = new Image(R.drawable.banner_logo);
		exit.setHeightAndKeepAspect(banner.getSettedHeight());
		logo.setHeightAndKeepAspect(banner.getSettedHeight());

		leftButtonContainer = new LinearLayout(GlobalVariables.runningActivity);
		leftButtonContainer.addView(exit);
		RelativeLayout relativeLayout = new RelativeLayout(
				GlobalVariables.runningActivity);

		Image staff = new Image(R.drawable.banner_staff);
		relativeLayout.addView(staff);

		// Centers the logo horizontally by padding it with a spacer
		LinearLayout logoHorizontalLayout = new LinearLayout(
				GlobalVariables.runningActivity);
		logoHorizontalLayout.setOrientation(LinearLayout.HORIZONTAL);
		// For example, an 800 px screen and a 200 px logo give a 400 - 100 = 300 px spacer, which
		// puts the middle of the logo at 400 px.
		Image space = new Image(R.drawable.nothing);
		space.setWidth((int) (Constants.screenWidth / 2.0F - logo
				.getSettedWidth() / 2));
		logoHorizontalLayout.addView(space);
		logoHorizontalLayout.addView(logo);

		// Pushes the violin to the right edge
		LinearLayout violinHorizontalLayout = new LinearLayout(
				GlobalVariables.runningActivity);
		violinHorizontalLayout.setOrientation(LinearLayout.HORIZONTAL);
		Image space1 = new Image(R.drawable.nothing);
		Image violin = new Image(R.drawable.banner_violin);
		violin.setHeightAndKeepAspect((int) (Constants.screenSmallest * 0.2));
		// For example, 800 px minus a 150 px violin leaves 650 px, so the violin ends at the right
		// edge.
		space1.setWidth((int) (Constants.screenWidth - violin.getSettedWidth()));
		violinHorizontalLayout.addView(space1);
		violinHorizontalLayout.addView(violin);

		// Children without layout rules all start at the RelativeLayout's top-left and overlap, so
		// only the spacers set their horizontal positions.
		relativeLayout.addView(logoHorizontalLayout);
		relativeLayout.addView(violinHorizontalLayout);
		// The options button lies over the right end of the banner.
		RelativeLayout.LayoutParams optionsParams = new RelativeLayout.LayoutParams(
				options.getSettedWidth(), options.getSettedHeight());
		optionsParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		relativeLayout.addView(options, optionsParams);
		// Added last, so the left button lies above the rows and takes the taps.
		relativeLayout.addView(leftButtonContainer);
		this.addView(relativeLayout);
	}
}
