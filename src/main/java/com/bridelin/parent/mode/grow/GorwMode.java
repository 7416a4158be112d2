/*
 * Serializable container grouping one ProfileMode with two lists, of GrowListMode and HistoryMode
 * entries. Every field starts as a fresh non-null object, so the getters give empty lists rather
 * than null until a setter assigns something else.
 */
package com.bridelin.parent.mode.grow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GorwMode implements Serializable{
    private ProfileMode profile = new ProfileMode();
    private List<GrowListMode> list = new ArrayList<GrowListMode>();
    private List<HistoryMode> history = new ArrayList<HistoryMode>();

    public ProfileMode getProfile() {
        return profile;
    }

    public void setProfile(ProfileMode profile) {
        this.profile = profile;
    }

    public List<GrowListMode> getList() {
        return list;
    }

    /**
     * Keeps the given list object itself, so later changes made through the caller's reference
     * show up in getList.
     */
    public void setList(List<GrowListMode> list) {
        this.list = list;
    }

    public List<HistoryMode> getHistory() {
        return history;
    }

    public void setHistory(List<HistoryMode> history) {
        this.history = history;
    }
}
