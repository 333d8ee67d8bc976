/*
 * Builds and runs one round of the racing game, holding its whole state in static fields so that a
 * restart or pause works on the same values. run() resets that state and fills a new scene with
 * track, house, player and enemy objects. It registers a one-second score timer and a per-frame
 * handler that narrows the enemy gap range and raises the speed as the score grows. It also
 * attaches a HUD with a pause button and a score label. back() and justPause() open a pause
 * overlay as a child scene, and showOver() opens the game-over overlay, which stores the best
 * score; all three use the scene built by the latest run().
 */
package com.gallerex.dubcityracer_free.scenes;

import javax.microedition.khronos.opengles.GL10;

import android.app.Activity;

import com.gallerex.dubcityracer_free.GameConstants;
import com.gallerex.dubcityracer_free.Main;
import com.gallerex.dubcityracer_free.customs.Enemy;
import com.gallerex.dubcityracer_free.customs.House;
import com.gallerex.dubcityracer_free.customs.MySprite;
import com.gallerex.dubcityracer_free.customs.Player;
import com.gallerex.dubcityracer_free.customs.Track;

import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.ui.activity.LayoutGameActivity;
import org.anddev.andengine.util.MathUtils;

public class GameScene {
	/**
	 * True while a finger is held on the screen; the score timer then adds two points per second
	 * instead of one.
	 */
	public static boolean tapped;
	/**
	 * Each level flag latches once the score passes its threshold and is cleared again only by
	 * run().
	 */
	private static boolean level1,level2;
	public static boolean level3,level4,level5,level6,level7,level8,level9,level10;
	public static boolean isGameOver;
	private static LayoutGameActivity context;
	
	public static float trackY = 800;
	public static float houseLY = 800;
	public static float houseRY = 800;
	
	/**
	 * Running y position handed to each new enemy; it starts at -400 and moves further negative by
	 * each enemy's height plus a random gap.
	 */
	public static float enemyY;
	
	/**
	 * Scroll speed, kept negative; the level handler steps it from -300 down to -1000.
	 */
	public static float velY;
	
	public static long distanceGone = 0; 
	
	/**
	 * The twelfth enemy created, which is placed furthest along the negative y direction.
	 */
	public static Enemy lastEnemy;
	/**
	 * min and max bound the random gap between enemies and are narrowed as levels latch.
	 */
	public static int min;
	public static int max;
	
	/**
	 * scoreNum grows once per second; bestNum holds the stored "best" value, read in run().
	 */
	private static int scoreNum = 0, bestNum;
	
	public static void load(LayoutGameActivity ref)
	{
		context = ref;
	}
	
	static Scene scene;
	/**
	 * Every static field is reset here because the static values survive between rounds, and
	 * Restart calls run() again.
	 */
	public static Scene run()
	{
		scene = new Scene();
		scene.setBackground(new SpriteBackground(new MySprite(0,0,Main.bgRegion)));
		Main.sceneName = "Game";
		//play sound
		if(Main.soundOn)
		{
			Main.sLoop.play();
			Main.sMusic.play();
		}
		//variable init
		tapped = false;
		trackY = 800;
		houseLY = 800;
		houseRY = 800;
		enemyY = -400;
		velY = -300;
		distanceGone = 0;
		scoreNum = 0;
		min = 80;
		max = 160;
		level1 = false;
		level2 = false;
		level3 = false;
		level4 = false;
		level5 = false;
		level6 = false;
		level7 = false;
		level8 = false;
		level9 = false;
		level10 = false;
		isGameOver = false;
		isPaused = false;
		// On a first launch no "best" entry exists, so the best score starts at 0.
		Main.settings = Main.context.getSharedPreferences(GameConstants.PREFS_NAME, Activity.MODE_PRIVATE);
		bestNum = Main.settings.getInt("best", 0);
		//init Track Sprites
		for (int t = 0; t < 10; t++)
		{
			Track tr = new Track();
			tr.addToScene(scene);
		}
		//init side Houses
		for (int h = 0; h < 10; h++)
		{
			//left
			House l = new House(1);
			l.addToScene(scene);
			//right
			House r = new House(2);
			r.addToScene(scene);
		}
		//init Player
		Player p = new Player();
		p.addToScene(scene);
		//init Enemies
		Enemy e;
		// Twelve enemies are stacked one after another; with a 100 px tall enemy and a gap of 120,
		// the first gets y -400 and the second gets -620.
		for(int i=0;i<12;i++)
		{
			e = new Enemy(enemyY,false,p);
			e.addToScene(scene);
			if(i == 11)
			{
				lastEnemy = e;
			}
			enemyY -= e.getEnemy().getHeight()+(MathUtils.random(min,max));
		}
		//update handler score
		scene.registerUpdateHandler(new TimerHandler(1,true,new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) 
			{
				if(!isGameOver)
				{
					if(!tapped)
						scoreNum++;
					else
						scoreNum+=2;
				} else {
					scene.unregisterUpdateHandler(pTimerHandler);
				}
			}
		}));
		//scene touch listener
		scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {
			@Override
			public boolean onSceneTouchEvent(Scene pScene, TouchEvent event) 
			{
				
				// Touch down swaps the normal engine loop for the high one, and touch up swaps
				// back. The pauses run even with sound off, and returning false leaves the event
				// unconsumed.
				if(event.isActionDown())
				{
					tapped = true;
					if(Main.soundOn)
						Main.sLoopHigh.play();
					Main.sLoop.pause();
				} else if (event.isActionUp()){
					tapped = false;
					if(Main.soundOn)
						Main.sLoop.play();
					Main.sLoopHigh.pause();
				}
				return false;
			}
		});
		//HUD...pause button
		final HUD hud = new HUD();
		//level update handler
		scene.registerUpdateHandler(new IUpdateHandler(){

			@Override
			public void onUpdate(float pSecondsElapsed) 
			{
				// Only one level can latch per frame, and thresholds are tested from lowest to
				// highest, so a score past several thresholds latches them over successive frames.
				// The level 5 threshold is 120.
				if(scoreNum >= 20 && !level1)
				{
					level1 = true;
					max = 120;
				} else if(scoreNum>=40 && !level2){
					level2 = true;
					max = 120;
				} else if(scoreNum >= 60 && !level3)
				{
					level3 = true;
					max = 100;
					min = 60;
				} else if(scoreNum >= 80 && !level4)
				{
					level4 = true;
					max = 95;
					min = 50;
				} else if(scoreNum>=120 && !level5)
				{
					level5 = true;
					min = 40;
					max = 90;
				} else if(scoreNum >= 140 && !level6)
				{
					level6 = true;
					min = 35;
					max = 85;
				} else if(scoreNum >= 160 && !level7)
				{
					level7 = true;
					min = 30;
					max = 80;
				} else if(scoreNum >= 180 && !level8)
				{
					level8 = true;
					min = 25;
					max = 75;
				} else if(scoreNum >= 200 && !level9)
				{
					level9 = true;
					min = 20;
					max = 70;
				} else if(scoreNum >= 300 && !level10)
				{
					level10 = true;
					min = 10;
					max = 60;
				} 
				// Each branch needs both its flag and the exact previous speed, so the speed walks
				// the chain -300, -380, ... -1000 one step per frame, showing "Level Up!" once per
				// step. The values are whole numbers, so float equality holds.
				if(level1 && velY == -300)
				{
					velY = -380;
					showLevelUp(hud);
				} else if(level2 && velY == -380){
					velY = -460;
					showLevelUp(hud);
				} else if(level3 && velY == -460)
				{
					velY = -540;
					showLevelUp(hud);
				} else if(level4 && velY == -540)
				{
					velY = -620;
					showLevelUp(hud);
				} else if(level5 && velY == -620)
				{
					velY = -700;
					showLevelUp(hud);
				} else if(level6 && velY == -700)
				{
					velY = -780;
					showLevelUp(hud);
				} else if(level7 && velY == -780)
				{
					velY = -860;
					showLevelUp(hud);
				} else if(level8 && velY == -860)
				{
					velY = -900;
					showLevelUp(hud);
				} else if(level9 && velY == -900)
				{
					velY = -950;
					showLevelUp(hud);
				} else if(level10 && velY == -950)
				{
					velY = -1000;
					showLevelUp(hud);
				}
			}

			@Override
			public void reset() {
				
			}
			
		});
		//top title bar
		final MySprite bg = new MySprite(0,0,Main.titleBarRegion);
		hud.attachChild(bg);
		//pause button
		MySprite btnPause = new MySprite(0,0,Main.btnPauseRegion){
			//control vars
			private boolean down = false;
			
			// The down flag makes a release act only after a press on this button; the release
			// restores the tint and toggles pause through back().
			@Override
			public boolean onAreaTouched(TouchEvent event,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(event.isActionDown())
				{
					this.setColor(0.7f, 0.7f, 0.7f);
					down = true;
				} else if(down && event.isActionUp()){
					this.setColor(1,1,1);
					down = false;
					if(Main.soundOn)
						Main.sTap.play();
					back();
				}
				return true;
			}
		};
		// Vertically centres the button on the title bar, then lifts it 6 px.
		btnPause.setPosition(10,bg.getHeight()/2-(btnPause.getHeight()/2)-6);
		hud.attachChild(btnPause);
		hud.registerTouchArea(btnPause);
		//score counter
		ChangeableText scoreText = new ChangeableText(0,0,Main.textFont,"Score: ","Score: 0123456789".length())
		{
			// Caches the last shown score so the text is rebuilt only on change. The label is
			// re-right-aligned each time because its width grows with the digit count.
			private int tempScore = scoreNum;
			
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) 
			{
				if(tempScore != scoreNum)
				{
					tempScore = scoreNum;
					this.setText("Score: " + scoreNum);
					this.setPosition(GameConstants.CAMERA_WIDTH-this.getWidth()-10,bg.getHeight()/2-(this.getHeight()/2)-6);
				}
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		scoreText.setText("Score: 0123456789");
		scoreText.setText("Score: " + scoreNum);
		scoreText.setPosition(GameConstants.CAMERA_WIDTH-scoreText.getWidth()-15,bg.getHeight()/2-(scoreText.getHeight()/2)-6);
		hud.attachChild(scoreText);
		// Setting the HUD on the camera keeps the bar, button and score fixed on screen.
		Main.camera.setHUD(hud);
		scene.setTouchAreaBindingEnabled(true);
		return scene;
	}
	
	/**
	 * Has no effect after game over. When paused it closes the overlay and resumes the loop and
	 * music; otherwise it builds a new overlay, which sets isPaused.
	 */
	public static void back()
	{
		if(!isGameOver)
		{
			if(isPaused)
			{
				pausedScene.back();
				isPaused = false;
				//play sound
				if(Main.soundOn)
				{
					Main.sLoop.play();
					Main.sMusic.play();
				}
			} else {
				pausedScene = createPausedScene();
				// With AndEngine's modal flags, the game scene keeps drawing but receives no
				// updates or touches, so the timers and the level handler freeze while paused.
				scene.setChildScene(pausedScene,false,true,true);
			}
		}
	}
	
	/**
	 * Unlike back(), this opens an overlay without checking isGameOver or isPaused.
	 */
	public static void justPause()
	{
		pausedScene = createPausedScene();
		scene.setChildScene(pausedScene,false,true,true);
	}
	
	/**
	 * The text is centred on (240, 400), grows from scale 0.5 to 2 and fades out over half a
	 * second with additive blending. A one-shot 1.3 s timer then removes it, and the detach is
	 * posted to the update thread rather than done inside the callback.
	 */
	private static void showLevelUp(final HUD hud)
	{
		final Text t = new Text(0,0,Main.textFont,"Level Up!");
			t.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
			t.setPosition(240-(t.getWidth()/2), 400-(t.getHeight()/2));
			t.setScale(0.5f);
			t.registerEntityModifier(new ScaleModifier(0.5f,0.5f,2f));
			t.registerEntityModifier(new AlphaModifier(0.5f,1f,0f));
			hud.attachChild(t);
			scene.registerUpdateHandler(new TimerHandler(1.3f,false,new ITimerCallback() {
				@Override
				public void onTimePassed(final TimerHandler pTimerHandler) {
					scene.unregisterUpdateHandler(pTimerHandler);
					Main.context.runOnUpdateThread(new Runnable(){
						@Override
						public void run() 
						{
							t.detachSelf();
						}
					});
					
				}
			}));
	}
	
	/**
	 * Set by createPausedScene() and cleared by back(); run() also clears it.
	 */
	private static boolean isPaused;
	private static Scene pausedScene;
	/**
	 * Pauses whichever engine loop is playing and the music, shows the ad banner and, if enabled,
	 * an interstitial. It then builds a 60% black overlay with Resume and Main Menu buttons.
	 */
	private static Scene createPausedScene()
	{
		Scene hScene = new Scene();
		hScene.setBackgroundEnabled(false);
		if(Main.sLoop.isPlaying())
			Main.sLoop.pause();
		else if(Main.sLoopHigh.isPlaying())
			Main.sLoopHigh.pause();
		if(Main.sMusic.isPlaying())
			Main.sMusic.pause();
		Main.showAdmobBanner();
		if(Main.admobInterstitialEnabled)
			Main.showAdmobInterstitial();
		//dimmed background
		Rectangle blurr = new Rectangle(0,Main.camera.getCenterY()-400,GameConstants.CAMERA_WIDTH,GameConstants.CAMERA_HEIGHT);
		blurr.setColor(0,0,0,0.6f);
		hScene.attachChild(blurr);
		//Resume button
		MySprite btnResume = new MySprite(0,0,Main.btnResumeRegion)
		{
			//vars
			private boolean down = false;
			
			@Override
			public boolean onAreaTouched(TouchEvent event,
					float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
				if(event.isActionDown())
				{
					this.setColor(0.7f, 0.7f, 0.7f);
					down = true;
				} else if (down && event.isActionUp())
				{
					this.setColor(1,1,1);
					down = false;
					if(Main.soundOn)
						Main.sTap.play();
					back();
				}
				return true;
			}
		};
		// Centres Resume horizontally on x 240 with its bottom edge at the camera's vertical
		// centre; Main Menu goes 10 px below it.
		btnResume.setPosition(240-(btnResume.getWidth()/2),Main.camera.getCenterY()-btnResume.getHeight());
		hScene.attachChild(btnResume);
		hScene.registerTouchArea(btnResume);
		//Main Menu button
		MySprite btnMenu = new MySprite(0,0,Main.btnMenuRegion)
		{
			//vars
			private boolean down = false;
			
			@Override
			public boolean onAreaTouched(TouchEvent event,
					float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
				if(event.isActionDown())
				{
					this.setColor(0.7f, 0.7f, 0.7f);
					down = true;
				} else if (down && event.isActionUp())
				{
					this.setColor(1,1,1);
					down = false;
					if(Main.soundOn)
						Main.sTap.play();
					// isPaused stays true here, but run() resets it when a new round starts.
					SceneManager.setScene(MenuScene.run());
				}
				return true;
			}
		};
		btnMenu.setPosition(240-(btnMenu.getWidth()/2),btnResume.getY()+btnResume.getHeight()+10);
		hScene.attachChild(btnMenu);
		hScene.registerTouchArea(btnMenu);
		isPaused = true;
		hScene.setTouchAreaBindingEnabled(true);
		return hScene;
	}
	
	/**
	 * Uses the same modal flags as the pause overlay, so the frozen game stays visible behind it.
	 */
	public static void showOver()
	{
		scene.setChildScene(createOverScene(),false,true,true);
	}

	/**
	 * Stops the loops and music, plays the game-over sound and shows ads, then lays out score and
	 * best, Restart, Main Menu and Share on an 80% black overlay.
	 */
	private static Scene createOverScene()
	{
		if(Main.sLoop.isPlaying())
			Main.sLoop.pause();
		else if(Main.sLoopHigh.isPlaying())
			Main.sLoopHigh.pause();
		if(Main.sMusic.isPlaying())
			Main.sMusic.pause();
		if(Main.soundOn)
			Main.sGameOver.play();
		Main.showAdmobBanner();
		if(Main.admobInterstitialEnabled)
			Main.showAdmobInterstitial();
		Scene oScene = new Scene();
		oScene.setBackgroundEnabled(false);
		//dimmed background
		Rectangle blurr = new Rectangle(0,Main.camera.getCenterY()-400,GameConstants.CAMERA_WIDTH,GameConstants.CAMERA_HEIGHT);
		blurr.setColor(0,0,0,0.8f);
		oScene.attachChild(blurr);
		//title images
		final MySprite score = new MySprite(0,0,Main.titleScoreRegion);
		final MySprite best = new MySprite(0,0,Main.titleBestRegion);
		// Centres the two titles as a pair with a 60 px gap; with widths 100 and 120 the pair
		// spans 280, so score starts at x 100 and best at 260.
		score.setPosition(240-((score.getWidth()+best.getWidth()+60)/2),Main.camera.getCenterY()-200);
		best.setPosition(score.getX()+score.getWidth()+60,score.getY());
		oScene.attachChild(score);
		oScene.attachChild(best);
		//score number
		Text scorenum = new Text(0,0,Main.textFont,""+scoreNum);
		scorenum.setPosition((score.getX()+(score.getWidth()/2))-(scorenum.getWidth()/2),score.getY()+score.getHeight()+15);
		oScene.attachChild(scorenum);
		//best number
		if(scoreNum > bestNum)
		{
			bestNum = scoreNum;
			Main.settings = Main.context.getSharedPreferences(GameConstants.PREFS_NAME, Activity.MODE_PRIVATE);
			Main.editor = Main.settings.edit();
			Main.editor.putInt("best", scoreNum);
			Main.editor.commit();
		}
		Text bestnum = new Text(0,0,Main.textFont,""+bestNum);
		bestnum.setPosition((best.getX()+(best.getWidth()/2))-(bestnum.getWidth()/2),best.getY()+best.getHeight()+15);
		oScene.attachChild(bestnum);
		//Restart button
		MySprite btnRestart = new MySprite(0,0,Main.btnRestartRegion)
		{
			//vars
			private boolean down = false;
			
			@Override
			public boolean onAreaTouched(TouchEvent event,
					float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
				if(event.isActionDown())
				{
					this.setColor(0.7f, 0.7f, 0.7f);
					down = true;
				} else if (down && event.isActionUp())
				{
					this.setColor(1,1,1);
					down = false;
					if(Main.soundOn)
						Main.sTap.play();
					// Restart replaces the scene with a fresh run(), which resets every static
					// field.
					SceneManager.setScene(GameScene.run());
				}
				return true;
			}
		};
		btnRestart.setPosition(240-(btnRestart.getWidth()/2),scorenum.getY()+scorenum.getHeight()+20);
		oScene.attachChild(btnRestart);
		oScene.registerTouchArea(btnRestart);
		//Main Menu button
		MySprite btnMenu = new MySprite(0,0,Main.btnMenuRegion)
		{
			//vars
			private boolean down = false;
			
			@Override
			public boolean onAreaTouched(TouchEvent event,
					float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
				if(event.isActionDown())
				{
					this.setColor(0.7f, 0.7f, 0.7f);
					down = true;
				} else if (down && event.isActionUp())
				{
					this.setColor(1,1,1);
					down = false;
					if(Main.soundOn)
						Main.sTap.play();
					SceneManager.setScene(MenuScene.run());
				}
				return true;
			}
		};
		btnMenu.setPosition(240-(btnMenu.getWidth()/2),btnRestart.getY()+btnRestart.getHeight()-10);
		oScene.attachChild(btnMenu);
		oScene.registerTouchArea(btnMenu);
		//share text
		MySprite titleShare = new MySprite(0,0,Main.titleShareRegion);
		MySprite btnShare = new MySprite(0,0,Main.btnShareRegion)
		{
			//vars
			private boolean down = false;
			
			@Override
			public boolean onAreaTouched(TouchEvent event,
					float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
				if(event.isActionDown())
				{
					this.setColor(0.7f, 0.7f, 0.7f);
					down = true;
				} else if (down && event.isActionUp())
				{
					this.setColor(1,1,1);
					down = false;
					// With sound on, only the first playing track among music, loop and high loop
					// is paused before sharing. Sharing goes ahead only when online; otherwise an
					// error is shown.
					if(Main.soundOn)
					{
						Main.sTap.play();
						if(Main.sMusic.isPlaying())
							Main.sMusic.pause();
						else if(Main.sLoop.isPlaying())
							Main.sLoop.pause();
						else if(Main.sLoopHigh.isPlaying())
							Main.sLoopHigh.pause();
					}
					if(Main.isOnline())
					{
						Main.shareIt("I just got a score of " + scoreNum);
					} else {
						Main.showError();
					}
				}
				return true;
			}
		};
		// Centres the share title and button as a pair with a 15 px gap, and raises the button 2
		// px.
		titleShare.setPosition(240-((titleShare.getWidth()+btnShare.getWidth()+15)/2), btnMenu.getY()+btnMenu.getHeight()+25);
		btnShare.setPosition(titleShare.getX()+titleShare.getWidth()+15, titleShare.getY()-2);
		oScene.attachChild(titleShare);
		oScene.attachChild(btnShare);
		oScene.registerTouchArea(btnShare);
		
		oScene.setTouchAreaBindingEnabled(true);
		return oScene;
	}
}
