/*
 * Forwards a click on the view it is attached to into the activity's back handling, so that view
 * acts like the system Back key.
 */
package app.ads;

import android.view.View;

import com.xinlan.imageeditlibrary.editimage.August_EditImageActivityAugust;

public final class BackClickListener implements View.OnClickListener {
    public final August_EditImageActivityAugust activity;

    public BackClickListener(August_EditImageActivityAugust activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
