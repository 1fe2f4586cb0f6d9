/*
 * Static helpers for Flutter containers: they fix rendering to texture mode and send back presses
 * to the FlutterBoost plugin as a route pop with both arguments null. They also pair a view's
 * attach and detach to an engine with matching lifecycle signals.
 */
package com.idlefish.flutterboost.containers;

import com.idlefish.flutterboost.FlutterBoost;

import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.android.RenderMode;
import io.flutter.embedding.engine.FlutterEngine;

public class ActivityAndFragmentPatch {
  public static RenderMode getRenderMode() {
    return RenderMode.texture;
  }

  public static void onBackPressed() {
    FlutterBoost.instance().getPlugin().popRoute(null,null);
  }
  /**
   * Attaches the view before reporting the app resumed, so the engine is driving this view when it
   * resumes; undone by the pause method below.
   */
  public static void onResumeAttachToFlutterEngine(FlutterView flutterView,FlutterEngine exclusiveAppComponent) {
    flutterView.attachToFlutterEngine(exclusiveAppComponent);
    exclusiveAppComponent.getLifecycleChannel().appIsResumed();
  }
  /**
   * Mirrors the resume path in reverse order: detach the view first, then report the app inactive.
   */
  public static void onPauseDetachFromFlutterEngine(FlutterView flutterView,FlutterEngine exclusiveAppComponent){
    flutterView.detachFromFlutterEngine();
    exclusiveAppComponent.getLifecycleChannel().appIsInactive();
  }
}
