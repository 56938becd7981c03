/*
 * Builds one playable sound tile. Its raw resource is found by name through reflection, and the
 * name without its first two characters is drawn as letter images in a horizontal scroll, beside
 * an icon with a play/stop overlay. A tap toggles playback; a start is delayed by
 * GlobalVariables.delay seconds through a Handler, and handlerCount lets only the last of several
 * quick taps start the player. All tiles share one MediaPlayer in GlobalVariables.mPlayer and the
 * static lastPlayingIcon, so starting one tile first stops the tile that played before it. A long
 * press opens a menu that sets the sound as ringtone, alarm or notification after a confirmation.
 */
package torvevia.java.app.classicalmusicringtones.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Handler;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import torvevia.java.app.classicalmusicringtones.ClassicalMusicRingtonesActivity;
import torvevia.java.app.classicalmusicringtones.GlobalVariables;
import torvevia.java.app.classicalmusicringtones.R;
import torvevia.java.app.classicalmusicringtones.utility.Alphabet;
import torvevia.java.app.classicalmusicringtones.utility.Constants;
import torvevia.java.app.classicalmusicringtones.utility.Functions;
import torvevia.java.app.classicalmusicringtones.utility.Image;

import java.lang.reflect.Field;

public class GridItemView extends LinearLayout implements View.OnClickListener,
		torvevia.java.app.classicalmusicringtones.utility.OnCreateContextMenuListener, Runnable {
	/**
	 * Shared by all tiles: the tile that most recently started, which a tap on another tile stops
	 * first.
	 */
	public static GridItemView lastPlayingIcon = null;

	/**
	 * Set as soon as a start is scheduled, before the delay ends, and cleared when a tap stops the
	 * tile or a non-looping sound ends. run() checks it so that a cancelled start does not play.
	 */
	public boolean playing = false;
	/**
	 * Counts postDelayed callbacks that have been scheduled but have not run yet. run() decrements
	 * it and plays only when it reaches zero.
	 */
	private int handlerCount = 0;

	private boolean contextMenuOpen = false;

	private Image playImage;
	private Image stopImage;

	private Image image;
	private RelativeLayout relativeLayout;
	private ImageView lineTop;
	private ImageView lineBottom;
	/**
	 * These are the items of the latest menu this tile built; onContextItemSelected matches the
	 * chosen item against them by reference.
	 */
	private MenuItem ringToneMenuItem;
	private MenuItem alarmMenuItem;
	private MenuItem notificationMenuItem;
	/**
	 * This stays 0 if no field of R.raw matches soundRawName.
	 */
	private int rawSound;

	public GridItemView(String soundRawName, int backgroundColorInt1,
			int backgroundColorInt2) throws Exception {
		super(GlobalVariables.runningActivity);

		// Looks up the raw sound resource whose field name matches
		Field[] fields = R.raw.class.getFields();

		// Field names are unique within R.raw, so at most one field matches.
		for (int i = 0; i < fields.length; i++) {
			if (fields[i].getName().equals(soundRawName)) {
				// getInt(null) reads the value of the static int field, which is the resource id.
				rawSound = fields[i].getInt(null);
			}
		}

		GradientDrawable roundCornerDrawable;
		// A top-to-bottom two-color gradient with zero corner radius, used as the background of
		// this view and of several of its inner layouts.
		roundCornerDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
				new int[] { backgroundColorInt1, backgroundColorInt2 });
		roundCornerDrawable.setCornerRadius(0f);
		this.setBackgroundDrawable(roundCornerDrawable);

		playImage = new Image(R.drawable.btn_play);

		stopImage = new Image(R.drawable.btn_stop);

		image = new Image(R.drawable.default_icon);
		// The icon and both overlays get 20% of the smaller screen side as height, for example 96
		// px on a 480 px side, so the overlay matches the icon.
		image.setHeightAndKeepAspect((int) (Constants.screenSmallest * .2));

		playImage.setHeightAndKeepAspect((int) (Constants.screenSmallest * .2));
		stopImage.setHeightAndKeepAspect((int) (Constants.screenSmallest * .2));
		// registerForContextMenu makes a long press on this tile open a context menu, and the
		// activity is handed this tile as the listener for that view.
		GlobalVariables.runningActivity.registerForContextMenu(this);
		this.setOnClickListener(this);
		((ClassicalMusicRingtonesActivity) GlobalVariables.runningActivity)
				.addOnCreateContextMenuListener(this, this);

		image.setAdjustViewBounds(true);
		playImage.setAdjustViewBounds(true);
		stopImage.setAdjustViewBounds(true);
		relativeLayout = new RelativeLayout(GlobalVariables.runningActivity);
		// With no layout rules, both children sit at the top-left, so the play or stop image is
		// drawn over the icon. onClick and onCompletion swap this second child.
		relativeLayout.addView(image);
		relativeLayout.addView(playImage);

		LinearLayout horizontalLayout = new LinearLayout(
				GlobalVariables.runningActivity);
		horizontalLayout.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		horizontalLayout.setBackgroundDrawable(roundCornerDrawable);
		horizontalLayout.setOrientation(LinearLayout.HORIZONTAL);
		horizontalLayout.addView(relativeLayout);
		horizontalLayout.setGravity(Gravity.CENTER_VERTICAL);

		HorizontalScrollView scrollView = new HorizontalScrollView(
				GlobalVariables.runningActivity);
		scrollView.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// Taps and long presses on the scrolling title land on the scroll view or its child, so
		// both of them get this tile's click listener and context-menu listener.
		scrollView.setLongClickable(true);

		LinearLayout scrollViewChild = new LinearLayout(
				GlobalVariables.runningActivity);
		scrollViewChild.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		scrollViewChild.setGravity(Gravity.CENTER_VERTICAL);
		scrollViewChild.setLongClickable(true);
		scrollView.setOnClickListener(this);
		scrollViewChild.setOnClickListener(this);
		((ClassicalMusicRingtonesActivity) GlobalVariables.runningActivity)
				.addOnCreateContextMenuListener(scrollView, this);
		((ClassicalMusicRingtonesActivity) GlobalVariables.runningActivity)
				.addOnCreateContextMenuListener(scrollViewChild, this);
		scrollView.setBackgroundDrawable(roundCornerDrawable);

		scrollViewChild.setOrientation(LinearLayout.HORIZONTAL);

		Image space = new Image(R.drawable.nothing);
		// A spacer of 4% of the smaller side sits at each end of the title, for example 19 px on a
		// 480 px side (19.2 truncated).
		space.setWidth((int) (Constants.screenSmallest * .04));
		scrollViewChild.addView(space);

		// Renders the sound name (without its two-char prefix) as letter images
		char[] letters = soundRawName.substring(2).toCharArray();

		// soundRawName must have at least two characters. Underscores become spaces, and each
		// character is uppercased and looked up in the letter table; characters without an entry,
		// including the space if the table lacks one, are skipped.
		for (int i = 0; i < letters.length; i++) {
			if (letters[i] == '_') {
				letters[i] = ' ';
			}
			if (Alphabet.getInstance().letraTable.containsKey(
					String.valueOf(letters[i]).toUpperCase())) {
				int intLetra = Alphabet.getInstance().letraTable.get(
						String.valueOf(letters[i]).toUpperCase());

				Image letraImage = new Image(intLetra);
				// Letters are 9% of the smaller side tall, for example 43 px on a 480 px side.
				letraImage.setHeightAndKeepAspect((int) (Constants.screenSmallest * .09));
				scrollViewChild.addView(letraImage);
			}
		}

		Image space1 = new Image(R.drawable.nothing);
		space1.setWidth((int) (Constants.screenSmallest * .04));
		scrollViewChild.addView(space1);
		scrollView.addView(scrollViewChild);
		horizontalLayout.addView(scrollView);
		horizontalLayout.setBackgroundDrawable(roundCornerDrawable);

		lineTop = new ImageView(GlobalVariables.runningActivity);
		lineBottom = new ImageView(GlobalVariables.runningActivity);

		// Two lines, 2 px high and as wide as the screen, frame the row above and below.
		lineTop.setLayoutParams(new ViewGroup.LayoutParams(
				(int) Constants.screenWidth, 2));

		lineBottom.setLayoutParams(new ViewGroup.LayoutParams(
				(int) Constants.screenWidth, 2));

		lineTop.setBackgroundColor(0xFFCDCDCD);
		lineBottom.setBackgroundColor(0xFF6B6B6B);

		LinearLayout layout = new LinearLayout(GlobalVariables.runningActivity);

		layout.setBackgroundDrawable(roundCornerDrawable);

		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(lineTop);

		layout.addView(horizontalLayout);
		layout.addView(lineBottom);

		this.addView(layout);
	}

	/**
	 * Runs on the thread that created the Handler in onClick, once for each scheduled start.
	 */
	@Override
	public void run() {
		// For example: tap, tap, tap within the delay gives start (count 1), stop, start (count
		// 2). The first callback drops the count to 1 and does nothing, and the second reaches 0
		// with playing true, so the sound plays once, a full delay after the last tap.
		handlerCount--;
		// Only the last pending delayed start actually plays
		if (handlerCount == 0 && playing) {
			System.gc();
			// The previous player has stopped or ended; releasing it keeps players from piling up.
			if (GlobalVariables.mPlayer != null) {
				GlobalVariables.mPlayer.release();
			}
			// MediaPlayer.create returns null when it cannot prepare the resource, which is the
			// reason for the null checks that follow.
			GlobalVariables.mPlayer = MediaPlayer.create(
					GlobalVariables.runningActivity, rawSound);
			if (GlobalVariables.mPlayer != null) {
				GlobalVariables.mPlayer.start();
			}
			if (GlobalVariables.mPlayer != null) {
				GlobalVariables.mPlayer
						.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

							@Override
							public void onCompletion(MediaPlayer mp) {
								// Raising the count first lets run() bring it back to zero, so the
								// sound replays at once, without the delay; run() then releases
								// the finished player and creates a new one.
								if (GlobalVariables.loop) {
									handlerCount++;
									run();
								} else {
									// If a tap has not already stopped this tile, the play overlay
									// is restored and playing is cleared.
									if (mp != null && playing) {
										relativeLayout.removeAllViews();

										relativeLayout.addView(image);
										relativeLayout.addView(playImage);
										mp.stop();
										playing = false;
									}
								}
							}
						});
			}
		}

	}

	/**
	 * Toggles this tile. A start stops the other playing tile through its own onClick, which takes
	 * the stop branch, then stops the shared player, shows the stop overlay and schedules run(). A
	 * stop restores the play overlay and stops the player, and any pending run() then finds
	 * playing false and does nothing.
	 */
	@Override
	public void onClick(View v) {
		if (!playing) {
			if (lastPlayingIcon != null && lastPlayingIcon != this
					&& lastPlayingIcon.playing) {
				lastPlayingIcon.onClick(v);
			}

			if (GlobalVariables.mPlayer != null) {
				if (GlobalVariables.mPlayer.isPlaying()) {
					GlobalVariables.mPlayer.stop();
				}
			}

			relativeLayout.removeAllViews();
			relativeLayout.addView(image);
			relativeLayout.addView(stopImage);

			Handler h = new Handler();
			handlerCount++;
			// The delay is in seconds, so a value of 2 posts after 2000 ms; even 0 runs later, not
			// inside this call.
			h.postDelayed(this, GlobalVariables.delay * 1000);

			// This is set only after the previous tile has been stopped, so the next tap on
			// another tile finds this tile.
			lastPlayingIcon = this;
			playing = true;
		} else {
			relativeLayout.removeAllViews();
			relativeLayout.addView(image);
			relativeLayout.addView(playImage);
			if (GlobalVariables.mPlayer != null) {
				if (GlobalVariables.mPlayer.isPlaying()) {
					GlobalVariables.mPlayer.stop();
				}
			}
			playing = false;
		}
	}

	/**
	 * Adds four items, all with group 0, this view's id and order 0, so they appear in the order
	 * added and are told apart only by the stored references. Cancel is not stored, so choosing it
	 * only clears the flag.
	 */
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		menu.setHeaderTitle("Set selected sound as:");

		ringToneMenuItem = menu.add(0, v.getId(), 0, "Ringtone");
		alarmMenuItem = menu.add(0, v.getId(), 0, "Alarm");
		notificationMenuItem = menu.add(0, v.getId(), 0, "Notification");
		menu.add(0, v.getId(), 0, "Cancel");

		// The flag lets onContextItemSelected act only after this tile built the menu, and only
		// once per menu.
		this.contextMenuOpen = true;

	}

	/**
	 * Each of the three branches asks for confirmation; Yes passes this tile's raw id and a
	 * RingtoneManager type to Functions.setAsRingTone, and a toast reports its boolean result. The
	 * method returns true in every case, which marks the selection as handled.
	 */
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		if (contextMenuOpen) {
			// The flag is cleared before any handling, so a second call for the same menu does
			// nothing.
			contextMenuOpen = false;
			if (item == ringToneMenuItem) {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						GlobalVariables.runningActivity);
				builder.setMessage("Set ringtone?");
				builder.setCancelable(false);
				builder.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								boolean success = Functions.setAsRingTone(
										rawSound, RingtoneManager.TYPE_RINGTONE);
								if (success) {
									Toast
											.makeText(
													GlobalVariables.runningActivity
															.getApplicationContext(),
													"Ringtone changed successfully.",
													Toast.LENGTH_SHORT).show();
								} else {
									Toast
											.makeText(
													GlobalVariables.runningActivity
															.getApplicationContext(),
													"An error ocurred. Make sure your SD card is inserted correctly.",
													Toast.LENGTH_SHORT).show();
								}
							}
						});
				// No only closes the dialog.
				builder.setNegativeButton("No",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {

							}
						});
				AlertDialog alert = builder.create();
				alert.show();
			}
			if (item == notificationMenuItem) {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						GlobalVariables.runningActivity);
				builder.setMessage("Set notification?");
				builder.setCancelable(false);
				builder.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								boolean success = Functions
										.setAsRingTone(
												rawSound,
												RingtoneManager.TYPE_NOTIFICATION);
								if (success) {
									Toast
											.makeText(
													GlobalVariables.runningActivity
															.getApplicationContext(),
													"Notification sound changed successfully.",
													Toast.LENGTH_SHORT).show();
								} else {
									Toast
											.makeText(
													GlobalVariables.runningActivity
															.getApplicationContext(),
													"An error ocurred. Make sure your SD card is inserted correctly.",
													Toast.LENGTH_SHORT).show();
								}
							}
						});
				builder.setNegativeButton("No",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {

							}
						});
				AlertDialog alert = builder.create();
				alert.show();
			}
			if (item == alarmMenuItem) {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						GlobalVariables.runningActivity);
				builder.setMessage("Set alarm?");
				builder.setCancelable(false);
				builder.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								boolean success = Functions.setAsRingTone(
										rawSound, RingtoneManager.TYPE_ALARM);
								if (success) {
									Toast
											.makeText(
													GlobalVariables.runningActivity
															.getApplicationContext(),
													"Alarm changed successfully.",
													Toast.LENGTH_SHORT).show();
								} else {
									Toast
											.makeText(
													GlobalVariables.runningActivity
															.getApplicationContext(),
													"An error ocurred. Make sure your SD card is inserted correctly.",
													Toast.LENGTH_SHORT).show();
								}
							}
						});
				builder.setNegativeButton("No",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {

							}
						});
				AlertDialog alert = builder.create();
				alert.show();
			}
		}

		return true;
	}
}
