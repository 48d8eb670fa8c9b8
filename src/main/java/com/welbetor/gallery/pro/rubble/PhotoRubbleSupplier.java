/*
 * Kotlin Function0 whose invoke returns the result of one of four PhotoRubble calls, picked by the
 * constructor index.
 */
package com.welbetor.gallery.pro.rubble;

import kotlin.jvm.functions.Function0;

/* Calls the PhotoRubble function selected by index. */
public final class PhotoRubbleSupplier implements Function0 {
    public final int index;
    public final PhotoRubble rubble;

    public PhotoRubbleSupplier(int index, PhotoRubble rubble) {
        this.index = index;
        this.rubble = rubble;
    }

    @Override
    public final Object invoke() {
        // Indexes 0, 1 and 2 load a plain image, a gif or a deep zoom view. Any other index
        // returns the result of showLoadError.
        switch (this.index) {
            case 0:
                return PhotoRubble.loadPlainImage(this.rubble);
            case 1:
                return PhotoRubble.loadGif(this.rubble);
            case 2:
                return PhotoRubble.loadDeepZoom(this.rubble);
            default:
                return PhotoRubble.showLoadError(this.rubble);
        }
    }
}
