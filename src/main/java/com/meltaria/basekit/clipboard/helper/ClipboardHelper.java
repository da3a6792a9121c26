package com.meltaria.basekit.clipboard.helper;

/** The type of AppClipBordLifecycleObserver's clipboard listener field, which nothing sets. */
public class ClipboardHelper {
    public interface ClipboardListener {
    }
}
