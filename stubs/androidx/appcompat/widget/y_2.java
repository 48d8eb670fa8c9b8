// Stands in for an appcompat text view renamed y_2 by the shrinker (the served appcompat has no
// such class): a type only.
package androidx.appcompat.widget;

public class y_2 {
}
