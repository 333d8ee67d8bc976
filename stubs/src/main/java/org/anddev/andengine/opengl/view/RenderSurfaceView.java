package org.anddev.andengine.opengl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for AndEngine GLES1: a plain view in the layout; the activity hands its touches to the engine. */
public class RenderSurfaceView extends View {
	public RenderSurfaceView(Context pContext, AttributeSet pAttrs) { super(pContext, pAttrs); }
}
