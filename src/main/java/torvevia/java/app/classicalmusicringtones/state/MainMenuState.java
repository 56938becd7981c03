/*
 * Builds the starting list screen, whose rows come from a ListAdapter that gets this object as
 * their click listener. A click reads the row's letra and moves the parent ProgramState to a new
 * GridState for it. Going back from here ends the whole process.
 */
package torvevia.java.app.classicalmusicringtones.state;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import torvevia.java.app.classicalmusicringtones.GlobalVariables;
import torvevia.java.app.classicalmusicringtones.adapter.ListAdapter;
import torvevia.java.app.classicalmusicringtones.view.ListItemView;

public class MainMenuState implements State, View.OnClickListener {

	private ProgramState parent;

	public void clean() {
	}

	/**
	 * The cast assumes only ListItemView rows are given this listener; any other view type would
	 * throw ClassCastException here.
	 */
	public void onClick(View v) {
		ListItemView b = (ListItemView) v;

		String letra = b.letra;

		parent.programSubState = new GridState(parent, letra);
		parent.programSubState.loadScreen();
	}
	
	/**
	 * Backing out of the first screen kills the app's own process instead of returning to an
	 * earlier state.
	 */
	public void previousState() {
		android.os.Process.killProcess(android.os.Process.myPid());

	}

	public void loadScreen() {
		
		// The left banner button shows the exit image here, while the other screens show back.
		parent.bannerView.setLeftImageToExit();

		parent.listViewContainer.removeAllViews();
		
		ListView listView = new ListView(GlobalVariables.runningActivity);
        listView.setBackgroundColor(0xFF333333);
	    listView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
	    listView.setDividerHeight(0);
	    listView.setClickable(true);

		// Passing this lets every row route its clicks to onClick above.
		ListAdapter listAdapter = new ListAdapter(this);
		listView.setAdapter(listAdapter);
		
		parent.listViewContainer.addView(listView);
	    
	}

	public MainMenuState(ProgramState parent) {
		this.parent = parent;
	}

}
