/*
 * Feeds a list widget with one row per clsVideoUser, taken from the list given to the constructor.
 * getView inflates the row layout only when no recycled view is passed in, looks up the row's
 * child views once into a ViewHolder, and stores that holder as the view's tag. On every call it
 * fills the profile image, names, comment count and score fields from the item at that position.
 * getCount and getItem work on the adapter's own list field, so the row count and the bound data
 * both follow that list.
 */
package com.galtero.minifilmv6.videos;

import android.content.Context;
import android.support.v7.widget.AppCompatRatingBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.galtero.minifilmv6.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class videoAdapter extends ArrayAdapter<clsVideoUser> {

    /**
     * Shared across calls and overwritten by each getView, so it only refers to the holder of the
     * row being bound at that moment.
     */
    ViewHolder viewHolder;
    /**
     * The same list object passed to super; getCount and getItem read this field.
     */
    ArrayList<clsVideoUser> ArrayListVideo;
    LayoutInflater vi;
    /**
     * Layout resource id inflated for each new row. It must contain every anasayfa_row id looked
     * up in getView, or binding a missing view fails with a NullPointerException.
     */
    int Resource;
    private ArrayList<clsVideoUser> videos;
    private int rowLayout;
    /**
     * Kept for Picasso, which needs a Context on each bind.
     */
    Context context;


    public videoAdapter(Context context, int resource, ArrayList<clsVideoUser> objects) {
        super(context, resource, objects);
        ArrayListVideo = objects;
        Resource = resource;
        this.context = context;
        // The inflater is fetched once here, not once per row.
        vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return ArrayListVideo.size();
    }

    @Override
    public clsVideoUser getItem(int position) {
        // ArrayList.get throws IndexOutOfBoundsException for a position outside 0 to size-1.
        return ArrayListVideo.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item gets a new id when earlier items are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // A null convertView means no row is free for reuse, so a new row is inflated and its
        // views are looked up; otherwise the lookups are skipped.
        if (v == null) {
            v = vi.inflate(Resource, null);
            viewHolder = new ViewHolder();
            //viewlar hücre çağrılırken burada alınır
            viewHolder.imgProfile = (CircleImageView) v.findViewById(R.id.anasayfa_row_imgProfile);//imgProfile
            viewHolder.txtUsersName = (TextView) v.findViewById(R.id.anasayfa_row_txtUsersName);//txtUsersName
            viewHolder.txtMovieName = (TextView) v.findViewById(R.id.anasayfa_row_txtMovieName);//txtMovieName
            viewHolder.imgActions = (ImageView) v.findViewById(R.id.anasayfa_row_imgActionsMenu);//imgActions
            viewHolder.vidSurface = (VideoView) v.findViewById(R.id.anasayfa_row_vidSurface);//videoView
            viewHolder.imgPlayIcon = (ImageView) v.findViewById(R.id.anasayfa_row_imgPlayIcon);//imgPlay
            viewHolder.btnComment = (Button) v.findViewById(R.id.anasayfa_row_btnComment);//btnComment
            viewHolder.txtCommentCount = (TextView) v.findViewById(R.id.anasayfa_row_txtCommentCount);//txtCommentCount
            viewHolder.ratRating = (AppCompatRatingBar) v.findViewById(R.id.anasayfa_row_rating);//ratingBar
            viewHolder.txtPointAve = (TextView) v.findViewById(R.id.anasayfa_row_txtPointAve);//txtPointAve
            viewHolder.txtPointCount = (TextView) v.findViewById(R.id.anasayfa_row_txtPointCount);//txtPointCount
            viewHolder.btnShare = (Button) v.findViewById(R.id.anasayfa_row_btnShare);//btnShare
            viewHolder.txtWatchCount = (TextView) v.findViewById(R.id.anasayfa_row_txtWatchCount);//txtWatchCount
            viewHolder.txtVideoTarih = (TextView) v.findViewById(R.id.anasayfa_row_txtVideoTarih);//txtVideoTarih

            v.setTag(viewHolder);  // view nesnesine viewHolder vermemiz gerek

        } else {
            // Relies on every recycled view having been made by this method, since only those
            // carry a ViewHolder tag.
            viewHolder = (ViewHolder) v.getTag();
        }

        // Bind the row's data on every call, also for recycled views
        clsVideoUser video = getItem(position);
        // Picasso fetches the image asynchronously, so it may appear after getView has returned.
        Picasso.with(context).load(video.getUsersImgUrl()).into(viewHolder.imgProfile); //imgProfile'a URL resmi koy
        viewHolder.txtUsersName.setText(video.getUsersFullName());//txtUsersName
        viewHolder.txtMovieName.setText(video.getVideoName());//txtMovieName
        // Numbers go through Integer.toString, so 12 becomes "12".
        viewHolder.txtCommentCount.setText(Integer.toString(video.getVideoCommentCount()));//txtCommentCount
        viewHolder.txtPointAve.setText(Float.toString(video.getVideoPointAve()));//txtPointAve
        viewHolder.txtPointCount.setText(Integer.toString(video.getVideoPointCount()));//txtPointCount

        return v;
    }

    /**
     * Static, so holders keep no reference to the adapter; one instance per inflated row caches
     * that row's child views.
     */
    static class ViewHolder {
        CircleImageView imgProfile;
        TextView txtUsersName;
        TextView txtMovieName;
        ImageView imgActions;
        VideoView vidSurface;
        ImageView imgPlayIcon;
        Button btnComment;
        TextView txtCommentCount;
        AppCompatRatingBar ratRating;
        TextView txtPointAve;
        TextView txtPointCount;
        Button btnShare;
        TextView txtWatchCount;
        TextView txtVideoTarih;
    }


}
