/*
 * Keeps one center-lane stripe stacked on the shared cursor GameScene.trackY, and moves it above
 * the others once it leaves the view.
 */
package com.gallerex.dubcityracer_free.customs;

import com.gallerex.dubcityracer_free.GameConstants;
import com.gallerex.dubcityracer_free.Main;
import com.gallerex.dubcityracer_free.scenes.GameScene;

import org.anddev.andengine.entity.scene.Scene;

public class Track {
	private MySprite track;
	private float pY;
	private Scene scene;
	
	private boolean detach = false;

	public Track() {

		track = new MySprite(0, 0, Main.stripRegion) {
			@Override
			protected void onManagedUpdate(final float pSecondsElapsed) {

				// Once the stripe's top passes the bottom edge of the view, it is restacked above
				// the other stripes.
				if (Main.camera.getCenterY() + 400 < getY()) {
					detach = true;
					setPosition((GameConstants.CAMERA_WIDTH / 2) - (track.getWidth() / 2), GameScene.trackY-getHeight()-100);
					GameScene.trackY -= getHeight() + 80;
				}
				super.onManagedUpdate(pSecondsElapsed);
			}
		};

		// For example, with trackY at 800 and a 100-tall stripe, the stripe is placed at y 600 and
		// trackY moves to 620; the next stripe lands at 420, leaving 80 between them.
		track.setPosition((GameConstants.CAMERA_WIDTH / 2) - (track.getWidth() / 2), GameScene.trackY-track.getHeight()-100);
		GameScene.trackY -= track.getHeight() + 80;
	}

	public void addToScene(Scene scene) {
		this.scene = scene;
		scene.attachChild(track);
	}

	public boolean canDetach() {
		return detach;
	}

	public MySprite getTrack() {
		return track;
	}

}
