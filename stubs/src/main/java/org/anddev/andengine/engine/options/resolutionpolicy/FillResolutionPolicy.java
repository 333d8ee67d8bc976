package org.anddev.andengine.engine.options.resolutionpolicy;

/** Stand-in for AndEngine GLES1: the render view fills its parent, and touches are scaled to the camera. */
public class FillResolutionPolicy {
}
