/*
 * Shows a list built by GridAdapter for the letra value chosen on the main menu, inside the parent
 * ProgramState's content area. Going back always builds a new MainMenuState instead of restoring
 * an earlier object, after stopping any sound that is still playing.
 */
package torvevia.java.app.classicalmusicringtones.state;

import android.media.MediaPlayer;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import torvevia.java.app.classicalmusicringtones.GlobalVariables;
import torvevia.java.app.classicalmusicringtones.adapter.GridAdapter;

public class GridState implements State {

	private ProgramState parent;
	/**
	 * Passed unchanged to GridAdapter, which decides what the list contains.
	 */
	private String letra;

	public void clean() {
	}

	public void previousState() {
		if (GlobalVariables.mPlayer != null && GlobalVariables.mPlayer.isPlaying()) {
			// Replaces any earlier completion listener with one that does nothing, so that
			// listener no longer runs for this player once the user has left the list.
			GlobalVariables.mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				public void onCompletion(MediaPlayer mp) {
				}
			});
			
			GlobalVariables.mPlayer.stop();
		}
		
		parent.programSubState = new MainMenuState(parent);
		parent.programSubState.loadScreen();
	}

	public void loadScreen() {
		
		parent.bannerView.setLeftImageToBack();
		
		ListView gridView = new ListView(GlobalVariables.runningActivity);
		gridView.setDividerHeight(0);
        gridView.setBackgroundColor(0xFF333333);

		// The adapter is given the ListView itself as well as letra.
		GridAdapter gridAdapter = new GridAdapter(gridView,letra);
		gridView.setAdapter(gridAdapter);

		// Old views are removed only after the new list and adapter exist, just before the new
		// list is added.
		parent.listViewContainer.removeAllViews();
		parent.listViewContainer.setOrientation(LinearLayout.VERTICAL);
		gridView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT,
				AbsListView.LayoutParams.FILL_PARENT));

		parent.listViewContainer.addView(gridView);
	}

	public GridState(ProgramState parent, String letra) {
		this.parent = parent;
		this.letra = letra;
	}

}
