// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime / the generated
// DataBindingComponent), which the build can't have: the app declares no instance binding
// adapters, so the component carries none.
package androidx.databinding;

public interface DataBindingComponent {
}
