// Stand-in for AndroidPicker's AddressPicker: a bottom dialog with province, city and county lists.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This stub shows the three levels as tappable ListView columns in a plain bottom Dialog, where
 * the library's picker uses scrolling wheel views.
 */
public class AddressPicker {
    public static class Area {
        public String areaId;
        public String areaName;

        List<? extends Area> children() {
            return Collections.emptyList();
        }
    }

    public static class County extends Area {
    }

    public static class City extends Area {
        public ArrayList<County> counties = new ArrayList<>();

        @Override List<? extends Area> children() {
            return counties;
        }
    }

    public static class Province extends Area {
        public ArrayList<City> cities = new ArrayList<>();

        @Override List<? extends Area> children() {
            return cities;
        }
    }

    public interface OnAddressPickListener {
        void onAddressPicked(String province, String city, String county);
    }

    final Activity activity;
    final ArrayList<Province> data;
    final int[] index = new int[3];
    final Column[] columns = new Column[3];
    String[] selectedNames = {"", "", ""};
    int animationStyle, lineColor = 0xFFDDDDDD, topLineColor = 0xFFDDDDDD, submitTextColor = 0xFF0288CE,
            textColor = 0xFF333333, textSize;
    boolean cancelVisible = true;
    OnAddressPickListener listener;
    Dialog dialog;

    public AddressPicker(Activity activity, ArrayList<Province> data) {
        this.activity = activity;
        this.data = data;
    }

    public void setSelectedItem(String province, String city, String county) {
        selectedNames = new String[] {province, city, county};
    }

    public void setAnimationStyle(int style) {
        animationStyle = style;
    }

    public void setLineColor(int color) {
        lineColor = color;
    }

    public void setTopLineColor(int color) {
        topLineColor = color;
    }

    public void setSubmitTextColor(int color) {
        submitTextColor = color;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    /** Size in pixels. */
    public void setTextSize(int size) {
        textSize = size;
    }

    public void setCancelVisible(boolean visible) {
        cancelVisible = visible;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.listener = listener;
    }

    /** The entries of one column; an area without children stands in for its own child. */
    List<? extends Area> level(int level) {
        List<? extends Area> list = data;
        for (int i = 0; i < level; i++) {
            Area a = list.get(index[i]);
            list = a.children().isEmpty() ? Collections.singletonList(a) : a.children();
        }
        return list;
    }

    String pickedName(int level) {
        return level(level).get(index[level]).areaName;
    }

    public void show() {
        float dp = activity.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        LinearLayout bar = new LinearLayout(activity);
        TextView cancel = button("取消", textColor, dp);
        cancel.setVisibility(cancelVisible ? View.VISIBLE : View.INVISIBLE);
        cancel.setOnClickListener(v -> dialog.dismiss());
        TextView submit = button("确定", submitTextColor, dp);
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) listener.onAddressPicked(pickedName(0), pickedName(1), pickedName(2));
        });
        bar.addView(cancel);
        bar.addView(new View(activity), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        root.addView(bar);
        View topLine = new View(activity);
        topLine.setBackgroundColor(topLineColor);
        root.addView(topLine, ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) dp));
        LinearLayout row = new LinearLayout(activity);
        for (int l = 0; l < 3; l++) {
            List<? extends Area> list = level(l);
            index[l] = 0;
            String name = selectedNames[l];
            for (int i = 0; name != null && !name.isEmpty() && i < list.size(); i++) {
                if (list.get(i).areaName != null && list.get(i).areaName.contains(name)) {
                    index[l] = i;
                    break;
                }
            }
            ListView view = new ListView(activity);
            view.setDivider(new ColorDrawable(lineColor));
            view.setDividerHeight(1);
            columns[l] = new Column(l);
            view.setAdapter(columns[l]);
            view.setOnItemClickListener(columns[l]);
            view.setSelection(index[l]);
            row.addView(view, new LinearLayout.LayoutParams(0, (int) (220 * dp), 1));
        }
        root.addView(row);
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (animationStyle != 0) window.setWindowAnimations(animationStyle);
        dialog.show();
    }

    TextView button(String text, int color, float dp) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(color);
        view.setPadding((int) (16 * dp), (int) (12 * dp), (int) (16 * dp), (int) (12 * dp));
        return view;
    }

    class Column extends BaseAdapter implements AdapterView.OnItemClickListener {
        final int level;

        Column(int level) {
            this.level = level;
        }

        @Override public int getCount() {
            return level(level).size();
        }

        @Override public Object getItem(int position) {
            return level(level).get(position);
        }

        @Override public long getItemId(int position) {
            return position;
        }

        @Override public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = convertView != null ? (TextView) convertView : new TextView(activity);
            float dp = activity.getResources().getDisplayMetrics().density;
            view.setPadding((int) (8 * dp), (int) (10 * dp), (int) (8 * dp), (int) (10 * dp));
            view.setGravity(Gravity.CENTER);
            if (textSize > 0) view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            view.setText(level(level).get(position).areaName);
            view.setTextColor(position == index[level] ? lineColor : textColor);
            return view;
        }

        @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            index[level] = position;
            for (int l = level + 1; l < 3; l++) index[l] = 0;
            for (Column c : columns) c.notifyDataSetChanged();
        }
    }
}
