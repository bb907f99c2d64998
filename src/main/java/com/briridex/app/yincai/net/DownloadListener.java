/*
 * Callback for a download: success with the file, integer progress updates, or failure with its
 * exception.
 */
package com.briridex.app.yincai.net;

import java.io.File;

public interface DownloadListener {
    public void onDownloadSuccess(File file);

    public void onDownloading(int progress);

    public void onDownloadFailed(Exception e);
}
