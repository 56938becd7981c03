/*
 * Builds a scrolling credits page inside the shared content area of the parent ProgramState and
 * returns to whichever screen opened it. loadScreen stops any playing sound, swaps the banner's
 * left button to "back", and then fills a fresh vertical layout row by row through addText and
 * addURL, which both append to the layout field. That field therefore has to be created by
 * loadScreen before either helper runs, and clean drops it again. previousState hands control back
 * to the stored screen by making it the parent's current sub-state and rebuilding its views.
 */
package torvevia.java.app.classicalmusicringtones.state;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import torvevia.java.app.classicalmusicringtones.GlobalVariables;
import torvevia.java.app.classicalmusicringtones.R;
import torvevia.java.app.classicalmusicringtones.utility.Constants;
import torvevia.java.app.classicalmusicringtones.utility.Image;

public class CreditsState implements State {
	
	/**
	 * parent owns the content container and banner this screen draws into; previousState is the
	 * exact object to restore, so it returns with whatever fields it already held rather than as a
	 * new instance.
	 */
	private ProgramState parent;
	private State previousState;
	private LinearLayout layout;
	
	
	/**
	 * Only the layout reference is released; the next loadScreen builds a new one, so calling
	 * clean between screens does not stop the page from being shown again.
	 */
	public void clean() {
		layout = null;
	}

	/**
	 * The stored state is not recreated, only redrawn, so its loadScreen must be able to run more
	 * than once on the same object.
	 */
	public void previousState() {
		parent.programSubState = previousState;
		parent.programSubState.loadScreen();
	}

	private void addText(String text) {
		LinearLayout texthorizontalLayout = new LinearLayout(
				GlobalVariables.runningActivity);
		
		Image espaco = new Image(R.drawable.nothing);
		espaco.setWidth(20);
		texthorizontalLayout.addView(espaco);

		TextView text_tv = new TextView(GlobalVariables.runningActivity);
	    text_tv.setText(text);
		texthorizontalLayout.addView(text_tv);

		layout.addView(texthorizontalLayout);
	}
	
	/**
	 * Same row shape as addText, but the text is a clickable link whose shown text and target are
	 * both the given string.
	 */
	private void addURL(String url) {
		LinearLayout texthorizontalLayout = new LinearLayout(
				GlobalVariables.runningActivity);
		
		Image espaco = new Image(R.drawable.nothing);
		espaco.setWidth(20);
		texthorizontalLayout.addView(espaco);

		TextView text_tv = new TextView(GlobalVariables.runningActivity);
		// The string is concatenated into HTML without escaping, so it must not contain a single
		// quote or markup.
		String linkText = "<a href='"+url+"'>"+url+"</a>";
		text_tv.setText(Html.fromHtml(linkText));
		// Without LinkMovementMethod the anchor would be drawn as a link but taps on it would not
		// open anything.
		text_tv.setMovementMethod(LinkMovementMethod.getInstance());
		texthorizontalLayout.addView(text_tv);

		layout.addView(texthorizontalLayout);
	}

	public void loadScreen() {
		
		// The null check covers the case where no sound has been played yet.
		if (GlobalVariables.mPlayer != null && GlobalVariables.mPlayer.isPlaying()) {
			GlobalVariables.mPlayer.stop();
		}
		
		parent.bannerView.setLeftImageToBack();
		
		// Clearing the container first means the credits replace, rather than stack under, the
		// previous screen's views.
		parent.listViewContainer.removeAllViews();
		parent.listViewContainer.setOrientation(LinearLayout.VERTICAL);

		
		ScrollView scrollView = new ScrollView(GlobalVariables.runningActivity);
		scrollView.setBackgroundColor(0xFF333333);
		scrollView.setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

		layout = new LinearLayout(GlobalVariables.runningActivity);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(0xFF333333);
		layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		
		// A 30-pixel spacer keeps the first line away from the top edge.
		Image espaco1 = new Image(R.drawable.nothing);
		espaco1.setHeight(30);
		layout.addView(espaco1);

		
		addText("Software designed and produced by:");
		addText("Example Studio");
		
		addText("visit:");
		addURL("http://www.studio.example/");
		addText("");
		addText("Main Artist/Sound Designer: Alex Sample");
		addText("Lead Programmer: Sam Sample");
		
		addText("");
		addText("Special Thanks:");
		addText("Jordan Sample and Example Films");
		addText("visit:");
		addURL("http://www.films.example/");

		addText("");
		addText("Sounds by:");
		addText("Sound Artist 1");
		addText("Sound Artist 2");
		addText("Sound Artist 3");
		addText("Sound Artist 4");
		addText("Sound Artist 5");
		addText("Sound Artist 6");
		addText("Sound Artist 7");
		addText("Sound Artist 8");
		addText("Sound Artist 9");
		addText("Sound Artist 10");
		addText("Sound Artist 11");
		addText("Sound Artist 12");
		addText("Sound Artist 13");
		addText("Sound Artist 14");
		addText("Sound Artist 15");
		addText("Sound Artist 16");
		addText("Sound Artist 17");
		addText("Sound Artist 18");
		addText("Sound Artist 19");
		addText("Sound Artist 20");
		addText("Sound Artist 21");
		addText("Sound Artist 22");
		addText("Sound Artist 23");
		
		addText("");
		addText("Images by:");
		addText("Image Artist 1");
		addText("Image Artist 2");
		addText("Image Artist 3");
		addText("Image Artist 4");
		addText("Image Artist 5");
		addText("Image Artist 6");
		addText("Image Artist 7");
		addText("Image Artist 8");
		addText("Image Artist 9");
		addText("Image Artist 10");
		
		// bottom padding so the last lines are not hidden behind the ad banner
		Image espaco2 = new Image(R.drawable.nothing);
		// The padding grows with the smaller screen side; for example a screenSmallest of 480
		// gives 480 / 4.0 = 120, plus 30, for 150 pixels.
		espaco2.setHeight((int)(Constants.screenSmallest/4.0)+30);
		layout.addView(espaco2);

		// The layout is attached to the scroll view only after every row is added, and the scroll
		// view goes into the shared container last.
		scrollView.addView(layout);
		parent.listViewContainer.addView(scrollView);
	}

	public CreditsState(ProgramState parent, State previousState) {
		this.parent = parent;
		this.previousState = previousState;
	}
}
