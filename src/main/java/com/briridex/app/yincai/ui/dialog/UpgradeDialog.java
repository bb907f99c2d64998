/*
 * Shows the upgrade offer held in an Upgrade. When the user accepts, it swaps the tips layout for
 * a progress layout and streams appUrl with OkHttp into upgrade.apk in the cache dir. The download
 * runs on OkHttp's threads. Each progress step, the failure and the success are posted back to the
 * main looper, where the listener moves the bar, brings the tips back, or dismisses the dialog and
 * starts the package installer through a FileProvider uri. The call field is shared by download
 * and the cancel button, so cancel has something to stop only after the upgrade button was
 * pressed.
 */
package com.briridex.app.yincai.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;

import com.app.kent.base.utils.ToastUtil;
import com.briridex.app.yincai.R;
import com.briridex.app.yincai.bean.Upgrade;
import com.briridex.app.yincai.databinding.UpgradeDialongBinding;
import com.briridex.app.yincai.net.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Offers a new version: the tips (version and what changed) with ignore and upgrade; upgrading
 * downloads appUrl with its progress (cancel stops it) and then opens the installer.
 */
public class UpgradeDialog extends Dialog {
    private final Context context;
    private final Upgrade upgrade;
    private UpgradeDialongBinding binding;
    /**
     * Set by download and still null until the upgrade button is pressed, which is why the cancel
     * button checks it.
     */
    private Call call;

    public UpgradeDialog(Context context, Upgrade upgrade) {
        super(context, R.style.custom_dialog);
        this.context = context;
        this.upgrade = upgrade;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = UpgradeDialongBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A touch outside the dialog does not close it, so the ignore and cancel buttons are the
        // way out that this code offers.
        setCanceledOnTouchOutside(false);

        binding.lastVer.setText("发现新版本 " + upgrade.lastVer);
        binding.updateContent.setText(upgrade.updateContent);

        binding.ignoreText.setOnClickListener(view -> dismiss());
        binding.okText.setOnClickListener(view -> {
            binding.tipsLayout.setVisibility(View.GONE);
            binding.progressLayout.setVisibility(View.VISIBLE);
            // The target name never changes, so each download writes over the same cache file from
            // its start.
            download(upgrade.appUrl, new File(context.getCacheDir(), "upgrade.apk"), new DownloadListener() {
                @Override
                public void onDownloadSuccess(File file) {
                    // The dialog is dismissed before the installer is launched, so it is not left
                    // on screen behind it.
                    dismiss();
                    install(file);
                }

                @Override
                public void onDownloading(int progress) {
                    binding.progressBar.setProgress(progress);
                    binding.progressText.setText(progress + "%");
                }

                @Override
                public void onDownloadFailed(Exception e) {
                    ToastUtil.makeText(context, "下载失败：" + e.getMessage());
                    // On failure the tips come back, so pressing upgrade again starts a new call
                    // that replaces the old one in the call field.
                    binding.progressLayout.setVisibility(View.GONE);
                    binding.tipsLayout.setVisibility(View.VISIBLE);
                }
            });
        });
        binding.cancelText.setOnClickListener(view -> {
            // OkHttp then reports the call as cancelled, either in onFailure or as a read error
            // caught in onResponse. Both paths end in onFailure, which skips cancelled calls, so
            // no failure toast follows a cancel.
            if (call != null) call.cancel();
            dismiss();
        });
    }

    /**
     * Writes the url's body to file; the listener is called on the main thread.
     */
    private void download(String url, File file, DownloadListener listener) {
        // OkHttp runs its callbacks on worker threads, and the views may only be touched on the
        // main thread, hence every listener call goes through this handler.
        Handler handler = new Handler(Looper.getMainLooper());
        call = new OkHttpClient().newCall(new Request.Builder().url(url).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) handler.post(() -> listener.onDownloadFailed(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    // A non-2xx reply is thrown into the catch below, so it takes the same failure
                    // path as a network error.
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    // contentLength is -1 when the server gives no length.
                    long total = body.contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            // The long arithmetic keeps done * 100 from overflowing on large
                            // files. For example, total 2,000,000 and done 500,000 give 25. With
                            // an unknown length the bar stays at 0.
                            int progress = total > 0 ? (int) (done * 100 / total) : 0;
                            // One post is made per read, so up to one per 8192 bytes. Each lambda
                            // captures its own progress value.
                            handler.post(() -> listener.onDownloading(progress));
                        }
                    }
                } catch (IOException e) {
                    // Routing through onFailure applies the cancelled check. The return keeps
                    // success from being posted after a failure.
                    onFailure(call, e);
                    return;
                }
                // This runs only after both streams have closed, so the file is complete when
                // install reads it.
                handler.post(() -> listener.onDownloadSuccess(file));
            }
        });
    }

    private void install(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // getUriForFile needs a FileProvider registered under the package name plus
        // ".fileprovider" that covers the cache dir.
        intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file), "application/vnd.android.package-archive");
        // The read grant lets the installer open the content uri. NEW_TASK is needed because
        // context need not be an Activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
