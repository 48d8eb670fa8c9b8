/*
 * Forwards the dismissal of a User Messaging Platform consent form, with its possibly null
 * FormError, to PrimaryEvent.onPrivacyFormDismissed.
 */
package com.welbetor.gallery.pro.events;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {

   @Override
   public final void onConsentFormDismissed(FormError formError) {
      PrimaryEvent.onPrivacyFormDismissed(formError);
   }
}
