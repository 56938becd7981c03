/*
 * Shows a full-screen splash image, then after five seconds replaces the global state with a new
 * ProgramState and builds it. The constructor also creates a directory on external storage and
 * schedules run on a Handler. Backing out during the splash kills the process.
 */
package torvevia.java.app.classicalmusicringtones.state;

import android.os.Handler;

import torvevia.java.app.classicalmusicringtones.GlobalVariables;
import torvevia.java.app.classicalmusicringtones.R;
import torvevia.java.app.classicalmusicringtones.utility.Constants;
import torvevia.java.app.classicalmusicringtones.utility.Image;

import java.io.File;

public class SplashState implements State, Runnable{
	
	public void loadScreen() {
        
    	int splash;
    	
		// The drawable is picked by the Constants.horizontal orientation flag.
		if (Constants.horizontal) {
			splash = R.drawable.splash_h;
		} else {
			splash = R.drawable.splash;
		}
		
		Image splashView = new Image(splash);
		
		// Fits the image to the screen width first; for a 480x800 screen, a 400x1000 image becomes
		// 480x1200, which is too tall, so the next step scales it to height 800 and width 320.
		splashView.setWidthAndKeepAspect((int)Constants.screenWidth);
		
		if (splashView.getSettedHeight() > Constants.screenHeight) { //super wide
			splashView.setHeightAndKeepAspect((int)Constants.screenHeight);
		}
		
		GlobalVariables.runningActivity.setContentView(splashView);
	}

	public void clean() {
	}

	public void run() {
		// Replacing GlobalVariables.state is what moves the app past the splash; options are
		// enabled only after the new frame has been built.
		GlobalVariables.state = new ProgramState();
		GlobalVariables.state.loadScreen();
		
		GlobalVariables.options_avaible = true;
	}

	public SplashState() {
		try {
			// Any exception while creating the directory is caught and ignored, so the splash
			// still proceeds.
			File appDir = new File("/sdcard/crazyfunnysounds");
	        if(!appDir.exists()){
	        	appDir.mkdirs();
	        }
		} catch (Exception e) {
			
		}
		
		// Handler() binds to the constructing thread's Looper, so run later executes on that same
		// thread after 5 * 1000 = 5000 ms.
		new Handler().postDelayed(this,5*1000);
	}

	public void previousState() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
