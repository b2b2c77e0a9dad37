/*
 * Stand-in for the androidx data-binding runtime, written from this project's calls: the
 * component that generated bindings pass around. No layout here uses binding adapters, so it has
 * no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
