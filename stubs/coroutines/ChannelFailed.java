// Stands in for kotlinx-coroutines' ChannelResult.Failed (internal, renamed A8.j_2): no element.
package A8;

public class j_2 {
}
