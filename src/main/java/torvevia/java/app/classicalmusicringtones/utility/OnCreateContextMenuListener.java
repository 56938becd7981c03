/*
 * Declares callbacks for building a view's context menu and for handling the menu item a user
 * selects.
 */
package torvevia.java.app.classicalmusicringtones.utility;

import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;

public interface OnCreateContextMenuListener {
	public boolean onContextItemSelected(MenuItem menuItem);

	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo);
}
