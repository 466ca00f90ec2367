package fragments;

import android.graphics.ColorMatrix;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import com.dalvelia.august.photo.DPmaker.photoeditor.R;

/** Tool 2: the bar's middle, 100, leaves the picture as it is; each step adds one to every channel. */
public class BrightnessFragment extends ToolFragment {
    SeekBar seekBar;

    public BrightnessFragment() {
        super(R.layout.august_fragment_edit_brightness, View.NO_ID);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        seekBar = view.findViewById(R.id.brightness_bar);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Progress 100 gives 0; 150 adds 50 to red, green and blue, 30 takes 70 away.
                // Alpha is left alone.
                float d = progress - 100;
                preview(new ColorMatrix(new float[]{
                        1, 0, 0, 0, d,
                        0, 1, 0, 0, d,
                        0, 0, 1, 0, d,
                        0, 0, 0, 1, 0}));
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    public void applyFilterImage() {
        keep(result);
    }

    @Override
    public void cancelEdit() {
        // the bar is back in the middle the next time the tool opens; super then drops its preview
        seekBar.setProgress(100);
        super.cancelEdit();
    }
}
