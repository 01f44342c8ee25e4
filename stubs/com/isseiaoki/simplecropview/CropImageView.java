// Stand-in for SimpleCropView's CropImageView (the library is not served here): shows the image
// and crops a centred frame, a set share of its width and height, from the image's Uri.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.isseiaoki.simplecropview.callback.CropCallback;

import java.io.IOException;
import java.io.InputStream;

public class CropImageView extends ImageView {

    public enum ShowMode { SHOW_ALWAYS, SHOW_ON_TOUCH }

    /**
     * These appearance settings are only stored and never drawn, unlike SimpleCropView, which
     * paints its overlay, frame, handles and guides.
     */
    private int overlayColor;
    private int frameColor;
    private int handleColor;
    private int guideColor;
    private int frameStrokeWeightInDp = 1;
    private int guideStrokeWeightInDp = 1;
    private float initialFrameScale = 1f;
    private ShowMode handleShowMode = ShowMode.SHOW_ALWAYS;
    private ShowMode guideShowMode = ShowMode.SHOW_ALWAYS;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOverlayColor(int color) { overlayColor = color; }

    public void setFrameColor(int color) { frameColor = color; }

    public void setHandleColor(int color) { handleColor = color; }

    public void setGuideColor(int color) { guideColor = color; }

    public void setFrameStrokeWeightInDp(int weight) { frameStrokeWeightInDp = weight; }

    public void setGuideStrokeWeightInDp(int weight) { guideStrokeWeightInDp = weight; }

    public void setHandleShowMode(ShowMode mode) { handleShowMode = mode; }

    public void setGuideShowMode(ShowMode mode) { guideShowMode = mode; }

    /** The frame covers this share of the image's width and of its height, centred. */
    public void setInitialFrameScale(float scale) { initialFrameScale = scale; }

    public CropRequest crop(Uri sourceUri) {
        return new CropRequest(sourceUri);
    }

    /** Crops the frame out of the full-size image at the Uri. */
    public class CropRequest {

        private final Uri sourceUri;

        CropRequest(Uri sourceUri) {
            this.sourceUri = sourceUri;
        }

        /**
         * This runs synchronously on the caller's thread and always crops the fixed initial frame,
         * unlike SimpleCropView, which crops the user-adjusted frame in the background.
         */
        public void execute(CropCallback callback) {
            Bitmap source;
            try {
                InputStream in = getContext().getContentResolver().openInputStream(sourceUri);
                try {
                    source = BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
                if (source == null) {
                    throw new IOException("Cannot decode " + sourceUri);
                }
            } catch (IOException e) {
                callback.onError(e);
                return;
            }
            int width = Math.round(source.getWidth() * initialFrameScale);
            int height = Math.round(source.getHeight() * initialFrameScale);
            callback.onSuccess(Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                    (source.getHeight() - height) / 2, width, height));
        }
    }
}
