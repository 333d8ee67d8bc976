package org.anddev.andengine.entity.scene;

import java.util.ArrayList;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * Stand-in for AndEngine GLES1's scene: background, touch areas (front first, bound to the area a press went
 * down on when binding is on), a scene touch listener, and a child scene that may hold back updates and touches.
 */
public class Scene extends Entity {
	public interface IOnSceneTouchListener {
		boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent);
	}

	private SpriteBackground mBackground;
	private boolean mBackgroundEnabled = true;
	private final ArrayList<Shape> mTouchAreas = new ArrayList<Shape>();
	private boolean mTouchAreaBindingEnabled;
	private Shape mBoundTouchArea;
	private IOnSceneTouchListener mOnSceneTouchListener;
	private Scene mParentScene, mChildScene;
	private boolean mChildSceneModalUpdate, mChildSceneModalTouch;

	public Scene() { super(0, 0); }

	/**
	 * Gives null while disabled in this stub, unlike AndEngine, which returns the background
	 * whether enabled or not.
	 */
	public SpriteBackground getBackground() { return mBackgroundEnabled ? mBackground : null; }
	public void setBackground(SpriteBackground pBackground) { mBackground = pBackground; }
	public void setBackgroundEnabled(boolean pEnabled) { mBackgroundEnabled = pEnabled; }

	public void registerTouchArea(Shape pTouchArea) { mTouchAreas.add(pTouchArea); }
	public void unregisterTouchArea(Shape pTouchArea) { mTouchAreas.remove(pTouchArea); }
	public void setTouchAreaBindingEnabled(boolean pEnabled) { mTouchAreaBindingEnabled = pEnabled; }
	public void setOnSceneTouchListener(IOnSceneTouchListener pListener) { mOnSceneTouchListener = pListener; }

	public Scene getChildScene() { return mChildScene; }
	public boolean hasChildScene() { return mChildScene != null; }

	public void setChildScene(Scene pChildScene, boolean pModalDraw, boolean pModalUpdate, boolean pModalTouch) {
		pChildScene.mParentScene = this;
		mChildScene = pChildScene;
		mChildSceneModalUpdate = pModalUpdate;
		mChildSceneModalTouch = pModalTouch;
	}

	public void clearChildScene() { mChildScene = null; }

	/** Closes this scene when it is a child scene. */
	public void back() {
		clearChildScene();
		if (mParentScene != null) {
			mParentScene.clearChildScene();
			mParentScene = null;
		}
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		Scene child = mChildScene;
		if (child == null || !mChildSceneModalUpdate) super.onUpdate(pSecondsElapsed);
		if (child != null) child.onUpdate(pSecondsElapsed);
	}

	public boolean onSceneTouchEvent(TouchEvent pEvent) {
		if (mChildScene != null && (mChildScene.onSceneTouchEvent(pEvent) || mChildSceneModalTouch)) return true;
		Shape bound = mBoundTouchArea;
		// Only an up frees the binding, and one binding serves every pointer, unlike AndEngine,
		// which also frees it on cancel and binds per pointer.
		if (pEvent.isActionUp()) mBoundTouchArea = null;
		if (bound != null && !pEvent.isActionDown()) return touch(bound, pEvent);
		for (int i = mTouchAreas.size() - 1; i >= 0; i--) {
			Shape area = mTouchAreas.get(i);
			if (area.contains(pEvent.getX(), pEvent.getY()) && touch(area, pEvent)) {
				if (mTouchAreaBindingEnabled && pEvent.isActionDown()) mBoundTouchArea = area;
				return true;
			}
		}
		return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pEvent);
	}

	private static boolean touch(Shape pArea, TouchEvent pEvent) {
		// Local coordinates only subtract the position, unlike AndEngine, which also undoes
		// rotation and scale.
		return pArea.onAreaTouched(pEvent, pEvent.getX() - pArea.getX(), pEvent.getY() - pArea.getY());
	}
}
