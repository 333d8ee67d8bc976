package org.anddev.andengine.audio.music;

import org.anddev.andengine.audio.BaseAudioEntity;

/** Stand-in for AndEngine GLES1: a music track's state, no playback. */
public class Music extends BaseAudioEntity {
}
