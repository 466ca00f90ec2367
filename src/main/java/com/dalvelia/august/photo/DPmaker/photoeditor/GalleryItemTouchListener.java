/*
 * Turns single taps on RecyclerView rows into item-position callbacks. onInterceptTouchEvent feeds
 * each touch to a GestureDetector whose TapGestureListener reports a single tap-up. When that
 * happens over a child view, the child's position goes to ItemClickCallback and the event is
 * consumed.
 */
package com.dalvelia.august.photo.DPmaker.photoeditor;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GalleryItemTouchListener implements RecyclerView.OnItemTouchListener {
    public ItemClickCallback callback;
    public GestureDetector gestureDetector;

    public GalleryItemTouchListener(Context context, ItemClickCallback callback) {
        this.callback = callback;
        this.gestureDetector = new GestureDetector(context, new TapGestureListener());
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent event) {
        View childView = rv.findChildViewUnder(event.getX(), event.getY());
        // All three conditions must hold; any other touch returns false, so scrolls and flings
        // still reach the list.
        if (childView != null && this.callback != null && this.gestureDetector.onTouchEvent(event)) {
            this.callback.onItemClick(rv.getChildPosition(childView));
            return true;

        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent event) {

    }



    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }


    public interface ItemClickCallback{
        void onItemClick(int position);
    }
}
