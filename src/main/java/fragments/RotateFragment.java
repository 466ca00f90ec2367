/*
 * Rotate tool: the seek bar sets rotate_panel's angle for a live preview of currentBitmap, which
 * show hands to the panel. Apply turns the picture by that angle with a Matrix and keeps it.
 * cancelEdit, which keep also runs, sets the bar back to 0.
 */
package fragments;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import com.dalvelia.august.photo.DPmaker.photoeditor.R;
import com.xinlan.imageeditlibrary.editimage.view.August_RotateImageView;

/** Tool 4: the bar gives degrees, 0 to 360, shown turned on rotate_panel. */
public class RotateFragment extends ToolFragment {
    SeekBar seekBar;

    public RotateFragment() {
        super(R.layout.august_fragment_edit_rotate, R.id.rotate_panel);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        seekBar = view.findViewById(R.id.rotate_bar);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                August_RotateImageView panel = (August_RotateImageView) panel();
                // The progress value is used as degrees with no scaling, so a bar at 90 turns the
                // preview a quarter turn.
                panel.degrees = progress;
                panel.invalidate();
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    @Override
    void show() {
        // The panel gets the picture as it stands now, so the preview starts from the latest kept
        // picture.
        super.show();
        ((August_RotateImageView) panel()).bitmap = editor().currentBitmap;
    }

    public void applyRotate() {
        Bitmap src = editor().currentBitmap;
        Matrix turn = new Matrix();
        // For a 400 by 300 picture at 90 degrees the mapped bounds make the result 300 by 400.
        turn.setRotate(((August_RotateImageView) panel()).degrees);
        // createBitmap grows the bounds to hold the turned picture; at 0 degrees it hands back src,
        // which setCurrentBitmap does not count as a change
        keep(Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), turn, true));
    }

    @Override
    public void cancelEdit() {
        // Moving the bar to 0 fires onProgressChanged, which also resets the panel's degrees for
        // the next visit.
        seekBar.setProgress(0);
        super.cancelEdit();
    }
}
