/*
 * Loads a three-level region tree from the bundled JSON asset "city1.json" and gives it to the
 * view as three parallel lists. It also sends user-profile updates and user-info fetches through
 * the MineApi service and reports each result through view callbacks. Parsing runs on an IO
 * thread, and the view receives the result on the main thread. Each network method shows loading
 * before its request, and every callback hides it again. In the resulting CityDataBean, item2[i]
 * holds the children of item1[i], and item3[i][j] holds the children of item2[i][j].
 */
package com.hk.torrilix.activity.personal

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hk.torrilix.MineApi
import com.obmebex.base.base.presenter.BasePresenter
import com.obmebex.base.http.HttpUtils
import com.obmebex.base.http.RetrofitUtils
import com.obmebex.base.utils.UtilList
import com.lorderio.io.CityDataBean
import com.lorderio.io.CnareaVO
import com.lorderio.io.RegionInfo
import com.lorderio.io.UserInfoVO
import com.lorderio.io.base.BaseVo

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class PersonalDataPresenter(view: IPersonalDataConstract.IView) : BasePresenter<IPersonalDataConstract.IView>(view),
    IPersonalDataConstract.IPresenter<IPersonalDataConstract.IView> {
    /**
     * The JSON is read and flattened only when the Observable is subscribed, which happens at the
     * end of this same call.
     */
    override fun getCityList(context: Context) {
        Observable.create<CityDataBean>({
            var inputReader: InputStreamReader? = null
            try {
                inputReader = InputStreamReader(
                    context.resources.assets.open("city1.json"), "utf-8"
                )
            } catch (e: IOException) {
                e.printStackTrace()
            }
            val bufReader = BufferedReader(inputReader)
            val gson = Gson()
            // The anonymous TypeToken keeps the List<CnareaVO> element type, which erasure would
            // otherwise hide from Gson.
            // use closes the reader and the asset stream, also when parsing fails.
            val cnareaList = bufReader.use { reader -> gson.fromJson<List<CnareaVO>>(
                reader, object : TypeToken<List<CnareaVO>>() {

                }.type
            ) }

            // The three lists are kept parallel by index. Example: one top-level region with two
            // children, where the first child has three children and the second has none. That
            // gives options1Items one entry and options2Items[0] two entries. options3Items[0]
            // becomes [[three items], []].
            var options1Items=ArrayList<RegionInfo>()
            var options2Items= ArrayList<ArrayList<RegionInfo>>()
            var options3Items=ArrayList<ArrayList<ArrayList<RegionInfo>>>()

            for (cnareaVO in cnareaList) {
                // At every level, name, id and areaCode are copied into a fresh RegionInfo as
                // name, id and no.
                val data = RegionInfo()
                data.name = cnareaVO.name
                data.id = cnareaVO.id
                data.no = cnareaVO.areaCode
                options1Items.add(data)
                val children = cnareaVO.children
                // A top-level region without children adds empty lists to item2 and item3, so both
                // stay indexed like item1.
                if (UtilList.isNotEmpty(children)) {
                    /*--------二级--------*/
                    val datas1 = ArrayList<RegionInfo>()
                    // datas2 gets one list per second-level region, in the same order as datas1.
                    val datas2 = ArrayList<ArrayList<RegionInfo>>()
                    for (data_1 in children) {
                        val d = RegionInfo()
                        d.name = data_1.name
                        d.id = data_1.id
                        d.no = data_1.areaCode
                        datas1.add(d)
                        val thridChildren = data_1.children
                        /*--------三级--------*/
                        if (UtilList.isNotEmpty(thridChildren)) {
                            val datas3 = ArrayList<RegionInfo>()
                            for (thridData in thridChildren) {
                                val d2 = RegionInfo()
                                d2.name = thridData.name
                                d2.id = thridData.id
                                d2.no = thridData.areaCode
                                datas3.add(d2)
                            }
                            datas2.add(datas3)
                        } else {
                            // A second-level region without children adds an empty list, so datas2
                            // stays indexed like datas1.
                            datas2.add(ArrayList())
                        }
                    }
                    options2Items.add(datas1)
                    options3Items.add(datas2)
                } else {
                    options2Items.add(ArrayList())
                    options3Items.add(ArrayList())
                }
            }
            val cityDataBean = CityDataBean()
            cityDataBean.item1=options1Items
            cityDataBean.item2=options2Items
            cityDataBean.item3=options3Items
            // One value is emitted and no onComplete is called; the subscriber handles only
            // onNext.
            it.onNext(cityDataBean)
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // This runs on the main thread because of observeOn, so the view can touch its
                // widgets here.
                getView().getCityList(it)
            }
    }

    /**
     * type is not sent to the server; it is only handed back unchanged to onPutUserUpDateSuc.
     */
    override fun putUserUpdate(body: UserInfoVO,type: Int) {
        getView().showLoading()
        HttpUtils.getInstance().http(
            RetrofitUtils.getInstance().getService(MineApi::class.java).putUserUpdate(body),
            object : HttpUtils.RequestReturn<BaseVo<Any?>>() {
                override fun onError(throwable: String?) {
                    // The fail callback runs first, then the error text is shown, then loading is
                    // hidden.
                    getView().onPutUserUpDateFail()
                    getView().showMessage(throwable)
                    getView()?.hideLoading()
                }

                override fun onSuccee(response: BaseVo<Any?>?) {
                    // The view gets back the submitted body, not the response content, which is
                    // ignored apart from signalling success.
                    getView().onPutUserUpDateSuc(body,type)
                    getView().showMessage("修改成功")
                    getView()?.hideLoading()
                }
            })
    }

    override fun getUserInfo() {
        getView().showLoading()
        // The result is delivered through onGetUserInfoSuc or onGetUserInfoFail plus a message.
        HttpUtils.getInstance().http(RetrofitUtils.getInstance().getService(MineApi::class.java).getUserInfo(),object :HttpUtils.RequestReturn<BaseVo<UserInfoVO>>(){
            override fun onError(throwable: String?) {
                getView().showMessage(throwable)
                getView().onGetUserInfoFail()
                getView()?.hideLoading()
            }

            override fun onSuccee(response: BaseVo<UserInfoVO>?) {
                // Loading is hidden before data is checked. On the null-data path onError hides it
                // a second time.
                getView()?.hideLoading()
                // A response whose data is null goes through onError. The view then shows a fixed
                // server-error message and gets onGetUserInfoFail instead of a success.
                if(response!!.data!=null){
                    getView().onGetUserInfoSuc(response.data!!)
                }else{
                    this.onError("服务端错误")
                }
            }

        })
    }
}
