/*
 * Backs a grid with a list of VideoDetails. Each cell shows its entry's title and has Picasso load
 * the entry's thumbnail address into the cell's image view. An item's id is simply its list
 * position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentarel.indiansongsvideo.R;
import com.fentarel.indiansongsvideo.VideoDetails;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Fills the category grid: one cell per video, with its thumbnail and its title.
 */
public class VideoGridAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<VideoDetails> videoList;

    public VideoGridAdapter(Context context, ArrayList<VideoDetails> videoList) {
        this.context = context;
        this.videoList = videoList;
    }

    @Override
    public int getCount() {
        return videoList.size();
    }

    @Override
    public Object getItem(int position) {
        return videoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is, and only a null convertView inflates a new one. Both
        // paths then overwrite the title and the image.
        View cell = convertView;
        if (cell == null) {
            cell = LayoutInflater.from(context).inflate(R.layout.video_grid_item, parent, false);
        }
        VideoDetails video = videoList.get(position);
        ((TextView) cell.findViewById(R.id.video_title)).setText(video.getTitle());
        // Picasso cancels any earlier load aimed at the same image view, so a recycled cell does
        // not keep a thumbnail that arrives late from its previous position.
        Picasso.get().load(video.getThumbnailUrl()).into((ImageView) cell.findViewById(R.id.video_thumbnail));
        return cell;
    }
}
