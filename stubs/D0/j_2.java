// Stands in for a media3 exoplayer internal: a type only.
package D0;

public class j_2 {
}
