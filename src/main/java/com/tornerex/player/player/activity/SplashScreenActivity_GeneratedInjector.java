/*
 * Declares the activity-component hook that the injection framework calls with a
 * SplashScreenActivity to set its injected FirebasePerformanceUtils field.
 */
package com.tornerex.player.player.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = SplashScreenActivity.class
)
public interface SplashScreenActivity_GeneratedInjector {
  void injectSplashScreenActivity(SplashScreenActivity splashScreenActivity);
}
