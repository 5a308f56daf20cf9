package com.garrira.postools.dialog;

import android.app.Activity;

import com.garrira.postools.dialog.store.SP;
import com.garrira.postools.utils.HttpPath;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the base dialog with one built-in address. The chosen one is written under the key
 * "server", from where HttpPath reads the current one.
 */
public class ServerSelectDialog extends BaseServerDialog {

    public ServerSelectDialog(Activity context) {
        super(context);
    }

    @Override
    protected void setServerUrl(String selectedUrl) {
        SP.getPublic().put("server", selectedUrl);
    }

    @Override
    protected String getServerUrl() {
        return HttpPath.getSERVER();
    }

    @Override
    protected List<String> defaultServerUrlList() {
        // Builds a fresh list on each call, holding only the single built-in address.
        List<String> serverList = new ArrayList<>();
        serverList.add("https://pos-server.example/cultural");
        return serverList;
    }
}
