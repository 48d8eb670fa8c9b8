/*
 * Getters for the views of one media item, so code can fill the thumbnail, name, check mark and
 * other parts without depending on one concrete layout binding.
 */
package com.welbetor.gallery.pro.converters;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welbetor.genralpart.watch.MySquareImageView;

public interface MediaItemBinding {
    ImageView getFavorite();

    TextView getFileType();

    ViewGroup getMediaItemHolder();

    ImageView getMediumCheck();

    TextView getMediumName();

    MySquareImageView getMediumThumbnail();

    ImageView getPlayPortraitOutline();

    ViewGroup getRoot();

    TextView getVideoDuration();
}
