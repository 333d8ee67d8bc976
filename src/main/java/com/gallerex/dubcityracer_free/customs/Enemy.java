/*
 * Drives one oncoming car: a sprite picked at random from thirteen regions, moving up the screen
 * at 260 units per second, with an invisible hit box that ends the run when it overlaps the
 * player's. The car is reused rather than replaced. Once it falls below the view, it jumps to a
 * random gap above GameScene.lastEnemy and becomes the new last enemy, so the cars form a chain up
 * the road. From GameScene.level3 on, some cars also weave between the curbs.
 */
package com.gallerex.dubcityracer_free.customs;

import com.gallerex.dubcityracer_free.GameConstants;
import com.gallerex.dubcityracer_free.Main;
import com.gallerex.dubcityracer_free.scenes.GameScene;

import org.anddev.andengine.engine.handler.physics.PhysicsHandler;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.MathUtils;

public class Enemy {
	private MySprite enemy;
	private Rectangle collider;
	private boolean isMoving = false;
	private PhysicsHandler carHandler;
	private Scene scene;
	private boolean finished = false;
	private boolean randomizePlus = false;
	private int randRange = 3;
	private boolean collided = false;
	private boolean detach = false;
	
	/**
	 * pY sets only the starting height; the x given here is replaced below, once the sprite's
	 * width is known.
	 */
	public Enemy(float pY, final boolean gap, final Player player) {
		enemy = new MySprite(MathUtils.random(82, 350), pY,
				getRandomType()) {
			@Override
			protected void onManagedUpdate(final float pSecondsElapsed) {
				// The camera is 800 tall, so center + 400 is the bottom edge of the view, and a
				// car whose top is below it is off screen. It then moves to a random x, 80 to 160
				// above the top of the last enemy.
				if (Main.camera.getCenterY() + 400 < getY()) {
					detach = true;
					setPosition(MathUtils.random(82, GameConstants.CAMERA_WIDTH-getWidth()-82), GameScene.lastEnemy.getY()-getHeight()-MathUtils.random(80, 160));
					GameScene.lastEnemy = Enemy.this;
				}

				// Level 4 shrinks the draw from 1..3 to 1..2, so a car's chance to weave rises
				// from one in three to one in two; the flag makes this happen only once.
				if (GameScene.level4 && !randomizePlus) {
					randomizePlus = true;
					randRange = 2;
				}

				// Each car decides only once, on the first frame with level 3 set, whether to
				// weave; only a draw of 2 starts it, at 60 to 90 in a random direction.
				if (GameScene.level3 && !isMoving) {
					isMoving = true;
					int rand = MathUtils.random(1, randRange);
					if (rand == 2) {
						int rand2 = MathUtils.random(1, 2);
						if (rand2 == 1)
							carHandler.setVelocityX(-MathUtils.random(60, 90));
						else
							carHandler.setVelocityX(MathUtils.random(60, 90));
					}
				}

				// These bounds sit 1 unit outside the spawn range of 82 to 480 - width - 82, so a
				// weaving car turns back at either curb with a fresh random speed.
				if (isMoving && getX() <= 81)
					carHandler.setVelocityX(MathUtils.random(60, 90));
				else if (isMoving && getX() >= GameConstants.CAMERA_WIDTH - enemy.getWidth() - 81)
					carHandler.setVelocityX(-MathUtils.random(60, 90));

				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		
		// Now that the width is known, keep the right edge at least 82 from the screen edge.
		enemy.setPosition(MathUtils.random(82, GameConstants.CAMERA_WIDTH-enemy.getWidth()-82), enemy.getY());

		// The hit box is 4 smaller than the sprite on every side; it is realigned to the sprite
		// each frame before testing against the player.
		collider = new Rectangle(enemy.getX() + 4, enemy.getY() + 4,
				enemy.getWidth() - 8, enemy.getHeight() - 8) {
			@Override
			protected void onManagedUpdate(final float pSecondsElapsed) {
				setPosition(enemy.getX() + 4, enemy.getY() + 4);
				// Checking player.isFinished() keeps a second contact from calling stop again.
				if (!collided && !player.isFinished()
						&& collidesWith(player.getCollider())) {
					player.stop();
				}
				super.onManagedUpdate(pSecondsElapsed);
			}
		};

		collider.setVisible(false);

		carHandler = new PhysicsHandler(enemy);
		enemy.registerUpdateHandler(carHandler);

		// Negative y moves the car up the screen, the direction in which recycled cars are placed.
		carHandler.setVelocityY(-260);
	}

	public void addToScene(Scene scene) {
		this.scene = scene;
		scene.attachChild(enemy);
		scene.attachChild(collider);
	}

	/**
	 * Becomes true the first time the car is recycled and is never reset.
	 */
	public boolean canDetach() {
		return detach;
	}

	private TextureRegion getRandomType() {
		TextureRegion type = null;

		// Each of the thirteen regions is equally likely.
		int rand = MathUtils.random(1, 13);
		switch (rand) {
		case 1:
			type = Main.enemy1Region;
			break;
		case 2:
			type = Main.enemy2Region;
			break;
		case 3:
			type = Main.enemy3Region;
			break;
		case 4:
			type = Main.enemy4Region;
			break;
		case 5:
			type = Main.enemy5Region;
			break;
		case 6:
			type = Main.enemy6Region;
			break;
		case 7:
			type = Main.enemy7Region;
			break;
		case 8:
			type = Main.enemy8Region;
			break;
		case 9:
			type = Main.enemy9Region;
			break;
		case 10:
			type = Main.enemy10Region;
			break;
		case 11:
			type = Main.enemy11Region;
			break;
		case 12:
			type = Main.enemy12Region;
			break;
		case 13:
			type = Main.enemy13Region;
			break;
		default:
			type = Main.enemy5Region;
			break;
		}
		return type;
	}

	public float getY() {
		return enemy.getY();
	}

	public MySprite getEnemy() {
		return enemy;
	}

	public Rectangle getCollider() {
		return collider;
	}
}
