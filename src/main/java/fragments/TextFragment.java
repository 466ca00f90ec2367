/*
 * Text tool: each edit of text_input is copied to text_sticker_panel and redrawn, show places the
 * text at the panel's centre, and addText flattens the panel onto currentBitmap through
 * drawOnPicture and keep. cancelEdit, which keep also runs, empties the field.
 */
package fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.dalvelia.august.photo.DPmaker.photoeditor.R;
import com.xinlan.imageeditlibrary.editimage.view.August_TextStickerView;

/** Tool 3: what is typed shows on text_sticker_panel, which the finger moves over the picture. */
public class TextFragment extends ToolFragment {
    EditText input;

    public TextFragment() {
        super(R.layout.august_fragment_edit_text, R.id.text_sticker_panel);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        input = view.findViewById(R.id.text_input);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                August_TextStickerView panel = (August_TextStickerView) panel();
                // The whole text is replaced on each change, so deletions show at once.
                panel.text = s.toString();
                panel.invalidate();
            }
        });
    }

    @Override
    void show() {
        super.show();
        // the text starts in the middle of the picture
        August_TextStickerView panel = (August_TextStickerView) panel();
        // For a 1080 by 1920 panel the text starts at (540, 960).
        panel.x = panel.getWidth() / 2f;
        panel.y = panel.getHeight() / 2f;
    }

    public void addText() {
        // The panel's drawing goes through the view-to-picture matrix, so the text lands where it
        // was moved to.
        keep(drawOnPicture(panel()));
    }

    @Override
    public void cancelEdit() {
        // Clearing the field fires afterTextChanged, which empties the panel's text as well.
        input.setText("");
        super.cancelEdit();
    }
}
