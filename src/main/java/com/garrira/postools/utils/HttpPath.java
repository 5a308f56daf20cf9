package com.garrira.postools.utils;

public class HttpPath {
    public static final String HTTP_BASH ="https://server.example/cultural";

    //图片地址
    public static final String HTTP_IMAGE="http://img.example/shopjsp/images/front/";

    /**
     * Every request URL in HttpPostUtils is this base plus a path.
     */
    public static String getSERVER() {
        return HTTP_BASH;
    }
}
