/*
 * Subclasses supply the current address, the preset list and where to store a choice. onCreate
 * builds the view from these: it shows the current address, lists the presets and accepts a typed
 * address. A list tap and the OK button both go through choose, which stores the address and then
 * dismisses.
 */
package com.garrira.postools.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garrira.postools.R;

import java.util.List;

/**
 * Lets the user pick one of the default server addresses or type another; the chosen one goes to
 * setServerUrl and the dialog closes.
 */
public abstract class BaseServerDialog extends Dialog {

    public BaseServerDialog(Activity context) {
        super(context);
    }

    /**
     * Called once per choice, before the dialog closes.
     */
    protected abstract void setServerUrl(String selectedUrl);

    protected abstract String getServerUrl();

    /**
     * Read once in onCreate; list order is display order, and a tapped position indexes into this
     * list.
     */
    protected abstract List<String> defaultServerUrlList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_server_select);
        setTitle("选择服务器");
        ((TextView) findViewById(R.id.tv_current_server)).setText("当前：" + getServerUrl());
        // Kept final so the click handler maps a tapped position back to the same list the adapter
        // shows.
        final List<String> urls = defaultServerUrlList();
        ListView list = (ListView) findViewById(R.id.lv_server);
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, urls));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choose(urls.get(position));
            }
        });
        final EditText input = (EditText) findViewById(R.id.et_server);
        ((Button) findViewById(R.id.btn_server_ok)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed so surrounding spaces are not stored; blank input does nothing and the
                // dialog stays open.
                String url = input.getText().toString().trim();
                if (!TextUtils.isEmpty(url)) {
                    choose(url);
                }
            }
        });
    }

    private void choose(String url) {
        // Stores first, so a dismiss listener already sees the new address.
        setServerUrl(url);
        dismiss();
    }
}
