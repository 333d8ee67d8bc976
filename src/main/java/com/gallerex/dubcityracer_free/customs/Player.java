/*
 * Builds the player's car: a sprite steered by the tilt value Main.accX, a hit box that tracks it,
 * and an invisible follower that the camera chases. Each frame the sprite reads shared GameScene
 * state, the forward speed velY and the tapped flag, and sets its own velocity from them. The run
 * ends through stop(), which is called here when the car reaches a curb and by enemy hit boxes on
 * contact. addToScene must run before stop, because stop uses the scene stored there.
 */
package com.gallerex.dubcityracer_free.customs;

import com.gallerex.dubcityracer_free.GameConstants;
import com.gallerex.dubcityracer_free.Main;
import com.gallerex.dubcityracer_free.scenes.GameScene;

import org.anddev.andengine.engine.handler.physics.PhysicsHandler;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.modifier.RotationModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;

/**
 * 
 * @description Player sprite, its collider and customs
 */
public class Player {

	private MySprite player;
	private Rectangle collider;
	private PhysicsHandler carHandler;
	private Rectangle follower;
	private Scene scene;
	private boolean finished = false;

	public Player() {

		//Create car sprite
		player = new MySprite(0, 0, Main.playerRegion) {

			// Holds the last seen GameScene.velY; comparing it each frame means a speed change is
			// applied only once.
			private float velY = GameScene.velY;
			private boolean tapped = false;

			@Override
			protected void onManagedUpdate(final float pSecondsElapsed) {
				if (carHandler != null && !finished) {

					// Tilt sets both sideways speed and lean: accX 2 gives 220 units per second to
					// the right and a 6 degree rotation.
					if (Main.accX >= 1) {
						carHandler.setVelocityX(Main.accX * 110);
						setRotation(Main.accX * 3);
					} else if (Main.accX < 1) {
						carHandler.setVelocityX(Main.accX * 110);
						setRotation(Main.accX * 3);
					} else {
						carHandler.setVelocityX(0);
						setRotation(0);
					}

				}

				// The lane edges are x 82 and 399, and touching either one counts as a crash.
				if (!finished
						&& ((getX() + getWidth()) >= 399 || getX() <= 82)) {

					stop();

				}

				// Handle velocity change
				if (velY != GameScene.velY) {
					velY = GameScene.velY;

					// While the tap is held, speed stays 150 below velY, so a speed change has to
					// keep that offset.
					if (tapped)
						carHandler.setVelocityY(velY - 150);
					else
						carHandler.setVelocityY(velY);
				}

				// Taps are handled on change: the offset is applied when GameScene.tapped turns on
				// and removed when it turns off.
				if (!tapped) {
					if (GameScene.tapped) {
						carHandler.setVelocityY(velY - 150);
						tapped = true;
					}
				} else {
					if (!GameScene.tapped) {
						carHandler.setVelocityY(velY);
						tapped = false;
					}
				}
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		//Move car into position
		player.setPosition(
				240 - player.getWidth() / 2,
				GameConstants.CAMERA_HEIGHT - player.getHeight() - 80);

		//Set collider rectangle
		collider = new Rectangle(player.getX() + 5, player.getY() + 5,
				player.getWidth() - 10, player.getHeight() - 10) {
			@Override
			protected void onManagedUpdate(final float pSecondsElapsed) {
				setPosition(player.getX() + 5, player.getY() + 5);
				super.onManagedUpdate(pSecondsElapsed);
			}
		};

		collider.setVisible(false);

		carHandler = new PhysicsHandler(player);
		player.registerUpdateHandler(carHandler);

		// dist places the follower at y 399 (playerY - dist), so its 2-tall center starts at 400,
		// half the 800 screen height; x 239 likewise centers it at 240. The camera chasing it
		// therefore begins centered and keeps that offset from the car.
		final float dist = player.getY() - 400 + 1;
		//Create follower entity and attach to player
		follower = new Rectangle(239, player.getY() - dist, 2, 2) {

			@Override
			protected void onManagedUpdate(final float pSecondsElapsed) {
				setPosition(239, player.getY() - dist);
				//Set camera to follow
				Main.camera.updateChaseEntity();
				super.onManagedUpdate(pSecondsElapsed);
			}
		};

		//Make sure the follower remains invisible
		follower.setVisible(false);

		//Start the engine
		carHandler.setVelocityY(GameScene.velY);
	}

	public void addToScene(Scene scene) {
		this.scene = scene;
		scene.attachChild(player);
		scene.attachChild(follower);
		scene.attachChild(collider);

		//Attach camera to follower
		Main.camera.setChaseEntity(follower);
	}

	/**
	 * Removing the physics handler freezes the car in place, and finished stops further steering
	 * and curb checks.
	 */
	public void stop() {
		finished = true;
		GameScene.isGameOver = true;
		player.unregisterUpdateHandler(carHandler);
		//Spawn explosion and play its sound
		spawnExplosion(player.getX() + player.getWidth() / 2, player.getY(),
				scene);
		if (Main.soundOn) {
			Main.sBlast.play();
		}
		//Show the game over screen after a second
		scene.registerUpdateHandler(new TimerHandler(1, false,
				new ITimerCallback() {
					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {
						// The timer unregisters itself so the game-over screen is shown only once.
						scene.unregisterUpdateHandler(pTimerHandler);
						GameScene.showOver();
					}
				}));
	}

	public Rectangle getCollider() {
		return collider;
	}

	public boolean isFinished() {
		return finished;
	}

	private void spawnExplosion(final float pX, final float pY,
			final Scene scene) {

		// The explosion is centered on (pX, pY). It wobbles 0 to 5 to -5 to 0 degrees over 0.5 s
		// while growing from nothing to full size in 0.4 s.
		MySprite bang = new MySprite(pX, pY, Main.bangRegion);
		bang.setPosition(pX - bang.getWidth() / 2, pY - bang.getHeight() / 2);

		bang.registerEntityModifier(new SequenceEntityModifier(
				new RotationModifier(0.15f, 0, 5), new RotationModifier(0.2f,
						5, -5), new RotationModifier(0.15f, -5, 0)));
		bang.registerEntityModifier(new ScaleModifier(0.4f, 0, 1));
		scene.attachChild(bang);

	}
}
