package com.melsavo.lingothemes2;

public class Puzzle {
    public String text = "";
    /**
     * 0 locked, 1 open, 2 solved, as PuzzleSelect and MainGame read it.
     */
    public int state = 0;
}
