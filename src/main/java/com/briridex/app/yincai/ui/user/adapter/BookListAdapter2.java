/*
 * Shows the same data as BookListAdapter, the subject name and first selected book version name of
 * each PeriodGradeSubject.Subject, but inflates each row from user_profile_book_item2; convert
 * runs once per bound row.
 */
package com.briridex.app.yincai.ui.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briridex.app.yincai.R;
import com.briridex.app.yincai.bean.PeriodGradeSubject;

import java.util.List;

public class BookListAdapter2 extends BaseQuickAdapter<PeriodGradeSubject.Subject, BaseViewHolder> {

    public BookListAdapter2(List<PeriodGradeSubject.Subject> data) {
        super(R.layout.user_profile_book_item2, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PeriodGradeSubject.Subject item) {
        holder.setText(R.id.subjectText, item.subjectName);
        String bookVersionStr = "";
        try {
            // The first version with isSelected == 1 is shown. With none selected, or no version
            // list, the book text is set to empty.
            for (PeriodGradeSubject.Subject.BookVersions version : item.bookVersions) {
                if (version.isSelected == 1) {
                    bookVersionStr = version.name;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Setting bookText even when the string stays empty clears any name left over when the
        // base adapter reuses a row for another subject.
        holder.setText(R.id.bookText, bookVersionStr);
    }

}
