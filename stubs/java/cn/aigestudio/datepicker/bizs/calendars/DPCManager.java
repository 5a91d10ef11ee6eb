/*
 * Stand-in for the aigestudio DatePicker's calendar manager (see views.DatePicker): holds, for
 * every picker, the days ("yyyy-MM-dd") whose background the picker's DPDecor paints.
 */
package cn.aigestudio.datepicker.bizs.calendars;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DPCManager {
    private static DPCManager instance;
    private final Set<String> decorBG = new HashSet<String>();

    public static DPCManager getInstance() {
        if (instance == null) {
            instance = new DPCManager();
        }
        return instance;
    }

    /** Replaces the decorated days with these. */
    public void setDecorBG(List<String> dates) {
        decorBG.clear();
        decorBG.addAll(dates);
    }

    public boolean isDecorBG(String date) {
        return decorBG.contains(date);
    }
}
