/*
 * A drawing-board fragment that sizes a PaintView canvas from its arguments, drives undo, redo,
 * clear, eraser, finger and pen-setting controls, and saves the drawing as an image. initData
 * sizes and initialises the canvas, initView wires the buttons, and the PaintView's step callback
 * keeps the button states in step with the canvas. Saving checks storage permission, builds and
 * writes the bitmap on a worker thread, then hands the result to mHandler, which closes the
 * progress dialog and posts the saved path over EventBus. A photo flow creates a temp file whose
 * path is kept in currentPhotoPath, asks an ExerciseBaseActivity host to capture into it, and
 * onActivityResult later compresses and shows that photo.
 */
package com.briridex.app.yincai.ui.exercise.fragment;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.king.signature.config.PenConfig;
import android.king.signature.util.BitmapUtil;
import android.king.signature.util.DisplayUtil;
import android.king.signature.util.StatusBarCompat;
import android.king.signature.util.SystemUtil;
import android.king.signature.view.PaintSettingWindow;
import android.king.signature.view.PaintView;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.viewbinding.ViewBinding;

import com.app.kent.base.base.BaseFragment;
import com.briridex.app.yincai.R;
import com.briridex.app.yincai.databinding.PaintFragmentBinding;
import com.briridex.app.yincai.event.PaintPathEvent;
import com.briridex.app.yincai.ui.exercise.ExerciseBaseActivity;
import com.briridex.app.yincai.utils.Logg;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Registered with the PaintView as its StepCallback in initView, so the canvas calls back here
 * whenever its undo, redo or empty state may have changed.
 */
public class PaintFragment extends BaseFragment implements View.OnClickListener, PaintView.StepCallback {

    private static final String ARG_SECTION_NUMBER = "section_number";
    /**
     * Upper bound in pixels for the canvas. initData refuses an explicit size above it, but scales
     * a larger background image down to fit.
     */
    public static final int CANVAS_MAX_WIDTH = 3000;
    public static final int CANVAS_MAX_HEIGHT = 3000;
    /**
     * Assigned in getFragmentLayout; every view access in this class goes through it.
     */
    public PaintFragmentBinding binding;
    /**
     * Canvas size in pixels handed to PaintView.init, either from the arguments, from the 845 x
     * 765 default, or from the background image.
     */
    private float mWidth;
    private float mHeight;
    /**
     * Written by the save thread and read by mHandler on its own thread once a success message
     * arrives.
     */
    private String mSavePath;
    private PaintSettingWindow settingWindow;
    private ProgressDialog mSaveProgressDlg;
    /**
     * Becomes true once an explicit pixel size is given or the size is taken from the background
     * image; while false, the image size may replace the defaults.
     */
    private boolean hasSize = false;
    /**
     * Holds a fractional argument from initData. getResizeWidth and getResizeHeight multiply the
     * screen size by it.
     */
    private float widthRate = 1f;
    private float heightRate = 1f;
    private static final int MSG_SAVE_SUCCESS = 1;
    private static final int MSG_SAVE_FAILED = 2;
    private static final int REQUEST_STORAGE = 3;
    /**
     * Zero means no background colour. save may switch it to white for JPG, and the field keeps
     * that value for later saves.
     */
    public int bgColor = 0;
    public boolean isCrop = false;
    public String format = "";

    /**
     * An empty Bundle keeps getArguments non-null, so initData falls back to every default: ratio
     * 1, no image, no background, and a null format.
     */
    public static PaintFragment newInstance() {
        PaintFragment fragment = new PaintFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getInt(ARG_SECTION_NUMBER);
        }
    }

    @NonNull
    @Override
    public ViewBinding getFragmentLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Assigning and returning in one step hands the binding to BaseFragment while also keeping
        // it in the field.
        return binding = PaintFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initData() {
        super.initData();

        String mInitPath = "";
        float bitmapWidth = 1;
        float bitmapHeight = 1;
        if (getArguments() != null) {
            isCrop = getArguments().getBoolean("crop", false);
            format = getArguments().getString("format");
            bgColor = getArguments().getInt("background", 0);
            mInitPath = getArguments().getString("image");
            bitmapWidth = getArguments().getFloat("width", 1);
            bitmapHeight = getArguments().getFloat("height", 1);
        }
        //获取控件的大小（有两种类型，控件宽高或者作为裁切使用的图片宽高）
        if (bitmapWidth > 0 && bitmapWidth <= 1) {
            // A value in (0, 1] is read as a ratio. For example, width 0.5 stores widthRate 0.5,
            // yet the canvas still gets the fixed 845 default. Any other value, such as 1200, is
            // taken as pixels. Zero and negatives also fall into that branch.
            widthRate = bitmapWidth;
            mWidth = 845;
        } else {
            hasSize = true;
            mWidth = bitmapWidth;
        }
        if (bitmapHeight > 0 && bitmapHeight <= 1) {
            heightRate = bitmapHeight;
            mHeight = 765;
        } else {
            hasSize = true;
            mHeight = bitmapHeight;
        }
        // Returning here skips PaintView.init and the background colour, so an oversized explicit
        // size leaves the canvas uninitialised.
        if (mWidth > CANVAS_MAX_WIDTH) {
            Toast.makeText(getContext(), "画板宽度已超过" + CANVAS_MAX_WIDTH, Toast.LENGTH_LONG).show();
            return;
        }
        if (mHeight > CANVAS_MAX_HEIGHT) {
            Toast.makeText(getContext(), "画板高度已超过" + CANVAS_MAX_HEIGHT, Toast.LENGTH_LONG).show();
            return;
        }
        //没有设置控件的宽高 & 设置了裁剪图片的路径
        if (!hasSize && !TextUtils.isEmpty(mInitPath)) {
            //默认使用裁剪图片的大小
            Bitmap bitmap = BitmapFactory.decodeFile(mInitPath);
            // A missing or unreadable image keeps the default size.
            if (bitmap != null) {
                // The image only sets the size when no explicit size was given. A 4000 x 2000
                // image exceeds the cap, so it is scaled with zoomImg and the scaled bitmap's own
                // size is read back.
                mWidth = bitmap.getWidth();
                mHeight = bitmap.getHeight();
                hasSize = true;
                if (mWidth > CANVAS_MAX_WIDTH || mHeight > CANVAS_MAX_HEIGHT) {
                    bitmap = BitmapUtil.zoomImg(bitmap, CANVAS_MAX_WIDTH, CANVAS_MAX_HEIGHT);
                    mWidth = bitmap.getWidth();
                    mHeight = bitmap.getHeight();
                }
            }
        }
        // The cast truncates fractional sizes; for example, 1200.7 becomes 1200. The image path is
        // passed on so the view can load the image itself, because the bitmap decoded above only
        // supplied the size.
        binding.paintView.init((int) mWidth, (int) mHeight, mInitPath);
        // initView also sets a white background unconditionally, so which colour shows depends on
        // the order BaseFragment calls the two methods.
        if (bgColor != 0) {
            //画板背景
            binding.paintView.setBackgroundColor(bgColor);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        binding.btnUndo.setOnClickListener(this);
        binding.btnRedo.setOnClickListener(this);
        binding.btnPen.setOnClickListener(this);
        binding.btnClear.setOnClickListener(this);
        binding.btnSetting.setOnClickListener(this);
        binding.btnHand.setOnClickListener(this);
        binding.btnPen.setSelected(true);
        // Nothing can be undone or redone yet. onOperateStatusChanged re-enables these buttons as
        // the canvas history changes.
        binding.btnUndo.setEnabled(false);
        binding.btnRedo.setEnabled(false);
        binding.btnClear.setEnabled(!binding.paintView.isEmpty());
        binding.paintView.setBackgroundColor(Color.WHITE);
        binding.paintView.setStepCallback(this);
        // PenConfig fields are static, so the size level and colour loaded here apply to every
        // PaintView in the process.
        PenConfig.PAINT_SIZE_LEVEL = PenConfig.getPaintTextLevel(requireContext());
        PenConfig.PAINT_COLOR = PenConfig.getPaintColor(requireContext());
        binding.btnPen.setImageResource(binding.paintView.isEraser() ?
                R.mipmap.ic_canvas_erase_select : R.mipmap.ic_canvas_erase_normal);
        binding.btnRedo.setImageResource(binding.paintView.canRedo() ?
                R.mipmap.ic_canvas_lower : R.mipmap.ic_canvas_lower_not);
        binding.btnUndo.setImageResource(binding.paintView.canUndo() ?
                R.mipmap.ic_canvas_upper : R.mipmap.ic_canvas_upper_not);
        binding.btnClear.setImageResource(!binding.paintView.isEmpty() ?
                R.mipmap.ic_canvas_clear : R.mipmap.ic_canvas_clear_not);
        BitmapUtil.setImage(binding.btnHand, R.drawable.sign_ic_hand, PenConfig.THEME_COLOR);

        //拍照上传
        binding.pictureImage.setOnClickListener(v -> {
            try {
                // 1. 创建存储图像的文件
                File photoFile = createImageFile();
                // FileProvider.getUriForFile throws IllegalArgumentException unless this authority
                // matches a provider whose configured paths cover the file.
                String authority = "com.briridex.app.yincai.fileprovider";
                Uri photoURI = FileProvider.getUriForFile(context, authority, photoFile);
                // With any other host nothing is captured, but the temp file already exists and
                // currentPhotoPath already points at it.
                if (getActivity() instanceof ExerciseBaseActivity) {
                    ((ExerciseBaseActivity) getActivity()).takePictures(PaintFragment.this, photoURI);
                }
            } catch (IOException ex) {
                // Error occurred while creating the File
                Toast.makeText(getContext(), "无法创建照片文件", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Mirrors canUndo, canRedo and isEmpty into each button's enabled state and its matching icon.
     */
    @Override
    public void onOperateStatusChanged() {
        binding.btnUndo.setEnabled(binding.paintView.canUndo());
        binding.btnRedo.setEnabled(binding.paintView.canRedo());
        binding.btnClear.setEnabled(!binding.paintView.isEmpty());
        binding.btnRedo.setImageResource(binding.paintView.canRedo() ?
                R.mipmap.ic_canvas_lower : R.mipmap.ic_canvas_lower_not);
        binding.btnUndo.setImageResource(binding.paintView.canUndo() ?
                R.mipmap.ic_canvas_upper : R.mipmap.ic_canvas_upper_not);
        binding.btnClear.setImageResource(!binding.paintView.isEmpty() ?
                R.mipmap.ic_canvas_clear : R.mipmap.ic_canvas_clear_not);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_setting) {
            showPaintSettingWindow();
        } else if (i == R.id.btn_hand) {
            // The icon shows the hand while finger drawing is on and the drag icon while it is
            // off.
            binding.paintView.setFingerEnable(!binding.paintView.isFingerEnable());
            if (binding.paintView.isFingerEnable()) {
                BitmapUtil.setImage(binding.btnHand, R.drawable.sign_ic_hand, PenConfig.THEME_COLOR);
            } else {
                BitmapUtil.setImage(binding.btnHand, R.drawable.sign_ic_drag, PenConfig.THEME_COLOR);
            }
        } else if (i == R.id.btn_clear) {
            binding.paintView.reset();
        } else if (i == R.id.btn_undo) {
            binding.paintView.undo();
        } else if (i == R.id.btn_redo) {
            binding.paintView.redo();
        } else if (i == R.id.btn_pen)//切换橡皮
        {
            // The pen button toggles between eraser and pen, and its icon marks which mode is
            // active.
            if (!binding.paintView.isEraser()) {
                binding.paintView.setPenType(PaintView.TYPE_ERASER);
                binding.btnPen.setImageResource(R.mipmap.ic_canvas_erase_select);
            } else {
                binding.paintView.setPenType(PaintView.TYPE_PEN);
                binding.btnPen.setImageResource(R.mipmap.ic_canvas_erase_normal);
            }
        } else if (i == R.id.tv_ok) {
            save();
        }
    }

    /**
     * 保存图片
     */
    public void save() {

        //有写入的时候才保存
        if (PaintFragment.this.binding.paintView.isEmpty()) {
            Toast.makeText(getContext(), "没有写入任何文字", Toast.LENGTH_SHORT).show();
            return;
        }
        // Without the permission it is asked for; once granted, onRequestPermissionsResult saves.
        if (ContextCompat.checkSelfPermission(requireActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
            return;
        }
        // The dialog is created once and reused for later saves.
        if (mSaveProgressDlg == null) {
            initSaveProgressDlg();
        }
        mSaveProgressDlg.show();
        // Building and writing the bitmap run off the UI thread. Results go back through mHandler,
        // so the dialog and toasts are handled there.
        new Thread(() -> {
            try {
                //构建绘图缓存
                Bitmap bitmap = binding.paintView.buildAreaBitmap(isCrop);
                // A JPG has no alpha channel, so a transparent background is painted white first.
                if ("JPG".equals(format) && bgColor == 0) {
                    bgColor = Color.WHITE;
                }
                if (bgColor != 0) {
                    bitmap = BitmapUtil.drawBgToBitmap(bitmap, bgColor);
                }
                if (bitmap == null) {
                    mHandler.obtainMessage(MSG_SAVE_FAILED).sendToTarget();
                    return;
                }
                // Saves at quality 100 in the chosen format. A null path counts as failure.
                mSavePath = BitmapUtil.saveImage(requireActivity(), bitmap, 100, this.format);
                if (mSavePath != null) {
                    mHandler.obtainMessage(MSG_SAVE_SUCCESS).sendToTarget();
                } else {
                    mHandler.obtainMessage(MSG_SAVE_FAILED).sendToTarget();
                }
            } catch (Exception e) {
                // Any exception during building or writing is reported the same way as a null
                // result.
                mHandler.obtainMessage(MSG_SAVE_FAILED).sendToTarget();
            }
        }).start();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_STORAGE) {
            return;
        }
        // grantResults can be empty when the request is interrupted, and that case is treated as a
        // refusal. On a grant, save starts over from its first check.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            save();
        } else {
            Toast.makeText(getContext(), "没有读写存储的权限", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A Handler built without a Looper binds to the thread that constructs the fragment. Both
     * message codes dismiss the progress dialog.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SAVE_SUCCESS:
                    mSaveProgressDlg.dismiss();
                    Intent data = new Intent();
                    data.putExtra("path", mSavePath);
                    // Consumers of PaintPathEvent receive the saved file path, with null as the
                    // second value.
                    EventBus.getDefault().post(new PaintPathEvent(mSavePath, null));
                    Logg.debug("mSavePath=" + mSavePath);
                    break;
                case MSG_SAVE_FAILED:
                    mSaveProgressDlg.dismiss();
                    Toast.makeText(getContext(), "保存失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    private void initSaveProgressDlg() {
        mSaveProgressDlg = new ProgressDialog(requireActivity());
        mSaveProgressDlg.setMessage("正在保存,请稍候...");
        // Not cancelable, so the dialog stays up until a save message dismisses it.
        mSaveProgressDlg.setCancelable(false);
    }

    private int getResizeWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Covers landscape while the metrics still report a portrait size, by taking the height as
        // the long side. For example, 1080 x 1920 with widthRate 0.5 gives 960.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                && dm.widthPixels < dm.heightPixels) {
            return (int) (dm.heightPixels * widthRate);
        } else {
            return (int) (dm.widthPixels * widthRate);
        }
    }

    private int getResizeHeight() {
        //高度要把actionbar,statusbar,toolbar的高度减去
        int toolbarHeight = getResources().getDimensionPixelSize(R.dimen.sign_grid_toolbar_height);
        int actionBarHeight = getResources().getDimensionPixelSize(R.dimen.sign_actionbar_height);
        int statusBarHeight = StatusBarCompat.getStatusBarHeight(requireActivity());
        // The toolbar, action bar and status bar heights are removed before the ratio is applied.
        // For example, 1920 minus an offset of 300 with heightRate 1 gives 1620.
        int offsetHeight = toolbarHeight + actionBarHeight + statusBarHeight;
        DisplayMetrics dm = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                && dm.widthPixels < dm.heightPixels) {
            return (int) ((dm.widthPixels - offsetHeight) * heightRate);
        } else {
            return (int) ((dm.heightPixels - offsetHeight) * heightRate);
        }
    }

    private void showPaintSettingWindow() {
        // Each call builds a new window. Its listener applies colour and size changes to both the
        // canvas and the setting button's preview.
        settingWindow = new PaintSettingWindow(requireActivity());
        settingWindow.setSettingListener(new PaintSettingWindow.OnSettingListener() {
            @Override
            public void onColorSetting(int color) {
                binding.paintView.setPaintColor(color);
                binding.btnSetting.setPaintColor(color);
            }

            @Override
            public void onSizeSetting(int sizeLevel) {
                binding.btnSetting.setRadiusLevel(sizeLevel);
                // sizeLevel indexes PEN_SIZES directly, so it must lie within that array.
                binding.paintView.setPaintWidth(PaintSettingWindow.PEN_SIZES[sizeLevel]);
            }
        });
        // The content is measured before showing so that its measured height is known for the
        // vertical offset.
        View contentView = settingWindow.getContentView();
        contentView.measure(
                SystemUtil.makeDropDownMeasureSpec(settingWindow.getWidth()),
                SystemUtil.makeDropDownMeasureSpec(settingWindow.getHeight()));
        int offsetX = DisplayUtil.dip2px(requireActivity(), 45);

        settingWindow.popAtTopRight();
        // The y offset of minus twice 45dp minus the content height places the window above the
        // button, and the x offset shifts it 250 px to the left.
        settingWindow.showAsDropDown(binding.btnSetting, -250, -offsetX * 2
                - settingWindow.getContentView().getMeasuredHeight());
    }

    /**
     * Set by createImageFile, read by onActivityResult, and cleared when the photo preview is
     * closed.
     */
    public String currentPhotoPath;

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // createTempFile inserts generated characters between the prefix and the suffix, so two
        // photos taken in the same second still get distinct files.
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) /* directory */
        );
        currentPhotoPath = image.getAbsolutePath();
        Logg.debug("拍照路径====" + currentPhotoPath);
        return image;
    }

    /**
     * Does nothing until createImageFile has set a path. Luban leaves files under 100 KB
     * uncompressed, and the filter passes over empty paths and GIFs.
     */
    public void onActivityResult() {
        if (TextUtils.isEmpty(currentPhotoPath)) {
            return;
        }
        Luban.with(getActivity())
                .load(currentPhotoPath)
                .ignoreBy(100)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                        // A zero-degree turn keeps the orientation; it only routes the bitmap
                        // through rotateBitmapByDegree.
                        bitmap = rotateBitmapByDegree(bitmap, 0);
                        binding.pictureResultImage.setImageBitmap(bitmap);
                        binding.pictureResultLayout.setVisibility(View.VISIBLE);
                        binding.pictureResultClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Closing the preview forgets the path, so a later
                                // onActivityResult call returns early.
                                currentPhotoPath = null;
                                binding.pictureResultImage.setImageBitmap(null);
                                binding.pictureResultLayout.setVisibility(View.GONE);
                            }
                        });
                        // Showing a new photo also clears whatever was drawn on the canvas.
                        binding.paintView.reset();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();    //启动压缩
    }

    /**
     * Returns the bitmap rotated by degree; for example, 90 turns a 400 x 300 bitmap into 300 x
     * 400. On OutOfMemoryError the input is returned unchanged. When a new bitmap was made, the
     * input is recycled, so callers must not use bm afterwards.
     */
    public static Bitmap rotateBitmapByDegree(Bitmap bm, int degree) {
        Bitmap returnBm = null;
        // 根据旋转角度，生成旋转矩阵
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        try {
            // 将原始图片按照旋转矩阵进行旋转，并得到新的图片
            returnBm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
        }
        if (returnBm == null) {
            returnBm = bm;
        }
        if (bm != returnBm) {
            bm.recycle();
        }
        return returnBm;
    }
}
