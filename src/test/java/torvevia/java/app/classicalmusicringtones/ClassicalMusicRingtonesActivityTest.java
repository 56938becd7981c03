/*
 * Drives the ringtone app under Robolectric through its screens (splash, composer list, sound
 * grid, options and credits) and checks views, the shared GlobalVariables fields, media players,
 * dialogs and the process kill. Each test starts from reset, launches with launch or launchToMenu,
 * and then steps the paused main looper's clock with idleFor, because the splash timeout, the
 * playback delay and the sound endings are all posted callbacks that run only when time passes.
 * Recursive helpers walk the view tree: images lists drawable resource ids, collect and find pick
 * views by type, and hitAt picks the view a touch would land on.
 */
package torvevia.java.app.classicalmusicringtones;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import torvevia.java.app.classicalmusicringtones.state.CreditsState;
import torvevia.java.app.classicalmusicringtones.state.GridState;
import torvevia.java.app.classicalmusicringtones.state.MainMenuState;
import torvevia.java.app.classicalmusicringtones.state.OptionsState;
import torvevia.java.app.classicalmusicringtones.utility.Functions;
import torvevia.java.app.classicalmusicringtones.view.BannerView;
import torvevia.java.app.classicalmusicringtones.view.GridItemView;
import torvevia.java.app.classicalmusicringtones.view.ListEmptyView;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ClassicalMusicRingtonesActivityTest {

	/**
	 * Both are set by launch and stay null until a test calls it.
	 */
	private ActivityController<ClassicalMusicRingtonesActivity> controller;
	private ClassicalMusicRingtonesActivity activity;

	@Before
	public void reset() {
		// These statics outlive a single test, so each is cleared here; otherwise a player, delay
		// or loop flag left by an earlier test would change the next one.
		GlobalVariables.runningActivity = null;
		GlobalVariables.mPlayer = null;
		GlobalVariables.delay = 0;
		GlobalVariables.loop = false;
		GlobalVariables.state = null;
		GlobalVariables.options_avaible = false;
		GridItemView.lastPlayingIcon = null;
		// Each sound lasts one second for Robolectric's media player.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	private void launch() {
		// setup() takes the activity through create, start and resume and makes it visible, but
		// runs no delayed task, so the splash stays until the looper is idled.
		controller = Robolectric.buildActivity(ClassicalMusicRingtonesActivity.class).setup();
		activity = controller.get();
	}

	private static void idleFor(int millis) {
		// Moves the main looper's clock forward and runs every task due by then; idleFor(0) runs
		// only what is already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Launches the app and lets the splash pass, as a user who waits five seconds. */
	private void launchToMenu() {
		launch();
		idleFor(5000);
	}

	private View content() {
		// The current screen's main view: a ListView on the composer and sound screens, which row
		// and openComposer cast it to.
		return activity.programState.listViewContainer.getChildAt(0);
	}

	/** The drawables shown by the image views under v, in drawing order. */
	private static List<Integer> images(View v) {
		List<Integer> ids = new ArrayList<Integer>();
		// Only image views that hold a drawable count, and the id comes from Robolectric's record
		// of the resource the drawable was loaded from.
		if (v instanceof ImageView && ((ImageView) v).getDrawable() != null)
			ids.add(shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId());
		// Depth first in child index order, which is the order children are drawn.
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				ids.addAll(images(((ViewGroup) v).getChildAt(i)));
		return ids;
	}

	private static <T extends View> void collect(View v, Class<T> type, List<T> found) {
		// Pre-order, so the list follows layout order; tests index into it, as with bars.get(i)
		// and buttons.get(1).
		if (type.isInstance(v))
			found.add(type.cast(v));
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), type, found);
	}

	/** The button that the banner shows at its left end, where a tap there lands. */
	private View leftButton() {
		BannerView banner = activity.programState.bannerView;
		// Runs pending tasks first so the banner has been laid out and its screen position is
		// current.
		idleFor(0);
		int[] at = new int[2];
		banner.getLocationOnScreen(at);
		// Five pixels in from the banner's top left corner, which is inside the left button.
		View hit = hitAt(banner, at[0] + 5, at[1] + 5);
		// The app's own Button type, not android.widget.Button, so a plain clickable view there
		// fails the test.
		assertTrue(hit instanceof torvevia.java.app.classicalmusicringtones.utility.Button);
		return hit;
	}

	/** The topmost clickable view under the screen point (x, y), as a touch picks it. */
	private static View hitAt(View v, int x, int y) {
		int[] at = new int[2];
		v.getLocationOnScreen(at);
		// The right and bottom edges are exclusive: a view 100 wide at x 0 holds x 0 to 99.
		if (v.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + v.getWidth()
				|| y >= at[1] + v.getHeight())
			return null;
		if (v instanceof ViewGroup)
			for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
				View hit = hitAt(((ViewGroup) v).getChildAt(i), x, y);
				if (hit != null)
					return hit;
			}
		// If no child claims the point, a view that is not clickable returns null so its parent is
		// tried next.
		return v.isClickable() ? v : null;
	}

	private static <T extends View> T find(View v, Class<T> type) {
		// Returns the first match in pre-order, or null when the subtree has none.
		if (type.isInstance(v))
			return type.cast(v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				T found = find(((ViewGroup) v).getChildAt(i), type);
				if (found != null)
					return found;
			}
		return null;
	}

	private View row(int i) {
		ListView list = (ListView) content();
		// Builds row i through the adapter with no recycled view, so it also works for rows off
		// screen; the result is a new view that is not attached to the list.
		return list.getAdapter().getView(i, null, list);
	}

	/** Opens the sounds of composer row i and returns tile t of that screen. */
	private GridItemView openComposer(int i, int t) {
		// The row's own click listener switches the screen; idleFor(0) then runs posted work
		// before the grid is read.
		row(i).performClick();
		idleFor(0);
		// getChildAt counts only the children the list has laid out, so t must be a tile on
		// screen.
		return (GridItemView) ((ListView) content()).getChildAt(t);
	}

	/** Taps a tile and returns the player that starts. */
	private static MediaPlayer play(GridItemView tile) {
		tile.performClick();
		idleFor(0);
		// Null while a playback delay is still pending, as playbackWaitsForTheDelay relies on.
		return GlobalVariables.mPlayer;
	}

	private void pressBack() {
		// Sends both the down and the up event, so a handler that acts on either one sees a full
		// press.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/** The menu key's menu, choosing its one item; false when the menu is not offered. */
	private boolean chooseOptions() {
		// Builds the options menu and selects the item with id icontext; this gives false when the
		// activity offers no menu at that moment.
		return activity.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.icontext, 0);
	}

	private void tapDialogButton(int which) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// which is AlertDialog.BUTTON_POSITIVE or BUTTON_NEGATIVE on the most recently shown
		// dialog.
		dialog.getButton(which).performClick();
		idleFor(0);
	}

	@Test
	public void startShowsSplashThenComposerMenu() {
		// Deleted first so that the check below proves launch creates the folder instead of
		// finding one left by an earlier run.
		new File("/sdcard/crazyfunnysounds").delete();
		launch();
		assertEquals(List.of(R.drawable.splash), images(activity.findViewById(android.R.id.content)));
		assertTrue(new File("/sdcard/crazyfunnysounds").isDirectory());
		// No options menu is offered while the splash shows.
		assertFalse(chooseOptions());

		// Five seconds passes the splash timeout; the content then holds the banner first.
		idleFor(5000);
		ViewGroup screen = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		BannerView banner = (BannerView) screen.getChildAt(0);
		assertEquals(R.drawable.banner_background, shadowOf(banner.getBackground()).getCreatedFromResId());
		assertTrue(images(banner).containsAll(List.of(R.drawable.banner_staff, R.drawable.banner_logo,
				R.drawable.banner_violin, R.drawable.nothing)));
		assertTrue(content() instanceof ListView);
		assertNotNull(find(screen, AdView.class));
	}

	@Test
	public void composerMenuListsComposersAndOpensTheirSounds() {
		launchToMenu();
		// 21 rows, counting the trailing empty row at index 20 checked below.
		assertEquals(21, ((ListView) content()).getAdapter().getCount());
		// "r. strauss": its image, a spacer, then ten glyphs
		assertEquals(List.of(R.drawable.l_rstrauss, R.drawable.nothing, R.drawable.char_r, R.drawable.char_dot,
				R.drawable.char_space, R.drawable.char_s, R.drawable.char_t, R.drawable.char_r, R.drawable.char_a,
				R.drawable.char_u, R.drawable.char_s, R.drawable.char_s), images(row(16)).subList(0, 12));
		assertTrue(row(20) instanceof ListEmptyView);

		// Row 15 is Rossini: the four sounds of 'p', then an empty row
		row(15).performClick();
		assertTrue(activity.programState.programSubState instanceof GridState);
		// Five rows: four sounds plus the trailing empty row.
		assertEquals(5, ((ListView) content()).getAdapter().getCount());
	}

	@Test
	public void soundTileShowsItsNameAndPlayIcon() {
		launchToMenu();
		GridItemView tile = openComposer(18, 0);
		// The sound's icon, the play button, a spacer, the glyphs of "spring" and a closing
		// spacer.
		assertEquals(List.of(R.drawable.default_icon, R.drawable.btn_play, R.drawable.nothing, R.drawable.char_s,
				R.drawable.char_p, R.drawable.char_r, R.drawable.char_i, R.drawable.char_n, R.drawable.char_g,
				R.drawable.nothing), images(tile));
	}

	@Test
	public void tapPlaysAndStopsAndTheIconReturnsWhenTheSoundEnds() {
		launchToMenu();
		GridItemView first = openComposer(1, 0);
		// Taken before any tap, while both tiles are laid out.
		GridItemView second = (GridItemView) ((ListView) content()).getChildAt(1);

		MediaPlayer player = play(first);
		assertTrue(images(first).contains(R.drawable.btn_stop));
		assertTrue(player.isPlaying());

		// A second tap on the playing tile stops it and restores the play icon.
		first.performClick();
		assertTrue(images(first).contains(R.drawable.btn_play));
		assertFalse(player.isPlaying());

		// Tapping another tile stops the first
		player = play(first);
		// The first player stops at once, but the new one starts only after idleFor(0), so
		// starting it is posted to the looper.
		second.performClick();
		assertTrue(images(first).contains(R.drawable.btn_play));
		assertFalse(player.isPlaying());
		idleFor(0);
		assertTrue(GlobalVariables.mPlayer.isPlaying());
		// The first tile's player is released once the second one's is made
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());

		// The sound ends after one second
		idleFor(1000);
		assertTrue(images(second).contains(R.drawable.btn_play));
		// The completion callback clears the tile's playing flag along with its icon.
		assertFalse(second.playing);
	}

	@Test
	public void playbackWaitsForTheDelay() {
		// The delay counts in seconds: 2 here holds playback back for 2000 ms.
		GlobalVariables.delay = 2;
		launchToMenu();
		GridItemView tile = openComposer(0, 0);
		tile.performClick();
		// 1900 ms is short of 2000, so no player exists yet; after 100 ms more the mark is
		// reached.
		idleFor(1900);
		assertNull(GlobalVariables.mPlayer);
		idleFor(100);
		assertTrue(GlobalVariables.mPlayer.isPlaying());
	}

	@Test
	public void pauseStopsTheSound() {
		launchToMenu();
		MediaPlayer player = play(openComposer(0, 0));
		// Runs onPause, which must stop the playing sound.
		controller.pause();
		assertFalse(player.isPlaying());
	}

	@Test
	public void longPressSetsTheSoundAsRingtone() throws Exception {
		File file = new File("/sdcard/media/audio/ringtones/classical_ringtone.mp3");
		// Deleted first so that the byte comparison below proves the file was written by this long
		// press.
		file.delete();
		launchToMenu();
		GridItemView tile = openComposer(18, 0);
		assertTrue(tile.performLongClick());
		AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Set selected sound as:", shadowOf(menu).getTitle().toString());
		// Item 0 of the chooser is the ringtone, as the confirmation text shows.
		shadowOf(menu).clickOnItem(0);
		idleFor(0);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Set ringtone?", shadowOf(confirm).getMessage().toString());
		tapDialogButton(AlertDialog.BUTTON_POSITIVE);

		byte[] sound;
		try (InputStream in = activity.getResources().openRawResource(R.raw.s_spring)) {
			sound = in.readAllBytes();
		}
		// Row 18's first sound is spring, so the saved file must match raw resource s_spring byte
		// for byte.
		assertArrayEquals(sound, Files.readAllBytes(file.toPath()));
		ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
		// The first insert into the content resolver must register the saved file's path in the
		// _data column.
		assertEquals(file.getAbsolutePath(), resolver.getInsertStatements().get(0).getContentValues().getAsString("_data"));
		Uri uri = RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE);
		// The default ringtone must now point into the internal media store.
		assertTrue(uri.toString().startsWith("content://media/internal/audio/media/"));
		assertEquals("Ringtone changed successfully.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void setAsRingToneFromAFileThatCannotBeReadAnswersFalse() {
		launchToMenu();
		// A path that cannot exist must make it answer false rather than throw.
		assertFalse(Functions.setAsRingTone(new File("/nonexistent/sound.mp3"), RingtoneManager.TYPE_ALARM));
	}

	@Test
	public void menuKeyOpensOptionsWhoseBarsSetTheVolumes() {
		launchToMenu();
		assertTrue(chooseOptions());
		assertTrue(activity.programState.programSubState instanceof OptionsState);
		// The menu is not offered again while the options screen shows.
		assertFalse(chooseOptions());

		AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		List<SeekBar> bars = new ArrayList<SeekBar>();
		collect(content(), SeekBar.class, bars);
		// The four bars, in layout order, belong to these streams.
		int[] streams = { AudioManager.STREAM_MUSIC, AudioManager.STREAM_RING, AudioManager.STREAM_NOTIFICATION,
				AudioManager.STREAM_ALARM };
		for (int i = 0; i < 4; i++) {
			assertEquals(audio.getStreamVolume(streams[i]), bars.get(i).getProgress());
			// Moving bar i must set its stream to i + 1; for example bar 2 sets the notification
			// volume to 3.
			bars.get(i).setProgress(i + 1);
			assertEquals(i + 1, audio.getStreamVolume(streams[i]));
		}
	}

	@Test
	public void loopPlaysTheSoundAgainWhenItEnds() {
		launchToMenu();
		chooseOptions();
		// The first check box on the options screen turns looping on; back then returns to the
		// composer list.
		find(content(), CheckBox.class).performClick();
		pressBack();
		GridItemView tile = openComposer(0, 0);
		MediaPlayer player = play(tile);
		// The one-second sound ends, and with looping on a new player replaces the old one and
		// plays, so the stop icon stays.
		idleFor(1000);
		assertNotSame(player, GlobalVariables.mPlayer);
		assertTrue(GlobalVariables.mPlayer.isPlaying());
		assertTrue(images(tile).contains(R.drawable.btn_stop));
	}

	@Test
	public void creditsOpenFromOptionsAndBackReturnsThere() {
		launchToMenu();
		chooseOptions();
		List<Button> buttons = new ArrayList<Button>();
		// android.widget.Button here, in layout order; the second one opens the credits.
		collect(content(), Button.class, buttons);
		assertEquals("Credits", buttons.get(1).getText().toString());
		buttons.get(1).performClick();
		assertTrue(activity.programState.programSubState instanceof CreditsState);
		List<TextView> lines = new ArrayList<TextView>();
		collect(content(), TextView.class, lines);
		// The fourth text line shows the link.
		assertEquals("http://www.studio.example/", lines.get(3).getText().toString());

		pressBack();
		assertTrue(activity.programState.programSubState instanceof OptionsState);
		// Back steps from credits to options and from options to the composer list, where the menu
		// is offered again.
		pressBack();
		assertTrue(activity.programState.programSubState instanceof MainMenuState);
		assertTrue(chooseOptions());
	}

	@Test
	public void backLeavesSoundsForComposersThenEndsTheProcess() {
		launchToMenu();
		MediaPlayer player = play(openComposer(0, 0));
		// Back from the sounds stops the playing sound and returns to the composer list; a second
		// back kills the process.
		pressBack();
		assertFalse(player.isPlaying());
		assertTrue(activity.programState.programSubState instanceof MainMenuState);
		// Robolectric's ShadowProcess records Process.killProcess instead of ending the test JVM.
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		pressBack();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void backOnTheSplashEndsTheProcess() {
		launch();
		// Back during the splash kills the process as well.
		pressBack();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void bannerBackButtonReturnsToComposers() {
		launchToMenu();
		openComposer(4, 0);
		// On a sound screen the banner's left button goes back to the composers.
		leftButton().performClick();
		assertTrue(activity.programState.programSubState instanceof MainMenuState);
	}

	@Test
	public void bannerExitButtonAsksBeforeEndingTheProcess() {
		launchToMenu();
		// On the composer list the same button asks before exiting.
		leftButton().performClick();
		assertEquals("Are you sure you want to exit?",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// The negative button only closes the dialog.
		tapDialogButton(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());

		// The button opens a fresh dialog, whose positive button kills the process.
		leftButton().performClick();
		tapDialogButton(AlertDialog.BUTTON_POSITIVE);
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
