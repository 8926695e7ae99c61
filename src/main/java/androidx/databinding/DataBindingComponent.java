package androidx.databinding;

/**
 * Stands in for the interface the data-binding compiler generates (it does not run here); the app
 * declares no binding-adapter instances, so it is empty.
 */
public interface DataBindingComponent {
}
