// Stand-in for the data-binding runtime (androidx.databinding), whose artifacts no registry here serves.
package androidx.databinding;

import android.view.View;
import java.util.Collections;
import java.util.List;

/** Resolves layout ids to binding classes; each module's generated mapper extends it. */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
