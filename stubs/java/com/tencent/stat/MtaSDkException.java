// Stand-in for the MTA analytics SDK (an analytics service, not rebuilt): its start-up failure.
package com.tencent.stat;

public class MtaSDkException extends Exception {
}
