/*
 * Groups one-line static wrappers around Android members added in API level 28: the display cutout
 * mode and insets, the music stream's minimum volume, and job network and foreground-importance
 * settings. Each wrapper calls straight through with no version check of its own.
 */
package com.welbetor.gallery.pro.events;

import android.app.job.JobInfo;
import android.media.AudioManager;
import android.net.NetworkRequest;
import android.view.DisplayCutout;
import android.view.WindowManager;

public abstract class ApiCompat {

   public static int getMinVolume(AudioManager audioManager) {
      // Returns the lowest volume index allowed for STREAM_MUSIC.
      return audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC);
   }

   public static void setCutoutMode(WindowManager.LayoutParams lp, int mode) {
      lp.layoutInDisplayCutoutMode = mode;
   }

   public static void setShortEdgesCutoutMode(WindowManager.LayoutParams lp) {
      lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
   }

   public static void readSafeInsetBottom(DisplayCutout cutout) {
      cutout.getSafeInsetBottom();
   }

   public static void setRequiredNetwork(JobInfo.Builder builder, NetworkRequest networkRequest) {
      builder.setRequiredNetwork(networkRequest);
   }

   public static void setImportantWhileForeground(JobInfo.Builder builder) {
      builder.setImportantWhileForeground(true);
   }
}
