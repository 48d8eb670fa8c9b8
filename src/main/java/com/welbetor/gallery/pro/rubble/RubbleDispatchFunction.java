/*
 * A single Function0 class stands in for ten unrelated zero-argument callbacks across the video
 * viewer, app lock, media store, storage access, stream reading, readme screens and a
 * photo-fetching job. The index picks the target and decides how invoke casts the two untyped
 * captured values. A mismatch between the index and the value types surfaces only when invoke
 * runs, as a ClassCastException.
 */
package com.welbetor.gallery.pro.rubble;

import android.app.Activity;
import android.app.job.JobParameters;
import android.content.ContentValues;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.welbetor.gallery.pro.jobs.NewPhotoFetcher;
import com.welbetor.genralpart.converters.AppLockAdapter;
import com.welbetor.genralpart.databinding.ReadmePinColorBinding;
import com.welbetor.genralpart.events.AppLockActivity;
import com.welbetor.genralpart.events.OrdinaryEvent;
import com.welbetor.genralpart.extensions.ActivityKt;
import com.welbetor.genralpart.extensions.InputStreamKt;
import com.welbetor.genralpart.readme.DesclaimerReadme;
import com.welbetor.genralpart.readme.FilePinReadme;
import com.welbetor.genralpart.readme.PinColorReadmeKt;
import com.welbetor.genralpart.watch.MyFloatingActionButton;

import java.io.InputStream;
import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

/* Calls the function selected by index with the two captured values. */
public final class RubbleDispatchFunction implements Function0 {
    public final int index;
    /**
     * What first and second hold depends on the index. For example, case 1 expects the VideoRubble
     * in first and the FragmentActivity in second.
     */
    public final  Object first;
    public final  Object second;

    public RubbleDispatchFunction(int index, Object first, Object second) {
        this.index = index;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // Index 9 and any unknown index go to NewPhotoFetcher.refreshChangedFolders. A wrong index
        // therefore does not fail at the switch; it fails only if the values cannot be cast to
        // JobParameters and NewPhotoFetcher.
        switch (this.index) {
            case 0:
                return VideoRubble.showDetails((VideoRubble)this.first,(TextView)this.second);
            case 1:
                return VideoRubble.applyPlaybackSpeed((FragmentActivity) this.second,(VideoRubble)this.first);
            case 2:
                return AppLockActivity.showProtectionPage((AppLockAdapter)this.first,
                        (AppLockActivity)this.second);
            case 3:
                return ActivityKt.insertInMediaStore((ContentValues)this.first,(Activity) this.second);
            case 4:
                return ActivityKt.askStorageAccess((OrdinaryEvent)this.first,(Function1)this.second);
            case 5:
                return InputStreamKt.readChunk((InputStream)this.first,(byte[])this.second);
            case 6:
                return DesclaimerReadme.showTotalSize((List)this.first,(DesclaimerReadme)this.second);
            case 7:
                return FilePinReadme.showHiddenItems((MyFloatingActionButton)this.first,(FilePinReadme)this.second);
            case 8:
                return PinColorReadmeKt.moveCursors((ReadmePinColorBinding)this.first,(float[])this.second);
            default:
                return NewPhotoFetcher.refreshChangedFolders((JobParameters)this.first, (NewPhotoFetcher) this.second);
        }
    }

    /**
     * Shortcut constructor for the playback speed case. It fixes the index at 1 and takes the
     * activity and VideoRubble in the order applyPlaybackSpeed expects them, so they cannot be
     * paired with another index.
     */
    public RubbleDispatchFunction(FragmentActivity second, VideoRubble first) {
        this.index = 1;
        this.second = second;
        this.first = first;
    }
}
