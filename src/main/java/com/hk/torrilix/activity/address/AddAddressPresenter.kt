/*
 * Backs the add/edit address screen with two tasks. It turns the bundled region file into picker
 * data, and it sends address create and update requests. getCityList reads the city1.json asset on
 * the io scheduler and converts its province, city and district tree into three index-aligned
 * lists. It then hands them to the view on the main thread. postAddress and putAddress show
 * loading, send the MineApi request through HttpUtils, and on either outcome call the matching
 * view callback and hide loading.
 */
package com.hk.torrilix.activity.address

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hk.torrilix.MineApi
import com.obmebex.base.base.presenter.BasePresenter
import com.obmebex.base.http.HttpUtils
import com.obmebex.base.http.RetrofitUtils
import com.obmebex.base.utils.UtilList
import com.lorderio.io.AddressVO
import com.lorderio.io.CityDataBean
import com.lorderio.io.CnareaVO
import com.lorderio.io.RegionInfo
import com.lorderio.io.base.BaseVo

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.ArrayList

class AddAddressPresenter(view: IAddAddressConstract.IView) :
    BasePresenter<IAddAddressConstract.IView>(view),
    IAddAddressConstract.IPresenter<IAddAddressConstract.IView> {
    override fun getCityList(context: Context) {
        // The emitter pushes a single CityDataBean and never calls onComplete.
        Observable.create<CityDataBean> { var inputReader: InputStreamReader? = null
            try {
                // The asset is decoded as UTF-8.
                inputReader = InputStreamReader(
                    context.getResources().getAssets().open("city1.json"), "utf-8"
                )
            } catch (e: IOException) {
                e.printStackTrace()
            }
            val bufReader = BufferedReader(inputReader)

            val gson = Gson()
            // The TypeToken keeps the generic List<CnareaVO> type, which erasure would otherwise
            // lose, so Gson builds CnareaVO elements.
            // use closes the reader and the asset stream, also when parsing fails.
            var data = bufReader.use { reader -> gson.fromJson<List<CnareaVO>>(
                reader,
                object : TypeToken<List<CnareaVO?>?>() {}.type
            ) }
            // These three lists hold one entry per province at the same index, so picker indexes
            // can address all three levels.
            val provinceResult = ArrayList<RegionInfo>()
            val cityResult: ArrayList<ArrayList<RegionInfo>> =
                ArrayList<ArrayList<RegionInfo>>()
            val areaResult: ArrayList<ArrayList<ArrayList<RegionInfo>>> =
                ArrayList<ArrayList<ArrayList<RegionInfo>>>()
            // Example: if the first province has two cities and the second city has three
            // districts, then provinceResult[0] exists, cityResult[0] has size 2 and
            // areaResult[0][1] has size 3.
            for (cnareaVO in data) {
                //省
                var regionInfo = RegionInfo()
                regionInfo.name = (cnareaVO.name)
                regionInfo.id = (cnareaVO.id)
                // The region code is stored in no, which the activity copies into the address code
                // fields.
                regionInfo.no = (cnareaVO.areaCode)
                provinceResult.add(regionInfo)
                var cityVOList = cnareaVO.children
                // A province without children adds empty lists to cityResult and areaResult, so
                // both stay indexed like provinceResult.
                if (UtilList.isNotEmpty(cityVOList)) {
                    //城市
                    val cityInfoList: ArrayList<RegionInfo> = java.util.ArrayList<RegionInfo>()
                    //地区
                    val areaInfoResult = ArrayList<ArrayList<RegionInfo>>()
                    for (cityVO in cityVOList) {
                        var regionInfo1 = RegionInfo()
                        regionInfo1.name = (cityVO.name)
                        regionInfo1.id = (cityVO.id)
                        regionInfo1.no = (cityVO.areaCode)
                        cityInfoList.add(regionInfo1)
                        //地区列表
                        var areaVOList = cityVO.children
                        // A city without children adds an empty district list to areaInfoResult, so
                        // it stays indexed like cityInfoList.
                        if (UtilList.isNotEmpty(areaVOList)) {
                            val areaInfoList = ArrayList<RegionInfo>()
                            for (areaVO in areaVOList) {
                                //区
                                var regionInfo2 = RegionInfo()
                                regionInfo2.name = (areaVO.name)
                                regionInfo2.id = (areaVO.id)
                                regionInfo2.no = (areaVO.areaCode)
                                areaInfoList.add(regionInfo2)
                            }
                            areaInfoResult.add(areaInfoList)
                        } else {
                            areaInfoResult.add(ArrayList())
                        }
                    }
                    // Both lists are appended only after the city loop, so each lands at the same
                    // index as its province.
                    cityResult.add(cityInfoList)
                    areaResult.add(areaInfoResult)
                } else {
                    cityResult.add(ArrayList())
                    areaResult.add(ArrayList())
                }
            }
            var bean = CityDataBean()
            bean.item1 = provinceResult
            bean.item2 = cityResult
            bean.item3 = areaResult
            // The delivered value is read by the view as data.item1, item2 and item3.
            it.onNext(bean)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

            .subscribe {
                // Runs on the main thread because of observeOn, so the view can build and show the
                // picker directly.
                getView().getCityList(it)
            }
    }

    /**
     * On error the message string is not used; the view only gets onPostAddressFail.
     */
    override fun postAddress(body: AddressVO) {
        getView()?.showLoading();

        // The MineApi Observable goes to HttpUtils.http, which reports back through the
        // RequestReturn callbacks below.
        HttpUtils.getInstance().http(
            RetrofitUtils.getInstance().getService<MineApi>(MineApi::class.java).postAddress(body),
            object : HttpUtils.RequestReturn<BaseVo<Any?>?>() {
                override fun onError(throwable: String) {
                    getView().onPostAddressFail()
                    getView()?.hideLoading();
                }

                override fun onSuccee(response: BaseVo<Any?>?) {
                    getView().onPostAddressSuc()
                    getView()?.hideLoading();

                }

            }

        )
    }

    /**
     * Differs from postAddress in error handling: the error text is shown to the user through
     * showMessage.
     */
    override fun putAddress(body: AddressVO) {
        getView()?.showLoading();
        HttpUtils.getInstance().http(
            RetrofitUtils.getInstance().getService<MineApi>(MineApi::class.java).putAddress(body),
            object : HttpUtils.RequestReturn<BaseVo<Any?>?>() {
                override fun onError(throwable: String) {
                    getView().showMessage(throwable)
                    getView()?.hideLoading();

                }

                override fun onSuccee(response: BaseVo<Any?>?) {
                    getView().onPutAddressSuc()
                    getView()?.hideLoading();

                }

            }

        )
    }

}
