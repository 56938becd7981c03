package torvevia.java.app.classicalmusicringtones;

import android.app.Activity;
import android.media.MediaPlayer;

import torvevia.java.app.classicalmusicringtones.state.State;

/**
 * Process-wide static state shared by every activity instance; values persist across activity
 * recreation while the process lives.
 */
public class GlobalVariables {
	//Activity atual
	public static Activity runningActivity = null;
	
	//Player de musica
	public static MediaPlayer mPlayer = null;
	
	public static int delay = 0;
	public static boolean loop = false;
	
	//Estado da aplicacao
	public static State state;
	
	//Variavel que guarda menu de opcoes se esta disponivel ou nao
	public static boolean options_avaible = false;
}
