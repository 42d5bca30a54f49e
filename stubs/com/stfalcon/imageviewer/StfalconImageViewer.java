// Stand-in for StfalconImageViewer (com.github.stfalcon-studio:StfalconImageViewer): a full-screen
// image viewer. A dialog shows the image at the current position in one ImageView, loaded through
// the app's ImageLoader, with the overlay view on top. setCurrentPosition pages (and reports the
// change to the OnImageChangeListener); the viewer on screen is StfalconImageViewer.getCurrent().
package com.stfalcon.imageviewer;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class StfalconImageViewer<T> {

    public interface ImageLoader<T> {
        void loadImage(ImageView imageView, T image);
    }

    public interface OnImageChangeListener {
        void onImageChange(int position);
    }

    private static StfalconImageViewer<?> current;

    /** The viewer on screen, or null. */
    public static StfalconImageViewer<?> getCurrent() {
        return current;
    }

    private final Builder<T> builder;
    private final List<T> images;
    private final Dialog dialog;
    private final ImageView imageView;
    private ImageView transitionImageView;
    private int currentPosition;

    private StfalconImageViewer(Builder<T> builder) {
        this.builder = builder;
        this.images = new ArrayList<>(builder.images);
        this.transitionImageView = builder.transitionView;
        this.currentPosition = builder.startPosition;

        Context context = builder.context;
        FrameLayout container = new FrameLayout(context);
        container.setBackgroundColor(0xFF000000);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        FrameLayout imageFrame = new FrameLayout(context);
        if (builder.containerPaddingRes != null) {
            int[] res = builder.containerPaddingRes;
            imageFrame.setPadding(dimen(context, res[0]), dimen(context, res[1]),
                    dimen(context, res[2]), dimen(context, res[3]));
        }
        imageFrame.addView(imageView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(imageFrame, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.overlayView != null) {
            if (builder.overlayView.getParent() instanceof ViewGroup) {
                ((ViewGroup) builder.overlayView.getParent()).removeView(builder.overlayView);
            }
            container.addView(builder.overlayView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        int theme = builder.hiddenStatusBar
                ? android.R.style.Theme_Black_NoTitleBar_Fullscreen
                : android.R.style.Theme_Black_NoTitleBar;
        dialog = new Dialog(context, theme);
        dialog.setContentView(container);
        dialog.setOnDismissListener(d -> {
            if (current == this) current = null;
        });
    }

    private static int dimen(Context context, int resId) {
        return resId == 0 ? 0 : context.getResources().getDimensionPixelSize(resId);
    }

    private void loadCurrent() {
        if (currentPosition >= 0 && currentPosition < images.size()) {
            builder.imageLoader.loadImage(imageView, images.get(currentPosition));
        } else {
            imageView.setImageDrawable(null);
        }
    }

    /**
     * Opens the dialog with no animation, even when a transition view is set. The library's show()
     * animates the viewer open from that view by default.
     */
    public void show() {
        loadCurrent();
        if (current != null && current != this && current.isShowing()) current.close();
        current = this;
        dialog.show();
    }

    public void close() {
        dialog.dismiss();
        if (current == this) current = null;
    }

    /** Closes at once; the stand-in has no close animation, so this is close(). */
    public void dismiss() {
        close();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /** Pages to position (clamped to the images); a change is reported to the listener. */
    public void setCurrentPosition(int position) {
        int target = Math.max(0, Math.min(position, images.size() - 1));
        if (target == currentPosition) return;
        currentPosition = target;
        loadCurrent();
        if (builder.imageChangeListener != null) builder.imageChangeListener.onImageChange(target);
    }

    public void updateImages(List<T> newImages) {
        images.clear();
        images.addAll(newImages);
        if (currentPosition >= images.size()) currentPosition = Math.max(0, images.size() - 1);
        loadCurrent();
    }

    /** Reloads the image at position if it is the one shown. */
    public void forceUpdateImage(int position) {
        if (position == currentPosition) loadCurrent();
    }

    public void updateTransitionImage(ImageView imageView) {
        transitionImageView = imageView;
    }

    public ImageView getTransitionImageView() {
        return transitionImageView;
    }

    /** The ImageView showing the current image. */
    public ImageView getImageView() {
        return imageView;
    }

    public View getOverlayView() {
        return builder.overlayView;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public List<T> getImages() {
        return images;
    }

    public static class Builder<T> {
        private final Context context;
        private final List<T> images;
        private final ImageLoader<T> imageLoader;
        private int startPosition;
        private OnImageChangeListener imageChangeListener;
        private View overlayView;
        private int imagesMarginRes;
        private int[] containerPaddingRes;
        private boolean hiddenStatusBar = true;
        private boolean zooming = true;
        private boolean swipeToDismiss = true;
        private ImageView transitionView;

        public Builder(Context context, List<T> images, ImageLoader<T> imageLoader) {
            this.context = context;
            this.images = images;
            this.imageLoader = imageLoader;
        }

        public Builder<T> withStartPosition(int position) {
            startPosition = position;
            return this;
        }

        public Builder<T> withImageChangeListener(OnImageChangeListener listener) {
            imageChangeListener = listener;
            return this;
        }

        public Builder<T> withOverlayView(View view) {
            overlayView = view;
            return this;
        }

        /** Space between pages; there is one page at a time here, so it is only kept. */
        public Builder<T> withImagesMargin(int dimenRes) {
            imagesMarginRes = dimenRes;
            return this;
        }

        public Builder<T> withContainerPadding(int startRes, int topRes, int endRes, int bottomRes) {
            containerPaddingRes = new int[]{startRes, topRes, endRes, bottomRes};
            return this;
        }

        public Builder<T> withHiddenStatusBar(boolean hidden) {
            hiddenStatusBar = hidden;
            return this;
        }

        /** Kept only: the stand-in's ImageView does not zoom. */
        public Builder<T> allowZooming(boolean allow) {
            zooming = allow;
            return this;
        }

        /** Kept only: the stand-in closes through close(). */
        public Builder<T> allowSwipeToDismiss(boolean allow) {
            swipeToDismiss = allow;
            return this;
        }

        /**
         * Only stored here and handed back by getTransitionImageView. The library animates the
         * viewer open from this view and closed back into it.
         */
        public Builder<T> withTransitionFrom(ImageView imageView) {
            transitionView = imageView;
            return this;
        }

        public StfalconImageViewer<T> build() {
            return new StfalconImageViewer<>(this);
        }

        public StfalconImageViewer<T> show() {
            StfalconImageViewer<T> viewer = build();
            viewer.show();
            return viewer;
        }
    }
}
