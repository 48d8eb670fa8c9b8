/*
 * Empty final class with no fields or methods.
 */
package app.offer;

public final class Placeholder {
}
