/* Stand-in for the qihoo log collector's HttpParameters (no registry serves it), a plain stand-in: the collector uploads nothing, so the parameters go nowhere. */
package com.qihoo.linker.logcollector.upload;

public class HttpParameters {
    public void add(String name, String value) {
    }
}
