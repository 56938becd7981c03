/*
 * Fills static screen metrics shared by the whole app when constructed with an activity, and each
 * new instance overwrites them. It takes width and height from the default display and derives the
 * larger and smaller side and an orientation flag. It then posts a task that records the content
 * view's top offset.
 */
package torvevia.java.app.classicalmusicringtones.utility;

import android.app.Activity;
import android.graphics.Rect;
import android.view.Display;
import android.view.Window;

import torvevia.java.app.classicalmusicringtones.GlobalVariables;

public class Constants {
	public static boolean horizontal;
	public static int contentViewTop;
	public static int statusBarHeight;
	public static float screenWidth, screenHeight, screenSmallest, screenLargest;

	public Constants(Activity activity) {
		Display display = activity.getWindowManager().getDefaultDisplay();

		screenWidth = display.getWidth();
		screenHeight = display.getHeight();

		// A square screen falls to the else branch and counts as not horizontal.
		if (screenWidth > screenHeight) {
			screenLargest = screenWidth;
			screenSmallest = screenHeight;
			horizontal = true;
		} else {
			screenLargest = screenHeight;
			screenSmallest = screenWidth;
			horizontal = false;
		}

		// Runs from the window's view once it is attached and laid out, so contentViewTop still
		// holds its previous value (0 at first) when the constructor returns.
		activity.getWindow().getDecorView().post(new Runnable() {
			public void run() {
				Rect visibleDisplayFrame = new Rect();
				// This uses GlobalVariables.runningActivity, not the constructor's activity, so
				// that field must be set when the task runs.
				Window window = GlobalVariables.runningActivity.getWindow();
				window.getDecorView().getWindowVisibleDisplayFrame(visibleDisplayFrame);

				contentViewTop = window.findViewById(Window.ID_ANDROID_CONTENT).getTop();
			}
		});
	}
}
