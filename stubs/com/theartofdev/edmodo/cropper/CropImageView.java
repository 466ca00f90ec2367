// Stands in for the image cropper library's CropImageView, which no registry serves; only what Pick uses.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.io.InputStream;

public class CropImageView extends ImageView {
    private static final int LEFT = 1, TOP = 2, RIGHT = 4, BOTTOM = 8, MOVE = 16;

    private Bitmap bitmap;
    // In the picture's own pixels, so the crop does not depend on how the view is scaled.
    private final RectF crop = new RectF();
    private final Paint paint = new Paint();
    private int drag;
    private float lastX, lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    /** Decoding a camera picture takes long, so it runs on its own thread. */
    public void setImageUriAsync(final Uri uri) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap decoded = null;
                try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                    // Decodes at full size and ignores EXIF rotation, unlike the library, which
                    // samples large pictures down and turns them upright.
                    decoded = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    // An unreadable picture leaves the view as it was, as the library does.
                }
                final Bitmap result = decoded;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result == null) return;
                        bitmap = result;
                        // The rectangle starts as the whole picture; the library by default starts
                        // with a window inset from the edges.
                        crop.set(0, 0, result.getWidth(), result.getHeight());
                        setImageBitmap(result);
                    }
                });
            }
        }).start();
    }

    /** How getCroppedImage sizes its result; only the one Pick asks for. */
    public enum RequestSizeOptions { RESIZE_INSIDE }

    /**
     * The part of the picture inside the rectangle, or null before a picture has loaded.
     * RESIZE_INSIDE, the only option, scales it down to fit reqWidth x reqHeight, keeping its shape.
     */
    public Bitmap getCroppedImage(int reqWidth, int reqHeight, RequestSizeOptions options) {
        if (bitmap == null) return null;
        Rect r = new Rect();
        crop.round(r);
        Bitmap part = Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
        if (r.width() > reqWidth || r.height() > reqHeight) {
            float scale = Math.min((float) reqWidth / r.width(), (float) reqHeight / r.height());
            part = Bitmap.createScaledBitmap(part, Math.max(1, Math.round(r.width() * scale)),
                    Math.max(1, Math.round(r.height() * scale)), true);
        }
        return part;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) return;
        RectF r = new RectF();
        getImageMatrix().mapRect(r, crop);
        r.offset(getPaddingLeft(), getPaddingTop());
        canvas.drawRect(r, paint);
    }

    /** A touch near an edge or corner resizes the rectangle there; inside it, moves it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return false;
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        float[] p = {event.getX() - getPaddingLeft(), event.getY() - getPaddingTop()};
        inverse.mapPoints(p);
        // A finger's width, in picture pixels; also the smallest side the rectangle may shrink to.
        float slop = inverse.mapRadius(24 * getResources().getDisplayMetrics().density);
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        float min = Math.min(slop, Math.min(w, h));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                RectF reach = new RectF(crop);
                reach.inset(-slop, -slop);
                drag = 0;
                if (!reach.contains(p[0], p[1])) return false;
                if (Math.abs(p[0] - crop.left) < slop) drag |= LEFT;
                else if (Math.abs(p[0] - crop.right) < slop) drag |= RIGHT;
                if (Math.abs(p[1] - crop.top) < slop) drag |= TOP;
                else if (Math.abs(p[1] - crop.bottom) < slop) drag |= BOTTOM;
                if (drag == 0) drag = MOVE;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = p[0] - lastX, dy = p[1] - lastY;
                if (drag == MOVE) {
                    dx = Math.max(-crop.left, Math.min(w - crop.right, dx));
                    dy = Math.max(-crop.top, Math.min(h - crop.bottom, dy));
                    crop.offset(dx, dy);
                }
                if ((drag & LEFT) != 0) crop.left = Math.max(0, Math.min(crop.right - min, crop.left + dx));
                if ((drag & RIGHT) != 0) crop.right = Math.min(w, Math.max(crop.left + min, crop.right + dx));
                if ((drag & TOP) != 0) crop.top = Math.max(0, Math.min(crop.bottom - min, crop.top + dy));
                if ((drag & BOTTOM) != 0) crop.bottom = Math.min(h, Math.max(crop.top + min, crop.bottom + dy));
                invalidate();
                break;
        }
        lastX = p[0];
        lastY = p[1];
        return true;
    }
}
