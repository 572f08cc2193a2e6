// Stand-in for SectionedRecyclerViewAdapter (io.github.luizgrp.sectionedrecyclerviewadapter), which no registry here serves.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A RecyclerView adapter made of sections in the order added; each shows its header (if it has
 * one) and then its items. Every section gets its own pair of view types (header, item), so each
 * row is created by the section it belongs to.
 */
public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;
    private static final int VIEW_TYPES_PER_SECTION = 2;

    private final List<Section> sections = new ArrayList<>();
    /** First view type of each section. */
    private final Map<Section, Integer> viewTypeOfSection = new HashMap<>();
    private final Map<Integer, Section> sectionOfViewType = new HashMap<>();
    private int nextViewType = 0;

    /**
     * Adds a section after the others. Call notifyDataSetChanged() to show it.
     */
    public void addSection(Section section) {
        sections.add(section);
        viewTypeOfSection.put(section, nextViewType);
        sectionOfViewType.put(nextViewType, section);
        nextViewType += VIEW_TYPES_PER_SECTION;
    }

    /**
     * Removes every section. Call notifyDataSetChanged() to show it.
     */
    public void removeAllSections() {
        sections.clear();
        viewTypeOfSection.clear();
        sectionOfViewType.clear();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : sections) {
            count += section.getSectionItemsTotal();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int start = 0;
        for (Section section : sections) {
            int end = start + section.getSectionItemsTotal();
            if (position < end) {
                int base = viewTypeOfSection.get(section);
                if (section.hasHeader() && position == start) {
                    return base + VIEW_TYPE_HEADER;
                }
                return base + VIEW_TYPE_ITEM;
            }
            start = end;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int kind = viewType % VIEW_TYPES_PER_SECTION;
        Section section = sectionOfViewType.get(viewType - kind);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (kind == VIEW_TYPE_HEADER) {
            View view = inflater.inflate(section.getHeaderResourceId(), parent, false);
            return section.getHeaderViewHolder(view);
        }
        View view = inflater.inflate(section.getItemResourceId(), parent, false);
        return section.getItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int start = 0;
        for (Section section : sections) {
            int end = start + section.getSectionItemsTotal();
            if (position < end) {
                if (section.hasHeader()) {
                    if (position == start) {
                        section.onBindHeaderViewHolder(holder);
                    } else {
                        section.onBindItemViewHolder(holder, position - start - 1);
                    }
                } else {
                    section.onBindItemViewHolder(holder, position - start);
                }
                return;
            }
            start = end;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }
}
