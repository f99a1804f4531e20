package com.galtero.minifilmv6;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets TabHost and its TabSpec run their own code, as on a phone: Robolectric's ShadowTabHost
 * looks the TabWidget up in the activity, where a fragment's view being created is not attached
 * yet, and its ShadowTabSpec keeps the indicator to itself.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    /**
     * No method is replaced in this empty shadow, so TabSpec's real code runs.
     */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
