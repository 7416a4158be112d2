/*
 * Hands out colour triples of background, border and text colour for tags, all as parsed ints.
 * numB must run first. It fills numRandom with a random order of the COLORS indices. Each
 * onRandomBuild call then moves the shared NONE cursor one step along that order, while numA moves
 * one entry to the end and steps the cursor back. onPureBuild instead counts calls in FEW and
 * returns a second triple on every MAX_FEW-th call.
 */
package com.bridelin.parent.minepage.babymanager.androidtagview;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ColorFactory
{
    public static final int RANDOM = 0;
    public static final int PURE_CYAN = 1;
    public static final int PURE_TEAL = 2;
    /**
     * Holds a random order of the indices 0 to 4 into COLORS. It stays null until numB has run, so
     * numB must come before onRandomBuild or numA.
     */
    public static List<Integer> numRandom;
    /**
     * Cursor into numRandom that starts at -1. onRandomBuild raises it before reading, so the
     * first call reads index 0. It must stay below the list size of 5.
     */
    public static  int NONE = -1;
    public static  int FEW = 0;
    /**
     * FEW counts onPureBuild calls since the last reset. MAX_FEW is the call count at which the
     * reset branch is taken.
     */
    public static  int MAX_FEW = 0;

    public enum PURE_COLOR
    {
        CYAN, TEAL
    };

    private static final String COLOR1 = "47d0ff";
    private static final String COLOR2 = "ff7575";
    private static final String COLOR3 = "9883eb";
    private static final String COLOR4 = "13d482";
    private static final String COLOR5 = "ffce97";

    private static final String COLOR6 = "ffffff";
    private static final String COLOR7 = "eeeeee";
    private static final String COLOR8 = "f8f8f8";
    private static final String[] COLORS = {COLOR1, COLOR2, COLOR3, COLOR4, COLOR5};

    public static final int SHARP88888888 = Color.parseColor("#FFFFFFFF");
    public static final int SHARP727272 = Color.parseColor("#FF000000");
    public static final int SHARP12121212 = Color.parseColor("#FFcccccc");

    /**
     * Advances NONE and reads numRandom at that position twice, so background and border come from
     * the same COLORS entry. The text colour is fixed. Example: with numRandom [3, 0, 4, 1, 2],
     * the second call uses COLOR1 for both.
     */
    public static int[] onRandomBuild()
    {
        NONE++;
        int mNumRandom = numRandom.get(NONE);
        int bgColor = Color.parseColor("#" + COLORS[mNumRandom]);
        mNumRandom = numRandom.get(NONE);
        int bdColor = Color.parseColor("#" + COLORS[mNumRandom]);
        int tColor = SHARP88888888;
        return new int[] { bgColor, bdColor, tColor };
    }



    /**
     * The type argument does not affect the result. Example: with MAX_FEW = 3, calls one and two
     * return the COLOR7 border with SHARP727272 text. Call three resets FEW to 0 and returns the
     * COLOR8 border with SHARP12121212 text.
     */
    public static int[] onPureBuild(final PURE_COLOR type)
    {
        FEW++;
        int bgColor; int bdColor; int tColor;
        if (FEW == MAX_FEW){
            FEW = 0;
            bgColor = Color.parseColor("#" + COLOR6);
            bdColor = Color.parseColor("#" + COLOR8);
            tColor = SHARP12121212;
        }else {
            bgColor = Color.parseColor("#" + COLOR6);
            bdColor = Color.parseColor("#" + COLOR7);
            tColor = SHARP727272;
        }
        return new int[] {bgColor, bdColor, tColor};
    }

    public static void numB() {
        Set<Integer> setRan = new HashSet<Integer>();
        Set<Integer> set = new LinkedHashSet<Integer>();
        // Draws random indices until all five distinct values have been seen. The LinkedHashSet
        // drops repeats and keeps the order of first appearance, which gives a random permutation.
        while (set.size() < COLORS.length){
            int num = (int) (Math.random()*COLORS.length);
            set.add(num);
        }
        setRan = set;
        numRandom = new ArrayList<Integer>(setRan);
    }

    /**
     * Moves the entry at index i to the end of numRandom and steps NONE back one. Example: [3, 0,
     * 4, 1, 2] with i = 1 becomes [3, 4, 1, 2, 0], and the next onRandomBuild rereads the position
     * NONE held before.
     */
    public static void numA(int i) {
        NONE--;
        List<Integer> numRandomA = new ArrayList<Integer>();
        int x = numRandom.get(i);
        // i is an int, so this removes by position, not by value.
        numRandom.remove(i);
        numRandomA.addAll(numRandom);
        numRandomA.add(x);
        numRandom.clear();
        numRandom.addAll(numRandomA);
    }

}
