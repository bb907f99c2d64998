/*
 * Serves the chapters of one volume to an ExpandableListView, with each chapter's sections as its
 * children. Both row kinds read name and isSelect straight from the beans, so flags changed on the
 * shared list show once the rows are redrawn. The study fragment builds a new adapter on each
 * change rather than notifying this one.
 */
package com.briridex.app.yincai.ui.mathematics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.briridex.app.yincai.R;
import com.briridex.app.yincai.bean.Grade;

import java.util.ArrayList;

/**
 * Chapters (sections) as groups and their sections (minutiae) as children; the selected pair is
 * highlighted. The caller's list is kept by reference.
 */
public class MenuSectionListAdapter extends BaseExpandableListAdapter {
    private final Context context;
    private final ArrayList<Grade.Section> sectionData;

    public MenuSectionListAdapter(Context context, ArrayList<Grade.Section> sectionData) {
        this.context = context;
        // The list is not copied, so changes the caller makes to it are seen here.
        this.sectionData = sectionData;
    }

    @Override
    public int getGroupCount() {
        return sectionData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return sectionData.get(groupPosition).childs.size();
    }

    @Override
    public Grade.Section getGroup(int groupPosition) {
        return sectionData.get(groupPosition);
    }

    @Override
    public Grade.Section.Minutia getChild(int groupPosition, int childPosition) {
        return sectionData.get(groupPosition).childs.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, and hasStableIds reports them as not stable.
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
        // convertView is reused when it is given, so every value it shows is set again below,
        // including the colour of an unselected chapter.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.mathematics_study_menu_section_item, parent, false);
        }
        Grade.Section section = getGroup(groupPosition);

        TextView textView = convertView.findViewById(R.id.textView);
        textView.setText(section.name);
        textView.setTextColor(context.getColor(section.isSelect ? R.color.text_ff07a7c8 : R.color.text_ff333333));

        ImageView imageView = convertView.findViewById(R.id.imageView);
        // The arrow follows the expanded state passed in, not the chapter's isSelect flag.
        imageView.setImageResource(isExpanded ? R.mipmap.ic_menu_expand_on : R.mipmap.ic_menu_expand_off);

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.mathematics_study_menu_section_child_item, parent, false);
        }
        Grade.Section.Minutia minutia = getChild(groupPosition, childPosition);

        TextView textView = convertView.findViewById(R.id.textView);
        textView.setText(minutia.name);

        ImageView imageView = convertView.findViewById(R.id.imageView);
        // Both branches set both the icon and the colour, because a reused row may still carry the
        // other state.
        if (minutia.isSelect) {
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
        // Returning true keeps every section row enabled, so taps reach the fragment's child-click
        // listener.
        return true;
    }
}
