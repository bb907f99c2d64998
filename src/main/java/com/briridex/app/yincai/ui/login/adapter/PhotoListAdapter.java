/*
 * Shows one cell per Photo. A photo with a URL is loaded and shown, at full opacity with the check
 * mark when selected and dimmed without it when not. A photo with an empty URL hides both image
 * views, leaving the cell blank.
 */
package com.briridex.app.yincai.ui.login.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briridex.app.yincai.AppApplication;
import com.briridex.app.yincai.R;
import com.briridex.app.yincai.bean.Photo;

import java.util.List;

public class PhotoListAdapter extends BaseQuickAdapter<Photo, BaseViewHolder> {

    public PhotoListAdapter(List<Photo> data) {
        super(R.layout.photo_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Photo data) {
        ImageView photoImage = baseViewHolder.getView(R.id.photoImage);
        ImageView selected = baseViewHolder.getView(R.id.selected);
        if (!TextUtils.isEmpty(data.url)) {
            Glide.with(AppApplication.getInstance())
                    .asBitmap()
                    .load(data.url)
                    .into(photoImage);
            // Visibility is reset here because a recycled cell may have been hidden by the
            // empty-URL branch.
            photoImage.setVisibility(View.VISIBLE);
            if (data.isSelected) {
                // An alpha of 255 is fully opaque. The 125 below leaves an unselected photo at
                // about 49% (125/255).
                photoImage.setImageAlpha(255);
                selected.setVisibility(View.VISIBLE);
            } else {
                photoImage.setImageAlpha(125);
                selected.setVisibility(View.GONE);
            }
        } else {
            photoImage.setVisibility(View.GONE);
            selected.setVisibility(View.GONE);
        }
    }
}
