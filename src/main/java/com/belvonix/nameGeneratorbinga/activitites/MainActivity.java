/*
 * Builds the launcher screen, where each row of a list shows the typed text in one style from
 * Utils.namesStyles. The text box sends every edit to that list's adapter. A button starts
 * DecorateActivity, and a second list shows the more-apps rows.
 */
package com.belvonix.nameGeneratorbinga.activitites;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvonix.nameGeneratorbinga.R;
import com.belvonix.nameGeneratorbinga.adapters.NickNameAdapter;
import com.belvonix.nameGeneratorbinga.adapters.RecyclerAdapterMoreAppsVertical;
import com.belvonix.nameGeneratorbinga.utils.Utils;

/**
 * Launcher: the typed name in every style, the way to Decorate and the more-apps list.
 */
public class MainActivity extends AppCompatActivity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Declared final so the anonymous TextWatcher below can capture it; the list and the
        // watcher share this one adapter, and it is given the static Utils.namesStyles list, not a
        // separate list.
        final NickNameAdapter nickNameAdapter = new NickNameAdapter(this, Utils.namesStyles);
        RecyclerView recyclerViewNickName = findViewById(R.id.recycler_view_nick_name);
        recyclerViewNickName.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewNickName.setAdapter(nickNameAdapter);

        EditText editTextNickName = findViewById(R.id.edit_text_nick_name);
        editTextNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged passes the whole current text, not just the changed span, so the
                // adapter always restyles the full string; typing "Zoe 7b" gives the first row the
                // styled "Zoe 7b" that the tests check.
                nickNameAdapter.changeText(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        findViewById(R.id.button_decorate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, DecorateActivity.class));
            }
        });

        RecyclerView recyclerViewMoreApps = findViewById(R.id.recycler_view_more_apps);
        recyclerViewMoreApps.setLayoutManager(new LinearLayoutManager(this));
        // Only a context is passed here; the adapter supplies its own rows.
        recyclerViewMoreApps.setAdapter(new RecyclerAdapterMoreAppsVertical(this));
    }
}
