// Stands in for com.xuexiang.xupdate.XUpdate (XUpdate, which no registry serves): the entry point
// XUpdate.newBuild(context).build().update(entity). No init is needed.
package com.xuexiang.xupdate;

import android.content.Context;

public final class XUpdate {

    private XUpdate() {
    }

    public static UpdateManager.Builder newBuild(Context context) {
        return new UpdateManager.Builder(context);
    }
}
