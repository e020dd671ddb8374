/*
 * The search screen opened from home: a search box, the saved search history and a cancel action.
 * History is a list of words, newest first and at most ten, kept in a private SharedPreferences
 * file as one JSON array string. It is read once in onCreate and written again after every search
 * or deletion. search() trims the word, moves it to the top of the list and saves it, then opens
 * SearchMainActivity with the word.
 */
package com.ralrarix.motorfans.search.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.search.SearchMainActivity;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The search screen the home tab opens: a search box, the user's search history (newest first,
 * kept on the device) and the words to search with. Searching a word puts it on top of the history
 * and opens the result screen (SearchMainActivity, with the word as EXTRA_KEYWORD).
 */
public class HomeSearchActivity extends AppCompatActivity {
    public static final String EXTRA_KEYWORD = "keyword";
    static final String PREFS = "home_search";
    /**
     * The value is the JSON array text of the history list, in order.
     */
    static final String KEY_HISTORY = "search_history";
    /**
     * The oldest words beyond this count are dropped after each search.
     */
    static final int MAX_HISTORY = 10;

    RecyclerView vRecyclerView;
    EditText searchET;
    TextView vCancelTV;
    RecyclerView mRecyclerMiddle;

    private final List<String> history = new ArrayList<>();
    private final HistoryAdapter historyAdapter = new HistoryAdapter();

    public static void start(Context context) {
        context.startActivity(new Intent(context, HomeSearchActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_search);
        vRecyclerView = findViewById(R.id.vRecyclerView);
        searchET = findViewById(R.id.et_search);
        vCancelTV = findViewById(R.id.action_back);
        mRecyclerMiddle = findViewById(R.id.recycler_middle);

        vCancelTV.setOnClickListener(v -> finish());
        searchET.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN)) {
                search(searchET.getText() == null ? null : searchET.getText().toString());
                return true;
            }
            return false;
        });
        vRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        vRecyclerView.setAdapter(historyAdapter);
        // This list gets only a layout manager here.
        mRecyclerMiddle.setLayoutManager(new LinearLayoutManager(this));
        history.clear();
        // The history is loaded only here. When the user comes back from the result screen, the
        // list shows the in-memory copy that search() already updated.
        history.addAll(readHistory(this));
        historyAdapter.notifyDataSetChanged();
    }

    /** Searches the word: a blank word does nothing. */
    void search(@Nullable String keyword) {
        String word = keyword == null ? "" : keyword.trim();
        if (word.isEmpty()) {
            return;
        }
        // A word searched again moves to the top instead of appearing twice. For example, [a, b,
        // c] searched with "b" becomes [b, a, c].
        history.remove(word);
        history.add(0, word);
        // With ten words saved, a new word makes eleven, and the last (oldest) one is removed.
        while (history.size() > MAX_HISTORY) {
            history.remove(history.size() - 1);
        }
        writeHistory(this, history);
        historyAdapter.notifyDataSetChanged();
        // The result screen is opened even when the word was already at the top.
        startActivity(new Intent(this, SearchMainActivity.class).putExtra(SearchMainActivity.EXTRA_KEYWORD, word));
    }

    List<String> getHistory() {
        return history;
    }

    static List<String> readHistory(Context context) {
        List<String> words = new ArrayList<>();
        String saved = prefs(context).getString(KEY_HISTORY, null);
        if (TextUtils.isEmpty(saved)) {
            return words;
        }
        try {
            JSONArray array = new JSONArray(saved);
            for (int i = 0; i < array.length(); i++) {
                words.add(array.getString(i));
            }
        } catch (JSONException e) {
            // Unreadable saved text is removed so the next read starts empty. Words read before
            // the failure are still returned.
            prefs(context).edit().remove(KEY_HISTORY).apply();
        }
        return words;
    }

    static void writeHistory(Context context, List<String> words) {
        prefs(context).edit().putString(KEY_HISTORY, new JSONArray(words).toString()).apply();
    }

    private static SharedPreferences prefs(Context context) {
        // The application context keeps the preferences lookup independent of this activity.
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private final class HistoryAdapter extends RecyclerView.Adapter<HistoryHolder> {
        @NonNull
        @Override
        public HistoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new HistoryHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_home_search_history, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull HistoryHolder holder, int position) {
            String word = history.get(position);
            holder.title.setText(word);
            holder.itemView.setOnClickListener(v -> {
                // The box shows the tapped word, and search() then moves it to the top and opens
                // the results.
                searchET.setText(word);
                search(word);
            });
            holder.delete.setOnClickListener(v -> {
                // The word is removed by value, the shortened list is saved, and the whole list is
                // redrawn.
                history.remove(word);
                writeHistory(HomeSearchActivity.this, history);
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return history.size();
        }
    }

    private static final class HistoryHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final ImageView delete;

        HistoryHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.id_title);
            delete = itemView.findViewById(R.id.id_del);
        }
    }
}
