/*
 * Scales and recompresses images. decodeBitmapScaled and loadScaledBitmap first read only the
 * bounds, then decode with a sample size chosen from them. compressBitmap re-encodes a bitmap
 * already in memory, and compressAndSaveBitmap writes a scaled JPEG into cacheDir under a
 * time-based name. Two further helpers map a remote URL or a file path to a file name in the chat
 * image folder.
 */
package com.obtetor.chatui.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import com.easemob.util.EMLog;
import com.easemob.util.PathUtil;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressUtils {
    /**
     * A fixed folder on external storage, which compressAndSaveBitmap creates when it is missing.
     */
    public static String cacheDir = Environment
            .getExternalStorageDirectory() + "/exampleapp/compressimgCache";


    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        // Returns 2 when the image already fits both limits. Otherwise it returns the smaller of
        // the rounded height and width ratios: for a 1200x1600 image against 480x800, the ratios
        // are 2 and 3 (2.5 rounded), so the result is 2.
        int inSampleSize = 2;
        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽高和目标宽高的比率
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // 选择宽和高中最小的比率作为inSampleSize的值，这样可以保证最终图片的宽和高
            // 一定都会大于等于目标的宽和高。
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    public static Bitmap compressBitmap (Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // If the JPEG at quality 100 exceeds 1024 KB, it is re-encoded at quality 50, so the
        // decode below works on the smaller data.
        if (baos.toByteArray().length / 1024 > 1024) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        }
        //将压缩的图片读入到ByteArrayInputStream中
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        //将ByteArrayInputStream生成位图
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight. The input stream is recreated before
        // the real decode because this pass has consumed it.
        newOpts.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(isBm, null, newOpts);
        newOpts.inJustDecodeBounds = false;
        // Limits of 480 wide by 800 high feed calculateInSampleSize; RGB_565 uses two bytes per
        // pixel.
        int w = 480;
        int h = 800;
        int beSampleSize = calculateInSampleSize(newOpts, w, h);
        newOpts.inSampleSize = beSampleSize;//设置采样率
        newOpts.inPreferredConfig = Bitmap.Config.RGB_565;
        isBm = new ByteArrayInputStream(baos.toByteArray());
        bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
        return bitmap;
    }
    /**
     * 获取图片在本地的保存路径
     */
    public static String getImagePath2(String remoteUrl) {
        // Takes the text after the last slash, so a URL ending in "/a/b.jpg" gives "b.jpg" in the
        // chat image folder. A string with no slash is used whole.
        String imageName = remoteUrl.substring(remoteUrl.lastIndexOf("/") + 1, remoteUrl.length());
        String path = PathUtil.getInstance().getImagePath() + "/" + imageName;
        EMLog.d("msg", "image path:" + path);
        return path;
    }

    public static String getThumbnailPath(String path) {
        String thumbName = path.substring(path.lastIndexOf("/") + 1, path.length());
        // The thumbnail uses the same file name with "th" prepended, in the same folder.
        String thumbPath = PathUtil.getInstance().getImagePath() + "/" + "th" + thumbName;
        EMLog.d("msg", "thum image path:" + thumbPath);
        return thumbPath;
    }

    public static Bitmap loadScaledBitmap(String imagePath) throws IOException {

        BufferedInputStream in = new BufferedInputStream(new FileInputStream(new File(imagePath)));

        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(imagePath, o);
        in.close();

        // scale grows until both sides, shifted right by it, are at most 1000, and the sample size
        // is 2 to that power. A 3000x2000 image gives scale 2 (750x500), so the sample size is 4.
        int scale = 0;
        while ((o.outWidth >> scale) > 1000
                || (o.outHeight >> scale) > 1000) {
            scale++;
        }
        in = new BufferedInputStream(new FileInputStream(new File(imagePath)));
        o.inSampleSize = (int) Math.pow(2, scale);
        o.inJustDecodeBounds = false;
        Bitmap newBmp = BitmapFactory.decodeFile(imagePath, o);
        in.close();
        return newBmp;
    }

    /**
     * 压缩并将图片保存到SDcard中
     *
     * @param fileSrc
     *            原图片所在的路径
     * @return 返回压缩后的图片所在的路径
     */
    public static String compressAndSaveBitmap(String fileSrc)
            throws FileNotFoundException {
        // 通过 fileSrc 路径获取图片
        Bitmap image = decodeBitmapScaled(fileSrc);
        // A null decode, from a missing or unreadable file, becomes FileNotFoundException before
        // any file is created.
        if (image == null) {
            throw new FileNotFoundException("Cannot decode image: " + fileSrc);
        }

        // 如果缓存目录不存在, 则创建目录
        File fileCache = new File(cacheDir);
        if (!fileCache.exists()) {
            fileCache.mkdirs();
        }
        try {
            Thread.sleep(2);
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }
        long time=System.currentTimeMillis();
        File fileSave = new File(fileCache, time+".png");
        // 创建文件保存地方, 文件名称格式为当前的系统时间
        FileOutputStream fos = new FileOutputStream(fileSave);

        // 把压缩后的数据存到outputStream中
        image.compress(Bitmap.CompressFormat.JPEG, 60, fos);

        // Flush and close failures are only printed, so the path is returned regardless.
        try {
            fos.flush();
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            try {
                fos.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        // The decoded bitmap is recycled once written, since only the saved path is returned.
        if (image != null && !image.isRecycled()) {
            image.recycle();
            System.gc();
        }
        Log.v("fileUtils", "dev--filesize:" + fileSave.length());
        return fileSave.getPath();
    }

    @SuppressWarnings("deprecation")
    public static Bitmap decodeBitmapScaled(String imagePath) {

        // 通过这个bitmap获取图片的宽和高
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        bitmap = BitmapFactory.decodeFile(imagePath, options);
        options.inJustDecodeBounds = false;

        // 为了保持原有的图片样子不变形改变options.inSampleSize 必须写死不能改变宽高的比例
        float realWidth = options.outWidth;
        float realHeight = options.outHeight;
        int scale = 1;// 缩放的比例
        // Only the longer side is checked, and the division is truncated. A landscape image wider
        // than 480 uses width/480; a 2000x1000 image gives 4. A portrait image taller than 800
        // uses height/800. Square images keep scale 1.
        if (realWidth > realHeight && realWidth > 480) {// 如果宽度大的话根据宽度固定大小缩放
            scale = (int) (options.outWidth / (float) 480);
        } else if (realWidth < realHeight && realHeight > 800) {// 如果高度高的话根据高度固定大小缩放
            scale = (int) (options.outHeight / (float) 800);

        }

        if (scale <= 0)
            scale = 1;

        options.inSampleSize = scale;

        // 根据新的比例保持图片的完整比例的情况下缩小
        options.inPurgeable = true;
        options.inInputShareable = true;
        bitmap = BitmapFactory.decodeFile(imagePath, options);

        return bitmap;
    }
}
