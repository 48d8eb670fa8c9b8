/*
 * Integer ids for bindable fields, with _all as 0 and ratingSet as 1.
 */
package com.welbetor.gallery.pro;

public class BR {
    public static final int _all = 0;
    public static final int ratingSet = 1;
}
