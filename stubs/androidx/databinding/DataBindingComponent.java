// Stand-in for androidx databinding-runtime (not served): the component handed to generated bindings.
package androidx.databinding;

public interface DataBindingComponent {
}
