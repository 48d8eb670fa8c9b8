/*
 * Binds a sorting dialog layout whose root is a ScrollView to typed fields, one for each view the
 * layout must hold. A caller either inflates the layout through one of the two inflate methods or
 * hands an existing view to bind. Both paths end in bind, which finds every child by id and passes
 * all of them to the private constructor. The resulting object holds only final references, so it
 * keeps no state beyond the view tree it was given. A missing view stops binding with an exception
 * rather than leaving a null field.
 */
package com.welbetor.gallery.pro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbetor.gallery.pro.R;
import com.welbetor.genralpart.watch.MyAppCompatCheckbox;
import com.welbetor.genralpart.watch.MyCompatRadioButton;
import com.welbetor.genralpart.watch.MyTextView;

import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so instances can come only from bind, and every public field is
 * non-null once an instance exists.
 */
public final class ReadmeChangingSortBinding implements ViewBinding {
    /**
     * Root of the view tree. getRoot returns it, and it is the same object that is stored in
     * sortingDialogScrollview.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final MyTextView sortingDialogBottomNote;

    @NonNull
    public final LinearLayout sortingDialogHolder;

    @NonNull
    public final MyAppCompatCheckbox sortingDialogNumericSorting;

    @NonNull
    public final ImageView sortingDialogOrderDivider;

    @NonNull
    public final MyCompatRadioButton sortingDialogRadioAscending;

    @NonNull
    public final MyCompatRadioButton sortingDialogRadioCustom;

    @NonNull
    public final MyCompatRadioButton sortingDialogRadioDateTaken;

    @NonNull
    public final MyCompatRadioButton sortingDialogRadioDescending;

    @NonNull
    public final MyCompatRadioButton sortingDialogRadioLastModified;

    @NonNull
    public final MyCompatRadioButton sortingDialogRadioName;

    /**
     * This is one of two RadioGroup fields, the other being sortingDialogRadioSorting. Which
     * buttons fall under each group is set by the layout, not by this class.
     */
    @NonNull
    public final RadioGroup sortingDialogRadioOrder;

    @NonNull
    public final MyCompatRadioButton sortingDialogRadioPath;

    @NonNull
    public final MyCompatRadioButton sortingDialogRadioRandom;

    @NonNull
    public final MyCompatRadioButton sortingDialogRadioSize;

    @NonNull
    public final RadioGroup sortingDialogRadioSorting;

    /**
     * This field is not looked up by id: bind fills it with the root itself, so it and getRoot()
     * refer to one ScrollView.
     */
    @NonNull
    public final ScrollView sortingDialogScrollview;

    @NonNull
    public final ImageView sortingDialogSortingDivider;

    @NonNull
    public final MyAppCompatCheckbox sortingDialogUseForThisFolder;

    /**
     * Only stores references, with no checks, because bind has already rejected every null before
     * calling it.
     */
    private ReadmeChangingSortBinding(@NonNull ScrollView rootView,
            @NonNull MyTextView sortingDialogBottomNote,
            @NonNull LinearLayout sortingDialogHolder,
            @NonNull MyAppCompatCheckbox sortingDialogNumericSorting,
            @NonNull ImageView sortingDialogOrderDivider,
            @NonNull MyCompatRadioButton sortingDialogRadioAscending,
            @NonNull MyCompatRadioButton sortingDialogRadioCustom,
            @NonNull MyCompatRadioButton sortingDialogRadioDateTaken,
            @NonNull MyCompatRadioButton sortingDialogRadioDescending,
            @NonNull MyCompatRadioButton sortingDialogRadioLastModified,
            @NonNull MyCompatRadioButton sortingDialogRadioName,
            @NonNull RadioGroup sortingDialogRadioOrder,
            @NonNull MyCompatRadioButton sortingDialogRadioPath,
            @NonNull MyCompatRadioButton sortingDialogRadioRandom,
            @NonNull MyCompatRadioButton sortingDialogRadioSize,
            @NonNull RadioGroup sortingDialogRadioSorting,
            @NonNull ScrollView sortingDialogScrollview,
            @NonNull ImageView sortingDialogSortingDivider,
            @NonNull MyAppCompatCheckbox sortingDialogUseForThisFolder) {
        this.rootView = rootView;
        this.sortingDialogBottomNote = sortingDialogBottomNote;
        this.sortingDialogHolder = sortingDialogHolder;
        this.sortingDialogNumericSorting = sortingDialogNumericSorting;
        this.sortingDialogOrderDivider = sortingDialogOrderDivider;
        this.sortingDialogRadioAscending = sortingDialogRadioAscending;
        this.sortingDialogRadioCustom = sortingDialogRadioCustom;
        this.sortingDialogRadioDateTaken = sortingDialogRadioDateTaken;
        this.sortingDialogRadioDescending = sortingDialogRadioDescending;
        this.sortingDialogRadioLastModified = sortingDialogRadioLastModified;
        this.sortingDialogRadioName = sortingDialogRadioName;
        this.sortingDialogRadioOrder = sortingDialogRadioOrder;
        this.sortingDialogRadioPath = sortingDialogRadioPath;
        this.sortingDialogRadioRandom = sortingDialogRadioRandom;
        this.sortingDialogRadioSize = sortingDialogRadioSize;
        this.sortingDialogRadioSorting = sortingDialogRadioSorting;
        this.sortingDialogScrollview = sortingDialogScrollview;
        this.sortingDialogSortingDivider = sortingDialogSortingDivider;
        this.sortingDialogUseForThisFolder = sortingDialogUseForThisFolder;
    }

    /**
     * Returns the view given to bind, which is also the view that inflate adds to a parent when
     * attaching.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Looks up the views in alphabetical order of their ids and stops at the first one that is
     * absent. For example, if both sorting_dialog_radio_name and sorting_dialog_radio_size are
     * missing, only radio_name is reported, because its lookup runs first. rootView must be a
     * ScrollView; otherwise the cast made right after the radio_sorting lookup throws
     * ClassCastException.
     */
    @NonNull
    public static ReadmeChangingSortBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        // Breaking out of this labeled block skips the return and lands on the error path, with id
        // still holding the lookup that failed.
        missingId: {
            id = R.id.sorting_dialog_bottom_note;
            // findChildViewById searches the children of rootView and their descendants. A null
            // result means the tree has no view with this id.
            MyTextView sortingDialogBottomNote = ViewBindings.findChildViewById(rootView, id);
            if (sortingDialogBottomNote == null) {
                break missingId;
            }

            id = R.id.sorting_dialog_holder;
            LinearLayout sortingDialogHolder = ViewBindings.findChildViewById(rootView, id);
            if (sortingDialogHolder == null) {
                break missingId;
            }

            id = R.id.sorting_dialog_numeric_sorting;
            MyAppCompatCheckbox sortingDialogNumericSorting = ViewBindings.findChildViewById(rootView, id);
            if (sortingDialogNumericSorting == null) {
                break missingId;
            }

            id = R.id.sorting_dialog_order_divider;
            ImageView sortingDialogOrderDivider = ViewBindings.findChildViewById(rootView, id);
            if (sortingDialogOrderDivider == null) {
                break missingId;
            }

            id = R.id.sorting_dialog_radio_ascending;
            MyCompatRadioButton sortingDialogRadioAscending = ViewBindings.findChildViewById(rootView, id);
            if (sortingDialogRadioAscending == null) {
                break missingId;
            }

            id = R.id.sorting_dialog_radio_custom;
            MyCompatRadioButton sortingDialogRadioCustom = ViewBindings.findChildViewById(rootView, id);
            if (sortingDialogRadioCustom == null) {
                break missingId;
            }

            id = R.id.sorting_dialog_radio_date_taken;
            MyCompatRadioButton sortingDialogRadioDateTaken = ViewBindings.findChildViewById(rootView, id);
            if (sortingDialogRadioDateTaken == null) {
                break missingId;
            }

            id = R.id.sorting_dialog_radio_descending;
            MyCompatRadioButton sortingDialogRadioDescending = ViewBindings.findChildViewById(rootView, id);
            if (sortingDialogRadioDescending == null) {
                break missingId;
            }

            id = R.id.sorting_dialog_radio_last_modified;
            MyCompatRadioButton sortingDialogRadioLastModified = ViewBindings.findChildViewById(rootView, id);
            if (sortingDialogRadioLastModified == null) {
                break missingId;
            }

            id = R.id.sorting_dialog_radio_name;
            MyCompatRadioButton sortingDialogRadioName = ViewBindings.findChildViewById(rootView, id);
            if (sortingDialogRadioName == null) {
                break missingId;
            }

            id = R.id.sorting_dialog_radio_order;
            RadioGroup sortingDialogRadioOrder = ViewBindings.findChildViewById(rootView, id);
            if (sortingDialogRadioOrder == null) {
                break missingId;
            }

            id = R.id.sorting_dialog_radio_path;
            MyCompatRadioButton sortingDialogRadioPath = ViewBindings.findChildViewById(rootView, id);
            if (sortingDialogRadioPath == null) {
                break missingId;
            }

            id = R.id.sorting_dialog_radio_random;
            MyCompatRadioButton sortingDialogRadioRandom = ViewBindings.findChildViewById(rootView, id);
            if (sortingDialogRadioRandom == null) {
                break missingId;
            }

            id = R.id.sorting_dialog_radio_size;
            MyCompatRadioButton sortingDialogRadioSize = ViewBindings.findChildViewById(rootView, id);
            if (sortingDialogRadioSize == null) {
                break missingId;
            }

            id = R.id.sorting_dialog_radio_sorting;
            RadioGroup sortingDialogRadioSorting = ViewBindings.findChildViewById(rootView, id);
            if (sortingDialogRadioSorting == null) {
                break missingId;
            }

            // No lookup or null check is needed here, since rootView is already non-null. id is
            // left unchanged, so a later failure still reports its own lookup.
            ScrollView sortingDialogScrollview = (ScrollView) rootView;

            id = R.id.sorting_dialog_sorting_divider;
            ImageView sortingDialogSortingDivider = ViewBindings.findChildViewById(rootView, id);
            if (sortingDialogSortingDivider == null) {
                break missingId;
            }

            id = R.id.sorting_dialog_use_for_this_folder;
            MyAppCompatCheckbox sortingDialogUseForThisFolder = ViewBindings.findChildViewById(rootView, id);
            if (sortingDialogUseForThisFolder == null) {
                break missingId;
            }

            // The root is cast again for the rootView parameter, so rootView and
            // sortingDialogScrollview end up as one object.
            return new ReadmeChangingSortBinding((ScrollView) rootView, sortingDialogBottomNote,
                    sortingDialogHolder, sortingDialogNumericSorting, sortingDialogOrderDivider,
                    sortingDialogRadioAscending, sortingDialogRadioCustom,
                    sortingDialogRadioDateTaken, sortingDialogRadioDescending,
                    sortingDialogRadioLastModified, sortingDialogRadioName, sortingDialogRadioOrder,
                    sortingDialogRadioPath, sortingDialogRadioRandom, sortingDialogRadioSize,
                    sortingDialogRadioSorting, sortingDialogScrollview, sortingDialogSortingDivider,
                    sortingDialogUseForThisFolder);
        }
        // Reached only through a break. getResourceName turns the int id back into its full
        // resource name so the message names the view, for example the sorting_dialog_holder entry
        // when that lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers need no throws clause. Binding fails at
        // once instead of producing an object with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and is never
     * attached.
     */
    @NonNull
    public static ReadmeChangingSortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReadmeChangingSortBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets attachToRoot false, even when a parent is given. The parent
        // only supplies layout params, and attaching is done separately so that inflate returns
        // the inflated root itself, not the parent.
        View root = inflater.inflate(R.layout.readme_changing_sort, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after addView, so when a view is missing, the root may already sit in
        // the parent when the exception is thrown.
        return bind(root);
    }
}
