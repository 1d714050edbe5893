package android.databinding;

/**
 * What the binding compiler would generate: the app's bindings call only static adapters, so the
 * component holds no instance adapters.
 */
public interface DataBindingComponent {
}
