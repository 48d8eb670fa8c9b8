/*
 * One-argument callback whose mode is fixed by which of four constructors is used rather than
 * passed in. Each constructor fills first, second and third with different types, and invoke casts
 * them back in the matching case, so a constructor and its case must change together. The call
 * argument is read as a Boolean in modes 0 and 3, a String in mode 1 and an OutputStream in mode
 * 2.
 */
package com.welbetor.gallery.pro.converters;

import android.graphics.Bitmap;

import com.welbetor.gallery.pro.events.LookEvent;
import com.welbetor.gallery.pro.events.RepostEvent;
import com.welbetor.genralpart.watch.RenamePatternTab;

import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MultiActionFunction implements Function1 {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Every mode passes this flag through unchanged.
     */
    public final boolean flag;

    public MultiActionFunction(RepostEvent first, File second, Bitmap third, boolean flag) {
        this.mode = 2;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object result) {
        switch (this.mode) {
            case 0:
                return DigitalConverter.onRecycleBinRestored((ArrayList) this.first, (DigitalConverter) this.third, (ArrayList) this.second, this.flag, ((Boolean) result).booleanValue());
            case 1:
                return LookEvent.onPathResult((String) this.second, (LookEvent) this.third, this.flag, (ArrayList) this.first, (String) result);
            case 2:
                return RepostEvent.saveBitmapToStream((RepostEvent) this.first, (File) this.second, (Bitmap) this.third, this.flag, (OutputStream) result);
            default:
                return RenamePatternTab.onRenameConfirmed((RenamePatternTab) this.first, (List) this.second, this.flag, (Function1) this.third, ((Boolean) result).booleanValue());
        }
    }

    /**
     * Mode 3 stores its callback in third; the other constructors put a DigitalConverter,
     * LookEvent or Bitmap there.
     */
    public MultiActionFunction(RenamePatternTab first, List second, boolean flag, Function1 third) {
        this.mode = 3;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
    }

    public MultiActionFunction(String second, LookEvent third, boolean flag, ArrayList first) {
        this.mode = 1;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.first = first;
    }

    /**
     * Both lists are ArrayLists, so swapping first and second still compiles but changes which
     * list onRecycleBinRestored receives first.
     */
    public MultiActionFunction(ArrayList first, DigitalConverter third, ArrayList second, boolean flag) {
        this.mode = 0;
        this.first = first;
        this.third = third;
        this.second = second;
        this.flag = flag;
    }
}
