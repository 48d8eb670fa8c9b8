/*
 * Two-argument callback holding two objects whose types depend on the mode. Modes 0, 1, 2, 4 and 5
 * receive a View and an Integer position. Mode 3 receives two Floats for a PhotoRubble and its
 * binding. Any other mode receives two Strings along with a LinkedHashMap for OrdinaryEvent. The
 * casts throw if first, second or the call arguments do not fit the mode.
 */
package com.welbetor.gallery.pro.converters;

import android.view.View;

import com.welbetor.gallery.pro.databinding.PhotoRubbleBinding;
import com.welbetor.gallery.pro.poser.ThumbnailItem;
import com.welbetor.gallery.pro.rubble.PhotoRubble;
import com.welbetor.genralpart.converters.LodgeItemConverter;
import com.welbetor.genralpart.converters.LodgeLikedConverter;
import com.welbetor.genralpart.events.OrdinaryEvent;
import com.welbetor.genralpart.poser.FileDirItem;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function2;

public final class ViewBindFunction implements Function2 {
    public final int mode;
    public final Object first;
    public final Object second;

    /**
     * Nothing checks that first and second fit the mode; a mismatch shows up only when invoke
     * runs.
     */
    public ViewBindFunction(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object other) {
        switch (this.mode) {
            case 0:
                // Mode 0 is the only case with the converter in second; every other case puts the
                // owning object in first.
                return DigitalConverter.bindMediumView((ThumbnailItem) this.first, (DigitalConverter) this.second, (View) value, ((Integer) other).intValue());
            case 1:
                return TryingFolderConverter.onFolderItemClick((TryingFolderConverter) this.first, (String) this.second, (View) value, ((Integer) other).intValue());
            case 2:
                return TryingHiddenFolderConverter.onHiddenFolderItemClick((TryingHiddenFolderConverter) this.first, (String) this.second, (View) value, ((Integer) other).intValue());
            case 3:
                // Unboxing throws if either Float argument is null.
                return PhotoRubble.onPositionChanged((PhotoRubble) this.first, (PhotoRubbleBinding) this.second, ((Float) value).floatValue(), ((Float) other).floatValue());
            case 4:
                return LodgeItemConverter.onFileDirItemClick((LodgeItemConverter) this.first, (FileDirItem) this.second, (View) value, ((Integer) other).intValue());
            case 5:
                return LodgeLikedConverter.onLikedItemClick((LodgeLikedConverter) this.first, (String) this.second, (View) value, ((Integer) other).intValue());
            default:
                return OrdinaryEvent.onPathMapResult((OrdinaryEvent) this.first, (LinkedHashMap) this.second, (String) value, (String) other);
        }
    }
}
