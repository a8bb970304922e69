// Stand-in for the androidx.databinding runtime (its AAR is not served): the component that
// generated bindings receive. No binding adapters are used, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
