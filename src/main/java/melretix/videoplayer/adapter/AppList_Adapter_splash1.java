/*
 * A RecyclerView adapter that shows a horizontal-or-vertical list of linked apps, each with a
 * name, an icon loaded from a URL and a blinking tag image. It takes three parallel lists in which
 * the same index describes one entry. Tapping a row opens that entry's link with an ACTION_VIEW
 * intent, and a toast appears if nothing can handle it.
 */
package melretix.videoplayer.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import melretix.videoplayer.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class AppList_Adapter_splash1 extends RecyclerView.Adapter<AppList_Adapter_splash1.MyViewHolder> {
    /**
     * The three lists are parallel and indexed by adapter position, but only dLink sets the item
     * count, so dName and dIcon must be at least as long.
     */
    ArrayList<String> dLink = new ArrayList<String>();
    ArrayList<String> dName = new ArrayList<String>();
    ArrayList<String> dIcon = new ArrayList<String>();
    SparseBooleanArray mSparseBooleanArray;
    int width;
    private Context context;
    private static LayoutInflater inflater = null;
    public AppList_Adapter_splash1(Context context, ArrayList<String> dLink, ArrayList<String> dIcon, ArrayList<String> dName) {

        this.context = context;
        this.dLink = dLink;
        this.dName = dName;
        this.dIcon = dIcon;
        // The size is only a capacity hint, and dLink must be non-null here.
        mSparseBooleanArray = new SparseBooleanArray(this.dLink.size());
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_appstore_splash, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // This throws IndexOutOfBoundsException if dName is shorter than dLink.
        holder.txtname.setText(dName.get(position).toString());

        // A fresh blink animation is loaded and restarted on every bind, including rebinding of
        // recycled holders.
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.blink);
        holder.tag_image.startAnimation(anim);

        // TextView only runs marquee scrolling while the view is selected.
        holder.txtname.setSelected(true);


        // The launcher icon shows until Glide finishes loading the icon URL, and it stays if the
        // load fails.
        Glide.with(context).load(dIcon.get(position)).placeholder(R.mipmap.ic_launcher).crossFade().into(holder.imgIcon);


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This uses the position captured at bind time, so the link opened is the one for
                // the row as it was last bound.
                Uri uri = Uri.parse(dLink.get(position));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }

            }
        });
        System.gc();

    }


    @Override
    public int getItemCount()
    {
        return dLink.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder{

        public ImageView tag_image;

        public ImageView imgIcon;
        public TextView txtname;
        public int position = getAdapterPosition();
        public MyViewHolder(View itemView) {
            super(itemView);

            imgIcon = itemView.findViewById(R.id.imglogo);
            txtname = itemView.findViewById(R.id.txtname);

            tag_image = itemView.findViewById(R.id.tag_image);

        }
    }

}
