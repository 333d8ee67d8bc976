/*
 * setup runs create, start, postCreate, resume and visible. The main looper is then stepped 16 ms
 * at a time until Main reports the menu. Both printouts name the shown regions by looking them up
 * among Main's fields.
 */
package com.gallerex.dubcityracer_free;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, not a test (left out of the test run): Main started as Android starts it (create, start, resume)
 * under Robolectric, the splash let pass, and what shows printed. Run: mvn -B -ntp test -Dtest=StartMain
 */
@RunWith(RobolectricTestRunner.class)
public class StartMain {
	private Main main;

	@Test
	public void start() throws Exception {
		main = Robolectric.buildActivity(Main.class).setup().get();
		System.out.println("Main started: " + shows(main.getEngine().getScene()));
		long start = System.currentTimeMillis();
		int frames = 0;
		// The 20-second cap is wall time, so a menu that never comes ends the run instead of
		// hanging.
		while (!"Menu".equals(Main.sceneName) && System.currentTimeMillis() - start < 20000) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			frames++;
			// Each pass sleeps at least 1 ms, so fewer than 20,000 passes fit, which is under 320
			// s of looper time.
			Thread.sleep(1);
		}
		// frames * 16 is the looper time stepped, so 194 passes print 3104 ms.
		System.out.println("After " + frames * 16 + " ms of game time: Main.sceneName = " + Main.sceneName + "; "
				+ shows(main.getEngine().getScene()) + "; ad banner "
				+ (main.findViewById(R.id.adView).getVisibility() == View.VISIBLE ? "shown" : "hidden"));
	}

	private String shows(Scene scene) throws IllegalAccessException {
		List<String> sprites = new ArrayList<>();
		// Only direct Sprite children are listed, in child order.
		for (int i = 0; i < scene.getChildCount(); i++)
			if (scene.getChild(i) instanceof Sprite) sprites.add(name(((Sprite) scene.getChild(i)).getTextureRegion()));
		return "the scene shows " + name(scene.getBackground().getSprite().getTextureRegion()) + " as background and " + sprites;
	}

	/** The name of Main's field that holds the region. */
	private String name(TextureRegion region) throws IllegalAccessException {
		// Matches by identity over every TextureRegion field, with private ones opened by
		// setAccessible. A region held by no field prints ?.
		for (Field field : Main.class.getDeclaredFields()) {
			field.setAccessible(true);
			if (field.getType() == TextureRegion.class && field.get(main) == region) return field.getName();
		}
		return "?";
	}
}
