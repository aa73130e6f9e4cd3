// Stands in for com.xuexiang.xupdate.UpdateManager (XUpdate, which no registry serves): shows the
// update prompt for the entity it is given, a plain AlertDialog with its version and content.
// "Update" opens the download URL in the system browser. A forced update cannot be dismissed.
package com.xuexiang.xupdate;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.xuexiang.xupdate.entity.UpdateEntity;

public class UpdateManager {

    private final Context mContext;

    private UpdateManager(Context context) {
        mContext = context;
    }

    /**
     * An entity without hasUpdate shows nothing.
     */
    public void update(final UpdateEntity updateEntity) {
        if (updateEntity == null || !updateEntity.isHasUpdate()) {
            return;
        }
        String versionName = updateEntity.getVersionName() == null ? "" : updateEntity.getVersionName();
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                .setTitle("发现新版本 " + versionName)
                .setMessage(updateEntity.getUpdateContent())
                .setCancelable(!updateEntity.isForce())
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openDownloadUrl(updateEntity.getDownloadUrl());
                    }
                });
        if (!updateEntity.isForce()) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }

    private void openDownloadUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    public static class Builder {

        private final Context mContext;

        Builder(Context context) {
            mContext = context;
        }

        public UpdateManager build() {
            return new UpdateManager(mContext);
        }
    }
}
