/*
 * AndEngine results screen on a fixed 800x480 landscape camera that lists five saved result lines
 * read from the "Params_marcador" shared preferences, with a banner ad laid over the render
 * surface. The framework calls onCreateEngineOptions and onSetContentView first; onCreateResources
 * then loads the fonts and textures that onCreateScene and initMenu draw with. A pause CameraScene
 * is attached as a child scene by onPause and by the menu, power or back keys, and onResume clears
 * it. An invisible rectangle at the lower right and the back key both end the process with
 * System.exit.
 */
package com.belvario.cyclingsimulator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.andengine.engine.camera.Camera;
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

public class Resultados extends SimpleBaseGameActivity {
	/**
	 * These camera dimensions also size the background sprite and its texture atlas, and they are
	 * used to centre the pause image.
	 */
	private static final int CAMERA_WIDTH = 800;
	private static final int CAMERA_HEIGHT = 480;
	SharedPreferences prefs;
	/**
	 * Shared preferences file name; its string keys partido1 to partido5 supply the five listed
	 * lines.
	 */
	public static final String parametros = "Params_marcador";
	
	
	private Font mFont, mFontTotales;
	
	 InterstitialAd interstitial;
		AdView adView;

   private StrokeFont mStrokeFontInfo, mStrokeFontBoton, mStrokeFontEquipos, mStrokeFontGoles, mStrokeFontHora;
	private Text match1,match2,match3,match4,match5;

	
   private Scene mScene;
   

   private Sprite menu;

	private BitmapTextureAtlas menuTexture;
	private ITextureRegion menuTextureRegion;
   
  

	private Camera mCamera;

	private BitmapTextureAtlas mBitmapTextureAtlas;
	private ITextureRegion mPausedTextureRegion;
	private CameraScene mPauseScene;
  Rectangle botonRectangle;



	@Override
	public EngineOptions onCreateEngineOptions() {
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// RatioResolutionPolicy keeps the 800:480 aspect ratio on any screen, leaving bars rather
		// than stretching.
		final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), this.mCamera);

		engineOptions.getTouchOptions().setNeedsMultiTouch(true);
		engineOptions.getAudioOptions().setNeedsSound(true);
		engineOptions.getAudioOptions().setNeedsMusic(true);
		return engineOptions;
	}

	@Override
	public void onCreateResources() {		
	   
		int padding = 0;
		
		ITexture fontTexture = new BitmapTextureAtlas(this.getTextureManager(), 512, 512, TextureOptions.BILINEAR);
		this.mStrokeFontInfo = new StrokeFont(this.getFontManager(), fontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 28 + padding,
						true, Color.WHITE, 2, Color.BLACK);

		mStrokeFontInfo.load();
		   
		this.mFont = FontFactory.create(this.getFontManager(), this.getTextureManager(), 256, 256, Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD), 28 + padding);
		this.mFont.load();
		
		this.mFontTotales = FontFactory.create(this.getFontManager(), this.getTextureManager(), 256, 256, Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD), 28 + padding);
		this.mFontTotales.load();
		
		
		 	ITexture fontTextureBoton = new BitmapTextureAtlas(this.getTextureManager(), 512, 512, TextureOptions.BILINEAR);
			// The trailing true makes this font draw only the outline stroke, unlike
			// mStrokeFontInfo, which fills glyphs white with a black 2-pixel stroke.
			this.mStrokeFontBoton = new StrokeFont(this.getFontManager(), fontTextureBoton, Typeface.create(Typeface.MONOSPACE, Typeface.NORMAL), 30 + padding,
							true, Color.WHITE, 2, Color.BLUE, true);

			mStrokeFontBoton.load();
			
			ITexture fontTextureEquipos = new BitmapTextureAtlas(this.getTextureManager(), 512, 512, TextureOptions.BILINEAR);
			this.mStrokeFontEquipos = new StrokeFont(this.getFontManager(), fontTextureEquipos, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 30 + padding,
							true, Color.WHITE, 2, Color.WHITE, true);

			mStrokeFontEquipos.load();
			
			
			ITexture fontTextureGoles = new BitmapTextureAtlas(this.getTextureManager(), 512, 512, TextureOptions.BILINEAR);
			this.mStrokeFontGoles = new StrokeFont(this.getFontManager(), fontTextureGoles, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 120 + padding,
							true, Color.WHITE, 2, Color.WHITE);

			mStrokeFontGoles.load();
			
			ITexture fontTextureHora = new BitmapTextureAtlas(this.getTextureManager(), 512, 512, TextureOptions.BILINEAR);
			this.mStrokeFontHora = new StrokeFont(this.getFontManager(), fontTextureHora, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 54 + padding,
							true, Color.WHITE, 2, Color.WHITE, true);

			mStrokeFontHora.load();
		

		//MENU
		
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// A 256x128 atlas for paused.png, placed at its origin, so the image must fit within those
		// bounds.
		this.mBitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 256, 128, TextureOptions.BILINEAR);
		mBitmapTextureAtlas.load();
		this.mPausedTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "paused.png", 0, 0);

//MENU
		
		this.menuTexture = new BitmapTextureAtlas(this.getTextureManager(), CAMERA_WIDTH, CAMERA_HEIGHT, TextureOptions.BILINEAR);
		this.menuTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuTexture, this, "resultados.png", 0, 0);
  		this.menuTexture.load();
  		
	}
	
	

    
    @SuppressLint("NewApi")
	@Override
    protected void onSetContentView() {
        // Replaces the engine's content view with a FrameLayout so the banner can share the screen
        // with the game surface; children added later are drawn above earlier ones.
        final FrameLayout frameLayout = new FrameLayout(this);
        final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.FILL);

        final FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER);
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
      adView.setAdSize(AdSize.FULL_BANNER);
        
        adView.setVisibility(View.VISIBLE);
        adView.refreshDrawableState();

  		// Registering the emulator as a test device makes ads requested on the emulator test ads.
  		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build(); 
		adView.loadAd(adRequest);

		// setLayerType exists only from API 11, so the version check guards the call; this is also
		// why the NewApi lint warning is suppressed above.
		if(Build.VERSION.SDK_INT > 10){
		    adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
         
        this.mRenderSurfaceView = new RenderSurfaceView(this);
        // The engine draws into mRenderSurfaceView, so the surface must be created and given
        // mEngine as its renderer here before it is added to the layout.
        this.mRenderSurfaceView.setRenderer(this.mEngine, this);
        final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        surfaceViewLayoutParams.gravity = Gravity.CENTER;
        frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
        
        
        // The banner is added on top of the render surface
        frameLayout.addView(adView, adViewLayoutParams);

        this.setContentView(frameLayout, frameLayoutLayoutParams);
    }
    

	@Override
	public Scene onCreateScene() {
		this.mEngine.registerUpdateHandler(new FPSLogger());
		
		// A CameraScene positions children relative to the camera. With its background disabled,
		// the results scene stays visible beneath the pause image.
		this.mPauseScene = new CameraScene(this.mCamera);
		// Centres the pause image. For a 200x50 region, x = (800-200)/2 = 300 and y = (480-50)/2 =
		// 215.
		float x = (CAMERA_WIDTH - mPausedTextureRegion.getWidth()) / 2;
		float y = (CAMERA_HEIGHT - mPausedTextureRegion.getHeight()) / 2;
		final Sprite pausedSprite = new Sprite(x,y, this.mPausedTextureRegion, this.getVertexBufferObjectManager());
		this.mPauseScene.attachChild(pausedSprite);
		this.mPauseScene.setBackgroundEnabled(false);

		this.mScene = new Scene();
		
		// Touch areas are tested from the topmost entity down, so the front-most registered area
		// receives a touch first.
		this.mScene.setOnAreaTouchTraversalFrontToBack();
		
		this.mEngine.registerUpdateHandler(new FPSLogger());
     
		initMenu();
		return mScene;
	}
	
	private void initMenu(){

		// Opened by name rather than per activity, so any component writing to "Params_marcador"
		// feeds these lines.
		prefs =
				 getSharedPreferences(parametros, Context.MODE_PRIVATE);
  		
  		this.menu = new Sprite(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, this.menuTextureRegion, this.getVertexBufferObjectManager());
		mScene.attachChild(menu);
		
		// Missing keys fall back to "N - NOT PLAYED", so every slot shows text even before any
		// result is saved.
		final String partido1 = prefs.getString("partido1", "1 - NOT PLAYED");
		final String partido2 = prefs.getString("partido2", "2 - NOT PLAYED");
		final String partido3 = prefs.getString("partido3", "3 - NOT PLAYED");
		final String partido4 = prefs.getString("partido4", "4 - NOT PLAYED");
		final String partido5 = prefs.getString("partido5", "5 - NOT PLAYED");
		
		// Rows sit at x=42 and are spaced 50 units apart, from y=90 to y=290. In AndEngine the
		// initial string's length sets each Text's character capacity, so a saved line replacing
		// the placeholder must not be longer than it.
		match1 = new Text(42, 90, this.mStrokeFontInfo, "Hello AndEngine!\nYou can even have multilined text!", new TextOptions(HorizontalAlign.LEFT), this.getVertexBufferObjectManager());
		match2 = new Text(42, 140, this.mStrokeFontInfo, "Hello AndEngine!\nYou can even have multilined text!", new TextOptions(HorizontalAlign.LEFT), this.getVertexBufferObjectManager());
		match3 = new Text(42, 190, this.mStrokeFontInfo, "Hello AndEngine!\nYou can even have multilined text!", new TextOptions(HorizontalAlign.LEFT), this.getVertexBufferObjectManager());
		match4 = new Text(42, 240, this.mStrokeFontInfo, "Hello AndEngine!\nYou can even have multilined text!", new TextOptions(HorizontalAlign.LEFT), this.getVertexBufferObjectManager());
		match5 = new Text(42, 290, this.mStrokeFontInfo, "Hello AndEngine!\nYou can even have multilined text!", new TextOptions(HorizontalAlign.LEFT), this.getVertexBufferObjectManager());
		
		prefs =
			 getSharedPreferences(parametros, Context.MODE_PRIVATE);
		
		// Each Text is attached after its content is set; attach order is also draw order, with
		// later children drawn on top.
		match1.setText(partido1);
		mScene.attachChild(match1);
		
		match2.setText(partido2);
		mScene.attachChild(match2);
		
		match3.setText(partido3);
		mScene.attachChild(match3);
		
		match4.setText(partido4);
		mScene.attachChild(match4);
		
		match5.setText(partido5);
		mScene.attachChild(match5);
		
  		initMenuRectangles();
  		
	}

  	private void initMenuRectangles(){
  		
  		//******************* Boton *****************
  		this.botonRectangle = new Rectangle(620, 389, 176, 58, this.getVertexBufferObjectManager()) {
  			@Override
  			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
         			 if (pSceneTouchEvent.isActionDown()) {
                    	// Any press inside the area ends the whole process immediately, not just
                    	// this activity.
                    	System.exit(0);
                       }

         			 if (pSceneTouchEvent.isActionUp()) {
                       }
                 // Returning true consumes every touch on the area, including moves and releases.
                 return true;
  			}
  		};
  		// Hidden, so it draws nothing, but it still receives touches because it is registered as a
  		// touch area below.
  		this.botonRectangle.setVisible(false);
  		
  	
  		
  		this.mScene.registerTouchArea(this.botonRectangle);
  	
  	}
  	
  	
	@Override
	public void onGameCreated() {
		super.onGameCreated();
	}
	
	   @Override
	   public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {

		// Key-downs of menu, power or back show the pause scene, and only back then exits the
		// process. All three return true, so the superclass never sees them.
		if ((pKeyCode == KeyEvent.KEYCODE_MENU || pKeyCode == KeyEvent.KEYCODE_POWER || pKeyCode == KeyEvent.KEYCODE_BACK) && pEvent.getAction() == KeyEvent.ACTION_DOWN) {
         // With modal draw false and modal update and touch true, the results stay drawn
         // underneath while their updates and touches are blocked.
         this.mScene.setChildScene(this.mPauseScene, false, true, true);
         if(pKeyCode == KeyEvent.KEYCODE_BACK)
           	System.exit(0);
         return true;
      } else
         return super.onKeyDown(pKeyCode, pEvent);
   }

	 @Override
   protected void onPause() {
      super.onPause();

      // isGameLoaded is false until the scene exists, which keeps mScene and mPauseScene from
      // being used while still null.
      if (this.isGameLoaded()) {
      	System.gc();

         // Freezes scene updates and overlays the pause scene. The engine is stopped only when
         // running, so repeated pauses do no harm.
         this.mScene.setIgnoreUpdate(true);
         this.mScene.setChildScene(this.mPauseScene, false, true, true);
         
         if(this.mEngine != null) {
         	if(this.mEngine.isRunning()) {
         		this.mEngine.stop();
         	}
         }
         
      }
   }

	 @Override
	protected synchronized void onResume() {
	      super.onResume();
	      
	      System.gc();
	      
	      if (this.isGameLoaded()) {
	         // Removes the pause overlay attached by onPause or onKeyDown and resumes updates; the
	         // engine is restarted only if it is stopped.
	         this.mScene.clearChildScene();
	         this.mScene.setIgnoreUpdate(false);
	         
	         if(this.mEngine != null) {
	         	if(!this.mEngine.isRunning()) {
	         		this.mEngine.start();
	         	}
	         }
	         
	      }
	  }
	
	

   @Override
   protected void onDestroy() {
      super.onDestroy();
      
      // Once the game has loaded, destroying the activity also terminates the process.
      if (this.isGameLoaded()) {
      	System.exit(0);
      }
   
   }


	
}
