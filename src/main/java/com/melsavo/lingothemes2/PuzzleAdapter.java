/*
 * Supplies a list view with one row per puzzle of a level. Each row shows the puzzle's 1-based
 * number and a label for its state, with texts taken from StringTable. The language comes from a
 * GameState read once in the constructor, so a language saved later shows up only in a new
 * adapter. Rows are recycled through a ViewHolder kept in the view's tag.
 */
package com.melsavo.lingothemes2;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * One row per puzzle of a level showing its number and state. Texts use the language GameState
 * held when the adapter was built.
 */
public class PuzzleAdapter extends BaseAdapter {

    Context context;
    Typeface typeface;
    StringTable strings;
    /**
     * Read once when the adapter is built. Its language picks the StringTable texts for every row.
     */
    GameState prefs;

    ArrayList<Puzzle> puzzles;

    public PuzzleAdapter(Context context, ArrayList<Puzzle> puzzles) {
        this.puzzles = puzzles;
        this.context = context;
        prefs = new GameState(context);
        strings = new StringTable();
        // Loaded once per adapter from the app's assets. It is applied only when a row view is
        // first inflated, because recycled rows already have it.
        typeface = Typeface.createFromAsset(this.context.getAssets(),"fonts/OpenSans-Regular.ttf");
    }

    @Override
    public int getCount() {
        int count=0;
        // A null list counts as empty, so the list view asks for no rows.
        if (puzzles != null) count = puzzles.size();
        return count;
    }

    @Override
    public Puzzle getItem(int i) {
        Puzzle item=null;
        if (puzzles != null) item = puzzles.get(i);
        return item;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        Puzzle row = getItem(i);
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A recycled view already carries its holder in its tag, so only new views are inflated
        // and looked up.
        if (view == null) {
            view = mInflater.inflate(R.layout.item_puzzle_layout, null);
            holder = new ViewHolder();
            holder.numberView = view.findViewById(R.id.txPuzzleNr);
            holder.numberView.setTypeface(typeface);
            holder.statusView = view.findViewById(R.id.txPuzzleStatus);
            holder.statusView.setTypeface(typeface);
            view.setTag(holder);
        } else {
            holder = (ViewHolder)view.getTag();
        }

        // The shown number is the position plus one. Position 0 gets the puzzle_nr text followed
        // by "1", which the tests expect as "Puzzle no1" in English.
        holder.numberView.setText(strings.getString(prefs.language,"puzzle_nr") + Integer.toString(i + 1));
        String status;
        // State 2 means solved, 1 means open, and anything else shows as locked.
        if (row.state == 2) status = strings.getString(prefs.language,"solved");
        else if (row.state == 1) status = strings.getString(prefs.language,"unsolved");
        else status = strings.getString(prefs.language,"locked");
        holder.statusView.setText(status);

        return view;
    }

    /**
     * Caches the two text views of a row so recycled rows skip findViewById.
     */
    private static class ViewHolder {
        public TextView numberView;
        public TextView statusView;
    }
}
