package com.garrira.postools.utils;

import com.garrira.postools.dialog.store.SP;

public class HttpPath {
    public static final String HTTP_BASH ="https://server.example/cultural";

    //图片地址
    public static final String HTTP_IMAGE="http://img.example/shopjsp/images/front/";

    /**
     * Every request URL in HttpPostUtils is this base plus a path: the address chosen in
     * ServerSelectDialog (saved under "server"), else HTTP_BASH.
     */
    public static String getSERVER() {
        String server = SP.getPublic().get("server");
        return "".equals(server) ? HTTP_BASH : server;
    }
}
