/*
 * Maps a server-side version record onto the update library's UpdateEntity, and always marks that
 * an update exists.
 */
package com.hk.torrilix.activity.setting;

import com.lorderio.io.AppVersionVO;
import com.xuexiang.xupdate.entity.UpdateEntity;

public class UpDateEntityUtils {
    /**
     * 把后端返回数据转换为 UpdateEntity 对象
     *
     * @param data 后端数据
     * @return UpdateEntity 对象
     */
    public static UpdateEntity getUpDateEntityFromAssets(AppVersionVO data) {
        UpdateEntity updateEntity = new UpdateEntity();
        // hasUpdate is set to true whatever the data holds. parseInt throws NumberFormatException
        // if the version code is null or not a plain integer, such as "1.2".
        updateEntity.setHasUpdate(true)
                .setForce(data.isForceUpdate())
                .setUpdateContent(data.getUpdateContent())
                .setVersionCode(Integer.parseInt(data.getVersionCode()))
                .setVersionName(data.getVersionName())
                .setDownloadUrl(data.getApk());
        return updateEntity;
    }
}
