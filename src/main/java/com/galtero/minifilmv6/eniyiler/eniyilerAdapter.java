/*
 * ArrayAdapter that draws each clsEnIyiler as a row showing the video name, the owner's full name
 * and a round profile picture. The first time a row view is needed it inflates the layout and
 * keeps the three child views in a ViewHolder stored as the view's tag. Recycled rows reuse that
 * holder. Count and items come from the list given to the constructor, so changes to that list
 * appear after notifyDataSetChanged.
 */
package com.galtero.minifilmv6.eniyiler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.galtero.minifilmv6.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class eniyilerAdapter extends ArrayAdapter<clsEnIyiler> {
    Context context; 
    int Resource;
    ArrayList<clsEnIyiler> ArrayListVideo;
    private int rowLayout;
    LayoutInflater vi;
    /**
     * Held as a field but reassigned on each getView call, so it is only valid during that call.
     */
    ViewHolder viewHolder;

    static class ViewHolder{
        TextView txtUserFullName;
        TextView txtMovieName;
        CircleImageView imgProfile;
    }

    public eniyilerAdapter(Context context,
                             int resource, ArrayList<clsEnIyiler> objects) {
        super(context, resource, objects);
        ArrayListVideo = objects;
        Resource = resource;
        this.context = context;
        vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return ArrayListVideo.size();
    }

    @Override
    public clsEnIyiler getItem(int position) {
        return ArrayListVideo.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it changes whenever items are inserted or removed before a
        // row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView==null){
            // Resource is the row layout id passed to the constructor.
            convertView = vi.inflate(Resource, null);
            viewHolder = new ViewHolder();

            viewHolder.txtUserFullName = (TextView)convertView.findViewById(R.id.fragment_eniyiler_row_txtUsersName);
            viewHolder.txtMovieName = (TextView)convertView.findViewById(R.id.fragment_eniyiler_row_txtMovieName);
            viewHolder.imgProfile = (CircleImageView)convertView.findViewById(R.id.fragment_eniyiler_row_imgProfile);

            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Bind on every call so recycled rows show the current item
        clsEnIyiler _video = getItem(position);

        viewHolder.txtMovieName.setText(_video.getPointVideoName());
        viewHolder.txtUserFullName.setText(_video.getPointVideoUserFullName());

        // Picasso loads the URL asynchronously into the row's image view. A new load on a recycled
        // view replaces the earlier request for that view, so a stale picture does not land on the
        // wrong row.
        Picasso
                .with(context)
                .load(_video.getPointVideoUserImgUrl())
                .into(viewHolder.imgProfile);

        return convertView;
    };
}
