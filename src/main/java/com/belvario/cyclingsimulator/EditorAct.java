/*
 * Settings screen that loads two names, a stadium name and a match time from the "Params_marcador"
 * preferences into the layout. It lets the time be stepped through a fixed ladder of minutes and
 * writes everything back on each step and on the back key. It also shows a banner and keeps an
 * interstitial ad loaded, reloading it after each close. carga both refreshes the time label and
 * counts its calls to decide when the interstitial is shown.
 */
package com.belvario.cyclingsimulator;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Locale;

public class EditorAct extends Activity implements View.OnClickListener {       
	public static final String parametros = "Params_marcador";
	SharedPreferences prefs;
	int tiempo = 30;
	private TextView textTime;
	private EditText textNombre1;
	private EditText textNombre2;
	private EditText textEstadio;
	String txNombre1,txNombre2,txestadio;
	int txTime;
	InterstitialAd mInterstitialAd;
	/**
	 * Call counter for carga; it starts at 1, and the call from onCreate makes it 2.
	 */
	int numVeces=1;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.editor);

		// ******** ADMOB *****************///
		// Look up the AdView as a resource and load a request.
		AdView mAdView = this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
		// Create the interstitial.
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
	
		// Create ad listener.
		mInterstitialAd.setAdListener(new AdListener() {
  	        @Override
  	        public void onAdClosed() {
  	        	
  	            // Loading the next ad as soon as one closes keeps an ad ready for the next show.
  	            requestNewInterstitial();
  	            
  	            
  	        }
  	    });
		
		requestNewInterstitial();
		// ******** FIN ADMOB ****************//

		
		
		textTime = findViewById(R.id.TextoTeam);
		textNombre1 = findViewById(R.id.textoRacer);
		textNombre2 = findViewById(R.id.textoRacer2);
		textEstadio = findViewById(R.id.textoStadium);

		
        
		// *******************
		String idioma=Locale.getDefault().getLanguage();
		// Picks the notice by default-locale language: Spanish for "es", English otherwise.
		if(idioma.equals("es")){Toast.makeText(this,"Los cambios se guardan autom\u00e1ticamente",Toast.LENGTH_LONG).show();}
		else{Toast.makeText(this,"Changes are saved automatically",Toast.LENGTH_LONG).show();}

		    AdView adView = new AdView(this);
		    adView.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
		    adView.setAdSize(AdSize.FULL_BANNER);
		    adView.setVisibility(View.VISIBLE);
	    
	     // **** Parte de Admob para device id
	     new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
	    // ***********************************************************
	    
	     prefs=getSharedPreferences(parametros,Context.MODE_PRIVATE);
		 // The defaults fill the fields on first run, before anything has been saved; the time
		 // defaults to 30 minutes.
		 txNombre1=prefs.getString("nombreLocal","HOME");
		 txNombre2=prefs.getString("nombreVisit","VISIT");
		 txestadio=prefs.getString("nombreEstadio","STADIUM");
		 txTime=prefs.getInt("tiempoDePartido",30);
		 
		 textEstadio.setText(txestadio);
		 textTime.setText(String.valueOf(txTime)+"'  TOTAL TIME");
		 textNombre1.setText(txNombre1);
	     textNombre2.setText(txNombre2);
	    // Called last, after txTime is read, so the label shows the stored time; this call also
	    // counts toward the ad counter.
	    carga(); 
		
	}
	
	
	// ******** PARTE ADMOB ****************//
	  private void requestNewInterstitial() {

	        AdRequest adRequest = new AdRequest.Builder().build();
	            mInterstitialAd.loadAd(adRequest);
	        }
	  
	  // Actualiza el tiempo mostrado y muestra el intersticial cada 7 llamadas
	  public void carga(){
	    // The interstitial is shown when the counter reaches a multiple of 7 while an ad is
	    // loaded, and the counter is then reset to 1. onCreate leaves it at 2, so the fifth time
	    // step brings it to 7. If no ad is ready at 7, counting goes on and the next chance comes
	    // at 14.
	    numVeces=numVeces+1;
	    textTime.setText(String.valueOf(txTime)+"'  TOTAL TIME");
	    if(mInterstitialAd.isLoaded()){
	    	if(numVeces%7==0){
				numVeces=1;
				 
	    mInterstitialAd.show();}
	    
	    }
}     

			

	@Override
	public void onClick(View v) {
		
	}
	/**
	 * Steps the time one place down the ladder 4, 6, 8, 10, 12, 16, 20, 30, 40, 60, 90. The checks
	 * run in ascending order, so a value lowered by one check is never matched by a later one: 30
	 * becomes 20 and stops there. At 4, or at any value off the ladder, nothing changes, but the
	 * fields are still saved.
	 */
	public void izqTeam(View v){
		if(txTime==6){txTime=4;carga();}
		if(txTime==8){txTime=6;carga();}
		if(txTime==10){txTime=8;carga();}
		if(txTime==12){txTime=10;carga();}
		if(txTime==16){txTime=12;carga();}
		if(txTime==20){txTime=16;carga();}
		if(txTime==30){txTime=20;carga();}
		if(txTime==40){txTime=30;carga();}
		if(txTime==60){txTime=40;carga();}
		if(txTime==90){txTime=60;carga();}
		guarda();
	}
/**
 * Steps one place up the same ladder; the else-if chain takes only one step, so 90 and off-ladder
 * values stay as they are and are still saved.
 */
public void derTeam(View v){
	if(txTime==4){txTime=6;carga();}
	else if(txTime==6){txTime=8;carga();}
	else if(txTime==8){txTime=10;carga();}
	else if(txTime==10){txTime=12;carga();}
	else if(txTime==12){txTime=16;carga();}
	else if(txTime==16){txTime=20;carga();}
	else if(txTime==20){txTime=30;carga();}
	else if(txTime==30){txTime=40;carga();}
	else if(txTime==40){txTime=60;carga();}
	else if(txTime==60){txTime=90;carga();}
	    guarda();
	}public void abrirSoon(View v){
}	
	
/**
 * Saves the three text fields as typed, plus txTime; each put is committed right away.
 */
public void guarda(){
	SharedPreferences.Editor editor=prefs.edit();
	editor.putString("nombreLocal", textNombre1.getText().toString()).commit();
	editor.putString("nombreVisit",textNombre2.getText().toString()).commit();
	editor.putString("nombreEstadio",textEstadio.getText().toString()).commit();
	editor.putInt("tiempoDePartido",txTime).commit();
	
	editor.commit();
}

@Override
public boolean onKeyDown(final int keyCode, final KeyEvent event) {

	// Menu, power and back key-downs are consumed; only back saves the fields and then ends the
	// process.
	if((keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_POWER || keyCode == KeyEvent.KEYCODE_BACK)
		&& event.getAction() == KeyEvent.ACTION_DOWN) {
		if (keyCode!= KeyEvent.KEYCODE_BACK)
		    {System.gc();
			}
		if (keyCode==KeyEvent.KEYCODE_BACK)
			{ 
			guarda();
			System.gc();
			System.exit(0);     
			}
		
		return true;
		}
		else {
		return super.onKeyDown(keyCode, event);
		}
	}
}
