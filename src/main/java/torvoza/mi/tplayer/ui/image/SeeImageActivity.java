/*
 * Shows either one image or a swipeable list of images full screen. The static start methods pack
 * the URLs, optional thumbnails and start index into intent extras, and initView reads them back,
 * showing either the PhotoView or the ViewPager and hiding the other. Single mode loads straight
 * through loadImage after adding the image-host prefix to relative paths. List mode builds one
 * fragment per URL in setupPager and keeps the page counter in step through pageChangeListener,
 * which onDestroy detaches.
 */
package torvoza.mi.tplayer.ui.image;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bm.library.PhotoView;
import com.common.data.mvp.base.BaseActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.net.rx.ThreadTransformers;
import ui.base.BaseView;
import ui.base.Presenter;
import app.util.AppInitializer;
import app.util.CollectionUtils;
import app.util.FileDownloader;
import app.util.FileUtils;
import app.util.ImageLoader;
import app.util.TextFormatter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.utils.DialogCreator;

public class SeeImageActivity extends BaseActivity<Presenter<BaseView>> {

    /**
     * Read from the is_list extra in initView; it picks the display branch and tells onDestroy
     * whether a page listener was attached.
     */
    public boolean isList;
    public PhotoView photoView;
    public List<String> imageUrls;
    public List<String> thumbUrls;
    /**
     * Zero-based page to open in list mode; initView resets a value past the end to 0.
     */
    public int index;
    public TextView pageIndicator;
    /**
     * Created lazily by the adapter's getItem and keyed by page position, so each position's
     * fragment is built once and the same instance is returned on later calls.
     */
    public HashMap<Integer, Fragment> fragmentMap;

    public ViewPager viewPager;

    @Override
    public int getLayoutId() {
        return 2131492925;
    }

    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Shows a one-based counter, e.g. position 0 of 4 images reads 1/4.
            pageIndicator.setText((position + 1) + "/" + imageUrls.size());
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    public static void startSingleImage(Context context, View shareView, String url) {
        Intent intent = new Intent(context, SeeImageActivity.class);
        intent.putExtra("is_list", false);
        intent.putExtra("img_url", url);
        if (context instanceof Activity) {
            // makeSceneTransitionAnimation needs an Activity, which is why other contexts fall
            // through to a plain startActivity without options.
            context.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(((Activity) context)).toBundle());
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Same as startSingleImage, but also passes a thumbnail URL that loadImage shows while the
     * full image loads.
     */
    public static void startImageWithThumb(Context context, View shareView, String url, String thumb) {
        Intent intent = new Intent(context, SeeImageActivity.class);
        intent.putExtra("is_list", false);
        intent.putExtra("img_url", url);
        intent.putExtra("thumb_url", thumb);
        if (context instanceof Activity) {
            context.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(((Activity) context)).toBundle());
        } else {
            context.startActivity(intent);
        }
    }

    public static void startImageList(Context context, View shareView, List<String> urls, int index) {
        Intent intent = new Intent(context, SeeImageActivity.class);
        intent.putExtra("is_list", true);
        intent.putExtra("index", index);
        // The list is cast to ArrayList, so callers must pass an ArrayList or the cast throws
        // ClassCastException.
        intent.putStringArrayListExtra("list", (ArrayList<String>) urls);
        if (context instanceof Activity) {
            context.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(((Activity) context)).toBundle());
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Thumbnails, when not empty, are read by position next to urls in setupPager, so they need at
     * least as many entries as urls or getItem throws IndexOutOfBoundsException.
     */
    public static void startImageListWithThumbs(Context context, View shareView, List<String> urls, List<String> thumbs, int index) {
        Intent intent = new Intent(context, SeeImageActivity.class);
        intent.putExtra("is_list", true);
        intent.putExtra("index", index);
        intent.putStringArrayListExtra("list", (ArrayList<String>) urls);
        intent.putStringArrayListExtra("thumb", (ArrayList<String>) thumbs);
        if (context instanceof Activity) {
            context.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(((Activity) context)).toBundle());
        } else {
            context.startActivity(intent);
        }
    }


    @Nullable
    @Override
    public Presenter<BaseView> createPresenter() {
        // No presenter is created; this screen works only from its intent extras.
        return null;
    }

    @Override
    public void initView(Bundle saved) {
        viewPager = findViewById(R.id.view_pager);
        photoView = findViewById(R.id.photo_view);
        pageIndicator = findViewById(R.id.tv_page_indicator);

        isList = getIntent().getBooleanExtra("is_list", false);
        if (isList) {
            imageUrls = getIntent().getStringArrayListExtra("list");
            thumbUrls = getIntent().getStringArrayListExtra("thumb");
            index = getIntent().getIntExtra("index", 0);
            // A missing or empty list closes the screen, and the return skips setupPager so no
            // adapter or listener is attached.
            if (CollectionUtils.isEmpty(imageUrls)) {
                finish();
                return;
            }
            // Only an index past the end is reset, e.g. index 5 with 3 URLs opens the first page.
            if (index >= imageUrls.size()) {
                index = 0;
            }
            photoView.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
            setupPager();
        } else {
            // Relative paths are resolved against the image host
            String imgUrl = getIntent().getStringExtra("img_url");
            // A URL counts as relative only when it is non-empty and contains neither the loader's
            // separator nor http in either case, so /a.jpg gets the host prefix while an absolute
            // http address is left unchanged.
            if (TextFormatter.isNotEmpty(imgUrl) && !imgUrl.contains(ImageLoader.URL_SEPARATOR)
                    && !imgUrl.contains("http") && !imgUrl.contains("HTTP")) {
                imgUrl = "https://images.example" + imgUrl;
            }

            String thumbUrl = getIntent().getStringExtra("thumb_url");
            if (TextFormatter.isNotEmpty(thumbUrl) && !thumbUrl.contains(ImageLoader.URL_SEPARATOR)
                    && !thumbUrl.contains("http") && !thumbUrl.contains("HTTP")) {
                thumbUrl = "https://images.example" + thumbUrl;
            }

            photoView.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
            loadImage(photoView, imgUrl, thumbUrl);
        }
    }

    /**
     * Sets up a PhotoView for viewing: a tap goes back, a long press offers saving, and Glide
     * loads url with a shared error drawable.
     */
    public final void loadImage(PhotoView photoView, String url, String thumb) {
        photoView.enable();
        photoView.setOnClickListener((v) -> onBackPressed());
        photoView.setOnLongClickListener((v) -> {
            DialogCreator.showSaveImageDialog(SeeImageActivity.this, (view -> {
                AppInitializer.showToast("保存中...");
                // The download goes to a new path named from the current time in milliseconds, and
                // the subscription is kept in disposables instead of being dropped.
                Disposable disposable = FileDownloader.downloadFile(url, FileUtils.createFilePath(System.currentTimeMillis() + ".jpg"))
                        .compose(ThreadTransformers.singleIoThenMain())
                        .subscribe((file) -> {
                            // On success the file is saved to the gallery as JPEG and a success
                            // toast is shown; on any error the trace is printed and a retry toast
                            // is shown.
                            FileUtils.saveToGallery(file, "image/jpeg");
                            AppInitializer.showToast("保存成功！");
                        }, (e) -> {
                            e.printStackTrace();
                            AppInitializer.showToast("保存失败，请重试！");
                        });
                disposables.add(disposable);
            }));
            // Returning true consumes the long press so it is not also handled as a tap.
            return true;
        });
        com.bumptech.glide.RequestBuilder<Drawable> load = Glide.with(photoView).load(url).error(2131623974);
        // With a thumbnail, Glide shows it while the full image loads; without one, the fallback
        // drawable is shown as a placeholder instead.
        if (TextFormatter.isNotEmpty(thumb)) {
            load.thumbnail(Glide.with(photoView).load(thumb));
        } else {
            load = load.placeholder(2131623974);
        }

        // DATA caches the unmodified source data on disk, so reopening the same URL can skip
        // downloading it again.
        load.diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(photoView);
    }

    @Override
    public void onDestroy() {
        // The listener is added only in setupPager, which runs only in list mode, so only list
        // mode removes it.
        if (isList) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        super.onDestroy();
    }

    public final void setupPager() {
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                // The page count follows imageUrls directly, so it always matches the URLs passed
                // in the intent.
                return imageUrls.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                if (fragmentMap == null) {
                    fragmentMap = new HashMap<>();
                }

                Fragment fragment = fragmentMap.get(position);
                if (fragment == null) {
                    // When there are no thumbnails, each fragment gets an empty thumb string in
                    // place of a URL.
                    fragment = PhotoImageFragment.Factory.newInstance(imageUrls.get(position), CollectionUtils.isNotEmpty(thumbUrls) ? thumbUrls.get(position) : "");
                    fragmentMap.put(position, fragment);
                }
                return fragment;
            }
        });
        viewPager.addOnPageChangeListener(pageChangeListener);
        pageIndicator.setVisibility(View.VISIBLE);
        // Setting the text by hand covers index 0, where setCurrentItem does not change the page
        // and so fires no selection.
        pageIndicator.setText((index + 1) + "/" + imageUrls.size());
        // Passing false skips the scroll animation, so the pager opens directly on the chosen
        // page.
        viewPager.setCurrentItem(index, false);
    }
}
