/*
 * Shows a yes/no exit confirmation as soon as it is constructed. The builder is itself the
 * listener for both buttons; Yes kills the app's own process, and No only closes the dialog.
 */
package torvevia.java.app.classicalmusicringtones.view;

import android.app.AlertDialog;
import android.content.DialogInterface;

import torvevia.java.app.classicalmusicringtones.GlobalVariables;

public class ExitDialog extends AlertDialog.Builder implements
		DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	}

	public ExitDialog() {
		super(GlobalVariables.runningActivity);

		this.setMessage("Are you sure you want to exit?");
		// The dialog is not cancelable, so back or outside taps cannot dismiss it and a button
		// must be chosen.
		this.setCancelable(false);
		this.setPositiveButton("Yes", this);
		this.setNegativeButton("No", this);

		AlertDialog alert = this.create();
		alert.show();
	}
}
