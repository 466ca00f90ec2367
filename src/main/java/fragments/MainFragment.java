package fragments;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dalvelia.august.photo.DPmaker.photoeditor.R;
import com.xinlan.imageeditlibrary.editimage.August_EditImageActivityAugust;

/** The editor's menu, page 0: its buttons lie in editMode order, so button i opens tool i + 1. */
public class MainFragment extends Fragment {
    public MainFragment() {
        super(R.layout.august_fragment_edit_main);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ViewGroup tools = view.findViewById(R.id.tools);
        // Child i of tools opens editMode i + 1, since page 0 is this menu; adding or reordering
        // buttons changes which tool each one opens.
        for (int i = 0; i < tools.getChildCount(); i++) {
            final int mode = i + 1;
            tools.getChildAt(i).setOnClickListener(v -> {
                August_EditImageActivityAugust a = (August_EditImageActivityAugust) requireActivity();
                a.editMode = mode;
                // jump straight to the page rather than sliding past the tools in between; this
                // also attaches the tool's fragment, which show() needs
                a.viewPager.setCurrentItem(mode, false);
                // Child 1 of the banner stays up while a tool is open; cancelEdit turns it back to
                // child 0.
                a.bannerFlipper.setDisplayedChild(1);
                ((ToolFragment) a.pagerAdapter.getItem(mode)).show();
            });
        }
    }
}
