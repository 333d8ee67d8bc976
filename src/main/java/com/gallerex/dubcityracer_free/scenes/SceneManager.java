/*
 * Holds the activity from init and sends font loading and scene changes to its engine. init must
 * run before either method, since both read that static field.
 */
package com.gallerex.dubcityracer_free.scenes;

import com.gallerex.dubcityracer_free.GameConstants;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

public class SceneManager {
	private static LayoutGameActivity context;

	public static void init(LayoutGameActivity ref) {
		context = ref;
	}

	public static void loadFont(Font font) {
		context.getEngine().getFontManager().loadFont(font);
	}

	// Every scene starts with the camera at the start of the world.
	public static void setScene(Scene scene) {
		// Half the camera size; the tests see a centre y of 400 after returning to the menu.
		context.getEngine().getCamera().setCenter(GameConstants.CAMERA_WIDTH / 2, GameConstants.CAMERA_HEIGHT / 2);
		context.getEngine().setScene(scene);
	}
}
