package com.elrodex.youliao.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrodex.youliao.R;

/**
 * Binding of layout catalogue_item, written by hand as the data-binding compiler would generate it.
 */
public class CatalogueItemBinding extends ViewDataBinding {
    /** Shows variable chapterName; the variable takes the name, so the view has no public field. */
    private final TextView chapterNameView;
    public final RecyclerView recyclerView;

    @Nullable
    private String chapterName;

    public CatalogueItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        chapterNameView = root.findViewById(R.id.chapter_name);
        recyclerView = root.findViewById(R.id.recyclerView);
    }

    public static CatalogueItemBinding bind(View view) {
        return new CatalogueItemBinding(null, view);
    }

    public void setChapterName(@Nullable String chapterName) {
        this.chapterName = chapterName;
        chapterNameView.setText(chapterName);
    }

    @Nullable
    public String getChapterName() {
        return chapterName;
    }
}
