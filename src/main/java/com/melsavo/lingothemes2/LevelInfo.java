/*
 * Holds one level's index entry and play state: its title, puzzle total, solved count, status,
 * language, asset file code, image name and loaded puzzles.
 */
package com.melsavo.lingothemes2;

import java.util.ArrayList;

public class LevelInfo {
    public String title = "";
    public int puzzleCount = 0;
    public int solvedCount = 0;
    public int status = 0;
    public String language = "pl";
    public String fileCode = "";

    public ArrayList<Puzzle> puzzles;
    public String imageName = "";

    public LevelInfo(){
        title = "";
        puzzleCount = 0;
        solvedCount = 0;
        status = 0;
        fileCode = "";
        puzzles = new ArrayList<>();
        imageName = "";
    }
}
