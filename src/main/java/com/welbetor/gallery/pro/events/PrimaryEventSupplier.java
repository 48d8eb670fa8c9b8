package com.welbetor.gallery.pro.events;

import kotlin.jvm.functions.Function0;

/**
 * Modes 0 to 11 are explicit, and every other value runs the default. The handler's return value
 * is passed back unchanged. Callers pass bare ints, so reordering cases silently changes which
 * handler existing callers get.
 */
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
      switch(this.mode) {
         case 0:
            return PrimaryEvent.e0(this.event);
         case 1:
            return PrimaryEvent.Q(this.event);
         case 2:
            return PrimaryEvent.x0(this.event);
         case 3:
            return PrimaryEvent.f0(this.event);
         case 4:
            return PrimaryEvent.G0(this.event);
         case 5:
            return PrimaryEvent.i0(this.event);
         case 6:
            return PrimaryEvent.b0(this.event);
         case 7:
            return PrimaryEvent.j0(this.event);
         case 8:
            return PrimaryEvent.Y(this.event);
         case 9:
            return PrimaryEvent.S(this.event);
         case 10:
            return PrimaryEvent.B0(this.event);
         case 11:
            return PrimaryEvent.R(this.event);
         default:
            return PrimaryEvent.W(this.event);
      }
   }
}
