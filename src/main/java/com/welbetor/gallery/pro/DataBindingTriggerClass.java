/*
 * Empty class with no members; nothing in it runs or holds state.
 */
package com.welbetor.gallery.pro;

public class DataBindingTriggerClass {
}
