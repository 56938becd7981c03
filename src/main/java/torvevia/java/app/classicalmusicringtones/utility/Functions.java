/*
 * Copies an audio source to a fixed file on external storage, registers it with MediaStore and
 * makes it the system default for a RingtoneManager type. Both overloads take the same steps. They
 * turn the type into a name and read the whole source into memory. They write
 * /sdcard/media/audio/<name>s/classical_<name>.mp3 and ask the media scanner to scan it. They
 * replace any MediaStore row for that path and set the new row as default. A later call with the
 * same type overwrites the earlier file.
 */
package torvevia.java.app.classicalmusicringtones.utility;

import android.content.ContentValues;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;

import torvevia.java.app.classicalmusicringtones.GlobalVariables;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Functions {
	/**
	 * ressound is a raw resource id. The result is false when reading or writing fails.
	 */
	public static boolean setAsRingTone(int ressound, int type) {
		String id = "";

		// A type other than these three leaves id empty, giving
		// "/sdcard/media/audio/s/classical_.mp3".
		if (type == RingtoneManager.TYPE_ALARM) {
			id = "alarm";
		}
		if (type == RingtoneManager.TYPE_NOTIFICATION) {
			id = "notification";
		}
		if (type == RingtoneManager.TYPE_RINGTONE) {
			id = "ringtone";
		}

		byte[] buffer = null;

		try (InputStream fIn = GlobalVariables.runningActivity.getBaseContext().getResources().openRawResource(ressound)) {
			// The buffer is sized from available() and filled by a single read call.
			int size = fIn.available();
			buffer = new byte[size];
			fIn.read(buffer);
		}
		catch (IOException e) {
			return false;
		}

		// For example, TYPE_ALARM gives /sdcard/media/audio/alarms/classical_alarm.mp3.
		String filename = "classical_" + id + ".mp3";
		String path = "/sdcard/media/audio/" + id + "s/";

		boolean exists = (new File(path)).exists();

		// The mkdirs result is not checked. If the folder cannot be made, opening the stream at
		// 268 throws FileNotFoundException and the method returns false.
		if (!exists) {
			new File(path).mkdirs();
		}

		try (FileOutputStream save = new FileOutputStream(path + filename)) {
			save.write(buffer);
			save.flush();
		}
		catch (FileNotFoundException e) {
			return false;
		}
		catch (IOException e) {
			return false;
		}

		GlobalVariables.runningActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
			Uri.parse("file://" + path + filename)));

		File ringtoneFile = new File(path, filename);

		ContentValues values = new ContentValues();
		values.put(MediaStore.MediaColumns.DATA, ringtoneFile.getAbsolutePath());
		values.put(MediaStore.MediaColumns.TITLE, "classicalmusic" + id);
		values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
		values.put(MediaStore.Audio.AudioColumns.ARTIST, "classicalmusic" + id);
		// All three flags are set whatever the type. Only the type passed at 300 decides which
		// default changes.
		values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, true);
		values.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, true);
		values.put(MediaStore.Audio.AudioColumns.IS_ALARM, true);
		values.put(MediaStore.Audio.AudioColumns.IS_MUSIC, false);

		// Insert it into the database
		Uri uri = MediaStore.Audio.Media.getContentUriForPath(ringtoneFile.getAbsolutePath());
		// Removing any row already holding this path means the insert below does not leave two
		// rows for the same file.
		GlobalVariables.runningActivity.getContentResolver().delete(uri,
			MediaStore.MediaColumns.DATA + "=\"" + ringtoneFile.getAbsolutePath() + "\"", null);

		Uri newUri = GlobalVariables.runningActivity.getContentResolver().insert(uri, values);
		RingtoneManager.setActualDefaultRingtoneUri(GlobalVariables.runningActivity.getApplicationContext(), type,
			newUri);

		return true;
	}

	/**
	 * Takes the same steps as the resource overload but reads from a file. Unlike that overload,
	 * any other exception, such as one from the content resolver, is caught at 375 and gives
	 * false.
	 */
	public static boolean setAsRingTone(File file, int type) {
		try {
			String id = "";

			if (type == RingtoneManager.TYPE_ALARM) {
				id = "alarm";
			}
			if (type == RingtoneManager.TYPE_NOTIFICATION) {
				id = "notification";
			}
			if (type == RingtoneManager.TYPE_RINGTONE) {
				id = "ringtone";
			}

			byte[] buffer = null;

			try (InputStream fIn = new FileInputStream(file)) {
				int size = fIn.available();
				buffer = new byte[size];
				fIn.read(buffer);
			}
			catch (IOException e) {
				return false;
			}

			String path = "/sdcard/media/audio/" + id + "s/";
			String filename = "classical_" + id + ".mp3";

			if (!(new File(path)).exists()) {
				new File(path).mkdirs();
			}

			try (FileOutputStream save = new FileOutputStream(path + filename)) {
				save.write(buffer);
				save.flush();
			}
			catch (FileNotFoundException e) {
				return false;
			}
			catch (IOException e) {
				return false;
			}

			GlobalVariables.runningActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
				Uri.parse("file://" + path + filename)));

			File ringtoneFile = new File(path, filename);

			ContentValues values = new ContentValues();
			values.put(MediaStore.MediaColumns.DATA, ringtoneFile.getAbsolutePath());
			values.put(MediaStore.MediaColumns.TITLE, "classicalmusic" + id);
			values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
			values.put(MediaStore.Audio.AudioColumns.ARTIST, "classicalmusic" + id);
			values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, true);
			values.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, true);
			values.put(MediaStore.Audio.AudioColumns.IS_ALARM, true);
			values.put(MediaStore.Audio.AudioColumns.IS_MUSIC, false);

			// Insert it into the database
			Uri uri = MediaStore.Audio.Media.getContentUriForPath(ringtoneFile.getAbsolutePath());
			GlobalVariables.runningActivity.getContentResolver().delete(uri,
				MediaStore.MediaColumns.DATA + "=\"" + ringtoneFile.getAbsolutePath() + "\"", null);

			Uri newUri = GlobalVariables.runningActivity.getContentResolver().insert(uri, values);
			RingtoneManager.setActualDefaultRingtoneUri(GlobalVariables.runningActivity.getApplicationContext(), type,
				newUri);

			return true;
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}

		return false;
	}

}
