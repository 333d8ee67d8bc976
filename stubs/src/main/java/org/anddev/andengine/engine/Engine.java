package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

/**
 * Stand-in for AndEngine GLES1's engine: no GL. A frame loop on the main looper (about every 16 ms) runs the
 * queued update-thread work and touches, then updates the scene and the camera's HUD.
 */
public class Engine implements View.OnTouchListener {
	private final EngineOptions mEngineOptions;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final ArrayList<Runnable> mUpdateThreadQueue = new ArrayList<Runnable>();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final SoundManager mSoundManager = new SoundManager();
	private Scene mScene;
	private boolean mRunning;
	private long mLastTick;

	private final Runnable mFrame = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			onUpdate((now - mLastTick) / 1000f);
			mLastTick = now;
			mHandler.postDelayed(this, 16);
		}
	};

	public Engine(EngineOptions pEngineOptions) { mEngineOptions = pEngineOptions; }

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mLastTick = SystemClock.uptimeMillis();
			mHandler.postDelayed(mFrame, 16);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mFrame);
	}

	private void onUpdate(float pSecondsElapsed) {
		ArrayList<Runnable> work = new ArrayList<Runnable>(mUpdateThreadQueue);
		mUpdateThreadQueue.clear();
		for (Runnable runnable : work) runnable.run();
		if (mScene != null) mScene.onUpdate(pSecondsElapsed);
		getCamera().onUpdate(pSecondsElapsed);
	}

	public void runOnUpdateThread(Runnable pRunnable) { mUpdateThreadQueue.add(pRunnable); }

	/** Touches on the render view, scaled from its size to the camera's; the HUD gets them first, in camera coordinates. */
	@Override
	public boolean onTouch(View pView, MotionEvent pEvent) {
		final Camera camera = getCamera();
		final TouchEvent touch = new TouchEvent(pEvent.getActionMasked(), pEvent.getX() * camera.getWidth() / pView.getWidth(),
				pEvent.getY() * camera.getHeight() / pView.getHeight());
		Runnable dispatch = new Runnable() {
			@Override
			public void run() {
				HUD hud = camera.getHUD();
				if ((hud == null || !hud.onSceneTouchEvent(touch)) && mScene != null)
					mScene.onSceneTouchEvent(new TouchEvent(touch.getAction(), touch.getX() + camera.getMinX(), touch.getY() + camera.getMinY()));
			}
		};
		if (mEngineOptions.getTouchOptions().isRunOnUpdateThread()) runOnUpdateThread(dispatch);
		else dispatch.run();
		return true;
	}

	public Scene getScene() { return mScene; }
	public void setScene(Scene pScene) { mScene = pScene; }
	public Camera getCamera() { return mEngineOptions.getCamera(); }
	public TextureManager getTextureManager() { return mTextureManager; }
	public FontManager getFontManager() { return mFontManager; }
	/**
	 * Both managers always exist here, unlike AndEngine, whose manager getters throw
	 * IllegalStateException unless EngineOptions enabled music or sound.
	 */
	public MusicManager getMusicManager() { return mMusicManager; }
	public SoundManager getSoundManager() { return mSoundManager; }
}
