package com.obmebex.base.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hk.torrilix.MineApi;
import com.ixneno.app.AppRun;
import com.king.modulehome.HomeApi;
import com.lorderio.io.AgreementVO;
import com.lorderio.io.BannerVO;
import com.lorderio.io.base.BaseVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The backend's {code, msg, data} answers, decoded by the app's converter into BaseVo. */
@RunWith(RobolectricTestRunner.class)
public class RetrofitUtilsTest {

    @Test
    public void answersDecodeIntoBaseVo() {
        AppRun.server();
        MineApi mine = RetrofitUtils.getInstance().getService(MineApi.class);
        BaseVo<AgreementVO> agreement = mine.getAgreementDetail(2).blockingFirst();
        assertEquals(200, agreement.getCode());
        assertTrue(agreement.getData().getContent().contains("隐私政策"));

        BaseVo<List<BannerVO>> banners = RetrofitUtils.getInstance().getService(HomeApi.class).getBannerList().blockingFirst();
        assertFalse(banners.getData().isEmpty());
        BannerVO first = banners.getData().get(0);
        assertFalse(first.getImgUrl().isEmpty());

        BaseVo<AgreementVO> missing = mine.getAgreementDetail(9).blockingFirst();
        assertEquals(500, missing.getCode());
        assertEquals("协议不存在", missing.getMsg());
        assertNull(missing.getData());
    }
}
