// Stands in for androidx.activity's OnBackPressedDispatcher, renamed e.y_2 by the shrinker (the
// served activity 1.2.4 predates the back-invoker it registers): the dispatcher a screen's
// back invoker reports to.
package e;

public class y_2 {
}
