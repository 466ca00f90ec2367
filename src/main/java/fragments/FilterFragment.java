/*
 * Builds three colour matrices and gives each child of the filters group a click that previews one
 * of them. applyFilterImage then keeps whatever the last preview left in result.
 */
package fragments;

import android.graphics.ColorMatrix;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.dalvelia.august.photo.DPmaker.photoeditor.R;

/** Tool 1: the buttons lie in the order of FILTERS; a tap previews that filter on the picture. */
public class FilterFragment extends ToolFragment {
    /**
     * The third matrix inverts each colour channel as 255 minus its value, so 40 becomes 215;
     * alpha passes through unchanged.
     */
    static final ColorMatrix[] FILTERS = {blackAndWhite(), sepia(), new ColorMatrix(new float[]{
            -1, 0, 0, 0, 255,
            0, -1, 0, 0, 255,
            0, 0, -1, 0, 255,
            0, 0, 0, 1, 0})};

    public FilterFragment() {
        super(R.layout.august_fragment_edit_filter, View.NO_ID);
    }

    static ColorMatrix blackAndWhite() {
        ColorMatrix m = new ColorMatrix();
        // A saturation of 0 sets red, green and blue to the same weighted sum, which gives grey.
        m.setSaturation(0);
        return m;
    }

    static ColorMatrix sepia() {
        ColorMatrix tint = new ColorMatrix();
        tint.setScale(1f, 0.95f, 0.82f, 1f);
        ColorMatrix m = blackAndWhite();
        // postConcat applies the tint after the grey step, so a grey of 200 becomes 200, 190 and
        // 164.
        m.postConcat(tint);
        return m;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ViewGroup buttons = view.findViewById(R.id.filters);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            // Button i takes FILTERS[i], so the group may hold at most three children, or this
            // lookup throws.
            final ColorMatrix filter = FILTERS[i];
            buttons.getChildAt(i).setOnClickListener(v -> preview(filter));
        }
    }

    public void applyFilterImage() {
        keep(result);
    }
}
