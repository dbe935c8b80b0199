/*
 * Walks the user down a tree of AreaModel nodes one level per tap, reusing one list and one
 * adapter. show() starts again at the top list; each onItemClick records the tapped node, then
 * either fills the list with its children or closes and reports the chosen path. The selected
 * array and level counter are shared between these calls and hold the path so far.
 */
package com.pridatec.chienyun.chienyun.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.bean.AreaModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 地区选择：先列出省，选中后列出其下的市，再列出区，共levels级；最后一级选中后关闭并回调选中的各级地区。
 */
public class CityChoiceDialog extends Dialog implements AdapterView.OnItemClickListener {
    private final List<AreaModel> areas;
    private final int levels;
    private final OnAreaModelItemClickListener listener;
    /**
     * Sized to levels; slots past the current level may still hold picks from an earlier opening,
     * which is why only a trimmed copy is handed out.
     */
    private final AreaModel[] selected;
    private final TextView tvTitle;
    private final ArrayAdapter<String> adapter;
    private List<AreaModel> shown;
    /**
     * Number of picks made so far, which is also the index for the next pick.
     */
    private int level;

    public CityChoiceDialog(Context context, List<AreaModel> areas, int levels, OnAreaModelItemClickListener listener) {
        super(context);
        this.areas = areas;
        this.levels = levels;
        this.listener = listener;
        selected = new AreaModel[levels];
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_city_choice);
        tvTitle = (TextView) findViewById(R.id.tv_city_title);
        // Backed by a fresh ArrayList because ArrayAdapter's clear and add throw on a fixed-size
        // list.
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ListView lvCity = (ListView) findViewById(R.id.lv_city);
        lvCity.setAdapter(adapter);
        lvCity.setOnItemClickListener(this);
    }

    @Override
    public void show() {
        // 每次打开都从第一级开始
        level = 0;
        showAreas(areas);
        super.show();
    }

    private void showAreas(List<AreaModel> list) {
        // Kept so a tapped position maps back to its AreaModel.
        shown = list;
        adapter.clear();
        for (AreaModel area : list) {
            adapter.add(area.getName());
        }
        StringBuilder title = new StringBuilder("请选择");
        // Appends the names picked so far, for example after A then B the title reads "请选择 A B".
        for (int i = 0; i < level; i++) {
            title.append(" ").append(selected[i].getName());
        }
        tvTitle.setText(title);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AreaModel area = shown.get(position);
        // Post-increment stores at the current level, then advances it.
        selected[level++] = area;
        // Closes early at a node with null or no children, for example with levels 3, a
        // second-level pick with no children ends with 2 entries.
        if (level < levels && area.getChild() != null && area.getChild().size() > 0) {
            showAreas(area.getChild());
        } else {
            dismiss();
            // Copy trimmed to level so stale entries are dropped and the listener gets its own
            // array.
            listener.onSelected(Arrays.copyOf(selected, level));
        }
    }

    public interface OnAreaModelItemClickListener {
        void onSelected(AreaModel... selected);
    }
}
