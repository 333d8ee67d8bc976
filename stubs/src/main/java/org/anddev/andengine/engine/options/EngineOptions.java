package org.anddev.andengine.engine.options;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;

/** Stand-in for AndEngine GLES1: keeps the engine's options; nothing renders, so render options are only taken. */
public class EngineOptions {
	public enum ScreenOrientation { LANDSCAPE, PORTRAIT }

	public static class TouchOptions {
		private boolean mRunOnUpdateThread;

		public void setRunOnUpdateThread(boolean pRunOnUpdateThread) { mRunOnUpdateThread = pRunOnUpdateThread; }
		public boolean isRunOnUpdateThread() { return mRunOnUpdateThread; }
	}

	public static class RenderOptions {
		/**
		 * Does nothing here, unlike AndEngine, which stops using vertex buffer objects.
		 */
		public void disableExtensionVertexBufferObjects() {
		}
	}

	private final Camera mCamera;
	private final TouchOptions mTouchOptions = new TouchOptions();
	private final RenderOptions mRenderOptions = new RenderOptions();
	private boolean mNeedsMusic, mNeedsSound;

	/**
	 * Fullscreen, orientation and policy are ignored here, unlike AndEngine, which applies them to
	 * the window.
	 */
	public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation, FillResolutionPolicy pResolutionPolicy, Camera pCamera) {
		mCamera = pCamera;
	}

	public Camera getCamera() { return mCamera; }
	public TouchOptions getTouchOptions() { return mTouchOptions; }
	public RenderOptions getRenderOptions() { return mRenderOptions; }
	public void setNeedsMusic(boolean pNeedsMusic) { mNeedsMusic = pNeedsMusic; }
	public void setNeedsSound(boolean pNeedsSound) { mNeedsSound = pNeedsSound; }
}
