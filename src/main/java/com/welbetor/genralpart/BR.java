/*
 * Holds fixed integer ids for bindable properties: _all is 0 and ratingSet is 1.
 */
package com.welbetor.genralpart;

public class BR {
    public static final int _all = 0;
    public static final int ratingSet = 1;
}
