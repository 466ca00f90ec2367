package app.promo.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalvelia.august.photo.DPmaker.photoeditor.R;

import java.util.ArrayList;

/**
 * The gallery grid's adapter: one square cell per saved picture, loaded the way the detail screen
 * loads its pages.
 */
public final class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ViewHolder> {
    public Context context;
    public ArrayList<String> imagePaths;

    public ImageListAdapter(Context context, ArrayList<String> imagePaths) {
        this.context = context;
        this.imagePaths = imagePaths;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for its layout params but not attached, since RecyclerView adds
        // it. With a 1080-pixel grid the next line makes cells 360 pixels tall; an unmeasured grid
        // reads 0.
        View view = LayoutInflater.from(context).inflate(R.layout.august_gallery_item, parent, false);
        // The grid has three columns, so a third of its width makes the cell square.
        view.getLayoutParams().height = parent.getMeasuredWidth() / 3;
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // thumbnail(0.1f) shows a tenth-size load first, so a cell fills quickly while the full
        // picture decodes.
        Glide.with(context).asDrawable().load(imagePaths.get(position)).thumbnail(0.1f).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return imagePaths.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ViewHolder(View view) {
            super(view);
            // The item layout's root must be the ImageView itself, or this cast throws.
            this.imageView = (ImageView) view;
        }
    }
}
