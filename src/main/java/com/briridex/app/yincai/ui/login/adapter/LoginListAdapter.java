/*
 * Shows one row per saved login account. It loads the avatar with Glide when a URL is present,
 * sets the name and account text, and switches the row's background and both text colours on the
 * record's isSelected flag. Rows are recycled, so each branch sets every property the other branch
 * sets; otherwise a reused row would keep the previous record's image or styling.
 */
package com.briridex.app.yincai.ui.login.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briridex.app.yincai.AppApplication;
import com.briridex.app.yincai.R;
import com.briridex.app.yincai.bean.Login;

import java.util.List;

public class LoginListAdapter extends BaseQuickAdapter<Login, BaseViewHolder> {

    public LoginListAdapter(List<Login> data) {
        super(R.layout.login_user_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Login data) {
        LinearLayout rootLayout = baseViewHolder.getView(R.id.rootLayout);
        ImageView photoImage = baseViewHolder.getView(R.id.photoImage);
        TextView nameText = baseViewHolder.getView(R.id.nameText);
        TextView accountText = baseViewHolder.getView(R.id.accountText);
        if (!TextUtils.isEmpty(data.avatarUrl)) {
            // Glide is bound to the application instance rather than the row's view or page, so
            // the request is not tied to a screen's lifecycle.
            Glide.with(AppApplication.getInstance())
                    .asBitmap()
                    .load(data.avatarUrl)
                    .into(photoImage);
        } else {
            // A recycled row drops the last account's picture and shows the default behind it.
            Glide.with(AppApplication.getInstance()).clear(photoImage);
        }
        nameText.setText(data.userName);
        accountText.setText(data.account);
        // A selected row gets a green background with white text. An unselected one gets a white
        // background with dark grey name and lighter grey account text.
        if (data.isSelected) {
            rootLayout.setBackgroundResource(R.drawable.bg_green_radius_9);
            nameText.setTextColor(getContext().getColor(R.color.text_fff));
            accountText.setTextColor(getContext().getColor(R.color.text_fff));
        } else {
            rootLayout.setBackgroundResource(R.drawable.bg_white_radius_9);
            nameText.setTextColor(getContext().getColor(R.color.text_ff333333));
            accountText.setTextColor(getContext().getColor(R.color.text_ff999999));
        }
    }
}
