/*
 * run builds a new menu scene each time. It keeps that scene, the two sound buttons and the
 * activity from load in static fields, which back, showHowTo and the button actions read later. So
 * load must come first, and back works only after run. Buttons come from createButton centred on x
 * = 240, and show makes each one both drawn and touchable.
 */
package com.gallerex.dubcityracer_free.scenes;

import com.gallerex.dubcityracer_free.Main;
import com.gallerex.dubcityracer_free.customs.MySprite;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

public class MenuScene {
	private static LayoutGameActivity context;
	private static Scene scene;
	private static MySprite btnSoundOn, btnSoundOff;

	public static void load(LayoutGameActivity ref)
	{
		context = ref;
	}

	public static Scene run()
	{
		scene = new Scene();
		scene.setBackground(new SpriteBackground(new MySprite(0,0,Main.bgRegion)));
		Main.sceneName = "Menu";
		// no game HUD here, and the camera follows nothing
		Main.camera.setHUD(null);
		Main.camera.setChaseEntity(null);
		if(Main.admobEnabled)
			Main.showAdmobBanner();
		//title
		MySprite title = new MySprite(0,0,Main.titleMenuRegion);
		title.setPosition(240-(title.getWidth()/2),60);
		scene.attachChild(title);
		//Play button
		show(scene, createButton(Main.btnPlayRegion, 240, new Runnable() {
			@Override
			public void run() {
				Main.HideAdmobBanner();
				// setScene also recentres the camera before the race shows.
				SceneManager.setScene(GameScene.run());
			}
		}));
		//How to button
		show(scene, createButton(Main.btnHowToRegion, 340, new Runnable() {
			@Override
			public void run() {
				showHowTo();
			}
		}));
		//Sound on/off button: only the one matching Main.soundOn is shown
		Runnable toggleSound = new Runnable() {
			@Override
			public void run() {
				Main.soundOn = !Main.soundOn;
				showSoundButton();
			}
		};
		btnSoundOn = createButton(Main.btnSoundOnRegion, 440, toggleSound);
		btnSoundOff = createButton(Main.btnSoundOffRegion, 440, toggleSound);
		showSoundButton();
		//Quit button
		show(scene, createButton(Main.btnQuitRegion, 560, new Runnable() {
			@Override
			public void run() {
				context.finish();
			}
		}));
		// With binding, a touch that went down on a button keeps going to it until it lifts, so
		// the down flag sees the matching up even if the finger slides off.
		scene.setTouchAreaBindingEnabled(true);
		return scene;
	}

	public static void back()
	{
		// Back closes the how-to picture first; on the plain menu it quits.
		if(scene.hasChildScene())
			scene.clearChildScene();
		else
			context.finish();
	}

	private static void showHowTo()
	{
		Scene hScene = new Scene();
		hScene.setBackgroundEnabled(false);
		MySprite howTo = new MySprite(0,0,Main.howToRegion);
		// A 400-high picture gets y = 400 - 200 - 60 = 140, and the OK button then sits 20 below
		// its bottom, at 560.
		howTo.setPosition(240-(howTo.getWidth()/2),400-(howTo.getHeight()/2)-60);
		hScene.attachChild(howTo);
		show(hScene, createButton(Main.btnOkRegion, howTo.getY()+howTo.getHeight()+20, new Runnable() {
			@Override
			public void run() {
				scene.clearChildScene();
			}
		}));
		hScene.setTouchAreaBindingEnabled(true);
		// The child scene is not modal for drawing, so the menu stays drawn below it. It is modal
		// for updates and touches, so menu buttons ignore taps while the picture is up.
		scene.setChildScene(hScene,false,true,true);
	}

	private static void showSoundButton()
	{
		MySprite shown = Main.soundOn ? btnSoundOn : btnSoundOff;
		MySprite hidden = Main.soundOn ? btnSoundOff : btnSoundOn;
		// Taking the other button out of both the children and the touch areas keeps exactly one
		// sound button drawn and tappable. For example, when sound has just been turned off,
		// btnSoundOn goes and btnSoundOff is added.
		hidden.detachSelf();
		scene.unregisterTouchArea(hidden);
		show(scene, shown);
	}

	private static void show(Scene s, MySprite button)
	{
		s.attachChild(button);
		s.registerTouchArea(button);
	}

	// Behaves like the game's buttons: darkens on press, acts on release, tap sound if on.
	private static MySprite createButton(TextureRegion region, float y, final Runnable action)
	{
		MySprite button = new MySprite(0,y,region){
			// Set only by a down on this button, so an up on its own triggers nothing.
			private boolean down = false;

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
					action.run();
				}
				return true;
			}
		};
		// x needs the width, which is known only once the sprite exists. A 200-wide button lands
		// at x = 140.
		button.setPosition(240-(button.getWidth()/2),y);
		return button;
	}
}
