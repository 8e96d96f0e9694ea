/*
 * Wraps a picture-selector library so an activity can pick images from the camera or gallery,
 * compress them, and save bitmaps or files into the shared gallery. Each public entry point first
 * checks storage or camera permission. When permission is missing, a small retry object goes
 * through PermissionHelper and then a runtime request, and only then runs the real action.
 * Selected media always pass through handleSelectedMedia, which fills in missing sizes, logs the
 * chosen upload path and hands the list to resultCallback. Compression runs as a Luban pass,
 * followed by a second ImageCompressor pass for outputs of 100 KB or more.
 */
package unnamed;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.StringUtils;
import com.luck.picture.lib.basic.PictureContentResolver;
import com.luck.picture.lib.basic.PictureMediaScannerConnection;
import com.luck.picture.lib.basic.PictureSelectionCameraModel;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.interfaces.OnCallbackListener;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener;
import com.luck.picture.lib.interfaces.OnRequestPermissionListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.permissions.PermissionConfig;
import com.luck.picture.lib.thread.PictureThreadUtils;
import com.luck.picture.lib.utils.DateUtils;
import com.luck.picture.lib.utils.DownloadFileUtils;
import com.luck.picture.lib.utils.MediaUtils;
import com.luck.picture.lib.utils.PictureFileUtils;
import com.luck.picture.lib.utils.SandboxTransformUtils;
import com.luck.picture.lib.utils.SdkVersionUtils;
import com.luck.picture.lib.utils.ValueOf;
import com.tbruyelle.rxpermissions3.RxPermissions;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;
import top.zibin.luban.OnRenameListener;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择助手类
 * 负责处理图片/视频的选择、压缩、保存等功能
 */
public class PictureSelectHelper {
    
    public String tag = "PicSelectHelper";
    /**
     * Only tested for null in openCamera and openGallery; no method in this class assigns it.
     */
    public Bitmap pendingBitmap;
    /**
     * Host screen used for the selector, size lookups, the sandbox directory and permission
     * checks; the RxPermissions calls cast it to FragmentActivity, so it must be one.
     */
    public Activity activity;
    
    // 选择结果回调
    public ResultConsumer<List<LocalMedia>> resultCallback;

    // 版本兼容性方法
    public static boolean isAndroid11OrAbove() {
        // R is API 30, so this is true on Android 11 and later devices.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }
    public PictureSelectHelper(Activity activity) {
        this.activity = activity;
    }
    /**
     * Saves a local file into the gallery once storage permission is held; otherwise the retry
     * callback requests permission and then calls saveFileToGallery with the same arguments.
     */
    public void requestAndSaveFile(String fileUrl, final ResultConsumer<Boolean> callback){
        if (!hasStoragePermission()){
            PermissionHelper.request(new SaveFileRetryCallback(this, fileUrl, callback));
        }else {
            saveFileToGallery(fileUrl, callback);
        }
    }

    /**
     * Writes the bitmap as a PNG into MediaStore on an IO thread and reports through callback on
     * completion: true with a success toast when a path comes back, false with a failure toast
     * otherwise.
     */
    public final void saveBitmapToGallery(Bitmap bitmap, ResultConsumer<Boolean> callback) {
        PictureThreadUtils.executeByIo(new PictureThreadUtils.SimpleTask<String>() {
            // Fixed to PNG, so the mime-type test below always takes its first branch; the
            // image/jpeg branch only applies if this value is empty or an audio or video type.
            private final String                     mimeType = PictureMimeType.ofPNG();
            private final Context context = App.context;
            @Override
            public String doInBackground() {
                try {
                    ContentValues values = new ContentValues();
                    // Epoch milliseconds as text, stored as DATE_TAKEN on Android 10 and later.
                    String dateTaken = ValueOf.toString(System.currentTimeMillis());
                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, DateUtils.getCreateFileName("IMG_"));
                    // 设置文件类型
                    if(!mimeType.startsWith("audio")
                            && !mimeType.startsWith("video")
                            && !TextUtils.isEmpty(mimeType)){
                        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
                    }else {
                        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                    }
                    // RELATIVE_PATH and DATE_TAKEN are only set on Android 10 and later; older
                    // versions get a row with just the name and type.
                    if (SdkVersionUtils.isQ()) {
                        values.put(MediaStore.MediaColumns.DATE_TAKEN, dateTaken);
                        values.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/Camera");
                    }
                    // A null Uri means the row could not be created, and the method falls through
                    // to return null, which onSuccess reports as a failure.
                    Uri insertedUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    if (insertedUri != null) {


                        // 将 Bitmap 写入 OutputStream
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        // PNG is lossless, so Android ignores the quality value of 100 here; the
                        // whole encoded image is buffered in memory before it is copied.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                        byte[] byteArray = byteArrayOutputStream.toByteArray();
                        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArray);

                        OutputStream outputStream = PictureContentResolver.openOutputStream(context, insertedUri);
                        // Copies the buffered bytes into the MediaStore stream; only a successful
                        // copy yields a file path, and every other outcome returns null.
                        boolean copied = PictureFileUtils.writeFileFromIS(byteArrayInputStream, outputStream);
                        if (copied) {
                            return PictureFileUtils.getPath(context, insertedUri);
                        }

                    }
                }catch (Exception e){
                    // Any exception while inserting or writing is swallowed here, and the method
                    // returns null, so the caller sees the same false result as a failed insert.
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onSuccess(String path) {
                // Cancels this task through PictureThreadUtils before the outcome is handled.
                PictureThreadUtils.cancel(this);
                // An empty or null path means the save failed; a real path is handed to the media
                // scanner so the image shows up in gallery apps.
                if (TextUtils.isEmpty(path)){
                    ToastUtils.show("保存失败");
                    callback.accept(false);
                }else {
                    new PictureMediaScannerConnection(App.context, path);
                    ToastUtils.show("文件成功保存至\n"+path);
                    callback.accept(true);

                }

            }
        });
    }
    /**
     * Hands fileUrl to the library's saveLocalFile with a PNG mime type; the listener gets the
     * saved path, or an empty value on failure, and maps it to the same toasts and boolean result
     * as saveBitmapToGallery.
     */
    public final void saveFileToGallery(String fileUrl, final ResultConsumer<Boolean> callback) {
        String saveMimeType = PictureMimeType.ofPNG();
        DownloadFileUtils.saveLocalFile(App.context, fileUrl, saveMimeType, new OnCallbackListener<String>() {
            @Override
            public void onCall(String s) {
                if (TextUtils.isEmpty(s)){
                    ToastUtils.show("保存失败");
                    callback.accept(false);
                }else {
                    new PictureMediaScannerConnection(App.context, s);
                    ToastUtils.show("文件成功保存至\n"+s);
                    callback.accept(true);
                }
            }
        });
    }

    /**
     * 设置结果回调
     *
     * @param callback 结果回调
     */
    public void setResultCallback(ResultConsumer<List<LocalMedia>> callback) {
        this.resultCallback = callback;
    }
    
    /**
     * 填充媒体文件尺寸信息
     * 
     * @param result 媒体文件列表
     */
    public final void fillMediaSizes(ArrayList<LocalMedia> result) {
        // Runs on the calling thread and reads files directly, so large lists cost one decode or
        // metadata read per item that lacks a size.
        for (LocalMedia media : result) {
            // 如果宽高为0，需要重新获取尺寸
            if (media.getWidth() == 0 || media.getHeight() == 0) {
                // The mime type selects the probe: images use the image-size reader and videos use
                // the video reader. Any other type, such as audio, keeps its zero size.
                if (PictureMimeType.isHasImage(media.getMimeType())) {
                    // 获取图片尺寸
                    MediaExtraInfo imageExtraInfo = MediaUtils.getImageSize(activity, media.getPath());
                    media.setWidth(imageExtraInfo.getWidth());
                    media.setHeight(imageExtraInfo.getHeight());
                } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                    // 获取视频尺寸
                    MediaExtraInfo videoExtraInfo = MediaUtils.getVideoSize(activity, media.getPath());
                    media.setWidth(videoExtraInfo.getWidth());
                    media.setHeight(videoExtraInfo.getHeight());
                }
            }
            // 拼接媒体文件信息
            printMediaInfo(media);
        }
    }
    
    /**
     * 拼接媒体文件信息，结果未被使用
     * 
     * @param media 媒体文件
     */
    private void printMediaInfo(LocalMedia media) {
        new StringBuilder().append("文件名: ").append(media.getFileName());
        new StringBuilder().append("是否压缩:").append(media.isCompressed());
        new StringBuilder().append("压缩:").append(media.getCompressPath());
        new StringBuilder().append("初始路径:").append(media.getPath());
        new StringBuilder().append("绝对路径:").append(media.getRealPath());
        new StringBuilder().append("是否裁剪:").append(media.isCut());
        new StringBuilder().append("裁剪路径:").append(media.getCutPath());
        new StringBuilder().append("是否开启原图:").append(media.isOriginal());
        new StringBuilder().append("原图路径:").append(media.getOriginalPath());
        new StringBuilder().append("沙盒路径:").append(media.getSandboxPath());
        new StringBuilder().append("水印路径:").append(media.getWatermarkPath());
        new StringBuilder().append("视频缩略图:").append(media.getVideoThumbnailPath());
        new StringBuilder().append("原始宽高: ").append(media.getWidth()).append("x").append(media.getHeight());
        new StringBuilder().append("裁剪宽高: ").append(media.getCropImageWidth()).append("x").append(media.getCropImageHeight());
        new StringBuilder().append("文件大小: ").append(PictureFileUtils.formatAccurateUnitFileSize(media.getSize()));
        new StringBuilder().append("文件时长: ").append(media.getDuration());
    }
    
    /**
     * 检查存储权限
     * 
     * @return 是否有存储权限
     */
    public final boolean hasStoragePermission() {
        // On Android 11 and later, apps targeting 13+ need the media read permissions. Any other
        // app on 11+ is treated as already permitted, and only devices below 11 check the legacy
        // pair.
        if (isAndroid11OrAbove()) {
            // Android 11+ 特殊处理
            if (isTargetSdk33()) {
                return hasMediaPermission();
            }
            return true;
        } else {
            RxPermissions rxPermissions = new RxPermissions((FragmentActivity) activity);
            // Both the write and the read permission must be granted for this to return true.
            return rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) 
                    && rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }
    
    /**
     * 获取沙盒目录
     * 
     * @return 沙盒目录路径
     */
    public final String getSandboxDir() {
        // App-specific external storage needs no runtime permission; the photos the camera takes
        // go to a Sandbox subfolder here.
        File externalFilesDir = activity.getExternalFilesDir("");
        File customFile = new File(externalFilesDir.getAbsolutePath(), "Sandbox");
        if (!customFile.exists()) {
            customFile.mkdirs();
        }
        // The trailing separator gives paths such as ".../files/Sandbox/", which the selector uses
        // as its camera output directory.
        return customFile.getAbsolutePath() + File.separator;
    }
    
    /**
     * 打开相机
     */
    public final void openCamera() {
        // Opens the capture screen for images only; the sandbox copy engine is attached only on
        // Android 11 and later, where other files are not directly readable by path.
        PictureSelectionCameraModel model = PictureSelector.create(this.activity)
                .openCamera(SelectMimeType.ofImage());
        if (isAndroid11OrAbove()) {
            model.setSandboxFileEngine(new SandboxFileEngine());
        }
        if (pendingBitmap != null){
            pendingBitmap.isRecycled();
        }

        // Every photo taken goes through CompressEngine, so the result's compress path is normally
        // set when handleSelectedMedia picks the upload path.
        model.setCompressEngine(new CompressEngine());
        // The result goes to handleSelectedMedia; onCancel is empty, so cancelling leaves
        // resultCallback untouched.
        model.setOutputCameraDir(getSandboxDir())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        handleSelectedMedia(result);
                    }
                    @Override
                    public void onCancel() {}
                });
    }
    
    /**
     * 打开相册
     */
    public final void openGallery(int maxSize) {
        // Same setup as openCamera, plus a selection limit, the image loader, and a permission
        // interceptor so the library asks through this class rather than its own dialog.
        PictureSelectionModel model = PictureSelector.create(this.activity)
                .openGallery(SelectMimeType.ofImage());
        if (isAndroid11OrAbove()) {
            model.setSandboxFileEngine(new SandboxFileEngine());
        }
        if (pendingBitmap != null){
            pendingBitmap.isRecycled();
        }
        model.setCompressEngine(new CompressEngine());
        model.setPermissionsInterceptListener(new PermissionInterceptor());
        // maxSize caps how many images may be picked in one session; the result again flows into
        // handleSelectedMedia.
        model.setMaxSelectNum(maxSize)
                .setOutputCameraDir(getSandboxDir())
                .setImageEngine(SelectorImageEngine.createEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        handleSelectedMedia(result);
                    }
                    @Override
                    public void onCancel() {}
                });
    }
    
    /**
     * True only when the device runs Android 13 or later and the app also targets 13 or later. For
     * example, a device on API 34 running an app that targets 32 gets false.
     */
    public boolean isTargetSdk33() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return false;
        }
        // ActivityTracker supplies the application, so the result depends on the app's manifest
        // and not on which activity is calling.
        int targetSdk = ActivityTracker.getApplication().getApplicationInfo().targetSdkVersion;
        return targetSdk >= Build.VERSION_CODES.TIRAMISU;
    }
    
    /**
     * Checks the Android 13 image and video read permissions together; when the app is not on that
     * target, it always answers false.
     */
    public boolean hasMediaPermission() {
        if (isTargetSdk33()) {
            String[] permissions = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
            return PermissionChecker.isCheckSelfPermission(activity, permissions);
        }
        return false;
    }
    
    /**
     * 处理选择的媒体文件
     * 
     * @param result 媒体文件列表
     */
    public final void handleSelectedMedia(ArrayList<LocalMedia> result) {
        // A null list is ignored completely, and resultCallback is not called.
        if (result == null) return;
        fillMediaSizes(result);
        for (LocalMedia media : result) {
            String uploadPath;
            // Picks the most processed file that exists: a watermark path wins, then the
            // compressed path, then the sandbox copy, and finally the real path. For example, an
            // item with only compress and real paths logs the compressed one.
            if (!StringUtils.isEmpty(media.getWatermarkPath())) {
                uploadPath = media.getWatermarkPath();
            } else if (!StringUtils.isEmpty(media.getCompressPath())) {
                uploadPath = media.getCompressPath();
            } else if (!StringUtils.isEmpty(media.getSandboxPath())) {
                uploadPath = media.getSandboxPath();
            } else {
                uploadPath = media.getRealPath();
            }
            // File.length() returns 0 for a missing file, so a bad path logs 0.0KB instead of
            // throwing; the chosen path is only logged and is not stored on the item.
            DebugLog.log("onCallbackUpload uploadPath="+uploadPath+",fileSize="+(new File(uploadPath).length()/1024f)+"KB");
        }
        // 执行回调
        if (resultCallback != null){
            // The caller gets the whole list, sizes filled in, and must apply the same path
            // priority itself if it needs the upload file.
            resultCallback.accept(result);
        }

    }
    
    /**
     * 权限拦截器
     */
    public class PermissionInterceptor implements OnPermissionsInterceptListener{

        @Override
        public boolean hasPermissions(Fragment fragment, String[] permissionArray) {
            // Checks against the outer activity rather than the given fragment.
            return  PermissionChecker.isCheckSelfPermission(activity, permissionArray);
        }

        @Override
        public void requestPermission(Fragment fragment, final String[] permissionArray, final OnRequestPermissionListener call) {
            // Permissions already held are reported as granted at once, with no dialog.
            if (hasPermissions(fragment, permissionArray)){
                call.onCall(permissionArray,true);
            }else {
                // Otherwise PermissionHelper runs first, and its first consumer starts the runtime
                // request, whose result goes back to the library through call. The second consumer
                // is empty, so that path sends nothing to call.
                PermissionHelper.requestWithFallback(new ResultConsumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        requestPermissions(permissionArray, call);
                    }
                }, new ResultConsumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                    }
                });
            }
        }
    }
    
    /**
     * 自定义沙盒文件引擎
     */
    public static class SandboxFileEngine implements UriToFileTransformEngine {
        /**
         * Copies the selected file into app storage and reports the pair of source path and copy
         * path, which the library records as the item's sandbox path.
         */
        @Override
        public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
            if (call != null) {
                call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
            }
        }
    }
    
    /**
     * 自定义压缩引擎
     */
    public class CompressEngine implements CompressFileEngine {

        /**
         * Compresses each source with Luban and reports one key-value pair per file to call: the
         * source and its output path, or null on error.
         */
        @Override
        public void onStartCompress(final Context context, final ArrayList<Uri> source, final OnKeyValueResultCallbackListener call) {

            // ignoreBy(100) sets Luban's threshold in KB; files at or below it are not compressed.
            Luban.with(context)
                    .load(source)
                    .ignoreBy(100)
                    .setRenameListener(new OnRenameListener() {
                        @Override
                        public String rename(String source) {
                            // Names each output CMP_ plus a generated name, keeping the source's
                            // extension.
                            DebugLog.log("onStartCompress.rename.originFileSize="+(new File(source).length()/1024f)+"KB");
                            String suffix = ".jpg";
                            // Takes everything from the last dot of the whole path, so
                            // "/a/b/photo.png" keeps ".png", and a path with no dot falls back to
                            // ".jpg".
                            int indexOf = source.lastIndexOf(".");
                            if (indexOf != -1) {
                                suffix = source.substring(indexOf);
                            }
                            return DateUtils.getCreateFileName("CMP_") + suffix;
                        }
                    })
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            DebugLog.log("onStartCompress.apply.path="+path );

                            // Images judged local by these checks are always compressed. Anything
                            // else is compressed unless it is a GIF, so a remote GIF URL is
                            // skipped.
                            if (PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path)) {
                                return true;
                            }
                            return  !PictureMimeType.isUrlHasGif(path);
                        }
                    })
                    .setCompressListener(new OnNewCompressListener() {
                        @Override
                        public void onStart() {
                            DebugLog.log("onStartCompress.onStart");
                        }

                        @Override
                        public void onSuccess(String sourcePath, File compressFile) {
                            DebugLog.log("onStartCompress.onSuccess sourceUri="+sourcePath+",thread="+Thread.currentThread().getName());
                            DebugLog.log("onStartCompress.onSuccess compressFilePath="+compressFile.getAbsolutePath()+",compressFileSize="+(compressFile.length()/1024f)+"KB");
                            // The size is cut down to whole KB, so 99.9 KB counts as 99 and is
                            // returned as is, while 100.2 KB counts as 100 and gets the second
                            // pass.
                            float compressSize = compressFile.length()/1024f;
                            int size = (int) compressSize;
                            if (size < 100){
                                DebugLog.log("onStartCompress.onSuccess 小于100K，直接回调");
                                if (call != null) {
                                    call.onCallback(sourcePath, compressFile.getAbsolutePath());
                                }
                            }else {
                                DebugLog.log("onStartCompress.onSuccess 大于100K,二次压缩至100K以内");
                                // ImageCompressor works on Luban's output file, and its resulting
                                // file, not the first output, is what call receives.
                                ImageCompressor.compress(compressFile, new ResultConsumer<File>(){
                                    @Override
                                    public void accept(File file) {
                                        if (call != null) {
                                            call.onCallback(sourcePath, file.getAbsolutePath());
                                        }
                                    }
                                });
                            }
                        }

                        @Override
                        public void onError(String source, Throwable e) {
                            DebugLog.log("onStartCompress.onError");
                            if (call != null) {
                                // A failed compression reports null as the output path for that
                                // source.
                                call.onCallback(source, null);
                            }
                        }
                    }).launch();
        }
    }
    /**
     * Opens the gallery directly when storage access is already held; otherwise it chains
     * PermissionHelper and the runtime request through GalleryRetryCallback before opening.
     */
    public void openGalleryWithPermission(final int maxSelectNum) {
        if (!hasStoragePermission()){
            PermissionHelper.request(new GalleryRetryCallback(this, maxSelectNum));
        }else {
            openGallery(maxSelectNum);
        }
    }
    
    /**
     * Camera permission is checked separately from storage. When it is missing, PermissionHelper
     * runs first, then the runtime camera request; a grant opens the camera, and a denial shows a
     * toast.
     */
    public void openCameraWithPermission() {
        if (PermissionChecker.isCheckCamera(this.activity)) {
            openCamera();
        } else {
            PermissionHelper.requestWithFallback(new ResultConsumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) {
                    requestPermissions(PermissionConfig.CAMERA, new OnRequestPermissionListener() {
                        @Override
                        public void onCall(String[] permission, boolean isResult) {
                            if (isResult) {
                                openCamera();
                            } else {
                                ToastUtils.show("授权失败，你已禁止相册访问权限，请到相册权限功能中打开允许才可使用该功能哦");
                            }
                        }
                    });
                }
            }, new ResultConsumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) {
                }
            });
        }
    }
    @SuppressLint("CheckResult")
    public final void requestPermissions(final String[] permissionArray, final OnRequestPermissionListener call) {
        // Uses the top tracked activity rather than this.activity, which must also be a
        // FragmentActivity.
        RxPermissions rxPermission = new RxPermissions((FragmentActivity) ActivityTracker.getTopActivity());
        // The result flag goes to call through notifyPermissionResult, which also logs it.
        rxPermission.request(permissionArray).subscribe(aBoolean -> notifyPermissionResult(call, permissionArray, aBoolean));
    }
    /**
     * 请求存储权限并执行回调
     *
     * @param callback 权限请求结果回调
     */
    @SuppressLint("CheckResult")
    public final void requestStoragePermissions(final ResultConsumer<Boolean> callback) {
        // RxPermissions' request emits true only when every listed permission is granted.
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) activity);
        String[] permissions = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };

        // 根据Android版本选择权限
        String[] permissionsToRequest;
        // Apps targeting Android 13+ ask for the media read permissions; all others ask for the
        // legacy write and read pair.
        if (isTargetSdk33()) {
            permissionsToRequest = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO
            };
        } else {
            permissionsToRequest = permissions;
        }

        rxPermissions.request(permissionsToRequest)
                .subscribe(granted -> notifyStorageGranted(callback, granted));
    }
    /**
     * Same permission gate as requestAndSaveFile, but the action is the MediaStore bitmap write.
     */
    public void saveBitmap(final Bitmap bitmap, ResultConsumer<Boolean> callback){
        if (!hasStoragePermission()){
            PermissionHelper.request(new SaveBitmapRetryCallback(this, bitmap, callback));
        }else {
            saveBitmapToGallery(bitmap, callback);
        }
    }

    /**
     * First link of the gallery chain: PermissionHelper calls it, and it starts the runtime
     * storage request with the second link as the result handler.
     */
    private static class GalleryRetryCallback implements ResultConsumer<Boolean> {
        private final PictureSelectHelper helper;
        private final int maxSelectNum;

        public GalleryRetryCallback(PictureSelectHelper helper, int maxSelectNum) {
            this.helper = helper;
            this.maxSelectNum = maxSelectNum;
        }

        @Override
        public void accept(Boolean aBoolean) {
            helper.requestStoragePermissions(new GalleryResultCallback(this));
        }
    }

    /**
     * Second link: once the storage request reports back, it opens the gallery with the stored
     * limit; the boolean it receives is not read.
     */
    private static class GalleryResultCallback implements ResultConsumer<Boolean> {
        private final GalleryRetryCallback retryCallback;

        public GalleryResultCallback(GalleryRetryCallback retryCallback) {
            this.retryCallback = retryCallback;
        }

        @Override
        public void accept(Boolean aBoolean) {
            retryCallback.helper.openGallery(retryCallback.maxSelectNum);
        }
    }

    /**
     * First link of the save-file chain; it keeps the URL and the caller's callback until the
     * permission step finishes.
     */
    private static class SaveFileRetryCallback implements ResultConsumer<Boolean> {
        private final PictureSelectHelper helper;
        private final String fileUrl;
        private final ResultConsumer<Boolean> callback;

        public SaveFileRetryCallback(PictureSelectHelper helper, String fileUrl, ResultConsumer<Boolean> callback) {
            this.helper = helper;
            this.fileUrl = fileUrl;
            this.callback = callback;
        }

        @Override
        public void accept(Boolean aBoolean) {
            helper.requestStoragePermissions(new SaveFileResultCallback(this));
        }
    }

    /**
     * Second link: once the permission request reports back, it runs saveFileToGallery with the
     * stored arguments.
     */
    private static class SaveFileResultCallback implements ResultConsumer<Boolean> {
        private final SaveFileRetryCallback retryCallback;

        public SaveFileResultCallback(SaveFileRetryCallback retryCallback) {
            this.retryCallback = retryCallback;
        }

        @Override
        public void accept(Boolean aBoolean) {
            retryCallback.helper.saveFileToGallery(retryCallback.fileUrl, retryCallback.callback);
        }
    }

    /**
     * First link of the save-bitmap chain; it holds the bitmap and the callback until permission
     * handling ends.
     */
    private static class SaveBitmapRetryCallback implements ResultConsumer<Boolean> {
        private final PictureSelectHelper helper;
        private final Bitmap bitmap;
        private final ResultConsumer<Boolean> callback;

        public SaveBitmapRetryCallback(PictureSelectHelper helper, Bitmap bitmap, ResultConsumer<Boolean> callback) {
            this.helper = helper;
            this.bitmap = bitmap;
            this.callback = callback;
        }

        @Override
        public void accept(Boolean aBoolean) {
            helper.requestStoragePermissions(new SaveBitmapResultCallback(this));
        }
    }

    /**
     * Second link: runs saveBitmapToGallery once the storage request has reported back.
     */
    private static class SaveBitmapResultCallback implements ResultConsumer<Boolean> {
        private final SaveBitmapRetryCallback retryCallback;

        public SaveBitmapResultCallback(SaveBitmapRetryCallback retryCallback) {
            this.retryCallback = retryCallback;
        }

        @Override
        public void accept(Boolean aBoolean) {
            retryCallback.helper.saveBitmapToGallery(retryCallback.bitmap, retryCallback.callback);
        }
    }

    // 静态辅助方法
    public static void notifyPermissionResult(OnRequestPermissionListener call, String[] permissionArray, Boolean aBoolean) throws Throwable {
        // Logs the flag, then passes it unchanged to call with the same permission array that was
        // requested.
        DebugLog.log("accept aBoolean="+aBoolean);
        call.onCall(permissionArray, aBoolean);
    }

    public static void notifyStorageGranted(ResultConsumer<Boolean> callback, Boolean aBoolean) throws Throwable {
        DebugLog.log("accept aBoolean="+aBoolean);
        // Shows a toast only on a grant; the callback receives the flag either way.
        if(aBoolean){
            ToastUtils.show("授权成功");
        }
        callback.accept(aBoolean);
    }

}
