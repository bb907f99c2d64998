/*
 * Adapts a two-level list of ChapterGrasp items to an expandable list, where each group's rows are
 * that item's own children. Group rows show a three-state select icon, derived from how many
 * children have isSelect set, plus an expand arrow. Child rows show a checked or unchecked icon
 * with a matching text color. Rows show the isSelect flags as they were when the row was bound, so
 * changed flags appear only when the list redraws.
 */
package com.briridex.app.yincai.ui.error.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.briridex.app.yincai.R;
import com.briridex.app.yincai.bean.ChapterGrasp;

import java.util.ArrayList;

public class ChapterGraspListAdapter extends BaseExpandableListAdapter {
    private final Context context;
    /**
     * Kept as passed in, not copied. Each group's children list must be non-null, because the
     * counts and lookups below dereference it directly.
     */
    private final ArrayList<ChapterGrasp> sectionData;

    public ChapterGraspListAdapter(Context context, ArrayList<ChapterGrasp> sectionData) {
        this.context = context;
        this.sectionData = sectionData;
    }

    @Override
    public int getGroupCount() {
        return sectionData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return  sectionData.get(groupPosition).children.size();
    }

    @Override
    public ChapterGrasp getGroup(int groupPosition) {
        return sectionData.get(groupPosition);
    }

    @Override
    public ChapterGrasp getChild(int groupPosition, int childPosition) {
        return sectionData.get(groupPosition).children.get(childPosition);
    }

    /**
     * Ids are plain positions, so they change when items move or are removed; hasStableIds below
     * reports false to match.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {//load the group view
            convertView = LayoutInflater.from(context).inflate(R.layout.error_chapter_group_item, null);
        }

        ImageView selectImage = convertView.findViewById(R.id.selectImage);
        // The number of selected children picks the icon: none gives off, all gives on, and
        // anything between gives part. For example, 2 of 3 selected shows part.
        int isSelectCount = 0;
        for (int i = 0; i < sectionData.get(groupPosition).children.size(); i++) {
            ChapterGrasp chapterGrasp = sectionData.get(groupPosition).children.get(i);
            if (chapterGrasp.isSelect)
                isSelectCount++;
        }
        // A group with no children counts 0 and so shows off, because this test runs before the
        // all-selected comparison.
        if (isSelectCount == 0)
            selectImage.setImageResource(R.mipmap.ic_menu_grade_off);
        else {
            if (isSelectCount == sectionData.get(groupPosition).children.size())
                selectImage.setImageResource(R.mipmap.ic_menu_grade_on);
            else
                selectImage.setImageResource(R.mipmap.ic_menu_grade_part);
        }

        TextView textView = convertView.findViewById(R.id.textView);
        textView.setText(sectionData.get(groupPosition).name);

        ImageView imageView = convertView.findViewById(R.id.imageView);
        // isExpanded is supplied by the list itself, so the arrow follows the group's open state
        // without any field here.
        if (isExpanded) {
            imageView.setImageResource(R.mipmap.ic_menu_expand_on);
        } else {
            imageView.setImageResource(R.mipmap.ic_menu_expand_off);
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChapterGrasp child = getChild(groupPosition, childPosition);

        if (convertView == null) {//load the child view
            convertView = LayoutInflater.from(context).inflate(R.layout.error_chapter_grasp_item, parent, false);
        }

        TextView textView = convertView.findViewById(R.id.textView);
        textView.setText("└ " + child.name);

        ImageView imageView = convertView.findViewById(R.id.imageView);

        // Selection drives both the icon and the text color. Both branches set each one, so a
        // recycled row never keeps the previous child's look.
        if (child.isSelect) {
            imageView.setImageResource(R.mipmap.ic_menu_grade_on);
            textView.setTextColor(context.getColor(R.color.text_ff07a7c8));
        } else {
            imageView.setImageResource(R.mipmap.ic_menu_grade_off);
            textView.setTextColor(context.getColor(R.color.text_ff333333));
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the expandable list report clicks on child rows.
        return true;
    }
}
