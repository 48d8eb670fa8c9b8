/*
 * Sets the video flag to false before running the parent onCreate.
 */
package com.welbetor.gallery.pro.events;

import android.os.Bundle;

public final class PhotoEvent extends PhotoVideoEvent {
   @Override
   public void onCreate(Bundle savedInstanceState) {
      this.setMIsVideo(false);
      super.onCreate(savedInstanceState);
   }
}
