// Stands in for a media3 exoplayer internal renamed by the shrinker (D0.j_2): a type only.
package D0;

public class j_2 {
}
