/*
 * Lists every other installed app that has a launch entry in an eight-column grid and starts the
 * tapped app. onCreate makes the status bar transparent with dark mode, sets the title and the
 * back button, then builds the list once from the package manager. The list is not refreshed while
 * the activity stays open.
 */
package com.briridex.app.yincai.ui.resources;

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
import com.briridex.app.yincai.ui.app.AppListAdapter;

import java.util.ArrayList;
import java.util.List;

public class ResourcesActivity extends BaseActivity {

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

    private void getInstallAppList() {
        List<ApplicationInfo> infos = new ArrayList<>();
        List<ApplicationInfo> applications = getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
        // Packages without a launch intent are skipped, and so is this app itself, so only other
        // launchable apps appear.
        for (ApplicationInfo info:applications){
            Intent intent = getPackageManager().getLaunchIntentForPackage(info.packageName);
            if (intent!=null&&!info.packageName.equals(getPackageName())){
                infos.add(info);
            }
        }
        AppListAdapter appListAdapter = new AppListAdapter(infos);
        binding.appList.setLayoutManager(new GridLayoutManager(context,8,RecyclerView.VERTICAL,false));
        binding.appList.setAdapter(appListAdapter);
        // The launch intent is looked up again when an item is tapped, because the app may have
        // been removed since the list was built. A null intent shows a toast saying the app does
        // not exist or cannot start.
        appListAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = getPackageManager().getLaunchIntentForPackage(infos.get(position).packageName);
            if (intent!=null){
                startActivity(intent);
            }else {
                ToastUtil.makeText(context,"应用程序不存在或无法启动");
            }
        });
    }
}
