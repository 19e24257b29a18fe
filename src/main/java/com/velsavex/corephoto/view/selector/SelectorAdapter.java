/*
 * Shows a two-level photo picker in one RecyclerView: a list of albums, or the photos of one
 * album. selectedAlbum chooses the mode: -1 means the album list, and any other value is the index
 * of the album whose photos are shown. getItemCount, getItemViewType and onBindViewHolder all read
 * that one field, so after changing it with setSelectedAlbum the caller must call
 * notifyDataSetChanged. resetSelection does that itself. Each created row gets the shared
 * clickListener and carries its Album or PhotoItem as the view tag. The listener can read that tag
 * to tell which entry was tapped.
 */
package com.velsavex.corephoto.view.selector;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsavex.photolib.R;
import com.velsavex.corephoto.loader.ImageLoader;
import com.velsavex.corephoto.view.selector.model.Album;
import com.velsavex.corephoto.view.selector.model.PhotoItem;

import java.util.List;

public class SelectorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected List<Album> items; //for album items
    protected Context context;
    /**
     * Index into items of the album whose photos are listed, or -1 for the album list.
     */
    protected int selectedAlbum;
    /**
     * Value that resetSelection restores. It is -1 until setDefaultSelection is called.
     */
    private int defaultSelection;
    protected ImageLoader imageLoader;
    protected int itemSize;
    private Typeface typeface;
    protected View.OnClickListener clickListener;
    private Drawable selectedBackground;

    public SelectorAdapter(ImageLoader imageLoader, Context context, View.OnClickListener clickListener,
                           List<Album> items, int itemSize) {
        this.context = context;
        this.imageLoader = imageLoader;
        this.clickListener = clickListener;
        this.items = items;
        this.itemSize = itemSize;
        defaultSelection = -1;
        selectedAlbum = -1;
    }

    public int getSelectedAlbum() {
        return selectedAlbum;
    }

    public void setDefaultSelection(int defaultSelection){
        this.defaultSelection = defaultSelection;
        // The default also becomes the current selection, so a picker that opens on one album
        // starts in photo mode.
        selectedAlbum = defaultSelection;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public void setSelectedBackground(Drawable selectedBackground) {
        this.selectedBackground = selectedBackground;
    }

    public void setSelectedAlbum(int selectedAlbum) {
        this.selectedAlbum = selectedAlbum;
    }

    // Returns true when the selection was already the default one
    public boolean resetSelection(){
        boolean reset = true;
        // Nothing is redrawn when the selection is already the default, so calling this repeatedly
        // costs nothing.
        if(selectedAlbum != defaultSelection){
            selectedAlbum = defaultSelection;
            notifyDataSetChanged();
            reset = false;
        }
        return reset;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // In album mode there is one row per album. Otherwise the count is that album's photo
        // count. An index at or past the end of the list yields 0 rows.
        if(selectedAlbum == -1){
            count = items.size();
        }else{
            if(selectedAlbum<items.size()){
                count = items.get(selectedAlbum).getPhotoCount();
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row has the same type in a given mode: 0 for album rows and 1 for photo rows.
        // onCreateViewHolder branches on these values.
        return  selectedAlbum==-1?0:1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder !=null){
            if(holder instanceof AlbumViewHolder){
                Album item = items.get(position);
                ((AlbumViewHolder)holder).nameView.setText(item.name);
                ((AlbumViewHolder)holder).countView.setText(String.valueOf(item.getPhotoCount()));
                if(imageLoader!=null){
                    // The album's first photo is its cover image. Its id is the cache key, and the
                    // id and orientation are passed as loader arguments.
                    imageLoader.loadImage(String.valueOf(item.getPhoto(0).id),
                            new Object[]{0, item.getPhoto(0).id, item.getPhoto(0).orientation}, ((AlbumViewHolder)holder).thumbnail);
                }
                // The tag lets the shared click listener know which album was tapped.
                holder.itemView.setTag(item);
            }else if(holder instanceof PhotoViewHolder){
                // position indexes photos inside the selected album, not the album list.
                PhotoItem photo = items.get(selectedAlbum).getPhoto(position);

                // A positive selectCount shows the count badge and the selected background. For
                // example, selectCount 2 shows "2".
                if(photo.selectCount>0){
                    ((PhotoViewHolder)holder).countView.setVisibility(View.VISIBLE);
                    ((PhotoViewHolder)holder).countView.setText(String.valueOf(photo.selectCount));
                    holder.itemView.setBackground(selectedBackground);
                }else {
                    ((PhotoViewHolder)holder).countView.setVisibility(View.GONE);
                    // The background and badge are cleared explicitly because recycled holders may
                    // still show a previous photo's selection.
                    holder.itemView.setBackground(null);
                }

                if(imageLoader!=null){
                    imageLoader.loadImage(String.valueOf(photo.id),
                            new Object[]{0,photo.id, photo.orientation}, ((PhotoViewHolder)holder).thumbnail);
                }
                holder.itemView.setTag(photo);
                // The zoom view exists only when the photo layout contains it.
                if(((PhotoViewHolder)holder).zoomView!=null){
                    ((PhotoViewHolder)holder).zoomView.setTag(photo);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if(viewType == 0){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selector_album, parent, false);
            holder = new AlbumViewHolder(view, clickListener);
            // The cast requires the thumbnail's parent in item_selector_album to be a
            // LinearLayout. The thumbnail is forced square at itemSize.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)((AlbumViewHolder)holder).thumbnail.getLayoutParams();
            lp.width = itemSize;
            lp.height = itemSize;
            ((AlbumViewHolder)holder).thumbnail.setLayoutParams(lp);

            if(typeface!=null){
                ((AlbumViewHolder)holder).nameView.setTypeface(typeface);
                ((AlbumViewHolder)holder).countView.setTypeface(typeface);
            }
        }else if(viewType == 1){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selector_photo, parent, false);
            // Inflating with the parent but without attaching gives the view params generated by
            // the RecyclerView. That is why the cast to RecyclerView.LayoutParams holds.
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams)view.getLayoutParams();
            lp.setMargins(5,5,5,5);
            // The 5-pixel margins on each side keep the total cell at itemSize. For example,
            // itemSize 200 gives a 190x190 view plus 10 of margin, and a 60x60 badge from 30%.
            lp.width = itemSize - 10;
            lp.height = itemSize - 10;
            view.setLayoutParams(lp);

            holder = new PhotoViewHolder(view, clickListener);
            ((PhotoViewHolder)holder).countView.setWidth((int)(itemSize*0.3));
            ((PhotoViewHolder)holder).countView.setHeight((int)(itemSize*0.3));
        }
        return holder;
    }

    protected static class AlbumViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView nameView;
        public TextView countView;

        AlbumViewHolder(View view, View.OnClickListener clickListener) {
            super(view);
            thumbnail = view.findViewById(R.id.item_selector_iv);
            nameView = view.findViewById(R.id.item_selector_name_tv);
            countView = view.findViewById(R.id.item_selector_count_tv);
            view.setOnClickListener(clickListener);
        }
    }

    protected static class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView countView;
        ImageView zoomView;

        protected PhotoViewHolder(View view, View.OnClickListener clickListener) {
            super(view);
            thumbnail = view.findViewById(R.id.item_selector_iv);
            countView = view.findViewById(R.id.item_count_tv);
            // The zoom button is optional. It shares the row's click listener, so the listener
            // must tell the two views apart, for example by id.
            if(view.findViewById(R.id.item_zoom_iv)!=null){
                zoomView = view.findViewById(R.id.item_zoom_iv);
                zoomView.setOnClickListener(clickListener);
            }
            view.setOnClickListener(clickListener);
        }
    }
}
