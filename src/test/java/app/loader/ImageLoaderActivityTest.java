/*
 * Checks createProgressDialog: the dialog comes back unshown, displays the given string once
 * shown, and stays up when back is pressed.
 */
package app.loader;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderActivityTest {
    @Test
    public void progressDialogIsUnshownNotCancelableAndShowsTheString() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog dialog = ImageLoaderActivity.createProgressDialog(activity, android.R.string.ok);
        assertFalse(dialog.isShowing());
        dialog.show();
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches on the displayed text, so found holds the view carrying the
        // string.
        dialog.getWindow().getDecorView().findViewsWithText(found, activity.getString(android.R.string.ok), View.FIND_VIEWS_WITH_TEXT);
        assertTrue(found.get(0).isShown());
        // A cancelable dialog would close on back; still showing means it is not cancelable.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }
}
