package org.anddev.andengine.audio.music;

import java.util.ArrayList;

/** Stand-in for AndEngine GLES1: keeps the music tracks it is given. */
public class MusicManager extends ArrayList<Music> {
}
