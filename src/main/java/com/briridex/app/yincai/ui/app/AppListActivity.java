/*
 * Shows a grid of the launchable apps installed on the device and starts the one the user taps.
 * onCreate sets up the status bar, the title and the back button, then calls getInstallAppList.
 * That method filters the package manager's list, hands the result to AppListAdapter, and uses the
 * same list to resolve each tap by position.
 */
package com.briridex.app.yincai.ui.app;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.kent.base.base.BaseActivity;
import com.app.kent.base.utils.ToastUtil;
import com.jaeger.library.StatusBarUtil;
import com.briridex.app.yincai.databinding.AppListActivityBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用列表
 **/
public class AppListActivity extends BaseActivity {

    /**
     * Set by getViewBinding; onCreate reads it right after super.onCreate, so it relies on the
     * base class having called getViewBinding by then.
     */
    private AppListActivityBinding binding;

    @Override
    protected ViewBinding getViewBinding(LayoutInflater inflater) {
        return binding = AppListActivityBinding.inflate(inflater);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setDarkMode(this);

        binding.titleLayout.titleText.setText("应用中心");

        binding.titleLayout.backLayout.setOnClickListener(view -> finish());
        getInstallAppList();
    }

    private void getInstallAppList(){
        //存放应用信息
        List<ApplicationInfo> infos = new ArrayList<>();

        //获取ApplicationInfo对象
        List<ApplicationInfo> applications = getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);

        //遍历 过滤
        for (ApplicationInfo info : applications) {
            // Only packages with a launcher entry are kept, and this app's own package is left out
            // so it never lists itself.
            Intent launchIntent = getPackageManager().getLaunchIntentForPackage(info.packageName);
            if(launchIntent != null && !info.packageName.equals(getPackageName())){
                infos.add(info);
            }
        }

        AppListAdapter appListAdapter = new AppListAdapter(infos);
        // Eight columns per row, scrolling vertically.
        binding.appList.setLayoutManager(new GridLayoutManager(context, 8, RecyclerView.VERTICAL, false));
        binding.appList.setAdapter(appListAdapter);

        appListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The launch intent is looked up again at tap time, so an app removed after the list
            // was built falls through to the toast instead of being started.
            Intent launchIntent = getPackageManager().getLaunchIntentForPackage(infos.get(position).packageName);
            if(launchIntent != null){
                startActivity(launchIntent);
            }else {
                ToastUtil.makeText(context, "应用程序不存在或无法启动");
            }
        });
    }

}
