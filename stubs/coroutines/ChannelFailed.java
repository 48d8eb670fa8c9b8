// Stands in for kotlinx-coroutines' ChannelResult.Failed (internal in kotlinx-coroutines): no element.
package coroutines;

public class ChannelFailed {
}
