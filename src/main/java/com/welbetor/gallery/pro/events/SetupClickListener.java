/*
 * Routes view clicks to thirty SetupEvent handlers through one class. The mode, set at
 * construction, picks the handler, and the clicked view is passed through to it. Each case returns
 * straight after its call, so exactly one handler runs per click.
 */
package com.welbetor.gallery.pro.events;

import android.view.View;

public final class SetupClickListener implements View.OnClickListener {
   // selects which SetupEvent handler runs
   public final int mode;
   public final SetupEvent event;

   public SetupClickListener(SetupEvent event, int mode) {
      this.mode = mode;
      this.event = event;
   }

   @Override
   public final void onClick(View view) {
      // Modes 0 to 5 cover hidden items, video autoplay, remembered video position, looping,
      // separate-screen videos and video gestures. Modes 6 to 10 cover thumbnail cropping, max
      // brightness, black background, system UI hiding and instant change. Modes 11 to 16 cover
      // photo gestures, the down gesture, rotating by gesture, the notch, image zooming and
      // one-to-one zoom.
      switch(this.mode) {
         case 0:
            SetupEvent.onShowHiddenItemsClick(this.event, view);
            return;
         case 1:
            SetupEvent.onAutoplayVideosClick(this.event, view);
            return;
         case 2:
            SetupEvent.onRememberLastVideoPositionClick(this.event, view);
            return;
         case 3:
            SetupEvent.onLoopVideosClick(this.event, view);
            return;
         case 4:
            SetupEvent.onOpenVideosOnSeparateScreenClick(this.event, view);
            return;
         case 5:
            SetupEvent.onAllowVideoGesturesClick(this.event, view);
            return;
         case 6:
            SetupEvent.onCropThumbnailsClick(this.event, view);
            return;
         case 7:
            SetupEvent.onMaxBrightnessClick(this.event, view);
            return;
         case 8:
            SetupEvent.onBlackBackgroundClick(this.event, view);
            return;
         case 9:
            SetupEvent.onHideSystemUiClick(this.event, view);
            return;
         case 10:
            SetupEvent.onAllowInstantChangeClick(this.event, view);
            return;
         case 11:
            SetupEvent.onAllowPhotoGesturesClick(this.event, view);
            return;
         case 12:
            SetupEvent.onAllowDownGestureClick(this.event, view);
            return;
         case 13:
            SetupEvent.onAllowRotatingWithGesturesClick(this.event, view);
            return;
         case 14:
            SetupEvent.onShowNotchClick(this.event, view);
            return;
         case 15:
            SetupEvent.onAllowZoomingImagesClick(this.event, view);
            return;
         case 16:
            SetupEvent.onAllowOneToOneZoomClick(this.event, view);
            return;
         // Modes 17 to 19 handle highest quality and showing or hiding extended details. Modes 20
         // to 26 handle deleting empty folders, keeping last-modified, skipping delete
         // confirmation, bottom actions and three recycle bin settings. Modes 27 and 28 handle
         // hidden and excluded item password protection.
         case 17:
            SetupEvent.onShowHighestQualityClick(this.event, view);
            return;
         case 18:
            SetupEvent.onShowExtendedDetailsClick(this.event, view);
            return;
         case 19:
            SetupEvent.onHideExtendedDetailsClick(this.event, view);
            return;
         case 20:
            SetupEvent.onDeleteEmptyFoldersClick(this.event, view);
            return;
         case 21:
            SetupEvent.onKeepLastModifiedClick(this.event, view);
            return;
         case 22:
            SetupEvent.onSkipDeleteConfirmationClick(this.event, view);
            return;
         case 23:
            SetupEvent.onBottomActionsClick(this.event, view);
            return;
         case 24:
            SetupEvent.onUseRecycleBinClick(this.event, view);
            return;
         case 25:
            SetupEvent.onShowRecycleBinClick(this.event, view);
            return;
         case 26:
            SetupEvent.onShowRecycleBinLastClick(this.event, view);
            return;
         case 27:
            SetupEvent.onHiddenItemPasswordProtectionClick(this.event, view);
            return;
         case 28:
            SetupEvent.onExcludedItemPasswordProtectionClick(this.event, view);
            return;
         // Mode 29, and any value outside 0 to 28 including negatives, reaches
         // onAppPasswordProtectionClick. A mode out of range is therefore not rejected but runs
         // this handler.
         default:
            SetupEvent.onAppPasswordProtectionClick(this.event, view);
            return;
      }
   }
}
