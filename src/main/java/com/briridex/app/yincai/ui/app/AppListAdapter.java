/*
 * Binds each ApplicationInfo in the list to an app_list_item row that shows its icon and label.
 */
package com.briridex.app.yincai.ui.app;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briridex.app.yincai.R;

import java.util.List;

/**
 * 应用列表
 **/
public class AppListAdapter extends BaseQuickAdapter<ApplicationInfo, BaseViewHolder> {

    public AppListAdapter(List<ApplicationInfo> data) {
        super(R.layout.app_list_item,data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ApplicationInfo appInfo) {
        // The label and icon are loaded through the PackageManager each time a row is bound;
        // nothing is cached, so a recycled row is simply refilled from its new ApplicationInfo.
        PackageManager packageManager = getContext().getPackageManager();
        String app = appInfo.loadLabel(packageManager).toString();
        Drawable icon = appInfo.loadIcon(packageManager);

        ImageView appIcon = baseViewHolder.getView(R.id.appIcon);
        TextView appName = baseViewHolder.getView(R.id.appName);

        appIcon.setImageDrawable(icon);
        appName.setText(app);
    }
}
