/*
 * Keeps the player's settings, hint count, progress and level list in one private
 * SharedPreferences file called "game_state". The constructor loads the scalar fields through
 * reload(), and save() writes them back. The level list is stored separately: saveLevels turns it
 * into one JSON string and recomputes progress, and loadLevels parses that string back into new
 * objects on each call. Two GameState objects on the same context share the file but not their
 * fields, so one sees the other's saves only after reload() or when newly built.
 */
package com.melsavo.lingothemes2;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The player's saved state in SharedPreferences. Fields are read once when built and again on
 * reload(); save() writes them back. The levels are kept as one JSON string.
 */
public class GameState {
    public String language = "";
    public boolean soundEnabled = true;
    public int hints = 10;
    /**
     * Puzzles solved in all levels, set by saveLevels.
     */
    public int progress = 0;

    /**
     * The preferences file that every read and write in this class goes through.
     */
    SharedPreferences preferences;

    public GameState(Context context) {
        preferences = context.getSharedPreferences("game_state", Context.MODE_PRIVATE);
        reload();
    }

    /**
     * Each missing key falls back to a default: empty language, sound on, 10 hints and progress 0.
     * A first launch therefore starts with these values.
     */
    public void reload() {
        language = preferences.getString("language", "");
        soundEnabled = preferences.getBoolean("sound", true);
        hints = preferences.getInt("hints", 10);
        progress = preferences.getInt("progress", 0);
    }

    /**
     * apply() updates the in-memory preferences at once and writes them to disk in the background.
     * A GameState built right after this call already reads the new values.
     */
    public void save() {
        preferences.edit()
                .putString("language", language)
                .putBoolean("sound", soundEnabled)
                .putInt("hints", hints)
                .putInt("progress", progress)
                .apply();
    }

    /**
     * progress is rebuilt from zero as the sum of each level's solvedCount. For example,
     * solvedCount values 1, 0 and 0 give progress 1. The closing save() also stores this object's
     * language, sound and hints fields as they stand in memory.
     */
    public void saveLevels(ArrayList<LevelInfo> levels) {
        JSONArray list = new JSONArray();
        progress = 0;
        try {
            for (LevelInfo level : levels) {
                JSONObject item = new JSONObject();
                item.put("title", level.title);
                item.put("puzzleCount", level.puzzleCount);
                item.put("solvedCount", level.solvedCount);
                item.put("status", level.status);
                item.put("language", level.language);
                item.put("fileCode", level.fileCode);
                item.put("imageName", level.imageName);
                JSONArray puzzles = new JSONArray();
                // Each puzzle is stored with only its text and state. These key names must match
                // the ones loadLevels reads.
                for (Puzzle puzzle : level.puzzles) {
                    JSONObject puz = new JSONObject();
                    puz.put("text", puzzle.text);
                    puz.put("state", puzzle.state);
                    puzzles.put(puz);
                }
                item.put("puzzles", puzzles);
                list.put(item);
                progress += level.solvedCount;
            }
        } catch (JSONException e) {
            // On a JSONException the loop stops, but the levels already added are still written
            // and progress keeps the sum counted so far.
            e.printStackTrace();
        }
        preferences.edit().putString("levels", list.toString()).apply();
        save();
    }

    public ArrayList<LevelInfo> loadLevels() {
        ArrayList<LevelInfo> levels = new ArrayList<>();
        try {
            // If no list has been saved yet, the default "[]" makes the method return an empty
            // list.
            JSONArray list = new JSONArray(preferences.getString("levels", "[]"));
            for (int i = 0; i < list.length(); i++) {
                // getString, getInt and getJSONArray throw if a key is missing. The catch then
                // returns only the levels completed before that entry.
                JSONObject item = list.getJSONObject(i);
                LevelInfo level = new LevelInfo();
                level.title = item.getString("title");
                level.puzzleCount = item.getInt("puzzleCount");
                level.solvedCount = item.getInt("solvedCount");
                level.status = item.getInt("status");
                level.language = item.getString("language");
                level.fileCode = item.getString("fileCode");
                level.imageName = item.getString("imageName");
                JSONArray puzzles = item.getJSONArray("puzzles");
                for (int p = 0; p < puzzles.length(); p++) {
                    Puzzle puzzle = new Puzzle();
                    puzzle.text = puzzles.getJSONObject(p).getString("text");
                    puzzle.state = puzzles.getJSONObject(p).getInt("state");
                    level.puzzles.add(puzzle);
                }
                levels.add(level);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return levels;
    }
}
