package torvevia.java.app.classicalmusicringtones;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import torvevia.java.app.classicalmusicringtones.state.OptionsState;
import torvevia.java.app.classicalmusicringtones.state.ProgramState;
import torvevia.java.app.classicalmusicringtones.state.SplashState;
import torvevia.java.app.classicalmusicringtones.utility.Constants;
import torvevia.java.app.classicalmusicringtones.utility.OnCreateContextMenuListener;
import torvevia.java.app.classicalmusicringtones.view.GridItemView;

import java.util.ArrayList;
import java.util.HashMap;

public class ClassicalMusicRingtonesActivity extends Activity {
	//Estados da aplicacao
	public ProgramState programState;
	
	//Tabela de listeners de menu de contexto por view
	private HashMap<View, OnCreateContextMenuListener> contextMenuListenerTable = new HashMap<View, OnCreateContextMenuListener > ();
	
	/**
	 * Wraps the current sub-state in an OptionsState that keeps it as its predecessor, then shows
	 * it. Returns false when there is no program state, so the selection is left unconsumed.
	 */
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (programState != null){
        	programState.programSubState = new OptionsState(programState, programState.programSubState);
        	programState.programSubState.loadScreen();
        }
        return programState != null;
    }
	
	/**
	 * Returning false keeps the options menu hidden. options_avaible is checked on every opening,
	 * not just the first.
	 */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		if(GlobalVariables.options_avaible){
        	Log.d("aaa","aaa2");
		}
    	else
    		return false;
    	
    	return true;
    }
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		Log.d("aaa","aaa");
		MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu, menu);
        return true;
	}
	
	/**
	 * Registra um listener de menu de contexto para a view
	 * @param v component
	 * @param o object
	 */
	public void addOnCreateContextMenuListener(View v, OnCreateContextMenuListener o){
		// One listener per view; registering the same view again replaces its listener.
		contextMenuListenerTable.put(v, o);
	}
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		OnCreateContextMenuListener o = contextMenuListenerTable.get(v);
		if (o != null)
			o.onCreateContextMenu(menu, v, menuInfo);
	}
	
	/**
	 * Every registered listener receives the item, not only the one whose view opened the menu, so
	 * each listener has to ignore items it does not own.
	 */
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		
		// Iterating a copy lets a listener register views during the callback without a
		// ConcurrentModificationException.
		ArrayList<OnCreateContextMenuListener> list = new ArrayList<OnCreateContextMenuListener>(contextMenuListenerTable.values());
		
		for(int i = 0; i<list.size(); i++){
			OnCreateContextMenuListener listener = list.get(i);
			listener.onContextItemSelected(item);
		}
		
		return super.onContextItemSelected(item);
	}
	
	/**
	 * GlobalVariables.state is static and survives activity recreation, so the splash state is
	 * created only when the process has none yet.
	 */
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        //Atualiza a variavel global para a activity atual (variavel 'singleton')
        GlobalVariables.runningActivity = null;
        // The static field stops referencing the previous activity before collection is requested.
        System.gc();
        System.runFinalization();
        System.gc();
        GlobalVariables.runningActivity = this;
        
        //Obtem o tamanho da tela e variaveis
        
        
        new Constants(this);
        
        //Se nao ha estado, inicia pela splash screen
        if(GlobalVariables.state == null)
        	GlobalVariables.state = new SplashState();
        
        
        //Forca a janela a carregar telas (de splash, principal, etc..)
        GlobalVariables.state.loadScreen();
    }
    
    
    public void onPause(){
    	super.onPause();
        //Se uma musica esta tocando, pare a mesma
        if (GridItemView.lastPlayingIcon != null)
        	if(GridItemView.lastPlayingIcon.playing){
        		//Remove o listener de fim de musica antes de parar
        		GlobalVariables.mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					
					public void onCompletion(MediaPlayer mp) {
						
					}
				});
        		
        		// After stop() the player has to be prepared again before it can restart.
        		GlobalVariables.mPlayer.stop();
        	}
    }

    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	//Uma tecla de back atualiza a activity para o estado anterior (botao voltar!)
        	if (GlobalVariables.state != null)
        		GlobalVariables.state.previousState();
        	
        	// super.onKeyDown is skipped for Back, so the default Back handling does not run and
        	// navigation goes through the state chain instead.
        	return false;
        }

        return super.onKeyDown(keyCode, event);
    }
}
