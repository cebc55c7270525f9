/*
 * Launcher screen whose View-taking handlers either start another activity, show a localized
 * notice dialog, or finish this one. On creation it compares the stored version code with the
 * installed one and updates first-launch flags, all kept in this activity's private preferences.
 * isFirstTime both reads and clears a per-key boolean, so calling it is itself what marks a key as
 * seen. getVersionCode supplies the current value that onCreate stores for the next launch.
 */
package com.belvario.cyclingsimulator;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import java.util.Locale;

public class MainActivity extends Activity {

	private static final int DIALOG_FIRST_APP_LAUNCH = 0;
	Button match;
	
	private static final String PREF_LAST_APP_LAUNCH_VERSIONCODE_ID = "last.app.launch.versioncode";

	private int mVersionCodeCurrent;
	private int mVersionCodeLastLaunch;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		   Typeface.createFromAsset(getAssets(), "font/wlm_carton.ttf");
		   Typeface.createFromAsset(getAssets(), "font/wlm_carton.ttf");
		    
    		SharedPreferences prefs = this.getPreferences(Context.MODE_PRIVATE);
    		mVersionCodeCurrent = getVersionCode();
    		// -1 means no version has been stored yet; getVersionCode also yields -1 when the
    		// package lookup fails.
    		mVersionCodeLastLaunch = prefs.getInt(PREF_LAST_APP_LAUNCH_VERSIONCODE_ID, -1);
    		// Only marks the flags as seen; no dialog is shown
    		if (!isFirstTime("first.app.launch")
    				&& (mVersionCodeLastLaunch == -1 || mVersionCodeLastLaunch >= mVersionCodeCurrent)) {
    			// Because of short-circuiting, isFirstTime("first.app.launch") runs and clears its
    			// flag on every create. The second key is cleared only on a later launch where the
    			// stored version is -1 or not older than the current one. For example, stored 5
    			// and current 6 leaves it untouched.
    			isFirstTime("please.submit.benchmarks");
    		}
    		// Written after the comparison so the next launch compares against this run's version;
    		// commit writes synchronously.
    		prefs.edit().putInt(PREF_LAST_APP_LAUNCH_VERSIONCODE_ID, mVersionCodeCurrent).commit();
	}

	public void abrirMatch(View v) {
		Intent i = new Intent(this, EditorAct.class);
		startActivity(i);
	}
	
	public void abrirMachine(View v) {
		Intent i = new Intent(this, EtapasActivity.class);
		startActivity(i);
	}

	public void abrirGame(View v) {
		Intent i = new Intent(this, BelvarioGame.class);
		startActivity(i);
	}
	
	public void abrirLAST(View v) {
		Intent i = new Intent(this, Resultados.class);
		startActivity(i);
	}
	
	 public void abrirHow(View v) {
	 }
	
	 /**
	  * Spanish text is used only when the default locale's language code is exactly "es"; every
	  * other language gets the English text.
	  */
	 public void abrirStats(View v) {

		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
      	
    	if(Locale.getDefault().getLanguage().equals("es")) {
    		  alertDialog.setTitle("¡PROXIMAMENTE!");
            alertDialog.setMessage("PÍDENOS LO QUE TE GUSTARÍA QUE TUVIERA EL JUEGO, INTENTAREMOS HACERLO. PROXIMAMENTE NUEVOS RETOS, EQUIPOS Y MODOS DE JUEGO.\n\n5 ESTRELLAS EN GOOGLE PLAY NOS HACEN SONROJAR.\n\nGRACIAS  :)");
    	} else {
      		  alertDialog.setTitle("SOON NEW UPDATES");
            alertDialog.setMessage("ASK US WHAT YOU WANT IN SOCCER SIMULATOR, WE WILL TRY TO DO IT. SOON ALSO MORE GREAT CHALLENGES, TEAMS AND MORE OPTIONS.\n\nFIVE STARS MAKE US BLUSH\n\nTHANKS  :)");
        	}
          
          
      	alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "BACK", new DialogInterface.OnClickListener() {
     			public void onClick(DialogInterface dialog, final int which) {
     				dialog.cancel();
 				} });
      	
      	alertDialog.show();	
    	 
	    }
	
	public void salir(View v) {
		finish();
	}

	/**
	 * Returns true only the first time a key is queried. A missing key defaults to true and is
	 * immediately overwritten with false, so every later call returns false. It uses the same
	 * getPreferences store as onCreate.
	 */
	public boolean isFirstTime(String pKey)
    {
        boolean result = true; // by default we assume we are running first time
        final SharedPreferences preferences = this.getPreferences(Context.MODE_PRIVATE);
         
        if (preferences.getBoolean(pKey, true)) {
            preferences.edit().putBoolean(pKey, false).commit();
        } else {
            result = false;
        }
        return result;
    }	

	public int getVersionCode() {
		// Stays -1 if the package manager cannot find this package, which matches the "nothing
		// stored" default read in onCreate.
		int v = -1;
		try {
			v = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return v;
	}
}
