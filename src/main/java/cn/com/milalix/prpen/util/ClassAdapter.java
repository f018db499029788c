/*
 * RecyclerView adapter over a class list with a single selected index. Each bound row shows its
 * name and checks its box when its position is the selection. A ClassCheckListener on the row and
 * on the box writes the new index back and redraws every row.
 */
package cn.com.milalix.prpen.util;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.com.milalix.prpen.R;
import cn.com.milalix.prpen.beans.classes.ClassInfo;

import java.util.List;

/**
 * Single-choice class list. With nothing chosen, getSelected gives a ClassInfo whose id is -1.
 */
public class ClassAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    final List<ClassInfo> classes;
    /**
     * -1 means nothing is chosen; otherwise it is an index into classes.
     */
    int selected = -1;

    public ClassAdapter(List<ClassInfo> classes) {
        this.classes = classes;
    }

    public ClassInfo getSelected() {
        return selected >= 0 ? classes.get(selected) : new ClassInfo();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class_pick, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.nameText.setText(classes.get(position).getName());
        holder.checkBox.setChecked(position == selected);
        // A new listener is made on each bind, so a recycled row carries its current position
        // rather than an old one.
        ClassCheckListener listener = new ClassCheckListener(this, position);
        holder.itemView.setOnClickListener(listener);
        holder.checkBox.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return classes.size();
    }
}
