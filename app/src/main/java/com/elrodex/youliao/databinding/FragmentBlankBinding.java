package com.elrodex.youliao.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.apply.listener.SearchClickListener;
import com.elrodex.youliao.R;
import com.elrodex.youliao.yyb.ApplyFragment;

/**
 * Binding of layout fragment_blank, written by hand as the data-binding compiler would generate it.
 * The search button reports to a SearchClickListener owned by this binding, which reads the click
 * variable when tapped.
 */
public class FragmentBlankBinding extends ViewDataBinding implements SearchClickListener.Listener {
    public final EditText searchInput;
    public final View searchButton;
    public final RecyclerView recyclerView;

    @Nullable
    private ApplyFragment.ListenerStub click;

    public FragmentBlankBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        searchInput = root.findViewById(R.id.search_input);
        searchButton = root.findViewById(R.id.search_button);
        recyclerView = root.findViewById(R.id.recycler_view);
        searchButton.setOnClickListener(new SearchClickListener(this, 1));
    }

    public void setClick(@Nullable ApplyFragment.ListenerStub click) {
        this.click = click;
    }

    @Nullable
    public ApplyFragment.ListenerStub getClick() {
        return click;
    }
}
