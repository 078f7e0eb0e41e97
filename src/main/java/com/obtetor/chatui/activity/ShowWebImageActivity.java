/*
 * Shows one or more images in a swipeable pager. onCreate reads the intent first, which picks
 * between clip mode (a single local bitmap) and URL mode (a list of remote images), and then
 * builds the loader options and the pages. Each page holds a GestureImageView that is also handed
 * to the pager, and PhotoPageChangeListener follows page changes. onDestroy recycles the clip
 * bitmap and empties the loader's memory cache.
 */
package com.obtetor.chatui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obtetor.chatui.R;
import com.obtetor.chatui.utils.ImageCompressUtils;
import com.obtetor.chatui.utils.LogUtils;
import com.obtetor.chatui.widget.gestureimage.GestureImageView;
import com.obtetor.chatui.widget.gestureimage.MyViewPager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ShowWebImageActivity extends BaseActivity
{

    GestureImageView[] gestureImages;
    private MyViewPager viewPager;
    private int position;
    TextView pageIndicator;
    private Bitmap clipBitmap;
    int imageCount;
    private String[] imageUrls;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    private String clipPicPath;
    private Boolean isClip;

    /**
     * A non-null "ClipPic" extra selects clip mode with exactly one page. Otherwise "image_urls"
     * must be present, because it is split on commas: "a.jpg,b.jpg" gives two pages. "position"
     * picks the first page shown and defaults to 0.
     */
    private void parseIntent()
    {
        Intent intent = getIntent();
        clipPicPath = this.getIntent().getStringExtra("ClipPic");
        if (clipPicPath == null){
            isClip = false;
            String imagePath = intent.getStringExtra("image_urls");
            position = intent.getIntExtra("position", 0);

            imageUrls = imagePath.split(",");
            for(int temp=0;temp<imageUrls.length;temp++) {
                LogUtils.logDebug("","imagepath"+Integer.toString(temp)+"path:"+imageUrls[temp]);
            }
            imageCount = imageUrls.length;
        }else {
            isClip =true;
            imageCount =1;
        }

    }

    private void initViews() {
        pageIndicator = (TextView) findViewById(R.id.page_indicator);
        // The counter is hidden for a single image; with position 0 and three images it reads
        // "1/3".
        if (imageCount <= 1) {
            pageIndicator.setVisibility(View.GONE);
        } else {
            pageIndicator.setVisibility(View.VISIBLE);
            pageIndicator.setText((position + 1) + "/" + imageCount);
        }
        viewPager = (MyViewPager)findViewById(R.id.view_pager);
        viewPager.setPageMargin(20);
        viewPager.setAdapter(new PhotoPagerAdapter(this, buildPages()));
        viewPager.setCurrentItem(position);
        viewPager.setOnPageChangeListener(new PhotoPageChangeListener(this));
    }

    /**
     * Inflates one page per image and fills it either from the clip file or by an asynchronous
     * load with the shared display options. In clip mode a decode failure only prints the stack
     * trace and leaves that page empty. The GestureImageView array is passed to the pager once all
     * pages exist.
     */
    private List<View> buildPages() {
        gestureImages = new GestureImageView[imageCount];
        LayoutInflater inflater = LayoutInflater.from(this);
        List<View> result = new ArrayList<View>();
        for (int i = 0; i < imageCount; i++) {
            View view = inflater.inflate(R.layout.item_image_pager, null);
            final GestureImageView image = (GestureImageView) view.findViewById(R.id.iv_image);
            final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.loading);
            gestureImages[i] = image;
            if(isClip) {
                try {
                    clipBitmap = ImageCompressUtils.loadScaledBitmap(clipPicPath);
                    image.setImageBitmap(clipBitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }else {
                imageLoader.displayImage(imageUrls[i], image,displayOptions, new PhotoLoadingListener(ShowWebImageActivity.this, progressBar));
            }
            image.setOnClickListener(new PhotoClickListener(this));
            result.add(view);
        }
        viewPager.setGestureImages(gestureImages);
        return result;
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_image_pager);
        // parseIntent runs first because the pages are sized from imageCount. The loader and the
        // options must exist before initViews uses them. Images are cached in memory only and
        // decoded as RGB_565.
        parseIntent();
        imageLoader = ImageLoader.getInstance();
        displayOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(false)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        initViews();
    }

    @Override
    protected void onDestroy() {
        // The clip bitmap is recycled only if it was decoded and is not already recycled; after
        // that, the loader's in-memory images are released.
        if (clipBitmap != null && !clipBitmap.isRecycled()) {
            clipBitmap.recycle();
            clipBitmap = null;
        }
        System.gc();
        if (gestureImages != null) {
            gestureImages = null;
        }
        imageLoader.clearMemoryCache();
        super.onDestroy();
    }

}
