/*
 * Sets the video flag to true before running the parent onCreate.
 */
package com.welbetor.gallery.pro.events;

import android.os.Bundle;

public final class VideoEvent extends PhotoVideoEvent {
   @Override
   public void onCreate(Bundle savedInstanceState) {
      this.setMIsVideo(true);
      super.onCreate(savedInstanceState);
   }
}
