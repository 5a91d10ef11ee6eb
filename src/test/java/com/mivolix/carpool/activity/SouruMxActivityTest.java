/*
 * Checks that the income list asks again for a page whose load failed, rather than moving past it.
 * The accountDetail answer returns ten rows with total 30, but it throws on its second call. The
 * expected page sequence is therefore 1, 2, 2.
 */
package com.mivolix.carpool.activity;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.mivolix.carpool.R;
import com.mivolix.carpool.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** The older version's income details: ten rows a page, more as the list is scrolled to its end. */
public class SouruMxActivityTest extends ServerTestBase {
    @Test
    public void aPageThatFailedToLoadIsAskedForAgain() {
        List<String> pages = new ArrayList<String>();
        answerOld("accountDetail", request -> {
            pages.add(request.s("page"));
            // Only the second call fails; the first and third return ten rows.
            if (pages.size() == 2) {
                throw new IllegalStateException("server down");
            }
            StringBuilder rows = new StringBuilder("[");
            for (int i = 0; i < 10; i++) {
                rows.append(i == 0 ? "" : ",").append("{\"money\":\"1\",\"summary\":\"p").append(request.s("page")).append("\"}");
            }
            return oldReply(true, "", rows + "]", "{\"total\":30}");
        });
        SouruMxActivity screen = Robolectric.buildActivity(SouruMxActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.mx_listview);
        // Ten rows give a count of 12, so the list holds two items besides the rows.
        waitFor(() -> list.getCount() == 12);
        // onLoadMore is called directly, in place of scrolling to the list's end.
        screen.onLoadMore();
        waitFor(() -> pages.size() == 2 && toast() != null);
        // After the failed page 2, this call must ask for page 2 again, not page 3.
        screen.onLoadMore();
        waitFor(() -> pages.size() == 3);
        assertEquals("[1, 2, 2]", pages.toString());
    }
}
