/*
 * Places one roadside building on the left or right edge and restacks it as the camera moves on.
 * Each column builds upward from its own shared cursor in GameScene, houseLY or houseRY. A
 * building sits with its bottom on the cursor, and the cursor then moves up by the building's
 * height plus a 40 gap. A building that drops below the view is put back on top of its column in
 * the same way.
 */
package com.gallerex.dubcityracer_free.customs;

import com.gallerex.dubcityracer_free.GameConstants;
import com.gallerex.dubcityracer_free.Main;
import com.gallerex.dubcityracer_free.scenes.GameScene;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.MathUtils;

public class House {
	private float pX;
	private float pY;
	private MySprite house;
	private Scene scene;
	private boolean detach = false;

	public House(final int side) {// left=1;right=else

		// A right-side building sits 64 from the right edge of the 480 screen, at x 416.
		if (side == 1)
			pX = 0;
		else
			pX = GameConstants.CAMERA_WIDTH - 64;

		// Each house gets its own deep copy of one of two building regions, chosen at random.
		house = new MySprite(0, 0, getRandomType().deepCopy()) {
			@Override
			protected void onManagedUpdate(final float pSecondsElapsed) {
				if (Main.camera.getCenterY() + 400 < getY()) {
					detach = true;
					if (side == 1) {
						setPosition(pX, GameScene.houseLY - getHeight());
						GameScene.houseLY -= getHeight() + 40;
					} else {
						setPosition(pX, GameScene.houseRY - getHeight());
						GameScene.houseRY -= getHeight() + 40;
					}
				}
				super.onManagedUpdate(pSecondsElapsed);
			}
		};

		if (side == 1) {
			// For example, with houseLY at 800 and a 200-tall building, the building lands at y
			// 600 and the cursor moves to 560.
			house.setPosition(pX, GameScene.houseLY - house.getHeight());
			GameScene.houseLY -= house.getHeight() + 40;
		} else {
			house.setPosition(pX, GameScene.houseRY - house.getHeight());
			GameScene.houseRY -= house.getHeight() + 40;
			house.setFlippedHorizontal(true);
		}

	}

	public void addToScene(Scene scene) {
		this.scene = scene;
		scene.attachChild(house);
	}

	public boolean canDetach() {
		return detach;
	}

	public MySprite getHouse() {
		return house;
	}

	private TextureRegion getRandomType() {
		TextureRegion type = null;

		int rand = MathUtils.random(1, 2);
		switch (rand) {
		case 1:
			type = Main.bldg1Region;
			break;
		case 2:
			type = Main.bldg2Region;
			break;
		default:
			type = Main.bldg1Region;
			break;
		}
		return type;
	}
}
