/*
 * Packs the arguments of one of five deferred calls into a single Function0 so the call can be
 * passed as a callback and run later. A constructor stores up to three untyped values, a flag and
 * a mode. invoke switches on the mode, casts the values to the types that call needs and returns
 * its result. Two constructors fix the mode (0 and 2) and the value types, while the general one
 * relies on its caller to match the values to the mode.
 */
package com.welbetor.gallery.pro.events;

import android.app.Activity;
import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import com.welbetor.gallery.pro.extensions.ActivityKt;
import com.welbetor.genralpart.events.OrdinaryEvent;
import com.welbetor.genralpart.readme.DesclaimerReadme;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActivityTask implements Function0 {
   // selects which call runs and how the stored values are cast
   public final int mode;
   public final Object first;
   public final Object second;

   @Override
   public final Object invoke() {
      // A value of the wrong type for the mode fails with ClassCastException only here, when
      // invoke runs, not when the task is built. Any mode other than 0 to 3 goes to the default
      // call.
      switch (this.mode) {
         case 0:
            return RepostEvent.writeBitmapFile(
                    (String) this.second,
                    (RepostEvent) this.first,
                    (Bitmap) this.third,
                    this.flag);
         case 1:
            // Mode 1 passes second as the first argument and first as the second, matching the
            // general constructor's order.
            return ActivityKt.fixDateTakenInBackground(
                    (AppCompatActivity)this.second, (ArrayList) this.first, this.flag, (Function0)this.third);
         case 2:
            return com.welbetor.genralpart.extensions.ActivityKt.updateRenamedPath(
                    (Activity) this.first,
                    (String) this.second,
                    (String) this.third,
                    this.flag);
         case 3:
            return com.welbetor.genralpart.extensions.ActivityKt.deleteFileItems(
                    (OrdinaryEvent)this.second, (List) this.first, this.flag, (Function1)this.third);
         default:
            return DesclaimerReadme.showFileCount(
                    (ArrayList) this.second, (Activity) this.first, this.flag, (DesclaimerReadme)this.third);
      }
   }

   public final boolean flag;
   public final Object third;

   /**
    * The second value comes before the first in this parameter list. The expected types, as
    * second, first, third, are: mode 1 AppCompatActivity, ArrayList, Function0; mode 3 OrdinaryEvent, List,
    * Function1; any other mode ArrayList, Activity, DesclaimerReadme.
    */
   public ActivityTask(Object second, Object first, Object third, boolean flag, int mode) {
      this.mode = mode;
      this.second = second;
      this.first = first;
      this.flag = flag;
      this.third = third;
   }
   public ActivityTask(String text, RepostEvent repostEvent, Bitmap bitmap, boolean flag){
      this.mode = 0;
      this.second = text;
      this.first = repostEvent;
      this.third = bitmap;
      this.flag = flag;
   }
   public ActivityTask(Activity activity, String firstText, String secondText, boolean flag){
      this.mode = 2;
      this.first = activity;
      this.second = firstText;
      this.third = secondText;
      this.flag = flag;
   }

}
