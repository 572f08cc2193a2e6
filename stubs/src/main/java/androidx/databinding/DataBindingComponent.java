// Stand-in for the data-binding runtime (androidx.databinding), whose artifacts no registry here serves.
package androidx.databinding;

/** The component handed to every binding; this app declares no binding adapters, so it has no members. */
public interface DataBindingComponent {
}
