/*
 * Opens the owner's order screen for one ride and checks that accepting a passenger sends
 * confirmOrder and reloads the list. The shareOrder answer builds its two passengers from the
 * shared states array on every call. Because confirmOrder changes that array, the reloaded rows
 * differ from the first ones.
 */
package com.mivolix.carpool.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.mivolix.carpool.R;
import com.mivolix.carpool.ServerTestBase;
import com.mivolix.carpool.entity.PC_list_ResultCZ;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** The older version's owner order screen: the passengers of one shared ride, as its old server answers. */
public class OrderInfoCZTest extends ServerTestBase {
    @Test
    public void acceptingAPassengerReloadsTheListWhateverStatesItHolds() {
        // States of passengers a and b, read afresh by each shareOrder reply.
        String[] states = { "1", "3" };
        List<String> confirmed = new ArrayList<String>();
        answerOld("shareOrder", request -> oldReply(true, "", "{\"outlay\":\"30\",\"allseat\":\"4\"}",
                "{\"shOrders\":[{\"ID\":\"a\",\"realname\":\"A\",\"state\":" + states[0] + "},"
                        + "{\"ID\":\"b\",\"realname\":\"B\",\"state\":" + states[1] + "}]}"));
        answerOld("confirmOrder", request -> {
            // Records orderId:option for each call; accepting the first row must give exactly a:1.
            confirmed.add(request.s("orderId") + ":" + request.s("option"));
            // Passenger a becomes state 2, so the next shareOrder reply, and the row built from
            // it, differ from the first load.
            states[0] = "2";
            return oldReply(true, "", "{}", "{}");
        });
        PC_list_ResultCZ.PC_CZ_Record record = new Gson().fromJson("{\"id\":\"7\",\"startDate\":\"0\"}",
                PC_list_ResultCZ.PC_CZ_Record.class);
        OrderInfoCZ screen = Robolectric.buildActivity(OrderInfoCZ.class,
                new Intent().putExtra("PC_CZ_Record", record).putExtra("type", 1)).setup().get();
        ListView list = screen.findViewById(R.id.inview_lv_cklist);
        // Both passengers must be rows before the first row's button can be clicked.
        waitFor(() -> list.getChildCount() == 2);

        click(list.getChildAt(0).findViewById(R.id.item_ccr_czright));
        // The first row's item_ccr_czleft turning GONE is taken as proof that the list was loaded
        // again with a in state 2.
        waitFor(() -> list.getChildAt(0).findViewById(R.id.item_ccr_czleft).getVisibility() == View.GONE);
        assertEquals("[a:1]", confirmed.toString());
    }
}
