// Stand-in for the plug-in SDK of ads, payment and sign-in: no plug-ins are loaded, so its calls have nothing to do.
package com.anysdk.framework;

import android.content.Context;
import android.content.Intent;
import android.opengl.GLSurfaceView;

public class PluginWrapper {
	public static void init(Context context) {}
	public static void setGLSurfaceView(GLSurfaceView view) {}
	public static void onPause() {}
	public static void onResume() {}
	public static void onStop() {}
	public static void onRestart() {}
	public static void onDestroy() {}
	public static void onNewIntent(Intent intent) {}
	public static void onActivityResult(int requestCode, int resultCode, Intent data) {}
}
