package org.anddev.andengine.audio.sound;

import org.anddev.andengine.audio.BaseAudioEntity;

/** Stand-in for AndEngine GLES1: a sound clip's state, no playback. */
public class Sound extends BaseAudioEntity {
}
