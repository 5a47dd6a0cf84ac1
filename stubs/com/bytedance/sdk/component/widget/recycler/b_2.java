// Stand-in for an ad SDK internal helper that passes a value through.
package com.bytedance.sdk.component.widget.recycler;

public final class b_2 {
    public static Object p(Object value) {
        return value;
    }
}
