// Stands in for media3-extractor's FlacStreamMetadata (not on the class path; renamed R0.s_2): e is
// the sample rate, j the total sample count.
package R0;

public class s_2 {
    public int e;
    public long j;
}
