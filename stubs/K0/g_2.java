// Stands in for a media3 exoplayer internal: a type only.
package K0;

public class g_2 {
}
