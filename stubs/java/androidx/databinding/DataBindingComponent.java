// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime), which no
// registry reachable here serves: the component passed through to bindings; no adapters here.
package androidx.databinding;

public interface DataBindingComponent {
}
