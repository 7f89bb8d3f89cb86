package androidx.databinding;

/**
 * The app's binding component (AGP generates it in an Android build). It would hand the bindings
 * instances of non-static binding adapters; the app's adapters (BindingAdapters) are all static,
 * so it has no members.
 */
public interface DataBindingComponent {
}
