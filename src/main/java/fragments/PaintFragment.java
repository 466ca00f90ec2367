/*
 * Paint tool: the colour buttons set the stroke colour of custom_paint_view, apply flattens the
 * panel's strokes onto currentBitmap through drawOnPicture and keep, and back drops them.
 */
package fragments;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvelia.august.photo.DPmaker.photoeditor.R;
import com.xinlan.imageeditlibrary.editimage.view.August_CustomPaintView;

/** Tool 5: each colour button paints in its own text colour on custom_paint_view. */
public class PaintFragment extends ToolFragment {
    public PaintFragment() {
        super(R.layout.august_fragment_edit_paint, R.id.custom_paint_view);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ViewGroup colours = view.findViewById(R.id.colours);
        // Every child of colours is cast to TextView, and its own text colour is the colour it
        // picks.
        for (int i = 0; i < colours.getChildCount(); i++) {
            colours.getChildAt(i).setOnClickListener(v ->
                    ((August_CustomPaintView) panel()).paint.setColor(((TextView) v).getCurrentTextColor()));
        }
    }

    public void applyColor() {
        keep(drawOnPicture(panel()));
    }

    /**
     * keep also calls this after applying, so the strokes are cleared in both cases and the next
     * visit starts blank.
     */
    @Override
    public void cancelEdit() {
        ((August_CustomPaintView) panel()).strokes.clear();
        super.cancelEdit();
    }
}
