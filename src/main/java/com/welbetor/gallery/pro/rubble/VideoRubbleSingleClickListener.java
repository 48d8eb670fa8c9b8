/*
 * Stateless click listener that passes the clicked view to VideoRubble.hideErrorMessage.
 */
package com.welbetor.gallery.pro.rubble;

import android.view.View;

public final class VideoRubbleSingleClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View it) {
        VideoRubble.hideErrorMessage(it);
    }
}
