// Stands in for a shrinker-renamed function type of the AppLovin SDK's internals (no served
// package): one input to one output.
package r;

public interface a_2 {
    Object apply(Object input);
}
