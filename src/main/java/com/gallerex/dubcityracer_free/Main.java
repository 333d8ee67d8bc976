/*
 * Boots an AndEngine racing game as a portrait, full-screen activity. It shows a splash scene,
 * loads every texture, the font, the music and the sounds through an AsyncTaskLoader, and moves to
 * the menu scene once loading has finished and a three-second timer has fired. Most assets and
 * services sit in public static fields, so scenes read them directly and call the static helpers
 * for ads, sharing, connectivity checks and toasts; those helpers post their work through the
 * shared handler. The accelerometer X value is copied into a static field on each reading, and the
 * back key and pause/resume are routed by comparing the static scene name.
 */
package com.gallerex.dubcityracer_free;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.gallerex.dubcityracer_free.apprater.AppRater;
import com.gallerex.dubcityracer_free.customs.MySprite;
import com.gallerex.dubcityracer_free.customs.MyTextureRegionFactory;
import com.gallerex.dubcityracer_free.scenes.GameScene;
import com.gallerex.dubcityracer_free.scenes.MenuScene;
import com.gallerex.dubcityracer_free.scenes.SceneManager;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.BoundCamera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.font.StrokeFont;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.sensor.accelerometer.AccelerometerData;
import org.anddev.andengine.sensor.accelerometer.IAccelerometerListener;
import org.anddev.andengine.ui.activity.LayoutGameActivity;
import org.anddev.andengine.util.Debug;

public class Main extends LayoutGameActivity implements IAccelerometerListener {

	// ****************** Admob Enable/Disable ******************************
	public static boolean admobEnabled = true;
	public static boolean admobInterstitialEnabled = true;
	// **********************************************************************

	private static AdView adView;
	private static InterstitialAd interstitial;

	/**
	 * Loaded on its own in onLoadResources so the splash can be drawn while everything else is
	 * still loading.
	 */
	private TextureRegion splashRegion;
	/**
	 * Static copy of this activity, set in onLoadResources; shareIt, isOnline, showError and
	 * loadElements all go through it, so none of them can run earlier.
	 */
	public static LayoutGameActivity context;
	/**
	 * Created when the class is first loaded; every static helper posts its Runnable here instead
	 * of touching views from the caller's thread.
	 */
	public static Handler handler = new Handler();

	public static BoundCamera camera;

	/**
	 * Set false when the splash scene is built and true when its three-second timer fires; the
	 * menu switch waits on it.
	 */
	public boolean loaded;

	// static Texture (s)
	public static TextureRegion bgRegion, stripRegion, bangRegion;
	public static TextureRegion playerRegion, enemy1Region, enemy2Region,
			enemy3Region, enemy4Region, enemy5Region, enemy6Region,
			enemy7Region, enemy8Region, enemy9Region, enemy10Region,
			enemy11Region, enemy12Region, enemy13Region, enemy14Region, enemy15Region, enemy16Region, enemy17Region;
	public static TextureRegion bldg1Region, bldg2Region;
	public static TextureRegion btnPlayRegion, btnHowToRegion, btnQuitRegion,
			btnSoundOnRegion, btnSoundOffRegion, btnOkRegion, btnPauseRegion,
			btnResumeRegion, btnRestartRegion, btnMenuRegion, btnShareRegion;
	public static TextureRegion titleMenuRegion, titleBestRegion,
			titleScoreRegion, titleShareRegion;
	public static TextureRegion titleBarRegion, howToRegion;

	// sounds and music
	public static Music sMusic, sLoop, sLoopHigh;
	public static Sound sTap, sBlast, sGameOver;

	// fonts
	public static StrokeFont textFont;

	public static SharedPreferences settings;
	public static SharedPreferences.Editor editor;
	/**
	 * Read by onResumeGame, which restarts audio only when this is true.
	 */
	public static boolean soundOn = true;
	/**
	 * Compared with "Game" and "Menu" by onBackPressed and onResumeGame; null means no scene has
	 * set it yet.
	 */
	public static String sceneName;
	/**
	 * Latest X-axis acceleration, overwritten on every sensor reading; the Y and Z values are
	 * dropped.
	 */
	public static float accX;

	@Override
	public Engine onLoadEngine() {
		// The camera covers CAMERA_WIDTH × CAMERA_HEIGHT from the origin, and FillResolutionPolicy
		// stretches that area to the whole surface.
		camera = new BoundCamera(0, 0, GameConstants.CAMERA_WIDTH, GameConstants.CAMERA_HEIGHT);
		// The first argument requests full screen; orientation is locked to portrait.
		EngineOptions eo = new EngineOptions(true,
				EngineOptions.ScreenOrientation.PORTRAIT, new FillResolutionPolicy(), camera);
		eo.setNeedsMusic(true);
		eo.setNeedsSound(true);
		// Touch events are delivered on the update thread, so touch handlers and scene updates
		// share a thread and need no locking between them.
		eo.getTouchOptions().setRunOnUpdateThread(true);
		eo.getRenderOptions().disableExtensionVertexBufferObjects();

		return new Engine(eo);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppRater.app_launched(this);
	}
	
	
	
	@Override
	protected void onStart() {
		super.onStart();
		// Paired with activityStop in onStop so analytics sessions match the visible lifetime of
		// the activity.
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}



	@Override
	public void onLoadResources() {

		// asset base paths
		MusicFactory.setAssetBasePath("sounds/");
		SoundFactory.setAssetBasePath("sounds/");
		MyTextureRegionFactory.setAssetBasePath("gfx/");

		// A 512×1024 atlas holds the splash image at its top-left corner; atlas sizes throughout
		// are powers of two.
		BitmapTextureAtlas tex = new BitmapTextureAtlas(512, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		splashRegion = MyTextureRegionFactory.createFromAsset(tex, this,
				"splash2.jpg", 0, 0);

		// Only the splash atlas is uploaded here; everything else waits for loadElements so the
		// splash can appear at once.
		getEngine().getTextureManager().loadTextures(tex);

		// enable accelerometer sensor
		enableAccelerometerSensor(this);

		// initialize scene manager
		SceneManager.init(this);

		// Assigned before the scene loads below, which receive it.
		context = this;

		// load menu and game scene
		MenuScene.load(context);
		GameScene.load(context);
	}

	/**
	 * Builds the stroke font and one atlas per image, with each image at (0,0) of its own atlas,
	 * uploads all the atlases in a single call, then creates the music and sounds.
	 */
	private void loadElements() {

		BitmapTextureAtlas ft = new BitmapTextureAtlas(512, 512,
				TextureOptions.NEAREST_PREMULTIPLYALPHA);
		// 36 px antialiased font with white fill and a 2 px orange stroke, rgb(255,156,68); its
		// atlas ft is uploaded with the others below.
		textFont = FontFactory.createStrokeFromAsset(ft, context,
				"fonts/csmb.ttf", 36, true, Color.WHITE, 2, Color.rgb(255,
						156, 68));

		SceneManager.loadFont(textFont);


		// bitmap textures
		BitmapTextureAtlas bgTex = new BitmapTextureAtlas(512, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas strpTex = new BitmapTextureAtlas(16, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas plyrTex = new BitmapTextureAtlas(64, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas emy1Tex = new BitmapTextureAtlas(64, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas emy2Tex = new BitmapTextureAtlas(64, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas emy3Tex = new BitmapTextureAtlas(64, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas emy4Tex = new BitmapTextureAtlas(64, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas emy5Tex = new BitmapTextureAtlas(128, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas emy6Tex = new BitmapTextureAtlas(64, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas emy7Tex = new BitmapTextureAtlas(64, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas emy8Tex = new BitmapTextureAtlas(64, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas emy9Tex = new BitmapTextureAtlas(64, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas emy10Tex = new BitmapTextureAtlas(128, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas emy11Tex = new BitmapTextureAtlas(64, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas emy12Tex = new BitmapTextureAtlas(64, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas emy13Tex = new BitmapTextureAtlas(64, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas emy14Tex = new BitmapTextureAtlas(64, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas emy15Tex = new BitmapTextureAtlas(64, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas emy16Tex = new BitmapTextureAtlas(64, 128,
						TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas emy17Tex = new BitmapTextureAtlas(64, 128,
						TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas b1Tex = new BitmapTextureAtlas(64, 1024,
				TextureOptions.NEAREST_PREMULTIPLYALPHA);
		BitmapTextureAtlas b2Tex = new BitmapTextureAtlas(64, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas btnPlayTex = new BitmapTextureAtlas(256, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas btnHowToTex = new BitmapTextureAtlas(256, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas btnQuitTex = new BitmapTextureAtlas(256, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas btnSoundOnTex = new BitmapTextureAtlas(128, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas btnSoundOffTex = new BitmapTextureAtlas(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas btnOkTex = new BitmapTextureAtlas(128, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas btnPauseTex = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas btnResumeTex = new BitmapTextureAtlas(256, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas btnRestartTex = new BitmapTextureAtlas(256, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas btnMenuTex = new BitmapTextureAtlas(256, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		BitmapTextureAtlas btnShareTex = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		BitmapTextureAtlas howToTex = new BitmapTextureAtlas(512, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		BitmapTextureAtlas bngTex = new BitmapTextureAtlas(128, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		BitmapTextureAtlas titleMenuTex = new BitmapTextureAtlas(256, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas titleBestTex = new BitmapTextureAtlas(128, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas titleScoreTex = new BitmapTextureAtlas(128, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas titleShareTex = new BitmapTextureAtlas(256, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		BitmapTextureAtlas titleBarTex = new BitmapTextureAtlas(512, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// Every region sits at (0,0) of a separate atlas, so each atlas only has to be at least as
		// large as its own image.
		bgRegion = MyTextureRegionFactory.createFromAsset(bgTex,
				getApplicationContext(), "bg2.jpg", 0, 0);
		stripRegion = MyTextureRegionFactory.createFromAsset(strpTex,
				getApplicationContext(), "strip.png", 0, 0);

		playerRegion = MyTextureRegionFactory.createFromAsset(plyrTex,
				getApplicationContext(), "my-car2.png", 0, 0);
		enemy1Region = MyTextureRegionFactory.createFromAsset(emy1Tex,
				getApplicationContext(), "enemy1.png", 0, 0);
		enemy2Region = MyTextureRegionFactory.createFromAsset(emy2Tex,
				getApplicationContext(), "enemy2.png", 0, 0);
		enemy3Region = MyTextureRegionFactory.createFromAsset(emy3Tex,
				getApplicationContext(), "enemy3.png", 0, 0);
		enemy4Region = MyTextureRegionFactory.createFromAsset(emy4Tex,
				getApplicationContext(), "enemy4.png", 0, 0);
		enemy5Region = MyTextureRegionFactory.createFromAsset(emy5Tex,
				getApplicationContext(), "enemy5.png", 0, 0);
		enemy6Region = MyTextureRegionFactory.createFromAsset(emy6Tex,
				getApplicationContext(), "enemy6.png", 0, 0);
		enemy7Region = MyTextureRegionFactory.createFromAsset(emy7Tex,
				getApplicationContext(), "enemy7.png", 0, 0);
		enemy8Region = MyTextureRegionFactory.createFromAsset(emy8Tex,
				getApplicationContext(), "enemy8.png", 0, 0);
		enemy9Region = MyTextureRegionFactory.createFromAsset(emy9Tex,
				getApplicationContext(), "enemy9.png", 0, 0);
		enemy10Region = MyTextureRegionFactory.createFromAsset(emy10Tex,
				getApplicationContext(), "enemy10.png", 0, 0);
		enemy11Region = MyTextureRegionFactory.createFromAsset(emy11Tex,
				getApplicationContext(), "enemy11.png", 0, 0);
		enemy12Region = MyTextureRegionFactory.createFromAsset(emy12Tex,
				getApplicationContext(), "enemy12.png", 0, 0);
		enemy13Region = MyTextureRegionFactory.createFromAsset(emy13Tex,
				getApplicationContext(), "enemy13.png", 0, 0);
		enemy14Region = MyTextureRegionFactory.createFromAsset(emy14Tex,
				getApplicationContext(), "enemy14.png", 0, 0);
		enemy15Region = MyTextureRegionFactory.createFromAsset(emy15Tex,
				getApplicationContext(), "enemy15.png", 0, 0);
		enemy16Region = MyTextureRegionFactory.createFromAsset(emy16Tex,
				getApplicationContext(), "enemy16.png", 0, 0);
		enemy17Region = MyTextureRegionFactory.createFromAsset(emy17Tex,
				getApplicationContext(), "enemy17.png", 0, 0);

		bldg1Region = MyTextureRegionFactory.createFromAsset(b1Tex,
				getApplicationContext(), "bldg1-new.png", 0, 0);

		bldg2Region = MyTextureRegionFactory.createFromAsset(b2Tex,
				getApplicationContext(), "bldg2-new.png", 0, 0);

		btnPlayRegion = MyTextureRegionFactory.createFromAsset(btnPlayTex,
				getApplicationContext(), "btn-play.png", 0, 0);

		btnHowToRegion = MyTextureRegionFactory.createFromAsset(btnHowToTex,
				getApplicationContext(), "btn-howto.png", 0, 0);

		btnQuitRegion = MyTextureRegionFactory.createFromAsset(btnQuitTex,
				getApplicationContext(), "btn-quit.png", 0, 0);

		btnSoundOnRegion = MyTextureRegionFactory.createFromAsset(btnSoundOnTex,
				getApplicationContext(), "btn-sOn.png", 0, 0);

		btnSoundOffRegion = MyTextureRegionFactory.createFromAsset(btnSoundOffTex,
				getApplicationContext(), "btn-sOff.png", 0, 0);

		btnOkRegion = MyTextureRegionFactory.createFromAsset(btnOkTex,
				getApplicationContext(), "btn-ok.png", 0, 0);

		btnPauseRegion = MyTextureRegionFactory.createFromAsset(btnPauseTex,
				getApplicationContext(), "btn-pause.png", 0, 0);

		btnResumeRegion = MyTextureRegionFactory.createFromAsset(btnResumeTex,
				getApplicationContext(), "btn-resume.png", 0, 0);

		btnRestartRegion = MyTextureRegionFactory.createFromAsset(btnRestartTex,
				getApplicationContext(), "btn-restart.png", 0, 0);

		btnMenuRegion = MyTextureRegionFactory.createFromAsset(btnMenuTex,
				getApplicationContext(), "btn-menu.png", 0, 0);

		btnShareRegion = MyTextureRegionFactory.createFromAsset(btnShareTex,
				getApplicationContext(), "btn-share.png", 0, 0);

		howToRegion = MyTextureRegionFactory.createFromAsset(howToTex,
				getApplicationContext(), "howto.png", 0, 0);

		bangRegion = MyTextureRegionFactory.createFromAsset(bngTex,
				getApplicationContext(), "bang.png", 0, 0);

		titleMenuRegion = MyTextureRegionFactory.createFromAsset(titleMenuTex,
				getApplicationContext(), "title-menu.png", 0, 0);

		titleBestRegion = MyTextureRegionFactory.createFromAsset(titleBestTex,
				getApplicationContext(), "title-best.png", 0, 0);

		titleScoreRegion = MyTextureRegionFactory.createFromAsset(titleScoreTex,
				getApplicationContext(), "title-score-over.png", 0, 0);

		titleShareRegion = MyTextureRegionFactory.createFromAsset(titleShareTex,
				getApplicationContext(), "title-share.png", 0, 0);

		titleBarRegion = MyTextureRegionFactory.createFromAsset(titleBarTex,
				getApplicationContext(), "title-bar.jpg", 0, 0);

		// Every atlas, including the font atlas ft, is uploaded in this one call; a new atlas
		// added above must also be listed here, or its region is never uploaded.
		getEngine().getTextureManager().loadTextures(bgTex, strpTex, plyrTex,
				emy1Tex, emy2Tex, emy3Tex, emy4Tex, emy5Tex, emy6Tex, emy7Tex,
				emy8Tex, emy9Tex, emy10Tex, emy11Tex, emy12Tex, emy13Tex, emy14Tex, emy15Tex, emy16Tex, emy17Tex,
				btnPlayTex, btnHowToTex, btnQuitTex, btnSoundOnTex,
				btnSoundOffTex, btnOkTex, btnPauseTex, btnResumeTex,
				btnRestartTex, btnMenuTex, ft, btnShareTex, howToTex, bngTex,
				titleMenuTex, titleBestTex, titleScoreTex, titleShareTex,
				titleBarTex, b1Tex, b2Tex);

		// Music and sounds load in separate try blocks, so a failure in one group still lets the
		// other load. A failure leaves that field and any later ones in the same block null, which
		// the null checks in onPauseGame and onResumeGame allow for.
		try {
			sMusic = MusicFactory.createMusicFromAsset(getEngine()
					.getMusicManager(), this, "eat-my-dust.mp3");
			// All three music tracks loop until they are paused.
			sMusic.setLooping(true);
			sLoop = MusicFactory.createMusicFromAsset(getEngine()
					.getMusicManager(), this, "car.mp3");
			sLoop.setLooping(true);
			sLoopHigh = MusicFactory.createMusicFromAsset(getEngine()
					.getMusicManager(), this, "car.wav");
			sLoopHigh.setLooping(true);
		} catch (IOException e) {
			Debug.e(e);
		}
		try {

			sTap = SoundFactory.createSoundFromAsset(getEngine()
					.getSoundManager(), this, "tap.mp3");

			sBlast = SoundFactory.createSoundFromAsset(getEngine()
					.getSoundManager(), this, "explosion.ogg");
			// Halves the volume the sound had after creation; the game-over sound below is treated
			// the same way.
			sBlast.setVolume(sBlast.getVolume() / 2);
			sGameOver = SoundFactory.createSoundFromAsset(getEngine()
					.getSoundManager(), this, "gameover.ogg");
			sGameOver.setVolume(sGameOver.getVolume() / 2);
		} catch (IOException e) {
			Debug.e(e);
		}
	}

	@Override
	public Scene onLoadScene() {
		// The splash scene, with the splash image as its background, is what the engine shows
		// first.
		final Scene scene = new Scene();

		MySprite mSplash = new MySprite(0, 0, splashRegion);
		scene.setBackground(new SpriteBackground(mSplash));
		loaded = false;

		// One-shot 3-second timer; it unregisters itself and raises loaded, which sets the minimum
		// time the splash stays up.
		scene.registerUpdateHandler(new TimerHandler(3f, false,
				new ITimerCallback() {
					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						scene.unregisterUpdateHandler(pTimerHandler);
						loaded = true;
					}
				}));

		// workToDo loads every asset, and onComplete adds a per-frame check that switches to the
		// menu once loaded is true. The menu therefore appears after whichever finishes last: a 1
		// s load waits until the 3 s mark, while a 5 s load switches right after 5 s.
		final IAsyncCallback callback = new IAsyncCallback() {
			public void workToDo() {
				loadElements();
			}

			public void onComplete() {
				
				
				scene.registerUpdateHandler(new IUpdateHandler() {

					@Override
					public void onUpdate(float pSecondsElapsed) {
						// wait until the splash time has passed
						if (loaded) {

							// move to menu scene
							SceneManager.setScene(MenuScene.run());
						}
					}

					@Override
					public void reset() {
					}
				});
			}
		};

		// Starting the loader is posted through handler, so it begins on the handler's thread
		// after onLoadScene has returned the splash scene.
		handler.post(new Runnable() {
			public void run() {
				new AsyncTaskLoader().execute(callback);
			}
		});


		return scene;
	}

	@Override
	public void onLoadComplete() {

		// ************************* Admob Stuff *********************************
		adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// The interstitial's unit id comes from string resources, and the first interstitial is
		// requested here so a later showAdmobInterstitial call can find one ready.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getString(R.string.admob_interstitial_id));

		AdRequest adRequest2 = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest2);

	}

	// methods to show admob adds at main thread

	public static void showAdmobBanner() {
		// Visibility changes are posted through handler so they reach the view from the handler's
		// thread, whichever thread called this.
		Runnable rev = new Runnable() {
			
			@Override
			public void run() {
				adView.setVisibility(View.VISIBLE);	
			}
		};
		handler.post(rev);
	}

	public static void HideAdmobBanner() {
		Runnable rev = new Runnable() {
			
			@Override
			public void run() {
				adView.setVisibility(View.GONE);	
			}
		};
		handler.post(rev);
	}

	public static void showAdmobInterstitial() {
		Runnable rev = new Runnable() {
			
			@Override
			public void run() {
				// If an interstitial is ready it is shown; either way a fresh one is requested so
				// the next call may find one loaded. A call made while nothing is loaded shows
				// nothing and only starts a new request.
				if (interstitial.isLoaded()) {
					interstitial.show();
					AdRequest adRequest2 = new AdRequest.Builder().build();
					interstitial.loadAd(adRequest2);
				} else {
					AdRequest adRequest2 = new AdRequest.Builder().build();
					interstitial.loadAd(adRequest2);
				}		
			}
		};
		handler.post(rev);
	}

	@Override
	public void onAccelerometerChanged(AccelerometerData data) {
		accX = data.getX();
	}

	@Override
	public void onBackPressed() {
		// Back goes to the current scene's own back handler; when sceneName is null or matches
		// neither name, the key is ignored, and because super is never called, the activity is not
		// closed here.
		if (sceneName != null) {
			if (sceneName == "Game")
				GameScene.back();
			else if (sceneName == "Menu")
				MenuScene.back();
		}
	}

	@Override
	protected int getLayoutID() {
		// The render surface and the banner view both live in this layout, which is why
		// findViewById can find the adView.
		return R.layout.activity_main;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.xmllayoutexample_rendersurfaceview;
	}
	
	public static void shareIt(String msg) {

		 // Plain-text share: the subject comes from SHARE_SUBJECT and the body is msg followed by
		 // SHARE_MESSAGE, offered through a chooser titled "Share via".
		 Intent sharingIntent = new Intent(Intent.ACTION_SEND);

		 sharingIntent.setType("text/plain");

		 sharingIntent.putExtra(Intent.EXTRA_SUBJECT, GameConstants.SHARE_SUBJECT);

		 sharingIntent.putExtra(Intent.EXTRA_TEXT, msg + GameConstants.SHARE_MESSAGE);

		 context.startActivity(Intent.createChooser(sharingIntent,
		 "Share via"));
	}
	
	public static boolean isOnline() {
		// Returns true only when an active network exists and is connected or connecting; a null
		// active network gives false.
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}
	
	public static void showError() {
		// The long toast is posted through handler so it can be triggered from game-engine code.
		Runnable err = new Runnable() {
			
			@Override
			public void run() {
				Toast.makeText(context, "Please check your internet connection !!", Toast.LENGTH_LONG).show();
			}
		};
		handler.post(err);
	}
	
	@Override
	public void onPauseGame() {
		// Pauses the car loop and the menu music only if they are playing; the null checks cover a
		// pause that arrives before loadElements has created them or after their creation failed.
		if (sLoop != null) {
			if (sLoop.isPlaying()) {
				sLoop.pause();
			}
		}
		if (sMusic != null) {
			if (sMusic.isPlaying()) {
				sMusic.pause();
			}
		}
	}
	
	@Override
	public void onResumeGame() {
		if (sLoop != null) {
			// Audio restarts only when sound is on and the game scene is current, so resuming on
			// the menu leaves both tracks paused.
			if (soundOn && sceneName == "Game") {
				if (!sLoop.isPlaying()) {
					sLoop.play();
				}
			}
		}
		if (sMusic != null) {
			if (soundOn && sceneName == "Game") {
				if (!sMusic.isPlaying()) {
					sMusic.play();
				}
			}
		}	
	}
}
