/*
 * Exercises GameAdapter's inherited add methods with beans that differ only by title. A registered
 * observer counts onChanged calls, which checks that adding merges without duplicates and that
 * calls adding nothing notify nobody.
 */
package com.lornelio.stc.adapter;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.stc.bean.GameBean;
import com.lornelio.stc.ui.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** BaseAdapter's paging rules, on the app's GameAdapter: duplicates dropped, empty input ignored. */
@RunWith(RobolectricTestRunner.class)
public class BaseAdapterTest {

    private static GameBean game(String title) {
        GameBean bean = new GameBean();
        bean.gameTitle = title;
        bean.gameIntro = "intro " + title;
        return bean;
    }

    private static List<GameBean> games(String... titles) {
        List<GameBean> list = new ArrayList<>();
        for (String title : titles) {
            list.add(game(title));
        }
        return list;
    }

    private static List<String> titles(GameAdapter adapter) {
        List<String> titles = new ArrayList<>();
        for (GameBean bean : adapter.beans) {
            titles.add(bean.gameTitle);
        }
        return titles;
    }

    @Test
    public void addDropsDuplicatesAndIgnoresEmptyInput() {
        // The adapter only needs the activity as a context, so the activity is built but not set
        // up.
        GameAdapter adapter = new GameAdapter(Robolectric.buildActivity(GameActivity.class).get());
        int[] changes = {0};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });

        adapter.addToLast(games("a", "b"));
        adapter.addToLast(games("b", "c"));
        // After the first two calls the list is a b c; c and a are already held, so only d is
        // added, at the front, giving d a b c.
        adapter.addToFirst(games("c", "d", "a"));
        assertEquals(Arrays.asList("d", "a", "b", "c"), titles(adapter));
        assertEquals(4, adapter.getItemCount());
        // Three calls each added something, and each fired one onChanged.
        assertEquals(3, changes[0]);

        adapter.addToLast(games("a", "d"));
        adapter.addToFirst(games("c"));
        adapter.addToLast(new ArrayList<>());
        adapter.addToFirst(new ArrayList<>());
        adapter.addToLast(null);
        adapter.addToFirst(null);
        assertEquals(Arrays.asList("d", "a", "b", "c"), titles(adapter));
        // Calls that add nothing, whether the input is all duplicates, empty or null, leave the
        // list alone and fire no notification, so the count stays 3.
        assertEquals(3, changes[0]);
    }
}
