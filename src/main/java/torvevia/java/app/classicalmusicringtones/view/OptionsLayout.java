/*
 * Builds an options screen as a vertical stack of indented rows and keeps it in sync with the
 * device audio and the app's loop flag. The constructor reads each audio stream's maximum and
 * current volume into a slider, then registers this object as the listener, so building the screen
 * changes nothing. Later slider moves write straight back to the matching stream. The checkbox
 * toggles the shared loop flag, and the button pushes a credits sub-state onto the program state.
 */
package torvevia.java.app.classicalmusicringtones.view;

import android.content.Context;
import android.media.AudioManager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import torvevia.java.app.classicalmusicringtones.GlobalVariables;
import torvevia.java.app.classicalmusicringtones.R;
import torvevia.java.app.classicalmusicringtones.state.CreditsState;
import torvevia.java.app.classicalmusicringtones.state.ProgramState;
import torvevia.java.app.classicalmusicringtones.utility.Constants;
import torvevia.java.app.classicalmusicringtones.utility.Image;

/**
 * Scrolling options screen: four volume sliders bound to the system audio streams, the loop box
 * and the credits button, followed by a credits block. Each control goes through
 * addView(View, boolean), which wraps it in a row with a 20-px left spacer.
 */
public class OptionsLayout extends LinearLayout implements SeekBar.OnSeekBarChangeListener, View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

    /**
     * Held only so onClick can replace its sub-state with the credits screen.
     */
    private ProgramState programState;

    /**
     * Builds an anchor whose address and label are both the given text. LinkMovementMethod makes
     * the link respond to taps instead of showing as plain styled text.
     */
    private void addURL(String text) {

        LinearLayout texthorizontalLayout = new LinearLayout(GlobalVariables.runningActivity);

        Image space2 = new Image(R.drawable.nothing);
        space2.setWidth(20);
        texthorizontalLayout.addView(space2);

        TextView textView = new TextView(GlobalVariables.runningActivity);
        String linkText = "<a href='" + text + "'>" + text + "</a>";
        textView.setText(Html.fromHtml(linkText));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        texthorizontalLayout.addView(textView);

        // This is the inherited single-argument addView, so the row is not wrapped a second time
        // by the overload below.
        addView(texthorizontalLayout);
    }

    private void addText(String text) {

        LinearLayout texthorizontalLayout = new LinearLayout(GlobalVariables.runningActivity);

        Image space2 = new Image(R.drawable.nothing);
        space2.setWidth(20);
        texthorizontalLayout.addView(space2);

        TextView textView = new TextView(GlobalVariables.runningActivity);
        textView.setText(text);
        texthorizontalLayout.addView(textView);

        addView(texthorizontalLayout);

    }

    /**
     * When space is true, a 30-px-high blank image goes above the row to separate groups. The row
     * itself is a horizontal layout holding a 20-px blank image and then the view.
     */
    public void addView(View view, boolean space) {

        if (space) {
            Image space1 = new Image(R.drawable.nothing);
            space1.setHeight(30);
            addView(space1);
        }

        LinearLayout texthorizontalLayout = new LinearLayout(GlobalVariables.runningActivity);

        Image space2 = new Image(R.drawable.nothing);
        space2.setWidth(20);
        texthorizontalLayout.addView(space2);

        texthorizontalLayout.addView(view);

        // Calls super so the row is added directly and not passed back through this wrapping
        // overload.
        super.addView(texthorizontalLayout);

    }

    /**
     * Each bar's range is set to its stream's maximum volume index, so bar progress and stream
     * volume share one scale.
     */
    private SeekBar mediaBar, ringToneBar, notificationBar, alarmBar;
    private AudioManager audioManager;

    public OptionsLayout(ProgramState programState) {
        super(GlobalVariables.runningActivity);
        this.programState = programState;

        setOrientation(LinearLayout.VERTICAL);
        // Fills the parent in both directions, using the layout-params type an AbsListView parent
        // expects.
        setLayoutParams(new AbsListView.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

        mediaBar = new SeekBar(GlobalVariables.runningActivity);
        TextView volumeText = new TextView(GlobalVariables.runningActivity);
        volumeText.setText("Media volume:");
        addView(volumeText, true);
        // The bar width is the screen width less 40 px. For example, a 480-px screen gives a
        // 440-px bar, placed after the 20-px indent.
        mediaBar.setLayoutParams(new LayoutParams((int) (Constants.screenWidth - 40),
                LayoutParams.WRAP_CONTENT));
        addView(mediaBar, false);

        ringToneBar = new SeekBar(GlobalVariables.runningActivity);
        TextView volumeText1 = new TextView(GlobalVariables.runningActivity);
        volumeText1.setText("Ringtone volume:");
        addView(volumeText1, true);
        ringToneBar.setLayoutParams(new LayoutParams((int) (Constants.screenWidth - 40),
                LayoutParams.WRAP_CONTENT));
        addView(ringToneBar, false);

        notificationBar = new SeekBar(GlobalVariables.runningActivity);
        TextView volumeText2 = new TextView(GlobalVariables.runningActivity);
        volumeText2.setText("Notification volume:");
        addView(volumeText2, true);
        notificationBar.setLayoutParams(new LayoutParams((int) (Constants.screenWidth - 40),
                LayoutParams.WRAP_CONTENT));
        addView(notificationBar, false);

        alarmBar = new SeekBar(GlobalVariables.runningActivity);
        TextView volumeText3 = new TextView(GlobalVariables.runningActivity);
        volumeText3.setText("Alarm volume:");
        addView(volumeText3, true);
        alarmBar.setLayoutParams(new LayoutParams((int) (Constants.screenWidth - 40),
                LayoutParams.WRAP_CONTENT));
        addView(alarmBar, false);

        audioManager = (AudioManager) GlobalVariables.runningActivity.getSystemService(Context.AUDIO_SERVICE);

        // Each bar's maximum is set before its progress, so the current volume is not clamped to a
        // smaller default range.
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int curVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        mediaBar.setMax(maxVolume);
        mediaBar.setProgress(curVolume);
        // The listener is attached only after setProgress, so the initial value does not trigger a
        // setStreamVolume call.
        mediaBar.setOnSeekBarChangeListener(this);

        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
        curVolume = audioManager.getStreamVolume(AudioManager.STREAM_RING);

        ringToneBar.setMax(maxVolume);
        ringToneBar.setProgress(curVolume);
        ringToneBar.setOnSeekBarChangeListener(this);

        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION);
        curVolume = audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION);

        notificationBar.setMax(maxVolume);
        notificationBar.setProgress(curVolume);
        notificationBar.setOnSeekBarChangeListener(this);

        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM);
        curVolume = audioManager.getStreamVolume(AudioManager.STREAM_ALARM);

        alarmBar.setMax(maxVolume);
        alarmBar.setProgress(curVolume);
        alarmBar.setOnSeekBarChangeListener(this);

        CheckBox loopBox = new CheckBox(GlobalVariables.runningActivity);
        loopBox.setText("Loop");
        // The box is checked before its listener is set, so restoring the saved state does not
        // write the flag back.
        loopBox.setChecked(GlobalVariables.loop);
        loopBox.setOnCheckedChangeListener(this);
        addView(loopBox, true);

        Button creditsButton = new Button(GlobalVariables.runningActivity);
        creditsButton.setText("Credits");
        creditsButton.setOnClickListener(this);
        addView(creditsButton, true);

        Image space3 = new Image(R.drawable.nothing);
        space3.setHeight(30);
        addView(space3);

        addText("Software designed and produced by:");
        addText("Example Studio");
        addText("visit:");
        addURL("http://studio.example/");
        Image space1 = new Image(R.drawable.nothing);
        // The bottom padding grows with the smaller screen dimension. For example, 480 px gives 30
        // + 120 = 150 px of blank space under the credits.
        space1.setHeight(30 + (int) (Constants.screenSmallest / 4.0));
        addView(space1);

    }

    /**
     * The progress value is passed through unchanged as the stream volume index, because each
     * bar's maximum equals its stream's maximum. Flag 0 means the system shows no volume panel and
     * plays no sound. fromUser is not checked, so programmatic progress changes also set the
     * volume. Each step during a drag is applied at once.
     */
    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {

        if (bar == mediaBar) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
        }

        if (bar == ringToneBar) {
            audioManager.setStreamVolume(AudioManager.STREAM_RING, progress, 0);
        }

        if (bar == notificationBar) {
            audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, progress, 0);
        }

        if (bar == alarmBar) {
            audioManager.setStreamVolume(AudioManager.STREAM_ALARM, progress, 0);
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Only the credits button registers this listener, so any click opens the credits.
     */
    @Override
    public void onClick(View v) {
        // The current sub-state is passed into the new CreditsState before being replaced, so the
        // credits screen keeps a reference to the screen it came from.
        programState.programSubState = new CreditsState(programState, programState.programSubState);
        // loadScreen is called on the newly assigned sub-state, so the assignment must come first.
        programState.programSubState.loadScreen();

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The flag is global and is read elsewhere through GlobalVariables. Here it is only
        // written.
        GlobalVariables.loop = isChecked;

    }

}
