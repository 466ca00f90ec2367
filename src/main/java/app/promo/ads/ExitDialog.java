/*
 * Shows a yes/no dialog whose layout supplies both buttons. The activity is kept apart from the
 * context so that the yes button can finish that activity after closing the dialog.
 */
package app.promo.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dalvelia.august.photo.DPmaker.photoeditor.R;

/**
 * Asks before leaving the app: yes finishes the activity that opened it, no only closes the
 * dialog.
 */
public final class ExitDialog extends Dialog {
    public final Activity activity;

    public ExitDialog(Context context, Activity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the two findViewById calls, because until then neither
        // button exists to take a listener.
        setContentView(R.layout.august_exit_dialog);
        findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, so its own window is closed before the activity
                // that owns it finishes.
                dismiss();
                activity.finish();
            }
        });
        findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
