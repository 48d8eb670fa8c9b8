// Stands in for media3-extractor's BinarySearchSeeker.SeekTimestampConverter (media3-extractor is
// not on the class path): a time in microseconds to a seek target.
package extractor;

public interface SeekTimestampConverter {
    long timeUsToTargetTime(long timeUs);
}
