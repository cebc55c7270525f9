/*
 * Runs a landscape football scoreboard on AndEngine, with a Google Mobile Ads banner under the
 * game surface. onCreateEngineOptions sets an 800x480 camera, onCreateResources loads fonts,
 * textures and sounds, onSetContentView puts the render surface and banner in one FrameLayout, and
 * onCreateScene builds a pause overlay and the main scene through initMenu and initMenuRectangles.
 * A one-second timer advances a match clock while jugando is true and moves the match through half
 * time, added time and full time from minutosJugados, minutos and tiempoExtra. Touch areas change
 * goals, added minutes and background, play whistles, and start, pause or leave the match.
 * SharedPreferences under parametros hold team names, match length, the sound flag and the last
 * five results.
 */
package com.belvario.cyclingsimulator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Random;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.CameraScene;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.entity.util.FPSLogger;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.font.StrokeFont;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;
import org.andengine.util.debug.Debug;

/**
 * Single activity that keeps all match state in plain fields, shared between the timer callback
 * built in initMenu and the anonymous touch handlers built in initMenuRectangles.
 */
public class EtapasActivity extends SimpleBaseGameActivity
{
	// ===========================================================
	// Constants
	// ===========================================================

	private static final int CAMERA_WIDTH = 800;
	private static final int CAMERA_HEIGHT = 480;

	// ===========================================================
	// Fields
	// ===========================================================
	boolean jugando = false;
	/**
	 * Set at full time. Goal buttons then stop changing the score, and the main button exits
	 * instead of starting play.
	 */
	boolean partidoAcabado=false;
	/**
	 * Half number. It is incremented at half time but shown in parte only when the next half is
	 * started, so the display stays on 1 during the break.
	 */
	int parteJugando = 1;
	int tiempoJugando=0;
	/**
	 * Goal counts. The plus and minus areas keep them within 0..98.
	 */
	int golesL=0, golesV=0;
	/**
	 * indiceTipo cycles 0..3 over background layouts and indiceColor cycles 0..11 over tints; both
	 * start at 0, so the first tap selects index 1.
	 */
	int indiceTipo=0, indiceColor=0;

	/*Textos del marcador*/
	private StrokeFont mStrokeFontEquipos;
	private StrokeFont mStrokeFontGoles;
	private StrokeFont mStrokeFontHora;
	private StrokeFont mStrokeFontInfo;
	private Text textoLocal;
	private Text textoVisit;
	private Text info;
	private Text goles;
	private Text totalRetos;
	private Text totalStars;
	private Text golesLocal;
	private Text golesVisit;
	private Text tiempo;
	private Text tiempoTotal;
	private Text numReto;
	private Text parte;
	private StrokeFont mStrokeFontBoton;
	private Text boton;
	Text resultado;
	Text textoInfo;

	/* Music, Camera, Scenes */
	private BitmapTextureAtlas mBitmapTextureAtlas;
	private Sound mMusic;
	private Camera mCamera;
	private ITextureRegion mPausedTextureRegion;
	private CameraScene mPauseScene;
	private Scene mScene;

	// BUTTONS MAIN MENU
	Rectangle belvarioGames;
	Rectangle masLocal;
	Rectangle masVisit;
	Rectangle menosLocal;
	Rectangle menosVisit;

	/**
	 * Sound flag loaded from the "musica" preference, true by default. reproducirSonido plays
	 * nothing while it is false.
	 */
	boolean musica;

	BitmapTextureAtlas relojTexture;
	ITextureRegion relojTextureRegion;
	Sprite relojIm;
	private BitmapTextureAtlas menufondoTexture, menuBLTexture,menuWHTexture,menuCespedTexture;
	private ITextureRegion menufondoTextureRegion, menuBLTextureRegion,menuWHTextureRegion,menuCespedTextureRegion ;
	private Sprite menu, menufondo, menuBL,menuWH,menuCesped ;
	private BitmapTextureAtlas flechaIzqTexture, flechaDerTexture,sel3Texture;
	private ITextureRegion flechaIzqTextureRegion, flechaDerTextureRegion, sel3TextureRegion;
	private Sprite flechaIzq, flechaDer, flechaIzqClub, flechaDerClub, sel3;

	private BitmapTextureAtlas menuTexture;
	private ITextureRegion menuTextureRegion;
	Rectangle pitidoRectangle, pitidoRectangle2,botonRectangle, tipoMarcador,colorMarcador;
	private Font mFont,mFontTotales;
	/**
	 * minutos is the whole match length and is overwritten in initMenu from "tiempoDePartido"
	 * (default 4). minutosJugados counts whole minutes of play and is reset at half time.
	 */
	int minutos=2,minutosJugados=0;
	/**
	 * Becomes true at half time. The timer uses it to switch from the first-half checks to the
	 * second-half ones.
	 */
	boolean pasoDescanso=false;
	/**
	 * Lets the start whistle sound only on the first start of each half; it is set back to true at
	 * half time.
	 */
	boolean primeraVez=true;

	/* Menu y botones */
	private BitmapTextureAtlas nextmenuTexture, backmenuTexture;
	private ITextureRegion nextmenuTextureRegion;
	private Sprite nextmenu;
	Rectangle extraMas, extraMenos;

	SharedPreferences prefs;

	/**
	 * Added minutes for the current half, kept by the buttons within 0..minutos/4 and cleared at
	 * half time.
	 */
	private int tiempoExtra=0;
	TimerHandler timer;
	private Text extraTimeText;
	/**
	 * True while added time is running. It locks both added-minute buttons so the target minute
	 * cannot move once reached.
	 */
	boolean enDescuento=false;

	/*AD VIEW*/
	AdView adView;
	InterstitialAd interstitial;

	/**
	 * Preferences file name used for every read and write in this activity.
	 */
	public static final String parametros="Params_marcador";

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public void onCreateResources() {

        // Each stroke font gets its own 512x512 atlas. All fonts are loaded here because initMenu
        // later builds Text objects from them.
        ITexture fontTexture = new BitmapTextureAtlas(this.getTextureManager(), 512, 512, TextureOptions.BILINEAR);
        this.mStrokeFontInfo = new StrokeFont(this.getFontManager(), fontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 24, true, Color.WHITE, 2, Color.BLACK);
        this.mStrokeFontInfo.load();

        this.mFont = FontFactory.create(this.getFontManager(), this.getTextureManager(), 256, 256, Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD), 28);
        this.mFont.load();
        this.mFontTotales = FontFactory.create(this.getFontManager(), this.getTextureManager(), 256, 256, Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD), 28);
        this.mFontTotales.load();

        ITexture fontTextureBoton = new BitmapTextureAtlas(this.getTextureManager(), 512, 512, TextureOptions.BILINEAR);
        this.mStrokeFontBoton = new StrokeFont(this.getFontManager(), fontTextureBoton, Typeface.create(Typeface.MONOSPACE, Typeface.NORMAL), 30, true, Color.WHITE, 2, Color.BLUE,true);
        this.mStrokeFontBoton.load();

        ITexture fontTextureEquipos = new BitmapTextureAtlas(this.getTextureManager(), 512, 512, TextureOptions.BILINEAR);
        this.mStrokeFontEquipos = new StrokeFont(this.getFontManager(), fontTextureEquipos, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 30, true, Color.WHITE, 2, Color.WHITE,true);
        this.mStrokeFontEquipos.load();

        ITexture fontTextureGoles = new BitmapTextureAtlas(this.getTextureManager(), 512, 512, TextureOptions.BILINEAR);
        this.mStrokeFontGoles = new StrokeFont(this.getFontManager(), fontTextureGoles, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 120, true, Color.WHITE, 2, Color.WHITE);
        this.mStrokeFontGoles.load();

        ITexture fontTextureHora = new BitmapTextureAtlas(this.getTextureManager(), 512, 512, TextureOptions.BILINEAR);
        this.mStrokeFontHora = new StrokeFont(this.getFontManager(), fontTextureHora, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 54, true, Color.WHITE, 2, Color.WHITE,true);
        this.mStrokeFontHora.load();

        // Set up bitmap textures
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        this.mBitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 256, 128, TextureOptions.BILINEAR);
    	this.mBitmapTextureAtlas.load();

    	// paused.png sits at the atlas origin. The atlas was already loaded above, and the region
    	// is still created inside it.
    	this.mPausedTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "paused.png", 0, 0);
        // Menu
    	this.menuTexture = new BitmapTextureAtlas(this.getTextureManager(), CAMERA_WIDTH, CAMERA_HEIGHT, TextureOptions.BILINEAR);
    	this.menuTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuTexture, this, "marcadorsoccer.png", 0, 0);
    	this.menuTexture.load();

    	this.menuCespedTexture = new BitmapTextureAtlas(this.getTextureManager(), CAMERA_WIDTH, CAMERA_HEIGHT, TextureOptions.BILINEAR);
    	this.menuCespedTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuCespedTexture, this, "fondocesped.png", 0, 0);
    	this.menuCespedTexture.load();
    	this.menuWHTexture= new BitmapTextureAtlas(this.getTextureManager(), CAMERA_WIDTH, CAMERA_HEIGHT, TextureOptions.BILINEAR);
    	this.menuWHTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuWHTexture, this, "fondowhite.png", 0, 0);
    	this.menuWHTexture.load();
    	this.menuBLTexture = new BitmapTextureAtlas(this.getTextureManager(), CAMERA_WIDTH, CAMERA_HEIGHT, TextureOptions.BILINEAR);
    	this.menuBLTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuBLTexture, this, "fondowhiteblack.png", 0, 0);
    	this.menuBLTexture.load();
    	this.menufondoTexture = new BitmapTextureAtlas(this.getTextureManager(), CAMERA_WIDTH, CAMERA_HEIGHT, TextureOptions.BILINEAR);
    	this.menufondoTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menufondoTexture, this, "fondo.png", 0, 0);
    	this.menufondoTexture.load();
    	//Flechas
    	this.flechaIzqTexture = new BitmapTextureAtlas(this.getTextureManager(), 124, 124, TextureOptions.BILINEAR);
    	this.flechaIzqTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.flechaIzqTexture, this, "flechaizq.png", 0, 0);
    	this.flechaIzqTexture.load();
    	this.flechaDerTexture = new BitmapTextureAtlas(this.getTextureManager(), 124, 124, TextureOptions.BILINEAR);
    	this.flechaDerTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.flechaDerTexture, this, "flechader.png", 0, 0);
    	this.flechaDerTexture.load();

    	// Selector musica
		this.sel3Texture = new BitmapTextureAtlas(this.getTextureManager(), 83, 102, TextureOptions.BILINEAR);
		this.sel3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.sel3Texture, this, "seleccionarno.png", 0, 0);
		this.sel3Texture.load();
		this.relojTexture = new BitmapTextureAtlas(this.getTextureManager(), 96, 96, TextureOptions.BILINEAR);
		this.relojTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.relojTexture, this, "time.png", 0, 0);
		this.relojTexture.load();

		// Each sound loads inside its own try. A missing file is logged and leaves only that field
		// unset, and the remaining sounds still load.
		SoundFactory.setAssetBasePath("mfx/");

		try {
			this.golSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "gol.ogg");
		} catch (final IOException e) {
			Debug.e(e);
		}
		try {
			this.tarjetaSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "tarjeta.ogg");
		} catch (final IOException e) {
			Debug.e(e);
		}
		try {
			this.paseSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "pase.ogg");
		} catch (final IOException e) {
			Debug.e(e);
		}
		try {
			this.chapaFuerteSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "chapa_fuerte.ogg");
		} catch (final IOException e) {
			Debug.e(e);
		}
		try {
			this.chapaFlojoSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "chapa_flojo.ogg");
		} catch (final IOException e) {
			Debug.e(e);
		}
		try {
			this.balonSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "balon.ogg");
		} catch (final IOException e) {
			Debug.e(e);
		}
		try {
			this.pitidoCortoSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "pitido_corto.ogg");
		} catch (final IOException e) {
			Debug.e(e);
		}
		try {
			this.pitidoLargoSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "pitido_largo.ogg");
		} catch (final IOException e) {
			Debug.e(e);
		}
		try {
			this.publico1 = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "publico1.ogg");
		} catch (final IOException e) {
			Debug.e(e);
		}
		try {
			this.publico2 = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "publico2.ogg");
		} catch (final IOException e) {
			Debug.e(e);
		}
		try {
			this.corner = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "corner.ogg");
		} catch (final IOException e) {
			Debug.e(e);
		}
		try {
			this.click = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "click.ogg");
		} catch (final IOException e) {
			Debug.e(e);
		}
		try {
			this.star1Sound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "1star.ogg");
		} catch (final IOException e) {
			Debug.e(e);
		}
		try {
			this.star3Sound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "3stars.ogg");
		} catch (final IOException e) {
			Debug.e(e);
		}

	}

	/**
	 * Sound fields that reproducirSonido selects by index: 1 goal, 2 card, 3 pass, 4 and 5 the two
	 * chapa sounds, 6 ball, 7 short whistle, 8 long whistle, 10 corner, 11 click, 12 and 13 the
	 * star sounds.
	 */
	private Sound golSound,tarjetaSound,paseSound,chapaFuerteSound,chapaFlojoSound,balonSound,pitidoCortoSound,pitidoLargoSound,publico1,publico2,corner, click, star1Sound, star3Sound;

	/*Funcion para añadir el banner*/
	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	@Override
	protected void onSetContentView() {
		// Replaces the default content view so that the banner and the game surface share one
		// FrameLayout.
		FrameLayout baseLayout =  new FrameLayout(this);
		FrameLayout.LayoutParams baseLayoutLayoutParams =  new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT, Gravity.FILL);
		FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);

		adView = new AdView(this);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		// Fixed-size banner. The layout params below anchor it to the bottom centre.
		adView.setAdSize(AdSize.FULL_BANNER);
		adView.setVisibility(View.VISIBLE);
		adView.refreshDrawableState();
		// The request marks the emulator as a test device.
		AdRequest adRequest = new AdRequest.Builder()
		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		.build();
		adView.loadAd(adRequest);

		// setLayerType exists only on API levels above 10, so the banner is switched to a software
		// layer only there.
		if (Build.VERSION.SDK_INT > 10)
			adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

		// mRenderSurfaceView is the base activity's field. It is bound to mEngine here and added
		// first, so the banner, added later, draws above it in the FrameLayout.
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		mRenderSurfaceView.setRenderer(mEngine, this);

		final FrameLayout.LayoutParams surfaceViewLayoutParams =
				new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
		surfaceViewLayoutParams.gravity = Gravity.CENTER;

		baseLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		baseLayout.addView(adView, adViewLayoutParams);
		setContentView(baseLayout, baseLayoutLayoutParams);
	}
	/* Scene Game*/
	@Override
	public Scene onCreateScene() {
		// Create and populate the game Scene.
		this.mEngine.registerUpdateHandler(new FPSLogger());

		// Overlay scene that onKeyDown and onPause attach as a child to show the paused image.
		this.mPauseScene = new CameraScene(this.mCamera);
		// Centres the image. x is (800 - image width) / 2, and y is found the same way from 480.
		final float x = (CAMERA_WIDTH - this.mPausedTextureRegion.getWidth()) / 2;
		final float y = (CAMERA_HEIGHT - this.mPausedTextureRegion.getHeight()) / 2;
		Sprite pausedSprite = new Sprite(x, y, this.mPausedTextureRegion, this.getVertexBufferObjectManager());
		this.mPauseScene.attachChild(pausedSprite);
		// With its background disabled, the overlay leaves the scoreboard visible around the
		// paused image.
		this.mPauseScene.setBackgroundEnabled(false);

		this.mScene = new Scene();
		// Touch areas are tested front to back, so a hit on a later-registered area is offered to
		// it first. A handler that returns true consumes the event.
		this.mScene.setOnAreaTouchTraversalFrontToBack();
		this.mEngine.registerUpdateHandler(new FPSLogger());

		/*Init menu juego*/
		this.initMenu();

		return this.mScene;
	}
	private void initMenu(){
		// match length defaults to 4 minutes when the preference was never written.
		prefs = this.getSharedPreferences(
				parametros, Context.MODE_PRIVATE);
		minutos=prefs.getInt("tiempoDePartido",4);

		// Layer order from back to front is menuCesped, menufondo, menuBL, menuWH, then menu. Only
		// the grass background starts visible, which matches indiceTipo 0, and menu is attached
		// last so it draws over whichever background is showing.
		menu  = new Sprite(0.0f, 0.0f, CAMERA_WIDTH, CAMERA_HEIGHT, this.menuTextureRegion, this.getVertexBufferObjectManager());
		menuCesped= new Sprite(0.0f, 0.0f, CAMERA_WIDTH, CAMERA_HEIGHT, this.menuCespedTextureRegion, this.getVertexBufferObjectManager());
		mScene.attachChild(menuCesped);
		menuWH= new Sprite(0.0f, 0.0f, CAMERA_WIDTH, CAMERA_HEIGHT, this.menuWHTextureRegion, this.getVertexBufferObjectManager());
		menuBL= new Sprite(0.0f, 0.0f, CAMERA_WIDTH, CAMERA_HEIGHT, this.menuBLTextureRegion, this.getVertexBufferObjectManager());
		menufondo= new Sprite(0.0f, 0.0f, CAMERA_WIDTH, CAMERA_HEIGHT, this.menufondoTextureRegion, this.getVertexBufferObjectManager());
		mScene.attachChild(menufondo);
		mScene.attachChild(menuBL);
		mScene.attachChild(menuWH);
		menuWH.setVisible(false);
		menuBL.setVisible(false);
		menufondo.setVisible(false);

		mScene.attachChild(menu);

		// Every Text starts with the same 51-character placeholder. AndEngine sizes a Text's
		// buffer from its initial string, so later setText calls have room for up to 51
		// characters.
		this.textoLocal= new Text(240, 35, this.mStrokeFontEquipos, "Hello AndEngine!\nYou can even have multilined text!", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
		this.textoVisit= new Text(483, 35, this.mStrokeFontEquipos, "Hello AndEngine!\nYou can even have multilined text!", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
		this.boton= new Text(655, 340, this.mStrokeFontBoton, "Hello AndEngine!\nYou can even have multilined text!", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
		this.info= new Text(400, 365, this.mStrokeFontInfo, "Hello AndEngine!\nYou can even have multilined text!", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
		this.golesLocal = new Text(248, 110, this.mStrokeFontGoles, "Hello AndEngine!\nYou can even have multilined text!", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
		this.golesVisit = new Text(485, 110, this.mStrokeFontGoles, "Hello AndEngine!\nYou can even have multilined text!", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
		this.tiempo = new Text(440, 295, this.mStrokeFontHora, "Hello AndEngine!\nYou can even have multilined text!", new TextOptions(HorizontalAlign.RIGHT), this.getVertexBufferObjectManager());
		this.parte = new Text(290, 295, this.mStrokeFontHora, "Hello AndEngine!\nYou can even have multilined text!", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
		this.extraTimeText = new Text(398, 300, this.mStrokeFontInfo, "Hello AndEngine!\nYou can even have multilined text!", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());

		prefs = this.getSharedPreferences(parametros, Context.MODE_PRIVATE);

		String locales=prefs.getString("nombreLocal", "LOCAL");
		textoLocal.setText(locales);
		// Centres the name on x=285. A 100-pixel-wide name starts at 235.
		this.textoLocal.setPosition(285 - this.textoLocal.getWidth() / 2, 35);
		this.mScene.attachChild(this.textoLocal);

		String visitantes=prefs.getString("nombreVisit", "VISIT");
		// In Spanish the default label changes. A stored name is still returned as-is.
		if(Locale.getDefault().getLanguage().equals("es")) visitantes=prefs.getString("nombreVisit", "VISITANTE");

		textoVisit.setText(visitantes);
		this.textoVisit.setPosition(522 - this.textoVisit.getWidth() / 2, 35);
		this.mScene.attachChild(this.textoVisit);

		// Goal texts start at 0 at the single-digit x positions 248 and 485; the goal handlers
		// shift them when a count reaches two digits.
		golesLocal.setText(Integer.toString(golesL));
		mScene.attachChild(golesLocal);
		golesVisit.setText(Integer.toString(golesV));
		mScene.attachChild(golesVisit);

		// Before the first tick the clock shows the match length, for example "4'". The first
		// counted second replaces it with minute:second form.
		tiempo.setText(Integer.toString(minutos)+"'");
		parte.setText("1");
		mScene.attachChild(tiempo);
		mScene.attachChild(parte);

		// Integer division, so minutos=5 shows "2' + 2'".
		info.setText("TOTAL TIME " + Integer.toString(minutos/2)+"' + " + Integer.toString(minutos/2) + "'");
		if(Locale.getDefault().getLanguage().equals("es")){
			info.setText("DURACIÓN DEL PARTIDO " + Integer.toString(minutos/2)+"' + " + Integer.toString(minutos/2) + "'");
		}

		this.info.setPosition(400 - this.info.getWidth() / 2, 365);
		this.mScene.attachChild(this.info);

		boton.setText("START");
		this.boton.setPosition(705 - this.boton.getWidth() / 2, 340);
		this.mScene.attachChild(this.boton);

		// Red "+n'" label that stays hidden until added minutes are chosen.
		extraTimeText.setColor(Color.RED);
		extraTimeText.setVisible(false);
		mScene.attachChild(extraTimeText);

		// The 96x96 clock icon is drawn at half scale next to the time.
		relojIm=new Sprite(0.0f, 0.0f, 96, 96, this.relojTextureRegion, this.getVertexBufferObjectManager());
		relojIm.setScale(0.5f);
		relojIm.setPosition(330, 278);
		mScene.attachChild(relojIm);

		// The calendar serves only as a minute and second counter. Its time of day is zeroed so
		// the display starts at 0:00, and its date part is never shown.
		final Calendar tempo = new GregorianCalendar();
		tempo.set(1983,5,8,0,0,0);
		// Fires every 1.0 s and repeats. It is registered on mScene, so it stops while the scene
		// ignores updates or the engine is stopped in onPause and onKeyDown.
		TimerHandler reloj = new TimerHandler(1.0f, true, new ITimerCallback()
		{
			// Counts only the ticks that occur while jugando is true, so paused time is not
			// counted.
			private int timeContador = 0;
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler)
			{
				if(jugando){
					timeContador++;
					tempo.add(Calendar.SECOND, +1);

					// Every 60 counted ticks add one played minute. After 150 counted ticks,
					// minutosJugados is 2.
					if(timeContador%60==0) minutosJugados++;

					String timer;
					if(partidoAcabado){
						if(timeContador%68==0){
						}
					}

					if(partidoAcabado && timeContador%61==0){
						reproducirSonido(7,0.4f);
					}

					if(partidoAcabado && timeContador%62==0){
						reproducirSonido(8,0.4f);
					}

					// Only the seconds are zero-padded. 65 seconds shows as "1:05" and 605 seconds
					// as "10:05".
					if(tempo.get(tempo.SECOND)<10){
						timer=String.valueOf(tempo.get(tempo.MINUTE)) + ":0" + String.valueOf(tempo.get(tempo.SECOND));
					} else {
						timer=String.valueOf(tempo.get(tempo.MINUTE)) + ":" + String.valueOf(tempo.get(tempo.SECOND));
					}

					tiempo.setText(timer);

					// Second-half last-minute warning. With minutos=4 it appears at minutosJugados
					// 3.
					if(minutosJugados==minutos-1 && pasoDescanso){
						tiempo.setColor(Color.RED);
						relojIm.setColor(Color.RED);
						info.setText("LAST MINUTE");
						if(Locale.getDefault().getLanguage().equals("es")){
							info.setText("ÚLTIMO MINUTO");
						}
						info.setPosition(400 - info.getWidth() / 2, 365);
						info.setVisible(true);
					}
					// First-half warning at minutos/2-1, which is 1 for minutos=4. It needs no
					// pasoDescanso check because the second half starts counting at
					// minutos-minutos/2, which is never below minutos/2.
					if(minutosJugados==minutos/2-1){
						tiempo.setColor(Color.RED);
						relojIm.setColor(Color.RED);
						info.setText("LAST MINUTE");
						if(Locale.getDefault().getLanguage().equals("es")){
							info.setText("ÚLTIMO MINUTO");
						}
						info.setPosition(400 - info.getWidth() / 2, 365);
						info.setVisible(true);
					}
					// Half time is reached after minutos/2 plus any added minutes. With minutos=4
					// and tiempoExtra=1, it happens at minutosJugados 3. The count is then reset
					// to minutos-minutos/2 so the second half runs from 2 to 4 and not from 3, and
					// lasts minutos/2 like the first even when minutos is odd. The added time is
					// cleared.
					if(minutosJugados==minutos/2+tiempoExtra && !pasoDescanso){
						minutosJugados=minutos-minutos/2;
						pasoDescanso=true;
						enDescuento=false;
						jugando=false;
						parteJugando++;

						reproducirSonido(8,0.4f);

						primeraVez=true;
						boton.setText("START");
						boton.setPosition(705 - boton.getWidth() / 2, 340);
						tiempo.setColor(Color.WHITE);
						relojIm.setColor(Color.WHITE);
						info.setText("HALF TIME");
						if(Locale.getDefault().getLanguage().equals("es")){
							info.setText("DESCANSO");
						}
						info.setPosition(400 - info.getWidth() / 2, 365);
						info.setVisible(true);
						extraTimeText.setVisible(false);


						tiempoExtra=0;

						// Half time always falls on a tick where the counted seconds are a
						// multiple of 60, so the clock reads minutos/2 minutes and zero seconds.
						// With minutos=4 it shows "2:00".
						tempo.set(tempo.MINUTE,minutos/2);

						if(tempo.get(tempo.SECOND)<10){
							timer=String.valueOf(tempo.get(tempo.MINUTE)) + ":0" + String.valueOf(tempo.get(tempo.SECOND));
						} else {
							timer=String.valueOf(tempo.get(tempo.MINUTE)) + ":" + String.valueOf(tempo.get(tempo.SECOND));
						}
						tiempo.setText(timer);
					}
					// Added time in the first half runs from minutos/2 until the half-time check
					// above fires at minutos/2+tiempoExtra. With minutos=4 and tiempoExtra=1 it
					// covers minute 2 to 3. After half time, pasoDescanso keeps this block from
					// firing again.
					if(minutosJugados==minutos/2 && !pasoDescanso && tiempoExtra>0){
						enDescuento=true;
						tiempo.setColor(Color.RED);
						relojIm.setColor(Color.RED);
						info.setText(Integer.toString(tiempoExtra)+"'" +" EXTRA TIME");
						if(Locale.getDefault().getLanguage().equals("es")){
							info.setText(Integer.toString(tiempoExtra)+"'" +" DE DESCUENTO");
						}
						info.setPosition(400 - info.getWidth() / 2, 365);
						info.setVisible(true);
						extraTimeText.setVisible(true);
					}

					// Full time comes at minutos+tiempoExtra in the second half, for example
					// minute 4 with no added minutes. The result is saved before the button turns
					// into BACK.
					if(minutosJugados==minutos+tiempoExtra && pasoDescanso){
						enDescuento=false;
						guardarResultado();
						jugando=false;
						partidoAcabado=true;
						boton.setText("BACK");
						boton.setPosition(705 - boton.getWidth() / 2, 340);
						info.setText("END OF THE MATCH");
						reproducirSonido(8,0.4f);
						if(Locale.getDefault().getLanguage().equals("es")){
							info.setText("FINAL DEL PARTIDO");
						}
						info.setPosition(400 - info.getWidth() / 2, 365);
						info.setVisible(true);
						extraTimeText.setVisible(false);
					}
					// Enters added time in the second half. It shows the added minutes and, as in
					// the first half, locks the extra-minute buttons through enDescuento.
					if(minutosJugados==minutos && tiempoExtra>0){
						enDescuento=true;
						info.setText(Integer.toString(tiempoExtra)+"'" +" EXTRA TIME");
						if(Locale.getDefault().getLanguage().equals("es")){
							info.setText(Integer.toString(tiempoExtra)+"'" +" DE DESCUENTO");
						}
						tiempo.setColor(Color.RED);
						relojIm.setColor(Color.RED);
						info.setPosition(400 - info.getWidth() / 2, 365);
						info.setVisible(true);
						extraTimeText.setVisible(true);
					}		

				}
			}

		});	
		// The clock is attached to the scene and not to the engine, so scene-level pausing also
		// stops it.
		this.mScene.registerUpdateHandler(reloj);


		// The touch areas are built after every Text and sprite they update already exists.
		initMenuRectangles();
	}
	public void guardarResultado(){
		// Keeps the last five results in keys partido1 to partido5, with the newest in partido1.
		// Keys that were never written read as "n - NOT PLAYED".
		prefs = this.getSharedPreferences(parametros, Context.MODE_PRIVATE);

		String partido1=prefs.getString("partido1", "1 - NOT PLAYED");
		String partido2=prefs.getString("partido2", "2 - NOT PLAYED");
		String partido3=prefs.getString("partido3", "3 - NOT PLAYED");
		String partido4=prefs.getString("partido4", "4 - NOT PLAYED");
		String partido5=prefs.getString("partido5", "5 - NOT PLAYED");

		// The newest result goes first; the oldest one is dropped
		partido5=partido4;
		partido4=partido3;
		partido3=partido2;
		partido2=partido1;

		String locales=prefs.getString("nombreLocal", "LOCAL");
		String visitantes=prefs.getString("nombreVisit", "VISIT");

		// Stamps the result with the current local day, month, hour and minute. Month is
		// zero-based in Calendar, so 1 is added.
		Calendar tempo = new GregorianCalendar();
		tempo.getTime();

		// Minutes are zero-padded like the clock's seconds, so 14:05 is stored as "14:05".
		partido1= locales +" "+ Integer.toString(golesL) +" - "+ Integer.toString(golesV) + " "+ visitantes + " DATE:" + tempo.get(tempo.DAY_OF_MONTH) + "/"+ (tempo.get(tempo.MONTH)+1) + " "+ tempo.get(tempo.HOUR_OF_DAY) +":"+ (tempo.get(tempo.MINUTE)<10 ? "0" : "") + tempo.get(tempo.MINUTE) ;

		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("partido1", partido1);
		editor.putString("partido2", partido2);
		editor.putString("partido3", partido3);
		editor.putString("partido4", partido4);
		editor.putString("partido5", partido5);

		// commit writes synchronously, so the result is already stored before the BACK button can
		// end the process with System.exit.
		editor.commit();
	}

	Text titulo;
	private void initMenuRectangles(){

		// Removes one added minute, but only during play and before added time starts. The count
		// never goes below 0, and at 0 the red label is hidden.
		extraMenos = new Rectangle(336, 333, 35, 35, this.getVertexBufferObjectManager()){
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY){
				if(pSceneTouchEvent.isActionDown() && jugando && !enDescuento){
					if(tiempoExtra>=1) tiempoExtra--;
					if(tiempoExtra<=0) extraTimeText.setVisible(false);
					else{
						extraTimeText.setVisible(true);
						extraTimeText.setText("+"+Integer.toString(tiempoExtra)+"'");
					}
				}
				pSceneTouchEvent.isActionUp();
				return true;
			}
		};
		mScene.registerTouchArea(extraMenos);

		extraMas = new Rectangle(393, 333, 35, 35, this.getVertexBufferObjectManager()){
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY){
				if(pSceneTouchEvent.isActionDown() && jugando && !enDescuento){
					// The upper cap is minutos/4 in integer division. minutos=4 allows 1 minute
					// and minutos=10 allows 2. Below 4 the cap is 0, so the label stays hidden.
					if(tiempoExtra<minutos/4) tiempoExtra++;
					if(tiempoExtra<=0) extraTimeText.setVisible(false);
					else extraTimeText.setVisible(true);
					extraTimeText.setText("+"+Integer.toString(tiempoExtra)+"'");
				}
				pSceneTouchEvent.isActionUp();
				return true;
			}
		};
		mScene.registerTouchArea(extraMas);

		this.tipoMarcador = new Rectangle(0, 422, 55, 55, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.isActionDown()){
					// Wraps 3 back to 0. Each index shows a different layer set: 0 is grass only,
					// 1 is menufondo, 2 is menufondo under menuWH, and 3 is menufondo under
					// menuBL.
					if(indiceTipo==3) indiceTipo=0;
					else indiceTipo++;

					if(indiceTipo==0) {
						menuCesped.setVisible(true);
						
						menufondo.setVisible(false);
						menuWH.setVisible(false);
						menuBL.setVisible(false);
						
						
					}
					if(indiceTipo==1) {
						menuCesped.setVisible(false);
						
						menufondo.setVisible(true);
						menuWH.setVisible(false);
						menuBL.setVisible(false);
					}
					if(indiceTipo==2){
						menuCesped.setVisible(false);
						
						menufondo.setVisible(true);
						menuWH.setVisible(true);
						menuBL.setVisible(false);
					}
					if(indiceTipo==3){
						menuCesped.setVisible(false);
						
						menufondo.setVisible(true);
						menuWH.setVisible(false);
						menuBL.setVisible(true);
					}
				}
				pSceneTouchEvent.isActionUp();
				return true;
			}
		};
		// The rectangle is hidden and is never attached, so it serves only as a hit region over
		// the scoreboard artwork.
		tipoMarcador.setVisible(false);
		mScene.registerTouchArea(tipoMarcador);

		this.colorMarcador = new Rectangle(750, 422, 55, 55, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.isActionDown()){
					// Wraps 11 back to 0. The tint shows only when menufondo is visible, that is
					// when indiceTipo is 1 to 3.
					if(indiceColor==11) indiceColor=0;
					else indiceColor++;

					// Starts black, which is also the colour for index 0.
					Color c = new Color(0.0f,0.0f,0.0f);

					if(indiceColor==0){
						c.set(0,0,0);
					}
					if(indiceColor==1){
						c.set(1,1,1);
					}
					if(indiceColor==2){
						c.set(0.6f,0.6f,0.6f);
					}
					if(indiceColor==3){
						c.set(0.95f,0.1f,0.15f);
					}
					if(indiceColor==4){
						c.set(0.1f,0.1f,0.99f);
					}
					if(indiceColor==5){
						c.set(0.05f,0.7f,0.88f);
					}
					if(indiceColor==6){
						c.set(0.1f,0.9f,0.15f);
					}
					if(indiceColor==7){
						c.set(0.95f,0.85f,0.15f);
					}
					if(indiceColor==8){
						c.set(0.95f,0.95f,0.05f);
					}
					if(indiceColor==9){
						c.set(.99f,0.6f,0);
					}
					if(indiceColor==10){
						c.set(0.8f,0.0f,0.8f);
					}
					if(indiceColor==11){
						c.set(0.99f,0.2f,0.7f);
					}
					// The tint is applied to the plain background sprite only, and the overlays
					// above it keep their own colours.
					menufondo.setColor(c);

				}
				pSceneTouchEvent.isActionUp();
				return true;
			}
		};
		colorMarcador.setVisible(false);
		mScene.registerTouchArea(colorMarcador);

		this.pitidoRectangle = new Rectangle(30, 333, 65, 55, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.isActionDown()){
					// Short whistle, sound 7, at volume 0.3.
					reproducirSonido(7,0.3f);
				}
				pSceneTouchEvent.isActionUp();
				return true;
			}
		};
		pitidoRectangle.setVisible(false);
		mScene.registerTouchArea(pitidoRectangle);

		this.pitidoRectangle2 = new Rectangle(95, 333, 65, 55, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.isActionDown()){
					// Long whistle, sound 8. reproducirSonido halves its volume, so 0.3 plays at
					// 0.15.
					reproducirSonido(8,0.3f);
				}
				pSceneTouchEvent.isActionUp();
				return true;
			}
		};
		pitidoRectangle2.setVisible(false);
		mScene.registerTouchArea(pitidoRectangle2);

		botonRectangle= new Rectangle(620, 329, 176, 58, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.isActionDown()){

					// Three outcomes. After full time it ends the process. While stopped it starts
					// or resumes the clock. While running it pauses the clock and the button shows
					// PLAY.
					if(!jugando){

						if(partidoAcabado){
							System.exit(0);
						}else{
							if(primeraVez){
								primeraVez=false;
								// The long whistle plays only on the first start of each half; a
								// resume after a pause is silent.
								reproducirSonido(8,0.4f);
							}
							jugando=true;
							boton.setText("PAUSE");
							// While the clock runs, the info line shows the stored stadium name,
							// or nothing if none is stored.
							String estadio=prefs.getString("nombreEstadio", "");
							
							info.setText(estadio);
							info.setPosition(400 - info.getWidth() / 2, 365);
							
							boton.setPosition(705 - boton.getWidth() / 2, 340);

							// The half number updates here, so a 2 appears only once the second
							// half is started.
							parte.setText(Integer.toString(parteJugando));

						}

					} else {
						jugando=false;
						boton.setText("PLAY");
						boton.setPosition(705 - boton.getWidth() / 2, 340);
						
						String estadio=prefs.getString("nombreEstadio", "");
						
						info.setText(estadio);
						info.setPosition(400 - info.getWidth() / 2, 365);
						
						info.setText("");
						
					}
				}
				pSceneTouchEvent.isActionUp();
				return true;
			}
		};
		botonRectangle.setVisible(false);
		mScene.registerTouchArea(botonRectangle);

		this.belvarioGames = new Rectangle(21, 18, 80, 80, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY)
			{

				if(pSceneTouchEvent.isActionDown()){
					// Opens the developer's store page through ACTION_VIEW. The system chooses the
					// app that handles it.
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/dev?id=1234567890123456789"));
					startActivity(browserIntent);
				}

				pSceneTouchEvent.isActionUp();
				return true;
			}
		};
		belvarioGames.setVisible(false);
		mScene.registerTouchArea(belvarioGames);

		masLocal = new Rectangle(64, 134, 64, 68, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.isActionDown()){
					// The count stops at 98. From 10 on, the text moves from x=248 to x=210 to
					// keep two digits centred.
					if(golesL<98 && !partidoAcabado) golesL++;

					if(golesL>9) golesLocal.setPosition(210, 110);
					golesLocal.setText(Integer.toString(golesL));
				}
				pSceneTouchEvent.isActionUp();
				return true;
			} 
		};
		this.masLocal.setVisible(false);
		this.mScene.registerTouchArea(this.masLocal);
		mScene.attachChild(this.masLocal);

		menosLocal = new Rectangle(64, 276, 64, 68, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.isActionDown()){
					if(golesL>0 && !partidoAcabado) golesL--;

					// Back below 10, the text returns to the single-digit position.
					if(golesL<10) golesLocal.setPosition(248, 110);
					golesLocal.setText(Integer.toString(golesL));
				}
				pSceneTouchEvent.isActionUp();
				return true;
			} 
		};
		this.menosLocal.setVisible(false);
		this.mScene.registerTouchArea(this.menosLocal);
		mScene.attachChild(this.menosLocal);

		masVisit = new Rectangle(664, 134, 64, 68, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.isActionDown()){
					// Visitor count. It uses the same 98 cap and moves from x=485 to x=455 for two
					// digits.
					if(golesV<98 && !partidoAcabado) golesV++;

					if(golesV>9) golesVisit.setPosition(455, 110);
					golesVisit.setText(Integer.toString(golesV));
				}
				pSceneTouchEvent.isActionUp();
				return true;
			} 
		};
		this.masVisit.setVisible(false);
		this.mScene.registerTouchArea(this.masVisit);
		mScene.attachChild(this.masVisit);

		menosVisit = new Rectangle(664, 276, 64, 68, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.isActionDown()){
					if(golesV>0 && !partidoAcabado) golesV--;

					if(golesV<10) golesVisit.setPosition(485, 110);
					golesVisit.setText(Integer.toString(golesV));
				}
				pSceneTouchEvent.isActionUp();
				return true;
			} 
		};
		this.menosVisit.setVisible(false);
		this.mScene.registerTouchArea(this.menosVisit);
		mScene.attachChild(this.menosVisit);


		// The sel3 marker is shown when sound is off and hidden when it is on.
		musica=prefs.getBoolean("musica", true);
		this.sel3 = new Sprite(690, 8, 82, 102, this.sel3TextureRegion, this.getVertexBufferObjectManager());
		mScene.attachChild(this.sel3);
		// Toggles the sound flag and stores it. The click that follows is audible only when sound
		// was just turned on, because reproducirSonido checks the new flag. Non-down events return
		// false and are not consumed.
		selSound = new Rectangle(695, 13, 82, 102, this.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.isActionDown()){

					if (musica){ 
						sel3.setVisible(true);
						musica = false; 
					}
					else{ 
						sel3.setVisible(false);
						musica = true;
					}
					ponerMusica(musica);
					reproducirSonido(11,0.1f);
					return true; } return false; } }; mScene.registerTouchArea(selSound); 
					// Sets the marker's first state from the stored flag.
					if(musica) sel3.setVisible(false); else sel3.setVisible(true); }

	private Rectangle selSound;

	private void ponerMusica(boolean music){
		// Stores the flag under "musica", which initMenuRectangles reads on the next launch.
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("musica", music);
		editor.commit();
	}

	public void reproducirSonido(int sonido,float volumen){
		// Nothing plays while sound is off. Indices outside 1..13 also play nothing.
		if(musica){
			if(sonido==1){
				// Some sounds are scaled down further. A goal at volume 1.0 plays at 0.2 and a
				// long whistle at 0.4 plays at 0.2.
				this.golSound.setVolume(volumen*0.2f);
				this.golSound.play();
			}	 
			if(sonido==2){
				this.tarjetaSound.setVolume(volumen*0.4f);
				this.tarjetaSound.play();
			}
			if(sonido==3){
				this.paseSound.setVolume(volumen*0.2f);
				this.paseSound.play();
			}
			if(sonido==4){
				this.chapaFuerteSound.setVolume(volumen);
				this.chapaFuerteSound.play();
			}
			if(sonido==5){
				this.chapaFlojoSound.setVolume(volumen);
				this.chapaFlojoSound.play();
			}
			if(sonido==6){
				this.balonSound.setVolume(volumen);
				this.balonSound.play();
			}
			if(sonido==7){
				this.pitidoCortoSound.setVolume(volumen);
				this.pitidoCortoSound.play();
			}
			if(sonido==8){
				this.pitidoLargoSound.setVolume(volumen*0.5f);
				this.pitidoLargoSound.play();
			}
			if(sonido==9){
				Random rand = new Random();
				rand.nextInt(5);
				rand.nextBoolean();
			}
			if(sonido==10){
				// The corner sound ignores the requested volume and always plays at 0.05.
				this.corner.setVolume(0.05f);
				this.corner.play();
			}
			if(sonido==11){
				this.click.setVolume(volumen);
				this.click.play();
			}
			if(sonido==12){
				this.star1Sound.setVolume(volumen);
				this.star1Sound.play();
			}
			if(sonido==13){
				this.star3Sound.setVolume(volumen);
				this.star3Sound.play();
			}
		}
	}

	@Override
	public void onGameCreated()
	{
		super.onGameCreated();
	}
	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent)
	{
		// MENU, POWER and BACK are handled here only on key down. A running engine shows the pause
		// overlay. BACK then stops the engine and ends the process, while the other
		// keys only stop it. If the engine is already stopped, the same keys clear the overlay and
		// restart it.
		if((pKeyCode == KeyEvent.KEYCODE_MENU || pKeyCode == KeyEvent.KEYCODE_POWER || pKeyCode == KeyEvent.KEYCODE_BACK) && pEvent.getAction() == KeyEvent.ACTION_DOWN)
		{
			if (this.mEngine != null && this.mEngine.isRunning())
			{
				// The overlay is attached with modal update and modal touch. The main scene's
				// handlers and touch areas, the clock included, then receive nothing until
				// clearChildScene.
				this.mScene.setChildScene(this.mPauseScene, false, true, true);
				if(pKeyCode!=KeyEvent.KEYCODE_BACK){
					System.gc();
					this.mScene.setIgnoreUpdate(true);
					this.mEngine.stop();
				}

				if(pKeyCode==KeyEvent.KEYCODE_BACK){
					System.gc();
					this.mScene.setIgnoreUpdate(true);
					if (this.mEngine != null){
						if (this.mEngine.isRunning()){
							this.mEngine.stop();
						}
					}
					System.exit(0);
				}
			} else {
				// With the engine stopped, the same keys remove the overlay, re-enable scene
				// updates and restart the engine, so a paused clock resumes.
				if (this.mScene != null)
				{
					this.mScene.clearChildScene();
					this.mScene.setIgnoreUpdate(false);
					if (this.mEngine != null)
					{
						if (this.mEngine.isRunning() == false)
						{
							this.mEngine.start();
						}
					}
				} 
			} 
			// Returning true consumes the key, so the system's default BACK handling does not run.
			return true;
		} else {
			return super.onKeyDown(pKeyCode, pEvent);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// isGameLoaded guards against pausing before onCreateScene has created mScene. Stopping
		// the engine also halts the match clock.
		if (this.isGameLoaded()) {
			System.gc();
			this.mScene.setIgnoreUpdate(true); //Don't call updateHandlers on Scene during Pause
			this.mScene.setChildScene(this.mPauseScene, false, true, true); //Display paused scene
			if(this.mEngine != null){
				if(this.mEngine.isRunning()){
					this.mEngine.stop();
				}
			}
		}

	}

	@Override
	protected synchronized void onResume() {
		super.onResume();
		System.gc();
		// jugando is left unchanged, so a match that was running before the pause keeps counting
		// once the engine restarts.
		if (this.isGameLoaded()) {
			this.mScene.clearChildScene();
			this.mScene.setIgnoreUpdate(false); //Start updating the Scene again
			if(this.mEngine != null){
				if(!this.mEngine.isRunning()){
					this.mEngine.start(); // Start Engine if not already running
				}
			}
		} 
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Ends the process once the game has loaded, so the next launch creates a fresh process
		// and reloads all resources and state.
		if (this.isGameLoaded()) {
			System.exit(0);
		}
	}


	@Override
	public EngineOptions onCreateEngineOptions() {

		// The 800x480 camera matches the full-screen textures. RatioResolutionPolicy keeps that
		// 5:3 ratio on any screen.
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		final EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), this.mCamera);
    // Multi-touch lets several touch areas, such as two goal buttons, react at once.
    engineOptions.getTouchOptions().setNeedsMultiTouch(true);
    // Sound must be enabled for the engine's sound manager, which onCreateResources uses to load
    // every effect.
    engineOptions.getAudioOptions().setNeedsSound(true);
    engineOptions.getAudioOptions().setNeedsMusic(true);
    return engineOptions;
  }


}
