/*
 * Wraps thirteen argument-free PrimaryEvent handlers as a Function0, and invoke returns the result
 * of the one chosen by mode.
 */
package com.welbetor.gallery.pro.events;

import kotlin.jvm.functions.Function0;

public final class PrimaryEventSupplier implements Function0 {
   // selects which PrimaryEvent handler runs
   public final int mode;
   public final PrimaryEvent event;

   public PrimaryEventSupplier(PrimaryEvent event, int mode) {
      this.mode = mode;
      this.event = event;
   }

   @Override
   public final Object invoke() {
      // Modes 0 to 2 react to sorting changes, a granted permission and folder creation. Modes 3
      // to 5 open settings, about and the camera, and 6 and 7 toggle hidden and excluded folders.
      // Modes 8 to 11 open the recycle bin, toggle the view type, open search and show all media.
      // Any other value calls onScrollToTop.
      switch(this.mode) {
         case 0:
            return PrimaryEvent.onSortingChanged(this.event);
         case 1:
            return PrimaryEvent.onStoragePermissionGranted(this.event);
         case 2:
            return PrimaryEvent.onFolderCreated(this.event);
         case 3:
            return PrimaryEvent.openSettings(this.event);
         case 4:
            return PrimaryEvent.openAbout(this.event);
         case 5:
            return PrimaryEvent.openCamera(this.event);
         case 6:
            return PrimaryEvent.toggleHiddenFolders(this.event);
         case 7:
            return PrimaryEvent.toggleExcludedFolders(this.event);
         case 8:
            return PrimaryEvent.openRecycleBin(this.event);
         case 9:
            return PrimaryEvent.toggleViewType(this.event);
         case 10:
            return PrimaryEvent.openSearch(this.event);
         case 11:
            return PrimaryEvent.showAllMedia(this.event);
         default:
            return PrimaryEvent.onScrollToTop(this.event);
      }
   }
}
