/*
 * Shows an OptionsLayout in a scroll view inside the parent ProgramState's content area and
 * returns to the screen that opened it. While this screen is shown GlobalVariables.options_avaible
 * is false, and leaving through previousState sets it to true again. Any sound that is playing is
 * silenced on entry.
 */
package torvevia.java.app.classicalmusicringtones.state;

import android.media.MediaPlayer;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import torvevia.java.app.classicalmusicringtones.GlobalVariables;
import torvevia.java.app.classicalmusicringtones.view.OptionsLayout;

public class OptionsState implements State {

	private ProgramState parent;
	private State previousState;

	public void clean() {

	}

	public void previousState() {
		// Reset before the previous screen is redrawn, so the flag is already true while that
		// screen builds its views.
		GlobalVariables.options_avaible = true;
		
		parent.programSubState = previousState;
		parent.programSubState.loadScreen();
	}

	public void loadScreen() {
		
		if (GlobalVariables.mPlayer != null && GlobalVariables.mPlayer.isPlaying()) {
			// A no-op listener replaces the earlier one before stopping, so that listener no
			// longer runs for this player.
			GlobalVariables.mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				public void onCompletion(MediaPlayer mp) {
				}
			});
			
			GlobalVariables.mPlayer.stop();
		}
		
		GlobalVariables.options_avaible = false;

		parent.bannerView.setLeftImageToBack();

		// OptionsLayout receives the ProgramState, not this object.
		OptionsLayout optionsScreen = new OptionsLayout(parent);
		optionsScreen.setBackgroundColor(0xFF333333);

		parent.listViewContainer.removeAllViews();
		parent.listViewContainer.setOrientation(LinearLayout.VERTICAL);

		// The scroll view lets the options content be scrolled when it is taller than the
		// container.
		ScrollView scrollView = new ScrollView(GlobalVariables.runningActivity);
		scrollView.setBackgroundColor(0xFF333333);
		scrollView.setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		scrollView.addView(optionsScreen);

		parent.listViewContainer.addView(scrollView);

	}

	public OptionsState(ProgramState parent, State previousState) {
		this.parent = parent;
		this.previousState = previousState;

	}

}
