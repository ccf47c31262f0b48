/*
 * Binds a list of LevelInfo records to list rows, one inflated item_level_layout per level.
 * getView reuses recycled rows through a ViewHolder kept in each row's tag. It then fills in the
 * title, a localized status word, an image looked up by name among the drawable resources, and a
 * progress bar with a two-decimal percentage. The text font, GameState and StringTable are created
 * once in the constructor and shared by every row.
 */
package com.melsavo.lingothemes2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

public class LevelAdapter extends BaseAdapter {

    Context context;
    Typeface typeface;
    StringTable strings;
    GameState prefs;

    ArrayList<LevelInfo> levels;

    public LevelAdapter(Context context, ArrayList<LevelInfo> levels) {
        this.levels = levels;
        this.context = context;
        prefs = new GameState(context);
        strings = new StringTable();
        // The text font is read from assets once here, so each row built later only applies it.
        typeface = Typeface.createFromAsset(this.context.getAssets(),"fonts/OpenSans-Regular.ttf");
        Typeface fontIcons = Typeface.createFromAsset(this.context.getAssets(),"fonts/fontawesome-webfont.ttf");
    }

    /**
     * Looks up each row child once, right after inflation, and gives the three text views the text
     * font; the image view and progress bar keep their layout styling.
     */
    private ViewHolder createViewHolder(View item){
        ViewHolder holder = new ViewHolder();
        holder.titleView = item.findViewById(R.id.txLevelName);
        holder.titleView.setTypeface(typeface);

        holder.progressText = item.findViewById(R.id.txProgress);
        holder.progressText.setTypeface(typeface);

        holder.levelImage = item.findViewById(R.id.txLevelImage);
        holder.statusView = item.findViewById(R.id.txLevelStatus);
        holder.statusView.setTypeface(typeface);
        holder.progressBar = item.findViewById(R.id.progressLevel);
        return holder;
    }

    private Drawable loadDrawable(String imageName){
        Resources resources = context.getResources();
        // The name comes from LevelInfo.imageName and must match a drawable in this package;
        // getIdentifier returns 0 when nothing matches.
        int resourceId = resources.getIdentifier(imageName,"drawable",context.getPackageName());
        Drawable drawable = resources.getDrawable(resourceId);
        return drawable;
    }
    @Override
    public int getCount() {
        int count=0;
        // A null list counts as empty, so the list view shows no rows.
        if (levels != null) count = levels.size();
        return count;
    }

    @Override
    public LevelInfo getItem(int i) {
        LevelInfo item=null;
        if (levels != null) item = levels.get(i);
        return item;
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids hold only while the list order is unchanged.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        LevelInfo row = getItem(i);
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Only a fresh row is inflated and given a holder; a recycled row already carries the
        // holder stored in its tag here, so the view lookups run once per row view.
        if (view == null) {
            view = mInflater.inflate(R.layout.item_level_layout, null);
            holder = createViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder)view.getTag();
        }

        holder.titleView.setText(row.title);
        String status = "";
        // Status 2 shows the solved word, 1 the unlocked word and any other value the locked word,
        // each looked up for the saved language.
        if (row.status == 2) status = strings.getString(prefs.language,"solved");
        else if (row.status == 1) status = strings.getString(prefs.language,"unlocked");
        else status = strings.getString(prefs.language,"locked");
        holder.statusView.setText(status);

        holder.levelImage.setImageDrawable( loadDrawable(row.imageName) );
        // Max is set before progress so the bar measures solvedCount against this level's total.
        // The percentage is read back from the bar: 12 solved of 40 gives 12 / 40 * 100 = 30.00%,
        // with the decimal separator of the default locale.
        holder.progressBar.setMax(row.puzzleCount);
        holder.progressBar.setProgress(row.solvedCount);
        float progress = ((float)holder.progressBar.getProgress() / (float)holder.progressBar.getMax() * 100f);
        holder.progressText.setText( String.format("%.2f",progress)+"%");

        return view;
    }

    /**
     * Caches a row's child views so a recycled row is refilled without new lookups.
     */
    private static class ViewHolder {
        public TextView titleView;
        public TextView progressText;
        public TextView statusView;
        public ImageView levelImage;
        public ProgressBar progressBar;
    }
}
