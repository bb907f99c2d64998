/*
 * Shows two dropdown menus anchored under a view and turns a tap into a selection stored in the
 * isSelect flags of the caller's own Grade objects. showPopupGrade lists the sections and minutias
 * of the first selected grade. A child tap leaves one section and one minutia selected, saves the
 * grades as JSON for the logged-in account and subject, posts SectionEvent, closes the popup and
 * calls back. showPopupBook lists the grades, and a tap leaves exactly one grade selected before
 * it closes and calls back.
 */
package com.briridex.app.yincai.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.kent.base.utils.SizeUtil;
import com.app.kent.base.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.briridex.app.yincai.AppApplication;
import com.briridex.app.yincai.R;
import com.briridex.app.yincai.bean.Grade;
import com.briridex.app.yincai.bean.Subjects;
import com.briridex.app.yincai.db.DataHelper;
import com.briridex.app.yincai.event.SectionEvent;
import com.briridex.app.yincai.ui.mathematics.adapter.MenuGradeListAdapter;
import com.briridex.app.yincai.ui.mathematics.adapter.MenuSectionListAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class PopupUtils {
	
	/**
	 * Receives the section and minutia picked in showPopupGrade after the selection has been
	 * saved.
	 */
	public interface ChildClickGrade{
		void OnChildClickListener(Grade.Section section, Grade.Section.Minutia minutia);
	}
	
	public static void showPopupGrade(Context context, View anchor, Subjects.Subject subject, ArrayList<Grade> grades, ChildClickGrade childClickGrade){
		View contentView = LayoutInflater.from(context).inflate(R.layout.mathematics_train_grade_popup, null);
    	
    	ExpandableListView sectionList = contentView.findViewById(R.id.sectionList);
    	
    	// The width is fixed at 252 dp converted to pixels, and the height follows the content.
    	PopupWindow popupWindow = new PopupWindow(contentView, SizeUtil.dp2px(context, 252), ViewGroup.LayoutParams.WRAP_CONTENT);
		
		// With focusable and outside-touchable both set, a touch outside the window or Back
		// dismisses the popup.
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener(){
			
			@Override
			public void onDismiss() {
			}
		});
		
		// The x offset is -65 dp converted to pixels, which shifts the popup left of the anchor.
		// The y offset of 2 is raw pixels, not dp.
		popupWindow.showAsDropDown(anchor, -SizeUtil.dp2px(context, 65), 2);
    	
    	int position = -1;
    	Grade selectedGrade = null;
    	
		// The scan stops at the first grade with isSelect set, so when several are flagged the
		// lowest index wins.
		for(int i=0; i<grades.size(); i++) {
			Grade grade = grades.get(i);
			
			if(grade.isSelect) {
				position = i;
				selectedGrade = grade;
				break;
			}
		}
		
		// The popup is already showing at this point. On this path the list gets no adapter and
		// only the toast is shown.
		if(selectedGrade == null) {
			ToastUtil.makeText(context, "请选择年级册");
			return;
		}
    	
    	MenuSectionListAdapter menuSectionListAdapter = new MenuSectionListAdapter(context, selectedGrade.childs);
    	
    	sectionList.setAdapter(menuSectionListAdapter);
    	// Returning true consumes the group click, so the list does not toggle by itself. The
    	// handler expands or collapses the group and swaps the arrow icon, so every group row
    	// needs a view with id imageView.
    	sectionList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
				ImageView imageView = v.findViewById(R.id.imageView);
				
				if (parent.isGroupExpanded(groupPosition)){
					parent.collapseGroup(groupPosition);
					imageView.setImageResource(R.mipmap.ic_menu_expand_off);
				}else {
					parent.expandGroup(groupPosition);
					imageView.setImageResource(R.mipmap.ic_menu_expand_on);
				}
				
				return true;
			}
		});
    	
    	// position is reassigned in the loop, so it is not effectively final. This copy lets the
    	// anonymous listener capture it.
    	int index = position;
    	
    	sectionList.setOnChildClickListener(new ExpandableListView.OnChildClickListener(){
			
			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
				
				// Every section and minutia of the selected grade is cleared first, so after the
				// assignments below exactly one of each is selected there. Other grades keep their
				// flags.
				for(Grade.Section section : grades.get(index).childs) {
					section.isSelect = false;
					
					for(Grade.Section.Minutia minutia : section.childs) {
						minutia.isSelect = false;
					}
				}
				
				Grade.Section section = grades.get(index).childs.get(groupPosition);
				section.isSelect = true;
				Grade.Section.Minutia minutia = grades.get(index).childs.get(groupPosition).childs.get(childPosition);
				minutia.isSelect = true;
				
				menuSectionListAdapter.notifyDataSetChanged();
				
				// The whole grades list is serialized, so the stored copy keeps the grade
				// selection along with the new section and minutia.
				Gson gson = new Gson();
		        String json = gson.toJson(grades);
				
		        // The grades are saved to storage, with the new section and minutia marked, and
		        // SectionEvent is posted.
		        DataHelper.putGrades_all(context, AppApplication.getInstance().login.account, json, subject.code);
				
				EventBus.getDefault().post(new SectionEvent());
				
				popupWindow.dismiss();
				
				// The callback runs last, after the save, the event and the dismiss. A null
				// callback is skipped.
				if(childClickGrade != null) {
					childClickGrade.OnChildClickListener(section, minutia);
				}
				
				return true;
			}
			
		});
	}
	
	public interface ChildClickBook{
		void OnChildClickListener(Grade grade);
	}
	
	public static void showPopupBook(Context context, View anchor, ArrayList<Grade> grades, int xOff, int yOff, ChildClickBook childClick){
		View contentView = LayoutInflater.from(context).inflate(R.layout.mathematics_book_popup, null);
    	
    	// The width is 140 dp. xOff and yOff go to showAsDropDown unchanged, in pixels.
    	PopupWindow popupWindow = new PopupWindow(contentView, SizeUtil.dp2px(context, 140), ViewGroup.LayoutParams.WRAP_CONTENT);
		
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener(){
			
			@Override
			public void onDismiss() {
			}
		});
		
		popupWindow.showAsDropDown(anchor, xOff, yOff);
    	
    	MenuGradeListAdapter menuGradeListAdapter = new MenuGradeListAdapter(grades);
    	
		menuGradeListAdapter.setOnItemClickListener(new OnItemClickListener(){

			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
				
				// Every flag is cleared before the toggle, so the toggle always sets the tapped
				// grade to true. Example: flags [true, false] and a tap on 1 become [false,
				// false], then [false, true].
				for(Grade grade : grades) {
					grade.isSelect = false;
				}
				
				grades.get(pos).isSelect = !grades.get(pos).isSelect;
				
				menuGradeListAdapter.notifyDataSetChanged();
				
				Grade grade = grades.get(pos);
				
				popupWindow.dismiss();
				
				if(childClick != null) {
					childClick.OnChildClickListener(grade);
				}
			}
    		
    	});
    	
    	// The layout manager and adapter are attached after the popup is shown, and the list fills
    	// once the adapter is set.
    	RecyclerView gradeList = contentView.findViewById(R.id.gradeList);
    	gradeList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
		gradeList.setAdapter(menuGradeListAdapter);
	}
}
