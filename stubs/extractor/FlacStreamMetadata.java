// Stands in for media3-extractor's FlacStreamMetadata (not on the class path): the sample rate and
// the total sample count.
package extractor;

public class FlacStreamMetadata {
    public int sampleRate;
    public long totalSamples;
}
