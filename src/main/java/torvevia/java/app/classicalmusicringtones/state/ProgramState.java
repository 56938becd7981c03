/*
 * Builds the app's main frame: a banner at the top, a content container that each sub-state fills,
 * and an ad banner placed at the bottom over that content. loadScreen registers this object on the
 * running activity, replaces the activity's content view, and finally asks the current sub-state
 * to draw itself, creating a MainMenuState if none exists yet. Sub-states switch screens by
 * writing programSubState and calling loadScreen on it, and previousState forwards back navigation
 * to whichever sub-state is current.
 */
package torvevia.java.app.classicalmusicringtones.state;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import torvevia.java.app.classicalmusicringtones.ClassicalMusicRingtonesActivity;
import torvevia.java.app.classicalmusicringtones.GlobalVariables;
import torvevia.java.app.classicalmusicringtones.view.BannerView;

public class ProgramState implements State {

	/**
	 * Public so sub-states can replace the current screen and draw into listViewContainer and
	 * bannerView directly.
	 */
	public State programSubState;
	public LinearLayout listViewContainer;
	public BannerView bannerView;
	public AdView adView;

	/**
	 * Only the container is released; programSubState is kept, so the next loadScreen redraws the
	 * same screen.
	 */
	public void clean() {
		listViewContainer = null;
	}

	public void loadScreen() {
		((ClassicalMusicRingtonesActivity) GlobalVariables.runningActivity).programState = this;
		
		// The banner is recreated on each call, and its own layout params are reused below, so
		// BannerView must have set them by the time its constructor returns.
		bannerView = new BannerView(this);

		RelativeLayout relative = new RelativeLayout(
				GlobalVariables.runningActivity);
		relative.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));

		LinearLayout layout = new LinearLayout(GlobalVariables.runningActivity);
		layout.setOrientation(LinearLayout.VERTICAL);
		GlobalVariables.runningActivity.setContentView(layout,
				new LinearLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.MATCH_PARENT));
		layout.addView(bannerView, new LinearLayout.LayoutParams(
				bannerView.getLayoutParams().width,
				bannerView.getLayoutParams().height));

		ImageView lineTop = new ImageView(GlobalVariables.runningActivity);
		lineTop.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
		lineTop.setBackgroundColor(0xFFCDCDCD);
		layout.addView(lineTop);

		layout.setClickable(true);
		
		// Every sub-state clears and fills this container, so it has to exist before
		// programSubState.loadScreen runs at the end.
		listViewContainer = new LinearLayout(GlobalVariables.runningActivity);
		listViewContainer.setOrientation(LinearLayout.VERTICAL);
		listViewContainer.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		listViewContainer.setClickable(true);

		// relative holds both the content container and the ad row; with no placement rules set,
		// its children overlap, so the ad is drawn on top of the lower part of the content.
		layout.addView(relative);
		relative.addView(listViewContainer);
		
		adView = new AdView(GlobalVariables.runningActivity,
				AdSize.BANNER, "YOUR_AD_UNIT_ID");
		adView.loadAd(new AdRequest());
		adView.setGravity(Gravity.BOTTOM);

		ImageView line = new ImageView(GlobalVariables.runningActivity);
		line.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
		line.setBackgroundColor(0xFFCDCDCD);

		layout.addView(line);

		LinearLayout horizontalLayout = new LinearLayout(GlobalVariables.runningActivity);
		horizontalLayout.setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		// Bottom gravity on a full-size row is what pins the ad to the bottom of relative.
		horizontalLayout.setGravity(Gravity.BOTTOM);

		horizontalLayout.addView(adView);
		
		relative.addView(horizontalLayout);

		// An existing sub-state is kept, so calling loadScreen again rebuilds the frame around the
		// screen that was already open.
		if (programSubState == null) {
			programSubState = new MainMenuState(this);
		}

		programSubState.loadScreen();
	}

	/**
	 * Does nothing when no sub-state has been set yet.
	 */
	public void previousState() {
		if (programSubState != null) {
			programSubState.previousState();
		}
	}
}
