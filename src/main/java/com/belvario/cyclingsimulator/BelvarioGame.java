/*
 * Shows an 800×480 landscape menu built on AndEngine: a full-screen cover image with invisible tap
 * zones laid over it. Four zones open a web link and one ends the process, and each plays a click
 * first through the shared reproducirSonido dispatcher. The engine calls onCreateEngineOptions
 * (camera, orientation, audio), then onCreateResources (textures and sounds), then onCreateScene,
 * which builds the pause overlay and the menu. onKeyDown, onPause and onResume share the pause
 * state: pausing attaches mPauseScene as a child of mScene, freezes updates and stops the engine,
 * and resuming clears the child scene and restarts the engine.
 */
package com.belvario.cyclingsimulator;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;

import java.io.IOException;
import java.util.Random;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.CameraScene;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.FPSLogger;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.debug.Debug;

public class BelvarioGame extends SimpleBaseGameActivity{


	/**
	 * The scoreboard's sound setting ("musica" in Params_marcador, on when absent), read when the
	 * menu is built. reproducirSonido plays nothing while it is false.
	 */
	boolean musica;
	// ===========================================================
	// Constants
	// ===========================================================

	private static final int CAMERA_WIDTH = 800;
	/**
	 * Logical size of the camera and the cover; every hit-zone coordinate below is in this 800×480
	 * space, so changing it means moving the rectangles too.
	 */
	private static final int CAMERA_HEIGHT = 480;

	// ===========================================================
	// Fields
	// ===========================================================
	private Camera mCamera;

	private BitmapTextureAtlas mBitmapTextureAtlas;

	private ITextureRegion mPausedTextureRegion;

	/**
	 * Overlay holding only the centered paused sprite; it is set as a child of mScene to show the
	 * paused state and cleared again on resume.
	 */
	private CameraScene mPauseScene;

	private Scene mScene;

	private BitmapTextureAtlas flechaIzqTexture;
	private Sprite menu;

	private ITextureRegion menuTextureRegion;
	private BitmapTextureAtlas menuTexture;
	Rectangle formula;
	Rectangle soccer;
	Rectangle cycling;
	Rectangle hockey;
	Rectangle back;
	private Rectangle selSound;

	/**
	 * Sounds are picked by the numeric codes in reproducirSonido, not by name; a field stays null
	 * when its asset fails to load.
	 */
	private Sound golSound;
	private Sound tarjetaSound;
	private Sound paseSound;
	private Sound corner;
	private Sound chapaFuerteSound;
	private Sound chapaFlojoSound;
	private Sound balonSound;
	private Sound pitidoCortoSound;
	private Sound pitidoLargoSound;
	private Sound publico1;
	private Sound publico2;
	private Sound click;
	private Sound star1Sound;
	private Sound star3Sound;
	TimerHandler timer;
	
	
	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public void onCreateResources() {
		// Texture asset names below are resolved under gfx/ in the app assets, so "paused.png" is
		// read from gfx/paused.png.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// A 256×128 atlas that only has to hold paused.png, placed at its top-left corner; load()
		// makes it available for drawing.
		this.mBitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 256, 128, TextureOptions.BILINEAR);
		this.mBitmapTextureAtlas.load();
		this.mPausedTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureAtlas, this, "paused.png", 0, 0);
		//creo la foto, lo meto en la region, la ajusto y le pongo las coordenadas
		this.menuTexture = new BitmapTextureAtlas(getTextureManager(), CAMERA_WIDTH,CAMERA_HEIGHT, TextureOptions.BILINEAR);
		// The cover gets its own atlas sized to the full camera, so the 800×480 image fits at 0,0.
		this.menuTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuTexture, this, "portadajuegos.png", 0, 0);
		this.menuTexture.load();
		
		//AUDIO
		SoundFactory.setAssetBasePath("mfx/");
		// Each sound is loaded in its own try, so one missing or unreadable file is only logged
		// and the remaining sounds still load.
		try {
			this.golSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "gol.ogg");
		} catch (IOException e) {
			Debug.e(e);
		}
		try {
			this.tarjetaSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "tarjeta.ogg");
		} catch (IOException e) {
			Debug.e(e);
		}
		try {
			this.paseSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "pase.ogg");
		} catch (IOException e) {
			Debug.e(e);
		}
		try {
			this.chapaFuerteSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "chapa_fuerte.ogg");
		} catch (IOException e) {
			Debug.e(e);
		}
		try {
			this.chapaFlojoSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "chapa_flojo.ogg");
		} catch (IOException e) {
			Debug.e(e);
		}
		try {
			this.balonSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "balon.ogg");
		} catch (IOException e) {
			Debug.e(e);
		}
		try {
			this.pitidoCortoSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "pitido_corto.ogg");
		} catch (IOException e) {
			Debug.e(e);
		}
		try {
			this.pitidoLargoSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "pitido_largo.ogg");
		} catch (IOException e) {
			Debug.e(e);
		}
		try {
			this.publico1 = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "publico1.ogg");
		} catch (IOException e) {
			Debug.e(e);
		}
		try {
			this.publico2 = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "publico2.ogg");
		} catch (IOException e) {
			Debug.e(e);
		}
		try {
			this.corner = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "corner.ogg");
		} catch (IOException e) {
			Debug.e(e);
		}
		try {
			this.click = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "click.ogg");
		} catch (IOException e) {
			Debug.e(e);
		}
		try {
			this.star1Sound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "1star.ogg");
		} catch (IOException e) {
			Debug.e(e);
		}
		try {
			this.star3Sound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "3stars.ogg");
		} catch (IOException e) {
			Debug.e(e);
		}
		
	}

	@Override
	public Scene onCreateScene() {
		this.mEngine.registerUpdateHandler(new FPSLogger());
		// The pause scene shares mCamera, so its sprite is placed in the same 800×480 coordinates.
		this.mPauseScene = new CameraScene(this.mCamera);

		// Centers the paused image: a region 200 wide would give (800 − 200) / 2 = 300 for x.
		final float centerX = (CAMERA_WIDTH - this.mPausedTextureRegion.getWidth()) / 2;
		final float centerY = (CAMERA_HEIGHT - this.mPausedTextureRegion.getHeight()) / 2;

		final Sprite pausedSprite = new Sprite(centerX, centerY, this.mPausedTextureRegion,getVertexBufferObjectManager());
		this.mPauseScene.attachChild(pausedSprite);
		// With its background off, the pause overlay draws on top of the frozen menu instead of
		// covering it.
		this.mPauseScene.setBackgroundEnabled(false);

		this.mScene = new Scene();
		// Touch areas are checked starting from the frontmost one, and one that returns true takes
		// the event; every zone handler here returns true.
		this.mScene.setOnAreaTouchTraversalFrontToBack();

		this.mEngine.registerUpdateHandler(new FPSLogger());

	// The menu has to be built after mScene exists, since initMenu attaches to it and registers
	// touch areas on it.
	initMenu();
	return mScene;
	}

/**
 * Reads the sound setting, then lays the cover sprite and its hit zones onto mScene; the sprite is
 * attached first so it sits behind anything added later.
 */
private void initMenu() {
	// Defaults to true, so sounds play when no setting has been saved yet.
	musica=getSharedPreferences(EtapasActivity.parametros, Context.MODE_PRIVATE).getBoolean("musica", true);

	/* Sprite = Visible Object. */
	this.menu = new Sprite(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, this.menuTextureRegion, getVertexBufferObjectManager());
	this.mScene.attachChild(this.menu);
	initMenuRectangles();
}

/**
 * Each zone is a Rectangle(x, y, width, height) in camera coordinates over a picture on the cover;
 * the first spans x 105–290 and y 138–260.
 */
private void initMenuRectangles() {
	/* Rectangulos invisibles donde hacer click sobre la portada */
	//BOTON-1
	this.formula = new Rectangle(105, 138, 185, 122, getVertexBufferObjectManager()) {
		@Override
		public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
			// Acts on finger-down only; the click is started before the intent, so it is triggered
			// even though the new activity then takes focus.
			if(pSceneTouchEvent.isActionDown()) {
				reproducirSonido(11,0.1f);
				// ACTION_VIEW on an https URI lets the system choose an app that can show the
				// page.
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.formula.stars"));
				startActivity(browserIntent);
			}
			
			if(pSceneTouchEvent.isActionUp()){}
			// Returning true marks the touch as handled, so no zone further back receives it.
			return true;
			}
	};
// Hidden so only the cover image is drawn; the rectangle stays registered as a touch area.
this.formula.setVisible(false);
mScene.registerTouchArea(formula);
//BOTON-2
this.soccer = new Rectangle(508, 136, 185, 122, getVertexBufferObjectManager()) {
	@Override
	public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if(pSceneTouchEvent.isActionDown()) {
			reproducirSonido(11,0.1f);
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=org.soccer.examples"));
			startActivity(browserIntent);
		}

		if(pSceneTouchEvent.isActionUp()){}
		return true;
		}
};
this.soccer.setVisible(false);
mScene.registerTouchArea(soccer);
//BOTON-3
this.cycling = new Rectangle(66, 273, 185, 122, getVertexBufferObjectManager()) {
	@Override
	public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if(pSceneTouchEvent.isActionDown()) {
			reproducirSonido(11,0.1f);
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.cycling.ciclismochapas"));
			startActivity(browserIntent);
		}
		
		if(pSceneTouchEvent.isActionUp()){}
		return true;
		}
};
this.cycling.setVisible(false);
mScene.registerTouchArea(cycling);
//BOTON-4
this.hockey = new Rectangle(544, 274, 185, 122, getVertexBufferObjectManager()) {
	@Override
	public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if(pSceneTouchEvent.isActionDown()) {
			reproducirSonido(11,0.1f);
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.moto.stars"));
			startActivity(browserIntent);
		}
		
		if(pSceneTouchEvent.isActionUp()){}
		return true;
		}
};
this.hockey.setVisible(false);
mScene.registerTouchArea(hockey);
//BOTON-back
this.back = new Rectangle(297, 308, 180, 120, getVertexBufferObjectManager()) {
	@Override
	public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if(pSceneTouchEvent.isActionDown()) {
		reproducirSonido(11,0.1f);
		// Ends the whole process at once, without going through the remaining activity lifecycle
		// callbacks.
		System.exit(0);
		}
		
		if(pSceneTouchEvent.isActionUp()){}
		return true;
		}
};
back.setVisible(false);
mScene.registerTouchArea(back);
}

	
	/**
	 * Plays one sound chosen by code when the sound setting is on; codes outside 1–13 play
	 * nothing. Several codes scale the given volume by a fixed factor: code 1 with volumen 0.1
	 * plays at 0.2 × 0.1 = 0.02. Code 10 always uses 0.05, whatever volumen is passed.
	 */
	public void reproducirSonido(int sonido, float volumen){
		if(musica){
		//AUDIO
		if(sonido==1){this.golSound.setVolume(0.2f*volumen);this.golSound.play();}
		if(sonido==2){this.tarjetaSound.setVolume(0.4f*volumen);this.tarjetaSound.play();}
		if(sonido==3){this.paseSound.setVolume(0.2f*volumen);this.paseSound.play();}
		if(sonido==4){this.chapaFuerteSound.setVolume(volumen);this.chapaFuerteSound.play();}
		if(sonido==5){this.chapaFlojoSound.setVolume(volumen);this.chapaFlojoSound.play();}
		if(sonido==6){this.balonSound.setVolume(volumen);this.balonSound.play();}
		if(sonido==7){this.pitidoCortoSound.setVolume(volumen);this.pitidoCortoSound.play();}
		if(sonido==8){this.pitidoLargoSound.setVolume(0.5f*volumen);this.pitidoLargoSound.play();}
		if(sonido==9){Random rand= new Random();
			rand.nextInt(5);
			rand.nextBoolean();
			}
		if(sonido==10){this.corner.setVolume(0.05f);this.corner.play();}
		// Code 11 is the click used by every menu zone, played at exactly the volume passed (0.1
		// there).
		if(sonido==11){this.click.setVolume(volumen);this.click.play();}
		if(sonido==12){this.star1Sound.setVolume(volumen);this.star1Sound.play();}
		if(sonido==13){this.star3Sound.setVolume(volumen);this.star3Sound.play();}
		}
	}
	@Override
	public void onGameCreated()	{
		super.onGameCreated();
	}

	// ===========================================================
	// Methods
	// ===========================================================

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {

		// Only key-downs of menu, power or back are handled here, and each such press toggles
		// between running and paused; every other key falls through to the default handling.
		if((keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_POWER || keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
			if(this.mEngine != null && this.mEngine.isRunning()) {
				// The overlay is attached first for every handled key, so it is in place before
				// the engine stops.
				this.mScene.setChildScene(this.mPauseScene, false, true, true);
				// Menu and power pause the game: updates are ignored and the engine stops, and the
				// overlay stays on screen until the next such press.
				if (keyCode!= KeyEvent.KEYCODE_BACK)
				    {System.gc();
				    this.mScene.setIgnoreUpdate(true);
				    this.mEngine.stop();
					}
				// Back also stops the engine, but then ends the process.
				if (keyCode==KeyEvent.KEYCODE_BACK)
					{ System.gc();
					  this.mScene.setIgnoreUpdate(true);
					  if(this.mEngine != null && this.mEngine.isRunning()){
					  this.mEngine.stop();}
					  System.exit(0);
					}
			}
			else {
				// The engine is already stopped here, so a handled key resumes the game by
				// removing the overlay and restarting updates and the engine.
				if(this.mScene != null) {
					this.mScene.clearChildScene();
					this.mScene.setIgnoreUpdate(false);
					if(this.mEngine != null && !this.mEngine.isRunning()){
	                
	                   this.mEngine.start();
					}
					}
				}
			// Returning true consumes the key, so the system's own handling never runs for these
			// three keys.
			return true;
			}
			else {
			return super.onKeyDown(keyCode, event);
			}
		}
		
	@Override
	protected void onPause() {
		super.onPause();
		// isGameLoaded keeps mScene and mPauseScene from being used before onCreateScene has built
		// them.
		if(this.isGameLoaded()){
			System.gc();
			this.mScene.setIgnoreUpdate(true);
			// Pause the scene
			this.mScene.setChildScene(this.mPauseScene, false, true, true);
			if(this.mEngine != null && this.mEngine.isRunning()){
					
				this.mEngine.stop();}
			}
	}

	@Override
	protected synchronized void onResume() {
		super.onResume();
		System.gc();
		// Same guard as onPause; this undoes its overlay, update freeze and engine stop.
		if(this.isGameLoaded()) {
			this.mScene.clearChildScene();
			this.mScene.setIgnoreUpdate(false);
			if(this.mEngine != null && !this.mEngine.isRunning()){
				this.mEngine.start();
				}
			}
		}
		
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Ends the process once the game has loaded, so no state outlives the activity.
		if(this.isGameLoaded()) {System.exit(0);}
		}
		
	@Override
	public EngineOptions onCreateEngineOptions() {
		// The camera covers 0,0 to 800,480; the ratio policy scales it to the screen while keeping
		// the 5:3 aspect.
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// The first argument turns on full screen, and the orientation stays fixed to landscape.
		final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), this.mCamera);
		engineOptions.getTouchOptions().setNeedsMultiTouch(true);
		// Enables the sound manager that onCreateResources loads every sound into; music is
		// enabled as well.
		engineOptions.getAudioOptions()
			.setNeedsSound(true);
			engineOptions.getAudioOptions()
			.setNeedsMusic(true);

		return engineOptions;
		}
	}
