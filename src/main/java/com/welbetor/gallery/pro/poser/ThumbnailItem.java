/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.welbetor.gallery.pro.poser;

public class ThumbnailItem {
}
