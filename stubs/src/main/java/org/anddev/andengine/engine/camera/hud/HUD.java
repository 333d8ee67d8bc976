package org.anddev.andengine.engine.camera.hud;

import org.anddev.andengine.entity.scene.Scene;

/** Stand-in for AndEngine GLES1: a scene over the camera, in camera coordinates, touched first. */
public class HUD extends Scene {
}
