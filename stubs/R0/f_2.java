// Stands in for media3-extractor's BinarySearchSeeker.SeekTimestampConverter (media3-extractor is
// not on the class path; renamed R0.f_2): a time in microseconds to a seek target.
package R0;

public interface f_2 {
    long a(long timeUs);
}
