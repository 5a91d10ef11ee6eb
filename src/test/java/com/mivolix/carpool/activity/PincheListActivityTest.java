/*
 * Checks that a shareFilter load that fails after the user has already switched to another sort
 * order ends in a toast, not a crash. The endpoint blocks every call on a latch and then throws,
 * so the first load is still pending when the second sort is picked.
 */
package com.mivolix.carpool.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.Gson;
import com.mivolix.carpool.R;
import com.mivolix.carpool.ServerTestBase;
import com.mivolix.carpool.entity.RoadLine;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/** The older version's shared cars on a route, one page per sort order. */
public class PincheListActivityTest extends ServerTestBase {
    @Test
    public void aFailedLoadOfTheSortLeftBehindIsNoCrash() {
        CountDownLatch serverDown = new CountDownLatch(1);
        List<String> sorts = new ArrayList<String>();
        answerOld("shareFilter", request -> {
            // Records sortType:origin per call; origin comes from the route's from, A, giving 1:A
            // then 2:A.
            sorts.add(request.s("sortType") + ":" + request.s("origin"));
            serverDown.await();
            throw new IllegalStateException("server down");
        });
        RoadLine road = new Gson().fromJson("{\"from\":\"A\",\"to\":\"B\",\"time\":\"\"}", RoadLine.class);
        PincheListActivity screen = Robolectric.buildActivity(PincheListActivity.class,
                new Intent().putExtra("road", road)).setup().get();
        waitFor(() -> sorts.size() == 1);
        // The first call is still blocked on the latch here.
        click(screen.findViewById(R.id.sort_type2));
        // Releases both calls; each then throws.
        serverDown.countDown();
        waitFor(() -> sorts.size() == 2 && toast() != null);
        assertEquals("[1:A, 2:A]", sorts.toString());
    }
}
