package org.anddev.andengine.audio.sound;

import java.util.ArrayList;

/** Stand-in for AndEngine GLES1: keeps the sounds it is given. */
public class SoundManager extends ArrayList<Sound> {
}
